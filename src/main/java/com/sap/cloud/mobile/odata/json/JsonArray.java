package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.UnexpectedException;
import com.sap.cloud.mobile.odata.core.UntypedList;

/**
 * An ordered (by index) list of JSON elements, backed by an {@link UntypedList}.
 * <p>
 * Arrays have a {@link #toString toString()} method for
 * converting them to JSON strings.
 */
public class JsonArray extends JsonElement
{
    public final void add(JsonElement e)
    {
        _untyped.add(e);
    }

    public final void addAll(JsonArray s)
    {
        _untyped.addAll(s.getUntypedList());
    }

    /**
     * Appends a JSON element to the end of the array and returns a
     * reference to the same array. This is just a more compact way
     * of using {@link #add add}.
     * <p>
     * For example,
     * <p>
     * <code>abc = new JsonArray().addThis(JsonString.of("a")).addThis(JsonNumber.fromInt(b)).addThis(JsonString.of("c"))</code>
     * <p>
     * is a more compact way of writing
     * <p>
     * <code>a = new JsonArray(); a.add(JsonString.of("a")); a.add(JsonNumber.fromInt(b)); a.add(JsonString.of("c")); abc = a;</code>
     */
    public final JsonArray addThis(JsonElement e)
    { 
        add(e);
        return this;
    }

    /**
     * Sets length to zero.
     */
    public final void clear()
    {
        _untyped.clear();
    }

    /**
     * Reduplicates the object.
     *
     * @return a unique copy of the array.
     *
     * @see #slice
     */
    public final JsonArray copy()
    {
        // Always produces a new array with its own list. By the isMutable contract, that copy is
        // mutable even when this array is not.
        return slice(0);
    }

    /**
     * Get the first element in the list.
     */
    public final JsonElement first()
    {
        return Any_asNullable_json_JsonElement.cast(_untyped.first());
    }

    /**
     * Cast to {@code JsonArray}, throws an exception if it fails.
     */
    public static JsonArray fromElement(JsonElement e)
    {
        // A null element fails the instanceof test, so it throws here rather than returning null.
        final JsonArray r;
        if (e instanceof JsonArray)
            r = (JsonArray)e;
        else
            throw JsonException.withCause(CastException.cannotCast(
                e, "com.sap.cloud.mobile.odata.json.JsonArray"));
        return (r);
    }

    public final JsonElement get(int i)
    {
        return Any_asNullable_json_JsonElement.cast(_untyped.get(i));
    }

    /**
     * Safe version of {@link #get get}. Guarantees either a non-null return value
     * or an exception. Throws an exception if the element doesn't exist or isn't
     * the expected type.
     *
     * @see #get
     */
    public JsonArray getArray(int i)
    {
        // As in fromElement, a null element fails the instanceof test and throws instead of being
        // returned.
        final JsonElement e = get(i);
        final JsonArray r;
        if (e instanceof JsonArray)
            r = (JsonArray)e;
        else
            throw JsonException.withCause(CastException.cannotCast(e, "com.sap.cloud.mobile.odata.json.JsonArray"));
        return (r);
    }

    /**
     * Safe version of {@link #get get}. Guarantees either a non-null return value
     * or an exception. Throws an exception if the element doesn't exist or isn't
     * the expected type.
     *
     * @see #get
     */
    public JsonObject getObject(int i)
    {
        final JsonElement e = get(i);
        final JsonObject r;
        if (e instanceof JsonObject)
            r = (JsonObject)e;
        else
            throw JsonException.withCause(CastException.cannotCast(e, "com.sap.cloud.mobile.odata.json.JsonObject"));
        return (r);
    }

    /**
     * Safe version of {@link #get get}. Guarantees either a non-null return value
     * or an exception. Throws an exception if the element doesn't exist or isn't
     * the expected type.
     *
     * @see #get
     */
    public String getString(int i)
    {
        final JsonElement e = get(i);
        final String r;
        if (e instanceof JsonString)
            r = ((JsonString)e).getValue();
        else
            throw JsonException.withCause(CastException.cannotCast(e, "com.sap.cloud.mobile.odata.json.JsonString"));
        return (r);
    }

    /**
     * Returns the underlying list of elements.
     */
    final public UntypedList getUntypedList()
    {
        return (_untyped);
    }

    public final boolean includes(JsonElement e)
    {
        return (indexOf(e) != -1);
    }

    /**
     * @see #indexOf
     */
    public final int indexOf(JsonElement e)
    {
        return indexOf(e, 0);
    }

    /**
     * Returns the first matching index at or after i, or -1 when there is none, including when i
     * is at or past the length.
     */
    public final int indexOf(JsonElement e, int i)
    {
        for (int u = length(); i < u; ++i)
            if (NullableObject.equal(get(i), e))
                return (i);
        return (-1);
    }

    public final void insertAll(int i, JsonArray s)
    {
        _untyped.insertAll(i, s.getUntypedList());
    }

    public final void insertAt(int i, JsonElement e)
    {
        _untyped.insertAt(i, e);
    }

    public final boolean isEmpty()
    {
        return _untyped.isEmpty();
    }

    /**
     * Tests whether {@code this} is mutable. A mutable list is either newly created
     * or the result of a copy operation.
     *
     * @see #makeImmutable
     */
    public final boolean isMutable()
    {
        return _untyped.isMutable();
    }

    /**
     * Returns {@code true} if this array is not empty.
     * <p>
     * This method exists for readability and makes little semantic distinction
     * from {@link #isEmpty isEmpty()}.
     *
     * @return {@code true} if this array is not empty.
     *
     * @see #isEmpty()
     */
    public final boolean isNotEmpty()
    {
        return _untyped.isNotEmpty();
    }

    /**
     * Get the last element in the list.
     */
    public final JsonElement last()
    {
        return Any_asNullable_json_JsonElement.cast(_untyped.last());
    }

    /**
     * Searches from the end of the array and returns the index of the first value
     * identical to the specified {@code target}.
     * 
     * @see #indexOf
     */
    public final int lastIndexOf(Object target)
    {
        // Integer.MAX_VALUE as the end means the whole array, because the overload below clamps it
        // to length.
        return lastIndexOf(target, Integer.MAX_VALUE);
    }

    /**
     * Compares by reference (==), unlike indexOf, which uses NullableObject.equal. u_end is
     * exclusive and clamped to length; with length 5 and u_end 3, indices 2, 1 and 0 are checked
     * in that order.
     */
    public final int lastIndexOf(Object target, int u_end)
    {
        int r_i = -1;
        for (int u0 = IntMath.min(u_end, length()) - 1; u0 >= 0; --u0)
            if (get(u0) == target)
            {
                r_i = u0;
                break;
            }
        return r_i;
    }

    /**
     * @return the number of elements inside.
     */
    public final int length()
    {
        return _untyped.length();
    }

    /**
     * Marks {@code this} non-mutable, until it is duplicated.
     * <p>
     * Has no effect if already in the non-mutable state. Once non-mutable,
     * this object must be copied to be further modified.
     * 
     * @see #isMutable
     */
    public final void makeImmutable()
    {
        _untyped.makeImmutable();
    }

    /**
     * Helper method for initializing an array with array literal syntax.
     * The order of elements in the array corresponds to the order in
     * which they are passed to {@code of}.
     *
     * @param elements
     *     elements of the new array.
     */
    public static JsonArray of(JsonElement... elements)
    {
        JsonArray r = new JsonArray(elements.length);

        for (JsonElement e: elements)
            r.add(e);

        return (r);
    }

    final public void removeAt(int i)
    {
        _untyped.removeAt(i);
    }

    /**
     * Removes a range of elements from the array.
     */
    public final void removeRange(int i, int u)
    {
        _untyped.removeRange(i, u);
    }

    /**
     * Reverses the order of the elements in {@code this}.
     *
     * The first element becomes the last and conversely.
     */
    public final void reverse ()
    {
        _untyped.reverse();
    }

    final public void set(int i, JsonElement u)
    {
        _untyped.set(i, u);
    }

    /**
     * Get the single and only element in the list or null if not present.
     * <p>
     * Throws an exception if there is more than one element in the list. The
     * list must have length of 1.
     */
    public final JsonElement single()
    {
        return Any_asNullable_json_JsonElement.cast(_untyped.single());
    }

    /**
     * Returns a slice from the current array object. The slice starts at the given
     * index and takes all values to the end of the array object.
     *
     * @param u_start
     *     begin of range, relative to current array.
     *
     * @return a slice from the given array object.
     *
     * @see #slice
     */
    public final JsonArray slice(int u_start)
    {
        return slice(u_start, Integer.MAX_VALUE);
    }

    /**
     * Returns a slice from the current array object. The slice starts at the given
     * start index and ends before the given end index.
     *
     * @param u_start
     *     begin of range, relative to current object.
     *
     * @param u_end
     *     end of range, relative to current object, exclusive.
     *
     * @return a slice from the given array object.
     *
     * @see #slice
     */
    public final JsonArray slice(int u_start, int u_end)
    {
        // Both bounds go through the list's startRange and endRange before use. The new array is
        // created with exactly u_last - u_first capacity, and the range is then added in one step.
        UntypedList u_list = _untyped;

        final int u_first = u_list.startRange(u_start);
        final int u_last = u_list.endRange(u_end);
        final int u_length = u_last - u_first;

        final JsonArray r_slice = new JsonArray(u_length);
        r_slice.getUntypedList().addRange(u_list, u_first, u_last);

        return r_slice;
    }

    /**
     * Sorts the array, using the natural order of its content
     * for comparing the elements.
     * <p>
     * This array must be mutable.
     */
	public void sort()
	{
        getUntypedList().sort();
	}

    /**
     * Converts the array to a JSON string.
     *
     * @return a string representation of the JSON array.
     */
    @Override
    public String toString()
    { 
        final String r;

        // Any RuntimeException raised during serialization is rethrown as UnexpectedException, so
        // callers of toString see only that type.
        try
        {
            JsonOutputStream g_out = JsonOutputStream.withBuffer();
            g_out.writeElement(this);

            r = g_out.toString();
        }
        catch (RuntimeException u_error)
        {
            throw UnexpectedException.withCause(u_error);
        }

        return (r);
    }

    /**
     * Constructs a new unique array with an initial capacity.
     */
    public JsonArray(int u_count)
    {
        // Integer.MIN_VALUE skips allocation and leaves _untyped at the shared UntypedList.empty
        // set by the field initializer, which runs before this body. Only the empty constant is
        // built this way.
        if (u_count != Integer.MIN_VALUE)
            _untyped = new UntypedList(u_count);
    }

    /**
     * Constructs a new unique array with default capacity.
     */
    public JsonArray()
    { 
        // The default initial capacity is 4 elements.
        this(4);
    }

    @Override
    public int getType()
    {
        return 4;
    }

    /**
     * This initializer must stay. The Integer.MIN_VALUE constructor path depends on it to leave a
     * list in place.
     */
    private UntypedList _untyped = UntypedList.empty;

    /**
     * A non mutable array with a length of 0.
     */
    public static final JsonArray empty = new JsonArray(Integer.MIN_VALUE);
}
