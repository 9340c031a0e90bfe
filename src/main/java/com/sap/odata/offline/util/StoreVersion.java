package com.sap.odata.offline.util;

/**
 * Class used to support defining the data services feature set
 * of the OData react.  Clients provide a store version that is the
 * bitwise or of the desired features.  The store version is translated into
 * a version that is good for matching cached metadata. In cases where the
 * implementation treats a version differently based on implemented feature-sets
 * the store version is carried and used.  In cases where the client and server
 * are still compatible at the site of the cache, the cache version is used.
 * An exception to this would come when the client needs to know the features available in
 * the store version. In that case, the feature sets are matched before the
 * generation of the response so it shouldn't make any difference if the store version or
 * metadata versions are used. It could be slightly more efficient if the metadata
 * version was used for matching to cache entries.
 *
 */
public class StoreVersion {

    public static final String MODATA_BACKGROUND_SYNC_FEATURE = "modata_background_sync_feature";

    /**
     * Only static members; no instances are made.
     */
    private StoreVersion() {
    }

    // general data store features

    public enum LODataFeature {

        /**
         * Every bit must be a distinct power of two. Bits from 0x80000000 upward need the L suffix
         * to be valid long values; 0x80000000 written as an int would be negative and would
         * sign-extend.
         */
        DEEP_INSERTS(0x01L),                                 // deep insert capable
        MEDIA_LINKS(0x02L),                                  // media links in metadata
        MEDIA_STREAMS(0x04L),                                // media streams tables created and methods implemented
        CUSTOM_HEADERS(0x08L),                               // custom http headers
        OLD_ENHANCED_ERRORS(0x10L),                          // old enhanced errors
        NORMALIZE_TIME(0x20L),                               // time norm
        SORTED_PROPERTIES(0x40L),                            // sorted table columns (f_type timestamp cols at end)
        EXPIRE_CHANGES(0x80L),                               // support expiration of pending changes/gets
        STREAMS_IN_BATCHES(0x100L),                          // batch with multi-part

        DEFAULT_VALUES(0x200L),                              // new-style default values on keys and non-keys, should only be set by CDM client
                                                             // pre-gen key col default not set properly for create, but looaded from meta for update

        ENHANCED_ERRORS(0x400L),                             // new unified error structure, should only be set by CDM client
        EFFICIENT_STREAMS(0x800L),                           // use streams in streams table instead of media properties, not in metadata, should only be set by CDM client
        COPY_TYPE_COL_LAST(0x1000L),                         // copy columns so that type cols are last.  not in metadata anymore, should only be set by CDM client
        NON_MERGEABLE(0x2000L),                              // non-mergeable column.
        REPLACE_BINDS_WITH_DEPENDENT_PROPERTIES(0x4000L),    // replace binds with key column if it is key of the parent
        ALWAYS_MERGE(0x8000L),                               // request processor take care of merge.
        UPLOAD_DB(0x10000L),                                 // request processor take care of file location, no more up/download db.
        BACKGROUND_SYNC(0x20000L),                           // support background sync.
        IS_NEW_DEFINING_QUERY(0x40000L),                     // set is_new in the defining queries of updated entities
        FILE_SIZE_IN_COMMAND(0x80000L),                      // include total file size in command in processRequests API
        FUNCTION_IMPORTS(0x100000L),                         // service supports function imports. They will be unmarshalled during $metadata download.
        CANCEL_OPERATION_ON_SERVER(0x200000L),               // set if client wants to notify the operation cancellation in server side
        ODATA_V4(0x400000L),                                 // support odata-v4
        NO_LEADING_SLASH(0x800000L),                         // tolerate resource paths without a leading slash.
        STREAM_TABLE_PER_ENTITY_TYPE(0x1000000L),            // create a store table per stream/media entity type
        ALLOW_DEFINING_QUERY_REMOVAL(0x2000000L),            // deep insert creates defining query, then removed during metadata download.
        METADATA_CHANGE(0x4000000L),                         // supports new layout for the metadata change table
        ENUM_TYPE_SUPPORT(0x8000000L),                       // supports enum type
        EARLY_POPULATE_BACKEND_GENERATED_VALUES(0x10000000L),// populate backend-generated values (i.e. etag) once server finished a UDO request
        DATAMETHOD_V4(0x20000000L),                          // support for method data model from Odata v4
        COLLECTION_TYPE_PROPERTY_SUPPORT(0x40000000L),       // enable collection type property  metadata change
        DEEP_INSERT_TO_THE_MANY_END(0x80000000L),            // populate v4 deep insert to containment type property.
        SUPPORT_NOT_POPULATE_REFCONSTRAINT_DATA(0x100000000L), // support not populate ref constrain in download.
        GEOSPATIAL(0x200000000L), // support V4 geospatial supporting
        KEY_REFERENCE_SUPPORT(0x400000000L),
        SUPPORT_CONTAINMENT_PROPERTY(0x800000000L);
        // add new features here

        private long featureBit;

        /**
         * Constructor for a constant's single feature bit.
         */
        LODataFeature(long bit) {
            featureBit = bit;
        }

        public long getFeatureBit() {
            return featureBit;
        }
    }

    //
    // Store Versions are used to communicate user metadata changes
    // if the same metadata parse is used to generate multiple db parse trees,
    // that are not hashed identically, use the store version as the hash
    //

    //
    // METADATA_CHANGE (i.e. intrinsic feature-based) bits can exist in store version,
    // but none of their implementations change the db schema. As such, these bits must be
    // removed before the store version is hashed so that arbitrary combinations of  CDM, HCP, etc
    // clients can share the same on-disk cache, when their feature sets are compatible.
    //
    // Clients set these bit according to what they can support.  For example, a client
    // supporting configurable default values is compatible with a client without that bit.
    // It is also compatible with a completely
    // new client that has even more features, as long as the feature does NOT change
    // the metadata of the application ... same physical [logical based on hash] schema
    // e.x. user specific partitioning support.
    //
    // These features are always set in the server version of interest.  The
    // DEFAULT_VALUES and the ENHANCED_ERRORS bits should be set by CDM
    // to let the low protocol know that it can handle default values. Other clients
    // will not
    //
    public final static long FEATURES_WITH_NO_METADATA_IMPACT =
        (LODataFeature.CUSTOM_HEADERS.getFeatureBit() |
            LODataFeature.OLD_ENHANCED_ERRORS.getFeatureBit() | LODataFeature.NORMALIZE_TIME.getFeatureBit() |
            LODataFeature.EXPIRE_CHANGES.getFeatureBit() |
            LODataFeature.STREAMS_IN_BATCHES.getFeatureBit() |
            LODataFeature.DEFAULT_VALUES.getFeatureBit() |
            LODataFeature.ENHANCED_ERRORS.getFeatureBit() |
            LODataFeature.EFFICIENT_STREAMS.getFeatureBit() |
            LODataFeature.REPLACE_BINDS_WITH_DEPENDENT_PROPERTIES.getFeatureBit() |
            LODataFeature.ALWAYS_MERGE.getFeatureBit() |
            LODataFeature.UPLOAD_DB.getFeatureBit() |
            LODataFeature.BACKGROUND_SYNC.getFeatureBit() |
            LODataFeature.IS_NEW_DEFINING_QUERY.getFeatureBit() |
            LODataFeature.FILE_SIZE_IN_COMMAND.getFeatureBit() |
            LODataFeature.CANCEL_OPERATION_ON_SERVER.getFeatureBit() |
            LODataFeature.NO_LEADING_SLASH.getFeatureBit() |
            LODataFeature.METADATA_CHANGE.getFeatureBit() |
            LODataFeature.EARLY_POPULATE_BACKEND_GENERATED_VALUES.getFeatureBit() |
            LODataFeature.DEEP_INSERT_TO_THE_MANY_END.getFeatureBit() |
            LODataFeature.GEOSPATIAL.getFeatureBit() |
            LODataFeature.KEY_REFERENCE_SUPPORT.getFeatureBit()) ;

    // The maximum feature set supported by the react
    public final static long MAX_STORE_VERSION =
        (LODataFeature.CUSTOM_HEADERS.getFeatureBit() |
            LODataFeature.DEEP_INSERTS.getFeatureBit() |
            LODataFeature.MEDIA_LINKS.getFeatureBit() |
            LODataFeature.MEDIA_STREAMS.getFeatureBit() | LODataFeature.NORMALIZE_TIME.getFeatureBit() |
            LODataFeature.SORTED_PROPERTIES.getFeatureBit() |
            LODataFeature.EXPIRE_CHANGES.getFeatureBit() |
            LODataFeature.STREAMS_IN_BATCHES.getFeatureBit() |
            LODataFeature.DEFAULT_VALUES.getFeatureBit() |
            LODataFeature.ENHANCED_ERRORS.getFeatureBit() | LODataFeature.EFFICIENT_STREAMS.getFeatureBit() |
            LODataFeature.COPY_TYPE_COL_LAST.getFeatureBit() |
            LODataFeature.NON_MERGEABLE.getFeatureBit() |
            LODataFeature.REPLACE_BINDS_WITH_DEPENDENT_PROPERTIES.getFeatureBit() |
            LODataFeature.ALWAYS_MERGE.getFeatureBit() |
            LODataFeature.UPLOAD_DB.getFeatureBit() |
            LODataFeature.BACKGROUND_SYNC.getFeatureBit() |
            LODataFeature.IS_NEW_DEFINING_QUERY.getFeatureBit() |
            LODataFeature.FILE_SIZE_IN_COMMAND.getFeatureBit() |
            LODataFeature.FUNCTION_IMPORTS.getFeatureBit() |
            LODataFeature.CANCEL_OPERATION_ON_SERVER.getFeatureBit() |
            LODataFeature.ODATA_V4.getFeatureBit() |
            LODataFeature.NO_LEADING_SLASH.getFeatureBit() |
            LODataFeature.STREAM_TABLE_PER_ENTITY_TYPE.getFeatureBit() |
            LODataFeature.ALLOW_DEFINING_QUERY_REMOVAL.getFeatureBit() |
            LODataFeature.METADATA_CHANGE.getFeatureBit() |
            LODataFeature.ENUM_TYPE_SUPPORT.getFeatureBit() |
            LODataFeature.EARLY_POPULATE_BACKEND_GENERATED_VALUES.getFeatureBit() |
            LODataFeature.DATAMETHOD_V4.getFeatureBit() |
            LODataFeature.COLLECTION_TYPE_PROPERTY_SUPPORT.getFeatureBit() |
            LODataFeature.DEEP_INSERT_TO_THE_MANY_END.getFeatureBit() |
            LODataFeature.SUPPORT_NOT_POPULATE_REFCONSTRAINT_DATA.getFeatureBit() |
            LODataFeature.GEOSPATIAL.getFeatureBit() |
            LODataFeature.KEY_REFERENCE_SUPPORT.getFeatureBit() |
            LODataFeature.SUPPORT_CONTAINMENT_PROPERTY.getFeatureBit());

    /**
     * The store version is used to support backward compatibility as the react
     * evolves. The caching mechanism will not respond to old clients with newly
     * created metadata that include metadata variations. Two implementations
     * come to mind.
     *
     * 1. A new metadata definition is outright rejected by an older cache
     * implementation.
     *
     * 2. An older metadata definition is tolerated by a newer cache
     * implementation, but translated in a way so that it looks like newer
     * metadata.
     *
     * @param storeVersion The client provided version in the header
     *        used to coordinate client cache operations against the react.
     *
     * @return serverVersion the cached metadata version matching the client's.
     */
    public static long toCacheVersion(long storeVersion) {
        // Clears the features that do not change the schema, so clients that differ only in those
        // bits share one cache entry. For example, CUSTOM_HEADERS|MEDIA_LINKS (0x0A) becomes
        // MEDIA_LINKS (0x02).
        return storeVersion & ~FEATURES_WITH_NO_METADATA_IMPACT;
    }

    /**
     * helper to check whether a feature is set in a store version
     *
     * @param feature the feature set to check support for
     * @param storeVersion the client version to query against
     * @return boolean support
     */
    public static boolean isSupported(LODataFeature feature, long storeVersion) {
        // True if the feature's bit is set, whatever the other bits are.
        return 0 != (feature.getFeatureBit() & storeVersion);
    }

    /**
     * Returns a new version value; the argument is not modified. Setting a bit that is already
     * set, or clearing one that is already clear, leaves the version unchanged.
     */
    public static long setFeature(LODataFeature feature, boolean isSupported, long storeVersion) {
        final long versionStatus;
        if (isSupported) {
            versionStatus = storeVersion | feature.getFeatureBit();
        } else {
            versionStatus = storeVersion & (~feature.getFeatureBit());
        }

        return versionStatus;
    }
}
