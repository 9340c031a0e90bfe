package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

/**
 * Pairs an entity set with an optional derived structure type.
 */
public class ExpectedItem {

  /**
   * Returns the expected derived structure type or null if none.
   */
  public final StructureType getDerivedType() {
    return derivedType_;
  }

  public final EntitySet getEntitySet() {
    // The entity set has no default, so reading it unset goes through CheckProperty.isDefined.
    return (EntitySet) CheckProperty.isDefined(this, "entitySet", entitySet_);
  }

  /**
   * Sets the expected derived structure type or null if none.
   *
   * @param derivedType to set.
   */
  public final void setDerivedType(StructureType derivedType) {
    derivedType_ = derivedType;
  }

  /**
   * Sets the entity set for this item.
   *
   * @param entitySet to set.
   */
  public final void setEntitySet(EntitySet entitySet) {
    entitySet_ = entitySet;
  }

  /**
   * A null derivedType_ means no derived type is expected.
   */
  private StructureType derivedType_;
  private EntitySet entitySet_;
}
