/*
 * Lists the steps an offline operation reports to callbacks, each with a fixed integer code from 1
 * to 24 in declaration order.
 */
package com.sap.cloud.mobile.odata.offline;

/**
 *
 * Report operation step for callbacks
 *
 */
public enum OfflineODataOperationStep {
    buildingEntityStore(1),
    creatingBootStrapDatabase(2),
    creatingRequestQueueDatabase(3),
    downloadingEntityStore(4),
    erasingExpiredRequests(5),
    loadingMetadata(6),
    performingRequestQueueMerge(7),
    performingTransactionMerge(8),
    performingCreateDeleteMerge(9),
    processingDefiningQueries(10),
    processingRequests(11),
    reapplyingChanges(12),
    analyzingReceivedData(13),
    receivingDataFromServer(14),
    removingDeletedRelationships(15),
    removingRemoveAfterUploadRequests(16),
    sendingDataToServer(17),
    sendingEntityStoreDatabase(18),
    sendingRequestQueueDatabase(19),
    uploadPreprocessing(20),
    waitingForDownload(21),
    upgradingSchema(22),
    reBootstrapingDatabase(23),
    upgradingClientOnlyDatabase(24);

    private int value;

    OfflineODataOperationStep(int value) { this.value=value; }
    /**
     * Returns the fixed code, not ordinal(), which starts at 0: performingRequestQueueMerge gives
     * 7, though its ordinal is 6.
     */
    public int rawValue() { return this.value; }
}
