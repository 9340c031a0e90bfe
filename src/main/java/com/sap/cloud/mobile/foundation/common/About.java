package com.sap.cloud.mobile.foundation.common;

import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Represents the system information for idendification in logs on backend for the deployed application.
 */
public class About {
    private About() {
        // prevent instantiation
    }

    /**
     * Returns the OS version.
     *
     * @return a non-null {@link String}
     */
     @NonNull
    public static String getOsVersion() {
        // CODENAME is "REL" on release builds, e.g. "13 REL".
        return Build.VERSION.RELEASE + " " + Build.VERSION.CODENAME;
    }

    /**
     * Returns the device information.
     *
     * @return a non-null {@link String}
     */
    @NonNull
    public static String getDeviceInfo() {
        // Three fields joined by single spaces, so brand and manufacturer often appear twice when
        // they are equal.
        return Build.BRAND + " " + Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Returns the SDK version.
     *
     * @return a non-null {@link String}
     */
    @NonNull
    public static String getSdkVersion() {
        // Fixed string reported as the SDK version, not read from the build.
        return "7.1.1 release";
    }
}
