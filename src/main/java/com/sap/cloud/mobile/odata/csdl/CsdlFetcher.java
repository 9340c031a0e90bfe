package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.StringFunction;

/**
 * CSDL fetcher for referenced documents.
 *
 * By default, references to namespaces beginning with "Org.OData.",
 * "com.sap.experimental.", "com.sap.vocabularies." or
 * "com.sap.cloud.server.odata." are not accepted for fetching.
 */

public abstract class CsdlFetcher {
    /**
     * Returns the text of the referenced document at the given URL for the given namespace.
     */
    public abstract String fetch(String u, String id);

    /**
     * Indicate whether the named, non-ignored reference should be passed to
     * fetch.  Subclasses may override to implement a custom fetch policy.
     */

    public boolean accept(String u, String id) {
        // The URL is not used by the default policy; acceptance depends only on the namespace
        // prefix.
        Ignore.valueOf_string(u);
        return !(StringFunction.startsWith(id, "Org.OData.")
            || StringFunction.startsWith(id, "com.sap.experimental.")
            || StringFunction.startsWith(id, "com.sap.vocabularies.")
            || StringFunction.startsWith(id, "com.sap.cloud.server.odata."));
    }

    /**
     * Indicate whether the reference should be ignored.
     * Subclasses may override to implement a custom ignore policy.
     */

    public boolean ignore(String u, String id) {
        // By default no reference is ignored, whatever its URL or namespace.
        Ignore.valueOf_string(u);
        Ignore.valueOf_string(id);
        return false;
    }
}
