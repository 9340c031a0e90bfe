// Stand-in for the SDK's core interface Action0 (missing from the tree): an action without
// arguments.
package com.sap.cloud.mobile.odata.core;

public interface Action0 {
    void call();
}
