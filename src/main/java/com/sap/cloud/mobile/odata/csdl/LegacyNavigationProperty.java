/*
 * Extends NavigationProperty with three plain string fields, relationship, fromRole and toRole.
 * Each starts as "" and is changed only through its setter.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.NavigationProperty;

public class LegacyNavigationProperty extends NavigationProperty
{
    /**
     * Holds whatever string setRelationship was given; nothing here checks it against any
     * association.
     */
    private String relationship = "";

    public final String getRelationship()
    {
        return relationship;
    }

    private String fromRole = "";

    public final String getFromRole()
    {
        return fromRole;
    }

    private String toRole = "";

    public final String getToRole()
    {
        return toRole;
    }

    public final void setRelationship(String relationship)
    {
        this.relationship = relationship;
    }
    public final void setFromRole(String fromRole)
    {
        this.fromRole = fromRole;
    }
    public final void setToRole(String toRole)
    {
        this.toRole = toRole;
    }

    public LegacyNavigationProperty()
    {
    }
}
