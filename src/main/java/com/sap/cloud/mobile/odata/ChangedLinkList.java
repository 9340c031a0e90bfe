package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Zero-based list of {@link ChangedLink} values.
 */
public class ChangedLinkList extends ListBase implements Iterable<ChangedLink> {

    /** Creates an empty changed link list with default capacity. */
    public ChangedLinkList() {
        this(4);
    }

    /**
     * Creates an empty changed link list with the specified capacity.
     * @param capacity Initial capacity of the list.
     */
    public ChangedLinkList(int capacity) {
        super(capacity);
    }

    /**
     * Adds a new link at the end of the list.
     * @param link to add to the list.
     */
    public final void add(ChangedLink link) {
        getUntypedList().add(link);
    }

    /**
     * Adds a list of links to the end of this list.
     * The collection's links are added in iteration order.
     * @param links List of links to add.
     */
    public final void addAll(ChangedLinkList links) {
        getUntypedList().addAll(links.getUntypedList());
    }

    /**
     * Adds a link to the end of this list.
     * @param ref to add to the list.
     * @return This list, to allow chaining multiple <code>add</code> function calls.
     */
    public final ChangedLinkList addThis(ChangedLink ref) {
        add(ref);
        return this;
    }

    /**
     * Returns a shallow copy of the collection.
     * @return Copy of this list.
     */
    public final ChangedLinkList copy() {
        return slice(0);
    }

    /**
     * Returns list with values from this list that pass the predicate test.
     * @param test Function on link to filter this list.
     * @return List that contains all values from this list that meet test.
     */
    public final ChangedLinkList filter(Function1<ChangedLink, Boolean> test) {
        // The initial capacity is capped at 4. For example, a list of 10 starts its result with
        // capacity 4 and grows only as matches are added.
        int capacity = length() > 4 ? 4 : length();
        ChangedLinkList result = new ChangedLinkList(capacity);
        int index = 0;
        int stop = length();
        while (index < stop) {
            ChangedLink value = get(index);
            if (test.call(value)) {
                result.add(value);
            }
            index += 1;
        }
        return result;
    }

    /**
     * Returns first item in this list.
     * @return First link in this list. An {@link UndefinedException} is thrown if this list is empty.
     */
    public final ChangedLink first() {
        return Any_as_data_ChangedLink.cast(getUntypedList().first());
    }

    /**
     * Creates new changed link list from specified generic list.
     * @param list  Generic list to copy into new collection.
     * @return ChangedLinkList list.
     */
    public static ChangedLinkList from(List<ChangedLink> list) {
        // The generic list is converted to an untyped list and then shared, so no extra copy is
        // made here.
        return share(new GenericList<>(list).toAnyList());
    }

    /**
     * Returns the link at the specified index.
     * @param index Location in this list of value to retrieve.
     * @return Link at the specified index.
     */
    public final ChangedLink get(int index) {
        return Any_as_data_ChangedLink.cast(getUntypedList().get(index));
    }

    /**
     * Returns true if the link is in the list.
     * @param value link to search for.
     * @return True if value can be found in this list.
     */
    public final boolean includes(ChangedLink value) {
        return indexOf(value) != -1;
    }

    /**
     * Returns the location of the specified link, starting from the beginning of the list.
     * @param value link to search for.
     * @return Zero-based index location of the value; -1 if not found.
     */
    public final int indexOf(ChangedLink value) {
        return indexOf(value, 0);
    }

    /**
     * Returns the location of the specified link, starting from the beginning of the list.
     * @param value link to search for
     * @param startIndex location at which to start the search
     * @return zero based index location of for the value; -1 if not found
     */
    public final int indexOf(ChangedLink value, int startIndex) {
        return getUntypedList().indexOf(value, startIndex);
    }

    /**
     * Inserts the links in the specified collection at the specified index in the current ChangedLinkList.
     * @param index Zero based location to begin inserting the links.
     * @param collection List of links to insert.
     */
    public final void insertAll(int index, ChangedLinkList collection) {
        getUntypedList().insertAll(index, collection.getUntypedList());
    }

    /**
     * Inserts the link into the list at the specified index.
     * @param index Zero based location to insert the link.
     * @param value Inserted link.
     */
    public final void insertAt(int index, ChangedLink value) {
        getUntypedList().insertAt(index, value);
    }

    /**
     * Returns an iterator over the links in this list.
     * @return An iterator of links from this list, in index order.
     */
    @Override
    public Iterator<ChangedLink> iterator() {
        return toGeneric().iterator();
    }

    /**
     * Returns last item of this list.
     * @return Last link in this list. An undefined exception is thrown if this list is empty.
     */
    public final ChangedLink last() {
        return Any_as_data_ChangedLink.cast(getUntypedList().last());
    }

    /**
     * Returns the location of the specified link, starting from the end of the list.
     * @param value Link to search for.
     * @return Zero based index location of the value.
     */
    public final int lastIndexOf(ChangedLink value) {
        // Integer.MAX_VALUE as the start means "from the last element"; the untyped list's
        // lastIndexOf handles the range.
        return lastIndexOf(value, Integer.MAX_VALUE);
    }

    /**
     * Returns the location of the specified link, starting from the end of the list.
     * @param value Link to search for.
     * @param startIndex Location at which to start the search.
     * @return Zero based index location of for the value; -1 if not found.
     */
    public final int lastIndexOf(ChangedLink value, int startIndex) {
        return getUntypedList().lastIndexOf(value, startIndex);
    }

    /**
     * Creates changed link list from specified references.
     * @param links Array of links to copy into new collection.
     * @return Changed link list containing the given links.
     */
    public static ChangedLinkList of(ChangedLink... links) {
        ChangedLinkList list = new ChangedLinkList(links.length);
        for (ChangedLink e : links) {
            list.add(e);
        }
        return list;
    }

    /**
     * Sets the value at the specified index.
     * @param index Location of link to change.
     * @param value Value to use as the changed link.
     */
    public final void set(int index, ChangedLink value) {
        getUntypedList().set(index, value);
    }

    /**
     * Creates new changed link list from specified list base. Data is shared with source list.
     * @param list  List base to use for copying links to new instance.
     * @return ChangedLinkList list.
     */
    public static ChangedLinkList share(ListBase list) {
        UntypedList data = list.getUntypedList();
        int capacity = data.length();
        ChangedLinkList out = new ChangedLinkList(capacity);
        boolean isFiltered = false;
        // Entries that are not ChangedLink are dropped. isFiltered records this so that shareWith
        // knows the view is not a one-to-one share of the source.
        for (int index = 0; index < capacity; ++index) {
            Object value = data.get(index);
            if (value instanceof ChangedLink) {
                out.add((ChangedLink)value);
            } else {
                isFiltered = true;
            }
        }
        out.shareWith(list, isFiltered);
        return out;
    }

    /**
     * Returns single item from this list once it contains a single item.
     * @return First link in this list. An {@link UndefinedException} is thrown if this list does not contain exactly one item.
     */
    public final ChangedLink single() {
        return Any_as_data_ChangedLink.cast(getUntypedList().single());
    }

    /**
     * Creates new list with links from this list beginning with the specified index location.
     * @param start index of the beginning of the range.
     * @return slice of the collection starting at index location.
     */
    public final ChangedLinkList slice(int start) {
        return slice(start, Integer.MAX_VALUE);
    }

    /**
     * Creates new list with links from this list ranging between given indices (exclusive).
     * @param start index of the beginning of the range.
     * @param end index of the end of the range or the end of the collection
     * @return slice of the collection starting at index between first index and second index exclusive.
     */
    public final ChangedLinkList slice(int start, int end) {
        UntypedList data = getUntypedList();
        // startRange and endRange clamp the bounds to the list, so slice(0) with an end of
        // Integer.MAX_VALUE copies the whole list. For example, with 5 items the range is 0 to 5.
        int rangeStart = data.startRange(start);
        int rangeEnd = data.endRange(end);
        ChangedLinkList list = new ChangedLinkList(rangeEnd - rangeStart);
        list.getUntypedList().addRange(data, rangeStart, rangeEnd);
        return list;
    }

    /**
     * Creates new generic list containing the links in this list.
     * @return Generic list.
     */
    public List<ChangedLink> toGeneric() {
        return new GenericList<ChangedLink>(this);
    }

    /** Empty list of Changed links. */
    public static final ChangedLinkList empty = new ChangedLinkList(Integer.MIN_VALUE);
}
