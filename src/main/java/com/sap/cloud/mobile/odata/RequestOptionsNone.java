/*
 * Serves as the concrete class of RequestOptions.none, an options object that refuses every change
 * that goes through an overridden method. Each public setter, plus beforeSend, afterSend and
 * inBatch, ignores its argument and throws ImmutableException. Because the fluent methods of the
 * base class call these setters, chaining on none throws too. The public getters only forward to
 * the base class, so none reports the base-class field defaults. Callers that need different
 * options start from copy(), which returns an editable base-class instance.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.ImmutableException;

class RequestOptionsNone extends RequestOptions {

    @Override
    RequestOptions afterSend(Object httpRequest) {
        // The argument is passed to Ignore first, but the call then throws whatever its value is.
        Ignore.valueOf_any(httpRequest);
        throw new ImmutableException();
    }

    @Override
    RequestOptions beforeSend(Object httpRequest) {
        Ignore.valueOf_any(httpRequest);
        throw new ImmutableException();
    }

    /**
     * Forwards unchanged, so the value is the base-class default field.
     */
    @Override
    public String getBackgroundFile() {
        return super.getBackgroundFile();
    }

    @Override
    public String getBackgroundName() {
        return super.getBackgroundName();
    }

    @Override
    public boolean getCanCombineRequests() {
        return super.getCanCombineRequests();
    }

    @Override
    public CancelToken getCancelToken() {
        return super.getCancelToken();
    }

    @Override
    public Object getCaptureResponseHeaders() {
        return super.getCaptureResponseHeaders();
    }

    @Override
    public String getChangeSet() {
        return super.getChangeSet();
    }

    @Override
    public String getCustomTag() {
        return super.getCustomTag();
    }

    @Override
    public boolean getMustRetainCreates() {
        return super.getMustRetainCreates();
    }

    @Override
    public boolean getPreferNoContent() {
        return super.getPreferNoContent();
    }

    @Override
    public GlobalDateTime getRepeatabilityFirstSent() {
        return super.getRepeatabilityFirstSent();
    }

    @Override
    public GuidValue getRepeatabilityRequestID() {
        return super.getRepeatabilityRequestID();
    }

    @Override
    public boolean getSendEmptyUpdate() {
        return super.getSendEmptyUpdate();
    }

    @Override
    public UpdateMode getUpdateMode() {
        return super.getUpdateMode();
    }

    @Override
    public String getUploadGroup() {
        return super.getUploadGroup();
    }

    @Override
    public boolean getUseBatchRequest() {
        return super.getUseBatchRequest();
    }

    /**
     * A batch cannot mark the shared defaults as its member. Code taking none here has to work on
     * a copy.
     */
    @Override
    RequestOptions inBatch() {
        throw new ImmutableException();
    }

    /**
     * Every setter below follows the same pattern: hand the argument to Ignore, then throw
     * ImmutableException.
     */
    @Override
    public void setBackgroundFile(String file) {
        Ignore.valueOf_nullableString(file);
        throw new ImmutableException();
    }

    @Override
    public void setBackgroundName(String name) {
        Ignore.valueOf_nullableString(name);
        throw new ImmutableException();
    }

    @Override
    public void setCanCombineRequests(boolean canCombine) {
        Ignore.valueOf_boolean(canCombine);
        throw new ImmutableException();
    }

    @Override
    public void setCancelToken(CancelToken token) {
        Ignore.valueOf_any(token);
        throw new ImmutableException();
    }

    @Override
    public void setCaptureResponseHeaders(Object headers) {
        Ignore.valueOf_any(headers);
        throw new ImmutableException();
    }

    @Override
    public void setChangeSet(String changeSet) {
        Ignore.valueOf_nullableString(changeSet);
        throw new ImmutableException();
    }

    @Override
    public void setCustomTag(String tag) {
        Ignore.valueOf_nullableString(tag);
        throw new ImmutableException();
    }

    /**
     * noRetain reaches this override, so calling none.noRetain() throws rather than returning
     * none.
     */
    @Override
    public void setMustRetainCreates(boolean mustRetain) {
        Ignore.valueOf_boolean(mustRetain);
        throw new ImmutableException();
    }

    @Override
    public void setPreferNoContent(boolean preferNoContent) {
        Ignore.valueOf_boolean(preferNoContent);
        throw new ImmutableException();
    }

    /**
     * repeatable calls this setter first among its steps, so on none it throws before any field is
     * touched.
     */
    @Override
    public void setRepeatabilityFirstSent(GlobalDateTime time) {
        Ignore.valueOf_any(time);
        throw new ImmutableException();
    }

    @Override
    public void setRepeatabilityRequestID(GuidValue value) {
        Ignore.valueOf_any(value);
        throw new ImmutableException();
    }

    @Override
    public void setSendEmptyUpdate(boolean sendEmpty) {
        Ignore.valueOf_boolean(sendEmpty);
        throw new ImmutableException();
    }

    /**
     * update(mode) on none ends here and throws, leaving none at MERGE.
     */
    @Override
    public void setUpdateMode(UpdateMode mode) {
        Ignore.valueOf_any(mode);
        throw new ImmutableException();
    }

    @Override
    public void setUploadGroup(String group) {
        Ignore.valueOf_nullableString(group);
        throw new ImmutableException();
    }

    @Override
    public void setUseBatchRequest(boolean useBatch) {
        Ignore.valueOf_boolean(useBatch);
        throw new ImmutableException();
    }

}
