/*
 * Holds an ordered, growable sequence of query tokens on top of an untyped list from ListBase, and
 * every typed accessor casts elements back to QueryToken on the way out. Parsing helpers work over
 * it: after and match scan tokens by type and text, and after tracks parenthesis depth so only
 * top-level tokens match. slice, copy, filter and of build new lists, while share and from wrap an
 * existing list's contents. The shared empty constant is the result returned when after finds
 * nothing.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.StringOperator;

import java.util.Iterator;

/**
 * Defines methods for operations over an array of QueryToken items.
 * @hidden
 */
class QueryTokenList extends ListBase implements Iterable<QueryToken> {
    public QueryTokenList() {
        this(4);
    }

    public QueryTokenList(int capacity) {
        super(capacity);
    }

    public final void add(final QueryToken item) {
        getUntypedList().add(item);
    }

    public final void addAll(final QueryTokenList items) {
        getUntypedList().addAll(items.getUntypedList());
    }

    public final QueryTokenList addThis(final QueryToken item) {
        add(item);
        return this;
    }

    /**
     * Keeps a nesting counter that rises on "(" and falls on ")", and only accepts a token with
     * the given type and text while the counter is zero. It returns every token after the first
     * such match. For example, in "f ( a , b ) , c", searching for "," skips the comma inside the
     * parentheses and returns the one-token list "c". When no match exists, the shared empty list
     * is returned rather than a fresh one.
     */
    public QueryTokenList after(final int type, final String text) {
        final int n = length();
        int c = 0;
        for (int i = 0; i < n; i += 1) {
            final QueryToken t = get(i);
            if (t.hasSymbol('(')) {
                c += 1;
            } else if (t.hasSymbol(')')) {
                c -= 1;
            } else if (c == 0 && t.getType() == type && StringOperator.equal(t.getText(), text)) {
                // The matched token itself is left out, because the slice starts one past it.
                return slice(i + 1);
            }
        }
        return empty;
    }

    public final QueryTokenList copy() {
        return slice(0);
    }

    public final QueryTokenList filter(final com.sap.cloud.mobile.odata.core.Function1<QueryToken, Boolean> predicate) {
        final int n = length();
        // The initial capacity is capped at 4, so a list of 10 tokens starts its result with room
        // for 4, and the result grows as matches are added.
        final QueryTokenList result = new QueryTokenList(n > 4 ? 4 : n);
        final int length = length();
        for (int i = 0; i < length; i += 1) {
            final QueryToken item = get(i);
            if (predicate.call(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public final QueryToken first() {
        return com.sap.cloud.mobile.odata.Any_as_data_QueryToken.cast(getUntypedList().first());
    }

    public static QueryTokenList from(final java.util.List<QueryToken> source) {
        return share(new com.sap.cloud.mobile.odata.core.GenericList<QueryToken>(source).toAnyList());
    }

    public final QueryToken get(final int index) {
        return com.sap.cloud.mobile.odata.Any_as_data_QueryToken.cast(getUntypedList().get(index));
    }

    public final boolean includes(final QueryToken value) {
        return indexOf(value) != -1;
    }

    public final int indexOf(final QueryToken value) {
        return indexOf(value, 0);
    }

    public final int indexOf(final QueryToken value, final int startIndex) {
        return getUntypedList().indexOf(value, startIndex);
    }

    public final void insertAll(final int index, final QueryTokenList items) {
        getUntypedList().insertAll(index, items.getUntypedList());
    }

    public final void insertAt(final int index, final QueryToken item) {
        getUntypedList().insertAt(index, item);
    }

    @Override
    public Iterator<QueryToken> iterator() {
        return toGeneric().iterator();
    }

    public String join() {
        return join("");
    }

    /**
     * The separator goes only between items, so three tokens joined with "," give two commas, and
     * an empty list gives an empty string. Each token contributes its own toString text.
     */
    public String join(final String sep) {
        final com.sap.cloud.mobile.odata.core.CharBuffer b = new com.sap.cloud.mobile.odata.core.CharBuffer();
        boolean first = true;
        final int n = length();
        for (int i = 0; i < n; i += 1) {
            final QueryToken s = get(i);
            if (first) {
                first = false;
            } else {
                b.append(sep);
            }
            b.append(s.toString());
        }
        return b.toString();
    }

    public final QueryToken last() {
        return com.sap.cloud.mobile.odata.Any_as_data_QueryToken.cast(getUntypedList().last());
    }

    public final int lastIndexOf(final QueryToken value) {
        return lastIndexOf(value, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(final QueryToken value, final int startIndex) {
        return getUntypedList().lastIndexOf(value, startIndex);
    }

    public IntList match(final QueryToken token) {
        return match(token, true, null, null);
    }

    public IntList match(final QueryToken token, final boolean first) {
        return match(token, first, null, null);
    }

    public IntList match(final QueryToken token, final boolean first, final Integer fromIndex) {
        return match(token, first, fromIndex, null);
    }

    /**
     * Returns the indices of tokens whose type and text both equal those of the given token,
     * scanning from fromIndex up to but not including toIndex. A null fromIndex means 0 and a null
     * toIndex means the current length. With first set, the scan stops after the first hit, so the
     * result holds at most one index. With no hits, an empty IntList is returned.
     */
    public IntList match(final QueryToken token, final boolean first, final Integer fromIndex, final Integer toIndex) {
        final IntList result = new IntList();
        final int n = toIndex == null ? length() : com.sap.cloud.mobile.odata.core.NullableInt.getValue(toIndex);
        for (int i = fromIndex == null ? 0 : com.sap.cloud.mobile.odata.core.NullableInt.getValue(fromIndex); i < n; i += 1) {
            if (token.getType() == get(i).getType() && StringOperator.equal(token.getText(), get(i).getText())) {
                result.add(i);
                if (first) {
                    return result;
                }
            }
        }
        return result;
    }

    public static QueryTokenList of(final QueryToken... items) {
        final QueryTokenList result = new QueryTokenList(items.length);
        for (final QueryToken item : items) {
            result.add(item);
        }
        return result;
    }

    public final void set(final int index, final QueryToken value) {
        getUntypedList().set(index, value);
    }

    /**
     * Copies into a new list each element of the source that is a QueryToken. If any element is
     * not one, it is left out and the hasFrozen flag is set. That flag goes to shareWith together
     * with the source.
     */
    public static QueryTokenList share(final ListBase source) {
        final com.sap.cloud.mobile.odata.core.UntypedList u = source.getUntypedList();
        final int n = u.length();
        final QueryTokenList result = new QueryTokenList(n);
        boolean hasFrozen = false;
        for (int i = 0; i < n; i += 1) {
            final Object item = u.get(i);
            if (item instanceof QueryToken) {
                result.add((QueryToken)item);
            } else {
                hasFrozen = true;
            }
        }
        result.shareWith(source, hasFrozen);
        return result;
    }

    public final QueryToken single() {
        return com.sap.cloud.mobile.odata.Any_as_data_QueryToken.cast(getUntypedList().single());
    }

    public final QueryTokenList slice(final int startIndex) {
        return slice(startIndex, Integer.MAX_VALUE);
    }

    /**
     * The requested bounds are first turned into a start and an end by the untyped list's
     * startRange and endRange. The result is sized to exactly that span before the range is copied
     * in.
     */
    public final QueryTokenList slice(final int startIndex, final int endIndex) {
        final com.sap.cloud.mobile.odata.core.UntypedList u = getUntypedList();
        final int f = u.startRange(startIndex);
        final int t = u.endRange(endIndex);
        final QueryTokenList result = new QueryTokenList(t - f);
        result.getUntypedList().addRange(u, f, t);
        return result;
    }

    public java.util.List<QueryToken> toGeneric() {
        return new com.sap.cloud.mobile.odata.core.GenericList<QueryToken>(this);
    }

    /**
     * Returned by after when no top-level match is found, so callers may get this same instance
     * back more than once.
     */
    public static final QueryTokenList empty = new QueryTokenList(Integer.MIN_VALUE);
}
