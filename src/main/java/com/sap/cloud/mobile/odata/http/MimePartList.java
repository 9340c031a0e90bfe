/*
 * Typed list of MimePart built on ListBase: each operation delegates to the underlying untyped
 * list, and reads cast the stored objects back to MimePart. Copies made by copy, slice, filter and
 * of get fresh storage, while share and from create a list tied to existing storage, and toGeneric
 * and iterator expose the list as a java.util List.
 */
package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class MimePartList extends ListBase implements Iterable<MimePart> {
    public static final MimePartList empty = new MimePartList(Integer.MIN_VALUE);

    public MimePartList() {
        // The default initial capacity is 4.
        this(4);
    }

    public MimePartList(int capacity) {
        super(capacity);
    }

    public final void add(MimePart element) { getUntypedList().add(element); }

    public final void addAll(MimePartList list) { getUntypedList().addAll(list.getUntypedList()); }

    /**
     * Adds to this list itself and returns it, so calls can be chained.
     */
    public final MimePartList addThis(MimePart element) {
        MimePartList newList = this;
        this.add(element);
        return newList;
    }

    public final MimePartList copy() {
        // A slice from index 0 with no explicit end, giving a new list with the same elements in
        // new storage.
        return slice(0);
    }

    public final MimePartList filter(Function1<MimePart, Boolean> isIncluded) {
        int newListCapacity = length();
        // The initial capacity is capped at 4 because the number of matches is not known yet: a
        // list of 10 starts the result at 4, a list of 3 at 3.
        int maxCapacity = 4;
        if (newListCapacity > maxCapacity) {
            newListCapacity = maxCapacity;
        }
        MimePartList newList = new MimePartList(newListCapacity);
        for (int i = 0, n = length(); i < n; i++) {
            MimePart element = get(i);
            // Matching elements keep their order and are the same instances, not copies.
            if (isIncluded.call(element)) {
                newList.add(element);
            }
        }
        return newList;
    }

    public final MimePart first() {
        Object any = getUntypedList().first();
        return Any_as_http_MimePart.cast(any);
    }

    /**
     * Wraps the java.util List in a GenericList and hands its untyped form to share.
     */
    public static MimePartList from(List<MimePart> genericList) {
        GenericList<MimePart> list = new GenericList<MimePart>(genericList);
        return share(list.toAnyList());
    }

    public final MimePart get(int location) {
        Object any = getUntypedList().get(location);
        return Any_as_http_MimePart.cast(any);
    }

    public final boolean includes(MimePart element) { return indexOf(element) != -1; }

    public final int indexOf(MimePart element) {
        return indexOf(element, 0);
    }

    public final int indexOf(MimePart element, int first) { return getUntypedList().indexOf(element, first); }

    public final void insertAll(int first, MimePartList list) { getUntypedList().insertAll(first, list.getUntypedList()); }

    public final void insertAt(int location, MimePart element) { getUntypedList().insertAt(location, element); }

    public Iterator<MimePart> iterator() {
        return toGeneric().iterator();
    }

    public final MimePart last() {
        Object any = getUntypedList().last();
        return Any_as_http_MimePart.cast(any);
    }

    public final int lastIndexOf(MimePart element) {
        // Integer.MAX_VALUE is passed as the last position so that this overload imposes no upper
        // limit on the backward search.
        return lastIndexOf(element,Integer.MAX_VALUE);
    }

    public final int lastIndexOf(MimePart element, int last) { return getUntypedList().lastIndexOf(element, last); }

    public static MimePartList of(MimePart... elements) {
        // The capacity matches the argument count exactly.
        MimePartList list = new MimePartList(elements.length);
        for (MimePart element : elements) {
            list.add(element);
        }
        return list;
    }

    public final void set(int location, MimePart element) { getUntypedList().set(location, element); }

    // Makes a new MimePartList that shares the internal storage of the given list.
    // Elements that are not MimePart instances mark the shared list as needing validation.
    public static MimePartList share(ListBase base) {
        MimePartList newList;
        UntypedList untypedList = base.getUntypedList();
        int len = untypedList.length();
        newList = new MimePartList(len);
        boolean needsValidation = false;
        // Example: a base holding a MimePart, a String and another MimePart gives a two-element
        // list here and needsValidation true.
        for (int i = 0; i < len; i++) {
            Object obj = untypedList.get(i);
            if (obj instanceof MimePart) {
                newList.add((MimePart)obj);
            } else {
                needsValidation = true;
            }
        }
        // Must come after the loop, since needsValidation is only known once every element has
        // been checked.
        newList.shareWith(base, needsValidation);
        return newList;
    }

    public final MimePart single() {
        Object any = getUntypedList().single();
        return Any_as_http_MimePart.cast(any);
    }

    public final MimePartList slice(int start) {
        return slice(start, Integer.MAX_VALUE);
    }

    public final MimePartList slice(int start, int end) {
        UntypedList untyped = getUntypedList();
        // Both bounds go through the untyped list's startRange and endRange before use, and the
        // result's capacity is their difference.
        int start2 = untyped.startRange(start);
        int end2 = untyped.endRange(end);
        MimePartList result = new MimePartList(end2 - start2);
        result.getUntypedList().addRange(untyped, start2, end2);
        return result;
    }

    /**
     * Wrap this list as a generic list of MimePart.
     * @return a List.
     */
    public List<MimePart> toGeneric() {
        return new GenericList<MimePart>(this);
    }

}
