package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.IntDefault;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * A list of complex type instances.
 */
public class ComplexValueList extends ListBase
    implements ComplexValueOrList, Iterable<ComplexValue> {
    /**
     * Shared sentinel created with Integer.MIN_VALUE as the capacity; the same value is passed for
     * the map sentinel, which then keeps the shared empty untyped map instead of allocating one.
     */
    public static final ComplexValueList empty =
        new ComplexValueList(Integer.MIN_VALUE);
    /**
     * Defaults to the generic complex-value list type; withType and withItemType replace it, and
     * query helpers copy it onto their results.
     */
    private DataType _type = CollectionDataType.COMPLEX_VALUE_LIST;
    private boolean isReference_ = false;
    private boolean needsNextLink_ = false;
    private String nextLink_;
    private String readLink_;
    private Long totalCount_;
    /**
     * Creates a list with the specified capacity.
     */
    public ComplexValueList(int capacity) {
        super(capacity);
    }
    /**
     * Creates a list with default capacity.
     */
    public ComplexValueList() {
        // Default capacity of 4; the list grows past it as items are added.
        this(4);
    }
    /**
     * Adds a complex value.
     * @param value value to add.
     */
    public final void add(ComplexValue value) {
        getUntypedList().add(value);
    }
    /**
     * Adds all complex values in a list.
     * @param list list to add from.
     */
    public final void addAll(ComplexValueList list) {
        getUntypedList().addAll(list.getUntypedList());
    }
    /**
     * @exclude
     */
    public ComplexValueList addNullable(ComplexValue value) {
        // Unlike add, this returns the list for chaining; shareNullable uses it to keep null
        // slots.
        getUntypedList().add(value);
        return this;
    }
    /**
     * @exclude
     */
    public final ComplexValueList addThis(ComplexValue value) {
        add(value);
        return this;
    }
    /**
     * @exclude
     */
    public ComplexValueList applyPageSize(DataQuery query) {
        ComplexValueList result =
            new ComplexValueList().withType(this.getDataType());
        // A missing page size means no limit, so the whole list is taken as one page.
        int pageSize = IntDefault.ifNull(query.getPageSize(), Integer.MAX_VALUE);
        int listCount = this.length();
        // Example: 10 items with page size 4 gives takeCount 4 and sets the next-link flag; 3
        // items with page size 4 gives 3 and no flag.
        int takeCount = IntMath.min(listCount, pageSize);
        result.addAll(this.slice(0, takeCount));
        // The total count is copied from the source list, not recomputed from the page.
        result.setTotalCount(this.getTotalCount());
        if (takeCount < listCount) result.setNeedsNextLink(true);
            return result;
    }
    /**
     * @exclude
     */
    public static ComplexValueList castRequired(DataValue value) {
        return Any_as_data_ComplexValueList.cast(value);
    }
    /**
     * Creates and returns a copy of this list.
     */
    public final ComplexValueList copy() {
        return slice(0);
    }
    /**
     * @exclude
     */
    public static boolean equal(ComplexValueList list1, ComplexValueList list2) {
        if ((list1 == null) || (list2 == null)) {
            // Two nulls are equal; exactly one null is unequal.
            return (list1 == null) == (list2 == null);
        }
        int count = list1.length();
        int count2 = list2.length();
        // Lists of different length are never equal, so the element loop can index both lists up
        // to count.
        if (count != count2) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            ComplexValue item1 = list1.getNullable(i);
            ComplexValue item2 = list2.getNullable(i);
            // getNullable is used so null elements compare by presence instead of failing the
            // cast.
            if ((item1 == null) || (item2 == null)) {
                if ((item1 == null) != (item2 == null)) {
                    return false;
                }
            } else if ( ! ComplexValue.equal(item1, item2)) {
                return false;
            }
        }
        return true;
    }
    /**
     * Creates and returns a new list of complex values; the new list contains
     * elements for which the given filter function returns true.
     */
    public final ComplexValueList filter(Function1<ComplexValue,Boolean> filter) {
        int length = this.length();
        // Starting capacity is capped at 4 because the number of matches is not known in advance.
        int initialCapacity = length > 4 ? 4 : length;
        ComplexValueList result = new ComplexValueList(initialCapacity);
        int count = this.length();
        for (int i = 0; i < count; i++) {
            ComplexValue item = this.get(i);
            // The filter sees each item in order; a null Boolean result would fail when unboxed.
            if (filter.call(item)) {
                result.add(item);
            }
        }
        return result;
    }
    /**
     * @exclude
     */
    public ComplexValueList filterAndSort(DataQuery query) {
        // Filtering runs before sorting so only the matching items are sorted.
        ComplexValueList result = filterWithQuery(query);
        result.sortWithQuery(query);
        if (query.getCountInline()) {
            // With inline count, the total is the number of matches, counted before any paging.
            result.setTotalCount((long) result.length());
        }
        return result;
    }
    /**
     * @exclude
     */
    public ComplexValueList filterWithQuery(
                             DataQuery query) {
        final StructureType derivedType = query.getDerivedType();
        ComplexValueList results =
            new ComplexValueList().withType(this.getDataType());
        int count = this.length();
        for (int i = 0; i < count; i++) {
            ComplexValue item = this.get(i);
            // With no derived type every item is tested against the filter; otherwise only items
            // of that type are.
            if ((derivedType == null) || item.hasDataType(derivedType)) {
                if (QueryInternal.matchFilter(query.getQueryFilter(), item)) {
                    results.add(item);
                }
            }
        }
        return results;
    }
    /**
     * Return first item of the list.
     * @return complex value.
     */
    public final ComplexValue first() {
        return Any_as_data_ComplexValue.cast(getUntypedList().first());
    }
    /**
     * @exclude
     */
    public static ComplexValueList from(List<ComplexValue> anyList) {
        // The source list is wrapped, converted to an untyped list and shared, so non-complex
        // entries are dropped as in share.
        return share(new GenericList<>(anyList).toAnyList());
    }
    /**
     * @exclude
     */
    public static ComplexValueList fromNullable(List<ComplexValue> anyList) {
        return shareNullable(new GenericList<>(anyList).toAnyList());
    }
    /**
     * Returns the complex value at the specified index.
     * @param index element index.
     * @return complex value.
     */
    public final ComplexValue get(int index) {
        return Any_as_data_ComplexValue.cast(getUntypedList().get(index));
    }
    /**
     * @exclude
     * Returns the type of the elements; for example {@link CollectionDataType#COMPLEX_VALUE_LIST}.
     * @return type.
     */
    @Override
    public DataType getDataType() {
        return _type;
    }
    /* package */
    final boolean getNeedsNextLink() {
        return needsNextLink_;
    }
    /**
     * @exclude
     * Returns the URL for reading the next page.
     */
    public final String getNextLink() {
        return nextLink_;
    }
    /**
     * @exclude
     */
    public ComplexValue getNullable(int index) {
        // Unlike get, this cast accepts a null element.
        return Any_asNullable_data_ComplexValue.cast(getUntypedList().get(index));
    }
    /**
     * @exclude
     * Returns the URL for re-reading an entity to be refreshed.
     */
    public final String getReadLink() {
        return readLink_;
    }
    /**
     * @exclude
     * Returns the total count provided by deferred data services.
     * @return total count.
     */
    public final Long getTotalCount() {
        return totalCount_;
    }
    /**
     * Returns whether this list includes the specified complex value.
     * @param value complex value.
     * @return boolean value.
     */
    public final boolean includes(ComplexValue value) {
        return indexOf(value) != -1;
    }
    /**
     * Returns the index of the specified complex value; returns -1 if not found.
     * @param value complex value.
     * @return index, or -1.
     */
    public final int indexOf(ComplexValue value) {
        return indexOf(value, 0);
    }
    /**
     * Returns the index of the specified complex value; returns -1 if not found.
     * The search begins at the specified <code>fromIndex</code>.
     * @param value a complex value.
     * @param fromIndex the inclusive start index to start search.
     * @return index.
     */
    public final int indexOf(ComplexValue value, int fromIndex) {
        return getUntypedList().indexOf(value, fromIndex);
    }
    /**
     * Insert all the items of the list at the given index.
     * @param index location.
     * @param list correct list.
     */
    public final void insertAll(int index, ComplexValueList list) {
        getUntypedList().insertAll(index, list.getUntypedList());
    }
    /**
     * Insert the given item at the given index.
     * @param index insertion point.
     * @param value valid complex value.
     */
    public final void insertAt(int index, ComplexValue value) {
        getUntypedList().insertAt(index, value);
    }
    /**
     * Returns whether the list is a reference.
     * @return true if this value is a reference, false otherwise.
     */
    public final boolean isReference() {
        return isReference_;
    }
    @Override
    public Iterator<ComplexValue> iterator() {
        return toGeneric().iterator();
    }
    /**
     * Return last item of the list.
     * @return a complex value.
     */
    public final ComplexValue last() {
        return Any_as_data_ComplexValue.cast(getUntypedList().last());
    }
    /**
     * Returns the index of the specified complex value, searching from the end of the list.
     * @param value valid complex value.
     * @return index.
     */
    public final int lastIndexOf(ComplexValue value) {
        // Integer.MAX_VALUE starts the search from the end of the list.
        return lastIndexOf(value, Integer.MAX_VALUE);
    }
    /**
     * Returns the index of the specified complex value, searching from the
     * <code>fromIndex</code> towards the start of the list.
     * @param value valid complex value.
     * @param fromIndex start searching from.
     * @return index.
     */
    public final int lastIndexOf(ComplexValue value, int fromIndex) {
        return getUntypedList().lastIndexOf(value, fromIndex);
    }
    /**
     * @hidden
     * @exclude
     */
    public static ComplexValueList of(ComplexValue ... items) {
        ComplexValueList list = new ComplexValueList(items.length);
        for (ComplexValue item : items) {
            list.add(item);
        }
        return list;
    }
    /**
     * Replaces the complex value at the specified position in the list.
     * @param index 0-based index.
     * @param value valid complex value.
     */
    public final void set(int index, ComplexValue value) {
        getUntypedList().set(index, value);
    }
    /**
     * Sets whether a next link is needed.
     * @param value New value.
     */
    /* package */
    final void setNeedsNextLink(boolean value) {
        needsNextLink_ = value;
    }
    /**
     * @exclude
     * Set the URL for reading the next page.
     * @param url URL string.
     */
    public final void setNextLink(String url) {
        nextLink_ = url;
    }
    /**
     * @exclude
     */
    public void setNullable(int index, ComplexValue value) {
        getUntypedList().set(index, value);
    }
    /**
     * @exclude
     * Set the URL for re-reading an entity to be refreshed.
     * @param url URL string.
     */
    public final void setReadLink(String url) {
        readLink_ = url;
    }
    /**
     * Sets whether the list is a reference.
     * @param isReference True for reference, false otherwise.
     */
    public final void setReference(boolean isReference) {
        isReference_ = isReference;
    }
    /**
     * @exclude
     * Set total count by deferred data services.
     * @param count total.
     */
    public final void setTotalCount(Long count) {
        totalCount_ = count;
    }
    /**
     * Creates a typed list sharing the items of an existing list.
     * @param list source.
     * @return ComplexValueList with the complex value items.
     */
    public static ComplexValueList share(ListBase list) {
        UntypedList untypedList = list.getUntypedList();
        int count = untypedList.length();
        ComplexValueList typedList = new ComplexValueList(count);
        boolean hasNulls = false;
        for (int i = 0; i < count; i++) {
            Object dataValue = untypedList.get(i);
            // Nulls and values of other types fail instanceof and are left out, so the typed list
            // can be shorter than the source.
            if (dataValue instanceof ComplexValue) {
                typedList.add((ComplexValue)dataValue);
            } else {
                hasNulls = true;
            }
        }
        // hasNulls tells shareWith that some source items were skipped.
        typedList.shareWith(list, hasNulls);
        return typedList;
    }
    /**
     * Creates a typed list sharing the items of an existing list, keeping nulls.
     * @param list source.
     * @return ComplexValueList with the complex value and null items.
     */
    public static ComplexValueList shareNullable(ListBase list) {
        // Example: source [a, null, x] where x is not a ComplexValue gives [a, null] with hasNulls
        // true.
        int count = list.length();
        UntypedList untypedList = list.getUntypedList();
        ComplexValueList typedList = new ComplexValueList(count);
        boolean hasNulls = false;
        for (int i = 0; i < count; i++) {
            Object dataValue = untypedList.get(i);
            if (dataValue == null) {
                // Nulls are kept here; only values of other types are skipped.
                typedList.addNullable(null);
            } else if (dataValue instanceof ComplexValue) {
                typedList.add((ComplexValue)dataValue);
            } else {
                hasNulls = true;
            }
        }
        typedList.shareWith(list, hasNulls);
        return typedList;
    }
    /**
     * Returns the first and only item in this list; Throws exception if multiple or none found.
     * @return complex value.
     */
    public final ComplexValue single() {
        return Any_as_data_ComplexValue.cast(getUntypedList().single());
    }
    /**
     * @exclude
     */
    public ComplexValueList skipAndTop(DataQuery query) {
        ComplexValueList result =
            new ComplexValueList().withType(this.getDataType());
        // A missing skip count means 0 and a missing top count means no limit.
        int skip = IntDefault.zeroIfNull(query.getSkipCount());
        int top = IntDefault.ifNull(query.getTopCount(), Integer.MAX_VALUE);
        int count = this.length();
        // Skip is capped at the list length so the slice start stays in range.
        int prefixCount = IntMath.min(skip, count);
        // Integer.MAX_VALUE means no limit; the other branch would overflow when adding skip +
        // top.
        if (top == Integer.MAX_VALUE) {
            result.addAll(this.slice(prefixCount));
        } else {
            // Example: skip 2, top 3, count 10 gives items 2 to 4; with count 4 the end is cut to
            // 4.
            int topCount = IntMath.min(skip + top, count);
            result.addAll(this.slice(prefixCount, topCount));
        }
        if (query.getCountInline()) {
            // The inline count is the length before skipping and taking.
            result.setTotalCount((long) count);
        }
        return result;
    }
    /**
     * Returns a subrange from the specified <code>from</code> index to the end of list.
     * @param from inclusive start index.
     * @return new ComplexValueList copy.
     */
    public final ComplexValueList slice(int from) {
        return slice(from, Integer.MAX_VALUE);
    }
    /**
     * Returns a subrange from the specified <code>from</code> index to the
     * <code>to</code> index, exclusive.
     * @param from inclusive start index.
     * @param to exclusive end index.
     * @return new ComplexValueList copy.
     */
    public final ComplexValueList slice(int from, int to) {
        UntypedList list = getUntypedList();
        // startRange and endRange turn the requested bounds into valid indexes, so slice(0,
        // Integer.MAX_VALUE) copies everything.
        int begin = list.startRange(from);
        int end = list.endRange(to);
        // The new list is sized to exactly the number of copied items.
        ComplexValueList that = new ComplexValueList(end - begin);
        that.getUntypedList().addRange(list, begin, end);
        return that;
    }
    /**
     * Sorts this list.
     * @param query with sort items.
     */
    public void sortWithQuery(DataQuery query) {
        SortItemList sorts = query.getSortItems();
        // A null or empty sort list leaves the order unchanged and builds no comparer.
        if ((sorts == null) || (sorts.length() == 0)) {
            return;
        }
        ComplexComparer comparer = comparerFor(query);
        super.sortWith(comparer);
    }
    /**
     * @exclude
     * Converts this typed ComplexValueList into a generic List&lt;ComplexValue&gt;.
     * @return generic list of complex values.
     */
    public List<ComplexValue> toGeneric() {
        return new GenericList<ComplexValue>(this);
    }
    /**
     * @exclude
     * Sets the type of the list from the type of its items.
     * @return this list.
     */
    public ComplexValueList withItemType(DataType type) {
        // The list type is derived from the item type, unlike withType, which sets the list type
        // directly.
        _type = DataType.listOf(type);
        return this;
    }
    /**
     * @exclude
     * Converts this into a ComplexValueListWithNulls.
     * Use of this method is only needed when an element may be null.
     * @return parametrized ComplexValueListWithNulls
     */
    public ComplexValueListWithNulls withNulls() {
        ComplexValueListWithNulls copy =
            new ComplexValueListWithNulls(Integer.MIN_VALUE);
        copy.useUntypedList(this.getUntypedList());
        return copy;
    }
    /**
     * Sets the type of the list.
     * @param type a list of complex value type.
     * @return ComplexValueList instance.
     */
    public ComplexValueList withType(DataType type) {
        _type = type;
        return this;
    }
    private static ComplexComparer comparerFor(DataQuery query) {
        ComplexComparer comparer = new ComplexComparer();
        comparer.setQuery(query);
        return comparer;
    }
}
