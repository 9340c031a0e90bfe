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
 {@link Map} class for {@link DataType} items with {@link String} keys.
*/
public class DataTypeMap extends MapBase
{
    /**
    Returns an empty immutable DataTypeMap.
    */
    public static final DataTypeMap empty = new DataTypeMap(Integer.MIN_VALUE);
    /*
    Underlying untyped map.
    */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;

    /**
    Creates a DataTypeMap with initial size pSize.
    */
    public DataTypeMap(int pSize)
    {
        super();
        // Integer.MIN_VALUE is the marker for the shared empty map: it keeps
        // UntypedMapFromString.empty and allocates no storage.
        if (pSize != Integer.MIN_VALUE)
        {
            _untyped = new UntypedMapFromString(pSize);
        }
    }

    /**
    Creates a DataTypeMap with initial size 16.
    */
    public DataTypeMap()
    {
        this(16);
    }

    /**
    Returns a new DataTypeMap that is a shallow-copy of the keys and values of this map.
    */
    public DataTypeMap copy()
    {
        DataTypeMap _r_;
        {
            // Sized to this map so the copy needs no regrowth; the keys are new entries, but the
            // DataType values are the same objects.
            _r_ = new DataTypeMap(this.size());
            UntypedMapFromString target = _r_._untyped;
            for (MapIteratorFromString i = _untyped.iteratorFromString(); i.next();)
            {
                target.setWithString(i.getKey(), i.getValue());
            }
        }
        return _r_;
    }

    /**
    Deletes the item with key pKey and returns true, returns false if no such item exists.
    */
    public boolean delete(String pKey)
    {
        return remove(pKey);
    }

    /**
    Returns a list of the entries of this map. Each entry contains a key-value pair.
    */
    public EntryList entries()
    {
        EntryList _r_;
        {
            _r_ = new EntryList(_untyped.size());

            for (MapIteratorFromString i = _untyped.iteratorFromString(); i.next();)
            {
                String k = i.getKey();

                // A new Entry is built for each pair, so changing an entry in the returned list
                // does not change the map.
                _r_.add(_new1(Any_as_data_DataType.cast(i.getValue()),k));
            }
        }
        return _r_;
    }

    /**
    Returns the value for key pKey, or null if no such item exists.
    */
    public DataType get(String pKey)
    {
        Object _v = _untyped.getWithString(pKey);
        // Null is returned both for a missing key and for a null stored value, so use has to tell
        // the two apart.
        return _v != null ? Any_as_data_DataType.cast(_v) : null;
    }

    /**
    Returns the (required) value for key pKey. (Unless
    for very specific needs, use #get instead.)
    */
    public DataType getRequired(String pKey)
    {
        // Unlike get, a missing key is handled by getRequiredWithString instead of returning null.
        return Any_as_data_DataType.cast(_untyped.getRequiredWithString(pKey));
    }

    /**
    Returns the internal {@link UntypedMap} representation of the associated DataType items of this map.
    <p>
    This interface is used by generated code. It should not be used by other application code.
    */
    @Override
    public UntypedMap getUntypedMap()
    {
        return _untyped; /*F.FieldAccess*/
    }

    /**
    Returns whether this map has an item with key pKey.
    */
    public boolean has(String pKey)
    {
        return _untyped.hasWithString(pKey);
    }

    /**
    Returns a list of the keys in the map.
    */
    public StringList keys()
    {
        StringList _r_;
        {
            _r_ = new StringList(this.size());
            _untyped.copyKeysTo(_r_.getUntypedList());
        }
        return _r_;
    }

    /**
    Deletes the pKey entry. Returns true if this entry existed, false otherwise.
    */
    public boolean remove(String pKey)
    {
        return _untyped.removeWithString(pKey);
    }

    /**
    Sets the item for key pKey.
    */
    public void set(String pKey, DataType pValue)
    {
        _untyped.setWithString(pKey,pValue);
    }

    /**
    Sets the item for key pKey, returning this map.
    */
    public DataTypeMap setThis(String pKey, DataType pValue)
    {
        this.set(pKey, pValue);
        return this;
    }

    /**
    Returns a sorted shallow copy of the entries using the default comparer.
    */
    public EntryList sortedEntries()
    {
        EntryList _r_;
        {
            _r_ = this.entries();
            // Sorts by key with the default string comparer; each key is wrapped as a StringValue
            // in CompareKeys.
            _r_.sortWith(_new2(StringList.empty.getComparer()));
        }
        return _r_;
    }

    /**
    Returns a sorted list of the keys of the map.
    */
    public StringList sortedKeys()
    {
        return this.keys().sorted();
    }

    /**
    Returns a sorted list of the values of the map.
    */
    public DataTypeList sortedValues()
    {
        return this.values().sorted();
    }

    /**
    Returns a list of the values of the map.
    */
    public DataTypeList values()
    {
        DataTypeList _r_;
        {
            _r_ = new DataTypeList(this.size());
            _untyped.copyValuesTo(_r_.getUntypedList());
        }
        return _r_;
    }

    /*
    Private construction of Entry.
    */
    private static Entry _new1(DataType pValue, String pKey)
    {
        Entry o = new Entry();
        o.setValue(pValue);
        o.setKey(pKey);
        return o;
    }

    /*
    Private construction of CompareKeys.
    */
    private static CompareKeys _new2(Comparer pComparer)
    {
        CompareKeys o = new CompareKeys();
        o.setComparer(pComparer);
        return o;
    }

    /**
     {@link ListBase List} class for {@link DataTypeMap.Entry}.
    */
    public static class EntryList extends ListBase implements Iterable<DataTypeMap.Entry>
    {
        /**
        Returns an empty immutable EntryList.
        */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

        /**
        Creates a EntryList with initial size 4.
        */
        public EntryList()
        {
            super(4);
        }

        /**
        Creates a EntryList with size pSize.
        */
        public EntryList(int pSize)
        {
            super(pSize);
        }

        /**
        Adds a new item pValue to the end of this list, growing it as required.
        */
        public final void add(DataTypeMap.Entry pValue)
        {
            getUntypedList().add(pValue);
        }

        /**
        Adds all item in list pList to the end of this list, growing it as required.
        */
        public final void addAll(EntryList pList)
        {
            this.getUntypedList().addAll(pList.getUntypedList());
        }

        /**
        Adds a new item pValue to the end of this list, growing it as required, returning this list.
        */
        public final EntryList addThis(DataTypeMap.Entry pValue)
        {
            this.add(pValue);
            return this;
        }

        /**
        Returns a shallow-copy of this list.
        */
        public final EntryList copy()
        {
            return this.slice(0);
        }

        /**
        Returns a list with the items in this list that satisfy predicate pFunc.
        */
        public final EntryList filter(final Function1<DataTypeMap.Entry, Boolean> pFunc)
        {
            EntryList _r_;
            {
                // Starts with room for at most 4 entries; the list grows as entries are added.
                _r_ = new EntryList(this.length() > 4 ? 4 : this.length());

                {
                    int _k = 0;

                    int _end = this.length();

                    while (_k < _end)
                    {
                        final DataTypeMap.Entry x = this.get(_k);

                        {
                            if (pFunc.call(x))
                            {
                                _r_.add(x);
                            }
                        }
                        ++_k;
                    }
                }
            }
            return _r_;
        }

        /**
        Returns the first item in this non-empty list.
        */
        public final DataTypeMap.Entry first()
        {
            return Any_as_data_DataTypeMap_Entry.cast(getUntypedList().first());
        }

        /**
        Returns a list with a shallow copy of the items in generic List `items`.
        */
        public static EntryList from(final List<DataTypeMap.Entry> pItems)
        {
            return share(new GenericList<DataTypeMap.Entry>(pItems).toAnyList());
        }

        /**
        Returns the item at index pIndex.
        */
        public final DataTypeMap.Entry get(int pIndex)
        {
            return Any_as_data_DataTypeMap_Entry.cast(getUntypedList().get(pIndex));
        }

        /**
        Checks where pValue is in this list.
        */
        public final boolean includes(DataTypeMap.Entry pValue)
        {
            return this.indexOf(pValue) != -1;
        }

        /**
        Returns the index of the first occurrence of pValue, or -1.
        */
        public final int indexOf(DataTypeMap.Entry pValue)
        {
            return indexOf(pValue, 0);
        }

        /**
        Returns the index of the first occurrence of pValue, or -1.
        @param pStartIndex Index to start the search.
        */
        public final int indexOf(DataTypeMap.Entry pValue, int pStartIndex)
        {
            return this.getUntypedList().indexOf(pValue,pStartIndex);
        }

        /**
        Inserts all items from list pList at index pIndex.
        */
        public final void insertAll(int pIndex, EntryList pList)
        {
            this.getUntypedList().insertAll(pIndex,pList.getUntypedList());
        }

        /**
        Inserts item pValue at index pIndex.
        */
        public final void insertAt(int pIndex, DataTypeMap.Entry pValue)
        {
            this.getUntypedList().insertAt(pIndex,pValue);
        }

        /**
        An Iterator that returns the items of this list.
        */
        public Iterator<DataTypeMap.Entry> iterator()
        {
            return this.toGeneric().iterator();
        }

        /**
        Returns the last item in this non-empty list.
        */
        public final DataTypeMap.Entry last()
        {
            return Any_as_data_DataTypeMap_Entry.cast(this.getUntypedList().last());
        }

        /**
        Returns the index of the last occurrence of pValue, or -1.
        */
        public final int lastIndexOf(DataTypeMap.Entry pValue)
        {
            return lastIndexOf(pValue, Integer.MAX_VALUE);
        }

        /**
        Returns the index of the last occurrence of pValue, or -1.
        @param pStartIndex Index to start the search.
        */
        public final int lastIndexOf(DataTypeMap.Entry pValue, int pStartIndex)
        {
            return this.getUntypedList().lastIndexOf(pValue,pStartIndex);
        }

        /**
        Returns a list with the specified items.
        */
        public static EntryList of(final DataTypeMap.Entry ... pItems)
        {
            EntryList _r_;
            {
                _r_ = new EntryList(pItems.length);

                {
                    int _i = 0;

                    int _end = pItems.length;

                    while (_i < _end)
                    {
                        _r_.add(pItems[_i]);
                        ++_i;
                    }
                }
            }
            return _r_;
        }

        /**
        Sets the item at index pIndex to pValue.
        */
        public final void set(int pIndex, DataTypeMap.Entry pValue)
        {
            this.getUntypedList().set(pIndex,pValue);
        }

        /**
        (Internal) Called by generated code only.
        */
        public static EntryList share(final ListBase l)
        {
            EntryList _r_;
            {
                UntypedList _vs = l.getUntypedList();
                int _n = _vs.length();
                _r_ = new EntryList(_n);
                boolean _nonEntry = false;

                {
                    int _i = 0;

                    int _end = _n;

                    while (_i < _end)
                    {
                        java.lang.Object _v = _vs.get(_i);
                        boolean _is_data_DataTypeMap_Entry = _v instanceof DataTypeMap.Entry;

                        if (_is_data_DataTypeMap_Entry)
                        {
                            _r_.add((DataTypeMap.Entry) _v);
                        }
                        else
                        {
                            _nonEntry = true;
                        }
                        ++_i;
                    }
                }
                // The returned list holds only the Entry items; _nonEntry records whether anything
                // else was skipped.
                _r_.shareWith(l,_nonEntry);
            }
            return _r_;
        }

        /**
        Returns the only item in this list.
        */
        public final DataTypeMap.Entry single()
        {
            return Any_as_data_DataTypeMap_Entry.cast(this.getUntypedList().single());
        }

        /**
        Returns a list with the items in this list from index pStartIndex to the end of this list.
        */
        public final EntryList slice(int pStartIndex)
        {
            return this.slice(pStartIndex, Integer.MAX_VALUE);
        }

        /**
        Returns a list with the items in this list from index pStartIndex to index pEndIndex-1.
        */
        public final EntryList slice(int pStartIndex, int pEndIndex)
        {
            EntryList _r_;
            {
                int _h = this.getUntypedList().startRange(pStartIndex);

                int _u = this.getUntypedList().endRange(pEndIndex);

                int _l = _u - _h;

                _r_ = new EntryList(_l);
                _r_.getUntypedList().addRange(getUntypedList(),_h,_u);
            }
            return _r_;
        }

        /**
        Returns this list as a generic List.
        */
        public List<DataTypeMap.Entry> toGeneric()
        {
            return new GenericList<DataTypeMap.Entry>(this);
        }
    }

    /**
     Helper type to store key-value pair.
    */
    public static class Entry
    {
        /*
        Value.
        */
        private DataType value_;

        /*
        Key of value.
        */
        private String key_ = "";

        /**
        Returns the associated key of this entry.
        */
        public final String getKey()
        {
            return key_;
        }

        /**
        Returns the associated value of this entry.
        */
        public final DataType getValue()
        {
            // Fails through CheckProperty while no value has been set; the key, by contrast,
            // defaults to an empty string.
            return (DataType)CheckProperty.isDefined(this,"value",value_);
        }

        public final void setKey(String value)
        {
            key_ = value;
        }

        public final void setValue(DataType value)
        {
            value_ = value;
        }
    }

    /*
    Helper type for sorting.
    */
    static class CompareKeys extends Comparer
    {
        private Comparer comparer_;

        public int compare(java.lang.Object pLeft, java.lang.Object pRight)
        {
            int _r_;
            {
                DataTypeMap.Entry _e1 = Any_as_data_DataTypeMap_Entry.cast(pLeft);

                DataTypeMap.Entry _e2 = Any_as_data_DataTypeMap_Entry.cast(pRight);

                // Compares keys only; values never affect the order.
                _r_ = this.getComparer().compare(StringValue.of(_e1.getKey()),StringValue.of(_e2.getKey()));
            }
            return _r_;
        }

        public final Comparer getComparer()
        {
            // Fails through CheckProperty if setComparer was never called; _new2 always sets the
            // comparer.
            return (Comparer)CheckProperty.isDefined(this,"comparer",comparer_);
        }

        public final void setComparer(Comparer value)
        {
            comparer_ = value;
        }
    }
}
