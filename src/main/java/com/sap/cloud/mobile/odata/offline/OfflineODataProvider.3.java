package com.sap.cloud.mobile.odata.offline;
import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.DataMethod;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.ParameterList;
import com.sap.cloud.mobile.odata.PathResolver;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.QueryResult;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.StreamBase;
import com.sap.cloud.mobile.odata.StreamLink;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.ErrorHelper;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;
import com.sap.cloud.mobile.odata.offline.internal.ResponseHelper;
import com.sap.smp.client.odata.offline.lodata.EntityTypeResult;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.Method;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;
import com.sap.smp.client.odata.offline.lodata.Response;
import com.sap.smp.client.odata.offline.lodata.Store;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Data Services Provider that works with stores managed as part of the
 * OfflineODataStore library.
 *
 */
public class OfflineODataProvider implements DataServiceProvider, AutoCloseable {

    /**
     * The backing Store for this provider.
     */
    private volatile Store store;

    /**
     * Loaded local copy of the service metadata.
     */
    private final AtomicReference<CsdlDocument> localMetadata = new AtomicReference<>();

    /**
     * Fair read/write lock; the read lock is held while an operation uses the
     * store.
     */
    private final ReentrantReadWriteLock storeLock = new ReentrantReadWriteLock(true);

    /**
     * The parameters used to create this data service provider.
     */
    private final OfflineODataParameters storeParameters;

    @Override
    public void createMedia(final EntityValue entity, final StreamBase inStream, final HttpHeaders headers,
            final RequestOptions options) {

        storeLock.readLock().lock();
        // The read lock is taken before the try, so the finally below only unlocks a lock this
        // call holds. The ResponseHelper is closed before that finally runs, and the stream is
        // closed before the lock is released.
        try (final ResponseHelper responseHelper = ResponseHelper.create()) {
            final RequestSingle request = responseHelper.getRequestSingle();

            final CsdlDocument doc = checkOpenAndGetMetadata();

            // The content type is worked out from the entity, its media stream link, the input and
            // the headers before the request is built, then sent as the Content-Type header
            // further down.
            final String contentType = populateMediaType(entity, entity.getMediaStream(), inStream, headers);
            // Any input that is not a ByteStream is cast to CharStream and converted, so only
            // those two stream kinds are accepted.
            final ByteStream mediaStream = inStream instanceof ByteStream ? (ByteStream) inStream
                    : ByteStream.fromText((CharStream) inStream);

            // The entity must be resolved against the metadata first; getEntitySet and the create
            // URL depend on it.
            doc.resolveEntity(entity);
            final EntitySet es = entity.getEntitySet();

            request.init(getCreateURL(entity, doc), Method.POST);
            request.setClientOnly(es.isClientOnly());

            pouplateRequestSingleOfCreateEntity(request, entity, headers, options);

            populateStreamWrite(request, mediaStream);

            setRequestHeader(request, headers, "Content-Type", contentType);

            final Response response = responseHelper.executeRequest(store);

            final EntityTypeResult eres = response.getEntityTypeResult();
            /*
             * Keep a copy of the values set before creation
             */
            final EntityValue unchangedEntity = entity.copyEntity();

            final String eTag = response.getHeader("ETag");
            // The same ETag goes on both the entity and the stream, so later requests on either
            // carry it.
            entity.setEntityTag(eTag);
            inStream.setEntityTag(eTag);

            /* Populate the entity from the created instance */
            OfflineODataConverter.populateEntityValueFromEntityTypeInstance(entity, eres.getEntityTypeInstance(),
                    eres.getEntityType(), eres.getEntitySet(), doc, true);
            // The status is set here and again after the optional update, because updateEntity may
            // change it.
            updateEntityStatusAfterCreation(entity);

            /*
             * Restore the non-key property values set before creation. If any
             * of them differs from the property's default value, the entity
             * needs an update.
             */
            final EntityValue oldEntity = entity.getOldEntity();
            // The caller's values are written back even once an update is known to be needed. Only
            // the default-value comparison stops after the first difference.
            boolean modifyEntity = false;
            for (Property prop : entity.getEntityType().getStructuralProperties()) {
                if (unchangedEntity.hasDataValue(prop)) {
                    // Remove snapshot values
                    oldEntity.unsetDataValue(prop);
                    // Key values come from the created instance and are never overwritten with the
                    // caller's values.
                    if (!prop.isKey()) {
                        if (!modifyEntity) {
                            Object defaultValue = prop.getDefaultValue();
                            Object afterCreationValue = unchangedEntity.getDataValue(prop);
                            // Objects.equals covers a null default. A property set to its own
                            // default does not by itself trigger an update.
                            if (!Objects.equals(defaultValue, afterCreationValue)) {
                                modifyEntity = true;
                            }
                        }
                        entity.setOptionalValue(prop, unchangedEntity.getDataValue(prop));
                    }
                }
            }
            if (modifyEntity) {
                // If the created entity is to be removed after upload, the follow-up update must
                // not carry that request. Otherwise the entity could be removed while it is still
                // being updated.
                if (hasRemoveAfterUpload(headers, options)) {
                    if (headers != null) {
                        /*
                         * Remove the header from a copy of the headers
                         */
                        headers = headers.copy();
                        headers.delete("OfflineOData.RemoveAfterUpload");
                    }
                    /*
                     * Do not remove the created entity after upload while
                     * updating it
                     */
                    if (options instanceof OfflineODataRequestOptions) {
                        OfflineODataRequestOptions oDataOpts = (OfflineODataRequestOptions) options;
                        boolean previousValue = oDataOpts.isRemoveCreatedEntityAfterUpload();
                        // The flag on the caller's options is cleared only for the update and
                        // restored in the finally, even if the update throws.
                        if (previousValue) {
                            oDataOpts.setRemoveCreatedEntityAfterUpload(false);
                        }
                        try {
                            updateEntity(entity, headers, oDataOpts);
                        } finally {
                            oDataOpts.setRemoveCreatedEntityAfterUpload(previousValue);
                        }
                    } else {
                        updateEntity(entity, headers, options);
                    }
                } else {
                    updateEntity(entity, headers, options);
                }
            }
            updateEntityStatusAfterCreation(entity);

            // Paths are resolved only for entities in non-containment sets.
            if (!eres.getEntitySet().isContainment()) {
                PathResolver.resolvePaths(doc, OfflineODataConverter.getDataContext(doc, entity.getEntitySet()),
                        entity);
            }
        } catch (final OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            try {
                // The input stream is closed on every path, including failures, and before the
                // lock is released.
                if (inStream != null) {
                    inStream.close();
                }
            } finally {
                storeLock.readLock().unlock();
            }
        }

    }

    @Override
    public void deleteByQuery(final DataQuery query, final HttpHeaders headers, final RequestOptions options) {
        try {
            // The read lock is reentrant, so executeQuery and deleteEntity below can take it again
            // in the same thread.
            storeLock.readLock().lock();
            Ignore.valueOf_any(storeLock);
            checkOfflineStoreOpenStatus();
            final QueryResult result = executeQuery(query, headers, options);
            final EntityValueList entityList = result.getEntityList();
            // A null entity list counts as empty, so nothing is deleted.
            final int size = entityList == null ? 0 : entityList.length();
            for (int i = 0; i < size; i++) {
                // Each entity is deleted in its own request, in query order. A failure stops the
                // loop, and entities already deleted stay deleted.
                deleteEntity(entityList.get(i), headers, options);
            }
        } catch (final OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public void deleteEntity(final EntityValue entity, final HttpHeaders headers, final RequestOptions options) {
        try {
            storeLock.readLock().lock();
            try (ResponseHelper responseHelper = ResponseHelper.create()) {
                final CsdlDocument doc = checkOpenAndGetMetadata();
                final String resourcePath = OfflineODataConverter.resolveEditLink(entity, doc, store);
                final RequestSingle request = responseHelper.getRequestSingle();
                request.init(resourcePath, Method.DEL);
                // The entity's ETag is passed along with the delete.
                setETagHeader(entity.getEntityTag(), headers, request);
                populateRequestSingle(request, headers, options);
                responseHelper.executeRequest(store);
                updateEntityStatusAfterDeletion(entity);
            } catch (final OfflineODataException e) {
                throw OfflineODataConverter.createDataServiceException(e);
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public void deleteLink(final EntityValue source, final Property navigationProperty, final EntityValue target,
            final HttpHeaders headers, final RequestOptions options) {
        try {
            storeLock.readLock().lock();
            try (ResponseHelper responseHelper = ResponseHelper.create()) {
                final CsdlDocument doc = checkOpenAndGetMetadata();
                final String deleteLinkURL = createDeleteLinkURL(source, navigationProperty, target, doc);
                final RequestSingle request = responseHelper.getRequestSingle();
                request.init(deleteLinkURL, Method.DEL);
                populateRequestSingle(request, headers, options);
                responseHelper.executeRequest(store);
            } catch (final OfflineODataException e) {
                throw OfflineODataConverter.createDataServiceException(e);
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public void deleteStream(final EntityValue entity, final StreamLink streamLink, final HttpHeaders headers,
            final RequestOptions options) {
        // For a media entity the stream is the entity itself, so the whole entity is deleted.
        if (entity.getEntityType().isMedia()) {
            deleteEntity(entity, headers, options);
            return;
        }
        try {
            storeLock.readLock().lock();
            try (ResponseHelper responseHelper = ResponseHelper.create()) {
                final RequestSingle request = responseHelper.getRequestSingle();
                String resourcePath = null;
                String eTag = null;
                if (streamLink != null) {
                    // The edit link is preferred, with the value path as the fallback. A null
                    // streamLink leaves no path, which raises the error below.
                    resourcePath = streamLink.getEditLink() != null ? streamLink.getEditLink()
                            : streamLink.getValuePath();
                    eTag = streamLink.getEntityTag();
                }

                if (resourcePath == null) {
                    throw OfflineODataConverter
                            .createOfflineODataException(ErrorCode.NO_EDIT_LINK_FOR_DELETE_STREAM);
                }

                /*
                 * Strip a leading slash from the edit path
                 */
                if (resourcePath.startsWith("/")) {
                    // Only one leading slash is removed, so "/a/b" becomes "a/b".
                    resourcePath = resourcePath.substring(1);
                }

                request.init(resourcePath, Method.DEL);
                setETagHeader(eTag, headers, request);
                populateRequestSingle(request, headers, options);
                responseHelper.executeRequest(store);
            } catch (final OfflineODataException e) {
                throw OfflineODataConverter.createDataServiceException(e);
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public ByteStream downloadMedia(final EntityValue entity, final HttpHeaders headers, final RequestOptions options) {
        // isStream false means the entity's own media is read through "/$value".
        return downloadStream(entity, entity.getMediaStream(), headers, options, false);
    }

    @Override
    public ByteStream downloadStream(final EntityValue entity, final StreamLink streamLink, final HttpHeaders headers,
            final RequestOptions options) {
        return downloadStream(entity, streamLink, headers, options, true);
    }

    private ByteStream downloadStream(final EntityValue entity, final StreamLink streamLink, final HttpHeaders headers,
            final RequestOptions options, final boolean isStream) {
        try {
            storeLock.readLock().lock();
            Ignore.valueOf_any(storeLock);
            final CsdlDocument doc = checkOpenAndGetMetadata();
            final DataQuery query = new DataQuery();

            String resourcePath = null;
            if (null != streamLink) {
                // The path is chosen in this order: read link, then edit link, then value path.
                resourcePath = streamLink.getReadLink() != null ? streamLink.getReadLink() : streamLink.getEditLink();
                if (null == resourcePath) {
                    resourcePath = streamLink.getValuePath();
                }
            }

            if (null == resourcePath) {
                if (!isStream) {
                    // With no link path, media is read from the entity's edit link plus "/$value",
                    // for example "Photos(1)/$value".
                    resourcePath = CharBuffer.join2(OfflineODataConverter.resolveEditLink(entity, doc, store), "/$value");
                } else {
                    // A named stream is read from the edit link plus "/" and the stream property
                    // name, for example "Photos(1)/Thumbnail".
                    resourcePath = CharBuffer.join3(OfflineODataConverter.resolveEditLink(entity, doc, store), "/", streamLink.getStreamProperty().getName());
                }
            }

            if (null == resourcePath) {
                throw OfflineODataConverter
                        .createOfflineODataException(ErrorCode.NO_READ_EDIT_LINK_FOR_DOWNLOAD_STREAM);
            }

            query.setRequestPath(resourcePath);

            final QueryResult result = executeQueryWithMetadata(query, headers, doc, options);

            final ByteStream stream = (ByteStream) result.getResult();
            // A null result is returned as the empty stream, so callers never get null.
            return stream == null ? ByteStream.empty : stream;
        } catch (final OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }

    }

    @Override
    public DataValue executeMethod(final DataMethod method, final ParameterList parameters, final HttpHeaders headers,
            final RequestOptions options) {
        try {
            storeLock.readLock().lock();
            Ignore.valueOf_any(storeLock);
            return executeRequest(method, parameters, headers, options, checkOpenAndGetMetadata());
        } catch (final OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public QueryResult executeQuery(final DataQuery query, final HttpHeaders headers, final RequestOptions options) {
        try {
            storeLock.readLock().lock();
            Ignore.valueOf_any(storeLock);
            final CsdlDocument doc = checkOpenAndGetMetadata();
            // A query with a method call is executed through executeMethod.
            if (query.getMethodCall() != null) {
                // A query that carries a method call is run through executeMethod, and the
                // method's value is wrapped in a QueryResult.
                return new QueryResult(query, executeMethod(query.getMethodCall().getMethod(), query.getMethodCall().getParameters(), headers, options));
            } else {
                return executeQueryWithMetadata(query, headers, doc, options);
            }
        } catch (final OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public CsdlDocument fetchMetadata(final HttpHeaders headers, final RequestOptions options) {
        // Synchronizing on localMetadata keeps concurrent fetches and loads of the metadata from
        // overlapping.
        synchronized (localMetadata) {
            try {
                return fetchMetadata(true);
            } catch (final OfflineODataException e) {
                throw OfflineODataConverter.createDataServiceException(e);
            } catch (final RuntimeException e) {
                // Runtime exceptions are rethrown unchanged; only OfflineODataException is
                // converted.
                throw e;
            }
        }
    }

    @Override
    public CsdlDocument getMetadata() {
        final CsdlDocument metadata = localMetadata.get();
        if (metadata == null) {
            // getMetadata never loads metadata itself; it fails until a load has stored a
            // document.
            throw OfflineODataConverter.createDataServiceException(
                    OfflineODataConverter.createOfflineODataException(ErrorCode.METADATA_NOT_LOADED));
        }
        return metadata;
    }

    @Override
    public String getServiceName() {
        // A null or empty store name falls back to "localstore".
        return storeParameters.getStoreName() != null && !storeParameters.getStoreName().isEmpty()
                ? storeParameters.getStoreName() : "localstore";
    }

    @Override
    public boolean hasMetadata() {

        return !(null == localMetadata.get());

    }

    @Override
    public void loadMetadata(final HttpHeaders headers, final RequestOptions options) {

        synchronized (localMetadata) {
            loadMetadata(true, false);
        }

    }

    @Override
    public void pingServer(final HttpHeaders headers, final RequestOptions options) {
        try {
            storeLock.readLock().lock();
            try (ErrorHelper outError = ErrorHelper.create()) {
                final LODataError error = outError.getError();
                checkOfflineStoreOpenStatus();
                store.pingServer(error);
                // The store reports failure through the error object rather than by throwing, so
                // it is checked here.
                if (!error.isOK()) {
                    throw OfflineODataConverter.createDataServiceException(error);
                }
            } catch (final OfflineODataException e) {
                throw OfflineODataConverter.createDataServiceException(e);
            }
        } finally {
            storeLock.readLock().unlock();
        }

    }

    /**
     * Common method used to find out does createMedia need an update request or not.
     *
     * @param entity that need create
     * @return <code>true</code> if it need to call an update request after creation, otherwise <code>false</code>
     */
    boolean hasOptionalPropertiesForCreateMediaInChangeSet(EntityValue entity) {
        // Taking a snapshot when there is none guarantees oldEntity is non-null below.
        if (entity.getOldEntity() == null) {
            entity.takeSnapshot();
        }
        // This mirrors the restore loop in createMedia, but here key values are unset on the
        // entity instead of kept. Non-key values stay on the entity.
        final EntityValue unchangedEntity = entity.copyEntity();

        final EntityValue oldEntity = entity.getOldEntity();

        boolean modifyEntity = false;
        for (Property prop : entity.getEntityType().getStructuralProperties()) {
            if (unchangedEntity.hasDataValue(prop)) {
                // Remove snapshot values
                oldEntity.unsetDataValue(prop);
                if (!prop.isKey()) {
                    if (!modifyEntity) {
                        Object defaultValue = prop.getDefaultValue();
                        Object afterCreationValue = unchangedEntity.getDataValue(prop);
                        if (!Objects.equals(defaultValue, afterCreationValue)) {
                            modifyEntity = true;
                        }
                    }
                } else {
                    entity.unsetDataValue(prop);
                }
            }
        }
        // The result is true when at least one set non-key property differs from its default. In
        // that case an update request is needed after the creation.
        return modifyEntity;
    }

}
