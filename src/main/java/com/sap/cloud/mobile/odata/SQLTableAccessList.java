package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * List of SQLTableAccess.
 * <p>
 * @see SQLTableAccess
 */
class SQLTableAccessList extends ListBase implements Iterable<SQLTableAccess> {

    /**
     * Singleton empty list.
     */
    public static final SQLTableAccessList empty = new SQLTableAccessList(Integer.MIN_VALUE);

    /**
     * Create new empty list.
     */
    public SQLTableAccessList() {
        this(4);
    }

    /**
     * Create new empty list.
     * <p>
     * @param capacity
     *          Minimum capacity.
     */
    public SQLTableAccessList(int capacity) {
        super(capacity);
    }

    /**
     * Add element to list.
     * <p>
     * @param element
     *          The element.
     */
    public final void add(SQLTableAccess element) {
        this.getUntypedList().add(element);
    }

    /**
     * Add all elements of list to this list.
     * <p>
     * @param elements
     *          The elements.
     */
    public final void addAll(SQLTableAccessList elements) {
        this.getUntypedList().addAll(elements.getUntypedList());
    }

    /**
     * Add element to list.
     * <p>
     * @param   element
     *          The element.
     *
     * @return  This list.
     */
    public final SQLTableAccessList addThis(SQLTableAccess element) {
        this.add(element);
        return this;
    }

    /**
     * Copy list.
     * <p>
     * @return Copied list.
     */
    public final SQLTableAccessList copy() {
        return this.slice(0);
    }

    /**
     * Filter elements of list.
     * <p>
     * @param   func
     *          Function that returns true to include element.
     *
     * @return  Sublist of elements for which function returns true.
     */
    public final SQLTableAccessList filter(Function1<SQLTableAccess, Boolean> func) {
        int length = this.length();
        // Initial capacity is capped at 4 so that a large list which filters down to a few
        // elements does not over-allocate.
        int capacity = (length <= 4 ? length : 4);
        SQLTableAccessList resultList = new SQLTableAccessList(capacity);
        int count = this.length();
        for (int index = 0; index < count; index += 1) {
            SQLTableAccess element = this.get(index);
            if (func.call(element)) {
                resultList.add(element);
            }
        }
        return resultList;
    }

    /**
     * Get first element.
     * <p>
     * @return The element.
     */
    public final SQLTableAccess first() {
        return Any_as_data_SQLTableAccess.cast(this.getUntypedList().first());
    }

    /**
     * Create from generic list.
     * <p>
     * @param generic
     *          Generic list.
     *
     * @return New list.
     */
    public static SQLTableAccessList from(List<SQLTableAccess> generic) {
        return SQLTableAccessList.share(new GenericList<SQLTableAccess>(generic).toAnyList());
    }

    /**
     * Get element.
     * <p>
     * @param index
     *          Element index.
     *
     * @return The element.
     */
    public final SQLTableAccess get(int index) {
        return Any_as_data_SQLTableAccess.cast(this.getUntypedList().get(index));
    }

    /**
     * Search list.
     * <p>
     * @param key
     *          The key.
     *
     * @return If true, element is contained in list.
     * @see    #indexOf(SQLTableAccess)
     */
    public final boolean includes(SQLTableAccess key) {
        return this.indexOf(key) != -1;
    }

    /**
     * Search list.
     * <p>
     * @param key
     *          The key.
     *
     * @return If positive or zero, index of found object.  If negative,
     *         not found.
     * @see    #includes(SQLTableAccess)
     */
    public final int indexOf(SQLTableAccess key) {
        return this.indexOf(key, 0);
    }

    /**
     * Search list.
     * <p>
     * @param key
     *          The key.
     * @param start
     *          The search start index.
     *
     * @return If positive or zero, index of found object.  If negative,
     *         not found.
     * @see    #includes(SQLTableAccess)
     * @see    #indexOf(SQLTableAccess)
     */
    public final int indexOf(SQLTableAccess key, int start) {
        return this.getUntypedList().indexOf(key, start);
    }

    /**
     * Insert all elements in list.
     * <p>
     * @param index
     *          Insertion index.
     * @param elements
     *          The inserted elements.
     */
    public final void insertAll(int index, SQLTableAccessList elements) {
        this.getUntypedList().insertAll(index, elements.getUntypedList());
    }

    /**
     * Insert element in list.
     * <p>
     * @param index
     *          Insertion index.
     * @param element
     *          The inserted element.
     */
    public final void insertAt(int index, SQLTableAccess element) {
        this.getUntypedList().insertAt(index, element);
    }

    /**
     * Obtain iterator over objects in list.
     *
     * @return The iterator for the objects in the list.
     */
    @Override
    public Iterator<SQLTableAccess> iterator() {
        return this.toGeneric().iterator();
    }

    /**
     * Get last element.
     * <p>
     * @return The element.
     */
    public final SQLTableAccess last() {
        return Any_as_data_SQLTableAccess.cast(this.getUntypedList().last());
    }

    /**
     * Reverse search list.
     * <p>
     * @param key
     *          The key.
     *
     * @return If positive or zero, index of found object.  If negative,
     *         not found.
     * @see    #indexOf(SQLTableAccess)
     */
    public final int lastIndexOf(SQLTableAccess key) {
        // Integer.MAX_VALUE stands for "from the end". It is presumably clamped by UntypedList, as
        // endRange does for slice.
        return this.lastIndexOf(key, Integer.MAX_VALUE);
    }

    /**
     * Reverse search list.
     * <p>
     * @param key
     *          The key.
     * @param start
     *          The search start index.
     *
     * @return If positive or zero, index of found object.  If negative,
     *         not found.
     * @see    #lastIndexOf(SQLTableAccess)
     */
    public final int lastIndexOf(SQLTableAccess key, int start) {
        return this.getUntypedList().lastIndexOf(key, start);
    }

    /**
     * Create list with elements.
     * <p>
     * @param elements
     *          List elements.
     *
     * @return New list.
     */
    public static SQLTableAccessList of(SQLTableAccess... elements) {
        SQLTableAccessList v = new SQLTableAccessList(elements.length);
        for (SQLTableAccess element : elements) {
            v.add(element);
        }
        return v;
    }

    /**
     * Set element.
     * <p>
     * @param index
     *          Element index.
     * @param element
     *          The element.
     */
    public final void set(int index, SQLTableAccess element) {
        this.getUntypedList().set(index, element);
    }

    /**
     * Create shared list.
     * <p>
     * @param list
     *          Fully-shared list.
     *
     * @return New list.
     */
    public static SQLTableAccessList share(ListBase list) {
        // Copies only elements that are SQLTableAccess instances. If any other element is present,
        // the list is marked as not fully shared, so shareWith can handle the source accordingly.
        UntypedList elementList = list.getUntypedList();
        int n = elementList.length();
        SQLTableAccessList shareList = new SQLTableAccessList(n);
        boolean noFullyShared = false;
        for (int i = 0; i < n; i += 1) {
            Object element = elementList.get(i);
            if (element instanceof SQLTableAccess) {
                shareList.add((SQLTableAccess)(element));
            } else {
                noFullyShared = true;
            }
        }
        shareList.shareWith(list, noFullyShared);
        return shareList;
    }

    /**
     * Get single element.
     * <p>
     * @return The element.
     */
    public final SQLTableAccess single() {
        return Any_as_data_SQLTableAccess.cast(this.getUntypedList().single());
    }

    /**
     * Slice list.
     * <p>
     * @param start
     *          First index.
     *
     * @return Sublist.
     */
    public final SQLTableAccessList slice(int start) {
        return this.slice(start, Integer.MAX_VALUE);
    }

    /**
     * Slice list.
     * <p>
     * @param start
     *          First index.
     * @param end
     *          Last exclusive index.
     *
     * @return Sublist.
     */
    public final SQLTableAccessList slice(int start, int end) {
        UntypedList elementList = this.getUntypedList();
        // Indices are normalized by the untyped list, which lets slice(0) mean "whole list"
        // through the Integer.MAX_VALUE end.
        start = elementList.startRange(start);
        end = elementList.endRange(end);
        // The capacity equals the number of elements copied.
        SQLTableAccessList list = new SQLTableAccessList(end - start);
        list.getUntypedList().addRange(elementList, start, end);
        return list;
    }

    /**
     * Convert to generic element type.
     * <p>
     * @return List of elements.
     */
    public List<SQLTableAccess> toGeneric() {
        return new GenericList<SQLTableAccess>(this);
    }

}
