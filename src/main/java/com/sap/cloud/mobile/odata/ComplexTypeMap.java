package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

import java.util.Iterator;
import java.util.List;

/**
 * Dynamic collection
 * <p>
 * Maps an unordered set of key-value pairs, where the key is a string
 * and the value is a ComplexType instance.
 */
public class ComplexTypeMap extends MapBase {
	/**
	 * Backing map
	 */
	private UntypedMapFromString _untyped = UntypedMapFromString.empty;
	/**
	 * Constructor with an initial capacity
	 */
	public ComplexTypeMap(int capacity) {
		// Integer.MIN_VALUE marks the shared empty instance, which keeps the
		// UntypedMapFromString.empty backing map instead of allocating one.
		super();
		if (capacity != java.lang.Integer.MIN_VALUE) {
			_untyped = new UntypedMapFromString(capacity);
		}
	}
	/**
	 * Constructor
	 */
	public ComplexTypeMap() {
		// 16 is only the initial capacity of the backing map.
		this(16);
	}
	/**
	 * Add an item to this collection using the name as the key
	 */
	public void add(com.sap.cloud.mobile.odata.ComplexType item) {
		set(item.getLocalName(), item);
	}
	/**
	 * Return a shallow copy of this collection
	 */
	public com.sap.cloud.mobile.odata.ComplexTypeMap copy() {
		// Pre-sized to the current count so copying entries avoids rehashing; values are shared,
		// not cloned.
		final com.sap.cloud.mobile.odata.ComplexTypeMap map = new com.sap.cloud.mobile.odata.ComplexTypeMap(size());
		UntypedMapFromString dst = map._untyped;
		MapIteratorFromString iter = _untyped.iteratorFromString();
		while (iter.next()) {
			// Writes directly into the new backing map, skipping the typed set.
			dst.setWithString(iter.getKey(), iter.getValue());
		}
		return map;
	}
	/**
	 * Remove item with the given key from the map
	 */
	public boolean delete(String key) {
		// Alias for remove; returns whether a key was present.
		return remove(key);
	}
	/**
	 * Get key-value pairs
	 */
	public com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList entries() {
		// Order follows the backing map's iteration order, which is not sorted; use sortedEntries
		// for key order.
		final com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList result = new EntryList(_untyped.size());
		MapIteratorFromString iter = _untyped.iteratorFromString();
		while (iter.next()) {
			String k = iter.getKey();
			// Every stored value is expected to be a ComplexType; anything else makes the cast
			// throw.
			result.add(createEntry(Any_as_data_ComplexType.cast(iter.getValue()), k));
		}
		return result;
	}
	/**
	 * Get the item for the given key or return null
	 */
	public com.sap.cloud.mobile.odata.ComplexType get(String key) {
		// A missing key and a stored null both return null here; use has to tell them apart.
		Object value = _untyped.getWithString(key);
		if (value != null) {
			return Any_as_data_ComplexType.cast(value);
		}
		return null;
	}
	/**
	 * Get the required item for the given key or throw an error
	 */
	public com.sap.cloud.mobile.odata.ComplexType getRequired(String key) {
		// Throws when the key is absent, unlike get.
		return Any_as_data_ComplexType.cast(_untyped.getRequiredWithString(key));
	}
	/**
	 * Get the UntypedMap for this MapBase
	 * <p>
	 * For internal use only
	 */
	@Override
	public UntypedMap getUntypedMap() {
		return _untyped;
	}
	/**
	 * Does a value with this key exist in this map?
	 */
	public boolean has(String key) {
		return _untyped.hasWithString(key);
	}
	/**
	 * Get a list of the keys of this map
	 */
	public com.sap.cloud.mobile.odata.StringList keys() {
		final com.sap.cloud.mobile.odata.StringList result = new StringList(size());
		// Key order is the map's iteration order.
		_untyped.copyKeysTo(result.getUntypedList());
		return result;
	}
	/**
	 * Remove item with the given key from the map
	 */
	public boolean remove(String key) {
		return _untyped.removeWithString(key);
	}
	/**
	 * Set the item for the given key
	 */
	public void set(String key, com.sap.cloud.mobile.odata.ComplexType item) {
		// Replaces any existing value for key; on the shared empty map this writes into
		// UntypedMapFromString.empty.
		_untyped.setWithString(key, item);
	}
	/**
	 * Set the item for the given key and return this map
	 */
	public com.sap.cloud.mobile.odata.ComplexTypeMap setThis(String key, com.sap.cloud.mobile.odata.ComplexType item) {
		set(key, item);
		// Returns this so calls can be chained.
		return this;
	}
	/**
	 * Get key-value pairs sorted with the ascending key comparison property
	 */
	public com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList sortedEntries() {
		final com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList result = entries();
		// Entries are ordered by key using the string comparer, not by the values' type names.
		result.sortWith(createCompareKeys(StringList.empty.getComparer()));
		return result;
	}
	/**
	 * Get a sorted list of the keys of this map
	 */
	public com.sap.cloud.mobile.odata.StringList sortedKeys() {
		// Sorted copy of keys; the map itself is unchanged.
		return keys().sorted();
	}
	/**
	 * Get a sorted list of the values of this map
	 */
	public com.sap.cloud.mobile.odata.ComplexTypeList sortedValues() {
		// Values sort by type name through ComplexTypeList.SortBy, not by key.
		return values().sorted();
	}
	/**
	 * Get a list of the values of this map
	 */
	public com.sap.cloud.mobile.odata.ComplexTypeList values() {
		final com.sap.cloud.mobile.odata.ComplexTypeList result = new com.sap.cloud.mobile.odata.ComplexTypeList(size());
		// Value order matches keys() only as far as the backing map iterates both the same way.
		_untyped.copyValuesTo(result.getUntypedList());
		return result;
	}
	/**
	 * Empty map instance
	 */
	public static final com.sap.cloud.mobile.odata.ComplexTypeMap empty = new ComplexTypeMap(java.lang.Integer.MIN_VALUE);
	/**
	 * Create Entry instance
	 */
	private static com.sap.cloud.mobile.odata.ComplexTypeMap.Entry createEntry(com.sap.cloud.mobile.odata.ComplexType v, String k) {
		final com.sap.cloud.mobile.odata.ComplexTypeMap.Entry z_ = new com.sap.cloud.mobile.odata.ComplexTypeMap.Entry();
		// Entry holds the value as given; no copy is made.
		z_.setValue(v);
		z_.setKey(k);
		return z_;
	}
	/**
	 * Create CompareKeys instance
	 */
	private static com.sap.cloud.mobile.odata.ComplexTypeMap.CompareKeys createCompareKeys(Comparer comparer) {
		final com.sap.cloud.mobile.odata.ComplexTypeMap.CompareKeys z_ = new com.sap.cloud.mobile.odata.ComplexTypeMap.CompareKeys();
		// The comparer must be set before compare is called, or getComparer throws.
		z_.setComparer(comparer);
		return z_;
	}
	/**
	 * Map entry
	 */
	public static class Entry {
		/**
		 * Key property
		 */
		private String key_ = "";
		/**
		 * Value property
		 */
		private com.sap.cloud.mobile.odata.ComplexType value_;
		/**
		 * Key property
		 */
		public final String getKey() {
			return key_;
		}
		/**
		 * Value property
		 */
		public final com.sap.cloud.mobile.odata.ComplexType getValue() {
			// Throws if the value was never assigned, so entries built without setValue fail on
			// read.
			return (com.sap.cloud.mobile.odata.ComplexType)CheckProperty.isDefined(this, "value", value_);
		}
		/**
		 * Assign _key_ property
		 */
		public final void setKey(String value) {
			// The key defaults to an empty string until assigned.
			key_ = value;
		}
		/**
		 * Assign _value_ property
		 */
		public final void setValue(com.sap.cloud.mobile.odata.ComplexType value) {
			value_ = value;
		}
	}
	/**
	 * List of Entry instances
	 */
	public static class EntryList extends ListBase implements java.lang.Iterable<com.sap.cloud.mobile.odata.ComplexTypeMap.Entry> {
		/**
		 * Constructor
		 */
		public EntryList() {
			// Default capacity of 4; the list grows as needed.
			this(4);
		}
		/**
		 * Constructor with capacity
		 */
		public EntryList(int capacity) {
			super(capacity);
		}
		/**
		 * Append an item to this collection
		 */
		public final void add(com.sap.cloud.mobile.odata.ComplexTypeMap.Entry item) {
			getUntypedList().add(item);
		}
		/**
		 * Append all the items from another collection to this collection
		 */
		public final void addAll(com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList items) {
			getUntypedList().addAll(items.getUntypedList());
		}
		/**
		 * Append an item to this collection and return this collection
		 */
		public final com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList addThis(com.sap.cloud.mobile.odata.ComplexTypeMap.Entry item) {
			add(item);
			return this;
		}
		/**
		 * Return a shallow copy of all items
		 * <p>
		 * Same as: 'this.slice(0)'.
		 */
		public final com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList copy() {
			return slice(0);
		}
		/**
		 * Filter the list to return the subset of data for which the predicate function returns true
		 */
		public final com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList filter(Function1<com.sap.cloud.mobile.odata.ComplexTypeMap.Entry, Boolean> callback) {
			// Starts small because the match count is unknown; for example, 10 entries start with
			// capacity 4.
			final int capacity = length() > 4 ? 4 : length();
			final com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList results = new com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList(capacity);
			final int length = length();
			for (int i = 0; i < length; i++) {
				final com.sap.cloud.mobile.odata.ComplexTypeMap.Entry element = get(i);
				// A null Boolean from the callback throws on unboxing.
				if (callback.call(element)) {
					results.add(element);
				}
			}
			return results;
		}
		/**
		 * Get the first item in this collection
		 */
		public final com.sap.cloud.mobile.odata.ComplexTypeMap.Entry first() {
			return Any_as_data_ComplexTypeMap_Entry.cast(getUntypedList().first());
		}
		/**
		 * Create a list holding the items of a generic list
		 */
		public static com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList from(java.util.List<com.sap.cloud.mobile.odata.ComplexTypeMap.Entry> items) {
			return share(new GenericList<com.sap.cloud.mobile.odata.ComplexTypeMap.Entry>(items).toAnyList());
		}
		/**
		 * Return the item at index in the list
		 */
		public final com.sap.cloud.mobile.odata.ComplexTypeMap.Entry get(int index) {
			return Any_as_data_ComplexTypeMap_Entry.cast(getUntypedList().get(index));
		}
		/**
		 * Does this list contain a matching valueTest according to the equals
		 * operator '=='?
		 */
		public final boolean includes(com.sap.cloud.mobile.odata.ComplexTypeMap.Entry valueTest) {
			return indexOf(valueTest) != -1;
		}
		/**
		 * Return the index if the item is found in the list starting from index 0
		 * <p>
		 * If the item is not found, -1 is returned.
		 */
		public final int indexOf(com.sap.cloud.mobile.odata.ComplexTypeMap.Entry item) {
			return indexOf(item, 0);
		}
		/**
		 * Return the index if the item is found in the list starting from index startAt
		 * <p>
		 * If the item is not found, -1 is returned.
		 */
		public final int indexOf(com.sap.cloud.mobile.odata.ComplexTypeMap.Entry item, int startAt) {
			return getUntypedList().indexOf(item, startAt);
		}
		/**
		 * Insert all items at index
		 */
		public final void insertAll(int index, com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList list) {
			getUntypedList().insertAll(index, list.getUntypedList());
		}
		/**
		 * Insert item at index
		 */
		public final void insertAt(int index, com.sap.cloud.mobile.odata.ComplexTypeMap.Entry item) {
			getUntypedList().insertAt(index, item);
		}
		/**
		 * Return an iterator for this collection
		 */
		@Override
		public java.util.Iterator<com.sap.cloud.mobile.odata.ComplexTypeMap.Entry> iterator() {
			return toGeneric().iterator();
		}
		/**
		 * Get the last item in this collection
		 */
		public final com.sap.cloud.mobile.odata.ComplexTypeMap.Entry last() {
			return Any_as_data_ComplexTypeMap_Entry.cast(getUntypedList().last());
		}
		/**
		 * Return the last index if the item is found in the list starting from the last index
		 * <p>
		 * If the item is not found, -1 is returned.
		 */
		public final int lastIndexOf(com.sap.cloud.mobile.odata.ComplexTypeMap.Entry item) {
			// Integer.MAX_VALUE as startAt searches backward from the last element.
			return lastIndexOf(item, java.lang.Integer.MAX_VALUE);
		}
		/**
		 * Return the last index if the item is found in the list starting from startAt
		 * <p>
		 * If the item is not found, -1 is returned.
		 */
		public final int lastIndexOf(com.sap.cloud.mobile.odata.ComplexTypeMap.Entry item, int startAt) {
			return getUntypedList().lastIndexOf(item, startAt);
		}
		/**
		 * Create a EntryList with these items
		 * <p>
		 * The items argument can be omitted to create an empty list. A single item
		 * argument creates a size 1 list. Or any number of items can be specified.
		 */
		public static com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList of(com.sap.cloud.mobile.odata.ComplexTypeMap.Entry... items) {
			final com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList result = new com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList(items.length);
			for (final com.sap.cloud.mobile.odata.ComplexTypeMap.Entry e : items) {
				result.add(e);
			}
			return result;
		}
		/**
		 * Set the item at index to be replaced by the object
		 * <p>
		 * Note that the existing item in the list at index is lost.
		 */
		public final void set(int index, com.sap.cloud.mobile.odata.ComplexTypeMap.Entry object) {
			getUntypedList().set(index, object);
		}
		/**
		 * Create a list holding the Entry items of another list and share its underlying array
		 * <p>
		 * If 'items' holds items of other types, the shared array is taken over from 'items'.
		 */
		public static com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList share(com.sap.cloud.mobile.odata.ListBase items) {
			final UntypedList src = items.getUntypedList();
			final int size = src.length();
			final com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList result = new com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList(size);
			boolean steal = false;
			// Non-Entry items are dropped from the result and set steal, so the array is taken
			// over rather than shared.
			for (int i = 0; i < size; i++) {
				final Object element = src.get(i);
				if (element instanceof com.sap.cloud.mobile.odata.ComplexTypeMap.Entry) {
					result.add((com.sap.cloud.mobile.odata.ComplexTypeMap.Entry)element);
				} else {
					steal = true;
				}
			}
			// Runs after the loop, once it is known whether any element was foreign.
			result.shareWith(items, steal);
			return result;
		}
		/**
		 * Get the single item in this collection
		 */
		public final com.sap.cloud.mobile.odata.ComplexTypeMap.Entry single() {
			return Any_as_data_ComplexTypeMap_Entry.cast(getUntypedList().single());
		}
		/**
		 * Return a shallow copy of all items from index start or greater
		 * <p>
		 * Same as: 'this.slice(start, Integer.MAX_VALUE)'.
		 */
		public final com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList slice(int start) {
			return slice(start, java.lang.Integer.MAX_VALUE);
		}
		/**
		 * Return a shallow copy of all items from index start or greater but before end
		 */
		public final com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList slice(int start, int end) {
			final UntypedList src = getUntypedList();
			final int startIndex = src.startRange(start);
			final int endIndex = src.endRange(end);
			// Capacity equals the exact range size after clamping; for example, start 1 and end 4
			// gives 3.
			final com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList result = new com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList(endIndex - startIndex);
			UntypedList dst = result.getUntypedList();
			dst.addRange(src, startIndex, endIndex);
			return result;
		}
		/**
		 * Convert this instance to archaic generic List
		 */
		public java.util.List<com.sap.cloud.mobile.odata.ComplexTypeMap.Entry> toGeneric() {
			return new GenericList<com.sap.cloud.mobile.odata.ComplexTypeMap.Entry>(this);
		}
		/**
		 * Empty collection instance
		 */
		public static final com.sap.cloud.mobile.odata.ComplexTypeMap.EntryList empty = new EntryList(java.lang.Integer.MIN_VALUE);
	}
	/**
	 * Key comparison helper class
	 */
	static class CompareKeys extends Comparer {
		/**
		 * string comparer comparison property
		 */
		private Comparer comparer_;
		public final Comparer getComparer() {
			// Throws if no comparer was assigned.
			return (Comparer)CheckProperty.isDefined(this, "comparer", comparer_);
		}
		public final void setComparer(Comparer value) {
			comparer_ = value;
		}
		/**
		 * Compare two objects applying a key comparator
		 */
		@Override
		public int compare(Object object1, Object object2) {
			final com.sap.cloud.mobile.odata.ComplexTypeMap.Entry type1 = Any_as_data_ComplexTypeMap_Entry.cast(object1);
			final com.sap.cloud.mobile.odata.ComplexTypeMap.Entry type2 = Any_as_data_ComplexTypeMap_Entry.cast(object2);
			// Keys are wrapped as StringValue because the comparer works on data values.
			return getComparer().compare(com.sap.cloud.mobile.odata.StringValue.of(type1.getKey()), com.sap.cloud.mobile.odata.StringValue.of(type2.getKey()));
		}
	}
}
