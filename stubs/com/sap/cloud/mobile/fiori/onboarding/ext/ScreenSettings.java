// Stand-in for SAP Fiori's onboarding ScreenSettings (not in the tree, not served): the parcelable base
// of the onboarding screens' settings.
package com.sap.cloud.mobile.fiori.onboarding.ext;

import android.os.Parcelable;

public abstract class ScreenSettings implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
