// Stand-in for SAP Fiori's onboarding progress screen (not in the tree, not served): a progress indicator
// with a line telling what is being done.
package com.sap.cloud.mobile.fiori.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class SimpleProgressScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val description = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(ProgressBar(context))
        addView(description)
    }

    fun updateProgressDescription(text: String) {
        description.text = text
    }
}
