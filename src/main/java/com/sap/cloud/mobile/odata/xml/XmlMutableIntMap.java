/*
 * A package-private map from strings to MutableInt values. One UntypedMapFromString field holds
 * the pairs, and the typed methods forward to it and cast values through Any_as_core_MutableInt.
 * entries() turns the pairs into Entry objects collected in the nested EntryList, and values()
 * fills an XmlMutableIntList. Integer.MIN_VALUE as capacity leaves the map on the shared
 * UntypedMapFromString.empty, which is how the static empty instance is built.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.MapBase;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

import java.util.Iterator;
import java.util.List;

class XmlMutableIntMap extends MapBase {
/**
 * Uses the sentinel capacity, so this instance shares UntypedMapFromString.empty rather than
 * owning storage.
 */
static public final XmlMutableIntMap empty = new XmlMutableIntMap(Integer.MIN_VALUE);
/**
 * Replaced by a fresh map in the constructor for every capacity except Integer.MIN_VALUE;
 * getUntypedMap exposes this same object to MapBase.
 */
private UntypedMapFromString _untyped = UntypedMapFromString.empty;

/**
 * A typed list of Entry pairs over ListBase's untyped list; first, get, last and single cast
 * through Any_as_xml_XmlMutableIntMap_Entry.
 */
static class EntryList extends ListBase implements Iterable<Entry> {
	static public final EntryList empty = new EntryList(Integer.MIN_VALUE);
	public EntryList() { this(4); }
	/**
	 * Iterates the GenericList view from toGeneric.
	 */
	public @Override Iterator<Entry> iterator() { return this.toGeneric().iterator(); }
	public EntryList(int capacity) { super(capacity); }

	public final void add(final Entry value) {
		getUntypedList().add(value);
	}


	public final void addAll(final EntryList other) {
		getUntypedList().addAll(other.getUntypedList());
	}


	public final EntryList addThis(final Entry value) {
		add(value);
		return this;
	}


	/**
	 * Equivalent to slice(0, Integer.MAX_VALUE), which puts all elements into a new list.
	 */
	public final EntryList copy() {
		return slice(0);
	}


	/**
	 * Returns a new list holding, in order, the entries accepted by keep.call; this list is not
	 * modified.
	 */
	public final EntryList filter(final Function1<Entry,Boolean> keep) {
		// The starting capacity is min(length, 4): for example 4 for 7 entries and 1 for 1 entry.
		int capacity = this.length();
		if (capacity > 4)
			capacity = 4;

		int length = this.length();
		EntryList list = new EntryList(capacity);
		for (int i = 0; i < length; ++i) {
			Entry item = this.get(i);
			if (keep.call(item))
				list.add(item);
		}

		return list;
	}


	public final Entry first() {
		return Any_as_xml_XmlMutableIntMap_Entry.cast(getUntypedList().first());
	}


	/**
	 * The list from GenericList.toAnyList goes through share, so non-Entry elements are dropped.
	 */
	public static EntryList from(final List<Entry> source) {
		return EntryList.share(new GenericList<Entry>(source).toAnyList());
	}


	public final Entry get(final int index) {
		return Any_as_xml_XmlMutableIntMap_Entry.cast(getUntypedList().get(index));
	}


	public final boolean includes(final Entry value) {
		return indexOf(value) != -1;
	}


	public final int indexOf(final Entry value) {
		return indexOf(value, 0);
	}


	/**
	 * A result of -1 means not found at startIndex or later, which is the test that includes uses.
	 */
	public final int indexOf(final Entry value, int startIndex) {
		return getUntypedList().indexOf(value, startIndex);
	}


	public final void insertAll(final int index, final EntryList other) {
		getUntypedList().insertAll(index, other.getUntypedList());
	}


	public final void insertAt(final int index, final Entry value) {
		getUntypedList().insertAt(index, value);
	}


	public final Entry last() {
		return Any_as_xml_XmlMutableIntMap_Entry.cast(getUntypedList().last());
	}


	/**
	 * Integer.MAX_VALUE as endIndex makes the backward search span the whole list.
	 */
	public final int lastIndexOf(final Entry value) {
		return lastIndexOf(value, Integer.MAX_VALUE);
	}


	public final int lastIndexOf(final Entry value, final int endIndex) {
		return getUntypedList().lastIndexOf(value, endIndex);
	}


	public static EntryList of(Entry... values) {
		EntryList list = new EntryList(values.length);
		for (Entry value : values)
			list.add(value);

		return list;
	}


	public final void set(final int index, final Entry value) {
		getUntypedList().set(index, value);
	}


	/**
	 * Only elements that are Entry instances are copied into the new list. The unmatched flag
	 * records whether anything was skipped and is passed with the source to shareWith.
	 */
	public static EntryList share(final ListBase source) {
		final UntypedList untyped = source.getUntypedList();
		int length = untyped.length();
		EntryList list = new EntryList(length);
		boolean unmatched = false;
		for (int i = 0; i < length; ++i) {
			final Object value = untyped.get(i);
			if (value instanceof Entry)
				list.add((Entry) value);
			else
				unmatched = true;
		}

		list.shareWith(source, unmatched);
		return list;
	}


	public final Entry single() {
		return Any_as_xml_XmlMutableIntMap_Entry.cast(getUntypedList().single());
	}


	public final EntryList slice(final int start) {
		return slice(start, Integer.MAX_VALUE);
	}


	/**
	 * startRange and endRange give the real indices. The result holds the elements from startIndex
	 * up to endIndex in a new list of exactly that size.
	 */
	public final EntryList slice(final int start, final int end) {
		final UntypedList untyped = getUntypedList();
		final int startIndex = untyped.startRange(start);
		final int endIndex = untyped.endRange(end);
		EntryList list = new EntryList(endIndex - startIndex);
		list.getUntypedList().addRange(untyped, startIndex, endIndex);
		return list;
	}


	public List<Entry> toGeneric() {
		return new GenericList<Entry>(this);
	}
}


/**
 * A key/value pair made by entries(); key_ defaults to the empty string and value_ to null.
 */
static class Entry
{
	private String key_ = "";
	private MutableInt value_;

	public final String getKey() {
		return key_;
	}

	public final MutableInt getValue() {
		// The value goes through CheckProperty.isDefined, labelled "value", before the cast,
		// because value_ starts as null.
		return (MutableInt) CheckProperty.isDefined(this, "value", value_);
	}

	public final void setKey(final String value) {
		key_ = value;
	}

	public final void setValue(final MutableInt value) {
		value_ = value;
	}
}


public XmlMutableIntMap() {
	this(16);
}


/**
 * Only the Integer.MIN_VALUE sentinel keeps the shared empty map; any other capacity allocates new
 * storage.
 */
public XmlMutableIntMap(int capacity) {
	if (capacity != Integer.MIN_VALUE)
		_untyped = new UntypedMapFromString(capacity);
}


/**
 * The arguments come as value then key, the opposite order from set(key, value).
 */
private static Entry newEntry(final MutableInt value, final String key)
{
	Entry self = new Entry();
	self.setValue(value);
	self.setKey(key);
	return self;
}


/**
 * The copy is presized to size() and gets its own _untyped filled pair by pair, so adding or
 * removing keys in one map does not affect the other.
 */
public XmlMutableIntMap copy() {
	final XmlMutableIntMap copy = new XmlMutableIntMap(this.size());
	final UntypedMapFromString copyUntyped = copy._untyped;
	for (final MapIteratorFromString it = _untyped.iteratorFromString(); it.next(); )
		copyUntyped.setWithString(it.getKey(), it.getValue());

	return copy;
}


/**
 * Same as remove; returns the result of removeWithString.
 */
public boolean delete(final String key) {
	return remove(key);
}


/**
 * Each pair becomes a new Entry, in iteratorFromString order. Editing these entries does not write
 * back into the map.
 */
public EntryList entries() {
	final EntryList list = new EntryList(_untyped.size());
	for (final MapIteratorFromString it = _untyped.iteratorFromString(); it.next(); ) {
		final String key = it.getKey();
		list.add(newEntry(Any_as_core_MutableInt.cast(it.getValue()), key));
	}

	return list;
}


public MutableInt get(final String key) {
	// A missing key gives null without a cast, whereas getRequired hands that case to
	// getRequiredWithString.
	final Object value = _untyped.getWithString(key);
	return value != null ? Any_as_core_MutableInt.cast(value) : null;
}


public MutableInt getRequired(final String key) {
	return Any_as_core_MutableInt.cast(_untyped.getRequiredWithString(key));
}


@Override
public UntypedMap getUntypedMap() {
	return _untyped;
}


public boolean has(final String key) {
	return _untyped.hasWithString(key);
}


/**
 * A snapshot of the keys at call time, in a list presized to size().
 */
public StringList keys() {
	StringList list = new StringList(this.size());
	_untyped.copyKeysTo(list.getUntypedList());
	return list;
}


public boolean remove(final String key) {
	return _untyped.removeWithString(key);
}


/**
 * Chaining is available through setThis, which calls this and returns the map.
 */
public void set(final String key, final MutableInt value) {
	_untyped.setWithString(key, value);
}


public XmlMutableIntMap setThis(final String key, final MutableInt value)  {
	this.set(key, value);
	return this;
}


/**
 * Like keys, this is a one-time snapshot, here of the values in an XmlMutableIntList.
 */
public XmlMutableIntList values() {
	XmlMutableIntList list = new XmlMutableIntList(this.size());
	_untyped.copyValuesTo(list.getUntypedList());
	return list;
}


}
