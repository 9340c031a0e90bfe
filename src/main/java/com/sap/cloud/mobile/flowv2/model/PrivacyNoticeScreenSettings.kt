/*
 * Holds the options for a privacy notice screen: its type, plus an optional title, instruction and
 * button label. It is created either through Builder or by reading a Parcel. writeToParcel stores
 * the type's enum name and then the three strings, and the Parcel constructor reads them back in
 * that same order. A change to either method must be mirrored in the other.
 */
package com.sap.cloud.mobile.flowv2.model

import android.os.Parcel
import android.os.Parcelable

import com.sap.cloud.mobile.fiori.onboarding.ext.ScreenSettings

/**
 * Settings for [PrivacyNoticeScreen].
 */
class PrivacyNoticeScreenSettings private constructor() : ScreenSettings() {

    /**
     * CAMERA_NOTICE is the default. A null string makes PrivacyNoticeScreen fall back to its own
     * resource text.
     */
    var screenType: PrivacyNoticeScreenType = PrivacyNoticeScreenType.CAMERA_NOTICE
    var screenTitle: String? = null
    var instruction: String? = null
    var buttonLabel: String? = null

    constructor(builder: Builder) : this() {
        screenType = builder.screenType
        screenTitle = builder.screenTitle
        instruction = builder.instruction
        buttonLabel = builder.buttonLabel
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type is stored by its enum name, so renaming a constant stops older parcels from
        // being restored.
        dest.writeString(screenType.name)
        dest.writeString(screenTitle)
        dest.writeString(instruction)
        dest.writeString(buttonLabel)
    }

    constructor(parcel: Parcel) : this() {
        // A null name falls back to CAMERA_NOTICE. A name that matches no constant makes valueOf
        // throw IllegalArgumentException.
        screenType = PrivacyNoticeScreenType.valueOf(parcel.readString() ?: PrivacyNoticeScreenType.CAMERA_NOTICE.name)
        screenTitle = parcel.readString()
        instruction = parcel.readString()
        buttonLabel = parcel.readString()
    }

    /**
     * Naming the companion CREATOR exposes a static CREATOR field, which is what Android looks up
     * to recreate this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PrivacyNoticeScreenSettings> {
        override fun createFromParcel(parcel: Parcel) = PrivacyNoticeScreenSettings(parcel)

        override fun newArray(size: Int): Array<PrivacyNoticeScreenSettings?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * PrivacyNoticeScreenType can be CAMERA_NOTICE and NOTIFICATION_NOTICE.
     */
    enum class PrivacyNoticeScreenType {
        /**
         * Camera Privacy Notice Screen type.
         */
        CAMERA_NOTICE,

        /**
         * Notification Privacy Notice Screen type.
         */
        NOTIFICATION_NOTICE
    }

    /**
     * The builder's defaults match those of the settings class, so an empty build() gives a camera
     * notice with no custom text.
     */
    class Builder {
        internal var buttonLabel: String? = null
        internal var instruction: String? = null
        internal var screenTitle: String? = null
        internal var screenType: PrivacyNoticeScreenType = PrivacyNoticeScreenType.CAMERA_NOTICE

        fun setScreenType(type: PrivacyNoticeScreenType): Builder {
            screenType = type
            return this
        }

        fun setScreenTitle(title: String?): Builder {
            screenTitle = title
            return this
        }

        fun setScreenInstruction(instruction: String?): Builder {
            this.instruction = instruction
            return this
        }

        fun setButtonLabel(buttonLabel: String?): Builder {
            this.buttonLabel = buttonLabel
            return this
        }

        /**
         * The constructor copies the builder's current values, so setters called afterwards do not
         * change settings that were already built.
         */
        fun build() = PrivacyNoticeScreenSettings(this)
    }
}
