/*
 * Keeps a list of ColumnPaths lists, so each element is itself a whole list, stored untyped in
 * ListBase and cast back through Any_as_data_ColumnPaths on every read. ColumnPathsMap.values
 * fills one of these with the map's values. Filter, slice and copy create fresh outer lists but
 * add the inner ColumnPaths objects as they are, and share and from adopt another ListBase while
 * counting any non-ColumnPaths element as a reason for shareWith to copy.
 */
package com.sap.cloud.mobile.odata;

class ColumnPathsList extends ListBase implements java.lang.Iterable<ColumnPaths> {

    /**
     * The length is passed to ListBase as given; the parameterless constructor asks for 4.
     */
    public ColumnPathsList(int length) {
        super(length);
    }

    public ColumnPathsList() {
        this(4);
    }

    public final void add(ColumnPaths item) {
        getUntypedList().add(item);
    }

    public final void addAll(ColumnPathsList items) {
        getUntypedList().addAll(items.getUntypedList());
    }

    public final ColumnPathsList addThis(ColumnPaths item) {
        add(item);
        return this;
    }

    public final ColumnPathsList copy() {
        return slice(0);
    }

    /**
     * Capacity starts at min(length, 4): 2 lists give 2, 7 give 4. Inner lists are added by
     * reference, so changing one through the result also changes it here.
     */
    public final ColumnPathsList filter(com.sap.cloud.mobile.odata.core.Function1<ColumnPaths,Boolean> check) {
        int n = length();
        int capacity = n > 4 ? 4 : n;
        ColumnPathsList result = new ColumnPathsList(capacity);
        int m = length();
        for (int i=0; i<m; ++i) {
            ColumnPaths item = get(i);
            if (check.call(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public final ColumnPaths first() {
         return com.sap.cloud.mobile.odata.Any_as_data_ColumnPaths.cast(getUntypedList().first());
    }

    /**
     * Wraps the java.util.List in a GenericList, converts it to an untyped list and lets share
     * take it over.
     */
    public static ColumnPathsList from(java.util.List<ColumnPaths> items) {
        return share(new com.sap.cloud.mobile.odata.core.GenericList<ColumnPaths>(items).toAnyList());
    }

    public final ColumnPaths get(int index) {
         return com.sap.cloud.mobile.odata.Any_as_data_ColumnPaths.cast(getUntypedList().get(index));
    }

    public final boolean includes(ColumnPaths value) {
        return indexOf(value) != -1;
    }

    public final int indexOf(ColumnPaths value) {
        return indexOf(value, 0);
    }

    public final int indexOf(ColumnPaths value, int start) {
        return getUntypedList().indexOf(value, start);
    }

    public final void insertAll(int index, ColumnPathsList items) {
        getUntypedList().insertAll(index, items.getUntypedList());
    }

    public final void insertAt(int index, ColumnPaths item) {
        getUntypedList().insertAt(index, item);
    }

    @Override
    public java.util.Iterator<ColumnPaths> iterator() {
        return toGeneric().iterator();
    }

    public final ColumnPaths last() {
         return com.sap.cloud.mobile.odata.Any_as_data_ColumnPaths.cast(getUntypedList().last());
    }

    public final int lastIndexOf(ColumnPaths value) {
        return lastIndexOf(value, java.lang.Integer.MAX_VALUE);
    }

    public final int lastIndexOf(ColumnPaths value, int start) {
        return getUntypedList().lastIndexOf(value, start);
    }

    /**
     * Presized to the argument count, then filled in argument order.
     */
    public static ColumnPathsList of(ColumnPaths... items) {
        ColumnPathsList list = new ColumnPathsList(items.length);
        for (ColumnPaths item : items) {
            list.add(item);
        }
        return list;
    }

    public final void set(int index, ColumnPaths item) {
        getUntypedList().set(index, item);
    }

    public final ColumnPaths single() {
         return com.sap.cloud.mobile.odata.Any_as_data_ColumnPaths.cast(getUntypedList().single());
    }

    /**
     * Elements that are not ColumnPaths are left out of the result and turn on needToCopy; for
     * [paths, number] the result has one element and shareWith is told to copy.
     */
    public static ColumnPathsList share(ListBase array) {
        com.sap.cloud.mobile.odata.core.UntypedList arrayList = array.getUntypedList();
        int n = arrayList.length();
        ColumnPathsList result = new ColumnPathsList(n);
        boolean needToCopy = false;
        for (int i=0; i<n; ++i) {
            java.lang.Object item = arrayList.get(i);
            if (item instanceof ColumnPaths) {
                result.add((ColumnPaths)item);
            }
            else {
                needToCopy = true;
            }
        }
        result.shareWith(array, needToCopy);
        return result;
    }

    /**
     * With no end given, Integer.MAX_VALUE is used; copy() relies on this as slice(0).
     */
    public final ColumnPathsList slice(int start) {
        return slice(start, java.lang.Integer.MAX_VALUE);
    }

    public final ColumnPathsList slice(int start, int end) {
        com.sap.cloud.mobile.odata.core.UntypedList arrayList = getUntypedList();
        // The untyped list converts both bounds to indices first, and the new list is presized to
        // endIndex - startIndex.
        int startIndex = arrayList.startRange(start);
        int endIndex = arrayList.endRange(end);
        ColumnPathsList result = new ColumnPathsList(endIndex - startIndex);
        result.getUntypedList().addRange(arrayList, startIndex, endIndex);
        return result;
    }

    /**
     * Shared empty list created with Integer.MIN_VALUE as its length.
     */
    public static final ColumnPathsList empty = new ColumnPathsList(java.lang.Integer.MIN_VALUE);

    /**
     * A new GenericList view per call, used by iterator().
     */
    public java.util.List<ColumnPaths> toGeneric() {
        return new com.sap.cloud.mobile.odata.core.GenericList<ColumnPaths>(this);
    }

}
