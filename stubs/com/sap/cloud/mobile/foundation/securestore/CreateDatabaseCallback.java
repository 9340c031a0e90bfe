// Stand-in for the SAP mobile SDK's CreateDatabaseCallback (not served by any registry): told when a
// secure database store is created or upgraded, to set up its tables.
package com.sap.cloud.mobile.foundation.securestore;

public interface CreateDatabaseCallback {
    void onCreate(SecureDatabaseStore store);

    void onUpgrade(SecureDatabaseStore store, int oldVersion, int newVersion);
}
