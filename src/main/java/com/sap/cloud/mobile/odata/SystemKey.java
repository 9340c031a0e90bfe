/*
 * Long key values for offline entity states. OFFLINE_PENDING_CREATED is 1, and the others run from
 * -1 down to -7.
 */
package com.sap.cloud.mobile.odata;

public abstract class SystemKey
{
    // Offline operation keys
    public static final long NOT_LOCAL_CREATED        = -5;
    public static final long ANY_PENDING_STATE        = -6;
    public static final long ANY_OFFLINE_STATE        = -7;
    public static final long OFFLINE_PENDING_CREATED  = 1;
    /**
     * NOT_LOCAL_CREATED + 1 evaluates to -4, filling the gap between -5 and -3.
     */
    public static final long OFFLINE_LATEST_DOWNLOAD  = NOT_LOCAL_CREATED + 1; // -4
    public static final long OFFLINE_ORIGINAL_ENTITY  = -3;
    public static final long OFFLINE_PENDING_DELETED  = -2;
    public static final long OFFLINE_PENDING_UPDATED  = -1;
}
