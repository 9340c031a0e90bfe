package com.sap.cloud.mobile.foundation.clientresources;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sap.cloud.mobile.foundation.common.ClientProvider;
import com.sap.cloud.mobile.foundation.common.SettingsParameters;
import com.sap.cloud.mobile.foundation.common.SettingsProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <code>ClientResources</code> provides the capability to get a client resource file from an
 * application of the mobile service.
 */
@Deprecated
public class ClientResources {

  private static final String VERSION = "version";
  private static final String BUNDLE = "/bundle";
  private static final String MOBILESERVICES_PREFIX = "/mobileservices/application/";
  private static final String MOBILESERVICES_SUFFIX = "/bundles/v1/runtime/bundle/application/";
  private static final String RESOURCE_BUNDLES_KEY = "ResourceBundles";
  private static final String BUNDLE_NAME_KEY = "BundleName"; // String
  private static final String BUNDLE_VERSION_KEY = "BundleVersion"; // String
  private static final String BUNDLE_EXTENSION_KEY = "BundleExtension"; // String
  private static final String IS_DEFAULT_KEY = "IsDefault"; // Boolean
  private static Logger logger = LoggerFactory.getLogger(ClientResources.class);

  @NonNull private URI server;
  @NonNull private StringBuilder path;
  @NonNull private OkHttpClient okHttpClient;

  public ClientResources(@NonNull OkHttpClient okHttpClient, @NonNull SettingsParameters settingsParameters) {
    Objects.requireNonNull(okHttpClient);
    Objects.requireNonNull(settingsParameters);
    this.okHttpClient = okHttpClient;
    String url = settingsParameters.getBackendUrl();
    this.server = URI.create(url);
    String appID = settingsParameters.getApplicationId();
    // The path carries the application ID twice, once after the prefix and once after the suffix;
    // every request URL is resolved against the server from this base.
    path = new StringBuilder(MOBILESERVICES_PREFIX).append(appID).append(MOBILESERVICES_SUFFIX).append(appID);
  }

  /**
   * Creates a <code>ClientResources</code> instance that performs HTTP GET requests against the
   * mobile service for client resource files.
   *
   * <p>The HTTP client is taken from {@link ClientProvider#get()} and the backend URL and
   * application ID from {@link SettingsProvider#get()}.
   */
  public ClientResources() {
    this(ClientProvider.get(), SettingsProvider.get());
  }

  /**
   * Downloads the resource package of the application.
   *
   * @param callbackListener <code>CallbackListener</code> object with a method <code>onSuccess(byte[])</code> to
   *     receive the resource package and <code>onError(Throwable)</code> to receive the exception
   *     if the download started by this method failed.
   */
  public void downloadResource(@NonNull CallbackListener<byte[]> callbackListener) {
    Objects.requireNonNull(callbackListener);
    // Resolving an absolute path against the backend URL replaces any path the backend URL itself
    // carries, keeping only its scheme, host and port.
    String urlPath = server.resolve(path.toString()).toString();

    new ClientResourceDownloadTask().execute(urlPath, okHttpClient, callbackListener);
  }

  /**
   * Downloads the resource bundle in the resource package of the application identified by the
   * <code>bundlePath</code>, which can be obtained by calling {@link ResourceBundle}'s
   * getBundlePath() method on a result of {@link ClientResources#fetchResourceInfo(CallbackListener)}.
   *
   * @param bundlePath Path of the requested resource bundle.
   * @param callbackListener <code>CallbackListener</code> object with a method <code>onSuccess(byte[])</code> to
   *     receive the resource bundle and <code>onError(Throwable)</code> to receive the exception
   *     if the download started by this method failed.
   */
  public void downloadResource(
      @NonNull String bundlePath, @NonNull CallbackListener<byte[]> callbackListener) {
    Objects.requireNonNull(bundlePath);
    Objects.requireNonNull(callbackListener);
    // Copies the shared base so the appended bundle path never leaks into this.path, which later
    // calls reuse.
    StringBuilder path = new StringBuilder(this.path);
    path.append(BUNDLE);
    // Guarantees exactly one slash between "/bundle" and the bundle path; "a/b/" becomes
    // ".../bundle/a/b".
    if (!bundlePath.startsWith("/")) {
      path.append("/");
    }
    //normalize bundlePath to have no trailing /
    if (bundlePath.endsWith("/")) {
      // Only one trailing slash is removed, so "a//" still ends in "/".
      path.append(bundlePath.substring(0, bundlePath.length() - 1));
    } else {
      path.append(bundlePath);
    }
    String urlPath = server.resolve(path.toString()).toString();

    new ClientResourceDownloadTask().execute(urlPath, okHttpClient, callbackListener);
  }

  /**
   * Downloads the resource bundle in the resource package of the application identified by the
   * path and version.
   *
   * @param bundlePath Path of the requested resource bundle.
   * @param bundleVersion Version of the requested resource bundle.
   * @param callbackListener <code>CallbackListener</code> object with a method <code>onSuccess(byte[])</code> to
   *     receive the resource bundle and <code>onError(Throwable)</code> to receive the exception
   *     if the download started by this method failed.
   */
  public void downloadResource(
      @NonNull String bundlePath,
      @NonNull String bundleVersion,
      @NonNull CallbackListener<byte[]> callbackListener) {

    Objects.requireNonNull(bundlePath);
    Objects.requireNonNull(bundleVersion);
    Objects.requireNonNull(callbackListener);
    StringBuilder path = new StringBuilder(this.path);
    path.append(BUNDLE);
    if (!bundlePath.startsWith("/")) {
      path.append("/");
    }
    // Here the trailing slash is kept or added instead of removed, because "version" follows; "a"
    // and "a/" both give ".../bundle/a/version".
    if (bundlePath.endsWith("/")) {
      path.append(bundlePath);
    } else {
      path.append(bundlePath).append("/");
    }
    path.append(VERSION);
    // A version given as "/2" or "2" yields ".../version/2" either way.
    if (!bundleVersion.startsWith("/")) {
      path.append("/");
    }
    path.append(bundleVersion);
    String urlPath = server.resolve(path.toString()).toString();
    new ClientResourceDownloadTask().execute(urlPath, okHttpClient, callbackListener);
  }

  /**
   * Downloads the resource package of the application and writes it to the local file specified
   * by the <code>fileName</code> with overwrite behaviour control.
   *
   * @param fileName <code>String</code> object for the file name of the local file to write the resource package
   * @param canOverwrite <code>boolean</code> object for the flag if the existing file to be overwritten
   * @param callbackListener <code>CallbackListener object</code> object with a method <code>onSuccess(Void)</code> if writing succeeded, and <code>onError(Throwable)</code> to receive the exception
   *     if the download or writing operations started by this method failed.
   */
  public void downloadResource(
      @NonNull final String fileName,
      final boolean canOverwrite,
      @NonNull final CallbackListener<Void> callbackListener) {

    Objects.requireNonNull(fileName);
    Objects.requireNonNull(callbackListener);

    // The download and the file write run as two separate tasks; the write starts only from
    // onSuccess of the download, so a failed download never creates or touches the file.
    downloadResource(
        new CallbackListener<byte[]>() {
          @Override
          public void onSuccess(byte[] bytes) {
            //write the downloaded bytes to file fileName
            new ResourceFileWriter()
                .execute(bytes, fileName, canOverwrite, callbackListener);
          }

          @Override
          public void onError(Throwable throwable) {
            // Download failures go straight to the caller's listener, so onError covers both
            // stages.
            callbackListener.onError(throwable);
          }
        }
    );
  }

  /**
   * Downloads the resource bundle in the resource package of the application identified by the
   * path and version and writes it to the local file specified by the <code>fileName</code> with
   * overwrite behaviour control.
   *
   * @param bundlePath Path of the requested resource bundle.
   * @param bundleVersion Version of the requested resource bundle.
   * @param fileName <code>String</code> object for the file name of the local file to write the resource package
   * @param canOverwrite <code>boolean</code> object for the flag if the existing file to be overwritten
   * @param callbackListener <code>CallbackListener object</code> object with a method <code>onSucess(Void)</code> if writing succeeded, and <code>onError(Throwable)</code> to receive the exception
   *     if the download or writing operations started by this method failed.
   */
  public void downloadResource(
      @NonNull final String bundlePath,
      @NonNull String bundleVersion,
      @NonNull String fileName,
      boolean canOverwrite,
      @NonNull final CallbackListener callbackListener) {

    // fileName is not checked here; a null name only fails later inside the writer task, which
    // does not catch that exception.
    Objects.requireNonNull(bundlePath);
    Objects.requireNonNull(bundleVersion);

    Objects.requireNonNull(callbackListener);

    // The raw CallbackListener receives onSuccess(null) from the writer once the file is written.
    downloadResource(
        bundlePath,
        bundleVersion,
        new CallbackListener<byte[]>() {
          @Override
          public void onSuccess(byte[] bytes) {
            //write the downloaded bytes to file fileName
            new ResourceFileWriter()
                .execute(bytes, fileName, canOverwrite, callbackListener);
          }

          @Override
          public void onError(Throwable throwable) {
            callbackListener.onError(throwable);
          }
        }
    );
  }

  /**
   * Fetches the resource bundle information for the application.
   *
   * @param callbackListener <code>CallbackListener</code> object with a method <code>onSuccess(ResourceBundle[])
   *     </code> to receive a list of {@link ResourceBundle} about the resource package and <code>onError(Throwable)
   *     </code> to receive the exception if the string retrieval started failed.
   */
  public void fetchResourceInfo(@NonNull CallbackListener<ResourceBundle[]> callbackListener) {
    Objects.requireNonNull(callbackListener);
    String urlPath = server.resolve(path.toString()).toString();
    // The task appends "/list" to this base URL, so the info request and the package download
    // share the same path.
    new ResourceInfoTask().execute(urlPath, okHttpClient, callbackListener);
  }

  /**
   * Asynchronous task to call Client Resources in MDS.
   */
  private static class ClientResourceDownloadTask extends AsyncTask<Object, Void, byte[]> {
    @Nullable
    private Exception causedException = null;
    @Nullable
    private CallbackListener<byte[]> callbackListener = null;

    /**
     * The system calls this to perform work in a worker thread and delivers it the parameters
     * given to AsyncTask.execute(). If successful, it returns the byte array for the client resource, or if
     * failed, null.
     *
     * @param params the URL, the {@link OkHttpClient} and the {@link CallbackListener} passed into
     *     {@link #execute(Object...)}.
     */
    @Override
    protected byte[] doInBackground(@NonNull Object... params) {
      String url = (String) params[0];
      OkHttpClient okHttpClient = (OkHttpClient) params[1];
      // The listener is stored on the task so onPostExecute, which runs on the main thread, can
      // reach it after the worker returns.
      callbackListener = (CallbackListener<byte[]>) params[2];

      final Request request = new Request.Builder().url(url).get().build();
      try {
        Response response = okHttpClient.newCall(request).execute();
        // A non-2xx status becomes an error carrying only the HTTP status message, not the body.
        if (response.isSuccessful()) {
          ResponseBody body = response.body();
          if (body != null) {
            // bytes() reads the whole body into memory, so the package size is bounded by
            // available heap.
            return body.bytes();
          } else {
            causedException = new Exception("Invalid response: body cannot be null");
            return null;
          }
        } else {
          causedException = new Exception(response.message());
          return null;
        }
      } catch (IOException ioException) {
        // Any null result makes onPostExecute report causedException, so every null return path
        // sets it first.
        causedException = ioException;
      }
      return null;
    }

    /**
     * Receives the result to downloading client resource.
     *
     * @param resultInBytes array of bytes for the client resource in mobile service
     */
    @Override
    protected void onPostExecute(byte[] resultInBytes) {
      if (resultInBytes != null) {
        // Callbacks run on the main thread because onPostExecute is invoked there by AsyncTask.
        callbackListener.onSuccess(resultInBytes);
      } else {
        callbackListener.onError(causedException);
      }
    }
  }

  private static class ResourceFileWriter extends AsyncTask<Object, Void, Boolean> {

    @Nullable
    private Exception causedException = null;

    @Nullable
    CallbackListener<Void> callbackListener = null;

    @Override
    protected Boolean doInBackground(@NonNull Object... params) {

      byte[] bytes = (byte[]) params[0];
      String fileName = (String) params[1];
      // Unboxing cast; params[2] must be a Boolean or this throws ClassCastException on the worker
      // thread.
      boolean canOverwrite = (boolean) params[2];
      callbackListener = (CallbackListener<Void>) params[3];

      boolean result = false;

      File file = new File(fileName);

      FileOutputStream fileOutputStream = null;
      try {
        // createNewFile is evaluated first, so a missing file is always created and written; an
        // existing file is written only when canOverwrite is true, and then fully replaced since
        // the stream does not append.
        if (file.createNewFile() || canOverwrite) {
          fileOutputStream = new FileOutputStream(file);
          fileOutputStream.write(bytes);
          result = true;
        } else {
          causedException = new Exception("File cannot be overwritten");
        }
      } catch (IOException ioException) {
        causedException = ioException;
      } finally {
        if (fileOutputStream != null) {
          try {
            // A failed close is only logged, so the result stays true even if buffered data may
            // not have reached the file.
            fileOutputStream.close();
          } catch (IOException ioException) {
            logger.error("IOException closing fileInputStream: " + ioException.getMessage(), ioException);
          }
        }
      }
      return result;
    }


    /**
     * Receives true if the writing to file succeeded, false otherwise.
     *
     * @param result whether the resource was written to the file
     */
    @Override
    protected void onPostExecute(Boolean result) {
      // result is never null here because doInBackground always returns a primitive boolean.
      if (!result) {
        callbackListener.onError(causedException);
      } else {
        callbackListener.onSuccess(null);
      }
    }
  }


  /**
   * Asynchronous task to call Resource-Info in MDS.
   */
  private static class ResourceInfoTask extends AsyncTask<Object, Void, ResourceBundle[]> {
    @Nullable
    private CallbackListener<ResourceBundle[]> callbackListener = null;

    @Nullable
    private Exception causedException = null;

    /**
     * The system calls this to perform work in a worker thread and delivers it the parameters
     * given to AsyncTask.execute().
     *
     * @param params the URL, the {@link OkHttpClient} and the {@link CallbackListener} passed into
     *     {@link #execute(Object...)}.
     * @return An object array with resource bundle list for the application
     * if the call to fetch resource bundles succeeded, or null if failed.
     */
    @Override
    protected ResourceBundle[] doInBackground(@NonNull Object... params) {
      //Step 1: set up okhttpclient and url
      String url = (String) params[0];
      OkHttpClient okHttpClient = (OkHttpClient) params[1];
      callbackListener = (CallbackListener<ResourceBundle[]>) params[2];

      // The listing endpoint is the application bundle path plus "/list".
      final Request request = new Request.Builder().url(url + "/list").get().build();

      //Step 2: call the client resources in MDS
      try {
        // Unlike the download task, the HTTP status is not checked; an error body is still parsed
        // as JSON and usually fails with a JSONException.
        Response response = okHttpClient.newCall(request).execute();
        ResponseBody body = response.body();
        // A null body leaves causedException null, so onError then receives null.
        if (body != null) {
          try {
            String jsonBundle = body.string();
            JSONObject resourceBundleJSONObject = new JSONObject(jsonBundle);
            JSONArray resourceBundleJSONArray = resourceBundleJSONObject.getJSONArray(RESOURCE_BUNDLES_KEY);
            int len = resourceBundleJSONArray.length();
            ResourceBundle[] resourceBundleArray = new ResourceBundle[len];
            for (int i = 0; i < len; ++i) {
              JSONObject resourceJSONObject = resourceBundleJSONArray.getJSONObject(i);
              // Each entry must carry all four keys with matching types; one missing or mistyped
              // field fails the whole list with a JSONException.
              resourceBundleArray[i] = new ResourceBundle(
                  resourceJSONObject.getString(BUNDLE_NAME_KEY),
                  resourceJSONObject.getString(BUNDLE_VERSION_KEY),
                  resourceJSONObject.getString(BUNDLE_EXTENSION_KEY),
                  resourceJSONObject.getBoolean(IS_DEFAULT_KEY)
              );
            }
            return resourceBundleArray;
          } catch (JSONException jsonException) {
            causedException = jsonException;
            return null;
          }
        }
      } catch (IOException ioException) {
        causedException = ioException;
      }
      return null;
    }

    /**
     * Receives array of {@link ResourceBundle} for the application when the call started by
     * {@link ClientResources#fetchResourceInfo(CallbackListener)} is finished.
     *
     * @param result array of {@link ResourceBundle} objects for the application
     */
    @Override
    protected void onPostExecute(ResourceBundle[] result) {
      if (result != null) {
        callbackListener.onSuccess(result);
      } else {
        callbackListener.onError(causedException);
      }
    }
  }

  /**
   * Interface definition for callbacks to be invoked when asynchronous task returns with a result or an exception.
   * <p>
   * The successful or failed result is obtained through the <code>onSuccess(T)</code> and <code>onError(Throwable)</code>,
   * where <code>T</code> is the data type for the result.
   * </p>
   *
   * @param <T> Data type for the successful result in <code>onSuccess(T)</code>.
   */

  public interface CallbackListener<T> {
    /**
     * Returns with the successful result from the call, appropriate for the types of results
     * returned from <code>ClientResources</code> operations.
     *
     * @param result Data type <code>T</code> for the successful result.
     */
    void onSuccess(@NonNull T result);

    /**
     * Returns with an exception if the call to <code>ClientResource</code> method failed.
     *
     * @param throwable Exception of the call.
     */
    void onError(@NonNull Throwable throwable);
  }

}
