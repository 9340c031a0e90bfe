/*
 * Holds one JSON batch: a set of ids, a list of atomicity group names, a list of parts, and flags
 * marking it as request or response. toString calls toJsonObject, which walks the parts and calls
 * each part's own toJsonObject. It flattens atomicity groups into a single "responses" array.
 * Setters replace each field by reference, so the batch shares whatever objects callers pass in.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.StringSet;

/**
 * A container for JsonBatchParts.
 */
public class JsonBatch {
    
    private StringSet                 ids_;
    private StringList                atomicityGroups_;
    private JsonBatchPartList         batchParts_;
    private boolean                   isRequest_;
    private boolean                   isResponse_;
    
    public JsonBatch() {
	this.ids_ = new StringSet();
	this.atomicityGroups_ = new StringList();
	// Starts as the shared static empty list, so toJsonObject sees isEmpty and writes an empty
	// array until setBatchParts supplies a real list.
	this.batchParts_ = JsonBatchPartList.empty;
	this.isRequest_ = false;
	this.isResponse_ = false;
    }
    
    public final StringList getAtomicityGroups() {
	return this.atomicityGroups_;
    }
    
    public final JsonBatchPartList getBatchParts() {
	return this.batchParts_;
    }
    
    public final StringSet getIds() {
	return this.ids_;
    }
    
    public final boolean isRequest() {
	return this.isRequest_;
    }
    
    public final boolean isResponse() {
	return this.isResponse_;
    }
    
    public final void setAtomicityGroups(StringList atomicityGroups) {
	this.atomicityGroups_ = atomicityGroups;
    }
    
    public final void setBatchParts(JsonBatchPartList batchParts) {
	this.batchParts_ = batchParts;
    }
    
    public final void setIds(StringSet ids) {
	this.ids_ = ids;
    }
    
    public final void setRequest(boolean isRequest) {
	this.isRequest_ = isRequest;
    }
    
    public final void setResponse(boolean isResponse) {
	this.isResponse_ = isResponse;
    }
    
    JsonObject toJsonObject() {
	JsonObject result = new JsonObject();
	JsonArray responses = new JsonArray();
	// Only a response batch that has parts produces entries; a request batch, or a response with
	// no parts, still yields {"responses": []}.
	if (this.isResponse() == true && !this.getBatchParts().isEmpty()) {
	    JsonBatchPartList batchParts = this.getBatchParts();
	    for (int i = 0, i_end = (int) (batchParts.length()); i != i_end; i += 1) {
		JsonBatchPart batchPart = batchParts.get(i);
		// A group part is never written itself; its member parts are appended inline in order, so
		// a group of two followed by one plain part gives three entries. A group whose member list
		// is null adds nothing.
		if (batchPart.isAtomicityGroup() == true) {
		    JsonBatchPartList atomicityGroup = batchPart.getAtomicityGroup();
		    if (atomicityGroup != null) {
			for (int j = 0, j_end = (int) (atomicityGroup.length()); j != j_end; j += 1) {
			    JsonBatchPart json = atomicityGroup.get(j);
			    responses.add(json.toJsonObject());
			}
		    }
		} else {
		    responses.add(batchPart.toJsonObject());
		}
	    }
	}
	result.set("responses", responses);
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
