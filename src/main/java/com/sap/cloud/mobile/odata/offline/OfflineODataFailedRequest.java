package com.sap.cloud.mobile.odata.offline;

/** <p>Failed Request. Returned by the error handler.<p> */
public final class OfflineODataFailedRequest {
    /**
     * Plain mutable holder; every field starts as null or zero until the error handler sets it.
     */
    private String errorCode;
    private String errorMessage;
    private String innerError;
    /**
     * Zero means no status has been set yet.
     */
    private int httpStatusCode;
    /**
     * Zero means no request ID has been set yet.
     */
    private long requestID;
    /**
     * Null unless the application tagged the request.
     */
    private String customTag;
    /**
     * The method, URL and body describe the request that failed, not the service's response.
     */
    private String requestHTTPMethod;
    private String requestURL;
    /**
     * May be null, for example for requests without a body.
     */
    private String requestBody;
	
    /**
     Returns the error HTTP status code. For example, 400.
     */
    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    /**
     Sets the HTTP status code.
     */
    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }
	
    /**
     Returns the request ID.
     */
    public long getRequestID() {
        return requestID;
    }

    /**
     Sets the request ID.
     */
    public void setRequestID(long requestID) {
        this.requestID = requestID;
    }

    /**
     Returns the custom tag assigned by an application.
     */
    public String getCustomTag() {
        return customTag;
    }

    /**
     Sets the custom tag.
     */
    public void setCustomTag(String customTag) {
        this.customTag = customTag;
    }

    // Container Fields

    /**
     Returns the service's error code.
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     Sets the service's error code.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     Returns the service's detailed error message.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
	
    /**
     Sets the service's detailed error message.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     Returns an additional error message from the service.
     */
    public String getInnerError() {
        return innerError;
    }
	
    /**
     Sets an additional error message from the service.
     */
    public void setInnerError(String innerError) {
        this.innerError = innerError;
    }
	
    /**
     Returns the request HTTP method.
     */
    public String getRequestHTTPMethod() {
        return requestHTTPMethod;
    }

    /**
     Sets the request HTTP method.
     */
    public void setRequestHTTPMethod(String requestHTTPMethod) {
        this.requestHTTPMethod = requestHTTPMethod;
    }
	
    /**
     Returns the request URL.
     */
    public String getRequestURL() {
        return requestURL;
    }
	
    /**
     Sets the request URL.
     */
    public void setRequestURL(String requestURL) {
        this.requestURL = requestURL;
    }
	
    /**
     Returns the request body.
     */
    public String getRequestBody() {
        return requestBody;
    }

    /**
     Sets the request body.
     */
    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }
}
