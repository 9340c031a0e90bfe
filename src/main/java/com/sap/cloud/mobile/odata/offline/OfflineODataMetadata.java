package com.sap.cloud.mobile.odata.offline;

/**
 * <p>The metadata of the Offline Event OData proxy specifies the Data Access Object (DAO) to the Offline OData Event Log</p>
 */
public final class OfflineODataMetadata {

    /**
     * Only static nested holders; every field aliases an entry in BuiltinProxyServiceMetadata, so
     * both always refer to the same objects.
     */
    private OfflineODataMetadata() { } // Should never be instantiated.

    /**
     * <p>The entity sets in the Offline OData Event Log.</p>
     */
    public static final class EntitySets {
        /**
         * Public names for the built-in sets so applications need not touch
         * BuiltinProxyServiceMetadata directly.
         */
        private EntitySets() { } // Should never be instantiated.
        /**
         *<p>Entity set for the error archive.</p>
         */
        public static final com.sap.cloud.mobile.odata.EntitySet errorArchive = BuiltinProxyServiceMetadata.EntitySets.errorArchive;
        /**
         *<p>Entity system event log.</p>
         */
        public static final com.sap.cloud.mobile.odata.EntitySet eventLog = BuiltinProxyServiceMetadata.EntitySets.eventLog;
        /**
         *<p>Entity set for the offline request tuple.</p>
         */
        public static final com.sap.cloud.mobile.odata.EntitySet requestQueue = BuiltinProxyServiceMetadata.EntitySets.requestQueue;
    }

    /**
     * <p>The entity types in the Offline OData Event Log.</p>
     */
    public static final class EntityTypes {
        /**
         * Aliases keep the same instances, so identity comparisons against
         * BuiltinProxyServiceMetadata types hold.
         */
        private EntityTypes() { } // Should never be instantiated.
        /**
         *<p>Stores details of an error and a failed request.</p>
         */
        public static final com.sap.cloud.mobile.odata.EntityType errorArchiveEntity = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity;
        /**
         *<p>Entity type for an event log.</p>
         */
        public static final com.sap.cloud.mobile.odata.EntityType event = BuiltinProxyServiceMetadata.EntityTypes.event;
        /**
         *<p>Entity type for the offline request tuple.</p>
         */
        public static final com.sap.cloud.mobile.odata.EntityType request = BuiltinProxyServiceMetadata.EntityTypes.request;
        /**
         *<p>Entity type for a user-defined HTTP header.</p>
         */
        public static final com.sap.cloud.mobile.odata.EntityType customHeader = BuiltinProxyServiceMetadata.EntityTypes.customHeader;
    }
}
