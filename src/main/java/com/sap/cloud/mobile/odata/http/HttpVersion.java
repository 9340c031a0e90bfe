/*
 * Maps the two supported protocol version codes to their names.
 */
package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * HTTP protocol version.
 *
 */
public abstract class HttpVersion {
    /**
     * HTTP version 1.0.
     *
     */
    public static final int HTTP_1_0 = 10;

    /**
     * HTTP version 1.1.
     *
     */
    public static final int HTTP_1_1 = 11;

    /**
     * Return name of HTTP version.
     *
     */
    public static String getName(int version) {
        // For example 11 gives "HTTP/1.1" and 10 gives "HTTP/1.0".
        switch (version) {
            case HTTP_1_0:
                return "HTTP/1.0";
            case HTTP_1_1:
                return "HTTP/1.1";
        }
        // Any other code, such as 20, falls through and throws UndefinedException.
        throw new UndefinedException();
    }

}
