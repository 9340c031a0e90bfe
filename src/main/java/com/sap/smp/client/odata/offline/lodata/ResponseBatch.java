package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

//--------------------------------------------------------------------------------------------------------------
//
//  The ResponseBatch class Represents the response to a batch operation.
//
//--------------------------------------------------------------------------------------------------------------

public class ResponseBatch {

    /**
     * Native handle for a batch response; close frees it.
     */
    private long handle;

    ResponseBatch(final long _handle) {
        handle = _handle;
    }

    /**
     * @brief       Returns the http response code. It should only be 200, if there is an error
     *              in the request, it should return some error codes.
     *
     * @return      The http response code.
     *
     * @pre         none
     *
     * @post        none
     */
    public native int getStatusCode();

    /**
     * @brief       Return a list of ResponseBatchItem objects corresponding to items in the
     *              request.
     *
     * @return      A list of same.
     *
     * @pre         none
     *
     */
    public native List<ResponseBatchItem> getItems();

    /**
     * @brief       This function is used to release the response's resources.
     *
     * @return      NONE
     *
     * @pre         none
     */
    public native void close();

    /**
     * @brief       This function return the error information at the top level of the err
     *              xml doc.
     *
     * @return      An error result object.
     *
     * @pre         none
     *
     * @post        none
     */
    public native ErrorResult getError();
}
