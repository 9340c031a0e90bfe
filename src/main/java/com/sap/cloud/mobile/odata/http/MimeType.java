package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;

/**
 * Given an HTTP media type header value or other MIME-format text string,
 * can detect the string's media type.
 */
public abstract class MimeType {

    /**
     * HTML type, in UTF-8.
     */
    public static final String TEXT_HTML = "text/html;charset=utf-8";

    /**
     * Plain text type, in UTF-8.
     */
    public static final String TEXT_PLAIN = "text/plain;charset=utf-8";

    /**
     * Returns the value of the first parameter with the given
     * name found in the parameters to the HTTP media type header value.
     * Per HTTP Message Headers protocol, parameter values may be
     * surrounded by double-quotes; these are stripped off the parameter
     * values returned by this instance.
     * <p/>
     * If no such parameter is found, returns {@code null}.
     */
    public static String getParameter(String contentTypeString, String parameterName) {
        if (contentTypeString != null) {
            StringList parameters = StringList.split(contentTypeString, ";");
            // Starts at 1 because the first segment is the media type itself.
            for (int i = 1, n = parameters.length(); i < n; ++i) {
                String parameter = parameters.get(i);
                int k = StringFunction.indexOfChar(parameter, '=');
                if (k != -1) {
                    String key = StringFunction.trim(StringFunction.slice(parameter, 0, k));
                    // The name match is case-sensitive; values with an embedded ";" are split
                    // apart.
                    if (StringOperator.equal(key, parameterName)) {
                        String value = StringFunction.slice(parameter, k + 1);
                        value = StringFunction.trim(value);
                        value = StringFunction.removePrefix(value, "\"");
                        value = StringFunction.removeSuffix(value, "\"");
                        return value;
                    }
                }
            }
        }
        return null;
    }

    /**
     * True whenever "multipart/mixed" appears anywhere in the value, case-insensitively; null
     * gives false.
     */
    public static boolean isMultipart(String contentTypeString) {
        if (contentTypeString != null) {
            contentTypeString = StringFunction.toLowerCase(contentTypeString);
            if (StringFunction.includes(contentTypeString, "multipart/mixed")) {
                return true;
            }
        }
        return false;
    }

} // MimeType
