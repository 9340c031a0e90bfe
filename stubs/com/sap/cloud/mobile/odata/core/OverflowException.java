// Stand-in for the SDK's core class OverflowException (missing from the tree): thrown when
// arithmetic leaves the range of its type.
package com.sap.cloud.mobile.odata.core;

public class OverflowException extends FatalException {

    public OverflowException() {
        setMessage("Arithmetic overflow.");
    }
}
