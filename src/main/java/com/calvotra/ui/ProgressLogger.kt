package com.calvotra.ui

import android.util.Log

/**
 * Progresso do upload de log
 */
val ProgressLogger: (Int) -> Unit = { percent ->
    Log.d("LogUpload", "Progress: $percent")
}
