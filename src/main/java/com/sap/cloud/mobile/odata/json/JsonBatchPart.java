/*
 * One entry of a JSON batch: a request or response with id, method, url, headers, dependencies,
 * status and up to three body forms, or a group whose member parts sit in a nested list.
 * JsonBatch.toJsonObject calls toJsonObject on each part or group member. Only the response shape
 * is written, so a part not flagged as a response serializes as {}. Every setter stores its
 * argument by reference.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.Base64Binary;
import com.sap.cloud.mobile.odata.core.NullableBinary;
import com.sap.cloud.mobile.odata.core.NullableString;

/**
 * Request or response part of a JSON batch request.
 */
public class JsonBatchPart {
    
    private JsonBatchPartList         atomicityGroup_;
    private String                    atomicityGroupName_;
    private byte[]                    bodyBinary_;
    private JsonObject                bodyObject_;
    private String                    bodyString_;
    private JsonArray                 dependsOn_;
    private JsonObject                headers_;
    private String                    httpMethod_;
    private String                    id_;
    private int                       statusCode_;
    private String                    url_;
    private boolean                   isAtomicityGroup_;
    private boolean                   isRequest_;
    private boolean                   isResponse_;
    
    /**
     * Id, method and url start as "" rather than null, and status starts at 0; the group name,
     * headers, bodies, dependsOn and group list start null, which toJsonObject treats as absent.
     */
    public JsonBatchPart() {
	this.id_ = "";
	this.httpMethod_ = "";
	this.url_ = "";
	this.isAtomicityGroup_ = false;
	this.isRequest_ = false;
	this.isResponse_ = false;
	this.statusCode_ = 0;
    }
    
    public final JsonBatchPartList getAtomicityGroup() {
	return this.atomicityGroup_;
    }
    
    public final String getAtomicityGroupName() {
	return this.atomicityGroupName_;
    }
    
    /**
     * The binary content of a JSON batch part (if not defined, this is <code>null</code>).
     */
    public final byte[] getBodyBinary() {
	return this.bodyBinary_;
    }
    
    /**
     * The JSON-based content of a JSON batch part (if not defined, this is <code>null</code>).
     */
    public final JsonObject getBodyObject() {
	return this.bodyObject_;
    }
    
    /**
     * The text-based content of a JSON batch part (if not defined, this is <code>null</code>).
     */
    public final String getBodyString() {
	return this.bodyString_;
    }
    
    public final JsonArray getDependsOn() {
	return this.dependsOn_;
    }
    
    public final JsonObject getHeaders() {
	return this.headers_;
    }
    
    public final String getHttpMethod() {
	return this.httpMethod_;
    }
    
    public final String getId() {
	return this.id_;
    }
    
    public final int getStatusCode() {
	return this.statusCode_;
    }
    
    /**
     * The relative URL.
     */
    public final String getUrl() {
	return this.url_;
    }
    
    public final boolean isAtomicityGroup() {
	return this.isAtomicityGroup_;
    }
    
    public final boolean isRequest() {
	return this.isRequest_;
    }
    
    public final boolean isResponse() {
	return this.isResponse_;
    }
    
    /**
     * This overload stores the member list. JsonBatch reads it only when the flag from the boolean
     * overload is true, so setting the list alone leaves the part serialized as an ordinary entry.
     */
    public final void setAtomicityGroup(JsonBatchPartList atomicityGroup) {
	this.atomicityGroup_ = atomicityGroup;
    }
    
    public final void setAtomicityGroup(boolean isAtomicityGroup) {
	this.isAtomicityGroup_ = isAtomicityGroup;
    }
    
    public final void setAtomicityGroupName(String atomicityGroupName) {
	this.atomicityGroupName_ = atomicityGroupName;
    }
    
    public final void setBodyBinary(byte[] bodyBinary) {
	this.bodyBinary_ = bodyBinary;
    }
    
    public final void setBodyObject(JsonObject bodyObject) {
	this.bodyObject_ = bodyObject;
    }
    
    public final void setBodyString(String bodyString) {
	this.bodyString_ = bodyString;
    }
    
    public final void setDependsOn(JsonArray dependsOn) {
	this.dependsOn_ = dependsOn;
    }
    
    public final void setHeaders(JsonObject headers) {
	this.headers_ = headers;
    }
    
    public final void setHttpMethod(String httpMethod) {
	this.httpMethod_ = httpMethod;
    }
    
    public final void setId(String id) {
	this.id_ = id;
    }
    
    public final void setRequest(boolean isRequest) {
	this.isRequest_ = isRequest;
    }
    
    public final void setResponse(boolean isResponse) {
	this.isResponse_ = isResponse;
    }
    
    public final void setStatusCode(int statusCode) {
	this.statusCode_ = statusCode;
    }
    
    public final void setUrl(String url) {
	this.url_ = url;
    }
    
    JsonObject toJsonObject() {
	JsonObject result = new JsonObject();
	if (this.isResponse() == true) {
	    // Id and status are always written for a response, even while id is still "" and status 0.
	    result.set("id", JsonString.of(this.getId()));
	    result.set("status", JsonNumber.ofInt(this.getStatusCode()));
	    // The group name is written only when set, letting clients see which group a flattened
	    // response came from.
	    if (this.getAtomicityGroupName() != null) {
		result.setString("atomicityGroup", NullableString.getValue(this.getAtomicityGroupName()));
	    }
	    if (this.getHeaders() != null) {
		result.set("headers", this.getHeaders());
	    }
	    // The body forms are checked in object, string, binary order, and each present one
	    // overwrites "body". So if several are set, binary wins over string and string wins over
	    // object.
	    if (this.getBodyObject() != null) {
		result.set("body", this.getBodyObject());
	    }
	    if (this.getBodyString() != null) {
		result.setString("body", NullableString.getValue(this.getBodyString()));
	    }
	    if (this.getBodyBinary() != null) {
		// Binary content becomes Base64 text, so the bytes of "Hi" are written as "SGk=".
		result.setString("body", Base64Binary.format(NullableBinary.getValue(this.getBodyBinary())));
	    }
	}
	return result;
    }
    
    /**
     * Convert to a JSON string.
     */
    @Override
    public String toString() {
	return this.toJsonObject().toString();
    }
    
}
