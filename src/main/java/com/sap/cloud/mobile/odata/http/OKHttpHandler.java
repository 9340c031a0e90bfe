/*
 * Sends HTTP requests through an OkHttp client. send builds an OkHttp Request from the
 * HttpRequest's headers, cancel token, URL and body, runs it synchronously, and writes the status,
 * body stream and headers back onto the same HttpRequest. While a call runs it is kept in
 * activeCalls, so close can cancel it from another thread. One CancellationListener, added to each
 * request's cancel token, cancels running or queued calls whose tag equals that token.
 */
package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.foundation.common.ClientProvider;
import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.CancelToken;
import com.sap.cloud.mobile.odata.CancellationListener;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.RuntimeIOException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The HTTP handler using the okhttp3 {@link <a href="https://square.github.io/okhttp/">library</a>}
 */
public class OKHttpHandler extends HttpHandler {

    static Logger logger = LoggerFactory.getLogger(OKHttpHandler.class.getName());

    private final OkHttpClient client;

    // calls in progress, by request
    private Map<HttpRequest, Call> activeCalls;
    /**
     * Shared by all requests. It finds calls through the client's dispatcher, not through
     * activeCalls, so only calls that send tagged with the token are cancelled.
     */
    private CancellationListener cancellationListener;

    /**
     * Creates an OKHttpHandler using the default OkClient.
     */
    public OKHttpHandler() {
        this(ClientProvider.get());
    }

    /**
     * Creates an OKHttpHandler using the given OkClient.
     *
     * @param client the OkClient to send request.
     */
    public OKHttpHandler(final OkHttpClient client) {
        this.client = client;
        // Synchronized so that send and close can touch the map from different threads.
        activeCalls = Collections.synchronizedMap(new HashMap<>());
        cancellationListener = new CancellationListener() {
            @Override
            public void onCancel(final CancelToken token) {
                logger.debug("onCancel invoked for: " + token);
                // Gathers running and queued calls so that a matching call is cancelled whether or
                // not it has started.
                final List<Call> list = new ArrayList<>();
                list.addAll(client.dispatcher().runningCalls());
                list.addAll(client.dispatcher().queuedCalls());
                for (Call call: list) {
                    // calls without a tag belong to no cancel token
                    if (token.equals(call.request().tag())) {
                        logger.debug("Cancelling request: " + call.request().url());
                        call.cancel();
                    }
                }
            }
        };
    }

    @Override
    public void close(final HttpRequest req) {
        //Ensure that any threads cancel their processing.
        Call call = activeCalls.remove(req);
        // Null when send has already finished and removed the entry, or when the request was never
        // sent; in that case nothing is cancelled.
        if (call != null) {
            logger.debug("Request still in execution... " + call.isExecuted());
            call.cancel();
            logger.debug("Cancelled.. call status: " + call.isExecuted());
        }
    }

    private void handleResponse(final HttpRequest req, final Response resp) {
        req.setStatus(resp.code());
        req.setStatusText(resp.message());
        // No response body from server for HEAD method
        if (req.getMethod().equals("HEAD")) {
            req.setResponseBytes(ByteStream.empty);
            // HEAD replies carry no content, so the body is closed at once and its connection is
            // released.
            resp.body().close();
        } else {
            // response entity
            final ResponseBody entity = resp.body();
            if (entity != null) {
                // The stream is passed on unread and left open; the response body is consumed
                // later through the HttpRequest.
                req.setResponseBytes(ByteStream.fromInput(entity.byteStream()));
            }
        }
        // response headers
        final Headers headers = resp.headers();
        // Headers.get returns the last value for a name, so a repeated header keeps only one
        // value.
        for (String name : headers.names()) {
            req.setResponseHeader(name, headers.get(name));
        }
    }

    @Override
    public void send(final HttpRequest req) {
        final Request.Builder builder = new Request.Builder();

        // request headers
        for (StringMap.Entry entry : req.getRequestHeaders().entries()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        CancelToken token = req.getRequestOptions().getCancelToken();
        if (token != null) {
            builder.tag(token);
            token.addListener(cancellationListener);
        }
        // Without an explicit "Accept-Encoding" header
        // OkHttp negotiates and decompresses the
        // response itself.
        if (req.getCompressResponse()) {
            builder.removeHeader("Accept-Encoding");
        }
        // makeRequestBody returns null for a GET or other method without content, which OkHttp
        // requires for such methods.
        builder.method(req.getMethod(), makeRequestBody(req));
        builder.url(req.getUrl());

        Call call = client.newCall(builder.build());
        // Registered before execute blocks, so close can find and cancel the call while it waits.
        activeCalls.put(req, call);
        try {
            handleResponse(req, call.execute());
        } catch (java.io.IOException except) {
            // For I/O failures the message holds only the scheme and authority, so the path and
            // query are left out.
            HttpAddress url = HttpAddress.parse(req.getUrl());
            throw HttpException.withCauseAndMessage(new RuntimeIOException(except), url.schemeAndAuthority());
        } catch (java.lang.Exception except) {
            // Other exceptions keep their own message, or an empty one when it is null.
            final String message = except.getMessage() == null? "" : except.getMessage();
            throw HttpException.withCauseAndMessage(new RuntimeIOException(new IOException(except)), message);
        } finally {
            // Runs on success and on failure, so activeCalls holds only calls still executing.
            activeCalls.remove(req);
        }
    }

    @Override
    public int getType() {
        return 2;
    }

    private MediaType getMediaType(final HttpRequest req) {
        final String type = req.getRequestHeader("Content-Type");
        final MediaType mt = (type != null) ? MediaType.parse(type) : null;
        // A missing Content-Type header, or one MediaType.parse cannot read and returns null for,
        // falls back to JSON.
        return (mt != null) ? mt : MediaType.parse("application/json");
    }

    private ByteBuffer getStreamData(final ByteStream bs) {
        byte[] data;
        ByteBuffer all = new ByteBuffer();
        try {
            // Reads in chunks of at most 65536 bytes until readBinary returns null. For example, a
            // 150000-byte stream takes reads of 65536, 65536 and 18928 bytes.
            while ((data = bs.readBinary(65536)) != null) {
                all.append(data);
            }
        }
        finally {
            // Closes the stream even when a read throws.
            bs.close();
        }
        return all;
    }

    private RequestBody makeRequestBody(final HttpRequest req) {
        // bytes
        ByteStream bs = req.getRequestBytes();
        if (bs != null) {
            ByteBuffer all = getStreamData(bs);
            String mediaType = bs.getMediaType();
            if (mediaType != null) {
                return RequestBody.create(all.toBinary(), MediaType.parse(mediaType));
            } else {
                return RequestBody.create(all.toBinary(), (MediaType) null);
            }
        }
        // chars
        CharStream sc = req.getRequestChars();
        if (sc != null) {
            // The character stream goes to OKCharStreamBody instead of being buffered here.
            return new OKCharStreamBody(sc);
        }
        // binary data
        byte[] data = req.getRequestData();
        if (data != null) {
            return RequestBody.create(data, getMediaType(req));
        }
        // string
        String request = req.getRequestText();
        if (request != null) {
            return RequestBody.create(request, getMediaType(req));
        }
        // empty body
        if (req.getMethod().equals("POST") || req.getMethod().equals("PUT")) {
            // OkHttp rejects POST and PUT without a body, so these get an empty one typed as JSON.
            return RequestBody.create(new byte[0], MediaType.parse("application/json"));
        } else {
            return null;
        }

    }

    @Override
    public boolean hasCookieHandling() { return true; }
}
