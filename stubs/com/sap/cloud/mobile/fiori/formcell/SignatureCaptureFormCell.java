// Stand-in for SAP Fiori's SignatureCaptureFormCell (not in the tree, not served): a form cell where the user
// signs; a key label over the signing area (with an X mark and an underline), a cancel action, and a footer
// with save and clear.
package com.sap.cloud.mobile.fiori.formcell;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.sap.cloud.mobile.fiori.R;
import com.sap.cloud.mobile.fiori.footer.PersistentFooter;

import java.text.DateFormat;
import java.util.Date;

public abstract class SignatureCaptureFormCell extends ConstraintLayout implements FormCell<Bitmap>, SupportsKey,
        SupportsHelperText {
    protected final TextView mHeaderText;
    protected final TextView mCancelButton;
    protected final SignaturePad mSignaturePad;
    protected final View mUnderline;
    protected final TextView mXmarkText;
    protected final PersistentFooter mFooter;
    /** Colour resources of the pen in day and night mode. */
    protected int mPenColor = R.color.signature_pen;
    protected int mPenColorDark = R.color.signature_pen_dark;
    protected View.OnClickListener mOnCancelListener;
    private int mHorizontalMargin;
    private boolean mKeyEnabled = true;
    private boolean mFooterEnabled = true;
    private boolean mSaveIsPrimary = true;
    private View.OnClickListener mOnSaveListener;
    private View.OnClickListener mOnClearListener;
    private OnSignedListener mOnSignedListener;
    private CellValueChangeListener<Bitmap> mCellValueChangeListener;

    public SignatureCaptureFormCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHeaderText = addChild(new TextView(context));
        mCancelButton = addChild(new TextView(context));
        mCancelButton.setText(R.string.signature_capture_cancel);
        mCancelButton.setOnClickListener(v -> {
            if (mOnCancelListener != null) {
                mOnCancelListener.onClick(v);
            }
        });
        mSignaturePad = addChild(new SignaturePad(context));
        mSignaturePad.setLayoutParams(new LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.signature_capture_pad_height)));
        mSignaturePad.setPenColor(getResources().getColor(mPenColor, null));
        mSignaturePad.setListener(new SignaturePad.Listener() {
            @Override
            public void onSigned() {
                if (mOnSignedListener != null) {
                    mOnSignedListener.onSigned();
                }
            }

            @Override
            public void onClear() {
                if (mOnSignedListener != null) {
                    mOnSignedListener.onClear();
                }
            }
        });
        mXmarkText = addChild(new TextView(context));
        mXmarkText.setText("X");
        mUnderline = addChild(new View(context));
        mUnderline.setBackgroundColor(Color.GRAY);
        mUnderline.setLayoutParams(new LayoutParams(0, 2));
        mFooter = addChild(new PersistentFooter(context));
        mFooter.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT));
        mFooter.setPrimaryText(getResources().getString(R.string.signature_capture_save));
        mFooter.setSecondaryText(getResources().getString(R.string.signature_capture_clear));
        setButtons();
        setOnSignedListener(new OnSignedListener());
        adjustMargins();
    }

    private <V extends View> V addChild(V view) {
        view.setId(generateViewId());
        addView(view);
        return view;
    }

    /** Places the key, the signing area and the footer one under the other. */
    protected void adjustMargins() {
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        int m = mHorizontalMargin;
        set.connect(mHeaderText.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(mHeaderText.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, m);
        set.connect(mCancelButton.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(mCancelButton.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, m);
        set.connect(mSignaturePad.getId(), ConstraintSet.TOP, mHeaderText.getId(), ConstraintSet.BOTTOM);
        set.connect(mSignaturePad.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, m);
        set.connect(mSignaturePad.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, m);
        set.connect(mUnderline.getId(), ConstraintSet.BOTTOM, mSignaturePad.getId(), ConstraintSet.BOTTOM);
        set.connect(mUnderline.getId(), ConstraintSet.START, mSignaturePad.getId(), ConstraintSet.START);
        set.connect(mUnderline.getId(), ConstraintSet.END, mSignaturePad.getId(), ConstraintSet.END);
        set.connect(mXmarkText.getId(), ConstraintSet.BOTTOM, mUnderline.getId(), ConstraintSet.TOP);
        set.connect(mXmarkText.getId(), ConstraintSet.START, mSignaturePad.getId(), ConstraintSet.START);
        set.connect(mFooter.getId(), ConstraintSet.TOP, mSignaturePad.getId(), ConstraintSet.BOTTOM);
        set.connect(mFooter.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(mFooter.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.applyTo(this);
    }

    public void setHorizontalMargin(int margin) {
        mHorizontalMargin = margin;
        adjustMargins();
    }

    @Override
    public CharSequence getKey() {
        return mHeaderText.getText();
    }

    @Override
    public void setKey(@Nullable CharSequence key) {
        mHeaderText.setText(key);
    }

    @Override
    public void setKeyTextAppearance(int textAppearance) {
        mHeaderText.setTextAppearance(textAppearance);
    }

    public boolean isKeyEnabled() {
        return mKeyEnabled;
    }

    public void setKeyEnabled(boolean enabled) {
        mKeyEnabled = enabled;
        mHeaderText.setVisibility(enabled ? VISIBLE : GONE);
    }

    public boolean isFooterEnabled() {
        return mFooterEnabled;
    }

    public void setFooterEnabled(boolean footerEnabled) {
        mFooterEnabled = footerEnabled;
        mFooter.setVisibility(footerEnabled ? VISIBLE : INVISIBLE);
    }

    public void setCancelButtonEnabled(boolean enabled) {
        mCancelButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setUnderlineEnabled(boolean enabled) {
        mUnderline.setVisibility(enabled ? VISIBLE : INVISIBLE);
    }

    public void setXmarkEnabled(boolean enabled) {
        mXmarkText.setVisibility(enabled ? VISIBLE : INVISIBLE);
    }

    public void setPenColor(int color) {
        mSignaturePad.setPenColor(color);
    }

    public void setPenStrokeMaximumWidth(int width) {
        mSignaturePad.setMaxWidth(width);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        mOnSignedListener = listener;
    }

    public void setOnSaveListener(View.OnClickListener listener) {
        mOnSaveListener = listener;
        setButtons();
    }

    public void setOnClearListener(View.OnClickListener listener) {
        mOnClearListener = listener;
        setButtons();
    }

    public void setOnCancelListener(@Nullable View.OnClickListener listener) {
        mOnCancelListener = listener;
    }

    /** Puts clear in the primary place and save in the secondary, or back. */
    protected void swapSaveAndClearButtons() {
        mSaveIsPrimary = !mSaveIsPrimary;
        String save = getResources().getString(R.string.signature_capture_save);
        String clear = getResources().getString(R.string.signature_capture_clear);
        mFooter.setPrimaryText(mSaveIsPrimary ? save : clear);
        mFooter.setSecondaryText(mSaveIsPrimary ? clear : save);
        setButtons();
    }

    private void setButtons() {
        mFooter.setPrimaryActionClickListener(mSaveIsPrimary ? mOnSaveListener : mOnClearListener);
        mFooter.setSecondaryActionClickListener(mSaveIsPrimary ? mOnClearListener : mOnSaveListener);
    }

    public void clearSignature() {
        mSignaturePad.clear();
    }

    public boolean isSigned() {
        return mSignaturePad.isSigned();
    }

    @Override
    public boolean isEditable() {
        return mSignaturePad.isEditable();
    }

    @Override
    public void setEditable(boolean editable) {
        mSignaturePad.setEditable(editable);
    }

    /** The signature on white, with the date under it when isWatermarked. */
    public Bitmap getSignatureBitmapWithWatermark(boolean isWatermarked) {
        Bitmap strokes = mSignaturePad.getTransparentSignatureBitmap(false);
        Bitmap result = Bitmap.createBitmap(strokes.getWidth(), strokes.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(strokes, 0, 0, null);
        if (isWatermarked) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.GRAY);
            paint.setTextSize(24);
            canvas.drawText(DateFormat.getDateTimeInstance().format(new Date()), 8, result.getHeight() - 8, paint);
        }
        return result;
    }

    @Override
    public Bitmap getValue() {
        return isSigned() ? mSignaturePad.getTransparentSignatureBitmap(true) : null;
    }

    @Override
    public void setValue(Bitmap value) {
        mSignaturePad.setSignatureBitmap(value);
    }

    @Override
    public CellValueChangeListener<Bitmap> getCellValueChangeListener() {
        return mCellValueChangeListener;
    }

    @Override
    public void setCellValueChangeListener(CellValueChangeListener<Bitmap> listener) {
        mCellValueChangeListener = listener;
    }

    /** Told when the user signs or the signature is cleared; by default it tells the value listener. */
    protected class OnSignedListener {
        protected OnSignedListener() {
        }

        public void onSigned() {
            if (mCellValueChangeListener != null) {
                mCellValueChangeListener.cellChanged(getValue());
            }
        }

        public void onClear() {
            if (mCellValueChangeListener != null) {
                mCellValueChangeListener.cellChanged((Bitmap) null);
            }
        }
    }
}
