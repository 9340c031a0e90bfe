/*
 * Maps string keys to ColumnPaths lists on top of an UntypedMapFromString, casting each stored
 * value back through Any_as_data_ColumnPaths when it is read. Lookups, writes and removals go
 * straight to the backing map, while keys, values and entries copy its contents into new
 * StringList, ColumnPathsList and EntryList objects. Entry pairs one key with one value for those
 * entry lists. The shared empty map is built with Integer.MIN_VALUE, which leaves its field
 * pointing at UntypedMapFromString.empty instead of allocating.
 */
package com.sap.cloud.mobile.odata;

class ColumnPathsMap extends MapBase {

    //==============================================================================
    // initializers
    //==============================================================================

    public ColumnPathsMap(int capacity) {
        // Integer.MIN_VALUE marks the empty singleton: no map is allocated and _untyped keeps the
        // shared UntypedMapFromString.empty. Any other capacity gets a new backing map of that
        // size.
        if (capacity != java.lang.Integer.MIN_VALUE) {
            _untyped = new com.sap.cloud.mobile.odata.core.UntypedMapFromString(capacity);
        }
    }

    /**
     * Default capacity is 16.
     */
    public ColumnPathsMap() {
        this(16);
    }

    /**
     * Sizes the new map to this map's entry count and re-inserts every key/value pair through
     * setWithString, so the copy has its own backing map and adding or removing keys in one leaves
     * the other's keys as they were.
     */
    public ColumnPathsMap copy() {
        ColumnPathsMap result = new ColumnPathsMap(size());
        com.sap.cloud.mobile.odata.core.UntypedMapFromString target = result._untyped;
        com.sap.cloud.mobile.odata.core.MapIteratorFromString iterator = _untyped.iteratorFromString();
        while (iterator.next()) {
            target.setWithString(iterator.getKey(), iterator.getValue());
        }
        return result;
    }

    //==============================================================================
    // delete
    //==============================================================================

    public boolean delete(java.lang.String key) {
        // Same result as remove, the boolean reported by removeWithString.
        return remove(key);
    }

    //==============================================================================
    // entries
    //==============================================================================

    public EntryList entries() {
        // Builds one Entry per pair while iterating the backing map, casting each value to
        // ColumnPaths and storing the key beside it.
        EntryList result = new EntryList(_untyped.size());
        com.sap.cloud.mobile.odata.core.MapIteratorFromString iterator = _untyped.iteratorFromString();
        while (iterator.next()) {
            java.lang.String key = iterator.getKey();
            result.add(createEntry(Any_as_data_ColumnPaths.cast(iterator.getValue()), key));
        }
        return result;
    }

    //==============================================================================
    // get
    //==============================================================================

    public ColumnPaths get(java.lang.String key) {
        // When getWithString yields null, null is returned directly instead of being cast; has is
        // the call that checks the key itself.
        java.lang.Object value = _untyped.getWithString(key);
        if (value != null) {
            return Any_as_data_ColumnPaths.cast(value);
        }
        else {
            return null;
        }
    }

    //==============================================================================
    // getRequired
    //==============================================================================

    public ColumnPaths getRequired(java.lang.String key) {
        // Unlike get, the lookup goes through getRequiredWithString and its result is cast with no
        // null check here.
        return Any_as_data_ColumnPaths.cast(_untyped.getRequiredWithString(key));
    }

    //==============================================================================
    // getUntypedMap
    //==============================================================================

    @Override
    public com.sap.cloud.mobile.odata.core.UntypedMap getUntypedMap() {
        // Returns the live backing map rather than a copy, so changes made through it show up in
        // this map.
        return _untyped;
    }

    /**
     * Starts as the shared empty untyped map and is replaced in the constructor for every capacity
     * except Integer.MIN_VALUE.
     */
    private com.sap.cloud.mobile.odata.core.UntypedMapFromString _untyped = com.sap.cloud.mobile.odata.core.UntypedMapFromString.empty;

    //==============================================================================
    // has
    //==============================================================================

    public boolean has(java.lang.String key) {
        return _untyped.hasWithString(key);
    }

    //==============================================================================
    // keys
    //==============================================================================

    public StringList keys() {
        // The result is presized to the entry count and filled by the backing map's copyKeysTo.
        StringList result = new StringList(size());
        _untyped.copyKeysTo(result.getUntypedList());
        return result;
    }

    //==============================================================================
    // remove
    //==============================================================================

    public boolean remove(java.lang.String key) {
        return _untyped.removeWithString(key);
    }

    //==============================================================================
    // set
    //==============================================================================

    public void set(java.lang.String key, ColumnPaths value) {
        _untyped.setWithString(key, value);
    }

    //==============================================================================
    // setThis
    //==============================================================================

    public ColumnPathsMap setThis(java.lang.String key, ColumnPaths value) {
        set(key, value);
        // Returning this lets setThis calls be chained.
        return this;
    }

    //==============================================================================
    // values
    //==============================================================================

    public ColumnPathsList values() {
        // Like keys, but the values go into a ColumnPathsList presized to the entry count.
        ColumnPathsList list = new ColumnPathsList(size());
        _untyped.copyValuesTo(list.getUntypedList());
        return list;
    }

    //==============================================================================
    // createEntry
    //==============================================================================

    private static Entry createEntry(ColumnPaths value, java.lang.String key)  {
        // Sets value before key; neither setter reads the other field.
        Entry entry = new Entry();
        entry.setValue(value);
        entry.setKey(key);
        return entry;
    }

    //==============================================================================
    // empty
    //==============================================================================

    public static final ColumnPathsMap empty = new ColumnPathsMap(java.lang.Integer.MIN_VALUE);

    //==============================================================================
    // Entry
    //==============================================================================

    static class Entry {

        /**
         * Key defaults to the empty string; value stays null until setValue, and getValue passes
         * it through CheckProperty.isDefined under the name value.
         */
        private java.lang.String key_ = "";

        public final java.lang.String getKey() {
            return key_;
        }

        private ColumnPaths value_;

        public final ColumnPaths getValue() {
            return (ColumnPaths)com.sap.cloud.mobile.odata.core.CheckProperty.isDefined(this, "value", value_);
        }

        public final void setKey(java.lang.String key) {
            key_ = key;
        }

        public final void setValue(ColumnPaths value) {
            value_ = value;
        }
    }

    //==============================================================================
    // EntryList
    //==============================================================================

    static class EntryList extends ListBase implements java.lang.Iterable<Entry> {

        /**
         * List type returned by entries(), with the same untyped storage as the other list types
         * here and element casts through Any_as_data_ColumnPathsMap_Entry; the no-argument
         * constructor starts at length 4.
         */
        public EntryList(int length) {
            super(length);
        }

        public EntryList() {
            this(4);
        }

        public final void add(Entry item) {
            getUntypedList().add(item);
        }

        public final void addAll(EntryList items) {
            getUntypedList().addAll(items.getUntypedList());
        }

        public final EntryList addThis(Entry item) {
            add(item);
            return this;
        }

        public final EntryList copy() {
            return slice(0);
        }

        public final EntryList filter(com.sap.cloud.mobile.odata.core.Function1<Entry,Boolean> check) {
            int n = length();
            // Capacity is capped at 4 and grows as matches are added: 2 entries give 2, 9 give 4.
            int capacity = n > 4 ? 4 : n;
            EntryList result = new EntryList(capacity);
            int m = length();
            for (int i=0; i<m; ++i) {
                Entry item = get(i);
                if (check.call(item)) {
                    result.add(item);
                }
            }
            return result;
        }

        public final Entry first() {
             return com.sap.cloud.mobile.odata.Any_as_data_ColumnPathsMap_Entry.cast(getUntypedList().first());
        }

        public static EntryList from(java.util.List<Entry> items) {
            return share(new com.sap.cloud.mobile.odata.core.GenericList<Entry>(items).toAnyList());
        }

        public final Entry get(int index) {
             return com.sap.cloud.mobile.odata.Any_as_data_ColumnPathsMap_Entry.cast(getUntypedList().get(index));
        }

        public final boolean includes(Entry value) {
            return indexOf(value) != -1;
        }

        public final int indexOf(Entry value) {
            return indexOf(value, 0);
        }

        public final int indexOf(Entry value, int start) {
            return getUntypedList().indexOf(value, start);
        }

        public final void insertAll(int index, EntryList items) {
            getUntypedList().insertAll(index, items.getUntypedList());
        }

        public final void insertAt(int index, Entry item) {
            getUntypedList().insertAt(index, item);
        }

        @Override
        public java.util.Iterator<Entry> iterator() {
            return toGeneric().iterator();
        }

        public final Entry last() {
             return com.sap.cloud.mobile.odata.Any_as_data_ColumnPathsMap_Entry.cast(getUntypedList().last());
        }

        public final int lastIndexOf(Entry value) {
            return lastIndexOf(value, java.lang.Integer.MAX_VALUE);
        }

        public final int lastIndexOf(Entry value, int start) {
            return getUntypedList().lastIndexOf(value, start);
        }

        public static EntryList of(Entry... items) {
            EntryList list = new EntryList(items.length);
            for (Entry item : items) {
                list.add(item);
            }
            return list;
        }

        public final void set(int index, Entry item) {
            getUntypedList().set(index, item);
        }

        public final Entry single() {
             return com.sap.cloud.mobile.odata.Any_as_data_ColumnPathsMap_Entry.cast(getUntypedList().single());
        }

        /**
         * Only Entry objects from the source are kept; any other element sets needToCopy for
         * shareWith.
         */
        public static EntryList share(ListBase array) {
            com.sap.cloud.mobile.odata.core.UntypedList arrayList = array.getUntypedList();
            int n = arrayList.length();
            EntryList result = new EntryList(n);
            boolean needToCopy = false;
            for (int i=0; i<n; ++i) {
                java.lang.Object item = arrayList.get(i);
                if (item instanceof Entry) {
                    result.add((Entry)item);
                }
                else {
                    needToCopy = true;
                }
            }
            result.shareWith(array, needToCopy);
            return result;
        }

        public final EntryList slice(int start) {
            return slice(start, java.lang.Integer.MAX_VALUE);
        }

        public final EntryList slice(int start, int end) {
            com.sap.cloud.mobile.odata.core.UntypedList arrayList = getUntypedList();
            // copy() arrives here as slice(0, Integer.MAX_VALUE); startRange and endRange map both
            // bounds to indices before the range is added.
            int startIndex = arrayList.startRange(start);
            int endIndex = arrayList.endRange(end);
            EntryList result = new EntryList(endIndex - startIndex);
            result.getUntypedList().addRange(arrayList, startIndex, endIndex);
            return result;
        }

        /**
         * Shared empty list created with Integer.MIN_VALUE as its length.
         */
        public static final EntryList empty = new EntryList(java.lang.Integer.MIN_VALUE);

        /**
         * Each call wraps this list in a new GenericList, which iterator() draws on.
         */
        public java.util.List<Entry> toGeneric() {
            return new com.sap.cloud.mobile.odata.core.GenericList<Entry>(this);
        }

    }

}
