/*
 * Holds an ordered list of entity values in the untyped list inherited from ListBase, along with
 * response metadata: read, next and delta links, a total count, changed links and a data type.
 * Element reads cast each stored object back to EntityValue, using the required cast in get,
 * first, last and single and the nullable cast in getNullable. The query helpers filterWithQuery,
 * filterAndSort, skipAndTop and applyPageSize each build a new list from a DataQuery, carrying
 * over the data type and changed links and, when asked, a total count. share and shareNullable
 * turn any ListBase into this typed form and drop items that are not entity values.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.IntDefault;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class EntityValueList extends ListBase implements EntityValueOrList, Iterable<EntityValue> {
    public EntityValueList() {
        this(4);
    }

    public EntityValueList(int capacity) {
        super(capacity);
    }

    public final void add(EntityValue entityValue) {
        getUntypedList().add(entityValue);
    }

    public final void addAll(EntityValueList entityValueList) {
        getUntypedList().addAll(entityValueList.getUntypedList());
    }

    /**
     * shareNullable calls this with null to keep null slots. It returns this for chaining and,
     * unlike add, is not final.
     */
    public EntityValueList addNullable(EntityValue entityValue) {
        getUntypedList().add(entityValue);
        return this;
    }

    public final EntityValueList addThis(EntityValue entityValue) {
        add(entityValue);
        return this;
    }

    /**
     * Builds a new list holding at most one page of items, with the same type, total count and
     * changed links as this list.
     */
    public EntityValueList applyPageSize(DataQuery dataQuery) {
        EntityValueList newList = new EntityValueList().withType(getDataType());
        // A null page size becomes Integer.MAX_VALUE, so count equals len and no next link is
        // flagged.
        int pageSize = IntDefault.ifNull(dataQuery.getPageSize(), Integer.MAX_VALUE);
        int len = length();
        int count = IntMath.min(len, pageSize);
        newList.addAll(this.slice(0, count));
        // slice copies only elements, so the total count and the same ChangedLinkList object are
        // set here.
        newList.setTotalCount(this.getTotalCount());
        newList.setChangedLinks(this.getChangedLinks());
        // Example: 10 items with page size 3 gives count 3, keeps items 0 to 2 and sets
        // needsNextLink. With a page size of 10 or more nothing is cut and the flag stays false.
        if (count < len) {
            newList.setNeedsNextLink(true);
        }
        return newList;
    }

    public static EntityValueList castRequired(DataValue value) {
        return Any_as_data_EntityValueList.cast(value);
    }

    /**
     * The copy holds the same EntityValue references in a new list. slice builds a bare list, so
     * links, counts and changed links are not copied and the data type reverts to the default.
     */
    public final EntityValueList copy() {
        return this.slice(0);
    }

    /**
     * Two null lists are equal, and a null list never equals a non-null one. Otherwise the lengths
     * must match, and each position must be null in both lists or pass EntityValue.equal.
     */
    public static boolean equal(EntityValueList arg1, EntityValueList arg2) {
        if (arg1 == null || arg2 == null) {
            return (arg1 == null) == (arg2 == null);
        }
        int len = arg1.length();
        if (len != arg2.length()) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            // getNullable is used so that null slots are compared as nulls instead of going
            // through the required cast in get.
            EntityValue arg1Val = arg1.getNullable(i);
            EntityValue arg2Val = arg2.getNullable(i);
            if (arg1Val == null || arg2Val == null) {
                if ((arg1Val == null) != (arg2Val == null)) {
                    return false;
                }
            } else {
                if (!EntityValue.equal(arg1Val, arg2Val)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns a new list of the entries the callback accepts, in their original order. The Boolean
     * result is unboxed, so the callback must not return null. The result keeps the default data
     * type and none of this list's metadata.
     */
    public final EntityValueList filter(Function1<EntityValue, Boolean> callback) {
        int len = this.length();
        // Initial capacity is min(length, 4): 2 for a two-item list, 4 for a hundred-item list.
        int newCapacity = (len > 4) ? 4 : len;
        int len1 = this.length();
        EntityValueList newList = new EntityValueList(newCapacity);
        for (int i = 0; i < len1; i++) {
            EntityValue entityValue = this.get(i);
            Boolean selected = callback.call(entityValue);
            if (selected) {
                newList.add(entityValue);
            }
        }
        return newList;
    }

    /**
     * Filtering runs first, so the sort only orders the survivors and the inline count is taken
     * after filtering: 8 matches out of 20 gives totalCount 8. The sort changes the new list, not
     * this one.
     */
    public EntityValueList filterAndSort(DataQuery dataQuery) {
        EntityValueList newList = filterWithQuery(dataQuery);
        newList.sortWithQuery(dataQuery);
        if (dataQuery.getCountInline() == true) {
            newList.setTotalCount((long) newList.length());
        }
        return newList;
    }

    /**
     * Keeps an entity only if it passes these checks in order: derived type, key match, delta or
     * deleted state, then the query filter. Kept entities are the same objects as in this list.
     * Those with an undefined entity set are given the query's set, which changes them in place.
     */
    public EntityValueList filterWithQuery(DataQuery dataQuery) {
        EntitySet entitySet = dataQuery.getEntitySet();
        EntityKey entityKey = dataQuery.getEntityKey();
        StructureType derived = dataQuery.getDerivedType();
        GlobalDateTime deltaTime = dataQuery.getDeltaTime();
        EntityValueList newList = new EntityValueList().withType(getDataType());
        int len = this.length();
        for (int i = 0; i < len; i++) {
            EntityValue entityValue = this.get(i);
            if (derived != null && !entityValue.hasDataType(derived)) {
                // type not match. skip it.
                continue;
            }
            if (entityKey != null) {
                // Each key property of the entity's type must match, under DataEquality, the key
                // map's value stored under that property's name. The first mismatch rejects the
                // entity.
                PropertyList keys = entityValue.getEntityType().getKeyProperties();
                boolean keyMatch = true;
                for (int keyIndex = 0, keysLen = keys.length(); keyIndex < keysLen; ++keyIndex) {
                    Property key = keys.get(keyIndex);
                    DataValue keyVal = entityKey.getMap().get(key.getName());
                    DataValue valueVal = entityValue.getOptionalValue(key);
                    if (!DataEquality.singleton.equal(keyVal, valueVal)) {
                        keyMatch = false;
                        break;
                    }
                }
                if (!keyMatch) {
                    // key not match. skip it.
                    continue;
                }
            }
            // filter by deltaToken
            if (deltaTime != null) {
                GlobalDateTime entityKeyDeltaTime = entityValue.getDeltaTime();
                // In delta mode an entity stamped before the query's delta time is dropped, and
                // one with no delta time is kept; deleted entities are not dropped in this branch.
                // Example: with query time T, entities stamped T or later survive.
                if (entityKeyDeltaTime != null && entityKeyDeltaTime.lessThan(deltaTime)) {
                    // deltaTime not match. skip it.
                    continue;
                }
            } else {
                // Outside delta mode, deleted entities are left out.
                if (entityValue.isDeleted()) {
                    continue;
                }
            }
            // filter by queryFilter
            if (QueryInternal.matchFilter(dataQuery.getQueryFilter(), entityValue)) {
                // The set is assigned only when the entity's set is undefined and the query names
                // a set. Entities already in a set keep it.
                if (entityValue.getEntitySet() == EntitySet.undefined && entitySet != null) {
                    entityValue.inSet(entitySet);
                }
                newList.add(entityValue);
            }
        }
        // filter by linkDeltaToken
        if (this.getChangedLinks().length() != 0) {
            ChangedLinkList changedLinkFiltered = new ChangedLinkList();
            // With no delta time nothing is added, so the result gets an empty ChangedLinkList
            // even though this list had links.
            if (deltaTime != null) {
                ChangedLinkList changedList = this.getChangedLinks();
                for (int i = 0, len1 = changedList.length(); i < len1; i++) {
                    ChangedLink changedLink = changedList.get(i);
                    GlobalDateTime changedLinkDeltaTime = changedLink.getDeltaTime();
                    if (null != changedLinkDeltaTime) {
                        // Links at or after the delta time are kept, matching the entity rule that
                        // drops only strictly older items. Links with no delta time are kept as
                        // well.
                        if (changedLinkDeltaTime.greaterEqual(deltaTime)) {
                            changedLinkFiltered.add(changedLink);
                        }
                    } else {
                        changedLinkFiltered.add(changedLink);
                    }
                }
            }
            newList.setChangedLinks(changedLinkFiltered);
        } else {
            newList.setChangedLinks(this.getChangedLinks());
        }
        return newList;
    }

    public final EntityValue first() {
        return Any_as_data_EntityValue.cast(getUntypedList().first());
    }

    /**
     * Null elements of javaList are dropped, because share keeps only EntityValue instances.
     * fromNullable keeps them.
     */
    public static EntityValueList from(List<EntityValue> javaList) {
        return share((new GenericList<EntityValue>(javaList)).toAnyList());
    }

    /**
     * Nulls stay as null slots, while other items that are not entity values are dropped.
     */
    public static EntityValueList fromNullable(List<EntityValue> javaList) {
        return shareNullable((new GenericList<EntityValue>(javaList)).toAnyList());
    }

    /**
     * Uses the required cast. getNullable reads through the nullable cast instead.
     */
    public final EntityValue get(int index) {
        return Any_as_data_EntityValue.cast(getUntypedList().get(index));
    }

    public final ChangedLinkList getChangedLinks() {
        return changedLinks_;
    }

    public DataType getDataType() {
        return _type;
    }

    public final String getDeltaLink() {
        return deltaLink_;
    }

    /**
     * Set by applyPageSize when items past the page size were cut off.
     */
    final boolean getNeedsNextLink() {
        return needsNextLink_;
    }

    public final String getNextLink() {
        return nextLink_;
    }

    public EntityValue getNullable(int index) {
        return Any_asNullable_data_EntityValue.cast(getUntypedList().get(index));
    }

    final DataValueList getOrderByValues() {
        return orderByValues_;
    }

    public final String getReadLink() {
        return readLink_;
    }

    /**
     * Stays null unless set. The query helpers set it only when an inline count is requested.
     */
    public final Long getTotalCount() {
        return totalCount_;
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

    public final void insertAll(int index, EntityValueList entityValueList) {
        getUntypedList().insertAll(index, entityValueList.getUntypedList());
    }

    public final void insertAt(int index, EntityValue entityValue) {
        getUntypedList().insertAt(index, entityValue);
    }

    public final boolean isDelta() {
        return isDelta_;
    }

    public final boolean isReference() {
        return isReference_;
    }

    /**
     * Iterates over a GenericList built from this list by toGeneric on each call.
     */
    public Iterator<EntityValue> iterator() {
        return toGeneric().iterator();
    }

    public final EntityValue last() {
        return Any_as_data_EntityValue.cast(getUntypedList().last());
    }

    public final int lastIndexOf(EntityValue searchElement) {
        return lastIndexOf(searchElement, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(EntityValue searchElement, int fromIndex) {
        return getUntypedList().lastIndexOf(searchElement, fromIndex);
    }

    public static EntityValueList of(EntityValue... args) {
        EntityValueList newList = new EntityValueList(args.length);
        for (EntityValue arg : args) {
            newList.add(arg);
        }
        return newList;
    }

    public final void set(int index, EntityValue entityValue) {
        getUntypedList().set(index, entityValue);
    }

    public final void setChangedLinks(ChangedLinkList changedLinks) {
        this.changedLinks_ = changedLinks;
    }

    public final void setDelta(boolean isDelta) {
        this.isDelta_ = isDelta;
    }

    public final void setDeltaLink(String deltaLink) {
        this.deltaLink_ = deltaLink;
    }

    final void setNeedsNextLink(boolean needsNextLink) {
        this.needsNextLink_ = needsNextLink;
    }

    public final void setNextLink(String nextLink) {
        this.nextLink_ = nextLink;
    }

    public void setNullable(int index, EntityValue entityValue) {
        getUntypedList().set(index, entityValue);
    }

    final void setOrderByValues(DataValueList valueList) {
        this.orderByValues_ = valueList;
    }

    public final void setReadLink(String readLink) {
        this.readLink_ = readLink;
    }

    public final void setReference(boolean isReference) {
        this.isReference_ = isReference;
    }

    public final void setTotalCount(Long totalCount) {
        this.totalCount_ = totalCount;
    }

    /**
     * Keeps the EntityValue instances of any ListBase, in order. Nulls and other types are
     * dropped, and anyChanged records that something was left out before the source and flag go to
     * shareWith. Example: [e1, null, "x", e2] gives [e1, e2] with anyChanged true.
     */
    public static EntityValueList share(ListBase anyList) {
        UntypedList arg = anyList.getUntypedList();
        int len = arg.length();
        EntityValueList newList = new EntityValueList(len);
        boolean anyChanged = false;
        for (int i = 0; i < len; i++) {
            Object argItem = arg.get(i);
            if (argItem instanceof EntityValue) {
                EntityValue item = (EntityValue)argItem ;
                newList.add(item);
            } else {
                anyChanged = true;
            }
        }
        newList.shareWith(anyList, anyChanged);
        return newList;
    }

    /**
     * Same as share, except that null items are kept as null slots through addNullable. Example:
     * [e1, null, "x"] gives [e1, null] with anyChanged true.
     */
    public static EntityValueList shareNullable(ListBase anyList) {
        int len = anyList.length();
        UntypedList arg = anyList.getUntypedList();
        EntityValueList newList = new EntityValueList(len);
        boolean anyChanged = false;
        for (int i = 0; i < len; i++) {
            Object argItem = arg.get(i);
            if (argItem == null) {
                newList.addNullable(null);
            }
            else {
                if (argItem instanceof EntityValue) {
                    EntityValue item = (EntityValue)argItem ;
                    newList.add(item);
                } else {
                    anyChanged = true;
                }
            }
        }
        newList.shareWith(anyList, anyChanged);
        return newList;
    }

    public final EntityValue single() {
        return Any_as_data_EntityValue.cast(getUntypedList().single());
    }

    /**
     * A null skip counts as 0 and a null top means no limit; both are then clamped to the length.
     * Example: with 10 items, skip 3 and top 4 slice indexes 3 to 7, while skip 12 becomes 10 and
     * yields an empty list.
     */
    public EntityValueList skipAndTop(DataQuery dataQuery) {
        EntityValueList newList = new EntityValueList().withType(getDataType());
        int skipCount = IntDefault.zeroIfNull(dataQuery.getSkipCount());
        int topCount = IntDefault.ifNull(dataQuery.getTopCount(), Integer.MAX_VALUE);
        int len = length();
        skipCount = IntMath.min(skipCount, len);
        if (topCount == Integer.MAX_VALUE) {
            newList.addAll(this.slice(skipCount));
        } else {
            topCount = IntMath.min(skipCount + topCount, len);
            newList.addAll(this.slice(skipCount, topCount));
        }
        // The inline count is the length before skipping, so paging does not shrink the reported
        // total.
        if (dataQuery.getCountInline() == true) {
            newList.setTotalCount((long) len);
        }
        newList.setChangedLinks(this.getChangedLinks());
        return newList;
    }

    public final EntityValueList slice(int beginIndex) {
        return slice(beginIndex, Integer.MAX_VALUE);
    }

    /**
     * Both bounds are first normalised by the untyped list's startRange and endRange, and the new
     * capacity is the size of that range. Only elements are copied, not this list's metadata or
     * type.
     */
    public final EntityValueList slice(int beginIndex, int endIndex) {
        UntypedList arg = getUntypedList();
        beginIndex = arg.startRange(beginIndex);
        endIndex = arg.endRange(endIndex);
        EntityValueList newList = new EntityValueList(endIndex - beginIndex);
        newList.getUntypedList().addRange(arg, beginIndex, endIndex);
        return newList;
    }

    /**
     * Sorts this list in place with an EntityComparer built from the query. With null or empty
     * sort items the order is left unchanged.
     */
    public void sortWithQuery(DataQuery query) {
        SortItemList sortItems = query.getSortItems();
        if (sortItems != null && sortItems.length() != 0) {
            Comparer comparer = createComparer(query);
            sortWith(comparer);
        }
    }

    public List<EntityValue> toGeneric() {
        return new GenericList<EntityValue>(this);
    }

    /**
     * Changes this list's own type to a list of itemType and returns this, not a copy.
     */
    public EntityValueList withItemType(DataType itemType) {
        this._type = (DataType.listOf(itemType));
        return this;
    }

    /**
     * The result is built with Integer.MIN_VALUE capacity and then handed this list's own
     * UntypedList object, not a copy of it.
     */
    public EntityValueListWithNulls withNulls() {
        EntityValueListWithNulls mutable = new EntityValueListWithNulls(Integer.MIN_VALUE);
        mutable.useUntypedList(this.getUntypedList());
        return mutable;
    }

    public EntityValueList withType(DataType type) {
        this._type = (type);
        return this;
    }

    private static EntityComparer createComparer(DataQuery query) {
        EntityComparer comparer = new EntityComparer();
        comparer.setQuery(query);
        return comparer;
    }

    /**
     * Orders two entity values through EntityValue.compareKeys. Both arguments go through the
     * required cast.
     */
    static class KeyComparer extends Comparer {
        public int compare(Object leftArg, Object rightArg) {
            return EntityValue.compareKeys(Any_as_data_EntityValue.cast(leftArg), Any_as_data_EntityValue.cast(rightArg));
        }
    }

    /**
     * Shared static instance, so anything added to it is seen by every user of
     * EntityValueList.empty.
     */
    public static final EntityValueList empty = new EntityValueList(Integer.MIN_VALUE);
    public static final Comparer compareKeys = new KeyComparer();
    /**
     * Default type for lists that are not given one. The query helpers copy it into their results,
     * while slice, copy, filter and of leave the default.
     */
    private DataType _type = CollectionDataType.ENTITY_VALUE_LIST;
    private String readLink_;
    private String deltaLink_;
    private String nextLink_;
    private boolean isDelta_ = false;
    private boolean isReference_ = false;
    private Long totalCount_;
    /**
     * Starts as the shared ChangedLinkList.empty. setChangedLinks stores the given object itself,
     * so several lists can hold the same ChangedLinkList.
     */
    private ChangedLinkList changedLinks_ = ChangedLinkList.empty;
    private DataValueList orderByValues_;
    private boolean needsNextLink_ = false;
}
