/*
 * Converts spare-tire records from EstepesMobile into mutable UI models, one model per record.
 * mapFrom copies each field and turns nullable values into strings. It seeds both the old and new
 * sulco and calibragem values from the same source value, so later edits to the new values can be
 * compared with the stored reading. mapList applies mapFrom across a list.
 */
package com.calvotra.model

import com.calvotra.sap.proxys.EstepesMobile
import java.math.BigDecimal

/**
 * mapFrom and mapList never read this instance's fields, so any instance, even a default one, can
 * act as the mapper. mapFrom throws NullPointerException when pbEixo or sulcos is null. A null
 * idate or other interpolated field becomes the text "null". oldTime, newDate, newTime and mov
 * stay at their defaults.
 */
data class PneusEstepesMobUiModel(
    var equnr: String="",
    //FISICAS
    var invnr: String = "",
    //OL E NEWS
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
    var oldDate: String = "",
    var oldTime: String = "",
    var newDate: String = "",
    var newTime: String = "",
    //DETALHES
    var serge : String? = "",
    var descDimensao : String = "", //dscpn (T)
    var herst : String = "", //marca(T)
    var fleetCat : String = "", //codpneu
    var posicaoPneu : String = "",
    //GERAIS
    var objnr : String = "",
    var mov : String = "",
    var pbEixo : Boolean = false,
    var descTrecap : String = "",
    var dot : String? = null,
    var descEstrutura : String = "",

    var sulcos : Int = 0,
    var email : String = "",
    var hequiAtual :String = "",

    ) {
    //Função para Mapear um equipamento
    fun mapFrom(estepeMb: EstepesMobile) = PneusEstepesMobUiModel(
        equnr= estepeMb.equnr ?: "",
        invnr = estepeMb.invnr ?: "",
        oldSulco01 = estepeMb.sulco01,
        oldSulco02 = estepeMb.sulco02,
        oldSulco03 = estepeMb.sulco03,
        oldSulco04 = estepeMb.sulco04,
        oldSulco05 = estepeMb.sulco05,
        oldCalibragem = estepeMb.calibragem,
        newSulco01 = estepeMb.sulco01,
        newSulco02 = estepeMb.sulco02,
        newSulco03 = estepeMb.sulco03,
        newSulco04 = estepeMb.sulco04,
        newSulco05 = estepeMb.sulco05,
        newCalibragem = estepeMb.calibragem,
        oldDate = "${estepeMb.idate}",
        serge = estepeMb.serge,
        descDimensao = "${estepeMb.descDimensao}",
        herst = "${estepeMb.herst}",
        fleetCat = "${estepeMb.fleetCat}",
        posicaoPneu = "${estepeMb.posicaoPneu}",
        objnr = "${estepeMb.objnr}",
        pbEixo = estepeMb.pbEixo!!,
        descTrecap = "${estepeMb.descTrecap}",
        dot = estepeMb.dot,
        descEstrutura = "${estepeMb.descEstrutura}",
        sulcos = estepeMb.sulcos!!.toInt(),
        email = "${estepeMb.mail}",
        hequiAtual = "${estepeMb.hequiAtual}"
    )

    fun mapList(listMap: List<EstepesMobile>): List<PneusEstepesMobUiModel> {
        val list = mutableListOf<PneusEstepesMobUiModel>()
        // The result keeps the input order with one model per record. An empty input returns an
        // empty list, and a record that fails in mapFrom aborts the whole call.
        listMap.forEach {
            list.add(mapFrom(it))
        }
        return list
    }
}
