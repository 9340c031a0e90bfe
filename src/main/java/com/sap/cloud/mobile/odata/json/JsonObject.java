package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.PropertyMap;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UnexpectedException;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

import java.util.Iterator;
import java.util.List;

/**
 * The type representing JSON objects.
 * @category json
 */
public class JsonObject extends JsonElement {

    /**
     * The shared empty object.
     */
    static public final JsonObject empty = new JsonObject(Integer.MIN_VALUE);


    /**
     * Constructor.
     * @param capacity  the requested initial capacity
     */
    @SuppressWarnings("this-escape")
    public JsonObject(int capacity) {
        // The shared empty object is built with Integer.MIN_VALUE, so it keeps the shared
        // UntypedMapFromString.empty map.
        super();
        // Integer.MIN_VALUE keeps the shared empty map
        if (capacity != Integer.MIN_VALUE) {
            _untyped = new UntypedMapFromString(capacity);
        }
    }

    /**
     * Constructor.
     */
    public JsonObject() {
        // The default initial capacity is 16.
        this(16);
    }

    /**
     * Removes any and all property-value pair, so that the table is empty.
     */
    public void clear() {
        // On the shared empty object, this acts on the shared empty map.
        _untyped.clear();
    }

    /**
     * Returns a shallow copy of this table.
     */
    public JsonObject copy() {
        // Keys are copied and values are shared by reference; the custom ordering is not copied.
        var result = new JsonObject(this.size());
        var destMap = result._untyped;
        var i = _untyped.iteratorFromString();
        while (i.next()) {
            destMap.setWithString(i.getKey(), i.getValue());
        }
        return result;
    }

    /**
     * Removes the table entry for the specified key.
     *
     * <p>Removes the table entry for the specified key. An alias for the method
     * #remove. Returns true if an entry was removed.</p>
     * @param key   the name of the property to delete
     * @return      true if an entry is removed, false otherwise
     */
    public boolean delete(String key) {
        return this.remove(key);
    }

    /**
     * Returns a list of all {key,value} entries of this table.
     *
     * <p>A list of all {key,value} entries of this table. <b>Calling this method
     * copies all the table key-value pairs into the returned list.</b>
     * The result should be treated as read-only and <i>not changed</i>, because any changes
     * to this list are <i>not part of this table</i>.
     * Instead, enumerate over the entries and set the value for each key that you need to
     * change on this object. Note that keys are of type {@code String} for API users.</p>
     */
    public EntryList entries() {
        // Entries are listed in map iteration order, not in sorted order.
        var result = new EntryList(this._untyped.size());
        var i = _untyped.iteratorFromString();
        while (i.next()) {
            var key = i.getKey();
            result.add(JsonObject.newEntry(Any_asNullable_json_JsonElement.cast(i.getValue()), key));
        }
        return result;
    }

    /**
     * Returns the receiver cast as this type, or throws an exception.
     * @param value the value of an element to be cast
     * @exception JsonException thrown for invalid cast
     */
    static public JsonObject fromElement(JsonElement value) {
        if (!(value instanceof JsonObject)) {
            // A null value also fails the instanceof test and is reported as a cast error.
            throw JsonException.withCause(CastException.cannotCast(value, "com.sap.cloud.mobile.odata.json.JsonObject"));
        }
        return (JsonObject)value;
    }

    /**
     * Returns the element stored for the specified key.
     *
     * <p>Returns null if no such object exists.</p>
     * @param key the entry key
     */
    public JsonElement get(String key) {
        var element = _untyped.getWithString(key);
        if (element != null) {
            // A key that is present but holds a null value returns null, the same as a missing
            // key; use has to tell them apart.
            return Any_asNullable_json_JsonElement.cast(element);
        }
        return null;
    }

    /**
     * Returns the array stored for the specified key.
     *
     * <p>Throws an exception if no value exists for the key or the value is not an array.
     * If you're not sure whether data really exists, use method #has to determine
     * whether key is defined.</p>
     * @param key the entry key
     */
    public JsonArray getArray(String key) {
        var value = get(key);
        if (value == null) {
            // A key that is present with a null value is reported as missing here as well.
            throw JsonException.withMessage("Missing required field \"" + key + "\" of type array.");
        }
        if (!(value instanceof JsonArray)) {
            throw JsonException.withCause(CastException.cannotCast(value, "com.sap.cloud.mobile.odata.json.JsonArray"));
        }
        return (JsonArray)value;
    }

    /**
     * Returns the boolean value stored for the specified key.
     *
     * <p>Throws an exception if no value exists for the key or the value is not a boolean.
     * If you're not sure whether data really exists, use method #has to determine
     * whether key is defined.</p>
     * @param key the entry key
     */
    public boolean getBoolean(String key) {
        var value = get(key);
        if (value == null) {
            throw JsonException.withMessage("Missing required field \"" + key + "\" of type boolean.");
        }
        if (!(value instanceof JsonBoolean)) {
            throw JsonException.withCause(CastException.cannotCast(value, "com.sap.cloud.mobile.odata.json.JsonBoolean"));
        }
        // Entries are not required to be JSON booleans; a non-boolean value fails the cast check
        // above.
        return (boolean)((JsonBoolean)value).getValue();
    }

    /**
     * The custom field ordering rules for this JsonObject, optional.
     */
    private FieldOrdering customOrdering_;
    public final FieldOrdering getCustomOrdering() {
        return customOrdering_;
    }
    public final void setCustomOrdering(FieldOrdering customOrdering) {
        customOrdering_ = customOrdering;
    }

    /**
     * Returns an array from the table.
     *
     * <p>Returns an array or {@code null} if no such array exists. Throws an exception if the
     * value is not a {@code JsonArray}.</p>
     * @param key the entry key
     */
    public JsonArray getNullableArray(String key) {
        // Returns null for both a missing key and a null value; only a value of the wrong type
        // throws.
        var value = get(key);
        if (value == null) {
            return null;
        }
        if (!(value instanceof JsonArray)) {
            throw JsonException.withCause(CastException.cannotCast(value, "com.sap.cloud.mobile.odata.json.JsonArray"));
        }
        return (JsonArray)value;
    }

    /**
     * Returns a boolean value from the table.
     *
     * <p>Returns {@code null} for a missing name. Throws an exception if the
     * value is not a {@code JsonBoolean}.</p>
     * @param key the entry key
     */
    public Boolean getNullableBoolean(String key) {
        var value = get(key);
        if (value == null) {
            return null;
        }
        if (!(value instanceof JsonBoolean)) {
            throw JsonException.withCause(CastException.cannotCast(value, "com.sap.cloud.mobile.odata.json.JsonBoolean"));
        }
        return (boolean)((JsonBoolean)value).getValue();
    }

    /**
     * Returns an object from the table.
     *
     * <p>Returns an object or {@code null} if no such object exists. Throws an exception if the
     * value is not a {@code JsonObject}.</p>
     * @param key the entry key
     */
    public JsonObject getNullableObject(String key) {
        var value = get(key);
        if (value == null) {
            return null;
        }
        if (!(value instanceof JsonObject)) {
            throw JsonException.withCause(CastException.cannotCast(value, "com.sap.cloud.mobile.odata.json.JsonObject"));
        }
        return (JsonObject)value;
    }

    /**
     * Returns a string value from the table.
     *
     * <p>Returns {@code null} if the specified key has no value. Throws an exception if the
     * value is not a {@code JsonString}.</p>
     * @param key the entry key
     */
    public String getNullableString(String key) {
        var value = get(key);
        if (value == null) {
            return null;
        }
        if (!(value instanceof JsonString)) {
            throw JsonException.withCause(CastException.cannotCast(value, "com.sap.cloud.mobile.odata.json.JsonString"));
        }
        return ((JsonString)value).getValue();
    }

    /**
     * Returns the required object stored for the specified key.
     *
     * <p>Throws an exception if no value exists for the key or the value is not an object.</p>
     * @param key the entry key
     */
    public JsonObject getObject(String key) {
        var value = get(key);
        if (value == null) {
            throw JsonException.withMessage("Missing required field \"" + key + "\" of type object.");
        }
        if (!(value instanceof JsonObject)) {
            throw JsonException.withCause(CastException.cannotCast(value, "com.sap.cloud.mobile.odata.json.JsonObject"));
        }
        return (JsonObject)value;
    }

    /**
     * Returns the element stored for the specified key.
     *
     * <p>Throws an exception if there is no entry in this table for which {@code key} is mapped.</p>
     * @param key the entry key
     */
    public JsonElement getRequired(String key) {
        // Throws for a missing key, but returns null for a key that is present with a null value.
        return Any_asNullable_json_JsonElement.cast(_untyped.getRequiredWithString(key));
    }

    /**
     * Returns the element stored for the specified key.
     *
     * <p>Returns {@code null} if the key is present with no value; throws an exception
     * if the key is missing.</p>
     * @param key the entry key
     */
    public JsonElement getRequiredField(String key) {
        // The key is looked up a second time only when the value is null, to tell a missing key
        // from a null value.
        var obj = get(key);
        if (obj == null) {
            
            if (!has(key)) {
            throw JsonException.withMessage("Missing required field \"" + key + "\".");
            }
                // The key is present but its value is null.
                return null;
        }
        return obj;
    }

    /**
     * Returns the string stored for the specified key.
     *
     * <p>Throws an exception if no value exists for the key or the value is not a string.
     * If you're not sure whether data really exists, use method #has to determine
     * whether key is defined.</p>
     * @param key the entry key
     */
    public String getString(String key) {
        var value = get(key);
        if (value == null) {
            throw JsonException.withMessage("Missing required field \"" + key + "\" of type string.");
        }
        if (!(value instanceof JsonString)) {
            throw JsonException.withCause(CastException.cannotCast(value, "com.sap.cloud.mobile.odata.json.JsonString"));
        }
        return ((JsonString)value).getValue();
    }

    /**
     * The untyped key-value storage for this table.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;
    /**
     * Exposes the live backing map, so changes made through it change this object directly.
     */
    public final UntypedMap getUntypedMap() {
        return _untyped;
    }

    /**
     * A Boolean value that indicates whether the table includes a specific key.
     * @param key the entry key to test
     */
    public boolean has(String key) {
        return _untyped.hasWithString(key);
    }

    /**
     * Returns true if the map is empty and false otherwise.
     */
    public final boolean isEmpty() {
        return _untyped.isEmpty();
    }

    /**
     * Returns true if the map is mutable and false otherwise.
     */
    public final boolean isMutable() {
        return _untyped.isMutable();
    }

    /**
     * Returns true if the map is not empty and false otherwise.
     */
    public final boolean isNotEmpty() {
        return _untyped.isNotEmpty();
    }

    /**
     * Returns a list of the keys of this table.
     *
     * <p>The result should be treated
     * as read-only and <i>not changed</i>, because any changes to this list are <i>not
     * part of this table</i>. Instead, call #set to alter the value for
     * a given key.</p>
     */
    public StringList keys() {
        var result = new StringList(size());
        // The keys come out in map order; use sortedKeys for ascending order.
        _untyped.copyKeysTo(result.getUntypedList());
        return result;
    }

    /**
     * Makes this object immutable.
     */
    public void makeImmutable() {
        // On the shared empty object, this changes the shared empty map.
        _untyped.makeImmutable();
    }

    /**
     * Returns a list of all {key,value} entries of this table in logical order.
     *
     * <p>A list of all {key,value} entries of this table. <b>Calling this method
     * copies all the table key-value pairs into the returned list.</b>
     * The result should be treated as read-only and <i>not changed</i>, because any changes
     * to this list are <i>not part of this table</i>.
     * Instead, enumerate over the entries and set the value for each key that you need to
     * change on this object. Note that keys are of type {@code String} for API users.</p>
     */
    public EntryList orderedEntries() {
        return this.sortedEntries();
    }

    /**
     * Removes a key-value pair from the map.
     * Returns true if a mapping exists and false otherwise.
     */
    public boolean remove(String key) {
        return _untyped.removeWithString(key);
    }

    /**
     * Sets an element for the specified key.
     *
     * <p>Use this version of #set only when the element must be of an arbitrary type
     * defined as JsonElement. Note that setting a value to {@code null} is valid,
     * but does <i>not</i> remove the entry, which must instead be removed
     * with #delete or #remove.</p>
     * @param key    the entry key
     * @param value  the new value or null
     */
    public void set(String key, JsonElement value) {
        // A null value keeps the key present, so has still returns true for it.
        _untyped.setWithString(key, value);
    }

    /**
     * Sets an array for the specified key.
     *
     * <p>An alias for the method #set, except that the type is known to be an array
     * (as in {@code JsonArray}).</p>
     * @param key   the entry key
     * @param value the new array element
     */
    public void setArray(String key, JsonArray value) {
        set(key, value);
    }

    /**
     * Sets a boolean value for the specified key.
     *
     * <p>Sets a boolean value for the specified key.</p>
     * @param key   the entry key
     * @param value the new boolean element value
     */
    public void setBoolean(String key, boolean value) {
        set(key, JsonValue.fromBoolean(value));
    }

    /**
     * Sets a number for the specified key.
     * @param key   the entry key
     * @param value the new unparsed number value
     */
    public void setNumber(String key, String value) {
        set(key, JsonNumber.of(value));
    }

    /**
     * Sets an object for the specified key.
     *
     * <p>An alias for the method #set, except that the type is known to be an object
     * (as in {@code JsonObject}).</p>
     * @param key   the entry key
     * @param value the new object element
     */
    public void setObject(String key, JsonObject value) {
        set(key, value);
    }

    /**
     * Sets a string value for the specified key.
     * @param key   the entry key
     * @param value the new string value
     */
    public void setString(String key, String value) {
        set(key, JsonValue.fromString(value));
    }

    /**
     * Sets an element for the specified key, and returns this instance.
     *
     * <p>A synonym for #set to support a <i>fluent</i> programming style.</p>
     * @param key   the entry key
     * @param value the new element value
     */
    public JsonObject setThis(String key, JsonElement value) {
        _untyped.setWithString(key, value);
        return this;
    }

    /**
     * Returns the size of this map.
     */
    public final int size() {
        return _untyped.size();
    }

    /**
     * Returns a list of all {key,value} entries of this table, sorted by the custom ordering
     * if one is set and otherwise by ascending key; never null.
     *
     * <p>The result should be treated as read-only and <i>not changed</i>, because any changes
     * to this list are <i>not part of this table</i>. Instead, use #set to update
     * the value for a key in this table.</p>
     */
    public EntryList sortedEntries() {
        var fo = this.getCustomOrdering();
        if (fo != null) {
            var result = this.entries();
            // Sorts the copied list, so the map itself is left unchanged.
            result.sortWith(fo);
            return result;
        }
        // Without a custom ordering, entries are sorted by ascending key.
        return Map_sortedEntries_JsonObject.call(this);
    }

    /**
     * Returns a list of the keys of this table sorted by ascending key.
     *
     * <p>The result should be treated as read-only and <i>not changed</i>, because any changes
     * to this list are <i>not part of this table</i>. Instead, use #set to update
     * the value for a key in this table.</p>
     */
    public StringList sortedKeys() {
        return Map_sortedKeys_JsonObject.call(this);
    }

    /**
     * Returns an JsonArray containing all of the values of this table,
     * ordered by their lexically-ascending respective keys; never null.
     *
     * <p>The result should be treated as read-only and <i>not changed</i>, because any changes
     * to this list are <i>not part of this table</i>. Instead, use #set to update
     * the value for a key in this table.</p>
     */
    public JsonArray sortedValues() {
        return Map_sortedValues_JsonObject.call(this);
    }

    /**
     * A string suitable for logging or writing to a file.
     */
    @Override
    public String toString() {
        try {
            var stream = JsonOutputStream.withBuffer();
            stream.writeElement(this);
            return stream.toString();
        } catch(RuntimeException e) { throw UnexpectedException.withCause(e); }
    }

    /**
     * Returns an JsonArray containing all of the values of this table.
     *
     * <p>The result should be treated as read-only and <i>not changed</i>, because any changes
     * to this list are <i>not part of this table</i>. Instead, use #set to update
     * the value for a key in this table.</p>
     */
    public JsonArray values() {
        var result = new JsonArray(this.size());
        // Values come out in map order; use sortedValues for key order.
        _untyped.copyValuesTo(result.getUntypedList());
        return result;
    }

    /**
     * Sets the {@link #getCustomOrdering custom ordering} for this {@code JsonObject}, which corresponds to the given OData version.
     * Supports fluent-style chaining for simple initialization.
     * @param oDataVersion  the OData version identifier (401 and above for 4.01, 400 for 4.0, otherwise 3.0 ordering)
     * @return this JsonObject
     */
     public JsonObject withVersion(int oDataVersion) {
        // 401 and above selects 4.01 ordering, exactly 400 selects 4.0, and anything else,
        // including 0 or negative numbers, falls back to 3.0 ordering.
        setCustomOrdering((
            oDataVersion >= 401
            ? new FieldOrdering_ODataV4_01()
            :oDataVersion == 400
                ? new FieldOrdering_ODataV4() : new FieldOrdering_ODataV3()));
        return this;
    }

    static private  JsonObject.Entry newEntry(JsonElement value, String key) {
        var result = new JsonObject.Entry();
        result.setValue(value);
        result.setKey(key);
        return result;
    }

    /**
     * Returns 5, which is the semantic kind of JSON value this type represents.
     */
    @Override
    public int getType() {
        return 5;
    }

    /**
     * A mutable list of <i>Entry</i>, which is used to read the raw data of this object.
     */
    static public class EntryList extends ListBase implements Iterable<JsonObject.Entry> {

        /**
         * The reusable, one-and-only, empty immutable instance.
         */
        static public final JsonObject.EntryList empty = new JsonObject.EntryList(Integer.MIN_VALUE);

        /**
         * Constructor. Provides initial storage for 4 elements.
         */
        public EntryList() {
            this(4);
        }

        /**
         * Constructor. Provides #size length for the initial storage.
         * @param size the size of the list
         */
        @SuppressWarnings("this-escape")
        public EntryList(int size) {
            super(size);
        }

        /**
         * Adds <i>value</i> to this instance.
         * @param value the value to add
         */
        public final void add(JsonObject.Entry value) {
            getUntypedList().add(value);
        }

        /**
         * Adds all of the elements in the <i>source</i> list to this instance.
         * @param source the list of elements to add
         */
        public final void addAll(JsonObject.EntryList source) {
            getUntypedList().addAll(source.getUntypedList());
        }

        /**
         * Adds <i>value</i> to this instance and returns it to support <i>fluent</i> API usage.
         * @param value the value to add
         */
        public final JsonObject.EntryList addThis(JsonObject.Entry value) {
            this.add(value);
            return this;
        }

        /**
         * Returns a copy of this list.
         * @return the new list
         */
        public final JsonObject.EntryList copy() {
            return this.slice(0);
        }

        /**
         * Returns the list of elements for which <i>predicate</i> returns true for a given value.
         * @param predicate a function that returns true to retain a given list element
         * @return the new list containing only values for which <i>predicate</i> returns true.
         */
        public final JsonObject.EntryList filter(Function1<com.sap.cloud.mobile.odata.json.JsonObject.Entry, Boolean> predicate) {
            var size = this.length();
            // The starting capacity is capped at 4; the list grows as matches are added.
            if (size > 4) {
                size = 4;
            }
            var result = new JsonObject.EntryList(size);
            int ii = 0, count = this.length();
            while (ii < count) {
                var obj = this.get(ii++);
                if ( predicate.call(obj) ) {
                    result.add(obj);
                }
            }
            return result;
        }

        /**
         * Returns the first value in the list.
         */
        public final JsonObject.Entry first() {
            return (JsonObject.Entry)com.sap.cloud.mobile.odata.json.Any_as_json_JsonObject_Entry.cast(getUntypedList().first());
        }

        /**
         * Converts a generic list into this specifically-typed list.
         * @param source the values to convert
         * @return the new list
         */
        static public JsonObject.EntryList from(List<JsonObject.Entry> source) {
            return share(new GenericList<JsonObject.Entry>(source).toAnyList());
        }

        /**
         * Returns a reference to the value at the specified index.
         * @param index the index of the value to return
         */
        public final JsonObject.Entry get(int index) {
            return (JsonObject.Entry)com.sap.cloud.mobile.odata.json.Any_as_json_JsonObject_Entry.cast(getUntypedList().get(index));
        }

        /**
         * Returns true if the <i>value</i> is in the list.
         * @param value the value to search for
         */
        public final boolean includes(JsonObject.Entry value) {
            return this.indexOf(value) != -1;
        }

        /**
         * Returns the index of the first occurrence of <i>value</i>, or -1 if it's not there.
         * @param value the value to search for
         */
        public final int indexOf(JsonObject.Entry value) {
            return indexOf(value, 0);
        }

        /**
         * Returns the index of the first occurrence of <i>value</i> at or after <i>start</i>,
         * or -1 if it's not there.
         * @param value the value to search for
         * @param start the index to begin searching
         */
        public final int indexOf(JsonObject.Entry value, int start) {
            return getUntypedList().indexOf(value, start);
        }

        /**
         * Inserts the elements of the iterable <i>source</i> at index <i>index</i>.
         * @param index the position to insert the new values
         * @param source the values to insert into this list
         */
        public final void insertAll(int index, JsonObject.EntryList source) {
            getUntypedList().insertAll(index, source.getUntypedList());
        }

        /**
         * Inserts <i>value</i> before an existing <i>index</i>, shifting the following
         * elements up by one.
         * @param index the position to insert <i>value</i>
         * @param value the value to insert
         */
        public final void insertAt(int index, JsonObject.Entry value) {
            getUntypedList().insertAt(index, value);
        }

        @Override
        public Iterator<com.sap.cloud.mobile.odata.json.JsonObject.Entry> iterator() {
            // Each call wraps the list in a new GenericList view.
            return this.toGeneric().iterator();
        }

        /**
         * Returns the last value in the list.
         */
        public final JsonObject.Entry last() {
            return (JsonObject.Entry)com.sap.cloud.mobile.odata.json.Any_as_json_JsonObject_Entry.cast(getUntypedList().last());
        }

        /**
         * Returns index of the last occurrence of <i>value</i> within the list,
         * or -1 if it does not appear.
         * 
         * @param value the value to search for and return when found
         * @return the index of the last occurrence of <i>value</i> or -1 if it's not found
         */
        public final int lastIndexOf(JsonObject.Entry value) {
            // Integer.MAX_VALUE as the start searches backward from the end of the list.
            return lastIndexOf(value, Integer.MAX_VALUE);
        }

        /**
         * Returns index of the last occurrence of <i>value</i> within the list, starting
         * at <i>start</i>, or -1 if it does not appear.
         * 
         * <p>See UntypedList#lastIndexOf(value) for more details.</p>
         * @param value the value to search for and return when found
         * @param start the index to begin searching backward
         * @return the index of the last occurrence of <i>value</i> or -1 if it's not found
         */
        public final int lastIndexOf(JsonObject.Entry value, int start) {
            return getUntypedList().lastIndexOf(value, start);
        }

        /**
         * Returns a list of the given values.
         * @param values the ordered list of initialization values
         */
        static public JsonObject.EntryList of(JsonObject.Entry... values) {
            var result = new JsonObject.EntryList(values.length);
            for (var i : values) {
                result.add(i);
            }
            return result;
        }

        /**
         * Sets element in the list at <i>index</i> to <i>value</i>.
         * @param index the position to replace
         * @param value the replacement value
         */
        public final void set(int index, JsonObject.Entry value) {
            getUntypedList().set(index, value);
        }

        /**
         * Returns the list of elements from <i>list</i> that are compatible with this type.
         * The elements in the returned list are <i>not</i> copied.
         * @param list the source element list
         */
        static public JsonObject.EntryList share(ListBase list) {
            var untyped = list.getUntypedList();
            var count = untyped.length();
            var result = new JsonObject.EntryList(count);
            var omitImmutable = false;
            // Elements that are not Entry objects are skipped.
            for ( int ii = 0; ii < count; ++ii) {
                var value = untyped.get(ii);
                if (value instanceof JsonObject.Entry) {
                    result.add((JsonObject.Entry)value);
                }
                else {
                    omitImmutable = true;
                }
            }
            // If any element was skipped, omitImmutable is true so the result is not treated as an
            // immutable share of the source.
            result.shareWith(list, omitImmutable);
            return result;
        }

        /**
         * Returns the single value in the list.
         */
        public final JsonObject.Entry single() {
            return (JsonObject.Entry)com.sap.cloud.mobile.odata.json.Any_as_json_JsonObject_Entry.cast(getUntypedList().single());
        }

        /**
         * Returns list of all references from <i>start</i> to the end of the list.
         * @param start the index to begin the copy operation
         * 
         * <p>See the comments for slice(int start, int end) for details.</p>
         */
        public final JsonObject.EntryList slice(int start) {
            return slice(start, Integer.MAX_VALUE);
        }

        /**
         * Returns list of all references in the slice [<i>start</i> .. <i>end</i>].
         * 
         * @param start the index to begin the copy operation
         * @param end the index beyond the last element of the range to copy
         * @return the new list
         */
        public final JsonObject.EntryList slice(int start, int end) {
            var source = getUntypedList();
            var fromIndex = source.startRange(start);
            var toIndex = source.endRange(end);
            // The capacity matches the clamped range length, for example start 2 and end 5 give 3.
            var result = new JsonObject.EntryList(toIndex - fromIndex);
            result.getUntypedList().addRange(source, fromIndex, toIndex);
            return result;
        }

        /**
         * Converts the list to List.
         */
        public List<JsonObject.Entry> toGeneric() {
            return new GenericList<JsonObject.Entry>(this);
        }
    }

    /**
     * A pairing of key-value elements contained in this object.
     */
    static public class Entry {

        private JsonElement value_;
        /**
         * The untyped value.
         */
        public final JsonElement getValue() {
            return value_;
        }
        public final void setValue(JsonElement value) {
            value_ = value;
        }

        private String key_ = "";
        /**
         * The string key that identifies this entry.
         */
        public final String getKey() {
            return key_;
        }
        public final void setKey(String key) {
            key_ = key;
        }
    }
    /**
     * The abstract field ordering for the entries of a JsonObject.
     */
    static public abstract class FieldOrdering extends Comparer {

        private PropertyMap propertyMap_;
        /**
         * The entity type or complex type property map for this instance (optional).
         */
        public final PropertyMap getPropertyMap() {
            return propertyMap_;
        }
        public final void setPropertyMap(PropertyMap propertyMap) {
            propertyMap_ = propertyMap;
        }
    }
    static class FieldOrdering_ODataV4_01 extends FieldOrdering {

        /**
         * {@inheritDoc}
         */
        @Override
        public int compare(Object v1, Object v2) {
            var k1 = ((JsonObject.Entry)com.sap.cloud.mobile.odata.json.Any_as_json_JsonObject_Entry.cast(v1)).getKey();
            var k2 = ((JsonObject.Entry)com.sap.cloud.mobile.odata.json.Any_as_json_JsonObject_Entry.cast(v2)).getKey();
            // Categories for 4.01: 1 is @context, 2 is @type, 3 is other @ keys, 4 is regular
            // keys, 5 is navigation properties, 6 is @deltaLink and 7 is @nextLink. Lower
            // categories come first.
            var r1 = this.order(k1);
            var r2 = this.order(k2);
            // a property's own annotations (e.g. "name@...") sort before the property itself
            if (((r1 == 4) && (r2 == 4)) || ((r1 == 5) && (r2 == 5))) {
                int len1 = k1.length();
                int len2 = k2.length();
                if ((len1 < len2) && StringFunction.startsWith(k2,"@",len1) && StringFunction.startsWith(k2,k1)) {
                    return 1;
                }
                else if ((len2 < len1) && StringFunction.startsWith(k1,"@",len2) && StringFunction.startsWith(k1,k2)) {
                    return -1;
                }
            }
            // Within a category keys are compared as strings; across categories the difference
            // between category numbers decides the order.
            return r1 == r2 ? StringFunction.compareTo(k1, k2) : r1 - r2;
        }

        /**
         * Returns an integer that represents the ascending order category for this type and string value.
         * @param k the key-value to categorize
         */
        private int order(String k) {
            int len = k.length();
            // A lone "@" has length 1, so it falls through to category 4.
            if ((len > 1) && k.charAt(0) == '@') {
                // This check always passes because len is greater than 1 here; it mirrors the
                // length guard in the 4.0 version.
                if (len >= 2) {
                    char c1 = k.charAt(1);
                    // The length and character tests are checked first, so the full string compare
                    // runs only for likely matches.
                    if (len == 8 && c1 == 'c' && StringOperator.equal(k, "@context")) {
                        return 1;
                    }
                    else if (len == 5 && c1 == 't' && StringOperator.equal(k, "@type")) {
                        return 2;
                    }
                    else if (len == 10 && c1 == 'd' && StringOperator.equal(k, "@deltaLink")) {
                        return 6;
                    }
                    else if (len == 9 && c1 == 'n' && StringOperator.equal(k, "@nextLink")) {
                        return 7;
                    }
                }
                return 3;
            }
            else {
                var propertyMap = this.getPropertyMap();
                if (propertyMap != null) {
                    // The search starts at index 1, so an "@" in the first position is never
                    // treated as an annotation separator.
                    int index = StringFunction.indexOfChar(k, '@', 1);
                    Property prop = null;
                    // navigation properties and their annotations get their own category
                    if (index == -1) {
                        prop = propertyMap.get(k);
                    }
                    else {
                        prop = propertyMap.get(StringFunction.slice(k, 0, index));
                    }
                    if ( (prop != null) && prop.isNavigation() ) {
                        return 5;
                    }
                }
            }
            return 4;
        }
    }
    static class FieldOrdering_ODataV4 extends FieldOrdering {

        /**
         * {@inheritDoc}
         */
        @Override
        public int compare(Object v1, Object v2) {
            var k1 = ((JsonObject.Entry)com.sap.cloud.mobile.odata.json.Any_as_json_JsonObject_Entry.cast(v1)).getKey();
            var k2 = ((JsonObject.Entry)com.sap.cloud.mobile.odata.json.Any_as_json_JsonObject_Entry.cast(v2)).getKey();
            // These are the same categories as 4.01, but with the "@odata." prefixed names.
            var r1 = this.order(k1);
            var r2 = this.order(k2);
            // a property's own annotations (e.g. "name@...") sort before the property itself
            if (((r1 == 4) && (r2 == 4)) || ((r1 == 5) && (r2 == 5))) {
                int len1 = k1.length();
                int len2 = k2.length();
                if ((len1 < len2) && StringFunction.startsWith(k2,"@",len1) && StringFunction.startsWith(k2,k1)) {
                    return 1;
                }
                else if ((len2 < len1) && StringFunction.startsWith(k1,"@",len2) && StringFunction.startsWith(k1,k2)) {
                    return -1;
                }
            }
            return r1 == r2 ? StringFunction.compareTo(k1, k2) : r1 - r2;
        }

        /**
         * Returns an integer that represents the ascending order category for this type and string value.
         * @param k the key-value to categorize
         */
        private int order(String k) {
            int len = k.length();
            if ((len > 1) && k.charAt(0) == '@') {
                // Keys shorter than 8 characters cannot be one of the four names, so they go to
                // category 3.
                if (len >= 8) {
                    // Index 7 is the first character after "@odata.".
                    char c7 = k.charAt(7);
                    if (len == 14 && c7 == 'c' && StringOperator.equal(k, "@odata.context")) {
                        return 1;
                    }
                    else if (len == 11 && c7 == 't' && StringOperator.equal(k, "@odata.type")) {
                        return 2;
                    }
                    else if (len == 16 && c7 == 'd' && StringOperator.equal(k, "@odata.deltaLink")) {
                        return 6;
                    }
                    else if (len == 15 && c7 == 'n' && StringOperator.equal(k, "@odata.nextLink")) {
                        return 7;
                    }
                }
                return 3;
            }
            else {
                var propertyMap = this.getPropertyMap();
                if (propertyMap != null) {
                    int index = StringFunction.indexOfChar(k, '@', 1);
                    Property prop = null;
                    // navigation properties and their annotations get their own category
                    if (index == -1) {
                        prop = propertyMap.get(k);
                    }
                    else {
                        prop = propertyMap.get(StringFunction.slice(k, 0, index));
                    }
                    if ( (prop != null) && prop.isNavigation() ) {
                        return 5;
                    }
                }
            }
            return 4;
        }
    }
    static class FieldOrdering_ODataV3 extends FieldOrdering {

        /**
         * {@inheritDoc}
         */
        @Override
        public int compare(Object v1, Object v2) {
            var k1 = ((JsonObject.Entry)com.sap.cloud.mobile.odata.json.Any_as_json_JsonObject_Entry.cast(v1)).getKey();
            var k2 = ((JsonObject.Entry)com.sap.cloud.mobile.odata.json.Any_as_json_JsonObject_Entry.cast(v2)).getKey();
            var r1 = this.order(k1);
            var r2 = this.order(k2);
            // 3.0 has no annotation grouping; the order is "__" keys, then plain properties, then
            // navigation properties together with "__next".
            return r1 == r2 ? StringFunction.compareTo(k1, k2) : r1 - r2;
        }

        /**
         * Returns an integer that represents the ascending order category for this type and string value.
         * @param k the key-value to categorize
         */
        private int order(String k) {
            // Every "__" key except "__next" sorts first, in category 1.
            if (StringFunction.startsWith(k, "__")) {
                // "__next" shares category 4 with navigation properties, so within that category
                // keys sort alphabetically.
                return StringOperator.equal(k,"__next") ? 4 : 1;
            }
            else {
                var propertyMap = this.getPropertyMap();
                if (propertyMap != null) {
                    // The whole key is looked up; keys containing "@" are not split here the way
                    // the 4.0 and 4.01 orderings split them.
                    var property = propertyMap.get(k);
                    if (property != null && property.isNavigation()) {
                        return 4;
                    }
                }
                return 3;
            }
        }
    }
}
