/*
 * Keeps the offline store's queue of pending OData change requests and uploads it to the backend.
 * add records each local change as a row in the pending requests table, rewrites offline-generated
 * keys in its URL and body, can merge it into an earlier unsent row, and links it to earlier rows
 * for the same entities in the request dependencies table. uploadAll loads the queue, builds the
 * dependency graph in pendingRequestMap_ and inverseDependsMap_, and hands ready requests to
 * worker threads through a blocking queue, pass by pass; uploadOne sends one request and
 * uploadBatch sends a list as one multipart batch. Both go through prepareRequest, then
 * handleResponse and afterUpload, which apply the server result to the local entity states, record
 * backend keys in the generated keys table, rewrite dependent requests and delete finished rows.
 * The constructor binds every table and column the other methods read, so it must complete first.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.BinaryDefault;
import com.sap.cloud.mobile.odata.core.BinarySemaphore;
import com.sap.cloud.mobile.odata.core.BlockingQueue;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.ErrorFunction;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.NullableBinary;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.NullableLong;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.ReentrantMutex;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.SystemEnvironment;
import com.sap.cloud.mobile.odata.core.UTF8;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.http.HttpCookies;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.http.MimePart;
import com.sap.cloud.mobile.odata.http.MimeStreamReader;
import com.sap.cloud.mobile.odata.http.MimeType;
import com.sap.cloud.mobile.odata.json.JsonArray;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonString;
import com.sap.cloud.mobile.odata.json.JsonValue;
import com.sap.cloud.mobile.odata.xml.XmlAttribute;
import com.sap.cloud.mobile.odata.xml.XmlAttributeList;
import com.sap.cloud.mobile.odata.xml.XmlElement;
import com.sap.cloud.mobile.odata.xml.XmlElementList;

/**
 * Besides two caches and the two maps rebuilt by uploadAll, the queue keeps no request state in
 * memory; everything else lives in the three tables bound by the constructor.
 */
class OfflineRequestQueue
{
    //---------------------------------------------------------------------------------------------------------------------------
    // Request methods stored in the pending requests table.
    //---------------------------------------------------------------------------------------------------------------------------

    public static final String AFTER_CREATE = "afterCreate";
    /**
     * afterCreate and afterUpdate are not passed to add: uploadAll rewrites a createEntity or
     * updateEntity row to one of them when the server answered with an empty body, so the row is
     * sent again as a GET.
     */
    public static final String AFTER_UPDATE = "afterUpdate";
    public static final String CREATE_ENTITY = "createEntity";
    public static final String CREATE_LINK = "createLink";
    public static final String CREATE_MEDIA = "createMedia";
    public static final String DELETE_ENTITY = "deleteEntity";
    public static final String DELETE_LINK = "deleteLink";
    public static final String DELETE_STREAM = "deleteStream";
    /**
     * Methods other than the create, update, delete and after methods, such as invokeAction and
     * the link and stream methods, get no local entity rewrite in handleResponse; on success
     * afterUpload simply deletes their row.
     */
    public static final String INVOKE_ACTION = "invokeAction";
    public static final String UPDATE_ENTITY = "updateEntity";
    public static final String UPDATE_LINK = "updateLink";
    public static final String UPLOAD_MEDIA = "uploadMedia";
    public static final String UPLOAD_STREAM = "uploadStream";

    // Placeholder download query used when storing deep insert responses.

    private static DownloadQuery UNUSED_DOWNLOAD_QUERY = new DownloadQuery();

    /**
     * Providers taken from the CloudSyncProvider in the constructor; the offline store holds all
     * three tables used here.
     */
    private CloudSyncProvider offlineProvider_;
    private SQLDatabaseProvider offlineStore_;
    private OnlineODataProvider onlineProvider_;

    /**
     * Table and columns of the pending requests table, one row per queued change, bound by name in
     * the constructor.
     */
    private EntitySet pendingRequestSet_;
    private EntityType pendingRequestType_;
    private Property atomicityGroupProperty_;
    private Property customTagProperty_;
    private Property dependencyURLProperty_;
    private Property entitySetProperty_;
    private Property firstSentProperty_;
    private Property httpHeadersProperty_;
    private Property httpMethodProperty_;
    private Property ifMatchProperty_;
    private Property isDraftProperty_;
    private Property isOversizedProperty_;
    private Property largeBodyProperty_;
    private Property offlineKeyProperty_;
    private Property offlineLinksProperty_;
    private Property originalStateProperty_;
    private Property pendingStreamsProperty_;
    private Property requestBodyProperty_;
    private Property requestGUIDProperty_;
    private Property requestIDProperty_;
    private Property requestMethodProperty_;
    private Property requestSizeProperty_;
    private Property requestURLProperty_;
    private Property responseBodyProperty_;
    private Property responseTypeProperty_;
    private Property statusCodeProperty_;
    private Property uploadGroupProperty_;

    /**
     * Generated keys table: maps an offline key to the JSON key of the entity created at the
     * backend and to the request that created it; bound in metaInitForGeneratedKeys.
     */
    private EntitySet generatedKeySet_;
    private EntityType generatedKeyType_;
    private Property GK_entityKeyProperty_;
    private Property GK_entitySetProperty_;
    private Property GK_offlineKeyProperty_;
    private Property GK_requestIDProperty_;

    /**
     * Request dependencies table: each row says the request in RequestID must wait for the request
     * in DependsOn; bound in metaInitForRequestDependencies.
     */
    private EntitySet requestDependencySet_;
    private EntityType requestDependencyType_;
    private Property RD_dependsOnProperty_;
    private Property RD_requestIDProperty_;

    /**
     * Keyed by the decimal text of an offline key, holding the earliest pending row for that key;
     * filled by resolveGeneratedKeysInURL so later lookups can skip the query.
     */
    private OfflineEntityCache cacheOfflineKeyToRequestID_ = new OfflineEntityCache();
    /**
     * Keyed the same way, holding the generated key row once the entity exists at the backend;
     * filled by addGeneratedKey and by resolveGeneratedKeysInURL.
     */
    private OfflineEntityCache cacheOfflineKeyToEntityKey = new OfflineEntityCache();
    /**
     * Progress object passed to handleDownloadUpsert for nested entities of deep insert responses;
     * its counts are not read anywhere here.
     */
    private OperationProgress ignoreStatistics = new OperationProgress();
    /**
     * Reentrant lock handed out by getMutex.
     */
    private ReentrantMutex mutex_ = new ReentrantMutex();

    /**
     * Request ID text to the list of requests that depend on it. uploadAll replaces it with an
     * entry for every loaded request, and adjustDependencies reads it with getRequired, so that
     * method must run within an upload.
     */
    private ObjectMap inverseDependsMap_ = ObjectMap.empty;
    /**
     * Request ID to PendingRequest for the current upload; replaced by uploadAll.
     */
    private PendingRequestMap pendingRequestMap_ = PendingRequestMap.empty;

    //----------------------------------------------------------------------------------------------------------------------
    // Dependency graph support
    //----------------------------------------------------------------------------------------------------------------------

    /**
     * Adds a pending change request for the specified content and returns its request ID.  Encapsulates coordination with the
     * dependency graph and generated keys, especially in the case of entities that have multiple pending requests.
     */
    public long add( HttpRequest request, RequestOptions options, String requestMethod, boolean offlineLinks, EntityValue entityValue, EntityValue previousValue, StringSet dependencyURLs )
    {
        // entityValue may be null; then no entity set is flagged and the entity-specific columns
        // below stay at their defaults.
        EntitySet entitySet = entityValue != null ? entityValue.getEntitySet() : null;

        if( entitySet != null )
        {
            // The set is flagged before anything is written to the queue.
            entitySet.setPendingEntities( true );
        }

        OnlineODataProvider newOnline = getOnlineProvider();
        SQLDatabaseProvider store = getOfflineStore();

        // The service root is stripped first and the service path second, so the stored URL is
        // relative: a URL made of the service root followed by 'Orders(1)' is stored as
        // 'Orders(1)'.
        String serviceRoot = newOnline.currentServiceRoot();
        String newRequestMethod = request.getMethod();
        String oldRequestURL = request.getUrl();
        String newRequestURL = StringFunction.removePrefix( StringFunction.removePrefix( oldRequestURL, serviceRoot ), newOnline.currentServicePath() );
        DependsOnMap dependsOn = new DependsOnMap();

        // Offline keys whose entities already exist at the backend become backend keys here;
        // because offline is true, keys still waiting for their create request record that request
        // in dependsOn.
        newRequestURL = resolveGeneratedKeysInURL( newRequestURL, dependsOn, true );

        // Headers are stored as the UTF-8 text of the header map; prepareRequest reads them back
        // through getHttpHeaders.
        byte[] newRequestHeaders = UTF8.toBinary( request.getRequestHeaders().toString() );
        byte[] newRequestText = new byte[ 0 ];

        byte[] requestData = request.getRequestData();
        String requestText = request.getRequestText();

        // Binary request data is stored unchanged; only a text body has its offline keys
        // rewritten.
        if( requestData != null )
        {
            newRequestText = requestData;
        }
        else if( requestText != null )
        {
            requestText = resolveGeneratedKeysInContent( requestText, dependsOn, true );
            newRequestText = UTF8.toBinary( requestText );
        }

        // Size estimate read by uploadAll when filling a pass under the iteration size limit: each
        // part's length plus 5. Example: 'PATCH' (5) + 'Orders(1)' (9) + 60 header bytes + 40 body
        // bytes + 5 = 119.
        int newRequestSize = newRequestMethod.length() + newRequestURL.length() + newRequestHeaders.length + newRequestText.length + 5;

        // A fix request ID on the entity selects an existing pending row, which is rewritten in
        // place instead of adding a new row.
        Long fixedRequestID = entityValue != null ? entityValue.getFixRequestID() : null;
        EntityValue pendingValue = null;

        if( fixedRequestID != null )
        {
            long longID = NullableLong.getValue( fixedRequestID );

            pendingValue = store.executeQuery( new DataQuery().from( getPendingRequestSet() ).filter( getRequestIDProperty().equal( longID ) ) ).getOptionalEntity();
        }

        EntityValue newValue;

        // Clearing FirstSent and RequestGUID makes uploadAll treat the row as never sent, so it
        // gets a new GUID and send time when uploaded.
        if( pendingValue != null )
        {
            getFirstSentProperty().setValue( pendingValue, null );
            getRequestGUIDProperty().setValue( pendingValue, null );
            newValue = pendingValue;
        }
        else
        {
            // A new row; its RequestID is assigned when the store creates it and is read back
            // after createEntity below.
            newValue = EntityValue.ofType( getPendingRequestType() ).inSet( getPendingRequestSet() );
            newValue.setDefaultValues();
        }

        long newRequestID = 0;
        boolean combined = false;

        // Method, dependency URL, offline key and If-Match are initialized only for a new row; a
        // fixed row keeps them, except that the dependency URL and offline key are set again below
        // when entityValue is given.
        if( pendingValue == null )
        {
            getRequestMethodProperty().setString( newValue, requestMethod );
            getDependencyURLProperty().setNullableString( newValue, null );
            getOfflineKeyProperty().setNullableLong( newValue, null );
            // If-Match is taken from the caller's headers now; adjustDependencies may later
            // replace it with a newer backend ETag.
            getIfMatchProperty().setNullableString( newValue, request.getRequestHeader( "If-Match" ) );
        }

        if( entityValue != null )
        {
            // The entity's canonical URL; rows sharing this value are the ones that can be
            // combined with, depended on, or cancelled by deletePending.
            String dependencyURL = makeDependencyURL( entityValue );

            getDependencyURLProperty().setString( newValue, dependencyURL );

            if( StringOperator.equal( requestMethod, CREATE_ENTITY ) || StringOperator.equal( requestMethod, UPDATE_ENTITY ) )
            {
                isDraftProperty().setBoolean( newValue, entityValue.isDraft() );
            }

            // Creates record the offline key whatever its value; resolveGeneratedKeysInURL later
            // finds the create request of an offline key through this column.
            if( StringOperator.equal( requestMethod, CREATE_ENTITY ) || StringOperator.equal( requestMethod, CREATE_MEDIA ) )
            {
                getOfflineKeyProperty().setLong( newValue, entityValue.getSystemKey() );
            }

            // Other entity and link methods record the key only when it is positive; otherwise the
            // column stays null, which replaceLinks and updateErrorState test.
            if( ( StringOperator.equal( requestMethod, UPDATE_ENTITY ) ||
                  StringOperator.equal( requestMethod, DELETE_ENTITY ) ||
                  StringOperator.equal( requestMethod, CREATE_LINK ) ||
                  StringOperator.equal( requestMethod, UPDATE_LINK ) ||
                  StringOperator.equal( requestMethod, DELETE_LINK ) ) && entityValue.getSystemKey() > 0 )
            {
                getOfflineKeyProperty().setLong( newValue, entityValue.getSystemKey() );
            }

            if( StringOperator.equal( requestMethod, UPDATE_ENTITY ) )
            {
                // Counts as a partial update when sent as PATCH, or as a POST tunnelled through an
                // X-HTTP-Method header of PATCH or MERGE.
                boolean patchMethod = StringOperator.equal( newRequestMethod, "PATCH" );

                if( !patchMethod && StringOperator.equal( newRequestMethod, "POST" ) )
                {
                    String xHTTPMethod = request.getRequestHeader( "X-HTTP-Method" );

                    patchMethod = NullableString.hasValue( xHTTPMethod, "PATCH" ) || NullableString.hasValue( xHTTPMethod, "MERGE" );
                }

                // Combining needs a partial update, a new row rather than a fix, the option
                // enabled, and a body that is a JSON object, checked by its first byte being '{'.
                if( patchMethod && pendingValue == null && options.getCanCombineRequests() && newRequestText.length > 0 && (char)( (int)newRequestText[ 0 ] & 0x00ff ) == '{' )
                {
                    // Look for the last pending CREATE or UPDATE request for this entity.  Combine the payload if found,
                    // and the previous request has not been sent yet.

                    EntityValueList pendingValues = store.executeQuery( new DataQuery().from( getPendingRequestSet() ).filter( getDependencyURLProperty().equal( dependencyURL ).and( getRequestMethodProperty().equal( CREATE_ENTITY ).or( getRequestMethodProperty().equal( UPDATE_ENTITY ) ) ) ).orderBy( getRequestIDProperty() ) ).getEntityList();

                    // Only the newest matching row is a candidate; if it already has a FirstSent
                    // time, the new change gets its own row and the sent payload is left as it
                    // was.
                    if( !pendingValues.isEmpty() )
                    {
                        EntityValue pendingValue3 = pendingValues.last();

                        if( Any_asNullable_data_GlobalDateTime.cast( getFirstSentProperty().getValue( pendingValue3 ) ) == null )
                        {
                            // The change is merged into the earlier row and its ID reused, so no
                            // new row is written and the caller receives that earlier ID.
                            combineChanges( pendingValue3, newRequestText, entityValue );

                            newRequestID = getRequestIDProperty().getLong( pendingValue3 );
                            combined = true;
                        }
                    }
                }

                // A new update row stores the JSON form of the previous entity state;
                // getOriginalState reads it back later.
                if( pendingValue == null )
                {
                    DataContext context = new DataContext( getMetadata() );
                    String temp = NullableObject.toString( JsonValue.fromEntityValue( (EntityValue)NullableObject.getValue( previousValue ), context ) );
                    byte[] originalState = UTF8.toBinary( temp );

                    getOriginalStateProperty().setBinary( newValue, originalState );
                }
            }
            else if( StringOperator.equal( requestMethod, UPLOAD_MEDIA ) )
            {
                // Media uploads replace the body of the newest unsent createMedia or uploadMedia
                // row for the entity instead of queueing a second upload.
                if( options.getCanCombineRequests() )
                {
                    // Look for the last pending CREATE_MEDIA or UPLOAD_MEDIA request, and replace the stream if found, and the previous
                    // request has not been sent yet.

                    EntityValueList pendingValues = store.executeQuery( new DataQuery().from( getPendingRequestSet() ).filter( getDependencyURLProperty().equal( dependencyURL ).and( getRequestMethodProperty().equal( CREATE_MEDIA ).or( getRequestMethodProperty().equal( UPLOAD_MEDIA ) ) ) ).orderBy( getRequestIDProperty() ) ).getEntityList();

                    if( !pendingValues.isEmpty() )
                    {
                        EntityValue pendingValue3 = pendingValues.last();

                        if( Any_asNullable_data_GlobalDateTime.cast( getFirstSentProperty().getValue( pendingValue3 ) ) == null )
                        {
                            setRequestBody( pendingValue3, newRequestText );

                            newRequestID = getRequestIDProperty().getLong( pendingValue3 );
                            combined = true;
                        }
                    }
                }
            }
            else if( StringOperator.equal( requestMethod, UPLOAD_STREAM ) )
            {
                // Same rule for named streams: the newest unsent uploadStream row for the entity
                // takes the new body.
                if( options.getCanCombineRequests() )
                {
                    // Look for the last pending UPLOAD_STREAM request, and replace the stream if found, and the previous request has
                    // not been sent yet.

                    EntityValueList pendingValues = store.executeQuery( new DataQuery().from( getPendingRequestSet() ).filter( getDependencyURLProperty().equal( dependencyURL ).and( getRequestMethodProperty().equal( UPLOAD_STREAM ) ) ).orderBy( getRequestIDProperty() ) ).getEntityList();

                    if( !pendingValues.isEmpty() )
                    {
                        EntityValue pendingValue3 = pendingValues.last();

                        if( Any_asNullable_data_GlobalDateTime.cast( getFirstSentProperty().getValue( pendingValue3 ) ) == null )
                        {
                            setRequestBody( pendingValue3, newRequestText );

                            newRequestID = getRequestIDProperty().getLong( pendingValue3 );
                            combined = true;
                        }
                    }
                }
            }
        }

        // Routing columns are written only for a brand new row that was not combined; a fixed row
        // keeps its stored method and URL.
        if( !combined && pendingValue == null )
        {
            getEntitySetProperty().setNullableString( newValue, entitySet == null ? null : entitySet.getResourcePath() );
            getHttpMethodProperty().setString( newValue, newRequestMethod );
            getRequestURLProperty().setString( newValue, newRequestURL );
            getHttpHeadersProperty().setBinary( newValue, newRequestHeaders );
            getOfflineLinksProperty().setBoolean( newValue, offlineLinks );

            // PendingStreams marks rows whose stream data afterUpload must remove with
            // deletePendingStreams.
            boolean pendingStreams = StringOperator.equal( requestMethod, CREATE_MEDIA ) ||
                                     StringOperator.equal( requestMethod, UPLOAD_MEDIA ) ||
                                     StringOperator.equal( requestMethod, UPLOAD_STREAM ) ||
                                     StringOperator.equal( requestMethod, DELETE_STREAM );

            getPendingStreamsProperty().setBoolean( newValue, pendingStreams );
        }

        // A fixed row still takes the caller's new headers.
        if( pendingValue != null )
        {
            getHttpHeadersProperty().setBinary( newValue, newRequestHeaders );
        }

        // Change set, custom tag and upload group are written only when given, so a fixed row
        // keeps its earlier value for any option left null.
        if( options.getChangeSet() != null )
        {
            getAtomicityGroupProperty().setNullableString( newValue, options.getChangeSet() );
        }

        if( options.getCustomTag() != null )
        {
            getCustomTagProperty().setNullableString( newValue, options.getCustomTag() );
        }

        if( options.getUploadGroup() != null )
        {
            getUploadGroupProperty().setNullableString( newValue, options.getUploadGroup() );
        }

        // A row that was not combined gets its body and size, then is inserted or updated
        // depending on whether it is new.
        if( !combined )
        {
            setRequestBody( newValue, newRequestText );
            getRequestSizeProperty().setInt( newValue, newRequestSize );

            if( newValue.isNew() )
            {
                store.createEntity( newValue );
            }
            else
            {
                store.updateEntity( newValue );
            }

            // For a new row this is the ID the store just assigned.
            newRequestID = getRequestIDProperty().getLong( newValue );
        }

        // For a combined or fixed row, the requests it already depends on are loaded, so existing
        // dependency rows are not inserted twice and stale ones can be removed below.
        LongSet oldPendingIDs = new LongSet();

        if( combined || pendingValue != null )
        {
            EntityValueList oldPendingDependencies = store.executeQuery( new DataQuery().from( getRequestDependencySet() ).filter( getRD_requestIDProperty().equal( newRequestID ) ) ).getEntityList();
            int odd_i;
            int odd_U;

            for( odd_i = 0, odd_U = oldPendingDependencies.length(); odd_i < odd_U; odd_i++ )
            {
                EntityValue oldPendingDependency = oldPendingDependencies.get( odd_i );
                long pendingID = getRD_dependsOnProperty().getLong( oldPendingDependency );

                oldPendingIDs.add( pendingID );
            }
        }

        // Every other pending row whose dependency URL is in dependencyURLs becomes a
        // prerequisite. Example: if rows 3 and 5 share a URL with new row 8, dependency rows (8,3)
        // and (8,5) are inserted unless they already existed.
        LongSet newPendingIDs = new LongSet();
        StringList dependencyURLList = dependencyURLs.values();
        int dependencyURLs_i;
        int dependencyURLs_U;

        for( dependencyURLs_i = 0, dependencyURLs_U = dependencyURLList.length(); dependencyURLs_i < dependencyURLs_U; dependencyURLs_i++ )
        {
            String dependencyURL2 = dependencyURLList.get( dependencyURLs_i );
            // Only the request ID column is read, and the row itself is excluded so a request does
            // not depend on itself.
            EntityValueList valueList = store.executeQuery( new DataQuery().select( getRequestIDProperty() ).from( getPendingRequestSet() ).filter( getDependencyURLProperty().equal( dependencyURL2 ).and( getRequestIDProperty().notEqual( newRequestID ) ) ) ).getEntityList();
            int indexA;
            int indexB;

            for( indexA = 0, indexB = valueList.length(); indexA < indexB; indexA++ )
            {
                EntityValue requestValue = valueList.get( indexA );
                long otherRequestID = getRequestIDProperty().getLong( requestValue );

                if( !oldPendingIDs.has( otherRequestID ) && !newPendingIDs.has( otherRequestID ) )
                {
                    createDependency( newRequestID, otherRequestID );
                }

                newPendingIDs.add( otherRequestID );
            }
        }

        // Old prerequisites that no longer share a URL are deleted, so afterwards the row depends
        // on exactly the current matches.
        LongList oldPendingIDArray = oldPendingIDs.values();

        for( dependencyURLs_i = 0, dependencyURLs_U = oldPendingIDArray.length(); dependencyURLs_i < dependencyURLs_U; dependencyURLs_i++ )
        {
            long otherRequestID2 = oldPendingIDArray.get( dependencyURLs_i );

            if( !newPendingIDs.has( otherRequestID2 ) )
            {
                store.deleteByQuery( new DataQuery().from( getRequestDependencySet() ).filter( getRD_requestIDProperty().equal( newRequestID ).and( getRD_dependsOnProperty().equal( otherRequestID2 ) ) ) );
            }
        }

        // For a combined request this is the earlier row's ID.
        return newRequestID;
    }

    /**
     * Adds to the dependency set the dependency URLs of the bound entities reachable from the specified entity.
     */
    void addBindingDependencies( StringSet dependencySet, EntityValue dataValue )
    {
        // Only single-valued navigation properties that carry a value are followed; collections
        // are not.
        PropertyList navigationProperties = dataValue.getEntityType().getNavigationProperties();
        int navigationProp_i;
        int navigationProp_U;

        for( navigationProp_i = 0, navigationProp_U = navigationProperties.length(); navigationProp_i < navigationProp_U; navigationProp_i++ )
        {
            Property navigationProp = navigationProperties.get( navigationProp_i );

            if( !navigationProp.isCollection() && dataValue.hasDataValue( navigationProp ) )
            {
                EntityValue entityValue = navigationProp.getNullableEntity( dataValue );

                if( entityValue != null )
                {
                    // A binding adds the URL of the bound entity if it has a key or a positive
                    // system key; an inline entity is searched recursively for deeper bindings.
                    if( entityValue.isBinding() )
                    {
                        if( entityValue.hasKey() || entityValue.getSystemKey() > 0 )
                        {
                            String dependencyURL = makeDependencyURL( entityValue );

                            dependencySet.add( dependencyURL );
                        }
                    }
                    else
                    {
                        addBindingDependencies( dependencySet, entityValue );
                    }
                }
            }
        }
    }

    private void addGeneratedKey( EntityValue newValue, long offlineKey, long requestID )
    {
        CloudSyncProvider offline = getOfflineProvider();
        SQLDatabaseProvider store = getOfflineStore();
        CsdlDocument metadata = getMetadata();
        DataContext dataContext = new DataContext( metadata ).withOptions( 1 );
        // Serializes the entity returned by the server; the cast below requires a JSON object,
        // stored as text in EntityKey and parsed again by resolveGeneratedKeysInURL.
        JsonElement entityKey = JsonValue.fromEntityValue( newValue, dataContext );
        EntitySet serverSet = newValue.getEntitySet();
        EntityValue generatedKey = EntityValue.ofType( getGeneratedKeyType() ).inSet( getGeneratedKeySet() );

        getGK_entityKeyProperty().setString( generatedKey, Any_as_json_JsonObject.cast( entityKey ).toString() );
        // The set's local name is stored, not its resource path.
        getGK_entitySetProperty().setString( generatedKey, serverSet.getLocalName() );
        getGK_offlineKeyProperty().setLong( generatedKey, offlineKey );
        getGK_requestIDProperty().setLong( generatedKey, requestID );

        store.createEntity( generatedKey );

        // Cached under the offline key's text, the same key resolveGeneratedKeysInURL looks up, so
        // URLs of later requests resolve without a query.
        cacheOfflineKeyToEntityKey.set( LongFunction.toString( offlineKey ), generatedKey );

        offline.adjustOfflineLinks( newValue, offlineKey );
    }

    /**
     * Rewrites each request that depends on a just-finished request so it refers to the backend
     * entity, then drops the dependency rows on that request. handleResponse calls it with the old
     * and new canonical URLs after a create, and with the same URL twice after an update.
     */
    private void adjustDependencies( PendingRequest request, String oldDependencyURL, String newDependencyURL )
    {
        SQLDatabaseProvider store = getOfflineStore();
        long requestID = request.getRequestID();
        // getRequired: the finished request must have an entry, which uploadAll creates for every
        // loaded request.
        PendingRequestList dependentRequests = Any_as_data_PendingRequestList.cast( getInverseDependsMap().getRequired( LongFunction.toString( requestID ) ) );
        int dependents_i;
        int dependents_U;

        for( dependents_i = 0, dependents_U = dependentRequests.length(); dependents_i < dependents_U; dependents_i++ )
        {
            PendingRequest dependent = dependentRequests.get( dependents_i );
            EntityValue pendingValue = dependent.getDynamicRequest();
            boolean isDirty = false;
            String requestMethod = getRequestMethodProperty().getString( pendingValue );
            String dependencyURL = getDependencyURLProperty().getNullableString( pendingValue );
            String oldRequestURL = getRequestURLProperty().getString( pendingValue );
            DependsOnMap dependsOn = new DependsOnMap();

            // A dependent whose dependency URL matched either URL is moved to the new one; after
            // an update both are equal, so the value is written back unchanged but the row is
            // still marked dirty.
            if( dependencyURL != null && oldDependencyURL != null && newDependencyURL != null && ( NullableString.hasValue( dependencyURL, oldDependencyURL ) || NullableString.hasValue( dependencyURL, newDependencyURL ) ) )
            {
                getDependencyURLProperty().setString( pendingValue, newDependencyURL );
                dependencyURL = newDependencyURL;
                isDirty = true;
            }

            // With offline false, keys that now have a generated key row are replaced and other
            // keys stay as they are, with nothing recorded in dependsOn.
            String newRequestURL = resolveGeneratedKeysInURL( oldRequestURL, dependsOn, false );

            if( StringOperator.notEqual( newRequestURL, oldRequestURL ) )
            {
                getRequestURLProperty().setString( pendingValue, newRequestURL );
                isDirty = true;
            }

            // The body is not scanned for createMedia, uploadStream, or any method starting with
            // 'delete'.
            if( StringOperator.notEqual( requestMethod, CREATE_MEDIA ) && StringOperator.notEqual( requestMethod, UPLOAD_STREAM ) && !StringFunction.startsWith( requestMethod, "delete" ) )
            {
                byte[] oldRequestText = getRequestBody( pendingValue );

                if( oldRequestText != null )
                {
                    String oldRequestContent = UTF8.toString( oldRequestText );
                    String newRequestContent = resolveGeneratedKeysInContent( oldRequestContent, dependsOn, false );

                    if( StringOperator.notEqual( newRequestContent, oldRequestContent ) )
                    {
                        setRequestBody( pendingValue, UTF8.toBinary( newRequestContent ) );
                        isDirty = true;
                    }
                }
            }

            // A dependent on the same entity gets the latest backend ETag as its If-Match, so its
            // condition matches the state the finished request produced.
            String backendETag = request.getLatestBackendETag();

            if( backendETag != null && ( NullableString.equal( dependencyURL, oldDependencyURL ) || NullableString.equal( dependencyURL, newDependencyURL ) ) )
            {
                getIfMatchProperty().setString( pendingValue, backendETag );

                isDirty = true;
            }

            if( isDirty )
            {
                store.updateEntity( pendingValue );
            }
        }

        // All dependency rows on this request are deleted in one query after every dependent was
        // handled; the in-memory dependency lists are not changed.
        if( dependentRequests.length() != 0 )
        {
            store.deleteByQuery( new DataQuery().from( getRequestDependencySet() ).filter( getRD_dependsOnProperty().equal( requestID ) ) );
        }
    }

    //----------------------------------------------------------------------------------------------------------------------
    // Upload functions
    //----------------------------------------------------------------------------------------------------------------------

    private void afterUpload( PendingRequest request, boolean batched )
    {
        SQLDatabaseProvider store = getOfflineStore();
        CloudSyncProvider offline = getOfflineProvider();
        EntityValue pendingValue = request.getDynamicRequest();
        long requestID = getRequestIDProperty().getLong( pendingValue );

        // Success is any 2xx code, as stored by handleResponse.
        if( statusIsOK( getStatusCodeProperty().getShort( pendingValue ) ) )
        {
            // An empty-bodied create or update is marked complete but its row is kept: uploadAll
            // turns it into an after method sent as GET in a later pass. This return also skips
            // the background finish below.
            if( request.getNoResponseContent() )
            {
                String requestMethod = getRequestMethodProperty().getString( pendingValue );

                if( StringOperator.equal( requestMethod, CREATE_ENTITY ) || StringOperator.equal( requestMethod, UPDATE_ENTITY ) )
                {
                    request.setComplete( true );

                    return;
                }
            }

            // The finished row is deleted by ID, then its offline links and pending streams when
            // the row's flags say it has them.
            store.deleteByQuery( new DataQuery().from( getPendingRequestSet() ).filter( getRequestIDProperty().equal( requestID ) ) );

            if( getOfflineLinksProperty().getBoolean( pendingValue ) )
            {
                offline.deleteOfflineLinks( null, requestID );
            }

            if( getPendingStreamsProperty().getBoolean( pendingValue ) )
            {
                offline.deletePendingStreams( requestID );
            }

            request.setComplete( true );
        }
        else
        {
            request.setFailure( true );
        }

        // Batched requests are finished once for the whole batch by uploadBatch, so only a single
        // background upload finishes here.
        if( offline.getUploadInBackground() && !batched )
        {
            RequestOptions options = new RequestOptions();

            offline.enableBackgroundOptions( options, requestID );
            offline.finishBackgroundRequest( options );
        }
    }

    /**
     * Merges a new JSON body into the JSON body of a pending row and saves the row. Example: an
     * old body {"a":1} and a new body {"b":2} give {"a":1,"b":2}.
     */
    void combineChanges( EntityValue pendingValue, byte[] newRequestText, EntityValue entityValue )
    {
        JsonObject newRequestObject = JsonElement.parseObject( UTF8.toString( newRequestText ) );
        int newRequestSize = getRequestSizeProperty().getInt( pendingValue );
        // A row without a body counts as an empty body, which keeps the size arithmetic below
        // valid.
        byte[] oldRequestText = BinaryDefault.emptyIfNull( getRequestBody( pendingValue ) );
        JsonObject oldRequestObject = JsonElement.parseObject( UTF8.toString( oldRequestText ) );

        Map_addAll_JsonObject.call( oldRequestObject, newRequestObject );

        newRequestText = UTF8.toBinary( oldRequestObject.toString() );
        setRequestBody( pendingValue, newRequestText );

        // The stored size changes by the body's growth. Example: size 200 with an 80-byte old body
        // and a 110-byte merged body becomes 230.
        newRequestSize = newRequestSize - oldRequestText.length + newRequestText.length;
        getRequestSizeProperty().setInt( pendingValue, newRequestSize );

        // The draft flag follows the latest change.
        isDraftProperty().setBoolean( pendingValue, entityValue.isDraft() );

        SQLDatabaseProvider store = getOfflineStore();

        store.updateEntity( pendingValue );
    }

    /**
     * Inserts one row meaning requestID waits for otherRequestID; callers check for existing rows
     * before calling.
     */
    private void createDependency( long requestID, long otherRequestID )
    {
        SQLDatabaseProvider store = getOfflineStore();
        EntityValue newValue = EntityValue.ofType( getRequestDependencyType() ).inSet( getRequestDependencySet() );

        getRD_requestIDProperty().setLong( newValue, requestID );
        getRD_dependsOnProperty().setLong( newValue, otherRequestID );

        store.createEntity( newValue );
    }

    /**
     * Deletes a local entity along with its pending request and old states, restoring the pending state as backend state, and
     * cancels any pending requests for this entity.
     */
    public void deletePending( EntityValue entityValue )
    {
        deletePending( entityValue, true );
    }

    /**
     * Variant that cancels the pending requests for the entity only if cancelRequests is true.
     */
    public void deletePending( EntityValue entityValue, boolean cancelRequests )
    {
        // A system key of 0 is the state getBackendState reads, so there is no local state to
        // delete.
        long offlineKey = entityValue.getSystemKey();

        if( offlineKey == 0 )
        {
            return;
        }

        // Callers must pass a local entity.
        Assert.isTrue( entityValue.isLocal(), "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/OfflineRequestQueue.xs:409:9" );

        CloudSyncProvider offline = getOfflineProvider();
        SQLDatabaseProvider store = getOfflineStore();

        store.deleteEntity( entityValue );

        // For a negative key, the rows in offline states -4 and -3 for the same entity key are
        // deleted; one of them, preferring -4, is stored again with system key 0 and a new row
        // version, which is the state getBackendState returns.
        if( offlineKey < 0 )
        {
            DataQuery idQuery = new DataQuery().load( entityValue );
            EntityValue requestValue = getPendingState( idQuery, -4 );

            if( requestValue != null )
            {
                store.deleteEntity( requestValue );
            }

            EntityValue oldValue = getPendingState( idQuery, -3 );

            if( oldValue != null )
            {
                store.deleteEntity( oldValue );
            }

            if( requestValue != null )
            {
                requestValue.setEntityTag( getOfflineProvider().nextRowVersion( entityValue ) );

                requestValue.setSystemKey( 0 );

                store.createEntity( requestValue );
            }
            else if( oldValue != null )
            {
                oldValue.setEntityTag( getOfflineProvider().nextRowVersion( entityValue ) );

                oldValue.setSystemKey( 0 );

                store.createEntity( oldValue );
            }
        }

        // Requests are matched by canonical URL, the same value add stored in DependencyURL.
        if( cancelRequests )
        {
            CsdlDocument metadata = getMetadata();
            String dependencyURL = QueryFormatter.formatCanonicalURL( entityValue, new DataContext( metadata ) );
            PendingRequestList pendingRequests = offline.getPendingRequests( new DataQuery().from( getPendingRequestSet() ).filter( getDependencyURLProperty().equal( dependencyURL ) ) );
            int request_i;
            int request_U;

            for( request_i = 0, request_U = pendingRequests.length(); request_i < request_U; request_i++ )
            {
                PendingRequest pendingRequest = pendingRequests.get( request_i );

                pendingRequest.cancel();
            }
        }
    }

    /**
     * Asks the server to drop the repeatability records of requests sent in this upload; nothing
     * happens unless the service options allow deleting by request ID.
     */
    private void deleteRepeatability( PendingRequestList requests, int skipped )
    {
        OnlineODataProvider online = getOnlineProvider();
        ServiceOptions options = online.getServiceOptions();

        if( !options.getSupportsDeleteWithRequestID() )
        {
            return;
        }

        GuidValueList requestGUIDs = new GuidValueList( requests.length() );
        int failures = 0;
        int requests_i;
        int requests_U;

        for( requests_i = 0, requests_U = requests.length(); requests_i < requests_U; requests_i++ )
        {
            PendingRequest request = requests.get( requests_i );

            // Only successful requests contribute their GUID; every other request is counted as a
            // failure.
            if( statusIsOK( request.getStatusCode() ) )
            {
                EntityValue pendingValue = request.getDynamicRequest();

                requestGUIDs.add( getRequestGUIDProperty().getGuid( pendingValue ) );
            }
            else
            {
                failures++;
            }
        }

        // With no successful request there is nothing to delete.
        if( requestGUIDs.isEmpty() )
        {
            return;
        }

        // With no filtered rows, no failures and client ID deletion supported, one call with null
        // is made; otherwise only the collected GUIDs are sent.
        if( skipped == 0 && failures == 0 && options.getSupportsDeleteWithClientID() )
        {
            online.deleteRepeatableRequests( null );
        }
        else
        {
            online.deleteRepeatableRequests( requestGUIDs );
        }
    }

    //----------------------------------------------------------------------------------------------------------------------
    // Generated keys
    //----------------------------------------------------------------------------------------------------------------------

    void garbageCollectGeneratedKeys()
    {
        // Deletes generated key rows whose request ID no longer appears as a DependsOn value.
        // Example: with dependency rows (8,3) and (9,3), keys created by request 3 are kept and
        // keys created by request 5 are deleted.
        SQLDatabaseProvider store = getOfflineStore();
        EntityValueList dependencies = store.executeQuery( new DataQuery().selectDistinct( getRD_dependsOnProperty() ).from( getRequestDependencySet() ) ).getEntityList();
        LongSet dependencyIDs = List_convert_toSet_EntityValueList_LongSet.call( dependencies, value -> getRD_dependsOnProperty().getLong( value ) );
        // Only the two columns needed for the check and the delete are read.
        EntityValueList generatedKeys = store.executeQuery( new DataQuery().select( getGK_offlineKeyProperty(), getGK_requestIDProperty() ).from( getGeneratedKeySet() ) ).getEntityList();
        int generatedKeys_i;
        int generatedKeys_U;

        for( generatedKeys_i = 0, generatedKeys_U = generatedKeys.length(); generatedKeys_i < generatedKeys_U; generatedKeys_i++ )
        {
            EntityValue generatedKey = generatedKeys.get( generatedKeys_i );

            if( !dependencyIDs.has( getGK_requestIDProperty().getLong( generatedKey ) ) )
            {
                store.deleteEntity( generatedKey );
            }
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------
    // Get methods
    //---------------------------------------------------------------------------------------------------------------------------

    public final Property getAtomicityGroupProperty()
    {
        // Each column, set and type getter passes its field with its property name through
        // CheckProperty.isDefined; the constructor and the two metaInit methods assign every one
        // of these fields.
        return (Property)CheckProperty.isDefined( this, "atomicityGroupProperty", atomicityGroupProperty_ );
    }

    /**
     * Returns the backend state (offline key 0) of the entity selected by the query, or null if there is none.
     */
    public EntityValue getBackendState( DataQuery dataQuery )
    {
        // A query already bound to a positive offline key names a local row rather than a backend
        // state, so null is returned.
        if( dataQuery.getOfflineKey() != null && NullableLong.getValue( dataQuery.getOfflineKey() ) > 0 )
        {
            // Not valid in this context.

            return null;
        }

        SQLDatabaseProvider store = getOfflineStore();
        EntitySet entitySet = dataQuery.getRequiredEntitySet();
        EntityKey entityKey = dataQuery.getRequiredEntityKey();
        // Offline key 0 selects the backend state of the entity with this key.
        DataQuery query = new DataQuery().from( entitySet ).withKey( entityKey ).withOfflineKey( 0 );
        EntityValue result = store.executeQuery( query ).getOptionalEntity();

        return result;
    }

    final OfflineEntityCache getCacheOfflineKeyToRequestID()
    {
        return cacheOfflineKeyToRequestID_;
    }

    public final Property getCustomTagProperty()
    {
        return (Property)CheckProperty.isDefined( this, "customTagProperty", customTagProperty_ );
    }

    public final Property getDependencyURLProperty()
    {
        return (Property)CheckProperty.isDefined( this, "dependencyURLProperty", dependencyURLProperty_ );
    }

    public final Property getEntitySetProperty()
    {
        return (Property)CheckProperty.isDefined( this, "entitySetProperty", entitySetProperty_ );
    }

    public final Property getFirstSentProperty()
    {
        return (Property)CheckProperty.isDefined( this, "firstSentProperty", firstSentProperty_ );
    }

    private final Property getGK_entityKeyProperty()
    {
        return (Property)CheckProperty.isDefined( this, "GK_entityKeyProperty", GK_entityKeyProperty_ );
    }

    private final Property getGK_entitySetProperty()
    {
        return (Property)CheckProperty.isDefined( this, "GK_entitySetProperty", GK_entitySetProperty_ );
    }

    private final Property getGK_offlineKeyProperty()
    {
        return (Property)CheckProperty.isDefined( this, "GK_offlineKeyProperty", GK_offlineKeyProperty_ );
    }

    private final Property getGK_requestIDProperty()
    {
        return (Property)CheckProperty.isDefined( this, "GK_requestIDProperty", GK_requestIDProperty_ );
    }

    private final EntitySet getGeneratedKeySet()
    {
        return (EntitySet)CheckProperty.isDefined( this, "generatedKeySet", generatedKeySet_ );
    }

    private final EntityType getGeneratedKeyType()
    {
        return (EntityType)CheckProperty.isDefined( this, "generatedKeyType", generatedKeyType_ );
    }

    /**
     * Decodes HTTP headers stored as a JSON object string.  Non-string values are ignored.
     */
    public HttpHeaders getHttpHeaders( String headersString )
    {
        HttpHeaders result = new HttpHeaders();

        // Null text gives an empty header map.
        if( headersString != null )
        {
            JsonObject.EntryList jsonEntries = JsonElement.parseObject( headersString ).entries();
            int entry_i;
            int entry_U;

            for( entry_i = 0, entry_U = jsonEntries.length(); entry_i < entry_U; entry_i++ )
            {
                JsonObject.Entry jsonEntry = jsonEntries.get( entry_i );
                String headerName = jsonEntry.getKey();
                JsonElement jsonValue = jsonEntry.getValue();

                // Only string members become headers; numbers, nulls and nested values are
                // skipped.
                if( jsonValue instanceof JsonString )
                {
                    String headerValue = ( (JsonString)jsonValue ).getValue();

                    result.set( headerName, headerValue );
                }
            }
        }

        return result;
    }

    public final Property getHttpHeadersProperty()
    {
        return (Property)CheckProperty.isDefined( this, "httpHeadersProperty", httpHeadersProperty_ );
    }

    public final Property getHttpMethodProperty()
    {
        return (Property)CheckProperty.isDefined( this, "httpMethodProperty", httpMethodProperty_ );
    }

    public final Property getIfMatchProperty()
    {
        return (Property)CheckProperty.isDefined( this, "ifMatchProperty", ifMatchProperty_ );
    }

    public final ObjectMap getInverseDependsMap()
    {
        return inverseDependsMap_;
    }

    public final Property getLargeBodyProperty()
    {
        return (Property)CheckProperty.isDefined( this, "largeBodyProperty", largeBodyProperty_ );
    }

    public CsdlDocument getMetadata()
    {
        CloudSyncProvider offline = getOfflineProvider();

        return offline.getMetadata();
    }

    public final ReentrantMutex getMutex()
    {
        return mutex_;
    }

    public final Property getOfflineKeyProperty()
    {
        return (Property)CheckProperty.isDefined( this, "offlineKeyProperty", offlineKeyProperty_ );
    }

    public final Property getOfflineLinksProperty()
    {
        return (Property)CheckProperty.isDefined( this, "offlineLinksProperty", offlineLinksProperty_ );
    }

    public final CloudSyncProvider getOfflineProvider()
    {
        return (CloudSyncProvider)CheckProperty.isDefined( this, "offlineProvider", offlineProvider_ );
    }

    public final SQLDatabaseProvider getOfflineStore()
    {
        return (SQLDatabaseProvider)CheckProperty.isDefined( this, "offlineStore", offlineStore_ );
    }

    public final OnlineODataProvider getOnlineProvider()
    {
        return (OnlineODataProvider)CheckProperty.isDefined( this, "onlineProvider", onlineProvider_ );
    }

    /**
     * Retrieves a deserialized version of the original state stored with a pending request, or null if there is none.
     */
    EntityValue getOriginalState( EntityValue selector, EntitySet entitySet )
    {
        SQLDatabaseProvider store = getOfflineStore();

        // The column is loaded into selector on demand and unset after reading, so selector does
        // not keep the stored data.
        store.loadProperty( getOriginalStateProperty(), selector );

        byte[] originalState = getOriginalStateProperty().getNullableBinary( selector );

        selector.unsetDataValue( getOriginalStateProperty() );

        if( originalState != null )
        {
            EntityType entityType = entitySet.getEntityType();
            CloudSyncProvider offline = getOfflineProvider();
            CsdlDocument metadata = offline.getMetadata();
            DataContext dataContext = new DataContext( metadata ).withExpected( entitySet );
            // The stored JSON is parsed as an entity of the set's type, with the set as expected
            // context.
            EntityValue temp = (EntityValue)NullableObject.getValue( JsonValue.toEntityValue( JsonElement.parseObject( UTF8.toString( originalState ) ), entityType, dataContext ) );
            EntityValue result = temp;

            return result;
        }

        return null;
    }

    public final Property getOriginalStateProperty()
    {
        return (Property)CheckProperty.isDefined( this, "originalStateProperty", originalStateProperty_ );
    }

    public final PendingRequestMap getPendingRequestMap()
    {
        return pendingRequestMap_;
    }

    public final EntitySet getPendingRequestSet()
    {
        return (EntitySet)CheckProperty.isDefined( this, "pendingRequestSet", pendingRequestSet_ );
    }

    public final EntityType getPendingRequestType()
    {
        return (EntityType)CheckProperty.isDefined( this, "pendingRequestType", pendingRequestType_ );
    }

    public EntityValue getPendingState( DataQuery dataQuery, long offlineState )
    {
        // Same lookup, returning null instead of a placeholder when nothing is found.
        return getPendingState( dataQuery, offlineState, false );
    }

    /**
     * Retrieves the local state of the entity selected by the query: by offline key if offlineState is positive, otherwise by
     * entity key and the given (negative) offline state.  If nothing is found and alwaysReturnValue is true, returns a deleted
     * placeholder entity, otherwise null.
     */
    public EntityValue getPendingState( DataQuery dataQuery, long offlineState, boolean alwaysReturnValue )
    {
        SQLDatabaseProvider store = getOfflineStore();
        EntitySet entitySet = dataQuery.getRequiredEntitySet();
        DataQuery query = new DataQuery().from( entitySet );

        // A positive offlineState is a row's own offline key and finds the row without the entity
        // key.
        if( offlineState > 0 )
        {
            query.withOfflineKey( offlineState );
        }
        else
        {
            query.withKey( dataQuery.getRequiredEntityKey() );

            // -6 looks up the entity key as current or deleted, with no fixed offline state.
            if( offlineState == -6 )
            {
                query.currentOrDeleted();
            }
            else
            {
                // For other states, a query already bound to a positive offline key is refused
                // with null.
                if( dataQuery.getOfflineKey() != null && NullableLong.getValue( dataQuery.getOfflineKey() ) > 0 )
                {
                    // Not valid in this context.

                    return null;
                }

                query.withOfflineKey( offlineState );
            }
        }

        EntityValue result = store.executeQuery( query ).getOptionalEntity();

        if( result != null )
        {
            return result;
        }
        else if( alwaysReturnValue )
        {
            // The placeholder is not new, is deleted, and has system key offlineState;
            // handleResponse uses it to process a create response whose local row is gone without
            // storing that entity again.
            EntityType entityType = entitySet.getEntityType();

            result = EntityValue.ofType( entityType ).inSet( entitySet );
            result.setNew( false );
            result.setDeleted( true );
            result.setSystemKey( offlineState );

            return result;
        }

        return null;
    }

    public final Property getPendingStreamsProperty()
    {
        return (Property)CheckProperty.isDefined( this, "pendingStreamsProperty", pendingStreamsProperty_ );
    }

    final Property getRD_dependsOnProperty()
    {
        return (Property)CheckProperty.isDefined( this, "RD_dependsOnProperty", RD_dependsOnProperty_ );
    }

    final Property getRD_requestIDProperty()
    {
        return (Property)CheckProperty.isDefined( this, "RD_requestIDProperty", RD_requestIDProperty_ );
    }

    /**
     * Returns the body from RequestBody, or from LargeBody when RequestBody is null and the row is
     * flagged oversized; returns null when the row has no body.
     */
    byte[] getRequestBody( EntityValue value )
    {
        SQLDatabaseProvider store = getOfflineStore();
        boolean isOversized = isOversizedProperty().getBoolean( value );
        byte[] body = getRequestBodyProperty().getNullableBinary( value );

        if( body == null && isOversized )
        {
            // LargeBody is loaded only when needed and unset afterwards, so rows read through
            // selectNonLarge stay small in memory.
            store.loadProperty( getLargeBodyProperty(), value );
            body = getLargeBodyProperty().getBinary( value );

            value.unsetDataValue( getLargeBodyProperty() );
        }

        return body;
    }

    public final Property getRequestBodyProperty()
    {
        return (Property)CheckProperty.isDefined( this, "requestBodyProperty", requestBodyProperty_ );
    }

    final EntitySet getRequestDependencySet()
    {
        return (EntitySet)CheckProperty.isDefined( this, "requestDependencySet", requestDependencySet_ );
    }

    final EntityType getRequestDependencyType()
    {
        return (EntityType)CheckProperty.isDefined( this, "requestDependencyType", requestDependencyType_ );
    }

    public final Property getRequestGUIDProperty()
    {
        return (Property)CheckProperty.isDefined( this, "requestGUIDProperty", requestGUIDProperty_ );
    }

    public final Property getRequestIDProperty()
    {
        return (Property)CheckProperty.isDefined( this, "requestIDProperty", requestIDProperty_ );
    }

    public final Property getRequestMethodProperty()
    {
        return (Property)CheckProperty.isDefined( this, "requestMethodProperty", requestMethodProperty_ );
    }

    public final Property getRequestSizeProperty()
    {
        return (Property)CheckProperty.isDefined( this, "requestSizeProperty", requestSizeProperty_ );
    }

    public final Property getRequestURLProperty()
    {
        return (Property)CheckProperty.isDefined( this, "requestURLProperty", requestURLProperty_ );
    }

    public final Property getResponseBodyProperty()
    {
        return (Property)CheckProperty.isDefined( this, "responseBodyProperty", responseBodyProperty_ );
    }

    public final Property getResponseTypeProperty()
    {
        return (Property)CheckProperty.isDefined( this, "responseTypeProperty", responseTypeProperty_ );
    }

    public final Property getStatusCodeProperty()
    {
        return (Property)CheckProperty.isDefined( this, "statusCodeProperty", statusCodeProperty_ );
    }

    public final Property getUploadGroupProperty()
    {
        return (Property)CheckProperty.isDefined( this, "uploadGroupProperty", uploadGroupProperty_ );
    }

    //---------------------------------------------------------------------------------------------------------------------------
    // Handling of deep insert responses
    //---------------------------------------------------------------------------------------------------------------------------

    private void handleDeepResponse( EntityValue value )
    {
        handleDeepResponse( value, true );
    }

    /**
     * Walks a deep create response, storing nested entities locally and removing navigation values
     * on the way back up.
     */
    private void handleDeepResponse( EntityValue value, boolean top )
    {
        // A top-level entity marked to be removed after upload is not walked at all.
        if( top && value.getRemoveAfterUpload() )
        {
            return;
        }

        // Bindings and references name existing entities, so they are neither stored nor followed.
        if( value.isBinding() || value.isReference() )
        {
            return;
        }

        EntitySet entitySet = value.getEntitySet();
        PropertyList navigationProperties = value.getEntityType().getNavigationProperties();
        int prop_i;
        int prop_U;

        for( prop_i = 0, prop_U = navigationProperties.length(); prop_i < prop_U; prop_i++ )
        {
            Property navigationProperty = navigationProperties.get( prop_i );

            if( value.hasDataValue( navigationProperty ) )
            {
                if( navigationProperty.isCollection() )
                {
                    EntityValueList values = navigationProperty.getEntityList( value );
                    int item_i;
                    int item_U;

                    for( item_i = 0, item_U = values.length(); item_i < item_U; item_i++ )
                    {
                        EntityValue value2 = values.get( item_i );

                        handleDeepResponse( value2, false );
                    }
                }
                else
                {
                    EntityValue entityValue = navigationProperty.getNullableEntity( value );

                    if( entityValue != null )
                    {
                        handleDeepResponse( entityValue, false );
                    }
                }

                // Navigation values are unset once their entities were handled, so the caller
                // stores the top entity without nested content.
                value.unsetDataValue( navigationProperty );
            }
        }

        // Only nested entities are upserted here; handleResponse stores the top entity itself.
        // Sets whose download queries can overlap are skipped.
        if( !top && !entitySet.getDownloadQueriesCanOverlap() )
        {
            CloudSyncProvider offline = getOfflineProvider();

            offline.handleDownloadUpsert( value, UNUSED_DOWNLOAD_QUERY, ignoreStatistics );
        }
    }

    /**
     * Updates the local store and the pending request with the response or error of an uploaded request.
     */
    private void handleResponse( PendingRequest request, ObjectMap uploadQueries, HttpRequest onlineRequest, RuntimeException error )
    {
        EntityValue pendingValue = request.getDynamicRequest();
        CloudSyncProvider offline = getOfflineProvider();
        SQLDatabaseProvider store = getOfflineStore();
        OnlineODataProvider online = getOnlineProvider();
        long requestID = getRequestIDProperty().getLong( pendingValue );
        // The query prepareRequest recorded for this request ID; it selects the local entity the
        // response applies to.
        DataQuery upsertQuery = Any_as_data_DataQuery.cast( uploadQueries.get( LongFunction.toString( requestID ) ) );
        byte[] responseData = new byte[ 0 ];
        String responseType = "application/binary";

        // Without a thrown error the HTTP status decides; a non-2xx status becomes a
        // DataServiceException, so the error path below handles both cases.
        if( error == null )
        {
            responseData = onlineRequest.getResponseData();
            responseType = StringDefault.ifEmpty( onlineRequest.getResponseHeader( "Content-Type" ), "application/binary" );

            int responseCode = onlineRequest.getStatus();
            getStatusCodeProperty().setShort( pendingValue, (short)responseCode );

            if( !statusIsOK( responseCode ) )
            {
                error = DataServiceException.withStatus( responseCode );
            }
        }

        if( error != null )
        {
            // Stored codes: a network exception gives 700 with its text as body, a service
            // exception keeps its HTTP status, and anything else, or a status of 0, gives 600 with
            // the error text.
            int responseCode2 = 0;

            if( error instanceof DataNetworkException )
            {
                responseData = UTF8.toBinary( ( (DataNetworkException)error ).toString() );
                responseCode2 = 700;
            }
            else if( error instanceof DataServiceException )
            {
                responseCode2 = ( (DataServiceException)error ).getStatus();
            }

            if( responseCode2 == 0 )
            {
                responseData = UTF8.toBinary( ErrorFunction.toString( error ) );
                responseCode2 = 600;
            }

            online.closeHttpRequest( onlineRequest );
            getStatusCodeProperty().setShort( pendingValue, (short)responseCode2 );
            // Normalizes the content type for its column. Example: 'Application/JSON;
            // charset=utf-8' becomes 'application/json;charset=utf-8', then is cut to the column's
            // maximum length.
            responseType = StringFunction.toLowerCase( StringFunction.replaceAll( responseType, " ", "" ) );
            responseType = StringFunction.slice( responseType, 0, IntMath.min( responseType.length(), getResponseTypeProperty().getMaxLength() ) );
            getResponseTypeProperty().setString( pendingValue, responseType );

            if( responseData.length != 0 )
            {
                getResponseBodyProperty().setBinary( pendingValue, responseData );
            }

            store.updateEntity( pendingValue );

            // Flags the local entity state this request affected.
            updateErrorState( pendingValue, upsertQuery );

            // Codes 100 to 599 count as service errors; 600 and 700 count as network errors, after
            // which uploadAll starts no further pass and uploadOne and uploadBatch mark requests
            // as not sent.
            if( responseCode2 >= 100 && responseCode2 <= 599 )
            {
                request.getUploadFailures().getServiceErrors().add( 1 );
            }
            else
            {
                request.getUploadFailures().getNetworkErrors().add( 1 );
            }

            return;
        }

        // responseData was already read, so the request is closed before the response is applied
        // locally.
        online.closeHttpRequest( onlineRequest );

        String requestMethod = getRequestMethodProperty().getString( pendingValue );

        // Only entity create, update and delete results change local entity rows; other methods
        // are finished by afterUpload alone.
        if( StringOperator.equal( requestMethod, AFTER_CREATE ) || StringOperator.equal( requestMethod, AFTER_UPDATE ) || StringOperator.equal( requestMethod, CREATE_ENTITY ) || StringOperator.equal( requestMethod, UPDATE_ENTITY ) || StringOperator.equal( requestMethod, DELETE_ENTITY ) || StringOperator.equal( requestMethod, CREATE_MEDIA ) )
        {
            // The received headers, body and status are wrapped in a response-only HttpRequest,
            // given to the online calls below through afterSend.
            HttpRequest afterRequest = createResponseRequest( onlineRequest.getResponseHeaders(), responseData, onlineRequest.getStatus() );
            RequestOptions options = new RequestOptions().afterSend( afterRequest );

            switch( requestMethod )
            {
                case CREATE_MEDIA:
                case CREATE_ENTITY:
                case AFTER_CREATE:
                {
                    // An empty body for a first create is recorded as no content; afterUpload
                    // keeps the row and uploadAll resends it as afterCreate with GET. For
                    // afterCreate itself an empty body still takes the branch below.
                    if( responseData.length == 0 && StringOperator.notEqual( requestMethod, AFTER_CREATE ) )
                    {
                        request.setNoResponseContent( true );
                    }
                    else
                    {
                        long offlineKey = getOfflineKeyProperty().getLong( pendingValue );
                        // The local row is found by its positive offline key; when it is gone a
                        // deleted placeholder is returned, so the key mapping below is still
                        // recorded.
                        EntityValue originalValue = (EntityValue)NullableObject.getValue( getPendingState( upsertQuery, offlineKey, true ) );
                        EntityValue newValue = originalValue.copyEntity();

                        // The ETag is cleared before createEntity, and the ETag present afterwards
                        // is kept as the latest backend ETag.
                        newValue.setEntityTag( null );
                        online.createEntity( newValue, HttpHeaders.empty, options );

                        // A deep insert response is unpacked only for a live local entity that was
                        // created as a deep create.
                        if( !originalValue.isDeleted() && originalValue.getOfflineDeepCreate() )
                        {
                            handleDeepResponse( newValue );
                        }

                        unsetNavigations( newValue );
                        // Records the backend key for the offline key, so later requests whose
                        // URLs still hold the offline key resolve to the created entity.
                        addGeneratedKey( newValue, offlineKey, requestID );
                        request.setLatestBackendETag( newValue.getEntityTag() );
                        newValue.setBackendETag( newValue.getEntityTag() );
                        // The stored copy keeps the server ETag as its backend ETag and has no
                        // entity tag.
                        newValue.setEntityTag( null );

                        // The offline row is replaced by the backend row unless it was marked to
                        // be removed after upload; a deleted placeholder changes nothing locally.
                        if( !originalValue.isDeleted() )
                        {
                            store.deleteEntity( originalValue );

                            if( !originalValue.getRemoveAfterUpload() )
                            {
                                store.createEntity( newValue );
                                offline.checkRequiredStreams( newValue );
                            }
                        }

                        String oldDependencyURL = makeDependencyURL( originalValue );
                        String newDependencyURL = makeDependencyURL( newValue );

                        // Dependents move from the offline canonical URL to the backend one and
                        // have their generated keys resolved.
                        adjustDependencies( request, oldDependencyURL, newDependencyURL );
                    }

                    break;
                }
                case UPDATE_ENTITY:
                case AFTER_UPDATE:
                {
                    // Same empty-body rule as for creates, leading to afterUpdate.
                    if( responseData.length == 0 && StringOperator.notEqual( requestMethod, AFTER_UPDATE ) )
                    {
                        request.setNoResponseContent( true );
                    }
                    else
                    {
                        // Local states -4, -3 and -1 for this entity key; any of them may be
                        // missing.
                        EntityValue requestValue = getPendingState( upsertQuery, -4 );
                        EntityValue oldValue = getPendingState( upsertQuery, -3 );
                        EntityValue newValue = getPendingState( upsertQuery, -1 );

                        // Without a -1 state, the response updates the -4 state, or else the
                        // backend state, in place.
                        if( newValue == null )
                        {
                            EntityValue baseValue = requestValue != null ? (EntityValue)NullableObject.getValue( requestValue ) : getBackendState( upsertQuery );

                            if( baseValue != null )
                            {
                                EntityValue previousValue = baseValue.copyEntity();
                                previousValue.setNew( false );

                                // The base row keeps its own ETag as entity tag, the server ETag
                                // goes to its backend ETag, and the copy taken before the update
                                // becomes its old entity.
                                String baseETag = baseValue.getEntityTag();

                                baseValue.setEntityTag( null );
                                baseValue.setMustBeModified( true );
                                online.updateEntity( baseValue, HttpHeaders.empty, options );
                                unsetNavigations( baseValue );
                                request.setLatestBackendETag( baseValue.getEntityTag() );
                                baseValue.setMustBeModified( false );
                                baseValue.setBackendETag( baseValue.getEntityTag() );
                                baseValue.setEntityTag( baseETag );
                                baseValue.setOldEntity( previousValue );
                                store.updateEntity( baseValue );

                                offline.checkRequiredStreams( baseValue );
                            }
                            else
                            {
                                // With no local state at all, an entity holding only the key is
                                // filled from the response and inserted.
                                EntityKey entityKey = upsertQuery.getRequiredEntityKey();
                                EntitySet entity = upsertQuery.getRequiredEntitySet();
                                EntityType targetEntityType = entity.getEntityType();

                                baseValue = EntityValue.ofType( targetEntityType ).inSet( entity ).withKey( entityKey );
                                baseValue.setMustBeModified( true );
                                online.updateEntity( baseValue, HttpHeaders.empty, options );
                                unsetNavigations( baseValue );
                                request.setLatestBackendETag( baseValue.getEntityTag() );
                                baseValue.setBackendETag( baseValue.getEntityTag() );
                                baseValue.setEntityTag( null );
                                store.createEntity( baseValue );
                                offline.checkRequiredStreams( baseValue );
                            }
                        }
                        else
                        {
                            // With a -1 state, a copy of it with the -3 state as old entity is
                            // filled from the response and inserted with no entity tag; the state
                            // rows read above are deleted afterwards.
                            EntityValue updatedValue = newValue.copyEntity();
                            updatedValue.setNew( false );
                            updatedValue.setEntityTag( null );
                            updatedValue.setOldEntity( oldValue );
                            updatedValue.setMustBeModified( true );
                            online.updateEntity( updatedValue, HttpHeaders.empty, options );
                            unsetNavigations( updatedValue );
                            request.setLatestBackendETag( updatedValue.getEntityTag() );
                            updatedValue.setMustBeModified( false );
                            updatedValue.setBackendETag( updatedValue.getEntityTag() );
                            updatedValue.setEntityTag( null );

                            store.createEntity( updatedValue );

                            offline.checkRequiredStreams( updatedValue );
                        }

                        if( requestValue != null )
                        {
                            store.deleteEntity( requestValue );
                        }

                        if( oldValue != null )
                        {
                            store.deleteEntity( oldValue );
                        }

                        if( newValue != null )
                        {
                            store.deleteEntity( newValue );
                        }

                        String url = getDependencyURLProperty().getString( request.getDynamicRequest() );

                        // The same URL twice: dependents keep their URL but get the new backend
                        // ETag as If-Match and have their generated keys resolved.
                        adjustDependencies( request, url, url );
                    }

                    break;
                }
                case DELETE_ENTITY:
                {
                    // States -4, -3 and -2; only the -2 state goes through deleteEntity with the
                    // response, then every state row found is removed.
                    EntityValue requestValue = getPendingState( upsertQuery, -4 );
                    EntityValue oldValue = getPendingState( upsertQuery, -3 );
                    EntityValue newValue = getPendingState( upsertQuery, -2 );

                    if( newValue != null )
                    {
                        EntityValue deletedValue = newValue.copyEntity();
                        deletedValue.setNew( false );
                        online.deleteEntity( deletedValue, HttpHeaders.empty, options );
                        unsetNavigations( deletedValue );
                    }

                    if( requestValue != null )
                    {
                        store.deleteEntity( requestValue );
                    }

                    if( oldValue != null )
                    {
                        store.deleteEntity( oldValue );
                    }

                    if( newValue != null )
                    {
                        store.deleteEntity( newValue );
                    }

                    break;
                }
                default:
                {
                    // Not reached for the six methods the condition above admits.
                    throw new UndefinedException();
                }
            }
        }
    }

    /**
     * Builds the error for a batch response with fewer parts than requests; uploadBatch passes the
     * request count and the index it had reached.
     */
    public UploadException insufficientParts( int requestParts, int responseParts )
    {
        String message = "OData Batch Response Error: # request parts = " + IntFunction.toString( requestParts ) + "; # response parts = " + IntFunction.toString( responseParts ) + ". If the server does not respect the odata.continue-on-error preference, then the client should not use batch requests/transactions for upload.";

        return uploadException( message );
    }

    public final Property isDraftProperty()
    {
        return (Property)CheckProperty.isDefined( this, "isDraftProperty", isDraftProperty_ );
    }

    public final Property isOversizedProperty()
    {
        return (Property)CheckProperty.isDefined( this, "isOversizedProperty", isOversizedProperty_ );
    }

    /**
     * Returns the dependency set for the specified entities and their parent entities.
     */
    StringSet makeDependencySet( EntityValue... entityValues )
    {
        // The varargs are copied into a list first; then each entity with a defined type and
        // either a system key or a key adds its canonical URL, plus that of its parent entity if
        // it has one.
        EntityValueList dataValues = new EntityValueList( entityValues.length );
        int value_i;
        int value_U;

        for( value_i = 0, value_U = entityValues.length; value_i < value_U; value_i++ )
        {
            EntityValue value = entityValues[ value_i ];

            dataValues.add( value );
        }

        StringSet dependencySet = new StringSet( dataValues.length() );
        int dataValues_i;
        int dataValues_U;

        for( dataValues_i = 0, dataValues_U = dataValues.length(); dataValues_i < dataValues_U; dataValues_i++ )
        {
            EntityValue dataValue = dataValues.get( dataValues_i );

            // Entities without a type or any key have no canonical URL and are skipped.
            if( dataValue.getEntityType() != EntityType.undefined && ( dataValue.getSystemKey() != 0 || dataValue.hasKey() ) )
            {
                String dependencyURL = makeDependencyURL( dataValue );

                dependencySet.add( dependencyURL );

                EntityValue parent = dataValue.getParentEntity();

                if( parent != null )
                {
                    dependencyURL = makeDependencyURL( parent );
                    dependencySet.add( dependencyURL );
                }
            }
        }

        return dependencySet;
    }

    String makeDependencyURL( EntityValue requestValue )
    {
        CsdlDocument metadata = getMetadata();
        DataContext dataContext = new DataContext( metadata );
        // Canonical URL in the metadata's context; add stores this form in DependencyURL and the
        // queries here match on it.
        String payloadURL = QueryFormatter.formatCanonicalURL( requestValue, dataContext );

        return payloadURL;
    }

    private void metaInitForGeneratedKeys()
    {
        CsdlDocument metadata = getMetadata();

        // The generated keys table is bound from the metadata and uses neither a generated key
        // column nor a version column.
        setGeneratedKeySet( metadata.getDatabaseTables().getRequired( "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/GeneratedKeys" ) );
        getGeneratedKeySet().setTable( "xs_generated_keys" );
        getGeneratedKeySet().setGeneratedKey( false );
        getGeneratedKeySet().setVersionColumn( false );

        setGeneratedKeyType( getGeneratedKeySet().getEntityType() );
        setGK_entityKeyProperty( getGeneratedKeyType().getProperty( "EntityKey" ) );
        setGK_entitySetProperty( getGeneratedKeyType().getProperty( "EntitySet" ) );
        setGK_offlineKeyProperty( getGeneratedKeyType().getProperty( "OfflineKey" ) );
        setGK_requestIDProperty( getGeneratedKeyType().getProperty( "RequestID" ) );
    }

    private void metaInitForRequestDependencies()
    {
        CsdlDocument metadata = getMetadata();

        // Bound the same way as the generated keys table.
        setRequestDependencySet( metadata.getDatabaseTables().getRequired( "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/RequestDependencies" ) );
        getRequestDependencySet().setTable( "xs_request_dependencies" );
        getRequestDependencySet().setGeneratedKey( false );
        getRequestDependencySet().setVersionColumn( false );

        setRequestDependencyType( getRequestDependencySet().getEntityType() );
        setRD_requestIDProperty( getRequestDependencyType().getProperty( "RequestID" ) );
        setRD_dependsOnProperty( getRequestDependencyType().getProperty( "DependsOn" ) );

        // An index on DependsOn serves the delete by DependsOn in adjustDependencies and the
        // distinct DependsOn read in garbageCollectGeneratedKeys.
        EntitySet.Index dependsOnIndex = createIndex( "depends_on_index", new SortItemList().addThis( SortItem.of( DataPath.of( getRD_dependsOnProperty() ) ) ) );

        getRequestDependencySet().getIndexes().add( dependsOnIndex );
    }

    /**
     * Binds the providers, then every table and column by name, and registers the indexes the
     * queries here rely on.
     */
    public OfflineRequestQueue( CloudSyncProvider offlineProvider )
    {
        CsdlDocument metadata = offlineProvider.getMetadata();

        // The store and providers are set first, since getMetadata and both metaInit methods read
        // them.
        setOfflineStore( offlineProvider.getOfflineStore() );
        setOfflineProvider( offlineProvider );
        setOnlineProvider( offlineProvider.getOnlineProvider() );

        setPendingRequestSet( metadata.getDatabaseTables().getRequired( "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/PendingRequests" ) );
        getPendingRequestSet().setTable( "xs_pending_requests" );

        setPendingRequestType( getPendingRequestSet().getEntityType() );
        setAtomicityGroupProperty( getPendingRequestType().getProperty( "AtomicityGroup" ) );
        setCustomTagProperty( getPendingRequestType().getProperty( "CustomTag" ) );
        setDependencyURLProperty( getPendingRequestType().getProperty( "DependencyURL" ) );
        setEntitySetProperty( getPendingRequestType().getProperty( "EntitySet" ) );
        setFirstSentProperty( getPendingRequestType().getProperty( "FirstSent" ) );
        setHttpHeadersProperty( getPendingRequestType().getProperty( "HttpHeaders" ) );
        setHttpMethodProperty( getPendingRequestType().getProperty( "HttpMethod" ) );
        setIfMatchProperty( getPendingRequestType().getProperty( "IfMatch" ) );
        setDraftProperty( getPendingRequestType().getProperty( "IsDraft" ) );
        setOversizedProperty( getPendingRequestType().getProperty( "IsOversized" ) );
        setLargeBodyProperty( getPendingRequestType().getProperty( "LargeBody" ) );
        setOfflineKeyProperty( getPendingRequestType().getProperty( "OfflineKey" ) );
        setOfflineLinksProperty( getPendingRequestType().getProperty( "OfflineLinks" ) );
        setOriginalStateProperty( getPendingRequestType().getProperty( "OriginalState" ) );
        setPendingStreamsProperty( getPendingRequestType().getProperty( "PendingStreams" ) );
        setRequestBodyProperty( getPendingRequestType().getProperty( "RequestBody" ) );
        setRequestGUIDProperty( getPendingRequestType().getProperty( "RequestGUID" ) );
        setRequestIDProperty( getPendingRequestType().getProperty( "RequestID" ) );
        setRequestMethodProperty( getPendingRequestType().getProperty( "RequestMethod" ) );
        setRequestSizeProperty( getPendingRequestType().getProperty( "RequestSize" ) );
        setRequestURLProperty( getPendingRequestType().getProperty( "RequestURL" ) );
        setResponseBodyProperty( getPendingRequestType().getProperty( "ResponseBody" ) );
        setResponseTypeProperty( getPendingRequestType().getProperty( "ResponseType" ) );
        setStatusCodeProperty( getPendingRequestType().getProperty( "StatusCode" ) );
        setUploadGroupProperty( getPendingRequestType().getProperty( "UploadGroup" ) );

        // Indexes on DependencyURL and OfflineKey back the frequent filters on those columns in
        // add, deletePending and resolveGeneratedKeysInURL.
        EntitySet.Index dependencyURLIndex = createIndex( "dependency_url_index", new SortItemList().addThis( SortItem.of( DataPath.of( getDependencyURLProperty() ) ) ) );

        getPendingRequestSet().getIndexes().add( dependencyURLIndex );

        EntitySet.Index offlineKeyIndex = createIndex( "offline_key_index", new SortItemList().addThis( SortItem.of( DataPath.of( getOfflineKeyProperty() ) ) ) );

        getPendingRequestSet().getIndexes().add( offlineKeyIndex );

        metaInitForGeneratedKeys();
        metaInitForRequestDependencies();
    }

    /**
     * Turns a stored row into an HttpRequest ready to send, records its upsert query in
     * uploadQueries, and adds it to uploadBatch when one is given.
     */
    private HttpRequest prepareRequest( PendingRequest request, ObjectMap uploadQueries, UploadBatch uploadBatch )
    {
        EntityValue pendingValue = request.getDynamicRequest();
        CloudSyncProvider offline = getOfflineProvider();
        OnlineODataProvider online = getOnlineProvider();
        ServiceOptions options = online.getServiceOptions();
        String requestMethod = getRequestMethodProperty().getString( pendingValue );
        String httpMethod = getHttpMethodProperty().getString( pendingValue );
        byte[] headerBinary = getHttpHeadersProperty().getNullableBinary( pendingValue );
        // Stored headers come back as a header map; a row without headers starts with an empty
        // one.
        HttpHeaders headers;
        if( headerBinary == null )
        {
            headers = new HttpHeaders();
        }
        else
        {
            headers = getHttpHeaders( UTF8.toString( NullableBinary.getValue( headerBinary ) ) );
        }
        long requestID = getRequestIDProperty().getLong( pendingValue );
        String requestURL = getRequestURLProperty().getString( pendingValue );
        // Recorded under the request ID text so handleResponse can find the local entity for the
        // response.
        DataQuery upsertQuery = offline.queryForPending( pendingValue );

        uploadQueries.set( LongFunction.toString( requestID ), upsertQuery );

        // A create through a navigation path is redirected to the entity set that path binds to,
        // so the response is matched in the target set.
        if( upsertQuery.getPropertyPath() != null && StringOperator.equal( requestMethod, CREATE_ENTITY ) )
        {
            DataPath predicatePath = (DataPath)NullableObject.getValue( upsertQuery.getPropertyPath() );
            upsertQuery.setEntitySet( upsertQuery.getRequiredEntitySet().getPathBindings().getRequired( predicatePath.toString() ) );
            upsertQuery.setPropertyPath( null );
        }

        // Only updates and deletes send the If-Match column, which adjustDependencies may have
        // refreshed.
        if( StringOperator.equal( requestMethod, UPDATE_ENTITY ) || StringOperator.equal( requestMethod, DELETE_ENTITY ) )
        {
            String ifMatch = getIfMatchProperty().getNullableString( pendingValue );

            if( ifMatch != null )
            {
                headers.set( "If-Match", ifMatch );
            }
        }

        RequestOptions options2 = new RequestOptions();

        // Repeatable requests need service support and throw without it; each carries the row's
        // GUID and first send time, which uploadAll set before sending.
        if( offline.getSendRepeatableRequests() )
        {
            if( !options.getSupportsRepeatability() )
            {
                throw DataServiceException.withMessage( "CloudSyncProvider is configured with sendRepeatableRequests = true, but OnlineODataProvider is configured with supportsRepeatability = false!" );
            }

            options2.repeatable( getRequestGUIDProperty().getGuid( pendingValue ), Any_as_data_GlobalDateTime.cast( getFirstSentProperty().getValue( pendingValue ) ) );
        }

        // Background options are set per request only outside a batch; uploadBatch sets them once
        // for the whole batch.
        if( offline.getUploadInBackground() && uploadBatch == null )
        {
            offline.enableBackgroundOptions( options2, requestID );
        }

        // Generated keys are resolved again at send time, since entities created in earlier passes
        // now have key rows. Only JSON, XML and Atom bodies are scanned.
        byte[] httpData = BinaryDefault.emptyIfNull( getRequestBody( pendingValue ) );

        if( httpData.length != 0 )
        {
            String contentType = headers.get( "Content-Type" );

            if( contentType != null )
            {
                if( StringFunction.includes( contentType, "application/json" ) || StringFunction.includes( contentType, "application/xml" ) || StringFunction.includes( contentType, "application/atom" ) )
                {
                    String httpText = UTF8.toString( httpData );
                    httpText = resolveGeneratedKeysInContent( httpText, new DependsOnMap(), false );
                    httpData = UTF8.toBinary( httpText );
                }
            }
        }

        // GET rows, such as afterCreate and afterUpdate, drop the body and the headers that only
        // apply to a request with content.
        if( StringOperator.equal( httpMethod, "GET" ) )
        {
            Ignore.valueOf_boolean( headers.remove( "Content-Type" ) );
            Ignore.valueOf_boolean( headers.remove( "If-Match" ) );
            Ignore.valueOf_boolean( headers.remove( "Prefer" ) );
            Ignore.valueOf_boolean( headers.remove( "X-HTTP-Method" ) );

            httpData = new byte[ 0 ];
        }

        // Batch parts use the stored relative URL; a single request gets the service root
        // prepended.
        String servicePath = uploadBatch != null ? "" : online.currentServiceRoot();
        String urlResolveGeneratedKeys = CharBuffer.join2( servicePath, requestURL );
        HttpRequest httpRequest = online.getHttpRequest( httpMethod, urlResolveGeneratedKeys, options2 );
        StringMap.EntryList entries = httpRequest.getRequestHeaders().entries();
        int entry_i;
        int entry_U;

        // Default headers of the new request are added only when the stored headers lack them, so
        // stored values win.
        for( entry_i = 0, entry_U = entries.length(); entry_i < entry_U; entry_i++ )
        {
            StringMap.Entry entry = entries.get( entry_i );
            String headerName = entry.getKey();
            String headerValue = entry.getValue();

            if( !headers.has( headerName ) )
            {
                headers.set( headerName, headerValue );
            }
        }

        httpRequest.setRequestHeaders( headers );

        // DELETE and GET are sent with no data at all.
        if( StringOperator.equal( httpMethod, "DELETE" ) || StringOperator.equal( httpMethod, "GET" ) )
        {
            httpData = null;
        }

        httpRequest.setRequestData( httpData );

        // Bind emulation applies to entity methods and link emulation to link methods, each when
        // configured or when the service lacks the feature.
        boolean replaceBinds = ( offline.getEmulateBindOperations() || !online.getServiceOptions().getSupportsBind() );

        if( replaceBinds && StringFunction.endsWith( requestMethod, "Entity" ) )
        {
            replaceBinds( request, httpRequest );
        }

        boolean replaceLinks = ( offline.getEmulateLinkOperations() || !online.getServiceOptions().getSupportsLink() );

        if( replaceLinks && StringFunction.endsWith( requestMethod, "Link" ) )
        {
            replaceLinks( request, httpRequest );
        }

        // In a batch, the request joins the multipart body together with its change set.
        if( uploadBatch != null )
        {
            uploadBatch.add( requestID, httpRequest, request.getChangeSet() );
        }

        return httpRequest;
    }

    /**
     * Copies the properties present in a pending row's JSON body onto entityValue.
     */
    void reapplyChanges( PendingRequest request, EntityValue entityValue )
    {
        EntityValue pendingValue = request.getDynamicRequest();
        CsdlDocument metadata = getMetadata();
        DataContext dataContext = new DataContext( metadata );
        EntityType entityType = entityValue.getEntityType();
        byte[] requestBinary = BinaryDefault.nullIfEmpty( getRequestBody( pendingValue ) );

        // An empty body or one that is not a JSON object cannot be reapplied and throws.
        if( requestBinary == null )
        {
            throw DataServiceException.withMessage( "Cannot reapply changes because previous request body is empty." );
        }

        String requestText = UTF8.toString( requestBinary );

        if( !StringFunction.startsWith( requestText, "{" ) )
        {
            throw DataServiceException.withMessage( "Cannot reapply changes because previous request body is not JSON." );
        }

        EntityValue changesValue = (EntityValue)NullableObject.getValue( JsonValue.toEntityValue( JsonElement.parseObject( requestText ), entityType, dataContext ) );
        PropertyList properties = entityType.getPropertyList();
        int property_i;
        int property_U;

        for( property_i = 0, property_U = properties.length(); property_i < property_U; property_i++ )
        {
            Property property = properties.get( property_i );

            // Only properties present in the body are copied, so all others keep entityValue's
            // values.
            if( changesValue.hasDataValue( property ) )
            {
                entityValue.setDataValue( property, changesValue.getDataValue( property ) );
            }
        }

        // A negative system key is reset to 0.
        if( entityValue.getSystemKey() < 0 )
        {
            entityValue.setSystemKey( 0 );
        }

        RequestMethod requestMethod = request.getMethod();

        // The entity is marked new only for createEntity and createMedia rows.
        entityValue.setNew( requestMethod == RequestMethod.CREATE_ENTITY || requestMethod == RequestMethod.CREATE_MEDIA );
    }

    public void replaceBinds( PendingRequest request, HttpRequest httpRequest )
    {
        EntityValue pendingValue = request.getDynamicRequest();
        String entitySetName = getEntitySetProperty().getString( pendingValue );
        EntitySet entitySet = getMetadata().getEntitySet( entitySetName );
        EntityType entityType = entitySet.getEntityType();
        CsdlDocument metadata = getMetadata();
        DataContext dataContext = new DataContext( metadata );

        // A DELETE has no body to change.
        if( StringOperator.notEqual( httpRequest.getMethod(), "DELETE" ) )
        {
            EntityValue newValue = EntityValue.ofType( entityType );
            String requestText = UTF8.toString( NullableBinary.getValue( httpRequest.getRequestData() ) );

            // The failing row is logged before the exception is thrown.
            if( !StringFunction.startsWith( requestText, "{" ) )
            {
                PendingRequestList requests = new PendingRequestList().addThis( request );
                requests.log( 1 );

                throw DataServiceException.withMessage( "CloudSyncProvider.emulateBindOperations requires JSON request content." );
            }

            JsonObject requestObject = JsonElement.parseObject( requestText );
            PropertyList navigationProperties = entityType.getNavigationProperties();
            int navigationProperties_i;
            int navigationProperties_U;

            for( navigationProperties_i = 0, navigationProperties_U = navigationProperties.length(); navigationProperties_i < navigationProperties_U; navigationProperties_i++ )
            {
                Property navigationProperty = navigationProperties.get( navigationProperties_i );

                if( !navigationProperty.isCollection() )
                {
                    String bindPropertyName = CharBuffer.join2( navigationProperty.getName(), "@odata.bind" );
                    JsonElement bindPropertyValue = requestObject.get( bindPropertyName );

                    // Without a bind annotation, an inline object naming its target through '@id',
                    // or through 'uri' inside '__metadata', counts as a bind, and then the whole
                    // navigation member is removed.
                    if( bindPropertyValue == null )
                    {
                        JsonElement entryValue = requestObject.get( navigationProperty.getName() );

                        if( entryValue instanceof JsonObject )
                        {
                            JsonObject entryObject = (JsonObject)entryValue;

                            bindPropertyName = navigationProperty.getName();
                            bindPropertyValue = entryObject.get( "@id" );

                            if( bindPropertyValue == null )
                            {
                                JsonElement metadataValue = entryObject.get( "__metadata" );

                                if( metadataValue instanceof JsonObject )
                                {
                                    bindPropertyValue = ( (JsonObject)metadataValue ).get( "uri" );
                                }
                            }
                        }
                    }

                    if( bindPropertyValue instanceof JsonString )
                    {
                        JsonString bindURL = (JsonString)bindPropertyValue;

                        // Foreign keys can only be derived through referential constraints, so a
                        // bound property without them throws.
                        if( navigationProperty.getReferentialConstraints().isEmpty() )
                        {
                            throw DataServiceException.withMessage( CharBuffer.join3( "CloudSyncProvider.emulateBindOperations requires referential constraints for navigation property ", navigationProperty.getQualifiedName(), ", but they are unavailable in the metadata." ) );
                        }

                        // The bound URL is parsed into an entity holding its key values, which are
                        // copied into the dependent properties of newValue.
                        EntityValue bindValue = (EntityValue)NullableObject.getValue( QueryParser.parseCanonicalURL( bindURL.getValue(), dataContext ) );
                        StringMap.EntryList constraints = navigationProperty.getReferentialConstraints().entries();
                        int constraint_i;
                        int constraint_U;

                        for( constraint_i = 0, constraint_U = constraints.length(); constraint_i < constraint_U; constraint_i++ )
                        {
                            StringMap.Entry constraint = constraints.get( constraint_i );
                            String dependentName = constraint.getKey();
                            String principalName = constraint.getValue();
                            Property dependentProp = entityType.getProperty( dependentName );
                            Property principalProp = bindValue.getEntityType().getProperty( principalName );
                            DataValue principalValue = bindValue.getDataValue( principalProp );

                            newValue.setDataValue( dependentProp, principalValue );
                        }

                        Ignore.valueOf_boolean( requestObject.remove( bindPropertyName ) );
                    }
                }
            }

            // newValue holds only the copied foreign keys; its JSON form supplies their serialized
            // values.
            JsonObject sqlChanges = Any_as_json_JsonObject.cast( JsonValue.fromEntityValue( newValue, dataContext ) );

            // Copy the foreign key values taken from the bindings into the request content.

            PropertyList navigationProperties2 = entityType.getNavigationProperties();
            int navigationProperties2_i;
            int navigationProperties2_U;

            // Each foreign key that received a value is written into the body, replacing any value
            // the body already had.
            for( navigationProperties2_i = 0, navigationProperties2_U = navigationProperties2.length(); navigationProperties2_i < navigationProperties2_U; navigationProperties2_i++ )
            {
                Property navigationProperty = navigationProperties2.get( navigationProperties2_i );
                StringList foreignKeys = navigationProperty.getReferentialConstraints().keys();
                int foreignKey_i;
                int foreignKey_U;

                for( foreignKey_i = 0, foreignKey_U = foreignKeys.length(); foreignKey_i < foreignKey_U; foreignKey_i++ )
                {
                    String foreignKeyName = foreignKeys.get( foreignKey_i );
                    JsonElement sqlProperty = sqlChanges.get( foreignKeyName );

                    if( sqlProperty != null )
                    {
                        requestObject.set( foreignKeyName, sqlProperty );
                    }
                }
            }

            requestText = requestObject.toString();

            httpRequest.setRequestData( UTF8.toBinary( requestText ) );
        }
    }

    /**
     * For services without link support, turns a link change on an existing entity into an update
     * of that entity's foreign keys.
     */
    public void replaceLinks( PendingRequest request, HttpRequest httpRequest )
    {
        CloudSyncProvider offline = getOfflineProvider();
        OnlineODataProvider online = getOnlineProvider();
        EntityValue pendingValue = request.getDynamicRequest();
        Long offlineKey = getOfflineKeyProperty().getNullableLong( pendingValue );

        // Rows with an offline key are left unchanged.
        if( offlineKey != null )
        {
            return;
        }

        String dependencyURL = getDependencyURLProperty().getString( pendingValue );
        String entitySetName = getEntitySetProperty().getString( pendingValue );
        EntitySet entitySet = getMetadata().getEntitySet( entitySetName );
        EntityType entityType = entitySet.getEntityType();
        CsdlDocument metadata = getMetadata();
        DataContext dataContext = new DataContext( metadata );
        String requestURL = httpRequest.getUrl();
        String requestMethod = httpRequest.getMethod();

        // Only DELETE and PUT link requests are rewritten; other methods pass through.
        if( StringOperator.equal( requestMethod, "DELETE" ) || StringOperator.equal( requestMethod, "PUT" ) )
        {
            String targetURL;
            String targetName;

            // Example: '.../Orders(5)/$links/Customer' and '.../Orders(5)/Customer/$ref' both give
            // target URL '.../Orders(5)' and navigation name 'Customer'.
            if( StringFunction.includes( requestURL, "/$links/" ) )
            {
                targetURL = StringFunction.beforeLast( requestURL, "/$links/" );
                targetName = StringFunction.percentDecode( StringFunction.afterLast( requestURL, "/" ) );
            }
            else if( StringFunction.endsWith( requestURL, "/$ref" ) )
            {
                String refURL = StringFunction.removeSuffix( requestURL, "/$ref" );

                targetURL = StringFunction.beforeLast( refURL, "/" );
                targetName = StringFunction.percentDecode( StringFunction.afterLast( refURL, "/" ) );
            }
            else
            {
                targetURL = "";
                targetName = null;
            }

            // Any other URL shape throws.
            if( targetName == null )
            {
                throw new UndefinedException();
            }

            Property navigationProperty = entityType.getProperty( targetName );

            // The navigation property must have foreign keys in the entity type, otherwise the
            // link cannot be emulated and this throws.
            if( ( navigationProperty.hasForeignKeys() & 1 ) == 0 )
            {
                throw DataServiceException.withMessage( CharBuffer.join5( "Unable to replace link operation on ", navigationProperty.getQualifiedName(), " by altering the foreign key since there is no associated foreign key in the entity type.", " Please avoid using bind/link operations if they are not supported by the backend system,", ", or ensure that the metadata has appropriate ReferentialConstraint elements." ) );
            }

            // Starts from the entity named by the dependency URL, replaced by its local copy when
            // the offline store has one; the snapshot is taken before the foreign keys change.
            EntityValue dependentValue = (EntityValue)NullableObject.getValue( QueryParser.parseCanonicalURL( dependencyURL, dataContext ) );
            DataQuery query = new DataQuery().load( dependentValue );
            EntityValue localValue = offline.executeQuery( query, HttpHeaders.empty, RequestOptions.none ).getOptionalEntity();

            if( localValue != null )
            {
                dependentValue = localValue;
            }

            dependentValue.takeSnapshot();

            // Removing a link clears every dependent foreign key; setting one copies the principal
            // key values of the target named by '@odata.id' in the body.
            if( StringOperator.equal( requestMethod, "DELETE" ) )
            {
                StringList dependentNames = navigationProperty.getReferentialConstraints().keys();
                int dependent_i;
                int dependent_U;

                for( dependent_i = 0, dependent_U = dependentNames.length(); dependent_i < dependent_U; dependent_i++ )
                {
                    String dependentName = dependentNames.get( dependent_i );
                    Property dependentProp = entityType.getProperty( dependentName );

                    dependentValue.setDataValue( dependentProp, null );
                }
            }
            else if( StringOperator.equal( requestMethod, "PUT" ) )
            {
                byte[] requestData3 = NullableBinary.getValue( httpRequest.getRequestData() );
                String requestText3 = UTF8.toString( requestData3 );
                JsonObject requestObject3 = JsonElement.parseObject( requestText3 );
                String principalURL3 = requestObject3.getString( "@odata.id" );
                EntityValue targetValue = (EntityValue)NullableObject.getValue( QueryParser.parseCanonicalURL( principalURL3, dataContext ) );
                StringMap.EntryList constraints = navigationProperty.getReferentialConstraints().entries();
                int constraint_i;
                int constraint_U;

                for( constraint_i = 0, constraint_U = constraints.length(); constraint_i < constraint_U; constraint_i++ )
                {
                    StringMap.Entry constraint = constraints.get( constraint_i );
                    String dependentName = constraint.getKey();
                    String principalName = constraint.getValue();
                    Property dependentProp = entityType.getProperty( dependentName );
                    Property principalProp = targetValue.getEntityType().getProperty( principalName );
                    DataValue principalValue = targetValue.getDataValue( principalProp );

                    dependentValue.setDataValue( dependentProp, principalValue );
                }
            }
            else
            {
                throw new UndefinedException();
            }

            // The online provider builds the update into onlineRequest through beforeSend; its
            // method, body and headers then replace those of the link request, whose URL becomes
            // the entity's URL.
            HttpRequest onlineRequest = new HttpRequest();
            RequestOptions options = new RequestOptions().beforeSend( onlineRequest );

            online.updateEntity( dependentValue, HttpHeaders.empty, options );

            httpRequest.setUrl( targetURL );
            httpRequest.setMethod( onlineRequest.getMethod() );
            httpRequest.setRequestData( UTF8.toBinary( NullableString.getValue( onlineRequest.getRequestText() ) ) );
            httpRequest.getRequestHeaders().addAll( onlineRequest.getRequestHeaders() );
        }
    }

    /**
     * Rewrites offline keys inside a JSON or XML body; text without '($', or in another format, is
     * returned as given.
     */
    String resolveGeneratedKeysInContent( String requestContent, DependsOnMap dependsOn, boolean offline )
    {
        String content = requestContent;

        if( StringFunction.includes( content, "($" ) )
        {
            if( StringFunction.startsWith( content, "{" ) || StringFunction.startsWith( content, "[" ) )
            {
                JsonElement requestJSON = JsonElement.parse( content );

                resolveGeneratedKeysInJson( requestJSON, dependsOn, offline );

                content = NullableObject.toString( requestJSON );
            }
            else if( StringFunction.startsWith( content, "<" ) )
            {
                XmlElement xmlElement = XmlElement.parse( content );

                resolveGeneratedKeysInXml( xmlElement, dependsOn, offline );

                content = ObjectFunction.toString( xmlElement );
            }
        }

        return content;
    }

    /**
     * Every string value in the tree is treated as a possible URL; object members are replaced
     * only when changed, array items always.
     */
    private void resolveGeneratedKeysInJson( JsonElement jsonElement, DependsOnMap dependsOn, boolean offline )
    {
        if( jsonElement instanceof JsonObject )
        {
            JsonObject jsonObject = (JsonObject)jsonElement;
            JsonObject.EntryList propertyEntries = jsonObject.entries();
            int propertyEntry_i;
            int propertyEntry_U;

            for( propertyEntry_i = 0, propertyEntry_U = propertyEntries.length(); propertyEntry_i < propertyEntry_U; propertyEntry_i++ )
            {
                JsonObject.Entry propertyEntry = propertyEntries.get( propertyEntry_i );
                String propertyName = propertyEntry.getKey();
                JsonElement propertyValue = propertyEntry.getValue();

                if( propertyValue instanceof JsonString )
                {
                    String oldURL = ( (JsonString)propertyValue ).getValue();
                    String newURL = resolveGeneratedKeysInURL( oldURL, dependsOn, offline );

                    if( StringOperator.notEqual( newURL, oldURL ) )
                    {
                        propertyValue = JsonString.of( newURL );
                        jsonObject.set( propertyName, propertyValue );
                    }
                }
                else
                {
                    resolveGeneratedKeysInJson( propertyValue, dependsOn, offline );
                }
            }
        }
        else if( jsonElement instanceof JsonArray )
        {
            JsonArray jsonArray = (JsonArray)jsonElement;
            int item_i;
            int item_U;

            for( item_i = 0, item_U = jsonArray.length(); item_i < item_U; item_i++ )
            {
                JsonElement itemValue = jsonArray.get( item_i );

                if( itemValue instanceof JsonString )
                {
                    String oldURL = ( (JsonString)itemValue ).getValue();
                    String newURL = resolveGeneratedKeysInURL( oldURL, dependsOn, offline );

                    itemValue = JsonString.of( newURL );
                    jsonArray.set( item_i, itemValue );
                }
                else
                {
                    resolveGeneratedKeysInJson( itemValue, dependsOn, offline );
                }
            }
        }
    }

    /**
     * Replaces generated offline keys of the form EntitySet($key) in the URL by the canonical URL of the entity created at
     * the backend, and records the requests that the URL depends on.
     */
    String resolveGeneratedKeysInURL( String requestURL, DependsOnMap dependsOn, boolean offline )
    {
        SQLDatabaseProvider store = getOfflineStore();
        CsdlDocument metadata = getMetadata();
        String result = requestURL;
        int start = 0;

        while( true )
        {
            // Each round finds the next '($' from start; the text between it and the next ')' is
            // read as an offline key.
            int index_i = StringFunction.indexOf( result, "($", start );

            if( index_i == -1 )
            {
                return result;
            }

            int tail_s = index_i + 2;
            int tail_i = StringFunction.indexOf( result, ")", tail_s );

            if( tail_i == -1 )
            {
                // An unclosed '($' ends the scan and the URL is returned with the replacements
                // made so far.
                break;
            }

            // start moves past this key, so a segment skipped below is not scanned again.
            start = tail_i + 1;

            // The set name runs from just after the last '/' before '(', or from the start, up to
            // '('. Example: 'Orders($12)/Items' gives set 'Orders' and key '12'.
            int name_s = StringFunction.lastIndexOf( result, "/", index_i ) + 1;
            String entitySetName = StringFunction.slice( result, name_s, index_i );

            // A segment is skipped when the set name is empty, unknown, or the key is not a
            // number.
            if( entitySetName.length() == 0 )
            {
                continue;
            }

            entitySetName = StringFunction.percentDecode( entitySetName );

            EntitySet entitySet = metadata.getLookupSets().get( entitySetName );

            if( entitySet == null )
            {
                continue;
            }

            EntityType entityType = entitySet.getEntityType();
            String subString = StringFunction.slice( result, tail_s, tail_i );
            Long substringID = NumberParser.parseLong( subString );

            if( substringID == null )
            {
                continue;
            }

            long offlineState = NullableLong.getValue( substringID );
            // Lookup order: cache, then the generated keys table; a table hit fills the cache and
            // records in dependsOn the request that created the entity.
            EntityValue generatedKeyValue = cacheOfflineKeyToEntityKey.get( subString );

            if( generatedKeyValue == null )
            {
                EntityValue generatedKeyValue2 = store.executeQuery( new DataQuery().from( getGeneratedKeySet() ).filter( getGK_offlineKeyProperty().equal( offlineState ) ) ).getOptionalEntity();

                if( generatedKeyValue2 != null )
                {
                    long generatedID = getGK_requestIDProperty().getLong( generatedKeyValue2 );

                    cacheOfflineKeyToEntityKey.set( subString, generatedKeyValue2 );

                    dependsOn.set( generatedID, offlineState );

                    generatedKeyValue = generatedKeyValue2;
                }
            }

            if( generatedKeyValue == null )
            {
                // The entity has not been created at the backend yet, so depend on its pending create request.

                if( offline )
                {
                    // Only when queueing (offline true) is the earliest pending row with this
                    // offline key found, from the cache or by query, and recorded in dependsOn;
                    // the URL text stays unchanged.
                    EntityValue requestValue = getCacheOfflineKeyToRequestID().get( subString );

                    if( requestValue == null )
                    {
                        requestValue = store.executeQuery( new DataQuery().select( getRequestIDProperty() ).top( 1 ).from( getPendingRequestSet() ).filter( getOfflineKeyProperty().equal( offlineState ) ).orderBy( getRequestIDProperty() ) ).getOptionalEntity();
                    }

                    if( requestValue != null )
                    {
                        long requestID = getRequestIDProperty().getLong( requestValue );

                        getCacheOfflineKeyToRequestID().set( subString, requestValue );

                        dependsOn.set( requestID, offlineState );
                    }
                }

                continue;
            }

            // The backend key is rebuilt from the stored JSON and formatted as a canonical URL in
            // the same set. Example: 'Orders($12)/Items' with a key row for 12 holding ID 1001
            // becomes 'Orders(1001)/Items', keeping the text before the set name and after ')'.
            JsonObject entityKey = JsonElement.parseObject( getGK_entityKeyProperty().getString( generatedKeyValue ) );
            DataContext dataContext = new DataContext( metadata );
            EntityValue keyValue = (EntityValue)NullableObject.getValue( JsonValue.toEntityValue( entityKey, entityType, dataContext ) );
            String canonicalURL = QueryFormatter.formatCanonicalURL( keyValue.inSet( entitySet ), dataContext );

            result = CharBuffer.join3( StringFunction.slice( result, 0, name_s ), canonicalURL, StringFunction.slice( result, start ) );

            // Continue searching after the replaced segment.

            start = name_s + canonicalURL.length();
        }

        // Reached only when the scan stopped at an unclosed key.
        return result;
    }

    /**
     * Rewrites every attribute value of the element and of all its descendants; element text is
     * not scanned.
     */
    private void resolveGeneratedKeysInXml( XmlElement xmlElement, DependsOnMap dependsOn, boolean offline )
    {
        XmlAttributeList attributes = xmlElement.getAttributes();
        int attribute_i;
        int attribute_U;

        for( attribute_i = 0, attribute_U = attributes.length(); attribute_i < attribute_U; attribute_i++ )
        {
            XmlAttribute attribute = attributes.get( attribute_i );
            String attrValue = resolveGeneratedKeysInURL( attribute.getValue(), dependsOn, offline );

            attribute.setValue( attrValue );
        }

        XmlElementList children = xmlElement.getElements();
        int child_i;
        int child_U;

        for( child_i = 0, child_U = children.length(); child_i < child_U; child_i++ )
        {
            XmlElement child = children.get( child_i );

            resolveGeneratedKeysInXml( child, dependsOn, offline );
        }
    }

    /**
     * Returns select items for the structural properties of pending requests, except for the large body, original state and
     * response body.
     */
    public SelectItemList selectNonLarge()
    {
        PropertyList structuralProperties = getPendingRequestType().getStructuralProperties();
        SelectItemList selectItems = new SelectItemList( structuralProperties.length() - 2 );
        int prop_i;
        int prop_U;

        for( prop_i = 0, prop_U = structuralProperties.length(); prop_i < prop_U; prop_i++ )
        {
            Property structuralProperty = structuralProperties.get( prop_i );

            // LargeBody and OriginalState are read on demand by getRequestBody and
            // getOriginalState, so queries using this list, such as uploadAll's, do not load them.
            if( structuralProperty == getLargeBodyProperty() || structuralProperty == getOriginalStateProperty() || structuralProperty == getResponseBodyProperty() )
            {
                continue;
            }

            SelectItem selectItem = SelectItem.of( structuralProperty );

            selectItems.add( selectItem );
        }

        return selectItems;
    }

    //---------------------------------------------------------------------------------------------------------------------------
    // Set methods
    //---------------------------------------------------------------------------------------------------------------------------

    public final void setAtomicityGroupProperty( Property value )
    {
        atomicityGroupProperty_ = value;
    }

    final void setCacheOfflineKeyToRequestID( OfflineEntityCache value )
    {
        cacheOfflineKeyToRequestID_ = value;
    }

    public final void setCustomTagProperty( Property value )
    {
        customTagProperty_ = value;
    }

    public final void setDependencyURLProperty( Property value )
    {
        dependencyURLProperty_ = value;
    }

    public final void setDraftProperty( Property value )
    {
        isDraftProperty_ = value;
    }

    public final void setEntitySetProperty( Property value )
    {
        entitySetProperty_ = value;
    }

    public final void setFirstSentProperty( Property value )
    {
        firstSentProperty_ = value;
    }

    private final void setGK_entityKeyProperty( Property value )
    {
        GK_entityKeyProperty_ = value;
    }

    private final void setGK_entitySetProperty( Property value )
    {
        GK_entitySetProperty_ = value;
    }

    private final void setGK_offlineKeyProperty( Property value )
    {
        GK_offlineKeyProperty_ = value;
    }

    private final void setGK_requestIDProperty( Property value )
    {
        GK_requestIDProperty_ = value;
    }

    private final void setGeneratedKeySet( EntitySet value )
    {
        generatedKeySet_ = value;
    }

    private final void setGeneratedKeyType( EntityType value )
    {
        generatedKeyType_ = value;
    }

    public final void setHttpHeadersProperty( Property value )
    {
        httpHeadersProperty_ = value;
    }

    public final void setHttpMethodProperty( Property value )
    {
        httpMethodProperty_ = value;
    }

    public final void setIfMatchProperty( Property value )
    {
        ifMatchProperty_ = value;
    }

    public final void setInverseDependsMap( ObjectMap value )
    {
        inverseDependsMap_ = value;
    }

    public final void setLargeBodyProperty( Property value )
    {
        largeBodyProperty_ = value;
    }

    public final void setOfflineKeyProperty( Property value )
    {
        offlineKeyProperty_ = value;
    }

    public final void setOfflineLinksProperty( Property value )
    {
        offlineLinksProperty_ = value;
    }

    public final void setOfflineProvider( CloudSyncProvider value )
    {
        offlineProvider_ = value;
    }

    public final void setOfflineStore( SQLDatabaseProvider value )
    {
        offlineStore_ = value;
    }

    public final void setOnlineProvider( OnlineODataProvider value )
    {
        onlineProvider_ = value;
    }

    public final void setOriginalStateProperty( Property value )
    {
        originalStateProperty_ = value;
    }

    public final void setOversizedProperty( Property value )
    {
        isOversizedProperty_ = value;
    }

    public final void setPendingRequestMap( PendingRequestMap value )
    {
        pendingRequestMap_ = value;
    }

    public final void setPendingRequestSet( EntitySet value )
    {
        pendingRequestSet_ = value;
    }

    public final void setPendingRequestType( EntityType value )
    {
        pendingRequestType_ = value;
    }

    public final void setPendingStreamsProperty( Property value )
    {
        pendingStreamsProperty_ = value;
    }

    final void setRD_dependsOnProperty( Property value )
    {
        RD_dependsOnProperty_ = value;
    }

    final void setRD_requestIDProperty( Property value )
    {
        RD_requestIDProperty_ = value;
    }

    /**
     * Stores a body in RequestBody when it fits the column's maximum length, else in LargeBody
     * with IsOversized set; an empty or null body clears both.
     */
    void setRequestBody( EntityValue pendingValue, byte[] httpData )
    {
        byte[] newData = BinaryDefault.nullIfEmpty( httpData );

        // Both columns and the flag are reset first, so a body that moves between columns leaves
        // no stale copy.
        isOversizedProperty().setBoolean( pendingValue, false );

        getRequestBodyProperty().setNullableBinary( pendingValue, null );
        getLargeBodyProperty().setNullableBinary( pendingValue, null );

        if( newData == null )
        {
            return;
        }

        if( newData.length <= getRequestBodyProperty().getMaxLength() )
        {
            getRequestBodyProperty().setBinary( pendingValue, newData );

            return;
        }

        // Bodies exceeding the request body column are stored in the large body column.

        isOversizedProperty().setBoolean( pendingValue, true );

        getLargeBodyProperty().setBinary( pendingValue, newData );
    }

    public final void setRequestBodyProperty( Property value )
    {
        requestBodyProperty_ = value;
    }

    final void setRequestDependencySet( EntitySet value )
    {
        requestDependencySet_ = value;
    }

    final void setRequestDependencyType( EntityType value )
    {
        requestDependencyType_ = value;
    }

    public final void setRequestGUIDProperty( Property value )
    {
        requestGUIDProperty_ = value;
    }

    public final void setRequestIDProperty( Property value )
    {
        requestIDProperty_ = value;
    }

    public final void setRequestMethodProperty( Property value )
    {
        requestMethodProperty_ = value;
    }

    public final void setRequestSizeProperty( Property value )
    {
        requestSizeProperty_ = value;
    }

    /**
     * Null clears the body; other text is stored as UTF-8.
     */
    void setRequestText( EntityValue pendingValue, String value )
    {
        if( value == null )
        {
            setRequestBody( pendingValue, null );
        }
        else
        {
            setRequestBody( pendingValue, UTF8.toBinary( value ) );
        }
    }

    public final void setRequestURLProperty( Property value )
    {
        requestURLProperty_ = value;
    }

    public final void setResponseBodyProperty( Property value )
    {
        responseBodyProperty_ = value;
    }

    public final void setResponseTypeProperty( Property value )
    {
        responseTypeProperty_ = value;
    }

    public final void setStatusCodeProperty( Property value )
    {
        statusCodeProperty_ = value;
    }

    public final void setUploadGroupProperty( Property value )
    {
        uploadGroupProperty_ = value;
    }

    /**
     * Removes every navigation value so only the entity's own properties are stored or compared.
     */
    private void unsetNavigations( EntityValue value )
    {
        PropertyList navigationProperties = value.getEntityType().getNavigationProperties();
        int property_i;
        int property_U;

        for( property_i = 0, property_U = navigationProperties.length(); property_i < property_U; property_i++ )
        {
            Property property = navigationProperties.get( property_i );

            value.unsetDataValue( property );
        }
    }

    /**
     * Marks the local entity state affected by a failed request with the error flag.
     */
    private void updateErrorState( EntityValue value, DataQuery query )
    {
        SQLDatabaseProvider store = getOfflineStore();

        // Callers reach this only after a non-2xx status code was stored.
        Assert.isFalse( statusIsOK( getStatusCodeProperty().getShort( value ) ), "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/OfflineRequestQueue_uploadFunctions.xs:1141:5" );

        // Without an entity set in the query there is no local entity to flag.
        if( query.getEntitySet() == null )
        {
            return;
        }

        EntityValue targetValue = null;
        String requestMethod = getRequestMethodProperty().getString( value );

        // Only entity create, update and delete rows point at a local state.
        if( StringOperator.equal( requestMethod, CREATE_ENTITY ) || StringOperator.equal( requestMethod, CREATE_MEDIA ) || StringOperator.equal( requestMethod, UPDATE_ENTITY ) || StringOperator.equal( requestMethod, DELETE_ENTITY ) )
        {
            Long offlineKey = getOfflineKeyProperty().getNullableLong( value );
            boolean isPOST = false;

            // A positive offline key finds the local row directly with no fallback; otherwise the
            // entity key is tried with the stored state, then with -1, then with -2.
            if( offlineKey != null )
            {
                long longKey = NullableLong.getValue( offlineKey );

                targetValue = getPendingState( query, longKey );
                isPOST = longKey > 0;
            }

            if( !isPOST )
            {
                if( targetValue == null )
                {
                    targetValue = getPendingState( query, -1 );
                }

                if( targetValue == null )
                {
                    targetValue = getPendingState( query, -2 );
                }
            }

            if( targetValue != null )
            {
                // ORs 4 into the offline state, keeping its other bits, and saves the row.
                targetValue.setOfflineState( targetValue.getOfflineState() | 4 );
                store.updateEntity( targetValue );
            }
        }
    }

    /**
     * Uploads the pending requests of the selected upload groups (all if none are given) in passes, honouring request
     * dependencies, using upload worker threads.  Throws an UploadException on network errors, or on service errors if the
     * offline provider is configured to throw upload failures.
     */
    public void uploadAll( StringList groupNames, SyncOptions syncOptions )
    {
        Ignore.valueOf_any( syncOptions );

        StringSet uploadGroups = groupNames.toSet();
        long startTime = SystemClock.milliTime();
        SQLDatabaseProvider store = getOfflineStore();
        CloudSyncProvider offline = getOfflineProvider();
        OnlineODataProvider online = getOnlineProvider();
        // The version code decides below whether batched requests get a change set of their own.
        int versionCode = online.getSelectedVersionCode();

        if( online.getTraceRequests() )
        {
            offline.trace( "Starting upload" );
        }

        CsdlDocument metadata = getMetadata();
        int iterationSizeLimit = offline.getUploadIterationSize();
        boolean traceRequests = offline.getTraceRequests();

        // A token is acquired once before any request is sent.
        online.acquireToken();

        UploadFailures uploadFailures = new UploadFailures();
        DataQuery pendingQuery = new DataQuery().from( getPendingRequestSet() ).orderBy( getRequestIDProperty() );

        // Rows are read without their large columns, in request ID order, which is queue order.
        pendingQuery.setSelectItems( selectNonLarge() );

        PendingRequestList requests = offline.getPendingRequests( pendingQuery );
        PendingRequestList pendingRequests = new PendingRequestList( requests.length() );

        // Filter out requests for upload groups that were not selected for uploading.

        int requests_i;
        int requests_U;
        int filtered = 0;

        for( requests_i = 0, requests_U = requests.length(); requests_i < requests_U; requests_i++ )
        {
            PendingRequest request = requests.get( requests_i );
            EntityValue pendingValue = request.getDynamicRequest();
            // A row's group is its UploadGroup, else its entity set's upload group, else the set
            // name, else '?'. Example: an Orders row with no group, whose set has group 'sales',
            // is sent only when 'sales' is listed or no group is given.
            String uploadGroup = getUploadGroupProperty().getNullableString( pendingValue );

            if( uploadGroup == null )
            {
                String entitySetName = getEntitySetProperty().getNullableString( pendingValue );

                if( entitySetName != null )
                {
                    EntitySet entitySet = metadata.getEntitySet( entitySetName );

                    uploadGroup = StringDefault.ifNull( entitySet.getUploadGroup(), entitySetName );
                }
            }

            uploadGroup = StringDefault.ifNull( uploadGroup, "?" );

            if( uploadGroups.isEmpty() || uploadGroups.has( uploadGroup ) )
            {
                pendingRequests.add( request );
            }
            else
            {
                filtered++;
            }
        }

        // The map and inverse lists cover every loaded row, filtered ones included, so a selected
        // row keeps its dependency on an unselected one.
        PendingRequestMap pendingRequestMap = new PendingRequestMap( requests.length() );

        setPendingRequestMap( pendingRequestMap );

        ObjectMap inverseDependsMap = new ObjectMap();

        setInverseDependsMap( inverseDependsMap );

        int requests2_i;
        int requests2_U;

        for( requests2_i = 0, requests2_U = requests.length(); requests2_i < requests2_U; requests2_i++ )
        {
            PendingRequest request = requests.get( requests2_i );
            long requestID = request.getRequestID();

            request.setUploadFailures( uploadFailures );
            pendingRequestMap.set( requestID, request );

            inverseDependsMap.set( LongFunction.toString( requestID ), new PendingRequestList() );
        }

        // Each dependency row links request and prerequisite in both directions; rows naming a
        // request that is no longer loaded are ignored.
        EntityValueList dependencies = store.executeQuery( new DataQuery().from( getRequestDependencySet() ) ).getEntityList();
        int dependencies_i;
        int dependencies_U;

        for( dependencies_i = 0, dependencies_U = dependencies.length(); dependencies_i < dependencies_U; dependencies_i++ )
        {
            EntityValue dependency = dependencies.get( dependencies_i );
            long requestID2 = getRD_requestIDProperty().getLong( dependency );
            long dependsOnID = getRD_dependsOnProperty().getLong( dependency );
            PendingRequest request2 = pendingRequestMap.get( requestID2 );
            PendingRequest dependsOnRequest = pendingRequestMap.get( dependsOnID );

            if( request2 != null && dependsOnRequest != null )
            {
                // The shared empty list is replaced by a fresh list before the first add.
                if( request2.getDependsOnRequests() == PendingRequestList.empty )
                {
                    request2.setDependsOnRequests( new PendingRequestList() );
                }

                request2.getDependsOnRequests().add( dependsOnRequest );

                Any_as_data_PendingRequestList.cast( inverseDependsMap.getRequired( LongFunction.toString( dependsOnID ) ) ).add( request2 );
            }
        }

        int maxRequests = pendingRequests.length();
        BlockingQueue requestQueue = new BlockingQueue( maxRequests );
        // Workers are limited by both the number of selected requests and the configured worker
        // thread count.
        int maxThreads = IntMath.min( maxRequests, offline.getUploadWorkerThreads() );
        ObjectList doneSemaphores = new ObjectList();

        // Upload entity requests before stream requests.

        PendingRequestList streamRequests = List_filter_PendingRequestList.call( pendingRequests, item -> item.isStreamUpload() );

        // When streams are present the list is rebuilt as entity requests then stream requests,
        // each group keeping ID order.
        if( streamRequests.length() > 0 )
        {
            PendingRequestList entityRequests = List_filter_PendingRequestList.call( pendingRequests, item -> item.isEntityUpload() );

            pendingRequests.clear();
            pendingRequests.addAll( entityRequests );
            pendingRequests.addAll( streamRequests );
        }

        int requestCount = pendingRequests.length();
        // Sum of request sizes, counted down as requests finish, for the time estimate.
        long remainingBytes = 0;
        int requests3_i;
        int requests3_U;

        for( requests3_i = 0, requests3_U = pendingRequests.length(); requests3_i < requests3_U; requests3_i++ )
        {
            PendingRequest request4 = pendingRequests.get( requests3_i );

            remainingBytes += request4.getRequestSize();
        }

        offline.notifyInitialProgress( createProgress( 0, requestCount, "REQUEST_UPLOAD" ), startTime );

        int passCount = 0;
        int threadCount = 0;
        int successCount = 0;
        int failureCount = 0;
        int notSentCount = 0;
        int doneCount = 0;
        PendingRequestList remainingRequests = pendingRequests;
        UploadWorkerThread savedWorker = null;
        long doneBytes = 0;

        // Each round is one pass; the loop runs until no requests remain, none is ready, or a
        // network error occurred.
        while( !remainingRequests.isEmpty() )
        {
            // Select the requests that are ready to send in this pass, limited by the upload iteration size.  Once an entity
            // request is selected, stream requests are left for a later pass.

            PendingRequestList thisIteration = new PendingRequestList();
            PendingRequestList nextIteration = new PendingRequestList();
            boolean haveEntities = false;
            int requestBytes = 0;
            int request2_i2;
            int request2_U2;

            for( request2_i2 = 0, request2_U2 = remainingRequests.length(); request2_i2 < request2_U2; request2_i2++ )
            {
                PendingRequest request2 = remainingRequests.get( request2_i2 );
                EntityValue pendingValue2 = request2.getDynamicRequest();
                int requestSize = getRequestSizeProperty().getInt( pendingValue2 );

                // A request joins this pass when it is ready, when no entity request was chosen
                // yet or it is not a stream upload, and when it fits the size limit; the first
                // chosen request is always taken. Example: limit 1000 and ready sizes 600, 300,
                // 200 take the first two.
                if( request2.isReadyToSend() && ( !haveEntities || !request2.isStreamUpload() ) && ( thisIteration.isEmpty() || requestBytes + requestSize <= iterationSizeLimit ) )
                {
                    thisIteration.add( request2 );

                    requestBytes += requestSize;
                    haveEntities = haveEntities || request2.isEntityUpload();
                }
                else
                {
                    nextIteration.add( request2 );
                }
            }

            // When nothing is ready the loop ends; leftovers are checked for failed prerequisites
            // after the workers stop.
            if( thisIteration.isEmpty() )
            {
                remainingRequests = nextIteration;
                break;
            }

            passCount++;

            if( traceRequests )
            {
                offline.trace( "Upload pass " + IntFunction.toString( passCount ) + ": # pending requests = " + IntFunction.toString( thisIteration.length() ) + "." );
            }

            // Batching follows the kind of request in this pass.
            boolean batchUpload = haveEntities ? offline.getBatchEntityUploads() : offline.getBatchStreamUploads();

            int selected_i;
            int selected_U;

            for( selected_i = 0, selected_U = thisIteration.length(); selected_i < selected_U; selected_i++ )
            {
                PendingRequest request5 = thisIteration.get( selected_i );
                EntityValue pendingValue3 = request5.getDynamicRequest();
                GuidValue requestGUID = getRequestGUIDProperty().getNullableGuid( pendingValue3 );
                GlobalDateTime firstSent = Any_asNullable_data_GlobalDateTime.cast( getFirstSentProperty().getValue( pendingValue3 ) );

                // GUID and first send time are assigned once and saved before sending, so a resent
                // request keeps both; add clears them when a row is fixed.
                if( requestGUID == null || firstSent == null )
                {
                    if( requestGUID == null )
                    {
                        requestGUID = GuidValue.random();
                    }

                    if( firstSent == null )
                    {
                        firstSent = GlobalDateTime.now();
                    }

                    getRequestGUIDProperty().setValue( pendingValue3, requestGUID );
                    getFirstSentProperty().setValue( pendingValue3, firstSent );

                    store.updateEntity( pendingValue3 );
                }

                // Below version code 400 each batched request without a change set gets its own.
                // Example: request 42 gets 'R_000000042'.
                if( batchUpload && versionCode < 400 && getAtomicityGroupProperty().getNullableString( pendingValue3 ) == null )
                {
                    String changeSet = "R_" + StringFunction.padLeft( LongFunction.toString( request5.getRequestID() ), 9, "0" );
                    getAtomicityGroupProperty().setString( pendingValue3, changeSet );
                }
            }

            {
                // Sorting puts requests without a change set first and groups the rest by change
                // set name.
                SortByTransactionID comparer = createTransactionComparer( this );

                thisIteration.sortWith( comparer );
            }

            boolean changeSetsPresent = List_count_PendingRequestList.call( thisIteration, item -> getAtomicityGroupProperty().getNullableString( item.getDynamicRequest() ) != null ) != 0;

            // Batches and change sets are sent together by a single worker thread.

            boolean singleThread = batchUpload || changeSetsPresent;
            // threadCount counts workers started in all passes, so later passes reuse running
            // workers and only start new ones up to the limit. Example: with 4 allowed, a pass of
            // 2 requests starts 2 workers and a later pass of 6 starts 2 more.
            int threadLimit = IntMath.min( thisIteration.length(), singleThread ? 1 : maxThreads );
            int active_i;

            for( active_i = 0; active_i < thisIteration.length(); active_i++ )
            {
                if( threadCount >= threadLimit )
                {
                    break;
                }

                threadCount++;

                BinarySemaphore doneSemaphore = new BinarySemaphore( CharBuffer.join4( "[", offline.getServiceName(), "] thread done ", IntFunction.toString( threadCount ) ) );
                UploadWorkerThread worker = createUploadThread( doneSemaphore, offline, online.getSessionCookies().copy(), this, requestQueue, online.getSessionHeaders().copy() );

                if( savedWorker == null )
                {
                    savedWorker = worker;
                }

                doneSemaphores.add( doneSemaphore );
                // Taken before the worker starts, so the wait after the last pass returns only
                // once it is released for this worker.
                doneSemaphore.acquire();
                worker.start();

                if( singleThread )
                {
                    break;
                }
            }

            for( active_i = 0; active_i < thisIteration.length(); active_i++ )
            {
                PendingRequest request = thisIteration.get( active_i );
                // Each request gets a semaphore that is already taken; the wait below blocks until
                // it is released when the request has finished.
                BinarySemaphore doneSemaphore3 = new BinarySemaphore( CharBuffer.join4( "[", offline.getServiceName(), "] request done ", LongFunction.toString( request.getRequestID() ) ) );

                doneSemaphore3.acquire();
                request.setDoneSemaphore( doneSemaphore3 );

                // Without single-thread mode the requests are queued one by one; in it the whole
                // pass is queued as one list.
                if( !singleThread )
                {
                    requestQueue.enqueue( request );
                }
            }

            if( singleThread )
            {
                requestQueue.enqueue( thisIteration );
            }

            PendingRequestList doneQueue = new PendingRequestList( nextIteration.length() );

            for( active_i = 0; active_i < thisIteration.length(); active_i++ )
            {
                PendingRequest request6 = thisIteration.get( active_i );
                long requestID3 = request6.getRequestID();
                EntityValue pendingValue4 = request6.getDynamicRequest();

                if( traceRequests )
                {
                    offline.trace( "Waiting for pending request " + LongFunction.toString( requestID3 ) + " to complete." );
                }

                // Blocks until this request has finished.
                request6.getDoneSemaphore().acquire();

                boolean success = request6.isComplete();
                boolean failure = request6.hasFailure();
                boolean skipped2 = request6.getWasNotSent();

                // Exactly one outcome flag must be set.
                Assert.isTrue( ( success ? 1 : 0 ) + ( failure ? 1 : 0 ) + ( skipped2 ? 1 : 0 ) == 1, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/OfflineRequestQueue_uploadFunctions.xs:258:13" );

                if( success )
                {
                    successCount++;

                    if( traceRequests )
                    {
                        offline.trace( "Pending request " + LongFunction.toString( requestID3 ) + " has completed with success." );
                    }

                    // A successful create or update with no response body becomes an after method
                    // sent as GET with size 0, marked incomplete and queued ahead of the deferred
                    // requests for the next pass.
                    if( request6.getNoResponseContent() )
                    {
                        String requestMethod = getRequestMethodProperty().getString( pendingValue4 );

                        if( StringOperator.equal( requestMethod, CREATE_ENTITY ) || StringOperator.equal( requestMethod, UPDATE_ENTITY ) )
                        {
                            String requestOption = StringFunction.removeSuffix( requestMethod, "Entity" );

                            if( traceRequests )
                            {
                                offline.trace( "Response content was empty for pending " + requestOption + " request " + LongFunction.toString( requestID3 ) + ", so a subsequent GET request will be used to fetch the resulting entity state." );
                            }

                            // Example: 'createEntity' gives 'create', and then 'afterCreate'.
                            getRequestMethodProperty().setString( pendingValue4, "after" + StringFunction.upperFirst( requestOption ) );
                            getHttpMethodProperty().setString( pendingValue4, "GET" );
                            getRequestSizeProperty().setInt( pendingValue4, 0 );

                            store.updateEntity( pendingValue4 );

                            request6.setComplete( false );
                            doneQueue.add( request6 );
                        }
                    }
                }

                if( failure )
                {
                    failureCount++;

                    if( traceRequests )
                    {
                        offline.trace( "Pending request " + LongFunction.toString( requestID3 ) + " has completed with failure." );
                    }
                }

                if( skipped2 )
                {
                    notSentCount++;

                    if( traceRequests )
                    {
                        offline.trace( "Pending request " + LongFunction.toString( requestID3 ) + " was not sent due to previous failures." );
                    }
                }

                long requestSize = request6.getRequestSize();
                doneBytes += requestSize;
                remainingBytes -= requestSize;
                doneCount++;

                // Remaining time is elapsed seconds times remaining bytes over done bytes.
                // Example: 10 s elapsed with 300 bytes done and 600 left gives 20 s.
                offline.notifyProgress( createProgressWithTime( doneCount, requestCount, ( SystemClock.milliTime() - startTime ) / 1000.0 * remainingBytes / doneBytes, "REQUEST_UPLOAD" ), startTime );
            }

            doneQueue.addAll( nextIteration );
            remainingRequests = doneQueue;

            // After a network error no further pass starts; the remaining requests stay queued.
            if( uploadFailures.getNetworkErrors().get() > 0 )
            {
                break;
            }
        }

        // A null work item tells a worker thread to finish.

        for( requests3_i = 0; requests3_i < threadCount; requests3_i++ )
        {
            requestQueue.enqueue( null );
        }

        String plural = threadCount != 1 ? "s" : "";

        if( traceRequests && threadCount > 0 )
        {
            offline.trace( "Waiting for " + ( threadCount != 1 ? IntFunction.toString( threadCount ) + " " : "" ) + "upload worker thread" + plural + " to complete." );
        }

        int doneSemaphores_i;
        int doneSemaphores_U;

        // Waits until every worker has released its done semaphore.
        for( doneSemaphores_i = 0, doneSemaphores_U = doneSemaphores.length(); doneSemaphores_i < doneSemaphores_U; doneSemaphores_i++ )
        {
            Any_as_core_BinarySemaphore.cast( doneSemaphores.get( doneSemaphores_i ) ).acquire();
        }

        if( traceRequests && threadCount > 0 )
        {
            offline.trace( "Upload worker thread" + plural + " " + ( threadCount == 1 ? "has" : "have" ) + " completed." );
        }

        // Cookies and headers held by the first worker are copied back into the online provider's
        // session.
        if( savedWorker != null )
        {
            online.getSessionCookies().clear();
            online.getSessionCookies().addAll( savedWorker.getSavedCookies() );
            online.getSessionHeaders().clear();
            online.getSessionHeaders().addAll( savedWorker.getSavedHeaders() );
        }

        int pending_i;
        int pending_U;

        // Unsent rows whose prerequisites failed get status 601, a plain text message listing the
        // failed IDs, and the error flag on their local state.
        for( pending_i = 0, pending_U = remainingRequests.length(); pending_i < pending_U; pending_i++ )
        {
            PendingRequest pendingRequest = remainingRequests.get( pending_i );
            EntityValue pendingValue5 = pendingRequest.getDynamicRequest();
            LongList failedDependencies = new LongList();
            PendingRequestList request_dependencies = pendingRequest.getDependsOnRequests();
            int request_dependency_i;
            int request_dependency_U;

            for( request_dependency_i = 0, request_dependency_U = request_dependencies.length(); request_dependency_i < request_dependency_U; request_dependency_i++ )
            {
                PendingRequest request_dependency = request_dependencies.get( request_dependency_i );

                if( request_dependency.hasFailure() )
                {
                    failedDependencies.add( request_dependency.getRequestID() );
                }
            }

            if( !failedDependencies.isEmpty() )
            {
                DataQuery upsertQuery = offline.queryForPending( pendingValue5 );
                String message = "This pending request depends on one or more other failed requests " + ObjectFunction.toString( failedDependencies ) + ".";

                getStatusCodeProperty().setShort( pendingValue5, (short)601 );
                getResponseTypeProperty().setString( pendingValue5, "text/plain" );
                getResponseBodyProperty().setBinary( pendingValue5, UTF8.toBinary( message ) );

                store.updateEntity( pendingValue5 );

                updateErrorState( pendingValue5, upsertQuery );
            }
        }

        int serviceErrors = uploadFailures.getServiceErrors().get();

        if( serviceErrors > 0 && offline.getTraceUploadFailures() )
        {
            PendingRequestList failedRequests = offline.getFailedRequests( null, null, null );

            failedRequests.logError();
        }

        // Returns normally when there were no network errors and either no service errors or the
        // provider does not throw for them; only then are repeatability records deleted.
        if( uploadFailures.getNetworkErrors().get() <= 0 && ( serviceErrors <= 0 || !offline.getThrowUploadFailures() ) )
        {
            deleteRepeatability( pendingRequests, filtered );

            if( online.getTraceRequests() )
            {
                offline.trace( "Finished upload" );
            }

            return;
        }

        // Picks the accessor name shown in the message by platform.
        String serviceOperation = SystemEnvironment.isSwift() ? "failedRequests" : "getFailedRequests";

        String message2 = "One or more pending requests failed at the server or could not be uploaded to the server" + " (successCount = " + IntFunction.toString( successCount ) + ", failureCount = " + IntFunction.toString( failureCount ) + ", notSentCount = " + IntFunction.toString( notSentCount ) + "). Use OfflineDataService." + serviceOperation + "() for details.";

        UploadException uploadException = UploadException.withMessage( message2 );
        uploadException.setFailureCount( failureCount );
        uploadException.setSuccessCount( successCount );
        uploadException.setNotSentCount( notSentCount );

        offline.getLogger().error( "Incomplete Upload!", uploadException );

        throw uploadException;
    }

    /**
     * Sends a list of requests as one multipart batch, matches each response part to its request,
     * then applies all results in list order.
     */
    public void uploadBatch( PendingRequestList subgraph )
    {
        UploadMimeBatch uploadBatch = new UploadMimeBatch();
        ObjectList httpRequests = new ObjectList();
        ObjectMap uploadQueries = new ObjectMap();

        // Requests are not sent after a network error has occurred.

        if( subgraph.first().getUploadFailures().getNetworkErrors().get() > 0 )
        {
            int subgraph_i;
            int subgraph_U;

            for( subgraph_i = 0, subgraph_U = subgraph.length(); subgraph_i < subgraph_U; subgraph_i++ )
            {
                PendingRequest pendingRequest = subgraph.get( subgraph_i );

                pendingRequest.setWasNotSent( true );
            }

            return;
        }

        // Request ID text to list position, used to match response parts by content ID.
        ObjectMap index = new ObjectMap();
        int subgraph_i;
        int subgraph_U = subgraph.length();

        for( subgraph_i = 0; subgraph_i < subgraph_U; subgraph_i++ )
        {
            PendingRequest pendingRequest = subgraph.get( subgraph_i );
            long requestID = pendingRequest.getRequestID();
            HttpRequest httpRequest = prepareRequest( pendingRequest, uploadQueries, uploadBatch );

            httpRequests.add( httpRequest );

            index.set( LongFunction.toString( requestID ), IntValue.of( subgraph_i ) );
        }

        CloudSyncProvider offline = getOfflineProvider();
        OnlineODataProvider online = offline.getOnlineProvider();
        RequestOptions options = new RequestOptions();

        // Background options are set once for the batch, with request ID 0.
        if( offline.getUploadInBackground() )
        {
            offline.enableBackgroundOptions( options, 0 );
        }

        HttpRequest multipartRequest = uploadBatch.batchRequest( online, options );

        // A background request streams its response.
        if( multipartRequest.getBackgroundName() != null )
        {
            multipartRequest.setStreamResponse( true );
        }

        int responseStatus = 0;
        RuntimeException error = null;

        try
        {
            online.sendHttpRequest( multipartRequest, HttpHeaders.empty, RequestOptions.none );

            responseStatus = multipartRequest.getStatus();

            // Only 200, 201 and 202 mean the batch itself succeeded; any other status, or a thrown
            // exception, becomes the error given to every request.
            if( responseStatus != 200 && responseStatus != 201 && responseStatus != 202 )
            {
                error = DataServiceException.withStatus( responseStatus, "OData Batch Request Failed!" );
            }
        }
        catch( RuntimeException e )
        {
            error = e;
        }

        try
        {
            if( error == null )
            {
                String responseType = multipartRequest.getResponseHeader( "Content-Type" );

                // These checks throw out of the method after the finally closes the request, so no
                // result is applied.
                if( !MimeType.isMultipart( responseType ) )
                {
                    throw uploadException( "Batch response does not have multipart/mixed content type!" );
                }

                String boundary = MimeType.getParameter( responseType, "boundary" );

                if( boundary == null )
                {
                    throw uploadException( "Batch response does not contain multipart boundary parameter!" );
                }

                // Three readers: the outer batch stream, the current change set stream, and
                // partStream, whichever the next response part comes from.
                MimeStreamReader responseStream = MimeStreamReader.newMultipart( NullableString.getValue( boundary ), multipartRequest.getResponseBytes() );
                MimeStreamReader changeSetStream = responseStream;
                MimeStreamReader partStream = changeSetStream;
                String changeSet = null;
                int subgraph2_i;

                for( subgraph2_i = 0; subgraph2_i < subgraph_U; subgraph2_i++ )
                {
                    String setID = subgraph.get( subgraph2_i ).getChangeSet();

                    // If the change set differs from the previous one, the previous change set must be complete; continue with the outer stream.

                    if( changeSet != null && NullableString.notEqual( changeSet, setID ) )
                    {
                        // The open change set must be fully consumed when the next request belongs
                        // to another one; an extra part throws.
                        if( changeSetStream.nextPart() != null )
                        {
                            throw uploadException( "Batch response contains unexpected change set response part!" );
                        }

                        partStream = responseStream;
                        changeSet = null;
                    }

                    // A request with a change set other than the open one reads the next outer
                    // part as that change set.
                    if( setID != null && !NullableString.hasValue( changeSet, setID ) )
                    {
                        // A new change set starts with the next outer part.

                        MimePart changeSetPart = responseStream.nextPart();

                        if( changeSetPart == null )
                        {
                            throw insufficientParts( subgraph_U, subgraph2_i );
                        }

                        if( !changeSetPart.isMultipart() )
                        {
                            // A failed change set has a single response that applies to all of its requests.

                            int failedStatus = changeSetPart.getStatusCode();

                            // A single part standing for a change set must be a failure; a 2xx
                            // status here throws.
                            if( failedStatus >= 200 && failedStatus <= 299 )
                            {
                                throw uploadException( CharBuffer.join2( CharBuffer.join4( "Detected non-standard OData server behaviour; found Content-Type ", changeSetPart.getHeaders().get( "Content-Type" ), " for change set success response (status ", IntFunction.toString( failedStatus ) ), "), expected Content-Type multipart/mixed." ) );
                            }

                            HttpHeaders failedHeaders = changeSetPart.getHeaders();
                            String failedContent = changeSetPart.getContent().asText().readAndClose();

                            // The one failure response is copied to each consecutive request of
                            // the same change set.
                            for( ; subgraph2_i < subgraph_U && NullableString.hasValue( subgraph.get( subgraph2_i ).getChangeSet(), setID ); subgraph2_i++ )
                            {
                                HttpRequest httpRequest = Any_as_http_HttpRequest.cast( httpRequests.get( subgraph2_i ) );

                                httpRequest.setStatus( failedStatus );
                                httpRequest.setResponseHeaders( failedHeaders );
                                httpRequest.setResponseText( failedContent );
                            }

                            // Steps back one because the for loop increments again; the next
                            // request then starts afresh on the outer stream.
                            subgraph2_i--;
                            partStream = responseStream;
                            changeSet = null;
                            continue;
                        }

                        changeSetStream = changeSetPart.getContent();
                        partStream = changeSetStream;
                    }
                    else
                    {
                        // Outside a new change set, setID becomes the open change set, which is
                        // null when none is open.
                        setID = changeSet;
                    }

                    MimePart part = partStream.nextPart();

                    if( part == null )
                    {
                        throw insufficientParts( subgraph_U, subgraph2_i );
                    }

                    if( !part.isResponse() )
                    {
                        throw uploadException( "Batch response contains non-response outer part!" );
                    }

                    // The response is matched to its request by content ID if present, otherwise by position.

                    int partStatus = part.getStatusCode();
                    HttpHeaders headers = part.getHeaders();
                    String content = part.getContent().asText().readAndClose();
                    String contentId = part.getContentID();
                    Integer intValue;
                    int target;

                    // Example: a part with content ID '17' fills the request with ID 17 wherever
                    // it sits in the list; a part without a known ID fills position subgraph2_i.
                    if( contentId != null && ( intValue = IntValue.toNullable( index.get( contentId ) ) ) != null )
                    {
                        target = NullableInt.getValue( intValue );
                    }
                    else
                    {
                        target = subgraph2_i;
                    }

                    HttpRequest httpRequest = Any_as_http_HttpRequest.cast( httpRequests.get( target ) );

                    httpRequest.setStatus( partStatus );
                    httpRequest.setResponseHeaders( headers );
                    httpRequest.setResponseText( content );

                    changeSet = setID;
                }
            }
            else
            {
                // A failed batch gives every request the same status and ErrorResponse text; when
                // sending threw, the status stays 0.
                ErrorResponse errorResponse = new ErrorResponse();
                errorResponse.setCode( IntFunction.toString( responseStatus ) );
                errorResponse.setMessage( ErrorFunction.toString( error ) );

                String errorResponseString = errorResponse.toString();

                int httpRequest_i;
                int httpRequest_U;

                for( httpRequest_i = 0, httpRequest_U = httpRequests.length(); httpRequest_i < httpRequest_U; httpRequest_i++ )
                {
                    HttpRequest httpRequest = Any_as_http_HttpRequest.cast( httpRequests.get( httpRequest_i ) );

                    httpRequest.setStatus( responseStatus );
                    httpRequest.setResponseText( errorResponseString );
                }
            }
        }
        finally
        {
            online.closeHttpRequest( multipartRequest );
        }

        // Update the local store for all pending requests in this batch.

        int subgraph3_i;
        int subgraph3_U;
        int index_2 = 0;

        // Results are applied in list order; the batch error, if any, goes to each handleResponse
        // call, which stores it for each request.
        for( subgraph3_i = 0, subgraph3_U = subgraph.length(); subgraph3_i < subgraph3_U; subgraph3_i++ )
        {
            PendingRequest pendingRequest = subgraph.get( subgraph3_i );
            HttpRequest onlineRequest = Any_as_http_HttpRequest.cast( httpRequests.get( index_2++ ) );

            handleResponse( pendingRequest, uploadQueries, onlineRequest, error );
            afterUpload( pendingRequest, true );
        }

        // Background mode is finished once for the whole batch.
        if( offline.getUploadInBackground() )
        {
            offline.finishBackgroundRequest( options );
        }
    }

    /**
     * Creates and logs an UploadException and returns it for the caller to throw.
     */
    public UploadException uploadException( String message )
    {
        UploadException result = UploadException.withMessage( message );
        CloudSyncProvider offline = getOfflineProvider();

        offline.getLogger().error( "Exception during upload", result, true );

        return result;
    }

    /**
     * Sends one pending request and applies its result.
     */
    public void uploadOne( PendingRequest request )
    {
        RuntimeException error;

        // Requests are not sent after a network error has occurred.
        if( request.getUploadFailures().getNetworkErrors().get() > 0 )
        {
            // Requests are not sent after a network error has occurred.

            request.setWasNotSent( true );

            return;
        }

        OnlineODataProvider online = getOnlineProvider();

        ObjectMap uploadQueries = new ObjectMap();
        HttpRequest onlineRequest;

        // Not part of a batch, so prepareRequest gives the full URL and per-request background
        // options.
        onlineRequest = prepareRequest( request, uploadQueries, null );

        if( onlineRequest.getBackgroundName() != null )
        {
            onlineRequest.setStreamResponse( true );
        }

        try
        {
            // The prepared headers are passed as the send call's header argument and removed from
            // the request itself.
            HttpHeaders sessionHeaders = onlineRequest.getRequestHeaders();

            onlineRequest.setRequestHeaders( new HttpHeaders() );

            online.sendHttpRequest( onlineRequest, sessionHeaders, RequestOptions.none );

            error = null;
        }
        catch( RuntimeException ex )
        {
            error = ex;
        }

        // An exception from sending is passed on, so it is stored with the row instead of being
        // thrown.
        handleResponse( request, uploadQueries, onlineRequest, error );
        afterUpload( request, false );
    }

    /**
     * Builds a named index over the given sort items.
     */
    private static EntitySet.Index createIndex( String indexName, SortItemList sortList )
    {
        EntitySet.Index index = new EntitySet.Index();

        index.setName( indexName );
        index.setItems( sortList );

        return index;
    }

    /**
     * Holds only response headers, data and status; handleResponse hands it to the online calls
     * through afterSend.
     */
    private static HttpRequest createResponseRequest( HttpHeaders responseHeaders, byte[] responseData, int responseStatus )
    {
        HttpRequest responseRequest = new HttpRequest();

        responseRequest.setResponseHeaders( responseHeaders );
        responseRequest.setResponseData( responseData );
        responseRequest.setStatus( responseStatus );

        return responseRequest;
    }

    private static OperationProgress createProgress( int completedSteps, int totalSteps, String phaseName )
    {
        OperationProgress progress = new OperationProgress();

        progress.setCompletedSteps( completedSteps );
        progress.setTotalSteps( totalSteps );
        progress.setPhaseName( phaseName );

        return progress;
    }

    private static SortByTransactionID createTransactionComparer( OfflineRequestQueue offlineRequestQueue )
    {
        SortByTransactionID comparer = new SortByTransactionID();

        comparer.setQueue( offlineRequestQueue );

        return comparer;
    }

    private static UploadWorkerThread createUploadThread( BinarySemaphore doneSemaphore, CloudSyncProvider offlineProvider, HttpCookies sessionCookies, OfflineRequestQueue requestQueue, BlockingQueue workQueue, HttpHeaders sessionHeaders )
    {
        UploadWorkerThread worker = new UploadWorkerThread();

        worker.setDoneSemaphore( doneSemaphore );
        worker.setOfflineProvider( offlineProvider );
        worker.setSavedCookies( sessionCookies );
        worker.setRequestQueue( requestQueue );
        worker.setWorkQueue( workQueue );
        worker.setSavedHeaders( sessionHeaders );

        return worker;
    }

    /**
     * Like createProgress, plus a remaining-time estimate in seconds.
     */
    private static OperationProgress createProgressWithTime( int completedSteps, int totalSteps, double remainingTime, String phaseName )
    {
        OperationProgress progress2 = new OperationProgress();

        progress2.setCompletedSteps( completedSteps );
        progress2.setTotalSteps( totalSteps );
        progress2.setInternalRemainingTime( remainingTime );
        progress2.setPhaseName( phaseName );

        return progress2;
    }

    // 2xx status codes indicate success.

    private boolean statusIsOK( int code )
    {
        return code >= 200 && code <= 299;
    }

    /**
     * Orders pending requests by change set, with requests that have no change set first.
     */
    static class SortByTransactionID extends Comparer
    {
        private OfflineRequestQueue queue_;

        /**
         * Two change sets compare as strings; otherwise a request without one sorts before a
         * request with one, and two without one compare equal. Example: null, 'R_000000003',
         * 'R_000000010' is sorted order.
         */
        @Override
        public int compare( Object objectA, Object objectB )
        {
            PendingRequest requestA = Any_as_data_PendingRequest.cast( objectA );
            PendingRequest requestB = Any_as_data_PendingRequest.cast( objectB );
            EntityValue pendingValueA = requestA.getDynamicRequest();
            EntityValue pendingValueB = requestB.getDynamicRequest();
            Property atomicityGroupProperty = getQueue().getAtomicityGroupProperty();
            String changeSetA = atomicityGroupProperty.getNullableString( pendingValueA );
            String changeSetB = atomicityGroupProperty.getNullableString( pendingValueB );

            if( changeSetA != null && changeSetB != null )
            {
                return StringFunction.compareTo( changeSetA, changeSetB );
            }

            int countA = ( changeSetA == null ) ? 0 : 1;
            int countB = ( changeSetB == null ) ? 0 : 1;

            return countA - countB;
        }

        public final OfflineRequestQueue getQueue()
        {
            return (OfflineRequestQueue)CheckProperty.isDefined( this, "queue", queue_ );
        }

        public final void setQueue( OfflineRequestQueue value )
        {
            queue_ = value;
        }
    }
}
