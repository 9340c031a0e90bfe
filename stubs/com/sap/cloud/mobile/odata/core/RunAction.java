// Stand-in for the SDK's core interface RunAction (missing from the tree): an action run by
// run(), as DeltaStream's close action.
package com.sap.cloud.mobile.odata.core;

public interface RunAction {
    void run();
}
