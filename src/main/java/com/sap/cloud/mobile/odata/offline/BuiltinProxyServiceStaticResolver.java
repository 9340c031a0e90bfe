/*
 * Reads, in a fixed order, each static metadata member of the built-in proxy service and its four
 * proxy classes, wrapping every read in a call to Ignore.valueOf_any because a bare field access
 * is not a legal Java statement. Under Java's class initialization rules, reading a non-constant
 * static field initializes its declaring class if that has not yet happened. Calling resolve
 * therefore runs those static initializers at a moment the caller chooses.
 */
package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.core.Ignore;

// Touches the static metadata members so that they are resolved up front.
abstract class BuiltinProxyServiceStaticResolver {
    /**
     * Public entry point that only forwards to resolve1, so a new member is covered only once a
     * read for it is added there.
     */
    public static void resolve() {
        resolve1();
    }

    private static void resolve1() {
        // Entity types and sets are read first, so the classes holding them are initialized before
        // the proxy classes, whose static fields call getProperty on these entity types.
        Ignore.valueOf_any(BuiltinProxyServiceMetadata.EntityTypes.customHeader);
        Ignore.valueOf_any(BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity);
        Ignore.valueOf_any(BuiltinProxyServiceMetadata.EntityTypes.event);
        Ignore.valueOf_any(BuiltinProxyServiceMetadata.EntityTypes.request);
        Ignore.valueOf_any(BuiltinProxyServiceMetadata.EntitySets.errorArchive);
        Ignore.valueOf_any(BuiltinProxyServiceMetadata.EntitySets.eventLog);
        Ignore.valueOf_any(BuiltinProxyServiceMetadata.EntitySets.requestQueue);
        Ignore.valueOf_any(OfflineODataCustomHeader.headerID);
        Ignore.valueOf_any(OfflineODataCustomHeader.name);
        Ignore.valueOf_any(OfflineODataCustomHeader.value);
        // Fourteen reads for the error archive type, one for each of the ten properties and four
        // navigation properties of the Error entity type, including RequestEntity.
        Ignore.valueOf_any(OfflineODataErrorArchiveEntity.requestBody);
        Ignore.valueOf_any(OfflineODataErrorArchiveEntity.requestID);
        Ignore.valueOf_any(OfflineODataErrorArchiveEntity.customTag);
        Ignore.valueOf_any(OfflineODataErrorArchiveEntity.domain);
        Ignore.valueOf_any(OfflineODataErrorArchiveEntity.httpStatusCode);
        Ignore.valueOf_any(OfflineODataErrorArchiveEntity.code);
        Ignore.valueOf_any(OfflineODataErrorArchiveEntity.message);
        Ignore.valueOf_any(OfflineODataErrorArchiveEntity.innerError);
        Ignore.valueOf_any(OfflineODataErrorArchiveEntity.requestMethod);
        Ignore.valueOf_any(OfflineODataErrorArchiveEntity.requestURL);
        Ignore.valueOf_any(OfflineODataErrorArchiveEntity.affectedEntity);
        Ignore.valueOf_any(OfflineODataErrorArchiveEntity.requestEntity);
        Ignore.valueOf_any(OfflineODataErrorArchiveEntity.dependentRequests);
        Ignore.valueOf_any(OfflineODataErrorArchiveEntity.customHeaders);
        Ignore.valueOf_any(OfflineODataEvent.id);
        Ignore.valueOf_any(OfflineODataEvent.eventType);
        Ignore.valueOf_any(OfflineODataEvent.time);
        Ignore.valueOf_any(OfflineODataEvent.details);
        // Nine reads for the request type, matching the Request entity type, which has no
        // RequestEntity navigation property.
        Ignore.valueOf_any(OfflineODataRequest.requestID);
        Ignore.valueOf_any(OfflineODataRequest.status);
        Ignore.valueOf_any(OfflineODataRequest.method);
        Ignore.valueOf_any(OfflineODataRequest.url);
        Ignore.valueOf_any(OfflineODataRequest.body);
        Ignore.valueOf_any(OfflineODataRequest.customTag);
        Ignore.valueOf_any(OfflineODataRequest.affectedEntity);
        Ignore.valueOf_any(OfflineODataRequest.dependentRequests);
        Ignore.valueOf_any(OfflineODataRequest.customHeaders);
    }
}
