/*
 * Bit flags for an offline entity state. Each value is a distinct single bit, so several combine
 * with OR and each is tested with AND. Each KNOWN bit sits just below its companion bit.
 */
package com.sap.cloud.mobile.odata;

abstract class OfflineState
{
    public static final int DEEP_CREATE                    = 0x01;
    public static final int DRAFT_STATE                    = 0x02;
    public static final int ERROR_STATE                    = 0x04;
    public static final int REMOVE_AFTER_UPLOAD            = 0x08;
    public static final int HAS_LOCAL_RELATIVES_KNOWN      = 0x400;
    public static final int HAS_LOCAL_RELATIVES            = 0x800;
    public static final int HAS_RELATIVES_WITH_PENDING_CHANGES_KNOWN = 0x1000;
    public static final int HAS_RELATIVES_WITH_PENDING_CHANGES = 0x2000;
}
