/*
 * Holds a set of strings in an untyped set, wrapping each one in a StringValue so that add, has
 * and remove match by the wrapped text. The addAll and removeAll methods iterate a StringList
 * snapshot taken from values, and copy builds a new set through addAll.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Ignore;

public class StringSet extends SetBase
{
    public StringSet()
    {
        this(16);
    }

    public StringSet(int capacity)
    {
        super(capacity);
    }

    public void add(String value)
    {
        getUntypedSet().add(StringValue.of(value));
    }

    /**
     * Iterates a snapshot from values, so passing this set itself does not iterate a set that is
     * changing.
     */
    public void addAll(StringSet items)
    {
        StringList list = items.values();
        int n = list.length();
        for(int i = 0; i < n; ++i)
        {
            add(list.get(i));
        }
    }

    public StringSet addThis(String value)
    {
        add(value);
        return this;
    }

    public StringSet copy()
    {
        StringSet copy = new StringSet(size());
        copy.addAll(this);
        return copy;
    }

    public boolean delete(String value)
    {
        return remove(value);
    }

    public boolean has(String value)
    {
        return getUntypedSet().has(StringValue.of(value));
    }

    public boolean remove(String value)
    {
        return getUntypedSet().remove(StringValue.of(value));
    }

    public void removeAll(StringSet items)
    {
        StringList list = items.values();
        int n = list.length();
        for(int i = 0; i < n; ++i)
        {
            // Discards the removed flag for each item; values that are absent are simply skipped.
            Ignore.valueOf_boolean(remove(list.get(i)));
        }
    }

    public StringList sortedValues()
    {
        return values().sorted();
    }

    public StringList values()
    {
        StringList result = new StringList(size());
        getUntypedSet().copyValuesTo(result.getUntypedList());
        return result;
    }


    public static final StringSet empty = new StringSet(Integer.MIN_VALUE);
}
