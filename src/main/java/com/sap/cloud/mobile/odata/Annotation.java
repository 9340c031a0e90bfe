/*
 * Represents one OData annotation: a required term, an optional qualifier, an optional explicit
 * value with a separate explicit-null flag, and its own nested annotations. getValue falls back to
 * the term's default when no explicit value is set, and equal, toString and valueIsTrue all work
 * from that effective value. The nested map is created lazily, and its field is read and written
 * only under a lock on the instance, so callers go through getAnnotations.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.NullableString;

// An OData annotation.

public class Annotation {
  private AnnotationTerm term_;
  private String qualifier_;
  private DataValue explicitValue_;
  private boolean explicitNull_ = false;
  private String propertyName_;
  private AnnotationMap _annotations_;
  private String sourceFile_;
  private int sourceLine_ = 0;

  /**
   * Two nulls count as equal, and one null against a non-null as unequal. Otherwise the term,
   * qualifier, effective value, explicit-null flag and explicit value must all match. Property
   * name, source file and line, and nested annotations are not compared.
   */
  public static boolean equal(Annotation annotation, Annotation other) {
    boolean result = true;
    if (annotation != null && other != null) {
      if (!AnnotationTerm.equal(annotation.getTerm(), other.getTerm())) return false;
      if (!NullableString.equal(annotation.getQualifier(), other.getQualifier())) return false;
      if (!DataEquality.singleton.equal(annotation.getValue(), other.getValue())) return false;
      if (annotation.getExplicitNull() != other.getExplicitNull()) return false;
      if (!DataEquality.singleton.equal(annotation.getExplicitValue(), other.getExplicitValue())) return false;
    }
    else if ((annotation == null) != (other == null)) {
      return false;
    }
    return result;
  }

  public Annotation getAnnotation(String name) {
    // Looks the name up in the nested map, creating the map if needed, and passes this annotation
    // to getRequiredForCaller as the caller.
    return getAnnotations().getRequiredForCaller(name, this);
  }

  public AnnotationList getAnnotationList() {
    return getAnnotations().values();
  }

  public AnnotationMap getAnnotationMap() {
    return getAnnotations();
  }

  // Returns the annotation's own annotation map, creating it on first use
  public AnnotationMap getAnnotations() {
    AnnotationMap result = get_annotations();
    if (result == null) {
      result = new AnnotationMap();
      set_annotations(result);
    }
    return result;
  }

  // Returns true if the value was explicitly set to null
  public final boolean getExplicitNull() {
    return explicitNull_;
  }

  // Returns the explicitly set value, or null if none was set
  public final DataValue getExplicitValue() {
    return explicitValue_;
  }

  public final String getPropertyName() {
    return propertyName_;
  }

  // The qualifier distinguishes between multiple annotations with the same term.
  public final String getQualifier() {
    return qualifier_;
  }

  public final String getSourceFile() {
    return sourceFile_;
  }

  public final int getSourceLine() {
    return sourceLine_;
  }

  // Returns the annotation's term
  public final AnnotationTerm getTerm() {
    return (AnnotationTerm) CheckProperty.isDefined(this, "term", term_);
  }

  // Returns the explicit value, or else the term's default value
  public DataValue getValue() {
    // Example: with no explicit value and a term default of true, this returns true; after
    // setExplicitValue with false, it returns false instead.
    DataValue value = getExplicitValue();
    return (value != null) ? value : getTerm().getDefaultValue();
  }

  // Do not use _annotations_ directly; use getAnnotations() or set_annotations
  private AnnotationMap get_annotations() {
    synchronized (this) {
      return _annotations_;
    }
  }

  public final void setExplicitNull(boolean value) {
    explicitNull_ = value;
  }

  public final void setExplicitValue(DataValue value) {
    explicitValue_ = value;
  }

  public final void setPropertyName(String value) {
    propertyName_ = value;
  }

  public final void setQualifier(String value) {
    qualifier_ = value;
  }

  public final void setSourceFile(String value) {
    sourceFile_ = value;
  }

  public final void setSourceLine(int value) {
    sourceLine_ = value;
  }

  public final void setTerm(AnnotationTerm value) {
    term_ = value;
  }

  // Do not use _annotations_ directly; use getAnnotations() or set_annotations
  private final void set_annotations(AnnotationMap value) {
    synchronized (this) {
      _annotations_ = value;
    }
  }

  @Override
  public String toString() {
    AnyMap result = new AnyMap();
    result.set("@type", StringValue.of("Annotation"));
    result.set("term", getTerm());
    // The qualifier is written only when present, so an unqualified annotation prints just its
    // type, term and value.
    if (getQualifier() != null) result.set("qualifier", StringValue.ofNullable(getQualifier()));
    result.set("value", getValue());
    return result.toString();
  }

  /**
   * True only when the effective value is a BooleanValue holding true. Any other value type, or
   * null, gives false.
   */
  public boolean valueIsTrue() {
    boolean result = false;
    DataValue value = getValue();
    if (value instanceof BooleanValue) {
      result = ((BooleanValue) value).getValue();
    }
    return result;
  }

  public Annotation() {

  }
}
