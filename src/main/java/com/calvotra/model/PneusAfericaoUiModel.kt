/*
 * Converts Afericoes proxy records into tyre-measurement rows for display, one row per record
 * through mapList, which calls mapFrom. The mapping functions build new objects and never read the
 * receiver's own fields, so any instance, even PneusAfericaoUiModel(), can call them.
 */
package com.calvotra.model

import com.calvotra.sap.proxys.Afericoes
import java.math.BigDecimal

data class PneusAfericaoUiModel(
    var equnr: String? = null,
    var invnr: String? = null,
    var eqktx: String? = null,
    var herst: String? = null,
    var dtMed: String? = null,
    var hrMed: String? = null,
    var hodometro: String? = null,
    var sulco01: BigDecimal? = null,
    var sulco02: BigDecimal? = null,
    var sulco03: BigDecimal? = null,
    var sulco04: BigDecimal? = null,
    var sulco05: BigDecimal? = null
) {
    /**
     * Copies only equnr, invnr, herst and the five sulco values; eqktx, dtMed, hrMed and hodometro
     * stay null.
     */
    fun mapFrom(pneusVeiculo: Afericoes): PneusAfericaoUiModel {
        return PneusAfericaoUiModel(
            equnr = pneusVeiculo.equnr ,
            invnr = pneusVeiculo.invnr,
            herst = pneusVeiculo.herst,
            sulco01 = pneusVeiculo.sulco01,
            sulco02 = pneusVeiculo.sulco02,
            sulco03 = pneusVeiculo.sulco03,
            sulco04 = pneusVeiculo.sulco04,
            sulco05 = pneusVeiculo.sulco05
        )
    }

    fun mapList(listMap: List<Afericoes>) : List<PneusAfericaoUiModel> {
        // Keeps input order, and an empty list gives an empty list.
        val listOfPneus = listMap.map { pneu ->
            mapFrom(pneu)
        }
        return listOfPneus
    }
}
