/*
 * Holds the settings for one request: plain values and flags that request-sending code reads
 * through the getters. Fluent methods such as cancelable, custom, repeatable and update store
 * their value through the public setters and return this, so calls can be chained. The shared none
 * instance overrides those setters to throw, so chaining on it fails instead of changing the
 * defaults. Package-private capture state (_httpRequest, _captureBefore, _captureAfter) is set by
 * beforeSend or afterSend and reset by clearCapture. copy() builds a separate instance through
 * create.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ClassName;
import com.sap.cloud.mobile.odata.core.StringFunction;

public class RequestOptions {
    /**
     * Instance with all options set to default values. <br>
     * <br>
     * Its mutating methods throw an ImmutableException.
     */
    public final static RequestOptions none = new RequestOptionsNone();

    public void setBackgroundFile(String file) {
        _backgroundFile = file;
    }

    public void setBackgroundName(String name) {
        _backgroundName = name;
    }

    public void setCanCombineRequests(boolean canCombine) {
        _canCombineRequests = canCombine;
    }

    public void setCancelToken(CancelToken token) {
        _cancelToken = token;
    }

    /**
     * Only objects whose class name ends with "HttpHeaders" are accepted.
     */
    public void setCaptureResponseHeaders(Object headers) {
        // A null argument skips the check and clears any earlier capture target. Otherwise the
        // class name returned by ClassName.of must end with "HttpHeaders". An object whose class
        // is, say, HashMap is reported through Assert.error along with its class name.
        if (headers != null) {
            String className = ClassName.of(headers);
            if (!StringFunction.endsWith(className, "HttpHeaders"))
                Assert.error(CharBuffer.join5("Cannot capture response headers into an object of type: ", className,
                        " (expected an instance of ", "HttpHeaders", ")!"));
        }
        _captureResponseHeaders = headers;
    }

    public void setChangeSet(String changeSet) {
        _changeSet = changeSet;
    }

    public void setCustomTag(String tag) {
        _customTag = tag;
    }

    public void setMustRetainCreates(boolean mustRetain) {
        _mustRetainCreates = mustRetain;
    }

    public void setPreferNoContent(boolean preferNoContent) {
        _preferNoContent = preferNoContent;
    }

    public void setRepeatabilityFirstSent(GlobalDateTime time) {
        _repeatabilityFirstSent = time;
    }

    public void setRepeatabilityRequestID(GuidValue value) {
        _repeatabilityRequestID = value;
    }

    public void setSendEmptyUpdate(boolean sendEmpty) {
        _sendEmptyUpdate = sendEmpty;
    }

    public void setUpdateMode(UpdateMode mode) {
        _updateMode = mode;
    }

    public void setUploadGroup(String group) {
        _uploadGroup = group;
    }

    public void setUseBatchRequest(boolean useBatch) {
        _useBatchRequest = useBatch;
    }

    /**
     * Captures the request after sending; also enables sending empty updates.
     */
    RequestOptions afterSend(Object httpRequest) {
        // Writes the fields directly rather than through setters. _httpRequest is shared with
        // beforeSend, so calling both keeps only the last request object, while both capture flags
        // stay set.
        _captureAfter = true;
        _httpRequest = httpRequest;
        _sendEmptyUpdate = true;
        return this;
    }

    /**
     * Captures the request before sending.
     */
    RequestOptions beforeSend(Object httpRequest) {
        _captureBefore = true;
        _httpRequest = httpRequest;
        return this;
    }

    /**
     * Request options as cancelable.
     */
    public RequestOptions cancelable(CancelToken token) {
        // Goes through setCancelToken so that on the defaults instance this call throws instead of
        // changing the shared object. It returns this so calls can be chained.
        setCancelToken(token);
        return this;
    }

    /**
     * Clears local (request-related) capture options.
     */
    void clearCapture() {
        // Resets only the three capture fields. Per-request options such as the cancel token,
        // change set or batch flag are left as they are.
        _captureAfter = false;
        _captureBefore = false;
        _httpRequest = null;
    }

    /**
     * Creates new instance of RequestOptions with the same property values.
     */
    public RequestOptions copy() {
        // Builds the copy through create, which always constructs the base class, so copying none
        // gives an editable instance holding the default values. The capture flags and the request
        // object are carried over as well.
        return create(getHttpRequest(), getMustRetainCreates(), getCustomTag(), getCancelToken(), getCaptureResponseHeaders(),
                getRepeatabilityRequestID(), getCanCombineRequests(), getChangeSet(), getSendEmptyUpdate(), getUseBatchRequest(), getUpdateMode(),
                isPartOfBatch(), getRepeatabilityFirstSent(), getUploadGroup(), getCaptureBefore(), getPreferNoContent(),
                getCaptureAfter());
    }

    /**
     * Sets a custom text or tag for the request.
     */
    public RequestOptions custom(String tag) {
        setCustomTag(tag);
        return this;
    }

    public String getBackgroundFile() {
        return _backgroundFile;
    }

    public String getBackgroundName() {
        return _backgroundName;
    }

    public boolean getCanCombineRequests() {
        return _canCombineRequests;
    }

    public CancelToken getCancelToken() {
        return _cancelToken;
    }

    /**
     * True when beforeSend or afterSend has set its flag, or when create copied either flag in.
     */
    boolean getCapture() {
        return _captureBefore || _captureAfter;
    }

    boolean getCaptureAfter() {
        return _captureAfter;
    }

    boolean getCaptureBefore() {
        return _captureBefore;
    }

    public Object getCaptureResponseHeaders() {
        return _captureResponseHeaders;
    }

    public String getChangeSet() {
        return _changeSet;
    }

    public String getCustomTag() {
        return _customTag;
    }

    Object getHttpRequest() {
        return _httpRequest;
    }

    public boolean getMustRetainCreates() {
        return _mustRetainCreates;
    }

    /**
     * Package-private and final, like its setter, so the defaults subclass cannot override either
     * one.
     */
    final boolean getNoLocalCache() {
        return noLocalCache_;
    }

    public boolean getPreferNoContent() {
        return _preferNoContent;
    }

    public GlobalDateTime getRepeatabilityFirstSent() {
        return _repeatabilityFirstSent;
    }

    public GuidValue getRepeatabilityRequestID() {
        return _repeatabilityRequestID;
    }

    final boolean getSapCompactJSON() {
        return sapCompactJSON_;
    }

    public boolean getSendEmptyUpdate() {
        return _sendEmptyUpdate;
    }

    public UpdateMode getUpdateMode() {
        return _updateMode;
    }

    public String getUploadGroup() {
        return _uploadGroup;
    }

    public boolean getUseBatchRequest() {
        return _useBatchRequest;
    }

    /**
     * Marks the request as part of a batch.
     */
    RequestOptions inBatch() {
        // Only create can set this flag back to false. clearCapture does not touch it.
        _isPartOfBatch = true;
        return this;
    }

    boolean isPartOfBatch() {
        return _isPartOfBatch;
    }

    public RequestOptions noCombine() {
        _canCombineRequests = false;
        return this;
    }

    public RequestOptions noRetain() {
        // Goes through setMustRetainCreates, so the immutable defaults instance rejects this call.
        setMustRetainCreates(false);
        return this;
    }

    public static RequestOptions noneIfNull(RequestOptions options) {
        return Default_none_RequestOptions.ifNull(options);
    }

    /**
     * Marks request as repeatable.
     */
    public RequestOptions repeatable(GuidValue requestID, GlobalDateTime firstSent) {
        // Fields are set through the setters, so on the immutable defaults instance this call
        // throws.
        setRepeatabilityRequestID(requestID);
        setRepeatabilityFirstSent(firstSent);
        return this;
    }

    public RequestOptions transaction(String changeSet) {
        setChangeSet(changeSet);
        return this;
    }

    /**
     * Request options to specify a non-default update mode.
     */
    public RequestOptions update(UpdateMode mode) {
        setUpdateMode(mode);
        return this;
    }

    /**
     * Sets the upload group for the request.
     */
    public RequestOptions uploadInGroup(String groupID) {
        setUploadGroup(groupID);
        return this;
    }

    public RequestOptions useBatch() {
        setUseBatchRequest(true);
        return this;
    }

    private static RequestOptions create(Object httpRequest, boolean mustRetainCreates, String customString,
                                         CancelToken cancelToken, Object captureResponseHeaders, GuidValue requestid, boolean canCombine,
                                         String changeSet, boolean sendEmptyUpdate, boolean useBatchRequest, UpdateMode updateMode, boolean isPartOfBatch,
                                         GlobalDateTime repeatabilityFirstSent, String uploadGroup, boolean captureBefore, boolean preferNoContent,
                                         boolean captureAfter) {
        // A new base-class object, so the setters called below are the plain ones and none of them
        // throws ImmutableException. setCaptureResponseHeaders still runs its class-name check on
        // the copied value.
        RequestOptions options = new RequestOptions();
        // _httpRequest, _isPartOfBatch and both capture flags have no setters, so they are
        // assigned directly.
        options._httpRequest = httpRequest;
        options.setMustRetainCreates(mustRetainCreates);
        options.setCustomTag(customString);
        options.setCancelToken(cancelToken);
        options.setCaptureResponseHeaders(captureResponseHeaders);
        options.setRepeatabilityRequestID(requestid);
        options.setCanCombineRequests(canCombine);
        options.setChangeSet(changeSet);
        options.setSendEmptyUpdate(sendEmptyUpdate);
        options.setUseBatchRequest(useBatchRequest);
        options.setUpdateMode(updateMode);
        options._isPartOfBatch = isPartOfBatch;
        options.setRepeatabilityFirstSent(repeatabilityFirstSent);
        options.setUploadGroup(uploadGroup);
        options._captureBefore = captureBefore;
        options.setPreferNoContent(preferNoContent);
        options._captureAfter = captureAfter;
        return options;
    }

    final void setNoLocalCache(boolean noLocalCache_) {
        this.noLocalCache_ = noLocalCache_;
    }

    final void setSapCompactJSON(boolean sapCompactJSON_) {
        this.sapCompactJSON_ = sapCompactJSON_;
    }

    /**
     * These initial values are what a fresh instance and none start with: requests may be
     * combined, creates are retained, updates use MERGE, and everything else is false or null.
     */
    private String _backgroundFile;
    private String _backgroundName;
    private CancelToken _cancelToken = null;
    private boolean _canCombineRequests = true;
    private Object _captureResponseHeaders = null;
    private String _changeSet = null;
    private String _customTag = null;
    private boolean _mustRetainCreates = true;
    private boolean _preferNoContent = false;
    private GlobalDateTime _repeatabilityFirstSent = null;
    private GuidValue _repeatabilityRequestID = null;
    private boolean _sendEmptyUpdate = false;
    private UpdateMode _updateMode = UpdateMode.MERGE;
    private String _uploadGroup = null;
    private boolean _useBatchRequest = false;
    private boolean _captureAfter = false;
    private boolean _captureBefore = false;
    private Object _httpRequest = null;
    private boolean _isPartOfBatch = false;
    private boolean noLocalCache_ = false;
    private boolean sapCompactJSON_ = false;
}
