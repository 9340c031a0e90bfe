// Stand-in for SAP Fiori's FioriCircularProgressBar (com.sap.cloud.mobile.fiori.indicator), which no
// registry serves: a determinate progress bar with a message line under it, with the members the app calls.
package com.sap.cloud.mobile.fiori.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class FioriCircularProgressBar extends LinearLayout {
    private final ProgressBar bar;
    private final TextView messageView;

    public FioriCircularProgressBar(Context context) {
        this(context, null);
    }

    public FioriCircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // This stub shows a horizontal linear bar with the message under it, whereas the library's
        // FioriCircularProgressBar draws its progress as a circle.
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setIndeterminate(false);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public int getMin() {
        return bar.getMin();
    }

    public void setMin(int min) {
        bar.setMin(min);
    }

    public int getMax() {
        return bar.getMax();
    }

    public void setMax(int max) {
        bar.setMax(max);
    }

    public int getProgress() {
        return bar.getProgress();
    }

    public void setProgress(int progress) {
        bar.setProgress(progress);
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }
}
