/*
 * Fills or clears the tire form on RecebimentoPneusActivity when a band is picked in the spinner.
 * A real entry is matched by id against activity.configsAndModels.listaBandaRodagem. Its sulcos,
 * mmOriginal, desenho and idAplicacao are then copied into the EditTexts and the two other
 * spinners. The configuration string decides whether those controls are locked afterwards. The
 * listener keeps no state of its own and writes directly into views owned by the activity and the
 * caller.
 */
package com.calvotra.ui

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner

/**
 * listaBanda must match the spinner's entries in order, because position indexes it directly.
 */
class ReceberPneusItemSelectedListener(
    private val listaBanda: MutableList<String>,
    private val activity: RecebimentoPneusActivity,
    private val spinnerDesenhoPneu: Spinner,
    private val edtSulcoOriginal: EditText,
    private val spinnerAplicacaoPneu: Spinner,
    private val adapterDesenhoPneu: ArrayAdapter<String>,
    private val adapterAplicacaoPneu: ArrayAdapter<String>,
    private val configuration: String
) : AdapterView.OnItemSelectedListener {

    /**
     * Losing the selection leaves every field as it was.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * The "Selecione" placeholder means no band chosen: all fields are cleared and unlocked.
     */
    override fun onItemSelected(spinner: AdapterView<*>?, v: View?, position: Int, id: Long) {
        if (listaBanda[position] == "Selecione") {
            activity.edtQuantidadeSulcos.isEnabled = true
            activity.edtQuantidadeSulcos.setText("")
            activity.edtSulco01.isEnabled = true
            activity.edtSulco01.setText("")
            activity.edtSulco02.isEnabled = true
            activity.edtSulco02.setText("")
            activity.edtSulco03.isEnabled = true
            activity.edtSulco03.setText("")
            activity.edtSulco04.isEnabled = true
            activity.edtSulco04.setText("")
            activity.edtSulco05.isEnabled = true
            activity.edtSulco05.setText("")
            spinnerDesenhoPneu.isEnabled = true
            // Each spinner goes back to its first entry, position 0.
            spinnerDesenhoPneu.setSelection(0)
            edtSulcoOriginal.isEnabled = true
            edtSulcoOriginal.setText("")
            spinnerAplicacaoPneu.isEnabled = true
            spinnerAplicacaoPneu.setSelection(0)
        } else {
            // The entry's id is the text before " - "
            val idBandRodagem =
                listaBanda[position].split(" - ")[0]
            // For example, the entry "12 - X" gives the id "12", and text without " - " is used
            // whole. If no band matches, nothing below runs, and the form keeps its earlier values
            // and enabled states.
            val bandaRodagem =
                activity.configsAndModels.listaBandaRodagem.firstOrNull {
                    it.idBandrol == idBandRodagem
                }

            if (bandaRodagem != null) {
                activity.edtQuantidadeSulcos.text = SpannableStringBuilder(bandaRodagem.sulcos.toString())
                // All five sulco fields and edtSulcoOriginal get the same mmOriginal value; only
                // edtQuantidadeSulcos receives sulcos.
                activity.edtSulco01.text = SpannableStringBuilder(bandaRodagem.mmOriginal.toString())
                activity.edtSulco02.text = SpannableStringBuilder(bandaRodagem.mmOriginal.toString())
                activity.edtSulco03.text = SpannableStringBuilder(bandaRodagem.mmOriginal.toString())
                activity.edtSulco04.text = SpannableStringBuilder(bandaRodagem.mmOriginal.toString())
                activity.edtSulco05.text = SpannableStringBuilder(bandaRodagem.mmOriginal.toString())
                edtSulcoOriginal.text = SpannableStringBuilder(bandaRodagem.mmOriginal.toString())

                // Turns the band's desenho letter into the label shown by the adapter. For
                // example, "D" selects the position of "Direcional". Any other letter falls to the
                // "-" entry.
                spinnerDesenhoPneu.setSelection(
                    when (bandaRodagem.desenho) {
                        "A" -> adapterDesenhoPneu.getPosition("Assimétrico")
                        "D" -> adapterDesenhoPneu.getPosition("Direcional")
                        "M" -> adapterDesenhoPneu.getPosition("Misto")
                        "O" -> adapterDesenhoPneu.getPosition("Off-Road")
                        "S" -> adapterDesenhoPneu.getPosition("Simétrico")
                        "T" -> adapterDesenhoPneu.getPosition("Tracionado")
                        "U" -> adapterDesenhoPneu.getPosition("Urbano")
                        "V" -> adapterDesenhoPneu.getPosition("Verde")
                        else -> adapterDesenhoPneu.getPosition("-")
                    }
                )

                // Takes the band's own entry of listaAplicacaoPneu; the list must hold it or the !!
                // below throws.
                val pneu = activity.configsAndModels.listaAplicacaoPneu!!.firstOrNull{
                    it.idAplicacao == bandaRodagem.idAplicacao
                }

                // The spinner is positioned by the matched entry's descAplicacao text, so that
                // text must appear in adapterAplicacaoPneu.
                spinnerAplicacaoPneu.setSelection(
                    adapterAplicacaoPneu.getPosition(pneu!!.descAplicacao)
                )

                // When configuration is "X", the nine controls just filled are locked so the
                // band's values stay as set. Any other value, including an empty one, leaves them
                // editable.
                if(configuration == "X"){
                    activity.edtQuantidadeSulcos.isEnabled = false
                    activity.edtSulco01.isEnabled = false
                    activity.edtSulco02.isEnabled = false
                    activity.edtSulco03.isEnabled = false
                    activity.edtSulco04.isEnabled = false
                    activity.edtSulco05.isEnabled = false
                    edtSulcoOriginal.isEnabled = false
                    spinnerDesenhoPneu.isEnabled = false
                    spinnerAplicacaoPneu.isEnabled = false
                }else{
                    // All nine controls are re-enabled here as well, so the outcome depends only
                    // on configuration and not on earlier states.
                    activity.edtQuantidadeSulcos.isEnabled = true
                    activity.edtSulco01.isEnabled = true
                    activity.edtSulco02.isEnabled = true
                    activity.edtSulco03.isEnabled = true
                    activity.edtSulco04.isEnabled = true
                    activity.edtSulco05.isEnabled = true
                    spinnerDesenhoPneu.isEnabled = true
                    edtSulcoOriginal.isEnabled = true
                    spinnerAplicacaoPneu.isEnabled = true
                }
            }
        }
    }
}
