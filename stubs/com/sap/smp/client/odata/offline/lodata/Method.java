// Stands in for the SAP mobile SDK class com.sap.smp.client.odata.offline.lodata.Method (not in the tree): the HTTP
// method of a store request, written from its callers in the form of the lodata enums beside it. The int value is
// what RequestSingle passes to the store engine.
package com.sap.smp.client.odata.offline.lodata;

public enum Method {
    NOT_SET(0), GET(1), POST(2), PUT(3), PATCH(4), DEL(5);

    private final int value;

    Method(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
