// Stand-in for com.dx.dxloadingbutton.lib.LoadingButton (the DxLoadingButton library, not served by
// Maven Central): a plain button that shows "..." while loading and its own text again when loading fails.
package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoadingButton extends Button {
    private CharSequence idleText;

    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLoading() {
        if (idleText == null) {
            idleText = getText();
        }
        setText("...");
    }

    public void loadingFailed() {
        if (idleText != null) {
            setText(idleText);
            idleText = null;
        }
    }
}
