// Stand-in for the SDK's flowv2 DialogHelper (not in the tree, not served): the flows' message dialogs.
package com.sap.cloud.mobile.flowv2.core

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

class DialogHelper(private val context: Context) {
    /** Shows [message] with one OK button; [onOk] runs when it is pressed or the dialog is dismissed. */
    fun showOKOnlyDialog(
        fragmentManager: FragmentManager,
        message: String,
        title: String?,
        positiveLabel: String?,
        onOk: (() -> Unit)?
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveLabel ?: context.getString(android.R.string.ok), null)
            .setOnDismissListener { onOk?.invoke() }
            .show()
    }
}
