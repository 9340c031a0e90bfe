// Stands in for the SAP mobile SDK class com.sap.cloud.mobile.odata.offline.internal.OfflineODataHttpClient (not in
// the tree): the offline provider's HTTP side, written from its callers, over the OkHttpClient the provider was given.
package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.foundation.authentication.SslClientAuth;
import com.sap.cloud.mobile.foundation.networking.AppHeadersInterceptor;
import com.sap.cloud.mobile.odata.offline.OfflineODataErrorName;
import com.sap.cloud.mobile.odata.offline.OfflineODataException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OfflineODataHttpClient {
    private final OkHttpClient okHttpClient;
    private final SslClientAuth sslClientAuth;
    private final List<X509Certificate> systemCertificates = new ArrayList<>();

    public OfflineODataHttpClient(OkHttpClient okHttpClient, SslClientAuth sslClientAuth) {
        this.okHttpClient = okHttpClient;
        this.sslClientAuth = sslClientAuth;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Sends a request to the authentication URL through the client (so its interceptors and
     * authenticator sign it in) and returns what the store engine needs to send the same
     * credentials: the client's cookies for that URL as set_cookie='name=value'; and the
     * Authorization header of the request that was sent, as custom_header="Authorization:...";.
     * Nothing is sent for an operation that is already cancelled.
     */
    public String getAuthStreamParams(String authURL, CancellableOperation operation) throws OfflineODataException {
        StringBuilder params = new StringBuilder();
        if (operation != null && operation.isCancelled()) {
            return "";
        }
        HttpUrl url = HttpUrl.get(authURL);
        String authorization;
        try (Response response = okHttpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            authorization = response.request().header("Authorization");
        } catch (IOException e) {
            throw OfflineODataConverter.createOfflineODataException(OfflineODataErrorName.FailedToConnectToServer.rawValue(), e);
        }
        for (Cookie cookie : okHttpClient.cookieJar().loadForRequest(url)) {
            params.append("set_cookie='").append(cookie.name()).append("=").append(cookie.value()).append("';");
        }
        if (authorization != null) {
            params.append("custom_header=\"Authorization:").append(authorization).append("\";");
        }
        return params.toString();
    }

    /** Loads the certificates the system trusts. */
    public void loadCertificatesFromSystemStore() throws OfflineODataException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            synchronized (systemCertificates) {
                systemCertificates.clear();
                for (TrustManager trustManager : factory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        systemCertificates.addAll(Arrays.asList(((X509TrustManager) trustManager).getAcceptedIssuers()));
                    }
                }
            }
        } catch (GeneralSecurityException e) {
            throw OfflineODataConverter.createOfflineODataException(OfflineODataErrorName.AndroidCertStoreError.rawValue(), e);
        }
    }

    /** The application ID that the client's AppHeadersInterceptor sends, or null if it has none. */
    public String getApplicationID() {
        for (Interceptor interceptor : okHttpClient.interceptors()) {
            if (interceptor instanceof AppHeadersInterceptor) {
                return ((AppHeadersInterceptor) interceptor).getApplicationId();
            }
        }
        return null;
    }

    /** Drops what was loaded; the OkHttpClient belongs to the caller and stays usable. */
    public void fini() {
        synchronized (systemCertificates) {
            systemCertificates.clear();
        }
    }
}
