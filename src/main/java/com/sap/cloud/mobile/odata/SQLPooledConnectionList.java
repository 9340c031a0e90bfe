package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Typed list of pooled connections; elements are cast on read through
 * Any_as_data_SQLPooledConnection.
 */
class SQLPooledConnectionList extends ListBase implements Iterable<SQLPooledConnection> {
    
    // Constructs a new SQLPooledConnectionList from the given generic List
    public static SQLPooledConnectionList from(List<SQLPooledConnection> source) {
        
        // Shares, rather than copies, the storage of the wrapped source.
        return share(new GenericList<SQLPooledConnection>(source).toAnyList());
    }
    
    // Constructs a new SQLPooledConnectionList with the given elements
    public static SQLPooledConnectionList of(SQLPooledConnection... elements) {
        
        // An empty argument list gives capacity zero, not the Integer.MIN_VALUE shared-empty
        // marker.
        SQLPooledConnectionList self = new SQLPooledConnectionList(elements.length);
        
        for (SQLPooledConnection element : elements) { self.add(element); }
        
        return self;
    }
    
    // Constructs a list with the given initial capacity (Integer.MIN_VALUE for the shared empty list)
    public SQLPooledConnectionList(int initialCapacity) {
        
        // Integer.MIN_VALUE is reserved for the shared empty constant.
        super(initialCapacity);
    }
    
    // Shares a list of a possibly different type by filtering only elements with this element type
    public static SQLPooledConnectionList share(ListBase source) {
        
        UntypedList list = source.getUntypedList();
        
        int count = list.length();
        
        SQLPooledConnectionList sharedList = new SQLPooledConnectionList(count);
        
        boolean includesMismatches = false;
        
        for (int i = 0; i < count; i++) {
            
            Object element = list.get(i);
            
            if (element instanceof SQLPooledConnection) {
                
                sharedList.add((SQLPooledConnection) element);
            } else {
                
                // Foreign elements are skipped; shareWith is told so it can decide whether sharing
                // still holds.
                includesMismatches = true;
            }
        }
        
        // Called only after the scan, since the mismatch flag depends on every element.
        sharedList.shareWith(source, includesMismatches);
        
        return sharedList;
    }
    
    // Constructs a new empty SQLPooledConnectionList
    public SQLPooledConnectionList() {
        
        this(4);
    }
    
    // A constant holding the shared empty list
    public static final SQLPooledConnectionList empty = new SQLPooledConnectionList(Integer.MIN_VALUE);
    
    // Appends the given element to the list
    public final void add(SQLPooledConnection element) { getUntypedList().add(element); }
    
    // Appends the given elements to the list
    public final void addAll(SQLPooledConnectionList elements) { getUntypedList().addAll(elements.getUntypedList()); }
    
    // Appends the given element to the list and returns this list
    public final SQLPooledConnectionList addThis(SQLPooledConnection element) {
        
        add(element);
        
        return this;
    }
    
    // Returns a new shallow clone of the list
    public final SQLPooledConnectionList copy() { return slice(0); }
    
    // Returns a new filtered list with the elements that satisfy the specified predicate
    public final SQLPooledConnectionList filter(Function1<SQLPooledConnection, Boolean> predicate) {
        
        int count = length();
        
        // Starts with capacity min(count, 4), so filtering 100 connections begins at 4 slots and
        // grows.
        SQLPooledConnectionList result = new SQLPooledConnectionList(count <= 4 ? count : 4);
        
        int upper = length();
        
        for (int i = 0; i < upper; i++) {
            
            SQLPooledConnection element = get(i);
            
            // Throws NullPointerException if the predicate returns null.
            Boolean cond1 = predicate.call(element).booleanValue();
            
            if (cond1) { result.add(element); }
        }
        
        return result;
    }
    
    // Returns the element at the list start
    public final SQLPooledConnection first() { return Any_as_data_SQLPooledConnection.cast(getUntypedList().first()); }
    
    // Returns the element at the given position
    public final SQLPooledConnection get(int index) { return Any_as_data_SQLPooledConnection.cast(getUntypedList().get(index)); }
    
    // Returns whether the list includes the given element
    public final boolean includes(SQLPooledConnection element) { return indexOf(element) != -1; }
    
    // Returns the first position of a given element
    public final int indexOf(SQLPooledConnection element) { return indexOf(element, 0); }
    
    // Returns the first position of a given element starting from a given index position
    public final int indexOf(SQLPooledConnection element, int start) { return getUntypedList().indexOf(element, start); }
    
    // Inserts a list of given elements at a given position
    public final void insertAll(int index, SQLPooledConnectionList elements) { getUntypedList().insertAll(index, elements.getUntypedList()); }
    
    // Inserts the given element at a given position
    public final void insertAt(int index, SQLPooledConnection element) { getUntypedList().insertAt(index, element); }
    
    // Returns an iterator for the list elements
    public Iterator<SQLPooledConnection> iterator() { return toGeneric().iterator(); }
    
    // Returns the element at the list end
    public final SQLPooledConnection last() { return Any_as_data_SQLPooledConnection.cast(getUntypedList().last()); }
    
    // Returns the last position of a given element
    public final int lastIndexOf(SQLPooledConnection element) { return lastIndexOf(element, Integer.MAX_VALUE); }
    
    // Returns the last position of a given element starting from a given index position
    public final int lastIndexOf(SQLPooledConnection element, int start) { return getUntypedList().lastIndexOf(element, start); }
    
    // Assigns the given element at a given position
    public final void set(int index, SQLPooledConnection element) { getUntypedList().set(index, element); }
    
    // Returns the sole element of a single element list
    public final SQLPooledConnection single() { return Any_as_data_SQLPooledConnection.cast(getUntypedList().single()); }
    
    // Returns a new slice with the elements starting from a given start position
    public final SQLPooledConnectionList slice(int start) { return slice(start, Integer.MAX_VALUE); }
    
    // Returns a new slice with the elements starting and ending at given start and end positions
    public final SQLPooledConnectionList slice(int start, int end) {
        
        UntypedList items = getUntypedList();
        
        int low = items.startRange(start);
        
        int high = items.endRange(end);
        
        // Clamped bounds keep high - low non-negative; slice(0) copies the whole list, and the
        // connection objects themselves are shared.
        SQLPooledConnectionList result = new SQLPooledConnectionList(high - low);
        
        result.getUntypedList().addRange(items, low, high);
        
        return result;
    }
    
    // Returns a GenericList with the same elements as this list
    public List<SQLPooledConnection> toGeneric() { return new GenericList<SQLPooledConnection>(this); }
}
