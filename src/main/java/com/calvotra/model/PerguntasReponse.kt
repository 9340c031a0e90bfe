/*
 * Groups pergunta and resposta text with an optional Bitmap and File.
 */
package com.calvotra.model

import android.graphics.Bitmap

import java.io.File

/**
 * coment defaults to a single space, not null.
 */
data class PerguntasReponse(
    val pergunta: String,
    val resposta: String,
    val img: Bitmap? = null,
    val anex: File? = null,
    val coment: String? = " "
)
