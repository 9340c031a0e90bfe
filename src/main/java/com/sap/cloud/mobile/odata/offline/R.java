package com.sap.cloud.mobile.odata.offline;

final public class R {

    private R() {
        // This constructor should never be invoked.
    }
}
