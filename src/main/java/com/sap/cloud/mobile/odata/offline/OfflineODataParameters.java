package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.MessageCode;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataLogger;
import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;

import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A class for modifying the configuration of an offline OData provider before it is opened.
 *
 */
public final class OfflineODataParameters {

    /**
     * Only a "file" URL is accepted for the store path; validate(URL) rejects any other protocol.
     */
    private static final String URL_FILE_PROTOCOL = "file";

    private static final String URL_HTTPS_PROTOCOL = "https";

    private static final String URL_HTTP_PROTOCOL = "http";

    /**
     * Sentinel passed on when no page size is set, so the value handed on is never null.
     */
    private static final Integer NO_PAGING = -1;

    /**
     * Shares the value -1 with NO_PAGING and stands for an unset timeout.
     */
    private static final Integer NO_TIMEOUT = NO_PAGING;

    private String storeEncryptionKey;

    private String storeName;

    private URL storePath;

    private String extraStreamParameters;

    private String extraDatabaseConnectionParameters;

    private String urlSuffix;

    private Map<String, String> customHeaders;

    private Map<String, String> customCookies;

    /**
     * On by default, unlike the other feature flags, which default to false.
     */
    private boolean enableRepeatableRequests = true;

    /**
     * Stays null until set; validate() replaces null with NO_PAGING and rejects zero or negative
     * values.
     */
    private Integer pageSize = null;

    /**
     * Stays null until set; validate() replaces null with NO_TIMEOUT and rejects zero or negative
     * values.
     */
    private Integer timeout = null;

    private boolean enableRequestQueueOptimization = false;

    private boolean enableUndoLocalCreation = false;

    private boolean enableIndividualErrorArchiveDeletion = false;

    private boolean enableTransactionBuilder = false;

    private String currentUser = null;

    private boolean forceUploadOnUserSwitch = false;

    private boolean refreshInOrderOfAddition = false;

    private boolean autoRegisterClient = false;

    private boolean enableClientOnlyMetadata = false;

    /**
     * On by default, so client-only data is purged on a user switch unless turned off.
     */
    private boolean forcePurgeClientOnlyDataOnUserSwitch = true;

    private boolean forcePurgeClientOnlyDataOnMetadataChange = false;

    /**
     * The fields from serviceRoot to authURL are filled only by the static validate(URL,
     * OfflineODataParameters), never by public setters.
     */
    private String serviceRoot;

    private boolean enableHttps;

    private String host;

    /**
     * Holds the URL's default port when the service root gives none, for example 443 for https.
     */
    private int port;

    private String authURL;

    public OfflineODataParameters() {
        super();
    }

    /**
     * The key used for encrypting the store. If the key is {@code null} the store will not be encrypted.
     *
     * @return The encryption key used for the offline store
     */
    public String getStoreEncryptionKey() {
        return this.storeEncryptionKey;
    }

    /**
     * @param storeEncryptionKey The key to use when creating, opening or erasing a store.
     *
     * If the key is {@code null} the store will be not encrypted.
     */
    public void setStoreEncryptionKey(final String storeEncryptionKey) {
        this.storeEncryptionKey = storeEncryptionKey;
    }

    /**
     * @return The name of the offline store.
     */
    public String getStoreName() {
        return this.storeName;
    }

    /**
     * @param storeName The name of the offline store.
     */
    public void setStoreName(final String storeName) {
        this.storeName = storeName;
    }

    /**
     * @return The full path to the file location of the store.
     */
    public URL getStorePath() {
        return this.storePath;
    }

    /**
     * @param storePath The full path to the file location of the store.
     */
    public void setStorePath(final URL storePath) {
        this.storePath = storePath;
    }

    /**
     * @return The URL suffix which is an option to allow a web server to direct requests to the correct path in a webserver application.
     */
    public String getURLSuffix() {
        return this.urlSuffix;
    }

    /**
     * @param urlSuffix The url suffix  which is an option to allow a webserver to direct requests to the correct path in a webserver application.
     */
    public void setURLSuffix(final String urlSuffix) {
        this.urlSuffix = urlSuffix;
    }

    /**
     * @return The additional parameters to use when creating a MobiLink stream.
     */
    public String getExtraStreamParameters() {
        return this.extraStreamParameters;
    }

    /**
     * @param extraStreamParameters The additional parameter to use when creating the MobiLink stream.
     */
    public void setExtraStreamParameters(final String extraStreamParameters) {
        this.extraStreamParameters = extraStreamParameters;
    }

    /**
     * @return The additional parameters to use when creating a SQLAnywhere database connection.
     */
    public String getExtraDatabaseConnectionParameters() {
        return this.extraDatabaseConnectionParameters;
    }

    /**
     * @param extraDatabaseConnectionParameters The additional parameter to use when creating the SQLAnywhere database.
     */
    public void setExtraDatabaseConnectionParameters(final String extraDatabaseConnectionParameters) {
        this.extraDatabaseConnectionParameters = extraDatabaseConnectionParameters;
    }

    /**
     * Returns a fresh empty map when unset, so callers never get null; changes to that empty map
     * are not kept.
     */
    public Map<String, String> getCustomHeaders() {

        if (this.customHeaders == null)
        {
            return new HashMap<>(0);
        }

        return this.customHeaders;
    }

    /**
     * The map is stored as given; keys and values are checked only in validate().
     */
    public void setCustomHeaders(Map<String, String> customHeaders) {
        this.customHeaders = customHeaders;
    }

    /**
     * Returns a fresh empty map when unset, so callers never get null; changes to that empty map
     * are not kept.
     */
    public Map<String, String> getCustomCookies() {
        if (this.customCookies == null)
        {
            return new HashMap<>(0);
        }

        return this.customCookies;
    }

    /**
     * The map is stored as given; keys and values are checked only in validate().
     */
    public void setCustomCookies(Map<String, String> customCookies) {
        this.customCookies = customCookies;
    }

    /**
     * Returns the boolean value indicating whether the repeatable requests functionality is enabled
     * @return A boolean value indicating whether the repeatable requests functionality is enabled
     */
    public boolean isEnableRepeatableRequests() {
        return enableRepeatableRequests;
    }

    /**
     * Flag if this functionality should be enabled
     * @param repeatableRequests The repeatable requests setting
     */
    public void setEnableRepeatableRequests(boolean repeatableRequests) {
        this.enableRepeatableRequests = repeatableRequests;
    }

    /**
     * @return The number of entries that could be requested by one request
     */
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * @param pageSize The number of entries that could be requested by one request
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @return The value of the HTTP timeout in milliseconds.
     */
    public Integer getTimeout() {
        return timeout;
    }

    /**
     * Sets the timeout (in ms) value for the HTTP connection.
     *
     * @param timeout The timeout for the HTTP connections in milliseconds
     */
    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    /**
     * @return A boolean value indicating whether the request queue optimization functionality is enabled
     */
    public boolean isEnableRequestQueueOptimization() {
        return enableRequestQueueOptimization;
    }

    /**
     * Flag this feature to be enabled or not
     * @param enableRequestQueueOptimization   The optimization enabled value to be set
     */
    public void setEnableRequestQueueOptimization(boolean enableRequestQueueOptimization) {
        this.enableRequestQueueOptimization = enableRequestQueueOptimization;
    }

    /**
     * @return A boolean value indicating whether the optimized transaction functionality is enabled
     */
    public boolean isEnableTransactionBuilder() {
        return enableTransactionBuilder;
    }

    /**
     * Flag this feature to be enabled or not
     * @param enableTransactionBuilder The optimized transaction enabled value to be set
     */
    public void setEnableTransactionBuilder(boolean enableTransactionBuilder) {
        this.enableTransactionBuilder = enableTransactionBuilder;
    }

    /**
     * @return The undo local creation boolean value
     */
    public boolean isEnableUndoLocalCreation() {
        return enableUndoLocalCreation;
    }

    /**
     * Sets this functionality to enabled or disabled
     * @param enableUndoLocalCreation The undo local creation boolean value
     */
    public void setEnableUndoLocalCreation(boolean enableUndoLocalCreation) {
        this.enableUndoLocalCreation = enableUndoLocalCreation;
    }

    /**
     * @return The Individual Error Archive Deletion value
     */
    public boolean isEnableIndividualErrorArchiveDeletion() {
        return enableIndividualErrorArchiveDeletion;
    }

    /**
     * Flag this feature to be enabled or not
     * true allows individual deletions from the error archive and false does not allow the individual deletions
     * by default the functionality is set to false.
     * @param enableIndividualErrorArchiveDeletion The Individual Error Archive Deletion value
     */
    public void setEnableIndividualErrorArchiveDeletion(boolean enableIndividualErrorArchiveDeletion) {
        this.enableIndividualErrorArchiveDeletion = enableIndividualErrorArchiveDeletion;
    }

    /**
     * Null until the static validate(URL, OfflineODataParameters) has run on this object.
     */
    String getServiceRoot() {
        return this.serviceRoot;
    }

    String getHost() {
        return host;
    }

    int getPort() {
        return this.port;
    }

    boolean isEnableHttps() {
        return enableHttps;
    }

    /**
     * Built from the scheme, host, port and URL suffix; null until the service root has been
     * validated.
     */
    String getAuthURL() {
        return this.authURL;
    }

    /**
     * Returns the currentUser set for this provider
     * @return The currentUser set for this provider
     */
    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Sets the current user to be registered with the offline provider
     * @param currentUser The currentUser parameter to be registered with the offline provider
     */
    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Returns the enabled/disabled flag of the upload on user switch feature
     * @return The enabled/disabled flag of the upload on user switch feature
     */
    public boolean isForceUploadOnUserSwitch() {
        return forceUploadOnUserSwitch;
    }

    /**
     * Controls the behavior of checking for pending changes during user validation
     * @param forceUploadOnUserSwitch Flag to set whether a force upload should be performed when the user switches
     */
    public void setForceUploadOnUserSwitch(boolean forceUploadOnUserSwitch) {
        this.forceUploadOnUserSwitch = forceUploadOnUserSwitch;
    }

    /**
     * Returns whether refresh operations must be handled in the order they were added to the library
     * @return Flag to indicate whether refresh operations must be handled in the order they were added to the library
     */
    public boolean isRefreshInOrderOfAddition() {
        return refreshInOrderOfAddition;
    }

    /**
     * Refresh operation preference flag
     * true processes refresh requests in the order in which they were requested.
     * @param refreshInOrderOfAddition Refresh operation preference flag
     */
    public void setRefreshInOrderOfAddition(boolean refreshInOrderOfAddition) {
        this.refreshInOrderOfAddition = refreshInOrderOfAddition;
    }

    /**
     * Returns whether the client is registered automatically
     * @return Client automatic registration flag
     */
    public boolean isAutoRegisterClient() {
        return autoRegisterClient;
    }

    /**
     * Client automatic registration flag. When enabled, a custom "Client-Instance-ID" header is not allowed.
     * @param autoRegisterClient Client automatic registration flag
     */
    public void setAutoRegisterClient(boolean autoRegisterClient) {
        this.autoRegisterClient = autoRegisterClient;
    }

    /**
     * Returns whether the Client Only entities are to be supported in the Offline Store
     * @return Flag to indicate whether the Client Only entities are to be supported in the Offline Store
     */
    public boolean isEnableClientOnlyMetadata() {
        return enableClientOnlyMetadata;
    }

    /**
     * If this value is set to {@code false}, any client-only data defined in the online or offline metadata are not processed
     * and no client-only entities or entity sets may be used in this configuration in any offline store interaction
     * If this field value is set to {@code true}, the client may use the client-only features with the offline store
     * @param enableClientOnlyMetadata Flag to indicate whether the Client Only entities are to be supported in the Offline Store
     */
    public void setEnableClientOnlyMetadata(boolean enableClientOnlyMetadata) {
        this.enableClientOnlyMetadata = enableClientOnlyMetadata;
    }

    /**
     * The corresponding configuration flag for the value of forcePurgeClientOnlyDataOnUserSwitch in the OfflineODataParameters field
     * @return The corresponding configuration flag for the value of forcePurgeClientOnlyDataOnUserSwitch in the OfflineODataParameters
     */
    public boolean isForcePurgeClientOnlyDataOnUserSwitch() {
        return forcePurgeClientOnlyDataOnUserSwitch;
    }

    /**
     * Sets whether client-only data is purged when a user switch occurs between the previous and current user sessions.
     *
     * @param forcePurgeClientOnlyDataOnUserSwitch
     * The value to set for the corresponding configuration flag in the forcePurgeClientOnlyDataOnUserSwitch to the OfflineODataParameters
     *
     */
    public void setForcePurgeClientOnlyDataOnUserSwitch(boolean forcePurgeClientOnlyDataOnUserSwitch) {
        this.forcePurgeClientOnlyDataOnUserSwitch = forcePurgeClientOnlyDataOnUserSwitch;
    }

    /**
     * If set to {@code true}, forces an initial purge on all client-only entities
     * in case metadata changes are detected
     *
     * @return the corresponding configuration flag for the value of forcePurgeClientOnlyDataOnMetadataChange in the OfflineODataParameter
     */
    public boolean isForcePurgeClientOnlyDataOnMetadataChange() {
        return forcePurgeClientOnlyDataOnMetadataChange;
    }

    public void setForcePurgeClientOnlyDataOnMetadataChange(boolean forcePurgeClientOnlyDataOnMetadataChange) {
        this.forcePurgeClientOnlyDataOnMetadataChange = forcePurgeClientOnlyDataOnMetadataChange;
    }

    /**
     * Builds a new normalized copy of these settings and logs each one. Throws on a bad store
     * path, a page size or timeout of zero or less, an empty custom header or cookie entry, or a
     * Client-Instance-ID header while auto registration is on. Also rewrites this object's own
     * urlSuffix in place.
     */
    OfflineODataParameters validate() throws OfflineODataException
    {
        OfflineODataParameters oDataStoreParameters = new OfflineODataParameters();

        logParameter("storeName", this.storeName);
        // A null or empty store name becomes "localstore".
        oDataStoreParameters.setStoreName(((this.storeName == null) || this.storeName.isEmpty()) ? "localstore" : this.storeName);

        logParameter("storePath", this.storePath == null ? null : this.storePath.toString());
        validate(this.storePath);
        oDataStoreParameters.setStorePath(this.storePath);

        // Only whether a key is set gets logged; the key itself is replaced by "***".
        logParameter("storeEncryptionKey", this.storeEncryptionKey, "***");
        oDataStoreParameters.setStoreEncryptionKey(this.storeEncryptionKey);

        logParameter("urlSuffix", this.urlSuffix);

        // Null, empty and a lone "/" all mean no suffix, so the copy never holds null.
        if ((this.urlSuffix == null) || this.urlSuffix.isEmpty() || "/".equals(this.urlSuffix))
        {
            oDataStoreParameters.setURLSuffix("");
        }
        else
        {
            // Make sure the suffix always starts with '/'
            if (!this.urlSuffix.startsWith("/"))
            {
                // This changes this object's field as well, so a later getURLSuffix() here returns
                // the normalized form.
                this.urlSuffix = "/" + this.urlSuffix;
            }
            // Strip the trailing '/' if we have one. We mustn't have it since it will mess up the URL.
            if (this.urlSuffix.endsWith("/"))
            {
                // Only one trailing slash is removed, so "api//" becomes "/api/".
                this.urlSuffix = this.urlSuffix.substring(0, this.urlSuffix.length()-1);
            }

            oDataStoreParameters.setURLSuffix(this.urlSuffix);
        }

        logParameter("extraStreamParameters", this.extraStreamParameters);
        oDataStoreParameters.setExtraStreamParameters(this.extraStreamParameters);

        logParameter("extraDatabaseConnectionParameters", this.extraDatabaseConnectionParameters);
        oDataStoreParameters.setExtraDatabaseConnectionParameters(this.extraDatabaseConnectionParameters);

        logParameter("currentUser", this.currentUser);
        oDataStoreParameters.setCurrentUser(this.currentUser);

        logParameter("enableRepeatableRequests", Boolean.toString(this.enableRepeatableRequests));
        oDataStoreParameters.setEnableRepeatableRequests(this.enableRepeatableRequests);

        logParameter("enableIndividualErrorArchiveDeletion", Boolean.toString(this.enableIndividualErrorArchiveDeletion));
        oDataStoreParameters.setEnableIndividualErrorArchiveDeletion(this.enableIndividualErrorArchiveDeletion);

        logParameter("forceUploadOnUserSwitch", Boolean.toString(this.forceUploadOnUserSwitch));
        oDataStoreParameters.setForceUploadOnUserSwitch(this.forceUploadOnUserSwitch);

        logParameter("refreshInOrderOfAddition", Boolean.toString(this.refreshInOrderOfAddition));
        oDataStoreParameters.setRefreshInOrderOfAddition(this.refreshInOrderOfAddition);

        logParameter("autoRegisterClient", Boolean.toString(this.autoRegisterClient));
        oDataStoreParameters.setAutoRegisterClient(this.autoRegisterClient);

        logParameter("enableClientOnlyMetadata", Boolean.toString(this.enableClientOnlyMetadata));
        oDataStoreParameters.setEnableClientOnlyMetadata(this.enableClientOnlyMetadata);

        logParameter("forcePurgeClientOnlyDataOnMetadataChange", Boolean.toString(this.forcePurgeClientOnlyDataOnMetadataChange));
        oDataStoreParameters.setForcePurgeClientOnlyDataOnMetadataChange(this.forcePurgeClientOnlyDataOnMetadataChange);

        logParameter("forcePurgeClientOnlyDataOnUserSwitch", Boolean.toString(this.forcePurgeClientOnlyDataOnUserSwitch));
        oDataStoreParameters.setForcePurgeClientOnlyDataOnUserSwitch(this.forcePurgeClientOnlyDataOnUserSwitch);

        logParameter("pageSize", this.pageSize == null ? null : this.pageSize.toString());

        if (this.pageSize != null)
        {
            if (pageSize <= 0) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_PAGE_SIZE_SCP);
            }
            // The copy keeps the positive value; any value of zero or less has already thrown.
            oDataStoreParameters.setPageSize(this.pageSize);
        }
        else
        {
            oDataStoreParameters.setPageSize(NO_PAGING);
        }

        logParameter("timeout", this.timeout == null ? null : this.timeout.toString());

        if (this.timeout != null)
        {
            if (timeout <= 0) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_TIMEOUT_VALUE);
            }
            oDataStoreParameters.setTimeout(this.timeout);
        }
        else
        {
            oDataStoreParameters.setTimeout(NO_TIMEOUT);
        }

        logParameter("enableRequestQueueOptimization", Boolean.toString(this.enableRequestQueueOptimization));
        oDataStoreParameters.setEnableRequestQueueOptimization(this.enableRequestQueueOptimization);

        logParameter("enableTransactionBuilder", Boolean.toString(this.enableTransactionBuilder));
        oDataStoreParameters.setEnableTransactionBuilder(this.enableTransactionBuilder);

        logParameter("enableUndoLocalCreation", Boolean.toString(this.enableUndoLocalCreation));
        oDataStoreParameters.setEnableUndoLocalCreation(this.enableUndoLocalCreation);

        if ((this.customHeaders != null) && !this.customHeaders.isEmpty())
        {
            // Entries are copied into a new map, so later changes to the caller's map do not reach
            // the validated copy.
            Map<String, String> result = new HashMap<>();

            for (Map.Entry<String, String> entry : customHeaders.entrySet())
            {

                String key = entry.getKey();
                String value = entry.getValue();

                // A null key would throw a NullPointerException here instead of the custom header
                // error.
                if ((key.isEmpty()) || (value == null) || (value.isEmpty()))
                {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_CUSTOM_HEADER, key, value);
                }

                // The header name is compared without regard to case, so "client-instance-id" also
                // conflicts with auto registration.
                if (this.autoRegisterClient && key.equalsIgnoreCase("Client-Instance-ID"))
                {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.CONFLICT_MBT_CLIENT_INSTANCE_ID);
                }

                result.put(key, value);
            }

            oDataStoreParameters.setCustomHeaders(result);
        }

        if ((this.customCookies != null) && !this.customCookies.isEmpty())
        {
            Map<String, String> result = new HashMap<>();

            for (Map.Entry<String, String> entry : customCookies.entrySet())
            {

                // A null key would throw a NullPointerException here instead of the custom cookie
                // error.
                if ((entry.getKey().isEmpty()) || (entry.getValue() == null) || (entry.getValue().isEmpty()))
                {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_CUSTOM_COOKIE, entry.getKey(), entry.getValue());
                }

                result.put(entry.getKey(), entry.getValue());
            }

            oDataStoreParameters.setCustomCookies(result);
        }

        return oDataStoreParameters;
    }

    /**
     * Fills host, port, HTTPS flag, service root and auth URL on the given options. Call it after
     * validate(), because the auth URL reads getURLSuffix(). Only http and https with a non-empty
     * host are accepted.
     */
    static void validate(URL serviceRoot, OfflineODataParameters oDataStoreOptions) throws OfflineODataException {
        OfflineODataParameters.logParameter("serviceRoot", serviceRoot.toString());

        // Validate your service root -- Take it apart
        final String scheme = serviceRoot.getProtocol();
        if (!scheme.equalsIgnoreCase(URL_HTTP_PROTOCOL) && !scheme.equalsIgnoreCase(URL_HTTPS_PROTOCOL)) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.SERVICE_ROOT_NOT_ABSOLUTE);
        }
        oDataStoreOptions.enableHttps = scheme.equalsIgnoreCase(URL_HTTPS_PROTOCOL);

        if ((serviceRoot.getHost() == null) || serviceRoot.getHost().isEmpty()) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.SERVICE_ROOT_NOT_ABSOLUTE);
        }
        oDataStoreOptions.host = serviceRoot.getHost();
        // getPort() returns -1 when the URL names no port, so the scheme default is used, for
        // example 80 for http.
        oDataStoreOptions.port = serviceRoot.getPort() == -1? serviceRoot.getDefaultPort() : serviceRoot.getPort();
        oDataStoreOptions.serviceRoot = serviceRoot.toExternalForm();

        // The authentication URL is the scheme, host, port and URL suffix plus the MobiLink asynchronous servlet
        oDataStoreOptions.authURL = String.format((Locale) null,
                "%s://%s:%s%s%s",
                oDataStoreOptions.isEnableHttps() ? URL_HTTPS_PROTOCOL : URL_HTTP_PROTOCOL,
                oDataStoreOptions.getHost(),
                oDataStoreOptions.getPort(),
                oDataStoreOptions.getURLSuffix(),
                "/MobiLink/ServletAsync");
    }

    /**
     * A null path passes without error; any other value must use the file protocol.
     */
    static void validate(URL storePath) throws OfflineODataException {
        if (storePath != null)
        {
            final String scheme = storePath.getProtocol();
            if (!scheme.equalsIgnoreCase(URL_FILE_PROTOCOL)) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_STORE_PATH_SCP);
            }
        }
    }

    /**
     * Logs the mask in place of the value, so secret values never reach the log.
     */
    private static void logParameter(String parameter, String value, String mask) {
        if (value != null) {
            OfflineODataLogger.log(ClientLogLevel.INFO, MessageCode.LOG_STORE_OPTION, parameter, mask);
        } else {
            OfflineODataLogger.log(ClientLogLevel.INFO, MessageCode.LOG_STORE_OPTION_NOT_SET, parameter);
        }
    }

    private static void logParameter(String parameter, String value) {
        if (value != null) {
            OfflineODataLogger.log(ClientLogLevel.INFO, MessageCode.LOG_STORE_OPTION, parameter, value);
        } else {
            OfflineODataLogger.log(ClientLogLevel.INFO, MessageCode.LOG_STORE_OPTION_NOT_SET, parameter);
        }
    }
}
