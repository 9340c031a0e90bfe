/*
 * Names the JSON members the batch request parser reads (requests, id, method, url, headers, body,
 * dependsOn, atomicityGroup), the Content-ID header name, and the HTTP methods a request may use.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.StringSet;

/**
 * Parses JSON payload on a JSON batch request.
 */
public class JsonBatchParser {
    
    private static final String               ATOMICITY_GROUP    = "atomicityGroup";
    private static final String               BODY               = "body";
    private static final String               CONTENT_ID         = "Content-ID";
    private static final String               DEPENDS_ON         = "dependsOn";
    private static final String               HEADERS            = "headers";
    private static final String               ID                 = "id";
    private static final String               METHOD             = "method";
    private static final String               REQUESTS           = "requests";
    private static final String               URL                = "url";
    /**
     * Five method names stored in uppercase, with the set's capacity sized to that count.
     */
    private static StringSet                  VALID_JSON_BATCH_METHODS = new StringSet(5).addThis("DELETE").addThis("GET").addThis("PATCH").addThis("POST").addThis("PUT");
    
}
