package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.foundation.authentication.SslClientAuth;
import com.sap.cloud.mobile.foundation.common.EncryptionUtil;
import com.sap.cloud.mobile.foundation.common.SettingsProvider;
import com.sap.cloud.mobile.odata.CancelToken;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.core.AndroidSystem;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.offline.internal.CancellableOperation;
import com.sap.cloud.mobile.odata.offline.internal.ErrorHelper;
import com.sap.cloud.mobile.odata.offline.internal.MbtClientRegister;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataHttpClient;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataLogger;
import com.sap.cloud.mobile.odata.offline.internal.OperationType;
import com.sap.cloud.mobile.odata.offline.internal.StoreInfoHelper;
import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.LocalizedMessage;
import com.sap.smp.client.odata.offline.lodata.Manager;
import com.sap.smp.client.odata.offline.lodata.Store;
import com.sap.smp.client.odata.offline.lodata.StoreInfo;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.OkHttpClient;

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
        // Runs once when the class is initialised, so the native library is requested before any
        // instance can make a native call. A load failure is only logged, so the first later
        // native call is where the missing library shows up.
        load();
        // The version is read after the library load. If the settings provider throws, sdkVersion
        // stays null and class initialisation still succeeds.
        getSDKVersion();
    }

    private static final int BUFFER_LEN = 4096;

    private static final String UPLOAD = "upload";
    private static final String DOWNLOAD = "download";
    private static final String OPEN = "open";

    private static final LocalizedMessage messageHelper = new LocalizedMessage();

    private static boolean LocalizedMessagesLoaded;
    private static String sdkVersion = null;

    private final URL                       serviceRoot;
    private final OfflineODataParameters    storeParameters;
    private final OfflineODataHttpClient    httpClient;
    private       OfflineODataDelegate      delegate = null;
    private       OfflineODataProviderDelegate providerDelegate = null;
    private final Map                       <String, OfflineODataDefiningQuery>  definingQueries = new ConcurrentHashMap<>();
    private final List<Set<String>>             definingQueryGroups = new ArrayList<>();
    private final Map                       <String, OfflineODataDefiningQuery> unregistedStreams = new ConcurrentHashMap<>();
    private final List<String>                  additionOrderOfQuery = new ArrayList<>();
    private final AtomicReference<String>   authStreamParams = new AtomicReference<>("");
    private final AtomicBoolean             open = new AtomicBoolean(false);
    private final AtomicReference<OfflineODataServiceOptions> serviceOptions =
                                            new AtomicReference<>(new OfflineODataServiceOptions());
    private final AtomicReference<CsdlDocument> localMetadata = new AtomicReference<>();
    private       AtomicReference<BuiltinProxyService>  builtinProxyService = new AtomicReference<>();

    private final ConcurrentHashMap<Long, CancellableOperation>
                                            downloadMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, CancellableOperation>
                                            uploadMap = new ConcurrentHashMap<>();

    /**
     * A fair lock, so waiting writers are not starved by the many short read-locked queries below.
     */
    private final ReentrantReadWriteLock storeLock = new ReentrantReadWriteLock(true);

    private CsdlDocument proxyMetadata;

    /**
     * Volatile, because the store is set and read from different dispatcher threads without always
     * holding a lock.
     */
    private volatile Store store;
    // Monitor guarding access to the native store while it is being closed.
    private final Object it = new Object();
    private boolean hasPassportHeader = false;
    private String mbtClientInstanceId = null;

    private static final String PREFERENCE_STORE_KEY_ALIAS = "offline.encryption.keystore";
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

        this.serviceRoot = serviceRoot;
        // validate() returns the parameters it checked, and that result is what is stored. The
        // static check below then compares the service root against them. Both run before the HTTP
        // client is built, so invalid input throws without creating anything.
        this.storeParameters = parameters.validate();
        OfflineODataParameters.validate(this.serviceRoot, this.storeParameters);

        this.httpClient = new OfflineODataHttpClient(httpClient, sslClientAuth);
        this.delegate = delegate;
        // A null Locale makes String.format apply no localisation. The result looks like
        // "_stream_library_location=/data/app/x/lib/arm64;", ending in a semicolon so it can be
        // joined with further key=value settings.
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
        try { System.loadLibrary("odataofflinejni"); } catch (Exception x) { OfflineODataLogger.log(x); }
        OfflineODataLogger.log(ClientLogLevel.INFO, "loaded shared libraries");
    }

    /**
     * Read the SDK version from the settings provider.
     *
     */
    private static void getSDKVersion() {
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

        // A version code of 200 marks OData V2. For entity set "Customers" and navigation
        // "Orders", V2 gives "Customers/$links/Orders" and V4 gives "Customers/Orders/$ref". Only
        // the navigation property is percent-encoded; the entity set name is used as given.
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
        // The helper is closed by try-with-resources, which also releases the native StoreInfo and
        // error objects when dropStore throws.
        try (StoreInfoHelper infoHelper = StoreInfoHelper.create()) {

            StoreInfo      storeInfo = infoHelper.getStoreInfo();
            LODataError        error = infoHelper.getErrorHelper().getError();

            String name = storeName;
            // A null or empty name falls back to "localstore". The same default is applied
            // everywhere a StoreInfo is built, so all paths address the same store.
            if (name == null || name.isEmpty()) {
                name = "localstore";
            }
            storeInfo.setStoreName(name);

            // The path is validated before it is written into the StoreInfo and before anything is
            // dropped.
            OfflineODataParameters.validate(path);
            setupStoreInfo(path, storeInfo);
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

            // The store must be closed before it can be dropped. The defining queries held locally
            // are then discarded, so a later open does not re-register queries for the store being
            // deleted.
            close();

            /* remove the defining queries */
            definingQueries.clear();
            definingQueryGroups.clear();
            additionOrderOfQuery.clear();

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

            // The registered client instance id is deleted only when auto-registration is on. It
            // is keyed by the raw store name, not the "localstore" default.
            if (this.storeParameters.isAutoRegisterClient()) {
                MbtClientRegister.deleteClientInstanceId(this.httpClient.getOkHttpClient(), this.storeParameters.getServiceRoot(), this.storeParameters.getStoreName());
            }

            // The drop uses the same name, path and encryption key that open would use, so it
            // targets the same files.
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

        // Running downloads and uploads are cancelled before the native store is closed, so they
        // do not run on against a closed store.
        cancelAll(downloadMap);
        cancelAll(uploadMap);

        try (ErrorHelper helper = ErrorHelper.create()) {

            final LODataError error = helper.getError();

            // Only the native close runs under the monitor. Cancelling operations and notifying
            // the delegate happen outside it.
            synchronized (this.it) {
                if (this.store != null) {
                    this.store.close(error);
                    OfflineODataConverter.checkErrorOrThrowException(error);
                }
            }

            // Notify the delegate that the store is closed.
            OfflineODataDelegate delegate = this.delegate;
            if (delegate != null) {
                delegate.updateStoreState(this, OfflineODataStoreState.Closed);
            }

        } finally {
            // This is in finally, so the provider is marked not open and fini() runs even when the
            // native close reports an error and the exception propagates.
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

        // When the provider is open, the live store answers. Otherwise the Manager reads the queue
        // state from the store files without opening the store, which needs the same name, path
        // and key as open.
        if (this.open.get()) {

            try {
                this.storeLock.readLock().lock();

                try (ErrorHelper helper = ErrorHelper.create()) {

                    LODataError error = helper.getError();

                    // Open can change between the check above and taking the lock, so the status
                    // is checked again while the lock is held.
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

                setupStoreInfo(this.storeParameters.getStorePath(), storeInfo);

                String encryptionKey = this.storeParameters.getStoreEncryptionKey();
                if (encryptionKey != null) {
                    storeInfo.setStoreEncryptionKey(encryptionKey);
                }
                // Called after any explicit key is set, so the default key handling sees the
                // caller's key.
                setDefaultEnctyptionKey(storeInfo);

                try {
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

                // This throws when the store is not open, so the method needs an opened provider,
                // unlike isRequestQueueEmpty.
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

        try (StoreInfoHelper infoHelper = StoreInfoHelper.create()) {

            StoreInfo storeInfo = infoHelper.getStoreInfo();

            // The previous user is read through the Manager from the store files, so this works
            // whether or not the provider is open.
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

        // Null categories means no category filter is passed for this upload.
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

        // Passing null supplies no explicit defining queries for this download.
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

        CancelToken cancelToken = new CancelToken();
        // Note and key are set on the task before execute(), so the send sees them. The token is
        // created here and not returned, so callers cannot cancel a store send.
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
            // An empty string means no cached authentication parameters, so the next operation has
            // to authenticate again. It synchronises on the same reference that other code uses
            // for this value.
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
        try {
            // A read lock is enough because this does not replace the store. It only keeps the
            // store from being swapped while the query is added.
            this.storeLock.readLock().lock();
            try (ErrorHelper errHelper = ErrorHelper.create()) {
                LODataError error = errHelper.getError();
                /* If store is already opened, the Manager api can be used to add a query dynamically. */
                if (open.get()) {
                    this.store.addDefiningQuery(definingQuery.getName(), definingQuery.getQuery(), definingQuery.isAutomaticallyRetrievesStreams(), error);
                    OfflineODataConverter.checkErrorOrThrowException(error);
                } else {
                    /* Keep it locally if the Manager api has not been harnessed. */
                    definingQueries.put(definingQuery.getName(), definingQuery);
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

        // The single query is wrapped in a one-element list because the shared operation path
        // takes a list.
        List<OfflineODataDefiningQuery> definingQueryList = new ArrayList<>();
        definingQueryList.add(definingQuery);

        executeOperation(OperationType.REMOVE_DEFINING_QUERY, definingQueryList, onSuccess, onFailure);
    }
}
