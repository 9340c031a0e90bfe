package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.NullableObject;

/**
 * An abstract Java representation of a JSON element.
 * This interface is independent of any OData specifications or extensions.
 *
 * The JSON element model is a simple set of container nodes each with zero or many child nodes
 * together with the scalars: string, number, boolean, and null.
 */
public abstract class JsonElement {
	public static final int TYPE_ARRAY      = 4;
	public static final int TYPE_BOOLEAN    = 1;
	public static final int TYPE_NUMBER     = 2;
	public static final int TYPE_OBJECT     = 5;
	public static final int TYPE_STRING     = 3;

    /**
     * Walks arrays and objects recursively and applies withVersion to every object in place;
     * scalars and null are left unchanged, and the same root is returned.
     */
    public static JsonElement applyVersion(int versionCode, JsonElement root) {
    	if (root != null) {
    		if (root instanceof JsonArray) {
    			JsonArray arr = (JsonArray)root;
    			for (int i = 0, len = arr.length(); i < len; i++) {
    				Ignore.valueOf_any(applyVersion(versionCode, arr.get(i)));
    			}
    		} else if (root instanceof JsonObject) {
    			JsonObject obj = (JsonObject)root;
    			Ignore.valueOf_any(obj.withVersion(versionCode));
    			JsonArray arr = obj.values();
    			for (int i = 0, len = arr.length(); i < len; i++) {
    				Ignore.valueOf_any(applyVersion(versionCode, arr.get(i)));
    			}
    		}
    	}
    	return root;
    }

	/**
	 * Formats the specified element as a standard JSON string.
	 *
	 * @param element the element to be formatted.
	 * @return A string containing the formatted representation of the source element.
	 */
	public static String format(JsonElement element) {
		return NullableObject.toString(element);
	}

	/**
	 * Parses a string encoding of a JSON element.
	 *
	 * @param json A well-formed JSON encoding of a single JSON element.
	 * @return The decoded JSON element instance.
	 *
	 * @throws Throwable when the json source is malformed.
	 */
	public static JsonElement parse(String json) {
		JsonTokenStream tokenizer = JsonTokenStream.fromStream(CharStream.fromString(json));
		JsonElementStream parser = JsonElementStream.fromTokens(tokenizer);
		JsonElement result = parser.readElement();
        JsonToken ender = tokenizer.read();
        // Token type 10 is end-of-stream; trailing content after the element is rejected.
        if (ender.getType() != 10)		// end of stream
        	ender.throwExpected("end of element");
		return result;
	}

	/**
	 * Parses a string encoding of a JSON array.
	 *
	 * @param json A well-formed JSON encoding of a single JSON array element.
	 * @return The decoded JSON array instance.
	 */
	public static JsonArray parseArray(String json) {
		return JsonArray.fromElement(JsonElement.parse(json));
	}

	/**
	 * Parses a string encoding of a JSON object.
	 *
	 * @param json A well-formed JSON encoding of a single JSON object element.
	 * @return The decoded JSON object instance.
	 */
	public static JsonObject parseObject(String json) {
		return JsonObject.fromElement(JsonElement.parse(json));
	}

	/**
	 * Parses a string encoding of a JSON element.
	 *
	 * @param json A well-formed JSON encoding of a single JSON element.
	 * @return The decoded JSON element instance.
	 *
	 * @throws Throwable when the json source is malformed.
	 */
	public static JsonElement parseWithOrderedObjects(String json) {
		JsonTokenStream tokenizer = JsonTokenStream.fromStream(CharStream.fromString(json));
		// Same as parse, but objects keep the insertion order of their keys.
		JsonElementStream parser = JsonElementStream.fromTokens(tokenizer, true);
		JsonElement result = parser.readElement();
        JsonToken ender = tokenizer.read();
        if (ender.getType() != 10)		// end of stream
        	ender.throwExpected("end of element");
		return result;
	}

	/** @returns A value indicating the element variant represented by this instance. */
	public abstract int getType();

	/**
	 * Formats this instance as a standard JSON string.
	 *
	 * @return A string containing the formatted JSON representation of this element.
	 */
	public abstract String toString();
}
