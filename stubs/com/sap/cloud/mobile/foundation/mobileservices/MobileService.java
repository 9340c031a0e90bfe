// Stand-in for the SAP mobile SDK's MobileService (not served by any registry): the base of the SDK's
// services that SDKInitializer starts. It keeps the application, receives the application's state
// changes and runs a service's background work through WorkManager, reporting to its listener.
package com.sap.cloud.mobile.foundation.mobileservices;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import kotlin.jvm.functions.Function1;

public abstract class MobileService {
    private static final String SDK_PREFERENCES = "com.sap.cloud.mobile.foundation.sdk_preferences";

    protected Application application;

    /**
     * The SDK's own preferences, set by initSharedPreference.
     */
    protected SharedPreferences sdkSharedPreferences;

    /**
     * Called by SDKInitializer.start with the application.
     */
    public void init(Application application, String apiKey) {
        this.application = application;
    }

    /**
     * Receives the application's state changes; the base ignores them.
     */
    public void onStateChange(ApplicationState state) {
    }

    /**
     * Clears what the service keeps; the base keeps nothing.
     */
    public void reset() {
    }

    /**
     * Opens the SDK's own preferences of the application.
     */
    protected void initSharedPreference() {
        sdkSharedPreferences = getApplication().getSharedPreferences(SDK_PREFERENCES, Context.MODE_PRIVATE);
    }

    protected void setApplication(Application application) {
        this.application = application;
    }

    protected Application getApplication() {
        if (application == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " is not initialized yet.");
        }
        return application;
    }

    protected boolean isApplicationInitialized() {
        return application != null;
    }

    /**
     * True when the settings parameters and the HTTP client are set and the user is signed in.
     */
    protected boolean prerequisiteReady() {
        return ApplicationStates.INSTANCE.getSettingsParametersReady()
                && ApplicationStates.INSTANCE.getHttpClientReady()
                && ApplicationStates.INSTANCE.isAuthenticated();
    }

    /**
     * Enqueues the work (tagged by its builder) and watches it on the main thread: each state change
     * goes through the mapper, and a result it gives is reported to the listener. Watching stops when
     * the work has finished.
     */
    protected <T> void observeWorker(final Context context, final OneTimeWorkRequest request,
            final ServiceListener<T> listener, final String tag,
            final Function1<? super WorkInfo, ? extends ServiceResult<T>> mapper) {
        final WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueue(request);
        new Handler(Looper.getMainLooper()).post(() -> {
            final LiveData<WorkInfo> liveData = workManager.getWorkInfoByIdLiveData(request.getId());
            liveData.observeForever(new Observer<WorkInfo>() {
                @Override
                public void onChanged(WorkInfo workInfo) {
                    if (workInfo == null) {
                        return;
                    }
                    ServiceResult<T> result = mapper.invoke(workInfo);
                    if (workInfo.getState().isFinished()) {
                        liveData.removeObserver(this);
                    }
                    if (result != null) {
                        listener.onServiceDone(result);
                    }
                }
            });
        });
    }
}
