package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.atom.AtomValue;
import com.sap.cloud.mobile.odata.core.Base64Binary;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.UTF8;
import com.sap.cloud.mobile.odata.csdl.CsdlCompatibilityChecker;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.CsdlFetcher;
import com.sap.cloud.mobile.odata.file.FileManager;
import com.sap.cloud.mobile.odata.file.TextFileReader;
import com.sap.cloud.mobile.odata.http.HttpAddress;
import com.sap.cloud.mobile.odata.http.HttpCookies;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.json.JsonArray;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonValue;
import com.sap.cloud.mobile.odata.xml.XmlDocument;
import com.sap.cloud.mobile.odata.xml.XmlElement;
import com.sap.cloud.mobile.odata.xml.XmlElementList;

/**
 * An online-only OData provider. The service endpoint is contacted directly when operations are performed on or using this provider.
 */
public class OnlineODataProvider implements DataServiceProvider, ClientRegistrationProvider
{
    public HttpCookies getSharedCookies()
    {
        return _sharedCookies;
    }

    public HttpHeaders getSharedHeaders()
    {
        return _sharedHeaders;
    }

    public final boolean getTraceRequests()
    {
        synchronized (this)
        {
            return traceRequests_;
        }
    }

    public final boolean getTraceWithData()
    {
        synchronized (this)
        {
            return traceWithData_;
        }
    }

    /**
     * Determines if the service metadata has successfully been loaded into this provider.
     */
    @Override
    public boolean hasMetadata()
    {
        synchronized (this)
        {
            return _hasMetadata;
        }
    }

    /**
     * Determines if the client is registered with the service, i.e. if a client registration file exists.
     */
    @Override
    public boolean isClientRegistered()
    {
        // Registration is judged only by whether the registration file exists, not by its
        // contents.
        return FileManager.fileExists(clientRegistrationFile());
    }

    /**
     * Load the metadata for an OData service, unless it has already been loaded. A request is made to the service endpoint and the returned OData service metadata is loaded into this provider.
     * 
     * @param tokenParameters HTTP headers to add to the request.
     * @param requestOptions request options.
     */
    @Override
    public void loadMetadata(HttpHeaders tokenParameters,RequestOptions requestOptions)
    {
        synchronized (this)
        {
            // The check and the load happen under the same lock, so concurrent callers fetch the
            // metadata at most once.
            if (hasMetadata())
            {
                if (getServiceOptions().getLogWarnings())
                    getLogger().warn("The 'loadMetadata' function was called when service metadata had been previously loaded.");
                return;
            }
            
            setMetadata(fetchMetadata(tokenParameters,requestOptions));
        }
    }

    /**
     * Sets the basic-authentication HTTP header in the shared headers for this provider from a username and password.
     * 
     * @param username the username for the service.
     * @param password the password for the service.
     */
    public void login(String username,String password)
    {
        // The credentials are encoded as UTF-8 "username:password" in Base64 and stored in the
        // shared headers, so every later request from this provider carries them.
        String cookie = Base64Binary.formatPadSafe(UTF8.toBinary(CharBuffer.join3(username,":",password)),true,false);
        getSharedHeaders().set("Authorization",CharBuffer.join2("Basic ",cookie));
    }

    /**
     * Copies server-returned values into the caller's entity in place, so the caller keeps its own
     * object identity. Structural properties are overwritten only where the server sent a value.
     * Navigation properties are merged recursively, which visits the whole returned graph.
     */
    private void mergeReturnedProperties(EntityValue entity,EntityValue returnedEntity,boolean changedByServer)
    {
        EntityType entityType = entity.getEntityType();
        PropertyList properties = entityType.getStructuralProperties();
        int propertiesLength = properties.length();
        for (int p = 0; p < propertiesLength; ++p)
        {
            Property property = properties.get(p);
            if (returnedEntity.hasDataValue(property))
            {
                DataValue value = returnedEntity.getDataValue(property);
                entity.setDataValue(property,value);
            }
        }
        properties = entityType.getNavigationProperties();
        int propertiesLength2 = properties.length();
        for (int p = 0; p < propertiesLength2; ++p)
        {
            Property property = properties.get(p);
            if (returnedEntity.hasDataValue(property))
            {
                if (property.isCollection())
                {
                    EntityValueList entityList = property.getEntityList(entity);
                    EntityValueList returnedList = property.getEntityList(returnedEntity);
                    int entityListLength = entityList.length();
                    int merged = 0;
                    // When the server changed the entity and both lists have the same length,
                    // items are paired by position rather than by key, because server-created
                    // items may not carry keys that match the local ones.
                    if (changedByServer && entityListLength == returnedList.length())
                    {
                        for (int e = 0, oe = entityListLength; e < oe; ++e)
                            mergeReturnedProperties(entityList.get(e),returnedList.get(e),changedByServer);
                        merged = entityListLength;
                    }
                    else
                    {
                        // Otherwise items are paired by key. Returned items without a key are
                        // never counted as merged, so their presence forces the whole list to be
                        // replaced below.
                        for (int e = 0, oe = returnedList.length(); e < oe; ++e)
                        {
                            EntityValue returnedItem = returnedList.get(e);
                            if (returnedItem.hasKey())
                            {
                                int mergedRow = -1;
                                for (int i = 0, oi = entityListLength; i < oi; ++i)
                                {
                                    EntityValue entityItem = entityList.get(i);
                                    // Both sides must have a key before equalKeys is consulted.
                                    // Only the first local item with an equal key is merged for
                                    // each returned item.
                                    if ((entityItem.hasKey()) && (EntityValue.equalKeys(entityItem,returnedItem)))
                                    {
                                        mergeReturnedProperties(entityItem,returnedItem,changedByServer);
                                        mergedRow = i;
                                        break;
                                    }
                                }
                                if (mergedRow != -1)
                                    ++merged;
                            }
                        }
                    }
                    // A collection is replaced wholesale when not every local item found a
                    // returned partner, or when the local list was empty and the server returned
                    // items. For example, 3 local items of which only 2 matched by key gives
                    // merged 2, not 3, so the returned list replaces the local one. Note that &&
                    // binds tighter than ||, so the second test is only reached when merged equals
                    // the local length.
                    if ((merged != entityListLength) || (entityList.isEmpty()) && (returnedList.isNotEmpty()))
                        property.setEntityList(entity,returnedList);
                }
                else if ((!entity.hasDataValue(property)) || (property.getNullableEntity(entity) == null))
                    entity.setDataValue(property,returnedEntity.getDataValue(property));
                else if (property.getNullableEntity(returnedEntity) != null)
                    mergeReturnedProperties(property.getEntity(entity),property.getEntity(returnedEntity),changedByServer);
            }
        }
        // Identity and links always come from the server copy, even when they are null. The entity
        // tag is kept when the server sent none, so a later conditional update still has a tag.
        entity.setEntityID(returnedEntity.getEntityID());
        entity.setReadLink(returnedEntity.getReadLink());
        entity.setEditLink(returnedEntity.getEditLink());
        if (returnedEntity.getEntityTag() != null)
            entity.setEntityTag(returnedEntity.getEntityTag());
        // Media entities also take the server's stream metadata. All four stream fields are
        // overwritten unconditionally.
        if (entityType.isMedia())
        {
            entity.getMediaStream().setMediaType(returnedEntity.getMediaStream().getMediaType());
            entity.getMediaStream().setEntityTag(returnedEntity.getMediaStream().getEntityTag());
            entity.getMediaStream().setEditLink(returnedEntity.getMediaStream().getEditLink());
            entity.getMediaStream().setReadLink(returnedEntity.getMediaStream().getReadLink());
        }
    }

    /**
     * Invokes a data method and parses its result. The HTTP exchange happens only for non-GET
     * methods; for GET, or when httpMethod is null, responseText stays null and the getJsonValue
     * or getAtomValue call is left to produce the response.
     */
    private DataValue methodResult(String resource,DataMethodCall methodCall,HttpHeaders tokenParameters,RequestOptions requestOptions)
    {
        DataMethod dataMethod = methodCall.getMethod();
        DataType resultType = dataMethod.getReturnType();
        DataContext context = entityContext(EntitySet.undefinedIfNull(dataMethod.getEntitySet())).inRequest();
        // Version codes of 200 or less are treated as OData v2. In v2 no request body is sent, so
        // parameters must already be in the resource.
        boolean v2 = (context.getVersionCode() <= 200);
        boolean atom = useAtomFormat();
        String httpMethod = dataMethod.getHttpMethod();
        String responseText = null;
        DataValue r = null;
        
        ReturnHeaders updateETags = new ReturnHeaders();
        if ((httpMethod != null) && (!NullableString.hasValue(httpMethod,"GET")))
        {
            long start = SystemClock.microTime();
            HttpRequest request = getHttpRequest(httpMethod,resource,requestOptions);
            try
            {
                // With capture-after the request is assumed to be already prepared and sent, so
                // headers and body are not rebuilt here.
                if (!requestOptions.getCaptureAfter())
                {
                    String contentType = useContentType();
                    if (resultType != DataType.unknown)
                        request.setRequestHeader("Accept",(!atom) ? contentType : (resultType.isEntity() || resultType.isEntityList()) ? "application/atom+xml" : "application/xml");
    
                    // DELETE never carries a body, so Content-Type is set only when a body is
                    // actually sent.
                    if ((!v2) && (StringOperator.notEqual(httpMethod,"DELETE")))
                    {
                        request.setRequestHeader("Content-Type",contentType);
                        String requestText = !atom ? JsonValue.formatCall(methodCall,context) : AtomValue.formatCall(methodCall,context);
                        request.setRequestText(ObjectFunction.toString(requestText));
                    }
                    setODataVersion(request);
                }
                // Capture-before only records the token headers on the request and returns null
                // without sending it. The finally block still closes the request and adds to the
                // metrics.
                if (requestOptions.getCaptureBefore())
                {
                    request.getRequestHeaders().addAll(tokenParameters);
                    return null;
                }
                else
                {
                    if (!requestOptions.getCaptureAfter())
                        sendHttpRequest(request,tokenParameters,requestOptions,updateETags);

                    int status = request.getStatus();
                    // Any status outside 200 to 299 is turned into an error, and the request is
                    // closed while the error is built.
                    if ((status < 200) || (status > 299))
                        throw errorAfterClosing(request);
                    
                    responseText = request.getResponseText();
                }
            }
            finally
            {
                // Size, gzip and time counters are thread-local, so concurrent calls on other
                // threads do not mix their totals. They are updated even when sending failed.
                set_fetchSize(get_fetchSize() + request.getResponseDataCount());
                set_fetchGzip(get_fetchGzip() + request.getResponseGzipCount());
                try
                {
                    closeHttpRequest(request);
                }
                finally
                {
                    // The elapsed time is recorded in an inner finally so it is still added if
                    // closing the request throws.
                    long totalTime = SystemClock.microTime() - start;
                    set_fetchTime(get_fetchTime() + totalTime);
                }
            }
        }
        // An unknown return type means no result is parsed, and r stays null.
        if (resultType != DataType.unknown)
        {
            context.inResponse();
            if (!atom)
            {
                JsonElement root = getJsonValue(resource,resultType,responseText,tokenParameters,requestOptions);
                r = JsonValue.parseDocument(root,resultType,context);
            }
            else
            {
                XmlElement root = getAtomValue(resource,resultType,responseText,tokenParameters,requestOptions);
                r = AtomValue.parseDocument(root,resultType,context);
            }
        }
        // ETags returned in the response headers are applied to the parsed result. This also runs
        // when r is null.
        acquireETag(updateETags,r);
        
        return r;
    }

    private String parseJsonErrorContentID(JsonObject object)
    {
        if (!hasMetadata())
            return null;
        
        // The Core vocabulary may be referenced under a metadata alias, so the alias form is tried
        // first and the full namespace second. Without metadata no alias can be known and null is
        // returned.
        String coreAlias = StringDefault.ifNull(getMetadata().getTopAliases().get("Org.OData.Core.V1"),"Core");
        for (int pass = 1; pass <= 2; ++pass)
        {
            String namespace = (pass == 1) ? coreAlias : "Org.OData.Core.V1";
            String propertyName = CharBuffer.join3("@",namespace,".ContentID");
            String contentID = object.getNullableString(propertyName);
            if (contentID != null)
                return contentID;
        }
        return null;
    }

    /**
     * A message given as an object holding lang and value is flattened into a plain string, and
     * its lang replaces the inherited one. Nested details inherit the language in effect here
     * unless they override it.
     */
    private ErrorResponse parseJsonErrorResponse(JsonObject object,String parentLanguage)
    {
        String lang = parentLanguage;
        if (object.get("message") instanceof JsonObject)
        {
            JsonObject messageValue = object.getObject("message");
            lang = messageValue.getNullableString("lang");
            // This rewrites the caller's JSON object, so the string read below always sees a plain
            // message.
            object.setString("message",messageValue.getString("value"));
        }
        ErrorResponse errorResponse = _new5(StringDefault.emptyIfNull(object.getNullableString("code")),parseJsonErrorContentID(object),lang,object.getString("message"),object.getNullableString("target"));
        JsonArray details = object.getNullableArray("details");
        if (details != null)
        {
            for (int i = 0, n = details.length(); i < n; ++i)
            {
                JsonElement childElement = details.get(i);
                if (childElement instanceof JsonObject)
                {
                    ErrorResponse innerResponse = parseJsonErrorResponse((JsonObject)childElement,lang);
                    errorResponse.getDetails().add(innerResponse);
                }
            }
        }
        JsonObject innerObject = object.getNullableObject("innererror");
        // Inner error content is kept as raw JSON text rather than parsed.
        if (innerObject != null)
            errorResponse.setInnerDetails(innerObject.toString());
        
        return errorResponse;
    }

    /**
     * Parses fetched metadata. When fileName is given, the text is compared with the stored copy
     * and saved only if it differs.
     */
    private CsdlDocument parseMetadata(String metadataText,String baseURI,String fileName)
    {   
        ServiceOptions options = getServiceOptions();
        CsdlFetcher optionsFetcher = options.getCsdlFetcher();
        // The fetcher from the service options is used when one is set; otherwise a default bound
        // to this provider is created.
        CsdlFetcher fetcher = (CsdlFetcher)NullableObject.getValue(optionsFetcher == null ? _new6(this) : optionsFetcher);
        int parseFlags = options.getCsdlOptions();
        XmlElementList customVocabularies = options.getIncludeElements();
        XmlElementList existingElements = options.getIncludeReferences();
        DataSchemaList existingSchemas = options.getIncludeSchemas();
        int flags = fileName != null ? 6 : 0;
        CsdlDocument doc = _new7(existingElements,customVocabularies,fetcher,existingSchemas,getTraceRequests(),getServiceName(),parseFlags | 0x1000 | flags).parse(metadataText,baseURI);
        if (fileName != null)
        {
            String existingText = FileManager.fileExists(fileName) ? TextFileReader.readFile(fileName) : "";
            boolean isChanged = StringOperator.notEqual(metadataText,existingText);
            // A compatibility check runs only when the text changed, a previous copy existed and
            // the matching option bit is set. An empty or missing file skips the check.
            if (isChanged && existingText.length() != 0 && ((parseFlags & 0x2000000) != 0))
            {
                // The stored text is parsed with the same options as the new text, so the
                // comparison only reflects differences between the documents.
                CsdlDocument origDoc = _new7(existingElements,customVocabularies,fetcher,existingSchemas,getTraceRequests(),getServiceName(),parseFlags | 0x1000 | flags).parse(existingText,baseURI);
                CsdlCompatibilityChecker compatibilityChecker = new CsdlCompatibilityChecker(origDoc,doc);
                compatibilityChecker.check();
            }
            saveIfChanged(doc,isChanged,fileName,existingText,metadataText);
        }
        return doc;
    }

    private void parseNewLocation(EntityValue value,DataContext context,String location)
    {
        // A created entity must report its Location, otherwise its key cannot be recovered.
        if (location == null)
            throw errorWithMessage("Server did not return the required HTTP Location header for a created entity.");
        String relativeLocation = context.makeRelative(location);
        // An unresolvable location is kept as an absolute path, and the warning can be suppressed
        // by a bind option.
        if (relativeLocation == null)
        {
            if ((getServiceOptions().getLogWarnings()) && (!context.getBindOption(16777216)))
                getLogger().warn(CharBuffer.join5("Unable to resolve created entity location (",location,") to a relative path."," Will use an absolute path but in some cases (e.g. where the target server is unaware of reverse proxies)"," the use of an absolute path may result in this client being unable to update or delete the entity."));
        }
        else
            location = relativeLocation;
        EntityValue entity = QueryParser.parseCanonicalURL(location,context);
        // Singletons, and locations that do not parse as a canonical key URL, are kept as the edit
        // link; otherwise only the key is copied into the value.
        if ((entity == null) || value.getEntitySet().isSingleton())
            value.setEditLink(location);
        else
            value.copyKey(entity);
    }

    /**
     * Ping the URL of an OData service. The resource path is obtained from the provider's service options. If the server returns a session redirect, the redirect location is recorded.
     * 
     * @param tokenParameters HTTP headers to add to the ping requests.
     * @param requestOptions request options.
     */
    @Override
    public void pingServer(HttpHeaders tokenParameters,RequestOptions requestOptions)
    {
        synchronized (this)
        {
            Ignore.valueOf_any(requestOptions);
            ServiceOptions options = getServiceOptions();
            String accept = options.getPingAccept();
            String method = options.getPingMethod();
            String resource = StringFunction.removePrefix(options.getPingResource(),"/");
            String address = CharBuffer.join2(currentServiceRoot(),resource);
            HttpRequest request = getHttpRequest(method,address,requestOptions);
            long start = SystemClock.microTime();
            try
            {
                if (getTraceRequests())
                    trace("Pinging server...");
                // At most two attempts are made. The second happens only after a failed HEAD on
                // the first attempt, which switches the stored ping method to GET for later pings
                // too.
                for (int step = 1; step <= 2; ++step)
                {
                    request.setRequestHeader("Accept",accept);
                    sendHttpRequest(request,tokenParameters,requestOptions);
                    int status = request.getStatus();
                    String responseText = StringFunction.trim(request.getResponseText());
                    String responseContentType = StringFunction.toLowerCase(StringDefault.emptyIfNull(request.getResponseHeader("Content-Type")));
                    // On the first attempt a 4xx or 5xx status from a non-HEAD method is only
                    // logged. The check below then raises the error.
                    if ((status >= 400) && (status <= 599) && (step == 1))
                    {
                        if (StringOperator.equal(method,"HEAD"))
                        {
                            method = "GET";
                            getLogger().warn(CharBuffer.join5("Could not ping server at URL < ",address," > using a HEAD request, falling back to ",method," now. If you want to change this behavior, please use provider.serviceOptions.pingMethod to set another HTTP method or set provider.serviceOptions.pingResource to another resource path; if you do not need a security token, you can also disable this ping request by setting provider.serviceOptions.requiresToken to null."));
                            options.setPingMethod(method);
                            closeHttpRequest(request);
                            request = getHttpRequest(method,address,requestOptions);
                            continue;
                        }
                        getLogger().warn(CharBuffer.join5("Could not ping server at URL < ",address," > using a ",method," request. If you want to change this behavior, please use provider.serviceOptions.pingMethod to set another HTTP method or set provider.serviceOptions.pingResource to another resource path; if you do not need a security token, you can also disable this ping request by setting provider.serviceOptions.requiresToken to null."));
                    }
                    // Only exactly 200 counts as success here, stricter than the 2xx range used
                    // for method calls.
                    if (status != 200)
                        throw errorAfterClosing(request);
                    
                    // Session redirects are looked for only when pinging the service root itself
                    // and a body came back, and only in the format both requested and returned.
                    if ((resource.length() == 0) && (responseText.length() != 0))
                    {
                        if (StringFunction.includes(accept,"json") && StringFunction.includes(responseContentType,"json"))
                        {
                            JsonElement document = JsonElement.parse(responseText);
                            if (document instanceof JsonObject)
                            {
                                JsonObject root = (JsonObject)document;
                                String context = StringDefault.emptyIfNull(root.getNullableString("@odata.context"));
                                int index = StringFunction.indexOf(context,"/(S(");
                                if (index != -1)
                                {
                                    if (getTraceRequests())
                                        trace(CharBuffer.join2("Received session redirect: ",context));
                                    HttpAddress contextAddress = HttpAddress.parse(context);
                                    String contextPath = StringDefault.emptyIfNull(contextAddress.getPath());
                                    contextPath = StringFunction.removeSuffix(contextPath,"/$metadata");
                                    contextPath = StringFunction.removeSuffix(contextPath,"/");
                                    contextPath = CharBuffer.join2(contextPath,"/");
                                    // Only the path is taken from the server's URL. The host comes
                                    // from _location, so a host reported differently by the server
                                    // is not used.
                                    HttpAddress locationAddress = HttpAddress.parse(_location);
                                    _redirect = CharBuffer.join2(locationAddress.schemeAndAuthority(),contextPath);
                                }
                            }
                        }
                        else if (StringFunction.includes(accept,"xml") && StringFunction.includes(responseContentType,"xml"))
                        {
                            XmlDocument document = XmlDocument.parse(responseText);
                            XmlElement root = document.getRootElement();
                            String base = root.getAttribute("xml:base");
                            if (base != null)
                            {
                                int index = StringFunction.indexOf(base,"/(S(");
                                if (index != -1)
                                {
                                    if (getTraceRequests())
                                        trace(CharBuffer.join2("Received session redirect: ",base));
                                    HttpAddress baseAddress = HttpAddress.parse(base);
                                    String basePath = StringDefault.emptyIfNull(baseAddress.getPath());
                                    basePath = StringFunction.removeSuffix(basePath,"/");
                                    basePath = CharBuffer.join2(basePath,"/");
                                    HttpAddress locationAddress = HttpAddress.parse(_location);
                                    _redirect = CharBuffer.join2(locationAddress.schemeAndAuthority(),basePath);
                                }
                            }
                        }
                    }
                    // Any non-retried outcome ends the loop after a single pass.
                    break;
                }
            }
            finally
            {
                try
                {
                    closeHttpRequest(request);
                }
                finally
                {
                    long totalTime = SystemClock.microTime() - start;
                    get_pingServerTime().add(totalTime);
                }
            }
        }
    }

    private HttpCookies _sharedCookies = new HttpCookies().concurrent();
    private HttpHeaders _sharedHeaders = new HttpHeaders().concurrent();
    private CsdlDocument _metadata_;
    private boolean _hasMetadata = false;
    private DataMetric _offlineMetadataLoadTime_;
    private DataMetric _onlineMetadataFetchGzip_;
    private DataMetric _onlineMetadataFetchSize_;
    private DataMetric _onlineMetadataFetchTime_;
    private DataMetric _onlineMetadataLoadTime_;
    private DataMetric _onlineMetadataParseTime_;
    private DataMetric _pingServerTime_;
    /**
     * Session cookies, session headers and fetch counters are per thread. Shared cookies and
     * headers are concurrent collections used by all threads.
     */
    private com.sap.cloud.mobile.odata.core.ThreadLocal _sessionCookies_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private com.sap.cloud.mobile.odata.core.ThreadLocal _sessionHeaders_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private String _location = "";
    private String _redirect;
    private com.sap.cloud.mobile.odata.core.ThreadLocal _fetchGzip_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private com.sap.cloud.mobile.odata.core.ThreadLocal _fetchSize_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private com.sap.cloud.mobile.odata.core.ThreadLocal _fetchTime_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    
    private boolean traceRequests_ = false;
    private boolean traceWithData_ = false;
    
    /**
     * Each counter starts lazily at zero the first time a thread reads it.
     */
    private final long get_fetchGzip()
    {
        Object value = _fetchGzip_.get();
        if (value == null)
        {
            value = LongValue.of(0L);
            _fetchGzip_.set(value);
        }
        return LongValue.unwrap(value);
    }
    private final long get_fetchSize()
    {
        Object value = _fetchSize_.get();
        if (value == null)
        {
            value = LongValue.of(0L);
            _fetchSize_.set(value);
        }
        return LongValue.unwrap(value);
    }
    private final long get_fetchTime()
    {
        Object value = _fetchTime_.get();
        if (value == null)
        {
            value = LongValue.of(0L);
            _fetchTime_.set(value);
        }
        return LongValue.unwrap(value);
    }
    private final CsdlDocument get_metadata()
    {
        synchronized (this)
        {
            // This fails through CheckProperty if the metadata has not been set yet, rather than
            // returning null.
            return ((CsdlDocument)(CheckProperty.isDefined(this,"_metadata",_metadata_)));
        }
    }
    private final DataMetric get_offlineMetadataLoadTime()
    {
        return ((DataMetric)(CheckProperty.isDefined(this,"_offlineMetadataLoadTime",_offlineMetadataLoadTime_)));
    }
    private final DataMetric get_onlineMetadataFetchGzip()
    {
        return ((DataMetric)(CheckProperty.isDefined(this,"_onlineMetadataFetchGzip",_onlineMetadataFetchGzip_)));
    }
    private final DataMetric get_onlineMetadataFetchSize()
    {
        return ((DataMetric)(CheckProperty.isDefined(this,"_onlineMetadataFetchSize",_onlineMetadataFetchSize_)));
    }
    private final DataMetric get_onlineMetadataFetchTime()
    {
        return ((DataMetric)(CheckProperty.isDefined(this,"_onlineMetadataFetchTime",_onlineMetadataFetchTime_)));
    }
    private final DataMetric get_onlineMetadataLoadTime()
    {
        return ((DataMetric)(CheckProperty.isDefined(this,"_onlineMetadataLoadTime",_onlineMetadataLoadTime_)));
    }
    private final DataMetric get_onlineMetadataParseTime()
    {
        return ((DataMetric)(CheckProperty.isDefined(this,"_onlineMetadataParseTime",_onlineMetadataParseTime_)));
    }
    private final DataMetric get_pingServerTime()
    {
        return ((DataMetric)(CheckProperty.isDefined(this,"_pingServerTime",_pingServerTime_)));
    }
    /**
     * Each thread gets its own session cookie set, created empty on first use.
     */
    private final HttpCookies get_sessionCookies()
    {
        Object value = _sessionCookies_.get();
        if (value == null)
        {
            value = new HttpCookies();
            _sessionCookies_.set(value);
        }
        return ((HttpCookies)(NullableObject.getValue(value)));
    }
    private final HttpHeaders get_sessionHeaders()
    {
        Object value = _sessionHeaders_.get();
        if (value == null)
        {
            value = new HttpHeaders();
            _sessionHeaders_.set(value);
        }
        return ((HttpHeaders)(NullableObject.getValue(value)));
    }
}
