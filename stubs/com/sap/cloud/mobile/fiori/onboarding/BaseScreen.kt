// Stand-in for SAP Fiori's onboarding BaseScreen (not in the tree, not served): a screen view set up from
// its settings.
package com.sap.cloud.mobile.fiori.onboarding

import com.sap.cloud.mobile.fiori.onboarding.ext.ScreenSettings

interface BaseScreen<T : ScreenSettings> {
    fun initialize(settings: T)

    /** Called when the screen is no longer shown. */
    fun onScreenDestroy() {}
}
