package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.atom.AtomValue;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.http.HttpAddress;
import com.sap.cloud.mobile.odata.http.HttpCookies;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonValue;
import com.sap.cloud.mobile.odata.xml.XmlDocument;
import com.sap.cloud.mobile.odata.xml.XmlElement;

/**
 * The online OData provider (client-side).
 * This class retrieves OData metadata and data from the server.
 */
public class OnlineODataProvider implements DataServiceProvider, ClientRegistrationProvider {


    /**
     * Recursively follows server-driven paging for every list reachable from parent, through its
     * navigation properties, so each list ends up holding all of its pages. The localContext
     * expected stack must stay balanced: each pushExpected is matched by a popExpected after the
     * recursive call.
     */
    private void followNext(String context, DataValue parent, int versionCode, DataContext localContext, HttpHeaders requestHeaders, RequestOptions requestOptions) {
        if (parent == null) return;
        // Only navigation properties are walked; other structural properties are never followed,
        // so paging inside non-navigation values is left as is.
        if (parent instanceof StructureBase) {
            StructureBase structure = (StructureBase) parent;
            StructureType structureType = structure.getStructureType();
            PropertyList properties = structureType.getNavigationProperties();
            int length = properties.length();
            for (int index = 0; index < length; index++) {
                Property property = properties.get(index);
                if (structure.hasDataValue(property))  {
                    EntitySet entitySet = EntitySet.undefined;
                    EntityType innerEntityType = property.isCollection() ?
                        property.getItemEntityType() :
                        property.getEntityType();
                    if (structure instanceof EntityValue) {
                        EntityValue entity = (EntityValue) structure;
                        EntitySet enclosingEntitySet = entity.getEntitySet();
                        // The entity set is found first through the enclosing set's path bindings
                        // for this property name. Only if that finds nothing does the lookup fall
                        // back to the metadata lookup sets keyed by the target type's qualified
                        // name.
                        entitySet = Default_undefined_EntitySet.ifNull(enclosingEntitySet.getPathBindings().get(property.getName()));
                    }
                    if (entitySet == EntitySet.undefined) {
                        entitySet = Default_undefined_EntitySet.ifNull(getMetadata().getLookupSets().get(innerEntityType.getQualifiedName()));
                    }
                    // The expected set and type are pushed before the recursion, so that parsing
                    // of the next pages (and the metrics update) uses the set of the nested list
                    // rather than that of the parent.
                    localContext.pushExpected(entitySet, innerEntityType);
                    followNext(context, structure.getDataValue(property), versionCode, localContext, requestHeaders, requestOptions);
                    localContext.popExpected();
                }
            }
        } else if (parent instanceof DataValueList || parent instanceof ComplexValueList || parent instanceof EntityValueList) {
            ListBase parentList = Any_as_data_ListBase.cast(parent);
            String after = null;
            // This loops until a fetched page carries no next link. Each page's next link replaces
            // the list's link at the end of the loop body, so a server that keeps returning a next
            // link keeps this loop running.
            while ((after = getNextLink(parentList)) != null) {
                // Relative next links are resolved against the current service root before
                // fetching.
                if (!HttpAddress.isAbsolute(after)) {
                    String root = currentServiceRoot();
                    after = CharBuffer.join2(root, after);
                }
                // Version code 1 fetches and parses Atom/XML pages and version code 2 fetches and
                // parses JSON pages. Any other code throws UndefinedException.
                switch (versionCode) {
                case 1:
                {
                    XmlElement atomNode = getAtomValue(after, parentList.getDataType(), null, requestHeaders, requestOptions);
                    long parseTimeBase_ = SystemClock.microTime();
                    // A null atomNode (a 204 or empty body) would reach parseDocument here; what
                    // parseDocument does with it is decided there.
                    ListBase other = Any_as_data_ListBase.cast(AtomValue.parseDocument(atomNode, parentList.getDataType(), localContext));
                    long parseTimeDiff_ = SystemClock.microTime() - parseTimeBase_;
                    setDebugAtomValueTime(getDebugAtomValueTime() + parseTimeDiff_);
                    // Items are appended in page order. The delta link is taken from the latest
                    // page, so after the loop it reflects the last page fetched.
                    parentList.getUntypedList().addAll(other.getUntypedList());
                    setDeltaLink(parentList, getDeltaLink(other));
                    setNextLink(parentList, getNextLink(other));
                    // The followed-next metric is counted against the entity set on top of the
                    // expected stack, which is the set pushed by the caller for this list.
                    localContext.topExpected().getEntitySet().getMetrics().getOnlineFollowedNextCount().add(1L);
                    break;
                }
                case 2:
                {
                    JsonElement jsonValue = getJsonValue(after, parentList.getDataType(), null, requestHeaders, requestOptions);
                    long parseTimeBase_ = SystemClock.microTime();
                    ListBase other = Any_as_data_ListBase.cast(JsonValue.parseDocument(jsonValue, parentList.getDataType(), localContext));
                    long parseTimeDiff_ = SystemClock.microTime() - parseTimeBase_;
                    setDebugJsonValueTime(getDebugJsonValueTime() + parseTimeDiff_);
                    parentList.getUntypedList().addAll(other.getUntypedList());
                    setDeltaLink(parentList, getDeltaLink(other));
                    setNextLink(parentList, getNextLink(other));
                    localContext.topExpected().getEntitySet().getMetrics().getOnlineFollowedNextCount().add(1L);
                    break;
                }
                default: throw new UndefinedException();
                }
            }
            // The next link is cleared once all pages are merged, so the list no longer claims
            // that more data remains.
            setNextLink(parentList, null);
            // A second pass runs only after the list is complete. It recurses into each non-null
            // structured item so that nested lists on later pages are followed too. Null items are
            // skipped.
            if (parentList.getDataType().getItemType() instanceof StructureType) {
                UntypedList items = parentList.getUntypedList();
                int length = items.length();
                for (int index = 0; index < length; index++) {
                    Object item = items.get(index);
                    if (item != null) followNext(context, Any_as_data_StructureBase.cast(item), versionCode, localContext, requestHeaders, requestOptions);
                }
            }
        }
    }

    XmlElement getAtomValue(String url, DataType type, String text, HttpHeaders requestHeaders, RequestOptions requestOptions) {
        return getAtomValue(url, type, text, requestHeaders, requestOptions, null);
    }

    /**
     * Fetches, unless text is already supplied, and parses an XML document. It returns null on
     * HTTP 204 or on an empty body; any other non-200 status throws the error built by
     * errorAfterClosing.
     */
    XmlElement getAtomValue(String url, DataType type, String text, HttpHeaders requestHeaders, RequestOptions requestOptions, ReturnHeaders returnHeaders) {
        if (url != null && HttpAddress.isRelative(NullableString.getValue(url))) {
            String root = currentServiceRoot();
            url = CharBuffer.join2(root, url);
        }
        // When text is passed in, no request is made and no fetch metrics change; only the parse
        // time is recorded.
        if (text == null) {
            long fetchTimeBase_ = SystemClock.microTime();
            HttpRequest httpRequest = getHttpRequest("GET", NullableString.getValue(url), requestOptions);
            try {
                // Basic and complex values and lists ask for plain XML; entities and entity lists
                // ask for Atom.
                boolean basic = type.isBasic() || type.isBasicList() || type.isComplex() || type.isComplexList();
                httpRequest.setRequestHeader("Accept", basic ? "application/xml" : "application/atom+xml");
                setODataVersion(httpRequest);
                sendHttpRequest(httpRequest, requestHeaders, requestOptions, returnHeaders);
                int status = httpRequest.getStatus();
                switch (status) {
                case 200: text = httpRequest.getResponseText(); break;
                case 204: return null;
                default: throw errorAfterClosing(httpRequest);
                }
            } finally {
                long fetchSizeDiff_ = httpRequest.getResponseDataCount();
                set_fetchSize(get_fetchSize() + fetchSizeDiff_);
                long fetchGzipDiff_ = httpRequest.getResponseGzipCount();
                set_fetchGzip(get_fetchGzip() + fetchGzipDiff_);
                try {
                    closeHttpRequest(httpRequest);
                } finally {
                    long fetchTimeDiff_ = SystemClock.microTime() - fetchTimeBase_;
                    set_fetchTime(get_fetchTime() + fetchTimeDiff_);
                }
            }
        }
        text = NullableString.getValue(text);
        if (text.length() == 0) return null;
        long parseTimeBase_ = SystemClock.microTime();
        XmlDocument document = XmlDocument.parse(text);
        XmlElement result = document.getRootElement();
        long parseTimeDiff_ = SystemClock.microTime() - parseTimeBase_;
        setDebugAtomParseTime(getDebugAtomParseTime() + parseTimeDiff_);
        return result;
    }

    /**
     * Retrieve the character stream for a given URL.
     * @param url The URL to fetch.
     * @param requestHeaders Optional caller-defined HTTP headers.
     * @param requestOptions Optional per-request options.
     * @param fetchSizeTable The "fetch size" metric.
     * @param fetchTimeTable The "fetch time" metric.
     * @param fetchGzipTable The "fetch gzip" metric.
     * @return The character-stream value.
     */
    CharStream getCharStream(String url, HttpHeaders requestHeaders, RequestOptions requestOptions, DataMetric fetchSizeTable, DataMetric fetchTimeTable, DataMetric fetchGzipTable) {
        // Unlike the Atom and JSON fetchers, there is no null check on url here.
        String fullUrl = HttpAddress.isRelative(url) ?
            CharBuffer.join2(currentServiceRoot(), url) :
            url;
        long fetchTimeBase_ = SystemClock.microTime();
        HttpRequest httpRequest = getHttpRequest("GET", fullUrl, requestOptions);
        // Streaming follows the network options. The request is not closed here: it is handed,
        // together with the start time and metrics, to the returned stream, which takes ownership
        // of it.
        httpRequest.setStreamResponse(getNetworkOptions().getStreamDownloads());
        httpRequest.setRequestHeader("Accept", useContentType());
        setODataVersion(httpRequest);
        sendHttpRequest(httpRequest, requestHeaders, requestOptions);
        // A non-200 status, including 204, is an error for streams.
        if (httpRequest.getStatus() != 200) throw errorAfterClosing(httpRequest);
        CharStream stream = httpRequest.getResponseChars();
        GetCharStream result = _new4(this, fetchSizeTable, fetchTimeTable, httpRequest, fetchTimeBase_, stream, fetchGzipTable);
        return result.optimized();
    }

    private final String getCurrentFunction() {
        return StringValue.toNullable(currentFunction_.get());
    }

    private final HttpRequest getCurrentRequest() {
        return (HttpRequest) currentRequest_.get();
    }

    public DataMethod getDataMethod(String unqualifiedName) {
        requiresMetadata();
        CsdlDocument metadata = get_metadata();
        DataMethod result = metadata.getDataMethod(unqualifiedName);
        return result;
    }

    final EntitySetMap getDataTables() {
        return dataTables_;
    }

    final long getDebugAtomParseTime() {
        return debugAtomParseTime_;
    }

    final long getDebugAtomValueTime() {
        return debugAtomValueTime_;
    }

    public final long getDebugJsonParseTime() {
        return debugJsonParseTime_;
    }

    public final long getDebugJsonValueTime() {
        return debugJsonValueTime_;
    }

    private String getDeltaLink(DataValue value) {
        if (value instanceof EntityValueList) {
            EntityValueList valueList = (EntityValueList) value;
            return valueList.getDeltaLink();
        } else {
            return null;
        }
    }

    public EntitySet getEntitySet(String unqualifiedName) {
        requiresMetadata();
        CsdlDocument metadata = get_metadata();
        EntitySet result = metadata.getEntitySet(unqualifiedName);
        return result;
    }

    /**
     * The cookies to be re-sent on all future requests.
     * @return The cookies to be re-sent.
     */
    public HttpCookies getHttpCookies() {
        return getSessionCookies();
    }

    /**
     * The headers to be re-sent on all future requests.
     * @return The headers to be re-sent.
     */
    public HttpHeaders getHttpHeaders() {
        return getSharedHeaders();
    }

    /**
     * In capture mode the caller-supplied request from requestOptions is reused and only its
     * method and URL are set. Preferences and repeatability headers are added only when
     * getCaptureBefore is true. No new request is opened.
     */
    HttpRequest getHttpRequest(String method, String url, RequestOptions requestOptions) {
        if (requestOptions.getCapture()) {
            String action = method;
            HttpRequest httpRequest = Any_as_http_HttpRequest.cast(requestOptions.getHttpRequest());
            httpRequest.setMethod(action);
            httpRequest.setUrl(url);
            if (requestOptions.getCaptureBefore()) {
                addOptionPreferences(httpRequest, requestOptions);
                addRepeatabilityHeaders(httpRequest, requestOptions);
            }
            return httpRequest;
        } else {
            NetworkOptions networkOptions = getNetworkOptions();
            ServiceOptions serviceOptions = getServiceOptions();
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setBackgroundName(requestOptions.getBackgroundName());
            httpRequest.setBackgroundFile(requestOptions.getBackgroundFile());
            // The request body is compressed only if compression is enabled and gzip is marked
            // acceptable.
            httpRequest.setCompressRequest(networkOptions.getCompressRequests() && networkOptions.getGzipAcceptable());
            httpRequest.setCompressResponse(networkOptions.getCompressResponses());
            httpRequest.setStreamResponse(false);
            httpRequest.setRequestOptions(requestOptions);
            if (getTraceRequests()) httpRequest.enableTrace(getServiceName(), getTraceRequests(), getTraceWithData(), getTraceWithData(), getPrettyTracing());
            httpRequest.open(method, url);
            String clientInstanceID = serviceOptions.getClientInstanceID();
            // Client-Instance-ID is added only when configured and not already present, so an
            // existing header value is kept.
            if (clientInstanceID != null && ! httpRequest.getRequestHeaders().has("Client-Instance-ID")) httpRequest.setRequestHeader("Client-Instance-ID", clientInstanceID);
            addOptionPreferences(httpRequest, requestOptions);
            addRepeatabilityHeaders(httpRequest, requestOptions);
            return httpRequest;
        }
    }

    JsonElement getJsonValue(String url, DataType type, String text, HttpHeaders requestHeaders, RequestOptions requestOptions) {
        return getJsonValue(url, type, text, requestHeaders, requestOptions, null);
    }

    /**
     * Same contract as getAtomValue, with JSON: null on 204 or empty text, and an error on other
     * non-200 statuses. The type argument is not used to choose the Accept header.
     */
    JsonElement getJsonValue(String url, DataType type, String text, HttpHeaders requestHeaders, RequestOptions requestOptions, ReturnHeaders returnHeaders) {
        Ignore.valueOf_any(type);
        if (url != null && HttpAddress.isRelative(NullableString.getValue(url))) {
            String root = currentServiceRoot();
            url = CharBuffer.join2(root, url);
        }
        if (text == null) {
            long fetchTimeBase_ = SystemClock.microTime();
            HttpRequest httpRequest = getHttpRequest("GET", NullableString.getValue(url), requestOptions);
            try {
                httpRequest.setRequestHeader("Accept", useContentType());
                setODataVersion(httpRequest);
                sendHttpRequest(httpRequest, requestHeaders, requestOptions, returnHeaders);
                int status = httpRequest.getStatus();
                switch (status) {
                case 200: text = httpRequest.getResponseText(); break;
                case 204: return null;
                default: throw errorAfterClosing(httpRequest);
                }
            } finally {
                long fetchSizeDiff_ = httpRequest.getResponseDataCount();
                set_fetchSize(get_fetchSize() + fetchSizeDiff_);
                long fetchGzipDiff_ = httpRequest.getResponseGzipCount();
                set_fetchGzip(get_fetchGzip() + fetchGzipDiff_);
                try {
                    closeHttpRequest(httpRequest);
                } finally {
                    long fetchTimeDiff_ = SystemClock.microTime() - fetchTimeBase_;
                    set_fetchTime(get_fetchTime() + fetchTimeDiff_);
                }
            }
        }
        text = NullableString.getValue(text);
        if (text.length() == 0) return null;
        long parseTimeBase_ = SystemClock.microTime();
        // The body must be a JSON object at the top level; the value returned is always that
        // object.
        JsonObject result = JsonElement.parseObject(text);
        long parseTimeDiff_ = SystemClock.microTime() - parseTimeBase_;
        setDebugJsonParseTime(getDebugJsonParseTime() + parseTimeDiff_);
        return result;
    }

    private final Logger getLogger() {
        return (Logger) CheckProperty.isDefined(this, "logger", logger_);
    }

    @Override
    public CsdlDocument getMetadata() {
        synchronized (this) {
            requiresMetadata();
            return get_metadata();
        }
    }

    /**
     * Fetches the metadata document at location as XML text. There are no caller headers, and no
     * OData version header is set. Any non-200 status, including 204, throws the error from
     * errorAfterClosing.
     */
    String getMetadata(String location) {
        long fetchTimeBase_ = SystemClock.microTime();
        HttpRequest httpRequest = getHttpRequest("GET", location, RequestOptions.none);
        try {
            httpRequest.setRequestHeader("Accept", "application/xml");
            sendHttpRequest(httpRequest, HttpHeaders.empty, RequestOptions.none);
            if (httpRequest.getStatus() != 200) throw errorAfterClosing(httpRequest);
            String result = httpRequest.getResponseText();
            return result;
        } finally {
            long fetchGzipDiff_ = httpRequest.getResponseGzipCount();
            set_fetchGzip(get_fetchGzip() + fetchGzipDiff_);
            long fetchSizeDiff_ = httpRequest.getResponseDataCount();
            set_fetchSize(get_fetchSize() + fetchSizeDiff_);
            try {
                closeHttpRequest(httpRequest);
            } finally {
                long fetchTimeDiff_ = SystemClock.microTime() - fetchTimeBase_;
                set_fetchTime(get_fetchTime() + fetchTimeDiff_);
            }
        }
    }

    /**
     * The network options.
     * @return These options.
     */
    public final NetworkOptions getNetworkOptions() {
        return networkOptions_;
    }

    private String getNextLink(DataValue value) {
        if (value instanceof DataValueList) {
            DataValueList valueList = (DataValueList) value;
            return valueList.getNextLink();
        } else if (value instanceof ComplexValueList) {
            ComplexValueList valueList = (ComplexValueList) value;
            return valueList.getNextLink();
        } else if (value instanceof EntityValueList) {
            EntityValueList valueList = (EntityValueList) value;
            return valueList.getNextLink();
        } else {
            return null;
        }
    }

    public final boolean getPrettyTracing() {
        synchronized (this) {
            return prettyTracing_;
        }
    }

    /**
     * Fetches a raw value. Type code 2 asks for binary and returns the response bytes directly,
     * without any text handling. Otherwise text is parsed, and only type code 8 is parsed, as a
     * long. Any other type, or unparsable text, throws an error.
     */
    DataValue getRawValue(String url, DataType type, String text, HttpHeaders requestHeaders, RequestOptions requestOptions) {
        if (url != null && HttpAddress.isRelative(NullableString.getValue(url))) {
            String root = currentServiceRoot();
            url = CharBuffer.join2(root, url);
        }
        if (text == null) {
            long fetchTimeBase_ = SystemClock.microTime();
            HttpRequest httpRequest = getHttpRequest("GET", NullableString.getValue(url), requestOptions);
            try {
                httpRequest.setRequestHeader("Accept", (type.getCode() == 2) ? "application/binary" : "text/plain");
                setODataVersion(httpRequest);
                sendHttpRequest(httpRequest, requestHeaders, requestOptions);
                int status = httpRequest.getStatus();
                switch (status) {
                case 200:
                    if (type.getCode() == 2) {
                        BinaryValue result = BinaryValue.of(httpRequest.getResponseData());
                        return result;
                    } else {
                        text = httpRequest.getResponseText();
                        break;
                    }
                case 204: return null;
                default: throw errorAfterClosing(httpRequest);
                }
            } finally {
                long fetchSizeDiff_ = httpRequest.getResponseDataCount();
                set_fetchSize(get_fetchSize() + fetchSizeDiff_);
                long fetchGzipDiff_ = httpRequest.getResponseGzipCount();
                set_fetchGzip(get_fetchGzip() + fetchGzipDiff_);
                try {
                    closeHttpRequest(httpRequest);
                } finally {
                    long fetchTimeDiff_ = SystemClock.microTime() - fetchTimeBase_;
                    set_fetchTime(get_fetchTime() + fetchTimeDiff_);
                }
            }
        }
        String value = NullableString.getValue(text);
        if (value.length() == 0) return null;
        if (value.charAt(0) == 0xFEFF) {
            value = StringFunction.slice(value, 1);
        }
        LongValue result = (type.getCode() == 8) ?
            LongValue.ofNullable(SchemaFormat.parseLong(value)) :
            null;
        // The message quotes the original text, including any byte-order mark, not the trimmed
        // value.
        if (result == null) throw errorWithMessage(CharBuffer.join5("Cannot parse raw value '", text, "' as type '", type.getName(), "'."));
        return result;
    }

    EntityValue getReturnEntity(String text, EntitySet entitySet) {
        DataContext context = entityContext(entitySet);
        int versionCode = getSelectedVersionCode();
        EntityType entityType = entitySet.getEntityType();
        if (useAtomFormat()) {
            XmlDocument payload = XmlDocument.parse(text);
            XmlElement payloadRoot = payload.getRootElement();
            return (EntityValue) NullableObject.getValue(AtomValue.toEntityValue(payloadRoot, entityType, context));
        } else {
            JsonObject payload = JsonElement.parseObject(text);
            // JSON bodies for versions below 400 wrap the entity in a "d" object, which is
            // unwrapped here.
            if (versionCode < 400) payload = payload.getObject("d");
            if (entitySet.getOpenAPICompatibleClient()) {
                String wrapper = getServiceOptions().getEntityValueWrapper();
                // For OpenAPI-compatible sets, a payload holding exactly one member named by the
                // configured wrapper is unwrapped one level. It is unwrapped only if that member
                // is an object; otherwise the payload is kept.
                if (wrapper != null && payload.size() == 1) {
                    JsonElement child = payload.get(wrapper);
                    if (child instanceof JsonObject) {
                        payload = (JsonObject) child;
                    }
                }
            }
            return (EntityValue) NullableObject.getValue(JsonValue.toEntityValue(payload, entityType, context));
        }
    }

    /**
     * An explicit data version in the service options wins. Zero means unset and falls back to the
     * fetched _dataVersion.
     */
    int getSelectedVersionCode() {
        ServiceOptions options = getServiceOptions();
        int optionsVersion = options.getDataVersion();
        int result = optionsVersion == 0 ? _dataVersion : optionsVersion;
        return result;
    }

    /**
     * The service name.
     * {@inheritDoc}
     */
    @Override
    public String getServiceName() {
        return _name;
    }

    /**
     * The service options.
     * @return These options.
     */
    public final ServiceOptions getServiceOptions() {
        return serviceOptions_;
    }

    /**
     * The root URL for online service.
     * @return The root of the OData online service.
     */
    public String getServiceRoot() {
        synchronized (this) {
            return _location;
        }
    }

    /**
     * The cookies to be re-sent on all future requests.
     * @return The cookies to be re-sent.
     */
    public HttpCookies getSessionCookies() {
        HttpCookies result = get_sessionCookies();
        return result;
    }

    /**
     * The headers to be re-sent on all future requests.
     * @return The headers to be re-sent.
     */
    public HttpHeaders getSessionHeaders() {
        HttpHeaders result = get_sessionHeaders();
        return result;
    }

    private Logger logger_;

    /**
     * Holds a per-thread value, so concurrent threads each see their own request.
     */
    private com.sap.cloud.mobile.odata.core.ThreadLocal currentRequest_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
        // @type http.HttpRequest?

    private com.sap.cloud.mobile.odata.core.ThreadLocal currentFunction_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
        // @type system.Ascii?

    private String _name = "";

    /**
     * The service root, read under the instance lock.
     */
    private String _location = "";

    /**
     * The fetched data version.
     * @type int
     */
    private int _dataVersion = 0;

    /**
     * All tables of the online service.
     */
    private EntitySetMap dataTables_ = new EntitySetMap();

    /**
     * Temporary debugging variable.
     * @type long
     */
    private long debugAtomParseTime_ = 0;

    /**
     * Temporary debugging variable.
     * @type long
     */
    private long debugAtomValueTime_ = 0;

    /**
     * Temporary debugging variable.
     * @type long
     */
    private long debugJsonValueTime_ = 0;

    /**
     * Temporary debugging variable.
     * @type long
     */
    private long debugJsonParseTime_ = 0;

    private NetworkOptions networkOptions_ = new NetworkOptions();

    private ServiceOptions serviceOptions_ = new ServiceOptions();

    /**
     * If true, output nice tracing.
     * @type boolean
     */
    private boolean prettyTracing_ = false;
}
