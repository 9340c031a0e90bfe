/*
 * Nothing changes until two checks pass: the groove count must parse as an integer, then the
 * reading fields that count demands must be filled. After that, each PneusReceber in the list
 * takes the readings and the spinner choices and is saved on its own through the activity's
 * configsAndModels. A failed check marks the field, focuses it and returns with the dialog still
 * open.
 */
package com.calvotra.ui

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.Spinner

import com.calvotra.R
import com.calvotra.sap.proxys.PneusReceber

import es.dmoral.toasty.Toasty

/**
 * Saves the receipt of the given tyres with the values of the receipt form handed over by
 * RecebimentoPneusClickListener. With configuration "X" the groove readings are optional;
 * otherwise the first reading and one per counted groove (up to three here) are required.
 */
fun confirmarRecebimento(
    activity: RecebimentoPneusActivity,
    pneus: List<Any>,
    edtQuantidadeSulcos: EditText,
    edtSulco01: EditText,
    configuration: String,
    edtSulco02: EditText,
    edtSulco03: EditText,
    dialog: Dialog,
    spinnerDesenhoPneu: Spinner,
    spinnerAplicacaoPneu: Spinner,
    spinnerBandaRodagem: Spinner,
    spinnerMarca: Spinner,
    spinnerModelo: Spinner,
    view: View?
) {
    // Blank or non-integer text gives null; a negative count parses, and then only the first
    // reading is required.
    val quantidadeSulcos = edtQuantidadeSulcos.text.toString().toIntOrNull()
    if (quantidadeSulcos == null) {
        edtQuantidadeSulcos.error = activity.getString(R.string.preencha_quantidade_sulcos)
        edtQuantidadeSulcos.requestFocus()
        return
    }
    val sulcos = listOf(edtSulco01, edtSulco02, edtSulco03)
    if (configuration != "X") {
        // Field i is required when i is 0 or the count exceeds i: a count of 2 requires the first
        // two fields, and a count of 5 still checks only these three.
        sulcos.forEachIndexed { i, edtSulco ->
            if (edtSulco.text.toString().isEmpty() && (i == 0 || quantidadeSulcos > i)) {
                edtSulco.error = activity.getString(R.string.preencha_sucos)
                edtSulco.requestFocus()
                return
            }
        }
    }
    // Empty or non-numeric text gives null, and a null reading leaves that tyre value as it was.
    val leituras = sulcos.map { it.text.toString().toBigIntegerOrNull() }

    val configsAndModels = activity.configsAndModels
    for (pneu in pneus.filterIsInstance<PneusReceber>()) {
        pneu.sulcos = quantidadeSulcos.toString()
        leituras[0]?.let { pneu.sulco01 = it }
        leituras[1]?.let { pneu.sulco02 = it }
        leituras[2]?.let { pneu.sulco03 = it }
        val desenho = spinnerDesenhoPneu.selectedItem?.toString()
        if (desenho != null && desenho != "-") {
            pneu.desenhoPneu = if (desenho == "Direcional") "D" else "T"
        }
        val aplicacao = spinnerAplicacaoPneu.selectedItem?.toString()
        configsAndModels.listaAplicacaoPneu?.find { it.descAplicacao == aplicacao }?.let { pneu.idAplicacao = it.idAplicacao }
        // The text before the first " - " is taken as the id, so "B1 - Banda" is matched against
        // idBandrol "B1".
        val banda = spinnerBandaRodagem.selectedItem?.toString()?.split(" - ")?.get(0)
        configsAndModels.listaBandaRodagem.find { it.idBandrol == banda }?.let { pneu.idBandarolRec = it.idBandrol }
        val marca = spinnerMarca.selectedItem?.toString()
        configsAndModels.listaFabicantesPneu?.find { it.descMarca == marca }?.let { pneu.herst = it.marca }
        configsAndModels.updatePneusReceber(pneu)
    }
    Toasty.success(activity, activity.getString(R.string.receber_save)).show()
    dialog.dismiss()
}
