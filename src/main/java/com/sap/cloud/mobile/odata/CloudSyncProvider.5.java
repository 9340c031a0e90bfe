package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.BlockingQueue;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.DoubleDefault;
import com.sap.cloud.mobile.odata.core.DoubleMath;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.LongMath;
import com.sap.cloud.mobile.odata.core.MutableDouble;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.file.FileManager;
import com.sap.cloud.mobile.odata.http.HttpCookies;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {
  private DoubleMap responseTimeEstimates = new DoubleMap();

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
}
