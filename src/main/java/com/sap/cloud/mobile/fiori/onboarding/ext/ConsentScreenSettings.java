/*
 * Describes a consent screen: button texts, a category string, a screen type and an ordered list
 * of content pages, where each page is itself Parcelable. Builder checks every page as it is
 * added, and build() copies the page list so the result no longer depends on the builder.
 * getDefaultSettings builds a one-page instance from string resources. Parceling writes six
 * strings, then the screen type name, then the page list, and the Parcel constructor reads them
 * back in that order, using ContentPage.CREATOR for the pages. getScreenType turns a null type
 * into REQUIRED, and writeToParcel goes through it, so a null type never reaches the parcel.
 */
package com.sap.cloud.mobile.fiori.onboarding.ext;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.onboarding.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Contains all customizable settings
 */
public class ConsentScreenSettings extends ScreenSettings {

    /**
     * Platform hook that recreates instances from parcels through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ConsentScreenSettings> CREATOR = new Parcelable.Creator<ConsentScreenSettings>() {
        @Override
        public ConsentScreenSettings createFromParcel(Parcel source) {
            return new ConsentScreenSettings(source);
        }

        @Override
        public ConsentScreenSettings[] newArray(int size) {
            return new ConsentScreenSettings[size];
        }
    };

    private final String screenCategory;
    private final String allowButtonText;
    private final String denyButtonText;
    private final String nextButtonText;
    private final String previousButtonText;
    private final String skipButtonText;
    /**
     * The reference is final but the list is mutable: both constructors fill it, and
     * getContentPages hands out only a read-only view.
     */
    private final List<ContentPage> contentPages = new ArrayList<>();
    private final ScreenType screenType;

    protected ConsentScreenSettings(Parcel in) {
        this.screenCategory = in.readString();
        this.allowButtonText = in.readString();
        this.denyButtonText = in.readString();
        this.nextButtonText = in.readString();
        this.previousButtonText = in.readString();
        this.skipButtonText = in.readString();
        // The type is read before the pages because writeToParcel writes it first. valueOf throws
        // IllegalArgumentException for a name that ScreenType does not define.
        this.screenType = ScreenType.valueOf(in.readString());
        // Appends the parceled pages to the empty list created at the field, rebuilding each page
        // with ContentPage.CREATOR.
        in.readTypedList(contentPages, ContentPage.CREATOR);
    }

    private ConsentScreenSettings(Builder builder) {
        this.screenCategory = builder.screenCategory;
        this.allowButtonText = builder.allowButtonText;
        this.denyButtonText = builder.denyButtonText;
        this.nextButtonText = builder.nextButtonText;
        this.previousButtonText = builder.previousButtonText;
        this.skipButtonText = builder.skipButtonText;
        this.screenType = builder.screenType;
        // addAll copies the page references into this object's own list, so pages added to the
        // builder after build() do not appear in this instance.
        this.contentPages.addAll(builder.contentPages);
    }

    public String getScreenCategory() {
        return screenCategory;
    }

    public String getAllowButtonText() {
        return allowButtonText;
    }

    public String getDenyButtonText() {
        return denyButtonText;
    }

    public String getNextButtonText() {
        return nextButtonText;
    }

    public String getPreviousButtonText() {
        return previousButtonText;
    }

    public String getSkipButtonText() {
        return skipButtonText;
    }

    public List<ContentPage> getContentPages() {
        // The wrapper throws UnsupportedOperationException on add or remove. The ContentPage
        // objects are the same ones held here, so their public fields can still be assigned.
        return Collections.unmodifiableList(contentPages);
    }

    public ScreenType getScreenType() {
        // Example: a Builder given setScreenType(null) yields a null field, and this method then
        // returns REQUIRED.
        return screenType == null ? ScreenType.REQUIRED : screenType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(screenCategory);
        parcel.writeString(allowButtonText);
        parcel.writeString(denyButtonText);
        parcel.writeString(nextButtonText);
        parcel.writeString(previousButtonText);
        parcel.writeString(skipButtonText);
        // Goes through the getter rather than the field, so a null type is written as REQUIRED and
        // valueOf on the read side always receives a valid name.
        parcel.writeString(getScreenType().name());
        parcel.writeTypedList(contentPages);
    }

    public static ConsentScreenSettings getDefaultSettings(Context context) {
        // Only title and body are set. With no learn-more label, the check in addContentPage
        // passes; the buttons and category stay null and the type is REQUIRED.
        ContentPage contentPage = new ContentPage(context.getString(R.string.content_title), context.getString(R.string.content_body), null, null);
        return new Builder().addContentPage(contentPage).build();
    }

    /**
     * This enum is to identify a screen category.
     */
    public enum ScreenCategory {
        /**
         * setScreenCategory takes a plain String and does not check it against these constants.
         */
        USAGE_DATA_COLLECTION, CRASH_REPORT_UPLOAD
    }

    public enum ScreenType {
        /**
         * This is the default value.
         */
        REQUIRED,

        OPTIONAL,

        FORCE_READ_ALL
    }

    /**
     * Fluent builder in which screenType starts as REQUIRED and pages accumulate in the order they
     * are added.
     */
    public static class Builder {
        public String screenCategory;
        private String allowButtonText;
        private String denyButtonText;
        private String nextButtonText;
        private String previousButtonText;
        public String skipButtonText;
        private ScreenType screenType = ScreenType.REQUIRED;
        private final List<ContentPage> contentPages = new ArrayList<>();

        public Builder setAllowButtonText(String allowButtonText) {
            this.allowButtonText = allowButtonText;
            return this;
        }

        /**
         * Sets the consent screen category.
         * See {@link ScreenCategory}
         *
         * @param screenCategory the screen category
         * @return this builder
         */
        public Builder setScreenCategory(String screenCategory) {
            this.screenCategory = screenCategory;
            return this;
        }

        public Builder setDenyButtonText(String denyButtonText) {
            this.denyButtonText = denyButtonText;
            return this;
        }

        public Builder setNextButtonText(String nextButtonText) {
            this.nextButtonText = nextButtonText;
            return this;
        }

        public Builder setPreviousButtonText(String previousButtonText) {
            this.previousButtonText = previousButtonText;
            return this;
        }

        /**
         * Adds a {@link ContentPage}; a learn more label requires a learn more url.
         *
         * @param contentPage the page to add
         * @return {@link Builder}
         */
        public Builder addContentPage(ContentPage contentPage) {
            // Example: new ContentPage("T", "C", "More", null) throws here, while ("T", "C", null,
            // "url") or all four values set is accepted. A null page fails with
            // NullPointerException when its field is read.
            if (contentPage.learnMore != null && contentPage.learnMoreUrl == null) {
                throw new IllegalStateException("learn more url must be provided together with learn more label");
            }
            this.contentPages.add(contentPage);
            return this;
        }

        public Builder setSkipButtonText(String skipButtonText) {
            this.skipButtonText = skipButtonText;
            return this;
        }

        /**
         * Sets the screen type, see {@link ScreenType}.
         *
         * @param screenType the screen type
         * @return this builder
         */
        public Builder setScreenType(ScreenType screenType) {
            this.screenType = screenType;
            return this;
        }

        public ConsentScreenSettings build() {
            return new ConsentScreenSettings(this);
        }
    }

    /**
     * One page of consent text with an optional learn-more label and link; its four fields are
     * public and can be reassigned.
     */
    public static class ContentPage implements Parcelable {

        public static final Parcelable.Creator<ContentPage> CREATOR = new Parcelable.Creator<ContentPage>() {
            @Override
            public ContentPage createFromParcel(Parcel source) {
                return new ContentPage(source);
            }

            @Override
            public ContentPage[] newArray(int size) {
                return new ContentPage[size];
            }
        };

        public String title;
        public String content;
        public String learnMore;
        public String learnMoreUrl;

        public ContentPage(String title, String content, String learnMore, String learnMoreUrl) {
            this.title = title;
            this.content = content;
            this.learnMore = learnMore;
            this.learnMoreUrl = learnMoreUrl;
        }

        protected ContentPage(Parcel in) {
            // Title and content must be non-null to survive a parcel round trip: requireNonNull
            // throws NullPointerException on read if either was written as null. The learn-more
            // values may be null.
            this.title = Objects.requireNonNull(in.readString());
            this.content = Objects.requireNonNull(in.readString());
            this.learnMore = in.readString();
            this.learnMoreUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the Parcel constructor: title, content, label, url.
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(learnMore);
            dest.writeString(learnMoreUrl);
        }
    }
}
