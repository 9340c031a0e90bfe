/*
 * Installs a new CSDL document in the built-in proxy service at run time and points every cached
 * static metadata reference at it. Entity types are refreshed first, then entity sets and their
 * copies in BuiltinProxyService, then the property fields of the four proxy classes. The order
 * matters: property lookups read the EntityTypes fields refreshed just before them, and factory
 * registration targets those same fields. A reference whose current object reports isRemoved() is
 * left as it is, so a removed type, set or property keeps its old object instead of being looked
 * up again.
 */
package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;

/**
 * Offline OData built-in service metadata changes.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
abstract class BuiltinProxyServiceMetadataChanges {
    /**
     * Installs the given document as the service metadata and re-resolves all entity types, sets and properties from it.
     *
     * @param document new metadata document.
     */
    public static void merge(CsdlDocument document) {
        // Both flags are set on the incoming document to match what
        // BuiltinProxyServiceMetadata.resolve sets on the initially parsed one, so a merged
        // document is configured the same way as the built-in one.
        document.setGeneratedProxies(true);
        document.setOpenEnumerations(true);
        // The volatile field is written before any reference is refreshed, so a reader on another
        // thread can briefly see the new document alongside old type, set and property objects.
        BuiltinProxyServiceMetadata.document = document;
        merge1(document);
        // This must come after merge1, because registerFactory is called on the EntityTypes fields
        // and only merge1 puts the new document's types in them; run earlier, the factories would
        // attach to the replaced types.
        BuiltinProxyServiceFactory.registerAll();
    }

    private static void merge1(CsdlDocument document) {
        Ignore.valueOf_any(document);

        // A reference already flagged as removed is kept; only live references are replaced, by
        // looking up the same qualified name in the new document. What getEntityType returns for a
        // name the new document lacks is decided by CsdlDocument, not by this code.
        if (!BuiltinProxyServiceMetadata.EntityTypes.customHeader.isRemoved())
            BuiltinProxyServiceMetadata.EntityTypes.customHeader = document.getEntityType("OfflineOData.CustomHeader");
        if (!BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.isRemoved())
            BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity = document.getEntityType("OfflineOData.Error");
        if (!BuiltinProxyServiceMetadata.EntityTypes.event.isRemoved())
            BuiltinProxyServiceMetadata.EntityTypes.event = document.getEntityType("OfflineOData.Event");
        if (!BuiltinProxyServiceMetadata.EntityTypes.request.isRemoved())
            BuiltinProxyServiceMetadata.EntityTypes.request = document.getEntityType("OfflineOData.Request");
        // Entity sets are looked up by their container-level names, such as ErrorArchive, not by
        // qualified type names.
        if (!BuiltinProxyServiceMetadata.EntitySets.errorArchive.isRemoved())
            BuiltinProxyServiceMetadata.EntitySets.errorArchive = document.getEntitySet("ErrorArchive");
        if (!BuiltinProxyServiceMetadata.EntitySets.eventLog.isRemoved())
            BuiltinProxyServiceMetadata.EntitySets.eventLog = document.getEntitySet("EventLog");
        if (!BuiltinProxyServiceMetadata.EntitySets.requestQueue.isRemoved())
            BuiltinProxyServiceMetadata.EntitySets.requestQueue = document.getEntitySet("RequestQueue");
        // These copies are made after all three set fields are settled, so BuiltinProxyService
        // holds the same objects, including any removed set that was kept.
        BuiltinProxyService.errorArchive = BuiltinProxyServiceMetadata.EntitySets.errorArchive;
        BuiltinProxyService.eventLog = BuiltinProxyServiceMetadata.EntitySets.eventLog;
        BuiltinProxyService.requestQueue = BuiltinProxyServiceMetadata.EntitySets.requestQueue;
        // Property refreshes read the EntityTypes fields rather than the document, so a property
        // of a kept removed type is looked up on that old type.
        if (!OfflineODataCustomHeader.headerID.isRemoved())
            OfflineODataCustomHeader.headerID = BuiltinProxyServiceMetadata.EntityTypes.customHeader.getProperty("HeaderID");
        if (!OfflineODataCustomHeader.name.isRemoved())
            OfflineODataCustomHeader.name = BuiltinProxyServiceMetadata.EntityTypes.customHeader.getProperty("Name");
        if (!OfflineODataCustomHeader.value.isRemoved())
            OfflineODataCustomHeader.value = BuiltinProxyServiceMetadata.EntityTypes.customHeader.getProperty("Value");
        if (!OfflineODataErrorArchiveEntity.requestBody.isRemoved())
            OfflineODataErrorArchiveEntity.requestBody = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("RequestBody");
        if (!OfflineODataErrorArchiveEntity.requestID.isRemoved())
            OfflineODataErrorArchiveEntity.requestID = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("RequestID");
        if (!OfflineODataErrorArchiveEntity.customTag.isRemoved())
            OfflineODataErrorArchiveEntity.customTag = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("CustomTag");
        if (!OfflineODataErrorArchiveEntity.domain.isRemoved())
            OfflineODataErrorArchiveEntity.domain = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("Domain");
        // Java field names and CSDL property names can differ in case; the lookup string is always
        // the CSDL name, for example field httpStatusCode resolves property HTTPStatusCode.
        if (!OfflineODataErrorArchiveEntity.httpStatusCode.isRemoved())
            OfflineODataErrorArchiveEntity.httpStatusCode = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("HTTPStatusCode");
        if (!OfflineODataErrorArchiveEntity.code.isRemoved())
            OfflineODataErrorArchiveEntity.code = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("Code");
        if (!OfflineODataErrorArchiveEntity.message.isRemoved())
            OfflineODataErrorArchiveEntity.message = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("Message");
        if (!OfflineODataErrorArchiveEntity.innerError.isRemoved())
            OfflineODataErrorArchiveEntity.innerError = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("InnerError");
        if (!OfflineODataErrorArchiveEntity.requestMethod.isRemoved())
            OfflineODataErrorArchiveEntity.requestMethod = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("RequestMethod");
        if (!OfflineODataErrorArchiveEntity.requestURL.isRemoved())
            OfflineODataErrorArchiveEntity.requestURL = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("RequestURL");
        if (!OfflineODataErrorArchiveEntity.affectedEntity.isRemoved())
            OfflineODataErrorArchiveEntity.affectedEntity = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("AffectedEntity");
        if (!OfflineODataErrorArchiveEntity.requestEntity.isRemoved())
            OfflineODataErrorArchiveEntity.requestEntity = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("RequestEntity");
        if (!OfflineODataErrorArchiveEntity.dependentRequests.isRemoved())
            OfflineODataErrorArchiveEntity.dependentRequests = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("DependentRequests");
        if (!OfflineODataErrorArchiveEntity.customHeaders.isRemoved())
            OfflineODataErrorArchiveEntity.customHeaders = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("CustomHeaders");
        if (!OfflineODataEvent.id.isRemoved())
            OfflineODataEvent.id = BuiltinProxyServiceMetadata.EntityTypes.event.getProperty("ID");
        // Field eventType resolves the property named Type.
        if (!OfflineODataEvent.eventType.isRemoved())
            OfflineODataEvent.eventType = BuiltinProxyServiceMetadata.EntityTypes.event.getProperty("Type");
        if (!OfflineODataEvent.time.isRemoved())
            OfflineODataEvent.time = BuiltinProxyServiceMetadata.EntityTypes.event.getProperty("Time");
        if (!OfflineODataEvent.details.isRemoved())
            OfflineODataEvent.details = BuiltinProxyServiceMetadata.EntityTypes.event.getProperty("Details");
        // OfflineODataRequest has its own requestID field, refreshed from the Request type
        // separately from the Error type's RequestID above.
        if (!OfflineODataRequest.requestID.isRemoved())
            OfflineODataRequest.requestID = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("RequestID");
        if (!OfflineODataRequest.status.isRemoved())
            OfflineODataRequest.status = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("Status");
        if (!OfflineODataRequest.method.isRemoved())
            OfflineODataRequest.method = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("Method");
        if (!OfflineODataRequest.url.isRemoved())
            OfflineODataRequest.url = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("URL");
        if (!OfflineODataRequest.body.isRemoved())
            OfflineODataRequest.body = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("Body");
        if (!OfflineODataRequest.customTag.isRemoved())
            OfflineODataRequest.customTag = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("CustomTag");
        if (!OfflineODataRequest.affectedEntity.isRemoved())
            OfflineODataRequest.affectedEntity = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("AffectedEntity");
        if (!OfflineODataRequest.dependentRequests.isRemoved())
            OfflineODataRequest.dependentRequests = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("DependentRequests");
        if (!OfflineODataRequest.customHeaders.isRemoved())
            OfflineODataRequest.customHeaders = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("CustomHeaders");
    }
}
