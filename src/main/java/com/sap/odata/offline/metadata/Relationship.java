/*
 * Describes an association between two entity types as two ends. Each end holds an entity type, a
 * navigation property, a multiplicity, an on-delete action and a name, and the relationship may
 * also carry a dependent end index and a referential constraint. The shorter constructor delegates
 * with NO_DEPENDENT_END and a null constraint. No setters exist, so the field references stay as
 * they were passed in.
 */
package com.sap.odata.offline.metadata;

import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.StringMap;

@SuppressWarnings("nls")
public class Relationship{

    /**
     * Value of dependentEnd when no referential constraint names a dependent end;
     * getEnd1IsDependent is then false.
     */
    public final static int NO_DEPENDENT_END = -1;
   
    private String name;

    /* End 1 */
    private EntityType end1EType;
    private NavigationProperty end1NavProp;
    private Multiplicity end1Multiplicity;    
    private OnDeleteAction end1Action;   
    private String end1Name;
    
    /* End 2 */
    private EntityType end2EType;
    private NavigationProperty end2NavProp;
    private Multiplicity end2Multiplicity;
    private OnDeleteAction end2Action;
    private String end2Name;
    
    /* Dependent information of this Relationship */
    private int dependentEnd;
    
    /* When a depend end exist, there will be a referential constraint */
    private StringMap referentialConstraint;    

    /**
     * For relationships without a referential constraint.
     */
    public Relationship(
        String name,
        EntityType end1EType,
        EntityType end2EType,
        NavigationProperty end1NavProp,
        NavigationProperty end2NavProp, 
        Multiplicity end1Multiplicity,
        Multiplicity end2Multiplicity,
        OnDeleteAction end1Action,
        OnDeleteAction end2Action,
        String end1Name,
        String end2Name) {
        this(name,
             end1EType,
             end2EType,
             end1NavProp,
             end2NavProp, 
             end1Multiplicity,
             end2Multiplicity,
             end1Action,
             end2Action,
             end1Name,
             end2Name,
             NO_DEPENDENT_END,
             null);
       }
    
    /**
     * Stores every argument as given, without validation, so any end's entity type or navigation
     * property may be null.
     */
    public Relationship(
        String name,
        EntityType end1EType,
        EntityType end2EType,
        NavigationProperty end1NavProp,
        NavigationProperty end2NavProp, 
        Multiplicity end1Multiplicity,
        Multiplicity end2Multiplicity,
        OnDeleteAction end1Action,
        OnDeleteAction end2Action,
        String end1Name,
        String end2Name,
        // This one is from referential constraint:
        int dependentEnd,// the index of the dependent end, or NO_DEPENDENT_END
        StringMap referentialConstraint) {
        this.name = name;
        
        this.end1EType = end1EType;
        this.end2EType = end2EType;
        
        this.end1NavProp = end1NavProp;
        this.end2NavProp = end2NavProp;
        
        this.end1Multiplicity = end1Multiplicity;
        this.end2Multiplicity = end2Multiplicity;
        
        this.end1Action = end1Action;
        this.end2Action = end2Action;
        
        this.end1Name = end1Name;
        this.end2Name = end2Name;
                
        this.dependentEnd = dependentEnd;
        this.referentialConstraint = referentialConstraint;
    }
    // false means end2
    public boolean getIsEnd1NavigationProperty(NavigationProperty navProp) {
        // Compares by qualified name, not identity. The result is also false when end 1 has no
        // navigation property, so false does not prove that navProp belongs to end 2. A null
        // navProp throws here whenever end 1 has a navigation property.
        if( this.end1NavProp != null && this.end1NavProp.getQualifiedName().equals(navProp.getQualifiedName())) {
            return true;
        }
        return false;
    }
    
    public NavigationProperty getEnd1NavigationProperty() {
        return this.end1NavProp;
    }

    public NavigationProperty getEnd2NavigationProperty() {
        return this.end2NavProp;
    }

    public EntityType getEnd1EntityType() {
        return this.end1EType;
    }

    public EntityType getEnd2EntityType() {
        return this.end2EType;
    }

    public StringMap getReferentialConstraint() {
        return this.referentialConstraint;
    }

    /**
     * True only when dependentEnd is exactly 1; NO_DEPENDENT_END or any other index gives false.
     */
    public boolean getEnd1IsDependent() {
        return this.dependentEnd == 1;
    }
    
    public int getDependentEnd() {
    	return this.dependentEnd;
    }

    public String getName() {
        return this.name;
    }

    public Multiplicity getEnd1Multiplicity() {
        return this.end1Multiplicity;
    }

    public Multiplicity getEnd2Multiplicity() {
        return this.end2Multiplicity;
    }

    public OnDeleteAction getEnd1OnDeleteAction() {
        return this.end1Action;
    }
    
    public OnDeleteAction getEnd2OnDeleteAction() {
        return this.end2Action;
    }
    public String getEnd1Name() {
        return this.end1Name;
    }

    public String getEnd2Name() {
        return this.end2Name;
    }
    
    /**
     * Test if the relationship is client-only.
     <p>
     * Check if end1EType or end2EType is client only.
     * @return true if end1EType or end2EType is client only; false otherwise
     */
    public boolean isClientOnly() {
        // Either end's type being client-only is enough, and an end with a null type is ignored.
        if(this.end1EType!=null && this.end1EType.isClientOnly()) {
            return true;
        }
        if(this.end2EType!=null && this.end2EType.isClientOnly()) {
            return true;
        }
  
      return false;
    }


}
