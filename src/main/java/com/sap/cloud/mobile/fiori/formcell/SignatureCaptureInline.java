package com.sap.cloud.mobile.fiori.formcell;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.color.MaterialColors;
import com.sap.cloud.mobile.fiori.R;
import com.sap.cloud.mobile.fiori.common.Utility;
import com.sap.cloud.mobile.fiori.footer.PersistentFooter;

import java.util.Objects;

/**
 * An inline signature form cell for signature capture.  This view takes a user's signature via a stylus or finger on a touch screen.  This is the inline
 * version which hosts a signature field just like the {@link SignatureCaptureFormCell} which adds action buttons and footer to the said field.
 * In addition to the action buttons, this inline version also includes a scrim which by default deactivates the signature field and displays helper text.
 *
 * <p>The widget may be disabled with {@link #setFooterEnabled(boolean)} to disable the internal footer if the following action buttons (save, clear, cancel)
 * are provided using a different implementation scheme. This alternate implementation scheme is similar to implementing a branded signature capture
 * cell. </p>
 *
 * @see SignatureCaptureFormCell
 *
 */

public class SignatureCaptureInline extends SignatureCaptureFormCell implements SupportsHelperText {
    private boolean mIsUsingCancelButton;
    private PersistentFooter mReenterFooter;
    private TextView mScrimHelperText;
    private PersistentFooter mCurrentFooter;
    private View mScrimView;
    private final boolean mIsUsingFooter;
    public static final float SCRIM_AFFECTED_COMPONENTS_ALPHA = 0.2f;
    public static final float PEN_SUBMITTED_ALPHA = 0.4f;

    public SignatureCaptureInline(Context context) {
        this(context, null);
    }

    public SignatureCaptureInline(Context context, AttributeSet attrs) {
        super(context, attrs);

        // This must run before the attributes are read, because setHelperText, setFooterEnabled
        // and setScrimEnabled all touch the scrim views and the reenter footer made here.
        initializeInlineComponents(context);

        // Set attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SignatureCaptureFormCell, 0, 0);
        setHelperEnabled(typedArray.getBoolean(R.styleable.SignatureCaptureFormCell_helperEnabled, true));

        if (typedArray.hasValue(R.styleable.SignatureCaptureFormCell_helperText)) {
            setHelperText(typedArray.getString(R.styleable.SignatureCaptureFormCell_helperText));
        } else {
            setHelperText(getResources().getString(R.string.signature_capture_inline_helper));
        }

        setHelperTextAppearance(typedArray.getResourceId(R.styleable.SignatureCaptureFormCell_helperTextAppearance, R.style.TextAppearance_Fiori_Body1));
        setKeyEnabled(typedArray.getBoolean(R.styleable.SignatureCaptureFormCell_keyEnabled, true));
        // This is kept final, so later calls to setFooterEnabled never change which footer layout
        // adjustMargins builds or what signing and restoring fall back to.
        mIsUsingFooter = typedArray.getBoolean(R.styleable.SignatureCaptureFormCell_footerEnabled, true);
        setFooterEnabled(mIsUsingFooter);

        if (typedArray.hasValue(R.styleable.SignatureCaptureFormCell_key)) {
            setKey(typedArray.getString(R.styleable.SignatureCaptureFormCell_key));
        } else {
            setKey(getResources().getString(R.string.signature_capture_inline_key));
        }

        // The dimension read here is in pixels and is turned into dp before it is passed on. The
        // default passes through an int cast first, so it loses any fraction of a pixel.
        setHorizontalMargin(Utility.pxToDp((int) typedArray.getDimension(R.styleable.SignatureCaptureFormCell_signatureField_marginHorizontal,
                (int) getResources().getDimension(R.dimen.signature_capture_inline_margin_horizontal))));
        // This is read after setFooterEnabled has already run, so the footer alpha set during
        // construction sees the field's default value and not the attribute.
        mIsUsingCancelButton = typedArray.getBoolean(R.styleable.SignatureCaptureFormCell_cancelButtonEnabled, true);
        typedArray.recycle();

        // init() enables the scrim, which calls setCancelButtonEnabled(mIsUsingCancelButton), so
        // the cancel flag must be read before this call.
        init();

        // Restore UI if needed
        restoreUIStateIfNeeded();
    }

    /**
     * Gets the form cell type of this form cell.
     *
     * @return the form cell type, {@link FormCell.WidgetType#SIGNATURE_CAPTURE_INLINE #SIGNATURE_CAPTURE_INLINE}.
     */
    @Override
    public int getCellType() {
        return FormCell.WidgetType.SIGNATURE_CAPTURE_INLINE.ordinal();
    }

    /**
     * Initializes the inline versions of the components in the form cell
     * @param context The view's context object
     */
    private void initializeInlineComponents(Context context) {
        // mFooter is created by the superclass constructor, and the inline cell starts with it as
        // the active footer.
        mCurrentFooter = mFooter;
        mCurrentFooter.setElevation(getResources().getDimension(R.dimen.signature_capture_inline_footer_elevation));
        mScrimView = new View(context);
        mScrimView.setId(generateViewId());
        // The height of 0 lets the top and bottom constraints in adjustMargins decide the scrim's
        // height.
        ViewGroup.LayoutParams scrimParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        mScrimView.setLayoutParams(scrimParams);
        mScrimView.setBackgroundColor(MaterialColors.getColor(context, R.attr.sap_fiori_color_signature_capture_scrim, getResources().getColor(R.color.signature_scrim, null)));
        addView(mScrimView);
        mScrimHelperText = new TextView(context);
        mScrimHelperText.setId(generateViewId());
        ViewGroup.LayoutParams scrimHelperTextParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mScrimHelperText.setLayoutParams(scrimHelperTextParams);
        addView(mScrimHelperText);
        mReenterFooter = new PersistentFooter(context);
        mReenterFooter.setId(generateViewId());
        mReenterFooter.setElevation(getResources().getDimension(R.dimen.signature_capture_inline_footer_elevation));
        mReenterFooter.setPrimaryText(getResources().getString(R.string.signature_capture_inline_reenter));
        mReenterFooter.setPrimaryActionEmphasized(false);
        mReenterFooter.showSecondaryButton(false);
        mReenterFooter.setDividerEnabled(false);
        ViewGroup.LayoutParams reenterFooterParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        mReenterFooter.setLayoutParams(reenterFooterParams);
        addView(mReenterFooter);
        // The reenter footer starts invisible and only shows after a save. INVISIBLE keeps its
        // place in the layout, unlike GONE.
        mReenterFooter.setVisibility(View.INVISIBLE);
    }

    /**
     * Initializes the attributes of the inline versions of the components
     */
    private void init() {
        // Initialize properties that are the same between so they are set by default in code. Also sets necessary event listeners.
        setOnSignedListener(new OnSignedListener());
        // The generic cell's save and clear buttons are swapped, so that save becomes the
        // emphasized primary action set below.
        swapSaveAndClearButtons();
        mFooter.setPrimaryActionEmphasized(true);
        mFooter.setSecondaryActionEmphasized(false);
        mFooter.setActionMode(PersistentFooter.ActionMode.OPPOSING_ACTIONS);
        mFooter.setDividerEnabled(false);
        mFooter.setPaddingRelative(0, 0, (int) getResources().getDimension(R.dimen.signature_capture_inline_footer_padding_end), 0);
        setPenStrokeMaximumWidth((int) getResources().getDimension(R.dimen.signature_capture_inline_pen_max_width));
        if (Utility.isTablet(getContext())) {
            mXmarkText.setTextSize(getResources().getDimension(R.dimen.signature_capture_formcell_xmark_inline_text_size));
        }
        setScrimEnabled(true);

        // Sets the default (generic) action listeners
        setOnReenterClickListener(null);
        setOnSaveListener(null);
        setOnClearListener(view -> clearSignature());
        setOnCancelListener(null);

    }

    /**
     * Overridden to apply inline-specific behaviors
     * @param listener The click listener for the save button.  If this is null, the inline save behavior will be called;
     *                 if this is provided, this param will be called along with inline behaviors.
     */
    @Override
    public void setOnSaveListener(View.OnClickListener listener) {
        super.setOnSaveListener(view -> {
            // An empty pad is not saved. With the cancel button in use, only the caller's listener
            // runs. Without it, the click falls back to the scrim, which the user must tap again
            // to sign.
            if (isSigned() || mIsUsingCancelButton) {
                if (isSigned()) {
                    saveListenerInternal();
                }
                if (listener != null) {
                    listener.onClick(view);
                }
            } else {
                setScrimEnabled(true);
                saveUpdatedUIState(false);
            }
        });
    }

    private void saveListenerInternal() {
        setEditable(false);
        setUnderlineEnabled(false);
        setXmarkEnabled(false);
        // The saved signature is redrawn at 40% alpha: 0.4 * 255 = 102, after the cast to int.
        setPenColor(ColorUtils.setAlphaComponent(
                Utility.isNightMode(getContext())? getResources().getColor(mPenColorDark, null) : getResources().getColor(mPenColor, null),
                (int) (PEN_SUBMITTED_ALPHA * 255)));
        swapFooters();
        // The saved state is stored before the cancel button is turned off. A restore reapplies
        // that step itself through setUIAsSavedState.
        saveUpdatedUIState(true);
        setCancelButtonEnabled(false);
    }

    public void clickSave() {
        // Unlike the footer save button, this call does nothing when nothing is signed. It never
        // re-enables the scrim.
        if (!isSigned()) {
            return;
        }
        saveListenerInternal();
    }

    /**
     * Sets an action listener for the reenter button shown after saving
     * @param listener The listener for the embedded footer's reenter button
     */
    public void setOnReenterClickListener(@Nullable View.OnClickListener listener) {
        mReenterFooter.setPrimaryActionClickListener(view -> {
            reenterListenerInternal();
            if (listener != null) {
                listener.onClick(view);
            }
        });
    }

    private void reenterListenerInternal() {
        // Reentering assumes the reenter footer is showing. swapFooters only toggles, so calling
        // this from the signing state would bring up the reenter footer instead.
        swapFooters();
        clearSignature();
        if (Utility.isNightMode(getContext())) {
            setPenColor(getResources().getColor(mPenColorDark, null));
        } else {
            setPenColor(getResources().getColor(mPenColor, null));
        }
        setEditable(true);
        setUnderlineEnabled(true);
        setXmarkEnabled(true);
        saveUpdatedUIState(false);
        setCancelButtonEnabled(mIsUsingCancelButton);
    }

    public void clickReenter(){reenterListenerInternal();}

    @Override
    public void setOnCancelListener(@Nullable View.OnClickListener listener) {
        // The wrapped listener is kept in mOnCancelListener as well as being handed to the
        // superclass.
        mOnCancelListener = view -> {
            cancelListenerInternal();
            if (listener != null) {
                listener.onClick(view);
            }
        };
        super.setOnCancelListener(mOnCancelListener);
    }

    private void cancelListenerInternal() {
        setEditable(false);
        clearSignature();
        setScrimEnabled(true);
        setCancelButtonEnabled(false);
        saveUpdatedUIState(false);
    }

    public void clickCancel() {
        cancelListenerInternal();
    }

    /**
     * A method for accessing a bitmap of the signature in the field, with or without a watermark. The reenter footer is
     * hidden while the bitmap is taken.
     *
     * @param isWatermarked a Boolean representing whether the bitmap image should be watermarked or not.
     * @return a signature in bitmap form
     */
    @Override
    public Bitmap getSignatureBitmapWithWatermark(boolean isWatermarked) {
        // The reenter footer sits above the pad, so it is hidden for the capture so that it is not
        // drawn into the bitmap. It is then shown again.
        boolean isReenterVisible = mReenterFooter.getVisibility() == View.VISIBLE;
        if (isReenterVisible) {
            mReenterFooter.setVisibility(View.INVISIBLE);
        }
        Bitmap signatureBitmap = super.getSignatureBitmapWithWatermark(isWatermarked);
        if (isReenterVisible) {
            mReenterFooter.setVisibility(View.VISIBLE);
        }
        return signatureBitmap;
    }

    public boolean isScrimEnabled() {
        // Scrim visibility is the source of truth for the "not yet activated" state, and it is
        // also what saveUpdatedUIState stores.
        return mScrimView.getVisibility() == View.VISIBLE;
    }

    /**
     * Used to enable or disable use of the scrim (including helper text). This is so that SignatureCaptureInline
     * may deactivate the signature field unless the user clicks on it.
     **
     * @param isEnabled A boolean used to determine whether the scrim (including helper text) should be enabled or disabled.
     */
    protected void setScrimEnabled(boolean isEnabled) {
        if (isEnabled) {
            mScrimView.setVisibility(View.VISIBLE);
            setEditable(false);
            setHelperEnabled(true);
            if (isFooterEnabled()) {
                // The dimmed alpha is only set when the footer is on, so a disabled footer does
                // not get dimmed and later show up already faded.
                mFooter.setAlpha(SCRIM_AFFECTED_COMPONENTS_ALPHA);
            }
            mUnderline.setAlpha(SCRIM_AFFECTED_COMPONENTS_ALPHA);
            mXmarkText.setAlpha(SCRIM_AFFECTED_COMPONENTS_ALPHA);

            // Allow the scrim to be touched in order to enable writing
            mScrimView.setOnClickListener(view -> {
                // The guard stops a stale click, queued after the scrim was dismissed, from
                // running the disable path twice.
                if (isScrimEnabled()) {
                    setScrimEnabled(false);
                    saveUpdatedUIState(false);
                }
            });
            // The scrim itself takes the helper text as its description, and the text view and pad
            // are hidden from accessibility so that the text is not announced twice.
            mScrimView.setContentDescription(mScrimHelperText.getText());
            mScrimHelperText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            mSignaturePad.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            mScrimView.setVisibility(View.INVISIBLE);
            setEditable(true);
            setHelperEnabled(false);
            mUnderline.setAlpha(1.0f);
            mXmarkText.setAlpha(1.0f);
            mScrimView.setOnClickListener(null);
            setCancelButtonEnabled(mIsUsingCancelButton);
            // Without a cancel button, the footer may have been turned off elsewhere, so it is
            // turned back on to the attribute value when signing starts.
            if (!mIsUsingCancelButton) {
                setFooterEnabled(mIsUsingFooter);
            }
            mSignaturePad.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    @Override
    public void setFooterEnabled(boolean footerEnabled) {
        if (footerEnabled) {
            // The footer stays dimmed while the scrim is up, but only when the cancel button is in
            // use. Otherwise it is shown at full opacity.
            if (isScrimEnabled() && mIsUsingCancelButton) {
                mFooter.setAlpha(SCRIM_AFFECTED_COMPONENTS_ALPHA);
            } else {
                mFooter.setAlpha(1.0f);
            }
        }
        super.setFooterEnabled(footerEnabled);
    }

    /**
     * A method for accessing the view for the reenter button displayed after a signature has been saved.
     *
     * @return the reenter button's containing footer
     */
    public PersistentFooter getReenterFooter() {
        return mReenterFooter;
    }

    /**
     * Method for swapping footers between default and reenter footers
     */
    public void swapFooters() {
        // Ids are compared rather than references. The two footers have different ids, one
        // generated here and one set by the superclass.
        if (mCurrentFooter.getId() == mFooter.getId()) {
            mCurrentFooter = mReenterFooter;
            // The default footer is disabled before the reenter footer is shown. The other branch
            // shows it only after the reenter footer is hidden.
            setFooterEnabled(false);
            mReenterFooter.setVisibility(View.VISIBLE);
        } else {
            mCurrentFooter = mFooter;
            mReenterFooter.setVisibility(View.INVISIBLE);
            setFooterEnabled(mIsUsingFooter);
        }
    }

    @Override
    protected void adjustMargins() {
        super.adjustMargins();
        // The superclass constructor can call this before the inline views exist, so the method
        // returns early in that case.
        if (mScrimView == null) {
            return;  // nothing to adjust yet
        }
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(this);
        // Adjust scrim
        if (isKeyEnabled()) {
            constraints.connect(mScrimView.getId(), ConstraintSet.TOP, mHeaderText.getId(), ConstraintSet.BOTTOM,
                    (int) getResources().getDimension(R.dimen.signature_capture_formcell_key_margin_vertical));
        } else {
            constraints.connect(mScrimView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        }

        // Adjust for focusing on footer
        if (mIsUsingFooter) {
            constraints.connect(mUnderline.getId(), ConstraintSet.BOTTOM, mFooter.getId(), ConstraintSet.TOP,
                    (int) getResources().getDimension(R.dimen.signature_capture_inline_underline_margin_bottom));
            constraints.setMargin(mFooter.getId(), ConstraintSet.BOTTOM, (int) getResources().getDimension(R.dimen.signature_capture_inline_footer_margin_bottom));
            constraints.clear(mSignaturePad.getId(), ConstraintSet.BOTTOM);
            constraints.connect(mSignaturePad.getId(), ConstraintSet.BOTTOM, mFooter.getId(), ConstraintSet.TOP, 0);
            constraints.connect(mReenterFooter.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraints.connect(mReenterFooter.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraints.connect(mReenterFooter.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraints.setMargin(mReenterFooter.getId(), ConstraintSet.BOTTOM, (int) getResources().getDimension(R.dimen.signature_capture_inline_footer_margin_bottom));
        }

        // The scrim covers from below the key, or from the top when there is no key, down to the
        // parent's bottom, and the helper text is centred inside it.
        constraints.connect(mScrimView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraints.connect(mScrimHelperText.getId(), ConstraintSet.TOP, mScrimView.getId(), ConstraintSet.TOP);
        constraints.connect(mScrimHelperText.getId(), ConstraintSet.TOP, mScrimView.getId(), ConstraintSet.TOP);
        constraints.connect(mScrimHelperText.getId(), ConstraintSet.BOTTOM, mScrimView.getId(), ConstraintSet.BOTTOM);
        constraints.connect(mScrimHelperText.getId(), ConstraintSet.START, mScrimView.getId(), ConstraintSet.START);
        constraints.connect(mScrimHelperText.getId(), ConstraintSet.END, mScrimView.getId(), ConstraintSet.END);

        constraints.applyTo(this);
    }

    /**
     * Gets helper text for signature capture widget for when the widget is disabled.
     *
     * @return {@link CharSequence CharSequence} helper text for when the widget is disabled.
     */
    @Override
    public CharSequence getHelperText() {
        return mScrimHelperText.getText();
    }

    /**
     * Sets helper text for signature capture widget for when the widget is disabled.
     *
     * @param text helper text for when the widget is disabled.
     */
    @Override
    public void setHelperText(CharSequence text) {
        mScrimHelperText.setText(text);

    }

    /**
     * Sets text appearance for signature capture widget's helper text.
     *
     * @param appearance text appearance for signature capture widget's helper text.
     */
    @Override
    public void setHelperTextAppearance(int appearance) {
        mScrimHelperText.setTextAppearance(appearance);
    }

    /**
     * Returns true if the helper text is enabled, false otherwise.
     *
     * @return <tt>true</tt> if the helper text is enabled, <tt>false</tt> otherwise.
     */
    @Override
    public boolean isHelperEnabled() {
        return mScrimHelperText.getVisibility() == View.VISIBLE;
    }

    /**
     * Enables the helper text for signature capture widget for when the widget is disabled.
     *
     * @param enabled sets the visibility of helper text, true = VISIBILITY.VISIBLE, false = VISIBILITY.INVISIBLE.
     */
    @Override
    public void setHelperEnabled(boolean enabled) {
        mScrimHelperText.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void resetUIState() {
        // Reset UI to initial state
        if (mCurrentFooter == mReenterFooter) {
            swapFooters();
            if (Utility.isNightMode(getContext())) {
                setPenColor(getResources().getColor(mPenColorDark, null));
            } else {
                setPenColor(getResources().getColor(mPenColor, null));
            }
            setUnderlineEnabled(true);
            setXmarkEnabled(true);
            setCancelButtonEnabled(mIsUsingCancelButton);
        }
        setEditable(false);
        clearSignature();
        setScrimEnabled(true);
        // This always ends with the cancel button turned off, which overrides the value just set
        // in the saved-state branch.
        setCancelButtonEnabled(false);
        saveUpdatedUIState(false);
    }

    protected void setUIAsSigningState() {
        setUnderlineEnabled(true);
        setXmarkEnabled(true);
        if (Utility.isNightMode(getContext())) {
            setPenColor(getResources().getColor(mPenColorDark, null));
        } else {
            setPenColor(getResources().getColor(mPenColor, null));
        }
        setScrimEnabled(false);
        setEditable(true);
        if (!mIsUsingCancelButton) {
            setFooterEnabled(mIsUsingFooter);
        }

    }

    protected void setUIAsSavedState() {
        setUnderlineEnabled(false);
        setXmarkEnabled(false);
        setPenColor(ColorUtils.setAlphaComponent(
                Utility.isNightMode(getContext())? getResources().getColor(mPenColorDark, null) : getResources().getColor(mPenColor, null),
                (int) (PEN_SUBMITTED_ALPHA * 255)));
        // This relies on the active footer still being mFooter. Calling it twice would swap back
        // to the signing footer.
        swapFooters();
        setScrimEnabled(false);
        setEditable(false);
        setCancelButtonEnabled(false);
    }

    protected void saveUpdatedUIState(boolean isDoneSigning) {
        // This throws if the context chain has no FragmentActivity. The state is scoped to that
        // activity and keyed by the view id.
        SignatureCaptureInlineViewModel model = new ViewModelProvider(Objects.requireNonNull(getFragmentActivity(getContext()))).get(SignatureCaptureInlineViewModel.class);
        Bitmap darkBitmap = null;
        Bitmap lightBitmap = null;
        int darkPenColor = getResources().getColor(mPenColorDark, null);
        int lightPenColor = getResources().getColor(mPenColor, null);
        // Both themes are stored, so a restore after a day/night switch can show the right pen
        // colour. The pad's transparent bitmap is copied, and SRC_IN recolours only the strokes
        // that are not transparent.
        if (isDoneSigning) {   // Set for saved state. Use the current signature bitmap to get bitmaps to save.
            Bitmap currentBitmap = null;
            // Create the light and dark mode bitmaps from the single bitmap from the pad.
            // We need to get the current bitmap based on the active item.
            if (Utility.isNightMode(getContext())) { // Current bitmap is dark, modify the light bitmap
                darkBitmap = mSignaturePad.getTransparentSignatureBitmap(false);
                currentBitmap = darkBitmap;
                // A separate mutable copy is made, so the recolouring never writes into the
                // source bitmap.
                lightBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas lightBitmapColorer = new Canvas(lightBitmap);
                Paint paint = new Paint();
                paint.setColorFilter(new PorterDuffColorFilter(lightPenColor, PorterDuff.Mode.SRC_IN));
                lightBitmapColorer.drawBitmap(lightBitmap, 0, 0, paint);
            } else { // Current bitmap is light, modify the dark bitmap.
                lightBitmap = mSignaturePad.getTransparentSignatureBitmap(false);
                currentBitmap = lightBitmap;
                darkBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas darkBitmapColorer = new Canvas(darkBitmap);
                Paint paint = new Paint();
                paint.setColorFilter(new PorterDuffColorFilter(darkPenColor, PorterDuff.Mode.SRC_IN));
                darkBitmapColorer.drawBitmap(darkBitmap, 0f, 0f, paint);
            }
        }
        SignatureInlineUIState newState = new SignatureInlineUIState(getId(), lightBitmap, darkBitmap, isScrimEnabled(), mIsUsingCancelButton);
        model.put(getId(), newState);
    }

    @Override
    public void setId(int id) {
        // The state is keyed by id, so changing the id looks up the state again. Views without an
        // id share the NO_ID key.
        super.setId(id);
        restoreUIStateIfNeeded();
    }

    /**
     * Gets the current state from {@link SignatureCaptureInlineViewModel} and updates the UI to match it. If the state is null
     * the default state will be used.
     */
    private void restoreUIStateIfNeeded() {
        SignatureCaptureInlineViewModel model = new ViewModelProvider(Objects.requireNonNull(getFragmentActivity(getContext()))).get(SignatureCaptureInlineViewModel.class);
        SignatureInlineUIState state = model.get(getId());
        if (state == null) {
            return;  // defaults are good
        }
        // Both bitmaps being non-null marks the saved state, because saveUpdatedUIState only fills
        // them when isDoneSigning is true.
        if ((state.lightBitmap != null) && (state.darkBitmap != null)) { // Saved state
            setUIAsSavedState();
            if (Utility.isNightMode(getContext())) {
                mSignaturePad.setSignatureBitmap(state.darkBitmap);
            } else {
                mSignaturePad.setSignatureBitmap(state.lightBitmap);
            }
        }

        else if (!state.isScrimEnabled) { // Signing state
            setUIAsSigningState();
        }

        // The footer is turned on only when the reenter footer is not showing, so a restored saved
        // state does not show both footers.
        if (!state.isUsingCancelButton) {
            setCancelButtonEnabled(false);
            setFooterEnabled(mIsUsingFooter && mReenterFooter.getVisibility() == View.INVISIBLE);
        }
    }

    /**
     * Helper method for finding the FragmentActivity that context is running in.
     * <p>
     * This will check the current Context to see if it's an instance of FragmentActivity, and returns it if it is.
     * If it's not, it's treated as a ContextWrapper and checked with its base context.
     * </p>
     *
     * @param context the context to start the search from
     * @return the FragmentActivity, or null if none is found
     */
    private FragmentActivity getFragmentActivity(Context context) {
        while (context != null) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            } else {
                // This assumes every non-activity context in the chain is a ContextWrapper, and a
                // plain Context would throw ClassCastException. The identity check stops a loop on
                // a wrapper whose base is itself.
                Context parentContext = ((ContextWrapper) context).getBaseContext();
                if (parentContext != context) {
                    context = parentContext;
                } else {
                    context = null;
                }
            }
        }
        return null;
    }

    /**
     * Sets whether to use the inline SignatureCaptureFormCell cancel button functionality or not.
     * @param usingCancelButton whether to use the cancel button
     */
    public void setUseCancelButton (boolean usingCancelButton) {
        // This only changes the stored flag. The UI takes it up on the next scrim, reenter or
        // restore change.
        mIsUsingCancelButton = usingCancelButton;
    }

    /**
     * @return Whether or not the cancel button is being included
     */
    public boolean isUsingCancelButton() {
        return mIsUsingCancelButton;
    }

    protected class OnSignedListener extends SignatureCaptureFormCell.OnSignedListener {

        protected OnSignedListener() {
            super();
        }

        @Override
        public void onSigned() {
            super.onSigned();
            if (isFooterEnabled()) {
                mFooter.setAlpha(1.0f);
            }
        }

        @Override
        public void onClear() {
            super.onClear();
            // After clearing, the footer goes back to dimmed only when the cancel button is in
            // use. Otherwise it stays at full opacity.
            if (!isFooterEnabled() || mIsUsingCancelButton) {
                if (isFooterEnabled()) {
                    mFooter.setAlpha(SCRIM_AFFECTED_COMPONENTS_ALPHA);
                }
            } else {
                mFooter.setAlpha(1f);
            }
        }
    }
}
