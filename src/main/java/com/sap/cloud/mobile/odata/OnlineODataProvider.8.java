package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.file.FileManager;
import com.sap.cloud.mobile.odata.file.TextFileReader;
import com.sap.cloud.mobile.odata.file.TextFileWriter;
import com.sap.cloud.mobile.odata.http.HttpAddress;
import com.sap.cloud.mobile.odata.http.HttpHandler;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.json.JsonArray;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonPretty;

public class OnlineODataProvider implements DataServiceProvider, ClientRegistrationProvider {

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
private boolean prettyTracing_ = false;
private boolean traceRequests_ = false;
private boolean traceWithData_ = false;

void processResponseHeaders(
    HttpRequest request,
    RequestOptions requestOptions,
    ReturnHeaders returnHeaders)
{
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
// A version of 0 means the version code selected for this provider is used.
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
String metaText = TextFileReader.readFile(fileName);
CsdlDocument metadata = parseMetadata(metaText, serviceRoot, fileName);
return metadata;
}

@Override
public void registerClient(
    EntityValue entity)
{
// Without metadata the entity set cannot be resolved. A helper provider does the registration, and
// this provider reuses the client instance ID the helper got.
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
// A stored registration is reused instead of creating another client on the server. A stored ID
// that is missing or is not a GUID stops the call instead of registering again.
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
// With no entity given, a new entity of the registration set's type is created.
EntityValue newClient = (EntityValue) NullableObject.getValue(entity == null
    ? EntityValue.ofType(clientRegistrationSet().getEntityType()) : entity);
HttpHeaders clientHeaders = new HttpHeaders().with("Client-Instance-ID", clientID);
RequestOptions options = new RequestOptions();
options.setPreferNoContent(true);
// The server entity is created before the ID is written to the file. If the create fails, nothing
// is stored and the next call tries again with a new GUID.
createEntity(newClient, clientHeaders, options);
JsonObject clientJson = new JsonObject();
clientJson.setString("Client-Instance-ID", clientID);
FileManager.createParent(fileName);
TextFileWriter.writeFile(fileName, JsonPretty.print(clientJson));
serviceOptions.setClientInstanceID(clientID);
}

private void requiresMetadata()
{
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
String id = entity.getEditLink();
if( id != null ) {
    // An absolute edit link is used as it is. A relative one is joined to the root unless
    // startInstance is set, in which case it stays relative.
    return HttpAddress.isAbsolute(id) ? id : startInstance ? id : CharBuffer.join2(root, id);
}

// Alias collection is switched on only while the canonical URL is formatted. The caller's alias
// map and bind options are restored afterwards, so the caller's own query formatting is not
// affected.
DataValueMap savedAlias = context.getAliasValues();
int savedOptions = context.getBindOptions();
context.setAliasValues(null);
// Bit 0x100 is added to whatever bind options were already set.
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
        // The first alias starts the query string with '?' and later ones use '&', giving for
        // example "?@p1=...&@p2=...".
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

        // Changed types are combined with those recorded earlier, so changes from earlier
        // downloads are kept. When the combined set is empty, the changes file is deleted instead
        // of being written.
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

    // The new text is written to a ".new" file first and renamed over the old file only after the
    // write succeeds. A failed write therefore leaves the previous metadata file in place.
    String tempName = CharBuffer.join2(fileName, ".new");
    TextFileWriter.writeFile(tempName, metaText);
    FileManager.deleteFile(fileName);
    FileManager.renameFile(tempName, fileName);
    // The document is marked as modified in the cache only when this download reported changes.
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
// Only one open request is tracked per thread. A request left open is closed here so its
// connection is not leaked, and the warning names the stream function if one was recorded.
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
    int redirect = 1;
    int renewed = 0;
    while( true ) {
        addHttpCookies(request);
        addHttpHeaders(request, requestHeaders);

        /* do the request */
        if( httpHandler != null ) {
            // Handler type 2 is attached to the request and the request sends itself. Other
            // handlers send it themselves, and the request is then marked active by hand.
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
        // Some login proxies answer 200 with an HTML login page. That is reported as 401 here, so
        // the page is never parsed as OData.
        if( response == 200 ) {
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
            // Version 4.0 and later sends "OData-Version", and earlier versions send
            // "DataServiceVersion". The response is first checked under the header that was sent,
            // then under the other name, because some servers answer with the other one.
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
                // Parameters after ';' are removed before comparing, so "4.0;foo" matches an
                // expected "4.0". A missing header gives an empty string, which never equals a
                // non-null expected value.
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
            if( getServiceOptions().getRequiresToken() != null ) {
                // A CSRF token is fetched again at most once per request. A second 403 "required"
                // after renewing means the new token was also rejected, so looping would never
                // end.
                if( renewed == 1 ) {
                    throw errorWithMessage("Failed to fetch a valid CSRF token.");
                }
                // The failed request is closed before the token is fetched and then reopened with
                // the same method and URL. The next loop pass adds cookies and headers again, so
                // the new token from the session headers goes out.
                closeHttpRequest(request);
                acquireToken();
                request.open(request.getMethod(), request.getUrl());
                renewed += 1;
                redirect += 1;
                continue;
            }
        } else if( response >= 301 && response <= 307 && response != 304 && response != 305 ) {
            String location = request.getResponseHeader("Location");
            if( location == null ) {
                throw errorWithMessage(CharBuffer.join2(
                    CharBuffer.join2("Missing redirect location for response with status ", IntFunction.toString(response)),
                    "."));
            }
            if( trace ) {
                trace(CharBuffer.join2("Redirect: ", location));
            }
            // The counter starts at 1 and token renewals add to it too, so at most three redirects
            // are followed; the fourth throws. After one token renewal, only two redirects are
            // left.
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
// The old owner link is removed before the new one is added, so a document replaced here no longer
// counts this provider as an owner.
synchronized (this) {
    ProxyInternal.checkVersion(metadata);
    if( hasMetadata() ) {
        getMetadata().removeOwner(this);
    }
    metadata.addOwner(this);
    set_metadata(metadata);
    _hasMetadata = true;
    _dataVersion = metadata.getVersionCode();

    // Server capability annotations are read only when there is exactly one entity container. With
    // none, or with more than one, gzip is turned off and the repeatability options are left as
    // they are.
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
        // When delete with client ID is supported, the standard repeatability headers are sent
        // instead of the original ones.
        if( deleteGuid != null && deleteGuid.valueIsTrue() ) {
            getServiceOptions().setSendOriginalRepeatability(false);
            getServiceOptions().setSendStandardRepeatability(true);
        }
        
        deleteGuid = container.getAnnotations().get("Org.OData.Repeatability.V1.DeleteWithClientIDSupported");
        if( deleteGuid != null ) {
            // These annotations can only switch support on. A flag that is already true stays true
            // even if the annotation is false.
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
    // Any trailing slash is removed and exactly one is added back, so "a/" and "a" both become
    // "a/". A stored redirect root no longer applies once the root changes.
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

}
