package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class XmlProcessingInstructionList extends ListBase implements Iterable<XmlProcessingInstruction>
{
    /**
     * The shared empty instance is built with capacity Integer.MIN_VALUE. That value is passed
     * straight to ListBase, so its meaning is decided there.
     */
    public static final XmlProcessingInstructionList empty = new XmlProcessingInstructionList(Integer.MIN_VALUE);

    public XmlProcessingInstructionList()
    {
        this(4);
    }


    public XmlProcessingInstructionList(int capacity)
    {
        super(capacity);
    }


    public final void add(XmlProcessingInstruction x)
    {
        getUntypedList().add(x);
    }


    public final void addAll(XmlProcessingInstructionList a1)
    {
        getUntypedList().addAll(a1.getUntypedList());
    }


    public final XmlProcessingInstructionList addThis(XmlProcessingInstruction x)
    {
        add(x);
        return this;
    }


    /**
     * A shallow copy. The new list holds the same XmlProcessingInstruction objects.
     */
    public final XmlProcessingInstructionList copy()
    {
        return slice(0);
    }


    public final XmlProcessingInstructionList filter(Function1<XmlProcessingInstruction, Boolean> test)
    {
        // Return the list of all those elements from self for which test() returns true.

        final XmlProcessingInstructionList r = new XmlProcessingInstructionList(length() > 4 ? 4 : length());

        // Only the initial capacity is capped at 4. The result still grows to hold every matching
        // element.
        final int limit = length();
        for (int index = 0; index < limit; index++) {
            final XmlProcessingInstruction x = get(index);
            if (test.call(x))
                r.add(x);
        }

        return r;
    }


    public final XmlProcessingInstruction first()
    {
        // Return the first element of self.

        return Any_as_xml_XmlProcessingInstruction.cast(getUntypedList().first());
    }


    /**
     * The Java List is wrapped and then passed through share, so any non-XmlProcessingInstruction
     * elements mark the result as mismatched.
     */
    public static XmlProcessingInstructionList from(List<XmlProcessingInstruction> a)
    {
        // Makes a list with the same elements as a Java List.

        return share(new GenericList<>(a).toAnyList());
    }


    public final XmlProcessingInstruction get(int index)
    {
        // Return self's element at index.

        return Any_as_xml_XmlProcessingInstruction.cast(getUntypedList().get(index));
    }


    public final boolean includes(XmlProcessingInstruction x)
    {
        // Return true if self includes x somewhere, else false.

        return indexOf(x) != -1;
    }


    public final int indexOf(XmlProcessingInstruction x)
    {
        // Return the index of x in self, searching from the start.

        return indexOf(x, 0);
    }


    public final int indexOf(XmlProcessingInstruction x, int first)
    {
        // Return the index of x in self, searching from first.

        return getUntypedList().indexOf(x, first);
    }


    public final void insertAll(int before, XmlProcessingInstructionList a2)
    {
        // Insert the items of a2 before the item at index before in self.

        getUntypedList().insertAll(before, a2.getUntypedList());
    }


    public final void insertAt(int before,  XmlProcessingInstruction x)
    {
        // Insert x before the item at index before in self.

        getUntypedList().insertAt(before, x);
    }


    @Override
    public Iterator<XmlProcessingInstruction> iterator()
    {
        return toGeneric().iterator();
    }

    
    public final XmlProcessingInstruction last()
    {
        // Return the last element of self.

        return Any_as_xml_XmlProcessingInstruction.cast(getUntypedList().last());
    }


    public final int lastIndexOf(XmlProcessingInstruction x)
    {
        // Return the index of the last item in self that equals x.

        return lastIndexOf(x, Integer.MAX_VALUE);
    }


    public final int lastIndexOf(XmlProcessingInstruction x, int start)
    {
        // Return the index of the last item at or before start in self that equals x.

        return getUntypedList().lastIndexOf(x, start);
    }


    public static XmlProcessingInstructionList of(XmlProcessingInstruction... a)
    {
        // Makes a list with the specific com.sap.cloud.mobile.odata.xml.XmlProcessingInstruction elements.

        final XmlProcessingInstructionList result = new XmlProcessingInstructionList(a.length);
        for (XmlProcessingInstruction s : a)
            result.add(s);
        return result;
    }


    public final void set(int index, XmlProcessingInstruction x)
    {
        getUntypedList().set(index, x);
    }


    public static XmlProcessingInstructionList share(ListBase a)
    {
        // Returns a typed list that shares its backing list with a. Elements of a
        // that are not XmlProcessingInstruction instances are not added and mark
        // the shared list as mismatched.

        final UntypedList content = a.getUntypedList();
        // The loop copies only the matching elements. When noMatch is set, target holds fewer
        // items than a until shareWith is applied.
        final int n = content.length();
        final XmlProcessingInstructionList target = new XmlProcessingInstructionList(n);

        boolean noMatch = false;
        for (int i = 0; i < n; i++) {
            final Object x = content.get(i);
            if (x instanceof XmlProcessingInstruction) {
                final XmlProcessingInstruction item = (XmlProcessingInstruction) x;
                target.add(item);
            } else
                noMatch = true;
        }

        // shareWith is called last, after target is filled, and it is told whether any element was
        // skipped.
        target.shareWith(a, noMatch);
        return target;
    }


    public final XmlProcessingInstruction single()
    {
        // Return the only element of self.

        return Any_as_xml_XmlProcessingInstruction.cast(getUntypedList().single());
    }


    public final XmlProcessingInstructionList slice(int from)
    {
        // Return the list consisting of the tail of self beginning at element from.

        return slice(from, Integer.MAX_VALUE);
    }


    public final XmlProcessingInstructionList slice(int from, int before)
    {
        // Return the list consisting of the elements of self from index from up to (not including) index before.

        final UntypedList content = getUntypedList();
        // startRange and endRange turn from and before into actual bounds, so last minus first is
        // the element count used for the capacity.
        final int first = content.startRange(from);
        final int last = content.endRange(before);

        final XmlProcessingInstructionList result = new XmlProcessingInstructionList(last - first);

        result.getUntypedList().addRange(content, first, last);

        return result;
    }


    public List<XmlProcessingInstruction> toGeneric()
    {
        // Returns a generic list view of this instance.

        return new GenericList<>(this);
    }
}
