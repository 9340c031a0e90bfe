package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.core.AsyncResult;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Function0;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

/**
 * Data service backed by a {@link DataSyncProvider}, with operations for managing
 * synchronization between the offline store and the remote OData service.
 */
public class OfflineDataService extends DataService {
    /**
     * Set only through setOnlineService. It stays null until then, and getOnlineService checks it
     * through CheckProperty instead of returning null silently.
     */
    private OnlineDataService onlineService_;
    /**
     * Starts false. It is changed only through setOnlineMode; nothing in this class reads it
     * except getOnlineMode.
     */
    private boolean onlineMode_ = false;

    /**
     * Execute Action wrapping upload or download with given action and resultHandler.
     */
    private void asyncTransfer(Action0 action, SyncOptions options, final AsyncResult.Handler<Void> resultHandler) {
        // A null SyncOptions means no cancel support, so RequestOptions.none is used. Otherwise
        // the sync cancel token is moved onto a fresh RequestOptions, so cancelling through the
        // SyncOptions also cancels the background request. The public wrappers pass
        // SyncOptions.none rather than null, so they take the second branch and get a new
        // RequestOptions built from that token.
        RequestOptions requestOptions = (options == null) ? RequestOptions.none :
                new RequestOptions().cancelable(options.getCancelToken());
        // The trailing true is passed the same way for every transfer and every cancel; the plain
        // store operations such as open, close and clear use the overload without it. Keep that
        // split when adding a new transfer or cancel variant.
        asyncAction(action,
            new Action0() {
                @Override
                public void call() {
                    // There is no payload for a transfer, so success carries null.
                    resultHandler.call(AsyncResult.success(null));
                }
            },
            new Action1<RuntimeException>() {
                @Override
                public void call(RuntimeException error) {
                    resultHandler.call(AsyncResult.failure(error));
                }
            },
            requestOptions,
            true);
    }

    /**
     * Same as the handler form, but success and error go to separate callbacks. The cancel token
     * is wired the same way, so both async styles cancel identically.
     */
    private void asyncTransfer(Action0 action, Action0 onSuccess, Action1<RuntimeException> errorAction,
                               SyncOptions options) {
        // Same null check as the handler form: a null SyncOptions falls back to
        // RequestOptions.none.
        RequestOptions requestOptions = (options == null) ? RequestOptions.none :
                new RequestOptions().cancelable(options.getCancelToken());
        asyncAction(action,
            onSuccess,
            errorAction,
            requestOptions,
            true);
    }

    /**
     * Constructor
     * @param provider the data provider
     */
    public OfflineDataService(DataSyncProvider provider) {
        // The provider is held by DataService. This class reaches it again through
        // getSyncProvider, so it must be a DataSyncProvider.
        super(provider);
    }

    //==================================================================================
    // cancelDownload
    //==================================================================================

    /**
     * Cancels a download in progress.
     */
    public void cancelDownload() {
        getSyncProvider().cancelDownload();
    }

    /**
     * Variant of {@link #cancelDownload()}.
     *
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void cancelDownloadAsync(final Action0 action, final Action1<RuntimeException> errorAction) {
        // The cancel is itself run in the background through asyncAction with the trailing true,
        // like the transfers, and with RequestOptions.none, so the cancel request cannot itself be
        // cancelled.
        asyncAction(new Action0() {
            @Override
            public void call() {
                cancelDownload();
            }
        },
                action,
                errorAction,
                RequestOptions.none,
                true);
    }

    /**
     * Variant of {@link #cancelDownload()}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void cancelDownloadAsync(final AsyncResult.Handler<Void> resultHandler) {
        asyncAction(new Action0() {
            @Override
            public void call() {
                cancelDownload();
            }
        }, RequestOptions.none, resultHandler);
    }

    //==================================================================================
    // cancelPendingRequests
    //==================================================================================

    /**
     * Cancels all pending requests.
     */
    public void cancelPendingRequests() {
        // A null list is passed on to the provider. What null means, for example all requests, is
        // decided by the provider, not here.
        cancelPendingRequests(null);
    }

    /**
     * Variant of {@link #cancelPendingRequests()}.
     *
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void cancelPendingRequestsAsync(final Action0 action, final Action1<RuntimeException> errorAction) {
        asyncAction(new Action0() {
            @Override
            public void call() {
                cancelPendingRequests();
            }
        },
                action,
                errorAction,
                RequestOptions.none);
    }

    /**
     * Variant of {@link #cancelPendingRequests()}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void cancelPendingRequestsAsync(final AsyncResult.Handler<Void> resultHandler) {
        asyncAction(new Action0() {
            @Override
            public void call() {
                cancelPendingRequests();
            }
        }, RequestOptions.none, resultHandler);
    }

    /**
     * Cancels given pending requests.
     *
     * @param requests requests to cancel
     */
    public void cancelPendingRequests(PendingRequestList requests) {
        // The list is passed on unchanged, including null from the no-argument overload.
        getSyncProvider().cancelPendingRequests( requests );
    }

    /**
     * Variant of {@link #cancelPendingRequests( PendingRequestList )}.
     *
     * @param requests requests to cancel
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void cancelPendingRequestsAsync( PendingRequestList requests, final Action0 action, final Action1<RuntimeException> errorAction ) {
        asyncAction(new Action0() {
                        @Override
                        public void call() {
                            cancelPendingRequests( requests );
                        }
                    },
                    action,
                    errorAction,
                    RequestOptions.none);
    }

    /**
     * Variant of {@link #cancelPendingRequests( PendingRequestList )}.
     *
     * @param requests requests to cancel
     * @param resultHandler handler called when processing completed
     */
    public void cancelPendingRequestsAsync( PendingRequestList requests, final AsyncResult.Handler<Void> resultHandler ) {
        asyncAction(new Action0() {
                        @Override
                        public void call() {
                            cancelPendingRequests( requests );
                        }
                    },
                    RequestOptions.none,
                    resultHandler);
    }

    //==================================================================================
    // cancelUpload
    //==================================================================================

    /**
     * Cancels an upload in progress.
     */
    public void cancelUpload() {
        getSyncProvider().cancelUpload();
    }

    /**
     * Variant of {@link #cancelUpload}.
     *
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void cancelUploadAsync(final Action0 action, final Action1<RuntimeException> errorAction) {
        // Same pattern as cancelDownloadAsync: trailing true and no cancel token.
        asyncAction(new Action0() {
            @Override
            public void call() {
                cancelUpload();
            }
        },
                action,
                errorAction,
        RequestOptions.none,
        true);
    }

    /**
     * Variant of {@link #cancelUpload}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void cancelUploadAsync(final AsyncResult.Handler<Void> resultHandler) {
        asyncAction(new Action0() {
            @Override
            public void call() {
                cancelUpload();
            }
        }, RequestOptions.none, resultHandler);
    }

    //==================================================================================
    // clear
    //==================================================================================

    /**
     * Clears the offline store.
     */
    public void clear() {
        // Delegates to the provider; the async forms run through plain asyncAction without a
        // cancel token.
        getSyncProvider().clear();
    }

    /**
     * Variant of {@link #clear}.
     *
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void clearAsync(final Action0 action, final Action1<RuntimeException> errorAction) {
        asyncAction(new Action0() {
            @Override
            public void call() {
                clear();
            }
        },
                action,
                errorAction,
                RequestOptions.none);
    }

    /**
     * Variant of {@link #clear}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void clearAsync(final AsyncResult.Handler<Void> resultHandler) {
        asyncAction(new Action0() {
            @Override
            public void call() {
                clear();
            }
        }, RequestOptions.none, resultHandler);
    }

    //=================================================================================
    // close
    //=================================================================================

    /**
     * Closes the offline store.
     */
    public void close() {
        // Delegates to the provider; the async forms cannot be cancelled either.
        getSyncProvider().close();
    }

    /**
     * Variant of {@link #close}.
     *
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void closeAsync(final Action0 action, final Action1<RuntimeException> errorAction) {
        asyncAction(new Action0() {
            @Override
            public void call() {
                close();
            }
        },
                action,
                errorAction,
                RequestOptions.none);
    }

    /**
     * Variant of {@link #close}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void closeAsync(final AsyncResult.Handler<Void> resultHandler) {
        asyncAction(new Action0() {
            @Override
            public void call() {
                close();
            }
        }, RequestOptions.none, resultHandler);
    }
    //==================================================================================
    // createDownloadQuery
    //==================================================================================

    /**
     * Adds a named query to be executed during {@link #download}.
     *
     * @param queryName the unique download query identifier
     * @param dataQuery the query expression along with information about the result entities
     */
    public void createDownloadQuery(String queryName, DataQuery dataQuery) {
        // Streams are not downloaded unless the three-argument overload is used.
        createDownloadQuery(queryName, dataQuery, false);
    }

    /**
     * Variant of {@link #createDownloadQuery(String, DataQuery)}.
     *
     * @param queryName the unique download query identifier
     * @param dataQuery the query expression along with information about the result entities
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void createDownloadQueryAsync(final String queryName, final DataQuery dataQuery, final Action0 action, final Action1<RuntimeException> errorAction) {
        asyncAction(new Action0() {
                        @Override
                        public void call() {
                            createDownloadQuery( queryName, dataQuery );
                        }
                    },
                    action,
                    errorAction,
                    RequestOptions.none);
    }

    /**
     * Variant of {@link #createDownloadQuery(String, DataQuery)}.
     *
     * @param queryName the unique download query identifier
     * @param dataQuery the query expression along with information about the result entities
     * @param resultHandler handler called when processing completed
     */
    public void createDownloadQueryAsync( final String queryName, final DataQuery dataQuery, final AsyncResult.Handler<Void> resultHandler ) {
        asyncAction(new Action0() {
                        @Override
                        public void call() {
                            createDownloadQuery( queryName, dataQuery );
                        }
                    },
                    RequestOptions.none,
                    resultHandler);
    }

    /**
     * Variant of {@link #createDownloadQuery(String, DataQuery)} for downloading any streams returned by query.
     *
     * @param queryName the unique download query identifier
     * @param dataQuery the query expression along with information about the result entities
     * @param downloadStreams flag should download media streams (default false)
     */
    public void createDownloadQuery( String queryName, DataQuery dataQuery, boolean downloadStreams ) {
        // Registration is delegated entirely to the provider. This class does not check that the
        // name is unique.
        getSyncProvider().createDownloadQuery(queryName, dataQuery, downloadStreams);
    }

    /**
     * Variant of {@link #createDownloadQuery(String, DataQuery, boolean)}.
     *
     * @param queryName the unique download query identifier
     * @param dataQuery the query expression along with information about the result entities
     * @param downloadStreams flag should download media streams (default false)
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void createDownloadQueryAsync(final String queryName, final DataQuery dataQuery, final boolean downloadStreams,
                                                    final Action0 action, final Action1<RuntimeException> errorAction) {
        asyncAction(new Action0() {
                        @Override
                        public void call() {
                            createDownloadQuery( queryName, dataQuery, downloadStreams );
                        }
                    },
                    action,
                    errorAction,
                    RequestOptions.none);
    }

    /**
     * Variant of {@link #createDownloadQuery(String, DataQuery, boolean)}.
     *
     * @param queryName the unique download query identifier
     * @param dataQuery the query expression along with information about the result entities
     * @param downloadStreams flag should download media streams (default false)
     * @param resultHandler handler called when processing completed
     */
    public void createDownloadQueryAsync(final String queryName, final DataQuery dataQuery, final boolean downloadStreams,
                                                    final AsyncResult.Handler<Void> resultHandler) {
        asyncAction(new Action0() {
                        @Override
                        public void call() {
                            createDownloadQuery( queryName, dataQuery, downloadStreams );
                        }
                    },
                    RequestOptions.none,
                    resultHandler);
    }


    //==================================================================================
    // deleteDownloadQuery
    //==================================================================================

    /**
     * Removes a named download query.
     *
     * @param queryName the unique name of the download query
     *
     * @see #createDownloadQuery
     * @see #getDownloadQuery
     */
    public void deleteDownloadQuery(String queryName) {
        // Removal is left to the provider; an unknown name is handled, or rejected, there.
        getSyncProvider().deleteDownloadQuery(queryName);
    }

    /**
     * Variant of {@link #deleteDownloadQuery}.
     *
     * @param queryName the unique name of the download query
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void deleteDownloadQueryAsync(final String queryName,
                                         final Action0 action, final Action1<RuntimeException> errorAction) {
        asyncAction(new Action0() {
                    @Override
                    public void call() {
                        deleteDownloadQuery( queryName);
                    }
                },
                action,
                errorAction,
                RequestOptions.none);
    }

    /**
     * Variant of {@link #deleteDownloadQuery}.
     *
     * @param queryName the unique name of the download query
     * @param resultHandler handler called when processing completed
     */
    public void deleteDownloadQueryAsync(final String queryName,
                                         final AsyncResult.Handler<Void> resultHandler) {
        asyncAction(new Action0() {
                    @Override
                    public void call() {
                        deleteDownloadQuery( queryName);
                    }
                },
                RequestOptions.none,
                resultHandler);
    }

    //==================================================================================
    // download
    //==================================================================================

    /**
     * Downloads data from the remote OData service into the offline store.
     *
     * @see #downloadInGroup
     */
    public void download() {
        // Both nulls are replaced by defaults in download(StringList, SyncOptions), so this
        // downloads with an empty group list and no sync options.
        download(null,
                null);
    }

    /**
     * Variant of {@link #download}.
     *
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void downloadAsync(final Action0 action, final Action1<RuntimeException> errorAction) {
        // Download uses asyncTransfer rather than asyncAction so the cancel token in SyncOptions
        // reaches the background request. SyncOptions.none is passed rather than null, so a
        // RequestOptions is still built from its token.
        asyncTransfer(new Action0() {
                        @Override
                        public void call() {
                            download();
                        }
                    },
                    action,
                    errorAction,
                    SyncOptions.none);
    }

    /**
     * Variant of {@link #download}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void downloadAsync(final AsyncResult.Handler<Void> resultHandler) {
        asyncTransfer(new Action0() {
                        @Override
                        public void call() {
                            download();
                        }
                    },
                    SyncOptions.none,
                    resultHandler);
    }

    /**
     * Variant of {@link #download}.
     *
     * @param groupNames groups to download
     */
    public void download(StringList groupNames) {
        // The null options become SyncOptions.none in the two-argument overload.
        download( groupNames, null );
    }

    /**
     * Variant of {@link #download(StringList)}.
     *
     * @param groupNames groups to download
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void downloadAsync( final StringList groupNames, final Action0 action, final Action1<RuntimeException> errorAction ) {
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              download(groupNames);
                          }
                      },
                action,
                errorAction,
                SyncOptions.none);
    }

    /**
     * Variant of {@link #download(StringList)}.
     *
     * @param groupNames groups to download
     * @param resultHandler handler called when processing completed
     */
    public void downloadAsync( final StringList groupNames, final AsyncResult.Handler<Void> resultHandler ) {
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              download(groupNames);
                          }
                      },
                SyncOptions.none,
                resultHandler);
    }

    /**
     * Variant of {@link #download(StringList)}.
     *
     * @param groupNames groups to download
     * @param options options to monitor and cancel or configure synchronization in progress
     */
    public void download(StringList groupNames, SyncOptions options) {
        // A null group list becomes an empty StringList and null options become the none
        // SyncOptions. The sync provider therefore never receives null for either argument. All
        // shorter download overloads pass null and rely on this step.
        groupNames = Default_empty_StringList.ifNull( groupNames );
        // Defaulting the options here also covers callers that pass null directly instead of
        // SyncOptions.none.
        options = Default_none_SyncOptions.ifNull( options );
        getSyncProvider().download(groupNames, options);
    }

    /**
     * Variant of {@link #download(StringList, SyncOptions)}.
     *
     * @param groupNames groups to download
     * @param options options to monitor and cancel or configure synchronization in progress
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void downloadAsync( final StringList groupNames, final Action0 action, final Action1<RuntimeException> errorAction, final SyncOptions options ) {
        // The same options object is used for the sync call and for cancelling the async request.
        // If options is null, the sync call defaults it to none, and asyncTransfer falls back to
        // RequestOptions.none.
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              download(groupNames, options);
                          }
                      },
                action,
                errorAction,
                options);
    }

    /**
     * Variant of {@link #download(StringList, SyncOptions)}.
     *
     * @param groupNames groups to download
     * @param options options to monitor and cancel or configure synchronization in progress
     * @param resultHandler handler called when processing completed
     */
    public void downloadAsync( final StringList groupNames, final SyncOptions options, final AsyncResult.Handler<Void> resultHandler ) {
        // Handler form of the previous method; options again serve both the transfer and its
        // cancellation.
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              download(groupNames, options);
                          }
                      },
                options,
                resultHandler);
    }

    //==================================================================================
    // downloadInGroup
    //==================================================================================

    /**
     * Adds entities to download on execution of given group.
     *
     * @param name the unique name of the download group
     * @param entities entity sets to download in given group
     */
    public void downloadInGroup( String name, EntitySet... entities ) {
        // The varargs array is copied into an EntitySetList sized to its length. A call with no
        // entity sets still looks up the group but adds nothing. A null array (as opposed to no
        // arguments) fails here on entities.length.
        EntitySetList entitySets = new EntitySetList(entities.length);
        for (EntitySet entity : entities) {
            entitySets.add( entity );
        }

        // The group returned by the provider is changed in place: local names are appended to its
        // entity list. No duplicate check is made, so calling twice with the same set adds its
        // name twice.
        DownloadGroup download = getDownloadGroup(name);
        for (int i = 0, l = entitySets.length(); i < l; ++i) {
            EntitySet entity = entitySets.get(i);
            // Each set is stored by its local name, not by the EntitySet object itself.
            download.getEntities().add(entity.getLocalName());
        }
    }

    //==================================================================================
    // getDownloadGroup
    //==================================================================================

    /**
     * Retrieves download group for given name.
     */
    public DownloadGroup getDownloadGroup(String name) {
        // The provider supplies the group object; downloadInGroup changes the returned instance
        // directly.
        return getSyncProvider().getDownloadGroup(name);
    }

    //==================================================================================
    // getDownloadQueries
    //==================================================================================

    /**
     * Returns all download queries in store.
     *
     * @see #createDownloadQuery
     * @see #getDownloadQuery
     */
    public DownloadQueryList getDownloadQueries() {
        // A null entity set asks the provider for queries from all sets.
        return getDownloadQueries(null);
    }

    /**
     * Variant of {@link #getDownloadQueries }.
     *
     * @param action called with the result when processing completed
     * @param errorAction called when processing failed
     */
    public void getDownloadQueriesAsync( final Action1<DownloadQueryList> action, final Action1<RuntimeException> errorAction ) {
        // Results reach the action callback; failures go to errorAction as a RuntimeException.
        asyncFunction(new Function0<DownloadQueryList>() {
                          @Override
                          public DownloadQueryList call() {
                              return getDownloadQueries();
                          }
                      },
                action,
                errorAction,
                RequestOptions.none);
    }

    /**
     * Variant of {@link #getDownloadQueries }.
     *
     * @param resultHandler handler called when processing completed
     */
    public void getDownloadQueriesAsync( final AsyncResult.Handler<DownloadQueryList> resultHandler ) {
        asyncFunction(new Function0<DownloadQueryList>() {
                          @Override
                          public DownloadQueryList call() {
                              return getDownloadQueries();
                          }
                      },
                RequestOptions.none,
                resultHandler);
    }

    /**
     * Variant of {@link #getDownloadQueries }.
     *
     * @param from the entity set queries are from or null for all
     */
    public DownloadQueryList getDownloadQueries(EntitySet from) {
        return getSyncProvider().getDownloadQueries( from );
    }

    /**
     * Variant of {@link #getDownloadQueries(EntitySet)}.
     *
     * @param from the entity set queries are from or null for all
     * @param action called with the result when processing completed
     * @param errorAction called when processing failed
     */
    public void getDownloadQueriesAsync( final EntitySet from, final Action1<DownloadQueryList> action, final Action1<RuntimeException> errorAction ) {
        asyncFunction(new Function0<DownloadQueryList>() {
                        @Override
                        public DownloadQueryList call() {
                            return getDownloadQueries( from );
                        }
                    },
                    action,
                    errorAction,
                    RequestOptions.none);
    }

    /**
     * Variant of {@link #getDownloadQueries(EntitySet)}.
     *
     * @param from the entity set queries are from or null for all
     * @param resultHandler handler called when processing completed
     */
    public void getDownloadQueriesAsync(final EntitySet from, AsyncResult.Handler<DownloadQueryList> resultHandler ) {
        asyncFunction(new Function0<DownloadQueryList>() {
                          @Override
                          public DownloadQueryList call() {
                              return getDownloadQueries( from );
                          }
                      },
                RequestOptions.none,
                resultHandler);
    }

    //==================================================================================
    // getDownloadQuery
    //==================================================================================

    /**
     * Returns the download query with given name.
     *
     * @param name the unique name of the download query
     * @see #createDownloadQuery
     * @see #getDownloadQueries
     */
    public DownloadQuery getDownloadQuery(String name) {
        return getSyncProvider().getDownloadQuery(name);
    }

    /**
     * Variant of {@link #getDownloadQuery}.
     *
     * @param name the unique name of the download query
     * @param action called with the result when processing completed
     * @param errorAction called when processing failed
     */
    public void getDownloadQueryAsync(final String name, final Action1<DownloadQuery> action, final Action1<RuntimeException> errorAction) {
        asyncFunction(new Function0<DownloadQuery>() {
                        @Override
                        public DownloadQuery call() {
                            return getDownloadQuery( name );
                        }
                    },
                    action,
                    errorAction,
                    RequestOptions.none);
    }

    /**
     * Variant of {@link #getDownloadQuery }.
     *
     * @param name the unique name of the download query
     * @param resultHandler handler called when processing completed
     */
    public void getDownloadQueryAsync(final String name, final AsyncResult.Handler<DownloadQuery> resultHandler ) {
        asyncFunction(new Function0<DownloadQuery>() {
                          @Override
                          public DownloadQuery call() {
                              return getDownloadQuery( name );
                          }
                      },
                RequestOptions.none,
                resultHandler);
    }

    //==================================================================================
    // getEventHistory(DataQuery)
    //==================================================================================

    /**
     * Returns synchronization (upload and download) events matching given query.
     *
     * @param dataQuery the query expression along with information about the result entities
     **/
    public SyncEventList getEventHistory(DataQuery dataQuery) {
        // The query is passed unchanged, so null handling is left to the provider.
        return getSyncProvider().getEventHistory(dataQuery);
    }

    /**
     * Variant of {@link #getEventHistory}.
     *
     * @param dataQuery the query expression along with information about the result entities
     * @param action called with the result when processing completed
     * @param errorAction called when processing failed
     */
    public void getEventHistoryAsync( final DataQuery dataQuery, final Action1<SyncEventList> action, final Action1<RuntimeException> errorAction) {
        asyncFunction(new Function0<SyncEventList>() {
                        @Override
                        public SyncEventList call() {
                            return getEventHistory( dataQuery );
                        }
                    },
                    action,
                    errorAction,
                    RequestOptions.none);
    }

    /**
     * Variant of {@link #getEventHistory }.
     *
     * @param dataQuery the query expression along with information about the result entities
     * @param resultHandler handler called when processing completed
     */
    public void getEventHistoryAsync( final DataQuery dataQuery, final AsyncResult.Handler<SyncEventList> resultHandler ) {
        asyncFunction(new Function0<SyncEventList>() {
                          @Override
                          public SyncEventList call() {
                              return getEventHistory( dataQuery );
                          }
                      },
                RequestOptions.none,
                resultHandler);
    }

    //==================================================================================
    // getFailedRequests
    //==================================================================================

    /**
     * @see #getFailedRequests(DataQuery,HttpHeaders,RequestOptions)
     */
    public PendingRequestList getFailedRequests() {
        // Every shorter overload fills the missing arguments with null. The provider receives
        // those nulls unchanged, since no defaulting happens in this class.
        return getFailedRequests(null, null, null);
    }

    /**
     * Variant of {@link #getFailedRequests}.
     *
     * @param action called with the result when processing completed
     * @param errorAction called when processing failed
     */
    public void getFailedRequestsAsync( final Action1<PendingRequestList> action, final Action1<RuntimeException> errorAction ) {
        asyncFunction(new Function0<PendingRequestList>() {
                        @Override
                        public PendingRequestList call() {
                            return getFailedRequests();
                        }
                    },
                    action,
                    errorAction,
                    RequestOptions.none);
    }

    /**
     * Variant of {@link #getFailedRequests}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void getFailedRequestsAsync( final AsyncResult.Handler<PendingRequestList> resultHandler ) {
        asyncFunction(new Function0<PendingRequestList>() {
                          @Override
                          public PendingRequestList call() {
                              return getFailedRequests();
                          }
                      },
                RequestOptions.none,
                resultHandler);
    }

    /**
     * @see #getFailedRequests(DataQuery,HttpHeaders,RequestOptions)
     */
    public PendingRequestList getFailedRequests(DataQuery dataQuery) {
        return getFailedRequests(dataQuery, null, null);
    }

    /**
     * Variant of {@link #getFailedRequests(DataQuery)}.
     *
     * @param action called with the result when processing completed
     * @param errorAction called when processing failed
     */
    public void getFailedRequestsAsync( final DataQuery dataQuery, final Action1<PendingRequestList> action, final Action1<RuntimeException> errorAction ) {
        asyncFunction(new Function0<PendingRequestList>() {
                        @Override
                        public PendingRequestList call() {
                            return getFailedRequests( dataQuery );
                        }
                    },
                    action,
                    errorAction,
                    RequestOptions.none);
    }

    /**
     * Variant of {@link #getFailedRequests(DataQuery)}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void getFailedRequestsAsync( final DataQuery dataQuery, final AsyncResult.Handler<PendingRequestList> resultHandler ) {
        asyncFunction(new Function0<PendingRequestList>() {
                          @Override
                          public PendingRequestList call() {
                              return getFailedRequests( dataQuery );
                          }
                      },
                RequestOptions.none,
                resultHandler);
    }

    /**
     * @see #getFailedRequests(DataQuery,HttpHeaders,RequestOptions)
     */
    public PendingRequestList getFailedRequests(DataQuery dataQuery, HttpHeaders headers) {
        return getFailedRequests(dataQuery, headers, null);
    }

    /**
     * Variant of {@link #getFailedRequests(DataQuery,HttpHeaders)}.
     *
     * @param action called with the result when processing completed
     * @param errorAction called when processing failed
     */
    public void getFailedRequestsAsync( final DataQuery dataQuery, final Action1<PendingRequestList> action, final Action1<RuntimeException> errorAction, final HttpHeaders headers ) {
        asyncFunction(new Function0<PendingRequestList>() {
                        @Override
                        public PendingRequestList call() {
                            return getFailedRequests( dataQuery, headers );
                        }
                    },
                    action,
                    errorAction,
                    RequestOptions.none);
    }

    /**
     * Variant of {@link #getFailedRequests(DataQuery,HttpHeaders)}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void getFailedRequestsAsync( final DataQuery dataQuery, final HttpHeaders headers, final AsyncResult.Handler<PendingRequestList> resultHandler ) {
        asyncFunction(new Function0<PendingRequestList>() {
                          @Override
                          public PendingRequestList call() {
                              return getFailedRequests( dataQuery, headers );
                          }
                      },
                RequestOptions.none,
                resultHandler);
    }

    /**
     * Gets failed requests.
     *
     * @param dataQuery the query expression along with information about the result requests
     * @param headers custom HTTP headers to apply
     * @param options options for the execution of this request
    */
    public PendingRequestList getFailedRequests(DataQuery dataQuery, HttpHeaders headers, RequestOptions options) {
        // The query, headers and options go to the provider as given; unlike the sync options
        // elsewhere, null RequestOptions are not replaced here.
        return getSyncProvider().getFailedRequests(dataQuery, headers, options);
    }

    /**
     * Variant of {@link #getFailedRequests(DataQuery,HttpHeaders,RequestOptions)}.
     *
     * @param action called with the result when processing completed
     * @param errorAction called when processing failed
     */
    public void getFailedRequestsAsync( final DataQuery dataQuery, final Action1<PendingRequestList> action, final Action1<RuntimeException> errorAction, final HttpHeaders headers, final RequestOptions options ) {
        // The caller's RequestOptions are used both for the query and for the async call itself. A
        // null is passed to asyncFunction as is.
        asyncFunction(new Function0<PendingRequestList>() {
                          @Override
                          public PendingRequestList call() {
                              return getFailedRequests( dataQuery, headers, options );
                          }
                      },
                action,
                errorAction,
                options);
    }

    /**
     * Variant of {@link #getFailedRequests(DataQuery,HttpHeaders,RequestOptions)}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void getFailedRequestsAsync( final DataQuery dataQuery, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<PendingRequestList> resultHandler ) {
        asyncFunction(new Function0<PendingRequestList>() {
                          @Override
                          public PendingRequestList call() {
                              return getFailedRequests( dataQuery, headers, options );
                          }
                      },
                options,
                resultHandler);
    }

    //==================================================================================
    // getOnlineMode
    //==================================================================================

    final boolean getOnlineMode() {
        // This is a package-private accessor; the flag has no effect inside this class.
        return onlineMode_;
    }

    //==================================================================================
    // getOnlineProvider
    //==================================================================================
    /**
     * Gets the online OData provider used by this offline service to interact with the
     * remote data service.
     */
    public OnlineODataProvider getOnlineProvider() {
        // Returns the provider held by the sync provider; this class keeps no separate reference
        // to it.
        return getSyncProvider().getOnlineProvider();
    }

    //==================================================================================
    // getOnlineService
    //==================================================================================

    /**
     * Returns the online service for the offline service.
     */
    final OnlineDataService getOnlineService() {
        // CheckProperty.isDefined is given the property name "onlineService", so a missing value
        // is reported under that name. The result is cast back because the check returns a general
        // type. Call setOnlineService before this getter.
        return (OnlineDataService)CheckProperty.isDefined(this, "onlineService", onlineService_);
    }

    //==================================================================================
    // getPreviousUser
    //==================================================================================

    /**
     * Gets user id previously stored with the local data in service.
     *
     * @see #open
     */
    public String getPreviousUser() {
        // Comes from the sync provider; it is read here, not stored by this class.
        return getSyncProvider().getPreviousUser();
    }

    //==================================================================================
    // getQueuedRequests
    //==================================================================================

    /**
     * @see #getQueuedRequests(DataQuery,HttpHeaders,RequestOptions)
     */
    public PendingRequestList getQueuedRequests() {
        // Missing arguments are passed as null, as with getFailedRequests.
        return getQueuedRequests(null, null, null);
    }

    /**
     * Variant of {@link #getQueuedRequests}.
     *
     * @param action called with the result when processing completed
     * @param errorAction called when processing failed
     */
    public void getQueuedRequestsAsync( final Action1<PendingRequestList> action, final Action1<RuntimeException> errorAction ) {
        asyncFunction(new Function0<PendingRequestList>() {
                        @Override
                        public PendingRequestList call() {
                            return getQueuedRequests();
                        }
                    },
                    action,
                    errorAction,
                    RequestOptions.none);
    }

    /**
     * Variant of {@link #getQueuedRequests}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void getQueuedRequestsAsync( final AsyncResult.Handler<PendingRequestList> resultHandler ) {
        asyncFunction(new Function0<PendingRequestList>() {
                          @Override
                          public PendingRequestList call() {
                              return getQueuedRequests();
                          }
                      },
                RequestOptions.none,
                resultHandler);
    }

    /**
     * @see #getQueuedRequests(DataQuery,HttpHeaders,RequestOptions)
     */
    public PendingRequestList getQueuedRequests(DataQuery dataQuery) {
        return getQueuedRequests(dataQuery, null, null);
    }

    /**
     * Variant of {@link #getQueuedRequests(DataQuery)}.
     *
     * @param action called with the result when processing completed
     * @param errorAction called when processing failed
     */
    public void getQueuedRequestsAsync( final DataQuery dataQuery, final Action1<PendingRequestList> action, final Action1<RuntimeException> errorAction ) {
        asyncFunction(new Function0<PendingRequestList>() {
                        @Override
                        public PendingRequestList call() {
                            return getQueuedRequests( dataQuery );
                        }
                    },
                    action,
                    errorAction,
                    RequestOptions.none);
    }

    /**
     * Variant of {@link #getQueuedRequests(DataQuery)}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void getQueuedRequestsAsync( final DataQuery dataQuery, final AsyncResult.Handler<PendingRequestList> resultHandler ) {
        asyncFunction(new Function0<PendingRequestList>() {
                          @Override
                          public PendingRequestList call() {
                              return getQueuedRequests( dataQuery );
                          }
                      },
                RequestOptions.none,
                resultHandler);
    }

    /**
     * @see #getQueuedRequests(DataQuery,HttpHeaders,RequestOptions)
     */
    public PendingRequestList getQueuedRequests(DataQuery dataQuery, HttpHeaders headers) {
        return getQueuedRequests(dataQuery, headers, null);
    }

    /**
     * Variant of {@link #getQueuedRequests(DataQuery,HttpHeaders)}.
     *
     * @param action called with the result when processing completed
     * @param errorAction called when processing failed
     */
    public void getQueuedRequestsAsync( final DataQuery dataQuery, final Action1<PendingRequestList> action, final Action1<RuntimeException> errorAction, final HttpHeaders headers ) {
        asyncFunction(new Function0<PendingRequestList>() {
                        @Override
                        public PendingRequestList call() {
                            return getQueuedRequests( dataQuery, headers );
                        }
                    },
                    action,
                    errorAction,
                    RequestOptions.none);
    }

    /**
     * Variant of {@link #getQueuedRequests(DataQuery,HttpHeaders)}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void getQueuedRequestsAsync( final DataQuery dataQuery, final HttpHeaders headers, final AsyncResult.Handler<PendingRequestList> resultHandler ) {
        asyncFunction(new Function0<PendingRequestList>() {
                          @Override
                          public PendingRequestList call() {
                              return getQueuedRequests( dataQuery, headers );
                          }
                      },
                RequestOptions.none,
                resultHandler);
    }

    /**
     * Gets queued requests.
     *
     * @param dataQuery the query expression along with information about the result requests
     * @param headers custom HTTP headers to apply
     * @param options options for the execution of this request
     */
    public PendingRequestList getQueuedRequests(DataQuery dataQuery, HttpHeaders headers, RequestOptions options) {
        // No defaulting happens here; the provider receives the nulls from the shorter overloads.
        return getSyncProvider().getQueuedRequests( dataQuery, headers, options );
    }

    /**
     * Variant of {@link #getQueuedRequests(DataQuery,HttpHeaders,RequestOptions)}.
     *
     * @param action called with the result when processing completed
     * @param errorAction called when processing failed
     */
    public void getQueuedRequestsAsync( final DataQuery dataQuery, final Action1<PendingRequestList> action, final Action1<RuntimeException> errorAction, final HttpHeaders headers, final RequestOptions options) {
        // The same RequestOptions govern the lookup and the asynchronous wrapper.
        asyncFunction(new Function0<PendingRequestList>() {
                        @Override
                        public PendingRequestList call() {
                            return getQueuedRequests( dataQuery, headers, options );
                        }
                    },
                    action,
                    errorAction,
                    options);
    }

    /**
     * Variant of {@link #getQueuedRequests(DataQuery,HttpHeaders,RequestOptions)}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void getQueuedRequestsAsync( final DataQuery dataQuery, final HttpHeaders headers, final RequestOptions options, final AsyncResult.Handler<PendingRequestList> resultHandler ) {
        asyncFunction(new Function0<PendingRequestList>() {
                          @Override
                          public PendingRequestList call() {
                              return getQueuedRequests( dataQuery, headers, options );
                          }
                      },
                options,
                resultHandler);
    }

    //==================================================================================
    // getServiceOptions
    //==================================================================================

    /**
     * Gets the service options of the online provider.
     */
    public ServiceOptions getServiceOptions() {
        // Service options come from the online provider, not from the offline store, so this call
        // depends on getOnlineProvider returning a usable provider.
        return getOnlineProvider().getServiceOptions();
    }

    //==================================================================================
    // getSyncProvider
    //==================================================================================

    /**
     * Gets the data synchronizer for replicating changes between offline and online data sources.
     */
    public DataSyncProvider getSyncProvider() {
        // The constructor only accepts a DataSyncProvider, so this cast matches what was passed to
        // super. Every offline operation in this class goes through this getter, so each call
        // repeats the cast rather than caching it.
        return Any_as_data_DataSyncProvider.cast(getProvider());
    }

    //==================================================================================
    // hasFailedRequests
    //==================================================================================

    /**
     * @see #hasFailedRequests(DataQuery,HttpHeaders,RequestOptions)
     */
    public boolean hasFailedRequests() {
        // The missing query, headers and options are passed on as null.
        return hasFailedRequests(null, null, null);
    }

    /**
     * @see #hasFailedRequests(DataQuery,HttpHeaders,RequestOptions)
     */
    public boolean hasFailedRequests(DataQuery dataQuery) {
        return hasFailedRequests(dataQuery, null, null);
    }

    /**
     * @see #hasFailedRequests(DataQuery,HttpHeaders,RequestOptions)
     */
    public boolean hasFailedRequests(DataQuery dataQuery, HttpHeaders headers) {
        return hasFailedRequests(dataQuery, headers, null);
    }

    /**
     * Checks if there is any failed request.
     *
     * @param dataQuery the query expression along with information about the result requests
     * @param headers custom HTTP headers to apply
     * @param options options for the execution of this request
     */
    public boolean hasFailedRequests(DataQuery dataQuery, HttpHeaders headers, RequestOptions options) {
        return getSyncProvider().hasFailedRequests(dataQuery, headers, options);
    }

    //==================================================================================
    // hasInitialData
    //==================================================================================

    /**
     * Indicates whether initial data is present in the offline store.
     */
    public boolean hasInitialData() {
        // Read from the provider each time; the result can change after download or clear.
        return getSyncProvider().hasInitialData();
    }

    //==================================================================================
    // hasPendingDownload
    //==================================================================================

    /**
     * Indicates that a download is pending.
     */
    public boolean hasPendingDownload() {
        // Queried from the provider on every call.
        return getSyncProvider().hasPendingDownload();
    }

    //==================================================================================
    // hasPendingUpload
    //==================================================================================

    /**
     * Indicates that an upload is pending.
     */
    public boolean hasPendingUpload() {
        // Queried from the provider on every call; upload is the operation that clears it.
        return getSyncProvider().hasPendingUpload();
    }

    //==================================================================================
    // hasQueuedRequests
    //==================================================================================

    /**
     * @see #hasQueuedRequests(DataQuery,HttpHeaders,RequestOptions)
     */
    public boolean hasQueuedRequests() {
        // Delegates with all three arguments null.
        return hasQueuedRequests(null, null, null);
    }

    /**
     * @see #hasQueuedRequests(DataQuery,HttpHeaders,RequestOptions)
     */
    public boolean hasQueuedRequests(DataQuery dataQuery) {
        return hasQueuedRequests(dataQuery, null, null);
    }

    /**
     * @see #hasQueuedRequests(DataQuery,HttpHeaders,RequestOptions)
     */
    public boolean hasQueuedRequests(DataQuery dataQuery, HttpHeaders headers) {
        return hasQueuedRequests(dataQuery, headers, null);
    }

    /**
     * Checks if there is any queued request.
     *
     * @param dataQuery the query expression along with information about the result requests
     * @param headers custom HTTP headers to apply
     * @param options options for the execution of this request
     */
    public boolean hasQueuedRequests(DataQuery dataQuery, HttpHeaders headers, RequestOptions options) {
        return getSyncProvider().hasQueuedRequests(dataQuery, headers, options);
    }

    //==================================================================================
    // lastDownloadTime
    //==================================================================================

    /**
     * Returns the time of the last {@link #download() download}.
     */
    public GlobalDateTime lastDownloadTime() {
        // Read from the provider each time; nothing is cached here.
        return getSyncProvider().lastDownloadTime();
    }

    //==================================================================================
    // lastUploadTime
    //==================================================================================

    /**
     * Returns the time of the last {@link #upload() upload}.
     */
    public GlobalDateTime lastUploadTime() {
        // Read from the provider each time; nothing is cached here.
        return getSyncProvider().lastUploadTime();
    }

    //==================================================================================
    // open
    //==================================================================================

    /**
     * Opens the offline store.
     */
    public void open() {
        // The synchronous call blocks until the provider finishes; the async variants below run it
        // in the background with RequestOptions.none, so they cannot be cancelled.
        getSyncProvider().open();
    }

    /**
     * Variant of {@link #open}.
     *
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void openAsync(final Action0 action, final Action1<RuntimeException> errorAction) {
        asyncAction(new Action0() {
                        @Override
                        public void call() {
                            open();
                        }
                    },
                    action,
                    errorAction,
                    RequestOptions.none);
    }

    /**
     * Variant of {@link #open}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void openAsync(final AsyncResult.Handler<Void> resultHandler) {
        asyncAction(new Action0() {
                        @Override
                        public void call() {
                            open();
                        }
                    },
                    RequestOptions.none,
                    resultHandler);
    }

    //==================================================================================
    // setOnlineMode
    //==================================================================================

    final void setOnlineMode(boolean mode) {
        // Only stores the flag; no provider state changes here.
        onlineMode_ = mode;
    }

    //==================================================================================
    // setOnlineService
    //==================================================================================

    final void setOnlineService(OnlineDataService service) {
        // Replaces any earlier service without closing it; a null argument makes getOnlineService
        // fail its check.
        onlineService_ = service;
    }



    //==================================================================================
    // undoPendingChanges
    //==================================================================================

    /**
     * Undoes local changes to entities not yet uploaded.
     * A single entity is wrapped in a list before being passed to the sync provider.
     */
    public void undoPendingChanges(final EntityValueOrList entities) {
        EntityValueList entityList;

        // An EntityValueOrList is either a list or a single value. A list is passed on as is, and
        // anything else is cast to EntityValue and wrapped in a new one-element list. A null
        // argument fails the instanceof test, so it reaches the single-value branch rather than
        // the list branch.
        if (entities instanceof  EntityValueList)
            entityList = Any_as_data_EntityValueList.cast(entities);
        else
            entityList = new EntityValueList().addThis(Any_as_data_EntityValue.cast(entities));

        // The provider always receives a list, even when one entity was given.
        getSyncProvider().undoPendingChanges(entityList);
    }

    /**
     * Variant of {@link #undoPendingChanges(EntityValueOrList)}.
     *
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void undoPendingChangesAsync(final EntityValueOrList entities, final Action0 action, final Action1<RuntimeException> errorAction) {
        // Runs without a cancel token; the single-value wrapping still happens on the background
        // thread.
        asyncAction(new Action0() {
                        @Override
                        public void call() {
                            undoPendingChanges( entities );
                        }
                    },
                    action,
                    errorAction,
                    RequestOptions.none);
    }

    /**
     * Variant of {@link #undoPendingChanges(EntityValueOrList)}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void undoPendingChangesAsync(final EntityValueOrList entities, final AsyncResult.Handler<Void> resultHandler) {
        // Handler form; a ClassCastException from a value of the wrong kind is reported as a
        // failure.
        asyncAction(new Action0() {
                        @Override
                        public void call() {
                            undoPendingChanges(entities);
                        }
                    },
                    RequestOptions.none,
                    resultHandler);
    }
 

    //==================================================================================
    // upload
    //==================================================================================

    /**
     * Uploads pending changes to the remote OData service.
     *
     * @see #hasPendingUpload
     */
    public void upload() {
        // Both nulls are defaulted in upload(StringList, SyncOptions), giving an empty group list
        // and SyncOptions.none.
        upload(null,
                null);
    }

    /**
     * Variant of {@link #upload}.
     *
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void uploadAsync(final Action0 action, final Action1<RuntimeException> errorAction) {
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              upload();
                          }
                      },
                action,
                errorAction,
                SyncOptions.none);
    }

    /**
     * Variant of {@link #upload}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void uploadAsync(final AsyncResult.Handler<Void> resultHandler) {
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              upload();
                          }
                      },
                SyncOptions.none,
                resultHandler);
    }


    /**
     * Variant of {@link #upload}.
     *
     * @param groupNames groups to upload
     */
    public void upload(StringList groupNames) {
        // The null options become SyncOptions.none in the two-argument overload.
        upload( groupNames, null );
    }

    /**
     * Variant of {@link #upload(StringList)}.
     *
     * @param groupNames groups to upload
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void uploadAsync( final StringList groupNames, final Action0 action, final Action1<RuntimeException> errorAction ) {
        asyncTransfer(new Action0() {
                        @Override
                        public void call() {
                            upload( groupNames );
                        }
                    },
                    action,
                    errorAction,
                    SyncOptions.none);
    }

    /**
     * Variant of {@link #upload(StringList)}.
     *
     * @param groupNames groups to upload
     * @param resultHandler handler called when processing completed
     */
    public void uploadAsync( final StringList groupNames, final AsyncResult.Handler<Void> resultHandler) {
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              upload( groupNames );
                          }
                      },
                SyncOptions.none,
                resultHandler);
    }

    /**
     * Variant of {@link #upload(StringList)}.
     *
     * @param groupNames groups to upload
     * @param options options to monitor and cancel or configure synchronization in progress
     */
    public void upload(StringList groupNames, SyncOptions options) {
        // Same defaulting as download: a null group list becomes empty and null options become
        // none before the provider is called. The no-argument upload depends on this, because it
        // passes null for both.
        groupNames = Default_empty_StringList.ifNull( groupNames );
        options = Default_none_SyncOptions.ifNull( options );
        getSyncProvider().upload(groupNames, options);
    }

    /**
     * Variant of {@link #upload(StringList, SyncOptions)}.
     *
     * @param groupNames groups to upload
     * @param options options to monitor and cancel or configure synchronization in progress
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void uploadAsync(final StringList groupNames, final Action0 action, final Action1<RuntimeException> errorAction, final SyncOptions options) {
        // The options are shared between the upload and asyncTransfer, so cancelling through them
        // stops both. A null is defaulted separately on each side.
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              upload(groupNames, options);
                          }
                      },
                action,
                errorAction,
                options);
    }

    /**
     * Variant of {@link #upload(StringList, SyncOptions)}.
     *
     * @param groupNames groups to upload
     * @param options options to monitor and cancel or configure synchronization in progress
     * @param resultHandler handler called when processing completed
     */
    public void uploadAsync(final StringList groupNames, final SyncOptions options, final AsyncResult.Handler<Void> resultHandler) {
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              upload(groupNames, options);
                          }
                      },
                options,
                resultHandler);
    }

    //==================================================================================
    // uploadDatabaseFile
    //==================================================================================

    /**
     * Uploads the offline database file to the server side.
     */
    public void uploadDatabaseFile() {
        // Passphrase and message stay null when passed on; only the null options are replaced, in
        // the three-argument overload.
        uploadDatabaseFile(null,
                null,
                null);
    }

    /**
     * Variant of {@link #uploadDatabaseFile()}.
     *
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void uploadDatabaseFileAsync(final Action0 action, final Action1<RuntimeException> errorAction) {
        // Runs as a transfer, so it gets the same cancel wiring as upload and download.
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              uploadDatabaseFile();
                          }
                      },
                action,
                errorAction,
                SyncOptions.none);
    }

    /**
     * Variant of {@link #uploadDatabaseFile()}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void uploadDatabaseFileAsync(final AsyncResult.Handler<Void> resultHandler) {
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              uploadDatabaseFile();
                          }
                      },
                SyncOptions.none,
                resultHandler);
    }

    /**
     * Variant of {@link #uploadDatabaseFile(String,String,SyncOptions)} with an encryption key.
     *
     * @param passphrase encryption key for the uploaded file
     */
    public void uploadDatabaseFile(String passphrase) {
        // The message stays null, while the options default to none further down.
        uploadDatabaseFile(passphrase,
                null,
                null);
    }

    /**
     * Variant of {@link #uploadDatabaseFile(String)}.
     *
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void uploadDatabaseFileAsync(final String passphrase, final Action0 action, final Action1<RuntimeException> errorAction) {
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              uploadDatabaseFile(passphrase);
                          }
                      },
                action,
                errorAction,
                SyncOptions.none);
    }

    /**
     * Variant of {@link #uploadDatabaseFile(String)}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void uploadDatabaseFileAsync(final String passphrase, final AsyncResult.Handler<Void> resultHandler) {
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              uploadDatabaseFile(passphrase);
                          }
                      },
                SyncOptions.none,
                resultHandler);
    }

    /**
     * Variant of {@link #uploadDatabaseFile(String,String,SyncOptions)} with an encryption key and a note.
     *
     * @param passphrase encryption key for the uploaded file
     * @param message a note describing the uploaded file
     */
   public void uploadDatabaseFile(String passphrase, String message) {
        // Only the options are left null here; they are defaulted to none in the three-argument
        // overload.
        uploadDatabaseFile(passphrase,
                message,
                null);
    }

    /**
     * Variant of {@link #uploadDatabaseFile(String,String)}.
     *
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void uploadDatabaseFileAsync(final String passphrase, final String message, final Action0 action, final Action1<RuntimeException> errorAction) {
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              uploadDatabaseFile(passphrase,
                                      message);
                          }
                      },
                action,
                errorAction,
                SyncOptions.none);
    }

    /**
     * Variant of {@link #uploadDatabaseFile(String,String)}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void uploadDatabaseFileAsync(final String passphrase, final String message, final AsyncResult.Handler<Void> resultHandler) {
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              uploadDatabaseFile(passphrase,
                                      message);
                          }
                      },
                SyncOptions.none,
                resultHandler);
    }

    /**
     * Uploads the offline database file to the server side.
     *
     * @param passphrase encryption key for the uploaded file
     * @param message a note describing the uploaded file
     * @param options options to monitor cancel or configure loading in progress
     */
    public void uploadDatabaseFile(String passphrase, String message, SyncOptions options) {
        // Only the options are defaulted here. The passphrase and message go to the sync provider
        // exactly as given, null included, so any null handling for them belongs to the provider.
        options = Default_none_SyncOptions.ifNull( options );
        getSyncProvider().uploadDatabaseFile(passphrase, message, options);
    }

    /**
     * Variant of {@link #uploadDatabaseFile(String,String,SyncOptions)}.
     *
     * @param action called when processing completed
     * @param errorAction called when processing failed
     */
    public void uploadDatabaseFileAsync(final String passphrase, final String message, final Action0 action, final Action1<RuntimeException> errorAction, final SyncOptions options) {
        // Like the other transfers, the options both configure the upload and supply the cancel
        // token for the background request.
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              uploadDatabaseFile(passphrase, message, options);
                          }
                      },
                action,
                errorAction,
                options);
    }

    /**
     * Variant of {@link #uploadDatabaseFile(String,String,SyncOptions)}.
     *
     * @param resultHandler handler called when processing completed
     */
    public void uploadDatabaseFileAsync(final String passphrase, final String message, final SyncOptions options, final AsyncResult.Handler<Void> resultHandler) {
        asyncTransfer(new Action0() {
                          @Override
                          public void call() {
                              uploadDatabaseFile(passphrase, message, options);
                          }
                      },
                options,
                resultHandler);
    }
}
