package com.sap.cloud.mobile.foundation.networking;

import com.sap.cloud.mobile.foundation.authentication.AppLifecycleCallbackHandler;
import com.sap.cloud.mobile.foundation.common.SettingsParameters;
import com.sap.cloud.mobile.foundation.common.SettingsProvider;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor to add application ID, Device ID and application version on request headers.
 */
public class AppHeadersInterceptor implements Interceptor {

    /**
     * Default constructor
     * 
     * @param applicationId The application identifier
     * @param deviceId The device identifier
     * @param applicationVersion The application version
     */
    public AppHeadersInterceptor(String applicationId, String deviceId, String applicationVersion) {
        // SDK version sent as X-SMP-SDK-VERSION on every request that lacks that header.
        this.version = "SAPCPSDKFORAND-7.1.1";
        this.applicationId = applicationId;
        this.deviceId = deviceId;
        this.applicationVersion = applicationVersion;
    }

    /**
     * Constructor with application ID only. The device ID and application version are left unset.
     * 
     * @param applicationId The application identifier
     */
    public AppHeadersInterceptor(String applicationId) {
       this(applicationId, null, null);
    }

    /**
     * Constructor with application Id and deviceId only. The application version is left unset.
     *
     * @param applicationId The application identifier
     * @param deviceId the device identifier
     */
    public AppHeadersInterceptor(String applicationId, String deviceId) {
        this(applicationId, deviceId, null);
    }

    /**
     * Constructor with application Id, deviceId, applicationVersion and APIKey
     *
     * @param applicationId The application identifier
     * @param deviceId the device identifier
     * @param applicationVersion the application version
     * @param APIKey the APIKey for the application
     *
     * @deprecated Passing an APIKey is no longer required
     */
    @Deprecated
    public AppHeadersInterceptor(String applicationId, String deviceId, String applicationVersion, String APIKey) {
        this(applicationId, deviceId, applicationVersion);
        // The key is only stored for getAPIKey and is never added to a request.
        this.apiKey = APIKey;
    }

    /**
     * Constructor with SettingsParameters only. The application ID, device ID and application version are taken from
     * those settings.
     * 
     * @param settings the settings to get appliction ID, device ID and application version from.
     */
    public AppHeadersInterceptor(SettingsParameters settings) {
        this(settings.getApplicationId(), settings.getDeviceId(), settings.getApplicationVersion());
    }

    /**
     * Constructor with default settings.
     */
    public AppHeadersInterceptor() {
        // Reads the application ID, device ID and version from the settings returned by
        // SettingsProvider.
        this(SettingsProvider.get());
    }

    /**
     * Gets the application identifier used for this interceptor.
     * 
     * @return the application identifier set for this interceptor.
     */
    public String getApplicationId() {
        return applicationId;
    }

    /**
     * Gets the device identier used for this interceptor.
     * 
     * @return the device identifier set for this interceptor.
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Gets the application version used for this interceptor.
     * 
     * @return the application version set for this interceptor.
     */
    public String getApplicationVersion() {
        return applicationVersion;
    }

    /**
     * Deprecated function to retrieve the APIKey
     * @deprecated No longer needed
     * 
     * @return the APIKey passed to the deprecated constructor, or {@code null}
     */
    @Deprecated
    public String getAPIKey() {
        return apiKey;
    }

    /**
     * Intercepts the service request, adds application ID, device ID, application version, SDK version and
     * Accept-Language headers on the request
     * 
     * @param chain contains the service request
     * @return response that was received from the backend
     * @throws IOException if request processing error occurs
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers.Builder newHeaders = request.headers().newBuilder();
        // A header already set by the caller is never overwritten; each one is added only when
        // absent.
        if (request.header("X-SMP-APPID") == null) {
            // The application ID is added even when null, unlike the device ID and version, which
            // are skipped when null.
            newHeaders.add("X-SMP-APPID", applicationId);
        }
        if (deviceId != null && request.header("X-SMP-DEVICEID") == null) {
            newHeaders.add("X-SMP-DEVICEID", deviceId);
        }
        if (applicationVersion != null && request.header("X-APP-VERSION") == null) {
            newHeaders.add("X-APP-VERSION", applicationVersion);
        }
        if (request.header("X-SMP-SDK-VERSION") == null) {
            newHeaders.add("X-SMP-SDK-VERSION", version);
        }

        // The language is read from the current activity's configuration, so with no activity
        // tracked the header is left out.
        if (request.header("Accept-Language") == null && AppLifecycleCallbackHandler.getInstance().getActivity()!= null) {
            // Adding Accept-Language header
            Locale primaryLocale = AppLifecycleCallbackHandler.getInstance().getActivity().getResources().getConfiguration().getLocales().get(0);

            String languageCode = primaryLocale.getLanguage();
            String countryCode = primaryLocale.getCountry();
            // For example, a locale of en and US gives "en-US, en;q=0.9"; with no country it gives
            // "en-, en;q=0.9".
            String acceptLanguageValue = languageCode + "-" + countryCode + ", " + languageCode + ";q=0.9";
            newHeaders.add("Accept-Language", acceptLanguageValue);
        }
        
        Headers theHeaders = newHeaders.build();
        // Headers are only ever added, so a larger count means something changed; otherwise the
        // original request is passed on unchanged.
        if (theHeaders.size() > request.headers().size()) {
            return chain.proceed(request.newBuilder().headers(theHeaders).build());
        } else
            return chain.proceed(request);
    }

    private final String applicationId;
    private final String deviceId;
    private final String applicationVersion;
    private String apiKey = null;
    private final String version;
}
