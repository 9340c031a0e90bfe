/*
 * A list of OData data values backed by an UntypedList inherited from ListBase; each element
 * operation delegates to that storage and casts the results back to DataValue. Besides its
 * elements, the list carries a DataType (by default DATA_VALUE_LIST), a reference flag, and paging
 * fields for total count, next link and read link. Static factories build lists from arrays,
 * repeated values, other ListBase instances or a java.util.List. withNulls hands the same storage
 * object to a list type that reads elements as nullable.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class DataValueList extends ListBase implements Iterable<DataValue> {
    
    public DataValueList() {
        this(4);    
    }
    
    public DataValueList(int capacity) {
        super(capacity);
    }
    
    // Static public API
    
    public static final DataValueList empty = new DataValueList(Integer.MIN_VALUE);
    
    /**
     * Casts a value already known to be this list type; the cast is done by
     * Any_as_data_DataValueList.
     */
    public static DataValueList castRequired(DataValue aIn) {
        return  Any_as_data_DataValueList.cast(aIn);
    }

    /// Returns an instance with only elements from `pList`.
    public static DataValueList of(final DataValue ... pList){
        // The capacity equals the argument count, and elements keep their argument order; an empty
        // call gives an empty list with capacity 0.
        DataValueList result = new DataValueList(pList.length);
        for (DataValue value : pList) {
            result.add(value);
        }
        return result;
    }
    
    /// Returns an instance with `length` values `v`.
    public static DataValueList repeat(final DataValue v, int length) {
        // The storage made by this constructor is immediately replaced through useUntypedList by a
        // new UntypedList built from length and v.
        DataValueList result = new DataValueList(Integer.MIN_VALUE);
        DataInternal.useUntypedList(result, new UntypedList(length, v, length));
        return result;
    }
    
    /// Does the fast (`shallow`) copy.
    public static DataValueList share(ListBase other) {
        // Copies references, not values: each element of other that is a DataValue is added in
        // order. Anything else, null included, is skipped and sets misses. For example, [a, null,
        // "x"] gives [a] with misses true; that flag is then passed to shareWith along with other.
        final UntypedList ut = other.getUntypedList();
        final int length = ut.length();
        final DataValueList result = new DataValueList(length);
       
        boolean misses = false;
        for (int i = 0; i < length; i++) {
            final Object o = ut.get(i);
            if (o instanceof DataValue) {
                final DataValue e = ((DataValue)o);
                result.add(e);
            }
            else {
                misses = true;
            }
        }
        
        result.shareWith(other, misses);
        return result;
    }
    /**
     * Like share, but null elements are kept as nulls; only non-null, non-DataValue elements are
     * skipped. For example, [a, null, "x"] gives [a, null] with misses true.
     */
    public static DataValueList shareNullable(ListBase other) {
        final int length = other.length();
        final UntypedList ut = other.getUntypedList();
        final DataValueList result = new DataValueList(length);
       
        boolean misses = false;
        for (int i = 0; i < length; i++) {
            final Object o = ut.get(i);
            if (o == null) {
                result.addNullable(null);
            }
            else if (o instanceof DataValue) {
                final DataValue e = ((DataValue)o);
                result.add(e);
            }
            else {
                misses = true;
            }
        }
        
        result.shareWith(other, misses);
        return result;
    }

    /// Does the fast (`shallow`) copy, returning `this.slice(0)`.
    public final DataValueList copy() { return this.slice(0); }

    /// Does the fast (`shallow`) copy.
    public static DataValueList from(List<DataValue> other) {
        // Wraps the java List in a GenericList, converts it with toAnyList, and runs share, so
        // null entries are dropped; fromNullable keeps them.
        return DataValueList.share((new GenericList<DataValue>(other)).toAnyList());
    }
    /// Does the fast (`shallow`) copy.
    public static DataValueList fromNullable(List<DataValue> other) {
        return DataValueList.shareNullable((new GenericList<DataValue>(other)).toAnyList());
    }
    
    public List<DataValue> toGeneric() { return new GenericList<DataValue>(this); }
    
    public static boolean equal(DataValueList xs, DataValueList ys) {
        // Two nulls are equal, and exactly one null is unequal; after that, the lengths must
        // match, and each position is compared with DataEquality, which allows null elements.
        if (xs == null || ys == null) return (xs == null) == (ys == null);

        final int length = xs.length();
        if (length != ys.length()) return false;
        for (int i = 0; i < length; i++) {
            final DataValue x = xs.getNullable(i);
            final DataValue y = ys.getNullable(i);
            final boolean okay = DataEquality.singleton.equal(x, y);
            if (!okay) return false;
        }
        return true;
    }
    
    // Public API
    
    public final boolean isReference() { return _useReference; }
    public final void setReference(boolean f) { _useReference = f; }

        
    public final Long getTotalCount() { return _totalCount; }
    public final void setTotalCount(Long newCount) { _totalCount = newCount; }
           
    public final String getNextLink() { return _nextLink; }
    public final void setNextLink(String newNextLink) { _nextLink = newNextLink; }
    
    public final String getReadLink() { return _readLink; }
    public final void setReadLink(String newReadLink) { _readLink = newReadLink; }
        
    /**
     * Returns this so that calls can chain, as cloneMutable does right after construction.
     */
    public DataValueList withType(DataType newType) {
        this._type = newType;        
        return this;
    }
    
    public DataValueList withItemType(DataType newType) {
        // Stores the list type built by DataType.listOf around the given item type, not the item
        // type itself.
        this._type = DataType.listOf(newType);
        return this;
    }
    
    @Override
    public DataType getDataType() { return this._type; }
  
    public final void add(DataValue newValue) {
        getUntypedList().add(newValue);
    }
    
    public final DataValueList addThis(DataValue newValue) {
        this.add(newValue);
        return this;
    }
    
    public final void addAll(DataValueList newValues) {
        getUntypedList().addAll(newValues.getUntypedList());
    }
    
    public final DataValue first() {
        // get, first, last and single cast their results through Any_as_data_DataValue, unlike
        // getNullable below.
        return Any_as_data_DataValue.cast(getUntypedList().first());
    }
    
    public final DataValue get(int index) {
        return Any_as_data_DataValue.cast(getUntypedList().get(index));
    }
    
    public final boolean includes(DataValue element) {
        return indexOf(element) != (-1);
    }
       
    public final int indexOf(DataValue element) {
        return getUntypedList().indexOf(element, 0);
    }
    
    public final int indexOf(DataValue element, int start) {
        return getUntypedList().indexOf(element, start);
    }

    public final void insertAll(int index, DataValueList newElements) {
        getUntypedList().insertAll(index, newElements.getUntypedList());
    }
    
    public final void insertAt(int index, DataValue newElement) {
        getUntypedList().insertAt(index, newElement);
    }
    
    @Override
    public Iterator<DataValue> iterator() { return toGeneric().iterator(); }
    
    public final DataValue last() {
        return Any_as_data_DataValue.cast(getUntypedList().last());
    }

    public final int lastIndexOf(DataValue element) {
        // Starting at Integer.MAX_VALUE lets the search run from the end of the list, whatever its
        // length.
        return getUntypedList().lastIndexOf(element, Integer.MAX_VALUE);
    }
    
    public final int lastIndexOf(DataValue element, int start) {
        return getUntypedList().lastIndexOf(element, start);
    }
    
    public final void set(int index, DataValue newElement) {
        getUntypedList().set(index, newElement);
    }  
    
    public final DataValue single() { return Any_as_data_DataValue.cast(getUntypedList().single()); }

   public final DataValueList slice(int startIndex) {
        return this.slice(startIndex, Integer.MAX_VALUE);
    }
    /**
     * The bounds are normalised by startRange and endRange before the copy. The result is a new
     * list sized end minus start, holding the same element references. It gets the default
     * DATA_VALUE_LIST type and none of this list's paging fields.
     */
    public final DataValueList slice(int startIndex, int endIndex) {
        final UntypedList ut = this.getUntypedList();
        final int start = ut.startRange(startIndex);
        final int end = ut.endRange(endIndex);
        final DataValueList result = new DataValueList(end - start);
        final UntypedList dst = result.getUntypedList();
        dst.addRange(ut, start, end);
        return result;
     }
    
    public final DataValueList filter(Function1<DataValue, Boolean> predicate) {
        final int length = this.length();
        // The initial capacity is capped at 4: a 10-element list starts its result at 4, and a
        // 2-element list starts it at 2. The predicate is called once per element, in order.
        final int newCap = length > 4 ? 4 : length;
        final DataValueList result = new DataValueList(newCap);
        for (int i = 0, n = this.length(); i < n; i++) {
            final DataValue e = this.get(i);
            final boolean ok = predicate.call(e);
            
            if (ok) {
                result.add(e);
            }
        }
        return result;
    }
    
    /* Internal Support */
    
    private Long _totalCount;
    /**
     * The next link and read link, like the total count above, are set and read only through their
     * accessors here.
     */
    private String _nextLink;
    private String _readLink;
    /**
     * The default type applies to every new list until withType or withItemType replaces it.
     */
    private DataType _type = CollectionDataType.DATA_VALUE_LIST;
    private boolean _useReference = false;
    
    public DataValueListWithNulls withNulls() {
        // Constructed with Integer.MIN_VALUE, the same argument used for empty and repeat, then
        // given this list's UntypedList through useUntypedList.
        DataValueListWithNulls result = new DataValueListWithNulls(Integer.MIN_VALUE);
        result.useUntypedList(this.getUntypedList());
        return result;
    }
    
    /* Nullable Support */
    
    public DataValueList addNullable(DataValue v) {
        // Returns this so that calls can chain; getNullable below casts through the nullable
        // variant, so null elements come back as null.
        getUntypedList().add(v);
        return this;
    }
    public DataValue getNullable(int index) {
        return Any_asNullable_data_DataValue.cast(getUntypedList().get(index));
    }
    public void setNullable(int index, DataValue v) {
        getUntypedList().set(index, v);
    }    
}
