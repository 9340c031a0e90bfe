package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.cloud.mobile.odata.offline.OfflineODataExceptionBuilder;

/**
 * For avoiding infinite circular dependency static initialization Since OfflineODataException has a static constructor
 * call to OfflineODataConverter which has a dependency onto OfflineODataException and so on. Instead of being told by
 * the other project, this class query OfflineODataExceptionBuilder by itself.
 */
public abstract class OfflineODataExceptionBuilderFriend {

    /**
     * Set from outside, so this class never has to construct the builder itself.
     */
    protected static OfflineODataExceptionBuilder singletonBuilder;

    /**
     * Sets the instance of the singleton builder without calling the builders constructor
     *
     * @param singletonBuilder
     *            the singleton instance to use for this library
     */
    public static void setSingletonBuilder(OfflineODataExceptionBuilder singletonBuilder) {
        OfflineODataExceptionBuilderFriend.singletonBuilder = singletonBuilder;
    }

    private static OfflineODataExceptionBuilderFriend instance;

    static OfflineODataExceptionBuilderFriend getInstance() {
        if (instance == null) {
            // Calling OfflineODataExceptionBuilder.getInstance() is expected to register the
            // friend through setInstance; if it does not, instance stays null.
            OfflineODataExceptionBuilder.getInstance();
        }
        return instance;
    }

    public static void setInstance(OfflineODataExceptionBuilderFriend instance) {
        // The friend can be set only once; a second call throws.
        if (OfflineODataExceptionBuilderFriend.instance != null) {
            throw new IllegalStateException("OfflineODataExceptionBuilderFriend instance already set");
        }
        OfflineODataExceptionBuilderFriend.instance = instance;
    }

    public static OfflineODataException createOfflineODataException(int code, String messageId) {
        OfflineODataExceptionBuilderFriend builder = getInstance();
        // With no registered friend, a plain exception is created directly.
        return builder == null ? new OfflineODataException(code, messageId)
                : builder.createODataException(code, messageId);
    }

    protected abstract OfflineODataException createODataException(int code, String messageId);
}
