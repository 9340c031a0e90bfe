package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.NotImplementedException;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

/**
 * Implementation of the DataServiceProvider interface that supports metadata information only used by the DataService.
 */
/*internal*/ public class MetadataOnlyProvider implements DataServiceProvider {
    /**
     * Metadata starts as an empty document with the flag false, so getMetadata throws until
     * setMetadata has been called, even though _metadata is never null before then.
     */
    private String _name = "";
    private boolean _hasMetadata = false;
    private CsdlDocument _metadata = new CsdlDocument();



    // A DataServiceProvider for metadata only
    /*internal*/ public MetadataOnlyProvider(String name) {
        _name = name;
    }



    /**
     * Create the entity.
     */
    public void createEntity(EntityValue entity, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(entity);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        // Every data operation in this provider throws; only the metadata get, set and check paths
        // and the service name work.
        throw new NotImplementedException();
    }


    /**
     * Create the link.
     */
    public void createLink(EntityValue id, Property property, EntityValue other, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(id);
        Ignore.valueOf_any(property);
        Ignore.valueOf_any(other);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Create the media entity.
     */
    public void createMedia(EntityValue entity, StreamBase media, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(entity);
        Ignore.valueOf_any(media);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Delete the data objects matching the query.
     */
    public void deleteByQuery(DataQuery request, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(request);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Delete the data object.
     */
    public void deleteEntity(EntityValue entity, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(entity);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Delete the link.
     */
    public void deleteLink(EntityValue id, Property property, EntityValue other, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(id);
        Ignore.valueOf_any(property);
        Ignore.valueOf_any(other);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Delete the stream.
     */
    public void deleteStream(EntityValue entity, StreamLink link, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(entity);
        Ignore.valueOf_any(link);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Read the media from the provider.
     */
    public ByteStream downloadMedia(EntityValue entity, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(entity);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Read the stream from the provider.
     */
    public ByteStream downloadStream(EntityValue entity, StreamLink link, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(entity);
        Ignore.valueOf_any(link);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Execute a method on the provider.
     */
    public DataValue executeMethod(DataMethod method, ParameterList parameterList, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(method);
        Ignore.valueOf_any(parameterList);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Execute the query request on the provider.
     */
    public QueryResult executeQuery(DataQuery query, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(query);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Fetch the metadata document from the provider.
     */
    public CsdlDocument fetchMetadata(HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        // Metadata can only come in through setMetadata; fetching, loading and unloading all throw
        // DataServiceException rather than NotImplementedException.
        throw DataServiceException.withMessage("MetadataOnlyProvider cannot fetch metadata.");
    }


    /**
     * Get the loaded metadata document of the provider. Throws an UndefinedException when the metadata has not yet been set.
     */
    public CsdlDocument getMetadata() {
        // Locks on this, so the flag and document are read together with setMetadata's writes.
        synchronized (this) {
            if (!_hasMetadata) {
                throw UndefinedException.withMessage("MetadataOnlyProvider.metadata (please set the metadata before using the provider)");
            }
            return _metadata;
        }
    }


    /**
     * Return the name of the service connected to this provider.
     */
    public String getServiceName() {
        return _name;
    }


    /**
     * Check if the provider has loaded metadata document.
     */
    public boolean hasMetadata() {
        synchronized (this) {
            return _hasMetadata;
        }
    }


    /**
     * Load the metadata document.
     */
    public void loadMetadata(HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw DataServiceException.withMessage("MetadataOnlyProvider cannot load metadata.");
    }


    /**
     * Return a new MetadataOnlyProvider if provider is null
     */
    /*internal*/ public static DataServiceProvider newIfNull(DataServiceProvider provider, String name) {
        // A null provider is replaced by a metadata-only one under the given name; a non-null one
        // is returned unchanged and the name is not used.
        return (provider == null) ? new MetadataOnlyProvider(name) : provider;
    }


    /**
     * Ping the server, optionally given an http header, and request options.
     */
    public void pingServer(HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Process the batch requests on the server.
     */
    public void processBatch(RequestBatch requests, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(requests);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Set the metadata document of the provider.
     */
    public void setMetadata(CsdlDocument metadata) {
        // The document is stored before the flag is raised, and both happen under the same lock
        // that getMetadata and hasMetadata use, so no reader sees the flag without the document.
        synchronized (this) {
            _metadata = metadata;
            _hasMetadata = true;
        }
    }


    /**
     * Unload the metadata document from the provider.
     */
    public void unloadMetadata() {
        // Unlike the other metadata calls, this does not lock and takes no arguments; it always
        // throws, so once metadata is set it stays set.
        throw DataServiceException.withMessage("MetadataOnlyProvider cannot unload metadata.");
    }


    /**
     * Update the data object.
     */
    public void updateEntity(EntityValue entity, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(entity);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Update the link.
     */
    public void updateLink(EntityValue id, Property property, EntityValue other, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(id);
        Ignore.valueOf_any(property);
        Ignore.valueOf_any(other);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Upload the media to the provider.
     */
    public void uploadMedia(EntityValue entity, StreamBase media, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(entity);
        Ignore.valueOf_any(media);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }


    /**
     * Upload the stream to the provider.
     */
    public void uploadStream(EntityValue entity, StreamLink link, StreamBase source, HttpHeaders requestHeaders, RequestOptions options) {
        Ignore.valueOf_any(entity);
        Ignore.valueOf_any(link);
        Ignore.valueOf_any(source);
        Ignore.valueOf_any(requestHeaders);
        Ignore.valueOf_any(options);
        throw new NotImplementedException();
    }
}
