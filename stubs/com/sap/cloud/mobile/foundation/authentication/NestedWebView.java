// Stand-in for the SAP mobile SDK's NestedWebView (not served by any registry): the web view of the sign-in
// page, a WebView that takes part in nested scrolling inside its CoordinatorLayout.
package com.sap.cloud.mobile.foundation.authentication;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NestedWebView extends WebView {
    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
