package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.IntArray;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * A Java reader for JSON elements provided through a stream of JSON tokens.
 */
public class JsonElementStream {
	private JsonTokenStream tokenStream;
	/**
	 * The level is -1 outside any container; each array or object increments it while open.
	 */
	private int             nestingLevel  = -1;
	/**
	 * These hold, per nesting level, the size of the last container closed at that level, used as
	 * the capacity hint for the next one.
	 */
	private IntArray        nestedArrays  = IntArray.empty;
	private IntArray        nestedObjects = IntArray.empty;
	private boolean 		retainOrder = false;

	/** @hidden */
	private JsonElementStream() {
		;
	}

	/**
	 * Reads the next token from the underlying token stream expecting it to be "[".
	 *
	 * @throws JsonException when the next token is not "[".
	 */
	public void beginArray() {
		JsonToken token = getTokenStream().read();
		if (token.getType() != 6) {
			token.throwExpected("[");
			// throwExpected is assumed to throw; this second throw satisfies flow analysis.
			throw new UndefinedException();
		}
	}

	/**
	 * Reads the next token from the underlying token stream expecting it to be "{".
	 *
	 * @throws JsonException when the next token is not "{".
	 */
	public void beginObject() {
		JsonToken token = getTokenStream().read();
		if (token.getType() != 8) {
			token.throwExpected("{");
			throw new UndefinedException();
		}
	}

	/**
	 * Reads the next token from the underlying token stream expecting it to be "]".
	 *
	 * @throws JsonException when the next token is not "]".
	 */
	public void endArray() {
		JsonToken token = getTokenStream().read();
		if (token.getType() != 7) {
			token.throwExpected("]");
		}
	}

	/**
	 * Reads the next token from the underlying token stream expecting it to be "}".
	 *
	 * @throws JsonException when the next token is not "}".
	 */
	public void endObject() {
		JsonToken token = getTokenStream().read();
		if (token.getType() != 9) {
			token.throwExpected("}");
		}
	}

	/** @hidden */
	private IntArray expandArray(IntArray small, int index) {
		// The array doubles from at least 4 until the index fits; for example, with 4 entries and
		// index 9 the size goes 8 then 16. Existing entries are copied over.
		int count = small.length();
		int big = IntMath.max(4, count * 2);
		while (index >= big) {
			big *= 2;
		}
		IntArray array = new IntArray(big);
		for (int i = 0; i < count; i++) {
			array.set(i, small.get(i));
		}
		return array;
	}

	/**
	 * Reads the next token from the underlying token stream expecting it to be a boolean value.
	 *
	 * @return The boolean value JSON token matching the next input token.
	 *
	 * @throws JsonException when the next token is not a boolean value.
	 */
	public JsonBooleanToken expectBoolean() {
		JsonToken token = getTokenStream().read();
		if (token.getType() != 1) {
			token.throwExpected("boolean");
		}
		return Any_as_json_JsonBooleanToken.cast(token);
	}

	/**
	 * Reads the next token from the underlying token stream expecting it to be ":".
	 *
	 * @throws JsonException when the next token is not ":".
	 */
	public void expectColon() {
		JsonToken token = getTokenStream().read();
		if (token.getType() != 4) {
			token.throwExpected(":");
		}
	}

	/**
	 * Reads the next token from the underlying token stream expecting it to be ",".
	 *
	 * @throws JsonException when the next token is not ",".
	 */
	public void expectComma() {
		JsonToken token = getTokenStream().read();
		if (token.getType() != 5) {
			token.throwExpected(",");
		}
	}

	/**
	 * Reads the next token from the underlying token stream expecting it to be a numeric value.
	 *
	 * @return The numeric value JSON token matching the next input token.
	 *
	 * @throws JsonException when the next token is not a numeric value.
	 */
	public JsonNumberToken expectNumber() {
		JsonToken token = getTokenStream().read();
		if (token.getType() != 2) {
			token.throwExpected("number");
		}
		return Any_as_json_JsonNumberToken.cast(token);
	}

	/**
	 * Reads the next token from the underlying token stream expecting it to be a string value.
	 *
	 * @return The string value JSON token matching the next input token.
	 *
	 * @throws JsonException when the next token is not a string value.
	 */
	public JsonStringToken expectString() {
		JsonToken token = getTokenStream().read();
		if (token.getType() != 3) {
			token.throwExpected("string");
		}
		return Any_as_json_JsonStringToken.cast(token);
	}

	/**
	 * Creates a new JSON element stream by parsing an input character stream.
	 *
	 * @param source An input character stream.
	 * @return A JSON element stream parsing the specified source.
	 */
	public static JsonElementStream fromStream(CharStream source) {
		return fromStream(source, false);
	}

	/**
	 * Creates a new JSON element stream by parsing an input character stream.
	 *
	 * @param source An input character stream.
	 * @param retainOrder Controls the type of JsonObject generated when this is set to true
	 * JsonOrderedObject is generated. Otherwise JsonObject is generated
	 * @return A JSON element stream parsing the specified source.
	 */
	public static JsonElementStream fromStream(CharStream source, boolean retainOrder) {
		return create(JsonTokenStream.fromStream(source), retainOrder);
	}

	/**
	 * Creates a new JSON element stream parsing a string.
	 *
	 * @param source An input string value.
	 * @return A JSON element stream parsing the specified source.
	 */
	public static JsonElementStream fromString(String source) {
		return fromString(source, false);
	}

	/**
	 * Creates a new JSON element stream parsing a string.
	 *
	 * @param source An input string value.
	 * @param retainOrder Controls the type of JsonObject generated. When set to true
	 * JsonOrderedObject is generated. Otherwise JsonObject is generated
	 * @return A JSON element stream parsing the specified source.
	 */
	public static JsonElementStream fromString(String source, boolean retainOrder) {
		return create(JsonTokenStream.fromString(source), retainOrder);
	}

	/**
	 * Creates a new JSON element stream by parsing an input token stream.
	 *
	 * @param tokenStream A stream of JSON tokens.
	 * @return A JSON element stream parsing the specified source.
	 */
	public static JsonElementStream fromTokens(JsonTokenStream tokenStream) {
		return fromTokens(tokenStream, false);
	}

	/**
	 * Creates a new JSON element stream by parsing an input token stream.
	 *
	 * @param tokenStream A stream of JSON tokens.
	 * @param retainOrder Controls the type of JsonObject generated. When set to true
	 * JsonOrderedObject is generated. Otherwise JsonObject is generated
	 * @return A JSON element stream parsing the specified source.
	 */
	public static JsonElementStream fromTokens(JsonTokenStream tokenStream, boolean retainOrder) {
		return create(tokenStream, retainOrder);
	}

	/** @hidden */
	private final JsonTokenStream getTokenStream() {
		return (JsonTokenStream) CheckProperty.isDefined(this, "tokenStream", tokenStream);
	}

	/**
	 * Determines whether the next token to be read is the end of a JSON array denoted by a "]" token.
	 *
	 * @return `true` or `false`.
	 */
	public boolean isEndArray() {
		return getTokenStream().nextIs(7);
	}

	/**
	 * Determines whether the next token to be read is the end of a JSON object denoted by a "}" token.
	 *
	 * @return `true` or `false`.
	 */
	public boolean isEndObject() {
		return getTokenStream().nextIs(9);
	}

	/**
	 * Determines whether the next token to be read matches a specific type.
	 *
	 * @param type The JSON token type to test for.
	 * @return `true` or `false`.
	 */
	public boolean lookingAt(int type) {
		return getTokenStream().peek().getType() == type;
	}

	/**
	 * Reads the next JSON element as a JSON array.
	 *
	 * @return A deserialized JSON array.
	 *
	 * @throws JsonException when an element is not a valid JSON array.
	 */
	public JsonArray readArray() {
		return Any_as_json_JsonArray.cast(readElement());
	}

	/**
	 * Reads the next JSON element.
	 * This function recursively constructs nested structured elements.
	 *
	 * @return The JSON element read from the input.
	 */
	public JsonElement readElement() {
		JsonTokenStream tokenStream = getTokenStream();
		JsonToken next = tokenStream.read();
		JsonElement result = null;
		switch (next.getType()) {
			case 0: {
				// null token
				break;
			}
			case 6: {
				int childLevel = ++nestingLevel;
				IntArray familyOfArrays = nestedArrays;
				int childCount;
				// A level seen before reuses its last array size as the initial capacity.
				if (childLevel < familyOfArrays.length()) {
				    childCount = familyOfArrays.get(childLevel);
				} else {
					familyOfArrays = expandArray(familyOfArrays, childLevel);
					nestedArrays = familyOfArrays;
					childCount = 4;		// initial capacity
				}

				JsonArray result2 = new JsonArray(childCount);
				do {
					if (tokenStream.endArray()) {
						familyOfArrays.set(childLevel, result2.length());
						nestingLevel -= 1;
						return result2;
					}

					result2.add(readElement());
					// A comma is required unless "]" comes next, so "[1 2]" fails while "[1,]" is
					// accepted, because the loop then sees the end of the array.
					if (!lookingAt(7)) {
						expectComma();
					}
				} while (forever());
				// This is never reached, because forever always returns true.
				throw new UndefinedException();
			}
			case 1:
			case 2:
			case 3: {
                // Token types 1 to 3 are boolean, number and string, which convert directly to
                // elements.
                result = next.toElement();
                break;
            }
            case 8: {
				int childLevel = ++nestingLevel;
				IntArray familyOfObjects = nestedObjects;
				int childCount;
				if (childLevel < familyOfObjects.length()) {
                    childCount = familyOfObjects.get(childLevel);
				} else {
					familyOfObjects = expandArray(familyOfObjects, childLevel);
					nestedObjects = familyOfObjects;
					childCount = 16;	// initial capacity
				}
				JsonObject result2;
				if (retainOrder) 
					result2 = Any_as_json_JsonObject.cast(new JsonOrderedObject(childCount));
				else
					result2 = new JsonObject(childCount);
				do {
					if (tokenStream.endObject()) {
						familyOfObjects.set(childLevel, result2.size());
						nestingLevel -= 1;
						return result2;
					}
					String name = expectString().getValue();
					expectColon();
					JsonElement value = readElement();
					// Duplicate names are passed to set in order, so the outcome depends on set.
					result2.set(name, value);
					if (!lookingAt(9)) {
						expectComma();
					}
				} while (forever());
				throw new UndefinedException();
            }
			default: {
				next.throwExpected("element");
				throw new UndefinedException();
			}
		}
		return result;
	}

	/**
	 * Reads the next JSON element as a JSON object.
	 *
	 * @return A deserialized JSON object.
	 *
	 * @throws JsonException when an element is not a valid JSON object.
	 */
	public JsonObject readObject() {
		return Any_as_json_JsonObject.cast(readElement());
	}

	/**
	 * Reads the next JSON element as a string value.
	 *
	 * @return A string value cast from the next JSON element.
	 */
	public String readString() {
		// A null token reads as a null element before it is converted.
		return JsonValue.toString(readElement());
	}

	/** @hidden */
	private final void setTokenStream(JsonTokenStream tokenStream) {
		this.tokenStream = tokenStream;
	}

	/** @hidden */
	private static JsonElementStream create(JsonTokenStream tokenStream, boolean retainOrder) {
		JsonElementStream state = new JsonElementStream();
		state.setTokenStream(tokenStream);
		state.retainOrder = retainOrder;
		return state;
	}

	/** @hidden */
	private boolean forever() {
		return true;
	}
}
