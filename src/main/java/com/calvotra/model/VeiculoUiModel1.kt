/*
 * Converts vehicle records between the InfoVeiculo proxy entity and a UI-side model that holds
 * most identifiers and codes as non-null text. mapFrom builds a model from an entity, and mapTo
 * builds a fresh entity from a model. Both ignore the instance they are called on, so any
 * instance, even VeiculoUiModel1(), can serve as the converter.
 */
package com.calvotra.model

import com.calvotra.sap.proxys.InfoVeiculo
import com.sap.cloud.mobile.odata.LocalDateTime
import com.sap.cloud.mobile.odata.LocalTime
import java.math.BigDecimal

/**
 * Every property is a var with a default, so a screen can start from an empty model and fill
 * fields one by one; being a data class, equality compares all properties.
 */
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
     * Returns a new model and leaves this one untouched. eqktx is never read from the entity, so
     * it always comes back as its default empty text.
     */
    fun mapFrom(infoVeiculo: InfoVeiculo): VeiculoUiModel1 {

        // Text-typed fields go through toString(), so whatever the entity holds ends up as a
        // string. Nullable and date/time fields are passed straight through.
        return VeiculoUiModel1(
            licenseNum = infoVeiculo.licenseNum.toString(),
            invnr = infoVeiculo.invnr.toString(),
            rBusca = infoVeiculo.rBusca.toString(),
            equnr = infoVeiculo.equnr.toString(),
            herst = infoVeiculo.herst.toString(),
            typbz = infoVeiculo.typbz.toString(),
            iwerk = infoVeiculo.iwerk.toString(),
            fleetCat = infoVeiculo.fleetCat.toString(),
            eartx = infoVeiculo.eartx.toString(),
            numAxle = infoVeiculo.numAxle.toString(),
            qtdeEstepe = infoVeiculo.qtdeEstepe.toString(),
            hodoultmed = infoVeiculo.hodoultmed,
            flinativo = infoVeiculo.flinativo,
            flborr = infoVeiculo.flborr,
            toleranciaDifSulco = infoVeiculo.toleranciaDifSulco.toString(),
            iwerkUsr = infoVeiculo.iwerkUsr,
            limHodom = infoVeiculo.limHodometro,
            aufnr = infoVeiculo.aufnr,
            startDate = infoVeiculo.startDate,
            startTime = infoVeiculo.startTime,
            finDate = infoVeiculo.finDate,
            finTime = infoVeiculo.finTime
        )
    }

    /**
     * The parameter is the model being converted, despite its name. The result is a newly
     * constructed InfoVeiculo, not an update of an existing entity.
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
        // numAxle stays text here, unlike qtdeEstepe below, which is parsed to a number.
        veiculo.setNumAxle(infoVeiculo.numAxle)
        // A blank qtdeEstepe, as it is by default, or the text "null" is written back as null; any
        // other value that is not a whole number makes Integer.parseInt throw NumberFormatException.
        veiculo.setQtdeEstepe(infoVeiculo.qtdeEstepe.takeUnless { it.isBlank() || it == "null" }?.let { Integer.parseInt(it) })
        // From here to the end, values are handed to the setters as they stand, including nulls
        // for the nullable fields.
        veiculo.setHodoultmed(infoVeiculo.hodoultmed)
        veiculo.setFlinativo(infoVeiculo.flinativo)
        veiculo.setFlborr(infoVeiculo.flborr)
        veiculo.setToleranciaDifSulco(infoVeiculo.toleranciaDifSulco)
        veiculo.setIwerkUsr(infoVeiculo.iwerkUsr)
        // fleetCat, eqktx and limHodom are never set on the entity, so it keeps whatever its
        // constructor gave those fields.
        veiculo.setAufnr(infoVeiculo.aufnr)
        veiculo.setStartDate(infoVeiculo.startDate)
        veiculo.setStartTime(infoVeiculo.startTime)
        veiculo.setFinDate(infoVeiculo.finDate)
        veiculo.setFinTime(infoVeiculo.finTime)

        return veiculo

    }
}
