/*
 * Stores strings in an untyped list by wrapping each one in a StringValue on the way in and
 * unwrapping it on the way out. Writes therefore reject null through StringValue.of, and reads
 * throw a cast error if a non-string element is present. Operations such as slice, copy, filter,
 * dropEmpty, trimAll and sorted build new lists; sortIgnoreCase sorts in place. The split, join
 * and lines helpers convert between text and lists, and lines and joinLines use a trailing-newline
 * convention.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringComparer;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class StringList extends ListBase implements Iterable<String>
{
    public StringList()
    {
        // The default initial range is 4 items.
        this(4);
    }

    public StringList(int range)
    {
        super(range);
    }

    /**
     * A null item throws a UsageException from StringValue.of, so a list built through add never
     * holds a null element.
     */
    public final void add(String item)
    {
        getUntypedList().add(StringValue.of(item));
    }

    public final void addAll(StringList items)
    {
        getUntypedList().addAll(items.getUntypedList());
    }

    public final StringList addThis(String item)
    {
        add(item);
        return this;
    }

    /**
     * Works in two passes: it first sums the item lengths so the buffer is sized exactly, then
     * appends each item. For example, ["ab","c"] gives a capacity of 3 and the result "abc"; an
     * empty list gives "".
     */
    public String concat()
    {
        int n = length();
        int length = 0;
        for(int i = 0; i < n; ++i)
        {
            length += (get(i)).length();
        }
        CharBuffer buffer = new CharBuffer(length);
        for(int i = 0; i < n; ++i)
        {
            buffer.append(get(i));
        }
        return buffer.toString();
    }

    /**
     * The copy has its own untyped list holding the same strings in the same order, so adding to
     * or sorting either list leaves the other unchanged.
     */
    public final StringList copy()
    {
        return slice(0);
    }

    /**
     * Returns a new list and leaves this one unchanged; ["a","","b"] becomes ["a","b"].
     */
    public StringList dropEmpty()
    {
        StringList result = new StringList();
        int n = length();
        for(int i = 0; i < n; ++i)
        {
            String item = get(i);
            if(item.length() != 0)
            {
                result.add(item);
            }
        }
        return result;
    }

    public final StringList filter(Function1<String, Boolean> predicate)
    {
        int n = length();
        // The number of matches is unknown in advance, so the initial range is capped at 4 rather
        // than sized to the whole list.
        int range = n > 4 ? 4 : n;
        StringList result = new StringList(range);
        int length = length();
        for(int i = 0; i < length; ++i)
        {
            String item = get(i);
            if(predicate.call(item))
            {
                result.add(item);
            }
        }
        return result;
    }

    public final String first()
    {
        return StringValue.unwrap(getUntypedList().first());
    }

    /**
     * Wraps the Java list as an untyped list, then passes it through share, which copies out its
     * string elements.
     */
    public static StringList from(List<String> list)
    {
        return share(new GenericList.OfString(list).toAnyList());
    }

    /**
     * Throws a cast error from StringValue.unwrap if the element at index is not a StringValue.
     */
    public final String get(int index)
    {
        return StringValue.unwrap(getUntypedList().get(index));
    }

    public final boolean includes(String item)
    {
        return indexOf(item) != -1;
    }

    public final int indexOf(String item)
    {
        return indexOf(item, 0);
    }

    /**
     * Wraps the probe the same way stored items are wrapped, so the untyped search compares like
     * with like. StringValue.equals matches by the wrapped text.
     */
    public final int indexOf(String item, int start)
    {
        return getUntypedList().indexOf(StringValue.of(item), start);
    }

    public final void insertAll(int start, StringList items)
    {
        getUntypedList().insertAll(start, items.getUntypedList());
    }

    public final void insertAt(int index, String item)
    {
        getUntypedList().insertAt(index, StringValue.of(item));
    }

    @Override
    public Iterator<String> iterator()
    {
        return toGeneric().iterator();
    }

    /**
     * Computes the exact capacity before appending. For example, ["a","bc"] with ", " gives 1 + 2
     * + (2 - 1) * 2 = 5 characters, "a, bc". A single item or an empty list adds no separator.
     */
    public String join(String separator)
    {
        int n = length();
        int capacity = 0;
        for(int i = 0; i < n; ++i)
        {
            capacity += (get(i)).length();
        }
        if(n > 1)
        {
            capacity += (n - 1) * separator.length();
        }
        CharBuffer buffer = new CharBuffer(capacity);
        for(int i = 0; i < n; ++i)
        {
            String item = get(i);
            if(i > 0)
            {
                buffer.append(separator);
            }
            buffer.append(item);
        }
        return buffer.toString();
    }

    /**
     * Every item is followed by "\n", including the last, while an empty list gives "". For
     * example, ["a","b"] gives "a\nb\n", which lines turns back into ["a","b"].
     */
    public String joinLines()
    {
        String s = join("\n");
        if(length() != 0)
        {
            s = CharBuffer.join2(s, "\n");
        }
        return s;
    }

    public final String last()
    {
        return StringValue.unwrap(getUntypedList().last());
    }

    public final int lastIndexOf(String item)
    {
        return lastIndexOf(item, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(String item, int start)
    {
        return getUntypedList().lastIndexOf(StringValue.of(item), start);
    }

    /**
     * An empty string gives an empty list rather than [""].
     */
    public static StringList lines(String s)
    {
        if(s.length() == 0)
        {
            return new StringList();
        }
        // Converts CRLF to LF first, so Windows line endings split the same way as Unix ones.
        s = StringFunction.replaceAll(s, "\r\n", "\n");
        // Guarantees a trailing newline, so split always ends with an empty item, which the
        // assertion checks and removeLast drops. For example, "a\nb" becomes "a\nb\n", then
        // ["a","b",""], then ["a","b"].
        if(!StringFunction.endsWith(s, "\n"))
        {
            s = CharBuffer.join2(s, "\n");
        }
        StringList result = split(s, "\n");
        Assert.isTrue(result.last().length() == 0, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/BasicLists.xs:274:9");
        result.removeLast();
        return result;
    }

    /**
     * Sized exactly to the argument count. A null argument throws from add.
     */
    public static StringList of(String... items)
    {
        int capacity = items.length;
        StringList result = new StringList(capacity);
        for(String item: items)
        {
            result.add(item);
        }
        return result;
    }

    public final void set(int index, String item)
    {
        getUntypedList().set(index, StringValue.of(item));
    }

    /**
     * Copies only the StringValue elements of base into a new list. Any other element is skipped
     * and reported through hasOther, which is handed with base to shareWith.
     */
    public static StringList share(final ListBase base)
    {
        UntypedList list = base.getUntypedList();
        boolean hasOther = false;
        int n = list.length();
        StringList result = new StringList(n);
        for(int i = 0; i < n; ++i)
        {
            final Object item = list.get(i);
            if(item instanceof StringValue)
            {
                result.add(StringValue.unwrap(item));
            }
            else
            {
                hasOther = true;
            }
        }
        result.shareWith(base, hasOther);
        return result;
    }

    public final String single()
    {
        return StringValue.unwrap(getUntypedList().single());
    }

    public final StringList slice(int start)
    {
        return slice(start, Integer.MAX_VALUE);
    }

    /**
     * Converts the requested bounds with startRange and endRange, sizes the result to end - start,
     * and copies that range with addRange.
     */
    public final StringList slice(int start, int end)
    {
        UntypedList list = getUntypedList();
        start = list.startRange(start);
        end = list.endRange(end);
        StringList result = new StringList(end - start);
        result.getUntypedList().addRange(list, start, end);
        return result;
    }

    /**
     * Sorts this list in place with a case-insensitive comparer and returns it for chaining.
     */
    public StringList sortIgnoreCase()
    {
        sortWith(StringComparer.caseInsensitive);
        return this;
    }

    /**
     * Unlike sortIgnoreCase, this sorts a copy and leaves this list in its original order.
     */
    public StringList sorted()
    {
        StringList result = copy();
        result.sort();
        return result;
    }

    public static StringList split(String s, String separator)
    {
        return split(s, separator, Integer.MAX_VALUE);
    }

    /**
     * Each loop pass cuts one item before the next separator, and limit caps the item count. For
     * example, split("a,b,c", ",", 2) yields "a", then stops with the rest "b,c". A limit of 1 or
     * less returns the whole non-empty string as one item.
     */
    public static StringList split(String s, String separator, int limit)
    {
        StringList result = new StringList();
        int start = 0;
        int slimit = s.length();
        int slimit1 = separator.length();
        int l = limit;
        int i = 1;
        while(i < l)
        {
            int e = StringFunction.indexOf(s, separator, start);
            if(e == -1)
            {
                break;
            }
            String item = StringFunction.slice(s, start, e);
            result.add(item);
            start = e + slimit1;
            // When a separator ends the string, an empty final item is added. For example, "a,"
            // gives ["a",""].
            if(start == slimit && i < l)
            {
                result.add("");
                return result;
            }
            ++i;
        }
        // Adds the text after the last separator that was cut. For example, "a,b" gives "b" here,
        // after "a" was added in the loop.
        if(start < slimit)
        {
            String item = StringFunction.slice(s, start, slimit);
            result.add(item);
        }
        return result;
    }

    @Override
    public ListBase toDynamic()
    {
        // Exposes this list as a DataValueList that shares it and carries the STRING item type.
        return DataValueList.share(this).withItemType(BasicType.STRING);
    }

    public List<String> toGeneric()
    {
        return new GenericList.OfString(this);
    }

    /**
     * Duplicate strings collapse into one set member.
     */
    public StringSet toSet()
    {
        StringSet result = new StringSet(length());
        int n = length();
        for(int i = 0; i < n; ++i)
        {
            result.add(get(i));
        }
        return result;
    }

    /**
     * Returns a new list with each item trimmed; the count is kept, so items that are all
     * whitespace become "".
     */
    public StringList trimAll()
    {
        StringList result = new StringList();
        int n = length();
        for(int i = 0; i < n; ++i)
        {
            result.add(StringFunction.trim(get(i)));
        }
        return result;
    }


    /**
     * This shared instance is built with range Integer.MIN_VALUE. StringMap.sortedEntries reads
     * its comparer.
     */
    public static final StringList empty = new StringList(Integer.MIN_VALUE);
}
