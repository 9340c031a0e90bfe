// Stand-in for SAP Fiori's PersistentFooter (not in the tree, not served): a footer bar with a primary and a
// secondary action button.
package com.sap.cloud.mobile.fiori.footer;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class PersistentFooter extends LinearLayout {
    /** How the two actions are placed: side by side at the end, or apart at the two ends. */
    public enum ActionMode { SIDE_BY_SIDE, OPPOSING_ACTIONS }

    private final Button mPrimary;
    private final Button mSecondary;
    private final View mSpacer;
    private final View mDivider;
    private final TextView mHelperText;

    public PersistentFooter(Context context) {
        this(context, null);
    }

    public PersistentFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDivider = new View(context);
        mDivider.setBackgroundColor(0x1F000000);
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mHelperText = new TextView(context);
        mHelperText.setVisibility(GONE);
        addView(mHelperText);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        mSecondary = new Button(context, null, android.R.attr.borderlessButtonStyle);
        mSpacer = new View(context);
        mPrimary = new Button(context, null, android.R.attr.borderlessButtonStyle);
        bar.addView(mSecondary);
        bar.addView(mSpacer, new LayoutParams(0, 0, 0));
        bar.addView(mPrimary);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPrimaryText(CharSequence text) {
        mPrimary.setText(text);
    }

    public void setSecondaryText(CharSequence text) {
        mSecondary.setText(text);
    }

    public void setPrimaryActionClickListener(@Nullable OnClickListener listener) {
        mPrimary.setOnClickListener(listener);
    }

    public void setSecondaryActionClickListener(@Nullable OnClickListener listener) {
        mSecondary.setOnClickListener(listener);
    }

    public void setPrimaryActionEmphasized(boolean emphasized) {
        mPrimary.setTypeface(null, emphasized ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setSecondaryActionEmphasized(boolean emphasized) {
        mSecondary.setTypeface(null, emphasized ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void showSecondaryButton(boolean show) {
        mSecondary.setVisibility(show ? VISIBLE : GONE);
    }

    /** The text shown above the actions when the helper text is shown. */
    public void setHelperText(CharSequence text) {
        mHelperText.setText(text);
    }

    public void showHelperText(boolean show) {
        mHelperText.setVisibility(show ? VISIBLE : GONE);
    }

    public void setDividerEnabled(boolean enabled) {
        mDivider.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setActionMode(ActionMode mode) {
        mSpacer.setLayoutParams(new LayoutParams(0, 0, mode == ActionMode.OPPOSING_ACTIONS ? 1 : 0));
    }
}
