package com.sap.cloud.mobile.odata;

/**
 * Options that can be specified to sync APIs.
 */
public class SyncOptions
{
    /**
     * Makes this options instance cancelable with the given cancel token.
     * 
     * @param token a cancel token
     * @return this options instance
     */
    public SyncOptions cancelable(CancelToken token)
    {
        setCancelToken(token);
        return this;
    }

    public SyncOptions copy()
    {
        // Makes a shallow copy: the listener and the token are the same objects as in the
        // original.
        return _new1(getProgressListener(), getCancelToken());
    }

    public CancelToken getCancelToken()
    {
        return _cancelToken;
    }

    /**
     * Gets the current progress listener.
     * 
     * @return a progress listener
     */
    public ProgressListener getProgressListener()
    {
        return _progressListener;
    }

    /**
     * Registers a progress listener on this options instance.
     * 
     * @param listener a progress listener
     * @return this options instance
     */
    public SyncOptions listen(ProgressListener listener)
    {
        setProgressListener(listener);
        return this;
    }

    /**
     * Sets the cancel token for canceling the synchronization.
     * 
     * @param value a cancel token
     */
    public void setCancelToken(CancelToken value)
    {
        _cancelToken = value;
    }

    /**
     * Sets the progress listener to be notified on synchronization progress.
     * 
     * @param value a progress listener
     */
    public void setProgressListener(ProgressListener value)
    {
        _progressListener = value;
    }

    //--------------------------------------
    // Package Methods
    //--------------------------------------
    SyncOptions withDefaults(SyncOptions defaults)
    {
        // Starts from a copy so neither this instance nor the defaults are changed.
        SyncOptions result = copy();
        // Only unset (null) fields take the default; a value set here always wins.
        if (getCancelToken() == null)
            result.setCancelToken(defaults.getCancelToken());
        if (getProgressListener() == null)
            result.setProgressListener(defaults.getProgressListener());
        return result;
    }

    //--------------------------------------
    // Members
    //--------------------------------------
    public static final SyncOptions none = new SyncOptionsNone();
    private CancelToken _cancelToken = null;
    private ProgressListener _progressListener = null;

    private static SyncOptions _new1(ProgressListener progressListener, CancelToken cancelToken)
    {
        SyncOptions result = new SyncOptions();
        result.setProgressListener(progressListener);
        result.setCancelToken(cancelToken);
        return result;
    }

}
