package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.CountdownLatch;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromObject;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromObject;

import java.util.Iterator;
import java.util.List;

public class CloudSyncProvider
    implements ClientRegistrationProvider, DataSyncProvider
{
    /**
     * Map from int keys to {@link DownloadPhase} values.
     */
    static class DownloadPhaseMap extends MapBase
    {
        /**
         * The preferred empty map instance.
         */
        public static final DownloadPhaseMap empty = new DownloadPhaseMap(Integer.MIN_VALUE);

        /**
         * Constructor.
         * @param capacity initial map entry capacity, or Integer.MIN_VALUE to keep the shared empty untyped map
         */
        public DownloadPhaseMap(
            int capacity)
        {
            // Integer.MIN_VALUE is a sentinel, not a real capacity. With it, no map is allocated
            // and _untyped stays the shared UntypedMapFromObject.empty. This is how the static
            // empty instance is built. Writes through such an instance go to that shared object,
            // not to a map owned by this one.
            if (capacity != Integer.MIN_VALUE)
            {
                _untyped = new UntypedMapFromObject(capacity);
            }
        }

        /**
         * Default constructor with default initial capacity of 16.
         */
        public DownloadPhaseMap()
        {
            // A default of 16 entries avoids early regrowth in typical use.
            this(16);
        }

        /**
         * @return a copy of this object with the same keys and value roots
         */
        public final DownloadPhaseMap copy()
        {
            // Sizing the new map to size() avoids regrowth while copying. Keys and values are
            // copied as references, so both maps share the same DownloadPhase objects.
            DownloadPhaseMap result = new DownloadPhaseMap(size());
            UntypedMapFromObject resultMap = result._untyped;
            MapIteratorFromObject iterator = _untyped.iteratorFromObject();
            while (iterator.next())
            {
                // Keys come back already boxed from the iterator and are stored unchanged, so the
                // copy's keys match what IntValue.of produces for lookups.
                resultMap.set(iterator.getKey(), iterator.getValue());
            }
            return result;
        }

        /**
         * Removes the {@link DownloadPhase} associated with key
         * from the map, if it exists.
         *
         * @param key a given key
         * @return <tt>true</tt> if entry was deleted; <tt>false</tt> otherwise
         */
        public final boolean delete(
            int key)
        {
            // Same as remove(); kept as an alternative name with identical behaviour.
            return remove(key);
        }

        /**
         * @return a list of entries from this map
         */
        public final EntryList entries()
        {
            EntryList result = new EntryList(_untyped.size());
            MapIteratorFromObject iterator = _untyped.iteratorFromObject();
            while (iterator.next())
            {
                // Keys are stored boxed via IntValue.of and must be unwrapped here. Every lookup
                // must box the same way, or the keys will not match.
                int key = IntValue.unwrap(iterator.getKey());
                result.add(_new1(Any_as_data_DownloadPhase.cast(iterator.getValue()), key));
            }
            return result;
        }

        /**
         * Return the value to which the map maps the given key, or
         * {@code null} if the map contains no mapping for the key.
         *
         * @param key a given key
         * @return the value to which the map maps the key, or {@code null}
         *     if map contains no mapping for the key
         */
        public final DownloadPhase get(
            int key)
        {
            // A key with no entry and a key mapped to null both come back as null here. Use has()
            // to tell the two apart.
            Object value = _untyped.get(IntValue.of(key));
            return value != null ? Any_as_data_DownloadPhase.cast(value) :
                null;
        }

        /**
         * Return the value to which the map maps the given key.
         * Throws a run-time exception if there is no mapping for the key.
         *
         * @param key a given key
         * @return the value to which the map maps the key
         */
        public final DownloadPhase getRequired(
            int key)
        {
            // Unlike get(), this does not return null for a missing key. The failure is left to
            // getRequired on the untyped map.
            return Any_as_data_DownloadPhase.cast(_untyped.getRequired(IntValue.of(key)));
        }

        /**
         * Provides access to internal implementation of this map.
         * @return the untyped map provider
         */
        @Override
        public final UntypedMap getUntypedMap()
        {
            return _untyped;
        }

        /**
         * @param key a given key
         * @return <tt>true</tt> if the map maps the given key to an
         *     {@link DownloadPhase}, else <tt>false</tt>
         */
        public final boolean has(
            int key)
        {
            return _untyped.has(IntValue.of(key));
        }

        /**
         * Get the current list of all entry keys in arbitrary order.
         * @return a new list of keys
         */
        public final IntList keys()
        {
            // The list is pre-sized to the entry count. Key order follows the untyped map and is
            // not sorted.
            IntList result = new IntList(size());
            _untyped.copyKeysTo(result.getUntypedList());
            return result;
        }

        /**
         * Removes the value to which this map maps the given key,
         * if it exists.
         *
         * @param key a given key
         * @return <tt>true</tt> if the key existed (in which case the map
         *     must be a modifiable view); <tt>false</tt> otherwise
         */
        public final boolean remove(
            int key)
        {
            return _untyped.remove(IntValue.of(key));
        }

        /**
         * Set the specified key to map to the given value.
         *
         * @param key a given key
         * @param value the given value
         */
        public final void set(
            int key,
            DownloadPhase value)
        {
            _untyped.set(IntValue.of(key), value);
        }

        /**
         * Same as set() but returns this map, so several entries can be added in one chained
         * expression.
         */
        public final DownloadPhaseMap setThis(int key, DownloadPhase value)
        {
            set(key, value);
            return this;
        }

        /**
         * @return a new list of values
         */
        public final DownloadPhaseList values()
        {
            // Pre-sized to the entry count. The values are the stored references, not copies.
            DownloadPhaseList result = new DownloadPhaseList(size());
            _untyped.copyValuesTo(result.getUntypedList());
            return result;
        }

        /**
         * Builds a detached Entry snapshot. Later changes to the map do not update entries already
         * returned by entries().
         */
        private static Entry _new1(DownloadPhase value, int key)
        {
            Entry result = new Entry();
            result.setValue(value);
            result.setKey(key);
            return result;
        }

        /**
         * Starts as the shared empty map. Only a constructor given a capacity other than
         * Integer.MIN_VALUE replaces it with a map of its own.
         */
        private UntypedMapFromObject _untyped = UntypedMapFromObject.empty;

        /**
         * The entry class for {@link DownloadPhaseMap}.
         */
        static class Entry
        {
            /**
             * @return the key
             */
            public final int getKey()
            {
                return key_;
            }

            /**
             * @return the value
             */
            public final DownloadPhase getValue()
            {
                // value_ has no default. Reading it before setValue is handled by
                // CheckProperty.isDefined under the property name "value".
                return (DownloadPhase) CheckProperty.isDefined(this, "value", value_);
            }

            /**
             * @param value the new key
             */
            public final void setKey(int value)
            {
                key_ = value;
            }

            /**
             * @param value the new value
             */
            public final void setValue(DownloadPhase value)
            {
                value_ = value;
            }

            /**
             * A fresh Entry reports key 0 until setKey is called, so 0 alone does not show that a
             * key was set.
             */
            private int key_ = 0;
            private DownloadPhase value_;
        }

        /**
         * The entry list class for {@link DownloadPhaseMap}.
         */
        static class EntryList
            extends ListBase
            implements Iterable<Entry>
        {
            /**
             * The preferred empty array instance.
             */
            public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

            /**
             * Default constructor.
             */
            public EntryList()
            {
                // The default capacity is 4; the list grows as items are added.
                this(4);
            }

            /**
             * Constructor.
             * @param capacity an initial capacity
             */
            public EntryList(
                int capacity)
            {
                super(capacity);
            }

            /**
             * Add a item to the end of this array.
             * @param item the new item
             */
            public final void add(
                Entry item)
            {
                getUntypedList().add(item);
            }

            /**
             * Add a range of items to the end of this array.
             * @param fromItems a range collection whose items are added to the end
             */
            public final void addAll(
                EntryList fromItems)
            {
                getUntypedList().addAll(fromItems.getUntypedList());
            }

            /**
             * Add an item to the end of this array, returning this array.
             * @param item the new item
             * @return this array
             */
            public final EntryList addThis(
                Entry item)
            {
                add(item);
                return this;
            }

            /**
             * @return a shallow copy of this array
             */
            public final EntryList copy()
            {
                // slice(0) covers the whole list. The new list holds the same Entry references.
                return slice(0);
            }

            /**
             * Return a new array containing those items of this array that pass a test.
             * @param test a function that returns true for those items that should be added to the new array
             * @return a new array that contains those items of this array that pass the test
             */
            public final EntryList filter(
                Function1<Entry, Boolean> test)
            {
                int _len = length();
                // The final size is unknown until the test runs, so the initial capacity is capped
                // at 4. For example, length 10 gives capacity 4, and length 2 gives capacity 2.
                int capacity = _len > 4 ? 4 : _len;
                EntryList result = new EntryList(capacity);
                _len = length();
                // The loop bound is the length read before iterating. Items added by the test
                // during the loop are not visited.
                for (int i = 0; i < _len; ++i)
                {
                    Entry item = get(i);
                    if (test.call(item))
                    {
                        result.add(item);
                    }
                }
                return result;
            }

            /**
             * @return the first element; null if does not exist
             */
            public final Entry first()
            {
                return Any_as_data_CloudSyncProvider_DownloadPhaseMap_Entry.cast(getUntypedList().first());
            }

            /**
             * Create an {@link EntryList} from a list of {@link Entry}. List must not be null.
             * @param entitySetList list of {@link Entry}
             * @return an {@link EntryList} sharing the items of entitySetList
             */
            public static EntryList from(
                List<Entry> entitySetList)
            {
                // The input list must not be null. It is wrapped and passed through share(), so
                // any element that is not an Entry is skipped.
                return share(new GenericList<Entry>(entitySetList).toAnyList());
            }

            /**
             * Access the indexed item of this array.
             * @param index the 0-relative index position
             * @return the item in the indicated position
             */
            public final Entry get(
                int index)
            {
                return Any_as_data_CloudSyncProvider_DownloadPhaseMap_Entry.cast(getUntypedList().get(index));
            }

            /**
             * @param item any item
             * @return true if the item is found in this collection
             */
            public final boolean includes(
                Entry item)
            {
                // The match is by reference, as indexOf documents. An equal but distinct Entry is
                // not found.
                return indexOf(item) != -1;
            }

            /**
             * Get the first position of an item in this array.
             * @param item any item
             * @return the smallest 0-relative position of an item in this array whose value is reference equal
             *       to item, else -1 if the item does not appear in this array
             */
            public final int indexOf(
                Entry item)
            {
                return indexOf(item, 0);
            }

            /**
             * Get the first position of an item in this array, starting from the start index.
             * @param item any item
             * @param start 0-relative index in array to start search from
             * @return the smallest 0-relative position &ge; start of an item in this array whose value is reference equal
             *       to item, else -1 if the item does not appear in this array
             */
            public final int indexOf(
                Entry item,
                int start)
            {
                return getUntypedList().indexOf(item, start);
            }

            /**
             * Insert an array of elements into this array at the indicated position, subject to the constraint
             * that 0 &lt;= position &lt;= array.length.
             * @param position 0-relative position of item after insertion
             * @param fromItems range array containing items to insert
             */
            public final void insertAll(
                int position,
                EntryList fromItems)
            {
                getUntypedList().insertAll(position, fromItems.getUntypedList());
            }

            /**
             * Insert an item into this array at the indicated position, subject to the constraint
             * that 0 &lt;= position &lt; array.length.
             * @param position 0-relative position of item after insertion
             * @param item the new item
             */
            public final void insertAt(
                int position,
                Entry item)
            {
                getUntypedList().insertAt(position, item);
            }

            /**
             * Returns an iterator over elements of type {@code Entry}.
             * @return an Iterator.
             */
            @Override
            public Iterator<Entry> iterator()
            {
                // Iteration goes through a GenericList view over this list rather than the untyped
                // list directly.
                return toGeneric().iterator();
            }

            /**
             * @return the last element; null if does not exist
             */
            public final Entry last()
            {
                return Any_as_data_CloudSyncProvider_DownloadPhaseMap_Entry.cast(getUntypedList().last());
            }

            /**
             * Get the last position of an item in this array.
             * @param item any item
             * @return the largest 0-relative position of an item in this array whose value is reference equal
             *       to item, else -1 if the item does not appear in this array
             */
            public final int lastIndexOf(
                Entry item)
            {
                // Integer.MAX_VALUE means search from the very end. The untyped list is left to
                // handle an end beyond the length.
                return lastIndexOf(item, Integer.MAX_VALUE);
            }

            /**
             * Get the last position of an item in this array, starting from the end position.
             * @param item any item
             * @param end 0-relative index in array to end search (inclusive)
             * @return the largest 0-relative position &le; end of an item in this array whose value is reference equal
             *       to item, else -1 if the item does not appear in this array
             */
            public final int lastIndexOf(
                Entry item,
                int end)
            {
                return getUntypedList().lastIndexOf(item, end);
            }

            /**
             * Create an {@link EntryList} from some items.
             * @param items a range of {@link Entry}
             * @return an {@link EntryList} containing the items, and that has identical length
             */
            public static EntryList of(
                Entry... items)
            {
                // The capacity equals the argument count, so adding the items never regrows the
                // list.
                EntryList result = new EntryList(items.length);
                for (Entry item : items)
                {
                    result.add(item);
                }
                return result;
            }

            /**
             * Set the indexed item of this array.
             * @param index the 0-relative index position
             * @param item the new item
             */
            public final void set(
                int index,
                Entry item)
            {
                getUntypedList().set(index, item);
            }

            /**
             * Create an {@link EntryList} from an untyped collection.
             * Items that are not an {@link Entry} are skipped and reported to the sharing.
             * @param array the collection must be a list
             * @return an {@link EntryList} sharing the items of <i>array</i>
             */
            public static EntryList share(
                ListBase array)
            {
                UntypedList untypedList = array.getUntypedList();
                int length = untypedList.length();
                EntryList result = new EntryList(length);
                // Records whether any item was dropped for not being an Entry. The result keeps
                // only matching items, so its length can be less than the source's.
                boolean bad = false;
                for (int i = 0; i < length; ++i)
                {
                    Object item = untypedList.get(i);
                    if (item instanceof Entry)
                    {
                        result.add((Entry)item);
                    }
                    else
                    {
                        bad = true;
                    }
                }
                // The sharing link and the bad flag are set only after all items are copied, so
                // the flag reflects the whole source.
                result.shareWith(array, bad);
                return result;
            }

            /**
             * @return the only item if length is 1
             */
            public final Entry single()
            {
                // Meant for lists of exactly one item. Other lengths are left to single() on the
                // untyped list.
                return Any_as_data_CloudSyncProvider_DownloadPhaseMap_Entry.cast(getUntypedList().single());
            }

            /**
             * Return a sub-array from a given start index.
             * @param start the 0-relative position of the first element to include
             * @return a slice of this array starting from the start index
             */
            public final EntryList slice(
                int start)
            {
                // Integer.MAX_VALUE as the end means up to the end of the list.
                return slice(start, Integer.MAX_VALUE);
            }

            /**
             * Return a sub-array from a given start position up to an end position in the array.
             * @param start the inclusive position of the first element to include
             * @param end the exclusive position of the last element to include
             * @return a slice of this array starting from the start index, up to and excluding the end index
             */
            public final EntryList slice(
                int start,
                int end)
            {
                UntypedList untypedList = getUntypedList();
                // Raw start and end are turned into in-range positions before copying. For
                // example, on a list of length 5, slice(2) copies the items at positions 2, 3 and
                // 4 when the range helpers yield 2 and 5.
                int startRange = untypedList.startRange(start);
                int endRange = untypedList.endRange(end);
                // The capacity is exactly the number of items copied, endRange minus startRange.
                EntryList result = new EntryList(endRange - startRange);
                result.getUntypedList().addRange(untypedList, startRange, endRange);
                return result;
            }

            /**
             * @return a generic list with the same length and content as this list
             */
            public List<Entry> toGeneric()
            {
                // Wraps this list in a java.util.List view for use with standard Java APIs.
                return new GenericList<Entry>(this);
            }
        }
    }

    /**
     * A list of query filters.
     */
    static class FilterList
        extends ListBase
        implements Iterable<QueryFilter>
    {
        /**
         * The preferred empty array instance.
         */
        public static final FilterList empty = new FilterList(Integer.MIN_VALUE);

        /**
         * Default constructor.
         */
        public FilterList()
        {
            // The default capacity is 4; the list grows as filters are added.
            this(4);
        }

        /**
         * Constructor.
         * @param capacity an initial capacity
         */
        public FilterList(
            int capacity)
        {
            super(capacity);
        }

        /**
         * Add a item to the end of this array.
         * @param item the new item
         */
        public final void add(
            QueryFilter item)
        {
            getUntypedList().add(item);
        }

        /**
         * Add a range of items to the end of this array.
         * @param fromItems a range collection whose items are added to the end
         */
        public final void addAll(
            FilterList fromItems)
        {
            getUntypedList().addAll(fromItems.getUntypedList());
        }

        /**
         * Add an item to the end of this array, returning this array.
         * @param item the new item
         * @return this array
         */
        public final FilterList addThis(
            QueryFilter item)
        {
            add(item);
            return this;
        }

        /**
         * @return a shallow copy of this array
         */
        public final FilterList copy()
        {
            return slice(0);
        }

        /**
         * Return a new array containing those items of this array that pass a test.
         * @param test a function that returns true for those items that should be added to the new array
         * @return a new array that contains those items of this array that pass the test
         */
        public final FilterList filter(
            Function1<QueryFilter, Boolean> test)
        {
            int _len = length();
            // The result size is unknown in advance, so the initial capacity is capped at 4, as in
            // EntryList.filter.
            int capacity = _len > 4 ? 4 : _len;
            FilterList result = new FilterList(capacity);
            _len = length();
            // The bound is fixed before the loop; the test must not rely on items it appends being
            // visited.
            for (int i = 0; i < _len; ++i)
            {
                QueryFilter item = get(i);
                if (test.call(item))
                {
                    result.add(item);
                }
            }
            return result;
        }

        /**
         * @return the first element; null if does not exist
         */
        public final QueryFilter first()
        {
            return Any_as_data_QueryFilter.cast(getUntypedList().first());
        }

        /**
         * Create an {@link FilterList} from a list of {@link QueryFilter}. List must not be null.
         * @param entitySetList list of {@link QueryFilter}
         * @return an {@link FilterList} sharing the items of entitySetList
         */
        public static FilterList from(
            List<QueryFilter> entitySetList)
        {
            // The list must not be null. Items that are not a QueryFilter are dropped by share().
            return share(new GenericList<QueryFilter>(entitySetList).toAnyList());
        }

        /**
         * Access the indexed item of this array.
         * @param index the 0-relative index position
         * @return the item in the indicated position
         */
        public final QueryFilter get(
            int index)
        {
            return Any_as_data_QueryFilter.cast(getUntypedList().get(index));
        }

        /**
         * @param item any item
         * @return true if the item is found in this collection
         */
        public final boolean includes(
            QueryFilter item)
        {
            // Membership uses reference equality, so a different QueryFilter with the same content
            // is not found.
            return indexOf(item) != -1;
        }

        /**
         * Get the first position of an item in this array.
         * @param item any item
         * @return the smallest 0-relative position of an item in this array whose value is reference equal
         *       to item, else -1 if the item does not appear in this array
         */
        public final int indexOf(
            QueryFilter item)
        {
            return indexOf(item, 0);
        }

        /**
         * Get the first position of an item in this array, starting from the start index.
         * @param item any item
         * @param start 0-relative index in array to start search from
         * @return the smallest 0-relative position &ge; start of an item in this array whose value is reference equal
         *       to item, else -1 if the item does not appear in this array
         */
        public final int indexOf(
            QueryFilter item,
            int start)
        {
            return getUntypedList().indexOf(item, start);
        }

        /**
         * Insert an array of elements into this array at the indicated position, subject to the constraint
         * that 0 &lt;= position &lt;= array.length.
         * @param position 0-relative position of item after insertion
         * @param fromItems range array containing items to insert
         */
        public final void insertAll(
            int position,
            FilterList fromItems)
        {
            getUntypedList().insertAll(position, fromItems.getUntypedList());
        }

        /**
         * Insert an item into this array at the indicated position, subject to the constraint
         * that 0 &lt;= position &lt; array.length.
         * @param position 0-relative position of item after insertion
         * @param item the new item
         */
        public final void insertAt(
            int position,
            QueryFilter item)
        {
            getUntypedList().insertAt(position, item);
        }

        /**
         * Returns an iterator over elements of type {@code QueryFilter}.
         * @return an Iterator.
         */
        @Override
        public Iterator<QueryFilter> iterator()
        {
            return toGeneric().iterator();
        }

        /**
         * @return the last element; null if does not exist
         */
        public final QueryFilter last()
        {
            return Any_as_data_QueryFilter.cast(getUntypedList().last());
        }

        /**
         * Get the last position of an item in this array.
         * @param item any item
         * @return the largest 0-relative position of an item in this array whose value is reference equal
         *       to item, else -1 if the item does not appear in this array
         */
        public final int lastIndexOf(
            QueryFilter item)
        {
            // Integer.MAX_VALUE as the end means search backward from the last item.
            return lastIndexOf(item, Integer.MAX_VALUE);
        }

        /**
         * Get the last position of an item in this array, starting from the end position.
         * @param item any item
         * @param end 0-relative index in array to end search (inclusive)
         * @return the largest 0-relative position &le; end of an item in this array whose value is reference equal
         *       to item, else -1 if the item does not appear in this array
         */
        public final int lastIndexOf(
            QueryFilter item,
            int end)
        {
            return getUntypedList().lastIndexOf(item, end);
        }

        /**
         * Create an {@link FilterList} from some items.
         * @param items a range of {@link QueryFilter}
         * @return an {@link FilterList} containing the items, and that has identical length
         */
        public static FilterList of(
            QueryFilter... items)
        {
            FilterList result = new FilterList(items.length);
            for (QueryFilter item : items)
            {
                result.add(item);
            }
            return result;
        }

        /**
         * Set the indexed item of this array.
         * @param index the 0-relative index position
         * @param item the new item
         */
        public final void set(
            int index,
            QueryFilter item)
        {
            getUntypedList().set(index, item);
        }

        /**
         * Create an {@link FilterList} from an untyped collection.
         * Items that are not a {@link QueryFilter} are skipped and reported to the sharing.
         * @param array the collection must be a list
         * @return an {@link FilterList} sharing the items of <i>array</i>
         */
        public static FilterList share(
            ListBase array)
        {
            UntypedList untypedList = array.getUntypedList();
            int length = untypedList.length();
            FilterList result = new FilterList(length);
            // Set when any source item is not a QueryFilter. It is then reported to shareWith
            // along with the source list.
            boolean bad = false;
            for (int i = 0; i < length; ++i)
            {
                Object item = untypedList.get(i);
                if (item instanceof QueryFilter)
                {
                    result.add((QueryFilter)item);
                }
                else
                {
                    bad = true;
                }
            }
            result.shareWith(array, bad);
            return result;
        }

        /**
         * @return the only item if length is 1
         */
        public final QueryFilter single()
        {
            return Any_as_data_QueryFilter.cast(getUntypedList().single());
        }

        /**
         * Return a sub-array from a given start index.
         * @param start the 0-relative position of the first element to include
         * @return a slice of this array starting from the start index
         */
        public final FilterList slice(
            int start)
        {
            return slice(start, Integer.MAX_VALUE);
        }

        /**
         * Return a sub-array from a given start position up to an end position in the array.
         * @param start the inclusive position of the first element to include
         * @param end the exclusive position of the last element to include
         * @return a slice of this array starting from the start index, up to and excluding the end index
         */
        public final FilterList slice(
            int start,
            int end)
        {
            UntypedList untypedList = getUntypedList();
            // Positions are converted by the untyped list before copying, so the result's capacity
            // matches the copied count.
            int startRange = untypedList.startRange(start);
            int endRange = untypedList.endRange(end);
            FilterList result = new FilterList(endRange - startRange);
            result.getUntypedList().addRange(untypedList, startRange, endRange);
            return result;
        }

        /**
         * @return a generic list with the same length and content as this list
         */
        public List<QueryFilter> toGeneric()
        {
            return new GenericList<QueryFilter>(this);
        }
    }

    /**
     * A sync task in progress, holding its cancellation token and
     * a latch that signals when the task is finished.
     */
    static class TaskInProgress
    {
        /**
         * Constructor.
         * @param cancelToken referenced cancellation token
         */
        public TaskInProgress(
            CancelToken cancelToken)
        {
            // A count of 1 means a single countdown marks the task finished. The latch is created
            // before the token is stored, so it always exists even when no token is given.
            finishLatch_ = new CountdownLatch(1, "TaskInProgress");
            setCancelToken(cancelToken);
        }

        /**
         * @return referenced cancellation token
         */
        public final CancelToken getCancelToken()
        {
            // A token that was never set is caught by CheckProperty.isDefined under the name
            // "cancelToken" instead of returning null silently.
            return (CancelToken) CheckProperty.isDefined(this, "cancelToken", cancelToken_);
        }

        /**
         * @return latch that signals when the task is finished
         */
        public final CountdownLatch getFinishLatch()
        {
            return finishLatch_;
        }

        /**
         * @param value referenced cancellation token
         */
        public final void setCancelToken(
            CancelToken value)
        {
            cancelToken_ = value;
        }

        /**
         * @param value setter for finishLatch
         */
        public final void setFinishLatch(
            CountdownLatch value)
        {
            // Replacing the latch affects only code that calls getFinishLatch afterwards. Anyone
            // already waiting keeps the old latch.
            finishLatch_ = value;
        }

        private CancelToken cancelToken_;
        private CountdownLatch finishLatch_;
    }

    /**
     * Compares two EntitySets for download order.
     */
    static class DownloadOrder
        extends Comparer
    {
        @Override
        public int compare(
            Object set1,
            Object set2)
        {
            EntitySet p1 = Any_as_data_EntitySet.cast(set1);
            EntitySet p2 = Any_as_data_EntitySet.cast(set2);
            // Sorts entity sets in ascending download order; a negative result puts set1 first.
            // For example, orders 1 and 3 give -2, so the set with order 1 is downloaded first.
            // Both arguments must be EntitySet instances.
            return ((EntitySet)p1).getDownloadOrder() - ((EntitySet)p2).getDownloadOrder();
        }

        /**
         * The comparer keeps no state, so one shared instance serves every sort.
         */
        public static final Comparer singleton = new DownloadOrder();
    }

    /**
     * An array of {@link DownloadPhase} values.
     */
    static class DownloadPhaseList
        extends ListBase
    {
        /**
         * The preferred empty array instance.
         */
        public static final DownloadPhaseList empty = new DownloadPhaseList(Integer.MIN_VALUE);

        /**
         * Default constructor.
         */
        public DownloadPhaseList()
        {
            this(4);
        }

        /**
         * Constructor.
         * @param capacity an initial capacity
         */
        public DownloadPhaseList(
            int capacity)
        {
            super(capacity);
        }

        /**
         * Add a item to the end of this array.
         * @param item the new item
         */
        public final void add(
            DownloadPhase item)
        {
            getUntypedList().add(item);
        }

        /**
         * Access the indexed item of this array.
         * @param index the 0-relative index position
         * @return the item in the indicated position
         */
        public final DownloadPhase get(
            int index)
        {
            // Items are stored untyped and cast back on read, so only DownloadPhase values should
            // be placed in this list.
            return Any_as_data_DownloadPhase.cast(getUntypedList().get(index));
        }

        /**
         * Set the indexed item of this array.
         * @param index the 0-relative index position
         * @param item the new item
         */
        public final void set(
            int index,
            DownloadPhase item)
        {
            getUntypedList().set(index, item);
        }
    }

    /**
     * An array of {@link DownloadGroup} values.
     */
    static class DownloadGroupList
        extends ListBase
    {
        /**
         * The preferred empty array instance.
         */
        public static final DownloadGroupList empty = new DownloadGroupList(Integer.MIN_VALUE);

        /**
         * Default constructor.
         */
        public DownloadGroupList()
        {
            this(4);
        }

        /**
         * Constructor.
         * @param capacity an initial capacity
         */
        public DownloadGroupList(
            int capacity)
        {
            super(capacity);
        }

        /**
         * Add a item to the end of this array.
         * @param item the new item
         */
        public final void add(
            DownloadGroup item)
        {
            getUntypedList().add(item);
        }

        /**
         * Access the indexed item of this array.
         * @param index the 0-relative index position
         * @return the item in the indicated position
         */
        public final DownloadGroup get(
            int index)
        {
            // Items are stored untyped and cast back on read, so only DownloadGroup values should
            // be placed in this list.
            return Any_as_data_DownloadGroup.cast(getUntypedList().get(index));
        }

        /**
         * Set the indexed item of this array.
         * @param index the 0-relative index position
         * @param item the new item
         */
        public final void set(
            int index,
            DownloadGroup item)
        {
            getUntypedList().set(index, item);
        }
    }
}
