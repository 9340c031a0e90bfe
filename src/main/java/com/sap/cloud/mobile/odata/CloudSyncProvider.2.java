package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.ErrorFunction;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.InstanceLogger;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.LoggerFactory;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.ReentrantMutex;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.CsdlParser;
import com.sap.cloud.mobile.odata.file.FileManager;
import com.sap.cloud.mobile.odata.file.TextFileReader;
import com.sap.cloud.mobile.odata.file.TextFileWriter;
import com.sap.cloud.mobile.odata.json.JsonArray;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonString;

public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {

  private static volatile boolean ENABLED_ = true;

  /* package */
  static final Logger staticLogger = LoggerFactory.getLogger("sap.xs.odata.offline");

  private TasksInProgress downloadTasks = new TasksInProgress();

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

}
