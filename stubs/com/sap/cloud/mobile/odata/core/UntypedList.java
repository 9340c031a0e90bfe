// Stand-in for the SDK's core class UntypedList (missing from the tree): the ArrayList-backed
// list under every typed *List class, written from its callers.
package com.sap.cloud.mobile.odata.core;

import java.util.ArrayList;

public class UntypedList {

    public static final UntypedList empty = UntypedList.emptyImmutable();

    private static UntypedList emptyImmutable() {
        UntypedList list = new UntypedList(0);
        list.makeImmutable();
        return list;
    }

    public UntypedList(int capacity) {
        _list = new ArrayList<>(IntMath.max(0, capacity));
    }

    /**
     * Creates a list of the given length, every item set to fill.
     */
    public UntypedList(int capacity, Object fill, int length) {
        this(IntMath.max(capacity, length));
        for (int i = 0; i < length; i++) {
            _list.add(fill);
        }
    }

    /**
     * Sets the comparer used by sort() and the equality used by indexOf/lastIndexOf.
     */
    public final void use(Comparer comparer, Equality equality) {
        _comparer = comparer;
        _equality = equality;
    }

    private void checkMutable() {
        if (!_isMutable) throw new ImmutableException();
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= _list.size()) {
            throw ListIndexException.withMessage(CharBuffer.join2("List index out of range: ", IntFunction.toString(index)));
        }
    }

    public final void add(Object item) {
        checkMutable();
        _list.add(item);
    }

    public final void addAll(UntypedList items) {
        checkMutable();
        _list.addAll(items._list);
    }

    public final void addRange(UntypedList items, int start, int end) {
        checkMutable();
        _list.addAll(items._list.subList(start, end));
    }

    public final void clear() {
        checkMutable();
        _list.clear();
    }

    public final int endRange(int end) {
        int length = _list.size();
        int end2 = end < 0 ? end + length : end;
        return IntMath.min(length, IntMath.max(0, end2));
    }

    public final Object first() {
        if (_list.isEmpty()) throw EmptyListException.withMessage("List is empty.");
        return _list.get(0);
    }

    public final Object get(int index) {
        checkIndex(index);
        return _list.get(index);
    }

    public final int indexOf(Object item, int start) {
        int length = _list.size();
        for (int i = IntMath.max(0, start); i < length; i++) {
            if (_equality.equal(_list.get(i), item)) return i;
        }
        return -1;
    }

    public final void insertAll(int index, UntypedList items) {
        checkMutable();
        if (index < 0 || index > _list.size()) checkIndex(index);
        _list.addAll(index, new ArrayList<>(items._list));
    }

    public final void insertAt(int index, Object item) {
        checkMutable();
        if (index < 0 || index > _list.size()) checkIndex(index);
        _list.add(index, item);
    }

    public final boolean isEmpty() {
        return _list.isEmpty();
    }

    public final boolean isMutable() {
        return _isMutable;
    }

    public final boolean isNotEmpty() {
        return !_list.isEmpty();
    }

    public final Object last() {
        if (_list.isEmpty()) throw EmptyListException.withMessage("List is empty.");
        return _list.get(_list.size() - 1);
    }

    public final int lastIndexOf(Object item, int start) {
        for (int i = IntMath.min(start, _list.size() - 1); i >= 0; i--) {
            if (_equality.equal(_list.get(i), item)) return i;
        }
        return -1;
    }

    public final int length() {
        return _list.size();
    }

    public final void makeImmutable() {
        _isMutable = false;
    }

    public final void removeAt(int index) {
        checkMutable();
        checkIndex(index);
        _list.remove(index);
    }

    public final void removeFirst() {
        checkMutable();
        if (_list.isEmpty()) throw EmptyListException.withMessage("List is empty.");
        _list.remove(0);
    }

    public final void removeLast() {
        checkMutable();
        if (_list.isEmpty()) throw EmptyListException.withMessage("List is empty.");
        _list.remove(_list.size() - 1);
    }

    public final void removeRange(int start, int end) {
        checkMutable();
        _list.subList(startRange(start), endRange(end)).clear();
    }

    public final void reverse() {
        checkMutable();
        java.util.Collections.reverse(_list);
    }

    public final void set(int index, Object item) {
        checkMutable();
        checkIndex(index);
        _list.set(index, item);
    }

    /**
     * Sets the item at index, first padding the list with fill up to that index.
     */
    public final void setWithFill(int index, Object item, Object fill) {
        checkMutable();
        while (_list.size() <= index) {
            _list.add(fill);
        }
        _list.set(index, item);
    }

    public final Object single() {
        if (_list.isEmpty()) throw EmptyListException.withMessage("List is empty.");
        if (_list.size() != 1) throw NotUniqueException.withMessage("List has more than one item.");
        return _list.get(0);
    }

    public final void sort() {
        sortWith(_comparer);
    }

    public final void sortWith(Comparer comparer) {
        checkMutable();
        _list.sort(comparer::compare);
    }

    public final int startRange(int start) {
        int length = _list.size();
        int start2 = start < 0 ? start + length : start;
        return IntMath.min(length, IntMath.max(0, start2));
    }

    @Override
    public String toString() {
        CharBuffer buffer = new CharBuffer();
        buffer.add('[');
        int length = _list.size();
        for (int i = 0; i < length; i++) {
            if (i != 0) buffer.add(',');
            buffer.append(NullableObject.toJSON(_list.get(i)));
        }
        buffer.add(']');
        return buffer.toString();
    }

    private boolean _isMutable = true;

    private Comparer _comparer = Comparer.undefined;

    private Equality _equality = Equality.undefined;

    private final ArrayList<Object> _list;
}
