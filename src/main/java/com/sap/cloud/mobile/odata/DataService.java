package com.sap.cloud.mobile.odata;

import android.os.AsyncTask;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.core.AsyncResult;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.ClassName;
import com.sap.cloud.mobile.odata.core.Function0;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ReadWriteMutex;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.csdl.CsdlCompatibilityChecker;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonValue;

import java.util.concurrent.Executor;

public class DataService
{
	public final static int
		LOG_LEVEL_ERROR = 1,
		LOG_LEVEL_WARN  = 2,
		LOG_LEVEL_INFO  = 3,
		LOG_LEVEL_DEBUG = 4,
		LOG_LEVEL_TRACE = 5;

	public Executor getActionExecutor()
	{
		return _actionExecutor;
	}

	public Executor getFunctionExecutor()
	{
		return _functionExecutor;
	}

	public void setActionExecutor(Executor executor)
	{
		_actionExecutor = executor;
	}

	public void setFunctionExecutor(Executor executor)
	{
		_functionExecutor = executor;
	}

	public void asyncAction(final Action0 action, final AsyncResult.Handler<Void> resultHandler)
	{
		asyncAction(action,
				() -> resultHandler.call(AsyncResult.success(null)),
				(RuntimeException e) -> resultHandler.call(AsyncResult.<Void>failure(e)));
	}

	public void asyncAction(final Action0 action, final RequestOptions options, final AsyncResult.Handler<Void> resultHandler)
	{
		asyncAction(action,
				() -> resultHandler.call(AsyncResult.success(null)),
				(RuntimeException e) -> resultHandler.call(AsyncResult.<Void>failure(e)),
				options);
	}

	public void asyncAction(final Action0 action, final RequestOptions options, final boolean useFunctionExecutor, final AsyncResult.Handler<Void> resultHandler)
	{
		asyncAction(action,
				() -> resultHandler.call(AsyncResult.success(null)),
				(RuntimeException e) -> resultHandler.call(AsyncResult.<Void>failure(e)),
				options,
				useFunctionExecutor);
	}

	public void asyncAction(final Action0 action, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(action, successHandler, failureHandler, null, false);
	}

	public void asyncAction(final Action0 action, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final RequestOptions options)
	{
		asyncAction(action, successHandler, failureHandler, options, false);
	}

	public <T> void asyncFunction(final Function0<T> function, final AsyncResult.Handler<T> resultHandler)
	{
		asyncFunction(function,
				(T result) -> resultHandler.call(AsyncResult.success(result)),
				(RuntimeException e) -> resultHandler.call(AsyncResult.<T>failure(e)));
	}

	public <T> void asyncFunction(final Function0<T> function, final RequestOptions options, final AsyncResult.Handler<T> resultHandler)
	{
		asyncFunction(function,
				(T result) -> resultHandler.call(AsyncResult.success(result)),
				(RuntimeException e) -> resultHandler.call(AsyncResult.<T>failure(e)),
				options,
				false);
	}

	public <T> void asyncFunction(final Function0<T> function, final RequestOptions options, final boolean useActionExecutor, final AsyncResult.Handler<T> resultHandler)
	{
		asyncFunction(function,
				(T result) -> resultHandler.call(AsyncResult.success(result)),
				(RuntimeException e) -> resultHandler.call(AsyncResult.<T>failure(e)),
				options,
				useActionExecutor);
	}

	public <T> void asyncFunction(final Function0<T> function, final Action1<T> successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncFunction(function, successHandler, failureHandler, null, false);
	}

	public <T> void asyncFunction(final Function0<T> function, final Action1<T> successHandler, final Action1<RuntimeException> failureHandler, final RequestOptions options)
	{
		asyncFunction(function, successHandler, failureHandler, options, false);
	}

	protected void checkIfCancelled(final RequestOptions options)
	{
		if (options != null) {
			final CancelToken token = options.getCancelToken();
			if (token != null && token.isCancelled()) {
				throw new RequestCancelledException();
			}
		}
	}

	public DataService(DataServiceProvider provider)
	{
		set_provider(provider);
	}

	public void asyncAction(final Action0 action, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final RequestOptions requestOptions, final boolean useFunctionExecutor)
	{
		// Actions default to AsyncTask.SERIAL_EXECUTOR, so they run one at a time in the order
		// they were submitted. Passing useFunctionExecutor moves this one onto the function
		// executor, which defaults to the thread pool, so it can then run alongside other work.
		final Executor executor = useFunctionExecutor ? getFunctionExecutor() : getActionExecutor();
		(new AsyncTask<Object, Object, Object>() {

			@Override
			protected Object doInBackground(Object... params)
			{
				try {
					// Cancellation is checked only once, before the action starts. An action that
					// is already running is not interrupted here, so a token cancelled later does
					// not stop it.
					checkIfCancelled(requestOptions);
					action.call();
				} catch (RuntimeException e) {
					// Only RuntimeException is captured and handed to failureHandler. An Error
					// thrown by the action is not caught here and never reaches either handler.
					_error = e;
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result)
			{
				// onPostExecute runs on the thread that owns the AsyncTask callbacks, normally the
				// main thread, so both handlers run there and not on the worker. The volatile
				// fields carry the outcome from the worker thread to this callback.
				if (_error != null) {
					failureHandler.call(_error);
				} else {
					successHandler.call();
				}
			}

			// A field of the anonymous task and not a local variable, because doInBackground and
			// onPostExecute run on different threads.
			private volatile RuntimeException _error;
		}).executeOnExecutor(executor);
	}

	public <T> void asyncFunction(final Function0<T> function, final Action1<T> successHandler, final Action1<RuntimeException> failureHandler, final RequestOptions requestOptions, final boolean useActionExecutor)
	{
		// This is the reverse of asyncAction: functions default to the thread-pool executor and
		// may run in parallel. useActionExecutor puts this one in the serial action queue instead.
		final Executor executor = useActionExecutor ? getActionExecutor() : getFunctionExecutor();
		(new AsyncTask<Object, Object, Object>() {

			@Override
			protected Object doInBackground(Object... params)
			{
				try {
					// As in asyncAction, a token cancelled after this check does not stop a
					// function that is already running.
					checkIfCancelled(requestOptions);
					_result = function.call();
				} catch (RuntimeException e) {
					_error = e;
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result)
			{
				if (_error != null) {
					failureHandler.call(_error);
				} else {
					// A function may return null. successHandler then receives null, and this is
					// still treated as success.
					successHandler.call(_result);
				}
			}

			private volatile RuntimeException _error;
			// Holds the function's return value until onPostExecute reads it on the callback
			// thread.
			private volatile T _result;
		}).executeOnExecutor(executor);
	}

	/**
	 * Activate an existing offline draft entity. Online drafts are not activated here: for online providers this throws, and the bound draft activation action must be used instead.
	 *
	 * @param entity entity to activate
	 * @return the active entity
	 * @see #activateDraftAsync
	 */

	public EntityValue activateDraft(EntityValue entity)
	{
		return activateDraft(entity, HttpHeaders.empty, RequestOptions.none);
	}

	/**
	 * Activate an existing offline draft entity. Online drafts are not activated here: for online providers this fails, and the bound draft activation action must be used instead.
	 *
	 * @param entity entity to activate
	 * @param successHandler invoked on success with the active entity
	 * @param failureHandler invoked on failure
	 * @see #activateDraft
	 */

	public void activateDraftAsync(final EntityValue entity, final Action1<EntityValue> successHandler, final Action1<RuntimeException> failureHandler)
	{
		// The final true sends activation through the action executor, so by default it is queued
		// serially with other write operations instead of running in the thread pool.
		asyncFunction(new Function0<EntityValue>() {

			@Override
			public EntityValue call()
			{
				return activateDraft(entity);
			}
		}, (EntityValue value) -> successHandler.call(value), (RuntimeException e) -> failureHandler.call(e), RequestOptions.none, true);
	}

	/**
	 * Activate an existing offline draft entity. Online drafts are not activated here: for online providers this fails, and the bound draft activation action must be used instead.
	 *
	 * @param entity entity to activate
	 * @param handler invoked with result
	 * @see #activateDraft
	 */

	public void activateDraftAsync(final EntityValue entity, final AsyncResult.Handler<EntityValue> handler)
	{
		// This overload passes no executor flag, so it runs on the function executor and not the
		// serial action queue that the handler-pair overloads use.
		asyncFunction(new Function0<EntityValue>() {

			@Override
			public EntityValue call()
			{
				return activateDraft(entity);
			}
		}, RequestOptions.none, (AsyncResult<EntityValue> result) -> handler.call(result));
	}

	/**
	 * Activate an existing offline draft entity. Online drafts are not activated here: for online providers this throws, and the bound draft activation action must be used instead.
	 *
	 * @param entity entity to activate
	 * @param headers custom request headers
	 * @return the active entity
	 * @see #activateDraftAsync
	 */

	public EntityValue activateDraft(EntityValue entity, HttpHeaders headers)
	{
		return activateDraft(entity, headers, RequestOptions.none);
	}

	/**
	 * Activate an existing offline draft entity. Online drafts are not activated here: for online providers this fails, and the bound draft activation action must be used instead.
	 *
	 * @param entity entity to activate
	 * @param successHandler invoked on success with the active entity
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @see #activateDraft
	 */

	public void activateDraftAsync(final EntityValue entity, final Action1<EntityValue> successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncFunction(new Function0<EntityValue>() {

			@Override
			public EntityValue call()
			{
				return activateDraft(entity, headers);
			}
		}, (EntityValue value) -> successHandler.call(value), (RuntimeException e) -> failureHandler.call(e), RequestOptions.none, true);
	}

	/**
	 * Activate an existing offline draft entity. Online drafts are not activated here: for online providers this fails, and the bound draft activation action must be used instead.
	 *
	 * @param entity entity to activate
	 * @param headers custom request headers
	 * @param handler invoked with result
	 * @see #activateDraft
	 */

	public void activateDraftAsync(final EntityValue entity, final HttpHeaders headers, final AsyncResult.Handler<EntityValue> handler)
	{
		asyncFunction(new Function0<EntityValue>() {

			@Override
			public EntityValue call()
			{
				return activateDraft(entity, headers);
			}
		}, RequestOptions.none, (AsyncResult<EntityValue> result) -> handler.call(result));
	}

	/**
	 * Activate an existing offline draft entity. Online drafts are not activated here: for online providers this throws, and the bound draft activation action must be used instead.
	 *
	 * @param entity entity to activate
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @return the active entity
	 * @see #activateDraftAsync
	 */

	public EntityValue activateDraft(EntityValue entity, HttpHeaders headers, RequestOptions options)
	{
		// Every activation path requires a draft, whether offline or online. A non-draft entity
		// fails here, before any provider-specific handling.
		if (!entity.isDraft()) {
			throw DataServiceException.withMessage(CharBuffer.join3("Entity ", entity.getCanonicalURL(), " is not a draft, so cannot be activated."));
		}
		// Drafts are only handled locally when an offline provider is present. Every other
		// provider reaches activateOnlineDraft, which always throws.
		if (hasOfflineProvider()) {
			return activateOfflineDraft(entity, headers, options);
		} else {
			return activateOnlineDraft(entity, headers, options);
		}
	}

	/**
	 * Activate an existing offline draft entity. Online drafts are not activated here: for online providers this fails, and the bound draft activation action must be used instead.
	 *
	 * @param entity entity to activate
	 * @param successHandler invoked on success with the active entity
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #activateDraft
	 */

	public void activateDraftAsync(final EntityValue entity, final Action1<EntityValue> successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options)
	{
		asyncFunction(new Function0<EntityValue>() {

			@Override
			public EntityValue call()
			{
				return activateDraft(entity, headers, options);
			}
		}, (EntityValue value) -> successHandler.call(value), (RuntimeException e) -> failureHandler.call(e), options, true);
	}

	/**
	 * Activate an existing offline draft entity. Online drafts are not activated here: for online providers this fails, and the bound draft activation action must be used instead.
	 *
	 * @param entity entity to activate
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler invoked with result
	 * @see #activateDraft
	 */

	public void activateDraftAsync(final EntityValue entity, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<EntityValue> handler)
	{
		asyncFunction(new Function0<EntityValue>() {

			@Override
			public EntityValue call()
			{
				return activateDraft(entity, headers, options);
			}
		}, options, (AsyncResult<EntityValue> result) -> handler.call(result));
	}

	private EntityValue activateOfflineDraft(EntityValue entity, HttpHeaders headers, RequestOptions options)
	{
		final DataServiceProvider provider = getProvider();
		final EntitySet entitySet = entity.getEntitySet();
		final EntityType entityType = entitySet.getEntityType();

		// Drafts are managed here for local drafts, Fiori-style drafts and deep operations.

		boolean fioriDraftStyle = DraftHandling.fioriDraftStyle(entityType);
		boolean requiresLocalDrafts = DraftHandling.requiresLocalDrafts(provider);
		// Managed handling is used when local drafts are required, when the type follows the Fiori
		// draft style, or when the entity is marked for deep create or deep update. Any other
		// draft is just saved with its draft flag cleared.
		boolean managedDrafts = requiresLocalDrafts || fioriDraftStyle || entity.getDeepCreate() || entity.getDeepUpdate();
		// The explanation text is only built when drafts are managed for a reason other than
		// requiresLocalDrafts. Otherwise it stays empty.
		String explanation = managedDrafts && requiresLocalDrafts == false
				? DraftHandling.explainLocalDrafts(entity, fioriDraftStyle)
				: "";

		if (managedDrafts) {

			// Guards the managed path on its own terms. The message only adds the local-draft hint
			// when the provider requires local drafts.
			if (entity.isDraft() == false) {
				String sadpath = requiresLocalDrafts ? CharBuffer.join5(" Activation of offline drafts", explanation, " with ", ClassName.unqualified(provider), " requires extra entity sets marked with the Offline.ClientOnly (LocalDraft) annotation. Local draft entity sets can be defined using a supplementary client-only metadata file.") : "";
				throw DataServiceException.withMessage(CharBuffer.join4("Entity of type '", entityType.getQualifiedName(), "' is not a draft entity.", sadpath));
			}

			// Operation sequence:
			//  -- copy the draft entity (and related entities) into the active set
			//  -- create or update the active entity
			//  -- delete the draft entity and its related entities

			final EntitySet activeSet = getMetadata().getEntitySet(entitySet.getActiveSet());
			// The active entity is a copy moved into the active set named by the draft set's
			// metadata. The draft entity is left unchanged so that it can still be deleted at the
			// end.
			EntityValue activeEntity = entity.copyEntity().inSet(activeSet);
			activeEntity.setDraft(false);

			// Change flags 4 and 8 mark the draft for create and update respectively.
			boolean isCreate = entity.getChangeFlag(4);
			boolean isUpdate = entity.getChangeFlag(8);
			// Neither flag set means there is nothing to activate, so the method fails before it
			// changes anything.
			if (!(isCreate || isUpdate)) {
				throw DataServiceException.withMessage("Entity for offline activateDraft must be marked using withCreate, withUpdate, withDeepCreate, or withDeepUpdate.");
			}

			boolean cascade = entity.getDeepCreate() || entity.getDeepUpdate();
			// The cascade paths are only computed for deep operations. An empty set makes later
			// cascading fall back to navigation properties whose on-delete action is 1.
			StringSet cascadePaths = cascade ? CascadePaths.pathSet(entity) : StringSet.empty;

			// Load draft entity and its related entities along the cascade paths.

			loadEntity(entity);
			// markOffline is true and the active set is passed in, so each navigation step must
			// find a path binding on the set, or loading throws.
			loadCascadePaths(entity, cascadePaths, cascade, true, activeSet);

			// For update, take the current ETag of the active entity.

			if (isUpdate) {
				// The ETag is read through a throwaway copy, because loading into activeEntity
				// itself would overwrite the draft values it has just received. Only the entity
				// tag is taken from the copy.
				final EntityValue mergeEntity = activeEntity.copyEntity();
				loadEntity(mergeEntity);
				activeEntity.setEntityTag(mergeEntity.getEntityTag());
			}

			if (cascade) {
				// Child entities are copied along the cascade paths into the active tree. isCreate
				// tells the copy whether the children are new or existing.
				DraftHandling.copyAllChildren(entity, activeEntity, true, isCreate, cascadePaths);
			}

			boolean deepUpdateDelta = entity.getDeepUpdateDelta();
			activeEntity.setCascadePaths(entity.getCascadePaths());
			activeEntity.setDeepCreate(entity.getDeepCreate());
			activeEntity.setDeepUpdate(entity.getDeepUpdate());
			// The deep-operation settings are carried over from the draft, so the create or update
			// below cascades the same way the draft was marked.
			activeEntity.setDeepUpdateDelta(deepUpdateDelta);

			if (isCreate) {
				// Mark all entities in the copied active tree new, then create them.
				DraftHandling.forAllEntities(activeEntity, (EntityValue v) -> {v.setNew(true);});
				createEntity(activeEntity, headers, options);
			} else if (isUpdate) {
				// Merge with the locally stored snapshot of the active entity, then update and drop the snapshot.
				activeEntity.setNew(false);
				// Receives the snapshot record read by loadLocalSnapshot, so that the record can
				// be deleted once the update has succeeded.
				EntityValueList entityList = new EntityValueList(12);
				EntityValue backendSnapshot = loadLocalSnapshot(activeEntity, entityList);
				// The update carries the backend ETag recorded when the draft was made, not the
				// one from the current local row.
				activeEntity.setBackendETag(backendSnapshot.getBackendETag());
				// The draft's changes are merged with the saved snapshot. deepUpdateDelta controls
				// how child collections are merged.
				DraftHandling.mergeWithSnapshot(activeEntity, backendSnapshot, deepUpdateDelta);
				updateEntity(activeEntity, headers, options);
				// The snapshot record is only removed after updateEntity returns. If the update
				// throws, the snapshot stays in place for another attempt. single() expects
				// exactly one snapshot record in the list.
				deleteEntity(entityList.single());
			} else {
				throw new UndefinedException();
			}

			// Remove the draft and its related entities along the cascade paths.

			deleteWithCascade(entity, cascadePaths);

			// The result is a new entity object in the active set. The argument still refers to
			// the deleted draft.
			return activeEntity;

		} else {

			// Unmanaged drafts: clear the draft flag and save the entity.

			entity.setDraft(false);
			saveEntity(entity, headers, options);
			return entity;
		}
	}

	private EntityValue activateOnlineDraft(EntityValue entity, HttpHeaders headers, RequestOptions options)
	{
		// The parameters are only consumed so that the signature matches the offline path. The
		// call always throws.
		Ignore.valueOf_any(entity);
		Ignore.valueOf_any(headers);
		Ignore.valueOf_any(options);
		throw DataServiceException.withMessage("Please use an action call for the 'draftActivate' or equivalent bound action to activate online drafts.");
	}

	/**
	 * Apply a set of data change requests to the data service as a single batch. This method is synchronous, so returns on completion. Failures throw an exception.
	 *
	 * @param changeSet set of requests to apply
	 * @see #applyChangesAsync
	 */

	public void applyChanges(ChangeSet changeSet)
	{
		applyChanges(changeSet, null, null);
	}

	/**
	 * Apply a set of data change requests to the data service as a single batch. This method is asynchronous, so completes on success or failure using a callback.
	 *
	 * @param changes set of requests to apply
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @see #applyChanges
	 */

	public void applyChangesAsync(final ChangeSet changes, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				applyChanges(changes);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	/**
	 * Apply a set of data change requests to the data service as a single batch. This method is asynchronous, so completes on success or failure using a callback.
	 *
	 * @param changes set of requests to apply
	 * @param handler invoked with result
	 * @see #applyChanges
	 */

	public void applyChangesAsync(final ChangeSet changes, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				applyChanges(changes);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Apply a set of data change requests to the data service as a single batch. This method is synchronous, so returns on completion. Failures throw an exception.
	 *
	 * @param changeSet set of requests to apply
	 * @param headers custom request headers
	 * @see #applyChanges
	 */

	public void applyChanges(ChangeSet changeSet, HttpHeaders headers)
	{
		applyChanges(changeSet, headers, null);
	}

	/**
	 * Apply a set of data change requests to the data service as a single batch. This method is asynchronous, so completes on success or failure using a callback.
	 *
	 * @param changes set of requests to apply
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @see #applyChanges
	 */

	public void applyChangesAsync(final ChangeSet changes, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				applyChanges(changes, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	/**
	 * Apply a set of data change requests to the data service as a single batch. This method is asynchronous, so completes on success or failure using a callback.
	 *
	 * @param changes set of requests to apply
	 * @param headers custom request headers
	 * @param handler invoked with result
	 * @see #applyChanges
	 */

	public void applyChangesAsync(final ChangeSet changes, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				applyChanges(changes, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Apply a set of data change requests to the data service as a single batch. This method is synchronous, so returns on completion. Failures throw an exception.
	 *
	 * @param changeSet set of requests to apply
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #applyChanges
	 */

	public void applyChanges(ChangeSet changeSet, HttpHeaders headers, RequestOptions options)
	{
		RequestBatch batch = new RequestBatch();
		// The caller's headers and options are attached to the change set inside the batch, not to
		// the batch request itself.
		batch.addChanges(changeSet, headers, options);
		// The batch itself is sent with empty headers and no options. Errors for individual
		// changes are recorded on the change set rather than thrown here.
		processBatch(batch, HttpHeaders.empty, RequestOptions.none);
		// The change set's recorded error is turned into an exception, so that callers see failure
		// the same way as for single requests.
		DataServiceException error = changeSet.getError();
		if (error != null) {
			throw error;
		}
	}

	/**
	 * Apply a set of data change requests to the data service as a single batch. This method is asynchronous, so completes on success or failure using a callback.
	 *
	 * @param changes set of requests to apply
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #applyChanges
	 */

	public void applyChangesAsync(final ChangeSet changes, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				applyChanges(changes, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Apply a set of data change requests to the data service as a single batch. This method is asynchronous, so completes on success or failure using a callback.
	 *
	 * @param changes set of requests to apply
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler invoked with result
	 * @see #applyChanges
	 */

	public void applyChangesAsync(final ChangeSet changes, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				applyChanges(changes, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Check if the specified CancelToken has been cancelled and if so, throw RequestCancelledException.
	 *
	 * @param token the CancelToken
	 */

	public void checkIfCancelled(CancelToken token)
	{
		// A null token counts as not cancelled.
		if (token != null && token.isCancelled()) {
			throw new RequestCancelledException();
		}
	}

	/**
	 * Create a new entity in the data service. See createEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to create
	 * @see #createEntityAsync
	 */

	public void createEntity(EntityValue entity)
	{
		createEntity(entity, null, null);
	}

	public void createEntityAsync(final EntityValue entity, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createEntity(entity);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void createEntityAsync(final EntityValue entity, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createEntity(entity);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Create a new entity in the data service. See createEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to create
	 * @param headers custom request headers
	 * @see #createEntityAsync
	 */

	public void createEntity(EntityValue entity, HttpHeaders headers)
	{
		createEntity(entity, headers, null);
	}

	public void createEntityAsync(final EntityValue entity, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createEntity(entity, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void createEntityAsync(final EntityValue entity, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createEntity(entity, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Create a new entity in the data service. See createEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to create
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #createEntityAsync
	 */

	public void createEntity(EntityValue entity, HttpHeaders headers, RequestOptions options)
	{
		// When a delegate is enabled, the whole call, including null arguments, is handed to it
		// unchanged. Only the provider path below normalizes headers and options.
		if (get_useDelegate()) {
			get_delegate().createEntity(entity, headers, options);
		}  else {
			// Providers receive empty headers and none options instead of null.
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			getProvider().createEntity(entity, headers, options);

			// If the provider marks the entity for reload after create, it is reloaded from the
			// store and then flagged as created. Both happen after loadEntity so that the load
			// does not clear them.
			if (entity.getMustBeReloaded()) {
				loadEntity(entity);
				entity.setCreated(true);
				entity.setMustBeReloaded(false);
			}
		}
	}

	/**
	 * Create a new entity in the data service. See createEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to create
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #createEntityAsync
	 */

	public void createEntityAsync(final EntityValue entity, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				createEntity(entity, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Create a new entity in the data service. See createEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to create
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #createEntityAsync
	 */

	public void createEntityAsync(final EntityValue entity, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				createEntity(entity, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Create a link to add entity2 to navigation property of entity1. See createLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity first entity being linked
	 * @param navProperty navigation property on first entity
	 * @param toEntity second entity being linked
	 * @see #createLinkAsync
	 */

	public void createLink(EntityValue fromEntity, Property navProperty, EntityValue toEntity)
	{
		createLink(fromEntity, navProperty, toEntity, null, null);
	}

	public void createLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue toEntity, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createLink(fromEntity, navProperty, toEntity);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void createLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue toEntity, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createLink(fromEntity, navProperty, toEntity);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Create a link to add entity2 to navigation property of entity1. See createLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity first entity being linked
	 * @param navProperty navigation property on first entity
	 * @param toEntity second entity being linked
	 * @param headers custom request headers
	 * @see #createLinkAsync
	 */

	public void createLink(EntityValue fromEntity, Property navProperty, EntityValue toEntity, HttpHeaders headers)
	{
		createLink(fromEntity, navProperty, toEntity, headers, null);
	}

	public void createLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue toEntity, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createLink(fromEntity, navProperty, toEntity, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void createLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue toEntity, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createLink(fromEntity, navProperty, toEntity, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Create a link to add entity2 to navigation property of entity1. See createLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity first entity being linked
	 * @param navProperty navigation property on first entity
	 * @param toEntity second entity being linked
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #createLinkAsync
	 */

	public void createLink(EntityValue fromEntity, Property navProperty, EntityValue toEntity, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			get_delegate().createLink(fromEntity, navProperty, toEntity, headers, options);
		} else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			getProvider().createLink(fromEntity, navProperty, toEntity, headers, options);
		}
	}

	/**
	 * Create a link to add entity2 to navigation property of entity1. See createLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity first entity being linked
	 * @param navProperty navigation property on first entity
	 * @param toEntity second entity being linked
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #createLinkAsync
	 */

	public void createLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue toEntity, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				createLink(fromEntity, navProperty, toEntity, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Create a link to add entity2 to navigation property of entity1. See createLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity first entity being linked
	 * @param navProperty navigation property on first entity
	 * @param toEntity second entity being linked
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #createLinkAsync
	 */

	public void createLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue toEntity, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				createLink(fromEntity, navProperty, toEntity, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Create a media entity in the data service. See createMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to create
	 * @param content media stream to upload
	 * @see #createMediaAsync
	 */

	public void createMedia(EntityValue entity, StreamBase content)
	{
		createMedia(entity, content, null, null);
	}

	public void createMediaAsync(final EntityValue entity, final StreamBase content, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createMedia(entity, content);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void createMediaAsync(final EntityValue entity, final StreamBase content, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createMedia(entity, content);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Create a media entity in the data service. See createMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to create
	 * @param content media stream to upload
	 * @param headers custom request headers
	 * @see #createMediaAsync
	 */

	public void createMedia(EntityValue entity, StreamBase content, HttpHeaders headers)
	{
		createMedia(entity, content, headers, null);
	}

	public void createMediaAsync(final EntityValue entity, final StreamBase content, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createMedia(entity, content, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void createMediaAsync(final EntityValue entity, final StreamBase content, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createMedia(entity, content, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Create a media entity in the data service. See createMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to create
	 * @param content media stream to upload
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #createMediaAsync
	 */

	public void createMedia(EntityValue entity, StreamBase content, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			get_delegate().createMedia(entity, content, headers, options);
		}  else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			getProvider().createMedia(entity, content, headers, options);

			// The same reload rule applies as for createEntity: the provider asks for a reload,
			// the entity is loaded, then marked created.
			if (entity.getMustBeReloaded()) {
				loadEntity(entity);
				entity.setCreated(true);
				entity.setMustBeReloaded(false);
			}
		}
	}

	/**
	 * Create a media entity in the data service. See createMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to create
	 * @param content media stream to upload
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #createMediaAsync
	 */

	public void createMediaAsync(final EntityValue entity, final StreamBase content, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				createMedia(entity, content, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Create a media entity in the data service. See createMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to create
	 * @param content media stream to upload
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #createMediaAsync
	 */

	public void createMediaAsync(final EntityValue entity, final StreamBase content, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				createMedia(entity, content, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Create a related entity in the data service that is bound (linked) to an existing parent entity via a navigation property. See createRelatedEntityAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param childEntity entity to create
	 * @param parentEntity parent entity being linked
	 * @param navProperty navigation property for the child on the parent entity
	 * @see #createRelatedEntityAsync
	 */

	public void createRelatedEntity(EntityValue childEntity, EntityValue parentEntity, Property navProperty)
	{
		createRelatedEntity(childEntity, parentEntity, navProperty, null, null);
	}

	public void createRelatedEntityAsync(final EntityValue childEntity, final EntityValue parentEntity, final Property navProperty, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createRelatedEntity(childEntity, parentEntity, navProperty);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void createRelatedEntityAsync(final EntityValue childEntity, final EntityValue parentEntity, final Property navProperty, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createRelatedEntity(childEntity, parentEntity, navProperty);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Create a related entity in the data service that is bound (linked) to an existing parent entity via a navigation property. See createRelatedEntityAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param childEntity entity to create
	 * @param parentEntity parent entity being linked
	 * @param  navProperty navigation property for the child on the parent entity
	 * @param headers custom request headers
	 * @see #createRelatedEntityAsync
	 */

	public void createRelatedEntity(EntityValue childEntity, EntityValue parentEntity, Property navProperty, HttpHeaders headers)
	{
		createRelatedEntity(childEntity, parentEntity, navProperty, headers, null);
	}

	public void createRelatedEntityAsync(final EntityValue childEntity, final EntityValue parentEntity, final Property navProperty, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createRelatedEntity(childEntity, parentEntity, navProperty, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void createRelatedEntityAsync(final EntityValue childEntity, final EntityValue parentEntity, final Property navProperty, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createRelatedEntity(childEntity, parentEntity, navProperty, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Create a related entity in the data service that is bound (linked) to an existing parent entity via a navigation property. See createRelatedEntityAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param childEntity entity to create
	 * @param parentEntity parent entity being linked
	 * @param navProperty navigation property for the child on the parent entity
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #createRelatedEntityAsync
	 */

	public void createRelatedEntity(EntityValue childEntity, EntityValue parentEntity, Property navProperty, HttpHeaders headers, RequestOptions options)
	{
		// The parent is resolved against the metadata before it is linked, so the provider sees
		// the parent with its type and property information.
		getMetadata().resolveEntity(parentEntity);
		childEntity.setParentEntity(parentEntity);
		childEntity.setParentProperty(navProperty);
		// Binding is expressed only through the parent entity and parent property set on the
		// child. The create itself is an ordinary createEntity, including any delegate routing.
		createEntity(childEntity, headers, options);
	}

	/**
	 * Create a related entity in the data service that is bound (linked) to an existing parent entity via a navigation property. See createRelatedEntityAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param childEntity entity to create
	 * @param parentEntity parent entity being linked
	 * @param navProperty navigation property for the child on the parent entity
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #createRelatedEntityAsync
	 */

	public void createRelatedEntityAsync(final EntityValue childEntity, final EntityValue parentEntity, final Property navProperty, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				createRelatedEntity(childEntity, parentEntity, navProperty, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Create a related entity in the data service that is bound (linked) to an existing parent entity via a navigation property. See createRelatedEntityAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param childEntity entity to create
	 * @param parentEntity parent entity being linked
	 * @param navProperty navigation property for the child on the parent entity
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #createRelatedEntityAsync
	 */

	public void createRelatedEntityAsync(final EntityValue childEntity, final EntityValue parentEntity, final Property navProperty, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				createRelatedEntity(childEntity, parentEntity, navProperty, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Create a related media entity in the data service that is bound (linked) to an existing parent entity via a navigation property. See createRelatedMediaAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param childEntity entity to create
	 * @param stream media stream to upload
	 * @param parentEntity parent entity being linked
	 * @param navProperty navigation property for the child on the parent entity
	 * @see #createRelatedMediaAsync
	 */

	public void createRelatedMedia(EntityValue childEntity, StreamBase stream, EntityValue parentEntity, Property navProperty)
	{
		createRelatedMedia(childEntity, stream, parentEntity, navProperty, null, null);
	}

	public void createRelatedMediaAsync(final EntityValue childEntity, final StreamBase stream, final EntityValue parentEntity, final Property navProperty, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createRelatedMedia(childEntity, stream, parentEntity, navProperty);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void createRelatedMediaAsync(final EntityValue childEntity, final StreamBase stream, final EntityValue parentEntity, final Property navProperty, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createRelatedMedia(childEntity, stream, parentEntity, navProperty);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Create a related media entity in the data service that is bound (linked) to an existing parent entity via a navigation property. See createRelatedMediaAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param entity entity to create
	 * @param stream media stream to upload
	 * @param parentEntity parent entity being linked
	 * @param navProperty navigation property for the child on the parent entity
	 * @param headers custom request headers
	 * @see #createRelatedMediaAsync
	 */

	public void createRelatedMedia(EntityValue entity, StreamBase stream, EntityValue parentEntity, Property navProperty, HttpHeaders headers)
	{
		createRelatedMedia(entity, stream, parentEntity, navProperty, headers, null);
	}

	public void createRelatedMediaAsync(final EntityValue childEntity, final StreamBase stream, final EntityValue parentEntity, final Property navProperty, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createRelatedMedia(childEntity, stream, parentEntity, navProperty, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void createRelatedMediaAsync(final EntityValue entity, final StreamBase stream, final EntityValue parentEntity, final Property navProperty, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				createRelatedMedia(entity, stream, parentEntity, navProperty, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Create a related media entity in the data service that is bound (linked) to an existing parent entity via a navigation property. See createRelatedMediaAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param childEntity entity to create
	 * @param stream media stream to upload
	 * @param parentEntity parent entity being linked
	 * @param navProperty navigation property for the child on the parent entity
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #createRelatedMediaAsync
	 */

	public void createRelatedMedia(EntityValue childEntity, StreamBase stream, EntityValue parentEntity, Property navProperty, HttpHeaders headers, RequestOptions options)
	{
		getMetadata().resolveEntity(parentEntity);
		childEntity.setParentEntity(parentEntity);
		childEntity.setParentProperty(navProperty);
		// Media children are bound in the same way as createRelatedEntity, through the parent
		// entity and parent property on the child, and then created as media.
		createMedia(childEntity, stream, headers, options);
	}

	/**
	 * Create a related media entity in the data service that is bound (linked) to an existing parent entity via a navigation property. See createRelatedMediaAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param childEntity entity to create
	 * @param stream media stream to upload
	 * @param parentEntity parent entity being linked
	 * @param navProperty navigation property for the child on the parent entity
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #createRelatedMediaAsync
	 */

	public void createRelatedMediaAsync(final EntityValue childEntity, final StreamBase stream, final EntityValue parentEntity, final Property navProperty, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				createRelatedMedia(childEntity, stream, parentEntity, navProperty, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Create a related media entity in the data service that is bound (linked) to an existing parent entity via a navigation property. See createRelatedMediaAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param childEntity entity to create
	 * @param stream media stream to upload
	 * @param parentEntity parent entity being linked
	 * @param navProperty navigation property for the child on the parent entity
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #createRelatedMediaAsync
	 */

	public void createRelatedMediaAsync(final EntityValue childEntity, final StreamBase stream, final EntityValue parentEntity, final Property navProperty, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				createRelatedMedia(childEntity, stream, parentEntity, navProperty, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Delete the set of entities selected by a query from the data service. See deleteByQueryAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param query dataset query specifying the entities to be deleted
	 * @see #deleteByQueryAsync
	 */

	public void deleteByQuery(DataQuery query)
	{
		deleteByQuery(query, null, null);
	}

	public void deleteByQueryAsync(final DataQuery query, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteByQuery(query);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void deleteByQueryAsync(final DataQuery query, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteByQuery(query);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Delete the set of entities selected by a query from the data service. See deleteByQueryAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param query dataset query specifying the entities to be deleted
	 * @param headers custom request headers
	 * @see #deleteByQueryAsync
	 */

	public void deleteByQuery(DataQuery query, HttpHeaders headers)
	{
		deleteByQuery(query, headers, null);
	}

	public void deleteByQueryAsync(final DataQuery query, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteByQuery(query,headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void deleteByQueryAsync(final DataQuery query, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteByQuery(query, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Delete the set of entities selected by a query from the data service. See deleteByQueryAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param query dataset query specifying the entities to be deleted
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #deleteByQueryAsync
	 */

	public void deleteByQuery(DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			get_delegate().deleteByQuery(query, headers, options);
		}  else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			getProvider().deleteByQuery(query, headers, options);
		}
	}

	/**
	 * Delete the set of entities selected by a query from the data service. See deleteByQueryAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param query dataset query specifying the entities to be deleted
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #deleteByQueryAsync
	 */

	public void deleteByQueryAsync(final DataQuery query, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				deleteByQuery(query, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Delete the set of entities selected by a query from the data service. See deleteByQueryAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param query dataset query specifying the entities to be deleted
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #deleteByQueryAsync
	 */

	public void deleteByQueryAsync(final DataQuery query, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				deleteByQuery(query, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Delete an entity from the data service. See deleteEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to delete
	 * @see #deleteEntityAsync
	 */

	public void deleteEntity(EntityValue entity)
	{
		deleteEntity(entity, null, null);
	}

	public void deleteEntityAsync(final EntityValue entity, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteEntity(entity);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void deleteEntityAsync(final EntityValue entity, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteEntity(entity);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Delete an entity from the data service. See deleteEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to delete
	 * @param headers custom request headers
	 * @see #deleteEntityAsync
	 */

	public void deleteEntity(EntityValue entity, HttpHeaders headers)
	{
		deleteEntity(entity, headers, null);
	}

	public void deleteEntityAsync(final EntityValue entity, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteEntity(entity, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void deleteEntityAsync(final EntityValue entity, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteEntity(entity, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Delete an entity from the data service. See deleteEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to delete
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #deleteEntityAsync
	 */

	public void deleteEntity(EntityValue entity, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			get_delegate().deleteEntity(entity, headers, options);
		}  else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			getProvider().deleteEntity(entity, headers, options);
		}
	}

	/**
	 * Delete an entity from the data service. See deleteEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to delete
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #deleteEntityAsync
	 */

	public void deleteEntityAsync(final EntityValue entity, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				deleteEntity(entity, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Delete an entity from the data service. See deleteEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to delete
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #deleteEntityAsync
	 */

	public void deleteEntityAsync(final EntityValue entity, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				deleteEntity(entity, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Delete links from entity1 to all entities listed in navigation property. See deleteLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity linked entity
	 * @param navProperty navigation property for the linked set of entities on entity1
	 * @see #deleteLinkAsync
	 */

	public void deleteLink(EntityValue fromEntity, Property navProperty)
	{
		// An entity of the undefined type stands for all linked entities, so this removes every
		// link in the navigation property.
		deleteLink(fromEntity, navProperty, EntityValue.ofType(EntityType.undefined), null, null);
	}

	public void deleteLinkAsync(final EntityValue fromEntity, final Property navProperty, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteLink(fromEntity, navProperty);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void deleteLinkAsync(final EntityValue fromEntity, final Property navProperty, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteLink(fromEntity, navProperty);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Delete a link from entity1 for given entity2 in navigation property. See deleteLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity first linked entity
	 * @param navProperty navigation property on first entity for this set of links
	 * @param navEntity single entity value from linked set
	 * @see #deleteLinkAsync
	 */

	public void deleteLink(EntityValue fromEntity, Property navProperty, EntityValue navEntity)
	{
		deleteLink(fromEntity, navProperty, navEntity, null, null);
	}

	public void deleteLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue navEntity, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteLink(fromEntity, navProperty, navEntity);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void deleteLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue navEntity, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteLink(fromEntity, navProperty, navEntity);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Delete a link from entity1 for given entity2 in navigation property. See deleteLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity first linked entity
	 * @param navProperty navigation property on first entity for this set of links
	 * @param navEntity single entity value from linked set
	 * @param headers custom request headers
	 * @see #deleteLinkAsync
	 */

	public void deleteLink(EntityValue fromEntity, Property navProperty, EntityValue navEntity, HttpHeaders headers)
	{
		deleteLink(fromEntity, navProperty, navEntity, headers, null);
	}

	public void deleteLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue navEntity, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteLink(fromEntity, navProperty, navEntity, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void deleteLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue navEntity, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteLink(fromEntity, navProperty, navEntity, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Delete a link from entity1 for given entity2 in navigation property, or all links when entity2 is an undefined entity. See deleteLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity linked entity
	 * @param navProperty navigation property for the linked set of entities on entity1
	 * @param navEntity single entity value from linked set
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #deleteLinkAsync
	 */

	public void deleteLink(EntityValue fromEntity, Property navProperty, EntityValue navEntity, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			get_delegate().deleteLink(fromEntity, navProperty, navEntity, headers, options);
		}  else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			getProvider().deleteLink(fromEntity, navProperty, navEntity, headers, options);
		}
	}

	/**
	 * Delete a link from entity1 for given entity2 in navigation property. See deleteLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity linked entity
	 * @param navProperty navigation property for the linked set of entities on entity1
	 * @param navEntity single entity value from linked set
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #deleteLinkAsync
	 */

	public void deleteLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue navEntity, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				deleteLink(fromEntity, navProperty, navEntity, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Delete a link from entity1 for given entity2 in navigation property. See deleteLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity linked entity
	 * @param navProperty navigation property for the linked set of entities on entity1
	 * @param navEntity single entity value from linked set
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #deleteLinkAsync
	 */

	public void deleteLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue navEntity, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				deleteLink(fromEntity, navProperty, navEntity, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Delete a stream from a specified entity in the data service. See deleteStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity with stream to be deleted
	 * @param stream stream to delete
	 * @see #deleteStreamAsync
	 */

	public void deleteStream(EntityValue entity, StreamLink stream)
	{
		deleteStream(entity, stream, null, null);
	}

	public void deleteStreamAsync(final EntityValue entity, final StreamLink stream, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteStream(entity, stream);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void deleteStreamAsync(final EntityValue entity, final StreamLink stream, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteStream(entity, stream);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Delete a stream from a specified entity in the data service. See deleteStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity with stream to be deleted
	 * @param stream stream to delete
	 * @param headers custom request headers
	 * @see #deleteStreamAsync
	 */

	public void deleteStream(EntityValue entity, StreamLink stream, HttpHeaders headers)
	{
		deleteStream(entity, stream, headers, null);
	}

	public void deleteStreamAsync(final EntityValue entity, final StreamLink stream, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteStream(entity, stream, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void deleteStreamAsync(final EntityValue entity, final StreamLink stream, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				deleteStream(entity, stream, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Delete a stream from a specified entity in the data service. See deleteStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity with stream to be deleted
	 * @param stream stream to delete
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #deleteStreamAsync
	 */

	public void deleteStream(EntityValue entity, StreamLink stream, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			get_delegate().deleteStream(entity, stream, headers, options);
		}  else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			getProvider().deleteStream(entity, stream, headers, options);
		}
	}

	/**
	 * Delete a stream from a specified entity in the data service. See deleteStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity with stream to be deleted
	 * @param stream stream to delete
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #deleteStreamAsync
	 */

	public void deleteStreamAsync(final EntityValue entity, final StreamLink stream, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				deleteStream(entity, stream, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Delete a stream from a specified entity in the data service. See deleteStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity with stream to be deleted
	 * @param stream stream to delete
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #deleteStreamAsync
	 */

	public void deleteStreamAsync(final EntityValue entity, final StreamLink stream, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				deleteStream(entity, stream, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	// Delete an entity, then recursively its related entities along the cascade paths
	// unless the navigation property's on-delete action (1) already cascades.

	private void deleteWithCascade(EntityValue currentEntity, StringSet cascadePaths)
	{
		deleteEntity(currentEntity);
		PropertyList properties = currentEntity.getEntityType().getNavigationProperties();
		for (int i = 0, n = properties.length(); i < n; ++i) {
			Property property = properties.get(i);
			// A child is only followed when it is loaded on this entity, its path is in the
			// cascade set, and its on-delete action is not 1. The parent is deleted before its
			// children are visited, so a failure on a child leaves the parent already deleted.
			boolean cascadeThisProperty = currentEntity.hasDataValue(property) && cascadePaths.has(property.getQualifiedName()) && property.getOnDeleteAction() != 1;
			if (cascadeThisProperty) {
				EntityValueList list = property.getEntityList(currentEntity);
				for (int k = 0, m = list.length(); k < m; ++k) {
					// Recursion follows the same cascade set at every level. A cycle in the loaded
					// navigation data would be followed again.
					deleteWithCascade(list.get(k), cascadePaths);
				}
			}
		}
	}

	/**
	 * Download a media stream for a specified media entity in the data service. See downloadMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity media entity to download
	 * @return stream
	 * @see #downloadMediaAsync
	 */

	public ByteStream downloadMedia(EntityValue entity)
	{
		return downloadMedia(entity, null, null);
	}

	public void downloadMediaAsync(final EntityValue entity, final Action1<byte[]> handler, final Action1<RuntimeException> failureHandler)
	{
		asyncFunction(new Function0<byte[]>() {

			@Override
			public byte[] call()
			{
				// readAndClose reads the whole media stream into one byte array and closes it, so
				// the async variants hold the full content in memory.
				return downloadMedia(entity).readAndClose();
			}
		}, handler, failureHandler, RequestOptions.none);
	}

	public void downloadMediaAsync(final EntityValue entity, final AsyncResult.Handler<byte[]> handler)
	{
		asyncFunction(new Function0<byte[]>() {

			@Override
			public byte[] call()
			{
				return downloadMedia(entity).readAndClose();
			}
		}, RequestOptions.none, (AsyncResult<byte[]> result) -> handler.call(result));
	}

	/**
	 * Download a media stream for a specified media entity in the data service. See downloadMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity media entity to download
	 * @param headers custom request headers
	 * @return stream
	 * @see #downloadMediaAsync
	 */

	public ByteStream downloadMedia(EntityValue entity, HttpHeaders headers)
	{
		return downloadMedia(entity, headers, null);
	}

	public void downloadMediaAsync(final EntityValue entity, final Action1<byte[]> handler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncFunction(new Function0<byte[]>() {

			@Override
			public byte[] call()
			{
				return downloadMedia(entity, headers).readAndClose();
			}
		}, handler, failureHandler, RequestOptions.none);
	}

	public void downloadMediaAsync(final EntityValue entity, final HttpHeaders headers, AsyncResult.Handler<byte[]> handler)
	{
		asyncFunction(new Function0<byte[]>() {

			@Override
			public byte[] call()
			{
				return downloadMedia(entity, headers).readAndClose();
			}
		}, RequestOptions.none, (AsyncResult<byte[]> result) -> handler.call(result));
	}

	/**
	 * Download a media stream for a specified media entity in the data service. See downloadMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity media entity to download
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @return media stream
	 * @see #downloadMediaAsync
	 */

	public ByteStream downloadMedia(EntityValue entity, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			// On the delegate path, the returned stream comes from the delegate. The caller still
			// owns it and must close it.
			return get_delegate().downloadMedia(entity, headers, options);
		}  else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			return getProvider().downloadMedia(entity, headers, options);
		}
	}

	/**
	 * Download a media stream for a specified media entity in the data service. See downloadMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity media entity to download
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #downloadMediaAsync
	 */

	public void downloadMediaAsync(final EntityValue entity, final Action1<byte[]> successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncFunction(new Function0<byte[]>() {

			@Override
			public byte[] call() {
				return downloadMedia(entity, headers, options).readAndClose();
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Download a media stream for a specified media entity in the data service. See downloadMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity media entity to download
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #downloadMediaAsync
	 */

	public void downloadMediaAsync(final EntityValue entity, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<byte[]> handler) {
		asyncFunction(new Function0<byte[]>() {

			@Override
			public byte[] call() {
				return downloadMedia(entity, headers, options).readAndClose();
			}
		}, options, (AsyncResult<byte[]> result) -> handler.call(result));
	}

	/**
	 * Download a stream from a specified entity in the data service. See downloadStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity with stream to download
	 * @param stream stream to download
	 * @return stream
	 * @see #downloadStreamAsync
	 */

	public ByteStream downloadStream(EntityValue entity, StreamLink stream)
	{
		return downloadStream(entity, stream, null, null);
	}

	public void downloadStreamAsync(final EntityValue entity, final StreamLink stream, final Action1<byte[]> handler, final Action1<RuntimeException> failureHandler)
	{
		asyncFunction(new Function0<byte[]>() {

			@Override
			public byte[] call()
			{
				return downloadStream(entity, stream).readAndClose();
			}
		}, handler, failureHandler, RequestOptions.none);
	}

	public void downloadStreamAsync(final EntityValue entity, final StreamLink stream, final AsyncResult.Handler<byte[]> handler)
	{
		asyncFunction(new Function0<byte[]>() {

			@Override
			public byte[] call()
			{
				return downloadStream(entity, stream).readAndClose();
			}
		}, RequestOptions.none, (AsyncResult<byte[]> result) -> handler.call(result));
	}

	/**
	 * Download a stream from a specified entity in the data service. See downloadStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity with stream to download
	 * @param stream stream to download
	 * @param headers custom request headers
	 * @return stream
	 * @see #downloadStreamAsync
	 */

	public ByteStream downloadStream(EntityValue entity, StreamLink stream, HttpHeaders headers)
	{
		return downloadStream(entity, stream, headers, null);
	}

	public void downloadStreamAsync(final EntityValue entity, final StreamLink stream, final Action1<byte[]> handler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncFunction(new Function0<byte[]>() {

			@Override
			public byte[] call()
			{
				return downloadStream(entity, stream, headers).readAndClose();
			}
		}, handler, failureHandler, RequestOptions.none);
	}

	public void downloadStreamAsync(final EntityValue entity, final StreamLink stream, final HttpHeaders headers, final AsyncResult.Handler<byte[]> handler)
	{
		asyncFunction(new Function0<byte[]>() {

			@Override
			public byte[] call()
			{
				return downloadStream(entity, stream, headers).readAndClose();
			}
		}, RequestOptions.none, (AsyncResult<byte[]> result) -> handler.call(result));
	}

	/**
	 * Download a stream from a specified entity in the data service. See downloadStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity with stream to download
	 * @param stream stream to download
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @return stream
	 * @see #downloadStreamAsync
	 */

	public ByteStream downloadStream(EntityValue entity, StreamLink stream, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			return get_delegate().downloadStream(entity, stream, headers, options);
		}  else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			return getProvider().downloadStream(entity, stream, headers, options);
		}
	}

	/**
	 * Download a stream from a specified entity in the data service. See downloadStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity with stream to download
	 * @param stream stream to download
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #downloadStreamAsync
	 */

	public void downloadStreamAsync(final EntityValue entity, final StreamLink stream, final Action1<byte[]> successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncFunction(new Function0<byte[]>() {

			@Override
			public byte[] call() {
				return downloadStream(entity, stream, headers, options).readAndClose();
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Download a stream from a specified entity in the data service. See downloadStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity with stream to download
	 * @param stream stream to download
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #downloadStreamAsync
	 */

	public void downloadStreamAsync(final EntityValue entity, final StreamLink stream, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<byte[]> handler) {
		asyncFunction(new Function0<byte[]>() {

			@Override
			public byte[] call() {
				return downloadStream(entity, stream, headers, options).readAndClose();
			}
		}, options, (AsyncResult<byte[]> result) -> handler.call(result));
	}

	/**
	 * Execute a data method. See executeMethodAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param dataMethod to execute
	 * @return result value
	 * @see #executeMethodAsync
	 */

	public DataValue executeMethod(DataMethod dataMethod)
	{
		return executeMethod(dataMethod, ParameterList.empty, null, null);
	}

	public void executeMethodAsync(final DataMethod dataMethod, final Action1<DataValue> handler, final Action1<RuntimeException> failureHandler)
	{
		asyncFunction(new Function0<DataValue>() {

			@Override
			public DataValue call()
			{
				return executeMethod(dataMethod);
			}
		}, handler, failureHandler, RequestOptions.none);
	}

	public void executeMethodAsync(final DataMethod dataMethod, final AsyncResult.Handler<DataValue> handler)
	{
		asyncFunction(new Function0<DataValue>() {

			@Override
			public DataValue call()
			{
				return executeMethod(dataMethod);
			}
		}, RequestOptions.none, (AsyncResult<DataValue> result) -> handler.call(result));
	}

	/**
	 * Execute a data method. See executeMethodAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param dataMethod to execute
	 * @param parameters parameterList
	 * @return result value
	 * @see #executeMethodAsync
	 */

	public DataValue executeMethod(DataMethod dataMethod, ParameterList parameters)
	{
		return executeMethod(dataMethod, parameters, null, null);
	}

	public void executeMethodAsync(final DataMethod dataMethod, final ParameterList parameters, final Action1<DataValue> handler, final Action1<RuntimeException> failureHandler)
	{
		asyncFunction(new Function0<DataValue>() {

			@Override
			public DataValue call()
			{
				return executeMethod(dataMethod, parameters);
			}
		}, handler, failureHandler, RequestOptions.none);
	}

	public void executeMethodAsync(final DataMethod dataMethod, final ParameterList parameters, final AsyncResult.Handler<DataValue> handler)
	{
		asyncFunction(new Function0<DataValue>() {

			@Override
			public DataValue call()
			{
				return executeMethod(dataMethod, parameters);
			}
		}, RequestOptions.none, (AsyncResult<DataValue> result) -> handler.call(result));
	}

	/**
	 * Execute a data method. See executeMethodAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param dataMethod to execute
	 * @param parameters parameters
	 * @param headers custom request headers
	 * @return result value
	 * @see #executeMethodAsync
	 */

	public DataValue executeMethod(DataMethod dataMethod, ParameterList parameters, HttpHeaders headers)
	{
		return executeMethod(dataMethod, parameters, headers, null);
	}

	public void executeMethodAsync(final DataMethod dataMethod, final ParameterList parameters, final Action1<DataValue> handler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncFunction(new Function0<DataValue>() {

			@Override
			public DataValue call()
			{
				return executeMethod(dataMethod, parameters, headers);
			}
		}, handler, failureHandler, RequestOptions.none);
	}

	public void executeMethodAsync(final DataMethod dataMethod, final ParameterList parameters, final HttpHeaders headers, final AsyncResult.Handler<DataValue> handler)
	{
		asyncFunction(new Function0<DataValue>() {

			@Override
			public DataValue call()
			{
				return executeMethod(dataMethod, parameters, headers);
			}
		}, RequestOptions.none, (AsyncResult<DataValue> result) -> handler.call(result));
	}

	/**
	 * Execute a data method. See executeMethodAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param dataMethod to execute
	 * @param parameters parameterList
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @return result value
	 * @see #executeMethodAsync
	 */

	public DataValue executeMethod(DataMethod dataMethod, ParameterList parameters, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			return get_delegate().executeMethod(dataMethod, parameters, headers, options);
		}  else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);

			// Method execution holds the metadata read lock, so refreshMetadata cannot switch the
			// metadata while a call is running.
			ReadWriteMutex mutex = getMetadataLock().getMutex();
			mutex.beginRead();
			try {
				return getProvider().executeMethod(dataMethod, parameters, headers, options);
			} finally {
				// The read lock is released in finally, so a failing provider call cannot keep
				// refreshMetadata blocked.
				mutex.endRead();
			}
		}
	}

	/**
	 * Execute a data method. See executeMethodAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param dataMethod to execute
	 * @param parameters parameters
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #executeMethodAsync
	 */

	public void executeMethodAsync(final DataMethod dataMethod, final ParameterList parameters, final Action1<DataValue> successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncFunction(new Function0<DataValue>() {

			@Override
			public DataValue call() {
				return executeMethod(dataMethod, parameters, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Execute a data method. See executeMethodAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param dataMethod to execute
	 * @param parameters parameters
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #executeMethodAsync
	 */

	public void executeMethodAsync(final DataMethod dataMethod, final ParameterList parameters, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<DataValue> handler) {
		asyncFunction(new Function0<DataValue>() {

			@Override
			public DataValue call() {
				return executeMethod(dataMethod, parameters, headers, options);
			}
		}, options, (AsyncResult<DataValue> result) -> handler.call(result));
	}

	/**
	 * Query the data store for a data set. See executeQueryAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param query expression for the data set
	 * @return result of query
	 * @see #executeQueryAsync
	 */

	public QueryResult executeQuery(DataQuery query)
	{
		return executeQuery(query, null, null);
	}

	public void executeQueryAsync(final DataQuery query, final Action1<QueryResult> handler, final Action1<RuntimeException> failureHandler)
	{
		asyncFunction(new Function0<QueryResult>() {

			@Override
			public QueryResult call()
			{
				return executeQuery(query);
			}
		}, handler, failureHandler, RequestOptions.none);
	}

	public void executeQueryAsync(final DataQuery query, final AsyncResult.Handler<QueryResult> handler)
	{
		asyncFunction(new Function0<QueryResult>() {

			@Override
			public QueryResult call()
			{
				return executeQuery(query);
			}
		}, RequestOptions.none, (AsyncResult<QueryResult> result) -> handler.call(result));
	}

	/**
	 * Query the data store for a data set. See executeQueryAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param query expression for the data set
	 * @param headers custom request headers
	 * @return result of query
	 * @see #executeQueryAsync
	 */

	public QueryResult executeQuery(DataQuery query, HttpHeaders headers)
	{
		return executeQuery(query, headers, null);
	}

	public void executeQueryAsync(final DataQuery query, final Action1<QueryResult> handler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncFunction(new Function0<QueryResult>() {

			@Override
			public QueryResult call()
			{
				return executeQuery(query, headers);
			}
		}, handler, failureHandler, RequestOptions.none);
	}

	public void executeQueryAsync(final DataQuery query, final HttpHeaders headers, final AsyncResult.Handler<QueryResult> handler)
	{
		asyncFunction(new Function0<QueryResult>() {

			@Override
			public QueryResult call()
			{
				return executeQuery(query, headers);
			}
		}, RequestOptions.none, (AsyncResult<QueryResult> result) -> handler.call(result));
	}

	/**
	 * Query the data store for a data set. See executeQueryAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param query expression for the data set
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @return result of query
	 * @see #executeQueryAsync
	 */

	public QueryResult executeQuery(DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			return get_delegate().executeQuery(query, headers, options);
		}  else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);

			// Hold the metadata read lock so metadata cannot be switched while the query runs.

			ReadWriteMutex mutex = getMetadataLock().getMutex();
			mutex.beginRead();
			try {
				DataServiceProvider provider = getProvider();
				// A FromJSON query sent to a provider that does not handle JSON itself is run
				// through a JsonEntityProvider wrapper around that provider. A provider that
				// already is a JsonEntityProvider takes the query directly.
				if (query instanceof FromJSON && !(provider instanceof JsonEntityProvider)) {
					FromJSON jsonQuery = (FromJSON)query;
					return JsonEntityProvider.withProvider(provider).executeQuery(jsonQuery, headers, options);
				} else {
					return provider.executeQuery(query, headers, options);
				}
			} finally {
				mutex.endRead();
			}
		}
	}

	/**
	 * Query the data store for a data set. See executeQueryAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param query expression for the data set
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #executeQueryAsync
	 */

	public void executeQueryAsync(final DataQuery query, final Action1<QueryResult> successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncFunction(new Function0<QueryResult>() {

			@Override
			public QueryResult call() {
				return executeQuery(query, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Query the data store for a data set. See executeQueryAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param query expression for the data set
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #executeQueryAsync
	 */

	public void executeQueryAsync(final DataQuery query, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<QueryResult> handler) {
		asyncFunction(new Function0<QueryResult>() {

			@Override
			public QueryResult call() {
				return executeQuery(query, headers, options);
			}
		}, options, (AsyncResult<QueryResult> result) -> handler.call(result));
	}

	/**
	 * Fetch the metadata for the data service. See fetchMetadataAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @return metadata
	 * @see #fetchMetadataAsync
	 */

	public CsdlDocument fetchMetadata()
	{
		return fetchMetadata(null, null);
	}

	public void fetchMetadataAsync(final Action1<CsdlDocument> handler, final Action1<RuntimeException> failureHandler)
	{
		asyncFunction(new Function0<CsdlDocument>() {

			@Override
			public CsdlDocument call()
			{
				return fetchMetadata();
			}
		}, handler, failureHandler, RequestOptions.none);
	}

	public void fetchMetadataAsync(final AsyncResult.Handler<CsdlDocument> handler)
	{
		asyncFunction(new Function0<CsdlDocument>() {

			@Override
			public CsdlDocument call()
			{
				return fetchMetadata();
			}
		}, RequestOptions.none, (AsyncResult<CsdlDocument> result) -> handler.call(result));
	}

	/**
	 * Fetch the metadata for the data service. See fetchMetadataAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param headers custom request headers
	 * @return metadata
	 * @see #fetchMetadataAsync
	 */

	public CsdlDocument fetchMetadata(HttpHeaders headers)
	{
		return fetchMetadata(headers, null);
	}

	public void fetchMetadataAsync(final Action1<CsdlDocument> handler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncFunction(new Function0<CsdlDocument>() {

			@Override
			public CsdlDocument call()
			{
				return fetchMetadata(headers);
			}
		}, handler, failureHandler, RequestOptions.none);
	}

	public void fetchMetadataAsync(final HttpHeaders headers, final AsyncResult.Handler<CsdlDocument> handler)
	{
		asyncFunction(new Function0<CsdlDocument>() {

			@Override
			public CsdlDocument call()
			{
				return fetchMetadata(headers);
			}
		}, RequestOptions.none, (AsyncResult<CsdlDocument> result) -> handler.call(result));
	}

	/**
	 * Fetch the metadata for the data service. See fetchMetadataAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @return metadata
	 * @see #fetchMetadataAsync
	 */

	public CsdlDocument fetchMetadata(HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			return get_delegate().fetchMetadata(headers, options);
		}  else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			// fetchMetadata only returns the document. It does not install it in the provider.
			// Installing it is done by loadMetadata or refreshMetadata.
			return getProvider().fetchMetadata(headers, options);
		}
	}

	/**
	 * Fetch the metadata for the data service. See fetchMetadataAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #fetchMetadataAsync
	 */

	public void fetchMetadataAsync(final Action1<CsdlDocument> successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncFunction(new Function0<CsdlDocument>() {

			@Override
			public CsdlDocument call() {
				return fetchMetadata(headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Fetch the metadata for the data service. See fetchMetadataAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #fetchMetadataAsync
	 */

	public void fetchMetadataAsync(final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<CsdlDocument> handler) {
		asyncFunction(new Function0<CsdlDocument>() {

			@Override
			public CsdlDocument call() {
				return fetchMetadata(headers, options);
			}
		}, options, (AsyncResult<CsdlDocument> result) -> handler.call(result));
	}

	/**
	 * Get the named data method from the metadata.
	 *
	 * @param name the name of the data method in the metadata
	 * @return data method
	 */

	public DataMethod getDataMethod(String name)
	{
		return getMetadata().getDataMethod(name);
	}

	/**
	 * Get the named entity set from the metadata.
	 *
	 * @param name the name of the entity set in the metadata
	 * @return entity set
	 */

	public EntitySet getEntitySet(String name)
	{
		return getMetadata().getEntitySet(name);
	}

	/**
	 * Get the parsed metadata document of the provider.
	 *
	 * @return metadata
	 */

	public CsdlDocument getMetadata()
	{
		// Each call reads the provider's current metadata, so a value kept after refreshMetadata
		// may be the replaced document.
		return getProvider().getMetadata();
	}

	/**
	 * Get the MetadataLock that guards metadata-dependent operations against metadata refresh.
	 *
	 * @return the lock
	 */

	public MetadataLock getMetadataLock()
	{
		return _metadataLock;
	}

	/**
	 * Get the data service name provided by the underlying provider.
	 *
	 * @return the name
	 */

	public String getName()
	{
		return getProvider().getServiceName();
	}

	/**
	 * Get the provider instance.
	 *
	 * @return provider
	 */

	public DataServiceProvider getProvider()
	{
		return get_provider();
	}

	final DataService get_delegate()
	{
		return (DataService)CheckProperty.isDefined(this, "_delegate", _delegate_);
	}

	private final DataServiceProvider get_provider()
	{
		return (DataServiceProvider)CheckProperty.isDefined(this, "_provider", _provider_);
	}

	final boolean get_useDelegate()
	{
		return _useDelegate_;
	}

	/**
	 * Test if the data service is configured to hold a parsed metadata document.
	 *
	 * @return true if data service is configured to contain metadata
	 */

	public boolean hasMetadata()
	{
		return getProvider().hasMetadata();
	}

	// True if the provider is a data sync provider or, matched by class name, the offline OData provider.

	private boolean hasOfflineProvider()
	{
		final DataServiceProvider provider = getProvider();
		// Offline means a DataSyncProvider subclass, or any class whose unqualified name is
		// OfflineODataProvider, whatever its package.
		if (provider instanceof DataSyncProvider)
			return true;
		else
			return StringOperator.equal(ClassName.unqualified(provider), "OfflineODataProvider");
	}

	private EntityValue initiateOfflineDraft(EntityValue entity, HttpHeaders headers, RequestOptions options)
	{
		final DataServiceProvider provider = getProvider();
		final EntitySet entitySet = entity.getEntitySet();
		final EntityType entityType = entitySet.getEntityType();

		// Drafts are managed here for local drafts, Fiori-style drafts and deep operations.

		boolean fioriDraftStyle = DraftHandling.fioriDraftStyle(entityType);
		boolean requiresLocalDrafts = DraftHandling.requiresLocalDrafts(provider);
		boolean managedDrafts = requiresLocalDrafts || fioriDraftStyle || entity.getDeepCreate() || entity.getDeepUpdate();
		String explanation = managedDrafts && requiresLocalDrafts == false
				? DraftHandling.explainLocalDrafts(entity, fioriDraftStyle)
				: "";

		if (managedDrafts) {

			// Initiation is the reverse of activation: the source must be an active entity, not a
			// draft.
			if (entity.isDraft()) {
				String sadpath = requiresLocalDrafts ? CharBuffer.join5(" Initiation of offline drafts", explanation, " with ", ClassName.unqualified(provider), " requires extra entity sets marked with the Offline.ClientOnly (LocalDraft) annotation. Local draft entity sets can be defined using a supplementary client-only metadata file.") : "";
				throw DataServiceException.withMessage(CharBuffer.join4("Entity of type '", entityType.getQualifiedName(), "' is not an active entity.", sadpath));
			}

			// Operation sequence:
			//  -- copy the active entity (and related entities) into the draft set
			//  -- save a snapshot of the active entity for later activation
			//  -- create the draft entity

			final EntitySet draftSet = getMetadata().getEntitySet(entitySet.getDraftSet());
			// The draft is a copy placed in the draft set named by metadata. The active entity
			// stays as it is.
			EntityValue draftEntity = entity.copyEntity().inSet(draftSet);
			draftEntity.setDraft(true);

			// Change flags 1 and 2 mark the entity for create and update respectively.
			boolean isCreate = entity.getChangeFlag(1);
			boolean isUpdate = entity.getChangeFlag(2);
			if (!(isCreate || isUpdate)) {
				throw DataServiceException.withMessage("Entity for offline activateDraft must be marked using forCreate, forUpdate, forDeepCreate, or forDeepUpdate.");
			}

			boolean cascade = entity.getDeepCreate() || entity.getDeepUpdate();
			// Cascade paths are taken from the draft copy here, while activation takes them from
			// the draft entity it is given.
			StringSet cascadePaths = cascade ? CascadePaths.pathSet(draftEntity) : StringSet.empty;

			// Load entity and its related entities along the cascade paths.

			loadEntity(entity);
			// markOffline is false, so no path bindings are looked up and the loaded children keep
			// their own sets.
			loadCascadePaths(entity, cascadePaths, cascade, false, EntitySet.undefined);

			if (cascade) {
				// Children are copied into the draft tree and always treated as new, whether the
				// draft is for create or update.
				DraftHandling.copyAllChildren(entity, draftEntity, false, true, cascadePaths);
			}

			// The snapshot is written before the draft is created. If the create fails, the
			// snapshot record remains.
			saveLocalSnapshot(entity);
			// The snapshot is keyed by the active entity's canonical URL. Activation looks it up
			// under that same key, so it must exist before the draft is activated for update.
			createEntity(draftEntity, headers, options);

			return draftEntity;

		} else {

			// Unmanaged drafts: set the draft flag and save the entity.

			entity.setDraft(true);
			saveEntity(entity, headers, options);
			return entity;
		}
	}

	private EntityValue initiateOnlineDraft(EntityValue entity, HttpHeaders headers, RequestOptions options)
	{
		Ignore.valueOf_any(entity);
		Ignore.valueOf_any(headers);
		Ignore.valueOf_any(options);
		// The parameters are only consumed. The call always throws, so online drafts must be
		// started with a bound action.
		throw DataServiceException.withMessage("Please use an action call for the 'draftEdit' or equivalent bound action to initiate online drafts.");
	}

	/**
	 * Check if the client has been registered with the data service. Throws if the provider does not support client registration.
	 *
	 * @return true if client is registered
	 */

	public boolean isClientRegistered()
	{
		return registrationProvider().isClientRegistered();
	}

	// Load the navigation properties to cascade (the given paths, or else those whose on-delete action is 1),
	// recursively. With markOffline, each level uses the entity set bound to the navigation path.

	private void loadCascadePaths(EntityValue entity, StringSet paths, boolean cascade, boolean markOffline, EntitySet entitySet)
	{
		if (cascade) {
			PropertyList properties = entity.getEntityType().getNavigationProperties();
			for (int i = 0, n = properties.length(); i < n; ++i) {
				Property property = properties.get(i);
				// With no explicit paths, only navigation properties whose on-delete action is 1
				// are followed. With paths, the on-delete action is ignored and only the listed
				// qualified names are followed.
				boolean cascadeThisProperty = paths.isEmpty() ? property.getOnDeleteAction() == 1 : paths.has(property.getQualifiedName());
				if (cascadeThisProperty) {
					// The navigation property is loaded from the store first, so the list below
					// holds current children, not what the caller had loaded.
					loadProperty(property, entity);
					EntityValueList list = property.getEntityList(entity);
					for (int k = 0, m = list.length(); k < m; ++k) {
						EntityValue cascadeEntity = list.get(k);
						// With markOffline, each level looks up the set bound to the property's
						// name. Without it, every level uses the undefined set, and the null check
						// cannot fail.
						EntitySet boundSet = markOffline ? entitySet.getPathBindings().get(property.getName()) : EntitySet.undefined;
						if (boundSet == null) {
							// A missing binding stops the operation before anything is written.
							throw DataServiceException.withMessage(CharBuffer.join5("Entity set '", entitySet.getLocalName(), "' is missing navigation property binding for '", property.getName(), "'. This is needed for local draft operations."));
						}
						loadCascadePaths(cascadeEntity, paths, cascade, markOffline, boundSet);
					}
				}
			}
		}
	}

	/**
	 * Load holds information about an entity from the data service. See loadEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to load
	 * @see #loadEntityAsync
	 */

	public void loadEntity(EntityValue entity)
	{
		// Passing a null query makes loadEntity build a default query.
		loadEntity(entity, null, HttpHeaders.empty, RequestOptions.none);
	}

	public void loadEntityAsync(final EntityValue entity, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadEntity(entity);
			}
		}, successHandler, failureHandler, RequestOptions.none, true);
	}

	public void loadEntityAsync(final EntityValue entity, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadEntity(entity);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Load holds information about an entity from the data service. See loadEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to load
	 * @param query custom query with options
	 * @see #loadEntityAsync
	 */

	public void loadEntity(EntityValue entity, DataQuery query)
	{
		loadEntity(entity, query, HttpHeaders.empty, RequestOptions.none);
	}

	public void loadEntityAsync(final EntityValue entity, final DataQuery query, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadEntity(entity, query);
			}
		}, successHandler, failureHandler, RequestOptions.none, true);
	}

	public void loadEntityAsync(final EntityValue entity, final DataQuery query, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadEntity(entity, query);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Load holds information about an entity from the data service. See loadEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to load
	 * @param query custom query with options
	 * @param headers custom request headers
	 * @see #loadEntityAsync
	 */

	public void loadEntity(EntityValue entity, DataQuery query, HttpHeaders headers)
	{
		loadEntity(entity, query, headers, RequestOptions.none);
	}

	public void loadEntityAsync(final EntityValue entity, final DataQuery query, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadEntity(entity, query, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none, true);
	}

	public void loadEntityAsync(final EntityValue entity, final DataQuery query, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadEntity(entity, query, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Load holds information about an entity from the data service. See loadEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to load
	 * @param query custom query with options
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #loadEntityAsync
	 */

	public void loadEntity(EntityValue entity, DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		// Ensure that the entity is resolved with entity and property information,
		// even if the entity was created manually.

		if (entity.isNew()) {
			getMetadata().resolveEntity(entity);
		}

		// The entity is always resolved before querying, so a hand-made entity gets its type and
		// set information before load builds the query from it.
		getMetadata().resolveEntity(entity);
		// With a null query, a new default query is used. The load clause keys it on the entity.
		QueryResult result = executeQuery(Default_new_DataQuery.ifNull(query).load(entity), headers, options);
		// getRequiredEntity expects the query to return the entity. An entity that is not found
		// ends the load here, before anything on the caller's object changes.
		EntityValue loadedEntity = result.getRequiredEntity();
		EntityType entityType = entity.getEntityType();

		// The system state, offline state, links, tags and keys are copied onto the caller's
		// object in place, so references the caller already holds see the loaded values.
		entity.setSystemFlags(loadedEntity.getSystemFlags());
		entity.setOfflineState(loadedEntity.getOfflineState());
		entity.setOldEntity(loadedEntity.getOldEntity());
		entity.setValuePath(loadedEntity.getValuePath());
		entity.setSystemKey(loadedEntity.getSystemKey());
		entity.setEntitySet(loadedEntity.getEntitySet());
		entity.setEntityTag(loadedEntity.getEntityTag());
		entity.setBackendETag(loadedEntity.getBackendETag());
		entity.setEntityID(loadedEntity.getEntityID());
		entity.setEditLink(loadedEntity.getEditLink());
		entity.setReadLink(loadedEntity.getReadLink());
		entity.setDynamicProperties(loadedEntity.getDynamicProperties());

		// Media link information is only copied for media types. Other entities have no media
		// stream here.
		if (entityType.isMedia()) {
			entity.getMediaStream().setEditLink(loadedEntity.getMediaStream().getEditLink());
			entity.getMediaStream().setEntityTag(loadedEntity.getMediaStream().getEntityTag());
			entity.getMediaStream().setOffline(loadedEntity.getMediaStream().isOffline());
			entity.getMediaStream().setMediaType(loadedEntity.getMediaStream().getMediaType());
			entity.getMediaStream().setReadLink(loadedEntity.getMediaStream().getReadLink());
			entity.getMediaStream().setValuePath(loadedEntity.getMediaStream().getValuePath());
		}

		// A sparse entity is reinitialized before the property copy, so every property slot exists
		// when values are set below.
		if (entity.get_isSparse()) {
			entity.set_isSparse(false);
			entity.dataInit();
		}

		PropertyList properties = entityType.getPropertyList();
		for (int i = 0, n = properties.length(); i < n; ++i) {
			Property property = properties.get(i);
			// For stream properties only the link metadata is copied. The stream content is never
			// loaded by this method.
			if (property.isStream()) {
				StreamLink myStream = property.getStreamLink(entity);
				StreamLink copyStream = property.getStreamLink(loadedEntity);
				myStream.setEditLink(copyStream.getEditLink());
				myStream.setEntitySet(copyStream.getEntitySet());
				myStream.setEntityTag(copyStream.getEntityTag());
				myStream.setOffline(copyStream.isOffline());
				myStream.setMediaType(copyStream.getMediaType());
				myStream.setOwningType(copyStream.getOwningType());
				myStream.setReadLink(copyStream.getReadLink());
				myStream.setValuePath(copyStream.getValuePath());
			} else {
				if (loadedEntity.hasDataValue(property)) {
					DataValue value = loadedEntity.getDataValue(property);
					entity.setDataValue(property, value);
				} else {
					// Properties absent from the loaded entity are unset, so values that have gone
					// from the store do not stay on the caller's object.
					entity.unsetDataValue(property);
				}
			}
		}
	}

	/**
	 * Load holds information about an entity from the data service. See loadEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to load
	 * @param query custom query with options
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #loadEntityAsync
	 */

	public void loadEntityAsync(final EntityValue entity, final DataQuery query, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				loadEntity(entity, query, headers, options);
			}
		}, successHandler, failureHandler, options, true);
	}

	/**
	 * Load holds information about an entity from the data service. See loadEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to load
	 * @param query custom query with options
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #loadEntityAsync
	 */

	public void loadEntityAsync(final EntityValue entity, final DataQuery query, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				loadEntity(entity, query, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	// Load the locally stored snapshot of the given entity's backend data and convert it to an entity.
	// The snapshot record itself is added to list so the caller can delete it later.
	// The backend ETag is read from the "backend.etag" field of the snapshot JSON.

	private EntityValue loadLocalSnapshot(EntityValue entity, EntityValueList list)
	{
		DataContext context = new DataContext(getMetadata());
		// The snapshot set must be defined under the lookup name LocalSnapshots, so this only
		// works when the metadata includes it.
		EntitySet snapshotSet = getMetadata().getLookupSets().getRequired("LocalSnapshots");
		EntityType exactType = snapshotSet.getEntityType();
		Property urlProperty = exactType.getProperty("CanonicalURL");
		Property dataProperty = exactType.getProperty("SnapshotData");
		EntityValue loadEntity = EntityValue.ofType(exactType).inSet(snapshotSet);
		// The lookup key is the entity's canonical URL, the same key saveLocalSnapshot stores
		// under.
		urlProperty.setString(loadEntity, QueryFormatter.formatCanonicalURL(entity, context));
		// Loading the snapshot row fails if no snapshot exists for that URL.
		loadEntity(loadEntity);
		String snapshotData = dataProperty.getString(loadEntity);
		JsonObject snapshotObject = JsonElement.parseObject(snapshotData);
		// The stored JSON is turned back into an entity of the given entity's type. The snapshot
		// row itself is a different type.
		EntityValue snapshot = (EntityValue)NullableObject.getValue(JsonValue.toEntityValue(snapshotObject, entity.getEntityType(), context));
		String backendETag = snapshotObject.getNullableString("backend.etag");
		if (backendETag != null) {
			snapshot.setBackendETag(backendETag);
			// The ETag is taken out of the dynamic properties, so it is applied only as the
			// backend ETag and not sent back as data.
			Ignore.valueOf_boolean(snapshot.getDynamicProperties().remove("backend.etag"));
		}
		// The loaded snapshot row is returned through the list, so the caller can delete it after
		// a successful update.
		list.add(loadEntity);
		return snapshot;
	}

	/**
	 * Load metadata for the data service. See loadMetadataAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @see #loadMetadataAsync
	 */

	public void loadMetadata()
	{
		loadMetadata(null, null);
	}

	public void loadMetadataAsync(final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadMetadata();
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void loadMetadataAsync(final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadMetadata();
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Load metadata for the data service. See loadMetadataAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param headers custom request headers
	 * @see #loadMetadataAsync
	 */

	public void loadMetadata(HttpHeaders headers)
	{
		loadMetadata(headers, null);
	}

	public void loadMetadataAsync(final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadMetadata(headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void loadMetadataAsync(final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadMetadata(headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Load metadata for the data service. See loadMetadataAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #loadMetadataAsync
	 */

	public void loadMetadata(HttpHeaders headers, RequestOptions options)
	{
		// Unlike most operations, metadata loading never goes through a delegate. It always uses
		// the provider.
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);

		getProvider().loadMetadata(headers, options);
	}

	/**
	 * Load metadata for the data service. See loadMetadataAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #loadMetadataAsync
	 */

	public void loadMetadataAsync(final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				loadMetadata(headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Load metadata for the data service. See loadMetadataAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #loadMetadataAsync
	 */

	public void loadMetadataAsync(final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				loadMetadata(headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Load property for an entity in the data service. See loadPropertyAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param loadProperty property to load
	 * @param loadInto entity with property to be loaded
	 * @see #loadPropertyAsync
	 */

	public void loadProperty(Property loadProperty, EntityValue loadInto)
	{
		loadProperty(loadProperty, loadInto, null, null, null);
	}

	public void loadPropertyAsync(final Property loadProperty, final EntityValue loadInto, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadProperty(loadProperty, loadInto);
			}
		}, successHandler, failureHandler, RequestOptions.none, true);
	}

	public void loadPropertyAsync(final Property loadProperty, final EntityValue loadInto, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadProperty(loadProperty, loadInto);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Load property for an entity using a specific query. See loadPropertyAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param loadProperty property to load
	 * @param loadInto entity with property to be loaded
	 * @param query custom query with options
	 * @see #loadPropertyAsync
	 */

	public void loadProperty(Property loadProperty, EntityValue loadInto, DataQuery query)
	{
		loadProperty(loadProperty, loadInto, query, null, null);
	}

	public void loadPropertyAsync(final Property loadProperty, final EntityValue loadInto, final DataQuery query, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadProperty(loadProperty, loadInto, query);
			}
		}, successHandler, failureHandler, RequestOptions.none, true);
	}

	public void loadPropertyAsync(final Property loadProperty, final EntityValue loadInto, final DataQuery query, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadProperty(loadProperty, loadInto, query);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Load property for an entity using a specific query and custom headers. See loadPropertyAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param loadProperty property to load
	 * @param loadInto entity with property to be loaded
	 * @param query custom query with options
	 * @param headers custom request headers
	 * @see #loadPropertyAsync
	 */

	public void loadProperty(Property loadProperty, EntityValue loadInto, DataQuery query, HttpHeaders headers)
	{
		loadProperty(loadProperty, loadInto, query, headers, null);
	}

	public void loadPropertyAsync(final Property loadProperty, final EntityValue loadInto, final DataQuery query, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadProperty(loadProperty, loadInto, query, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none, true);
	}

	public void loadPropertyAsync(final Property loadProperty, final EntityValue loadInto, final DataQuery query, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				loadProperty(loadProperty, loadInto, query, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Load property for an entity using a specific query, custom headers, and custom options. See loadPropertyAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param loadProperty property to load
	 * @param loadInto entity with property to be loaded
	 * @param query custom query with options
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #loadPropertyAsync
	 */

	public void loadProperty(Property loadProperty, EntityValue loadInto, DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		getMetadata().resolveEntity(loadInto);
		// The query loads just this property into this entity, using a default query when none is
		// given.
		QueryResult result = executeQuery(Default_new_DataQuery.ifNull(query).load(loadInto, loadProperty), headers, options);
		DataValue value = result.getResult();
		if (value != null && value instanceof ListBase) {
			ListBase list = (ListBase)value;
			// A single-valued property may come back as a list. One element is unwrapped. None
			// becomes null. More than one is an error; for example, 2 elements give "Too many
			// result values (2) for non-collection property ...".
			if (!loadProperty.isCollection()) {
				int nlist = list.length();
				if (nlist > 0) {
					if (nlist != 1) {
						throw DataServiceException.withMessage(CharBuffer.join4(CharBuffer.join2("Too many result values (", IntFunction.toString(nlist)), ") for non-collection property ", loadProperty.getQualifiedName(), "."));
					}
					value = Any_asNullable_data_DataValue.cast(list.getUntypedList().single());
				} else {
					value = null; // Empty List
				}
			}
		}
		// A null result for a non-nullable property is replaced with a placeholder: an empty
		// entity of the target type for a single navigation, otherwise the default for the data
		// type. A nullable property stores null.
		if (value == null && !loadProperty.isNullable()) {
			if (loadProperty.isNavigation() && !loadProperty.isCollection()) {
				loadInto.setDataValue(loadProperty, EntityValue.ofType(loadProperty.getEntityType()));
			} else {
				loadInto.setDataValue(loadProperty, DataInternal.defaultForDataType(loadProperty.getType()));
			}
		} else {
			loadInto.setDataValue(loadProperty, value);
		}
	}

	/**
	 * Load property for an entity using a specific query, custom headers, and custom options. See loadPropertyAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param loadProperty property to load
	 * @param loadInto entity with property to be loaded
	 * @param query custom query with options
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #loadPropertyAsync
	 */

	public void loadPropertyAsync(final Property loadProperty, final EntityValue loadInto, final DataQuery query, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				loadProperty(loadProperty, loadInto, query, headers, options);
			}
		}, successHandler, failureHandler, options, true);
	}

	/**
	 * Load property for an entity using a specific query, custom headers, and custom options. See loadPropertyAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param loadProperty property to load
	 * @param loadInto entity with property to be loaded
	 * @param query custom query with options
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #loadPropertyAsync
	 */

	public void loadPropertyAsync(final Property loadProperty, final EntityValue loadInto, final DataQuery query, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				loadProperty(loadProperty, loadInto, query, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Make a draft copy of an existing entity in an offline store. Online drafts are not created here: for online providers this throws, and the bound draft edit action must be used instead. See makeDraftCopyAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to make draft copy from
	 * @return draft entity
	 * @see #makeDraftCopyAsync
	 */

	public EntityValue makeDraftCopy(EntityValue entity)
	{
		// Empty headers and none options are passed directly, so the offline path never receives
		// null.
		return makeDraftCopy(entity, HttpHeaders.empty, RequestOptions.none);
	}

	public void makeDraftCopyAsync(final EntityValue entity, final Action1<EntityValue> handler, final Action1<RuntimeException> failureHandler)
	{
		asyncFunction(new Function0<EntityValue>() {

			@Override
			public EntityValue call()
			{
				return makeDraftCopy(entity);
			}
		}, handler, failureHandler, RequestOptions.none, true);
	}

	public void makeDraftCopyAsync(final EntityValue entity, final AsyncResult.Handler<EntityValue> handler)
	{
		asyncFunction(new Function0<EntityValue>() {

			@Override
			public EntityValue call()
			{
				return makeDraftCopy(entity);
			}
		}, RequestOptions.none, (AsyncResult<EntityValue> result) -> handler.call(result));
	}

	/**
	 * Make a draft copy of an existing entity in an offline store. Online drafts are not created here: for online providers this throws, and the bound draft edit action must be used instead. See makeDraftCopyAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to make draft copy from
	 * @param headers custom request headers
	 * @return draft entity
	 * @see #makeDraftCopyAsync
	 */

	public EntityValue makeDraftCopy(EntityValue entity, HttpHeaders headers)
	{
		return makeDraftCopy(entity, headers, RequestOptions.none);
	}

	public void makeDraftCopyAsync(final EntityValue entity, final Action1<EntityValue> handler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncFunction(new Function0<EntityValue>() {

			@Override
			public EntityValue call()
			{
				return makeDraftCopy(entity, headers);
			}
		}, handler, failureHandler, RequestOptions.none, true);
	}

	public void makeDraftCopyAsync(final EntityValue entity, final HttpHeaders headers, final AsyncResult.Handler<EntityValue> handler)
	{
		asyncFunction(new Function0<EntityValue>() {

			@Override
			public EntityValue call()
			{
				return makeDraftCopy(entity, headers);
			}
		}, RequestOptions.none, (AsyncResult<EntityValue> result) -> handler.call(result));
	}

	/**
	 * Make a draft copy of an existing entity in an offline store. Online drafts are not created here: for online providers this throws, and the bound draft edit action must be used instead. See makeDraftCopyAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to make draft copy from
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @return draft entity
	 * @see #makeDraftCopyAsync
	 */

	public EntityValue makeDraftCopy(EntityValue entity, HttpHeaders headers, RequestOptions options)
	{
		// Only offline providers can start a draft. For any other provider initiateOnlineDraft
		// always throws.
		if (hasOfflineProvider()) {
			return initiateOfflineDraft(entity, headers, options);
		} else {
			return initiateOnlineDraft(entity, headers, options);
		}
	}

	public void makeDraftCopyAsync(final EntityValue entity, final Action1<EntityValue> handler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options)
	{
		asyncFunction(new Function0<EntityValue>() {

			@Override
			public EntityValue call()
			{
				return makeDraftCopy(entity, headers, options);
			}
		}, handler, failureHandler, options, true);
	}

	public void makeDraftCopyAsync(final EntityValue entity, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<EntityValue> handler)
	{
		asyncFunction(new Function0<EntityValue>() {

			@Override
			public EntityValue call()
			{
				return makeDraftCopy(entity, headers, options);
			}
		}, options, (AsyncResult<EntityValue> result) -> handler.call(result));
	}

	/**
	 * Ping the back end server. See pingServerAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @see #pingServerAsync
	 */

	public void pingServer()
	{
		pingServer(null, null);
	}

	public void pingServerAsync(final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				pingServer();
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void pingServerAsync(final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				pingServer();
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Ping the back end server. See pingServerAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param headers custom request headers
	 * @see #pingServerAsync
	 */

	public void pingServer(HttpHeaders headers)
	{
		pingServer(headers, null);
	}

	public void pingServerAsync(final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				pingServer(headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void pingServerAsync(final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				pingServer(headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Ping the back end server. See pingServerAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #pingServerAsync
	 */

	public void pingServer(HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			get_delegate().pingServer(headers, options);
		} else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			getProvider().pingServer(headers, options);
		}
	}

	/**
	 * Ping the back end server. See pingServerAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #pingServerAsync
	 */

	public void pingServerAsync(final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				pingServer(headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Ping the back end server. See pingServerAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #pingServerAsync
	 */

	public void pingServerAsync(final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				pingServer(headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Process an unstructured batch of data requests. See processBatchAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param batch batch containing requests
	 * @see #processBatchAsync
	 */

	public void processBatch(RequestBatch batch)
	{
		processBatch(batch, null, null);
	}

	public void processBatchAsync(final RequestBatch batch, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				processBatch(batch);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void processBatchAsync(final RequestBatch batch, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				processBatch(batch);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Process an unstructured batch of data requests. See processBatchAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param batch batch containing requests
	 * @param headers custom request headers
	 * @see #processBatchAsync
	 */

	public void processBatch(RequestBatch batch, HttpHeaders headers)
	{
		processBatch(batch, headers, null);
	}

	public void processBatchAsync(final RequestBatch batch, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				processBatch(batch, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void processBatchAsync(final RequestBatch batch, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				processBatch(batch, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Process an unstructured batch of data requests. See processBatchAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param batch batch containing requests
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #processBatchAsync
	 */

	public void processBatch(RequestBatch batch, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			get_delegate().processBatch(batch, headers, options);
		} else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			getProvider().processBatch(batch, headers, options);
		}
	}

	/**
	 * Process an unstructured batch of data requests. See processBatchAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param batch batch containing requests
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #processBatchAsync
	 */

	public void processBatchAsync(final RequestBatch batch, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				processBatch(batch, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Process an unstructured batch of data requests. See processBatchAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param batch batch containing requests
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #processBatchAsync
	 */

	public void processBatchAsync(final RequestBatch batch, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				processBatch(batch, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Refresh the metadata for the service. Fails if the local and newly fetched metadata are incompatible.
	 */

	public void refreshMetadata()
	{
		final DataServiceProvider provider = getProvider();
		// Cloud sync providers are skipped entirely. The call returns without fetching or checking
		// anything.
		if (provider instanceof CloudSyncProvider) {
			// No refresh for cloud sync providers
			return;
		}

		// Without loaded metadata there is nothing to compare with, so this simply loads the
		// metadata.
		if (hasMetadata() == false) {
			loadMetadata();
			return;
		}

		final CsdlDocument existingMetadata = provider.getMetadata();
		// The replacement is fetched without holding any lock, so queries and methods keep running
		// during the network call.
		final CsdlDocument replacementMetadata = provider.fetchMetadata(HttpHeaders.empty, RequestOptions.none);

		// Fail if the replacement metadata is incompatible with the existing metadata.

		final CsdlCompatibilityChecker checker = new CsdlCompatibilityChecker(existingMetadata, replacementMetadata);
		// check() fails on incompatible metadata before the lock is taken, so an incompatible
		// refresh leaves the existing metadata in use.
		checker.check();

		// Switch the provider's metadata while holding the metadata write lock.

		final Action0 emptyAction = () -> {};
		// The switch happens under the write lock, so it waits for running queries and methods,
		// which hold read locks, and blocks new ones until it is done.
		getMetadataLock().writeLock(() -> ProxyInternal.switchMetadata(provider, existingMetadata, replacementMetadata, emptyAction));
	}

	public void refreshMetadataAsync(final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				refreshMetadata();
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void refreshMetadataAsync(final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				refreshMetadata();
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Register the client with the data service. Throws if the provider does not support client registration. See registerClientAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @see #registerClientAsync
	 */

	public void registerClient()
	{
		registerClient(null);
	}

	public void registerClientAsync(final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				registerClient();
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void registerClientAsync(final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				registerClient();
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Register the client using a custom client entity. Throws if the provider does not support client registration. See registerClientAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param client client entity for registration, or null
	 * @see #registerClientAsync
	 */

	public void registerClient(EntityValue client)
	{
		registrationProvider().registerClient(client);
	}

	public void registerClientAsync(final EntityValue client, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				registerClient(client);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void registerClientAsync(final EntityValue client, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				registerClient(client);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	private ClientRegistrationProvider registrationProvider()
	{
		final DataServiceProvider provider = getProvider();
		if (!(provider instanceof ClientRegistrationProvider)) {
			// Providers without ClientRegistrationProvider fail here, with the provider's
			// unqualified class name in the message.
			throw DataServiceException.withMessage(CharBuffer.join2(ClassName.unqualified(provider), " does not support client registration."));
		}
		return (ClientRegistrationProvider)provider;
	}

	/**
	 * Save an entity to the data store: a new entity is created, an existing one is updated. See saveEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to be stored
	 * @see #saveEntityAsync
	 */

	public void saveEntity(EntityValue entity)
	{
		saveEntity(entity, null, null);
	}

	public void saveEntityAsync(final EntityValue entity, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				saveEntity(entity);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void saveEntityAsync(final EntityValue entity, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				saveEntity(entity);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Save an entity to the data store: a new entity is created, an existing one is updated. See saveEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to be stored
	 * @param headers custom request headers
	 * @see #saveEntityAsync
	 */

	public void saveEntity(EntityValue entity, HttpHeaders headers)
	{
		saveEntity(entity, headers, null);
	}

	public void saveEntityAsync(final EntityValue entity, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				saveEntity(entity, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void saveEntityAsync(final EntityValue entity, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				saveEntity(entity, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Save an entity to the data store: a new entity is created, an existing one is updated. See saveEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to be stored
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #saveEntityAsync
	 */

	public void saveEntity(EntityValue entity, HttpHeaders headers, RequestOptions options)
	{
		// isNew alone chooses between create and update. The draft paths depend on this when they
		// save unmanaged entities.
		if (entity.isNew()) {
			createEntity(entity, headers, options);
		} else {
			updateEntity(entity, headers, options);
		}
	}

	/**
	 * Save an entity to the data store: a new entity is created, an existing one is updated. See saveEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to be stored
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #saveEntityAsync
	 */

	public void saveEntityAsync(final EntityValue entity, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				saveEntity(entity, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Save an entity to the data store: a new entity is created, an existing one is updated. See saveEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to be stored
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #saveEntityAsync
	 */

	public void saveEntityAsync(final EntityValue entity, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				saveEntity(entity, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	// Save a snapshot of the entity as a JSON string into the local snapshot entity set,
	// keyed by its canonical URL. The backend ETag, if any, is stored in the JSON as "backend.etag".

	private void saveLocalSnapshot(EntityValue entity)
	{
		DataContext context = new DataContext(getMetadata());
		// Sets bind option 8 on the context used to serialize the snapshot.
		context.setBindOption(8, true);
		EntitySet snapshotSet = getMetadata().getLookupSets().getRequired("LocalSnapshots");
		EntityType exactType = snapshotSet.getEntityType();
		Property urlProperty = exactType.getProperty("CanonicalURL");
		Property dataProperty = exactType.getProperty("SnapshotData");
		EntityValue snapshotEntity = EntityValue.ofType(exactType).inSet(snapshotSet);
		String canonicalURL = QueryFormatter.formatCanonicalURL(entity, context);
		// The whole entity is stored as a JSON string. Whatever is loaded on it, including
		// children, is whatever JSON serialization produces.
		JsonObject snapshotObject = Any_as_json_JsonObject.cast(JsonValue.fromEntityValue(entity, context));
		String backendETag = entity.getBackendETag();
		if (backendETag != null) {
			// The backend ETag is stored alongside the data under the key backend.etag, which
			// loadLocalSnapshot reads and then removes.
			snapshotObject.setString("backend.etag", backendETag);
		}
		String snapshotData = snapshotObject.toString();
		urlProperty.setString(snapshotEntity, canonicalURL);
		dataProperty.setString(snapshotEntity, snapshotData);
		// The snapshot row is created through the normal createEntity path, so delegate routing
		// and reload rules apply to it too.
		createEntity(snapshotEntity);
	}

	final void set_delegate(DataService value)
	{
		_delegate_ = value;
	}

	private final void set_provider(DataServiceProvider value)
	{
		_provider_ = value;
	}

	final void set_useDelegate(boolean value)
	{
		_useDelegate_ = value;
	}

	/**
	 * Unload the metadata document of the data service from the provider. See unloadMetadataAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @see #unloadMetadataAsync
	 */

	public void unloadMetadata()
	{
		getProvider().unloadMetadata();
	}

	public void unloadMetadataAsync(final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				unloadMetadata();
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void unloadMetadataAsync(final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				unloadMetadata();
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Unregister the client with the data service. Throws if the provider does not support client registration. See unregisterClientAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @see #unregisterClientAsync
	 */

	public void unregisterClient()
	{
		unregisterClient(false);
	}

	public void unregisterClientAsync(final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				unregisterClient();
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void unregisterClientAsync(final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				unregisterClient();
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Unregister the client with the data service. Throws if the provider does not support client registration. See unregisterClientAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param deleteFromServer also delete the client registration on the server
	 * @see #unregisterClientAsync
	 */

	public void unregisterClient(boolean deleteFromServer)
	{
		registrationProvider().unregisterClient(deleteFromServer);
	}

	public void unregisterClientAsync(final boolean deleteFromServer, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				unregisterClient(deleteFromServer);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void unregisterClientAsync(final boolean deleteFromServer, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				unregisterClient(deleteFromServer);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Update an existing entity in the data store. See updateEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to store
	 * @see #updateEntityAsync
	 */

	public void updateEntity(EntityValue entity)
	{
		updateEntity(entity, null, null);
	}

	public void updateEntityAsync(final EntityValue entity, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				updateEntity(entity);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void updateEntityAsync(final EntityValue entity, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				updateEntity(entity);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Update an existing entity in the data store. See updateEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to store
	 * @param headers custom request headers
	 * @see #updateEntityAsync
	 */

	public void updateEntity(EntityValue entity, HttpHeaders headers)
	{
		updateEntity(entity, headers, null);
	}

	public void updateEntityAsync(final EntityValue entity, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				updateEntity(entity, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void updateEntityAsync(final EntityValue entity, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				updateEntity(entity, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Update an existing entity in the data store. See updateEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to store
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #updateEntityAsync
	 */

	public void updateEntity(EntityValue entity, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			get_delegate().updateEntity(entity, headers, options);
		}  else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			// After an update, an entity marked for reload is reloaded and flagged as updated, in
			// the same order as for create.
			getProvider().updateEntity(entity, headers, options);

			if (entity.getMustBeReloaded()) {
				loadEntity(entity);
				entity.setUpdated(true);
				entity.setMustBeReloaded(false);
			}
		}
	}

	/**
	 * Update an existing entity in the data store. See updateEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to store
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #updateEntityAsync
	 */

	public void updateEntityAsync(final EntityValue entity, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				updateEntity(entity, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Update an existing entity in the data store. See updateEntityAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to store
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #updateEntityAsync
	 */

	public void updateEntityAsync(final EntityValue entity, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				updateEntity(entity, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Update links from entity1 to entity2 in navigation property. See updateLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity first linked entity
	 * @param navProperty navigation property on first entity for this set of links
	 * @param toEntity second linked entity
	 * @see #updateLinkAsync
	 */

	public void updateLink(EntityValue fromEntity, Property navProperty, EntityValue toEntity)
	{
		updateLink(fromEntity, navProperty, toEntity, null, null);
	}

	public void updateLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue toEntity, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				updateLink(fromEntity, navProperty, toEntity);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void updateLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue toEntity, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				updateLink(fromEntity, navProperty, toEntity);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Update links from entity1 to entity2 in navigation property. See updateLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity first linked entity
	 * @param navProperty navigation property on first entity for this set of links
	 * @param toEntity second linked entity
	 * @param headers custom request headers
	 * @see #updateLinkAsync
	 */

	public void updateLink(EntityValue fromEntity, Property navProperty, EntityValue toEntity, HttpHeaders headers)
	{
		updateLink(fromEntity, navProperty, toEntity, headers, null);
	}

	public void updateLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue toEntity, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				updateLink(fromEntity, navProperty, toEntity, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void updateLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue toEntity, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				updateLink(fromEntity, navProperty, toEntity, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Update links from entity1 to entity2 in navigation property. See updateLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity first linked entity
	 * @param navProperty navigation property on first entity for this set of links
	 * @param toEntity second linked entity
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #updateLinkAsync
	 */

	public void updateLink(EntityValue fromEntity, Property navProperty, EntityValue toEntity, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			get_delegate().updateLink(fromEntity, navProperty, toEntity, headers, options);
		} else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			getProvider().updateLink(fromEntity, navProperty, toEntity, headers, options);
		}
	}

	/**
	 * Update links from entity1 to entity2 in navigation property. See updateLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity first linked entity
	 * @param navProperty navigation property on first entity for this set of links
	 * @param toEntity second linked entity
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #updateLinkAsync
	 */

	public void updateLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue toEntity, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				updateLink(fromEntity, navProperty, toEntity, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Update links from entity1 to entity2 in navigation property. See updateLinkAsync for a version that completes on success or with an exception on failure.
	 *
	 * @param fromEntity first linked entity
	 * @param navProperty navigation property on first entity for this set of links
	 * @param toEntity second linked entity
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #updateLinkAsync
	 */

	public void updateLinkAsync(final EntityValue fromEntity, final Property navProperty, final EntityValue toEntity, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				updateLink(fromEntity, navProperty, toEntity, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Upload a media stream for an entity in the data service. See uploadMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity media entity to upload stream to
	 * @param content media stream to upload
	 * @see #uploadMediaAsync
	 */

	public void uploadMedia(EntityValue entity, StreamBase content)
	{
		uploadMedia(entity, content, null, null);
	}

	public void uploadMediaAsync(final EntityValue entity, final StreamBase content, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				uploadMedia(entity, content);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void uploadMediaAsync(final EntityValue entity, final StreamBase content, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				uploadMedia(entity, content);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Upload a media stream for an entity in the data service. See uploadMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity media entity to upload stream to
	 * @param content media stream to upload
	 * @param headers custom request headers
	 * @see #uploadMediaAsync
	 */

	public void uploadMedia(EntityValue entity, StreamBase content, HttpHeaders headers)
	{
		uploadMedia(entity, content, headers, null);
	}

	public void uploadMediaAsync(final EntityValue entity, final StreamBase content, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				uploadMedia(entity, content, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void uploadMediaAsync(final EntityValue entity, final StreamBase content, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				uploadMedia(entity, content, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Upload a media stream for an entity in the data service. See uploadMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity media entity to upload stream to
	 * @param content media stream to upload
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #uploadMediaAsync
	 */

	public void uploadMedia(EntityValue entity, StreamBase content, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			get_delegate().uploadMedia(entity, content, headers, options);
		} else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			getProvider().uploadMedia(entity, content, headers, options);
		}
	}

	/**
	 * Upload a media stream for an entity in the data service. See uploadMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity media entity to upload stream to
	 * @param content media stream to upload
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #uploadMediaAsync
	 */

	public void uploadMediaAsync(final EntityValue entity, final StreamBase content, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				uploadMedia(entity, content, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Upload a media stream for an entity in the data service. See uploadMediaAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity media entity to upload stream to
	 * @param content media stream to upload
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #uploadMediaAsync
	 */

	public void uploadMediaAsync(final EntityValue entity, final StreamBase content, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				uploadMedia(entity, content, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Upload a stream of existing entity in the data service. See uploadStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to upload stream to
	 * @param stream stream to upload to
	 * @param content media stream to upload
	 * @see #uploadStreamAsync
	 */

	public void uploadStream(EntityValue entity, StreamLink stream, StreamBase content)
	{
		uploadStream(entity, stream, content, null, null);
	}

	public void uploadStreamAsync(final EntityValue entity, final StreamLink stream, final StreamBase content, final Action0 successHandler, final Action1<RuntimeException> failureHandler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				uploadStream(entity, stream, content);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void uploadStreamAsync(final EntityValue entity, final StreamLink stream, final StreamBase content, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				uploadStream(entity, stream, content);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Upload a stream of existing entity in the data service. See uploadStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to upload stream to
	 * @param stream stream to upload to
	 * @param content media stream to upload
	 * @param headers custom request headers
	 * @see #uploadStreamAsync
	 */

	public void uploadStream(EntityValue entity, StreamLink stream, StreamBase content, HttpHeaders headers)
	{
		uploadStream(entity, stream, content, headers, null);
	}

	public void uploadStreamAsync(final EntityValue entity, final StreamLink stream, final StreamBase content, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				uploadStream(entity, stream, content, headers);
			}
		}, successHandler, failureHandler, RequestOptions.none);
	}

	public void uploadStreamAsync(final EntityValue entity, final StreamLink stream, final StreamBase content, final HttpHeaders headers, final AsyncResult.Handler<Void> handler)
	{
		asyncAction(new Action0() {

			@Override
			public void call()
			{
				uploadStream(entity, stream, content, headers);
			}
		}, RequestOptions.none, (AsyncResult<Void> result) -> handler.call(result));
	}

	/**
	 * Upload a stream of existing entity in the data service. See uploadStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to upload stream to
	 * @param stream stream to upload to
	 * @param content media stream to upload
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #uploadStreamAsync
	 */

	public void uploadStream(EntityValue entity, StreamLink stream, StreamBase content, HttpHeaders headers, RequestOptions options)
	{
		if (get_useDelegate()) {
			get_delegate().uploadStream(entity, stream, content, headers, options);
		} else {
			headers = HttpHeaders.emptyIfNull(headers);
			options = RequestOptions.noneIfNull(options);
			getProvider().uploadStream(entity, stream, content, headers, options);
		}
	}

	/**
	 * Upload a stream of existing entity in the data service. See uploadStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to upload stream to
	 * @param stream stream to upload to
	 * @param content media stream to upload
	 * @param successHandler invoked on success
	 * @param failureHandler invoked on failure
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @see #uploadStreamAsync
	 */

	public void uploadStreamAsync(final EntityValue entity, final StreamLink stream, final StreamBase content, final Action0 successHandler, final Action1<RuntimeException> failureHandler, final HttpHeaders headers, final RequestOptions options) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				uploadStream(entity, stream, content, headers, options);
			}
		}, successHandler, failureHandler, options);
	}

	/**
	 * Upload a stream of existing entity in the data service. See uploadStreamAsync for a version that completes asynchronously on success or with an exception on failure.
	 *
	 * @param entity entity to upload stream to
	 * @param stream stream to upload to
	 * @param content media stream to upload
	 * @param headers custom request headers
	 * @param options custom request options or none
	 * @param handler handler for asynchronous result
	 * @see #uploadStreamAsync
	 */

	public void uploadStreamAsync(final EntityValue entity, final StreamLink stream, final StreamBase content, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<Void> handler) {
		asyncAction(new Action0() {

			@Override
			public void call() {
				uploadStream(entity, stream, content, headers, options);
			}
		}, options, (AsyncResult<Void> result) -> handler.call(result));
	}

	private MetadataLock _metadataLock = new MetadataLock();
	/**
	 * Both executors are volatile, so a setter call on one thread is seen by the next async call
	 * on another. A change only affects tasks submitted after it.
	 */
	private volatile Executor _actionExecutor = AsyncTask.SERIAL_EXECUTOR, _functionExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
	private DataService _delegate_;
	private DataServiceProvider _provider_;
	/**
	 * The delegate is off by default. While it is off, every operation goes to the provider.
	 */
	private boolean _useDelegate_ = false;
}
