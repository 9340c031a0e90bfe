/*
 * Holds an ordered sequence of token lists, built the same way as the single-token list type:
 * typed accessors over an untyped ListBase store, with casts on every read. Its main job is to
 * hold a token stream cut into pieces, either produced by split at top-level separators or sorted
 * with sortByPath. split walks the tokens once and tracks parenthesis depth so that separators
 * inside brackets stay in their piece. The nested comparer orders pieces by their text and is used
 * as a shared singleton.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.StringOperator;

import java.util.Iterator;

/**
 * Defines methods for operations over an array of QueryTokenList items.
 * @hidden
 */
class QueryTokenLists extends ListBase implements Iterable<QueryTokenList> {
    public QueryTokenLists() {
        this(4);
    }

    public QueryTokenLists(int capacity) {
        super(capacity);
    }

    public final void add(final QueryTokenList item) {
        getUntypedList().add(item);
    }

    public final void addAll(final QueryTokenLists items) {
        getUntypedList().addAll(items.getUntypedList());
    }

    public final QueryTokenLists addThis(final QueryTokenList item) {
        add(item);
        return this;
    }

    public final QueryTokenLists copy() {
        return slice(0);
    }

    public final QueryTokenLists filter(final com.sap.cloud.mobile.odata.core.Function1<QueryTokenList, Boolean> predicate) {
        final int n = length();
        // Initial capacity is the smaller of the current length and 4. Later matches grow the
        // result as needed.
        final QueryTokenLists result = new QueryTokenLists(n > 4 ? 4 : n);
        final int length = length();
        for (int i = 0; i < length; i += 1) {
            final QueryTokenList item = get(i);
            if (predicate.call(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public final QueryTokenList first() {
        return com.sap.cloud.mobile.odata.Any_as_data_QueryTokenList.cast(getUntypedList().first());
    }

    public static QueryTokenLists from(final java.util.List<QueryTokenList> source) {
        return share(new com.sap.cloud.mobile.odata.core.GenericList<QueryTokenList>(source).toAnyList());
    }

    public final QueryTokenList get(final int index) {
        return com.sap.cloud.mobile.odata.Any_as_data_QueryTokenList.cast(getUntypedList().get(index));
    }

    public final boolean includes(final QueryTokenList value) {
        return indexOf(value) != -1;
    }

    public final int indexOf(final QueryTokenList value) {
        return indexOf(value, 0);
    }

    public final int indexOf(final QueryTokenList value, final int startIndex) {
        return getUntypedList().indexOf(value, startIndex);
    }

    public final void insertAll(final int index, final QueryTokenLists items) {
        getUntypedList().insertAll(index, items.getUntypedList());
    }

    public final void insertAt(final int index, final QueryTokenList item) {
        getUntypedList().insertAt(index, item);
    }

    @Override
    public Iterator<QueryTokenList> iterator() {
        return toGeneric().iterator();
    }

    public final QueryTokenList last() {
        return com.sap.cloud.mobile.odata.Any_as_data_QueryTokenList.cast(getUntypedList().last());
    }

    public final int lastIndexOf(final QueryTokenList value) {
        return lastIndexOf(value, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(final QueryTokenList value, final int startIndex) {
        return getUntypedList().lastIndexOf(value, startIndex);
    }

    public static QueryTokenLists of(final QueryTokenList... items) {
        final QueryTokenLists result = new QueryTokenLists(items.length);
        for (final QueryTokenList item : items) {
            result.add(item);
        }
        return result;
    }

    public final void set(final int index, final QueryTokenList value) {
        getUntypedList().set(index, value);
    }

    /**
     * Only elements that are token lists are copied. If any element is of another kind, it is
     * skipped and hasFrozen is passed as true to shareWith along with the source.
     */
    public static QueryTokenLists share(final ListBase source) {
        final com.sap.cloud.mobile.odata.core.UntypedList u = source.getUntypedList();
        final int n = u.length();
        final QueryTokenLists result = new QueryTokenLists(n);
        boolean hasFrozen = false;
        for (int i = 0; i < n; i += 1) {
            final Object item = u.get(i);
            if (item instanceof QueryTokenList) {
                result.add((QueryTokenList)item);
            } else {
                hasFrozen = true;
            }
        }
        result.shareWith(source, hasFrozen);
        return result;
    }

    public final QueryTokenList single() {
        return com.sap.cloud.mobile.odata.Any_as_data_QueryTokenList.cast(getUntypedList().single());
    }

    public final QueryTokenLists slice(final int startIndex) {
        return slice(startIndex, Integer.MAX_VALUE);
    }

    /**
     * Bounds go through startRange and endRange before copying, and the new list is sized to the
     * resulting span.
     */
    public final QueryTokenLists slice(final int startIndex, final int endIndex) {
        final com.sap.cloud.mobile.odata.core.UntypedList u = getUntypedList();
        final int f = u.startRange(startIndex);
        final int t = u.endRange(endIndex);
        final QueryTokenLists result = new QueryTokenLists(t - f);
        result.getUntypedList().addRange(u, f, t);
        return result;
    }

    /**
     * Sorts in place using the single shared PathComparer, so pieces end up in order by their
     * text.
     */
    public void sortByPath() {
        sortWith(com.sap.cloud.mobile.odata.QueryTokenLists.PathComparer.singleton);
    }

    /**
     * The depth counter is updated before the separator test, so the bracket tokens themselves are
     * copied into the current piece. A matching token at depth zero starts a new piece and is
     * itself dropped. For example, "a , ( b , c ) , d" split on "," gives three pieces: "a", "( b
     * , c )" and "d". The result always holds at least one piece, so empty input gives one empty
     * list. Adjacent or trailing separators give empty pieces.
     */
    public static QueryTokenLists split(final QueryTokenList tokens, final int type, final String text) {
        final QueryTokenLists result = new QueryTokenLists();
        QueryTokenList current = new QueryTokenList();
        // The first piece is added before any token is read, so tokens seen before the first
        // separator have somewhere to go.
        result.add(current);
        final int n = tokens.length();
        int c = 0;
        for (int i = 0; i < n; i += 1) {
            final QueryToken t = tokens.get(i);
            if (t.hasSymbol('(')) {
                c += 1;
            } else if (t.hasSymbol(')')) {
                c -= 1;
            }
            if (c == 0 && t.getType() == type && StringOperator.equal(t.getText(), text)) {
                current = new QueryTokenList();
                result.add(current);
            } else {
                current.add(t);
            }
        }
        return result;
    }

    public java.util.List<QueryTokenList> toGeneric() {
        return new com.sap.cloud.mobile.odata.core.GenericList<QueryTokenList>(this);
    }

    public static final QueryTokenLists empty = new QueryTokenLists(Integer.MIN_VALUE);

    static class PathComparer extends com.sap.cloud.mobile.odata.core.Comparer {
        @Override
        public int compare(final Object x, final Object y) {
            final QueryTokenList xQT = com.sap.cloud.mobile.odata.Any_as_data_QueryTokenList.cast(x);
            final QueryTokenList yQT = com.sap.cloud.mobile.odata.Any_as_data_QueryTokenList.cast(y);
            // When both pieces hold exactly one token, they are ordered by that token's own text.
            // In every other case, the two lists' string forms are compared instead.
            if (xQT.length() == 1 && yQT.length() == 1) {
                return com.sap.cloud.mobile.odata.core.StringFunction.compareTo(
                    xQT.get(0).toString(), yQT.get(0).toString()
                );
            } else {
                return com.sap.cloud.mobile.odata.core.StringFunction.compareTo(xQT.toString(), yQT.toString());
            }
        }

        /**
         * Shared stateless instance used by sortByPath.
         */
        public static final PathComparer singleton = new PathComparer();
    }
}
