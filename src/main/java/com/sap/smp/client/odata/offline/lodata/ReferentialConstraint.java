package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

/**
 * Accesses the ReferentialConstraints defined in OData metadata associationSets.
 */
public class ReferentialConstraint {

    /**
     * Native handle for one principal/dependent pairing of an association.
     */
    private long handle;

    ReferentialConstraint(final long _handle) {
        handle = _handle;
    }

    /**
     * Returns the end as an int index; its meaning comes from the Association.
     */
    public native int getDependentEnd();

    /**
     * Returns an Association object that this referential constraint is for.
     * @return An Association object
     */
    public native Association getAssociation();

    /**
     * Returns a list of dependent properties that participate in this
     * referential constraint.
     */
    public native List<Property> getDependentProperties();

    /**
     * Principal and dependent property lists are expected to line up by position.
     */
    public native int getPrincipalEnd();

    /**
     * Returns a list of principal properties that participate in this
     * referential constraint.
     */
    public native List<Property> getPrincipalProperties();
}
