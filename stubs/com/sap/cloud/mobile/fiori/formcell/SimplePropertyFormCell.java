// Stand-in for SAP Fiori's SimplePropertyFormCell (com.sap.cloud.mobile.fiori.formcell, not in the tree,
// not served): a form cell of a key label over an editable value.
package com.sap.cloud.mobile.fiori.formcell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class SimplePropertyFormCell extends LinearLayout {
    private final TextView key;
    private final EditText value;

    public SimplePropertyFormCell(Context context) {
        this(context, null);
    }

    public SimplePropertyFormCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        key = new TextView(context);
        value = new EditText(context);
        addView(key);
        addView(value);
    }
}
