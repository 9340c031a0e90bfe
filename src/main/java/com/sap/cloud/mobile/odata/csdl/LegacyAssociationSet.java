/*
 * Plain holder for an association set: a local and a qualified name, the LegacyAssociation it
 * refers to, and two EntitySet/role pairs, each set through its own setter. The string fields
 * default to "", while the three object fields start as null. Their getters pass the stored value
 * to CheckProperty.isDefined under the field's name instead of returning it directly.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.core.CheckProperty;

public class LegacyAssociationSet
{
    private String localName = "";

    public final String getLocalName()
    {
        return localName;
    }

    private String qualifiedName = "";

    public final String getQualifiedName()
    {
        return qualifiedName;
    }

    /**
     * Unset until setAssociation is called; getAssociation checks it under the name "association".
     */
    private LegacyAssociation association;

    public final LegacyAssociation getAssociation()
    {
        return (LegacyAssociation)CheckProperty.isDefined(this, "association", association);
    }

    private EntitySet firstSet;

    public final EntitySet getFirstSet()
    {
        return (EntitySet)CheckProperty.isDefined(this, "firstSet", firstSet);
    }

    private String firstRole = "";

    public final String getFirstRole()
    {
        return firstRole;
    }

    private EntitySet secondSet;

    public final EntitySet getSecondSet()
    {
        return (EntitySet)CheckProperty.isDefined(this, "secondSet", secondSet);
    }

    private String secondRole = "";

    public final String getSecondRole()
    {
        return secondRole;
    }

    public final void setLocalName(String localName)
    {
        this.localName = localName;
    }
    public final void setQualifiedName(String qualifiedName)
    {
        this.qualifiedName = qualifiedName;
    }
    public final void setAssociation(LegacyAssociation association)
    {
        this.association = association;
    }
    public final void setFirstSet(EntitySet firstSet)
    {
        this.firstSet = firstSet;
    }
    public final void setFirstRole(String firstRole)
    {
        this.firstRole = firstRole;
    }
    public final void setSecondSet(EntitySet secondSet)
    {
        this.secondSet = secondSet;
    }
    public final void setSecondRole(String secondRole)
    {
        this.secondRole = secondRole;
    }

    public LegacyAssociationSet()
    {
    }
}
