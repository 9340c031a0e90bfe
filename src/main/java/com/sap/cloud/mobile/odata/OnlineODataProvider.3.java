package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.http.HttpStatusText;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonPretty;
import com.sap.cloud.mobile.odata.json.JsonString;
import com.sap.cloud.mobile.odata.xml.XmlDocument;
import com.sap.cloud.mobile.odata.xml.XmlElement;
import com.sap.cloud.mobile.odata.xml.XmlElementList;
import com.sap.cloud.mobile.odata.xml.XmlPretty;

public class OnlineODataProvider implements DataServiceProvider, ClientRegistrationProvider
{
  @Override
  public void deleteLink(EntityValue entity, Property navigationProperty, EntityValue targetEntity, HttpHeaders headers, RequestOptions options)
  {
    ServiceOptions serviceOptions = getServiceOptions();
    // Capture mode never batches, because it must build the request in place. Otherwise the
    // per-request option or the service-wide batchLinkOperations option sends this through
    // applyChanges as a one-item change set.
    if ((!options.getCapture() && (options.getUseBatchRequest() || serviceOptions.getBatchLinkOperations())))
    {
      // If batching is enabled, batch the request.
      ChangeSet bs = new ChangeSet();
      bs.deleteLink(entity, navigationProperty, targetEntity, headers, options);
      applyChanges(bs);
      return;
    }

    // Online delete.
    requiresMetadata();
    acquireToken();
    EntitySet entitySet = resolveEntitySet(entity);
    ServiceOptions so = getServiceOptions();
    NetworkOptions no = getNetworkOptions();
    boolean tunnelDelete = no.getTunneledMethods().includes("DELETE");
    // DELETE must be tunneled but tunneling is not allowed, so it can only be sent inside a batch,
    // when the service supports one. If there is no batch support, it falls through to a tunneled
    // POST below.
    if (!options.getCapture() && tunnelDelete && so.getSupportsBatch() && !no.getAllowTunneling())
    {
      ChangeSet bs = new ChangeSet();
      bs.deleteLink(entity, navigationProperty, targetEntity, headers, options);
      applyChanges(bs);
      return;
    }

    // Perform a standalone DELETE operation.
    DataContext dc = new JsonContext(this).withExpected(entitySet).inRequest();
    String propertyName = navigationProperty.getEncodedName();
    boolean isCollection = navigationProperty.getDataType().isList();

    // Captured requests that are part of a batch use a relative URL. Other captured requests use
    // the service path, and live requests use the full service root.
    String path = (options.getCapture() ? (options.isPartOfBatch() ? "" : currentServicePath()) : currentServiceRoot());
    String entityUrl = resolveEditLink(path, entity, dc);

    // If one-to-many relationships, add target key in the url.
    if (isCollection && targetEntity.getEntityType() == EntityType.undefined)
      throw UsageException.withMessage(CharBuffer.join5("The deleteLink function cannot be used with one-to-many relationship '", navigationProperty.getName(),
          "' in entity type '", entity.getEntityType().getName(), "' when the target entity is undefined."));
    String keyParam = "";
    // Example: V4 gives ".../Orders(1)/Items/$ref?$id=<canonical URL>", and V2 gives
    // ".../Orders(1)/$links/Items(5)". Single-valued links add no key.
    if (dc.getVersionCode() >= 400)  // V4 path
      keyParam = isCollection ? CharBuffer.join2("?$id=", QueryFormatter.formatCanonicalURL(targetEntity, dc)) : "";
    else  // V2 path
      keyParam = isCollection ? QueryFormatter.formatEntityKey(targetEntity.getEntityKey(), targetEntity.getEntityType(), dc) : "";

    // Delete URL is different for OData V2 or V4: V4: .../propertyName/$ref?$id= V2: entityUrl + /$links/propertyName
    String deleteUrl = dc.getVersionCode() >= 400 ?
        CharBuffer.join5(entityUrl, "/", propertyName, "/$ref", keyParam) :
        CharBuffer.join4(entityUrl, "/$links/", propertyName, keyParam);

    HttpRequest hr;
    // A tunneled DELETE goes as a POST with the tunneling header set to "DELETE".
    if (tunnelDelete)
    {
      hr = getHttpRequest("POST", deleteUrl, options);
      hr.setRequestHeader(no.getTunnelingHeader(), "DELETE");
    }
    else
    {
      hr = getHttpRequest("DELETE", deleteUrl, options);
    }

    final HttpRequest request = (HttpRequest) NullableObject.getValue(hr);
    long duration = SystemClock.microTime();
    try
    {
      // captureAfter means the request was already prepared and sent, so the version header is not
      // set again.
      if (!options.getCaptureAfter())
      {
        // Set the OData version if required.
        setODataVersion(request);
      }

      // Add the application-supplied headers.
      if (options.getCaptureBefore())
      {
        request.getRequestHeaders().addAll(headers);
      }
      else
      {
        // Send the HTTP request and verify the result.
        if (!options.getCaptureAfter()) sendHttpRequest(request, headers, options);
        // In capture-before mode the request is only built and is never checked or closed.
        checkAndClose(request);
      }
    }
    finally
    {
      // Metrics cover live requests only. Captured requests go into a batch that is measured
      // elsewhere.
      if (!options.getCapture())
      {
        duration = SystemClock.microTime() - duration;
        entitySet.getMetrics().getOnlineDeleteLinkTime().add(duration);
        String qualifiedNavProperty = CharBuffer.join6("online:", getServiceName(), ".", entitySet.getQualifiedName(), "/", navigationProperty.getName());
        DataMetric.deleteLinkTime(qualifiedNavProperty).add(duration);
      }
    }
  }


  /**
   * Construct a data query with a DELETE method for use with (client|request)ID deletion.
   *
   * @param urlPath the URL path of the query
   * @return a data query with an appropriate method
   */
  private DataQuery deleteRepeatability(String urlPath)
  {
    // This is an unbound DELETE method with no parameters. Its metrics are registered under the
    // service name so that repeatability deletions are timed like other method calls.
    DataMethod deleteMethod = _new1(false, "DELETE", true, ParameterList.empty, DataType.unknown);
    DataMethodMetrics metrics = deleteMethod.getMetrics();
    String qualifier = CharBuffer.join2("online:", getServiceName());
    metrics.setOnlineExecuteMethodTime(DataMetric.executeMethodTime(qualifier));
    metrics.setOnlineMethodResultBytes(DataMetric.methodResultBytes(qualifier));
    metrics.setOnlineMethodResultBytes_gzip(DataMetric.methodResultBytes_gzip(qualifier));
    return new DataQuery().invoke(deleteMethod).withURL(urlPath);
  }


  public void deleteRepeatableRequest(GuidValue requestID)
  {
    Ignore.valueOf_any(executeQuery(deleteWithRequestID(requestID), HttpHeaders.empty, RequestOptions.none));
  }


  /**
   * Delete repeatable requests information. If no request ids are given, all requests of the
   * configured repeatability client id are deleted.
   *
   * @param requestIDs the request ids, or null
   */
  public void deleteRepeatableRequests(GuidValueList requestIDs)
  {
    ServiceOptions so = getServiceOptions();
    // A null list means bulk deletion by client ID. An empty, non-null list takes a branch below
    // and deletes nothing by ID.
    if (requestIDs == null)
    {
      GuidValue clientID = so.getRepeatabilityClientID();
      if (clientID == null)
        throw DataServiceException.withMessage("Bulk deletion of repeatable requests was requested but ServiceOptions.repeatabilityClientID is not set!");
      Ignore.valueOf_any(executeQuery(deleteWithClientID(clientID), HttpHeaders.empty, RequestOptions.none));
    }
    else if (!so.getSupportsBatch() && !so.getSupportsBatchForRepeatabilityDeletion())
    {
      // Delete one by one.
      int count = requestIDs.length();
      for (int i = 0; i < count; i++)
      {
        deleteRepeatableRequest(requestIDs.get(i));
      }
    }
    else
    {
      // Delete all in one change set.
      RequestBatch batch = new RequestBatch();
      ChangeSet changes = new ChangeSet();
      int count = requestIDs.length();
      for (int i = 0; i < count; i++)
      {
        changes.addAction(deleteWithRequestID(requestIDs.get(i)));
      }
      batch.addChanges(changes);
      processBatch(batch, HttpHeaders.empty, RequestOptions.none);
      DataServiceException error = changes.getError();
      if (error != null) throw error;
    }
  }


  @Override
  public void deleteStream(EntityValue entity, StreamLink link, HttpHeaders headers, RequestOptions options)
  {
    // The media stream of a media entity cannot be deleted on its own; the whole entity must be
    // deleted.
    if (entity.getEntityType().isMedia() && entity.getMediaStream() == link)
      throw errorWithMessage(CharBuffer.join3("Calling deleteStream is not allowed for mediaStream for entity type ", entity.getEntityType().getQualifiedName(),
          ". If you would like to delete the media entity, call the deleteEntity method."));

    PropertyList matching = List_filter_PropertyList.call(entity.getEntityType().getStreamProperties(),
        property -> StringOperator.equal(property.getQualifiedName(), link.getStreamProperty().getQualifiedName()));
    if (matching.length() == 0)
      throw errorWithMessage(CharBuffer.join5("Entity type ", entity.getEntityType().getQualifiedName(), " does not have a stream link ",
          link.getStreamProperty().getQualifiedName(), "."));
    // Deleting the content of a non-nullable stream property would break the property's
    // constraint, so it is rejected before any network work.
    if (!matching.get(0).isNullable())
      throw errorWithMessage(CharBuffer.join3("Calling deleteStream for the property ", link.getStreamProperty().getQualifiedName(),
          " is not allowed as it is not nullable."));

    requiresMetadata();
    // Capture mode skips token acquisition, because the captured request is sent later.
    if (!options.getCapture()) acquireToken();
    Ignore.valueOf_any(resolveEntitySet(entity));

    // Resolve entity and complex paths.
    PathResolver.resolvePaths(getMetadata(), queryContext(), entity);
    ServiceOptions so = getServiceOptions();
    NetworkOptions no = getNetworkOptions();
    boolean tunnelDelete = no.getTunneledMethods().includes("DELETE");
    if (!options.getCapture() && (options.getUseBatchRequest() || so.getBatchEntityOperations()
        || tunnelDelete && so.getSupportsBatch() && !no.getAllowTunneling()))
    {
      ChangeSet bs = new ChangeSet();
      bs.deleteStream(entity, link, headers, options);
      applyChanges(bs);
      return;
    }

    String path = link.getEditLink();
    // The edit link is preferred, with the value path as fallback. The read link is not used for
    // writes.
    if (path == null) path = link.getValuePath();
    if (path == null)
      throw errorWithMessage("deleteStream: no edit link!");
    String url = NullableString.getValue(path);
    String deleteUrl = CharBuffer.join2(options.getCapture() ? (options.isPartOfBatch() ? "" : currentServicePath()) : currentServiceRoot(), url);

    HttpRequest hr;
    if (tunnelDelete)
    {
      hr = getHttpRequest("POST", deleteUrl, options);
      hr.setRequestHeader(no.getTunnelingHeader(), "DELETE");
    }
    else
    {
      hr = getHttpRequest("DELETE", deleteUrl, options);
    }

    final HttpRequest request = (HttpRequest) NullableObject.getValue(hr);
    DataMetric metric = DataMetric.deleteStreamTime(CharBuffer.join4("online:", getServiceName(), "/", link.metricBaseName()));
    long duration = SystemClock.microTime();
    try
    {
      if (!options.getCaptureAfter())
      {
        String etag = link.getEntityTag();
        // Sending the stream's ETag makes the delete conditional, so a stream changed since it was
        // read fails instead of being overwritten.
        if (etag != null) request.setRequestHeader("If-Match", etag);
        setODataVersion(request);
      }

      if (options.getCaptureBefore())
      {
        request.getRequestHeaders().addAll(headers);
        return;
      }

      if (!options.getCaptureAfter()) sendHttpRequest(request, headers, options);
      int statusCode = request.getStatus();
      if (statusCode < 200 || statusCode > 299)
        throw errorAfterClosing(request);
      // After a successful delete, the old ETag no longer matches anything, so it is cleared.
      link.setEntityTag(null);
    }
    finally
    {
      // The request is closed even on capture-before return or failure. Closing an already closed
      // request must be harmless, because errorAfterClosing closed it first.
      closeHttpRequest(request);
      if (!options.getCapture())
      {
        metric.add(SystemClock.microTime() - duration);
      }
    }
  }


  /**
   * Build a query to delete all repeatable requests with the given client id.
   *
   * @param clientID to address all requests originating from the same client
   */
  private DataQuery deleteWithClientID(GuidValue clientID)
  {
    return deleteRepeatability(CharBuffer.join2("$RepeatableRequestsWithClientID/", ObjectFunction.toString(clientID)));
  }

  /**
   * Build a query to delete repeatable requests information for the given request id.
   *
   * @param requestID a request id
   */
  private DataQuery deleteWithRequestID(GuidValue requestID)
  {
    return deleteRepeatability(CharBuffer.join2("$RepeatableRequestWithRequestID/", ObjectFunction.toString(requestID)));
  }

  public DeltaStream deltaStream(DataQuery request)
  {
    return deltaStream(request, HttpHeaders.empty, RequestOptions.none);
  }


  public DeltaStream deltaStream(DataQuery request, HttpHeaders headers)
  {
    return deltaStream(request, headers, RequestOptions.none);
  }


  public DeltaStream deltaStream(DataQuery request, HttpHeaders headers, RequestOptions options)
  {
    setCurrentFunction("deltaStream");
    // request.stream() turns the query into a streaming one, so the result can be read as a delta
    // stream.
    return executeQuery(request.stream(), headers, options).getDeltaStream();
  }


  /**
   * Downloads the media data for a specific entity.
   *
   * @param entity
   *  The entity for which to download data.
   * @param headers
   *  The HTTP headers to associate with the network request.
   * @param options
   *  The options to associate with the data request.
   * @return
   *  The media data for the specified entity.
   *
   * @see #downloadStream(EntityValue, StreamLink, HttpHeaders, RequestOptions)
   */
  @Override
  public ByteStream downloadMedia(EntityValue entity, HttpHeaders headers, RequestOptions options)
  {
    ByteStream stream = downloadStream(entity, entity.getMediaStream(), headers, options);
    setCurrentFunction("downloadMedia");
    return stream;
  }


  @Override
  public ByteStream downloadStream(EntityValue entity, StreamLink stream, HttpHeaders headers, RequestOptions options)
  {
    requiresMetadata();
    Ignore.valueOf_any(resolveEntitySet(entity));

    // Resolve entity and complex paths.
    PathResolver.resolvePaths(getMetadata(), queryContext(), entity);
    EntityType entityType = entity.getEntityType();

    // For reading, the read link is preferred, then the edit link, then the value path.
    String path = stream.getReadLink();
    if (path == null) path = stream.getEditLink();
    if (path == null) path = stream.getValuePath();
    if (path == null)
      throw errorWithMessage("downloadStream: no read link!");
    String url = NullableString.getValue(path);

    HttpRequest req = getHttpRequest("GET", CharBuffer.join2(currentServiceRoot(), url), options);

    // Use downloadMediaTime for true media entities, otherwise downloadStream.
    DataMetric metric;
    if (entityType.isMedia() && stream.getStreamProperty() == entityType.getMediaProperty())
      metric = DataMetric.downloadMediaTime(CharBuffer.join4("online:", getServiceName(), "/", stream.metricBaseName()));
    else
      metric = DataMetric.downloadStreamTime(CharBuffer.join4("online:", getServiceName(), "/", stream.metricBaseName()));

    long duration = SystemClock.microTime();

    req.setStreamResponse(getNetworkOptions().getStreamDownloads());
    setODataVersion(req);
    try
    {
      // Add the application-supplied headers and send the HTTP request.
      sendHttpRequest(req, headers, options);
    }
    catch (RuntimeException e)
    {
      // The time is recorded before rethrowing, so failed sends still count in the metric.
      metric.add(SystemClock.microTime() - duration);
      throw e;
    }

    int statusCode = req.getStatus();
    if (statusCode != 200 && statusCode != 204)
    {
      metric.add(SystemClock.microTime() - duration);
      throw errorAfterClosing(req);
    }

    // 204 means there is no content: ByteStream.none is returned and the request is closed here.
    // On 200 the request stays open for the returned stream, which finishes the metric.
    if (statusCode == 204)
    {
      closeHttpRequest(req);
      return ByteStream.none;
    }

    String mediaType = req.getResponseHeader("Content-Type");
    ByteStream tempByteStream = ByteStream.empty;
    // Buffered response data is wrapped directly. Otherwise the live response byte stream is used,
    // which depends on the request staying open.
    tempByteStream = req.hasResponseData() ? ByteStream.fromBinary(req.getResponseData()) : req.getResponseBytes();

    setCurrentFunction("downloadStream");

    String etag = req.getResponseHeader("ETag");
    stream.setEntityTag(etag);
    stream.setMediaType(mediaType);
    return _new2(this, metric, req, mediaType, duration, tempByteStream, etag);
  }


  public DataContext entityContext(EntitySet expected)
  {
    return entityContext(expected, null, 0, 0 /* version, default */);
  }


  public DataContext entityContext(EntitySet expected, StructureType target)
  {
    return entityContext(expected, target, 0, 0 /* version, default */);
  }


  public DataContext entityContext(EntitySet expected, StructureType target, int mergeOptions)
  {
    return entityContext(expected, target, mergeOptions, 0);
  }


  public DataContext entityContext(EntitySet expected, StructureType target, int mergeOptions, int serviceVersion)
  {
    ServiceOptions so = getServiceOptions();
    DataContext dc;

    // Version 0 means the version selected for the service.
    int version = (serviceVersion == 0) ? getSelectedVersionCode() : serviceVersion;

    boolean allowAlias = so.getSupportsAlias();

    // mergeOptions 1 forces the Atom context even when the service is configured for JSON.
    if (mergeOptions == 1 || useAtomFormat())
    {
      dc = new AtomContext(this).withExpected(expected, target).withVersion(version).allowAlias(allowAlias);
    }
    else
    {
      dc = new JsonContext(this).withExpected(expected, target).withVersion(version).allowAlias(allowAlias);
    }

    // Set bind options: IEEE 754 compatibility, OpenAPI compatibility, key as segment.
    so = getServiceOptions();
    // The bind options are bit flags (16384, 16777216, 4194304) that match the options named in
    // the comment above, in that order.
    dc.setBindOption(16384, so.getIeee754Compatible());

    dc.setBindOption(16777216, expected.getOpenAPICompatibleClient());
    dc.setBindOption(4194304, so.getKeyAsSegment());

    dc.setEntityListWrapper(so.getEntityListWrapper());
    dc.setEntityValueWrapper(so.getEntityValueWrapper());

    // Configure equivalent segments. See ServiceOptions.avoidInPaths option.
    dc.setAvoidInPaths(so.getAvoidInPaths());

    return dc;
  }


  public EntityStream entityStream(DataQuery request)
  {
    return entityStream(request, HttpHeaders.empty, RequestOptions.none);
  }


  public EntityStream entityStream(DataQuery request, HttpHeaders headers)
  {
    return entityStream(request, headers, RequestOptions.none);
  }


  public EntityStream entityStream(DataQuery request, HttpHeaders headers, RequestOptions options)
  {
    EntityStream newStream = new EntityStream(deltaStream(request, headers, options));
    setCurrentFunction("entityStream");
    return newStream;
  }


  /**
   * Build the error for a failed HTTP request.
   * The HTTP request is closed before the error is built.
   *
   * @param request
   *  The failed HTTP request.
   * @return
   *  The exception describing the error response.
   */
  private DataServiceException errorAfterClosing(HttpRequest request)
  {
    int statusCode = request.getStatus();
    String statusText = request.getStatusText();
    if (statusText.length() == 0) statusText = HttpStatusText.forCode(statusCode);

    String data = StringFunction.trim(request.getResponseText());
    // The response text is read before closing, because it cannot be read afterwards. The status
    // and headers are still read from the closed request below.
    closeHttpRequest(request);  // No more data coming.

    // Create basic data service exception.
    DataServiceException dse = DataServiceException.withStatus(statusCode, data);

    // Parse error details according to response Content-Type (JsonError/XmlError)
    String contentLang = request.getResponseHeader("Content-Language");
    // The body was trimmed above, so a leading "{" means JSON, whatever the Content-Type says. An
    // empty or plain-text body is neither JSON nor XML and keeps the raw text.
    boolean isJson = StringFunction.startsWith(data, "{");

    // Must skip <?xml..?> if found while parsing the root element.  (trim removed white space)
    boolean isXML = StringFunction.startsWith(data, "<");
    if (isXML)
    {
      int i = 0;
      if (StringFunction.startsWith(data, "<?xml"))
      {
        // Skip past the "<?xml" prolog: search for its closing "?>" from index 5 (just after
        // "<?xml"), then for the next "<", which opens the root element. A prolog with no "?>" or
        // no element after it means the body is not treated as XML.
        i = StringFunction.indexOf(data, "?>", 5);
        if (i != -1)
        {
          i = StringFunction.indexOf(data, "<", i + 2);
          isXML = (i >= 0);
        }
        else
        {
          i = 0;
          isXML = false;
        }
      }
      if (isXML)
      {
        // The root tag name starts one character after its "<" and ends at the first ">" or space.
        // Only a root named "error", or a prefixed one such as "m:error", counts as an XML error
        // body; any other XML is left as plain text.
        int start = i + 1;
        int end = StringFunction.indexOf(data, ">", start);
        if (end != -1) // Found root element...
        {
          String root = StringFunction.substring(data, start, end);
          root = StringFunction.beforeFirst(root, " ");
          isXML = StringOperator.equal(root, "error") || StringFunction.endsWith(root, ":error");
        }
        else isXML = false;
      }
    }

    if (isJson)
    {
      try
      {
        JsonObject json = JsonElement.parseObject(data);

        // Wrap a top-level "Message" (without "error") into an error object.
        if (!json.has("error") && json.has("Message"))
        {
          String message = json.getString("Message");
          Ignore.valueOf_boolean(json.remove("Message"));
          JsonObject innerError = new JsonObject();
          innerError.setString("message", message);
          JsonObject error = new JsonObject();
          error.setObject("error", innerError);
          innerError.setObject("innererror", json);
          json = error;
        }

        // Ensure the error details is formatted as a JSON object (instead of just a string)
        JsonElement jsonError = json.get("error");
        if (jsonError instanceof JsonString)
        {
          JsonObject error = new JsonObject();
          error.setString("code", "");
          error.set("message", jsonError);
          jsonError = error;
        }

        // Ensure the error details is a JSON object
        if (!(jsonError instanceof JsonObject))
        {
          JsonObject error = new JsonObject();
          error.setString("code", "");
          error.setString("message", NullableObject.toString(jsonError));
          jsonError = error;
        }

        JsonObject jsonErrorObj = Any_as_json_JsonObject.cast(jsonError);
        ErrorResponse errorResponse = parseJsonErrorResponse(jsonErrorObj, contentLang);
        errorResponse.setRawResponse(json);

        if (getPrettyTracing()) dse.setMessage(StringFunction.trim(JsonPretty.print(jsonErrorObj)));
        else dse.setMessage(jsonErrorObj.toString());
        dse.setResponse(errorResponse);
      }
      catch (RuntimeException e)
      {
        getLogger().warn("Cannot parse JSON error response", e, true);
      }
    }
    else if (isXML)
    {
      try
      {
        XmlDocument doc = XmlDocument.parse(data);
        XmlElement error = doc.getRootElement();
        // The check above allows prefixed roots, but this compares the exact element name, so a
        // prefixed root may yield no parsed ErrorResponse. "code" and "message" are required: a
        // missing one throws and ends up in the warning below.
        if (StringOperator.equal(error.getName(), "error"))
        {
          String errorCode = error.getRequiredElement("code").getText();
          String errorMessage = error.getRequiredElement("message").getText();
          ErrorResponse errorResponse = _new3(errorCode, contentLang, errorMessage);
          errorResponse.setRawResponse(error);
          XmlElement errorTarget = error.getElement("target");
          if (errorTarget != null) errorResponse.setTarget(errorTarget.getText());

          XmlElement detailsNode = error.getElement("details");
          if (detailsNode != null)
          {
            XmlElementList details = detailsNode.elementsNamed("detail");
            int count = details.length();
            for (int i = 0; i < count; i++)
            {
              XmlElement detail = details.get(i);
              String detailCode = detail.getRequiredElement("code").getText();
              String detailMessage = detail.getRequiredElement("message").getText();

              ErrorResponse errorDetail = _new3(detailCode, contentLang, detailMessage);
              errorTarget = detail.getElement("target");
              if (errorTarget != null) errorDetail.setTarget(errorTarget.getText());

              errorResponse.getDetails().add(errorDetail);
            }
          }

          XmlElement errorInnererror = error.getElement("innererror");
          if (errorInnererror != null) errorResponse.setInnerDetails(errorInnererror.toString());

          if (getPrettyTracing()) dse.setMessage(StringFunction.trim(XmlPretty.printElement(error)));
          else dse.setMessage(error.toString());
          dse.setResponse(errorResponse);
        }
      }
      catch (RuntimeException e)
      {
        getLogger().warn("Cannot parse XML error response", e, true);
      }
    }

    // Example: a 404 on GET .../Items(1) gives "Error 404 (Not Found); GET .../Items(1)", followed
    // by a new line and the parsed error only when one was set. An empty status text was replaced
    // with the standard text for the code above.
    String errorMessage = CharBuffer.join8(CharBuffer.join2("Error ", IntFunction.toString(statusCode)), " (", statusText, ")", "; ",
        request.getMethod(), " ", request.getUrl());
    if (StringDefault.emptyIfNull(dse.getMessage()).length() != 0) errorMessage = CharBuffer.join3(errorMessage, "\n", dse.getMessage());

    if (getServiceOptions().getLogErrors())
    {
      getLogger().error(errorMessage);
    }
    return DataServiceException.withResponse(dse.getStatus(), errorMessage, dse.getResponse());
  }


  private DataServiceException errorWithMessage(String message)
  {
    if (getServiceOptions().getLogErrors())
    {
      getLogger().error(message);
    }
    return DataServiceException.withMessage(message);
  }

}
