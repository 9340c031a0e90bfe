package com.sap.cloud.mobile.fiori.attachment;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/** Attachment is used to represent an attachment element. */
public class Attachment implements Parcelable {
    private Uri mUri;
    private Uri mThumbnail;
    /**
     * -1 marks that no thumbnail resource has been set.
     */
    private int mThumbnailRes = -1;

    private String mMimeType;

    private CharSequence mDisplayName;

    private CharSequence mDetail;

    private boolean mUseIcon;

    public Attachment(Uri uri) {
        this.mUri = uri;
    }

    public Attachment(Uri uri, Uri thumbnail) {
        this.mUri = uri;
        this.mThumbnail = thumbnail;
    }

    public Attachment(Uri uri, Uri thumbnail, String mimetype) {
        this.mUri = uri;
        this.mThumbnail = thumbnail;
        this.mMimeType = mimetype;
    }

    /**
     * Creates an attachment with the uri and mimetype.
     *
     * @param uri      Indicates uri to the attachment
     * @param mimetype Mime-type of the attachment
     */
    public Attachment(Uri uri, String mimetype) {
        this.mUri = uri;
        this.mMimeType = mimetype;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side corrupts
     * the other. mUseIcon is not part of the parcel, so it comes back false.
     */
    protected Attachment(Parcel in) {
        mThumbnail = in.readParcelable(Uri.class.getClassLoader());
        mUri = in.readParcelable(Uri.class.getClassLoader());
        mThumbnailRes = in.readInt();
        mMimeType = in.readString();
        // A null display name or detail round-trips as null through the CharSequence creator.
        mDisplayName = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        mDetail = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    /**
     * Stores a resource id as the thumbnail without marking the attachment as icon-style; use
     * setIcon for that.
     */
    public Attachment(Uri uri, int res) {
        this.mUri = uri;
        this.mThumbnailRes = res;
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    /**
     * Returns the thumbnail uri to the attachment
     *
     * @return the thumbnail uri to the attachment
     */
    Uri getThumbnail() {
        return mThumbnail;
    }

    boolean isUseIcon() {
        return mUseIcon;
    }

    public void setThumbnail(Uri thumbnail) {
        this.mThumbnail = thumbnail;
    }

    public void setThumbnail(int res) {
        this.mThumbnailRes = res;
    }

    /**
     * Sets icon resource to show for this attachment
     *
     * @param res resource id of the icon to show
     */
    public void setIcon(int res) {
        // The icon shares the thumbnail resource slot; the flag is what makes the adapter treat it
        // as an icon rather than an image.
        setThumbnail(res);
        mUseIcon = true;
    }

    /**
     * Returns the content uri to the attachment
     *
     * @return the content uri to the attachment
     */
    public Uri getUri() {
        return mUri;
    }

    /**
     * Returns the thumbnail resource of the attachment
     *
     * @return the thumbnail resource id of the attachment
     */
    int getThumbnailRes() {
        return mThumbnailRes;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled
     * representation. For example, if the object will include a file descriptor in the
     * output of {@link #writeToParcel(Parcel, int)}, the return value of this method
     * must include the {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor.
        dest.writeParcelable(mThumbnail, flags);
        dest.writeParcelable(mUri, flags);
        dest.writeInt(mThumbnailRes);
        dest.writeString(mMimeType);
        // Writing through TextUtils keeps any styling spans on the CharSequence values.
        TextUtils.writeToParcel(mDisplayName, dest, 0);
        TextUtils.writeToParcel(mDetail, dest, 0);
    }

    /**
     * Returns the MIMETYPE of the attachment
     *
     * @return the MIMETYPE of the attachment
     */
    public String getMimeType() {
        return mMimeType;
    }

    /**
     * Sets the MIMETYPE of the attachment
     *
     * @param mimetype the MIMETYPE of the attachment
     */
    public void setMimeType(String mimetype) {
        this.mMimeType = mimetype;
    }

    /**
     * Returns the Display Name of the attachment
     *
     * @return the Display Name of the attachment
     */
    public CharSequence getDisplayName() {
        // Never returns null, so callers can check length directly; getDetail below may return
        // null.
        return this.mDisplayName == null ? "" : this.mDisplayName;
    }

    public void setDisplayName(CharSequence displayName) {
        this.mDisplayName = displayName;
    }

    /**
     * Returns the Detail of the attachment
     *
     * @return the Detail of the attachment
     */
    public CharSequence getDetail() {
        return this.mDetail;
    }

    public void setDetail(CharSequence detail) {
        this.mDetail = detail;
    }
}
