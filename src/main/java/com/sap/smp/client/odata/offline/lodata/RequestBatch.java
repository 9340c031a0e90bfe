package com.sap.smp.client.odata.offline.lodata;

/**
 * Owns its native batch; call fini once to free it and everything in its arena.
 */
public class RequestBatch {

    private long handle;

    public RequestBatch() {
        handle = jniNew();
    }

    /**
     * Not synchronized, unlike OfflineODataAtomicBool.fini; do not call fini from two threads at
     * once.
     */
    public void fini() {
        if (handle == 0) {
            return;
        }
        jniFini();
        // Zeroing the handle makes a repeat call a no-op instead of a double free.
        handle = 0;
    }

    private native void jniFini();
    private native long jniNew();

    public native void setHeader(String name, String value, LODataError error);

    /**
     * @brief       Get the memory allocator which is used to allocate
     *              memory for the ChangeSet and Requests included in the batch
     *              request.
     *
     * @return      A memory allocator.
     *
     * @pre         none
     *
     * @post        none
     */
    public native ArenaAllocator getAllocator();

    /**
     * @brief       Create a request for query operations.
     *
     * @return      Standalone operation request.
     * @note: The returned RequestSingle will be one of:
     *          - Metadata Document Request
     *          - Service Document Request
     *          - Entity Type Request
     *          - Property Request
     *          - Entity Set Request
     *          - Count Entity Set Request
     */
    public native RequestSingle createQueryOperation();

    /**
     * @brief       Create a requests change set for transaction.
     *               Note: caller needs to release the ChangeSet, using change set "fini" method.
     *
     * @return      Created change set.
     */
    public native ChangeSet createChangeSet();
}
