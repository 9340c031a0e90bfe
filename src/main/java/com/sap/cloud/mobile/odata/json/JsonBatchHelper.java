/*
 * Static checks for JSON batch handling: one validates an id or atomicity group name character by
 * character, the other decides from a content type whether a payload is a JSON batch.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;

public abstract class JsonBatchHelper {
    
    /**
     * Check if a name is non-empty and consists only of characters unreserved in URIs.
     */
    public static boolean checkIdOrAtomicityGroupName(final String name) {
	// The empty name must be rejected here, because the loop below runs zero times on it and would
	// return true.
	if (StringOperator.equal(name, "") == true) {
	    return false;
	}
	for (int i = 0, i_end = (int) (name.length()); i != i_end; i += 1) {
	    if (CharFunction.isUnreservedInURI(name.charAt(i)) == false) {
		return false;
	    }
	}
	return true;
    }
    
    public static boolean isJsonBatch(final String contentType) {
	if (contentType != null) {
	    // Case-insensitive substring match, so "Application/JSON; charset=utf-8" counts; a null
	    // content type gives false.
	    return (StringFunction.includes(StringFunction.toLowerCase(contentType), "application/json"));
	}
	return false;
    }
    
}
