// Stand-in for SAP Fiori's common Utility (not in the tree, not served): the device and theme questions the
// Fiori views ask.
package com.sap.cloud.mobile.fiori.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;

public final class Utility {
    private Utility() {
    }

    /** The activity a context belongs to, unwrapping context wrappers, or null. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscapeOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isExternalKeyboardConnected(Context context) {
        return context.getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS;
    }

    public static int pxToDp(int px) {
        return Math.round(px / android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The surface colour as it shows at the given elevation: in night mode surfaces get lighter the
     * higher they are (white overlaid at up to 16% alpha at 24dp), in day mode they keep the surface colour.
     */
    public static int getTrueSurfaceColor(Context context, float elevation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{com.google.android.material.R.attr.colorSurface});
        int surface = a.getColor(0, isNightMode(context) ? Color.BLACK : Color.WHITE);
        a.recycle();
        if (!isNightMode(context) || elevation <= 0) {
            return surface;
        }
        float dp = elevation / context.getResources().getDisplayMetrics().density;
        float alpha = Math.min(0.16f, 0.16f * dp / 24f);
        int r = Math.round(Color.red(surface) * (1 - alpha) + 255 * alpha);
        int g = Math.round(Color.green(surface) * (1 - alpha) + 255 * alpha);
        int b = Math.round(Color.blue(surface) * (1 - alpha) + 255 * alpha);
        return Color.rgb(r, g, b);
    }
}
