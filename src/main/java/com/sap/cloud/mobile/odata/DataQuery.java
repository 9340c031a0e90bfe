package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;

/**
 * The {@code DataQuery} class specifies a client query in OData-like format.
 */
public class DataQuery {

    /**
     * System flag to fix missing null values.
     */
    static final int FLAG_FIX_MISSING_NULL_VALUES = 0x1;

    /**
     * System flag to fix missing empty lists.
     */
    static final int FLAG_FIX_MISSING_EMPTY_LISTS = 0x2;

    /**
     * Initialize a new instance of the {@code DataQuery} class.
     */
    public DataQuery() {
    }

    private DataMetric countMetric_;
    private DataMetric timeMetric_;

    private QueryFilter queryFilter_;
    private SortItemList sortItems_;
    private SelectItemList selectItems_;
    private ExpandItemList expandItems_;

    private TransformValueList transformValues_;

    private String searchText_;
    private Integer topCount_;
    private Integer skipCount_;

    private Integer pageSize_;
    private Integer dataFormat_;

    private boolean offlineDownload_ = false;

    private String requestPath_;
    private String queryString_;

    private Object requestContext_;

    private boolean expectSingle_ = false;
    private boolean distinctItems_ = false;
    private boolean allSelected_ = false;
    private boolean keySelected_ = false;
    private boolean countOnly_ = false;
    private boolean countInline_ = false;

    private boolean sparseArray_ = false;
    private boolean streamResponse_ = false;
    private boolean deltaResponse_ = false;
    private boolean trackChanges_ = false;

    private int systemFlags_ = 0;

    private EntityType entityType_;
    private StructureType derivedType_;

    private ResourcePath resourcePath_;
    private DataPath propertyPath_;
    private Long offlineKey_;
    private GlobalDateTime deltaTime_;
    private String deltaToken_;
    private String skipToken_;
    private StringMap customOptions_;
    private DataMethodCall methodCall_;
    private GroupTransform groupTransform_;

    private DataValueMap aliasValues_;

    private Object internalData_;
    private int pageNumber_ = 0;

    /**
     * Apply a list of grouping aggregates to this query.
     *
     * @param values Grouping aggregate values. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery aggregate(AggregateValue... values) {
        AggregateValueList list = new AggregateValueList(values.length);
        for (AggregateValue value : values) {
            list.add(value);
        }
        int size = list.length();
        for (int i = 0; i < size; i++) {
            addTransformItem(list.get(i));
        }
        return this;
    }

    /**
     * Apply the given bind path to this query which means
     * <ul>
     * <li>set the resource path for a data path
     * <li>set the entity set for an entity set
     * <li>load the entity for an entity value
     * </ul>
     *
     * @param path
     * @return The DataQuery instance itself.
     */
    public DataQuery bind(BindingPath path) {
        // A data path replaces the whole resource path, discarding any entity set or key already
        // set.
        if (path instanceof DataPath) {
            setResourcePath(newResourcePath((DataPath) path));
        } else if (path instanceof EntitySet) {
            return from((EntitySet) path);
        } else if (path instanceof EntityValue) {
            return load((EntityValue) path);
        } else {
            throw new UndefinedException();
        }
        return this;
    }

    /**
     * Check the validity of the {@code DataQuery} instance.
     */
    public void check() {
        // The checks run in order: a removed entity set, then a removed method, then a missing
        // target, then a key without an entity set. Only the first failure is reported.
        EntitySet entitySet = getEntitySet();
        if (entitySet == null || !entitySet.isRemoved()) {
            EntityKey entityKey = getEntityKey();
            DataMethodCall methodCall = getMethodCall();
            if (methodCall == null || !methodCall.getMethod().isRemoved()) {
                // A request path or query string alone is enough of a target, even with no entity
                // set or method call.
                if (entitySet != null || methodCall != null || getRequestPath() != null || getQueryString() != null) {
                    // A key is valid only together with an entity set.
                    if (entityKey == null || entitySet != null) {
                    } else {
                        throw DataQueryException.withMessage("The query specifies an entityKey without specifying an entitySet.").safe();
                    }
                } else {
                    throw DataQueryException.withMessage("The query specifies neither entitySet nor methodCall. One of them must be non-null (or the url must be non-null).").safe();
                }
            } else {
                throw DataQueryException.withMessage("The query specifies a data method that has been removed from the latest service metadata!").safe();
            }
        } else {
            throw DataQueryException.withMessage("The query specifies an entity set that has been removed from the latest service metadata!").safe();
        }
    }

    public DataQuery count() {
        setCountOnly(true);
        return this;
    }

    public DataQuery currentOrDeleted() {
        setSystemFlag(0x4000, true);
        return this;
    }

    /**
     * Apply a custom query option to this query.
     *
     * @param key   Key of query option. Must be non-null.
     * @param value Value of query option. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery custom(String key, String value) {
        // The custom options map is created on first use; an existing key's value is overwritten.
        setCustomOptions(Default_new_StringMap.ifNull(getCustomOptions()).setThis(key, value));
        return this;
    }

    /**
     * The URL parts are cleared temporarily, presumably so toString() formats the structured query
     * instead of a raw URL, and they are restored afterwards. This method is not safe for
     * concurrent use of the same query.
     */
    String debugString() {
        String url = getRequestPath();
        String qs = getQueryString();
        setRequestPath(null);
        setQueryString(null);

        String text = toString();
        setRequestPath(url);
        setQueryString(qs);
        return text;
    }

    /**
     * Defer the execution of this query.
     *
     * @return The DataQuery instance itself.
     */
    public DataQuery deferExecution() {
        setSystemFlag(0x40000, true);
        return this;
    }

    /**
     * Apply a list of expanded paths to this query.
     *
     * @param paths Expanded paths. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery expand(PropertyPath... paths) {
        PropertyPathList list = new PropertyPathList(paths.length);
        for (PropertyPath path : paths) {
            list.add(path);
        }
        int size = list.length();
        for (int i = 0; i < size; i++) {
            addExpandItem(ExpandItem.of(list.get(i)));
        }
        return this;
    }

    /**
     * Apply an expanded path to this query with a sub-query.
     *
     * @param path  Expanded path. Must be non-null.
     * @param query Sub-query. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery expandWithQuery(PropertyPath path, DataQuery query) {
        addExpandItem(ExpandItem.of(path).withQuery(query));
        return this;
    }

    /**
     * Get a set of names of all expanded properties of this query.
     *
     * @return Set of expanded property names. Must be non-null.
     */
    public StringSet expandedProperties() {
        StringSet result = new StringSet();
        ExpandItemList list = getExpandItems();
        if (list != null) {
            int size = list.length();
            for (int i = 0; i < size; i++) {
                Property property = list.get(i).toProperty();
                if (property != null) {
                    result.add(property.getName());
                }
            }
        }
        return result;
    }

    /**
     * Check if a given property is expanded by this query.
     *
     * @param property Property to be check. Must be non-null.
     * @return True if the property is expanded, false otherwise.
     */
    public boolean expandsProperty(Property property) {
        ExpandItemList list = getExpandItems();
        if (list != null) {
            int size = list.length();
            for (int i = 0; i < size; i++) {
                Property gotProperty = list.get(i).toProperty();
                if (NullableObject.hasValue(gotProperty, property)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Apply a query filter to this query.
     *
     * @param filter Query filter. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery filter(QueryFilter filter) {
        // Repeated filter calls combine with "and", never replacing the filter already set.
        QueryFilter queryFilter = getQueryFilter();
        if (queryFilter == null) {
            setQueryFilter(filter);
        } else {
            setQueryFilter(queryFilter.and(filter));
        }
        return this;
    }

    /**
     * Get the query filter combined with a match of the entity key.
     */
    QueryFilter filterAndMatchKey() {
        // Adds one equality per key property, joined with "and" to any existing filter. For key
        // properties k1 and k2 with filter f, the result is f and k1 eq v1 and k2 eq v2. Without a
        // key the filter is returned unchanged, and it may be null.
        QueryFilter filter = getQueryFilter();
        EntitySet entitySet = getEntitySet();
        EntityKey entityKey = getEntityKey();
        if (entityKey != null) {
            if (entitySet == null) {
                throw DataQueryException.withMessage("The 'entitySet' property must be set if the 'entityKey' property is set.").safe();
            }
            PropertyList list = entitySet.getEntityType().getKeyProperties();
            int size = list.length();
            for (int i = 0; i < size; i++) {
                Property property = list.get(i);
                // A key value missing from the key map is passed on as whatever the map returns
                // for that name.
                QueryFilter expression = QueryOperator.equal(property, entityKey.getMap().get(property.getName()));
                filter = (filter == null) ? expression : filter.and(expression);
            }
        }
        return filter;
    }

    /**
     * Get a set of names of all filter properties of this query.
     *
     * @return Set of filter property names. Must be non-null.
     */
    public StringSet filteredProperties() {
        StringSet result = new StringSet();
        QueryInternal.getReferenced(result, null, null, getQueryFilter());
        return result;
    }

    /**
     * Check if a given property is filtered by this query.
     *
     * @param property Property to be check. Must be non-null.
     * @return True if the property is filtered, false otherwise.
     */
    public boolean filtersProperty(Property property) {
       return filteredProperties().has(property.getName());
    }

    DataQuery forEntityDownload() {
        setSystemFlag(0x8000, true);
        return this;
    }

    DataQuery forStreamDownload() {
        setSystemFlag(0x10000, true);
        return this;
    }

    /**
     * Set an entity set for this query.
     *
     * @param entitySet Entity set for this query. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery from(EntitySet entitySet) {
        setEntitySet(entitySet);
        return this;
    }

    /**
     * Sets the entity set only when none is set, so an earlier from(), bind() or load() wins.
     */
    public DataQuery fromDefault(EntitySet entitySet) {
        if (getEntitySet() == null) {
            setEntitySet(entitySet);
        }
        return this;
    }

    /**
     * Get the names-to-values map of the aliases.
     *
     * @return names-to-values map of the aliases. Returns null if aliases
     * are undefined.
     */
    public final DataValueMap getAliasValues() {
        return this.aliasValues_;
    }

    /**
     * Get the value of the 'all-selected' property.
     *
     * @return Flag of 'all-selected' property.
     */
    public final boolean getAllSelected() {
        return this.allSelected_;
    }

    boolean getCanCacheStatement() {
        return getSystemFlag(0x1);
    }

    /**
     * Get the value of the 'count-inline' property.
     *
     * @return Flag of 'count-inline' property.
     */
    public final boolean getCountInline() {
        return this.countInline_;
    }

    /**
     * Get the value of the 'count-metric' property.
     *
     * @return Metric of 'count-metric' property.
     */
    public final DataMetric getCountMetric() {
        return this.countMetric_;
    }

    /**
     * Get the value of the 'count-only' property.
     *
     * @return Flag of 'count-only' property.
     */
    public final boolean getCountOnly() {
        return this.countOnly_;
    }

    /**
     * Get the value of the 'custom-options' property.
     *
     * @return Names-to-values map of custom options.
     */
    public final StringMap getCustomOptions() {
        return this.customOptions_;
    }

    /**
     * Get the value of the 'data-format' property.
     *
     * @return Integer of 'data-format' property.
     */
    public final Integer getDataFormat() {
        return this.dataFormat_;
    }

    /**
     * Get the value of the 'delta-response' property.
     *
     * @return Flag of 'delta-response' property.
     */
    public final boolean getDeltaResponse() {
        return this.deltaResponse_;
    }

    /**
     * Get the value of the 'delta-time' property.
     *
     * @return Timestamp of 'delta-time' property.
     */
    public final GlobalDateTime getDeltaTime() {
        return this.deltaTime_;
    }

    /**
     * Get the value of the 'delta-token' property.
     *
     * @return Token of 'delta-token' property.
     */
    public final String getDeltaToken() {
        return this.deltaToken_;
    }

    /**
     * Get the value of the 'derived-type' property.
     *
     * @return Type of 'derived-type' property.
     */
    public final StructureType getDerivedType() {
        return this.derivedType_;
    }

    /**
     * Get the value of the 'distinct-items' property.
     *
     * @return Flag of 'distinct-items' property.
     */
    public final boolean getDistinctItems() {
        return this.distinctItems_;
    }

    /**
     * Get the value of the 'entity-key' property.
     *
     * @return Key of 'entity-key' property, or null if there is no resource path.
     */
    public EntityKey getEntityKey() {
        ResourcePath path = getResourcePath();
        return (path != null) ? path.getEntityKey() : null;
    }

    /**
     * Get the value of the 'entity-set' property.
     *
     * @return Set of 'entity-set' property, or null if there is no resource path.
     */
    public EntitySet getEntitySet() {
        ResourcePath path = getResourcePath();
        return (path != null) ? path.getEntitySet() : null;
    }

    /**
     * Get the value of the 'entity-type' property.
     *
     * @return Type of 'entity-type' property.
     */
    public final EntityType getEntityType() {
        return this.entityType_;
    }

    /**
     * Get the value of the 'expand-items' property.
     *
     * @return List of 'expand-items' property.
     */
    public final ExpandItemList getExpandItems() {
        return this.expandItems_;
    }

    /**
     * Get the value of the 'expect-single' property.
     *
     * @return Flag of 'expect-single' property.
     */
    public final boolean getExpectSingle() {
        return this.expectSingle_;
    }

    /**
     * Get the value of the 'group-transform' property.
     *
     * @return Transform of 'group-transform' property.
     */
    public final GroupTransform getGroupTransform() {
        return this.groupTransform_;
    }

    /**
     * Get the value of the 'internal-data' property.
     *
     * @return Internal data of 'internal-data' property.
     */
    public final Object getInternalData() {
        return this.internalData_;
    }

    /**
     * Get the value of the 'key-selected' property.
     *
     * @return Flag of 'key-selected' property.
     */
    public final boolean getKeySelected() {
        return this.keySelected_;
    }

    /**
     * Get the value of the 'method-call' property.
     *
     * @return Call of 'method-call' property.
     */
    public final DataMethodCall getMethodCall() {
        return this.methodCall_;
    }

    /**
     * Get the value of the 'offline-download' property.
     *
     * @return Flag of 'offline-download' property.
     */
    final boolean getOfflineDownload() {
        return this.offlineDownload_;
    }

    /**
     * Get the value of the 'offline-key' property.
     *
     * @return Key of 'offline-key' property.
     */
    final Long getOfflineKey() {
        return this.offlineKey_;
    }

    /**
     * Get the value of the 'page-number' property.
     *
     * @return Number of 'page-number' property.
     */
    final int getPageNumber() {
        return this.pageNumber_;
    }

    /**
     * Get the value of the 'page-size' property.
     *
     * @return Count of 'page-size' property.
     */
    public final Integer getPageSize() {
        return this.pageSize_;
    }

    /**
     * Get the value of the 'property-path' property.
     *
     * @return Path of 'property-path' property.
     */
    public final DataPath getPropertyPath() {
        return this.propertyPath_;
    }

    /**
     * Get the value of the 'query-filter' property.
     *
     * @return Filter of 'query-filter' property.
     */
    public final QueryFilter getQueryFilter() {
        return this.queryFilter_;
    }

    /**
     * Get the value of the 'query-string' property.
     *
     * @return Query string of this query.
     */
    public final String getQueryString() {
        return this.queryString_;
    }

    /**
     * Get the value of the 'request-context' property.
     *
     * @return Internal context data of 'request-context' property.
     */
    final Object getRequestContext() {
        return this.requestContext_;
    }

    /**
     * Get the value of the 'request-path' property.
     *
     * @return Path of 'request-path' property.
     */
    public final String getRequestPath() {
        return this.requestPath_;
    }

    /**
     * Get the value of the 'entity-key' property and check it isn't null.
     *
     * @return Key of 'entity-key' property. Must be non-null.
     */
    EntityKey getRequiredEntityKey() {
        EntityKey entityKey = getEntityKey();
        if (entityKey == null) {
            throw DataQueryException.withMessage("This query requires an entity key, but none has been provided.").safe();
        }
        return entityKey;
    }

    /**
     * Get the value of the 'entity-set' property and check it isn't null.
     *
     * @return Set of 'entity-set' property. Must be non-null.
     */
    EntitySet getRequiredEntitySet() {
        EntitySet entitySet = getEntitySet();
        if (entitySet == null) {
            throw DataQueryException.withMessage("This query requires an entity set, but none has been provided.").safe();
        }
        return entitySet;
    }

    /**
     * Get the value of the 'resource-path' property.
     *
     * @return Value of 'resource-path' property.
     */
    public final ResourcePath getResourcePath() {
        return resourcePath_;
    }

    /**
     * Get the value of the 'search-text' property.
     *
     * @return Text of 'search-text' property.
     */
    public final String getSearchText() {
        return this.searchText_;
    }

    /**
     * Get the value of the 'select-items' property.
     *
     * @return List of 'select-items' property.
     */
    public final SelectItemList getSelectItems() {
        return this.selectItems_;
    }

    /**
     * Get the value of the 'skip-count' property.
     *
     * @return Count of 'skip-count' property.
     */
    public final Integer getSkipCount() {
        return this.skipCount_;
    }

    /**
     * Get the value of the 'skip-token' property.
     *
     * @return Token of 'skip-token' property.
     */
    public final String getSkipToken() {
        return this.skipToken_;
    }

    /**
     * Get the value of the 'sort-items' property.
     *
     * @return List of 'sort-items' property.
     */
    public final SortItemList getSortItems() {
        return this.sortItems_;
    }

    /**
     * Get the value of the 'sparse-array' property.
     *
     * @return Flag of 'sparse-array' property.
     */
    public final boolean getSparseArray() {
        return this.sparseArray_;
    }

    /**
     * Get the value of the 'stream-response' property.
     *
     * @return Flag of 'stream-response' property.
     */
    public final boolean getStreamResponse() {
        return this.streamResponse_;
    }

    /**
     * True when any bit of the mask is set in the system flags.
     */
    private boolean getSystemFlag(int flag) {
        return (flag & getSystemFlags()) != 0;
    }

    /**
     * Get the value of the 'system-flags' property.
     *
     * @return Flags of 'system-flags' property.
     */
    public final int getSystemFlags() {
        return this.systemFlags_;
    }

    /**
     * Get the value of the 'time-metric' property.
     *
     * @return Metric of 'time-metric' property.
     */
    public final DataMetric getTimeMetric() {
        return this.timeMetric_;
    }

    /**
     * Get the value of the 'top-count' property.
     *
     * @return Count of 'top-count' property.
     */
    public final Integer getTopCount() {
        return this.topCount_;
    }

    /**
     * Get the value of the 'track-changes' property.
     *
     * @return Flag of 'track-changes' property.
     */
    public final boolean getTrackChanges() {
        return this.trackChanges_;
    }

    /**
     * Get the value of the 'transform-values' property.
     *
     * @return Values of 'transform-values' property.
     */
    public final TransformValueList getTransformValues() {
        return this.transformValues_;
    }

    /**
     * Get the value of the 'unadjusted-expand-items' property.
     *
     * @return List of 'unadjusted-expand-items' property.
     */
    final ExpandItemList getUnadjustedExpandItems() {
        return this.unadjustedExpandItems_;
    }

    /**
     * Get the value of the 'unadjusted-select-items' property.
     *
     * @return Value of 'unadjusted-select-items' property.
     */
    final SelectItemList getUnadjustedSelectItems() {
        return this.unadjustedSelectItems_;
    }

    /**
     * Get the URL of this query, built from the request path (without a
     * leading '/') followed by the query string.
     *
     * @return URL of this query, or null if neither request path nor query
     * string is set.
     */
    public String getUrl() {
        String requestPath = getRequestPath();
        String queryString = getQueryString();
        if (requestPath != null || queryString != null) {
            // A request path of null with a query string becomes "" followed by the query string.
            String url = StringDefault.emptyIfNull(requestPath);
            // Only one leading slash is removed, so "/Items" gives "Items" but "//Items" gives
            // "/Items".
            if (StringFunction.startsWith(url, "/")) {
                url = StringFunction.substring(url, 1);
            }
            return (queryString != null) ? CharBuffer.join2(url, queryString) : url;
        } else {
            return null;
        }
    }

    /**
     * Apply a list of grouping paths to this query.
     *
     * @param paths Grouping paths. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery groupBy(PropertyPath... paths) {
        PropertyPathList list = new PropertyPathList(paths.length);
        for (PropertyPath path : paths) {
            list.add(path);
        }
        // The first path replaces any existing group transform, and later paths are appended to
        // its grouping list. Calling groupBy again therefore starts a new grouping.
        boolean isFirst = true;
        int size = list.length();
        for (int i = 0; i < size; i++) {
            PropertyPath gotPath = list.get(i);
            if (isFirst) {
                setGroupTransform(GroupTransform.groupBy(gotPath));
                isFirst = false;
            } else {
                GroupTransform transform = getGroupTransform();
                if (transform != null) {
                    PropertyPathList groupingPaths = transform.getGroupingPaths();
                    groupingPaths.add(gotPath);
                }
            }
        }
        return this;
    }

    final boolean hasAdjustedItems() {
        return this.hasAdjustedItems_;
    }

    boolean hasExpandProperty(Property property) {
        ExpandItemList list = getExpandItems();
        if (list != null) {
            int size = list.length();
            for (int i = 0; i < size; i++) {
                Property gotProperty = list.get(i).toProperty();
                if (NullableObject.hasValue(gotProperty, property)) {
                    return true;
                }
            }
        }
        return false;
    }

    public DataQuery hasPendingChanges() {
        setSystemFlag(0x2000, true);
        return this;
    }

    boolean hasSelectProperty(Property property) {
        if (getAllSelected()) {
            return true;
        }
        SelectItemList list = getSelectItems();
        if (list != null) {
            int size = list.length();
            for (int i = 0; i < size; i++) {
                Property gotProperty = list.get(i).toProperty();
                if (NullableObject.hasValue(gotProperty, property)) {
                    return true;
                }
            }
        }
        return false;
    }

    public DataQuery ifOriginalEntity() {
        setSystemFlag(0x1000, true);
        return this;
    }

    /**
     * Include total count for each part of the result within the result itself.
     *
     * @return The DataQuery instance itself.
     */
    public DataQuery inlineCount() {
        setCountInline(true);
        return this;
    }

    public DataQuery invoke(DataMethod method) {
        return invoke(method, ParameterList.empty);
    }

    /**
     * The method's entity set is used only when the query has none yet.
     */
    public DataQuery invoke(DataMethod method, ParameterList parameters) {
        setMethodCall(newMethodCall(method, parameters));
        if (getEntitySet() == null) {
            setEntitySet(method.getEntitySet());
        }
        return this;
    }

    boolean isStatementCached() {
        return getSystemFlag(0x2);
    }

    /**
     * Load a given entity for this query.
     * <p>
     * If the entity has no key, its readLink (or otherwise its editLink) is
     * used as the URL of this query.
     *
     * @param entity Entity to be loaded. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery load(EntityValue entity) {
        return load(entity, null);
    }

    /**
     * Load a given entity property for this query.
     *
     * @param entity Entity to be loaded. Must be non-null.
     * @param path   Path of entity property. Optional.
     * @return The DataQuery instance itself.
     */
    public DataQuery load(EntityValue entity, PropertyPath path) {
        // Without a key the entity is addressed by its readLink, falling back to its editLink. A
        // property path is then appended to that URL after "/".
        if (!entity.hasKey()) {
            long offlineKey = entity.getSystemKey();
            // Only a positive system key counts as an offline key; zero or negative is ignored.
            if (offlineKey > 0) {
                setOfflineKey(offlineKey);
            }
            String readLink = entity.getReadLink();
            if (readLink != null) {
                setUrl(readLink);
            } else {
                String editLink = entity.getEditLink();
                if (editLink == null) {
                    throw UsageException.withMessage("The entity to be loaded must have a valid entityKey, readLink or editLink!");
                }
                setUrl(editLink);
            }
            if (path != null) {
                // getUrl() has just been set from a non-null link here, so the value read is
                // always non-null.
                setUrl(NullableString.getValue(getUrl()) + "/" + QueryFormatter.formatDataPath(path.toPath(), DataContext.forConversionToString()));
            }
        } else {
            // With a key, a positive offline key is used instead of the entity key, so the entity
            // key is not set in that case.
            long offlineKey = entity.getSystemKey();
            if (offlineKey > 0) {
                setOfflineKey(offlineKey);
            } else {
                setEntityKey(entity.getEntityKey());
            }
        }
        EntitySet entitySet = entity.getEntitySet();
        // The undefined entity set is compared by reference and never copied into the query.
        if (entitySet != EntitySet.undefined) {
            setEntitySet(entitySet);
        }
        setEntityType(entity.getEntityType());
        if (path != null) {
            setPropertyPath(path.toPath());
        }
        return this;
    }

    /**
     * Get the same instance if {@code query} is non-null or create a new instance of {@code DataQuery} otherwise.
     *
     * @param query The instance which is tested to be null.
     * @return Either {@code query} if non-null or a newly created instance otherwise.
     */
    public static DataQuery newIfNull(DataQuery query) {
        return Default_new_DataQuery.ifNull(query);
    }

    /**
     * Apply the order of a query value.
     *
     * @param value Query value. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery orderBy(QueryValue value) {
        return orderBy(value, SortOrder.ASCENDING);
    }

    /**
     * Apply the order of a query value.
     *
     * @param value Query value. Must be non-null.
     * @param order Sort order of query value. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery orderBy(QueryValue value, SortOrder order) {
        addSortItem(newSortItem(value, order));
        return this;
    }

    /**
     * Set the value of the 'page-size' property.
     *
     * @param value Page size for the query result.
     * @return The DataQuery instance itself.
     */
    public DataQuery page(int value) {
        setPageSize(value);
        return this;
    }

    /**
     * Set the value of the 'property-path' property.
     *
     * @param value Value of 'property-path' property. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery path(DataPath value) {
        setPropertyPath(value);
        return this;
    }

    /**
     * Set the property of this query.
     *
     * @param property Property of this query. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery property(Property property) {
        setPropertyPath(property.toPath());
        return this;
    }

    /**
     * Set the value of the 'resource-path' property.
     *
     * @param value Value of 'resource-path' property. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery resource(ResourcePath value) {
        setResourcePath(value);
        return this;
    }

    /**
     * Set the value of the 'search-text' property.
     *
     * @param value Value of 'search-text' property. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery search(String value) {
        setSearchText(value);
        return this;
    }

    /**
     * Apply a list of selected paths to this query.
     *
     * @param paths Selected paths. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery select(PropertyPath... paths) {
        PropertyPathList list = new PropertyPathList(paths.length);
        for (PropertyPath path : paths) {
            list.add(path);
        }
        int size = list.length();
        for (int i = 0; i < size; i++) {
            addSelectItem(SelectItem.of(list.get(i)));
        }
        return this;
    }

    /**
     * Apply the select-all option to this query which selects all structural properties.
     *
     * @return The DataQuery instance itself.
     */
    public DataQuery selectAll() {
        setAllSelected(true);
        return this;
    }

    /**
     * Apply a list of distinct selected paths to this query.
     *
     * @param paths Selected paths. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery selectDistinct(PropertyPath... paths) {
        PropertyPathList list = new PropertyPathList(paths.length);
        for (PropertyPath path : paths) {
            list.add(path);
        }
        setDistinctItems(true);
        int size = list.length();
        for (int i = 0; i < size; i++) {
            addSelectItem(SelectItem.of(list.get(i)));
        }
        return this;
    }

    /**
     * Apply the select-key option to this query which selects all key properties of the entity set.
     *
     * @return The DataQuery instance itself.
     */
    public DataQuery selectKey() {
        setKeySelected(true);
        return this;
    }

    /**
     * Get a set of names of all selected properties of this query.
     *
     * @return Set of selected property names. Must be non-null.
     */
    public StringSet selectedProperties() {
        PropertyList list;
        StringSet result = new StringSet();
        SelectItemList selectItems = getSelectItems();
        if (selectItems != null) {
            int size = selectItems.length();
            for (int i = 0; i < size; i++) {
                Property property = selectItems.get(i).toProperty();
                if (property != null) {
                    result.add(property.getName());
                }
            }
        }
        // This getter has side effects: with all-selected or key-selected set it appends select
        // items to the query for properties not yet named. It also throws when no entity set is
        // set.
        if (getAllSelected()) {
            list = getRequiredEntitySet().getEntityType().getStructuralProperties();
            int size = list.length();
            for (int i = 0; i < size; i++) {
                Property property = list.get(i);
                if (!result.has(property.getName())) {
                    // select(property) relies on Property being usable as a PropertyPath; the
                    // result set keeps later loops from selecting the same name twice.
                    select(property);
                    result.add(property.getName());
                }
            }
        }
        if (getKeySelected()) {
            list = getRequiredEntitySet().getEntityType().getKeyProperties();
            int size = list.length();
            for (int i = 0; i < size; i++) {
                Property property = list.get(i);
                if (!result.has(property.getName())) {
                    select(property);
                    result.add(property.getName());
                }
            }
        }
        return result;
    }

    /**
     * Check if a given property is selected by this query.
     *
     * @param property Property to be check. Must be non-null.
     * @return True if the property is selected, false otherwise.
     */
    public boolean selectsProperty(Property property) {
        SelectItemList list = getSelectItems();
        if (list != null) {
            int size = list.length();
            for (int i = 0; i < size; i++) {
                Property gotProperty = list.get(i).toProperty();
                if (NullableObject.hasValue(gotProperty, property)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Set the names-to-values map of the aliases.
     *
     * @param value Names-to-values map of the aliases.
     */
    public final void setAliasValues(DataValueMap value) {
        this.aliasValues_ = value;
    }

    /**
     * Set the value of the 'all-selected' property.
     *
     * @param flag Flag of 'all-selected' property.
     */
    public final void setAllSelected(boolean flag) {
        this.allSelected_ = flag;
    }

    void setCanCacheStatement(boolean flag) {
        setSystemFlag(0x1, flag);
    }

    /**
     * Set the value of the 'count-inline' property.
     *
     * @param flag Flag of 'count-inline' property.
     */
    public final void setCountInline(boolean flag) {
        this.countInline_ = flag;
    }

    /**
     * Set the value of the 'count-metric' property.
     *
     * @param value Metric of 'count-metric' property.
     */
    public final void setCountMetric(DataMetric value) {
        this.countMetric_ = value;
    }

    /**
     * Set the value of the 'count-only' property.
     *
     * @param flag Flag of 'count-only' property.
     */
    public final void setCountOnly(boolean flag) {
        this.countOnly_ = flag;
    }

    /**
     * Set the value of the 'custom-options' property.
     *
     * @param value Names-to-values map of custom options.
     */
    public final void setCustomOptions(StringMap value) {
        this.customOptions_ = value;
    }

    /**
     * Set the value of the 'data-format' property.
     *
     * @param value Integer of 'data-format' property.
     */
    public final void setDataFormat(Integer value) {
        this.dataFormat_ = value;
    }

    /**
     * Set the value of the 'delta-response' property.
     *
     * @param flag Flag of 'delta-response' property.
     */
    public final void setDeltaResponse(boolean flag) {
        this.deltaResponse_ = flag;
    }

    /**
     * Set the value of the 'delta-time' property.
     *
     * @param value Timestamp of 'delta-time' property.
     */
    public final void setDeltaTime(GlobalDateTime value) {
        this.deltaTime_ = value;
    }

    /**
     * Set the value of the 'delta-token' property.
     *
     * @param value Token of 'delta-token' property.
     */
    public final void setDeltaToken(String value) {
        this.deltaToken_ = value;
    }

    /**
     * Set the value of the 'derived-type' property.
     *
     * @param value Type of 'derived-type' property.
     */
    public final void setDerivedType(StructureType value) {
        this.derivedType_ = value;
    }

    /**
     * Set the value of the 'distinct-items' property.
     *
     * @param flag Flag of 'distinct-items' property.
     */
    public final void setDistinctItems(boolean flag) {
        this.distinctItems_ = flag;
    }

    /**
     * Set the value of the 'entity-key' property.
     *
     * @param value Key of 'entity-key' property.
     */
    public void setEntityKey(EntityKey value) {
        // The key is stored in the resource path; one is created holding only the key when no path
        // exists yet.
        ResourcePath path = getResourcePath();
        if (path != null) {
            path.setEntityKey(value);
        } else {
            setResourcePath(newResourcePathForKey(value));
        }
    }

    /**
     * Set the value of the 'entity-set' property.
     *
     * @param value Set of 'entity-set' property.
     */
    public void setEntitySet(EntitySet value) {
        // The entity set is stored in the resource path; one is created holding only the set when
        // no path exists yet.
        ResourcePath path = getResourcePath();
        if (path != null) {
            path.setEntitySet(value);
        } else {
            setResourcePath(newResourcePathForSet(value));
        }
    }

    /**
     * Set the value of the 'entity-type' property.
     *
     * @param value Type of 'entity-type' property.
     */
    public final void setEntityType(EntityType value) {
        this.entityType_ = value;
    }

    /**
     * Set the value of the 'expand-items' property.
     *
     * @param value List of 'expand-items' property.
     */
    public final void setExpandItems(ExpandItemList value) {
        this.expandItems_ = value;
    }

    /**
     * Set the value of the 'expect-single' property.
     *
     * @param flag Flag of 'expect-single' property.
     */
    public final void setExpectSingle(boolean flag) {
        this.expectSingle_ = flag;
    }

    /**
     * Set the value of the 'group-transform' property.
     *
     * @param value Transform of 'group-transform' property.
     */
    public final void setGroupTransform(GroupTransform value) {
        this.groupTransform_ = value;
    }

    /**
     * Set the value of the 'internal-data' property.
     *
     * @param value Internal data of 'internal-data' property.
     */
    public final void setInternalData(Object value) {
        this.internalData_ = value;
    }

    /**
     * Set the value of the 'key-selected' property.
     *
     * @param flag Flag of 'key-selected' property.
     */
    public final void setKeySelected(boolean flag) {
        this.keySelected_ = flag;
    }

    /**
     * Set the value of the 'method-call' property.
     *
     * @param value Call of 'method-call' property.
     */
    public final void setMethodCall(DataMethodCall value) {
        this.methodCall_ = value;
    }

    /**
     * Set the value of the 'offline-download' property.
     *
     * @param flag Flag of 'offline-download' property.
     */
    final void setOfflineDownload(boolean flag) {
        this.offlineDownload_ = flag;
    }

    /**
     * Set the value of the 'offline-key' property.
     *
     * @param value Key of 'offline-key' property.
     */
    final void setOfflineKey(Long value) {
        this.offlineKey_ = value;
    }

    /**
     * Set the value of the 'page-number' property.
     *
     * @param value Number of 'page-number' property.
     */
    final void setPageNumber(int value) {
        this.pageNumber_ = value;
    }

    /**
     * Set the value of the 'page-size' property.
     *
     * @param value Count of 'page-size' property.
     */
    public final void setPageSize(Integer value) {
        this.pageSize_ = value;
    }

    /**
     * Set the value of the 'property-path' property.
     *
     * @param value Path of 'property-path' property.
     */
    public final void setPropertyPath(DataPath value) {
        this.propertyPath_ = value;
    }

    /**
     * Set the value of the 'query-filter' property.
     *
     * @param value Filter of 'query-filter' property.
     */
    public final void setQueryFilter(QueryFilter value) {
        this.queryFilter_ = value;
    }

    /**
     * Set the value of the 'query-string' property.
     *
     * @param value Query string of this query.
     */
    public final void setQueryString(String value) {
        this.queryString_ = value;
    }

    /**
     * Set the value of the 'request-context' property.
     *
     * @param value Internal context data of 'request-context' property.
     */
    final void setRequestContext(Object value) {
        this.requestContext_ = value;
    }

    /**
     * Set the value of the 'request-path' property.
     *
     * @param value Path of 'request-path' property.
     */
    public final void setRequestPath(String value) {
        this.requestPath_ = value;
    }

    /**
     * Set the value of the 'resource-path' property.
     *
     * @param value Value of 'resource-path' property.
     */
    public final void setResourcePath(ResourcePath value) {
        this.resourcePath_ = value;
    }

    /**
     * Set the value of the 'search-text' property.
     *
     * @param value Text of 'search-text' property.
     */
    public final void setSearchText(String value) {
        this.searchText_ = value;
    }

    /**
     * Set the value of the 'select-items' property.
     *
     * @param value List of 'select-items' property.
     */
    public final void setSelectItems(SelectItemList value) {
        this.selectItems_ = value;
    }

    /**
     * Set the value of the 'skip-count' property.
     *
     * @param value Count of 'skip-count' property.
     */
    public final void setSkipCount(Integer value) {
        this.skipCount_ = value;
    }

    /**
     * Set the value of the 'skip-token' property.
     *
     * @param value Token of 'skip-token' property.
     */
    public final void setSkipToken(String value) {
        this.skipToken_ = value;
    }

    /**
     * Set the value of the 'sort-items' property.
     *
     * @param value List of 'sort-items' property.
     */
    public final void setSortItems(SortItemList value) {
        this.sortItems_ = value;
    }

    /**
     * Set the value of the 'sparse-array' property.
     *
     * @param flag Flag of 'sparse-array' property.
     */
    public final void setSparseArray(boolean flag) {
        this.sparseArray_ = flag;
    }

    void setStatementCached(boolean flag) {
        setSystemFlag(0x2, flag);
    }

    /**
     * Set the value of the 'stream-response' property.
     *
     * @param flag Flag of 'stream-response' property.
     */
    public final void setStreamResponse(boolean flag) {
        this.streamResponse_ = flag;
    }

    /**
     * Sets or clears only the bits in the mask and leaves the other flags unchanged.
     */
    private void setSystemFlag(int flag, boolean value) {
        if (value) {
            setSystemFlags(getSystemFlags() | flag);
        } else {
            setSystemFlags(getSystemFlags() & ~flag);
        }
    }

    /**
     * Set the value of the 'system-flags' property.
     *
     * @param flags Value of 'system-flags' property.
     */
    public final void setSystemFlags(int flags) {
        this.systemFlags_ = flags;
    }

    /**
     * Set the value of the 'time-metric' property.
     *
     * @param value Metric of 'time-metric' property.
     */
    public final void setTimeMetric(DataMetric value) {
        this.timeMetric_ = value;
    }

    /**
     * Set the value of the 'top-count' property.
     *
     * @param value Count of 'top-count' property.
     */
    public final void setTopCount(Integer value) {
        this.topCount_ = value;
    }

    /**
     * Set the value of the 'track-changes' property.
     *
     * @param flag Flag of 'track-changes' property.
     */
    public final void setTrackChanges(boolean flag) {
        this.trackChanges_ = flag;
    }

    /**
     * Set the value of the 'transform-values' property.
     *
     * @param value Values of 'transform-values' property.
     */
    public final void setTransformValues(TransformValueList value) {
        this.transformValues_ = value;
    }

    /**
     * Set the value of the 'unadjusted-expand-items' property.
     *
     * @param value List of 'unadjusted-expand-items' property.
     */
    final void setUnadjustedExpandItems(ExpandItemList value) {
        this.unadjustedExpandItems_ = value;
    }

    /**
     * Set the value of the 'unadjusted-select-items' property.
     *
     * @param value Value of 'unadjusted-select-items' property.
     */
    final void setUnadjustedSelectItems(SelectItemList value) {
        this.unadjustedSelectItems_ = value;
    }

    /**
     * Set the application specific part {@code url} of the URL for this query. See {@link DataQuery#getUrl()} for details.
     *
     * @param url Application specific part of the URL for this query. If {@code null} it is set to null.
     */
    public void setUrl(String url) {
        // The query string keeps its leading "?". For example "Items?$top=1" gives request path
        // "Items" and query string "?$top=1". Null clears both parts.
        if (url != null) {
            int index = StringFunction.indexOf(url, "?");
            if (index != -1) {
                setRequestPath(StringFunction.slice(url, 0, index));
                setQueryString(StringFunction.slice(url, index));
                return;
            }
            setRequestPath(url);
            setQueryString(null);
            return;
        }
        setRequestPath(null);
        setQueryString(null);
    }

    /**
     * Apply a skip count to this query.
     *
     * @param count Skip count. Must be non-negative.
     * @return The DataQuery instance itself.
     */
    public DataQuery skip(int count) {
        setSkipCount(count);
        return this;
    }

    /**
     * Get a set of names of all sorted properties of this query.
     *
     * @return Set of sorted property names. Must be non-null.
     */
    public StringSet sortedByProperties() {
        StringSet result = new StringSet();
        SortItemList list = getSortItems();
        if (list != null) {
            int size = list.length();
            for (int i = 0; i < size; i++) {
                Property property = list.get(i).toProperty();
                if (property != null) {
                    result.add(property.getName());
                }
            }
        }
        return result;
    }

    /**
     * Request a sparse array result.
     *
     * @return The DataQuery instance itself.
     */
    public DataQuery sparse() {
        setSparseArray(true);
        return this;
    }

    public DataQuery stream() {
        setStreamResponse(true);
        return this;
    }

    /**
     * Apply the secondary order of a query value.
     *
     * @param value Query value. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery thenBy(QueryValue value) {
        return thenBy(value, SortOrder.ASCENDING);
    }

    /**
     * Apply the secondary order of a query value.
     *
     * @param value Query value. Must be non-null.
     * @param order Sort order of query value. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery thenBy(QueryValue value, SortOrder order) {
        // thenBy simply appends, so sort priority follows call order; orderBy does not reset
        // earlier sort items.
        return orderBy(value, order);
    }

    @Override
    public String toString() {
        return QueryFormatter.format(this, DataContext.forConversionToString());
    }

    /**
     * Apply a top count to this query.
     *
     * @param count Top count. Must be non-negative.
     * @return The DataQuery instance itself.
     */
    public DataQuery top(int count) {
        setTopCount(count);
        return this;
    }

    /**
     * Apply a list of transform values to this query.
     *
     * @param values Transform values. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery transform(TransformValue... values) {
        TransformValueList list = new TransformValueList(values.length);
        for (TransformValue value : values) {
            list.add(value);
        }
        int size = list.length();
        for (int i = 0; i < size; i++) {
            addTransformItem(list.get(i));
        }
        return this;
    }

    /**
     * Apply a query filter to this query.
     *
     * @param filter Query filter. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery where(QueryFilter filter) {
        return filter(filter);
    }

    /**
     * Enable change tracking for this query.
     *
     * @return The DataQuery instance itself.
     * @see #withChangeTracking(String)
     */
    public DataQuery withChangeTracking() {
        return withChangeTracking(null);
    }

    /**
     * Enable change tracking for this query.
     * <p>
     * The given URL is set as the URL of this query; if it is non-null, a
     * delta response is expected.
     *
     * @param url The application specific part of the synchronization URL. Optional.
     * @return The DataQuery instance itself.
     */
    public DataQuery withChangeTracking(String url) {
        setUrl(url);
        setTrackChanges(true);
        // Change tracking with no URL is an initial tracked request; a non-null URL is a follow-up
        // that expects a delta response.
        setDeltaResponse(url != null);
        return this;
    }

    /**
     * Set a key for this query.
     *
     * @param key Key of this query. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery withKey(EntityKey key) {
        setEntityKey(key);
        return this;
    }

    /**
     * Set an offline key for this query.
     *
     * @param key Offline key of this query.
     * @return The DataQuery instance itself.
     */
    DataQuery withOfflineKey(long key) {
        setOfflineKey(key);
        return this;
    }

    /**
     * Set a derived type for this query.
     *
     * @param type Derived type of this query. Must be non-null.
     * @return The DataQuery instance itself.
     */
    public DataQuery withType(StructureType type) {
        setDerivedType(type);
        return this;
    }

    /**
     * Use a URL to be called for this query.
     *
     * @param url The application specific part of the URL used for this query.
     * @return The DataQuery instance itself.
     */
    public DataQuery withURL(String url) {
        setUrl(url);
        return this;
    }

    private static ResourcePath newResourcePath(DataPath path) {
        ResourcePath resourcePath = new ResourcePath();
        resourcePath.setDataPath(path);
        return resourcePath;
    }

    private static DataMethodCall newMethodCall(
            DataMethod method, ParameterList parameters) {
        DataMethodCall methodCall = new DataMethodCall();
        methodCall.setMethod(method);
        methodCall.setParameters(parameters);
        return methodCall;
    }

    private static SortItem newSortItem(
            QueryValue value, SortOrder order) {
        SortItem sortItem = new SortItem();
        sortItem.setValue(value);
        sortItem.setOrder(order);
        return sortItem;
    }

    private static ResourcePath newResourcePathForKey(EntityKey value) {
        ResourcePath path = new ResourcePath();
        path.setEntityKey(value);
        return path;
    }

    private static ResourcePath newResourcePathForSet(EntitySet value) {
        ResourcePath path = new ResourcePath();
        path.setEntitySet(value);
        return path;
    }

    private boolean hasAdjustedItems_ = false;
    private SelectItemList unadjustedSelectItems_;
    private ExpandItemList unadjustedExpandItems_;

    private ExpandItem addExpandIfNeeded(DataPath path) {
        return addExpandIfNeeded(path, /* hidden= */true);
    }

    /**
     * Looks for an existing expand item whose path string equals the given path. If none exists it
     * adds a new item with the given hidden flag. Either way the matching item is returned, so the
     * caller can nest further expands in its sub-query.
     */
    private ExpandItem addExpandIfNeeded(DataPath path, boolean hidden) {
        ExpandItem expandItem = null;
        ExpandItemList expandList = getExpandItems();
        boolean isFound = false;
        if (expandList != null) {
            int expandCount = expandList.length();
            for (int i = 0; i < expandCount; i++) {
                ExpandItem expand = expandList.get(i);
                String expandPart = expand.getPath().toString();
                String pathPart = path.toString();
                // The loop does not break, so when duplicates exist the last matching item wins.
                if (StringOperator.equal(expandPart, pathPart)) {
                    isFound = true;
                    expandItem = expand;
                }
            }
        }
        if (!isFound) {
            expandItem = ExpandItem.of(path);
            expandItem.setHidden(hidden);
            addExpandItem(expandItem);
        }
        return expandItem;
    }

    /**
     * Items whose property has been removed from the latest metadata are silently dropped. Items
     * with no property, such as complex paths, are always kept. The list is created on first use.
     */
    void addExpandItem(ExpandItem item) {
        Property property = item.toProperty();
        if ((property == null) || !property.isRemoved()) {
            ExpandItemList expandItems = getExpandItems();
            if (expandItems == null) {
                ExpandItemList newExpandItems = new ExpandItemList();
                newExpandItems.addThis(item);
                setExpandItems(newExpandItems);
            } else {
                expandItems.add(item);
            }
        }
    }

    /**
     * Same rule as addExpandItem(): removed properties are dropped and the list is created lazily.
     */
    void addSelectItem(SelectItem item) {
        Property property = item.toProperty();
        if ((property == null) || !property.isRemoved()) {
            SelectItemList selectItems = getSelectItems();
            if (selectItems == null) {
                SelectItemList newSelectItems = new SelectItemList();
                newSelectItems.addThis(item);
                setSelectItems(newSelectItems);
            } else {
                selectItems.add(item);
            }
        }
    }

    /**
     * Same rule as addExpandItem(): removed properties are dropped and the list is created lazily.
     */
    void addSortItem(SortItem item) {
        Property property = item.toProperty();
        if ((property == null) || !property.isRemoved()) {
            SortItemList sortItems = getSortItems();
            if (sortItems == null) {
                SortItemList newSortItems = new SortItemList();
                newSortItems.addThis(item);
                setSortItems(newSortItems);
            } else {
                sortItems.add(item);
            }
        }
    }

    /**
     * Apply a transform value to this query.
     *
     * @param value Transform value. Must be non-null.
     */
    void addTransformItem(TransformValue value) {
        // Transform values are not checked against removed metadata, unlike the other add methods.
        TransformValueList transformValues = getTransformValues();
        if (transformValues == null) {
            TransformValueList newTransformItems = new TransformValueList();
            newTransformItems.addThis(value);
            setTransformValues(newTransformItems);
        } else {
            transformValues.add(value);
        }
    }

    /**
     * Each expand item gets a sub-query, created if missing, that shares this query's request
     * context. Its entity set comes from the parent set's path bindings unless one is already set,
     * and it is adjusted recursively with the same maxLevel.
     */
    private void adjustExpandItems(final int maxLevel) {
        EntitySet entitySet = getEntitySet();
        DataMethodCall methodCall = getMethodCall();
        // Method calls and queries without an entity set are left unchanged.
        if ((entitySet != null) && (methodCall == null)) {
            ExpandItemList expandItemList = Default_empty_ExpandItemList.ifNull(getExpandItems());
            for (int i = 0, se = expandItemList.length(); i < se; i += 1) {
                ExpandItem expandItem = expandItemList.get(i);
                DataQuery expandQuery = Default_new_DataQuery.ifNull(expandItem.getQuery());
                expandQuery.setRequestContext(getRequestContext());
                expandItem.setQuery(expandQuery);
                String propertyName = expandItem.getPath().toString();
                EntitySet propertySet = entitySet.getPathBindings().get(propertyName);
                if ((propertySet != null) && (expandQuery
                        .getEntitySet() == null)) {
                    expandQuery.setEntitySet(propertySet);
                }
                // The recursion ends because each sub-query's adjusted flag is set once it has
                // been handled.
                expandQuery.adjustItems(maxLevel);
            }
        }
    }

    void adjustItems() {
        adjustItems(400);
    }

    /**
     * Runs only once per query, guarded by the adjusted-items flag. The select and expand lists
     * are saved before any change so the caller's own lists can be recovered through the
     * unadjusted getters.
     */
    void adjustItems(final int maxLevel) {
        if (!hasAdjustedItems()) {
            setUnadjustedSelectItems(getSelectItems());
            setUnadjustedExpandItems(getExpandItems());
            // Transform values are expanded first, so the navigation paths they add are already in
            // the expand list when select adjustment checks it for keys.
            autoExpandTransformValues(getTransformValues());
            // When a property path is set the query targets one property, and the entity set's
            // select and expand rules are not applied.
            if (getPropertyPath() == null) {
                // Expands are adjusted before selects because adjustSelectItems() adds keys and
                // foreign keys only when the expand list is non-empty.
                adjustExpandItems(maxLevel);
                adjustSelectItems(maxLevel);
            }
            setAdjustedItems(true);
        }
    }

    private void adjustSelectItems(final int maxLevel) {
        EntitySet entitySet = getEntitySet();
        DataMethodCall methodCall = getMethodCall();
        if ((entitySet != null) && (methodCall == null)) {
            EntityType entityType = entitySet.getEntityType();
            ExpandItemList expandItems = Default_empty_ExpandItemList.ifNull(getExpandItems());
            SelectItemList selectItems = Default_empty_SelectItemList.ifNull(getSelectItems());
            boolean noSelectItems = selectItems.isEmpty();
            boolean allSelected = getAllSelected();
            boolean keySelected = getKeySelected();
            boolean keyNeeded;
            boolean foreignKeysNeeded;
            // Any expand needs the key and foreign keys so expanded results can be matched to
            // their parent; without expands only selectKey() asks for keys.
            if (expandItems.length() != 0) {
                keyNeeded = true;
                foreignKeysNeeded = true;
            } else {
                keyNeeded = keySelected;
                foreignKeysNeeded = false;
            }
            SelectItemList adjustedSelectItems = new SelectItemList(
                    selectItems.length());
            StringSet addedNames = new StringSet();
            // A default select is applied only when nothing was selected explicitly and
            // selectKey() was not called, or when selectAll() was called.
            if (allSelected || (noSelectItems && !keySelected)) {
                // Select every structural property when all-selected is set, or when the entity
                // set has no default select; otherwise the entity set's default select list is
                // used.
                if (allSelected || (entitySet.getDefaultSelect().isEmpty())) {
                    PropertyList structuralProperties = entityType.getStructuralProperties();
                    for (int i = 0, size = structuralProperties.length();
                         i < size; i += 1) {
                        Property property = structuralProperties.get(i);
                        String name = property.getName();
                        if (!addedNames.has(name)) {
                            adjustedSelectItems.add(SelectItem.of(property));
                            addedNames.add(name);
                        }
                    }
                    // The 400 passed by adjustItems() without an argument keeps navigation
                    // properties out of the select list; only a smaller maxLevel adds them.
                    if (maxLevel < 400) {
                        PropertyList navigationProperties = entityType.getNavigationProperties();
                        for (int i = 0, size = navigationProperties.length();
                             i < size; i += 1) {
                            Property property = navigationProperties.get(i);
                            String name = property.getName();
                            if (!addedNames.has(name)) {
                                adjustedSelectItems.add(SelectItem.of(property));
                                addedNames.add(name);
                            }
                        }
                    }
                    // After a full structural select the keys are already present, so neither
                    // hidden keys nor hidden foreign keys need to be added.
                    keyNeeded = false;
                    foreignKeysNeeded = false;
                } else {
                    SelectItemList defaultSelect = entitySet.getDefaultSelect();
                    for (int i = 0, size = defaultSelect.length();
                         i < size; i += 1) {
                        SelectItem item = defaultSelect.get(i);
                        String name = item.getPath().toString();
                        if (!addedNames.has(name)) {
                            adjustedSelectItems.add(item);
                            addedNames.add(name);
                        }
                    }
                }
            }
            // Explicit select items come after the defaults; addedNames drops any path already
            // added, so each name appears once in the order first seen.
            for (int i = 0, size = selectItems.length(); i < size; i += 1) {
                SelectItem item = selectItems.get(i);
                String name = item.getPath().toString();
                if (!addedNames.has(name)) {
                    adjustedSelectItems.add(item);
                    addedNames.add(name);
                }
            }
            // Keys are also added when no selected path has a structural root property, for
            // example a select made only of navigation paths.
            if (!keyNeeded) {
                // Keys are needed if no structural property is selected.
                boolean hasStructural = false;
                for (int i = 0, size = adjustedSelectItems
                        .length(); i < size; i += 1) {
                    Property property = adjustedSelectItems.get(i).getPath().getRootProperty();
                    if ((property != null) && property.isStructural()) {
                        hasStructural = true;
                        break;
                    }
                }
                keyNeeded = !hasStructural;
            }
            if (keyNeeded) {
                PropertyList keyProperties = entityType.getKeyProperties();
                for (int i = 0, size = keyProperties.length();
                     i < size; i += 1) {
                    Property property = keyProperties.get(i);
                    String name = property.getName();
                    if (!addedNames.has(name)) {
                        SelectItem item = SelectItem.of(property);
                        // Key and foreign key items added here are hidden, so they are fetched
                        // without counting as selected by the caller.
                        item.setHidden(true);
                        adjustedSelectItems.add(item);
                        addedNames.add(name);
                    }
                }
            }
            if (foreignKeysNeeded) {
                PropertyList structuralProperties = entityType.getStructuralProperties();
                for (int i = 0, size = structuralProperties
                        .length(); i < size; i += 1) {
                    Property property = structuralProperties.get(i);
                    if (property.isForeignKey()) {
                        String name = property.getName();
                        if (!addedNames.has(name)) {
                            SelectItem item = SelectItem.of(property);
                            item.setHidden(true);
                            adjustedSelectItems.add(item);
                            addedNames.add(name);
                        }
                    }
                }
            }
            // This replaces the caller's select list; the original list was saved by adjustItems()
            // as the unadjusted select items.
            setSelectItems(adjustedSelectItems);
        }
    }

    /**
     * Only property paths and operator-call arguments, searched recursively, lead to expands;
     * other values are ignored.
     */
    private void autoExpandDataValue(
            StructureType structureType, DataValue value) {
        autoExpandDataValue(structureType, value, /* hidden= */true);
    }

    private void autoExpandDataValue(
            StructureType structureType, DataValue value, boolean hidden) {
        if (value != null) {
            if (value instanceof PropertyPath) {
                expandPropertyPath(structureType, (PropertyPath) value, hidden);
            } else if (value instanceof QueryOperatorCall) {
                QueryOperatorCall operatorCall = (QueryOperatorCall) value;
                DataValueList list = operatorCall.getCallArguments();
                for (int i = 0, size = list.length(); i < size; i += 1) {
                    DataValue item = list.get(i);
                    autoExpandDataValue(structureType, item, hidden);
                }
            }
        }
    }

    private void autoExpandTransformValue(TransformValue value) {
        EntitySet entitySet = getEntitySet();
        if (entitySet != null) {
            EntityType entityType = entitySet.getEntityType();
            StructureType structureType = Any_as_data_StructureType
                    .cast(entityType);
            if (value instanceof AggregateValue) {
                AggregateExpressionList list = ((AggregateValue) value).getAggregateExpressionList();
                for (int i = 0, size = list.length(); i < size; i += 1) {
                    AggregateExpression expression = list.get(i);
                    // An aggregate across a navigation path expands that path visibly, then
                    // resolves the value and from-paths against the target type, unwrapped from a
                    // list when needed.
                    StructureType expressionType = structureType;
                    PropertyPath propertyPath = expression.getNavigationPath();
                    if (propertyPath != null) {
                        expandPropertyPath(structureType, propertyPath,
                                /* hidden= */false);
                        DataPath path = propertyPath.toPath();
                        Property property = structureType.getProperty(
                                path.toString());
                        // getProperty is looked up by the full path string, so property here is
                        // assumed to be non-null for the type being walked.
                        DataType type = property.getDataType();
                        if (type.isList()) {
                            type = type.getItemType();
                        }
                        if (type instanceof StructureType) {
                            expressionType = (StructureType) type;
                        }
                    }
                    autoExpandDataValue(expressionType, expression.getValue());
                    AggregateFromList fromList = expression.getAggregateFromList();
                    for (int j = 0, sj = fromList.length(); j < sj; j += 1) {
                        expandPropertyPath(expressionType, fromList.get(j).getPropertyPath());
                    }
                }
            } else if (value instanceof GroupTransform) {
                GroupTransform transform = (GroupTransform) value;
                PropertyPathList grouping = transform.getGroupingPaths();
                for (int i = 0, size = grouping.length(); i < size; i += 1) {
                    PropertyPath propertyPath = grouping.get(i);
                    expandPropertyPath(structureType, propertyPath);
                }
                TransformValueList items = transform.getTransformValues();
                autoExpandTransformValues(items);
            } else if (value instanceof AmountTransform) {
                AmountTransform transform = (AmountTransform) value;
                autoExpandDataValue(structureType, transform.getValue());
            } else if (value instanceof FilterTransform) {
                FilterTransform transform = (FilterTransform) value;
                autoExpandDataValue(structureType, transform.getQueryFilter());
            } else if (value instanceof ExpandTransform) {
                // Nested expand transforms are followed to the innermost one and joined with "/",
                // for example a then b gives "a/b". That path is expanded visibly, and only the
                // innermost transform's filter is handled.
                ExpandTransform transform = (ExpandTransform) value;
                PropertyPath propertyPath = transform.getPropertyPath();
                String expandPath = propertyPath.toPath().toString();
                while (transform.getExpandItem() != null) {
                    transform = (ExpandTransform)
                            NullableObject.getValue(transform.getExpandItem()
                            );
                    propertyPath = transform.getPropertyPath();
                    expandPath = CharBuffer.join3(expandPath, "/",
                            propertyPath.toPath().toString()
                    );
                }
                expandPropertyPath(structureType, DataPath.ofDynamic(expandPath),
                        /* hidden= */false);
                FilterTransform filter = transform.getFilter();
                if (filter != null) {
                    autoExpandTransformValue(filter);
                }
            }
            // Every transform value also has its own items expanded, after the type-specific
            // handling.
            TransformValueList items = value.getItems();
            autoExpandTransformValues(items);
        }
    }

    private void autoExpandTransformValues(TransformValueList values) {
        if (values != null) {
            for (int i = 0, size = values.length(); i < size; i += 1) {
                TransformValue value = values.get(i);
                autoExpandTransformValue(value);
            }
        }
    }

    /**
     * Set the value of the 'adjusted-items' property.
     *
     * @param value New flag value of the 'adjusted-items' property.
     */
    final void setAdjustedItems(boolean value) {
        this.hasAdjustedItems_ = value;
    }

    private void expandPropertyPath(
            StructureType structureType, PropertyPath propertyPath) {
        expandPropertyPath(structureType, propertyPath, /* hidden= */true);
    }

    /**
     * Walks the path one segment at a time. Structural segments build up fullPath; each navigation
     * segment creates or reuses an expand item, and the next navigation is nested in that item's
     * sub-query. For example, A/B/C where A and C are navigations expands A here and C inside A's
     * sub-query as the path B/C.
     */
    private void expandPropertyPath(StructureType structureType,
                                    PropertyPath propertyPath, boolean hidden
    ) {
        DataType structure = structureType;
        DataPath path = propertyPath.toPath();
        StringList segments = path.getPathSegments();
        DataPath fullPath = null;
        ExpandItem fullExpand = null;
        for (int i = 0, size = segments.length(); i < size; i += 1) {
            String segment = segments.get(i);
            if (structure instanceof StructureType) {
                StructureType currentType = (StructureType) structure;
                Property property = currentType.getProperty(segment);
                fullPath = (fullPath != null) ? fullPath.path(property)
                        : DataPath.of(property);
                // For a list-typed property the walk continues with the item type, so later
                // segments resolve against the element's structure.
                structure = property.getType().isList() ? property.getType()
                        .getItemType() : property.getType();
                if (property.isNavigation()) {
                    if (fullExpand != null) {
                        if (fullExpand.getQuery() == null) {
                            fullExpand.setQuery(new DataQuery());
                        }
                        fullExpand = fullExpand.getQuery().addExpandIfNeeded(fullPath, hidden);
                    } else {
                        fullExpand = addExpandIfNeeded(fullPath, hidden);
                    }
                    // Resetting fullPath makes the next segment's path relative to the sub-query
                    // of the navigation just expanded.
                    fullPath = null;
                }
            } else {
                throw DataQueryException.withMessage(
                        CharBuffer.join2("The path could not be resolved ",
                                ObjectFunction.toString(path)
                        ) + ".").safe();
            }
        }
    }
}
