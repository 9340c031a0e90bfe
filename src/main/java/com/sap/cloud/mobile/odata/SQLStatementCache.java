/*
 * Keeps a map from SQL text to SQLStatementWrapper objects so a statement wrapper can be parked
 * while idle and handed back to a connection later. addCached resets a wrapper, skips batched
 * ones, points it at SQLConnectionWrapper.DUMMY and stores it marked cached. getWithConnection,
 * for connections that do not allow batching, removes the entry, reattaches the wrapper to the
 * caller's connection and clears the flag, so a wrapper stays in the map only while nobody holds
 * it. All storage lives in the single UntypedMapFromString field, which copy, entries, keys and
 * values read through its iterator or copy helpers.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

import java.util.Iterator;
import java.util.List;

class SQLStatementCache extends MapBase
{
    /**
     * Built with Integer.MIN_VALUE, which the constructor treats as a marker to keep the shared
     * UntypedMapFromString.empty instead of allocating a map of its own.
     */
    public static final SQLStatementCache empty = new SQLStatementCache(Integer.MIN_VALUE);

// private:
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;


// public:
    public SQLStatementCache() { this(16); }

    /**
     * Any other capacity allocates a fresh map of that size; the no-argument constructor passes
     * 16.
     */
    public SQLStatementCache(int capacity)
    {
        if (capacity != Integer.MIN_VALUE)
        {
            _untyped = new UntypedMapFromString(capacity);
        }
    }

    public void addCached(String sql, SQLStatementWrapper sw)
    {
        // The reset runs before the batched check, so a batched wrapper is still reset even though
        // it is not stored.
        sw.reset();

        // Batched wrappers are left out of the map entirely, so getWithConnection can never return
        // one.
        if (sw.isBatched())
        {
            return;
        }
        // Empty SQL fails this assertion before anything is stored.
        Assert.isTrue(!sql.equals(""), "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/sql/SQLStatementWrapper.xs:1447:9");
        // The wrapper is detached onto the dummy connection before it is stored, and set then
        // replaces any wrapper already held for the same SQL, so duplicate SQL keeps only the
        // latest one.
        sw.setCw(SQLConnectionWrapper.DUMMY);
        set(sql, sw);
        sw.setCached(true);
    }

    public SQLStatementCache copy()
    {
        // Sizing the new cache to the current count avoids growth while copying; the copy holds
        // the same wrapper objects under the same keys.
        SQLStatementCache copied = new SQLStatementCache(size());
        UntypedMapFromString dest = copied._untyped;
        MapIteratorFromString iter = _untyped.iteratorFromString();

        while (iter.next())
        {
            dest.setWithString(iter.getKey(), iter.getValue());
        }
        return copied;
    }

    public boolean delete(String key)
    {
        return remove(key);
    }

    public EntryList entries()
    {
        // Builds one Entry per mapping in iterator order, casting each stored value back to
        // SQLStatementWrapper.
        EntryList items = new EntryList(_untyped.size());
        MapIteratorFromString iter = _untyped.iteratorFromString();

        while (iter.next())
        {
            String key = iter.getKey();

            items.add(createEntry(Any_as_data_SQLStatementWrapper.cast(iter.getValue()), key));
        }
        return items;
    }

    public SQLStatementWrapper get(String key)
    {
        Object v = _untyped.getWithString(key);

        // A missing key yields null without attempting the cast.
        return v != null ? Any_as_data_SQLStatementWrapper.cast(v) : null;
    }

    /**
     * Unlike get, the missing-key case is left to getRequiredWithString rather than returned as
     * null.
     */
    public SQLStatementWrapper getRequired(String key)
    {
        return Any_as_data_SQLStatementWrapper.cast(_untyped.getRequiredWithString(key));
    }

    @Override
    public UntypedMap getUntypedMap()
    {
        return _untyped;
    }

    // returns null when batching is allowed or nothing is cached for the SQL
    public SQLStatementWrapper getWithConnection(String sql, SQLConnectionWrapper cw)
    {
        // Connections that allow batching always get null, and the cache is not touched for them.
        if (!cw.getAllowBatching())
        {
            SQLStatementWrapper ret = get(sql);

            if (ret != null)
            {
                // take it out of the cache while it is in use
                Ignore.valueOf_boolean(remove(sql));
                // Reverses what addCached set (dummy connection, cached true); because the entry
                // was just removed, a second call for the same SQL returns null until addCached
                // stores the wrapper again.
                ret.setCw(cw);
                ret.setCached(false);
                // The wrapper's ps field must still be set when it is handed out; a null one fails
                // this assertion after the wrapper has already left the map.
                Assert.isFalse(ret.ps == null, "Cached prepared statement was previously closed!");
                return ret;
            }
        }
        return null;
    }

    public boolean has(String key)
    {
        return _untyped.hasWithString(key);
    }

    public StringList keys()
    {
        // Presized to the current count, then filled straight from the map's keys; values does the
        // same with the stored wrappers.
        StringList items = new StringList(size());

        _untyped.copyKeysTo(items.getUntypedList());
        return items;
    }

    public boolean remove(String key)
    {
        return _untyped.removeWithString(key);
    }

    public void set(String key, SQLStatementWrapper value)
    {
        _untyped.setWithString(key, value);
    }

    /**
     * Same as set but returns this, so several puts can be chained.
     */
    public SQLStatementCache setThis(String key, SQLStatementWrapper value)
    {
        set(key, value);
        return this;
    }

    public SQLStatementList values()
    {
        SQLStatementList items = new SQLStatementList(size());

        _untyped.copyValuesTo(items.getUntypedList());
        return items;
    }

    /**
     * getValue passes value_ through CheckProperty.isDefined, so an Entry whose value was never
     * set goes through that check instead of being returned plainly.
     */
    static class Entry
    {
        private String key_ = "";
        private SQLStatementWrapper value_;

        public final String getKey() { return key_; }
        public final SQLStatementWrapper getValue() { return (SQLStatementWrapper)CheckProperty.isDefined(this, "value", value_); }
        public final void setKey(String v) { key_ = v; }
        public final void setValue(SQLStatementWrapper v) { value_ = v; }
    }

    /**
     * Typed view over ListBase's untyped list: writes store Entry objects unchanged and every read
     * casts through Any_as_data_SQLStatementCache_Entry.
     */
    static class EntryList extends ListBase implements Iterable<Entry> {
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

    // public:
        public EntryList() { this(4); }

        public EntryList(int capacity) { super(capacity); }

        public final void add(Entry value) { getUntypedList().add(value); }
        public final void addAll(EntryList otherList) { getUntypedList().addAll(otherList.getUntypedList()); }
        public final EntryList addThis(Entry value) { add(value); return this; }
        public final EntryList copy() { return slice(0); }

        public final EntryList filter(Function1<Entry, Boolean> criteria)
        {
            int l = length();
            // The result starts with a capacity of at most 4 and grows as matches are added; for
            // example, 10 items start it at 4 and 3 items at 3.
            int c = l > 4 ? 4 : l;
            EntryList items = new EntryList(c);
            int k = length();

            for (int i = 0; i < k; i += 1)
            {
                Entry v = get(i);

                if (criteria.call(v))
                {
                    items.add(v);
                }
            }
            return items;
        }

        public final Entry first() { return Any_as_data_SQLStatementCache_Entry.cast(getUntypedList().first()); }

        public static EntryList from(List<Entry> value)
        {
            // The Java list is wrapped as a GenericList, then turned into an EntryList by share.
            return share(new GenericList<Entry>(value).toAnyList());
        }

        public final Entry get(int index) { return Any_as_data_SQLStatementCache_Entry.cast(getUntypedList().get(index)); }
        public final boolean includes(Entry value) { return indexOf(value) != -1; }
        public final int indexOf(Entry value) { return indexOf(value, 0); }
        public final int indexOf(Entry value, int fromIndex) { return getUntypedList().indexOf(value, fromIndex); }
        public final void insertAll(int index, EntryList values) { getUntypedList().insertAll(index, values.getUntypedList()); }
        public final void insertAt(int index, Entry value) { getUntypedList().insertAt(index, value); }
        public Iterator<Entry> iterator() { return toGeneric().iterator(); }
        public final Entry last() { return Any_as_data_SQLStatementCache_Entry.cast(getUntypedList().last()); }
        public final int lastIndexOf(Entry value) { return lastIndexOf(value, Integer.MAX_VALUE); }
        public final int lastIndexOf(Entry value, int fromIndex) { return getUntypedList().lastIndexOf(value, fromIndex); }

        public static EntryList of(Entry... items)
        {
            EntryList list = new EntryList(items.length);

            for (Entry v : items)
            {
                list.add(v);
            }
            return list;
        }

        public final void set(int index, Entry value) { getUntypedList().set(index, value); }

        /**
         * Copies each Entry element into a new list; a non-Entry element is skipped and sets
         * escape, which is passed to shareWith together with the source. For example, [e1, "x",
         * e2] yields [e1, e2] with escape true.
         */
        public static EntryList share(ListBase value)
        {
            UntypedList src = value.getUntypedList();
            int l = src.length();
            EntryList dest = new EntryList(l);
            boolean escape = false;

            for (int i = 0; i < l; i += 1)
            {
                Object v = src.get(i);

                if (v instanceof Entry)
                {
                    dest.add((Entry)v);
                }
                else
                {
                    escape = true;
                }
            }
            dest.shareWith(value, escape);
            return dest;
        }

        public final Entry single() { return Any_as_data_SQLStatementCache_Entry.cast(getUntypedList().single()); }
        public final EntryList slice(int from) { return slice(from, Integer.MAX_VALUE); }

        /**
         * startRange and endRange turn from and to into the bounds i and j, and the new list is
         * sized to j - i before the range is added; slice(from) passes Integer.MAX_VALUE as to,
         * which is how copy takes the whole list.
         */
        public final EntryList slice(int from, int to)
        {
            UntypedList src = getUntypedList();
            int i = src.startRange(from);
            int j = src.endRange(to);
            EntryList dest = new EntryList(j - i);
            dest.getUntypedList().addRange(src, i, j);
            return dest;
        }

        public List<Entry> toGeneric() { return new GenericList<>(this); }

    }

    /**
     * Used only by entries to pair each stored wrapper with its SQL key.
     */
    private static Entry createEntry(SQLStatementWrapper value, String key)
    {
        Entry entry = new Entry();

        entry.setValue(value);
        entry.setKey(key);
        return entry;
    }
}
