package com.sap.smp.client.odata.offline.lodata;

/**
 * Wraps native metadata; it holds no ownership of the handle.
 */
public class NavigationProperty {

    private long handle;

    NavigationProperty(final long _handle) {
        handle = _handle;
    }

    /**
     * Returns whether the nav property is a collection or not. Note that this
     * is determined from the other end's multiplicity, not from this end.
     */
    public native boolean getIsCollection();

    /**
     * Returns the entity type that the NavProperty points to.
     * @return An entity type object that the associated nav property points to.
     */
    public native EntityType getType();

    /**
     * Returns the name of the navigation property.
     */
    public native String getName();

    /**
     * Returns the global id of the navigation property.
     */
    public native int getID();
}
