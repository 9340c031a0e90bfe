/*
 * Describes an annotation term: its names, data type, optional base term, default value, the kinds
 * of element it applies to, and facets such as length, precision, scale and srid. equal compares
 * two terms by a subset of these properties, following base terms recursively. The term's own
 * annotations live in an AnnotationMap that is created on first access under this object's lock.
 * toString renders the main properties as an AnyMap.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.StringOperator;

@SuppressWarnings("nls")
public class AnnotationTerm {

/**
 * Two nulls are equal, and one null is unequal to anything. Otherwise the names, the base terms
 * (recursively), the appliesTo string forms and the default values (through DataEquality) must
 * match, and the type must be the same object. Facets, flags, the local name and the source line
 * play no part.
 */
final public static boolean equal(AnnotationTerm that, AnnotationTerm other) {
    if (that == null || other == null) {
        return (that == null) == (other == null);
    }
    return (StringOperator.equal(that.getName(), other.getName())
            && that.getType() == other.getType()
            && AnnotationTerm.equal(that.getBaseTerm(), other.getBaseTerm())
            && StringOperator.equal(that.getAppliesTo().toString(), other.getAppliesTo().toString())
            && DataEquality.singleton.equal(that.getDefaultValue(), other.getDefaultValue()));
}

/**
 * getName returns the qualified name, not this local name, so equal and toString use the qualified
 * one.
 */
private String localName_ = "";

final public String getLocalName() {
    return localName_;
}

final public void setLocalName(String v) {
    localName_ = v;
}

private String qualifiedName_ = "";

final public String getQualifiedName() {
    return qualifiedName_;
}

final public void setQualifiedName(String v) {
    qualifiedName_ = v;
}

private DataType type_;

final public DataType getType() {
    return (DataType) CheckProperty.isDefined(this, "type", type_);
}

final public void setType(DataType v) {
    type_ = v;
}

private AnnotationTerm baseTerm_;

final public AnnotationTerm getBaseTerm() {
    return baseTerm_;
}

final public void setBaseTerm(AnnotationTerm v) {
    baseTerm_ = v;
}

private DataValue defaultValue_;

final public DataValue getDefaultValue() {
    return defaultValue_;
}

final public void setDefaultValue(DataValue v) {
    defaultValue_ = v;
}

/**
 * Defaults to the shared empty StringList, so toString and equal can call length and toString on
 * it without a null check.
 */
private StringList appliesTo_ = StringList.empty;

final public StringList getAppliesTo() {
    return appliesTo_;
}

final public void setAppliesTo(StringList v) {
    appliesTo_ = v;
}

private boolean prettyText_ = false;

final public boolean getPrettyText() {
    return prettyText_;
}

final public void setPrettyText(boolean v) {
    prettyText_ = v;
}

private String xmlAttribute_;

final public String getXmlAttribute() {
    return xmlAttribute_;
}

final public void setXmlAttribute(String v) {
    xmlAttribute_ = v;
}

/**
 * Unlike the other flags, this one defaults to true.
 */
private boolean isUnicode_ = true;

final public boolean isUnicode() {
    return isUnicode_;
}

final public void setUnicode(boolean v) {
    isUnicode_ = v;
}

private int minLength_ = 0;

final public int getMinLength() {
    return minLength_;
}

final public void setMinLength(int v) {
    minLength_ = v;
}

private int maxLength_ = 0;

final public int getMaxLength() {
    return maxLength_;
}

final public void setMaxLength(int v) {
    maxLength_ = v;
}

private int precision_ = 0;

final public int getPrecision() {
    return precision_;
}

final public void setPrecision(int v) {
    precision_ = v;
}

private int scale_ = 0;

final public int getScale() {
    return scale_;
}

final public void setScale(int v) {
    scale_ = v;
}

private int srid_ = 0;

final public int getSrid() {
    return srid_;
}

final public void setSrid(int v) {
    srid_ = v;
}

private boolean isNullable_ = false;

final public boolean isNullable() {
    return isNullable_;
}

final public void setNullable(boolean v) {
    isNullable_ = v;
}

private int sourceLine_ = 0;

final public int getSourceLine() {
    return sourceLine_;
}

final public void setSourceLine(int v) {
    sourceLine_ = v;
}

private boolean isInferred_ = false;

final public boolean isInferred() {
    return isInferred_;
}

final public void setInferred(boolean v) {
    isInferred_ = v;
}

/**
 * Stays null until getAnnotations first runs. Reads and writes go through the synchronized
 * accessors.
 */
private AnnotationMap _annotations_;

private AnnotationMap get_annotations() {
    synchronized (this) {
        return _annotations_;
    }
}

private void set_annotations(AnnotationMap value) {
    synchronized (this) {
        _annotations_ = value;
    }
}

/**
 * A missing key throws UndefinedException, and the message includes this term's toString.
 */
public Annotation getAnnotation(String key) {
    return getAnnotations().getRequiredForCaller(key, this);
}

/**
 * Reads the map under the lock. If none exists yet, it creates a new one and stores it, so later
 * calls reuse the same map.
 */
public AnnotationMap getAnnotations() {
    AnnotationMap present = get_annotations();
    if (((present) == (null))) {
        present = new AnnotationMap();
        set_annotations(present);
    }
    return present;
}

public AnnotationList getAnnotationList() {
    return getAnnotations().values();
}

public AnnotationMap getAnnotationMap() {
    return getAnnotations();
}

public String getName() {
    return getQualifiedName();
}

/**
 * True only when the minimum and maximum lengths match and are nonzero. With min=max=10 it returns
 * true, with min=max=0 false, and with min=5 and max=10 false.
 */
public boolean getFixedLength() {
    int min = getMinLength();
    return ((min) != (getMaxLength())) ? false : ((min) != (0));
}

public AnnotationTerm(){  }

public String toString(){  
	AnyMap result = new AnyMap();
	result.set("@type", StringValue.of("AnnotationTerm"));
	result.set("name", StringValue.of(this.getName()));
	result.set("type", this.getType());
	if (((this.getBaseTerm()) != (null))) {
		result.set("baseTerm", this.getBaseTerm());
	}
	if (((this.getDefaultValue()) != (null))) {
		result.set("defaultValue", this.getDefaultValue());
	}
	if (((this.getAppliesTo().length()) != (0))) {
		result.set("appliesTo", this.getAppliesTo());
	}

	return result.toString();
}

}
