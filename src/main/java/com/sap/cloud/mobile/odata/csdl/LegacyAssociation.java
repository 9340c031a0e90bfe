package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.StringMap;

/**
 * LegacyAssociation represents a legacy association between two entity types.
 */
public class LegacyAssociation {
  private String localName_ = "";

  /** localName is the non-qualified name of the association. */
  public final String getLocalName() {
    return localName_;
  }

  public final void setLocalName(String value) {
    localName_ = value;
  }

  private String qualifiedName_ = "";

  /** qualifiedName is the qualified name of the association. */
  public final String getQualifiedName() {
    return qualifiedName_;
  }

  public final void setQualifiedName(String value) {
    qualifiedName_ = value;
  }

  private String firstType_ = "";

  /** firstType is the type of the first entity in the association. */
  public final String getFirstType() {
    return firstType_;
  }

  public final void setFirstType(String value) {
    firstType_ = value;
  }

  /**
   * Role and partner default to null meaning not declared, while type defaults to an empty string.
   */
  private String firstRole_ = null;

  /** firstRole is the role of the first entity. */
  public final String getFirstRole() {
    return firstRole_;
  }

  public final void setFirstRole(String value) {
    firstRole_ = value;
  }

  private String firstPartner_ = null;

  /** firstPartner is the partner name for the first entity. */
  public final String getFirstPartner() {
    return firstPartner_;
  }

  public final void setFirstPartner(String value) {
    firstPartner_ = value;
  }

  /**
   * Zero and Many together describe the multiplicity of the first end: neither set means exactly
   * one, Zero alone means zero or one, and Many means many.
   */
  private boolean firstZero_ = false;

  /** firstZero is true if the first end allows zero entities. */
  public final boolean getFirstZero() {
    return firstZero_;
  }

  public final void setFirstZero(boolean value) {
    firstZero_ = value;
  }

  private boolean firstMany_ = false;

  /** firstMany is true if the first end allows many entities. */
  public final boolean getFirstMany() {
    return firstMany_;
  }

  public final void setFirstMany(boolean value) {
    firstMany_ = value;
  }

  /**
   * Defaults to 0; the meaning of each integer code is defined outside this class.
   */
  private int firstDelete_ = 0;

  /** firstDelete is the delete action of the first end. */
  public final int getFirstDelete() {
    return firstDelete_;
  }

  public final void setFirstDelete(int value) {
    firstDelete_ = value;
  }

  private String secondType_ = "";

  /** secondType is the type of the second entity in the association. */
  public final String getSecondType() {
    return secondType_;
  }

  public final void setSecondType(String value) {
    secondType_ = value;
  }

  private String secondRole_ = null;

  /** secondRole is the role of the second entity. */
  public final String getSecondRole() {
    return secondRole_;
  }

  public final void setSecondRole(String value) {
    secondRole_ = value;
  }

  private String secondPartner_ = null;

  /** secondPartner is the partner name for the second entity. */
  public final String getSecondPartner() {
    return secondPartner_;
  }

  public final void setSecondPartner(String value) {
    secondPartner_ = value;
  }

  private boolean secondZero_ = false;

  /** secondZero is true if the second end allows zero entities. */
  public final boolean getSecondZero() {
    return secondZero_;
  }

  public final void setSecondZero(boolean value) {
    secondZero_ = value;
  }

  private boolean secondMany_ = false;

  /** secondMany is true if the second end allows many entities. */
  public final boolean getSecondMany() {
    return secondMany_;
  }

  public final void setSecondMany(boolean value) {
    secondMany_ = value;
  }

  private int secondDelete_ = 0;

  /** secondDelete is the delete action of the second end. */
  public final int getSecondDelete() {
    return secondDelete_;
  }

  public final void setSecondDelete(int value) {
    secondDelete_ = value;
  }

  /**
   * Dependent and principal roles stay null unless a referential constraint names them.
   */
  private String dependentRole_ = null;

  /** dependentRole is the name of the dependent role in this association. */
  public final String getDependentRole() {
    return dependentRole_;
  }

  public final void setDependentRole(String value) {
    dependentRole_ = value;
  }

  private String principalRole_ = null;

  /** principalRole is the name of the principal role in this association. */
  public final String getPrincipalRole() {
    return principalRole_;
  }

  public final void setPrincipalRole(String value) {
    principalRole_ = value;
  }

  /**
   * Starts as the shared StringMap.empty instance; assign a fresh map with the setter rather than
   * adding entries to the shared default.
   */
  private StringMap referentialConstraints_ = StringMap.empty;

  /** referentialConstraints is a possibly empty string map of referential constraints. */
  public final StringMap getReferentialConstraints() {
    return referentialConstraints_;
  }

  public final void setReferentialConstraints(StringMap value) {
    referentialConstraints_ = value;
  }
}
