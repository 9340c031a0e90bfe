package com.sap.cloud.mobile.odata.atom;

/**
 * A delta, next or read link found by {@link AtomDeltaStream} in an Atom delta feed.
 */
class AtomLink
{
    public static final int DELTA_LINK = 1;
    public static final int NEXT_LINK = 2;
    public static final int READ_LINK = 3;

    /**
     * Zero matches none of the link constants until setType is called.
     */
    private int type_ = 0;

    /**
     * Starts empty instead of null so getUrl never returns null before setUrl.
     */
    private String url_ = "";

    public final int getType()
    {
        return type_;
    }

    public final String getUrl()
    {
        return url_;
    }

    public final void setType(int type)
    {
        type_ = type;
    }

    public final void setUrl(String url)
    {
        url_ = url;
    }
}
