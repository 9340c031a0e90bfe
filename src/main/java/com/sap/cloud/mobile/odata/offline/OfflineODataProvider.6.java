package com.sap.cloud.mobile.odata.offline;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.offline.internal.CancellableOperation;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.ErrorHelper;
import com.sap.cloud.mobile.odata.offline.internal.LODataListenerImpl;
import com.sap.cloud.mobile.odata.offline.internal.MbtClientRegister;
import com.sap.cloud.mobile.odata.offline.internal.MessageCode;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataHttpClient;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataLogger;
import com.sap.cloud.mobile.odata.offline.internal.OperationSessionInfo;
import com.sap.cloud.mobile.odata.offline.internal.OperationType;
import com.sap.cloud.mobile.odata.offline.internal.ProgressUpdateHelper;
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
import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.Manager;
import com.sap.smp.client.odata.offline.lodata.Store;
import com.sap.smp.client.odata.offline.lodata.StoreInfo;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 *  An instance of <code>OfflineODataProvider</code> represents an entity model
 *  (as an endpoint for sending and receiving data between an application and a local Unified Data Base or UDB
 *  for a <code>DataService</code>.
 */
public class OfflineODataProvider implements DataServiceProvider, AutoCloseable {

	private final OfflineODataParameters storeParameters;
	private final URL serviceRoot;

	private CsdlDocument proxyMetadata;
	private volatile Store store;

	private OfflineODataDelegate delegate = null;
	private OfflineODataProviderDelegate providerDelegate = null;
	private final Map<String, OfflineODataDefiningQuery> definingQueries = new ConcurrentHashMap<>();
	private final List<Set<String>> definingQueryGroups =  new ArrayList<>();
	private final Map<String, OfflineODataDefiningQuery> unregistedStreams = new ConcurrentHashMap<>();
	private final List<String> additionOrderOfQuery = new ArrayList<>();
	private final OfflineODataHttpClient httpClient;

	private final AtomicReference<String> authStreamParams = new AtomicReference<String>("");
	private final AtomicBoolean open = new AtomicBoolean(false);
	private final AtomicReference<OfflineODataServiceOptions> serviceOptions = new AtomicReference<OfflineODataServiceOptions>(new OfflineODataServiceOptions());
	private final AtomicReference<CsdlDocument> localMetadata = new AtomicReference<CsdlDocument>();
	private final ConcurrentHashMap<Long, CancellableOperation> downloadMap = new ConcurrentHashMap<>();
	private final ReentrantReadWriteLock storeLock = new ReentrantReadWriteLock(true);
	private final Object it = new Object();
	private String mbtClientInstanceId = null;
	private final String streamLibLocation;

	private static final String OPEN = "open";

	private interface OperationToRetry {
		void execute(OfflineODataProvider provider, LODataError error) throws OfflineODataException;
	}

	private String getCreateURL(
			EntityValue entityValue,
			CsdlDocument metadata) {

		// Both parent links are needed; the URL is the parent's edit link plus the percent-encoded
		// navigation property name.
		if (entityValue.getParentProperty() != null && entityValue.getParentEntity() != null) {
				return CharBuffer.join3(OfflineODataConverter.resolveEditLink(entityValue.getParentEntity(), metadata, store),
						"/", StringFunction.percentEncode(entityValue.getParentProperty().getName()));
		}
		// Used only when there is no parent; without a known entity set, the set is looked up from
		// the entity type name in the store.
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
		// Callers must not touch the store until synchronousOpen has completed successfully.
		if (!open.get()) {
			throw OfflineODataConverter.createOfflineODataException(ErrorCode.STORE_NOT_OPEN);
		}
	}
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
			storeInfo.setEnablePercentEncodeURI(true);
			storeInfo.setForceUploadOnUserSwitch(storeParameters.isForceUploadOnUserSwitch());
			storeInfo.setRefreshInOrderOfAddition(storeParameters.isRefreshInOrderOfAddition());
			storeInfo.setEnableClientOnlyMetadata(storeParameters.isEnableClientOnlyMetadata());
			storeInfo.setForcePurgeClientOnlyDataOnUserSwitch(storeParameters.isForcePurgeClientOnlyDataOnUserSwitch());

			if(storeParameters.getStoreEncryptionKey() != null)
			{
				storeInfo.setStoreEncryptionKey(storeParameters.getStoreEncryptionKey());
			}
			// The default key is applied after any explicit key has been set.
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

			// Defining requests are added in the order they were added to the provider, not in map
			// order; names whose query was removed are skipped.
			OfflineODataDefiningQuery definingQuery;
			for( String queryName:additionOrderOfQuery){
				definingQuery = definingQueries.get(queryName);
				if(definingQuery != null) {
					storeInfo.addDefiningRequest(queryName, definingQuery.getQuery(), definingQuery.isAutomaticallyRetrievesStreams(), E);
					OfflineODataConverter.checkErrorOrThrowException(E);
				}
			}
			// Groups are passed only when at least one exists, so an empty list leaves the store's
			// default grouping alone.
			if (definingQueryGroups.size() > 0) {
				storeInfo.setDefiningQueryGroups(toDefiningQueryGroupsConfig(definingQueryGroups));
			}

			if (storeParameters.getCurrentUser() != null) {
				storeInfo.setCurrentUser(storeParameters.getCurrentUser());
			}
			storeInfo.setServerSupportsBind(serviceOptions.get().getSupportsBind());
		}
	}

	private String getMergedStreamParams() throws OfflineODataException {
		// The parts are concatenated in a fixed order; each part carries its own separators, as in
		// "proxy_host=h;proxy_port=8080;".
		final String mergedStreamParams = streamLibLocation + authStreamParams.get() + getSystemProxyStreamParams() + headersToStream() + cookiesToStream();
		return mergedStreamParams;
	}

	private void loadAuthStreamParams(boolean forced, CancellableOperation operation) throws OfflineODataException {
		synchronized (authStreamParams)
		{
			// A null or empty value counts as not loaded, so unless forced the auth URL is
			// contacted at most once while a value is cached.
			if(forced || authStreamParams.get() == null || authStreamParams.get().isEmpty())
				authStreamParams.set(httpClient.getAuthStreamParams(storeParameters.getAuthURL(), operation));
		}
	}

	private String getSystemProxyStreamParams() {
		Proxy proxy;
		String proxyConfigStr ="";
		ProxySelector defaultProxySelector =  ProxySelector.getDefault();

		final URI uri = URI.create(storeParameters.getAuthURL());
		// Only the first proxy with an inet address is used, and the list is scanned only up to a
		// direct NO_PROXY entry. With no usable proxy the result is empty.
		List<Proxy> proxyList = defaultProxySelector.select(uri);
		Iterator<Proxy> iter = proxyList.iterator();
		for(;iter.hasNext();) {
			proxy = iter.next();
			if(proxy == Proxy.NO_PROXY) break;

			SocketAddress socketAddress = proxy.address();
			InetSocketAddress inetAddress;
			if (socketAddress instanceof InetSocketAddress) {
				inetAddress = (InetSocketAddress) socketAddress;
				// A null locale keeps the port digits free of locale formatting, for example
				// "proxy_port=8080".
				proxyConfigStr = String.format((java.util.Locale) null, "proxy_host=%s;proxy_port=%d;", inetAddress.getHostName(), inetAddress.getPort());
				break;
			}
		}
		return proxyConfigStr;
	}

	private static boolean localStoreExists(StoreInfo storeInfo) {
		final String storepath = getStoreFullPath(storeInfo);
		File fstore = new File(storepath);
		return fstore.exists();
	}

	private static String getStoreFullPath(StoreInfo storeInfo)
	{
		// For example, path "/data" and name "s1" give "/data/s1.udb".
		return storeInfo.getStorePath()+File.separator+storeInfo.getStoreName()+".udb";
	}

	private void fini() {
		// The write lock keeps any reader from using the store while it is finalized and set to
		// null.
		try {
			storeLock.writeLock().lock();
			Ignore.valueOf_any(storeLock);

			mbtClientInstanceId = null;

			httpClient.fini();

			// Guarded by a separate monitor, so only one thread finalizes the store, and
			// store.fini is never called twice.
			synchronized( it ) {
				if (store != null) {
					store.fini(null);
					store = null;
				}
			}
		} finally {
			storeLock.writeLock().unlock();
		}
	}

	private void updateClientOnlySchema(LODataError error, boolean metadataChanged) throws OfflineODataException {
		//Update ClientOnly MetadataChange for previous clientOnly data, for non previous if forceunchange is true
		if (proxyMetadata != null && this.getStoreParameters().isEnableClientOnlyMetadata())
		{
			CsdlDocument newMetadata = getMetadata();
			boolean previous = store.hasClientOnlySchema();
			String versionInOpenedStore = store.getODataVersion();
			// Client-only metadata must declare the same OData version as the opened store; a
			// mismatch is rejected before anything is changed.
			if (!versionInOpenedStore.equals(newMetadata.getVersionText())) {
				throw OfflineODataConverter.createOfflineODataException(ErrorCode.ERROR_METADATA_VERSION_MISMATCH,
						versionInOpenedStore, newMetadata.getVersionText());
			}

			if (previous)
			{
				String previousMetadataText = store.getClientOnlyMetadata(error);
				if (!error.isOK())
					OfflineODataConverter.checkErrorOrThrowException(error);
				error.clear();
				
				// A store that reports a client-only schema must also hold its metadata text; an
				// empty text is treated as an error, not as a first install.
				if (previousMetadataText == null || previousMetadataText.isEmpty())
					throw OfflineODataConverter.createOfflineODataException(ErrorCode.ERROR_PREVIOUS_METADATA_NOT_FOUND);				
 
				CsdlDocument previousMetadata = MetadataParser.parseMetadata(serviceRoot.toString(), previousMetadataText);
				MetadataChangeChecker checker = new MetadataChangeChecker(previousMetadata, newMetadata);
				checker.check();
				// An incompatible change is allowed only when forced purging is enabled, and then
				// only with non-empty new metadata; the client-only data is purged before the
				// schema is rebuilt.
				if (!checker.isCompatible())
				{
					if (!this.getStoreParameters().isForcePurgeClientOnlyDataOnMetadataChange())
						throw OfflineODataConverter.createOfflineODataException(ErrorCode.ERROR_INCOMPATIBLE_METADATA);
					
					if (newMetadata.getOriginalText() == null || newMetadata.getOriginalText().isEmpty() )
						throw OfflineODataConverter.createOfflineODataException(ErrorCode.ERROR_EMPTY_METADATA);
					
					store.purgeClientOnlyData(true, error);
					// A failed purge returns with the error left set, so the caller's error check
					// reports it.
					if (!error.isOK())
						return;
					error.clear();
				}

				// If nothing changed in either the metadata comparison or the caller's flag, the
				// existing schema is kept and no SQL is generated.
				if (!checker.isMetadataChanged() && !metadataChanged)
					return;
			}

			final String odataMetadata = newMetadata.getOriginalText();
			if (odataMetadata == null || odataMetadata.isEmpty())
				throw OfflineODataConverter.createOfflineODataException(ErrorCode.ERROR_EMPTY_METADATA);

			CsdlDocument supplementMetadata = this.getMetadata();

			final MetadataInfo metadataInfo = new MetadataInfo();
	        metadataInfo.csdlDoc = supplementMetadata;	        
	        metadataInfo.metadata = new com.sap.odata.offline.metadata.Metadata();
	        metadataInfo.mapper = new Mapper();
	        metadataInfo.odataVersion = ODataVersion.getODataVersionFromString(store.getODataVersion());
	        metadataInfo.store = this.store;
	        metadataInfo.bootstrap = false;
	        
	        // Convert the metadata into the SQL statements of the client-only schema.
	        metadataInfo.initialize();
	        // The name generator is reset right before conversion, so generated database names do
	        // not depend on an earlier conversion.
	        NameGeneratorFactory.init( false );
			ODataToDB.convertODataToDB( metadataInfo, NameGeneratorFactory.createNameGenerator(), store.getStoreVersion() );
	        metadataInfo.initializeStreamInfo();
	        metadataInfo.idMap = new IDMapper(metadataInfo);
	        // Statement order matters: the schema DDL comes first, then the DB metadata, the EDM
	        // metadata and the mapping rows that refer to it.
	        final List<String> metadataSQLStatements = MetadataGenerator.generateCreateMetadataSQLs( metadataInfo );
	        metadataSQLStatements.addAll( SystemTablesGenerator.addDBMetadata( metadataInfo.metadata ) );
	        metadataSQLStatements.addAll( SystemTablesGenerator.addEdmMetadata( metadataInfo ) );
	        metadataSQLStatements.addAll( SystemTablesGenerator.generateAddMappingSQLs( metadataInfo ) );
	        if (!metadataSQLStatements.isEmpty())
	        {
				store.updateClientOnlySchema(metadataSQLStatements.toArray(new String[0]),
	        			odataMetadata, previous, error);
	        }
		} else if (store.hasClientOnlySchema() && !this.getStoreParameters().isEnableClientOnlyMetadata())
		{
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
			final AtomicBoolean metadataRefreshed = new AtomicBoolean( false );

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

						// A second call on an already open provider does nothing inside this
						// block.
						if (!open.get()) {
							store = Manager.createStore();

							loadLocalizedMessages();
							// Load SSL keys and certs from system store into HTTP client
							httpClient.loadCertificatesFromSystemStore();
							setupStoreInfo(storeInfo);
							if (operation.isCancelled())
								throw OfflineODataConverter.createOfflineODataException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, msgContext);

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
								loadAuthStreamParams(false, operation);
							}

							if (providerDelegate != null) {
								operationInfo = new OperationSessionInfo(UUID.randomUUID().toString(), OperationType.OPEN, serviceRoot, httpClient);
							}
							// operationInfo is non-null exactly when providerDelegate is non-null,
							// so reading operationId here cannot hit a null.
							final String progressUpdateHeader = providerDelegate == null ? "" : ProgressUpdateHelper.getProgressUpdateOperationHeader(operationInfo.operationId);
							// The listener is built with delegate taking precedence over
							// providerDelegate; with neither set it still receives
							// metadataRefreshed, so the refresh flag is tracked either way.
							final LODataListenerImpl lOdataListener = delegate != null ? new LODataListenerImpl(this, delegate, metadataRefreshed) :
									providerDelegate != null ? new LODataListenerImpl(this, providerDelegate, operationInfo, metadataRefreshed ) :
											new LODataListenerImpl(this, metadataRefreshed);

							OperationToRetry openAction = (provider, error) -> {
								final Store store = provider.store;
								// Stream parameters are rebuilt on every attempt, so a retry picks
								// up refreshed auth, proxy, header and cookie values.
								String rtHeaders = getMergedStreamParams() + progressUpdateHeader;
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
							// metadataRefreshed is read only after the open returns, because the
							// listener may set it during the open.
							loadMetadata(false, metadataRefreshed.get() );

							OfflineODataDefiningQuery definingQuery;
							for(String definingQueryName:unregistedStreams.keySet()){
								definingQuery = unregistedStreams.get(definingQueryName);
								store.unregisterStreamRequest(definingQuery.getName(), E);
								OfflineODataConverter.checkErrorOrThrowException(E);
							}
							this.updateClientOnlySchema(E, false);
							OfflineODataConverter.checkErrorOrThrowException(E);

							// The open flag is set only after the store opened, metadata loaded,
							// stream requests were unregistered and the client-only schema was
							// updated; any earlier throw leaves the provider closed.
							open.set(true);
							// Defining queries, stream unregistrations and their order only feed
							// the next open's StoreInfo, so they are cleared once the store has
							// consumed them.
							definingQueries.clear();
							unregistedStreams.clear();
							additionOrderOfQuery.clear();

							if(delegate!=null) {
								delegate.updateStoreState(this, OfflineODataStoreState.Open);
							}
						}
					} catch( final Exception exc ) {
						try {
							// The client instance id is deleted only when auto-registration
							// created it in this call and no store file was written, so a
							// registration that backs an existing store on disk is kept.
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
						// On any failure the provider is closed before the exception is rethrown,
						// so a failed open never leaves open set to true or a half-initialized
						// store reachable.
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
}
