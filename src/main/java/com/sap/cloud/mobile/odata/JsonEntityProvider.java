/*
 * Implements DataServiceProvider by forwarding each operation to one wrapped provider. The
 * exception is executeQuery with a FromJSON query: its JSON text is parsed here against the
 * wrapped provider's metadata, and the wrapped provider's executeQuery is not called. Instances
 * come only from the static factories, which set the wrapped provider before returning. Every
 * method reaches the wrapped provider through getProvider.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.json.JsonArray;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonValue;

/**
 * A local entity data provider for a fixed metadata model. The provider either operates
 * without an underlying online service to process and parse JSON data against predefined
 * metadata, or it can be layered on top of any other DataServiceProvider while you
 * wrap JSON text into the FromJSON data query.
 */
public class JsonEntityProvider implements DataServiceProvider {

    /**
     * This is the provider that every call is delegated to. It is assigned only in create, through
     * setProvider.
     */
    private DataServiceProvider provider_;

    /**
     * The constructor is private so that every instance is built by create, which sets the
     * provider.
     */
    private JsonEntityProvider() {}

    @Override
    public void createEntity(EntityValue entity, HttpHeaders headers, RequestOptions options) {
        getProvider().createEntity(entity, headers, options);
    }

    @Override
    public void createLink(EntityValue source, Property property, EntityValue target, HttpHeaders headers, RequestOptions options) {
        getProvider().createLink(source, property, target, headers, options);
    }

    @Override
    public void createMedia(EntityValue entity, StreamBase content, HttpHeaders headers, RequestOptions options) {
        getProvider().createMedia(entity, content, headers, options);
    }

    @Override
    public void deleteByQuery(DataQuery deleteQuery, HttpHeaders headers, RequestOptions options) {
        getProvider().deleteByQuery(deleteQuery, headers, options);
    }

    @Override
    public void deleteEntity(EntityValue entity, HttpHeaders headers, RequestOptions options) {
        getProvider().deleteEntity(entity, headers, options);
    }

    @Override
    public void deleteLink(EntityValue source, Property property, EntityValue target, HttpHeaders headers, RequestOptions options) {
        getProvider().deleteLink(source, property, target, headers, options);
    }

    @Override
    public void deleteStream(EntityValue entity, StreamLink streamProperty, HttpHeaders headers, RequestOptions options) {
        getProvider().deleteStream(entity, streamProperty, headers, options);
    }

    @Override
    public ByteStream downloadMedia(EntityValue entity, HttpHeaders headers, RequestOptions options) {
        return getProvider().downloadMedia(entity, headers, options);
    }

    @Override
    public ByteStream downloadStream(EntityValue entity, StreamLink streamProperty, HttpHeaders headers, RequestOptions options) {
        return getProvider().downloadStream(entity, streamProperty, headers, options);
    }

    @Override
    public DataValue executeMethod(DataMethod method, ParameterList parameters, HttpHeaders headers, RequestOptions options) {
        return getProvider().executeMethod(method, parameters, headers, options);
    }

    @Override
    public QueryResult executeQuery(DataQuery query, HttpHeaders headers, RequestOptions options) {
        // Only FromJSON queries are handled locally. The query text is parsed into a JSON element
        // first.
        if (query instanceof FromJSON) {
            FromJSON fromJSON = (FromJSON)query;
            JsonElement jsonElement = JsonElement.parse(fromJSON.getText());
            // For a collection query, a bare JSON array is placed under a "value" member, so [a,b]
            // becomes {"value":[a,b]} before parsing. When a single entity is expected, the
            // element is left as it is.
            if (jsonElement instanceof JsonArray && !fromJSON.getExpectSingle()) {
                JsonObject wrapper = new JsonObject();
                wrapper.set("value", jsonElement);
                jsonElement = wrapper;
            }
            // The entity set is normalised with undefinedIfNull and compared with
            // EntitySet.undefined. In that case the query must supply an entity type instead.
            EntitySet fromSet = EntitySet.undefinedIfNull(fromJSON.getEntitySet());
            EntityType fromType = EntityType.undefined;
            DataType expectedType;
            // Without an entity set, a null entity type throws a DataQueryException. With an
            // entity set, the set's entity type is used, and any entity type given on the query is
            // not read.
            if (fromSet == EntitySet.undefined) {
                expectedType = fromJSON.getEntityType();
                if (expectedType == null) {
                    throw DataQueryException
                        .withMessage("FromJSON data query needs either entityType " +
                            "or entitySet to be non-null!");
                }
            }
            else
                expectedType = fromSet.getEntityType();
            // For collection queries the expected type becomes a list of the entity type, which
            // matches the "value" wrapper built above.
            if (!fromJSON.getExpectSingle())
                expectedType = DataType.listOf(expectedType);
            // The parse context uses the wrapped provider's metadata, version 400, and the entity
            // set (possibly undefined) as the expected set.
            DataContext context = new DataContext(getProvider().getMetadata())
                    .withVersion(400)
                    .withExpected(fromSet);
            context.setBindOptions(6144);
            DataValue values = JsonValue.parseDocument(jsonElement, expectedType, context);
            // A single result is cast to EntityValue and returned without applying filter, sort or
            // paging.
            if (fromJSON.getExpectSingle()) {
                EntityValue entity = Any_as_data_EntityValue.cast(values);
                return new QueryResult(fromJSON, entity);
            }
            EntityValueList entityValues = Any_as_data_EntityValueList.cast(values);
            // Filter and sort run before skip and top, so paging counts only the entities left
            // after filtering, in sorted order.
            entityValues = entityValues.filterAndSort(fromJSON).skipAndTop(fromJSON);
            return new QueryResult(fromJSON, entityValues);
        }
        // Any query that is not a FromJSON goes to the wrapped provider unchanged, with its
        // headers and options.
        return getProvider().executeQuery(query, headers, options);
    }

    @Override
    public CsdlDocument fetchMetadata(HttpHeaders headers, RequestOptions options) {
        // The headers and options are passed to Ignore.valueOf_any and are still forwarded to the
        // wrapped provider.
        Ignore.valueOf_any(headers);
        Ignore.valueOf_any(options);
        return getProvider().fetchMetadata(headers, options);
    }

    @Override
    public CsdlDocument getMetadata() {
        return getProvider().getMetadata();
    }

    private final DataServiceProvider getProvider() {
        DataServiceProvider result;
        // The field is passed to CheckProperty.isDefined with this object and the name "provider",
        // and the result is cast back to DataServiceProvider.
        result = (DataServiceProvider) CheckProperty.isDefined(this, "provider", provider_);
        return result;
    }

    @Override
    public String getServiceName() {
        return getProvider().getServiceName();
    }

    @Override
    public boolean hasMetadata() {
        return getProvider().hasMetadata();
    }

    @Override
    public void loadMetadata(HttpHeaders headers, RequestOptions options) {
        Ignore.valueOf_any(headers);
        Ignore.valueOf_any(options);
        getProvider().loadMetadata(headers, options);
    }

    @Override
    public void pingServer(HttpHeaders headers, RequestOptions options) {
        getProvider().pingServer(headers, options);
    }

    @Override
    public void processBatch(RequestBatch requests, HttpHeaders headers, RequestOptions options) {
        getProvider().processBatch(requests, headers, options);
    }

    @Override
    public void setMetadata(CsdlDocument document) {
        getProvider().setMetadata(document);
    }

    private final void setProvider(DataServiceProvider value) {
        provider_ = value;
    }

    @Override
    public void unloadMetadata() {
        getProvider().unloadMetadata();
    }

    @Override
    public void updateEntity(EntityValue entity, HttpHeaders headers, RequestOptions options) {
        getProvider().updateEntity(entity, headers, options);
    }

    @Override
    public void updateLink(EntityValue source, Property property, EntityValue target, HttpHeaders headers, RequestOptions options) {
        getProvider().updateLink(source, property, target, headers, options);
    }

    @Override
    public void uploadMedia(EntityValue entity, StreamBase content, HttpHeaders headers, RequestOptions options) {
        getProvider().uploadMedia(entity, content, headers, options);
    }

    @Override
    public void uploadStream(EntityValue entity, StreamLink streamProperty, StreamBase content, HttpHeaders headers, RequestOptions options) {
        getProvider().uploadStream(entity, streamProperty, content, headers, options);
    }

    /**
     * Builds a provider with no online service. A MetadataOnlyProvider named "JsonEntityProvider"
     * holds the given document, so FromJSON parsing and getMetadata use it. All other operations
     * go to that metadata-only provider.
     */
    public static JsonEntityProvider withMetadata(
            CsdlDocument value) {
        MetadataOnlyProvider provider =
            new MetadataOnlyProvider("JsonEntityProvider");
        provider.setMetadata(value);
        return withProvider(provider);
    }

    /**
     * Layers over an existing provider: FromJSON queries are parsed locally, and everything else
     * reaches the given provider.
     */
    public static JsonEntityProvider withProvider(
            DataServiceProvider provider) {
        return create(provider);
    }

    /**
     * This is the only caller of the private constructor and of setProvider.
     */
    private static JsonEntityProvider create(
            DataServiceProvider provider) {
        JsonEntityProvider result = new
            JsonEntityProvider();
        result.setProvider(provider);
        return result;
    }

}
