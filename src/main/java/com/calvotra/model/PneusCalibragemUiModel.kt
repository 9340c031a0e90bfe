/*
 * Converts Calibragens proxy records into tyre-pressure rows for display, with mapList calling
 * mapFrom once per record in input order. Neither function reads the receiver's fields, so a
 * default instance is enough to call them.
 */
package com.calvotra.model

import com.calvotra.sap.proxys.Calibragens
import java.math.BigDecimal

data class PneusCalibragemUiModel(
    var equnr: String? = null,
    var invnr: String? = null,
    var eqktx: String? = null,
    var herst: String? = null,
    var dtMed: String? = null,
    var hrMed: String? = null,
    var hodometro: String? = null,
    var calibragem: BigDecimal? = null
) {
    /**
     * Fills equnr, invnr, herst, eqktx and calibragem; dtMed, hrMed and hodometro stay null.
     */
    fun mapFrom(pneu: Calibragens): PneusCalibragemUiModel {
        return PneusCalibragemUiModel(
            equnr = pneu.equnr ,
            invnr = pneu.invnr,
            herst = pneu.herst,
            eqktx = pneu.eqktx,
            calibragem = pneu.calibragem
        )
    }

    fun mapList(listMap: List<Calibragens>) : List<PneusCalibragemUiModel> {
        val listOfPneus = listMap.map { pneu ->
            mapFrom(pneu)
        }
        return listOfPneus
    }
}
