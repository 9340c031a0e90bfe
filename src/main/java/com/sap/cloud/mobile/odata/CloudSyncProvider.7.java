package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.core.BinarySemaphore;
import com.sap.cloud.mobile.odata.core.BlockingQueue;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ClassName;
import com.sap.cloud.mobile.odata.core.DoubleDefault;
import com.sap.cloud.mobile.odata.core.DoubleMath;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.NullableLong;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ReentrantMutex;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;

// Provider for offline synchronisation.

//--------------------------------------------------------------------------

public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {

  // downloadGroups maps names of download group to corresponding DownloadGroup objects
  private DownloadGroupMap downloadGroups = new DownloadGroupMap();
  private volatile boolean autoRefreshEntitiesAfterRestart_ = false;

  // allEntitySets_xxx flags enable "default" options, which apply to all download entity sets
  // in addition to those explicitly set appropriately
  private volatile boolean allEntitySets_downloadQueriesCanOverlap_ = false;
  private volatile boolean allEntitySets_downloadWithoutDeltaLinks_ = false;
  private volatile boolean allEntitySets_noDefaultEntityDownload_ = false;
  private volatile boolean allEntitySets_noDefaultStreamDownload_ = false;
  
  // autoSaveEstimates_ controls whether estimates of durations for downloads and uploads
  // are automatically saved
  private volatile boolean autoSaveEstimates_ = true;

  // _syncMutex is held during synchronisation operations such as fetchMetadata.
  private ReentrantMutex _syncMutex = new ReentrantMutex();

  // autoInitialDownload_ property, when true enables automatic initial download
  private volatile boolean autoInitialDownload_ = false;

  // autoRegisterClient_ property, when true enables automatic registration where the client has not been registered
  private volatile boolean autoRegisterClient_ = true;
  
  // The autoRefreshEntities_ and autoRefreshInterval_ properties control automatic refresh of entities
  private volatile boolean autoRefreshEntities_ = true;
  private volatile DayTimeDuration autoRefreshInterval_ = DayTimeDuration.of(1, 1, 0, 0, 0);

  // autoRefreshMetadata_ property, when true enables automatic refresh of the metadata
  private volatile boolean autoRefreshMetadata_ = true;

  // The file containing client metadata.
  private volatile String clientMetadataFile_ = null;

  // batchXxx_ and combineXxx_ flags enable download/upload of various contents to be batched/combined

  private volatile boolean batchEntityDownloads_ = true;
  private volatile boolean batchStreamDownloads_ = true;
  private volatile boolean batchEntityUploads_ = true;
  private volatile boolean batchStreamUploads_ = true;
  private volatile boolean combineLocalDeletes_ = true;
  private volatile boolean combineLocalUpdates_ = true;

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
}
