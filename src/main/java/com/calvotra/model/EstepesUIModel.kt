/*
 * Converts Estepes proxy objects into EstepesUIModel values with non-null string fields, one at a
 * time through mapFrom or a whole list through mapList.
 */
package com.calvotra.model

import com.calvotra.sap.proxys.Estepes

/**
 * Every field has a default, so EstepesUIModel() gives a blank instance that can call the mappers.
 */
data class EstepesUIModel(
    var pneuId: Int = 0,
    var icon: String = "",
    var numPneu: String = "",
    var desNumPneu: String = "",
    var invnr: String = "",
    var tooltip: String = "",
    var equnr: String = "",
    var hodometro: String = "",
) {

    fun mapFrom(estepes: Estepes): EstepesUIModel {

        // Null strings become empty, but icon and hodometro go through string templates, so a null
        // there becomes the text "null"; pneuId is always 0.
        return EstepesUIModel(
            pneuId = 0,
            icon = "${estepes.icon}",
            numPneu = estepes.numPneu ?: "",
            desNumPneu = estepes.desNumPneu ?: "",
            invnr = estepes.invnr ?: "",
            tooltip = estepes.tooltip ?: "",
            equnr = estepes.equnr ?: "",
            hodometro = "${estepes.hodometro}"

        )
    }

    /**
     * Keeps the input order, and an empty input gives a new empty list.
     */
    fun mapList(listMap: MutableList<Estepes>): MutableList<EstepesUIModel> {

        val list = mutableListOf<EstepesUIModel>()

        for (item in listMap) {
            list.add(mapFrom(item))
        }

        return list
    }

}
