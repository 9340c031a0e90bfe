package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 {@link ListBase List*} class for {@link DataType}.
*/
public class DataTypeList extends ListBase implements Iterable<DataType>
{
    /**
    Returns an empty immutable DataTypeList.
    */
    public static final DataTypeList empty = new DataTypeList(Integer.MIN_VALUE);

    /**
    Creates a DataTypeList with initial size 4.
    */
    public DataTypeList()
    {
        super(4);
    }

    /**
    Creates a DataTypeList with size pSize.
    */
    public DataTypeList(int pSize)
    {
        super(pSize);
    }

    /**
    Adds a new item pValue to the end of this list, growing it as required.
    */
    public final void add(DataType pValue)
    {
        getUntypedList().add(pValue);
    }

    /**
    Adds all item in list pList to the end of this list, growing it as required.
    */
    public final void addAll(DataTypeList pList)
    {
        this.getUntypedList().addAll(pList.getUntypedList());
    }

    /**
    Adds a new item pValue to the end of this list, growing it as required, returning this list.
    */
    public DataTypeList addNullable(DataType pValue)
    {
        this.getUntypedList().add(pValue);
        return this;
    }

    /**
    Adds a new item pValue to the end of this list, growing it as required, returning this list.
    */
    public final DataTypeList addThis(DataType pValue)
    {
        this.add(pValue);
        return this;
    }

    /**
    Returns a shallow-copy of this list.
    */
    public final DataTypeList copy()
    {
        return this.slice(0);
    }

    /**
    Returns a list with the items in this list that satisfy predicate pFunc.
    */
    public final DataTypeList filter(final Function1<DataType, Boolean> pFunc)
    {
        DataTypeList _r_;
        {
            // Starts with room for at most 4 items; the list grows as matches are added.
            _r_ = new DataTypeList(this.length() > 4 ? 4 : this.length());

            {
                int _k = 0;

                int _end = this.length();

                while (_k < _end)
                {
                    final DataType x = this.get(_k);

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
    public final DataType first()
    {
        return Any_as_data_DataType.cast(getUntypedList().first());
    }

    /**
    Returns a list with a shallow copy of the items in generic List `items`.
    */
    public static DataTypeList from(final List<DataType> pItems)
    {
        return share(new GenericList<DataType>(pItems).toAnyList());
    }

    /**
    Returns the item at index pIndex.
    */
    public final DataType get(int pIndex)
    {
        return Any_as_data_DataType.cast(getUntypedList().get(pIndex));
    }

    /**
    Returns a non-default comparer.
    @pre Type is comparable (has a total ordering among its values).
    */
    public Comparer getComparer()
    {
        return SortBy.singleton;
    }

    /**
    Returns the item at index pIndex.
    */
    public DataType getNullable(int pIndex)
    {
        return Any_asNullable_data_DataType.cast(this.getUntypedList().get(pIndex));
    }

    /**
    Checks where pValue is in this list.
    */
    public final boolean includes(DataType pValue)
    {
        return this.indexOf(pValue) != -1;
    }

    /**
    Returns the index of the first occurrence of pValue, or -1.
    */
    public final int indexOf(DataType pValue)
    {
        return indexOf(pValue, 0);
    }

    /**
    Returns the index of the first occurrence of pValue, or -1.
    @param pStartIndex Index to start the search.
    */
    public final int indexOf(DataType pValue, int pStartIndex)
    {
        return this.getUntypedList().indexOf(pValue,pStartIndex);
    }

    /**
    Inserts all items from list pList at index pIndex.
    */
    public final void insertAll(int pIndex, DataTypeList pList)
    {
        this.getUntypedList().insertAll(pIndex,pList.getUntypedList());
    }

    /**
    Inserts item pValue at index pIndex.
    */
    public final void insertAt(int pIndex, DataType pValue)
    {
        this.getUntypedList().insertAt(pIndex,pValue);
    }

    /**
    An Iterator that returns the items of this list.
    */
    public Iterator<DataType> iterator()
    {
        return this.toGeneric().iterator();
    }

    /**
    Returns the last item in this non-empty list.
    */
    public final DataType last()
    {
        return Any_as_data_DataType.cast(this.getUntypedList().last());
    }

    /**
    Returns the index of the last occurrence of pValue, or -1.
    */
    public final int lastIndexOf(DataType pValue)
    {
        // Integer.MAX_VALUE starts the backward search at the last item.
        return lastIndexOf(pValue, Integer.MAX_VALUE);
    }

    /**
    Returns the index of the last occurrence of pValue, or -1.
    @param pStartIndex Index to start the search.
    */
    public final int lastIndexOf(DataType pValue, int pStartIndex)
    {
        return this.getUntypedList().lastIndexOf(pValue,pStartIndex);
    }

    /**
    Returns a list with the specified items.
    */
    public static DataTypeList of(final DataType ... pItems)
    {
        DataTypeList _r_;
        {
            _r_ = new DataTypeList(pItems.length);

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
    public final void set(int pIndex, DataType pValue)
    {
        this.getUntypedList().set(pIndex,pValue);
    }

    /**
    Sets the item at index pIndex to pValue.
    */
    public void setNullable(int pIndex, DataType pValue)
    {
        this.getUntypedList().set(pIndex,pValue);
    }

    /**
    (Internal) Called by generated code only.
    */
    public static DataTypeList share(final ListBase l)
    {
        DataTypeList _r_;
        {
            UntypedList _vs = l.getUntypedList();
            int _n = _vs.length();
            _r_ = new DataTypeList(_n);
            boolean _nonDataType = false;

            {
                int _i = 0;

                int _end = _n;

                while (_i < _end)
                {
                    java.lang.Object _v = _vs.get(_i);
                    boolean _is_data_DataType = _v instanceof DataType;

                    if (_is_data_DataType)
                    {
                        _r_.add((DataType) _v);
                    }
                    else
                    {
                        _nonDataType = true;
                    }
                    ++_i;
                }
            }
            // Records the source list and whether any item was not a DataType; _r_ holds only the
            // DataType items, in their original order.
            _r_.shareWith(l,_nonDataType);
        }
        return _r_;
    }

    /**
    Returns the only item in this list.
    */
    public final DataType single()
    {
        return Any_as_data_DataType.cast(this.getUntypedList().single());
    }

    /**
    Returns a list with the items in this list from index pStartIndex to the end of this list.
    */
    public final DataTypeList slice(int pStartIndex)
    {
        // Integer.MAX_VALUE as the end bound means "to the end"; endRange fits it to the real
        // length.
        return this.slice(pStartIndex, Integer.MAX_VALUE);
    }

    /**
    Returns a list with the items in this list from index pStartIndex to index pEndIndex-1.
    */
    public final DataTypeList slice(int pStartIndex, int pEndIndex)
    {
        DataTypeList _r_;
        {
            // startRange and endRange turn the requested bounds into real indices before the
            // length _l is computed from them.
            int _h = this.getUntypedList().startRange(pStartIndex);

            int _u = this.getUntypedList().endRange(pEndIndex);

            int _l = _u - _h;

            _r_ = new DataTypeList(_l);
            _r_.getUntypedList().addRange(getUntypedList(),_h,_u);
        }
        return _r_;
    }

    /**
    Returns a sorted shallow copy of this list using the default comparer.
    */
    public DataTypeList sorted()
    {
        DataTypeList _r_;
        {
            _r_ = this.copy();
            _r_.sort();
        }
        return _r_;
    }

    /**
    Returns this list as a generic List.
    */
    public List<DataType> toGeneric()
    {
        return new GenericList<DataType>(this);
    }

    static class SortBy extends Comparer
    {
        public static final SortBy singleton = new SortBy();

        public int compare(java.lang.Object pLeft, java.lang.Object pRight)
        {
            int _r_;
            {
                DataType _s1 = Any_as_data_DataType.cast(pLeft);

                DataType _s2 = Any_as_data_DataType.cast(pRight);

                // Orders types by name only, so types that share a name compare as equal.
                _r_ = StringFunction.compareTo(_s1.getName(),_s2.getName());
            }
            return _r_;
        }
    }
}
