/*
 * Converts OData data values to JSON trees and back, covering two layouts. Version codes below 400
 * use the v3 layout: a "d" wrapper, a "results" array and a nested "__metadata" object. Codes of
 * 400 and up use "@"-suffixed control fields. The from* and format* methods write properties
 * through fromStructureProperties, then add control information, and can compact repeated objects
 * into arrays. The to* and parse* methods reverse this through toStructureProperties and
 * processControlInformation. The DataContext passed everywhere steers each step: its version code,
 * its bind-option mask (some writers change it temporarily and restore it), its stack of expected
 * entity sets, and the compact items that compactEncode and compactDecode keep per structure type
 * across calls.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.Annotation;
import com.sap.cloud.mobile.odata.AnnotationMap;
import com.sap.cloud.mobile.odata.AnnotationTerm;
import com.sap.cloud.mobile.odata.BasicType;
import com.sap.cloud.mobile.odata.BinaryValue;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.ByteValue;
import com.sap.cloud.mobile.odata.ChangedLink;
import com.sap.cloud.mobile.odata.ChangedLinkList;
import com.sap.cloud.mobile.odata.CharValue;
import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.ComplexValue;
import com.sap.cloud.mobile.odata.ComplexValueList;
import com.sap.cloud.mobile.odata.DataContext;
import com.sap.cloud.mobile.odata.DataEquality;
import com.sap.cloud.mobile.odata.DataInternal;
import com.sap.cloud.mobile.odata.DataMethodCall;
import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.DataValueMap;
import com.sap.cloud.mobile.odata.DataVersion;
import com.sap.cloud.mobile.odata.DayTimeDuration;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.DoubleValue;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.EnumValue;
import com.sap.cloud.mobile.odata.ErrorResponse;
import com.sap.cloud.mobile.odata.ErrorResponseList;
import com.sap.cloud.mobile.odata.ExpectedItem;
import com.sap.cloud.mobile.odata.FloatValue;
import com.sap.cloud.mobile.odata.GlobalDateTime;
import com.sap.cloud.mobile.odata.GuidValue;
import com.sap.cloud.mobile.odata.IntValue;
import com.sap.cloud.mobile.odata.IntegerValue;
import com.sap.cloud.mobile.odata.LocalDate;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.LongValue;
import com.sap.cloud.mobile.odata.Parameter;
import com.sap.cloud.mobile.odata.ParameterList;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.PropertyList;
import com.sap.cloud.mobile.odata.PropertyMap;
import com.sap.cloud.mobile.odata.QueryFormatter;
import com.sap.cloud.mobile.odata.QueryParser;
import com.sap.cloud.mobile.odata.ShortValue;
import com.sap.cloud.mobile.odata.StreamLink;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.StructureBase;
import com.sap.cloud.mobile.odata.StructureData;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.UnsignedByte;
import com.sap.cloud.mobile.odata.UnsignedShort;
import com.sap.cloud.mobile.odata.YearMonthDuration;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.Base64Binary;
import com.sap.cloud.mobile.odata.core.BooleanArray;
import com.sap.cloud.mobile.odata.core.ByteFunction;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.ClassName;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.DecimalFunction;
import com.sap.cloud.mobile.odata.core.DoubleConstant;
import com.sap.cloud.mobile.odata.core.DoubleFunction;
import com.sap.cloud.mobile.odata.core.DoubleMath;
import com.sap.cloud.mobile.odata.core.FloatConstant;
import com.sap.cloud.mobile.odata.core.FloatFunction;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.IntegerFunction;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.NullableBoolean;
import com.sap.cloud.mobile.odata.core.NullableByte;
import com.sap.cloud.mobile.odata.core.NullableChar;
import com.sap.cloud.mobile.odata.core.NullableDouble;
import com.sap.cloud.mobile.odata.core.NullableFloat;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.NullableLong;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableShort;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.ShortFunction;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.CsdlReference;
import com.sap.cloud.mobile.odata.csdl.CsdlReferenceList;
import com.sap.cloud.mobile.odata.xml.XmlDuration;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Conversion between JSON and OData data values.
 */

public abstract class JsonValue {


    /**
     * Control-field names, in short and "odata."-prefixed spellings. Most reads and writes choose
     * a spelling through AtOData.forVersion. A few are used directly: AT_ID in
     * addNavigationReference and in parseLink for version codes from 401, AT_ODATA_ID in parseLink
     * for code 400, and AT_ODATA_TYPE as the type suffix for v3 open-type fields in
     * toStructureProperties.
     */
    static final String AT_ASSOCIATION_LINK = "@associationLink";

    static final String AT_BIND = "@bind";

    static final String AT_CONTEXT = "@context";

    static final String AT_COUNT = "@count";

    static final String AT_DELTA_LINK = "@deltaLink";

    static final String AT_EDIT_LINK = "@editLink";

    static final String AT_ETAG = "@etag";

    static final String AT_ID = "@id";

    static final String AT_MEDIA_CONTENT_TYPE = "@mediaContentType";

    static final String AT_MEDIA_EDIT_LINK = "@mediaEditLink";

    static final String AT_MEDIA_ENTITY_TAG = "@mediaEtag";

    static final String AT_MEDIA_READ_LINK = "@mediaReadLink";

    static final String AT_NAVIGATION_LINK = "@navigationLink";

    static final String AT_NEXT_LINK = "@nextLink";

    static final String AT_ODATA_ASSOCIATION_LINK = "@odata.associationLink";

    static final String AT_ODATA_BIND = "@odata.bind";

    static final String AT_ODATA_CONTEXT = "@odata.context";

    static final String AT_ODATA_COUNT = "@odata.count";

    static final String AT_ODATA_DELTA_LINK = "@odata.deltaLink";

    static final String AT_ODATA_EDIT_LINK = "@odata.editLink";

    static final String AT_ODATA_ETAG = "@odata.etag";

    static final String AT_ODATA_ID = "@odata.id";

    static final String AT_ODATA_MEDIA_CONTENT_TYPE = "@odata.mediaContentType";

    static final String AT_ODATA_MEDIA_EDIT_LINK = "@odata.mediaEditLink";

    static final String AT_ODATA_MEDIA_ENTITY_TAG = "@odata.mediaEtag";

    static final String AT_ODATA_MEDIA_READ_LINK = "@odata.mediaReadLink";

    static final String AT_ODATA_NAVIGATION_LINK = "@odata.navigationLink";

    static final String AT_ODATA_NEXT_LINK = "@odata.nextLink";

    static final String AT_ODATA_READ_LINK = "@odata.readLink";

    static final String AT_ODATA_TYPE = "@odata.type";

    static final String AT_READ_LINK = "@readLink";

    /**
     * Entity-state flags that addControlInformation writes and processControlInformation reads
     * back, both only when bind option 2048 is set. Writers emit a flag only when it is true, and
     * readers treat a missing flag as false. The exceptions are the two relatives flags, which
     * keep three states.
     */
    static final String AT_SAP_HAS_LOCAL_RELATIVES = "@sap.hasLocalRelatives";

    static final String AT_SAP_HAS_PENDING_CHANGES = "@sap.hasPendingChanges";

    static final String AT_SAP_HAS_RELATIVES_WITH_PENDING_CHANGES = "@sap.hasRelativesWithPendingChanges";

    static final String AT_SAP_IN_ERROR_STATE = "@sap.inErrorState";

    static final String AT_SAP_IS_CREATED = "@sap.isCreated";

    static final String AT_SAP_IS_DELETED = "@sap.isDeleted";

    static final String AT_SAP_IS_LOCAL = "@sap.isLocal";

    static final String AT_SAP_IS_NEW = "@sap.isNew";

    static final String AT_SAP_IS_UPDATED = "@sap.isUpdated";

    static final String AT_SAP_MEDIA_IS_OFFLINE = "@sap.mediaIsOffline";

    /**
     * Holds the nested JSON of the entity's old copy. addControlInformation writes it only when
     * the old copy differs from the current entity, and processControlInformation parses it back
     * with toEntityValue.
     */
    static final String AT_SAP_OLD_ENTITY_VALUES = "@sap.oldEntity";

    static final String AT_TYPE = "@type";

    /**
     * Field names of the v3 layout. Control data sits in a nested "__metadata" object, collections
     * sit under "results", deferred navigation sits under "__deferred" with a "uri", and stream
     * properties sit under "__mediaresource".
     */
    static final String V3_CONTENT_TYPE = "content_type";

    static final String V3_COUNT = "__count";

    static final String V3_DEFERRED = "__deferred";

    static final String V3_DELTA = "__delta";

    static final String V3_EDIT_MEDIA = "edit_media";

    static final String V3_ETAG = "etag";

    static final String V3_ID = "id";

    static final String V3_MEDIARESOURCE = "__mediaresource";

    static final String V3_MEDIA_ETAG = "media_etag";

    static final String V3_MEDIA_SRC = "media_src";

    static final String V3_METADATA = "__metadata";

    static final String V3_NEXT = "__next";

    static final String V3_READ = "__read";

    static final String V3_TYPE = "type";

    static final String V3_URI = "uri";

    /** Local date-time value for 1970-01-01T00:00:00. */
    private static LocalDateTime LDT_1970 = (LocalDateTime) NullableObject.getValue(LocalDateTime.parse("1970-01-01T00:00:00"));

    /** Global date-time value for 1970-01-01T00:00:00Z. */
    private static GlobalDateTime GDT_1970 = (GlobalDateTime) NullableObject.getValue(GlobalDateTime.parse("1970-01-01T00:00:00Z"));


    /**
     * Returns actual complex type if it is specified, else declared complex type.
     */
    private static ComplexType actualComplexType(JsonObject jsonObject, ComplexType declaredType, DataContext context) {
        // With metadata loaded, a type named in the JSON must resolve through the context, and any
        // lookup failure is rethrown as a JsonException carrying the cause. Without metadata, the
        // name is looked up with DataContext.findActualComplex against the declared type, and the
        // declared type is kept when that returns null. An unknown name is therefore an error in
        // the first case and ignored in the second.
        String typeName = actualTypeName(jsonObject, context);
        if (typeName != null) {
            if (context.hasMetadata()) {
                try {
                    return context.getComplexType(typeName);
                } catch (RuntimeException e) {
                    throw JsonException.withCause(e);
                }
            }
            ComplexType actualType = DataContext.findActualComplex(declaredType, typeName);
            if (actualType != null) {
                declaredType = actualType;
            }
        }
        return declaredType;
    }

    /**
     * Returns actual entity type if it is specified, else declared entity type.
     */
    private static EntityType actualEntityType(JsonObject jsonObject, EntityType declaredType, DataContext context) {
        // Mirrors actualComplexType for entity types: a metadata lookup that fails loudly, or else
        // a DataContext.findActualEntity lookup that falls back to the declared type.
        // toEntityValue calls it after an entity-typed derived type from the expected item has
        // replaced the declared type.
        String typeName = actualTypeName(jsonObject, context);
        if (typeName != null) {
            if (context.hasMetadata()) {
                try {
                    return context.getEntityType(typeName);
                } catch (RuntimeException e) {
                    throw JsonException.withCause(e);
                }
            }
            EntityType actualType = DataContext.findActualEntity(declaredType, typeName);
            if (actualType != null) {
                declaredType = actualType;
            }
        }
        return declaredType;
    }

    /**
     * Returns actual type name if it is specified, else null.
     * This name may be unqualified, assuming a structure type in the same namespace.
     */
    private static String actualTypeName(JsonObject jsonObject, DataContext context) {
        // The two layouts place the type differently. Below 400 the name is the type field of the
        // nested __metadata object, returned unchanged. From 400 it is the top-level type
        // annotation, and only the text after the first '#' is returned, so "#NS.Customer" yields
        // "NS.Customer". A v4 value without '#' falls through to null, so the declared type is
        // used.
        int version = context.getVersionCode();
        AtOData at = AtOData.forVersion(version);
        if (version < 400) {
            JsonObject metadata = jsonObject.getNullableObject(V3_METADATA);
            if (metadata != null) {
                String typeName = metadata.getNullableString(at.getType());
                if (typeName != null) {
                    return typeName;
                }
            }
        } else {
            String typeName = jsonObject.getNullableString(at.getType());
            if (typeName != null) {
                int indexHash = StringFunction.indexOf(typeName, "#");
                if (indexHash != -1) {
                    return StringFunction.substring(typeName, indexHash + 1);
                }
            }
        }
        return null;
    }

    /**
     * Updates JSON object with control fields for complex value.
     */
    private static void addComplexControlInformation(JsonObject jsonObject, ComplexValue complexValue, DataContext context) {
        // The type is written when addType or allTypes is requested, or whenever the complex type
        // has a supertype or subtypes, because a reader knows only the declared type and
        // actualComplexType reads this field to pick the subtype. v4 writes '#' plus the qualified
        // name at top level, matching the '#' that actualTypeName strips. v3 writes the bare
        // qualified name into __metadata, which is attached only if something was put in it.
        int version = context.getVersionCode();
        int bindOptions = context.getBindOptions();
        ComplexType complexType = complexValue.getComplexType();
        boolean addType = (bindOptions & 32) != 0;
        boolean allTypes = (bindOptions & 64) != 0;
        AtOData at = AtOData.forVersion(version);
        if (version >= 400) {
            if (addType || allTypes || complexType.hasSupertype() || complexType.hasSubtypes()) {
                jsonObject.setString(at.getType(), CharBuffer.join2("#", complexType.getQualifiedName()));
            }
        } else {
            JsonObject mediaObject = new JsonObject().withVersion(version);
            if (addType || allTypes || complexType.hasSupertype() || complexType.hasSubtypes()) {
                mediaObject.setString(at.getType(), complexType.getQualifiedName());
            }
            if (mediaObject.size() != 0) {
                jsonObject.setObject(V3_METADATA, mediaObject);
            }
        }
    }

    /**
     * Updates JSON object with control fields for entity value.
     */
    private static void addControlInformation(JsonObject jsonObject, EntityValue entityValue, DataContext context) {
        // Each decision below depends on bits of the context's bind options, copied into locals
        // once at entry. The mask is changed only while the old entity is serialized, and is
        // restored from this saved copy afterward. Version codes of 400 and up write control
        // fields at the top level of the entity object; lower codes gather them in a nested
        // __metadata object.
        EntityType entityType = entityValue.getEntityType();
        int bindOptions = context.getBindOptions();
        int version = context.getVersionCode();
        AtOData at = AtOData.forVersion(version);
        boolean addType = (bindOptions & 32) != 0;
        boolean addCnonical = (bindOptions & 8192) != 0;
        boolean allTypes = (bindOptions & 64) != 0;
        boolean nonreadables = (bindOptions & 16) != 0;
        boolean addLinks = (bindOptions & 8) != 0;
        boolean streamLink = (bindOptions & 1024) != 0;
        boolean sapData = (bindOptions & 2048) != 0;
        // Only true flags are written, so an entity with no state flags set adds no fields;
        // processControlInformation reads a missing flag back as false.
        if (sapData) {
            if (entityValue.isNew()) {
                jsonObject.set(AT_SAP_IS_NEW, JsonBoolean.TRUE);
            }
            if (entityValue.isLocal()) {
                jsonObject.set(AT_SAP_IS_LOCAL, JsonBoolean.TRUE);
            }
            if (entityValue.isCreated()) {
                jsonObject.set(AT_SAP_IS_CREATED, JsonBoolean.TRUE);
            }
            if (entityValue.isUpdated()) {
                jsonObject.set(AT_SAP_IS_UPDATED, JsonBoolean.TRUE);
            }
            if (entityValue.isDeleted()) {
                jsonObject.set(AT_SAP_IS_DELETED, JsonBoolean.TRUE);
            }
            if (entityValue.getInErrorState()) {
                jsonObject.set(AT_SAP_IN_ERROR_STATE, JsonBoolean.TRUE);
            }
            if (entityType.isMedia() && entityValue.getMediaStream().isOffline()) {
                jsonObject.set(AT_SAP_MEDIA_IS_OFFLINE, JsonBoolean.TRUE);
            }
            if (entityValue.hasPendingChanges()) {
                jsonObject.set(AT_SAP_HAS_PENDING_CHANGES, JsonBoolean.TRUE);
            }
            // These two are nullable. Null means unknown and writes nothing, while a known true or
            // false is written explicitly, so the reader can restore all three states through
            // toNullableBoolean.
            if (entityValue.hasLocalRelatives() != null) {
                jsonObject.set(AT_SAP_HAS_LOCAL_RELATIVES, JsonBoolean.of(NullableBoolean.getValue(entityValue.hasLocalRelatives())));
            }
            if (entityValue.hasRelativesWithPendingChanges() != null) {
                jsonObject.set(AT_SAP_HAS_RELATIVES_WITH_PENDING_CHANGES, JsonBoolean.of(NullableBoolean.getValue(entityValue.hasRelativesWithPendingChanges())));
            }
        }
        // The old copy is embedded only when one exists and is not equal to the current entity, so
        // unchanged entities carry no duplicate payload.
        boolean oldEntity = (bindOptions & 4096) != 0;
        if (oldEntity) {
            EntityValue entityValueOld = entityValue.getOldEntity();
            boolean differentOld = entityValueOld != null && !(EntityValue.equal(entityValue, entityValueOld));
            if (differentOld) {
                // Bits 8 and 4096 are cleared before the recursive call. The nested old copy
                // therefore gets no links and does not try to embed an old copy of its own. The
                // full mask saved on entry is put back right after.
                context.setBindOptions(context.getBindOptions() & ~8);
                context.setBindOptions(context.getBindOptions() & ~4096);
                JsonElement json = fromEntityValue(entityValueOld, context);
                context.setBindOptions(bindOptions);
                jsonObject.set(AT_SAP_OLD_ENTITY_VALUES, json);
            }
        }
        // When the entity has no stored ID but has a key, and addCnonical or addType is set, the
        // canonical URL stands in as the ID. The link fallbacks below then have a value to copy.
        String entityID = entityValue.getEntityID();
        if (version >= 400) {
            if (entityID == null && (addCnonical || addType) && entityValue.hasKey()) {
                entityID = QueryFormatter.formatCanonicalURL(entityValue, context);
            }
            if (addType || allTypes || entityType.hasSupertype() || entityType.hasSubtypes()) {
                jsonObject.setString(at.getType(), CharBuffer.join2("#", entityType.getQualifiedName()));
            }
            if (addLinks) {
                if (entityID != null) {
                    // An entity ID equal to the text "null" is written as a JSON null in the id
                    // field, not as that string.
                    if (StringOperator.equal(entityID, "null")) {
                        jsonObject.set(at.getId(), null);
                    } else {
                        jsonObject.setString(at.getId(), entityID);
                    }
                }
                String entityTag = entityValue.getEntityTag();
                if (entityTag != null) {
                    jsonObject.setString(at.getEtag(), entityTag);
                }
                // Link fallbacks apply only with addType: a missing edit link becomes the entity
                // ID, and a missing read link becomes the edit link, then the ID. For example,
                // with no stored links and the ID "Customers(1)", both the edit link and the read
                // link are written as "Customers(1)".
                String editLink = entityValue.getEditLink();
                if (editLink == null && addType) {
                    editLink = entityID;
                }
                if (editLink != null) {
                    jsonObject.setString(at.getEditLink(), editLink);
                }
                String readLink = entityValue.getReadLink();
                if (readLink == null && addType) {
                    readLink = editLink;
                }
                if (readLink == null && addType) {
                    readLink = entityID;
                }
                if (readLink != null) {
                    jsonObject.setString(at.getReadLink(), readLink);
                }
            }
            // Bare references without a key would otherwise carry no locator, so their stored read
            // link is written here. This step is skipped only when addLinks and addType are both
            // set.
            if (nonreadables) {
                if (entityValue.isReference() && !entityValue.hasKey() && (!addLinks || !addType)) {
                    String readLink = entityValue.getReadLink();
                    if (readLink != null) {
                        jsonObject.setString(at.getReadLink(), readLink);
                    }
                }
            }
            // Stream fields of a media entity follow the same fallbacks. The default edit and read
            // links append "/$value" to the entity ID, for example "Photos(7)/$value".
            if (entityType.isMedia() && addLinks) {
                String contentType = entityValue.getMediaStream().getMediaType();
                if (contentType != null) {
                    jsonObject.setString(at.getMediaContentType(), contentType);
                }
                String entityTag = entityValue.getMediaStream().getEntityTag();
                if (entityTag != null) {
                    jsonObject.setString(at.getMediaEtag(), entityTag);
                }
                String editLink = entityValue.getMediaStream().getEditLink();
                if (editLink == null && addType) {
                    editLink = CharBuffer.join2(entityID, "/$value");
                }
                if (editLink != null) {
                    jsonObject.setString(at.getMediaEditLink(), editLink);
                }
                String readLink = entityValue.getMediaStream().getReadLink();
                if (readLink == null && addType) {
                    readLink = editLink;
                }
                if (readLink == null && addType) {
                    readLink = CharBuffer.join2(entityID, "/$value");
                }
                if (readLink != null) {
                    jsonObject.setString(at.getMediaReadLink(), readLink);
                }
            }
        } else {
            // The v3 layout gathers type, links and media data in one __metadata object. Here the
            // type is also forced when streamLink is set. Unlike v4, the canonical URL is derived
            // as the ID when addLinks alone is requested.
            JsonObject mediaObject = new JsonObject().withVersion(version);
            if (addType || allTypes || entityType.hasSupertype() || entityType.hasSubtypes() || streamLink) {
                mediaObject.setString(at.getType(), entityType.getQualifiedName());
            }
            entityID = entityValue.getEntityID();
            if (entityID == null && (addCnonical || addType || addLinks) && entityValue.hasKey()) {
                entityID = QueryFormatter.formatCanonicalURL(entityValue, context);
            }
            if (addLinks) {
                if (entityID != null) {
                    mediaObject.setString(at.getId(), entityID);
                }
                String entityTag = entityValue.getEntityTag();
                if (entityTag != null) {
                    mediaObject.setString(at.getEtag(), entityTag);
                }
                // In v3 the fallbacks apply whenever addLinks is set, and only one uri is written:
                // the edit link if known, else the read link. Traced through, the uri is the
                // stored edit link, else the entity ID, else the stored read link.
                String editLink = entityValue.getEditLink();
                if (editLink == null) {
                    editLink = entityID;
                }
                String readLink = entityValue.getReadLink();
                if (readLink == null) {
                    readLink = editLink;
                }
                if (readLink == null) {
                    readLink = entityID;
                }
                if (editLink != null) {
                    mediaObject.setString(V3_URI, editLink);
                } else if (readLink != null) {
                    mediaObject.setString(V3_URI, readLink);
                }
            }
            if (entityType.isMedia()) {
                String contentType = entityValue.getMediaStream().getMediaType();
                // A media entity with links requested but no known content type gets
                // "application/binary", so the v3 metadata always names a content type in that
                // case.
                if (contentType == null && addLinks) {
                    contentType = "application/binary";
                }
                if (contentType != null) {
                    mediaObject.setString(at.getMediaContentType(), contentType);
                }
                String entityTag = entityValue.getMediaStream().getEntityTag();
                if (entityTag != null) {
                    mediaObject.setString(at.getMediaEtag(), entityTag);
                }
                String editLink = entityValue.getMediaStream().getEditLink();
                if (editLink == null && addLinks) {
                    editLink = CharBuffer.join2(entityID, "/$value");
                }
                if (editLink != null) {
                    mediaObject.setString(at.getMediaEditLink(), editLink);
                }
                String readLink = entityValue.getMediaStream().getReadLink();
                if (readLink == null && addLinks) {
                    readLink = editLink;
                }
                if (readLink == null && addLinks) {
                    readLink = CharBuffer.join2(entityID, "/$value");
                }
                if (readLink != null) {
                    mediaObject.setString(at.getMediaReadLink(), readLink);
                }
            }
            // __metadata is attached only when at least one field went into it, so entities
            // without requested control data stay flat.
            if (mediaObject.size() != 0) {
                jsonObject.setObject(V3_METADATA, mediaObject);
            }
        }
    }

    /**
     * Sets entry in annotation collection within given structure instance.
     * Looks up given term in the CSDL document, resolving aliases via top references.
     */
    private static void addInstanceAnnotation(String namespace, String name, JsonElement child, StructureBase structureBase, DataContext context) {
        CsdlDocument csdl = context.getCsdlDocument();
        String qualifier = null;
        int indexOfHash = StringFunction.indexOfChar(name, '#');
        if (indexOfHash != -1) {
            qualifier = StringFunction.slice(name, indexOfHash + 1);
            name = StringFunction.slice(name, 0, indexOfHash);
        }
        int indexOfDot = StringFunction.indexOfChar(name, '.');
        if (indexOfDot == -1) {
            return;
        }
        String prefix = StringFunction.slice(name, 0, indexOfDot);
        boolean builtIn = StringOperator.equal(prefix, "odata") || StringOperator.equal(prefix, "sap");
        if (builtIn) {
            return;
        }
        // The prefix may be an alias declared by an include in the document's top references; when
        // it is, the alias is replaced by the included namespace. For example, alias "UI" for
        // namespace "N.UI" turns "UI.Hidden" into "N.UI.Hidden". The break leaves only the include
        // loop, so later references are still scanned and a later match replaces an earlier one.
        String actualNamespace = null;
        CsdlReferenceList topref = csdl.getTopReferences();
        int topref_i = 0;
        int topref_n = topref.length();
        while (topref_i < topref_n) {
            CsdlReference topref_item = topref.get(topref_i);
            CsdlReference.IncludeList includes = topref_item.getIncludes();
            int includes_i = 0;
            int includes_n = includes.length();
            while (includes_i < includes_n) {
                CsdlReference.Include include = includes.get(includes_i);
                if (NullableString.hasValue(include.getAlias(), prefix)) {
                    actualNamespace = include.getNamespace();
                    break;
                }
                includes_i = includes_i + 1;
            }
            topref_i = topref_i + 1;
        }
        if (actualNamespace != null) {
            name = CharBuffer.join3(actualNamespace, ".", StringFunction.slice(name, indexOfDot + 1));
        }
        // Only terms known to the CSDL document are accepted, and the JSON value is converted with
        // the term's declared type.
        AnnotationTerm annotationTerm = csdl.getAnnotationTerms().get(name);
        if (annotationTerm != null) {
            DataValue value = toDataValue(child, annotationTerm.getType(), context);
            // An empty namespace becomes a null property name on the annotation.
            Annotation annotation = newAnnotation(namespace.length() != 0 ? namespace : null, qualifier, annotationTerm, value);
            // AnnotationMap.empty is compared by identity and replaced with a fresh map before the
            // first insert, so the empty instance itself is never filled.
            if (structureBase.getAnnotations() == AnnotationMap.empty) {
                structureBase.setAnnotations(new AnnotationMap());
            }
            String key = CharBuffer.join3(namespace.length() != 0 ? CharBuffer.join2(namespace, "@") : "", annotationTerm.getQualifiedName(), qualifier != null ? CharBuffer.join2("#", qualifier) : "");
            structureBase.getAnnotations().set(key, annotation);
        } else {
            // An unknown term always throws. If the prefix was not an alias and equals one of the
            // values in builtinVocabularyNamespaces, the message also names that entry's key as
            // the reference the metadata may lack.
            if (actualNamespace == null) {
                StringMap.EntryList builtInTerms = CsdlDocument.builtinVocabularyNamespaces.entries();
                int i = 0;
                int n = builtInTerms.length();
                while (i < n) {
                    StringMap.Entry entry = builtInTerms.get(i);
                    String entryAlias = entry.getKey();
                    if (StringOperator.equal(prefix, entry.getValue())) {
                        throw JsonException.withMessage(CharBuffer.join9("Cannot resolve instance annotation '", namespace, "@", name, "`. Perhaps the service metadata is missing a Reference for namespace '", entryAlias, "' with alias '", prefix, "'."));
                    }
                    i = i + 1;
                }
            }
            throw JsonException.withMessage(CharBuffer.join5("Cannot resolve instance annotation '", namespace, "@", name, "'."));
        }
    }

    /**
     * Sets entity value or entity list as a result of binding using JSON string ID(s).
     */
    private static void addNavigationReference(JsonElement bindValue, Property navProperty, StructureBase entity, DataContext context) {
        // Applies bind values to a navigation property; any other property is ignored. For a
        // collection, each array item is an ID string or an object whose "@id" holds one, and each
        // becomes a reference appended to the navigation's entity list. Objects without "@id" are
        // skipped, other item kinds throw, and a non-array value adds nothing.
        if (navProperty.isNavigation()) {
            if (navProperty.isCollection()) {
                EntityType entityType = navProperty.getItemEntityType();
                if (bindValue instanceof JsonArray) {
                    JsonArray array = (JsonArray) bindValue;
                    int array_i = 0;
                    int array_n = array.length();
                    while (array_i < array_n) {
                        JsonElement element = array.get(array_i);
                        if (element instanceof JsonString) {
                            String elementID = ((JsonString) element).getValue();
                            // parseReference resolves the ID through the canonical-URL parser when
                            // it can, else it returns an unresolved placeholder of the item type.
                            // The entity set stays undefined unless the URL supplies one.
                            EntityValue elementValue = JsonValue.parseReference(elementID, entityType, EntitySet.undefined, context, true);
                            EntityValueList entityList = navProperty.getEntityList(entity);
                            entityList.add(elementValue);
                        } else if (element instanceof JsonObject) {
                            String elementID = ((JsonObject) element).getNullableString(AT_ID);
                            if (elementID != null) {
                                EntityValue elementValue = JsonValue.parseReference(elementID, entityType, EntitySet.undefined, context, true);
                                EntityValueList entityList = navProperty.getEntityList(entity);
                                entityList.add(elementValue);
                            }
                        } else {
                            throw JsonException.withMessage(CharBuffer.join2("Unexpected JSON element for binding: ", ClassName.of(element)));
                        }
                        array_i = array_i + 1;
                    }
                }
            } else {
                // A string, or an object with "@id", becomes the bound reference. An object
                // without "@id", or a JSON null, becomes an empty placeholder of the target type
                // flagged as not new, deleted, binding and reference. expandChildren writes such a
                // placeholder as an unbind during a deep update.
                EntityType entityType = navProperty.getEntityType();
                if (bindValue instanceof JsonString) {
                    String bindID = ((JsonString) bindValue).getValue();
                    EntityValue bindEntity = JsonValue.parseReference(bindID, entityType, EntitySet.undefined, context, true);
                    bindEntity.setBinding(true);
                    navProperty.setEntity(entity, bindEntity);
                } else if (bindValue instanceof JsonObject) {
                    String bindID = ((JsonObject) bindValue).getNullableString(AT_ID);
                    if (bindID != null) {
                        EntityValue bindEntity = JsonValue.parseReference(bindID, entityType, EntitySet.undefined, context, true);
                        navProperty.setEntity(entity, bindEntity);
                    } else {
                        EntityValue bindEntity = EntityValue.ofType(entityType);
                        DataInternal.withoutLock((StructureBase) bindEntity, () -> {
                            bindEntity.setNew(false);
                            bindEntity.setDeleted(true);
                            bindEntity.setBinding(true);
                            bindEntity.setReference(true);
                        });
                        navProperty.setEntity(entity, bindEntity);
                    }
                } else if (bindValue == null) {
                    EntityValue bindEntity = EntityValue.ofType(entityType);
                    DataInternal.withoutLock((StructureBase) bindEntity, () -> {
                        bindEntity.setNew(false);
                        bindEntity.setDeleted(true);
                        bindEntity.setBinding(true);
                        bindEntity.setReference(true);
                    });
                    navProperty.setEntity(entity, bindEntity);
                } else {
                    throw JsonException.withMessage(CharBuffer.join2("Unexpected JSON element for binding: ", ClassName.of(bindValue)));
                }
            }
            // Marks the owning entity. When patching, fromStructureProperties then writes its
            // navigation properties as a deep update even if no child carries a deep-update flag.
            if (entity instanceof EntityValue) {
                ((EntityValue) entity).setChangedBindings(true);
            }
        }
    }

    /**
     * Returns compact item describing the fields of given element (decoding a compact JSON array in place),
     * or null if compact JSON does not apply, updating the compact items accordingly.
     */
    static DataContext.CompactItem compactDecode(JsonElement element, StructureType structureType, DataContext context) {
        // The reading side of compactEncode, active only under bind option 1048576. Compact items
        // are matched by exact structure-type identity, so a subtype gets its own item. An object
        // records its field order and the Property matching each field. A later array of the same
        // type is decoded by writing its items, by position, into that recorded object, which
        // toStructureProperties then reads together with the property list.
        int bindOptions = context.getBindOptions();
        int version = context.getVersionCode();
        boolean compact = (bindOptions & 1048576) != 0;
        if (!compact) {
            return null;
        }
        DataContext.CompactItem compactItem = (DataContext.CompactItem) null;
        int compactItems_i = 0;
        DataContext.CompactItemList compactItems = context.getCompactItems();
        int compactItems_n = compactItems.length();
        while (compactItems_i < compactItems_n) {
            DataContext.CompactItem item = compactItems.get(compactItems_i);
            StructureType itemType = item.getStructureType();
            if (itemType == structureType) {
                compactItem = item;
                break;
            }
            compactItems_i = compactItems_i + 1;
        }
        // An array can be decoded only after an object of the same type has been seen, and it must
        // have exactly as many items as that object has fields; otherwise this throws. For
        // example, after {"ID":1,"Name":"a"}, the array [2,"b"] rewrites the recorded object to ID
        // 2 and Name "b".
        if (element instanceof JsonArray) {
            JsonArray treeArray = (JsonArray) element;
            if (compactItem == null) {
                throw JsonException.withMessage("Found JsonArray when expecting JsonObject (Compact JSON is enabled but no prior JsonObject can be found to match field names to array items).");
            }
            compactItem = (DataContext.CompactItem) NullableObject.getValue(compactItem);
            JsonOrderedObject ordered = Any_as_json_JsonOrderedObject.cast(compactItem.getOrderedObject());
            JsonObject.EntryList entries = ordered.orderedEntries();
            int n = entries.length();
            if (n != treeArray.length()) {
                throw JsonException.withMessage("Mismatched array and object counts in Compact JSON.");
            }
            UntypedList propertyList = compactItem.getPropertyList();
            int i = 0;
            while (i < n) {
                JsonElement item = treeArray.get(i);
                // Each item replaces the value at its position. Fields with no matching Property
                // are also replaced by key, so name lookups in toStructureProperties, such as type
                // or navigation-link annotations, see the new value.
                ordered.replaceAtIndex(i, item);
                if (propertyList.get(i) != null) {
                    i = i + 1;
                    continue;
                }
                JsonObject.Entry entry = entries.get(i);
                String key = entry.getKey();
                ordered.replaceWithKey(key, item);
                i = i + 1;
            }
            return compactItem;
        }
        if (element instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) element;
            // The first object of a type creates and registers a compact item. Later objects
            // replace its recorded object and property list, so the template follows the most
            // recent full object, as compactEncode does when the field order changes.
            if (compactItem == null) {
                compactItem = newCompactItem(structureType);
                if (context.getCompactItems().isEmpty()) {
                    context.setCompactItems(new DataContext.CompactItemList());
                }
                context.getCompactItems().add(compactItem);
            }
            compactItem = (DataContext.CompactItem) NullableObject.getValue(compactItem);
            JsonOrderedObject ordered = Any_as_json_JsonOrderedObject.cast(jsonObject);
            // An object flagged as already decoded keeps the current template and property list
            // unchanged.
            if (ordered.getAlreadyCompactDecoded()) {
                return compactItem;
            }
            // compactEncode never compacts objects that carry a context annotation, so such
            // objects are read normally and do not become templates.
            String decodingString = ordered.getNullableString(AtOData.forVersion(version).getContext());
            if (decodingString != null) {
                return null;
            }
            JsonObject.EntryList entries = ordered.orderedEntries();
            int n = entries.length();
            // The property list runs parallel to the object's fields and holds the Property named
            // by each key, or null. For example, keys ID, an etag annotation and Name give [ID,
            // null, Name].
            UntypedList propertyList = new UntypedList(n, null, n);
            int i = 0;
            while (i < n) {
                JsonObject.Entry entry = entries.get(i);
                String key = entry.getKey();
                Property property = structureType.getPropertyMap().get(key);
                if (property != null) {
                    propertyList.set(i, property);
                }
                i = i + 1;
            }
            compactItem.setOrderedObject(ordered);
            compactItem.setPropertyList(propertyList);
            return compactItem;
        }
        throw JsonException.withMessage(CharBuffer.join3("Found ", ClassName.unqualified(element), " when expecting JsonObject or JsonArray (Compact JSON)."));
    }

    /**
     * Returns array of field values if the object's fields match those of a prior object of the same type,
     * else the object with its fields in order, updating the compact items accordingly.
     */
    static JsonElement compactEncode(JsonObject jsonObject, StructureType structureType, DataContext context) {
        // The writing side of compact JSON, active only under bind option 1048576. Objects with a
        // context annotation, and types with a supertype or subtypes, are always written as
        // objects, because an array leaves no room for the type or context a reader needs. The
        // first object of each type is written in full and remembered. A later object whose keys
        // match it one for one, in order, is written as a bare array of values.
        int bindOptions = context.getBindOptions();
        int version = context.getVersionCode();
        boolean compact = (bindOptions & 1048576) != 0;
        if (!compact) {
            return jsonObject;
        }
        AtOData at = AtOData.forVersion(version);
        String context_string = jsonObject.getNullableString(at.getContext());
        if (context_string != null) {
            return jsonObject;
        }
        if (structureType.hasSupertype() || structureType.hasSubtypes()) {
            return jsonObject;
        }
        DataContext.CompactItem compactItem = (DataContext.CompactItem) null;
        int compactItems_i = 0;
        DataContext.CompactItemList compactItems = context.getCompactItems();
        int compactItems_n = compactItems.length();
        while (compactItems_i < compactItems_n) {
            DataContext.CompactItem item = compactItems.get(compactItems_i);
            StructureType itemType = item.getStructureType();
            if (itemType == structureType) {
                compactItem = item;
                break;
            }
            compactItems_i = compactItems_i + 1;
        }
        if (compactItem != null) {
            JsonOrderedObject expectedFields = Any_as_json_JsonOrderedObject.cast(compactItem.getOrderedObject());
            // The object is reparsed from its own text with parseWithOrderedObjects, so its
            // entries come back in written order. Both the key-by-key comparison and
            // compactDecode's positional mapping depend on that order.
            JsonOrderedObject ordered = Any_as_json_JsonOrderedObject.cast(JsonElement.parseWithOrderedObjects(ObjectFunction.toString(jsonObject)));
            JsonObject.EntryList expectedEntries = expectedFields.orderedEntries();
            JsonObject.EntryList entries = ordered.orderedEntries();
            int n = expectedEntries.length();
            // Compaction needs the same field count and the same key at every position; a second
            // Customer with an extra etag field, for instance, fails the check.
            boolean compactible = n == entries.length();
            int i = 0;
            while (compactible && i < n) {
                JsonObject.Entry expectedEntry = expectedEntries.get(i);
                JsonObject.Entry entry = entries.get(i);
                if (StringOperator.notEqual(expectedEntry.getKey(), entry.getKey())) {
                    compactible = false;
                } else {
                    i = i + 1;
                }
            }
            if (compactible) {
                JsonArray array = new JsonArray(n);
                i = 0;
                while (i < n) {
                    JsonObject.Entry entry = entries.get(i);
                    array.add(entry.getValue());
                    i = i + 1;
                }
                return array;
            } else {
                // On a mismatch this object becomes the new template for the type. This keeps
                // writer and reader in step, since compactDecode also adopts each full object it
                // sees.
                compactItem.setOrderedObject(ordered);
                return ordered;
            }
        } else {
            // With no template yet, the ordered copy is stored as the template and returned in
            // full.
            JsonObject transcoded = Any_as_json_JsonOrderedObject.cast(JsonElement.parseWithOrderedObjects(ObjectFunction.toString(jsonObject)));
            compactItem = newCompactItemWithObject((JsonOrderedObject) transcoded, structureType);
            if (context.getCompactItems().isEmpty()) {
                context.setCompactItems(new DataContext.CompactItemList());
            }
            context.getCompactItems().add(compactItem);
            return (JsonOrderedObject) transcoded;
        }
    }

    /**
     * Adds child creates for deep create.
     */
    private static void deepCreate(JsonObject jsonObject, Property property, DataValue value, DataContext context) {
        // Create mode writes new and locally created children nested, and writes existing linked
        // children as binding entries.
        expandChildren(jsonObject, property, value, context, true, false);
    }

    /**
     * Adds bound children for deep update.
     */
    private static void deepUpdate(JsonObject jsonObject, Property property, DataValue value, DataContext context) {
        // After expandChildren has written the children under the property name, delta mode
        // (isDeepUpdateDelta) moves that field to the property name joined with AtOData's delta
        // suffix, with the value unchanged.
        expandChildren(jsonObject, property, value, context, false, true);
        if (isDeepUpdateDelta(context)) {
            JsonElement field = jsonObject.get(property.getName());
            if (field != null) {
                AtOData at = AtOData.forVersion(context.getVersionCode());
                Ignore.valueOf_boolean(jsonObject.remove(property.getName()));
                jsonObject.set(CharBuffer.join2(property.getName(), at.getDelta()), field);
            }
        }
    }

    /**
     * Returns the details from a standard error response.
     */
    public static com.sap.cloud.mobile.odata.ErrorResponse errorResponse(JsonElement jsonElement, DataContext context) {
        // Expects the payload under a top-level "error" object, with code read by getString. A
        // message that is an object supplies value and lang; any other message must be a JSON
        // string, or toString throws. Each non-null entry of details is wrapped as {"error":
        // entry} and parsed recursively, so details use the same layout. innererror is kept only
        // as its JSON text.
        JsonObject errorObject = JsonObject.fromElement(jsonElement).getObject("error");
        ErrorResponse errorResponse = new com.sap.cloud.mobile.odata.ErrorResponse();
        String code = errorObject.getString("code");
        JsonElement message = errorObject.get("message");
        String target = errorObject.getNullableString("target");
        JsonArray details = errorObject.getNullableArray("details");
        errorResponse.setCode(code);
        if (message instanceof JsonObject) {
            JsonObject messageObject = (JsonObject) message;
            errorResponse.setMessage(messageObject.getString("value"));
            String language = messageObject.getNullableString("lang");
            errorResponse.setLanguage(language);
        } else {
            errorResponse.setMessage(JsonValue.toString(message));
        }
        errorResponse.setTarget(target);
        if (details != null) {
            errorResponse.setDetails(new ErrorResponseList());
            int details_i = 0;
            int details_n = details.length();
            while (details_i < details_n) {
                JsonElement detailElement = details.get(details_i);
                if (detailElement != null) {
                    JsonObject detailWrapper = new JsonObject();
                    detailWrapper.set("error", detailElement);
                    ErrorResponse nestedError = errorResponse(detailWrapper, context);
                    errorResponse.getDetails().add(nestedError);
                }
                details_i = details_i + 1;
            }
        }
        JsonElement inner = errorObject.get("innererror");
        if (inner != null) {
            errorResponse.setInnerDetails(ObjectFunction.toString(inner));
        }
        return errorResponse;
    }

    /**
     * Adds children for deep insert.
     */
    private static void expandChildren(JsonObject jsonObject, Property property, DataValue value, DataContext context) {
        // Insert mode, with neither create nor update set; fromStructureProperties uses it when
        // bind option 8 asks for expanded navigation properties.
        expandChildren(jsonObject, property, value, context, false, false);
    }

    /**
     * Adds children for deep insert.
     */
    private static void expandChildren(JsonObject jsonObject, Property property, DataValue value, DataContext context, boolean create) {
        // Create or insert mode, never update.
        expandChildren(jsonObject, property, value, context, create, false);
    }

    /**
     * Adds children for deep insert, deep create or deep update.
     */
    private static void expandChildren(JsonObject jsonObject, Property property, DataValue value, DataContext context, boolean create, boolean update) {
        // Three modes. Insert (neither flag) writes every child nested and writes a null
        // navigation as JSON null. Create and update write in full only the children that must be
        // sent, plus binding entries for children that are only linked. In delta mode
        // (isDeepUpdateDelta during an update) only children flagged as deep-update children are
        // considered.
        int version = context.getVersionCode();
        AtOData at = AtOData.forVersion(version);
        boolean v4 = version >= 400;
        boolean insert = !create && !update;
        boolean delta = update && isDeepUpdateDelta(context);
        if (value == null) {
            if (insert) {
                jsonObject.set(property.getName(), null);
            }
        } else {
            if (property.isCollection()) {
                EntityValueList entityList = Any_as_data_EntityValueList.cast(value);
                // The passes stay separate because the destination of bindings depends on the
                // version code. Code 400 stores them under the property name plus the bind suffix,
                // while 401 and up append them to the array pass 1 wrote. Insert mode runs only
                // pass 1, so every child is written nested.
                if (v4) {
                    // Pass 1 writes nested entities, pass 2 (not for insert) writes bindings.
                    int pass_max = insert ? 1 : 2;
                    int pass_i = 1;
                    while (pass_i <= pass_max) {
                        JsonArray array = new JsonArray();
                        int entityList_i = 0;
                        int entityList_n = entityList.length();
                        while (entityList_i < entityList_n) {
                            EntityValue entityValue = entityList.get(entityList_i);
                            boolean wanted = !delta || isDeepUpdateChild(entityValue);
                            // A child is written in full when it is new, when in insert mode, when
                            // it was created locally, or when it is a deep-update child that is
                            // not a plain binding. Other wanted children can appear only in pass
                            // 2.
                            if (wanted && (entityValue.isNew() || insert || (entityValue.isLocal() && entityValue.isCreated()) || (isDeepUpdateChild(entityValue) && !entityValue.isBinding()))) {
                                if (pass_i == 1) {
                                    int savedBindOptions = context.getBindOptions();
                                    // Bind option 2, one of the bits fromStructureProperties
                                    // treats as patching, is turned off while a new child is
                                    // serialized. A new child has no old copy, and patching an
                                    // entity without one throws. The whole saved mask is restored
                                    // afterward.
                                    if (entityValue.isNew() && context.getBindOption(2)) {
                                        context.setBindOption(2, false);
                                    }
                                    JsonObject json = Any_as_json_JsonObject.cast(fromEntityValue(entityValue, context));
                                    context.setBindOptions(savedBindOptions);
                                    // Nested new or deep-update children drop their back-link to
                                    // the parent (see omitBackLinks). Existing deep-update
                                    // children also get their ID or key through includeIdOrKey.
                                    if (entityValue.isNew() || isDeepUpdateChild(entityValue)) {
                                        omitBackLinks(property, json);
                                    }
                                    if (isDeepUpdateChild(entityValue) && !entityValue.isNew()) {
                                        includeIdOrKey(json, entityValue, context);
                                    }
                                    array.add(json);
                                }
                            } else if (wanted && pass_i == 2 && entityValue.isBinding()) {
                                // From version code 401 a binding is an object holding the ID in
                                // the id field. A deleted binding also gets a removed object whose
                                // reason is "deleted" when change flag 512 is set and "changed"
                                // otherwise. Below 401, bindings are plain ID strings, and deleted
                                // ones are dropped during an update.
                                if (version >= 401) {
                                    String elementID = QueryFormatter.formatEntityID(entityValue, context);
                                    JsonObject json = new JsonObject().withVersion(version);
                                    json.set(at.getId(), (JsonElement) JsonString.of(elementID));
                                    if (entityValue.isDeleted()) {
                                        JsonObject removedObject = new JsonObject();
                                        String reason = entityValue.getChangeFlag(512) ? "deleted" : "changed";
                                        removedObject.setString("reason", reason);
                                        json.set(at.getRemoved(), (JsonElement) removedObject);
                                    }
                                    array.add(json);
                                } else {
                                    if (!update || !entityValue.isDeleted()) {
                                        array.add(JsonString.of(QueryFormatter.formatEntityID(entityValue, context)));
                                    }
                                }
                            }
                            entityList_i = entityList_i + 1;
                        }
                        // A pass writes its field only if it produced something. Insert mode
                        // always writes the array, even when empty, and also adds the list's next
                        // link under the property name plus the next-link suffix.
                        if (array.length() != 0 || insert) {
                            if (pass_i == 1) {
                                jsonObject.set(property.getName(), array);
                                if (insert) {
                                    String nextLink = entityList.getNextLink();
                                    if (nextLink != null) {
                                        jsonObject.setString(CharBuffer.join2(property.getName(), at.getNextLink()), nextLink);
                                    }
                                }
                            } else {
                                // From 401 the binding objects are appended to the array pass 1
                                // stored under the property name, or stored there alone if pass 1
                                // wrote nothing. For code 400 they go under the property name plus
                                // the bind suffix.
                                if (version >= 401) {
                                    JsonArray existing = jsonObject.getNullableArray(property.getName());
                                    if (existing != null) {
                                        existing.addAll(array);
                                        array = existing;
                                    }
                                    jsonObject.set(property.getName(), array);
                                } else {
                                    jsonObject.set(CharBuffer.join2(property.getName(), at.getBind()), array);
                                }
                            }
                        }
                        pass_i = pass_i + 1;
                    }
                } else {
                    // v3 collections use a single pass, and each binding becomes an object holding
                    // only {"__metadata":{"uri":ID}}.
                    JsonArray array = new JsonArray();
                    int entityList_i = 0;
                    int entityList_n = entityList.length();
                    while (entityList_i < entityList_n) {
                        EntityValue entityValue = entityList.get(entityList_i);
                        boolean wanted = !delta || isDeepUpdateChild(entityValue);
                        if (wanted && (entityValue.isNew() || insert || (entityValue.isLocal() && entityValue.isCreated()) || (isDeepUpdateChild(entityValue) && !entityValue.isBinding()))) {
                            int savedBindOptions = context.getBindOptions();
                            if (entityValue.isNew() && context.getBindOption(2)) {
                                context.setBindOption(2, false);
                            }
                            JsonObject json = Any_as_json_JsonObject.cast(fromEntityValue(entityValue, context));
                            context.setBindOptions(savedBindOptions);
                            if (entityValue.isNew() || isDeepUpdateChild(entityValue)) {
                                omitBackLinks(property, json);
                            }
                            if (isDeepUpdateChild(entityValue) && !entityValue.isNew()) {
                                includeIdOrKey(json, entityValue, context);
                            }
                            array.add(json);
                        } else if (wanted && entityValue.isBinding() && (!update || !entityValue.isDeleted())) {
                            String elementID = QueryFormatter.formatEntityID(entityValue, context);
                            JsonObject json = new JsonObject().withVersion(version);
                            JsonObject metadata = new JsonObject().withVersion(version);
                            metadata.set(V3_URI, (JsonElement) JsonString.of(elementID));
                            json.set(V3_METADATA, (JsonElement) metadata);
                            array.add(json);
                        }
                        entityList_i = entityList_i + 1;
                    }
                    if (array.length() != 0 || insert) {
                        // Bind option 32768 writes the children as a bare array. Otherwise they
                        // are wrapped as {"results":[...]}, and in insert mode the next link goes
                        // inside that wrapper.
                        if ((context.getBindOptions() & 32768) != 0) {
                            jsonObject.set(property.getName(), array);
                        } else {
                            JsonObject json = new JsonObject().withVersion(version);
                            json.set(valueField(version), array);
                            if (insert) {
                                String nextLink = entityList.getNextLink();
                                if (nextLink != null) {
                                    json.setString(at.getNextLink(), nextLink);
                                }
                            }
                            jsonObject.set(property.getName(), json);
                        }
                    }
                }
            } else {
                // For a single-valued navigation, the child is nested when it is new, flagged for
                // deep update, locally created, or in insert mode. An existing non-reference child
                // in update mode only logs a warning. A binding is written as a reference, or,
                // when deleted in update mode, as an unbind: a null id from 401, or a null bind
                // field for code 400.
                EntityValue entityValue = Any_as_data_EntityValue.cast(value);
                if (v4) {
                    if (entityValue.isNew() || isDeepUpdate(entityValue) || (entityValue.isLocal() && entityValue.isCreated()) || insert) {
                        jsonObject.set(property.getName(), fromEntityValue(entityValue, context));
                    } else if (update && !entityValue.isReference()) {
                        DebugConsole.warn(CharBuffer.join5("JsonValue: deep update is not supported for single-valued navigation property (", property.getQualifiedName(), ") with OData ", DataVersion.asText(version), "."));
                    } else if (entityValue.isBinding()) {
                        if (update && entityValue.isDeleted()) {
                            if (version >= 401) {
                                JsonObject json = new JsonObject().withVersion(version);
                                json.set(at.getId(), null);
                                jsonObject.set(property.getName(), (JsonElement) json);
                            } else {
                                jsonObject.set(CharBuffer.join2(property.getName(), at.getBind()), null);
                            }
                        } else {
                            {
                                if (version >= 401) {
                                    String elementID = QueryFormatter.formatEntityID(entityValue, context);
                                    JsonObject json = new JsonObject().withVersion(version);
                                    json.set(at.getId(), (JsonElement) JsonString.of(elementID));
                                    jsonObject.set(property.getName(), (JsonElement) json);
                                } else {
                                    String elementID = QueryFormatter.formatEntityID(entityValue, context);
                                    jsonObject.set(CharBuffer.join2(property.getName(), at.getBind()), (JsonElement) JsonString.of(elementID));
                                }
                            }
                        }
                    }
                } else {
                    // The v3 branch follows the same order. A reference is written as a nested
                    // object holding only __metadata.uri, and an unbind only logs a warning
                    // because this layout has no form for it.
                    if (entityValue.isNew() || isDeepUpdate(entityValue) || entityValue.isLocal() && entityValue.isCreated() || insert) {
                        jsonObject.set(property.getName(), fromEntityValue(entityValue, context));
                    } else if (update && !entityValue.isReference()) {
                        DebugConsole.warn(CharBuffer.join5("JsonValue: deep update is not supported for single-valued navigation property (", property.getQualifiedName(), ") with OData ", DataVersion.asText(version), "."));
                    } else if (entityValue.isBinding()) {
                        if (update && entityValue.isDeleted()) {
                            DebugConsole.warn(CharBuffer.join7("JsonValue: cannot unbind entity (", entityValue.getEntityType().getName(), ") from single-valued navigation property (", property.getQualifiedName(), ") with OData ", DataVersion.asText(version), "."));
                        } else {
                            {
                                String elementID = QueryFormatter.formatEntityID(entityValue, context);
                                JsonObject json = new JsonObject().withVersion(version);
                                JsonObject metadataObject = new JsonObject().withVersion(version);
                                metadataObject.set(V3_URI, (JsonElement) JsonString.of(elementID));
                                json.set(V3_METADATA, (JsonElement) metadataObject);
                                jsonObject.set(property.getName(), (JsonElement) json);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns JSON object representing parameters of given method call.
     */
    public static JsonElement formatCall(DataMethodCall methodCall, DataContext context) {
        // Each parameter becomes one field named after it, in list order, holding fromDataValue's
        // result; a null parameter value is written as JSON null.
        int version = context.getVersionCode();
        JsonObject jsonObject = new JsonObject().withVersion(version);
        ParameterList parameters = methodCall.getParameters();
        int parameters_i = 0;
        int parameters_n = parameters.length();
        while (parameters_i < parameters_n) {
            Parameter parameter = parameters.get(parameters_i);
            JsonElement valueJsonElement = fromDataValue(parameter.getValue(), context);
            jsonObject.set(parameter.getName(), valueJsonElement);
            parameters_i = parameters_i + 1;
        }
        return jsonObject;
    }

    /**
     * Returns JSON document representing instance of a primitive type, structure, or collection.
     */
    public static JsonElement formatDocument(DataValue dataValue, DataContext context) {
        // A top-level document needs an object. Primitives, enums, basic and complex lists, and
        // (below 400) complex values are wrapped as {valueField: element}, unless the element is
        // already an object and the type is not complex. For example, an int 7 becomes {"value":7}
        // in v4, and {"d":{"results":7}} in v3 once wrapDocument adds the outer "d".
        int version = context.getVersionCode();
        boolean v3 = version < 400;
        JsonElement jsonElement = (JsonElement) NullableObject.getValue(fromDataValue(dataValue, context));
        DataType dataType = dataValue.getDataType();
        if ((dataType.isBasic() || dataType.isEnum() || (v3 && dataType.isComplex()) || dataType.isBasicList() || dataType.isComplexList()) && (!(jsonElement instanceof JsonObject) || dataType.isComplex())) {
            JsonObject jsonObject = new JsonObject().withVersion(version);
            jsonObject.set(valueField(version), jsonElement);
            jsonElement = jsonObject;
        }
        if (jsonElement instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) jsonElement;
            boolean omitType = (context.getBindOptions() & 1) != 0;
            ExpectedItem topExpect = context.topExpected();
            EntitySet entitySet = topExpect.getEntitySet();
            // A context URL is added only from version code 400, when the expected entity set is
            // known, bind option 8 is set and bind option 1 is clear. It is "$metadata#" plus the
            // set's context path, followed by "/$delta" for delta lists or "/$entity" for a single
            // entity.
            boolean addType = entitySet != EntitySet.undefined && (context.getBindOptions() & 8) != 0;
            if (addType && !omitType && version >= 400) {
                AtOData at = AtOData.forVersion(version);
                if (dataValue instanceof EntityValueList) {
                    EntityValueList list = (EntityValueList) dataValue;
                    String vocabularyRef = CharBuffer.join2("$metadata#", entitySet.getContextPath());
                    boolean delta = list.isDelta();
                    if (delta) {
                        vocabularyRef = CharBuffer.join2(vocabularyRef, "/$delta");
                    }
                    jsonObject.setString(at.getContext(), vocabularyRef);
                } else if (dataValue instanceof EntityValue) {
                    String vocabularyRef = CharBuffer.join3("$metadata#", entitySet.getContextPath(), "/$entity");
                    jsonObject.setString(at.getContext(), vocabularyRef);
                }
            }
            // setDynamicType with an empty name writes the bare type annotation at the top of the
            // document. Top-level values other than strings, booleans and finite doubles therefore
            // carry their type unless bind option 1 is set.
            if (!omitType) {
                setDynamicType(jsonObject, "", dataValue, context);
            }
        }
        return wrapDocument(jsonElement, context);
    }

    /**
     * Returns JSON object representing OData link to the entity value.
     */
    public static JsonElement formatLink(EntityValue entityValue, DataContext context) {
        // The link target is the formatted entity ID. v4 sends it as a "$metadata#$ref" document
        // with the id field, v3 sends it as {"uri": ID}, and parseLink reads either back.
        int version = context.getVersionCode();
        String link = QueryFormatter.formatEntityID(entityValue, context);
        JsonObject json = new JsonObject().withVersion(version);
        if (version >= 400) {
            AtOData at = AtOData.forVersion(version);
            json.setString(at.getContext(), "$metadata#$ref");
            json.setString(at.getId(), link);
        } else {
            json.setString(V3_URI, link);
        }
        return (JsonElement) json;
    }

    /**
     * Returns JSON array representing value list.
     */
    public static JsonElement fromBasicList(DataValueList list, DataContext context) {
        // Items are converted one by one with fromDataValue; null items stay null, so positions
        // are preserved.
        int n = list.length();
        JsonArray array = new JsonArray(n);
        int i = 0;
        while (i < n) {
            JsonElement item = fromDataValue(list.getNullable(i), context);
            array.add(item);
            i = i + 1;
        }
        return array;
    }

    /**
     * Returns JSON string representing binary values.
     */
    public static JsonElement fromBinary(byte[] bytes) {
        // Always passes true as the third formatting flag, whereas fromDataValue passes it only
        // for version codes of 400 and up.
        return JsonString.of(Base64Binary.formatPadSafe(bytes, true, true));
    }

    /**
     * Returns JSON boolean representing boolean values.
     */
    public static JsonElement fromBoolean(boolean value) {
        return JsonBoolean.of(value);
    }

    /**
     * Returns JSON number representing byte values.
     */
    public static JsonElement fromByte(byte value) {
        // Zero returns the shared JsonNumber.zero instance instead of a new number. fromShort,
        // fromInt, fromLong, fromFloat and fromDouble use the same shortcut.
        return (value == 0) ? JsonNumber.zero : JsonNumber.of(ByteFunction.toString(value));
    }

    /**
     * Returns JSON string representing characters values.
     */
    public static JsonElement fromChar(char value) {
        return JsonString.of(CharFunction.toString(value));
    }

    /**
     * Returns JSON array representing complex value list.
     */
    public static JsonElement fromComplexList(ComplexValueList list, DataContext context) {
        int n = list.length();
        JsonArray array = new JsonArray(n);
        int i = 0;
        while (i < n) {
            JsonElement item = fromComplexValue(list.getNullable(i), context);
            array.add(item);
            i = i + 1;
        }
        return array;
    }

    /**
     * Returns JSON object representing complex value.
     */
    public static JsonElement fromComplexValue(ComplexValue complexValue, DataContext context) {
        // Null maps to null. Properties are written first and control information after, and then
        // compactEncode may turn the finished object into a bare array of values.
        if (complexValue == null) {
            return null;
        }
        int version = context.getVersionCode();
        JsonObject jsonObject = new JsonObject().withVersion(version);
        ComplexType complexType = complexValue.getComplexType();
        fromStructureProperties(jsonObject, (StructureBase) complexValue, context);
        addComplexControlInformation(jsonObject, complexValue, context);
        return compactEncode(jsonObject, complexType, context);
    }

    /**
     * Returns JSON element representing given value, which may be any type.
     */
    public static JsonElement fromDataValue(DataValue dataValue, DataContext context) {
        // Dispatches on the value's type code, and each case casts with the matching Any_as_*
        // helper, so codes and casts must stay in step. Null maps to null. A code without a case
        // throws a JsonException naming the code and the class.
        if (dataValue == null) {
            return null;
        } else {
            switch (dataValue.getTypeCode()) {
                case 43:
                    return fromComplexValue(Any_as_data_ComplexValue.cast(dataValue), context);
                case 50:
                    return fromComplexList(Any_as_data_ComplexValueList.cast(dataValue), context);
                case 44:
                    return fromEntityValue(Any_as_data_EntityValue.cast(dataValue), context);
                case 51:
                    return fromEntityList(Any_as_data_EntityValueList.cast(dataValue), context);
                case 49:
                    return fromBasicList(Any_as_data_DataValueList.cast(dataValue), context);
                case 31:
                    return GeoJson.formatObject(dataValue);
                case 1:
                    return fromString(StringValue.unwrap(dataValue));
                // Binary becomes a base64 string; the third formatting flag is on only for version
                // codes of 400 and up.
                case 2: {
                    boolean v4 = context.getVersionCode() >= 400;
                    return fromString(Base64Binary.formatPadSafe(BinaryValue.unwrap(dataValue), true, v4));
                }
                case 3:
                    return fromBoolean(BooleanValue.unwrap(dataValue));
                case 5:
                    return fromByte(ByteValue.unwrap(dataValue));
                case 4:
                    return fromChar(CharValue.unwrap(dataValue));
                case 6:
                    return fromShort(ShortValue.unwrap(dataValue));
                case 7:
                    return fromInt(IntValue.unwrap(dataValue));
                // Long, Integer and Decimal values are JSON numbers for version codes above 300,
                // and strings for 300 and below or when bind option 16384 is set. toDataValue
                // reads either form through getNumberText. For example, a long 12 gives 12 in v4
                // but "12" under bit 16384.
                case 8: {
                    int v = context.getVersionCode();
                    boolean asJs = (context.getBindOptions() & 16384) != 0;
                    return (v > 300 && !asJs) ? fromLong(LongValue.unwrap(dataValue)) : fromString(dataValue.toString());
                }
                case 9: {
                    boolean asJs = (context.getBindOptions() & 16384) != 0;
                    return (context.getVersionCode() > 300 && !asJs) ? fromInteger(IntegerValue.unwrap(dataValue)) : fromString(dataValue.toString());
                }
                case 10: {
                    boolean asJs = (context.getBindOptions() & 16384) != 0;
                    return (context.getVersionCode() > 300 && !asJs) ? fromDecimal(DecimalValue.unwrap(dataValue)) : fromString(dataValue.toString());
                }
                // Float and double values become strings below 400 (via toString3) and whenever
                // the value is NaN or infinite, since JSON numbers cannot hold those. On the way
                // back, toDataValue recognizes the texts "NaN", "INF" and "-INF".
                case  11: {
                    int v = context.getVersionCode();
                    float floatvalue = FloatValue.unwrap(dataValue);
                    return (v < 400 || FloatFunction.isNaN(floatvalue) || FloatFunction.isInfinite(floatvalue)) ? fromString(Any_as_data_FloatValue.cast(dataValue).toString3()) : fromFloat(floatvalue);
                }
                case  12: {
                    int v = context.getVersionCode();
                    double doublevalue = DoubleValue.unwrap(dataValue);
                    return (v < 400 || DoubleFunction.isNaN(doublevalue) || DoubleFunction.isInfinite(doublevalue)) ? fromString(Any_as_data_DoubleValue.cast(dataValue).toString3()) : fromDouble(doublevalue);
                }
                case 13:
                    return fromInt(UnsignedByte.unwrap(dataValue));
                case 14:
                    return fromInt(UnsignedShort.unwrap(dataValue));
                case 17:
                    return fromString(dataValue.toString());
                case 18:
                    return fromString(dataValue.toString());
                // At version codes of 300 and below, a time of day is written as a day-time
                // duration built from its hours, minutes, seconds and nanoseconds. parseTimeV3
                // reads it back through XmlDuration.toTime.
                case 19:
                    if (context.getVersionCode() <= 300) {
                        LocalTime time = Any_as_data_LocalTime.cast(dataValue);
                        DayTimeDuration duration = DayTimeDuration.of(1, 0, time.getHour(), time.getMinute(), time.getSecond(), time.getNano());
                        return fromString(duration.toString());
                    }
                    return fromString(dataValue.toString());
                // At version codes of 300 and below, unless bind option 0x20000 is set, a local
                // date-time becomes a tick string. Subtracting the epoch constant with minus gives
                // days; multiplying by 86,400,000 ms per day and rounding gives whole
                // milliseconds. One and a half days past the epoch gives Date(129600000).
                case 20: {
                    int bindOptions = context.getBindOptions();
                    if (context.getVersionCode() <= 300 && (bindOptions & 0x20000) == 0) {
                        double millis = ((Any_as_data_LocalDateTime.cast(dataValue).minus(LDT_1970)) * 86400000);
                        return JsonTickString.ofTick(CharBuffer.join2(CharBuffer.join2("Date(", LongFunction.toString((long) DoubleMath.round(millis))), ")"));
                    }
                    return fromString(dataValue.toString());
                }
                // Bind option 0x40000 takes precedence: the value is normalized and written as
                // local text with no offset. Under the same bit, toDataValue parses it back with a
                // zero offset. Otherwise v3 uses tick strings, as for local date-times.
                case 21: {
                    int bindOptions = context.getBindOptions();
                    if ((bindOptions & 0x40000) != 0) {
                        return fromString(Any_as_data_GlobalDateTime.cast(dataValue).normalize().toLocal().toString());
                    } else if (context.getVersionCode() <= 300 && (bindOptions & 0x20000) == 0) {
                        GlobalDateTime time = Any_as_data_GlobalDateTime.cast(dataValue);
                        if (time.getOffset() == 0) {
                            double millis = ((time.minus(GDT_1970)) * 86400000);
                            return JsonTickString.ofTick(CharBuffer.join2(CharBuffer.join2("Date(", LongFunction.toString((long) DoubleMath.round(millis))), ")"));
                        } else {
                            // A non-zero offset is written after the UTC milliseconds as signed
                            // minutes. '+' is added for positive offsets, and a negative offset
                            // supplies its own '-' from its text, so an offset of 90 gives
                            // Date(ms+90) and -30 gives Date(ms-30).
                            String sign = time.getOffset() > 0 ? "+" : "";
                            double millis = ((time.zone(0).minus(GDT_1970)) * 86400000);
                            return JsonTickString.ofTick(CharBuffer.join2(CharBuffer.join3(CharBuffer.join2("Date(", LongFunction.toString((long) DoubleMath.round(millis))), sign, IntFunction.toString(time.getOffset())), ")"));
                        }
                    }
                    return fromString(dataValue.toString());
                }
                case 22:
                case 23:
                    return fromString(dataValue.toString());
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                    return GeoJson.formatObject(dataValue);
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                    return GeoJson.formatObject(dataValue);
                case 45:
                    return fromString(dataValue.toString());
                case 56:
                case 57:
                case 58:
                case 59:
                case 60:
                case 61:
                case 62:
                    return fromString(dataValue.toString());
                default:
                    throw JsonException.withMessage(CharBuffer.join4(CharBuffer.join2("Unexpected type code ", IntFunction.toString(dataValue.getTypeCode())), " for value of class ", ClassName.unqualified(dataValue), "."));
            }
        }
    }

    /**
     * Returns JSON number representing decimal values.
     */
    public static JsonElement fromDecimal(BigDecimal value) {
        // Decimals are written through DecimalFunction.toString with no zero shortcut; fromInteger
        // does the same for BigInteger.
        return JsonNumber.of(DecimalFunction.toString(value));
    }

    /**
     * Returns JSON number representing double values.
     */
    public static JsonElement fromDouble(double value) {
        // NaN and infinities become JSON strings, since JSON numbers cannot represent them.
        // Negative zero compares equal to 0.0, so it is also written as the shared zero.
        if (DoubleFunction.isNaN(value) || DoubleFunction.isInfinite(value)) {
            return JsonString.of(DoubleFunction.toString(value));
        } else {
            return (value == 0.0) ? JsonNumber.zero : JsonNumber.of(DoubleFunction.toString(value));
        }
    }

    /**
     * Returns JSON array representing entity value list.
     */
    public static JsonElement fromEntityList(EntityValueList list, DataContext context) {
        // Builds the collection document: a value array plus optional delta, next and read links
        // and a count. Deleted entities are dropped unless the list is a delta list, where they
        // are sent as removals. For delta lists, changed links are appended to the same array
        // after the entities.
        int version = context.getVersionCode();
        AtOData at = AtOData.forVersion(version);
        int n = list.length();
        JsonArray jsonArray = new JsonArray(n);
        int i = 0;
        while (i < n) {
            EntityValue entityValue = list.getNullable(i);
            boolean keep = entityValue == null || !entityValue.isDeleted() || list.isDelta();
            if (keep) {
                JsonElement entityElement = fromEntityValue(entityValue, context);
                // Only plain objects are rewritten; compactEncode results (arrays or ordered
                // objects) keep their form. fromEntityValue never compacts deleted entities, so
                // those always reach the removal branch.
                if (list.isDelta() && entityValue != null && entityElement instanceof JsonObject && !(entityElement instanceof JsonOrderedObject)) {
                    JsonObject jsonObject = (JsonObject) entityElement;
                    String context_string;
                    // A deleted entity's object is emptied and refilled with id and a reason, plus
                    // the context "#<context path>/$deletedEntity". The reason is "changed" when
                    // the entity is also flagged updated and "deleted" otherwise. A live entity
                    // keeps its properties and gets the "/$entity" context and its ID.
                    if (entityValue.isDeleted()) {
                        context_string = CharBuffer.join3("#", entityValue.getEntitySet().getContextPath(), "/$deletedEntity");
                        jsonObject.clear();
                        String entityID = QueryFormatter.formatEntityID(entityValue, context);
                        jsonObject.setString("id", entityID);
                        String reason = entityValue.isUpdated() ? "changed" : "deleted";
                        jsonObject.setString("reason", reason);
                    } else {
                        context_string = CharBuffer.join3("#", entityValue.getEntitySet().getContextPath(), "/$entity");
                        jsonObject.setString(at.getContext(), context_string);
                        String entityID = QueryFormatter.formatEntityID(entityValue, context);
                        jsonObject.setString(at.getId(), entityID);
                    }
                    // Below 400 the context is prefixed with "$metadata".
                    if (version < 400) {
                        context_string = CharBuffer.join2("$metadata", context_string);
                    }
                    jsonObject.setString(at.getContext(), context_string);
                }
                jsonArray.add(entityElement);
            }
            i = i + 1;
        }
        JsonObject jsonObject = new JsonObject().withVersion(version);
        if (list.isDelta()) {
            ChangedLinkList links = list.getChangedLinks();
            int i0 = 0;
            int n0 = links.length();
            while (i0 < n0) {
                ChangedLink link = links.get(i0);
                EntityValue source = link.getSource();
                EntityValue target = link.getTarget();
                JsonObject linkObject = new JsonObject().withVersion(version);
                // Each changed link becomes an object with a "/$link" or "/$deletedLink" context
                // built from the source's resource path, plus the source ID and the navigation
                // name. The target ID is added only when the target has a defined type and a key.
                String context_string = CharBuffer.join3("#", source.getEntitySet().getResourcePath(), link.isDeleted() ? "/$deletedLink" : "/$link");
                linkObject.setString(at.getContext(), context_string);
                String sourceID = QueryFormatter.formatEntityID(source, context);
                linkObject.setString("source", sourceID);
                linkObject.setString("relationship", link.getSourceProperty().getName());
                if (target.getEntityType() != EntityType.undefined && target.hasKey()) {
                    String targetID = QueryFormatter.formatEntityID(target, context);
                    linkObject.setString("target", targetID);
                }
                jsonArray.add(linkObject);
                i0 = i0 + 1;
            }
        }
        jsonObject.set(valueField(version), jsonArray);
        String deltaLink = list.getDeltaLink();
        String nextLink = list.getNextLink();
        String readLink = list.getReadLink();
        Long totalCount = list.getTotalCount();
        if (deltaLink != null) {
            jsonObject.setString(at.getDeltaLink(), deltaLink);
        }
        if (nextLink != null) {
            jsonObject.setString(at.getNextLink(), nextLink);
        }
        if (readLink != null) {
            jsonObject.setString(at.getReadLink(), readLink);
        }
        // The total count is written as a number, or as its decimal text when bind option 16384 is
        // set, the same switch fromDataValue uses for long values.
        if (totalCount != null) {
            long longvalue = NullableLong.getValue(totalCount);
            boolean asJs = (context.getBindOptions() & 16384) != 0;
            jsonObject.set(at.count(), asJs ? fromString(LongFunction.toString(longvalue)) : fromLong(longvalue));
        }
        return jsonObject;
    }

    /**
     * Returns JSON object representing entity value.
     */
    public static JsonElement fromEntityValue(EntityValue entityValue, DataContext context) {
        // Properties come first. With bind option 1 set and no entity ID, the bare property object
        // is returned without control information or compaction. Deleted entities skip
        // compactEncode, so they stay plain objects that fromEntityList can rewrite into removal
        // entries.
        if (entityValue == null) {
            return null;
        }
        int bindOptions = context.getBindOptions();
        int version = context.getVersionCode();
        EntityType entityType = entityValue.getEntityType();
        JsonObject jsonObject = new JsonObject().withVersion(version);
        fromStructureProperties(jsonObject, (StructureBase) entityValue, context);
        boolean omitType = (bindOptions & 1) != 0;
        if (omitType && entityValue.getEntityID() == null) {
            return jsonObject;
        }
        addControlInformation(jsonObject, entityValue, context);
        if (entityValue.isDeleted()) {
            return jsonObject;
        }
        return compactEncode(jsonObject, entityType, context);
    }

    /**
     * Returns JSON number representing float values.
     */
    public static JsonElement fromFloat(float value) {
        // Same rules as fromDouble for single precision: NaN and infinities become strings, and
        // zero and negative zero become the shared zero.
        if (FloatFunction.isNaN(value) || FloatFunction.isInfinite(value)) {
            return JsonString.of(FloatFunction.toString(value));
        } else {
            return (value == 0.0F) ? JsonNumber.zero : JsonNumber.of(FloatFunction.toString(value));
        }
    }

    /**
     * Returns JSON number representing int values.
     */
    public static JsonElement fromInt(int value) {
        return (value == 0) ? JsonNumber.zero : JsonNumber.of(IntFunction.toString(value));
    }

    /**
     * Returns JSON number representing integer values.
     */
    public static JsonElement fromInteger(BigInteger value) {
        return JsonNumber.of(IntegerFunction.toString(value));
    }

    /**
     * Returns JSON number representing long values.
     */
    public static JsonElement fromLong(long value) {
        return (value == 0) ? JsonNumber.zero : JsonNumber.of(LongFunction.toString(value));
    }

    /**
     * Returns JSON element or null representing nullable binary values.
     */
    public static JsonElement fromNullableBinary(byte[] bytes) {
        // The fromNullable* helpers return null for a null input, which becomes JSON null when set
        // on an object, and otherwise delegate to the matching non-nullable converter.
        if (bytes == null) {
            return null;
        }
        return fromBinary(bytes);
    }

    /**
     * Returns JSON element or null representing nullable boolean values.
     */
    public static JsonElement fromNullableBoolean(Boolean value) {
        if (value == null) {
            return null;
        }
        return fromBoolean(NullableBoolean.getValue(value));
    }

    /**
     * Returns JSON element or null representing nullable byte values.
     */
    public static JsonElement fromNullableByte(Byte value) {
        if (value == null) {
            return null;
        }
        return fromByte(NullableByte.getValue(value));
    }

    /**
     * Returns JSON element or null representing nullable character values.
     */
    public static JsonElement fromNullableChar(Character value) {
        if (value == null) {
            return null;
        }
        return fromChar(NullableChar.getValue(value));
    }

    /**
     * Returns JSON element or null representing nullable decimal values.
     */
    public static JsonElement fromNullableDecimal(BigDecimal value) {
        if (value == null) {
            return null;
        }
        return fromDecimal(value);
    }

    /**
     * Returns JSON element or null representing nullable double values.
     */
    public static JsonElement fromNullableDouble(Double value) {
        if (value == null) {
            return null;
        }
        return fromDouble(NullableDouble.getValue(value));
    }

    /**
     * Returns JSON element or null representing nullable float values.
     */
    public static JsonElement fromNullableFloat(Float value) {
        if (value == null) {
            return null;
        }
        return fromFloat(NullableFloat.getValue(value));
    }

    /**
     * Returns JSON element or null representing nullable int values.
     */
    public static JsonElement fromNullableInt(Integer value) {
        if (value == null) {
            return null;
        }
        return fromInt(NullableInt.getValue(value));
    }

    /**
     * Returns JSON element or null representing nullable integer values.
     */
    public static JsonElement fromNullableInteger(BigInteger value) {
        if (value == null) {
            return null;
        }
        return fromInteger(value);
    }

    /**
     * Returns JSON element or null representing nullable long values.
     */
    public static JsonElement fromNullableLong(Long value) {
        if (value == null) {
            return null;
        }
        return fromLong(NullableLong.getValue(value));
    }

    /**
     * Returns JSON element or null representing nullable short values.
     */
    public static JsonElement fromNullableShort(Short value) {
        if (value == null) {
            return null;
        }
        return fromShort(NullableShort.getValue(value));
    }

    /**
     * Returns JSON element or null representing nullable string values.
     */
    public static JsonElement fromNullableString(String value) {
        if (value == null) {
            return null;
        }
        return fromString(value);
    }

    /**
     * Returns JSON number representing short values.
     */
    public static JsonElement fromShort(short value) {
        return (value == 0) ? JsonNumber.zero : JsonNumber.of(ShortFunction.toString(value));
    }

    /**
     * Adds JSON fields for stream within effective structure instance.
     */
    private static void fromStream(Property streamProperty, StreamLink streamLink, JsonObject parentObject, DataContext context) {
        // Stream properties produce only link fields, and only when bind option 8 is set. linksAll
        // is forced on for v3 and otherwise follows bind option 32. Without it, links that repeat
        // the stream's value path are left out, as is a read link equal to the edit link. For
        // example, in v4 without bit 32, value path "Photos(1)/Thumb" and no stored links write
        // neither link; in v3 both links are written as that path.
        int bindOptions = context.getBindOptions();
        int version = context.getVersionCode();
        AtOData at = AtOData.forVersion(version);
        boolean linksAll = (bindOptions & 32) != 0;
        boolean v3 = version < 400;
        boolean options = (bindOptions & 8) != 0;
        if (options) {
            if ((bindOptions & 32) == 0 && !v3) {
                linksAll = false;
            } else {
                linksAll = true;
            }
            String mediaType = streamLink.getMediaType();
            String entityTag = streamLink.getEntityTag();
            String editLink = streamLink.getEditLink();
            String readLink = streamLink.getReadLink();
            String sourceURL = streamLink.getValuePath();
            if (sourceURL != null) {
                if (editLink == null && linksAll) {
                    editLink = sourceURL;
                }
                if (NullableString.hasValue(editLink, sourceURL) && !(linksAll)) {
                    editLink = null;
                }
                if (readLink == null) {
                    readLink = sourceURL;
                }
                if (NullableString.hasValue(readLink, sourceURL) && !(linksAll)) {
                    readLink = null;
                }
                if (readLink != null && NullableString.equal(readLink, editLink) && !(linksAll)) {
                    readLink = null;
                }
            }
            // v3 nests the fields as {name: {"__mediaresource": {...}}}, written only if
            // non-empty. v4 writes each as the property name plus a suffix on the parent object.
            // toStructureProperties reads both shapes.
            if (v3) {
                JsonObject mediaObject = new JsonObject().withVersion(version);
                if (mediaType != null) {
                    mediaObject.setString(at.getMediaContentType(), mediaType);
                }
                if (entityTag != null) {
                    mediaObject.setString(at.getMediaEtag(), entityTag);
                }
                if (editLink != null) {
                    mediaObject.setString(at.getMediaEditLink(), editLink);
                }
                if (readLink != null) {
                    mediaObject.setString(at.getMediaReadLink(), readLink);
                }
                if (mediaObject.size() != 0) {
                    JsonObject propObject = new JsonObject().withVersion(version);
                    propObject.set(V3_MEDIARESOURCE, (JsonElement) mediaObject);
                    parentObject.setObject(streamProperty.getName(), propObject);
                }
            } else {
                if (mediaType != null) {
                    parentObject.setString(CharBuffer.join2(streamProperty.getName(), at.getMediaContentType()), mediaType);
                }
                if (entityTag != null) {
                    parentObject.setString(CharBuffer.join2(streamProperty.getName(), at.getMediaEtag()), entityTag);
                }
                if (editLink != null) {
                    parentObject.setString(CharBuffer.join2(streamProperty.getName(), at.getMediaEditLink()), editLink);
                }
                if (readLink != null) {
                    parentObject.setString(CharBuffer.join2(streamProperty.getName(), at.getMediaReadLink()), readLink);
                }
            }
        }
    }

    /**
     * Returns JSON string representing string values.
     */
    public static JsonElement fromString(String value) {
        return JsonString.of(value);
    }

    /**
     * Converts effective structure instance to JSON, including dynamic properties.
     */
    private static void fromStructureProperties(JsonObject jsonObject, StructureBase structureBase, DataContext context) {
        // Writes one structure's fields. Bind option 1 (keysOnly) limits basic properties to keys.
        // Bits 2 or 4 mean patching, which writes only values that differ from the old copy. Bit 4
        // or keysOnly keeps keys in a patch, bit 8 expands navigation properties nested in insert
        // mode, and bit 16777216 writes each property under its JSON field name. The old copy
        // comes from getOldComplex or getOldEntity.
        StructureType structureType = structureBase.getStructureType();
        int bindOptions = context.getBindOptions();
        boolean keysOnly = (bindOptions & 1) != 0;
        boolean patching = (bindOptions & 2) != 0 || (bindOptions & 4) != 0;
        boolean existing = keysOnly || (bindOptions & 4) != 0;
        boolean deep = (bindOptions & 8) != 0;
        boolean jsonFields = (bindOptions & 16777216) != 0;
        PropertyList structProperties = structureType.getPropertyList();
        StructureBase structOld = null;
        if (structureBase instanceof ComplexValue) {
            structOld = (StructureBase) ((ComplexValue) structureBase).getOldComplex();
        } else if (structureBase instanceof EntityValue) {
            structOld = (StructureBase) ((EntityValue) structureBase).getOldEntity();
        }
        // Deep mode writes every navigation property that has a value and is in the property list.
        // It skips null values and empty lists under keysOnly, and skips server-only properties.
        // The custom field ordering is given the type's property map before each write.
        if (deep) {
            PropertyList navigationProperties = structureType.getNavigationProperties();
            int navigationProperties_i = 0;
            int navigationProperties_n = navigationProperties.length();
            while (navigationProperties_i < navigationProperties_n) {
                Property thisProperty = navigationProperties.get(navigationProperties_i);
                boolean visible = structureBase.hasDataValue(thisProperty) && structProperties.includes(thisProperty);
                if (visible) {
                    DataValue value = structureBase.getDataValue(thisProperty);
                    boolean wanted = true;
                    if (keysOnly && (value == null || (value instanceof EntityValueList && ((EntityValueList) value).isEmpty()))) {
                        wanted = false;
                    }
                    if (wanted) {
                        ((JsonObject.FieldOrdering) NullableObject.getValue(jsonObject.getCustomOrdering())).setPropertyMap(structureType.getPropertyMap());
                        boolean serverOnly = Any_as_data_NavigationProperty.cast(thisProperty).getServerOnly();
                        if (!serverOnly) {
                            expandChildren(jsonObject, thisProperty, value, context);
                        }
                    }
                }
                navigationProperties_i = navigationProperties_i + 1;
            }
        }
        int basic_i = 0;
        int basic_n = structProperties.length();
        while (basic_i < basic_n) {
            Property basicProperty = structProperties.get(basic_i);
            boolean available = structureBase.hasDataValue(basicProperty);
            if (available) {
                DataValue dataValue = structureBase.getDataValue(basicProperty);
                context.prepareToFormat(dataValue);
                // Navigation values in this loop are sent only for entities. A new entity, or a
                // locally created one that DataInternal.offlineDeepCreate allows, writes its
                // children as a deep create. Otherwise a deep update is written when the entity is
                // flagged as a deep-update parent, or when it is patching and has changed
                // bindings.
                if (basicProperty.isNavigation()) {
                    if (structureBase instanceof EntityValue) {
                        EntityValue entity = (EntityValue) structureBase;
                        boolean insert = entity.isNew() || (entity.isLocal() && entity.isCreated() && DataInternal.offlineDeepCreate(entity));
                        if (insert) {
                            if (dataValue != null) {
                                deepCreate(jsonObject, basicProperty, dataValue, context);
                            }
                        } else {
                            boolean update = isDeepUpdateParent(entity);
                            update = update || (patching && entity.hasChangedBindings());
                            if (update && dataValue != null) {
                                deepUpdate(jsonObject, basicProperty, dataValue, context);
                            }
                        }
                    }
                } else {
                    // keysOnly keeps only keys. Patching drops keys unless existing is set, and
                    // drops any non-key value that DataEquality finds equal to the old one;
                    // changed values are announced through prepareToPatch.
                    boolean wanted = true;
                    if (keysOnly) {
                        wanted = basicProperty.isKey();
                    } else if (patching) {
                        if (basicProperty.isKey() && !existing) {
                            wanted = false;
                        } else {
                            // Patching an entity needs its old values. The only exception is a new
                            // entity flagged as a deep-update child, which has none and is written
                            // in full. A complex value without an old copy is also written in
                            // full.
                            if (structOld == null) {
                                StructureType structureType0 = structureBase.getStructureType();
                                if (structureType0.isEntity()) {
                                    EntityValue entity = Any_as_data_EntityValue.cast(structureBase);
                                    if (!(isDeepUpdateChild(entity) && entity.isNew())) {
                                        throw UsageException.withMessage("Attempted to update (patch) an entity without 'old' values.");
                                    }
                                }
                            } else if (!basicProperty.isKey()) {
                                DataValue oldValue = basicProperty.getOptionalValue(structOld);
                                boolean same = DataEquality.singleton.equal(dataValue, oldValue);
                                if (same) {
                                    wanted = false;
                                } else {
                                    context.prepareToPatch(dataValue, oldValue);
                                }
                            }
                        }
                    }
                    if (wanted) {
                        // Stream properties write link annotations through fromStream instead of a
                        // value. Other properties are converted with fromDataValue, and null is
                        // written as JSON null.
                        if (basicProperty.getType().isStream()) {
                            StreamLink streamLink = Any_as_data_StreamLink.cast(dataValue);
                            fromStream(basicProperty, streamLink, jsonObject, context);
                        } else {
                            if (jsonFields) {
                                jsonObject.set(basicProperty.getJsonField(), fromDataValue(dataValue, context));
                            } else {
                                jsonObject.set(basicProperty.getName(), fromDataValue(dataValue, context));
                            }
                        }
                    }
                }
            }
            basic_i = basic_i + 1;
        }
        // Dynamic properties are processed when either the current or the old structure has some.
        // While patching, a name found only in the old copy is set to null in the current
        // structure's own dynamic map, so it is written as JSON null. For example, old
        // {Color:"red"} and new {} give "Color": null and leave Color null in the value.
        boolean availableDynamicProperties = structureBase.hasDynamicProperties();
        if (structOld != null && ((StructureBase) NullableObject.getValue(structOld)).hasDynamicProperties()) {
            availableDynamicProperties = true;
        }
        if (availableDynamicProperties) {
            DataValueMap dynamicProperties = structureBase.getDynamicProperties();
            if (patching && structOld != null && ((StructureBase) NullableObject.getValue(structOld)).hasDynamicProperties()) {
                StringList namesOld = structOld.getDynamicProperties().keys();
                int namesOld_i = 0;
                int namesOld_n = namesOld.length();
                while (namesOld_i < namesOld_n) {
                    String nameOld = namesOld.get(namesOld_i);
                    boolean affected = dynamicProperties.has(nameOld);
                    if (!affected) {
                        dynamicProperties.set(nameOld, null);
                    }
                    namesOld_i = namesOld_i + 1;
                }
            }
            DataValueMap.EntryList entries = dynamicProperties.entries();
            int i = 0;
            int n = entries.length();
            while (i < n) {
                DataValueMap.Entry entry = entries.get(i);
                String name = entry.getKey();
                DataValue dataValue = entry.getValue();
                boolean wanted = true;
                // Unchanged dynamic values are skipped when patching. Each value written also gets
                // a type annotation from setDynamicType when its bare JSON form would be read back
                // as another type.
                if (patching && structOld != null) {
                    DataValue oldValue = structOld.getDynamicProperties().get(name);
                    boolean same = DataEquality.singleton.equal(dataValue, oldValue);
                    if (same) {
                        wanted = false;
                    } else {
                        context.prepareToPatch(dataValue, oldValue);
                    }
                }
                if (wanted) {
                    jsonObject.set(name, fromDataValue(dataValue, context));
                    setDynamicType(jsonObject, name, dataValue, context);
                }
                i = i + 1;
            }
        }
    }

    /**
     * Returns enum value.
     */
    private static EnumValue getEnumValue(EnumType enumType, String memberName) {
        // An unknown member name throws instead of returning null.
        EnumValue enumValue = enumType.findMember(memberName);
        if (enumValue == null) {
            throw JsonException.withMessage(CharBuffer.join4("Undefined enum member: ", enumType.getName(), ", ", memberName));
        }
        return enumValue;
    }

    /**
     * Returns JSON text as a subtype of number or string.
     */
    private static String getNumberText(JsonElement jsonElement) {
        // Number text may arrive as a JSON number or as a string, such as a long, decimal or float
        // written as text in v3 or under bind option 16384. Any other element throws.
        if (jsonElement instanceof JsonNumber) {
            return ((JsonNumber) jsonElement).getValue();
        } else if (jsonElement instanceof JsonString) {
            return ((JsonString) jsonElement).getValue();
        } else {
            throw JsonException.withMessage(CharBuffer.join3("Cannot obtain number text from ", ClassName.of(jsonElement), "."));
        }
    }

    /**
     * Returns JSON text as a subtype of string.
     */
    private static String getStringText(JsonElement jsonElement) {
        // Only JSON strings qualify; numbers, booleans, objects and null throw, so toString never
        // turns other types into text.
        if (jsonElement instanceof JsonString) {
            return ((JsonString) jsonElement).getValue();
        } else {
            throw JsonException.withMessage(CharBuffer.join3("Cannot obtain string text from ", ClassName.of(jsonElement), "."));
        }
    }

    /**
     * Adds ID value or key value JSON elements, if applicable.
     */
    private static void includeIdOrKey(JsonObject jsonObject, EntityValue entityValue, DataContext context) {
        // Only entities with a key get anything. From version code 401 the formatted entity ID is
        // written to the id field and the key properties are removed, so the child is identified
        // by ID alone. Below 401 the key properties are written again from the entity's current
        // values.
        boolean key = entityValue.hasKey();
        if (key) {
            PropertyList keyProperties = entityValue.getEntityType().getKeyProperties();
            int version = context.getVersionCode();
            AtOData at = AtOData.forVersion(version);
            if (version >= 401) {
                String entityID = QueryFormatter.formatEntityID(entityValue, context);
                jsonObject.set(at.getId(), (JsonElement) JsonString.of(entityID));
                int keyProperties_i = 0;
                int keyProperties_n = keyProperties.length();
                while (keyProperties_i < keyProperties_n) {
                    Property keyProperty = keyProperties.get(keyProperties_i);
                    Ignore.valueOf_boolean(jsonObject.remove(keyProperty.getName()));
                    keyProperties_i = keyProperties_i + 1;
                }
            } else {
                int keyProperties_i = 0;
                int keyProperties_n = keyProperties.length();
                while (keyProperties_i < keyProperties_n) {
                    Property keyProperty = keyProperties.get(keyProperties_i);
                    JsonElement element = fromDataValue(entityValue.getDataValue(keyProperty), context);
                    jsonObject.set(keyProperty.getName(), element);
                    keyProperties_i = keyProperties_i + 1;
                }
            }
        }
    }

    /**
     * Returns likely data type of primitive element.
     */
    private static DataType inferDataTypeFromValue(JsonElement value) {
        // Used for open-type fields without a type annotation. Strings and booleans map directly,
        // any JSON number is taken as a double, and null, objects and arrays give UNKNOWN, which
        // toStructureProperties drops. This is why setDynamicType annotates numbers other than
        // finite doubles.
        if (value != null) {
            if (value instanceof JsonString) {
                return BasicType.STRING;
            } else if (value instanceof JsonBoolean) {
                return BasicType.BOOLEAN;
            } else if (value instanceof JsonNumber) {
                return BasicType.DOUBLE;
            }
        }
        return BasicType.UNKNOWN;
    }

    /**
     * Change flag 32 on a child makes expandChildren nest a single-valued child in full.
     */
    private static boolean isDeepUpdate(EntityValue entityValue) {
        return entityValue.getChangeFlag(32);
    }

    /**
     * Change flag 256 marks a deep-update child. Such a child is nested, and in delta mode it is
     * the only kind written. It loses its back-links, gains its ID or key, and may be patched
     * without old values when it is new.
     */
    private static boolean isDeepUpdateChild(EntityValue entityChild) {
        return entityChild.getChangeFlag(256);
    }

    /**
     * Bind option 2097152 selects delta-style deep updates. Only deep-update children are written,
     * and deepUpdate renames the field with the delta suffix.
     */
    private static boolean isDeepUpdateDelta(DataContext context) {
        return context.getBindOption(2097152);
    }

    /**
     * Change flag 128 makes fromStructureProperties write the entity's navigation properties as a
     * deep update.
     */
    private static boolean isDeepUpdateParent(EntityValue entityValue) {
        return entityValue.getChangeFlag(128);
    }

    /* Indicates whether given JSON value may encode one or more reference relationship (navigation link) values. */
    private static boolean isNavigationReference(JsonElement jsonElement, Property navProperty) {
        // Detects the reference shape: an object with exactly one field, "@id". For a collection,
        // the first array item that is a single-field object decides, so
        // [{"ID":1,"Name":"a"},{"@id":"C(2)"}] counts as references. Arrays without such an item,
        // and non-navigation properties, give false.
        if (navProperty.isNavigation()) {
            JsonElement element = jsonElement;
            if (navProperty.isCollection()) {
                if (element instanceof JsonArray) {
                    JsonArray array = (JsonArray) element;
                    int array_i = 0;
                    int array_n = array.length();
                    while (array_i < array_n) {
                        JsonElement item = array.get(array_i);
                        if (item instanceof JsonObject) {
                            JsonObject jsonObject = (JsonObject) item;
                            if (jsonObject.size() == 1) {
                                return jsonObject.has("@id");
                            }
                        }
                        array_i = array_i + 1;
                    }
                }
            } else {
                if (element instanceof JsonObject) {
                    JsonObject jsonObject = (JsonObject) element;
                    if (jsonObject.size() == 1) {
                        return jsonObject.has("@id");
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns OData name for data type.
     */
    private static String odataName(DataType dataType, DataContext context) {
        // Type names come from DataInternal.odataTypeName, with the v3 and non-v3 flags derived
        // from the version code.
        int version = context.getVersionCode();
        boolean v3 = version < 400;
        return DataInternal.odataTypeName(dataType, version, v3, !v3);
    }

    /**
     * Updates given JSON object to omit back-link properties.
     */
    private static void omitBackLinks(Property linkProperty, JsonObject json) {
        // Removes, from a nested child's JSON, the partner navigation that points back to the
        // parent and the fields named by that partner's referential constraints. For example, for
        // Order.Items with partner "Order" constrained on "OrderID", each nested item loses
        // "Order" and "OrderID". Nothing changes when there is no partner path or the target type
        // lacks that property.
        String backLinkName = linkProperty.getPartnerPath();
        if (backLinkName != null) {
            EntityType targetType = linkProperty.getRelatedEntityType();
            Property backLink = targetType.getPropertyMap().get(backLinkName);
            if (backLink != null) {
                Ignore.valueOf_boolean(json.remove(backLinkName));
                StringList keys = backLink.getReferentialConstraints().keys();
                int keys_i = 0;
                int keys_n = keys.length();
                while (keys_i < keys_n) {
                    String key = keys.get(keys_i);
                    Ignore.valueOf_boolean(json.remove(key));
                    keys_i = keys_i + 1;
                }
            }
        }
    }

    /**
     * Returns the data value parsed from given JSON document.
     */
    public static DataValue parseDocument(JsonElement jsonElement, DataType expected, DataContext context) {
        // The v3 "d" wrapper is removed first. For basic, enum and v3 complex types, and for
        // entity types when the context names an entity wrapper, the value is taken from the
        // wrapping field: the wrapper name for entities, else the version's value field. In v3 an
        // object whose single field is neither that field nor __metadata yields that field
        // instead, so {"d":{"GetCount":5}} gives 5.
        if (jsonElement == null) {
            return null;
        }
        int version = context.getVersionCode();
        boolean v3 = version < 400;
        jsonElement = unwrapDocument(jsonElement, context);
        boolean isEntity = expected.isEntity();
        String wrapper = context.getEntityValueWrapper();
        wrapper = StringDefault.emptyIfNull(wrapper);
        isEntity = isEntity && wrapper.length() != 0;
        if (expected.isBasic() || expected.isEnum() || (v3 && expected.isComplex()) || isEntity) {
            if (jsonElement instanceof JsonObject) {
                JsonObject jsonObject = (JsonObject) jsonElement;
                String valueField = isEntity ? NullableString.getValue(context.getEntityValueWrapper()) : valueField(version);
                if (v3 && jsonObject.size() == 1 && !jsonObject.has(valueField) && !jsonObject.has(V3_METADATA)) {
                    StringList fields = jsonObject.keys();
                    valueField = fields.first();
                }
                jsonElement = jsonObject.getRequiredField(valueField);
            }
        }
        return toDataValue(jsonElement, expected, context);
    }

    /**
     * Returns a entity value parsed from JSON document.
     */
    public static EntityValue parseLink(JsonElement jsonElement, EntityType expected, DataContext context) {
        // The reference field depends on the version code: "@id" from 401, "@odata.id" for 400 and
        // "uri" below. The entity set comes from the top expected item. References starting with
        // '$' are rejected with a JsonException.
        int version = context.getVersionCode();
        JsonObject jsonObject = JsonObject.fromElement(unwrapDocument(jsonElement, context));
        EntitySet entitySet = context.topExpected().getEntitySet();
        String fieldName = version >= 401 ? AT_ID : (version == 400 ? AT_ODATA_ID : V3_URI);
        String str = jsonObject.getString(fieldName);
        if (StringFunction.startsWith(str, "$")) {
            throw JsonException.withMessage(CharBuffer.join3("Invalid Content-ID reference in link: ", str, "."));
        }
        return parseReference(str, expected, entitySet, context);
    }

    /**
     * Returns collection of entities parsed from a collection of JSON document.
     */
    public static EntityValueList parseLinks(JsonElement jsonElement, EntityType expected, DataContext context) {
        // Accepts an object holding the array under the version's value field, or a bare array.
        // Null items are skipped, and each other item goes through parseLink.
        int version = context.getVersionCode();
        String field = valueField(version);
        jsonElement = unwrapDocument(jsonElement, context);
        JsonArray array = null;
        if (jsonElement instanceof JsonObject) {
            JsonObject jsonObject = JsonObject.fromElement(jsonElement);
            array = jsonObject.getArray(field);
        } else {
            array = JsonArray.fromElement(jsonElement);
        }
        EntityValueList valueList = new EntityValueList().withItemType(expected);
        int array_i = 0;
        int array_n = array.length();
        while (array_i < array_n) {
            JsonElement item = array.get(array_i);
            if (item != null) {
                EntityValue link = parseLink(item, expected, context);
                valueList.add(link);
            }
            array_i = array_i + 1;
        }
        return valueList;
    }

    /**
     * A value counts as zoned when it ends in 'Z', or has '+' or '-' at index 10 or later. The
     * hyphens at indexes 4 and 7 of a yyyy-mm-dd prefix are therefore not mistaken for an offset.
     * Zoned values are parsed as global, normalized and converted to local time; a null from the
     * global parser is passed on.
     */
    private static LocalDateTime parseLocalDT(String dttm) {
        boolean noExternalZone = !StringFunction.endsWith(dttm, "Z") && StringFunction.indexOf(dttm, "+", 10) == -1 && StringFunction.indexOf(dttm, "-", 10) == -1;
        if (noExternalZone) {
            return LocalDateTime.parse(dttm);
        }
        GlobalDateTime parsed = GlobalDateTime.parse(dttm);
        if (parsed != null) {
            return parsed.normalize().toLocal();
        } else {
            return null;
        }
    }

    /**
     * Same as the five-argument form, with bindAllowed false.
     */
    public static EntityValue parseReference(String reference, EntityType entityType, EntitySet entitySet, DataContext context) {
        return parseReference(reference, entityType, entitySet, context, false);
    }

    /**
     * Returns entity value representing object with given ID.
     * The returned reference may be resolved in place.
     */
    public static EntityValue parseReference(String reference, EntityType entityType, EntitySet entitySet, DataContext context, boolean bindAllowed) {
        // A reference that parses as a canonical URL yields that entity: its read link is
        // re-formatted in canonical form, it is marked as a reference, and it is placed in the
        // given set if the URL named none. Any other reference yields an unresolved placeholder of
        // the given type, not new, whose read link is the reference made relative by the context.
        Ignore.valueOf_boolean(bindAllowed);
        EntityValue entity = QueryParser.parseCanonicalURL(reference, context);
        if (entity != null) {
            DataInternal.withoutLock((StructureBase) entity, () -> {
                entity.setReadLink(QueryFormatter.formatCanonicalURL(entity, context));
                entity.setReference(true);
                if (entity.getEntitySet() == EntitySet.undefined) {
                    entity.setEntitySet(entitySet);
                }
            });
            return entity;
        } else {
            EntityValue unresolved = EntityValue.ofType(entityType);
            DataInternal.withoutLock((StructureBase) unresolved, () -> {
                unresolved.setEntitySet(entitySet);
                unresolved.setReadLink(context.maybeRelative(reference));
                unresolved.setNew(false);
                unresolved.setReference(true);
            });
            return unresolved;
        }
    }

    /**
     * Values shaped "/Date(...)/" are tick strings handled by parseTicksMS, and any other text is
     * parsed by GlobalDateTime.parse. Either path gives null on failure.
     */
    public static GlobalDateTime parseTicksGDT(String dttm) {
        boolean filterOrExportTimestamp = StringFunction.startsWith(dttm, "/Date(") && StringFunction.endsWith(dttm, ")/");
        GlobalDateTime parsed = null;
        if (filterOrExportTimestamp) {
            parsed = parseTicksMS(dttm);
        } else {
            parsed = GlobalDateTime.parse(dttm);
        }
        return parsed;
    }

    /**
     * Tick strings are converted to UTC and then to local time; other text goes through
     * parseLocalDT, which also accepts zoned values.
     */
    public static LocalDateTime parseTicksLDT(String dttm) {
        boolean filterOrExportTimestamp = StringFunction.startsWith(dttm, "/Date(") && StringFunction.endsWith(dttm, ")/");
        LocalDateTime parsed = null;
        if (filterOrExportTimestamp) {
            GlobalDateTime time = parseTicksMS(dttm);
            if (time != null) {
                parsed = time.normalize().toLocal();
            }
        } else {
            parsed = parseLocalDT(dttm);
        }
        return parsed;
    }

    /**
     * Parses "/Date(ms)/", "/Date(ms+min)/" or "/Date(ms-min)/". The offset search starts one
     * character later for a negative millisecond count, so that sign is not taken as an offset.
     * The milliseconds always start at index 6 and keep their sign. A '+' offset in minutes is
     * subtracted and a '-' offset added: "/Date(3600000+60)/" gives 3600000 − 60 × 60000 = 0, the
     * epoch. Unparsable numbers yield null.
     */
    private static GlobalDateTime parseTicksMS(String dttm) {
        int start = StringFunction.startsWith(dttm, "/Date(-") ? 7 : 6;
        int index_pos = StringFunction.indexOf(dttm, "+", start);
        int index_neg = index_pos == -1 ? StringFunction.indexOf(dttm, "-", start) : -1;
        long ms = 0;
        if (index_pos != -1) {
            Long ms_long = SchemaFormat.parseLong(StringFunction.substring(dttm, 6, index_pos));
            if (ms_long == null) {
                return null;
            }
            ms = NullableLong.getValue(ms_long);
            Integer offset_int = SchemaFormat.parseInt(StringFunction.slice(dttm, index_pos + 1, -2));
            if (offset_int == null) {
                return null;
            }
            int offset = NullableInt.getValue(offset_int);
            ms = ms - (offset * 60000);
        } else if (index_neg != -1) {
            Long ms_long = SchemaFormat.parseLong(StringFunction.substring(dttm, 6, index_neg));
            if (ms_long == null) {
                return null;
            }
            ms = NullableLong.getValue(ms_long);
            Integer offset_int = SchemaFormat.parseInt(StringFunction.slice(dttm, index_neg + 1, -2));
            if (offset_int == null) {
                return null;
            }
            int offset = NullableInt.getValue(offset_int);
            ms = ms + (offset * 60000);
        } else {
            Long ms_long = SchemaFormat.parseLong(StringFunction.slice(dttm, 6, -2));
            if (ms_long == null) {
                return null;
            }
            ms = NullableLong.getValue(ms_long);
        }
        return GDT_1970.plusMillis(ms);
    }

    /**
     * Converts duration text to a time of day, the form fromDataValue writes at version codes of
     * 300 and below; an unparsable duration yields null, which toDataValue reports.
     */
    private static LocalTime parseTimeV3(String time) {
        XmlDuration duration = XmlDuration.parse(time);
        if (duration != null) {
            return duration.toTime();
        }
        return null;
    }

    /**
     * Processes control information (metadata).
     */
    private static void processControlInformation(JsonObject jsonObject, EntityValue entityValue, DataContext context) {
        // Reads control information into an entity already filled with properties. Under bind
        // option 2048, each state flag is true only when its field is exactly the JsonBoolean.TRUE
        // constant, and absent or other values give false. Under bind option 4096, a nested old
        // copy is parsed with the same entity type and attached.
        EntityType entityType = entityValue.getEntityType();
        int bindOptions = context.getBindOptions();
        int version = context.getVersionCode();
        AtOData at = AtOData.forVersion(version);
        boolean noMetadata = (bindOptions & 0x80000) != 0;
        boolean hasCanonicalURL = (bindOptions & 0x10000) != 0;
        boolean sapData = (bindOptions & 2048) != 0;
        if (sapData) {
            entityValue.setNew(jsonObject.get(AT_SAP_IS_NEW) == JsonBoolean.TRUE);
            entityValue.setLocal(jsonObject.get(AT_SAP_IS_LOCAL) == JsonBoolean.TRUE);
            entityValue.setCreated(jsonObject.get(AT_SAP_IS_CREATED) == JsonBoolean.TRUE);
            entityValue.setUpdated(jsonObject.get(AT_SAP_IS_UPDATED) == JsonBoolean.TRUE);
            entityValue.setDeleted(jsonObject.get(AT_SAP_IS_DELETED) == JsonBoolean.TRUE);
            entityValue.setInErrorState(jsonObject.get(AT_SAP_IN_ERROR_STATE) == JsonBoolean.TRUE);
            if (entityType.isMedia()) {
                entityValue.getMediaStream().setOffline(jsonObject.get(AT_SAP_MEDIA_IS_OFFLINE) == JsonBoolean.TRUE);
            }
            entityValue.setPendingChanges(jsonObject.get(AT_SAP_HAS_PENDING_CHANGES) == JsonBoolean.TRUE);
            entityValue.setLocalRelatives(toNullableBoolean(jsonObject.get(AT_SAP_HAS_LOCAL_RELATIVES)));
            entityValue.setRelativesWithPendingChanges(toNullableBoolean(jsonObject.get(AT_SAP_HAS_RELATIVES_WITH_PENDING_CHANGES)));
        }
        boolean oldEntity = (bindOptions & 4096) != 0;
        if (oldEntity) {
            JsonObject entityValues = jsonObject.getNullableObject(AT_SAP_OLD_ENTITY_VALUES);
            if (entityValues != null) {
                JsonObject json = entityValues;
                EntityValue entityValueOld = toEntityValue(json, entityType, context);
                entityValue.setOldEntity(entityValueOld);
            }
        }
        // From 400, with bind option 0x10000 clear, IDs and links are read and made relative by
        // the context, unless bind option 0x80000 (noMetadata) is set. The entity tag is always
        // read and must pass validateEntityTag, and media entities also read their stream fields.
        if (version >= 400) {
            if (!hasCanonicalURL) {
                if (!noMetadata) {
                    String id = jsonObject.getNullableString(at.getId());
                    id = context.maybeRelative(id);
                    entityValue.setEntityID(id);
                    String readLink = jsonObject.getNullableString(at.getReadLink());
                    readLink = context.maybeRelative(readLink);
                    entityValue.setReadLink(readLink);
                    String editLink = jsonObject.getNullableString(at.getEditLink());
                    editLink = context.maybeRelative(editLink);
                    entityValue.setEditLink(editLink);
                }
                String entityTag = jsonObject.getNullableString(at.getEtag());
                entityValue.setEntityTag(validateEntityTag(entityTag));
                if (entityType.isMedia()) {
                    String contentType = jsonObject.getNullableString(at.getMediaContentType());
                    entityValue.getMediaStream().setMediaType(contentType);
                    String etag = jsonObject.getNullableString(at.getMediaEtag());
                    entityValue.getMediaStream().setEntityTag(etag);
                    String editLink = jsonObject.getNullableString(at.getMediaEditLink());
                    editLink = context.maybeRelative(editLink);
                    entityValue.getMediaStream().setEditLink(editLink);
                    String readLink = jsonObject.getNullableString(at.getMediaReadLink());
                    readLink = context.maybeRelative(readLink);
                    entityValue.getMediaStream().setReadLink(readLink);
                }
            }
        } else {
            // v3 reads __metadata. The entity ID is its id or, for version codes of 200 and below,
            // the uri when id is missing. Both the read and edit links take the uri. noMetadata
            // suppresses both id and uri.
            JsonObject jsonObjectMetadata = jsonObject.getNullableObject(V3_METADATA);
            if (jsonObjectMetadata != null) {
                String id = noMetadata ? null : context.maybeRelative(jsonObjectMetadata.getNullableString(V3_ID));
                String uri = noMetadata ? null : context.maybeRelative(jsonObjectMetadata.getNullableString(V3_URI));
                if (!hasCanonicalURL) {
                    String entityID = id != null ? id : (version <= 200 ? uri : null);
                    entityValue.setEntityID(entityID);
                    entityValue.setReadLink(uri);
                    entityValue.setEditLink(uri);
                    entityValue.setEntityTag(jsonObjectMetadata.getNullableString(at.getEtag()));
                    if (entityType.isMedia()) {
                        entityValue.getMediaStream().setMediaType(jsonObjectMetadata.getNullableString(at.getMediaContentType()));
                        entityValue.getMediaStream().setEntityTag(jsonObjectMetadata.getNullableString(at.getMediaEtag()));
                        String nonRelativeEditLink = jsonObjectMetadata.getNullableString(at.getMediaEditLink());
                        entityValue.getMediaStream().setEditLink(context.maybeRelative(nonRelativeEditLink));
                        String nonRelativeReadLink = jsonObjectMetadata.getNullableString(at.getMediaReadLink());
                        entityValue.getMediaStream().setReadLink(context.maybeRelative(nonRelativeReadLink));
                    }
                }
                // With hasCanonicalURL, an object holding only a __metadata object that holds only
                // a uri is a reference. The key is copied from the parsed canonical URL, and the
                // entity is marked as binding and reference.
                if (hasCanonicalURL && uri != null && jsonObject.size() == 1 && jsonObjectMetadata.size() == 1) {
                    EntityValue value = QueryParser.parseCanonicalURL(uri, context);
                    if (value != null) {
                        entityValue.copyKey(value);
                        entityValue.setBinding(true);
                        entityValue.setReference(true);
                    }
                }
            }
        }
        // An entity that has no old copy, is not new and was read with metadata gets takeSnapshot.
        // This runs last, so it sees every property and control field set above.
        if (entityValue.getOldEntity() == null && !entityValue.isNew() && !noMetadata) {
            entityValue.takeSnapshot();
        }
    }

    /**
     * Returns type for element of open structure type, with best effort depending on given OData type name or native JSON type.
     */
    private static DataType resolveOpenType(String odataType, JsonElement jsonElement, DataContext context) {
        // Resolution order: no type name means inferring the type from the JSON value.
        // "Collection(X)" resolves X without a value and wraps it in a list type. A leading '#' is
        // stripped. Names that start with "Edm." or contain a dot are resolved as given, and any
        // other name gets "Edm." prepended, so "Int32" becomes "Edm.Int32". An unresolved name
        // throws.
        if (odataType == null) {
            return inferDataTypeFromValue(jsonElement);
        }
        if (StringFunction.startsWith(odataType, "Collection(") && StringFunction.endsWith(odataType, ")")) {
            DataType jsonItemType = resolveOpenType(StringFunction.slice(odataType, 11, -1), null, context);
            return DataType.listOf(jsonItemType);
        }
        DataType dataType = null;
        if (StringFunction.startsWith(odataType, "#")) {
            dataType = resolveOpenType(StringFunction.substring(odataType, 1), jsonElement, context);
        } else if (StringFunction.startsWith(odataType, "Edm.")) {
            dataType = context.resolveAnyType(odataType);
        } else if (StringFunction.includes(odataType, ".")) {
            dataType = context.resolveAnyType(odataType);
        } else {
            dataType = context.resolveAnyType(CharBuffer.join2("Edm.", odataType));
        }
        if (dataType == null) {
            throw JsonException.withMessage(CharBuffer.join3("Unknown data type: ", odataType, "."));
        }
        return dataType;
    }

    /**
     * Updates given JSON object for given dynamic property to include type, if required or applicable.
     */
    private static void setDynamicType(JsonObject jsonObject, String name, DataValue dataValue, DataContext context) {
        // Decides whether a value needs a type annotation to read back correctly. With bind option
        // 32 it always gets one. Otherwise strings and booleans (codes 1 and 3) need none, and
        // doubles need one only when NaN or infinite, since those are written as strings. Every
        // other type needs one, because a bare JSON number reads back as a double. Only version
        // codes of 400 and up write it, as the name plus the type suffix.
        if (dataValue != null) {
            DataType dataType = dataValue.getDataType();
            int typeCode = dataType.getCode();
            boolean emitType = (context.getBindOptions() & 32) != 0;
            if (!emitType) {
                if (typeCode == 1 || typeCode == 3) {
                    emitType = false;
                } else if (typeCode == 12) {
                    double floatvalue = DoubleValue.unwrap(dataValue);
                    if (DoubleFunction.isNaN(floatvalue) || DoubleFunction.isInfinite(floatvalue)) {
                        emitType = true;
                    }
                } else {
                    emitType = true;
                }
            }
            if (emitType) {
                int version = context.getVersionCode();
                if (version >= 400) {
                    AtOData at = AtOData.forVersion(version);
                    jsonObject.setString(CharBuffer.join2(name, at.getType()), odataName(dataType, context));
                }
            }
        }
    }

    /**
     * Converts JSON to basic value list.
     */
    public static DataValueList toBasicList(JsonElement jsonElement, DataType dataType, DataContext context) {
        // Rejects non-list types, and JSON null becomes an empty list of that type. An object
        // supplies its array under the version's value field. Each item, nulls included, is
        // converted with toDataValue against the item type.
        if (!dataType.isList()) {
            throw JsonException.withMessage(CharBuffer.join2(CharBuffer.join2("Expected value list type (parameter), found ", ObjectFunction.toString(dataType)), "."));
        }
        if (jsonElement == null) {
            DataValueList value = new DataValueList(0).withType(dataType);
            return value;
        } else {
            int version = context.getVersionCode();
            JsonArray jsonArray = JsonArray.empty;
            if (jsonElement instanceof JsonObject) {
                JsonObject jsonObject = (JsonObject) jsonElement;
                String valueField = valueField(version);
                jsonArray = jsonObject.getArray(valueField);
            } else {
                jsonArray = JsonArray.fromElement(jsonElement);
            }
            int n = jsonArray.length();
            DataValueList value = new DataValueList(n).withType(dataType);
            DataType itemType = dataType.getItemType();
            int i = 0;
            while (i < n) {
                JsonElement item = jsonArray.get(i);
                DataValue itemValue = toDataValue(item, itemType, context);
                value.addNullable(itemValue);
                i = i + 1;
            }
            return value;
        }
    }

    /**
     * Converts JSON to array of byte.
     */
    public static byte[] toBinary(JsonElement jsonElement) {
        // Line breaks are removed before base64 decoding, so wrapped base64 text is accepted. A
        // failure throws cannotParse with the original JSON.
        String text = getStringText(jsonElement);
        text = StringFunction.replaceAll(text, "\r", "");
        text = StringFunction.replaceAll(text, "\n", "");
        byte[] value = Base64Binary.parse(text);
        if (value == null) {
            throw JsonException.cannotParse(NullableObject.toString(jsonElement), "binary");
        }
        return value;
    }

    /**
     * Converts JSON to boolean.
     */
    public static boolean toBoolean(JsonElement jsonElement) {
        // Only a JSON boolean is accepted; the strings "true" and "false" throw.
        if (jsonElement instanceof JsonBoolean) {
            return ((JsonBoolean) jsonElement).getValue();
        } else {
            throw JsonException.cannotParse(NullableObject.toString(jsonElement), "boolean");
        }
    }

    /**
     * Converts JSON to byte.
     */
    public static byte toByte(JsonElement jsonElement) {
        // Like the other number converters, this accepts number or string text and throws
        // cannotParse when SchemaFormat returns null, such as for text that is not a byte.
        String text = getNumberText(jsonElement);
        Byte value = SchemaFormat.parseByte(text);
        if (value == null) {
            throw JsonException.cannotParse(text, "byte");
        }
        return NullableByte.getValue(value);
    }

    /**
     * Converts JSON to character.
     */
    public static char toChar(JsonElement jsonElement) {
        // Requires a string of exactly one character; the empty string and longer strings throw.
        String text = getStringText(jsonElement);
        char value = StringFunction.toChar(text);
        if (text.length() == 1) {
            return value;
        } else {
            throw JsonException.cannotParse(text, "char");
        }
    }

    /**
     * Converts JSON to complex list.
     */
    public static ComplexValueList toComplexList(JsonElement jsonElement, DataType dataType, DataContext context) {
        // Same shape as toBasicList, with items parsed by toComplexValue against the list's
        // complex item type.
        if (!dataType.isComplexList()) {
            throw JsonException.withMessage(CharBuffer.join2(CharBuffer.join2("Expected complex list type (parameter), found ", ObjectFunction.toString(dataType)), "."));
        }
        if (jsonElement == null) {
            ComplexValueList value = new ComplexValueList(0).withType(dataType);
            return value;
        } else {
            int version = context.getVersionCode();
            JsonArray jsonArray = JsonArray.empty;
            if (jsonElement instanceof JsonObject) {
                JsonObject jsonObject = (JsonObject) jsonElement;
                String valueField = valueField(version);
                jsonArray = jsonObject.getArray(valueField);
            } else {
                jsonArray = JsonArray.fromElement(jsonElement);
            }
            int n = jsonArray.length();
            ComplexValueList value = new ComplexValueList(n).withType(dataType);
            ComplexType itemType = Any_as_data_ComplexType.cast(dataType.getItemType());
            int i = 0;
            while (i < n) {
                JsonElement item = jsonArray.get(i);
                ComplexValue itemValue = toComplexValue(item, itemType, context);
                value.addNullable(itemValue);
                i = i + 1;
            }
            return value;
        }
    }

    /**
     * Converts JSON to complex value.
     */
    public static ComplexValue toComplexValue(JsonElement jsonElement, ComplexType expectedType, DataContext context) {
        // compactDecode either supplies the recorded ordered object, now holding this element's
        // values, with its parallel property list, or returns null, in which case the element is
        // used directly. The actual subtype is chosen before the value is created. The value's
        // lock is disabled while toStructureProperties writes its fields, then restored to its
        // previous state.
        if (jsonElement == null) {
            return null;
        }
        JsonObject jsonObject = JsonObject.empty;
        UntypedList fieldArray = UntypedList.empty;
        DataContext.CompactItem compactItem = compactDecode(jsonElement, (StructureType) expectedType, context);
        if (compactItem != null) {
            jsonObject = (JsonObject) Any_as_json_JsonOrderedObject.cast(compactItem.getOrderedObject());
            fieldArray = compactItem.getPropertyList();
        } else {
            jsonObject = JsonObject.fromElement(jsonElement);
        }
        ComplexType complexType = actualComplexType(jsonObject, expectedType, context);
        ComplexValue complexValue = ComplexValue.ofType(complexType);
        boolean wasLocked = DataInternal.lockDisable((StructureBase) complexValue);
        toStructureProperties(jsonObject, (StructureBase) complexValue, complexType, context, fieldArray);
        DataInternal.lockRestore((StructureBase) complexValue, wasLocked);
        return complexValue;
    }

    /**
     * Parses dataValue with the given dataType out of the provided jsonElement
     */
    public static DataValue toDataValue(JsonElement jsonElement, DataType dataType, DataContext context) {
        // Converts by the declared type's code. The scalar parsers return null on bad input. A
        // null result from any case, including codes without a case, is reported by a single
        // cannotParse at the end, so only JSON null maps to a null value.
        DataValue dataValue = null;
        if (jsonElement == null) {
            return null;
        } else {
            int default_v = context.getVersionCode();
            switch (dataType.getCode()) {
                case 1:
                    dataValue = StringValue.of(JsonValue.toString(jsonElement));
                    break;
                case  2:
                    dataValue = BinaryValue.of(JsonValue.toBinary(jsonElement));
                    break;
                case 3:
                    dataValue = BooleanValue.of(JsonValue.toBoolean(jsonElement));
                    break;
                case 4:
                    dataValue = CharValue.of(JsonValue.toChar(jsonElement));
                    break;
                case  5:
                    dataValue = ByteValue.ofNullable(SchemaFormat.parseByte(JsonValue.getNumberText(jsonElement)));
                    break;
                case  6:
                    dataValue = ShortValue.ofNullable(SchemaFormat.parseShort(JsonValue.getNumberText(jsonElement)));
                    break;
                case  7:
                    dataValue = IntValue.ofNullable(SchemaFormat.parseInt(JsonValue.getNumberText(jsonElement)));
                    break;
                case  8:
                    dataValue = LongValue.ofNullable(SchemaFormat.parseLong(JsonValue.getNumberText(jsonElement)));
                    break;
                case  9:
                    dataValue = IntegerValue.ofNullable(SchemaFormat.parseExponentialInteger(JsonValue.getNumberText(jsonElement)));
                    break;
                case  10:
                    dataValue = DecimalValue.ofNullable(SchemaFormat.parseExponentialDecimal(JsonValue.getNumberText(jsonElement)));
                    break;
                // The float texts "NaN", "INF" and "-INF" are matched exactly before numeric
                // parsing; getNumberText lets them arrive as JSON strings.
                case 11: {
                    String numberTextv = JsonValue.getNumberText(jsonElement);
                    switch (numberTextv) {
                        case "NaN":
                            dataValue = FloatValue.of(FloatConstant.nan());
                            break;
                        case "INF":
                            dataValue = FloatValue.of(FloatConstant.positiveInfinity());
                            break;
                        case "-INF":
                            dataValue = FloatValue.of(FloatConstant.negativeInfinity());
                            break;
                        default:
                            dataValue = FloatValue.ofNullable(SchemaFormat.parseFloat(numberTextv));
                            break;
                    }
                    break;
                }
                case 12: {
                    String numberTextv1 = JsonValue.getNumberText(jsonElement);
                    switch (numberTextv1) {
                        case "NaN":
                            dataValue = DoubleValue.of(DoubleConstant.nan());
                            break;
                        case "INF":
                            dataValue = DoubleValue.of(DoubleConstant.positiveInfinity());
                            break;
                        case "-INF":
                            dataValue = DoubleValue.of(DoubleConstant.negativeInfinity());
                            break;
                        default:
                            dataValue = DoubleValue.ofNullable(SchemaFormat.parseDouble(numberTextv1));
                            break;
                    }
                    break;
                }
                case  13:
                    dataValue = UnsignedByte.ofNullable(SchemaFormat.parseUnsignedByte(JsonValue.getNumberText(jsonElement)));
                    break;
                case  14:
                    dataValue = UnsignedShort.ofNullable(SchemaFormat.parseUnsignedShort(JsonValue.getNumberText(jsonElement)));
                    break;
                case 45:
                    dataValue = JsonValue.getEnumValue(Any_as_data_EnumType.cast(dataType), JsonValue.toString(jsonElement));
                    break;
                case 17:
                    dataValue = GuidValue.parse(JsonValue.toString(jsonElement));
                    break;
                case 18:
                    dataValue = LocalDate.parse(JsonValue.toString(jsonElement));
                    break;
                // Below 400, times are read as durations (see parseTimeV3).
                case 19: {
                    String timeText = JsonValue.toString(jsonElement);
                    if (default_v < 400) {
                        dataValue = JsonValue.parseTimeV3(timeText);
                    } else {
                        dataValue = LocalTime.parse(timeText);
                    }
                    break;
                }
                // Below 400, a string date-time is tried as a tick string through parseTicksLDT on
                // the unquoted text; parseTicksLDT falls back to parseLocalDT for other text.
                case 20:
                    if (default_v < 400 && jsonElement instanceof JsonString) {
                        String ttStamp = Any_as_json_JsonString.cast(jsonElement).unquoted();
                        dataValue = JsonValue.parseTicksLDT(ttStamp);
                    } else {
                        dataValue = LocalDateTime.parse(JsonValue.toString(jsonElement));
                    }
                    break;
                // Bind option 0x40000 reads local text without a zone and attaches a zero offset,
                // matching fromDataValue under the same bit. Otherwise v3 strings go through
                // parseTicksGDT.
                case 21: {
                    int bindOptions = context.getBindOptions();
                    if ((bindOptions & 0x40000) != 0) {
                        LocalDateTime local = LocalDateTime.parse(JsonValue.toString(jsonElement));
                        if (local != null) {
                            dataValue = local.toGlobal(0);
                        }
                    } else {
                        if (default_v < 400 && jsonElement instanceof JsonString) {
                            dataValue = JsonValue.parseTicksGDT(Any_as_json_JsonString.cast(jsonElement).unquoted());
                        } else {
                            dataValue = GlobalDateTime.parse(JsonValue.toString(jsonElement));
                        }
                    }
                    break;
                }
                case 22:
                    dataValue = DayTimeDuration.parse(JsonValue.toString(jsonElement));
                    break;
                case 23:
                    dataValue = YearMonthDuration.parse(JsonValue.toString(jsonElement));
                    break;
                // These GeoJson codes are parsed only from JSON objects; any other JSON leaves the
                // value null, so it throws.
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                    if (jsonElement instanceof JsonObject) {
                        dataValue = GeoJson.parseObject((JsonObject) jsonElement, dataType);
                    }
                    break;
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                    if (jsonElement instanceof JsonObject) {
                        dataValue = GeoJson.parseObject((JsonObject) jsonElement, dataType);
                    }
                    break;
                case 43:
                    dataValue = toComplexValue(jsonElement, Any_as_data_ComplexType.cast(dataType), context);
                    break;
                case 49:
                    dataValue = toBasicList(jsonElement, dataType, context);
                    break;
                case 50:
                    dataValue = toComplexList(jsonElement, dataType, context);
                    break;
                case 44:
                    dataValue = toEntityValue(jsonElement, Any_as_data_EntityType.cast(dataType), context);
                    break;
                case 51:
                    dataValue = toEntityList(jsonElement, dataType, context);
                    break;
                default:
                    break;
            }
            if (dataValue == null) {
                throw JsonException.cannotParse(jsonElement.toString(), dataType.getName());
            }
            return dataValue;
        }
    }

    /**
     * Converts JSON to decimal.
     */
    public static BigDecimal toDecimal(JsonElement jsonElement) {
        String text = getNumberText(jsonElement);
        BigDecimal value = SchemaFormat.parseDecimal(text);
        if (value == null) {
            throw JsonException.cannotParse(text, "decimal");
        }
        return value;
    }

    /**
     * Converts JSON to double precision floating-point.
     */
    public static double toDouble(JsonElement jsonElement) {
        String text = getNumberText(jsonElement);
        Double value = SchemaFormat.parseDouble(text);
        if (value == null) {
            throw JsonException.cannotParse(text, "double");
        }
        return NullableDouble.getValue(value);
    }

    /**
     * Converts JSON to entity list.
     */
    public static EntityValueList toEntityList(JsonElement jsonElement, DataType dataType, DataContext context) {
        // Rejects non-entity-list types, and JSON null becomes an empty list. From an object, the
        // array comes from the context's entity-list wrapper name, or from the value field when
        // that name is empty. The delta, next and read links and the count come from the same
        // object.
        if (!dataType.isEntityList()) {
            throw JsonException.withMessage(CharBuffer.join2(CharBuffer.join2("Expected entity list type (parameter), found ", ObjectFunction.toString(dataType)), "."));
        }
        if (jsonElement == null) {
            return new EntityValueList(0).withType(dataType);
        }
        int version = context.getVersionCode();
        AtOData at = AtOData.forVersion(version);
        JsonArray jsonArray = JsonArray.empty;
        EntityValueList valueList = EntityValueList.empty;
        String deltaLink = null;
        String nextLink = null;
        String readLink = null;
        Long totalCount = null;
        if (jsonElement instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) jsonElement;
            String arrayFieldName = StringDefault.ifEmpty(context.getEntityListWrapper(), valueField(version));
            jsonArray = jsonObject.getArray(arrayFieldName);
            deltaLink = jsonObject.getNullableString(at.getDeltaLink());
            nextLink = jsonObject.getNullableString(at.getNextLink());
            readLink = jsonObject.getNullableString(at.getReadLink());
            JsonElement big = jsonObject.get(at.count());
            totalCount = toNullableLong(big);
            valueList = new EntityValueList(jsonArray.length()).withType(dataType);
            // From 400, a context URL that lets the context infer an entity set narrows the list's
            // item type to that set's entity type.
            String ctxUrl = jsonObject.getNullableString(at.getContext());
            if (version >= 400 && context.inferEntitySet(ctxUrl)) {
                EntitySet entitySet = context.topExpected().getEntitySet();
                EntityType entityType = entitySet.getEntityType();
                valueList.withItemType(entityType);
            }
        } else {
            jsonArray = JsonArray.fromElement(jsonElement);
            valueList = new EntityValueList(jsonArray.length()).withType(dataType);
        }
        // Links are made relative by the context before being stored.
        if (deltaLink != null) {
            deltaLink = context.maybeRelative(deltaLink);
            valueList.setDeltaLink(deltaLink);
        }
        if (nextLink != null) {
            nextLink = context.maybeRelative(nextLink);
            valueList.setNextLink(nextLink);
        }
        if (readLink != null) {
            readLink = context.maybeRelative(readLink);
            valueList.setReadLink(readLink);
        }
        if (totalCount != null) {
            long totalCountValue = NullableLong.getValue(totalCount);
            valueList.setTotalCount(totalCountValue);
        }
        int jsonArray_i = 0;
        int jsonArray_n = jsonArray.length();
        while (jsonArray_i < jsonArray_n) {
            // Null items stay as null entries. Every other item goes through
            // JsonDeltaStream.parseItem. A ChangedLink result goes into the list's changed links,
            // created on first use in place of ChangedLinkList.empty. An entity result is added to
            // the list, and any other result throws.
            JsonElement jsonElement0 = jsonArray.get(jsonArray_i);
            if (jsonElement0 == null) {
                valueList.addNullable(null);
            } else {
                DataType entityJsonType = dataType.getItemType();
                JsonElement parseableJsonElement = (JsonElement) NullableObject.getValue(jsonElement0);
                Object deltaObject = JsonDeltaStream.parseItem(parseableJsonElement, context, Any_as_data_EntityType.cast(entityJsonType));
                if (deltaObject instanceof ChangedLink) {
                    ChangedLink link = (ChangedLink) deltaObject;
                    if (valueList.getChangedLinks() == ChangedLinkList.empty) {
                        valueList.setChangedLinks(new ChangedLinkList());
                    }
                    valueList.getChangedLinks().add(link);
                } else if (deltaObject instanceof EntityValue) {
                    EntityValue deltaEntity = (EntityValue) deltaObject;
                    valueList.add(deltaEntity);
                } else {
                    throw new UndefinedException();
                }
            }
            jsonArray_i = jsonArray_i + 1;
        }
        return valueList;
    }

    /**
     * Converts JSON to entity value.
     */
    public static EntityValue toEntityValue(JsonElement jsonElement, EntityType expectedType, DataContext context) {
        // For version codes of 200 and below, an object whose only field is a "results" object is
        // unwrapped to that object, unless the entity type has its own property named results.
        if (jsonElement == null) {
            return null;
        }
        int version = context.getVersionCode();
        AtOData at = AtOData.forVersion(version);
        if (version <= 200 && jsonElement instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) jsonElement;
            if (jsonObject.size() == 1) {
                String resultObjectName = "results";
                JsonElement resultElement = jsonObject.get(resultObjectName);
                if (resultElement instanceof JsonObject) {
                    JsonObject resultObject = (JsonObject) resultElement;
                    if (!expectedType.getPropertyMap().has(resultObjectName)) {
                        return toEntityValue(resultObject, expectedType, context);
                    }
                }
            }
        }
        JsonObject jsonObject = JsonObject.empty;
        UntypedList fieldArray = UntypedList.empty;
        DataContext.CompactItem compactItem = compactDecode(jsonElement, (StructureType) expectedType, context);
        if (compactItem != null) {
            jsonObject = (JsonObject) Any_as_json_JsonOrderedObject.cast(compactItem.getOrderedObject());
            fieldArray = compactItem.getPropertyList();
        } else {
            jsonObject = JsonObject.fromElement(jsonElement);
        }
        // When the expected item has no entity set, a context URL may let the context infer one,
        // and the expected type then becomes that set's entity type. An entity-typed derived type
        // on the expected item takes precedence before actualEntityType checks the JSON's own type
        // field.
        ExpectedItem expectedItem = context.topExpected();
        EntitySet entitySet = expectedItem.getEntitySet();
        if (entitySet == EntitySet.undefined && context.inferEntitySet(jsonObject.getNullableString(at.getContext()))) {
            expectedItem = context.topExpected();
            entitySet = expectedItem.getEntitySet();
            expectedType = entitySet.getEntityType();
        }
        StructureType structureType = expectedItem.getDerivedType();
        EntityType entityType = actualEntityType(jsonObject, structureType instanceof EntityType ? (EntityType) structureType : expectedType, context);
        EntityValue entityValue = EntityValue.ofType(entityType).inSet(entitySet);
        // The lock is disabled and the system flags cleared before filling. Properties are set
        // first so that processControlInformation's final snapshot includes them, and the previous
        // lock state is restored at the end.
        boolean wasLocked = DataInternal.lockDisable((StructureBase) entityValue);
        entityValue.setSystemFlags(0);
        toStructureProperties(jsonObject, (StructureBase) entityValue, (StructureType) entityType, context, fieldArray);
        processControlInformation(jsonObject, entityValue, context);
        DataInternal.lockRestore((StructureBase) entityValue, wasLocked);
        return entityValue;
    }

    /**
     * Converts JSON to single precision floating-point.
     */
    public static float toFloat(JsonElement jsonElement) {
        String text = getNumberText(jsonElement);
        Float value = SchemaFormat.parseFloat(text);
        if (value == null) {
            throw JsonException.cannotParse(text, "float");
        }
        return NullableFloat.getValue(value);
    }

    /**
     * Converts JSON to fixed-point integer.
     */
    public static int toInt(JsonElement jsonElement) {
        String text = getNumberText(jsonElement);
        Integer value = SchemaFormat.parseInt(text);
        if (value == null) {
            throw JsonException.cannotParse(text, "int");
        }
        return NullableInt.getValue(value);
    }

    /**
     * Converts JSON to arbitrary precision integer.
     */
    public static BigInteger toInteger(JsonElement jsonElement) {
        String text = getNumberText(jsonElement);
        BigInteger value = SchemaFormat.parseInteger(text);
        if (value == null) {
            throw JsonException.cannotParse(text, "integer");
        }
        return value;
    }

    /**
     * Converts JSON to double integer.
     */
    public static long toLong(JsonElement jsonElement) {
        // Also used for counts, which may therefore arrive as a JSON number or as a string.
        String text = getNumberText(jsonElement);
        Long value = SchemaFormat.parseLong(text);
        if (value == null) {
            throw JsonException.cannotParse(text, "long");
        }
        return NullableLong.getValue(value);
    }

    /**
     * Converts JSON to nullable array of byte.
     */
    public static byte[] toNullableBinary(JsonElement jsonElement) {
        // The toNullable* converters map a missing element (Java null, which is also how JSON null
        // arrives here) to null, and otherwise apply the strict converter.
        if (jsonElement == null) {
            return null;
        }
        return toBinary(jsonElement);
    }

    /**
     * Converts JSON to nullable boolean.
     */
    public static Boolean toNullableBoolean(JsonElement jsonElement) {
        if (jsonElement == null) {
            return null;
        }
        return toBoolean(jsonElement);
    }

    /**
     * Converts JSON to nullable byte.
     */
    public static Byte toNullableByte(JsonElement jsonElement) {
        if (jsonElement == null) {
            return null;
        }
        return toByte(jsonElement);
    }

    /**
     * Converts JSON to nullable character.
     */
    public static Character toNullableChar(JsonElement jsonElement) {
        if (jsonElement == null) {
            return null;
        }
        return toChar(jsonElement);
    }

    /**
     * Converts JSON to nullable decimal.
     */
    public static BigDecimal toNullableDecimal(JsonElement jsonElement) {
        if (jsonElement == null) {
            return null;
        }
        return toDecimal(jsonElement);
    }

    /**
     * Converts JSON to nullable double precision floating-point.
     */
    public static Double toNullableDouble(JsonElement jsonElement) {
        if (jsonElement == null) {
            return null;
        }
        return toDouble(jsonElement);
    }

    /**
     * Converts JSON to nullable single precision floating-point.
     */
    public static Float toNullableFloat(JsonElement jsonElement) {
        if (jsonElement == null) {
            return null;
        }
        return toFloat(jsonElement);
    }

    /**
     * Converts JSON to nullable fixed-point integer.
     */
    public static Integer toNullableInt(JsonElement jsonElement) {
        if (jsonElement == null) {
            return null;
        }
        return toInt(jsonElement);
    }

    /**
     * Converts JSON to nullable arbitrary precision integer.
     */
    public static BigInteger toNullableInteger(JsonElement jsonElement) {
        if (jsonElement == null) {
            return null;
        }
        return toInteger(jsonElement);
    }

    /**
     * Converts JSON to nullable double integer.
     */
    public static Long toNullableLong(JsonElement jsonElement) {
        if (jsonElement == null) {
            return null;
        }
        return toLong(jsonElement);
    }

    /**
     * Converts JSON to nullable short.
     */
    public static Short toNullableShort(JsonElement jsonElement) {
        if (jsonElement == null) {
            return null;
        }
        return toShort(jsonElement);
    }

    /**
     * Converts JSON to nullable string.
     */
    public static String toNullableString(JsonElement jsonElement) {
        if (jsonElement == null) {
            return null;
        }
        return toString(jsonElement);
    }

    /**
     * Converts JSON to short.
     */
    public static short toShort(JsonElement jsonElement) {
        String text = getNumberText(jsonElement);
        Short value = SchemaFormat.parseShort(text);
        if (value == null) {
            throw JsonException.cannotParse(text, "short");
        }
        return NullableShort.getValue(value);
    }

    /**
     * Converts JSON to string.
     */
    public static String toString(JsonElement jsonElement) {
        // Only JSON strings are accepted; numbers and booleans are not converted to text.
        return getStringText(jsonElement);
    }

    /**
     * Updates effective structure instance from JSON, including dynamic properties.
     */
    private static void toStructureProperties(JsonObject jsonObject, StructureBase structureBase, StructureType structureType, DataContext context, UntypedList fieldArray) {
        // Fills one structure from a JSON object. Stream properties are read first from their link
        // fields. Then every field is visited once. With a compact property list the visit is
        // positional over the ordered entries; otherwise it goes over the object's map, looking up
        // each property by name, or by JSON field name under bind option 16777216.
        int version = context.getVersionCode();
        AtOData at = AtOData.forVersion(version);
        boolean v4 = version >= 400;
        PropertyList streamProperties = structureType.getStreamProperties();
        int streamProperties_i = 0;
        int streamProperties_n = streamProperties.length();
        while (streamProperties_i < streamProperties_n) {
            Property streamProperty = streamProperties.get(streamProperties_i);
            StreamLink streamLink = structureBase.getStreamLink(streamProperty);
            // v4 reads stream fields as the property name plus each media suffix; v3 reads them
            // from name.__mediaresource.
            if (v4) {
                String mediaContentType = jsonObject.getNullableString(CharBuffer.join2(streamProperty.getName(), at.getMediaContentType()));
                streamLink.setMediaType(mediaContentType);
                String mediaEtag = jsonObject.getNullableString(CharBuffer.join2(streamProperty.getName(), at.getMediaEtag()));
                streamLink.setEntityTag(mediaEtag);
                String mediaEditLink = jsonObject.getNullableString(CharBuffer.join2(streamProperty.getName(), at.getMediaEditLink()));
                mediaEditLink = context.maybeRelative(mediaEditLink);
                streamLink.setEditLink(mediaEditLink);
                String mediaReadLink = jsonObject.getNullableString(CharBuffer.join2(streamProperty.getName(), at.getMediaReadLink()));
                mediaReadLink = context.maybeRelative(mediaReadLink);
                streamLink.setReadLink(mediaReadLink);
            } else {
                JsonObject mediaObject = jsonObject.getNullableObject(streamProperty.getName());
                if (mediaObject != null) {
                    JsonObject mediaResourceObject = mediaObject.getNullableObject(V3_MEDIARESOURCE);
                    if (mediaResourceObject != null) {
                        JsonObject mediaResource = mediaResourceObject;
                        String contentType = mediaResource.getNullableString(at.getMediaContentType());
                        streamLink.setMediaType(contentType);
                        String mediaEtag = mediaResource.getNullableString(at.getMediaEtag());
                        streamLink.setEntityTag(mediaEtag);
                        String mediaEdit = mediaResource.getNullableString(at.getMediaEditLink());
                        mediaEdit = context.maybeRelative(mediaEdit);
                        streamLink.setEditLink(mediaEdit);
                        String mediaRead = mediaResource.getNullableString(at.getMediaReadLink());
                        mediaRead = context.maybeRelative(mediaRead);
                        streamLink.setReadLink(mediaRead);
                    }
                }
            }
            streamProperties_i = streamProperties_i + 1;
        }
        // Values are stored directly into the structure's data and has-arrays by property ID,
        // bypassing setters; the callers disable the lock around this method.
        StructureData structureData = DataInternal.structureData(structureBase);
        BooleanArray structureHas = DataInternal.structureHas(structureBase);
        PropertyMap basicProperties = null;
        boolean useJsonFields = context.getBindOption(16777216);
        if (useJsonFields) {
            basicProperties = structureType.getJsonFieldMap();
        } else {
            basicProperties = structureType.getPropertyMap();
        }
        MapIteratorFromString basicProperties_i = Any_as_core_UntypedMapFromString.cast(jsonObject.getUntypedMap()).iteratorFromString();
        int fieldCount = fieldArray.length();
        boolean hasFieldArray = fieldCount > 0;
        JsonObject.EntryList entryArray = JsonObject.EntryList.empty;
        if (hasFieldArray) {
            JsonOrderedObject ordered = Any_as_json_JsonOrderedObject.cast(jsonObject);
            entryArray = ordered.orderedEntries();
        }
        int jsonEntries_i = 0;
        // The loop count is the compact list length or the object size; the Assert branch covers
        // an iterator that ends early.
        int jsonEntries_n = hasFieldArray ? fieldCount : jsonObject.size();
        while (jsonEntries_i < jsonEntries_n) {
            String key;
            JsonElement jsonElement;
            Property property = (Property) null;
            if (hasFieldArray) {
                JsonObject.Entry entry = entryArray.get(jsonEntries_i);
                String keyOrdered = entry.getKey();
                JsonElement jsonElementOrdered = entry.getValue();
                key = keyOrdered;
                jsonElement = jsonElementOrdered;
                property = Any_asNullable_data_Property.cast(fieldArray.get(jsonEntries_i));
            } else if (basicProperties_i.next()) {
                String keyDirect = basicProperties_i.getKey();
                JsonElement jsonElementDirect = Any_asNullable_json_JsonElement.cast(basicProperties_i.getValue());
                key = keyDirect;
                jsonElement = jsonElementDirect;
                property = basicProperties.get(keyDirect);
            } else {
                String message = CharBuffer.join3(CharBuffer.join2("index = ", IntFunction.toString(jsonEntries_i)), ", jsonObject size = ", IntFunction.toString(jsonObject.size()));
                Assert.error(message);
                key = "";
                jsonElement = null;
            }
            // Fields without a declared property: plain keys become dynamic properties of open
            // types. Each is typed by its type annotation or inferred from the value, and values
            // that infer as UNKNOWN are dropped. v3 skips keys that start with "__", such as
            // __metadata.
            if (property == null) {
                int atindex = StringFunction.indexOfChar(key, '@');
                if (atindex == -1) {
                    boolean shouldProcess = true;
                    if (!(v4 || !StringFunction.startsWith(key, "__"))) {
                        shouldProcess = false;
                    }
                    if (shouldProcess && structureType.isOpenType()) {
                        String keyTypeName = v4 ? jsonObject.getNullableString(CharBuffer.join2(key, at.getType())) : jsonObject.getNullableString(CharBuffer.join2(key, AT_ODATA_TYPE));
                        DataType actualType = resolveOpenType(keyTypeName, jsonElement, context);
                        if (actualType != BasicType.UNKNOWN) {
                            DataValue dynamicValue = JsonValue.toDataValue(jsonElement, actualType, context);
                            DataValueMap dynamicProperties = structureBase.getDynamicProperties();
                            dynamicProperties.set(key, dynamicValue);
                        }
                    }
                } else {
                    // A key with '@' is split into the part before it and the annotation after it.
                    // A count for a navigation list becomes an empty list carrying the total,
                    // unless that property already has a value. A bind annotation goes to
                    // addNavigationReference. Anything else is treated as an instance annotation,
                    // where control annotations are ignored.
                    String namespace = StringFunction.slice(key, 0, atindex);
                    String alias = StringFunction.slice(key, atindex + 1);
                    switch (alias) {
                        case "count":
                        case "odata.count": {
                            Property countProperty = basicProperties.get(namespace);
                            if (countProperty != null && !structureBase.hasDataValue(countProperty)) {
                                long countLong = toLong(jsonElement);
                                EntityValueList countList = new EntityValueList(0).withType(countProperty.getType());
                                countList.setTotalCount(countLong);
                                structureBase.setDataValue(countProperty, (DataValue) countList);
                            }
                            break;
                        }
                        case "odata.bind": {
                            Property navProperty = basicProperties.get(namespace);
                            if (navProperty != null) {
                                addNavigationReference(jsonElement, navProperty, structureBase, context);
                            }
                            break;
                        }
                        default: {
                            addInstanceAnnotation(namespace, alias, jsonElement, structureBase, context);
                            break;
                        }
                    }
                }
            } else if (!property.isStream()) {
                // From version code 401, a navigation field holding only "@id" objects is a
                // binding, not nested data.
                if (property.isNavigation() && version >= 401 && isNavigationReference(jsonElement, property)) {
                    addNavigationReference(jsonElement, property, structureBase, context);
                } else {
                    try {
                        DataType dataType = property.getType();
                        int propertyID = property.getId();
                        DataValue dataValue = (DataValue) null;
                        if (jsonElement != null) {
                            switch (dataType.getCode()) {
                                // The child entity set comes from the parent set's navigation path
                                // bindings, else undefined. A v4 navigation-link annotation, or a
                                // v3 __deferred object, yields an unloaded list marked as a
                                // reference with its read link; under bind option 0x80000 a v3
                                // __deferred sets nothing. Otherwise the array is parsed with the
                                // child set pushed as expected and popped after. v4 then reads the
                                // next link and count from name-plus-suffix fields.
                                case 51: {
                                    EntitySet entitySet = EntitySet.undefined;
                                    if (structureBase instanceof EntityValue) {
                                        EntityValue entityValue = (EntityValue) structureBase;
                                        entitySet = entityValue.getEntitySet();
                                    }
                                    entitySet = Default_undefined_EntitySet.ifNull(entitySet.getPathBindings().get(property.getName()));
                                    if (v4) {
                                        String idValue = jsonObject.getNullableString(CharBuffer.join2(property.getName(), at.getNavigationLink()));
                                        idValue = context.maybeRelative(idValue);
                                        if (idValue != null) {
                                            EntityValueList entityDeferred = new EntityValueList().withType(property.getType());
                                            entityDeferred.setReference(true);
                                            entityDeferred.setReadLink(idValue);
                                            dataValue = entityDeferred;
                                            break;
                                        }
                                    } else {
                                        if (jsonElement instanceof JsonObject) {
                                            JsonObject jsonElementObject = (JsonObject) jsonElement;
                                            JsonObject deferred = jsonElementObject.getNullableObject(V3_DEFERRED);
                                            if (deferred != null) {
                                                boolean notImportOrExport = (context.getBindOptions() & 0x80000) == 0;
                                                if (notImportOrExport) {
                                                    String uri = deferred.getString(V3_URI);
                                                    uri = context.maybeRelative(uri);
                                                    EntityValueList entityValueListDeferred = new EntityValueList().withType(property.getType());
                                                    entityValueListDeferred.setReference(true);
                                                    entityValueListDeferred.setReadLink(uri);
                                                    dataValue = entityValueListDeferred;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    context.pushExpected(entitySet);
                                    EntityValueList entityValueList = toEntityList(jsonElement, dataType, context);
                                    context.popExpected();
                                    if (v4) {
                                        String nextlinkValue = jsonObject.getNullableString(CharBuffer.join2(property.getName(), at.getNextLink()));
                                        nextlinkValue = context.maybeRelative(nextlinkValue);
                                        if (nextlinkValue != null) {
                                            if ((Object) entityValueList instanceof DataValueList) {
                                                DataValueList dvList = (DataValueList) (Object) entityValueList;
                                                dvList.setNextLink(nextlinkValue);
                                            } else if ((Object) entityValueList instanceof ComplexValueList) {
                                                ComplexValueList cvList = (ComplexValueList) (Object) entityValueList;
                                                cvList.setNextLink(nextlinkValue);
                                            } else if (entityValueList instanceof EntityValueList) {
                                                entityValueList.setNextLink(nextlinkValue);
                                            }
                                        }
                                        JsonElement countElement = jsonObject.get(CharBuffer.join2(property.getName(), at.count()));
                                        Long totalCount = null;
                                        if (countElement != null) {
                                            totalCount = (Long) toLong(countElement);
                                        }
                                        if (totalCount != null) {
                                            long totalCountValue = NullableLong.getValue(totalCount);
                                            if (entityValueList instanceof EntityValueList) {
                                                EntityValueList eList = entityValueList;
                                                eList.setTotalCount(totalCountValue);
                                            }
                                        }
                                    }
                                    dataValue = entityValueList;
                                    break;
                                }
                                // Single entities follow the same pattern. A navigation link or
                                // deferred uri becomes a reference, resolved through the
                                // canonical-URL parser when possible and otherwise a placeholder
                                // of the navigation's entity type holding the link. Otherwise the
                                // nested object is parsed with the child set expected.
                                case 44: {
                                    EntitySet entitySet = EntitySet.undefined;
                                    if (structureBase instanceof EntityValue) {
                                        EntityValue entityValue = (EntityValue) structureBase;
                                        entitySet = entityValue.getEntitySet();
                                    }
                                    entitySet = Default_undefined_EntitySet.ifNull(entitySet.getPathBindings().get(property.getName()));
                                    if (v4) {
                                        String uri = context.maybeRelative(jsonObject.getNullableString(CharBuffer.join2(property.getName(), at.getNavigationLink())));
                                        if (uri != null) {
                                            context.pushExpected(entitySet);
                                            EntityValue entityValue = QueryParser.parseCanonicalURL(uri, context);
                                            dataValue = entityValue;
                                            context.popExpected();
                                            if (entityValue != null) {
                                                entityValue.setReference(true);
                                                entityValue.setReadLink(uri);
                                            } else {
                                                entityValue = EntityValue.ofType(property.getEntityType());
                                                dataValue = entityValue;
                                                EntityValue entityValue0 = entityValue;
                                                DataInternal.withoutLock((StructureBase) entityValue, () -> {
                                                    entityValue0.setReference(true);
                                                    entityValue0.setReadLink(uri);
                                                });
                                            }
                                            break;
                                        }
                                    } else {
                                        boolean isDeferred = jsonElement instanceof JsonObject && ((JsonObject) jsonElement).getNullableObject(V3_DEFERRED) != null;
                                        if (isDeferred) {
                                            JsonObject jsonElementObject0 = (JsonObject) jsonElement;
                                            JsonObject deferred = jsonElementObject0.getNullableObject(V3_DEFERRED);
                                            boolean notImportOrExport = (context.getBindOptions() & 0x80000) == 0;
                                            if (notImportOrExport) {
                                                String uri = deferred.getString(V3_URI);
                                                context.pushExpected(entitySet);
                                                EntityValue entityValue1 = QueryParser.parseCanonicalURL(uri, context);
                                                context.popExpected();
                                                if (entityValue1 != null) {
                                                    entityValue1.setReference(true);
                                                    entityValue1.setReadLink(context.maybeRelative(uri));
                                                } else {
                                                    entityValue1 = EntityValue.ofType(property.getEntityType());
                                                    EntityValue entityValue0 = entityValue1;
                                                    DataInternal.withoutLock((StructureBase) entityValue1, () -> {
                                                        entityValue0.setReference(true);
                                                        entityValue0.setReadLink(context.maybeRelative(uri));
                                                    });
                                                }
                                                dataValue = entityValue1;
                                                break;
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                    context.pushExpected(entitySet);
                                    EntityValue entityValue = toEntityValue(jsonElement, Any_as_data_EntityType.cast(dataType), context);
                                    context.popExpected();
                                    dataValue = entityValue;
                                    break;
                                }
                                default:
                                    dataValue = toDataValue(jsonElement, dataType, context);
                                    break;
                            }
                            // A null dataValue means a v3 deferred reference was skipped, and the
                            // property is left unset.
                            if (dataValue != null) {
                                structureData.set(propertyID, dataValue);
                                structureHas.set(propertyID, true);
                            }
                        } else {
                            // An explicit JSON null is stored as a null value, but only for
                            // nullable properties; for any other property it throws.
                            if (!property.isNullable()) {
                                throw JsonException.withMessage(CharBuffer.join3("Server returned a null value for non-nullable property ", property.getQualifiedName(), "."));
                            }
                            structureData.set(propertyID, (DataValue) null);
                            structureHas.set(propertyID, true);
                        }
                    } catch (RuntimeException e) {
                        Throwable t;
                        // Errors are rethrown with the property's qualified name. The "For
                        // property: " check wraps a failure inside nested structures only once, at
                        // the innermost property.
                        if (e instanceof JsonException && !StringFunction.includes(StringDefault.emptyIfNull(((JsonException) e).getMessage()), "For property: ")) {
                            t = JsonException.withCauseAndMessage(e, CharBuffer.join2("For property: ", property.getQualifiedName()));
                            throw ((RuntimeException) t);
                        }
                        throw e;
                    }
                }
            }
            jsonEntries_i = jsonEntries_i + 1;
        }
    }

    /**
     * Assists deserialization by removing redundant nesting.
     */
    private static JsonElement unwrapDocument(JsonElement jsonElement, DataContext context) {
        // Removes the v3 "d" wrapper when present; v4 documents, and v3 documents without "d",
        // pass through unchanged.
        boolean v3 = context.getVersionCode() < 400;
        JsonObject document = JsonObject.fromElement(jsonElement);
        JsonElement embedded = (v3 ? document.get("d") : Any_asNullable_json_JsonElement.cast((JsonElement) document));
        return (JsonElement) NullableObject.getValue(v3 && embedded == null ? (JsonElement) document : embedded);
    }

    /**
     * Entity tags must satisfy DataInternal.checkETag; otherwise a JsonException names the
     * rejected value.
     */
    private static String validateEntityTag(String entityTag) {
        if (!(DataInternal.checkETag(entityTag))) {
            throw JsonException.withMessage(CharBuffer.join2("Invalid ETag string: ", entityTag));
        }
        return entityTag;
    }

    /**
     * v3 documents are wrapped as {"d": element} and v4 documents are returned unchanged;
     * unwrapDocument reverses this.
     */
    private static JsonElement wrapDocument(JsonElement jsonElement, DataContext context) {
        int version = context.getVersionCode();
        boolean v3 = version < 400;
        if (v3) {
            JsonObject document = new JsonObject().withVersion(version);
            document.set("d", jsonElement);
            return document;
        }
        return jsonElement;
    }

    /**
     * Creates annotation instance initialized with given values.
     */
    private static Annotation newAnnotation(String namespace, String qualifier, AnnotationTerm annotationTerm, DataValue dataValue) {
        // namespace becomes the annotation's property name, which is null for annotations on the
        // structure itself.
        Annotation annotation = new Annotation();
        annotation.setPropertyName(namespace);
        annotation.setQualifier(qualifier);
        annotation.setTerm(annotationTerm);
        annotation.setExplicitValue(dataValue);
        return annotation;
    }

    /**
     * Creates new compact item for given structure type.
     */
    private static DataContext.CompactItem newCompactItem(StructureType structureType) {
        // Items created here have no recorded object yet; compactDecode sets one right after
        // adding the item.
        DataContext.CompactItem compactItem = new DataContext.CompactItem();
        compactItem.setStructureType(structureType);
        return compactItem;
    }

    /**
     * Creates new compact item for given structure type, with given value for ordered object field.
     */
    private static DataContext.CompactItem newCompactItemWithObject(Object object, StructureType structureType) {
        DataContext.CompactItem compactItem = new DataContext.CompactItem();
        compactItem.setOrderedObject(object);
        compactItem.setStructureType(structureType);
        return compactItem;
    }

    /**
     * Returns name of the field holding collection items for given OData version.
     */
    static String valueField(int version) {
        // Collections sit under "results" for version codes below 400 and under "value" from 400
        // on, the same field for documents, entity lists and link lists.
        return version < 400 ? "results" : "value";
    }

}
