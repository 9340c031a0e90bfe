package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Typed view over an untyped list; every read casts back to PathAnnotations, so elements added
 * through the shared untyped list must be PathAnnotations or the cast fails.
 */
public class PathAnnotationsList extends ListBase implements Iterable<PathAnnotations> {

    /**
     * Creates a new PathAnnotationsList with default initial capacity.
     * Unlike PathAnnotationsList.empty, this list is initially mutable.
     */
    public PathAnnotationsList() {
        // Default capacity is 4; capacity only sizes storage and puts no limit on length.
        this(4);
    }

    /**
     * Creates a new PathAnnotationsList with the specified initial capacity.
     * Unlike PathAnnotationsList.empty, this list is initially mutable.
     * @param capacity the initial capacity of the new list
     */
    public PathAnnotationsList(int capacity) {
        // Integer.MIN_VALUE is passed only by the shared empty instance, which the class
        // documentation treats as distinct from the mutable lists made here.
        super(capacity);
    }

    /**
     * Adds a new element to the end of this list.
     */
    public final void add(PathAnnotations element) {
        getUntypedList().add(element);
    }

    /**
     * Adds each element of the specified list to the end of this list.
     */
    public final void addAll(PathAnnotationsList list) {
        getUntypedList().addAll(list.getUntypedList());
    }

    /**
     * Adds a new element to the end of this list,
     * and returns this list (for chaining).
     */
    public final PathAnnotationsList addThis(PathAnnotations element) {
        add(element);
        return this;
    }

    /**
     * Returns a new list with the same elements as this list.
     * The copy is always mutable.
     */
    public final PathAnnotationsList copy() {
        // Slicing from index 0 with the default end copies every element into a new mutable list,
        // so later changes to either list do not show in the other.
        return slice(0);
    }

    /**
     * Creates a new PathAnnotationsList with all the same elements, in order, but only those
     * elements that meet the specified criterion.
     *
     * @param criterion a function called once for each element. If criterion returns true,
     * the element is copied into the new list.
     *
     * @return a new PathAnnotationsList with the same elements, in the same order, but only those
     * for which criterion is true.
     */
    public final PathAnnotationsList filter(Function1<PathAnnotations,Boolean> criterion) {
        // Initial capacity is capped at 4 because the number of matches is unknown; a 1000 element
        // list still starts the result at 4 and grows only as matches are added.
        int capacity = length();
        if (capacity > 4) {
            capacity = 4;
        }
        PathAnnotationsList result = new PathAnnotationsList(capacity);
        int count = length();
        for (int i = 0; i < count; i += 1) {
            PathAnnotations data = get(i);
            if (criterion.call(data)) {
                result.add(data);
            }
        }
        return result;
    }

    /**
     * Returns the first element in this list.
     */
    public final PathAnnotations first() {
        return Any_as_data_PathAnnotations.cast(getUntypedList().first());
    }

    /**
     * Returns a new PathAnnotationsList with the same elements as a java.util.List&lt;PathAnnotations>.
     */
    public static PathAnnotationsList from(List<PathAnnotations> list) {
        // Wraps the java.util.List and routes it through share, so elements that are not
        // PathAnnotations are skipped rather than cast.
        return share(new GenericList<PathAnnotations>(list).toAnyList());
    }

    /**
     * Gets the element at the specified index in this list.
     */
    public final PathAnnotations get(int index) {
        return Any_as_data_PathAnnotations.cast(getUntypedList().get(index));
    }

    /**
     * Returns true if the list includes the given element.
     */
    public final boolean includes(PathAnnotations element) {
        return indexOf(element) != -1;
    }

    /**
     * Returns the index of the specified element, or -1 if not found.
     */
    public final int indexOf(PathAnnotations search) {
        return indexOf(search, 0);
    }

    /**
     * Returns the index of the specified element, or -1 if not found, starting at the given index.
     */
    public final int indexOf(PathAnnotations search, int start) {
        return getUntypedList().indexOf(search, start);
    }

    /**
     * Adds the elements of another PathAnnotationsList into this list, starting at the given index.
     */
    public final void insertAll(int index, PathAnnotationsList list) {
        getUntypedList().insertAll(index, list.getUntypedList());
    }

    /**
     * Adds a new element into this list at the specified index.
     */
    public final void insertAt(int index, PathAnnotations element) {
        getUntypedList().insertAt(index, element);
    }

    /**
     * Returns an iterator for this list. This is primarily provided
     * to allow iteration using Java loop syntax.
     */
    @Override
    public Iterator<PathAnnotations> iterator() {
        return toGeneric().iterator();
    }

    /**
     * Returns the last element in this list.
     */
    public final PathAnnotations last() {
        return Any_as_data_PathAnnotations.cast(getUntypedList().last());
    }

    /**
     * Returns the index of the last occurrence of the specified element,
     * or -1 if not found.
     */
    public final int lastIndexOf(PathAnnotations search) {
        // Integer.MAX_VALUE as start means the search begins at the last element, whatever the
        // length.
        return lastIndexOf(search, Integer.MAX_VALUE);
    }

    /**
     * Returns the index of the last occurrence of the specified element,
     * or -1 if not found, starting at the given index.
     * @param start the highest index at which this list is considered
     */
    public final int lastIndexOf(PathAnnotations search, int start) {
        return getUntypedList().lastIndexOf(search, start);
    }

    /**
     * Returns a new PathAnnotationsList with the specified elements, in order.
     * The new list is initially mutable.
     */
    public static PathAnnotationsList of(PathAnnotations... elements) {
        PathAnnotationsList list = new PathAnnotationsList(elements.length);
        for (PathAnnotations value : elements) {
            list.add(value);
        }
        return list;
    }

    /**
     * Replaces the existing element at the specified position in this list with the new element.
     */
    public final void set(int index, PathAnnotations element) {
        getUntypedList().set(index, element);
    }

    /**
     * Copies only the PathAnnotations elements into a new list, skipping others; hasOther tells
     * shareWith whether any were skipped, so the result need not mirror the source exactly.
     */
    public static PathAnnotationsList share(ListBase list) {
        UntypedList untyped = list.getUntypedList();
        int length = untyped.length();
        PathAnnotationsList result = new PathAnnotationsList(length);
        boolean hasOther = false;
        for (int i = 0; i < length; i += 1) {
            Object item = untyped.get(i);
            if (item instanceof PathAnnotations) {
                result.add((PathAnnotations)item);
            }
            else {
                hasOther = true;
            }
        }
        result.shareWith(list, hasOther);
        return result;
    }

    /**
     * Returns the only element in this list.
     */
    public final PathAnnotations single() {
        return Any_as_data_PathAnnotations.cast(getUntypedList().single());
    }

    /**
     * Returns a new list containing elements copied from this list.
     * The new list is initially mutable.
     * @param start the index at which to start copying.
     */
    public final PathAnnotationsList slice(int start) {
        return slice(start, Integer.MAX_VALUE);
    }

    /**
     * Returns a new list containing elements copied from this list.
     * The new list is initially mutable.
     * @param start the index at which to start copying.
     * @param end the index at which to stop copying.
     */
    public final PathAnnotationsList slice(int start, int end) {
        UntypedList source = getUntypedList();
        // Both bounds are normalised by the untyped list before use, so end - start below is the
        // real count to copy; an end of Integer.MAX_VALUE is not used as a capacity directly.
        start = source.startRange(start);
        end = source.endRange(end);
        PathAnnotationsList result = new PathAnnotationsList(end - start);
        result.getUntypedList().addRange(source, start, end);
        return result;
    }

    /**
     * Returns a java.util.List&lt;PathAnnotations> to access this list as a generic list.
     */
    public List<PathAnnotations> toGeneric() {
        return new GenericList<PathAnnotations>(this);
    }

    /**
     * Shared instance built with the Integer.MIN_VALUE marker; the documentation contrasts it with
     * the mutable lists from the constructors, so callers should copy it rather than add to it.
     */
    public static final PathAnnotationsList empty = new PathAnnotationsList(Integer.MIN_VALUE);

}
