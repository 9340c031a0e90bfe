// Stand-in for the SDK's core class RuntimeIOException (missing from the tree): an IOException
// carried as an unchecked exception.
package com.sap.cloud.mobile.odata.core;

import java.io.IOException;

public class RuntimeIOException extends FatalException {

    public RuntimeIOException(IOException cause) {
        super(cause.getMessage(), cause);
        setMessage(cause.toString());
    }
}
