// Stand-in for the SDK's core interface Action1 (missing from the tree): an action with one
// argument.
package com.sap.cloud.mobile.odata.core;

public interface Action1<T> {
    void call(T value);
}
