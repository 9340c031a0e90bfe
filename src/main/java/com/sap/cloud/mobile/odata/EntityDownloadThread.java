/*
 * Downloads entity data for an offline sync from an online OData service and passes it to a
 * consumer through a blocking download queue. run() picks one of three modes: a single multipart
 * batch request, a sequential walk over the requests that follows next links, or a parallel mode
 * that starts sequential worker threads pulling request indexes from a shared queue. In each mode
 * entities are grouped into BatchFromDownload chunks sized by the entity set, and a request that
 * completes is followed by a DeltaLinkResult. Failures are stored in downloadError_ rather than
 * thrown. Session cookies and headers pass in and out through the saved fields, and the top-level
 * thread ends the run by enqueuing null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.atom.AtomDeltaStream;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.BlockingQueue;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.CountdownLatch;
import com.sap.cloud.mobile.odata.core.ErrorFunction;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.MutableDouble;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.ThreadStart;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.http.HttpCookies;
import com.sap.cloud.mobile.odata.http.HttpException;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.http.MimePart;
import com.sap.cloud.mobile.odata.http.MimeStreamReader;
import com.sap.cloud.mobile.odata.json.JsonDeltaStream;

/**
 * An instance is filled in through the package-private setters and then started; the getters that
 * go through CheckProperty.isDefined cover fields that the run methods expect to be set.
 */
class EntityDownloadThread implements Runnable {

	/**
	 * Read under the lock because in parallel mode the parent thread reads each worker's error
	 * after the worker has finished on its own thread.
	 */
	final RuntimeException getDownloadError() {
		synchronized (this) {
			return downloadError_;
		}
	}

	final DownloadMode getDownloadMode() {
		return (DownloadMode) CheckProperty.isDefined(this, "downloadMode", downloadMode_);
	}

	final DownloadQueryList getDownloadQueries() {
		return (DownloadQueryList) CheckProperty.isDefined(this, "downloadQueries", downloadQueries_);
	}

	final BlockingQueue getDownloadQueue() {
		return (BlockingQueue) CheckProperty.isDefined(this, "downloadQueue", downloadQueue_);
	}

	final CountdownLatch getFinishedLatch() {
		return (CountdownLatch) CheckProperty.isDefined(this, "finishedLatch", finishedLatch_);
	}

	final CloudSyncProvider getOfflineProvider() {
		return (CloudSyncProvider) CheckProperty.isDefined(this, "offlineProvider", offlineProvider_);
	}

	/**
	 * Returned without a check because null is meaningful: it marks the top-level thread, while a
	 * non-null queue marks a worker created by runInParallel.
	 */
	final BlockingQueue getParallelQueue() {
		return parallelQueue_;
	}

	final RequestBatch getRequestBatch() {
		return (RequestBatch) CheckProperty.isDefined(this, "requestBatch", requestBatch_);
	}

	final MutableDouble getResponseTime() {
		return (MutableDouble) CheckProperty.isDefined(this, "responseTime", responseTime_);
	}

	final HttpCookies getSavedCookies() {
		synchronized (this) {
			return savedCookies_;
		}
	}

	final HttpHeaders getSavedHeaders() {
		synchronized (this) {
			return savedHeaders_;
		}
	}

	/**
	 * Handles a containment-target set, whose entities are not fetched by their own query but have
	 * been gathered into the set's deferred download list.
	 */
	private void processDeferredList(DownloadQuery query, EntitySet set) {
		BlockingQueue downloadQueue = getDownloadQueue();
		EntityValueList list = set.getDeferredDownloadList().values();
		// The list is detached before batching, so entities deferred from now on collect in the
		// new map instead of this pass.
		set.setDeferredDownloadList(new EntityValueMap());
		int batchSize = set.getDownloadBatchSize();
		BatchFromDownload download = new BatchFromDownload(batchSize, query, set);
		int count = list.length();
		for (int i = 0; i < count; ++i) {
			EntityValue entity = list.get(i);
			download.addUnlocked(entity);
			int download_length = download.length();
			// With batchSize 100 and 250 entities, two full batches are enqueued here and the
			// remaining 50 go out after the loop.
			if (download_length == batchSize) {
				downloadQueue.enqueue(download);
				download = new BatchFromDownload(batchSize, query, set);
			}
		}
		if (!download.isEmpty()) {
			downloadQueue.enqueue(download);
		}
		// No delta link or next link exists for deferred entities, so both stay null in the
		// result.
		DeltaLinkResult result = createDeltaLinkResult(query, null, set, null);
		downloadQueue.enqueue(result);
	}

	public void run() {
		CloudSyncProvider provider = getOfflineProvider();
		OnlineODataProvider onlineProvider = provider.getOnlineProvider();
		// The shared online provider's session is seeded with the saved cookies and headers, so a
		// worker starts with the state its parent had.
		onlineProvider.getSessionCookies().addAll(getSavedCookies());
		onlineProvider.getSessionHeaders().addAll(getSavedHeaders());
		DownloadMode mode = getDownloadMode();
		switch (mode) {
			case BATCH: {
				runWithBatch();
				break;
			}
			case PARALLEL: {
				runInParallel();
				break;
			}
			case SEQUENCE: {
				runInSequence();
				break;
			}
			default:
				throw new UndefinedException();
		}
		// Copies are saved so the caller can read the session state after this thread finishes.
		setSavedCookies(onlineProvider.getSessionCookies().copy());
		setSavedHeaders(onlineProvider.getSessionHeaders().copy());
		// Only the top-level thread sends the null end marker; workers leave it to the parent,
		// which sends it after all of them have finished.
		if (getParallelQueue() == null) {
			getDownloadQueue().enqueue(null);
		}
	}

	/**
	 * Splits the requests across worker threads, waits for them all, then merges their errors into
	 * this thread's downloadError_.
	 */
	private void runInParallel() {
		CloudSyncProvider provider = getOfflineProvider();
		OnlineODataProvider onlineProvider = provider.getOnlineProvider();
		DownloadQueryList queryList = getDownloadQueries();
		RequestBatch requestBatch = getRequestBatch();
		int count = requestBatch.size();
		int threadCount = IntMath.min(provider.getEntityDownloadThreads(), count);
		// With one request, or a provider setting of one thread, the threading overhead is skipped
		// and the requests run in this thread.
		if (threadCount < 2) {
			runInSequence();
			return;
		}
		BlockingQueue downloadQueue = getDownloadQueue();
		BlockingQueue parallelQueue = new BlockingQueue(count);
		CountdownLatch finishedLatch = new CountdownLatch(threadCount, CharBuffer.join3("[", onlineProvider.getServiceName(),
				"] runInParallel.finishedLatch"));
		ObjectList threads = new ObjectList();
		for (int index = 0; index < threadCount; ++index) {
			// Every worker gets its own copies of the saved cookies and headers but shares the
			// index queue, the latch and the download queue.
			EntityDownloadThread thread = createDownloadThread(parallelQueue, provider, queryList,
					requestBatch, getSavedCookies().copy(), finishedLatch, downloadQueue, getSavedHeaders().copy(),
					DownloadMode.SEQUENCE);
			thread.start();
			threads.add(thread);
		}
		for (int index = 0; index < count; ++index) {
			parallelQueue.enqueue(IntValue.of(index));
		}
		// One null per worker, queued after all indexes, so each worker stops after the real work
		// is taken.
		for (int index = 0; index < threadCount; ++index) {
			parallelQueue.enqueue(null);
		}
		// The latch reaches zero only after every worker's finally block has counted down, whether
		// it succeeded or failed.
		Assert.isTrue(finishedLatch.await(),
				"/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/EntityDownloadThread.xs:223:9");
		StringList message_list = new StringList();
		int threads_length = threads.length();
		RuntimeException error = null;
		// A single failure is kept as the original exception; from the second failure on, error
		// stays null and the messages are combined, e.g. "Parallel download: 2 requests failed"
		// followed by both messages.
		for (int index = 0; index < threads_length; ++index) {
			EntityDownloadThread t = Any_as_data_EntityDownloadThread.cast(threads.get(index));
			RuntimeException e = t.getDownloadError();
			if (e != null) {
				message_list.add(ErrorFunction.toString(e));
				if (message_list.length() == 1) {
					error = e;
				} else {
					error = null;
				}
			}
		}
		if (message_list.length() > 0) {
			if (error != null) {
				setDownloadError(error);
			} else {
				String message = CharBuffer.join3(CharBuffer.join2("Parallel download: ", IntFunction.toString(message_list.length())),
						" requests failed\n", message_list.join("\n"));
				// The combined error's type is chosen from the message text, so an HTTP failure in
				// any worker yields an HttpException.
				if (StringFunction.includes(message, "HttpException") || StringFunction.includes(message, "HTTPError")) {
					setDownloadError(HttpException.withMessage(message));
				} else {
					setDownloadError(DataServiceException.withMessage(message));
				}
			}
		}
	}

	/**
	 * Runs requests one at a time; as a worker it takes indexes from the parallel queue, otherwise
	 * it walks 0 to size-1.
	 */
	private void runInSequence() {
		CloudSyncProvider provider = getOfflineProvider();
		OnlineODataProvider onlineProvider = provider.getOnlineProvider();
		BlockingQueue downloadQueue = getDownloadQueue();
		BlockingQueue parallelQueue = getParallelQueue();
		RequestBatch requestBatch = getRequestBatch();
		EntitySet set = EntitySet.undefined;
		try {
			int count;
			if (parallelQueue == null) {
				count = requestBatch.size();
			} else {
				// A worker's loop ends only on the null marker; the index is replaced by each
				// dequeued value, so the ++index has no effect there.
				count = Integer.MAX_VALUE;
			}
			for (int index = 0; index < count; ++index) {
				if (parallelQueue != null) {
					Object object = parallelQueue.dequeue();
					if (object == null) {
						break;
					}
					index = IntValue.unwrap(object);
				}
				DownloadQuery query = getDownloadQueries().get(index);
				DataQuery dataQuery = requestBatch.getDataQuery(index);
				set = dataQuery.getRequiredEntitySet();
				if (set.isContainmentTarget()) {
					processDeferredList(query, set);
					continue;
				}
				HttpHeaders headers = requestBatch.getHeaders(index);
				// Copied because the background and compact settings below change the options, and
				// the batch's own copy must stay as it was.
				RequestOptions options = requestBatch.getOptions(index).copy();
				if (provider.getDownloadInBackground()) {
					provider.enableBackgroundOptions(options, index);
				}
				if (provider.getPreferCompactResponses()) {
					options.setSapCompactJSON(true);
				}
				setDownloadStarted(set);
				// Each pass fetches one page; the loop ends when a page has no next link.
				for (;;) {
					dataQuery = dataQuery.stream();
					dataQuery.setOfflineDownload(true);
					DeltaStream stream = onlineProvider.executeQuery(dataQuery, headers, options).getDeltaStream();
					int batchSize = set.getDownloadBatchSize();
					BatchFromDownload download = new BatchFromDownload(batchSize, query, set);
					while (stream.next()) {
						if (stream.hasEntity()) {
							EntityValue entity = stream.getEntity();
							download.addUnlocked(entity);
							int download_length = download.length();
							if (download_length == batchSize) {
								downloadQueue.enqueue(download);
								download = new BatchFromDownload(batchSize, query, set);
							}
						}
					}
					stream.close();
					if (!download.isEmpty()) {
						downloadQueue.enqueue(download);
					}
					String nextLink = stream.getNextLink();
					if (nextLink == null) {
						String deltaLink = stream.getDeltaLink();
						DeltaLinkResult result = createDeltaLinkResult(query, deltaLink, set);
						downloadQueue.enqueue(result);
						// The background request is finished only after the last page, so every
						// page of the query runs under it.
						provider.finishBackgroundRequest(options);
						break;
					}
					dataQuery.withChangeTracking(nextLink);
				}
			}
		} catch (RuntimeException e) {
			// The set in use when the failure happened is given so the message can name it; before
			// any set is reached it is EntitySet.undefined.
			setDownloadError(wrapDownloadException(e, set));
		} finally {
			// Only workers count down, since only they were started with a latch.
			if (parallelQueue != null) {
				getFinishedLatch().countdown();
			}
		}
	}

	/**
	 * Sends all requests as one batch and parses each MIME part of the response in request order.
	 */
	private void runWithBatch() {
		CloudSyncProvider provider = getOfflineProvider();
		OnlineODataProvider onlineProvider = provider.getOnlineProvider();
		boolean useAtom = false;
		// A data format code of 1 selects the Atom parser; any other code uses JSON.
		if (onlineProvider.getServiceOptions().getDataFormat() == 1) {
			useAtom = true;
		}
		BlockingQueue downloadQueue = getDownloadQueue();
		RequestBatch requestBatch = getRequestBatch();
		EntitySet set = EntitySet.undefined;
		RequestOptions options = RequestOptions.none;
		HttpRequest httpRequest = null;
		MimeStreamReader mimeStream = null;
		try {
			requestBatch.setStreamResponse(true);
			int count = requestBatch.size();
			// The options of the first request apply to the whole batch; an empty batch uses
			// RequestOptions.none.
			if (count == 0) {
				options = RequestOptions.none;
			} else {
				options = requestBatch.getOptions(0).copy();
			}
			if (provider.getDownloadInBackground()) {
				provider.enableBackgroundOptions(options, 0L);
			}
			long startMicros = SystemClock.microTime();
			HttpHeaders headers = HttpHeaders.empty;
			onlineProvider.processBatch(requestBatch, headers, options);
			long endMicros = SystemClock.microTime();
			// Stored in seconds: a call taking 1,500,000 microseconds records 1.5.
			getResponseTime().setValue(((double) (endMicros - startMicros)) / 1e6);
			httpRequest = requestBatch.getHttpRequest();
			mimeStream = requestBatch.getMimeStream();
			for (int index = 0; index < count; ++index) {
				String partLabel = CharBuffer.join3(CharBuffer.join2("MIME part # ", IntFunction.toString(index + 1)), " of ",
						IntFunction.toString(count));
				DownloadQuery query = getDownloadQueries().get(index);
				DataQuery dataQuery = requestBatch.getDataQuery(index);
				set = dataQuery.getRequiredEntitySet();
				Assert.isFalse(set.isContainmentTarget(),
						"/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/EntityDownloadThread.xs:97:17");
				MimePart part = mimeStream.nextPart();
				if (part == null) {
					throw DataServiceException.withMessage(
							CharBuffer.join5("Download stream is missing ", partLabel, " for entity set: ", set.getLocalName(), "!"));
				}
				part = (MimePart) NullableObject.getValue(part);
				int statusCode = part.getStatusCode();
				CharStream textStream = part.getContent().asText().withUndo();
				// The error joins the part label, the set and the trimmed body, e.g. "MIME part #
				// 2 of 3; for entity set: Orders; <body>", and omits the body when it is empty.
				if (statusCode != 200) {
					StringList message_list = new StringList();
					message_list.addThis(partLabel).addThis(CharBuffer.join2("for entity set: ", set.getLocalName()));
					String boundary = StringFunction.trim(textStream.readAndClose());
					boundary = StringDefault.nullIfEmpty(boundary);
					if (boundary != null) {
						message_list.add(boundary);
					}
					throw DataServiceException.withStatus(statusCode, message_list.join("; "));
				}
				DataContext context = new DataContext(onlineProvider.getMetadata()).withExpected(set);
				context.setDataQuery(dataQuery);
				int bind = 524288;
				context.setBindOptions(bind);
				if (provider.getPreferCompactResponses()) {
					context.setBindOptions(bind | 0x100000);
				}
				// A data version of 0 means none was configured, so the version from the metadata
				// is used.
				int version = onlineProvider.getServiceOptions().getDataVersion();
				if (version == 0) {
					version = onlineProvider.getMetadata().getVersionCode();
				}
				context.setVersionCode(version);
				DeltaStream stream;
				if (useAtom) {
					stream = Any_as_data_DeltaStream.cast(AtomDeltaStream.fromStream(textStream, context));
				} else {
					stream = Any_as_data_DeltaStream.cast(JsonDeltaStream.fromStream(textStream, context));
				}
				int batchSize = set.getDownloadBatchSize();
				BatchFromDownload download = new BatchFromDownload(batchSize, query, set);
				// Stays true until the first entity, so the start time is set once per part,
				// either on the first entity or after the stream for an empty part.
				boolean firstEntity = true;
				while (stream.next()) {
					if (stream.hasEntity()) {
						if (firstEntity) {
							setDownloadStarted(set);
						}
						EntityValue entity = stream.getEntity();
						download.addUnlocked(entity);
						int download_length = download.length();
						if (download_length == batchSize) {
							downloadQueue.enqueue(download);
							download = new BatchFromDownload(batchSize, query, set);
						}
						firstEntity = false;
					}
				}
				stream.close();
				if (firstEntity) {
					setDownloadStarted(set);
				}
				if (!download.isEmpty()) {
					downloadQueue.enqueue(download);
				}
				// Unlike sequence mode, which follows next links itself, here the next link is
				// passed on in the result.
				DeltaLinkResult result = createDeltaLinkResult(query, stream.getDeltaLink(), set, stream.getNextLink());
				downloadQueue.enqueue(result);
			}
			// The stream, request and background request are closed here when every part succeeds;
			// on error the catch records the failure and closes them.
			mimeStream.close();
			onlineProvider.closeHttpRequest(httpRequest);
			provider.finishBackgroundRequest(options);
		} catch (RuntimeException e) {
			setDownloadError(wrapDownloadException(e, set));
			// Cleanup errors are swallowed so the error already recorded is the one reported.
			try {
				if (mimeStream != null) {
					mimeStream.close();
				}
				if (httpRequest != null) {
					onlineProvider.closeHttpRequest(httpRequest);
				}
				provider.finishBackgroundRequest(options);
			} catch (RuntimeException ignored) {
			}
		}
	}

	private RuntimeException downloadError_;

	final void setDownloadError(RuntimeException downloadError) {
		synchronized (this) {
			downloadError_ = downloadError;
		}
	}

	private DownloadMode downloadMode_;

	final void setDownloadMode(DownloadMode downloadMode) {
		downloadMode_ = downloadMode;
	}

	private DownloadQueryList downloadQueries_;

	final void setDownloadQueries(DownloadQueryList downloadQueries) {
		downloadQueries_ = downloadQueries;
	}

	private BlockingQueue downloadQueue_;

	final void setDownloadQueue(BlockingQueue downloadQueue) {
		downloadQueue_ = downloadQueue;
	}

	private void setDownloadStarted(EntitySet set) {
		set.setLastDownloadStartedAt(SystemClock.microTime());
	}

	private CountdownLatch finishedLatch_;

	final void setFinishedLatch(CountdownLatch finishedLatch) {
		finishedLatch_ = finishedLatch;
	}

	private CloudSyncProvider offlineProvider_;

	final void setOfflineProvider(CloudSyncProvider offlineProvider) {
		offlineProvider_ = offlineProvider;
	}

	private BlockingQueue parallelQueue_;

	final void setParallelQueue(BlockingQueue parallelQueue) {
		parallelQueue_ = parallelQueue;
	}

	private RequestBatch requestBatch_;

	final void setRequestBatch(RequestBatch requestBatch) {
		requestBatch_ = requestBatch;
	}

	private MutableDouble responseTime_;

	final void setResponseTime(MutableDouble responseTime) {
		responseTime_ = responseTime;
	}

	/**
	 * Starts empty so a thread that was never given saved state adds nothing to the session.
	 */
	private HttpCookies savedCookies_ = HttpCookies.empty;

	final void setSavedCookies(HttpCookies savedCookies) {
		synchronized (this) {
			savedCookies_ = savedCookies;
		}
	}

	private HttpHeaders savedHeaders_ = HttpHeaders.empty;

	final void setSavedHeaders(HttpHeaders savedHeaders) {
		synchronized (this) {
			savedHeaders_ = savedHeaders;
		}
	}

	/**
	 * Runs run() on a background thread.
	 */
	public void start() {
		ThreadStart.inBackground(this);
	}

	/**
	 * For set "Orders" and message "timeout" the result is "While downloading Orders; timeout"; a
	 * null message leaves just the prefix.
	 */
	private String whileDownloadingMessage(EntitySet entitySet, String message) {
		String base_message = CharBuffer.join2("While downloading ", entitySet.getLocalName());
		String result;
		if (message != null) {
			result = CharBuffer.join3(base_message, "; ", message);
		} else {
			result = base_message;
		}
		return result;
	}

	/**
	 * Logs the failure, then rebuilds it with the set name in the message while keeping its
	 * exception type, so HttpException and DataServiceException stay distinguishable.
	 */
	private RuntimeException wrapDownloadException(RuntimeException error, EntitySet entitySet) {
		CloudSyncProvider offlineProvider = getOfflineProvider();
		offlineProvider.getLogger().error("Download failed", error, true);
		if (entitySet == EntitySet.undefined) {
			return error;
		} else if (error instanceof HttpException) {
			HttpException e = (HttpException) error;
			// The rebuilt exception takes the original's cause, not the original itself.
			return HttpException.withCauseAndMessage(e.getCause(), whileDownloadingMessage(entitySet, e.getMessage()));
		} else if (error instanceof DataServiceException) {
			DataServiceException e = (DataServiceException) error;
			return DataServiceException.withCauseAndMessage(e.getCause(), whileDownloadingMessage(entitySet, e.getMessage()));
		} else {
			return DataServiceException.withCauseAndMessage(error, whileDownloadingMessage(entitySet, null));
		}
	}

	/**
	 * Used by batch mode and deferred lists, which report a next link; the three-argument overload
	 * leaves it unset because sequence mode follows next links itself.
	 */
	private static DeltaLinkResult createDeltaLinkResult(DownloadQuery downloadQuery, String deltaLink, EntitySet entitySet,
			String nextLink) {
		DeltaLinkResult deltaLinkResult = new DeltaLinkResult();
		deltaLinkResult.setDownloadQuery(downloadQuery);
		deltaLinkResult.setDeltaLink(deltaLink);
		deltaLinkResult.setEntitySet(entitySet);
		deltaLinkResult.setNextLink(nextLink);
		return deltaLinkResult;
	}

	/**
	 * Builds a worker: it shares the index queue, latch and download queue, gets its own cookie
	 * and header copies, and runs in SEQUENCE mode, so it never needs a response time.
	 */
	private static EntityDownloadThread createDownloadThread(BlockingQueue parallelQueue, CloudSyncProvider offlineProvider,
			DownloadQueryList downloadQueries, RequestBatch requestBatch, HttpCookies cookies, CountdownLatch finishedLatch,
			BlockingQueue downloadQueue, HttpHeaders headers, DownloadMode downloadMode) {
		EntityDownloadThread thread = new EntityDownloadThread();
		thread.setParallelQueue(parallelQueue);
		thread.setOfflineProvider(offlineProvider);
		thread.setDownloadQueries(downloadQueries);
		thread.setRequestBatch(requestBatch);
		thread.setSavedCookies(cookies);
		thread.setFinishedLatch(finishedLatch);
		thread.setDownloadQueue(downloadQueue);
		thread.setSavedHeaders(headers);
		thread.setDownloadMode(downloadMode);
		return thread;
	}

	private static DeltaLinkResult createDeltaLinkResult(DownloadQuery downloadQuery, String deltaLink, EntitySet entitySet) {
		DeltaLinkResult deltaLinkResult = new DeltaLinkResult();
		deltaLinkResult.setDownloadQuery(downloadQuery);
		deltaLinkResult.setDeltaLink(deltaLink);
		deltaLinkResult.setEntitySet(entitySet);
		return deltaLinkResult;
	}

}
