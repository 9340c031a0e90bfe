/*
 * Number token that builds its JsonNumber once, in the constructor, and returns that same element
 * from toElement, where the base token makes a new element on every call.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CheckProperty;

class JsonNumberTokenWithElement extends JsonNumberToken {

    public JsonNumberTokenWithElement(String value) {
        super(value);
        // Built eagerly so getElement has a value as soon as construction ends.
        setElement(JsonNumber.of(value));
    }

    private JsonNumber element_;
    /**
     * The constructed element for this token.
     */
    public final JsonNumber getElement() {
        return (JsonNumber)CheckProperty.isDefined(this, "element", element_);
    }
    public final void setElement(JsonNumber element) {
        element_ = element;
    }

    /**
     * Returns the element constructed for this token.
     */
    @Override
    JsonElement toElement() {
        return (JsonNumber)getElement();
    }
}
