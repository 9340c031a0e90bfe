package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

/**
 * Holds the responses for the operations of one change set.
 */
public class ResponseChangeSet {

    private long handle;

    ResponseChangeSet(final long _handle) {
        handle = _handle;
    }

    /**
     * @brief       Return a list of Response objects.
     *
     * @return      A list of same.
     *
     * @pre         none
     *
     * @post        none
     */
    public native List<Response> getResponses();
}
