// Stand-in for the SAP mobile SDK's CrashHandler (not served by any registry): writes the stack trace
// of an uncaught exception to the application's "crashes" folder, then lets the previous handler run.
package com.sap.cloud.mobile.foundation.crash

import android.app.Application
import java.io.File

class CrashHandler(private val application: Application) : Thread.UncaughtExceptionHandler {
    private var previous: Thread.UncaughtExceptionHandler? = null

    fun register() {
        previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val folder = File(application.filesDir, "crashes").apply { mkdirs() }
            File(folder, "crash-${System.currentTimeMillis()}.txt").writeText(throwable.stackTraceToString())
        } finally {
            previous?.uncaughtException(thread, throwable)
        }
    }
}
