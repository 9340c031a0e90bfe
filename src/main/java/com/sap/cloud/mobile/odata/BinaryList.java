/*
 * Typed list of byte arrays kept in an untyped list as BinaryValue wrappers: each write wraps with
 * BinaryValue.of and each read unwraps with BinaryValue.unwrap. Searches, slices and copies
 * delegate to the untyped list, and the conversion methods share or view the same data as generic
 * or dynamic lists.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.BinaryFunction;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class BinaryList extends ListBase implements Iterable<byte[]> {
    public static final BinaryList empty = new BinaryList(Integer.MIN_VALUE);

    public BinaryList() {
        this(4);
    }

    public BinaryList(int capacity) {
        // List with specified initial capacity.
        super(capacity);
    }

    /**
     * BinaryValue.of rejects null, so a null array cannot be stored through add, set or insertAt.
     */
    public final void add(byte[] value) {
        getUntypedList().add(BinaryValue.of(value));
    }

    public final void addAll(BinaryList values) {
        getUntypedList().addAll(values.getUntypedList());
    }

    public final BinaryList addThis(byte[] value) {
        add(value);
        return this;
    }

    public final BinaryList copy() {
        return (slice(0));
    }

    /**
     * The result starts with an initial capacity of min(length, 4), and matching items are
     * appended in their original order.
     */
    public final BinaryList filter(Function1<byte[], Boolean> test) {
        int capacity = length();
        if (capacity > 4) {
            capacity = 4;
        }
        BinaryList result = new BinaryList(capacity);
        int len = length();
        for (int ii = 0; ii < len; ii = ii + 1) {
            byte[] item = get(ii);
            if (test.call(item)) {
                result.add(item);
            }
        }
        return (result);
    }

    public final byte[] first() {
        return (BinaryValue.unwrap(getUntypedList().first()));
    }

    public static BinaryList from(List<byte[]> items) {
        return (share(new GenericList.OfBinary(items).toAnyList()));
    }

    public final byte[] get(int index) {
        return (BinaryValue.unwrap(getUntypedList().get(index)));
    }

    public final boolean includes(byte[] item) {
        return (indexOf(item) != -1);
    }

    public final int indexOf(byte[] item) {
        return (indexOf(item, 0));
    }

    public final int indexOf(byte[] item, int fromIndex) {
        return (getUntypedList().indexOf(BinaryValue.of(item), fromIndex));
    }

    public final void insertAll(int index, BinaryList items) {
        getUntypedList().insertAll(index, items.getUntypedList());
    }

    public final void insertAt(int index, byte[] value) {
        getUntypedList().insertAt(index, BinaryValue.of(value));
    }

    @Override
    public Iterator<byte[]> iterator() {
        return toGeneric().iterator();
    }

    public final byte[] last() {
        return (BinaryValue.unwrap(getUntypedList().last()));
    }

    public final int lastIndexOf(byte[] item) {
        return (lastIndexOf(item, Integer.MAX_VALUE));
    }

    public final int lastIndexOf(byte[] item, int fromIndex) {
        return (getUntypedList().lastIndexOf(BinaryValue.of(item), fromIndex));
    }

    public static BinaryList of(byte[]... items) {
        BinaryList result = new BinaryList(items.length);
        for (byte[] item : items) {
            result.add(item);
        }
        return (result);
    }

    public final void set(int index, byte[] value) {
        getUntypedList().set(index, BinaryValue.of(value));
    }

    /**
     * Each BinaryValue item of the original is added as its unwrapped array; items of any other
     * type are left out and only set the mismatch flag, which is passed to shareWith along with
     * the original.
     */
    public static BinaryList share(ListBase original) {
        UntypedList origData = original.getUntypedList();
        int len = origData.length();
        BinaryList result = new BinaryList(len);
        boolean mismatch = false;
        for (int ii = 0; ii < len; ii = ii + 1) {
            Object item = origData.get(ii);
            if (item instanceof BinaryValue) {
                result.add(BinaryValue.unwrap(item));
            } else {
                mismatch = true;
            }
        }
        result.shareWith(original, mismatch);
        return (result);
    }

    public final byte[] single() {
        return (BinaryValue.unwrap(getUntypedList().single()));
    }

    public final BinaryList slice(int start) {
        return (slice(start, Integer.MAX_VALUE));
    }

    /**
     * Both bounds go through the untyped list's startRange and endRange before copying, and the
     * new list is sized to the resulting span; slice(0) therefore copies the whole list.
     */
    public final BinaryList slice(int start, int end) {
        UntypedList orig = getUntypedList();
        int begin = orig.startRange(start);
        int stop = orig.endRange(end);
        BinaryList result = new BinaryList(stop - begin);
        result.getUntypedList().addRange(orig, begin, stop);
        return (result);
    }

    /**
     * Sorts a copy, so this list keeps its order.
     */
    public BinaryList sorted() {
        BinaryList result = this.copy();
        result.sort();
        return (result);
    }

    public static BinaryList split(byte[] value, byte[] substr) {
        return (split(value, substr, Integer.MAX_VALUE));
    }

    /**
     * Splits value at each occurrence of substr into at most count parts: the loop runs while
     * ++pos < count, so at most count - 1 cuts are made and the rest goes into the last part. With
     * value "a,b," and substr ",", count 2 gives "a" and "b,", while the default count gives "a",
     * "b" and a trailing empty part, added when a cut ends exactly at the end of value. An empty
     * value with no match yields an empty list.
     */
    public static BinaryList split(byte[] value, byte[] substr, int count) {
        BinaryList result = new BinaryList();
        int offset = 0;
        int pos = 0;
        while (++pos < count) {
            int found = BinaryFunction.indexOf(value, substr, offset);
            if (found == -1) {
                break;
            }
            result.add(BinaryFunction.slice(value, offset, found));
            offset = found + substr.length;
            if (offset == value.length && pos < count) {
                result.add(new byte[0]);
                return (result);
            }
        }
        if (offset < value.length) {
            result.add(BinaryFunction.slice(value, offset, value.length));
        }
        return (result);
    }

    /**
     * Shares this list's data as a DataValueList whose item type is BasicType.BINARY.
     */
    @Override
    public ListBase toDynamic() {
        return (DataValueList.share(this).withItemType(BasicType.BINARY));
    }

    public List<byte[]> toGeneric() {
        return (new GenericList.OfBinary(this));
    }
}
