/*
 * Holds one part of a multipart MIME message: its headers, content ID, a reader over its content,
 * and flags telling whether it is itself multipart, a request or a response, along with the
 * request method and URI or the status code and text. It only stores values; nothing ties the
 * request fields to isRequest or the status fields to isResponse.
 */
package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.core.CheckProperty;

/**
 * Represents one MIME part of a multipart MIME format
 *
 */
public class MimePart {
    private String contentID_;
    public final String getContentID() { return contentID_; }
    public final void setContentID(String newContentID) { contentID_ = newContentID; }

    private MimeStreamReader content_;
    /**
     * The content has no default and is checked by CheckProperty.isDefined, so it must be set
     * before it is read.
     */
    public final MimeStreamReader getContent() { return (MimeStreamReader) CheckProperty.isDefined(this, "content", content_); }
    public final void setContent(MimeStreamReader newContent) { content_ = newContent; }

    /**
     * Starts as the shared HttpHeaders.empty instance; give a part its own collection through
     * setHeaders rather than adding to the default.
     */
    private HttpHeaders headers_ = HttpHeaders.empty;
    public final HttpHeaders getHeaders() { return headers_; }
    public final void setHeaders(HttpHeaders newHeaders) { headers_ = newHeaders; }

    private boolean isMultipart_ = false;
    public final boolean isMultipart() { return isMultipart_; }
    public final void setMultipart(boolean newIsMultipart) { isMultipart_ = newIsMultipart; }

    private boolean isRequest_ = false;
    public final boolean isRequest() { return isRequest_; }
    public final void setRequest(boolean newIsRequest) { isRequest_ = newIsRequest; }

    private boolean isResponse_ = false;
    public final boolean isResponse() { return isResponse_; }
    public final void setResponse(boolean newIsResponse) { isResponse_ = newIsResponse; }

    private String httpMethod_ = "";
    public final String getHttpMethod() { return httpMethod_; }
    public final void setHttpMethod(String newHttpMethod) { httpMethod_ = newHttpMethod; }

    private String requestURI_ = "";
    public final String getRequestURI() { return requestURI_; }
    public final void setRequestURI(String newRequestURI) { requestURI_ = newRequestURI; }

    private int statusCode_ = 0;
    public final int getStatusCode() { return statusCode_; }
    public final void setStatusCode(int newStatusCode) { statusCode_ = newStatusCode; }

    private String statusText_ = "";
    public final String getStatusText() { return statusText_; }
    public final void setStatusText(String newStatusText) { statusText_ = newStatusText; }

}
