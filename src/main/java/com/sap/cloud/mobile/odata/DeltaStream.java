package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.RunAction;
import com.sap.cloud.mobile.odata.core.UsageException;

/** A stream of changed entities and links. */
public abstract class DeltaStream extends DataValue
{
    /** Aborts the processing of this delta stream by closing it.   */
    public void abort()
    {
        // Aborting does exactly what closing does; no separate state is kept for an aborted
        // stream.
        close();
    }

    /** Closes this stream by running its close action, if one is set.   */
    public void close()
    {
        // Close does not set isClosed_ itself and does not clear the action, so calling close
        // twice runs the action twice.
        final RunAction action = getCloseAction();
        if (action != null)
        {
            action.run();
        }
    }

    final RunAction getCloseAction()
    {
        return closeAction_;
    }

    /** Returns the current delta item, which is the same as the value of <code>getDeltaItem</code>. */
    public Object getCurrent()
    {
        return getDeltaItem();
    }

    /** Returns the type of this delta stream, which is <code>StreamDataType.DELTA_STREAM</code>.
     * @see StreamDataType#DELTA_STREAM   */
    public DataType getDataType()
    {
        return StreamDataType.DELTA_STREAM;
    }

    /** The current <code>deltaItem</code>.
     * <p>
     * The delta item can be a <code>ChangedLink</code> or <code>EntityValue</code> instance.
     */
    public final Object getDeltaItem()
    {
        return deltaItem_;
    }

    /** Returns the current delta link.   */
    public final String getDeltaLink()
    {
        return deltaLink_;
    }

    /** Returns the current entity, if present.
     * <p>
     * If the current delta item is not an entity, an exception is thrown. It is advised
     * to check this with <code>hasEntity</code> before calling this method.   */
    public EntityValue getEntity()
    {
        // Read once into a local so that the type test and the cast see the same item.
        Object item = getDeltaItem();
        if (item instanceof EntityValue)
        {
            return (EntityValue) item;
        } else
        {
            throw UsageException.withMessage(
                    "Current delta item is not an entity.");
        }
    }

    /** Returns the current link.
     * <p>
     * If the current delta item is not a link, an exception is thrown. It is advised
     * to check this with <code>hasLink</code> before calling this method.   */
    public ChangedLink getLink()
    {
        Object item = getDeltaItem();
        if (item instanceof ChangedLink)
        {
            return (ChangedLink) item;
        } else
        {
            throw UsageException.withMessage(
                    "Current delta item is not a link.");
        }
    }

    /** Returns the updated paging link if present.   */
    public final String getNextLink()
    {
        return nextLink_;
    }

    /** Returns the updated read link if present.   */
    public final String getReadLink()
    {
        return readLink_;
    }

    /** Returns <code>true</code>, if <code>getCurrent()</code> or <code>getDeltaItem()</code> returns a value.   */
    public boolean hasCurrent()
    {
        // Returns false both before the first next call and after the end of the stream, as long
        // as the item is left null.
        return getDeltaItem() != null;
    }

    /** Returns <code>true</code>, if the current delta item is an entity.   */
    public boolean hasEntity()
    {
        return getDeltaItem() instanceof EntityValue;
    }

    /** Returns <code>true</code>, if the current delta item is a link.   */
    public boolean hasLink()
    {
        return getDeltaItem() instanceof ChangedLink;
    }

    /** Returns <code>true</code> if this delta stream is closed.   */
    public final boolean isClosed()
    {
        return isClosed_;
    }

    /** Switches to the next element in this delta stream.   */
    public abstract boolean next();

    final void setCloseAction(RunAction value)
    {
        closeAction_ = value;
    }

    public final void setClosed(boolean value)
    {
        isClosed_ = value;
    }

    public final void setDeltaItem(Object value)
    {
        deltaItem_ = value;
    }

    public final void setDeltaLink(String value)
    {
        deltaLink_ = value;
    }

    public final void setNextLink(String value)
    {
        nextLink_ = value;
    }

    public final void setReadLink(String value)
    {
        readLink_ = value;
    }

    public String toString()
    {
        return
            "{\"@type\",\"DeltaStream\"}"
        ;
    }

    /**
     * Changed only through setClosed; close and abort never touch this flag.
     */
    private boolean isClosed_ = false;

    private RunAction closeAction_;

    private Object deltaItem_;

    private String deltaLink_;

    private String nextLink_;

    private String readLink_;
}
