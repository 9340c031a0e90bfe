/*
 * Holds the texts, a clear-icon resource id and a screen type for an activation screen, and passes
 * them between Android components as a Parcelable. Builder collects the values through chained
 * setters. It starts from CHOOSE_ACTIVATION_METHOD and a default cancel drawable, and build()
 * copies the values into a new settings object through the private constructor. writeToParcel and
 * the Parcel constructor must write and read the same eight values in the same order. CREATOR is
 * the entry the platform uses to rebuild an instance from a parcel.
 */
package com.sap.cloud.mobile.fiori.onboarding.ext;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.onboarding.R;

/**
 * Allows to configure activation screen
 */
public class ActivationScreenSettings extends ScreenSettings {

    /**
     * Required by the Parcelable contract: the platform looks up this field by name to recreate
     * instances, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ActivationScreenSettings> CREATOR = new Parcelable.Creator<ActivationScreenSettings>() {
        @Override
        public ActivationScreenSettings createFromParcel(Parcel source) {
            return new ActivationScreenSettings(source);
        }

        @Override
        public ActivationScreenSettings[] newArray(int size) {
            return new ActivationScreenSettings[size];
        }
    };

    private ActivationScreenType screenType;
    private String title;
    private String instruction;
    private String chooseDiscoveryButtonText;
    private String chooseQRCodeButtonText;
    private String discoveryButtonText;
    private int discoveryEmailClearTextDrawableResId;
    private String emailHint;

    /**
     * Copies each builder value as it is at build time, so later setter calls on the same builder
     * do not change an object that is already built.
     */
    private ActivationScreenSettings(Builder builder) {
        this.screenType = builder.screenType;
        this.title = builder.title;
        this.instruction = builder.instruction;
        this.chooseDiscoveryButtonText = builder.chooseDiscoveryButtonText;
        this.chooseQRCodeButtonText = builder.chooseQRCodeButtonText;
        this.discoveryButtonText = builder.discoveryButtonText;
        this.discoveryEmailClearTextDrawableResId = builder.discoveryEmailClearTextDrawableResId;
        this.emailHint = builder.emailHint;
    }

    protected ActivationScreenSettings(Parcel in) {
        // Reverses writeToParcel. The enum travels as its constant name, so renaming a constant
        // makes valueOf throw IllegalArgumentException on parcels that carry the old name.
        this.screenType = ActivationScreenType.valueOf(in.readString());
        this.title = in.readString();
        this.instruction = in.readString();
        this.chooseDiscoveryButtonText = in.readString();
        this.chooseQRCodeButtonText = in.readString();
        this.discoveryButtonText = in.readString();
        // The drawable id is the only int in the sequence and sits between discoveryButtonText and
        // emailHint. Moving it in one parcel method but not the other shifts every later read.
        this.discoveryEmailClearTextDrawableResId = in.readInt();
        this.emailHint = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // name() needs a non-null screenType; Builder supplies CHOOSE_ACTIVATION_METHOD when
        // setScreenType is never called.
        parcel.writeString(screenType.name());
        parcel.writeString(title);
        parcel.writeString(instruction);
        parcel.writeString(chooseDiscoveryButtonText);
        parcel.writeString(chooseQRCodeButtonText);
        parcel.writeString(discoveryButtonText);
        parcel.writeInt(discoveryEmailClearTextDrawableResId);
        parcel.writeString(emailHint);
    }

    public ActivationScreenType getScreenType() {
        return screenType;
    }

    public String getTitle() {
        return title;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getChooseDiscoveryButtonText() {
        return chooseDiscoveryButtonText;
    }

    public String getChooseQRCodeButtonText() {
        return chooseQRCodeButtonText;
    }

    public String getDiscoveryButtonText() {
        return discoveryButtonText;
    }

    public int getDiscoveryEmailClearTextDrawableResId() {
        return discoveryEmailClearTextDrawableResId;
    }

    public String getEmailHint() {
        return emailHint;
    }

    /**
     * Selects which of the two activation layouts these settings configure; Builder defaults to
     * CHOOSE_ACTIVATION_METHOD.
     */
    public enum ActivationScreenType {
        CHOOSE_ACTIVATION_METHOD,
        ACTIVATION_METHOD_DISCOVERY
    }

    /**
     * Fluent builder in which each setter stores one value and returns this for chaining. build()
     * can be called more than once, and each call produces a separate object with the current
     * values.
     */
    public static class Builder {

        private ActivationScreenType screenType = ActivationScreenType.CHOOSE_ACTIVATION_METHOD;
        private String title;
        private String instruction;
        private String chooseDiscoveryButtonText;
        private String chooseQRCodeButtonText;
        private String discoveryButtonText;
        /**
         * Default used when setDiscoveryEmailClearTextDrawableResId is never called; the value is
         * an Android resource id, not a drawable object.
         */
        private int discoveryEmailClearTextDrawableResId = R.drawable.ic_cancel_black_24dp;
        private String emailHint;

        public Builder setScreenType(ActivationScreenType type) {
            this.screenType = type;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setInstruction(String instruction) {
            this.instruction = instruction;
            return this;
        }

        public Builder setChooseDiscoveryButtonText(String chooseDiscoveryButtonText) {
            this.chooseDiscoveryButtonText = chooseDiscoveryButtonText;
            return this;
        }

        public Builder setChooseQRCodeButtonText(String chooseQRCodeButtonText) {
            this.chooseQRCodeButtonText = chooseQRCodeButtonText;
            return this;
        }

        public Builder setDiscoveryButtonText(String discoveryButtonText) {
            this.discoveryButtonText = discoveryButtonText;
            return this;
        }

        public Builder setDiscoveryEmailClearTextDrawableResId(int drawableResId) {
            this.discoveryEmailClearTextDrawableResId = drawableResId;
            return this;
        }

        public Builder setEmailHint(String emailHint) {
            this.emailHint = emailHint;
            return this;
        }

        public ActivationScreenSettings build() {
            return new ActivationScreenSettings(this);
        }
    }
}
