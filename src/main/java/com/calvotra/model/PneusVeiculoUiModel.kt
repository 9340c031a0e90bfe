/*
 * Holds one tyre's readings and descriptive fields for display and editing, built from the Pneus
 * type. mapFrom converts a single record, and mapList applies it to a whole list in order. Each
 * groove reading, the pressure, the date and the time are copied into both an old and a new field,
 * so the new fields start out equal to the old ones until they are changed.
 */
package com.calvotra.model

import com.calvotra.sap.proxys.Pneus
import java.math.BigDecimal

data class PneusVeiculoUiModel(
    var equnr: String? = null,
    var invnr: String? = null,
    var mail: String? = null,
    var oldSulco01: BigDecimal? = null,
    var oldSulco02: BigDecimal? = null,
    var oldSulco03: BigDecimal? = null,
    var oldSulco04: BigDecimal? = null,
    var oldSulco05: BigDecimal? = null,
    var oldCalibragem: BigDecimal? = null,
    var newSulco01: BigDecimal? =null,
    var newSulco02: BigDecimal? =null,
    var newSulco03: BigDecimal? =null,
    var newSulco04: BigDecimal? =null,
    var newSulco05: BigDecimal? =null,
    var newCalibragem: BigDecimal? = null,
    var oldDate: String? = null,
    var oldTime: String? = null,
    var newDate: String = "",
    var newTime: String = "",
    var serge: String? = null,
    var descDimensao: String? = null,
    var herst: String? = null,
    var fleetCat: String? = null,
    var posicaoPneu: String? = "",
    var objnr: String? = null,
    var eixoAtual: String? = null,
    var posicaoAtual: String? = null,
    var mov : String = "",
    var pbEixo: Boolean = false,
    var descTrecap : String? = null,
    var dot : String? = null,
    var descEstrutura: String? = null,
    var sulcos: Int = 0,
    var equnrSup: String? = "",
    var chassi: Boolean = false
) {

    /**
     * This reads nothing from the receiver, so any instance, such as one made with the default
     * constructor, can serve as the mapper. A null equnr, invnr, posicaoPneu, objnr, eixoAtual,
     * descTrecap, dot or descEstrutura becomes an empty string. A null pbEixo or sulcos throws
     * NullPointerException. posicaoAtual stays null, mov stays empty, and chassi is always false.
     */
    fun mapFrom(pneu: Pneus): PneusVeiculoUiModel {
        return PneusVeiculoUiModel(
            equnr = (pneu.equnr ?: ""),
            invnr = (pneu.invnr ?: ""),
            mail = pneu.mail,
            oldSulco01 = pneu.sulco01,
            oldSulco02 = pneu.sulco02,
            oldSulco03 = pneu.sulco03,
            oldSulco04 = pneu.sulco04,
            oldSulco05 = pneu.sulco05,
            oldCalibragem = pneu.calibragem,
            newSulco01 = pneu.sulco01,
            newSulco02 = pneu.sulco02,
            newSulco03 = pneu.sulco03,
            newSulco04 = pneu.sulco04,
            newSulco05 = pneu.sulco05,
            newCalibragem = pneu.calibragem,
            oldDate = "${pneu.idate}",
            oldTime = "${pneu.itime}",
            newDate = "${pneu.idate}",
            newTime = "${pneu.itime}",
            serge = pneu.serge,
            descDimensao = pneu.descDimensao,
            herst = pneu.herst,
            fleetCat = pneu.fleetCat,
            posicaoPneu = (pneu.posicaoPneu ?: ""),
            objnr = (pneu.objnr ?: ""),
            eixoAtual = (pneu.eixoAtual ?: ""),
            pbEixo = pneu.pbEixo!!,
            descTrecap = (pneu.descTrecap ?: ""),
            dot = (pneu.dot) ?: "",
            descEstrutura = (pneu.descEstrutura ?: ""),
            sulcos = pneu.sulcos!!.toInt(),
            equnrSup = pneu.equnrSup,
            chassi = false
        )
    }

    /**
     * Returns one model for each input item, in the same order, and an empty input gives an empty
     * list. A record that throws in mapFrom aborts the whole call.
     */
    fun mapList(listMap : List<Pneus>) : List<PneusVeiculoUiModel> {
        val list = mutableListOf<PneusVeiculoUiModel>()
        for (item in listMap) {
            list.add(mapFrom(item))
        }
        return list
    }
}
