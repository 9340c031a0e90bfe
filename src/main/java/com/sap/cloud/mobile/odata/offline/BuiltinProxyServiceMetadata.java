package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.MetadataLock;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;

/**
 * Offline OData built-in service metadata.
 *
 * This is the navigation root class for all of the proxy entity sets and entity types.
 */
abstract class BuiltinProxyServiceMetadata {
    /**
     * Built-in service metadata document.
     */
    public static volatile CsdlDocument document = resolve();

    /**
     * Lock for synchronizing changes to the metadata.
     */
    public static final MetadataLock lock = new MetadataLock();

    /**
     * Runs when this class is initialized, so any first access to the document registers the
     * factories before the parsed document is immortalized.
     */
    private static CsdlDocument resolve() {
      // Registration reads EntityTypes, which reads the parser's parsed document, so the parse has
      // finished before any flags below are set.
      BuiltinProxyServiceFactory.registerAll();
      BuiltinProxyServiceMetadataParser.parsed.setGeneratedProxies(true);
      BuiltinProxyServiceMetadataParser.parsed.setOpenEnumerations(true);
      // The immortalized document is the one installed; later changes go through
      // BuiltinProxyServiceMetadataChanges.merge.
      return BuiltinProxyServiceMetadataParser.parsed.immortalize();
    }

    /**
     * Collection of all entity sets defined in the document.
     */
    public static abstract class EntitySets {
        /**
         * Volatile so that a metadata merge can swap the reference and other threads see the new
         * set.
         */
        public static volatile EntitySet errorArchive = BuiltinProxyServiceMetadataParser.parsed.getEntitySet("ErrorArchive"); /** OData entity set `ErrorArchive`. */

        public static volatile EntitySet eventLog = BuiltinProxyServiceMetadataParser.parsed.getEntitySet("EventLog"); /** OData entity set `EventLog`. */

        public static volatile EntitySet requestQueue = BuiltinProxyServiceMetadataParser.parsed.getEntitySet("RequestQueue"); /** OData entity set `RequestQueue`. */

    }

    /**
     * Collection of all entity types defined in the document.
     */
    public static abstract class EntityTypes {
        /**
         * Looked up by namespace-qualified name; merge1 uses the same names to re-resolve these
         * fields.
         */
        public static volatile EntityType customHeader = BuiltinProxyServiceMetadataParser.parsed.getEntityType("OfflineOData.CustomHeader"); /** `OfflineOData.CustomHeader` entity type. */

        public static volatile EntityType errorArchiveEntity = BuiltinProxyServiceMetadataParser.parsed.getEntityType("OfflineOData.Error"); /** `OfflineOData.Error` entity type. */

        public static volatile EntityType event = BuiltinProxyServiceMetadataParser.parsed.getEntityType("OfflineOData.Event"); /** `OfflineOData.Event` entity type. */

        public static volatile EntityType request = BuiltinProxyServiceMetadataParser.parsed.getEntityType("OfflineOData.Request"); /** `OfflineOData.Request` entity type. */

    }

}
