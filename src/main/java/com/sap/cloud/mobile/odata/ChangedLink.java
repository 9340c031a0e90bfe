package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

/**
 * Link of an entity that has a pending change.
 */
public class ChangedLink {
    
/**
 * Returns the delta time associated with the change to the link.
 * @return Server time when the change was processed at the server.
 */
public final GlobalDateTime getDeltaTime() {
    return deltaTime_;
}

/**
 * Returns the source entity for this changed link.
 * @return Source entity for this changed link.
 */
public final EntityValue getSource() {
    // Unlike the boolean flags, source, sourceProperty and target have no default value; these
    // getters go through CheckProperty when the field was never set.
    return (EntityValue) CheckProperty.isDefined(this, "source", source_);
}

/**
 * Returns the source property within the entity for this changed link.
 * @return Source property for Navigation of changed link.
 */
public final Property getSourceProperty() {
    return (Property) CheckProperty.isDefined(this, "sourceProperty", sourceProperty_);
}

/**
 * Returns the target entity for this changed link.
 * @return Target entity for this changed link.
 */
public final EntityValue getTarget() {
    return (EntityValue) CheckProperty.isDefined(this, "target", target_);
}

/**
 * Returns if the link has been created since the latest update.
 * @return True if a create call is required for this link.
 */
public final boolean isCreated() {
    return isCreated_;
}

/**
 * Returns if the link has been set for deletion since the latest update.
 * @return True if a delete call is required for this link.
 */
public final boolean isDeleted() {
    return isDeleted_;
}

/**
 * Returns if the link has been updated since the latest update.
 * @return True if an update call is required for this link.
 */
public final boolean isUpdated() {
    return isUpdated_;
}

/**
 * Sets if this link must be created at the service.
 * @param value  True if a create call is required for this link.
 */
public final void setCreated(boolean value) {
    isCreated_ = value;
}

/**
 * Sets if this link is to be deleted at the service.
 * @param value  True if a delete call is required for this link.
 */
public final void setDeleted(boolean value) {
    isDeleted_ = value;
}

/**
 * Sets a value for the date and time of the last update.
 * @param value  Global time when this link was processed at the server.
 */
public final void setDeltaTime(GlobalDateTime value) {
    deltaTime_ = value;
}

/**
 * Sets the entity as the source for this link.
 * @param source  Source entity for navigation of changed link
 */
public final void setSource(EntityValue source) {
    source_ = source;
}

/**
 * Sets the property within the entity as the source for this link.
 * @param property  Source property for navigation on the changed link
 */
public final void setSourceProperty(Property property) {
    sourceProperty_ = property;
}

/**
 * Sets the target entity for this changed link.
 * @param target  Target entity for this changed link.
 */
public final void setTarget(EntityValue target) {
    target_ = target;
}

/**
 * Sets if the link has been updated since the latest update.
 * @param value  True if an update call is required for this link.
 */
public final void setUpdated(boolean value) {
    isUpdated_ = value;
}

/**
 * Returns a string describing this changed link and its fields.
 * @return a string of this changed link and its fields.
 */
@Override
public String toString() {
    AnyMap map = new AnyMap();
    map.set("@type", StringValue.of("ChangedLink"));
    if (isCreated()) {
        map.set("isCreated", BooleanValue.of(true));
    }
    if (isUpdated()) {
        map.set("isUpdated", BooleanValue.of(true));
    }
    if (isDeleted()) {
        map.set("isDeleted", BooleanValue.of(true));
    }
    // getSource() and getTarget() are checked, so toString on a link without a source or target
    // does not return partial text.
    EntityValue source = getSource();
    map.set("sourceType", StringValue.of(source.getEntityType().getName()));
    map.set("sourceKey", source.getEntityKey());
    EntitySet sourceSet = source.getEntitySet();
    if (sourceSet != EntitySet.undefined) {
        map.set("sourceSet", StringValue.of(sourceSet.getName()));
    }
    EntityValue target = getTarget();
    // The undefined-type placeholder that ChangeSet uses as a missing target adds no target
    // fields.
    if (target.getEntityType() != EntityType.undefined) {
        map.set("targetType", StringValue.of(target.getEntityType().getName()));
        map.set("targetKey", target.getEntityKey());
        EntitySet targetSet = target.getEntitySet();
        if (targetSet != EntitySet.undefined) {
            map.set("targetSet", StringValue.of(targetSet.getName()));
        }
    }
    return map.toString();
}

private boolean isCreated_ = false;
private boolean isUpdated_ = false;
private boolean isDeleted_ = false;
private GlobalDateTime deltaTime_;
private Property sourceProperty_;
private EntityValue source_;
private EntityValue target_;

}
