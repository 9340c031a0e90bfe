/*
 * Polls a cloud sync-progress OData service on a timer for the status entity of one offline
 * operation, and turns each new status into a localized progress update for the delegate. create
 * builds an online provider whose URL comes from the session's service root and application ID,
 * and it loads the metadata first. startPulling sets a volatile flag and schedules a one-shot
 * task, and each successful or 404 response schedules the next task. stopPulling clears the flag,
 * which every task and callback checks before it acts. lastStatus is shared across these callbacks
 * so that repeated statuses are dropped.
 */
package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.DataServiceException;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.GlobalDateTime;
import com.sap.cloud.mobile.odata.OnlineODataProvider;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.offline.OfflineODataOperationStep;
import com.sap.cloud.mobile.odata.offline.OfflineODataProvider;
import com.sap.cloud.mobile.odata.offline.OfflineODataProviderDelegate;
import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;

import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

public class ServerProgressPulling {
    /**
     * Lower bound on the poll delay: if the delegate asks for 100 ms, 500 ms is used instead.
     */
    private final static int MIN_PULL_INTERVAL_IN_MS = 500;
    /**
     * Volatile because Timer threads and async query callbacks read it while the caller's thread
     * sets it.
     */
    private volatile boolean pullingStarted = false;
    /**
     * The last status that processMessage accepted, compared against each later status to skip
     * repeats.
     */
    private EntityValue lastStatus = null;
    private OfflineODataProvider offlineProvider;
    private OfflineODataProviderDelegate delegate;
    private final int pullIntervalInMs;
    private DataService onlineService;
    private OperationSessionInfo sessionInfo;
    /**
     * Property handles resolved once from the downloaded metadata in the constructor and reused on
     * every poll.
     */
    private Property pCurrentStepID, pCurrentStepNumber, pTime, pParameters;
    private DataQuery query;

    /**
     * Returns null rather than throwing when the progress service cannot be reached or described,
     * so callers must handle a null result.
     */
    public static ServerProgressPulling create(OfflineODataProvider offlineProvider, OperationSessionInfo sessionInfo, OfflineODataProviderDelegate delegate){
        try{
            String cloudSyncProgressServiceUrl = String.format("/mobileservices/application/%s/syncprogress/v1/runtime", sessionInfo.httpClient.getApplicationID());
            // Keeps the protocol, host and port of the service root but replaces its path with the
            // progress-service path built above.
            URL cloudProgressServiceURL = new URL(sessionInfo.serviceRoot.getProtocol(), sessionInfo.serviceRoot.getHost(), sessionInfo.serviceRoot.getPort(), cloudSyncProgressServiceUrl);
            OnlineODataProvider cloudProgressOnlineProvider = new OnlineODataProvider("OfflineProgressService", cloudProgressServiceURL.toString(),sessionInfo.httpClient.getOkHttpClient());
            cloudProgressOnlineProvider.getServiceOptions().setLogErrors(false);
            cloudProgressOnlineProvider.getServiceOptions().setLogWarnings(false);
            cloudProgressOnlineProvider.loadMetadata(HttpHeaders.empty, RequestOptions.none);
            // A provider without metadata cannot resolve the entity set the constructor needs, so
            // no poller is built.
            if (!cloudProgressOnlineProvider.hasMetadata()) //means the cloud progress map not found, so the metadata download failed
                return null;
            return new ServerProgressPulling(offlineProvider, delegate, cloudProgressOnlineProvider, sessionInfo);
        }catch(Exception e){
            return null;
        }
    }

    private ServerProgressPulling(OfflineODataProvider offlineProvider, OfflineODataProviderDelegate delegate, OnlineODataProvider onlineProvider, OperationSessionInfo sessionInfo){
        this.offlineProvider = offlineProvider;
        this.delegate = delegate;
        // Takes the larger of the floor and the delegate's value: 2000 stays 2000, and 0 becomes
        // 500.
        this.pullIntervalInMs = Math.max(MIN_PULL_INTERVAL_IN_MS, delegate.getCloudProgressPullInterval());
        this.onlineService = new DataService(onlineProvider);
        this.sessionInfo = sessionInfo;

        EntitySet progressEntitySet = onlineProvider.getMetadata().getEntitySet("SyncStatusSet");
        pCurrentStepID = progressEntitySet.getEntityType().getProperty("CurrentStepID");
        pCurrentStepNumber = progressEntitySet.getEntityType().getProperty("CurrentStepNumber");
        pTime = progressEntitySet.getEntityType().getProperty("Time");
        pParameters = progressEntitySet.getEntityType().getProperty("Parameters");
        // A single-entity query keyed by OperationID equal to this session's operation ID, reused
        // by every task.
        query = new DataQuery().from(progressEntitySet).withKey(new EntityKey().with("OperationID", StringValue.of(sessionInfo.operationId)));
    }

    /**
     * The flag must be set before doPulling, because doPulling schedules only while it is true.
     * The first query runs one interval later, not at once.
     */
    public void startPulling(){
        pullingStarted = true;
        doPulling();
    }

    /**
     * Cancels nothing that is already scheduled. A pending task returns early, and an in-flight
     * query's callback neither processes its result nor reschedules.
     */
    public void stopPulling(){
        pullingStarted = false;
    }

    /**
     * One-shot task. Each run issues one async query, and the callbacks decide whether another
     * task is scheduled.
     */
    private static class PullTask extends TimerTask {
        private ServerProgressPulling pullObject;
        public PullTask(ServerProgressPulling pullObject){
            this.pullObject = pullObject;
        }
        @Override
        public void run() {
            if (!pullObject.pullingStarted)
                return;
            pullObject.onlineService.executeQueryAsync(pullObject.query,
                    entityValue -> { //success
                        // Checked again because pulling may have stopped while the request was in
                        // flight.
                        if (pullObject.pullingStarted) {
                            // A null result skips processing but still keeps the polling chain
                            // going.
                            if (entityValue != null){
                                EntityValue ev =  entityValue.getRequiredEntity();
                                pullObject.processMessage(ev);
                            }
                            // Rescheduling only after the response is handled means each fetch
                            // starts one interval after the previous one finishes, so requests
                            // from one chain never overlap.
                            pullObject.doPulling();
                        }
                    },
                    ex -> { //error
                        if (pullObject.pullingStarted) {
                            if (ex instanceof DataServiceException){
                                DataServiceException dse = (DataServiceException)ex;
                                // A 404 keeps polling. Any other HTTP status, or a
                                // non-DataServiceException error, is logged and ends the chain,
                                // because nothing reschedules it.
                                if (dse.getStatus() == 404) //sometimes there is no progress info in the cloud progress map, it is not a big deal, just ignore it.
                                    pullObject.doPulling();
                                else{
                                    OfflineODataLogger.log(ClientLogLevel.ERROR, "Pulling server progress failed with http status " + dse.getStatus());
                                }
                            }else{
                                OfflineODataLogger.log(ClientLogLevel.ERROR, "Pulling server progress failed. " + ex.getMessage());
                            }
                        }
                    });
        }
    }

    private void doPulling(){
        if (pullingStarted){
            // Schedules a new Timer each time with one delayed task, and does nothing once pulling
            // has stopped.
            new Timer().schedule(new PullTask(this), pullIntervalInMs);
        }
    }

    /**
     * Two statuses count as duplicates when step ID, step number and time all match. With no
     * earlier status, nothing is a duplicate.
     */
    private boolean isDuplicateProgressStatus(EntityValue currentEv){
        if (this.lastStatus == null)
            return false;

        return (pCurrentStepID.getInt(this.lastStatus) == pCurrentStepID.getInt(currentEv))
            && (pCurrentStepNumber.getInt(this.lastStatus) == pCurrentStepNumber.getInt(currentEv))
            && (pTime.getValue(this.lastStatus)).equals(pTime.getValue(currentEv));
    }

    private void processMessage(EntityValue evSyncStatus){
        // Computed before the duplicate check, so it runs even for a status that is then dropped.
        OfflineODataOperationStep stepID = ProgressUpdateHelper.getOperationStepIDfromValue(pCurrentStepID.getInt( evSyncStatus) );
        if (isDuplicateProgressStatus(evSyncStatus))
            return;
        // Stored before the message is built, so the next poll compares against this status.
        lastStatus = evSyncStatus;

        int stepNumber = pCurrentStepNumber.getInt(evSyncStatus);
        GlobalDateTime time = GlobalDateTime.castRequired(pTime.getValue(evSyncStatus));
        DataValueList parameterList = pParameters.getBasicList(evSyncStatus);
        // Sized to the list length and filled in iteration order, each value turned to text by
        // toString.
        String[] parameters = new String[parameterList.length()];
        Iterator<DataValue> iter = parameterList.iterator();
        for(int n = 0; iter.hasNext(); n++){
            DataValue iValue = iter.next();
            parameters[n] = iValue.toString();
        }
        // Uses only the language of the default locale, dropping the country, except for the
        // Chinese case below.
        Locale defLocale = new Locale(Locale.getDefault().getLanguage());
        // Default zh_TW, zh_HK or zh_MO selects TRADITIONAL_CHINESE. Any other zh locale,
        // including zh_CN or plain zh, selects SIMPLIFIED_CHINESE.
        if (Locale.getDefault().getLanguage().equals("zh")){ //we have 2 types of chinese language translations
            final List<String> countriesWhereTraditionalChineseIsUsed = Arrays.asList("HK", "MO", "TW");
            if(countriesWhereTraditionalChineseIsUsed.contains(Locale.getDefault().getCountry()))
                defLocale = Locale.TRADITIONAL_CHINESE;
            else
                defLocale = Locale.SIMPLIFIED_CHINESE;
        }
        // Loads the "i18n" bundle for the chosen locale. The message text comes from this bundle
        // and the step values.
        ResourceBundle bundle = ResourceBundle.getBundle("i18n",defLocale );
        String message = ProgressUpdateHelper.getMessageFor(bundle, stepID, stepNumber, sessionInfo.totalNumberOfSteps, parameters);

        // Builds one progress object per operation type with the same common values, and calls the
        // delegate's matching update method.
        switch (sessionInfo.operationType) {
            case OPEN: {
                OperationType.OfflineODataProviderOperationProgressImpl openProgress = new OperationType.OfflineODataProviderOperationProgressImpl();
                openProgress.setCommonValues(sessionInfo.operationId, stepNumber, sessionInfo.totalNumberOfSteps, time, stepID, parameters, message);
                delegate.updateOpenProgress(offlineProvider, openProgress);
            }
            break;
            case DOWNLOAD: {
                OperationType.OfflineODataProviderDownloadProgressImpl downloadProgress = new OperationType.OfflineODataProviderDownloadProgressImpl();
                downloadProgress.setCommonValues(sessionInfo.operationId, stepNumber, sessionInfo.totalNumberOfSteps, time, stepID, parameters, message);
                // Only download progress carries the subset taken from the session.
                downloadProgress.setSubset(sessionInfo.subset);
                delegate.updateDownloadProgress(offlineProvider, downloadProgress);
            }
            break;
            case UPLOAD: {
                OperationType.OfflineODataProviderOperationProgressImpl uploadProgress = new OperationType.OfflineODataProviderOperationProgressImpl();
                uploadProgress.setCommonValues(sessionInfo.operationId, stepNumber, sessionInfo.totalNumberOfSteps, time, stepID, parameters, message);
                delegate.updateUploadProgress(offlineProvider, uploadProgress);
            }
            break;
            case SEND_STORE: {
                OperationType.OfflineODataProviderOperationProgressImpl sendstoreProgress = new OperationType.OfflineODataProviderOperationProgressImpl();
                sendstoreProgress.setCommonValues(sessionInfo.operationId, stepNumber, sessionInfo.totalNumberOfSteps, time, stepID, parameters, message);
                delegate.updateSendStoreProgress(offlineProvider, sendstoreProgress);
            }
            break;
            // Any other operation type gets no update, even though lastStatus has already been
            // replaced.
            default:
                break;
        }
    }
}
