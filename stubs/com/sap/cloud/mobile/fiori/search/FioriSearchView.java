// Stand-in for SAP Fiori's FioriSearchView (not in the tree, not served): the search field of the Fiori
// app bars, an AppCompat SearchView.
package com.sap.cloud.mobile.fiori.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

public class FioriSearchView extends SearchView {
    public FioriSearchView(Context context) {
        super(context);
    }

    public FioriSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
