/*
 * Typed list of EntityType values stored in the UntypedList held by ListBase. Every read casts the
 * stored object with Any_as_data_EntityType.cast, and every write forwards to the untyped list.
 * copy, filter, slice and sorted return new lists, while share and from build one from other
 * sources. getComparer supplies the SortBy ordering by type name.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class EntityTypeList extends ListBase implements Iterable<EntityType>
{

    public EntityTypeList()
    {
        this(4);
    }

    public EntityTypeList(int capacity)
    {
        super(capacity);
    }

    public final EntityType first()
    {
        return Any_as_data_EntityType.cast(getUntypedList().first());
    }

    public final EntityType get(int k)
    {
        return Any_as_data_EntityType.cast(getUntypedList().get(k));
    }

    public final EntityType last()
    {
        return Any_as_data_EntityType.cast(getUntypedList().last());
    }

    public final EntityType single()
    {
        return Any_as_data_EntityType.cast(getUntypedList().single());
    }

    public final void add(EntityType value)
    {
        this.getUntypedList().add(value);
    }

    public final EntityTypeList addThis(EntityType value)
    {
        add(value);
        return this;
    }

    public final void addAll(EntityTypeList collection)
    {
        this.getUntypedList().addAll(collection.getUntypedList());
    }

    public final EntityTypeList copy()
    {
        return this.slice(0);
    }

    public final EntityTypeList filter(Function1<EntityType, Boolean> predicate)
    {
        int capacity = this.length();
        // The starting capacity is capped at 4 whatever the source length, e.g. a 10-element list
        // starts the result at 4; it is only an initial size, since matches are appended with add.
        if (capacity > 4)
        {
            capacity = 4;
        }
        EntityTypeList result = new EntityTypeList(capacity);
        for (int k = 0, n = this.length(); k < n; k += 1)
        {
            EntityType value = this.get(k);
            if (predicate.call(value))
            {
                result.add(value);
            }
        }
        return result;
    }

    public final boolean includes(EntityType element)
    {
        return this.indexOf(element) != -1;
    }

    public final int indexOf(EntityType element)
    {
        return this.indexOf(element, 0);
    }

    public final int indexOf(EntityType element, int startIndex)
    {
        return this.getUntypedList().indexOf(element, startIndex);
    }

    public final void insertAll(int k, EntityTypeList values)
    {
        this.getUntypedList().insertAll(k, values.getUntypedList());
    }

    public final void insertAt(int k, EntityType value)
    {
        this.getUntypedList().insertAt(k, value);
    }

    @Override
    public Iterator<EntityType> iterator()
    {
        return toGeneric().iterator();
    }

    public final int lastIndexOf(EntityType element)
    {
        // 0x7fffffff is Integer.MAX_VALUE, the largest start index, so the caller's position does
        // not cut the search short.
        return this.lastIndexOf(element, 0x7fffffff);
    }

    public final int lastIndexOf(EntityType element, int startIndex)
    {
        return this.getUntypedList().lastIndexOf(element, startIndex);
    }

    public final void set(int k, EntityType value)
    {
        this.getUntypedList().set(k, value);
    }

    public final EntityTypeList slice(int fromIndex)
    {
        // Integer.MAX_VALUE as the end index means through the end of the list; copy relies on
        // slice(0).
        return this.slice(fromIndex, 0x7fffffff);
    }

    public final EntityTypeList slice(int fromIndex, int toIndex)
    {
        UntypedList array = this.getUntypedList();
        // start and end are normalized by UntypedList.startRange and endRange before the result is
        // sized to end - start.
        int start = array.startRange(fromIndex);
        int end = array.endRange(toIndex);
        EntityTypeList result = new EntityTypeList(end - start);
        result.getUntypedList().addRange(array, start, end);
        return result;
    }

    public EntityTypeList sorted()
    {
        // Sorts a copy, so this list keeps its order.
        EntityTypeList result = this.copy();
        result.sort();
        return result;
    }

    public static EntityTypeList from(List<EntityType> items)
    {
        return EntityTypeList.share(new GenericList<>(items).toAnyList());
    }

    public static EntityTypeList of(EntityType... items)
    {
        EntityTypeList list = new EntityTypeList(items.length);
        for (EntityType item : items)
        {
            list.add(item);
        }
        return list;
    }

    public static EntityTypeList share(ListBase source)
    {
        UntypedList array = source.getUntypedList();
        boolean hasOtherTypes = false;
        int n = array.length();
        // Only EntityType elements are copied; e.g. a source of [A, "x", B] gives [A, B] with
        // hasOtherTypes true, and both the source and that flag go to shareWith.
        EntityTypeList result = new EntityTypeList(n);
        for (int k = 0; k < n; k += 1)
        {
            Object value = array.get(k);
            if (value instanceof EntityType)
            {
                result.add((EntityType) value);
            }
            else
            {
                hasOtherTypes = true;
            }
        }

        result.shareWith(source, hasOtherTypes);
        return result;
    }

    /**
     * Built with the Integer.MIN_VALUE capacity, the same sentinel EntityTypeMap passes to build
     * its shared empty map.
     */
    public static final EntityTypeList empty = new EntityTypeList(Integer.MIN_VALUE);

    @Override
    public Comparer getComparer()
    {
        return SortBy.singleton;
    }

    public List<EntityType> toGeneric()
    {
        return new GenericList<EntityType>(this);
    }

    static class SortBy extends Comparer
    {
        public static final SortBy singleton = new SortBy();

        @Override
        public int compare(Object left, Object right)
        {
            EntityType l = Any_as_data_EntityType.cast(left);
            EntityType r = Any_as_data_EntityType.cast(right);
            // Orders by getName() through StringFunction.compareTo; the comparer holds no state,
            // so one singleton serves every list.
            return StringFunction.compareTo(l.getName(), r.getName());
        }
    }

}
