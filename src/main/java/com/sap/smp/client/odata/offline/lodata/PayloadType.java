/*
 * Payload kinds that Store.getPayloadTypeFromURL reports for a URL and HTTP method.
 */
package com.sap.smp.client.odata.offline.lodata;

public enum PayloadType {
    EMPTY,
    ENTITY,
    LINK,
    ENTITY_TYPE_PROPERTY,
    COMPLEX_TYPE_PROPERTY,
    VALUE,
    STREAM
}
