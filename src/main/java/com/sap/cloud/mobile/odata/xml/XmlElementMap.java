/*
 * A string-keyed map of XmlElement values, built over one UntypedMapFromString field that holds
 * every pair. Each typed method forwards to that untyped map and casts what comes back through
 * Any_as_xml_XmlElement. The nested Entry is a key/value pair that is created only by entries(),
 * and EntryList is a typed list of such pairs kept in the untyped list that ListBase provides.
 * Passing Integer.MIN_VALUE as capacity skips allocation, so the map keeps the shared
 * UntypedMapFromString.empty; the static empty instances are built that way.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.MapBase;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

import java.util.Iterator;
import java.util.List;

public class XmlElementMap extends MapBase {
/**
 * Built with the Integer.MIN_VALUE sentinel, so it owns no storage of its own and every reader of
 * XmlElementMap.empty shares UntypedMapFromString.empty.
 */
static public final XmlElementMap empty = new XmlElementMap(Integer.MIN_VALUE);
/**
 * Stays the shared empty map only for the sentinel capacity; getUntypedMap hands this same object
 * to MapBase, so both see one set of pairs.
 */
private UntypedMapFromString _untyped = UntypedMapFromString.empty;

/**
 * Typed list of Entry pairs; every element lives in ListBase's untyped list, and each getter casts
 * back through Any_as_xml_XmlElementMap_Entry.
 */
static public class EntryList extends ListBase implements Iterable<Entry> {
	/**
	 * Passes the Integer.MIN_VALUE sentinel on to ListBase, in the same way as
	 * XmlElementMap.empty.
	 */
	static public final EntryList empty = new EntryList(Integer.MIN_VALUE);
	public EntryList() { this(4); }
	/**
	 * Iterates through the GenericList view from toGeneric, which wraps this list rather than a
	 * separate copy.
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
	 * slice(0) runs to Integer.MAX_VALUE, so the result is a new list that holds every element.
	 */
	public final EntryList copy() {
		return slice(0);
	}


	/**
	 * Adds the items for which keep.call returns true to a new list, in their original order; this
	 * list is left unchanged.
	 */
	public final EntryList filter(final Function1<Entry,Boolean> keep) {
		// The starting capacity is the length capped at 4: a 10-element list starts its result at
		// 4, and a 2-element list starts it at 2.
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
		return Any_as_xml_XmlElementMap_Entry.cast(getUntypedList().first());
	}


	/**
	 * Wraps the java.util.List in a GenericList and hands its toAnyList form to share, which drops
	 * any element that is not an Entry.
	 */
	public static EntryList from(final List<Entry> source) {
		return EntryList.share(new GenericList<Entry>(source).toAnyList());
	}


	public final Entry get(final int index) {
		return Any_as_xml_XmlElementMap_Entry.cast(getUntypedList().get(index));
	}


	public final boolean includes(final Entry value) {
		return indexOf(value) != -1;
	}


	public final int indexOf(final Entry value) {
		return indexOf(value, 0);
	}


	/**
	 * Returns -1 when the value is not found at startIndex or later, and includes relies on that.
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
		return Any_as_xml_XmlElementMap_Entry.cast(getUntypedList().last());
	}


	/**
	 * Integer.MAX_VALUE as endIndex lets the backward search cover the whole list.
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
	 * Copies only the Entry instances into a new list presized to the source length. It then calls
	 * shareWith with the source and a flag that is true when any element was skipped.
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
		return Any_as_xml_XmlElementMap_Entry.cast(getUntypedList().single());
	}


	public final EntryList slice(final int start) {
		return slice(start, Integer.MAX_VALUE);
	}


	/**
	 * startRange and endRange turn the requested bounds into indices. The new list is sized
	 * endIndex - startIndex and filled with that range, and this list is left unchanged.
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
 * A key/value pair produced by entries(); key_ starts as the empty string and value_ starts as
 * null until they are set.
 */
static public class Entry
{
	private String key_ = "";
	private XmlElement value_;

	public final String getKey() {
		return key_;
	}

	public final XmlElement getValue() {
		// Unlike getKey, this does not return the field directly: value_, which starts null, goes
		// through CheckProperty.isDefined under the name "value" first.
		return (XmlElement) CheckProperty.isDefined(this, "value", value_);
	}

	public final void setKey(final String value) {
		key_ = value;
	}

	public final void setValue(final XmlElement value) {
		value_ = value;
	}
}


public XmlElementMap() {
	this(16);
}


/**
 * Any capacity other than Integer.MIN_VALUE allocates a fresh UntypedMapFromString. The sentinel
 * leaves _untyped on the shared empty map.
 */
public XmlElementMap(int capacity) {
	if (capacity != Integer.MIN_VALUE)
		_untyped = new UntypedMapFromString(capacity);
}


/**
 * Builds a detached Entry. The parameter order is value then key, the reverse of set(key, value).
 */
private static Entry newEntry(final XmlElement value, final String key)
{
	Entry self = new Entry();
	self.setValue(value);
	self.setKey(key);
	return self;
}


/**
 * Presizes the new map to size() and writes each pair straight into the copy's own _untyped, so
 * later set or remove calls on either map leave the other's keys unchanged.
 */
public XmlElementMap copy() {
	final XmlElementMap copy = new XmlElementMap(this.size());
	final UntypedMapFromString copyUntyped = copy._untyped;
	for (final MapIteratorFromString it = _untyped.iteratorFromString(); it.next(); )
		copyUntyped.setWithString(it.getKey(), it.getValue());

	return copy;
}


/**
 * Alias for remove; returns what removeWithString reports for the key.
 */
public boolean delete(final String key) {
	return remove(key);
}


/**
 * Creates one new Entry per pair, in the order iteratorFromString yields them. The entries are
 * snapshots, so calling setKey or setValue on them never changes this map.
 */
public EntryList entries() {
	final EntryList list = new EntryList(_untyped.size());
	for (final MapIteratorFromString it = _untyped.iteratorFromString(); it.next(); ) {
		final String key = it.getKey();
		list.add(newEntry(Any_as_xml_XmlElement.cast(it.getValue()), key));
	}

	return list;
}


public XmlElement get(final String key) {
	// A null from getWithString is returned as null without casting, so a missing key gives null
	// here. getRequired leaves the missing-key case to getRequiredWithString.
	final Object value = _untyped.getWithString(key);
	return value != null ? Any_as_xml_XmlElement.cast(value) : null;
}


public XmlElement getRequired(final String key) {
	return Any_as_xml_XmlElement.cast(_untyped.getRequiredWithString(key));
}


@Override
public UntypedMap getUntypedMap() {
	return _untyped;
}


public boolean has(final String key) {
	return _untyped.hasWithString(key);
}


/**
 * Presizes the list to size() and lets the untyped map fill it, so the result reflects the keys
 * only at the time of the call.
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
 * setThis wraps this call and returns the map so that calls can be chained.
 */
public void set(final String key, final XmlElement value) {
	_untyped.setWithString(key, value);
}


public XmlElementMap setThis(final String key, final XmlElement value)  {
	this.set(key, value);
	return this;
}


/**
 * Like keys, this fills a presized list once, so later changes to the map are not reflected in it.
 */
public XmlElementList values() {
	XmlElementList list = new XmlElementList(this.size());
	_untyped.copyValuesTo(list.getUntypedList());
	return list;
}


}
