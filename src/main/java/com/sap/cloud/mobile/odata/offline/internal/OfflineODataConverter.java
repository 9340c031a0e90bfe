/*
 * Converts values between the client OData data model (DataValue, EntityValue, ComplexValue and
 * their lists) and the offline store's lodata types (Value, EntityTypeInstance,
 * ComplexTypeInstance, CollectionTypeInstance), and turns store errors into exceptions. On the
 * read side, createDataValueFromResponse dispatches on the response type and builds client values,
 * recursing through complex properties, collections and expanded navigation properties. Client
 * types are always looked up in the CsdlDocument by the store type's qualified name. On the write
 * side, createModifiedETypeInstanceFromEntityValue and convertParameterList walk client values and
 * allocate store objects from the request's arena allocator. The class has no fields: every member
 * is static and works only on its arguments.
 */
package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.BinaryValue;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.ByteValue;
import com.sap.cloud.mobile.odata.ComplexValue;
import com.sap.cloud.mobile.odata.ComplexValueList;
import com.sap.cloud.mobile.odata.DataContext;
import com.sap.cloud.mobile.odata.DataInternal;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataServiceException;
import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.DayTimeDuration;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.DoubleValue;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.EnumValue;
import com.sap.cloud.mobile.odata.ErrorResponse;
import com.sap.cloud.mobile.odata.FloatValue;
import com.sap.cloud.mobile.odata.GlobalDateTime;
import com.sap.cloud.mobile.odata.GuidValue;
import com.sap.cloud.mobile.odata.IntValue;
import com.sap.cloud.mobile.odata.IntegerValue;
import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.LocalDate;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.LongValue;
import com.sap.cloud.mobile.odata.ParameterList;
import com.sap.cloud.mobile.odata.QueryFormatter;
import com.sap.cloud.mobile.odata.ShortValue;
import com.sap.cloud.mobile.odata.StreamLink;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.StructureBase;
import com.sap.cloud.mobile.odata.StructureData;
import com.sap.cloud.mobile.odata.UnsignedByte;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.BooleanArray;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.json.GeoJson;
import com.sap.cloud.mobile.odata.json.JsonArray;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonValue;
import com.sap.cloud.mobile.odata.offline.OfflineODataErrorName;
import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.cloud.mobile.odata.offline.OfflineODataMetadata;
import com.sap.smp.client.odata.offline.lodata.Action;
import com.sap.smp.client.odata.offline.lodata.ArenaAllocator;
import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;
import com.sap.smp.client.odata.offline.lodata.CollectionItemKind;
import com.sap.smp.client.odata.offline.lodata.CollectionItemResult;
import com.sap.smp.client.odata.offline.lodata.CollectionItemType;
import com.sap.smp.client.odata.offline.lodata.CollectionTypeInstance;
import com.sap.smp.client.odata.offline.lodata.CollectionTypeProperty;
import com.sap.smp.client.odata.offline.lodata.CollectionTypeResult;
import com.sap.smp.client.odata.offline.lodata.ComplexType;
import com.sap.smp.client.odata.offline.lodata.ComplexTypeInstance;
import com.sap.smp.client.odata.offline.lodata.ComplexTypeProperty;
import com.sap.smp.client.odata.offline.lodata.ComplexTypeResult;
import com.sap.smp.client.odata.offline.lodata.DataMethodType;
import com.sap.smp.client.odata.offline.lodata.EdmType;
import com.sap.smp.client.odata.offline.lodata.EntityKey;
import com.sap.smp.client.odata.offline.lodata.EntityKeyType;
import com.sap.smp.client.odata.offline.lodata.EntitySet;
import com.sap.smp.client.odata.offline.lodata.EntitySetResult;
import com.sap.smp.client.odata.offline.lodata.EntityType;
import com.sap.smp.client.odata.offline.lodata.EntityTypeInstance;
import com.sap.smp.client.odata.offline.lodata.EntityTypeResult;
import com.sap.smp.client.odata.offline.lodata.EnumProperty;
import com.sap.smp.client.odata.offline.lodata.ErrorResult;
import com.sap.smp.client.odata.offline.lodata.InlineEntities;
import com.sap.smp.client.odata.offline.lodata.JSONEncoderFlag;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.Method;
import com.sap.smp.client.odata.offline.lodata.ModifiedEntityTypeInstance;
import com.sap.smp.client.odata.offline.lodata.NavigationProperty;
import com.sap.smp.client.odata.offline.lodata.Parameter;
import com.sap.smp.client.odata.offline.lodata.ParameterInstance;
import com.sap.smp.client.odata.offline.lodata.Property;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;
import com.sap.smp.client.odata.offline.lodata.Response;
import com.sap.smp.client.odata.offline.lodata.Store;
import com.sap.smp.client.odata.offline.lodata.StreamPropertyMetadata;
import com.sap.smp.client.odata.offline.lodata.StructuralType;
import com.sap.smp.client.odata.offline.lodata.TypeInstance;
import com.sap.smp.client.odata.offline.lodata.Value;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.EnumSet;
import java.util.List;

public final class OfflineODataConverter {

    /**
     * The private constructor keeps this static-only helper from being instantiated.
     */
    private OfflineODataConverter() {
    }

    /**
     * Reuses the exception's message as both the DataServiceException message and the
     * ErrorResponse message. The HTTP status comes from looking up the numeric code in ErrorCode,
     * and the response code is that number as a decimal string, so code 42 becomes "42". Unlike
     * the LODataError and ErrorResult overloads below, this one writes nothing to the log.
     */
    public static DataServiceException createDataServiceException(OfflineODataException e) {
        DataServiceException dataException = DataServiceException.withMessage(e.getMessage());
        dataException.setStatus(ErrorCode.getByCode(e.getErrorCode()).getHTTPStatusCode());

        ErrorResponse error = new ErrorResponse();
        error.setCode(Integer.toString(e.getErrorCode()));
        error.setMessage(e.getMessage());
        dataException.setResponse(error);

        return dataException;
    }

    /**
     * Builds the same shape as the overload above, using the store error's reason as the message.
     * The finally block logs the reason at ERROR level whether construction succeeds or throws, so
     * the failure is always recorded.
     */
    public static DataServiceException createDataServiceException(LODataError e) {

        DataServiceException dataException;
        try {
            dataException = DataServiceException.withMessage(e.getReason());
            dataException.setStatus(ErrorCode.getByCode(e.getErrorCode()).getHTTPStatusCode());

            ErrorResponse error = new ErrorResponse();
            error.setCode(Integer.toString(e.getErrorCode()));
            error.setMessage(e.getReason());
            dataException.setResponse(error);
        } finally {
            OfflineODataLogger.log(ClientLogLevel.ERROR, e.getReason());
        }
        return dataException;
    }

    /**
     * Same mapping as the LODataError overload, for ErrorResult objects carried inside store
     * results: the reason becomes the message, the code selects the HTTP status, and the reason is
     * logged in the finally block.
     */
    public static DataServiceException createDataServiceException(ErrorResult e) {
        DataServiceException dataException;
        try {
            dataException = DataServiceException.withMessage(e.getReason());
            dataException.setStatus(ErrorCode.getByCode(e.getErrorCode()).getHTTPStatusCode());

            ErrorResponse error = new ErrorResponse();
            error.setCode(Integer.toString(e.getErrorCode()));
            error.setMessage(e.getReason());
            dataException.setResponse(error);
        } finally {
            OfflineODataLogger.log(ClientLogLevel.ERROR, e.getReason());
        }
        return dataException;
    }

    /*
     * Process osap Exceptions and generate correspond Osap Offline Exceptions
     */

    public static OfflineODataException createOfflineODataException(Exception e) {
        // Any exception that is not already an OfflineODataException is tagged with the
        // ExternalException error code through the two-argument overload.
        return createOfflineODataException(OfflineODataErrorName.ExternalException.rawValue(), e);
    }

    /**
     * An exception that is already an OfflineODataException is returned unchanged, so its own code
     * and message survive and the errorCode argument is ignored. Any other exception is rebuilt
     * from errorCode and its message, dropping its original type. In both cases the finally block
     * logs the incoming exception.
     */
    public static OfflineODataException createOfflineODataException(int errorCode, Exception e) {
        try {
            return (e instanceof OfflineODataException) ? (OfflineODataException) e :
                    OfflineODataExceptionBuilderFriend.createOfflineODataException(errorCode, e.getMessage());
        } finally {
            OfflineODataLogger.log(e);
        }
    }

    /**
     * Maps the store error's code and reason directly into the offline exception, then logs the
     * reason at ERROR level even if building the exception throws.
     */
    public static OfflineODataException createOfflineODataException(LODataError e) {
        try {
            return OfflineODataExceptionBuilderFriend.createOfflineODataException(e.getErrorCode(), e.getReason());
        } finally {
            OfflineODataLogger.log(ClientLogLevel.ERROR, e.getReason());
        }
    }

    /**
     * Same mapping as the LODataError overload, for an ErrorResult taken from a store result.
     */
    public static OfflineODataException createOfflineODataException(ErrorResult error) {
        try {
            return OfflineODataExceptionBuilderFriend.createOfflineODataException(error.getErrorCode(), error.getReason());
        } finally {
            OfflineODataLogger.log(ClientLogLevel.ERROR, error.getReason());
        }
    }

    /**
     * If the error object has an error code, create and throw an OfflineODataException. Otherwise nothing happens.
     */
    public static void checkErrorOrThrowException(LODataError error) throws OfflineODataException {
        // isOK() false means the store filled in an error. The conversion it calls also logs the
        // error's reason before the throw.
        if (!error.isOK()) {
            throw createOfflineODataException(error);
        }
    }

    /**
     * The arguments fill the placeholders of the code's message template in order, so callers must
     * pass one argument per placeholder. A missing one makes String.format throw
     * MissingFormatArgumentException before any exception or log entry is built. The formatted
     * text is used both as the exception message and as the ERROR log line.
     */
    public static OfflineODataException createOfflineODataException(ErrorCode errorCode, Object... messageArgr) {
        String message = String.format(errorCode.getMessage(), messageArgr);
        try {
            return OfflineODataExceptionBuilderFriend.createOfflineODataException(errorCode.getCode(), message);
        } finally {
            OfflineODataLogger.log(ClientLogLevel.ERROR, message);
        }
    }

    /**
     * Entry point of the read side: turns a store Response into the client value that matches its
     * response type. An entity set yields an EntityValueList, a count yields a LongValue, a media
     * stream yields a stream object, and a NOT_SET response yields null.
     */
    public static DataValue createDataValueFromResponse(Response response, CsdlDocument metadata, DataQuery query) throws OfflineODataException {

        switch (response.getResponseType()) {
            case ENTITY_TYPE_PROPERTY:
            case COMPLEX_TYPE_PROPERTY: {
                // For enum-typed properties the client EnumType is found by the store enum's
                // qualified name, so integer values come back as enum members. For all other
                // properties the type stays null and plain numeric values are produced.
                EnumType type = null;
                Property property = response.getPropertyResult().getProperty();
                if (property instanceof EnumProperty) {
                    String qualifiedName = ((EnumProperty) property).getEnumType().getQualifiedName();
                    type = metadata.getEnumType(qualifiedName);
                }
                return createDataValueFromValue(response.getPropertyResult().getValue(), property, type);
            }
            case COUNT: {
                // A count response is wrapped as a LongValue, so callers read it as a 64-bit
                // number.
                return LongValue.of(response.getCount());
            }
            case ENTITY_TYPE: {
                EntityTypeResult entityResult = response.getEntityTypeResult();
                // Passing false for skipStructure means expanded navigation properties are written
                // into the entity's internal structure storage, including explicit nulls.
                EntityValue value = createEntityValueFromEntityTypeInstance(entityResult.getEntityTypeInstance(), entityResult.getEntityType(), entityResult.getEntitySet(), metadata, false);
                return value;
            }
            case COMPLEX_TYPE: {
                ComplexTypeResult complexResult = response.getComplexTypeResult();
                ComplexValue value = createComplexValueFromComplexTypeInstance(complexResult.getComplexTypeInstance(), complexResult.getComplexType(), metadata);
                return value;
            }
            case ENTITY_SET: {
                // Builds the list first, then overwrites each entity's draft flag from its entity
                // set's local-draft setting.
                DataValue value = getEntitySetDataValue(response, metadata, query);
                markDraftEntity(value);
                return value;
            }
            case MEDIA_STREAM: {
                // The media stream keeps the whole Response instead of copying its content into a
                // value here.
                OfflineODataByteStream value = new OfflineODataByteStream(response);
                return value;
            }
            case COLLECTION_TYPE: {
                CollectionTypeResult collectionResult = response.getCollectionTypeResult();
                ListBase value = createCollectionValueFromCollection(collectionResult.getCollectionTypeInstance(), collectionResult.getCollectionTypeProperty(), metadata);
                return value;
            }
            case COLLECTION_ITEM: {
                return createCollectionItemFromCollectionItem(response.getCollectionItemResult(), metadata);
            }
            case NOT_SET: {
                // A response with no result maps to a Java null rather than an empty value.
                return null;
            }

            default:
                // Any response type not handled above is reported through Assert.error with the
                // type's name; the return after it keeps the method compiling.
                Assert.error(String.format(ErrorCode.INVALID_RESPONSE_TYPE_TO_X_SCRIPT.getMessage(), response.getResponseType().name()));
                return null;
        }
    }

    /**
     * Asks the store to encode the response as compact JSON with the USED_BY_XSCRIPT flag. A store
     * error becomes an OfflineODataException, and the try-with-resources block closes the
     * ErrorHelper on every path.
     */
    private static String getResponseInJSON(Response response) throws OfflineODataException {
        String json = null;

        try (ErrorHelper errorHelper = ErrorHelper.create()) {
            LODataError error = errorHelper.getError();
            EnumSet<JSONEncoderFlag> flags = EnumSet.of(JSONEncoderFlag.NO_WHITE_SPACE, JSONEncoderFlag.USED_BY_XSCRIPT);
            json = response.generateJSON(JSONEncoderFlag.flags(flags), null, null, error);
            if (!error.isOK()) {
                throw OfflineODataConverter.createOfflineODataException(error);
            }
        }
        return json;
    }

    /**
     * Entity sets take one of two paths. Media entity types, and types with any stream property,
     * are converted one instance at a time, which is the path that fills media and stream links
     * from the store's metadata. All other sets are encoded to JSON by the store and parsed back
     * through the client JSON reader as a list of the resolved entity type.
     */
    private static DataValue getEntitySetDataValue(Response response, CsdlDocument metadata, DataQuery query) throws OfflineODataException {
        if (response.getEntitySetResult().getEntityType().isMediaEntity() || hasStreamProperty(response.getEntitySetResult().getEntityType())) {
            EntitySetResult entityResult = response.getEntitySetResult();

            List<EntityTypeInstance> instances = entityResult.getEntityTypeInstances();

            // The list's initial capacity matches the instance count, and the server next link is
            // copied so paging can continue from the result.
            EntityValueList value = new EntityValueList(instances.size());
            value.setNextLink(entityResult.getNextLink());
            for (EntityTypeInstance instance : instances) {
                value.add(createEntityValueFromEntityTypeInstance(instance, entityResult.getEntityType(), entityResult.getEntitySet(), metadata, false));
            }

            // When the query navigates through a property path with a defined property, that
            // property's type is applied to the list. Each link in the chain is null-checked, so
            // an empty path or an undefined property leaves the list type as built.
            if (query != null && query.getPropertyPath() != null && query.getPropertyPath().getDefinedProperty() != null) {
                value.withType(query.getPropertyPath().getDefinedProperty().getType());
            }

            // The store keeps the inline count in a narrower type, and the cast widens it to the
            // long used by setTotalCount. The total stays unset when the store reports no inline
            // count.
            if (entityResult.hasInlinecount()) {
                value.setTotalCount((long) entityResult.getInlinecount());
            }

            return value;
        } else {
            String entitySetName = response.getEntitySetResult().getEntitySet().getName();
            // The RequestQueue and CustomHeaders sets have no entry in the service metadata, so
            // their types come from the fixed OfflineODataMetadata types instead.
            boolean requestQueue = "RequestQueue".equals(entitySetName);

            com.sap.cloud.mobile.odata.EntitySet entitySet = null;
            com.sap.cloud.mobile.odata.EntityType entityType;

            if (requestQueue) {
                entityType = OfflineODataMetadata.EntityTypes.request;
            } else if ("CustomHeaders".equals(entitySetName)) {
                entityType = OfflineODataMetadata.EntityTypes.customHeader;
            } else {
                // check with metadata for the entityType
                if (response.getEntitySetResult().getEntitySet().isContainment()) {
                    // A containment set is not looked up by name: its type is found from the store
                    // entity type's qualified name, and entitySet stays null, so the parse context
                    // gets no expected set.
                    String qualifiedEntitySetName = response.getEntitySetResult().getEntitySet().getEntityType().getQualifiedName();
                    entityType =  metadata.getEntityType(qualifiedEntitySetName);
                } else {
                    entitySet = metadata.getEntitySet(response.getEntitySetResult().getEntitySet().getName());
                    entityType = entitySet.getEntityType();
                }
            }

            // The context carries the metadata version and the expected set when one was found.
            // Bind options are set before parsing, and the JSON is parsed as a list of the
            // resolved entity type.
            DataContext context = OfflineODataConverter.getDataContext(metadata, entitySet);
            context.setBindOptions(2048);
            return JsonValue.parseDocument(JsonElement.parseObject(getResponseInJSON(response)), DataType.listOf(entityType), context);
        }
    }

    /**
     * Looks up the store complex type by name; a lookup error throws before anything is allocated.
     * The instance is allocated from the request's arena. A null complex value still yields an
     * instance, flagged null, so the caller can assign it to a property. Otherwise its properties
     * are filled recursively.
     */
    private static ComplexTypeInstance createComplexTypeInstanceFromComplexValue(ComplexValue dataValue, String type, boolean deep, Store store,
                                                                                 RequestSingle request, CsdlDocument metadata) throws OfflineODataException {

        ComplexTypeInstance instance;
        ComplexType complexType;

        try (ErrorHelper errorHelper = ErrorHelper.create()) {
            LODataError error = errorHelper.getError();

            // Get from type from store
            complexType = store.getComplexTypeByName(type, error);
            checkErrorOrThrowException(error);

            instance = new ComplexTypeInstance(complexType, request.getAllocator());
            if (dataValue == null) {
                instance.setNull(true);
            } else {
                populatePropertiesFromStructureValue(dataValue, deep, complexType, instance, store, request, metadata);
            }
        }
        return instance;
    }

    /**
     * Picks the conversion by item kind. Enum items become client EnumValues built from the
     * underlying number and the member name. Primitive items go through createDataValueFromValue.
     * Any other kind is treated as complex. Every branch returns a fresh list, even when the store
     * collection is empty.
     */
    private static ListBase createCollectionValueFromCollection(CollectionTypeInstance collection, CollectionTypeProperty property, CsdlDocument metadata) throws OfflineODataException {

        CollectionItemType type = property.getItemType();
        CollectionItemKind kind = type.getItemKind();
        if (kind == CollectionItemKind.ENUM) {
            DataValueList result = new DataValueList();
            EnumType itemType = metadata.getEnumType(type.getItemEnumType().getQualifiedName());
            List<com.sap.smp.client.odata.offline.lodata.EnumValue> values = collection.getEnumValueList();
            for (com.sap.smp.client.odata.offline.lodata.EnumValue value : values) {
                result.add(new EnumValue(value.getUnderlyingValue(), value.getName(), itemType));
            }
            return result;
        } else if (kind == CollectionItemKind.PRIMITIVE) {

            DataValueList result = new DataValueList();
            List<Value> values = collection.getSimpleValueList();
            EdmType valueType = type.getItemEdmType();
            for (Value value : values) {
                // The fixed scale of 1 forces DECIMAL items into DecimalValue: scale 0 would pick
                // IntegerValue, so a stored "7" becomes DecimalValue 7 here rather than
                // IntegerValue 7.
                result.add(createDataValueFromValue(value, valueType, null, 1));
            }
            return result;
        } else {
            ComplexValueList result = new ComplexValueList();
            List<ComplexTypeInstance> values = collection.getComplexTypeInstanceList();
            ComplexType itemType = type.getItemComplexType();
            for (ComplexTypeInstance instance : values) {
                result.add(createComplexValueFromComplexTypeInstance(instance, itemType, metadata));
            }
            return result;
        }
    }

    /**
     * Single-item variant of the collection conversion, used for a response that addresses one
     * collection element. It uses the same enum, primitive and complex split, and the same forced
     * scale of 1 for primitive items.
     */
    private static DataValue createCollectionItemFromCollectionItem(CollectionItemResult item, CsdlDocument metadata) throws OfflineODataException {

        CollectionItemType type = item.getCollectionTypeProperty().getItemType();
        CollectionItemKind kind = type.getItemKind();
        if (kind == CollectionItemKind.ENUM) {
            EnumType itemType = metadata.getEnumType(type.getItemEnumType().getQualifiedName());
            com.sap.smp.client.odata.offline.lodata.EnumValue value = item.getEnumValue();
            return new EnumValue(value.getUnderlyingValue(), value.getName(), itemType);
        } else if (kind == CollectionItemKind.PRIMITIVE) {
            return createDataValueFromValue(item.getValue(), type.getItemEdmType(), null, 1);
        } else {
            ComplexType itemType = type.getItemComplexType();
            return createComplexValueFromComplexTypeInstance(item.getComplexTypeInstance(), itemType, metadata);
        }
    }

    /**
     * A null instance gives null, so absent expanded entities need no extra check. The client type
     * is found by the store type's qualified name. The value returned by lockDisable is handed
     * back to lockRestore, which brings back the lock state the entity had before it was
     * populated.
     */
    private static EntityValue createEntityValueFromEntityTypeInstance(EntityTypeInstance instance, EntityType aliasEntityType, EntitySet aliasEntitySet, CsdlDocument metadata, boolean skipStructure) throws OfflineODataException {

        if (instance == null) {
            return null;
        }

        // use alias when searching in metadata
        com.sap.cloud.mobile.odata.EntityType entityType = metadata.getEntityType(aliasEntityType.getQualifiedName());
        EntityValue entityValue = EntityValue.ofType(entityType);
        boolean internal = DataInternal.lockDisable(entityValue);
        populateEntityValueFromEntityTypeInstance(entityValue, instance, aliasEntityType, aliasEntitySet, metadata, skipStructure);
        DataInternal.lockRestore(entityValue, internal);
        return entityValue;
    }

    /**
     * Fills an existing EntityValue from a store instance in a fixed order: links and state flags,
     * entity set, media link, structural properties, navigation keys, inline entities, and finally
     * a snapshot. Taking the snapshot last means it includes every field set above.
     */
    public static void populateEntityValueFromEntityTypeInstance(EntityValue entityValue, EntityTypeInstance instance, EntityType aliasEntityType, EntitySet aliasEntitySet,
                                                                 CsdlDocument metadata, boolean skipStructure) throws OfflineODataException {
        entityValue.setEntityTag(instance.getETag());
        // Store links may start with "/", which is stripped, so "/Orders(1)" is stored as
        // "Orders(1)".
        entityValue.setEntityID(removeLeadingForwardSlash(instance.getEntityID()));
        entityValue.setReadLink(removeLeadingForwardSlash(instance.getReadLink()));
        // The value path copies the read link after stripping, so both hold the same relative
        // path.
        entityValue.setValuePath(entityValue.getReadLink());
        entityValue.setEditLink(removeLeadingForwardSlash(instance.getEditLink()));

        // Copies the store's local, error, delete-error and pending-change flags. The store's
        // delete error sets the deleted flag.
        entityValue.setLocal(instance.isLocal());
        entityValue.setInErrorState(instance.inErrorState());
        entityValue.setDeleted(instance.isDeleteError());
        entityValue.setPendingChanges(instance.hasPendingChanges());
        if (!entityValue.isDraft()) {
            // flag was explicitly set to true. Only set flag if it was not set to true.
            entityValue.setDraft(instance.isLocalDraft());
        }

        // Relative flags are only copied when the store reports them as set; otherwise the entity
        // keeps whatever value it already had.
        if (instance.getHasRelativesWithPendingChangesIsSet()) {
            entityValue.setRelativesWithPendingChanges(instance.hasRelativesWithPendingChanges());
        }
        if (instance.getHasLocalRelativesIsSet()) {
            entityValue.setLocalRelatives(instance.hasLocalRelatives());
        }
        // default values
        entityValue.setNew(false);

        // The set is only filled in when still undefined, so a set chosen by the caller is kept.
        // CustomHeaders and containment sets have no named entry in the metadata and are skipped.
        if (entityValue.getEntitySet() == com.sap.cloud.mobile.odata.EntitySet.undefined) {
            if (!"CustomHeaders".equals(aliasEntitySet.getName())) {
                if (!aliasEntitySet.isContainment()) {
                    com.sap.cloud.mobile.odata.EntitySet entitySet = metadata.getEntitySet(aliasEntitySet.getName());
                    entityValue.setEntitySet(entitySet);
                }
            }
        }

        // For media entities the stream link's ETag, media type and offline flag come from the
        // store. The offline flag then chooses between the local links and the server links.
        if (entityValue.getEntityType().isMedia()) {
            // set up entity link
            StreamLink streamLink = entityValue.getMediaStream();
            streamLink.setEntityTag(instance.getMediaETag());
            streamLink.setMediaType(instance.getMediaContentType());
            streamLink.setOffline(instance.isMediaStreamOffline());

            if (streamLink.isOffline()) {
                streamLink.setEditLink(removeLeadingForwardSlash(instance.getMediaEditLink()));
                streamLink.setReadLink(removeLeadingForwardSlash(instance.getMediaReadLink()));
            } else {
                streamLink.setEditLink(removeLeadingForwardSlash(instance.getServerMediaEditLink()));
                streamLink.setReadLink(removeLeadingForwardSlash(instance.getServerMediaReadLink()));
            }
        }

        // Structural properties must come first: the navigation-key step and the inline-entity
        // step write their own properties on top of them.
        populateStructureValuePropertiesFromTypeInstance(entityValue, instance, aliasEntityType, metadata);
        populateNavigationKeyFromTypeInstance(entityValue, instance, aliasEntityType, metadata);
        populateInlineEntitiesFromEntityTypeInstance(entityValue, instance, aliasEntityType, aliasEntitySet, metadata, skipStructure);

        // The snapshot records the state just loaded from the store.
        entityValue.takeSnapshot();
    }

    /**
     * Sets each entity's draft flag from its entity set's local-draft flag. This replaces the
     * value set while populating, even when that value was true. Entities with no set, and values
     * that are neither an entity nor an entity list, are left unchanged.
     */
    public static void markDraftEntity(DataValue dataValue) {
        if (dataValue instanceof EntityValue) {
            EntityValue entityValue = (EntityValue) dataValue;
            if (entityValue.getEntitySet() != null) {
                entityValue.setDraft(entityValue.getEntitySet().getIsLocalDraft());
            }
        } else {
            if (dataValue instanceof EntityValueList) {
                for (EntityValue entityValue : (EntityValueList) dataValue) {
                    if (entityValue.getEntitySet() != null) {
                        entityValue.setDraft(entityValue.getEntitySet().getIsLocalDraft());
                    }
                }
            }
        }
    }

    /**
     * Entry point of the write side: builds the store instance for a create, update or deep
     * insert. The four built-in OfflineOData types are refused by qualified name; a value of type
     * OfflineOData.Request, for example, throws CREATE_READONLY_ENTITY_INSTANCE. Edit link and
     * ETag are copied as they are, without slash stripping. The inlineEntity flag is passed on as
     * the to-one inline switch for navigation properties.
     */
    public static ModifiedEntityTypeInstance createModifiedETypeInstanceFromEntityValue(EntityValue value, boolean deep, RequestSingle request, Store store, CsdlDocument metadata, boolean inlineEntity) throws OfflineODataException {

        ModifiedEntityTypeInstance instance;
        EntityType entityType;

        try (ErrorHelper errorHelper = ErrorHelper.create()) {
            LODataError error = errorHelper.getError();

            if (value.getEntityType().getQualifiedName().equals("OfflineOData.Error") ||
                    value.getEntityType().getQualifiedName().equals("OfflineOData.Event") ||
                    value.getEntityType().getQualifiedName().equals("OfflineOData.CustomHeader") ||
                    value.getEntityType().getQualifiedName().equals("OfflineOData.Request")) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.CREATE_READONLY_ENTITY_INSTANCE, value.getEntityType().getQualifiedName());
            }

            // The store type is found under the same qualified name as the client type, and a
            // lookup error throws before any instance is allocated.
            entityType = store.getEntityTypeByName(value.getEntityType().getQualifiedName(), error);
            checkErrorOrThrowException(error);
            instance = new ModifiedEntityTypeInstance(entityType, request.getAllocator());
            instance.setEditLink(value.getEditLink());
            instance.setETag(value.getEntityTag());

            // Properties are filled before navigation keys and inline entities. For PATCH
            // requests, only new or changed properties are sent.
            populatePropertiesFromStructureValue(value, deep, entityType, instance, store, request, metadata);
            populateNavigationKeyFromEntityValue(value, entityType, instance, request, metadata);
            populateInlineEntitiesFromEntityValue(value, deep, instance, store, request, metadata, inlineEntity);
        }
        return instance;
    }

    /**
     * Copies each structural property that holds data into the store instance. Each client
     * property is matched to a store property by name, and a missing store match throws
     * PROPERTY_NOT_FOUND_NS_TYPE. Complex values recurse, complex and basic lists become
     * collection instances, and scalars go through createValueFromDataValue.
     */
    private static void populatePropertiesFromStructureValue(StructureBase dataValue, boolean deep, StructuralType structuralType, TypeInstance typeInstance, Store store, RequestSingle request,
                                                             CsdlDocument metadata) throws OfflineODataException {

        for (com.sap.cloud.mobile.odata.Property property : dataValue.getStructureType().getStructuralProperties()) {

            // Data is not set
            if (!dataValue.hasDataValue(property)) {
                continue;
            }

            // For a PATCH of an entity, unchanged properties are left out, so only new or modified
            // fields reach the store. A new entity sends all set properties. Complex values, and
            // PATCH of non-entity structures, are sent in full.
            if (request.getMethod() == Method.PATCH && dataValue instanceof EntityValue) {

                EntityValue value = (EntityValue) dataValue;

                // populate only if entity is new or marked for changed
                if (!(value.isNew() || value.isNewOrChanged(property))) {
                    continue;
                }
            }

            Value structuralValue;

            if (property.getDataType().isComplex()) {
                ComplexTypeProperty structuralTypeProperty = structuralType.getComplexTypeProperty(property.getName());
                if (structuralTypeProperty == null) {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.PROPERTY_NOT_FOUND_NS_TYPE, property.getName(), structuralType.getNamespace().getName(), structuralType.getName());
                }
                // The client data type's name is used as the store complex type name. A null
                // complex value arrives here as an instance flagged null.
                typeInstance.setComplexProperty(structuralTypeProperty, createComplexTypeInstanceFromComplexValue((ComplexValue) dataValue.getDataValue(property), property.getDataType().getName(), deep, store, request, metadata));
            } else if (property.getDataType().isComplexList()) {
                CollectionTypeProperty collectionProperty = structuralType.getCollectionTypeProperty(property.getName());
                CollectionTypeInstance instance = createCollectionTypeInstanceFromComplexValueList(collectionProperty, (ComplexValueList) dataValue.getDataValue(property), store, request, metadata);
                typeInstance.setCollectionProperty(collectionProperty, instance);
            } else if (property.getDataType().isBasicList()) {
                CollectionTypeProperty collectionProperty = structuralType.getCollectionTypeProperty(property.getName());
                CollectionTypeInstance instance = createCollectionTypeInstanceFromBasicList(collectionProperty, (DataValueList) dataValue.getDataValue(property), store, request, metadata);
                typeInstance.setCollectionProperty(collectionProperty, instance);
            } else {
                Property dataProperty = structuralType.getProperty(property.getName());
                if (dataProperty == null) {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.PROPERTY_NOT_FOUND_NS_TYPE, property.getName(), structuralType.getNamespace().getName(), structuralType.getName());
                }
                // Stream properties are skipped entirely: their content is not sent through the
                // property values.
                if (dataProperty.getType() == EdmType.STREAM) {
                    continue;
                }
                structuralValue = createValueFromDataValue(metadata, dataValue.getDataValue(property), property.getDataType(), request.getAllocator());
                typeInstance.setProperty(dataProperty, structuralValue);
            }
        }
    }

    /**
     * Each element is converted with deep set to true whatever the caller asked for. The store
     * type name comes from the collection's item complex type.
     */
    private static CollectionTypeInstance createCollectionTypeInstanceFromComplexValueList(CollectionTypeProperty property, ComplexValueList value, Store store, RequestSingle request, CsdlDocument metadata) throws OfflineODataException {

        CollectionTypeInstance collectionInstance = new CollectionTypeInstance(property, request.getAllocator());
        for (ComplexValue valueItem : value) {
            ComplexTypeInstance instance = createComplexTypeInstanceFromComplexValue(valueItem, property.getItemType().getItemComplexType().getQualifiedName(), true, store, request, metadata);
            collectionInstance.addComplexInstance(instance);
        }
        return collectionInstance;
    }

    /**
     * Primitive items are converted with each item's own data type. Enum items are matched to
     * store enum members by name. A collection of any other item kind is returned empty.
     */
    private static CollectionTypeInstance createCollectionTypeInstanceFromBasicList(CollectionTypeProperty property, DataValueList value, Store store, RequestSingle request, CsdlDocument metadata) throws OfflineODataException {

        CollectionTypeInstance collectionDefinition = new CollectionTypeInstance(property, request.getAllocator());
        if (property.getItemKind() == CollectionItemKind.PRIMITIVE) {
            for (DataValue valueItem : value) {
                Value item = createValueFromDataValue(metadata, valueItem, valueItem.getDataType(), request.getAllocator());
                collectionDefinition.addSimpleValue(item);
            }

        } else if (property.getItemKind() == CollectionItemKind.ENUM) {
            com.sap.smp.client.odata.offline.lodata.EnumType itemType = property.getItemType().getItemEnumType();
            for (DataValue valueItem : value) {
                com.sap.smp.client.odata.offline.lodata.EnumValue enumValue = itemType.getEnumValueByName(((EnumValue) valueItem).getName());
                collectionDefinition.addEnumValue(enumValue);
            }
        }
        return collectionDefinition;
    }

    /**
     * For each key property that the store marks as a navigation key, the entity's current value
     * is copied into the instance's key slot. Keys without a value are skipped, and ordinary keys
     * travel with the structural properties.
     */
    private static void populateNavigationKeyFromEntityValue(EntityValue value, EntityType type, ModifiedEntityTypeInstance instance, RequestSingle request, CsdlDocument metadata) throws OfflineODataException {

        com.sap.cloud.mobile.odata.EntityType entityType = metadata.getEntityType(type.getQualifiedName());
        for (com.sap.cloud.mobile.odata.Property property : entityType.getKeyProperties()) {
            EntityKey key = type.getKey(property.getName());
            if (key != null && key.getKeyType() == EntityKeyType.NAVIGATION_KEY) {
                DataValue dataValue = value.getOptionalValue(property);
                if (dataValue != null) {
                    Value structuralValue = createValueFromDataValue(metadata, dataValue, property.getDataType(), request.getAllocator());
                    instance.setKeyValue(key, structuralValue);
                }
            }
        }
    }

    /**
     * Maps a client value to a store Value using the numeric code of the target dataType, not the
     * value's own type. A null dataValue becomes a store null value. The integer and decimal codes
     * 9 and 10 are sent as strings: a DecimalValue of 1E+3 goes through toPlainString and becomes
     * "1000", without exponent notation.
     */
    private static Value createValueFromDataValue(CsdlDocument metadata, DataValue dataValue, DataType dataType, ArenaAllocator allocator) throws OfflineODataException {

        if (dataValue == null) {
            return Value.nullValue(allocator);
        }

        // switch on the numeric data type code
        switch (dataType.getCode()) {
            case 1:
                return Value.stringValue(allocator, StringValue.unwrap(dataValue));
            case 2:
                return Value.binaryValue(allocator, BinaryValue.unwrap(dataValue));
            case 3:
                return Value.boolValue(allocator, BooleanValue.unwrap(dataValue));
            case 5:
                return Value.int8Value(allocator, ByteValue.unwrap(dataValue));
            case 6:
                return Value.int16Value(allocator, ShortValue.unwrap(dataValue));
            case 7:
                return Value.int32Value(allocator, IntValue.unwrap(dataValue));
            case 8:
                return Value.int64Value(allocator, LongValue.unwrap(dataValue));
            case 9:
                return Value.stringValue(allocator, IntegerValue.unwrap(dataValue).toString());
            case 10:
                return Value.stringValue(allocator, DecimalValue.unwrap(dataValue).toPlainString());
            case 11:
                return Value.floatValue(allocator, FloatValue.unwrap(dataValue));
            case 12:
                return Value.doubleValue(allocator, DoubleValue.unwrap(dataValue));
            case 13:
                return Value.byteValue(allocator, UnsignedByte.unwrap(dataValue));
            case 17:
                return Value.guidValue(allocator, dataValue.toString());
            case 18:
                return Value.stringValue(allocator, ((LocalDate) dataValue).toString());
            // Under metadata version code 200 the time of day is rewritten as a day-time duration
            // with zero days, carrying the hours, minutes, seconds and nanos. Under any other
            // version, LocalTime's own text is sent.
            case 19:
                String format;
                if (metadata.getVersionCode() == 200) {
                    LocalTime time = ((LocalTime) dataValue);
                    format = DayTimeDuration.of(0, 0, time.getHour(), time.getMinute(), time.getSecond(), time.getNano()).toString();
                } else {
                    format = ((LocalTime) dataValue).toString();
                }
                return Value.stringValue(allocator, format);
            case 20:
                return Value.stringValue(allocator, dataValue.toString());
            case 21:
                return Value.stringValue(allocator, dataValue.toString());
            case 22:
                return Value.stringValue(allocator, ((DayTimeDuration) dataValue).toString());
            // All sixteen geography and geometry codes are sent as GeoJSON text produced by
            // GeoJson.format.
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                return Value.stringValue(allocator, GeoJson.format(dataValue));
            // Enum values are stored by number. The enum's base type code picks the store integer
            // width, and the member's long value is passed in. Any other base type throws
            // DATA_TYPE_NOT_SUPPORTED_SCP with the base type's name.
            case 45:
                EnumValue enumValue = (EnumValue) dataValue;
                EnumType enumType = enumValue.getEnumType();

                switch (enumType.getBaseType().getCode()) {
                    case 5:
                        return Value.int8Value(allocator, enumValue.longValue());

                    case 13:
                        return Value.byteValue(allocator, enumValue.longValue());

                    case 6:
                        return Value.int16Value(allocator, enumValue.longValue());

                    case 7:
                        return Value.int32Value(allocator, enumValue.longValue());

                    case 8:
                        return Value.int64Value(allocator, enumValue.longValue());

                    default:
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.DATA_TYPE_NOT_SUPPORTED_SCP, enumType.getBaseType().getName());
                }

            // Codes not listed above, such as 4 or 14 to 16, throw DATA_TYPE_NOT_SUPPORTED_SCP
            // naming the target data type.
            default:
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.DATA_TYPE_NOT_SUPPORTED_SCP, dataType.getName());
        }
    }

    /**
     * Nothing is added when the request is not deep, not a to-one inline, and the entity has no
     * changed bindings. Otherwise each navigation property holding data is visited. A single
     * entity passes toOneInline through, while list items always pass false, so without deep they
     * become bindings.
     */
    private static void populateInlineEntitiesFromEntityValue(EntityValue entityValue, boolean deep, ModifiedEntityTypeInstance instance, Store store, RequestSingle request, CsdlDocument metadata,
                                                              boolean toOneInline) throws OfflineODataException {

        if (!deep && !toOneInline && !entityValue.hasChangedBindings()) {
            return;
        }

        for (com.sap.cloud.mobile.odata.Property property : entityValue.getEntityType().getNavigationProperties()) {
            if (!entityValue.hasDataValue(property)) {
                continue;
            }
            DataType dataType = property.getDataType();
            // 44: single entity, 51: entity list
            switch (dataType.getCode()) {
                case 44:
                    EntityValue entityNavValue = property.getNullableEntity(entityValue);
                    if (entityNavValue != null) {
                        addInlineEntityFromEntityValue(entityNavValue, property, instance, deep, request, store, metadata, toOneInline);
                    }
                    break;
                case 51:
                    EntityValueList entityNavList = property.getEntityList(entityValue);
                    for (EntityValue entityNavItem : entityNavList) {
                        addInlineEntityFromEntityValue(entityNavItem, property, instance, deep, request, store, metadata, false);
                    }
                    break;
                default:
                    Assert.error(String.format(ErrorCode.INVALID_DATA_TYPE_FROM_X_SCRIPT.getMessage(), property.getDataType().getName()));
                    break;
            }
        }
    }

    /**
     * The store navigation property is found by name, and a missing one throws
     * PROPERTY_NOT_FOUND_NS_TYPE. In deep or to-one inline mode, a new entity is built recursively
     * and added as a deep insert, while an existing one is bound by link. Otherwise even a new
     * entity is bound by link: with deep and toOneInline both false, a new related entity still
     * becomes a binding.
     */
    private static void addInlineEntityFromEntityValue(EntityValue entityNavValue, com.sap.cloud.mobile.odata.Property property, ModifiedEntityTypeInstance instance, boolean addAllProperties,
                                                       RequestSingle request, Store store, CsdlDocument metadata, boolean toOneInline) throws OfflineODataException {
        NavigationProperty navigationProperty = instance.getEntityType().getNavigationProperty(property.getName());
        if (navigationProperty == null) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.PROPERTY_NOT_FOUND_NS_TYPE, property.getName(), instance.getEntityType().getNamespace().getName(), instance.getEntityType().getName());
        }

        if (addAllProperties || toOneInline) {
            if (entityNavValue.isNew()) {
                ModifiedEntityTypeInstance item = createModifiedETypeInstanceFromEntityValue(entityNavValue, addAllProperties, request, store, metadata, toOneInline);
                instance.addDeepEntity(navigationProperty, item);
            } else {
                addEntityBinding(entityNavValue, instance, navigationProperty, metadata, store);
            }
        } else {
            addEntityBinding(entityNavValue, instance, navigationProperty, metadata, store);
        }
    }

    /**
     * Adds a link unless the entity is a plain reference. isBinding true adds a link; isBinding
     * false with isReference true adds nothing; both false adds a link. Both branches resolve the
     * path the same way.
     */
    private static void addEntityBinding(EntityValue entityNavValue, ModifiedEntityTypeInstance instance, NavigationProperty navigationProperty, CsdlDocument metadata, Store store) {

        if (entityNavValue.isBinding()) {
            String bindingPath = resolveEditLink(entityNavValue, metadata, store);
            instance.addEntityBinding(navigationProperty, bindingPath);
        } else if (!entityNavValue.isReference()) {
            String bindingPath = resolveEditLink(entityNavValue, metadata, store);
            instance.addEntityBinding(navigationProperty, bindingPath);
        }
    }

    /**
     * Prefers the entity's stored edit link. Without one, an undefined entity set is first filled
     * in on the passed entity itself, looked up through the store by the entity type's unqualified
     * name. The canonical URL is then formatted from the key values. The assertion reports
     * UNABLE_TO_DETERMINE_URL if formatting still yields no link.
     */
    public static String resolveEditLink(EntityValue instance, CsdlDocument metadata, Store store) {
        String link = instance.getEditLink();

        if (link == null) {
            if (instance.getEntitySet().equals(com.sap.cloud.mobile.odata.EntitySet.undefined)) {
                instance.setEntitySet(metadata.getEntitySet(getEntitySetFromEntityType(store, instance.getEntityType().getName())));
            }

            DataContext context = OfflineODataConverter.getDataContext(metadata, instance.getEntitySet());
            link = QueryFormatter.formatCanonicalURL(instance, context);
        }

        Assert.isFalse(link == null, ErrorCode.UNABLE_TO_DETERMINE_URL.getMessage());
        return link;
    }

    /**
     * Every context carries the metadata's version code. The expected entity set is only attached
     * when one is known, so a null set gives a context without an expected set.
     */
    public static DataContext getDataContext(CsdlDocument metadata, com.sap.cloud.mobile.odata.EntitySet entitySet) {
        DataContext context = new DataContext(metadata);
        if (entitySet != null) {
            return context.withExpected(entitySet).withVersion(metadata.getVersionCode());
        } else {
            return context.withVersion(metadata.getVersionCode());
        }
    }

    /**
     * Asks the store which set holds the named entity type. DataServiceException can leave this
     * method without a throws clause, so the compiler treats it as unchecked and callers get no
     * compile-time prompt to handle it.
     */
    public static String getEntitySetFromEntityType(Store store, String entityTypeName) {

        try (ErrorHelper errorHelper = ErrorHelper.create()) {
            LODataError error = errorHelper.getError();
            String entitySet = store.getEntitySetNameFromEntityType(entityTypeName, error);
            if (!error.isOK()) {
                throw OfflineODataConverter.createDataServiceException(error);
            }
            return entitySet;
        }
    }

    /**
     * Converts the caller's parameters into store parameter instances, with the result array sized
     * to the number of supplied parameters. Each matched action parameter is removed from the
     * parameters list, so after the loop the list holds only the ones that were not supplied. Each
     * of those must be nullable, or NULLIFYING_NON_NULL_PARAMETER is thrown. Example: with a
     * non-nullable a and a nullable b, passing only b as null fills b's slot, then fails on a.
     */
    public static ParameterInstance[] convertParameterList(Action action, ParameterList parameterList, Store store, RequestSingle request, CsdlDocument metadata) throws OfflineODataException {

        ParameterInstance[] instances = null;
        List<Parameter> parameters = null;

        try (ErrorHelper errorHelper = ErrorHelper.create()) {
            LODataError error = errorHelper.getError();
            instances = new ParameterInstance[parameterList.length()];
            parameters = action.getParameters();
            int itemNumber = 0;
            for (com.sap.cloud.mobile.odata.Parameter item : parameterList) {

                String name = item.getName();
                if (action.getType() == DataMethodType.DATA_METHOD_TYPE_ACTION.getValue()) {
                    // The binding parameter of a bound action gets no entry here and is skipped
                    // before the name check.
                    if (action.getIsBound()) {
                        if (action.getBindingParameter().getName().equals(item.getName())) {
                            continue;
                        }
                    }
                }

                boolean found = false;
                for (Parameter parameter : parameters) {
                    if (parameter.getName().equals(name)) {
                        // The break right after remove is needed: continuing the for-each over a
                        // list that has just changed would make the iterator throw
                        // ConcurrentModificationException on common list types.
                        parameters.remove(parameter);
                        found = true;
                        break;
                    }
                }
                // A supplied name that matches no remaining parameter throws
                // UNRECOGNIZED_PARAMETER. This covers unknown names as well as a name passed
                // twice, since the first match was already removed.
                if (!found) {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.UNRECOGNIZED_PARAMETER, item.getName(), action.getName());
                }

                Parameter parameter = action.getParameter(item.getName());
                // if null, set to null in instance
                if (item.getValue() == null) {
                    // A null value is only allowed for nullable parameters. It becomes a null of
                    // the matching shape: a store null value for simple parameters and a null
                    // entity or complex value otherwise. A null collection parameter throws
                    // UNRECOGNIZED_DATA_TYPE.
                    if (!parameter.getIsNullable()) {
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.NULLIFYING_NON_NULL_PARAMETER, parameter.getName(), action.getName());
                    }

                    ParameterInstance instance = ParameterInstance.initNew(request.getAllocator(), parameter);
                    if (parameter.getIsSimple()) {
                        instance.setSimpleValue(Value.nullValue(request.getAllocator()));
                    } else if (parameter.getIsEntity()) {
                        instance.setEntityValue(null);
                    } else if (parameter.getIsComplex()) {
                        instance.setComplexValue(null);
                    } else if (parameter.getIsCollection()) {
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.UNRECOGNIZED_DATA_TYPE, item.getName(), action.getName());
                    }
                    instances[itemNumber++] = instance;
                } else {
                    ParameterInstance instance = null;
                    // Non-null values are dispatched by their own data type. Entities become full
                    // deep instances and complex values are converted with deep set to true. Basic
                    // values become store Values using their own data type. Anything else throws
                    // UNRECOGNIZED_DATA_TYPE.
                    if (item.getValue().getDataType().isEntity()) {
                        EntityValue value = (EntityValue) item.getValue();
                        instance = ParameterInstance.initNew(request.getAllocator(), parameter);
                        instance.setEntityValue(createModifiedETypeInstanceFromEntityValue(value, true, request, store, metadata, false));
                    } else if (item.getValue().getDataType().isComplex()) {
                        ComplexValue value = (ComplexValue) item.getValue();
                        ComplexTypeInstance complexInstance = createComplexTypeInstanceFromComplexValue(value, value.getComplexType().getName(), true, store, request, metadata);
                        instance = ParameterInstance.initNew(request.getAllocator(), parameter);
                        instance.setComplexValue(complexInstance);
                        store.getComplexTypeByName(value.getComplexType().getName(), error);

                    } else if (item.getValue().getDataType().isBasic()) {
                        instance = ParameterInstance.initNew(request.getAllocator(), parameter);
                        instance.setSimpleValue(createValueFromDataValue(metadata, item.getValue(), item.getValue().getDataType(), request.getAllocator()));
                    } else {
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.UNRECOGNIZED_DATA_TYPE, item.getName(), action.getName());
                    }
                    instances[itemNumber++] = instance;
                }
            }
            // we have converted all the provided values, now all remaining values must be nullable
            for (Parameter parameter : parameters) {
                if (!parameter.getIsNullable()) {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.NULLIFYING_NON_NULL_PARAMETER, parameter.getName(), action.getName());
                }
            }
        }
        return instances;
    }

    /**
     * Builds a client value from a store Value of the given EDM type. Both a Java null and a store
     * null give null. When itemType is set, the integer types produce enum values through the
     * enum's with methods; BYTE goes through withShort. The scale only matters for DECIMAL.
     */
    private static DataValue createDataValueFromValue(Value value, EdmType type, EnumType itemType, int scale) {

        if (value == null || value.isNull()) {
            return null;
        }

        switch (type) {
            case BOOLEAN:
                return BooleanValue.of(value.getBoolean());
            case BYTE:
                return (itemType != null) ? itemType.withShort(value.getByte()) : UnsignedByte.of(value.getByte());
            case SBYTE:
                return (itemType != null) ? itemType.withByte(value.getInt8()) : ByteValue.of(value.getInt8());
            case INT16:
                return (itemType != null) ? itemType.withShort(value.getInt16()) : ShortValue.of(value.getInt16());
            case INT32:
                return (itemType != null) ? itemType.withInt(value.getInt32()) : IntValue.of(value.getInt32());
            case INT64:
                return (itemType != null) ? itemType.withLong(value.getInt64()) : LongValue.of(value.getInt64());
            case STRING:
                return StringValue.of(value.getString());
            case SINGLE:
                return FloatValue.of(value.getFloat());
            case DOUBLE:
                return DoubleValue.of(value.getDouble());
            case DECIMAL:
                // Scale 0 marks an integral decimal: "12" with scale 0 becomes IntegerValue 12,
                // while "12.50" with scale 2 becomes DecimalValue 12.50. Both are parsed from the
                // store's string form.
                if (scale == 0) {
                    return IntegerValue.of(new BigInteger(value.getString()));

                } else {
                    return DecimalValue.of(new BigDecimal(value.getString()));
                }
            case BINARY:
                return BinaryValue.of(value.getBinary());
            case DATETIME:
                return LocalDateTime.parse(value.getString());
            case DATETIME_OFFSET:
                return GlobalDateTime.parse(value.getString());
            case TIME:
                // The store's time text is parsed as a duration, and its hour, minute, second and
                // nano parts become a LocalTime. The assertion reports the type and the raw text
                // when parsing yields null.
                DayTimeDuration duration = DayTimeDuration.parse(value.getString());
                Assert.isTrue(duration != null, String.format(ErrorCode.INVALID_RESPONSE_TYPE_TO_X_SCRIPT.getMessage(), type.name() + " - " + value.getString()));
                return LocalTime.of(duration.getHours(), duration.getMinutes(), duration.getSeconds(), duration.getNanos());
            case DURATION:
                // The store gives durations as a plain count of seconds. Empty text becomes "PT",
                // "30" becomes "PT30S", and "-90.5" moves the sign in front to become "-PT90.5S".
                if (value.getString().length() == 0) {
                    return DayTimeDuration.parse("PT");
                } else {
                    if (value.getString().startsWith("-")) {
                        return DayTimeDuration.parse(String.format("-PT%sS", (value.getString().substring(1))));
                    } else {
                        return DayTimeDuration.parse(String.format("PT%sS", value.getString()));
                    }
                }
            case TIME_OF_DAY:
                return LocalTime.parse(value.getString());
            case DATE:
                return LocalDate.parse(value.getString());
            case GEOGRAPHY_POINT:
                // Each geography and geometry kind is parsed from GeoJSON text into the DataType
                // whose code is given.
                return GeoJson.parse(value.getString(), DataType.forCode(25));
            case GEOGRAPHY_LINE_STRING:
                return GeoJson.parse(value.getString(), DataType.forCode(27));
            case GEOGRAPHY_POLYGON:
                return GeoJson.parse(value.getString(), DataType.forCode(29));
            case GEOMETRY_POINT:
                return GeoJson.parse(value.getString(), DataType.forCode(33));
            case GEOMETRY_LINE_STRING:
                return GeoJson.parse(value.getString(), DataType.forCode(35));
            case GEOMETRY_POLYGON:
                return GeoJson.parse(value.getString(), DataType.forCode(37));
            case GEOGRAPHY_MULTI_POINT:
                return GeoJson.parse(value.getString(), DataType.forCode(26));
            case GEOGRAPHY_MULTI_LINE_STRING:
                return GeoJson.parse(value.getString(), DataType.forCode(28));
            case GEOGRAPHY_MULTI_POLYGON:
                return GeoJson.parse(value.getString(), DataType.forCode(30));
            case GEOGRAPHY_COLLECTION:
                return GeoJson.parse(value.getString(), DataType.forCode(31));
            case GEOMETRY_MULTI_POINT:
                return GeoJson.parse(value.getString(), DataType.forCode(34));
            case GEOMETRY_MULTI_LINE_STRING:
                return GeoJson.parse(value.getString(), DataType.forCode(36));
            case GEOMETRY_MULTI_POLYGON:
                return GeoJson.parse(value.getString(), DataType.forCode(38));
            case GEOMETRY_COLLECTION:
                return GeoJson.parse(value.getString(), DataType.forCode(39));
            case GEOGRAPHY:
                return GeoJson.parse(value.getString(), DataType.forCode(24));
            case GEOMETRY:
                return GeoJson.parse(value.getString(), DataType.forCode(32));

            case GUID:
                return GuidValue.parse(value.getGuid());

            default:
                // EDM types without a branch, such as streams, are reported through Assert.error;
                // the null return after it keeps the method compiling.
                Assert.error(String.format(ErrorCode.INVALID_EDM_TYPE_TO_X_SCRIPT.getMessage(), type.name()));
                return null;
        }
    }

    /**
     * Takes the EDM type and the scale from the store property, so DECIMAL properties pick
     * IntegerValue or DecimalValue by their declared scale.
     */
    private static DataValue createDataValueFromValue(Value value, Property property, EnumType type) {
        return createDataValueFromValue(value, property.getType(), type, property.getScale());
    }

    /**
     * A missing or null-flagged instance becomes a Java null. Otherwise the client complex type is
     * found by qualified name and filled through the same routine used for entities.
     */
    private static ComplexValue createComplexValueFromComplexTypeInstance(ComplexTypeInstance instance, ComplexType complexType, CsdlDocument metadata) throws OfflineODataException {

        if (instance == null || instance.isNull()) {
            return null;
        }

        com.sap.cloud.mobile.odata.ComplexType type = metadata.getComplexType(complexType.getQualifiedName());
        com.sap.cloud.mobile.odata.ComplexValue value = ComplexValue.ofType(type);
        populateStructureValuePropertiesFromTypeInstance(value, instance, complexType, metadata);
        return value;
    }

    /**
     * Fills either an entity or a complex value, since it takes any StructureBase and
     * StructuralType. It runs three passes: simple and stream properties, then collection
     * properties, then complex properties. Store properties are matched to client properties by
     * name, and those missing from the client property map are skipped.
     */
    private static void populateStructureValuePropertiesFromTypeInstance(StructureBase dataValue,
                                                                         TypeInstance instance, StructuralType complexType, CsdlDocument metadata) throws OfflineODataException {

        int propertyCount = complexType.getNumberOfProperties();
        for (int i = 0; i < propertyCount; i++) {

            Property property = complexType.getProperty(i);
            DataValue dataProperty = null;

            // A stream property reuses the StreamLink already on the value, or creates and sets
            // one. Local edit and read links are preferred; the server links only fill in when a
            // local link is null.
            if (property.getType() == EdmType.STREAM) {
                StreamPropertyMetadata propMeta = instance.getStreamPropertyMetadata(complexType, property);
                com.sap.cloud.mobile.odata.Property dataDouproperty = dataValue.getStructureType().getPropertyMap().get(property.getName());
                if (propMeta != null) {
                    StreamLink streamLink = null;
                    DataValue dataProp = dataValue.getOptionalValue(dataDouproperty);
                    if (dataProp == null) {
                        streamLink = new StreamLink();
                        dataValue.setOptionalValue(dataDouproperty, streamLink);
                    } else {
                        streamLink = (StreamLink) dataProp;
                    }
                    streamLink.setEditLink(propMeta.getEditLink());
                    streamLink.setReadLink(propMeta.getReadLink());
                    streamLink.setEntityTag(propMeta.getETag());
                    streamLink.setMediaType(propMeta.getContentType());
                    streamLink.setOffline(propMeta.getStreamIsOffline());
                    if (streamLink.getEditLink() == null) {
                        streamLink.setEditLink(propMeta.getServerEditLink());
                    }
                    if (streamLink.getReadLink() == null) {
                        streamLink.setReadLink(propMeta.getServerReadLink());
                    }
                }
            } else {
                Value simpleValue = instance.getProperty(property);
                if (simpleValue != null) {
                    com.sap.cloud.mobile.odata.Property dataDoproperty = dataValue.getStructureType().getPropertyMap().get(property.getName());
                    if (dataDoproperty != null) {
                        EnumType enumType = null;
                        // An enum-typed client property hands its EnumType down, so the stored
                        // number becomes an enum member.
                        if (dataDoproperty.getType() instanceof EnumType) {
                            enumType = (EnumType) dataDoproperty.getType();
                        }
                        dataProperty = createDataValueFromValue(simpleValue, property, enumType);
                        dataValue.setOptionalValue(dataDoproperty, dataProperty);
                    }
                }
            }
        }

        int collectionCount = complexType.getNumberOfCollectionTypeProperties();
        for (int i = 0; i < collectionCount; i++) {
            CollectionTypeProperty property = complexType.getCollectionTypeProperty(i);
            CollectionTypeInstance collectionTypeInstance = instance.getCollectionProperty(property);
            if (collectionTypeInstance != null) {
                com.sap.cloud.mobile.odata.Property dataDoproperty = dataValue.getStructureType().getPropertyMap().get(property.getName());
                if (dataDoproperty != null) {
                    // A decoded collection is converted item by item. Otherwise the store still
                    // holds its JSON text, which is parsed against the client property type with a
                    // context that has no expected entity set.
                    if (collectionTypeInstance.isDecoded()) {
                        ListBase base = createCollectionValueFromCollection(collectionTypeInstance, property, metadata);
                        dataValue.setOptionalValue(dataDoproperty, base);
                    } else {
                        // Convert Json to datavalue
                        JsonArray json = JsonElement.parseArray(collectionTypeInstance.getJsonValue());
                        DataContext context = OfflineODataConverter.getDataContext(metadata, null);
                        dataValue.setOptionalValue(dataDoproperty, JsonValue.toDataValue(json, dataDoproperty.getType(), context));
                    }
                }
            }
        }

        int complexCount = complexType.getNumberOfComplexTypeProperties();
        for (int i = 0; i < complexCount; i++) {
            ComplexTypeProperty property = complexType.getComplexTypeProperty(i);
            ComplexTypeInstance complexTypeInstance = instance.getComplexProperty(property);
            if (complexTypeInstance != null) {
                com.sap.cloud.mobile.odata.Property dataDoproperty = dataValue.getStructureType().getPropertyMap().get(property.getName());
                if (dataDoproperty != null) {
                    // Nested complex values recurse, so arbitrarily deep complex structures are
                    // rebuilt one level per call.
                    ComplexValue complexValue = createComplexValueFromComplexTypeInstance(complexTypeInstance, property.getComplexType(), metadata);
                    dataValue.setOptionalValue(dataDoproperty, complexValue);
                }
            }
        }
    }


    /**
     * Copies expanded navigation results onto the entity. When skipStructure is false the entity's
     * internal structure arrays are needed, and FATAL_INTERNAL_ERROR is thrown if either is
     * missing. Navigation properties unknown to the client type are skipped. Those with no target
     * set or type are unset.
     */
    private static void populateInlineEntitiesFromEntityTypeInstance(EntityValue value, EntityTypeInstance instance, EntityType type, EntitySet entitySet,
                                                                     CsdlDocument metadata, boolean skipStructure) throws OfflineODataException {

        StructureData structureData = null;
        BooleanArray structureHas = null;

        if (!skipStructure) {
            structureData = DataInternal.structureData(value);
            structureHas = DataInternal.structureHas(value);

            if (structureData == null || structureHas == null) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.FATAL_INTERNAL_ERROR);
            }
        }

        for (NavigationProperty navProperty : type.getNavigationProperties()) {
            InlineEntities inlineEntities = instance.getInlineEntities(navProperty);
            com.sap.cloud.mobile.odata.Property navDataProperty = value.getEntityType().getPropertyMap().get(navProperty.getName());
            if (navDataProperty == null) {
                continue; // property not defined in metadata
            }

            // A null entity set, as for containment or CustomHeaders, gives no next set, so every
            // navigation property of that entity is unset.
            EntitySet nextSet = (entitySet == null) ? null : entitySet.getNextEntitySet(navProperty);
            EntityType nextType = navProperty.getType();

            if (nextSet == null || nextType == null) {
                // unrecognized next type
                value.unsetDataValue(navDataProperty);
            } else {
                if (inlineEntities == null) {
                    // Not set, as NULL is the default.
                    if (skipStructure) {
                        // With skipStructure, navigation properties that were not expanded are
                        // unset, except those the store type uses as part of the key.
                        if (!type.isNavigationUsedAsKey(navDataProperty.getName())) {
                            value.unsetDataValue(navDataProperty);
                        }
                    } else {
                        // Without skipStructure, a to-many property that was not expanded gets an
                        // empty list typed with the target entity type, so it reads as empty
                        // rather than absent. A to-one property is left as it is.
                        com.sap.cloud.mobile.odata.EntityType embeddType = metadata.getEntityType(nextType.getQualifiedName());
                        if (navProperty.getIsCollection()) {
                            navDataProperty.setEntityList(value, (new EntityValueList(0)).withItemType(embeddType));
                        }
                    }
                } else {
                    // An expanded collection becomes an entity list, with each instance converted
                    // recursively against the next set, and the inline count becomes its total
                    // count when the store has one.
                    if (inlineEntities.getIsCollection()) {
                        EntityValueList entityList = new EntityValueList();

                        if (inlineEntities.getNumberOfEntityTypeInstances() > 0) {
                            for (EntityTypeInstance eInstance : inlineEntities.getEntityTypeInstances()) {
                                EntityValue eValue = createEntityValueFromEntityTypeInstance(eInstance, nextType, nextSet, metadata, skipStructure);
                                entityList.add(eValue);
                            }
                        }

                        if (inlineEntities.getHasInlinecount()) {
                            entityList.setTotalCount(inlineEntities.getInlinecount());
                        }
                        navDataProperty.setEntityList(value, entityList);
                    } else {
                        // An expanded to-one property holding an instance gets that entity. An
                        // empty but nullable one is unset under skipStructure. Without
                        // skipStructure, null is written straight into the structure storage and
                        // the slot marked present, so it reads as an explicit null. A non-nullable
                        // empty one is left unchanged.
                        EntityTypeInstance inlineEntityInstance = inlineEntities.getEntityTypeInstance();
                        if (inlineEntityInstance != null) {
                            EntityValue eValue = createEntityValueFromEntityTypeInstance(inlineEntityInstance, nextType, nextSet, metadata, skipStructure);
                            navDataProperty.setEntity(value, eValue);
                        } else if (navDataProperty.isNullable()) { // Not set, as NULL is the default.
                            if (skipStructure) {
                                value.unsetDataValue(navDataProperty);
                            } else {
                                structureData.set(navDataProperty.getId(), null);
                                structureHas.set(navDataProperty.getId(), true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear scan over the plain properties. It returns on the first stream property found, and
     * returns false for a type with none.
     */
    private static boolean hasStreamProperty(StructuralType entityType) {
        int propertyCount = entityType.getNumberOfProperties();
        for (int i = 0; i < propertyCount; i++) {
            Property property = entityType.getProperty(i);
            if (property.getType() == EdmType.STREAM) {
                return true;
            }
        }
        return false;
    }

    /**
     * The read-side counterpart of populateNavigationKeyFromEntityValue. Each navigation key value
     * is converted using the key's end property for type and scale, and the enum type when the key
     * is an enum. Keys with no stored value are skipped.
     */
    private static void populateNavigationKeyFromTypeInstance(EntityValue value, EntityTypeInstance instance, EntityType type, CsdlDocument metadata) throws OfflineODataException {

        com.sap.cloud.mobile.odata.EntityType entityType = metadata.getEntityType(type.getQualifiedName());
        for (com.sap.cloud.mobile.odata.Property property : entityType.getKeyProperties()) {
            EntityKey key = type.getKey(property.getName());
            if (key != null && key.getKeyType() == EntityKeyType.NAVIGATION_KEY) {
                Value structuralValue = instance.getKeyValue(key);
                if (structuralValue != null) {
                    EnumType enumType = null;
                    if (key.isEnumKey()) {
                        String qualifiedName = key.getEnumType().getQualifiedName();
                        enumType = metadata.getEnumType(qualifiedName);
                    }
                    DataValue dataValue = createDataValueFromValue(structuralValue, key.getEndProperty(), enumType);
                    value.setOptionalValue(property, dataValue);
                }
            }
        }
    }

    /**
     * Removes at most one leading slash: "/a" becomes "a" and "//a" becomes "/a". null, "" and "a"
     * are returned unchanged.
     */
    private static String removeLeadingForwardSlash(String path) {
        if ((path == null) || path.isEmpty()
                || !path.startsWith("/")) {
            return path;
        }
        return path.substring(1);
    }
}
