/*
 * Map from string key to DataSchema over an UntypedMapFromString; add keys each schema by its
 * namespace, so two schemas with the same namespace use the same key. Entry and EntryList give
 * typed key/value pairs for iteration and sorting; entries, keys and values each build a new list
 * from the current contents. sortedEntries orders entries by key with the StringList comparer
 * wrapped in CompareKeys, and sortedValues orders schemas by namespace. The static empty map is
 * built with capacity Integer.MIN_VALUE, which leaves it on the shared UntypedMapFromString.empty.
 */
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

public class DataSchemaMap extends MapBase
{
	public static class Entry
	{
		/**
		 * The key starts as an empty string.
		 */
		private String key = "";
		private DataSchema value;

		public final String getKey()
		{
			return key;
		}

		public final DataSchema getValue()
		{
			// The value starts null; reads go through CheckProperty.isDefined with the property
			// name "value" instead of returning the field as is.
			return (DataSchema)CheckProperty.isDefined(this, "value", this.value);
		}

		public final void setKey(String value)
		{
			key = value;
		}

		public final void setValue(DataSchema value)
		{
			this.value = value;
		}
	}

	/**
	 * Typed list of Entry built like DataSchemaList over ListBase's untyped storage; it has no
	 * comparer of its own, so sortedEntries sorts it with sortWith.
	 */
	public static class EntryList extends ListBase implements Iterable<Entry>
	{
		public EntryList()
		{
			this(4);
		}

		public EntryList(int capacity)
		{
			super(capacity);
		}

		public final void add(Entry item)
		{
			this.getUntypedList().add(item);
		}

		public final void addAll(EntryList other)
		{
			this.getUntypedList().addAll(other.getUntypedList());
		}

		public final EntryList addThis(Entry item)
		{
			this.add(item);
			return this;
		}

		public final EntryList copy()
		{
			return this.slice(0);
		}

		public final EntryList filter(Function1<Entry, Boolean> p)
		{
			int capacity = 0;
			int length = this.length();
			// As in DataSchemaList.filter, the starting capacity is at most 4.
			capacity += length > 4 ? 4 : length;
			EntryList result = new EntryList(capacity);
			for (int i = 0, len = this.length(); i < len; ++i)
			{
				Entry value = this.get(i);
				if (p.call(value).booleanValue())
				{
					result.add(value);
				}
			}
			return result;
		}

		public final Entry first()
		{
			return Any_as_data_DataSchemaMap_Entry.cast(this.getUntypedList().first());
		}

		public static EntryList from(List<Entry> list)
		{
			return share(new GenericList<Entry>(list).toAnyList());
		}

		public final Entry get(int index)
		{
			return Any_as_data_DataSchemaMap_Entry.cast(this.getUntypedList().get(index));
		}

		public final boolean includes(Entry item)
		{
			return this.indexOf(item) != -1;
		}

		public final int indexOf(Entry item)
		{
			return indexOf(item, 0);
		}

		public final int indexOf(Entry item, int position)
		{
			return this.getUntypedList().indexOf(item, position);
		}

		public final void insertAll(int index, EntryList other)
		{
			this.getUntypedList().insertAll(index, other.getUntypedList());
		}

		public final void insertAt(int index, Entry item)
		{
			this.getUntypedList().insertAt(index, item);
		}

		@Override
		public Iterator<Entry> iterator()
		{
			return this.toGeneric().iterator();
		}

		public final Entry last()
		{
			return Any_as_data_DataSchemaMap_Entry.cast(this.getUntypedList().last());
		}

		public final int lastIndexOf(Entry item)
		{
			return lastIndexOf(item, Integer.MAX_VALUE);
		}

		public final int lastIndexOf(Entry item, int position)
		{
			return this.getUntypedList().lastIndexOf(item, position);
		}

		public static EntryList of(Entry... items)
		{
			int length = items.length;
			EntryList result = new EntryList(length);
			for (int i = 0; i < length; i++)
			{
				result.add(items[i]);
			}
			return result;
		}

		public final void set(int index, Entry value)
		{
			this.getUntypedList().set(index, value);
		}

		public static EntryList share(ListBase list)
		{
			UntypedList untypedList = list.getUntypedList();
			int capacity = untypedList.length();
			// Keeps only Entry elements in the typed list and records whether any other element
			// was seen before shareWith links it to the source.
			EntryList typedList = new EntryList(capacity);
			boolean other = false;
			for (int i = 0; i < capacity; ++i)
			{
				Object item = untypedList.get(i);
				if (item instanceof Entry)
				{
					typedList.add((Entry)item);
				}
				else
				{
					other = true;
				}
			}
			typedList.shareWith(list, other);
			return typedList;
		}

		public final Entry single()
		{
			return Any_as_data_DataSchemaMap_Entry.cast(this.getUntypedList().single());
		}

		public final EntryList slice(int start)
		{
			return slice(start, Integer.MAX_VALUE);
		}

		public final EntryList slice(int start, int end)
		{
			UntypedList untypedList = this.getUntypedList();
			start = untypedList.startRange(start);
			end = untypedList.endRange(end);
			EntryList typedList = new EntryList(end - start);
			typedList.getUntypedList().addRange(untypedList, start, end);
			return typedList;
		}

		public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

		public List<Entry> toGeneric()
		{
			return new GenericList<Entry>(this);
		}
	}

	public DataSchemaMap(int capacity)
	{
		// Integer.MIN_VALUE skips creating storage, leaving the field on
		// UntypedMapFromString.empty; empty is built this way.
		if (capacity != Integer.MIN_VALUE)
		{
			this.untyped = new UntypedMapFromString(capacity);
		}
	}

	public DataSchemaMap()
	{
		// Default capacity is 16.
		this(16);
	}

	public void add(DataSchema value)
	{
		// The namespace is the key, so the schema can later be found with get(namespace).
		this.set(value.getNamespace(), value);
	}

	public DataSchemaMap copy()
	{
		// Builds a map sized to this one and sets every key/value pair into its storage, so adding
		// or removing keys in the copy leaves this map unchanged.
		DataSchemaMap resultWrapper = new DataSchemaMap(this.size());
		UntypedMapFromString result = resultWrapper.untyped;
		MapIteratorFromString iter = untyped.iteratorFromString();
		while (iter.next())
		{
			result.setWithString(iter.getKey(), iter.getValue());
		}
		return resultWrapper;
	}

	public boolean delete(String key)
	{
		// Same as remove.
		return this.remove(key);
	}

	public EntryList entries()
	{
		EntryList result = new EntryList(untyped.size());
		MapIteratorFromString iter = untyped.iteratorFromString();
		while (iter.next())
		{
			String entryKey = iter.getKey();
			DataSchema entryValue = Any_as_data_DataSchema.cast(iter.getValue());
			// newEntry takes the value first and the key second.
			result.add(newEntry(entryValue, entryKey));
		}
		return result;
	}

	public DataSchema get(String key)
	{
		Object value =  untyped.getWithString(key);
		// A null from the lookup is returned as null without casting; getRequired below uses
		// getRequiredWithString for keys that must exist.
		return value != null ? Any_as_data_DataSchema.cast(value) : null;
	}

	public DataSchema getRequired(String key)
	{
		return Any_as_data_DataSchema.cast(untyped.getRequiredWithString(key));
	}

	@Override
	public UntypedMap getUntypedMap()
	{
		return untyped;
	}

	public boolean has(String key)
	{
		return untyped.hasWithString(key);
	}

	public StringList keys()
	{
		StringList result = new StringList(this.size());
		// Keys go into a newly made StringList, so changing it does not change the map.
		untyped.copyKeysTo(result.getUntypedList());
		return result;
	}

	public boolean remove(String key)
	{
		return untyped.removeWithString(key);
	}

	public void set(String key, DataSchema value)
	{
		untyped.setWithString(key, value);
	}

	public DataSchemaMap setThis(String key, DataSchema value)
	{
		set(key, value);
		return this;
	}

	public EntryList sortedEntries()
	{
		EntryList copy = this.entries();
		// Compares entries by key with the comparer that StringList uses for its own sorting,
		// wrapped in CompareKeys.
		Comparer keyComparer = newKeyComparer(StringList.empty.getComparer());
		copy.sortWith(keyComparer);
		return copy;
	}

	public StringList sortedKeys()
	{
		return this.keys().sorted();
	}

	public DataSchemaList sortedValues()
	{
		return this.values().sorted();
	}

	public DataSchemaList values()
	{
		DataSchemaList result = new DataSchemaList(this.size());
		untyped.copyValuesTo(result.getUntypedList());
		return result;
	}

	private static Entry newEntry(DataSchema value, String key)
	{
		Entry result = new Entry();
		result.setValue(value);
		result.setKey(key);
		return result;
	}

	private static CompareKeys newKeyComparer(Comparer comparer)
	{
		CompareKeys result = new CompareKeys();
		result.setComparer(comparer);
		return result;
	}

	static class CompareKeys extends Comparer
	{
		private Comparer comparer;

		@Override
		public int compare(Object a, Object b)
		{
			Entry entryA = Any_as_data_DataSchemaMap_Entry.cast(a);
			Entry entryB = Any_as_data_DataSchemaMap_Entry.cast(b);
			// Keys are wrapped in StringValue because the wrapped comparer compares value objects,
			// not raw strings.
			return this.getComparer().compare(StringValue.of(entryA.getKey()), StringValue.of(entryB.getKey()));
		}

		public final Comparer getComparer()
		{
			// The comparer must be set before compare is called; newKeyComparer sets it right
			// after construction.
			return (Comparer)CheckProperty.isDefined(this, "comparer", this.comparer);
		}

		public final void setComparer(Comparer value)
		{
			comparer = value;
		}
	}

	/**
	 * Field initializers run before the constructor body, so the constructor's new storage
	 * replaces this shared empty map unless capacity is Integer.MIN_VALUE.
	 */
	private UntypedMapFromString untyped = UntypedMapFromString.empty;

	public static final DataSchemaMap empty = new DataSchemaMap(Integer.MIN_VALUE);
}
