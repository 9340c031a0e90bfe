/*
 * Bit masks for several separate flag words (entity edits, creation state, loading, bindings,
 * queries, saves, conflict detection, offline work), combined with | and tested with &. Values
 * repeat across groups; for example, 0x0002 is both FLAG_SAVE_DATE_TIME_AS_DATE and IS_CREATED. A
 * mask therefore has meaning only in the flag word its group belongs to.
 */
package com.sap.cloud.mobile.odata;

abstract class SystemFlags
{
    // Entity and entity link edit flags
    public static final int FLAG_SAVE_SRID            = 0x0001;
    public static final int FLAG_SAVE_DATE_TIME_AS_DATE = 0x0002;
    public static final int FLAG_JOIN_USING           = 0x0004;
    public static final int FLAG_IS_LOB               = 0x0008;
    
    // Entity and entity link creation flags
    public static final int IS_CREATED                = 0x0002;
    public static final int IS_UPDATED                = 0x0004;
    /**
     * Declaration order is not bit order: IS_NEW takes the lowest bit, 0x0001, below IS_CREATED
     * (0x0002) and IS_UPDATED (0x0004).
     */
    public static final int IS_NEW                    = 0x0001;
    public static final int IS_DELETED                = 0x0008;
    public static final int IS_LOCAL                  = 0x0010;
    public static final int IS_REFERENCE              = 0x0020;
    public static final int IS_PATCH                  = 0x0040;
    public static final int IS_PATCHED                = 0x0080;
    public static final int IS_UPSERT                 = 0x0100;

    // Entity link and navigation loading flags
    public static final int CACHE_SELECT              = 0x0001;
    public static final int CACHED_SELECT             = 0x0002;

    // Entity and relationship processing flags
    public static final int HAS_CHANGED_BINDINGS      = 0x0400;
    
    /**
     * The three FOR_ALL_* masks reuse the bits of IS_LOCAL (0x0010), IS_DELETED (0x0008) and
     * IS_UPDATED (0x0004).
     */
    public static final int FOR_ALL_TENANTS           = 0x0010;
    public static final int FOR_ALL_LOCALES           = 0x0008;
    public static final int FOR_ALL_CLIENTS           = 0x0004;

    // Entity link field flags
    public static final int DEFER_EXPAND              = 0x0400;
    
    // Entity binding flags
    public static final int IS_BINDING                = 0x0800;
    public static final int IGNORE_DELETED_FLAG       = 0x0200;
    /**
     * IF_DELETED through IF_MODIFIED_BEFORE take bits 5 to 8, so they combine freely; for example,
     * IF_DELETED | IF_MODIFIED_AFTER is 0x00A0.
     */
    public static final int IF_DELETED                = 0x0020;
    public static final int IF_NOT_DELETED            = 0x0040;
    public static final int IF_MODIFIED_AFTER         = 0x0080;
    public static final int IF_MODIFIED_BEFORE        = 0x0100;

    // query flags
    public static final int QUERY_DOWNLOADED_ONLY     = 0x0800;
    public static final int QUERY_ORIGINAL_ENTITY     = 0x1000;
    /**
     * IN_CREATE_MEDIA has the same value as QUERY_ORIGINAL_ENTITY, and IN_UPLOAD_MEDIA has the
     * same value as QUERY_PENDING_CHANGES.
     */
    public static final int IN_CREATE_MEDIA           = 0x1000;
    public static final int QUERY_PENDING_CHANGES     = 0x2000;
    public static final int HAS_PENDING_CHANGES       = 0x4000;
    public static final int IN_UPLOAD_MEDIA           = 0x2000;
    public static final int CURRENT_OR_DELETED        = 0x4000; // query
    public static final int FOR_ENTITY_DOWNLOAD       = 0x8000; // query
    /**
     * 0x10000 is bit 16, the first query bit above the low 16 bits.
     */
    public static final int FOR_STREAM_DOWNLOAD       = 0x10000; // query

    // save flags
    public static final int DEFER_QUERY_EXECUTION     = 0x00040000;
    public static final int USE_TRACKING_TABLE        = 0x00020000;
    public static final int EXPAND_OFFLINE_LINKS      = 0x00080000;
    /**
     * Has the same value as EXPAND_OFFLINE_LINKS, 0x00080000, so a test for either one matches the
     * same bit.
     */
    public static final int USE_CLIENT_GENERATED_KEY  = 0x00080000;
    public static final int IS_RESOLVING              = 0x00100000;
    public static final int IS_RESOLVED               = 0x00200000;
    /**
     * IS_DCN (0x00400000), ALLOW_CONFLICTS (0x00800000) and HAS_CONFLICT (0x01000000) are declared
     * out of bit order.
     */
    public static final int HAS_CONFLICT              = 0x01000000;
    public static final int ALLOW_CONFLICTS           = 0x00800000;
    public static final int IS_DCN                    = 0x00400000;

    // conflict detect flags
    public static final int MUST_BE_MODIFIED          = 0x08000000;
    public static final int MUST_BE_RELOADED          = 0x04000000;
    public static final int WAS_NOT_MODIFIED          = 0x10000000;

    // offline flags
    public static final int UNCHANGED_METRIC_ON_ERROR = 0x40000000;
    public static final int RETAIN_MEDIA_ETAG         = 0x20000000;
    public static final int NO_LOCAL_CASCADE          = 0x02000000;
}
