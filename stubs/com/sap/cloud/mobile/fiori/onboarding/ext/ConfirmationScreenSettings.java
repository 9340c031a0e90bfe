// Stand-in for SAP Fiori's onboarding ConfirmationScreenSettings (not in the tree, not served): the texts
// of a confirmation dialog.
package com.sap.cloud.mobile.fiori.onboarding.ext;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmationScreenSettings extends ScreenSettings {
    public static final Parcelable.Creator<ConfirmationScreenSettings> CREATOR =
            new Parcelable.Creator<ConfirmationScreenSettings>() {
                @Override
                public ConfirmationScreenSettings createFromParcel(Parcel source) {
                    return new ConfirmationScreenSettings(source);
                }

                @Override
                public ConfirmationScreenSettings[] newArray(int size) {
                    return new ConfirmationScreenSettings[size];
                }
            };

    private final String title;
    private final String message;
    private final String positiveButtonCaption;
    private final String negativeButtonCaption;

    public ConfirmationScreenSettings(String title, String message, String positiveButtonCaption,
                                      String negativeButtonCaption) {
        this.title = title;
        this.message = message;
        this.positiveButtonCaption = positiveButtonCaption;
        this.negativeButtonCaption = negativeButtonCaption;
    }

    protected ConfirmationScreenSettings(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveButtonCaption() {
        return positiveButtonCaption;
    }

    public String getNegativeButtonCaption() {
        return negativeButtonCaption;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(positiveButtonCaption);
        dest.writeString(negativeButtonCaption);
    }
}
