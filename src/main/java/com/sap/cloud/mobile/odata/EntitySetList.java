package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.MutableBoolean;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/** Sub-class of {@linkplain ListBase} to represent a list of {@linkplain EntitySet} objects.
 *
 */
@SuppressWarnings({ "unchecked", "cast", "rawtypes" })
public class EntitySetList extends ListBase implements Iterable<EntitySet>
{
    /** Externalized empty list. */
    public static final EntitySetList empty = new EntitySetList(Integer.MIN_VALUE);

    /** Constructor.
     * Construct an empty list with a default start capacity.
     */
    public EntitySetList()
    {
        // Four is the default start capacity; the list still grows past it as items are added.
        this(4);
    }

    /** Constructor.
     * Construct an empty list with specified start capacity.
     */
    public EntitySetList(int startCapacity)
    {
        super(startCapacity);
    }

    /** Add an object at the end of this list. */
    public final void add(EntitySet item)
    {
        getUntypedList().add(item);
    }

    /** Add all the items from another list. */
    public final void addAll(EntitySetList other)
    {
        getUntypedList().addAll(other.getUntypedList());
    }

    /** Add an item and return this list. */
    public final EntitySetList addThis(EntitySet item)
    {
        this.add(item);
        return this;
    }

    /** Make a copy of this list.
     * The copy will be new, but contain the same items
     * as this list (so, not real clones, but aliased copies).
     * The copy can be important when an object wants
     * to guard their list against modification,
     * while returning a list to external code.
     */
    public final EntitySetList copy()
    {
        // Slicing from index zero to the end yields a new list holding the same item references,
        // so later changes to either list's membership do not affect the other.
        return slice(0);
    }

    /** A new list with the items of this list that match the predicate. */
    public final EntitySetList filter(Function1<EntitySet,Boolean> pred)
    {
        int size = this.length();
        // Start capacity is capped at four, since the number of matches is not known in advance;
        // an empty source gives a start capacity of zero.
        EntitySetList result = new EntitySetList(size > 4 ? 4 : size);
        // The length is read again before the loop; the bound is fixed for the whole loop, so
        // items added to this list by the predicate are not visited.
        size = this.length();
        for (int i = 0; i < size; i += 1)
        {
            EntitySet item = this.get(i);
            if (pred.call(item).booleanValue()) {
                result.add(item);
            }
        }
        return result;
    }

    /** Get the first item in this list; is error when empty. */
    public final EntitySet first()
    {
        return Any_as_data_EntitySet.cast(getUntypedList().first());
    }

    /** Create a list directly from a Kotlin/Java generic List. */
    public static EntitySetList from(List<EntitySet> input)
    {
        return share(new GenericList<EntitySet>(input).toAnyList());
    }

    /** Get the item at the given index. */
    public final EntitySet get(int index)
    {
        return Any_as_data_EntitySet.cast(getUntypedList().get(index));
    }

    /** A comparer to sort the entity sets by name. */
    public Comparer getComparer()
    {
        return SortBy.singleton;
    }

    /** Whether this list contains an object, by equality. */
    public final boolean includes(EntitySet item)
    {
        return this.indexOf(item) != -1;
    }

    /** The index of an object in this list, or -1 when not found. */
    public final int indexOf(EntitySet item)
    {
        return this.indexOf(item, 0);
    }

    /** The index of an object in this list, or -1 when not found. */
    public final int indexOf(EntitySet item, int from)
    {
        return getUntypedList().indexOf(item,from);
    }

    /** Insert the items of another list into this list at a given index. */
    public final void insertAll(int index, EntitySetList items)
    {
        getUntypedList().insertAll(index,items.getUntypedList());
    }

    /** Insert an object into this list at a given index. */
    public final void insertAt(int index, EntitySet item)
    {
        getUntypedList().insertAt(index,item);
    }

    /** Iterator on the items of this list. */
    public Iterator<EntitySet> iterator()
    {
        return this.toGeneric().iterator();
    }

    /** Get the last item in this list; is error when empty. */
    public final EntitySet last()
    {
        return Any_as_data_EntitySet.cast(getUntypedList().last());
    }

    /** The last index of an object in this list, or -1 when not found. */
    public final int lastIndexOf(EntitySet item)
    {
        // Integer.MAX_VALUE as the bound means the search covers the whole list, however long it
        // is.
        return this.lastIndexOf(item, Integer.MAX_VALUE);
    }

    /** The last index of an object in this list, or -1 when not found. */
    public final int lastIndexOf(EntitySet item, int beforeIndex)
    {
        return getUntypedList().lastIndexOf(item,beforeIndex);
    }

    /** Get the local names as a StringList in sorted order. */
    public StringList localNames()
    {
        // The names are sorted after mapping, so the order of this list does not affect the
        // result.
        StringList result = List_map_EntitySetList_StringList.call(this, item -> (item.getLocalName()));
        result.sort();
        return result;
    }

    /** Build a List with the given EntitySet objects. */
    public static EntitySetList of(EntitySet... args)
    {
        EntitySetList result = new EntitySetList(args.length);
        for (EntitySet arg : args)
        {
            result.add(arg);
        }
        return result;
    }

    /** Replace an object in this list with another. */
    public final void set(int index, EntitySet item)
    {
        getUntypedList().set(index,item);
    }

    /** Create a list from a UntypedList that has stores objects suitable for EntitySetLists.
     * @param input is the untyped list that provides the data for the list.
     */
    public static EntitySetList share(ListBase input)
    {
        UntypedList store = input.getUntypedList();
        int size = store.length();
        // The capacity matches the source length, so the common case of all items being entity
        // sets needs no regrowth.
        EntitySetList result = new EntitySetList(size);
        boolean copy  = false;
        for (int i = 0; i < size; i += 1)
        {
            Object item = store.get(i);
            // Items that are not EntitySet objects are left out of the typed result, and their
            // presence is recorded in the copy flag.
            if (item instanceof EntitySet) {
                result.add((EntitySet)item);
            } else{
                copy = true;
            }
        }
        // The copy flag is passed on so that, when foreign items were skipped, the result is not
        // treated as an exact alias of the input.
        result.shareWith(input,copy);
        return result;
    }

    /** Get the one item in this list; is error when empty or larger than one. */
    public final EntitySet single()
    {
        return Any_as_data_EntitySet.cast(getUntypedList().single());
    }

    /** Make a slice of this list, starting from the indicated index, inclusive.
     * The result will contain a sub set of the original.
     */
    public final EntitySetList slice(int from)
    {
        return slice(from, Integer.MAX_VALUE);
    }

    /** Make a slice of this list, starting from and including the indicated from index,
     * and continuing to, but excluding, the until index.
     * Slicing can be used, amongst other uses, to make copies or to split a list.
     */
    public final EntitySetList slice(int from, int until)
    {
        UntypedList store = getUntypedList();
        // Both bounds are normalised by the store first, so an until of Integer.MAX_VALUE is
        // turned into the list end before the capacity is computed from until minus from.
        from = store.startRange(from);
        until = store.endRange(until);
        EntitySetList result = new EntitySetList(until-from);
        result.getUntypedList().addRange(store, from, until);
        return result;
    }

    /** Make a new list with this contents in proper sorted order. */
    public EntitySetList sorted()
    {
        // Sorting works on a copy, leaving this list in its original order.
        EntitySetList result = copy();
        result.sort();
        return result;
    }

    /** Cast this list to a Kotlin/Java generic List, either directly or via a copy. */
    public List<EntitySet> toGeneric()
    {
        return new GenericList<EntitySet>(this);
    }

    /// Topologically sort this list along navigation properties with foreign keys;
    /// returns false when a cycle was detected.
    boolean topSortWithForeignKeys()
    {
        // A target path is put in done once all its foreign-key dependencies have been emitted; a
        // path in progress is on the current depth-first path.
        StringSet done = new StringSet();
        StringSet progress = new StringSet();
        EntitySetList result = new EntitySetList();
        MutableBoolean cycle = new MutableBoolean();
        // Each outer pass visits every entity set that is not yet done or in progress, and every
        // visit ends with its key in done, so one pass normally finishes the sort. If two entries
        // share a target path, done may stay smaller than the length and this loop never ends.
        while (done.size() < this.length()) {
            int size = this.length();
            for (int index = 0; index < size; index += 1) {
                EntitySet entitySet = this.get(index);
                String key = entitySet.getTargetPath();
                if (!(done.has(key) || progress.has(key))) {
                    topVisitWithForeignKeys(entitySet, done, progress, result, cycle);
                }
            }
        }
        // Entries are appended after their dependencies, so reversing puts each entity set before
        // the sets it refers to through foreign keys.
        result.reverse();
        // The list is cleared and refilled in place rather than replaced, so holders of this list
        // see the new order.
        this.clear();
        this.addAll(result);
        // On a cycle the list is still reordered and every entry is still present; only the
        // returned flag shows that the order is incomplete.
        return !cycle.getValue();
    }

    /// Depth-first visit of an entity set for the topological sort.
    private void topVisitWithForeignKeys(EntitySet entitySet, StringSet done, StringSet progress, EntitySetList result, MutableBoolean detected)
    {
        String key = entitySet.getTargetPath();
        if (done.has(key)) {
            return;
        }
        // Meeting a key that is still in progress means a back edge, which is a cycle; the visit
        // stops there so it does not recurse forever.
        if (progress.has(key)) {
            detected.setValue(true);
            return;
        }
        progress.add(key);
        PropertyList otherProperties = entitySet.getEntityType().getNavigationProperties();
        int index = 0;
        int length = otherProperties.length();
        while (index < length) {
            Property property = otherProperties.get(index);
            // Only navigation properties whose hasForeignKeys result is exactly 1 create an
            // ordering edge; any other result is ignored.
            if (property.hasForeignKeys() == 1) {
                EntitySet other = entitySet.getPathBindings().get(property.getName());
                // A navigation property with no path binding adds no edge.
                if (other != null) {
                    topVisitWithForeignKeys(other, done, progress, result, detected);
                }
            }
            index += 1;
        }
        // The key is marked done before it leaves the in-progress set, so it is never in neither
        // set while its visit is unfinished.
        done.add(key);
        {
            boolean oldValue = progress.remove(key);
            // The boolean result of the remove is discarded on purpose.
            Ignore.valueOf_boolean(oldValue);
        }
        result.add(entitySet);
    }

    /** A comparer to sort entity sets by name. */
    static class SortBy extends Comparer
    {
        public static final SortBy singleton = new SortBy();

        public int compare(Object a, Object b)
        {
            EntitySet left = Any_as_data_EntitySet.cast(a);
            EntitySet right = Any_as_data_EntitySet.cast(b);
            // Entity sets are ordered by getName(), not by local name or target path.
            return StringFunction.compareTo(left.getName(),right.getName());
        }
    }
}
