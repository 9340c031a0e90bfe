package com.sap.cloud.mobile.odata.offline;

import android.util.Base64;
import com.sap.cloud.mobile.foundation.authentication.SslClientAuth;
import com.sap.cloud.mobile.foundation.common.EncryptionError;
import com.sap.cloud.mobile.foundation.common.EncryptionUtil;
import com.sap.cloud.mobile.foundation.common.SettingsProvider;
import com.sap.cloud.mobile.foundation.networking.PassportManager;
import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.CancelToken;
import com.sap.cloud.mobile.odata.CancellationListener;
import com.sap.cloud.mobile.odata.ChangedLink;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.DataInternal;
import com.sap.cloud.mobile.odata.DataMethod;
import com.sap.cloud.mobile.odata.DataPath;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataServiceException;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntitySetMap;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.GlobalDateTime;
import com.sap.cloud.mobile.odata.ParameterList;
import com.sap.cloud.mobile.odata.PathResolver;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.QueryFormatter;
import com.sap.cloud.mobile.odata.QueryOperator;
import com.sap.cloud.mobile.odata.QueryResult;
import com.sap.cloud.mobile.odata.RequestBatch;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.SortOrder;
import com.sap.cloud.mobile.odata.StreamBase;
import com.sap.cloud.mobile.odata.StreamLink;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.UpdateMode;
import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.core.AndroidSystem;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.CsdlParser;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.offline.internal.CancellableOperation;
import com.sap.cloud.mobile.odata.offline.internal.Constant;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.ErrorHelper;
import com.sap.cloud.mobile.odata.offline.internal.LODataListenerImpl;
import com.sap.cloud.mobile.odata.offline.internal.LocalOperationStatusHandler;
import com.sap.cloud.mobile.odata.offline.internal.MbtClientRegister;
import com.sap.cloud.mobile.odata.offline.internal.MessageCode;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataHttpClient;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataLogger;
import com.sap.cloud.mobile.odata.offline.internal.OperationSessionInfo;
import com.sap.cloud.mobile.odata.offline.internal.OperationType;
import com.sap.cloud.mobile.odata.offline.internal.ProgressUpdateHelper;
import com.sap.cloud.mobile.odata.offline.internal.RequestBatchHelper;
import com.sap.cloud.mobile.odata.offline.internal.ResponseHelper;
import com.sap.cloud.mobile.odata.offline.internal.StoreInfoHelper;
import com.sap.odata.offline.converter.NameGeneratorFactory;
import com.sap.odata.offline.converter.ODataToDB;
import com.sap.odata.offline.metadata.IDMapper;
import com.sap.odata.offline.metadata.Mapper;
import com.sap.odata.offline.metadata.MetadataChangeChecker;
import com.sap.odata.offline.metadata.MetadataInfo;
import com.sap.odata.offline.metadata.MetadataParser;
import com.sap.odata.offline.metadata.ODataVersion;
import com.sap.odata.offline.sql.MetadataGenerator;
import com.sap.odata.offline.sql.SystemTablesGenerator;
import com.sap.smp.client.odata.offline.lodata.Action;
import com.sap.smp.client.odata.offline.lodata.BatchItemType;
import com.sap.smp.client.odata.offline.lodata.ChangeSet;
import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;
import com.sap.smp.client.odata.offline.lodata.DefiningQuery;
import com.sap.smp.client.odata.offline.lodata.EntityTypeResult;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.LODataSendStoreProgressListener;
import com.sap.smp.client.odata.offline.lodata.LocalizedMessage;
import com.sap.smp.client.odata.offline.lodata.Manager;
import com.sap.smp.client.odata.offline.lodata.Method;
import com.sap.smp.client.odata.offline.lodata.OperationProgressStatus;
import com.sap.smp.client.odata.offline.lodata.ProgressState;
import com.sap.smp.client.odata.offline.lodata.ProgressStatus;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;
import com.sap.smp.client.odata.offline.lodata.Response;
import com.sap.smp.client.odata.offline.lodata.ResponseBatchItem;
import com.sap.smp.client.odata.offline.lodata.ResponseType;
import com.sap.smp.client.odata.offline.lodata.SendStoreProgressStatus;
import com.sap.smp.client.odata.offline.lodata.Store;
import com.sap.smp.client.odata.offline.lodata.StoreInfo;
import com.sap.smp.client.odata.offline.lodata.StreamWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.OkHttpClient;
import org.slf4j.event.Level;

/**
 * An OfflineODataProvider provides an interface to an offline-enabled OData Provider.
 * <p>
 * This class is thread-safe and can support multiple dispatcher threads for {@link #upload},
 * {@link #download}, and other operations . As long as the application ensures that no operations that
 * will break the data integrity possible, the application should accept the risk of provider failure as the cost of
 * increasing the throughput by enabling multiple concurrent operations.
 * </p>
 */
@SuppressWarnings("WeakerAccess")
public class OfflineODataProvider implements DataServiceProvider, AutoCloseable {

    /**
     * The Java logger name, which can be specified to filter log output.
     */
    public static final String LOGGER_NAME = "com.sap.cloud.mobile.odata.offline";

    static {
        // Runs once when the class loads. A failure to load the native library is only logged, so
        // the class still initializes when the library is absent.
        load();
        // Any failure here leaves sdkVersion null, and headersToStream then adds no SDK version
        // header of its own.
        getSDKVersion();
    }

    /**
     * Maximum chunk size in bytes for populateStreamWrite, so a 10000-byte stream is written in at
     * least three chunks.
     */
    private static final int BUFFER_LEN = 4096;

    /**
     * Context words passed with SYNC_FILE_OPERATION_INTERRUPTED so that the message names the
     * interrupted operation. checkIfOperationCancelled picks one of them for each OperationType.
     */
    private static final String UPLOAD = "upload";
    private static final String DOWNLOAD = "download";
    private static final String OPEN = "open";

    /**
     * Shared by all instances. createLocalizedMessagesMap fills it with default and
     * locale-specific texts, once per process as guarded by LocalizedMessagesLoaded.
     */
    private static final LocalizedMessage messageHelper = new LocalizedMessage();

    /**
     * Set only inside the synchronized loadLocalizedMessages, so the property files are read at
     * most once, however many providers are opened.
     */
    private static boolean LocalizedMessagesLoaded;
    /**
     * Read once in the static initializer. It is null when the settings provider failed, and it is
     * then left out of the SDK version header.
     */
    private static String sdkVersion = null;

    /**
     * Kept for OperationSessionInfo and as the base URI when updateClientOnlySchema parses the
     * previous client-only metadata.
     */
    private final URL                       serviceRoot;
    /**
     * Already validated by the constructor. setupStoreInfo, clear, isRequestQueueEmpty and
     * getPreviousUser read it to describe the store to the native layer.
     */
    private final OfflineODataParameters    storeParameters;
    /**
     * Wraps the caller's OkHttpClient and SSL client authentication. It supplies authentication
     * stream parameters and system certificates during open and is released by fini.
     */
    private final OfflineODataHttpClient    httpClient;
    /**
     * Deprecated delegate. When set, it takes precedence over providerDelegate in listener
     * construction, and it is the only one told about the Open and Closed states and about
     * send-store byte progress.
     */
    private       OfflineODataDelegate      delegate = null;
    /**
     * Set by the non-deprecated constructors. When present, each long operation gets an
     * OperationSessionInfo with a random UUID, and a progress-update header is appended to its
     * stream parameters.
     */
    private       OfflineODataProviderDelegate providerDelegate = null;
    /**
     * Defining queries added while the store is closed, keyed by name. setupStoreInfo passes them
     * to the store in additionOrderOfQuery order, and a successful open empties the map.
     */
    private final Map                       <String, OfflineODataDefiningQuery>  definingQueries = new ConcurrentHashMap<>();
    /**
     * Query groups set while the store is closed. setDefiningQueryGroups replaces them wholesale,
     * toDefiningQueryGroupsConfig serializes them at open, and only clear() empties them.
     */
    private final List<Set<String>>             definingQueryGroups = new ArrayList<>();
    /**
     * Queries removed while closed that were not buffered but retrieve streams automatically.
     * synchronousOpen unregisters their stream requests once the store exists, then clears the
     * map.
     */
    private final Map                       <String, OfflineODataDefiningQuery> unregistedStreams = new ConcurrentHashMap<>();
    /**
     * Names in the order addDefiningQuery received them. This list sets the order of registration
     * at open, and the order getDefiningQueries reports when refreshInOrderOfAddition is set.
     */
    private final List<String>                  additionOrderOfQuery = new ArrayList<>();
    /**
     * Cached authentication part of the stream parameters; the empty string means it must be
     * fetched again. loadAuthStreamParams and forceReauthentication read and write it under its
     * own monitor.
     */
    private final AtomicReference<String>   authStreamParams = new AtomicReference<>("");
    /**
     * True only between a successful synchronousOpen and the finally block of close. Many methods
     * branch on it to choose between the live store and the buffered state.
     */
    private final AtomicBoolean             open = new AtomicBoolean(false);
    /**
     * Never holds null, because setServiceOptions substitutes a default instance. Its CSDL
     * options, PATCH support and bind support are read on each use, not copied.
     */
    private final AtomicReference<OfflineODataServiceOptions> serviceOptions =
                                            new AtomicReference<>(new OfflineODataServiceOptions());
    /**
     * Metadata handed out by getMetadata. It is null until loaded and is reset to null when
     * loading fails. The reference is also the monitor for metadata loading, setMetadata and
     * opening.
     */
    private final AtomicReference<CsdlDocument> localMetadata = new AtomicReference<>();
    /**
     * Replaced by addOfflineMetadata whenever loaded metadata has a default container. It answers
     * the error archive and event log queries.
     */
    private       AtomicReference<BuiltinProxyService>  builtinProxyService = new AtomicReference<>();

    /**
     * Cancellable operations of downloads and of open, keyed by Long. cancelDownload and close
     * cancel every entry.
     */
    private final ConcurrentHashMap<Long, CancellableOperation>
                                            downloadMap = new ConcurrentHashMap<>();
    /**
     * Cancellable operations of uploads. cancelUpload and close cancel every entry.
     */
    private final ConcurrentHashMap<Long, CancellableOperation>
                                            uploadMap = new ConcurrentHashMap<>();

    /**
     * Fair lock. Ordinary requests and synchronous uploads and downloads read; open, fini and
     * purgeClientOnlyData write. A writer therefore waits until every in-flight request has
     * released the read lock.
     */
    private final ReentrantReadWriteLock storeLock = new ReentrantReadWriteLock(true);

    /**
     * Metadata supplied by setMetadata. While it is non-null, it is used instead of metadata
     * fetched from the store, and this provider is registered as one of its owners.
     */
    private CsdlDocument proxyMetadata;

    /**
     * Native store handle, created in synchronousOpen and finalized and nulled by fini. Volatile,
     * so threads that test it under the it monitor see the latest assignment.
     */
    private volatile Store store;
    // Monitor guarding access to the native store while it is being closed.
    private final Object it = new Object();
    /**
     * Set once headersToStream sees a custom passport header. From then on, the generated passport
     * header is left out of the stream parameters for the life of this instance.
     */
    private boolean hasPassportHeader = false;
    /**
     * Client instance ID fetched at open when auto-registration is on. headersToStream emits it
     * first, and fini clears it.
     */
    private String mbtClientInstanceId = null;

    /**
     * Alias of the key-store entry holding the default store key. setDefaultEnctyptionKey passes
     * the same literal to EncryptionUtil.
     */
    private static final String PREFERENCE_STORE_KEY_ALIAS = "offline.encryption.keystore";
    /**
     * Formatted once per instance as '_stream_library_location=<native library dir>;'. It is
     * always the first segment of getMergedStreamParams.
     */
    private final String streamLibLocation;

    /**
     * Create a new instance with specified store parameters and HTTP client.
     *
     * @param serviceRoot the URL of the service root, must not be null.
     * @param parameters store parameter, must not be null.
     * @param httpClient a configured HTTP client.
     * @param sslClientAuth the SslClient authentication provider
     * @param delegate an optional delegate to trigger process and update the store state.
     * @deprecated use {@link #OfflineODataProvider(URL, OfflineODataParameters, OkHttpClient, SslClientAuth, OfflineODataProviderDelegate)}
     * @throws OfflineODataException if the parameters are invalid.
     */
    @Deprecated
    public OfflineODataProvider(URL serviceRoot, OfflineODataParameters parameters,
                                OkHttpClient httpClient, SslClientAuth sslClientAuth,
                                OfflineODataDelegate delegate) throws OfflineODataException {

        // Validation runs before any other field is set: parameters.validate() returns the object
        // that is kept, and the static check compares it with serviceRoot. Either failure throws
        // OfflineODataException out of the constructor.
        this.serviceRoot = serviceRoot;
        this.storeParameters = parameters.validate();
        OfflineODataParameters.validate(this.serviceRoot, this.storeParameters);

        this.httpClient = new OfflineODataHttpClient(httpClient, sslClientAuth);
        this.delegate = delegate;
        // A null Locale keeps String.format from applying locale-specific formatting to the native
        // library directory.
        this.streamLibLocation = String.format((Locale)null, "_stream_library_location=%s;", AndroidSystem.getRequiredContext().getApplicationInfo().nativeLibraryDir);

        // Initialize the encryption util with the application context passed in for AndroidKS
        EncryptionUtil.initialize(AndroidSystem.getRequiredContext());
    }

    /*
     * @param serviceRoot the URL of the service root, must not be null.
     * @param parameters store parameter, must not be null.
     * @param httpClient an HTTP client
     * @param sslClientAuth the SslClient authentication provider
     * @param delegate an optional delegate to trigger process and update the store state.
     * @throws OfflineODataException if the parameters are invalid.
     */
    public OfflineODataProvider(URL serviceRoot, OfflineODataParameters parameters,
                                OkHttpClient httpClient, SslClientAuth sslClientAuth,
                                OfflineODataProviderDelegate delegate) throws OfflineODataException {

        // Same steps as the deprecated constructor, except that the delegate is stored as
        // providerDelegate and the deprecated delegate stays null.
        this.serviceRoot = serviceRoot;
        this.storeParameters = parameters.validate();
        OfflineODataParameters.validate(this.serviceRoot, this.storeParameters);

        this.httpClient = new OfflineODataHttpClient(httpClient, sslClientAuth);
        this.providerDelegate = delegate;
        this.streamLibLocation = String.format((Locale)null, "_stream_library_location=%s;", AndroidSystem.getRequiredContext().getApplicationInfo().nativeLibraryDir);

        // Initialize the encryption util with the application context passed in for AndroidKS
        EncryptionUtil.initialize(AndroidSystem.getRequiredContext());
    }

    /**
     * Load shared libraries for offline OData.
     *
     */
    private static void load() {
        OfflineODataLogger.log(ClientLogLevel.INFO, "loading shared libraries");
        // Both Exception and UnsatisfiedLinkError are caught. The INFO message that follows is
        // logged even when loading failed.
        try { System.loadLibrary("odataofflinejni"); } catch (Exception | UnsatisfiedLinkError x) { OfflineODataLogger.log(x); }
        OfflineODataLogger.log(ClientLogLevel.INFO, "loaded shared libraries");
    }

    /**
     * Read the SDK version from the settings provider.
     *
     */
    private static void getSDKVersion() {
        // Any failure, including the settings provider not being available, leaves sdkVersion
        // null.
        try {
            sdkVersion = SettingsProvider.get().getSdkVersion();
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Create the URL for managing a $links collection.
     *
     * @param metadata the service metadata
     * @param entitySetName the entity set name
     * @param navigationProperty the navigation property
     * @return the URL expression
     */
    private static String getLinksURL(CsdlDocument metadata, String entitySetName, String navigationProperty) {

        // A version code of 200 selects the OData V2 form and any other value the V4 form. For
        // entity 'Customers(1)' and property 'Orders', the results are
        // 'Customers(1)/$links/Orders' and 'Customers(1)/Orders/$ref'. Only the property name is
        // percent-encoded.
        if (metadata.getVersionCode() == (short)200) {
            // OData V2
            return CharBuffer.join3(entitySetName, "/$links/", StringFunction.percentEncode(navigationProperty));

        } else {
            // OData V4
            return CharBuffer.join4(entitySetName, "/", StringFunction.percentEncode(navigationProperty), "/$ref");
        }
    }

    /**
     * Create a new instance with the specified store parameters and user interface.
     *
     * @param serviceRoot the URL of the service root, must not be null.
     * @param parameters store parameter, must not be null.
     * @param httpClient an HTTP client
     * @throws OfflineODataException if the parameters are invalid.
     */
    @SuppressWarnings("WeakerAccess")
    public OfflineODataProvider(URL serviceRoot, OfflineODataParameters parameters, OkHttpClient httpClient) throws OfflineODataException {

        // Both null arguments are cast so that the non-deprecated five-argument constructor is
        // chosen unambiguously.
        this(serviceRoot, parameters, httpClient, (SslClientAuth)null, (OfflineODataProviderDelegate)null);
    }

    /**
     * Create a new instance with specified store parameters and HTTP client.
     *
     * @param serviceRoot the URL of the service root, must not be null.
     * @param parameters store parameter, must not be null.
     * @param httpClient an HTTP client
     * @param delegate an optional delegate to trigger process and update the store state.
     * @deprecated use {@link #OfflineODataProvider(URL, OfflineODataParameters, OkHttpClient, OfflineODataProviderDelegate)}.
     * @throws OfflineODataException if the parameters are invalid.
     */
    @SuppressWarnings("WeakerAccess")
    @Deprecated
    public OfflineODataProvider(URL serviceRoot, OfflineODataParameters parameters,
                                OkHttpClient httpClient, OfflineODataDelegate delegate) throws OfflineODataException {

        // Casting null to SslClientAuth selects the deprecated constructor that takes an
        // OfflineODataDelegate.
        this(serviceRoot, parameters, httpClient, (SslClientAuth)null, delegate);
    }

    /**
     * Create a new instance with the specified store parameters and user interface.
     *
     * @param serviceRoot the URL of the service root, must not be null.
     * @param parameters store parameter, must not be null.
     * @param httpClient an HTTP client
     * @param delegate an optional delegate to trigger process and update the store state.
     * @throws OfflineODataException if the parameters are invalid.
     */
    @SuppressWarnings("WeakerAccess")
    public OfflineODataProvider(URL serviceRoot, OfflineODataParameters parameters,
                                OkHttpClient httpClient, OfflineODataProviderDelegate delegate)
                                throws OfflineODataException {
        this(serviceRoot, parameters, httpClient, (SslClientAuth) null, delegate);
    }

    /**
     * Create a new instance with the specified store parameters and user interface.
     *
     * @param serviceRoot the URL of the service root, must not be null.
     * @param parameters store parameter, must not be null.
     * @param httpClient an HTTP client
     * @param sslClientAuth the SslClient authentication provider
     * @throws OfflineODataException if the parameters are invalid.
     */
    @SuppressWarnings("WeakerAccess")
    public OfflineODataProvider(URL serviceRoot, OfflineODataParameters parameters,
                                OkHttpClient httpClient, SslClientAuth sslClientAuth)
                                throws OfflineODataException {
        // Selects the providerDelegate constructor with no delegate, so no progress or state
        // callbacks are made.
        this(serviceRoot, parameters, httpClient, sslClientAuth, (OfflineODataProviderDelegate)null);
    }

    /**
     * Get the version of the offline SDK.
     *
     * @return the library version string
     */
    @SuppressWarnings("unused")
    public static String libraryVersion() {
        return Manager.getLibraryVersion();
    }

    /**
     * Clear the store with the specified name.
     *
     * @param storeName the acceptable name of the offline store.
     * @throws OfflineODataException if the store cannot be cleared.
     */
    @SuppressWarnings("WeakerAccess")
    public static void clear(String storeName) throws OfflineODataException {
        // A null path makes setupStoreInfo fall back to the application's files directory.
        clear(null, storeName);
    }

    /**
     * Clear the store with a store path and the specified name.
     *
     * @param path path for the offline store and log.
     * @param storeName the acceptable name of the offline store.
     * @throws OfflineODataException if the store cannot be cleared.
     */
    @SuppressWarnings("WeakerAccess")
    public static void clear(URL path, String storeName) throws OfflineODataException {
        // The helper is closed at the end of the block whether or not dropStore reports an error.
        try (StoreInfoHelper infoHelper = StoreInfoHelper.create()) {

            StoreInfo      storeInfo = infoHelper.getStoreInfo();
            LODataError        error = infoHelper.getErrorHelper().getError();

            String name = storeName;
            // A null or empty name falls back to 'localstore', the same default that
            // getServiceName and the instance methods use.
            if (name == null || name.isEmpty()) {
                name = "localstore";
            }
            storeInfo.setStoreName(name);

            // The path is validated before setupStoreInfo turns it into a store directory.
            OfflineODataParameters.validate(path);
            setupStoreInfo(path, storeInfo);
            // Errors are reported through error rather than thrown, so the check on the next line
            // is what raises them.
            Manager.dropStore(storeInfo, error);
            OfflineODataConverter.checkErrorOrThrowException(error);
        }
    }

    /*
     * Get the OfflineODataProvider service options.
     *
     * @return an instance of OfflineODataServiceOptions that configures the providers options.
     */
    @SuppressWarnings("unused")
    public OfflineODataServiceOptions getServiceOptions() {
        return serviceOptions.get();
    }

    /*
     * Set the OfflineODataProvider service options.
     *
     * @param option an instance of OfflineODataServiceOptions that configures the providers options.
     */
    @SuppressWarnings("unused")
    public void setServiceOptions(OfflineODataServiceOptions option) {
        // set to default options if the parameter is null.
        if (option != null) {
            this.serviceOptions.set(option);
        } else {
            this.serviceOptions.set(new OfflineODataServiceOptions());
        }
    }

    /**
     * Clear the data store.
     *
     * @throws OfflineODataException if an error occurs.
     */
    @SuppressWarnings("WeakerAccess")
    public void clear() throws OfflineODataException {
        try (StoreInfoHelper infoHelper = StoreInfoHelper.create()) {

            StoreInfo      storeInfo = infoHelper.getStoreInfo();
            LODataError        error = infoHelper.getErrorHelper().getError();

            // Closing first cancels running downloads and uploads and releases the native handle
            // before the store file is dropped.
            close();

            /* remove the defining queries */
            definingQueries.clear();
            // Buffered state is discarded too, so a later open starts without any defining queries
            // or groups added before this call.
            definingQueryGroups.clear();
            additionOrderOfQuery.clear();

            // The StoreInfo repeats the name defaulting, path and keys used elsewhere, so
            // dropStore addresses the same store file that open used.
            String name = this.storeParameters.getStoreName();
            if ((name == null) || name.isEmpty()) {
                name = "localstore";
            }
            storeInfo.setStoreName(name);

            setupStoreInfo(this.storeParameters.getStorePath(), storeInfo);

            String encryptionKey = this.storeParameters.getStoreEncryptionKey();
            if (encryptionKey != null) {
                storeInfo.setStoreEncryptionKey(encryptionKey);
            }
            // The default key derived from the key store is always set, alongside any explicit
            // key.
            setDefaultEnctyptionKey(storeInfo);

            // With auto-registration, the client instance ID is deleted on the server before the
            // local file is dropped.
            if (this.storeParameters.isAutoRegisterClient()) {
                MbtClientRegister.deleteClientInstanceId(this.httpClient.getOkHttpClient(), this.storeParameters.getServiceRoot(), this.storeParameters.getStoreName());
            }

            Manager.dropStore(storeInfo, error);
            OfflineODataConverter.checkErrorOrThrowException(error);
        }
    }

    /**
     * Close and cleanup the store.
     *
     * @throws OfflineODataException if an error occurs.
     */
    @Override
    public void close() throws OfflineODataException {

        // Pending opens, downloads and uploads are asked to cancel before the store is closed,
        // because fini below waits on the write lock until every reader has finished.
        cancelAll(downloadMap);
        cancelAll(uploadMap);

        try (ErrorHelper helper = ErrorHelper.create()) {

            final LODataError error = helper.getError();

            // Closing under the it monitor keeps it from overlapping cancelDownload, cancelUpload
            // or fini on the same handle. A provider that was never opened, or was already
            // finalized, has a null store and skips this step.
            synchronized (this.it) {
                if (this.store != null) {
                    this.store.close(error);
                    OfflineODataConverter.checkErrorOrThrowException(error);
                }
            }

            // Notify the delegate that the store is closed.
            OfflineODataDelegate delegate = this.delegate;
            // The Closed notification is skipped when closing the store threw, because that
            // exception leaves the try block before this point.
            if (delegate != null) {
                delegate.updateStoreState(this, OfflineODataStoreState.Closed);
            }

        } finally {
            // Runs even when closing failed. The provider is always marked closed and fini always
            // runs, so a failed close cannot leave a live handle behind.
            this.open.set(false);

            fini();
        }
    }

    /**
     * Return true if the request queue is empty, false otherwise.
     *
     * @return true if the request queue is empty, false otherwise
     * @throws OfflineODataException if the offline store is in an error state.
     */
    @SuppressWarnings("unused")
    public boolean isRequestQueueEmpty() throws OfflineODataException {

        // Two routes: an open store is asked directly, otherwise the native manager is asked with
        // a freshly built StoreInfo. The call therefore works before open and after close.
        if (this.open.get()) {

            try {
                this.storeLock.readLock().lock();

                try (ErrorHelper helper = ErrorHelper.create()) {

                    LODataError error = helper.getError();

                    // Re-checked after the lock is taken, because close may clear the open flag
                    // between the test above and the lock. In that case STORE_NOT_OPEN is thrown.
                    checkOfflineStoreOpenStatus();

                    final boolean isEmpty = this.store.getRequestQueueIsEmpty(error);
                    OfflineODataConverter.checkErrorOrThrowException(error);

                    return isEmpty;
                }

            } finally {
                this.storeLock.readLock().unlock();
            }

        } else {

            try (StoreInfoHelper infoHelper = StoreInfoHelper.create()) {

                StoreInfo storeInfo = infoHelper.getStoreInfo();

                String name = this.storeParameters.getStoreName();
                if ((name == null) || name.isEmpty()) {
                    name = "localstore";
                }
                storeInfo.setStoreName(name);

                // Uses the same name defaulting, path and keys as clear(), so both address the
                // same store file.
                setupStoreInfo(this.storeParameters.getStorePath(), storeInfo);

                String encryptionKey = this.storeParameters.getStoreEncryptionKey();
                if (encryptionKey != null) {
                    storeInfo.setStoreEncryptionKey(encryptionKey);
                }
                setDefaultEnctyptionKey(storeInfo);

                try {
                    // The read lock keeps open and fini, which need the write lock, from running
                    // while the manager examines the store.
                    this.storeLock.readLock().lock();

                    try (ErrorHelper helper = ErrorHelper.create()) {

                        LODataError error = helper.getError();

                        final boolean isEmpty = Manager.isRequestQueueEmpty(storeInfo, error);
                        OfflineODataConverter.checkErrorOrThrowException(error);

                        return isEmpty;
                    }
                } finally {
                    this.storeLock.readLock().unlock();
                }
            }
        }
    }

    /**
     * Return true if there is a pending download, false otherwise.
     *
     * @return true if there is a pending download, false otherwise
     * @throws OfflineODataException if the offline store is in an error state,
     *                               for example, closed.
     */
    @SuppressWarnings("unused")
    public boolean hasPendingDownload() throws OfflineODataException {

        try {
            this.storeLock.readLock().lock();

            try (ErrorHelper helper = ErrorHelper.create()) {

                LODataError error = helper.getError();

                // Unlike isRequestQueueEmpty, there is no closed-store fallback, so a closed store
                // throws STORE_NOT_OPEN.
                checkOfflineStoreOpenStatus();

                final boolean hasPendingDownload = this.store.getHasPendingDownload(error);
                OfflineODataConverter.checkErrorOrThrowException(error);

                return hasPendingDownload;
            }
        } finally {
            this.storeLock.readLock().unlock();
        }
    }

    /**
     * Retrieve the previous user name.
     *
     * @return the previous user name.
     * @throws OfflineODataException if the offline store is in an error state.
     */
    @SuppressWarnings("WeakerAccess")
    public String getPreviousUser() throws OfflineODataException {

        // Works whether or not the store is open, because it asks the manager with a StoreInfo
        // instead of using the live handle.
        try (StoreInfoHelper infoHelper = StoreInfoHelper.create()) {

            StoreInfo storeInfo = infoHelper.getStoreInfo();

            String name = this.storeParameters.getStoreName();
            if ((name == null) || name.isEmpty()) {
                name = "localstore";
            }
            storeInfo.setStoreName(name);

            setupStoreInfo(this.storeParameters.getStorePath(), storeInfo);

            String encryptionKey = this.storeParameters.getStoreEncryptionKey();
            if (encryptionKey != null) {
                storeInfo.setStoreEncryptionKey(encryptionKey);
            }
            setDefaultEnctyptionKey(storeInfo);

            try {
                this.storeLock.readLock().lock();

                try (ErrorHelper helper = ErrorHelper.create()) {

                    LODataError error = helper.getError();

                    String previousUser = Manager.getPreviousUser(storeInfo, error);
                    OfflineODataConverter.checkErrorOrThrowException(error);

                    return previousUser;
                }
            } finally {
                this.storeLock.readLock().unlock();
            }
        }
    }

    /**
     * Returns true if there is a pending upload, false otherwise.
     *
     * @return true if there is a pending upload, false otherwise
     * @throws OfflineODataException if the offline store is in an error state.
     */
    @SuppressWarnings("unused")
    public boolean hasPendingUpload() throws OfflineODataException {

        try {
            this.storeLock.readLock().lock();

            try (ErrorHelper helper = ErrorHelper.create()) {

                LODataError error = helper.getError();

                // As with hasPendingDownload, a closed store throws STORE_NOT_OPEN.
                checkOfflineStoreOpenStatus();

                final boolean hasPendingUpload = this.store.getHasPendingUpload(error);
                OfflineODataConverter.checkErrorOrThrowException(error);

                return hasPendingUpload;
            }
        } finally {
            this.storeLock.readLock().unlock();
        }
    }

    /**
     * Open the data store.
     *
     * @param onSuccess an optional (can be null) callback
     * @param onFailure an optional (can be null) callback to call if an error occurs.
     */
    @SuppressWarnings("WeakerAccess")
    public void open(Action0 onSuccess, Action1<OfflineODataException> onFailure) {

        // Runs synchronousOpen on a new thread, and both callbacks are invoked on that thread,
        // never on the caller's. Opening an already open provider succeeds without reopening.
        executeOperation(OperationType.OPEN, onSuccess, onFailure);
    }

    /**
     * Upload pending request queue.
     *
     * @param onSuccess an optional (can be null) callback
     * @param onFailure an optional (can be null) callback to call if an error occurs.
     */
    @SuppressWarnings("unused")
    public void upload(Action0 onSuccess, Action1<OfflineODataException> onFailure) {

        // A null category array means no category restriction is passed. The CancelToken created
        // for the task is discarded, because only downloads listen to it.
        executeOperation(OperationType.UPLOAD, null, onSuccess, onFailure);
    }

    /**
     * Upload pending request queue with the specified categories.
     *
     * @param includedCategory categories should be included in the upload.
     * @param onSuccess an optional (can be null) callback
     * @param onFailure an optional (can be null) callback to call if an error occurs.
     */
    @SuppressWarnings("unused")
    public void upload(OfflineODataRequestOptions.UploadCategory[] includedCategory, Action0 onSuccess, Action1<OfflineODataException> onFailure) {

        // Categories are converted to strings on the worker thread by ToStringArray. Generated-ID
        // categories make the upload fail through onFailure.
        executeOperation(OperationType.UPLOAD, includedCategory, null, onSuccess, onFailure);
    }

    /**
     * Download specified entities from OData service.
     *
     * @param definingQueries an optional (can be null) requests to download the entities
     * @param onSuccess an optional (can be null) callback
     * @param onFailure an optional (can be null) callback to call if an error occurs.
     * @return a token to enable cancellation of the download.
     */
    @SuppressWarnings({"unused"})
    public CancelToken download(List<OfflineODataDefiningQuery> definingQueries, Action0 onSuccess, Action1<OfflineODataException> onFailure) {

        // A null or empty list passes no query names to the store. Cancelling the returned token
        // cancels the download's CancellableOperation.
        return executeOperation(OperationType.DOWNLOAD, definingQueries, onSuccess, onFailure);
    }

    /**
     * Download specified entities from OData service.
     *
     * @param onSuccess an optional (can be null) callback
     * @param onFailure an optional (can be null) callback to call if an error occurs.
     * @return a token to enable cancellation of the download.
     */
    @SuppressWarnings("WeakerAccess")
    public CancelToken download(Action0 onSuccess, Action1<OfflineODataException> onFailure) {

        return download(null /* definingQueries */, onSuccess, onFailure);
    }

    /**
     * Send the store to offline support.
     *
     * @param onSuccess an optional (can be null) callback
     * @param onFailure an optional (can be null) callback to call if an error occurs.
     */
    @SuppressWarnings("unused")
    public void sendStore(Action0 onSuccess, Action1<OfflineODataException> onFailure) {

        // Neither a note nor an encryption key is given, so synchronousSendStore receives null for
        // both.
        executeOperation(OperationType.SEND_STORE, null, null, onSuccess, onFailure);
    }

    /**
     * Send the store with note to offline support.
     *
     * @param note a note related to the store for debugging purposes.
     * @param onSuccess an optional (can be null) callback
     * @param onFailure an optional (can be null) callback to call if an error occurs.
     */
    @SuppressWarnings("unused")
    public void sendStore(String note, Action0 onSuccess, Action1<OfflineODataException> onFailure) {

        // The Task is built directly instead of through executeOperation, because the note has to
        // be set before the thread starts.
        CancelToken cancelToken = new CancelToken();
        Task t = new Task(OperationType.SEND_STORE, this, null, null, cancelToken, onSuccess, onFailure);
        t.setNote(note);
        t.execute();
    }

    /**
     * Send the encrypted store to offline support.
     *
     * @param encryptionKey an encryption key for the store file.
     * @param onSuccess an optional (can be null) callback
     * @param onFailure an optional (can be null) callback to call if an error occurs.
     */
    @SuppressWarnings({"unused", "CharsetObjectCanBeUsed"})
    public void sendEncryptedStore(String encryptionKey, Action0 onSuccess, Action1<OfflineODataException> onFailure) {

        CancelToken cancelToken = new CancelToken();
        Task t = new Task(OperationType.SEND_STORE, this, null, null, cancelToken, onSuccess, onFailure);
        // The key is carried in newEncryptionKey and reaches store.sendStore as its last argument
        // through synchronousSendStore.
        t.setEncryptionKey(encryptionKey);
        t.execute();
    }

    /**
     * Send the encrypted store with the note to offline support.
     *
     * @param encryptionKey encryption key for the store file.
     * @param note description of the purpose the store, for example, diagnostic
     * @param onSuccess an optional (can be null) callback
     * @param onFailure an optional (can be null) callback to call if an error occurs.
     */
    @SuppressWarnings({"unused", "CharsetObjectCanBeUsed"})
    public void sendEncryptedStore(String encryptionKey, String note, Action0 onSuccess, Action1<OfflineODataException> onFailure) {

        CancelToken cancelToken = new CancelToken();
        Task t = new Task(OperationType.SEND_STORE, this, null, null, cancelToken, onSuccess, onFailure);
        t.setEncryptionKey(encryptionKey);
        t.setNote(note);
        t.execute();
    }

    /**
     * Force reauthentication next time.
     */
    @SuppressWarnings("unused")
    public void forceReauthentication() {
        //noinspection SynchronizationOnLocalVariableOrMethodParameter
        synchronized (this.authStreamParams) {
            // Taken under the same monitor as loadAuthStreamParams, so a load in progress
            // completes first. The next open, upload, download or send-store then fetches fresh
            // parameters.
            this.authStreamParams.set("");
        }
    }

    /**
     * Add or update a new defining query to the offline store.
     *
     * @param definingQuery the defining query.
     * @throws OfflineODataException if the defining query definition is invalid.
     */
    @SuppressWarnings({"UnusedReturnValue", "SameParameterValue"})
    public void addDefiningQuery(OfflineODataDefiningQuery definingQuery) throws OfflineODataException {
        // Only the read lock is held, so this can run alongside requests but not alongside open or
        // fini.
        try {
            this.storeLock.readLock().lock();
            try (ErrorHelper errHelper = ErrorHelper.create()) {
                LODataError error = errHelper.getError();
                /* If store is already opened, the Manager api can be used to add a query dynamically. */
                if (open.get()) {
                    // While open, the query goes straight to the store and is recorded in neither
                    // the buffered map nor the order list.
                    this.store.addDefiningQuery(definingQuery.getName(), definingQuery.getQuery(), definingQuery.isAutomaticallyRetrievesStreams(), error);
                    OfflineODataConverter.checkErrorOrThrowException(error);
                } else {
                    /* Keep it locally if the Manager api has not been harnessed. */
                    definingQueries.put(definingQuery.getName(), definingQuery);
                    // Adding the same name twice replaces the map entry but appends the name to
                    // the order list again.
                    additionOrderOfQuery.add(definingQuery.getName());
                }
            }
        } finally {
            this.storeLock.readLock().unlock();
        }
    }

    /**
     * Remove the defining query to the offline store.
     *
     * @param definingQuery the defining query.
     * @param onSuccess optional (can be null) user defined call back
     * @param onFailure optional (can be null) user defined failure call back
     */
    @SuppressWarnings({"unused"})
    public void removeDefiningQuery(OfflineODataDefiningQuery definingQuery, Action0 onSuccess, Action1<OfflineODataException> onFailure) {

        // Wrapped in a one-element list because Task carries queries only as a subset list, and
        // Task.run reads element 0.
        List<OfflineODataDefiningQuery> definingQueryList = new ArrayList<>();
        definingQueryList.add(definingQuery);

        // Runs synchronousRemoveDefiningQuery on a new thread. On an open store that method
        // removes the query itself, whereas the synchronous overload below only unregisters its
        // stream request.
        executeOperation(OperationType.REMOVE_DEFINING_QUERY, definingQueryList, onSuccess, onFailure);
    }


    /**
     * Removes a defining query.
     *
     * @param definingQuery defining query
     * @throws OfflineODataException if there is a general error in the offline store, or if the store is not open,
     *                               the defining query is not registered and does not retrieve streams automatically
     */
    public void removeDefiningQuery(OfflineODataDefiningQuery definingQuery) throws OfflineODataException {
        // The lock is taken before the try, so the finally never unlocks a lock that was not
        // acquired.
        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            final LODataError error = helper.getError();
            // An open store only has the query's stream request unregistered; the defining query
            // itself stays registered.
            if (open.get()) {
                // Store is open
                store.unregisterStreamRequest(definingQuery.getName(), error);
                OfflineODataConverter.checkErrorOrThrowException(error);
            } else {
                // When the store is closed, a buffered query is simply forgotten. An unknown query
                // that retrieves streams automatically is remembered, so its stream request can be
                // unregistered after the next open. Any other unknown query is an error.
                if (definingQueries.remove(definingQuery.getName()) == null) {
                    // Store is not open, defining query does not exist
                    if (!definingQuery.isAutomaticallyRetrievesStreams()) {
                        // Raised with the REQUEST_EXISTS code and the query's name.
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.REQUEST_EXISTS, definingQuery.getName());
                    }
                    unregistedStreams.put(definingQuery.getName(), definingQuery);
                } else {
                    additionOrderOfQuery.remove(definingQuery.getName());
                }
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }


    /**
     * Serializes groups as comma-separated names with groups separated by semicolons, so
     * [{A,B},{C}] gives 'A,B;C'. Names follow each set's iteration order, and an empty group still
     * gets its separator, so [{A},{},{C}] gives 'A;;C'.
     */
    private String toDefiningQueryGroupsConfig(final List<Set<String>> groups) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < groups.size(); i++) {
            final Set<String> group = groups.get(i);
            if (group.size() > 0) {
                for (final String defQueryName : group) {
                    sb.append(defQueryName).append(",");
                }
                // Remove the last comma
                sb.deleteCharAt(sb.length() - 1);
            }
            if (i < groups.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();

    }

    /**
     * Defines the groups of defining queries.
     * <p>
     * If the offline store is already open, the groups are passed to the store, replacing the existing setting.
     * Otherwise they are kept until the store is opened.
     *
     * @param groups the list of defining query groups
     * @throws OfflineODataException if there is a general error in the offline store.
     */
    public void setDefiningQueryGroups(List<Set<String>> groups) throws OfflineODataException {

        // Applies immediately to an open store, replacing its setting. Otherwise the groups wait
        // in definingQueryGroups until setupStoreInfo sends them at open.
        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            final LODataError error = helper.getError();
            if (open.get()) {
                // Store is open
                store.setDefiningQueryGroups(toDefiningQueryGroupsConfig(groups), error);
                OfflineODataConverter.checkErrorOrThrowException(error);
            } else {
                // Store is not open
                definingQueryGroups.clear();
                // The list is copied, but the sets inside are kept by reference, so later changes
                // to them are visible at open.
                definingQueryGroups.addAll(groups);
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Cancels the downloads currently in progress.
     *
     * @throws OfflineODataException if there is a general error in the offline store. The exception with error code
     *                               {@code ERROR_CANCEL_NO_DOWNLOAD} is thrown if no download is currently
     *                               running.
     */
    public void cancelDownload() throws OfflineODataException {
        // cancelAll reports whether any operation was registered; with none, this throws before
        // the store is touched. synchronousOpen also builds its CancellableOperation over
        // downloadMap.
        if (!cancelAll(downloadMap)) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.ERROR_CANCEL_NO_DOWNLOAD);
        }

        try (ErrorHelper helper = ErrorHelper.create()) {
            final LODataError error = helper.getError();

            // No storeLock is taken, so the native cancel can reach a store whose download holds
            // the read lock. Only the it monitor orders it against close and fini.
            synchronized (it) {
                if (store != null) {
                    store.cancelDownload(error);
                }
            }
            OfflineODataConverter.checkErrorOrThrowException(error);
        }
    }

    /**
     * Cancels the uploads currently in progress.
     *
     * @throws OfflineODataException if there is a general error in the offline store. The exception with error code
     *                               {@code ERROR_CANCEL_NO_UPLOAD} is thrown if no upload is currently
     *                               running.
     */
    public void cancelUpload() throws OfflineODataException {
        if (!cancelAll(uploadMap)) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.ERROR_CANCEL_NO_UPLOAD);
        }

        // Unlike cancelDownload, the read lock is held here as well as the it monitor, so this
        // call waits while open or fini hold the write lock.
        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            final LODataError error = helper.getError();

            synchronized (it) {
                if (store != null) {
                    store.cancelFlush(error);
                }
            }
            OfflineODataConverter.checkErrorOrThrowException(error);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Logs the content of the client request queue using the passed log level.
     *
     * @param logLevel the type of the logging level
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public void logRequestQueue(Level logLevel) throws OfflineODataException {
        // Returns before the lock is taken, so a disabled level costs neither a native call nor a
        // lock wait.
        if (!OfflineODataLogger.isLogLevelEnabled(logLevel)) {
            return;
        }

        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            checkOfflineStoreOpenStatus();
            final LODataError error = helper.getError();

            String output = store.printRequestQueue(error, false);
            OfflineODataConverter.checkErrorOrThrowException(error);
            OfflineODataLogger.log(logLevel, output);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Logs the defining queries in this offline store using the passed log level.
     *
     * @param logLevel the type of the logging level
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public void logDefiningQueries(Level logLevel) throws OfflineODataException {
        if (!OfflineODataLogger.isLogLevelEnabled(logLevel)) {
            return;
        }

        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            checkOfflineStoreOpenStatus();
            final LODataError error = helper.getError();

            // Requires an open store. The whole text of the defining requests is logged as one
            // message at the given level.
            String output = store.printDefiningRequests(error);
            OfflineODataConverter.checkErrorOrThrowException(error);
            OfflineODataLogger.log(logLevel, output);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Gets all error archive entities.
     *
     * @return the list of all error archive entities
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public List<OfflineODataErrorArchiveEntity> getErrorArchive() throws OfflineODataException {
        // Answered by the built-in proxy service created when metadata was loaded, passing no
        // query, headers or options.
        checkOfflineStoreOpenStatus();
        return builtinProxyService.get().getErrorArchive(null, null, null);
    }

    /**
     * Gets error archive entities for the passed query.
     *
     * @param dataQuery the query by which the error archive to be retrieved
     * @return the list of error archive entities matching the passed query
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public List<OfflineODataErrorArchiveEntity> getErrorArchive(DataQuery dataQuery) throws OfflineODataException {
        checkOfflineStoreOpenStatus();
        // A query without an entity set is accepted. A query naming any other set is rejected with
        // QUERY_ON_WRONG_ENTITY_SET, which names both sets.
        if (dataQuery.getEntitySet() != null && !dataQuery.getEntitySet().getQualifiedName().equals(OfflineODataMetadata.EntitySets.errorArchive.getQualifiedName())) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.QUERY_ON_WRONG_ENTITY_SET,
                    OfflineODataMetadata.EntitySets.errorArchive.getQualifiedName(),
                    dataQuery.getEntitySet().getQualifiedName());
        }
        return builtinProxyService.get().getErrorArchive(dataQuery, null, null);
    }

    /**
     * Gets all event logs.
     *
     * @return the list of all event logs
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public List<OfflineODataEvent> getEventLog() throws OfflineODataException {
        checkOfflineStoreOpenStatus();
        return builtinProxyService.get().getEventLog(null, null, null);
    }

    /**
     * Gets all defining queries in this offline store.
     *
     * @return the list of defining queries
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public List<OfflineODataDefiningQuery> getDefiningQueries() throws OfflineODataException {
        // A new list is returned, so callers can change it without touching the provider's
        // buffers, although the query objects are shared.
        final List<OfflineODataDefiningQuery> result = new ArrayList<>();

        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            final LODataError error = helper.getError();

            if (open.get()) {
                // Store is open
                List<DefiningQuery> lodaDefQueries = store.getDefiningQueries(error);
                OfflineODataConverter.checkErrorOrThrowException(error);
                for (DefiningQuery lodaDefQuery : lodaDefQueries) {
                    OfflineODataDefiningQuery offODefQuery = new OfflineODataDefiningQuery(lodaDefQuery.getName(), lodaDefQuery.getQuery(), lodaDefQuery.isAutomaticallyRetrievesStreams());
                    // Queries the store is still removing carry that flag on the returned copy.
                    if (lodaDefQuery.getIsRemoving()) {
                        offODefQuery.setIsRemoving();
                    }
                    result.add(offODefQuery);
                }
            } else {
                // When the store is closed and refreshInOrderOfAddition is set, queries come back
                // in addition order. Otherwise they come back in ConcurrentHashMap iteration
                // order, which has no defined order.
                if (storeParameters.isRefreshInOrderOfAddition()) {
                    // Sort based on addition order
                    for (String defKey : additionOrderOfQuery) {
                        OfflineODataDefiningQuery query = definingQueries.get(defKey);
                        if (query != null) { // skip names that have no defining query
                            result.add(query);
                        }
                    }
                } else {
                    // Store is not open
                    for (Map.Entry<String, OfflineODataDefiningQuery> entry : definingQueries.entrySet()) {
                        result.add(entry.getValue());
                    }
                }
            }
        } finally {
            storeLock.readLock().unlock();
        }

        return result;
    }

    /**
     * Gets the time stamp of the last download from the event log of the open offline store.
     *
     * @return the time stamp of the last download, or null if there is none
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public GlobalDateTime getLastDownloadTime() throws OfflineODataException {
        checkOfflineStoreOpenStatus();
        // Newest download event: the log is filtered on eventType 'download', sorted by time
        // descending and limited to one entry, so an empty result means no download was logged.
        List<OfflineODataEvent> events = getEventLog(new DataQuery()
                .filter(OfflineODataEvent.eventType.equal("download"))
                .orderBy(OfflineODataEvent.time, SortOrder.DESCENDING).top(1));

        if (events == null || events.isEmpty()) {
            return null;
        }
        return events.get(0).getTime();
    }

    /**
     * Gets the time stamp of the last upload from the event log of the open offline store.
     *
     * @return the time stamp of the last upload, or null if there is none
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public GlobalDateTime getLastUploadTime() throws OfflineODataException {
        checkOfflineStoreOpenStatus();
        // Same newest-event query as getLastDownloadTime, filtered on 'upload' instead.
        List<OfflineODataEvent> events = getEventLog(new DataQuery()
                .filter(OfflineODataEvent.eventType.equal("upload"))
                .orderBy(OfflineODataEvent.time, SortOrder.DESCENDING).top(1));

        if (events == null || events.isEmpty()) {
            return null;
        }
        return events.get(0).getTime();
    }

    /**
     * Gets event logs for the passed query.
     *
     * @param dataQuery the query by which the event logs to be retrieved
     * @return the list of event logs matching the passed query
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public List<OfflineODataEvent> getEventLog(DataQuery dataQuery) throws OfflineODataException {
        checkOfflineStoreOpenStatus();
        if (dataQuery.getEntitySet() != null && !dataQuery.getEntitySet().getQualifiedName().equals(OfflineODataMetadata.EntitySets.eventLog.getQualifiedName())) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.QUERY_ON_WRONG_ENTITY_SET,
                    OfflineODataMetadata.EntitySets.eventLog.getQualifiedName(),
                    dataQuery.getEntitySet().getQualifiedName());
        }

        return builtinProxyService.get().getEventLog(dataQuery, null, null);
    }

    /**
     * Undoes pending changes on the passed {@link EntityValue} using an undo operation on the offline store.
     *
     * @param instance the entity to undo pending changes of
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public void undoPendingChanges(final EntityValue instance) throws OfflineODataException {
        // The edit link is resolved against the current metadata, so metadata must be loaded. That
        // path is what the store's undo receives.
        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            final LODataError error = helper.getError();
            CsdlDocument document = checkOpenAndGetMetadata();

            String editLink = OfflineODataConverter.resolveEditLink(instance, document, store);
            store.undoPendingChanges(editLink, error);

            OfflineODataConverter.checkErrorOrThrowException(error);

        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Undoes pending changes on the passed {@link EntityValue}s using one batch undo operation on the offline store.
     *
     * @param instance the entities to undo pending changes of
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public void undoPendingChanges(final EntityValue[] instance) throws OfflineODataException {
        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            final LODataError error = helper.getError();
            CsdlDocument document = checkOpenAndGetMetadata();

            // One edit link per entity, in input order, all sent in a single
            // undoPendingChangesBatch call. Any resolution failure stops before the native call.
            String[] editLinks = new String[instance.length];
            for (int i = 0; i < editLinks.length; i++) {
                editLinks[i] = OfflineODataConverter.resolveEditLink(instance[i], document, store);
            }

            store.undoPendingChangesBatch(editLinks, error);
            OfflineODataConverter.checkErrorOrThrowException(error);

        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Undoes pending changes by the upload category in OfflineODataRequestOptions.
     * <p>
     * See more details {@link #undoPendingChanges(OfflineODataRequestOptions.TransactionID)}.
     *
     * @param uploadCategory the upload category of the pending changes; only string literals are supported
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public void undoPendingChanges(final OfflineODataRequestOptions.UploadCategory uploadCategory) throws OfflineODataException {
        // Only string literals can be matched against stored header values. Entity-based or
        // generated categories throw UNSUPPORTED_UNDO_OPTION.
        if (uploadCategory.getUploadCategoryType() != OfflineODataRequestOptions.UploadCategoryType.StringLiteral) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.UNSUPPORTED_UNDO_OPTION);
        }
        // Reuses the header-matching undo, with the header name that populateRequestSingle writes
        // for upload categories.
        undoPendingChanges("OfflineOData.UploadCategory", uploadCategory.getStringLiteral());
    }

    /**
     * Undoes pending changes by the transactionID in OfflineODataRequestOptions.
     * <p/>
     * Every request queue entry that is not {@code Successful} and has a custom header with the same transaction ID
     * is deleted.
     *
     * @param transactionId the transaction ID of the pending changes; only string literals are supported
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public void undoPendingChanges(final OfflineODataRequestOptions.TransactionID transactionId) throws OfflineODataException {

        if (transactionId.getTransactionIDType() != OfflineODataRequestOptions.TransactionIDType.StringLiteral) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.UNSUPPORTED_UNDO_OPTION);
        }
        // Uses the header name that populateRequestSingle writes for transaction IDs.
        undoPendingChanges("OfflineOData.TransactionID", transactionId.getStringLiteral());
    }

    /**
     * Deletes every request-queue entry that is not Successful and carries a custom header with
     * exactly this name and value, in ascending requestID order. For example, name
     * 'OfflineOData.TransactionID' with value 'T1' selects entries whose customHeaders contain
     * that pair. Each call takes its own read lock. Errors other than 404 stop the loop and
     * propagate as DataServiceException.
     */
    public void undoPendingChanges(final String customHeaderName, final String customHeaderValue) {

        // The lambda variable 'd' ranges over each request's customHeaders inside any(), so name
        // and value must match within the same header.
        final DataPath dataPath = DataPath.lambda("d");

        final DataQuery dataQuery = new DataQuery().from(OfflineODataMetadata.EntitySets.requestQueue)
                .orderBy(OfflineODataRequest.requestID, SortOrder.ASCENDING)
                .filter(QueryOperator.notEqual(OfflineODataRequest.status, StringValue.of("Successful")))
                .filter(QueryOperator.any(OfflineODataRequest.customHeaders, dataPath,
                        QueryOperator.and(
                                QueryOperator.equal(dataPath.path(OfflineODataCustomHeader.name), StringValue.of(customHeaderName)),
                                QueryOperator.equal(dataPath.path(OfflineODataCustomHeader.value), StringValue.of(customHeaderValue)))));

        // Loop the delete request queue
        for (EntityValue requestQueueValue : executeQuery(dataQuery, HttpHeaders.empty, RequestOptions.none).getEntityList()) {
            try {
                deleteEntity(requestQueueValue, HttpHeaders.empty, RequestOptions.none);
            } catch (DataServiceException e) {
                // ignore the error if the delete returned 404 not found error
                if (e.getStatus() != 404) {
                    throw e;
                }
            }
        }
    }

    @Override
    public void createEntity(final EntityValue instance, final HttpHeaders headers, final RequestOptions options) {

        // The read lock spans entity resolution, the request and the response mapping, so fini
        // cannot free the store midway.
        storeLock.readLock().lock();
        try (ResponseHelper helper = ResponseHelper.create()) {

            final CsdlDocument document = checkOpenAndGetMetadata();

            // Stays true unless the entity has a parent whose parent property contains its
            // targets. Such an entity is addressed through its parent by getCreateURL instead.
            boolean needResolveInstance = true;
            if (instance.getParentEntity() != null) {
                Property parentProperty = instance.getParentProperty();
                if (parentProperty != null) {
                    if (parentProperty.getContainsTarget()) {
                        needResolveInstance = false;
                    }
                }
            }
            // contained entities are not resolved against the document
            if (needResolveInstance) {
                document.resolveEntity(instance);
            }
            // A nested creation posts to the parent's navigation path, for example
            // 'Customers(1)/Orders'. Otherwise it posts to the entity set, for example 'Orders'.
            final String createUrl = getCreateURL(instance, document);

            final RequestSingle request = helper.getRequestSingle();
            request.init(createUrl, Method.POST);
            // Adds the remove-after-upload, transaction and category headers derived from options,
            // then the caller's headers.
            pouplateRequestSingleOfCreateEntity(request, instance, headers, options);

            // The payload is built with the create flag true, and the final false marks the entity
            // as not one of the store's own (compare updateEntity).
            request.setEntityPayload(OfflineODataConverter.createModifiedETypeInstanceFromEntityValue(instance, true, request, store, document, false));

            final EntityTypeResult result = helper.executeRequest(store).getEntityTypeResult();
            // The stored instance is copied back into the caller's EntityValue before its state
            // flags are set.
            OfflineODataConverter.populateEntityValueFromEntityTypeInstance(instance, result.getEntityTypeInstance(),
                    result.getEntityType(), result.getEntitySet(),
                    document, true);
            // update its offline state and versions
            updateEntityStatusAfterCreation(instance);

            // resolve paths for entities that are not contained
            if (!result.getEntitySet().isContainment()) {
                PathResolver.resolvePaths(document,
                        OfflineODataConverter.getDataContext(document, instance.getEntitySet()), instance);
            }
        } catch (OfflineODataException e) {
            // Offline errors are converted, so callers of the DataServiceProvider interface only
            // see DataServiceException.
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }


    @Override
    public void createLink(EntityValue src, Property navProperty, EntityValue tgt, HttpHeaders headers, RequestOptions options) {

        storeLock.readLock().lock();
        try (ResponseHelper helper = ResponseHelper.create()) {

            final CsdlDocument document = checkOpenAndGetMetadata();

            final RequestSingle request = helper.getRequestSingle();

            // a list-typed navProperty is to-many, otherwise to-one
            if (navProperty.getDataType().isList()) {
                // post to navProperty
                String linksURL = OfflineODataConverter.resolveEditLink(src, document, store);
                // For V2 the path becomes '<source>/$links/<nav>' and for V4
                // '<source>/<nav>/$ref'. The target's edit link is the payload.
                linksURL = getLinksURL(document, linksURL, navProperty.getName());
                request.init(linksURL, Method.POST);

                populateRequestSingle(request, headers, options);
                // the payload is the edit link of the target
                String linkPayload = OfflineODataConverter.resolveEditLink(tgt, document, store);
                request.setLinkPayload(linkPayload);
                helper.executeRequest(store);
            } else {
                // navProperty is a to1
                updateLink(src, navProperty, tgt, headers, options);
            }
        } catch (OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public void createMedia(final EntityValue entity, final StreamBase inStream, HttpHeaders headers,
            final RequestOptions options) {

        storeLock.readLock().lock();
        try (final ResponseHelper responseHelper = ResponseHelper.create()) {
            final RequestSingle request = responseHelper.getRequestSingle();

            final CsdlDocument doc = checkOpenAndGetMetadata();

            // The content type is resolved before anything else, so an unknown type fails before a
            // request is built. The resolved type is also written back to the media stream link
            // and to inStream.
            final String contentType = populateMediaType(entity, entity.getMediaStream(), inStream, headers);
            // A CharStream is converted to bytes; any other StreamBase is cast to ByteStream.
            final ByteStream mediaStream = inStream instanceof ByteStream ? (ByteStream) inStream
                    : ByteStream.fromText((CharStream) inStream);

            doc.resolveEntity(entity);
            final EntitySet es = entity.getEntitySet();

            request.init(getCreateURL(entity, doc), Method.POST);
            // Requests on client-only entity sets are flagged for the store.
            request.setClientOnly(es.isClientOnly());

            pouplateRequestSingleOfCreateEntity(request, entity, headers, options);

            // The body is streamed into the request before the Content-Type header is added.
            populateStreamWrite(request, mediaStream);

            setRequestHeader(request, headers, "Content-Type", contentType);

            // A single POST creates the media entity from the stream. Structural values set by the
            // caller are applied afterwards with a separate update.
            final Response response = responseHelper.executeRequest(store);

            final EntityTypeResult eres = response.getEntityTypeResult();
            /*
             * Keep a copy of the values set before creation
             */
            final EntityValue unchangedEntity = entity.copyEntity();

            // The ETag from the create response is shared by the entity and its stream.
            final String eTag = response.getHeader("ETag");
            entity.setEntityTag(eTag);
            inStream.setEntityTag(eTag);

            /* Populate the entity from the created instance */
            OfflineODataConverter.populateEntityValueFromEntityTypeInstance(entity, eres.getEntityTypeInstance(),
                    eres.getEntityType(), eres.getEntitySet(), doc, true);
            updateEntityStatusAfterCreation(entity);

            /*
             * Restore the non-key property values set before creation. If any
             * of them differs from the property's default value, the entity
             * needs an update.
             */
            final EntityValue oldEntity = entity.getOldEntity();
            // Becomes true when any restored non-key value differs from its property's default,
            // for example a Name of 'X' where the default is null. Only then is an update sent.
            boolean modifyEntity = false;
            for (Property prop : entity.getEntityType().getStructuralProperties()) {
                // Only properties the caller had set are considered, and they are taken out of the
                // snapshot made by updateEntityStatusAfterCreation.
                if (unchangedEntity.hasDataValue(prop)) {
                    // Remove snapshot values
                    oldEntity.unsetDataValue(prop);
                    // Keys are never restored, so the key from the created instance stays on the
                    // entity.
                    if (!prop.isKey()) {
                        if (!modifyEntity) {
                            Object defaultValue = prop.getDefaultValue();
                            Object afterCreationValue = unchangedEntity.getDataValue(prop);
                            if (!Objects.equals(defaultValue, afterCreationValue)) {
                                modifyEntity = true;
                            }
                        }
                        entity.setOptionalValue(prop, unchangedEntity.getDataValue(prop));
                    }
                }
            }
            if (modifyEntity) {
                // A remove-after-upload request would otherwise also apply to the follow-up
                // update. It is removed from a copy of the headers and switched off on the options
                // for the duration of the update.
                if (hasRemoveAfterUpload(headers, options)) {
                    if (headers != null) {
                        /*
                         * Remove the header from a copy of the headers
                         */
                        headers = headers.copy();
                        headers.delete("OfflineOData.RemoveAfterUpload");
                    }
                    /*
                     * Do not remove the created entity after upload while
                     * updating it
                     */
                    if (options instanceof OfflineODataRequestOptions) {
                        OfflineODataRequestOptions oDataOpts = (OfflineODataRequestOptions) options;
                        boolean previousValue = oDataOpts.isRemoveCreatedEntityAfterUpload();
                        if (previousValue) {
                            oDataOpts.setRemoveCreatedEntityAfterUpload(false);
                        }
                        // The finally restores the caller's option even when the update throws.
                        try {
                            updateEntity(entity, headers, oDataOpts);
                        } finally {
                            oDataOpts.setRemoveCreatedEntityAfterUpload(previousValue);
                        }
                    } else {
                        updateEntity(entity, headers, options);
                    }
                } else {
                    updateEntity(entity, headers, options);
                }
            }
            // Marked as created again, because updateEntity leaves the updating flags set. The
            // entity ends up in the created state with a fresh snapshot.
            updateEntityStatusAfterCreation(entity);

            if (!eres.getEntitySet().isContainment()) {
                PathResolver.resolvePaths(doc, OfflineODataConverter.getDataContext(doc, entity.getEntitySet()),
                        entity);
            }
        } catch (final OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            // The input stream is closed before the read lock is released, and the unlock still
            // runs if closing throws.
            try {
                if (inStream != null) {
                    inStream.close();
                }
            } finally {
                storeLock.readLock().unlock();
            }
        }

    }

    @Override
    public void deleteByQuery(final DataQuery query, final HttpHeaders headers, final RequestOptions options) {
        try {
            storeLock.readLock().lock();
            Ignore.valueOf_any(storeLock);
            checkOfflineStoreOpenStatus();
            // The query runs with the same headers and options as the deletes, and a null entity
            // list counts as zero rows. Each deleteEntity re-enters the read lock, which the
            // reentrant lock allows.
            final QueryResult result = executeQuery(query, headers, options);
            final EntityValueList entityList = result.getEntityList();
            final int size = entityList == null ? 0 : entityList.length();
            // Entities are deleted one at a time. A failure stops the loop, and earlier deletes
            // stay applied.
            for (int i = 0; i < size; i++) {
                deleteEntity(entityList.get(i), headers, options);
            }
        } catch (final OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public void deleteEntity(final EntityValue entity, final HttpHeaders headers, final RequestOptions options) {
        try {
            storeLock.readLock().lock();
            try (ResponseHelper responseHelper = ResponseHelper.create()) {
                final CsdlDocument doc = checkOpenAndGetMetadata();
                // The DELETE goes to the entity's edit link. Its ETag, when present and not
                // already among the headers, becomes If-Match.
                final String resourcePath = OfflineODataConverter.resolveEditLink(entity, doc, store);
                final RequestSingle request = responseHelper.getRequestSingle();
                request.init(resourcePath, Method.DEL);
                setETagHeader(entity.getEntityTag(), headers, request);
                populateRequestSingle(request, headers, options);
                responseHelper.executeRequest(store);
                // Only flags change: no snapshot is taken and the property values are kept.
                updateEntityStatusAfterDeletion(entity);
            } catch (final OfflineODataException e) {
                throw OfflineODataConverter.createDataServiceException(e);
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public void deleteLink(final EntityValue source, final Property navigationProperty, final EntityValue target,
            final HttpHeaders headers, final RequestOptions options) {
        try {
            storeLock.readLock().lock();
            try (ResponseHelper responseHelper = ResponseHelper.create()) {
                final CsdlDocument doc = checkOpenAndGetMetadata();
                // The URL form depends on cardinality and OData version; see createDeleteLinkURL.
                final String deleteLinkURL = createDeleteLinkURL(source, navigationProperty, target, doc);
                final RequestSingle request = responseHelper.getRequestSingle();
                request.init(deleteLinkURL, Method.DEL);
                populateRequestSingle(request, headers, options);
                responseHelper.executeRequest(store);
            } catch (final OfflineODataException e) {
                throw OfflineODataConverter.createDataServiceException(e);
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public void deleteStream(final EntityValue entity, final StreamLink streamLink, final HttpHeaders headers,
            final RequestOptions options) {
        // For a media entity the stream is the entity, so deleting the stream deletes the whole
        // entity.
        if (entity.getEntityType().isMedia()) {
            deleteEntity(entity, headers, options);
            return;
        }
        try {
            storeLock.readLock().lock();
            try (ResponseHelper responseHelper = ResponseHelper.create()) {
                final RequestSingle request = responseHelper.getRequestSingle();
                String resourcePath = null;
                String eTag = null;
                if (streamLink != null) {
                    // The edit link wins over the value path. Without either, the request cannot
                    // be addressed and NO_EDIT_LINK_FOR_DELETE_STREAM is thrown.
                    resourcePath = streamLink.getEditLink() != null ? streamLink.getEditLink()
                            : streamLink.getValuePath();
                    eTag = streamLink.getEntityTag();
                }

                if (resourcePath == null) {
                    throw OfflineODataConverter
                            .createOfflineODataException(ErrorCode.NO_EDIT_LINK_FOR_DELETE_STREAM);
                }

                /*
                 * Strip a leading slash from the edit path
                 */
                if (resourcePath.startsWith("/")) {
                    // For example, '/Docs(1)/Content' becomes 'Docs(1)/Content'.
                    resourcePath = resourcePath.substring(1);
                }

                request.init(resourcePath, Method.DEL);
                setETagHeader(eTag, headers, request);
                populateRequestSingle(request, headers, options);
                responseHelper.executeRequest(store);
            } catch (final OfflineODataException e) {
                throw OfflineODataConverter.createDataServiceException(e);
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public ByteStream downloadMedia(final EntityValue entity, final HttpHeaders headers, final RequestOptions options) {
        return downloadStream(entity, entity.getMediaStream(), headers, options, false);
    }

    @Override
    public ByteStream downloadStream(final EntityValue entity, final StreamLink streamLink, final HttpHeaders headers,
            final RequestOptions options) {
        return downloadStream(entity, streamLink, headers, options, true);
    }

    private ByteStream downloadStream(final EntityValue entity, final StreamLink streamLink, final HttpHeaders headers,
            final RequestOptions options, final boolean isStream) {
        try {
            storeLock.readLock().lock();
            Ignore.valueOf_any(storeLock);
            final CsdlDocument doc = checkOpenAndGetMetadata();
            final DataQuery query = new DataQuery();

            String resourcePath = null;
            if (null != streamLink) {
                // Preference order is read link, then edit link, then value path.
                resourcePath = streamLink.getReadLink() != null ? streamLink.getReadLink() : streamLink.getEditLink();
                if (null == resourcePath) {
                    resourcePath = streamLink.getValuePath();
                }
            }

            if (null == resourcePath) {
                if (!isStream) {
                    // For example, 'Products(1)/$value' for media, or 'Products(1)/Photo' for a
                    // stream property named Photo.
                    resourcePath = CharBuffer.join2(OfflineODataConverter.resolveEditLink(entity, doc, store), "/$value");
                } else {
                    resourcePath = CharBuffer.join3(OfflineODataConverter.resolveEditLink(entity, doc, store), "/", streamLink.getStreamProperty().getName());
                }
            }

            if (null == resourcePath) {
                throw OfflineODataConverter
                        .createOfflineODataException(ErrorCode.NO_READ_EDIT_LINK_FOR_DOWNLOAD_STREAM);
            }

            // The otherwise empty query carries only this request path.
            query.setRequestPath(resourcePath);

            final QueryResult result = executeQueryWithMetadata(query, headers, doc, options);

            final ByteStream stream = (ByteStream) result.getResult();
            // A response without a stream yields ByteStream.empty instead of null.
            return stream == null ? ByteStream.empty : stream;
        } catch (final OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }

    }

    @Override
    public DataValue executeMethod(final DataMethod method, final ParameterList parameters, final HttpHeaders headers,
            final RequestOptions options) {
        try {
            storeLock.readLock().lock();
            Ignore.valueOf_any(storeLock);
            // The metadata argument is evaluated first, so a closed store or missing metadata
            // fails before any request is built.
            return executeRequest(method, parameters, headers, options, checkOpenAndGetMetadata());
        } catch (final OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public QueryResult executeQuery(final DataQuery query, final HttpHeaders headers, final RequestOptions options) {
        try {
            storeLock.readLock().lock();
            Ignore.valueOf_any(storeLock);
            final CsdlDocument doc = checkOpenAndGetMetadata();
            // A query with a method call is executed through executeMethod.
            if (query.getMethodCall() != null) {
                // The method result is wrapped in a QueryResult tied to the original query.
                // executeMethod re-enters the read lock.
                return new QueryResult(query, executeMethod(query.getMethodCall().getMethod(), query.getMethodCall().getParameters(), headers, options));
            } else {
                return executeQueryWithMetadata(query, headers, doc, options);
            }
        } catch (final OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public CsdlDocument fetchMetadata(final HttpHeaders headers, final RequestOptions options) {
        // Fetches and parses a fresh copy on each call. The result is neither stored in
        // localMetadata nor extended with the offline entity sets.
        synchronized (localMetadata) {
            try {
                return fetchMetadata(true);
            } catch (final OfflineODataException e) {
                throw OfflineODataConverter.createDataServiceException(e);
            } catch (final RuntimeException e) {
                throw e;
            }
        }
    }

    @Override
    public CsdlDocument getMetadata() {
        // Loads nothing itself: loadMetadata, setMetadata or a successful open must have run
        // first.
        final CsdlDocument metadata = localMetadata.get();
        if (metadata == null) {
            throw OfflineODataConverter.createDataServiceException(
                    OfflineODataConverter.createOfflineODataException(ErrorCode.METADATA_NOT_LOADED));
        }
        return metadata;
    }

    @Override
    public String getServiceName() {
        // Same 'localstore' default as clear() and open, so the name matches the store file.
        return storeParameters.getStoreName() != null && !storeParameters.getStoreName().isEmpty()
                ? storeParameters.getStoreName() : "localstore";
    }

    @Override
    public boolean hasMetadata() {

        return !(null == localMetadata.get());

    }

    @Override
    public void loadMetadata(final HttpHeaders headers, final RequestOptions options) {

        synchronized (localMetadata) {
            // Loads only when nothing is loaded yet, and requires an open store when fetching from
            // it.
            loadMetadata(true, false);
        }

    }

    @Override
    public void pingServer(final HttpHeaders headers, final RequestOptions options) {
        try {
            storeLock.readLock().lock();
            try (ErrorHelper outError = ErrorHelper.create()) {
                final LODataError error = outError.getError();
                checkOfflineStoreOpenStatus();
                store.pingServer(error);
                // The native error is turned straight into a DataServiceException, without the
                // OfflineODataException step the other requests use.
                if (!error.isOK()) {
                    throw OfflineODataConverter.createDataServiceException(error);
                }
            } catch (final OfflineODataException e) {
                throw OfflineODataConverter.createDataServiceException(e);
            }
        } finally {
            storeLock.readLock().unlock();
        }

    }

    /**
     * Common method used to find out does createMedia need an update request or not.
     *
     * @param entity that need create
     * @return <code>true</code> if it need to call an update request after creation, otherwise <code>false</code>
     */
    boolean hasOptionalPropertiesForCreateMediaInChangeSet(EntityValue entity) {
        // Takes a snapshot first if the entity has none, so that there is an old entity whose
        // values can be unset.
        if (entity.getOldEntity() == null) {
            entity.takeSnapshot();
        }
        // A copy of the current values. The loop reads from it while unsetting values on the
        // entity and on its snapshot.
        final EntityValue unchangedEntity = entity.copyEntity();

        final EntityValue oldEntity = entity.getOldEntity();

        boolean modifyEntity = false;
        for (Property prop : entity.getEntityType().getStructuralProperties()) {
            if (unchangedEntity.hasDataValue(prop)) {
                // Remove snapshot values
                oldEntity.unsetDataValue(prop);
                if (!prop.isKey()) {
                    if (!modifyEntity) {
                        Object defaultValue = prop.getDefaultValue();
                        Object afterCreationValue = unchangedEntity.getDataValue(prop);
                        if (!Objects.equals(defaultValue, afterCreationValue)) {
                            modifyEntity = true;
                        }
                    }
                } else {
                    // Key values are unset on the entity itself, whereas createMedia's similar
                    // loop leaves keys in place.
                    entity.unsetDataValue(prop);
                }
            }
        }
        // True when at least one non-key value differs from its default. For example, only a key
        // set gives false, while a key plus Title 'Draft' with a null default gives true.
        return modifyEntity;
    }

    /**
     * Allows an application to process a {@link RequestBatch}.
     *
     * @param batch a list containing the OData requests which will be processed.
     * @param requestHeaders request headers applied when processing the batch
     * @param requestOptions request options
     */
    @Override
    public void processBatch (
        RequestBatch batch,
        HttpHeaders requestHeaders,
        RequestOptions requestOptions
    ) {
        try {
            // An empty batch returns before any lock is taken or native object is created.
            if (batch.size() == 0) return;
            try {
                // Hold the read lock on the store while the batch is processed.
                storeLock.readLock().lock();
                int batchIndex;
                int changeSetIndex;
                com.sap.smp.client.odata.offline.lodata.RequestBatch lodataRequestBatch; // Batch of OData requests
                com.sap.smp.client.odata.offline.lodata.ResponseBatch responseBatch; // Batch of responses
                // Generated IDs registered by entities created in this batch, so later operations
                // can refer to them through transaction ID or upload category headers.
                final HashSet<String> uniqueIDs = new HashSet<>();

                try (RequestBatchHelper helper = RequestBatchHelper.create()) {
                    lodataRequestBatch = helper.getRequestBatch();
                    // Ensure metadata is loaded and get it if so.
                    CsdlDocument csdlDocument = checkOpenAndGetMetadata();

                    // Subrequest number, used for associating the subrequests that contained in batch
                    int contentId = 0;

                    // Pre-process the requests ...
                    for (batchIndex = 0; batchIndex < batch.size(); batchIndex++) {

                        // Top-level items are either change sets, whose operations are translated
                        // one by one, or single queries sent as GETs.
                        if (batch.isChangeSet(batchIndex)) {
                            com.sap.cloud.mobile.odata.ChangeSet sourceChangeSet = batch.getChangeSet(batchIndex);
                            ChangeSet targetChangeSet = lodataRequestBatch.createChangeSet();

                            for (int index = 0; index < sourceChangeSet.size(); index++) {
                                RequestSingle r = targetChangeSet.createOperation();
                                // Content-IDs number the change-set operations of the whole batch
                                // from 1, not per change set.
                                contentId++;
                                HttpHeaders requestHeaderForRequest = sourceChangeSet.getHeaders(index);
                                RequestOptions requestOptionForRequest = sourceChangeSet.getOptions(index);
                                // One-based position of the item in the batch. It prefixes
                                // generated IDs, so equal edit links in different change sets stay
                                // distinct.
                                String batchId = String.valueOf(batchIndex + 1);

                                // handle different type of request defined in sub request item.
                                if (sourceChangeSet.isEntity(index)) {
                                    EntityValue ev = sourceChangeSet.getEntity(index);
                                    String etag = ev.getEntityTag();

                                    HttpHeaders contentIDHeaders;
                                    // A copy with any caller Content-ID removed, so that
                                    // setRequestHeader, which writes only absent keys, sets the
                                    // batch's own number.
                                    contentIDHeaders = requestHeaderForRequest.copy();
                                    contentIDHeaders.delete("Content-ID");
                                    setRequestHeader(r, contentIDHeaders, "Content-ID", String.valueOf(contentId));

                                    if (ev.isDeleted()) {
                                        String path = OfflineODataConverter.resolveEditLink(ev, csdlDocument, store);
                                        r.init(path, Method.DEL);
                                        setETagHeader(etag, contentIDHeaders, r);
                                        populateRequestSingle(r, contentIDHeaders, requestOptionForRequest, uniqueIDs, batchId);
                                    } else {
                                        if (ev.isCreated()) {
                                            // The created entity's edit link becomes '$<n>', for
                                            // example '$3', so later operations that resolve its
                                            // edit link address it by Content-ID.
                                            String oDataContentID = "$" + contentId;
                                            EntityType entityType = ev.getEntityType();
                                            ev.setEditLink(oDataContentID);

                                            // Generate unique IDs for auto-generated ID properties.
                                            generateIDforAutoGenID(uniqueIDs, requestOptionForRequest, autoGeneratedID(batchId, ev));

                                            // Resolve the entity unless it is contained in its parent.
                                            boolean hasParent = ev.getParentEntity() != null;
                                            boolean hasContainsTarget = hasParent && ev.getParentProperty() != null
                                                && ev.getParentProperty().getContainsTarget();
                                            if (!hasParent || !hasContainsTarget) {
                                                csdlDocument.resolveEntity(ev);
                                            }

                                            r.init(getCreateURL(ev, csdlDocument), Method.POST);
                                            // Passes uniqueIDs and batchId, so generated
                                            // transaction IDs and categories receive the
                                            // batch-specific suffix.
                                            pouplateRequestSingleOfCreateEntity(r, ev, contentIDHeaders, requestOptionForRequest, uniqueIDs, batchId);

                                            // Media creations send the inline data as the body
                                            // instead of an entity payload, and the continue skips
                                            // setEntityPayload below.
                                            if (entityType.isMedia()) {
                                                StreamLink link = ev.getMediaStream();
                                                ByteStream stream = ByteStream.fromBinary(link.getInlineData())
                                                        .withType(link.getMediaType());
                                                String mType = populateMediaType(ev, link, stream, contentIDHeaders);
                                                r.setClientOnly(ev.getEntitySet().isClientOnly());
                                                populateStreamWrite(r, stream);
                                                setRequestHeader(r, contentIDHeaders, "Content-Type", mType);

                                                // If other properties are set, the entity is also queued as an update.
                                                if (hasOptionalPropertiesForCreateMediaInChangeSet(ev)) {
                                                    // Flagged as not created and queued on the same
                                                    // change set as an update, with the Content-ID
                                                    // removed, to carry its non-key values.
                                                    ev.setCreated(false);
                                                    contentIDHeaders.delete("Content-ID");
                                                    // Unconditional match.
                                                    contentIDHeaders.set("If-Match", "*");
                                                    sourceChangeSet.updateEntity(ev, contentIDHeaders, requestOptionForRequest);
                                                }
                                                continue;
                                            }
                                        } else {
                                            // Anything neither created nor deleted must be an
                                            // update; otherwise the assertion fails with
                                            // INVALID_ENTITY_OPERATION.
                                            Assert.isTrue(ev.isUpdated(), ErrorCode.INVALID_ENTITY_OPERATION.getMessage());
                                            initUpdateMethod(r, OfflineODataConverter.resolveEditLink(ev, csdlDocument, store), requestOptionForRequest);
                                            setETagHeader(etag, contentIDHeaders, r);
                                            pouplateRequestSingleOfPatchEntity(r, contentIDHeaders, requestOptionForRequest, uniqueIDs, batchId);
                                        }

                                        // The create flag follows ev.isCreated(), which holds only
                                        // on the non-media create branch.
                                        r.setEntityPayload(OfflineODataConverter.createModifiedETypeInstanceFromEntityValue(ev, ev.isCreated(), r, store, csdlDocument, false));
                                    }
                                } else if (sourceChangeSet.isAction(index)) {
                                    DataQuery dataQuery = sourceChangeSet.getAction(index);
                                    String qUrl = getQueryURL(dataQuery, csdlDocument);
                                    // Starts as NOT_SET, and a method outside the six listed keeps
                                    // that value.
                                    Method m = Method.NOT_SET;
                                    int httpMethodErrorCode;

                                    String HTTPMethod = dataQuery.getMethodCall().getMethod().getHttpMethod();
                                    // Two steps: the text maps to a code, then the code maps to a
                                    // Method. MERGE (code 4) maps to PATCH like PATCH itself, and
                                    // an unknown method gives -1, which matches no case.
                                    switch (HTTPMethod) {
                                        case "GET":    httpMethodErrorCode = 0; break;
                                        case "POST":   httpMethodErrorCode = 1; break;
                                        case "PUT":    httpMethodErrorCode = 2; break;
                                        case "PATCH":  httpMethodErrorCode = 3; break;
                                        case "MERGE":  httpMethodErrorCode = 4; break;
                                        case "DELETE": httpMethodErrorCode = 5; break;
                                        default:       httpMethodErrorCode =-1; break;
                                    }

                                    switch (httpMethodErrorCode) {
                                        case 0: m = Method.GET;break;
                                        case 1: m = Method.POST;break;
                                        case 2: m = Method.PUT;break;
                                        case 3: m = Method.PATCH;break;
                                        case 4: m = Method.PATCH;break;
                                        case 5: m = Method.DEL;break;
                                    }

                                    // Services below version 400 receive the action as a plain URL
                                    // with the chosen method and no parameter payload.
                                    if (csdlDocument.getVersionCode() < 400) {
                                        r.init(qUrl, m);
                                        populateRequestSingle(r, requestHeaderForRequest, requestOptionForRequest, uniqueIDs, batchId);
                                        continue;
                                    } else {
                                        // V4 actions must be POST; any other method is rejected
                                        // before the request is filled.
                                        if (m != Method.POST) {
                                            throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_HTTP_METHOD_FOR_ACTION_V4);
                                        }

                                        try (ErrorHelper errorHelper = ErrorHelper.create()) {
                                            DataMethod dm = dataQuery.getMethodCall().getMethod();
                                            ParameterList parameters = dataQuery.getMethodCall().getParameters();
                                            LODataError error = errorHelper.getError();
                                            String oDataActionName = dm.getResourcePath();

                                            // For a bound action the first parameter is the binding entity, which is
                                            // loaded into the query and removed from the parameters.
                                            if (dm.isBound() && parameters.length() == 0) {
                                                throw OfflineODataConverter.createOfflineODataException(ErrorCode.MISSING_PAYLOAD);
                                            } else if (dm.isBound() && parameters.length() != 0) {
                                                DataValue instance = parameters.first().getValue();

                                                if (!(instance instanceof EntityValue)) {
                                                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.BINDING_PARAMETER_TYPE_NOT_SUPPORTED);
                                                }

                                                // The binding entity is loaded into the query, and
                                                // the query's formatted URL replaces the plain
                                                // resource path. The remaining parameters go into
                                                // the payload.
                                                dataQuery.load((EntityValue) instance);
                                                parameters = parameters.slice(1);

                                                String uri = getQueryURL(dataQuery, csdlDocument);
                                                oDataActionName = uri;
                                            }

                                            // Looks the action up by URL. When the store returns
                                            // none, the request goes out without a parameter
                                            // payload.
                                            Action action = store.actionFromURL(oDataActionName, error);
                                            if (!error.isOK()) {
                                                OfflineODataConverter.checkErrorOrThrowException(error);
                                            }

                                            r.init(oDataActionName, m);
                                            if (action != null) {
                                                r.setParameterInstancesPayload(OfflineODataConverter.convertParameterList(action, parameters, store, r, csdlDocument));
                                            }

                                            populateRequestSingle(r, requestHeaderForRequest, requestOptionForRequest, uniqueIDs, batchId);
                                        }
                                    }
                                } else {
                                    ChangedLink sourceChangeSetLink = sourceChangeSet.getLink(index);
                                    EntityValue sourceEntity = sourceChangeSetLink.getSource();
                                    Property property = sourceChangeSetLink.getSourceProperty();

                                    // Stream properties become stream uploads or deletes; other
                                    // properties are navigation links.
                                    if (property.isStream()) {
                                        String resourcePath = null;
                                        String etag = null;
                                        StreamLink link = sourceEntity.getStreamLink(property);
                                        if (sourceChangeSetLink.isDeleted()) {
                                            // Delete the stream
                                            if (null != link) {
                                                // For deletes the edit link wins over the value
                                                // path, and having neither is an error.
                                                resourcePath = link.getEditLink() != null ? link.getEditLink() : link.getValuePath();
                                                etag = link.getEntityTag();
                                            }

                                            if (resourcePath == null) {
                                                throw OfflineODataConverter.createOfflineODataException(ErrorCode.NO_EDIT_LINK_FOR_DELETE_STREAM);
                                            }

                                            if (resourcePath.startsWith("/")) {
                                                resourcePath = resourcePath.substring(1);
                                            }

                                            // A link without an ETag gets '*', which makes the
                                            // delete unconditional.
                                            if (etag == null && null != link) {
                                                etag = "*";
                                            }

                                            // delete the stream
                                            r.init(resourcePath, Method.DEL);
                                            // If-Match is checked against the batch-level
                                            // requestHeaders, not the per-operation headers.
                                            setETagHeader(etag, requestHeaders, r);
                                        } else {
                                            // The upload body is the link's inline data, typed
                                            // with the link's media type.
                                            ByteStream stream = ByteStream.fromBinary(link.getInlineData())
                                                    .withType(link.getMediaType());
                                            String mType = populateMediaType(sourceEntity, link, stream, requestHeaders);

                                            // A tag on the stream wins over the link's tag.
                                            etag = stream.getEntityTag();
                                            if (null != link) {
                                                resourcePath = link.getEditLink() != null ? link.getEditLink() : link.getValuePath();
                                                if (etag == null) {
                                                    etag = link.getEntityTag();
                                                }
                                            }

                                            if (resourcePath == null) {
                                                if (sourceEntity.getEntityType().isMedia() && link.equals(sourceEntity.getMediaStream())) {
                                                    resourcePath = CharBuffer.join2(OfflineODataConverter.resolveEditLink(sourceEntity, csdlDocument, store), "/$value");
                                                } else {
                                                    resourcePath = CharBuffer.join3(OfflineODataConverter.resolveEditLink(sourceEntity, csdlDocument, store), "/", StringFunction.percentEncode(link.getStreamProperty().getName()));
                                                }
                                            }
                                            if (resourcePath == null) {
                                                throw OfflineODataConverter.createOfflineODataException(ErrorCode.NO_EDIT_LINK_FOR_UPLOAD_STREAM);
                                            }

                                            if (resourcePath.startsWith("/")) {
                                                resourcePath = resourcePath.substring(1);
                                            }

                                            if (etag == null && null!= link) {
                                                etag = "*";
                                            }

                                            // update the stream
                                            r.init(resourcePath, Method.PUT);
                                            setETagHeader(etag, requestHeaders, r);
                                            r.setClientOnly(sourceEntity.getEntitySet().isClientOnly());
                                            populateStreamWrite(r, stream);
                                            setRequestHeader(r, requestHeaders, "Content-Type", mType);
                                        }
                                    } else {
                                        // Deleted links use createDeleteLinkURL. Created links
                                        // POST, and updated links PUT, the target's edit link to
                                        // the links URL.
                                        if (sourceChangeSetLink.isDeleted()) {
                                            String path = createDeleteLinkURL(sourceChangeSetLink.getSource(), sourceChangeSetLink.getSourceProperty(),
                                                    sourceChangeSetLink.getTarget(), csdlDocument);
                                            r.init(path, Method.DEL);
                                        } else {
                                            String path = getLinksURL(csdlDocument, OfflineODataConverter.resolveEditLink(sourceChangeSetLink.getSource(), csdlDocument, store),
                                                    sourceChangeSetLink.getSourceProperty().getName());
                                            if (sourceChangeSetLink.isCreated()) {
                                                r.init(path, Method.POST);
                                            } else { // Updated link
                                                Assert.isTrue(sourceChangeSetLink.isUpdated(), ErrorCode.INVALID_LINK_OPERATION.getMessage());
                                                r.init(path, Method.PUT);
                                            }

                                            String data = OfflineODataConverter.resolveEditLink(sourceChangeSetLink.getTarget(), csdlDocument, store);
                                            r.setLinkPayload(data);
                                        }
                                    }

                                    // Applies option-derived and per-operation headers to every
                                    // stream, link and action operation that reaches this point.
                                    populateRequestSingle(r, requestHeaderForRequest, requestOptionForRequest, uniqueIDs, batchId);
                                }
                            }
                        }
                        else {
                            // Single query operation
                            DataQuery dataQuery = batch.getDataQuery(batchIndex);
                            // A standalone query becomes a GET at its formatted URL.
                            lodataRequestBatch.createQueryOperation().init(getQueryURL(dataQuery, csdlDocument), Method.GET);
                        }
                    }
                    // Batch-level headers go on the batch as a whole; per-operation headers were
                    // already set above.
                    populateRequestBatch(lodataRequestBatch, requestHeaders);
                    // The loop below matches responses to requests by position: top-level items in
                    // batch order, and operations in change-set order.
                    responseBatch = store.executeBatchRequest(lodataRequestBatch);
                    // Pre-process the response ...
                    changeSetIndex = 0;

                    EntityValue ev;

                    // changeSetIndex counts every top-level item, queries included, so it indexes
                    // the batch as a whole.
                    for (ResponseBatchItem batchItem : responseBatch.getItems()) {
                        if (batchItem.getBatchItemType() == BatchItemType.CHANGESET) {
                            int responseIndex = 0;
                            com.sap.cloud.mobile.odata.ChangeSet changeSet = batch.getChangeSet(changeSetIndex);

                            for (Response response : batchItem.getChangeSetResponse().getResponses()) {
                                // Only entity operations update their EntityValue. Action and link
                                // responses just advance responseIndex.
                                if (changeSet.isEntity(responseIndex)) {
                                    ev = changeSet.getEntity(responseIndex);
                                    if (ev.isCreated()) {
                                        EntityTypeResult etypeResult = response.getEntityTypeResult();
                                        OfflineODataConverter.populateEntityValueFromEntityTypeInstance(ev, etypeResult.getEntityTypeInstance(), etypeResult.getEntityType(), etypeResult.getEntitySet(), csdlDocument, true);
                                        // A missing ETag keeps the entity's previous tag, unlike
                                        // updates, which always overwrite it.
                                        String etag = response.getHeader("ETag");
                                        if (etag != null) {
                                            ev.setEntityTag(etag);
                                        }

                                        updateEntityStatusAfterCreation(ev);
                                    } else if (ev.isUpdated()) {
                                        // Update entity state according to update response.
                                        ev.setEntityTag(response.getHeader("ETag"));
                                        // getStoredModification tells
                                        // updateEntityStatusAfterUpdating whether to mark the
                                        // entity as locally updated.
                                        updateEntityStatusAfterUpdating(ev, response.getStoredModification());
                                    } else {
                                        Assert.isTrue(ev.isDeleted(), ErrorCode.INVALID_ENTITY_OPERATION.getMessage());
                                        updateEntityStatusAfterDeletion(ev);
                                    }

                                }
                                responseIndex++;
                            }
                        } else {
                            Response response = batchItem.getResponse();
                            // A failed item outside the change-set branch carries the error either
                            // for a query or for a whole change set.
                            if (response.getResponseType() == ResponseType.ERR) {
                                DataServiceException dataServiceException = OfflineODataConverter.createDataServiceException(response.getError());
                                if (batch.isDataQuery(changeSetIndex)) {
                                    DataQuery dataQuery = batch.getDataQuery(changeSetIndex);
                                    // The query's result holds no value, but it does hold the
                                    // response status and the converted exception.
                                    QueryResult result = new QueryResult(dataQuery, null, response.getStatusCode(), dataServiceException );

                                    batch.addQueryResult(dataQuery, result);
                                } else {
                                    Assert.isTrue(batch.isChangeSet(changeSetIndex), ErrorCode.INVALID_BATCH_TYPE.getMessage());
                                    com.sap.cloud.mobile.odata.ChangeSet changeSet = batch.getChangeSet(changeSetIndex);

                                    // A failed change set gets one status and one error for the
                                    // whole set, and its entities are left unchanged.
                                    changeSet.setStatus(response.getStatusCode());
                                    changeSet.setError(dataServiceException);
                                }
                            } else {
                                // Successful queries receive a value converted against the batch's
                                // metadata. Other successful single items add nothing.
                                if (batch.isDataQuery(changeSetIndex)) {
                                    DataQuery dataQuery = batch.getDataQuery(changeSetIndex);
                                    DataValue dataValue = OfflineODataConverter.createDataValueFromResponse(response, csdlDocument, dataQuery);
                                    QueryResult queryResult;
                                    queryResult = new QueryResult(dataQuery, dataValue, response.getStatusCode());

                                    batch.addQueryResult(dataQuery, queryResult);
                                }
                            }
                        }
                        changeSetIndex++;
                    }
                    return;
                }
                catch (OfflineODataException ex) {
                    throw OfflineODataConverter.createDataServiceException(ex);
                }
            }
            finally {
                storeLock.readLock().unlock();
            }
        }
        catch (Throwable ex) {
            // Rethrows unchanged, so DataServiceException and other unchecked exceptions keep
            // their type, and checked ones pass through undeclared.
            throw rethrow$(ex);
        }
    }

    /** Set external proxy metadata. When it differs from the current proxy metadata, it replaces it and
     * the metadata is loaded again. If the store is open, the client-only schema is updated as well.
     *
     * @param metadata proxy metadata. The metadata can be null.
     * @exception RuntimeException if updating the client-only schema failed.
     */
    @Override
    public void setMetadata(CsdlDocument metadata) {
        synchronized (localMetadata) {
            // Compared by identity. Passing the document already set skips reloading but still
            // updates the client-only schema when the store is open.
            if (proxyMetadata != metadata) {
                // Ownership moves with the reference: the old document is released and the new one
                // registered before metadata is reloaded.
                if (proxyMetadata != null) proxyMetadata.removeOwner(this);
                proxyMetadata = metadata;
                if (proxyMetadata != null) proxyMetadata.addOwner(this);
                // With proxy metadata set, the reload installs it, adding the offline entity sets,
                // unless it already is the local metadata.
                loadMetadata(HttpHeaders.empty, RequestOptions.none);
            }
            if (open.get()) {
                try (ErrorHelper eh = ErrorHelper.create()) {
                    LODataError error = eh.getError();
                    // false means the schema is rebuilt only when the checker finds a metadata
                    // change.
                    updateClientOnlySchema(error, false);
                    OfflineODataConverter.checkErrorOrThrowException(error);
                } catch (OfflineODataException e_) {
                    // Checked offline errors are wrapped in RuntimeException, because the
                    // interface method cannot throw them.
                    throw new RuntimeException(e_);
                }
            }
        }
    }

    /** Unload the metadata. */
    @Override
    public void unloadMetadata() {
        synchronized (localMetadata) {
            // Local metadata is dropped even when it came from the store, so the next loadMetadata
            // fetches it again.
            localMetadata.set(null);
            if (proxyMetadata != null) {
                proxyMetadata.removeOwner(this);
                proxyMetadata = null;
            }
        }
    }

    /* --------------------------------------------------------------------------------------------------------------- updates
    */

    @Override
    public void updateEntity(EntityValue entity, HttpHeaders headers, RequestOptions options) {
        storeLock.readLock().lock();
        try (ResponseHelper rh = ResponseHelper.create()) {
            CsdlDocument csdl = checkOpenAndGetMetadata();
            RequestSingle request = rh.getRequestSingle();
            String url = OfflineODataConverter.resolveEditLink(entity, csdl, store);
            // Built-in entities are recognized from the URL text: a path containing 'ErrorArchive'
            // or 'RequestEntity' is passed to the payload builder as a store entity.
            boolean isStoreEntity = url.contains("ErrorArchive") || url.contains("RequestEntity");
            // PATCH or PUT, depending on service options and update mode; see initUpdateMethod.
            initUpdateMethod(request, url, options);
            request.setEntityPayload(OfflineODataConverter.createModifiedETypeInstanceFromEntityValue(entity, false, request, store, csdl, isStoreEntity));
            setETagHeader(entity.getEntityTag(), headers, request);
            pouplateRequestSingleOfPatchEntity(request, headers, options);
            Response response = rh.executeRequest(store);
            // The response ETag replaces the old one, even when the response has none.
            entity.setEntityTag(response.getHeader("ETag"));
            updateEntityStatusAfterUpdating(entity, response.getStoredModification());
        } catch (OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public void updateLink(EntityValue entity,
                           Property navigationProperty,
                           EntityValue linkedEntity,
                           HttpHeaders headers,
                           RequestOptions options) {
        storeLock.readLock().lock();
        try (ResponseHelper rh = ResponseHelper.create()) {
            CsdlDocument csdl = checkOpenAndGetMetadata();
            RequestSingle request = rh.getRequestSingle();
            // A to-one link is replaced with a PUT to '<source>/$links/<nav>' (V2) or
            // '<source>/<nav>/$ref' (V4).
            request.init(getLinksURL(csdl, OfflineODataConverter.resolveEditLink(entity, csdl, store),
                navigationProperty.getName()), Method.PUT);
            request.setLinkPayload(OfflineODataConverter.resolveEditLink(linkedEntity, csdl, store));
            populateRequestSingle(request, headers, options);
            rh.executeRequest(store);
        } catch (OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public void uploadMedia(
            EntityValue mediaEntity,
            StreamBase byteStream,
            HttpHeaders headers,
            RequestOptions options) {
        // Media uploads use the entity's media stream link for the path and ETag.
        uploadStream(mediaEntity, mediaEntity.getMediaStream(), byteStream, headers, options);
    }

    /* ----------------------------------------------------------------------------------------------------- parameters
    */

    /** Get the store parameters.
      *
      * @return the store parameters.
      */
    public OfflineODataParameters getStoreParameters() {
        return storeParameters;
    }

    /* ---------------------------------------------------------------------------------------------------- stream API
    */
    @Override
    public void uploadStream(
            EntityValue entity,
            StreamLink link,
            StreamBase inputStream,
            HttpHeaders headers,
            RequestOptions options) {
        storeLock.readLock().lock();
        // The input stream is closed when the upload ends, whether it succeeds or fails.
        try (ResponseHelper rh = ResponseHelper.create()) {
            CsdlDocument csdl = checkOpenAndGetMetadata();
            RequestSingle request = rh.getRequestSingle();
            //Content-Type header in input headers has higher priority than from inputStream mediaType.
            String mediatype = populateMediaType(entity, link, inputStream, headers);
            // ETag precedence: the stream's own tag first, then the link's.
            String entityTag = inputStream.getEntityTag();
            ByteStream bs = (inputStream instanceof ByteStream) ? (ByteStream) inputStream : ByteStream.fromText((CharStream) inputStream);

            String url = null;
            if (link != null) {
                url = link.getEditLink() != null ? link.getEditLink() : link.getValuePath();
                entityTag = entityTag != null ? entityTag : link.getEntityTag();
            }

            if (url == null) {
                url = CharBuffer.join2(OfflineODataConverter.resolveEditLink(entity, csdl, store), "/$value");
            }

            if(url == null){
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.NO_EDIT_LINK_FOR_UPLOAD_STREAM);
            }

            // A leading slash is removed, so '/Docs(1)/$value' becomes 'Docs(1)/$value'.
            if (url.startsWith("/")) url = url.substring(1);
            entityTag = entityTag == null && link != null ? link.getEntityTag() : entityTag;
            request.init(url, Method.PUT);
            setETagHeader(entityTag, headers, request);
            request.setClientOnly(entity.getEntitySet().isClientOnly());
            populateStreamWrite(request, bs);
            setRequestHeader(request, headers, "Content-Type", mediatype);
            populateRequestSingle(request, headers, options);
            // The ETag returned by the store is written to both link and stream, so a following
            // upload can send it as If-Match.
            String returnedEntityTag = rh.executeRequest(store).getHeader("ETag");
            if (link != null) {
                link.setMediaType(mediatype);
                link.setEntityTag(returnedEntityTag);
            }
            inputStream.setEntityTag(returnedEntityTag);
            inputStream.setMediaType(mediatype);
        } catch (OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
            // The input stream is closed whether the upload succeeded or failed, after the lock is
            // released.
            inputStream.close();
        }
    }

    private String populateMediaType(EntityValue entity, StreamLink link, StreamBase inputStream, HttpHeaders headers) throws OfflineODataException {
        // Order of precedence: the Content-Type header, then the stream's media type, then the
        // link's media type, then 'application/binary' for a ByteStream or
        // 'text/plain;charset=utf-8' for a CharStream. Blank values count as absent, and headers
        // must not be null.
        String mediatype = headers.get("Content-Type");
        if (mediatype == null || mediatype.trim().isEmpty()) {
            if (inputStream.getMediaType() != null && !inputStream.getMediaType().trim().isEmpty()) {
                mediatype = inputStream.getMediaType();
            } else if (link != null && link.getMediaType() != null && !link.getMediaType().trim().isEmpty()) {
                mediatype = link.getMediaType();
            } else if (inputStream instanceof ByteStream) {
                mediatype = "application/binary";
            } else if (inputStream instanceof CharStream) {
                mediatype = "text/plain;charset=utf-8";
            }else {
                // Only a stream of some other type with no type information fails.
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_MEDIA_TYPE);
            }
        }

        // The chosen type is written back to both link and stream, so later calls see it as their
        // own type.
        if (link != null) {
            link.setMediaType(mediatype);
        }
        inputStream.setMediaType(mediatype);
        return mediatype;
    }

    /**
     * The stream is sent to the store writer in chunks of at most BUFFER_LEN bytes until a read gives
     * null or an empty array, so the whole stream never has to be held in memory.
     */
    private void populateStreamWrite(RequestSingle request, ByteStream inputStream) throws OfflineODataException {
        try (ErrorHelper errorHelper = ErrorHelper.create()) {
            LODataError error = errorHelper.getError();
            // The writer is bound to this request; chunks written to it become the request body.
            StreamWriter writer = store.createStreamWriter(request, error);
            OfflineODataConverter.checkErrorOrThrowException(error);
            byte[] bytesArray = inputStream.readBinary(BUFFER_LEN);
            while (bytesArray != null && bytesArray.length != 0) {
                writer.writeNextChunk(bytesArray, bytesArray.length);
                bytesArray = inputStream.readBinary(BUFFER_LEN);
            }
        }
    }

    /**
     * Without a default container, nothing is registered and builtinProxyService keeps whatever an
     * earlier load set.
     */
    private void addOfflineMetadata(CsdlDocument csdl) {
        if(csdl.getDefaultContainer() != null) {
            // Make sure the built-in proxy service metadata is initialized.
            Ignore.valueOf_any(BuiltinProxyServiceMetadata.document);

            // The three built-in entity sets and four entity types are merged into the service's
            // own metadata, so that queries naming them resolve.
            applyOfflineSpecificEntitySet(csdl, BuiltinProxyServiceMetadata.EntitySets.errorArchive);
            applyOfflineSpecificEntitySet(csdl, BuiltinProxyServiceMetadata.EntitySets.eventLog);
            applyOfflineSpecificEntitySet(csdl, BuiltinProxyServiceMetadata.EntitySets.requestQueue);

            applyOfflineSpecificEntityType(csdl, BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity);
            applyOfflineSpecificEntityType(csdl, BuiltinProxyServiceMetadata.EntityTypes.event);
            applyOfflineSpecificEntityType(csdl, BuiltinProxyServiceMetadata.EntityTypes.request);
            applyOfflineSpecificEntityType(csdl, BuiltinProxyServiceMetadata.EntityTypes.customHeader);

            // A new proxy service is created on every metadata load and replaces the previous one.
            BuiltinProxyService builtinProxyService1 = new BuiltinProxyService(this);
            this.builtinProxyService.set(builtinProxyService1);
        } else {
            OfflineODataLogger.log(ClientLogLevel.WARNING, MessageCode.CSDL_CONTAINER_NOT_AVAILABLE.getMessage(true));
        }
    }

    private void applyOfflineSpecificEntitySet(CsdlDocument csdl, EntitySet entitySet){
        // Marked removable and registered under its local name, its name and its entity type's
        // qualified name, so any of the three finds it.
        entitySet.setCanBeRemoved(true);
        EntityType entityType = entitySet.getEntityType();
        EntitySetMap sets = csdl.getLookupSets();
        sets.set(entitySet.getLocalName(), entitySet);
        sets.set(entitySet.getName(), entitySet);
        if (entityType != null) {
            sets.set(entityType.getQualifiedName(), entitySet);
        }
    }

    private void applyOfflineSpecificEntityType(CsdlDocument csdl, EntityType entityType){
        // Registered by qualified name; a type already registered under that name is overwritten.
        entityType.setCanBeRemoved(true);
        csdl.getEntityTypes().set(entityType.getQualifiedName(), entityType);
    }

    private CsdlDocument fetchMetadata(boolean checkOpen) throws OfflineODataException, RuntimeException {
        CsdlDocument csdl = null;
        try {
            String odataMetadata = loadOfflineODataMetadata(checkOpen);
            CsdlParser csdlParser = new CsdlParser();
            csdlParser.setCsdlOptions(serviceOptions.get().getCsdlOptions());
            csdl = csdlParser.parse(odataMetadata, "");
        }catch (OfflineODataException e){
            // Offline errors surface as DataServiceException, while runtime errors pass through
            // unchanged.
            throw OfflineODataConverter.createDataServiceException(e);
        } catch (RuntimeException e) {
            throw e;
        }
        return csdl;
    }

    private String loadOfflineODataMetadata(boolean checkOpen) throws OfflineODataException {
        String metadataDocument;
        storeLock.readLock().lock();
        try (ResponseHelper rh = ResponseHelper.create()) {
            // During open the flag is still false, so synchronousOpen passes checkOpen false to
            // read metadata from the store it is opening.
            if (checkOpen) {
                checkOfflineStoreOpenStatus();
            }
            RequestSingle request = rh.getRequestSingle();
            // Metadata is read from the store with an ordinary GET on '/$metadata', and an error
            // response is converted and thrown.
            request.init("/$metadata", Method.GET);
            Response response = rh.executeRequest(store);
            if (response.getResponseType() == ResponseType.ERR) {
                throw OfflineODataConverter.createOfflineODataException(response.getError());
            }

            metadataDocument = response.getMetadataDocument();
        }finally {
            storeLock.readLock().unlock();
        }
        return metadataDocument;
    }

    /**
     * Load the metadata. If proxy metadata was set by {@link #setMetadata(CsdlDocument)}, it is used; otherwise the
     * metadata is fetched from the store. The offline-specific entity sets and types are added to the loaded metadata.
     *
     * @param checkOpen true to check that the store is open before fetching the metadata from the store.
     * @param reload true to fetch the metadata from the store even if metadata is already loaded.
     */
    private void loadMetadata(final boolean checkOpen, final boolean reload) {
        try {
            if (proxyMetadata == null) {   // Add offline-specific entity set and types
                // Fetched only when a reload is requested or nothing is loaded yet.
                if(reload || localMetadata.get() == null)
                {
                    CsdlDocument csdl = fetchMetadata(checkOpen);
                    addOfflineMetadata(csdl);
                    localMetadata.set(csdl);
                }
            } else if (proxyMetadata != localMetadata.get()) {
                addOfflineMetadata(proxyMetadata);
                localMetadata.set(proxyMetadata);
            }
        } catch (OfflineODataException e) {
            // Any failure leaves no metadata, so hasMetadata turns false and getMetadata throws
            // METADATA_NOT_LOADED.
            localMetadata.set(null);
            throw OfflineODataConverter.createDataServiceException(e);
        } catch (RuntimeException e) {
            localMetadata.set(null);
            throw e;
        }
    }

    /* ----------------------------------------------------------------------------- execute function or action
    */

    private DataValue executeRequest(DataMethod dataMethod, ParameterList parameters, HttpHeaders headers,
                                     RequestOptions options, CsdlDocument csdl) {
        DataValue dataValue;
        Method method = Method.NOT_SET;
        try (ResponseHelper responseHelper = ResponseHelper.create()) {
            checkOfflineStoreOpenStatus();
            RequestSingle request = responseHelper.getRequestSingle();
            String httpMethod = dataMethod.getHttpMethod();
            // MERGE and PATCH both map to PATCH; any other unknown method keeps NOT_SET.
            switch (httpMethod) {
                case "GET":
                    method = Method.GET;
                    break;
                case "PUT":
                    method = Method.PUT;
                    break;
                case "POST":
                    method = Method.POST;
                    break;
                case "DELETE":
                    method = Method.DEL;
                    break;
                case "PATCH":
                case "MERGE":
                    method = Method.PATCH;
                    break;
            }

            // The query wraps the method call. For services below version 400, its formatted URL
            // is the request path.
            DataQuery query = new DataQuery().invoke(dataMethod, parameters);
            // In OData v4 only POST is allowed and the request goes to the action's resource path.
            String path;
            if (csdl.getVersionCode() >= 400) {
                if (method != Method.POST) {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_HTTP_METHOD_FOR_ACTION_V4);
                }
                try (ErrorHelper errorHelper = ErrorHelper.create()) {
                    LODataError error = errorHelper.getError();
                    path = dataMethod.getResourcePath();

                    if(dataMethod.isBound() && parameters.length() == 0){
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.MISSING_PAYLOAD);
                    }
                    if(dataMethod.isBound() && parameters.length() != 0) {
                        //find out underlying bound entity.
                        DataValue bindingData = parameters.first().getValue();
                        if (!(bindingData instanceof EntityValue)) {
                            throw OfflineODataConverter.createOfflineODataException(ErrorCode.BINDING_PARAMETER_TYPE_NOT_SUPPORTED);
                        }
                        query.load((EntityValue)bindingData);
                        path = getQueryURL(query, csdl);
                        parameters = parameters.slice(1);// The binding parameter is taken from the path, not sent in the payload.
                    }
                    // The action definition, when found, converts the remaining parameters into
                    // the payload.
                    Action action = store.actionFromURL(path, error);
                    if(!error.isOK()) {
                        OfflineODataConverter.checkErrorOrThrowException(error);
                    }

                    request.init(path, method);
                    if(action != null) {
                        request.setParameterInstancesPayload(OfflineODataConverter.convertParameterList(action, parameters, store, request, csdl));
                    }
                }
            } else {
                path = getQueryURL(query, csdl);
                request.init(path, method);
            }
            populateRequestSingle(request, headers, options);
            Response response = store.executeRequest(request);
            if (response.getResponseType() == ResponseType.ERR) {
                throw OfflineODataConverter.createOfflineODataException(response.getError());
            }
            // The response body is not converted. The result is null for nullable methods or a
            // return type with code 0, and otherwise the return type's default value.
            dataValue = (dataMethod.isNullable() || dataMethod.getReturnType().getCode() == 0) ? null : DataInternal.defaultForDataType(dataMethod.getReturnType());
        } catch (OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        }

        return dataValue;
    }

    private QueryResult executeQueryWithMetadata(
            DataQuery query,
            HttpHeaders headers,
            CsdlDocument metadata,
            RequestOptions options) {
        storeLock.readLock().lock();
        try (ResponseHelper rh = ResponseHelper.create()) {
            checkOfflineStoreOpenStatus();
            String urlPart = getQueryURL(query, metadata);
            RequestSingle request = rh.getRequestSingle();
            request.init(urlPart, Method.GET);
            // A positive page size adds 'Prefer: odata.maxpagesize=N', so a page size of 50 gives
            // 'odata.maxpagesize=50', unless the caller already sent Prefer.
            if(query.getPageSize() != null && query.getPageSize().intValue() > 0) {
                setRequestHeader(request, headers, "Prefer", String.format(null, "odata.maxpagesize=%d", new Object[]{query.getPageSize()}));
            }
            populateRequestSingle(request, headers, options);
            Response response = rh.executeRequest(store);
            // The response is converted according to the metadata and the query's expected result.
            DataValue resultObj = OfflineODataConverter.createDataValueFromResponse(response, metadata, query);
            return new QueryResult(query, resultObj, response.getStatusCode());
        } catch (OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

	/**
	 * The shape of each step passed to retry. It receives this provider and the error object that
	 * retry inspects after each attempt.
	 */
	private interface OperationToRetry {
		void execute(OfflineODataProvider provider, LODataError error) throws OfflineODataException;
	}

	private String getCreateURL(
			EntityValue entityValue,
			CsdlDocument metadata) {

		// A child entity with both a parent and a parent property is posted under its parent, for
		// example 'Customers(1)/Orders'.
		if (entityValue.getParentProperty() != null && entityValue.getParentEntity() != null) {
				return CharBuffer.join3(OfflineODataConverter.resolveEditLink(entityValue.getParentEntity(), metadata, store),
						"/", StringFunction.percentEncode(entityValue.getParentProperty().getName()));
		}
		// Otherwise the entity set's percent-encoded qualified name is used. An entity without a
		// known set gets one derived from its type name through the store.
		if (!entityValue.getEntitySet().equals(EntitySet.undefined)) {
			return StringFunction.percentEncode(entityValue.getEntitySet().getQualifiedName());
		}
		// no entity set known: derive it from the entity type
		return StringFunction.percentEncode(getEntitySetFromEntityType(entityValue.getEntityType().getName()));


	}
	private String getEntitySetFromEntityType(String entityType)
	{
		return OfflineODataConverter.getEntitySetFromEntityType(store, entityType);
	}
	private void checkOfflineStoreOpenStatus() throws OfflineODataException {
		if (!open.get()) {
			throw OfflineODataConverter.createOfflineODataException(ErrorCode.STORE_NOT_OPEN);
		}
	}
	/**
	 * Copies every store parameter into the StoreInfo used by open. Buffered defining queries are
	 * registered here, which is why queries added before open take effect.
	 */
	private void setupStoreInfo(StoreInfo storeInfo) throws OfflineODataException {
		try (ErrorHelper h = ErrorHelper.create()) {
			LODataError E = h.getError();

			storeInfo.setStoreName(storeParameters.getStoreName());
			storeInfo.setEnableRepeatableRequests(storeParameters.isEnableRepeatableRequests());
			setupStoreInfo(storeParameters.getStorePath(), storeInfo);
			storeInfo.setPageSize(storeParameters.getPageSize());
			storeInfo.setTimeout(storeParameters.getTimeout());
			storeInfo.setServiceRoot(storeParameters.getServiceRoot());
			storeInfo.setHost(storeParameters.getHost());
			storeInfo.setPort(storeParameters.getPort());
			storeInfo.setEnableHttps(storeParameters.isEnableHttps());
			storeInfo.setEnableAlwaysMerge(storeParameters.isEnableRequestQueueOptimization());
			storeInfo.setEnableCreateDeleteMerge(storeParameters.isEnableUndoLocalCreation());
			storeInfo.setEnableTransactionMerge(storeParameters.isEnableTransactionBuilder());
			storeInfo.setEnableIndividualErrorArchiveDeletion(storeParameters.isEnableIndividualErrorArchiveDeletion());
			// Percent-encoding of URIs is always enabled, whatever the parameters say.
			storeInfo.setEnablePercentEncodeURI(true);
			storeInfo.setForceUploadOnUserSwitch(storeParameters.isForceUploadOnUserSwitch());
			storeInfo.setRefreshInOrderOfAddition(storeParameters.isRefreshInOrderOfAddition());
			storeInfo.setEnableClientOnlyMetadata(storeParameters.isEnableClientOnlyMetadata());
			storeInfo.setForcePurgeClientOnlyDataOnUserSwitch(storeParameters.isForcePurgeClientOnlyDataOnUserSwitch());

			if(storeParameters.getStoreEncryptionKey() != null)
			{
				storeInfo.setStoreEncryptionKey(storeParameters.getStoreEncryptionKey());
			}
			// The derived default key is set in addition to any explicit key.
			setDefaultEnctyptionKey(storeInfo);

			if(storeParameters.getURLSuffix() != null)
			{
				storeInfo.setURLSuffix(storeParameters.getURLSuffix());
			}

			if (storeParameters.getExtraStreamParameters() != null) {
				storeInfo.setExtraStreamParms(storeParameters.getExtraStreamParameters());
			}
			if (storeParameters.getExtraDatabaseConnectionParameters() != null) {
				storeInfo.setExtraConnectionParams(storeParameters.getExtraDatabaseConnectionParameters());
			}

			OfflineODataDefiningQuery definingQuery;
			// Buffered queries are registered in addition order, and names without a map entry are
			// skipped. Any registration error aborts the open.
			for( String queryName:additionOrderOfQuery){
				definingQuery = definingQueries.get(queryName);
				if(definingQuery != null) {
					storeInfo.addDefiningRequest(queryName, definingQuery.getQuery(), definingQuery.isAutomaticallyRetrievesStreams(), E);
					OfflineODataConverter.checkErrorOrThrowException(E);
				}
			}
			// Groups are sent only when some were set. For [{A,B},{C}] the store receives 'A,B;C'.
			if (definingQueryGroups.size() > 0) {
				storeInfo.setDefiningQueryGroups(toDefiningQueryGroupsConfig(definingQueryGroups));
			}

			if (storeParameters.getCurrentUser() != null) {
				storeInfo.setCurrentUser(storeParameters.getCurrentUser());
			}
			// Bind support comes from the service options current at open.
			storeInfo.setServerSupportsBind(serviceOptions.get().getSupportsBind());
		}
	}

	private String getMergedStreamParams() throws OfflineODataException {
		// Always starts with the library location and ends with the cookies, for example
		// '_stream_library_location=...;<auth>proxy_host=H;proxy_port=8080;custom_header=...;set_cookie=...;'.
		// The header and cookie parts are validated on every call.
		final String mergedStreamParams = streamLibLocation + authStreamParams.get() + getSystemProxyStreamParams() + headersToStream() + cookiesToStream();
		return mergedStreamParams;
	}

	private void loadAuthStreamParams(boolean forced, CancellableOperation operation) throws OfflineODataException {
		synchronized (authStreamParams)
		{
			// A forced load replaces cached parameters even when present; otherwise they are
			// fetched only when null or empty.
			if(forced || authStreamParams.get() == null || authStreamParams.get().isEmpty())
				authStreamParams.set(httpClient.getAuthStreamParams(storeParameters.getAuthURL(), operation));
		}
	}

	private String getSystemProxyStreamParams() {
		Proxy proxy;
		String proxyConfigStr ="";
		ProxySelector defaultProxySelector =  ProxySelector.getDefault();

		// Proxy selection uses the authentication URL, not the service root.
		final URI uri = URI.create(storeParameters.getAuthURL());
		List<Proxy> proxyList = defaultProxySelector.select(uri);
		Iterator<Proxy> iter = proxyList.iterator();
		for(;iter.hasNext();) {
			proxy = iter.next();
			// A NO_PROXY entry stops the search, so a direct connection earlier in the list means
			// no proxy parameters.
			if(proxy == Proxy.NO_PROXY) break;

			SocketAddress socketAddress = proxy.address();
			InetSocketAddress inetAddress;
			if (socketAddress instanceof InetSocketAddress) {
				inetAddress = (InetSocketAddress) socketAddress;
				// The first proxy with an InetSocketAddress wins: host H on port 8080 gives
				// 'proxy_host=H;proxy_port=8080;'.
				proxyConfigStr = String.format((java.util.Locale) null, "proxy_host=%s;proxy_port=%d;", inetAddress.getHostName(), inetAddress.getPort());
				break;
			}
		}
		// Empty when no usable proxy is found.
		return proxyConfigStr;
	}

	private static boolean localStoreExists(StoreInfo storeInfo) {
		final String storepath = getStoreFullPath(storeInfo);
		File fstore = new File(storepath);
		return fstore.exists();
	}

	private static String getStoreFullPath(StoreInfo storeInfo)
	{
		// For example, path '/data/files' and name 'localstore' give '/data/files/localstore.udb'.
		return storeInfo.getStorePath()+File.separator+storeInfo.getStoreName()+".udb";
	}

	private void fini() {
		try {
			// The write lock waits until every reader has finished, so no request touches the
			// store while it is freed.
			storeLock.writeLock().lock();
			Ignore.valueOf_any(storeLock);

			mbtClientInstanceId = null;

			httpClient.fini();

			synchronized( it ) {
				if (store != null) {
					// The handle is nulled after fini, so the next open creates a new one.
					store.fini(null);
					store = null;
				}
			}
		} finally {
			storeLock.writeLock().unlock();
		}
	}

	/**
	 * Two branches. With proxy metadata and client-only metadata enabled, the schema is checked
	 * and rebuilt; otherwise a schema left from an earlier configuration is purged.
	 */
	private void updateClientOnlySchema(LODataError error, boolean metadataChanged) throws OfflineODataException {
		//Update ClientOnly MetadataChange for previous clientOnly data, for non previous if forceunchange is true
		if (proxyMetadata != null && this.getStoreParameters().isEnableClientOnlyMetadata())
		{
			CsdlDocument newMetadata = getMetadata();
			boolean previous = store.hasClientOnlySchema();
			String versionInOpenedStore = store.getODataVersion();
			// The store's OData version must equal the new metadata's version text; otherwise
			// ERROR_METADATA_VERSION_MISMATCH names both versions.
			if (!versionInOpenedStore.equals(newMetadata.getVersionText())) {
				throw OfflineODataConverter.createOfflineODataException(ErrorCode.ERROR_METADATA_VERSION_MISMATCH,
						versionInOpenedStore, newMetadata.getVersionText());
			}

			if (previous)
			{
				// The stored client-only metadata text is needed for the comparison, and its
				// absence is an error.
				String previousMetadataText = store.getClientOnlyMetadata(error);
				if (!error.isOK())
					OfflineODataConverter.checkErrorOrThrowException(error);
				// Cleared so that the next native call starts with a clean error.
				error.clear();
				
				if (previousMetadataText == null || previousMetadataText.isEmpty())
					throw OfflineODataConverter.createOfflineODataException(ErrorCode.ERROR_PREVIOUS_METADATA_NOT_FOUND);				
 
				CsdlDocument previousMetadata = MetadataParser.parseMetadata(serviceRoot.toString(), previousMetadataText);
				MetadataChangeChecker checker = new MetadataChangeChecker(previousMetadata, newMetadata);
				checker.check();
				// Incompatible changes purge client-only data only when
				// isForcePurgeClientOnlyDataOnMetadataChange allows it; otherwise the update is
				// refused.
				if (!checker.isCompatible())
				{
					if (!this.getStoreParameters().isForcePurgeClientOnlyDataOnMetadataChange())
						throw OfflineODataConverter.createOfflineODataException(ErrorCode.ERROR_INCOMPATIBLE_METADATA);
					
					if (newMetadata.getOriginalText() == null || newMetadata.getOriginalText().isEmpty() )
						throw OfflineODataConverter.createOfflineODataException(ErrorCode.ERROR_EMPTY_METADATA);
					
					store.purgeClientOnlyData(true, error);
					// A failed purge returns with the error still set, and the caller's error
					// check turns it into an exception.
					if (!error.isOK())
						return;
					error.clear();
				}

				// Nothing to do when the checker saw no change and the caller reported none.
				// synchronousDownload passes true after a client-only database upgrade.
				if (!checker.isMetadataChanged() && !metadataChanged)
					return;
			}

			final String odataMetadata = newMetadata.getOriginalText();
			if (odataMetadata == null || odataMetadata.isEmpty())
				throw OfflineODataConverter.createOfflineODataException(ErrorCode.ERROR_EMPTY_METADATA);

			CsdlDocument supplementMetadata = this.getMetadata();

			// Conversion order: database model, stream info, ID mapping and create statements,
			// then system-table statements for DB metadata, EDM metadata and mappings.
			final MetadataInfo metadataInfo = new MetadataInfo();
	        metadataInfo.csdlDoc = supplementMetadata;	        
	        metadataInfo.metadata = new com.sap.odata.offline.metadata.Metadata();
	        metadataInfo.mapper = new Mapper();
	        metadataInfo.odataVersion = ODataVersion.getODataVersionFromString(store.getODataVersion());
	        metadataInfo.store = this.store;
	        metadataInfo.bootstrap = false;
	        
	        // Convert the metadata into the SQL statements of the client-only schema.
	        metadataInfo.initialize();
	        NameGeneratorFactory.init( false );
			ODataToDB.convertODataToDB( metadataInfo, NameGeneratorFactory.createNameGenerator(), store.getStoreVersion() );
	        metadataInfo.initializeStreamInfo();
	        metadataInfo.idMap = new IDMapper(metadataInfo);
	        final List<String> metadataSQLStatements = MetadataGenerator.generateCreateMetadataSQLs( metadataInfo );
	        metadataSQLStatements.addAll( SystemTablesGenerator.addDBMetadata( metadataInfo.metadata ) );
	        metadataSQLStatements.addAll( SystemTablesGenerator.addEdmMetadata( metadataInfo ) );
	        metadataSQLStatements.addAll( SystemTablesGenerator.generateAddMappingSQLs( metadataInfo ) );
	        // The metadata text is passed along with the statements, and previous tells the store
	        // whether a schema already existed.
	        if (!metadataSQLStatements.isEmpty())
	        {
				store.updateClientOnlySchema(metadataSQLStatements.toArray(new String[0]),
	        			odataMetadata, previous, error);
	        }
		} else if (store.hasClientOnlySchema() && !this.getStoreParameters().isEnableClientOnlyMetadata())
		{
			// A purge failure here is only logged, and the error is cleared so the caller's check
			// does not fail.
			store.purgeClientOnlyData(true, error);
			if (!error.isOK()) {
				OfflineODataLogger.log(ClientLogLevel.ERROR, MessageCode.FAILED_PURGE_CLIENT_ONLY_DATA, error.getReason());
			}
			error.clear();
		}
	}

	private void synchronousOpen( ) throws OfflineODataException {
		// checked exceptions from closing the resources are rethrown without being declared
		try {
			// Passed to the listener. If it ends up true, loadMetadata reloads instead of keeping
			// metadata that is already loaded.
			final AtomicBoolean metadataRefreshed = new AtomicBoolean( false );

			// The localMetadata monitor, then the write lock: the same order that metadata loading
			// uses. Metadata calls and all store requests wait while the store opens.
			synchronized( localMetadata ) {
				OfflineODataLogger.log(ClientLogLevel.DEBUG, "Version: "+libraryVersion());
				OfflineODataLogger.log(ClientLogLevel.DEBUG, MessageCode.OPENING_STORE);

				try {
					storeLock.writeLock().lock();

					final String msgContext = OPEN;

					OperationSessionInfo operationInfo = null;
					String newStoreFileName = null;  // store file path, set when the client is auto-registered

					try (StoreInfoHelper storeInfoHelper = StoreInfoHelper.create();
						 CancellableOperation operation = new CancellableOperation(downloadMap)) {
						final StoreInfo storeInfo = storeInfoHelper.getStoreInfo();
						final LODataError E = storeInfoHelper.getErrorHelper().getError();

						// An already open provider skips everything, and the open reports success.
						if (!open.get()) {
							// A new native store object is created for every open; on failure the
							// catch below calls close, which finalizes it through fini.
							store = Manager.createStore();

							loadLocalizedMessages();
							// Load SSL keys and certs from system store into HTTP client
							httpClient.loadCertificatesFromSystemStore();
							// Buffered defining queries and groups are handed to the StoreInfo
							// here.
							setupStoreInfo(storeInfo);
							// A cancel that arrives before the network part aborts with an 'open'
							// interruption.
							if (operation.isCancelled())
								throw OfflineODataConverter.createOfflineODataException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, msgContext);

							// Remembered so that the failure path can tell whether this open
							// created the store file.
							newStoreFileName = storeParameters.isAutoRegisterClient()? getStoreFullPath(storeInfo): null;

							// mbt client register
							if (storeParameters.isAutoRegisterClient()) {
								mbtClientInstanceId =
										MbtClientRegister.fetchClientInstanceId(
												httpClient.getOkHttpClient(),
												storeParameters.getServiceRoot(),
												storeParameters.getStoreName());
								OfflineODataLogger.log(ClientLogLevel.DEBUG, "CLIENT_INSTANCE_ID for MBT is "+mbtClientInstanceId);
							}

							// Load the auth stream parameters only if no local store exists yet
							if (!localStoreExists(storeInfo)) {
								// For an existing store the parameters are not preloaded. An
								// authentication error during open then triggers retry's single
								// forced reload.
								loadAuthStreamParams(false, operation);
							}

							if (providerDelegate != null) {
								operationInfo = new OperationSessionInfo(UUID.randomUUID().toString(), OperationType.OPEN, serviceRoot, httpClient);
							}
							// Empty unless a providerDelegate is set, in which case it carries the
							// session's operation ID.
							final String progressUpdateHeader = providerDelegate == null ? "" : ProgressUpdateHelper.getProgressUpdateOperationHeader(operationInfo.operationId);
							// Listener precedence: the deprecated delegate, then providerDelegate
							// with session info, then a plain listener that still records metadata
							// refreshes.
							final LODataListenerImpl lOdataListener = delegate != null ? new LODataListenerImpl(this, delegate, metadataRefreshed) :
									providerDelegate != null ? new LODataListenerImpl(this, providerDelegate, operationInfo, metadataRefreshed ) :
											new LODataListenerImpl(this, metadataRefreshed);

							OperationToRetry openAction = (provider, error) -> {
								// The store is read from the provider and the stream parameters
								// are rebuilt on every attempt, so a retry uses freshly loaded
								// authentication.
								final Store store = provider.store;
								String rtHeaders = getMergedStreamParams() + progressUpdateHeader;
								// The first two listener arguments are null when no delegate is
								// set; the last two always receive the listener.
								store.open(storeInfo,
										rtHeaders,
										operation.getIsCancelled(),
										(provider.delegate == null && provider.providerDelegate == null) ? null : lOdataListener,
										(provider.delegate == null && provider.providerDelegate == null) ? null : lOdataListener,
										lOdataListener,
										lOdataListener,
										error);

								if (lOdataListener != null){
									lOdataListener.serverCommunicationFinished();
								}
							};

							retry(OperationType.OPEN, openAction, operation, E);
							// Metadata is loaded without the open check, since open is still
							// false, and is reloaded when the listener flagged a refresh.
							loadMetadata(false, metadataRefreshed.get() );

							OfflineODataDefiningQuery definingQuery;
							// Stream unregistrations buffered while closed are applied now that
							// the store exists, and the first error aborts the open.
							for(String definingQueryName:unregistedStreams.keySet()){
								definingQuery = unregistedStreams.get(definingQueryName);
								store.unregisterStreamRequest(definingQuery.getName(), E);
								OfflineODataConverter.checkErrorOrThrowException(E);
							}
							this.updateClientOnlySchema(E, false);
							OfflineODataConverter.checkErrorOrThrowException(E);

							// The provider is marked open only after metadata and schema have
							// succeeded. The query buffers are then cleared because the store
							// holds them, while definingQueryGroups is kept.
							open.set(true);
							definingQueries.clear();
							unregistedStreams.clear();
							additionOrderOfQuery.clear();

							if(delegate!=null) {
								delegate.updateStoreState(this, OfflineODataStoreState.Open);
							}
						}
					} catch( final Exception exc ) {
						try {
							// A client instance ID fetched by this open is deleted again when the
							// store file was never created, so a failed first open leaves no
							// registration behind.
							if(storeParameters.isAutoRegisterClient() && newStoreFileName!=null && !(new File(newStoreFileName).exists())) {
								MbtClientRegister.deleteClientInstanceId(
										httpClient.getOkHttpClient(),
										storeParameters.getServiceRoot(),
										storeParameters.getStoreName());
							}
						} catch (Exception e) {
							OfflineODataLogger.log(e);
						}
						try {
							close();    // a failing close is only logged; the original exception is thrown
						} catch (OfflineODataException e) {
							OfflineODataLogger.log(e);
						}
						// The caught exception is rethrown after cleanup. close runs while this
						// thread holds the write lock, which fini may take again because the lock
						// is reentrant.
						throw exc;
					}
				} finally {
					storeLock.writeLock().unlock();
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

    private String[] ToStringArray(OfflineODataRequestOptions.UploadCategory[] uploadCategorys) throws OfflineODataException {
        String[] uploadCategoryStrs = null;
        // Null or empty input gives null rather than an empty array.
        if (uploadCategorys != null && uploadCategorys.length > 0) {
            uploadCategoryStrs = new String[uploadCategorys.length];
            for (int i = 0; i < uploadCategorys.length; i++) {
                OfflineODataRequestOptions.UploadCategory uploadCategory = uploadCategorys[i];
                switch (uploadCategory.getUploadCategoryType()) {
                    case StringLiteral:
                        uploadCategoryStrs[i] = uploadCategory.getStringLiteral();
                        break;
                    case EntityValue:
                        // Entity-valued categories are sent as the entity's ID, and generated-ID
                        // categories throw GENERATE_ID_NOT_ALLOWED_WHEN_UPLOAD.
                        uploadCategoryStrs[i] = uploadCategory.getEntityValue().getEntityID();
                        break;
                    default:
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.GENERATE_ID_NOT_ALLOWED_WHEN_UPLOAD);
                }
            }
        }
        return uploadCategoryStrs;
    }

    private void synchronousUpload(OfflineODataRequestOptions.UploadCategory[] uploadCategorys) throws OfflineODataException {
        // The read lock is held for the whole upload, so close's fini waits until it returns.
        storeLock.readLock().lock();
        try (ErrorHelper errorHelper = ErrorHelper.create();
             CancellableOperation op = new CancellableOperation(uploadMap)) {
            OfflineODataLogger.log(ClientLogLevel.DEBUG, MessageCode.UPLOADING_QUEUED_REQUESTS);
            // Checked once before any work; retry checks again before each attempt.
            if (op.isCancelled()) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, UPLOAD);
            }
            LODataError error = errorHelper.getError();
            OperationSessionInfo info = null;
            if (this.providerDelegate != null) {
                info = new OperationSessionInfo(UUID.randomUUID().toString(), OperationType.UPLOAD, this.serviceRoot, this.httpClient);
            }
            String operationHeader = this.providerDelegate == null ? "" : ProgressUpdateHelper.getProgressUpdateOperationHeader(info.operationId);
            LODataListenerImpl listener = null;
            if (this.delegate != null) {
                // Unlike open, no metadata-refresh flag is passed to the listener.
                listener = new LODataListenerImpl(this, this.delegate, null);
            } else {
                if (this.providerDelegate != null) {
                    listener = new LODataListenerImpl(this, this.providerDelegate, info, null);
                }
            }
            final LODataListenerImpl lodataListener = listener;
            OperationToRetry operationToRetry = (provider, retryError) -> {
                // Each attempt re-checks that the store is open and loads authentication
                // parameters only when none are cached.
                provider.checkOfflineStoreOpenStatus();
                provider.loadAuthStreamParams(false, op);
                // Categories are converted on every attempt, and a conversion error aborts the
                // upload without retry.
                provider.store.flushQueuedRequests(provider.getMergedStreamParams() + operationHeader, op.getIsCancelled(), retryError, lodataListener, this.ToStringArray(uploadCategorys));
                if (lodataListener != null) {
                    lodataListener.serverCommunicationFinished();
                }
            };
            retry(OperationType.UPLOAD, operationToRetry, op, error);
            OfflineODataLogger.log(ClientLogLevel.DEBUG, MessageCode.FINISHED_UPLOAD);
        } finally {
            storeLock.readLock().unlock();
        }

    }

    private void synchronousDownload(List<OfflineODataDefiningQuery> queryList, CancelToken cancelToken) throws OfflineODataException {
        AtomicBoolean needUpdateMetadata = new AtomicBoolean(false);
        AtomicBoolean needUpgradeClientOnlyDatabase = new AtomicBoolean(false);
        try (CancellableOperation op = new CancellableOperation(downloadMap)) {
            // Links the caller's token to the operation: cancelling the token cancels the
            // CancellableOperation whose flag is passed to store.refresh.
            cancelToken.addListener(new CancellationListener() {
                @Override
                public void onCancel(CancelToken cancelToken) {
                    OfflineODataLogger.log(ClientLogLevel.DEBUG, MessageCode.CANCELLING_DOWNLOAD);
                    op.cancel();
                }
            });

            // A token cancelled before this point fails immediately with a 'download'
            // interruption.
            if (cancelToken.isCancelled()) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, DOWNLOAD);
            }

            OfflineODataLogger.log(ClientLogLevel.DEBUG, MessageCode.DOWNLOADING_STORE);
            OperationSessionInfo info = null;
            StringBuilder sb = null;
            // Names are joined with commas, so queries A and B give 'A,B'. A null or empty list
            // leaves names null.
            if (queryList != null && !queryList.isEmpty()) {
                sb = new StringBuilder();
                for (OfflineODataDefiningQuery query : queryList) {
                    if (sb.length() == 0) {
                        sb.append(query.getName());
                    } else {
                        sb.append(',').append(query.getName());
                    }
                }
            }

            if (op.isCancelled()) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, DOWNLOAD);
            }

            storeLock.readLock().lock();
            try (ErrorHelper errorHelper = ErrorHelper.create()) {
                LODataError error = errorHelper.getError();
                final String names = (sb == null) ? null : sb.toString();
                // When a providerDelegate exists, the session info also records the requested
                // queries.
                info = this.providerDelegate != null ? new OperationSessionInfo(UUID.randomUUID().toString(), OperationType.DOWNLOAD, this.serviceRoot, this.httpClient, queryList) : info;
                final String operationHeader = this.providerDelegate == null ? "" : ProgressUpdateHelper.getProgressUpdateOperationHeader(info.operationId);
                LODataListenerImpl listener = null;
                if (this.delegate != null) {
                    // Every listener variant records the same signals. A whole-store download with
                    // a non-zero size, or a schema-upgrade step, asks for a metadata reload; a
                    // client-only upgrade step asks for a schema update.
                    listener = new LODataListenerImpl(this, this.delegate, null) {
                        @Override
                        public void updateSyncProgress(ProgressStatus progressStatus) {
                            super.updateSyncProgress(progressStatus);
                            if (progressStatus.getProgressState() == ProgressState.STORE_DOWNLOADING
                                    && progressStatus.getFileSize() > 0) {
                                needUpdateMetadata.set(true);
                            }
                        }

                        @Override
                        public void updateOperationProgress(OperationProgressStatus progressStatus) {
                            super.updateOperationProgress(progressStatus);
                            if (progressStatus.getStep() == OfflineODataOperationStep.upgradingSchema.rawValue()) {
                                needUpdateMetadata.set(true);
                            } else if (progressStatus.getStep() == OfflineODataOperationStep.upgradingClientOnlyDatabase.rawValue()) {
                                needUpgradeClientOnlyDatabase.set(true);
                            }
                        }
                    };
                } else {
                    if (this.providerDelegate != null) {
                        listener = new LODataListenerImpl(this, this.providerDelegate, info, null) {
                            @Override
                            public void updateSyncProgress(ProgressStatus progressStatus) {
                                super.updateSyncProgress(progressStatus);
                                if (progressStatus.getProgressState() == ProgressState.STORE_DOWNLOADING
                                        && progressStatus.getFileSize() > 0) {
                                    needUpdateMetadata.set(true);
                                }
                            }

                            @Override
                            public void updateOperationProgress(OperationProgressStatus progressStatus) {
                                super.updateOperationProgress(progressStatus);
                                if (progressStatus.getStep() == OfflineODataOperationStep.upgradingSchema.rawValue()) {
                                    needUpdateMetadata.set(true);
                                } else if (progressStatus.getStep() == OfflineODataOperationStep.upgradingClientOnlyDatabase.rawValue()) {
                                    needUpgradeClientOnlyDatabase.set(true);
                                }
                            }
                        };
                    } else {
                        // Without a delegate, sync progress is not forwarded to the base listener;
                        // only the flags are recorded.
                        listener = new LODataListenerImpl(this, null) {
                            @Override
                            public void updateSyncProgress(ProgressStatus progressStatus) {
                                if (progressStatus.getProgressState() == ProgressState.STORE_DOWNLOADING
                                        && progressStatus.getFileSize() > 0) {
                                    needUpdateMetadata.set(true);
                                }
                            }

                            @Override
                            public void updateOperationProgress(OperationProgressStatus progressStatus) {
                                super.updateOperationProgress(progressStatus);
                                if (progressStatus.getStep() == OfflineODataOperationStep.upgradingSchema.rawValue()) {
                                    needUpdateMetadata.set(true);
                                } else if (progressStatus.getStep() == OfflineODataOperationStep.upgradingClientOnlyDatabase.rawValue()) {
                                    needUpgradeClientOnlyDatabase.set(true);
                                }
                            }
                        };
                    }
                }
                final LODataListenerImpl lodataListener = listener;
                OperationToRetry operationToRetry = (provider, retryError) -> {
                    provider.checkOfflineStoreOpenStatus();
                    provider.loadAuthStreamParams(false, op);
                    // names limits the refresh to those defining queries, and null passes no
                    // limit.
                    provider.store.refresh(names, provider.getMergedStreamParams() + operationHeader, op.getIsCancelled(), retryError, lodataListener);
                    if (lodataListener != null) {
                        lodataListener.serverCommunicationFinished();
                    }
                };
                retry(OperationType.DOWNLOAD, operationToRetry, op, error);
                OfflineODataLogger.log(ClientLogLevel.DEBUG, MessageCode.FINISHED_DOWNLOADING_STORE);
            } finally {
                storeLock.readLock().unlock();
            }
            // Reload metadata and client-only schema only after a successful download
            if (needUpdateMetadata.get()) {
                // Runs after the read lock is released, under the localMetadata monitor. The
                // forced reload replaces the metadata loaded at open.
                synchronized (localMetadata) {
                    loadMetadata(true, true);
                }
            }
            // metadataChanged true makes updateClientOnlySchema rebuild even when the checker sees
            // no difference.
            if (needUpgradeClientOnlyDatabase.get() && getStoreParameters().isEnableClientOnlyMetadata()) {
                try (ErrorHelper errorHelper = ErrorHelper.create()) {
                    LODataError error = errorHelper.getError();
                    updateClientOnlySchema(error, true);
                    OfflineODataConverter.checkErrorOrThrowException(error);
                }
            }
        }

    }

    private void synchronousRemoveDefiningQuery(final OfflineODataDefiningQuery query) throws OfflineODataException {
        storeLock.readLock().lock();
        try {
            // A null query fails with REQUEST_NOT_EXISTS and an empty name.
            if (query == null) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.REQUEST_NOT_EXISTS, "");
            }
            if (this.open.get()) {
                try (final ErrorHelper helper = ErrorHelper.create()) {
                    LODataError error = helper.getError();
                    // An open store removes the query itself, not just its stream request.
                    this.store.removeDefiningQuery(query.getName(), error);
                    OfflineODataConverter.checkErrorOrThrowException(error);
                }
            } else {
                // With the store closed, a buffered query is dropped from both map and order list.
                // An unknown query that retrieves streams is queued for stream unregistration at
                // open, and any other unknown query fails.
                if (this.definingQueries.remove(query.getName()) != null) {
                    this.additionOrderOfQuery.remove(query.getName());
                } else {
                    if (query.isAutomaticallyRetrievesStreams()) {
                        this.unregistedStreams.put(query.getName(), query);
                    } else {
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.REQUEST_NOT_EXISTS, query.getName());
                    }
                }
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    private void synchronousSendStore(final String storeName, final String notes) throws OfflineODataException {
        storeLock.readLock().lock();
        try {
            try (final ErrorHelper errorHelper = ErrorHelper.create()) {
                LODataError error = errorHelper.getError();

                // Session info and its header are rebuilt inside each attempt, so a retry gets a
                // new operation ID.
                OperationToRetry operationToRetry = (provider, retryError) -> {
                    provider.checkOfflineStoreOpenStatus();
                    // Send-store has no cancellable operation, so the authentication load and
                    // retry receive null.
                    provider.loadAuthStreamParams(false, null);
                    OperationSessionInfo info = null;
                    if (this.providerDelegate != null) {
                        info = new OperationSessionInfo(UUID.randomUUID().toString(), OperationType.SEND_STORE, this.serviceRoot, this.httpClient);
                    }
                    final String operationHeader = this.providerDelegate == null ? "" : ProgressUpdateHelper.getProgressUpdateOperationHeader(info.operationId);
                    final StringBuilder builder = new StringBuilder();
                    builder.append(provider.getMergedStreamParams());
                    builder.append(operationHeader);
                    if (notes != null) {
                        // Notes longer than 120 characters fail inside the attempt, so the error
                        // is not retried and reaches onFailure.
                        if (notes.length() > 120) {
                            throw OfflineODataConverter.createOfflineODataException(ErrorCode.SEND_STORE_NOTE_TOO_LONG, notes);
                        }
                        // The note is appended as 'custom_header="OfflineOData.StoreNote:<note>";'
                        // after the merged stream parameters and the operation header.
                        builder.append(String.format("custom_header=\"%s:%s\";", "OfflineOData.StoreNote", notes));
                    }
                    LODataSendStoreProgressListener sendStoreListener = null;
                    // A progress listener exists only when some delegate is set.
                    if (provider.delegate != null || provider.providerDelegate != null) {
                        sendStoreListener = new LODataSendStoreProgressListenerImpl(this, info);
                    }
                    provider.store.sendStore(builder.toString(), retryError, sendStoreListener, storeName);
                    if (sendStoreListener != null) {
                        sendStoreListener.serverCommunicationFinished();
                    }
                };
                // With a null CancellableOperation, the cancellation checks in retry never fire.
                this.retry(OperationType.SEND_STORE, operationToRetry, null, error);
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Removes reference-only navigation targets from an entity whose bindings changed.
     * Non-reference values, and entities without changed bindings, are left alone.
     */
    private void removeBinds(EntityValue entity) {
        if (!entity.hasChangedBindings()) {
            return;
        }
        for (Property navProperty : entity.getEntityType().getNavigationProperties()) {
            if (!entity.hasDataValue(navProperty)) {
                continue;
            }
            switch (navProperty.getDataType().getCode()) {
                // single entity navigation
                case 44: {
                    EntityValue target = navProperty.getEntity(entity);
                    if (target.isReference()) {
                        entity.unsetDataValue(navProperty);
                    }
                }
                break;

                // entity list navigation
                case 51: {
                    EntityValueList targets = navProperty.getEntityList(entity);
                    EntityValueList newTargets = null;
                    // The new list is created lazily at the first reference and seeded with the
                    // targets before it. For example, [A, refB, C] becomes [A, C], and a list
                    // without references is left as is.
                    for (int i = 0; i < targets.length(); i++) {
                        EntityValue target = targets.get(i);
                        if (target.isReference()) {
                            if (newTargets == null) {
                                newTargets = targets.slice(0, i);
                            }
                        } else {
                            if (newTargets != null) {
                                newTargets.add(target);
                            }
                        }
                    }
                    if (newTargets != null) {
                        entity.unsetDataValue(navProperty);
                        navProperty.setEntityList(entity, newTargets);
                    }
                }
                break;

                default:
                    // Any other type code is reported as an internal error through Assert.error.
                    Assert.error(String.format(ErrorCode.INVALID_DATA_TYPE_FROM_X_SCRIPT.getMessage(), navProperty.getDataType().getName()));
                    break;
            }
        }
    }

    /**
     * After a stored create, the entity counts as created, local and with pending changes.
     * Reference bindings are stripped and a new snapshot of the created state is taken.
     */
    private void updateEntityStatusAfterCreation(EntityValue entity) {
        entity.setNew(false);
        entity.setCreated(true);
        entity.setUpdated(false);
        entity.setDeleted(false);
        entity.setLocal(true);
        entity.setPendingChanges(true);
        removeBinds(entity);
        entity.setChangedBindings(false);
        entity.takeSnapshot();
    }

    /**
     * isInterimStatus comes from the response's stored-modification flag. Only then are the
     * updated, local and pending flags set; otherwise they keep their previous values.
     */
    private void updateEntityStatusAfterUpdating(EntityValue entity, boolean isInterimStatus) {
        entity.setNew(false);
        entity.setCreated(false);
        entity.setDeleted(false);
        if (isInterimStatus) {
            entity.setUpdated(true);
            entity.setLocal(true);
            entity.setPendingChanges(true);
        }
        removeBinds(entity);
        entity.setChangedBindings(false);
        entity.takeSnapshot();
    }

    /**
     * Unlike creation and update, no snapshot is taken and removeBinds is not called.
     */
    private void updateEntityStatusAfterDeletion(EntityValue entity) {
        entity.setNew(false);
        entity.setCreated(false);
        entity.setUpdated(false);
        entity.setDeleted(true);
        entity.setLocal(true);
        entity.setPendingChanges(true);
        entity.setChangedBindings(false);
    }

    /**
     * The order decides which error wins: a closed store reports STORE_NOT_OPEN even when metadata
     * is also missing.
     */
    private CsdlDocument checkOpenAndGetMetadata() throws OfflineODataException {
        checkOfflineStoreOpenStatus();
        return getMetadata();
    }

    /**
     * Creates a link deletion URL.
     *
     * @param sourceValue
     *         the source entity.
     * @param property
     *         the property for the link to be deleted.
     * @param targetValue
     *         the target entity of the link being deleted.
     * @param metadata
     *         the CSDL document for the service (i.e. metadata), used to provide
     *         context information on the service metadata.
     *
     * @return URL for deleting the link.
     *
     * @exception OfflineODataException
     *         if there are any failure.
     */
    private String createDeleteLinkURL(EntityValue sourceValue, Property property, EntityValue targetValue,
        CsdlDocument metadata) throws OfflineODataException
    {
        String deleteURL;

        if (property.getDataType().isList()) {
            // Collection-valued navigation: a target entity is required.
            if (targetValue == null || targetValue.getEntityType() == EntityType.undefined) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.NO_TARGET_ENTITY_FOR_DELETE_LINK);
            }

            int version = metadata.getVersionCode();
            if (version == 200) {
                // OData v2 uses the $links endpoint with the target key appended.
                String uri2 = OfflineODataConverter.resolveEditLink(targetValue, metadata, store);
                // The key part starts at the first '(' after the last '/'. Target 'Orders(5)'
                // gives '(5)', and source 'Customers(1)' with property Orders gives
                // 'Customers(1)/$links/Orders(5)'.
                int index = uri2.lastIndexOf('/');
                int start = (index == -1 ? uri2.indexOf('(') : uri2.indexOf('(', index));
                String key = uri2.substring(start, uri2.length());
                String uri1 = OfflineODataConverter.resolveEditLink(sourceValue, metadata, store);
                deleteURL = CharBuffer.join4(uri1, "/$links/", StringFunction.percentEncode(property.getName()), key);
            } else {
                String uri1 = OfflineODataConverter.resolveEditLink(sourceValue, metadata, store);
                String uri2 = OfflineODataConverter.resolveEditLink(targetValue, metadata, store);
                // V4 names the target by reference, as in
                // 'Customers(1)/Orders/$ref?$id=Orders(5)'.
                deleteURL = CharBuffer.join5(uri1, "/", StringFunction.percentEncode(property.getName()), "/$ref?$id=", uri2);
            }
        } else {
            // Single-valued navigation property.
            String uri1 = OfflineODataConverter.resolveEditLink(sourceValue, metadata, store);
            // A to-one link is deleted without naming the target, at the same URL used to set it.
            deleteURL = getLinksURL(metadata, uri1, property.getName());
        }

        return deleteURL;
    }

    /**
     * Gets a query URL.
     *
     * @param query
     *         query instance.
     * @param metadata
     *         metadata.
     *
     * @return query URL.
     */
    private String getQueryURL(DataQuery query, CsdlDocument metadata) {
        // Validates the query before formatting; the data context from the query's entity set
        // decides how the URL is built.
        query.check();
        return QueryFormatter.format(query, OfflineODataConverter.getDataContext(metadata, query.getEntitySet()));
    }

    /**
     * Initializes an request to be a PUT/PATCH request depending on the service options and update mode.
     *
     * @param requestSingle
     *         the request.
     * @param url
     *         the request URL.
     * @param options
     *         the request options to honor, may be null.
     */
    private void initUpdateMethod(RequestSingle requestSingle, String url, RequestOptions options) {
        // PATCH needs both service support and an update mode other than REPLACE, and null options
        // count as not REPLACE.
        if (serviceOptions.get().getSupportsPatch() &&
            (options == null || options.getUpdateMode() != UpdateMode.REPLACE)
        ) {
            requestSingle.init(url, Method.PATCH);
        } else {
            // default is PUT.
            requestSingle.init(url, Method.PUT);
        }
    }

    /**
     * Checks if the operation is cancelled.
     *
     * @param operationOn
     *         the type of operation (open/download/upload).
     * @param operation
     *         the {@link CancellableOperation} operation.
     * @exception OfflineODataException
     *          if the operation was cancelled.
     */
    private void checkIfOperationCancelled(OperationType operationOn, CancellableOperation operation) throws OfflineODataException {
        if ((operation != null) && operation.isCancelled()) {
            // Only OPEN, DOWNLOAD and UPLOAD are mapped. Other types, such as SEND_STORE, never
            // throw here even when cancelled.
            switch (operationOn) {
                case OPEN:
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, OPEN);
                case DOWNLOAD:
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, DOWNLOAD);
                case UPLOAD:
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, UPLOAD);
            }
        }
    }

    /**
     * Error handling strategy for retry of a failed operation.
     *
     * @param type
     *         the type of operation.
     * @param error
     *         the error associated with the operation.
     * @param authRetry1
     *         whether an authentication retry has already been done; set to true when a retry is started.
     * @param operation
     *         the {@link CancellableOperation} operation.
     * @return <b>true</b> if the operation should be re-executed, <b>false</b> on success
     * @exception OfflineODataException
     *         if the error can't be retried or the retry already failed.
     */
    private boolean shouldRetryOnError(OperationType type, LODataError error, AtomicBoolean authRetry1, CancellableOperation operation)
        throws OfflineODataException
    {
        if (error.isOK()) return false;  // Don't retry success

        // Retries only error codes flagged for authentication retry, and only once. An auth error
        // on the first attempt reloads parameters and retries; the same error on the second
        // attempt throws.
        if (ErrorCode.getByCode(error.getErrorCode()).getAuthRetry() && !authRetry1.get()) {
            // Check if the operation was cancelled before retrying.
            checkIfOperationCancelled(type, operation);

            // Reload the authentication stream parameters before retrying.
            loadAuthStreamParams(true, operation);

            // Reset the error so the retry starts clean.
            error.clear();
            authRetry1.set(true); // Allow only one retry

            return true;
        }

        // If this retry also failed, or it was not an auth error then fail
        throw OfflineODataConverter.createOfflineODataException(error);
    }

    /**
     * Performs the given operation and retries it once if the error allows an authentication retry.
     *
     * @param type
     *         the type of operation.
     * @param operation
     *         the operation that needs to be executed possibly more than once.
     * @param cancellableOperation
     *         the {@link CancellableOperation} operation.
     * @param error
     *         the Error Instance
     */
    private void retry(OperationType type, OperationToRetry operation, CancellableOperation cancellableOperation, LODataError error)
        throws OfflineODataException
    {
        // The flag is shared across attempts, so there are at most two executions.
        final AtomicBoolean authRetry = new AtomicBoolean(false);
        do {
            // Cancellation is checked before every attempt, including the retry.
            checkIfOperationCancelled(type, cancellableOperation);
            operation.execute(this, error);
        } while (shouldRetryOnError(type, error, authRetry, cancellableOperation));
    }

    private boolean hasRemoveAfterUpload(HttpHeaders headers, RequestOptions options) {
        boolean removeAfterUpload = false;

        // A header set to true wins; otherwise the request options decide.
        if (headers != null && headers.has("OfflineOData.RemoveAfterUpload")
            && Boolean.parseBoolean(headers.get("OfflineOData.RemoveAfterUpload"))) {
            removeAfterUpload = true;
        } else {
            if (options instanceof OfflineODataRequestOptions) {
                OfflineODataRequestOptions offlineOptions = (OfflineODataRequestOptions) options;
                if (offlineOptions.isRemoveCreatedEntityAfterUpload()) {
                    removeAfterUpload = true;
                }
            }
        }

        return removeAfterUpload;
    }

    private void pouplateRequestSingleOfPatchEntity(RequestSingle requestSingle, // out parameter
                                                    HttpHeaders headers,
                                                    RequestOptions options)
        throws OfflineODataException
    {
        pouplateRequestSingleOfPatchEntity(requestSingle, headers, options, null, null);
    }

    private void pouplateRequestSingleOfPatchEntity(RequestSingle requestSingle, // out parameter
                                                    HttpHeaders headers,
                                                    RequestOptions options,
                                                    Set<String> idSet, // <GeneratedID>
                                                    String pId)
        throws OfflineODataException
    {
        // The send-empty-patch header is added only for PATCH requests; PUT ignores
        // getSendEmptyUpdate.
        if (options != null && options.getSendEmptyUpdate() && requestSingle.getMethod() == Method.PATCH) {
            setRequestHeader(requestSingle, headers, "OfflineOData.SendEmptyPatch", Constant.TRUE);
        }
        populateRequestSingle(requestSingle, headers, options, null, idSet, pId);
    }

    private void pouplateRequestSingleOfCreateEntity(RequestSingle requestSingle, // out parameter
                                                     EntityValue entity,
                                                     HttpHeaders headers,
                                                     RequestOptions options)
        throws OfflineODataException
    {
        pouplateRequestSingleOfCreateEntity(requestSingle, entity, headers, options, null, null);
    }

    private CharSequence autoGeneratedID(String pID, EntityValue entity) {
        // Builds an ID from the prefix and the entity's edit link
        StringBuilder auto_TransID = new StringBuilder(pID);
        // For example, batch ID '2' and edit link '$3' give '2$3'.
        auto_TransID.append(entity.getEditLink());
        return auto_TransID;
    }

    /**
     * Registers the ID only when the options ask for a generated transaction ID or upload
     * category. Both cases add the same string, and the set keeps one copy.
     */
    private void generateIDforAutoGenID(Set<String> idSet, RequestOptions options, CharSequence auto_ID) {
        if (options instanceof OfflineODataRequestOptions) {
            OfflineODataRequestOptions offlineOptions = (OfflineODataRequestOptions) options;
            OfflineODataRequestOptions.TransactionID transactionID = offlineOptions.getTransactionID();
            if ((transactionID != null) &&
                (transactionID.getTransactionIDType() == OfflineODataRequestOptions.TransactionIDType.UseGeneratedIDForTransactionID))
            {
                // Add auto_ID into IDSet
                idSet.add(auto_ID.toString());
            }

            OfflineODataRequestOptions.UploadCategory uploadCategory = offlineOptions.getUploadCategory();
            if ((uploadCategory != null) &&
                (uploadCategory.getUploadCategoryType() == OfflineODataRequestOptions.UploadCategoryType.UseGeneratedIDForUploadCategory))
            {
                // Add auto_ID into IDSet
                idSet.add(auto_ID.toString());
            }
        }
    }

    private void pouplateRequestSingleOfCreateEntity(RequestSingle requestSingle, // out parameter
                                                     EntityValue entity,
                                                     HttpHeaders headers,
                                                     RequestOptions options,
                                                     Set<String> idSet, // <GeneratedID>
                                                     String pId)
        throws OfflineODataException
    {
        // Only create requests carry the remove-after-upload header, and only when the options ask
        // for it.
        if (options instanceof OfflineODataRequestOptions) {
            OfflineODataRequestOptions offlineOptions = (OfflineODataRequestOptions) options;
            if (offlineOptions.isRemoveCreatedEntityAfterUpload()) {
                setRequestHeader(requestSingle, headers, "OfflineOData.RemoveAfterUpload", Constant.TRUE);
            }
        }
        // The entity is passed on so that generated transaction IDs and categories can be built
        // from it.
        populateRequestSingle(requestSingle, headers, options, entity, idSet, pId);
    }

    private void populateRequestSingle(RequestSingle requestSingle, HttpHeaders headers, RequestOptions options)
        throws OfflineODataException
    {
        populateRequestSingle(requestSingle, headers, options, null, null, null);
    }

    private void populateRequestSingle(RequestSingle requestSingle, HttpHeaders headers, RequestOptions options,
                                       Set<String> idSet, String pId) throws OfflineODataException
    {
        populateRequestSingle(requestSingle, headers, options, null, idSet, pId);
    }

    private void populateRequestSingle(RequestSingle requestSingle,
                                       HttpHeaders headers,
                                       RequestOptions options,
                                       EntityValue entity,
                                       Set<String> idSet, // <GeneratedID>
                                       String pId)
        throws OfflineODataException
    {
        // Set headers with error checking
        try (ErrorHelper helper = ErrorHelper.create()) {
            LODataError error = helper.getError();

            // Set OfflineODataRequest options as headers, if they were passed.
            if (options instanceof OfflineODataRequestOptions) {
                // Option-derived headers go first and skip keys the caller supplies; the caller's
                // headers are set afterwards.
                populateRequestSingle(requestSingle, headers, (OfflineODataRequestOptions) options, entity, idSet, pId);
            }

            // Set header parameters
            if (headers != null) {
                // The concurrent view of the headers is iterated, and each header is checked on
                // its own, so the first bad one throws.
                for (StringMap.Entry nextHeader : headers.concurrent().entries()) {
                    requestSingle.setHeader(nextHeader.getKey(), nextHeader.getValue(), error);
                    OfflineODataConverter.checkErrorOrThrowException(error);
                }
            }
        }
    }

    /**
     * Option flags add headers through setRequestHeader, which needs non-null caller headers. The
     * custom tag is set on the request directly.
     */
    private void populateRequestSingle(RequestSingle requestSingle, HttpHeaders headers, OfflineODataRequestOptions options,
                                       EntityValue entity, Set<String> idSet, String pId) throws OfflineODataException {
        // Accept non-mergeable entities, if requested.
        if (options.isUnmodifiableRequest()) {
            setRequestHeader(requestSingle, headers, "OfflineOData.NonMergeable", Constant.TRUE);
        }

        // Honor custom header format template
        String headerFormatTemplate = options.getCustomHeaderFormatTemplate();
        if (headerFormatTemplate != null) {
            setRequestHeader(requestSingle, headers, "OfflineOData.HeaderFormat", headerFormatTemplate);
        }

        // Honor any custom tag specified by client.
        String customTag = options.getCustomTag();
        if (customTag != null) {
            requestSingle.setCustomTag(customTag);
        }

        // Add the transaction ID (if specified, and if not already given in the headers).
        if ((headers == null || !headers.has("OfflineOData.TransactionID")) && options.getTransactionID() != null) {
            // Set when the caller's headers are null or lack the key, so unlike setRequestHeader
            // this path also works without caller headers.
            LODataError error;
            try (ErrorHelper helper = ErrorHelper.create()) {
                error = helper.getError();

                switch (options.getTransactionID().getTransactionIDType()) {
                    case StringLiteral:
                        requestSingle.setHeader("OfflineOData.TransactionID",
                            options.getTransactionID().getStringLiteral(), error);
                        break;
                    case EntityValue:
                        populateEntityTransactionID(requestSingle, options, idSet, pId);
                        break;
                    case UseGeneratedIDForTransactionID:
                        // Check EntityValue which is not null.
                        if (entity == null) {
                            throw OfflineODataConverter.createOfflineODataException(
                                ErrorCode.INVALID_REQUEST_FOR_GENERATE_TRANSACTION_ID);
                        }
                        // Outside a batch the plain placeholder 'OfflineOData.NewID' is sent.
                        // Inside a batch the batch-specific ID is appended, for example
                        // 'OfflineOData.NewID2$3'.
                        if (idSet == null) {
                            requestSingle.setHeader("OfflineOData.TransactionID", "OfflineOData.NewID", error);
                        } else {
                            requestSingle.setHeader("OfflineOData.TransactionID",
                                "OfflineOData.NewID" + autoGeneratedID(pId, entity),
                                error);
                        }
                        break;
                }
                // One error check covers whichever branch ran.
                OfflineODataConverter.checkErrorOrThrowException(error);
            }
        }

        // Add the upload category (if specified, and if not already given in the headers).
        if ((headers == null || !headers.has("OfflineOData.UploadCategory")) && options.getUploadCategory() != null) {
            // Upload categories follow the same rules and placeholders as transaction IDs.
            LODataError error;
            try (ErrorHelper helper = ErrorHelper.create()) {
                error = helper.getError();

                switch (options.getUploadCategory().getUploadCategoryType()) {
                    case StringLiteral:
                        requestSingle.setHeader("OfflineOData.UploadCategory",
                            options.getUploadCategory().getStringLiteral(), error);
                        break;
                    case EntityValue:
                        populateEntityUploadCategory(requestSingle, options, idSet, pId);
                        break;
                    case UseGeneratedIDForUploadCategory:
                        // Check EntityValue which is not null.
                        if (entity == null) {
                            throw OfflineODataConverter.createOfflineODataException(
                                ErrorCode.INVALID_REQUEST_FOR_GENERATE_UPLOAD_CATEGORY);
                        }
                        if (idSet == null) {
                            requestSingle.setHeader("OfflineOData.UploadCategory", "OfflineOData.NewID", error);
                        } else {
                            requestSingle.setHeader("OfflineOData.UploadCategory",
                                "OfflineOData.NewID" + autoGeneratedID(pId, entity),
                                error);
                        }
                        break;
                }
                OfflineODataConverter.checkErrorOrThrowException(error);
            }
        }
    }

    private void populateEntityUploadCategory(RequestSingle requestSingle, OfflineODataRequestOptions options,
                                              Set<String> idSet, String pId) throws OfflineODataException
    {
        // Reentrant read lock, normally already held by the calling request.
        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            LODataError error = helper.getError();
            CsdlDocument metadata = checkOpenAndGetMetadata();

            // Entity that provides the upload category.
            EntityValue entity = options.getUploadCategory().getEntityValue();

            // Check entity, if:
            // a. entity id is new, check it is generated id.
            // b. entity id is not new, set it into headers.
            if (entity.isNew() && idSet == null) {
                // A new entity has no ID yet, so outside a batch it cannot supply a category.
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.UPLOAD_CATEGORY_FROM_NEW_ENTITY);
            }

            if (!entity.isNew()) {
                requestSingle.setHeader("OfflineOData.UploadCategory", getEntityIDForHeader(entity, metadata), error);
            } else {
                // Inside a batch, a new entity is usable only if an earlier create in the same
                // batch registered its generated ID. The header then refers to it as
                // '$OfflineOData.NewID' plus that ID, for example '$OfflineOData.NewID2$3'.
                String auto_ID = autoGeneratedID(pId, entity).toString();
                if (idSet != null && idSet.contains(auto_ID)) {
                    requestSingle.setHeader("OfflineOData.UploadCategory", "$OfflineOData.NewID" + auto_ID, error);
                } else {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.NO_UPLOAD_CATEGORY_ASSOCIATED);
                }
            }

            OfflineODataConverter.checkErrorOrThrowException(error);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    private void populateEntityTransactionID(RequestSingle requestSingle, OfflineODataRequestOptions options,
                                             Set<String> idSet, String pId) throws OfflineODataException
    {
        // Same rules as populateEntityUploadCategory, applied to the transaction ID header and its
        // error codes.
        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            LODataError error = helper.getError();
            CsdlDocument metadata = checkOpenAndGetMetadata();

            // Entity that provides the transaction ID.
            EntityValue entity = options.getTransactionID().getEntityValue();

            // Check entity, if:
            // entity id is new, check it is generated id.
            // entity id is not new, set it into headers.
            if (entity.isNew() && idSet == null) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.TRANSACTION_ID_FROM_NEW_ENTITY);
            }

            if (!entity.isNew()) {
                // Add entity.
                requestSingle.setHeader("OfflineOData.TransactionID", getEntityIDForHeader(entity, metadata), error);
            } else {
                // Add auto generated entity.
                String auto_ID = autoGeneratedID(pId, entity).toString();
                if (idSet.contains(auto_ID)) {
                    requestSingle.setHeader("OfflineOData.TransactionID", "$OfflineOData.NewID" + auto_ID, error);
                } else {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.NO_TRANSACTION_ID_ASSOCIATED);
                }
            }

            OfflineODataConverter.checkErrorOrThrowException(error);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    private void populateRequestBatch(com.sap.smp.client.odata.offline.lodata.RequestBatch lodataBatch, HttpHeaders headers)
        throws OfflineODataException
    {
        // Set headers with error checking
        if (headers != null) {
            // Null headers leave the batch without headers; otherwise every header is set and
            // checked.
            try (ErrorHelper helper = ErrorHelper.create()) {
                LODataError error = helper.getError();
                for (StringMap.Entry nextHeader : headers.concurrent().entries()) {
                    lodataBatch.setHeader(nextHeader.getKey(), nextHeader.getValue(), error);
                    OfflineODataConverter.checkErrorOrThrowException(error);
                }
            }
        }
    }


    private String getEntityIDForHeader(EntityValue entity, CsdlDocument metadata) throws OfflineODataException {
        // The entity ID is preferred, and the edit link is the fallback. Any failure resolving the
        // link becomes COULD_NOT_DETERMINE_ENTITY_ID_FOR_TRANSACTION_ID.
        if (entity.getEntityID() != null) {
            String result = entity.getEntityID();
            // A placeholder id gets a leading slash only if the store requires one.
            if (result.contains("lodata_sys_eid")) {
                // Only IDs containing 'lodata_sys_eid' are adjusted; all others are returned as
                // given.
                if (result.startsWith("/")) {
                    if (!store.getRequiresLeadingSlash()) {
                        result = result.substring(1);
                    }
                } else {
                    if (store.getRequiresLeadingSlash()) {
                        result = "/" + result;
                    }
                }
            }
            return result;
        } else {
            try {
                return OfflineODataConverter.resolveEditLink(entity, metadata, store);
            } catch (Exception e) {
                throw OfflineODataConverter.createOfflineODataException(
                    ErrorCode.COULD_NOT_DETERMINE_ENTITY_ID_FOR_TRANSACTION_ID);
            }
        }
    }

    private void setETagHeader(String entityTag, HttpHeaders headers, RequestSingle requestSingle)
        throws OfflineODataException
    {
        // No tag means no If-Match, and a caller's own If-Match is kept.
        if (entityTag != null) {
            setRequestHeader(requestSingle, headers, "If-Match", entityTag);
        }
    }

    private void setRequestHeader(RequestSingle requestSingle, HttpHeaders headers, String key, String value)
        throws OfflineODataException
    {
        // Writes only when caller headers exist and lack the key. With null headers nothing is set
        // here, and caller values are applied later by populateRequestSingle.
        if (headers != null && !headers.has(key)) {
            try (ErrorHelper helper = ErrorHelper.create()) {
                LODataError error = helper.getError();
                requestSingle.setHeader(key, value, error);
                OfflineODataConverter.checkErrorOrThrowException(error);
            }
        }
    }

    /**
     * Cancel all of a ConcurrentHashMap of CancellableOperation.
     *
     * @param concurrentMap to process.
     * @return true if any operation was cancelled.
     */
    private boolean cancelAll(ConcurrentHashMap<Long, CancellableOperation> concurrentMap) {
        // Every registered operation is cancelled, not just the first; the result is true when the
        // map had any entry.
        boolean result = false;
        for (CancellableOperation operation : concurrentMap.values()) {
            operation.cancel();
            result = true;
        }
        return result;
    }

    private static void setupStoreInfo(URL baseURL, StoreInfo storeInfo) {
        if (baseURL == null) {
            // Default to the application's files directory
            storeInfo.setStorePath(AndroidSystem.getRequiredContext().getFilesDir().toString());
        } else {
            StringBuilder path = new StringBuilder("");
            if (!baseURL.getHost().isEmpty()) {
                path.append("/").append(baseURL.getHost());
            }

            path.append(baseURL.getFile());

            // One trailing separator is dropped.
            if (path.charAt(path.length() - 1) == File.separatorChar) {
                storeInfo.setStorePath(path.substring(0, path.length() - 1));
            } else {
                storeInfo.setStorePath(path.toString());
            }
        }
    }

    /**
     * Gets the custom passport header.
     *
     * @return the custom passport header.
     */
    private String getPassportHeader() throws OfflineODataException {
        // The passport value comes from PassportManager and is sent twice, plain and with the
        // 'lodata_' prefix, in single quotes unlike HeaderToStream.
        String passportHeader =
            String.format("custom_header='%s:%s';", "SAP-PASSPORT", PassportManager.INSTANCE.getPassportHeader());

        String prependedPassportHeader =
            String.format("custom_header='lodata_%s:%s';", "SAP-PASSPORT", PassportManager.INSTANCE.getPassportHeader());

        return passportHeader + prependedPassportHeader;
    }

    /**
     * create the header data stream from customHeader.
     *
     * @return the encoded header stream
     * @throws OfflineODataException if a custom header is invalid or conflicts with the MBT client instance ID
     */
    private String headersToStream() throws OfflineODataException {
        String clientInstance = "Client-Instance-ID";

        StringBuilder headerStream = new StringBuilder();
        boolean sdkVersionUpdated = false;
        // The client instance ID goes first, as the 'Client-Instance-ID' header.
        if (mbtClientInstanceId != null) {
            HeaderToStream(clientInstance, mbtClientInstanceId, headerStream);
        }
        for (Map.Entry<String, String> header : storeParameters.getCustomHeaders().entrySet()) {
            // An empty key, or a null or empty value, fails the whole stream-parameter build with
            // INVALID_CUSTOM_HEADER.
            if (header.getKey().isEmpty() || header.getValue() == null || header.getValue().isEmpty()) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_CUSTOM_HEADER, header.getKey(), header.getValue());
            }

            String key = header.getKey();
            String value = header.getValue();

            // A custom Client-Instance-ID, compared ignoring case, conflicts with the registered
            // one.
            if ((mbtClientInstanceId != null) && key.equalsIgnoreCase(clientInstance)) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.CONFLICT_MBT_CLIENT_INSTANCE_ID);
            }

            if ("SAP-PASSPORT".equalsIgnoreCase(header.getKey())) {
                hasPassportHeader = true;
            }

            // A custom SDK version header is prefixed with this SDK's version, so 'X' and a custom
            // value 'Y' give 'X,Y'.
            if ("X-SMP-SDK-VERSION".equalsIgnoreCase(header.getKey())) {
                sdkVersionUpdated = true;
                if ((sdkVersion != null) && !sdkVersion.isEmpty()) {
                    value = sdkVersion + "," + value;
                }
            }

            HeaderToStream(key, value, headerStream);
        }

        // A passport header is generated unless a custom one was seen in this call or an earlier
        // one.
        if (!hasPassportHeader) {
            headerStream.append( getPassportHeader() );
        }

        // The SDK version is sent on its own when no custom header carried it and the version is
        // known.
        if (!sdkVersionUpdated) {
            if ((sdkVersion != null) && !sdkVersion.isEmpty()) {
                HeaderToStream("X-SMP-SDK-VERSION", sdkVersion, headerStream);
            }
        }
        return headerStream.toString();
    }

    /**
     * For example, key 'K' with value 'V' appends
     * 'custom_header="K:V";custom_header="lodata_K:V";'.
     */
    private void HeaderToStream(String key, String value, StringBuilder headerStream) {
        // The header as given.
        headerStream.append("custom_header=\"").append(key).append(":").append(value).append("\";");

        // The same header again with a 'lodata_' prefix.
        headerStream.append("custom_header=\"lodata_").append(key).append(":").append(value).append("\";");
    }

    /**
     * create the cookie data stream from customCookie;
     *
     * @return the encoded cookie stream
     * @throws OfflineODataException if a custom cookie is invalid
     */
    private String cookiesToStream() throws OfflineODataException {
        StringBuilder cookieStream = new StringBuilder();
        for (Map.Entry<String, String> cookie : storeParameters.getCustomCookies().entrySet()) {
            // Invalid cookies fail with INVALID_CUSTOM_COOKIE. Each valid one is appended as
            // set_cookie='key=value';, for example 'set_cookie='session=abc';'.
            if (cookie.getKey().isEmpty() || cookie.getValue() == null || cookie.getValue().isEmpty()) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_CUSTOM_COOKIE, cookie.getKey(), cookie.getValue());
            }
            String key = cookie.getKey();
            String value = cookie.getValue();
            cookieStream.append("set_cookie='").append(key).append("=");
            cookieStream.append(value).append("';");
        }
        return cookieStream.toString();
    }

    private CancelToken executeOperation(OperationType operationType, Action0 successCallback,
                                         Action1<OfflineODataException> errorCallback)  {
        return executeOperation(operationType, null, null, successCallback, errorCallback);
    }

    private CancelToken executeOperation(OperationType operationType, List<OfflineODataDefiningQuery> subset, Action0 successCallback,
           Action1<OfflineODataException> errorCallback)  {
        return executeOperation(operationType, null, subset, successCallback, errorCallback);
    }

    private CancelToken executeOperation(OperationType operationType, OfflineODataRequestOptions.UploadCategory[] categorys,
                                         List<OfflineODataDefiningQuery> subset, Action0 successCallback,
                                         Action1<OfflineODataException> errorCallback)  {
        // A token is created for every operation, but only synchronousDownload listens to it.
        CancelToken cancelToken = new CancelToken();
        Task task = new Task(operationType, this, categorys, subset, cancelToken, successCallback, errorCallback);
        // Returns at once; the work and the callbacks run on a new thread.
        task.execute();
        return cancelToken;
    }

    private void setDefaultEnctyptionKey(StoreInfo storeInfo) throws OfflineODataException {
        try {
            // Base64 with DEFAULT flags ends the text with a newline, which trim removes before
            // the key is handed to the store.
            byte[] key = EncryptionUtil.getEncryptionKey("offline.encryption.keystore");
            String base64EncodingKey = Base64.encodeToString(key, Base64.DEFAULT).trim();
            storeInfo.setStoreDefaultEncryptionKey( base64EncodingKey );
        } catch (EncryptionError encryptionError) {
            // Any key-store failure becomes FAIL_TO_GENERATE_DEFAULT_ENCRYPTION_KEY, which stops
            // open, clear and the closed-store queries that build a StoreInfo.
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.FAIL_TO_GENERATE_DEFAULT_ENCRYPTION_KEY);
        }
    }

    private static synchronized void loadLocalizedMessages() {
        // Both files are read once per process, the default texts first.
        if (!LocalizedMessagesLoaded) {
            createLocalizedMessagesMap(true);  // Load default messages
            createLocalizedMessagesMap(false); // Load messages for the current locale
            LocalizedMessagesLoaded = true;
        }
    }

    private static void createLocalizedMessagesMap(boolean useDefaultTranslations) {
        final String TZ_CODES[] = {"HK", "MO", "TW"};

        // The file name comes from the default locale. Chinese in HK, MO or TW uses
        // 'i18n_zh_TW.properties', other Chinese uses 'i18n_zh_CN.properties', and any other
        // language uses 'i18n_<lang>.properties', such as 'i18n_de.properties'.
        String filename =
                "i18n_"
                + ((Locale.getDefault().getLanguage().equals("zh")) ?
                        (Arrays.asList(TZ_CODES).contains(Locale.getDefault().getCountry()) ? "zh_TW" : "zh_CN")
                        : Locale.getDefault().getLanguage())
                + ".properties";

        Map<String, String> localizedMessages = new HashMap<>();
        Properties properties = new Properties();
        ClassLoader classLoader = OfflineODataProvider.class.getClassLoader();
        try (InputStream input = useDefaultTranslations ? classLoader.getResourceAsStream("i18n.properties") : classLoader.getResourceAsStream(filename)) {

            // A resource that is not found loads nothing. A read error is logged, and whatever was
            // parsed is still used.
            if (input != null) {
                try {
                    properties.load(input);
                } catch (IOException e) {
                    OfflineODataLogger.log(e);
                }
                for (String key: properties.stringPropertyNames()) {
                    String value = properties.getProperty(key);
                    localizedMessages.put(key, value);
                }
                for (Map.Entry<String, String> entry : localizedMessages.entrySet()) {
                    String key =  entry.getKey();
                    String value = entry.getValue();
                    messageHelper.putSingleMessage(key, value, useDefaultTranslations);
                }
            }
        }
        catch (IOException e) {
            OfflineODataLogger.log(e);
        }
    }

    /**
     * Purges client-only data when the store has a client-only schema.
     *
     * @throws OfflineODataException if the store is not open or the purge fails
     */
    public void purgeClientOnlyData() throws OfflineODataException {
        try {
            // Write lock, so no request can run while client-only data is purged.
            storeLock.writeLock().lock();
            try (ErrorHelper errorHelper = ErrorHelper.create()) {
                LODataError error = errorHelper.getError();
                checkOfflineStoreOpenStatus();
                // Without a client-only schema, the call does nothing.
                if (store.hasClientOnlySchema()) {
                    store.purgeClientOnlyData(false, error);
                    if (!error.isOK()) {
                        throw OfflineODataConverter.createOfflineODataException(error);
                    }
                }
            }
        } finally {
            storeLock.writeLock().unlock();
        }
    }

    /**
     * Carries one asynchronous operation and its callbacks to a new thread; run dispatches to the
     * synchronous method for its type.
     */
    private static class Task implements Runnable {
        private OperationType operationType;
        private OfflineODataProvider provider;
        private OfflineODataRequestOptions.UploadCategory[] categories;
        private Action0 successHandler;
        private Action1<OfflineODataException> failureHandler;
        private String note;
        private String newEncryptionKey;
        private List<OfflineODataDefiningQuery> subset;
        private CancelToken cancelToken;

        private Task(OperationType operationType, OfflineODataProvider provider,
                     OfflineODataRequestOptions.UploadCategory[]  categorys,
                     List<OfflineODataDefiningQuery> subset,
                     CancelToken cancelToken,
                     Action0 successHandler, Action1<OfflineODataException> failureHandler) {
            this.operationType = operationType;
            this.provider = provider;
            this.categories = categorys;
            this.successHandler = successHandler;
            this.failureHandler = failureHandler;
            this.subset = subset;
            this.cancelToken = cancelToken;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setEncryptionKey(String newEncryptionKey) {
            this.newEncryptionKey = newEncryptionKey;
        }

        @Override
        public void run() {
            try {
                // REMOVE_DEFINING_QUERY reads only the first element of subset, and SEND_STORE
                // passes the key and the note.
                switch(operationType) {
                    case OPEN:
                        provider.synchronousOpen();
                        break;
                    case DOWNLOAD:
                        provider.synchronousDownload(subset, cancelToken);
                        break;
                    case UPLOAD:
                        provider.synchronousUpload(categories);
                        break;
                    case SEND_STORE:
                        provider.synchronousSendStore(newEncryptionKey, note);
                        break;
                    case REMOVE_DEFINING_QUERY:
                        provider.synchronousRemoveDefiningQuery(subset.get(0));
                        break;
                }
            } catch (final Exception e) {
                // Non-offline exceptions are wrapped with GENERAL_INTERNAL_ERROR, so the failure
                // callback always receives an OfflineODataException.
                final OfflineODataException offlineODataException =
                        e instanceof OfflineODataException ? (OfflineODataException) e :
                                OfflineODataConverter.createOfflineODataException(ErrorCode.GENERAL_INTERNAL_ERROR.getCode(), e);
                if (failureHandler != null) {
                    try {
                        failureHandler.call(offlineODataException);
                    } catch (final RuntimeException re) {
                        OfflineODataLogger.log(re);
                        throw re;
                    }
                }
                // Success and failure are exclusive: the success callback runs only when no
                // exception occurred.
                return;
            }

            if (successHandler != null) {
                try {
                    successHandler.call();
                } catch (final RuntimeException re) {
                    OfflineODataLogger.log(re);
                    throw re;
                }
            }
        }

        /**
         * Each operation starts its own thread, and nothing limits how many run at once.
         */
        void execute() {
            (new Thread(this)).start();
        }
    }



    /**
     * Routes send-store progress: byte progress goes to the deprecated delegate, and operation
     * steps and server-communication events go to a LocalOperationStatusHandler when a
     * providerDelegate exists.
     */
    private static class LODataSendStoreProgressListenerImpl implements LODataSendStoreProgressListener {
        private LocalOperationStatusHandler operationStatusHandler = null;
        private OfflineODataProvider provider;

        public LODataSendStoreProgressListenerImpl(OfflineODataProvider provider, OperationSessionInfo sessionInfo) {
            this.provider = provider;
            if (this.provider.providerDelegate != null) {
                this.operationStatusHandler = new LocalOperationStatusHandler(this.provider, sessionInfo, this.provider.providerDelegate);
            }
        }

        @Override
        public void updateSendStoreProgress(SendStoreProgressStatus arg) {

            if (provider.delegate == null ) {
                return;
            }

            // Forward the send-store progress to the delegate.
            OfflineODataSendStoreProgress progress = new OfflineODataSendStoreProgress(arg.getCurrentFileBytesSent(),
                    arg.getCurrentFileSize(), arg.getCurrentFileIndex(), arg.getCurrentFileName(),
                    arg.getTotalNumberOfFiles(), arg.getTotalSize(), arg.getTotalBytesSent());
            provider.delegate.updateSendStoreProgress(provider, progress);
        }

        @Override
        public void updateOperationProgress(OperationProgressStatus status) {
            if (operationStatusHandler == null) {
                return;
            }
            operationStatusHandler.updateOperationProgress(status);
        }

        @Override
        public void serverCommunicationStarted() {
            if (operationStatusHandler == null) {
                return;
            }
            operationStatusHandler.serverCommunicationStarted();
        }

        @Override
        public void serverCommunicationFinished() {
            if (operationStatusHandler == null) {
                return;
            }
            operationStatusHandler.serverCommunicationFinished();
        }
    }

    /**
     * Throws the given throwable unchanged, checked or not, without a throws clause. The declared
     * RuntimeException return is never produced, so callers can write "throw rethrow$(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
