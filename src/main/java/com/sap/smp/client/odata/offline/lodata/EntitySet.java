package com.sap.smp.client.odata.offline.lodata;

/**
 * Native view of an entity set; navigation is resolved natively through getNextEntitySet.
 */
public class EntitySet {
	private long handle;

	// Package private constructor
	EntitySet(long handle) {
		this.handle = handle;
	}

	public native String getName();

	public native EntityType getEntityType();

	public native EntityContainer getEntityContainer();

	/**
	 * Indicates whether EntitySet is contained in another EntitySet.
	 *
	 * @return  {@code true}  if EntitySet contained in at least one another EntitySet,
	 *           false otherwise.
	 */
	public native boolean isContainment();

	/**
	 * Returns the EntitySet for a NavigationProperty of this EntitySet.
	 * <p/>
	 *
	 * @param navigationProperty  NavigationProperty for which an EntitySet is returned.
	 *
	 * @return  The EntitySet for a NavigationProperty or @{code null}.
	 */
	public native EntitySet getNextEntitySet(NavigationProperty navigationProperty);
}
