/*
 * Maps String keys to DataMethod values by wrapping an UntypedMapFromString, with typed accessors
 * that cast stored objects back to DataMethod. Methods are normally added under their local name.
 * entries(), keys() and values() each build a fresh list from the current contents, so later
 * changes to the map do not show up in lists already returned. sortedEntries() pairs each key with
 * its value as an Entry and orders the pairs by key through CompareKeys. The nested EntryList is a
 * typed list of those Entry objects over an untyped list.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

public class DataMethodMap extends MapBase
{
    /**
     * Shared instance built with the Integer.MIN_VALUE marker, so it keeps the
     * UntypedMapFromString.empty storage instead of allocating its own.
     */
    public final static DataMethodMap empty = new DataMethodMap(Integer.MIN_VALUE);

    /**
     * Integer.MIN_VALUE skips allocation and leaves _untyped at UntypedMapFromString.empty; any
     * other value becomes the initial capacity. The field initializer runs after super() and
     * before this body, so the assignment here replaces it.
     */
    public DataMethodMap(int p_initialCapacity)
    { super();
        if (p_initialCapacity != Integer.MIN_VALUE)
            { _untyped = new com.sap.cloud.mobile.odata.core.UntypedMapFromString(p_initialCapacity); }
    }

    /**
     * Uses an initial capacity of 16.
     */
    public DataMethodMap()
    { this(16); }

    /**
     * Keys the method by its local name, so a second method with the same local name goes to the
     * same key through set.
     */
    public void add(DataMethod p_object)
    { set(p_object.getLocalName(), p_object); }
    /**
     * Copies every key and value pair into a new map sized to the current count; the DataMethod
     * objects are handed over as they are, not duplicated here.
     */
    public DataMethodMap copy()
    {
        DataMethodMap _result = new DataMethodMap(size());
        com.sap.cloud.mobile.odata.core.UntypedMapFromString _copy = _result._untyped;
        com.sap.cloud.mobile.odata.core.MapIteratorFromString _iter = _untyped.iteratorFromString();
        while (_iter.next())
            { _copy.setWithString(_iter.getKey(), _iter.getValue()); }
        return _result;
    }
    /**
     * Same as remove, returning its result.
     */
    public boolean delete(String p_key)
    { return remove(p_key); }
    /**
     * Builds one new Entry per pair in the untyped map's iteration order, casting each value back
     * to DataMethod.
     */
    public EntryList entries()
    { EntryList _result = new EntryList(_untyped.size());
        com.sap.cloud.mobile.odata.core.MapIteratorFromString _iter = _untyped.iteratorFromString();
        while (_iter.next()) { String _key = _iter.getKey();
            _result.add(newEntry(Any_as_data_DataMethod.cast(_iter.getValue()), _key)); }
        return _result;
    }
    /**
     * An absent key gives null and skips the cast.
     */
    public DataMethod get(String p_key)
    { Object _value = _untyped.getWithString(p_key);
        return _value != null ? Any_as_data_DataMethod.cast(_value) : null; }
    /**
     * Unlike get, does not turn a missing key into null but leaves that case to
     * getRequiredWithString.
     */
    public DataMethod getRequired(String p_key)
    { return Any_as_data_DataMethod.cast(_untyped.getRequiredWithString(p_key)); }
    @Override
    public com.sap.cloud.mobile.odata.core.UntypedMap getUntypedMap()
    { return _untyped; }
    public boolean has(String p_key)
    { return _untyped.hasWithString(p_key); }
    /**
     * Returns a new list holding a copy of the current keys.
     */
    public StringList keys()
    { StringList _result = new StringList(size());
        _untyped.copyKeysTo(_result.getUntypedList());
        return _result; }
    public boolean remove(String p_key)
    { return _untyped.removeWithString(p_key); }
    public void set(String p_key, DataMethod p_value)
    { _untyped.setWithString(p_key, p_value); }
    /**
     * Same as set but returns this map so calls can be chained.
     */
    public DataMethodMap setThis(String p_key, DataMethod p_value)
    { set(p_key, p_value); return this; }
    /**
     * Sorts a fresh entry list by key only, using the comparer of StringList.empty wrapped in
     * CompareKeys.
     */
    public EntryList sortedEntries()
    { EntryList _result = entries();
        _result.sortWith(newCompareKeys(StringList.empty.getComparer()));
        return _result; }
    public StringList sortedKeys()
    { return keys().sorted(); }
    /**
     * The order comes from DataMethodList.sorted, applied to a fresh copy of the values.
     */
    public DataMethodList sortedValues()
    { return values().sorted(); }
    public DataMethodList values()
    { DataMethodList _result = new DataMethodList(size());
        _untyped.copyValuesTo(_result.getUntypedList());
        return _result; }

    private static Entry newEntry(DataMethod p_value, String p_key)
    { Entry _result = new Entry(); _result.setValue(p_value); _result.setKey(p_key); return _result; }

    private static CompareKeys newCompareKeys(com.sap.cloud.mobile.odata.core.Comparer p_comparer)
    { CompareKeys _result = new CompareKeys(); _result.setComparer(p_comparer); return _result; }

    /**
     * Starts as the shared empty storage; every constructor call except one with Integer.MIN_VALUE
     * replaces it with a map of its own.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;

    /**
     * One key and value pair produced by entries(); the key starts as an empty string and the
     * value as null.
     */
    public static class Entry
    { public Entry() { }
        public final String getKey() { return key_; }
        /**
         * Passes the value through CheckProperty.isDefined under the name value, so a value never
         * set goes through that check instead of coming back as a plain null.
         */
        public final DataMethod getValue()
        { return (DataMethod)com.sap.cloud.mobile.odata.core.CheckProperty.isDefined(this, "value", value_); }
        public final void setKey(String p_value) { key_ = p_value; }
        public final void setValue(DataMethod p_value) { value_ = p_value; }

        private String key_ = "";
        private DataMethod value_ = null;
    }

    /**
     * Typed list of Entry objects over an untyped list, casting each element read back to Entry.
     */
    public static class EntryList extends ListBase implements Iterable<Entry>
    {
        public EntryList(int p_initialCapacity)
        { super(p_initialCapacity); }
        public EntryList()
        { this(4); }

        public final void add(Entry p_object)
        { getUntypedList().add(p_object); }
        public final void addAll(EntryList p_list)
        { getUntypedList().addAll(p_list.getUntypedList()); }
        public final EntryList addThis(Entry p_object)
        { add(p_object); return this; }
        public final EntryList copy()
        { return slice(0); }
        /**
         * Keeps the entries for which the block returns true, in their original order; the
         * capacity of at most 4 is only a starting size.
         */
        public final EntryList filter(com.sap.cloud.mobile.odata.core.Function1<Entry,Boolean> p_block)
        { EntryList _result = new EntryList((int)(Math.min(length(), 4)));
            for (int _elementIndex = 0, _lengthCount = length(); _elementIndex < _lengthCount; ++_elementIndex) 
                { Entry _e = get(_elementIndex); 
                    if (p_block.call(_e)) _result.add(_e); } 
            return _result; }
        public final Entry first()
        { return Any_as_data_DataMethodMap_Entry.cast(getUntypedList().first()); }
        public static EntryList from(java.util.List<Entry> p_list) 
            { return share(new com.sap.cloud.mobile.odata.core.GenericList<Entry>(p_list).toAnyList()); }
        public final Entry get(int p_index)
        { return Any_as_data_DataMethodMap_Entry.cast(getUntypedList().get(p_index)); }
        public final boolean includes(Entry p_object)
        { return indexOf(p_object) != -1; }
        public final int indexOf(Entry p_object)
        { return indexOf(p_object, 0); }
        public final int indexOf(Entry p_object, int p_start)
        { return getUntypedList().indexOf(p_object, p_start); }
        public final void insertAll(int p_index, EntryList p_list)
        { getUntypedList().insertAll(p_index, p_list.getUntypedList()); }
        public final void insertAt(int p_index, Entry p_object)
        { getUntypedList().insertAt(p_index, p_object); }
        public java.util.Iterator<Entry> iterator() { return toGeneric().iterator(); }
        public final Entry last()
        { return Any_as_data_DataMethodMap_Entry.cast(getUntypedList().last()); }
        /**
         * Passes Integer.MAX_VALUE as the start so the search is not cut short before the end of
         * the list.
         */
        public final int lastIndexOf(Entry p_object)
        { return lastIndexOf(p_object, Integer.MAX_VALUE); }
        public final int lastIndexOf(Entry p_object, int p_start)
        { return getUntypedList().lastIndexOf(p_object, p_start); }
        /**
         * Builds a list sized to the arguments and adds them in order.
         */
        public static EntryList of(Entry ... p_objects)
            { EntryList _res = new EntryList(p_objects.length);
             for (Entry _elem: p_objects) _res.add(_elem); return _res; }
        public final void set(int p_index, Entry p_object)
        { getUntypedList().set(p_index, p_object); }
        // Copies the entries of the given list and shares its storage, noting whether it held other types too.
        public static EntryList share(ListBase p_list)
        { com.sap.cloud.mobile.odata.core.UntypedList _untyped = p_list.getUntypedList();
            int _n = _untyped.length(); EntryList _result = new EntryList(_n); boolean _mixed = false;
            for (int _i = 0; _i < _n; _i++) { Object _value = _untyped.get(_i);
                if (_value instanceof Entry) _result.add((Entry)_value); else _mixed = true; }
            _result.shareWith(p_list, _mixed); return _result; }
        public final Entry single()
        { return Any_as_data_DataMethodMap_Entry.cast(getUntypedList().single()); }
        /**
         * Integer.MAX_VALUE as the end takes everything from the start index on, which is how
         * copy() works through slice(0).
         */
        public final EntryList slice(int p_start) 
            { return slice(p_start, Integer.MAX_VALUE); }
        /**
         * startRange and endRange bring the requested bounds into the list's index range, then the
         * elements from start up to end are copied into a new list sized end minus start.
         */
        public final EntryList slice(int p_start, int p_end)
        { com.sap.cloud.mobile.odata.core.UntypedList _untyped = getUntypedList();
            int _start = _untyped.startRange(p_start); int _end = _untyped.endRange(p_end);
            EntryList _result = new EntryList(_end - _start);
            _result.getUntypedList().addRange(_untyped, _start, _end); return _result; }
        public java.util.List<Entry> toGeneric() 
            { return new com.sap.cloud.mobile.odata.core.GenericList<Entry>(this); }
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);
    }

    /**
     * Orders Entry objects by their keys, wrapping each key in a StringValue and delegating to the
     * comparer given through setComparer; compare reads that comparer through getComparer, which
     * checks it with CheckProperty.isDefined.
     */
    static class CompareKeys extends com.sap.cloud.mobile.odata.core.Comparer
    {
        @Override
        public int compare(Object p_object1, Object p_object2) 
            { Entry _v1 = Any_as_data_DataMethodMap_Entry.cast(p_object1);
                Entry _v2 = Any_as_data_DataMethodMap_Entry.cast(p_object2); return getComparer().compare(
                StringValue.of(_v1.getKey()), StringValue.of(_v2.getKey())); }
        public final com.sap.cloud.mobile.odata.core.Comparer getComparer() 
            { return (com.sap.cloud.mobile.odata.core.Comparer)com.sap.cloud.mobile.odata.core.CheckProperty.isDefined(this, "comparer", comparer_); }
        public final void setComparer(com.sap.cloud.mobile.odata.core.Comparer p_comparer) 
            { comparer_ = p_comparer; }

        private com.sap.cloud.mobile.odata.core.Comparer comparer_ = null;
    }}
