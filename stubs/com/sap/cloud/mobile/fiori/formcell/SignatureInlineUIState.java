// Stand-in for SAP Fiori's SignatureInlineUIState (not in the tree, not served): what an inline signature
// cell shows, kept across configuration changes.
package com.sap.cloud.mobile.fiori.formcell;

import android.graphics.Bitmap;

public class SignatureInlineUIState {
    public final int id;
    public final Bitmap lightBitmap;
    public final Bitmap darkBitmap;
    public final boolean isScrimEnabled;
    public final boolean isUsingCancelButton;

    public SignatureInlineUIState(int id, Bitmap lightBitmap, Bitmap darkBitmap, boolean isScrimEnabled,
                                  boolean isUsingCancelButton) {
        this.id = id;
        this.lightBitmap = lightBitmap;
        this.darkBitmap = darkBitmap;
        this.isScrimEnabled = isScrimEnabled;
        this.isUsingCancelButton = isUsingCancelButton;
    }
}
