/*
 * Converts a yyyy-MM-dd'T'HH:mm:ss timestamp string to dd/MM/yyyy, throwing ParseException when
 * parsing fails.
 */
@file:JvmName("AdapterRecebimentoPneusKt")

package com.calvotra.adapter

import java.text.SimpleDateFormat
import java.util.Locale

fun String.formateDateBr(): String {
    val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    val output = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return output.format(input.parse(this))
}
