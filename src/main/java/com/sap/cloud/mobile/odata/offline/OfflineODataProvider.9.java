package com.sap.cloud.mobile.odata.offline;

import android.util.Base64;
import com.sap.cloud.mobile.foundation.common.EncryptionError;
import com.sap.cloud.mobile.foundation.common.EncryptionUtil;
import com.sap.cloud.mobile.odata.CancelToken;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.ErrorHelper;
import com.sap.cloud.mobile.odata.offline.internal.LocalOperationStatusHandler;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataLogger;
import com.sap.cloud.mobile.odata.offline.internal.OperationSessionInfo;
import com.sap.cloud.mobile.odata.offline.internal.OperationType;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.LODataSendStoreProgressListener;
import com.sap.smp.client.odata.offline.lodata.LocalizedMessage;
import com.sap.smp.client.odata.offline.lodata.OperationProgressStatus;
import com.sap.smp.client.odata.offline.lodata.SendStoreProgressStatus;
import com.sap.smp.client.odata.offline.lodata.Store;
import com.sap.smp.client.odata.offline.lodata.StoreInfo;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class OfflineODataProvider implements DataServiceProvider, AutoCloseable {
    private static final String OPEN = "open";
    private static final String DOWNLOAD = "download";
    private static final String UPLOAD = "upload";

    private static final LocalizedMessage messageHelper = new LocalizedMessage();
    private volatile Store store;

    // The caller delegate.
    private OfflineODataDelegate delegate = null;

    // Delegate handed to the local operation status handler.
    private OfflineODataProviderDelegate providerDelegate = null;

    // Provides SDK version information.
    private static String sdkVersion = null;

    // Lock to perform exclusive operations on the store.
    private final ReentrantReadWriteLock storeLock = new ReentrantReadWriteLock(true);

    // Whether a custom SAP-PASSPORT header has been supplied.
    private boolean hasPassportHeader = false;

    // MBT client instance ID, sent as the Client-Instance-ID header.
    private String mbtClientInstanceId = null;

    private final OfflineODataParameters storeParameters;

    /**
     * create the header data stream from customHeader.
     *
     * @return the encoded header stream
     * @throws OfflineODataException if a custom header is invalid or conflicts with the MBT client instance ID
     */
    private String headersToStream() throws OfflineODataException {
        String clientInstance = "Client-Instance-ID";

        StringBuilder headerStream = new StringBuilder();
        boolean sdkVersionUpdated = false;
        if (mbtClientInstanceId != null) {
            HeaderToStream(clientInstance, mbtClientInstanceId, headerStream);
        }
        for (Map.Entry<String, String> header : storeParameters.getCustomHeaders().entrySet()) {
            // Empty keys and null or empty values are rejected rather than skipped, so one bad
            // entry fails the whole header stream; the exception carries the offending key and
            // value.
            if (header.getKey().isEmpty() || header.getValue() == null || header.getValue().isEmpty()) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_CUSTOM_HEADER, header.getKey(), header.getValue());
            }

            String key = header.getKey();
            String value = header.getValue();

            // An explicit Client-Instance-ID custom header is rejected only when an MBT client
            // instance ID is set, since that ID was already written first and would otherwise be
            // sent twice with different values.
            if ((mbtClientInstanceId != null) && key.equalsIgnoreCase(clientInstance)) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.CONFLICT_MBT_CLIENT_INSTANCE_ID);
            }

            // Setting this flag is never undone within the provider, so once a custom SAP-PASSPORT
            // header has been seen, later calls also skip the generated passport header.
            if ("SAP-PASSPORT".equalsIgnoreCase(header.getKey())) {
                hasPassportHeader = true;
            }

            // A caller-supplied X-SMP-SDK-VERSION is kept, and the SDK version is put in front of
            // it; for SDK version "A" and value "B" the header sent is "A,B". The flag stops a
            // second SDK version header being added below.
            if ("X-SMP-SDK-VERSION".equalsIgnoreCase(header.getKey())) {
                sdkVersionUpdated = true;
                if ((sdkVersion != null) && !sdkVersion.isEmpty()) {
                    value = sdkVersion + "," + value;
                }
            }

            HeaderToStream(key, value, headerStream);
        }

        // The generated passport header is appended only when no custom SAP-PASSPORT header was
        // seen in the loop above, so this check must stay after the loop.
        if (!hasPassportHeader) {
            headerStream.append( getPassportHeader() );
        }

        if (!sdkVersionUpdated) {
            if ((sdkVersion != null) && !sdkVersion.isEmpty()) {
                HeaderToStream("X-SMP-SDK-VERSION", sdkVersion, headerStream);
            }
        }
        return headerStream.toString();
    }

    /**
     * Every header is written twice, as given and with a "lodata_" prefix. Key "A" with value "1"
     * yields custom_header="A:1";custom_header="lodata_A:1"; and the value is neither quoted nor
     * escaped.
     */
    private void HeaderToStream(String key, String value, StringBuilder headerStream) {
        // The header as given.
        headerStream.append("custom_header=\"").append(key).append(":").append(value).append("\";");

        // The same header again with a 'lodata_' prefix.
        headerStream.append("custom_header=\"lodata_").append(key).append(":").append(value).append("\";");
    }

    /**
     * create the cookie data stream from customCookie;
     *
     * @return the encoded cookie stream
     * @throws OfflineODataException if a custom cookie is invalid
     */
    private String cookiesToStream() throws OfflineODataException {
        StringBuilder cookieStream = new StringBuilder();
        for (Map.Entry<String, String> cookie : storeParameters.getCustomCookies().entrySet()) {
            // Same rule as for headers: any empty key or empty or null value fails the whole
            // cookie stream. Each valid cookie becomes set_cookie='key=value'; in map iteration
            // order.
            if (cookie.getKey().isEmpty() || cookie.getValue() == null || cookie.getValue().isEmpty()) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_CUSTOM_COOKIE, cookie.getKey(), cookie.getValue());
            }
            String key = cookie.getKey();
            String value = cookie.getValue();
            cookieStream.append("set_cookie='").append(key).append("=");
            cookieStream.append(value).append("';");
        }
        return cookieStream.toString();
    }

    private CancelToken executeOperation(OperationType operationType, Action0 successCallback,
                                         Action1<OfflineODataException> errorCallback)  {
        return executeOperation(operationType, null, null, successCallback, errorCallback);
    }

    private CancelToken executeOperation(OperationType operationType, List<OfflineODataDefiningQuery> subset, Action0 successCallback,
           Action1<OfflineODataException> errorCallback)  {
        return executeOperation(operationType, null, subset, successCallback, errorCallback);
    }

    private CancelToken executeOperation(OperationType operationType, OfflineODataRequestOptions.UploadCategory[] categorys,
                                         List<OfflineODataDefiningQuery> subset, Action0 successCallback,
                                         Action1<OfflineODataException> errorCallback)  {
        // The token is returned at once while the task runs on its own new thread, so callers
        // learn the result only through the success or error callback. Only download receives the
        // token.
        CancelToken cancelToken = new CancelToken();
        Task task = new Task(operationType, this, categorys, subset, cancelToken, successCallback, errorCallback);
        task.execute();
        return cancelToken;
    }

    private void setDefaultEnctyptionKey(StoreInfo storeInfo) throws OfflineODataException {
        try {
            byte[] key = EncryptionUtil.getEncryptionKey("offline.encryption.keystore");
            // The key is Base64 encoded with the default flags, which add a trailing newline; trim
            // removes it before the key is handed to the store.
            String base64EncodingKey = Base64.encodeToString(key, Base64.DEFAULT).trim();
            storeInfo.setStoreDefaultEncryptionKey( base64EncodingKey );
        } catch (EncryptionError encryptionError) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.FAIL_TO_GENERATE_DEFAULT_ENCRYPTION_KEY);
        }
    }

    private static boolean LocalizedMessagesLoaded = false;

    /**
     * Defaults are loaded before the locale file so locale entries can be layered over them; the
     * flag makes this happen at most once per class loader, even after later locale changes.
     */
    private static synchronized void loadLocalizedMessages() {
        if (!LocalizedMessagesLoaded) {
            createLocalizedMessagesMap(true);  // Load default messages
            createLocalizedMessagesMap(false); // Load messages for the current locale
            LocalizedMessagesLoaded = true;
        }
    }

    private static void createLocalizedMessagesMap(boolean useDefaultTranslations) {
        final String TZ_CODES[] = {"HK", "MO", "TW"};

        // Chinese picks zh_TW for Hong Kong, Macao and Taiwan and zh_CN for all other countries;
        // other languages use just the language code, e.g. "de" gives i18n_de.properties.
        String filename =
                "i18n_"
                + ((Locale.getDefault().getLanguage().equals("zh")) ?
                        (Arrays.asList(TZ_CODES).contains(Locale.getDefault().getCountry()) ? "zh_TW" : "zh_CN")
                        : Locale.getDefault().getLanguage())
                + ".properties";

        Map<String, String> localizedMessages = new HashMap<>();
        Properties properties = new Properties();
        ClassLoader classLoader = OfflineODataProvider.class.getClassLoader();
        try (InputStream input = useDefaultTranslations ? classLoader.getResourceAsStream("i18n.properties") : classLoader.getResourceAsStream(filename)) {

            // A missing resource is not an error; for that pass no messages are added.
            if (input != null) {
                try {
                    // A read failure is logged and the loop below still runs, adding whatever
                    // properties were loaded before the failure.
                    properties.load(input);
                } catch (IOException e) {
                    OfflineODataLogger.log(e);
                }
                for (String key: properties.stringPropertyNames()) {
                    String value = properties.getProperty(key);
                    localizedMessages.put(key, value);
                }
                for (Map.Entry<String, String> entry : localizedMessages.entrySet()) {
                    String key =  entry.getKey();
                    String value = entry.getValue();
                    messageHelper.putSingleMessage(key, value, useDefaultTranslations);
                }
            }
        }
        catch (IOException e) {
            OfflineODataLogger.log(e);
        }
    }

    /**
     * Purges client-only data when the store has a client-only schema.
     *
     * @throws OfflineODataException if the store is not open or the purge fails
     */
    public void purgeClientOnlyData() throws OfflineODataException {
        try {
            // The write lock excludes every reader and writer of the store while purging. It is
            // taken inside the try, so if lock() itself failed, the finally would call unlock on a
            // lock that is not held.
            storeLock.writeLock().lock();
            try (ErrorHelper errorHelper = ErrorHelper.create()) {
                LODataError error = errorHelper.getError();
                // The open check runs under the lock, so the store cannot be closed between this
                // check and the purge.
                checkOfflineStoreOpenStatus();
                // Without a client-only schema the call does nothing and reports no error.
                if (store.hasClientOnlySchema()) {
                    store.purgeClientOnlyData(false, error);
                    if (!error.isOK()) {
                        throw OfflineODataConverter.createOfflineODataException(error);
                    }
                }
            }
        } finally {
            storeLock.writeLock().unlock();
        }
    }

    private interface OperationToRetry {
        void execute(OfflineODataProvider provider, LODataError error) throws OfflineODataException;
    }

    /**
     * Runs one store operation on a background thread and reports the outcome to exactly one of
     * the two handlers.
     */
    private static class Task implements Runnable {
        private OperationType operationType;
        private OfflineODataProvider provider;
        private OfflineODataRequestOptions.UploadCategory[] categories;
        private Action0 successHandler;
        private Action1<OfflineODataException> failureHandler;
        private String note;
        private String newEncryptionKey;
        private List<OfflineODataDefiningQuery> subset;
        private CancelToken cancelToken;

        private Task(OperationType operationType, OfflineODataProvider provider,
                     OfflineODataRequestOptions.UploadCategory[]  categorys,
                     List<OfflineODataDefiningQuery> subset,
                     CancelToken cancelToken,
                     Action0 successHandler, Action1<OfflineODataException> failureHandler) {
            this.operationType = operationType;
            this.provider = provider;
            this.categories = categorys;
            this.successHandler = successHandler;
            this.failureHandler = failureHandler;
            this.subset = subset;
            this.cancelToken = cancelToken;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setEncryptionKey(String newEncryptionKey) {
            this.newEncryptionKey = newEncryptionKey;
        }

        @Override
        public void run() {
            try {
                switch(operationType) {
                    case OPEN:
                        provider.synchronousOpen();
                        break;
                    case DOWNLOAD:
                        provider.synchronousDownload(subset, cancelToken);
                        break;
                    case UPLOAD:
                        provider.synchronousUpload(categories);
                        break;
                    case SEND_STORE:
                        provider.synchronousSendStore(newEncryptionKey, note);
                        break;
                    case REMOVE_DEFINING_QUERY:
                        // Removal of a defining query expects the subset to hold at least one
                        // entry and uses only the first one.
                        provider.synchronousRemoveDefiningQuery(subset.get(0));
                        break;
                }
            } catch (final Exception e) {
                // Anything other than an OfflineODataException is wrapped as a general internal
                // error, so the failure handler always receives an OfflineODataException.
                final OfflineODataException offlineODataException =
                        e instanceof OfflineODataException ? (OfflineODataException) e :
                                OfflineODataConverter.createOfflineODataException(ErrorCode.GENERAL_INTERNAL_ERROR.getCode(), e);
                if (failureHandler != null) {
                    try {
                        failureHandler.call(offlineODataException);
                    } catch (final RuntimeException re) {
                        OfflineODataLogger.log(re);
                        // An exception from a handler is logged and then rethrown, which ends the
                        // worker thread with that exception.
                        throw re;
                    }
                }
                // Returning here keeps the success handler from running after a failure.
                return;
            }

            if (successHandler != null) {
                try {
                    successHandler.call();
                } catch (final RuntimeException re) {
                    OfflineODataLogger.log(re);
                    throw re;
                }
            }
        }

        void execute() {
            (new Thread(this)).start();
        }
    }



    private static class LODataSendStoreProgressListenerImpl implements LODataSendStoreProgressListener {
        private LocalOperationStatusHandler operationStatusHandler = null;
        private OfflineODataProvider provider;

        public LODataSendStoreProgressListenerImpl(OfflineODataProvider provider, OperationSessionInfo sessionInfo) {
            this.provider = provider;
            // The status handler exists only if a provider delegate was set when the listener was
            // built; otherwise the three operation callbacks below do nothing.
            if (this.provider.providerDelegate != null) {
                this.operationStatusHandler = new LocalOperationStatusHandler(this.provider, sessionInfo, this.provider.providerDelegate);
            }
        }

        @Override
        public void updateSendStoreProgress(SendStoreProgressStatus arg) {

            // The caller delegate is read on every update, so progress reaches whichever delegate
            // is set at that time and is dropped while none is set.
            if (provider.delegate == null ) {
                return;
            }

            // Forward the send-store progress to the delegate.
            OfflineODataSendStoreProgress progress = new OfflineODataSendStoreProgress(arg.getCurrentFileBytesSent(),
                    arg.getCurrentFileSize(), arg.getCurrentFileIndex(), arg.getCurrentFileName(),
                    arg.getTotalNumberOfFiles(), arg.getTotalSize(), arg.getTotalBytesSent());
            provider.delegate.updateSendStoreProgress(provider, progress);
        }

        @Override
        public void updateOperationProgress(OperationProgressStatus status) {
            if (operationStatusHandler == null) {
                return;
            }
            operationStatusHandler.updateOperationProgress(status);
        }

        @Override
        public void serverCommunicationStarted() {
            if (operationStatusHandler == null) {
                return;
            }
            operationStatusHandler.serverCommunicationStarted();
        }

        @Override
        public void serverCommunicationFinished() {
            if (operationStatusHandler == null) {
                return;
            }
            operationStatusHandler.serverCommunicationFinished();
        }
    }


}
