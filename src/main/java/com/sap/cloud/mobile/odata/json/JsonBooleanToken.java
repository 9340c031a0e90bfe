/*
 * Token for a JSON true or false literal, with type code 1, the same code JsonBoolean uses. of
 * returns one of two shared instances, both JsonBooleanTokenWithElement, so toString reaches
 * JsonBoolean's "true" or "false" through toElement.
 */
package com.sap.cloud.mobile.odata.json;

public class JsonBooleanToken extends JsonToken {
    
    JsonBooleanToken(boolean value) {
	this._value = value;
    }
    
    public boolean getValue() {
	return this._value;
    }
    
    public static JsonBooleanToken of(boolean value) {
	return value ? JsonBooleanToken.TRUE : JsonBooleanToken.FALSE;
    }
    
    static final JsonBooleanToken TRUE = new JsonBooleanTokenWithElement(true);
    static final JsonBooleanToken FALSE = new JsonBooleanTokenWithElement(false);
    
    @Override
    public String toString() {
	// The text comes from the paired JsonBoolean element, so a token and its element print
	// identically.
	return this.toElement().toString();
    }
    
    private boolean _value;
    
    @Override
    public int getType() {
	return 1;
    }
}
