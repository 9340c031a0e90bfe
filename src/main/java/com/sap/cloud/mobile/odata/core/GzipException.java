/*
 * Non-fatal ExceptionBase subtype for gzip failures. cannotDecode and cannotEncode each produce a
 * fixed message through withMessage.
 */
package com.sap.cloud.mobile.odata.core;

public class GzipException extends ExceptionBase {
    protected GzipException(String message, java.lang.Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new <code>GzipException</code>.
     */
    public GzipException() {
    }

	public static GzipException cannotDecode() {     
        return withMessage("cannot decode");
	}

	public static GzipException cannotEncode() {     
        return withMessage("cannot encode");
	}

    public static GzipException withMessage(String message) {
        return _new1(message);
    }

    private static GzipException _new1(String message) {
        GzipException ref = new GzipException(message, null);
        // Needed because ExceptionBase.getMessage reads its own field rather than the message
        // given to the superclass constructor.
        ref.setMessage(message);
        return ref;
    }
}
