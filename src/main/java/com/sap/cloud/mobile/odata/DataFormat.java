/*
 * Maps integer format codes to lowercase names and HTTP media types with a UTF-8 charset, and
 * picks a format from an Accept header by substring search. Only codes 1 to 6 are valid; getName
 * and mediaType pass any other code to bad, which throws an UndefinedException quoting the number.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UnexpectedException;

/**
 * Supports various data formats for http request/response of the SAP OData Service.
 */
public abstract class DataFormat {

    /**
     * ATOM
     */
    public static final int ATOM = 1;

    /**
     * JSON
     */
    public static final int JSON = 2;

    /**
     * HTML
     */
    public static final int HTML = 3;

    /**
     * TEXT
     */
    public static final int TEXT = 4;

    /**
     * XML
     */
    public static final int XML = 5;

    /**
     * XMLC
     */
    public static final int XMLC = 6;

    /**
     * Throws before returning; the exception return type only lets callers write throw bad(value)
     * to end a switch.
     */
    static UndefinedException bad(int format) {
        throw UndefinedException.withMessage(CharBuffer.join2("Bad format: ", IntFunction.toString(format)));
    }

    /**
     * The message uses getName, so an out-of-range code raises the Bad format error from bad
     * instead.
     */
    static UnexpectedException unexpected(int format) {
        throw UnexpectedException.withMessage(CharBuffer.join2("Unexpected format: ", getName(format)));
    }

    public static String getName(int value) {
        switch (value) {
            case ATOM:
                return "atom";
            case JSON:
                return "json";
            case HTML:
                return "html";
            case TEXT:
                return "text";
            case XML:
                return "xml";
            case XMLC:
                return "xmlc";
            default:
                throw bad(value);
        }
    }

    public static String mediaType(int value) {
        switch (value) {
            case ATOM:
                return "application/atom+xml;charset=utf-8";
            case JSON:
                return "application/json;charset=utf-8";
            case HTML:
                return "text/html;charset=utf-8";
            case TEXT:
                return "text/plain;charset=utf-8";
            case XML:
            // XMLC shares the XML media type, so the media type alone cannot tell the two apart.
            case XMLC:
                return "application/xml;charset=utf-8";
            default:
                throw bad(value);
        }
    }

    static int parseAccept(String accept) {
        return parseAccept(accept, JSON);
    }

    static int parseAccept(String accept, int defaultFormat) {
        if (accept == null) {
            return defaultFormat;
        }
        String v = StringFunction.toLowerCase(accept);
        if (StringFunction.indexOf(v, "json") != -1) {
            return JSON;
        }
        if (StringFunction.indexOf(v, "atom") != -1) {
            return ATOM;
        }
        if (StringFunction.indexOf(v, "html") != -1) {
            return HTML;
        }
        if (StringFunction.indexOf(v, "xml") != -1) {
            return XML;
        }
        if (StringFunction.indexOf(v, "text") != -1) {
            return TEXT;
        }
        return defaultFormat;
    }
}
