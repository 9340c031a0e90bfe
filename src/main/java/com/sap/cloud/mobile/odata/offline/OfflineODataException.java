package com.sap.cloud.mobile.odata.offline;

/** <p>Represents errors that occur during interactions with the Offline OData library. Make sure you handle the different error types and code.<p> */
public class OfflineODataException extends Exception {

    private final OfflineODataErrorName errorName;
    private final int errorCode;

    OfflineODataException(OfflineODataErrorName errorName, String errorMessage) {
        super(errorMessage);
        this.errorName = errorName;
        // The code is derived from the error name, so both always agree for exceptions built by
        // this constructor.
        this.errorCode = this.errorName.rawValue();
    }

    /**
     Returns the numerical error code that can be used for localization purposes.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     Returns the error name that provides a short explanation of the error.
     */
    public OfflineODataErrorName getErrorName() {
        return this.errorName;
    }

    /**
     Creates an exception for an external error.
     @param errorCode code to uniquely identify error proceeding Offline OData exception
     @param errorMessage detailed message explaining error in technical details
     */
    public OfflineODataException(int errorCode, String errorMessage) {
        // External errors keep the caller's code, which need not match ExternalException's raw
        // value.
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorName = OfflineODataErrorName.ExternalException;
    }

    private static final long serialVersionUID = -797569860945366706L;
}
