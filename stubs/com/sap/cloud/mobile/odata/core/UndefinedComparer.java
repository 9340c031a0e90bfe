// Stand-in for the SDK's core class UndefinedComparer (missing from the tree): the comparer of
// collections that have no order; comparing with it is an error.
package com.sap.cloud.mobile.odata.core;

class UndefinedComparer extends Comparer {
    @Override
    public int compare(Object left, Object right) {
        throw UndefinedException.withMessage("No comparer is defined for this collection.");
    }
}
