/*
 * Boolean token that carries its JsonBoolean element, set in the constructor from JsonBoolean.of.
 * Converting such a token to an element therefore returns a shared constant rather than building a
 * new one.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CheckProperty;

class JsonBooleanTokenWithElement extends JsonBooleanToken {
    
    public JsonBooleanTokenWithElement(boolean value) {
	super(value);
	this.setElement(JsonBoolean.of(value));
    }
    
    public final JsonBoolean getElement() {
	// The getter goes through CheckProperty.isDefined under the name "element"; the constructor
	// always sets the field before any read.
	return (JsonBoolean) CheckProperty.isDefined(this, "element", this.element_);
    }
    
    public final void setElement(JsonBoolean element) {
	this.element_ = element;
    }
    
    @Override
    JsonElement toElement() {
	return this.getElement();
    }
    
    private JsonBoolean element_;
}
