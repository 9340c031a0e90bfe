// Stand-in for the SDK's flowv2 ButtonSingleClickListener (not in the tree, not served): ignores clicks
// that follow an accepted one within the interval.
package com.sap.cloud.mobile.flowv2.ext

import android.os.SystemClock
import android.view.View

class ButtonSingleClickListener(private val interval: Long = 1000L, private val onClick: (View) -> Unit) :
    View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) return
        lastClick = now
        onClick.invoke(v)
    }
}
