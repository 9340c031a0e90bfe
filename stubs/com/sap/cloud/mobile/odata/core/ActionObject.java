// Stand-in for the SDK's core class ActionObject (missing from the tree): an Action0 held as an
// object, so that it can be kept in untyped lists.
package com.sap.cloud.mobile.odata.core;

public class ActionObject {

    public ActionObject(Action0 action) {
        _action = action;
    }

    public final Action0 getAction() {
        return _action;
    }

    private final Action0 _action;
}
