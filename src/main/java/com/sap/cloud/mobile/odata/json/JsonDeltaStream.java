/*
 * Reads an OData delta response in JSON and yields one change item per `next` call: an entity
 * value, a deleted entity, or a changed or deleted link. `fromStream` reads the envelope up to the
 * opening "[" of the item array and hands any leading metadata pairs to `metaCheck`. The envelope
 * is `{"d": {... "results": [` for version codes up to 300 and `{... "value": [` otherwise. `next`
 * reads one array element and builds the item with `parseItem`, and `close` reads the "]", any
 * trailing metadata and the closing braces. When the query expects a single item, no envelope is
 * read and the whole input is that one item.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.ChangedLink;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.DataContext;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DeltaStream;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.ExpectedItem;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.QueryParser;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;

/**
 * An implementation of a change-delta result as a stream of resource items
 * encoded using JavaScript Object Notation (JSON).
 */
public class JsonDeltaStream extends DeltaStream {
	/**
	 * Source of the token stream; both `abort` and `close` close it.
	 */
	private CharStream          charStream;
	private DataContext         dataContext;
	private JsonElementStream   jsonStream;
	/**
	 * Starts false but `create` sets it true, so the first `next` reads an element without a
	 * leading comma.
	 */
	private boolean             firstItem       = false;
	/**
	 * Set by `fromStream` when the query expects a single item; `next` then returns one item and
	 * `close` skips the envelope.
	 */
	private boolean             singleItem      = false;
	/**
	 * Ordered object produced by the last compact decode; `next` clears its decoded flag before
	 * reading the following element.
	 */
	private JsonOrderedObject   lastOrdered;

	/** @hidden */
	private JsonDeltaStream() {
		;
	}

	/** @inheritDoc */
	public void abort() {
		// Closes without consuming the rest of the input, unlike `close`, so it can be used
		// mid-stream.
		if (isClosed()) {
			return;
		}
		getCharStream().close();
		setDeltaItem(null);
		setClosed(true);
	}

	/** @inheritDoc */
	public void close() {
		if (isClosed()) {
			return;
		}
		JsonElementStream jsonStream = getJsonStream();
		int versionCode = getDataContext().getVersionCode();

		if (!singleItem) {					// skip rest of deltas when single item
			// `endArray` requires the next token to be "]", so in list mode `close` is expected to
			// follow a `next` that returned false; unread items make it fail here.
			jsonStream.endArray();
			// Trailing pairs such as a delta link after the array each arrive as ", name : value"
			// and update this stream's links through `metaCheck`.
			while (!jsonStream.isEndObject()) {
				jsonStream.expectComma();
				metaCheck(jsonStream.readString(), jsonStream);
			}
			// Version codes up to 300 nest the payload in an extra "d" object, so one more "}" is
			// read here.
			if( versionCode <= 300 ) {
				jsonStream.endObject();		// close the '{ "d": {'
			}
			jsonStream.endObject();			// close the '{'
		}
		getCharStream().close();
		setDeltaItem(null);
		setClosed(true);
	}

    /**
     * Creates a stream of resource items from a JSON encoded sequence of Unicode characters.
     *
     * @param charStream A character stream containing a JSON representation of a collection of entities or deep entity.
     * @param context A data parse result context for resource item construction.
     * @return An inflated DeltaStream.
     * @exception Exception when the input data is invalid for reasons including but not limited to the following:
     *     incomplete or invalid UTF-8 encoding of characters,
     *     incomplete or invalid JSON representation,
     *     incomplete or invalid Entity Data Model resource types,
     *     isNullable or required data dependency failure.
     */
    public static JsonDeltaStream fromStream(CharStream charStream, DataContext context) {
        int versionCode = context.getVersionCode();
        boolean coded = false;
    	// Bind option bit that selects ordered objects in the element stream; `next` tests the
    	// same bit to apply compact decoding.
    	int codedMask = 0x100000;
        int bindingOptions = context.getBindOptions();
        coded = (bindingOptions & codedMask) != 0;
        JsonElementStream jstream = JsonElementStream.fromStream(charStream, coded);
        JsonDeltaStream dstream = create(charStream, context, jstream, true);
        DataQuery query = context.getDataQuery();
        if (query != null && query.getExpectSingle()) {
            dstream.singleItem = true;
        }

        if (!dstream.singleItem) {
            jstream.beginObject();
            if( versionCode <= 300) {
                // Pre-4.0 envelope: the outer object must open with "d", and inside it names
                // starting "__" before "results" are metadata; any other name fails.
                if (StringOperator.notEqual(jstream.expectString().getValue(), "d")) {
                    throw JsonException.withMessage("Expected \"d\" field.");
                }
                jstream.expectColon();
                jstream.beginObject();
                String name;
                for (;;) {
                    name = jstream.expectString().getValue();
                    if (StringOperator.equal(name, "results")) {
                        break;
                    }
                    if (StringFunction.startsWith(name, "__")) {
                        dstream.metaCheck(name, jstream);
                        // A metadata pair is always followed by a comma here, because the results
                        // field must still come.
                        jstream.expectComma();
                        continue;
                    }
                    throw JsonException.withMessage(CharBuffer.join2(CharBuffer.join2("Expected \"results\" field, found: ", ObjectFunction.toString(JsonString.of(name))), "."));
                }
                jstream.expectColon();
            } else {
                String name;
                for (;;) {
                    name = jstream.expectString().getValue();
                    if (StringOperator.equal(name, "value")) {
                        break;
                    }
                    // OData 4.0 envelope: names starting "@" and "count" before "value" are
                    // metadata; any other name fails.
                    if (StringFunction.startsWith(name, "@") || StringOperator.equal(name, "count")) {
                        dstream.metaCheck(name, jstream);
                        jstream.expectComma();
                        continue;
                    }
                    throw JsonException.withMessage(CharBuffer.join2(CharBuffer.join2("Expected \"value\" field, found: ", ObjectFunction.toString(JsonString.of(name))), "."));
                }
                jstream.expectColon();
            }
            // After the "[" the stream sits at the first item or at "]" for an empty result.
            jstream.beginArray();
        }
        return dstream;
    }

	/** @hidden */
	private final CharStream getCharStream() {
		return (CharStream) CheckProperty.isDefined(this, "charStream", charStream);
	}

	/** @hidden */
	private final DataContext getDataContext() {
		return (DataContext) CheckProperty.isDefined(this, "dataContext", dataContext);
	}

	/** @hidden */
	private final JsonElementStream getJsonStream() {
		return (JsonElementStream) CheckProperty.isDefined(this, "jsonStream", jsonStream);
	}

	/** @hidden */
	void metaCheck(String name, JsonElementStream jstream) {
		DataContext ctx = getDataContext();
		int versionCode = ctx.getVersionCode();
		boolean readLink = versionCode >= 400;		// no $readlink before OData 4.0
		// The metadata names compared below are taken from `AtOData` for this version code.
		AtOData atOData = AtOData.forVersion(versionCode);
		jstream.expectColon();

		if (StringOperator.equal(name, atOData.getContext())) {
			//  skip feed context metadata
			Ignore.valueOf_boolean(ctx.inferEntitySet(jstream.readString()));
		} else if (StringOperator.equal(name, atOData.getDeltaLink())) {
			//	Delta Link metadata
			setDeltaLink(NullableString.getValue(ctx.maybeRelative(jstream.readString())));

		} else if (StringOperator.equal(name, atOData.getNextLink())) {
			//	Next Link metadata
			setNextLink(NullableString.getValue(ctx.maybeRelative(jstream.readString())));

		} else if (readLink && StringOperator.equal(name, atOData.getReadLink())) {
			// Read Link metadata, not supported before OData 4.0
			setReadLink(NullableString.getValue(ctx.maybeRelative(jstream.readString())));

		} else {
			// Unrecognised metadata, including a read link below version code 400, is read in full
			// and discarded.
			Ignore.valueOf_any(jstream.readElement());
		}
	}

	/** @inheritDoc */
	public boolean next() {
		if (isClosed()) {
			return false;
		}
		JsonElementStream jstream = getJsonStream();
		// In single-item mode `firstItem` allows exactly one read; every later call clears the
		// item and returns false.
		if (singleItem) {
			if (firstItem) {
				firstItem = false;
			} else {
				setDeltaItem(null);
				return false;
			}
		} else if (jstream.isEndArray()) {
			setDeltaItem(null);
			return false;
		} else if (firstItem) {
			firstItem = false;
		} else {
			// Every item after the first is preceded by a comma.
			jstream.expectComma();
		}

		// The previous decoded object is no longer the current item, so its flag is reset before
		// it could be reused.
		if (lastOrdered != null) {
			lastOrdered.setAlreadyCompactDecoded(false);
		}
		JsonElement element = jstream.readElement();
		DataContext context;
		// With the compact bit set, the element is decoded against the entity type of the top
		// expected set; when a compact item results, its ordered object replaces the raw element.
		if (element != null && ((context = getDataContext()).getBindOptions() & 0x100000) != 0) {
			EntityType entityType = context.topExpected().getEntitySet().getEntityType();
			DataContext.CompactItem compactItem = JsonValue.compactDecode((JsonElement) NullableObject.getValue(element), entityType, context);
			if (compactItem != null) {
				element = lastOrdered = Any_as_json_JsonOrderedObject.cast(compactItem.getOrderedObject());
				lastOrdered.setAlreadyCompactDecoded(true);
			}
		}
		// The item is either an `EntityValue` or a `ChangedLink`, as chosen by `parseItem`.
		setDeltaItem(parseItem(JsonObject.fromElement(element), getDataContext()));
		return true;
	}

	/** @hidden */
	static Object parseItem(JsonElement element, DataContext ctx) {
		return parseItem(element, ctx, null);
	}

	/** @hidden */
	static Object parseItem(JsonElement element, DataContext context, EntityType derived) {
		// `deleted`, `id` and `reason` change only for items whose context ends in
		// "/$deletedEntity".
		boolean deleted = false;
		String id = "";
		String reason = null;

		ExpectedItem expected = context.topExpected();
		int versionCode = context.getVersionCode();

		EntitySet contextSet = null;
		// The expected set's entity type is replaced by the expected derived type when that is an
		// entity type, and by `derived` only if it is still undefined.
		EntityType expectedType = expected.getEntitySet().getEntityType();
		StructureType type = expected.getDerivedType();
		if (type instanceof EntityType) {
			expectedType = (EntityType)type;
		}
		if (expectedType == EntityType.undefined && derived != null) {
			expectedType = derived;
		}
		AtOData atOData = AtOData.forVersion(versionCode);
		if (element instanceof JsonObject) {
			JsonObject jobject = (JsonObject)element;
			// The item kind comes from the suffix of the percent-decoded context annotation;
			// without that annotation the item parses as a plain entity, and a context with none
			// of the four suffixes returns null.
			String feedContext = jobject.getNullableString(atOData.getContext());
			if( feedContext != null ) {
				String context2 = StringFunction.percentDecode(feedContext);
				if (StringFunction.endsWith(context2, "/$deletedEntity")) {
					deleted = true;
					// "id" is required and "reason" optional; both are removed so the remaining
					// fields parse as entity properties.
					id = jobject.getString("id");
					reason = jobject.getNullableString("reason");
					Ignore.valueOf_boolean(jobject.remove("id"));
					Ignore.valueOf_boolean(jobject.remove("reason"));
				}else if (StringFunction.endsWith(context2, "/$entity")) {
					// 8 is the length of "/$entity"; for "$metadata#Customers(1)/$entity" this
					// leaves "$metadata#Customers(1)", then "Customers(1)" after "#", then
					// "Customers" before "(".
					int bodyLen = context2.length() - 8;
					context2 = StringFunction.substring(context2, 0, bodyLen);
					int pos = StringFunction.indexOf(context2, "#");
					String qualifiedName = pos != -1 ? StringFunction.substring(context2, pos + 1) : context2;
					qualifiedName = StringFunction.beforeFirst(qualifiedName, "(");
					contextSet = context.getEntitySet(qualifiedName);
				} else {
					ChangedLink jlink = null;
					if (StringFunction.endsWith(context2, "/$deletedLink")) {
						jlink = newDeletedLink(true);
						// 13 is the length of "/$deletedLink".
						int bodyLen = context2.length() - 13;
						context2 = StringFunction.substring(context2, 0, bodyLen);
					} else if (StringFunction.endsWith(context2, "/$link")) {
						jlink = new ChangedLink();
						// 6 is the length of "/$link".
						int bodyLen = context2.length() - 6;
						context2 = StringFunction.substring(context2, 0, bodyLen);
					}
					if (jlink != null) {
						int hash = StringFunction.indexOf(context2, "#");
						String refSetName = hash != -1 ? StringFunction.substring(context2, hash + 1) : context2;
						refSetName = StringFunction.beforeFirst(refSetName, "(");		// may include key (URL encoded)
						EntitySet refSet = context.getEntitySet(refSetName);
						EntityType refType = refSet.getEntityType();
						// "source" is the source entity URL, "relationship" the navigation
						// property name on the source type, and "target" is optional.
						String relationship = jobject.getString("source");
						String relationshipName = jobject.getString("relationship");
						String targetURL = jobject.getNullableString("target");

						// Source
						context.pushExpected(refSet);
						// The source set is pushed so the URL resolves against it; when parsing
						// yields null, an empty entity of the source type in that set is used.
						Object sourceObject = QueryParser.parseCanonicalURL(relationship, context);
						context.popExpected();
						EntityValue source = sourceObject != null ? (EntityValue)sourceObject : (EntityValue)NullableObject.getValue(EntityValue.ofType(refType).inSet(refSet));
						source.setNew(false);
						Property sourceProperty = refType.getProperty(relationshipName);
						// A link that is not deleted counts as created for a collection navigation
						// and as updated for a single-valued one.
						if (!jlink.isDeleted()) {
							if (sourceProperty.getType().isEntityList())
								jlink.setCreated(true); //list has created
							else
								jlink.setUpdated(true);	//link has updated
						}

						//Target
						EntitySet targetSet = refSet.getPathBindings().get(relationshipName);
						// The target set is the source set's path binding for the relationship
						// name; without one the target type is unknown, so the item fails.
						if (targetSet == null) {
							throw JsonException.withMessage(CharBuffer.join4("Cannot determine target entity set for relationship '", relationshipName, "' with Context URL: ", context2));
						}
						EntityType targetType = ((EntitySet) NullableObject.getValue(targetSet)).getEntityType();
						context.pushExpected(targetSet);
						Object targetObject = null;
						// With no target URL the target stays a placeholder of the target type,
						// and its entity ID is set to null below.
						if (targetURL != null) {
							targetObject = QueryParser.parseCanonicalURL(NullableString.getValue(targetURL), context);
						}
						context.popExpected();
						EntityValue target = targetObject != null ? (EntityValue)targetObject : (EntityValue)NullableObject.getValue(EntityValue.ofType(targetType).inSet(targetSet));
						target.setNew(false);
						// Both IDs are the raw URLs from the payload; only deleted entities get
						// `makeRelative`.
						source.setEntityID(relationship);
						target.setEntityID(targetURL);
						jlink.setSource(source);
						jlink.setSourceProperty(sourceProperty);
						jlink.setTarget(target);
					}
					// Null when the context ended in none of the recognised suffixes.
					return jlink;
				}
			}
		}

		EntityValue value;
		// "$entity" items parse against the set named in their context, pushed for the nested
		// parse; the rest use the expected type.
		if (contextSet != null) {
			context.pushExpected(contextSet);
			value = JsonValue.toEntityValue(element, contextSet.getEntityType(), context);
			context.popExpected();
		} else {
			value = JsonValue.toEntityValue(element, expectedType, context);
		}

		value = (EntityValue) NullableObject.getValue(value);

		if (deleted) {
			value.setDeleted(true);
			// The ID comes from the removed "id" field, made relative by the context.
			value.setEntityID(context.makeRelative(id));

			/**
			 *  in delta response, the deleted node with "changed" annotation means that the deleted entity
			 *  is still exist in backend and has been modified afterward.
			 */
			if (NullableString.hasValue(reason, "changed")) {
				value.setUpdated(true);
			}
		}

		// When the payload carries no key values, as a deleted entity may carry only its ID, the
		// key is recovered by parsing the entity ID as a canonical URL in its set and copying the
		// parsed key.
		if (!value.hasKey()) {
			String entityID = value.getEntityID();
			EntitySet entitySet = value.getEntitySet();
			if (entityID != null && entitySet != EntitySet.undefined) {
				context.pushExpected(entitySet);
				Object refEntityValue = QueryParser.parseCanonicalURL(entityID, context);
				context.popExpected();
				if (refEntityValue != null && ((EntityValue)refEntityValue).hasKey()) {
					value.copyKey((EntityValue)refEntityValue);
				}
			}
		}
		return value;
	}

    /** @hidden */
    private final void setCharStream(CharStream charStream) {
        this.charStream = charStream;
    }

	/** @hidden */
	private final void setDataContext(DataContext dc) {
		dataContext = dc;
	}

	/** @hidden */
	private final void setJsonStream(JsonElementStream jstream) {
		this.jsonStream = jstream;
	}

	/** @hidden */
	private static JsonDeltaStream create(CharStream charStream, DataContext context, JsonElementStream jstream, boolean first) {
		JsonDeltaStream stream = new JsonDeltaStream();
		stream.setCharStream(charStream);
		stream.setDataContext(context);
		stream.setJsonStream(jstream);
		// `fromStream` passes true, so the first `next` reads without a comma.
		stream.firstItem = first;
		return stream;
	}

	/** @hidden */
	private static ChangedLink newDeletedLink(boolean deleted) {
		ChangedLink link = new ChangedLink();
		// Only the deleted flag is set; `parseItem` fills in the source, target and property.
		link.setDeleted(deleted);
		return link;
	}
}
