package com.sap.cloud.mobile.odata.offline;
import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.DataInternal;
import com.sap.cloud.mobile.odata.DataMethod;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntitySetMap;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.ParameterList;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.QueryResult;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.StreamBase;
import com.sap.cloud.mobile.odata.StreamLink;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.CsdlParser;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.ErrorHelper;
import com.sap.cloud.mobile.odata.offline.internal.MessageCode;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataLogger;
import com.sap.cloud.mobile.odata.offline.internal.ResponseHelper;
import com.sap.smp.client.odata.offline.lodata.Action;
import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.Method;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;
import com.sap.smp.client.odata.offline.lodata.Response;
import com.sap.smp.client.odata.offline.lodata.ResponseType;
import com.sap.smp.client.odata.offline.lodata.Store;
import com.sap.smp.client.odata.offline.lodata.StreamWriter;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** OData service provider that use the offline store layer for local storage and communication. */
public class OfflineODataProvider implements DataServiceProvider, java.lang.AutoCloseable {
    private CsdlDocument proxyMetadata;
    private volatile Store store;
    private final AtomicBoolean open = new AtomicBoolean(false);
    private final AtomicReference<OfflineODataServiceOptions> serviceOptions = new AtomicReference<>(new OfflineODataServiceOptions());
    private final AtomicReference<CsdlDocument> localMetadata = new AtomicReference<>();
    private AtomicReference<BuiltinProxyService> builtinProxyService = new AtomicReference<>();
    private final ReentrantReadWriteLock storeLock = new ReentrantReadWriteLock(true);
    private final OfflineODataParameters storeParameters;

    /** Set external proxy metadata. When it differs from the current proxy metadata, it replaces it and
     * the metadata is loaded again. If the store is open, the client-only schema is updated as well.
     *
     * @param metadata proxy metadata. The metadata can be null.
     * @exception RuntimeException if updating the client-only schema failed.
     */
    @Override
    public void setMetadata(CsdlDocument metadata) {
        // The lock on localMetadata also guards proxyMetadata, so setMetadata and unloadMetadata
        // never interleave their owner changes and reloads.
        synchronized (localMetadata) {
            // Metadata is compared by reference, so passing the same document again skips the
            // owner swap and reload but still refreshes the client-only schema when the store is
            // open.
            if (proxyMetadata != metadata) {
                // The previous document is released before the new one is registered, so this
                // provider is never the owner of two proxy documents at once.
                if (proxyMetadata != null) proxyMetadata.removeOwner(this);
                proxyMetadata = metadata;
                if (proxyMetadata != null) proxyMetadata.addOwner(this);
                loadMetadata(HttpHeaders.empty, RequestOptions.none);
            }
            // The client-only schema is only updated while the store is open; a closed store keeps
            // the new metadata and does nothing else here.
            if (open.get()) {
                try (ErrorHelper eh = ErrorHelper.create()) {
                    LODataError error = eh.getError();
                    updateClientOnlySchema(error, false);
                    OfflineODataConverter.checkErrorOrThrowException(error);
                } catch (OfflineODataException e_) {
                    // The checked store error is wrapped unchecked because this override cannot
                    // declare OfflineODataException.
                    throw new RuntimeException(e_);
                }
            }
        }
    }

    /** Unload the metadata. */
    @Override
    public void unloadMetadata() {
        synchronized (localMetadata) {
            // Clearing localMetadata first means a later load fetches from the store again, or
            // uses a newly set proxy document, rather than reusing stale metadata.
            localMetadata.set(null);
            if (proxyMetadata != null) {
                proxyMetadata.removeOwner(this);
                proxyMetadata = null;
            }
        }
    }

    /* --------------------------------------------------------------------------------------------------------------- updates
    */

    @Override
    public void updateEntity(EntityValue entity, HttpHeaders headers, RequestOptions options) {
        // Updates take the read lock, so many requests can run together while an operation holding
        // the write lock has sole use of the store.
        storeLock.readLock().lock();
        try (ResponseHelper rh = ResponseHelper.create()) {
            CsdlDocument csdl = checkOpenAndGetMetadata();
            RequestSingle request = rh.getRequestSingle();
            String url = OfflineODataConverter.resolveEditLink(entity, csdl, store);
            // Edit links that name the error archive or request queue mark built-in store
            // entities, which are converted differently from service entities.
            boolean isStoreEntity = url.contains("ErrorArchive") || url.contains("RequestEntity");
            initUpdateMethod(request, url, options);
            request.setEntityPayload(OfflineODataConverter.createModifiedETypeInstanceFromEntityValue(entity, false, request, store, csdl, isStoreEntity));
            setETagHeader(entity.getEntityTag(), headers, request);
            pouplateRequestSingleOfPatchEntity(request, headers, options);
            Response response = rh.executeRequest(store);
            // The ETag returned by the store replaces the entity's tag, so the next update sends
            // the current version.
            entity.setEntityTag(response.getHeader("ETag"));
            updateEntityStatusAfterUpdating(entity, response.getStoredModification());
        } catch (OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public void updateLink(EntityValue entity,
                           Property navigationProperty,
                           EntityValue linkedEntity,
                           HttpHeaders headers,
                           RequestOptions options) {
        storeLock.readLock().lock();
        try (ResponseHelper rh = ResponseHelper.create()) {
            CsdlDocument csdl = checkOpenAndGetMetadata();
            RequestSingle request = rh.getRequestSingle();
            // The link is replaced with PUT on the links URL built from the source entity's edit
            // link and the navigation property name; the target goes in the payload as its own
            // edit link.
            request.init(getLinksURL(csdl, OfflineODataConverter.resolveEditLink(entity, csdl, store),
                navigationProperty.getName()), Method.PUT);
            request.setLinkPayload(OfflineODataConverter.resolveEditLink(linkedEntity, csdl, store));
            populateRequestSingle(request, headers, options);
            rh.executeRequest(store);
        } catch (OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public void uploadMedia(
            EntityValue mediaEntity,
            StreamBase byteStream,
            HttpHeaders headers,
            RequestOptions options) {
        // Media upload goes through uploadStream with the entity's media stream link, so it
        // follows the same media type and ETag rules.
        uploadStream(mediaEntity, mediaEntity.getMediaStream(), byteStream, headers, options);
    }

    /* ----------------------------------------------------------------------------------------------------- parameters
    */

    /** Get the store parameters.
      *
      * @return the store parameters.
      */
    public OfflineODataParameters getStoreParameters() {
        return storeParameters;
    }

    /* ---------------------------------------------------------------------------------------------------- stream API
    */
    @Override
    public void uploadStream(
            EntityValue entity,
            StreamLink link,
            StreamBase inputStream,
            HttpHeaders headers,
            RequestOptions options) {
        storeLock.readLock().lock();
        // The input stream is opened as a resource, so it is closed when the upload ends, whether
        // it succeeds or fails.
        try (StreamBase sb = inputStream;
             ResponseHelper rh = ResponseHelper.create()) {
            CsdlDocument csdl = checkOpenAndGetMetadata();
            RequestSingle request = rh.getRequestSingle();
            //Content-Type header in input headers has higher priority than from inputStream mediaType.
            String mediatype = populateMediaType(entity, link, inputStream, headers);
            String entityTag = inputStream.getEntityTag();
            // A CharStream is turned into bytes, so everything below writes one ByteStream; any
            // other StreamBase that is neither type fails this cast.
            ByteStream bs = (inputStream instanceof ByteStream) ? (ByteStream) inputStream : ByteStream.fromText((CharStream) inputStream);

            String url = null;
            if (link != null) {
                // The link's edit link wins over its read path; the stream's own ETag wins over
                // the link's.
                url = link.getEditLink() != null ? link.getEditLink() : link.getValuePath();
                entityTag = entityTag != null ? entityTag : link.getEntityTag();
            }

            if (url == null) {
                // With no usable link, the URL falls back to the entity's edit link plus
                // "/$value", for example "Products(1)" gives "Products(1)/$value".
                url = CharBuffer.join2(OfflineODataConverter.resolveEditLink(entity, csdl, store), "/$value");
            }

            if(url == null){
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.NO_EDIT_LINK_FOR_UPLOAD_STREAM);
            }

            // A leading slash is removed, so the store gets a relative path, for example
            // "/Photos(2)/$value" becomes "Photos(2)/$value".
            if (url.startsWith("/")) url = url.substring(1);
            entityTag = entityTag == null && link != null ? link.getEntityTag() : entityTag;
            request.init(url, Method.PUT);
            setETagHeader(entityTag, headers, request);
            // Streams of client-only entity sets are marked so the store keeps the request local.
            request.setClientOnly(entity.getEntitySet().isClientOnly());
            // The body is written before the Content-Type header and the common request settings
            // are applied.
            populateStreamWrite(request, bs);
            setRequestHeader(request, headers, "Content-Type", mediatype);
            populateRequestSingle(request, headers, options);
            String returnedEntityTag = rh.executeRequest(store).getHeader("ETag");
            // After success the media type and the ETag from the store are copied to the link and
            // the input stream, so a later upload sends the new ETag.
            if (link != null) {
                link.setMediaType(mediatype);
                link.setEntityTag(returnedEntityTag);
            }
            inputStream.setEntityTag(returnedEntityTag);
            inputStream.setMediaType(mediatype);
        } catch (OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Media type order: a non-blank Content-Type header, then the stream's type, then the link's,
     * then a default by stream kind: "application/binary" for bytes and "text/plain;charset=utf-8"
     * for text. Blank values count as missing.
     */
    private String populateMediaType(EntityValue entity, StreamLink link, StreamBase inputStream, HttpHeaders headers) throws OfflineODataException {
        String mediatype = headers.get("Content-Type");
        if (mediatype == null || mediatype.trim().isEmpty()) {
            if (inputStream.getMediaType() != null && !inputStream.getMediaType().trim().isEmpty()) {
                mediatype = inputStream.getMediaType();
            } else if (link != null && link.getMediaType() != null && !link.getMediaType().trim().isEmpty()) {
                mediatype = link.getMediaType();
            } else if (inputStream instanceof ByteStream) {
                mediatype = "application/binary";
            } else if (inputStream instanceof CharStream) {
                mediatype = "text/plain;charset=utf-8";
            }else {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_MEDIA_TYPE);
            }
        }

        if (link != null) {
            // The chosen type is written back to the link and the stream, so both agree with the
            // request header.
            link.setMediaType(mediatype);
        }
        inputStream.setMediaType(mediatype);
        return mediatype;
    }

    /**
     * The stream is sent to the store writer in chunks of at most 4096 bytes until a read gives
     * null or an empty array, so the whole stream never has to be held in memory.
     */
    private void populateStreamWrite(RequestSingle request, ByteStream inputStream) throws OfflineODataException {
        try (ErrorHelper errorHelper = ErrorHelper.create()) {
            LODataError error = errorHelper.getError();
            StreamWriter writer = store.createStreamWriter(request, error);
            // A failure to create the writer is reported before any bytes are read from the input.
            OfflineODataConverter.checkErrorOrThrowException(error);
            byte[] bytesArray = inputStream.readBinary(4096);
            while (bytesArray != null && bytesArray.length != 0) {
                writer.writeNextChunk(bytesArray, bytesArray.length);
                bytesArray = inputStream.readBinary(4096);
            }
        }
    }

    private void addOfflineMetadata(CsdlDocument csdl) {
        // Without a default container the built-in sets and types are not added and no
        // BuiltinProxyService is created; only a warning is logged.
        if(csdl.getDefaultContainer() != null) {
            // Make sure the built-in proxy service metadata is initialized.
            Ignore.valueOf_any(BuiltinProxyServiceMetadata.document);

            applyOfflineSpecificEntitySet(csdl, BuiltinProxyServiceMetadata.EntitySets.errorArchive);
            applyOfflineSpecificEntitySet(csdl, BuiltinProxyServiceMetadata.EntitySets.eventLog);
            applyOfflineSpecificEntitySet(csdl, BuiltinProxyServiceMetadata.EntitySets.requestQueue);

            applyOfflineSpecificEntityType(csdl, BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity);
            applyOfflineSpecificEntityType(csdl, BuiltinProxyServiceMetadata.EntityTypes.event);
            applyOfflineSpecificEntityType(csdl, BuiltinProxyServiceMetadata.EntityTypes.request);
            applyOfflineSpecificEntityType(csdl, BuiltinProxyServiceMetadata.EntityTypes.customHeader);

            BuiltinProxyService builtinProxyService1 = new BuiltinProxyService(this);
            this.builtinProxyService.set(builtinProxyService1);
        } else {
            OfflineODataLogger.log(ClientLogLevel.WARNING, MessageCode.CSDL_CONTAINER_NOT_AVAILABLE.getMessage(true));
        }
    }

    private void applyOfflineSpecificEntitySet(CsdlDocument csdl, EntitySet entitySet){
        // Built-in sets and types are marked removable, so they can be taken out of the document
        // again.
        entitySet.setCanBeRemoved(true);
        EntityType entityType = entitySet.getEntityType();
        EntitySetMap sets = csdl.getLookupSets();
        // Each built-in set is registered under its local name, its full name and, when it has
        // one, its entity type's qualified name, so a lookup by any of these finds it.
        sets.set(entitySet.getLocalName(), entitySet);
        sets.set(entitySet.getName(), entitySet);
        if (entityType != null) {
            sets.set(entityType.getQualifiedName(), entitySet);
        }
    }

    private void applyOfflineSpecificEntityType(CsdlDocument csdl, EntityType entityType){
        entityType.setCanBeRemoved(true);
        csdl.getEntityTypes().set(entityType.getQualifiedName(), entityType);
    }

    private CsdlDocument fetchMetadata(boolean checkOpen) throws OfflineODataException, RuntimeException {
        CsdlDocument csdl = null;
        try {
            String odataMetadata = loadOfflineODataMetadata(checkOpen);
            CsdlParser csdlParser = new CsdlParser();
            csdlParser.setCsdlOptions(serviceOptions.get().getCsdlOptions());
            // The metadata text is parsed with the current service CSDL options, so changing those
            // options affects only later loads.
            csdl = csdlParser.parse(odataMetadata, "");
        }catch (OfflineODataException e){
            // Store errors are turned into the unchecked data service exception used by the public
            // API; runtime errors pass through unchanged.
            throw OfflineODataConverter.createDataServiceException(e);
        } catch (RuntimeException e) {
            throw e;
        }
        return csdl;
    }

    private String loadOfflineODataMetadata(boolean checkOpen) throws OfflineODataException {
        String metadataDocument;
        // Reading $metadata takes the read lock like other store requests; the store may be
        // checked for being open only when the caller asks for it.
        storeLock.readLock().lock();
        try (ResponseHelper rh = ResponseHelper.create()) {
            if (checkOpen) {
                checkOfflineStoreOpenStatus();
            }
            RequestSingle request = rh.getRequestSingle();
            request.init("/$metadata", Method.GET);
            Response response = rh.executeRequest(store);
            // An ERR response becomes an exception, so null is never returned as the metadata
            // document.
            if (response.getResponseType() == ResponseType.ERR) {
                throw OfflineODataConverter.createOfflineODataException(response.getError());
            }

            metadataDocument = response.getMetadataDocument();
        }finally {
            storeLock.readLock().unlock();
        }
        return metadataDocument;
    }

    /**
     * Load the metadata. If proxy metadata was set by {@link #setMetadata(CsdlDocument)}, it is used; otherwise the
     * metadata is fetched from the store. The offline-specific entity sets and types are added to the loaded metadata.
     *
     * @param checkOpen true to check that the store is open before fetching the metadata from the store.
     * @param reload true to fetch the metadata from the store even if metadata is already loaded.
     */
    private void loadMetadata(final boolean checkOpen, final boolean reload) {
        try {
            // Without proxy metadata the store's metadata is fetched only on reload or when none
            // is loaded; proxy metadata is applied once per new document, judged by reference.
            if (proxyMetadata == null) {   // Add offline-specific entity set and types
                if(reload || localMetadata.get() == null)
                {
                    CsdlDocument csdl = fetchMetadata(checkOpen);
                    addOfflineMetadata(csdl);
                    localMetadata.set(csdl);
                }
            } else if (proxyMetadata != localMetadata.get()) {
                addOfflineMetadata(proxyMetadata);
                localMetadata.set(proxyMetadata);
            }
        } catch (OfflineODataException e) {
            // Any failure clears localMetadata, so half-prepared metadata is never kept and the
            // next call loads it again.
            localMetadata.set(null);
            throw OfflineODataConverter.createDataServiceException(e);
        } catch (RuntimeException e) {
            localMetadata.set(null);
            throw e;
        }
    }

    /* ----------------------------------------------------------------------------- execute function or action
    */

    private DataValue executeRequest(DataMethod dataMethod, ParameterList parameters, HttpHeaders headers,
                                     RequestOptions options, CsdlDocument csdl) {
        DataValue dataValue;
        Method method = Method.NOT_SET;
        try (ResponseHelper responseHelper = ResponseHelper.create()) {
            checkOfflineStoreOpenStatus();
            RequestSingle request = responseHelper.getRequestSingle();
            String httpMethod = dataMethod.getHttpMethod();
            // Names not listed leave the method as NOT_SET; MERGE is sent as PATCH.
            switch (httpMethod) {
                case "GET":
                    method = Method.GET;
                    break;
                case "PUT":
                    method = Method.PUT;
                    break;
                case "POST":
                    method = Method.POST;
                    break;
                case "DELETE":
                    method = Method.DEL;
                    break;
                case "PATCH":
                case "MERGE":
                    method = Method.PATCH;
                    break;
            }

            DataQuery query = new DataQuery().invoke(dataMethod, parameters);
            // In OData v4 only POST is allowed and the request goes to the action's resource path.
            String path;
            // Version codes of 400 and above mean OData v4, where an action must use POST and go
            // to its resource path; in older versions the invocation query URL is used with any
            // mapped method.
            if (csdl.getVersionCode() >= 400) {
                if (method != Method.POST) {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_HTTP_METHOD_FOR_ACTION_V4);
                }
                try (ErrorHelper errorHelper = ErrorHelper.create()) {
                    LODataError error = errorHelper.getError();
                    path = dataMethod.getResourcePath();

                    // A bound action needs its binding entity as the first parameter; with no
                    // parameters it fails before the store is asked.
                    if(dataMethod.isBound() && parameters.length() == 0){
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.MISSING_PAYLOAD);
                    }
                    if(dataMethod.isBound() && parameters.length() != 0) {
                        //find out underlying bound entity.
                        DataValue bindingData = parameters.first().getValue();
                        // Only an entity can be the binding parameter; it is loaded into the query
                        // so the path addresses that entity.
                        if (!(bindingData instanceof EntityValue)) {
                            throw OfflineODataConverter.createOfflineODataException(ErrorCode.BINDING_PARAMETER_TYPE_NOT_SUPPORTED);
                        }
                        query.load((EntityValue)bindingData);
                        path = getQueryURL(query, csdl);
                        parameters = parameters.slice(1);// The binding parameter is taken from the path, not sent in the payload.
                    }
                    // The path is resolved to a store action so the remaining parameters can be
                    // typed by it; when no action is found the request is sent without a parameter
                    // payload.
                    Action action = store.actionFromURL(path, error);
                    if(!error.isOK()) {
                        OfflineODataConverter.checkErrorOrThrowException(error);
                    }

                    request.init(path, method);
                    if(action != null) {
                        request.setParameterInstancesPayload(OfflineODataConverter.convertParameterList(action, parameters, store, request, csdl));
                    }
                }
            } else {
                path = getQueryURL(query, csdl);
                request.init(path, method);
            }
            populateRequestSingle(request, headers, options);
            Response response = store.executeRequest(request);
            if (response.getResponseType() == ResponseType.ERR) {
                throw OfflineODataConverter.createOfflineODataException(response.getError());
            }
            // Only the store's status is used from the response. Nullable methods and return type
            // code 0 give null; otherwise the type's default value is returned.
            dataValue = (dataMethod.isNullable() || dataMethod.getReturnType().getCode() == 0) ? null : DataInternal.defaultForDataType(dataMethod.getReturnType());
        } catch (OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        }

        return dataValue;
    }

    private QueryResult executeQueryWithMetadata(
            DataQuery query,
            HttpHeaders headers,
            CsdlDocument metadata,
            RequestOptions options) {
        storeLock.readLock().lock();
        try (ResponseHelper rh = ResponseHelper.create()) {
            checkOfflineStoreOpenStatus();
            String urlPart = getQueryURL(query, metadata);
            RequestSingle request = rh.getRequestSingle();
            request.init(urlPart, Method.GET);
            // A positive page size becomes an "odata.maxpagesize" Prefer header, for example 50
            // gives "odata.maxpagesize=50"; null, zero or negative sizes send no header.
            if(query.getPageSize() != null && query.getPageSize().intValue() > 0) {
                setRequestHeader(request, headers, "Prefer", String.format(null, "odata.maxpagesize=%d", new Object[]{query.getPageSize()}));
            }
            populateRequestSingle(request, headers, options);
            Response response = rh.executeRequest(store);
            DataValue resultObj = OfflineODataConverter.createDataValueFromResponse(response, metadata, query);
            // The status code from the store is kept in the result together with the converted
            // value.
            return new QueryResult(query, resultObj, response.getStatusCode());
        } catch (OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

}
