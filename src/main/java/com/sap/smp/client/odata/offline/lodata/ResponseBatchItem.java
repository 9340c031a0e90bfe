package com.sap.smp.client.odata.offline.lodata;

//--------------------------------------------------------------------------------------------------------------
//
//  The ResponseBatchItem class defines an item in a ResponseBatch.
//
//--------------------------------------------------------------------------------------------------------------

public class ResponseBatchItem {

    /**
     * Each item holds either a single Response or a change set response.
     */
    private long handle;

    ResponseBatchItem(final long _handle) {
        handle = _handle;
    }

    /**
     * @brief       Return a single Response.
     *
     * @return      The response.
     *
     * @pre         none
     *
     */
    public native Response getResponse();

    /**
     * @brief       Return the ChangeSet response.
     *
     * @return      The change set response.
     *
     * @pre         none
     *
     */
    public native ResponseChangeSet getChangeSetResponse();

    /**
     * @brief       Return an enumerated value indicating the class of the object (Request or ChangeSet).
     *
     */
    public native BatchItemType getBatchItemType();
}
