package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

/**
 * Wraps native schema data; the handle is never freed here.
 */
public class Namespace {

    private long handle;

    Namespace(final long _handle) {
        handle = _handle;
    }

    /**
     * Returns the ID of the namespace.
     */
    public native int getID();

    /**
     * Returns an association type object given an index.
     * @param i The index of the association type
     * @return The returned association
     */
    public native Association getAssociation(int i);

    /**
     * Returns a list of associations for this namespace.
     */
    public native List<Association> getAssociations();

    /**
     * Returns the name of the namespace.
     * @return The name of the namespace.
     */
    public native String getName();

    /**
     * Returns complex type corresponding to a zero-based index.
     * @param i The index of the complex type
     * @return ComplexType object
     */
    public native ComplexType getComplexType(final int i);

    /**
     * Returns a list of complex types, 0 of them if none.
     */
    public native List<ComplexType> getComplexTypes();

    /**
     * Returns entity type corresponding to a zero-based index.
     * @param i The index of the entity type
     * @return EntityType object
     */
    public native EntityType getEntityType(final int i);

    /**
     * Returns a list of the entity types in the namespace, 0 if none.
     */
    public native List<EntityType> getEntityTypes();

    /**
     * Returns if namespace is client defined or not.
     */
    public native boolean isClientOnly();

}
