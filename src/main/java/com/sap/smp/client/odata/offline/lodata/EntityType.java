package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

/**
 * Metadata of an Entity Type.
 */
public class EntityType extends StructuralType {
	// Package private constructor
	EntityType(long handle) {
		super(handle);
	}

	/**
	 * Returns the keys of this EntityType.
	 *
	 * @return  The keys.
	 */
	public native List<EntityKey> getKeys();

	/**
	 * Returns the key of this EntityType identified with a String name or null.
	 *
	 * @return  The key.
	 */
	public native EntityKey getKey(String name);

	/**
	 * Returns the number of keys of this EntityType as a int.
	 *
	 * @return  The number of keys.
	 */
	public native int getNumberOfKeys();

	/**
	 * Returns the NavigationProperties of this EntityType as a list.
	 *
	 * @return  The NavigationProperties.
	 */
	public native List<NavigationProperty> getNavigationProperties();

	/**
	 * Looks up a navigation property by name; the result may be null when none matches.
	 */
	public native NavigationProperty getNavigationProperty(String name);

	/**
	 * Returns the number of NavigationProperties of this EntityType as an int.
	 *
	 * @return  The number of NavigationProperties.
	 */
	public native int getNumberOfNavigationProperties();

	/**
	 * Test if the EntityType is a MediaEntity as a boolean.
	 *
	 * @return  The boolean indicating if this EntityType is a MediaEntity.
	 */
	public native boolean isMediaEntity();
    
    /**
     * Checks whether the named navigation property takes part in this type's key.
     */
    public native boolean isNavigationUsedAsKey(String userNavPropName);
}
