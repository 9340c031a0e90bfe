package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.InstanceLogger;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.LoggerFactory;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.file.FileManager;
import com.sap.cloud.mobile.odata.http.HttpCookies;
import com.sap.cloud.mobile.odata.http.HttpHandler;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.http.OKHttpHandler;
import com.sap.cloud.mobile.odata.xml.XmlDocument;
import com.sap.cloud.mobile.odata.xml.XmlElement;
import com.sap.cloud.mobile.odata.xml.XmlElementMap;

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
    private static final String CLIENT_REGISTRATION_HEADER = "Client-Instance-ID";

    private static final String CLIENT_REGISTRATION_SET_NAME = "ClientRegistrationSet";
    static final String CONTENT_LANGUAGE = "Content-Language";
    static final String CONTENT_TYPE = "Content-Type";
    static final String ETAG = "ETag";
    static final String IF_MATCH = "If-Match";
    static final String LOCATION = "Location";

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
    private static Logger staticLogger = LoggerFactory.getLogger("sap.xs.odata.online");

    private CsdlDocument _metadata_;
    private DataMetric _offlineMetadataLoadTime_;
    private DataMetric _onlineMetadataFetchGzip_;
    private DataMetric _onlineMetadataFetchSize_;
    private DataMetric _onlineMetadataFetchTime_;
    private DataMetric _onlineMetadataLoadTime_;
    private DataMetric _onlineMetadataParseTime_;
    private DataMetric _pingServerTime_;
    private String _redirect;
    private Logger logger_;
    private boolean _hasMetadata = false;
    private com.sap.cloud.mobile.odata.core.ThreadLocal currentRequest_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private com.sap.cloud.mobile.odata.core.ThreadLocal currentFunction_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private com.sap.cloud.mobile.odata.core.ThreadLocal _sessionCookies_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private com.sap.cloud.mobile.odata.core.ThreadLocal _sessionHeaders_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private HttpCookies _sharedCookies = new HttpCookies().concurrent();
    private HttpHeaders _sharedHeaders = new HttpHeaders().concurrent();
    private String _name = "";
    private String _location = "";
    private int _dataVersion = 0;
    private com.sap.cloud.mobile.odata.core.ThreadLocal _fetchGzip_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private com.sap.cloud.mobile.odata.core.ThreadLocal _fetchSize_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private com.sap.cloud.mobile.odata.core.ThreadLocal _fetchTime_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();
    private EntitySetMap dataTables_ = new EntitySetMap();
    private long debugAtomParseTime_ = 0L;
    private long debugAtomValueTime_ = 0L;
    private long debugJsonValueTime_ = 0L;
    private long debugJsonParseTime_ = 0L;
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
        // Always ends with a single "/", so relative resource paths can be appended directly.
        _location = CharBuffer.join2(serviceRoot, "/");

        setLogger(new InstanceLogger(xsServiceName, staticLogger));
        getLogger().info(CharBuffer.join2("OData framework version: ", DataInternal.xsVersion));

        String offlineLabel = CharBuffer.join2("offline:", xsServiceName);
        String onlineLabel = CharBuffer.join2("online:", xsServiceName);
        // Online and offline metrics use separate labels ("online:svc", "offline:svc") so their
        // figures are recorded apart for the same service.
        set_pingServerTime(DataMetric.pingServerTime(onlineLabel));
        set_offlineMetadataLoadTime(DataMetric.loadMetadataTime(offlineLabel));
        set_onlineMetadataLoadTime(DataMetric.loadMetadataTime(onlineLabel));
        set_onlineMetadataFetchGzip(DataMetric.fetchMetadataSize_gzip(onlineLabel));
        set_onlineMetadataFetchSize(DataMetric.fetchMetadataSize(onlineLabel));
        set_onlineMetadataFetchTime(DataMetric.fetchMetadataTime(onlineLabel));
        set_onlineMetadataParseTime(DataMetric.parseMetadataTime(onlineLabel));

        // The handler is stored on the network options rather than a field, so later replacement
        // through getNetworkOptions() takes effect for all requests.
        getNetworkOptions().setHttpHandler(handler);
    }

    /**
     * Create a service provider with the specified service root and a default OKHttp handler.
     * @param xsServiceName An arbitrary name for tracing and logging.
     * @param xsServiceRoot The service root.
     */
    public OnlineODataProvider(String xsServiceName, String xsServiceRoot)
    {
        this(xsServiceName, xsServiceRoot, new OKHttpHandler());
    }

    public OnlineODataProvider(String xsServiceName, String xsServiceRoot, OkHttpClient client)
    {
        this(xsServiceName, xsServiceRoot, new OKHttpHandler(client));
    }

    private void acquireETag(ReturnHeaders returns, DataValue returnValue)
    {
        // Only entity results can carry an entity tag; other values and a missing ReturnHeaders
        // are ignored.
        if (returns != null && returnValue instanceof EntityValue)
        {
            EntityValue entity = (EntityValue)returnValue;

            HttpHeaders responseHeaders = returns.getResponseHeaders();
            // An entity tag already set on the entity, e.g. from the response payload, takes
            // priority over the ETag response header.
            if (responseHeaders != null && entity.getEntityTag() == null)
            {
                entity.setEntityTag(responseHeaders.get(ETAG));
            }
        }
    }

    public void acquireToken()
    {
        ServiceOptions serviceOptions = getServiceOptions();

        String tokenName = serviceOptions.getRequiresToken();
        // Only the CSRF token scheme is handled, compared case-insensitively; any other required
        // token name leaves this method without effect.
        if (tokenName != null && StringOperator.equal(StringFunction.toLowerCase(tokenName), "x-csrf-token"))
        {
            HttpHeaders sessionHeaders = getSessionHeaders();
            String token = sessionHeaders.get(tokenName);
            // A stored value of "required" (any case) marks a token the server demanded but never
            // supplied, so it is discarded and fetched again.
            boolean isRequired = StringOperator.equal(StringFunction.toLowerCase(StringDefault.emptyIfNull(token)), "required");
            if (isRequired)
            {
                Ignore.valueOf_boolean(sessionHeaders.remove(tokenName));
            }

            // A ping is made when no token is held yet or the held one was only the "required"
            // marker.
            if (token == null || isRequired)
            {
                // Do a ping request, passing the request header to indicate that a token should be fetched.
                sessionHeaders.set(tokenName, "Fetch");

                try
                {
                    // The ping's response is expected to replace the "Fetch" session header with
                    // the real token value.
                    pingServer(HttpHeaders.empty, RequestOptions.none);
                }
                finally
                {
                    // If the header still holds "fetch", no token was returned, so drop the header.
                    String header = StringFunction.toLowerCase(StringDefault.emptyIfNull(sessionHeaders.get(tokenName)));
                    // Runs even when the ping throws, so a stale "Fetch" header is never left
                    // behind to be sent on later requests.
                    if (StringOperator.equal(header, "fetch"))
                    {
                        Ignore.valueOf_boolean(sessionHeaders.remove(tokenName));
                    }
                }

                // Fails only in the "required" case; when the token was merely absent, a missing
                // reply just disables token handling below.
                if (isRequired && !sessionHeaders.has(tokenName))
                {
                    // The token was required but its value has not been acquired.
                    String msg = CharBuffer.join7("Service requires security token (", tokenName, ") but ping request (", serviceOptions.getPingMethod(), " ", serviceOptions.getPingResource(), ") did not return one.");
                    throw errorWithMessage(msg);
                }
            }

            // Clearing the requirement stops every later request from repeating a failed token
            // ping.
            if (!sessionHeaders.has(tokenName))
            {
                // If the token is still not set, stop trying to acquire it.
                serviceOptions.setRequiresToken(null);
            }
        }
    }

    private void addCookies(HttpRequest request)
    {
        // Update the native request object with the cookies defined on the provider.

        // First add the cookies shared across all threads.
        StringMap.EntryList sharedEntries = getSharedCookies().entries();
        // Shared cookies are set first so that a session cookie of the same name, set afterwards,
        // replaces it for this thread's request.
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
            // A handler with its own cookie store would otherwise receive the same cookies twice.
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
        // Precedence is shared, then session, then per-request: a header set in more than one
        // place keeps the per-request value.
        StringMap.EntryList sharedEntries = getSharedHeaders().entries();
        int n = sharedEntries.length();
        for (int idx = 0; idx < n; idx++)
        {
            StringMap.Entry header = sharedEntries.get(idx);
            String headerName = header.getKey();
            String headerValue = header.getValue();
            httpRequest.setRequestHeader(headerName, headerValue);
        }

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
        int versionCode = getSelectedVersionCode();
        String versionText = DataVersion.asText(versionCode);

        // Version codes are scaled by 100, so 400 means OData 4.0; from 4.0 on the OData-* header
        // names are used, before that the DataServiceVersion names.
        if (versionCode >= 400)
        {
            // Use OData 4.0 header labels.
            requestHeaders.set("OData-Version", versionText);
            // Min and max are the same value, pinning the server to exactly the selected version.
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
        // Repeatability headers are sent only when the service declares support, and only for
        // methods that change data.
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
                    // With both styles switched off the standard style is forced on and stored
                    // back into the service options, so this choice persists for later requests.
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
                        if (sendRequestIDHeader)
                        {
                            // The original style sends the ID in 32-character form, the standard
                            // style in 36-character form with dashes.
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

    void addRequestPreference(HttpHeaders headers, String prefer)
    {
        // Add the preference to the Prefer header unless it is already present.
        StringList preferences = StringList.split(StringDefault.emptyIfNull(headers.get(PREFER)), ",");
        // Existing preferences are kept in order and a duplicate is never added, e.g.
        // "return=minimal" plus "sap.compact-json" gives "return=minimal,sap.compact-json".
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
        // Comparing against a fresh entity with default values means only properties the caller
        // actually changed end up in the patch.
        EntityValue patchEntity = EntityValue.ofType(entityType);
        EntityValue createdEntity = EntityValue.ofType(entityType);
        createdEntity.setDefaultValues();

        PropertyList properties = entityType.getStructuralProperties();
        int n = properties.length();
        for (int idx = 0; idx < n; idx++)
        {
            Property property = properties.get(idx);

            // Keys identify the entity and streams are uploaded separately, so neither belongs in
            // a patch body.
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
                // Unset properties are skipped, so they are neither sent nor reset on the server.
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

    private void applyChanges(ChangeSet changes)
    {
        applyChanges(changes, HttpHeaders.empty, RequestOptions.none);
    }

    private void applyChanges(ChangeSet changes, HttpHeaders optionHeaders)
    {
        applyChanges(changes, optionHeaders, RequestOptions.none);
    }

    private void applyChanges(ChangeSet changes, HttpHeaders outHeaders, RequestOptions options)
    {
        RequestBatch batch = new RequestBatch();
        // A single change set is sent as a one-part batch; batch processing records a failure on
        // the change set rather than throwing, so the error is rethrown here.
        batch.addChanges(changes);
        processBatch(batch, outHeaders, options);
        DataServiceException changeError = changes.getError();
        if (changeError != null)
        {
            throw changeError;
        }
    }

    private void applyNewEntityID(EntityValue entity, String entityID)
    {
        // A null ID leaves any entity ID already on the entity in place.
        if (entityID != null)
        {
            entity.setEntityID(entityID);
        }
    }

    void captureResponseHeaders(HttpHeaders responseHeaders, RequestOptions options)
    {
        // If the request options ask for the response headers to be captured,
        // copy all of them into the provided collection.
        HttpHeaders caughtHeaders = Any_asNullable_http_HttpHeaders.cast(options.getCaptureResponseHeaders());
        // Capture is opt-in; without a capture collection the response headers are discarded here.
        if (caughtHeaders != null)
        {
            // Add the headers to the capture headers.
            caughtHeaders.addAll(responseHeaders);
        }
    }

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
            // Types removed from or added to the new schema are not reported; only types present
            // in both with different XML text count as changed.
            if (newElement != null)
            {
                String oldText = oldElement.toString();
                String newText = newElement.toString();
                // The comparison is textual, so a reordering or formatting change inside a type
                // also marks it as changed.
                if (StringOperator.notEqual(newText, oldText))
                {
                    changed.add(name);
                }
            }
        }

        return changed;
    }

    private void checkAndClose(HttpRequest reply)
    {
        // HTTP 2xx implies success.

        int status = reply.getStatus();
        // Any non-2xx status, including 1xx and 3xx, is treated as an error; the request is closed
        // before the error is thrown.
        if (status < 200 || status > 299)
        {
            throw errorAfterClosing(reply);
        }

        closeHttpRequest(reply);
    }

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

                    // Binding entities only refer to existing entities, so they are removed from
                    // the list before the remaining nested entities are cleaned recursively.
                    int bindings = List_count_EntityValueList.call(entityList, element -> element.isBinding());
                    if (bindings != 0)
                    {
                        // The filtered list is given the navigation property's type again so the
                        // stored value keeps its declared collection type.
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
                        // A single-valued binding is unset rather than set to null, so no value
                        // for it is sent at all.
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
                        // The nullable getter is used because a single-valued navigation may hold
                        // null; the null check at the top ends the recursion.
                        EntityValue child = navigationProperty.getNullableEntity(value);
                        clearChangeFlags(child, mask);
                    }
                }
            }
        }
    }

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
        // A configured file name is used as given, without resolving "~".
        if (registrationFile != null)
        {
            return registrationFile;
        }

        // Otherwise use a file named after the service under ~/ClientRegistration/.
        String paths = "~/ClientRegistration/";
        // With service name "svc" this resolves "~/ClientRegistration/svc.json".
        paths = CharBuffer.join3(paths, getServiceName(), ".json");
        return FileManager.resolveName(paths);
    }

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
        // Setting metadata text lets loadMetadata parse this inline schema instead of fetching the
        // service's metadata.
        helperOptions.setMetadataText(MINIMAL_REGISTRATION_SCHEMA);
        helperOptions.setPingMethod(getServiceOptions().getPingMethod());

        // Metadata must be loaded before the helper can address ClientRegistrationSet.
        helper.loadMetadata(HttpHeaders.empty, RequestOptions.none);

        return helper;
    }
}
