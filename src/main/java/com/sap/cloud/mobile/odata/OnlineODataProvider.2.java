package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.atom.AtomValue;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.http.HttpHandler;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.json.JsonValue;
import com.sap.cloud.mobile.odata.xml.XmlDocument;
import com.sap.cloud.mobile.odata.xml.XmlElement;
import com.sap.cloud.mobile.odata.xml.XmlElementList;
import com.sap.cloud.mobile.odata.xml.XmlElementMap;

public class OnlineODataProvider implements DataServiceProvider, ClientRegistrationProvider {

  private String _redirect;

  private String _location = "";

  /**
   * Returns the ClientRegistrationSet entity set in this provider's metadata.
   */
  private EntitySet clientRegistrationSet() {
    return getMetadata().getEntitySet("ClientRegistrationSet");
  }

  /**
   * Closes an open HttpRequest, passing it to any provider-level HTTP handler.
   */
  void closeHttpRequest(HttpRequest nativeRequest) {
    // Closing errors are logged, not rethrown, because this runs in finally blocks. Rethrowing
    // there would replace the exception that was already propagating from the request.
    try {
      // An inactive request has already been closed, so calling this twice (as createMedia does
      // when it reloads) does nothing more than clear the state again.
      if (nativeRequest.isActive()) {
        HttpHandler handler = getNetworkOptions().getHttpHandler();
        if (handler != null) {
          if (handler.getType() == 2) {
            //  let the request close itself using the owning handler
            nativeRequest.setHandler(handler);
            nativeRequest.close();
          }
          else {
            //  the handler closes the request
            handler.close(nativeRequest);
          }
        }
        else {
          //  no handler is configured
          nativeRequest.close();
        }
      }
    }
    catch (RuntimeException exception) {
      getLogger().error("Error closing HTTP request", exception);
    }
    finally {
      // This runs even if closing throws, so the provider never keeps a current request that has
      // already ended, and the request is always marked inactive.
      setCurrentRequest(null);
      nativeRequest.setActive(false);
    }
  }

  /**
   * Creates an entity in this service by issuing a single HTTP POST request.
   */
  @Override
  public void createEntity(EntityValue newEntity, HttpHeaders httpHeaders, RequestOptions options) {
    ServiceOptions svcOptions = getServiceOptions();
    //  verify that the metadata has been initialized
    requiresMetadata();
    //  resolve the created entity's entity set
    EntitySet entitySet = resolveEntitySet(newEntity);
    // With getCaptureAfter the request was already built elsewhere, so the media check is skipped.
    // Otherwise media entities must go through createMedia.
    if (entitySet.getEntityType().isMedia() && !options.getCaptureAfter()) {
      //  throw if a media entity is passed to this function
      throw DataServiceException.withMessage("A media entity must be created by the createMedia function, not by the createEntity function.");
    }
    //  acquire an authentication token
    if (!options.getCapture()) {
      acquireToken();
    }
    // Batching is used when either the request options or the service options ask for it. It is
    // never used while capturing, because the captured request has to be a plain request.
    boolean batchRequest = options.getUseBatchRequest() || svcOptions.getBatchEntityOperations();
    //  if this call uses or supports a batch request, add the operation
    //  to a new change set and apply it
    if (!options.getCapture() && batchRequest) {
      ChangeSet batch = new ChangeSet();
      batch.createEntity(newEntity, httpHeaders, options);
      applyChanges(batch);
      //  exit the function now
      return;
    }
    boolean atomFormat = svcOptions.getDataFormat() == 1;
    //  get the data context for the target entity set,
    //  and mark it as in a request
    DataContext json = entityContext(entitySet).inRequest();
    //  is the type required in the request?
    if (svcOptions.getRequiresType()) {
      final int binding = 0x40;
      json.setBindOptions(json.getBindOptions() | binding);
    }
    //  select the version to use
    int vcode = getSelectedVersionCode();
    //  serialize the entity
    String postData;
    if (atomFormat) {
      //  convert the entity to an Atom <entry> document
      postData = ObjectFunction.toString(AtomValue.entryDocument(newEntity, json));
    }
    else {
      postData = NullableObject.toString(JsonValue.fromEntityValue(newEntity, json));
    }
    //  content type used for the content-type and accept headers
    String contentType = useContentType();
    //  indicate IEEE754Compatible format if the option is selected
    if (getServiceOptions().getIeee754Compatible()) {
      contentType = CharBuffer.join2(contentType, ";IEEE754Compatible=true");
    }
    //  get the parent of the new entity, if applicable
    Property parentProperty = newEntity.getParentProperty();
    EntityValue parentEntity = newEntity.getParentEntity();
    //  compute the root URL which the new entity will be sent to;
    //  if this is part of a batch, then the URL is blank because
    //  relative paths are used; otherwise,
    //  it is constructed from the current service root or path
    String baseURL;
    // When not capturing, the absolute service root is used. When capturing, the path alone is
    // used, or an empty prefix inside a batch, where relative URLs are required.
    if (!options.getCapture()) {
      baseURL = currentServiceRoot();
    }
    else {
      if (!options.isPartOfBatch()) {
        baseURL = currentServicePath();
      }
      else {
        baseURL = "";
      }
    }
    //  construct the full URL for the new entity
    String uri;
    // A child entity is posted to its parent's navigation property. The parent needs a key or an
    // edit link to be addressed; otherwise creation fails before any request is sent.
    if (parentEntity != null && parentProperty != null) {
      if (parentEntity.isNew()) {
        if (parentEntity.hasKey() || parentEntity.getEditLink() != null) {
          //  treat the parent as an existing entity
          //  when posting a new related entity
          parentEntity.setNew(false);
        }
        else {
          throw DataServiceException.withMessage(CharBuffer.join5("Cannot create a new ", newEntity.getEntityType().getLocalName(), " related to a parent ", parentEntity.getEntityType().getLocalName(), " because the parent's primary key is unavailable."));
        }
      }
      uri = CharBuffer.join3(resolveEditLink(baseURL, parentEntity, json), "/", StringFunction.percentEncode(parentProperty.getName()));
    }
    else {
      uri = CharBuffer.join2(baseURL, entitySet.getEncodedPath());
    }
    //  construct a new request
    HttpRequest nativeRequest = getHttpRequest("POST", uri, options);
    //  for performance reporting, capture the time when this request is ready to be sent
    long startTime = SystemClock.microTime();
    try {
      // getCaptureAfter means headers and payload are already in place from an earlier capture, so
      // they are not set again.
      if (!options.getCaptureAfter()) {
        //  add the content-type and accept headers
        nativeRequest.setRequestHeader("Content-Type", contentType);
        nativeRequest.setRequestHeader("Accept", contentType);
        //  add the Prefer header
        boolean preferNoContent = options.getPreferNoContent();
        // Version codes below 400 get the hyphenated Prefer values ("return-content",
        // "return-no-content"), and codes from 400 up get the "return=" syntax. Only the older
        // form asks for deep children.
        nativeRequest.setRequestHeader("Prefer", (vcode < 400) ? (preferNoContent ? "return-no-content" : "return-content,deep-children") : (preferNoContent ? "return=minimal" : "return=representation"));
        //  add the OData version header, if applicable
        setODataVersion(nativeRequest);
        //  set the request payload
        nativeRequest.setRequestText(postData);
      }
      // getCaptureBefore only records the request. Headers are copied into it and nothing is sent,
      // so the entity flags stay untouched.
      if (!options.getCaptureBefore()) {
        if (!options.getCaptureAfter()) {
          //  send the HTTP request
          sendHttpRequest(nativeRequest, httpHeaders, options);
        }
        //  fail on a non-2xx status
        int status = nativeRequest.getStatus();
        // Any status outside 200..299 fails the whole operation. errorAfterClosing closes the
        // request before the exception leaves, and the finally block's close then does nothing.
        if (status < 200 || status > 299) {
          throw errorAfterClosing(nativeRequest);
        }
        //  clear system flags and property bindings
        clearBindings(newEntity);
        clearSystemFlags(newEntity, 1);
        //  apply the new entity ID, location, and reload requirement
        applyNewEntityID(newEntity, nativeRequest.getResponseHeader("OData-EntityId"));
        parseNewLocation(newEntity, json, nativeRequest.getResponseHeader("Location"));
        // A reload is required only if a nonzero threshold is configured and the status reaches
        // it. For example, with a threshold of 201, a 201 response marks the entity for reload and
        // a 200 does not. With a threshold of 0, no reload is ever marked.
        newEntity.setMustBeReloaded(status >= svcOptions.getLoadIfCreateStatus() && svcOptions.getLoadIfCreateStatus() != 0);
        newEntity.setEntityTag(nativeRequest.getResponseHeader("ETag"));
        //  merge any properties in the response, and then
        //  take a snapshot of these confirmed values
        String respPayload = nativeRequest.getResponseText();
        if (respPayload.length() != 0) {
          EntityValue returnedEntity = getReturnEntity(respPayload, entitySet);
          mergeReturnedProperties(newEntity, returnedEntity, true);
        }
        else if (!options.getPreferNoContent() && getServiceOptions().getCreateReturnsContent()) {
          if (newEntity.getMustBeReloaded()) {
            if (getServiceOptions().getLogWarnings()) {
              getLogger().warn(CharBuffer.join4("Response payload is empty for created entity (", entitySet.getName(), ").", " As a result, any server-generated properties will not be available to this client."));
            }
            getServiceOptions().setCreateReturnsContent(false);
          }
        }
        //  reset "new" and "updated" flags
        newEntity.setNew(false);
        newEntity.setCreated(true);
        newEntity.setUpdated(false);
        newEntity.setDeleted(false);
        //  take snapshots of this entity, any newly
        //  created related entities, etc
        takeSnapshotRecursively(newEntity);
      }
      else {
        //  only capture the request
        nativeRequest.getRequestHeaders().addAll(httpHeaders);
        return;
      }
    }
    finally {
      //  close the HTTP request
      closeHttpRequest(nativeRequest);
      //  for online performance reporting, update the duration of the "createEntity" work
      if (!options.getCapture()) {
        long endTime = SystemClock.microTime();
        entitySet.getMetrics().getOnlineCreateEntityTime().add(endTime - startTime);
      }
      // Change flags are cleared on every path, including failure and capture, because this sits
      // in the finally block.
      clearChangeFlags(newEntity, Integer.MAX_VALUE);
    }
  }

  /**
   * Creates a link between two entities in this service by traversing an entity's navigation property
   * to a related entity.  A singular navigation property is handled as an updateLink.
   */
  @Override
  public void createLink(EntityValue primaryEntity, Property navigationProperty, EntityValue relatedEntity, HttpHeaders httpHeaders, RequestOptions options) {
    ServiceOptions svcOptions = getServiceOptions();
    //  if this call uses or supports a batch request, add the operation
    //  to a new change set and apply it
    if (!options.getCapture() && (options.getUseBatchRequest() || svcOptions.getBatchLinkOperations())) {
      ChangeSet batch = new ChangeSet();
      batch.createLink(primaryEntity, navigationProperty, relatedEntity, httpHeaders, options);
      applyChanges(batch);
      //  exit the function now
      return;
    }
    //  verify that the metadata has been initialized
    requiresMetadata();
    //  if the navigation property is singular, this is actually
    //  an updateLink situation and we forward it to that implementation
    if (!navigationProperty.getDataType().isList()) {
      // A singular navigation property has only one target, so "creating" a link means replacing
      // it. The metadata check runs before this forwarding, but the batch check happens earlier
      // still.
      updateLink(primaryEntity, navigationProperty, relatedEntity, httpHeaders, options);
      return;
    }
    //  acquire an authentication token
    acquireToken();
    //  resolve the primary entity's entity set
    EntitySet primarySet = resolveEntitySet(primaryEntity);
    //  JSON context for the primary entity's entity set
    DataContext primaryOutContext = new JsonContext(this).withExpected(primarySet).inRequest();
    String navName = navigationProperty.getEncodedName();
    String baseURL;
    if (!options.getCapture()) {
      baseURL = currentServiceRoot();
    }
    else {
      if (!options.isPartOfBatch()) {
        baseURL = currentServicePath();
      }
      else {
        baseURL = "";
      }
    }
    String EditLink = resolveEditLink(baseURL, primaryEntity, primaryOutContext);
    // Codes below 400 build "<editLink>/$links/<nav>". Codes from 400 up build
    // "<editLink>/<nav>/$ref". With a hypothetical edit link "/S/A(1)" and navigation "Items",
    // that gives "/S/A(1)/$links/Items" or "/S/A(1)/Items/$ref".
    String endPointUrl = CharBuffer.join5(EditLink, (primaryOutContext.getVersionCode() < 400) ? "/$links" : "", "/", navName, (primaryOutContext.getVersionCode() >= 400) ? "/$ref" : "");
    //  create a POST request on the link URL
    HttpRequest nativeRequest = getHttpRequest("POST", endPointUrl, options);
    //  for performance reporting, capture the time when this request is ready to be sent
    long startTime = SystemClock.microTime();
    try {
      if (!options.getCaptureAfter()) {
        //  add the content type header
        nativeRequest.setRequestHeader("Content-Type", useContentTypeForLink());
        //  add the OData version header, if applicable
        setODataVersion(nativeRequest);
        //  set the request payload
        String payload;
        if (useAtomFormat()) {
          payload = AtomValue.formatLink(relatedEntity, primaryOutContext).toString();
        }
        else {
          payload = JsonValue.formatLink(relatedEntity, primaryOutContext).toString();
        }
        nativeRequest.setRequestText(payload);
      }
      if (!options.getCaptureBefore()) {
        if (!options.getCaptureAfter()) {
          //  send the HTTP request
          sendHttpRequest(nativeRequest, httpHeaders, options);
        }
        //  check the status and close the request
        checkAndClose(nativeRequest);
      }
      else {
        //  only capture the request
        nativeRequest.getRequestHeaders().addAll(httpHeaders);
        return;
      }
    }
    finally {
      //  for online performance reporting, update the duration of the "createLink" work
      if (!options.getCapture()) {
        long endTime = SystemClock.microTime();
        long duration = endTime - startTime;
        primarySet.getMetrics().getOnlineCreateLinkTime().add(duration);
        // Besides the per-set metric, a named metric is kept per navigation property, in the form
        // "online:<service>.<set>/<nav>".
        String metricName = CharBuffer.join6("online:", getServiceName(), ".", primarySet.getQualifiedName(), "/", navigationProperty.getName());
        DataMetric.createLinkTime(metricName).add(duration);
      }
    }
  }

  /**
   * Creates a media entity (e.g. image) in this service by issuing a
   * single HTTP POST request with the content of the stream.
   */
  @Override
  public void createMedia(EntityValue newEntity, StreamBase sourceStream, HttpHeaders httpHeaders, RequestOptions options) {
    //  capture the properties to be patched after the media entity is created
    EntityValue mediaPatchEntity = afterCreatePatchProperties(newEntity);
    //  verify that the metadata has been initialized
    requiresMetadata();
    //  resolve the stream link
    StreamLink streamLink = newEntity.getMediaStream();
    //  resolve the target entity set
    EntitySet entitySet = resolveEntitySet(newEntity);
    //  resolve paths in the new entity
    PathResolver.resolvePaths(getMetadata(), queryContext(), newEntity);
    //  throw if a non-media entity is passed to this function
    if (!entitySet.getEntityType().isMedia()) {
      throw DataServiceException.withMessage("A non-media entity must be created by the createEntity function, not by the createMedia function.");
    }
    //  acquire an authentication token
    if (!options.getCapture()) {
      acquireToken();
    }
    ServiceOptions svcOptions = getServiceOptions();
    boolean batchRequest = options.getUseBatchRequest() || svcOptions.getBatchStreamOperations();
    //  if this call uses or supports a batch request, add the operation
    //  to a new change set and apply it
    if (!options.getCapture() && batchRequest) {
      ChangeSet batch = new ChangeSet();
      batch.createMedia(newEntity, sourceStream, httpHeaders, options);
      applyChanges(batch);
      //  exit the function now
      return;
    }
    //  get the data context for the target entity set
    DataContext json = entityContext(entitySet);
    //  select the version to use
    int vcode = getSelectedVersionCode();
    //  get the parent of the new entity, if applicable
    Property parentProperty = newEntity.getParentProperty();
    EntityValue parentEntity = newEntity.getParentEntity();
    //  compute the root URL which the new entity will be sent to;
    //  if this is part of a batch, then the URL is blank because
    //  relative paths are used; otherwise,
    //  it is constructed from the current service root or path
    String baseURL;
    if (!options.getCapture()) {
      baseURL = currentServiceRoot();
    }
    else {
      if (!options.isPartOfBatch()) {
        baseURL = currentServicePath();
      }
      else {
        baseURL = "";
      }
    }
    //  construct the full URL for the new entity
    String writePath;
    if (parentEntity != null && parentProperty != null) {
      if (parentEntity.isNew()) {
        if (parentEntity.hasKey() || parentEntity.getEditLink() != null) {
          //  treat the parent as an existing entity
          //  when posting a new related entity
          parentEntity.setNew(false);
        }
        else {
          throw DataServiceException.withMessage(CharBuffer.join5("Cannot create a new ", newEntity.getEntityType().getLocalName(), " related to a parent ", parentEntity.getEntityType().getLocalName(), " because the parent's primary key is unavailable."));
        }
      }
      writePath = CharBuffer.join3(resolveEditLink(baseURL, parentEntity, json), "/", StringFunction.percentEncode(parentProperty.getName()));
    }
    else {
      writePath = CharBuffer.join2(baseURL, entitySet.getEncodedPath());
    }
    //  construct a new request
    HttpRequest nativeRequest = getHttpRequest("POST", writePath, options);
    //  for performance reporting, capture the time when this request is ready to be sent
    DataMetric metric = DataMetric.createMediaTime(CharBuffer.join4("online:", getServiceName(), "/", entitySet.getName()));
    long startTime = SystemClock.microTime();
    try {
      //  the stream must be a ByteStream or a CharStream;
      //  a character stream is sent as UTF-8 text
      String mediaType = "";
      if (!options.getCaptureAfter()) {
        if (sourceStream instanceof ByteStream) {
          ByteStream bytes = (ByteStream)sourceStream;
          // The media type comes from the stream first, then the entity's stream link, and finally
          // a default for the kind of stream.
          mediaType = StringDefault.ifNull(bytes.getMediaType(), StringDefault.ifNull(newEntity.getMediaStream().getMediaType(), "application/binary"));
          // When only capturing, the stream is read fully into memory and closed, so the captured
          // request can be replayed. A live send passes the stream itself instead.
          if (options.getCaptureBefore()) {
            //  read the whole stream into the request buffer
            byte[] data = bytes.readAndClose();
            nativeRequest.setRequestData(data);
          }
          else {
            //  assign the stream to the request
            nativeRequest.setRequestBytes(bytes);
          }
        }
        else if (sourceStream instanceof CharStream) {
          CharStream text = (CharStream)sourceStream;
          mediaType = StringDefault.ifNull(text.getMediaType(), StringDefault.ifNull(newEntity.getMediaStream().getMediaType(), "text/plain;charset=utf-8"));
          if (options.getCaptureBefore()) {
            //  read the whole stream into the request buffer
            byte[] data = ByteStream.fromText(text).readAndClose();
            nativeRequest.setRequestData(data);
          }
          else {
            //  assign the stream to the request
            nativeRequest.setRequestChars(text);
          }
        }
        else {
          // Only byte and character streams are accepted. Any other stream type fails before
          // headers are set.
          throw errorWithMessage("The content stream passed to DataService.createMedia must be a ByteStream or a CharStream.");
        }
        //  add the content-type, accept and Prefer headers
        nativeRequest.setRequestHeader("Content-Type", mediaType);
        boolean preferNoContent = options.getPreferNoContent();
        nativeRequest.setRequestHeader("Accept", useContentType());
        nativeRequest.setRequestHeader("Prefer", (vcode < 400) ? (preferNoContent ? "return-no-content" : "return-content") : (preferNoContent ? "return=minimal" : "return=representation"));
        //  add the OData version header, if applicable
        setODataVersion(nativeRequest);
      }
      if (!options.getCaptureBefore()) {
        if (!options.getCaptureAfter()) {
          //  indicate whether media content is uploaded via a stream
          nativeRequest.setStreamRequest(getNetworkOptions().getStreamUploads());
          //  send the HTTP request
          sendHttpRequest(nativeRequest, httpHeaders, options);
        }
        //  close the source stream
        sourceStream.close();
        //  fail on a non-2xx status
        int status = nativeRequest.getStatus();
        if (status < 200 || status > 299) {
          throw errorAfterClosing(nativeRequest);
        }
        //  apply the media type to the stream link and the source stream
        streamLink.setMediaType(mediaType);
        sourceStream.setMediaType(mediaType);
        clearSystemFlags(newEntity, 1);
        //  apply the new entity ID and location
        applyNewEntityID(newEntity, nativeRequest.getResponseHeader("OData-EntityId"));
        parseNewLocation(newEntity, json, nativeRequest.getResponseHeader("Location"));
        //  keep the entity tag only if the service reports one
        String entityTag = nativeRequest.getResponseHeader("ETag");
        // An existing entity tag is kept when the response has no ETag header, unlike
        // createEntity, which overwrites it with null.
        if (entityTag != null) {
          newEntity.setEntityTag(entityTag);
        }
        //  merge returned properties, or reload the entity if there are none
        String respPayload = nativeRequest.getResponseText();
        if (respPayload.length() != 0) {
          EntityValue returnedEntity = getReturnEntity(respPayload, entitySet);
          mergeReturnedProperties(newEntity, returnedEntity, true);
        }
        else {
          // The request is closed before a second request reloads the entity. The finally block's
          // later close then only clears state on an inactive request.
          closeHttpRequest(nativeRequest);
          //  reload the entity from the service
          DataService service2 = new DataService(this);
          // A body-less response carries no server-generated properties, so they are fetched
          // through a new DataService that wraps this provider.
          service2.loadEntity(newEntity);
        }
        //  copy the media stream's entity tag to the source stream
        sourceStream.setEntityTag(streamLink.getEntityTag());
        //  reset "new" flag
        newEntity.setNew(false);
        newEntity.setCreated(true);
        newEntity.setUpdated(false);
        newEntity.setDeleted(false);
        //  take a snapshot of this entity
        newEntity.takeSnapshot();
        //  resolve paths in the new entity again
        PathResolver.resolvePaths(getMetadata(), queryContext(), newEntity);
      }
      else {
        //  only capture the request
        nativeRequest.getRequestHeaders().addAll(httpHeaders);
        return;
      }
    }
    finally {
      //  close the HTTP request
      closeHttpRequest(nativeRequest);
      //  for online performance reporting, update the duration of the "createMedia" work
      long endTime = SystemClock.microTime();
      metric.add(endTime - startTime);
    }
    // The follow-up update happens outside the try block, so it runs only after a successful
    // upload and after the metric is recorded. Capture paths return before reaching it.
    if (svcOptions.getPatchAfterCreateMedia()) {
      if (updateAfterCreateMedia(newEntity, mediaPatchEntity)) {
        // The update uses empty headers and default options, not the caller's.
        updateEntity(newEntity, HttpHeaders.empty, RequestOptions.none);
        newEntity.setUpdated(true);
      }
    }
  }

  /**
   * Returns the path of the current service root, beginning and ending with "/".
   */
  String currentServicePath() {
    //  get the current service base URL
    String EndpointURL = currentServiceRoot();
    //  look for the :// delimiter
    int posn = StringFunction.indexOf(EndpointURL, "://");
    if (posn != -1) {
      //  find the next "/" character after the scheme
      int posS = StringFunction.indexOf(EndpointURL, "/", posn + 3);
      if (posS != -1) {
        //  take from this position onward
        EndpointURL = StringFunction.substring(EndpointURL, posS);
      }
      else {
        //  there is no path
        EndpointURL = "/";
      }
    }
    if (!StringFunction.startsWith(EndpointURL, "/")) {
      EndpointURL = CharBuffer.join2("/", EndpointURL);
    }
    if (!StringFunction.endsWith(EndpointURL, "/")) {
      EndpointURL = CharBuffer.join2(EndpointURL, "/");
    }
    return EndpointURL;
  }

  /**
   * Returns the redirected service root if there is one, otherwise the service location.
   */
  String currentServiceRoot() {
    // This is synchronized so that the redirect and the location are read consistently with
    // whatever updates them under the same lock.
    synchronized (this) {
        // A redirect, when one is set, takes priority over the configured location.
        return StringDefault.ifNull(_redirect, _location);
    }
  }

  /**
   * Maps qualified type names to their type elements in XML metadata.
   */
  private XmlElementMap definedTypes(XmlDocument metadataXml) {
    //  record type declarations by qualified name
    XmlElementMap typesByName = new XmlElementMap();
    //  investigate schema elements in all data services
    XmlElementList dataServices = metadataXml.getRootElement().elementsNamed("DataServices");
    // Types from every DataServices and Schema element are merged into one map. If a qualified
    // name appears twice, the later declaration replaces the earlier one.
    for (int dx = 0, ex = dataServices.length(); dx < ex; ++dx) {
      XmlElementList schemas = dataServices.get(dx).elementsNamed("Schema");
      for (int sx = 0, sy = schemas.length(); sx < sy; ++sx) {
        XmlElement schema = schemas.get(sx);
        String namespace = schema.getRequiredAttribute("Namespace");
        //  look for elements that declare types
        XmlElementList elements = schema.getElements();
        for (int cx = 0, cy = elements.length(); cx < cy; ++cx) {
          XmlElement typeElement = elements.get(cx);
          String typeKind = typeElement.getLocalName();
          // Name is read as required before checking the kind, so every schema child, not only
          // type declarations, must carry a Name attribute.
          String typeName = typeElement.getRequiredAttribute("Name");
          //  is this element a type declaration?
          if (StringFunction.endsWith(typeKind, "Type") || StringOperator.equal(typeKind, "TypeDefinition")) {
            typesByName.set(CharBuffer.join3(namespace, ".", typeName), typeElement);
          }
        }
      }
    }
    return typesByName;
  }

  /**
   * Executes the specified data query and deletes each entity that matches this criteria.
   */
  @Override
  public void deleteByQuery(DataQuery query, HttpHeaders httpHeaders, RequestOptions options) {
    //  verify that the metadata has been initialized
    requiresMetadata();
    //  acquire an authentication token
    acquireToken();
    //  execute the query
    QueryResult queryResult = executeQuery(query, httpHeaders, options);
    EntityValueList entities = queryResult.getEntityList();
    //  check if the service supports batches
    if (getServiceOptions().getSupportsBatch()) {
      //  create a change set for deletion
      ChangeSet batch = new ChangeSet();
      //  for each entity, add a delete operation to the new change set
      for (int i = 0, l = entities.length(); i < l; ++i) {
        EntityValue entity = entities.get(i);
        batch.deleteEntity(entity, httpHeaders, options);
      }
      //  apply the change set
      applyChanges(batch);
    }
    else {
      //  for each entity, call the delete service
      for (int i = 0, l = entities.length(); i < l; ++i) {
        EntityValue entity = entities.get(i);
        deleteEntity(entity, httpHeaders, options);
      }
    }
  }

  /**
   * Deletes an entity from this service.
   */
  @Override
  public void deleteEntity(EntityValue deletedEntity, HttpHeaders httpHeaders, RequestOptions options) {
    //  a "new" entity can only be deleted if it has a key or an edit link
    if (deletedEntity.isNew()) {
      if (deletedEntity.hasKey() || deletedEntity.getEditLink() != null) {
        //  treat the entity as an existing entity
        deletedEntity.setNew(false);
      }
      else {
        throw DataServiceException.withMessage(CharBuffer.join3("Cannot delete a new ", deletedEntity.getEntityType().getLocalName(), " because the primary key is unavailable."));
      }
    }
    //  verify that the metadata has been initialized
    requiresMetadata();
    //  resolve the deleted entity's entity set
    EntitySet entitySet = resolveEntitySet(deletedEntity);
    //  acquire an authentication token
    if (!options.getCapture()) {
      acquireToken();
    }
    ServiceOptions svcOptions = getServiceOptions();
    NetworkOptions netOptions = getNetworkOptions();
    boolean tunneledDelete = netOptions.getTunneledMethods().includes("DELETE");
    boolean tunneledOverride = netOptions.getAllowTunneling();
    // A tunneled DELETE is routed through a batch when the service supports batches, unless
    // tunneling is explicitly allowed.
    boolean batchRequest = options.getUseBatchRequest() || svcOptions.getBatchEntityOperations() || (tunneledDelete && svcOptions.getSupportsBatch() && !tunneledOverride);
    //  if this call uses or supports a batch request, add the operation
    //  to a new change set and apply it
    if (!options.getCapture() && batchRequest) {
      ChangeSet batch = new ChangeSet();
      batch.deleteEntity(deletedEntity, httpHeaders, options);
      applyChanges(batch);
      //  exit the function now
      return;
    }
    //  get the data context for the target entity set,
    //  and mark it as in a request
    DataContext json = entityContext(entitySet).inRequest();
    String baseURL;
    if (!options.getCapture()) {
      baseURL = currentServiceRoot();
    }
    else {
      if (!options.isPartOfBatch()) {
        baseURL = currentServicePath();
      }
      else {
        baseURL = "";
      }
    }
    String deleteUrl = resolveEditLink(baseURL, deletedEntity, json);
    HttpRequest nativeRequest;
    //  a tunneled DELETE is sent as a POST with the tunneling header
    if (tunneledDelete) {
      //  use the tunneling header with a POST method
      nativeRequest = getHttpRequest("POST", deleteUrl, options);
      nativeRequest.setRequestHeader(netOptions.getTunnelingHeader(), "DELETE");
    }
    else {
      //  just do a DELETE request
      nativeRequest = getHttpRequest("DELETE", deleteUrl, options);
    }
    //  for performance reporting, capture the time when this request is ready to be sent
    long startTime = SystemClock.microTime();
    try {
      if (!options.getCaptureAfter()) {
        //  if there's an entity tag on this entity, add it now
        String entityTag = deletedEntity.getEntityTag();
        // If-Match is sent only when the entity has a tag and the service option allows it.
        // Without it, the delete is unconditional.
        if (entityTag != null && svcOptions.getDeleteWithEntityTag()) {
          nativeRequest.setRequestHeader("If-Match", entityTag);
        }
        //  add the version header if needed
        setODataVersion(nativeRequest);
      }
      if (!options.getCaptureBefore()) {
        if (!options.getCaptureAfter()) {
          //  send the http request
          sendHttpRequest(nativeRequest, httpHeaders, options);
        }
        //  fail on a non-2xx status
        int status = nativeRequest.getStatus();
        if (status < 200 || status > 299) {
          throw errorAfterClosing(nativeRequest);
        }
        //  reset all change flags
        deletedEntity.setNew(false);
        deletedEntity.setCreated(false);
        deletedEntity.setUpdated(false);
        // After a successful delete, the entity is marked deleted and all other state flags are
        // cleared.
        deletedEntity.setDeleted(true);
      }
      else {
        //  only capture the request
        nativeRequest.getRequestHeaders().addAll(httpHeaders);
        return;
      }
    }
    finally {
      //  close the HTTP request
      closeHttpRequest(nativeRequest);
      //  for online performance reporting, update the duration of the "deleteEntity" work
      if (!options.getCapture()) {
        long endTime = SystemClock.microTime();
        entitySet.getMetrics().getOnlineDeleteEntityTime().add(endTime - startTime);
      }
    }
  }
 }
