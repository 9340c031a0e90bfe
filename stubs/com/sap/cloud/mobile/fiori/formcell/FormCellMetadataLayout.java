// Stand-in for SAP Fiori's FormCellMetadataLayout (not in the tree, not served): the vertical frame of a form
// cell, a label on top and an error or helper line at the bottom around the cell's value view.
package com.sap.cloud.mobile.fiori.formcell;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class FormCellMetadataLayout extends LinearLayout {
    protected final TextView mLabelTextView;
    protected final TextView mStatusView;
    protected int mHorizontalMargin;
    private boolean mLabelEnabled = true;
    private boolean mErrorEnabled;
    private CharSequence mError;
    private ColorStateList mLabelColorFocused;
    private ColorStateList mLabelColorUnFocused;

    public FormCellMetadataLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
        mHorizontalMargin = Math.round(16 * getResources().getDisplayMetrics().density);
        mLabelTextView = new AppCompatTextView(context);
        mStatusView = new AppCompatTextView(context);
        mStatusView.setVisibility(GONE);
        addView(mLabelTextView);
        addView(mStatusView);
    }

    public boolean isLabelEnabled() {
        return mLabelEnabled;
    }

    public void setLabelEnabled(boolean enabled) {
        mLabelEnabled = enabled;
        mLabelTextView.setVisibility(enabled ? VISIBLE : GONE);
    }

    public CharSequence getLabel() {
        return mLabelTextView.getText();
    }

    public void setLabel(@Nullable CharSequence label) {
        mLabelTextView.setText(label);
    }

    public void setLabelTextAppearance(int textAppearance) {
        mLabelTextView.setTextAppearance(textAppearance);
    }

    public void setLabelTextColorFocused(ColorStateList colors) {
        mLabelColorFocused = colors;
        updateLabelColor();
    }

    public void setLabelTextColorUnFocused(ColorStateList colors) {
        mLabelColorUnFocused = colors;
        updateLabelColor();
    }

    private void updateLabelColor() {
        ColorStateList colors = hasFocus() ? mLabelColorFocused : mLabelColorUnFocused;
        if (colors != null) {
            mLabelTextView.setTextColor(colors);
        }
    }

    public CharSequence getError() {
        return mError;
    }

    public void setError(@Nullable CharSequence error) {
        mError = error;
        updateStatus();
    }

    public void setErrorTextAppearance(int errorTextAppearance) {
        if (mErrorEnabled) {
            mStatusView.setTextAppearance(errorTextAppearance);
        }
    }

    public boolean isErrorEnabled() {
        return mErrorEnabled;
    }

    public void setErrorEnabled(boolean enabled) {
        mErrorEnabled = enabled;
        updateStatus();
    }

    public void setHelperEnabled(boolean enabled) {
        updateStatus();
    }

    /** The status line shows the error when errors are enabled and there is one (this frame holds no helper text). */
    private void updateStatus() {
        CharSequence text = mErrorEnabled ? mError : null;
        mStatusView.setText(text);
        mStatusView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        updateLabelColor();
    }

    /** Whether view is part of this cell and not gone. */
    protected boolean shouldLayout(View view) {
        return view != null && view.getParent() == this && view.getVisibility() != GONE;
    }

    protected int findVisibility(View view) {
        return view == null ? GONE : view.getVisibility();
    }

    /** Sets the margins of the label, value and status views; the default keeps them. */
    protected void adjustMargins() {
    }
}
