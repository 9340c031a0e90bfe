// Stand-in for SAP Fiori's onboarding EulaScreenSettings (not in the tree, not served): the texts and the
// licence address of the EULA screen.
package com.sap.cloud.mobile.fiori.onboarding.ext;

import android.os.Parcel;
import android.os.Parcelable;

public class EulaScreenSettings extends ScreenSettings {
    public static final Parcelable.Creator<EulaScreenSettings> CREATOR = new Parcelable.Creator<EulaScreenSettings>() {
        @Override
        public EulaScreenSettings createFromParcel(Parcel source) {
            return new EulaScreenSettings(source);
        }

        @Override
        public EulaScreenSettings[] newArray(int size) {
            return new EulaScreenSettings[size];
        }
    };

    private final String eulaTitle;
    private final String eulaUrl;
    private final String agreeButtonCaption;
    private final String rejectButtonCaption;

    private EulaScreenSettings(Builder builder) {
        eulaTitle = builder.eulaTitle;
        eulaUrl = builder.eulaUrl;
        agreeButtonCaption = builder.agreeButtonCaption;
        rejectButtonCaption = builder.rejectButtonCaption;
    }

    protected EulaScreenSettings(Parcel in) {
        eulaTitle = in.readString();
        eulaUrl = in.readString();
        agreeButtonCaption = in.readString();
        rejectButtonCaption = in.readString();
    }

    public String getEulaTitle() {
        return eulaTitle;
    }

    public String getEulaUrl() {
        return eulaUrl;
    }

    public String getAgreeButtonCaption() {
        return agreeButtonCaption;
    }

    public String getRejectButtonCaption() {
        return rejectButtonCaption;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eulaTitle);
        dest.writeString(eulaUrl);
        dest.writeString(agreeButtonCaption);
        dest.writeString(rejectButtonCaption);
    }

    public static class Builder {
        private String eulaTitle;
        private String eulaUrl;
        private String agreeButtonCaption;
        private String rejectButtonCaption;

        public Builder setEulaTitle(String eulaTitle) {
            this.eulaTitle = eulaTitle;
            return this;
        }

        public Builder setEulaUrl(String eulaUrl) {
            this.eulaUrl = eulaUrl;
            return this;
        }

        public Builder setAgreeButtonCaption(String caption) {
            this.agreeButtonCaption = caption;
            return this;
        }

        public Builder setRejectButtonCaption(String caption) {
            this.rejectButtonCaption = caption;
            return this;
        }

        public EulaScreenSettings build() {
            return new EulaScreenSettings(this);
        }
    }
}
