/*
 * Supplies one object factory per built-in offline entity type and attaches each to its metadata
 * entity type, so that code building entities from a type gets instances of the matching proxy
 * class. registerAll() runs when BuiltinProxyServiceMetadata first resolves its document, and
 * again after BuiltinProxyServiceMetadataChanges.merge installs a new document. Each run registers
 * new factory objects onto whatever EntityType objects the EntityTypes fields hold at that moment.
 */
package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.core.ObjectFactory;
import com.sap.cloud.mobile.odata.core.SparseIndexMap;

/**
 * Offline OData built-in entity type factory.
 *
 */
abstract class BuiltinProxyServiceFactory {
    /**
     * Registers all the generated entity type factories and resolves the static metadata references.
     */
    public static void registerAll() {
        // Each factory is registered on the type currently held in the EntityTypes field, so
        // registration must follow any reassignment of those fields; merge calls this only after
        // merge1 has refreshed them.
        BuiltinProxyServiceMetadata.EntityTypes.customHeader.registerFactory(new CreateOfflineODataCustomHeader());
        BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.registerFactory(new CreateOfflineODataErrorArchiveEntity());
        BuiltinProxyServiceMetadata.EntityTypes.event.registerFactory(new CreateOfflineODataEvent());
        BuiltinProxyServiceMetadata.EntityTypes.request.registerFactory(new CreateOfflineODataRequest());
        // Runs last, once all four factories are in place.
        BuiltinProxyServiceStaticResolver.resolve();
    }

    /**
     * Generated factory for the `OfflineODataCustomHeader` entity type.
     */
    public static class CreateOfflineODataCustomHeader extends ObjectFactory {
        @Override
        public Object create() {
            // Each call builds a new proxy instance; every constructor call in this file passes
            // the same false argument.
            return new OfflineODataCustomHeader(false);
        }

        @Override
        public Object createWithSparseArray(SparseIndexMap sparseArray) {
            // Same construction as create(), except that the given sparse index map is passed to
            // the constructor as well.
            return new OfflineODataCustomHeader(false, sparseArray);
        }
    }

    /**
     * Generated factory for the `OfflineODataErrorArchiveEntity` entity type.
     */
    public static class CreateOfflineODataErrorArchiveEntity extends ObjectFactory {
        @Override
        public Object create() {
            return new OfflineODataErrorArchiveEntity(false);
        }

        @Override
        public Object createWithSparseArray(SparseIndexMap sparseArray) {
            return new OfflineODataErrorArchiveEntity(false, sparseArray);
        }
    }

    /**
     * Generated factory for the `OfflineODataEvent` entity type.
     */
    public static class CreateOfflineODataEvent extends ObjectFactory {
        @Override
        public Object create() {
            return new OfflineODataEvent(false);
        }

        @Override
        public Object createWithSparseArray(SparseIndexMap sparseArray) {
            return new OfflineODataEvent(false, sparseArray);
        }
    }

    /**
     * Generated factory for the `OfflineODataRequest` entity type.
     */
    public static class CreateOfflineODataRequest extends ObjectFactory {
        @Override
        public Object create() {
            return new OfflineODataRequest(false);
        }

        @Override
        public Object createWithSparseArray(SparseIndexMap sparseArray) {
            return new OfflineODataRequest(false, sparseArray);
        }
    }
}
