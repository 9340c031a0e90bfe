package com.sap.smp.client.odata.offline.lodata;

/**
 * Anchor links can be used to navigate from one resource managed by the OData feed to other resources that are related to the current resource.
 */
public class Link {
	/**
	 * Native link handle; the state flags below are all read from native code.
	 */
	private long handle;

	Link(long handle) {
		this.handle = handle;
	}
	/**
	 * Returns whether the current link is local.
	 *
	 * @return  A flag indicating wether a Link is local or not.
	 */
	public native boolean isLocal();

	/**
	 * Returns whether this Link is in an error state.
	 *
	 * @return  {@code true} if this Link is in an error state, {@code false} otherwise.
	 */
	public native boolean inErrorState();
    
    /**
     * Returns whether this Link has a delete error.
     *
     * @return  {@code true} if this Link has a delete error, {@code false} otherwise.
     */
    public native boolean isDeleteError();

	/**
	 * Returns the URL of this link.
	 *
	 * @return  The URL that this link points to.
	 */
	public native String getURL();
}
