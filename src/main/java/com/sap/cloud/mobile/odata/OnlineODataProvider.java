package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.atom.AtomDeltaStream;
import com.sap.cloud.mobile.odata.atom.AtomValue;
import com.sap.cloud.mobile.odata.core.Base64Binary;
import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.ClassName;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.InstanceLogger;
import com.sap.cloud.mobile.odata.core.IntDefault;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.LoggerFactory;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.NullableBinary;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.UTF8;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.csdl.CsdlCompatibilityChecker;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.CsdlFetcher;
import com.sap.cloud.mobile.odata.csdl.CsdlParser;
import com.sap.cloud.mobile.odata.file.FileManager;
import com.sap.cloud.mobile.odata.file.TextFileReader;
import com.sap.cloud.mobile.odata.file.TextFileWriter;
import com.sap.cloud.mobile.odata.http.HttpAddress;
import com.sap.cloud.mobile.odata.http.HttpCookies;
import com.sap.cloud.mobile.odata.http.HttpHandler;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.http.HttpStatusText;
import com.sap.cloud.mobile.odata.http.MimePart;
import com.sap.cloud.mobile.odata.http.MimeStreamReader;
import com.sap.cloud.mobile.odata.http.MimeStreamWriter;
import com.sap.cloud.mobile.odata.http.MimeType;
import com.sap.cloud.mobile.odata.http.OKHttpHandler;
import com.sap.cloud.mobile.odata.json.JsonArray;
import com.sap.cloud.mobile.odata.json.JsonDeltaStream;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonPretty;
import com.sap.cloud.mobile.odata.json.JsonString;
import com.sap.cloud.mobile.odata.json.JsonValue;
import com.sap.cloud.mobile.odata.xml.XmlDocument;
import com.sap.cloud.mobile.odata.xml.XmlElement;
import com.sap.cloud.mobile.odata.xml.XmlElementList;
import com.sap.cloud.mobile.odata.xml.XmlElementMap;
import com.sap.cloud.mobile.odata.xml.XmlPretty;

import okhttp3.OkHttpClient;

/**
 * A remote OData service provider.
 */
public class OnlineODataProvider implements DataServiceProvider, ClientRegistrationProvider
{
    static final String ACCEPT = "Accept";
    static final String APPLICATION_ATOM = "application/atom+xml";
    static final String APPLICATION_JSON = "application/json";
    private static final String APPLICATION_JSON_VERBOSE = "application/json;odata=verbose";
    static final String APPLICATION_XML = "application/xml";
    static final String CACHE_CONTROL = "Cache-Control";
    /**
     * Header that carries the client instance ID. getHttpRequest adds it to each new request when
     * ServiceOptions holds an ID and the request lacks the header, and registerClient sends a
     * freshly generated ID under the same name.
     */
    private static final String CLIENT_REGISTRATION_HEADER = "Client-Instance-ID";

    private static final String CLIENT_REGISTRATION_SET_NAME = "ClientRegistrationSet";
    static final String CONTENT_LANGUAGE = "Content-Language";
    static final String CONTENT_TYPE = "Content-Type";
    static final String ETAG = "ETag";
    static final String IF_MATCH = "If-Match";
    static final String LOCATION = "Location";

    /**
     * A self-contained CSDL 4.0 document that declares only the ClientRegistration type and the
     * ClientRegistrationSet. clientRegistrationHelper hands it to a helper provider as metadata
     * text, so registration can run without loading the service's own metadata.
     */
    private static final String MINIMAL_REGISTRATION_SCHEMA = "" +
        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
        "<edmx:Edmx Version=\"4.0\" xmlns:edmx=\"http://docs.oasis-open.org/odata/ns/edmx\">\n" +
        "    <edmx:DataServices>\n" +
        "        <Schema Namespace=\"helper\" xmlns=\"http://docs.oasis-open.org/odata/ns/edm\">\n" +
        "            <EntityType Name=\"ClientRegistration\">\n" +
        "                <Key>\n" +
        "                    <PropertyRef Name=\"ClientID\"/>\n" +
        "                </Key>\n" +
        "                <Property Name=\"ClientID\" Type=\"Edm.Int64\" Nullable=\"false\"/>\n" +
        "                <Property Name=\"ClientGUID\" Type=\"Edm.Guid\" Nullable=\"false\"/>\n" +
        "            </EntityType>\n" +
        "            <EntityContainer Name=\"RegistrationService\">\n" +
        "                <EntitySet Name=\"ClientRegistrationSet\" EntityType=\"helper.ClientRegistration\"/>\n" +
        "            </EntityContainer>\n" +
        "        </Schema>\n" +
        "    </edmx:DataServices>\n" +
        "</edmx:Edmx>\n";

    static final String ODATA_ENTITY_ID = "OData-EntityId";
    static final String PREFER = "Prefer";
    static final String X_HTTP_METHOD = "X-HTTP-Method";
    /**
     * Class-wide logger. Each provider wraps it in an InstanceLogger labelled with its service
     * name, which getLogger then returns.
     */
    private static Logger staticLogger = LoggerFactory.getLogger("sap.xs.odata.online");

    /**
     * Loaded service metadata. setMetadata writes it, and get_metadata reads it; get_metadata
     * fails through CheckProperty while the field is still undefined. Both accessors synchronize
     * on the provider.
     */
    private CsdlDocument _metadata_;
    /**
     * Metrics for metadata loading and pinging. The constructor creates them once, labelled
     * "offline:<name>" or "online:<name>", and fetchMetadata and pingServer add to them.
     */
    private DataMetric _offlineMetadataLoadTime_;
    private DataMetric _onlineMetadataFetchGzip_;
    private DataMetric _onlineMetadataFetchSize_;
    private DataMetric _onlineMetadataFetchTime_;
    private DataMetric _onlineMetadataLoadTime_;
    private DataMetric _onlineMetadataParseTime_;
    private DataMetric _pingServerTime_;
    /**
     * Session-specific service root that takes precedence over _location in currentServiceRoot.
     * pingServer sets it when a service document reports a session path, sendHttpRequest sets it
     * when following a $metadata redirect, and setServiceRoot clears it.
     */
    private String _redirect;
    private Logger logger_;
    /**
     * True once setMetadata has run. unloadMetadata clears it without discarding _metadata_, so
     * the next requiresMetadata call fetches the metadata again.
     */
    private boolean _hasMetadata = false;
    /**
     * Per-thread slots. One holds the request currently open on this thread; the other holds the
     * name of the public function whose returned stream holds that request. sendHttpRequest uses
     * both to warn when a request was left open.
     */
    private com.sap.cloud.mobile.odata.core.ThreadLocal currentRequest_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private com.sap.cloud.mobile.odata.core.ThreadLocal currentFunction_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    /**
     * Per-thread session cookies and headers, created lazily by their getters. Response cookies
     * and CSRF tokens are stored here, so one thread's session state is not sent with another
     * thread's requests.
     */
    private com.sap.cloud.mobile.odata.core.ThreadLocal _sessionCookies_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private com.sap.cloud.mobile.odata.core.ThreadLocal _sessionHeaders_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    /**
     * Concurrent collections applied to requests from every thread. They are applied before the
     * per-thread ones, so a session entry with the same name is set later on the request.
     */
    private HttpCookies _sharedCookies = new HttpCookies().concurrent();
    private HttpHeaders _sharedHeaders = new HttpHeaders().concurrent();
    private String _name = "";
    /**
     * Service root as configured. The constructor and setServiceRoot keep exactly one trailing
     * slash on it, so relative paths can be appended directly.
     */
    private String _location = "";
    /**
     * Version code taken from the loaded metadata. getSelectedVersionCode uses it only when
     * ServiceOptions.dataVersion is zero.
     */
    private int _dataVersion = 0;
    /**
     * Per-thread byte and time counters for the current fetch. executeQuery and fetchMetadata
     * reset them to zero, and the getAtomValue, getJsonValue, getRawValue and methodResult helpers
     * add to them in their finally blocks. The totals are then added to the entity-set, method or
     * metadata metrics.
     */
    private com.sap.cloud.mobile.odata.core.ThreadLocal _fetchGzip_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private com.sap.cloud.mobile.odata.core.ThreadLocal _fetchSize_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private com.sap.cloud.mobile.odata.core.ThreadLocal _fetchTime_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private EntitySetMap dataTables_ = new EntitySetMap();
    /**
     * Accumulated microseconds spent parsing responses, both into documents and into data values,
     * split by format. These are plain fields updated by reading and then writing; they are not
     * kept per thread.
     */
    private long debugAtomParseTime_ = 0L;
    private long debugAtomValueTime_ = 0L;
    private long debugJsonValueTime_ = 0L;
    private long debugJsonParseTime_ = 0L;
    /**
     * Options read on every request; callers change them in place through the getters. Some
     * methods also write back into the service options: pingServer stores its fallback ping
     * method, and acquireToken clears requiresToken.
     */
    private NetworkOptions networkOptions_ = new NetworkOptions();
    private ServiceOptions serviceOptions_ = new ServiceOptions();
    private boolean prettyTracing_ = false;
    private boolean traceRequests_ = false;
    private boolean traceWithData_ = false;

    public OnlineODataProvider(String xsServiceName, String xsServiceRoot, HttpHandler handler)
    {
        String serviceRoot = StringFunction.removeSuffix(xsServiceRoot, "/");
        if (xsServiceName.length() == 0)
        {
            // If no service name is given, derive one from the service root.
            String name = StringFunction.afterLast(serviceRoot, "/");
            xsServiceName = name;
        }

        _name = xsServiceName;
        _location = CharBuffer.join2(serviceRoot, "/");

        setLogger(new InstanceLogger(xsServiceName, staticLogger));
        getLogger().info(CharBuffer.join2("OData framework version: ", DataInternal.xsVersion));

        String offlineLabel = CharBuffer.join2("offline:", xsServiceName);
        String onlineLabel = CharBuffer.join2("online:", xsServiceName);
        set_pingServerTime(DataMetric.pingServerTime(onlineLabel));
        set_offlineMetadataLoadTime(DataMetric.loadMetadataTime(offlineLabel));
        set_onlineMetadataLoadTime(DataMetric.loadMetadataTime(onlineLabel));
        set_onlineMetadataFetchGzip(DataMetric.fetchMetadataSize_gzip(onlineLabel));
        set_onlineMetadataFetchSize(DataMetric.fetchMetadataSize(onlineLabel));
        set_onlineMetadataFetchTime(DataMetric.fetchMetadataTime(onlineLabel));
        set_onlineMetadataParseTime(DataMetric.parseMetadataTime(onlineLabel));

        getNetworkOptions().setHttpHandler(handler);
    }

    /**
     * Create a service provider with the specified service root and a default OKHttp handler.
     * @param xsServiceName An arbitrary name for tracing and logging.
     * @param xsServiceRoot The service root.
     */
    public OnlineODataProvider(String xsServiceName, String xsServiceRoot)
    {
        // Delegates to the main constructor with a new OKHttpHandler on its default client.
        this(xsServiceName, xsServiceRoot, new OKHttpHandler());
    }

    /**
     * Wraps a caller-configured OkHttpClient in an OKHttpHandler, so settings made on that client
     * apply to every request this provider sends.
     */
    public OnlineODataProvider(String xsServiceName, String xsServiceRoot, OkHttpClient client)
    {
        this(xsServiceName, xsServiceRoot, new OKHttpHandler(client));
    }

    /**
     * Fills in an entity's ETag from the response headers captured in returns, unless the entity
     * already got one from its payload. Non-entity results and a missing ReturnHeaders are left
     * alone. executeQuery and methodResult call it after parsing.
     */
    private void acquireETag(ReturnHeaders returns, DataValue returnValue)
    {
        if (returns != null && returnValue instanceof EntityValue)
        {
            EntityValue entity = (EntityValue)returnValue;

            HttpHeaders responseHeaders = returns.getResponseHeaders();
            if (responseHeaders != null && entity.getEntityTag() == null)
            {
                entity.setEntityTag(responseHeaders.get(ETAG));
            }
        }
    }

    /**
     * Makes sure a CSRF token is in this thread's session headers before a modifying request. It
     * acts only when requiresToken names x-csrf-token, in any letter case. A missing value
     * triggers a ping with the header set to "Fetch". So does the value "required", which
     * processResponseHeaders stores when the server demanded a token. processResponseHeaders then
     * replaces the Fetch marker with the token the ping returns.
     */
    public void acquireToken()
    {
        ServiceOptions serviceOptions = getServiceOptions();

        String tokenName = serviceOptions.getRequiresToken();
        if (tokenName != null && StringOperator.equal(StringFunction.toLowerCase(tokenName), "x-csrf-token"))
        {
            HttpHeaders sessionHeaders = getSessionHeaders();
            String token = sessionHeaders.get(tokenName);
            // A stored "Required" value is the server's demand, not a token, so it is removed
            // before fetching.
            boolean isRequired = StringOperator.equal(StringFunction.toLowerCase(StringDefault.emptyIfNull(token)), "required");
            if (isRequired)
            {
                Ignore.valueOf_boolean(sessionHeaders.remove(tokenName));
            }

            if (token == null || isRequired)
            {
                // Do a ping request, passing the request header to indicate that a token should be fetched.
                sessionHeaders.set(tokenName, "Fetch");

                try
                {
                    // pingServer goes through sendHttpRequest, which sends this thread's session
                    // headers, including the Fetch marker set above.
                    pingServer(HttpHeaders.empty, RequestOptions.none);
                }
                finally
                {
                    // If the header still holds "fetch", no token was returned, so drop the header.
                    String header = StringFunction.toLowerCase(StringDefault.emptyIfNull(sessionHeaders.get(tokenName)));
                    if (StringOperator.equal(header, "fetch"))
                    {
                        Ignore.valueOf_boolean(sessionHeaders.remove(tokenName));
                    }
                }

                if (isRequired && !sessionHeaders.has(tokenName))
                {
                    // The token was required but its value has not been acquired.
                    String msg = CharBuffer.join7("Service requires security token (", tokenName, ") but ping request (", serviceOptions.getPingMethod(), " ", serviceOptions.getPingResource(), ") did not return one.");
                    throw errorWithMessage(msg);
                }
            }

            // Once requiresToken is cleared it stays null. Later calls here, and the 403 renewal
            // in sendHttpRequest, then no longer try to get a token.
            if (!sessionHeaders.has(tokenName))
            {
                // If the token is still not set, stop trying to acquire it.
                serviceOptions.setRequiresToken(null);
            }
        }
    }

    /**
     * Copies cookies onto the request in two passes: first the provider-wide shared cookies, then
     * this thread's session cookies. The session cookies include those that processResponseCookies
     * stored from earlier responses.
     */
    private void addCookies(HttpRequest request)
    {
        // Update the native request object with the cookies defined on the provider.

        // First add the cookies shared across all threads.
        StringMap.EntryList sharedEntries = getSharedCookies().entries();
        int n = sharedEntries.length();
        for (int idx = 0; idx < n; idx++)
        {
            StringMap.Entry cookie = sharedEntries.get(idx);
            String cookieName = cookie.getKey();
            String cookieValue = cookie.getValue();
            request.setRequestCookie(cookieName, cookieValue);
        }

        // Next add the cookies on the thread-local storage.
        StringMap.EntryList sessionEntries = getSessionCookies().entries();
        n = sessionEntries.length();
        for (int idx = 0; idx < n; idx++)
        {
            StringMap.Entry cookie = sessionEntries.get(idx);
            String cookieName = cookie.getKey();
            String cookieValue = cookie.getValue();
            request.setRequestCookie(cookieName, cookieValue);
        }
    }

    /// Add the cookies defined on this provider to the request, unless the HTTP handler manages cookies itself.
    void addHttpCookies(HttpRequest httpRequest)
    {
        HttpHandler handler = getNetworkOptions().getHttpHandler();
        if (handler != null)
        {
            // A handler that reports its own cookie handling keeps cookies itself, so the
            // provider's cookie stores are not copied onto the request.
            boolean csHandler = handler.hasCookieHandling();
            if (csHandler)
            {
                // Cookies are handled by the handler's own cookie management.
                Ignore.valueOf_any(httpRequest);
            }
            else
            {
                // Do the cookie addition locally
                addCookies(httpRequest);
            }
        }
        else
        {
            // No handler, add the cookies locally.
            addCookies(httpRequest);
        }
    }

    /// Add HTTP headers to the request. Shared headers are applied first, then session headers,
    /// then the given request headers, so that later values replace earlier ones.
    void addHttpHeaders(HttpRequest httpRequest, HttpHeaders requestHeaders)
    {
        StringMap.EntryList sharedEntries = getSharedHeaders().entries();
        int n = sharedEntries.length();
        for (int idx = 0; idx < n; idx++)
        {
            StringMap.Entry header = sharedEntries.get(idx);
            String headerName = header.getKey();
            String headerValue = header.getValue();
            httpRequest.setRequestHeader(headerName, headerValue);
        }

        // Session headers include the CSRF token that acquireToken or processResponseHeaders
        // stored for this thread.
        StringMap.EntryList sessionEntries = getSessionHeaders().entries();
        n = sessionEntries.length();
        for (int idx = 0; idx < n; idx++)
        {
            StringMap.Entry header = sessionEntries.get(idx);
            String headerName = header.getKey();
            String headerValue = header.getValue();
            httpRequest.setRequestHeader(headerName, headerValue);
        }

        // Now the request headers must be applied. This is done last so that they may replace
        // any previous values.
        StringMap.EntryList requestEntries = requestHeaders.entries();
        n = requestEntries.length();
        for (int idx = 0; idx < n; idx++)
        {
            StringMap.Entry header = requestEntries.get(idx);
            String headerName = header.getKey();
            String headerValue = header.getValue();
            httpRequest.setRequestHeader(headerName, headerValue);
        }
    }

    void addODataVersion(HttpHeaders requestHeaders)
    {
        // Header names depend on the version code: 400 and above uses the OData 4.0 names, lower
        // codes use the older names. The version and the maximum version carry the same text.
        // sendHttpRequest later compares the response version against the first of these headers
        // when checkVersion is on.
        int versionCode = getSelectedVersionCode();
        String versionText = DataVersion.asText(versionCode);

        if (versionCode >= 400)
        {
            // Use OData 4.0 header labels.
            requestHeaders.set("OData-Version", versionText);
            requestHeaders.set("OData-MaxVersion", versionText);
        }
        else
        {
            // Use pre-4.0 header labels.
            requestHeaders.set("DataServiceVersion", versionText);
            requestHeaders.set("MaxDataServiceVersion", versionText);
        }
    }

    void addOptionPreferences(HttpRequest httpRequest, RequestOptions options)
    {
        // Prefer compact JSON if the request options ask for it.
        if (options.getSapCompactJSON())
        {
            addRequestPreference(httpRequest.getRequestHeaders(), "sap.compact-json");
        }
    }

    /**
     * If the service supports repeatability and the options carry a request ID or first-sent time,
     * add the repeatability headers to DELETE, PATCH, POST and PUT requests.
     */
    private void addRepeatabilityHeaders(HttpRequest httpRequest, RequestOptions options)
    {
        ServiceOptions serviceOptions = getServiceOptions();
        if (serviceOptions.getSupportsRepeatability())
        {
            GuidValue requestID = options.getRepeatabilityRequestID();
            GlobalDateTime firstRequest = options.getRepeatabilityFirstSent();
            if (requestID != null || firstRequest != null)
            {
                String method = httpRequest.getMethod();
                if (StringOperator.equal(method, "DELETE") ||
                    StringOperator.equal(method, "PATCH") ||
                    StringOperator.equal(method, "POST") ||
                    StringOperator.equal(method, "PUT"))
                {
                    GuidValue clientID = serviceOptions.getRepeatabilityClientID();
                    boolean sendRequestIDHeader = serviceOptions.getSendOriginalRepeatability();
                    boolean sendRepeatabilityHeaders = serviceOptions.getSendStandardRepeatability();
                    // This writes back to the shared ServiceOptions, so later requests also see
                    // the standard header style selected.
                    if (!sendRequestIDHeader && !sendRepeatabilityHeaders)
                    {
                        // If neither header style is selected, default to the standard headers.
                        sendRepeatabilityHeaders = true;
                        serviceOptions.setSendStandardRepeatability(true);
                    }

                    // If request ID is available, add the headers that identify the repeatable
                    // operation.
                    if (requestID != null)
                    {
                        // RequestID carries the toString32 form of the ID, and the standard header
                        // carries the toString36 form. Both are sent when both styles are enabled.
                        if (sendRequestIDHeader)
                        {
                            httpRequest.setRequestHeader("RequestID", requestID.toString32());
                        }

                        if (sendRepeatabilityHeaders)
                        {
                            httpRequest.setRequestHeader("Repeatability-Request-ID", requestID.toString36());
                        }
                    }

                    // If first request is available, add the header identifying this.
                    if (firstRequest != null)
                    {
                        // Express the time in HTTP-date format.
                        String valueText = HttpDateTime.ofGlobal(firstRequest).toString();

                        if (sendRequestIDHeader)
                        {
                            httpRequest.setRequestHeader("RepeatabilityCreation", valueText);
                        }

                        if (sendRepeatabilityHeaders)
                        {
                            httpRequest.setRequestHeader("Repeatability-First-Sent", valueText);
                        }
                    }

                    // If client ID is available, add the header identifying the client.
                    if (clientID != null && sendRepeatabilityHeaders)
                    {
                        httpRequest.setRequestHeader("Repeatability-Client-ID", clientID.toString36());
                    }
                }
            }
        }
    }

    /**
     * Appends one token to the comma-separated Prefer header unless an identical token is already
     * there. The comparison is exact, so "odata.maxpagesize=50" does not block
     * "odata.maxpagesize=100". Example: Prefer "odata.track-changes" plus "odata.maxpagesize=50"
     * gives "odata.track-changes,odata.maxpagesize=50". The headers are modified in place, which
     * is why executeQuery copies the caller's headers first.
     */
    void addRequestPreference(HttpHeaders headers, String prefer)
    {
        // Add the preference to the Prefer header unless it is already present.
        StringList preferences = StringList.split(StringDefault.emptyIfNull(headers.get(PREFER)), ",");
        if (!preferences.includes(prefer))
        {
            int n = preferences.length();
            StringList newPreferences = new StringList(n+1);
            newPreferences.addAll(preferences);
            newPreferences.add(prefer);
            headers.set(PREFER, newPreferences.join(","));
        }
    }

    private EntityValue afterCreatePatchProperties(EntityValue after)
    {
        // Build an entity holding only those non-key, non-stream properties whose values
        // differ from the default values of a newly created entity.

        EntityType entityType = after.getEntityType();
        EntityValue patchEntity = EntityValue.ofType(entityType);
        // A fresh entity with default values stands for what the service would create, so only
        // properties the caller set to something else end up in the patch. createMedia and
        // writeEntityValueRequestInMimeBatch use the result to decide whether an update must
        // follow the media upload.
        EntityValue createdEntity = EntityValue.ofType(entityType);
        createdEntity.setDefaultValues();

        PropertyList properties = entityType.getStructuralProperties();
        int n = properties.length();
        for (int idx = 0; idx < n; idx++)
        {
            Property property = properties.get(idx);

            if (property.isKey())
            {
                // Skip key properties.
            }
            else if (property.isStream())
            {
                // Skip stream properties.
            }
            else
            {
                if (after.hasDataValue(property))
                {
                    DataValue local = after.getDataValue(property);
                    DataValue created = createdEntity.getDataValue(property);
                    if (!DataEquality.singleton.equal(local, created))
                    {
                        patchEntity.setDataValue(property, local);
                    }
                }
            }
        }

        return patchEntity;
    }

    /**
     * Convenience overloads. All of them end in the three-argument form, with empty headers and no
     * options where none are given.
     */
    private void applyChanges(ChangeSet changes)
    {
        applyChanges(changes, HttpHeaders.empty, RequestOptions.none);
    }

    private void applyChanges(ChangeSet changes, HttpHeaders optionHeaders)
    {
        applyChanges(changes, optionHeaders, RequestOptions.none);
    }

    /**
     * Runs a change set as a one-element RequestBatch through processBatch. processBatch may throw
     * for a batch-level failure, but a failure of the change set itself is only recorded on it. It
     * is therefore rethrown here, so the single operation fails just as a direct request would.
     */
    private void applyChanges(ChangeSet changes, HttpHeaders outHeaders, RequestOptions options)
    {
        RequestBatch batch = new RequestBatch();
        batch.addChanges(changes);
        processBatch(batch, outHeaders, options);
        DataServiceException changeError = changes.getError();
        if (changeError != null)
        {
            throw changeError;
        }
    }

    /**
     * Applies the OData-EntityId response header when it is present; a missing header leaves the
     * existing entity ID.
     */
    private void applyNewEntityID(EntityValue entity, String entityID)
    {
        if (entityID != null)
        {
            entity.setEntityID(entityID);
        }
    }

    /**
     * Adds every response header to the collection supplied through
     * RequestOptions.captureResponseHeaders; without such a collection, nothing happens. It runs
     * for each response in sendHttpRequest and again for each batch part, so one collection can
     * gather headers from several responses.
     */
    void captureResponseHeaders(HttpHeaders responseHeaders, RequestOptions options)
    {
        // If the request options ask for the response headers to be captured,
        // copy all of them into the provided collection.
        HttpHeaders caughtHeaders = Any_asNullable_http_HttpHeaders.cast(options.getCaptureResponseHeaders());
        if (caughtHeaders != null)
        {
            // Add the headers to the capture headers.
            caughtHeaders.addAll(responseHeaders);
        }
    }

    /**
     * Lists the qualified names of types whose XML declaration text differs between two metadata
     * documents. Only names present in both documents are compared, so added or removed types are
     * not reported. Example: if "ns.Order" gains a property, the result is {"ns.Order"}.
     * saveIfChanged merges this result into the metadata changes file.
     */
    private StringSet changedTypes(String oldXml, String newXml)
    {
        XmlDocument oldSchema = XmlDocument.parse(oldXml);
        XmlDocument newSchema = XmlDocument.parse(newXml);
        XmlElementMap oldMap = definedTypes(oldSchema);
        XmlElementMap newMap = definedTypes(newSchema);

        StringSet changed = new StringSet();

        XmlElementMap.EntryList oldEntries = oldMap.entries();
        int n = oldEntries.length();
        for (int idx = 0; idx < n; idx++)
        {
            XmlElementMap.Entry oldEntry = oldEntries.get(idx);
            String name = oldEntry.getKey();
            XmlElement oldElement = oldEntry.getValue();

            XmlElement newElement = newMap.get(name);
            if (newElement != null)
            {
                String oldText = oldElement.toString();
                String newText = newElement.toString();
                if (StringOperator.notEqual(newText, oldText))
                {
                    changed.add(name);
                }
            }
        }

        return changed;
    }

    /**
     * Any 2xx status counts as success and closes the request. Other statuses close it inside
     * errorAfterClosing and throw.
     */
    private void checkAndClose(HttpRequest reply)
    {
        // HTTP 2xx implies success.

        int status = reply.getStatus();
        if (status < 200 || status > 299)
        {
            throw errorAfterClosing(reply);
        }

        closeHttpRequest(reply);
    }

    /**
     * After a successful create or update, removes binding entities from navigation properties. A
     * binding only references an existing entity, and the server has already applied it.
     * Collections are filtered into new lists of the same type, then each remaining element is
     * cleaned recursively. A single-valued binding is unset. Finally the changed-bindings flag is
     * cleared on entities.
     */
    private void clearBindings(StructureBase value)
    {
        // Remove any bindings contained within a value.
        PropertyList navigationProperties = value.getStructureType().getNavigationProperties();
        int n = navigationProperties.length();
        for (int idx = 0; idx < n; idx++)
        {
            Property navigationProperty = navigationProperties.get(idx);
            if (value.hasDataValue(navigationProperty))
            {
                if (navigationProperty.isCollection())
                {
                    EntityValueList entityList = navigationProperty.getEntityList(value);

                    // The list is rebuilt only when it holds at least one binding; otherwise the
                    // original list is kept.
                    int bindings = List_count_EntityValueList.call(entityList, element -> element.isBinding());
                    if (bindings != 0)
                    {
                        entityList = List_filter_EntityValueList.call(entityList, element -> !element.isBinding()).withType(navigationProperty.getType());
                        value.setDataValue(navigationProperty, entityList);
                    }

                    int m = entityList.length();
                    for (int idy = 0; idy < m; idy++)
                    {
                        clearBindings(entityList.get(idy));
                    }
                }
                else
                {
                    EntityValue child = navigationProperty.getNullableEntity(value);
                    if (child != null && child.isBinding())
                    {
                        value.unsetDataValue(navigationProperty);
                    }
                }
            }
        }

        if (value instanceof EntityValue)
        {
            ((EntityValue)value).setChangedBindings(false);
        }
    }

    /**
     * Clears the bits of mask in the change flags of an entity and of every entity reachable
     * through loaded navigation properties; a null value is ignored. With Integer.MAX_VALUE, every
     * bit except the sign bit is cleared, which is what createEntity and updateEntity do in their
     * finally blocks.
     */
    private void clearChangeFlags(EntityValue value, int mask)
    {
        if (value != null)
        {
            // Clear the masked flags on this entity and, recursively, on its related entities.
            value.setChangeFlags(value.getChangeFlags() & ~mask);

            PropertyList navigationProperties = value.getEntityType().getNavigationProperties();
            int n = navigationProperties.length();
            for (int idx = 0; idx < n; idx++)
            {
                Property navigationProperty = navigationProperties.get(idx);
                if (value.hasDataValue(navigationProperty))
                {
                    if (navigationProperty.isCollection())
                    {
                        EntityValueList entityList = navigationProperty.getEntityList(value);
                        int m = entityList.length();
                        for (int idy = 0; idy < m; idy++)
                        {
                            clearChangeFlags(entityList.get(idy), mask);
                        }
                    }
                    else
                    {
                        EntityValue child = navigationProperty.getNullableEntity(value);
                        clearChangeFlags(child, mask);
                    }
                }
            }
        }
    }

    /**
     * Same traversal as clearChangeFlags, applied to system flags. createEntity and createMedia
     * clear mask 1 after a successful response.
     */
    private void clearSystemFlags(EntityValue value, int mask)
    {
        if (value != null)
        {
            // Clear the masked flags on this entity and, recursively, on its related entities.
            value.setSystemFlags(value.getSystemFlags() & ~mask);

            PropertyList navigationProperties = value.getEntityType().getNavigationProperties();
            int n = navigationProperties.length();
            for (int idx = 0; idx < n; idx++)
            {
                Property navigationProperty = navigationProperties.get(idx);
                if (value.hasDataValue(navigationProperty))
                {
                    if (navigationProperty.isCollection())
                    {
                        EntityValueList entityList = navigationProperty.getEntityList(value);
                        int m = entityList.length();
                        for (int idy = 0; idy < m; idy++)
                        {
                            clearSystemFlags(entityList.get(idy), mask);
                        }
                    }
                    else
                    {
                        EntityValue child = navigationProperty.getNullableEntity(value);
                        clearSystemFlags(child, mask);
                    }
                }
            }
        }
    }

    /// Returns the name of the file containing the client registration entity
    /// for this service.
    private String clientRegistrationFile()
    {
        // Allow the client to override the location of the file.
        String registrationFile = getServiceOptions().getRegistrationFile();
        // The registrationFile service option overrides the default location.
        if (registrationFile != null)
        {
            return registrationFile;
        }

        // Otherwise use a file named after the service under ~/ClientRegistration/.
        String paths = "~/ClientRegistration/";
        // Example: a service named "Sales" gives "~/ClientRegistration/Sales.json", resolved by
        // FileManager.
        paths = CharBuffer.join3(paths, getServiceName(), ".json");
        return FileManager.resolveName(paths);
    }

    /**
     * Builds a second provider for the same service root that takes MINIMAL_REGISTRATION_SCHEMA as
     * its metadata text, so loadMetadata parses that text instead of fetching $metadata. It copies
     * the tracing flags, the HTTP handler, the client instance ID and the ping method. Other
     * options, shared headers and cookies are not copied. registerClient and unregisterClient use
     * the helper when this provider has no metadata yet.
     */
    private OnlineODataProvider clientRegistrationHelper()
    {
        // Create a special interface to a service's ClientRegistrationSet.
        OnlineODataProvider helper = new OnlineODataProvider(getServiceName(), getServiceRoot());
        helper.setTraceRequests(getTraceRequests());
        helper.setTraceWithData(getTraceWithData());
        helper.setPrettyTracing(getPrettyTracing());

        // Use the same HTTP handler as the original OnlineODataProvider.
        helper.getNetworkOptions().setHttpHandler(getNetworkOptions().getHttpHandler());

        // Configure the service options so that the helper uses the minimal registration schema.
        ServiceOptions helperOptions = helper.getServiceOptions();
        helperOptions.setClientInstanceID(getServiceOptions().getClientInstanceID());
        helperOptions.setMetadataText(MINIMAL_REGISTRATION_SCHEMA);
        helperOptions.setPingMethod(getServiceOptions().getPingMethod());

        helper.loadMetadata(HttpHeaders.empty, RequestOptions.none);

        return helper;
    }


  /**
   * Returns the ClientRegistrationSet entity set in this provider's metadata.
   */
  private EntitySet clientRegistrationSet() {
    // Looks the set up by name in whichever metadata this provider holds: the registration schema
    // on a helper, or the service's own metadata.
    return getMetadata().getEntitySet("ClientRegistrationSet");
  }

  /**
   * Closes an open HttpRequest, passing it to any provider-level HTTP handler.
   */
  void closeHttpRequest(HttpRequest nativeRequest) {
    // A request is closed only while it is marked active. For a handler of type 2, the handler is
    // attached and the request closes itself. Any other handler closes the request, and without a
    // handler the request closes itself. Close errors are logged rather than thrown, so cleanup in
    // finally blocks cannot hide the original error. The finally block clears this thread's
    // current-request slot and marks the request inactive, even when it was not the current one.
    try {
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
      setCurrentRequest(null);
      nativeRequest.setActive(false);
    }
  }

  /**
   * Creates an entity in this service by issuing a single HTTP POST request.
   */
  @Override
  public void createEntity(EntityValue newEntity, HttpHeaders httpHeaders, RequestOptions options) {
    // The flow is: resolve the entity set, route to a batch when asked, serialize the entity as
    // Atom or JSON, then POST it to the entity set or to the parent's navigation property. Keys,
    // links and server values are then taken from the response. With capture options the method
    // either only builds the request (capture before), or only interprets a response that
    // processEntityValueResponseInMimeBatch placed in the request (capture after). That is how
    // batches reuse this method.
    ServiceOptions svcOptions = getServiceOptions();
    //  verify that the metadata has been initialized
    requiresMetadata();
    //  resolve the created entity's entity set
    EntitySet entitySet = resolveEntitySet(newEntity);
    // Media entities are rejected unless this call only replays a batch response, because
    // processEntityValueResponseInMimeBatch routes created media entities here too.
    if (entitySet.getEntityType().isMedia() && !options.getCaptureAfter()) {
      //  throw if a media entity is passed to this function
      throw DataServiceException.withMessage("A media entity must be created by the createMedia function, not by the createEntity function.");
    }
    //  acquire an authentication token
    if (!options.getCapture()) {
      // Skipped when capturing, since nothing is sent here; processMimeBatch acquires the token
      // for the whole batch.
      acquireToken();
    }
    // Either the per-call useBatchRequest option or the batchEntityOperations service option sends
    // the create as a one-operation change set. Captured calls never batch again, which keeps the
    // batch writer from recursing.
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
      // Example: "application/json" becomes "application/json;IEEE754Compatible=true", and that
      // value is used for both Content-Type and Accept.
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
    // Base URL rules shared by the write methods. A real send uses the absolute service root. A
    // capture outside a batch uses the root's path. A capture inside a batch uses an empty base,
    // so the part holds a URL relative to the batch.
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
    if (parentEntity != null && parentProperty != null) {
      // A parent that is still marked new but has a key or an edit link can be addressed, so it is
      // treated as existing. Without either, no URL can be formed for it, so the create fails.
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
      // Example: a parent at "Orders(1)" with navigation property "Items" posts to
      // "<base>Orders(1)/Items", which relates the new entity to that parent.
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
      // With capture after, the request already carries the batch response, so building headers
      // and payload is skipped.
      if (!options.getCaptureAfter()) {
        //  add the content-type and accept headers
        nativeRequest.setRequestHeader("Content-Type", contentType);
        nativeRequest.setRequestHeader("Accept", contentType);
        //  add the Prefer header
        boolean preferNoContent = options.getPreferNoContent();
        // Prefer values by version. Below 400 they are "return-no-content" or
        // "return-content,deep-children"; from 400 they are "return=minimal" or
        // "return=representation". preferNoContent selects the first value of each pair.
        nativeRequest.setRequestHeader("Prefer", (vcode < 400) ? (preferNoContent ? "return-no-content" : "return-content,deep-children") : (preferNoContent ? "return=minimal" : "return=representation"));
        //  add the OData version header, if applicable
        setODataVersion(nativeRequest);
        //  set the request payload
        nativeRequest.setRequestText(postData);
      }
      // With capture before, nothing is sent and no response is handled. The else branch only
      // copies the caller's headers into the captured request.
      if (!options.getCaptureBefore()) {
        if (!options.getCaptureAfter()) {
          //  send the HTTP request
          sendHttpRequest(nativeRequest, httpHeaders, options);
        }
        //  fail on a non-2xx status
        int status = nativeRequest.getStatus();
        if (status < 200 || status > 299) {
          throw errorAfterClosing(nativeRequest);
        }
        //  clear system flags and property bindings
        clearBindings(newEntity);
        clearSystemFlags(newEntity, 1);
        //  apply the new entity ID, location, and reload requirement
        applyNewEntityID(newEntity, nativeRequest.getResponseHeader("OData-EntityId"));
        parseNewLocation(newEntity, json, nativeRequest.getResponseHeader("Location"));
        // Example: with loadIfCreateStatus 201, a 201 response marks the entity for reload and a
        // 200 response does not. A threshold of zero disables reloading.
        newEntity.setMustBeReloaded(status >= svcOptions.getLoadIfCreateStatus() && svcOptions.getLoadIfCreateStatus() != 0);
        newEntity.setEntityTag(nativeRequest.getResponseHeader("ETag"));
        //  merge any properties in the response, and then
        //  take a snapshot of these confirmed values
        String respPayload = nativeRequest.getResponseText();
        // A non-empty payload is parsed as the created entity and merged in, including
        // server-generated keys and values.
        if (respPayload.length() != 0) {
          EntityValue returnedEntity = getReturnEntity(respPayload, entitySet);
          mergeReturnedProperties(newEntity, returnedEntity, true);
        }
        else if (!options.getPreferNoContent() && getServiceOptions().getCreateReturnsContent()) {
          // An empty payload while content was expected and a reload is flagged: warn, and record
          // in the shared service options that creates return no content, so the warning is not
          // repeated.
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
        // The finally block still runs for a captured request. closeHttpRequest only closes
        // requests marked active, and the change flags are cleared as usual.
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
      // Runs on success and on failure alike, so the entity's change flags end up cleared either
      // way.
      clearChangeFlags(newEntity, Integer.MAX_VALUE);
    }
  }

  /**
   * Creates a link between two entities in this service by traversing an entity's navigation property
   * to a related entity.  A singular navigation property is handled as an updateLink.
   */
  @Override
  public void createLink(EntityValue primaryEntity, Property navigationProperty, EntityValue relatedEntity, HttpHeaders httpHeaders, RequestOptions options) {
    // Adds a target to a collection navigation property of the primary entity by POSTing a link
    // payload; single-valued properties are delegated to updateLink. As in the entity methods,
    // capture options build or interpret the request for a batch instead of sending it.
    ServiceOptions svcOptions = getServiceOptions();
    //  if this call uses or supports a batch request, add the operation
    //  to a new change set and apply it
    if (!options.getCapture() && (options.getUseBatchRequest() || svcOptions.getBatchLinkOperations())) {
      // Batch routing happens before metadata is required, so a batched link leaves metadata
      // loading to processMimeBatch.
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
    // Example: primary "Orders(1)" with property "Items" gives "<base>Orders(1)/$links/Items"
    // below version 400 and "<base>Orders(1)/Items/$ref" from 400.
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
        // The duration goes both to the entity set's create-link metric and to a per-property
        // metric labelled "online:<service>.<qualified set>/<property>".
        long endTime = SystemClock.microTime();
        long duration = endTime - startTime;
        primarySet.getMetrics().getOnlineCreateLinkTime().add(duration);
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
    // Media creation POSTs the raw stream as the request body. The other properties, recorded
    // earlier by afterCreatePatchProperties, are sent afterwards by an update when
    // patchAfterCreateMedia is set, because the POST carries only content.
    ServiceOptions svcOptions = getServiceOptions();
    // Stream operations use their own batch switch, batchStreamOperations, rather than
    // batchEntityOperations.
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
    // The media type comes from the stream, then from the entity's media stream link, then falls
    // back to "application/binary" for bytes or UTF-8 plain text for characters.
    try {
      //  the stream must be a ByteStream or a CharStream;
      //  a character stream is sent as UTF-8 text
      String mediaType = "";
      if (!options.getCaptureAfter()) {
        if (sourceStream instanceof ByteStream) {
          ByteStream bytes = (ByteStream)sourceStream;
          mediaType = StringDefault.ifNull(bytes.getMediaType(), StringDefault.ifNull(newEntity.getMediaStream().getMediaType(), "application/binary"));
          // When capturing before sending, the whole stream is read into memory, because the batch
          // body must contain the bytes. A direct send hands the stream itself to the request.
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
        // The media type is recorded on the link and the source stream only after a 2xx status.
        sourceStream.setMediaType(mediaType);
        clearSystemFlags(newEntity, 1);
        //  apply the new entity ID and location
        applyNewEntityID(newEntity, nativeRequest.getResponseHeader("OData-EntityId"));
        parseNewLocation(newEntity, json, nativeRequest.getResponseHeader("Location"));
        //  keep the entity tag only if the service reports one
        String entityTag = nativeRequest.getResponseHeader("ETag");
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
          // Without a payload, the request is closed first, so the reload through a new
          // DataService on this provider does not find it still open in sendHttpRequest.
          closeHttpRequest(nativeRequest);
          //  reload the entity from the service
          DataService service2 = new DataService(this);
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
    // An update follows only when the option is set and updateAfterCreateMedia copied at least one
    // property. It runs after the finally block, so the POST request is already closed by then.
    if (svcOptions.getPatchAfterCreateMedia()) {
      if (updateAfterCreateMedia(newEntity, mediaPatchEntity)) {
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
    // Synchronized with setServiceRoot, which writes the location and the redirect together.
    synchronized (this) {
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
    // Walks the children of each DataServices/Schema element. Every element whose local name ends
    // in "Type", or equals "TypeDefinition", is keyed as "<Namespace>.<Name>". Example: EntityType
    // Order in schema "ns" gives the key "ns.Order".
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
          // Name is read as required only after checking the kind, so only type declarations
          // must carry a Name attribute.
          //  is this element a type declaration?
          if (StringFunction.endsWith(typeKind, "Type") || StringOperator.equal(typeKind, "TypeDefinition")) {
            String typeName = typeElement.getRequiredAttribute("Name");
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
    // All matching entities are loaded first, with executeQuery's usual paging rules. Then one
    // change set deletes them when the service supports batches; otherwise each entity is deleted
    // by its own call.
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
      // A new entity can be deleted only when a key or edit link gives it a URL; it is then
      // treated as existing.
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
    // Besides the explicit options, a DELETE listed among the tunneled methods is moved into a
    // batch when the service supports batches and tunneling is not allowed.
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
      // Tunneling sends a POST carrying the configured tunneling header, which names the real
      // method.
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
        // If-Match is sent only when the entity has a tag and deleteWithEntityTag is set, which
        // lets the service reject the delete if the entity has changed since it was read.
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
        // Afterwards only the deleted flag remains set.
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

  /**
   * Removes a link. For a collection the target must be identified: by $id from version 4, or by
   * its key in the URL below 4. For a single-valued property the reference itself is deleted. The
   * same batch and tunneling rules as deleteEntity apply.
   */
  @Override
  public void deleteLink(EntityValue entity, Property navigationProperty, EntityValue targetEntity, HttpHeaders headers, RequestOptions options)
  {
    ServiceOptions serviceOptions = getServiceOptions();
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
    // Same tunneled-DELETE-to-batch rule as in deleteEntity.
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

    String path = (options.getCapture() ? (options.isPartOfBatch() ? "" : currentServicePath()) : currentServiceRoot());
    String entityUrl = resolveEditLink(path, entity, dc);

    // If one-to-many relationships, add target key in the url.
    if (isCollection && targetEntity.getEntityType() == EntityType.undefined)
      throw UsageException.withMessage(CharBuffer.join5("The deleteLink function cannot be used with one-to-many relationship '", navigationProperty.getName(),
          "' in entity type '", entity.getEntityType().getName(), "' when the target entity is undefined."));
    String keyParam = "";
    // Example: for Orders(1), collection Items and target Items(5), version 4 gives
    // "<base>Orders(1)/Items/$ref?$id=<canonical URL of Items(5)>". Older versions append the
    // formatted key of the target to "<base>Orders(1)/$links/Items".
    if (dc.getVersionCode() >= 400)  // V4 path
      keyParam = isCollection ? CharBuffer.join2("?$id=", QueryFormatter.formatCanonicalURL(targetEntity, dc)) : "";
    else  // V2 path
      keyParam = isCollection ? QueryFormatter.formatEntityKey(targetEntity.getEntityKey(), targetEntity.getEntityType(), dc) : "";

    // Delete URL is different for OData V2 or V4: V4: .../propertyName/$ref?$id= V2: entityUrl + /$links/propertyName
    String deleteUrl = dc.getVersionCode() >= 400 ?
        CharBuffer.join5(entityUrl, "/", propertyName, "/$ref", keyParam) :
        CharBuffer.join4(entityUrl, "/$links/", propertyName, keyParam);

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
    long duration = SystemClock.microTime();
    try
    {
      if (!options.getCaptureAfter())
      {
        // Set the OData version if required.
        setODataVersion(request);
      }

      // Add the application-supplied headers.
      if (options.getCaptureBefore())
      {
        // A captured request keeps the caller's headers for the batch part and is not sent.
        request.getRequestHeaders().addAll(headers);
      }
      else
      {
        // Send the HTTP request and verify the result.
        if (!options.getCaptureAfter()) sendHttpRequest(request, headers, options);
        // checkAndClose closes the request on success and on failure.
        checkAndClose(request);
      }
    }
    finally
    {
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
    // Builds a synthetic unbound DELETE action with an unknown return type, so executeQuery's
    // method-call path sends it with no body and parses no response. Metrics labelled
    // "online:<service>" are attached because executeQuery adds its timings to the method's
    // metrics.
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
    // Deletes the stored repeatability record for one request ID through the
    // $RepeatableRequestWithRequestID resource.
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
    // null means all records of the configured repeatabilityClientID; that case throws when no
    // client ID is set.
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
      // Without batch support, each ID costs a separate DELETE request.
      for (int i = 0; i < count; i++)
      {
        deleteRepeatableRequest(requestIDs.get(i));
      }
    }
    else
    {
      // Delete all in one change set.
      RequestBatch batch = new RequestBatch();
      // With batch support, all DELETE actions go into one change set, and the change set's
      // recorded error is thrown, as applyChanges does.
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


  /**
   * Deletes the content of a named stream property. A media entity's own media stream can only be
   * removed by deleting the entity. The property must be declared on the type and nullable.
   */
  @Override
  public void deleteStream(EntityValue entity, StreamLink link, HttpHeaders headers, RequestOptions options)
  {
    if (entity.getEntityType().isMedia() && entity.getMediaStream() == link)
      throw errorWithMessage(CharBuffer.join3("Calling deleteStream is not allowed for mediaStream for entity type ", entity.getEntityType().getQualifiedName(),
          ". If you would like to delete the media entity, call the deleteEntity method."));

    // Properties are matched by qualified name.
    PropertyList matching = List_filter_PropertyList.call(entity.getEntityType().getStreamProperties(),
        property -> StringOperator.equal(property.getQualifiedName(), link.getStreamProperty().getQualifiedName()));
    if (matching.length() == 0)
      throw errorWithMessage(CharBuffer.join5("Entity type ", entity.getEntityType().getQualifiedName(), " does not have a stream link ",
          link.getStreamProperty().getQualifiedName(), "."));
    if (!matching.get(0).isNullable())
      throw errorWithMessage(CharBuffer.join3("Calling deleteStream for the property ", link.getStreamProperty().getQualifiedName(),
          " is not allowed as it is not nullable."));

    requiresMetadata();
    if (!options.getCapture()) acquireToken();
    Ignore.valueOf_any(resolveEntitySet(entity));

    // Resolve entity and complex paths.
    PathResolver.resolvePaths(getMetadata(), queryContext(), entity);
    ServiceOptions so = getServiceOptions();
    NetworkOptions no = getNetworkOptions();
    boolean tunnelDelete = no.getTunneledMethods().includes("DELETE");
    // Stream deletion batches under batchEntityOperations, and also under the tunneled-DELETE
    // rule.
    if (!options.getCapture() && (options.getUseBatchRequest() || so.getBatchEntityOperations()
        || tunnelDelete && so.getSupportsBatch() && !no.getAllowTunneling()))
    {
      ChangeSet bs = new ChangeSet();
      bs.deleteStream(entity, link, headers, options);
      applyChanges(bs);
      return;
    }

    // The URL comes from the stream's edit link, else from its value path, joined to the base
    // chosen by the capture options.
    String path = link.getEditLink();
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
        // The stream's own ETag guards the delete.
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
      // After a successful delete the stream has no version, so its tag is cleared.
      link.setEntityTag(null);
    }
    finally
    {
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
    // Example: client GUID g gives the path "$RepeatableRequestsWithClientID/g" relative to the
    // service root. deleteWithRequestID uses the singular resource name for a single request ID.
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
    // The stream flag makes executeQuery read the response through getCharStream into an Atom or
    // JSON delta stream. The HTTP request is handed to that stream rather than closed here.
    setCurrentFunction("deltaStream");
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
    // The function name is recorded after the download starts. If the caller leaves the returned
    // stream open, the warning in the next sendHttpRequest on this thread then names
    // downloadMedia.
    ByteStream stream = downloadStream(entity, entity.getMediaStream(), headers, options);
    setCurrentFunction("downloadMedia");
    return stream;
  }


  /**
   * Downloads stream content with a GET. The successful request is left open inside the returned
   * stream, which also carries the response's ETag and media type. Those two values are stored on
   * the stream link as well.
   */
  @Override
  public ByteStream downloadStream(EntityValue entity, StreamLink stream, HttpHeaders headers, RequestOptions options)
  {
    requiresMetadata();
    Ignore.valueOf_any(resolveEntitySet(entity));

    // Resolve entity and complex paths.
    PathResolver.resolvePaths(getMetadata(), queryContext(), entity);
    EntityType entityType = entity.getEntityType();

    // The read link is tried first, then the edit link, then the value path; the chosen path is
    // relative to the current service root.
    String path = stream.getReadLink();
    if (path == null) path = stream.getEditLink();
    if (path == null) path = stream.getValuePath();
    if (path == null)
      throw errorWithMessage("downloadStream: no read link!");
    String url = NullableString.getValue(path);

    HttpRequest req = getHttpRequest("GET", CharBuffer.join2(currentServiceRoot(), url), options);

    // Use downloadMediaTime for true media entities, otherwise downloadStream.
    DataMetric metric;
    // Timings go to the media metric only for the entity's own media property; other streams use
    // the named-stream metric.
    if (entityType.isMedia() && stream.getStreamProperty() == entityType.getMediaProperty())
      metric = DataMetric.downloadMediaTime(CharBuffer.join4("online:", getServiceName(), "/", stream.metricBaseName()));
    else
      metric = DataMetric.downloadStreamTime(CharBuffer.join4("online:", getServiceName(), "/", stream.metricBaseName()));

    long duration = SystemClock.microTime();

    // Whether the response is streamed or buffered follows NetworkOptions.streamDownloads.
    req.setStreamResponse(getNetworkOptions().getStreamDownloads());
    setODataVersion(req);
    try
    {
      // Add the application-supplied headers and send the HTTP request.
      sendHttpRequest(req, headers, options);
    }
    catch (RuntimeException e)
    {
      // A failed send was already closed inside sendHttpRequest, so only the duration is recorded
      // before rethrowing.
      metric.add(SystemClock.microTime() - duration);
      throw e;
    }

    int statusCode = req.getStatus();
    // Only 200 and 204 count as success here; other 2xx statuses are treated as errors.
    if (statusCode != 200 && statusCode != 204)
    {
      metric.add(SystemClock.microTime() - duration);
      throw errorAfterClosing(req);
    }

    if (statusCode == 204)
    {
      // 204 means the stream has no content, which is returned as ByteStream.none.
      closeHttpRequest(req);
      return ByteStream.none;
    }

    String mediaType = req.getResponseHeader("Content-Type");
    ByteStream tempByteStream = ByteStream.empty;
    // A buffered response becomes a byte stream over its data; a streamed one is read from the
    // open request.
    tempByteStream = req.hasResponseData() ? ByteStream.fromBinary(req.getResponseData()) : req.getResponseBytes();

    setCurrentFunction("downloadStream");

    String etag = req.getResponseHeader("ETag");
    stream.setEntityTag(etag);
    stream.setMediaType(mediaType);
    // The request is not closed here. The returned GetByteStream holds it together with the metric
    // and start time.
    return _new2(this, metric, req, mediaType, duration, tempByteStream, etag);
  }


  /**
   * The overloads default the target type to none and the merge options and version to zero.
   */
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


  /**
   * Builds the parse and format context for an entity set. The context is Atom when mergeOptions
   * is 1 or the service uses Atom, and JSON otherwise; a version of 0 means
   * getSelectedVersionCode. Service options supply alias support, the list and value wrappers, the
   * avoided path segments and two bind options; OpenAPI compatibility comes from the entity set.
   * Each call creates a new context, so callers may change its bind options freely.
   */
  public DataContext entityContext(EntitySet expected, StructureType target, int mergeOptions, int serviceVersion)
  {
    ServiceOptions so = getServiceOptions();
    DataContext dc;

    int version = (serviceVersion == 0) ? getSelectedVersionCode() : serviceVersion;

    boolean allowAlias = so.getSupportsAlias();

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
    // Wraps the delta stream of the query in an EntityStream and records the function name for the
    // open-request warning.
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
    // Turns a failed response into a DataServiceException carrying the status and a readable
    // message. When the body is an OData error, it also carries a parsed ErrorResponse. Batch
    // processing reuses this method with synthetic requests that hold only a status, a status text
    // and a body.
    int statusCode = request.getStatus();
    String statusText = request.getStatusText();
    // Example: status 404 with empty status text gets its reason phrase from HttpStatusText.
    if (statusText.length() == 0) statusText = HttpStatusText.forCode(statusCode);

    // The body is read before the request is closed; afterwards only the saved text and the
    // headers are used.
    String data = StringFunction.trim(request.getResponseText());
    closeHttpRequest(request);  // No more data coming.

    // Create basic data service exception.
    DataServiceException dse = DataServiceException.withStatus(statusCode, data);

    // Parse error details according to response Content-Type (JsonError/XmlError)
    String contentLang = request.getResponseHeader("Content-Language");
    // The format is detected from the first non-blank character, not from the Content-Type header.
    boolean isJson = StringFunction.startsWith(data, "{");

    // Must skip <?xml..?> if found while parsing the root element.  (trim removed white space)
    boolean isXML = StringFunction.startsWith(data, "<");
    if (isXML)
    {
      int i = 0;
      // Example: for "<?xml version="1.0"?><m:error>..." the declaration is skipped, the root
      // "m:error" is found, and the body is treated as XML. An unterminated declaration, or a root
      // other than error or *:error, is not treated as XML.
      if (StringFunction.startsWith(data, "<?xml"))
      {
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
          // Example: {"Message":"Failed","Code":7} becomes
          // {"error":{"message":"Failed","innererror":{"Code":7}}}, which the standard path below
          // can parse.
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
        // A bare string error becomes {"code":"","message":<string>}; any other non-object value
        // is converted with toString.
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
        // The raw document is kept on the response. The exception message is the error object,
        // pretty-printed when prettyTracing is on.
        ErrorResponse errorResponse = parseJsonErrorResponse(jsonErrorObj, contentLang);
        errorResponse.setRawResponse(json);

        if (getPrettyTracing()) dse.setMessage(StringFunction.trim(JsonPretty.print(jsonErrorObj)));
        else dse.setMessage(jsonErrorObj.toString());
        dse.setResponse(errorResponse);
      }
      catch (RuntimeException e)
      {
        // A malformed body only logs a warning; the exception below is still built from the status
        // and the request line.
        getLogger().warn("Cannot parse JSON error response", e, true);
      }
    }
    else if (isXML)
    {
      try
      {
        XmlDocument doc = XmlDocument.parse(data);
        XmlElement error = doc.getRootElement();
        if (StringOperator.equal(error.getName(), "error"))
        {
          // code and message are required child elements of the error; target, details and
          // innererror are optional.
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

    String errorMessage = CharBuffer.join8(CharBuffer.join2("Error ", IntFunction.toString(statusCode)), " (", statusText, ")", "; ",
        request.getMethod(), " ", request.getUrl());
    if (StringDefault.emptyIfNull(dse.getMessage()).length() != 0) errorMessage = CharBuffer.join3(errorMessage, "\n", dse.getMessage());

    if (getServiceOptions().getLogErrors())
    {
      getLogger().error(errorMessage);
    }
    // Only the status, the composed message and the parsed response are carried over into the
    // returned exception.
    return DataServiceException.withResponse(dse.getStatus(), errorMessage, dse.getResponse());
  }


  /**
   * Logs when logErrors is set and returns the exception instead of throwing it. Callers write
   * "throw errorWithMessage(...)" or pass the result to throwBatchError.
   */
  private DataServiceException errorWithMessage(String message)
  {
    if (getServiceOptions().getLogErrors())
    {
      getLogger().error(message);
    }
    return DataServiceException.withMessage(message);
  }


	/// <summary> Log the error (if enabled) and build an exception with the status code and message text. </summary>
	private DataServiceException errorWithStatus(int statusCode, String message) {
		// The log line includes the reason phrase for the status, for example "Error 401
		// (Unauthorized)"; the message follows on a new line when it is not empty.
		if (getServiceOptions().getLogErrors()) {
			if (StringDefault.emptyIfNull(message).length() == 0) {
				getLogger().error(CharBuffer.join4(CharBuffer.join2("Error ", IntFunction.toString(statusCode)), " (", HttpStatusText.forCode(statusCode), ")"));
			} else {
				getLogger().error(CharBuffer.join5(CharBuffer.join2("Error ", IntFunction.toString(statusCode)), " (", HttpStatusText.forCode(statusCode), ")\n",
						message));
			}
		}
		return DataServiceException.withStatus(statusCode, message);
	}

	//
	// -- QUERY EXECUTION --
	//
	/** Execute a DataMethod using the specified input parameters. */
	@Override
	public DataValue executeMethod(DataMethod method, ParameterList parameters, HttpHeaders headers,
			RequestOptions options) {
		// Wraps the call in a DataQuery. For a bound method, the first parameter is the binding
		// entity: it becomes the query's load target and is removed from the parameter list. A
		// binding that is not an entity is rejected.
		DataQuery queryRequest = new DataQuery().invoke(method);
		if (method.isBound() && parameters.length() != 0) {
			final DataValue binding = parameters.get(0).getValue();
			if (binding instanceof EntityValue) {
				Ignore.valueOf_any(queryRequest.load((EntityValue) binding));
				parameters = parameters.slice(1);
			} else {
				throw errorWithMessage(CharBuffer.join3("Unsupported: executeMethod with bound parameter of type '",
						ClassName.of(binding), "'."));
			}
		}
		((DataMethodCall) NullableObject.getValue(queryRequest.getMethodCall())).setParameters(parameters);
		// The result value comes from executeQuery's method-call branch.
		QueryResult queryResult = executeQuery(queryRequest, headers, options);
		return queryResult.getResult();
	}

	/** Execute a DataQuery request. */
	private final static int EXECUTE_FORMAT_ATOM = 1;
	/**
	 * Transfer-format codes that executeQuery passes to followNext: 1 reads further pages as Atom,
	 * 2 as JSON.
	 */
	private final static int EXECUTE_FORMAT_JSON = 2;
	/**
	 * Runs either an entity-set query or a method call. Batch routing comes first:
	 * useBatchRequest, or batchExecuteQueries for entity-set queries, or batchExecuteMethods for
	 * method calls, sends the query through a one-query RequestBatch with the caller's headers
	 * attached to the query. Otherwise the URL is formatted against the service root and the
	 * response is read as a raw count, a delta stream, or an Atom or JSON document. Next links are
	 * then followed, metrics updated and the result checked.
	 */
	@Override
	public QueryResult executeQuery(DataQuery query, HttpHeaders headers, RequestOptions options) {
		HttpHeaders effectiveHeaders = headers;
		ServiceOptions serviceOptions = getServiceOptions();
		EntitySet entitySet = query.getEntitySet();
		DataMethodCall methodCall = query.getMethodCall();

		// Check if we are using a RequestBatch
		boolean batchRequired = false;
		// Read explicit RequestOption setting first
		if (options.getCapture()) {
			// A captured query is already being written into a batch and must not be batched
			// again.
			batchRequired = false;
		} else if (options.getUseBatchRequest()) {
			batchRequired = true;
		} else if ((serviceOptions.getBatchExecuteQueries()) && (entitySet != null))
			batchRequired = true;
		else if ((serviceOptions.getBatchExecuteMethods()) && (entitySet == null && methodCall != null))
			batchRequired = true;

		if (batchRequired) {
			// Route API call via request batch; client headers and options go with the query, not the batch
			final RequestBatch batch = new RequestBatch();
			batch.addQuery(query, headers, options);
			processBatch(batch, HttpHeaders.empty, RequestOptions.none);
			return batch.getQueryResult(query);
		}
		// Check query arguments (if not disabled)
		if (serviceOptions.getCheckQueries()) {
			query.check();
		}
		// Ensure we have data service metadata
		requiresMetadata();
		// Reset fetch statistics
		set_fetchGzip(0L);
		set_fetchSize(0L);
		set_fetchTime(0L);
		final boolean useAtomFormat = useAtomFormat();
		final int transferFormat = useAtomFormat ? EXECUTE_FORMAT_ATOM : EXECUTE_FORMAT_JSON;
		final EntityKey entityKey = query.getEntityKey();
		final EntityType entityType = query.getEntityType();
		ReturnHeaders returnHeaders = new ReturnHeaders();
		// Resolve the entity set from the entity type if neither entity set nor method call is given
		if (entitySet == null && methodCall == null && entityType != null) {
			// Only an entity type was given; resolving a blank entity of that type finds its
			// entity set.
			EntityValue typedValue = EntityValue.ofType(entityType);
			getMetadata().resolveEntity(typedValue);
			query.setEntitySet(typedValue.getEntitySet());
			entitySet = typedValue.getEntitySet();
		}
		DataValue fetchResult = null;
		DataContext context = null;
		// Queries on entity sets are handled first, then method calls
		if (methodCall == null) {
			// determine correct top type and context for query
			if (entitySet == null) {
				throw errorWithMessage("Either entitySet or methodCall must be non-null to execute query.");
			}
			DataType topType = entitySet.getEntityType();
			// The query's derived type is passed to the context as the expected target type.
			context = entityContext(entitySet, query.getDerivedType());
			if (query.getOfflineDownload()) {
				// Set the appropriate value bindOption
				context.setBindOptions(0x80000 | context.getBindOptions());
			}
			if (options.getSapCompactJSON()) {
				// Set the appropriate value bindOption
				context.setBindOptions(0x100000 | context.getBindOptions());
			}
			// Construct query URL and execute the query
			final String queryURL = CharBuffer.join2(currentServiceRoot(), QueryFormatter.format(query, context));
			final long queryStart = SystemClock.microTime();
			try {
				// The top type is a list unless the set is a singleton, the query expects a single
				// result, or the query reads one entity by key.
				if (!entitySet.isSingleton() && query.getExpectSingle() == false) {
					boolean readingEntityKey = (entityKey != null);
					if (readingEntityKey == false) {
						topType = DataType.listOf(topType);
					}
				}
				String propertyPath = null;
				// Example: property path "Items" on Orders with an entity key reads one related
				// item, so the list type is reduced to its item type. A key on a non-entity-list
				// property, or an index on a non-complex-list property, is rejected. The entity
				// set for parsing then comes from the set's navigation bindings for that path.
				if (query.getPropertyPath() != null) {
					propertyPath = query.getPropertyPath().toString();
					DataPath dataPath = query.getPropertyPath();
					Property pvProperty = entitySet.getEntityType().getProperty(propertyPath);
					topType = pvProperty.getType();
					if (dataPath.getEntityKey() != null || dataPath.getItemIndex() != null) {
						// Navigation Property get
						if ((topType.isEntityList() && dataPath.getEntityKey() != null)
								|| (topType.isComplexList() && dataPath.getItemIndex() != null)) {
							topType = topType.getItemType();
						} else {
							throw errorWithMessage(CharBuffer.join6("Datapath '", propertyPath, "'",
									" resolves to a property which has wrong entityKey/itemIndex set to the property type '",
									pvProperty.getType().toString(), "'."));
						}
					} else {
						// Property get
						topType = pvProperty.getType();
					}

					EntitySet propertySet = entitySet.getPathBindings().get(propertyPath);
					propertySet = Default_undefined_EntitySet.ifNull(propertySet);
					context = entityContext(propertySet);
				}

				// Update context to associate data query
				context.setDataQuery(query);
				if (query.getTrackChanges()) {
					// Ask for delta if the client requested it, and the end point supports it
					if (getServiceOptions().getSupportsDelta()) {
						// The caller's headers are copied before the preference is added, so the
						// caller's object is not modified.
						effectiveHeaders = headers.copy();
						addRequestPreference(effectiveHeaders, "odata.track-changes");
					}
				}
				// A page size asks the service for pages of that many rows. It also disables
				// next-link following below, which leaves paging to the caller.
				final Integer querySkip = query.getPageSize();
				if (querySkip != null) {
					final int skip = NullableInt.getValue(querySkip);
					effectiveHeaders = effectiveHeaders.copy();
					addRequestPreference(effectiveHeaders, CharBuffer.join2("odata.maxpagesize=", IntFunction.toString(skip)));
				}

				// Determine which API we use to read the response and then make the request
				if (query.getCountOnly()) {
					// Count-only queries read a plain-text number through getRawValue.
					fetchResult = getRawValue(queryURL, BasicType.LONG, null, effectiveHeaders, options);
				} else if (query.getStreamResponse()) {
					DataMetric readTiming = entitySet.getMetrics().getOnlineExecuteQueryTime();
					DataMetric fetchSize = entitySet.getMetrics().getOnlineQueryResultBytes();
					DataMetric fetchGzip = entitySet.getMetrics().getOnlineQueryResultBytes_gzip();

					// Tracked queries report to the initial-download or delta-download metrics,
					// depending on whether the query requests a delta response.
					if (query.getTrackChanges()) {
						readTiming = query.getDeltaResponse() ? entitySet.getMetrics().getDeltaDownloadTime()
								: entitySet.getMetrics().getInitialDownloadTime();
						fetchSize = query.getDeltaResponse() ? entitySet.getMetrics().getDeltaDownloadBytes()
								: entitySet.getMetrics().getInitialDownloadBytes();
						fetchGzip = query.getDeltaResponse() ? entitySet.getMetrics().getDeltaDownloadBytes_gzip()
								: entitySet.getMetrics().getInitialDownloadBytes_gzip();
					}
					CharStream stream = getCharStream(queryURL, effectiveHeaders, options, readTiming, fetchSize,
							fetchGzip).withUndo();
					if (useAtomFormat) {
						// The stream parsers read the response lazily, so the request stays open
						// inside the stream after this method returns.
						fetchResult = AtomDeltaStream.fromStream(stream, context);
					} else {
						fetchResult = JsonDeltaStream.fromStream(stream, context);
					}
				} else if (useAtomFormat) {
					final XmlElement atomDocument = getAtomValue(queryURL, topType, null, effectiveHeaders, options,
							returnHeaders);

					final long debugStart = SystemClock.microTime();
					fetchResult = AtomValue.parseDocument(atomDocument, topType, context);
					final long debugEnd = SystemClock.microTime();
					// Parse durations accumulate in the provider-wide debug counters.
					setDebugAtomValueTime(getDebugAtomValueTime() + debugEnd - debugStart);

					// Read the Next page of records
					if (serviceOptions.getSupportsNext() && (querySkip == null)) {
						// Without a page size, and when the service supports next links, all
						// further pages are fetched and appended to the result.
						followNext(queryURL, fetchResult, transferFormat, context, effectiveHeaders, options);
					}
				} else {
					final JsonElement jsonDocument = getJsonValue(queryURL, topType, null, effectiveHeaders, options,
							returnHeaders);

					final long debugStart = SystemClock.microTime();
					fetchResult = JsonValue.parseDocument(jsonDocument, topType, context);
					final long debugEnd = SystemClock.microTime();
					setDebugJsonValueTime(getDebugJsonValueTime() + debugEnd - debugStart);

					// Read the Next page of records
					if (serviceOptions.getSupportsNext() && (querySkip == null)) {
						followNext(queryURL, fetchResult, transferFormat, context, effectiveHeaders, options);
					}
				}
			} finally {
				// Reads by key count as read-entity time and everything else as query time. The
				// byte counts include followed pages.
				long queryTime = SystemClock.microTime() - queryStart;
				// Account fetch results and fetch time
				if (query.getEntityKey() != null) {
					entitySet.getMetrics().getOnlineReadEntityTime().add(queryTime);
				} else {
					entitySet.getMetrics().getOnlineExecuteQueryTime().add(queryTime);
				}
				entitySet.getMetrics().getOnlineQueryResultBytes().add(get_fetchSize());
				if (get_fetchGzip() != 0L) {
					entitySet.getMetrics().getOnlineQueryResultBytes_gzip().add(get_fetchGzip());
				}
				// Account query result rows
				if (fetchResult instanceof EntityValueList) {
					// Row counts are recorded only for entity lists, after next links were merged.
					final EntityValueList resultList = (EntityValueList) fetchResult;

					entitySet.getMetrics().getOnlineQueryResultRows().add(resultList.length());
				}
			}
		} // methodCall == null
		else {
			// A query carrying the batch-registration marker was only added to a batch. It must
			// carry no headers or options of its own, and the marker is cleared. A default value
			// of the return type is returned for non-nullable or list returns, otherwise null.
			DataMethod method = methodCall.getMethod();
			// Query was registered with a batch: return a default result
			if ((query.getSystemFlags() & 0x40000) != 0) {
				// Ensure there are no additional headers or options
				if (headers != HttpHeaders.empty) {
					throw UsageException.withMessage(
							"The request 'headers' should be specified when adding the request to a RequestBatch (or a ChangeSet), not when constructing the query.");
				}
				if (options != RequestOptions.none) {
					throw UsageException.withMessage(
							"The request 'options' should be specified when adding the request to a RequestBatch (or a ChangeSet), not when constructing the query.");
				}
				// Clear marker flag
				query.setSystemFlags(query.getSystemFlags() & ~0x40000);
				final DataType returnType = method.getReturnType();
				if ((!method.isNullable() || method.getReturnType().isList())
						&& returnType != DataType.unknown) {
					fetchResult = DataInternal.defaultForDataType(returnType);
				}
				return new QueryResult(query, fetchResult);
			}
			final String httpMethod = method.getHttpMethod();
			// Acquire a token unless this is a GET request
			if (NullableString.hasValue(httpMethod, "GET") == false) {
				// Only methods other than GET acquire a CSRF token first.
				acquireToken();
			}
			context = entityContext(Default_undefined_EntitySet.ifNull(method.getEntitySet()));
			if (query.getOfflineDownload()) {
				// Set the appropriate value bindOption
				context.setBindOptions(context.getBindOptions() | 0x80000);
			}
			// Construct query URL and execute the query
			final String queryUrl = CharBuffer.join2(options.getCapture()
					? (options.isPartOfBatch() ? "" : currentServicePath()) : currentServiceRoot(),
					QueryFormatter.format(query, context));
			final long queryStart = SystemClock.microTime();
			try {
				// methodResult sends the request itself when the method is not GET; for GET, its
				// parse step fetches the URL.
				fetchResult = methodResult(queryUrl, methodCall, headers, options);
				// Read the Next page of records
				if ((serviceOptions.getSupportsNext()) && (query.getPageSize() == null)) {
					followNext(queryUrl, fetchResult, transferFormat, context, headers, options);
				}
			} finally {
				long queryTime = SystemClock.microTime() - queryStart;
				// Account read results and read time, fetch results and fetch time
				method.getMetrics().getOnlineMethodResultBytes().add(get_fetchSize());
				if (get_fetchGzip() != 0L) {
					method.getMetrics().getOnlineMethodResultBytes_gzip().add(get_fetchGzip());
				}
				method.getMetrics().getOnlineExecuteMethodTime().add(queryTime);
			}
		}
		// For entity-set queries, the headers captured in returnHeaders supply a missing ETag. The
		// method branch handles ETags inside methodResult.
		acquireETag(returnHeaders, fetchResult);

		// Return result to the caller as a query result set

		QueryResult queryResult = new QueryResult(query, fetchResult);

		// Check the result if not disabled; skip for transformed or grouped results
		TransformValueList transformValues = query.getTransformValues();
		// Results are checked only when the query has no transform values and no grouping paths.
		// processNullLists bit 1 asks the check to fill missing null values, and bit 2 to fill
		// missing empty lists.
		boolean mustCheck = transformValues == null || transformValues.length() == 0;
		if (mustCheck) {
			GroupTransform groupTransform = query.getGroupTransform();
			mustCheck = groupTransform == null || groupTransform.getGroupingPaths().isNotEmpty() == false;
		}
		if (mustCheck && (getServiceOptions().getCheckResults())) {
			int processNullLists = 0;
			if ((getServiceOptions().getFixMissingNullValues())) {
				processNullLists |= 1;
			}
			if ((getServiceOptions().getFixMissingEmptyLists())) {
				processNullLists |= 2;
			}
			queryResult.check(processNullLists);
		}
		return queryResult;
	}

	/** Download current service metadata. */
	@Override
	public CsdlDocument fetchMetadata(HttpHeaders headers, RequestOptions requestOptions) {
		Ignore.valueOf_any(requestOptions);
		// Metadata comes from, in order: ServiceOptions.metadataText, a local file, or an HTTP GET
		// of metadataURL (default "$metadata") relative to the service root. With cacheMetadata
		// set, the file defaults to "<service>.csdl.cache.xml" and online results are written back
		// to it through parseMetadata. With noLocalCache the file is ignored. Fetch size, gzip
		// bytes, fetch time and parse time go to the online metrics; a file load goes to the
		// offline metric.
		ServiceOptions serviceOptions = getServiceOptions();
		boolean disableLocalCache = requestOptions.getNoLocalCache();

		// Reset fetch statistics
		set_fetchGzip(0L);
		set_fetchSize(0L);
		set_fetchTime(0L);

		long begin = SystemClock.microTime();
		String cacheMetadata = serviceOptions.getMetadataFile();
		String cacheCsdlFile = null;
		boolean cacheBuiltDoc = serviceOptions.getCacheMetadata();
		if (cacheBuiltDoc) {
			// Example: service "Sales" caches to "Sales.csdl.cache.xml". A cache path that does
			// not exist yet still receives the fetched document.
			if (cacheMetadata == null) {
				cacheMetadata = CharBuffer.join2(getServiceName(), ".csdl.cache.xml");
			}
			cacheCsdlFile = cacheMetadata;
			if (!FileManager.fileExists(NullableString.getValue(cacheMetadata))) {
				cacheMetadata = null;
			}
		}
		// Goes online when there is no usable file, when metadata text is supplied, or when local
		// caching is disabled for this call.
		if (cacheMetadata == null || serviceOptions.getMetadataText() != null || disableLocalCache
				|| !FileManager.fileExists(cacheMetadata)) {
			final String metadataUrl;
			if (serviceOptions.getMetadataURL() != null) {
				metadataUrl = serviceOptions.getMetadataURL();
			} else {
				metadataUrl = "$metadata";
			}
			final String serviceRoot = currentServiceRoot();
			String metadataAddress;
			if (!StringFunction.startsWith(serviceRoot, "local:")) {
				metadataAddress = HttpAddress.parse(NullableString.getValue(metadataUrl), false)
				.relativeTo(HttpAddress.parse(serviceRoot, true)).toString();
			} else {
				metadataAddress = metadataUrl;
			}
			String metadataText = null;
			if (serviceOptions.getMetadataText() != null) {
				if (getTraceRequests())
					trace("Loading service metadata from provided text.");
				metadataText = serviceOptions.getMetadataText();
				// Supplied text is parsed with the metadataFile name as its base address when one
				// is set.
				if (serviceOptions.getMetadataFile() != null) {
					metadataAddress = serviceOptions.getMetadataFile();
				}
			}
			if (metadataText == null) {
				final HttpRequest request = getHttpRequest("GET", metadataAddress, requestOptions);
				try {
					if (getTraceRequests())
						trace(CharBuffer.join2("Loading service metadata from remote service: ", metadataAddress));
					// ask for XML metadata document
					request.setRequestHeader("Accept", "application/xml");

					// Allow for metadata to be read using a specific OData Version
					int beginOdataVersion = serviceOptions.getDataVersion();
					// A configured dataVersion is applied to the version headers of this request,
					// and _dataVersion is restored afterwards.
					if (beginOdataVersion != 0) {
						int oldVersion = _dataVersion;
						_dataVersion = beginOdataVersion;
						setODataVersion(request);
						_dataVersion = oldVersion;
					}
					sendHttpRequest(request, headers, requestOptions);
					// Only 200 is accepted; sendHttpRequest has already followed any redirect to
					// another $metadata URL.
					if (request.getStatus() != 200) {
						throw errorAfterClosing(request);
					}
					metadataText = request.getResponseText();
				} finally {
					set_fetchGzip(get_fetchGzip() + request.getResponseGzipCount());
					set_fetchSize(get_fetchSize() + request.getResponseDataCount());
					try {
						closeHttpRequest(request);
					} finally {
						set_fetchTime(get_fetchTime() + (SystemClock.microTime() - begin));
					}
				}
			}

			CsdlDocument metadata = parseMetadata(NullableString.getValue(metadataText), metadataAddress,
					cacheCsdlFile);
			long endTime = SystemClock.microTime();
			long elapsedTime = endTime - begin;
			// Parse time is the total time minus the network time. Example: 900 microseconds in
			// total with 600 spent fetching gives 300.
			long elapsedParseTime = elapsedTime - get_fetchTime();
			get_onlineMetadataLoadTime().add(elapsedTime);
			if (get_fetchGzip() != 0L) {
				get_onlineMetadataFetchGzip().add(get_fetchGzip());
			}
			get_onlineMetadataFetchSize().add(get_fetchSize());
			get_onlineMetadataFetchTime().add(get_fetchTime());
			get_onlineMetadataParseTime().add(elapsedParseTime);
			return metadata;
		} else {
			if (getTraceRequests())
				trace(CharBuffer.join2("Loading service metadata from local file: ", cacheMetadata));
			try {
				CsdlDocument metadata = readMetadata(cacheMetadata, null);
				// loadedFromCache is true only when the file is the provider-managed cache rather
				// than a plain metadataFile.
				metadata.setLoadedFromCache(cacheBuiltDoc);
				return metadata;
			} finally {
				long endTime = SystemClock.microTime();
				DataMetric offlineMetadataLoadTime = get_offlineMetadataLoadTime();
				offlineMetadataLoadTime.add(endTime - begin);
			}
		}
	}



    /**
     * Recursively completes paged results. For a structured value, each loaded navigation property
     * is visited with its expected entity set pushed onto the context; the set comes from the
     * parent set's path bindings, or else from the metadata lookup sets. For a list, next links
     * are followed until none remains: each page is fetched in the given format, its items
     * appended and its links copied. Then the list's next link is cleared and each structured item
     * is visited, so paged nested collections are completed too.
     */
    private void followNext(String context, DataValue parent, int versionCode, DataContext localContext, HttpHeaders requestHeaders, RequestOptions requestOptions) {
        if (parent == null) return;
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
                        entitySet = Default_undefined_EntitySet.ifNull(enclosingEntitySet.getPathBindings().get(property.getName()));
                    }
                    if (entitySet == EntitySet.undefined) {
                        entitySet = Default_undefined_EntitySet.ifNull(getMetadata().getLookupSets().get(innerEntityType.getQualifiedName()));
                    }
                    localContext.pushExpected(entitySet, innerEntityType);
                    followNext(context, structure.getDataValue(property), versionCode, localContext, requestHeaders, requestOptions);
                    localContext.popExpected();
                }
            }
        } else if (parent instanceof DataValueList || parent instanceof ComplexValueList || parent instanceof EntityValueList) {
            ListBase parentList = Any_as_data_ListBase.cast(parent);
            String after = null;
            while ((after = getNextLink(parentList)) != null) {
                if (!HttpAddress.isAbsolute(after)) {
                    String root = currentServiceRoot();
                    after = CharBuffer.join2(root, after);
                }
                switch (versionCode) {
                case 1:
                {
                    XmlElement atomNode = getAtomValue(after, parentList.getDataType(), null, requestHeaders, requestOptions);
                    long parseTimeBase_ = SystemClock.microTime();
                    ListBase other = Any_as_data_ListBase.cast(AtomValue.parseDocument(atomNode, parentList.getDataType(), localContext));
                    long parseTimeDiff_ = SystemClock.microTime() - parseTimeBase_;
                    setDebugAtomValueTime(getDebugAtomValueTime() + parseTimeDiff_);
                    parentList.getUntypedList().addAll(other.getUntypedList());
                    // setDeltaLink ignores a null link, so a delta link from an earlier page
                    // survives a later page that has none.
                    setDeltaLink(parentList, getDeltaLink(other));
                    setNextLink(parentList, getNextLink(other));
                    // Each followed page counts once on the expected entity set's followed-next
                    // metric.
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
                // Only the two transfer-format codes are valid here.
                default: throw new UndefinedException();
                }
            }
            // Clearing the link marks the list as complete for callers.
            setNextLink(parentList, null);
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
     * Returns the root element of an XML response. When text is given, it is only parsed; batch
     * parts and method responses reuse the method this way. Otherwise a GET is sent, with Accept
     * set to plain XML for basic and complex types and to Atom for entities. A 204 or an empty
     * body yields null, and other non-200 statuses throw. The finally block adds bytes and time to
     * this thread's counters whether or not the request succeeded.
     */
    XmlElement getAtomValue(String url, DataType type, String text, HttpHeaders requestHeaders, RequestOptions requestOptions, ReturnHeaders returnHeaders) {
        // Relative URLs are resolved against the current root, which may be a session redirect.
        if (url != null && HttpAddress.isRelative(NullableString.getValue(url))) {
            String root = currentServiceRoot();
            url = CharBuffer.join2(root, url);
        }
        if (text == null) {
            long fetchTimeBase_ = SystemClock.microTime();
            HttpRequest httpRequest = getHttpRequest("GET", NullableString.getValue(url), requestOptions);
            try {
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
        // Starts a GET whose response the caller reads as characters. The request is not closed on
        // success; GetCharStream keeps it together with the metrics and the start time. On a
        // non-200 status, errorAfterClosing closes the request and the method throws.
        String fullUrl = HttpAddress.isRelative(url) ?
            CharBuffer.join2(currentServiceRoot(), url) :
            url;
        long fetchTimeBase_ = SystemClock.microTime();
        HttpRequest httpRequest = getHttpRequest("GET", fullUrl, requestOptions);
        httpRequest.setStreamResponse(getNetworkOptions().getStreamDownloads());
        httpRequest.setRequestHeader("Accept", useContentType());
        setODataVersion(httpRequest);
        sendHttpRequest(httpRequest, requestHeaders, requestOptions);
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
        // Looks the method up by unqualified name, loading metadata first when needed.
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

    /**
     * Only entity lists carry delta links; other values give null.
     */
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
        // Returns this thread's session cookies, not the shared ones, so changes affect only
        // requests sent from the calling thread.
        return getSessionCookies();
    }

    /**
     * The headers to be re-sent on all future requests.
     * @return The headers to be re-sent.
     */
    public HttpHeaders getHttpHeaders() {
        // Unlike getHttpCookies, returns the shared headers, so values set here go out on requests
        // from every thread.
        return getSharedHeaders();
    }

    /**
     * Creates or reuses the request object. In capture mode, the request supplied in the options
     * is reused and only its method and URL are set; preference and repeatability headers are
     * added only before sending, since an after-send request already holds its response. Otherwise
     * a new request is configured from the network options (compression, background transfer,
     * tracing) and opened. It then gets the client instance header, preferences and repeatability
     * headers.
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
            // Request compression needs both the option and the service's gzip support, which
            // setMetadata derives from the AcceptableEncodings annotation.
            httpRequest.setCompressRequest(networkOptions.getCompressRequests() && networkOptions.getGzipAcceptable());
            httpRequest.setCompressResponse(networkOptions.getCompressResponses());
            httpRequest.setStreamResponse(false);
            httpRequest.setRequestOptions(requestOptions);
            if (getTraceRequests()) httpRequest.enableTrace(getServiceName(), getTraceRequests(), getTraceWithData(), getTraceWithData(), getPrettyTracing());
            httpRequest.open(method, url);
            String clientInstanceID = serviceOptions.getClientInstanceID();
            // The client instance ID is added only when the request does not already carry the
            // header.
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
     * JSON counterpart of getAtomValue. Accept follows useContentType, the body is parsed as a
     * JSON object, and the type argument is not used.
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
        JsonObject result = JsonElement.parseObject(text);
        long parseTimeDiff_ = SystemClock.microTime() - parseTimeBase_;
        setDebugJsonParseTime(getDebugJsonParseTime() + parseTimeDiff_);
        return result;
    }

    /**
     * Fails through CheckProperty if called before the constructor has set the logger.
     */
    private final Logger getLogger() {
        return (Logger) CheckProperty.isDefined(this, "logger", logger_);
    }

    /**
     * Loads metadata on first use while holding the provider lock, so concurrent first callers
     * wait for a single load.
     */
    @Override
    public CsdlDocument getMetadata() {
        synchronized (this) {
            requiresMetadata();
            return get_metadata();
        }
    }

    /**
     * Fetches raw XML text from a location through the usual request pipeline and adds size, gzip
     * bytes and time to this thread's counters. Non-200 statuses throw.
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

    /**
     * Reads the next link from any of the three list kinds. Any other value has none, which ends
     * the paging loop in followNext.
     */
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
     * Reads a raw scalar response, as used for $count. A type code of 2 is requested and returned
     * as binary. Otherwise the text is parsed, and only type code 8 is parsed, as a long. Example:
     * "42" with code 8 gives LongValue 42. Unparsable text, or any other type code, throws.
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
        // A leading U+FEFF byte order mark is dropped before parsing.
        if (value.charAt(0) == 0xFEFF) {
            value = StringFunction.slice(value, 1);
        }
        LongValue result = (type.getCode() == 8) ?
            LongValue.ofNullable(SchemaFormat.parseLong(value)) :
            null;
        if (result == null) throw errorWithMessage(CharBuffer.join5("Cannot parse raw value '", text, "' as type '", type.getName(), "'."));
        return result;
    }

    /**
     * Parses the entity returned by a create or update. JSON below version 400 is wrapped in a "d"
     * object, which is unwrapped here. For OpenAPI-compatible sets, a payload whose single member
     * is named by entityValueWrapper is unwrapped too. Example: wrapper "data" with
     * {"data":{"ID":1}} gives {"ID":1}.
     */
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
            if (versionCode < 400) payload = payload.getObject("d");
            if (entitySet.getOpenAPICompatibleClient()) {
                String wrapper = getServiceOptions().getEntityValueWrapper();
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
     * Example: dataVersion 0 with metadata version code 400 gives 400, while dataVersion 200 gives
     * 200 whatever the metadata says.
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
        // Created lazily per thread, so a new thread starts with no session cookies or headers.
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
        // Registration is judged only by whether the local registration file exists; the service
        // is not asked.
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
        // Holding the lock makes a concurrent second caller wait, then warn and return instead of
        // fetching a second time.
        synchronized (this)
        {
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
        // Builds an HTTP Basic credential from "user:pass" encoded as UTF-8 and then Base64; for
        // example "a:b" becomes "YTpi". It is stored in the shared headers, so requests from all
        // threads carry it.
        String cookie = Base64Binary.formatPadSafe(UTF8.toBinary(CharBuffer.join3(username,":",password)),true,false);
        getSharedHeaders().set("Authorization",CharBuffer.join2("Basic ",cookie));
    }

    /**
     * Copies server values from returnedEntity into entity: first every structural property the
     * response holds, then the navigation properties. It then copies the ID, the links, a non-null
     * ETag and, for media types, the media stream's type, tag and links.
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
                    // With changedByServer (creates) and lists of equal length, items are merged
                    // by position. Otherwise, which covers updates and lists of different lengths,
                    // returned items with keys are matched to local items by key.
                    if (changedByServer && entityListLength == returnedList.length())
                    {
                        for (int e = 0, oe = entityListLength; e < oe; ++e)
                            mergeReturnedProperties(entityList.get(e),returnedList.get(e),changedByServer);
                        merged = entityListLength;
                    }
                    else
                    {
                        for (int e = 0, oe = returnedList.length(); e < oe; ++e)
                        {
                            EntityValue returnedItem = returnedList.get(e);
                            if (returnedItem.hasKey())
                            {
                                int mergedRow = -1;
                                for (int i = 0, oi = entityListLength; i < oi; ++i)
                                {
                                    EntityValue entityItem = entityList.get(i);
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
                    // The local list is replaced by the returned one when not every local item was
                    // matched, or when it is empty and the returned list is not. Example: with 3
                    // local items of which 2 match, merged is 2, so the list is replaced.
                    if ((merged != entityListLength) || (entityList.isEmpty()) && (returnedList.isNotEmpty()))
                        property.setEntityList(entity,returnedList);
                }
                else if ((!entity.hasDataValue(property)) || (property.getNullableEntity(entity) == null))
                    entity.setDataValue(property,returnedEntity.getDataValue(property));
                else if (property.getNullableEntity(returnedEntity) != null)
                    mergeReturnedProperties(property.getEntity(entity),property.getEntity(returnedEntity),changedByServer);
            }
        }
        // The entity ID and links are overwritten even when the response lacks them, whereas a
        // missing ETag keeps the local one.
        entity.setEntityID(returnedEntity.getEntityID());
        entity.setReadLink(returnedEntity.getReadLink());
        entity.setEditLink(returnedEntity.getEditLink());
        if (returnedEntity.getEntityTag() != null)
            entity.setEntityTag(returnedEntity.getEntityTag());
        if (entityType.isMedia())
        {
            entity.getMediaStream().setMediaType(returnedEntity.getMediaStream().getMediaType());
            entity.getMediaStream().setEntityTag(returnedEntity.getMediaStream().getEntityTag());
            entity.getMediaStream().setEditLink(returnedEntity.getMediaStream().getEditLink());
            entity.getMediaStream().setReadLink(returnedEntity.getMediaStream().getReadLink());
        }
    }

    /**
     * Executes a function or action call. When the method has an HTTP method other than GET, the
     * request is built and sent here; a body with the formatted parameters is added for version
     * codes above 200, except for DELETE. The response is then parsed by the return type: either
     * the saved response text, or, for GET, the result of a fetch done by getJsonValue or
     * getAtomValue. An unknown return type yields null, and so does capture before.
     */
    private DataValue methodResult(String resource,DataMethodCall methodCall,HttpHeaders tokenParameters,RequestOptions requestOptions)
    {
        DataMethod dataMethod = methodCall.getMethod();
        DataType resultType = dataMethod.getReturnType();
        DataContext context = entityContext(EntitySet.undefinedIfNull(dataMethod.getEntitySet())).inRequest();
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
                if (!requestOptions.getCaptureAfter())
                {
                    String contentType = useContentType();
                    // Accept is the JSON content type, or under Atom the Atom type for entity
                    // results and plain XML for others. No Accept is sent when the return type is
                    // unknown.
                    if (resultType != DataType.unknown)
                        request.setRequestHeader("Accept",(!atom) ? contentType : (resultType.isEntity() || resultType.isEntityList()) ? "application/atom+xml" : "application/xml");
    
                    if ((!v2) && (StringOperator.notEqual(httpMethod,"DELETE")))
                    {
                        request.setRequestHeader("Content-Type",contentType);
                        Object requestText = !atom ? JsonValue.formatCall(methodCall,context) : AtomValue.formatCall(methodCall,context);
                        request.setRequestText(ObjectFunction.toString(requestText));
                    }
                    setODataVersion(request);
                }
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
                    if ((status < 200) || (status > 299))
                        throw errorAfterClosing(request);
                    
                    // Keeping the text lets the parse step below reuse it instead of fetching
                    // again.
                    responseText = request.getResponseText();
                }
            }
            finally
            {
                set_fetchSize(get_fetchSize() + request.getResponseDataCount());
                set_fetchGzip(get_fetchGzip() + request.getResponseGzipCount());
                try
                {
                    closeHttpRequest(request);
                }
                finally
                {
                    long totalTime = SystemClock.microTime() - start;
                    set_fetchTime(get_fetchTime() + totalTime);
                }
            }
        }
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
        acquireETag(updateETags,r);
        
        return r;
    }

    private String parseJsonErrorContentID(JsonObject object)
    {
        if (!hasMetadata())
            return null;
        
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
     * Builds an ErrorResponse from an OData JSON error object. A message given as
     * {"lang":...,"value":...} is flattened to its value, and its lang replaces the language
     * passed in. Details are parsed recursively with that language, innererror is kept as JSON
     * text, and a missing code becomes an empty string.
     */
    private ErrorResponse parseJsonErrorResponse(JsonObject object,String parentLanguage)
    {
        String lang = parentLanguage;
        if (object.get("message") instanceof JsonObject)
        {
            JsonObject messageValue = object.getObject("message");
            lang = messageValue.getNullableString("lang");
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
        if (innerObject != null)
            errorResponse.setInnerDetails(innerObject.toString());
        
        return errorResponse;
    }

    /**
     * Parses CSDL text with a CsdlParser configured from the service options. Referenced documents
     * are resolved through the csdlFetcher option, or otherwise through a GetMetadata bound to
     * this provider. With a file name, the text is compared with the file's current content. When
     * both differ and option 0x2000000 is set in csdlOptions, the old and new documents are
     * checked with CsdlCompatibilityChecker before saveIfChanged rewrites the file.
     */
    private CsdlDocument parseMetadata(String metadataText,String baseURI,String fileName)
    {   
        ServiceOptions options = getServiceOptions();
        CsdlFetcher optionsFetcher = options.getCsdlFetcher();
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
            if (isChanged && existingText.length() != 0 && ((parseFlags & 0x2000000) != 0))
            {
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
        if (location == null)
            throw errorWithMessage("Server did not return the required HTTP Location header for a created entity.");
        String relativeLocation = context.makeRelative(location);
        if (relativeLocation == null)
        {
            // The absolute-path warning is skipped for contexts with the OpenAPI bind option, the
            // one entityContext sets from the entity set.
            if ((getServiceOptions().getLogWarnings()) && (!context.getBindOption(16777216)))
                getLogger().warn(CharBuffer.join5("Unable to resolve created entity location (",location,") to a relative path."," Will use an absolute path but in some cases (e.g. where the target server is unaware of reverse proxies)"," the use of an absolute path may result in this client being unable to update or delete the entity."));
        }
        else
            location = relativeLocation;
        EntityValue entity = QueryParser.parseCanonicalURL(location,context);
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
        // Sends a lightweight request to the service: pingMethod on pingResource, with Accept from
        // pingAccept. acquireToken uses it to obtain a CSRF token. A HEAD that fails with 4xx or
        // 5xx is retried once with GET, and GET is stored as the ping method for later calls. When
        // the service document is pinged, an @odata.context (JSON) or xml:base (XML) containing a
        // "/(S(" session segment sets _redirect.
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
                // The loop runs at most twice; every path except the HEAD fallback ends with a
                // break or a throw.
                for (int step = 1; step <= 2; ++step)
                {
                    request.setRequestHeader("Accept",accept);
                    sendHttpRequest(request,tokenParameters,requestOptions);
                    int status = request.getStatus();
                    String responseText = StringFunction.trim(request.getResponseText());
                    String responseContentType = StringFunction.toLowerCase(StringDefault.emptyIfNull(request.getResponseHeader("Content-Type")));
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
                    // Any status other than 200 fails, including after a fallback to GET.
                    if (status != 200)
                        throw errorAfterClosing(request);
                    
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
    
    /**
     * Per-thread counters start at zero on first read.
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
            return ((CsdlDocument)(CheckProperty.isDefined(this,"_metadata",_metadata_)));
        }
    }
    /**
     * The metric getters fail through CheckProperty if the constructor has not set the metric.
     */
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


  /** Process a response to an action query request within a mime batch and return the result value. */
  DataValue processActionQueryResponseInMimeBatch(MimePart mimePart, 
      DataQuery actionQuery, RequestOptions options, String prefix) {

    // Parses one action response from a change set. The part's body is read completely and parsed
    // as the action's return type within its entity set. An empty body gives null, and a query
    // without a method call is rejected.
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
    // Batches are sent only in multipart MIME form.
    this.processMimeBatch(batch, headers, options);
  }
  
  /** Process a response to a change set request within a mime batch and add the result to the given record. */
  void processChangeSetResponseInMimeBatch(RequestBatch batch, MimePart changeSetResponse, ChangeSet changeSet, MutableInt failureCount, String prefix) {

    // Parse the response and check its structure.
    MimeStreamReader mimeStream = changeSetResponse.getContent();
    // Matches the parts of a change-set response to the change set's operations. Success parts are
    // routed by Content-ID, either to action parsing or to entity replay. The first failure part
    // records the error on the change set, gives every action a failed result, counts one failure
    // and stops. A non-multipart response is treated as one part: an error status there stands for
    // the whole change set, and no count check is done.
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
        // A non-multipart response is handled as the single change response on the first pass
        // only. After a success the next pass finds no further part, which ends the loop.
        changeResponse = (requestIndex == 0) ? changeSetResponse : null;
      }
      if (changeResponse == null) break;

      // Match request to response.
      resultCount++;
      int changeStatus = changeResponse.getStatusCode();
      // Status and error are set for each part, so after the loop they reflect the last part
      // handled.
      changeSet.setStatus(changeStatus);
      changeSet.setError(null);

      // Success response. Parse result.
      if (changeStatus >= 200 && changeStatus <= 299) {

        // Extract the response index. This determines which request this response belongs to.
        String contentId = changeResponse.getContentID();
        // Example: Content-ID "1.3" gives "3", so responseIndex is 3 and changeIndex is 2. A
        // missing or unparsable ID falls back to the position, with a warning for version 4
        // services.
        contentId = StringFunction.afterLast(StringDefault.emptyIfNull(contentId), ".");
        int responseIndex = IntDefault.zeroIfNull(NumberParser.parseInt(StringDefault.ifNull(contentId, "0")));
        if (responseIndex == 0) {
          responseIndex = requestIndex+1;
          if (getServiceOptions().getLogWarnings() && getSelectedVersionCode() >= 400) {
            getLogger().warn("Detected non-standard OData server behaviour (missing Content-ID in change set response); assuming that the response ordering matches the request ordering."); 
          }
        }

        // Record index used for tracing the response.
        String recordIndex = CharBuffer.join3(prefix, ".", IntFunction.toString(responseIndex));
        
        // Handle post-response actions.
        int changeIndex = responseIndex-1;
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
          // Read before the replay, because replaying a create resets the updated flag.
          boolean behavesLikeUpdate = entity.isUpdated();
          
          // Create or update an entity value.
          processEntityValueResponseInMimeBatch(changeResponse, entity, changeIndexOptions, recordIndex);

          // A created media entity that was also updated is followed by
          // a patch response in the same change set.
          if (entity.isCreated() && et.isMedia() && behavesLikeUpdate) {

            // Fetch the next change record within the mixed part.
            MimePart changeResponse2 = mimeStream.nextPart();
            // The extra part is the update that writeEntityValueRequestInMimeBatch wrote with the
            // "B" suffix. The flags are switched so the replay goes through updateEntity, then the
            // created flag is restored.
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
          // Parts for other operations, such as links, are read and discarded.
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
        // errorAfterClosing is reused to parse the part's body as an OData error.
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
        return;
      }
      requestIndex++;
    }

    // Match request to response.
    if (resultCount != changeCount && !failureResult) {
      // A multipart success response must hold one part per operation; a media create with its
      // patch counts as one part here.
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
    // Turns one query part into a QueryResult at the query's batch index. Only 200 and 204 count
    // as success. Failures get an error result and count once toward the failure total; successes
    // are parsed by the same rules as executeQuery.
    boolean isSuccessful = responseStatus == 200 || responseStatus == 204;
    // Queries carrying this flag read a media stream; the batch writer also omits Accept for them.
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
        // A 200 part becomes a byte stream carrying the part's ETag and content type; a 204
        // becomes ByteStream.none.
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
          // Same type rules as executeQuery: a property path selects the property's type and bound
          // set, and an unkeyed query on a non-singleton set reads a list.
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
    // Replays a batch part through the single-entity method that matches the entity's state. The
    // part's headers, body and status are placed in a request, and the afterSend options make
    // createEntity, updateEntity or deleteEntity skip building and sending, so only their response
    // handling runs.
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
    // Serializes the batch as multipart/mixed, sends it as one POST to "$batch", and distributes
    // the parts of the response. Request parts come from calling the normal operation methods in
    // capture mode; response parts are fed back through the process*InMimeBatch methods. With
    // streamResponse, the reader and the request are handed to the batch instead of being
    // processed, and the request stays open.
    try {
      Ignore.valueOf_any(options);
      ServiceOptions options2 = getServiceOptions();

      // Ensure that metadata is loaded and an access token is acquired.
      requiresMetadata();
      acquireToken();

      int requestCount = batch.size();
      if (requestCount == 0) {
        if (getServiceOptions().getLogWarnings()) {
          getLogger().warn("Ignored empty request batch.");
        }
        return;
      }

      // Validate batch requests and assign content IDs to entities created in change sets.
      for (int i = 0; i < requestCount; i = i+1) {
        // Entities created in a change set get a canonical reference "$1.<n>" for their position
        // n, for example "$1.1" for the first operation, so other operations can address them.
        if (batch.isChangeSet(i)) {
          ChangeSet changeSet = batch.getChangeSet(i);
          int changeCount = changeSet.size();
          for (int j = 0; j < changeCount; j = j+1) {
            String firstRequestIndex = CharBuffer.join2(IntFunction.toString(1), ".");
            String contentId = CharBuffer.join2(firstRequestIndex, IntFunction.toString(j+1));
            if (changeSet.isEntity(j)) {
              EntityValue entity = changeSet.getEntity(j);
              if (entity.isCreated())
                entity.set_canon(CharBuffer.join2("$", contentId));
              Ignore.valueOf_any(resolveEntitySet(entity));
            } else if (changeSet.isLink(j)) {
              Ignore.valueOf_any(resolveEntitySet(changeSet.getLink(j).getSource()));
            }
          }
        } else if (batch.isDataQuery(i)) {
          // Queries are checked up front, so an invalid query fails before anything is sent.
          batch.getDataQuery(i).check();
        }
      }
      String url = CharBuffer.join2(currentServiceRoot(), "$batch");
      HttpRequest httpBatch = this.getHttpRequest("POST", url, options);

      // Create batch boundary with new guid and write the request parts into a binary buffer.
      String batchSeperator = CharBuffer.join2("B_", StringFunction.toUpperCase(GuidValue.random().toString32()));
      // The boundary is "B_" followed by a random GUID in upper case. The parts are written into
      // an in-memory buffer that becomes the request body.
      ByteBuffer resource = new ByteBuffer();
      MimeStreamWriter mimeWriter = MimeStreamWriter.newMultipart(batchSeperator, ByteStream.toBuffer(resource));
      httpBatch.getRequestHeaders().addAll(headers);
      httpBatch.setRequestHeader("Accept", "multipart/mixed");
      httpBatch.setRequestHeader("Content-Type", CharBuffer.join2("multipart/mixed; boundary=", batchSeperator));
      // continue-on-error is requested only from version 4 services.
      if (batch.getContinueOnError() && this.getSelectedVersionCode() >= 400) {
        httpBatch.setRequestHeader("Prefer", "odata.continue-on-error");
      }
      
      int i;
      
      // Write headers, URLs and content for each of the batch request elements.
      for (i = 0; i < requestCount; ++i) {
        HttpHeaders headers2 = batch.getHeaders(i);
        RequestOptions options3 = batch.getOptions(i);
        // Parts are numbered from 1, and change-set operations extend that number, for example
        // "2.1".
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
        // The response is streamed, so parts are read one by one from the open request.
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
          // Statuses 200, 201 and 202 are accepted for the batch as a whole; any other status
          // fails every request through throwBatchError.
          if (httpStatus != 200 && httpStatus != 201 && httpStatus != 202) {
            batch.setError(errorAfterClosing(httpBatch));
          }
          DataServiceException idException = batch.getError();
          if (idException != null) throwBatchError(batch, idException);
          
          String contentType = httpBatch.getResponseHeader("Content-Type");
          if (!MimeType.isMultipart(contentType)) {
            throwBatchError(batch, errorWithMessage("Batch response does not have multipart/mixed content type!"));
          }
          // The response boundary is taken from the response's own Content-Type, not reused from
          // the request.
          contentType = MimeType.getParameter(contentType, "boundary");
          if (contentType == null) {
            throwBatchError(batch, errorWithMessage("Batch response does not contain multipart boundary parameter!"));
          }
          boundarySeperator = NullableString.getValue(contentType);
          // Parse the batch response to match the requests.
          MimeStreamReader mimeReader = MimeStreamReader.newMultipart(boundarySeperator, httpBatch.getResponseBytes());

          // Prepare for streaming if we were selected.
          if (batch.getStreamResponse()) {
            // In streaming mode the caller reads the parts from the batch, and the request is left
            // open (see the finally block).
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
                // The reader ran out of parts. Without earlier failures, this is either the normal
                // end or a count mismatch error.
                if (responseCount != requestCount) {
                  throwBatchError(batch, errorWithMessage(CharBuffer.join3(CharBuffer.join2("OData Batch Response Error: # request parts = ", IntFunction.toString(requestCount)), "; # response parts = ", IntFunction.toString(responseCount))));
                } else {
                  break;
                }
              } 

              // Missing responses because request was broken.
              else {
                // After failures, missing parts are expected. Each remaining query or change set
                // gets an error with status 700 and a fixed explanatory text.
                if (batch.isDataQuery(i)) {
                  DataQuery query = batch.getDataQuery(i);
                  HttpRequest httpRequest = new HttpRequest();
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
            // The summary is logged only when logErrors is set; the individual failures stay on
            // their change sets and query results.
            if (updateFailureCount > 0 && options2.getLogErrors()) {
              String str = CharBuffer.join3(CharBuffer.join3(CharBuffer.join2("Online request batch: request count = ", IntFunction.toString(requestCount)), ", failure count = ", IntFunction.toString(updateFailureCount)), ", success count = ", IntFunction.toString(requestCount-updateFailureCount));
              getLogger().error(str);
            }
          }
        }
      } finally {
        // The canonical "$" references assigned before sending are removed again, whether or not
        // the batch succeeded.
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
      // rethrow$ passes any throwable on unchanged, checked ones included, without wrapping it.
      throw rethrow$(thrown);
    }
  }

  /** Call this method to ensure that all cookies returned by the server during the latest transaction are copied into this provider's session cookies for future requests. */
  void processResponseCookies(HttpRequest httpRequest) {

    // Stores every response cookie in this thread's session cookies, replacing cookies of the same
    // name. addCookies sends them with later requests from the same thread.
    HttpCookies cookieStore = getSessionCookies();
    StringMap.EntryList cookies = httpRequest.getResponseCookies().entries();
    for (int i = 0, n = cookies.length(); i < n; ++i) {
      StringMap.Entry cookie = cookies.get(i);
      cookieStore.set(cookie.getKey(), cookie.getValue());
    }
  }
  
  /** Process any HTTP response headers that need to be recorded. */
  void processResponseHeaders(HttpRequest httpRequest, RequestOptions options) {
    processResponseHeaders(httpRequest, options, null);
  }


void processResponseHeaders(
    HttpRequest request,
    RequestOptions requestOptions,
    ReturnHeaders returnHeaders)
{
// Runs after every send. It stores a returned CSRF token in the session headers, copies the
// headers into the caller's capture collection, and hands them to returnHeaders for a later ETag
// lookup. A token value of "Required" is stored too, and acquireToken treats it as a demand.
HttpHeaders sessionHeaders = getSessionHeaders();
String requiresToken = getServiceOptions().getRequiresToken();
/* remember a returned CSRF token for later requests in this session */
if( requiresToken != null && StringOperator.equal(StringFunction.toLowerCase(requiresToken), "x-csrf-token") ) {
    String token = request.getResponseHeaders().get(requiresToken);
    if( token != null ) {
        sessionHeaders.set(requiresToken, token);
    }
}
captureResponseHeaders(request.getResponseHeaders(), requestOptions);
if( returnHeaders != null ) {
    returnHeaders.setResponseHeaders(request.getResponseHeaders());
}
}

public DataContext queryContext()
{
return queryContext(0);
}

public DataContext queryContext(
    int version)
{
// A JSON context for formatting URLs and keys, whatever the data format; a version of 0 means the
// selected version.
int versionCode = version == 0 ? getSelectedVersionCode() : version;
boolean supportsAlias = getServiceOptions().getSupportsAlias();
DataContext context = new JsonContext(this).withVersion(versionCode).allowAlias(supportsAlias);
context.setAvoidInPaths(getServiceOptions().getAvoidInPaths());
return context;
}

private CsdlDocument readMetadata(
    String fileName,
    String serviceRoot)
{
// The file name is passed on, so parseMetadata compares the text with that same file; as the two
// are equal, nothing is rewritten.
String metaText = TextFileReader.readFile(fileName);
CsdlDocument metadata = parseMetadata(metaText, serviceRoot, fileName);
return metadata;
}

@Override
public void registerClient(
    EntityValue entity)
{
// Registers this client instance once. Without metadata, the minimal-schema helper does the work
// and its ID is copied back. An ID already in the options means there is nothing to do, and an
// existing registration file supplies the ID, which must parse as a GUID. Otherwise a random GUID
// is sent in the Client-Instance-ID header while creating a ClientRegistration entity. It is then
// saved to the file as {"Client-Instance-ID": "<guid>"} and set in the options.
if( !hasMetadata() ) {
    /* register through a helper that has metadata, then adopt its client instance ID */
    OnlineODataProvider helper = clientRegistrationHelper();
    helper.registerClient(entity);
    getServiceOptions().setClientInstanceID(helper.getServiceOptions().getClientInstanceID());
    return;
}

ServiceOptions serviceOptions = getServiceOptions();
if( serviceOptions.getClientInstanceID() != null ) {
    /* already done */
    return;
}

String fileName = clientRegistrationFile();
if( FileManager.fileExists(fileName) ) {
    String clientText = TextFileReader.readFile(fileName);
    JsonObject clientJson = Default_empty_JsonObject.ifNull(JsonElement.parseObject(clientText));
    String clientID = StringDefault.emptyIfNull(clientJson.getNullableString("Client-Instance-ID"));
    if( GuidValue.parse(clientID) == null ) {
        throw DataServiceException.withMessage(CharBuffer.join4(
            "Missing or invalid ", "Client-Instance-ID", " in ", fileName));
    }
    serviceOptions.setClientInstanceID(clientID);
    return;
}

String clientID = StringFunction.toString(GuidValue.random().toString());
EntityValue newClient = (EntityValue) NullableObject.getValue(entity == null
    ? EntityValue.ofType(clientRegistrationSet().getEntityType()) : entity);
HttpHeaders clientHeaders = new HttpHeaders().with("Client-Instance-ID", clientID);
RequestOptions options = new RequestOptions();
options.setPreferNoContent(true);
// createEntity throws on failure, so the file is written only after a successful create.
createEntity(newClient, clientHeaders, options);
JsonObject clientJson = new JsonObject();
clientJson.setString("Client-Instance-ID", clientID);
FileManager.createParent(fileName);
TextFileWriter.writeFile(fileName, JsonPretty.print(clientJson));
serviceOptions.setClientInstanceID(clientID);
}

private void requiresMetadata()
{
// Lazy entry point used by most operations; loadMetadata checks again under the lock.
if( !hasMetadata() ) {
    loadMetadata(HttpHeaders.empty, RequestOptions.none);
}
}

private String resolveEditLink(
    String root,
    EntityValue entity,
    DataContext context)
{
return resolveEditLink(root, entity, context, false);
}

private String resolveEditLink(
    String root,
    EntityValue entity,
    DataContext context,
    boolean startInstance)
{
// Builds the URL that addresses an entity. An existing edit link is used as is when absolute;
// otherwise it is joined to root, unless startInstance is set. Without an edit link, the canonical
// URL is formatted from the key, and key values turned into parameter aliases are appended as
// query parameters, for example "?@p1=...&@p2=...". The context's alias map and bind options are
// saved and restored, so the caller's context is left unchanged.
String id = entity.getEditLink();
if( id != null ) {
    return HttpAddress.isAbsolute(id) ? id : startInstance ? id : CharBuffer.join2(root, id);
}

DataValueMap savedAlias = context.getAliasValues();
int savedOptions = context.getBindOptions();
context.setAliasValues(null);
context.setBindOptions(savedOptions | 0x100);

// Format the canonical URL; any alias values it needs are collected in the context.
if( startInstance ) {
    id = QueryFormatter.formatCanonicalURL(entity, context);
} else {
    id = CharBuffer.join2(root, QueryFormatter.formatCanonicalURL(entity, context));
}

DataValueMap aliasValues = context.getAliasValues();

context.setAliasValues(savedAlias);
context.setBindOptions(savedOptions);

if( aliasValues != null ) {
    // Append the collected aliases as query parameters.
    CharBuffer comments = new CharBuffer();
    DataValueMap.EntryList aliasList = aliasValues.entries();
    int count = aliasList.length();
    for( int index = 0; index < count; index++ ) {
        DataValueMap.Entry alias = aliasList.get(index);
        String name = alias.getKey();
        DataValue value = alias.getValue();
        comments.add(comments.getLength() == 0 ? '?' : '&');
        comments.add('@');
        comments.append(name);
        comments.add('=');
        comments.append(QueryFormatter.formatDataValue(value, context));
    }

    id = CharBuffer.join2(id, comments.toString());
}

return id;
}

private EntitySet resolveEntitySet(
    EntityValue entity)
{
// Asks the metadata to resolve the entity and returns the set the entity then refers to; the write
// methods call it before building URLs.
getMetadata().resolveEntity(entity);
return entity.getEntitySet();
}

private void saveIfChanged(
    CsdlDocument root,
    boolean firstWriteOK,
    String fileName,
    String changes,
    String metaText)
{
boolean isChanged = firstWriteOK;

if( isChanged ) {
    String changesFile = getServiceOptions().getMetadataChangesFile();
    if( changes.length() != 0 && changesFile != null ) {
        StringSet oldChanges = new StringSet();
        boolean changesExist = FileManager.fileExists(changesFile);
        if( changesExist ) {
            JsonArray oldChangesJ = JsonElement.parseArray(TextFileReader.readFile(changesFile));
            oldChanges = List_map_JsonArray_StringList.call(oldChangesJ,
                item -> Any_as_json_JsonString.cast(item).getValue()).toSet();
        }
        StringSet newChanges = changedTypes(changes, metaText);

        // Example: a file listing ns.A plus a new change to ns.B yields a list of both names.
        StringSet allChanges = Set_union_StringSet.call(oldChanges,newChanges);
        if( allChanges.size() != 0 ) {
            if( getTraceRequests() ) {
                trace(CharBuffer.join2(
                    "Writing metadata changes to local file: ",
                    changesFile));
            }
            TextFileWriter.writeFile(changesFile, allChanges.toString());
        } else {
            if( changesExist ) {
                if( getTraceRequests() ) {
                    trace(CharBuffer.join2(
                        "Deleting metadata changes from local file: ",
                        changesFile));
                }
                FileManager.deleteFile(changesFile);
            }
        }
    }

    if( getTraceRequests() ) {
        trace(CharBuffer.join2("Writing service metadata to local file: ", fileName));
    }

    String tempName = CharBuffer.join2(fileName, ".new");
    TextFileWriter.writeFile(tempName, metaText);
    FileManager.deleteFile(fileName);
    FileManager.renameFile(tempName, fileName);
    root.setModifiedInCache(changes.length() != 0);
} else {
    if( getTraceRequests() ) {
        trace(CharBuffer.join2("Unchanged service metadata for local file: ", fileName));
    }
}
}

void sendHttpRequest(
    HttpRequest request,
    HttpHeaders requestHeaders,
    RequestOptions requestOptions)
{
sendHttpRequest(request, requestHeaders, requestOptions, null);
}

void sendHttpRequest(
    HttpRequest request,
    HttpHeaders requestHeaders,
    RequestOptions requestOptions,
    ReturnHeaders returnHeaders)
{
// Central send loop used by every online operation. It closes a request still open on this thread
// and records the new one as current. Each pass applies cookies and headers, sends through the
// handler, stores the response cookies and headers, and checks the status. A 200 login page
// becomes a 401 error, version headers are verified, a 403 asking for a CSRF token renews the
// token once, and redirects to $metadata are followed. Any runtime error closes the request before
// being rethrown.
HttpRequest previous = getCurrentRequest();
if( previous != null ) {
    String function = getCurrentFunction();
    getLogger().warn(CharBuffer.join5(
        "The previous request for this session/thread was not closed. Closing it now. ",
        "This situation suggests improper use of requests and/or response streams by the application. ",
        "To avoid this warning in future, ensure that all requests and streams are closed",
        (function != null ? CharBuffer.join3(" (e.g. the stream returned by DataService.", function, ")") : " (there might be a bug in the OData framework)"),
        "."));
    closeHttpRequest(previous);
}
setCurrentRequest(request);
setCurrentFunction(null);

ServiceOptions serviceOptions = getServiceOptions();
HttpHandler httpHandler = getNetworkOptions().getHttpHandler();
boolean trace = getTraceRequests();
try {
    // The counters start so that at most four redirects are followed; the fifth redirect response
    // hits the limit of 5. A token renewal also counts toward that limit.
    int redirect = 1;
    int renewed = 0;
    while( true ) {
        // Cookies and headers are reapplied on every pass, so a renewed token is included in the
        // retry.
        addHttpCookies(request);
        addHttpHeaders(request, requestHeaders);

        /* do the request */
        if( httpHandler != null ) {
            // For handler type 2, the request sends itself with the handler attached. Other
            // handlers send the request, which is then marked active for closeHttpRequest.
            if( httpHandler.getType() == 2 ) {
                request.setHandler(httpHandler);
                request.send();
            } else {
                httpHandler.send(request);
                request.setActive(true);
            }
        } else {
            request.send();
        }
        processResponseCookies(request);
        processResponseHeaders(request, requestOptions, returnHeaders);

        /* test for a successful response */
        int response = request.getStatus();
        if( response == 200 ) {
            // A 200 response carrying this login header is a login page rather than data, so it is
            // reported as a 401.
            String login = request.getResponseHeader("com.sap.cloud.security.login");
            if( login != null && StringFunction.includes(StringFunction.toLowerCase(login), "login-request") ) {
                throw errorWithStatus(401, "The server responded with an SAP Cloud Security Login Request " +
                    "(status 200 with a custom login page). No handler/interceptor has been registered with the " +
                    "DataService to handle this case, so the response status has been changed to 401.");
            }
        }
        
        if( serviceOptions.getCheckVersion() && response >= 200 && response <= 299 ) {
            /* only successful responses are checked for a matching version header */
            String hint = " This error can be disabled by setting serviceOptions.checkVersion = false. " +
                "But first, the provider URL should be checked in case this client is accidentally " +
                "communicating with the wrong service version.";
            // Example: a request sending OData-Version "4.0" accepts a response header "4.0" or
            // "4.0;x". If the response lacks OData-Version, DataServiceVersion is read instead,
            // and a mismatch or a missing header throws.
            String requestVersion = getSelectedVersionCode() >= 400 ? "OData-Version" : "DataServiceVersion";
            String responseVersion = getSelectedVersionCode() >= 400 ? "DataServiceVersion" : "OData-Version";
            String expected = request.getRequestHeader(requestVersion);
            if( expected != null ) {
                String actualName = requestVersion;
                String actual = request.getResponseHeader(requestVersion);
                if( actual == null ) {
                    actualName = responseVersion;
                    actual = request.getResponseHeader(responseVersion);
                }
                String found = StringFunction.trim(StringFunction.beforeFirst(StringDefault.emptyIfNull(actual), ";"));
                if( StringOperator.notEqual(found, expected) ) {
                    if( actual == null ) {
                        throw DataServiceException.withMessage(CharBuffer.join6(
                            "Expected response with ", requestVersion, " ", expected, ", header not found!", hint));
                    }
                    String note = hint;
                    if( StringOperator.equal(found, "1.0") ) {
                        note = note + " Also please note: this OData client framework does not support parsing " +
                            "of OData 1.0 responses.";
                        if( StringOperator.equal(expected, "2.0") || StringOperator.equal(expected, "3.0") ) {
                            note = note + " It might be necessary to have the server fixed to correctly return " +
                                "OData " + expected + " responses.";
                        }
                    }
                    throw DataServiceException.withMessage(CharBuffer.join2(
                        CharBuffer.join5("Expected response with ", requestVersion, " ", expected, ", found "),
                        CharBuffer.join5(actualName, " ", found, ".", note)));
                }
            }
        }
        
        /* handle various failure cases */
        if( response == 403 && StringFunction.equalsIgnoreCase(StringDefault.emptyIfNull(request.getResponseHeader("X-CSRF-Token")), "required") ) {
            // Retried only when a token is configured, and only once; a second 403 on the renewed
            // request throws.
            if( getServiceOptions().getRequiresToken() != null ) {
                if( renewed == 1 ) {
                    throw errorWithMessage("Failed to fetch a valid CSRF token.");
                }
                // The request is closed and reopened on the same URL. acquireToken pings the
                // service and stores a fresh token in the session headers, which the next pass
                // applies.
                closeHttpRequest(request);
                acquireToken();
                request.open(request.getMethod(), request.getUrl());
                renewed += 1;
                redirect += 1;
                continue;
            }
        } else if( response >= 301 && response <= 307 && response != 304 && response != 305 ) {
            // Statuses 301 to 307, except 304 and 305, are redirects. Only redirects to a
            // $metadata URL are followed, and they also move the service root through _redirect.
            String location = request.getResponseHeader("Location");
            if( location == null ) {
                throw errorWithMessage(CharBuffer.join2(
                    CharBuffer.join2("Missing redirect location for response with status ", IntFunction.toString(response)),
                    "."));
            }
            if( trace ) {
                trace(CharBuffer.join2("Redirect: ", location));
            }
            if( redirect == 5 ) {
                throw errorWithMessage(CharBuffer.join2("Possible redirect loop: ", location));
            }
            if( !StringFunction.endsWith(location, "/$metadata") ) {
                throw errorWithMessage(CharBuffer.join2(
                    "Cannot handle redirect as it is not for service metadata: ",
                    location));
            }
            String root = StringFunction.substring(location, 0, location.length() - 9);
            if( HttpAddress.isRelative(location) ) {
                HttpAddress relative = HttpAddress.parse(getServiceRoot());
                relative.setPath(root);
                relative.setQuery(null);
                relative.setFragment(null);
                _redirect = relative.toString();
                relative.setPath(location);
                location = relative.toString();
            } else {
                _redirect = root;
            }
            closeHttpRequest(request);
            request.open(request.getMethod(), location);
            redirect += 1;
            continue;
        }

        /* everything OK, so break out of loop. */
        break;
    }
} catch( RuntimeException exthrown ) {
    closeHttpRequest(request);
    throw exthrown;
}
}

private final void setCurrentFunction(
    String value)
{
currentFunction_.set(StringValue.ofNullable(value));
}

private final void setCurrentRequest(
    HttpRequest value)
{
currentRequest_.set(value);
}

final void setDataTables(
    EntitySetMap dataTables)
{
dataTables_ = dataTables;
}

final void setDebugAtomParseTime(
    long value)
{
debugAtomParseTime_ = value;
}

final void setDebugAtomValueTime(
    long value)
{
debugAtomValueTime_ = value;
}

public final void setDebugJsonParseTime(
    long value)
{
debugJsonParseTime_ = value;
}

public final void setDebugJsonValueTime(
    long value)
{
debugJsonValueTime_ = value;
}

private void setDeltaLink(
    DataValue value,
    String deltaLink)
{
if( (value instanceof EntityValueList) && (deltaLink != null) ) {
    ((EntityValueList) value).setDeltaLink(deltaLink);
}
}

private final void setLogger(
    Logger value)
{
logger_ = value;
}

@Override
public void setMetadata(
    CsdlDocument metadata)
{
// Installs metadata. It checks the document's version, moves ownership from the old document to
// this provider, and records the version code. With exactly one entity container, it reads the
// AcceptableEncodings annotation (gzip enables request compression) and the repeatability
// annotations; otherwise gzip is turned off.
synchronized (this) {
    ProxyInternal.checkVersion(metadata);
    if( hasMetadata() ) {
        getMetadata().removeOwner(this);
    }
    metadata.addOwner(this);
    set_metadata(metadata);
    _hasMetadata = true;
    _dataVersion = metadata.getVersionCode();

    if( metadata.getEntityContainers().size() == 1 ) {
        EntityContainer container = metadata.getEntityContainers().values().single();
        
        Annotation encodings = container.getAnnotations().get("Org.OData.Capabilities.V1.AcceptableEncodings");
        boolean acceptGzip = false;
        DataValue encodingsList;
        if( encodings != null && (encodingsList = encodings.getValue()) instanceof ListBase ) {
            StringList validEncodings = StringList.share((ListBase) encodingsList);
            acceptGzip = validEncodings.includes("gzip");
        }
        getNetworkOptions().setGzipAcceptable(acceptGzip);
        
        Annotation deleteGuid = container.getAnnotations().get("Org.OData.Repeatability.V1.DeleteWithClientIDSupported");
        // Support for deleting by client ID switches the service to the standard repeatability
        // headers only.
        if( deleteGuid != null && deleteGuid.valueIsTrue() ) {
            getServiceOptions().setSendOriginalRepeatability(false);
            getServiceOptions().setSendStandardRepeatability(true);
        }
        
        deleteGuid = container.getAnnotations().get("Org.OData.Repeatability.V1.DeleteWithClientIDSupported");
        if( deleteGuid != null ) {
            // The support flags are ORed, so an annotation cannot turn off support already set in
            // the options.
            getServiceOptions().setSupportsDeleteWithClientID(getServiceOptions().getSupportsDeleteWithClientID() || deleteGuid.valueIsTrue());
        }
        
        Annotation deleteWithRequestID = container.getAnnotations().get("Org.OData.Repeatability.V1.DeleteWithRequestIDSupported");
        if( deleteWithRequestID != null ) {
            getServiceOptions().setSupportsDeleteWithRequestID(getServiceOptions().getSupportsDeleteWithRequestID() || deleteWithRequestID.valueIsTrue());
        }
    } else {
        getNetworkOptions().setGzipAcceptable(false);
    }
}
}

private void setNextLink(
    DataValue value,
    String nextLink)
{
if( value instanceof DataValueList ) {
    ((DataValueList) value).setNextLink(nextLink);
} else if( value instanceof ComplexValueList ) {
    ((ComplexValueList) value).setNextLink(nextLink);
} else if( value instanceof EntityValueList ) {
    ((EntityValueList) value).setNextLink(nextLink);
}
}

void setODataVersion(
    HttpRequest request)
{
// Writes the version headers into the request's own headers, where the version check in
// sendHttpRequest looks for them.
addODataVersion(request.getRequestHeaders());
}

public final void setPrettyTracing(
    boolean value)
{
synchronized (this) {
    prettyTracing_ = value;
}
}

public void setServiceRoot(
    String serviceRoot)
{
synchronized (this) {
    _location = CharBuffer.join2(StringFunction.removeSuffix(serviceRoot, "/"), "/");
    _redirect = null;
}
}

public final void setTraceRequests(
    boolean value)
{
synchronized (this) {
    traceRequests_ = value;
}
}

public final void setTraceWithData(
    boolean value)
{
synchronized (this) {
    traceWithData_ = value;
}
}

private final void set_fetchGzip(
    long value)
{
_fetchGzip_.set(LongValue.of(value));
}

private final void set_fetchSize(
    long value)
{
_fetchSize_.set(LongValue.of(value));
}

private final void set_fetchTime(
    long value)
{
_fetchTime_.set(LongValue.of(value));
}

private final void set_metadata(
    CsdlDocument value)
{
synchronized (this) {
    _metadata_ = value;
}
}

private final void set_offlineMetadataLoadTime(
    DataMetric value)
{
_offlineMetadataLoadTime_ = value;
}

private final void set_onlineMetadataFetchGzip(
    DataMetric value)
{
_onlineMetadataFetchGzip_ = value;
}

private final void set_onlineMetadataFetchSize(
    DataMetric value)
{
_onlineMetadataFetchSize_ = value;
}

private final void set_onlineMetadataFetchTime(
    DataMetric value)
{
_onlineMetadataFetchTime_ = value;
}

private final void set_onlineMetadataLoadTime(
    DataMetric value)
{
_onlineMetadataLoadTime_ = value;
}

private final void set_onlineMetadataParseTime(
    DataMetric value)
{
_onlineMetadataParseTime_ = value;
}

private final void set_pingServerTime(
    DataMetric value)
{
_pingServerTime_ = value;
}


  private final void set_sessionCookies(HttpCookies cookies) {
    _sessionCookies_.set(cookies);
  }

  private final void set_sessionHeaders(HttpHeaders headers) {
    _sessionHeaders_.set(headers);
  }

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
    // Pretty batch tracing needs traceRequests, traceWithData and prettyTracing all on. Headers
    // are printed as JSON without the @type member. Bodies are reformatted as XML or JSON, or kept
    // as they are when they do not parse.
    if (getTraceRequests() && getTraceWithData() && getPrettyTracing()) {
      JsonObject headers = JsonElement.parseObject(part.getHeaders().toString());
      Ignore.valueOf_boolean(headers.remove("@type")); // avoid noise in headers
      trace(CharBuffer.join6("Batch request part ",partNum,": ",part.getHttpMethod()," ",part.getRequestURI()));
      trace(CharBuffer.join4("Batch request part ",partNum,": Request Headers\n",JsonPretty.print(headers)));
      if (content.length() != 0) {
        try {
          content = useAtomFormat() ? XmlPretty.printDocument(XmlDocument.parse(content)) : JsonPretty.print(JsonElement.parse(content));
        } catch (RuntimeException e) {
          Ignore.valueOf_error(e); // technically, the trace may no longer be pretty
        }
        trace(CharBuffer.join4("Batch request part ",partNum,": Request Content\n",content));
      }
    }
  }

  void tracePrettyMimeResponse(MimePart part, String content, String partNum) {
    // Same as tracePrettyMimeRequest, but for response parts, with the status code and text on the
    // first line.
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
      // The document stays referenced and owned until the next setMetadata replaces it.
      _hasMetadata = false;
    }
  }

  @Override
  public void unregisterClient(boolean deleteEntities) {
    // Without metadata, the helper unregisters and the ID is cleared here. Otherwise the
    // registration file is deleted. When deleteEntities is set and the ID parses as a GUID, the
    // ClientRegistration entities whose ClientGUID equals it are queried and deleted one by one.
    if (! hasMetadata()) {
      clientRegistrationHelper().unregisterClient(deleteEntities);
      getServiceOptions().setClientInstanceID(null);
      return;
    }
    ServiceOptions options = getServiceOptions();
    FileManager.deleteFile(clientRegistrationFile());
    // The client instance ID is cleared even if deleting the registrations fails.
    try {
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

  private boolean updateAfterCreateMedia(EntityValue entity, EntityValue result) {
    // Copy returned non-key, non-stream properties into the entity, keeping the
    // old entity in step. Returns true if any property was taken from the result.
    entity.setNew(false);
    EntityType entityType = entity.getEntityType();
    // The old entity is what change detection compares against. Properties the result does not
    // supply are copied into it, so the following update sends only the returned ones.
    if (entity.getOldEntity() == null) {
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

  /**
   * Updates an entity with PUT, MERGE or PATCH, possibly tunneled or batched, sending Atom or
   * JSON. An unchanged entity is skipped with a console warning unless mustBeModified, deepUpdate
   * or sendEmptyUpdate forces the request. After a 2xx status, bindings are cleared, the ETag and
   * any returned properties are taken over, and snapshots are taken. Change flags are cleared
   * whether or not the update succeeded.
   */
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
    if (!options.getCapture()) acquireToken();
    int versionCode = getSelectedVersionCode();

    // Determine which OData methods we can and should use for the update, with
    // respect to tunneling and the supported update modes and batch choices.
    ServiceOptions settings = getServiceOptions();
    NetworkOptions network = getNetworkOptions();
    // Method choice: PUT when PATCH is unsupported or the update mode is REPLACE. Otherwise the
    // patchMethod option is used, or MERGE up to version 300 and PATCH above it.
    String method = !settings.getSupportsPatch() ? "PUT" :
                    options.getUpdateMode() == UpdateMode.REPLACE ? "PUT" :
                    StringDefault.ifNull(settings.getPatchMethod(),versionCode <= 300 ? "MERGE" : "PATCH");
    // MERGE is always tunneled, and so is any method listed in tunneledMethods. PATCH is also
    // tunneled when no HTTP handler is configured.
    boolean tunnel = (StringOperator.equal(method,"MERGE")) ||
                     (network.getTunneledMethods().includes(method));
    if (!tunnel && StringOperator.equal(method,"PATCH")) {
      tunnel = network.getHttpHandler() == null; // tunnel PATCH when no custom HTTP handler is set
    }
    if (tunnel && options.isPartOfBatch()) {
      tunnel = false; // method tunneling is just not possible inside an OData change set
    }
    // override means tunneling may be used directly: no tunnel is needed, tunneling is allowed, or
    // the version is 300 or lower. Otherwise a tunneled update goes into a batch when the service
    // supports batches.
    boolean override = !tunnel || network.getAllowTunneling() || versionCode <= 300;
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
      context.setBindOptions(context.getBindOptions() | 2); // partial update
    }
    if (settings.getRequiresType()) {
      context.setBindOptions(context.getBindOptions() | 0x40); // explicit type
    }
    if (entity.getDeepUpdate()) {
      if (settings.getDeepUpdateDelta()) {
        entity.setDeepUpdateDelta(true);
      }
      ProviderInternal.deepUpdatePrepare(entity);
      if (entity.getDeepUpdateDelta()) {
        context.setBindOptions(context.getBindOptions() | 0x200000); // deep update delta
      }
    }
    String servicePath = !options.getCapture() ? currentServiceRoot() : options.isPartOfBatch() ? "" : currentServicePath();
    String editLink = resolveEditLink(servicePath,entity,context);
    HttpRequest request;
    if (tunnel) {
      request = getHttpRequest("POST",editLink,options);
      // Example: a version 300 service tunneling PATCH sends a POST whose tunneling header says
      // "MERGE"; in other cases the header names the chosen method.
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
      if (!options.getCaptureAfter()) {
        request.setRequestHeader("Content-Type",contentType);
        request.setRequestHeader("Accept",contentType);
        String entityTag = entity.getEntityTag();
        // If-Match needs both an ETag and the updateWithEntityTag option.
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
      if (options.getCaptureBefore()) {
        request.getRequestHeaders().addAll(headers);
        return;
      }
      if (!options.getCaptureAfter()) {
        sendHttpRequest(request,headers,options);
      }
      int status = request.getStatus();
      if (status < 200 || status > 299) {
        throw errorAfterClosing(request);
      }
      clearBindings(entity);

      // The entity must be reloaded if the status reaches the configured threshold.
      entity.setMustBeReloaded(status >= settings.getLoadIfUpdateStatus()&&settings.getLoadIfUpdateStatus()!=0);
      entity.setEntityTag(request.getResponseHeader("ETag"));
      String responseText = request.getResponseText();
      // Returned content is merged with changedByServer false, so nested list items are matched by
      // key rather than by position.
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
        getServiceOptions().setUpdateReturnsContent(false);
      }
      entity.setNew(false);
      entity.setCreated(false);
      entity.setUpdated(true);
      entity.setDeleted(false);
      takeSnapshotRecursively(entity);
    } finally {
      closeHttpRequest(request);
      if (!options.getCapture()) {
        long endTime = SystemClock.microTime();
        entitySet.getMetrics().getOnlineUpdateEntityTime().add(endTime - beginTime);
      }
      clearChangeFlags(entity,Integer.MAX_VALUE);
    }

  }

  /**
   * Replaces a single-valued reference with a PUT on its link URL: "<entity>/$links/<property>"
   * below version 400, and "<entity>/<property>/$ref" from 400. Collection properties are
   * rejected; createLink and deleteLink handle those.
   */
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
    // A PUT that must be tunneled goes into a batch when tunneling is not allowed and batches are
    // supported; otherwise a POST carries the tunneling header.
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

  /**
   * Uploads the entity's media content through its media stream link.
   */
  @Override
  public void uploadMedia(EntityValue entity, StreamBase stream, 
                          HttpHeaders headers, RequestOptions options) {
    uploadStream(entity, entity.getMediaStream(), stream, headers, options);
  }

    /**
     * Replaces stream content with a PUT, or a tunneled POST, of the raw bytes or text, guarded by
     * If-Match when a tag is known. The target is the link's edit link or value path; failing
     * both, it is the entity URL plus "$value" for the media stream, or plus the encoded property
     * name for a named stream, for example "<base>Photos(1)/$value". After success, the returned
     * ETag and the media type are stored on both the link and the content.
     */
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
        // Stream uploads go into a batch under batchStreamOperations, or when a PUT that must be
        // tunneled cannot be tunneled but batches are supported.
        boolean batchStreamOperations = (!requestOptions.getCapture())
                                     && (requestOptions.getUseBatchRequest()
                                         || serviceOptions.getBatchStreamOperations()
                                         || hasTunneledPut && serviceOptions.getSupportsBatch()
                                            && !networkOptions.getAllowTunneling());

        if (batchStreamOperations)
        {
            ChangeSet transaction = new ChangeSet();
            transaction.uploadStream(input, streamLink, content, customHeaders, requestOptions);
            this.applyChanges(transaction);
        }
        else
        {
            DataContext rc = this.entityContext(entitySet).inRequest();
            String servicePath = requestOptions.getCapture()
                               ? (requestOptions.isPartOfBatch() ? "" : this.currentServicePath())
                               : this.currentServiceRoot();
            String contentType = "";
            String linkUrl;
            String streamLinkUrl = streamLink.getEditLink();
            if (streamLinkUrl == null)
            {
                streamLinkUrl = streamLink.getValuePath();
            }
            if (streamLinkUrl == null)
            {
                String entityLinkUrl = this.resolveEditLink(servicePath, input, rc);
                String streamRelUrl = entityType.isMedia() && streamLink == input.getMediaStream() ? "$value"
                                    : StringFunction.percentEncode(streamLink.getStreamProperty().getName());
                linkUrl = CharBuffer.join3(entityLinkUrl, "/", streamRelUrl.toString());
            }
            else
            {
                linkUrl = CharBuffer.join2(servicePath, streamLinkUrl);
            }

            HttpRequest request;
            if (hasTunneledPut)
            {
                request = this.getHttpRequest("POST", linkUrl, requestOptions);
                request.setRequestHeader(networkOptions.getTunnelingHeader(), "PUT");
            }
            else
            {
                request = this.getHttpRequest("PUT", linkUrl, requestOptions);
            }
            DataMetric timeTaken = entityType.isMedia() && streamLink.getStreamProperty() == entityType.getMediaProperty()
                                 ? DataMetric.uploadMediaTime(CharBuffer.join4("online:", this.getServiceName(), "/", streamLink.metricBaseName()))
                                 : DataMetric.uploadStreamTime(CharBuffer.join4("online:", this.getServiceName(), "/", streamLink.metricBaseName()));
            long startTime = SystemClock.microTime();
            try
            {
                if (!requestOptions.getCaptureAfter())
                {
                    // The content's own ETag takes precedence over the one cached on the link.
                    String contentEtag = content.getEntityTag() == null ? streamLink.getEntityTag() : content.getEntityTag();
                    if (contentEtag != null)
                    {
                        request.setRequestHeader("If-Match", contentEtag);
                    }
                    if (content instanceof ByteStream)
                    {
                        ByteStream binStream = (ByteStream) content;
                        contentType = StringDefault.ifNull(binStream.getMediaType(), StringDefault.ifNull(streamLink.getMediaType(), "application/binary"));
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
                        contentType = StringDefault.ifNull(textStream.getMediaType(), StringDefault.ifNull(streamLink.getMediaType(), "text/plain;charset=utf-8"));
                        if (requestOptions.getCaptureBefore())
                        {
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
                    // The content stream is closed before the status check, so it is closed on
                    // failure too.
                    content.close();
                    int status = request.getStatus();
                    if (status < 200 || status > 299)
                    {
                        throw this.errorAfterClosing(request);
                    }
                    String responseEtag = request.getResponseHeader("ETag");
                    streamLink.setEntityTag(responseEtag);
                    streamLink.setMediaType(contentType);
                    content.setEntityTag(responseEtag);
                    content.setMediaType(contentType);
                }
            }
            finally
            {
                this.closeHttpRequest(request);
                if (!requestOptions.getCapture())
                {
                    long elapsedTime = SystemClock.microTime() - startTime;
                    timeTaken.add(elapsedTime);
                }
            }
        }
    }

    /**
     * All format decisions in this class go through this check; every other data format value
     * means JSON.
     */
    boolean useAtomFormat()
    {
        // data format 1 selects Atom
        return this.getServiceOptions().getDataFormat() == 1;
    }

    /**
     * Example: JSON at version code 300 uses "application/json;odata=verbose", other versions
     * plain "application/json"; Atom uses the Atom type.
     */
    String useContentType()
    {
        return this.useAtomFormat() ? "application/atom+xml"
             : this.getSelectedVersionCode() == 300 ? "application/json;odata=verbose"
             : "application/json";
    }

    /**
     * Same as useContentType, except that under Atom a link payload is sent as plain XML.
     */
    private String useContentTypeForLink()
    {
        return this.useAtomFormat() ? "application/xml"
             : this.getSelectedVersionCode() == 300 ? "application/json;odata=verbose"
             : "application/json";
    }

    /**
     * Writes an action call as a batch part, with its own version headers plus the caller's
     * headers. For POST at version code 0x12C (300) or higher, the parameters go into the body.
     * Accept is set only when the action returns something. Under Atom, the body is sent as plain
     * XML and both XML types are accepted.
     */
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
        boolean MessagePayloads = this.getSelectedVersionCode() >= 0x12C;

        String method = StringDefault.ifNull(actionCall.getMethod().getHttpMethod(), "POST");
        String actionUrl = QueryFormatter.format(actionQuery, rc);

        HttpHeaders headers = new HttpHeaders();
        String actionBody = "";
        this.addODataVersion(headers);
        headers.addAll(customHeaders);

        String contentType = this.useContentType();
        String accept = contentType;
        if (this.useAtomFormat())
        {
            accept = CharBuffer.join3(contentType, ",", "application/xml");
            contentType = "application/xml";
        }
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

        // The part ID is the Content-ID that processChangeSetResponseInMimeBatch uses to match the
        // response.
        MimePart actionPart = _new9(headers, true, partId, actionUrl, method);
        writer.writePart(actionPart);

        if (StringOperator.equal(method, "POST") && MessagePayloads)
        {
            writer.writeBinary(UTF8.toBinary(actionBody));
        }
        tracePrettyMimeRequest(actionPart, actionBody, partUrl);
    }

    /**
     * A change set is written as a multipart part carrying the caller's headers. Its operations
     * are written through a nested writer as parts "<changeSetId>.<n>", for example "2.1" and
     * "2.2".
     */
    void writeChangeSetRequestInMimeBatch(RequestBatch batch,
                                              MimeStreamWriter writer,
                                              ChangeSet changeSet,
                                              HttpHeaders customHeaders,
                                              RequestOptions options,
                                              String changeSetId)
    {
        Ignore.valueOf_any(batch);
        Ignore.valueOf_any(options);

        writer.writePart(_new10(customHeaders, true));
        MimeStreamWriter nestedWriter = writer.nestedStream();

        int count = changeSet.size();
        for (int i = 0; i < count; ++i)
        {
            HttpHeaders headers = changeSet.getHeaders(i);
            RequestOptions opts = changeSet.getOptions(i);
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
                throw new UndefinedException();
            }
        }
        // Closing the nested writer ends the change set before the next batch part is written.
        nestedWriter.close();
    }

    /**
     * Produces the part by running the ordinary link or stream method in capture-before mode
     * against a blank request. That request's headers, URL, method and body are then copied into
     * the part. Stream uploads need their content inline on the stream link, because the batch
     * body is built in memory.
     */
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
        // Deletions have no body; stream uploads write bytes, and everything else writes the
        // captured text as UTF-8.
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

    /**
     * Queries become GET parts, or use the method's HTTP method for calls, with the URL relative
     * to the service root as QueryFormatter formats it.
     */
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

        MimePart netRequest = _new11(headers, true, url, method);
        writer.writePart(netRequest);
        tracePrettyMimeRequest(netRequest, "", partId);
    }

    /**
     * Produces an entity part by running createMedia, createEntity, updateEntity or deleteEntity
     * in capture-before mode on a blank request. Created media entities need inline data on their
     * media stream.
     */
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
            // The patch works on a copy, so the original keeps its created state for the replay.
            // Its edit link "$<partId>" refers to the media part's Content-ID, If-Match "*"
            // accepts any version, and the "B" suffix matches the extra part that
            // processChangeSetResponseInMimeBatch reads. Marking the original as updated is what
            // makes that method expect the extra part.
            EntityValue updated = entity.copyEntity();
            EntityValue properties = this.afterCreatePatchProperties(updated);
            if (this.updateAfterCreateMedia(updated, properties))
            {
                updated.setEditLink(CharBuffer.join2("$", partId));
                updated.setNew(false);
                updated.setUpdated(true);
                HttpHeaders updateHeaders = new HttpHeaders().with("If-Match", "*");
                RequestOptions updateOptions = RequestOptions.none;
                String updatePartId = CharBuffer.join2(partId, "B");
                String updatePartUrl = CharBuffer.join2(partUrl, "B");
                this.writeEntityValueRequestInMimeBatch(batch, writer, updated, updateHeaders, updateOptions, updatePartId, updatePartUrl);
                entity.setUpdated(true);
            }
        }
    }

    /**
     * Factory helpers that only fill the properties of new objects, keeping each call site to a
     * single expression.
     */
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

    /**
     * Builds the GetByteStream that downloadStream returns; it keeps the open request, the metric
     * and the start time.
     */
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

    /**
     * A response-only request, used to replay batch parts through the single-entity methods.
     */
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
        throw (T) thrown;
    }
}
