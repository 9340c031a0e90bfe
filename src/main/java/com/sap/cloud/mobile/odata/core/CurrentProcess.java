package com.sap.cloud.mobile.odata.core;

/**
 * The native Java operating system process identity.
 *
 * This class is currently not implemented.
 */
public abstract class CurrentProcess
{
    private static String initIdAtHost() {
        // Fixed value, so id is always 0 and host is always "host". idAtHost is declared before id
        // and host, so it is set before they split it.
        return "0@host";
    }

    /** The current process unique identifier, in the format `"123@host"` */
    public static final String idAtHost = initIdAtHost();

    /** The process unique identifier consisting only of digits */
    public static final long id = SchemaFormat.toLong(StringFunction.beforeFirst(idAtHost, "@"));

    /** The host part of `idAtHost` */
    public static final String host = StringFunction.afterFirst(idAtHost, "@");

    /**
     * Exit the current process.
     *
     * @param status The status code.
     *
     * - 0 : normal termination
     * - non-zero : abnormal termination
     */
    public static void exit( final int status) {

        System.exit(status);
    }
}
