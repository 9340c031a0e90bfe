// Stand-in for SAP Fiori's ObjectHeader (com.sap.cloud.mobile.fiori.object), which no registry serves:
// a header with headline, subheadline, body and two status slots (icon or text), with the members the app calls.
package com.sap.cloud.mobile.fiori.object;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class ObjectHeader extends LinearLayout {
    private final TextView headline;
    private final TextView subheadline;
    private final TextView body;
    private final TextView[] status = new TextView[2];

    public ObjectHeader(Context context) {
        this(context, null);
    }

    public ObjectHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headline = addLine(context);
        headline.setTextSize(20);
        subheadline = addLine(context);
        body = addLine(context);
        LinearLayout statusRow = new LinearLayout(context);
        statusRow.setOrientation(HORIZONTAL);
        for (int i = 0; i < status.length; i++) {
            status[i] = new TextView(context);
            status[i].setPadding(0, 0, 24, 0);
            statusRow.addView(status[i]);
        }
        addView(statusRow);
    }

    private TextView addLine(Context context) {
        TextView view = new TextView(context);
        addView(view);
        return view;
    }

    public void setHeadline(CharSequence text) {
        headline.setText(text);
    }

    public void setSubheadline(CharSequence text) {
        subheadline.setText(text);
    }

    public void setSubheadlineColor(int color) {
        subheadline.setTextColor(color);
    }

    public void setBody(CharSequence text) {
        body.setText(text);
    }

    public void setBodyColor(int color) {
        body.setTextColor(color);
    }

    /** Shows an icon in the status slot at index, described by contentDescription. */
    public void setStatus(Drawable icon, int index, CharSequence contentDescription) {
        TextView slot = status[index];
        slot.setText(null);
        slot.setContentDescription(contentDescription);
        if (icon != null) {
            icon.setTint(slot.getCurrentTextColor());
        }
        slot.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    /** Shows a text in the status slot at index. */
    public void setStatus(CharSequence text, int index) {
        TextView slot = status[index];
        slot.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        slot.setText(text);
    }

    public void setStatusColor(int color, int index) {
        status[index].setTextColor(color);
        for (Drawable d : status[index].getCompoundDrawables()) {
            if (d != null) {
                d.setTint(color);
            }
        }
    }
}
