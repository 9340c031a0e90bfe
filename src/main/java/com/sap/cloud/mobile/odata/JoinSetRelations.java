/*
 * Stores twelve references that describe one source-to-target relation routed through a join set:
 * an entity set and an entity type for each of the source, join set and target, plus six
 * properties linking every pair of the three in both directions. Setters store their argument as
 * given, with no checks. Getters pass the stored field and its name to CheckProperty.isDefined and
 * cast the result, so a field read before its setter has run reaches that check as null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

//
// Holds the entity sets, entity types and properties that relate
// a source and a target through a join set.
//
public class JoinSetRelations {

    public final EntitySet getEntitySetJoinSet(){
        // The string passed here names the field to CheckProperty.isDefined; it matches the
        // getter's suffix, and every getter below follows the same pattern.
        return (EntitySet) CheckProperty.isDefined(this, "entitySetJoinSet", entitySetJoinSet_);
    }
    public final EntitySet getEntitySetSource(){
        return (EntitySet) CheckProperty.isDefined(this, "entitySetSource", entitySetSource_);
    }
    public final EntitySet getEntitySetTarget(){
        return (EntitySet) CheckProperty.isDefined(this, "entitySetTarget", entitySetTarget_);
    }
    public final EntityType getEntityTypeJoinSet(){
        return (EntityType) CheckProperty.isDefined(this, "entityTypeJoinSet", entityTypeJoinSet_);
    }
    public final EntityType getEntityTypeSource(){
        return (EntityType) CheckProperty.isDefined(this, "entityTypeSource", entityTypeSource_);
    }
    public final EntityType getEntityTypeTarget(){
        return (EntityType) CheckProperty.isDefined(this, "entityTypeTarget", entityTypeTarget_);
    }
    /**
     * The six properties form reverse pairs: JoinSetToSource with SourceToJoinSet, JoinSetToTarget
     * with TargetToJoinSet, and SourceToTarget with TargetToSource. Setting one direction does not
     * set its partner.
     */
    public final Property getPropertyJoinSetToSource(){
        return (Property) CheckProperty.isDefined(this, "propertyJoinSetToSource", propertyJoinSetToSource_);
    }
    public final Property getPropertyJoinSetToTarget(){
        return (Property) CheckProperty.isDefined(this, "propertyJoinSetToTarget", propertyJoinSetToTarget_);
    }
    public final Property getPropertySourceToJoinSet(){
        return (Property) CheckProperty.isDefined(this, "propertySourceToJoinSet", propertySourceToJoinSet_);
    }
    public final Property getPropertySourceToTarget(){
        return (Property) CheckProperty.isDefined(this, "propertySourceToTarget", propertySourceToTarget_);
    }
    public final Property getPropertyTargetToJoinSet(){
        return (Property) CheckProperty.isDefined(this, "propertyTargetToJoinSet", propertyTargetToJoinSet_);
    }
    public final Property getPropertyTargetToSource(){
        return (Property) CheckProperty.isDefined(this, "propertyTargetToSource", propertyTargetToSource_);
    }
    /**
     * Setters accept any value, null included, and touch only their own field. Fields can be
     * filled in any order, and nothing here checks that a set, its type and its properties agree.
     */
    public final void setEntitySetJoinSet(EntitySet value){
        entitySetJoinSet_ = value;
    }
    public final void setEntitySetSource(EntitySet value){
        entitySetSource_ = value;
    }
    public final void setEntitySetTarget(EntitySet value){
        entitySetTarget_ = value;
    }
    public final void setEntityTypeJoinSet(EntityType value){
        entityTypeJoinSet_ = value;
    }
    public final void setEntityTypeSource(EntityType value){
        entityTypeSource_ = value;
    }
    public final void setEntityTypeTarget(EntityType value){
        entityTypeTarget_ = value;
    }
    public final void setPropertyJoinSetToSource(Property value){
        propertyJoinSetToSource_ = value;
    }
    public final void setPropertyJoinSetToTarget(Property value){
        propertyJoinSetToTarget_ = value;
    }
    public final void setPropertySourceToJoinSet(Property value){
        propertySourceToJoinSet_ = value;
    }
    public final void setPropertySourceToTarget(Property value){
        propertySourceToTarget_ = value;
    }
    public final void setPropertyTargetToJoinSet(Property value){
        propertyTargetToJoinSet_ = value;
    }
    public final void setPropertyTargetToSource(Property value){
        propertyTargetToSource_ = value;
    }
    /**
     * No constructor assigns these fields, so each one starts as null until its setter is called.
     */
    private EntitySet entitySetJoinSet_;
    private EntitySet entitySetSource_;
    private EntitySet entitySetTarget_;
    private EntityType entityTypeJoinSet_;
    private EntityType entityTypeSource_;
    private EntityType entityTypeTarget_;
    private Property propertyJoinSetToSource_;
    private Property propertyJoinSetToTarget_;
    private Property propertySourceToJoinSet_;
    private Property propertySourceToTarget_;
    private Property propertyTargetToJoinSet_;
    private Property propertyTargetToSource_;
} // end of class
