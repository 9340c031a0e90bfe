package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

/**
 * Represents the result of a GET entityset/entity response that includes
 * self/edit links and navigation links for the entity/entities.
 */
public class LinksResult {

    /**
     * Opaque native pointer supplied by the native layer; this class never allocates or frees it.
     */
    private long handle;

    /**
     * Package-private so that only native code or classes in this package create instances around
     * an existing handle.
     */
    LinksResult(final long _handle) {
        handle = _handle;
    }

    /**
     * Returns the entity/entities' navigation links.
     * @return A vector of Link objects to represent the navigation links.
     * Only meaningful if the response was a GET returning a non collection
     * entity or a GET returning an entity collection.
     * Otherwise, it will return <code>0</code> items.
     */
    public native List<Link> getLinks();

    /**
     * Returns the count. This is only filled in if the user specified $inlinecount
     * in the request. <br>
     * Note that this may differ from the number of links returned
     * if the user specified $top or $skip in their query.
     * @return The count - non-zero only if "$inlinecount" was specified in the query.
     */
    public native int getInlinecount();

    /**
     * Returns whether the response contains an inline count.
     */
    public native boolean hasInlinecount();
}
