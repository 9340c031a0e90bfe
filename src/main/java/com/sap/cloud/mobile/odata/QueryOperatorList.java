package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * List of {@link QueryOperator} values.
 */
public class QueryOperatorList
    extends ListBase
    implements Iterable<QueryOperator>
{
    /**
     * Empty list.
     */
    public final static QueryOperatorList empty = new QueryOperatorList(Integer.MIN_VALUE);

    /**
     * Public constructor.
     */
    public QueryOperatorList() {
        // The default capacity of four matches the cap that filter uses for its result lists.
        this(4);
    }

    /**
     * Constructor with initial capacity.
     *
     * @param size  number of elements (or {@code Integer.MIN_VALUE} to create the empty list).
     */
    public QueryOperatorList(int size) {
        // Integer.MIN_VALUE is the sentinel reserved for the shared empty list; other sizes are
        // only initial capacity.
        super(size);
    }

    /**
     * Adds an item to this list.
     *
     * @param item  item to add.
     */
    public final void add(QueryOperator item) {
        getUntypedList().add(item);
    }

    /**
     * Adds the items from another list.
     *
     * @param items  items to add to the receiver
     */
    public final void addAll(QueryOperatorList items) {
        getUntypedList().addAll(items.getUntypedList());
    }

    /**
     * Adds an item to this list. This method is suitable for method chaining.
     *
     * @param item  item to add to the receiver
     * @return  the receiver as an expression of type {@code QueryOperatorList}
     */
    public final QueryOperatorList addThis(QueryOperator item) {
        this.add(item);
        return this;
    }

    /**
     * Copy this list as another list.
     *
     * @return  the copy
     */
    public final QueryOperatorList copy() {
        return slice(0);
    }

    /**
     * Returns a list containing those elements from the receiver satisfying the given predicate.
     *
     * @param predicate  a predicate on elements
     * @return  list of elements from the receiver
     */
    public final QueryOperatorList filter(Function1<QueryOperator, Boolean> predicate) {
        // The result is presized to at most four, so filtering a large list allocates no more than
        // that up front and grows only as matches are added.
        int length = this.length();
        if (length > 4) {
            length = 4;
        }
        QueryOperatorList result = new QueryOperatorList(length);
        int limit = this.length();
        for (int index = 0; index < limit; index = index + 1) {
            QueryOperator value = this.get(index);
            // A null returned by the predicate throws NullPointerException on unboxing at the test
            // below.
            Boolean boolValue = predicate.call(value);
            if (boolValue) {
                result.add(value);
            }
        }
        return result;
    }

    /**
     * Gets the first element of this list.
     *
     * @return first element
     */
    public final QueryOperator first() {
        // Like last and single, this relies on the untyped list's own handling of an empty list.
        return Any_as_data_QueryOperator.cast(getUntypedList().first());
    }

    /**
     * Creates a new list from a {@link java.util.List java.util.List} instance.
     *
     * @param src  the argument list
     * @return  a new list having the same elements as the argument
     */
    public static QueryOperatorList from(List<QueryOperator> src) {
        // Delegates to share, so a source holding non-QueryOperator elements is still accepted,
        // with the mismatch passed on to shareWith.
        return share(new GenericList<QueryOperator>(src).toAnyList());
    }

    /**
     * Gets an element by index from this list.
     *
     * @param index  zero-based index
     * @return  the element at index
     */
    public final QueryOperator get(int index) {
        return Any_as_data_QueryOperator.cast(getUntypedList().get(index));
    }

    /**
     * Tests whether a particular element is in the receiver.
     *
     * @param object  element to test
     * @return  true if list contains the element
     */
    public final boolean includes(QueryOperator object) {
        int index = indexOf(object);
        // Equality is whatever the untyped list's indexOf uses; the first match from index zero
        // decides.
        return (index != -1);
    }

    /**
     * Gets the first index for which a value from this list is equal to a argument.
     *
     * @param object  value to find (does not need to be an element of this list)
     * @return  index of the first element from this list that is equal to the argument, or -1 if no such element.
     */
    public final int indexOf(QueryOperator object)
    {
        return indexOf(object, 0);
    }

    /**
     * Gets the first index for which a value from this list is equal to a argument. The search starts at a specified index.
     *
     * @param object  value to find (does not need to be an element of this list)
     * @param fromIndex  index at which to start the search
     * @return  index of the first element from this list that is equal to the argument, or -1 if no such element.
     */
    public final int indexOf(QueryOperator object, int fromIndex)
    {
        return getUntypedList().indexOf(object, fromIndex);
    }

    /**
     * Inserts the elements of another list into this list.
     *
     * @param index  position to insert the argument elements
     * @param items  items to insert
     */
    public final void insertAll(int index, QueryOperatorList items) {
        getUntypedList().insertAll(index, items.getUntypedList());
    }

    /**
     * Inserts an element into this list.
     *
     * @param index  position to insert the argument element
     * @param item  item to insert
     */
    public final void insertAt(int index, QueryOperator item) {
        getUntypedList().insertAt(index, item);
    }

    /**
     * Gets an iterator for a sequence of elements from this list.
     *
     * @return  iterator
     */
    @Override
    public Iterator<QueryOperator> iterator() {
        return toGeneric().iterator();
    }

    /**
     * Gets the last element of this list.
     *
     * @return last element
     */
    public final QueryOperator last() {
        return Any_as_data_QueryOperator.cast(getUntypedList().last());
    }

    /**
     * Gets the last index for which a value from this list is equal to a argument.
     *
     * @param object  value to find (does not need to be an element of this list)
     * @return  index of the last element from this list that is equal to the argument, or -1 if no such element.
     */
    public final int lastIndexOf(QueryOperator object)
    {
        // Integer.MAX_VALUE means search from the end; the untyped list is left to clamp it to the
        // actual length.
        return lastIndexOf(object, Integer.MAX_VALUE);
    }

    /**
     * Gets the last index for which a value from this list is equal to a argument. The search starts at a specified index.
     *
     * @param object  value to find (does not need to be an element of this list)
     * @param fromIndex  index at which to start the search
     * @return  index of the last element from this list that is equal to the argument, or -1 if no such element.
     */
    public final int lastIndexOf(QueryOperator object, int fromIndex)
    {
        return getUntypedList().lastIndexOf(object, fromIndex);
    }

    /**
     * Creates a new list having a sequence of elements.
     *
     * @param items  sequence of elements
     * @return  a list having the elements from the argument
     */
    public static QueryOperatorList of(QueryOperator... items) {
        // Presized to the exact argument count, so adding the items never needs to grow the list.
        QueryOperatorList list = new QueryOperatorList(items.length);
        for (QueryOperator item : items) {
            list.add(item);
        }
        return list;
    }

    /**
     * Sets an item at an index in this list.
     *
     * @param index  index at which to set the item
     * @param item  item to set
     */
    public final void set(int index, QueryOperator item) {
        getUntypedList().set(index, item);
    }

    /**
     * Gets the single element from this list.
     *
     * @return the one element
     */
    public final QueryOperator single() {
        return Any_as_data_QueryOperator.cast(getUntypedList().single());
    }

    /**
     * Creates a new list having a slice of this list.
     *
     * @param start  zero-based index of the start of the slice
     * @return  slice of this list from {@code start} to the end
     */
    public final QueryOperatorList slice(int start) {
        // Integer.MAX_VALUE stands for the end of the list and is clamped by endRange, so copy
        // gets the whole list.
        return slice(start, Integer.MAX_VALUE);
    }

    /**
     * Creates a new list having a slice of this list.
     *
     * @param start  zero-based index of the start of the slice
     * @param end  zero-based index of the end of the slice
     * @return  slice of this list from {@code start} to {@code end - 1}
     */
    public final QueryOperatorList slice(int start, int end) {
        UntypedList untypedThis = getUntypedList();
        // startRange and endRange map the requested bounds onto valid positions before the size is
        // computed; for example, slice(2) on a five-element list gives size 3.
        int untypedStart = untypedThis.startRange(start);
        int untypedEnd = untypedThis.endRange(end);
        int size = untypedEnd - untypedStart;
        QueryOperatorList result = new QueryOperatorList(size);
        result.getUntypedList().addRange(untypedThis, untypedStart, untypedEnd);
        return result;
    }

    /**
     * Create a new list sharing the backing store of the provided list.
     *
     * @param list  list whose untyped list is to be shared
     * @return  a {@code QueryOperatorList} instance
     */
    public static QueryOperatorList share(ListBase list) {
        UntypedList untyped = list.getUntypedList();
        int length = untyped.length();
        QueryOperatorList result = new QueryOperatorList(length);

        // ok stays true only when every element is a QueryOperator; the typed result skips any
        // other element.
        boolean ok = true;
        for (int index = 0; index < length; index++) {
            Object element = untyped.get(index);
            if (element instanceof QueryOperator) {
                QueryOperator value = (QueryOperator) element;
                result.add(value);
            } else {
                // element of another type
                ok = false;
            }
        }
        // The flag passed is true when a foreign element was found, so shareWith can tell a full
        // typed copy from a partial one.
        result.shareWith(list, !ok);
        return result;
    }

    /**
     * Returns this list as a {@link java.util.List java.util.List}.
     *
     * @return a list having the same elements.
     */
    public List<QueryOperator> toGeneric() {
        // The returned list wraps this one, and iterator builds it on each call.
        return new GenericList<QueryOperator>(this);
    }
}
