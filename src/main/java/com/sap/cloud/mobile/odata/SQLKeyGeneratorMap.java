package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

import java.util.Iterator;
import java.util.List;

/**
 * Map from String keys to SQLKeyGenerator values, backed by an UntypedMapFromString.
 */
class SQLKeyGeneratorMap extends MapBase {
    
    /**
     * Starts on the shared empty untyped map; only the Integer.MIN_VALUE constructor path leaves
     * it there, which keeps the shared empty instance from owning its own storage.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;
    
    // Returns the underlying untyped map
    @Override
    public UntypedMap getUntypedMap() { return _untyped; }
    
    // A constant holding the shared empty map
    public static final SQLKeyGeneratorMap empty = new SQLKeyGeneratorMap(Integer.MIN_VALUE);
    
    // Constructs a map with the given initial capacity (Integer.MIN_VALUE for the shared empty map)
    public SQLKeyGeneratorMap(int initialCapacity) {
        
        // Any other capacity, including zero or negative values, gets a fresh private map.
        if (initialCapacity != Integer.MIN_VALUE) {
            
            _untyped = new UntypedMapFromString(initialCapacity);
        }
    }
    
    // Constructs a new empty SQLKeyGeneratorMap
    public SQLKeyGeneratorMap() {
        
        this(16);
    }
    
    /**
     * Shallow copy: keys and generator references are copied, the generators themselves are shared
     * with this map.
     */
    public SQLKeyGeneratorMap copy() {
        
        SQLKeyGeneratorMap result = new SQLKeyGeneratorMap(this.size());
        
        UntypedMapFromString target = result._untyped;
        
        MapIteratorFromString it = _untyped.iteratorFromString();
        
        String key;
        
        while (it.next()) {
            
            key = it.getKey();
            
            target.setWithString(key, it.getValue());
        }
        
        return result;
    }
    
    public boolean delete(String key) { return remove(key); }
    
    /**
     * Builds a new entry list each call; changing the entries does not change the map.
     */
    public SQLKeyGeneratorMap.EntryList entries() {
        
        SQLKeyGeneratorMap.EntryList result = new SQLKeyGeneratorMap.EntryList(_untyped.size());
        
        MapIteratorFromString it = _untyped.iteratorFromString();
        
        while (it.next()) {
            
            String key = it.getKey();
            
            SQLKeyGeneratorMap.Entry entry = createEntry(Any_as_data_SQLKeyGenerator.cast(it.getValue()), key);
            
            result.add(entry);
        }
        
        return result;
    }
    
    /**
     * A missing key returns null instead of failing; use getRequired when absence is an error.
     */
    public SQLKeyGenerator get(String key) { Object value = _untyped.getWithString(key); return value != null ? Any_as_data_SQLKeyGenerator.cast(value) : null; }
    
    /**
     * Lazily creates one generator per attribute, with batch size 1 and the quoted attribute name
     * as the sequence.
     */
    public SQLKeyGenerator getGenerator(SQLDatabaseProvider database, SQLDatabaseSchema schema, String attribute) {
        // Locking on this makes the check-then-create atomic, so two threads asking for the same
        // attribute get the same generator. Other methods do not lock, so concurrent set or remove
        // calls are not covered.
        synchronized (this) {
            if (!has(attribute)) {
                // The map key is the unquoted attribute, while the generator's sequence is the
                // schema-quoted form.
                var sequence = schema.quote(attribute);
                var generator = createGenerator(schema, sequence, database, 1);
                this.set(attribute, generator);
            }
            // Reading through getRequired rather than returning the new generator also covers the
            // case where the entry already existed.
            return getRequired(attribute);
        }
    }
    
    /**
     * Unlike get, a missing key is handed to getRequiredWithString, which decides how absence is
     * reported.
     */
    public SQLKeyGenerator getRequired(String key) { return Any_as_data_SQLKeyGenerator.cast(_untyped.getRequiredWithString(key)); }
    
    public boolean has(String key) { return _untyped.hasWithString(key); }
    
    /**
     * Key order follows the untyped map's iteration order.
     */
    public StringList keys() {
        
        StringList result = new StringList(size());
        
        _untyped.copyKeysTo(result.getUntypedList());
        
        return result;
    }
    
    public boolean remove(String key) { return _untyped.removeWithString(key); }
    
    public void set(String key, SQLKeyGenerator value) { _untyped.setWithString(key, value); }
    
    public SQLKeyGeneratorMap setThis(String key, SQLKeyGenerator value) {
        
        set(key, value);
        
        return this;
    }
    
    public SQLKeyGeneratorList values() {
        
        SQLKeyGeneratorList result = new SQLKeyGeneratorList(size());
        
        _untyped.copyValuesTo(result.getUntypedList());
        
        return result;
    }
    
    // Internal support method to create a simple bean with value of this map element type.
    private static SQLKeyGeneratorMap.Entry createEntry(SQLKeyGenerator value, String key) {
        
        Entry self = new Entry();
        
        self.setValue(value);
        
        self.setKey(key);
        
        return self;
    }
    
    // Internal helper method to create a key generator for the given sequence.
    private static SQLKeyGenerator createGenerator(SQLDatabaseSchema schema, String sequence, SQLDatabaseProvider database, int batchSize) {
        // Every property is set before the generator is published in the map by getGenerator.
        SQLKeyGenerator self = new SQLKeyGenerator();
        self.setSchema(schema);
        self.setSequence(sequence);
        self.setDatabase(database);
        self.setBatchSize(batchSize);
        return self;
    }
    
    // Key and value pair of a map element
    static class Entry {
        
        private String key_;
        
        private SQLKeyGenerator value_;
        
        /**
         * The key defaults to empty while the value stays null until assigned; getValue reports
         * the undefined value through CheckProperty.
         */
        public Entry() {
            
            key_ = "";
        }
        
        // Assigns the key
        public final void setKey(String key) { key_ = key; }
        
        // Assigns the value
        public final void setValue(SQLKeyGenerator value) { value_ = value; }
        
        // Returns the key
        public final String getKey() { return key_; }
        
        // Returns the value
        public final SQLKeyGenerator getValue() { return (SQLKeyGenerator) CheckProperty.isDefined(this, "value", value_); }
    }
    
    // Entry list type
    static class EntryList extends ListBase implements Iterable<Entry> {
        
        // Constructs a new EntryList from the given generic List
        public static SQLKeyGeneratorMap.EntryList from(List<Entry> source) {
            
            // Shares storage with the wrapped source in the same way as the list share method
            // below.
            return share(new GenericList<SQLKeyGeneratorMap.Entry>(source).toAnyList());
        }
        
        // Constructs a new EntryList with the given elements
        public static SQLKeyGeneratorMap.EntryList of(SQLKeyGeneratorMap.Entry... elements) {
            
            SQLKeyGeneratorMap.EntryList self = new SQLKeyGeneratorMap.EntryList(elements.length);
            
            for (SQLKeyGeneratorMap.Entry element : elements) { self.add(element); }
            
            return self;
        }
        
        // Constructs a list with the given initial capacity (Integer.MIN_VALUE for the shared empty list)
        public EntryList(int initialCapacity) {
            
            super(initialCapacity);
        }
        
        // Shares a list of a possibly different type by filtering only elements with this element type
        public static SQLKeyGeneratorMap.EntryList share(ListBase source) {
            
            UntypedList list = source.getUntypedList();
            
            int count = list.length();
            
            SQLKeyGeneratorMap.EntryList sharedList = new SQLKeyGeneratorMap.EntryList(count);
            
            boolean includesMismatches = false;
            
            for (int i = 0; i < count; i++) {
                
                Object element = list.get(i);
                
                if (element instanceof Entry) {
                    
                    sharedList.add((Entry) element);
                } else {
                    
                    includesMismatches = true;
                }
            }
            
            sharedList.shareWith(source, includesMismatches);
            
            return sharedList;
        }
        
        // Constructs a new empty SQLKeyGeneratorMap.EntryList
        public EntryList() {
            
            this(4);
        }
        
        // A constant holding the shared empty list
        public static final SQLKeyGeneratorMap.EntryList empty = new SQLKeyGeneratorMap.EntryList(Integer.MIN_VALUE);
        
        // Appends the given element to the list
        public final void add(Entry element) { getUntypedList().add(element); }
        
        // Appends the given elements to the list
        public final void addAll(SQLKeyGeneratorMap.EntryList elements) { getUntypedList().addAll(elements.getUntypedList()); }
        
        // Appends the given element to the list and returns this list
        public final SQLKeyGeneratorMap.EntryList addThis(Entry element) {
            
            add(element);
            
            return this;
        }
        
        // Returns a new shallow clone of the list
        public final SQLKeyGeneratorMap.EntryList copy() { return slice(0); }
        
        // Returns a new filtered list with the elements that satisfy the specified predicate
        public final SQLKeyGeneratorMap.EntryList filter(Function1<Entry, Boolean> predicate) {
            
            int count = length();
            
            // Initial capacity is capped at 4, as in the other list types.
            SQLKeyGeneratorMap.EntryList result = new SQLKeyGeneratorMap.EntryList(count <= 4 ? count : 4);
            
            int upper = length();
            
            for (int i = 0; i < upper; i++) {
                
                Entry element = get(i);
                
                // A null predicate result throws on unboxing.
                Boolean cond1 = predicate.call(element).booleanValue();
                
                if (cond1) { result.add(element); }
            }
            
            return result;
        }
        
        // Returns the element at the list start
        public final Entry first() { return Any_as_data_SQLKeyGeneratorMap_Entry.cast(getUntypedList().first()); }
        
        // Returns the element at the given position
        public final Entry get(int index) { return Any_as_data_SQLKeyGeneratorMap_Entry.cast(getUntypedList().get(index)); }
        
        // Returns whether the list includes the given element
        public final boolean includes(Entry element) { return indexOf(element) != -1; }
        
        // Returns the first position of a given element
        public final int indexOf(Entry element) { return indexOf(element, 0); }
        
        // Returns the first position of a given element starting from a given index position
        public final int indexOf(Entry element, int start) { return getUntypedList().indexOf(element, start); }
        
        // Inserts a list of given elements at a given position
        public final void insertAll(int index, SQLKeyGeneratorMap.EntryList elements) { getUntypedList().insertAll(index, elements.getUntypedList()); }
        
        // Inserts the given element at a given position
        public final void insertAt(int index, Entry element) { getUntypedList().insertAt(index, element); }
        
        // Returns an iterator for the list elements
        public Iterator<Entry> iterator() { return toGeneric().iterator(); }
        
        // Returns the element at the list end
        public final Entry last() { return Any_as_data_SQLKeyGeneratorMap_Entry.cast(getUntypedList().last()); }
        
        // Returns the last position of a given element
        public final int lastIndexOf(Entry element) { return lastIndexOf(element, Integer.MAX_VALUE); }
        
        // Returns the last position of a given element starting from a given index position
        public final int lastIndexOf(Entry element, int start) { return getUntypedList().lastIndexOf(element, start); }
        
        // Assigns the given element at a given position
        public final void set(int index, Entry element) { getUntypedList().set(index, element); }
        
        // Returns the sole element of a single element list
        public final Entry single() { return Any_as_data_SQLKeyGeneratorMap_Entry.cast(getUntypedList().single()); }
        
        // Returns a new slice with the elements starting from a given start position
        public final SQLKeyGeneratorMap.EntryList slice(int start) { return slice(start, Integer.MAX_VALUE); }
        
        // Returns a new slice with the elements starting and ending at given start and end positions
        public final SQLKeyGeneratorMap.EntryList slice(int start, int end) {
            
            UntypedList items = getUntypedList();
            
            int low = items.startRange(start);
            
            int high = items.endRange(end);
            
            // Bounds are clamped by startRange and endRange, so the capacity is never negative.
            SQLKeyGeneratorMap.EntryList result = new SQLKeyGeneratorMap.EntryList(high - low);
            
            result.getUntypedList().addRange(items, low, high);
            
            return result;
        }
        
        // Returns a GenericList with the same elements as this list
        public List<Entry> toGeneric() { return new GenericList<Entry>(this); }
    }
}
