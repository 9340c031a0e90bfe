package com.sap.cloud.mobile.odata.offline;

/**
 * Enum class corresponding to the values of offline odata ErrorName.
 */
public enum OfflineODataErrorName {

    /**
     * No Exception
     */
    NoneException(0),

    /**
     * Intended for debugging
     */
    DebugException (-10000),

    /**
     * Error executing sql
     */
    ErrorExecutingSqlStmt(-10001),

    /**
     * Error thrown by shim
     */
    ExternalException(-10002),

    /**
     * Error connecting to db
     */
    ErrorConnectingToDb(-10005),

    /**
     * Db was not found
     */
    DbNotFound(-10006),

    /**
     * Error loading edm metadata
     */
    ErrorLoadingEdmMetadata(-10010),

    /**
     * Error loading mapping
     */
    ErrorLoadingMapping(-10016),

    /**
     * Fatal parse error
     */
    FatalParseError(-10021),

    /**
     * URL syntax error
     */
    UrlSyntaxError(-10022),

    /**
     * Unexpected EOI
     */
    UnexpectedEoi(-10023),

    /**
     * Illegal value for a given type
     */
    IllegalTypeValue(-10024),

    /**
     * Empty resource path
     */
    EmptyResourcePath(-10026),

    /**
     * Invalid Entity container
     */
    InvalidEntityContainer(-10027),

    /**
     * Invalid Key predicate
     */
    InvalidKeyPredicate(-10029),

    /**
     * Invalid unnamed key value
     */
    InvalidUnnamedKeyValue(-10030),

    /**
     * Wrong number of key values
     */
    WrongNumberOfKeyValues (-10031),

    /**
     * Invalid key property
     */
    InvalidKeyProperty(-10032),

    /**
     * Duplicate key property
     */
    DuplicateKeyProperty(-10033),

    /**
     * Invalid key property type
     */
    InvalidKeyPropertyType(-10034),

    /**
     * Invalid null in key predicate
     */
    InvalidNullInKeyPredicate(-10035),

    /**
     * Invalid property
     */
    InvalidProperty(-10036),

    /**
     * Invalid empty parentheses
     */
    InvalidEmptyParen(-10037),

    /**
     * Invalid path segment after property
     */
    InvalidPathSegmentAfterProp(-10038),

    /**
     * Invalid path segment after ESet
     */
    InvalidPathSegmentAfterESet(-10039),

    /**
     * Error setting parameter
     */
    ErrorSettingParameter(-10047),

    /**
     * Duplicate query option
     */
    DuplicateQueryOption(-10048),

    /**
     * Not positive top
     */
    NotPositiveTop(-10049),

    /**
     * Negative skip
     */
    NegativeSkip(-10050),

    /**
     * Orderby must end with property
     */
    OrderByMustEndWithProperty(-10051),

    /**
     * Error loading database metadata
     */
    ErrorLoadingDbMetadata(-10054),

    /**
     * Store already open
     */
    StoreAlreadyOpen(-10055),

    /**
     * Previously closed
     */
    StorePreviouslyClosed(-10056),

    /**
     * Store not open
     */
    StoreNotOpen(-10058),

    /**
     * Error expanding deploy file
     */
    ErrorExpandingDeployFile(-10061),

    /**
     * Error initializing store
     */
    ErrorInitializingStore(-10062),

    /**
     * Unsupported keyword
     */
    UnsupportedKeyWord(-10063),

    /**
     * Unable to delete database
     */
    UnableToDeleteDb(-10064),

    /**
     * Could not create database
     */
    CouldNotCreateDb(-10067),

    /**
     * Invalid property value type
     */
    InvalidPropertyValueType(-10069),

    /**
     * Invalid use of expand
     */
    InvalidUseOfExpand(-10070),

    /**
     * Invalid navigation property
     */
    InvalidNavigationProperty(-10071),

    /**
     * Invalid use of select
     */
    InvalidUseOfSelect(-10072),

    /**
     * Selection of non-expanded item
     */
    SelectOfNonExpandedItem(-10073),

    /**
     * Iinvalid property following non-navigation property in select
     */
    FollowedPropertyInSelect(-10074),

    /**
     * Invalid use of top
     */
    InvalidUseOfTop(-10075),

    /**
     * Invalid use of skip
     */
    InvalidUseOfSkip(-10076),

    /**
     * Order by on a non-expanded item
     */
    OrderByOfNonExpandedItem(-10077),

    /**
     * Invalid use of order by
     */
    InvalidUseOfOrderBy(-10078),

    /**
     * error statement not prepared
     */
    ErrorStmtNotPrepared(-10081),

    /**
     * Invalid use of filter
     */
    InvalidUseOfFilter(-10082),

    /**
     * Filter expression must has boolean type
     */
    FilterMustBeBoolean(-10083),

    /**
     * Invalid Arithmetic expression type
     */
    InvalidArithmeticType(-10084),

    /**
     * Types not promotable
     */
    TypesNotPromotable(-10085),

    /**
     * Generic filter error
     */
    GenericFilterError(-10086),

    /**
     * Types not comparable
     */
    TypesNotComparable(-10087),

    /**
     * Invalid boolean expression
     */
    BooleanRelationOpError(-10088),

    /**
     * Invalid boolean expression type
     */
    InvalidBooleanType(-10089),

    /**
     * Invalid EdmType name
     */
    InvalidEdmTypeName(-10090),

    /**
     * Unsupported method call
     */
    UnsupportedMethodCall(-10091),

    /**
     * Unknown method call
     */
    UnknownMethodCall(-10092),

    /**
     * Invalid parameter type
     */
    InvalidParameterType(-10093),

    /**
     * Invalid parameter count
     */
    InvalidParameterCount(-10094),

    /**
     * Cast to boolean
     */
    CastToBoolean(-10095),

    /**
     * Invalid member expression end
     */
    InvalidMemberExpressionEnd(-10096),

    /**
     * Invalid navigation property multiplicity
     */
    InvalidNavPropMultiplicity(-10097),

    /**
     * Invalid cast EdmType
     */
    InvalidCastEdmType(-10098),

    /**
     * Invalid path segment after CType
     */
    InvalidPathSegmentAfterCType(-10099),

    /**
     * Invalid path segment after EType
     */
    InvalidPathSegmentAfterEType(-10100),

    /**
     * No metadata document
     */
    NoMetadataDoc(-10101),

    /**
     * Specified entity key exists
     */
    SpecifiedEntityKeyExists(-10103),

    /**
     * Error committing database transaction
     */
    ErrorCommittingDbTransaction(-10104),

    /**
     * Error generating entity id
     */
    ErrorGeneratingEntityId(-10105),

    /**
     * Invalid link address
     */
    InvalidLinkAddress(-10106),

    /**
     * Error to update an entity that does not exist
     */
    ErrorUpdateEntityNotExist(-10107),

    /**
     * Error to update a stream property of an entity that does not exist
     */
    ErrorUpdateStreamNotExist(-10109),

    /**
     * Got error when retrieving service document
     */
    NoServiceDoc(-10110),

    /**
     * Fatal internal error
     */
    FatalInternalError(-10111),

    /**
     * Got error to update an entity with type different as the metadata
     */
    ErrorUpdateEntityWrongType(-10119),

    /**
     * Got error to add a link with type different as the metadata
     */
    ErrorAddingLinkWrongType(-10120),

    /**
     * Got error to use count option too many times
     */
    InvalidUseOfInlineCount(-10124),

    /**
     * Got error to delete a primary entity
     */
    CannotDeletePrimaryEntity(-10125),

    /**
     * Got error to generate an ETag value
     */
    ErrorGeneratingETag(-10127),

    /**
     * Got error to verify ETags because If-Match header string
     * differs from express ETags
     */
    ErrorETagsDiffer(-10128),

    /**
     * LinkEntity’s source entity does not exist
     */
    LinkSourceNotExist(-10129),

    /**
     * LinkEntity’s linked entity does not exist
     */
    LinkLinkedNotExist(-10130),

    /**
     * Adding another link violates cardinality requirements
     */
    ModifyLinkViolatesCardinality(-10131),

    /**
     * Invalid download subset entity set name
     */
    InvalidDownloadSubset(-10132),

    /**
     * Failed to find the defining query
     */
    DefiningQueryNotFound(-10133),

    /**
     * Found an invalid defining query
     */
    InvalidDefiningQuery(-10134),

    /**
     * The name of a defining query exceeds its size limit
     */
    DefiningQueryNameTooLong(-10135),

    /**
     * Found an invalid entity exists parameter
     */
    InvalidEntityExistsParameter(-10136),

    /**
     * Shim passed nil for store options
     */
    ShimStoreOptionsNotProvided(-10137),

    /**
     * Missing service root
     */
    MissingServiceRoot(-10138),

    /**
     * Got error when getting request with a negative pagesize
     */
    InvalidPageSize(-10139),

    /**
     * Shim passed nil for username
     */
    MissingUsername(-10141),

    /**
     * Shim passed nil for password
     */
    MissingPassword(-10142),

    /**
     * Shim passed nil for store name
     */
    MissingStoreName(-10143),

    /**
     * Shim passed nil for store path
     */
    MissingStorePath(-10144),

    /**
     * Shim passed nil for request
     */
    ShimMissingRequest(-10145),

    /**
     * Shim passed an unsupported request type
     */
    RequestTypeNotSupported(-10146),

    /**
     * No payload is provided
     */
    MissingPayload(-10147),

    /**
     * A invalid payload is provided
     */
    InvalidPayloadType(-10148),

    /**
     * Error to drop a non-existing database
     */
    DropDbNotFound(-10149),

    /**
     * Fail to Drop database
     */
    CouldNotDropDb(-10150),

    /**
     * Fail to compute basic auth
     */
    ErrorComputingBasicAuth(-10151),

    /**
     * Found an invalid use of skip token query option
     */
    InvalidUseOfSkipToken(-10152),

    /**
     * Found an invalid pair of skip and skiptoken system query options
     */
    InvalidSkipWithSkipToken(-10153),

    /**
     * Invalid skip token item count
     */
    InvalidSkipTokenItemCount(-10154),

    /**
     * Invalid skip token item type
     */
    InvalidSkipTokenItemType(-10155),

    /**
     * Invalid custom header
     */
    InvalidCustomHeader(-10156),

    /**
     * Shim did not allocate all properties to their respective entity
     */
    ShimAllocatePropsEntMissing(-10157),

    /**
     * Invalid entity type
     */
    InvalidEntityType (-10158),

    /**
     * Multiple entities having the same key in bulkCRUD call
     */
    MultiEntitiesHaveSameKey  (-10159),

    /**
     * Error when sending request queue to server
     */
    ErrorUploadingRequestQueue  (-10160),

    /**
     * Error when sending request queue to server but there is already an upload in progress
     */
    ErrorUploadAlreadyInProgress  (-10161),

    /**
     * Update entity denied
     */
    UpdateEntityDenied(-10163),

    /**
     * Can not process the request
     */
    ErrorExecutingRequest(-10164),

    /**
     * HTTP method is not provided for offline OData operation
     */
    MethodNotProvided(-10165),

    /**
     * Invalid path for requested HTTP method
     */
    InvalidPathForMethod(-10166),

    /**
     * Invalid request payload
     */
    WrongRequestPayload(-10167),

    /**
     * OData 'query' operation expected
     */
    BatchQueryOperationExpected(-10168),

    /**
     * Empty batch
     */
    EmptyBatch(-10169),

    /**
     * Empty changeSet
     */
    EmptyChangeSet(-10170),

    /**
     * Not allowed batch object in a batch
     */
    InvalidBatchObject(-10171),

    /**
     * Not allowed batch object under a changeSet object
     */
    InvalidChangeSetObject(-10172),

    /**
     * Invalid custom cookie
     */
    InvalidCustomCookie(-10173),

    /**
     * The url does not have a host part.
     */
    MissingHost(-10174),

    /**
     * There is non number part in the port of the URL
     */
    InvalidPort(-10175),

    /**
     * Shim passed nil for identity password
     */
    MissingIdentityPassword(-10176),

    /**
     * Shim passed nil for identity
     */
    MissingIdentityFile(-10177),

    /**
     * Shim passed identity over http
     */
    IdentityOverHttp(-10178),

    /**
     * Shim passed certificate over http
     */
    CertificateOverHttp(-10179),

    /**
     * Found a read operation in a changeset
     */
    ReadInChangeSet(-10181),

    /**
     * Got error when getting request with a max page size less than page size
     */
    InvalidMaxPageSize(-10182),

    /**
     * Got error when update a key property
     */
    CannotUpdateKeyProperty(-10183),

    /**
     * Got error to update a entity with null property to a non-null property
     */
    NullifyingNonNullProperty(-10184),

    /**
     * Got error when the value is not a valid GUID string.
     */
    InvalidGuidValue(-10185),

    /**
     * Cannot open a store which is upgraded by newer version of shim or mcoc.
     */
    StoreVersionTooNew(-10186),

    /**
     * Cannot find an EntitySet or EntityType for the request URL.
     */
    NoESetOrETypeForUrl(-10188),

    /**
     * Cannot replace store in satellite.
     */
    ReplaceDbFailed(-10190),

    /**
     * Service root must be an absolute URL.
     */
    ServiceRootNotAbsolute(-10191),

    /**
     * Mode for calling onReceiveRequestResponse is required.
     */
    RequestModeMissing(-10192),

    /**
     * Error to delete link entity that does not exist
     */
    ErrorDeleteLinkNotExist(-10193),

    /**
     * Internal error: shim should not set isLocal flag on SyncState of an entity in an entityset defined without isLocal=true
     */
    InvalidEntitySetWithIsLocal(-10194),

    /**
     * Started store open without an Android Context
     */
    AndroidContextNotProvided(-10195),

    /**
     * Unknown request object for fatal error
     */
    ShimUnknownRequestObject(-10196),

    /**
     * Something in producer threads went wrong.
     */
    ProducerError(-10197),

    /**
     * Cannot find resource
     */
    ResourceNotFound(-10198),

    /**
     * Store delegate not set when callback onOpenStore or onCloseStore is called in iOS shim
     */
    IosShimMissingStoreDelegate(-10199),

    /**
     * Store delegate not set when callback onOpenStore or onCloseStore is called in Java shim
     */
    JavaShimMissingStoreDelegate(-10200),

    /**
     * An entity has not get synced back from server
     */
    CannotPutLocalEntity(-10201),

    /**
     *  Tried to drop a database that has one or more database connections to it
     */
    DropDbInUse(-10202),

    /**
     * GlobalInit was not called
     */
    NotGlobalInit(-10203),

    /**
     * Error providing trust material to the SSL connection factory
     */
    AndroidCertStoreError(-10209),

    /**
     * Request has failed, failure details can be retrieved from the Request Properties
     */
    RequestFailedSeeResponse(-10211),

    /**
     * Deep Inserts are not supported
     */
    DeepInsertsNotSupported(-10212),

    /**
     * The URL in the MultiPartBatch is for a Deep Insert, use MultiPartBatchDeepInsert
     */
    DeepInsertToEntitySet(-10213),

    /**
     * Error to download multiple streams, remove some of them from the requestUrlsForMediaStrean attribute.
     */
    TooManySystemDownloads(-10214),

    /**
     * Streams not supported
     */
    MediaStreamsNotSupported(-10215),

    /**
     * Url for stream request was generated - not provided by shim
     */
    GeneratedUrlForStreamRequest(-10216),

    /**
     * Invalid stream url
     */
    InvalidStreamUrl(-10217),

    /**
     * The stream url provided does not belong to a media entity.
     */
    NonMediaEntityInStreamRequest(-10218),

    /**
     * One more request is called which is not a stream request. Please call this request separately after onReceiveRequest call for all stream requests is completed.
     */
    NoStreamRequest(-10219),

    /**
     * The stream url needs to identify a single entity
     */
    ExpandInStreamUrl(-10220),

    /**
     * Trying to stream into an invalid url
     */
    StreamingToInvalidUrl(-10221),

    /**
     * No input stream passed to call upload stream
     */
    NoInputStreamInMediaResource(-10222),

    /**
     * No content type passed to call upload stream
     */
    NoContentTypeInMediaResource(-10223),

    /**
     * Error Reading from the input stream
     */
    ErrorReadingFromInputStream(-10224),

    /**
     * There is already a stream available for this ruid
     */
    MediaStreamAlreadyAvailable(-10225),

    /**
     * Entity does not exist for given uri
     */
    MediaEntityDoesNotExist(-10226),

    /**
     * There is already a replay request for this ruid
     */
    RequestExists(-10227),

    /**
     * Reading of streams in a batch is not supported
     */
    ReadingStreamInBatch(-10228),

    /**
     * The stream request name must be larger than or equal to 0.
     */
    InvalidStreamRequestName(-10229),

    /**
     * The stream request name exceeds its size limit
     */
    StreamRequestNameTooLong(-10230),

    /**
     * There are requests requires streams but there is no registered RequestsListener
     */
    AndroidStreamListenerMissing(-10231),

    /**
     * Cannot identify the stream download request
     */
    WrongMethodForStreamRead(-10232),

    /**
     * Cannot identify the regular download request
     */
    WrongMethodForNonStreamRead(-10233),

    /**
     * A request for downloading the media stream already exists.
     */
    RequestForMediaStreamExists(-10234),

    /**
     * Entity with deleteOnLinkDeletion cannot have isLocal or isError in the same EntitySet
     */
    UpdateBindingToEntitySet(-10235),

    /**
     * An entityset has both the isError feature and the ArchiveErrors feature enabled
     */
    InvalidEntitySetWithIsError(-10236),

    /**
     * The value for a property exceeded maximum length facet defined in the metadata.
     */
    ValueExceedsMaxLengthFacet (-10237),

    /**
     * The downloaded row exceeded the page size to be downloaded
     */
    RowExceedsPageSize (-10239),

    /**
     * Invalid Query for Archive Entity
     */
    InvalidQueryForArchiveEntity (-10241),

    /**
     * Invalid characters in the store name
     */
    InvalidStoreName (-10242),

    /**
     * Invalid characters in the store path
     */
    InvalidStorePath (-10243),

    /**
     * Invalid characters in the store encryption key
     */
    InvalidStoreEncryptionKey (-10244),

    /**
     * Unsupported stream in deep insert
     */
    UnsupportedStreamInDeepInsert (-10245),

    /**
     * Modifying stream in batch is not supported
     */
    ModifyingStreamInBatch (-10246),

    /**
     * Not allowed a Service root change event between the last event and the closing event of a copy store.
     */
    ServiceRootChanged (-10248),

    /**
     * Non NSString key or value in custom header
     */
    NonNSStringCustomHeader (-10249),

    /**
     * When shim didn't handle the unknown type, offline odata cannot handle it and report this error.
     */
    NotHandleUnknownType (-10251),

    /**
     * Error that a geospatial property value is failed to be encoded into json format.
     */
    ErrorEncodingJson (-10252),

    /**
     * Cannot find EntitySet for the given EntityType.
     */
    NoESetForEType (-10253),

    /**
     * The EntityType is mapped to two or more EntitySets based on server metadata.
     */
    AmbiguousESetForEType (-10254),

     /**
     * A storePath string provided to SCP server has a value longer than 64 characters.
     */
    InvalidStorePathScp (-10256),

    /**
     * A pageSize string provided to SCP server has a value larger than 2 digits long.
     */
    InvalidPageSizeScp (-10257),

    /**
     * A string value provided to SCP server exceeds its size limit.
     */
    InvalidValue (-10259),

    /**
     *  The data type is not supported by SCP server offline sync
     */
    DataTypeNotSupportedScp (-10260),

    /**
     * The odata download stream request has no read-edit-link to suppose downloading. During request queue processing.
     */
    NoReadEditLinkForDownloadStream (-10262),

    /**
     * The odata upload stream request has no edit-link to suppose uploading. During request queue processing.
     */
    NoEditLinkForUploadStream (-10263),

    /**
     * The stream type provided in online request during request queue processing for an upload stream is invalid.
     */
    InvalidStreamTypeForUploadStream (-10264),

    /**
     * Cookies with mandatory settings are called but the required ones are not available.
     */
    MandatoryCookiesNotAvailable (-10265),

    /**
     * A system query option is not supported for the request constructed to target SCP/CP.
     * Or an unsupported fragment is found in the request URL which contains it.
     */
    InvalidSystemQueryOption (-10266),

    /**
     * The odata delete link request has no bind address information to assocaite to at post request stage.
     */
    NoTargetEntityForDeleteLink (-10267),

    /**
     * The required URL can't be determined by internal query.
     */
    UnableToDetermineUrl(-10268),

    /**
     * Invalid Edm Decimal format.
     */
    InvalidEdmDecimal(-10269),

    /**
     * Duplicated variable in lambda expression with a nested scenario.
     */
    DuplicatedNestedLambdaVariable(-10270),

    /**
     * Lambda expression navigation path is invalid.
     */
    InvalidLambdaNavPath(-10271),

    /**
     * The expression inside lambda expression is not Boolean.
     */
    NonBooleanLambdaExpression(-10272),

    /**
     * Variable of lambda expression is used in a wrong place.
     * e.g. value of Value Collection/Enum/Complex etc.
     */
    InvalidLambdaVariableUse(-10273),

    /**
     * Syntax error occurs in JSON response text.
     */
    JsonSyntaxError(-10274),

    /**
     * The request to be fixed is not a POST/PUT.
     */
    FixingRequestNotSupported(-10275),

    /**
     * The name part of a header is not supported by the server.
     */
    HttpHeaderNotSupported(-10276),

    /**
     * Reading from the input stream for a stream upload request failed.
     */
    ReadingReqEntityNotSupported(-10277),

    /**
     * Values for properties of a complex type is not consistant in a property tree or its required properties are not set.
     */
    InvalidComplexType(-10278),

    /**
     * RemoveAfterUpload specified for a request which is not delayed, not a POST and not based on stream.
     */
    InvalidUseOfRemoveAfterUpload(-10279),

    /**
     * RemoveAfterUpload not supported for this request in current mode due to stream property or change dependence.
     */
    RemoveAfterUploadNotSupported(-10280),

    /**
     * Invalid bind on top level entity creation
     */
    InvalidBindOnPrincipalEntity(-10281),

    /**
     * Invalid Content-ID format
     */
    InvalidHeaderFormat(-10283),

    /**
     * Invalid Content-ID format: Not a key value
     */
    InvalidHeaderFormatNotKey(-10284),

    /**
     * Invalid Content-ID format: Entity does not exist
     */
    InvalidHeaderFormatEntityNotFound(-10285),

    /**
     * Invalid Content-ID format: Not an entity definition
     */
    InvalidHeaderFormatNotEntity(-10286),

    /**
     * Invalid Content-ID format: Invalid format
     */
    InvalidHeaderFormatFormat(-10287),

    /**
     * Fail to update relationship
     */
    FailToUpdateRelationship (-10289),

    /**
     * Fail to remove a relationship.
     */
    FailToRemoveRelationship (-10290),

    /**
     * The getAutentificationStreamParms function of the Request Listener, iOS, only. Invalid parameter(s) discovered.
     */
    GetAuthStreamParmsFailure (-10291),

    /**
     * Fail to connect to the server
     */
    FailedToConnectToServer (-10292),

    /**
     * In batch delete the ErrorArchive is not allowed.
     */
    DeletingErrorArchiveInBatch (-10293),

    /**
     * Error to delete an entity that does not exist
     */
    ErrorDeleteEntityNotExist(-10294),

    /**
     * Error to delete a stream property of an entity that does not exist
     */
    ErrorDeleteStreamNotExist(-10295),

    /**
     * Missing data in the result of a ErrorArchive query
     */
    MissingInfoForTransactionMerge(-10296),

    /**
     * Got error to sample and defaltrequest entity. Wrong name for the defining query.
     */
    InvalidDefiningQueryName(-10297),

    /**
     * The server side does not provide ErrorArchiveRequestUrl for EntitySet in its metadata.
     */
    GeneratedUrlForDefiningQuery(-10298),

    /**
     * Invalid ErrorArchiveRequestUrl for EntitySet in the server metadata file
     */
    InvalidUrlForDefiningQuery(-10299),

    /**
     * The request url does not contain any stream property
     */
    NoMediaStreamsInUrl(-10300),

    /**
     * The request url does not identify a single entity
     */
    UrlDoesNotIdentitySingleEntity(-10301),

    /**
     * Illegal value for a given type
     */
    IllegalValue (-10302),

    /**
     * Error to cancel a non-existing DownloadOperation
     */
    ErrorCancelNoDownload (-10303),

    /**
     * Error to cancel a non-existing UploadOperation
     */
    ErrorCancelNoUpload (-10304),

    /**
     * Error to start a system refresh while there is an existing refresh operation.
     */
    ErrorSystemRefreshInProgress (-10305),

    /**
     * A content-id reference to a newly created entity is used on the same EntitySet as the newly created entity
     */
    NonContentIdReferenceToNewEntity (-10306),

    /**
     * A content-id reference to a newly created entity is specified in a Link URI
     */
    NonContentIdReferenceToNewEntityLinks (-10307),

    /**
     * The setLink function was called with a Content-ID reference to a newly created entity, but
     * this entity has not been created in the request queue yet.
     */
    NonContentIdReferenceToNewEntityBinds (-10308),

    /**
     * Metadata is not loaded yet. For Java shim only.
     */
    MetadataNotLoaded (-10309),

    /**
     * Entity set not found.
     */
    EntitySetNotFound (-10310),

    /**
     * Property not found, fully qualified type for the error.
     */
    PropertyNotFoundFullType (-10311),

    /**
     * Property not found, namespace type for the error.
     */
    PropertyNotFoundNsType (-10313),

    /**
     * iOS: Error execute sendStore method.
     * Java: Error copyFile from one path to another path.
     */
    SendStoreFailed (-10314),

    /**
     * Cannot have the last download updated and retrieving error archive tuples, when there is an ongoing send store operation.
     */
    UpsertedLastDownloadWithErrorArchive (-10315),

    /**
     * iOS: Not supported the operation for Send Store in current configuration.
     * Java: Not supported send store operation for platforms other than Android and iOS.
     */
    SendStoreNotSupported  (-10316),

    /**
     * Found an invalid value for Timeout of the Http Request
     */
    InvalidTimeoutValue  (-10317),

    /**
     * The given EdmType to xscript is not a supported one.
     */
    InvalidEdmTypeToXScript (-10318),

    /**
     * The value cannot be converted to the target supported data type.
     */
    InvalidDataTypeFromXScript (-10319),

    /**
     * Invalid response type to xscript.
     */
    InvalidResponseTypeToXScript (-10320),

    /**
     * Getting or setting iOS & Android property is called not at OPEN or CLOSE state of the store
     */
    InvalidStoreState (-10321),

    /**
     * Request type is not one of the valid request types.
     */
    InvalidRequestType (-10322),

    /**
     * Failed to determine media type of content of request
     */
    InvalidMediaType (-10323),

    /**
     * Batch Type is not valid.
     */
    InvalidBatchType (-10325),

    /**
     * Entity is not allowed to create, update or delete.
     */
    InvalidEntityOperation (-10326),

    /**
     * Link is not allowed to create, update or delete.
     */
    InvalidLinkOperation (-10327),

    /**
     * Authentication request timed out in iOS shim
     */
    AuthenticationTimeout (-10328),

    /**
     * hasRelativesWithPendingChanges for entity or requires IsLocal="true"
     */
    InvalidEntitySetWithPending (-10329),

    /**
     * The function hasLocalRelatives should be called on Request Queue entries to see if the referenced entity has any local relatives.
     */
    InvalidUseOfHasLocalRelatives (-10330),

    /**
     * The function hasRelativesWithPendingChanges should be called on Request Queue entries to see if the referenced entity has any relatives with pending changes.
     */
    InvalidUseOfHasRelativesWithPendingChanges (-10331),

    /**
     * TransactionId is not a string.
     */
    InvalidStringTransactionId (-10333),

    /**
     * TransactionId have no associated entity.
     */
    NoTransactionIdAssociated (-10334),

    /**
     * TransactionId have entity with temp-id and therefore have no entity ID yet.
     */
    TransactionIdFromNewEntity (-10335),

    /**
     * GenerateTransactionId only supports entities.
     */
    InvalidRequestForGenerateTransactionId (-10336),

    /**
     * Could not determine entity of transaction id
     */
    CouldNotDetermineEntityIdForTransactionId (-10337),

    /**
     * Error cleaning the ErrorArchive table because an upload is in progress.
     */
    ErrorErrorArchiveDeleteWhileUploadInProgress (-10338),

    /**
     * Operation upload was interupted by number of failures when uploading to SCP
     */
    SyncFileOperationInterrupted (-10339),

    /**
     * Server error when uploading store file
     */
    SyncFileFailedServerError (-10340),

    /**
     * There is partially upload attempt
     * Bad status or exception from SCP
     */
    SyncFileFailedBadStatusRetry (-10341),

    /**
     * There is fully retried upload attempt
     * Bad status or exception from SCP
     */
    SyncFileFailedBadStatus (-10342),

    /**
     * Upload requires credentials
     */
    SyncFileFailedAuthRequired (-10343),

    /**
     * Invalid character was found
     */
    SyncFileFailedInvalidCharacter (-10344),

    /**
     * Url host was not found in the host table
     */
    SyncFileFailedHostNotFound (-10345),

    /**
     * Socket connect failed
     */
    SyncFileFailedSocketConnect (-10346),

    /**
     * Communication error (socket error). Retry failed for communication errors
     */
    SyncFileCommunicationError (-10347),

    /**
     * The upload file reported fail, but has no further information about it
     */
    SyncFileDefault (-10348),

    /**
     * All re-attempts to upload the file have failed
     */
    SyncFileMaxRetry (-10349),

    /**
     * EntityInstance is instantiated with EntityType(Entity) relevant to MDSO application in MDC application
     */
    CreateReadonlyEntityInstance (-10350),

    /**
     * When obtaining RequestQueue entry from construction of OnReceivedReqeust/Corequest the Url has query and entityset not read only
     * EntityInstance query result has entityset not read-only
     */
    QueryOnWrongEntitySet(-10351),

    /**
     * Attempts to access a entity set directly instead of using a query, and the entity set is not a definingQuery result.
     */
    CannotAccessEntitySetDirectly(-10352),

    /**
     * When retrieving an entity instance by ID, the entity ID provided is missing.
     */
    MissingEntityId (-10353),

    /**
     * When no entity exists in the database for a given EntityID.
     */
    NoEntityFoundWithId (-10354),

    /**
     * Error to undo a request that is not the local last, in a successfully sent upload.
     */
    ErrorNothingCanBeUndone (-10355),

    /**
     * Error to undo a request if current client version's can not process some request bodies in the ErrorArchive table from an uploaded doc.
     */
    ClientUpgradeNeededForUndo (-10356),

     /** Json input stream includes invalid Unicode sequence */
    JsonInvalidUnicodeSequence (-10358),

    /**
     * Trying to downscale a decimal number to a scale of 0
     */
    InvalidValueDecimalScaleToZero (-10359),

    /**
     * Has concurrent replays in request queue and per replay one or more of them are related to media streams.
     */
    ConcurrentMediaStreamModificationsNotSupported (-10360),

    /**
     * A changeset combines request(s) from Concurrent requests and streams.
     */
    ConcurrentChangeSetWithMediaStreamNotSupported (-10361),

    /**
     * Error generating temp table
     */
    ErrorGeneratingTempTable(-10362),

    /**
     * A given GenerateRequestQueueTransactionId parameter exceeds the 16 bit limit.
     */
    InvalidStringUploadCategory (-10363),

    /**
     * Assigning a Content-Id is not allowed if the generateUploadCategory property has been set on LOData Offline OData.
     */
    GenerateIdNotAllowedWhenUpload (-10364),

    /**
     * GenerateRequestQueueTransactionId only supports entities in LOData Offline OData.
     */
    InvalidRequestForGenerateUploadCategory (-10365),

    /**
     * The request queue was empty when calling generateRequestQueueTransactionId()
     */
    UploadCategoryFromNewEntity (-10366),

    /**
     * Error to call generateRequestQueueTransactionId() when queue has a reference to new entity but no category value associated.
     */
    NoUploadCategoryAssociated (-10367),

    /**
     * Error that the store has lost the request of a download, when Synchronization notifies its completion.
     */
    ServerLostDownload (-10368),

    /**
     * Error to FunctionImport Url does not exist in MetaData when onReceivedRequest of FunctionImport Url.
     */
    NoFunctionImportForUrl (-10369),

    /**
     * FunctionImports feature is not supported in MDSO/MDC
     */
    FunctionImportsNotSupported (-10370),

    /**
     * Cannot perform a V4 get function request
     */
    GetFunctionImportNotSupported (-10371),

    /**
     * A request URL found has a segment of function import but the referred function import is not supported for current operation mode.
     */
    InvalidEntitySetOrFunctionImport (-10373),

    /**
     * Unsupported HTTP verb for function import.
     */
    InvalidFunctionImportVerb (-10374),

    /**
     * A received generateUploadCategory exceeds the 16 bit limit specified by the modeler of the application.
     */
    InvalidUploadCategory (-10375),

    /**
     * GenerateUploadCategory only supports LOData Offline supported request queue entries.
     */
    InvalidRequestForGenerateUploadCategoryLOData (-10376),

    /**
     * Assigning a generateUploadCategory to the changeset is not allowed since it is already been set or not all content-id have been set.
     */
    NoUploadCategoryAssociatedLOData (-10377),

    /**
     * Assigning a Content-Id is not allowed if the generateUploadCategory property has been set on LOData Offline OData.
     */
    GenerateIdNotAllowedWhenUploadLOData (-10378),

    /**
     * Due to a download conflict found in contents of the server incoming the SCP Mobile Service to IDS server failed.
     */
    SyncFileFailedDownloadConflict (-10379),

    /**
     * Error to trigger a download when the previous operation isn't complete.
     */
    SubsetDownloadAlreadyInProgress (-10380),

    /**
     * Illegal literal value for a given type
     */
    IllegalLiteralValue (-10381),

    /**
     * Offline OData was not able to convert the value into an unsigned byte.
     */
    ConversionError (-10382),

    /**
     * In Offline OData an invalid parameter is represented by the enum.
     */
    InvalidParameterTypeTimeOfDay (-10383),

    /**
     * In Offline OData, attempts to specify two dates with a subtraction operation failed
     */
    InvalidParameterTypeDate (-10384),

    /**
     * Addition or subtraction operation is applied illegaly between Datetimeoffset type and Timeofday/Date type
     */
    InvalidDurationOperation (-10385),

    /**
     * Error to sample and defaltrequest entity. Wrong position for $ref segment in the request URL. It should appear after $links
     */
    InvalidPathSegmentAfterRef (-10386),

    /**
     * Error to sample and defaltrequest entity. Cannot have key predicates before $ref segment in the request URL. It should appear after $links
     */
    InvalidKeyPredBeforeRef (-10387),

    /**
     * Parsed request URL does not contain any '$id' segment from OnReceivedRequest.
     */
    MissingIdForDollarEntity (-10388),

    /**
     * Invalid use of '$id' query option in Request URL from OnReceivedRequest.
     */
    InvalidIdQueryOption (-10389),

    /**
     * Error that Delete request do not have ID Header in the Url
     */
    MissingIdForDeleteRef (-10390),

    /**
     * Invalid use of '$id' reference for entity
     */
    InvalidUseOfDollarId (-10391),

    /**
     * Request specified does not refer to the same entity as the $id query option
     */
    IdResourcePathMismatch (-10392),

    /**
     * the content-id 'n' occurs multiple times.
     */
    DuplicateContentId (-10393),

    /**
     * An invalid content-id was generated.
     */
    ErrorGeneratingContentId (-10394),

    /**
     * Invalid path segment following a '*' segment.
     */
    InvalidPathSegmentFollowingStar (-10395),

    /**
     * Unsupported OData Version in the metadata doc
     */
    UnsupportedODataVersion  (-10396),

    /**
     * SCP could not find the file uploaded for a deploy file for a new instance.
     */
    SyncFileFailedDeployFileNotFound (-10397),

    /**
     * Error to cancel when there is no operation in progress.
     */
    ErrorCancelNoOperation(-10398),

    /**
     * Error to refresh the cache of the current encryption key value, when changing the encryption key of the store using sendStore..
     */
    ChangeSendStoreEncryptionKeyFailed (-10399),

    /**
     * Error registering the new encryption key for the sendStore operation.
     */
    SendStoreWithNewEncryptionKeyFailed (-10400),

    /**
     * Error copying store file before sendStore operation.
     */
    SendStoreCopyStoreFailed (-10401),

    /**
     * Error copying the request queue entries of the database for the send store operation.
     */
    SendStoreCopyRequestQueueFailed (-10402),

    /**
     * Error renaming the file on the device for the sendStore operation.
     */
    SendStoreRenameFailed (-10403),

    /**
     * Error getting the file size for the sendStore operation.
     */
    SendStoreGetSizeFailed (-10404),

    /**
     * Media stream property should not be specified in $orderby
     */
    CannotOrderByStreamProperty (-10405),

    /**
     * Media stream property should not be specified in $filter
     */
    StreamPropertyInFilter (-10406),

    /**
     * Navigation property should not follow the stream property in request url
     */
    InvalidPathSegmentAfterStream (-10407),

    /**
     * The property path leads to the stream property is too long
     */
    StreamPropertyPathTooLong (-10408),

    /**
     * The odata delete stream request has no edit-link to suppose deletion.
     */
    NoEditLinkForDeleteStream   (-10409),

    /**
     * Error cannot handle the metadata document and must upgrade the store if the store can be upgraded.
     * In SAP MDC JS, error to upgrade store (auto-upgrade) and it is not allowed by current application configuration.
     */
    SchemaUpgradeNotAllowed (-10410),

    /**
     * No such user created request.
     */
    RequestNotExists(-10411),

    /**
     * Is associated with an ongoing callback..
     */
    RequestBeingRemoved(-10412),

    /**
     * Remove defining query not enabled on the store
     */
    RemoveDefiningQueryNotEnabled(-10413),

    /**
     * Remove defining query not supported when there is an ongoing partial download
     */
    RemoveDefiningQueryWithPartialDownload(-10414),

    /**
     * Remove defining query not supported when there is pending changes in the entity set
     */
    RemoveDefiningQueryWithPendingChanges(-10415),

    /**
     * Enum name cannot be 'hash', 'get' or 'allProperties'.
     */
    DisqualifiedEnumName(-10416),

    /**
     * Enum value cannot be 0.
     */
    InvalidEnumValue(-10417),

    /** Enum type should be kEnumTypeString or kEnumTypeInteger.
     */
    InvalidEnumType(-10418),

    /** 2nd param in has() is a different Enum type from 1st param.
     */
    DiffEnumTypeForHas(-10419),

    /** Array in isArray is Nil.
     */
    ArrayIsNil(-10420),

    /** 2nd param is a integer length longer than array length;.
     */
    NoEnoughLengthForArray(-10421),

    /** Invalid NSString or NSString has empty value.
     */
    InvalidNSString(-10422),

    /** Rebootstrap is not allowed
     */
    ReBootstrapNotAllowed (-10423),

    /** Current user was not provided
     */
    CurrentUserWasNotProvided(-10424),

    /** Has error when upload previous user's changes
     */
    HasErrorWhenUploadPreviousUserChanges(-10425),

    /** Has pending requests when user switch
     */
    HasPendingRequestsWhenUserSwitch(-10426),

    /** Size of send store note is larger than maximum allowed
     */
    SendStoreNoteTooLong(-10427),

    /** Not supported function call in Data Service Building Block
     */
    FunctionsNotSupported(-10428),

    /** Not supported action call in Data Service Building Block
     */
    ActionsNotSupported(-10429),

    /** Not supported Collection parameter of action call and composable function call.
     */
    CollectionParametersNotSupported(-10430),

    /**
     * The function import doesn't exist
     */
    NoFunctionForUrl(-10433),

    /**
     * The Action doesn't exist
     */
    NoActionForUrl(-10434),

    /**
     * Bound actions and functions are not supported.
     */
    BoundDataMethodsNotSupported(-10435),

    /**
     * The specified value for the parameter is invalid.
     */
    InvalidParameterValue(-10436),

    /**
     * The specified parameter is unrecognized.
     */
    UnrecognizedParameter(-10437),

    /**
     * The specified HTTP method is invalid for action in V4.
     */
    InvalidHttpMethodForActionV4(-10438),

    /**
     * The NSOject parameter for parameterNamed is nil but the parameter is not nullable
     */
    NullifyingNonNullParameter(-10439),

    /**
     * The NSOject parameter for parameterNamed is not an instance of the right data type and cannot be converted
     */
    UnrecognizedDataType(-10440),

    /**
     * This method name is invalid.
     */
    InvalidMethodName(-10441),

    /**
     * The binding parameter given and the binding parameter required by the data services building block differ from each other.
     */
    BindingParameterMismatch(-10442),

    /**
     * At least one non-nullable paramater is missing.
     */
    MissingNonNullableParameters(-10443),

    /**
     * Function import binding type not supported.
     */
    BindingParameterTypeNotSupported(-10444),

    /**
     * Bind to non exist entity doesn't supported.
     */
    BindToNonExistEntity(-10446),

    /**
     * Unsupported collection property item select for entity query
     **/
    UnsupportedSelectCollectionPropertyItem(-10447),

    /**
     * Invalid path segment after collection property
    */
    InvalidPathSegmentAfterCollectionProperty(-10448),

    /**
     * Orderby collection property item not support
     */
    OrderByCollectionPropertyItemNotSupport(-10449),

    /**
     * Orderby collection property item count not support
     */
    OrderByCollectionPropertyItemCountNotSupport(-10450),

    /**
     * Order entity by collection property is not supported
     */
    OrderEntityByCollectionProperty(-10451),

    /**
     * Filter by collection property item not support
     */
    FilterByCollectionPropertyItemNotSupport(-10452),

    /**
     * Filter by collection property item count not support
     */
    FilterByCollectionPropertyItemCountNotSupport(-10453),

    /**
     * Unsupported collection type query
     */
    UnsupportedCollectionTypeQuery(-10454),

    /**
     * Invalid item index of collection
     */
    InvalidItemIndexOfCollection(-10455),

    /**
     * No such item index of collection
     */
    NoSuchItemIndexOfCollection(-10456),

    /**
     * Type is not comparable.
     * Error to compare navigation property/streaming property in In-Memory.
     */
    TypesNotComparableInMemory(-10457),

    /**
     * Error to compare complex types properties in In-Memory.
     */
    OperationNotSupportedInMemory(-10458),

    /**
     * Error to cast navigation property/streaming property in In-Memory.
     */
    UnsupportedCastInMemory(-10459),

    /**
     * Error to generate the default encryption key.
     */
    FailToGenerateDefaultEncryptionKey(-10460),

    /**
     * Error to perform an upsert of the lastDownload associated with the GuidPerTable Store,
     * when the store has an ongoing send store operation and the request queue is being copied.
     */
    UpsertedLastDownloadWithRequestQueue(-10461),

    /**
     * Error to perform a success replay query, when using the GuidPerTable Store
     */
    InvalidQueryForRequestQueue(-10462),

    /**
     * Error deleting a request from within a batch using the delegate.
     */
    DeletingRequestInBatch(-10463),

    /**
     * Not supported option for undo operation.
     */
    UnsupportedUndoOption(-10464),

    /**
     * Error to undo a request if its upload operation is in progress
     */
    ErrorDeleteRequestWhileUploadInProgress(-10465),

    /**
     * Error when connection has some interruption during transfer data.
     */
    ConnectionWasInterrupted(-10466),

    /**
     * General internal error.
     */
    GeneralInternalError(-10467),

    /**
     * When insert a new clientInstnaceId doc to MBT server has conflicts.
     */
    ConflictMbtClientInstanceId(-10468),

    /**
     * When fetching clientInstnaceId doc from MBT server has errors.
     */
    ErrorFetchingClientInstanceId(-10469),

    /**
     * When deleting clientInstnaceId doc from MBT server has errors.
     */
    ErrorDeletingClientInstanceId(-10470),

    /**
     * Duplicated key properties in the same changeset app sends to express in deep insert
     */
    DuplicatedKeyPropertiesInDeepInsert (-10471),

    /**
     * Media geospatial property should not be specified in $filter.
     */
    GeospatialPropertyInFilter(-10472),

    /**
     * geospatial property should not be set in $orderby in borderlessly
     */
    CannotOrderByGeospatialProperty(-10473),

    /**
     * Error to upgrade a store when only the metadata for client only entity is changed.
     */
    ErrorUpgradeClientOnlySchema(-10474),

    /**
     * Error to clean up client only data, when the store has any previous client database file.
     */
    ErrorPurgeClientOnlyData(-10475),

    /**
     * Error to upgrade a store without exsted previous mds store.
     */
    ErrorPreviousMetadataNotFound(-10476),

    /**
     * Error to open a store with Nil or Empty metadata.
     */
    ErrorEmptyMetadata(-10477),

     /**
     * Error to upgrade a store when the new metadata has incompatible changes with the metadata of previous store, such as changes of primary key property.
     */
    ErrorIncompatibleMetadata(-10478),

    /**
     * Error to upgrade a store when major version of metadata xml file does not match.
     */
    ErrorMetadataVersionMismatch(-10479),

    /**
     * Error to upgrade a store when server throws out error messages that the client only entity type does not exist.
     */
    ErrorMetadataClientOnlyEntityNotFound(-10480),

    /**
     * Error to generate client only schema from EDM.
     */
    ErrorGeneratingClientSchema(-10481),

    /**
     * Error to upgrade a store when server throws out error messages that there are requests targeting client only entity type.
     */
    ErrorClientOnlyRequestsExist(-10482),

    /**
     * Error to modify a principal relation with navigation key, which is false alias name through two different navigation relations
     */
    NavigationKeyDifferentWithDirectRelateEntity(-10483),

    /**
     * Error to fail to update link through navigation property.
     */
    CannotUpdateLinkThroughNavigationKey(-10484),

    /**
     * Error to change dependent property through $alias.xxx in the entity payload.
     */
    CannotUpdateDependentPropertyForNavigationKey(-10485),

    /**
     * Error to modify a replaceBinding, without dependant property through $alias.xxx in the entity payload
     */
    CannotReplaceBindingWithoutDependantProperty(-10486),

    /**
     * Error to create an entity with navigation key property in the body of create request.
     */
    CannotDirectPostEntityWithNavigationKey(-10487),

    /**
     * Error to reference the same $alias.xxx in one changeset.
     */
    PartKeyWereReferInNavigationKey(-10488),

    /**
     * Error to fail to create navigation key, which reference to the same navigation property.
     */
    KeyAliasNameIsNotUnique(-10489),

    /**
     * Error to fail to create navigation key, where key property reference to nullable key property. e.g. Entity.A.B.C.D, if A,B,C is nullable, will throw exception.
     */
    NavigationKeyCouldNotBeNullable(-10490),

    /**
     * Error to fail to locate property with navigation key string, this property probably does not exist in metadata.
     */
    CanNotLocatePropertyWithNamePath(-10491),

    /**
     * Error to create a key navigation, which principal property directly refers to nullable navigation property.
     */
    KeyPropertyRefToNullableNavigationProperty(-10492),

    /**
     * Error to modify the principal/dependent relation with navigation key, which is not a simple property.
     */
    NamePathLocatedIsNotASimpleProperty(-10493),

    /**
     * Error to create a navigation key whose entity key path and property key path are duplicated.
     */
    NavigationKeyPathIsDuplicated(-10494),

    /**
     * Error to create a definingRequest navigation key with key property pointing to a nullable complex parent node.
     */
    KeyPropertyRefToNullableComplexProperty(-10495),

    /**
     * Error to modify a insert link or update link, with key property pointing to a nullable complex parent node.
     */
    KeyPropertyRefToNullablePropertyItem(-10496),

    /**
     * Error to submit entity and creating relation through navigation key. setDefiningRequestAndEnableNavigationKeyBuilder is not called before.
     */
    KeyReferenceNotEnabled(-10497),

    /**
     * Error to modify a dependant relation with navigation key, which is false alias name through two different navigation relations.
     */
    NavigationKeyDifferentWithDependantProperty(-10498),

    /**
     * Fail to remove a relationship for navigation key.
     */
    FailToRemoveRelationshipForNavigationKey(-10500);

    /**
     * Underlying error value
     */
    private int value;

    /**
     * Constructor
     * @param    val    raw error value
     */
    OfflineODataErrorName(final int val) {
        // Stores the numeric code for this constant. Every code is negative except NoneException,
        // which is 0, so a zero raw value means no error and any nonzero value names a failure.
        // The codes are not contiguous: several numbers are skipped, for example nothing between
        // -10002 and -10005, so a code cannot be turned into a constant by offset arithmetic or by
        // indexing values(). A lookup from an int has to scan values() and compare rawValue(), and
        // it must decide for itself what to do when no constant matches, since this enum has no
        // such method. Each code appears once in the list, so a scan finds at most one match; a
        // new constant needs a number not already used, or two names would share one code and a
        // scan would return whichever is declared first.
        value = val;
    }

    /**
     * Retrieve raw value
     * @return    raw value
     */
    public int rawValue() {
        // Returns the code given at construction, never the ordinal. The ordinal follows
        // declaration order and would shift whenever a constant is added, removed or reordered,
        // while this value stays fixed; for example ErrorExecutingSqlStmt always yields -10001
        // wherever it sits in the list. Use this value, not ordinal() or name(), to compare with
        // codes that come from outside the enum, since the value is the only part of each constant
        // tied to a number.
        return value;
    }
}
