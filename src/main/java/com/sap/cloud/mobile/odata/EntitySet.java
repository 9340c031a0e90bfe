package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * An entity set. This defines the set of entities of a given entity type.
 */
public class EntitySet implements BindingPath {

    public EntitySet() {}

    public static final String COLUMN_TABLE = "column";

    public static final String NO_TABLE = "<NONE>";

    public static final String ROW_TABLE = "row";

    /**
     * The undefined entity set.
     */
    public static final EntitySet undefined = _new1("UNKNOWN", "UNKNOWN", EntityType.undefined, "UNKNOWN");

    /**
     * Builds a set with all four names given; setResourcePath also derives the encoded and context
     * paths.
     */
    private static EntitySet _new1(String local_name, String qualified_name, EntityType entity_type, String resource_path) {
        EntitySet that = new EntitySet();
        that.setLocalName(local_name);
        that.setQualifiedName(qualified_name);
        that.setEntityType(entity_type);
        that.setResourcePath(resource_path);
        return that;
    }

    /**
     * The name of the active entity set.
     */
    public final String getActiveSet() {
        return activeSet_;
    }
    private String activeSet_ = "";

    /**
     * The single annotation with the specified qualified name or term name.
     */
    public Annotation getAnnotation(String name) {
        // Uses the lazily created map, so this never sees a null map; a missing name is handled by
        // getRequiredForCaller.
        return getAnnotations().getRequiredForCaller(name, this);
    }

    /**
     * The metadata annotations.
     */
    public AnnotationList getAnnotationList() {
        return getAnnotations().values();
    }

    /**
     * The metadata annotations.
     */
    public AnnotationMap getAnnotationMap() {
        return getAnnotations();
    }

    /**
     * The metadata annotations, created on first use.
     */
    public AnnotationMap getAnnotations() {
        // The map is created lazily; the read and the write are each locked but not together, so
        // two threads reaching here at once can each create a map and the later write replaces the
        // earlier.
        AnnotationMap result = get_annotations();
        if (result == null) {
            result = new AnnotationMap();
            set_annotations(result);
        }
        return result;
    }

    /**
     * The entity set bound to the given navigation property. Throws if it is not bound.
     */
    public EntitySet getBinding(String nav_prop_name) {
        // A null from the map means the navigation property has no binding; this turns it into an
        // exception naming both the property and this set, so the result is never null.
        EntitySet result = getPathBindings().get(nav_prop_name);
        if (result == null) {
            throw UndefinedException.withMessage(CharBuffer.join5(
                "Navigation property '", nav_prop_name, "' is not bound in entity set '",
                getQualifiedName(), "'."
            ));
        }
        return result;
    }

    /**
     * If true, the entity set can be removed.
     */
    public final boolean getCanBeRemoved() {
        return canBeRemoved_;
    }
    private boolean canBeRemoved_ = false;

    /**
     * The Cloud Data Framework DataMobilePersistentState-CheckDeletes extension.
     * If set, server-side deletes are checked during download. The default is
     * true.
     */
    public final boolean getCheckDeletes() {
        return checkDeletes_;
    }
    private boolean checkDeletes_ = true;

    /**
     * The Cloud Data Framework DataMobilePersistentState-CheckUpdates extension.
     * If set, server-side updates are checked during download. The default is
     * true.
     */
    public final boolean getCheckUpdates() {
        return checkUpdates_;
    }
    private boolean checkUpdates_ = true;

    /**
     * If true, pending entities have been checked.
     */
    final boolean getCheckedPendingEntities() {
        return checkedPendingEntities_;
    }
    private volatile boolean checkedPendingEntities_ = false;

    /**
     * The context path (percent-encoded resource path).
     */
    public final String getContextPath() {
        return contextPath_;
    }
    private String contextPath_ = "";

    /**
     * The default select.
     */
    public final SelectItemList getDefaultSelect() {
        return defaultSelect_;
    }
    private SelectItemList defaultSelect_ = new SelectItemList();

    /**
     * Entities deferred for later download.
     */
    final EntityValueMap getDeferredDownloadList() {
        return deferredDownloadList_;
    }
    /**
     * Starts as the shared empty map rather than null.
     */
    private volatile EntityValueMap deferredDownloadList_ = EntityValueMap.empty;

    /**
     * The maximum download batch size. The default is 100.
     */
    public final int getDownloadBatchSize() {
        return downloadBatchSize_;
    }
    private volatile int downloadBatchSize_ = 100;

    /**
     * If true, entity sets are downloaded by default. If false, applications must choose
     * entity sets to download. The default is true.
     */
    public final boolean getDownloadEntitiesByDefault() {
        return downloadEntitiesByDefault_;
    }
    private volatile boolean downloadEntitiesByDefault_ = true;

    /**
     * The download order.
     */
    final int getDownloadOrder() {
        return downloadOrder_;
    }
    private volatile int downloadOrder_ = 1;

    /**
     * The download phase.
     */
    final int getDownloadPhase() {
        return downloadPhase_;
    }
    private volatile int downloadPhase_ = 1;

    /**
     * If true, download queries can overlap. The default is false.
     */
    public final boolean getDownloadQueriesCanOverlap() {
        return downloadQueriesCanOverlap_;
    }
    private volatile boolean downloadQueriesCanOverlap_ = false;

    /**
     * If true, streams are downloaded by default. If false, applications must choose
     * to download streams as well as entities. The default is true.
     */
    public final boolean getDownloadStreamsByDefault() {
        return downloadStreamsByDefault_;
    }
    private volatile boolean downloadStreamsByDefault_ = true;

    /**
     * If true, downloads are done without delta links. The default is false.
     */
    public final boolean getDownloadWithoutDeltaLinks() {
        return downloadWithoutDeltaLinks_;
    }
    private volatile boolean downloadWithoutDeltaLinks_ = false;

    /**
     * The name of the draft entity set.
     */
    public final String getDraftSet() {
        return draftSet_;
    }
    private String draftSet_ = "";

    /**
     * The percent-encoded resource path.
     */
    public final String getEncodedPath() {
        return encodedPath_;
    }
    private String encodedPath_ = "";

    /**
     * The entity type of the entities in this set.
     */
    public final EntityType getEntityType() {
        // Reading the entity type before one has been set is reported by CheckProperty rather than
        // returning null.
        return (EntityType) CheckProperty.isDefined(this, "entityType", entityType_);
    }
    private EntityType entityType_;

    /**
     * The optional estimated delta download time in seconds.
     */
    public final Double getEstimatedDeltaDownloadTime() {
        return estimatedDeltaDownloadTime_;
    }
    private volatile Double estimatedDeltaDownloadTime_;

    /**
     * EstimatedDownloadTime
     */
    final double getEstimatedDownloadTime() {
        return estimatedDownloadTime_;
    }
    private volatile double estimatedDownloadTime_ = 0.0;

    /**
     * The optional estimated initial download time.
     */
    public final Double getEstimatedInitialDownloadTime() {
        return estimatedInitialDownloadTime_;
    }
    private volatile Double estimatedInitialDownloadTime_;

    /**
     * The optional estimated stream download time in seconds.
     */
    public final Double getEstimatedStreamDownloadTime() {
        return estimatedStreamDownloadTime_;
    }
    private volatile Double estimatedStreamDownloadTime_;

    /**
     * The Cloud Data Framework DataMobilePersistentState-FailBeforeSavingAnyEntity
     * extension. The default is false.
     */
    public final boolean getFailBeforeSavingAnyEntity() {
        return failBeforeSavingAnyEntity_;
    }
    private volatile boolean failBeforeSavingAnyEntity_ = false;

    /**
     * The Cloud Data Framework DataMobilePersistentState-FailBeforeSavingDeltaLink
     * extension. The default is false.
     */
    public final boolean getFailBeforeSavingDeltaLink() {
        return failBeforeSavingDeltaLink_;
    }
    private volatile boolean failBeforeSavingDeltaLink_ = false;

    /**
     * If true, the entity set has a generated key. The default is true.
     */
    public final boolean getGeneratedKey() {
        return generatedKey_;
    }
    private boolean generatedKey_ = true;

    /**
     * If true, a single-column generated key is numeric.
     */
    final boolean getGeneratedKeyIsNumber() {
        return generatedKeyIsNumber_;
    }
    private boolean generatedKeyIsNumber_ = false;

    /**
     * If true, the entity set has a local draft. The default is false.
     */
    public final boolean getHasLocalDraft() {
        return hasLocalDraft_;
    }
    private boolean hasLocalDraft_ = false;

    /**
     * The SQL indexes.
     */
    public final IndexList getIndexes() {
        return indexes_;
    }
    private IndexList indexes_ = new IndexList();

    static public class Index {
        /**
         * The index columns.
         */
        public final SortItemList getItems() {
            // Reading the items before one has been set is reported by CheckProperty rather than
            // returning null.
            return (SortItemList) CheckProperty.isDefined(this, "items", items_);
        }
        private SortItemList items_;

        /**
         * The index name.
         */
        public final String getName() {
            return name_;
        }
        private String name_ = "";

        /**
         * If true, it is a unique index.
         */
        public final boolean getUnique() {
            return unique_;
        }
        private boolean unique_ = false;

        public final void setItems(SortItemList items_) {
            this.items_ = items_;
        }

        public final void setName(String name_) {
            this.name_ = name_;
        }

        public final void setUnique(boolean unique_) {
            this.unique_ = unique_;
        }
    }
    static public class IndexList extends ListBase implements Iterable<Index> {
        public IndexList() {
            this(4);
        }

        public IndexList(int initial_size) {
            super(initial_size);
        }

        public final void add(Index index) {
            getUntypedList().add(index);
        }

        public final void addAll(IndexList that) {
            getUntypedList().addAll(that.getUntypedList());
        }

        public final IndexList addThis(Index index) {
            add(index);
            return this;
        }

        public final IndexList copy() {
            // A new list over the same items, so adding to or removing from it leaves this list
            // unchanged.
            return slice(0);
        }
        /**
         * Shared empty list, built with the smallest int as its initial size.
         */
        public static final IndexList empty = new IndexList(Integer.MIN_VALUE);


        public final IndexList filter(final Function1<Index, Boolean> condition) {
            int count = this.length();
            // The initial capacity is at most 4, since the number of matches is not known
            // beforehand; for example 10 items start with capacity 4 and 2 items start with
            // capacity 2.
            int initial_size = count > 4 ? 4 : count;
            IndexList result = new IndexList(initial_size);
            for (int i = 0, limit = this.length(); i < limit; ++i) {
                final Index item = get(i);
                boolean condition_result = condition.call(item);
                // Only items for which the condition returns true are kept, and their order is
                // preserved.
                if (condition_result != false) {
                    result.add(item);
                }
            }
            return result;
        }

        public final Index first() {
            return Any_as_data_EntitySet_Index.cast(getUntypedList().first());
        }

        /**
         * Creates a list from the entries of a generic list.
         */
        public static IndexList from(List<Index> entries) {
            return share(new GenericList<Index>(entries).toAnyList());
        }

        public final Index get(int index) {
            return Any_as_data_EntitySet_Index.cast(getUntypedList().get(index));
        }

        public final boolean includes(Index item) {
            // indexOf returns -1 when the item is absent.
            return indexOf(item) != -1;
        }

        public final int indexOf(Index needle) {
            return indexOf(needle, 0);
        }

        public final int indexOf(Index needle, int start) {
            return getUntypedList().indexOf(needle, start);
        }

        public final void insertAll(int index, IndexList that) {
            getUntypedList().insertAll(index, that.getUntypedList());
        }

        public final void insertAt(int index, Index item) {
            getUntypedList().insertAt(index, item);
        }

        @Override
        public Iterator<Index> iterator() {
            return toGeneric().iterator();
        }

        public final Index last() {
            return Any_as_data_EntitySet_Index.cast(getUntypedList().last());
        }

        public final int lastIndexOf(Index needle) {
            // Integer.MAX_VALUE as the finish searches back from the end of the whole list.
            return lastIndexOf(needle, Integer.MAX_VALUE);
        }

        public final int lastIndexOf(Index needle, int finish) {
            return getUntypedList().lastIndexOf(needle, finish);
        }

        public static IndexList of(Index... items) {
            IndexList result = new IndexList(items.length);
            for (Index item : items) {
                result.add(item);
            }
            return result;
        }

        public final void set(int index, Index value) {
            getUntypedList().set(index, value);
        }

        /**
         * Creates a list of the indexes in another list, sharing with it and
         * noting whether it held items of other types.
         */
        public static IndexList share(ListBase that) {
            final UntypedList that_list = that.getUntypedList();
            // Only Index entries are copied; any other entry is skipped and only noted through
            // has_unsupported_type.
            int length = that_list.length();
            final IndexList result = new IndexList(length);
            boolean has_unsupported_type = false;
            for (int i = 0; i < length; ++i) {
                Object rep = that_list.get(i);
                if (rep instanceof Index) {
                    result.add((Index) rep);
                } else {
                    has_unsupported_type = true;
                }
            }
            // Must come after the copy loop so that the flag reflects every entry.
            result.shareWith(that, has_unsupported_type);
            return result;
        }

        public final Index single() {
            return Any_as_data_EntitySet_Index.cast(getUntypedList().single());
        }

        public final IndexList slice(int start) {
            return slice(start, Integer.MAX_VALUE);
        }

        public final IndexList slice(int start, int finish) {
            final UntypedList original = getUntypedList();
            // Start and finish are clamped to the list's range first, so an open end such as
            // Integer.MAX_VALUE from slice(start) stays valid.
            int slice_start = original.startRange(start);
            int slice_finish = original.endRange(finish);
            // The initial capacity is the clamped length, for example start 2 and finish 5 gives
            // 3.
            final IndexList result = new IndexList(slice_finish - slice_start);
            result.getUntypedList().addRange(original, slice_start, slice_finish);
            return result;
        }

        public List<Index> toGeneric() {
            return new GenericList<Index>(this);
        }

    }
    /**
     * TableInit
     */
    final boolean getTableInit() {
        return tableInit_;
    }
    private boolean tableInit_ = false;

    /**
     * If true, the entity set is a local draft.
     */
    public final boolean getIsLocalDraft() {
        return isLocalDraft_;
    }
    private boolean isLocalDraft_ = false;

    /**
     * The key generator.
     */
    public final String getKeyGenerator() {
        return keyGenerator_;
    }
    private String keyGenerator_;

    /**
     * LastDownloadStartedAt
     */
    final long getLastDownloadStartedAt() {
        return lastDownloadStartedAt_;
    }
    /**
     * -1 means no download has started yet.
     */
    private volatile long lastDownloadStartedAt_ = -1;

    /**
     * LastDownloadTotalTime
     */
    final double getLastDownloadTotalTime() {
        return lastDownloadTotalTime_;
    }
    private volatile double lastDownloadTotalTime_ = 0.0;

    /**
     * LastDownloadWasDelta
     */
    final boolean getLastDownloadWasDelta() {
        return lastDownloadWasDelta_;
    }
    private volatile boolean lastDownloadWasDelta_ = false;

    /**
     * The metadata annotations.
     */
    private final AnnotationMap get_annotations() {
        synchronized(this) {
            return _annotations_;
        }
    }
    private AnnotationMap _annotations_;

    /**
     * If true, entity sets with backend e-tags require that the client send if-match
     * headers for all updates and deletes.
     */
    public final boolean hasBackendETag() {
        return hasBackendETag_;
    }
    private boolean hasBackendETag_ = false;

    /**
     * If true, the entity set has an offline key.
     */
    public final boolean hasOfflineKey() {
        return hasOfflineKey_;
    }
    private boolean hasOfflineKey_ = false;

    /**
     * If true, the entity set has offline links.
     */
    final boolean hasOfflineLinks() {
        synchronized(this) {
            return hasOfflineLinks_;
        }
    }
    private boolean hasOfflineLinks_ = false;

    /**
     * If true, the entity set has offline state.
     */
    public final boolean hasOfflineState() {
        return hasOfflineState_;
    }
    private boolean hasOfflineState_ = false;

    /**
     * HasOfflineStreams
     */
    final Boolean hasOfflineStreams() {
        synchronized(this) {
            return hasOfflineStreams_;
        }
    }
    /**
     * null means not yet known, which the threadSafeInit methods rely on when deciding whether a
     * false may be stored.
     */
    private Boolean hasOfflineStreams_ = null;

    /**
     * If true, the entity set has pending entities.
     */
    final boolean hasPendingEntities() {
        return hasPendingEntities_;
    }
    private volatile boolean hasPendingEntities_ = false;

    /**
     * Tells if pending upload streams exist; null if not yet known.
     */
    final Boolean hasPendingStreams() {
        synchronized(this) {
            return hasPendingStreams_;
        }
    }
    /**
     * null means not yet known; see threadSafeInitHasPendingStreams.
     */
    private Boolean hasPendingStreams_ = null;

    /**
     * Tells if required download streams are waiting for download; null if not yet known.
     */
    final Boolean hasRequiredStreams() {
        synchronized(this) {
            return hasRequiredStreams_;
        }
    }
    /**
     * null means not yet known; see threadSafeInitHasRequiredStreams.
     */
    private Boolean hasRequiredStreams_ = null;

    /**
     * If true, the entity set has a version column. The default is true.
     */
    public final boolean hasVersionColumn() {
        return hasVersionColumn_;
    }
    private boolean hasVersionColumn_ = true;

    /**
     * If true, the entity set is marked as client only.
     */
    public final boolean isClientOnly() {
        return isClientOnly_;
    }
    private boolean isClientOnly_ = false;

    /**
     * IsContainmentRoot
     */
    final boolean isContainmentRoot() {
        return isContainmentRoot_;
    }
    private volatile boolean isContainmentRoot_ = false;

    /**
     * IsContainmentTarget
     */
    final boolean isContainmentTarget() {
        return isContainmentTarget_;
    }
    private volatile boolean isContainmentTarget_ = false;

    /**
     * If true, entities can be downloaded. Never true for client-only or system entity sets.
     */
    public boolean isDownloadable() {
        synchronized (this) {
            // The stored flag alone is not enough: client-only and system sets are never reported
            // as downloadable, whatever setDownloadable was given.
            return _isDownloadable && !isClientOnly() && !isSystem();
        }
    }

    /**
     * If true, the entity set is an extension.
     */
    public final boolean isExtension() {
        return isExtension_;
    }
    private boolean isExtension_ = false;

    /**
     * If true, the table has been automatically imported from the SQL schema.
     */
    public final boolean isImportedFromSQL() {
        return isImportedFromSQL_;
    }
    private boolean isImportedFromSQL_ = false;

    /**
     * IsJoinTable
     */
    final boolean isJoinTable() {
        return isJoinTable_;
    }
    private boolean isJoinTable_ = false;

    /**
     * If true, the entity set has been removed.
     */
    public final boolean isRemoved() {
        return isRemoved_;
    }
    private boolean isRemoved_ = false;

    /**
     * If true, the entity set is a singleton.
     */
    public final boolean isSingleton() {
        return isSingleton_;
    }
    private boolean isSingleton_ = false;

    /**
     * If true, then the target path is synthesized and does not correspond to an actual entity type.
     * The default is false.
     */
    public final boolean isSynthesizedTarget() {
        return isSynthesizedTarget_;
    }
    private boolean isSynthesizedTarget_ = false;

    /**
     * If true, the entity set is in the system space.
     */
    public final boolean isSystem() {
        return isSystem_;
    }
    private boolean isSystem_ = false;

    /**
     * If true, entities can be uploaded. Never true for client-only or system entity sets.
     */
    public boolean isUploadable() {
        synchronized (this) {
            // As with downloads, client-only and system sets are never reported as uploadable,
            // whatever setUploadable was given.
            return _isUploadable && !isClientOnly() && !isSystem();
        }
    }

    /**
     * The resource path of the entity set.
     */
    public String getResourcePath() {
        return _resourcePath;
    }
    private String _resourcePath = "";

    /**
     * The Cloud Data Framework DataMobilePersistentState-SchemaName extension. The default is null.
     */
    public final String getSchema() {
        return schema_;
    }
    private String schema_;

    /**
     * The Cloud Data Framework DataMobilePersistentState-SelectAfterCreate extension. If set,
     * entities are reselected after the create operation. This property defaults to true.
     */
    public final boolean getSelectAfterCreate() {
        return selectAfterCreate_;
    }
    private boolean selectAfterCreate_ = true;

    /**
     * The Cloud Data Framework DataMobilePersistentState-SelectAfterUpdate extension. If set,
     * entities are reselected after the update operation. This property defaults to true.
     */
    public final boolean getSelectAfterUpdate() {
        return selectAfterUpdate_;
    }
    private boolean selectAfterUpdate_ = true;

    /**
     * SourceLine
     */
    public final int getSourceLine() {
        return sourceLine_;
    }
    private int sourceLine_ = 0;

    /**
     * StatementCacheKey
     */
    final String getStatementCacheKey() {
        return statementCacheKey_;
    }
    private String statementCacheKey_ = "";

    /**
     * StatementCacheKeyForDelete
     */
    final String getStatementCacheKeyForDelete() {
        return statementCacheKeyForDelete_;
    }
    private String statementCacheKeyForDelete_ = "";

    /**
     * StatementCacheKeyForInsert
     */
    final String getStatementCacheKeyForInsert() {
        return statementCacheKeyForInsert_;
    }
    private String statementCacheKeyForInsert_ = "";

    /**
     * StreamsAreSeparate
     */
    final boolean getStreamsAreSeparate() {
        return streamsAreSeparate_;
    }
    private boolean streamsAreSeparate_ = false;

    /**
     * System flags of the entity set.
     */
    public final int getSystemFlags() {
        return systemFlags_;
    }
    private int systemFlags_ = 0;

    /**
     * The SQL table name.
     */
    public final String getTable() {
        return table_;
    }
    private String table_;

    /**
     * The table name prefix.
     */
    public final String getTablePrefix() {
        return tablePrefix_;
    }
    private String tablePrefix_;

    /**
     * TableType
     */
    public final String getTableType() {
        return tableType_;
    }
    private String tableType_;

    /**
     * The target path.
     */
    public final String getTargetPath() {
        return targetPath_;
    }
    private String targetPath_ = "";

    /**
     * If true, changes are tracked. The default is true.
     */
    public final boolean getTrackChanges() {
        return trackChanges_;
    }
    private boolean trackChanges_ = true;

    /**
     * If true, downloads are tracked. The default is true.
     */
    public final boolean getTrackDownloads() {
        return trackDownloads_;
    }
    private boolean trackDownloads_ = true;

    /**
     * Gets the upload group.
     */
    public final String getUploadGroup() {
        return uploadGroup_;
    }
    private volatile String uploadGroup_ = null;

    /**
     * The metadata annotations.
     */
    private final void set_annotations(AnnotationMap new_value) {
        synchronized(this) {
            _annotations_ = new_value;
        }
    }

    public final void setActiveSet(String active_set) {
        activeSet_ = active_set;
    }

    public final void setBackendETag(boolean has_backend_e_tag) {
        hasBackendETag_ = has_backend_e_tag;
    }

    public final void setCanBeRemoved(boolean can_be_removed) {
        canBeRemoved_ = can_be_removed;
    }

    public final void setCheckDeletes(boolean check_deletes) {
        checkDeletes_ = check_deletes;
    }

    public final void setCheckUpdates(boolean check_updates) {
        checkUpdates_ = check_updates;
    }

    final void setCheckedPendingEntities(boolean checked_pending_entities) {
        checkedPendingEntities_ = checked_pending_entities;
    }

    /**
     * setClientOnly
     */
    public final void setClientOnly(boolean is_client_only) {
        isClientOnly_ = is_client_only;
    }

    final void setContainmentRoot(boolean is_containment_root) {
        isContainmentRoot_ = is_containment_root;
    }

    final void setContainmentTarget(boolean is_containment_target) {
        isContainmentTarget_ = is_containment_target;
    }

    public final void setContextPath(String context_path) {
        contextPath_ = context_path;
    }

    final void setDeferredDownloadList(EntityValueMap value) {
        deferredDownloadList_ = value;
    }

    public final void setDownloadBatchSize(int download_batch_size) {
        downloadBatchSize_ = download_batch_size;
    }

    public final void setDownloadEntitiesByDefault(boolean download_entities_by_default) {
        downloadEntitiesByDefault_ = download_entities_by_default;
    }

    final void setDownloadOrder(int value) {
        downloadOrder_ = value;
    }

    final void setDownloadPhase(int download_phase) {
        downloadPhase_ = download_phase;
    }

    /**
     * Sets download queries can overlap.
     */
    public final void setDownloadQueriesCanOverlap(boolean download_queries_can_overlap) {
        downloadQueriesCanOverlap_ = download_queries_can_overlap;
    }

    public final void setDownloadStreamsByDefault(boolean download_streams_by_default) {
        downloadStreamsByDefault_ = download_streams_by_default;
    }

    public final void setDownloadWithoutDeltaLinks(boolean download_without_delta_links) {
        downloadWithoutDeltaLinks_ = download_without_delta_links;
    }

    public void setDownloadable(boolean newValue) {
        synchronized (this) {
            // Only the stored flag changes; isDownloadable still masks it with the client-only and
            // system flags.
            _isDownloadable = newValue;
        }
    }
    private boolean _isDownloadable = true;

    public final void setDraftSet(String draft_set) {
        draftSet_ = draft_set;
    }

    public final void setEncodedPath(String encoded_path) {
        encodedPath_ = encoded_path;
    }

    public final void setEntityType(EntityType entity_type) {
        entityType_ = entity_type;
    }

    public final void setEstimatedDeltaDownloadTime(Double estimated_delta_download_time) {
        estimatedDeltaDownloadTime_ = estimated_delta_download_time;
    }

    final void setEstimatedDownloadTime(double estimated_download_time) {
        estimatedDownloadTime_ = estimated_download_time;
    }

    public final void setEstimatedInitialDownloadTime(Double estimated_initial_download_time) {
        estimatedInitialDownloadTime_ = estimated_initial_download_time;
    }

    public final void setEstimatedStreamDownloadTime(Double estimated_stream_download_time) {
        estimatedStreamDownloadTime_ = estimated_stream_download_time;
    }

    public final void setExtension(boolean is_extension) {
        isExtension_ = is_extension;
    }

    public final void setFailBeforeSavingAnyEntity(boolean fail_before_saving_any_entity) {
        failBeforeSavingAnyEntity_ = fail_before_saving_any_entity;
    }

    public final void setFailBeforeSavingDeltaLink(boolean fail_before_saving_delta_link) {
        failBeforeSavingDeltaLink_ = fail_before_saving_delta_link;
    }

    public final void setGeneratedKey(boolean generated_key) {
        generatedKey_ = generated_key;
    }

    /**
     * Sets whether a single-column generated key is numeric.
     */
    final void setGeneratedKeyIsNumber(boolean key_is_number) {
        generatedKeyIsNumber_ = key_is_number;
    }

    public final void setHasLocalDraft(boolean has_local_draft) {
        hasLocalDraft_ = has_local_draft;
    }

    public final void setImportedFromSQL(boolean imported) {
        isImportedFromSQL_ = imported;
    }

    public final void setIndexes(IndexList indexes) {
        indexes_ = indexes;
    }

    public final void setIsLocalDraft(boolean flag) {
        isLocalDraft_ = flag;
    }

    final void setJoinTable(boolean is_join_table) {
        isJoinTable_ = is_join_table;
    }

    /**
     * setKeyGenerator
     */
    public final void setKeyGenerator(String value) {
        keyGenerator_ = value;
    }

    /**
     * Sets last download started at.
     */
    final void setLastDownloadStartedAt(long last_download_started_at) {
        lastDownloadStartedAt_ = last_download_started_at;
    }

    /**
     * Sets last download total time.
     */
    final void setLastDownloadTotalTime(double last_download_total_time) {
        lastDownloadTotalTime_ = last_download_total_time;
    }

    final void setLastDownloadWasDelta(boolean last_download_was_delta) {
        lastDownloadWasDelta_ = last_download_was_delta;
    }


    /**
     * The local name of the entity set.
     */
    public final String getLocalName() {
        return localName_;
    }

    public final void setLocalName(String local_name) {
        localName_ = local_name;
    }
    private String localName_ = "";

    /**
     * The name of the entity set, which is its qualified name.
     */
    public String getName() {
        // The name is the qualified name, so both always agree.
        return getQualifiedName();
    }

    public final void setOfflineKey(boolean has_offline_key) {
        hasOfflineKey_ = has_offline_key;
    }

    final void setOfflineLinks(boolean has_offline_links) {
        synchronized(this) {
            hasOfflineLinks_ = has_offline_links;
        }
    }

    public final void setOfflineState(boolean has_offline_state) {
        hasOfflineState_ = has_offline_state;
    }

    final void setOfflineStreams(Boolean has_offline_streams) {
        synchronized(this) {
            hasOfflineStreams_ = has_offline_streams;
        }
    }

    /**
     * If true, the client is OpenAPI compatible.
     */
    public final boolean getOpenAPICompatibleClient() {
        return openAPICompatibleClient_;
    }
    private boolean openAPICompatibleClient_ = false;

    /**
     * Sets whether the client is OpenAPI compatible.
     */
    public final void setOpenAPICompatibleClient(boolean openapi_compatible_client) {
        openAPICompatibleClient_ = openapi_compatible_client;
    }

    final void setPendingEntities(boolean has_pending_entities) {
        hasPendingEntities_ = has_pending_entities;
    }

    final void setPendingStreams(Boolean has_pending_streams) {
        synchronized(this) {
            hasPendingStreams_ = has_pending_streams;
        }
    }

    final void setPsBatchEntityDownload(boolean ps_batch_entity_download) {
        psBatchEntityDownload_ = ps_batch_entity_download;
    }

    /**
     * The qualified name of the entity set.
     */
    public final String getQualifiedName() {
        return qualifiedName_;
    }

    public final void setQualifiedName(String qualified_name) {
        qualifiedName_ = qualified_name;
    }
    private String qualifiedName_ = "";

    /**
     * QueuedForDownload, per thread; zero if not yet set.
     */
    final int getQueuedForDownload() {
        // The counter is kept per thread, so each thread sees its own count; the first read on a
        // thread stores a zero so later reads on that thread find a value.
        Object count = queuedForDownload_.get();
        if (count == null) {
            count = IntValue.of(0);
            queuedForDownload_.set(count);
        }
        return IntValue.unwrap(count);
    }

    /**
     * QueuedForDownload
     */
    final void setQueuedForDownload(int count) {
        // Only the calling thread's count changes; other threads keep their own values.
        queuedForDownload_.set(IntValue.of(count));
    }

    public final void setRemoved(boolean is_removed) {
        isRemoved_ = is_removed;
    }

    final void setRequiredStreams(Boolean has_required_streams) {
        synchronized(this) {
            hasRequiredStreams_ = has_required_streams;
        }
    }

    /**
     * Sets the resource path, and the encoded and context paths from it.
     */
    public void setResourcePath(String value) {
        // Setting the resource path also overwrites the encoded path and the context path with its
        // percent-encoding, so any earlier call to setEncodedPath or setContextPath is lost; set
        // those afterwards if they must differ.
        _resourcePath = value;
        final String encoded = StringFunction.percentEncode(value);
        setEncodedPath(encoded);
        setContextPath(encoded);
    }

    public final void setSchema(String schema) {
        schema_ = schema;
    }

    /**
     * Sets select after create.
     */
    public final void setSelectAfterCreate(boolean select_after_create) {
        selectAfterCreate_ = select_after_create;
    }

    /**
     * Sets select after update flag.
     */
    public final void setSelectAfterUpdate(boolean select_after_update) {
        selectAfterUpdate_ = select_after_update;
    }

    /**
     * Sets whether the entity set is a singleton.
     */
    public final void setSingleton(boolean isSingleton) {
        isSingleton_ = isSingleton;
    }

    /**
     * Sets source line.
     */
    public final void setSourceLine(int source_line) {
        sourceLine_ = source_line;
    }

    /**
     * Sets statement cache key.
     */
    final void setStatementCacheKey(String value) {
        statementCacheKey_ = value;
    }

    /**
     * Sets statement cache key for delete.
     */
    final void setStatementCacheKeyForDelete(String value) {
        statementCacheKeyForDelete_ = value;
    }

    /**
     * Sets statement cache key for insert.
     */
    final void setStatementCacheKeyForInsert(String value) {
        statementCacheKeyForInsert_ = value;
    }

    /**
     * Sets streams are separate.
     */
    final void setStreamsAreSeparate(boolean streams_are_separate) {
        streamsAreSeparate_ = streams_are_separate;
    }

    public final void setSynthesizedTarget(boolean new_value) {
        isSynthesizedTarget_ = new_value;
    }

    public final void setSystem(boolean is_system) {
        isSystem_ = is_system;
    }

    public final void setSystemFlags(int system_flags) {
        systemFlags_ = system_flags;
    }

    public final void setTable(String table) {
        table_ = table;
    }

    /**
     * Sets table init.
     */
    final void setTableInit(boolean value) {
        tableInit_ = value;
    }

    public final void setTablePrefix(String table_prefix) {
        tablePrefix_ = table_prefix;
    }

    /**
     * TableType
     */
    public final void setTableType(String value) {
        tableType_ = value;
    }

    public final void setTargetPath(String target_path) {
        targetPath_ = target_path;
    }

    public final void setTrackChanges(boolean track_changes) {
        trackChanges_ = track_changes;
    }

    public final void setTrackDownloads(boolean track_downloads) {
        trackDownloads_ = track_downloads;
    }

    /**
     * Sets the upload group name.
     */
    public final void setUploadGroup(String value) {
        uploadGroup_ = value;
    }

    public void setUploadable(boolean newValue) {
        synchronized (this) {
            // Only the stored flag changes; isUploadable still masks it with the client-only and
            // system flags.
            _isUploadable = newValue;
        }
    }
    private boolean _isUploadable = true;

    public final void setVersionColumn(boolean has_version_column) {
        hasVersionColumn_ = has_version_column;
    }

    /**
     * Sets the offline streams flag to true, or to false if it is not yet known.
     */
    void threadSafeInitHasOfflineStreams(boolean newValue) {
        // Under the lock, true always wins and false only fills in an unknown (null) value, so a
        // late false never clears a true that another thread already recorded; the check and the
        // set must stay in one synchronized block or two threads could interleave between them.
        synchronized (this) {
            if (newValue) {
                setOfflineStreams(true);
            } else if (hasOfflineStreams() == null) {
                setOfflineStreams(false);
            }
        }
    }

    /**
     * Sets the pending streams flag to true, or to false if it is not yet known; a false never
     * overwrites a recorded true, and the null check and the set are kept atomic by holding this
     * object's lock.
     */
    void threadSafeInitHasPendingStreams(boolean newValue) {
        synchronized (this) {
            if (newValue) {
                setPendingStreams(true);
            } else if (hasPendingStreams() == null) {
                setPendingStreams(false);
            }
        }
    }

    /**
     * Sets the required streams flag to true, or to false if it is not yet known.
     */
    void threadSafeInitHasRequiredStreams(boolean newValue) {
        // Same rule as the other init methods: true is sticky, false only replaces null, and the
        // lock keeps the check and the set from being split by another thread.
        synchronized (this) {
            if (newValue) {
                setRequiredStreams(true);
            } else if (hasRequiredStreams() == null) {
                setRequiredStreams(false);
            }
        }
    }

    @Override
    public String toString() {
        // The text holds only the type tag and the qualified name, not the other properties.
        AnyMap result = new AnyMap();
        result.set("@type", StringValue.of("EntitySet"));
        result.set("name", StringValue.of(getQualifiedName()));
        return result.toString();
    }


    /**
     * The entity sets bound to navigation property paths.
     */
    public final EntitySetMap getPathBindings() {
        return pathBindings_;
    }
    /**
     * Maps each navigation property path to its bound entity set; getBinding reads this map.
     */
    private EntitySetMap pathBindings_ = new EntitySetMap();

    /**
     * QueuedForDownload
     */
    private com.sap.cloud.mobile.odata.core.ThreadLocal queuedForDownload_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();

    /**
     * PsBatchEntityDownload
     */
    final boolean getPsBatchEntityDownload() {
        return psBatchEntityDownload_;
    }
    private volatile boolean psBatchEntityDownload_ = true;

    /**
     * Download metrics.
     */
    public final EntitySetMetrics getMetrics() {
        return metrics_;
    }
    private EntitySetMetrics metrics_ = new EntitySetMetrics();

    public static EntitySet undefinedIfNull(EntitySet value) {
        // Maps null to the shared undefined entity set, leaving other values as they are.
        return Default_undefined_EntitySet.ifNull(value);
    }
}
