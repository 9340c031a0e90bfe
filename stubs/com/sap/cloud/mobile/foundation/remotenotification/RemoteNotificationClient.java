// Stand-in for the SAP mobile SDK's RemoteNotificationClient (not served by any registry): registers the
// device's push token with the server and manages its topics and message statuses, over the shared HTTP
// client; each call reports to its listener on an OkHttp thread.
package com.sap.cloud.mobile.foundation.remotenotification;

import com.google.gson.Gson;
import com.sap.cloud.mobile.foundation.common.SettingsParameters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RemoteNotificationClient {
    public interface CallbackListener {
        void onSuccess();

        void onError(Throwable t);
    }

    public interface CallbackListenerWithResult {
        void onSuccess(List<String> result);

        void onError(Throwable t);
    }

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final SettingsParameters settings;
    private final BasePushService.PushProvider provider;

    public RemoteNotificationClient(OkHttpClient client, SettingsParameters settings, BasePushService.PushProvider provider) {
        this.client = client;
        this.settings = settings;
        this.provider = provider;
    }

    private HttpUrl.Builder device() {
        return HttpUrl.get(settings.getBackendUrl()).newBuilder()
                .addPathSegments("mobileservices/application").addPathSegment(settings.getApplicationId())
                .addPathSegments("push/v1/devices").addPathSegment(String.valueOf(settings.getDeviceId()));
    }

    public void registerDeviceToken(String token, RemoteNotificationParameters parameters, CallbackListener listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("pushToken", token);
        body.put("provider", provider.name());
        body.put("parameters", parameters);
        send(new Request.Builder().url(device().build()).put(RequestBody.create(new Gson().toJson(body), JSON)).build(), listener);
    }

    public void unregisterDeviceToken(CallbackListener listener) {
        send(new Request.Builder().url(device().build()).delete().build(), listener);
    }

    public void updateNotificationStatus(String notificationId, String status, CallbackListener listener) {
        Map<String, String> body = new HashMap<>();
        body.put("status", status);
        send(new Request.Builder().url(device().addPathSegment("notifications").addPathSegment(notificationId).build())
                .put(RequestBody.create(new Gson().toJson(body), JSON)).build(), listener);
    }

    public void subscribeTopics(String topic, CallbackListener listener) {
        send(new Request.Builder().url(device().addPathSegment("topics").addPathSegment(topic).build())
                .put(RequestBody.create(new byte[0], null)).build(), listener);
    }

    public void unsubscribeTopic(String topic, CallbackListener listener) {
        send(new Request.Builder().url(device().addPathSegment("topics").addPathSegment(topic).build())
                .delete().build(), listener);
    }

    public void getAllSubscribedTopics(CallbackListenerWithResult listener) {
        client.newCall(new Request.Builder().url(device().addPathSegment("topics").build()).get().build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try (ResponseBody body = response.body()) {
                            if (!response.isSuccessful() || body == null) {
                                listener.onError(new IOException("Server answered " + response.code()));
                                return;
                            }
                            String[] topics = new Gson().fromJson(body.string(), String[].class);
                            listener.onSuccess(new ArrayList<>(Arrays.asList(topics != null ? topics : new String[0])));
                        } catch (Exception e) {
                            listener.onError(e);
                        }
                    }
                });
    }

    private void send(Request request, CallbackListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                if (response.isSuccessful()) {
                    listener.onSuccess();
                } else {
                    listener.onError(new IOException("Server answered " + response.code()));
                }
            }
        });
    }
}
