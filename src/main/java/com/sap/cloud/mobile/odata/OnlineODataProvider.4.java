package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.atom.AtomDeltaStream;
import com.sap.cloud.mobile.odata.atom.AtomValue;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ClassName;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.file.FileManager;
import com.sap.cloud.mobile.odata.http.HttpAddress;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.http.HttpStatusText;
import com.sap.cloud.mobile.odata.json.JsonDeltaStream;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonValue;
import com.sap.cloud.mobile.odata.xml.XmlElement;

public class OnlineODataProvider implements DataServiceProvider, ClientRegistrationProvider {

	private int _dataVersion = 0;

	/// <summary> Log the error (if enabled) and build an exception with the status code and message text. </summary>
	private DataServiceException errorWithStatus(int statusCode, String message) {
		if (getServiceOptions().getLogErrors()) {
			if (StringDefault.emptyIfNull(message).length() == 0) {
				getLogger().error(CharBuffer.join4(CharBuffer.join2("Error ", IntFunction.toString(statusCode)), " (", HttpStatusText.forCode(statusCode), ")"));
			} else {
				getLogger().error(CharBuffer.join5(CharBuffer.join2("Error ", IntFunction.toString(statusCode)), " (", HttpStatusText.forCode(statusCode), ")\n",
						message));
			}
		}
		return DataServiceException.withStatus(statusCode, message);
	}

	//
	// -- QUERY EXECUTION --
	//
	/** Execute a DataMethod using the specified input parameters. */
	@Override
	public DataValue executeMethod(DataMethod method, ParameterList parameters, HttpHeaders headers,
			RequestOptions options) {
		DataQuery queryRequest = new DataQuery().invoke(method);
		if (method.isBound() && parameters.length() != 0) {
			final DataValue binding = parameters.get(0).getValue();
			if (binding instanceof EntityValue) {
				Ignore.valueOf_any(queryRequest.load((EntityValue) binding));
				parameters = parameters.slice(1);
			} else {
				throw errorWithMessage(CharBuffer.join3("Unsupported: executeMethod with bound parameter of type '",
						ClassName.of(binding), "'."));
			}
		}
		((DataMethodCall) NullableObject.getValue(queryRequest.getMethodCall())).setParameters(parameters);
		QueryResult queryResult = executeQuery(queryRequest, headers, options);
		return queryResult.getResult();
	}

	/** Execute a DataQuery request. */
	private final static int EXECUTE_FORMAT_ATOM = 1;
	private final static int EXECUTE_FORMAT_JSON = 2;
	@Override
	public QueryResult executeQuery(DataQuery query, HttpHeaders headers, RequestOptions options) {
		HttpHeaders effectiveHeaders = headers;
		ServiceOptions serviceOptions = getServiceOptions();
		EntitySet entitySet = query.getEntitySet();
		DataMethodCall methodCall = query.getMethodCall();

		// Check if we are using a RequestBatch
		boolean batchRequired = false;
		// Read explicit RequestOption setting first
		if (options.getCapture()) {
			// Capture mode only formats the request, so it must never be routed through a batch
			// even when the options also ask for one.
			batchRequired = false;
		} else if (options.getUseBatchRequest()) {
			batchRequired = true;
		} else if ((serviceOptions.getBatchExecuteQueries()) && (entitySet != null))
			batchRequired = true;
		else if ((serviceOptions.getBatchExecuteMethods()) && (entitySet == null && methodCall != null))
			batchRequired = true;

		if (batchRequired) {
			// Route API call via request batch; client headers and options go with the query, not the batch
			final RequestBatch batch = new RequestBatch();
			batch.addQuery(query, headers, options);
			// The batch itself gets empty headers and no options; the caller's headers and options
			// were attached to the query inside the batch.
			processBatch(batch, HttpHeaders.empty, RequestOptions.none);
			return batch.getQueryResult(query);
		}
		// Check query arguments (if not disabled)
		if (serviceOptions.getCheckQueries()) {
			query.check();
		}
		// Ensure we have data service metadata
		requiresMetadata();
		// Reset fetch statistics
		set_fetchGzip(0L);
		set_fetchSize(0L);
		set_fetchTime(0L);
		final boolean useAtomFormat = useAtomFormat();
		final int transferFormat = useAtomFormat ? EXECUTE_FORMAT_ATOM : EXECUTE_FORMAT_JSON;
		final EntityKey entityKey = query.getEntityKey();
		final EntityType entityType = query.getEntityType();
		ReturnHeaders returnHeaders = new ReturnHeaders();
		// Resolve the entity set from the entity type if neither entity set nor method call is given
		if (entitySet == null && methodCall == null && entityType != null) {
			EntityValue typedValue = EntityValue.ofType(entityType);
			getMetadata().resolveEntity(typedValue);
			query.setEntitySet(typedValue.getEntitySet());
			entitySet = typedValue.getEntitySet();
		}
		DataValue fetchResult = null;
		DataContext context = null;
		// Queries on entity sets are handled first, then method calls
		if (methodCall == null) {
			// determine correct top type and context for query
			if (entitySet == null) {
				throw errorWithMessage("Either entitySet or methodCall must be non-null to execute query.");
			}
			DataType topType = entitySet.getEntityType();
			context = entityContext(entitySet, query.getDerivedType());
			if (query.getOfflineDownload()) {
				// Set the appropriate value bindOption
				context.setBindOptions(0x80000 | context.getBindOptions());
			}
			if (options.getSapCompactJSON()) {
				// Set the appropriate value bindOption
				context.setBindOptions(0x100000 | context.getBindOptions());
			}
			// Construct query URL and execute the query
			final String queryURL = CharBuffer.join2(currentServiceRoot(), QueryFormatter.format(query, context));
			final long queryStart = SystemClock.microTime();
			try {
				// A non-singleton set read without an entity key returns a list, so the expected
				// top type becomes a list of the entity type.
				if (!entitySet.isSingleton() && query.getExpectSingle() == false) {
					boolean readingEntityKey = (entityKey != null);
					if (readingEntityKey == false) {
						topType = DataType.listOf(topType);
					}
				}
				String propertyPath = null;
				if (query.getPropertyPath() != null) {
					propertyPath = query.getPropertyPath().toString();
					DataPath dataPath = query.getPropertyPath();
					Property pvProperty = entitySet.getEntityType().getProperty(propertyPath);
					topType = pvProperty.getType();
					// A key or item index on the path selects a single element, which is only
					// valid for entity lists with a key or complex lists with an index.
					if (dataPath.getEntityKey() != null || dataPath.getItemIndex() != null) {
						// Navigation Property get
						if ((topType.isEntityList() && dataPath.getEntityKey() != null)
								|| (topType.isComplexList() && dataPath.getItemIndex() != null)) {
							topType = topType.getItemType();
						} else {
							throw errorWithMessage(CharBuffer.join6("Datapath '", propertyPath, "'",
									" resolves to a property which has wrong entityKey/itemIndex set to the property type '",
									pvProperty.getType().toString(), "'."));
						}
					} else {
						// Property get
						topType = pvProperty.getType();
					}

					EntitySet propertySet = entitySet.getPathBindings().get(propertyPath);
					// Navigation paths without a binding fall back to the undefined entity set so
					// the context is still non-null.
					propertySet = Default_undefined_EntitySet.ifNull(propertySet);
					context = entityContext(propertySet);
				}

				// Update context to associate data query
				context.setDataQuery(query);
				if (query.getTrackChanges()) {
					// Ask for delta if the client requested it, and the end point supports it
					if (getServiceOptions().getSupportsDelta()) {
						// Headers are copied before a preference is added, so the caller's
						// HttpHeaders instance is never modified.
						effectiveHeaders = headers.copy();
						addRequestPreference(effectiveHeaders, "odata.track-changes");
					}
				}
				final Integer querySkip = query.getPageSize();
				if (querySkip != null) {
					final int skip = NullableInt.getValue(querySkip);
					// Copies again, because effectiveHeaders may still be the caller's instance
					// when change tracking did not apply.
					effectiveHeaders = effectiveHeaders.copy();
					addRequestPreference(effectiveHeaders, CharBuffer.join2("odata.maxpagesize=", IntFunction.toString(skip)));
				}

				// Determine which API we use to read the response and then make the request
				if (query.getCountOnly()) {
					fetchResult = getRawValue(queryURL, BasicType.LONG, null, effectiveHeaders, options);
				} else if (query.getStreamResponse()) {
					DataMetric readTiming = entitySet.getMetrics().getOnlineExecuteQueryTime();
					DataMetric fetchSize = entitySet.getMetrics().getOnlineQueryResultBytes();
					DataMetric fetchGzip = entitySet.getMetrics().getOnlineQueryResultBytes_gzip();

					if (query.getTrackChanges()) {
						// For change-tracking streams the metrics are split into initial and delta
						// downloads instead of the plain query metrics.
						readTiming = query.getDeltaResponse() ? entitySet.getMetrics().getDeltaDownloadTime()
								: entitySet.getMetrics().getInitialDownloadTime();
						fetchSize = query.getDeltaResponse() ? entitySet.getMetrics().getDeltaDownloadBytes()
								: entitySet.getMetrics().getInitialDownloadBytes();
						fetchGzip = query.getDeltaResponse() ? entitySet.getMetrics().getDeltaDownloadBytes_gzip()
								: entitySet.getMetrics().getInitialDownloadBytes_gzip();
					}
					CharStream stream = getCharStream(queryURL, effectiveHeaders, options, readTiming, fetchSize,
							fetchGzip).withUndo();
					if (useAtomFormat) {
						fetchResult = AtomDeltaStream.fromStream(stream, context);
					} else {
						fetchResult = JsonDeltaStream.fromStream(stream, context);
					}
				} else if (useAtomFormat) {
					final XmlElement atomDocument = getAtomValue(queryURL, topType, null, effectiveHeaders, options,
							returnHeaders);

					final long debugStart = SystemClock.microTime();
					fetchResult = AtomValue.parseDocument(atomDocument, topType, context);
					final long debugEnd = SystemClock.microTime();
					setDebugAtomValueTime(getDebugAtomValueTime() + debugEnd - debugStart);

					// Read the Next page of records
					if (serviceOptions.getSupportsNext() && (querySkip == null)) {
						followNext(queryURL, fetchResult, transferFormat, context, effectiveHeaders, options);
					}
				} else {
					final JsonElement jsonDocument = getJsonValue(queryURL, topType, null, effectiveHeaders, options,
							returnHeaders);

					final long debugStart = SystemClock.microTime();
					fetchResult = JsonValue.parseDocument(jsonDocument, topType, context);
					final long debugEnd = SystemClock.microTime();
					setDebugJsonValueTime(getDebugJsonValueTime() + debugEnd - debugStart);

					// Read the Next page of records
					if (serviceOptions.getSupportsNext() && (querySkip == null)) {
						followNext(queryURL, fetchResult, transferFormat, context, effectiveHeaders, options);
					}
				}
			} finally {
				// Metrics are recorded in finally, so failed requests still count their time and
				// any bytes fetched.
				long queryTime = SystemClock.microTime() - queryStart;
				// Account fetch results and fetch time
				if (query.getEntityKey() != null) {
					entitySet.getMetrics().getOnlineReadEntityTime().add(queryTime);
				} else {
					entitySet.getMetrics().getOnlineExecuteQueryTime().add(queryTime);
				}
				entitySet.getMetrics().getOnlineQueryResultBytes().add(get_fetchSize());
				// Gzip bytes are recorded only when nonzero, keeping uncompressed responses out of
				// the gzip metric.
				if (get_fetchGzip() != 0L) {
					entitySet.getMetrics().getOnlineQueryResultBytes_gzip().add(get_fetchGzip());
				}
				// Account query result rows
				if (fetchResult instanceof EntityValueList) {
					final EntityValueList resultList = (EntityValueList) fetchResult;

					entitySet.getMetrics().getOnlineQueryResultRows().add(resultList.length());
				}
			}
		} // methodCall == null
		else {
			DataMethod method = methodCall.getMethod();
			// Query was registered with a batch: return a default result
			if ((query.getSystemFlags() & 0x40000) != 0) {
				// Ensure there are no additional headers or options
				if (headers != HttpHeaders.empty) {
					throw UsageException.withMessage(
							"The request 'headers' should be specified when adding the request to a RequestBatch (or a ChangeSet), not when constructing the query.");
				}
				if (options != RequestOptions.none) {
					throw UsageException.withMessage(
							"The request 'options' should be specified when adding the request to a RequestBatch (or a ChangeSet), not when constructing the query.");
				}
				// Clear marker flag
				query.setSystemFlags(query.getSystemFlags() & ~0x40000);
				final DataType returnType = method.getReturnType();
				// A placeholder default is built only for non-nullable or list return types;
				// nullable scalar results stay null.
				if ((!method.isNullable() || method.getReturnType().isList())
						&& returnType != DataType.unknown) {
					fetchResult = DataInternal.defaultForDataType(returnType);
				}
				return new QueryResult(query, fetchResult);
			}
			final String httpMethod = method.getHttpMethod();
			// Acquire a token unless this is a GET request
			if (NullableString.hasValue(httpMethod, "GET") == false) {
				acquireToken();
			}
			context = entityContext(Default_undefined_EntitySet.ifNull(method.getEntitySet()));
			if (query.getOfflineDownload()) {
				// Set the appropriate value bindOption
				context.setBindOptions(context.getBindOptions() | 0x80000);
			}
			// Construct query URL and execute the query
			final String queryUrl = CharBuffer.join2(options.getCapture()
					? (options.isPartOfBatch() ? "" : currentServicePath()) : currentServiceRoot(),
					QueryFormatter.format(query, context));
			final long queryStart = SystemClock.microTime();
			try {
				fetchResult = methodResult(queryUrl, methodCall, headers, options);
				// Read the Next page of records
				if ((serviceOptions.getSupportsNext()) && (query.getPageSize() == null)) {
					followNext(queryUrl, fetchResult, transferFormat, context, headers, options);
				}
			} finally {
				long queryTime = SystemClock.microTime() - queryStart;
				// Account read results and read time, fetch results and fetch time
				method.getMetrics().getOnlineMethodResultBytes().add(get_fetchSize());
				if (get_fetchGzip() != 0L) {
					method.getMetrics().getOnlineMethodResultBytes_gzip().add(get_fetchGzip());
				}
				method.getMetrics().getOnlineExecuteMethodTime().add(queryTime);
			}
		}
		acquireETag(returnHeaders, fetchResult);

		// Return result to the caller as a query result set

		QueryResult queryResult = new QueryResult(query, fetchResult);

		// Check the result if not disabled; skip for transformed or grouped results
		TransformValueList transformValues = query.getTransformValues();
		// Results of transform or grouping queries are not checked, since their shape differs from
		// the entity type.
		boolean mustCheck = transformValues == null || transformValues.length() == 0;
		if (mustCheck) {
			GroupTransform groupTransform = query.getGroupTransform();
			mustCheck = groupTransform == null || groupTransform.getGroupingPaths().isNotEmpty() == false;
		}
		if (mustCheck && (getServiceOptions().getCheckResults())) {
			// Bit 1 asks the check to fill missing null values and bit 2 to fill missing empty
			// lists; both set gives 3.
			int processNullLists = 0;
			if ((getServiceOptions().getFixMissingNullValues())) {
				processNullLists |= 1;
			}
			if ((getServiceOptions().getFixMissingEmptyLists())) {
				processNullLists |= 2;
			}
			queryResult.check(processNullLists);
		}
		return queryResult;
	}

	/** Download current service metadata. */
	@Override
	public CsdlDocument fetchMetadata(HttpHeaders headers, RequestOptions requestOptions) {
		Ignore.valueOf_any(requestOptions);
		ServiceOptions serviceOptions = getServiceOptions();
		boolean disableLocalCache = requestOptions.getNoLocalCache();

		// Reset fetch statistics
		set_fetchGzip(0L);
		set_fetchSize(0L);
		set_fetchTime(0L);

		long begin = SystemClock.microTime();
		String cacheMetadata = serviceOptions.getMetadataFile();
		String cacheCsdlFile = null;
		boolean cacheBuiltDoc = serviceOptions.getCacheMetadata();
		if (cacheBuiltDoc) {
			if (cacheMetadata == null) {
				cacheMetadata = CharBuffer.join2(getServiceName(), ".csdl.cache.xml");
			}
			cacheCsdlFile = cacheMetadata;
			// A configured cache path that does not exist yet is still kept as cacheCsdlFile so
			// the parsed document can be written there.
			if (!FileManager.fileExists(NullableString.getValue(cacheMetadata))) {
				cacheMetadata = null;
			}
		}
		// The remote or text path is taken when there is no cached file, metadata text is
		// provided, or local cache is disabled for this request.
		if (cacheMetadata == null || serviceOptions.getMetadataText() != null || disableLocalCache
				|| !FileManager.fileExists(cacheMetadata)) {
			final String metadataUrl;
			if (serviceOptions.getMetadataURL() != null) {
				metadataUrl = serviceOptions.getMetadataURL();
			} else {
				metadataUrl = "$metadata";
			}
			final String serviceRoot = currentServiceRoot();
			String metadataAddress;
			// Addresses under a local: root are used as given rather than resolved as HTTP URLs
			// against the root.
			if (!StringFunction.startsWith(serviceRoot, "local:")) {
				metadataAddress = HttpAddress.parse(NullableString.getValue(metadataUrl), false)
				.relativeTo(HttpAddress.parse(serviceRoot, true)).toString();
			} else {
				metadataAddress = metadataUrl;
			}
			String metadataText = null;
			if (serviceOptions.getMetadataText() != null) {
				if (getTraceRequests())
					trace("Loading service metadata from provided text.");
				metadataText = serviceOptions.getMetadataText();
				if (serviceOptions.getMetadataFile() != null) {
					// With provided text the metadata file name, when set, stands in as the
					// document address for parsing.
					metadataAddress = serviceOptions.getMetadataFile();
				}
			}
			if (metadataText == null) {
				final HttpRequest request = getHttpRequest("GET", metadataAddress, requestOptions);
				try {
					if (getTraceRequests())
						trace(CharBuffer.join2("Loading service metadata from remote service: ", metadataAddress));
					// ask for XML metadata document
					request.setRequestHeader("Accept", "application/xml");

					// Allow for metadata to be read using a specific OData Version
					int beginOdataVersion = serviceOptions.getDataVersion();
					if (beginOdataVersion != 0) {
						int oldVersion = _dataVersion;
						// Temporarily swaps in the configured OData version because
						// setODataVersion reads it from _dataVersion rather than taking it as an
						// argument.
						_dataVersion = beginOdataVersion;
						setODataVersion(request);
						// Restores the instance OData version right after the request header is
						// set, so the metadata-specific version never leaks into later data
						// requests.
						_dataVersion = oldVersion;
					}
					sendHttpRequest(request, headers, requestOptions);
					if (request.getStatus() != 200) {
						// Any status other than 200 becomes an error; the request is closed in
						// finally either way.
						throw errorAfterClosing(request);
					}
					metadataText = request.getResponseText();
				} finally {
					set_fetchGzip(get_fetchGzip() + request.getResponseGzipCount());
					set_fetchSize(get_fetchSize() + request.getResponseDataCount());
					try {
						closeHttpRequest(request);
					} finally {
						// Fetch time is added even if closing the request throws.
						set_fetchTime(get_fetchTime() + (SystemClock.microTime() - begin));
					}
				}
			}

			CsdlDocument metadata = parseMetadata(NullableString.getValue(metadataText), metadataAddress,
					cacheCsdlFile);
			long endTime = SystemClock.microTime();
			long elapsedTime = endTime - begin;
			// Parse time is total elapsed time minus network fetch time; with 50000 total and
			// 30000 fetch, parse is 20000 microseconds.
			long elapsedParseTime = elapsedTime - get_fetchTime();
			get_onlineMetadataLoadTime().add(elapsedTime);
			if (get_fetchGzip() != 0L) {
				get_onlineMetadataFetchGzip().add(get_fetchGzip());
			}
			get_onlineMetadataFetchSize().add(get_fetchSize());
			get_onlineMetadataFetchTime().add(get_fetchTime());
			get_onlineMetadataParseTime().add(elapsedParseTime);
			return metadata;
		} else {
			if (getTraceRequests())
				trace(CharBuffer.join2("Loading service metadata from local file: ", cacheMetadata));
			try {
				CsdlDocument metadata = readMetadata(cacheMetadata, null);
				// Marked as loaded from cache only when cache-built metadata is enabled, not when
				// a plain metadata file was read.
				metadata.setLoadedFromCache(cacheBuiltDoc);
				return metadata;
			} finally {
				long endTime = SystemClock.microTime();
				DataMetric offlineMetadataLoadTime = get_offlineMetadataLoadTime();
				offlineMetadataLoadTime.add(endTime - begin);
			}
		}
	}

}
