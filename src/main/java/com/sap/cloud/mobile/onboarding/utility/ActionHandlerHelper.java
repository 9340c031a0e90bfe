package com.sap.cloud.mobile.onboarding.utility;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Helper methods for retrieving and creating instances of handlers based on configuration.
 */
public final class ActionHandlerHelper {

    /**
     * Throwing here also stops instantiation through reflection, not just by normal code.
     */
    private ActionHandlerHelper() {
        throw new UnsupportedOperationException("No instantiation");
    }

    /**
     * Inspects the metadata of the given activity for instructions on how to create the configured action handler.
     *
     * @param activity the activity with the configuration to inspect
     * @param metadataKey the metadata key identifying the handler to retrieve
     * @param handlerType the class of the expected action handler type
     * @param <T> the expected type of the concrete action handler
     * @return a non null instance of the configured action handler
     */
    public static <T> T initializeActionHandler(
            final Activity activity, final String metadataKey, final Class<T> handlerType) {
        final Bundle activityMetaData;
        try {
            ActivityInfo activityInfo = activity.getPackageManager().getActivityInfo(
                    activity.getComponentName(), PackageManager.GET_META_DATA);
            activityMetaData = activityInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(
                    "Unexpected error when attempting to get info for activity: " + activity.getClass(), e);
        }

        // The metadata bundle is null when the activity declares no meta-data elements at all, so
        // this is reported separately from a missing key.
        if (activityMetaData == null) {
            throw new IllegalArgumentException(
                    "Unexpected error when attempting to get info bundle for activity: " + activity.getClass());
        }

        // A key present with a non-string value also yields null here, and is reported as not
        // configured.
        final String metaDataValue = activityMetaData.getString(metadataKey);
        if (metaDataValue == null) {
            throw new IllegalArgumentException(String.format(
                    "The activity '%s' is not configured with the expected action handler."
                            + " Make sure that the metadata element is configured in the 'AndroidManifest.xml' as follows:"
                            + "\n"
                            + "\t<meta-data\n"
                            + "\t  android:name=\"%s\"\n"
                            + "\t  android:value=\"com.example.MyActionHandler\" />\n"
                            + "...where 'MyActionHandler' is a subtype of '%s'.",
                    activity.getClass(),
                    metadataKey,
                    handlerType));
        }

        // This phrase is placed after the class name in every error message, so a failure names
        // the manifest as the source of the class name.
        final String classNameSource =
                String.format("configured for activity '%s' in the 'AndroidManifest.xml'", activity.getClass());

        return initializeActionHandler(handlerType, metaDataValue, classNameSource);
    }

    /**
     * Instantiates an instance of the designated action handler class.
     *
     * @param handlerType the expected type of the desired action handler
     * @param className the name of the concrete type of the action handler that will be used
     * @param <T> the expected type of the concrete action handler
     * @return an instance of the configured action handler, or null if className is null
     */
    public static <T> T initializeActionHandler(final Class<T> handlerType, final String className) {
        // With an empty source, the messages carry an extra space after the class name, since the
        // source is always formatted in.
        return initializeActionHandler(handlerType, className, "");
    }

    /**
     * Checks run in order: load the class, check its type, find a public no-arg constructor, then
     * construct it; each failure becomes an IllegalArgumentException that keeps the cause.
     */
    private static <T> T initializeActionHandler(
            final Class<T> handlerType, final String className, String classNameSource) {
        Class<?> handlerClass;
        // A null class name means no handler, so callers of the public overload must handle a null
        // result.
        if (className == null) {
            return null;
        }
        try {
            handlerClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(
                    String.format("The action handler class '%s' %s couldn't be loaded.", className, classNameSource), e);
        }
        // This check is what makes the unchecked cast below valid; removing it would push the
        // failure to a ClassCastException at the call site.
        if (!handlerType.isAssignableFrom(handlerClass)) {
            throw new IllegalArgumentException(String.format(
                    "The action handler class '%s' %s does not %s '%s'.",
                    className,
                    classNameSource,
                    handlerType.isInterface() ? "implement" : "extend",
                    handlerType));
        }
        final Constructor<?> constructor;
        try {
            // getConstructor only finds public constructors, so a class with a private or
            // parameterised constructor is rejected here.
            constructor = handlerClass.getConstructor();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(
                    String.format(
                            "The action handler class '%s' %s does not have a default, public, no-arg constructor, " +
                                    "as would otherwise be required.",
                            className, classNameSource),
                    e);
        }

        // A constructor that throws comes out as InvocationTargetException and is wrapped like the
        // other reflection errors.
        try {
            // Casting previously verified by isAssignableFrom call
            //noinspection unchecked
            return (T) constructor.newInstance();
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException(
                    String.format(
                            "Error occurred when trying to instantiate the action handler class '%s' %s.",
                            className, classNameSource),
                    e);
        }
    }
}
