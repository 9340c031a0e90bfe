// Stand-in for the SAP mobile SDK's SDKExceptions (not served by any registry): the base of the SDK's
// exceptions that carry a ServiceErrorCode.
package com.sap.cloud.mobile.foundation.common;

import com.sap.cloud.mobile.foundation.mobileservices.ServiceErrorCode;

public class SDKExceptions extends Exception {
    private final ServiceErrorCode code;

    public SDKExceptions(String message, ServiceErrorCode code) {
        super(message);
        this.code = code;
    }

    public ServiceErrorCode getCode() {
        return code;
    }
}
