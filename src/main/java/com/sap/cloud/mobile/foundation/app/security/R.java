package com.sap.cloud.mobile.foundation.app.security;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int clipboard_data_protected_message = 0x7f1400f2;
    }
}
