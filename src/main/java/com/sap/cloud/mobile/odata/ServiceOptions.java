package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.csdl.CsdlFetcher;
import com.sap.cloud.mobile.odata.xml.XmlElementList;

/**
 * Options for OData service definition.  Most of these have default values and should be overridden only as
 * necessary.
*/
public class ServiceOptions
{
	public final String getAvoidInPaths()
	{
		return avoidInPaths_;
	}

	public final boolean getBatchEntityOperations()
	{
		return batchEntityOperations_;
	}

	public final boolean getBatchExecuteMethods()
	{
		return batchExecuteMethods_;
	}

	public final boolean getBatchExecuteQueries()
	{
		return batchExecuteQueries_;
	}

	public final boolean getBatchLinkOperations()
	{
		return batchLinkOperations_;
	}

	public final boolean getBatchStreamOperations()
	{
		return batchStreamOperations_;
	}

	public final boolean getCacheMetadata()
	{
		return cacheMetadata_;
	}

	public final boolean getCheckQueries()
	{
		return checkQueries_;
	}

	public final boolean getCheckResults()
	{
		return checkResults_;
	}

	public final boolean getCheckVersion()
	{
		return checkVersion_;
	}

	public final String getClientInstanceID()
	{
		return clientInstanceID_;
	}

	public final boolean getCreateReturnsContent()
	{
		return createReturnsContent_;
	}

	public final CsdlFetcher getCsdlFetcher()
	{
		return csdlFetcher_;
	}

	public final int getCsdlOptions()
	{
		return csdlOptions_;
	}

	public final int getDataFormat()
	{
		return dataFormat_;
	}

	public final int getDataVersion()
	{
		return dataVersion_;
	}

	public final boolean getDatabaseOnly()
	{
		return databaseOnly_;
	}

	public final boolean getDeepUpdateDelta()
	{
		return deepUpdateDelta_;
	}

	public final boolean getDeleteWithEntityTag()
	{
		return deleteWithEntityTag_;
	}

	public final String getEntityListWrapper()
	{
		return entityListWrapper_;
	}

	public final String getEntityValueWrapper()
	{
		return entityValueWrapper_;
	}

	public final boolean getFixMissingEmptyLists()
	{
		return fixMissingEmptyLists_;
	}

	public final boolean getFixMissingNullValues()
	{
		return fixMissingNullValues_;
	}

	public final boolean getIeee754Compatible()
	{
		return ieee754Compatible_;
	}

	public final XmlElementList getIncludeElements()
	{
		return includeElements_;
	}

	public final XmlElementList getIncludeReferences()
	{
		return includeReferences_;
	}

	public final DataSchemaList getIncludeSchemas()
	{
		return includeSchemas_;
	}

	public final boolean getKeyAsSegment()
	{
		return keyAsSegment_;
	}

	public final int getLoadIfCreateStatus()
	{
		return loadIfCreateStatus_;
	}

	public final int getLoadIfUpdateStatus()
	{
		return loadIfUpdateStatus_;
	}

	public final boolean getLogErrors()
	{
		return logErrors_;
	}

	public final boolean getLogWarnings()
	{
		return logWarnings_;
	}

	/**
	 * Package-private, unlike the other getters, so it is reachable only from inside this package.
	 */
	final String getMetadataChangesFile()
	{
		return metadataChangesFile_;
	}

	public final String getMetadataFile()
	{
		return metadataFile_;
	}

	public final String getMetadataText()
	{
		return metadataText_;
	}

	public final String getMetadataURL()
	{
		return metadataURL_;
	}

	public final boolean getPatchAfterCreateMedia()
	{
		return patchAfterCreateMedia_;
	}

	public final String getPatchMethod()
	{
		return patchMethod_;
	}

	public final String getPingAccept()
	{
		return pingAccept_;
	}

	public final String getPingMethod()
	{
		return pingMethod_;
	}

	public final String getPingResource()
	{
		return pingResource_;
	}

	public final String getRegistrationFile()
	{
		return registrationFile_;
	}

	public final GuidValue getRepeatabilityClientID()
	{
		return repeatabilityClientID_;
	}

	public final String getRequiresToken()
	{
		return requiresToken_;
	}

	public final boolean getRequiresType()
	{
		return requiresType_;
	}

	public final boolean getSendOriginalRepeatability()
	{
		return sendOriginalRepeatability_;
	}

	public final boolean getSendStandardRepeatability()
	{
		return sendStandardRepeatability_;
	}

	public final boolean getSupportsAlias()
	{
		return supportsAlias_;
	}

	public final boolean getSupportsBatch()
	{
		return supportsBatch_;
	}

	public final boolean getSupportsBatchForRepeatabilityDeletion()
	{
		return supportsBatchForRepeatabilityDeletion_;
	}

	public final boolean getSupportsBind()
	{
		return supportsBind_;
	}

	public final boolean getSupportsDeleteWithClientID()
	{
		return supportsDeleteWithClientID_;
	}

	public final boolean getSupportsDeleteWithRequestID()
	{
		return supportsDeleteWithRequestID_;
	}

	public final boolean getSupportsDelta()
	{
		return supportsDelta_;
	}

	public final boolean getSupportsLink()
	{
		return supportsLink_;
	}

	public final boolean getSupportsNext()
	{
		return supportsNext_;
	}

	public final boolean getSupportsPatch()
	{
		return supportsPatch_;
	}

	public final boolean getSupportsRepeatability()
	{
		return supportsRepeatability_;
	}

	public final boolean getSupportsUnbind()
	{
		return supportsUnbind_;
	}

	public final boolean getUpdateReturnsContent()
	{
		return updateReturnsContent_;
	}

	public final boolean getUpdateWithEntityTag()
	{
		return updateWithEntityTag_;
	}

	/**
	 * Parts of paths should be avoided, e.g., alphabetic characters in path segments that are numbers or GUIDs (default none).
	*/
	public final void setAvoidInPaths(
		String avoidInPaths)
	{
		avoidInPaths_ = avoidInPaths;
	}

	/**
	 * Use a batch request for entity deletions, updates and creation (default is false).
	*/
	public final void setBatchEntityOperations(
		boolean batchEntityOperations)
	{
		batchEntityOperations_ = batchEntityOperations;
	}

	/**
	 * Use a batch request for general method execution (default is false).
	*/
	public final void setBatchExecuteMethods(
		boolean batchExecuteMethods)
	{
		batchExecuteMethods_ = batchExecuteMethods;
	}

	/**
	 * Use a batch request to combine multiple queries (default is false).
	*/
	public final void setBatchExecuteQueries(
		boolean batchExecuteQueries)
	{
		batchExecuteQueries_ = batchExecuteQueries;
	}

	/**
	 * Use a batch request for entity link and bind operations (default is false).
	*/
	public final void setBatchLinkOperations(
		boolean batchLinkOperations)
	{
		batchLinkOperations_ = batchLinkOperations;
	}

	/**
	 * Use a batch request for streaming entity data (default is false).
	*/
	public final void setBatchStreamOperations(
		boolean batchStreamOperations)
	{
		batchStreamOperations_ = batchStreamOperations;
	}

	/**
	 * Read metadata from cache (default is false).
	*/
	public final void setCacheMetadata(
		boolean cacheMetadata)
	{
		cacheMetadata_ = cacheMetadata;
	}

	/**
	 * Perform checks on the supported syntax of queries (default is true).
	*/
	public final void setCheckQueries(
		boolean checkQueries)
	{
		checkQueries_ = checkQueries;
	}

	/**
	 * Perform checks on the data types of query results (default is true).
	*/
	public final void setCheckResults(
		boolean checkResults)
	{
		checkResults_ = checkResults;
	}

	/**
	 * Check the service version against the metadata version (default is true).
	*/
	public final void setCheckVersion(
		boolean checkVersion)
	{
		checkVersion_ = checkVersion;
	}

	/**
	 * Unique identifier for the client or app on the device (default null).
	*/
	public final void setClientInstanceID(
		String clientInstanceID)
	{
		clientInstanceID_ = clientInstanceID;
	}

	/**
	 * Creating collection members returns content (default is true).
	*/
	public final void setCreateReturnsContent(
		boolean createReturnsContent)
	{
		createReturnsContent_ = createReturnsContent;
	}

	/**
	 * An instance that can fetch CSDL service metadata resources for an OData service (default null).
	*/
	public final void setCsdlFetcher(
		CsdlFetcher csdlFetcher)
	{
		csdlFetcher_ = csdlFetcher;
	}

	/**
	 * CSDL service metadata options (default is 0).
	*/
	public final void setCsdlOptions(
		int csdlOptions)
	{
		csdlOptions_ = csdlOptions;
	}

	/**
	 * The data format to use when reading or writing entity and property values (default is 2).
	*/
	public final void setDataFormat(
		int dataFormat)
	{
		dataFormat_ = dataFormat;
	}

	/**
	 * Data version for migration of cached data (default is 0).
	*/
	public final void setDataVersion(
		int dataVersion)
	{
		dataVersion_ = dataVersion;
	}

	/**
	 * Use only local database; don't synchronize with OData service (default is false).
	*/
	public final void setDatabaseOnly(
		boolean databaseOnly)
	{
		databaseOnly_ = databaseOnly;
	}

	/**
	 * Deep update requests use delta semantics (default is false).
	*/
	public final void setDeepUpdateDelta(
		boolean deepUpdateDelta)
	{
		deepUpdateDelta_ = deepUpdateDelta;
	}

	/**
	 * Deleting collection members is done conditional on an entity tag (default true).
	*/
	public final void setDeleteWithEntityTag(
		boolean deleteWithEntityTag)
	{
		deleteWithEntityTag_ = deleteWithEntityTag;
	}

	/**
	 * Defines the name of an optional property wrapper in JSON (default null).
	*/
	public final void setEntityListWrapper(
		String entityListWrapper)
	{
		entityListWrapper_ = entityListWrapper;
	}

	/**
	 * Defines the name of an optional property wrapper in JSON (default null).
	*/
	public final void setEntityValueWrapper(
		String entityValueWrapper)
	{
		entityValueWrapper_ = entityValueWrapper;
	}

	/**
	 * Missing empty collections should be replaced before writing (default is false).
	*/
	public final void setFixMissingEmptyLists(
		boolean fixMissingEmptyLists)
	{
		fixMissingEmptyLists_ = fixMissingEmptyLists;
	}

	/**
	 * Missing null values should be replaced before writing (default is false).
	*/
	public final void setFixMissingNullValues(
		boolean fixMissingNullValues)
	{
		fixMissingNullValues_ = fixMissingNullValues;
	}

	/**
	 * The <em>IEEE754Compatible</em> attribute is enabled so large integers are represented by strings (default is false).
	*/
	public final void setIeee754Compatible(
		boolean ieee754Compatible)
	{
		ieee754Compatible_ = ieee754Compatible;
	}

	/**
	 * A list of metadata elements to include in the model, if given.  If the list is null, everything in the metadata is included.
	*/
	public final void setIncludeElements(
		XmlElementList includeElements)
	{
		includeElements_ = includeElements;
	}

	/**
	 * A list of metadata references to include in the model, if given.  If the list is null, everything in the metadata is included.
	*/
	public final void setIncludeReferences(
		XmlElementList includeReferences)
	{
		includeReferences_ = includeReferences;
	}

	/**
	 * A list of data schemas to include in the model, if given.  If the list is null, everything in the metadata is included.
	*/
	public final void setIncludeSchemas(
		DataSchemaList includeSchemas)
	{
		includeSchemas_ = includeSchemas;
	}

	/**
	 * The key values for entity types should be serialized as a path segment (default false).
	*/
	public final void setKeyAsSegment(
		boolean keyAsSegment)
	{
		keyAsSegment_ = keyAsSegment;
	}

	/**
	 * HTTP status code in a successful response to a create request whe any additional load request is necessary
	 * (because the response does not include the content requested from the server);
	 * generally should be 204 or >= 300 (default is 204).
	*/
	public final void setLoadIfCreateStatus(
		int loadIfCreateStatus)
	{
		loadIfCreateStatus_ = loadIfCreateStatus;
	}

	/**
	 * HTTP status code in a successful response to an update request whe any additional load request is necessary
	 * (because the response does not include the content requested from the server);
	 * generally should be 204 or >= 300 (default is 204).
	*/
	public final void setLoadIfUpdateStatus(
		int loadIfUpdateStatus)
	{
		loadIfUpdateStatus_ = loadIfUpdateStatus;
	}

	/**
	 * Log client errors (default is true).
	*/
	public final void setLogErrors(
		boolean logErrors)
	{
		logErrors_ = logErrors;
	}

	/**
	 * Log client warnings messages (default is true).
	*/
	public final void setLogWarnings(
		boolean logWarnings)
	{
		logWarnings_ = logWarnings;
	}

	/**
	 * Package-private, unlike the other setters, so only code in this package can set this value.
	 */
	final void setMetadataChangesFile(
		String metadataChangesFile)
	{
		metadataChangesFile_ = metadataChangesFile;
	}

	/**
	 * CSDL metadata file for the service (default null).
	*/
	public final void setMetadataFile(
		String metadataFile)
	{
		metadataFile_ = metadataFile;
	}

	/**
	 * CSDL metadata text for the service (default null).
	*/
	public final void setMetadataText(
		String metadataText)
	{
		metadataText_ = metadataText;
	}

	/**
	 * URL for CSDL metadata for the service (default null).
	*/
	public final void setMetadataURL(
		String metadataURL)
	{
		metadataURL_ = metadataURL;
	}

	/**
	 * A patch request should be sent after creating a media entity (default is true).
	*/
	public final void setPatchAfterCreateMedia(
		boolean patchAfterCreateMedia)
	{
		patchAfterCreateMedia_ = patchAfterCreateMedia;
	}

	/**
	 * The HTTP method to use for updating entities (default null).
	*/
	public final void setPatchMethod(
		String patchMethod)
	{
		patchMethod_ = patchMethod;
	}

	/**
	 * The Accept header to use with ping to check service metadata (default is application/atomsvc+xml,application/xml,application/json).
	*/
	public final void setPingAccept(
		String pingAccept)
	{
		pingAccept_ = pingAccept;
	}

	/**
	 * The HTTP method to use to ping a service for available (default is GET).
	*/
	public final void setPingMethod(
		String pingMethod)
	{
		pingMethod_ = pingMethod;
	}

	/**
	 * The resource path to send with a ping request for a service (default is "/").
	*/
	public final void setPingResource(
		String pingResource)
	{
		pingResource_ = pingResource;
	}

	/**
	 * A file sent as an operation to the gateway for client registration (default null).
	*/
	public final void setRegistrationFile(
		String registrationFile)
	{
		registrationFile_ = registrationFile;
	}

	/**
	 * Client identifier for repeatability service.
	*/
	public final void setRepeatabilityClientID(
		GuidValue repeatabilityClientID)
	{
		repeatabilityClientID_ = repeatabilityClientID;
	}

	/**
	 * headers that request a CSRF security token (default is X-CSRF-Token).
	*/
	public final void setRequiresToken(
		String requiresToken)
	{
		requiresToken_ = requiresToken;
	}

	/**
	 * Always send types in requests (for older servers) (default is false).
	*/
	public final void setRequiresType(
		boolean requiresType)
	{
		requiresType_ = requiresType;
	}

	/**
	 * Send the original repeatability request identifiers for entity creation/update/delete (default is true).
	*/
	public final void setSendOriginalRepeatability(
		boolean sendOriginalRepeatability)
	{
		sendOriginalRepeatability_ = sendOriginalRepeatability;
	}

	/**
	 * Send the standard repeatability header in requests (default is true).
	*/
	public final void setSendStandardRepeatability(
		boolean sendStandardRepeatability)
	{
		sendStandardRepeatability_ = sendStandardRepeatability;
	}

	/**
	 * Aliases are supported (default is true).
	*/
	public final void setSupportsAlias(
		boolean supportsAlias)
	{
		supportsAlias_ = supportsAlias;
	}

	/**
	 * Batches are supported (default is true).
	*/
	public final void setSupportsBatch(
		boolean supportsBatch)
	{
		supportsBatch_ = supportsBatch;
	}

	/**
	 * Repeatability entity deletions should use a batch request (default is true).
	*/
	public final void setSupportsBatchForRepeatabilityDeletion(
		boolean supportsBatchForRepeatabilityDeletion)
	{
		supportsBatchForRepeatabilityDeletion_ = supportsBatchForRepeatabilityDeletion;
	}

	/**
	 * Use of the bind_ property on entity declaration is supported (default is true).
	*/
	public final void setSupportsBind(
		boolean supportsBind)
	{
		supportsBind_ = supportsBind;
	}

	/**
	 * Repeatability deletions with client ID should be sent with explicitly defined path segments (default is true).
	*/
	public final void setSupportsDeleteWithClientID(
		boolean supportsDeleteWithClientID)
	{
		supportsDeleteWithClientID_ = supportsDeleteWithClientID;
	}

	/**
	 * Repeatability deletions with request ID supported (default true).
	*/
	public final void setSupportsDeleteWithRequestID(
		boolean supportsDeleteWithRequestID)
	{
		supportsDeleteWithRequestID_ = supportsDeleteWithRequestID;
	}

	/**
	 * Delta responses are supported (default is true).
	*/
	public final void setSupportsDelta(
		boolean supportsDelta)
	{
		supportsDelta_ = supportsDelta;
	}

	/**
	 * Use of the "$link" annotation on an entity child is supported (default is true).
	*/
	public final void setSupportsLink(
		boolean supportsLink)
	{
		supportsLink_ = supportsLink;
	}

	/**
	 * Paging fields in response are supported (default is true).
	*/
	public final void setSupportsNext(
		boolean supportsNext)
	{
		supportsNext_ = supportsNext;
	}

	/**
	 * PATCH requests for updating data are supported (default is true).
	*/
	public final void setSupportsPatch(
		boolean supportsPatch)
	{
		supportsPatch_ = supportsPatch;
	}

	/**
	 * Repeatability is supported (default is true).
	*/
	public final void setSupportsRepeatability(
		boolean supportsRepeatability)
	{
		supportsRepeatability_ = supportsRepeatability;
	}

	/**
	 * Use of the unbind_ property on entity declaration is supported (default is true).
	*/
	public final void setSupportsUnbind(
		boolean supportsUnbind)
	{
		supportsUnbind_ = supportsUnbind;
	}

	/**
	 * Updating collection members returns content (default is true).
	*/
	public final void setUpdateReturnsContent(
		boolean updateReturnsContent)
	{
		updateReturnsContent_ = updateReturnsContent;
	}

	/**
	 * Updating collection members is done conditional on an entity tag (default is true).
	*/
	public final void setUpdateWithEntityTag(
		boolean updateWithEntityTag)
	{
		updateWithEntityTag_ = updateWithEntityTag;
	}

	/**
	 * Every field is volatile, so a value written by one thread is seen by other threads that read
	 * it later. The fields are independent, though, so a group of related settings is not updated
	 * as one unit.
	 */
	private volatile int dataFormat_ = 2;
	private volatile int dataVersion_ = 0;
	private volatile boolean checkQueries_ = true;
	private volatile boolean checkResults_ = true;
	private volatile boolean checkVersion_ = true;
	private volatile boolean databaseOnly_ = false;
	private volatile boolean logErrors_ = true;
	private volatile boolean logWarnings_ = true;
	private volatile int csdlOptions_ = 0;
	private volatile boolean ieee754Compatible_ = false;
	/**
	 * The include lists start out empty rather than null. According to the setter comments, only
	 * null means that everything in the metadata is included.
	 */
	private volatile XmlElementList includeElements_ = new XmlElementList();
	private volatile XmlElementList includeReferences_ = new XmlElementList();
	private volatile DataSchemaList includeSchemas_ = new DataSchemaList();
	private volatile String avoidInPaths_ = null;
	private volatile boolean cacheMetadata_ = false;
	private volatile String patchMethod_ = null;
	private volatile String pingMethod_ = "GET";
	private volatile String pingResource_ = "/";
	/**
	 * Default Accept header for ping requests: Atom service documents, XML or JSON.
	 */
	private volatile String pingAccept_ = "application/atomsvc+xml,application/xml,application/json";
	private volatile String registrationFile_ = null;
	private volatile String requiresToken_ = "X-CSRF-Token";
	private volatile boolean requiresType_ = false;
	private volatile boolean supportsAlias_ = true;
	private volatile boolean supportsBatch_ = true;
	private volatile boolean supportsBind_ = true;
	private volatile boolean supportsDelta_ = true;
	private volatile boolean supportsLink_ = true;
	private volatile boolean supportsNext_ = true;
	private volatile boolean supportsPatch_ = true;
	private volatile boolean supportsRepeatability_ = true;
	private volatile boolean sendOriginalRepeatability_ = true;
	private volatile boolean sendStandardRepeatability_ = true;
	private volatile boolean supportsDeleteWithClientID_ = true;
	private volatile boolean supportsDeleteWithRequestID_ = true;
	private volatile boolean supportsBatchForRepeatabilityDeletion_ = true;
	private volatile boolean supportsUnbind_ = true;
	private volatile boolean batchExecuteQueries_ = false;
	private volatile boolean batchExecuteMethods_ = false;
	private volatile boolean batchEntityOperations_ = false;
	private volatile boolean batchLinkOperations_ = false;
	private volatile boolean batchStreamOperations_ = false;
	private volatile boolean deepUpdateDelta_ = false;
	private volatile boolean fixMissingNullValues_ = false;
	private volatile boolean fixMissingEmptyLists_ = false;
	private volatile boolean createReturnsContent_ = true;
	private volatile boolean updateReturnsContent_ = true;
	private volatile boolean updateWithEntityTag_ = true;
	private volatile boolean deleteWithEntityTag_ = true;
	private volatile boolean patchAfterCreateMedia_ = true;
	/**
	 * A status of 204 (No Content) means the response body is empty, which is the case where the
	 * setter comments say an extra load request is needed.
	 */
	private volatile int loadIfCreateStatus_ = 204;
	private volatile int loadIfUpdateStatus_ = 204;
	private volatile boolean keyAsSegment_ = false;
	/**
	 * The fields from here on have no initializer, so they start as null or 0 until they are set.
	 */
	private volatile String metadataFile_;
	private volatile String metadataText_;
	private volatile String metadataURL_;
	private volatile CsdlFetcher csdlFetcher_;
	private volatile String metadataChangesFile_;
	private volatile String entityListWrapper_;
	private volatile String entityValueWrapper_;
	private volatile String clientInstanceID_;
	private volatile GuidValue repeatabilityClientID_;
}
