/*
 * A variant of the data value list whose reads go through Any_asNullable_data_DataValue, so null
 * elements are an expected part of its contents. It shares the same ListBase storage model and
 * mirrors the element operations, factories and slicing of DataValueList. It has no DataType
 * field, equality helper or paging fields. DataValueList.withNulls produces one of these over an
 * existing list's storage.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class DataValueListWithNulls extends ListBase implements Iterable<DataValue> {
    
    public DataValueListWithNulls() {
        this(4);    
    }
    
    public DataValueListWithNulls(int capacity) {
        super(capacity);
    }
    
    // Static public API
    
    public static final DataValueListWithNulls empty = new DataValueListWithNulls(Integer.MIN_VALUE);
    
    /// Returns an instance with only elements from `pList`.
    public static DataValueListWithNulls of(final DataValue ... pList){
        // The capacity equals the argument count, and the elements keep their argument order; null
        // arguments are added as they are.
        DataValueListWithNulls result = new DataValueListWithNulls(pList.length);
        for (DataValue value : pList) {
            result.add(value);
        }
        return result;
    }
    
    /// Does the fast (`shallow`) copy.
    public static DataValueListWithNulls share(ListBase other) {
        // Keeps, in order, each element that passes Any_isNullable_data_DataValue.check, and skips
        // any other element while setting misses. The flag then goes to shareWith along with
        // other, as in DataValueList.share.
        final UntypedList ut = other.getUntypedList();
        final int length = ut.length();
        final DataValueListWithNulls result = new DataValueListWithNulls(length);
       
        boolean misses = false;
        for (int i = 0; i < length; i++) {
            final Object o = ut.get(i);
            if (Any_isNullable_data_DataValue.check(o)) {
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
    public final DataValueListWithNulls copy() { return this.slice(0); }

    /// Does the fast (`shallow`) copy.
    public static DataValueListWithNulls from(List<DataValue> other) {
        // The java List is wrapped in a GenericList and converted by toAnyList before share
        // filters its elements.
        return DataValueListWithNulls.share((new GenericList<DataValue>(other)).toAnyList());
    }
    
    public List<DataValue> toGeneric() { return new GenericList<DataValue>(this); }
    
    // Public API

    public final void add(DataValue newValue) {
        getUntypedList().add(newValue);
    }
    
    public final DataValueListWithNulls addThis(DataValue newValue) {
        this.add(newValue);
        return this;
    }
    
    public final void addAll(DataValueListWithNulls newValues) {
        getUntypedList().addAll(newValues.getUntypedList());
    }
    
    public final DataValue first() {
        // first, get, last and single all use the nullable cast, so a stored null comes back as
        // null.
        return Any_asNullable_data_DataValue.cast(getUntypedList().first());
    }
    
    public final DataValue get(int index) {
        return Any_asNullable_data_DataValue.cast(getUntypedList().get(index));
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

    public final void insertAll(int index, DataValueListWithNulls newElements) {
        getUntypedList().insertAll(index, newElements.getUntypedList());
    }
    
    public final void insertAt(int index, DataValue newElement) {
        getUntypedList().insertAt(index, newElement);
    }
    
    @Override
    public Iterator<DataValue> iterator() { return toGeneric().iterator(); }
    
    public final DataValue last() {
        return Any_asNullable_data_DataValue.cast(getUntypedList().last());
    }

    public final int lastIndexOf(DataValue element) {
        return getUntypedList().lastIndexOf(element, Integer.MAX_VALUE);
    }
    
    public final int lastIndexOf(DataValue element, int start) {
        return getUntypedList().lastIndexOf(element, start);
    }
    
    public final void set(int index, DataValue newElement) {
        getUntypedList().set(index, newElement);
    }  
    
    public final DataValue single() { return Any_asNullable_data_DataValue.cast(getUntypedList().single()); }

    public final DataValueListWithNulls slice(int startIndex) {
        return this.slice(startIndex, Integer.MAX_VALUE);
    }
    public final DataValueListWithNulls slice(int startIndex, int endIndex) {
        final UntypedList ut = this.getUntypedList();
        final int start = ut.startRange(startIndex);
        final int end = ut.endRange(endIndex);
        // The bounds are normalised by startRange and endRange, and the element references are
        // copied into a new list sized end minus start.
        final DataValueListWithNulls result = new DataValueListWithNulls(end - start);
        final UntypedList dst = result.getUntypedList();
        dst.addRange(ut, start, end);
        return result;
    }
    
    public final DataValueListWithNulls filter(Function1<DataValue, Boolean> predicate) {
        final int length = this.length();
        // The initial capacity is capped at 4, as in DataValueList.filter. The predicate may
        // receive null elements, since get here allows null.
        final int newCap = length > 4 ? 4 : length;
        final DataValueListWithNulls result = new DataValueListWithNulls(newCap);
        for (int i = 0, n = this.length(); i < n; i++) {
            final DataValue e = this.get(i);
            final boolean ok = predicate.call(e);
            
            if (ok) {
                result.add(e);
            }
        }
        return result;
    }
    
}
