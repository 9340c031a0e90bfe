/*
 * Typed list of CsdlOwner values kept in ListBase's untyped storage. Every accessor delegates to
 * getUntypedList and casts elements back through Any_as_csdl_CsdlOwner. The copying operations
 * filter, slice, copy and of build fresh lists, while share links a new list to another ListBase's
 * storage. The Java List and Iterable views go through GenericList.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

class CsdlOwnerList extends ListBase implements Iterable<CsdlOwner> {
    public static final CsdlOwnerList empty = new CsdlOwnerList(Integer.MIN_VALUE);

    public CsdlOwnerList() {
        this(4);
    }

    public CsdlOwnerList(int capacity) {
        super(capacity);
    }

    public final void add(final CsdlOwner add) {
        getUntypedList().add(add);
    }

    public final void addAll(final CsdlOwnerList from) {
        getUntypedList().addAll(from.getUntypedList());
    }

    /**
     * Returns this list so calls can be chained.
     */
    public final CsdlOwnerList addThis(final CsdlOwner add) {
        this.add(add);
        return this;
    }

    public final CsdlOwnerList copy() {
        return slice(0);
    }

    /**
     * Returns a new list of the elements for which the lambda returns true, leaving this one
     * unchanged; the initial capacity is the length capped at four.
     */
    public final CsdlOwnerList filter(final Function1<CsdlOwner, Boolean> lambda) {
        final int probe = this.length();
        int nominal = probe;
        if (probe > 4) {
            nominal = 4;
        }
        final CsdlOwnerList returnValue = new CsdlOwnerList(nominal);
        int i = 0;
        for (final int len = this.length(); i < len; i += 1) {
            final CsdlOwner each = this.get(i);
            if (lambda.call(each)) {
                returnValue.add(each);
            }
        }
        return returnValue;
    }

    public final CsdlOwner first() {
        return Any_as_csdl_CsdlOwner.cast(getUntypedList().first());
    }

    /**
     * Wraps the Java list and hands it to share, which copies the owners and links the storage.
     */
    public static CsdlOwnerList from(final List<CsdlOwner> asList) {
        return share(new GenericList<>(asList).toAnyList());
    }

    public final CsdlOwner get(final int at) {
        return Any_as_csdl_CsdlOwner.cast(getUntypedList().get(at));
    }

    public final boolean includes(final CsdlOwner inValue) {
        return indexOf(inValue) != -1;
    }

    public final int indexOf(final CsdlOwner inValue) {
        return this.indexOf(inValue, 0);
    }

    /**
     * Searches from startAt; includes treats a result of -1 as absent.
     */
    public final int indexOf(final CsdlOwner inValue, final int startAt) {
        return getUntypedList().indexOf(inValue, startAt);
    }

    public final void insertAll(final int at, final CsdlOwnerList from) {
        getUntypedList().insertAll(at, from.getUntypedList());
    }

    public final void insertAt(final int at, final CsdlOwner value) {
        getUntypedList().insertAt(at, value);
    }

    @Override
    public Iterator<CsdlOwner> iterator() {
        return toGeneric().iterator();
    }

    public final CsdlOwner last() {
        return Any_as_csdl_CsdlOwner.cast(getUntypedList().last());
    }

    public final int lastIndexOf(final CsdlOwner inValue) {
        // Integer.MAX_VALUE is passed as the start so the backward search can begin from the end
        // of the list.
        return this.lastIndexOf(inValue, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(final CsdlOwner inValue, final int startAt) {
        return getUntypedList().lastIndexOf(inValue, startAt);
    }

    public static CsdlOwnerList of(final CsdlOwner... values) {
        final CsdlOwnerList $ = new CsdlOwnerList(values.length);
        for (final CsdlOwner each : values) {
            $.add(each);
        }
        return $;
    }

    public final void set(final int at, final CsdlOwner value) {
        getUntypedList().set(at, value);
    }

    public static CsdlOwnerList share(final ListBase original) {
        final UntypedList members = original.getUntypedList();
        final int length = members.length();
        final CsdlOwnerList $ = new CsdlOwnerList(length);
        // Set when the original holds any member that is not a CsdlOwner; such members are left
        // out of the copy, and the flag is passed to shareWith.
        boolean invalid = false;
        for (int i = 0; i < length; i += 1) {
            final Object each = members.get(i);
            if (each instanceof CsdlOwner) {
                $.add((CsdlOwner)each);
            }
            else {
                invalid = true;
            }
        }
        $.shareWith(original, invalid);
        return $;
    }

    public final CsdlOwner single() {
        return Any_as_csdl_CsdlOwner.cast(getUntypedList().single());
    }

    public final CsdlOwnerList slice(final int from) {
        return this.slice(from, Integer.MAX_VALUE);
    }

    /**
     * Both bounds go through the untyped list's startRange and endRange before use, which lets
     * slice(from) pass Integer.MAX_VALUE as the end; the result is a new list holding that range.
     */
    public final CsdlOwnerList slice(final int from, final int upTo) {
        final UntypedList source = this.getUntypedList();
        int start = source.startRange(from);
        final int endPlusOne = source.endRange(upTo);
        final CsdlOwnerList $ = new CsdlOwnerList(endPlusOne - start);
        $.getUntypedList().addRange(source, start, endPlusOne);
        return $;
    }

    /**
     * A GenericList over this list, which iterator relies on.
     */
    public List<CsdlOwner> toGeneric() {
        return new GenericList<>(this);
    }
}
