package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.atom.AtomValue;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.file.FileManager;
import com.sap.cloud.mobile.odata.http.HttpCookies;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.http.MimePart;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonPretty;
import com.sap.cloud.mobile.odata.json.JsonValue;
import com.sap.cloud.mobile.odata.xml.XmlDocument;
import com.sap.cloud.mobile.odata.xml.XmlPretty;

/**
 * The <code>OnlineODataProvider</code> is an OData provider that executes
 * online HTTP or HTTPS requests that send and receive ATOM or JSON formatted
 * data.
 */
public class OnlineODataProvider implements DataServiceProvider, ClientRegistrationProvider {

  private boolean _hasMetadata = false;

  // Per-thread session state.
  private com.sap.cloud.mobile.odata.core.ThreadLocal _sessionCookies_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
  private com.sap.cloud.mobile.odata.core.ThreadLocal _sessionHeaders_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();

  private final void set_sessionCookies(HttpCookies cookies) {
    _sessionCookies_.set(cookies);
  }

  private final void set_sessionHeaders(HttpHeaders headers) {
    _sessionHeaders_.set(headers);
  }

  /**
   * Recursion follows only navigation properties that have a loaded value; null single targets are
   * skipped.
   */
  void takeSnapshotRecursively(EntityValue entity) {
    // Snapshot the entity and, recursively, every loaded navigation target.
    entity.takeSnapshot();
    PropertyList propertyList = entity.getEntityType().getNavigationProperties();
    int i, n = propertyList.length();
    for (i=0;i<n;i++) {
      Property property = propertyList.get(i);
      if (entity.hasDataValue(property)) {
        if (property.isCollection()) {
          EntityValueList entityList = property.getEntityList(entity);
          int j, m = entityList.length();
          for (j=0;j<m;j++) {
            takeSnapshotRecursively(entityList.get(j));
          }
        } else {
          EntityValue item = property.getNullableEntity(entity);
          if (item != null) {
            takeSnapshotRecursively(item);
          }
        }
      }
    }
  }

  /**
   * Every query in the batch gets a result holding the error and the batch status, so callers
   * reading per-query results see the failure instead of a missing entry. This method always
   * throws.
   */
  private void throwBatchError(RequestBatch batch, DataServiceException e) {
    // Attach the error to the batch and to every change set and query in it,
    // then throw it.
    batch.setError(e);
    int i, n = batch.size();
    for (i=0;i<n;i++) {
      if (batch.isChangeSet(i)) {
        ChangeSet changeSet = batch.getChangeSet(i);
        changeSet.setStatus(batch.getStatus());
        changeSet.setError(e);
      } else if (batch.isDataQuery(i)) {
        DataQuery query = batch.getDataQuery(i);
        batch.addQueryResult(query, new QueryResult(query,null,batch.getStatus(),e));
      }
    }
    throw e;
  }

  void trace(String message) {
    // Messages may contain request or response data, so they are logged at
    // trace level only when tracing with data is enabled, otherwise at debug.
    if (getTraceWithData()) {
      getLogger().trace(message);
    } else {
      getLogger().debug(message);
    }
  }

  void tracePrettyMimeRequest(MimePart part, String content, String partNum) {
    // Pretty output needs request tracing, data tracing and pretty tracing all enabled.
    if (getTraceRequests() && getTraceWithData() && getPrettyTracing()) {
      JsonObject headers = JsonElement.parseObject(part.getHeaders().toString());
      Ignore.valueOf_boolean(headers.remove("@type")); // avoid noise in headers
      trace(CharBuffer.join6("Batch request part ",partNum,": ",part.getHttpMethod()," ",part.getRequestURI()));
      trace(CharBuffer.join4("Batch request part ",partNum,": Request Headers\n",JsonPretty.print(headers)));
      if (content.length() != 0) {
        try {
          // Content that cannot be parsed is traced as the raw text.
          content = useAtomFormat() ? XmlPretty.printDocument(XmlDocument.parse(content)) : JsonPretty.print(JsonElement.parse(content));
        } catch (RuntimeException e) {
          Ignore.valueOf_error(e); // technically, the trace may no longer be pretty
        }
        trace(CharBuffer.join4("Batch request part ",partNum,": Request Content\n",content));
      }
    }
  }

  void tracePrettyMimeResponse(MimePart part, String content, String partNum) {
    if (getTraceRequests() && getTraceWithData() && getPrettyTracing()) {
      JsonObject headers = JsonElement.parseObject(part.getHeaders().toString());
      Ignore.valueOf_boolean(headers.remove("@type")); // avoid noise in headers
      trace(CharBuffer.join3(CharBuffer.join4("Batch response part ",partNum,": ",IntFunction.toString(part.getStatusCode()))," ",part.getStatusText()));
      trace(CharBuffer.join4("Batch response part ",partNum,": Response Headers\n",JsonPretty.print(headers)));
      if (content.length() != 0) {
        try {
          content = useAtomFormat() ? XmlPretty.printDocument(XmlDocument.parse(content)) : JsonPretty.print(JsonElement.parse(content));
        } catch (RuntimeException e) {
          Ignore.valueOf_error(e); // technically, the trace may no longer be pretty
        }
        trace(CharBuffer.join4("Batch response part ",partNum,": Response Content\n",content));
      }
    }
  }

  /**
   * Unloads the metadata of the service.
   */
  @Override
  public void unloadMetadata() {
    synchronized (this) {
      _hasMetadata = false;
    }
  }

  @Override
  public void unregisterClient(boolean deleteEntities) {
    // Without metadata the helper handles unregistration and the ID is cleared directly.
    if (! hasMetadata()) {
      clientRegistrationHelper().unregisterClient(deleteEntities);
      getServiceOptions().setClientInstanceID(null);
      return;
    }
    ServiceOptions options = getServiceOptions();
    // The local registration file is deleted before the server entities, so a failing query below
    // still leaves it removed.
    FileManager.deleteFile(clientRegistrationFile());
    // The client instance ID is cleared even if deleting the registrations fails.
    try {
      // A missing ID becomes an empty string here; server entities are deleted only when it parses
      // to a GUID and the caller asked for deletion.
      GuidValue id = GuidValue.parse(StringDefault.emptyIfNull(options.getClientInstanceID()));
      if (id != null && deleteEntities) {
        EntitySet set = clientRegistrationSet();
        Property key = set.getEntityType().getProperty("ClientGUID");
        DataQuery query = new DataQuery().from(set).filter(key.equal(id));
        EntityValueList batch = executeQuery(query,HttpHeaders.empty,RequestOptions.none).getEntityList();
        int i, n = batch.length();
        for (i=0;i<n;i++) {
          deleteEntity(batch.get(i),HttpHeaders.empty,RequestOptions.none);
        }
      }
    } finally {
      options.setClientInstanceID(null);
    }
  }

  /**
   * Returns true if any property was copied from the result. Keys and streams are never copied.
   * Properties absent from the result keep their entity values, and these are mirrored into the
   * old entity so they do not count as changed.
   */
  private boolean updateAfterCreateMedia(EntityValue entity, EntityValue result) {
    // Copy returned non-key, non-stream properties into the entity, keeping the
    // old entity in step. Returns true if any property was taken from the result.
    entity.setNew(false);
    EntityType entityType = entity.getEntityType();
    if (entity.getOldEntity() == null) {
      // An old entity is created when missing, so later change detection has a baseline to compare
      // against.
      entity.setOldEntity(EntityValue.ofType(entity.getEntityType()));
    }
    EntityValue entityValue = (EntityValue)NullableObject.getValue(entity.getOldEntity());
    boolean updateMedia = false;
    PropertyList propertyList = entityType.getStructuralProperties();
    int i, n = propertyList.length();
    for (i=0; i<n; i++) {
      Property property = propertyList.get(i);
      if (property.isKey()) continue;
      if (property.isStream()) continue;
      if (result.hasDataValue(property)) {
        DataValue dataValue = result.getDataValue(property);
        // Unset the old value first so that the new value counts as changed.
        entityValue.unsetDataValue(property);
        entity.setDataValue(property, dataValue);
        updateMedia = true;
      } else if (entity.hasDataValue(property)) {
        entityValue.setDataValue(property, entity.getDataValue(property));
      }
    }
    return updateMedia;
  }

  @Override
  public void updateEntity(EntityValue entity, HttpHeaders headers,
                           RequestOptions options) {
    // A new entity can only be updated if it has a key or an edit link.
    if (entity.isNew()) {
      if (!entity.hasKey() && entity.getEditLink() == null) {
        throw DataServiceException.withMessage(
          CharBuffer.join3("Cannot update a new ",
                           entity.getEntityType().getLocalName(),
                           " because the primary key is unavailable.")
        );
      }
      entity.setNew(false);
    }

    // If the entity has not changed then there is nothing to update
    if (! entity.getMustBeModified() 
        && ! entity.getDeepUpdate() 
        && ! options.getSendEmptyUpdate()
        && ! entity.hasChangedPropertiesForUpdate()) {
      DebugConsole.warn(CharBuffer.join3("OnlineODataProvider: skipped update for unchanged ",
                                         entity.getEntityType().getQualifiedName(),
                                         "."
      ));
      return;
    }

    // The entity type must exist in our metadata to find the entity set.
    requiresMetadata();
    EntitySet entitySet = resolveEntitySet(entity);
    // In capture mode no request is sent, so no token is needed.
    if (!options.getCapture()) acquireToken();
    int versionCode = getSelectedVersionCode();

    // Determine which OData methods we can and should use for the update, with
    // respect to tunneling and the supported update modes and batch choices.
    ServiceOptions settings = getServiceOptions();
    NetworkOptions network = getNetworkOptions();
    // PATCH is used only when the service supports it and the update mode is not REPLACE;
    // otherwise PUT. A configured patch method wins, else versions up to 3.0 (code 300) use MERGE
    // and later ones PATCH.
    String method = !settings.getSupportsPatch() ? "PUT" :
                    options.getUpdateMode() == UpdateMode.REPLACE ? "PUT" :
                    StringDefault.ifNull(settings.getPatchMethod(),versionCode <= 300 ? "MERGE" : "PATCH");
    // MERGE is not a standard HTTP method, so it is always sent tunneled through a POST with the
    // tunneling header.
    boolean tunnel = (StringOperator.equal(method,"MERGE")) ||
                     (network.getTunneledMethods().includes(method));
    if (!tunnel && StringOperator.equal(method,"PATCH")) {
      // Without a custom HTTP handler PATCH is tunneled; with one, it is sent directly unless it
      // is listed as a tunneled method.
      tunnel = network.getHttpHandler() == null; // tunnel PATCH when no custom HTTP handler is set
    }
    if (tunnel && options.isPartOfBatch()) {
      tunnel = false; // method tunneling is just not possible inside an OData change set
    }
    // When tunneling is needed but not allowed, and the version is above 3.0, the method cannot be
    // overridden; the batch check below then routes the update through a change set if the service
    // supports batches.
    boolean override = !tunnel || network.getAllowTunneling() || versionCode <= 300;
    // Capture mode never converts to a batch, because the caller wants the single request itself.
    boolean batch = !options.getCapture() && (options.getUseBatchRequest() ||
      settings.getBatchEntityOperations() || tunnel && settings.getSupportsBatch() && !override);
    if (batch) {
      // Convert this operation to a batch request.
      ChangeSet changeSet = new ChangeSet();
      changeSet.updateEntity(entity,headers,options);
      applyChanges(changeSet);
      return;
    }
    boolean atom = settings.getDataFormat() == 1; // 1: ATOM
    DataContext context = entityContext(entitySet).inRequest();
    if (StringOperator.notEqual(method,"PUT")) {
      // Any method other than PUT sends only a partial entity.
      context.setBindOptions(context.getBindOptions() | 2); // partial update
    }
    if (settings.getRequiresType()) {
      context.setBindOptions(context.getBindOptions() | 0x40); // explicit type
    }
    if (entity.getDeepUpdate()) {
      if (settings.getDeepUpdateDelta()) {
        entity.setDeepUpdateDelta(true);
      }
      // Preparation may set the delta flag itself, so the flag is read again afterwards rather
      // than reusing the service setting.
      ProviderInternal.deepUpdatePrepare(entity);
      if (entity.getDeepUpdateDelta()) {
        context.setBindOptions(context.getBindOptions() | 0x200000); // deep update delta
      }
    }
    // Live requests use the full service root; captured requests inside a batch use a relative
    // link (empty prefix); other captured requests use the service path.
    String servicePath = !options.getCapture() ? currentServiceRoot() : options.isPartOfBatch() ? "" : currentServicePath();
    String editLink = resolveEditLink(servicePath,entity,context);
    HttpRequest request;
    if (tunnel) {
      request = getHttpRequest("POST",editLink,options);
      // For version 3.0 a PATCH is tunneled as MERGE; any other version or method keeps its own
      // name in the tunneling header.
      String tunneledMethod = versionCode != 300 || !StringOperator.equal(method,"PATCH") ? method : "MERGE";
      request.setRequestHeader(network.getTunnelingHeader(),tunneledMethod);
    } else {
      request = getHttpRequest(method,editLink,options);
    }
    request = (HttpRequest)NullableObject.getValue(request);
    String requestBody = atom ? ObjectFunction.toString(AtomValue.entryDocument(entity,context)) :
      NullableObject.toString(JsonValue.fromEntityValue(entity,context));

    // Mark the content as IEEE754-compatible when the service asks for it.
    String contentType = useContentType();
    if(getServiceOptions().getIeee754Compatible()) {
      contentType = CharBuffer.join2(contentType, ";IEEE754Compatible=true");
    }

    long beginTime = SystemClock.microTime();
    try {
      // With captureAfter the request was prepared earlier, so headers and body are not set again
      // and the request is not sent again.
      if (!options.getCaptureAfter()) {
        request.setRequestHeader("Content-Type",contentType);
        request.setRequestHeader("Accept",contentType);
        String entityTag = entity.getEntityTag();
        if (entityTag != null && settings.getUpdateWithEntityTag()) {
          request.setRequestHeader("If-Match",entityTag);
        }
        boolean noContent = options.getPreferNoContent();
        String preference = versionCode >= 400 ? noContent ? "return=minimal" : "return=representation" :
                                                 noContent ? "return-no-content" : "return-content";
        request.setRequestHeader("Prefer",preference);
        setODataVersion(request);
        request.setRequestText(requestBody);
      }
      // With captureBefore the request is only built and given the caller's headers, then returned
      // without sending; the finally block still closes it and clears change flags.
      if (options.getCaptureBefore()) {
        request.getRequestHeaders().addAll(headers);
        return;
      }
      if (!options.getCaptureAfter()) {
        sendHttpRequest(request,headers,options);
      }
      // Any status outside 200 to 299 becomes an error thrown after the request is closed, before
      // bindings or flags are touched.
      int status = request.getStatus();
      if (status < 200 || status > 299) {
        throw errorAfterClosing(request);
      }
      clearBindings(entity);

      // The entity must be reloaded if the status reaches the configured threshold.
      entity.setMustBeReloaded(status >= settings.getLoadIfUpdateStatus()&&settings.getLoadIfUpdateStatus()!=0);
      entity.setEntityTag(request.getResponseHeader("ETag"));
      String responseText = request.getResponseText();
      // A non-empty response holds the updated entity, whose returned properties are merged back
      // so server-generated values reach the caller.
      if (responseText.length() != 0) {
        EntityValue newEntity = getReturnEntity(responseText,entitySet);
        mergeReturnedProperties(entity,newEntity,false);
      } else if (!options.getPreferNoContent() &&
                 getServiceOptions().getUpdateReturnsContent() &&
                  entity.getMustBeReloaded()) {
        // No content was returned: warn, and stop expecting content for updates.
        if (getServiceOptions().getLogWarnings()) {
          getLogger().warn(CharBuffer.join4("Response payload is empty for updated entity (",
                                            entitySet.getName(),
                                            ").",
                                            " As a result, any server-generated properties will not be available to this client."
          ));
        }
        // This setting is shared by the whole provider, so after one empty reply later updates no
        // longer expect content.
        getServiceOptions().setUpdateReturnsContent(false);
      }
      entity.setNew(false);
      entity.setCreated(false);
      entity.setUpdated(true);
      entity.setDeleted(false);
      // The snapshot makes the current values the new baseline, so later change detection starts
      // from this update.
      takeSnapshotRecursively(entity);
    } finally {
      closeHttpRequest(request);
      if (!options.getCapture()) {
        long endTime = SystemClock.microTime();
        entitySet.getMetrics().getOnlineUpdateEntityTime().add(endTime - beginTime);
      }
      // Change flags are cleared even when the update throws.
      clearChangeFlags(entity,Integer.MAX_VALUE);
    }

  }

  @Override
  public void updateLink(EntityValue entity, Property property, EntityValue target,
                         HttpHeaders headers, RequestOptions options) {

    // Determine whether to use a batch request, according to the caller option
    // or the service options.
    ServiceOptions settings = getServiceOptions();
    boolean batch = !options.getCapture() && (options.getUseBatchRequest()||settings.getBatchLinkOperations());
    if (batch) {
      ChangeSet changeSet = new ChangeSet();
      changeSet.updateLink(entity,property,target,headers,options);
      applyChanges(changeSet);
      return;
    }

    // The entity type must exist in our metadata to find the entity set.
    // Only single-valued relationships can be updated here.
    requiresMetadata();
    // Collection-valued navigation properties are rejected; only single-valued links can be
    // replaced with PUT.
    if (property.getDataType().isList()) {
      throw UsageException.withMessage(CharBuffer.join5(
        "The updateLink function cannot be used with one-to-many or many-to-many relationship '",
        property.getName(), "' in entity type '", entity.getEntityType().getName(), "'."
      ));
    }

    // Prepare for a POST using a method override, if so configured. If tunneling
    // is not allowed but batches are supported, send a batch instead.
    acquireToken();
    EntitySet entitySet = resolveEntitySet(entity);
    NetworkOptions network = getNetworkOptions();
    boolean tunnel = network.getTunneledMethods().includes("PUT");
    // When PUT must be tunneled but tunneling is not allowed and batches are supported, the link
    // update is sent as a change set instead.
    boolean override = !options.getCapture() && tunnel && settings.getSupportsBatch() && !network.getAllowTunneling();
    if (override) {
      ChangeSet changeSet = new ChangeSet();
      changeSet.updateLink(entity,property,target,headers,options);
      applyChanges(changeSet);
      return;
    }

    // Formulate a request to update the link, with the URL form that matches
    // the OData version.
    DataContext context = new JsonContext(this).withExpected(entitySet).inRequest();
    String editLink = property.getEncodedName();
    // Before version 4.0 (code 400) the URL is entity/$links/property; from 4.0 on it is
    // entity/property/$ref.
    String propertyLink = CharBuffer.join5(resolveEditLink(
      !options.getCapture() ? currentServiceRoot() : options.isPartOfBatch() ? "" : currentServicePath(),
      entity,context),
      (context.getVersionCode() < 400) ? "/$links" : "", // new versions don't use /$links
      "/",editLink,
      (context.getVersionCode() < 400) ? "" : "/$ref" // new versions use /$ref instead
    );
    HttpRequest request;
    if (tunnel) {
      request = getHttpRequest("POST",propertyLink,options);
      request.setRequestHeader(network.getTunnelingHeader(),"PUT");
    } else {
      request = getHttpRequest("PUT",propertyLink,options);
    }
    request = (HttpRequest)NullableObject.getValue(request);

    long beginTime = SystemClock.microTime();
    try {
      if (!options.getCaptureAfter()) {
        request.setRequestHeader("Content-Type",useContentTypeForLink());
        setODataVersion(request);
        request.setRequestText(useAtomFormat() ? AtomValue.formatLink(target,context).toString() :
                               JsonValue.formatLink(target,context).toString());
      }
      if (options.getCaptureBefore()) {
        request.getRequestHeaders().addAll(headers);
        return; // do not send request or conclude pending provider operations
      }
      if (!options.getCaptureAfter()) {
        sendHttpRequest(request,headers,options);
      }
      // Failure statuses raise an error here; metrics are still recorded in the finally block for
      // live requests.
      checkAndClose(request);
    } finally {
      if (!options.getCapture()) {
        long elapsed = SystemClock.microTime() - beginTime;
        entitySet.getMetrics().getOnlineUpdateLinkTime().add(elapsed);
        DataMetric.updateLinkTime(CharBuffer.join6("online:",getServiceName(),".",
                                                   entitySet.getQualifiedName(),"/",
                                                   property.getName())
        ).add(elapsed);
      }
    }

  }

  @Override
  public void uploadMedia(EntityValue entity, StreamBase stream, 
                          HttpHeaders headers, RequestOptions options) {
    // The media is uploaded as the entity's own media stream property.
    uploadStream(entity, entity.getMediaStream(), stream, headers, options);
  }

}
