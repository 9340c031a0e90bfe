package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.UsageException;

/**
 * Provides access to a stream of {@link EntityValue} instances taken from a delta stream.
 */
public class EntityStream {

    /**
     * Constructor
     * @param deltaStream The delta stream to read entities from.
     */
    EntityStream(DeltaStream deltaStream) {
        // The stream is stored before any other member is used, because every method reaches it
        // through the getDeltaStream check.
        setDeltaStream(deltaStream);
    }

    /**
     * Abort the stream and release associated backing store resources.
     */
    public void abort() {
        // Clearing the buffered entity means a later next() cannot return an entity read before
        // the abort.
        getDeltaStream().abort();
        nextEntity = null;
    }

    /**
     * Close the stream releasing associated backing store resources.
     */
    public void close() {
        // The buffered entity is dropped after closing, so nothing read earlier survives close().
        getDeltaStream().close();
        nextEntity = null;
    }

    /**
     * Retrieve the delta link if defined.
     * @return The delta link of the underlying delta stream.
     */
    public String getDeltaLink() {
        return getDeltaStream().getDeltaLink();
    }

    /** The stream being exposed. */
    private DeltaStream getDeltaStream() { return (DeltaStream)CheckProperty.isDefined(this, "deltaStream", deltaStream_); }
    private void setDeltaStream(DeltaStream stream) { deltaStream_ = stream; }
    private DeltaStream deltaStream_;

    /**
     * Retrieve the next link if defined.
     * @return The next link of the underlying delta stream.
     */
    public String getNextLink() {
        return getDeltaStream().getNextLink();
    }

    /**
     * Retrieve the read link if defined.
     * @return The read link of the underlying delta stream.
     */
    public String getReadLink() {
        return getDeltaStream().getReadLink();
    }

    /**
     * Verify if a next entity is available.
     * <p>Must be called before calling next.</p>
     * <p>Calling this method on a closed stream always returns {@code false} (does not result in a UsageException).</p>
     */
    public boolean hasNext() {
        // Like iterator pattern, need to probe for next available entity
        //  with buffer of one entity residing in nextEntity
        DeltaStream deltaStream = getDeltaStream();
        // A closed stream reports no more entities, even if an entity is still buffered.
        if (deltaStream.isClosed()) {
            return false;
        } else if (nextEntity != null) {
            return true;
        }
        // Delta stream entries that carry no entity are skipped. Only entities are buffered and
        // exposed.
        while (deltaStream.next()) {
            if (deltaStream.hasEntity()) {
                nextEntity = deltaStream.getEntity();
                return true;
            }
        }
        return false;
    }

    /**
     * Flag that returns true if and only if the stream is in a closed state.
     */
    public boolean isClosed() { return getDeltaStream().isClosed(); }

    /**
     * Return the next entity in the stream.
     * @return entity The next entity
     * @throws UsageException when the stream is closed or hasNext was not called first
     */
    public EntityValue next() {
        // The closed check comes first, so after close() the error names close() rather than
        // hasNext().
        if (isClosed()) {
            throw UsageException.withMessage("No next entity value is available since close() was called.");
        } else if (nextEntity == null) {
            throw UsageException.withMessage("No next entity value is available since hasNext() was not called.");
        }
        // The buffer is cleared on return, so each next() call needs its own hasNext() call before
        // it.
        EntityValue value = nextEntity;
        nextEntity = null;
        return value;
    }
    private EntityValue nextEntity;
}
