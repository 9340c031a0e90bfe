/*
 * Holds mutable HTTP settings: the handler, compression of requests and responses, streaming of
 * uploads and downloads, method tunneling with its header and list of methods, and whether gzip
 * responses are acceptable.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.http.HttpHandler;

public class NetworkOptions {
    public final boolean getAllowTunneling() {
        return allowTunneling_;
    }

    public final boolean getCompressRequests() {
        return compressRequests_;
    }

    public final boolean getCompressResponses() {
        return compressResponses_;
    }

    public final boolean getGzipAcceptable() {
        return gzipAcceptable_;
    }

    public final HttpHandler getHttpHandler() {
        return httpHandler_;
    }

    public final boolean getStreamDownloads() {
        return streamDownloads_;
    }

    public final boolean getStreamUploads() {
        return streamUploads_;
    }

    /**
     * Returns the stored list itself, so changes made through it change these options.
     */
    public final StringList getTunneledMethods() {
        return tunneledMethods_;
    }

    public final String getTunnelingHeader() {
        return tunnelingHeader_;
    }

    public final void setAllowTunneling(boolean v) {
        allowTunneling_ = v;
    }

    public final void setCompressRequests(boolean v) {
        compressRequests_ = v;
    }

    public final void setCompressResponses(boolean v) {
        compressResponses_ = v;
    }

    public final void setGzipAcceptable(boolean v) {
        gzipAcceptable_ = v;
    }

    public final void setHttpHandler(HttpHandler v) {
        httpHandler_ = v;
    }

    public final void setStreamDownloads(boolean v) {
        streamDownloads_ = v;
    }

    public final void setStreamUploads(boolean v) {
        streamUploads_ = v;
    }

    public final void setTunneledMethods(StringList v) {
        tunneledMethods_ = v;
    }

    public final void setTunnelingHeader(String v) {
        tunnelingHeader_ = v;
    }

    /**
     * Defaults: no handler, compression and streaming on, and tunneling off with an empty method
     * list and the X-HTTP-Method header.
     */
    private HttpHandler httpHandler_;
    private boolean compressRequests_ = true;
    private boolean compressResponses_ = true;
    private boolean streamDownloads_ = true;
    private boolean streamUploads_ = true;
    private boolean allowTunneling_ = false;
    private StringList tunneledMethods_ = new StringList();
    private String tunnelingHeader_ = "X-HTTP-Method";
    /**
     * Declared volatile, so a value written by one thread is seen by later reads in other threads
     * without locking; the other fields have no such guarantee.
     */
    private volatile boolean gzipAcceptable_ = false;
}
