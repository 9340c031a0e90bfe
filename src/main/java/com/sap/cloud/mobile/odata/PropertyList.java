package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Equality;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Typed list of Property items over an untyped list, with name order as its default sort and
 * equality by NullableObject.equal.
 */
public class PropertyList extends ListBase implements Iterable<Property> {

    /**
     * Starts with room for 4 items; the list still grows past that.
     */
    public PropertyList() {
        this(4);
    }

    public PropertyList(int initialLength) {
        super(initialLength);
    }

    /**
     * Appends an item to the end of this list.
     *
     * @param item The item to add.
     */
    public final void add(Property item) {
        getUntypedList().add(item);
    }

    /**
     * Converts other items and appends them to the end of this list.
     *
     * @param items The items to add.
     */
    public final void addAll(PropertyList items) {
        getUntypedList().addAll(items.getUntypedList());
    }

    /**
     * Same as {@link #add(Property)}, but returns this list.
     *
     * @param item The item to add.
     */
    public final PropertyList addThis(Property item) {
        this.add(item);
        return this;
    }

    /**
     * Returns a shallow copy of this list.
     */
    public final PropertyList copy() {
        return slice(0);
    }

    /**
     * Returns a new list that is limited to items for which the predicate evaluates to true.
     *
     * @param predicate A boolean expression to test against each item.
     */
    public final PropertyList filter(Function1<Property, Boolean> predicate) {
        int size = this.length();
        // Initial capacity is capped at 4, so a 1000-item list starts its result with room for 4
        // and grows only as matches are added; an empty list starts at 0.
        int capacity = size > 4 ? 4 : size;
        final PropertyList result = new PropertyList(capacity);
        // Length is read once, so the predicate must not change this list while filtering.
        for (int i = 0, len = length(); i < len; i++) {
            final Property item = this.get(i);
            if (predicate.call(item)) result.add(item);
        }
        return result;
    }

    /**
     * Returns the first item. An exception is raised if the list is empty.
     */
    public final Property first() {
        return Any_as_data_Property.cast(getUntypedList().first());
    }

    /**
     * Returns a read-only list containing shared elements from a native list.
     *
     * @param items The list to share.
     */
    public static PropertyList from(List<Property> items) {
        // The native list is wrapped, and share then keeps only items that are Property instances.
        return share(new GenericList<>(items).toAnyList());
    }

    /**
     * Returns the item at the position in the list. An exception is raised if the position is outside the list bounds.
     *
     * @param index The position to obtain the item.
     */
    public final Property get(int index) {
        return Any_as_data_Property.cast(getUntypedList().get(index));
    }

    /**
     * Returns true if the list contains the item.
     *
     * @param item The item to find.
     */
    public final boolean includes(Property item) {
        return indexOf(item) != -1;
    }

    /**
     * Returns the index of the first occurrence of the item. Returns -1 if not found.
     *
     * @param match An item to find.
     */
    public final int indexOf(Property match) {
        return indexOf(match, 0);
    }

    /**
     * Returns the index of the first occurrence of the item, searching from startIndex. Returns -1 if not found.
     *
     * @param match An item to find.
     * @param startIndex Where to start the search.
     */
    public final int indexOf(Property match, int startIndex) {
        // Lookup goes through the untyped list, which compares items with the equality this list
        // returns from getEquality.
        return getUntypedList().indexOf(match, startIndex);
    }

    /**
     * Converts the elements and inserts them into this list.
     *
     * @param index The position at which to insert the elements.
     * @param items The item to insert.
     */
    public final void insertAll(int index, PropertyList items) {
        getUntypedList().insertAll(index, items.getUntypedList());
    }

    /**
     * Inserts the item at the position in the list. An exception is raised if the position is outside the list bounds
     *
     * @param index The position at which to insert the elements.
     * @param item The value to insert.
     */
    public final void insertAt(int index, Property item) {
        getUntypedList().insertAt(index, item);
    }

    /**
     * Get an iterator over this list.
     */
    @Override
    public Iterator<Property> iterator() {
        return toGeneric().iterator();
    }

    /**
     * Returns the last item. An exception is raised if the list is empty.
     */
    public final Property last() {
        return Any_as_data_Property.cast(getUntypedList().last());
    }

    /**
     * Returns the index of the last occurrence of the item. Returns -1 if not found.
     *
     * @param match An item to find.
     */
    public final int lastIndexOf(Property match) {
        // Integer.MAX_VALUE asks for the search to start from the last item; the untyped list
        // trims it to its range.
        return lastIndexOf(match, Integer.MAX_VALUE);
    }

    /**
     * Returns the index of the last occurrence of the item, searching backwards from startIndex. Returns -1 if not found.
     *
     * @param match An item to find.
     * @param startIndex Where to start the search.
     */
    public final int lastIndexOf(Property match, int startIndex) {
        return getUntypedList().lastIndexOf(match, startIndex);
    }

    /**
     * Return a list of the items.
     *
     * @param items The list items.
     */
    public static PropertyList of(Property... items) {
        // Sized to the argument count, so no growth happens while adding.
        PropertyList result = new PropertyList(items.length);
        for (Property item : items)
            result.add(item);
        return result;
    }

    /**
     * Sets the value of an existing item in the list. An exception is raised if the position is outside the list bounds
     *
     * @param index The position of the item to set.
     * @param item The new value in the list.
     */
    public final void set(int index, Property item) {
        getUntypedList().set(index, item);
    }

    /**
     * Shares a list of this type using its implementation but with different types.
     *
     * @param source The list to share.
     */
    public static PropertyList share(ListBase source) {
        // Builds a typed view of another list; items that are not Property are left out of the
        // result.
        UntypedList sourceItems = source.getUntypedList();
        int L = sourceItems.length();
        PropertyList result = new PropertyList(L);
        // Set when any item was skipped, so shareWith knows the result cannot simply share the
        // source's storage.
        boolean copy = false;
        for (int i = 0; i < L; ++i) {
            Object item = sourceItems.get(i);
            if (item instanceof Property)
                result.add((Property)item);
            else
                copy = true;
        }
        // Called after the loop because it needs the final copy flag.
        result.shareWith(source, copy);
        return result;
    }

    /**
     * Returns the only item. An exception is raised if the list has more than one element.
     */
    public final Property single() {
        return Any_as_data_Property.cast(getUntypedList().single());
    }

    /**
     * Returns a section of the list, from start (inclusive) to end (exclusive).
     * trimming is performed for numbers outside the list range.
     *
     * @param start Where to start (inclusive).
     */
    public final PropertyList slice(int start) {
        return slice(start, Integer.MAX_VALUE);
    }


    /**
     * Returns a section of the list, from start (inclusive) to end (exclusive).
     * trimming is performed for numbers outside the list range.
     *
     * @param start Where to start (inclusive).
     * @param end Where to stop (exclusive).
     */
    public final PropertyList slice(int start, int end) {
        UntypedList items = getUntypedList();
        // Both bounds are trimmed to the list range before subtracting, so numAdd is never built
        // from raw arguments; for a 5-item list, slice(2) gives start 2, end 5 and 3 items.
        start = items.startRange(start);
        end = items.endRange(end);
        int numAdd = end - start;
        PropertyList result = new PropertyList(numAdd);
        result.getUntypedList().addRange(items, start, end);
        return result;
    }

    /**
     * Returns a copy of this list sorted by property name.
     */
    public PropertyList sorted() {
        // Sorts a copy, so this list keeps its order.
        PropertyList result = this.copy();
        result.sort();
        return result;
    }

    /**
     * Returns a copy ordered by kind group: keys, structural, structural extensions, navigation,
     * navigation extensions, with anything else first.
     */
    public PropertyList sortedByKind() {
        PropertyList result = this.copy();
        result.sortWith(SortByKind.singleton);
        return result;
    }

    /**
     * Returns a copy ordered by source line, with properties lacking a line last and name breaking
     * ties.
     */
    public PropertyList sortedByLine() {
        PropertyList result = this.copy();
        result.sortWith(SortByLine.singleton);
        return result;
    }

    /**
     * Same as {@link #sorted()}.
     */
    public PropertyList sortedByName() {
        return sorted();
    }

    /**
     * Returns the content as a platform-specific list.
     */
    public List<Property> toGeneric() {
        return new GenericList<>(this);
    }

    /**
     * Returns a mutable content array of this list.
     */
    public PropertyArray toPropertyArray() {
        final int L = length();
        // The array is filled with a shared placeholder Property, and every slot is then
        // overwritten.
        final PropertyArray array = new PropertyArray(L, UNUSED_INITIAL_PROPERTY);
        for (int i = 0; i < L; ++i)
            array.set(i, this.get(i));
        return array;
    }

    /**
     * Integer.MIN_VALUE is passed as the shared empty instance's initial length.
     */
    public final static PropertyList empty = new PropertyList(Integer.MIN_VALUE);

    private static Property UNUSED_INITIAL_PROPERTY = new Property();

    static class SortBy extends Comparer {

        SortBy() { }

        /**
         * Orders by property name; both arguments must be Property items.
         */
        public int compare(Object a, Object b) {
            Property a2 = Any_as_data_Property.cast(a);
            Property b2 = Any_as_data_Property.cast(b);
            String c = a2.getName();
            String d = b2.getName();
            return StringFunction.compareTo(c, d);
        }

        public final static SortBy singleton = new SortBy();
    }

    static class MyEquality extends Equality {
        MyEquality() { }
        public boolean equal(Object a, Object b) { return NullableObject.equal(a, b); }
        public final static MyEquality singleton = new MyEquality();
    }

    static class SortByKind extends Comparer {

        SortByKind() { }

        public int compare(Object a, Object b) {
            Property a2 = Any_as_data_Property.cast(a);
            Property b2 = Any_as_data_Property.cast(b);
            int groupA = getGrouping(a2);
            int groupB = getGrouping(b2);
            if (groupA != groupB) {
                // Group numbers are 0 to 5, so the subtraction cannot overflow.
                return groupA - groupB;
            }
            // Key properties keep their declaration order.
            if (groupA == 1 && groupB == 1) {
                return SortByLine.singleton.compare(a2, b2);
            }
            return StringFunction.compareTo(a2.getName(), b2.getName());
        }

        // Order: keys, structural, structural extensions, navigation, navigation extensions.
        private int getGrouping(Property property) {
            if (property.isKey()) {
                return 1;
            }
            if (property.isStructural()) {
                return isExtension(property) ? 3 : 2;
            }
            if (property.isNavigation()) {
                return isExtension(property) ? 5 : 4;
            }
            // A property that is none of key, structural or navigation gets 0 and sorts before all
            // groups.
            return 0;
        }

        private boolean isExtension(Property property) {
            // Only an Extension annotation whose value is true counts; a missing annotation means
            // not an extension.
            Annotation annotation = property.getAnnotations().get("com.sap.cloud.server.odata.cds.v1.Extension");
            if (annotation != null) {
                return annotation.valueIsTrue();
            }
            return false;
        }

        public final static SortByKind singleton = new SortByKind();
    }

    static class SortByLine extends Comparer {

        SortByLine() { }

        public int compare(Object a, Object b) {
            Property a2 = Any_as_data_Property.cast(a);
            Property b2 = Any_as_data_Property.cast(b);
            int lineA = a2.getSourceLine();
            int lineB = b2.getSourceLine();
            if (lineA != lineB) {
                // A property without a source line (0) sorts after those that have one.
                return lineA != 0 && lineB != 0 ? lineA - lineB : lineB - lineA;
            }
            // Equal lines, including both 0, fall back to name order.
            return StringFunction.compareTo(a2.getName(), b2.getName());
        }

        public final static SortByLine singleton = new SortByLine();
    }

    /**
     * Used by list lookups such as indexOf and includes.
     */
    public Equality getEquality() { return MyEquality.singleton; }
    /**
     * Used by sort and sorted, which is why sorted orders by name.
     */
    public Comparer getComparer() { return SortBy.singleton; }

}
