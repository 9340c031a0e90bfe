/*
 * Turns tire stock records of type PneusEstoque into editable UI rows that keep each record's
 * original readings beside copies the user can change. mapFrom builds a fresh instance from one
 * record and seeds the old and new groove, pressure, date and time fields from the same source
 * values. mapList applies mapFrom to a whole list. Neither method reads or changes the receiver's
 * own fields, so even a default-constructed instance can act as the mapper.
 */
package com.calvotra.model

import com.calvotra.sap.proxys.PneusEstoque
import java.math.BigDecimal

/**
 * As a data class, equality and copy cover every constructor property. So two rows differing only
 * in a new reading are unequal.
 */
data class PneusEstoqueReformaSucataRecapagemUiModel
(
    var equnr: String = "",
    var invnr: String = "",
    var eqart: String = "",
    var eqktx: String = "",
    var herst: String = "",
    var estat: String = "",
    var txt30: String = "",
    var objnr: String = "",
    var descDimensao: String = "",
    var serge: String = "",

    var oldSulco01: BigDecimal? = null,
    var oldSulco02: BigDecimal? = null,
    var oldSulco03: BigDecimal? = null,
    var oldSulco04: BigDecimal? = null,
    var oldSulco05: BigDecimal? = null,
    var oldCalibragem: BigDecimal? = null,

    var newSulco01: BigDecimal? = null,
    var newSulco02: BigDecimal? = null,
    var newSulco03: BigDecimal? = null,
    var newSulco04: BigDecimal? = null,
    var newSulco05: BigDecimal? = null,
    var newCalibragem: BigDecimal? = null,

    var oldDate: String? = null,
    var oldTime: String? = null,
    var newDate: String = "",
    var newTime: String = "",
    var desenhoPneu: String? = null,
    var fleetCat: String? = null,
    var idMotivo: String? = null,
    var idDestino: String? = null,
    var idCausa: String? = null,
    var mov: String = "",
    var pbEixo: Boolean? = null,
    var descTrecap: String? = null,
    var dot: String? = null,
    var descEstrutura: String? = null,
    var sulcos: Int = 0
) {
    // The old and new fields start identical, so a caller can spot an edited reading by comparing
    // each new value with its old one. idMotivo, idDestino and idCausa are set to null, and mov is
    // left at its default of "". A null sulcos makes !! throw NullPointerException, and that
    // aborts the whole mapping.
    fun mapFrom(pneusEs: PneusEstoque): PneusEstoqueReformaSucataRecapagemUiModel {
        // Passing the same BigDecimal to both the old and new fields is harmless because
        // BigDecimal is immutable.
        return PneusEstoqueReformaSucataRecapagemUiModel(
            equnr = pneusEs.equnr.toString(),
            invnr = pneusEs.invnr.toString(),
            eqart = pneusEs.eqart.toString(),
            eqktx = pneusEs.eqktx.toString(),
            herst = pneusEs.herst.toString(),
            estat = pneusEs.estat.toString(),
            txt30 = pneusEs.txt30.toString(),
            objnr = pneusEs.objnr.toString(),
            descDimensao = pneusEs.descDimensao.toString(),
            serge = pneusEs.serge.toString(),

            oldSulco01 = pneusEs.sulco01,
            oldSulco02 = pneusEs.sulco02,
            oldSulco03 = pneusEs.sulco03,
            oldSulco04 = pneusEs.sulco04,
            oldSulco05 = pneusEs.sulco05,
            oldCalibragem = pneusEs.calibragem,

            newSulco01 = pneusEs.sulco01,
            newSulco02 = pneusEs.sulco02,
            newSulco03 = pneusEs.sulco03,
            newSulco04 = pneusEs.sulco04,
            newSulco05 = pneusEs.sulco05,
            newCalibragem = pneusEs.calibragem,

            oldDate = pneusEs.idate.toString(),
            oldTime = pneusEs.itime.toString(),
            newDate = pneusEs.idate.toString(),
            newTime = pneusEs.itime.toString(),
            desenhoPneu = pneusEs.desenhoPneu.toString(),
            fleetCat = pneusEs.fleetCat.toString(),
            idMotivo = null,
            idDestino = null,
            idCausa = null,
            pbEixo = pneusEs.pbEixo,
            descTrecap = pneusEs.descTrecap,
            dot = pneusEs.dot,
            descEstrutura = pneusEs.descEstrutura,
            sulcos = pneusEs.sulcos!!.toInt()
        )
    }

    // The result keeps the input order and has the same size as the input. An empty list maps to
    // an empty list. One record with a null sulcos makes the whole call throw.
    fun mapList(listMap: List<PneusEstoque>): List<PneusEstoqueReformaSucataRecapagemUiModel> {
        // The list is a mutable ArrayList, but it is returned as a read-only List.
        val list = arrayListOf<PneusEstoqueReformaSucataRecapagemUiModel>()
        listMap.forEach {
            list.add(mapFrom(it))
        }
        return list
    }
}
