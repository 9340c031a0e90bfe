package com.calvotra.model

import com.calvotra.sap.proxys.InfoVeiculo
import com.sap.cloud.mobile.odata.LocalDateTime
import com.sap.cloud.mobile.odata.LocalTime
import java.math.BigDecimal

data class VeiculoUiModel1(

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
    var numAxle: String = "",
    var qtdeEstepe: String = "",
    var hodoultmed: BigDecimal? = null,
    var flinativo: Boolean? = null,
    var flborr: Boolean? = null,
    var toleranciaDifSulco: String = "",
    var iwerkUsr: String? = null,
    var limHodom: String? = null,
    var aufnr: String? = "",
    var startDate: LocalDateTime? = null,
    var startTime: LocalTime? = null,
    var finDate: LocalDateTime? = null,
    var finTime: LocalTime? = null,
) {

    /**
     * Builds a new model from infoVeiculo and leaves this instance unchanged. eqktx is not read
     * and keeps its default "".
     */
    fun mapFrom(infoVeiculo: InfoVeiculo): VeiculoUiModel1 {

        // toString() on a null source field gives the text "null" rather than "", so these String
        // fields can hold that word instead of being empty.
        val i_licenseNum = infoVeiculo.licenseNum.toString()
        val i_invnr = infoVeiculo.invnr.toString()
        val i_rBusca = infoVeiculo.rBusca.toString()
        val i_equnr = infoVeiculo.equnr.toString()
        val i_herst = infoVeiculo.herst.toString()
        val i_typbz = infoVeiculo.typbz.toString()
        val i_iwerk = infoVeiculo.iwerk.toString()
        val i_eartx = infoVeiculo.eartx.toString()
        val i_numAxle = infoVeiculo.numAxle.toString()
        val i_qtdeEstepe = infoVeiculo.qtdeEstepe.toString()
        // Nullable fields are passed through as they are, with no conversion, so null stays null
        // here.
        val i_hodoultmed = infoVeiculo.hodoultmed
        val i_flinativo= infoVeiculo.flinativo
        val i_flborr = infoVeiculo.flborr
        val i_toleranciaDifSulco = infoVeiculo.toleranciaDifSulco.toString()
        val i_iwerkUsr = infoVeiculo.iwerkUsr
        val i_fleetCat = infoVeiculo.fleetCat.toString()
        // limHodometro on the source is stored under the name limHodom.
        val i_limHodometro = infoVeiculo.limHodometro
        // aufnr is copied without toString(), so it can be null even though its default is "".
        val i_aufnr = infoVeiculo.aufnr
        val i_getStartDate = infoVeiculo.startDate
        val i_getStartTime = infoVeiculo.startTime
        val i_getFinDate = infoVeiculo.finDate
        val i_getFinTime = infoVeiculo.finTime

        return VeiculoUiModel1(
            licenseNum = i_licenseNum,
            invnr = i_invnr,
            rBusca = i_rBusca,
            equnr = i_equnr,
            herst = i_herst,
            typbz = i_typbz,
            iwerk = i_iwerk,
            fleetCat = i_fleetCat,
            eartx = i_eartx,
            numAxle = i_numAxle,
            qtdeEstepe = i_qtdeEstepe,
            hodoultmed = i_hodoultmed,
            flinativo = i_flinativo,
            flborr = i_flborr,
            toleranciaDifSulco = i_toleranciaDifSulco,
            iwerkUsr = i_iwerkUsr,
            limHodom = i_limHodometro,
            aufnr = i_aufnr,
            startDate = i_getStartDate,
            startTime = i_getStartTime,
            finDate = i_getFinDate,
            finTime = i_getFinTime
        )
    }

    /**
     * Copies the argument, not this instance, into a new InfoVeiculo. fleetCat, eqktx and limHodom
     * are never written back, so those values do not survive a mapFrom then mapTo round trip.
     */
    fun mapTo(infoVeiculo: VeiculoUiModel1): InfoVeiculo {
        val veiculo: InfoVeiculo = InfoVeiculo()

        veiculo.setLicenseNum(infoVeiculo.licenseNum)
        veiculo.setInvnr(infoVeiculo.invnr)
        veiculo.setRBusca(infoVeiculo.rBusca)
        veiculo.setEqunr(infoVeiculo.equnr)
        veiculo.setHerst(infoVeiculo.herst)
        veiculo.setTypbz(infoVeiculo.typbz)
        veiculo.setIwerk(infoVeiculo.iwerk)
        veiculo.setEartx(infoVeiculo.eartx)
        veiculo.setNumAxle(infoVeiculo.numAxle)
        // A blank qtdeEstepe, as it is by default, or the text "null" is written back as null; any
        // other value that is not a whole number makes Integer.parseInt throw NumberFormatException.
        veiculo.setQtdeEstepe(infoVeiculo.qtdeEstepe.takeUnless { it.isBlank() || it == "null" }?.let { Integer.parseInt(it) })
        veiculo.setHodoultmed(infoVeiculo.hodoultmed)
        veiculo.setFlinativo(infoVeiculo.flinativo)
        veiculo.setFlborr(infoVeiculo.flborr)
        veiculo.setToleranciaDifSulco(infoVeiculo.toleranciaDifSulco)
        veiculo.setIwerkUsr(infoVeiculo.iwerkUsr)
        veiculo.setAufnr(infoVeiculo.aufnr)
        veiculo.setStartDate(infoVeiculo.startDate)
        veiculo.setStartTime(infoVeiculo.startTime)
        veiculo.setFinDate(infoVeiculo.finDate)
        veiculo.setFinTime(infoVeiculo.finTime)

        return veiculo

    }
}
