package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.atom.AtomValue;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableBinary;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.UTF8;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.csdl.CsdlFetcher;
import com.sap.cloud.mobile.odata.csdl.CsdlParser;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.http.MimePart;
import com.sap.cloud.mobile.odata.http.MimeStreamWriter;
import com.sap.cloud.mobile.odata.json.JsonValue;
import com.sap.cloud.mobile.odata.xml.XmlElementList;

public class OnlineODataProvider implements DataServiceProvider, ClientRegistrationProvider
{
    @Override
    public void uploadStream(EntityValue input,
                             StreamLink streamLink,
                             StreamBase content,
                             HttpHeaders customHeaders,
                             RequestOptions requestOptions)
    {
        this.requiresMetadata();
        if (!requestOptions.getCapture())
        {
            this.acquireToken();
        }
        EntitySet entitySet = this.resolveEntitySet(input);
        DataContext keysContext = this.queryContext();
        PathResolver.resolvePaths(this.getMetadata(), keysContext, input);
        EntityType entityType = input.getEntityType();

        ServiceOptions serviceOptions = this.getServiceOptions();
        NetworkOptions networkOptions = this.getNetworkOptions();
        boolean hasTunneledPut = networkOptions.getTunneledMethods().includes("PUT");
        // Streams go through a batch when the caller asks for one, when the service batches stream
        // operations, or when PUT must be tunneled, the service supports batch and tunneling is
        // not allowed. Capture mode never batches, because the request must be built here so it
        // can be captured.
        boolean batchStreamOperations = (!requestOptions.getCapture())
                                     && (requestOptions.getUseBatchRequest()
                                         || serviceOptions.getBatchStreamOperations()
                                         || hasTunneledPut && serviceOptions.getSupportsBatch()
                                            && !networkOptions.getAllowTunneling());

        // The change set path sends the same upload as a one-operation batch, so no direct HTTP
        // request is built here.
        if (batchStreamOperations)
        {
            ChangeSet transaction = new ChangeSet();
            transaction.uploadStream(input, streamLink, content, customHeaders, requestOptions);
            this.applyChanges(transaction);
        }
        else
        {
            DataContext rc = this.entityContext(entitySet).inRequest();
            // In capture mode a part of a batch uses a relative URL, so the service path is empty.
            // A standalone captured request uses the current service path. A live request uses the
            // full service root.
            String servicePath = requestOptions.getCapture()
                               ? (requestOptions.isPartOfBatch() ? "" : this.currentServicePath())
                               : this.currentServiceRoot();
            String contentType = "";
            String linkUrl;
            String streamLinkUrl = streamLink.getEditLink();
            // The edit link is preferred over the read link. Only when both are null is the URL
            // built from the entity's own edit link.
            if (streamLinkUrl == null)
            {
                streamLinkUrl = streamLink.getValuePath();
            }
            if (streamLinkUrl == null)
            {
                String entityLinkUrl = this.resolveEditLink(servicePath, input, rc);
                // For a media entity's own media stream the target is "$value". A named stream
                // property is addressed by its percent-encoded property name.
                String streamRelUrl = entityType.isMedia() && streamLink == input.getMediaStream() ? "$value"
                                    : StringFunction.percentEncode(streamLink.getStreamProperty().getName());
                linkUrl = CharBuffer.join3(entityLinkUrl, "/", streamRelUrl.toString());
            }
            else
            {
                // A stream link that is already known is relative to the service, so it is joined
                // straight onto the service path.
                linkUrl = CharBuffer.join2(servicePath, streamLinkUrl);
            }

            HttpRequest request;
            // When PUT is tunneled, the request goes out as POST and the real method travels in
            // the tunneling header.
            if (hasTunneledPut)
            {
                request = this.getHttpRequest("POST", linkUrl, requestOptions);
                request.setRequestHeader(networkOptions.getTunnelingHeader(), "PUT");
            }
            else
            {
                request = this.getHttpRequest("PUT", linkUrl, requestOptions);
            }
            // Uploads of a media entity's media property are timed under the media metric. All
            // other stream uploads use the stream metric.
            DataMetric timeTaken = entityType.isMedia() && streamLink.getStreamProperty() == entityType.getMediaProperty()
                                 ? DataMetric.uploadMediaTime(CharBuffer.join4("online:", this.getServiceName(), "/", streamLink.metricBaseName()))
                                 : DataMetric.uploadStreamTime(CharBuffer.join4("online:", this.getServiceName(), "/", streamLink.metricBaseName()));
            // The start time is taken before the body is attached and sent, so the metric covers
            // the whole upload.
            long startTime = SystemClock.microTime();
            try
            {
                // The capture-after pass reuses a request that was already prepared, so headers
                // and body are set only when that pass is not active.
                if (!requestOptions.getCaptureAfter())
                {
                    // The content's own entity tag wins. The stream link's tag is the fallback,
                    // and no If-Match header is sent when both are null.
                    String contentEtag = content.getEntityTag() == null ? streamLink.getEntityTag() : content.getEntityTag();
                    if (contentEtag != null)
                    {
                        request.setRequestHeader("If-Match", contentEtag);
                    }
                    if (content instanceof ByteStream)
                    {
                        ByteStream binStream = (ByteStream) content;
                        // The media type comes from the stream, then the stream link, then
                        // "application/binary".
                        contentType = StringDefault.ifNull(binStream.getMediaType(), StringDefault.ifNull(streamLink.getMediaType(), "application/binary"));
                        // A captured request needs the body as bytes held in memory, so the stream
                        // is read and closed now. A live request streams the body.
                        if (requestOptions.getCaptureBefore())
                        {
                            request.setRequestData(binStream.readAndClose());
                        }
                        else
                        {
                            request.setRequestBytes(binStream);
                        }
                    }
                    else if (content instanceof CharStream)
                    {
                        CharStream textStream = (CharStream) content;
                        // Text content falls back to UTF-8 plain text when neither the stream nor
                        // the link names a media type.
                        contentType = StringDefault.ifNull(textStream.getMediaType(), StringDefault.ifNull(streamLink.getMediaType(), "text/plain;charset=utf-8"));
                        if (requestOptions.getCaptureBefore())
                        {
                            // Captured text is converted to bytes at once for the same reason as
                            // binary content.
                            request.setRequestData(ByteStream.fromText(textStream).readAndClose());
                        }
                        else
                        {
                            request.setRequestChars(textStream);
                        }
                    }
                    else
                    {
                        throw this.errorWithMessage("The content stream passed to DataService.uploadStream must have type ByteStream or CharStream.");
                    }
                    request.setRequestHeader("Content-Type", contentType);
                    this.setODataVersion(request);
                }
                // Before-send capture only records the custom headers, leaving sending and
                // response handling to the caller that owns the captured request.
                if (requestOptions.getCaptureBefore())
                {
                    request.getRequestHeaders().addAll(customHeaders);
                }
                else
                {
                    if (!requestOptions.getCaptureAfter())
                    {
                        request.setStreamRequest(this.getNetworkOptions().getStreamUploads());
                        this.sendHttpRequest(request, customHeaders, requestOptions);
                    }
                    // The content is closed before the status is checked, so it is released on
                    // both success and failure.
                    content.close();
                    int status = request.getStatus();
                    // Any status outside 200 to 299 is an error. For example, 204 is accepted and
                    // 412 throws.
                    if (status < 200 || status > 299)
                    {
                        throw this.errorAfterClosing(request);
                    }
                    // The new ETag from the response is written back to both the link and the
                    // content. This lets a later upload send a matching If-Match header. A missing
                    // header makes the tag null.
                    String responseEtag = request.getResponseHeader("ETag");
                    streamLink.setEntityTag(responseEtag);
                    streamLink.setMediaType(contentType);
                    content.setEntityTag(responseEtag);
                    content.setMediaType(contentType);
                }
            }
            finally
            {
                // The request is always closed, even when sending or the status check throws. Time
                // is recorded only for live requests, because captured ones send nothing.
                this.closeHttpRequest(request);
                if (!requestOptions.getCapture())
                {
                    long elapsedTime = SystemClock.microTime() - startTime;
                    timeTaken.add(elapsedTime);
                }
            }
        }
    }

    boolean useAtomFormat()
    {
        // data format 1 selects Atom
        return this.getServiceOptions().getDataFormat() == 1;
    }

    String useContentType()
    {
        // Verbose JSON is used only when the selected version code is exactly 300.
        return this.useAtomFormat() ? "application/atom+xml"
             : this.getSelectedVersionCode() == 300 ? "application/json;odata=verbose"
             : "application/json";
    }

    /**
     * Links in Atom format are sent as plain XML rather than as an Atom feed.
     */
    private String useContentTypeForLink()
    {
        return this.useAtomFormat() ? "application/xml"
             : this.getSelectedVersionCode() == 300 ? "application/json;odata=verbose"
             : "application/json";
    }

    void writeActionQueryRequestInMimeBatch(RequestBatch batch,
                                                    MimeStreamWriter writer,
                                                    DataQuery actionQuery,
                                                    HttpHeaders customHeaders,
                                                    RequestOptions options,
                                                    String partId, String partUrl)
    {
        Ignore.valueOf_any(batch);
        Ignore.valueOf_any(options);

        // derive url and body of action query request
        DataMethodCall actionCall = actionQuery.getMethodCall();
        if (actionCall == null)
        {
            throw this.errorWithMessage("Bad action call in batch (missing methodCall).");
        }
        DataContext rc = this.entityContext(EntitySet.undefinedIfNull(actionQuery.getEntitySet())).inRequest();
        // 0x12C equals 300. From that version code on, POST actions carry their parameters in a
        // message body.
        boolean MessagePayloads = this.getSelectedVersionCode() >= 0x12C;

        String method = StringDefault.ifNull(actionCall.getMethod().getHttpMethod(), "POST");
        String actionUrl = QueryFormatter.format(actionQuery, rc);

        HttpHeaders headers = new HttpHeaders();
        String actionBody = "";
        this.addODataVersion(headers);
        headers.addAll(customHeaders);

        String contentType = this.useContentType();
        String accept = contentType;
        // With Atom, a body is sent as XML while the response may be either Atom or XML.
        if (this.useAtomFormat())
        {
            accept = CharBuffer.join3(contentType, ",", "application/xml");
            contentType = "application/xml";
        }
        // GET actions and actions below version 300 put their parameters in the URL, so they send
        // no body and no Content-Type.
        if (StringOperator.equal(method, "POST") && MessagePayloads)
        {
            headers.set("Content-Type", contentType);
            actionBody = ObjectFunction.toString(this.useAtomFormat() ? AtomValue.formatCall(actionCall, rc) : JsonValue.formatCall(actionCall, rc));
        }

        // only actions with a known return type ask for a response format
        if (actionCall.getMethod().getReturnType() != DataType.unknown)
        {
            headers.set("Accept", accept);
        }

        MimePart actionPart = _new9(headers, true, partId, actionUrl, method);
        writer.writePart(actionPart);

        // The body is written only under the same condition that set the Content-Type header.
        if (StringOperator.equal(method, "POST") && MessagePayloads)
        {
            writer.writeBinary(UTF8.toBinary(actionBody));
        }
        tracePrettyMimeRequest(actionPart, actionBody, partUrl);
    }

    void writeChangeSetRequestInMimeBatch(RequestBatch batch,
                                              MimeStreamWriter writer,
                                              ChangeSet changeSet,
                                              HttpHeaders customHeaders,
                                              RequestOptions options,
                                              String changeSetId)
    {
        Ignore.valueOf_any(batch);
        Ignore.valueOf_any(options);

        // The change set is written as one nested multipart part. The nested writer must be closed
        // after the last operation so the inner boundary is ended.
        writer.writePart(_new10(customHeaders, true));
        MimeStreamWriter nestedWriter = writer.nestedStream();

        int count = changeSet.size();
        for (int i = 0; i < count; ++i)
        {
            HttpHeaders headers = changeSet.getHeaders(i);
            RequestOptions opts = changeSet.getOptions(i);
            // Each operation id is the change set id plus a 1-based index. For example, change set
            // "5" with three operations yields "5.1", "5.2" and "5.3".
            String opId = CharBuffer.join3(changeSetId, ".", IntFunction.toString(i + 1));
            if (changeSet.isAction(i))
            {
                this.writeActionQueryRequestInMimeBatch(batch, nestedWriter, changeSet.getAction(i), headers, opts, opId, opId);
            }
            else if (changeSet.isEntity(i))
            {
                this.writeEntityValueRequestInMimeBatch(batch, nestedWriter, changeSet.getEntity(i), headers, opts, opId, opId);
            }
            else if (changeSet.isLink(i))
            {
                this.writeChangedLinkRequestInMimeBatch(batch, nestedWriter, changeSet.getLink(i), headers, opts, opId, opId);
            }
            else
            {
                // Every change set entry must be an action, an entity or a link. Anything else is
                // an error.
                throw new UndefinedException();
            }
        }
        nestedWriter.close();
    }

    void writeChangedLinkRequestInMimeBatch(RequestBatch batch,
                                                    MimeStreamWriter writer,
                                                    ChangedLink changedLink,
                                                    HttpHeaders customHeaders,
                                                    RequestOptions options,
                                                    String partId, String partUrl)
    {
        Ignore.valueOf_any(batch);

        // the request is captured rather than sent, then written as a batch part
        HttpRequest request = new HttpRequest();
        // The options are copied so the caller's options are not changed. beforeSend routes the
        // request into the local HttpRequest instead of the network.
        RequestOptions requestOptions = options.copy().beforeSend(request).inBatch();
        EntityValue entity = changedLink.getSource();
        Property link = changedLink.getSourceProperty();
        EntityValue target = changedLink.getTarget();
        if (link.isStream())
        {
            StreamLink stream = entity.getStreamLink(link);
            if (changedLink.isDeleted())
            {
                this.deleteStream(entity, stream, customHeaders, requestOptions);
            }
            else
            {
                byte[] inlineData = stream.getInlineData();
                // A stream in a change set cannot be read lazily, so its bytes must already be
                // held inline.
                if (inlineData == null)
                {
                    throw this.errorWithMessage(CharBuffer.join4(
                            "Stream link for ", stream == entity.getMediaStream() ? "uploadMedia" : "uploadStream",
                            " call in change set is missing inline data for entity type: ",
                            entity.getEntityType().getLocalName()));
                }
                this.uploadStream(entity, stream, ByteStream.fromBinary(inlineData).withType(stream.getMediaType()), customHeaders, requestOptions);
            }
        }
        else
        {
            if (changedLink.isCreated())
            {
                this.createLink(entity, link, target, customHeaders, requestOptions);
            }
            else if (changedLink.isUpdated())
            {
                this.updateLink(entity, link, target, customHeaders, requestOptions);
            }
            else if (changedLink.isDeleted())
            {
                this.deleteLink(entity, link, target, customHeaders, requestOptions);
            }
            else
            {
                throw this.errorWithMessage("Bad ChangedLink in batch (not created, updated or deleted).");
            }
        }

        MimePart netRequest = _new9(request.getRequestHeaders(), true, partId, request.getUrl(), request.getMethod());
        writer.writePart(netRequest);
        // Deletions carry no body. A stream link writes raw bytes, and other links write UTF-8
        // request text.
        boolean createdStream = changedLink.isDeleted() ? false : link.isStream();
        String requestBody = "";
        if (!changedLink.isDeleted())
        {
            if (createdStream)
            {
                writer.writeBinary(NullableBinary.getValue(request.getRequestData()));
            }
            else
            {
                requestBody = NullableString.getValue(request.getRequestText());
                writer.writeBinary(UTF8.toBinary(requestBody));
            }
        }
        tracePrettyMimeRequest(netRequest, requestBody, partUrl);
    }

    void writeDataQueryRequestInMimeBatch(RequestBatch batch,
                                                   MimeStreamWriter writer,
                                                   DataQuery query,
                                                   HttpHeaders customHeaders,
                                                   RequestOptions options,
                                                   String partId)
    {
        Ignore.valueOf_any(batch);
        Ignore.valueOf_any(options);

        DataContext rc = this.entityContext(EntitySet.undefinedIfNull(query.getEntitySet())).inRequest();
        DataMethodCall actionCall = query.getMethodCall();
        String method = actionCall == null ? "GET" : StringDefault.ifNull(actionCall.getMethod().getHttpMethod(), "GET");
        String url = QueryFormatter.format(query, rc);

        HttpHeaders headers = new HttpHeaders();
        String accept = this.useContentType();
        headers.addAll(customHeaders);
        // system flag 0x10000 suppresses the Accept header
        if ((query.getSystemFlags() & 0x10000) == 0)
        {
            headers.set("Accept", accept);
        }
        this.addODataVersion(headers);

        // Query parts get no Content-ID, since a read is not referred to by later parts.
        MimePart netRequest = _new11(headers, true, url, method);
        writer.writePart(netRequest);
        tracePrettyMimeRequest(netRequest, "", partId);
    }

    void writeEntityValueRequestInMimeBatch(RequestBatch batch,
                                                    MimeStreamWriter writer,
                                                    EntityValue entity,
                                                    HttpHeaders customHeaders,
                                                    RequestOptions options,
                                                    String partId, String partUrl)
    {
        Ignore.valueOf_any(batch);
        // the request is captured rather than sent, then written as a batch part
        HttpRequest request = new HttpRequest();
        RequestOptions requestOptions = options.copy().beforeSend(request).inBatch();
        EntityType type = entity.getEntityType();
        // Only a newly created entity of a media type is uploaded as a stream. Updates and deletes
        // of media entities go through the ordinary entity requests.
        boolean createdStream = entity.isCreated() && type.isMedia();
        if (entity.isCreated())
        {
            if (createdStream)
            {
                StreamLink mediaStream = entity.getMediaStream();
                byte[] inlineData = mediaStream.getInlineData();
                if (inlineData == null)
                {
                    throw this.errorWithMessage(CharBuffer.join2(
                            "Stream link for createMedia call in change set is missing inline data for entity type: ",
                            entity.getEntityType().getLocalName()));
                }
                this.createMedia(entity, ByteStream.fromBinary(inlineData).withType(mediaStream.getMediaType()), customHeaders, requestOptions);
            }
            else
            {
                this.createEntity(entity, customHeaders, requestOptions);
            }
        }
        else if (entity.isUpdated())
        {
            this.updateEntity(entity, customHeaders, requestOptions);
        }
        else if (entity.isDeleted())
        {
            this.deleteEntity(entity, customHeaders, requestOptions);
        }
        else
        {
            throw this.errorWithMessage("Bad EntityValue in batch (not created, updated or deleted).");
        }

        MimePart netRequest = _new9(request.getRequestHeaders(), true, partId, request.getUrl(), request.getMethod());
        writer.writePart(netRequest);
        // Deleted entities write no body. A created media entity writes its raw bytes, and
        // everything else writes UTF-8 request text.
        boolean requestStream = entity.isDeleted() ? false : createdStream;
        String requestBody = "";
        if (!entity.isDeleted())
        {
            if (requestStream)
            {
                writer.writeBinary(NullableBinary.getValue(request.getRequestData()));
            }
            else
            {
                requestBody = NullableString.getValue(request.getRequestText());
                writer.writeBinary(UTF8.toBinary(requestBody));
            }
        }
        tracePrettyMimeRequest(netRequest, requestBody, partUrl);

        // a created media entity may need a follow-up patch, written as a further part referring to this one
        if (createdStream && this.getServiceOptions().getPatchAfterCreateMedia())
        {
            EntityValue updated = entity.copyEntity();
            EntityValue properties = this.afterCreatePatchProperties(updated);
            if (this.updateAfterCreateMedia(updated, properties))
            {
                // The edit link "$" plus the part id refers to the entity created by the earlier
                // part in the same change set.
                updated.setEditLink(CharBuffer.join2("$", partId));
                updated.setNew(false);
                updated.setUpdated(true);
                // "If-Match: *" is used because the entity tag of the just-created entity is not
                // known while the batch is being written.
                HttpHeaders updateHeaders = new HttpHeaders().with("If-Match", "*");
                RequestOptions updateOptions = RequestOptions.none;
                // Appending "B" keeps the follow-up part id unique. For example, part "3.2"
                // becomes "3.2B".
                String updatePartId = CharBuffer.join2(partId, "B");
                String updatePartUrl = CharBuffer.join2(partUrl, "B");
                this.writeEntityValueRequestInMimeBatch(batch, writer, updated, updateHeaders, updateOptions, updatePartId, updatePartUrl);
                // The original entity is marked updated as well, since its state will change once
                // the batch runs.
                entity.setUpdated(true);
            }
        }
    }

    private static DataMethod _new1(
        boolean function,
        String httpMethod,
        boolean action,
        ParameterList parameters,
        DataType returnType)
    {
        DataMethod result = new DataMethod();
        result.setFunction(function);
        result.setHttpMethod(httpMethod);
        result.setAction(action);
        result.setParameters(parameters);
        result.setReturnType(returnType);
        return result;
    }

    private static GetByteStream _new2(
        OnlineODataProvider dataService,
        DataMetric timeTaken,
        HttpRequest httpRequest,
        String mediaType,
        long startTime,
        ByteStream innerStream,
        String entityTag)
    {
        GetByteStream result = new GetByteStream();
        result.setDataService(dataService);
        result.setTimeTaken(timeTaken);
        result.setHttpRequest(httpRequest);
        result.setMediaType(mediaType);
        result.setStartTime(startTime);
        result.setInnerStream(innerStream);
        result.setEntityTag(entityTag);
        return result;
    }

    private static ErrorResponse _new3(
        String code,
        String language,
        String message)
    {
        ErrorResponse result = new ErrorResponse();
        result.setCode(code);
        result.setLanguage(language);
        result.setMessage(message);
        return result;
    }

    private static GetCharStream _new4(
        OnlineODataProvider dataService,
        DataMetric timeTaken,
        DataMetric bytesRead,
        HttpRequest httpRequest,
        long startTime,
        CharStream innerStream,
        DataMetric gzipBytes)
    {
        GetCharStream result = new GetCharStream();
        result.setDataService(dataService);
        result.setTimeTaken(timeTaken);
        result.setBytesRead(bytesRead);
        result.setHttpRequest(httpRequest);
        result.setStartTime(startTime);
        result.setInnerStream(innerStream);
        result.setGzipBytes(gzipBytes);
        return result;
    }

    private static ErrorResponse _new5(
        String code,
        String contentID,
        String language,
        String message,
        String target)
    {
        ErrorResponse result = new ErrorResponse();
        result.setCode(code);
        result.setContentID(contentID);
        result.setLanguage(language);
        result.setMessage(message);
        result.setTarget(target);
        return result;
    }

    private static GetMetadata _new6(
        OnlineODataProvider provider)
    {
        GetMetadata result = new GetMetadata();
        result.setProvider(provider);
        return result;
    }

    private static CsdlParser _new7(
        XmlElementList includeReferences,
        XmlElementList includeElements,
        CsdlFetcher csdlFetcher,
        DataSchemaList includeSchemas,
        boolean traceRequests,
        String serviceName,
        int csdlOptions)
    {
        CsdlParser result = new CsdlParser();
        result.setIncludeReferences(includeReferences);
        result.setIncludeElements(includeElements);
        result.setCsdlFetcher(csdlFetcher);
        result.setIncludeSchemas(includeSchemas);
        result.setTraceRequests(traceRequests);
        result.setServiceName(serviceName);
        result.setCsdlOptions(csdlOptions);
        return result;
    }

    private static HttpRequest _new8(
        HttpHeaders responseHeaders,
        String responseText,
        int status)
    {
        HttpRequest result = new HttpRequest();
        result.setResponseHeaders(responseHeaders);
        result.setResponseText(responseText);
        result.setStatus(status);
        return result;
    }

    private static MimePart _new9(
        HttpHeaders headers,
        boolean isRequest,
        String contentID,
        String requestURI,
        String httpMethod)
    {
        MimePart result = new MimePart();
        result.setHeaders(headers);
        result.setRequest(isRequest);
        result.setContentID(contentID);
        result.setRequestURI(requestURI);
        result.setHttpMethod(httpMethod);
        return result;
    }

    private static MimePart _new10(
        HttpHeaders headers,
        boolean isMultipart)
    {
        MimePart result = new MimePart();
        result.setHeaders(headers);
        result.setMultipart(isMultipart);
        return result;
    }

    private static MimePart _new11(
        HttpHeaders headers,
        boolean isRequest,
        String requestURI,
        String httpMethod)
    {
        MimePart result = new MimePart();
        result.setHeaders(headers);
        result.setRequest(isRequest);
        result.setRequestURI(requestURI);
        result.setHttpMethod(httpMethod);
        return result;
    }

    // throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The unchecked cast lets a checked exception escape without a throws clause. The declared
        // RuntimeException return is never produced, so callers can write "throw rethrow$(e)".
        throw (T) thrown;
    }
}
