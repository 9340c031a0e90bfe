/*
 * Turns a click into a call to confirmarRecebimento, passing the activity, the tire list, the
 * dialog and the form views captured at construction, plus the clicked view. Because it holds the
 * views themselves, confirmarRecebimento receives whatever those views contain at the moment of
 * the click.
 */
package com.calvotra.ui

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.Spinner

class RecebimentoPneusClickListener(
    val activity : RecebimentoPneusActivity,
    val pneus : List<Any>,
    val edtQuantidadeSulcos: EditText,
    val edtSulco01: EditText,
    val configuration: String,
    val edtSulco02: EditText,
    val edtSulco03: EditText,
    val dialog: Dialog,
    val spinnerDesenhoPneu: Spinner,
    val spinnerAplicacaoPneu: Spinner,
    val spinnerBandaRodagem: Spinner,
    val spinnerMarca: Spinner,
    val spinnerModelo: Spinner

) : View.OnClickListener {

    /**
     * Arguments go in constructor order, with the clicked view, possibly null, added last.
     */
    override fun onClick(view: View?) {
        confirmarRecebimento(
            activity,
            pneus,
            edtQuantidadeSulcos,
            edtSulco01,
            configuration,
            edtSulco02,
            edtSulco03,
            dialog,
            spinnerDesenhoPneu,
            spinnerAplicacaoPneu,
            spinnerBandaRodagem,
            spinnerMarca,
            spinnerModelo,
            view)
    }
}
