package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Typed view over a ListBase holding SQLKeyGenerator elements; every read passes through
 * Any_as_data_SQLKeyGenerator.cast, so a foreign element stored in the untyped list surfaces at
 * read time rather than at insertion.
 */
class SQLKeyGeneratorList extends ListBase implements Iterable<SQLKeyGenerator> {
    
    // Constructs a new SQLKeyGeneratorList from the given generic List
    public static SQLKeyGeneratorList from(List<SQLKeyGenerator> source) {
        
        // The source is wrapped and shared, not copied element by element into a private store, so
        // later changes to the shared storage may be visible through both lists.
        return share(new GenericList<SQLKeyGenerator>(source).toAnyList());
    }
    
    // Constructs a new SQLKeyGeneratorList with the given elements
    public static SQLKeyGeneratorList of(SQLKeyGenerator... elements) {
        
        // Capacity equals the argument count, so a call with no arguments asks for capacity zero
        // rather than the shared-empty marker Integer.MIN_VALUE.
        SQLKeyGeneratorList self = new SQLKeyGeneratorList(elements.length);
        
        for (SQLKeyGenerator element : elements) { self.add(element); }
        
        return self;
    }
    
    // Constructs a list with the given initial capacity (Integer.MIN_VALUE for the shared empty list)
    public SQLKeyGeneratorList(int initialCapacity) {
        
        // Integer.MIN_VALUE is reserved as the marker for the shared empty instance; callers
        // wanting an ordinary empty list should pass zero or a small positive number.
        super(initialCapacity);
    }
    
    // Shares a list of a possibly different type by filtering only elements with this element type
    public static SQLKeyGeneratorList share(ListBase source) {
        
        UntypedList list = source.getUntypedList();
        
        int count = list.length();
        
        // Sized to the source length, which is an upper bound since mismatching elements are
        // skipped.
        SQLKeyGeneratorList sharedList = new SQLKeyGeneratorList(count);
        
        boolean includesMismatches = false;
        
        for (int i = 0; i < count; i++) {
            
            Object element = list.get(i);
            
            if (element instanceof SQLKeyGenerator) {
                
                sharedList.add((SQLKeyGenerator) element);
            } else {
                
                // Non-matching elements are dropped rather than rejected; the flag is handed to
                // shareWith so it can decide whether the storage can really be shared.
                includesMismatches = true;
            }
        }
        
        // Must run after filtering, because includesMismatches is only known once every element
        // has been checked.
        sharedList.shareWith(source, includesMismatches);
        
        return sharedList;
    }
    
    // Constructs a new empty SQLKeyGeneratorList
    public SQLKeyGeneratorList() {
        
        this(4);
    }
    
    // A constant holding the shared empty list
    public static final SQLKeyGeneratorList empty = new SQLKeyGeneratorList(Integer.MIN_VALUE);
    
    // Appends the given element to the list
    public final void add(SQLKeyGenerator element) { getUntypedList().add(element); }
    
    // Appends the given elements to the list
    public final void addAll(SQLKeyGeneratorList elements) { getUntypedList().addAll(elements.getUntypedList()); }
    
    // Appends the given element to the list and returns this list
    public final SQLKeyGeneratorList addThis(SQLKeyGenerator element) {
        
        add(element);
        
        return this;
    }
    
    // Returns a new shallow clone of the list
    public final SQLKeyGeneratorList copy() { return slice(0); }
    
    // Returns a new filtered list with the elements that satisfy the specified predicate
    public final SQLKeyGeneratorList filter(Function1<SQLKeyGenerator, Boolean> predicate) {
        
        int count = length();
        
        // Starts at no more than 4 slots, whatever the source size, so a filter that keeps few
        // elements of a large list does not over-allocate; for 10 elements the result starts with
        // capacity 4 and grows as needed.
        SQLKeyGeneratorList result = new SQLKeyGeneratorList(count <= 4 ? count : 4);
        
        int upper = length();
        
        for (int i = 0; i < upper; i++) {
            
            SQLKeyGenerator element = get(i);
            
            // A null returned by the predicate throws NullPointerException on unboxing.
            Boolean cond1 = predicate.call(element).booleanValue();
            
            if (cond1) { result.add(element); }
        }
        
        return result;
    }
    
    // Returns the element at the list start
    public final SQLKeyGenerator first() { return Any_as_data_SQLKeyGenerator.cast(getUntypedList().first()); }
    
    // Returns the element at the given position
    public final SQLKeyGenerator get(int index) { return Any_as_data_SQLKeyGenerator.cast(getUntypedList().get(index)); }
    
    // Returns whether the list includes the given element
    public final boolean includes(SQLKeyGenerator element) { return indexOf(element) != -1; }
    
    // Returns the first position of a given element
    public final int indexOf(SQLKeyGenerator element) { return indexOf(element, 0); }
    
    // Returns the first position of a given element starting from a given index position
    public final int indexOf(SQLKeyGenerator element, int start) { return getUntypedList().indexOf(element, start); }
    
    // Inserts a list of given elements at a given position
    public final void insertAll(int index, SQLKeyGeneratorList elements) { getUntypedList().insertAll(index, elements.getUntypedList()); }
    
    // Inserts the given element at a given position
    public final void insertAt(int index, SQLKeyGenerator element) { getUntypedList().insertAt(index, element); }
    
    // Returns an iterator for the list elements
    public Iterator<SQLKeyGenerator> iterator() { return toGeneric().iterator(); }
    
    // Returns the element at the list end
    public final SQLKeyGenerator last() { return Any_as_data_SQLKeyGenerator.cast(getUntypedList().last()); }
    
    // Returns the last position of a given element
    public final int lastIndexOf(SQLKeyGenerator element) { return lastIndexOf(element, Integer.MAX_VALUE); }
    
    // Returns the last position of a given element starting from a given index position
    public final int lastIndexOf(SQLKeyGenerator element, int start) { return getUntypedList().lastIndexOf(element, start); }
    
    // Assigns the given element at a given position
    public final void set(int index, SQLKeyGenerator element) { getUntypedList().set(index, element); }
    
    // Returns the sole element of a single element list
    public final SQLKeyGenerator single() { return Any_as_data_SQLKeyGenerator.cast(getUntypedList().single()); }
    
    // Returns a new slice with the elements starting from a given start position
    public final SQLKeyGeneratorList slice(int start) { return slice(start, Integer.MAX_VALUE); }
    
    // Returns a new slice with the elements starting and ending at given start and end positions
    public final SQLKeyGeneratorList slice(int start, int end) {
        
        UntypedList items = getUntypedList();
        
        int low = items.startRange(start);
        
        int high = items.endRange(end);
        
        // low and high are already clamped by startRange and endRange, so high - low is not
        // negative for in-range input; slice(0) yields a full shallow copy.
        SQLKeyGeneratorList result = new SQLKeyGeneratorList(high - low);
        
        result.getUntypedList().addRange(items, low, high);
        
        return result;
    }
    
    // Returns a GenericList with the same elements as this list
    public List<SQLKeyGenerator> toGeneric() { return new GenericList<SQLKeyGenerator>(this); }
}
