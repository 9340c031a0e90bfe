/*
 * Holds the texts, a passcode hint and a deprecated drawable id for a passcode confirmation
 * screen. Builder collects the values, and build() copies them through the private constructor.
 * writeToParcel and the Parcel constructor carry the six values across components in one shared
 * order, and CREATOR lets the platform rebuild instances.
 */
package com.sap.cloud.mobile.fiori.onboarding.ext;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Settings class for passcode confirmation screen
 */
public class ConfirmPasscodeScreenSettings extends ScreenSettings {

    /**
     * Platform hook for recreating instances from parcels; it delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ConfirmPasscodeScreenSettings> CREATOR = new Parcelable.Creator<ConfirmPasscodeScreenSettings>() {
        @Override
        public ConfirmPasscodeScreenSettings createFromParcel(Parcel source) {
            return new ConfirmPasscodeScreenSettings(source);
        }

        @Override
        public ConfirmPasscodeScreenSettings[] newArray(int size) {
            return new ConfirmPasscodeScreenSettings[size];
        }
    };

    private String title;
    private String instruction;
    private String doneButtonText;
    private String cancelButtonText;
    private int clearTextDrawableResId;
    private String passcodeHint;

    /**
     * Must mirror writeToParcel field for field: four strings, then the int drawable id, then the
     * hint.
     */
    protected ConfirmPasscodeScreenSettings(Parcel in) {
        this.title = in.readString();
        this.instruction = in.readString();
        this.doneButtonText = in.readString();
        this.cancelButtonText = in.readString();
        // Read with readInt because it was written with writeInt; it is the only value in the
        // sequence that is not a string.
        this.clearTextDrawableResId = in.readInt();
        this.passcodeHint = in.readString();
    }

    /**
     * Copies the builder values as they are when build() is called.
     */
    private ConfirmPasscodeScreenSettings(Builder builder) {
        this.title = builder.title;
        this.instruction = builder.instruction;
        this.doneButtonText = builder.doneButtonText;
        this.cancelButtonText = builder.cancelButtonText;
        this.clearTextDrawableResId = builder.clearTextDrawableResId;
        this.passcodeHint = builder.passcodeHint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(instruction);
        dest.writeString(doneButtonText);
        dest.writeString(cancelButtonText);
        dest.writeInt(clearTextDrawableResId);
        dest.writeString(passcodeHint);
    }

    /**
     * @return {@link String}
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return {@link String}
     */
    public String getInstruction() {
        return instruction;
    }

    /**
     * @return {@link String}
     */
    public String getDoneButtonText() {
        return doneButtonText;
    }

    /**
     * @return {@link String}
     */
    public String getCancelButtonText() {
        return cancelButtonText;
    }

    /**
     * @return resource id of the clear text drawable
     */
    @Deprecated
    public int getClearTextDrawableResId() {
        // Returns -1 unless the deprecated builder setter supplied another id.
        return clearTextDrawableResId;
    }

    /**
     * @return {@link String}
     */
    public String getPasscodeHint() {
        return passcodeHint;
    }

    public static class Builder {
        private String title;
        private String instruction;
        private String doneButtonText;
        private String cancelButtonText;
        /**
         * Stays -1 when the deprecated setter is never called, and is carried through parcels
         * unchanged.
         */
        private int clearTextDrawableResId = -1;
        private String passcodeHint;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setInstruction(String instruction) {
            this.instruction = instruction;
            return this;
        }

        public Builder setDoneButtonText(String doneButtonText) {
            this.doneButtonText = doneButtonText;
            return this;
        }

        public Builder setCancelButtonText(String cancelButtonText) {
            this.cancelButtonText = cancelButtonText;
            return this;
        }

        /**
         * Deprecated.
         *
         * @param clearTextDrawableResId the drawable
         * @return this
         */
        @Deprecated
        public Builder setClearTextDrawableResId(int clearTextDrawableResId) {
            this.clearTextDrawableResId = clearTextDrawableResId;
            return this;
        }

        public Builder setPasscodeHint(String passcodeHint) {
            this.passcodeHint = passcodeHint;
            return this;
        }

        /**
         * Each call builds a new object from the builder's current values.
         */
        public ConfirmPasscodeScreenSettings build() {
            return new ConfirmPasscodeScreenSettings(this);
        }
    }
}
