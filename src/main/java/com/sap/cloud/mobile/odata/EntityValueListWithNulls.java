/*
 * Holds an ordered list of entity values in the untyped list inherited from ListBase. It has the
 * same add, search, slice and filter operations as EntityValueList but none of its link, count or
 * type metadata. Every read, through get, first, last and single, uses the nullable cast helper,
 * and share keeps the items accepted by the nullable check. EntityValueList.withNulls builds one
 * of these from an existing list's UntypedList.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class EntityValueListWithNulls extends ListBase implements Iterable<EntityValue> {
    public EntityValueListWithNulls() {
        this(4);
    }

    public EntityValueListWithNulls(int capacity) {
        super(capacity);
    }

    public final void add(EntityValue entityValue) {
        getUntypedList().add(entityValue);
    }

    public final void addAll(EntityValueListWithNulls entityValueList) {
        getUntypedList().addAll(entityValueList.getUntypedList());
    }

    public final EntityValueListWithNulls addThis(EntityValue entityValue) {
        add(entityValue);
        return this;
    }

    public final EntityValueListWithNulls copy() {
        return this.slice(0);
    }

    /**
     * Returns a new list of the entries the callback accepts, in order. Entries passed to the
     * callback may be null, and its Boolean result is unboxed, so it must not return null.
     * Capacity starts at min(length, 4).
     */
    public final EntityValueListWithNulls filter(Function1<EntityValue, Boolean> callback) {
        int len = this.length();
        int newCapacity = (len > 4) ? 4 : len;
        int len1 = this.length();
        EntityValueListWithNulls newList = new EntityValueListWithNulls(newCapacity);
        for (int i = 0; i < len1; i++) {
            EntityValue entityValue = this.get(i);
            Boolean selected = callback.call(entityValue);
            if (selected) {
                newList.add(entityValue);
            }
        }
        return newList;
    }

    public final EntityValue first() {
        return Any_asNullable_data_EntityValue.cast(getUntypedList().first());
    }

    /**
     * Converts the Java list through GenericList and share, so each item passes or fails the same
     * nullable check.
     */
    public static EntityValueListWithNulls from(List<EntityValue> javaList) {
        return share((new GenericList<EntityValue>(javaList)).toAnyList());
    }

    public final EntityValue get(int index) {
        return Any_asNullable_data_EntityValue.cast(getUntypedList().get(index));
    }

    public final boolean includes(EntityValue entityValue) {
        return indexOf(entityValue) != -1;
    }

    public final int indexOf(EntityValue searchElement) {
        return indexOf(searchElement, 0);
    }

    public final int indexOf(EntityValue searchElement, int fromIndex) {
        return getUntypedList().indexOf(searchElement, fromIndex);
    }

    public final void insertAll(int index, EntityValueListWithNulls entityValueList) {
        getUntypedList().insertAll(index, entityValueList.getUntypedList());
    }

    public final void insertAt(int index, EntityValue entityValue) {
        getUntypedList().insertAt(index, entityValue);
    }

    public Iterator<EntityValue> iterator() {
        return toGeneric().iterator();
    }

    public final EntityValue last() {
        return Any_asNullable_data_EntityValue.cast(getUntypedList().last());
    }

    public final int lastIndexOf(EntityValue searchElement) {
        return lastIndexOf(searchElement, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(EntityValue searchElement, int fromIndex) {
        return getUntypedList().lastIndexOf(searchElement, fromIndex);
    }

    public static EntityValueListWithNulls of(EntityValue... args) {
        EntityValueListWithNulls newList = new EntityValueListWithNulls(args.length);
        for (EntityValue arg : args) {
            newList.add(arg);
        }
        return newList;
    }

    public final void set(int index, EntityValue entityValue) {
        getUntypedList().set(index, entityValue);
    }

    /**
     * Keeps the items that pass Any_isNullable_data_EntityValue.check, in order. A failing item is
     * dropped and sets anyChanged, which shareWith receives together with the source list.
     */
    public static EntityValueListWithNulls share(ListBase anyList) {
        UntypedList arg = anyList.getUntypedList();
        int len = arg.length();
        EntityValueListWithNulls newList = new EntityValueListWithNulls(len);
        boolean anyChanged = false;
        for (int i = 0; i < len; i++) {
            Object argItem = arg.get(i);
            if (Any_isNullable_data_EntityValue.check(argItem)) {
                EntityValue item = (EntityValue)argItem ;
                newList.add(item);
            } else {
                anyChanged = true;
            }
        }
        newList.shareWith(anyList, anyChanged);
        return newList;
    }

    public final EntityValue single() {
        return Any_asNullable_data_EntityValue.cast(getUntypedList().single());
    }

    public final EntityValueListWithNulls slice(int beginIndex) {
        return slice(beginIndex, Integer.MAX_VALUE);
    }

    /**
     * Both bounds are normalised by startRange and endRange before the new list is sized to the
     * range. Only elements are copied.
     */
    public final EntityValueListWithNulls slice(int beginIndex, int endIndex) {
        UntypedList arg = getUntypedList();
        beginIndex = arg.startRange(beginIndex);
        endIndex = arg.endRange(endIndex);
        EntityValueListWithNulls newList = new EntityValueListWithNulls(endIndex - beginIndex);
        newList.getUntypedList().addRange(arg, beginIndex, endIndex);
        return newList;
    }

    public List<EntityValue> toGeneric() {
        return new GenericList<EntityValue>(this);
    }

    /**
     * Shared static instance created with the Integer.MIN_VALUE capacity.
     */
    public static final EntityValueListWithNulls empty = new EntityValueListWithNulls(Integer.MIN_VALUE);
}
