package com.calvotra;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.calvotra";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 18;
    public static final String VERSION_NAME = "8.4";
}
