// Stand-in for the SDK's onboarding ButtonHelper (not in the tree, not served): widens a button's touch
// area to the 48dp minimum.
package com.sap.cloud.mobile.onboarding.utility;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class ButtonHelper {
    private ButtonHelper() {
    }

    public static void addTouchableDelegate(final View button, Context context) {
        final int min = Math.round(48 * context.getResources().getDisplayMetrics().density);
        final View parent = (View) button.getParent();
        if (parent == null) {
            return;
        }
        parent.post(() -> {
            Rect rect = new Rect();
            button.getHitRect(rect);
            int dx = Math.max(0, (min - rect.width()) / 2);
            int dy = Math.max(0, (min - rect.height()) / 2);
            rect.inset(-dx, -dy);
            parent.setTouchDelegate(new TouchDelegate(rect, button));
        });
    }
}
