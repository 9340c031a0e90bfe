// Stands in for the SAP mobile SDK class com.sap.smp.client.odata.offline.lodata.ClientLogLevel (not in the tree):
// the severity of a message to or from the store engine, written from its callers in the form of the lodata enums
// beside it, lowest first.
package com.sap.smp.client.odata.offline.lodata;

public enum ClientLogLevel {
    DEBUG, INFO, WARNING, ERROR
}
