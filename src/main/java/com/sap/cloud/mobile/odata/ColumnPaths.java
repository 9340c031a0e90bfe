/*
 * Holds ColumnPath items in the untyped list kept by ListBase, and every typed accessor casts
 * elements back through Any_as_data_ColumnPath as they are read. Filter, slice and copy build new
 * ColumnPaths and add elements into them, while share and from adopt an existing ListBase, keeping
 * only ColumnPath elements and telling shareWith whether any others were met. Iteration goes
 * through a GenericList view made by toGeneric.
 */
package com.sap.cloud.mobile.odata;

class ColumnPaths extends ListBase implements java.lang.Iterable<ColumnPath> {

    /**
     * The length argument is handed to ListBase unchanged; the no-argument form uses 4.
     */
    public ColumnPaths(int length) {
        super(length);
    }

    public ColumnPaths() {
        this(4);
    }

    public final void add(ColumnPath item) {
        getUntypedList().add(item);
    }

    public final void addAll(ColumnPaths items) {
        getUntypedList().addAll(items.getUntypedList());
    }

    public final ColumnPaths addThis(ColumnPath item) {
        add(item);
        return this;
    }

    public final ColumnPaths copy() {
        return slice(0);
    }

    /**
     * The result starts with a capacity of at most 4 whatever the source size, so 10 items give 4
     * and 3 items give 3, and grows as matches are added. Kept items stay in source order, and the
     * same objects are added, not copies.
     */
    public final ColumnPaths filter(com.sap.cloud.mobile.odata.core.Function1<ColumnPath,Boolean> check) {
        int n = length();
        int capacity = n > 4 ? 4 : n;
        ColumnPaths result = new ColumnPaths(capacity);
        int m = length();
        for (int i=0; i<m; ++i) {
            ColumnPath item = get(i);
            if (check.call(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public final ColumnPath first() {
         return com.sap.cloud.mobile.odata.Any_as_data_ColumnPath.cast(getUntypedList().first());
    }

    /**
     * The caller's java.util.List is wrapped in a GenericList and turned into an untyped list,
     * which share then takes over.
     */
    public static ColumnPaths from(java.util.List<ColumnPath> items) {
        return share(new com.sap.cloud.mobile.odata.core.GenericList<ColumnPath>(items).toAnyList());
    }

    public final ColumnPath get(int index) {
         return com.sap.cloud.mobile.odata.Any_as_data_ColumnPath.cast(getUntypedList().get(index));
    }

    public final boolean includes(ColumnPath value) {
        return indexOf(value) != -1;
    }

    public final int indexOf(ColumnPath value) {
        return indexOf(value, 0);
    }

    public final int indexOf(ColumnPath value, int start) {
        return getUntypedList().indexOf(value, start);
    }

    public final void insertAll(int index, ColumnPaths items) {
        getUntypedList().insertAll(index, items.getUntypedList());
    }

    public final void insertAt(int index, ColumnPath item) {
        getUntypedList().insertAt(index, item);
    }

    @Override
    public java.util.Iterator<ColumnPath> iterator() {
        return toGeneric().iterator();
    }

    public final ColumnPath last() {
         return com.sap.cloud.mobile.odata.Any_as_data_ColumnPath.cast(getUntypedList().last());
    }

    public final int lastIndexOf(ColumnPath value) {
        return lastIndexOf(value, java.lang.Integer.MAX_VALUE);
    }

    public final int lastIndexOf(ColumnPath value, int start) {
        return getUntypedList().lastIndexOf(value, start);
    }

    /**
     * The new list is presized to exactly the number of arguments.
     */
    public static ColumnPaths of(ColumnPath... items) {
        ColumnPaths list = new ColumnPaths(items.length);
        for (ColumnPath item : items) {
            list.add(item);
        }
        return list;
    }

    public final void set(int index, ColumnPath item) {
        getUntypedList().set(index, item);
    }

    public final ColumnPath single() {
         return com.sap.cloud.mobile.odata.Any_as_data_ColumnPath.cast(getUntypedList().single());
    }

    /**
     * Walks the source and keeps only ColumnPath instances; any other element sets needToCopy,
     * which shareWith receives together with the source. For a source of [path, text, path] the
     * result holds the two paths and needToCopy is true.
     */
    public static ColumnPaths share(ListBase array) {
        com.sap.cloud.mobile.odata.core.UntypedList arrayList = array.getUntypedList();
        int n = arrayList.length();
        ColumnPaths result = new ColumnPaths(n);
        boolean needToCopy = false;
        for (int i=0; i<n; ++i) {
            java.lang.Object item = arrayList.get(i);
            if (item instanceof ColumnPath) {
                result.add((ColumnPath)item);
            }
            else {
                needToCopy = true;
            }
        }
        result.shareWith(array, needToCopy);
        return result;
    }

    /**
     * copy() comes here as slice(0), which passes Integer.MAX_VALUE as the end.
     */
    public final ColumnPaths slice(int start) {
        return slice(start, java.lang.Integer.MAX_VALUE);
    }

    public final ColumnPaths slice(int start, int end) {
        com.sap.cloud.mobile.odata.core.UntypedList arrayList = getUntypedList();
        // startRange and endRange turn the requested bounds into indices on this list, and the
        // result is presized to the span between them.
        int startIndex = arrayList.startRange(start);
        int endIndex = arrayList.endRange(end);
        ColumnPaths result = new ColumnPaths(endIndex - startIndex);
        result.getUntypedList().addRange(arrayList, startIndex, endIndex);
        return result;
    }

    /**
     * Shared instance built with Integer.MIN_VALUE as its length; ColumnPathsMap's constructor
     * treats that same value as a request for no storage of its own.
     */
    public static final ColumnPaths empty = new ColumnPaths(java.lang.Integer.MIN_VALUE);

    /**
     * Wraps this list in a new GenericList on each call; iterator() builds its iterator from it.
     */
    public java.util.List<ColumnPath> toGeneric() {
        return new com.sap.cloud.mobile.odata.core.GenericList<ColumnPath>(this);
    }

}
