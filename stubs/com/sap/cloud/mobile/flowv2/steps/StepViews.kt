// Part of the flowv2 step stand-ins (the SDK's step screens are not in the tree, not served): the plain
// layout the stand-in steps share, a title, a text and buttons, built in code.
package com.sap.cloud.mobile.flowv2.steps

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

internal class StepView(context: Context, title: CharSequence, message: CharSequence?) : LinearLayout(context) {
    val messageView: TextView

    init {
        orientation = VERTICAL
        val padding = (24 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(TextView(context).apply {
            text = title
            textSize = 22f
        })
        messageView = TextView(context).apply { text = message }
        addView(messageView)
    }

    fun addButton(label: CharSequence, onClick: (View) -> Unit): Button =
        Button(context).apply {
            text = label
            setOnClickListener(onClick)
        }.also { addView(it) }
}
