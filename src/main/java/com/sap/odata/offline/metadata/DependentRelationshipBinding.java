/*
 * Groups a dependent entity set, its principal entity set and the Relationship joining them under
 * one string name. The name is built once in the constructor from the three parts, and no setters
 * exist, so it always matches them.
 */
package com.sap.odata.offline.metadata;

import com.sap.cloud.mobile.odata.EntitySet;

/**
 * A unique set of metadata entities for the dependent relationship: 
 *    - dependent entity set
 *    - principal entity set
 *    - relationship name
 */
public class DependentRelationshipBinding
{
    private EntitySet depEntitySet;
    private EntitySet princEntitySet;
    private Relationship relationship;
    private String name;

    public DependentRelationshipBinding(EntitySet depEntitySet,
                                        EntitySet princEntitySet,
                                        Relationship relationship)
    {
        this.depEntitySet = depEntitySet;
        this.princEntitySet = princEntitySet;
        this.relationship = relationship;
        // Derived here rather than passed in, so the name cannot disagree with the stored sets and
        // relationship.
        this.name = getName(depEntitySet, princEntitySet, relationship);
    }

    /**
    * Re-produces the dep-entity-set / princ-entity-set / relationship-name
    * string.
    */
    public static String getName(final EntitySet depEntitySet,
                                 final EntitySet princEntitySet,
                                 final Relationship relationship)
    {
        // The static form yields the same string from the three parts without creating a binding;
        // e.g. dependent set Svc.Orders, principal Svc.Customers and relationship R give
        // Svc.Orders/Svc.Customers/R.
        StringBuilder sb = new StringBuilder();
        sb.append(depEntitySet.getQualifiedName());
        sb.append("/");
        sb.append(princEntitySet.getQualifiedName());
        sb.append("/");
        sb.append(relationship.getName());
        return sb.toString();
    }

    public String getName()
    {
        return this.name;
    }

    public EntitySet getDependentEntitySet()
    {
        return this.depEntitySet;
    }

    public EntitySet getPrincipalEntitySet()
    {
        return this.princEntitySet;
    }

    public Relationship getRelationship()
    {
        return this.relationship;
    }
}
