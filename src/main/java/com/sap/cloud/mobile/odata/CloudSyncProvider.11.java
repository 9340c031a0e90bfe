package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CurrentThread;
import com.sap.cloud.mobile.odata.core.DoubleMath;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ReentrantMutex;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.csdl.CsdlCompatibilityChecker;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.CsdlParser;
import com.sap.cloud.mobile.odata.file.FileManager;
import com.sap.cloud.mobile.odata.file.TextFileReader;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

/**
 * Offline data-sync provider that keeps a local SQL store and forwards online-only calls, such as
 * pinging, to the online provider.
 */
public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {
  private ObjectList mandatoryProgress = new ObjectList();
  private ReentrantMutex mandatoryProgressMutex = new ReentrantMutex();
  private boolean _hasMergeAction = false;
  private boolean _initialized = false;
  private boolean _opened = false;
  private boolean _opening = false;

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
}
