/*
 * Holds vehicle data for display in a mutable data class, with text fields defaulting to empty
 * strings and the odometer, flags and limit fields nullable, and mapFrom copies an InfoVeiculo
 * into a fresh instance.
 */
package com.calvotra.model

import com.calvotra.sap.proxys.InfoVeiculo
import java.math.BigDecimal

data class VeiculoHodomCapturadoUiModel(
    var licenseNum: String = "",
    var invnr: String = "",
    var rBusca: String = "",
    var equnr: String = "",
    var herst: String = "",
    var typbz: String = "",
    var iwerk: String = "",
    var eqktx: String = "",
    var fleetCat: String = "",
    var eartx: String = "",
    var numAxle: String = "", //Num eixos
    var qtdeEstepe: String = "",
    var hodoultmed: BigDecimal? = null,
    var hodoultmedAntigo: String = "",
    var flinativo: Boolean? = null,
    var flborr: Boolean? = null,
    var toleranciaDifSulco: String = "",
    var iwerkUsr: String? = null,
    var limHodom: String? = null
) {
    /**
     * Returns a new instance and reads nothing from the receiver, so even a default instance can
     * act as the mapper; eqktx and hodoultmedAntigo are never set and stay empty.
     */
    fun mapFrom(infoVeiculo: InfoVeiculo): VeiculoHodomCapturadoUiModel {
        // Inside with, this is infoVeiculo, so each this.x reads the source, not the model.
        return with(infoVeiculo) {
            // A string template turns a null source value into the text "null", not the empty
            // default.
            VeiculoHodomCapturadoUiModel(
                licenseNum = "${this.licenseNum}",
                invnr = "${this.invnr}",
                rBusca = "${this.rBusca}",
                equnr = "${this.equnr}",
                herst = "${this.herst}",
                typbz = "${this.typbz}",
                iwerk = "${this.iwerk}",
                fleetCat = "${this.fleetCat}",
                eartx = "${this.eartx}",
                numAxle = "${this.numAxle}",
                qtdeEstepe = "${this.qtdeEstepe}",
                hodoultmed = this.hodoultmed,
                flinativo = this.flinativo,
                flborr = this.flborr,
                toleranciaDifSulco = "${this.toleranciaDifSulco}",
                iwerkUsr = this.iwerkUsr,
                limHodom = this.limHodometro
            )
        }
    }
}
