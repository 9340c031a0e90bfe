/*
 * Carries the texts and a cancel-button flag for a user-name-and-password authentication screen.
 * Builder gathers the values, and the private constructor copies them into final fields.
 * writeToParcel, the Parcel constructor and CREATOR move an instance across Android component
 * boundaries. The two parcel methods share one fixed order of nine values. The boolean travels as
 * an int, because Parcel is used here only through writeString and writeInt.
 */
package com.sap.cloud.mobile.fiori.onboarding.ext;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Customization settings for basic authentication screen
 */
public class BasicAuthenticationScreenSettings extends ScreenSettings {

    /**
     * Rebuilds instances from parcels through the protected Parcel constructor and creates typed
     * arrays for the platform. The field must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<BasicAuthenticationScreenSettings> CREATOR = new Parcelable.Creator<BasicAuthenticationScreenSettings>() {
        @Override
        public BasicAuthenticationScreenSettings createFromParcel(Parcel source) {
            return new BasicAuthenticationScreenSettings(source);
        }

        @Override
        public BasicAuthenticationScreenSettings[] newArray(int size) {
            return new BasicAuthenticationScreenSettings[size];
        }
    };

    /**
     * Every field is final, so an instance cannot change after construction. Each string is null
     * if its setter was never called.
     */
    private final String title;
    private final String instruction;
    private final String okButtonText;
    private final String cancelButtonText;
    private final boolean showCancelButton;
    private final String userNameLabel;
    private final String passwordLabel;
    private final String userNameHint;
    private final String passwordHint;

    /**
     * Reads the values in exactly the order writeToParcel wrote them. A mismatch would not fail;
     * it would silently put text into the wrong field.
     */
    protected BasicAuthenticationScreenSettings(Parcel in) {
        this.title = in.readString();
        this.instruction = in.readString();
        this.okButtonText = in.readString();
        this.cancelButtonText = in.readString();
        // Decodes the flag written by writeToParcel: 1 means true, and any other int, including 0,
        // means false.
        this.showCancelButton = in.readInt() == 1;
        this.userNameLabel = in.readString();
        this.passwordLabel = in.readString();
        this.userNameHint = in.readString();
        this.passwordHint = in.readString();
    }

    /**
     * Takes a snapshot of the builder, so reusing the builder afterwards does not alter this
     * instance.
     */
    private BasicAuthenticationScreenSettings(Builder builder) {
        this.title = builder.title;
        this.instruction = builder.instruction;
        this.okButtonText = builder.okButtonText;
        this.cancelButtonText = builder.cancelButtonText;
        this.showCancelButton = builder.showCancelButton;
        this.userNameLabel = builder.userNameLabel;
        this.passwordLabel = builder.passwordLabel;
        this.userNameHint = builder.userNameHint;
        this.passwordHint = builder.passwordHint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(instruction);
        dest.writeString(okButtonText);
        dest.writeString(cancelButtonText);
        // true is written as 1 and false as 0; the Parcel constructor turns this back with the ==
        // 1 test.
        dest.writeInt(showCancelButton ? 1 : 0);
        dest.writeString(userNameLabel);
        dest.writeString(passwordLabel);
        dest.writeString(userNameHint);
        dest.writeString(passwordHint);
    }

    /**
     * Returns Title of the basic authentication screen
     *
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
    public String getOkButtonText() {
        return okButtonText;
    }

    /**
     * @return {@link String}
     */
    public String getCancelButtonText() {
        return cancelButtonText;
    }

    /**
     * @return boolean
     */
    public boolean showCancelButton() {
        return showCancelButton;
    }

    /**
     * @return {@link String}
     */
    public String getUserNameLabel() {
        return userNameLabel;
    }

    /**
     * @return {@link String}
     */
    public String getPasswordLabel() {
        return passwordLabel;
    }

    /**
     * @return {@link String}
     */
    public String getUserNameHint() {
        return userNameHint;
    }

    /**
     * @return {@link String}
     */
    public String getPasswordHint() {
        return passwordHint;
    }

    /**
     * Fluent builder whose setters return this for chaining; strings that are not set stay null in
     * the built object.
     */
    public static class Builder {
        private String title;
        private String instruction;
        private String okButtonText;
        private String cancelButtonText;
        /**
         * The cancel button flag is true unless setShowCancelButton(false) is called.
         */
        private boolean showCancelButton = true;
        private String userNameLabel;
        private String passwordLabel;
        private String userNameHint;
        private String passwordHint;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setInstruction(String instruction) {
            this.instruction = instruction;
            return this;
        }

        public Builder setOkButtonText(String okButtonText) {
            this.okButtonText = okButtonText;
            return this;
        }

        public Builder setCancelButtonText(String cancelButtonText) {
            this.cancelButtonText = cancelButtonText;
            return this;
        }

        public Builder setShowCancelButton(boolean showCancelButton) {
            this.showCancelButton = showCancelButton;
            return this;
        }

        public Builder setUserNameLabel(String userNameLabel) {
            this.userNameLabel = userNameLabel;
            return this;
        }

        public Builder setPasswordLabel(String passwordLabel) {
            this.passwordLabel = passwordLabel;
            return this;
        }

        public Builder setUserNameHint(String userNameHint) {
            this.userNameHint = userNameHint;
            return this;
        }

        public Builder setPasswordHint(String passwordHint) {
            this.passwordHint = passwordHint;
            return this;
        }

        /**
         * Can be called repeatedly, and each call creates a separate object from the builder's
         * current values.
         */
        public BasicAuthenticationScreenSettings build() {
            return new BasicAuthenticationScreenSettings(this);
        }
    }
}
