/*
 * Read-only SyncOptions behind SyncOptions.none. Both setters throw ImmutableException, so
 * cancelable and listen throw too, and the getters return the inherited null fields. copy and
 * withDefaults still work, because copy builds a plain SyncOptions.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.ImmutableException;

class SyncOptionsNone extends SyncOptions
{
    //--------------------------------------
    // Methods
    //--------------------------------------
    public CancelToken getCancelToken()
    {
        return super.getCancelToken();
    }

    public ProgressListener getProgressListener()
    {
        return super.getProgressListener();
    }

    public void setCancelToken(CancelToken value)
    {
        Ignore.valueOf_any(value);
        throw new ImmutableException();
    }

    public void setProgressListener(ProgressListener value)
    {
        Ignore.valueOf_any(value);
        throw new ImmutableException();
    }

}
