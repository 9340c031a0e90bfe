package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.core.Base64Binary;
import com.sap.cloud.mobile.odata.core.BinaryConstant;
import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.DataCompression;
import com.sap.cloud.mobile.odata.core.InstanceLogger;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.LoggerFactory;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.MutableLong;
import com.sap.cloud.mobile.odata.core.NullableBinary;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.RuntimeIOException;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.UTF8;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonPretty;
import com.sap.cloud.mobile.odata.xml.XmlDocument;
import com.sap.cloud.mobile.odata.xml.XmlPretty;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Low-level HTTP/HTTPS request.
 * The request adds fields of cookies, headers, request method and URL.
 * One of the following types of body is used:
 *   - byte stream
 *   - character stream, encoded as UTF8 binary
 *   - byte data
 *   - character data, encoded as UTF8
 *   Requests must be closed after use.
 */
public class HttpRequest
{
    // Singleton property containing the global Logger used by the class.
    static private Logger staticLogger = LoggerFactory.getLogger("sap.xs.odata.http");

    // Singleton flag set when any server certificate is accepted for secure connections.
    static private volatile boolean _canTrustAllServerCertificates_;

    // Socket factory accepting any server certificate, set on this class's own connections only.
    static private volatile SSLSocketFactory _trustAllSocketFactory_;

    // Public property for the background upload file.
    private String backgroundFile_;

    // Public property for the background upload name.
    private String backgroundName_;

    // Indicate whether this request has been sent and not yet closed.
    private boolean isActive_ = false;

    // Public property controlling whether large request data is compressed before sending.
    private boolean compressRequest_ = false;

    // Public property controlling whether gzip responses are accepted.
    private boolean compressResponse_ = true;

    // Optional handler which sends the request instead of the built-in connection.
    private HttpHandler handler_;

    // Public property controlling whether the request is streamed.
    private boolean streamRequest_ = true;

    // Public property controlling whether the response is streamed.
    private boolean streamResponse_ = true;

    // Public property controlling whether the response is unzipped
    // before being read as byte stream or chars stream.
    // This flag is set by detecting gzip encoding from response headers.
    private boolean unzipResponse_ = false;

    // Input stream from which the response content is read.
    private InputStream _inputStream;

    // Property controlling whether raw content bytes are traced.
    // The flag is set from the `traceContent` property.
    private boolean _traceBytes = false;

    // Whether gzip response content is accepted.
    private boolean _gzipAccepted = false;

    // Counter of request data bytes, used for tracing in `send` method.
    private MutableLong _requestDataCounter = new MutableLong();

    // Counter of request gzip bytes.
    private MutableLong _requestGzipCounter = new MutableLong();

    // Counter of response data bytes, used for tracing.
    private MutableLong _responseDataCounter = new MutableLong();

    // Counter of response gzip bytes, used for tracing.
    private MutableLong _responseGzipCounter = new MutableLong();

    // Logger for tracing request and response messages.
    // The property can be initialized to either name-spaced logger or global logger.
    private Logger logger_;

    // Public property for the HTTP method.
    private String method_;

    // Public property for the request URL.
    private String url_;

    // Public property for the protocol version number (major * 10 + minor).
    private int version_;

    // Public username property used for authentication.
    private String username_;

    // Public password property used for authentication.
    private String password_;

    // Private property for request data as byte stream.
    private ByteStream requestBytes_;

    // Private property for request data as char stream.
    private CharStream requestChars_;

    // Public property for prepared request data.
    private byte[] _requestData;

    // Public property for prepared request text, e.g. for JSON.
    // Request is auto-magically converted to data using UTF8 encoding before it is sent by the `send` method.
    private String requestText_;

    // Private property for response data as byte stream (exclusive with chars, data, and text).
    private ByteStream _responseBytes;

    // Private property for response data as chars stream (exclusive with bytes, data, and text).
    private CharStream _responseChars;

    // Public property for prepared response data (exclusive with bytes, chars, and text).
    private byte[] _responseData;

    // Public property for prepared response text, e.g. from JSON or other textual format.
    // Chars, or data is auto-magically converted to text using UTF8 encoding when first accessed from the API.
    private String _responseText;

    // Provide a human-readable name for this instance when sending trace to a logger.
    private String _serviceName;

    // Property controlling whether tracing request messages is active.
    private boolean traceRequest_;

    // Property controlling whether tracing headers is active.
    private boolean traceHeaders_;

    // Property controlling whether tracing content is active.
    private boolean traceContent_;

    // Property controlling whether traced JSON and XML content is pretty printed.
    private boolean prettyPrint_;

    // Public set of options.
    private RequestOptions requestOptions_;

    // Public set of cookies which may be added to the request being prepared.
    private HttpCookies requestCookies_;

    // Public set of headers which may be added to the request being prepared.
    private HttpHeaders requestHeaders_;

    // Public set of cookies which are added from response headers.
    private HttpCookies responseCookies_;

    // Public set of headers which added from response headers.
    // The headers are used internally to determine response type and handling.
    private HttpHeaders responseHeaders_;

    // Public integer status code.
    private int status_;

    // Public string status text from the reason phrase, or standard text associated with the status code.
    private String statusText_;

    /**
     * Construct an unopened request object.
     */
    public HttpRequest()
    {   // Constructor (Trivial)
        setVersion(11);
        setMethod("");
        setUrl("");
        setCompressRequest(false);
        setCompressResponse(true);
        setStreamRequest(true);
        setStreamResponse(true);
        setUnzipResponse(false);
        setRequestOptions(RequestOptions.none);
        setRequestCookies(new HttpCookies());
        setRequestHeaders(new HttpHeaders());
        setResponseCookies(new HttpCookies());
        setResponseHeaders(new HttpHeaders());
        setStatus(0);
        setStatusText("");
        setTraceRequest(false);
        setTraceHeaders(false);
        setTraceContent(false);
        setPrettyPrint(false);
    }

/**
 * Set the input stream for a low-level request initiated using the `open` method.
 *
 * @param stream
 *   Stream used as input for reading the response.
 */
    public void setInputStream(
        InputStream stream)
    {   // Method
        _inputStream = stream;
    }

    /**
     * Close all resources associated with this instance.
     */
    public void close()
    {   // Method
        synchronized (this) {
            if (! isActive()) {
                return;
            }
            // Trace the length of the response data read
            if (getTraceRequest()) {
                long responseLength = getResponseDataCount();
                long gzipLength = getResponseGzipCount();
                if (responseLength != 0) {
                    trace("Response: data length = " + LongFunction.toString(responseLength)
                        + (!hasGzippedResponse() ? "" : gzipLength == 0 ? " (unzipped)"
                        : ", gzip length = " + LongFunction.toString(gzipLength)));
                }
            }
            ByteStream responseBytes;
            if ((responseBytes = _responseBytes) != null) {
                ((ByteStream) NullableObject.getValue(responseBytes)).close();
                _responseBytes = null;
            }
            CharStream responseChars;
            if ((responseChars = _responseChars) != null) {
                ((CharStream) NullableObject.getValue(responseChars)).close();
                _responseChars = null;
            }
            if (_inputStream != null) {
                _inputStream = null;
            }
            HttpHandler handler = getHandler();
            if (handler != null) {
                handler.close(this);
            }
            // Mark this instance as being closed
            setActive(false);
        }
    }

    /**
     * Initialize tracing for this request.
     *
     * @param serviceName
     *   String that would be used to identify service name in log messsages.
     * @param trace
     *   Boolean value defining if tracing of requests is enabled.
     * @param traceHeaders
     *   Boolean value defining if tracing of headers is enabled.
     *   Flag has no effect if `trace` is 'false'.
     * @param traceContent
     *   Boolean value defining if tracing of content is enabled.
     *   Flag has no effect if `trace` is 'false'.
     * @param prettyPrint
     *   Boolean value defining if pretty printing of request or response content is enabled.
     */
    public void enableTrace(
        String serviceName,
        boolean trace,
        boolean traceHeaders,
        boolean traceContent,
        boolean prettyPrint)
    {   // Method
        _serviceName = serviceName;
        setTraceRequest(trace);
        setTraceHeaders(trace ? traceHeaders : false);
        setTraceContent(trace ? traceContent : false);
        setPrettyPrint(prettyPrint);
    }

    /*
     * Access current value of `backgroundFile` property.
     */
    /**
     * Background upload file path.
     *
     * @return
     *   Path to the file used for background upload, or `null` if not set.
     */
    final public String getBackgroundFile()
    {   // Method
        return backgroundFile_;
    }

    /*
     * Access current value of `backgroundName` property.
     */
    /**
     * Background upload name.
     *
     * @return
     *   String identifying the background upload, or `null` if not set.
     */
    final public String getBackgroundName()
    {   // Method
        return backgroundName_;
    }

    /*
     * Access current value of `canTrustAllServerCertificates` property.
     */
    /**
     * Access flag denoting if untrusted certificate checks are disabled for secure HTTP (HTTPS) connections.
     * DO NOT SET THIS TO `TRUE` IN PRODUCTION CODE!!!!!!!
     * It disables certificate checks, and allows man-in-the-middle attacks in production code.
     * It is static, so that it applies to all connections opened by this class.
     *
     * @return
     *   Internal flag allowing secure connection without certificate checks.
     */
    public static boolean getCanTrustAllServerCertificates()
    {   // Method
        return get_canTrustAllServerCertificates();
    }

    /*
     * Access current value of `compressRequest` property.
     */
    /**
     * Access flag controlling whether request data of at least 1000 bytes is compressed with gzip when sent.
     * When compressed, the 'Content-Encoding' header is set to 'gzip'.
     *
     * @return
     *   Current status of compressed request data.
     */
    final public boolean getCompressRequest()
    {   // Method
        return compressRequest_;
    }

    /*
     * Access current value of `compressResponse` property.
     */
    /**
     * Access property controlling if responses should be compressed.
     *
     * @return
     *   Gzip status of response.
     */
    final public boolean getCompressResponse()
    {   // Method
        return compressResponse_;
    }

    /*
     * Access current value of `handler` property.
     */
    /**
     * Access an optional handler which sends the request instead of the built-in connection.
     *
     * @return
     *   Optional handler, or null if not set.
     */
    final public HttpHandler getHandler()
    {   // Method
        return handler_;
    }

    /*
     * Access current value of `logger` property.
     */
    /**
     * Access the logger used for tracing.
     *
     * @return
     *   Logger, which must have been set.
     */
    final Logger getLogger()
    {   // Method
        return (Logger) CheckProperty.isDefined(this, "logger", logger_);
    }

    /*
     * Access current value of `method` property.
     */
    /**
     * Access the current 'method' property.
     *
     * @return
     *   Protocol-defined method field.
     */
    final public String getMethod()
    {   // Method
        return method_;
    }

    /*
     * Access current value of `password` property.
     */
    /**
     * Access current password, or `null` if not defined.
     *
     * @return
     *   Optional string containing password.
     */
    final public String getPassword()
    {   // Method
        return password_;
    }

    /*
     * Access current value of `prettyPrint` property.
     */
    /**
     * Access flag controlling if JSON and XML content is formatted for readability in message log.
     *
     * @return
     *   Boolean value defining if tracing of content is pretty printed in JSON and XML.
     */
    final public boolean getPrettyPrint()
    {   // Method
        return prettyPrint_;
    }

    /*
     * Access current value of `requestBytes` property.
     */
    /**
     * Access current input stream for content from request body.
     *
     * @return
     *   Optional input source, or null if not defined.
     */
    final public ByteStream getRequestBytes()
    {   // Method
        return requestBytes_;
    }

    /*
     * Access current value of `requestChars` property.
     */
    /**
     * Access current input stream for content from request body.
     *
     * @return
     *   Optional input source, or null if not defined.
     */
    final public CharStream getRequestChars()
    {   // Method
        return requestChars_;
    }

    /**
     * Read a single cookie named by the `name` argument.
     *
     * @param name
     *   Name of the given cookie.
     * @return
     *   Value of cookie, or `null` if not defined.
     */
    public String getRequestCookie(
        String name)
    {   // Method
        return getRequestCookies().get(name);
    }

    /*
     * Access current value of `requestCookies` property.
     */
    /**
     * Access current request cookies.
     * The cookies are embedded into the 'Cookie' header on the request.
     *
     * @return
     *   Cookies to be used in request.
     */
    final public HttpCookies getRequestCookies()
    {   // Method
        return requestCookies_;
    }

    /*
     * Access current value of `requestData` property.
     */
    /**
     * Access current request data from body.
     *
     * @return
     *   Optional binary of content, or null if not defined.
     */
    public byte[] getRequestData()
    {   // Method
        return _requestData;
    }

    /**
     * Read a single header named by the `name` argument.
     *
     * @param name
     *   Name of the given header.
     * @return
     *   Value of header, or `null` if not defined.
     */
    public String getRequestHeader(
        String name)
    {   // Method
        return getRequestHeaders().get(name);
    }

    /*
     * Access current value of `requestHeaders` property.
     */
    /**
     * Access request headers.
     *
     * @return
     *   Headers.
     */
    final public HttpHeaders getRequestHeaders()
    {   // Method
        return requestHeaders_;
    }

    /*
     * Access current value of `requestOptions` property.
     */
    /**
     * Access request options.
     *
     * @return
     *   Request options.
     */
    final public RequestOptions getRequestOptions()
    {   // Method
        return requestOptions_;
    }

    /*
     * Access current value of `requestText` property.
     */
    /**
     * Access current request text from body.
     *
     * @return
     *   Optional string containing input content, or null if not defined.
     */
    final public String getRequestText()
    {   // Method
        return requestText_;
    }

    /*
     * Access current value of `responseBytes` property.
     */
    /**
     * Byte stream containing response data.
     *
     * @return
     *   Byte stream, converting chars, data, text or the input stream if necessary.
     *   Throws if no response content exists and the input stream is closed.
     *   Stream must be closed after use.
     */
    public ByteStream getResponseBytes()
    {   // Method
        ByteStream responseBytes;
        if ((responseBytes = _responseBytes) != null){
            return responseBytes;
        }
        if ((_responseChars != null)){
            setResponseBytes(ByteStream.fromText(_responseChars));
            return getResponseBytes();
        }
        if ((_responseData != null)){
            setResponseBytes(ByteStream.fromBinary(_responseData));
            return getResponseBytes();
        }
        if ((_responseText != null)){
            setResponseBytes(ByteStream.fromBinary(UTF8.toBinary(_responseText)));
            return getResponseBytes();
        }
        if (_inputStream == null) {
            throw HttpException.withMessage("Cannot access response content because input stream is closed.");
        }
        if (unzipResponse_) {
            _inputStream = new HttpCountedInput(_inputStream, _responseGzipCounter);
            try {
                _inputStream = new GZIPInputStream(_inputStream);
            }
            catch (IOException error) {
                throw HttpException.withCause(new RuntimeIOException(error));
            }
        }
        _inputStream = new BufferedInputStream(_inputStream);
        // set the response bytes, after deciding if tracing is required
        if (_traceBytes) {
            responseBytes = ByteStream.fromInput(_inputStream);
            _responseBytes = HttpInputTracing.wrapAndTrace(getLogger(), responseBytes, _responseDataCounter);
        }
        else {
            responseBytes = ByteStream.fromInput(_inputStream = new HttpCountedInput(_inputStream, _responseDataCounter));
            _responseBytes = responseBytes;
        }
        return _responseBytes;
    }

    /*
     * Access current value of `responseChars` property.
     */
    /**
     * Char stream containing response data.
     *
     * @return
     *   Character stream, converting bytes, data, text or the input stream if necessary.
     *   Throws if no response content exists and the input stream is closed.
     *   Stream must be closed after use.
     */
    public CharStream getResponseChars()
    {   // Method
        ByteStream responseBytes;
        if ((responseBytes = _responseBytes) != null){
            setResponseChars((responseBytes).asText());
            return getResponseChars();
        }
        CharStream responseChars;
        if ((responseChars = _responseChars) != null){
            return responseChars;
        }
        if ((_responseData != null)){
            setResponseChars(ByteStream.fromBinary(_responseData).asText());
            return getResponseChars();
        }
        if ((_responseText != null)){
            setResponseChars(CharStream.fromString(_responseText));
            return getResponseChars();
        }
        if (_inputStream == null) {
            throw HttpException.withMessage("Cannot access response content because input stream is closed.");
        }
        if (unzipResponse_) {
            _inputStream = new HttpCountedInput(_inputStream, _responseGzipCounter);
            try {
                _inputStream = new GZIPInputStream(_inputStream);
            }
            catch (IOException error) {
                throw HttpException.withCause(new RuntimeIOException(error));
            }
        }
        // set the response chars, after deciding if tracing is required
        if (_traceBytes) {
            ByteStream responseBytes2 = HttpInputTracing.wrapAndTrace(getLogger(), ByteStream.fromInput(_inputStream), _responseDataCounter);
            _inputStream = ByteStream.toInput(responseBytes2);
        }
        else {
            _inputStream = new HttpCountedInput(_inputStream, _responseDataCounter);
        }
        return (_responseChars = CharStream.fromInput(_inputStream));
    }

    /**
     * Read a single cookie named by the `name` argument.
     *
     * @param name
     *   Name of the given cookie.
     * @return
     *   Value of cookie, or `null` if not defined.
     */
    public String getResponseCookie(
        String name)
    {   // Method
        return getResponseCookies().get(name);
    }

    /*
     * Access current value of `responseCookies` property.
     */
    /**
     * Access cookies from the response.
     * To add cookies when sending, add cookies to the list attached to the request.
     *
     * @return
     *   Cookies.
     */
    final public HttpCookies getResponseCookies()
    {   // Method
        return responseCookies_;
    }

    /*
     * Access current value of `responseData` property.
     */
    /**
     * Binary data containing response data.
     *
     * @return
     *   Binary data, reading bytes, chars, text or the input stream if necessary.
     */
    public byte[] getResponseData()
    {   // Method
        ByteStream responseBytes;
        CharStream responseChars;
        byte[] responseData;
        String responseText;
        if ((responseBytes = _responseBytes) != null){
            setResponseData(responseBytes.readAndClose());
            return getResponseData();
        }
        if ((responseChars = _responseChars) != null){
            setResponseData(UTF8.toBinary(responseChars.readAndClose()));
            return getResponseData();
        }
        if ((responseData = _responseData) != null){
            return responseData;
        }
        if ((responseText = _responseText) != null){
            setResponseData(UTF8.toBinary(responseText));
            return getResponseData();
        }
        // this will convert a stream to data
        setResponseData(getResponseBytes().readAndClose());
        return getResponseData();
    }

    /*
     * Access current value of `responseDataCount` property.
     */
    /**
     * Access current response data count.
     *
     * @return
     *   Current response data count.
     */
    public long getResponseDataCount()
    {   // Method
        return _responseDataCounter.getValue();
    }

    /*
     * Access current value of `responseGzipCount` property.
     */
    /**
     * Access current response gzip count.
     *
     * @return
     *   Current response gzip count.
     */
    public long getResponseGzipCount()
    {   // Method
        return _responseGzipCounter.getValue();
    }

    /**
     * Read a single header named by the `name` argument.
     *
     * @param name
     *   Name of the given header.
     * @return
     *   Value of header, or `null` if not defined.
     */
    public String getResponseHeader(
        String name)
    {   // Method
        return getResponseHeaders().get(name);
    }

    /*
     * Access current value of `responseHeaders` property.
     */
    /**
     * Access headers from the response.
     *
     * @return
     *   Headers.
     */
    final public HttpHeaders getResponseHeaders()
    {   // Method
        return responseHeaders_;
    }

    /*
     * Access current value of `responseText` property.
     */
    /**
     * Text containing response data.
     *
     * @return
     *   Text, reading bytes, chars, data or the input stream if necessary.
     */
    public String getResponseText()
    {   // Method
        ByteStream responseBytes;
        CharStream responseChars;
        byte[] responseData;
        String responseText;
        if ((responseBytes = _responseBytes) != null){
            setResponseText(UTF8.toString(responseBytes.readAndClose()));
            return getResponseText();
        }
        if ((responseChars = _responseChars) != null){
            setResponseText(responseChars.readAndClose());
            return getResponseText();
        }
        if ((responseData = _responseData) != null){
            setResponseText(UTF8.toString(responseData));
            return getResponseText();
        }
        if ((responseText = _responseText) != null){
            return responseText;
        }
        // this will convert a chars stream to text
        setResponseText(getResponseChars().readAndClose());
        return getResponseText();
    }

    /*
     * Access current value of `status` property.
     */
    /**
     * Response status including standard codes.
     *
     * @return
     *   Access response status.
     */
    final public int getStatus()
    {   // Method
        return status_;
    }

    /*
     * Access current value of `statusText` property.
     */
    /**
     * Optional response status text including standard text for each code.
     *
     * @return
     *   Access response status text.
     */
    final public String getStatusText()
    {   // Method
        return statusText_;
    }

    /*
     * Access current value of `streamRequest` property.
     */
    /**
     * Access property controlling if the request content is streamed.
     *
     * @return
     *   Boolean value defining if request is streamed.
     */
    final public boolean getStreamRequest()
    {   // Method
        return streamRequest_;
    }

    /*
     * Access current value of `streamResponse` property.
     */
    /**
     * Access property controlling if the response content is streamed.
     *
     * @return
     *   Boolean value defining if response is streamed.
     */
    final public boolean getStreamResponse()
    {   // Method
        return streamResponse_;
    }

    /*
     * Access current value of `traceContent` property.
     */
    /**
     * Access property controlling whether tracing content is active.
     *
     * @return
     *   Boolean value defining if tracing of content is enabled.
     */
    final public boolean getTraceContent()
    {   // Method
        return traceContent_;
    }

    /*
     * Access current value of `traceHeaders` property.
     */
    /**
     * Access property controlling whether tracing headers is active.
     *
     * @return
     *   Boolean value defining if tracing of headers is enabled.
     */
    final public boolean getTraceHeaders()
    {   // Method
        return traceHeaders_;
    }

    /*
     * Access current value of `traceRequest` property.
     */
    /**
     * Access property controlling whether tracing request messages is active.
     *
     * @return
     *   Boolean value defining if tracing requests is enabled.
     */
    final public boolean getTraceRequest()
    {   // Method
        return traceRequest_;
    }

    /*
     * Access current value of `unzipResponse` property.
     */
    /**
     * Access property controlling if response byte streams are unzipped.
     * This flag is cleared by calling `open` method, and set by detecting gzip response when the request is sent.
     *
     * @return
     *   Property controlling if result is gzip'ed content for decoding into byte stream.
     */
    final public boolean getUnzipResponse()
    {   // Method
        return unzipResponse_;
    }

    /*
     * Access current value of `url` property.
     */
    /**
     * Access the current 'url' property.
     *
     * @return
     *   Protocol-defined URL field.
     */
    final public String getUrl()
    {   // Method
        return url_;
    }

    /*
     * Access current value of `username` property.
     */
    /**
     * Access current user name, or `null` if not defined.
     *
     * @return
     *   Optional string containing name of user.
     */
    final public String getUsername()
    {   // Method
        return username_;
    }

    /*
     * Access current value of `version` property.
     */
    /**
     * Protocol version number encoded for HTTP (as major * 10 + minor).
     *
     * @return
     *   Protocol version number.
     */
    final public int getVersion()
    {   // Method
        return version_;
    }

    /**
     * Access read-write singleton property for `canTrustAllServerCertificates`.
     *
     * @return
     *   Read-write singleton property for `canTrustAllServerCertificates`.
     */
    static private boolean get_canTrustAllServerCertificates()
    {   // Method
        return _canTrustAllServerCertificates_;
    }

    /**
     * Determine whether the response content was compressed in transport using gzip encoding
     * and must be decompressed by this client.
     */
    boolean hasGzippedResponse()
    {   // Method
        String contentEncoding = getResponseHeader("Content-Encoding");
        return (contentEncoding == null ? false :
            StringOperator.equal(StringFunction.toLowerCase(NullableString.getValue(contentEncoding)), "gzip"));
    }

    /**
     * Status flag denoting if this instance contains response as byte stream.
     *
     * @return
     *   Flag indicating whether response is held as a byte stream.
     */
    public boolean hasResponseBytes()
    {   // Method
        return (_responseBytes != null);
    }

    /**
     * Status flag denoting if this instance contains response as character stream.
     *
     * @return
     *   Flag indicating whether response is held as a character stream.
     */
    public boolean hasResponseChars()
    {   // Method
        return (_responseChars != null);
    }

    /**
     * Status flag denoting if this instance contains response as byte data.
     *
     * @return
     *   Flag indicating whether response is held as binary data.
     */
    public boolean hasResponseData()
    {   // Method
        return (_responseData != null);
    }

    /**
     * Status flag denoting if this instance contains response as text.
     *
     * @return
     *   Flag indicating whether response is held as text or character stream.
     */
    public boolean hasResponseText()
    {   // Method
        return ((_responseText != null) || (_responseChars != null));
    }

    /**
     * Internal method to send the request data, and internalize the response.
     */
    void internalSend()
    {   // Method
        HttpHandler handler;
        if ((handler = getHandler()) != null) {
            handler.send(this);
            return;
        }
        try {
            URL url = new URL(getUrl());
            final HttpURLConnection connection = (HttpURLConnection)(url.openConnection());
            if ((_trustAllSocketFactory_ != null) && (connection instanceof HttpsURLConnection)) {
                ((HttpsURLConnection)connection).setSSLSocketFactory(_trustAllSocketFactory_);
            }
            connection.setDoInput(true);
            String method = getMethod();
            connection.setRequestMethod(method);
            // add headers
            HttpHeaders requestHeaders = getRequestHeaders();
            for (String key : requestHeaders.keys()) {
                String value = requestHeaders.get(key);
                connection.setRequestProperty(key, value);
            }
            // add "file" content of various types, i.e. byte, char, or textual, streams and arrays
            ByteStream byteStream = getRequestBytes();
            CharStream charStream = getRequestChars();
            byte[] binaryArray = getRequestData();
            String stringData = getRequestText();
            if ((byteStream != null) || (charStream != null) || (binaryArray != null) || (stringData != null)) { // data to write
                ByteBuffer traceData = _traceBytes ? new ByteBuffer() : null;
                connection.setDoOutput(true);
                OutputStream outputStream = connection.getOutputStream();
                try {
                    // add content as byte stream
                    if (byteStream != null) {
                        // must close input stream after loop
                        byte[] chunk;
                        do {
                            chunk = byteStream.readBinary(65536);
                            if (chunk != null) {
                                outputStream.write(chunk);
                                if (_traceBytes) {
                                    HttpTraceContent.traceChunk(getLogger(), traceData, chunk);
                                }
                            }
                        } while (chunk != null);
                        byteStream.close();
                    }
                    // add content as character stream
                    if (charStream != null) {
                        String chunk;
                        do {
                            chunk = charStream.readString(65536);
                            if (chunk != null) {
                                byte[] traceChunk = UTF8.toBinary(chunk);
                                outputStream.write(traceChunk);
                                if (_traceBytes) {
                                    HttpTraceContent.traceChunk(getLogger(), traceData, traceChunk);
                                }
                            }
                        } while (chunk != null);
                        charStream.close();
                    }
                    // add content as byte data
                    if (binaryArray != null) {
                        byte[] binary = binaryArray;
                        outputStream.write(binary);
                        if (_traceBytes) {
                            HttpTraceContent.traceChunk(getLogger(), traceData, binary);
                        }
                    }
                    // add content as string data
                    if (stringData != null) {
                        byte[] binary = UTF8.toBinary(stringData);
                        outputStream.write(binary);
                        if (_traceBytes) {
                            HttpTraceContent.traceChunk(getLogger(), traceData, binary);
                        }
                    }
                    outputStream.flush();
                    if (_traceBytes) {
                        HttpTraceContent.traceChunk(getLogger(), traceData, null); // content end
                    }
                }
                finally {
                    outputStream.close();
                }
            }
            // set response state from HTTP response
            setStatus(connection.getResponseCode());
            setStatusText(StringDefault.ifNull(connection.getResponseMessage(), HttpStatusText.forCode(getStatus())));
            // add headers from response, joining repeated headers into a comma-separated value
            for (int ii = 1; ; ++ii) {
                String name;
                if ((name = connection.getHeaderFieldKey(ii)) == null) {
                    if (ii == 0) {
                        continue;
                    }
                    break; // out of "for" loop
                }
                String value;
                if ((value = connection.getHeaderField(ii)) == null) {
                    if (ii == 0) {
                        continue;
                    }
                    break; // out of "for" loop
                }
                value = value.trim();
                String oldValue = getResponseHeaders().get(name);
                if (oldValue != null) {
                    value = oldValue + "," + value;
                }
                getResponseHeaders().set(name, value);
            }
            // compute unzip response from headers, and detect HEAD method for empty responses
            unzipResponse_ = hasGzippedResponse();
            if (method.equals("HEAD")) {
                _inputStream = null;
                _responseBytes = ByteStream.empty;
            }
            else {
                try { // first see if there is a normal response
                    _inputStream = new BufferedInputStream(connection.getInputStream(), 65536);
                }
                catch (Exception error) { // then get error response
                    _inputStream = new BufferedInputStream(connection.getErrorStream(), 65536);
                }
                try {
                    _inputStream.available();
                }
                catch (IOException error) {
                    _inputStream = new ByteArrayInputStream(BinaryConstant.empty);
                }
            }
        }
        catch (IOException error) { // e.g. DNS lookup failure
            HttpAddress address = HttpAddress.parse(url_);
            HttpException wrapped = HttpException.withCauseAndMessage(new RuntimeIOException(error), address.schemeAndAuthority());
            throw wrapped;
        }
    }

    /*
     * Access current value of `active` property.
     */
    /**
     * Access flag indicating whether a request is active and has not been closed. Active requests may involve reading from a stream.
     *
     * @return
     *   Internal boolean indicating that instance must be closed to release resources.
     *   It is set when sending request.
     */
    final public boolean isActive()
    {   // Method
        return isActive_;
    }

    /**
     * Set the login name and password for a low-level request.
     *
     * @param username
     *   Optional login name, or null to clear property.
     * @param password
     *   Optional login password, or null to clear property.
     */
    public void login(
        String username,
        String password)
    {   // Method
        setUsername(username);
        setPassword(password);
    }

    /**
     * Open a low-level HTTP request with a known URL.
     *
     * @param method
     *   HTTP method, e.g. 'GET', 'PUT', 'POST', 'DELETE', or 'HEAD' (discarding data from response).
     * @param url
     *   String representing the URL.
     */
    public void open(
        String method,
        String url)
    {   // Method
        setMethod(method);
        setUrl(url);
        getResponseHeaders().clear();
        setUnzipResponse(false);
        _responseBytes = null;
        _responseChars = null;
        _responseData = null;
        _responseText = null;
        _inputStream = null;
    }

    /**
     * Prepare for detailed tracing of request or response data.
     * Returns true if the content was pretty printed, and false if pretty printing does not apply to the content type.
     */
    private boolean prettyTrace(
        boolean isResponse)
    {   // Method
        _traceBytes = getTraceContent();
        if (getPrettyPrint()) {
            HttpHeaders headers = isResponse ? getResponseHeaders() : getRequestHeaders();
            String contentType = StringFunction.toLowerCase(StringDefault.emptyIfNull(headers.get("Content-Type")));
            // when batch content type then return without change pretty print setting
            if (StringFunction.includes(contentType, "multipart/mixed")) {
                return false;
            }
            boolean traceJson = StringFunction.includes(contentType, "json");
            boolean traceXml = StringFunction.includes(contentType, "xml");
            if (traceJson || traceXml) {
                String prefix = "";
                _traceBytes = false; // because content recorded reparsed and pretty printed in structural form
                String source = ""; // text content to be pretty printed
                if (isResponse) {
                    source = UTF8.toString(getResponseData());
                }
                else {
                    byte[] data = getRequestData();
                    if (data != null) {
                        String encoding = StringFunction.toLowerCase(StringDefault.emptyIfNull(getRequestHeader("Content-Encoding")));
                        if (StringOperator.equal(encoding, "gzip")) {
                            data = DataCompression.gunzip(NullableBinary.getValue(data));
                        }
                    }
                    if (data != null) {
                        // content is assumed to be UTF8 encoded
                        source = UTF8.toString(data);
                    }
                    else {
                        source = StringDefault.emptyIfNull(getRequestText());
                    }
                }
                if (source.length() != 0) {
                    prefix = CharBuffer.join3("", isResponse ? "Response" : "Request", " Content: (pretty printed)\n");
                    if (traceJson) {
                        JsonElement jsonElement = JsonElement.parse(source);
                        trace(CharBuffer.join2(prefix, JsonPretty.print(jsonElement)));
                        return true;
                    }
                    if (traceXml) {
                        XmlDocument xmlDocument = XmlDocument.parse(source);
                        String pretty = XmlPretty.printDocument(xmlDocument);
                        trace(CharBuffer.join2(prefix, pretty));
                        return true;
                    }
                    throw new UndefinedException(); // unreachable
                }
            }
        }
        _traceBytes = getTraceContent();
        return false;
    }

    /**
     * Send a low-level HTTP request.
     * A `send` method may be called afer a `open` method prepares the request with a method and URL.
     * Typically the data is added to the request, and this method is called to read the response.
     */
    public void send()
    {   // Method
        String serviceName = _serviceName;
        if (serviceName != null) {
            setLogger(new InstanceLogger(serviceName, staticLogger));
        }
        else {
            setLogger(staticLogger);
        }
        // When tracing is requested but the logger is not configured to log tracing events, detailed tracing is not activated
        if (getTraceRequest() && !getLogger().isTraceEnabled()) {
            setTraceHeaders(false);
            setTraceContent(false);
            setPrettyPrint(false);
        }
        if (isActive()) {
            throw HttpException.withMessage("Request is already active from a previous call to 'send' which was not closed.");
        }
        setActive(true);

        long startTime = SystemClock.milliTime();

        // Initialize response counters and compression
        _gzipAccepted = false;
        _responseDataCounter.setValue(0);
        _responseGzipCounter.setValue(0);
        if (getCompressResponse()) {
            _gzipAccepted = true;
        }
        _gzipAccepted = false;

        // add string content to request before compression and tracing
        if (getRequestText() != null) {
            setRequestData(UTF8.toBinary(NullableString.getValue(getRequestText())));
            setRequestText(null);
        }

        // compress large request data when requested
        boolean gzipContent = (getCompressRequest() && (getRequestData() != null) && DataCompression.gzipAvailable()
            && NullableBinary.getValue(getRequestData()).length >= 1000);
        if (gzipContent) {
            setRequestHeader("Content-Encoding", "gzip");
        }

        // add named request cookies to request using a semicolon-separated list
        HttpCookies byReference = getRequestCookies();
        if (byReference.size() != 0) {
            CharBuffer cookies = new CharBuffer();
            StringMap.EntryList entries = byReference.entries();
            int ii, nn;
            for (ii = 0, nn = entries.length(); ii < nn; ++ii) {
                StringMap.Entry entry = entries.get(ii);
                String name = entry.getKey();
                String value = entry.getValue();
                if (cookies.getLength() != 0) {
                    cookies.append("; ");
                }
                cookies.append(name);
                cookies.add('=');
                cookies.append(value);
            }
            setRequestHeader("Cookie", cookies.toString());
        }

        // if username and password exist, add basic authentication header
        if (((getUsername() != null) && (getPassword() != null))) {
            setRequestHeader("Authorization", CharBuffer.join2("Basic ",
                Base64Binary.formatPadSafe(UTF8.toBinary(CharBuffer.join3(getUsername(), ":", getPassword())), true, false)));
        }

        // trace request
        if (getTraceRequest()) {
            String overrideMethod = getRequestHeader("X-HTTP-Method");
            String overrideMode = ((overrideMethod != null) && ! NullableString.hasValue(overrideMethod, getMethod()))
                    ? CharBuffer.join3(" (", (overrideMethod), ")")
                    : "";
            trace(CharBuffer.join5("Request: ", getMethod(), overrideMode, " ", getUrl()));
        }
        if (getTraceHeaders()) {
            HttpHeaders headers = getRequestHeaders();
            trace(CharBuffer.join2("Request Headers:\n", JsonPretty.print(headers.toJsonObject())));
        }

        // Compress request data, tracing the data length before and after compression
        if (gzipContent) {
            byte[] data = NullableBinary.getValue(getRequestData());
            byte[] zippedData = DataCompression.gzip(data);
            setRequestData(zippedData);
            if (getTraceRequest()) {
                trace(CharBuffer.join3(CharBuffer.join2("Request: data length = ", IntFunction.toString(data.length)), ", gzip length = ", IntFunction.toString(zippedData.length)));
            }
        }

        // Trace the length of uncompressed request data
        if ((! gzipContent && getTraceRequest()) && (getRequestData() != null)) {
            trace(CharBuffer.join2("Request: data length = ", IntFunction.toString(NullableBinary.getValue(getRequestData()).length)));
        }
        _traceBytes = getTraceContent();
        if (getTraceContent() && !prettyTrace(false)) { // test refreshes tracing flag
            if (! (getRequestBytes() == null && getRequestChars() == null && getRequestData() == null && getRequestText() == null)) {
                trace("Request Content:");
            }
        }

        // set default status in case overriding handler fails to do so
        setStatus(0);
        setStatusText("");
        internalSend();

        // use standard status text when no reason phrase was received
        if (StringOperator.equal(getStatusText(), "")) {
            setStatusText(HttpStatusText.forCode(getStatus()));
        }

        // copy cookies from the 'Set-Cookie' response header into the response cookies
        String responseCookies = getResponseHeaders().get("Set-Cookie");
        if (responseCookies != null) {
            int startAt = 0;
            for (;;) {
                int equal = StringFunction.indexOf(responseCookies, "=", startAt);
                if (equal == -1) {
                    break;
                }
                int valueAt = equal + 1;
                int comma = StringFunction.indexOf(responseCookies, ",", valueAt);
                int semicolon = StringFunction.indexOf(responseCookies, ";", valueAt);
                if ((comma != -1) && (semicolon > comma)) {
                    semicolon = comma; // use earlier string
                }
                if (semicolon == -1) {
                    semicolon = responseCookies.length();
                }
                String name = StringFunction.trim(StringFunction.substring(responseCookies, startAt, equal));
                String value = StringFunction.trim(StringFunction.substring(responseCookies, valueAt, semicolon));
                getResponseCookies().set(name, value);
                if (comma == -1) {
                    break;
                }
                startAt = comma + 1;
            }
        }
        if (getTraceRequest()) {
            long requestLength = _requestDataCounter.getValue();
            if (requestLength != 0) {
                trace(CharBuffer.join2("Request: data length = ", LongFunction.toString(requestLength)));
            }
        }
        long endTime = SystemClock.milliTime();
        long timeSpan = endTime - startTime;
        if (getTraceRequest()) {
            trace(CharBuffer.join2(CharBuffer.join5(CharBuffer.join2("Response: status code = ", IntFunction.toString(getStatus())), ", status text = ", getStatusText(), ", time = ", LongFunction.toString(timeSpan)), " ms"));
        }
        if (getTraceHeaders()) {
            trace(CharBuffer.join2("Response Headers:\n", JsonPretty.print(getResponseHeaders().toJsonObject())));
        }

        // trace the response content according to trace settings
        _traceBytes = getTraceContent();
        if (getTraceContent()) {
            boolean deferTracing;
            // when streamed, the content is traced as it is read
            if (! (deferTracing = !getPrettyPrint() || getStreamResponse())) {
                if (! prettyTrace(true)) { // test refreshes tracing flag
                    trace("Response Content:");
                    byte[] data = getResponseData();
                    // get content here and trace
                    ByteBuffer buffer = new ByteBuffer(data.length);
                    buffer.append(data);
                    HttpTraceContent.traceData(getLogger(), buffer);
                }
            }
            else {
                trace("Response Content:");
            }
        }
    }

    /*
     * Assign current value of `active` property.
     *
     * @param value
     *   Current value of the `active` property.
     */
    final public void setActive(
        boolean value)
    {   // Method
        isActive_ = value;
    }

    /*
     * Assign current value of `backgroundFile` property.
     *
     * @param value
     *   Current value of the `backgroundFile` property.
     */
    final public void setBackgroundFile(
        String value)
    {   // Method
        backgroundFile_ = value;
    }

    /*
     * Assign current value of `backgroundName` property.
     *
     * @param value
     *   Current value of the `backgroundName` property.
     */
    final public void setBackgroundName(
        String value)
    {   // Method
        backgroundName_ = value;
    }

    /*
     * Assign current value of `compressRequest` property.
     *
     * @param value
     *   Optional property controlling compression for request body.
     *   The 'Content-Encoding' header is set to 'gzip'.
     */
    final public void setCompressRequest(
        boolean value)
    {   // Method
        compressRequest_ = value;
    }

    /*
     * Assign current value of `compressResponse` property.
     *
     * @param value
     *   Optional property controlling if responses should be compressed.
     */
    final public void setCompressResponse(
        boolean value)
    {   // Method
        compressResponse_ = value;
    }

    /*
     * Assign current value of `handler` property.
     *
     * @param value
     *   Optional handler which sends the request instead of the built-in connection.
     */
    final public void setHandler(
        HttpHandler value)
    {   // Method
        handler_ = value;
    }

    /*
     * Assign current value of `logger` property.
     */
    final void setLogger(
        Logger value)
    {   // Method
        logger_ = value;
    }

    /*
     * Assign current value of `method` property.
     *
     * @param value
     *   Protocol-defined method field.
     */
    final public void setMethod(
        String value)
    {   // Method
        method_ = value;
    }

    /*
     * Assign current value of `password` property.
     *
     * @param value
     *   Current value of `password` property.
     *   The value may be `null` to clear login credentials.
     *   The property must be set together with username.
     */
    final public void setPassword(
        String value)
    {   // Method
        password_ = value;
    }

    /*
     * Assign current value of `prettyPrint` property.
     *
     * @param value
     *   Current value of the `prettyPrint` property.
     */
    final public void setPrettyPrint(
        boolean value)
    {   // Method
        prettyPrint_ = value;
    }

    /*
     * Assign current value of `requestBytes` property.
     *
     * @param value
     *   Current request content as a byte stream to be added to request.
     *   If not `null`, the value is used as content of request when the next send call is executed.
     */
    final public void setRequestBytes(
        ByteStream value)
    {   // Method
        requestBytes_ = value;
    }

    /*
     * Assign current value of `requestChars` property.
     *
     * @param value
     *   Current request content as a character stream to be added to request.
     *   If not `null`, the value is used as content of request when the next send call is executed.
     */
    final public void setRequestChars(
        CharStream value)
    {   // Method
        requestChars_ = value;
    }

    /**
     * Set a single cookie named by the `name` argument, overwriting existing cookie with same name.
     *
     * @param name
     *   Name of the given cookie.
     * @param value
     *   Value of cookie.
     */
    public void setRequestCookie(
        String name,
        String value)
    {   // Method
        getRequestCookies().set(name, value);
    }

    /*
     * Assign current value of `requestCookies` property.
     *
     * @param value
     *   Cookies.
     */
    final public void setRequestCookies(
        HttpCookies value)
    {   // Method
        requestCookies_ = value;
    }

    /*
     * Assign current value of `requestData` property.
     *
     * @param value
     *   Current request data to be used as content.
     *   The value may be `null`.
     *   If not `null`, the value is used as body when the next send call is executed.
     */
    public void setRequestData(
        byte[] value)
    {   // Method
        _requestData = value;
    }

    /**
     * Add the `name` and `value` argument as a single header.
     * The header will replace the value with the same name.
     *
     * @param name
     *   Name of the given header.
     * @param value
     *   Value of header.
     */
    public void setRequestHeader(
        String name,
        String value)
    {   // Method
        getRequestHeaders().set(name, value);
    }

    /*
     * Assign current value of `requestHeaders` property.
     *
     * @param value
     *   Headers.
     */
    final public void setRequestHeaders(
        HttpHeaders value)
    {   // Method
        requestHeaders_ = value;
    }

    /*
     * Assign current value of `requestOptions` property.
     *
     * @param value
     *   Value of requestOptions.
     */
    final public void setRequestOptions(
        RequestOptions value)
    {   // Method
        requestOptions_ = value;
    }

    /*
     * Assign current value of `requestText` property.
     *
     * @param value
     *   Value of 'requestText'.
     *   The value may be `null`.
     *   If defined, the value is converted to UTF8 request data when the request is sent.
     */
    final public void setRequestText(
        String value)
    {   // Method
        requestText_ = value;
    }

    /**
     * Set the current response content body of request as a byte stream.
     * This content can be provided by a mocking handler or assigned due to local control of request.
     *
     * @param value
     *   Byte stream representation of data.
     */
    public void setResponseBytes(
        ByteStream value)
    {   // Method
        _responseBytes = value;
    }

    /**
     * Set the current response content body of request as a character stream, replacing other response content.
     * This content can be provided by a mocking handler or assigned due to local control of request.
     *
     * @param value
     *   Character stream representation of data.
     */
    public void setResponseChars(
        CharStream value)
    {   // Method
        _responseBytes = null;
        _responseChars = value;
        _responseData = null;
        _responseText = null;
    }

    /**
     * Set a single cookie named by the `name` argument, overwriting existing cookie with same name.
     *
     * @param name
     *   Name of the given cookie.
     * @param value
     *   Value of cookie.
     */
    public void setResponseCookie(
        String name,
        String value)
    {   // Method
        getResponseCookies().set(name, value);
    }

    /*
     * Assign current value of `responseCookies` property.
     *
     * @param value
     *   Cookies.
     */
    final public void setResponseCookies(
        HttpCookies value)
    {   // Method
        responseCookies_ = value;
    }

    /**
     * Set the current response content body of request as binary data, replacing other response content.
     * This content can be provided by a mocking handler or assigned due to local control of request.
     *
     * @param value
     *   Binary representation of data.
     */
    public void setResponseData(
        byte[] value)
    {   // Method
        _responseBytes = null;
        _responseChars = null;
        _responseData = value;
        _responseText = null;
    }

    /**
     * Add the `name` and `value` argument as a single header.
     * The header will replace the value with the same name.
     *
     * @param name
     *   Name of the given header.
     * @param value
     *   Value of header.
     */
    public void setResponseHeader(
        String name,
        String value)
    {   // Method
        getResponseHeaders().set(name, value);
    }

    /*
     * Assign current value of `responseHeaders` property.
     *
     * @param value
     *   Headers.
     */
    final public void setResponseHeaders(
        HttpHeaders value)
    {   // Method
        responseHeaders_ = value;
    }

    /**
     * Set the current response content body of request as text, replacing other response content.
     * This content can be provided by a mocking handler or assigned due to local control of request.
     *
     * @param value
     *   String representation of data.
     */
    public void setResponseText(
        String value)
    {   // Method
        _responseBytes = null;
        _responseChars = null;
        _responseData = null;
        _responseText = value;
    }

    /*
     * Assign current value of `status` property.
     *
     * @param value
     *   Current value of 'status'.
     */
    final public void setStatus(
        int value)
    {   // Method
        status_ = value;
    }

    /*
     * Assign current value of `statusText` property.
     *
     * @param value
     *   Optional response status text including standard text for each code.
     */
    final public void setStatusText(
        String value)
    {   // Method
        statusText_ = value;
    }

    /*
     * Assign current value of `streamRequest` property.
     *
     * @param value
     *   Property controlling if the request content is streamed.
     */
    final public void setStreamRequest(
        boolean value)
    {   // Method
        streamRequest_ = value;
    }

    /*
     * Assign current value of `streamResponse` property.
     *
     * @param value
     *   Property controlling if the response content is streamed.
     */
    final public void setStreamResponse(
        boolean value)
    {   // Method
        streamResponse_ = value;
    }

    /*
     * Assign current value of `traceContent` property.
     *
     * @param value
     *   Current value of the `traceContent` property.
     */
    final public void setTraceContent(
        boolean value)
    {   // Method
        traceContent_ = value;
    }

    /*
     * Assign current value of `traceHeaders` property.
     *
     * @param value
     *   Current value of the `traceHeaders` property.
     */
    final public void setTraceHeaders(
        boolean value)
    {   // Method
        traceHeaders_ = value;
    }

    /*
     * Assign current value of `traceRequest` property.
     *
     * @param value
     *   Current value of the `traceRequest` property.
     */
    final public void setTraceRequest(
        boolean value)
    {   // Method
        traceRequest_ = value;
    }

    /*
     * Assign current value of `unzipResponse` property.
     *
     * @param value
     *   Access property controlling if response byte streams are unzipped.
     */
    final public void setUnzipResponse(
        boolean value)
    {   // Method
        unzipResponse_ = value;
    }

    /*
     * Assign current value of `url` property.
     *
     * @param value
     *   Protocol-defined url field.
     */
    final public void setUrl(
        String value)
    {   // Method
        url_ = value;
    }

    /*
     * Assign current value of `username` property.
     *
     * @param value
     *   Current value of `username` property.
     *   The value may be `null` to clear login credentials.
     *   The property must be set together with password.
     */
    final public void setUsername(
        String value)
    {   // Method
        username_ = value;
    }

    /*
     * Assign current value of `version` property.
     *
     * @param value
     *   Protocol version number encoded for HTTP (as major * 10 + minor).
     */
    final public void setVersion(
        int value)
    {   // Method
        version_ = value;
    }

    /**
     * Assign read-write singleton property for `canTrustAllServerCertificates`.
     *
     * @param value
     *   Read-write singleton property for `canTrustAllServerCertificates`.
     */
    static private void set_canTrustAllServerCertificates(
        boolean value)
    {   // Method
        _canTrustAllServerCertificates_ = value;
    }

    /**
     * Write trace message to log given by `message` argument.
     *
     * @param message
     *   String containing message to be logged.
     */
    void trace(
        String message)
    {   // Method
        // trace level when header or content tracing is enabled, otherwise debug level
        if (getTraceHeaders() || getTraceContent()) {
            getLogger().trace(message);
        }
        else {
            getLogger().debug(message);
        }
    }

    /**
     * Allow use of certificates which are self-signed or otherwise invaled for secure HTTP (HTTPS) connections.
     * DON'T USE THIS IN PRODUCTION CODE!!!!!!!
     * It disables certificate checks, and allows man-in-the-middle attacks.
     * It applies to the connections opened by this class, not to other connections of the process.
     */
    static public void trustAllServerCertificates()
    {   // Method
        set_canTrustAllServerCertificates(true);
        TrustManager[] managers = new TrustManager[] {
            new X509TrustManager() {
                @Override public X509Certificate[] getAcceptedIssuers() { return null; }
                @Override public void checkClientTrusted(X509Certificate[] certs, String authType) { }
                @Override public void checkServerTrusted(X509Certificate[] certs, String authType) { }
            }
        };
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, managers, new SecureRandom());
            _trustAllSocketFactory_ = sc.getSocketFactory();
        }
        catch (RuntimeException error) {
            throw error;
        }
        catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

}
