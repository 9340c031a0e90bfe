package com.calvotra.mdfuncitons;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the chosen language to the context's resources and saves it where MainActivity reads it
 * back (file and key "Locale.Helper.Selected.Language").
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static void setLocale(Context context, String language) {
        // The preference file and the key share one name, and apply writes the value in the
        // background.
        context.getSharedPreferences(SELECTED_LANGUAGE, Context.MODE_PRIVATE)
                .edit().putString(SELECTED_LANGUAGE, language).apply();

        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only this context's resources change; views already inflated keep their old text until
        // they are recreated.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
