package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.BinarySemaphore;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.LoggerFactory;
import com.sap.cloud.mobile.odata.core.StringConstant;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;

/**
 * Offline data sync provider that also handles client registration.
 */
public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {
	/**
	 * Suffixes appended to a per-store base name to form separate file or setting names. Each must
	 * stay distinct, or two kinds of state would share one name and overwrite each other.
	 */
	private static final String CSDL_CACHE_TIME_SUFFIX = ".csdl.cache.time";
	private static final String CSDL_CACHE_XML_SUFFIX = ".csdl.cache.xml";
	private static final String LAST_REFRESH_SUFFIX = ".last-refresh";
	private static final String LAST_DOWNLOAD_SUFFIX = ".last-download";
	private static final String PENDING_DOWNLOAD_SUFFIX = ".pending-download";
	private static final String LAST_UPLOAD_SUFFIX = ".last-upload";
	private static final String PENDING_UPLOAD_SUFFIX = ".pending-upload";
	private static final String TIME_ESTIMATES_SUFFIX = ".time-estimates";
	private static final String FIRST_DOWNLOAD_SUFFIX = ".first-download";
	private static final String PREVIOUS_USER_SUFFIX = ".previous-user";
	private static final String METADATA_CHANGES_SUFFIX = ".metadata-changes";
	private static final String EVENT_HISTORY_SUFFIX = ".event-history";
	/**
	 * Entity set names used in client registration, kept apart from the offline client container
	 * above.
	 */
	static final String CLIENT_REGISTRATION_SET = "ClientRegistrationSet";
	static final String CLIENT_CREDENTIALS_SET = "ClientCredentialsSet";
	/**
	 * File name that matches the schema namespace plus ".v1.xml"; a change to the namespace in
	 * OFFLINE_CLIENT_CSDL_TEXT leaves this name out of step.
	 */
	private static final String OFFLINE_CLIENT_CSDL_FILE = "com.sap.cloud.client.odata.offlineClient.v1.xml";
	/**
	 * Qualified names are namespace, then container name, a slash, and the entity set name from
	 * the OfflineClientContainer in OFFLINE_CLIENT_CSDL_TEXT. Keep each one in step with the
	 * matching EntitySet element of that schema.
	 */
	static final String CLIENT_INSTANCE_SET_NAME = "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/ClientInstances";
	static final String DOWNLOADED_KEY_SET_NAME = "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/DownloadedKeys";
	static final String DOWNLOAD_QUERY_SET_NAME = "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/DownloadQueries";
	static final String DOWNLOAD_STREAM_SET_NAME = "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/DownloadStreams";
	static final String GENERATED_KEY_SET_NAME = "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/GeneratedKeys";
	static final String KEY_SEQUENCE_SET_NAME = "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/KeySequences";
	static final String OFFLINE_LINK_SET_NAME = "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/OfflineLinks";
	static final String OFFLINE_STREAM_SET_NAME = "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/OfflineStreams";
	static final String PENDING_REQUEST_SET_NAME = "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/PendingRequests";
	static final String PENDING_STREAM_SET_NAME = "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/PendingStreams";
	static final String REQUEST_DEPENDENCY_SET_NAME = "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/RequestDependencies";
	static final String REQUIRED_STREAM_SET_NAME = "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/RequiredStreams";
	/**
	 * Weak entity tag in the OData ETag form W/"1". The original and download row versions
	 * currently hold the same value but are separate constants, so either can change without
	 * touching the other.
	 */
	static final String ORIGINAL_ROW_VERSION = "W/\"1\"";
	static final String DOWNLOAD_ROW_VERSION = "W/\"1\"";
	/**
	 * Task kind labels for uploads, entity downloads and stream downloads. Other code may compare
	 * against these exact strings, so they should not be reworded.
	 */
	static final String REQUEST_UPLOAD = "REQUEST_UPLOAD";
	static final String ENTITY_DOWNLOAD = "ENTITY_DOWNLOAD";
	static final String STREAM_DOWNLOAD = "STREAM_DOWNLOAD";
	/**
	 * Shared by every instance of this class because it is static; a document parsed once stays
	 * here for the life of the class. It starts as null, so code that reads it must allow for
	 * nothing having been loaded yet.
	 */
	private static CsdlDocument cachedEventMetadata = null;

	/**
	 * Schema for the provider's own bookkeeping tables, kept as an inline OData 4.0 CSDL document.
	 * The namespace and container name here must match the qualified set names declared above (for
	 * example
	 * "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/PendingRequests");
	 * renaming either side alone leaves those constants pointing at sets that do not exist.
	 */
	private static final String OFFLINE_CLIENT_CSDL_TEXT =
			StringConstant.concat(new String[] {
			"<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n",
			"<edmx:Edmx xmlns:edmx=\"http://docs.oasis-open.org/odata/ns/edmx\" Version=\"4.0\">\r\n",
			"    <edmx:DataServices>\r\n",
			"        <Schema xmlns=\"http://docs.oasis-open.org/odata/ns/edm\" Namespace=\"com.sap.cloud.client.odata.offlineClient.v1\" Alias=\"Self\">\r\n",

			"            <EntityType Name=\"DownloadedKey\">\r\n",
			"                <Key>\r\n",
			"                    <PropertyRef Name=\"EntitySet\"/>\r\n",
			"                    <PropertyRef Name=\"EntityKey\"/>\r\n",
			"                    <PropertyRef Name=\"QueryID\"/>\r\n",
			"                </Key>\r\n",
			"                <Property Name=\"EntityKey\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"500\"/>\r\n",
			"                <Property Name=\"EntitySet\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"128\"/>\r\n",
			"                <Property Name=\"QueryID\" Type=\"Edm.Int32\" Nullable=\"false\"/>\r\n",
			"            </EntityType>\r\n",

			"            <EntityType Name=\"DownloadQuery\">\r\n",
			"                <Key>\r\n",
			"                    <PropertyRef Name=\"QueryName\"/>\r\n", // primary key
			"                </Key>\r\n",
			"                <Property Name=\"DeltaLink\" Type=\"Edm.String\" Nullable=\"true\" MaxLength=\"2000\" Unicode=\"false\"/>\r\n",
			"                <Property Name=\"EntityKey\" Type=\"Edm.String\" Nullable=\"true\" MaxLength=\"500\"/>\r\n", // root key in key string format or NULL for collections
			"                <Property Name=\"EntitySet\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"128\"/>\r\n", // qualified name of root entity set
			"                <Property Name=\"HasExpand\" Type=\"Edm.Boolean\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"QueryID\" Type=\"Edm.Int32\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"QueryName\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"512\"/>\r\n", // unqualified name string
			"                <Property Name=\"ParentName\" Type=\"Edm.String\" Nullable=\"true\" MaxLength=\"512\"/>\r\n", // NULL for root collection, otherwise parent name
			"                <Property Name=\"RequestURL\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"1500\" Unicode=\"false\"/>\r\n",
			"                <Property Name=\"WithStreams\" Type=\"Edm.Boolean\" Nullable=\"false\"/>\r\n",
			"            </EntityType>\r\n",

			"            <EntityType Name=\"DownloadStream\">\r\n",
			"                <Key>\r\n",
			"                    <PropertyRef Name=\"EntitySet\"/>\r\n",
			"                    <PropertyRef Name=\"StreamName\"/>\r\n",
			"                    <PropertyRef Name=\"EntityKey\"/>\r\n",
			"                </Key>\r\n",
			"                <Property Name=\"EntityKey\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"500\"/>\r\n", // root key in key string format
			"                <Property Name=\"EntitySet\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"128\"/>\r\n", // qualified name of root entity set
			"                <Property Name=\"StreamName\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"128\"/>\r\n", // unqualified name string
			"                <Property Name=\"QueryName\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"512\"/>\r\n",
			"            </EntityType>\r\n",

			"            <EntityType Name=\"GeneratedKey\">\r\n",
			"                <Key>\r\n",
			"                    <PropertyRef Name=\"OfflineKey\"/>\r\n",
			"                </Key>\r\n",
			"                <Property Name=\"EntityKey\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"500\"/>\r\n", // root key in key string format
			"                <Property Name=\"EntitySet\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"128\"/>\r\n", // qualified name of root entity set
			"                <Property Name=\"OfflineKey\" Type=\"Edm.Int64\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"RequestID\" Type=\"Edm.Int64\" Nullable=\"false\"/>\r\n",
			"            </EntityType>\r\n",

			"            <EntityType Name=\"KeySequence\">\r\n",
			"                <Key>\r\n",
			"                    <PropertyRef Name=\"Name\"/>\r\n",
			"                </Key>\r\n",
			"                <Property Name=\"Name\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"500\"/>\r\n", // qualified name of collection
			"                <Property Name=\"NextKey\" Type=\"Edm.Int64\" Nullable=\"false\"/>\r\n",
			"            </EntityType>\r\n",

			"            <EntityType Name=\"ClientInstance\">\r\n",
			"                <Key>\r\n",
			"                    <PropertyRef Name=\"ClientID\"/>\r\n",
			"                </Key>\r\n",
			"                <Property Name=\"ClientID\" Type=\"Edm.Int64\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"ClientGUID\" Type=\"Edm.Guid\" Nullable=\"false\"/>\r\n",
			"            </EntityType>\r\n",

			"            <EntityType Name=\"OfflineLink\">\r\n",
			"                <Key>\r\n",
			"                    <PropertyRef Name=\"SourceEntity\"/>\r\n",
			"                    <PropertyRef Name=\"LinkProperty\"/>\r\n",
			"                    <PropertyRef Name=\"TargetEntity\"/>\r\n",
			"                    <PropertyRef Name=\"RequestID\"/>\r\n",
			"                </Key>\r\n",
			"                <Property Name=\"RequestID\" Type=\"Edm.Int64\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"SourceEntity\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"500\"/>\r\n",
			"                <Property Name=\"LinkProperty\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"128\"/>\r\n",
			"                <Property Name=\"TargetEntity\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"500\"/>\r\n",
			"                <Property Name=\"IsDeleted\" Type=\"Edm.Boolean\" Nullable=\"false\"/>\r\n",
			"            </EntityType>\r\n",

			"            <EntityType Name=\"OfflineStream\">\r\n",
			"                <Key>\r\n",
			"                    <PropertyRef Name=\"EntitySet\"/>\r\n",
			"                    <PropertyRef Name=\"StreamName\"/>\r\n",
			"                    <PropertyRef Name=\"EntityKey\"/>\r\n",
			"                </Key>\r\n",
			"                <Property Name=\"EntityKey\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"500\"/>\r\n", // root key in key string format
			"                <Property Name=\"EntitySet\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"128\"/>\r\n", // qualified name of root entity set
			"                <Property Name=\"StreamName\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"128\"/>\r\n", // unqualified name string
			"                <Property Name=\"StreamData\" Type=\"Edm.Stream\" Nullable=\"true\"/>\r\n",
			"                <Property Name=\"ErrorStatus\" Type=\"Edm.Int32\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"ErrorMessage\" Type=\"Edm.String\" Nullable=\"true\"/>\r\n",
			"            </EntityType>\r\n",

			"            <EntityType Name=\"PendingStream\">\r\n",
			"                <Key>\r\n",
			"                    <PropertyRef Name=\"EntitySet\"/>\r\n",
			"                    <PropertyRef Name=\"StreamName\"/>\r\n",
			"                    <PropertyRef Name=\"EntityKey\"/>\r\n",
			"                    <PropertyRef Name=\"OfflineKey\"/>\r\n",
			"                    <PropertyRef Name=\"RequestID\"/>\r\n",
			"                </Key>\r\n",
			"                <Property Name=\"EntityKey\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"500\"/>\r\n", // root key in key string format
			"                <Property Name=\"EntitySet\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"128\"/>\r\n", // qualified name of root entity set
			"                <Property Name=\"OfflineKey\" Type=\"Edm.Int64\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"RequestID\" Type=\"Edm.Int64\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"StreamName\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"128\"/>\r\n", // unqualified name string
			"                <Property Name=\"StreamData\" Type=\"Edm.Stream\" Nullable=\"true\"/>\r\n",
			"            </EntityType>\r\n",

			"            <EntityType Name=\"PendingRequest\">\r\n",
			"                <Key>\r\n",
			"                    <PropertyRef Name=\"RequestID\"/>\r\n",
			"                </Key>\r\n",
			"                <Property Name=\"AtomicityGroup\" Type=\"Edm.String\" Nullable=\"true\" MaxLength=\"500\"/>\r\n",
			"                <Property Name=\"CustomTag\" Type=\"Edm.String\" Nullable=\"true\" MaxLength=\"100\" Unicode=\"false\"/>\r\n",
			"                <Property Name=\"DependencyURL\" Type=\"Edm.String\" Nullable=\"true\" MaxLength=\"500\" Unicode=\"false\"/>\r\n",
			"                <Property Name=\"EntitySet\" Type=\"Edm.String\" Nullable=\"true\" MaxLength=\"128\"/>\r\n", // qualified name
			"                <Property Name=\"FirstSent\" Type=\"Edm.DateTimeOffset\" Nullable=\"true\"/>\r\n",
			"                <Property Name=\"HttpHeaders\" Type=\"Edm.Binary\" Nullable=\"true\" MaxLength=\"1000000\"/>\r\n",
			"                <Property Name=\"HttpMethod\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"10\" Unicode=\"false\"/>\r\n",
			"                <Property Name=\"IfMatch\" Type=\"Edm.String\" Nullable=\"true\" MaxLength=\"128\"/>\r\n",
			"                <Property Name=\"IsDraft\" Type=\"Edm.Boolean\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"IsOversized\" Type=\"Edm.Boolean\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"LargeBody\" Type=\"Edm.Binary\" Nullable=\"true\" MaxLength=\"1000000000\"/>\r\n", // may be up to 1GB in length
			"                <Property Name=\"OfflineKey\" Type=\"Edm.Int64\" Nullable=\"true\"/>\r\n",
			"                <Property Name=\"OfflineLinks\" Type=\"Edm.Boolean\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"OriginalState\" Type=\"Edm.Binary\" Nullable=\"true\" MaxLength=\"1000000000\"/>\r\n", // may be up to 1GB in length
			"                <Property Name=\"PendingStreams\" Type=\"Edm.Boolean\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"RequestBody\" Type=\"Edm.Binary\" Nullable=\"true\" MaxLength=\"1000\"/>\r\n",
			"                <Property Name=\"RequestGUID\" Type=\"Edm.Guid\" Nullable=\"true\"/>\r\n",
			"                <Property Name=\"RequestID\" Type=\"Edm.Int64\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"RequestMethod\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"20\" Unicode=\"false\"/>\r\n",
			"                <Property Name=\"RequestSize\" Type=\"Edm.Int32\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"RequestURL\" Type=\"Edm.String\" Nullable=\"true\" MaxLength=\"1000000\" Unicode=\"false\"/>\r\n",
			"                <Property Name=\"ResponseBody\" Type=\"Edm.Binary\" Nullable=\"true\" MaxLength=\"1000000\"/>\r\n",
			"                <Property Name=\"ResponseType\" Type=\"Edm.String\" Nullable=\"true\" MaxLength=\"100\" Unicode=\"false\"/>\r\n",
			"                <Property Name=\"StatusCode\" Type=\"Edm.Int16\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"UploadGroup\" Type=\"Edm.String\" Nullable=\"true\" MaxLength=\"128\"/>\r\n", // qualified name
			"            </EntityType>\r\n",

			"            <EntityType Name=\"RequestDependency\">\r\n",
			"                <Key>\r\n",
			"                    <PropertyRef Name=\"RequestID\"/>\r\n",
			"                    <PropertyRef Name=\"DependsOn\"/>\r\n",
			"                </Key>\r\n",
			"                <Property Name=\"RequestID\" Type=\"Edm.Int64\" Nullable=\"false\"/>\r\n",
			"                <Property Name=\"DependsOn\" Type=\"Edm.Int64\" Nullable=\"false\"/>\r\n",
			"            </EntityType>\r\n",

			"            <EntityType Name=\"RequiredStream\">\r\n",
			"                <Key>\r\n",
			"                    <PropertyRef Name=\"EntitySet\"/>\r\n",
			"                    <PropertyRef Name=\"StreamName\"/>\r\n",
			"                    <PropertyRef Name=\"EntityKey\"/>\r\n",
			"                </Key>\r\n",
			"                <Property Name=\"EntityKey\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"500\"/>\r\n", // root key in key string format
			"                <Property Name=\"EntitySet\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"128\"/>\r\n", // qualified name of root entity set
			"                <Property Name=\"StreamName\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"128\"/>\r\n", // unqualified name string
			"            </EntityType>\r\n",

			"            <EntityContainer Name=\"OfflineClientContainer\">\r\n",
			"                <EntitySet Name=\"ClientInstances\" EntityType=\"Self.ClientInstance\"/>\r\n",
			"                <EntitySet Name=\"DownloadedKeys\" EntityType=\"Self.DownloadedKey\"/>\r\n",
			"                <EntitySet Name=\"DownloadQueries\" EntityType=\"Self.DownloadQuery\"/>\r\n",
			"                <EntitySet Name=\"DownloadStreams\" EntityType=\"Self.DownloadStream\"/>\r\n",
			"                <EntitySet Name=\"GeneratedKeys\" EntityType=\"Self.GeneratedKey\"/>\r\n",
			"                <EntitySet Name=\"KeySequences\" EntityType=\"Self.KeySequence\"/>\r\n",
			"                <EntitySet Name=\"OfflineLinks\" EntityType=\"Self.OfflineLink\"/>\r\n",
			"                <EntitySet Name=\"OfflineStreams\" EntityType=\"Self.OfflineStream\"/>\r\n",
			"                <EntitySet Name=\"PendingRequests\" EntityType=\"Self.PendingRequest\"/>\r\n",
			"                <EntitySet Name=\"PendingStreams\" EntityType=\"Self.PendingStream\"/>\r\n",
			"                <EntitySet Name=\"RequestDependencies\" EntityType=\"Self.RequestDependency\"/>\r\n",
			"                <EntitySet Name=\"RequiredStreams\" EntityType=\"Self.RequiredStream\"/>\r\n",
			"            </EntityContainer>\r\n",

			"        </Schema>\r\n",
			"    </edmx:DataServices>\r\n",
			"</edmx:Edmx>\r\n"});

	/**
	 * Header name that carries the remove-after-upload option for a request. Matching is by this
	 * exact text.
	 */
	private static final String BC_REMOVE_AFTER_UPLOAD_HEADER = "OfflineOData.RemoveAfterUpload";

	/**
	 * Volatile so that a change made on one thread is seen by others without locking. It starts
	 * enabled.
	 */
	private static volatile boolean ENABLED_ = true;
	/**
	 * Per-thread slot, so each thread that uses the class sees its own value and not another
	 * thread's.
	 */
	private static com.sap.cloud.mobile.odata.core.ThreadLocal current_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
	/**
	 * Static logger shared by every instance; logger_ below is the per-instance logger.
	 */
	static final Logger staticLogger = LoggerFactory.getLogger("sap.xs.odata.offline");
	private Logger logger_;
	private Action0 _mergeAction_;
	private SQLDatabaseProvider _offlineStore_;
	private OnlineODataProvider _onlineProvider_;
	/**
	 * Volatile fields may be replaced from one thread and read from another. Read a field once
	 * into a local before using it, or two reads may return different objects.
	 */
	private volatile BinarySemaphore progressDone_;
	private volatile ProgressListener progressListener_;
	private volatile OfflineRequestQueue requestQueue_;
	private volatile MetadataListener metadataListener_;
	/**
	 * Cached type, set and property handles for the bookkeeping schema. They are declared without
	 * initial values, so each is null until the offline store's metadata has been resolved; using
	 * one earlier is a null dereference.
	 */
	private EntityType downloadQueryType_;
	private EntitySet downloadQuerySet_;
	private EntityType downloadStreamType_;
	private EntitySet downloadStreamSet_;
	private EntityType offlineLinkType_;
	private EntitySet offlineLinkSet_;
	private EntityType offlineStreamType_;
	private EntitySet offlineStreamSet_;
	private EntityType pendingStreamType_;
	private EntitySet pendingStreamSet_;
	private EntityType requiredStreamType_;
	private EntitySet requiredStreamSet_;
	private Object offlineParameters_;
	/**
	 * Collections created with each instance; none is shared between providers.
	 */
	private StringList dynamicIndexes = new StringList();
	private DoubleMap responseTimeEstimates = new DoubleMap();
	private TasksInProgress downloadTasks = new TasksInProgress();
	private ObjectMap streamDownloadTimes = new ObjectMap();
	private DownloadGroupMap downloadGroups = new DownloadGroupMap();
	private DownloadPhaseMap downloadPhases = new DownloadPhaseMap();
	/**
	 * Download queries held back for later. The flag below marks when this list is being worked
	 * through, so that queries added during that work are not handled twice or lost.
	 */
	private DownloadQueryList deferredQueryList = new DownloadQueryList();
	private boolean processingDeferredQueryList = false;
	/**
	 * Batch of stream downloads gathered so they can be sent together. The reference is volatile
	 * so a replacement batch is seen by every thread.
	 */
	private volatile RequestBatch streamDownloadBatch_ = new RequestBatch();
	/**
	 * Option defaults: no automatic entity refresh after restart, download queries may not
	 * overlap, and delta links are used. Each is volatile so a change made while a sync runs on
	 * another thread takes effect there.
	 */
	private volatile boolean autoRefreshEntitiesAfterRestart_ = false;
	private volatile boolean allEntitySets_downloadQueriesCanOverlap_ = false;
	private volatile boolean allEntitySets_downloadWithoutDeltaLinks_ = false;
	// property detail fields
	private Property DK_entityKeyProperty_;
	/**
	 * Prefixes give the bookkeeping type each property belongs to: DK DownloadedKey, DQ
	 * DownloadQuery, DS DownloadStream, KS KeySequence, OL OfflineLink, OS OfflineStream, PS
	 * PendingStream, RS RequiredStream. The names after each prefix follow the property names in
	 * the schema.
	 */
	private Property DK_entitySetProperty_;
	private Property DK_queryIDProperty_;
	private Property DQ_deltaLinkProperty_;
	private Property DQ_entityKeyProperty_;
	private Property DQ_entitySetProperty_;
	private Property DQ_hasExpandProperty_;
	private Property DQ_queryIDProperty_;
	private Property DQ_queryNameProperty_;
	private Property DQ_parentNameProperty_;
	private Property DQ_requestURLProperty_;
	private Property DQ_withStreamsProperty_;
	private Property DS_entityKeyProperty_;
	private Property DS_entitySetProperty_;
	private Property DS_streamNameProperty_;
	private Property DS_queryNameProperty_;
	private Property KS_nameProperty_;
	private Property KS_nextKeyProperty_;
	/**
	 * Part of the four-part OfflineLink key (SourceEntity, LinkProperty, TargetEntity, RequestID).
	 * One source, link and target can have a separate row for each request.
	 */
	private Property OL_requestIDProperty_;
	private Property OL_sourceEntityProperty_;
	private Property OL_linkPropertyProperty_;
	private Property OL_targetEntityProperty_;
	private Property OL_isDeletedProperty_;
	private Property OS_entityKeyProperty_;
	private Property OS_entitySetProperty_;
	private Property OS_streamNameProperty_;
	private Property OS_streamDataProperty_;
	private Property OS_errorStatusProperty_;
	private Property OS_errorMessageProperty_;
	private Property PS_entityKeyProperty_;
	private Property PS_entitySetProperty_;
	private Property PS_streamNameProperty_;
	/**
	 * Part of the five-part PendingStream key, together with EntitySet, StreamName, EntityKey and
	 * RequestID.
	 */
	private Property PS_offlineKeyProperty_;
	private Property PS_requestIDProperty_;
	private Property PS_streamDataProperty_;
	private Property RS_entityKeyProperty_;
	private Property RS_entitySetProperty_;
	private Property RS_streamNameProperty_;
	/**
	 * DownloadedKey rows are keyed by EntitySet, EntityKey and QueryID together, so one entity
	 * found by several queries has one row per query.
	 */
	private EntityType DK_entityType_;
	private EntitySet DK_downloadedKeySet_;
	/**
	 * KeySequence holds one NextKey counter for each qualified collection name. Name is its only
	 * key, so there is exactly one counter per collection.
	 */
	private EntityType KS_entityType_;
	private EntitySet KS_entitySet_;
	/**
	 * Volatile so that another thread sees the new file name or user as soon as it is set.
	 */
	private volatile String timeEstimatesFile_;
	private volatile String currentUser_;

}
