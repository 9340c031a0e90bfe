/*
 * Holds the texts and a destination path for a QR code confirmation screen and moves them between
 * components as a Parcelable. Builder sets four strings, and build() copies them through the
 * protected constructor. The Parcel constructor and writeToParcel carry five strings in one shared
 * order, and CREATOR lets the platform rebuild instances.
 */
package com.sap.cloud.mobile.fiori.onboarding.ext;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * QRCode Confirm screen settings
 */
public class QRCodeConfirmSettings extends ScreenSettings {

    public static final String QRCODECONFIRMSETTING = "qrcodeconfirmsetting";

    /**
     * Platform hook that delegates to the protected Parcel constructor and creates typed arrays.
     */
    public static final Parcelable.Creator<QRCodeConfirmSettings> CREATOR = new Parcelable.Creator<QRCodeConfirmSettings>() {
        @Override
        public QRCodeConfirmSettings createFromParcel(Parcel source) {
            return new QRCodeConfirmSettings(source);
        }

        @Override
        public QRCodeConfirmSettings[] newArray(int size) {
            return new QRCodeConfirmSettings[size];
        }
    };
    private String qrCodeConfirmHeadline;
    private String qrCodeConfirmDetail;
    private String qrCodeConfirmContinueTitle;
    private String qrCodeConfirmDestinationPath;
    private String qrCodeConfirmActionHandler;

    /**
     * The no-argument constructor leaves every field null.
     */
    protected QRCodeConfirmSettings() {
    }

    /**
     * Copies the builder's four values; qrCodeConfirmActionHandler remains null along this path.
     */
    protected QRCodeConfirmSettings(Builder building) {
        this.qrCodeConfirmHeadline = building.qrCodeConfirmHeadline;
        this.qrCodeConfirmDetail = building.qrCodeConfirmDetail;
        this.qrCodeConfirmContinueTitle = building.qrCodeConfirmContinueTitle;
        this.qrCodeConfirmDestinationPath = building.qrCodeConfirmDestinationPath;
    }

    /**
     * Reads the five strings in the order writeToParcel writes them. Any of them can come back
     * null, because writeString accepts null.
     */
    protected QRCodeConfirmSettings(Parcel in) {
        this.qrCodeConfirmHeadline = in.readString();
        this.qrCodeConfirmDetail = in.readString();
        this.qrCodeConfirmContinueTitle = in.readString();
        this.qrCodeConfirmDestinationPath = in.readString();
        this.qrCodeConfirmActionHandler = in.readString();
    }

    /**
     * @return {@link String}
     */
    public String getQrCodeConfirmHeadline() {
        return qrCodeConfirmHeadline;
    }

    /**
     * @return {@link String}
     */
    public String getQrCodeConfirmDetail() {
        return qrCodeConfirmDetail;
    }

    /**
     * @return {@link String}
     */
    public String getQrCodeConfirmContinueTitle() {
        return qrCodeConfirmContinueTitle;
    }

    /**
     * @return {@link String}
     */
    public String getQrCodeConfirmDestinationPath() {
        return qrCodeConfirmDestinationPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout: headline, detail, continue title, destination
        // path, action handler.
        dest.writeString(this.qrCodeConfirmHeadline);
        dest.writeString(this.qrCodeConfirmDetail);
        dest.writeString(this.qrCodeConfirmContinueTitle);
        dest.writeString(this.qrCodeConfirmDestinationPath);
        dest.writeString(this.qrCodeConfirmActionHandler);
    }

    /**
     * Fluent builder in which each setter returns this; values that are not set remain null in the
     * built object.
     */
    public static class Builder {
        private String qrCodeConfirmHeadline;
        private String qrCodeConfirmDetail;
        private String qrCodeConfirmContinueTitle;
        private String qrCodeConfirmDestinationPath;

        public Builder setQrCodeConfirmHeadline(String qrCodeConfirmHeadline) {
            this.qrCodeConfirmHeadline = qrCodeConfirmHeadline;
            return this;
        }

        public Builder setQrCodeConfirmDetail(String qrCodeConfirmDetail) {
            this.qrCodeConfirmDetail = qrCodeConfirmDetail;
            return this;
        }

        public Builder setQrCodeConfirmContinueTitle(String qrCodeConfirmContinueTitle) {
            this.qrCodeConfirmContinueTitle = qrCodeConfirmContinueTitle;
            return this;
        }

        public Builder setQrCodeConfirmDestinationPath(String qrCodeConfirmDestinationPath) {
            this.qrCodeConfirmDestinationPath = qrCodeConfirmDestinationPath;
            return this;
        }

        /**
         * Each call creates a new object from the builder's current values.
         */
        public QRCodeConfirmSettings build() {
            return new QRCodeConfirmSettings(this);
        }
    }
}
