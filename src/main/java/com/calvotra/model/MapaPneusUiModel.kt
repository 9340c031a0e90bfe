/*
 * Holds one MapaPneus record as a flat set of mutable fields and converts between the two forms.
 * mapFrom builds a UI model from a proxy record, mapList applies mapFrom to every element of a
 * list, and mapTo builds a new proxy record from a UI model. None of the three methods reads the
 * state of the instance it is called on, so any instance, even a default one, works as the
 * converter.
 */
package com.calvotra.model

import com.calvotra.sap.proxys.MapaPneus

/**
 * change defaults to true and is the only nullable field; every other field defaults to 0 or an
 * empty string.
 */
data class MapaPneusUiModel(
        var leeId: Int = 0,
        var leiId: Int = 0,
        var ldiId: Int = 0,
        var ldeId: Int = 0,
    var leeEqunr: String = "",
    var leiEqunr: String = "",
    var ldiEqunr: String = "",
    var ldeEqunr: String = "",
    var leePos: String = "",
    var leiPos: String = "",
    var ldiPos: String = "",
    var ldePos: String = "",
    var lee: String = "",
    var lei: String = "",
    var eixo: String = "",
    var ldi: String = "",
    var lde: String = "",
    var eixoEqunrPos: String = "",
    var leeInvnr: String = "",
    var leiInvnr: String = "",
    var ldiInvnr: String = "",
    var ldeInvnr: String = "",
    var leeTooltip: String = "",
    var leiTooltip: String = "",
    var ldiTooltip: String = "",
    var ldeTooltip: String = "",
    var equnr: String = "",
    var change: Boolean? = true,
    var eixoNr: String = ""
) {
    /**
     * Each copied field goes through toString, so the UI model holds String values whatever the
     * proxy's field types are. The four id fields are set to 0 rather than taken from the proxy,
     * and change is copied as is.
     */
    fun mapFrom(mapaPn: MapaPneus): MapaPneusUiModel {
        return MapaPneusUiModel(
                leeId = 0,
                leiId = 0,
                ldiId = 0,
                ldeId = 0,
                leeEqunr = mapaPn.leeEqunr.toString(),
                leiEqunr = mapaPn.leiEqunr.toString(),
                ldiEqunr = mapaPn.ldiEqunr.toString(),
                ldeEqunr = mapaPn.ldeEqunr.toString(),
                leePos = mapaPn.leePos.toString(),
                leiPos = mapaPn.leiPos.toString(),
                ldiPos = mapaPn.ldiPos.toString(),
                ldePos = mapaPn.ldePos.toString(),
                lee = mapaPn.lee.toString(),
                lei = mapaPn.lei.toString(),
                eixo = mapaPn.eixo.toString(),
                ldi = mapaPn.ldi.toString(),
                lde = mapaPn.lde.toString(),
                eixoEqunrPos = mapaPn.eixoEqunrPos.toString(),
                leeInvnr = mapaPn.leeInvnr.toString(),
                leiInvnr = mapaPn.leiInvnr.toString(),
                ldiInvnr = mapaPn.ldiInvnr.toString(),
                ldeInvnr = mapaPn.ldeInvnr.toString(),
                leeTooltip = mapaPn.leeTooltip.toString(),
                leiTooltip = mapaPn.leiTooltip.toString(),
                ldiTooltip = mapaPn.ldiTooltip.toString(),
                ldeTooltip = mapaPn.ldeTooltip.toString(),
                equnr = mapaPn.equnr.toString(),
                change = mapaPn.change,
                eixoNr = mapaPn.eixoNr.toString()
        )
    }

    /**
     * Returns a new list in the same order as the input, and leaves the input list unchanged. An
     * empty input gives an empty list.
     */
    fun mapList(listMap: MutableList<MapaPneus>): MutableList<MapaPneusUiModel> {
        val listTarefas = mutableListOf<MapaPneusUiModel>()
        listMap.forEach {
            listTarefas.add(mapFrom(it))
        }
        return listTarefas
    }

    /**
     * Copies the string fields back onto a newly constructed MapaPneus. The four ids, change and
     * eixoNr are not set here, so the result keeps whatever MapaPneus() gives them. A round trip
     * through mapFrom and then mapTo therefore does not carry change or eixoNr across.
     */
    fun mapTo(mapaPn: MapaPneusUiModel): MapaPneus {
        val mapaPneus = MapaPneus()
        mapaPneus.leeEqunr = mapaPn.leeEqunr
        mapaPneus.leiEqunr = mapaPn.leiEqunr
        mapaPneus.ldiEqunr = mapaPn.ldiEqunr
        mapaPneus.ldeEqunr = mapaPn.ldeEqunr
        mapaPneus.leePos = mapaPn.leePos
        mapaPneus.leiPos = mapaPn.leiPos
        mapaPneus.ldiPos = mapaPn.ldiPos
        mapaPneus.ldePos = mapaPn.ldePos
        mapaPneus.lee = mapaPn.lee
        mapaPneus.lei = mapaPn.lei
        mapaPneus.eixo = mapaPn.eixo
        mapaPneus.ldi = mapaPn.ldi
        mapaPneus.lde = mapaPn.lde
        mapaPneus.eixoEqunrPos = mapaPn.eixoEqunrPos
        mapaPneus.leeInvnr = mapaPn.leeInvnr
        mapaPneus.leiInvnr = mapaPn.leiInvnr
        mapaPneus.ldiInvnr = mapaPn.ldiInvnr
        mapaPneus.ldeInvnr = mapaPn.ldeInvnr
        mapaPneus.leeTooltip = mapaPn.leeTooltip
        mapaPneus.leiTooltip = mapaPn.leiTooltip
        mapaPneus.ldiTooltip = mapaPn.ldiTooltip
        mapaPneus.ldeTooltip = mapaPn.ldeTooltip
        mapaPneus.equnr = mapaPn.equnr
        return mapaPneus
    }
}
