package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

/**
 * Group of changes in a batch request.
 */
public class ChangeSet {
    
/**
 * Adds an action to the change set using the specified query.
 * @param query  Data query holding the action call.
 */
public void addAction(DataQuery query) {
    addAction(query, null, null);
}

/**
 * Adds an action to the change set using the specified query and request headers.
 * @param query  Data query holding the action call.
 * @param headers  Optional custom headers associated with the action.
 */
public void addAction(DataQuery query, final HttpHeaders headers) {
    addAction(query, headers, null);
}

/**
 * Adds an action to the change set using the specified query, request headers and options.
 * @param query  Data query holding the action call.
 * @param headers  Optional custom headers associated with the action.
 * @param options  Optional options associated with the action.
 */
public void addAction(DataQuery query, final HttpHeaders headers, RequestOptions options) {

    // Null headers and options are normalized before anything is queued, so every index in the
    // parallel headers and options lists holds a non-null value.
    final HttpHeaders localHeaders = HttpHeaders.emptyIfNull(headers);
    final RequestOptions localOptions = RequestOptions.noneIfNull(options);
    // A query without a method call cannot be an action, so it is rejected before any of the three
    // lists is touched; the lists stay the same length on failure.
    DataMethodCall methodCall = query.getMethodCall();
    if (methodCall == null) {
        throw UndefinedException.withMessage("Data query does not contain a method call!");
    }
    DataMethod method = methodCall.getMethod();
    // Functions are refused here, so every DataQuery queued by this method is a non-function
    // method call.
    if (method.isFunction()) {
        throw UsageException.withMessage(CharBuffer.join3("Data method '", method.getQualifiedName(), "' is a function; expected an action!"));
    }
    // The requests, headers and options lists are parallel: entry i of each belongs to the same
    // request. Every add below must touch all three together, in this order, or the indexes drift
    // apart.
    _requests.add(query);
    _headers.add(localHeaders);
    _options.add(localOptions);
}

/**
 * Adds the server response for invoked action specified by data query.
 * @param query  Change set data query for the action.
 * @param result  Query result returned from the action.
 */
public void addActionResult(DataQuery query, QueryResult result) {
    // Integer.MIN_VALUE is the marker for "no index given"; findActionIndex then searches for the
    // first action whose query is this same instance.
    addActionResult(query, result, Integer.MIN_VALUE);
}

/**
 * Adds the server response for invoked action specified by data query in given change set.
 * @param query  Change set data query for the action.
 * @param result  Query result returned from the action.
 * @param index  Index of the action within the change set.
 */
public void addActionResult(DataQuery query, QueryResult result, int index) {
    // Result lookup and result storage share this lock, so a reader never sees the results list
    // halfway through a setWithFill.
    synchronized (this) {
        int localIndex = findActionIndex(query, index);
        // Results are stored at the action's position in the requests list, not in arrival order.
        // setWithFill pads any gap with null; for example, storing at index 3 into an empty list
        // leaves entries 0 to 2 null.
        _results.getUntypedList().setWithFill(localIndex, result, null);
    }
}

/**
 * Adds the specified entity to create within the change set.
 * @param entity  Entity to create.
 */
public void createEntity(EntityValue entity) {
    createEntity(entity, null, null);
}

/**
 * Adds the specified entity to create within the change set with the provided request headers.
 * @param entity  Entity to create.
 * @param headers  Optional custom headers to create entity.
 */
public void createEntity(EntityValue entity, final HttpHeaders headers) {
    createEntity(entity, headers, null);
}

/**
 * Adds the specified entity to create within the change set with the provided request headers.
 * @param entity  Entity to create.
 * @param headers  Optional custom headers to create entity.
 * @param options  Optional options associated with the entity.
 */
public void createEntity(EntityValue entity, final HttpHeaders headers, RequestOptions options) {

    final HttpHeaders localHeaders = HttpHeaders.emptyIfNull(headers);
    final RequestOptions localOptions = RequestOptions.noneIfNull(options);
    // The three flags are reset together so the entity is marked only as created, whatever state
    // it held before.
    entity.setCreated(true);
    entity.setUpdated(false);
    entity.setDeleted(false);
    _requests.add(entity);
    _headers.add(localHeaders);
    _options.add(localOptions);
}

/**
 * Adds a request to create a link to the specified entity property.
 * @param source  Entity source to create a link.
 * @param sourceProperty  Source property within the source entity.
 * @param target  Target entity to create.
 */
public void createLink(EntityValue source, Property sourceProperty, EntityValue target) {
    createLink(source, sourceProperty, target, null, null);
}

/**
 * Adds a request to create a link to the specified entity property.
 * @param source  Entity source to create a link.
 * @param sourceProperty  Source property within the source entity.
 * @param target  Target entity to create.
 * @param headers  Optional custom headers to create link.
 */
public void createLink(EntityValue source, Property sourceProperty, EntityValue target, final HttpHeaders headers) {
    createLink(source, sourceProperty, target, headers, null);
}

/**
 * Adds a request to create a link to the specified entity property.
 * @param source  Entity source to create a link.
 * @param sourceProperty  Source property within the source entity.
 * @param target  Target entity to create.
 * @param headers  Optional custom headers to create link.
 * @param options  Optional options associated with the entity.
 */
public void createLink(EntityValue source, Property sourceProperty, EntityValue target, final HttpHeaders headers, RequestOptions options) {
    final HttpHeaders localHeaders = HttpHeaders.emptyIfNull(headers);
    final RequestOptions localOptions = RequestOptions.noneIfNull(options);
    // A link to a single-valued navigation property cannot be added; it replaces the current
    // target. Non-list properties are therefore queued as an update link, with the headers and
    // options already normalized.
    if (!sourceProperty.getDataType().isList()) {
        updateLink(source, sourceProperty, target, localHeaders, localOptions);
    } else {
        ChangedLink createdLink = newCreatedLink(true, sourceProperty, source, target);
        _requests.add(createdLink);
        _headers.add(localHeaders);
        _options.add(localOptions);
    }
}

/**
 * Adds a request to create a media for the specified entity.
 * @param entity  Entity source to create a media.
 * @param inputStream  The media resource to be uploaded.
 */
public void createMedia(EntityValue entity, StreamBase inputStream) {
    createMedia(entity, inputStream, null, null);
}

/**
 * Adds a request to create a media for the specified entity.
 * @param entity  Entity source to create a media.
 * @param inputStream  The media resource to be uploaded.
 * @param headers  Optional custom headers to create media.
 */
public void createMedia(EntityValue entity, StreamBase inputStream, final HttpHeaders headers) {
    createMedia(entity, inputStream, headers, null);
}

/**
 * Adds a request to create a media for the specified entity.
 * @param entity  Entity source to create a media.
 * @param inputStream  The media resource to be uploaded.
 * @param headers  Optional custom headers to create media.
 * @param options  Optional options associated with the entity.
 */
public void createMedia(EntityValue entity, StreamBase inputStream, final HttpHeaders headers, RequestOptions options) {
    StreamLink media = entity.getMediaStream();
    media.setMediaType(inputStream.getMediaType());
    // The whole stream is read into memory and closed here, before the entity is queued; the
    // caller's stream cannot be read again afterwards.
    media.setInlineData(ByteStream.fromStream(inputStream).readAndClose());
    // The media is sent as inline data of the create request, so no separate link entry is queued.
    createEntity(entity, headers, options);
}

/**
 * Adds a request to create the specified entity to a related navigation property.
 * @param child  Entity to create.
 * @param source  Entity owner of the related property.
 * @param sourceProperty  Navigation property related to the source.
 */
public void createRelatedEntity(EntityValue child, EntityValue source, Property sourceProperty) {
    createRelatedEntity(child, source, sourceProperty, null, null);
}

/**
 * Adds a request to create the specified entity to a related navigation property.
 * @param child  Entity to create.
 * @param source  Entity owner of the related property.
 * @param sourceProperty  Navigation property related to the source.
 * @param headers  Optional custom headers to create entity.
 */
public void createRelatedEntity(EntityValue child, EntityValue source, Property sourceProperty, final HttpHeaders headers) {
    createRelatedEntity(child, source, sourceProperty, headers, null);
}

/**
 * Adds a request to create the specified entity to a related navigation property.
 * @param child  Entity to create.
 * @param source  Entity owner of the related property.
 * @param sourceProperty  Navigation property related to the source.
 * @param headers  Optional custom headers to create entity.
 * @param options  Optional options associated with the entity.
 */
public void createRelatedEntity(EntityValue child, EntityValue source, Property sourceProperty, final HttpHeaders headers, RequestOptions options) {
    // The parent entity and property are set before the entity is queued; createEntity does not
    // change them.
    child.setParentEntity(source);
    child.setParentProperty(sourceProperty);
    createEntity(child, headers, options);
}

/**
 * Adds a request to create the specified media to a related entity within a navigation property.
 * @param child  Entity owner of the media to create.
 * @param inputStream  The media resource to be uploaded.
 * @param source  Entity which contains the relationship to the child entity.
 * @param sourceProperty  Navigation property related to create media.
 */
public void createRelatedMedia(EntityValue child, StreamBase inputStream, EntityValue source, Property sourceProperty) {
    createRelatedMedia(child, inputStream, source, sourceProperty, null, null);
}

/**
 * Adds a request to create the specified media to a related entity within a navigation property.
 * @param child  Entity owner of the media to create.
 * @param inputStream  The media resource to be uploaded.
 * @param source  Entity which contains the relationship to the child entity.
 * @param sourceProperty  Navigation property related to create media.
 * @param headers  Optional custom headers to create media.
 */
public void createRelatedMedia(EntityValue child, StreamBase inputStream, EntityValue source, Property sourceProperty, final HttpHeaders headers) {
    createRelatedMedia(child, inputStream, source, sourceProperty, headers, null);
}

/**
 * Adds a request to create the specified media to a related entity within a navigation property.
 * @param child  Entity owner of the media to create.
 * @param inputStream  The media resource to be uploaded.
 * @param source  Entity which contains the relationship to the child entity.
 * @param sourceProperty  Navigation property related to create media.
 * @param headers  Optional custom headers to create media.
 * @param options  Optional options associated with the entity.
 */
public void createRelatedMedia(EntityValue child, StreamBase inputStream, EntityValue source, Property sourceProperty, final HttpHeaders headers, RequestOptions options) {
    child.setParentEntity(source);
    child.setParentProperty(sourceProperty);
    createMedia(child, inputStream, headers, options);
}

/**
 * Adds the specified entity to delete within the change set.
 * @param entity  Entity to delete.
 */
public void deleteEntity(EntityValue entity) {
    deleteEntity(entity, null, null);
}

/**
 * Adds the specified entity to delete within the change set with the provided request headers.
 * @param entity  Entity to delete.
 * @param headers  Optional custom headers to delete entity.
 */
public void deleteEntity(EntityValue entity, final HttpHeaders headers) {
    deleteEntity(entity, headers, null);
}

/**
 * Adds the specified entity to delete within the change set with the provided request headers.
 * @param entity  Entity to delete.
 * @param headers  Optional custom headers to delete entity.
 * @param options  Optional options associated with the entity.
 */
public void deleteEntity(EntityValue entity, final HttpHeaders headers, RequestOptions options) {

    final HttpHeaders localHeaders = HttpHeaders.emptyIfNull(headers);
    final RequestOptions localOptions = RequestOptions.noneIfNull(options);
    // Does this cancel any previously queued request?
    int index = 0;
    // The length is read once. This is only sound because the loop returns right after removing an
    // entry.
    int length = size();
    while (index < length) {
        if (isEntity(index) && getEntity(index) == entity) {
            // Removing the entry only happens when the queued entity is pending creation.
            // Creating and then deleting within one change set cancels out, and deleting twice
            // keeps the queued request and does not queue a second one.
            if (entity.isDeleted()) {
                // An entity already deleted keeps its queued request.
                return;
            }
            if (entity.isCreated()) {
                // New entities can be ignored.
                _requests.removeAt(index);
                _headers.removeAt(index);
                _options.removeAt(index);
                return;
            }
        }
        ++index;
    }
    // An entity that is queued for update is not removed; the delete request is appended after it,
    // and the entity's flags switch to deleted.
    entity.setCreated(false);
    entity.setUpdated(false);
    entity.setDeleted(true);
    _requests.add(entity);
    _headers.add(localHeaders);
    _options.add(localOptions);
}

/**
 * Adds a request to delete a link to the specified entity property.
 * @param source  Entity source to delete a link.
 * @param sourceProperty  Source property within the source entity.
 */
public void deleteLink(EntityValue source, Property sourceProperty) {
    // When no target is given, a placeholder entity of the undefined type stands in.
    // ChangedLink.toString skips target details for this type.
    deleteLink(source, sourceProperty, EntityValue.ofType(EntityType.undefined), null, null);
}

/**
 * Adds a request to delete a link to the specified entity property.
 * @param source  Entity source to delete a link.
 * @param sourceProperty  Source property within the source entity.
 * @param target  Target entity to delete.
 */
public void deleteLink(EntityValue source, Property sourceProperty, EntityValue target) {
    deleteLink(source, sourceProperty, target, null, null);
}

/**
 * Adds a request to delete a link to the specified entity property.
 * @param source  Entity source to delete a link.
 * @param sourceProperty  Source property within the source entity.
 * @param target  Target entity to delete.
 * @param headers  Optional custom headers to delete link.
 */
public void deleteLink(EntityValue source, Property sourceProperty, EntityValue target, final HttpHeaders headers) {
    deleteLink(source, sourceProperty, target, headers, null);
}

/**
 * Adds a request to delete a link to the specified entity property.
 * @param source  Entity source to delete a link.
 * @param sourceProperty  Source property within the source entity.
 * @param target  Target entity to delete.
 * @param headers  Optional custom headers to delete link.
 * @param options  Optional options associated with the entity.
 */
public void deleteLink(EntityValue source, Property sourceProperty, EntityValue target, final HttpHeaders headers, RequestOptions options) {

    final HttpHeaders localHeaders = HttpHeaders.emptyIfNull(headers);
    final RequestOptions localOptions = RequestOptions.noneIfNull(options);
    ChangedLink deletedLink = newDeletedLink(true, sourceProperty, source, target);
    _requests.add(deletedLink);
    _headers.add(localHeaders);
    _options.add(localOptions);
}

/**
 * Adds a request to delete the stream linked to the specified entity.
 * @param entity  Entity to delete.
 * @param link  Stream link for the deleted entity.
 */
public void deleteStream(EntityValue entity, StreamLink link) {
    deleteStream(entity, link, null, null);
}

/**
 * Adds a request to delete the stream linked to the specified entity.
 * @param entity  Entity to delete.
 * @param link  Stream link for the deleted entity.
 * @param headers  Optional custom headers to delete stream.
 */
public void deleteStream(EntityValue entity, StreamLink link, final HttpHeaders headers) {
    deleteStream(entity, link, headers, null);
}

/**
 * Adds a request to delete the stream linked to the specified entity.
 * @param entity  Entity to delete.
 * @param link  Stream link for the deleted entity.
 * @param headers  Optional custom headers to delete stream.
 * @param options  Optional options associated with the entity.
 */
public void deleteStream(EntityValue entity, StreamLink link, final HttpHeaders headers, RequestOptions options) {
    // A stream deletion is queued as a deleted link on the stream property, with the
    // undefined-type placeholder as the target.
    EntityValue target = EntityValue.ofType(EntityType.undefined);
    this.deleteLink(entity, link.getStreamProperty(), target, headers, options);
}

/**
 * A valid index must point at an action that holds this same query instance (compared by identity,
 * not equality). Only Integer.MIN_VALUE means "search"; any other out-of-range index, such as -1
 * or size(), throws. The search returns the first matching action.
 */
private int findActionIndex(DataQuery query, int index) {
    int length = size();
    if (index >= 0 && index < length) {
        if (!isAction(index)) {
            throw UsageException.withMessage("Request at specified index is not an action!");
        }
        if (query != getAction(index)) {
            throw UsageException.withMessage("Request at specified index does not match the specified query!");
        }
        return index;
    }
    if (index != Integer.MIN_VALUE) {
        throw UsageException.withMessage("Index not valid within the change set!");
    }
    index = 0;
    while (index < length) {
        if (isAction(index)) {
            if (query == getAction(index)) {
                return index;
            }
        }
        ++index;
    }
    throw UsageException.withMessage("Query not found within the change set!");
}

/**
 * Returns the action value at the specified index.
 * @param index  Index of action within the change set.
 * @return DataQuery in index location, if the action is found.
 * An {@link UndefinedException} is thrown if the index location is not a action.
 */
public DataQuery getAction(int index) {
    if (!isAction(index)) {
        throw new UndefinedException();
    }
    final Object any = _requests.get(index);
    return Any_as_data_DataQuery.cast(any);
}

/**
 * Returns the specific query result for the action query.
 * A query result with an error is returned if the server response has no result for the action.
 * @param query  Action query to get result from the change set.
 * @return Attached {@link QueryResult} for stored action query.
 */
public QueryResult getActionResult(DataQuery query) {
    return getActionResult(query, Integer.MIN_VALUE);
}

/**
 * Returns the specific query result for the action query at given index.
 * @param query  Action query to get result from a change set.
 * @param index  Index of the action.
 * @return Attached {@link QueryResult} for stored action query.
 */
public QueryResult getActionResult(DataQuery query, int index) {
    synchronized (this) {
        int i = findActionIndex(query, index);
        // A missing trailing result is returned as a QueryResult carrying a DataServiceException,
        // not thrown. For example, with 2 stored results, index 3 gives the message "... at index
        // 3.".
        if (i >= _results.length()) {
            final String message1 = "Server response is missing action result at index ";
            final String message2 = ".";
            final String message = CharBuffer.join3(message1, IntFunction.toString(i), message2);
            return new QueryResult(query, null, 0, DataServiceException.withMessage(message));
        }
        final Object any = _results.get(i);
        if (any instanceof QueryResult) {
            return (QueryResult)any;
        }
        // This point is reached when a slot exists but holds the null that setWithFill used as
        // padding.
        throw new UndefinedException();
    }
}

/**
 * Returns the entity value at the specified index.
 * @param index  Index of entity within the change set.
 * @return Entity in index location, if the entity is found.
 * An {@link UndefinedException} is thrown if the index location is not a entity.
 */
public EntityValue getEntity(int index) {
    if (!isEntity(index)) {
        throw new UndefinedException();
    }
    final Object any = _requests.get(index);
    return Any_as_data_EntityValue.cast(any);
}

/**
 * Returns the current exception for this change set.
 * @return Current exception, or undefined if none is defined.
 */
public final DataServiceException getError() {
    return error_;
}

/**
 * Returns the headers object at the specified index.
 * @param index  Index of headers within the change set.
 * @return Registered headers instance at the specified index location.
 */
public HttpHeaders getHeaders(int index) {
    final Object any = _headers.get(index);
    return Any_as_http_HttpHeaders.cast(any);
}

/**
 * Returns the changed link value at the specified index.
 * @param index  Index of link within the change set.
 * @return Link in index location, if the link is found.
 * An {@link UndefinedException} is thrown if the index location is not a link.
 */
public ChangedLink getLink(int index) {
    if (!isLink(index)) {
        throw new UndefinedException();
    }
    final Object any = _requests.get(index);
    return Any_as_data_ChangedLink.cast(any);
}

/**
 * Returns the request options at the specified index.
 * @param index  Index of options within the change set.
 * @return registered options at specified index location.
 */
public RequestOptions getOptions(int index) {
    // Unlike getEntity and getLink, there is no kind check here; any index within the requests
    // holds options, because the lists are parallel.
    return Any_as_data_RequestOptions.cast(_options.get(index));
}

/**
 * Returns the status associated with this change set.
 * @return Operation status value, 0 if no status available from server.
 */
public final int getStatus() {
    return status_;
}

/**
 * Adds an action to invoke the specified data method.
 * @param method  Data method to invoke.
 * @return Data query for the action.
 */
public DataQuery invokeAction(DataMethod method) {
    return invokeAction(method, ParameterList.empty, null, null);
}

/**
 * Adds an action to invoke the specified data method with parameters.
 * @param method  Data method to invoke.
 * @param parameters  Optional parameters for the method.
 * @return Data query for the action.
 */
public DataQuery invokeAction(DataMethod method, ParameterList parameters) {
    return invokeAction(method, parameters, null, null);
}

/**
 * Adds an action to invoke the specified data method with parameters.
 * @param method  Data method to invoke.
 * @param parameters  Optional parameters for the method.
 * @param headers  Optional custom headers for the request.
 * @return Data query for the action.
 */
public DataQuery invokeAction(DataMethod method, ParameterList parameters, final HttpHeaders headers) {
    return invokeAction(method, parameters, headers, null);
}

/**
 * Adds an action to invoke the specified data method with parameters.
 * @param method  Data method to invoke.
 * @param parameters  Optional parameters for the method.
 * @param headers  Optional custom headers for the request.
 * @param options  Optional options associated with the entity.
 * @return Data query for the action.
 */
public DataQuery invokeAction(DataMethod method, ParameterList parameters, final HttpHeaders headers, RequestOptions options) {
    DataQuery query = new DataQuery().invoke(method, parameters);
    addAction(query, headers, options);
    return query;
}

/**
 * Checks if the specified index within the change set is an action call.
 * @param index  Index of action within the change set.
 * @return True if action exists at the specified index location.
 */
public boolean isAction(int index) {
    // Out-of-range indexes return false rather than throwing, so the scan loops can call this
    // method freely.
    if (index < 0 || index >= _requests.length()) {
        return false;
    }
    final Object any = _requests.get(index);
    if (any instanceof DataQuery) {
        DataMethodCall methodCall = ((DataQuery)any).getMethodCall();
        if (methodCall != null) {
            // The result depends on isAction() of the method, not just on the method not being a
            // function.
            return methodCall.getMethod().isAction();
        }
    }
    return false;
}

/**
 * Checks if the specified index within the change set is an entity.
 * @param index  Index of entity within the change set.
 * @return True if entity exists at the specified index location.
 */
public boolean isEntity(int index) {
    return index >= 0 && index < _requests.length() && _requests.get(index) instanceof EntityValue;
}

/**
 * Checks if the specified index within the change set is a link.
 * @param index  Index of link within the change set.
 * @return True if link exists at the specified index location.
 */
public boolean isLink(int index) {
    return index >= 0 && index < _requests.length() && _requests.get(index) instanceof ChangedLink;
}

/**
 * Updates the headers object at the specified index.
 * @param index  Index of headers within the change set.
 * @param headers  Replacement headers at the index location.
 */
public void replaceHeaders(int index, HttpHeaders headers) {
    // The replacement is stored as given; a null here is not turned into empty headers the way the
    // add methods do it.
    _headers.set(index, headers);
}

/**
 * Updates request options at the specified index.
 * @param index  Index of options within the change set.
 * @param options  Replacement options at the index location.
 */
public void replaceOptions(int index, RequestOptions options) {
    // A null is stored as given; getOptions would then return it.
    _options.set(index, options);
}

/**
 * Adds a request to create or update the specified entity within the change set.
 * @param entity  Entity to create or update.
 */
public void saveEntity(EntityValue entity) {
    saveEntity(entity, null, null);
}

/**
 * Adds a request to create or update the specified entity within the change set with the provided request headers.
 * @param entity  Entity to create or update.
 * @param headers  Optional custom headers to create entity.
 */
public void saveEntity(EntityValue entity, final HttpHeaders headers) {
    saveEntity(entity, headers, null);
}

/**
 * Adds a request to create or update the specified entity within the change set with the provided request headers.
 * @param entity  Entity to create or update.
 * @param headers  Optional custom headers to create entity.
 * @param options  Optional options associated with the save.
 */
public void saveEntity(EntityValue entity, final HttpHeaders headers, RequestOptions options) {
    // isNew() decides between create and update; the created flag is not consulted here.
    if (entity.isNew()) {
        createEntity(entity, headers, options);
    } else {
        updateEntity(entity, headers, options);
    }
}

/**
 * Sets the exception for this change set.
 * @param exception  New exception value.
 */
public final void setError(DataServiceException exception) {
    error_ = exception;
}

/**
 * Sets the status for this change set.
 * @param status  New operation status value.
 */
public final void setStatus(int status) {
    status_ = status;
}

/**
 * Returns the number of requests in the change set.
 * @return Number of requests in the change set.
 */
public int size() {
    return _requests.length();
}

/**
 * Adds the specified entity to update within the change set.
 * @param entity  Entity to update.  The <code>EntityValue.hasChangedPropertiesForUpdate</code> should be true for an update to occur.
 */
public void updateEntity(EntityValue entity) {
    updateEntity(entity, null, null);
}

/**
 * Adds the specified entity to update within the change set with the provided request headers.
 * @param entity  Entity to update.  The <code>EntityValue.hasChangedPropertiesForUpdate</code> should be true for an update to occur.
 * @param headers  Optional custom headers for the request.
 */
public void updateEntity(EntityValue entity, final HttpHeaders headers) {
    updateEntity(entity, headers, null);
}

/**
 * Adds the specified entity to update within the change set with the provided request headers.
 * @param entity  Entity to update.  The <code>EntityValue.hasChangedPropertiesForUpdate</code> should be true, or the options should request sending empty updates, for an update to occur.
 * @param headers  Optional custom headers for the request.
 * @param options  Optional options associated with the entity.
 */
public void updateEntity(EntityValue entity, final HttpHeaders headers, RequestOptions options) {

    final HttpHeaders localHeaders = HttpHeaders.emptyIfNull(headers);
    final RequestOptions localOptions = RequestOptions.noneIfNull(options);
    // An update is skipped only when nothing changed and the options do not request an empty
    // update. The warning is the only signal, and nothing is queued.
    if (!entity.hasChangedPropertiesForUpdate() && !localOptions.getSendEmptyUpdate()) {
        DebugConsole.warn(CharBuffer.join3("Skipped batched update for unchanged ", entity.getEntityType().getQualifiedName(), "."));
        return;
    }
    // Does this cancel any previously queued request?
    int index = 0;
    // The scan only finds entities queued earlier in this change set, compared by identity.
    int length = size();
    while (index < length) {
        if (isEntity(index) && getEntity(index) == entity) {
            // An entity that is still pending creation will be sent in full by its create request,
            // so no update entry is added. An entity that is pending deletion is not caught here;
            // it is queued again and flipped to updated.
            if (entity.isCreated()) {
                // New entities can be ignored.
                return;
            }
        }
        ++index;
    }
    entity.setCreated(false);
    entity.setUpdated(true);
    entity.setDeleted(false);
    _requests.add(entity);
    _headers.add(localHeaders);
    _options.add(localOptions);
}

/**
 * Adds a request to update a link to the specified entity property.
 * @param source  Entity source to update a link.
 * @param sourceProperty  Source property within the source entity.
 * @param target  New target entity of the updated link.
 */
public void updateLink(EntityValue source, Property sourceProperty, EntityValue target) {
    updateLink(source, sourceProperty, target, null, null);
}

/**
 * Adds a request to update a link to the specified entity property.
 * @param source  Entity source to update a link.
 * @param sourceProperty  Source property within the source entity.
 * @param target  New target entity of the updated link.
 * @param headers  Optional custom headers to update link.
 */
public void updateLink(EntityValue source, Property sourceProperty, EntityValue target, final HttpHeaders headers) {
    updateLink(source, sourceProperty, target, headers, null);
}

/**
 * Adds a request to update a link to the specified entity property.
 * @param source  Entity source to update a link.
 * @param sourceProperty  Source property within the source entity.
 * @param target  New target entity of the updated link.
 * @param headers  Optional custom headers to update link.
 * @param options  Optional options associated with the entity.
 */
public void updateLink(EntityValue source, Property sourceProperty, EntityValue target, final HttpHeaders headers, RequestOptions options) {

    final HttpHeaders localHeaders = HttpHeaders.emptyIfNull(headers);
    final RequestOptions localOptions = RequestOptions.noneIfNull(options);
    // Update links are only valid for single-valued properties; for collections createLink and
    // deleteLink must be used.
    if (sourceProperty.getDataType().isList()) {
        throw UsageException.withMessage(CharBuffer.join5("The updateLink function cannot be used with one-to-many or many-to-many relationship '", sourceProperty.getName(), "' in entity type '", source.getEntityType().getName(), "'."));
    }
    ChangedLink updateLink = newUpdatedLink(sourceProperty, true, source, target);
    _requests.add(updateLink);
    _headers.add(localHeaders);
    _options.add(localOptions);
}

/**
 * Adds a request to upload a media for the specified entity.
 * @param entity  Entity source to upload a media.
 * @param inputStream  The media resource to be uploaded.
 */
public void uploadMedia(EntityValue entity, StreamBase inputStream) {
    uploadMedia(entity, inputStream, null, null);
}

/**
 * Adds a request to upload a media for the specified entity.
 * @param entity  Entity source to upload a media.
 * @param inputStream  The media resource to be uploaded.
 * @param headers  Optional custom headers to upload media.
 */
public void uploadMedia(EntityValue entity, StreamBase inputStream, final HttpHeaders headers) {
    uploadMedia(entity, inputStream, headers, null);
}

/**
 * Adds a request to upload a media for the specified entity.
 * @param entity  Entity source to upload a media.
 * @param inputStream  The media resource to be uploaded.
 * @param headers  Optional custom headers to upload media.
 * @param options  Optional options associated with the entity.
 */
public void uploadMedia(EntityValue entity, StreamBase inputStream, final HttpHeaders headers, RequestOptions options) {
    this.uploadStream(entity, entity.getMediaStream(), inputStream, headers, options);
}

/**
 * Adds a request to upload the stream for the specified entity.
 * @param entity  Entity source containing stream to upload.
 * @param media  Link from the entity with the media details.
 * @param inputStream  The media resource to be uploaded.
 */
public void uploadStream(EntityValue entity, StreamLink media, StreamBase inputStream) {
    uploadStream(entity, media, inputStream, null, null);
}

/**
 * Adds a request to upload the stream for the specified entity.
 * @param entity  Entity source containing stream to upload.
 * @param media  Link from the entity with the media details.
 * @param inputStream  The media resource to be uploaded.
 * @param headers  Optional custom headers to upload stream.
 */
public void uploadStream(EntityValue entity, StreamLink media, StreamBase inputStream, final HttpHeaders headers) {
    uploadStream(entity, media, inputStream, headers, null);
}

/**
 * Adds a request to upload the stream for the specified entity.
 * @param entity  Entity source containing stream to upload.
 * @param media  Link from the entity with the media details.
 * @param inputStream  The media resource to be uploaded.
 * @param headers  Optional custom headers to upload stream.
 * @param options  Optional options associated with the entity.
 */
public void uploadStream(EntityValue entity, StreamLink media, StreamBase inputStream, final HttpHeaders headers, RequestOptions options) {

    // The stream upload is queued as an updated link on the stream property, with an
    // undefined-type placeholder as the target, after the media type and data have been stored on
    // the link.
    EntityValue target = EntityValue.ofType(EntityType.undefined);
    media.setMediaType(inputStream.getMediaType());
    // The whole stream is read into memory as inline data.
    media.setInlineData(ByteStream.fromStream(inputStream).readAndClose());
    this.updateLink(entity, media.getStreamProperty(), target, headers, options);
}

private static ChangedLink newCreatedLink(boolean isCreated, Property sourceProperty, EntityValue source, EntityValue target) {
    ChangedLink link = new ChangedLink();
    link.setCreated(isCreated);
    link.setSourceProperty(sourceProperty);
    link.setSource(source);
    link.setTarget(target);
    return link;
}

private static ChangedLink newDeletedLink(boolean isDeleted, Property sourceProperty, EntityValue source, EntityValue target) {
    ChangedLink link = new ChangedLink();
    link.setDeleted(isDeleted);
    link.setSourceProperty(sourceProperty);
    link.setSource(source);
    link.setTarget(target);
    return link;
}

private static ChangedLink newUpdatedLink(Property sourceProperty, boolean isUpdated, EntityValue source, EntityValue target) {
    ChangedLink link = new ChangedLink();
    link.setSourceProperty(sourceProperty);
    link.setUpdated(isUpdated);
    link.setSource(source);
    link.setTarget(target);
    return link;
}

/**
 * These four lists share index positions: _results[i] holds the result for _requests[i] once it
 * has been stored.
 */
private ObjectList _requests = new ObjectList();
private ObjectList _headers = new ObjectList();
private ObjectList _options = new ObjectList();
private AnyList _results = new AnyList();
/**
 * The status and error are volatile so that values set by a response-handling thread are visible
 * to readers without the object lock.
 */
private volatile int status_ = 0;
private volatile DataServiceException error_;

}
