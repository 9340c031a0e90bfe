package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.atom.AtomValue;
import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntDefault;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.http.HttpCookies;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.http.MimePart;
import com.sap.cloud.mobile.odata.http.MimeStreamReader;
import com.sap.cloud.mobile.odata.http.MimeStreamWriter;
import com.sap.cloud.mobile.odata.http.MimeType;
import com.sap.cloud.mobile.odata.json.JsonValue;

/**
 * An OnlineODataProvider is an OData data service provider that is connected 
 * over a network to a server based OData service. In particular, the provider communicates with
 * the server using the HTTP protocol.
 */
public class OnlineODataProvider implements DataServiceProvider, ClientRegistrationProvider {

  /** Process a response to an action query request within a mime batch and return the result value. */
  DataValue processActionQueryResponseInMimeBatch(MimePart mimePart, 
      DataQuery actionQuery, RequestOptions options, String prefix) {

    String responseText = mimePart.getContent().asText().readAndClose();
    Ignore.valueOf_any(options);
    EntitySet es = EntitySet.undefined;
    DataType dt = DataType.unknown;
    DataMethodCall dmc = actionQuery.getMethodCall();
    if (dmc == null) {
      throw UsageException.withMessage("Change set with action that has no method call in data query!");
    }
    DataMethod dmdm = dmc.getMethod();
    dt = dmdm.getReturnType();
    es = Default_undefined_EntitySet.ifNull(dmdm.getEntitySet());

    DataValue value;
    // An empty body, such as a 204 from an action that returns nothing, gives a null result
    // instead of a parse error.
    if (responseText.length() != 0) {
      DataContext context = entityContext(es);
      if (useAtomFormat()) {
        value = AtomValue.parseDocument(getAtomValue(null, dt, responseText, HttpHeaders.empty, RequestOptions.none), dt, context);
      } else {
        value = JsonValue.parseDocument(getJsonValue(null, dt, responseText, HttpHeaders.empty, RequestOptions.none), dt, context);
      }
    } else {
      value = null;
    }
    tracePrettyMimeResponse(mimePart, responseText, prefix);

    return value;
  }

  /**
   * <p>
   * Processes a batch request.
   *
   * @param batch
   *          the data request batch that supplied the request parameters and
   *          stores the request results
   * @param headers
   *          additional HTTP headers for the request
   * @param options
   *          additional request options
   */
  @Override
  public void processBatch(RequestBatch batch, HttpHeaders headers, RequestOptions options) {
    this.processMimeBatch(batch, headers, options);
  }
  
  /** Process a response to a change set request within a mime batch and add the result to the given record. */
  void processChangeSetResponseInMimeBatch(RequestBatch batch, MimePart changeSetResponse, ChangeSet changeSet, MutableInt failureCount, String prefix) {

    // Parse the response and check its structure.
    MimeStreamReader mimeStream = changeSetResponse.getContent();
    int changeSetStatus = changeSetResponse.getStatusCode();
    int changeCount = changeSet.size();
    int resultCount = 0;
    MimePart changeResponse = null;

    // Check for a non-standard OData error result instead of per change 
    // result.
    boolean failureResult = !changeSetResponse.isMultipart() && (changeSetStatus < 200 || changeSetStatus > 299);
    
    // Check for non-standard change set success result that is not multipart.
    if (!failureResult) {
      if (!changeSetResponse.isMultipart() && getServiceOptions().getLogWarnings()) {
        String responseType = changeSetResponse.getHeaders().get("Content-Type");
        getLogger().warn("Detected non-standard OData server behaviour; found Content-Type " + responseType + " for change set success response (status " + IntFunction.toString(changeSetStatus) + "), expected Content-Type multipart/mixed.");
      }
    }

    // Iterate through the responses. Note that some responses may be missing
    // if we are parsing a failure response in a multipart change set response.
    int requestIndex = 0;
    while (true) {

      // Fetch the next change record within the mixed part.
      if (changeSetResponse.isMultipart()) {
        changeResponse = mimeStream.nextPart();
      } else {
        // A non-multipart response is handled as the single change response. The loop only ends
        // then because every branch returns or reads past it: an error returns, and a success goes
        // on to nextPart on the same stream. This loop depends on that.
        changeResponse = changeSetResponse;
      }
      if (changeResponse == null) break;

      // Match request to response.
      resultCount++;
      int changeStatus = changeResponse.getStatusCode();
      changeSet.setStatus(changeStatus);
      changeSet.setError(null);

      // Success response. Parse result.
      if (changeStatus >= 200 && changeStatus <= 299) {

        // Extract the response index. This determines which request this response belongs to.
        String contentId = changeResponse.getContentID();
        // Only the part after the last dot is kept, so "1.3" gives 3. A missing, empty or
        // non-numeric Content-ID parses to 0 and falls back to positional matching below.
        contentId = StringFunction.afterLast(StringDefault.emptyIfNull(contentId), ".");
        int responseIndex = IntDefault.zeroIfNull(NumberParser.parseInt(StringDefault.ifNull(contentId, "0")));
        if (responseIndex == 0) {
          // Without a usable Content-ID, responses are taken to arrive in request order.
          // requestIndex only advances after a successful response, and any error response returns
          // from the method first.
          responseIndex = requestIndex+1;
          if (getServiceOptions().getLogWarnings() && getSelectedVersionCode() >= 400) {
            getLogger().warn("Detected non-standard OData server behaviour (missing Content-ID in change set response); assuming that the response ordering matches the request ordering."); 
          }
        }

        // Record index used for tracing the response.
        String recordIndex = CharBuffer.join3(prefix, ".", IntFunction.toString(responseIndex));
        
        // Handle post-response actions.
        int changeIndex = responseIndex-1;
        // Header capture uses the options at the response's position, but parsing below uses
        // changeIndex from the Content-ID. These differ only when the server reorders responses.
        RequestOptions changeOptions = changeSet.getOptions(requestIndex);
        if (changeOptions.getCaptureResponseHeaders() != null) {
          captureResponseHeaders(changeResponse.getHeaders(), changeOptions);
        }
        
        // Get the data value from an action query response.
        if (changeSet.isAction(changeIndex)) {
          DataQuery actionQuery = changeSet.getAction(changeIndex);
          DataValue val = processActionQueryResponseInMimeBatch(changeResponse, actionQuery, changeSet.getOptions(changeIndex), recordIndex);
          
          // Set value in change set record.
          changeSet.addActionResult(actionQuery, new QueryResult(actionQuery, val, changeStatus));
        }

        // Get the status result from an entity support operation.
        else if (changeSet.isEntity(changeIndex)) {
          EntityValue entity = changeSet.getEntity(changeIndex);
          EntityType et = entity.getEntityType();
          RequestOptions changeIndexOptions = changeSet.getOptions(changeIndex);
          boolean behavesLikeUpdate = entity.isUpdated();
          
          // Create or update an entity value.
          processEntityValueResponseInMimeBatch(changeResponse, entity, changeIndexOptions, recordIndex);

          // A created media entity that was also updated is followed by
          // a patch response in the same change set.
          if (entity.isCreated() && et.isMedia() && behavesLikeUpdate) {

            // Fetch the next change record within the mixed part.
            MimePart changeResponse2 = mimeStream.nextPart();
            if (changeResponse2 != null) {

              // Parse the patch response as an update of the entity.
              entity.setCreated(false);
              entity.setUpdated(true);
              processEntityValueResponseInMimeBatch(changeResponse2, entity, changeIndexOptions, CharBuffer.join2(recordIndex, "B"));
              entity.setCreated(true);
            } else {
              throw errorWithMessage("Missing patch response following createMedia response in change set!");
            }
          }
        }

        // Handle unknown entities and ignore their response.
        else {
          Ignore.valueOf_binary(changeResponse.getContent().readAndClose());
        }

      } 

      // Error response. Return batch error.
      else {

        // Check for a failure response inside a multipart change set response.
        if (changeSetResponse.isMultipart()) {
          String responseType = changeResponse.getHeaders().get("Content-Type");
          if (getServiceOptions().getLogWarnings()) {
            getLogger().warn("Detected non-standard OData server behaviour; found Content-Type " + responseType + " for change set failure response (status " + IntFunction.toString(changeStatus) + "), expected Content-Type application/http.");
          }
        }

        // Record the error on the change set.
        HttpRequest httpError = new HttpRequest();
        httpError.setStatus(changeStatus);
        httpError.setStatusText(changeResponse.getStatusText());
        String errorText = changeResponse.getContent().asText().readAndClose();
        httpError.setResponseText(errorText);
        // One error is recorded for the whole change set, and each action query in it gets a
        // failed QueryResult. This way every action query has a result even though the rest of the
        // set is not parsed.
        DataServiceException error = errorAfterClosing(httpError);
        changeSet.setError(error);
        failureCount.add(1);

        // Copy result to action query requests.
        for (int j = 0; j < changeCount; ++j) {
          if (changeSet.isAction(j)) {
            DataQuery actionQuery = changeSet.getAction(j);
            changeSet.addActionResult(actionQuery, new QueryResult(actionQuery, null, changeStatus, error));
          }
        }
        // Any response parts still left in this change set are not read. The outer loop goes on
        // with the next part of the batch.
        return;
      }
      requestIndex++;
    }

    // Match request to response.
    if (resultCount != changeCount && !failureResult) {
      throwBatchError(batch, errorWithMessage("OData Batch Error: change count = " + IntFunction.toString(changeCount) + ", result count = " + IntFunction.toString(resultCount)));
    }
  }

  /** Process a response to a query request within a mime batch and add the result to the given record. */
  void processDataQueryResponseInMimeBatch(RequestBatch batch, MimePart queryResponse, DataQuery query, int requestIndex, MutableInt failureCount, String prefix) {
    
    // Check that we have a query response.
    if (!queryResponse.isResponse()) {
      throwBatchError(batch, errorWithMessage("Missing response part for data query in batch!"));
    }
    
    // Parse and check the query response.
    int responseStatus = queryResponse.getStatusCode();
    boolean isSuccessful = responseStatus == 200 || responseStatus == 204;
    // Flag bit 0x10000 marks a raw media stream query. A successful response is then kept as
    // binary instead of being decoded as text and parsed.
    boolean isMediaStream = (query.getSystemFlags() & 0x10000) != 0;
    
    // Successful raw stream responses are read as binary.
    boolean isWorkaround = isMediaStream && isSuccessful;
    
    // Create error or return response.
    String tab = isWorkaround ? "" : queryResponse.getContent().asText().readAndClose();
    if (!isSuccessful) {
      
      // Create http error.
      HttpRequest httpError = new HttpRequest();
      httpError.setStatus(responseStatus);
      httpError.setStatusText(queryResponse.getStatusText());
      httpError.setResponseText(tab);
      
      // Create error object.
      DataServiceException error = errorAfterClosing(httpError); 
      
      // Return error.
      DataValue result = isMediaStream ? Any_as_data_DataValue.cast(ByteStream.none) : null;
      batch.addQueryResult(query, new QueryResult(query, result, responseStatus, error), requestIndex);
      failureCount.add(1);
      
      // Log result.
      tracePrettyMimeResponse(queryResponse, tab, prefix);
    }
    
    // Create value result.
    else {
      
      // Handle unparsed raw media stream return value.
      if (isWorkaround) {
        byte[] tab2 = queryResponse.getContent().readAndClose();
        // A 204 has no body, so an empty stream is used. The entity tag and media type are copied
        // only on a 200.
        ByteStream val = responseStatus == 204 ? ByteStream.none : ByteStream.fromBinary(tab2);
        if (responseStatus == 200) {
          val.setEntityTag(queryResponse.getHeaders().get("ETag"));
          val.setMediaType(queryResponse.getHeaders().get("Content-Type"));
        }
        batch.addQueryResult(query, new QueryResult(query, val, responseStatus), requestIndex);
      }
      
      // Handle normal DataValue result.
      else if (!isWorkaround) {
        
        // Some useful values.
        EntitySet es = EntitySet.undefined;
        DataType dt = DataType.unknown;
        
        // Get entity set and return type.
        DataMethodCall actionCall = query.getMethodCall();
        if (actionCall != null) {
          
          // Get entity set and return type from the method call.
          DataMethod action = actionCall.getMethod();
          dt = action.getReturnType();
          es = Default_undefined_EntitySet.ifNull(action.getEntitySet());
        }
        else {
          
          // Get entity set and return type for normal data query.
          es = query.getRequiredEntitySet();
          EntityType et = es.getEntityType();
          dt = Any_as_data_DataType.cast(et);
          DataPath propertyPath = query.getPropertyPath();
          if (propertyPath != null) {
            String path = propertyPath.toString();
            dt = et.getProperty(path).getType();
            es = Default_undefined_EntitySet.ifNull(es.getPathBindings().get(path));
          } else if (!es.isSingleton() && query.getEntityKey() == null) {
            dt = DataType.listOf(dt);
          }
        }

        // Parse value within context of given entity set.
        DataContext context = entityContext(es);
        DataValue value = null;
        // A $count response is a plain number rather than an Atom or JSON document.
        if (query.getCountOnly()) {
          value = LongValue.ofNullable(SchemaFormat.parseLong(tab));
        } else if (useAtomFormat()) {
          value = AtomValue.parseDocument(getAtomValue(null, dt, tab, HttpHeaders.empty, RequestOptions.none), dt, context);
        } else {
          value = JsonValue.parseDocument(getJsonValue(null, dt, tab, HttpHeaders.empty, RequestOptions.none), dt, context);
        }

        // Return value.
        batch.addQueryResult(query, new QueryResult(query, value, responseStatus), requestIndex);
        tracePrettyMimeResponse(queryResponse, tab, prefix);
      }
    }
  }

  /** Process a response to an entity supporting request within a mime batch and set the error or result on the given entity. */
  void processEntityValueResponseInMimeBatch(MimePart changeResponse, EntityValue entity, RequestOptions options, String prefix) {

    // Parse the response... could be an exception or update.
    HttpHeaders headers = changeResponse.getHeaders();
    String changeResponse2 = changeResponse.getContent().asText().readAndClose();
    HttpRequest httpRequest = _new8(headers, changeResponse2, changeResponse.getStatusCode());

    // Process the response as a normal entity option result.
    RequestOptions options2 = options.copy().afterSend(httpRequest);
    tracePrettyMimeResponse(changeResponse, changeResponse2, prefix);
    if (entity.isCreated()) {
      createEntity(entity, HttpHeaders.empty, options2);
    } else if (entity.isUpdated()) {
      updateEntity(entity, HttpHeaders.empty, options2);
    } else if (entity.isDeleted()) {
      deleteEntity(entity, HttpHeaders.empty, options2);
    } else {
      throw errorWithMessage("Bad EntityValue in batch (not created, updated or deleted).");
    }
  }

  /** Send a batch request using mime format and parse result from response. */
  void processMimeBatch(RequestBatch batch, HttpHeaders headers, RequestOptions options) {
    try {
      Ignore.valueOf_any(options);
      ServiceOptions options2 = getServiceOptions();

      // Ensure that metadata is loaded and an access token is acquired.
      requiresMetadata();
      acquireToken();

      int requestCount = batch.size();
      // An empty batch sends no request at all. It returns after the metadata and token steps
      // above have already run.
      if (requestCount == 0) {
        if (getServiceOptions().getLogWarnings()) {
          getLogger().warn("Ignored empty request batch.");
        }
        return;
      }

      // Validate batch requests and assign content IDs to entities created in change sets.
      for (int i = 0; i < requestCount; i = i+1) {
        if (batch.isChangeSet(i)) {
          ChangeSet changeSet = batch.getChangeSet(i);
          int changeCount = changeSet.size();
          for (int j = 0; j < changeCount; j = j+1) {
            // The prefix is always "1.", whatever the change set's position in the batch, so the
            // second change of a change set gets content ID "1.2". Responses are matched back to
            // requests by the number after the last dot.
            String firstRequestIndex = CharBuffer.join2(IntFunction.toString(1), ".");
            String contentId = CharBuffer.join2(firstRequestIndex, IntFunction.toString(j+1));
            if (changeSet.isEntity(j)) {
              EntityValue entity = changeSet.getEntity(j);
              // Created entities get a "$<content id>" marker so later requests in the same change
              // set can refer to them. The marker is always cleared again in the finally block
              // below, whether the send succeeds or fails.
              if (entity.isCreated())
                entity.set_canon(CharBuffer.join2("$", contentId));
              Ignore.valueOf_any(resolveEntitySet(entity));
            } else if (changeSet.isLink(j)) {
              Ignore.valueOf_any(resolveEntitySet(changeSet.getLink(j).getSource()));
            }
          }
        } else if (batch.isDataQuery(i)) {
          batch.getDataQuery(i).check();
        }
      }
      String url = CharBuffer.join2(currentServiceRoot(), "$batch");
      HttpRequest httpBatch = this.getHttpRequest("POST", url, options);

      // Create batch boundary with new guid and write the request parts into a binary buffer.
      String batchSeperator = CharBuffer.join2("B_", StringFunction.toUpperCase(GuidValue.random().toString32()));
      ByteBuffer resource = new ByteBuffer();
      MimeStreamWriter mimeWriter = MimeStreamWriter.newMultipart(batchSeperator, ByteStream.toBuffer(resource));
      httpBatch.getRequestHeaders().addAll(headers);
      httpBatch.setRequestHeader("Accept", "multipart/mixed");
      httpBatch.setRequestHeader("Content-Type", CharBuffer.join2("multipart/mixed; boundary=", batchSeperator));
      // The continue-on-error preference only applies from OData 4.0 onward (version code 400), so
      // it is sent only then.
      if (batch.getContinueOnError() && this.getSelectedVersionCode() >= 400) {
        httpBatch.setRequestHeader("Prefer", "odata.continue-on-error");
      }
      
      int i;
      
      // Write headers, URLs and content for each of the batch request elements.
      for (i = 0; i < requestCount; ++i) {
        HttpHeaders headers2 = batch.getHeaders(i);
        RequestOptions options3 = batch.getOptions(i);
        String ix = IntFunction.toString(i+1);
        
        // Process individual query.
        if (batch.isDataQuery(i)) {
          DataQuery query = batch.getDataQuery(i);
          writeDataQueryRequestInMimeBatch(batch, mimeWriter, query, headers2, options3, ix);
        }
        
        // Process list of change operations.
        else if (batch.isChangeSet(i)) {
          ChangeSet changeSet = batch.getChangeSet(i);
          writeChangeSetRequestInMimeBatch(batch, mimeWriter, changeSet, headers2, options3, ix);
        }
        
        // This batch is broken.
        else {
          throw new UndefinedException();
        }
      }
      
      try {
        
        // Reset the batch execution status and error so they can be
        // used to detect status and error after sending the batch.
        batch.setStatus(0);
        batch.setError(null);
        
        // Send the batch and process the response.
        mimeWriter.close();
        httpBatch.setRequestData(resource.toBinary());
        httpBatch.setStreamResponse(true);
        setODataVersion(httpBatch);
        sendHttpRequest(httpBatch, headers, options);
        if (options.getCaptureResponseHeaders() != null) {
          captureResponseHeaders(httpBatch.getResponseHeaders(), options);
        }
        
        // Process the batch response.
        String boundarySeperator;
        int updateFailureCount;
        {
          int httpStatus = httpBatch.getStatus();
          batch.setStatus(httpStatus);
          // Any top-level status other than 200, 201 or 202 fails the whole batch before any
          // response part is read.
          if (httpStatus != 200 && httpStatus != 201 && httpStatus != 202) {
            batch.setError(errorAfterClosing(httpBatch));
          }
          DataServiceException idException = batch.getError();
          if (idException != null) throwBatchError(batch, idException);
          
          String contentType = httpBatch.getResponseHeader("Content-Type");
          if (!MimeType.isMultipart(contentType)) {
            throwBatchError(batch, errorWithMessage("Batch response does not have multipart/mixed content type!"));
          }
          contentType = MimeType.getParameter(contentType, "boundary");
          if (contentType == null) {
            throwBatchError(batch, errorWithMessage("Batch response does not contain multipart boundary parameter!"));
          }
          boundarySeperator = NullableString.getValue(contentType);
          // Parse the batch response to match the requests.
          MimeStreamReader mimeReader = MimeStreamReader.newMultipart(boundarySeperator, httpBatch.getResponseBytes());

          // Prepare for streaming if we were selected.
          if (batch.getStreamResponse()) {
            batch.setHttpRequest(httpBatch);
            batch.setMimeStream(mimeReader);
          } else {
            
            // Set results on entities that were created.
            MutableInt updateFailureCount0 = new MutableInt();
            int responseCount = 0;
            for (i = 0; i < requestCount; ++i) {
              String ix = IntFunction.toString(i+1);
              MimePart currentResponse = mimeReader.nextPart();
              if (currentResponse != null) {
                responseCount += 1;
                RequestOptions options3 = batch.getOptions(i);
                if (options3.getCaptureResponseHeaders() != null) {
                  captureResponseHeaders(currentResponse.getHeaders(), options3);
                }
                
                // Process change set response.
                if (batch.isChangeSet(i)) {
                  ChangeSet changeSet = batch.getChangeSet(i);
                  processChangeSetResponseInMimeBatch(batch, currentResponse, changeSet, updateFailureCount0, ix);
                } else if (batch.isDataQuery(i)) {
                   DataQuery d = batch.getDataQuery(i);
                   processDataQueryResponseInMimeBatch(batch, currentResponse, d, i, updateFailureCount0, ix);
                } 

                // Bad batch response.
                else {
                  throw new UndefinedException();
                }
              } 

              // End of multipart... Missing responses in or at end?
              else if (updateFailureCount0.getValue() == 0){
                if (responseCount != requestCount) {
                  throwBatchError(batch, errorWithMessage(CharBuffer.join3(CharBuffer.join2("OData Batch Response Error: # request parts = ", IntFunction.toString(requestCount)), "; # response parts = ", IntFunction.toString(responseCount))));
                } else {
                  break;
                }
              } 

              // Missing responses because request was broken.
              else {
                if (batch.isDataQuery(i)) {
                  DataQuery query = batch.getDataQuery(i);
                  HttpRequest httpRequest = new HttpRequest();
                  // Status 700 is outside the HTTP range, which marks a response part the server
                  // never sent. It is not a real server status.
                  httpRequest.setStatus(700);
                  httpRequest.setStatusText("Missing Response Part");
                  httpRequest.setResponseText("Batch response part was missing, presumably due to the failure of a previous request in the batch.");
                  DataServiceException error = errorAfterClosing(httpRequest);
                  batch.addQueryResult(query, new QueryResult(query, null, httpRequest.getStatus(), error), i);
                } else if (batch.isChangeSet(i)) {
                  ChangeSet changeSet = batch.getChangeSet(i);
                  HttpRequest httpRequest = new HttpRequest();
                  httpRequest.setStatus(700);
                  httpRequest.setStatusText("Missing Response Part");
                  httpRequest.setResponseText("Batch response part was missing, presumably due to the failure of a previous request in the batch.");
                  DataServiceException error = errorAfterClosing(httpRequest);
                  changeSet.setError(error);
                } else {
                  throw new UndefinedException();
                }
              }
            }
            
            // Error? Trace it.
            updateFailureCount = updateFailureCount0.getValue();
            if (updateFailureCount > 0 && options2.getLogErrors()) {
              String str = CharBuffer.join3(CharBuffer.join3(CharBuffer.join2("Online request batch: request count = ", IntFunction.toString(requestCount)), ", failure count = ", IntFunction.toString(updateFailureCount)), ", success count = ", IntFunction.toString(requestCount-updateFailureCount));
              getLogger().error(str);
            }
          }
        }
      } finally {
        // The "$" content-ID markers set before sending only mean something inside this one batch.
        // They are cleared on both the success and the failure path.
        for (i = 0; i < requestCount; ++i) {
          if (batch.isChangeSet(i)) {
            ChangeSet changeSet = batch.getChangeSet(i);
            int changeCount = changeSet.size();
            for (int j = 0; j < changeCount; ++j) {
              if (changeSet.isEntity(j)) changeSet.getEntity(j).set_canon(null);
            }
          }
        }
        if (!batch.getStreamResponse()) {
          this.closeHttpRequest(httpBatch);
        }
      }
    } catch (Throwable thrown) {
      // Any throwable, checked exceptions included, leaves through rethrow$ so the method needs no
      // throws clause.
      throw rethrow$(thrown);
    }
  }

  /** Call this method to ensure that all cookies returned by the server during the latest transaction are copied into this provider's session cookies for future requests. */
  void processResponseCookies(HttpRequest httpRequest) {

    HttpCookies cookieStore = getSessionCookies();
    StringMap.EntryList cookies = httpRequest.getResponseCookies().entries();
    for (int i = 0, n = cookies.length(); i < n; ++i) {
      StringMap.Entry cookie = cookies.get(i);
      // A cookie already in the store under the same name is replaced by the newer value.
      cookieStore.set(cookie.getKey(), cookie.getValue());
    }
  }
  
  /** Process any HTTP response headers that need to be recorded. */
  void processResponseHeaders(HttpRequest httpRequest, RequestOptions options) {
    processResponseHeaders(httpRequest, options, null);
  }
  
}
