package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.http.MimePart;
import com.sap.cloud.mobile.odata.http.MimeStreamReader;

/**
 * Data service requests are bundled together for execution as a single unit
 * of work.
 */
public class RequestBatch
{
    /**
     * Collection of requests to be processed as a single unit.
     */
    private ObjectList      _requests = new ObjectList();

    /**
     * Corresponding HTTP headers for requests in the batch.
     */
    private ObjectList      _headers = new ObjectList();

    /**
     * Corresponding request options for request in the batch.
     */
    private ObjectList      _options = new ObjectList();

    /**
     * Results of processing requests in the batch, if available.
     */
    private AnyList         _results = new AnyList();

    /**
     * The batch's request is processed online by an OData provider.
     */
    private OnlineODataProvider onlineProvider_;

    /**
     * The HTTP request constructed for this batch online.
     */
    private HttpRequest httpRequest_;

    /**
     * A MIME stream reader processing the HTTP response.
     */
    private MimeStreamReader mimeStream_;

    /**
     * When true, getQueryResult reads each result from the MIME stream as it is requested instead
     * of from the stored results.
     */
    private boolean     streamResponse_ = false;

    /**
     * Index of the next request whose result is expected from the MIME stream; results must be
     * requested in batch order, since only the part at this index can be read.
     */
    private int         streamIndex_ = 0;

    /**
     * A status value for the batch.
     */
    public final int        getStatus() { return status_; }

    /**
     * The status is volatile so a value set on one thread is visible to another without locking.
     */
    public final void       setStatus(int value) { status_ = value; }

    private volatile int    status_ = 0;

    /**
     * The last data service exception to occur during processing.
     */
    public final DataServiceException getError() { return error_; }

    /**
     * Volatile so an error recorded while processing is visible to the thread that reads the batch
     * afterwards.
     */
    public final void       setError(DataServiceException value) {
        error_ = value;
    }

    private volatile DataServiceException error_;

    /**
     * When true, processing of the batch continues after a failed request.
     *
     * Requires support of HTTP header `Prefer: odata.continue-on-error`.
     */
    public final boolean    getContinueOnError() { return continueOnError_; }

    public final void       setContinueOnError(boolean value) { continueOnError_ = value; }

       /**
        * Defaults to true, so a failed request does not stop the rest of the batch unless the
        * caller opts out.
        */
       private boolean     continueOnError_ = true;

    public RequestBatch() {}

    /**
     * Counts queries and change sets alike; the request, header and option lists always have this
     * same length.
     */
    public int size() { return _requests.length(); }

    public void addAction(DataQuery query) {
        addAction(query, null, null);
    }

    public void addAction(DataQuery query, HttpHeaders headers) {
        addAction(query, headers, null);
    }

    /**
     * Adds an OData action to a request batch. The {@link
     * DataMethodCall#getMethod()} for the {@link DataQuery} must be
     * an {@link com.sap.cloud.mobile.odata.DataMethod.Kind#ACTION}!
     *
     * @param query is a data method call with {@link
     *  DataMethodCall#getMethod()} equal to an
     *  {@link com.sap.cloud.mobile.odata.DataMethod.Kind#ACTION}.
     *
     * @param headers specify any additional information to be
     *  sent to the server, I/O compression for example, or null
     *  if not needed.
     *
     * @param options specify request execution options like ``,
     *  row limit, or batch cancellation.
     */
    public void addAction(
        DataQuery query,
        HttpHeaders headers,
        RequestOptions options) {

        // Throws before anything is added, so a rejected call leaves the batch unchanged.
        checkIsAction(query);
        addQuery(query, headers, options);
    }

    public void addChanges(ChangeSet changes) {
        addChanges(changes, null, null);
    }

    public void addChanges(ChangeSet changes, HttpHeaders headers) {
        addChanges(changes, headers, null);
    }

    /**
     * Adds a change set to a request batch.
     *
     * If a ChangeSet is empty, then it is silently ignored.
     *
     * @param headers specify any additional information to be
     *  sent to the server, I/O compression for example, or null
     *  if not needed.
     *
     * @param options specify request execution options like `top`
     *  row limit, or batch cancellation.
     */
    public void addChanges(ChangeSet changes, HttpHeaders headers, RequestOptions options) {
        // An empty change set adds nothing, so later indexes are not shifted by it.
        if (changes.size() != 0) {
            // Null headers and options are replaced here so that getHeaders and getOptions never
            // return null for an added request.
            headers = HttpHeaders.emptyIfNull(headers);
            options = RequestOptions.noneIfNull(options);
            // All three lists are appended together so that one index addresses a request, its
            // headers and its options.
            _requests.add(changes);
            _headers.add(headers);
            _options.add(options);
        }
    }

    public void addFunction(DataQuery query) {
        addFunction(query, null, null);
    }

    public void addFunction(DataQuery query, HttpHeaders headers) {
        addFunction(query, headers, null);
    }

    /**
     * Adds an OData function to a request batch. The {@link
     * DataMethodCall#getMethod()} for the {@link DataQuery} must be
     * an {@link com.sap.cloud.mobile.odata.DataMethod.Kind#FUNCTION}!
     *
     * @param query is a data method call with {@link
     *  DataMethodCall#getMethod()} equal to an
     *  {@link com.sap.cloud.mobile.odata.DataMethod.Kind#FUNCTION}.
     */
    public void addFunction(
        DataQuery query,
        HttpHeaders headers,
        RequestOptions options) {

        checkIsFunction(query);
        addQuery(query, headers, options);
    }

    public void addQuery(DataQuery query) {
        addQuery(query, null, null);
    }

    public void addQuery(DataQuery query, HttpHeaders headers) {
        addQuery(query, headers, null);
    }

    /**
     * Adds a query to a request batch.
     *
     * @param query to be executed within the request batch.
     *
     * @param headers specify any additional information to be
     *  sent to the server, I/O compression for example, or null
     *  if not needed.
     *
     * @param options specify request execution options like ``,
     *  row limit, or batch cancellation.
     */
    public void addQuery(
        DataQuery query,
        HttpHeaders headers,
        RequestOptions options) {

        // Nulls are normalized before storing, as in addChanges.
        headers = HttpHeaders.emptyIfNull(headers);
        options = RequestOptions.noneIfNull(options);
        _requests.add(query);
        _headers.add(headers);
        _options.add(options);
    }

    /**
     * Add a query result to a request batch at the first position
     * where the specified query occurs.
     *
     * @param query is the initiating data service request.
     *
     * @param data is the result of having processed the query.
     */
    public void addQueryResult(DataQuery query, QueryResult data) {
        // Integer.MIN_VALUE means no index was given: the first position holding this same query
        // object is used.
        addQueryResult(query, data, Integer.MIN_VALUE);
    }

    /**
     * Add a query result to a request batch at the specified index.
     * If the query index is not specified, then the first position
     * where the same query appears in the batch is used. An exception
     * results if a query does not appear in the batch by identity.
     *
     * @param query is the initiating data service request.
     *
     * @param data is the result of having processed the query.
     *
     * @param index is the position of the query within the batch.
     */
    public void addQueryResult(DataQuery query, QueryResult data, int index) {
        synchronized (this) {
            // An explicit index must hold this exact query object; otherwise an exception is
            // thrown and nothing is stored.
            index = findQueryIndex(query, index);
            // Results may arrive out of order, so the list is padded with nulls up to the index;
            // for example setting index 3 on an empty list leaves indexes 0 to 2 null.
            _results.getUntypedList().setWithFill(index, data, null);
        }
    }

    /**
     * Assert that action or function results are valid by obtaining
     * the checked result of the query.
     *
     * The first occurrence of the query within a batch is selected.
     *
     * Use `getQueryResult(query).getCheckedResult()` to obtain the
     * action or function value.
     */
    public void checkActionResult(DataQuery query) {
        checkActionResult(query, Integer.MIN_VALUE);
    }

    /**
     * Assert that action or function results are valid by obtaining
     * the checked result of the query.
     *
     * Use `getQueryResult(query).getCheckedResult()` to obtain the
     * action or function value.
     *
     * @param index is the position of the query within the batch. If the
     *  index is not specified, then the first position where the same
     *  query appears in the batch is used. An exception results if a
     *  query does not appear in the batch by identity.
     */
    public void checkActionResult(DataQuery query, int index) {
        DataValue result = getActionResult(query, index).getCheckedResult();
        // The value is discarded; the call exists only so that getCheckedResult throws if the
        // result holds an error.
        Ignore.valueOf_any(result);
    }

    private void checkIsAction(DataQuery query) {
        DataMethod method = needMethodCall(query).getMethod();
        // Only a function is rejected, so any method that is not a function is accepted as an
        // action.
        if (method.isFunction()) {
            String kind = "a function";
            String expected = "an action";
            throw UsageException.withMessage(
                "Data method '" + method.getQualifiedName() + "' is " +
                kind + "; expected " + expected + "!"
            );
        }
    }

    private void checkIsFunction(DataQuery query) {
        DataMethod method = needMethodCall(query).getMethod();
        // Only an action is rejected, so any method that is not an action is accepted as a
        // function.
        if (method.isAction()) {
            String kind = "an action";
            String expected = "a function";
            throw UsageException.withMessage(
                "Data method '" + method.getQualifiedName() + "' is " +
                kind + "; expected " + expected + "!"
            );
        }
    }

    /**
     * Add a media stream download when an {@link EntityValue} is a media
     * resource.
     *
     * @param source is an entity value obtained from some OData provider.
     * @return a query that represents the download for the source.
     */
    public DataQuery downloadMedia(EntityValue source) {
        return downloadMedia(source, null, null);
    }

    /**
     * Add a media stream download when an {@link EntityValue} is a media
     * resource.
     *
     * @param source is an entity value obtained from some OData provider.
     * @return a query that represents the download for the source.
     */
    public DataQuery downloadMedia(EntityValue source, HttpHeaders headers) {
        return downloadMedia(source, headers, null);
    }

    /**
     * Add a media stream download when an {@link EntityValue} is a media
     * resource.
     *
     * @param source is an entity value obtained from some OData provider.
     * @return a query that represents the download for the source.
     */
    public DataQuery downloadMedia(
        EntityValue source,
        HttpHeaders headers,
        RequestOptions options) {

        // A media resource is downloaded as a stream through its media stream link.
        return downloadStream(source, source.getMediaStream(), headers, options);
    }

    /**
     * Add a stream download.
     *
     * @param source is an entity value obtained from some OData provider.
     * @param stream is a component of source that represents a stream
     * @return a query that represents the download for the stream.
     */
    public DataQuery downloadStream(EntityValue source, StreamLink stream) {
        return downloadStream(source, stream, null, null);
    }

    /**
     * Add a stream download.
     *
     * @param source is an entity value obtained from some OData provider.
     * @param stream is a component of source that represents a stream
     * @return a query that represents the download for the stream.
     */
    public DataQuery downloadStream(EntityValue source, StreamLink stream, HttpHeaders headers) {
        return downloadStream(source, stream, headers, null);
    }

    /**
     * Add a stream download.
     *
     * @param source is an entity value obtained from some OData provider.
     * @param stream is a component of source that represents a stream
     * @return a query that represents the download for the stream.
     */
    public DataQuery downloadStream(
        EntityValue source,
        StreamLink stream,
        HttpHeaders headers,
        RequestOptions options) {

        DataPath path = DataPath.of(stream.getStreamProperty());
        // The query is returned so the caller can later pass it to getQueryResult to fetch the
        // download.
        DataQuery query = new DataQuery().load(source).path(path).forStreamDownload();
        addQuery(query, headers, options);
        return query;
    }

    private int findQueryIndex(DataQuery query, int index) {
        int length = size();
        // A valid index is checked against the query by identity, not by equality, so an equal but
        // distinct query is rejected.
        if (index >= 0 && index < length) {
            if (!isDataQuery(index)) {
                throw UsageException.withMessage(
                    "Request at specified index is not a query!"
                );
            } else if (query != getDataQuery(index)) {
                throw UsageException.withMessage(
                    "Request at specified index does not match the specified query!"
                );
            }
        } else if (index == Integer.MIN_VALUE) {
            // A linear search by identity; the same query added twice always resolves to its first
            // position.
            for (int i = 0; i < length; i += 1) {
                if (isDataQuery(i) && query == getDataQuery(i)) {
                    return i;
                }
            }

            throw UsageException.withMessage(
                "Query not found within the request batch!"
            );
        } else {
            // Any negative index other than Integer.MIN_VALUE, or an index of size() or more, is
            // an error.
            throw UsageException.withMessage(
                "Index not valid within the request batch!"
            );
        }

        return index;
    }

    /**
     * Recall the built-in action, function, or user-defined function
     * at the indicated index as a data query. The result of executing
     * the query can be subsequently obtained using one of the
     * {@link QueryResult} extractors.
     *
     * @param index is the position of the requested action within the
     *  request batch.
     */
    public DataQuery getAction(int index) {
        if (!isAction(index)) {
            throw new UndefinedException();
        }
        return Any_as_data_DataQuery.cast(_requests.get(index));
    }

    public QueryResult getActionResult(DataQuery query) {
        return getActionResult(query, Integer.MIN_VALUE);
    }

    public QueryResult getActionResult(DataQuery query, int index) {
        return getQueryResult(query, index);
    }

    /**
     * Recall a change set result at the specified index.
     *
     * An error is thrown if the specified index does not refer to a
     * {@link ChangeSet}.
     *
     * @param index is the position of the requested change set within
     *  the request batch.
     */
    public ChangeSet getChangeSet(int index) {
        if (!isChangeSet(index)) {
            throw new UndefinedException();
        }
        return Any_as_data_ChangeSet.cast(_requests.get(index));
    }

    /**
     * Recall a query at the specified index.
     *
     * An error is thrown if the specified index value does not refer
     * to a data service request.
     */
    public DataQuery getDataQuery(int index) {
        if (!isDataQuery(index)) {
            throw new UndefinedException();
        }

        return Any_as_data_DataQuery.cast(_requests.get(index));
    }

    /**
     * Recall the built-in action, function, or user-defined function
     * at the indicated index as a data query. The result of executing
     * the query can be subsequently obtained using one of the
     * {@link QueryResult} extractors.
     *
     * @param index is the position of the requested function within
     *  the request batch.
     */
    public DataQuery getFunction(int index) {
        if (!isFunction(index)) {
            throw new UndefinedException();
        }
        return Any_as_data_DataQuery.cast(_requests.get(index));
    }

    public QueryResult getFunctionResult(DataQuery query) {
        return getFunctionResult(query, Integer.MIN_VALUE);
    }

    public QueryResult getFunctionResult(DataQuery query, int index) {
        return getQueryResult(query, index);
    }

    /**
     * Recall request HTTP headers at the specified index.
     */
    public HttpHeaders getHeaders(int index) {
        return Any_as_http_HttpHeaders.cast(_headers.get(index));
    }

    /**
     * HTTP request created for this batch online.
     */
    final HttpRequest getHttpRequest() {
        // Throws if no HTTP request has been set, instead of returning null.
        return (HttpRequest) CheckProperty.isDefined(this, "httpRequest", httpRequest_);
    }

    final MimeStreamReader getMimeStream() {
        return (MimeStreamReader) CheckProperty.isDefined(this, "mimeStream", mimeStream_);
    }

    /**
     * The batch's request is processed online by an OData provider.
     */
    final OnlineODataProvider getOnlineProvider() {
        return (OnlineODataProvider) CheckProperty.isDefined(this, "onlineProvider", onlineProvider_);
    }

    /**
     * Recall request options at the specified index.
     */
    public RequestOptions getOptions(int index) {
        return Any_as_data_RequestOptions.cast(_options.get(index));
    }

    /**
     * Get the first query result that is defined by the specified
     * query.
     *
     * @param query is the initiating data service request.
     */
    public QueryResult getQueryResult(DataQuery query) {
        return getQueryResult(query, Integer.MIN_VALUE);
    }

    /**
     * Get the query result that is defined by the specified query
     * and index.
     *
     * @param query is the initiating data service request.
     *
     * @param index is the position of the query within the batch. If the
     *  index is not specified, then the first position where the same
     *  query appears in the batch is used. An exception results if a
     *  query does not appear in the batch by identity.
     */
    public QueryResult getQueryResult(DataQuery query, int index) {
        synchronized (this) {
            index = findQueryIndex(query, index);

            QueryResult result;
            // In streaming mode only the next expected index is read from the stream; an earlier
            // or later index falls through to the stored results.
            if (getStreamResponse() && getStreamIndex() == index) {
                // MIME part locations are 1-based, so index 0 is reported as part #1.
                int i = index + 1;
                String location = IntFunction.toString(i);

                OnlineODataProvider online = getOnlineProvider();
                MimeStreamReader stream = getMimeStream();
                // Parts are consumed in sequence, so each call advances the shared stream by one
                // part.
                MimePart part = stream.nextPart();
                if (part != null) {
                    MimePart p1 = (MimePart) NullableObject.getValue(part);
                    MutableInt resultStatus = new MutableInt();
                    // The provider stores the parsed result into _results at index before it is
                    // read back below.
                    online.processDataQueryResponseInMimeBatch(this, p1, query, index, resultStatus, location);
                    // Release the previous streamed result once the next one is read.
                    if (index > 0) {
                        // Only the previous result is cleared, so at most one streamed result
                        // stays held in memory; a result that has been passed over can no longer
                        // be fetched.
                        _results.set(index - 1, null);
                    }
                    // Advances to the next expected index, so the same query cannot be streamed
                    // twice.
                    setStreamIndex(i);
                    result = Any_as_data_QueryResult.cast(_results.get(index));
                } else {
                    // A missing part is reported as an error result and does not throw; the stream
                    // index is not advanced.
                    String hint = " Perhaps the server doesn't support Prefer: " +
                        "odata.continue-on-error" + ". Disabling " +
                        "batchStreamDownloads might be required.";
                    String message = CharBuffer.join3("Download stream is missing MIME part #", location, "!" + hint);
                    result = new QueryResult(query, null, 0, DataServiceException.withMessage(message));
                }
            } else if (index < _results.length()) {
                Object value = _results.get(index);
                // A null slot left by setWithFill, or a cleared streamed result, throws here.
                if (!(value instanceof QueryResult)) {
                    throw new UndefinedException();
                }
                result = (QueryResult)value;
            } else {
                String hint = "";
                String message  = "Response is missing query result at index " +
                    IntFunction.toString(index);
                // The hint is added only when continue-on-error was requested, since the missing
                // result may come from the server stopping after a failure.
                if (getContinueOnError()) {
                    hint = " Perhaps the server doesn't support Prefer: " +
                        "odata.continue-on-error" + ".";
                }
                message = CharBuffer.join2(message + ".", hint);
                result = new QueryResult(query, null, 0, DataServiceException.withMessage(message));
            }
            return result;
        }
    }

    final int getStreamIndex() {
        return streamIndex_;
    }

    final boolean getStreamResponse() {
        return streamResponse_;
    }

    public DataQuery invokeFunction(DataMethod method) {
        return invokeFunction(method, ParameterList.empty, null, null);
    }

    public DataQuery invokeFunction(DataMethod method, ParameterList parameters) {
        return invokeFunction(method, parameters, null, null);
    }

    public DataQuery invokeFunction(DataMethod method, ParameterList parameters, HttpHeaders headers) {
        return invokeFunction(method, parameters, headers, null);
    }

    /**
     * Adds an OData function to a request batch. The {@link
     * DataMethodCall#getMethod()} for the {@link DataQuery} must be
     * an {@link com.sap.cloud.mobile.odata.DataMethod.Kind#FUNCTION}!
     *
     * @param headers specify any additional information to be
     *  sent to the server, I/O compression for example, or null
     *  if not needed.
     *
     * @param options specify request execution options like `top`
     *  row limit, or batch cancellation.
     *
     * @return a query that represents the function call.
     */
    public DataQuery invokeFunction(
        DataMethod method,
        ParameterList parameters,
        HttpHeaders headers,
        RequestOptions options) {

        DataQuery query;
        // Only functions are accepted here; anything else throws before the batch is changed.
        if (method.isFunction()) {
            query = new DataQuery().invoke(method, parameters);
            headers = HttpHeaders.emptyIfNull(headers);
            options = RequestOptions.noneIfNull(options);
            _requests.add(query);
            _headers.add(headers);
            _options.add(options);
        } else {
            throw UsageException.withMessage(
                "Data method '" + method.getQualifiedName() + "' is not a function!"
            );
        }
        return query;
    }

    /**
     * False for an index out of range, for a change set, and for a query with no method call.
     */
    public boolean isAction(int index) {
        boolean result = false;
        if (isDataQuery(index)) {
            DataQuery query = Any_as_data_DataQuery.cast(_requests.get(index));
            DataMethodCall call = query.getMethodCall();
            if (call != null) {
                result = call.getMethod().isAction();
            }
        }
        return result;
    }

    public boolean isChangeSet(int index) {
        // Out-of-range indexes give false instead of throwing.
        return index >= 0 && index < _requests.length() ? _requests.get(index) instanceof ChangeSet : false;
    }

    public boolean isDataQuery(int index) {
        return index >= 0 && index < _requests.length() ? _requests.get(index) instanceof DataQuery : false;
    }

    public boolean isFunction(int index) {
        boolean result = false;
        if (isDataQuery(index)) {
            DataQuery query = Any_as_data_DataQuery.cast(_requests.get(index));
            DataMethodCall call = query.getMethodCall();
            if (call != null) {
                result = call.getMethod().isFunction();
            }
        }
        return result;
    }

    private DataMethodCall needMethodCall(DataQuery query) {
        DataMethodCall result = query.getMethodCall();
        // A plain query with no method call cannot be an action or a function.
        if (result == null) {
            throw UsageException.withMessage(
                "The provided function query has no methodCall!"
            );
        }
        return result;
    }

    /**
     * Replace the request HTTP headers at the specified index.
     */
    public void replaceHeaders(int index, HttpHeaders value) {
        // The value is stored as given; unlike the add methods, null is not replaced with empty
        // headers.
        _headers.set(index, value);
    }

    /**
     * Replace the request options at the specified index.
     */
    public void replaceOptions(int index, RequestOptions value) {
        _options.set(index, value);
    }

    final void setHttpRequest(HttpRequest value) {
        httpRequest_ = value;
    }

    final void setMimeStream(MimeStreamReader value) {
        mimeStream_ = value;
    }

    final void setOnlineProvider(OnlineODataProvider value) {
        onlineProvider_ = value;
    }

    /**
     * Set by the online provider as it reads the streamed response; getQueryResult advances it
     * after each part.
     */
    final void setStreamIndex(int value) { streamIndex_ = value; }

    final void setStreamResponse(boolean value) { streamResponse_ = value; }
}
