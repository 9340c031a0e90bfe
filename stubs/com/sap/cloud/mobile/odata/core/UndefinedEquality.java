// Stand-in for the SDK's core class UndefinedEquality (missing from the tree): the equality of
// collections that define none; using it is an error.
package com.sap.cloud.mobile.odata.core;

class UndefinedEquality extends Equality {
    @Override
    public boolean equal(Object lhs, Object rhs) {
        throw UndefinedException.withMessage("No equality is defined for this collection.");
    }
}
