// Stand-in for the SDK's flowv2 UserSecureStoreDelegate (not in the tree, not served): tells whether the
// signed-in user's secure store is open.
package com.sap.cloud.mobile.flowv2.securestore;

import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry;

public final class UserSecureStoreDelegate {
    private static final UserSecureStoreDelegate INSTANCE = new UserSecureStoreDelegate();

    private UserSecureStoreDelegate() {
    }

    public static UserSecureStoreDelegate getInstance() {
        return INSTANCE;
    }

    /** Throws IllegalStateException when no flow has started yet. */
    public boolean isUserStoreOpen() {
        return FlowContextRegistry.INSTANCE.getUserStoreManager().isOpen();
    }
}
