package com.sap.cloud.mobile.odata;

public final class R {
    private R() {}
}
