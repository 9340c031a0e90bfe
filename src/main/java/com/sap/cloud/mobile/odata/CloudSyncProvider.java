package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.BinarySemaphore;
import com.sap.cloud.mobile.odata.core.BlockingQueue;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.ClassName;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.CountdownLatch;
import com.sap.cloud.mobile.odata.core.CurrentThread;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.DecimalFunction;
import com.sap.cloud.mobile.odata.core.DoubleDefault;
import com.sap.cloud.mobile.odata.core.DoubleFunction;
import com.sap.cloud.mobile.odata.core.DoubleMath;
import com.sap.cloud.mobile.odata.core.ErrorFunction;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.InstanceLogger;
import com.sap.cloud.mobile.odata.core.IntDefault;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.LoggerFactory;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.LongMath;
import com.sap.cloud.mobile.odata.core.MapIteratorFromObject;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.MutableDouble;
import com.sap.cloud.mobile.odata.core.NullableBoolean;
import com.sap.cloud.mobile.odata.core.NullableDouble;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.NullableLong;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.ReentrantMutex;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringConstant;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.SystemEnvironment;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromObject;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.csdl.CsdlCompatibilityChecker;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.CsdlParser;
import com.sap.cloud.mobile.odata.file.FileManager;
import com.sap.cloud.mobile.odata.file.TextFileReader;
import com.sap.cloud.mobile.odata.file.TextFileWriter;
import com.sap.cloud.mobile.odata.http.HttpAddress;
import com.sap.cloud.mobile.odata.http.HttpCookies;
import com.sap.cloud.mobile.odata.http.HttpException;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.json.JsonArray;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonNumber;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonOrderedObject;
import com.sap.cloud.mobile.odata.json.JsonPretty;
import com.sap.cloud.mobile.odata.json.JsonString;
import com.sap.cloud.mobile.odata.json.JsonValue;

import java.util.Iterator;
import java.util.List;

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


  private volatile boolean allEntitySets_noDefaultEntityDownload_ = false;

  private volatile boolean allEntitySets_noDefaultStreamDownload_ = false;

  private volatile OperationProgress lastProgress_ = null;

  private ObjectList mandatoryProgress = new ObjectList();

  private ReentrantMutex mandatoryProgressMutex = new ReentrantMutex();

  private volatile boolean timeEstimatesLoaded_ = false;

  private volatile boolean autoSaveEstimates_ = true;

  private TasksInProgress uploadTasks = new TasksInProgress();

  private SyncOptions _downloadOptions = new SyncOptions();

  private SyncOptions _uploadOptions = new SyncOptions();

  private boolean _hasMergeAction = false;

  private volatile boolean _fastOpened_ = false;

  private boolean _remoteRegistration = false;

  private boolean _initialized = false;

  private boolean _opened = false;

  private boolean _opening = false;

  private ReentrantMutex _syncMutex = new ReentrantMutex();

  private boolean noDownloadableEntitySetsHaveStreams_ = true;

  private boolean refreshCanDoAnything_ = false;

  private boolean onlineSetup_ = false;

  private volatile boolean forceUploadOnUserSwitch_ = false;

  private volatile boolean forceDownloadOnUserSwitch_ = false;

  private volatile boolean autoInitialDownload_ = false;

  private volatile boolean autoRegisterClient_ = true;

  private volatile boolean autoRefreshEntities_ = true;

  private volatile DayTimeDuration autoRefreshInterval_ = DayTimeDuration.of(1, 1, 0, 0, 0);

  private volatile boolean autoRefreshMetadata_ = true;

  private volatile String clientMetadataFile_ = null;

  private volatile boolean batchEntityDownloads_ = true;

  private volatile boolean batchStreamDownloads_ = true;

  private volatile boolean batchEntityUploads_ = true;

  private volatile boolean batchStreamUploads_ = true;

  private volatile boolean combineLocalDeletes_ = true;

  private volatile boolean combineLocalUpdates_ = true;

  private volatile boolean downloadInBackground_ = false;

  private volatile int downloadQueueCapacity_ = 100;

  private volatile int entityDownloadThreads_ = 10;

  private volatile int streamDownloadThreads_ = 10;

  private volatile boolean uploadInBackground_ = false;

  private volatile int uploadIterationSize_ = 5000000;

  private volatile int uploadWorkerThreads_ = 10;

  private volatile boolean persistDownloadedEntities_ = true;

  private volatile boolean persistDownloadedStreams_ = true;

  private volatile boolean preferCompactResponses_ = true;

  private volatile boolean sendRepeatableRequests_ = true;

  private volatile boolean throwUploadFailures_ = true;

  private volatile boolean traceUploadFailures_ = false;

  private volatile boolean emulateBindOperations_ = false;

  private volatile boolean emulateLinkOperations_ = false;

  private volatile boolean enableStatementBatching_ = false;

  public CloudSyncProvider(OnlineODataProvider onlineProvider, SQLDatabaseProvider offlineStore) {
    set_onlineProvider(onlineProvider);
    if (offlineStore != null) {
      set_offlineStore(offlineStore);
    } else {
      // When no store is given, an H2 database named after the service is created in the user's
      // home directory.
      String serviceName = onlineProvider.getServiceName();
      String dbFile = CharBuffer.join3("jdbc:h2:~/", serviceName, ".h2");
      set_offlineStore(new SQLDatabaseProvider(serviceName, dbFile));
    }
    SQLDatabaseProvider offlineStore2 = get_offlineStore();
    setLogger(new InstanceLogger(offlineStore2.getServiceName(), staticLogger));
    ServiceOptions serviceOptions = onlineProvider.getServiceOptions();
    // The existing CSDL option bits are preserved, and this flag is OR-ed in alongside them.
    serviceOptions.setCsdlOptions(serviceOptions.getCsdlOptions() | 0x2000000);
    serviceOptions.setCacheMetadata(true);
    // A metadata file the caller has already chosen is kept, and the cache file name is used only
    // as a default.
    if (serviceOptions.getMetadataFile() == null) {
      String metaFileName = metaFileName(".csdl.cache.xml");
      serviceOptions.setMetadataFile(metaFileName);
    }
    serviceOptions.setMetadataChangesFile(metadataChangesFile());
    StorageOptions storageOptions = offlineStore2.getStorageOptions();
    // Storage options are set before the store is opened, and the row-versioning and backend ETag
    // settings support offline change tracking.
    storageOptions.setDefaultLength(5000);
    storageOptions.setPoolConnections(true);
    storageOptions.setStoreBackendEtag(true);
    offlineStore2.setEnableRowVersioning(true);
    offlineStore2.setMaintainVersionColumns(true);
    offlineStore2.setUseClientProvidedKeys(true);
    // Selecting after create or update is turned off, so the local row is not re-read after each
    // write.
    offlineStore2.setSelectAfterCreate(false);
    offlineStore2.setSelectAfterUpdate(false);
  }

  public CloudSyncProvider(OnlineODataProvider onlineProvider) {
    this(onlineProvider, null);
  }

  static boolean ENABLED() {
    return ENABLED_;
  }

  /* package */
  void addBindingLinks(EntityValue entity, long systemKey) {
    PropertyList navigationProperties = entity.getEntityType().getNavigationProperties();
    int i = 0;
    int i_length = navigationProperties.length();
    while (i < i_length) {
      Property navProperty = navigationProperties.get(i);
      if (entity.hasDataValue(navProperty)) {
        if (navProperty.isCollection()) {
          EntityValueList targets = navProperty.getEntityList(entity);
          int j = 0;
          int j_length = targets.length();
          while (j < j_length) {
            EntityValue target = targets.get(j);
            if (target.isBinding()) {
              // A deleted binding target gets links flagged as auxiliary, which is passed as both
              // trailing flags.
              boolean isAuxiliary = target.isDeleted();
              createOfflineLinks(entity, navProperty, target, systemKey, isAuxiliary, isAuxiliary);
            }
            j += 1;
          }
        } else {
          EntityValue target2 = navProperty.getNullableEntity(entity);
          if (target2 != null && target2.isBinding()) {
            boolean isAuxiliary2 = target2.isDeleted();
            createOfflineLinks(entity, navProperty, target2, systemKey, isAuxiliary2, isAuxiliary2);
          }
        }
      }
      i += 1;
    }
  }

  private void addContainmentTargets(String rootName, DataQuery query,
      EntitySet fromSet, StringSet targetSet,
      StringMap targetRoot) {
    ExpandItemList expandItems = Default_empty_ExpandItemList.ifNull(query.getExpandItems());
    int i = 0;
    int i_length = expandItems.length();
    while (i < i_length) {
      ExpandItem expandItem = expandItems.get(i);
      Property navProperty = expandItem.toProperty();
      if (navProperty != null && navProperty.isNavigation()) {
        EntitySet target = fromSet.getPathBindings().get(navProperty.getName());
        if (target != null) {
          // The target returned by getPathBindings was checked for null above, so unwrapping it
          // here is always non-null.
          EntitySet toSet = (EntitySet) NullableObject.getValue(target);
          targetSet.add(toSet.getLocalName());
          // Every contained set that is reached, at any depth, maps back to the same top-level
          // rootName.
          targetRoot.set(toSet.getLocalName(), rootName);
          DataQuery expandQuery = expandItem.getQuery();
          if (expandQuery != null) {
            // Nested expands are followed so that containment targets at every level are recorded.
            addContainmentTargets(rootName, expandQuery, toSet, targetSet, targetRoot);
          }
        }
      }
      i += 1;
    }
  }

  private void addEventToHistory(JsonObject event, String exceptionPath,
      RuntimeException exception) {
    addEventToHistory(event, exceptionPath, exception, true);
  }

  private void addEventToHistory(JsonObject event2, String exceptionPath,
      RuntimeException exception, boolean appendToHistory) {
    try {
      GlobalDateTime startDateTime = (GlobalDateTime) NullableObject
          .getValue(GlobalDateTime.parse(event2.getString("started")));
      GlobalDateTime finishDateTime = GlobalDateTime.now();
      // GlobalDateTime.minus yields a difference in days, and 86400.0 converts it to seconds; for
      // example, 0.5 days becomes 43200 seconds, which is 12 hours.
      DayTimeDuration duration = DayTimeDuration.ofDouble(finishDateTime.minus(startDateTime) * 86400.0);
      event2.setString("finished", finishDateTime.toString());
      event2.setString("duration", duration.toString());
      String userID = getCurrentUser();
      if (userID != null) {
        event2.setString("user", userID);
      }
      if (exception != null) {
        event2.setString("error", ErrorFunction.toString(exception));
      }
      String text = CharBuffer.join2(ObjectFunction.toString(event2), "\n");
      // The event is always written to exceptionPath, and the history append below is optional.
      TextFileWriter.writeFile(exceptionPath, text);
      if (appendToHistory) {
        // exceptionPath is reassigned here so that the catch message names whichever file was
        // being written when the failure happened.
        exceptionPath = eventHistoryFile();
        TextFileWriter file = TextFileWriter.append(exceptionPath);
        file.writeString(text);
        file.close();
      }
    } catch (RuntimeException error) {
      DebugConsole.error(CharBuffer.join2("Cannot save event to history file: ", exceptionPath), error);
    }
  }

  private void addMandatoryProgress(OperationProgress progress) {
    // The lock guards mandatoryProgress against concurrent additions. If add throws, unlock is
    // skipped because there is no finally block.
    mandatoryProgressMutex.lock();
    mandatoryProgress.add(progress);
    mandatoryProgressMutex.unlock();
  }

  private void addSystemTables(String fileName, String schemaText) {
    CsdlParser schemaParser = new CsdlParser();
    CsdlDocument schema = schemaParser.parse(schemaText, fileName);
    EntitySetMap.EntryList systemTables = schema.getEntitySets().entries();
    int i = 0;
    int i_length = systemTables.length();
    while (i < i_length) {
      EntitySetMap.Entry systemTableEntry = systemTables.get(i);
      String fullName = systemTableEntry.getKey();
      EntitySet systemTable = systemTableEntry.getValue();
      // System tables are added to the database tables and marked removable, so they can be
      // dropped together with other metadata-derived tables.
      getMetadata().getDatabaseTables().set(fullName, systemTable);
      systemTable.setCanBeRemoved(true);
      i += 1;
    }
  }

  /* package */
  void adjustOfflineLinks(EntityValue target, long newSystemKey) {
    CsdlDocument metadata = getMetadata();
    DataContext context = new DataContext(metadata);
    SQLDatabaseProvider offlineStore = getOfflineStore();
    // A target that already has a positive system key must not be re-keyed here, and this
    // assertion enforces that.
    Assert.isTrue(target.getSystemKey() <= 0,
        "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_linkFunctions.xs:167:5");
    // The copy receives the new system key, so oldKey and newKey are both formatted from the same
    // entity data and differ only in how the key is rendered.
    EntityValue newTarget = target.copyEntity();
    newTarget.setNew(false);
    newTarget.setSystemKey(newSystemKey);
    String oldKey = QueryFormatter.formatCanonicalURL(newTarget, context);
    String newKey = QueryFormatter.formatCanonicalURL(target, context);
    EntityValueList links = offlineStore.executeQuery(
        new DataQuery().from(getOfflineLinkSet()).filter(getOL_sourceEntityProperty().equal(oldKey)))
        .getEntityList();
    int i = 0;
    int i_length = links.length();
    while (i < i_length) {
      EntityValue oldRow = links.get(i);
      EntityValue newRow = oldRow.copyEntity();
      newRow.setNew(false);
      getOL_sourceEntityProperty().setString(newRow, newKey);
      offlineStore.deleteEntity(oldRow);
      // The old link row is always deleted. The re-keyed row is recreated only when the other end
      // of the link is still a "($" key, and is otherwise dropped.
      if (StringFunction.includes(getOL_targetEntityProperty().getString(newRow), "($")) {
        offlineStore.createEntity(newRow);
      }
      i += 1;
    }
    EntityValueList links2 = offlineStore.executeQuery(
        new DataQuery().from(getOfflineLinkSet()).filter(getOL_targetEntityProperty().equal(oldKey)))
        .getEntityList();
    int i2 = 0;
    int i2_length = links2.length();
    while (i2 < i2_length) {
      EntityValue oldRow2 = links2.get(i2);
      EntityValue newRow2 = oldRow2.copyEntity();
      newRow2.setNew(false);
      getOL_targetEntityProperty().setString(newRow2, newKey);
      offlineStore.deleteEntity(oldRow2);
      // The rule matches the source-side loop above: the row is recreated only while the source
      // end still has a "($" key.
      if (StringFunction.includes(getOL_sourceEntityProperty().getString(newRow2), "($")) {
        offlineStore.createEntity(newRow2);
      }
      i2 += 1;
    }
  }

  private EntityValue afterCreatePatchProperties(EntityValue entity) {
    EntityType entityType = entity.getEntityType();
    EntityValue patch = EntityValue.ofType(entityType);
    EntityValue entityTemplate = EntityValue.ofType(entityType);
    entityTemplate.setDefaultValues();
    PropertyList structuralProperties = entityType.getStructuralProperties();
    int i = 0;
    int i_length = structuralProperties.length();
    while (i < i_length) {
      Property property = structuralProperties.get(i);
      // Keys and streams are excluded. Only properties whose value differs from the type default
      // go into the patch, so default values are never sent.
      if (!property.isKey() && !property.isStream() && entity.hasDataValue(property)) {
        DataValue dataValue = entity.getDataValue(property);
        DataValue templateValue = entityTemplate.getDataValue(property);
        if (!DataEquality.singleton.equal(dataValue, templateValue)) {
          patch.setDataValue(property, dataValue);
        }
      }
      i += 1;
    }
    return patch;
  }

  /**
   * Alter EntitySet metadata of server-provided entity types to match CloudSyncProvider behaviour.
   */
  private void alterEntitySets() {
    CsdlDocument serviceMetadata = getMetadata();
    // The credentials set is never uploaded or downloaded.
    EntitySet binding = serviceMetadata.getLookupSets().get("ClientCredentialsSet");
    if (binding != null) {
      binding.setUploadable(false);
      binding.setDownloadable(false);
    }
    if (serviceMetadata.getLookupSets().get("ClientRegistrationSet") != null) {
      // Having a registration set on the server switches client registration to its remote form.
      _remoteRegistration = true;
    }
    EntitySetList entitySets = serviceMetadata.getEntitySets().values();
    int i = 0;
    int i_length = entitySets.length();
    while (i < i_length) {
      EntitySet entitySet = entitySets.get(i);
      EntityType entityType = entitySet.getEntityType();
      entitySet.setBackendETag(true);
      entitySet.setOfflineState(true);
      entitySet.setOfflineKey(true);
      PropertyList keyProperties = entityType.getKeyProperties();
      int j = 0;
      int j_length = keyProperties.length();
      while (j < j_length) {
        // Clients supply keys themselves, matching setUseClientProvidedKeys in the constructor, so
        // server-generated keys are turned off.
        keyProperties.get(j).setGeneratedKey(false);
        j += 1;
      }
      entitySet.setStreamsAreSeparate(true);
      if (entityType.isMedia() || entityType.getStreamProperties().length() > 0) {
        // A single media or stream-bearing type is enough to clear the flag; it is never set back
        // to true here.
        setNoDownloadableEntitySetsHaveStreams(false);
      }
      i += 1;
    }
  }

  /**
   * Record the association of an entity with a download query.
   */
  private void associateKey(EntityValue entity, DownloadQuery query) {
    associateKey(entity, query, false);
  }

  /**
   * Record the association of an entity with a download query.
   */
  private void associateKey(EntityValue entity, DownloadQuery query,
      boolean skipIfExists) {
    // Key associations are recorded only for sets whose download queries can overlap; for all
    // other sets this method does nothing.
    if (!entity.getEntitySet().getDownloadQueriesCanOverlap()) {
      return;
    }
    SQLDatabaseProvider offlineStore = getOfflineStore();
    EntityValue keyRecord = EntityValue.ofType(getDK_entityType()).inSet(getDK_downloadedKeySet());
    getDK_entitySetProperty().setString(keyRecord, entity.getEntitySet().getLocalName());
    getDK_entityKeyProperty().setString(keyRecord, entityKeyAsText(entity));
    getDK_queryIDProperty().setInt(keyRecord, query.getQueryID());
    // When skipIfExists is true, an identical key/query record causes no insert. Otherwise the
    // record is created with conflicts allowed.
    if (skipIfExists && offlineStore.executeQuery(new DataQuery().load(keyRecord)).getOptionalEntity() != null) {
      return;
    }
    keyRecord.setAllowConflicts(true);
    offlineStore.createEntity(keyRecord);
  }

  /**
   * Cancel all pending download operations.
   */
  @Override
  public void cancelDownload() {
    Ignore.valueOf_boolean(downloadTasks.cancelAll());
  }

  /**
   * Cancel the given pending requests, or all queued requests if none are given.
   */
  @Override
  public void cancelPendingRequests(PendingRequestList requests) {
    mustBeOpen();
    if (!getOfflineStore().inTransaction()) {
      // If no transaction is open, the method re-enters itself inside a transaction that holds the
      // request queue lock. The inner call then sees inTransaction() as true and does the work.
      transactionWithRequestQueueLock(() -> {
        cancelPendingRequests(requests);
      });
      return;
    }
    // A null list means every queued request is cancelled.
    PendingRequestList requestList = requests == null
        ? getQueuedRequests(null, null, null)
        : (PendingRequestList) NullableObject.getValue(requests);
    int i = 0;
    int i_length = requestList.length();
    while (i < i_length) {
      PendingRequest request = requestList.get(i);
      request.cancel();
      i += 1;
    }
  }

  /**
   * Cancel pending upload operations.
   */
  @Override
  public void cancelUpload() {
    Ignore.valueOf_boolean(uploadTasks.cancelAll());
  }

  /**
   * Return the entity sets whose entity types are affected by metadata changes.
   */
  public EntitySetList changedEntitySets() {
    StringSet changedTypeNames = new StringSet();
    if (hasMetadataChanges()) {
      String metadataChangesFile = metaFileName(".metadata-changes");
      JsonArray changes = JsonElement.parseArray(TextFileReader.readFile(metadataChangesFile));
      int i = 0;
      int i_length = changes.length();
      while (i < i_length) {
        JsonElement item = changes.get(i);
        if (item instanceof JsonString) {
          changedTypeNames.add(((JsonString) item).getValue());
        }
        i += 1;
      }
    }
    CsdlDocument serviceMetadata = getMetadata();
    // Repeat until no further structure type is found to depend on a changed type.
    OuterLoop: while (true) {
      InnerLoop: {
        int serviceKind = 1;
        while (serviceKind <= 2) {
          StructureTypeList serviceTypes = StructureTypeList.share(serviceKind == 1 ? serviceMetadata.getComplexTypes().values() : serviceMetadata.getEntityTypes().values());
          int i2 = 0;
          int i2_length = serviceTypes.length();
          while (i2 < i2_length) {
            StructureType serviceType = serviceTypes.get(i2);
            if (!changedTypeNames.has(serviceType.getQualifiedName())) {
              PropertyList properties = serviceType.getStructuralProperties();
              int propertyIndex = 0;
              int propertyIndex_length = properties.length();
              while (propertyIndex < propertyIndex_length) {
                Property property = properties.get(propertyIndex);
                if (changedTypeNames.has(property.getType().getName())) {
                  changedTypeNames.add(serviceType.getQualifiedName());
                  // This leaves both type loops and restarts the scan with the enlarged set, so
                  // earlier types that embed this one are also seen.
                  break InnerLoop;
                }
                propertyIndex += 1;
              }
            }
            i2 += 1;
          }
          serviceKind += 1;
        }
        // This is reached only when a full pass found no new dependent type.
        break OuterLoop;
      }
    }
    EntitySetList changedSets = new EntitySetList();
    EntitySetList serviceSets = serviceMetadata.getEntitySets().values();
    int i3 = 0;
    int i3_length = serviceSets.length();
    while (i3 < i3_length) {
      EntitySet serviceSet = serviceSets.get(i3);
      if (changedTypeNames.has(serviceSet.getEntityType().getQualifiedName())) {
        changedSets.add(serviceSet);
      }
      i3 += 1;
    }
    return changedSets;
  }

  /* package */
  void checkRequiredStreams(EntityValue entity) {
    EntitySet entitySet = entity.getEntitySet();
    EntityType entityType = entity.getEntityType();
    if (entityType.isMedia() || !entityType.getStreamProperties().isEmpty()) {
      // Deleting an entity removes its required-stream rows. If streams are not downloaded by
      // default, its stream download links and the download queries named by them are removed as
      // well.
      if (entity.isDeleted()) {
        SQLDatabaseProvider offlineStore = getOfflineStore();
        String localName = entitySet.getLocalName();
        String entityKey = entityKeyAsText(entity);
        offlineStore.deleteByQuery(new DataQuery().from(getRequiredStreamSet()).filter(
            getRS_entitySetProperty().equal(localName).and(getRS_entityKeyProperty().equal(entityKey))));
        if (!entitySet.getDownloadStreamsByDefault()) {
          EntityValueList streamLinks = offlineStore.executeQuery(new DataQuery().from(getDownloadStreamSet()).filter(getRS_entitySetProperty().equal(localName).and(getRS_entityKeyProperty().equal(entityKey)))).getEntityList();
          StringSet queryNameSet = new StringSet();
          int k = 0;
          int k_length = streamLinks.length();
          while (k < k_length) {
            EntityValue streamLink = streamLinks.get(k);
            String queryName = getDS_queryNameProperty().getString(streamLink);
            offlineStore.deleteEntity(streamLink);
            // Query names are collected in a set, so each download query is deleted once, even
            // when it is linked from several streams.
            queryNameSet.add(queryName);
            k += 1;
          }
          StringList queryNames = queryNameSet.values();
          int queryIndex = 0;
          int queryIndex_length = queryNames.length();
          while (queryIndex < queryIndex_length) {
            String queryName2 = queryNames.get(queryIndex);
            offlineStore.deleteByQuery(new DataQuery().from(getDownloadQuerySet()).filter(getDQ_queryNameProperty().equal(queryName2)));
            queryIndex += 1;
          }
        }
      } else {
        // Non-deleted entities register every stream they have, both the media stream and each
        // stream property.
        if (entityType.isMedia()) {
          StreamLink mediaStreamLink = entity.getMediaStream();
          streamRequired(entity, mediaStreamLink);
        }
        PropertyList streamProperties = entityType.getStreamProperties();
        int streamIndex = 0;
        int streamIndex_length = streamProperties.length();
        while (streamIndex < streamIndex_length) {
          Property streamProperty = streamProperties.get(streamIndex);
          StreamLink streamLink2 = entity.getStreamLink(streamProperty);
          streamRequired(entity, streamLink2);
          streamIndex += 1;
        }
      }
    }
  }

  /**
   * Drop the offline store database, in the process deleting all cached OData entity and media data (download and upload request and history information is also deleted). After calling this method the provider should be reopened for use.
   */
  @Override
  public void clear() {
    synchronized (this) {
      // The store is closed first so that the database files are not in use while they are
      // deleted.
      close();
      clearDeleteFile(metaFileName(".csdl.cache.time"));
      clearDeleteFile(metaFileName(".csdl.cache.xml"));
      SQLDatabaseProvider offlineStore = getOfflineStore();
      offlineStore.applyDefaultStorageOptions();
      String database = offlineStore.getStorageOptions().getDatabaseFile();
      String dbFile = NullableString.getValue(database);
      // H2 keeps its data in "<name>.mv.db" and "<name>.trace.db" files rather than in the named
      // path itself.
      if (StringFunction.endsWith(dbFile, ".h2")) {
        clearDeleteFile(CharBuffer.join2(dbFile, ".mv.db"));
        clearDeleteFile(CharBuffer.join2(dbFile, ".trace.db"));
      } else {
        clearDeleteFile(dbFile);
      }
      clearDeleteFile(eventHistoryFile());
      clearDeleteFile(firstDownloadFile());
      clearDeleteFile(lastDownloadFile());
      clearDeleteFile(lastRefreshFile());
      clearDeleteFile(lastUploadFile());
      clearDeleteFile(metadataChangesFile());
      clearDeleteFile(pendingDownloadFile());
      clearDeleteFile(pendingUploadFile());
      clearDeleteFile(previousUserFile());
    }
  }

  /**
   * A missing file is not an error; it is only logged when request tracing is enabled.
   */
  private void clearDeleteFile(String fileName) {
    if (!FileManager.fileExists(fileName)) {
      if (getTraceRequests()) {
        getLogger().debug(CharBuffer.join2("clear (file not found): ", fileName));
      }
    } else {
      if (getTraceRequests()) {
        getLogger().debug(CharBuffer.join2("clear (file to delete): ", fileName));
      }
      FileManager.deleteFile(fileName);
    }
  }

  @Override
  public void close() {
    synchronized (this) {
      if (_opened) {
        SQLDatabaseProvider offlineStore = getOfflineStore();
        // The empty transaction waits for the request queue lock, so a request queue operation
        // that is still running finishes before the connection is closed.
        if (!offlineStore.inTransaction()) {
          transactionWithRequestQueueLock(() -> {
          });
        }
        offlineStore.closeConnection();
        _opened = false;
        // The fast-open state is tied to this connection, so it is reset together with _opened.
        set_fastOpened(false);
      }
    }
  }

  /**
   * Combine a list of filters using 'or' into a single balanced tree.
   */
  private QueryFilter combineFilters(FilterList filterList) {
    // Recursion halves the list each time, so the result is an or-tree of depth about log2(n)
    // rather than a linear chain. With 5 filters the pivot is 2, which splits them as (f0 or f1)
    // or (f2 or (f3 or f4)). The list must not be empty, because a count of 0 is not 1 and only
    // keeps slicing.
    int count = filterList.length();
    if (count == 1) {
      return filterList.first();
    } else {
      int pivot = count / 2;
      FilterList first_filterList = filterList.slice(0, pivot);
      FilterList rest_filterList = filterList.slice(pivot);
      return combineFilters(first_filterList).or(combineFilters(rest_filterList));
    }
  }


    /**
     * Maps the public PendingRequest property names onto the request queue's own columns so a
     * caller's filter and sort can run against the pending request set.
     */
    private DataQuery convertPendingQuery(DataQuery query) {
        OfflineRequestQueue requestQueue = getRequestQueue();
        QueryConverter converter = _new1("pending request", "request queue");
        converter.setPropertyMap(new PropertyPathMap(7)
                .setThis(PendingRequest.changeSet.getName(), requestQueue.getAtomicityGroupProperty())
                .setThis(PendingRequest.customTag.getName(), requestQueue.getCustomTagProperty())
                .setThis(PendingRequest.httpMethod.getName(), requestQueue.getHttpMethodProperty())
                .setThis(PendingRequest.httpStatus.getName(), requestQueue.getStatusCodeProperty())
                .setThis(PendingRequest.requestID.getName(), requestQueue.getRequestIDProperty())
                .setThis(PendingRequest.requestURL.getName(), requestQueue.getRequestURLProperty())
                .setThis(PendingRequest.uploadGroup.getName(), requestQueue.getUploadGroupProperty())
        );
        DataQuery pendingQuery = new DataQuery().from(requestQueue.getPendingRequestSet());
        pendingQuery.setQueryFilter(converter.convertQueryFilter(query.getQueryFilter()));
        pendingQuery.setSortItems(converter.convertSortItems(query.getSortItems()));
        EntitySet entitySet = query.getEntitySet();
        if (entitySet != null) {
            // The entity set is matched by its local name in the queue's entity set column.
            pendingQuery.filter(requestQueue.getEntitySetProperty().equal(entitySet.getLocalName()));
        }
        Long offlineKey = query.getOfflineKey();
        if (offlineKey != null) {
            pendingQuery.withOfflineKey(NullableLong.getValue(offlineKey));
        }
        return pendingQuery;
    }

    @Override
    public void createDownloadQuery(String refreshGroup, DataQuery query, boolean mustRefresh) {
        synchronized(this) {
            // Before metadata is loaded the query cannot be resolved, so it is kept in
            // deferredQueryList and handled later.
            if (!hasMetadata()) {
                DownloadQuery downloadQuery = _new2(query, mustRefresh, refreshGroup);
                deferredQueryList.add(downloadQuery);
                return;
            }
            // While deferred queries are being processed the provider may not be open yet, so the
            // open check is skipped.
            if (! processingDeferredQueryList) {
                mustBeOpen();
            }
            SQLDatabaseProvider offlineStore = getOfflineStore();
            if (! offlineStore.inTransaction()) {
                // Outside a transaction the call reruns itself inside one that also holds the
                // request queue lock, so queue and store change together.
                transactionWithRequestQueueLock(() -> this.createDownloadQuery(refreshGroup,query, mustRefresh));
                return;
            }
            EntitySet entitySet = query.getEntitySet();
            if (entitySet == null) {
                // Queries without an entity set are deferred and processed together.
                DownloadQuery downloadQuery = _new2(query, mustRefresh, refreshGroup);
                deferredQueryList.add(downloadQuery);
                processDeferredQueries();
            } else {
                downloadQueryCreate(refreshGroup, query, mustRefresh);
            }
        }
    }

    public void createDynamicIndex(String localName, String part1, String ...dynamicPart2) {
        synchronized (this) {
            StringList partsList = new StringList(dynamicPart2.length);
            for (String part: dynamicPart2) {
                partsList.add(part);
            }
            // Index specs are only collected before open; createDynamicIndexes turns them into
            // indexes when metadata is available.
            if (_opened) {
                throw UsageException.withMessage("CloudSyncProvider.createDynamicIndex must be called before open() is called, not afterwards.");
            }
            StringList allParts = new StringList(partsList.length() + 1);
            allParts.add(part1);
            for (int i = 0, iMax = partsList.length(); i < iMax; i += 1) {
                allParts.add(partsList.get(i));
            }
            // Stored as "entitySet[part,part,...]" and picked apart later by createDynamicIndexes.
            String indexSpec = CharBuffer.join4(localName, "[", allParts.join(","), "]");
            dynamicIndexes.add(indexSpec);
        }
    }

    // Each index spec is a single string that has to be picked apart here.
    private void createDynamicIndexes() {
        synchronized (this) {
            CsdlDocument document = this.getMetadata();
            StringList specList = this.dynamicIndexes;
            for (int i = 0, iMax = specList.length(); i < iMax; i += 1) {
                String indexSpec = specList.get(i);
                String entitySetName = StringFunction.beforeFirst(indexSpec,"[");
                String allParts = StringFunction.beforeFirst(StringFunction.afterFirst(indexSpec,"["),"]");
                StringList partsList = StringList.split(allParts, ",");
                EntitySet entitySet = document.getEntitySet(entitySetName);
                EntityType entityType = entitySet.getEntityType();
                StringList localNames = new StringList(partsList.length());
                SortItemList sortOrders = new SortItemList(partsList.length());
                for (int k = 0, kMax = partsList.length(); k < kMax; k += 1) {
                    String part = partsList.get(k);
                    // A plain property name is looked up so that an unknown name fails here; paths
                    // containing "/" are not checked.
                    if (! StringFunction.includes(part, "/")) {
                        Ignore.valueOf_any(entityType.getProperty(part));
                    }
                    localNames.add(makeNamePart(part));
                    // Paths are split on "/" into segments, so "b/c" becomes a two-segment path.
                    PropertyPath propPath = DataPath.withSegments(62, StringList.split(part, "/")); 
                    sortOrders.add(SortItem.of(propPath));
                }
                String localName = makeIndexName(localNames);
                EntitySet.Index index = _new3(localName, sortOrders); // Create an EntitySet.Index object.
                // An index with the same name is replaced rather than added twice.
                this.removeIfExisting(entitySet, localName);
                entitySet.getIndexes().add(index);
            }
        }
    }

    /**
     * Creates the input entity ev on the offline provider and queues the operation
     * for upload to the server.
     *
     * @param ev not null; valid, fully populated entity of the input EntitySet
     * @param headers additional HTTP headers for the request
     * @param options HTTP-related processing options
     *
     * @throws DataServiceException
     *     a media entity is given, or the entity to be created already exists
     */
    @Override
    public void createEntity(EntityValue ev, final HttpHeaders headers, final RequestOptions options) {
        final EntityType entityType = ev.getEntityType();
        if (entityType.isMedia()) {
            throw DataServiceException.withMessage(
                "A media entity must be created by the createMedia function, not by the createEntity function."
            );
        }
        mustBeOpen();
        final SQLDatabaseProvider offlineStore = getOfflineStore();
        if(!offlineStore.inTransaction()){
            this.transactionWithRequestQueueLock(() -> createEntity(ev,headers,options));
            return;
        }
        // An entity whose earlier creation left it in an error state is retried as an update.
        if (ev.getInErrorState() && !ev.isNew() && !ev.isCreated()) {
            updateEntity(ev, headers, options);
            return;
        }
        final CsdlDocument document = this.getMetadata();
        document.resolveEntity(ev);
        final EntitySet localSet = ev.getEntitySet();
        // Draft and client-only entities are created in two passes: first without their navigation
        // values, with local cascade suppressed so the recursive call takes the plain path, then
        // each new child is created in turn with this entity as its parent.
        if ((ev.isDraft() || localSet.isClientOnly()) && !ev.getNoLocalCascade()) {
            EntityValue remember = EntityValue.ofType(entityType);
            PropertyList fkProperties = entityType.getNavigationProperties();
            // Navigation values are moved into remember and unset on ev, so the recursive
            // createEntity stores the entity alone; they are put back after it returns.
            for (int i = 0, iMax = fkProperties.length(); i < iMax; i += 1) {
                Property fk = fkProperties.get(i);
                if (ev.hasDataValue(fk)) {
                    remember.setDataValue(fk, ev.getDataValue(fk));
                    ev.unsetDataValue(fk);
                }
            }
            try {
                ev.setNoLocalCascade(true);
                createEntity(ev, headers, options);
                if (localSet.isClientOnly()) {
                    EntityValue parent = ev.getParentEntity();
                    Property relationship = ev.getParentProperty();
                    if ((parent != null) && (relationship != null)) {
                        this.createOfflineLinks(parent, relationship, ev, 0, false, false);
                    }
                }
            } finally {
                // Reset in finally so a failed recursive create does not leave the entity with
                // cascading switched off.
                ev.setNoLocalCascade(false);
            }
            fkProperties = entityType.getNavigationProperties();
            for (int i = 0, iMax = fkProperties.length(); i < iMax; i += 1) {
                Property fkProp = fkProperties.get(i);
                if (remember.hasDataValue(fkProp)) {
                    ev.setDataValue(fkProp, remember.getDataValue(fkProp));
                    EntityValueList list = fkProp.getEntityList(ev);
                    for (int k = 0, kMax = list.length(); k < kMax; k += 1) {
                        EntityValue item = list.get(k);
                        // Only children not yet created are created here; existing children keep
                        // their state and are left alone.
                        if (item.isNew()) {
                            item.setParentEntity(ev);
                            item.setParentProperty(fkProp);
                            // Children of a draft entity are created as drafts too.
                            if (ev.isDraft()) {
                                item.setDraft(true);
                            }
                            createEntity(item, HttpHeaders.empty, RequestOptions.none);
                        }
                    }
                }
            }
        } else {
            if (ev.isNew()) {
                ev.setSystemKey(nextOfflineKey(localSet));
            } else if (!ev.getInErrorState()) {
                // An existing entity may only be created again from an error state.
                throw DataServiceException.withStatus(409,
                    CharBuffer.join3("Entity to be created already exists: ", ev.getCanonicalURL(), ".")
                );
            }
            if (localSet.isClientOnly()) {
                // Client-only entities are stored locally and never queued.
                ev.setDefaultValues();
                offlineStore.createEntity(ev);
                ev.setLocal(true);
                return;
            }
            String copyHeader = headers.get("OfflineOData.RemoveAfterUpload");
            HttpHeaders requestHeaders = headers;
            if (copyHeader != null) {
                // The header is removed from a copy so the caller's headers stay unchanged and the
                // control header is not sent to the server.
                requestHeaders = headers.copy();
                Ignore.valueOf_boolean(requestHeaders.remove("OfflineOData.RemoveAfterUpload"));
            }
            // Local copies are removed after upload unless the options ask to retain creates and
            // the header is absent or holds something other than empty or "true"; an empty header
            // value counts as "true".
            boolean deleteLocal = !options.getMustRetainCreates() ||
                NullableString.hasValue(copyHeader,"") || NullableString.hasValue(copyHeader, "true");
            boolean isUploadable = localSet.isUploadable();
            OnlineODataProvider online = getOnlineProvider();
            OfflineRequestQueue requestQueue = getRequestQueue();

            // If entity exists in request queue, delete it.
            if (ev.getInErrorState()) {
                requestQueue.deletePending(ev);
                ev.setBackendETag(null);
                ev.setOldEntity(null);
                ev.setOfflineState(0);
                ev.setSystemFlags(0);
                ev.setNew(true);
            }
            // Entities of a set that is not uploadable are not queued.
            if (! isUploadable) {
                return;
            }
            try {
                ev.setNoLocalCascade(true);
                HttpRequest request = new HttpRequest();
                // beforeSend captures the request that the online provider builds instead of
                // sending it, and that request is what goes into the queue.
                RequestOptions requestOptions = options.copy().beforeSend(request);
                // Bindings are read before the online create, since addBindingLinks needs them
                // after the request ID is known.
                EntityValue bindData = retainBindings(ev);
                ev.setOfflineDeepCreate(offlineDeepCreate(ev));
                ev.setRemoveAfterUpload(deleteLocal);
                online.createEntity(ev, requestHeaders, requestOptions);
                online.takeSnapshotRecursively(ev);
                // Add entity to local store.
                ev.setDefaultValues();
                offlineStore.createEntity(ev);
                long requestID;
                // Per one-many dependency add entity to request queue.
                EntityValue parent = ev.getParentEntity();
                Property relationship = ev.getParentProperty();
                if ((parent != null) && (relationship != null)) {
                    // A child can only depend on a parent that already has a key; a parent that is
                    // still new has none to refer to.
                    if (parent.isNew()) {
                        throw DataServiceException.withMessage(
                            CharBuffer.join5("Cannot create a new ",
                                ev.getEntityType().getLocalName(),
                                " related to a parent ",
                                parent.getEntityType().getLocalName(),
                                " because the parent's primary key is unavailable."
                            )
                        );
                    }
                    StringSet dependencies = requestQueue.makeDependencySet(parent);
                    requestQueue.addBindingDependencies(dependencies, ev);
                    // The child's request depends on the parent's pending requests, so it is
                    // uploaded after them.
                    requestID = requestQueue.add(request, options, "createEntity", true, ev, null, dependencies);
                    this.createOfflineLinks(parent, relationship, ev, requestID, false, false);
                } else {
                    StringSet dependencies = new StringSet();
                    requestQueue.addBindingDependencies(dependencies, ev);
                    // A root entity is queued as async only when it carries bindings.
                    boolean isAsync = this.hasAnyBindings(bindData);
                    requestID = requestQueue.add(request, options, "createEntity",
                            isAsync, ev,null, dependencies);
                }
                this.addBindingLinks(bindData, requestID);
            } finally {
                ev.setNoLocalCascade(false);
            }
            // Mark entity as created locally.
            ev.setNew(false);
            ev.setLocal(true);
            ev.setCreated(true);
            ev.setUpdated(false);
            ev.setDeleted(false);
        }
    }

    public void createIndex(EntitySet localSet, PropertyPath p1, PropertyPath ...p2) {
        synchronized (this) {
            PropertyPathList propPaths = new PropertyPathList(p2.length);
            for (PropertyPath part: p2) {
                propPaths.add(part);
            }
            if (_opened) {
                throw UsageException.withMessage("CloudSyncProvider.createIndex must be called before open() is called, not afterwards.");
            }
            StringList allLocalNames = new StringList(propPaths.length() + 1);
            SortItemList allSortOrders = new SortItemList(propPaths.length() + 1);
            allLocalNames.add(makeNamePart(p1.toPath().toString()));
            allSortOrders.add(SortItem.of(p1));
            for (int i = 0, iMax = propPaths.length(); i < iMax; i += 1) {
                PropertyPath propPath = propPaths.get(i);
                allLocalNames.add(makeNamePart(propPath.toPath().toString()));
                allSortOrders.add(SortItem.of(propPath));
            }
            String localName = makeIndexName(allLocalNames);
            EntitySet.Index index = _new3(localName, allSortOrders); // Create an EntitySet.Index object.
            this.removeIfExisting(localSet, localName);
            localSet.getIndexes().add(index);
        }
    }

    /**
     * Creates the relationship defined by the input navigation property np from
     * entity ev to entity other. Links involving a client-only entity set are
     * recorded only locally; otherwise the operation is also added to the request queue.
     *
     * @param ev not null; valid EntityValue of any type
     * @param np not null; any valid navigation property belonging to entity ev
     * @param other EntityValue of any type
     * @param headers additional HTTP headers for the request
     * @param options HTTP-related processing options
     */
    @Override
    public void createLink(final EntityValue ev, final Property np, final EntityValue other, HttpHeaders headers, RequestOptions options) {
        // A single-valued navigation property has only one target, so the link is set through
        // updateLink instead.
        if (!np.isCollection()) {
            updateLink(ev, np, other, headers, options);
            return;
        }
        mustBeOpen();
        // A link touching a client-only set is recorded only locally and never queued.
        boolean offlineLink = ev.getEntitySet().isClientOnly() || other.getEntitySet().isClientOnly();
        if (offlineLink) {
            createOfflineLinks(ev, np, other, 0, false, false);
        } else {
            SQLDatabaseProvider offlineStore = getOfflineStore();
            if (!offlineStore.inTransaction()) {
                this.transactionWithRequestQueueLock(() -> createLink(ev,np,other,headers,options));
                return;
            }
            OnlineODataProvider online = getOnlineProvider();
            OfflineRequestQueue requestQueue = getRequestQueue();
            HttpRequest request = new HttpRequest();
            online.createLink(ev, np, other, headers, options.copy().beforeSend(request));
            // The link request depends on the pending requests of both ends, so it is uploaded
            // after either entity is created.
            StringSet dependencies = requestQueue.makeDependencySet(ev, other);
            long requestID = requestQueue.add(request, options, "createLink",
                    true, ev,null, dependencies);
            this.createOfflineLinks(ev, np, other, requestID, false, false);
        }
    }

    /**
     * Creates the input entity ev and media stream s on the offline provider
     * and queues the entity for upload to the server.
     *
     * @param ev not null; valid, fully-populated entity of the input EntitySet
     * @param s the binary stream that holds the file contents 
     * @param headers additional HTTP headers for the request
     * @param options HTTP-related processing options
     *
     * @throws DataServiceException
     *     the entity already exists in the offline store ...
     */
    @Override
    public void createMedia(EntityValue ev, StreamBase s, HttpHeaders headers, RequestOptions options) {
        mustBeOpen();
        // Read before the stream is uploaded, so these values can be patched afterwards.
        EntityValue patchAfterCreate = afterCreatePatchProperties(ev);
        SQLDatabaseProvider offlineStore = getOfflineStore();
        if (!offlineStore.inTransaction()) {
            this.transactionWithRequestQueueLock(() -> createMedia(ev,s,headers,options));
            return;
        }
        String copyHeader = headers.get("OfflineOData.RemoveAfterUpload");
        HttpHeaders requestHeaders = headers;
        if (copyHeader != null) {
            requestHeaders = headers.copy();
            Ignore.valueOf_boolean(requestHeaders.remove("OfflineOData.RemoveAfterUpload"));
        }
        boolean deleteLocal = !options.getMustRetainCreates() ||
            NullableString.hasValue(copyHeader,"") || NullableString.hasValue(copyHeader,"true");
        OnlineODataProvider online = getOnlineProvider();
        ServiceOptions serviceOptions = online.getServiceOptions();
        OfflineRequestQueue requestQueue = getRequestQueue();
        final CsdlDocument document = this.getMetadata();
        document.resolveEntity(ev);
        final EntitySet localSet = ev.getEntitySet();
        if (! localSet.isUploadable()) {
            return;
        }
        try {
            ev.setNoLocalCascade(true);
            // Verify entity does not exist in offline store.
            if (ev.isNew()) {
                ev.setSystemKey(nextOfflineKey(localSet));
            } else {
                throw DataServiceException.withStatus(409,
                    CharBuffer.join3("Entity to be created already exists: ", ev.getCanonicalURL(), ".")
                );
            }
            // Read the whole stream, since its data is used twice below.
            ByteStream stream = ByteStream.fromStream(s);
            byte[] growableStream = stream.readAndClose();
            HttpRequest request = new HttpRequest();
            RequestOptions requestOptions = options.copy().beforeSend(request);
            EntityValue bindData = retainBindings(ev);
            ev.setOfflineDeepCreate(offlineDeepCreate(ev));
            ev.setRemoveAfterUpload(deleteLocal);
            online.createMedia(ev, ByteStream.fromBinary(growableStream).withType(s.getMediaType()), requestHeaders, requestOptions);
            // The media entity is stored locally before its pending stream row, which refers to
            // its offline key.
            offlineStore.createEntity(ev, HttpHeaders.empty, RequestOptions.none);
            long offlineKey = ev.getSystemKey();
            long requestID;
            EntityValue parent = ev.getParentEntity();
            Property relationship = ev.getParentProperty();
            if ((parent != null) && (relationship != null)) {
                if (parent.isNew()) {
                    throw DataServiceException.withMessage(
                        CharBuffer.join5("Cannot create a new ",
                            ev.getEntityType().getLocalName(),
                            " related to a parent ",
                            parent.getEntityType().getLocalName(),
                            " because the parent's primary key is unavailable."
                        )
                    );
                }
                StringSet dependencies = requestQueue.makeDependencySet(parent);
                requestQueue.addBindingDependencies(dependencies, ev);
                requestID = requestQueue.add(request, options, "createMedia",
                        this.hasAnyBindings(bindData), ev,null, dependencies);
                this.createOfflineLinks(parent, relationship, ev, requestID, false, false);
            } else {
                StringSet dependencies = new StringSet();
                requestQueue.addBindingDependencies(dependencies, ev);
                requestID = requestQueue.add(request, options, "createMedia",
                        this.hasAnyBindings(bindData), ev,null, dependencies);
            }
            // Record the pending stream of this entity.
            EntityValue pendingStream = EntityValue.ofType(this.getPendingStreamType()).
                    inSet(this.getPendingStreamSet());
            final String entitySetName = localSet.getLocalName();
            final String entityKey = entityKeyAsText(ev);
            this.getPS_entitySetProperty().setString(pendingStream, entitySetName);
            this.getPS_entityKeyProperty().setString(pendingStream, entityKey);
            this.getPS_offlineKeyProperty().setLong(pendingStream, offlineKey);
            this.getPS_requestIDProperty().setLong(pendingStream, requestID);
            this.getPS_streamNameProperty().setString(pendingStream, ev.getMediaStream().getStreamProperty().getName());
            // Set the flag representing the existence of pending streams then add that information to the database.
            localSet.threadSafeInitHasPendingStreams(true);
            offlineStore.createEntity(pendingStream);
            StreamLink streamLink = pendingStream.getStreamLink(this.getPS_streamDataProperty());
            ByteStream binary = ByteStream.fromBinary(growableStream).withType(s.getMediaType());
            offlineStore.uploadStream(pendingStream, streamLink, binary);
        } finally {
            ev.setNoLocalCascade(false);
        }
        // When the service wants it, the properties saved before creation are sent as a patch with
        // If-Match "*", which matches any ETag; the entity is then marked created again since
        // updateEntity may change its flags.
        if (serviceOptions.getPatchAfterCreateMedia()) {
            if (updateAfterCreateMedia(ev, patchAfterCreate)) {
                updateEntity(ev, new HttpHeaders().with("If-Match", "*"), RequestOptions.none);
                ev.setCreated(true);
            }
        }
    }

    void createOfflineLink(String sourceURL, Property np, String targetURL, long requestID, boolean del) {
        SQLDatabaseProvider offlineStore = this.getOfflineStore();
        final EntityValue ev = EntityValue.ofType(this.getOfflineLinkType()).
                inSet(this.getOfflineLinkSet());
        this.getOL_sourceEntityProperty().setString(ev, sourceURL);
        this.getOL_linkPropertyProperty().setString(ev, np.getName());
        this.getOL_targetEntityProperty().setString(ev, targetURL);
        this.getOL_requestIDProperty().setLong(ev, requestID);
        this.getOL_isDeletedProperty().setBoolean(ev, del);
        offlineStore.createEntity(ev);
    }

    void createOfflineLinks(EntityValue ev, Property np, EntityValue other, long requestID, boolean del, boolean replace) {
        final CsdlDocument metadata = this.getMetadata();
        DataContext context = new DataContext(metadata);
        // Without a known type, or for a binding to a deleted entity, there is no target URL;
        // "none" is stored and no inverse link is written.
        boolean haveURL = (other.getEntityType() != EntityType.undefined) && (! other.isBinding() || ! other.isDeleted());
        String sourceURL = QueryFormatter.formatCanonicalURL(ev,context);
        String targetURL = (! haveURL) ? "none" : QueryFormatter.formatCanonicalURL(other,context);
        EntityValueList existingOneToMany = EntityValueList.empty;
        // On replace the old links of this property are removed first; for a collection only the
        // link to this target is removed, otherwise every link of the property.
        if (replace) {
            existingOneToMany = deleteOfflineLink(sourceURL, np, np.isCollection() ? targetURL : null);
        }
        createOfflineLink(sourceURL, np, targetURL, requestID, del);
        Property inversesTo = offlineLinkPartner(ev, np);
        if (inversesTo != null) {
            // The inverse side of each removed link is removed too, so both directions stay
            // consistent.
            for (int i = 0, iMax = existingOneToMany.length(); i < iMax; i += 1) {
                EntityValue deleteLink = existingOneToMany.get(i);
                Ignore.valueOf_any(deleteOfflineLink(this.getOL_targetEntityProperty().getString(deleteLink), inversesTo, sourceURL));
            }
            if (haveURL) {
                createOfflineLink(targetURL, inversesTo, sourceURL, requestID, del);
            }
        }
        // Marks the sets as having offline links, presumably so reads know to consult the link
        // table.
        ev.getEntitySet().setOfflineLinks(true);
        if (haveURL) {
            other.getEntitySet().setOfflineLinks(true);
        }
    }

    private void createRequiredStream(EntitySet localSet, String entityKey, String streamName) {
        SQLDatabaseProvider offlineStore = getOfflineStore();
        //Check if it isn't added yet before adding a new one
        String entitySetName = localSet.getLocalName();
        DataQuery trial = new DataQuery().
                from(getRequiredStreamSet()).
                filter(getRS_entitySetProperty().equal(entitySetName).and(
                        getRS_entityKeyProperty().equal(entityKey))
                   .and(getRS_streamNameProperty().equal(streamName))
                );
        // At most one matching row is expected; a match means the stream is already recorded.
        EntityValue forLinkedEntity = offlineStore.executeQuery(trial).getOptionalEntity();
        // If the entity exists, then the creation would be redundant.
        if (forLinkedEntity == null) {
            EntityValue ev = EntityValue.ofType(getRequiredStreamType())
                    .inSet(getRequiredStreamSet());
            this.getRS_entitySetProperty().setString(ev,entitySetName);
            this.getRS_entityKeyProperty().setString(ev,entityKey);
            this.getRS_streamNameProperty().setString(ev,streamName);
            // Set the flag representing the existence of required streams then add that information to the database.
            localSet.threadSafeInitHasRequiredStreams(true);
            offlineStore.createEntity(ev);
        }           
    }

    private void deepCopyNavigations(EntityValue from, EntityValue to) {
        EntityType entityType = to.getEntityType();
        PropertyList fkProps = entityType.getNavigationProperties();
        for (int i = 0, iCount = fkProps.length(); i < iCount; i += 1) {
            Property fkProp = fkProps.get(i);
            if (! from.hasDataValue(fkProp)) {
                continue;
            }
            EntityValue fkVal;
            if (fkProp.isCollection()) {
                EntityValueList f_list = fkProp.getEntityList(from);
                EntityValueList t_list = fkProp.getEntityList(to);
                for (int k = 0, kCount = f_list.length(); k < kCount; k += 1) {
                    fkVal = f_list.get(k);
                    t_list.add(fkVal);
                    // recursively set copy flags for entity and its navigation
                    deepFlagRecursively(fkVal, 1);
                }
            } else {
                fkVal = fkProp.getNullableEntity(from);
                if (fkVal != null) {
                    fkProp.setEntity(to, fkVal);
                    // recursively set copy flags for entity and its navigation
                    deepFlagRecursively(fkVal, 1);
                }
            }
        }
    }

    // Adds the given system flags to the entity and to every entity reachable through its navigation properties.
    private void deepFlagRecursively(EntityValue ev, int offlineState) {
        // Flags are only ever added, never cleared. The walk does not track visited entities, so a
        // cycle through navigation values would not end.
        ev.setSystemFlags(ev.getSystemFlags() | offlineState);
        EntityType entityType = ev.getEntityType();
        PropertyList fkProps = entityType.getNavigationProperties();
        for (int i = 0, iCount = fkProps.length(); i < iCount; i += 1) {
            Property fkProp = fkProps.get(i);
            if (! ev.hasDataValue(fkProp)) {
                continue;
            }
            EntityValue fkVal;
            if (fkProp.isCollection()) {
                EntityValueList t_list = fkProp.getEntityList(ev);
                for (int k = 0, kCount = t_list.length(); k < kCount; k += 1) {
                    fkVal = t_list.get(k);
                    deepFlagRecursively(fkVal, offlineState);
                }
            } else {
                fkVal = fkProp.getNullableEntity(ev);
                if (fkVal != null) {
                    deepFlagRecursively(fkVal, offlineState);
                }
            }
        }
    }

    /**
     * Deletes every entity of the offline store that matches the query,
     * each through the deleteEntity operation.
     *
     * @param dq not null, has FROM clause; null filter matches everything
     * @param headers additional HTTP headers for the query
     * @param options HTTP- and OData-related processing options
     */
    @Override
    public void deleteByQuery(DataQuery dq, HttpHeaders headers, RequestOptions options) {
        mustBeOpen();
        SQLDatabaseProvider offlineStore = getOfflineStore();
        if (!offlineStore.inTransaction()) {
            transactionWithRequestQueueLock(() -> deleteByQuery(dq,headers,options));
            return;
        }
        // The matching entities are read fully first, then each is deleted with empty headers and
        // default options, so deletes see the same transaction.
        EntityValueList el = offlineStore.executeQuery(dq, headers, options).getEntityList();
        for (int i = 0, iMax = el.length(); i < iMax; i += 1) {
            deleteEntity(el.get(i), HttpHeaders.empty, RequestOptions.none);
        }
    }

    @Override
    public void deleteDownloadQuery(String refreshGroup) {
        synchronized(this) {
            if (!hasMetadata()) {
                // A delete before metadata is deferred like a create, marked by the true argument.
                DownloadQuery downloadQuery = _new4(true, refreshGroup);
                deferredQueryList.add(downloadQuery);
                return;
            }
            if (! processingDeferredQueryList) {
                mustBeOpen();
            }
            SQLDatabaseProvider offlineStore = getOfflineStore();
            if (! offlineStore.inTransaction()) {
                transactionWithRequestQueueLock(() -> this.deleteDownloadQuery(refreshGroup));
                return;
            }
            downloadQueryDelete(refreshGroup);
        }
    }

    
    static class TaskInProgress {
        private CancelToken cancelToken_;
        private CountdownLatch finishLatch_;
    
        public TaskInProgress(CancelToken token) {
            finishLatch_ = new CountdownLatch(1, "TaskInProgress");
            this.setCancelToken(token);
        }
    
        public final CancelToken getCancelToken() {
            return ((CancelToken)(CheckProperty.isDefined(this, "cancelToken", cancelToken_)));
        }
    
        public final void setCancelToken(CancelToken cancelToken) {
            this.cancelToken_ = cancelToken;
        }
    
        public final CountdownLatch getFinishLatch() {
            return finishLatch_;
        }
    
        public final void setFinishLatch(CountdownLatch finishLatch) {
            this.finishLatch_ = finishLatch;
        }
    }
    
    @Override
    public void deleteEntity(EntityValue entity, HttpHeaders headers, RequestOptions options) {
        if (entity.isNew()) {
            throw DataServiceException.withMessage(CharBuffer.join3("Cannot delete a new ", entity.getEntityType().getLocalName(), ". Please use an entity returned by a query."));
        }
        mustBeOpen();
        SQLDatabaseProvider offline = getOfflineStore();
        // Each change runs inside a transaction that also holds the request queue lock. When none
        // is open, the method calls itself again inside one, so the queued request and the offline
        // rows commit together.
        if (!offline.inTransaction()) {
            transactionWithRequestQueueLock(() -> deleteEntity(entity, headers, options));
        }
        else {
            CsdlDocument meta = getMetadata();
            meta.resolveEntity(entity);
            EntitySet entitySet = entity.getEntitySet();
            if (entitySet.isClientOnly()) {
                offline.deleteEntity(entity);
                entity.setLocal(true);
                if (entitySet.hasOfflineLinks()) {
                    String id = QueryFormatter.formatCanonicalURL(entity, new DataContext(getMetadata()));
                    // Request ID 0 selects the deletion by entity ID in deleteOfflineLinks,
                    // removing links where this entity is either the source or the target.
                    deleteOfflineLinks(id, 0L);
                }
            }
            else {
                OnlineODataProvider online = getOnlineProvider();
                OfflineRequestQueue queue = getRequestQueue();
                if (entity.getInErrorState())
                {
                    // An entity in error state first drops its failed pending requests. It is then
                    // rebuilt from the stored copy, so the delete uses current ETags and key 0.
                    queue.deletePending(entity);
                    EntityValue existing = executeQuery(new DataQuery().load(entity), HttpHeaders.empty, RequestOptions.none).getOptionalEntity();
                    if (existing == null) {
                        // A 404 status is raised when the stored copy is gone, because there is
                        // nothing left to delete.
                        throw DataServiceException.withStatus(404, CharBuffer.join3("Entity to be deleted no longer exists: ", entity.getCanonicalURL(), "."));
                    }
                    entity.setBackendETag(existing.getBackendETag());
                    entity.setEntityTag(existing.getEntityTag());
                    entity.setOfflineState(0);
                    entity.setOldEntity(existing);
                    entity.setSystemFlags(0);
                    entity.setSystemKey(0L);
                }
                // A set that is not uploadable gets no queued delete. The entity still has its
                // error-state fields reset above, but its deletion flags are not set.
                if (!entity.getEntitySet().isUploadable())
                {
                    return;
                }
                try {
                    entity.setNew(false);
                    entity.setLocal(true);
                    entity.setNoLocalCascade(true);
                    final long keyValue = entity.getSystemKey();
                    final boolean pendingDelete = keyValue == -2L;
                    final boolean pendingUpdate = keyValue == -1L;
                    // Negative system keys mark special offline rows: -1 is pending update, -2
                    // pending deletion, -3 the original state of an updated entity, -4 the latest
                    // downloaded state. Only -1 may be deleted here; every other negative key
                    // throws.
                    if (keyValue < 0L && !pendingUpdate) {
                        if (pendingDelete) {
                            throw DataServiceException.withMessage("Entity is already pending deletion, so cannot be deleted!");
                        }
                        else if (keyValue == -4L) {
                            throw DataServiceException.withMessage("The provided entity parameter represents the latest downloaded state of an entity, so is an incorrect object on which to call deleteEntity!");
                        }
                        else if (keyValue == -3L) {
                            throw DataServiceException.withMessage("The provided entity parameter represents the original state of an updated entity, so is an incorrect object on which to call deleteEntity!");
                        }
                        else {
                            throw DataServiceException.withMessage(CharBuffer.join2(CharBuffer.join2("Invalid system key (", LongFunction.toString(keyValue)), ") for entity to be deleted!"));
                        }
                    }
                    final String version = nextRowVersion(entity);
                    boolean combined = false;
                    // A positive system key means the entity is still only locally created, so a
                    // delete can either cancel its queued requests or remove the local row.
                    if (keyValue > 0L) {
                        if (options.getCanCombineRequests() && getCombineLocalDeletes()) {
                            // Drop the pending requests for this entity instead of queuing a delete.
                            getRequestQueue().deletePending(entity);
                            entity.setEntityTag(null);
                            entity.setSystemKey(0L);
                            entity.setLocal(false);
                            entity.setNew(true);
                            // The entity is flagged as new and unlinked to a row, so no delete
                            // request is queued and nothing is sent to the backend.
                            combined = true;
                        }
                        else {
                            offline.deleteEntity(entity);
                        }
                    }
                    else if (pendingUpdate) {
                        offline.deleteEntity(entity);
                        entity.setEntityTag(version);
                        entity.setSystemKey(-2L);
                        offline.createEntity(entity);
                    }
                    else {
                        // Keep the original state before marking the entity as pending deletion.
                        EntityValue newVersion = entity.copyEntity();
                        newVersion.setBackendETag(entity.getBackendETag());
                        newVersion.setEntityTag("W/\"1\"");
                        newVersion.setSystemKey(-3L);
                        // The copy is created before the entity row is deleted, so the original
                        // state is already stored when the entity row goes away.
                        offline.createEntity(newVersion);
                        offline.deleteEntity(entity);
                        entity.setEntityTag(version);
                        entity.setSystemKey(-2L);
                        offline.createEntity(entity);
                    }
                    if (!combined) {
                        HttpRequest request = new HttpRequest();
                        RequestOptions sendOptions = options.copy().beforeSend(request);
                        // The request has to carry the backend ETag, so the local row version is
                        // swapped out while the request is built and restored afterwards.
                        final String etag = entity.getEntityTag();
                        entity.setEntityTag(entity.getBackendETag());
                        online.deleteEntity(entity, headers, sendOptions);
                        online.takeSnapshotRecursively(entity);
                        Ignore.valueOf_long(queue.add(request, options, "deleteEntity", false, entity, null, queue.makeDependencySet(entity)));
                        entity.setEntityTag(etag);
                    }
                }
                finally {
                    // This runs even when a delete throws, so the entity never keeps its
                    // no-local-cascade flag.
                    entity.setNoLocalCascade(false);
                }
                entity.setCreated(false);
                entity.setUpdated(false);
                entity.setDeleted(true);
            }
        }
    }
    
    @Override
    public void deleteLink(EntityValue entity1, Property link, EntityValue entity2, HttpHeaders headers, RequestOptions options) {
        if (link.isCollection() && entity2.getEntitySet() == EntitySet.undefined) {
            throw UsageException.withMessage(CharBuffer.join5("The deleteLink function cannot be used with an undefined target entity for relationship '", link.getName(), "' in entity type '", entity1.getEntityType().getName(), "'."));
        }
        mustBeOpen();
        if (!entity1.getEntitySet().isClientOnly() && !entity2.getEntitySet().isClientOnly()) {
            SQLDatabaseProvider offline = getOfflineStore();
            if (!offline.inTransaction()) {
                transactionWithRequestQueueLock(() -> deleteLink(entity1, link, entity2, headers, options));
            }
            else {
                OnlineODataProvider online = getOnlineProvider();
                OfflineRequestQueue queue = getRequestQueue();
                HttpRequest req = new HttpRequest();
                online.deleteLink(entity1, link, entity2, headers, options.copy().beforeSend(req));
                final long id = queue.add(req, options, "deleteLink", true, entity1, null, queue.makeDependencySet(entity1, entity2));
                // The link deletion is also recorded in the offline link set under the queued
                // request ID, so offline queries reflect it before upload.
                createOfflineLinks(entity1, link, entity2, id, true, true);
            }
        }
        else {
            // Links involving a client-only entity are kept only in the offline store.
            DataContext context = new DataContext(getMetadata());
            String sourceID = QueryFormatter.formatCanonicalURL(entity1, context);
            // With no usable target, targetID is null and every link of this property from the
            // source is deleted.
            boolean hasTarget = !(entity2.getEntityType() == EntityType.undefined || entity2.isBinding() && entity2.isDeleted());
            String targetID = hasTarget ? QueryFormatter.formatCanonicalURL(entity2, context) : null;
            Ignore.valueOf_any(deleteOfflineLink(sourceID, link, targetID));
        }
    }
    
    EntityValueList deleteOfflineLink(String entity1, Property link, String entity2) {
        SQLDatabaseProvider offline = getOfflineStore();
        DataQuery query = new DataQuery().from(getOfflineLinkSet());
        QueryFilter filter = getOL_sourceEntityProperty().equal(entity1);
        filter = filter.and(getOL_linkPropertyProperty().equal(link.getName()));
        query.filter(filter);
        // The target filter is added as a second filter call, so it narrows the
        // source-and-property match rather than replacing it.
        if (entity2 != null) {
            filter = getOL_targetEntityProperty().equal(entity2);
            query.filter(filter);
        }
        QueryResult results = offline.executeQuery(query);
        EntityValueList entities = results.getEntityList();
        int n = entities.length();
        for (int i = 0; i < n; i++) {
            offline.deleteEntity(entities.get(i));
        }
        return entities;
    }
    
    /**
     * Exactly one selector must be given: an entity ID with requestID 0, or a null ID with a
     * nonzero request ID. The assertions enforce this.
     */
    void deleteOfflineLinks(String id, long requestID) {
        SQLDatabaseProvider offline = getOfflineStore();
        if (id != null) {
            Assert.isTrue(requestID == 0L, "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_linkFunctions.xs:281:9");
            DataQuery query1 = new DataQuery().from(getOfflineLinkSet());
            QueryFilter filter1 = getOL_sourceEntityProperty().equal(id);
            query1.filter(filter1);
            DataQuery query2 = new DataQuery().from(getOfflineLinkSet());
            QueryFilter filter2 = getOL_targetEntityProperty().equal(id);
            query2.filter(filter2);
            offline.deleteByQuery(query1);
            offline.deleteByQuery(query2);
        }
        else {
            Assert.isTrue(requestID != 0L, "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_linkFunctions.xs:291:9");
            DataQuery query3 = new DataQuery().from(getOfflineLinkSet());
            QueryFilter filter3 = getOL_requestIDProperty().equal(requestID);
            query3.filter(filter3);
            offline.deleteByQuery(query3);
        }
    }
    
    void deletePendingStreams(long requestID) {
        SQLDatabaseProvider offline = getOfflineStore();
        DataQuery query = new DataQuery().from(getPendingStreamSet());
        QueryFilter filter = getPS_requestIDProperty().equal(requestID);
        query.filter(filter);
        offline.deleteByQuery(query);
    }
    
    @Override
    public void deleteStream(EntityValue entity, StreamLink stream, HttpHeaders headers, RequestOptions options) {
        mustBeOpen();
        SQLDatabaseProvider offline = getOfflineStore();
        if (!offline.inTransaction()) {
            transactionWithRequestQueueLock(() -> deleteStream(entity, stream, headers, options));
        }
        else {
            OnlineODataProvider online = getOnlineProvider();
            OfflineRequestQueue queue = getRequestQueue();
            EntitySet entitySet = entity.getEntitySet();
            // The pending stream row records the entity key and offline key together with the
            // queue request ID, so it can be found and removed by request later via
            // deletePendingStreams.
            final long offlineKey = offlineKeyForStream(entity);
            HttpRequest request = new HttpRequest();
            online.deleteStream(entity, stream, headers, options.copy().beforeSend(request));
            final long requestID = queue.add(request, options, "deleteStream", false, entity, null, queue.makeDependencySet(entity));
            final EntityValue store = EntityValue.ofType(getPendingStreamType()).inSet(getPendingStreamSet());
            final String entitySetName = entitySet.getLocalName();
            final String entityKey = entityKeyAsText(entity);
            getPS_entitySetProperty().setString(store, entitySetName);
            getPS_entityKeyProperty().setString(store, entityKey);
            getPS_offlineKeyProperty().setLong(store, offlineKey);
            getPS_requestIDProperty().setLong(store, requestID);
            getPS_streamNameProperty().setString(store, stream.getStreamProperty().getName());
            // The set's pending-streams flag is set before the row is created.
            entitySet.threadSafeInitHasPendingStreams(true);
            offline.createEntity(store);
        }
    }
    
    /**
     * Removes offline entities that only this download query brought in, keeping any still covered
     * by another download query of the same set.
     */
    private void deleteUnreferencedEntities(DownloadQuery query) {
        final SQLDatabaseProvider offline = getOfflineStore();
        QueryFilter filter = query.getQuery().getQueryFilter();
        EntitySet baseEntitySet = query.getQuery().getEntitySet();
        if (baseEntitySet == null) {
            throw DataServiceException.withMessage(CharBuffer.join2("Unknown entity set for deleteUnreferencedEntities: ", ObjectFunction.toString(query)));
        }
        final EntitySet entitySet = (EntitySet)NullableObject.getValue(baseEntitySet);
        final DownloadQueryList list = downloadQueryList(entitySet);
        // When queries can overlap, stale rows are found by comparing downloaded key sets rather
        // than filters. For example, keys {A,B,C} minus another query's {B} leaves A and C to
        // delete.
        if (entitySet.getDownloadQueriesCanOverlap()) {
            // Delete the entities whose keys were downloaded by this query but by none of the other download queries.
            final DataContext gContext = new DataContext(getMetadata()).withExpected(entitySet);
            StringSet usedKeys = downloadedKeys(query);
            for (int i = 0, len = list.length();i < len; i++) {
                Set_removeAll_StringSet.call(usedKeys, downloadedKeys(list.get(i)));
            }
            StringList unusedKeys = usedKeys.values();
            for (int i = 0, len = unusedKeys.length();i < len; i++) {
                final String key = unusedKeys.get(i);
                final EntityValue entity = (EntityValue)NullableObject.getValue(QueryParser.parseCanonicalURL(CharBuffer.join2(entitySet.getLocalName(), key), gContext));
                DataQuery truelyStaleQuery = new DataQuery().load(entity);
                // System flag 2048 is set on every stale-row delete query in this method.
                truelyStaleQuery.setSystemFlags(2048);
                offline.deleteByQuery(truelyStaleQuery);
            }
            unassociateKeys(query);
        }
        else {
            // Delete the entities matched by this query but by none of the other download queries.
            FilterList subtractions = new FilterList();
            for (int i = 0, len = list.length();i < len; i++) {
                QueryFilter expr = list.get(i).getQuery().getQueryFilter();
                if (expr != null) {
                    subtractions.add(expr);
                }
            }
            final int subtractCount = subtractions.length();
            // With no other filters, nothing else can claim these rows, so every row of the set is
            // deleted.
            if (subtractCount > 0) {
                final QueryFilter combined = combineFilters(subtractions);
                final QueryFilter staleFilter;
                if (filter != null) {
                    staleFilter = filter.and(combined.not());
                }
                else {
                    // When this query has no filter, the combined filter of the other queries is
                    // used directly as the stale filter.
                    staleFilter = combined;
                }
                final DataQuery staleQuery = new DataQuery().from(entitySet).filter(staleFilter);
                staleQuery.setSystemFlags(2048);
                offline.deleteByQuery(staleQuery);
            }
            else {
                final DataQuery staleQuery = new DataQuery().from(entitySet);
                staleQuery.setSystemFlags(2048);
                offline.deleteByQuery(staleQuery);
            }
        }
    }
    
    @Override
    public void download(StringList collections, final SyncOptions options) {
        try {
            // Synchronous download from the main thread is refused unless main-thread sync is
            // explicitly allowed.
            if (CurrentThread.isMain() && !OfflineInternal.getAllowMainThreadSync()) {
                mainOnlyAsync("download");
            }
            _syncMutex.lock();
            String estimatesFile = StringDefault.ifNull(getTimeEstimatesFile(), metaFileName(".time-estimates"));
            if (getAutoSaveEstimates() && !getTimeEstimatesLoaded()) {
                loadTimeEstimates(estimatesFile);
                setTimeEstimatesLoaded(true);
            }
            JsonOrderedObject event = new JsonOrderedObject();
            event.setString("event", "download");
            event.setString("started", GlobalDateTime.now().toString());
            boolean isInitialDownload = !hasInitialData();
            BinarySemaphore progressDone = new BinarySemaphore("downloadProgress");
            setProgressDone(progressDone);
            RuntimeException downloadError = null;
            setLastProgress(null);
            // The progress semaphore is held for the whole download, and the poller thread waits
            // on it. Releasing it in finally lets the poller stop.
            progressDone.acquire();
            BinarySemaphore downloadFinished = null;
            boolean refreshMetadata = false;
            try {
                setHeadersAndCookiesBC();
                mustBeOpen();
                registerIfRequired();
                final String tasksFile = pendingDownloadFile();
                final CancelToken cancelToken = Default_new_CancelToken.ifNull(options.getCancelToken());
                final SyncOptions download = options.withDefaults(new SyncOptions().cancelable(cancelToken));
                ProgressListener listener = download.getProgressListener();
                if (listener == null) {
                    listener = getProgressListener();
                }
                if (listener != null) {
                    OfflineProgressThread progressPoller = _new5(this, listener, progressDone);
                    downloadFinished = progressPoller.getAwaitExit();
                    progressPoller.start();
                }
                // A token cancelled before any work starts aborts the download before it is
                // registered as a task.
                if (cancelToken.isCancelled()) {
                    throw new RequestCancelledException();
                }
                TaskInProgress thisDownloadProgress = new TaskInProgress(cancelToken);
                // Registering the task in the pending-download file lets an in-progress download
                // be found through downloadTasks until it is removed in finally.
                downloadTasks.add(thisDownloadProgress, tasksFile);
                try {
                    unsetHasPendingEntities();
                    downloadChangedEntities(collections, download);
                    if (cancelToken.isCancelled()) {
                        throw new RequestCancelledException();
                    }
                    downloadRequiredStreams(download);
                }
                finally {
                    downloadTasks.remove(thisDownloadProgress, tasksFile);
                }
                GlobalDateTime downloadEnd = GlobalDateTime.now();
                if (getAutoRefreshMetadata()) {
                    GlobalDateTime cacheTime = loadMetadataCacheTime();
                    double refreshInterval = DecimalFunction.toDouble(getAutoRefreshInterval().toDecimal());
                    // Compare the age of the cached metadata in seconds.
                    refreshMetadata = downloadEnd.minus(cacheTime) * 86400.0 > refreshInterval;
                    if (refreshMetadata) {
                        // The cache time is saved before the refresh itself, so a failed refresh
                        // is not retried on the next download until the interval passes again.
                        saveMetadataCacheTime();
                    }
                }
                saveTimeEstimates(estimatesFile);
            }
            catch (RuntimeException e) {
                downloadError = e;
                throw e;
            }
            finally {
                streamDownloadTimes.clear();
                progressDone.release();
                if (downloadFinished != null) {
                    // Acquiring and then releasing waits until the progress poller has exited, so
                    // no progress callback runs after download returns.
                    downloadFinished.acquire();
                    downloadFinished.release();
                }
                setLastProgress(null);
                // The sync mutex is released before history is written and before any metadata
                // refresh, so the refresh runs outside the download lock.
                _syncMutex.unlock();
                addEventToHistory(event, lastDownloadFile(), downloadError);
                if (downloadError == null && isInitialDownload) {
                    // The first-download event is recorded only when an initial download succeeds.
                    addEventToHistory(event, firstDownloadFile(), null, false);
                }
            }
            if (refreshMetadata) {
                JsonOrderedObject refreshEvent = new JsonOrderedObject();
                refreshEvent.setString("event", "refresh");
                refreshEvent.setString("started", GlobalDateTime.now().toString());
                RuntimeException refreshError = null;
                try {
                    RequestOptions refreshOptions = new RequestOptions();
                    refreshOptions.setNoLocalCache(true);
                    if (fetchMetadata(HttpHeaders.empty, refreshOptions).getModifiedInCache()) {
                        MetadataListener metadataListener = getMetadataListener();
                        if (metadataListener != null) {
                            try {
                                metadataListener.onMetadataChange();
                            }
                            catch (RuntimeException e) {
                                // A failing metadata listener is logged and does not fail the
                                // download or the refresh.
                                DebugConsole.log("Metadata listener failed!", e, true);
                            }
                        }
                        setAutoRefreshEntitiesAfterRestart(true);
                    }
                }
                catch (RuntimeException e) {
                    refreshError = e;
                    throw e;
                }
                finally {
                    addEventToHistory(refreshEvent, lastRefreshFile(), refreshError);
                }
            }
        }
        catch (Throwable error) {
            // Every throwable, checked ones included, leaves through rethrow$.
            throw rethrow$(error);
        }
    }


  /**
   * Orders entity sets by ascending download order. The subtraction assumes the orders are small
   * enough not to overflow an int.
   */
  static class DownloadOrder extends Comparer {
    public static final Comparer singleton = new DownloadOrder();

    @Override
    public int compare(Object left, Object right) {
      EntitySet leftSet = Any_as_data_EntitySet.cast(left);
      EntitySet rightSet = Any_as_data_EntitySet.cast(right);
      return leftSet.getDownloadOrder() - rightSet.getDownloadOrder();
    }
  }

  private void downloadChangedEntities(
      final StringList changedEntitySetsForNotification,
      final SyncOptions syncOptions
  ) {
    try {
      final StringSet entitySetsForNotification = changedEntitySetsForNotification.toSet();
      final CancelToken cancelToken = (CancelToken) NullableObject.getValue(syncOptions.getCancelToken());
      final RequestOptions cancelableOpts = new RequestOptions().cancelable(cancelToken);
      final long startMillisecondTime = SystemClock.milliTime();
      final CsdlDocument edmx = this.getMetadata();
      final SQLDatabaseProvider store = this.getOfflineStore();
      final OnlineODataProvider server = this.getOnlineProvider();
      final ServiceOptions serviceOptions = server.getServiceOptions();
      final OfflineRequestQueue uploadQ = this.getRequestQueue();
      HttpCookies sessionCookies = server.getSessionCookies().copy();
      HttpHeaders sessionHeaders = server.getSessionHeaders().copy();
      // The changed-metadata check runs when no entity sets were named or when auto-refresh is on;
      // it is always skipped when auto-refresh after restart is enabled.
      boolean changedEntitiesCheck = entitySetsForNotification.isEmpty() || this.getAutoRefreshEntities();
      if (this.getAutoRefreshEntitiesAfterRestart()) {
        changedEntitiesCheck = false;
      }

      final boolean persistDownloadedEntities = this.getPersistDownloadedEntities();

      // Entity sets with changed metadata; their delta links are not used for this download.
      final StringSet preChangedEntitySets = (changedEntitiesCheck ? this.changedEntitySets().localNames() : StringList.empty).toSet();
      // A copy is taken because preChangedEntitySets loses each entity set that gets scheduled,
      // while this set keeps all of them so their delta links are ignored.
      final StringSet downloadedEntitySets = preChangedEntitySets.copy();

      // This is fixed before the loop removes scheduled names; at the end, an empty
      // preChangedEntitySets means every metadata-changed set was scheduled and the changes file
      // can be deleted.
      final boolean isRefresh = !preChangedEntitySets.isEmpty();
      final String deltaOrInitial = this.deltaOrInitialString(this.hasInitialData());

      EntitySetList allDownloadableEntitySets = edmx.getEntitySets().values().filter(es -> es.isDownloadable());

      this.setPhasesAndOrders(allDownloadableEntitySets);

      StringSet initialEntitySetsForDownload = this.expandedGroupSet(entitySetsForNotification);
      // When specific sets are requested, sets with changed metadata are added so they are also
      // refreshed. An empty request set means download everything, so nothing is added.
      if (changedEntitiesCheck && !initialEntitySetsForDownload.isEmpty()) {
        initialEntitySetsForDownload = Set_union_StringSet.call(initialEntitySetsForDownload, preChangedEntitySets);
      }

      DownloadQueryList configuredDownloadQueries = this.downloadQueryList(null, false, true);

      // Adjust for nested queries: a requested name or any dotted prefix of a query name selects the query's entity set.
      for (int queryIdx = 0, queryCount = configuredDownloadQueries.length(); queryIdx < queryCount; ++queryIdx) {
        final DownloadQuery downloadQuery = configuredDownloadQueries.get(queryIdx);
        String downloadIdentifier = downloadQuery.getName();

        // For example, a query named "a.b.c" is selected when "a.b.c", "a.b" or "a" was requested;
        // the loop drops one trailing segment each time until no dot is left.
        while (true) {
          if (initialEntitySetsForDownload.has(downloadIdentifier)) {
            final String entitySetName = this.getDQ_entitySetProperty().getString(downloadQuery.getEntity());
            initialEntitySetsForDownload.add(this.getMetadata().getEntitySet(entitySetName).getLocalName());
          }
          if (!StringFunction.includes(downloadIdentifier, ".")) {
            break;
          }
          downloadIdentifier = StringFunction.beforeLast(downloadIdentifier, ".");
        }
      }

      final IntSet downloadPhases = new IntSet();
      EntitySetList orderedEntitySets = new EntitySetList(); StringSet downloadedLocalESs = new StringSet();

      for (int entitySetCounter = 0, entitySetCount = allDownloadableEntitySets.length(); entitySetCounter < entitySetCount; ++entitySetCounter) {
        final EntitySet downloadableEntitySet = allDownloadableEntitySets.get(entitySetCounter);

        // Phase 0 or below means the entity set is never downloaded. Each selected set is reset:
        // nothing queued, no start time yet (-1), no elapsed time, and the initial-download
        // estimate as its default.
        if ((downloadableEntitySet.getDownloadPhase() > 0) && (initialEntitySetsForDownload.isEmpty() || initialEntitySetsForDownload.has(downloadableEntitySet.getLocalName()))) {
          downloadPhases.add(downloadableEntitySet.getDownloadPhase());
          orderedEntitySets.add(downloadableEntitySet);
          downloadableEntitySet.setQueuedForDownload(0);
          downloadableEntitySet.setEstimatedDownloadTime(DoubleDefault.zeroIfNull(downloadableEntitySet.getEstimatedInitialDownloadTime()));
          downloadableEntitySet.setLastDownloadStartedAt(-1L);
          downloadableEntitySet.setLastDownloadTotalTime(0.0);
          downloadedLocalESs.add(downloadableEntitySet.getLocalName());
          preChangedEntitySets.remove(downloadableEntitySet.getLocalName());
        }
      }

      orderedEntitySets = List_sort_EntitySetList.call(orderedEntitySets, ((minuend, subtrahend) -> minuend.getDownloadOrder() - subtrahend.getDownloadOrder()));

      {
        final int localDownloadQueryCount = configuredDownloadQueries.length();
        for (int LocalDQCounter = 0; LocalDQCounter < localDownloadQueryCount; ++LocalDQCounter) {
          final DownloadQuery localDownloadQuery = configuredDownloadQueries.get(LocalDQCounter);
          final String localDQEntitySetName = this.getDQ_entitySetProperty().getString(localDownloadQuery.getEntity());

          // Queries with a delta link use the delta download estimate:
          EntitySet localDQEntitySet = this.getMetadata().getEntitySet(localDQEntitySetName);
          // A query with a delta link switches its entity set's estimate to the delta estimate,
          // with zero when none was recorded yet.
          if (localDownloadQuery.getDeltaLink() != null)
            localDQEntitySet.setEstimatedDownloadTime(DoubleDefault.zeroIfNull(localDQEntitySet.getEstimatedDeltaDownloadTime()));
        }
      }

      double estimatedTotalAmount = 0.0;

      for (int orderedEntitySetCounter = 0, orderedEntitySetCount = orderedEntitySets.length(); orderedEntitySetCounter < orderedEntitySetCount; ++orderedEntitySetCounter) {
        estimatedTotalAmount = estimatedTotalAmount + orderedEntitySets.get(orderedEntitySetCounter).getEstimatedDownloadTime();
      }

      // Estimate keys end in "_" plus the delta or initial marker, so initial and delta timings
      // are kept apart.
      final String deltaOrInitialSyncKey = CharBuffer.join2("_", deltaOrInitial);

      {
        final DoubleMap.EntryList responseTimeEstimateEntries = this.responseTimeEstimates.entries();
        for (int entryCounter = 0, entryCount = responseTimeEstimateEntries.length(); entryCounter < entryCount; ++entryCounter) {
          final DoubleMap.Entry estimateEntry = responseTimeEstimateEntries.get(entryCounter);
          final String estimateEntryKey = estimateEntry.getKey();
          final double estimateEntryValue = estimateEntry.getValue();

          // Stored estimate keys look like "$kind_phase[/pass]_marker"; for example,
          // "$batchResponse_2/3_x" gives phase 2.
          if (StringFunction.startsWith(estimateEntryKey, "$")) {
            // Download phase of the estimate key, which may carry a "/pass" suffix:
            Integer downloadPhase = NumberParser.parseInt(StringFunction.beforeFirst(StringFunction.beforeFirst(StringFunction.afterFirst(estimateEntryKey, "_"), "_"), "/"));

            // Estimates for phases not in this download are removed. Batch and parallel times for
            // the current marker are added to the total because those overheads are not part of
            // any entity set's own estimate.
            if (downloadPhase != null && !downloadPhases.has(NullableInt.getValue(downloadPhase))) {
              this.responseTimeEstimates.remove(estimateEntryKey);
            } else if (StringFunction.endsWith(estimateEntryKey, deltaOrInitialSyncKey) && (StringFunction.startsWith(estimateEntryKey, "$batchResponse_") || StringFunction.startsWith(estimateEntryKey, "$parallelTime_"))) {
              estimatedTotalAmount = estimatedTotalAmount + estimateEntryValue;
            }
          }
        }
      }

      final int totalDownloadInitialEntities = downloadedLocalESs.size();

      OperationProgress downloadEntitiesProgress = new OperationProgress();

      this.notifyInitialProgress(_new6(0, estimatedTotalAmount, totalDownloadInitialEntities, "ENTITY_DOWNLOAD"), startMillisecondTime);

      orderedEntitySets.sortWith(DownloadOrder.singleton);

      final IntList orderedDownloadPhases = downloadPhases.sortedValues();
      final StringList downloadFailureMessages = new StringList();
      // Active keys of entity sets downloaded without delta links, for detecting deleted entities:
      final ObjectMap initialReleaseSets = new ObjectMap();
      final StringSet rootESs = new StringSet();
      final StringSet targetESs = new StringSet();

      this.getContainmentSets(configuredDownloadQueries, rootESs, targetESs);

      int maxPhase = 0;

      for (int orderedEntitySetCounter = 0, orderedEntitySetCount = orderedEntitySets.length(); orderedEntitySetCounter < orderedEntitySetCount; ++orderedEntitySetCounter) {
        final EntitySet downloadableEntitySet = orderedEntitySets.get(orderedEntitySetCounter);
        // maxPhase ends one above the highest phase; for phases 1 and 3 it is 4, a phase that does
        // not clash with any configured one.
        maxPhase = IntMath.max(maxPhase, downloadableEntitySet.getDownloadPhase() + 1);
        downloadableEntitySet.setContainmentRoot(rootESs.has(downloadableEntitySet.getLocalName()));
        downloadableEntitySet.setContainmentTarget(downloadableEntitySet.isSynthesizedTarget() || targetESs.has(downloadableEntitySet.getLocalName()));
      }

      boolean hasContainmentPostPhase = false;

      // Containment targets are downloaded in an extra phase after all others:
      for (int orderedEntitySetCounter = 0, orderedEntitySetCount = orderedEntitySets.length(); orderedEntitySetCounter < orderedEntitySetCount; ++orderedEntitySetCounter) {
        final EntitySet downloadableEntitySet = orderedEntitySets.get(orderedEntitySetCounter);
        if (downloadableEntitySet.isContainmentTarget()) {
          // Containment targets get a deferred download list and move into the extra last phase,
          // after their roots have been downloaded.
          downloadableEntitySet.setDownloadPhase(maxPhase);
          downloadableEntitySet.setDeferredDownloadList(new EntityValueMap());
          hasContainmentPostPhase = true;
        }
      }

      if (hasContainmentPostPhase && !orderedDownloadPhases.includes(maxPhase))
        orderedDownloadPhases.add(maxPhase);

      double remainingAmount = estimatedTotalAmount;
      String lastDownloadedEntitySet = null;
      double completedAmount = 0.0;

      for (int orderedPhasesCounter = 0, orderedPhasesCount = orderedDownloadPhases.length(); orderedPhasesCounter < orderedPhasesCount; ++orderedPhasesCounter) {
        final int currentPhase = orderedDownloadPhases.get(orderedPhasesCounter);
        EntitySetList phaseEntitySets = new EntitySetList();
        final long phaseStartAt = SystemClock.microTime();
        DownloadMode phaseMode = this.getDownloadPhase(currentPhase).getMode();

        if (phaseMode == DownloadMode.ANY) {
          if (this.getBatchEntityDownloads())
            phaseMode = DownloadMode.BATCH;
          else
            if (this.getEntityDownloadThreads() > 1) {
              phaseMode = DownloadMode.PARALLEL;
            } else {
              phaseMode = DownloadMode.SEQUENCE;
            }
        }
        // The containment post-phase never runs in batch mode; it uses parallel mode, or sequence
        // mode when fewer than two threads are set.
        if (currentPhase == maxPhase && phaseMode == DownloadMode.BATCH)
          phaseMode = DownloadMode.PARALLEL;
        if (phaseMode == DownloadMode.PARALLEL && this.getEntityDownloadThreads() < 2)
          phaseMode = DownloadMode.SEQUENCE;

        if (server.getTraceRequests()) {
          this.trace(CharBuffer.join4(CharBuffer.join2("Starting entity download phase: ", IntFunction.toString(currentPhase)), " (mode = ", DownloadModeString.forMode(phaseMode), ")"));
        }

        final boolean isBatchMode = phaseMode == DownloadMode.BATCH;
        final boolean isParallelMode = phaseMode == DownloadMode.PARALLEL;

        // Entity count and total time of the previous parallel download of this phase:
        long previousParallelCount;
        double previousParallelTime;
        if (isParallelMode) {
          final String parallelCountKey = CharBuffer.join3(CharBuffer.join2("$parallelCount_", IntFunction.toString(currentPhase)), "_", deltaOrInitial);
          final String parallelTimeKey = CharBuffer.join3(CharBuffer.join2("$parallelTime_", IntFunction.toString(currentPhase)), "_", deltaOrInitial);

          // The previous count and time are read, then removed, so a parallel phase that does not
          // run this time leaves no stale estimate.
          previousParallelCount = (long) DoubleDefault.zeroIfNull(this.responseTimeEstimates.get(parallelCountKey));
          previousParallelTime = DoubleDefault.zeroIfNull(this.responseTimeEstimates.get(parallelTimeKey));
          this.responseTimeEstimates.remove(parallelCountKey);
          this.responseTimeEstimates.remove(parallelTimeKey);
        } else {
          previousParallelCount = 0L;
          previousParallelTime = 0.0;
        }

        // Next links of paged downloads, keyed by request URL:
        final StringMap batchQueryUris = new StringMap();
        final ObjectMap phaseDownloadQueries = new ObjectMap();
        // Entity sets with a pending next link:
        final StringSet pagedEntitySets = new StringSet();
        long phaseDownloadCount = 0L;
        long totalDequeueWaiting = 0L;
        int lastBatchPass = 0;

        // Pass 1 always runs; each further pass runs only while a paged response has left a next
        // link in batchQueryUris, so a phase without paging runs once.
        for (int downloadPass = 1; (downloadPass == 1) || (batchQueryUris.size() != 0); ++downloadPass) {
          String threadsSuffix = "";
          final String downloadPhaseEstimateKeySuffix = CharBuffer.join2(IntFunction.toString(currentPhase), (downloadPass == 1 ? "" : CharBuffer.join2("/", IntFunction.toString(downloadPass))));
          double batchResponseTimeBaseline = 0.0;

          if (isBatchMode) {
            final String batchResponseTimeEstimateKey = CharBuffer.join4("$batchResponse_", downloadPhaseEstimateKeySuffix, "_", deltaOrInitial);
            // Each batch pass has its own estimate key; pass 1 has no "/pass" suffix. The baseline
            // is added to the progress when the first result arrives.
            batchResponseTimeBaseline = DoubleDefault.zeroIfNull(this.responseTimeEstimates.get(batchResponseTimeEstimateKey));
            this.responseTimeEstimates.remove(batchResponseTimeEstimateKey);
          }

          final DownloadQueryList downloadQueries = _new7(this);
          RequestBatch downloadRequests = new RequestBatch();

          for (int orderedEntitySetCounter = 0, orderedEntitySetCount = orderedEntitySets.length(); orderedEntitySetCounter < orderedEntitySetCount; ++orderedEntitySetCounter) {
            EntitySet downloadableEntitySet = orderedEntitySets.get(orderedEntitySetCounter);
            if (downloadableEntitySet.getDownloadPhase() != currentPhase)
              continue;
            if (downloadPass > 1 && !pagedEntitySets.has(downloadableEntitySet.getLocalName()))
              continue;

            // Record the currently stored keys for subsequent deletion detection:
            if (downloadableEntitySet.getDownloadWithoutDeltaLinks() && !initialReleaseSets.has(downloadableEntitySet.getLocalName())) {
              final OfflineActiveKeySet activeKeys = OfflineActiveKey.currentSet(this, new DataContext(edmx).withExpected(downloadableEntitySet));
              initialReleaseSets.set(downloadableEntitySet.getLocalName(), activeKeys);
              if (this.getTraceRequests() && this.getTraceWithData()) {
                final OfflineActiveKeyList data = activeKeys.values();
                data.sort();
                this.trace(CharBuffer.join4("Current active keys: ", downloadableEntitySet.getLocalName(), " => ", ObjectFunction.toString(data)));
              }
            }

            DownloadQueryList localDownloadQueries = DownloadQueryList.empty;

            if (downloadPass == 1) {
              phaseEntitySets.add(downloadableEntitySet);
              localDownloadQueries = this.downloadQueryList(downloadableEntitySet, true, true);
              phaseDownloadQueries.set(downloadableEntitySet.getLocalName(), localDownloadQueries);
            } else {
              // Later passes reuse the query list of pass 1 so next links still match by request
              // URL.
              localDownloadQueries = Any_as_data_DownloadQueryList.cast(phaseDownloadQueries.getRequired(downloadableEntitySet.getLocalName()));
            }

            for (int localDownloadCounter = 0, localDownloadCount = localDownloadQueries.length(); localDownloadCounter < localDownloadCount; ++localDownloadCounter) {
              DownloadQuery localDQ = localDownloadQueries.get(localDownloadCounter);
              String downloadUrl = this.getDQ_requestURLProperty().getString(localDQ.getEntity());
              String previousDownloadDeltaLink = this.getDQ_deltaLinkProperty().getNullableString(localDQ.getEntity());
              if (previousDownloadDeltaLink != null && !serviceOptions.getSupportsDelta()) {
                previousDownloadDeltaLink = null;
              }
              // Entity sets with changed metadata are downloaded again in full, so their stored
              // delta links are ignored.
              if ((previousDownloadDeltaLink != null) && changedEntitiesCheck && downloadedEntitySets.has(downloadableEntitySet.getLocalName())) {
                previousDownloadDeltaLink = null;
              }
              String localNextLink = batchQueryUris.get(downloadUrl);
              batchQueryUris.remove(downloadUrl);

              // In later passes only queries with a pending next link are sent again.
              if ((downloadPass <= 1) || localNextLink != null) {
                final DataQuery passQuery = localDQ.getQuery();
                passQuery.setSelectItems(null);
                if (!downloadableEntitySet.getDownloadWithoutDeltaLinks()) {
                  passQuery.setExpandItems(null);
                }
                if (passQuery.getEntitySet() != null && passQuery.getEntityKey() != null && passQuery.getPropertyPath() == null) {
                  passQuery.setExpectSingle(true);
                }

                if (server.getTraceRequests()) {
                  final String traceRequestURL = (localNextLink != null) ? localNextLink : StringDefault.ifNull(previousDownloadDeltaLink, downloadUrl);
                  final String containmentHint = downloadableEntitySet.isContainmentTarget() ? " (containment target)" : "";
                  this.trace(CharBuffer.join3("Adding request to download queue: GET ", traceRequestURL, containmentHint));
                }

                final HttpHeaders requestHeaders = server.getSharedHeaders().copy();

                // Without delta links only the next link is followed; otherwise the next link, or
                // else the stored delta link, continues change tracking.
                if (downloadableEntitySet.getDownloadWithoutDeltaLinks()) {
                  passQuery.setUrl(localNextLink);
                } else {
                  if (localNextLink == null) {
                    localNextLink = previousDownloadDeltaLink;
                  }
                  passQuery.withChangeTracking(localNextLink);
                  if (serviceOptions.getSupportsDelta()) {
                    server.addRequestPreference(requestHeaders, "odata.track-changes");
                  }
                }
                if (this.getPreferCompactResponses()) {
                  server.addRequestPreference(requestHeaders, "sap.compact-json");
                }
                downloadQueries.add(localDQ);
                downloadRequests.addQuery(passQuery, requestHeaders, cancelableOpts);
                downloadableEntitySet.setQueuedForDownload(downloadableEntitySet.getQueuedForDownload() + 1);
                // The delta flag is reset only before the first request; after that it stays set
                // if any query of the entity set used a delta link.
                if (downloadableEntitySet.getLastDownloadStartedAt() == -1L) {
                  downloadableEntitySet.setLastDownloadWasDelta(false);
                }
                downloadableEntitySet.setLastDownloadWasDelta(downloadableEntitySet.getLastDownloadWasDelta() || previousDownloadDeltaLink != null);
              }
            }
            // An entity set with no queries is reported as complete at once, since no result will
            // arrive for it.
            if (localDownloadQueries.isEmpty() && (downloadPass == 1)) {
              lastDownloadedEntitySet = downloadableEntitySet.getLocalName();
              downloadedLocalESs.remove(downloadableEntitySet.getLocalName());
              this.notifyProgress(_new8(totalDownloadInitialEntities - downloadedLocalESs.size(), downloadEntitiesProgress.getTotalCreates(), estimatedTotalAmount, completedAmount, currentPhase, lastDownloadedEntitySet, totalDownloadInitialEntities, downloadEntitiesProgress.getTotalUpdates(), downloadEntitiesProgress.getTotalDeletes(), remainingAmount, "ENTITY_DOWNLOAD"), startMillisecondTime);
            }
          }

          if (downloadRequests.size() != 0) {
            if (isBatchMode) {
              lastBatchPass = downloadPass;
            }

            if (server.getTraceRequests()) {
              final int queueSize = downloadQueries.length();
              final int entityDownloadThreadsConfig = isParallelMode ? IntMath.min(this.getEntityDownloadThreads(), downloadRequests.size()) : 1;
              final String logLine = CharBuffer.join3(CharBuffer.join5(CharBuffer.join2("Download phase: ", IntFunction.toString(currentPhase)), ", mode: ", DownloadModeString.forMode(phaseMode), ", pass: ", IntFunction.toString(downloadPass)), ", requests: ", IntFunction.toString(queueSize));
              if (entityDownloadThreadsConfig > 1) {
                threadsSuffix = CharBuffer.join2(", threads: ", IntFunction.toString(entityDownloadThreadsConfig));
              }
              this.trace(CharBuffer.join2(logLine, threadsSuffix));
            }
            final BlockingQueue downloadResults = new BlockingQueue(this.getDownloadQueueCapacity());

            // The download thread fills downloadResults and then puts a null at the end; session
            // cookies and headers are carried over to the next pass from that thread.
            final EntityDownloadThread downloadThread = _new9(this, downloadQueries, downloadRequests, sessionCookies, new MutableDouble(), downloadResults, sessionHeaders, phaseMode);
            downloadThread.start();

            boolean pendingBatchProgress = isBatchMode;
            // Set once the download thread has delivered its final (null) result:
            boolean queueEnded = false;
            boolean inTransaction = false;
            try {
              while (true) {
                final long checkDQStartTime = SystemClock.milliTime();
                final Object downloadResultObj = downloadResults.dequeue();
                totalDequeueWaiting += SystemClock.milliTime() - checkDQStartTime;

                // The batch baseline is added once per pass, when the first result arrives, since
                // the batch response time is spent before any result is ready.
                if (pendingBatchProgress) {
                  completedAmount = completedAmount + batchResponseTimeBaseline;
                  remainingAmount = remainingAmount - batchResponseTimeBaseline;
                  this.notifyProgress(_new8(totalDownloadInitialEntities - downloadedLocalESs.size(), downloadEntitiesProgress.getTotalCreates(), estimatedTotalAmount, completedAmount, currentPhase, lastDownloadedEntitySet, totalDownloadInitialEntities, downloadEntitiesProgress.getTotalUpdates(), downloadEntitiesProgress.getTotalDeletes(), remainingAmount, "ENTITY_DOWNLOAD"), startMillisecondTime);
                  pendingBatchProgress = false;
                }

                if (downloadResultObj == null) {
                  sessionCookies = downloadThread.getSavedCookies();
                  sessionHeaders = downloadThread.getSavedHeaders();
                  queueEnded = true;
                  final RuntimeException downloadError = downloadThread.getDownloadError();
                  if (downloadError != null) {
                    // A download thread failure is raised only after its cookies and headers were
                    // taken and queueEnded was set, so the catch block does not wait for more
                    // results.
                    throw downloadError;
                  }
                  if (isBatchMode) {
                    final String batchResponseTimeEstimateKey = CharBuffer.join4("$batchResponse_", downloadPhaseEstimateKeySuffix, "_", deltaOrInitial);
                    final double batchResponseTime = downloadThread.getResponseTime().getValue();
                    this.responseTimeEstimates.set(batchResponseTimeEstimateKey, batchResponseTime);
                  }
                  break;
                }

                if (downloadResultObj instanceof DeltaLinkResult) {
                  final DeltaLinkResult downloadCallbackResult = (DeltaLinkResult) downloadResultObj;
                  final DownloadQuery localDownloadQuery = downloadCallbackResult.getDownloadQuery();
                  final EntitySet localDownloadEntitySet = downloadCallbackResult.getEntitySet();

                  if (localDownloadEntitySet.getFailBeforeSavingDeltaLink())
                    throw DataServiceException.withMessage("Forced failure to save delta link in download.");
                  String localDeltaLink = downloadCallbackResult.getDeltaLink();
                  if (localDeltaLink != null)
                    if (localDownloadEntitySet.getDownloadWithoutDeltaLinks())
                      localDeltaLink = null;

                  String nextLink = downloadCallbackResult.getNextLink();
                  String entitySetDownloadQuery = localDownloadEntitySet.getEncodedPath();
                  int localDownloadQueriedQueue = localDownloadEntitySet.getQueuedForDownload() - 1;
                  final boolean shouldCheckForDeletion = localDownloadEntitySet.getDownloadWithoutDeltaLinks();

                  localDownloadEntitySet.setQueuedForDownload(localDownloadQueriedQueue);
                  // Every delta link or final page result must match an earlier enqueue, so the
                  // queued count must never go below zero.
                  Assert.isTrue(localDownloadQueriedQueue >= 0,
                      "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_downloadEntities.xs:440:25");

                  if (localDeltaLink != null) {
                    final EntityValue deltaLinkStorageEntity = localDownloadQuery.getEntity();
                    this.getDQ_deltaLinkProperty().setString(deltaLinkStorageEntity, localDeltaLink);

                    if (deltaLinkStorageEntity.isNew()) {
                      store.createEntity(deltaLinkStorageEntity);
                    } else {
                      store.updateEntity(deltaLinkStorageEntity);
                    }
                    pagedEntitySets.remove(localDownloadEntitySet.getLocalName());
                    // The stored delta link marks the download complete, so no stored key counts
                    // as inactive and no deletions are made for this entity set.
                    if (localDownloadQueriedQueue == 0 && shouldCheckForDeletion) {
                      Any_as_data_OfflineActiveKeySet.cast(initialReleaseSets.getRequired(localDownloadEntitySet.getLocalName())).clear();
                    }
                  } else if (nextLink != null) {
                    batchQueryUris.set(entitySetDownloadQuery, nextLink);
                    pagedEntitySets.add(localDownloadEntitySet.getLocalName());
                    // The query stays counted as queued because its next page will be requested in
                    // a later pass; the count is only ever decremented here.
                    localDownloadQueriedQueue = localDownloadQueriedQueue + 1;
                  } else if (!localDownloadEntitySet.getDownloadWithoutDeltaLinks()) {
                    downloadFailureMessages.add(CharBuffer.join3("The server did not return a delta link in response to the download query with request URL: ", entitySetDownloadQuery, "."));
                  } else {
                    Assert.isTrue(shouldCheckForDeletion,
                        "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_downloadEntities.xs:476:29");
                    // Deletion of unseen keys waits until the last outstanding query of the entity
                    // set has finished; an earlier query's result would otherwise delete entities
                    // that a later query was still going to retrieve.
                    if (localDownloadQueriedQueue == 0) {
                      // Stored entities whose keys were not downloaded again are no longer active:
                      final OfflineActiveKeySet inactiveKeys = Any_as_data_OfflineActiveKeySet.cast(initialReleaseSets.getRequired(localDownloadEntitySet.getLocalName()));
                      if (!inactiveKeys.isEmpty()) {
                        final DataContext releasesDataContext = inactiveKeys.getContext();
                        if (this.getTraceRequests()) {
                          this.trace(CharBuffer.join3(CharBuffer.join2("Deleting inactive entities (", IntFunction.toString(inactiveKeys.size())), "): ", localDownloadEntitySet.getLocalName()));
                        }

                        final OfflineActiveKeyList deletableKeys = inactiveKeys.values();

                        for (int deletableKeysCounter = 0, deletableKeysCount = deletableKeys.length(); deletableKeysCounter < deletableKeysCount; ++deletableKeysCounter) {
                          EntityValue inactiveEntity = deletableKeys.get(deletableKeysCounter).toEntity(releasesDataContext);
                          if (this.getTraceRequests() && this.getTraceWithData()) {
                            this.trace(CharBuffer.join2("Deleting inactive entity: ", inactiveEntity.getCanonicalURL()));
                          }
                          // A failed deletion is only logged so that one bad key does not stop the
                          // download.
                          try {
                            final EntityValue cachedInactiveEntity = store.executeQuery(new DataQuery().load(inactiveEntity)).getOptionalEntity();
                            if (cachedInactiveEntity != null) {
                              store.deleteEntity(cachedInactiveEntity);
                            }
                          } catch (RuntimeException deleteError) {
                            this.getLogger().warn(CharBuffer.join2("Cannot delete inactive entity: ", inactiveEntity.getCanonicalURL()), deleteError, true);
                          }
                        }
                      }
                    }
                    // Removing the key set lets a later phase or pass record a fresh snapshot
                    // instead of reusing this consumed one.
                    initialReleaseSets.remove(localDownloadEntitySet.getLocalName());
                  }
                  localDownloadEntitySet.setLastDownloadTotalTime(localDownloadEntitySet.getLastDownloadTotalTime() + (SystemClock.microTime() - localDownloadEntitySet.getLastDownloadStartedAt()) / 1E06);

                  if (localDownloadQueriedQueue == 0) {
                    lastDownloadedEntitySet = localDownloadEntitySet.getLocalName();
                    downloadedLocalESs.remove(localDownloadEntitySet.getLocalName());
                    double lastDownloadTotalTime;
                    // In parallel mode per-set times overlap, so they are not added to completed
                    // time and are saved as zero estimates; the whole phase time is used instead.
                    if (!isParallelMode) {
                      lastDownloadTotalTime = localDownloadEntitySet.getLastDownloadTotalTime();
                      completedAmount = completedAmount + lastDownloadTotalTime;
                      remainingAmount = remainingAmount - localDownloadEntitySet.getEstimatedDownloadTime();
                    } else {
                      lastDownloadTotalTime = 0.0;
                    }
                    this.notifyProgress(_new8(totalDownloadInitialEntities - downloadedLocalESs.size(), downloadEntitiesProgress.getTotalCreates(), estimatedTotalAmount, completedAmount, currentPhase, lastDownloadedEntitySet, totalDownloadInitialEntities, downloadEntitiesProgress.getTotalUpdates(), downloadEntitiesProgress.getTotalDeletes(), remainingAmount, "ENTITY_DOWNLOAD"), startMillisecondTime);
                    if (localDownloadEntitySet.getLastDownloadWasDelta()) {
                      localDownloadEntitySet.setEstimatedDeltaDownloadTime(lastDownloadTotalTime);
                    } else {
                      localDownloadEntitySet.setEstimatedInitialDownloadTime(lastDownloadTotalTime);
                    }
                  }
                } else if (downloadResultObj instanceof BatchFromDownload) {
                  final BatchFromDownload downloadedEntities = (BatchFromDownload) downloadResultObj;
                  final EntitySet localDownloadEntitySet = downloadedEntities.getEntitySet();
                  final DownloadQuery localDownloadQuery = downloadedEntities.getDownloadQuery();
                  store.beginTransaction();
                  inTransaction = true;

                  // 1 = with prepared statement batching, 2 = one row at a time.
                  int psExecutionMode = (localDownloadEntitySet.getPsBatchEntityDownload() && (localDownloadQuery.getDeltaLink() == null && this.getEnableStatementBatching())) ? 1 : 2;
                  while (psExecutionMode <= 2) {
                    final SQLConnectionWrapper storeConnection = store.acquireConnection();
                    storeConnection.setAllowBatching(psExecutionMode == 1);
                    try {
                      for (int downloadedEntitiesCounter = 0, downloadedEntitiesCount = downloadedEntities.length(); downloadedEntitiesCounter < downloadedEntitiesCount; ++downloadedEntitiesCounter) {
                        EntityValue entity = downloadedEntities.get(downloadedEntitiesCounter);
                        if (!persistDownloadedEntities)
                          continue;

                        if (localDownloadEntitySet.getFailBeforeSavingAnyEntity())
                          throw DataServiceException.withMessage("Forced failure to save changed entity in download.");
                        boolean isDownloadWithoutDeltaLinks = localDownloadEntitySet.getDownloadWithoutDeltaLinks();

                        if (entity.isDeleted()) {
                          // The upload queue mutex is held around each store change so that
                          // changes downloaded from the server do not interleave with queued local
                          // requests.
                          uploadQ.getMutex().lock();
                          try {
                            this.handleDownloadDelete(entity, localDownloadQuery, downloadEntitiesProgress);
                            phaseDownloadCount += 1L;
                          } finally {
                            uploadQ.getMutex().unlock();
                          }
                        } else {
                          // Each entity downloaded without delta links has its key removed from
                          // the snapshot, so only keys that are not downloaded again stay as
                          // inactive.
                          if (isDownloadWithoutDeltaLinks) {
                            // A downloaded entity stays active:
                            final OfflineActiveKeySet activeKeys = Any_as_data_OfflineActiveKeySet.cast(initialReleaseSets.getRequired(localDownloadEntitySet.getLocalName()));
                            final DataContext activeKeyContext = activeKeys.getContext();
                            if (activeKeys.remove(new OfflineActiveKey(entity, activeKeyContext)) && (this.getTraceRequests() && this.getTraceWithData())) {
                              this.trace(CharBuffer.join2("Retaining active entity: ", entity.getCanonicalURL()));
                            }
                          }
                          uploadQ.getMutex().lock();
                          try {
                            this.handleDownloadUpsert(entity, localDownloadQuery, downloadEntitiesProgress);
                            phaseDownloadCount += 1L;
                          } finally {
                            uploadQ.getMutex().unlock();
                          }
                        }

                        if (localDownloadQuery.getStreams() || this.hasStreamDownloadQueries(entity)) {
                          this.checkRequiredStreams(entity);
                        }
                      }

                      if (storeConnection.getAllowBatching()) {
                        store.executeBatch();
                      }
                    } catch (RuntimeException batchError) {
                      // Only batched mode falls back: the entity set is marked so later batches
                      // skip batching, and the same entities are written again one row at a time
                      // in the still open transaction. A failure in row mode propagates.
                      if (psExecutionMode == 1) {
                        if (store.getTraceRequests()) {
                          this.trace(CharBuffer.join3("Prepared statement batching (performance optimization for downloaded entity batches) didn't work out for entity set ",
                              localDownloadEntitySet.getLocalName(),
                              "; falling back to row-at-a-time persistence."),
                              batchError);
                        }
                        localDownloadEntitySet.setPsBatchEntityDownload(false);
                        psExecutionMode++;
                        continue;
                      }
                      throw batchError;
                    } finally {
                      // Batching is switched off again before the connection is returned, so the
                      // shared connection never keeps batched mode.
                      storeConnection.setAllowBatching(false);
                      store.releaseConnection(storeConnection);
                    }
                    break;
                  }
                  store.commit();
                  inTransaction = false;

                  final OperationProgress progressPass = _new10(localDownloadEntitySet.getLocalName(), totalDownloadInitialEntities - downloadedLocalESs.size(), downloadEntitiesProgress.getTotalCreates(), estimatedTotalAmount, completedAmount, currentPhase, lastDownloadedEntitySet, totalDownloadInitialEntities, downloadEntitiesProgress.getTotalUpdates(), downloadEntitiesProgress.getTotalDeletes(), remainingAmount, "ENTITY_DOWNLOAD");
                  if (isParallelMode) {
                    // Share of the previous parallel phase time that is covered by the entities saved so far:
                    final double parallelRatio = previousParallelCount == 0L ? 1.0 : LongMath.min(phaseDownloadCount, previousParallelCount) * 1.0 / previousParallelCount;
                    progressPass.setInternalRemainingTime(remainingAmount - parallelRatio * previousParallelTime);
                  }
                  this.notifyProgress(progressPass, startMillisecondTime);
                } else {
                  throw new UndefinedException();
                }
              }
            } catch (RuntimeException receiveError) {
              // A failure can come from the store, from a forced test failure or from the download
              // thread's error, so an open transaction is rolled back before the error propagates.
              if (inTransaction) {
                store.rollback();
              }
              // Consume the remaining results so that the download thread can finish:
              while (!queueEnded) {
                queueEnded = downloadResults.dequeue() == null;
              }
              throw receiveError;
            }
          }
        }

        if (isBatchMode) {
          // Drop estimates of batch passes that did not occur in this download:
          ++lastBatchPass;
          while (true) {
            final String staleEstimateKey = CharBuffer.join4("$batchResponse_", CharBuffer.join2(IntFunction.toString(currentPhase), lastBatchPass == 1 ? "" : CharBuffer.join2("/", IntFunction.toString(lastBatchPass))), "_", deltaOrInitial);
            if (!this.responseTimeEstimates.has(staleEstimateKey)) {
              break;
            }
            this.responseTimeEstimates.remove(staleEstimateKey);
            ++lastBatchPass;
          }
        }
        final double phaseTime = (SystemClock.microTime() - phaseStartAt) / 1E06;
        if (isParallelMode) {
          final String parallelCountKey = CharBuffer.join3(CharBuffer.join2("$parallelCount_", IntFunction.toString(currentPhase)), "_", deltaOrInitial);
          final String parallelTimeKey = CharBuffer.join3(CharBuffer.join2("$parallelTime_", IntFunction.toString(currentPhase)), "_", deltaOrInitial);
          this.responseTimeEstimates.set(parallelCountKey, phaseDownloadCount);
          this.responseTimeEstimates.set(parallelTimeKey, phaseTime);
          // The previous parallel time was part of the estimated total, so it is taken off the
          // remaining amount once the phase ends.
          remainingAmount = remainingAmount - previousParallelTime;
          this.notifyProgress(_new10(null, totalDownloadInitialEntities - downloadedLocalESs.size(), downloadEntitiesProgress.getTotalCreates(), estimatedTotalAmount, completedAmount, currentPhase,
              CharBuffer.join2("phase_", IntFunction.toString(currentPhase)), totalDownloadInitialEntities,
              downloadEntitiesProgress.getTotalUpdates(), downloadEntitiesProgress.getTotalDeletes(), remainingAmount, "ENTITY_DOWNLOAD"),
              startMillisecondTime);
        }
        if (server.getTraceRequests()) {
          final int phaseMilliseconds = (int) DoubleMath.round(phaseTime * 1000.0);
          this.trace(CharBuffer.join2(CharBuffer.join3(CharBuffer.join2("Finished entity download phase: ", IntFunction.toString(currentPhase)), " (time = ", IntFunction.toString(phaseMilliseconds)), " ms)"));
          this.trace(CharBuffer.join2(CharBuffer.join3(CharBuffer.join2("Total dequeue waiting in phase: ", IntFunction.toString(currentPhase)), " (time = ", LongFunction.toString(totalDequeueWaiting)), " ms)"));
        }
      }
      // Queries that needed but did not get a delta link are all reported together after every
      // phase has run, so downloads that did work are kept.
      if (downloadFailureMessages.length() != 0) {
        throw DataServiceException.withMessage(CharBuffer.join8(downloadFailureMessages.join(" "),
            " Delta links are required to enable the maintenance of the client-side offline storage by CloudSyncProvider. ",
            "If the server is not capable of producing delta links for the above download quer",
            downloadFailureMessages.length() == 1 ? "y" : "ies",
            ", then please consider using SAP Mobile Services (Mobile Back-End Tools) ",
            "to create a proxying OData service (using a server-side cache database) or otherwise delta-enable the backend OData service. ",
            "Alternatively, you may configure the EntitySet.downloadWithoutDeltaLinks property to true, to permit client-side determination of changes - ",
            "please refer to the CloudSyncProvider API documentation for details on client-side resource utilization with that configuration."));
      }

      if (isRefresh && preChangedEntitySets.isEmpty()) {
        FileManager.deleteFile(this.metadataChangesFile());
      }
    } catch (Throwable error) {
      throw rethrow$(error);
    }
  }



    /**
     * Adds the entity sets to the named download group.
     * @param name The download group name.
     * @param entitySets The entity sets.
     */
    public void downloadInGroup(String name, EntitySet... entitySets) {
        EntitySetList sets = new EntitySetList(entitySets.length);
        for (EntitySet set : entitySets) {
            sets.add(set);
        }
        // Entities are added by local name to the group returned for this name.
        final DownloadGroup downloadGroup = getDownloadGroup(name);
        for (int i = 0, n = sets.length(); i < n; i++) {
            downloadGroup.getEntities().add(sets.get(i).getLocalName());
        }
    }

    /**
     * Adds the entity sets to the numbered download phase.
     * @param phase The download phase.
     * @param entitySets The entity sets.
     */
    public void downloadInPhase(int phase, EntitySet... entitySets) {
        EntitySetList sets = new EntitySetList(entitySets.length);
        for (EntitySet set : entitySets) {
            sets.add(set);
        }
        final DownloadPhase downloadPhase = getDownloadPhase(phase);
        for (int i = 0, n = sets.length(); i < n; i++) {
            downloadPhase.getEntities().add(sets.get(i).getLocalName());
        }
    }

    @Override
    public ByteStream downloadMedia(EntityValue entity, HttpHeaders headers, RequestOptions options) {
        return downloadStream(entity, entity.getMediaStream(), headers, options);
    }


    /**
     * Applies {@link EntitySet#setDownloadQueriesCanOverlap} for each EntitySet, or to all EntitySets if there are no
     * arguments.
     * @param entitySets The entity sets.
     */
    public void downloadQueriesCanOverlap(EntitySet... entitySets) {
        EntitySetList sets = new EntitySetList(entitySets.length);
        for (EntitySet set : entitySets) {
            sets.add(set);
        }
        // With no arguments the flag is first applied to all sets. It is then applied to each
        // metadata set only when metadata is loaded.
        if (sets.isEmpty()) {
            setAllEntitySets_downloadQueriesCanOverlap(true);
            if (!hasMetadata()) {
                return;
            }
            sets = getMetadata().getEntitySets().values();
        }
        for (int i = 0, n = sets.length(); i < n; i++) {
            sets.get(i).setDownloadQueriesCanOverlap(true);
        }
    }

    /**
     * Overloads default the parent name and the inherited property map to null, which marks a
     * top-level query.
     */
    private void downloadQueryCreate(final String name, final DataQuery query, final boolean withStreams) {
        downloadQueryCreate(name, query, withStreams, null, null);
    }

    private void downloadQueryCreate(final String name, final DataQuery query, final boolean withStreams, final String parentName) {
        downloadQueryCreate(name, query, withStreams, parentName, null);
    }

    private void downloadQueryCreate(final String                name,
                                     final DataQuery             query,
                                     final boolean               withStreams,
                                     final String                parentName,
                                     final PropertyPathMap propertyMap) {
        final SQLDatabaseProvider offlineStore = getOfflineStore();
        final EntitySet set = (EntitySet) NullableObject.getValue(query.getEntitySet());
        final String setName = set.getLocalName();
        final EntityType type = set.getEntityType();
        final DataContext context = new DataContext(getMetadata()).withExpected(set);

        String entityKey = null;
        final EntityKey key = query.getEntityKey();
        if (key != null) {
            entityKey = QueryFormatter.formatEntityKey(key, type, context);
        }

        final QueryFilter queryFilter = query.getQueryFilter();

        final ExpandItemList expandItem = Default_empty_ExpandItemList.ifNull(query.getExpandItems());

        // Sets downloaded without delta links never create expand child queries, even when the
        // query asks for expands.
        final ExpandItemList expandItems =
                set.getDownloadWithoutDeltaLinks() ? ExpandItemList.empty : expandItem;

        final String queryUrl = QueryFormatter.format(query, context);

        if (getTraceRequests()) {
            getLogger().debug("createDownloadQuery " + name + ": " + queryUrl + ", inheritedMap = " + NullableObject.toString(propertyMap));
        }

        try {
            // The formatted URL is parsed back before anything is stored. An invalid query is
            // logged and rethrown without writing any rows.
            Ignore.valueOf_any(new QueryParser(context).parseURL(queryUrl));
        }
        catch (RuntimeException e) {
            getLogger().error("Invalid download query: " + queryUrl, e, true);
            throw e;
        }

        DownloadQuery downloadQuery = getDownloadQuery(name);
        if (downloadQuery != null) {
            // Re-defining a query with the same URL is a no-op that keeps its delta link. A
            // different URL replaces the old query, and its expand children, entirely.
            if (StringOperator.equal(getDQ_requestURLProperty().getString(downloadQuery.getEntity()), queryUrl)) {
                return;
            }
            else {
                deleteDownloadQuery(name);
            }
        }

        // The ID is taken before the row is built. Each created query, child queries included,
        // consumes one key.
        final int queryID = (int)nextOfflineKey(getDownloadQuerySet());
        final EntityValue entity = EntityValue.ofType(getDownloadQueryType()).inSet(getDownloadQuerySet());
        getDQ_deltaLinkProperty().setNullableString(entity, null);
        getDQ_entityKeyProperty().setNullableString(entity, entityKey);
        getDQ_entitySetProperty().setString(entity, setName);
        getDQ_hasExpandProperty().setBoolean(entity, !expandItems.isEmpty());
        getDQ_queryIDProperty().setInt(entity, queryID);
        getDQ_queryNameProperty().setString(entity, name);
        getDQ_parentNameProperty().setNullableString(entity, parentName);
        getDQ_requestURLProperty().setString(entity, queryUrl);
        getDQ_withStreamsProperty().setBoolean(entity, withStreams);

        offlineStore.createEntity(entity);

        /// Create child download queries for expand items.

        for (int i = 0, n = expandItems.length(); i < n; i++) {
            final ExpandItem expand = expandItems.get(i);
            final DataPath path = expand.getPath();
            if (!path.isNavigationProperty()) {
                throw DataServiceException.withMessage(
                    "Cannot define download query '"
                        + name
                        + "' with expand item '"
                        + ObjectFunction.toString(expand.getPath())
                        + "' (cannot find navigation property in entity type '"
                        + type.getLocalName()
                        + "')."
                );
            }

            final Property navProperty = (Property) NullableObject.getValue(path.getRootProperty());
            final EntitySet navSet = set.getPathBindings().get(navProperty.getName());
            if (navSet == null) {
                throw DataServiceException.withMessage(
                    "Cannot define download query '"
                        + name
                        + "' with expand item '"
                        + ObjectFunction.toString(expand.getPath())
                        + "' (cannot find navigation property binding in entity set '"
                        + set.getLocalName()
                        + "')."
                );
            }
            final EntitySet navzet = (EntitySet) NullableObject.getValue(navSet);
            final EntityType navtype = navzet.getEntityType();

            final String partnerPath = navProperty.getPartnerPath();
            // A child query can only be filtered through a single-valued partner property that
            // leads back to the parent. A missing partner or a collection-typed partner is
            // rejected below.
            final Property partner =
                    partnerPath == null ? null : navtype.getPropertyMap().get(NullableString.getValue(partnerPath));

            if (partner == null) {
                throw DataServiceException.withMessage(
                    "Cannot define download query '"
                        + name
                        + "' with expand item '"
                        + ObjectFunction.toString(expand.getPath())
                        + "' because navigation property "
                        + navProperty.getQualifiedName()
                        + " has "
                        + (partnerPath == null ? "no" : "a non-simple")
                        + " partner."
                );
            }
            else if (partner.isCollection()) {
                final String ptr = SystemEnvironment.isSwift() ? "" : "new ";
                throw DataServiceException.withMessage(
                    "Cannot define download query '"
                        + name
                        + "' with expand item '"
                        + ObjectFunction.toString(expand.getPath())
                        + "' because navigation property partner "
                        + partner.getQualifiedName()
                        + " has a collection type."
                        + " For one-to-many relationships, use "
                        + ptr
                        + " DataQuery.from(parentSet).expand(childProperty)."
                        + " For many-to-one relationships, create the download query from the 'one' side using 'expand'"
                        + " for the 'many' side, or create a separate download query for each side of the relationship"
                        + " without using 'expand'."
                );
            }

            // Child names are derived from the parent name. For example, "orders" expanding
            // "Items" gives "orders.expand.Items", and deeper levels keep appending.
            final String expandQueryName = name + ".expand." + navProperty.getName();
            final DataQuery expandQuery =
                    DataQuery.newIfNull(expand.getQuery())
                             .fromDefault(navzet);

            final QueryConverter converter = _new1("parent filter", "child filter");

            final PropertyPathMap expandMap = new PropertyPathMap();

            // Paths inherited from the parent are re-rooted through the partner, so a grandchild
            // filter can still reach properties of the top-level set.
            if (propertyMap != null) {
                final PropertyPathMap.EntryList m = propertyMap.entries();
                for (int j = 0, n1 = m.length(); j < n1; j++) {
                    final PropertyPathMap.Entry entry = m.get(j);
                    final String name1 = entry.getKey();
                    final DataPath path1 = entry.getValue().toPath();
                    final Property rootProperty = path1.getRootProperty();

                    if (rootProperty != null) {
                        expandMap.set(name1, path1.changeRoot(DataPath.of(partner).path(rootProperty)));
                    }
                }
            }

            // Each property of this set is mapped to partner/property. This lets the parent filter
            // be rewritten as a filter on the child set.
            final PropertyList propertyList = set.getEntityType().getPropertyList();
            for (int j = 0, n1 = propertyList.length(); j < n1; j++) {
                final Property property = propertyList.get(j);
                expandMap.set(property.getName(), DataPath.of(partner).path(property));
            }

            converter.setPropertyMap(expandMap);

            // The child query's own filter is restored in finally, even if recursion throws. This
            // keeps a query object passed in by the caller unchanged.
            final QueryFilter savedFilter = expandQuery.getQueryFilter();
            try {
                final QueryFilter convertedFilter = converter.convertQueryFilter(queryFilter);
                if (convertedFilter != null) {
                    expandQuery.filter(convertedFilter);
                }
                downloadQueryCreate(expandQueryName,
                                    expandQuery,
                                    withStreams,
                                    name,
                                    converter.getPropertyMap());

            }
            finally {
                expandQuery.setQueryFilter(savedFilter);
            }
        }

        // Streams are registered only for single-entity queries. A keyed query created with
        // streams downloads that entity's streams under the query's name.
        if (key != null && withStreams) {
            downloadWithStreams(set, key, name);
        }
    }

    private void downloadQueryDelete(final String name) {
        downloadQueryDelete(name, null);
    }

    private void downloadQueryDelete(final String name, DownloadQuery downloadQuery) {
        final SQLDatabaseProvider offlineStore = getOfflineStore();
        if (downloadQuery == null) {
            downloadQuery = getDownloadQuery(name);
        }

        if (downloadQuery != null) {
            if (getTraceRequests()) {
                getLogger().debug("deleteDownloadQuery " + name + ": " + ObjectFunction.toString(downloadQuery.getQuery()));
            }

            offlineStore.deleteEntity(downloadQuery.getEntity());
            // The query row is removed first, then entities that no other query references. Expand
            // children are found by parent name and deleted recursively, which also clears their
            // own children.
            deleteUnreferencedEntities(downloadQuery);

            if (downloadQuery.hasExpand()) {
                /// Delete any expand queries.

                final DataQuery dataQuery = new DataQuery();
                dataQuery.from(getDownloadQuerySet())
                         .filter(getDQ_parentNameProperty().equal(name));

                final DownloadQueryList downloadQueries =
                        toDownloadQueryList(offlineStore.executeQuery(dataQuery).getEntityList());

                for (int i = 0, n = downloadQueries.length(); i < n; i++) {
                    final DownloadQuery expandQuery = downloadQueries.get(i);
                    downloadQueryDelete(expandQuery.getName(), expandQuery);
                }
            }
        }
    }

    @SuppressWarnings("synthetic-access")
    private DownloadQueryList downloadQueryList(final EntitySet set) {
        return downloadQueryList(set, false, false);
    }

    @SuppressWarnings("synthetic-access")
    private DownloadQueryList downloadQueryList(final EntitySet set,
                                                       final boolean createDefault  ) {
        return downloadQueryList(set, createDefault, false);
    }

    @SuppressWarnings("synthetic-access")
    private DownloadQueryList downloadQueryList(final EntitySet set,
                                                       final boolean createDefault,
                                                       final boolean withoutStreams) {
        final SQLDatabaseProvider offlineStore = getOfflineStore();
        final DataContext context = new DataContext(getMetadata());

        final DownloadQueryList queries = _new7(this);

        final DataQuery dataQuery = new DataQuery();
        dataQuery.from(getDownloadQuerySet());

        if (set != null) {
            dataQuery.filter(getDQ_entitySetProperty().equal(set.getLocalName()));
        }

        // Drops queries that have both an entity key and withStreams set, so only the remaining
        // ones are returned.
        if (withoutStreams) {
            dataQuery.filter(getDQ_entityKeyProperty().notNull()
                            .and(getDQ_withStreamsProperty().equal(true))
                            .not());
        }

        final EntityValueList entities = offlineStore.executeQuery(dataQuery).getEntityList();

        for (int i = 0, n = entities.length(); i < n; i++) {
            queries.add(toDownloadQuery(entities.get(i)));
        }

        // A default query is synthesized only for a known set with no stored queries, when the
        // caller asks for it and the set is downloaded by default or is a containment target. It
        // is returned without being persisted, though it still consumes an offline key.
        if (set != null
                &&
            queries.isEmpty()
                &&
            createDefault
                &&
            (set.getDownloadEntitiesByDefault() || set.isContainmentTarget())) {
            final int queryID = (int)nextOfflineKey(getDownloadQuerySet());

            final DataQuery defaultQuery = new DataQuery().from(set);
            final String queryName = set.getLocalName() + ".default";
            final String queryURL = QueryFormatter.format(defaultQuery, context);

            final EntityValue entity =
                    EntityValue.ofType(getDownloadQueryType()).inSet(getDownloadQuerySet());

            getDQ_deltaLinkProperty().setNullableString(entity, null);
            getDQ_entityKeyProperty().setNullableString(entity, null);
            getDQ_entitySetProperty().setString(entity, set.getLocalName());
            getDQ_hasExpandProperty().setBoolean(entity, false);
            getDQ_queryIDProperty().setInt(entity, queryID);
            getDQ_parentNameProperty().setNullableString(entity, null);
            getDQ_queryNameProperty().setString(entity, queryName);
            getDQ_requestURLProperty().setString(entity, queryURL);
            getDQ_withStreamsProperty().setBoolean(entity, set.getDownloadStreamsByDefault());

            queries.add(toDownloadQuery(entity));
        }

        return queries;
    }

    boolean downloadRequiredStream(final EntityValue offlineStream,
                                          final StreamDownloadError onError  ,
                                          final int onBatch                  ) {
        return downloadRequiredStream(offlineStream,
                                      onError,
                                      onBatch,
                                      0,
                                      0);
    }

    boolean downloadRequiredStream(final EntityValue offlineStream,
                                          final StreamDownloadError onError  ,
                                          final int onBatch                  ,
                                          final int downloadMode             ) {
        return downloadRequiredStream(offlineStream,
                                      onError,
                                      onBatch,
                                      downloadMode,
                                      0);
    }

    boolean downloadRequiredStream(final EntityValue offlineStream,
                                          final StreamDownloadError onError  ,
                                          final int onBatch                  ,
                                          final int downloadMode             ,
                                          final int downloadIndex            ) {
        // Mode 0 downloads the stream on its own, mode 1 adds the download to the stream batch,
        // mode 2 reads the stream from the stream batch (processing the batch at the first index).
        final boolean downloadIndirect = downloadMode > 0;
        final boolean addToBatch = downloadMode == 1;
        final boolean downloadBatch = downloadMode == 2;

        final SQLDatabaseProvider offlineStore = getOfflineStore();
        final OnlineODataProvider onlineStore = getOnlineProvider();

        final DataContext context = new DataContext(getMetadata());

        final String setName = getRS_entitySetProperty().getString(offlineStream);
        final String entityKey = getRS_entityKeyProperty().getString(offlineStream);
        final String streamName = getRS_streamNameProperty().getString(offlineStream);

        // The stored key is appended directly to the set name to form a canonical URL. It must
        // therefore already be in formatted key syntax.
        final String entityPath = setName + entityKey;
        final EntityValue entity =
                (EntityValue) NullableObject.getValue(QueryParser.parseCanonicalURL(entityPath, context));
        final EntitySet entitySet = entity.getEntitySet();
        final EntityType entityType = entity.getEntityType();

        final RequestBatch streamBatch = getStreamDownloadBatch();

        try {
            final long startTime = SystemClock.milliTime();

            ByteStream byteStream = ByteStream.none;
            byte[] bytes;

            final boolean isMedia = entityType.isMedia() && StringOperator.equal(streamName, entity.getMediaStream().getStreamProperty().getName());
            final Property property = isMedia ? null : entityType.getPropertyMap().getRequired(streamName);
            final RequestOptions options = new RequestOptions();

            // In mode 2, index 0 sends the whole stream batch and the last index closes its shared
            // HTTP request. The batch size must therefore not change between the calls that read
            // it.
            final boolean downloadFirst = downloadBatch && downloadIndex == 0;
            final boolean downloadLast = downloadBatch && downloadIndex + 1 == streamBatch.size();
            final boolean downloadInBackground = getDownloadInBackground();

            // Background options go on a direct download, or on the call that sends the batch.
            // Later indices only read responses that have already arrived.
            if (downloadInBackground && (!downloadIndirect || downloadFirst)) {
                enableBackgroundOptions(options, onBatch);
            }

            if (downloadBatch) {
                Assert.isTrue(streamBatch.getStreamResponse(),
                        "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_downloadStreams.xs:216:13");
                if (downloadFirst) {
                    onlineStore.processBatch(streamBatch, HttpHeaders.empty, options);
                }
                final QueryResult queryResult = streamBatch.getQueryResult(streamBatch.getDataQuery(downloadIndex), downloadIndex);
                byteStream = queryResult.getByteStream();
            }
            else if (isMedia) {
                if (addToBatch) {
                    Ignore.valueOf_any(streamBatch.downloadMedia(entity, HttpHeaders.empty, options));
                    // Mode 1 only queues the request and returns success. Nothing is read,
                    // persisted or timed until the same stream is called again in mode 2.
                    return true;
                }
                byteStream = onlineStore.downloadMedia(entity, HttpHeaders.empty, options);
            }
            else {
                final StreamLink link = entity.getStreamLink((Property) NullableObject.getValue(property));

                if (addToBatch) {
                    Ignore.valueOf_any(streamBatch.downloadStream(entity, link, HttpHeaders.empty, options));
                    return true;
                }
                byteStream = onlineStore.downloadStream(entity, link, HttpHeaders.empty, options);
            }

            try {
                bytes = byteStream.readAndClose();
            }
            catch (final RuntimeException e) {
                // Failures while reading the bytes are wrapped as HttpException, except network
                // errors. Those must keep their type so the outer catch reports them to onError
                // instead of recording a per-stream error.
                throw e instanceof DataNetworkException ? e : HttpException.withCause(e);
            }

            if (downloadLast) {
                streamBatch.getOnlineProvider().closeHttpRequest(streamBatch.getHttpRequest());
            }

            finishBackgroundRequest(options);

            if (getPersistDownloadedStreams()) {
                persistOfflineStream(entitySet, entityKey, streamName, byteStream, bytes);
            }

            /// Update the stream download time estimates.

            final double elapsedTime = (SystemClock.milliTime() - startTime)/1000.0;

            StreamDownloadTimes s;
            // Times are averaged per key: the set's local name for media streams, or
            // "set/property" for named streams. For example, two downloads of 1.0 s and 3.0 s set
            // the estimate to 4.0 / 2 = 2.0.
            if (isMedia) {
                s = Any_asNullable_data_StreamDownloadTimes.cast(streamDownloadTimes.get(entitySet.getLocalName()));
                if (s == null) {
                    s = new StreamDownloadTimes();
                    streamDownloadTimes.set(entitySet.getLocalName(), s);
                }
                s.setCount(s.getCount() + 1);
                s.setTotalTime(s.getTotalTime() + elapsedTime);
                entitySet.setEstimatedStreamDownloadTime(s.getTotalTime() / s.getCount());
            }
            else {
                if (property == null) {
                    throw new UndefinedException();
                }
                final String streamPath = entitySet.getLocalName() + "/" + property.getName();
                s = Any_asNullable_data_StreamDownloadTimes.cast(streamDownloadTimes.get(streamPath));
                if (s == null) {
                    s = new StreamDownloadTimes();
                    streamDownloadTimes.set(streamPath, s);
                }
                s.setCount(s.getCount() + 1);
                s.setTotalTime(s.getTotalTime() + elapsedTime);
                property.setEstimatedStreamDownloadTime(s.getTotalTime() / s.getCount());
            }

            return true;
        }
        catch (final RuntimeException e) {
            // A network error returns false and writes no error row, so the stream stays pending
            // and the caller can react to the connection problem.
            if (e instanceof DataNetworkException) {
                onError.setNetworkError((DataNetworkException)e);
                return false;
            }

            /// Record the stream download error.

            int status = 600;
            String details = null;

            if (e instanceof DataServiceException) {
                final DataServiceException serviceException = (DataServiceException)e;
                status = serviceException.getStatus();
                if (status <= 0) {
                    status = 600;
                }

                final ErrorResponse errorResponse = serviceException.getResponse();
                details = errorResponse != null ? errorResponse.toString() : ErrorFunction.toString(e);
            }
            else {
                // Failures that are not service exceptions get an empty message rather than null,
                // together with status 600.
                details = "";
            }

            /// Remove the old error entry and create a new one.

            final DataQuery dataQuery = new DataQuery().from(getOfflineStreamSet());

            dataQuery.filter(getOS_entitySetProperty().equal(setName)
                            .and(getOS_entityKeyProperty().equal(entityKey))
                            .and(getOS_streamNameProperty().equal(streamName)));

            // At most one row per set, key and stream is kept. Any earlier row for this stream is
            // removed before the new error row is written.
            offlineStore.deleteByQuery(dataQuery);

            final EntityValue errorEntity =
                    EntityValue.ofType(getOfflineStreamType()).inSet(getOfflineStreamSet());

            getOS_entitySetProperty().setString(errorEntity, setName);
            getOS_entityKeyProperty().setString(errorEntity, entityKey);
            getOS_streamNameProperty().setString(errorEntity, streamName);
            getOS_errorStatusProperty().setInt(errorEntity, status);
            getOS_errorMessageProperty().setNullableString(errorEntity, details);

            entitySet.threadSafeInitHasOfflineStreams(true);
            offlineStore.createEntity(errorEntity);
        }

        // Every failure except a network error is recorded and still returns true, so the caller
        // moves on to the next stream.
        return true;
    }


  //--------------------------------------------------------------------------

  // downloadRequiredStreams() downloads all pending required streams, as identified by the required stream set,
  // in segments of up to 10000 streams, using a pool of stream download threads.

  private void downloadRequiredStreams(SyncOptions options) {
    if (getNoDownloadableEntitySetsHaveStreams()) { return; }
    Ignore.valueOf_any(options);
    long transferStartTime = SystemClock.milliTime();
    SQLDatabaseProvider offlineStore = getOfflineStore();
    OnlineODataProvider onlineStore = getOnlineProvider();
    ObjectList downloadThreads = new ObjectList();
    // Capacity is one more than the 10000-row segment size, so a full segment plus one
    // end-of-queue null fits.
    BlockingQueue remainingStreams = new BlockingQueue(10001);
    StreamDownloadError streamDownloadError = new StreamDownloadError();

    int segment = 1;
    int threadCount = 0;
    int totalStreams = 0;
    double differentialEstimate = 0.0;
    int transferredStreams = 0;
    double totalEstimate = 0.0;

    while (true) {
      // Each pass reads at most 10000 pending entries from the required stream set; the loop ends
      // only when this query comes back empty, so each pass relies on completed downloads leaving
      // that set.
      QueryResult qr = offlineStore.executeQuery(new DataQuery().top(10000).from(getRequiredStreamSet()));
      EntityValueList l = qr.getEntityList();
      
      if (l.isEmpty()) {
        // An empty set on the first pass means nothing was pending and no threads were started, so
        // there is nothing to join or report.
        if (segment == 1) { return; }

        // One null entry per download thread marks the end of the queue.
        for (int i = 0; i < threadCount; i += 1) {
          remainingStreams.enqueue(null);
        }

        // Threads are joined only after every end marker is queued; joining earlier would block on
        // a thread still waiting for work.
        for (int i = 0; i < threadCount; i += 1) {
          StreamDownloadThread thread = Any_as_data_StreamDownloadThread.cast(downloadThreads.get(i));
          thread.join();
        }

        notifyProgress(_new14(totalStreams, totalStreams, "STREAM_DOWNLOAD"), transferStartTime);
        setStreamDownloadBatch(new RequestBatch());
        if (onlineStore.getTraceRequests()) { trace("Finished stream download phase"); }
        return;
      }

      int n = l.length();
      int batchPhase = 0;
      if (segment == 1) {
        if (onlineStore.getTraceRequests()) { trace("Starting stream download phase"); }
        // A first segment shorter than 10000 is taken as the whole set and the count query gives
        // the total; a full segment is used as the total and is not recounted.
        if (n < 10000) {
          totalStreams = (int)offlineStore.executeQuery(new DataQuery().count().from(getRequiredStreamSet())).getInlineCount();
        }
        else {
          totalStreams = n;
        }

        totalEstimate = 0.0;
        for (int i = 0; i < n; i += 1) {
          EntityValue se = l.get(i);
          totalEstimate += estimatedStreamDownload(se);
        }

        // This branch only runs when the counted total is below the segment length. Example: n = 4
        // and totalStreams = 2 give averageEstimate 2.0, and a per-stream differential of (2.0 -
        // totalEstimate) / 2.
        if (totalStreams < n) {
          double averageEstimate = n / (double)totalStreams;
          differentialEstimate = averageEstimate - totalEstimate;
          differentialEstimate /= n - totalStreams;
          totalEstimate = averageEstimate;
        }

        // The remaining time is spread over the configured thread count. Example: a 12.0 total
        // across 4 threads reports 3.0.
        double initialEstimate = totalEstimate / (double)getStreamDownloadThreads();
        notifyInitialProgress(_new6(0, initialEstimate, totalStreams, "STREAM_DOWNLOAD"), transferStartTime);
      }

      boolean batchDownloads = getBatchStreamDownloads();

      // Threads are created once, on the first non-empty segment, and reused for later segments
      // through the same queue.
      if (downloadThreads.isEmpty()) {
        // Never more threads than streams in the first segment. Batched downloads always use a
        // single thread.
        threadCount = IntMath.min(n, getStreamDownloadThreads());
        if (batchDownloads) { threadCount = 1; }
        for (int i = 0; i < threadCount; i += 1) {
          StreamDownloadThread thread = new StreamDownloadThread(this, remainingStreams, streamDownloadError, i);
          thread.start();
          downloadThreads.add(thread);
        }
      }

      // With batching, the first pass prepares the batch and the second pass completes the downloads.
      int maxRepeats = 1;
      if (batchDownloads) { maxRepeats = 2; }
      for (int repeat = 1; repeat <= maxRepeats; repeat += 1) {
        if (batchDownloads) { batchPhase = repeat; }
        // The completion queue is sized to this segment, so every stream enqueued here can post
        // its completion without blocking.
        BlockingQueue completionQueue = new BlockingQueue(n);
        // Phase 1 installs a fresh stream download batch before any stream of this segment is
        // queued.
        if (batchPhase == 1) { setStreamDownloadBatch(_new11(onlineStore, true)); }
        for (int i = 0; i < n; i += 1) {
          EntityValue se = l.get(i);
          // Only the first segment uses per-stream estimates; later segments use the differential
          // worked out from the first segment.
          double estimate = segment == 1 ? estimatedStreamDownload(se) : differentialEstimate;
          remainingStreams.enqueue(_new12(estimate, completionQueue, i, se, batchPhase));
        }
        for (int i = 0; i < n; i += 1) {
          Ignore.valueOf_any(l.get(i));
          StreamWithCompletion completed = Any_as_data_StreamWithCompletion.cast(completionQueue.dequeue());
          // Phase 1 completions only prepare the batch, so they are not counted as transferred and
          // report no progress.
          if (batchPhase == 1) { continue; }
          transferredStreams += 1;
          // The final stream reports no progress here; the completed 100% notice comes from the
          // end-of-queue branch.
          if (transferredStreams < totalStreams) {
            // The remaining estimate is clamped at zero so a larger actual estimate cannot push it
            // negative.
            totalEstimate = DoubleMath.max(0.0, totalEstimate - completed.getEstimatedTime());
            double estimatedTime = totalEstimate / (double)getStreamDownloadThreads();
            notifyProgress(_new13(transferredStreams, totalStreams, estimatedTime, "STREAM_DOWNLOAD"),
                           transferStartTime);
          }
        }
        batchPhase = 0;
      }
            
      // A network error from any download thread is raised only after the whole segment has been
      // drained from its completion queue.
      DataNetworkException networkError = streamDownloadError.getNetworkError();
      if (networkError != null) { throw networkError; }

      segment += 1;
    }
  }

  @Override
  public ByteStream downloadStream(EntityValue er, StreamLink sl, HttpHeaders headers, RequestOptions options) {
    Ignore.valueOf_any(headers);
    Ignore.valueOf_any(options);
    mustBeOpen();
    SQLDatabaseProvider offlineStore = getOfflineStore();
    String streamName = sl.getStreamProperty().getName();
    EntitySet es = er.getEntitySet();
    String onlineName = es.getLocalName();
    String entityKey = entityKeyAsText(er);
    // A locally pending upload of the stream wins over the downloaded copy; the newest request ID
    // is used when several match.
    if (threadSafeCheckHasPendingStreams(es)) {
      long offlineKey = offlineKeyForStream(er);
      EntityValue pr = offlineStore.executeQuery(new DataQuery()
        .from(getPendingStreamSet())
        .filter(getPS_entitySetProperty().equal(onlineName)
            .and     (getPS_entityKeyProperty().equal(entityKey))
            .and     (getPS_offlineKeyProperty().equal(offlineKey))
            .and     (getPS_streamNameProperty().equal(streamName))
        )
        .top(1)
        .orderBy(getPS_requestIDProperty(), SortOrder.DESCENDING)
      ).getOptionalEntity();
      if (pr != null) {
        StreamLink psl = pr.getStreamLink(getPS_streamDataProperty());
        return offlineStore.downloadStream(pr, psl);
      }
    }
    if (threadSafeCheckHasOfflineStreams(es)) {
      EntityValue rq = offlineStore.executeQuery(new DataQuery()
        .from(getOfflineStreamSet())
        .filter(getOS_entitySetProperty().equal(onlineName)
            .and     (getOS_entityKeyProperty().equal(entityKey))
            .and     (getPS_streamNameProperty().equal(streamName))
        )
      ).getOptionalEntity();
      if (rq != null) {
        int errorStatus = getOS_errorStatusProperty().getInt(rq);
        // A non-zero error status recorded with the downloaded stream is raised again as a service
        // exception with that status.
        if (errorStatus != 0) {
          String message = getOS_errorMessageProperty().getNullableString(rq);
          throw DataServiceException.withStatus(errorStatus, message);
        }
        StreamLink ol = rq.getStreamLink(getOS_streamDataProperty());
        return offlineStore.downloadStream(rq, ol);
      }
    }
    // An empty stream is returned when neither a pending nor a downloaded copy exists.
    return ByteStream.none;
  }

  private void downloadWithStream(EntitySet es, EntityKey ek, String queryName, String streamName) {
    SQLDatabaseProvider localProvider = getOfflineStore();
    EntityType et = es.getEntityType();
    DataContext nc = new DataContext(getMetadata());
    EntityValue tv = EntityValue.ofType(getDownloadStreamType()).inSet(getDownloadStreamSet());
    String entitySetName = es.getLocalName();
    String entityKey = QueryFormatter.formatEntityKey(ek, et, nc);
    getDS_entitySetProperty().setString(tv, entitySetName);
    getDS_entityKeyProperty().setString(tv, entityKey);
    getDS_queryNameProperty().setString(tv, queryName);
    getDS_streamNameProperty().setString(tv, streamName);
    // The entity set is flagged as having required streams before the download stream and required
    // stream rows are created.
    es.threadSafeInitHasRequiredStreams(true);
    localProvider.createEntity(tv);
    createRequiredStream(es, entityKey, streamName);
  }

  private void downloadWithStreams(EntitySet es, EntityKey ek, String queryName) {
    EntityType et = es.getEntityType();
    // Per-entity stream download is refused when the set already downloads streams by default.
    if (es.getDownloadStreamsByDefault()) {
      EntityValue er = EntityValue.ofType(et).inSet(es).withKey(ek);
      throw DataServiceException.withMessage(
        CharBuffer.join5("The entity set (", es.getLocalName(), ") for ", er.getCanonicalURL(),
              " is configured with downloadStreamsByDefault = true, so enabling download of streams for an individual entity is not permitted."));
    }
    // For media entities the media stream is queued first, followed by every named stream
    // property.
    if (et.isMedia()) {
      downloadWithStream(es, ek, queryName, et.getMediaProperty().getName());
    }
    PropertyList pl = et.getStreamProperties();
    int n = pl.length();
    for (int i = 0; i < n; i += 1) {
      Property p = pl.get(i);
      downloadWithStream(es, ek, queryName, p.getName());
    }
  }

  public void downloadWithoutDeltaLinks(EntitySet... esArray) {
    EntitySetList es = new EntitySetList(esArray.length);
    for (EntitySet ee : esArray) {
      es.add(ee);
    }
    // With no arguments the flag becomes a default for all entity sets; if metadata is present it
    // is also applied to each current entity set.
    if (es.isEmpty()) {
      setAllEntitySets_downloadWithoutDeltaLinks(true);
      if (!hasMetadata()) { return; }
    }
    if (es.isEmpty()) {
      es = getMetadata().getEntitySets().values();
    }
    int n = es.length();
    for (int i = 0; i < n; i += 1) {
      es.get(i).setDownloadWithoutDeltaLinks(true);
    }
  }

  //--------------------------------------------------------------------------

  // downloadedKeys() queries the downloaded key set for entity keys previously downloaded
  // by the given query.

  private StringSet downloadedKeys(DownloadQuery currentQuery) {
    SQLDatabaseProvider offlineStore = getOfflineStore();
    EntitySet es = (EntitySet)NullableObject.getValue(currentQuery.getQuery().getEntitySet());
    EntityValueList rs = offlineStore.executeQuery(new DataQuery().select(getDK_entityKeyProperty()).from(getDK_downloadedKeySet())
                                                                  .filter(getDK_entitySetProperty().equal(es.getLocalName())
                                                                              .and(getDK_queryIDProperty().equal(currentQuery.getQueryID()))
                                                                  )
                                                  ).getEntityList();
    StringSet result = new StringSet(rs.length());
    int n = rs.length();
    for (int i = 0; i < n; i += 1) {
      EntityValue qr = rs.get(i);
      String entityKey = getDK_entityKeyProperty().getString(qr);
      result.add(entityKey);
    }
    return result;
  }

  //--------------------------------------------------------------------------

  // enableBackgroundOptions() has no effect in this provider.

  void enableBackgroundOptions(RequestOptions options, long backgroundSessionIdentifier_) {
    Ignore.valueOf_any(options);
    Ignore.valueOf_long(backgroundSessionIdentifier_);
  }

  //--------------------------------------------------------------------------

  private DataValue enqueueAction(DataQuery query, HttpHeaders headers, RequestOptions options) {
    mustBeOpen();
    SQLDatabaseProvider offlineStore = getOfflineStore();
    OnlineODataProvider onlineStore = getOnlineProvider();
    OfflineRequestQueue requestQueue = getRequestQueue();
    boolean isolationStarted = false;
    // Outside a transaction the call reruns itself inside a request-queue-locked transaction,
    // where the second branch then runs.
    if (!offlineStore.inTransaction()) {
      isolationStarted = true;
    }
    if (isolationStarted) { // Not in a transaction
      DataValueList result = new DataValueList();
      transactionWithRequestQueueLock(() -> result.addNullable(enqueueAction(query, headers, options)));
      return result.getNullable(0);
    }
    else {
      HttpRequest request = new HttpRequest();
      // The online provider only fills in the HTTP request through beforeSend; that request is
      // what is queued, and the online result is discarded.
      Ignore.valueOf_any(onlineStore.executeQuery(query, headers, options.copy().beforeSend(request)));
      StringSet dependencies = new StringSet();
      DataMethodCall mc = (DataMethodCall)NullableObject.getValue(query.getMethodCall());
      DataMethod method = mc.getMethod();
      EntitySet es = query.getEntitySet();
      EntityKey ek = query.getEntityKey();
      Long offlineKey = query.getOfflineKey();
      // A bound action on an entity identified by key or offline key is queued with a dependency
      // on that entity's URL.
      if (method.isBound() && es != null && (ek != null || offlineKey != null)) {
        EntityValue er = EntityValue.ofType(es.getEntityType()).inSet(es).notNew();
        if (ek != null) { er.withKey(ek); }
        if (offlineKey != null) { er.setSystemKey(NullableLong.getValue(offlineKey)); }
        String dependency = requestQueue.makeDependencyURL(er);
        dependencies.add(dependency);
      }
      Ignore.valueOf_long(requestQueue.add(request, options, "invokeAction", false, null, null, dependencies));
      // The caller receives the default value of the action's return type, because the action only
      // runs later when the queue is uploaded.
      return DataInternal.defaultForDataType(method.getReturnType());
    }
  }

  //--------------------------------------------------------------------------

  private String entityKeyAsText(EntityValue er) {
    long systemKey = er.getSystemKey();
    // Positive system keys are written as "$" followed by the number, for example 42 becomes
    // "$42"; other entities use their formatted entity key.
    if (systemKey > 0L) {
      return CharBuffer.join2("$", LongFunction.toString(systemKey));
    }
    else {
      DataContext nc = new DataContext(getMetadata());
      EntityKey ek = er.getEntityKey();
      EntityType et = er.getEntityType();
      return QueryFormatter.formatEntityKey(ek, et, nc);
    }
  }

  //--------------------------------------------------------------------------

  private DataServiceException errorWithMessage(String messageText) {
    OnlineODataProvider onlineStore = getOnlineProvider();
    ServiceOptions se = onlineStore.getServiceOptions();
    // The message is logged only when the online service options enable error logging; the
    // exception is returned, not thrown.
    if (se.getLogErrors()) { getLogger().error(messageText); }
    return DataServiceException.withMessage(messageText);
  }

  //--------------------------------------------------------------------------

  double estimatedStreamDownload(EntityValue se) {
    CsdlDocument md = getMetadata();
    String esn = getRS_entitySetProperty().getString(se);
    String pn = getRS_streamNameProperty().getString(se);
    EntitySet es = md.getEntitySet(esn);
    EntityType et = es.getEntityType();
    Double estimate;
    boolean mediaStream = et.isMedia()
        && StringOperator.equal(pn, et.getMediaProperty().getName());
    if (mediaStream) {
      estimate = et.getMediaProperty().getEstimatedStreamDownloadTime();
    }
    else {
      Property p = et.getProperty(pn);
      estimate = p.getEstimatedStreamDownloadTime();
    }
    // A stream with no configured estimate counts as 0.5.
    double result = DoubleDefault.ifNull(estimate, 0.5);
    return result;
  }

  private String eventHistoryFile() {
    return metaFileName(".event-history");
  }

  //--------------------------------------------------------------------------

  @Override
  public DataValue executeMethod(DataMethod method, ParameterList parameters, HttpHeaders headers, RequestOptions options) {
    DataQuery q = new DataQuery().invoke(method);
    // For a bound method the first parameter must be the bound entity; it is taken off the
    // parameter list and loaded into the query instead.
    if (method.isBound() && parameters.length() != 0) {
      DataValue subject = parameters.get(0).getValue();
      if (subject instanceof EntityValue) {
        q.load((EntityValue)subject);
        parameters = parameters.slice(1);
      }
      else {
        throw errorWithMessage(CharBuffer.join3("Unsupported: executeMethod with bound parameter of type '", ClassName.of(subject), "'."));
      }
    }
    DataMethodCall c = (DataMethodCall)NullableObject.getValue(q.getMethodCall());
    c.setParameters(parameters);
    QueryResult qr = executeQuery(q, headers, options);
    return qr.getResult();
  }

  //--------------------------------------------------------------------------

  @Override
  public QueryResult executeQuery(DataQuery query, HttpHeaders headers, RequestOptions options) {
    mustBeOpen();
    DataMethodCall mc = query.getMethodCall();
    if (mc != null) {
      DataMethod method = mc.getMethod();
      // Only actions can be run offline, because they are queued for upload; any other method is
      // rejected.
      if (!method.isAction()) {
        throw DataServiceException.withMessage(CharBuffer.join3("Method '", method.getQualifiedName(), "' is not an action, so cannot be invoked offline."));
      }
      DataValue result = enqueueAction(query, headers, options);
      return new QueryResult(query, result);
    }
    else {
      SQLDatabaseProvider offlineStore = getOfflineStore();
      CloudSyncProvider previousProvider = getCurrent();
      // The current provider is restored and the query flag cleared in finally, so a failed query
      // leaves neither in place.
      try {
        CloudSyncProvider.setCurrent(this);
        // Query flag 524288 is set on the query tree for the duration of the offline query.
        QueryInternal.setFlagRecursively(query, 524288);
        QueryResult result = offlineStore.executeQuery(query, headers, options);
        EntityValueList r = result.getEntityList();
        markOfflineEntities(r);
        populateDeepCreates(r);
        return new QueryResult(query, r);
      }
      finally {
        CloudSyncProvider.setCurrent(previousProvider);
        QueryInternal.clearFlagRecursively(query, 524288);
      }   
    }
  }

  //--------------------------------------------------------------------------

  private StringSet expandedGroupSet(StringSet inputSet) {
    StringSet result = inputSet.copy();
    DownloadGroupMap allGroups = downloadGroups;
    // The group names are expanded repeatedly until one pass adds no new names, so nested groups
    // are resolved at any depth and unknown names are kept unchanged.
    while (true) {
      int size = result.size();
      StringList names = result.values();
      int n = names.length();
      for (int i = 0; i < n; i += 1) {
        String name = names.get(i);
        DownloadGroup dg = allGroups.get(name);
        if (dg != null) {
          result.addAll(dg.getEntities());
          result.addAll(dg.getGroups());
          result.addAll(dg.getQueries());
        }
      }
      if (result.size() == size) { break; }
    }
    return result;
  }

  //--------------------------------------------------------------------------

  @Override
  public CsdlDocument fetchMetadata(HttpHeaders headers, RequestOptions options) {
    // The mutex is held until the finally block, so metadata fetches do not overlap with other
    // sync operations.
    _syncMutex.lock();
    BinarySemaphore downloadProgress = new BinarySemaphore("metadataProgress");
    setProgressDone(downloadProgress);
    setLastProgress(null);
    // The semaphore is held while the fetch runs and released in finally, which lets the progress
    // thread stop.
    downloadProgress.acquire();
    long transferStartTime = SystemClock.milliTime();
    ProgressListener progressListener = getProgressListener();
    BinarySemaphore awaitThreadExit = null;
    try {
      setHeadersAndCookiesBC();
      if (progressListener != null) {
        OfflineProgressThread progressThread = _new5(this, progressListener, downloadProgress);
        awaitThreadExit = progressThread.getAwaitExit();
        progressThread.start();
        notifyProgress(_new15(0, 1, true, "FETCH_METADATA"), transferStartTime);
      }
      OnlineODataProvider onlineStore = getOnlineProvider();
      CsdlDocument result = onlineStore.fetchMetadata(headers, options);
      return result;
    }
    finally {
      if (progressListener != null) { notifyProgress(_new14(1, 1, "FETCH_METADATA"), transferStartTime); }
      downloadProgress.release();
      // The call waits for the progress thread to exit before clearing last progress and releasing
      // the mutex.
      if (awaitThreadExit != null) {
        awaitThreadExit.acquire();
        awaitThreadExit.release();
      }
      setLastProgress(null);
      _syncMutex.unlock();
    }
  }

  //--------------------------------------------------------------------------

  // finishBackgroundRequest() has no effect in this provider.

  void finishBackgroundRequest(RequestOptions options) {
    Ignore.valueOf_any(options);
  }

  //--------------------------------------------------------------------------

  private String firstDownloadFile() {
    return metaFileName(".first-download");
  }

  //--------------------------------------------------------------------------

  final boolean getAllEntitySets_downloadQueriesCanOverlap() { return allEntitySets_downloadQueriesCanOverlap_; }
  final boolean getAllEntitySets_downloadWithoutDeltaLinks() { return allEntitySets_downloadWithoutDeltaLinks_; }
  final boolean getAllEntitySets_noDefaultEntityDownload() { return allEntitySets_noDefaultEntityDownload_; }
  final boolean getAllEntitySets_noDefaultStreamDownload() { return allEntitySets_noDefaultStreamDownload_; }

  public final boolean getAutoInitialDownload() { return autoInitialDownload_; }
  public final boolean getAutoRefreshEntities() { return autoRefreshEntities_; }
  
  private final boolean getAutoRefreshEntitiesAfterRestart() {
    return autoRefreshEntitiesAfterRestart_;
  }

  public final DayTimeDuration getAutoRefreshInterval() { return autoRefreshInterval_; }
  public final boolean getAutoRefreshMetadata() { return autoRefreshMetadata_; }
  public final boolean getAutoRegisterClient() { return autoRegisterClient_; }
  public final boolean getAutoSaveEstimates() { return autoSaveEstimates_; }

  public final boolean getBatchEntityDownloads() { return batchEntityDownloads_; }
  public final boolean getBatchEntityUploads() { return batchEntityUploads_; }
  public final boolean getBatchStreamDownloads() { return batchStreamDownloads_; }
  public final boolean getBatchStreamUploads() { return batchStreamUploads_; }

  public final String getClientMetadataFile() {
    return clientMetadataFile_;
  }

  public final boolean getCombineLocalDeletes() { return combineLocalDeletes_; }

  public final boolean getCombineLocalUpdates() { return combineLocalUpdates_; }


    /**
     * Collect the containment roots and targets of the download queries. The first pass collects them,
     * the second pass rejects any entity set that is both a containment root and a containment target.
     */
    private void getContainmentSets(DownloadQueryList downloadQueries, StringSet containmentRoots, StringSet containmentTargets) {
        final StringMap targetQueryNames = new StringMap();
        // Two passes are needed so the conflict check sees every root and target, not only those
        // collected before the current query.
        for (int pass = 1; pass <= 2; pass++) {
            for (int i = 0, queryCount = downloadQueries.length(); i < queryCount; i++) {
                final DownloadQuery downloadQuery = downloadQueries.get(i);
                final String queryName = downloadQuery.getName();
                final DataQuery query = downloadQuery.getQuery();
                final EntitySet entitySet = query.getEntitySet();
                // Queries with no entity set are skipped in both passes, so they can be neither
                // roots nor targets.
                if (entitySet == null) {
                    continue;
                }
                if (pass == 1) {
                    final ExpandItemList expandItems = Default_empty_ExpandItemList.ifNull(query.getExpandItems());
                    // Only entity sets downloaded without delta links and with at least one expand
                    // item count as containment roots. A set with delta links, or with no expand
                    // items, is never recorded.
                    if (entitySet.getDownloadWithoutDeltaLinks() && !expandItems.isEmpty()) {
                        containmentRoots.add(entitySet.getLocalName());
                        addContainmentTargets(queryName, query, entitySet, containmentTargets, targetQueryNames);
                    }
                }
                else if (containmentRoots.has(entitySet.getLocalName()) && containmentTargets.has(entitySet.getLocalName())) {
                    // getRequired cannot fail here, because every name in containmentTargets was
                    // added along with its query name in pass 1.
                    final String targetQueryName = targetQueryNames.getRequired(entitySet.getLocalName());
                    throw DataServiceException.withMessage("Entity set '" + ObjectFunction.toString(entitySet)
                            + "' is a containment root for download query '" + queryName
                            + "' but is also a containment target for download query '" + targetQueryName
                            + "'. This is not currently supported.");
                }
            }
        }
    }

    static CloudSyncProvider getCurrent() {
        return (CloudSyncProvider) current_.get();
    }

    public final String getCurrentUser() {
        return currentUser_;
    }

    /**
     * These accessors throw through CheckProperty when their field has not been set yet. They may
     * be called only after the internal offline tables have been bound.
     */
    private final EntitySet getDK_downloadedKeySet() {
        return (EntitySet)CheckProperty.isDefined(this, "DK_downloadedKeySet", DK_downloadedKeySet_);
    }

    private final Property getDK_entityKeyProperty() {
        return (Property)CheckProperty.isDefined(this, "DK_entityKeyProperty", DK_entityKeyProperty_);
    }

    private final Property getDK_entitySetProperty() {
        return (Property)CheckProperty.isDefined(this, "DK_entitySetProperty", DK_entitySetProperty_);
    }

    private final EntityType getDK_entityType() {
        return (EntityType)CheckProperty.isDefined(this, "DK_entityType", DK_entityType_);
    }

    private final Property getDK_queryIDProperty() {
        return (Property)CheckProperty.isDefined(this, "DK_queryIDProperty", DK_queryIDProperty_);
    }

    private final Property getDQ_deltaLinkProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_deltaLinkProperty", DQ_deltaLinkProperty_);
    }

    private final Property getDQ_entityKeyProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_entityKeyProperty", DQ_entityKeyProperty_);
    }

    private final Property getDQ_entitySetProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_entitySetProperty", DQ_entitySetProperty_);
    }

    private final Property getDQ_hasExpandProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_hasExpandProperty", DQ_hasExpandProperty_);
    }

    private final Property getDQ_parentNameProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_parentNameProperty", DQ_parentNameProperty_);
    }

    private final Property getDQ_queryIDProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_queryIDProperty", DQ_queryIDProperty_);
    }

    private final Property getDQ_queryNameProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_queryNameProperty", DQ_queryNameProperty_);
    }

    private final Property getDQ_requestURLProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_requestURLProperty", DQ_requestURLProperty_);
    }

    private final Property getDQ_withStreamsProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_withStreamsProperty", DQ_withStreamsProperty_);
    }

    final Property getDS_entityKeyProperty() {
        return (Property)CheckProperty.isDefined(this, "DS_entityKeyProperty", DS_entityKeyProperty_);
    }

    final Property getDS_entitySetProperty() {
        return (Property)CheckProperty.isDefined(this, "DS_entitySetProperty", DS_entitySetProperty_);
    }

    final Property getDS_queryNameProperty() {
        return (Property)CheckProperty.isDefined(this, "DS_queryNameProperty", DS_queryNameProperty_);
    }

    final Property getDS_streamNameProperty() {
        return (Property)CheckProperty.isDefined(this, "DS_streamNameProperty", DS_streamNameProperty_);
    }

    @Override
    public DownloadGroup getDownloadGroup(String downloadGroupID) {
        // As with phases, an unknown group ID creates and stores a new group, built from that ID,
        // instead of failing.
        return Map_getRequired_withDefaultNew1_CloudSyncProvider_DownloadGroupMap_string.call(downloadGroups, downloadGroupID, downloadGroupID);
    }

    public final boolean getDownloadInBackground() {
        return downloadInBackground_;
    }

    public DownloadPhase getDownloadPhase(final int phaseNumber) {
        DownloadPhase gp;
        // Phases are *not* put into the map ahead of time. We do that lazily.
        // If we're asked for a particular phase, put it in the map as needed.
        gp = Map_getRequired_withDefaultNew1_CloudSyncProvider_DownloadPhaseMap_int.call(downloadPhases, phaseNumber, phaseNumber);
        return gp;
    }

    public DownloadQueryList getDownloadQueries() {
        // A null entity set means no entity-set filter, so every download query is returned.
        return getDownloadQueries(null); // get all
    }

    @Override
    public DownloadQueryList getDownloadQueries(EntitySet entitySet) {
        // The store must be open before its tables are read. mustBeOpen is checked first so a
        // closed provider fails here.
        mustBeOpen();
        return downloadQueryList(entitySet);

    }

    @Override
    public DownloadQuery getDownloadQuery(String downloadQueryID) {
        mustBeOpen();
        DownloadQuery downloadQuery = null;

        // This looks the query up by its name. getOptionalEntity gives null when nothing matches,
        // and this method then returns null rather than throwing.
        DataQuery query = new DataQuery()
                .from(getDownloadQuerySet())
                .filter(getDQ_queryNameProperty().equal(downloadQueryID));
        QueryResult result = getOfflineStore().executeQuery(query);
        EntityValue entity = result.getOptionalEntity();
        if (entity != null) {
            downloadQuery = toDownloadQuery(entity);
        }
        return downloadQuery;
    }

    private final EntitySet getDownloadQuerySet()  {
        return (EntitySet)CheckProperty.isDefined(this, "downloadQuerySet", downloadQuerySet_);
    }

    private final EntityType getDownloadQueryType()  {
        return (EntityType)CheckProperty.isDefined(this, "downloadQueryType", downloadQueryType_);
    }

    public final int  getDownloadQueueCapacity() {
        return downloadQueueCapacity_;
    }

    final EntitySet getDownloadStreamSet()  {
        return (EntitySet)CheckProperty.isDefined(this, "downloadStreamSet", downloadStreamSet_);
    }

    final EntityType getDownloadStreamType()  {
        return (EntityType)CheckProperty.isDefined(this, "downloadStreamType", downloadStreamType_);
    }

    public final boolean getEmulateBindOperations() {
        return emulateBindOperations_;
    }

    public final boolean getEmulateLinkOperations() {
        return emulateLinkOperations_;
    }

    public final boolean getEnableStatementBatching() {
        return enableStatementBatching_;
    }

    public String getEncryptionKey() {
        // The lock on this provider serializes reading the key with any other work synchronized on
        // this provider.
        synchronized(this) {
            return getOfflineStore().getEncryptionKey();
        }
    }

    public final int getEntityDownloadThreads() {
        return entityDownloadThreads_;
    }

    /**
     * Get the complete offline sync event history from the event history text file, or the part of it
     * selected by the given query.
     */
    @Override
    public SyncEventList getEventHistory(final DataQuery directQueryGuessOrNullForAll) {
        final String fname = eventHistoryFile();

        final CsdlDocument metadata = internalEventMetadata();
        final EntityType eventRecord = metadata.getEntityType("events.EventRecord");
            final Property EventID = eventRecord.getProperty("EventID");
            final Property Type = eventRecord.getProperty("Type");
            final Property Time = eventRecord.getProperty("Time");
            final Property Details = eventRecord.getProperty("Details");

        final EntityValueList allEvents = new EntityValueList();
        final SyncEventList directQueryEvents = new SyncEventList();
        // Read directly from the text file.
        long eventID = 1;
        final TextFileReader reader = TextFileReader.open(fname);
        for(;;) {
            final String line = reader.readLine();
            if (null == line) {
                break;
            }
            // Each line must be one JSON object. Parsing with ordered objects keeps the key order
            // of the remaining fields in the details text built below.
            final JsonObject rec = Any_as_json_JsonObject.cast(JsonElement.parseWithOrderedObjects(line));
            final String type = rec.getString("event");
            // The "started" value is required. A missing or unparsable value is not given a
            // default here.
            final GlobalDateTime time = (GlobalDateTime) NullableObject.getValue(GlobalDateTime.parse(rec.getString("started")));
            // "event" and "started" are removed before serializing, so details holds only the
            // other fields, e.g. {"event":"x","started":"t","n":1} gives details {"n":1}.
            Ignore.valueOf_boolean(rec.remove("event"));
            Ignore.valueOf_boolean(rec.remove("started"));
            final String details = rec.toString();
            final SyncEvent curEvent = SyncEvent.create(eventID, type, time, details);
            // With no query, events go straight into the result. With a query, every event is
            // first turned into an entity so filtering and sorting see the whole history before
            // paging.
            if (directQueryGuessOrNullForAll == null) {
                directQueryEvents.add(curEvent);
            }
            else {
                final EntityValue entity = EntityValue.ofType(eventRecord);
                    EventID.setLong(entity, curEvent.getEventID());
                    Type.setString(entity, curEvent.getType());
                    Time.setValue(entity, curEvent.getTime());
                    Details.setNullableString(entity, curEvent.getDetails());
                allEvents.add(entity); // filter after reading all the events
            }
            eventID++;
        }
        // The reader is closed only after the loop ends normally. An exception while parsing a
        // line leaves it open.
        reader.close();

        if (directQueryGuessOrNullForAll != null) {
            // This maps the SyncEvent property names used by the caller's query onto the internal
            // EventRecord properties, so the caller's filter and sort can run against the event
            // entities.
            final PropertyPathMap propertyMap = new PropertyPathMap(4)
                    .setThis(SyncEvent.eventID.getName(), EventID)
                    .setThis(SyncEvent.type.getName(), Type)
                    .setThis(SyncEvent.time.getName(), Time)
                    .setThis(SyncEvent.details.getName(), Details);
            final QueryConverter queryConverter = _new16(propertyMap);

            final SortItemList converted = queryConverter.convertSortItems(directQueryGuessOrNullForAll.getSortItems());
            final QueryFilter converted1 = queryConverter.convertQueryFilter(directQueryGuessOrNullForAll.getQueryFilter());
            // The converted query holds only the sort items and filter. Skip and top are applied
            // separately from the caller's original query, after sorting, so a page is cut from
            // the sorted and filtered order.
            final DataQuery convertedQuery = CloudSyncProvider._new17(converted, converted1);

            final EntityValueList queryingAllEvents = allEvents.filterAndSort(convertedQuery);
            // Example: with 10 matching events, skip 2 and top 3 give the 3rd to 5th events in
            // sorted order.
            final EntityValueList pageOfEvents = queryingAllEvents.skipAndTop(directQueryGuessOrNullForAll);
            for (int i = 0, eventCount = pageOfEvents.length(); i < eventCount; i++) {
                final EntityValue v = pageOfEvents.get(i);
                directQueryEvents.add(SyncEvent.create(
                        EventID.getLong(v),
                        Type.getString(v),
                        Any_as_data_GlobalDateTime.cast(Time.getRequiredValue(v)),
                        Details.getNullableString(v)
                    ));
            }
        }

        // Return the subset queried or the complete list.
        return directQueryEvents;
    }

    /**
     * Get the list of failed requests.
     * @param directQueryOrNullForAll query selecting the requests, or null for all
     */
    @Override
    public PendingRequestList getFailedRequests(DataQuery directQueryOrNullForAll, HttpHeaders headers, RequestOptions options) {
        // A null query is replaced by an empty one, so failed requests are listed in full. The
        // true argument restricts the list to failed requests.
        return getPendingRequests(DataQuery.newIfNull(directQueryOrNullForAll), true, headers, options);
    }

    public final boolean getForceDownloadOnUserSwitch() {
        return forceDownloadOnUserSwitch_;
    }

    public final boolean getForceUploadOnUserSwitch() {
        return forceUploadOnUserSwitch_;
    }

    private final EntitySet getKS_entitySet() {
        return (EntitySet)CheckProperty.isDefined(this, "KS_entitySet", KS_entitySet_);
    }

    private final EntityType getKS_entityType() {
        return (EntityType)CheckProperty.isDefined(this, "KS_entityType", KS_entityType_);
    }

    private final Property getKS_nameProperty() {
        return (Property)CheckProperty.isDefined(this, "KS_nameProperty", KS_nameProperty_);
    }

    private final Property getKS_nextKeyProperty() {
        return (Property)CheckProperty.isDefined(this, "KS_nextKeyProperty", KS_nextKeyProperty_);
    }

    final OperationProgress getLastProgress() {
        return lastProgress_;
    }

    final Logger getLogger() {
        return (Logger)CheckProperty.isDefined(this, "logger", logger_);
    }

    @Override
    public CsdlDocument getMetadata() {
        return getOfflineStore().getMetadata();
    }

    public final MetadataListener getMetadataListener() {
        return metadataListener_;
    }

    private EntityValue getMyRegistration() {
        EntitySet clientRegistrationSet;
        // Local registrations come from a fixed internal database table. Remote ones come from the
        // service's ClientRegistrationSet, which getEntitySet may not find if the metadata lacks
        // it.
        if(!_remoteRegistration) {
            clientRegistrationSet = getMetadata().getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/ClientInstances");
        }
        else {
            clientRegistrationSet = getMetadata().getEntitySet("ClientRegistrationSet");
        }
        final DataQuery query = new DataQuery()
                .from(clientRegistrationSet);
        final QueryResult registrations = executeQuery(query, HttpHeaders.empty, RequestOptions.none);
        final EntityValueList registrationList = registrations.getEntityList();
        final int registrationCount = registrationList.length();

        // Exactly one registration must exist. Zero or several throw rather than choosing one, so
        // the caller always gets a single definite record.
        if (0 == registrationCount) {
            throw DataServiceException.withMessage("Client registration does not exist!");
        }
        if (registrationCount > 1) {
            throw DataServiceException.withMessage("Too many client registrations (" + Integer.toString(registrationCount) + ")! There should be only one.");
        }

        final EntityValue myRegistration = registrationList.single();
        // A system key of 0 marks a registration that is not local. Any other key marks it local,
        // and the created flag follows the local flag.
        myRegistration.setLocal(myRegistration.getSystemKey() == 0 ? false : true);
        myRegistration.setCreated(myRegistration.isLocal());
        return myRegistration;
    }

    private final boolean getNoDownloadableEntitySetsHaveStreams()  {
        // This flag is not volatile, unlike the other settings, so reads go through the provider's
        // lock to see the last value written under that lock.
        synchronized(this) {
            return noDownloadableEntitySetsHaveStreams_;
        }
    }

    final Property getOL_isDeletedProperty() {
        return (Property)CheckProperty.isDefined(this, "OL_isDeletedProperty", OL_isDeletedProperty_);
    }

    final Property getOL_linkPropertyProperty() {
        return (Property)CheckProperty.isDefined(this, "OL_linkPropertyProperty", OL_linkPropertyProperty_);
    }

    final Property getOL_requestIDProperty() {
        return (Property)CheckProperty.isDefined(this, "OL_requestIDProperty", OL_requestIDProperty_);
    }

    final Property getOL_sourceEntityProperty() {
        return (Property)CheckProperty.isDefined(this, "OL_sourceEntityProperty", OL_sourceEntityProperty_);
    }

    final Property getOL_targetEntityProperty() {
        return (Property)CheckProperty.isDefined(this, "OL_targetEntityProperty", OL_targetEntityProperty_);
    }

    final Property getOS_entityKeyProperty() {
        return (Property)CheckProperty.isDefined(this, "OS_entityKeyProperty", OS_entityKeyProperty_);
    }

    final Property getOS_entitySetProperty() {
        return (Property)CheckProperty.isDefined(this, "OS_entitySetProperty", OS_entitySetProperty_);
    }

    final Property getOS_errorMessageProperty() {
        return (Property)CheckProperty.isDefined(this, "OS_errorMessageProperty", OS_errorMessageProperty_);
    }

    final Property getOS_errorStatusProperty() {
        return (Property)CheckProperty.isDefined(this, "OS_errorStatusProperty", OS_errorStatusProperty_);
    }

    final Property getOS_streamDataProperty() {
        return (Property)CheckProperty.isDefined(this, "OS_streamDataProperty", OS_streamDataProperty_);
    }

    final Property getOS_streamNameProperty() {
        return (Property)CheckProperty.isDefined(this, "OS_streamNameProperty", OS_streamNameProperty_);
    }

    final EntitySet getOfflineLinkSet()  {
        return (EntitySet)CheckProperty.isDefined(this, "offlineLinkSet", offlineLinkSet_);
    }

    final EntityType getOfflineLinkType()  {
        return (EntityType)CheckProperty.isDefined(this, "offlineLinkType", offlineLinkType_);
    }

    final Object getOfflineParameters() {
        return CheckProperty.isDefined(this, "offlineParameters", offlineParameters_);
    }

    public SQLDatabaseProvider getOfflineStore() {
        return get_offlineStore();
    }

    final EntitySet getOfflineStreamSet()  {
        return (EntitySet)CheckProperty.isDefined(this, "offlineStreamSet", offlineStreamSet_);
    }

    final EntityType getOfflineStreamType()  {
        return (EntityType)CheckProperty.isDefined(this, "offlineStreamType", offlineStreamType_);
    }

    @Override
    public OnlineODataProvider getOnlineProvider() {
        return get_onlineProvider();
    }

    @Override
    public final boolean getOnlineSetup() {
        return onlineSetup_;
    }

    final Property getPS_entityKeyProperty() {
        return (Property)CheckProperty.isDefined(this, "PS_entityKeyProperty", PS_entityKeyProperty_);
    }

    final Property getPS_entitySetProperty() {
        return (Property)CheckProperty.isDefined(this, "PS_entitySetProperty", PS_entitySetProperty_);
    }

    final Property getPS_offlineKeyProperty() {
        return (Property)CheckProperty.isDefined(this, "PS_offlineKeyProperty", PS_offlineKeyProperty_);
    }

    final Property getPS_requestIDProperty() {
        return (Property)CheckProperty.isDefined(this, "PS_requestIDProperty", PS_requestIDProperty_);
    }

    final Property getPS_streamDataProperty() {
        return (Property)CheckProperty.isDefined(this, "PS_streamDataProperty", PS_streamDataProperty_);
    }

    final Property getPS_streamNameProperty() {
        return (Property)CheckProperty.isDefined(this, "PS_streamNameProperty", PS_streamNameProperty_);
    }

    PendingRequestList getPendingRequests(DataQuery query) {
        // The overloads pass null for the headers and options they do not take. failedOnly
        // defaults to false, so all pending requests are listed.
        return getPendingRequests(query, false, null, null);
    }

    PendingRequestList getPendingRequests(DataQuery query, boolean failedOnly) {
        return getPendingRequests(query, failedOnly, null, null);
    }

    PendingRequestList getPendingRequests(DataQuery query, boolean failedOnly, HttpHeaders headers) {
        return getPendingRequests(query, failedOnly, headers, null);
    }


    PendingRequestList getPendingRequests(DataQuery dq, boolean failedOnly, HttpHeaders headers,
                                          RequestOptions options) {
        mustBeOpen();
        OfflineRequestQueue requestQueue = getRequestQueue();
        DataQuery requestSet;
        // queries that are not on the pending request set are converted into queries on it
        if (NullableObject.hasValue(dq.getEntitySet(), requestQueue.getPendingRequestSet())) {
            requestSet = dq;
        } else {
            requestSet = convertPendingQuery(dq);
        }
        // If the caller selected nothing, large properties of queued requests are left out of the
        // fetch.
        SelectItemList defaultSelect = dq.getSelectItems() != null
                ? dq.getSelectItems() : requestQueue.selectNonLarge();
        requestSet.setSelectItems(defaultSelect);
        SortItemList defaultSortItems = Default_empty_SortItemList.ifNull(requestSet.getSortItems());
        // With no sort order given, requests come back in request ID order, so the later skip/top
        // slice is stable.
        if (defaultSortItems.isEmpty())
            requestSet.orderBy(requestQueue.getRequestIDProperty());
        if (failedOnly)
            requestSet.filter(requestQueue.getStatusCodeProperty().greaterEqual(300));

        int skip = IntDefault.zeroIfNull(dq.getSkipCount());
        int top = IntDefault.zeroIfNull(dq.getTopCount());
        // Paging is pushed into the query only when no header or option filter follows, because
        // filtering in memory after a paged query would drop matches. Once applied, skip and top
        // are set to zero so the in-memory slicing below does not apply them twice.
        if ((skip > 1 || top > 1) && headers == null && options == null) {
            requestSet.skip(skip);
            requestSet.top(top);
            // reset pagination variables so they don't take effect post-fetch
            skip = top = 0;
        }

        EntityValueList queuedRequests = executeQuery(requestSet, HttpHeaders.empty, RequestOptions.none).getEntityList();
        PendingRequestList result = _new18(this);
        int n = queuedRequests.length();
        for (int i = 0; i < n; i++) {
            PendingRequest request = _new19(queuedRequests.get(i), this);
            // Values are cached on each request here so the header and option filters below can
            // read them.
            request.setCachedValues();
            result.add(request);
        }

        // filter in-memory based on headers/options
        if (headers != null || options != null) {
            PendingRequestList filtered = new PendingRequestList(result.length());
            n = result.length();
            for (int i = 0; i < n; i++) {
                PendingRequest nextRequest = result.get(i);
                boolean include = true;

                // headers match only if every provided header key-value pair is a subset of the pending request's
                if (headers != null) {
                    StringMap.EntryList entries = headers.entries();
                    int n2 = entries.length();
                    for (int j = 0; include && j < n2; j++) {
                        StringMap.Entry nextEntry = entries.get(j);
                        String key = nextEntry.getKey();
                        String value = nextEntry.getValue();

                        // A header the request lacks, or one with a different value, excludes the
                        // request. An empty header map keeps every request.
                        include = include && NullableString.hasValue(nextRequest.getHttpHeaders().get(key), value);
                    }
                }

                // options match only if they do not conflict with those present on the pending request
                if (options != null) {
                    // A null change set or custom tag in the options matches any request. Only a
                    // value that is set and differs excludes a request.
                    if (include && options.getChangeSet() != null
                            && NullableString.notEqual(nextRequest.getChangeSet(), options.getChangeSet())) {
                        include = false;
                    }
                    if (include && options.getCustomTag() != null
                            && NullableString.notEqual(nextRequest.getCustomTag(), options.getCustomTag())) {
                        include = false;
                    }
                }

                // keep the request that matched all criteria
                if (include) {
                    filtered.add(nextRequest);
                }
            }

            result = filtered;
        }

        // manually emulate pagination if it was not applied in the query
        if (skip > 0 || top > 0) {
            // Example: skip 2, top 3, 10 results gives the slice 2 to 5. A top of 0 gives endIndex
            // = skip, so nothing is sliced and the full list is kept. A skip past the end also
            // leaves the list unsliced.
            int endIndex = IntMath.min(top + skip, result.length());
            if (skip < endIndex) {
                result = result.slice(skip, endIndex);
            }
        }

        return result;
    }

    final EntitySet getPendingStreamSet() {
        return (EntitySet) CheckProperty.isDefined(this, "pendingStreamSet", pendingStreamSet_);
    }

    final EntityType getPendingStreamType() {
        return (EntityType) CheckProperty.isDefined(this, "pendingStreamType", pendingStreamType_);
    }

    public final boolean getPersistDownloadedEntities() {
        return persistDownloadedEntities_;
    }

    public final boolean getPersistDownloadedStreams() {
        return persistDownloadedStreams_;
    }

    public final boolean getPreferCompactResponses() {
        return preferCompactResponses_;
    }

    public boolean getPrettyTracing() {
        OnlineODataProvider online = getOnlineProvider();
        return online.getPrettyTracing();
    }

    @Override
    public String getPreviousUser() {
        String file = previousUserFile();
        if (FileManager.fileExists(file)) {
            // The previous-user file holds a JSON object whose "user" member gives the name.
            // Returns null when the file does not exist.
            JsonObject json = JsonElement.parseObject(StringFunction.trim(TextFileReader.readFile(file)));
            return json.getString("user");
        } else
            return null;
    }

    final BinarySemaphore getProgressDone() {
        return (BinarySemaphore) CheckProperty.isDefined(this, "progressDone", progressDone_);
    }

    public final ProgressListener getProgressListener() {
        return progressListener_;
    }

    @Override
    public PendingRequestList getQueuedRequests(DataQuery dq, HttpHeaders headers, RequestOptions options) {
        // A null query is replaced with a new empty one, which selects all queued requests.
        return getPendingRequests(DataQuery.newIfNull(dq), false, headers, options);
    }

    final Property getRS_entityKeyProperty() {
        return (Property) CheckProperty.isDefined(this, "RS_entityKeyProperty", RS_entityKeyProperty_);
    }

    final Property getRS_entitySetProperty() {
        return (Property) CheckProperty.isDefined(this, "RS_entitySetProperty", RS_entitySetProperty_);
    }

    final Property getRS_streamNameProperty() {
        return (Property) CheckProperty.isDefined(this, "RS_streamNameProperty", RS_streamNameProperty_);
    }

    final boolean getRefreshCanDoAnything() {
        return refreshCanDoAnything_;
    }

    final OfflineRequestQueue getRequestQueue() {
        return (OfflineRequestQueue) CheckProperty.isDefined(this, "requestQueue", requestQueue_);
    }

    final EntitySet getRequiredStreamSet() {
        return (EntitySet) CheckProperty.isDefined(this, "requiredStreamSet", requiredStreamSet_);
    }

    final EntityType getRequiredStreamType() {
        return (EntityType) CheckProperty.isDefined(this, "requiredStreamType", requiredStreamType_);
    }

    public final boolean getSendRepeatableRequests() {
        return sendRepeatableRequests_;
    }

    @Override
    public String getServiceName() {
        SQLDatabaseProvider store = getOfflineStore();
        return store.getServiceName();
    }

    private final RequestBatch getStreamDownloadBatch() {
        return streamDownloadBatch_;
    }

    /**
     * @return The number of stream download threads; 10 by default.
     */
    public final int getStreamDownloadThreads() {
        return streamDownloadThreads_;
    }

    public final boolean getThrowUploadFailures() {
        return throwUploadFailures_;
    }

    public final String getTimeEstimatesFile() {
        return timeEstimatesFile_;
    }

    private final boolean getTimeEstimatesLoaded() {
        return timeEstimatesLoaded_;
    }

    public boolean getTraceRequests() {
        SQLDatabaseProvider store = getOfflineStore();
        OnlineODataProvider online = getOnlineProvider();
        return store.getTraceRequests() && online.getTraceRequests();
    }

    public final boolean getTraceUploadFailures() {
        return traceUploadFailures_;
    }

    public boolean getTraceWithData() {
        SQLDatabaseProvider store = getOfflineStore();
        OnlineODataProvider online = getOnlineProvider();
        return store.getTraceWithData() && online.getTraceWithData();
    }

    public final boolean getUploadInBackground() {
        return uploadInBackground_;
    }

    public final int getUploadIterationSize() {
        return uploadIterationSize_;
    }

    public final int getUploadWorkerThreads() {
        return uploadWorkerThreads_;
    }

    private final boolean get_fastOpened() {
        return _fastOpened_;
    }

    private final Action0 get_mergeAction() {
        return (Action0) CheckProperty.isDefined(this, "_mergeAction", _mergeAction_);
    }

    private final SQLDatabaseProvider get_offlineStore() {
        return (SQLDatabaseProvider) CheckProperty.isDefined(this, "_offlineStore", _offlineStore_);
    }

    private final OnlineODataProvider get_onlineProvider() {
        return (OnlineODataProvider) CheckProperty.isDefined(this, "_onlineProvider", _onlineProvider_);
    }

    /**
     * Applies a delete from a download. Nothing happens if the entity is not stored locally, or if
     * unassociateKey says other downloads still hold it.
     */
    void handleDownloadDelete(EntityValue entity, DownloadQuery download, OperationProgress progress) {
        unsetNavigationProperties(entity);

        SQLDatabaseProvider store = getOfflineStore();

        EntityValue oldEntity = store.executeQuery(new DataQuery().load(entity).selectKey()).getOptionalEntity();
        if (oldEntity == null)
            return;

        if (!unassociateKey(oldEntity, download))
            return;

        store.deleteEntity(oldEntity);
        progress.setTotalDeletes(progress.getTotalDeletes() + 1);
        long key = oldEntity.getSystemKey();
        // System keys -2 and -1 mark a row with a pending change or pending delete. The original
        // copy kept under that row is also removed.
        if (key == -2 || key == -1) {
            oldEntity = store.executeQuery(new DataQuery().load(entity).selectKey().ifOriginalEntity()).getOptionalEntity();
            if (oldEntity != null) {
                store.deleteEntity(oldEntity);
            }
        }
    }

    /**
     * Applies a created or changed entity from a download, merging it with any local pending
     * copies of the same key.
     */
    void handleDownloadUpsert(EntityValue entity, DownloadQuery download, OperationProgress progress) {
        handleExpandedChildren(entity);
        unsetNavigationProperties(entity);

        boolean found = false;
        EntityValue oldEntity = null;

        SQLDatabaseProvider store = getOfflineStore();

        EntitySet es = entity.getEntitySet();

        EntityValueList pendingEntities = EntityValueList.empty;
        // Whether the set has any pending rows is checked once and then cached on the entity set,
        // so later entities skip the top(1) probe.
        if (es.hasPendingEntities() || es.getCheckedPendingEntities()) {
            found = es.hasPendingEntities();
        } else {
            EntityValue any = store.executeQuery(new DataQuery().selectKey().top(1).from(es).withOfflineKey(-6)).getOptionalEntity();
            found = any != null;
            es.setPendingEntities(found);
            es.setCheckedPendingEntities(true);
        }

        if (found) {
            pendingEntities = store.executeQuery(
                    new DataQuery().load(entity).withOfflineKey(-5)).getEntityList();
            // The copy with system key 0 is the original, unchanged row. When it is the only
            // match, it is updated in place.
            oldEntity = List_single_EntityValueList.call(pendingEntities, (e) -> e.getSystemKey() == 0);
        }

        if (found) {
            // no pending entity with this key: create it
            if (oldEntity == null && pendingEntities.isEmpty()) {
                store.createEntity(entity);
                progress.setTotalCreates(progress.getTotalCreates() + 1);
                associateKey(entity, download);
                return;
            } else if (oldEntity != null && pendingEntities.length() == 1) {
                entity.setOldEntity(oldEntity);
                entity.setEntityTag(oldEntity.getEntityTag());
                store.updateEntity(entity);
                associateKey(entity, download, true);
                return;
            }
        }

        if (pendingEntities.isEmpty()) {
            // is any conflict about to happen? i.e. does the entity already exist?
            entity.setUnchangedMetricOnError(true);
            RuntimeException e = store.createEntityReturningError(entity);

            if (e != null) {
                // the entity already exists, update original entity
                oldEntity = store.executeQuery(new DataQuery().load(entity).withOfflineKey(0)).getOptionalEntity();
                // The create failed but no original row exists, so the error came from something
                // other than a duplicate key and is rethrown.
                if (oldEntity == null)
                    throw e;
                entity.setOldEntity(oldEntity);
                entity.setEntityTag(oldEntity.getEntityTag());
                store.updateEntity(entity);
                progress.setTotalUpdates(progress.getTotalUpdates() + 1);
                associateKey(entity, download, true);
                return;
            } else {
                progress.setTotalCreates(progress.getTotalCreates() + 1);
                associateKey(entity, download);
                return;
            }
        }

        // When a pending change (-2) or pending delete (-1) exists, the server copy must be kept
        // next to it rather than overwriting local edits.
        boolean containsPendingChange = List_count_EntityValueList.call(pendingEntities, (e) -> e.getSystemKey() == -2) > 0;
        boolean containsPendingDelete = List_count_EntityValueList.call(pendingEntities, (e) -> e.getSystemKey() == -1) > 0;

        // Pending rows exist, yet none of them is a change or a delete, and no single original row
        // was found. This state cannot be merged, so it is reported with the sorted system keys.
        if (!containsPendingChange && !containsPendingDelete) {
            LongList pendingKeys = List_convert_EntityValueList_LongList.call(pendingEntities, (e) -> e.getSystemKey());
            pendingKeys.sort();

            // the database and the downloaded data are inconsistent.
            throw DataServiceException.withMessage(CharBuffer.join2(CharBuffer.join4(
                    "Inconsistent local state (possible bug) for downloaded entity ",
                    entity.getCanonicalURL(), "; system keys = ", ObjectFunction.toString(pendingKeys)), "."));
        }

        // Any earlier downloaded copy (system key -4) is replaced, so at most one such copy exists
        // per key.
        EntityValueList toRemove = List_filter_EntityValueList.call(pendingEntities, (p) -> p.getSystemKey() == -4L);
        int removeCount = toRemove.length();
        for (int i = 0; i < removeCount; i++)
            store.deleteEntity(toRemove.get(i));

        entity.setSystemKey(-4);
        // The new copy gets the row version after the original's, or W/"1" when no original
        // exists.
        entity.setEntityTag(oldEntity != null ? nextRowVersion(oldEntity) : "W/\"1\"");

        store.createEntity(entity);
        progress.setTotalCreates(progress.getTotalCreates() + 1);
        associateKey(entity, download);

        // the entity without pending changes that the download replaces is deleted
        if (oldEntity != null)
            store.deleteEntity(oldEntity);
    }

    /**
     * Stores expanded children found in a download in each set's deferred download list, and
     * brings the offline links of each navigation property in line with the downloaded children.
     */
    private void handleExpandedChildren(EntityValue entity) {
        CsdlDocument metadata = getMetadata();

        DataContext context = new DataContext(metadata);
        EntitySet entitySet = entity.getEntitySet();

        EntityType entityType = entity.getEntityType();
        PropertyList navigationProperties = entityType.getNavigationProperties();
        String entityURL = "";
        int n = navigationProperties.length();
        for (int i = 0; i < n; i++) {
            Property property = navigationProperties.get(i);

            if (!entity.hasDataValue(property))
                continue;

            EntitySetMap bindings = entitySet.getPathBindings();
            EntitySet childSet = bindings.getRequired(property.getName());
            EntityType childType = childSet.getEntityType();
            EntityValueList children = property.getEntityList(entity);

            // Bindings and references carry no entity data, so a property holding only those
            // leaves its links unchanged.
            if (!List_anyMatch_EntityValueList.call(children, (v) -> !v.isBinding() && !v.isReference()))
                continue;

            // The canonical URL is built lazily, at most once per entity, and only when some
            // property needs it.
            if (entityURL.length() == 0)
                entityURL = QueryFormatter.formatCanonicalURL(entity, context);

            StringList oldh = offlineLinkTargets(entityURL, property);
            StringSet old = oldh.toSet();
            StringSet nyu = new StringSet();
            int m = children.length();
            for (int j = 0; j < m; j++) {
                EntityValue child = children.get(j);
                if (child.isBinding() || child.isReference())
                    continue;
                child.setEntitySet(childSet);

                String childURL = QueryFormatter.formatCanonicalURL(child, context);
                nyu.add(childURL);

                // recursively handle children of the child.
                handleExpandedChildren(child);

                // A child seen more than once in one download is merged into the first copy. Only
                // properties the first copy lacks are filled in, so values already there are kept.
                EntityValue deferred = childSet.getDeferredDownloadList().get(childURL);

                if (deferred != null) {
                    PropertyList properties = childType.getStructuralProperties();
                    int q = properties.length();
                    for (int k = 0; k < q; k++) {
                        Property property2 = properties.get(k);
                        if (deferred.hasDataValue(property2))
                            continue;
                        if (child.hasDataValue(property2) == false)
                            continue;
                        deferred.setDataValue(property2, child.getDataValue(property2));
                    }
                } else {
                    childSet.getDeferredDownloadList().set(childURL, child);
                }
            }

            // Links that were offline but are absent from this download are removed. New targets
            // get links, and the set is flagged as having offline links.
            StringList deleted = old.values();
            int deletedCount = deleted.length();
            for (int j = 0; j < deletedCount; j++) {
                String target = deleted.get(j);
                if (!nyu.has(target))
                    Ignore.valueOf_any(deleteOfflineLink(entityURL, property, target));
            }

            StringList added = nyu.values();
            int addedCount = added.length();
            for (int j = 0; j < addedCount; j++) {
                String target = added.get(j);
                if (!old.has(target)) {
                    createOfflineLink(entityURL, property, target, 0, false);
                    entitySet.setOfflineLinks(true);
                }
            }
        }
    }

    /**
     * Returns true if any navigation value, single or in a collection, is a binding to an existing
     * entity.
     */
    boolean hasAnyBindings(EntityValue entity) {
        PropertyList navigationProperties = entity.getEntityType().getNavigationProperties();
        int n = navigationProperties.length();
        for (int i = 0; i < n; i++) {
            Property property = navigationProperties.get(i);
            if (entity.hasDataValue(property)) {
                if (property.isCollection()) {
                    EntityValueList children = property.getEntityList(entity);
                    int m = children.length();
                    for (int j = 0; j < m; j++) {
                        if (children.get(j).isBinding())
                            return true;
                    }
                } else {
                    EntityValue child = property.getNullableEntity(entity);
                    if (child != null && child.isBinding())
                        return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean hasFailedRequests(DataQuery dq, HttpHeaders headers, RequestOptions options) {
        // A top(1) query is enough, since only whether any failed request exists matters.
        return !getPendingRequests(DataQuery.newIfNull(dq).top(1), true, headers, options).isEmpty();
    }

    @Override
    public boolean hasInitialData() {
        // Initial data exists once the first-download history records a finished download event.
        return lastFinishedInHistory("download", firstDownloadFile()) != null;
    }

    @Override
    public boolean hasMetadata() {
        SQLDatabaseProvider store = getOfflineStore();
        return store.hasMetadata();
    }

    public boolean hasMetadataChanges() {
        return FileManager.fileExists(metaFileName(".metadata-changes"));
    }

    @Override
    public boolean hasPendingDownload() {
        return FileManager.fileExists(pendingDownloadFile());
    }

    @Override
    public boolean hasPendingUpload() {
        return FileManager.fileExists(pendingUploadFile());
    }

    @Override
    public boolean hasQueuedRequests(DataQuery dq, HttpHeaders headers, RequestOptions options) {
        return !getPendingRequests(DataQuery.newIfNull(dq).top(1), false, headers, options).isEmpty();
    }

    private boolean hasStreamDownloadQueries(EntityValue entity) {
        SQLDatabaseProvider store = getOfflineStore();

        EntityKey pk = entity.getEntityKey();
        EntitySet es = entity.getEntitySet();
        DataContext dc = new DataContext(getMetadata());
        EntityType et = entity.getEntityType();
        String key = QueryFormatter.formatEntityKey(pk, et, dc);

        // Returns true if some download query for this entity's set and key asks for streams.
        return store.executeQuery(new DataQuery().top(1).from(getDownloadQuerySet()).filter(
                getDQ_entitySetProperty().equal(es.getLocalName()).and(getDQ_entityKeyProperty().equal(key))
                        .and(getDQ_withStreamsProperty().equal(true)))).getOptionalEntity() != null;
    }

    private static CsdlDocument internalEventMetadata() {
        // The lock makes all threads share the class, although as written the parsed metadata is
        // never stored in cachedEventMetadata.
        synchronized (CloudSyncProvider.class) {
            if (cachedEventMetadata != null)
                return cachedEventMetadata;
            String edmx = "\n" +
                    "        <?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                    "        <edmx:Edmx xmlns:edmx=\"http://docs.oasis-open.org/odata/ns/edmx\" Version=\"4.0\">\n" +
                    "            <edmx:DataServices>\n" +
                    "                <Schema xmlns=\"http://docs.oasis-open.org/odata/ns/edm\" Namespace=\"events\">\n" +
                    "                    <EntityType Name=\"EventRecord\">\n" +
                    "                        <Key>\n" +
                    "                            <PropertyRef Name=\"EventID\"/>\n" +
                    "                        </Key>\n" +
                    "                        <Property Name=\"EventID\" Type=\"Edm.Int64\" Nullable=\"false\"/>\n" +
                    "                        <Property Name=\"Type\" Type=\"Edm.String\" Nullable=\"false\"/>\n" +
                    "                        <Property Name=\"Time\" Type=\"Edm.DateTimeOffset\" Nullable=\"false\"/>\n" +
                    "                        <Property Name=\"Details\" Type=\"Edm.String\" Nullable=\"true\"/>\n" +
                    "                    </EntityType>\n" +
                    "                </Schema>\n" +
                    "            </edmx:DataServices>\n" +
                    "        </edmx:Edmx>\n" +
                    "    ";

            return (new CsdlParser()).parse(edmx, ".");
        }
    }

    @Override
    public boolean isClientRegistered() {
        OnlineODataProvider online = getOnlineProvider();
        return online.isClientRegistered();
    }

    private String lastDownloadFile() {
        return metaFileName(".last-download");
    }

    @Override
    public GlobalDateTime lastDownloadTime() {
        return lastFinishedInHistory("download", lastDownloadFile());
    }

    /**
     * The history file holds one JSON object per line. The last line whose "event" matches wins. A
     * missing file gives null.
     */
    private JsonObject lastEventInHistory(String event, String file) {
        JsonObject result = null;
        if (FileManager.fileExists(file)) {
            TextFileReader reader = TextFileReader.open(file);
            String line;
            while ((line = reader.readLine()) != null) {
                JsonObject json = JsonElement.parseObject(line);
                if (StringOperator.equal(json.getString("event"), event))
                    result = json;
            }
            reader.close();
        }
        return result;
    }

    private GlobalDateTime lastFinishedInHistory(String event, String file) {
        GlobalDateTime result = null;
        JsonObject object = lastEventInHistory(event, file);
        if (object != null) {
            // An event with no "finished" member counts as not finished and gives null.
            String finished = object.getNullableString("finished");
            if (finished != null)
                result = GlobalDateTime.parse(NullableString.getValue(finished));
        }

        return result;
    }

    private String lastRefreshFile() {
        return metaFileName(".last-refresh");
    }


    private String lastUploadFile() { return metaFileName(".last-upload"); }

    /**
     * Time at which the last upload finished, as recorded in the upload history file.
     * @return The finish time of the last upload.
     */
    @Override
    public GlobalDateTime lastUploadTime() { return lastFinishedInHistory("upload", lastUploadFile()); }


    /**
     * Loads an offline client entity value from its OData collection.
     * <p>
     * The entity is loaded with default {@link HttpHeaders#empty}, and {@link RequestOptions#none}.
     * @param entity The entity value to be loaded.
     * @throws DataServiceException If an error occurs.
     */
    public void loadEntity(EntityValue entity) { loadEntity(entity, null, HttpHeaders.empty, RequestOptions.none); }


    /**
     * Loads an offline client entity value from its OData collection.
     * <p>
     * The entity is loaded with the specified DataQuery, and default {@link HttpHeaders#empty}, and
     * {@link RequestOptions#none}.
     * @param entity The entity value.
     * @param query The data query used to load the entity.
     * @throws DataServiceException If an error occurs.
     */
    public void loadEntity(EntityValue entity, DataQuery query) { loadEntity(entity, query, HttpHeaders.empty, RequestOptions.none); }


    /**
     * Loads an offline client entity value from its OData collection.
     * <p>
     * The entity is loaded with the specified DataQuery, and HTTP headers, and default {@link RequestOptions#none}.
     * @param entity The entity value.
     * @param query The data query used to load the entity. Optional.
     * @param headers The HTTP headers.
     * @throws DataServiceException If an error occurs.
     */
    public void loadEntity(EntityValue entity, DataQuery query, HttpHeaders headers) { loadEntity(entity, query, headers, RequestOptions.none); }


    /**
     * Loads an offline client entity value from its OData collection.
     * <p>
     * The entity is loaded with the specified DataQuery, HTTP headers, and request options.
     * @param entity The entity value.
     * @param query The data query used to load the entity. Optional.
     * @param headers The HTTP headers to use for the entity load.
     * @param requestOptions The request options.
     * @throws DataServiceException If an error occurs.
     */
    public void loadEntity(EntityValue entity, DataQuery query, HttpHeaders headers, RequestOptions requestOptions) {
        // A new entity is resolved before the unconditional resolve that follows, so new entities
        // pass through resolveEntity twice; the second call applies to every entity and must stay
        // ahead of building the load query.
        if (entity.isNew()) { getMetadata().resolveEntity(entity); }
        getMetadata().resolveEntity(entity);
        // Loads a fresh copy of the entity from the offline store and then copies its state onto
        // the caller's object, so the caller's reference stays valid; getRequiredEntity fails if
        // no matching row exists.
        EntityValue entitySrc = executeQuery(Default_new_DataQuery.ifNull(query).load(entity), headers, requestOptions).getRequiredEntity();
        int i, k;
        EntityType entityType = entity.getEntityType();
        entity.setSystemFlags(entitySrc.getSystemFlags());
        entity.setOfflineState(entitySrc.getOfflineState());
        entity.setOldEntity(entitySrc.getOldEntity());
        entity.setValuePath(entitySrc.getValuePath());
        entity.setSystemKey(entitySrc.getSystemKey());
        entity.setEntitySet(entitySrc.getEntitySet());
        entity.setEntityTag(entitySrc.getEntityTag());
        entity.setBackendETag(entitySrc.getBackendETag());
        entity.setEntityID(entitySrc.getEntityID());
        entity.setEditLink(entitySrc.getEditLink());
        entity.setReadLink(entitySrc.getReadLink());
        entity.setDynamicProperties(entitySrc.getDynamicProperties());
        if (entityType.isMedia()) {
            entity.getMediaStream().setEditLink(entitySrc.getMediaStream().getEditLink());
            entity.getMediaStream().setEntityTag(entitySrc.getMediaStream().getEntityTag());
            entity.getMediaStream().setOffline(entitySrc.getMediaStream().isOffline());
            entity.getMediaStream().setMediaType(entitySrc.getMediaStream().getMediaType());
            entity.getMediaStream().setReadLink(entitySrc.getMediaStream().getReadLink());
            entity.getMediaStream().setValuePath(entitySrc.getMediaStream().getValuePath());
        }
        // A sparse entity holds only some properties, so its data is re-initialised before every
        // property is copied below; without this the copy could write into storage that was never
        // allocated.
        if (entity.get_isSparse()) {
            entity.set_isSparse(false);
            entity.dataInit();
        }
        PropertyList pList = entityType.getPropertyList();
        for (i = 0, k = pList.length(); i < k; i++) {
            Property property = pList.get(i);
            // Stream properties keep their values in a StreamLink rather than in data values, so
            // link metadata is copied field by field instead of going through setDataValue.
            if (property.isStream()) {
                StreamLink stream = property.getStreamLink(entity);
                StreamLink streamSrc = property.getStreamLink(entitySrc);
                stream.setEditLink(streamSrc.getEditLink());
                stream.setEntitySet(streamSrc.getEntitySet());
                stream.setEntityTag(streamSrc.getEntityTag());
                stream.setOffline(streamSrc.isOffline());
                stream.setMediaType(streamSrc.getMediaType());
                stream.setOwningType(streamSrc.getOwningType());
                stream.setReadLink(streamSrc.getReadLink());
                stream.setValuePath(streamSrc.getValuePath());
            } else {
                // Properties absent from the loaded copy are unset on the target, so stale values
                // left over from before the load do not survive.
                if (entitySrc.hasDataValue(property)) {
                    entity.setDataValue(property, entitySrc.getDataValue(property));
                } else {
                    entity.unsetDataValue(property);
                }
            }
        }
    }

    @Override
    public void loadMetadata(HttpHeaders headers, RequestOptions requestOptions) {
        try {
            // Synchronizing on this together with the hasMetadata check makes concurrent callers
            // load metadata at most once; later callers see it already present and return at once.
            synchronized (this) {
                if (!hasMetadata()) {
                    // The sync mutex keeps metadata loading apart from other sync operations that
                    // take the same mutex; it is always released in the outer finally block.
                    _syncMutex.lock();
                    BinarySemaphore metadataDone = new BinarySemaphore("metadataProgress");
                    setProgressDone(metadataDone);
                    setLastProgress(null);
                    // metadataDone is acquired here and released only when loading ends, so the
                    // progress thread, which is handed this semaphore, can wait on it to learn
                    // that the work is finished.
                    metadataDone.acquire();
                    long baseTime = SystemClock.milliTime();
                    try {
                        OfflineProgressThread progressThread = null;
                        BinarySemaphore threadStarted = null;
                        ProgressListener listener = getProgressListener();
                        try {
                            setHeadersAndCookiesBC();
                            if (listener != null) {
                                // A progress thread is started only when a listener is registered;
                                // without a listener no thread exists and threadStarted stays
                                // null.
                                progressThread = _new5(this, listener, metadataDone);
                                threadStarted = progressThread.getAwaitExit();
                                progressThread.start();
                                notifyProgress(_new15(0, 1, true, "LOAD_METADATA"), baseTime);
                            }
                            SQLDatabaseProvider db = getOfflineStore();
                            OnlineODataProvider onlineProvider = getOnlineProvider();
                            // Metadata comes from the online provider and is then handed to the
                            // offline store, so the store's schema follows what the service
                            // currently publishes.
                            onlineProvider.loadMetadata(headers, requestOptions);
                            CsdlDocument metadata = onlineProvider.getMetadata();
                            db.setMetadata(metadata);
                        } finally {
                            if (listener != null) {
                                // The final 1-of-1 progress notice sits in finally so the listener
                                // always receives completion, even when loading throws.
                                notifyProgress(_new14(1, 1, "LOAD_METADATA"), baseTime);
                            }
                            metadataDone.release();
                            // Acquiring and then releasing threadStarted waits for the progress
                            // thread to exit before the mutex is unlocked, so no progress callback
                            // runs after this method returns.
                            if (threadStarted != null) {
                                threadStarted.acquire();
                                threadStarted.release();
                            }
                        }
                    } finally {
                        setLastProgress(null);
                        _syncMutex.unlock();
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Checked exceptions from the body are rethrown unchecked, since the method declares
            // none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the time recorded in the cache-time file beside the offline database, or
     * 2000-01-01T00:00:00 when the file is missing or its text does not parse.
     */
    private GlobalDateTime loadMetadataCacheTime() {
        String cacheTimeFN = metaFileName(".csdl.cache.time");
        GlobalDateTime cacheTime = null;
        if (FileManager.fileExists(cacheTimeFN)) {
            String cacheText = StringFunction.trim(TextFileReader.readFile(cacheTimeFN));
            cacheTime = GlobalDateTime.parse(cacheText);
        }
        // Default time if none was saved.
        if (cacheTime == null) { cacheTime = GlobalDateTime.of(2000, 1, 1, 0, 0, 0); }
        return (GlobalDateTime) NullableObject.getValue(cacheTime);
    }


    /**
     * Loads time estimate information from a JSON file.
     * @param fileName The name of the file holding the time estimates.
     * @throws DataServiceException If an error occurs.
     */
    public void loadTimeEstimates(String fileName) { loadTimeEstimates(fileName, false); }


    /**
     * Loads time estimate information from a JSON file.
     * @param fileName The name of the file holding the time estimates.
     * @param missingOK A flag to treat a missing file as if it were empty. Normally, the file must exist.
     * @throws DataServiceException If an error occurs.
     */
    public void loadTimeEstimates(String fileName, boolean missingOK) {
        mustBeOpen();
        CsdlDocument metadata = getMetadata();
        // With missingOK set, a missing file reads as "{}" and so sets no estimates; otherwise the
        // file is read even when absent, letting the reader's own error surface.
        String timesText = FileManager.fileExists(fileName) || !missingOK ? TextFileReader.readFile(fileName) : "{}";
        JsonObject timesObj = JsonObject.empty;
        try {
            timesObj = JsonElement.parseObject(timesText);
        } catch (RuntimeException e) {
            // Parse failures are wrapped with the file name as the message so the failing file can
            // be identified.
            throw DataServiceException.withCauseAndMessage(e, fileName);
        }
        // Each section is optional; a missing section becomes an empty object, and lookups in it
        // yield nothing.
        JsonObject deltaTimes = Default_new_JsonObject.ifNull(timesObj.getNullableObject("deltaDownload"));
        JsonObject initialTimes = Default_new_JsonObject.ifNull(timesObj.getNullableObject("initialDownload"));
        JsonObject streamTimes = Default_new_JsonObject.ifNull(timesObj.getNullableObject("streamDownload"));
        EntitySetList entitySets = metadata.getEntitySets().values();
        for (int i = 0, k = entitySets.length(); i < k; i++) {
            EntitySet entitySet = entitySets.get(i);
            EntityType entityType = entitySet.getEntityType();
            // Values that are not JSON numbers, or that do not parse as double, are skipped
            // silently and leave the existing estimate unchanged.
            JsonNumber timeNum = Any_asNullable_json_JsonNumber.cast(deltaTimes.get(entitySet.getLocalName()));
            if (timeNum != null) {
                Double time = SchemaFormat.parseDouble(timeNum.getValue());
                if (time != null) { entitySet.setEstimatedDeltaDownloadTime(NullableDouble.getValue(time)); }
            }
            timeNum = Any_asNullable_json_JsonNumber.cast(initialTimes.get(entitySet.getLocalName()));
            if (timeNum != null) {
                Double time = SchemaFormat.parseDouble(timeNum.getValue());
                if (time != null) { entitySet.setEstimatedInitialDownloadTime(NullableDouble.getValue(time)); }
            }
            // Entity-level stream estimates apply only to media entity types; named stream
            // properties are looked up separately under "Set/Property" keys, e.g.
            // "Photos/Thumbnail".
            if (entityType.isMedia()) {
                timeNum = Any_asNullable_json_JsonNumber.cast(streamTimes.get(entitySet.getLocalName()));
                if (timeNum != null) {
                    Double time = SchemaFormat.parseDouble(timeNum.getValue());
                    if (time != null) { entitySet.setEstimatedStreamDownloadTime(NullableDouble.getValue(time)); }
                }
            }
            PropertyList streamProps = entityType.getStreamProperties();
            for (int j = 0, l = streamProps.length(); j < l; j++) {
                Property streamProp = streamProps.get(j);
                timeNum = Any_asNullable_json_JsonNumber.cast(streamTimes.get(CharBuffer.join3(entitySet.getLocalName(), "/", streamProp.getName())));
                if (timeNum != null) {
                    Double time = SchemaFormat.parseDouble(timeNum.getValue());
                    if (time != null) { streamProp.setEstimatedStreamDownloadTime(NullableDouble.getValue(time)); }
                }
            }
        }
        JsonObject responseTimes;
        Double responseTime;
        double responseTid;
        // Keys beginning with "$" do not name entity sets; they are kept as response-time
        // estimates, suffixed "_delta" here and "_initial" below, so "$batch" becomes
        // "$batch_delta" and the two sections never overwrite each other.
        StringList keys = deltaTimes.keys();
        for (int i = 0, k = keys.length(); i < k; i++) {
            String keyName = keys.get(i);
            if (StringFunction.startsWith(keyName, "$")) {
                responseTimes = deltaTimes;
                JsonNumber timeNum = Any_asNullable_json_JsonNumber.cast(responseTimes.get(keyName));
                if (timeNum != null) {
                    responseTime = SchemaFormat.parseDouble(timeNum.getValue());
                    if (responseTime != null) {
                        responseTid = NullableDouble.getValue(responseTime);
                        responseTimeEstimates.set(CharBuffer.join2(keyName, "_delta"), responseTid);
                    }
                }
            }
        }
        keys = initialTimes.keys();
        for (int i = 0, k = keys.length(); i < k; i++) {
            String keyName = keys.get(i);
            if (StringFunction.startsWith(keyName, "$")) {
                responseTimes = initialTimes;
                JsonNumber timeNum = Any_asNullable_json_JsonNumber.cast(responseTimes.get(keyName));
                if (timeNum != null) {
                    responseTime = SchemaFormat.parseDouble(timeNum.getValue());
                    if (responseTime != null) {
                        responseTid = NullableDouble.getValue(responseTime);
                        responseTimeEstimates.set(CharBuffer.join2(keyName, "_initial"), responseTid);
                    }
                }
            }
        }
    }

    /**
     * Always throws; used to reject blocking calls made on the main thread, naming the matching
     * Async variant in the message.
     */
    void mainOnlyAsync(String method) {
        throw DataServiceException.withMessage(CharBuffer.join9("The '", method, "' ", "method", " cannot be invoked from the main thread, as it might block the user interface. Use '", CharBuffer.join2(method, "Async"), "' in OfflineDataService, or invoke '", method, "' from a background thread."));
    }

    /**
     * Example: properties ["a","b"] give "a_b_index".
     */
    private String makeIndexName(StringList properties) {
        return CharBuffer.join2(properties.join("_"), "_index");
    }

    /**
     * Replaces every "/" with "_", so "Set/Prop" becomes "Set_Prop".
     */
    private String makeNamePart(String name) {
        String namePart = name;
        return StringFunction.replaceAll(namePart, "/", "_");
    }

    private void markOfflineEntities(EntityValueList entities) {
        EntityValue entity;
        for (int i = 0, k = entities.length(); i < k; i++) {
            entity = entities.get(i);
            markOfflineEntity(entity);
        }
    }

    /**
     * Derives client-side flags from the system key: 0 means no pending change, -2 a local delete,
     * -1 a local update, and any positive key a local create. Other negative values only mark
     * pending changes. A null entity is ignored.
     */
    private void markOfflineEntity(EntityValue entity) {
        if (entity != null) {
            if (entity.getEntitySet().getIsLocalDraft()) { entity.setDraft(true); }
            long systemKey = entity.getSystemKey();
            entity.setPendingChanges(systemKey != 0);
            if (systemKey == -2) {
                entity.setLocal(true);
                entity.setDeleted(true);
            } else if (systemKey == -1) {
                entity.setLocal(true);
                entity.setUpdated(true);
            } else if (systemKey > 0) {
                entity.setLocal(true);
                entity.setCreated(true);
            }
            // Expanded navigation values are marked recursively; only properties actually loaded
            // are visited, so unloaded relations trigger no extra work.
            PropertyList navProps = entity.getEntityType().getNavigationProperties();
            Property navProp;
            for (int i = 0, k = navProps.length(); i < k; i++) {
                navProp = navProps.get(i);
                if (entity.hasDataValue(navProp)) {
                    if (navProp.isCollection()) {
                        markOfflineEntities(navProp.getEntityList(entity));
                    } else {
                        markOfflineEntity(navProp.getNullableEntity(entity));
                    }
                }
            }
        }
    }


    /**
     * Flags both endpoint entity sets of every stored offline link as having offline links;
     * getRequiredEntitySet fails if a link URL does not resolve to a set.
     */
    void markOfflineLinks() {
        DataQuery query = new DataQuery().from(getOfflineLinkSet());
        QueryResult result = getOfflineStore().executeQuery(query);
        EntityValueList links = result.getEntityList();
        for (int i = 0, k = links.length(); i < k; i++) {
            EntityValue link = links.get(i);
            String sourceUrl = getOL_sourceEntityProperty().getString(link);
            String targetUrl = getOL_targetEntityProperty().getString(link);
            DataQuery sourceQuery = offlineLinkQuery(sourceUrl);
            DataQuery targetQuery = offlineLinkQuery(targetUrl);
            EntitySet sourceSet = sourceQuery.getRequiredEntitySet();
            EntitySet targetSet = targetQuery.getRequiredEntitySet();
            sourceSet.setOfflineLinks(true);
            targetSet.setOfflineLinks(true);
        }
    }


    /**
     * Constructs an offline file name from the service name and a suffix, placed in the directory of the offline
     * database file if that has one.
     * @param fileSuffix The file name suffix.
     */
    String metaFileName(String fileSuffix) {
        SQLDatabaseProvider db = getOfflineStore();
        StorageOptions opts = db.getStorageOptions();
        // Default storage options are applied first so a database file name exists before the
        // directory is taken from it.
        if (opts.getDatabaseFile() == null) { db.applyDefaultStorageOptions(); }
        String databaseFile = NullableString.getValue(opts.getDatabaseFile());

        String fileName = CharBuffer.join2(getServiceName(), fileSuffix);
        String metaDir = FileManager.parentDirectory(databaseFile);
        // Without a parent directory the bare name "<service><suffix>" is returned, which resolves
        // relative to the working directory.
        if (metaDir != null) { fileName = FileManager.resolveName(CharBuffer.join3(metaDir, "/", fileName)); }
        return fileName;
    }

    private void metaInitForClientInstances() {
        EntitySet clientInstancesSet = getMetadata().getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/ClientInstances");
        clientInstancesSet.setTable("xs_client_instances");
        clientInstancesSet.setVersionColumn(false);
    }

    private void metaInitForDownloadQueries() {
        setDownloadQuerySet(getMetadata().getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/DownloadQueries"));
        getDownloadQuerySet().setTable("xs_download_queries");
        getDownloadQuerySet().setGeneratedKey(false);
        getDownloadQuerySet().setVersionColumn(false);
        setDownloadQueryType(getDownloadQuerySet().getEntityType());
        setDQ_deltaLinkProperty(getDownloadQueryType().getProperty("DeltaLink"));
        setDQ_entityKeyProperty(getDownloadQueryType().getProperty("EntityKey"));
        setDQ_entitySetProperty(getDownloadQueryType().getProperty("EntitySet"));
        setDQ_hasExpandProperty(getDownloadQueryType().getProperty("HasExpand"));
        setDQ_parentNameProperty(getDownloadQueryType().getProperty("ParentName"));
        setDQ_queryIDProperty(getDownloadQueryType().getProperty("QueryID"));
        setDQ_queryNameProperty(getDownloadQueryType().getProperty("QueryName"));
        setDQ_requestURLProperty(getDownloadQueryType().getProperty("RequestURL"));
        setDQ_withStreamsProperty(getDownloadQueryType().getProperty("WithStreams"));
    }

    private void metaInitForDownloadedKeys() {
        setDK_downloadedKeySet(getMetadata().getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/DownloadedKeys"));
        getDK_downloadedKeySet().setTable("xs_downloaded_keys");
        getDK_downloadedKeySet().setGeneratedKey(false);
        getDK_downloadedKeySet().setVersionColumn(false);
        setDK_entityType(getDK_downloadedKeySet().getEntityType());
        setDK_entityKeyProperty(getDK_entityType().getProperty("EntityKey"));
        setDK_entitySetProperty(getDK_entityType().getProperty("EntitySet"));
        setDK_queryIDProperty(getDK_entityType().getProperty("QueryID"));
    }

    private void metaInitForKeySequences() {
        setKS_entitySet(getMetadata().getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/KeySequences"));
        getKS_entitySet().setTable("xs_key_sequences");
        getKS_entitySet().setVersionColumn(false);
        setKS_entityType(getKS_entitySet().getEntityType());
        setKS_nameProperty(getKS_entityType().getProperty("Name"));
        setKS_nextKeyProperty(getKS_entityType().getProperty("NextKey"));
    }

    private void metaInitForOfflineLinks() {
        setOfflineLinkSet(getMetadata().getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/OfflineLinks"));
        getOfflineLinkSet().setTable("xs_offline_links");
        getOfflineLinkSet().setGeneratedKey(false);
        getOfflineLinkSet().setVersionColumn(false);
        setOfflineLinkType(getOfflineLinkSet().getEntityType());
        setOL_sourceEntityProperty(getOfflineLinkType().getProperty("SourceEntity"));
        setOL_linkPropertyProperty(getOfflineLinkType().getProperty("LinkProperty"));
        setOL_targetEntityProperty(getOfflineLinkType().getProperty("TargetEntity"));
        setOL_requestIDProperty(getOfflineLinkType().getProperty("RequestID"));
        setOL_isDeletedProperty(getOfflineLinkType().getProperty("IsDeleted"));
        EntitySet.Index requestIDIndex;
        // Indexes on request ID and on source and target URLs support lookups of links by request
        // and by either endpoint entity.
        requestIDIndex = _new3("request_id_index", new SortItemList().addThis(SortItem.of(DataPath.of(getOL_requestIDProperty()))));
        getOfflineLinkSet().getIndexes().add(requestIDIndex);
        EntitySet.Index sourceURLIndex;
        sourceURLIndex = _new3("source_url_index", new SortItemList().addThis(SortItem.of(DataPath.of(getOL_sourceEntityProperty()))));
        getOfflineLinkSet().getIndexes().add(sourceURLIndex);
        EntitySet.Index targetURLIndex;
        targetURLIndex = _new3("target_url_index", new SortItemList().addThis(SortItem.of(DataPath.of(getOL_targetEntityProperty()))));
        getOfflineLinkSet().getIndexes().add(targetURLIndex);
    }

    private void metaInitForOfflineStreams() {
        CsdlDocument odbMeta = getMetadata();
        setOfflineStreamSet(odbMeta.getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/OfflineStreams"));
        getOfflineStreamSet().setTable("xs_offline_streams");
        getOfflineStreamSet().setGeneratedKey(false);
        getOfflineStreamSet().setVersionColumn(false);
        setOfflineStreamType(getOfflineStreamSet().getEntityType());
        setOS_entitySetProperty(getOfflineStreamType().getProperty("EntitySet"));
        setOS_entityKeyProperty(getOfflineStreamType().getProperty("EntityKey"));
        setOS_streamNameProperty(getOfflineStreamType().getProperty("StreamName"));
        setOS_streamDataProperty(getOfflineStreamType().getProperty("StreamData"));
        setOS_errorStatusProperty(getOfflineStreamType().getProperty("ErrorStatus"));
        setOS_errorMessageProperty(getOfflineStreamType().getProperty("ErrorMessage"));
        setPendingStreamSet(odbMeta.getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/PendingStreams"));
        getPendingStreamSet().setTable("xs_pending_streams");
        getPendingStreamSet().setGeneratedKey(false);
        getPendingStreamSet().setVersionColumn(false);
        setPendingStreamType(getPendingStreamSet().getEntityType());
        setPS_entitySetProperty(getPendingStreamType().getProperty("EntitySet"));
        setPS_entityKeyProperty(getPendingStreamType().getProperty("EntityKey"));
        setPS_offlineKeyProperty(getPendingStreamType().getProperty("OfflineKey"));
        setPS_requestIDProperty(getPendingStreamType().getProperty("RequestID"));
        setPS_streamNameProperty(getPendingStreamType().getProperty("StreamName"));
        setPS_streamDataProperty(getPendingStreamType().getProperty("StreamData"));
        EntitySet.Index requestIDIndex;
        // The pending-streams index is built on the OfflineLinks request-ID property, not on the
        // PS_requestID property set above, so metaInitForOfflineLinks must run before this method.
        requestIDIndex = _new3("request_id_index", new SortItemList().addThis(SortItem.of(DataPath.of(getOL_requestIDProperty()))));
        getPendingStreamSet().getIndexes().add(requestIDIndex);
        setDownloadStreamSet(odbMeta.getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/DownloadStreams"));
        getDownloadStreamSet().setTable("xs_download_streams");
        getDownloadStreamSet().setGeneratedKey(false);
        getDownloadStreamSet().setVersionColumn(false);
        setDownloadStreamType(getDownloadStreamSet().getEntityType());
        setDS_entitySetProperty(getDownloadStreamType().getProperty("EntitySet"));
        setDS_entityKeyProperty(getDownloadStreamType().getProperty("EntityKey"));
        setDS_queryNameProperty(getDownloadStreamType().getProperty("QueryName"));
        setDS_streamNameProperty(getDownloadStreamType().getProperty("StreamName"));
        setRequiredStreamSet(odbMeta.getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/RequiredStreams"));
        getRequiredStreamSet().setTable("xs_required_streams");
        getRequiredStreamSet().setGeneratedKey(false);
        getRequiredStreamSet().setVersionColumn(false);
        setRequiredStreamType(getRequiredStreamSet().getEntityType());
        setRS_entitySetProperty(getRequiredStreamType().getProperty("EntitySet"));
        setRS_entityKeyProperty(getRequiredStreamType().getProperty("EntityKey"));
        setRS_streamNameProperty(getRequiredStreamType().getProperty("StreamName"));
    }


  private String metadataChangesFile() {
    return metaFileName(".metadata-changes");
  }

  private final void mustBeOpen() {
    if (!get_fastOpened()) {
      throw DataServiceException.withMessage("The application must call CloudSyncProvider." +
          "open before calling other provider functions.");
    }
  }

  /**
   * Hands out queued mandatory progress reports oldest first, under the mutex. Returns null when
   * the queue is empty.
   */
  OperationProgress nextMandatoryProgress() {
    mandatoryProgressMutex.lock();
    ObjectList list = mandatoryProgress;
    OperationProgress result;
    if (!list.isEmpty()) {
      result = Any_as_data_OperationProgress.cast(list.first());
      list.removeFirst();
    } else {
      result = null;
    }
    mandatoryProgressMutex.unlock();
    return result;
  }
 
  /** Allocates a new offline entity key. */
  long nextOfflineKey(EntitySet entitySet) {
    synchronized(this) {
      Ignore.valueOf_any(entitySet);
      SQLDatabaseProvider store = getOfflineStore();
      EntityValue keySequence = store.executeQuery(new DataQuery().from(getKS_entitySet()).
          filter(getKS_nameProperty().equal(StringValue.of(".")))).getOptionalEntity();
      long result;
      if (keySequence == null) {
        keySequence = EntityValue.ofType(getKS_entityType()).inSet(getKS_entitySet());
        getKS_nameProperty().setString(keySequence, ".");
        result = 1;
        getKS_nextKeyProperty().setLong(keySequence, result + 1);
        store.createEntity(keySequence);
      } else {
        result = getKS_nextKeyProperty().getLong(keySequence);
        getKS_nextKeyProperty().setLong(keySequence, result + 1);
        store.updateEntity(keySequence);
      }
      return result;
    }
  }

  /**
   * Parses the entity tag as a row version and formats the next one. For example, a row version of
   * 5 gives the tag for 6.
   */
  String nextRowVersion(EntityValue entity) {
    SQLDatabaseProvider store = getOfflineStore();
    return store.formatEntityTag(store.parseRowVersion(entity.getEntityTag()) + 1);
  }

  /**
   * With no arguments the flag applies to every entity set, including sets that only appear once
   * metadata is loaded.
   */
  public void noDefaultEntityDownload(EntitySet... entitySets) {
    EntitySetList list = new EntitySetList(entitySets.length);
    for (EntitySet set : entitySets)
      list.add(set);
    if (list.isEmpty()) {
      setAllEntitySets_noDefaultEntityDownload(true);
      // Without metadata the flag is applied to each EntitySet later.
      if (!hasMetadata())
        return;
    }
    // Reached with an empty list only when metadata exists, so the flag is applied to the sets
    // known now.
    if (list.isEmpty())
      list = getMetadata().getEntitySets().values();
    int n = list.length();
    for (int i = 0; i < n; i++) {
      list.get(i).setDownloadEntitiesByDefault(false);
    }
  }

  /**
   * Same rules as noDefaultEntityDownload, but for stream downloads.
   */
  public void noDefaultStreamDownload(EntitySet... entitySets) {
    EntitySetList list = new EntitySetList(entitySets.length);
    for (EntitySet set : entitySets)
      list.add(set);
    if (list.isEmpty()) {
      setAllEntitySets_noDefaultStreamDownload(true);
      // Without metadata the flag is applied to each EntitySet later.
      if (!hasMetadata())
        return;
    }
    if (list.isEmpty())
      list = getMetadata().getEntitySets().values();
    int n = list.length();
    for (int i = 0; i < n; i++) {
      list.get(i).setDownloadStreamsByDefault(false);
    }
  }

  void notifyInitialProgress(OperationProgress progress, long startTime) {
    progress.setInitialProgress(true);
    notifyProgress(progress, startTime);
  }

  /**
   * Fills in the fraction complete and the estimated time remaining. Time-based estimates, when
   * present, take priority over step counts.
   */
  void notifyProgress(OperationProgress progress, long startTime) {
    int n = progress.getCompletedSteps();
    int nTotal = progress.getTotalSteps();
    progress.setAllStepsCompleted(n == nTotal);
    double now = SystemClock.milliTime();
    long elapsed = (long)(now - startTime);
    double seconds = elapsed / 1000.0;

    // Negative internal times are clamped to 0 so they cannot produce a negative fraction or
    // remaining time.
    progress.setInternalEstimatedTime(DoubleMath.max(0, progress.getInternalEstimatedTime()));
    progress.setInternalRemainingTime(DoubleMath.max(0, progress.getInternalRemainingTime()));

    double fractionComplete;
    // With an estimate of 10 and a remaining time of 4, the fraction is (10 - 4) / 10 = 0.6. With
    // no steps at all the operation counts as complete. Otherwise the fraction is steps done over
    // total steps, for example 3 of 4 gives 0.75.
    if (progress.getInternalEstimatedTime() > 0) {
      double completedTime = progress.getInternalEstimatedTime() - progress.getInternalRemainingTime();
      fractionComplete = completedTime / progress.getInternalEstimatedTime();
    } else if (nTotal == 0)
      fractionComplete = 1;
    else
      fractionComplete = n / (double)nTotal;
    progress.setFractionComplete(fractionComplete);

    if (progress.getInternalRemainingTime() > 0)
      progress.setEstimatedTimeRemaining(roundedTimeEstimate(progress.getInternalRemainingTime()));
    else {
      if (progress.getInternalEstimatedTime() > 0) {
        progress.setEstimatedTimeRemaining(roundedTimeEstimate(progress.getInternalEstimatedTime() - progress.getInternalCompletedTime()));
      } else if (nTotal > 0) {
        int remaining = nTotal - n;
        // Extrapolates from the elapsed time. After 6 seconds with 3 steps done and 1 left, the
        // estimate is 6 * 1 / 3 = 2 seconds. Before any step finishes, 50 remaining steps give 1 +
        // 0.01 * 50 = 1.5 seconds.
        if (remaining > 0 && n > 0)
          progress.setEstimatedTimeRemaining(roundedTimeEstimate(seconds * remaining / n));
        else if (remaining > 0)
          progress.setEstimatedTimeRemaining(roundedTimeEstimate(1 + (0.01 * remaining)));
        else
          progress.setEstimatedTimeRemaining(DayTimeDuration.of(0, 0, 0, 0, 0));
      } else
        progress.setEstimatedTimeRemaining(null);
    }

    // Initial and final reports go to the mandatory queue so they are always delivered.
    // Intermediate reports only replace the last progress and may be superseded.
    if (progress.isInitialProgress() || progress.getAllStepsCompleted()) {
      if (progress.getAllStepsCompleted()) {
        progress.setFractionComplete(1);
        progress.setEstimatedTimeRemaining(null);
      }
      setLastProgress(null);
      addMandatoryProgress(progress);
    } else
      setLastProgress(progress);
  }

  /**
   * True when any navigation property with a value holds a new entity, either directly or in a
   * collection.
   */
  boolean offlineDeepCreate(EntityValue entity) {
    PropertyList properties = entity.getEntityType().getNavigationProperties();
    int n = properties.length();
    for (int i = 0; i < n; i++) {
      Property property = properties.get(i);
      if (entity.hasDataValue(property)) {
        if (property.isCollection()) {
          EntityValueList items = property.getEntityList(entity);
          int n1 = items.length();
          for (int j = 0; j < n1; j++)
            if (items.get(j).isNew())
              return true;
        } else {
          EntityValue item = property.getNullableEntity(entity);
          if (item != null && item.isNew())
            return true;
        }
      }
    }
    return false;
  }

  /**
   * Rewrites a parent's navigation property so it reflects offline links: link targets first, then
   * deep-insert items whose link is not marked deleted. Nested expands are then applied to the
   * link targets only.
   */
  void offlineExpandItem(EntityValue parent, ExpandItem item) {
    if (!parent.getEntitySet().hasOfflineLinks())
      return;
    SQLDatabaseProvider store = getOfflineStore();
    CsdlDocument metadata = getMetadata();
    DataContext context = new DataContext(metadata);
    Property property = item.toProperty();
    if (property == null)
      return;
    // Only entity and entity-collection properties can carry offline links.
    if (!property.getType().isEntity() && !property.getType().isEntityList())
      return;
    String parentStr = QueryFormatter.formatCanonicalURL(parent, context);
    DataQuery query = new DataQuery().from(getOfflineLinkSet())
      .where(getOL_sourceEntityProperty().equal(parentStr)
      .and(getOL_linkPropertyProperty().equal(property.getName())));
    EntityValueList links = store.executeQuery(query).getEntityList();
    // Split the links into live targets and deleted targets.
    StringSet targets = new StringSet();
    StringSet deleted = new StringSet();
    for (int i = 0, n = links.length(); i < n; i++) {
      EntityValue link = links.get(i);
      String target = getOL_targetEntityProperty().getString(link);
      if (getOL_isDeletedProperty().getBoolean(link))
        deleted.add(target);
      else
        targets.add(target);
    }
    // Collect items for pre-sync (deep insert) and post-sync (new offline entities) links.
    // They will be combined later.
    EntityValueList preSync = EntityValueList.empty;
    if (parent.hasDataValue(property)) {
      if (property.isCollection())
        preSync = property.getEntityList(parent);
      else {
        EntityValue item0 = property.getNullableEntity(parent);
        if (item0 != null)
          preSync = new EntityValueList().addThis(item0);
      }
    }
    EntityValueList postSync = new EntityValueList(preSync.length() + targets.size());
    // Sorting gives a stable order for the expanded targets across calls.
    StringList targetsSorted = targets.sortedValues();
    for (int i = 0, n = targetsSorted.length(); i < n; i++) {
      // A target that no longer resolves is skipped rather than added as null.
      EntityValue target = offlineLinkTarget(targetsSorted.get(i));
      if (target != null)
        postSync.add(target);
    }
    // Snapshot of the link targets only; nested expansion below does not revisit pre-sync items.
    EntityValueList items0 = postSync.copy();
    // Add pre-sync items unless their link was deleted; a non-collection keeps only one value.
    for (int i = 0, n = preSync.length(); i < n; i++) {
      EntityValue item0 = preSync.get(i);
      if (!deleted.has(QueryFormatter.formatCanonicalURL(item0, context))) {
        // For a single-valued property an existing link target takes precedence over the pre-sync
        // value.
        if (property.isCollection() || postSync.isEmpty())
          postSync.add(item0);
      }
    }
    if (property.isCollection())
      property.setEntityList(parent, postSync);
    else {
      // More than one surviving value cannot be stored in a single-valued property.
      if (postSync.length() > 1)
        throw DataServiceException.withMessage(
            "Expanding changed offline links resulted in " +
            IntFunction.toString(postSync.length()) + " values for non-collection navigation property " +
            property.getQualifiedName() + "!");
      EntityValue targetValue = postSync.isEmpty() ? null : postSync.single();
      if (targetValue == null && !property.isNullable())
        throw DataServiceException.withMessage("Expanding changed offline links resulted in a null" +
            " value for non-nullable navigation property " + property.getQualifiedName() + "!");
      property.setNullableEntity(parent, targetValue);
    }
    DataQuery query0 = item.getQuery();
    if (query0 != null)
      for (int i = 0, n = items0.length(); i < n; i++)
        offlineExpandItems(query0, items0.get(i));
  }

  /**
   * Null values and queries without expand items are left unchanged. Lists are expanded per
   * entity, and non-entity list elements are skipped.
   */
  void offlineExpandItems(DataQuery query, DataValue value) {
    if (value == null)
      return;
    ExpandItemList expandItems = query.getExpandItems();
    if (expandItems == null)
      return;
    for (int i = 0, n = expandItems.length(); i < n; i++) {
      ExpandItem item = expandItems.get(i);
      if (value instanceof EntityValue)
        offlineExpandItem((EntityValue)value, item);
      else if (value instanceof EntityValueList) {
        EntityValueList list = ((EntityValueList)value);
        for (int j = 0, nj = list.length(); j < nj; j++)
          offlineExpandItem(list.get(j), item);
      } else if (value instanceof ListBase) {
        UntypedList list = ((ListBase)value).getUntypedList();
        for (int j = 0, nj = list.length(); j < nj; j++) {
          Object item0 = list.get(j);
          if (item0 instanceof EntityValue)
            offlineExpandItem((EntityValue)item0, item);
        }
      }
    }
  }

  /**
   * A non-positive system key maps to 0.
   */
  private long offlineKeyForStream(EntityValue entity) {
    long i = entity.getSystemKey();
    if (i <= 0)
      i = 0;
    return i;
  }

  /**
   * Returns the partner property in the target set, or null when there is no partner path or no
   * binding. A partner name that does not exist in the target type is an error. Missing partners
   * on client-only sets are not logged.
   */
  Property offlineLinkPartner(EntityValue entity, Property property) {
    boolean trace = getTraceRequests();
    EntitySet sourceSet = entity.getEntitySet();
    String partnerProp = property.getPartnerPath();
    Property result = null;
    if (partnerProp != null) {
      EntitySet targetSet = sourceSet.getPathBindings().get(property.getName());
      if (targetSet != null) {
        result = targetSet.getEntityType().getPropertyMap().get(partnerProp);
        if (result == null)
          throw DataServiceException.withMessage("In entity set '" + sourceSet.getLocalName() + "', property '" +
            property.getName() + "' has non-existent partner property '" + partnerProp + "'.");
      } else if (trace)
        getLogger().debug("In entity set '" + sourceSet.getLocalName() + "', property '" +
          property.getQualifiedName() + "' has no binding. This may cause incomplete results" +
          " when querying offline links.");
    } else
      if (trace && !sourceSet.isClientOnly())
        getLogger().debug("In entity set '" + sourceSet.getLocalName() + "', property '" +
            property.getQualifiedName() + "' has no partner. This may cause incomplete results" +
            " when querying offline links.");
    return result;
  }

  DataQuery offlineLinkQuery(String targetPath) {
    CsdlDocument metadata = getMetadata();
    DataContext context = new DataContext(metadata);
    return new QueryParser(context).parse(targetPath, null);
  }

  /**
   * Resolves a stored canonical URL back to an entity through this provider's own query path.
   * Returns null when nothing matches.
   */
  EntityValue offlineLinkTarget(String targetPath) {
    DataQuery query = offlineLinkQuery(targetPath);
    return executeQuery(query, HttpHeaders.empty, RequestOptions.none).getOptionalEntity();
  }

  StringList offlineLinkTargets(String sourceStr, Property property) {
    SQLDatabaseProvider store = getOfflineStore();
    DataQuery query = new DataQuery().from(getOfflineLinkSet())
      .filter(getOL_sourceEntityProperty().equal(sourceStr)
        .and(getOL_linkPropertyProperty().equal(property.getName())));
    EntityValueList links = store.executeQuery(query).getEntityList();
    StringList result = new StringList(links.length());
    for (int i = 0, n = links.length(); i < n; i++) {
      EntityValue link = links.get(i);
      result.add(getOL_targetEntityProperty().getString(link));
    }
    return result;
  }

  /**
   * Full initialization runs only once. Later opens just reopen the store connection. The _opening
   * flag stops a re-entrant call on the same thread, since synchronized is reentrant, from
   * initializing twice. The initial-download and user-switch checks below run on every call, even
   * when already open.
   */
  @Override
  public void open() {
    synchronized(this) {
      if (!_opened && !_opening) {
        if (!ENABLED())
          throw DataServiceException.withMessage("CloudSyncProvider is not enabled in this release.");
        // Opening without metadata on the main thread is rejected unless main-thread sync is
        // allowed, because loading metadata needs the network.
        if (CurrentThread.isMain() && !OfflineInternal.getAllowMainThreadSync() && !hasMetadata())
          mainOnlyAsync("open");
        _opening = true;
        try {
          SQLDatabaseProvider store = getOfflineStore();
          if (_initialized)
            store.openConnection();
          else {
            OnlineODataProvider provider = getOnlineProvider();
            ServiceOptions serviceOptions = provider.getServiceOptions();
            HttpHeaders headers = new HttpHeaders();
            if (getPreferCompactResponses())
              headers.set("Prefer", "sap.compact-xml");
            if (!hasMetadata()) {
              String metadataFile = getClientMetadataFile();
              if (metadataFile != null) {
                String metadataText = TextFileReader.readFile(metadataFile);
                CsdlParser parser = new CsdlParser();
                // Client-only definitions from the client metadata file are merged, and their
                // include settings feed into the service options before the service metadata
                // loads.
                parser.mergeDefinitionsFrom(metadataText, metadataFile, new StringSet(1).addThis("Offline.ClientOnly"));
                serviceOptions.setIncludeReferences(parser.getIncludeReferences());
                serviceOptions.setIncludeElements(parser.getIncludeElements());
              }
              loadMetadata(headers, RequestOptions.none);
              // The cache time is recorded only when metadata came from the service, not from the
              // cache.
              if (!getMetadata().getLoadedFromCache())
                saveMetadataCacheTime();
            } else if (FileManager.fileExists(NullableString.getValue(serviceOptions.getMetadataFile()))) {
              CsdlDocument oldDoc = getMetadata();
              // Existing metadata with generated proxies is re-fetched and compatibility-checked
              // so that the proxies stay valid against the new document.
              if (oldDoc.hasGeneratedProxies()) {
                if (provider.getTraceRequests())
                  getLogger().debug("Fetching metadata from local cache to merge any changes with proxy classes.");
                CsdlDocument newDoc = provider.fetchMetadata(headers, RequestOptions.none);
                CsdlCompatibilityChecker checker = new CsdlCompatibilityChecker(oldDoc, newDoc);
                // These flags must be set before check() so that the checker permits any change or
                // removal.
                if (getRefreshCanDoAnything()) {
                  oldDoc.setCanChangeAnything(true);
                  oldDoc.setCanRemoveAnything(true);
                }
                checker.check();
                setMetadata(newDoc);
                if (_hasMergeAction)
                  get_mergeAction().call();
              }
            }
            // Provider-wide flags, possibly set before metadata existed, are pushed onto every
            // entity set now that it is loaded.
            if (getAllEntitySets_downloadQueriesCanOverlap() || getAllEntitySets_downloadWithoutDeltaLinks() ||
                    getAllEntitySets_noDefaultEntityDownload() || getAllEntitySets_noDefaultStreamDownload()) {
              EntitySetList list = getMetadata().getEntitySets().values();
              for (int i = 0, n = list.length(); i < n; i++) {
                EntitySet set = list.get(i);
                if (getAllEntitySets_downloadQueriesCanOverlap()) {
                  set.setDownloadQueriesCanOverlap(true);
                }
                if (getAllEntitySets_downloadWithoutDeltaLinks())
                  set.setDownloadWithoutDeltaLinks(true);
                if (getAllEntitySets_noDefaultEntityDownload())
                  set.setDownloadEntitiesByDefault(false);
                if (getAllEntitySets_noDefaultStreamDownload())
                  set.setDownloadStreamsByDefault(false);
              }
            }
            alterEntitySets();
            addSystemTables("com.sap.cloud.client.odata.offlineClient.v1.xml", OFFLINE_CLIENT_CSDL_TEXT);
            createDynamicIndexes();
            metaInitForClientInstances();
            metaInitForKeySequences();
            metaInitForDownloadedKeys();
            metaInitForDownloadQueries();
            metaInitForOfflineLinks();
            metaInitForOfflineStreams();
            setRequestQueue(new OfflineRequestQueue(this));
            CsdlParser.addLocalSnapshots(new CsdlParser(), getMetadata());  // After system tables.
            // The schema is created only after all system tables and metadata adjustments above
            // are in place.
            store.createSchema();
            markOfflineLinks();  // After schema.
            processDeferredQueries();  // After schema
            getRequestQueue().garbageCollectGeneratedKeys();
            _initialized = true;
          }
          _opened = true;
          set_fastOpened(true);
        } finally {
          _opening = false;
        }
      }
      boolean doneInitialDownload = false;
      // An automatic initial download also counts as the download for a user switch, so the switch
      // does not trigger a second download.
      if (getAutoInitialDownload() && !hasInitialData()) {
        doneInitialDownload = true;
        download(StringList.empty, SyncOptions.none);
      }
      String user = getCurrentUser();
      // A switch means a current user exists that differs from the previous one. The previous user
      // is updated even when no forced sync is configured.
      if (user != null && !NullableString.hasValue(getPreviousUser(), user)) {
        if (!doneInitialDownload) {
          if (getForceUploadOnUserSwitch())
            upload(StringList.empty, SyncOptions.none);
          if (getForceDownloadOnUserSwitch())
            download(StringList.empty, SyncOptions.none);
        }
        setPreviousUser(user);
      }
    }
  }

  private String pendingDownloadFile() {
    return metaFileName(".pending-download");
  }

  private String pendingUploadFile() {
    return metaFileName(".pending-upload");
  }

  /**
   * When called outside a transaction, this re-enters itself inside one that holds the
   * request-queue lock, so the lookup and write happen atomically.
   */
  void persistOfflineStream(EntitySet streamSet, String offlineKey, String propertyName,
      ByteStream byteStream, byte[] data) {
    SQLDatabaseProvider store = getOfflineStore();
    if (!store.inTransaction()) {
      transactionWithRequestQueueLock(() -> persistOfflineStream(streamSet, offlineKey, propertyName, byteStream, data));
      return;
    }
    EntityValue offsEntity = store.executeQuery(new DataQuery().from(getOfflineStreamSet()).
        filter(getOS_entitySetProperty().equal(streamSet.getLocalName()).
        and(getOS_entityKeyProperty().equal(offlineKey)).
        and(getOS_streamNameProperty().equal(propertyName)))).getOptionalEntity();
    // The first stream for this set, key and name creates its bookkeeping row with a clear error
    // status and marks the set as having offline streams.
    if (offsEntity == null) {
      offsEntity = EntityValue.ofType(getOfflineStreamType()).inSet(getOfflineStreamSet());
      getOS_entitySetProperty().setString(offsEntity, streamSet.getLocalName());
      getOS_entityKeyProperty().setString(offsEntity, offlineKey);
      getOS_streamNameProperty().setString(offsEntity, propertyName);
      getOS_errorStatusProperty().setInt(offsEntity, 0);
      getOS_errorMessageProperty().setNullableString(offsEntity, null);
      streamSet.threadSafeInitHasOfflineStreams(true);
      store.createEntity(offsEntity);
    }
    EntityValue streamEntity = (EntityValue) NullableObject.getValue(offsEntity);
    StreamLink streamLink = streamEntity.getStreamLink(getOS_streamDataProperty());
    // ByteStream.none deletes the stored stream instead of writing one.
    if (byteStream == ByteStream.none)
      store.deleteStream(streamEntity, streamLink);
    else {
      // The stored stream is built from the data bytes, while its entity tag and media type come
      // from byteStream.
      ByteStream byteStream2 = ByteStream.fromBinary(data);
      streamLink.setEntityTag(byteStream.getEntityTag());
      byteStream2.setEntityTag(byteStream.getEntityTag());
      byteStream2.setMediaType(byteStream.getMediaType());
      streamEntity.setSystemFlags(streamEntity.getSystemFlags() | 0x20000000);
      store.uploadStream(streamEntity, streamLink, byteStream2);
    }
  }

  @Override
  public void pingServer(HttpHeaders headers, RequestOptions options) {
    getOnlineProvider().pingServer(headers, options);
  }


    /**
     * Copies the navigation bindings from the pending create request of a deep-created entity into the entity.
     */
    private void populateDeepCreate(EntityValue entity)
    {
        // Only deep-created entities with a positive system key can have a pending create request
        // to copy bindings from.
        if (!entity.getOfflineDeepCreate()) return;
        long entityKey = entity.getSystemKey();
        if (entityKey <= 0) return;
        OfflineRequestQueue queue = getRequestQueue();
        // top(1) limits the result to one row, so single() below cannot see more than one request.
        DataQuery query = new DataQuery().top(1).from(queue.getPendingRequestSet())
            .filter(queue.getOfflineKeyProperty().equal(entityKey));
        PendingRequestList list = getPendingRequests(query);
        if (list.isEmpty()) return;
        PendingRequest request = list.single();
        if (request.getMethod() != RequestMethod.CREATE_ENTITY) return;
        String text = StringDefault.emptyIfNull(request.getRequestText());
        // Only JSON object bodies are parsed; any other request text leaves the entity unchanged.
        if (!StringFunction.startsWith(text, "{")) return;
        JsonObject object = JsonElement.parseObject(text);
        EntitySet set = entity.getEntitySet();
        EntityValue update = (EntityValue) NullableObject.getValue(
            JsonValue.toEntityValue(object,
                entity.getEntityType(),
                new DataContext(getMetadata()).withExpected(set)));
        deepCopyNavigations(update, entity);
    }

    /**
     * Helper to process populate deep create on each entity.
     */
    private void populateDeepCreates(EntityValueList entities)
    {
        int count = entities.length();
        for (int i = 0; i < count; i++ ) { populateDeepCreate(entities.get(i)); }
    }

    private String previousUserFile() {
        return metaFileName(".previous-user");
    }

    /**
     * Processes a batch request.
     *
     * @param batch the batch requests
     * @param httpHeaders custom http headers
     * @param options the request options
     */
    @Override
    public void processBatch(RequestBatch batch, HttpHeaders httpHeaders, RequestOptions options)
    {
        // Headers and options apply only to online requests and are ignored here.
        Ignore.valueOf_any(httpHeaders); // not used offline
        Ignore.valueOf_any(options); // not used offline
        mustBeOpen();

        int count = batch.size();
        for ( int i = 0; i < count; i++ )
        {
            if ( batch.isChangeSet(i) )
            {
                processChangeSetInBatch(batch, i );
            }
            else if ( batch.isDataQuery(i) )
            {
                processDataQueryInBatch(batch, i );
            }
            else if ( batch.isFunction(i) )
            {
                // Function calls have no offline execution path, so the whole batch fails at this
                // item. Items before it have already been processed.
                throw DataServiceException.withMessage(CharBuffer.join2("Function call is not supported for offline batch: ", ObjectFunction.toString(batch.getFunction(i))));
            }
            else
            {
                throw new UndefinedException();
            }
        }
    }

    /**
     * Helper to process a changeset in a batch transaction request.
     */
    private void processChangeSetInBatch(RequestBatch batch, final int i)
    {
        // If no transaction is open, rerun within a transaction holding the request queue lock.
        if ( !getOfflineStore().inTransaction() )
        {
            // The lambda re-enters this method, which then sees an open transaction and does the
            // work. All requests of the change set therefore commit or roll back together.
            transactionWithRequestQueueLock(() -> {
                   processChangeSetInBatch(batch,i);
               });
            return;
        }

        ChangeSet changeSet = batch.getChangeSet(i);
        int count = changeSet.size();

        /*
         * If the changeset has no name, a random transaction ID is used
         * for all its requests.
         */
        String changeSetID = batch.getOptions(i).getChangeSet();
        // Every request in the change set gets the same transaction ID, for example "T_" followed
        // by 32 GUID characters when no name is given, so they stay grouped in the request queue.
        changeSetID = NullableString.getValue(changeSetID == null ? CharBuffer.join2("T_", GuidValue.random().toString32()) : changeSetID);
        for ( int j = 0; j < count; j++ )
        {
            final HttpHeaders headers = changeSet.getHeaders(j);
            // Options are copied before the transaction is set, so the caller's per-request
            // options are left unchanged.
            final RequestOptions fixedOptions = changeSet.getOptions(j).copy().transaction(changeSetID);
            if (changeSet.isAction(j))
            {
                final DataQuery action = changeSet.getAction(j);
                try
                {
                    QueryResult queryResult = executeQuery(action, headers, fixedOptions);
                    changeSet.addActionResult(action, queryResult);
                }
                catch (RuntimeException e)
                {
                    // A failing action does not abort the change set; its error is recorded as the
                    // action's result, and later requests still run.
                    DataServiceException ex = e instanceof DataServiceException ?
                        (DataServiceException)e : DataServiceException.withCause(e);
                    changeSet.addActionResult(action, new QueryResult(action, null, 0, ex));
                }
            }
            else
            {
                if (changeSet.isEntity(j))
                {
                    EntityValue entity = changeSet.getEntity(j);
                    if (entity.isCreated())
                    {
                        if (entity.getEntityType().isMedia())
                        {
                            StreamLink mediaStream = entity.getMediaStream();
                            byte[] content = mediaStream.getInlineData();
                            // A media entity created in a change set must carry inline bytes,
                            // because there is no separate stream to read from offline.
                            if (content == null)
                                throw errorWithMessage(CharBuffer.join2("Stream link for createMedia call in change set is missing inline data for entity type: ", entity.getEntityType().getLocalName()));
                            createMedia(entity, ByteStream.fromBinary(content).withType(mediaStream.getMediaType()), headers, fixedOptions);
                        }
                        else
                            createEntity(entity, headers, fixedOptions);
                    }
                    else if ( entity.isUpdated() )
                    {
                        updateEntity(entity, headers, fixedOptions);
                    }
                    else if ( entity.isDeleted() )
                    {
                        deleteEntity(entity, headers, fixedOptions);
                    }
                    else
                    {
                        throw new UndefinedException();
                    }
                }
                else if ( changeSet.isLink(j) )
                {
                    ChangedLink entityLink = changeSet.getLink(j);
                    EntityValue source = entityLink.getSource();
                    Property sourceProperty = entityLink.getSourceProperty();
                    EntityValue target = entityLink.getTarget();
                    if ( sourceProperty.isStream() )
                    {
                        StreamLink streamLink = source.getStreamLink(sourceProperty);
                        if ( entityLink.isDeleted() )
                        {
                            deleteStream(source, streamLink, headers, fixedOptions);
                        }
                        else
                        {
                            byte[] content = streamLink.getInlineData();
                            if (content == null)
                                throw errorWithMessage(
                                        CharBuffer.join4("Stream link for ",(streamLink == source.getMediaStream()? "uploadMedia" : "uploadStream")," call in change set is missing inline data for entity type: ", source.getEntityType().getLocalName()));
                             uploadStream(source, streamLink, ByteStream.fromBinary(content).withType(streamLink.getMediaType()), headers, fixedOptions);
                        }
                    }
                    else if ( entityLink.isCreated() )
                    {
                        createLink(source, sourceProperty, target, headers, fixedOptions);
                    }
                    else if ( entityLink.isUpdated() )
                    {
                        updateLink(source, sourceProperty, target, headers, fixedOptions);
                    }
                    else if ( entityLink.isDeleted() )
                    {
                        deleteLink(source, sourceProperty, target, headers, fixedOptions);
                    }
                    else
                    {
                        throw new UndefinedException();
                    }
                }
                else
                {
                    throw new UndefinedException();
                }
            }
        }
    }

    /**
     * Helper to process a single data queries in a batch request.
     */
    private void processDataQueryInBatch(RequestBatch batch, final int i)
    {
        // If no transaction is open, rerun within a transaction holding the request queue lock.
        if ( !getOfflineStore().inTransaction() )
        {
            // As with change sets, the re-entered call runs inside the transaction, so a query
            // within a batch reads a consistent view.
            transactionWithRequestQueueLock(() -> {
                   processDataQueryInBatch(batch,i);
               });
            return;
        }

        DataQuery dataQuery = batch.getDataQuery(i);
        HttpHeaders headers = batch.getHeaders(i);
        RequestOptions options = batch.getOptions(i);
        try
        {
            QueryResult queryResult = executeQuery(dataQuery, headers, options);
            batch.addQueryResult(dataQuery, queryResult);
        }
        catch (RuntimeException e)
        {
            // Query failures are stored as the query's result instead of being thrown, so later
            // batch items are still processed.
            DataServiceException ex = e instanceof DataServiceException? (DataServiceException) e : DataServiceException.withCause(e);
            batch.addQueryResult(dataQuery, new QueryResult(dataQuery, null /* url */, 0, ex));
        }
    }

    /**
     * Registers or deletes the download queries queued in deferredQueryList. A query whose entity set
     * is unknown is parsed again from its URL; if its entity set is still unknown, an error is thrown.
     */
    private void processDeferredQueries()
    {
        synchronized ( this )
        {
            Assert.isTrue(hasMetadata(), "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_downloadQueries.xs:528:5");
            // The flag is cleared in finally, so an exception from an unresolved query does not
            // leave it set. Queries not yet processed from the swapped-out list are lost.
            processingDeferredQueryList = true;
            try
            {
                // The list is swapped out before iteration, so queries deferred while this loop
                // runs land in a fresh list instead of modifying the one being read.
                DownloadQueryList deferredQueryList = this.deferredQueryList;
                this.deferredQueryList = new DownloadQueryList();

                int count = deferredQueryList.length();
                for ( int i = 0; i < count; i++ )
                {
                    DownloadQuery query = deferredQueryList.get(i);
                    String name = query.getName();
                    DataQuery dataQuery = query.getQuery();
                    boolean streams = query.getStreams();
                    if ( query.isDeleted() )
                    {
                        deleteDownloadQuery(query.getName());
                    }
                    else
                    {
                        // A query built before metadata was available may only have a URL; it is
                        // parsed again now that entity sets can be resolved.
                        if ( dataQuery.getEntitySet() == null )
                        {
                            String url = dataQuery.getUrl();
                            if ( url != null )
                            {
                                QueryParser parser = new QueryParser(new DataContext(getMetadata()));
                                DataQuery parsed = parser.parseURL(url);
                                if ( parsed.getEntitySet() != null )
                                {
                                    createDownloadQuery(name, parsed, streams);
                                    continue;
                                }
                            }
                            // This is reached when there is no URL, or when the URL still names no
                            // known entity set.
                            throw DataServiceException.withMessage(CharBuffer.join3("Cannot process deferred download query (", name, ") because the query's entity set is unknown."));
                        }
                        createDownloadQuery(name, dataQuery, streams);
                    }
                }
            }
            finally
            {
                processingDeferredQueryList = false;
            }
        }
    }

    /**
     * Returns the data query parsed from the dependency URL of the given pending request,
     * or an empty data query if it has none.
     */
    DataQuery queryForPending(EntityValue pending) {
        // The dependency URL is optional; without it an unfiltered, empty query is returned.
        String url = getRequestQueue().getDependencyURLProperty().getNullableString(pending);
        if (url != null)
        {
            QueryParser parser = new QueryParser(new DataContext(getMetadata()));
            return parser.parseURL(url);
        }
        return new DataQuery();
    }

    @Override
    public void registerClient(EntityValue clientRegistration) {
        getOnlineProvider().registerClient(clientRegistration);
    }

    /**
     * Helper to register a client instance if not already registered, and to set the
     * client instance ID and repeatability client ID of the online provider's service options.
     */
    private void registerIfRequired()
    {
        synchronized ( this )
        {
            OnlineODataProvider provider = getOnlineProvider();
            ServiceOptions options = provider.getServiceOptions();
            if (!getAutoRegisterClient())
            {
                // If no repeatability client id is set, set one using the client instance id
                String instanceID;
                // When auto-registration is off, an existing client instance ID doubles as the
                // repeatability client ID, but only if none was set already. This assumes the
                // instance ID is a parseable GUID string.
                if ((instanceID = options.getClientInstanceID()) != null && options.getRepeatabilityClientID() == null)
                {
                    options.setRepeatabilityClientID(GuidValue.parse(instanceID));
                }
                return;
            }

            SQLDatabaseProvider store = getOfflineStore();

            // This is true when _remoteRegistration is false, so the default is to register in the
            // offline store's ClientInstances table rather than in ClientRegistrationSet.
            boolean remoteRegistration = ! _remoteRegistration;

            EntitySet setRemote = null, setLocal = null;

            if ( remoteRegistration )
            {
                String qualifiedName =
                    "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/ClientInstances";

                setRemote = getMetadata().getDatabaseTables().getRequired(qualifiedName);
            }
            else
            {
                setLocal = getMetadata().getEntitySet("ClientRegistrationSet");
            }

            EntitySet entitySet = remoteRegistration? setRemote : setLocal;
            EntityType entityType = entitySet.getEntityType();
            Property ClientID = entityType.getProperty("ClientID");
            Property ClientGUID = entityType.getProperty("ClientGUID");

            // At most one registration row is expected; if none exists, a new one is created with
            // a fresh GUID, and that GUID then stays the client instance ID.
            EntityValue entity = store.executeQuery(new DataQuery().from(entitySet))
                .getOptionalEntity();

            if (entity == null)
            {
                entity = EntityValue.ofType(entityType).inSet(entitySet);
                entity.setDefaultValues();

                // Persist a new instance GUID.
                entity.setDataValue(ClientGUID, GuidValue.random());

                // The local registration set always uses system key 1, so the store holds a single
                // registration row that the query below will find.
                if (!remoteRegistration)
                    entity.setSystemKey(1L);

                getOfflineStore().createEntity(entity);

                // Only a ClientRegistrationSet record is marked local, so that the block below
                // sends it to the service.
                if (!remoteRegistration)
                    entity.setLocal(true);
            }

            GuidValue clientGUID = ClientGUID.getGuid((EntityValue) NullableObject.getValue(entity));
            String clientID = clientGUID.toString();
            provider.getServiceOptions().setClientInstanceID(clientID);
            provider.getServiceOptions().setRepeatabilityClientID(clientGUID);

            // With the ClientInstances table there is nothing to send to the service; setting the
            // instance IDs is all that is needed.
            if (remoteRegistration)
                return;

            // Send a locally changed registration to the service, then clean up
            // its pending request and the local record.
            if (entity.isLocal())
            {
                // The local ClientID and entity tag are captured before the online call, which may
                // replace them with the service's values.
                long clientKey = ClientID.getLong((EntityValue) NullableObject.getValue(entity));
                String clientETag = entity.getEntityTag();
                // The entity tag is cleared so that the online update or delete is sent without
                // the locally generated tag.
                entity.setEntityTag(null);
                if ( entity.isDeleted() )
                    provider.deleteEntity(entity, HttpHeaders.empty, RequestOptions.none);
                else
                if ( entity.isUpdated() )
                    provider.updateEntity(entity, HttpHeaders.empty, RequestOptions.none);
                else
                    provider.createEntity(entity, HttpHeaders.empty, RequestOptions.none);

                // Cleanup local pending request for the registration
                long serverKey = ClientID.getLong((EntityValue) NullableObject.getValue(entity));
                // The local key and entity tag are put back temporarily, because deletePending
                // must find the pending request by the values the entity had before the online
                // call changed them.
                ClientID.setLong((EntityValue) NullableObject.getValue(entity), clientKey);
                entity.setEntityTag(clientETag);
                getRequestQueue().deletePending(entity);

                // Reset the local registration record
                ClientID.setLong((EntityValue) NullableObject.getValue(entity), serverKey);
                // The row version is refreshed so the stored record carries a new entity tag
                // rather than the one that was just restored to match the pending request.
                entity.setEntityTag(nextRowVersion(entity));
                // The system key is reset to zero before the local record is deleted, updated or
                // created again.
                entity.setSystemKey(0L);

                if ( entity.isDeleted() )
                    store.deleteEntity(entity);
                else
                if ( entity.isUpdated() )
                    store.updateEntity(entity);
                else
                    store.createEntity(entity);
            }
        }
    }

    /** Helper to remove the indexes of an entity set that have the given name. */
    private void removeIfExisting(EntitySet entitySet, String indexName)
    {
        EntitySet.IndexList indices = entitySet.getIndexes();
        for ( int i = 0, k = indices.length(); i < k; i++ )
        {
            if ( StringOperator.equal(indices.get(i).getName(), indexName) )
            {
                indices.removeAt(i); k--;
            }
        }
    }

    /**
     * Returns a copy of the entity, not marked as new, with the navigation property values
     * that are set on the original entity.
     */
    EntityValue retainBindings(EntityValue value)
    {
        EntityType T = value.getEntityType();
        EntityValue element = value.copyEntity();
        // The copy is marked not new, so it is treated as an existing entity when it is used
        // later.
        element.setNew(false);
        PropertyList all_P = T.getNavigationProperties();
        for ( int p = 0, n = all_P.length(); p < n; p++)
        {
            Property property = all_P.get(p);
            // Only navigation values actually present on the original are copied; absent ones stay
            // unset on the copy.
            if (value.hasDataValue(property))
            {
                element.setDataValue(property,value.getDataValue(property));
            }
        }
        return element;
    }

    /**
     * Helper to return a time estimate value precision rounded to microsecond.
     */
    private DayTimeDuration roundedTimeEstimate(double value)
    {
        // The value is clamped at zero and fixed to six decimals before parsing. For example,
        // 1.2345678 becomes "PT1.234568S", and -3 becomes "PT0.000000S".
        String text = CharBuffer.join3("PT", DoubleFunction.toFixed(DoubleMath.max(0.0, value), 6), "S");
        DayTimeDuration time = DayTimeDuration.parse(text);
        return (DayTimeDuration) NullableObject.getValue(time);
    }

    /** Saves the metadata cache time. */
    private void saveMetadataCacheTime()
    {
        String fileName = metaFileName(".csdl.cache.time");
        // The timestamp is written with a trailing newline as one line of text, replacing the
        // file's previous content.
        TextFileWriter.writeFile(fileName, CharBuffer.join2(GlobalDateTime.now().toString(), "\n"));
    }

    /**
     * Saves the download time estimates, in seconds, as JSON to the given file.
     */
    public void saveTimeEstimates(java.lang.String filePath)
    {
        mustBeOpen();
        EntitySet entitySet;
        JsonObject object;
        double time;
        String key;
        CsdlDocument metadata = getMetadata();
        JsonObject estimates = new JsonObject();
        JsonObject entityDownloadEstimates = new JsonObject();
        JsonObject entityUploadEstimates = new JsonObject();
        JsonObject streamDownloadEstimates = new JsonObject();
        EntitySetList entitySets = metadata.getEntitySets().values();
        for (int i = 0, n = entitySets.length(); i < n; i++)
        {
            entitySet = entitySets.get(i);

            EntityType entityType = entitySet.getEntityType();
            Double downloads = entitySet.getEstimatedDeltaDownloadTime();
            // Missing and NaN estimates are skipped, so the file lists only measured values.
            if (downloads != null && !DoubleFunction.isNaN((double) (time = NullableDouble.getValue(downloads))))
            {
                entityDownloadEstimates.set(entitySet.getLocalName(), JsonNumber.of(DoubleFunction.toFixed(time, 6)));
            }

            // Despite the variable name, entityUploadEstimates holds initial download times and is
            // written as "initialDownload".
            downloads = entitySet.getEstimatedInitialDownloadTime();
            if (downloads != null && !DoubleFunction.isNaN((double) (time = NullableDouble.getValue(downloads))))
            {
                entityUploadEstimates.set(entitySet.getLocalName(), JsonNumber.of(DoubleFunction.toFixed(time, 6)));
            }

            if (entityType.isMedia())
            {
                downloads = entitySet.getEstimatedStreamDownloadTime();
                if (downloads != null && !DoubleFunction.isNaN((double) (time = NullableDouble.getValue(downloads))))
                {
                    streamDownloadEstimates.set(entitySet.getLocalName(), JsonNumber.of(DoubleFunction.toFixed(time, 6)));
                }
            }

            PropertyList streamProperties = entityType.getStreamProperties();
            for (int p = 0, n2 = streamProperties.length(); p < n2; p++)
            {
                Property streamProperty = streamProperties.get(p);
                // Stream property estimates use the key "Set/Property", for example
                // "Orders/Picture".
                String name = CharBuffer.join3(entitySet.getLocalName(), "/", streamProperty.getName());

                downloads = streamProperty.getEstimatedStreamDownloadTime();
                if (downloads != null && !DoubleFunction.isNaN((double) (time = NullableDouble.getValue(downloads))))
                {
                    streamDownloadEstimates.set(name, JsonNumber.of(DoubleFunction.toFixed(time, 6)));
                }
            }
        }

        DoubleMap.Entry current;
        for (int i = 0, n = responseTimeEstimates.entries().length(); i < n; i++)
        {
            current = responseTimeEstimates.entries().get(i);
            key = current.getKey();
            time = current.getValue();
            // Only response-time keys starting with "$" are written. A suffix "_initial" selects
            // initialDownload; any other suffix selects deltaDownload. For example,
            // "$batch_initial" is stored as "$batch" under initialDownload.
            if (!StringFunction.startsWith(key, "$"))
            {
                continue;
            }

            if (StringOperator.equal(StringFunction.afterLast(key, "_"), "initial"))
            {
                object = entityUploadEstimates;
            }
            else
            {
                object = entityDownloadEstimates;
            }
            key = StringFunction.beforeLast(key, "_");

            object.set(key, JsonNumber.of(DoubleFunction.toFixed(time, 6)));
        }

        // Empty groups are left out of the JSON rather than written as empty objects.
        if (entityDownloadEstimates.size() > 0)
        {
            estimates.setObject("deltaDownload", entityDownloadEstimates);
        }
        if (entityUploadEstimates.size() > 0)
        {
            estimates.setObject("initialDownload", entityUploadEstimates);
        }
        if (streamDownloadEstimates.size() > 0)
        {
            estimates.setObject("streamDownload", streamDownloadEstimates);
        }

        TextFileWriter.writeFile(filePath, JsonPretty.print(estimates));
    }

    /** Sets the value of the allEntitySets_downloadQueriesCanOverlap configuration property. */
    final void setAllEntitySets_downloadQueriesCanOverlap(boolean value) {
        allEntitySets_downloadQueriesCanOverlap_ = value;
    }

    /** Sets the value of the allEntitySets_downloadWithoutDeltaLinks configuration property. */
    final void setAllEntitySets_downloadWithoutDeltaLinks(boolean value) {
        allEntitySets_downloadWithoutDeltaLinks_ = value;
    }

    /** Sets the value of the allEntitySets_noDefaultEntityDownload configuration property. */
    final void setAllEntitySets_noDefaultEntityDownload(boolean value) {
        allEntitySets_noDefaultEntityDownload_ = value;
    }

    /** Sets the value of the allEntitySets_noDefaultStreamDownload configuration property. */
    final void setAllEntitySets_noDefaultStreamDownload(boolean value) {
        allEntitySets_noDefaultStreamDownload_ = value;
    }

    /** Sets the value of the autoInitialDownload configuration property. */
    public final void setAutoInitialDownload(boolean value) {
        autoInitialDownload_ = value;
    }

    /** Sets the value of the autoRefreshEntities configuration property. */
    public final void setAutoRefreshEntities(boolean value) {
        autoRefreshEntities_ = value;
    }

    /** Sets the value of the autoRefreshEntitiesAfterRestart configuration property. */
    private final void setAutoRefreshEntitiesAfterRestart(boolean value) {
        autoRefreshEntitiesAfterRestart_ = value;
    }

    /** Sets the value of the autoRefreshInterval configuration property. */
    public final void setAutoRefreshInterval(DayTimeDuration value) {
        autoRefreshInterval_ = value;
    }

    /** Sets the value of the autoRefreshMetadata configuration property. */
    public final void setAutoRefreshMetadata(boolean value) {
        autoRefreshMetadata_ = value;
    }

    /** Sets the value of the autoRegisterClient configuration property. */
    public final void setAutoRegisterClient(boolean value) {
        autoRegisterClient_ = value;
    }

    /** Sets the value of the autoSaveEstimates configuration property. */
    public final void setAutoSaveEstimates(boolean value) {
        autoSaveEstimates_ = value;
    }

    /** Sets the value of the batchEntityDownloads configuration property. */
    public final void setBatchEntityDownloads(boolean value) {
        batchEntityDownloads_ = value;
    }

    /** Sets the value of the batchEntityUploads configuration property. */
    public final void setBatchEntityUploads(boolean value) {
        batchEntityUploads_ = value;
    }

    /** Sets the value of the batchStreamDownloads configuration property. */
    public final void setBatchStreamDownloads(boolean value) {
        batchStreamDownloads_ = value;
    }

    /** Sets the value of the batchStreamUploads configuration property. */
    public final void setBatchStreamUploads(boolean value) {
        batchStreamUploads_ = value;
    }

    /** Sets the value of the clientMetadataFile configuration property. */
    public final void setClientMetadataFile(String value) {
        clientMetadataFile_ = value;
    }

    /** Sets the value of the combineLocalDeletes configuration property. */
    public final void setCombineLocalDeletes(boolean value) {
        combineLocalDeletes_ = value;
    }

    /** Sets the value of the combineLocalUpdates configuration property. */
    public final void setCombineLocalUpdates(boolean value) {
        combineLocalUpdates_ = value;
    }

    /** Sets the current CloudSyncProvider for this worker thread. */
    static void setCurrent(CloudSyncProvider value) {
        current_.set(value);
    }

    /** Sets the value of the currentUser configuration property. */
    public final void setCurrentUser(String value) {
        currentUser_ = value;
    }

    /** Sets the value of the DK_downloadedKeySet special provider member. */
    private final void setDK_downloadedKeySet(EntitySet value) {
        DK_downloadedKeySet_ = value;
    }

    /** Sets the value of the DK_entityKeyProperty special provider member. */
    private final void setDK_entityKeyProperty(Property value) {
        DK_entityKeyProperty_ = value;
    }

    /** Sets the value of the DK_entitySetProperty special provider member. */
    private final void setDK_entitySetProperty(Property value) {
        DK_entitySetProperty_ = value;
    }


    private void setDK_entityType(EntityType DK_entityType) {
        DK_entityType_ = DK_entityType;
    }

    private void setDK_queryIDProperty(Property DK_queryIDProperty) {
        DK_queryIDProperty_ = DK_queryIDProperty;
    }

    private void setDQ_deltaLinkProperty(Property DQ_deltaLinkProperty) {
        DQ_deltaLinkProperty_ = DQ_deltaLinkProperty;
    }

    private void setDQ_entityKeyProperty(Property DQ_entityKeyProperty) {
        DQ_entityKeyProperty_ = DQ_entityKeyProperty;
    }

    private void setDQ_entitySetProperty(Property DQ_entitySetProperty) {
        DQ_entitySetProperty_ = DQ_entitySetProperty;
    }

    private void setDQ_hasExpandProperty(Property DQ_hasExpandProperty) {
        DQ_hasExpandProperty_ = DQ_hasExpandProperty;
    }

    private void setDQ_parentNameProperty(Property DQ_parentNameProperty) {
        DQ_parentNameProperty_ = DQ_parentNameProperty;
    }

    private void setDQ_queryIDProperty(Property DQ_queryIDProperty) {
        DQ_queryIDProperty_ = DQ_queryIDProperty;
    }

    private void setDQ_queryNameProperty(Property DQ_queryNameProperty) {
        DQ_queryNameProperty_ = DQ_queryNameProperty;
    }

    private void setDQ_requestURLProperty(Property DQ_requestURLProperty) {
        DQ_requestURLProperty_ = DQ_requestURLProperty;
    }

    private void setDQ_withStreamsProperty(Property DQ_withStreamsProperty) {
        DQ_withStreamsProperty_ = DQ_withStreamsProperty;
    }

    final void setDS_entityKeyProperty(Property DS_entityKeyProperty) {
        DS_entityKeyProperty_ = DS_entityKeyProperty;
    }

    final void setDS_entitySetProperty(Property DS_entitySetProperty) {
        DS_entitySetProperty_ = DS_entitySetProperty;
    }

    final void setDS_queryNameProperty(Property DS_queryNameProperty) {
        DS_queryNameProperty_ = DS_queryNameProperty;
    }

    final void setDS_streamNameProperty(Property DS_streamNameProperty) {
        DS_streamNameProperty_ = DS_streamNameProperty;
    }

    public final void setDownloadQueueCapacity(int Value) {
        downloadQueueCapacity_ = Value;
    }

    public final void setDownloadInBackground(boolean Value) {
        downloadInBackground_ = Value;
    }

    /**
     * Sets the download mode for the specified phase.
     *
     * @param phase is the number of the download phase.
     * @param mode is the download mode to apply to that phase.
     */
    public void setDownloadMode(int phase, DownloadMode mode) {
        // getDownloadPhase handles the phase lookup for the given number. The mode change takes
        // effect on that phase object.
        getDownloadPhase(phase).setMode(mode);
    }

    private void setDownloadQuerySet(EntitySet DownloadQuerySet) {
        downloadQuerySet_ = DownloadQuerySet;
    }

    private void setDownloadQueryType(EntityType DownloadQueryType) {
        downloadQueryType_ = DownloadQueryType;
    }

    final void setDownloadStreamSet(EntitySet DownloadStreamSet) {
        downloadStreamSet_ = DownloadStreamSet;
    }

    final void setDownloadStreamType(EntityType DownloadStreamType) {
        downloadStreamType_ = DownloadStreamType;
    }

    static void setENABLED(boolean Value) {
        ENABLED_ = Value;
    }

    /**
     * Sets the metadata document for both the offline store and the online provider.
     *
     * @param document is the metadata document to apply.
     */
    @Override
    public void setMetadata(CsdlDocument document) {
        SQLDatabaseProvider offlineStore = getOfflineStore();
        OnlineODataProvider onlineProvider = getOnlineProvider();

        offlineStore.setMetadata(document);
        onlineProvider.setMetadata(document);
    }

    public final void setProgressListener(ProgressListener Value) {
        progressListener_ = Value;
    }

    public final void setEmulateBindOperations(boolean Value) {
        emulateBindOperations_ = Value;
    }

    public final void setEmulateLinkOperations(boolean Value) {
        emulateLinkOperations_ = Value;
    }

    // Allow statements to be batched

    public final void setEnableStatementBatching(boolean Value) {
        enableStatementBatching_ = Value;
    }

    /**
     * The key must be in place before open(), because the flag is checked under the same monitor
     * that open state uses. Calling this after open throws a UsageException and leaves the key
     * unchanged.
     */
    public void setEncryptionKey(String value) {
        synchronized (this) {
            if (_opened) {
                throw UsageException.withMessage("CloudSyncProvider.encryptionKey must be set before open() is called.");
            }

            getOfflineStore().setEncryptionKey(value);
        }
    }

    public final void setEntityDownloadThreads(int Value) {
        entityDownloadThreads_ = Value;
    }

    public final void setForceDownloadOnUserSwitch(boolean Value) {
        forceDownloadOnUserSwitch_ = Value;
    }

    public final void setForceUploadOnUserSwitch(boolean Value) {
        forceUploadOnUserSwitch_ = Value;
    }

    private void setKS_entitySet(EntitySet KS_entitySet) {
        KS_entitySet_ = KS_entitySet;
    }

    private void setKS_entityType(EntityType KS_entityType) {
        KS_entityType_ = KS_entityType;
    }

    private void setKS_nameProperty(Property KS_nameProperty) {
        KS_nameProperty_ = KS_nameProperty;
    }

    private void setKS_nextKeyProperty(Property KS_nextKeyProperty) {
        KS_nextKeyProperty_ = KS_nextKeyProperty;
    }

    final void setLastProgress(OperationProgress Value) {
        lastProgress_ = Value;
    }

    final void setLogger(Logger Value) {
        logger_ = Value;
    }

    /**
     * The flag is raised even when action is null, so _hasMergeAction reports that a merge action
     * was set, not that a non-null one exists.
     */
    void setMergeAction(Action0 action) {
        _hasMergeAction = true;
        set_mergeAction(action);
    }

    public final void setMetadataListener(MetadataListener Value) {
        metadataListener_ = Value;
    }

    /**
     * This write is synchronized on this, unlike most setters here, which rely on volatile fields
     * or none at all.
     */
    private void setNoDownloadableEntitySetsHaveStreams(boolean Value) {
        synchronized (this) {
            noDownloadableEntitySetsHaveStreams_ = Value;
        }
    }

    final void setOL_isDeletedProperty(Property OL_isDeletedProperty) {
        OL_isDeletedProperty_ = OL_isDeletedProperty;
    }

    final void setOL_linkPropertyProperty(Property OL_linkPropertyProperty) {
        OL_linkPropertyProperty_ = OL_linkPropertyProperty;
    }

    final void setOL_requestIDProperty(Property OL_requestIDProperty) {
        OL_requestIDProperty_ = OL_requestIDProperty;
    }

    final void setOL_sourceEntityProperty(Property OL_sourceEntityProperty) {
        OL_sourceEntityProperty_ = OL_sourceEntityProperty;
    }

    final void setOL_targetEntityProperty(Property OL_targetEntityProperty) {
        OL_targetEntityProperty_ = OL_targetEntityProperty;
    }

    final void setOS_entityKeyProperty(Property OS_entityKeyProperty) {
        OS_entityKeyProperty_ = OS_entityKeyProperty;
    }

    final void setOS_entitySetProperty(Property OS_entitySetProperty) {
        OS_entitySetProperty_ = OS_entitySetProperty;
    }

    final void setOS_errorMessageProperty(Property OS_errorMessageProperty) {
        OS_errorMessageProperty_ = OS_errorMessageProperty;
    }

    final void setOS_errorStatusProperty(Property OS_errorStatusProperty) {
        OS_errorStatusProperty_ = OS_errorStatusProperty;
    }

    final void setOS_streamDataProperty(Property OS_streamDataProperty) {
        OS_streamDataProperty_ = OS_streamDataProperty;
    }

    final void setOS_streamNameProperty(Property OS_streamNameProperty) {
        OS_streamNameProperty_ = OS_streamNameProperty;
    }

    final void setOfflineLinkSet(EntitySet offlineLinkSet_) {
        this.offlineLinkSet_ = offlineLinkSet_;
    }

    final void setOfflineLinkType(EntityType OfflineLinkType) {
        offlineLinkType_ = OfflineLinkType;
    }

    final void setOfflineParameters(Object Value) {
        offlineParameters_ = Value;
    }

    final void setOfflineStreamSet(EntitySet OfflineStreamSet) {
        offlineStreamSet_ = OfflineStreamSet;
    }

    final void setOfflineStreamType(EntityType OfflineStreamType) {
        offlineStreamType_ = OfflineStreamType;
    }

    @Override
    public final void setOnlineSetup(boolean Value) {
        onlineSetup_ = Value;
    }

    final void setPS_entityKeyProperty(Property PS_entityKeyProperty) {
        PS_entityKeyProperty_ = PS_entityKeyProperty;
    }

    final void setPS_entitySetProperty(Property PS_entitySetProperty) {
        PS_entitySetProperty_ = PS_entitySetProperty;
    }

    final void setPS_offlineKeyProperty(Property PS_offlineKeyProperty) {
        PS_offlineKeyProperty_ = PS_offlineKeyProperty;
    }

    final void setPS_requestIDProperty(Property PS_requestIDProperty) {
        PS_requestIDProperty_ = PS_requestIDProperty;
    }

    final void setPS_streamDataProperty(Property PS_streamDataProperty) {
        PS_streamDataProperty_ = PS_streamDataProperty;
    }

    final void setPS_streamNameProperty(Property PS_streamNameProperty) {
        PS_streamNameProperty_ = PS_streamNameProperty;
    }

    final void setPendingStreamSet(EntitySet PendingStreamSet) {
        pendingStreamSet_ = PendingStreamSet;
    }

    final void setPendingStreamType(EntityType PendingStreamType) {
        pendingStreamType_ = PendingStreamType;
    }

    public final void setPersistDownloadedEntities(boolean Value) {
        persistDownloadedEntities_ = Value;
    }

    public final void setPersistDownloadedStreams(boolean Value) {
        persistDownloadedStreams_ = Value;
    }

    /**
     * Assigns each entity set to at most one download phase and numbers its download order within
     * that phase. Phases are walked in the order downloadPhases.values() returns them, so when a
     * set is named by several phases, only the first phase to claim it gets the set; later phases
     * skip it.
     */
    private void setPhasesAndOrders(EntitySetList sets) {
        EntitySetMap setMap = List_convert_toMap_EntitySetList_EntitySetMap.call(sets, s -> (s.getLocalName()), s -> (s));
        StringSet usedEntitySets = new StringSet();
        StringSet emittedEntitySets = new StringSet();
        DownloadPhaseList phases = downloadPhases.values();
        // Order numbers start again at 1 in every phase. If phase 1 holds sets A and B and phase 2
        // holds set C, the orders are A=1, B=2 and C=1.
        for (int phaseIndex = 0, phaseCount = phases.length(); phaseIndex < phaseCount; phaseIndex += 1) {
            DownloadPhase phase = phases.get(phaseIndex);
            int phaseNumber = phase.getNumber();

            StringSet membersToAdd = new StringSet();
            membersToAdd.addAll(phase.getEntities());
            membersToAdd.addAll(phase.getGroups());
            // Entities and group names are merged before expansion, so a phase may list an entity
            // directly, through a group, or both. The expanded set decides which sets belong to
            // the phase.
            StringSet entitiesFromGroups = expandedGroupSet(membersToAdd);
            StringSet phaseEntitySets = new StringSet();
            for (int setIndex = 0, setCount = sets.length(); setIndex < setCount; setIndex += 1) {
                EntitySet set = sets.get(setIndex);
                String setName = set.getLocalName();
                // Sets are tested in the order of the sets list. Entity sets named only in the
                // phase or group definitions but absent from that list never get a phase.
                if (entitiesFromGroups.has(setName)) {
                    if (!usedEntitySets.has(setName)) {
                        // record the phase for this set
                        set.setDownloadPhase(phaseNumber);
                        phaseEntitySets.add(setName);
                        usedEntitySets.add(setName);
                    }
                }
            }

            // Entities named directly on the phase are numbered first, in their listed order.
            // Entities reached only through groups come after them, so a direct listing takes
            // precedence over a group position.
            int order = 1;
            StringList entityNames = phase.getEntities().values();
            for (int entityIndex = 0, entityCount = entityNames.length(); entityIndex < entityCount; entityIndex += 1) {
                // set order for this entity, if in this phase
                String entityName = entityNames.get(entityIndex);
                if (phaseEntitySets.has(entityName)) {
                    if (!emittedEntitySets.has(entityName)) {
                        EntitySet set = setMap.get(entityName);
                        // An entity name can be in phaseEntitySets but still be missing from
                        // setMap if two sets share a local name. The null check keeps the order
                        // counter from advancing for a set that cannot be updated.
                        if (set != null) {
                            set.setDownloadOrder(order);
                            order = order + 1;
                            emittedEntitySets.add(entityName);
                        }
                    }
                }
            }
            // This walks the expanded membership rather than phase.getGroups(). Only the names in
            // it that resolve to a DownloadGroup contribute entities; plain entity names give a
            // null group and are skipped.
            StringList groupNames = entitiesFromGroups.values();
            for (int groupIndex = 0, groupCount = groupNames.length(); groupIndex < groupCount; groupIndex += 1) {
                // try to set order in this phase for all entities in this group
                String groupName = groupNames.get(groupIndex);
                DownloadGroup group = downloadGroups.get(groupName);
                if (group != null) {
                    StringList groupEntityNames = group.getEntities().values();
                    for (int entityIndex = 0, entityCount = groupEntityNames.length(); entityIndex < entityCount; entityIndex += 1) {
                        // set order for this entity, if in this phase
                        String entityName = groupEntityNames.get(entityIndex);
                        if (phaseEntitySets.has(entityName)) {
                            // emittedEntitySets spans all phases, so an entity listed in several
                            // groups, or both directly and in a group, gets exactly one order
                            // number: the first one reached.
                            if (!emittedEntitySets.has(entityName)) {
                                EntitySet set = setMap.get(entityName);
                                if (set != null) {
                                    set.setDownloadOrder(order);
                                    order = order + 1;
                                    emittedEntitySets.add(entityName);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void setPreferCompactResponses(boolean Value) {
        preferCompactResponses_ = Value;
    }

    public void setPrettyTracing(boolean Value) {
        getOnlineProvider().setPrettyTracing(Value);
    }

    /**
     * Overwrites the previous-user file with a pretty-printed JSON object holding the user name
     * and the current time, followed by a trailing newline.
     */
    private void setPreviousUser(String nextUser) {
        String fileName = previousUserFile();
        JsonOrderedObject data = new JsonOrderedObject();
        data.setString("user", nextUser);
        data.setString("time", GlobalDateTime.now().toString());
        TextFileWriter.writeFile(fileName, CharBuffer.join2(JsonPretty.print(data), "\n"));
    }

    final void setProgressDone(BinarySemaphore Value) {
        progressDone_ = Value;
    }

    final void setRS_entityKeyProperty(Property RS_entityKeyProperty) {
        RS_entityKeyProperty_ = RS_entityKeyProperty;
    }

    final void setRS_entitySetProperty(Property RS_entitySetProperty) {
        RS_entitySetProperty_ = RS_entitySetProperty;
    }

    final void setRS_streamNameProperty(Property RS_streamNameProperty) {
        RS_streamNameProperty_ = RS_streamNameProperty;
    }

    final void setRefreshCanDoAnything(boolean Value) {
        refreshCanDoAnything_ = Value;
    }

    final void setRequestQueue(OfflineRequestQueue queue) {
        requestQueue_ = queue;
    }

    final void setRequiredStreamSet(EntitySet RequiredStreamSet) {
        requiredStreamSet_ = RequiredStreamSet;
    }

    final void setRequiredStreamType(EntityType RequiredStreamType) {
        requiredStreamType_ = RequiredStreamType;
    }

    public final void setSendRepeatableRequests(boolean Value) {
        sendRepeatableRequests_ = Value;
    }

    private void setStreamDownloadBatch(RequestBatch streamDownloadBatch_) {
        this.streamDownloadBatch_ = streamDownloadBatch_;
    }

    public final void setStreamDownloadThreads(int Value) {
        streamDownloadThreads_ = Value;
    }

    public final void setThrowUploadFailures(boolean Value) {
        throwUploadFailures_ = Value;
    }

    public final void setTimeEstimatesFile(String filename) {
        timeEstimatesFile_ = filename;
    }

    private void setTimeEstimatesLoaded(boolean Value) {
        timeEstimatesLoaded_ = Value;
    }

    /**
     * Tracing switches are applied to both the offline store and the online provider so that the
     * two sides stay consistent.
     */
    public void setTraceRequests(boolean Value) {
        SQLDatabaseProvider offlineStore = getOfflineStore();
        OnlineODataProvider onlineProvider = getOnlineProvider();
        offlineStore.setTraceRequests(Value);
        onlineProvider.setTraceRequests(Value);
    }

    public final void setTraceUploadFailures(boolean Value) {
        traceUploadFailures_ = Value;
    }

    public void setTraceWithData(boolean Value) {
        SQLDatabaseProvider offlineStore = getOfflineStore();
        OnlineODataProvider onlineProvider = getOnlineProvider();
        offlineStore.setTraceWithData(Value);
        onlineProvider.setTraceWithData(Value);
    }

    public final void setUploadInBackground(boolean Value) {
        uploadInBackground_ = Value;
    }

    public final void setUploadIterationSize(int Value) {
        uploadIterationSize_ = Value;
    }

    public final void setUploadWorkerThreads(int Value) {
        uploadWorkerThreads_ = Value;
    }

    private void set_fastOpened(boolean Value) {
        _fastOpened_ = Value;
    }

    private void set_mergeAction(Action0 mergeAction_) {
        this._mergeAction_ = mergeAction_;
    }

    private void set_offlineStore(SQLDatabaseProvider offlineStore_) {
        this._offlineStore_ = offlineStore_;
    }

    private void set_onlineProvider(OnlineODataProvider provider) {
        this._onlineProvider_ = provider;
    }

    // Records a required stream, unless it is not wanted or is already stored offline with a matching entity tag.
    private void streamRequired(EntityValue entity, StreamLink link) {
        SQLDatabaseProvider offlineStore = getOfflineStore();
        EntitySet entitySet = entity.getEntitySet();
        String setName = entitySet.getLocalName();
        String entityKey = entityKeyAsText(entity);
        String streamName = link.getStreamProperty().getName();
        // The filter reads the RS_ properties but runs against the download stream set. The match
        // is on set name, entity key and stream name together.
        if (!entitySet.getDownloadStreamsByDefault() && offlineStore.executeQuery(new DataQuery()
                .from(getDownloadStreamSet())
                .filter(getRS_entitySetProperty().equal(setName).and(getRS_entityKeyProperty().equal(entityKey))
                .and(getRS_streamNameProperty().equal(streamName)))).getOptionalEntity() == null) {
            return;
        }
        EntityValue offlineStream = offlineStore.executeQuery(new DataQuery().from(getOfflineStreamSet())
                .filter(getOS_entitySetProperty().equal(setName).and(getOS_entityKeyProperty().equal(entityKey))
                .and(getOS_streamNameProperty().equal(streamName)))).getOptionalEntity();
        if (offlineStream != null) {
            int errorStatus = getOS_errorStatusProperty().getInt(offlineStream);
            String entityTag = getOS_streamDataProperty().getStreamLink(offlineStream).getEntityTag();
            // A stored stream is reused only when errorStatus is 0 and both entity tags are
            // present and equal. A missing local tag, a missing server tag or an earlier error
            // causes the stream to be downloaded again.
            if (errorStatus == 0 && entityTag != null && NullableString.hasValue(link.getEntityTag(), entityTag)) {
                return;
            }
        }
        createRequiredStream(entitySet, entityKey, streamName);
    }

    // Caches in the entity set whether any offline streams exist.
    private boolean threadSafeCheckHasOfflineStreams(EntitySet set) {
        // A null result means the flag has not been computed yet. A stored false is still cached,
        // so the store is queried at most once per entity set unless the cache is reset.
        Boolean known = set.hasOfflineStreams();
        if (known != null) {
            return NullableBoolean.getValue(known);
        }
        SQLDatabaseProvider offlineStore = getOfflineStore();
        DataQuery query = new DataQuery();
        boolean hasStreams = true;
        if (offlineStore.executeQuery(query.top(1).from(getOfflineStreamSet())).getOptionalEntity() == null) {
            hasStreams = false;
        }
        // The flag is stored only through the thread-safe initializer. Two threads racing here
        // both run the query and reach the same answer.
        set.threadSafeInitHasOfflineStreams(hasStreams);
        return hasStreams;
    }

    // Caches in the entity set whether any pending streams exist.
    private boolean threadSafeCheckHasPendingStreams(EntitySet set) {
        Boolean known = set.hasPendingStreams();
        if (known != null) {
            return NullableBoolean.getValue(known);
        }
        SQLDatabaseProvider offlineStore = getOfflineStore();
        DataQuery query = new DataQuery();
        boolean hasStreams = true;
        if (offlineStore.executeQuery(query.top(1).from(getPendingStreamSet())).getOptionalEntity() == null) {
            hasStreams = false;
        }
        set.threadSafeInitHasPendingStreams(hasStreams);
        return hasStreams;
    }

    static class DownloadPhaseList extends ListBase {
        /**
         * The shared empty instance is built with Integer.MIN_VALUE as its capacity, which is
         * passed straight to ListBase.
         */
        public static final DownloadPhaseList empty = new DownloadPhaseList(Integer.MIN_VALUE);

        /**
         * The default capacity is 4.
         */
        public DownloadPhaseList() {
            this(4);
        }

        public DownloadPhaseList(int cap) {
            super(cap);
        }

        public final void add(DownloadPhase value) {
            getUntypedList().add(value);
        }

        public final DownloadPhase get(int index) {
            return Any_as_data_DownloadPhase.cast(getUntypedList().get(index));
        }

        public final void set(int index, DownloadPhase value) {
            getUntypedList().set(index, value);
        }

    }


    /**
     * The result of the required-stream lookup is cached on the set. Only the first call queries
     * the store, and it checks only for any row, using top(1).
     */
    private boolean threadSafeCheckHasRequiredStreams(EntitySet set) {
        Boolean cached = set.hasRequiredStreams();
        if (cached != null) {
            return NullableBoolean.getValue(cached);
        }
        SQLDatabaseProvider offlineStore = getOfflineStore();
        DataQuery query = new DataQuery();
        boolean hasRequired = true;
        if (offlineStore.executeQuery(query.top(1).from(getRequiredStreamSet())).getOptionalEntity() == null) {
            hasRequired = false;
        }
        set.threadSafeInitHasRequiredStreams(hasRequired);
        return hasRequired;
    }

    private DownloadQuery toDownloadQuery(EntityValue value) {
        EntitySet entitySet = getMetadata().getEntitySet(getDQ_entitySetProperty().getString(value));
        int queryId = getDQ_queryIDProperty().getInt(value);
        String queryName = getDQ_queryNameProperty().getString(value);
        String requestUrl = getDQ_requestURLProperty().getString(value);
        String deltaLink = getDQ_deltaLinkProperty().getNullableString(value);
        boolean hasExpand = getDQ_hasExpandProperty().getBoolean(value);
        boolean withStreams = getDQ_withStreamsProperty().getBoolean(value);
        // The stored request URL is relative, so it is joined to a placeholder base only to split
        // it into path and query.
        HttpAddress address = HttpAddress.parse(CharBuffer.join2("http://host:80/", requestUrl));
        DataContext context = new DataContext(getMetadata()).withExpected(entitySet);
        DataQuery query;
        // Sets with an encoded path starting with "/" keep the raw path and query and are not
        // parsed. The select list is then cleared so the whole entity is downloaded.
        if (StringFunction.startsWith(entitySet.getEncodedPath(), "/")) {
            query = new DataQuery();
            query.setRequestPath(address.getPath());
            query.setQueryString(address.getQuery());
        } else {
            query = new QueryParser(context).parse(address.getPath(), address.getQuery());
        }
        DataQuery filteredQuery = ((DataQuery) NullableObject.getValue(query)).from(entitySet);
        filteredQuery.setSelectItems(null);
        return _new20(deltaLink, filteredQuery, withStreams, queryName, hasExpand, value, queryId);
    }

    private DownloadQueryList toDownloadQueryList(EntityValueList list) {
        DownloadQueryList queries = new DownloadQueryList(list.length());
        int length = list.length();
        for (int i = 0; i < length; i++) {
            queries.add(toDownloadQuery(list.get(i)));
        }
        return queries;
    }

    void trace(String message) {
        trace(message, null);
    }

    void trace(String message, RuntimeException exception) {
        if (getTraceWithData()) {
            getLogger().trace(message, exception);
        } else {
            getLogger().debug(message, exception);
        }
    }

    void transactionWithRequestQueueLock(Action0 action) {
        getOfflineStore().transaction(() -> withRequestQueueLock(action));
    }

    /**
     * Removes this query's download-key row for the entity. It returns true only when no other
     * query still references the key. When the set's queries cannot overlap, it always returns
     * true and touches nothing.
     */
    private boolean unassociateKey(EntityValue value, DownloadQuery query) {
        boolean downloadQueriesCanOverlap = value.getEntitySet().getDownloadQueriesCanOverlap();
        boolean unassociated = true;
        if (!downloadQueriesCanOverlap) {
            return true;
        }
        SQLDatabaseProvider offlineStore = getOfflineStore();
        String localName = value.getEntitySet().getLocalName();
        String entityKey = entityKeyAsText(value);
        offlineStore.deleteByQuery(new DataQuery().from(getDK_downloadedKeySet())
                .filter(getDK_entitySetProperty().equal(localName).and(getDK_entityKeyProperty().equal(entityKey))
                .and(getDK_queryIDProperty().equal(query.getQueryID()))));
        return offlineStore.executeQuery(new DataQuery().top(1).from(getDK_downloadedKeySet())
                .filter(getDK_entitySetProperty().equal(localName).and(getDK_entityKeyProperty().equal(entityKey))))
                .getOptionalEntity() != null ? false : unassociated;
    }

    private void unassociateKeys(DownloadQuery query) {
        getOfflineStore()
                .deleteByQuery(new DataQuery().from(getDK_downloadedKeySet())
                .filter(getDK_queryIDProperty().equal(query.getQueryID())));
    }

    @Override
    public void undoPendingChanges(EntityValueList list) {
        mustBeOpen();
        // Each public mutator reruns itself inside a store transaction that holds the request
        // queue lock, so its queue and store changes are committed together.
        if (!getOfflineStore().inTransaction()) {
            transactionWithRequestQueueLock(() -> undoPendingChanges(list));
            return;
        }
        OfflineRequestQueue requestQueue = getRequestQueue();
        int length = list.length();
        for (int i = 0; i < length; i++) {
            EntityValue value = list.get(i);
            loadEntity(value);
            // Local drafts have never been queued, so they are deleted directly with their offline
            // links. Other entities have their pending requests removed.
            if (value.getEntitySet().getIsLocalDraft()) {
                getOfflineStore().deleteEntity(value, HttpHeaders.empty, RequestOptions.none);
                deleteOfflineLinks(value.getCanonicalURL(), 0L);
            } else {
                requestQueue.deletePending(value);
            }
        }
    }

    @Override
    public void unloadMetadata() {
        SQLDatabaseProvider offlineStore = getOfflineStore();
        OnlineODataProvider onlineProvider = getOnlineProvider();
        offlineStore.unloadMetadata();
        onlineProvider.unloadMetadata();
    }

    @Override
    public void unregisterClient(boolean flag) {
        getOnlineProvider().unregisterClient(flag);
    }

    private void unsetHasPendingEntities() {
        EntitySetList list = getMetadata().getEntitySets().values();
        int length = list.length();
        for (int i = 0; i < length; i++) {
            EntitySet set = list.get(i);
            // Both flags are cleared so the next check recomputes whether the set has pending
            // entities.
            set.setCheckedPendingEntities(false);
            set.setPendingEntities(false);
        }
    }

    private void unsetNavigationProperties(EntityValue value) {
        PropertyList navigationProperties = value.getEntityType().getNavigationProperties();
        int length = navigationProperties.length();
        for (int i = 0; i < length; i++) {
            value.unsetDataValue(navigationProperties.get(i));
        }
    }

    /**
     * Copies non-key, non-stream values from the server response into value and returns true if
     * any changed. Properties the response lacks are kept in the old entity, so they still count
     * as unchanged.
     */
    private boolean updateAfterCreateMedia(EntityValue value, EntityValue source) {
        int i = 0;
        value.setNew(false);
        EntityType entityType = value.getEntityType();
        if (value.getOldEntity() == null) {
            value.setOldEntity(EntityValue.ofType(value.getEntityType()));
        }
        EntityValue oldEntityValue = (EntityValue) NullableObject.getValue(value.getOldEntity());
        PropertyList structuralProperties = entityType.getStructuralProperties();
        int length = structuralProperties.length();
        boolean changed = false;
        for (; i < length; i++) {
            Property property = structuralProperties.get(i);
            if (!property.isKey() && !property.isStream()) {
                if (source.hasDataValue(property)) {
                    DataValue dataValue = source.getDataValue(property);
                    oldEntityValue.unsetDataValue(property);
                    value.setDataValue(property, dataValue);
                    changed = true;
                } else if (value.hasDataValue(property)) {
                    oldEntityValue.setDataValue(property, value.getDataValue(property));
                }
            }
        }
        return changed;
    }

    @Override
    public void updateEntity(EntityValue value, HttpHeaders headers, RequestOptions options) {
        if (value.isNew()) {
            throw DataServiceException.withMessage(CharBuffer.join3("Cannot update a new ",
                    value.getEntityType().getLocalName(), ". Please use an entity returned by a query."));
        }
        mustBeOpen();
        SQLDatabaseProvider offlineStore = getOfflineStore();
        if (!offlineStore.inTransaction()) {
            transactionWithRequestQueueLock(() -> updateEntity(value, headers, options));
            return;
        }
        getMetadata().resolveEntity(value);
        if (value.getEntitySet().isClientOnly()) {
            offlineStore.updateEntity(value);
            value.setLocal(true);
            return;
        }
        OnlineODataProvider onlineProvider = getOnlineProvider();
        OfflineRequestQueue requestQueue = getRequestQueue();
        // An entity in error state drops its pending requests and is reloaded. Its tags, flags and
        // keys are reset from the current stored copy, so the update starts from a clean original
        // state. A new or created entity is sent as a create instead.
        if (value.getInErrorState()) {
            if (value.isNew() || value.isCreated()) {
                createEntity(value, headers, options);
                return;
            }
            requestQueue.deletePending(value);
            EntityValue optionalEntity = executeQuery(new DataQuery().load(value), HttpHeaders.empty,
                    RequestOptions.none).getOptionalEntity();
            // If the reload finds nothing, a 404 is thrown, because the entity has been deleted
            // locally or by a download.
            if (optionalEntity == null) {
                throw DataServiceException.withStatus(404,
                        CharBuffer.join3("Entity to be updated no longer exists: ", value.getCanonicalURL(), "."));
            }
            value.setBackendETag(optionalEntity.getBackendETag());
            value.setEntityTag(optionalEntity.getEntityTag());
            value.setOfflineState(0);
            value.setOldEntity(optionalEntity);
            value.setSystemFlags(0);
            value.setSystemKey(0L);
        }
        if (!value.getEntitySet().isUploadable()) {
            return;
        }
        // An update with no changed properties is skipped with a warning, unless the entity is
        // marked must-be-modified or sendEmptyUpdate is set.
        if (!value.hasChangedPropertiesForUpdate() && !value.getMustBeModified() && !options.getSendEmptyUpdate()) {
            DebugConsole.warn(CharBuffer.join3("CloudSyncProvider: skipped update for unchanged ",
                    value.getEntityType().getQualifiedName(), "."));
            return;
        }
        // This block queues an update request and mirrors it in the offline store. The finally
        // clause always clears the mustBeModified and noLocalCascade flags, even when a check
        // throws.
        updateBlock: {
            try {
                value.setNoLocalCascade(true);
                long systemKey = value.getSystemKey();
                // System key meanings used here: -1 is an entity already updated offline, -2 is
                // pending deletion, -3 is the original state of an updated entity, -4 is the
                // latest downloaded state. Any other negative key is rejected. A positive key
                // marks a locally created entity.
                int isMinusTwo = systemKey == -2L ? 1 : 0;
                int isMinusOne;
                if (systemKey == -1L) {
                    isMinusOne = 1;
                } else {
                    isMinusOne = 0;
                }
                if (systemKey < 0L && isMinusOne == 0) {
                    if (isMinusTwo != 0) {
                        throw DataServiceException.withMessage("Entity is already pending deletion, so cannot be updated!");
                    }
                    if (systemKey == -4L) {
                        throw DataServiceException.withMessage("The provided entity parameter represents the latest downloaded state of an entity, so is an incorrect object on which to call updateEntity!");
                    }
                    if (systemKey == -3L) {
                        throw DataServiceException.withMessage("The provided entity parameter represents the original state of an updated entity, so is an incorrect object on which to call updateEntity!");
                    }
                    throw DataServiceException.withMessage(CharBuffer.join2(CharBuffer.join2("Invalid system key (",
                            LongFunction.toString(systemKey)), ") for entity to be updated!"));
                }
                EntityValue retained = retainBindings(value);
                EntityValue[] values = new EntityValue[1];
                values[0] = value;
                StringSet set = requestQueue.makeDependencySet(values);
                requestQueue.addBindingDependencies(set, retained);
                EntityValue oldEntity = value.getOldEntity();
                if (oldEntity == null) {
                    throw DataServiceException.withMessage("Entity is missing original state, so cannot be updated!");
                }
                EntityValue oldState = (EntityValue) NullableObject.getValue(oldEntity);
                int hasFixRequest;
                if (value.getFixRequestID() != null) {
                    hasFixRequest = 1;
                } else {
                    hasFixRequest = 0;
                }
                // On the first offline update (key 0 or a permitted negative key, but never -1),
                // the original state is saved with key -3 and the current row is recreated with
                // key -1. Both rows are skipped when a fix request already exists.
                if (systemKey <= 0L && isMinusOne == 0) {
                    String rowVersion = nextRowVersion(value);
                    if (hasFixRequest == 0) {
                        oldState.setBackendETag(value.getBackendETag());
                        // The saved original state is given a fixed weak entity tag. Its row
                        // version is taken from nextRowVersion for the updated row.
                        oldState.setEntityTag("W/\"1\"");
                        oldState.setSystemKey(-3L);
                        offlineStore.createEntity(oldState);
                        offlineStore.deleteEntity(value);
                    }
                    HttpRequest request = new HttpRequest();
                    RequestOptions sendOptions = options.copy().beforeSend(request);
                    // The request is built with the backend ETag so the server sees the version it
                    // last sent. The local tag is restored only after the request has been
                    // captured.
                    value.setEntityTag(value.getBackendETag());
                    value.setOldEntity(oldState);
                    value.setMustBeModified(true);
                    onlineProvider.updateEntity(value, headers, sendOptions);
                    onlineProvider.takeSnapshotRecursively(value);
                    if (hasFixRequest == 0) {
                        value.setEntityTag(rowVersion);
                        value.setSystemKey(-1L);
                        offlineStore.createEntity(value);
                    }
                    addBindingLinks(retained,
                            requestQueue.add(request, options, "updateEntity", hasAnyBindings(retained), value, oldState,
                            set));
                    break updateBlock;
                }
                String entityTag = value.getEntityTag();
                HttpRequest request = new HttpRequest();
                RequestOptions sendOptions = options.copy().beforeSend(request);
                value.setEntityTag(value.getBackendETag());
                value.setOldEntity(oldState);
                // A locally created entity (positive key) that has a fix request is sent as a
                // create, not an update, because the original create has to be replayed.
                if (systemKey > 0L && hasFixRequest != 0) {
                    onlineProvider.createEntity(value, headers, sendOptions);
                } else {
                    onlineProvider.updateEntity(value, headers, sendOptions);
                }
                if (hasFixRequest == 0) {
                    value.setEntityTag(entityTag);
                    offlineStore.updateEntity(value);
                }
                onlineProvider.takeSnapshotRecursively(value);
                addBindingLinks(retained,
                        requestQueue.add(request, options, "updateEntity", hasAnyBindings(retained), value, oldState, set));
            } finally {
                value.setMustBeModified(false);
                value.setNoLocalCascade(false);
            }
            long systemKey = value.getSystemKey();
            value.setNew(false);
            value.setLocal(true);
            value.setCreated(systemKey > 0L);
            value.setUpdated(true);
            value.setDeleted(false);
            return;
        }
        long systemKey = value.getSystemKey();
        value.setNew(false);
        value.setLocal(true);
        value.setCreated(systemKey > 0L);
        value.setUpdated(true);
        value.setDeleted(false);
    }

    @Override
    public void updateLink(EntityValue value, Property property, EntityValue target, HttpHeaders headers,
            RequestOptions options) {
        if (property.isCollection()) {
            throw UsageException.withMessage(CharBuffer.join5("The updateLink function cannot be used with one-to-many or many-to-many relationship '",
                    property.getName(), "' in entity type '", value.getEntityType().getName(), "'."));
        }
        mustBeOpen();
        // If either end is client-only, only the offline link is written, with request ID 0, and
        // no request is queued.
        if (!value.getEntitySet().isClientOnly() && !target.getEntitySet().isClientOnly()) {
            if (!getOfflineStore().inTransaction()) {
                transactionWithRequestQueueLock(() -> updateLink(value, property, target, headers, options));
                return;
            }
            OnlineODataProvider onlineProvider = getOnlineProvider();
            OfflineRequestQueue requestQueue = getRequestQueue();
            HttpRequest request = new HttpRequest();
            onlineProvider.updateLink(value, property, target, headers, options.copy().beforeSend(request));
            createOfflineLinks(value, property, target,
                    requestQueue.add(request, options, "updateLink", true, value, null,
                    requestQueue.makeDependencySet(value, target)), false, true);
            return;
        }
        createOfflineLinks(value, property, target, 0L, false, true);
    }

    @Override
    public void upload(StringList list, SyncOptions options) {
        try {
            // Upload must not start on the main thread unless main-thread sync is allowed;
            // mainOnlyAsync is called before the sync mutex is taken.
            if (CurrentThread.isMain() && !OfflineInternal.getAllowMainThreadSync()) {
                mainOnlyAsync("upload");
            }
            // The sync mutex is held for the whole upload and released on both the normal and the
            // failure path, each time after the progress thread has exited and before the history
            // event is written.
            _syncMutex.lock();
            JsonOrderedObject historyEvent = new JsonOrderedObject();
            historyEvent.setString("event", "upload");
            historyEvent.setString("started", GlobalDateTime.now().toString());
            BinarySemaphore semaphore = new BinarySemaphore("uploadProgress");
            setProgressDone(semaphore);
            setLastProgress(null);
            // The progress semaphore is held while the upload runs. Releasing it signals the
            // progress thread that the work is done.
            semaphore.acquire();
            BinarySemaphore awaitExit;
            Throwable failure;
            RuntimeException runtimeFailure;
            // The labelled blocks route each failure to one cleanup path. A RuntimeException goes
            // to catchFirst or catchSecond and is kept as runtimeFailure for the history entry.
            // Any other Throwable goes straight to finish, and runtimeFailure stays null.
            finish: {
                RuntimeException caught;
                catchFirst: {
                    catchSecond: {
                        OfflineRequestQueue requestQueue;
                        String pendingFile;
                        CancelToken token;
                        SyncOptions syncOptions;
                        threadStarted: {
                            noThread: {
                                OfflineProgressThread thread;
                                try {
                                    setHeadersAndCookiesBC();
                                    mustBeOpen();
                                    registerIfRequired();
                                    requestQueue = getRequestQueue();
                                    pendingFile = pendingUploadFile();
                                    token = Default_new_CancelToken.ifNull(options.getCancelToken());
                                    // A token that is already cancelled stops the upload before
                                    // any task is registered or any request is sent.
                                    if (token.isCancelled()) {
                                        throw new RequestCancelledException();
                                    }
                                    syncOptions = options.withDefaults(new SyncOptions().cancelable(token));
                                    ProgressListener progressListener = syncOptions.getProgressListener();
                                    if (progressListener == null) {
                                        progressListener = getProgressListener();
                                    }
                                    // With no listener from the options or from the provider, no
                                    // progress thread is started and awaitExit stays null, so the
                                    // cleanup has nothing to wait for.
                                    if (progressListener == null) {
                                        break noThread;
                                    }
                                    thread = _new5(this, progressListener, semaphore);
                                    awaitExit = thread.getAwaitExit();
                                } catch (RuntimeException ex) {
                                    caught = ex;
                                    awaitExit = null;
                                    break catchFirst;
                                } catch (Throwable ex) {
                                    failure = ex;
                                    runtimeFailure = null;
                                    awaitExit = null;
                                    break finish;
                                }
                                try {
                                    thread.start();
                                    break threadStarted;
                                } catch (RuntimeException ex) {
                                    caught = ex;
                                    break catchSecond;
                                } catch (Throwable ex) {
                                    failure = ex;
                                    runtimeFailure = null;
                                    break finish;
                                }
                            }
                            awaitExit = null;
                        }
                        TaskInProgress progress;
                        try {
                            progress = new TaskInProgress(token);
                            // The task is registered with the pending upload file, so it can be
                            // found while the upload runs. It is removed on both the success path
                            // and the failure path.
                            uploadTasks.add(progress, pendingFile);
                        } catch (RuntimeException ex) {
                            caught = ex;
                            break catchSecond;
                        } catch (Throwable ex) {
                            failure = ex;
                            runtimeFailure = null;
                            break finish;
                        }
                        try {
                            requestQueue.uploadAll(list, syncOptions);
                        } catch (Throwable wrapped) {
                            try {
                                // When uploadAll fails, the pending request map and inverse
                                // dependency map are still cleared and the task removed before the
                                // original throwable is passed on to the shared cleanup.
                                requestQueue.setPendingRequestMap(PendingRequestMap.empty);
                                requestQueue.setInverseDependsMap(ObjectMap.empty);
                                uploadTasks.remove(progress, pendingFile);
                                throw wrapped;
                            } catch (RuntimeException ex) {
                                caught = ex;
                                break catchSecond;
                            } catch (Throwable ex) {
                                failure = ex;
                                runtimeFailure = null;
                                break finish;
                            }
                        }
                        try {
                            requestQueue.setPendingRequestMap(PendingRequestMap.empty);
                            requestQueue.setInverseDependsMap(ObjectMap.empty);
                            uploadTasks.remove(progress, pendingFile);
                        } catch (RuntimeException ex) {
                            caught = ex;
                            break catchSecond;
                        } catch (Throwable ex) {
                            failure = ex;
                            runtimeFailure = null;
                            break finish;
                        }
                        semaphore.release();
                        // Acquiring and then releasing awaitExit blocks until the progress thread
                        // has exited, so no progress is reported after setLastProgress(null).
                        if (awaitExit != null) {
                            awaitExit.acquire();
                            awaitExit.release();
                        }
                        setLastProgress(null);
                        _syncMutex.unlock();
                        addEventToHistory(historyEvent, lastUploadFile(), null);
                        return;
                    }
                }
                try {
                    throw caught;
                } catch (Throwable ex) {
                    runtimeFailure = caught;
                    failure = ex;
                }
            }
            semaphore.release();
            if (awaitExit != null) {
                awaitExit.acquire();
                awaitExit.release();
            }
            setLastProgress(null);
            _syncMutex.unlock();
            addEventToHistory(historyEvent, lastUploadFile(), runtimeFailure);
            // The original throwable is rethrown after cleanup. A non-runtime throwable is wrapped
            // by rethrow$, because upload declares no checked exceptions.
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void uploadDatabaseFile(String name, String path, SyncOptions options) {
        Ignore.valueOf_nullableString(name);
        Ignore.valueOf_nullableString(path);
        Ignore.valueOf_any(options);
        throw DataServiceException.withMessage("The uploadDatabaseFile function is not yet implemented by this provider.");
    }

    @Override
    public void uploadMedia(EntityValue value, StreamBase base, HttpHeaders headers, RequestOptions options) {
        mustBeOpen();
        SQLDatabaseProvider offlineStore = getOfflineStore();
        if (!offlineStore.inTransaction()) {
            transactionWithRequestQueueLock(() -> uploadMedia(value, base, headers, options));
            return;
        }
        OnlineODataProvider onlineProvider = getOnlineProvider();
        OfflineRequestQueue requestQueue = getRequestQueue();
        EntitySet entitySet = value.getEntitySet();
        long offlineKeyForStream = offlineKeyForStream(value);
        // The stream is read fully into memory once, so the same bytes can be sent online and also
        // stored as the pending stream.
        byte[] bytes = ByteStream.fromStream(base).readAndClose();
        HttpRequest request = new HttpRequest();
        RequestOptions sendOptions = options.copy().beforeSend(request);
        onlineProvider.uploadMedia(value, ByteStream.fromBinary(bytes).withType(base.getMediaType()), headers, sendOptions);
        long requestId = requestQueue.add(request, options, "uploadMedia", false, value, null,
                requestQueue.makeDependencySet(value));
        String localName = entitySet.getLocalName();
        String entityKey = entityKeyAsText(value);
        EntityValue pendingStream = offlineStore.executeQuery(new DataQuery().from(getPendingStreamSet())
                .filter(getPS_entitySetProperty().equal(localName).and(getPS_entityKeyProperty().equal(entityKey))
                .and(getPS_offlineKeyProperty().equal(offlineKeyForStream)).and(getPS_requestIDProperty().equal(requestId))
                .and(getPS_streamNameProperty().equal(value.getMediaStream().getStreamProperty().getName()))))
                .getOptionalEntity();
        // A pending-stream row is created only if none matches this entity, offline key, request
        // and stream name. A repeated call reuses the existing row and overwrites its data.
        if (pendingStream == null) {
            pendingStream = EntityValue.ofType(getPendingStreamType()).inSet(getPendingStreamSet());
            getPS_entitySetProperty().setString(pendingStream, localName);
            getPS_entityKeyProperty().setString(pendingStream, entityKey);
            getPS_offlineKeyProperty().setLong(pendingStream, offlineKeyForStream);
            getPS_requestIDProperty().setLong(pendingStream, requestId);
            getPS_streamNameProperty().setString(pendingStream, value.getMediaStream().getStreamProperty().getName());
            entitySet.threadSafeInitHasPendingStreams(true);
            offlineStore.createEntity(pendingStream);
        }
        EntityValue stream = (EntityValue) NullableObject.getValue(pendingStream);
        offlineStore.uploadStream(stream, stream.getStreamLink(getPS_streamDataProperty()),
                ByteStream.fromBinary(bytes).withType(base.getMediaType()));
    }

    /**
     * Uploads a stream for an entity.
     * <p>
     * The upload request is prepared through the online provider and added to the request queue,
     * and the stream data is saved as a pending stream in the offline store.
     * </p>
     * <p>
     * This method <i>consumes</i> the body stream.
     * </p>
     *
     * @param entity the entity owning the stream
     * @param link the stream link to upload to
     * @param body the stream to upload
     * @param headers additional headers
     * @param options options associated with the upload stream operation
     */
    @Override
    public void uploadStream(EntityValue entity, StreamLink link, StreamBase body,
            HttpHeaders headers, RequestOptions options) {
        mustBeOpen();

        SQLDatabaseProvider store = getOfflineStore();
        if (!store.inTransaction()) {
            // Outside a transaction the whole upload is re-run inside one that also holds the
            // request queue lock. The nested call finds the store in a transaction, so it recurses
            // only once. The early return stops the body stream from being read a second time by
            // the outer call.
            transactionWithRequestQueueLock(() -> uploadStream(entity, link, body, headers, options));
            return;
        }

        OnlineODataProvider online = getOnlineProvider();
        OfflineRequestQueue queue = getRequestQueue();
        EntitySet entitySet = entity.getEntitySet();
        long key = offlineKeyForStream(entity);
        // Reads the whole body into memory and closes it before anything else. The bytes are sent
        // twice, once to the online provider and once to the offline store, and a stream can be
        // read only once. Large streams are therefore held fully in memory for this call.
        byte[] data = ByteStream.fromStream(body).readAndClose();

        HttpRequest streamRequest = new HttpRequest();
        // The copied options capture the prepared HTTP request into streamRequest through
        // beforeSend. The caller's options are left unchanged, and the original options are the
        // ones queued below.
        RequestOptions sendOptions = options.copy().beforeSend(streamRequest);
        // Each consumer gets a fresh ByteStream over the same bytes, with the body's media type
        // carried over.
        online.uploadStream(entity, link, ByteStream.fromBinary(data).withType(body.getMediaType()), headers, sendOptions);

        // The captured request is queued with a dependency set built from the entity. The returned
        // request ID ties the pending stream row below to this queued request.
        long requestID = queue.add(streamRequest, options, "uploadStream", false, entity, null, queue.makeDependencySet(entity));
        String entitySetName = entitySet.getLocalName();
        String entityKeyName = entityKeyAsText(entity);

        // An existing pending stream row is reused only when all five columns match: entity set,
        // entity key text, offline key, request ID and stream name. Any difference creates a new
        // row.
        DataQuery pendingStreamQuery = new DataQuery().from(getPendingStreamSet())
                .filter(getPS_entitySetProperty().equal(entitySetName)
                .and(getPS_entityKeyProperty().equal(entityKeyName))
                .and(getPS_offlineKeyProperty().equal(key))
                .and(getPS_requestIDProperty().equal(requestID))
                .and(getPS_streamNameProperty().equal(link.getStreamProperty().getName())));
        EntityValue pendingStream = store.executeQuery(pendingStreamQuery).getOptionalEntity();

        if (pendingStream == null) {
            pendingStream = EntityValue.ofType(getPendingStreamType()).inSet(getPendingStreamSet());
            getPS_entitySetProperty().setString(pendingStream, entitySetName);
            getPS_entityKeyProperty().setString(pendingStream, entityKeyName);
            getPS_offlineKeyProperty().setLong(pendingStream, key);
            getPS_requestIDProperty().setLong(pendingStream, requestID);
            getPS_streamNameProperty().setString(pendingStream, link.getStreamProperty().getName());
            // The entity set is marked as having pending streams before the row is created, so the
            // flag is already set once the row exists.
            entitySet.threadSafeInitHasPendingStreams(true);
            store.createEntity(pendingStream);
        }

        // After the branch above pendingStream always holds a value, either the row found or the
        // row just created.
        EntityValue pendingEntity = (EntityValue) NullableObject.getValue(pendingStream);
        StreamLink pendingLink = pendingEntity.getStreamLink(getPS_streamDataProperty());
        // Stores the bytes as the stream data of the pending row, with the same media type as the
        // online upload.
        store.uploadStream(pendingEntity, pendingLink, ByteStream.fromBinary(data).withType(body.getMediaType()));
    }

    /**
     * Runs a block while holding the request queue mutex. The finally clause releases the mutex
     * even when the block throws.
     */
    private void withRequestQueueLock(Action0 block) {
        OfflineRequestQueue queue = getRequestQueue();
        queue.getMutex().lock();
        try {
            block.call();
        }
        finally {
            queue.getMutex().unlock();
        }
    }

    private static QueryConverter _new1(String propertyName, String queryOptions) {
        QueryConverter _this = new QueryConverter();
        _this.setSourceType(propertyName);
        _this.setTargetType(queryOptions);
        return _this;
    }

    private static DownloadQuery _new2(DataQuery it, boolean hasExpandItems, String onlineQueryString) {
        DownloadQuery _this = new DownloadQuery();
        _this.setQuery(it);
        _this.setStreams(hasExpandItems);
        _this.setName(onlineQueryString);
        return _this;
    }

    private static EntitySet.Index _new3(String fieldName, SortItemList sortItems) {
        EntitySet.Index _this = new EntitySet.Index();
        _this.setName(fieldName);
        _this.setItems(sortItems);
        return _this;
    }

    private static DownloadQuery _new4(boolean initialQueryToken, String onlineQueryString) {
        DownloadQuery _this = new DownloadQuery();
        _this.setDeleted(initialQueryToken);
        _this.setName(onlineQueryString);
        return _this;
    }

    private static OfflineProgressThread _new5(CloudSyncProvider parent, ProgressListener listener, BinarySemaphore progressSuspension) {
        OfflineProgressThread _this = new OfflineProgressThread();
        _this.setProvider(parent);
        _this.setListener(listener);
        _this.setSemaphore(progressSuspension);
        return _this;
    }

    private static OperationProgress _new6(int stepsLeft, double remainingTimeEstimate, int totalSteps, String phaseName) {
        OperationProgress _this = new OperationProgress();
        _this.setCompletedSteps(stepsLeft);
        _this.setInternalEstimatedTime(remainingTimeEstimate);
        _this.setTotalSteps(totalSteps);
        _this.setPhaseName(phaseName);
        return _this;
    }

    private static DownloadQueryList _new7(CloudSyncProvider owner) {
        DownloadQueryList _this = new DownloadQueryList();
        _this.setOfflineProvider(owner);
        return _this;
    }

    private static OperationProgress _new8(int stepsLeft, long uploadEstimate, double remainingTimeEstimate, double downloadEstimate, int offlineUploadInterval, String onlineQueryString, int downloadInterval, long downloadEstimateDeletes, long downloadEstimateStreams, double streamDownloadEstimate, String phaseName) {
        OperationProgress _this = new OperationProgress();
        _this.setCompletedSteps(stepsLeft);
        _this.setTotalCreates(uploadEstimate);
        _this.setInternalEstimatedTime(remainingTimeEstimate);
        _this.setInternalCompletedTime(downloadEstimate);
        _this.setPhaseNumber(offlineUploadInterval);
        _this.setLastCompleted(onlineQueryString);
        _this.setTotalSteps(downloadInterval);
        _this.setTotalUpdates(downloadEstimateDeletes);
        _this.setTotalDeletes(downloadEstimateStreams);
        _this.setInternalRemainingTime(streamDownloadEstimate);
        _this.setPhaseName(phaseName);
        return _this;
    }

    private static EntityDownloadThread _new9(CloudSyncProvider owner, DownloadQueryList currentDownloadQueries, RequestBatch requestBatch, HttpCookies savedCookiesBC, MutableDouble remainingTimeArray, BlockingQueue resultQueue, HttpHeaders savedHeadersBC, DownloadMode downloadMode) {
        EntityDownloadThread _this = new EntityDownloadThread();
        _this.setOfflineProvider(owner);
        _this.setDownloadQueries(currentDownloadQueries);
        _this.setRequestBatch(requestBatch);
        _this.setSavedCookies(savedCookiesBC);
        _this.setResponseTime(remainingTimeArray);
        _this.setDownloadQueue(resultQueue);
        _this.setSavedHeaders(savedHeadersBC);
        _this.setDownloadMode(downloadMode);
        return _this;
    }

    private static OperationProgress _new10(String operation, int stepsLeft, long uploadEstimate, double remainingTimeEstimate, double downloadEstimate, int offlineUploadInterval, String onlineQueryString, int downloadInterval, long downloadEstimateDeletes, long downloadEstimateStreams, double streamDownloadEstimate, String phaseName) {
        OperationProgress _this = new OperationProgress();
        _this.setCurrentStep(operation);
        _this.setCompletedSteps(stepsLeft);
        _this.setTotalCreates(uploadEstimate);
        _this.setInternalEstimatedTime(remainingTimeEstimate);
        _this.setInternalCompletedTime(downloadEstimate);
        _this.setPhaseNumber(offlineUploadInterval);
        _this.setLastCompleted(onlineQueryString);
        _this.setTotalSteps(downloadInterval);
        _this.setTotalUpdates(downloadEstimateDeletes);
        _this.setTotalDeletes(downloadEstimateStreams);
        _this.setInternalRemainingTime(streamDownloadEstimate);
        _this.setPhaseName(phaseName);
        return _this;
    }

    private static RequestBatch _new11(OnlineODataProvider _onlineProvider, boolean downloadStreams) {
        RequestBatch _this = new RequestBatch();
        _this.setOnlineProvider(_onlineProvider);
        _this.setStreamResponse(downloadStreams);
        return _this;
    }

    private static StreamWithCompletion _new12(double estimatedUploadTime, BlockingQueue cleanupQueue, int position, EntityValue stream, int currentBatch) {
        StreamWithCompletion _this = new StreamWithCompletion();
        _this.setEstimatedTime(estimatedUploadTime);
        _this.setCompletion(cleanupQueue);
        _this.setBatchIndex(position);
        _this.setStream(stream);
        _this.setBatchPass(currentBatch);
        return _this;
    }

    private static OperationProgress _new13(int stepsLeft, int totalSteps, double remainingTimeEstimate, String phaseName) {
        OperationProgress _this = new OperationProgress();
        _this.setCompletedSteps(stepsLeft);
        _this.setTotalSteps(totalSteps);
        _this.setInternalRemainingTime(remainingTimeEstimate);
        _this.setPhaseName(phaseName);
        return _this;
    }

    private static OperationProgress _new14(int stepsLeft, int totalSteps, String phaseName) {
        OperationProgress _this = new OperationProgress();
        _this.setCompletedSteps(stepsLeft);
        _this.setTotalSteps(totalSteps);
        _this.setPhaseName(phaseName);
        return _this;
    }

    private static OperationProgress _new15(int stepsLeft, int totalSteps, boolean initialProgress, String phaseName) {
        OperationProgress _this = new OperationProgress();
        _this.setCompletedSteps(stepsLeft);
        _this.setTotalSteps(totalSteps);
        _this.setInitialProgress(initialProgress);
        _this.setPhaseName(phaseName);
        return _this;
    }

    private static QueryConverter _new16(PropertyPathMap propertyMap) {
        QueryConverter _this = new QueryConverter();
        _this.setPropertyMap(propertyMap);
        return _this;
    }

    private static DataQuery _new17(SortItemList sortItems, QueryFilter whereClause) {
        DataQuery _this = new DataQuery();
        _this.setSortItems(sortItems);
        _this.setQueryFilter(whereClause);
        return _this;
    }

    private static PendingRequestList _new18(CloudSyncProvider owner) {
        PendingRequestList _this = new PendingRequestList();
        _this.setOfflineProvider(owner);
        return _this;
    }

    private static PendingRequest _new19(EntityValue it, CloudSyncProvider parent) {
        PendingRequest _this = new PendingRequest();
        _this.setDynamicRequest(it);
        _this.setOfflineProvider(parent);
        return _this;
    }

    private static DownloadQuery _new20(String deltaLink, DataQuery it, boolean enabled, String onlineQueryString, boolean deleteCollection, EntityValue stream, int index) {
        DownloadQuery _this = new DownloadQuery();
        _this.setDeltaLink(deltaLink);
        _this.setQuery(it);
        _this.setStreams(enabled);
        _this.setName(onlineQueryString);
        _this.setExpand(deleteCollection);
        _this.setEntity(stream);
        _this.setQueryID(index);
        return _this;
    }

    private String deltaOrInitialString(boolean enableDelta) {
            return enableDelta? "delta" : "initial";
        }

    private void setHeadersAndCookiesBC() {
        }

    /**
     * Because T is inferred as an unchecked type at the call site, a checked throwable can be
     * thrown without being declared. The declared return type only lets callers write "throw
     * rethrow$(e)".
     */
    static private <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Typed list of DownloadGroup elements over an untyped list.
     */
    static class DownloadGroupList extends ListBase {
        /**
         * Integer.MIN_VALUE is the capacity passed for the shared empty instance.
         */
        static public final DownloadGroupList empty = new DownloadGroupList(Integer.MIN_VALUE);

        public DownloadGroupList() {
            this(4);
        }

        public DownloadGroupList(int listProperty) {
            super(listProperty);
        }

        public final void add(DownloadGroup it) {
            getUntypedList().add(it);
        }

        public final DownloadGroup get(int index) {
            return Any_as_data_DownloadGroup.cast(getUntypedList().get(index));
        }

        public final void set(int index, DownloadGroup it) {
            getUntypedList().set(index, it);
        }
    }

    /**
     * Tracks running cancelable tasks. All changes to the list happen under this object's monitor.
     */
    static class TasksInProgress {
        private ObjectList tasks;

        public TasksInProgress() {
            TasksInProgress _this = this;
            _this.tasks = new ObjectList();
        }

        /**
         * Adds a cancelable task to the list.
         *
         * @param cancelToken   the task
         */
        public void add(TaskInProgress cancelToken) {
            add(cancelToken, null);
        }

        /**
         * Adds a cancelable task to the list.
         * If the file name is not null and the added task is the only one, then a file with the given name is written as a temporary lock.
         *
         * @param cancelToken   the task
         * @param fileName  the file name to write to
         */
        public void add(TaskInProgress cancelToken, String fileName) {
            // Adding under the monitor keeps the length check and the lock file write consistent
            // with a concurrent remove.
            synchronized (this) {
                TasksInProgress _this = this;
                ObjectList tasks = _this.tasks;
                tasks.add(cancelToken);
                // The file is written only when the list grows from empty to one task. Later tasks
                // reuse the same file, which remove deletes once the list is empty again.
                if (fileName != null && tasks.length() == 1) {
                    TextFileWriter.writeFile(fileName, CharBuffer.join2("Started ", ObjectFunction.toString(GlobalDateTime.now())));
                }
            }
        }

        /**
         * Cancels each of the tasks in the list and then waits for each of them to finish.
         * The list is cleared, and the result indicates whether any tasks were cancelled.
         *
         * @return    true if any tasks were cancelled
         */
        public boolean cancelAll() {
            // Cancellation happens under the lock, but waiting happens outside it. Each task's
            // finish latch is counted down by remove, which also takes the monitor, so waiting
            // while holding the lock would block remove forever.
            ObjectList tasks = cancelAllWithLock();
            int i = 0;
            int count = tasks.length();
            while (i < count) {
                TaskInProgress task = Any_as_data_CloudSyncProvider_TaskInProgress.cast(tasks.get(i));
                // Blocks until each cancelled task has called remove. A failed await fails the
                // assertion.
                Assert.isTrue(task.getFinishLatch().await(), "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_cancelableTasks.xs:57:13");
                i = i + 1;
            }
            // The returned list is a snapshot taken before the clear, so its length reflects how
            // many tasks were cancelled.
            return tasks.length() > 0;
        }

        private ObjectList cancelAllWithLock() {
            synchronized (this) {
                TasksInProgress _this = this;
                ObjectList savedList = _this.tasks;
                // The result is sized to the current task count so it can be returned after the
                // shared list is cleared.
                ObjectList result = new ObjectList(_this.tasks.length());

                int i = 0;
                int count = savedList.length();
                while (i < count) {
                    TaskInProgress task = Any_as_data_CloudSyncProvider_TaskInProgress.cast(savedList.get(i));
                    // Each token is cancelled inside the lock, so no task can be added or removed
                    // halfway through the sweep.
                    task.getCancelToken().cancel();
                    result.add(task);
                    i = i + 1;
                }
                // Clearing here means a later remove for these tasks will not find them in the
                // list.
                _this.tasks.clear();
                return result;
            }
        }

        /**
         * Removes a task from the task list.
         *
         * @param cancelToken  the task
         */
        public void remove(TaskInProgress cancelToken) {
            remove(cancelToken, null);
        }

        /**
         * Removes a task from the task list and signals its finish latch. When the list is then empty and the file name is not null, the file with the given name is deleted.
         * <p>
         * If the task is not in the list, an assertion fails.
         * </p>
         *
         * @param cancelToken  the task
         * @param fileName    the temporary lock file name to delete
         */
        public void remove(TaskInProgress cancelToken, String fileName) {
            synchronized (this) {
                TasksInProgress _this = this;
                ObjectList tasks = _this.tasks;
                // The task must be in the list. A task that is missing, for example one already
                // removed or one swept out by cancelAllWithLock, fails the assertion.
                int index = tasks.indexOf(cancelToken);
                Assert.isTrue(index >= 0, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_cancelableTasks.xs:42:9");
                tasks.removeAt(index);
                // Counting down releases any cancelAll call waiting on this task.
                cancelToken.getFinishLatch().countdown();
                // The lock file is deleted only when the last task leaves the list.
                if (fileName != null && tasks.isEmpty()) {
                    FileManager.deleteFile(fileName);
                }
            }
        }
    }

    /**
     * Map from string keys to download groups.
     */
    static class DownloadGroupMap extends MapBase {
        /**
         * Shared empty map. The MIN_VALUE capacity keeps the shared empty untyped map instead of
         * allocating a new one.
         */
        static public final DownloadGroupMap empty = new DownloadGroupMap(Integer.MIN_VALUE);

        private UntypedMapFromString _untyped;

        /**
         * Constructs an empty map.
         */
        public DownloadGroupMap() {
            this(16);
        }

        /**
         * Constructs an empty map.
         */
        public DownloadGroupMap(int initialCapacity) {
            // Integer.MIN_VALUE is a sentinel that keeps UntypedMapFromString.empty. Any other
            // capacity allocates a fresh map.
            _untyped = UntypedMapFromString.empty;
            if (initialCapacity != Integer.MIN_VALUE) {
                _untyped = new UntypedMapFromString(initialCapacity);
            }
        }

        /**
         * Creates a new shallow copy of this map.
         */
        public DownloadGroupMap copy() {
            // Shallow copy: keys and DownloadGroup values are shared with this map, and only the
            // map structure is new.
            DownloadGroupMap _this = new DownloadGroupMap(this.size());
            UntypedMapFromString result = _this._untyped;
            MapIteratorFromString it = _untyped.iteratorFromString();
            while (it.next()) {
                result.setWithString(it.getKey(), it.getValue());
            }
            return _this;
        }

        /**
         * Removes a key and its value from the map if it exists.
         * @param key  the key to remove
         * @return true if found and removed
         */
        public boolean delete(String key) {
            // Same as remove. It returns false when the key is absent.
            return remove(key);
        }

        /**
         * Returns all the entries in the map.
         */
        public DownloadGroupMap.EntryList entries() {
            DownloadGroupMap.EntryList result = new DownloadGroupMap.EntryList(_untyped.size());
            MapIteratorFromString it = _untyped.iteratorFromString();
            while (it.next()) {
                String key = it.getKey();
                // The local _new1 takes the value first and the key second.
                result.add(_new1(Any_as_data_DownloadGroup.cast(it.getValue()), key));
            }
            return result;
        }

        /**
         * Indicates whether the map includes a value for a key.
         *
         * @param key the key to check
         * @return whether the map contains the key
         */
        public boolean has(String key) {
            DownloadGroupMap _this = this;
            UntypedMapFromString _map = _this._untyped;
            return _map.hasWithString(key);
        }

        @Override
        public UntypedMap getUntypedMap() {
            return _untyped;
        }

        /**
         * Returns the value of a key or null if not found.
         *
         * @param key  the key of the entry
         */
        public DownloadGroup get(String key) {
            DownloadGroupMap _this = this;
            UntypedMapFromString _map = _this._untyped;
            Object it = _map.getWithString(key);
            // A missing key yields null here, while getRequired delegates to
            // getRequiredWithString.
            return (it != null) ? Any_as_data_DownloadGroup.cast(it) : null;
        }

        /**
         * Returns the value of a key which must exist in the map.
         *
         * @param key   the key to check
         */
        public DownloadGroup getRequired(String key) {
            DownloadGroupMap _this = this;
            UntypedMapFromString _map = _this._untyped;
            Object it = _map.getRequiredWithString(key);
            return Any_as_data_DownloadGroup.cast(it);
        }

        /**
         * Returns all the keys in the map.
         */
        public StringList keys() {
            DownloadGroupMap _this = this;
            StringList result = new StringList(_this.size());
            // Keys are copied out, so changes to the returned list do not change the map.
            _this._untyped.copyKeysTo(result.getUntypedList());
            return result;
        }

        /**
         * Sets an entry in the map with a key and value.
         * <p>
         * If a key already exists in the map, then the current entry is replaced with a new entry.
         * </p>
         *
         * @param key  the key of the entry
         * @param value the value of the entry
         */
        public void set(String key, DownloadGroup value) {
            DownloadGroupMap _this = this;
            UntypedMapFromString _map = _this._untyped;
            _map.setWithString(key, value);
        }

        /**
         * Sets an entry in the map with a key and value, and returns this map.
         * <p>
         * If a key already exists in the map, then the current entry is replaced with a new entry.
         * </p>
         *
         * @param key  the key of the entry
         * @param value the value of the entry
         */
        public DownloadGroupMap setThis(String key, DownloadGroup value) {
            set(key, value);
            return this;
        }

        /**
         * Returns all the values in the map.
         */
        public DownloadGroupList values() {
            DownloadGroupMap _this = this;
            DownloadGroupList result = new DownloadGroupList(_this.size());
            // Values are copied into a new list, but the DownloadGroup objects themselves are
            // shared.
            _this._untyped.copyValuesTo(result.getUntypedList());
            return result;
        }

        /**
         * Constructs an entry with a given key and value.
         * @param value  the entry value
         * @param key   the entry key
         */
        static private DownloadGroupMap.Entry _new1(DownloadGroup value, String key) {
            DownloadGroupMap.Entry _this = new DownloadGroupMap.Entry();
            _this.setValue(value);
            _this.setKey(key);
            return _this;
        }

        /**
         * Removes a key and its value from the map if it exists.
         * @param key  the key to remove
         * @return true if found and removed
         */
        public boolean remove(String key) {
            DownloadGroupMap _this = this;
            UntypedMapFromString _map = _this._untyped;
            return _map.removeWithString(key);
        }

        static class Entry {
            private String key_;
            private DownloadGroup value_;

            public Entry() {
                // The key defaults to an empty string, while the value has no default. getValue
                // requires setValue to have been called first.
                key_ = "";
            }

            public final String getKey() {
                return key_;
            }

            public final DownloadGroup getValue() {
                return (DownloadGroup) CheckProperty.isDefined(this, "value", value_);
            }

            public final void setKey(String it) {
                key_ = it;
            }

            public final void setValue(DownloadGroup it) {
                value_ = it;
            }
        }

        /**
         * List of map entries.
         */
        static class EntryList extends ListBase implements Iterable<DownloadGroupMap.Entry> {
            static public final DownloadGroupMap.EntryList empty = new DownloadGroupMap.EntryList(Integer.MIN_VALUE);

            /**
             * Constructs an empty list.
             */
            public EntryList() {
                this(4);
            }

            /**
             * Constructs an empty list.
             */
            public EntryList(int initialCapacity) {
                super(initialCapacity);
            }

            /**
             * Adds an element to the list.
             */
            public final void add(DownloadGroupMap.Entry it) {
                getUntypedList().add(it);
            }

            /**
             * Adds the elements of a list to the list.
             * @param list list to be added
             */
            public final void addAll(DownloadGroupMap.EntryList list) {
                getUntypedList().addAll(list.getUntypedList());
            }

            /**
             * Adds the element to the list.
             * @param it  the item to add
             */
            public final DownloadGroupMap.EntryList addThis(DownloadGroupMap.Entry it) {
                add(it);
                return this;
            }

            /**
             * Returns a copy of this list so the original list is not affected by any further changes.
             */
            public final DownloadGroupMap.EntryList copy() {
                // A slice from zero covers the whole list.
                return slice(0);
            }

            /**
             * Returns a new list comprising all the elements that satisfy the given predicate.
             */
            public final DownloadGroupMap.EntryList filter(Function1<DownloadGroupMap.Entry,Boolean> predicate) {
                int length = length();
                // The initial capacity is capped at 4, so large lists with few matches do not
                // over-allocate. For example, a list of 100 entries starts its result with
                // capacity 4.
                int n = length > 4 ? 4 : length;
                DownloadGroupMap.EntryList result = new DownloadGroupMap.EntryList(n);
                int i = 0;
                int count = length();
                while (i < count) {
                    DownloadGroupMap.Entry entry = get(i);
                    if (predicate.call(entry)) {
                        result.add(entry);
                    }
                    i = i + 1;
                }
                return result;
            }

            /**
             * Returns the first element of the list.
             */
            public final DownloadGroupMap.Entry first() {
                return Any_as_data_CloudSyncProvider_DownloadGroupMap_Entry.cast(getUntypedList().first());
            }

            /**
             * Returns a list from a generic list.
             * @param list the generic list source
             */
            public static DownloadGroupMap.EntryList from(List<DownloadGroupMap.Entry> list) {
                // Wraps the generic list and then shares it. Elements that are not entries are
                // handled as in share.
                return DownloadGroupMap.EntryList.share(new GenericList<DownloadGroupMap.Entry>(list).toAnyList());
            }

            /**
             * Gets an element from the list.
             * @param index the index used
             */
            public final DownloadGroupMap.Entry get(int index) {
                return Any_as_data_CloudSyncProvider_DownloadGroupMap_Entry.cast(getUntypedList().get(index));
            }

            /**
             * Indicates whether {@link #indexOf} is not equal to -1.
             * @param it item to check
             */
            public final boolean includes(DownloadGroupMap.Entry it) {
                // The search starts at index 0, so any occurrence counts.
                return indexOf(it) != -1;
            }

            public final int indexOf(DownloadGroupMap.Entry findElement) {
                return indexOf(findElement, 0);
            }

            /**
             * Returns the index of an element in the list.
             * @param findElement  the search element
             * @param startIndex  the start index for searching the list
             */
            public final int indexOf(DownloadGroupMap.Entry findElement, int startIndex) {
                return getUntypedList().indexOf(findElement, startIndex);
            }

            /**
             * Inserts the elements from a list to the list at a particular index position.
             * @param index the index used
             * @param list list to be inserted
             */
            public final void insertAll(int index, DownloadGroupMap.EntryList list) {
                getUntypedList().insertAll(index, list.getUntypedList());
            }

            /**
             * Inserts an element to the list at a particular index position.
             * @param index the index used
             * @param it the value to insert
             */
            public final void insertAt(int index, DownloadGroupMap.Entry it) {
                getUntypedList().insertAt(index, it);
            }

            @Override
            public Iterator<DownloadGroupMap.Entry> iterator() {
                return toGeneric().iterator();
            }

            /**
             * Returns the last element of the list.
             */
            public final DownloadGroupMap.Entry last() {
                return Any_as_data_CloudSyncProvider_DownloadGroupMap_Entry.cast(getUntypedList().last());
            }

            public final int lastIndexOf(DownloadGroupMap.Entry findElement) {
                // Integer.MAX_VALUE as the start index makes the backward search cover the whole
                // list.
                return lastIndexOf(findElement, Integer.MAX_VALUE);
            }

            /**
             * Returns the last index of an element in the list.
             * @param findElement  the search element
             * @param startIndex  the start index for searching the list
             */
            public final int lastIndexOf(DownloadGroupMap.Entry findElement, int startIndex) {
                return getUntypedList().lastIndexOf(findElement, startIndex);
            }

            static public DownloadGroupMap.EntryList of(DownloadGroupMap.Entry... arguments) {
                DownloadGroupMap.EntryList list = new DownloadGroupMap.EntryList(arguments.length);
                for (DownloadGroupMap.Entry entry : arguments) {
                    list.add(entry);
                }
                return list;
            }

            /**
             * Sets an element in the list.
             * @param index the index used
             * @param it the value to set
             */
            public final void set(int index, DownloadGroupMap.Entry it) {
                getUntypedList().set(index, it);
            }

            /**
             * Copies only the elements that are entries. If any element is of another type,
             * problem is set and passed to shareWith along with the source list.
             */
            static public DownloadGroupMap.EntryList share(ListBase list) {
                UntypedList untyped = list.getUntypedList();
                int n = untyped.length();
                DownloadGroupMap.EntryList result = new DownloadGroupMap.EntryList(n);
                boolean problem = false;
                for (int i = 0; i < n; ++i) {
                    Object any = untyped.get(i);
                    if (any instanceof DownloadGroupMap.Entry) {
                        result.add((DownloadGroupMap.Entry) any);
                    }
                    else {
                        problem = true;
                    }
                }
                result.shareWith(list, problem);
                return result;
            }

            /**
             * Returns the single element of the list.
             */
            public final DownloadGroupMap.Entry single() {
                return Any_as_data_CloudSyncProvider_DownloadGroupMap_Entry.cast(getUntypedList().single());
            }

            /**
             * Returns a "slice" of a list, from the start position to the end of the list.
             * @param start  the position of the first element included
             */
            public final DownloadGroupMap.EntryList slice(int start) {
                // Integer.MAX_VALUE as the end means up to the end of the list.
                return slice(start, Integer.MAX_VALUE);
            }

            /**
             * Returns a range of elements from a list.
             * @param start  the position of the first element included
             * @param end  the end position of the range
             */
            public final DownloadGroupMap.EntryList slice(int start, int end) {
                UntypedList untyped = getUntypedList();
                // startRange and endRange turn the requested bounds into real positions. The
                // result is sized from those positions, for example 5 elements for bounds 2 and 7.
                int x = untyped.startRange(start);
                int y = untyped.endRange(end);
                DownloadGroupMap.EntryList result = new DownloadGroupMap.EntryList(y - x);
                result.getUntypedList().addRange(untyped, x, y);
                return result;
            }

            public List<DownloadGroupMap.Entry> toGeneric() {
                return new GenericList<DownloadGroupMap.Entry>(this);
            }
        }
    }

    /**
     * Map from int keys to {@link DownloadPhase} values.
     */
    static class DownloadPhaseMap extends MapBase
    {
        /**
         * The preferred empty map instance.
         */
        public static final DownloadPhaseMap empty = new DownloadPhaseMap(Integer.MIN_VALUE);

        /**
         * Constructor.
         * @param capacity initial map entry capacity, or Integer.MIN_VALUE to keep the shared empty untyped map
         */
        public DownloadPhaseMap(
            int capacity)
        {
            // Integer.MIN_VALUE is a sentinel, not a real capacity. With it, no map is allocated
            // and _untyped stays the shared UntypedMapFromObject.empty. This is how the static
            // empty instance is built. Writes through such an instance go to that shared object,
            // not to a map owned by this one.
            if (capacity != Integer.MIN_VALUE)
            {
                _untyped = new UntypedMapFromObject(capacity);
            }
        }

        /**
         * Default constructor with default initial capacity of 16.
         */
        public DownloadPhaseMap()
        {
            // A default of 16 entries avoids early regrowth in typical use.
            this(16);
        }

        /**
         * @return a copy of this object with the same keys and value roots
         */
        public final DownloadPhaseMap copy()
        {
            // Sizing the new map to size() avoids regrowth while copying. Keys and values are
            // copied as references, so both maps share the same DownloadPhase objects.
            DownloadPhaseMap result = new DownloadPhaseMap(size());
            UntypedMapFromObject resultMap = result._untyped;
            MapIteratorFromObject iterator = _untyped.iteratorFromObject();
            while (iterator.next())
            {
                // Keys come back already boxed from the iterator and are stored unchanged, so the
                // copy's keys match what IntValue.of produces for lookups.
                resultMap.set(iterator.getKey(), iterator.getValue());
            }
            return result;
        }

        /**
         * Removes the {@link DownloadPhase} associated with key
         * from the map, if it exists.
         *
         * @param key a given key
         * @return <tt>true</tt> if entry was deleted; <tt>false</tt> otherwise
         */
        public final boolean delete(
            int key)
        {
            // Same as remove(); kept as an alternative name with identical behaviour.
            return remove(key);
        }

        /**
         * @return a list of entries from this map
         */
        public final EntryList entries()
        {
            EntryList result = new EntryList(_untyped.size());
            MapIteratorFromObject iterator = _untyped.iteratorFromObject();
            while (iterator.next())
            {
                // Keys are stored boxed via IntValue.of and must be unwrapped here. Every lookup
                // must box the same way, or the keys will not match.
                int key = IntValue.unwrap(iterator.getKey());
                result.add(_new1(Any_as_data_DownloadPhase.cast(iterator.getValue()), key));
            }
            return result;
        }

        /**
         * Return the value to which the map maps the given key, or
         * {@code null} if the map contains no mapping for the key.
         *
         * @param key a given key
         * @return the value to which the map maps the key, or {@code null}
         *     if map contains no mapping for the key
         */
        public final DownloadPhase get(
            int key)
        {
            // A key with no entry and a key mapped to null both come back as null here. Use has()
            // to tell the two apart.
            Object value = _untyped.get(IntValue.of(key));
            return value != null ? Any_as_data_DownloadPhase.cast(value) :
                null;
        }

        /**
         * Return the value to which the map maps the given key.
         * Throws a run-time exception if there is no mapping for the key.
         *
         * @param key a given key
         * @return the value to which the map maps the key
         */
        public final DownloadPhase getRequired(
            int key)
        {
            // Unlike get(), this does not return null for a missing key. The failure is left to
            // getRequired on the untyped map.
            return Any_as_data_DownloadPhase.cast(_untyped.getRequired(IntValue.of(key)));
        }

        /**
         * Provides access to internal implementation of this map.
         * @return the untyped map provider
         */
        @Override
        public final UntypedMap getUntypedMap()
        {
            return _untyped;
        }

        /**
         * @param key a given key
         * @return <tt>true</tt> if the map maps the given key to an
         *     {@link DownloadPhase}, else <tt>false</tt>
         */
        public final boolean has(
            int key)
        {
            return _untyped.has(IntValue.of(key));
        }

        /**
         * Get the current list of all entry keys in arbitrary order.
         * @return a new list of keys
         */
        public final IntList keys()
        {
            // The list is pre-sized to the entry count. Key order follows the untyped map and is
            // not sorted.
            IntList result = new IntList(size());
            _untyped.copyKeysTo(result.getUntypedList());
            return result;
        }

        /**
         * Removes the value to which this map maps the given key,
         * if it exists.
         *
         * @param key a given key
         * @return <tt>true</tt> if the key existed (in which case the map
         *     must be a modifiable view); <tt>false</tt> otherwise
         */
        public final boolean remove(
            int key)
        {
            return _untyped.remove(IntValue.of(key));
        }

        /**
         * Set the specified key to map to the given value.
         *
         * @param key a given key
         * @param value the given value
         */
        public final void set(
            int key,
            DownloadPhase value)
        {
            _untyped.set(IntValue.of(key), value);
        }

        /**
         * Same as set() but returns this map, so several entries can be added in one chained
         * expression.
         */
        public final DownloadPhaseMap setThis(int key, DownloadPhase value)
        {
            set(key, value);
            return this;
        }

        /**
         * @return a new list of values
         */
        public final DownloadPhaseList values()
        {
            // Pre-sized to the entry count. The values are the stored references, not copies.
            DownloadPhaseList result = new DownloadPhaseList(size());
            _untyped.copyValuesTo(result.getUntypedList());
            return result;
        }

        /**
         * Builds a detached Entry snapshot. Later changes to the map do not update entries already
         * returned by entries().
         */
        private static Entry _new1(DownloadPhase value, int key)
        {
            Entry result = new Entry();
            result.setValue(value);
            result.setKey(key);
            return result;
        }

        /**
         * Starts as the shared empty map. Only a constructor given a capacity other than
         * Integer.MIN_VALUE replaces it with a map of its own.
         */
        private UntypedMapFromObject _untyped = UntypedMapFromObject.empty;

        /**
         * The entry class for {@link DownloadPhaseMap}.
         */
        static class Entry
        {
            /**
             * @return the key
             */
            public final int getKey()
            {
                return key_;
            }

            /**
             * @return the value
             */
            public final DownloadPhase getValue()
            {
                // value_ has no default. Reading it before setValue is handled by
                // CheckProperty.isDefined under the property name "value".
                return (DownloadPhase) CheckProperty.isDefined(this, "value", value_);
            }

            /**
             * @param value the new key
             */
            public final void setKey(int value)
            {
                key_ = value;
            }

            /**
             * @param value the new value
             */
            public final void setValue(DownloadPhase value)
            {
                value_ = value;
            }

            /**
             * A fresh Entry reports key 0 until setKey is called, so 0 alone does not show that a
             * key was set.
             */
            private int key_ = 0;
            private DownloadPhase value_;
        }

        /**
         * The entry list class for {@link DownloadPhaseMap}.
         */
        static class EntryList
            extends ListBase
            implements Iterable<Entry>
        {
            /**
             * The preferred empty array instance.
             */
            public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

            /**
             * Default constructor.
             */
            public EntryList()
            {
                // The default capacity is 4; the list grows as items are added.
                this(4);
            }

            /**
             * Constructor.
             * @param capacity an initial capacity
             */
            public EntryList(
                int capacity)
            {
                super(capacity);
            }

            /**
             * Add a item to the end of this array.
             * @param item the new item
             */
            public final void add(
                Entry item)
            {
                getUntypedList().add(item);
            }

            /**
             * Add a range of items to the end of this array.
             * @param fromItems a range collection whose items are added to the end
             */
            public final void addAll(
                EntryList fromItems)
            {
                getUntypedList().addAll(fromItems.getUntypedList());
            }

            /**
             * Add an item to the end of this array, returning this array.
             * @param item the new item
             * @return this array
             */
            public final EntryList addThis(
                Entry item)
            {
                add(item);
                return this;
            }

            /**
             * @return a shallow copy of this array
             */
            public final EntryList copy()
            {
                // slice(0) covers the whole list. The new list holds the same Entry references.
                return slice(0);
            }

            /**
             * Return a new array containing those items of this array that pass a test.
             * @param test a function that returns true for those items that should be added to the new array
             * @return a new array that contains those items of this array that pass the test
             */
            public final EntryList filter(
                Function1<Entry, Boolean> test)
            {
                int _len = length();
                // The final size is unknown until the test runs, so the initial capacity is capped
                // at 4. For example, length 10 gives capacity 4, and length 2 gives capacity 2.
                int capacity = _len > 4 ? 4 : _len;
                EntryList result = new EntryList(capacity);
                _len = length();
                // The loop bound is the length read before iterating. Items added by the test
                // during the loop are not visited.
                for (int i = 0; i < _len; ++i)
                {
                    Entry item = get(i);
                    if (test.call(item))
                    {
                        result.add(item);
                    }
                }
                return result;
            }

            /**
             * @return the first element; null if does not exist
             */
            public final Entry first()
            {
                return Any_as_data_CloudSyncProvider_DownloadPhaseMap_Entry.cast(getUntypedList().first());
            }

            /**
             * Create an {@link EntryList} from a list of {@link Entry}. List must not be null.
             * @param entitySetList list of {@link Entry}
             * @return an {@link EntryList} sharing the items of entitySetList
             */
            public static EntryList from(
                List<Entry> entitySetList)
            {
                // The input list must not be null. It is wrapped and passed through share(), so
                // any element that is not an Entry is skipped.
                return share(new GenericList<Entry>(entitySetList).toAnyList());
            }

            /**
             * Access the indexed item of this array.
             * @param index the 0-relative index position
             * @return the item in the indicated position
             */
            public final Entry get(
                int index)
            {
                return Any_as_data_CloudSyncProvider_DownloadPhaseMap_Entry.cast(getUntypedList().get(index));
            }

            /**
             * @param item any item
             * @return true if the item is found in this collection
             */
            public final boolean includes(
                Entry item)
            {
                // The match is by reference, as indexOf documents. An equal but distinct Entry is
                // not found.
                return indexOf(item) != -1;
            }

            /**
             * Get the first position of an item in this array.
             * @param item any item
             * @return the smallest 0-relative position of an item in this array whose value is reference equal
             *       to item, else -1 if the item does not appear in this array
             */
            public final int indexOf(
                Entry item)
            {
                return indexOf(item, 0);
            }

            /**
             * Get the first position of an item in this array, starting from the start index.
             * @param item any item
             * @param start 0-relative index in array to start search from
             * @return the smallest 0-relative position &ge; start of an item in this array whose value is reference equal
             *       to item, else -1 if the item does not appear in this array
             */
            public final int indexOf(
                Entry item,
                int start)
            {
                return getUntypedList().indexOf(item, start);
            }

            /**
             * Insert an array of elements into this array at the indicated position, subject to the constraint
             * that 0 &lt;= position &lt;= array.length.
             * @param position 0-relative position of item after insertion
             * @param fromItems range array containing items to insert
             */
            public final void insertAll(
                int position,
                EntryList fromItems)
            {
                getUntypedList().insertAll(position, fromItems.getUntypedList());
            }

            /**
             * Insert an item into this array at the indicated position, subject to the constraint
             * that 0 &lt;= position &lt; array.length.
             * @param position 0-relative position of item after insertion
             * @param item the new item
             */
            public final void insertAt(
                int position,
                Entry item)
            {
                getUntypedList().insertAt(position, item);
            }

            /**
             * Returns an iterator over elements of type {@code Entry}.
             * @return an Iterator.
             */
            @Override
            public Iterator<Entry> iterator()
            {
                // Iteration goes through a GenericList view over this list rather than the untyped
                // list directly.
                return toGeneric().iterator();
            }

            /**
             * @return the last element; null if does not exist
             */
            public final Entry last()
            {
                return Any_as_data_CloudSyncProvider_DownloadPhaseMap_Entry.cast(getUntypedList().last());
            }

            /**
             * Get the last position of an item in this array.
             * @param item any item
             * @return the largest 0-relative position of an item in this array whose value is reference equal
             *       to item, else -1 if the item does not appear in this array
             */
            public final int lastIndexOf(
                Entry item)
            {
                // Integer.MAX_VALUE means search from the very end. The untyped list is left to
                // handle an end beyond the length.
                return lastIndexOf(item, Integer.MAX_VALUE);
            }

            /**
             * Get the last position of an item in this array, starting from the end position.
             * @param item any item
             * @param end 0-relative index in array to end search (inclusive)
             * @return the largest 0-relative position &le; end of an item in this array whose value is reference equal
             *       to item, else -1 if the item does not appear in this array
             */
            public final int lastIndexOf(
                Entry item,
                int end)
            {
                return getUntypedList().lastIndexOf(item, end);
            }

            /**
             * Create an {@link EntryList} from some items.
             * @param items a range of {@link Entry}
             * @return an {@link EntryList} containing the items, and that has identical length
             */
            public static EntryList of(
                Entry... items)
            {
                // The capacity equals the argument count, so adding the items never regrows the
                // list.
                EntryList result = new EntryList(items.length);
                for (Entry item : items)
                {
                    result.add(item);
                }
                return result;
            }

            /**
             * Set the indexed item of this array.
             * @param index the 0-relative index position
             * @param item the new item
             */
            public final void set(
                int index,
                Entry item)
            {
                getUntypedList().set(index, item);
            }

            /**
             * Create an {@link EntryList} from an untyped collection.
             * Items that are not an {@link Entry} are skipped and reported to the sharing.
             * @param array the collection must be a list
             * @return an {@link EntryList} sharing the items of <i>array</i>
             */
            public static EntryList share(
                ListBase array)
            {
                UntypedList untypedList = array.getUntypedList();
                int length = untypedList.length();
                EntryList result = new EntryList(length);
                // Records whether any item was dropped for not being an Entry. The result keeps
                // only matching items, so its length can be less than the source's.
                boolean bad = false;
                for (int i = 0; i < length; ++i)
                {
                    Object item = untypedList.get(i);
                    if (item instanceof Entry)
                    {
                        result.add((Entry)item);
                    }
                    else
                    {
                        bad = true;
                    }
                }
                // The sharing link and the bad flag are set only after all items are copied, so
                // the flag reflects the whole source.
                result.shareWith(array, bad);
                return result;
            }

            /**
             * @return the only item if length is 1
             */
            public final Entry single()
            {
                // Meant for lists of exactly one item. Other lengths are left to single() on the
                // untyped list.
                return Any_as_data_CloudSyncProvider_DownloadPhaseMap_Entry.cast(getUntypedList().single());
            }

            /**
             * Return a sub-array from a given start index.
             * @param start the 0-relative position of the first element to include
             * @return a slice of this array starting from the start index
             */
            public final EntryList slice(
                int start)
            {
                // Integer.MAX_VALUE as the end means up to the end of the list.
                return slice(start, Integer.MAX_VALUE);
            }

            /**
             * Return a sub-array from a given start position up to an end position in the array.
             * @param start the inclusive position of the first element to include
             * @param end the exclusive position of the last element to include
             * @return a slice of this array starting from the start index, up to and excluding the end index
             */
            public final EntryList slice(
                int start,
                int end)
            {
                UntypedList untypedList = getUntypedList();
                // Raw start and end are turned into in-range positions before copying. For
                // example, on a list of length 5, slice(2) copies the items at positions 2, 3 and
                // 4 when the range helpers yield 2 and 5.
                int startRange = untypedList.startRange(start);
                int endRange = untypedList.endRange(end);
                // The capacity is exactly the number of items copied, endRange minus startRange.
                EntryList result = new EntryList(endRange - startRange);
                result.getUntypedList().addRange(untypedList, startRange, endRange);
                return result;
            }

            /**
             * @return a generic list with the same length and content as this list
             */
            public List<Entry> toGeneric()
            {
                // Wraps this list in a java.util.List view for use with standard Java APIs.
                return new GenericList<Entry>(this);
            }
        }
    }

    /**
     * A list of query filters.
     */
    static class FilterList
        extends ListBase
        implements Iterable<QueryFilter>
    {
        /**
         * The preferred empty array instance.
         */
        public static final FilterList empty = new FilterList(Integer.MIN_VALUE);

        /**
         * Default constructor.
         */
        public FilterList()
        {
            // The default capacity is 4; the list grows as filters are added.
            this(4);
        }

        /**
         * Constructor.
         * @param capacity an initial capacity
         */
        public FilterList(
            int capacity)
        {
            super(capacity);
        }

        /**
         * Add a item to the end of this array.
         * @param item the new item
         */
        public final void add(
            QueryFilter item)
        {
            getUntypedList().add(item);
        }

        /**
         * Add a range of items to the end of this array.
         * @param fromItems a range collection whose items are added to the end
         */
        public final void addAll(
            FilterList fromItems)
        {
            getUntypedList().addAll(fromItems.getUntypedList());
        }

        /**
         * Add an item to the end of this array, returning this array.
         * @param item the new item
         * @return this array
         */
        public final FilterList addThis(
            QueryFilter item)
        {
            add(item);
            return this;
        }

        /**
         * @return a shallow copy of this array
         */
        public final FilterList copy()
        {
            return slice(0);
        }

        /**
         * Return a new array containing those items of this array that pass a test.
         * @param test a function that returns true for those items that should be added to the new array
         * @return a new array that contains those items of this array that pass the test
         */
        public final FilterList filter(
            Function1<QueryFilter, Boolean> test)
        {
            int _len = length();
            // The result size is unknown in advance, so the initial capacity is capped at 4, as in
            // EntryList.filter.
            int capacity = _len > 4 ? 4 : _len;
            FilterList result = new FilterList(capacity);
            _len = length();
            // The bound is fixed before the loop; the test must not rely on items it appends being
            // visited.
            for (int i = 0; i < _len; ++i)
            {
                QueryFilter item = get(i);
                if (test.call(item))
                {
                    result.add(item);
                }
            }
            return result;
        }

        /**
         * @return the first element; null if does not exist
         */
        public final QueryFilter first()
        {
            return Any_as_data_QueryFilter.cast(getUntypedList().first());
        }

        /**
         * Create an {@link FilterList} from a list of {@link QueryFilter}. List must not be null.
         * @param entitySetList list of {@link QueryFilter}
         * @return an {@link FilterList} sharing the items of entitySetList
         */
        public static FilterList from(
            List<QueryFilter> entitySetList)
        {
            // The list must not be null. Items that are not a QueryFilter are dropped by share().
            return share(new GenericList<QueryFilter>(entitySetList).toAnyList());
        }

        /**
         * Access the indexed item of this array.
         * @param index the 0-relative index position
         * @return the item in the indicated position
         */
        public final QueryFilter get(
            int index)
        {
            return Any_as_data_QueryFilter.cast(getUntypedList().get(index));
        }

        /**
         * @param item any item
         * @return true if the item is found in this collection
         */
        public final boolean includes(
            QueryFilter item)
        {
            // Membership uses reference equality, so a different QueryFilter with the same content
            // is not found.
            return indexOf(item) != -1;
        }

        /**
         * Get the first position of an item in this array.
         * @param item any item
         * @return the smallest 0-relative position of an item in this array whose value is reference equal
         *       to item, else -1 if the item does not appear in this array
         */
        public final int indexOf(
            QueryFilter item)
        {
            return indexOf(item, 0);
        }

        /**
         * Get the first position of an item in this array, starting from the start index.
         * @param item any item
         * @param start 0-relative index in array to start search from
         * @return the smallest 0-relative position &ge; start of an item in this array whose value is reference equal
         *       to item, else -1 if the item does not appear in this array
         */
        public final int indexOf(
            QueryFilter item,
            int start)
        {
            return getUntypedList().indexOf(item, start);
        }

        /**
         * Insert an array of elements into this array at the indicated position, subject to the constraint
         * that 0 &lt;= position &lt;= array.length.
         * @param position 0-relative position of item after insertion
         * @param fromItems range array containing items to insert
         */
        public final void insertAll(
            int position,
            FilterList fromItems)
        {
            getUntypedList().insertAll(position, fromItems.getUntypedList());
        }

        /**
         * Insert an item into this array at the indicated position, subject to the constraint
         * that 0 &lt;= position &lt; array.length.
         * @param position 0-relative position of item after insertion
         * @param item the new item
         */
        public final void insertAt(
            int position,
            QueryFilter item)
        {
            getUntypedList().insertAt(position, item);
        }

        /**
         * Returns an iterator over elements of type {@code QueryFilter}.
         * @return an Iterator.
         */
        @Override
        public Iterator<QueryFilter> iterator()
        {
            return toGeneric().iterator();
        }

        /**
         * @return the last element; null if does not exist
         */
        public final QueryFilter last()
        {
            return Any_as_data_QueryFilter.cast(getUntypedList().last());
        }

        /**
         * Get the last position of an item in this array.
         * @param item any item
         * @return the largest 0-relative position of an item in this array whose value is reference equal
         *       to item, else -1 if the item does not appear in this array
         */
        public final int lastIndexOf(
            QueryFilter item)
        {
            // Integer.MAX_VALUE as the end means search backward from the last item.
            return lastIndexOf(item, Integer.MAX_VALUE);
        }

        /**
         * Get the last position of an item in this array, starting from the end position.
         * @param item any item
         * @param end 0-relative index in array to end search (inclusive)
         * @return the largest 0-relative position &le; end of an item in this array whose value is reference equal
         *       to item, else -1 if the item does not appear in this array
         */
        public final int lastIndexOf(
            QueryFilter item,
            int end)
        {
            return getUntypedList().lastIndexOf(item, end);
        }

        /**
         * Create an {@link FilterList} from some items.
         * @param items a range of {@link QueryFilter}
         * @return an {@link FilterList} containing the items, and that has identical length
         */
        public static FilterList of(
            QueryFilter... items)
        {
            FilterList result = new FilterList(items.length);
            for (QueryFilter item : items)
            {
                result.add(item);
            }
            return result;
        }

        /**
         * Set the indexed item of this array.
         * @param index the 0-relative index position
         * @param item the new item
         */
        public final void set(
            int index,
            QueryFilter item)
        {
            getUntypedList().set(index, item);
        }

        /**
         * Create an {@link FilterList} from an untyped collection.
         * Items that are not a {@link QueryFilter} are skipped and reported to the sharing.
         * @param array the collection must be a list
         * @return an {@link FilterList} sharing the items of <i>array</i>
         */
        public static FilterList share(
            ListBase array)
        {
            UntypedList untypedList = array.getUntypedList();
            int length = untypedList.length();
            FilterList result = new FilterList(length);
            // Set when any source item is not a QueryFilter. It is then reported to shareWith
            // along with the source list.
            boolean bad = false;
            for (int i = 0; i < length; ++i)
            {
                Object item = untypedList.get(i);
                if (item instanceof QueryFilter)
                {
                    result.add((QueryFilter)item);
                }
                else
                {
                    bad = true;
                }
            }
            result.shareWith(array, bad);
            return result;
        }

        /**
         * @return the only item if length is 1
         */
        public final QueryFilter single()
        {
            return Any_as_data_QueryFilter.cast(getUntypedList().single());
        }

        /**
         * Return a sub-array from a given start index.
         * @param start the 0-relative position of the first element to include
         * @return a slice of this array starting from the start index
         */
        public final FilterList slice(
            int start)
        {
            return slice(start, Integer.MAX_VALUE);
        }

        /**
         * Return a sub-array from a given start position up to an end position in the array.
         * @param start the inclusive position of the first element to include
         * @param end the exclusive position of the last element to include
         * @return a slice of this array starting from the start index, up to and excluding the end index
         */
        public final FilterList slice(
            int start,
            int end)
        {
            UntypedList untypedList = getUntypedList();
            // Positions are converted by the untyped list before copying, so the result's capacity
            // matches the copied count.
            int startRange = untypedList.startRange(start);
            int endRange = untypedList.endRange(end);
            FilterList result = new FilterList(endRange - startRange);
            result.getUntypedList().addRange(untypedList, startRange, endRange);
            return result;
        }

        /**
         * @return a generic list with the same length and content as this list
         */
        public List<QueryFilter> toGeneric()
        {
            return new GenericList<QueryFilter>(this);
        }
    }

}
