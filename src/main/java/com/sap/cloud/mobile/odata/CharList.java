/*
 * A growable list of chars kept as CharValue objects inside the untyped list inherited from
 * ListBase. Every typed method boxes on the way in with CharValue.of and unboxes on the way out
 * with CharValue.unwrap. copy, slice, filter and sorted build new lists and leave this one
 * unchanged. share and from turn other lists into a CharList, keeping only CharValue items.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class CharList
    extends ListBase
    implements Iterable<Character>
{
    public static final CharList empty = new CharList(Integer.MIN_VALUE);

    /**
     Constructor
     */
    public CharList()
    {
        this(4);
    }

    /**
     Constructor
     */
    public CharList(int capacity)
    {
        super(capacity);
    }

    public final void add(char item)
    {
        // Each char gets a fresh CharValue box, so a list filled only through this class holds
        // nothing but CharValue items.
        getUntypedList().add(CharValue.of(item));
    }

    public final void addAll(CharList items)
    {
        getUntypedList().addAll(items.getUntypedList());
    }

    public final CharList addThis(char item)
    {
        add(item);
        return this;
    }

    public final CharList copy()
    {
        // slice(0) passes Integer.MAX_VALUE as the end, so the new list spans every item of this
        // one.
        return slice(0);
    }

    public final CharList filter(Function1<Character, Boolean> condition)
    {
        int capacity = length();
        // The starting capacity is the smaller of the length and 4. Ten items give capacity 4 and
        // two items give capacity 2; the result grows as matches are added.
        if (capacity > 4) {
            capacity = 4;
        }
        CharList result = new CharList(capacity);
        for (int i = 0, n = length(); i < n; i += 1) {
            char item = get(i);
            // The char is autoboxed to Character for the callback, and the Boolean result is
            // auto-unboxed, so a null result throws NullPointerException.
            if (condition.call(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public final char first()
    {
        // unwrap throws a cast error if the stored item is not a CharValue. first, last, single
        // and get all share this behaviour.
        return CharValue.unwrap(getUntypedList().first());
    }

    public static CharList from(List<Character> items)
    {
        // The Java list is wrapped as a GenericList.OfChar and converted to an untyped list, then
        // share copies its CharValue items into a new CharList.
        return CharList.share(new GenericList.OfChar(items).toAnyList());
    }

    public final char get(int index)
    {
        return CharValue.unwrap(getUntypedList().get(index));
    }

    public final boolean includes(char item)
    {
        return indexOf(item) != -1;
    }

    /**
     Gets position of given item or -1
     */
    public final int indexOf(char item)
    {
        return indexOf(item, 0);
    }

    public final int indexOf(char item, int range)
    {
        // The second argument is passed to the untyped list unchanged; indexOf(item) and includes
        // pass 0.
        return getUntypedList().indexOf(CharValue.of(item), range);
    }

    public final void insertAll(int index, CharList items)
    {
        getUntypedList().insertAll(index, items.getUntypedList());
    }

    public final void insertAt(int index, char item)
    {
        getUntypedList().insertAt(index, CharValue.of(item));
    }

    @Override
    public Iterator<Character> iterator()
    {
        // Iteration goes through the Character view returned by toGeneric, so each element is
        // boxed again as a Character.
        return toGeneric().iterator();
    }

    public final char last()
    {
        return CharValue.unwrap(getUntypedList().last());
    }

    /**
     Gets position of given item or -1
     */
    public final int lastIndexOf(char item)
    {
        return lastIndexOf(item, Integer.MAX_VALUE);
    }

    /**
     Gets position of given item or -1
     */
    public final int lastIndexOf(char item, int range)
    {
        return getUntypedList().lastIndexOf(CharValue.of(item), range);
    }

    public static CharList of(char ... items)
    {
        // The capacity equals the number of arguments, so the list does not grow while it is
        // filled.
        CharList list = new CharList(items.length);
        for (char item : items) {
            list.add(item);
        }
        return list;
    }

    public final void set(int index, char item)
    {
        getUntypedList().set(index, CharValue.of(item));
    }

    public static CharList share(ListBase values)
    {
        // Only CharValue items are copied, in their original order; any other item is dropped and
        // sets isDirty. For example, a source of ['a', "x", 'b'] yields ['a', 'b'] with isDirty
        // true. The source list and the flag are then passed to shareWith.
        UntypedList items =  values.getUntypedList();
        int capacity = items.length();
        CharList result = new CharList(capacity);
        boolean isDirty = false;
        for (int i = 0; i < capacity; i += 1) {
            Object value = items.get(i);
            if (value instanceof CharValue) {
                result.add(CharValue.unwrap(value));
            } else {
                isDirty = true;
            }
        }
        result.shareWith(values, isDirty);
        return result;
    }

    public final char single()
    {
        return CharValue.unwrap(getUntypedList().single());
    }

    public final CharList slice(int start)
    {
        return slice(start, Integer.MAX_VALUE);
    }

    public final CharList slice(int start, int end)
    {
        UntypedList items =  getUntypedList();
        // The untyped list normalizes start and end before the length is taken, so callers may
        // pass Integer.MAX_VALUE as the end. The new list's capacity is the normalized span.
        start = items.startRange(start);
        end = items.endRange(end);
        int length = end - start;
        CharList list = new CharList(length);
        UntypedList result = list.getUntypedList();
        result.addRange(items, start, end);
        return list;
    }

    public CharList sorted()
    {
        // The copy is sorted, so this list keeps its order.
        CharList list = copy();
        list.sort();
        return list;
    }

    @Override
    public ListBase toDynamic()
    {
        // Wraps this list with DataValueList.share and tags its item type as CHAR.
        return DataValueList.share(this).withItemType(BasicType.CHAR);
    }

    public List<Character> toGeneric()
    {
        return new GenericList.OfChar(this);
    }
}
