package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusEnviar;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.IntegerValue;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.UnsignedByte;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.util.List;

/**
 * Proxy entity class for entity {@code PneusEnviar}.
 */
public class PneusEnviar extends EntityValue implements Parcelable {

    /**
     * Default constructor.
     */
    public PneusEnviar() {
        // The no-argument form passes true, so the backing value instances are created at once.
        this(true);
    }

    /**
     * Constructs a proxy with {@code Any} type instances that backs it.
     * @param initialize if {@code false} doesn't create instances
     */
    public PneusEnviar(final boolean initialize) {
        // The entity type is fixed to pneusEnviar, so the Property fields below always belong to
        // the type this instance is built with.
        super(initialize, PneusCalvotraMetadata.EntityTypes.pneusEnviar);
    }

    /**
     * Copies entity data into a new proxy instance.
     * @return the copied entity proxy instance
     */
    public PneusEnviar copy() {
        // copyEntity works on the generic entity, and the cast turns the result back into this
        // proxy type.
        return Any_as_com_calvotra_sap_proxys_PneusEnviar.cast(copyEntity());
    }

    /**
     * Gets the value of {@code Aufnr} property.
     *
     * @return the {@code Aufnr} value
     */
    public String getAufnr() {
        // A property that is absent or null comes back as a Java null. This holds for every
        // nullable getter below.
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.aufnr));
    }

    /**
     * Gets the value of {@code Calibragem} property.
     *
     * @return the {@code Calibragem} value
     */
    public java.math.BigInteger getCalibragem() {
        // Calibragem maps to an unbounded integer and is returned as BigInteger, so values wider
        // than long are kept whole.
        return com.sap.cloud.mobile.odata.IntegerValue.toNullable(this.getOptionalValue(PneusEnviar.calibragem));
    }

    /**
     * Gets the value of {@code Change} property.
     *
     * @return the {@code Change} value
     */
    public Boolean getChange() {
        return com.sap.cloud.mobile.odata.BooleanValue.toNullable(this.getOptionalValue(PneusEnviar.change));
    }

    /**
     * Gets the value of {@code DesenhoPneu} property.
     *
     * @return the {@code DesenhoPneu} value
     */
    public String getDesenhoPneu() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.desenhoPneu));
    }

    /**
     * Gets the value of {@code DtAcao} property.
     *
     * @return the {@code DtAcao} value
     */
    public com.sap.cloud.mobile.odata.LocalDateTime getDtAcao() {
        // castOptional gives null when the property is unset, and it does not build a default
        // date.
        return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(this.getOptionalValue(PneusEnviar.dtAcao));
    }

    /**
     * Gets the value of {@code DtEnvio} property.
     *
     * @return the {@code DtEnvio} value
     */
    public com.sap.cloud.mobile.odata.LocalDateTime getDtEnvio() {
        return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(this.getOptionalValue(PneusEnviar.dtEnvio));
    }

    /**
     * Gets the value of {@code Equnr} property.
     *
     * @return the {@code Equnr} value
     */
    public String getEqunr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.equnr));
    }

    /**
     * Gets the value of {@code Estat} property.
     *
     * @return the {@code Estat} value
     */
    public String getEstat() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.estat));
    }

    /**
     * Gets the value of {@code EstatAval} property.
     *
     * @return the {@code EstatAval} value
     */
    public String getEstatAval() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.estatAval));
    }

    /**
     * Gets the value of {@code Evrtn} property.
     *
     * @return the {@code Evrtn} value
     */
    public String getEvrtn() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.evrtn));
    }

    /**
     * Gets the value of {@code Flag} property.
     *
     * @return the {@code Flag} value
     */
    public String getFlag() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.flag));
    }

    /**
     * Gets the value of {@code Herst} property.
     *
     * @return the {@code Herst} value
     */
    public String getHerst() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.herst));
    }

    /**
     * Gets the value of {@code HrAcao} property.
     *
     * @return the {@code HrAcao} value
     */
    public com.sap.cloud.mobile.odata.LocalTime getHrAcao() {
        return com.sap.cloud.mobile.odata.LocalTime.castOptional(this.getOptionalValue(PneusEnviar.hrAcao));
    }

    /**
     * Gets the value of {@code HrEnvio} property.
     *
     * @return the {@code HrEnvio} value
     */
    public com.sap.cloud.mobile.odata.LocalTime getHrEnvio() {
        return com.sap.cloud.mobile.odata.LocalTime.castOptional(this.getOptionalValue(PneusEnviar.hrEnvio));
    }

    /**
     * Gets the value of {@code Icone} property.
     *
     * @return the {@code Icone} value
     */
    public String getIcone() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.icone));
    }

    /**
     * Gets the value of {@code IdAplicacao} property.
     *
     * @return the {@code IdAplicacao} value
     */
    public String getIdAplicacao() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.idAplicacao));
    }

    /**
     * Gets the value of {@code IdBandarolEnv} property.
     *
     * @return the {@code IdBandarolEnv} value
     */
    public String getIdBandarolEnv() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.idBandarolEnv));
    }

    /**
     * Gets the value of {@code IdBandarolRec} property.
     *
     * @return the {@code IdBandarolRec} value
     */
    public String getIdBandarolRec() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.idBandarolRec));
    }

    /**
     * Gets the value of {@code IdCausa} property.
     *
     * @return the {@code IdCausa} value
     */
    public String getIdCausa() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.idCausa));
    }

    /**
     * Gets the value of {@code IdCausa1} property.
     *
     * @return the {@code IdCausa1} value
     */
    public String getIdCausa1() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.idCausa1));
    }

    /**
     * Gets the value of {@code IdCausa2} property.
     *
     * @return the {@code IdCausa2} value
     */
    public String getIdCausa2() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.idCausa2));
    }

    /**
     * Gets the value of {@code IdDestino} property.
     *
     * @return the {@code IdDestino} value
     */
    public String getIdDestino() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.idDestino));
    }

    /**
     * Gets the value of {@code IdEstrutura} property.
     *
     * @return the {@code IdEstrutura} value
     */
    public String getIdEstrutura() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.idEstrutura));
    }

    /**
     * Gets the value of {@code IdMotivo} property.
     *
     * @return the {@code IdMotivo} value
     */
    public String getIdMotivo() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.idMotivo));
    }

    /**
     * Gets the value of {@code IdTrecap} property.
     *
     * @return the {@code IdTrecap} value
     */
    public String getIdTrecap() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.idTrecap));
    }

    /**
     * Gets the value of {@code Invnr} property.
     *
     * @return the {@code Invnr} value
     */
    public String getInvnr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.invnr));
    }

    /**
     * Gets the value of {@code Ktx01} property.
     *
     * @return the {@code Ktx01} value
     */
    public String getKtx01() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.ktx01));
    }

    /**
     * Gets the value of {@code Lifnr} property.
     *
     * @return the {@code Lifnr} value
     */
    public String getLifnr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.lifnr));
    }

    /**
     * Gets the value of {@code Lote} property.
     *
     * @return the {@code Lote} value
     */
    public String getLote() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.lote));
    }

    /**
     * Gets the value of {@code Message} property.
     *
     * @return the {@code Message} value
     */
    public String getMessage() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.message));
    }

    /**
     * Gets the value of {@code MmOriginal} property.
     *
     * @return the {@code MmOriginal} value
     */
    public Integer getMmOriginal() {
        // MmOriginal is stored as an unsigned byte but handed out as Integer, so the caller sees 0
        // to 255 and not Java's signed byte range.
        return com.sap.cloud.mobile.odata.UnsignedByte.toNullable(this.getOptionalValue(PneusEnviar.mmOriginal));
    }

    /**
     * Gets the value of {@code Msgid} property.
     *
     * @return the {@code Msgid} value
     */
    public String getMsgid() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.msgid));
    }

    /**
     * Gets the value of {@code Msgnr} property.
     *
     * @return the {@code Msgnr} value
     */
    public String getMsgnr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.msgnr));
    }

    /**
     * Gets the value of {@code Msgtype} property.
     *
     * @return the {@code Msgtype} value
     */
    public String getMsgtype() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.msgtype));
    }

    /**
     * Gets the value of {@code Name} property.
     *
     * @return the {@code Name} value
     */
    public String getName() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.name));
    }

    /**
     * Gets the value of {@code NfEnvio} property.
     *
     * @return the {@code NfEnvio} value
     */
    public String getNfEnvio() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.nfEnvio));
    }

    /**
     * Gets the value of {@code NfReceb} property.
     *
     * @return the {@code NfReceb} value
     */
    public String getNfReceb() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.nfReceb));
    }

    /**
     * Gets old proxy from an update or delete request.
     *
     * @return the old proxy instance
     */
    public PneusEnviar getOld() {
        // This only holds a value on entities that come from an update or delete request; at other
        // times the cast receives whatever getOldEntity gives back.
        return Any_as_com_calvotra_sap_proxys_PneusEnviar.cast(this.getOldEntity());
    }

    /**
     * Gets the value of {@code Qmnum} property.
     *
     * @return the {@code Qmnum} value
     */
    public String getQmnum() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.qmnum));
    }

    /**
     * Gets the value of {@code State} property.
     *
     * @return the {@code State} value
     */
    public String getState() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.state));
    }

    /**
     * Gets the value of {@code Sulco01} property.
     *
     * @return the {@code Sulco01} value
     */
    public java.math.BigInteger getSulco01() {
        return com.sap.cloud.mobile.odata.IntegerValue.toNullable(this.getOptionalValue(PneusEnviar.sulco01));
    }

    /**
     * Gets the value of {@code Sulco02} property.
     *
     * @return the {@code Sulco02} value
     */
    public java.math.BigInteger getSulco02() {
        return com.sap.cloud.mobile.odata.IntegerValue.toNullable(this.getOptionalValue(PneusEnviar.sulco02));
    }

    /**
     * Gets the value of {@code Sulco03} property.
     *
     * @return the {@code Sulco03} value
     */
    public java.math.BigInteger getSulco03() {
        return com.sap.cloud.mobile.odata.IntegerValue.toNullable(this.getOptionalValue(PneusEnviar.sulco03));
    }

    /**
     * Gets the value of {@code Sulco04} property.
     *
     * @return the {@code Sulco04} value
     */
    public java.math.BigInteger getSulco04() {
        return com.sap.cloud.mobile.odata.IntegerValue.toNullable(this.getOptionalValue(PneusEnviar.sulco04));
    }

    /**
     * Gets the value of {@code Sulco05} property.
     *
     * @return the {@code Sulco05} value
     */
    public java.math.BigInteger getSulco05() {
        return com.sap.cloud.mobile.odata.IntegerValue.toNullable(this.getOptionalValue(PneusEnviar.sulco05));
    }

    /**
     * Gets the value of {@code Swerk} property.
     *
     * @return the {@code Swerk} value
     */
    public String getSwerk() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.swerk));
    }

    /**
     * Gets the value of {@code Txt30} property.
     *
     * @return the {@code Txt30} value
     */
    public String getTxt30() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.txt30));
    }

    /**
     * Gets the value of {@code UsrAcao} property.
     *
     * @return the {@code UsrAcao} value
     */
    public String getUsrAcao() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.usrAcao));
    }

    /**
     * Gets the value of {@code UsrEnvio} property.
     *
     * @return the {@code UsrEnvio} value
     */
    public String getUsrEnvio() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.usrEnvio));
    }

    /**
     * Gets the value of {@code ValorVenda} property.
     *
     * @return the {@code ValorVenda} value
     */
    public java.math.BigDecimal getValorVenda() {
        // Decimal properties come back as BigDecimal, so the scale sent by the service is kept and
        // nothing is rounded to double.
        return com.sap.cloud.mobile.odata.DecimalValue.toNullable(this.getOptionalValue(PneusEnviar.valorVenda));
    }

    /**
     * Gets the value of {@code VidaAtual} property.
     *
     * @return the {@code VidaAtual} value
     */
    public String getVidaAtual() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(this.getOptionalValue(PneusEnviar.vidaAtual));
    }

    /**
     * Gets the value of {@code Vlconserto} property.
     *
     * @return the {@code Vlconserto} value
     */
    public java.math.BigDecimal getVlconserto() {
        return com.sap.cloud.mobile.odata.DecimalValue.toNullable(this.getOptionalValue(PneusEnviar.vlconserto));
    }

    /**
     * Creates key instance for this entity type.
     *
     * @param equnr value of backing {@code Equnr}
     * @return the key instance
     */
    public static EntityKey key(final String equnr) {
        // The key holds only Equnr, so Equnr alone identifies an entity in this type. A null
        // argument is wrapped with ofNullable and not rejected.
        return new EntityKey().with("Equnr", StringValue.ofNullable(equnr));
    }

    /**
     * Converts a generic entity list into a list of this proxy type.
     * @param value the entity list
     * @return the typed list
     */
    public static List<PneusEnviar> list(final EntityValueList value) {
        // The typed list comes from converting the generic entity list; elements that are not
        // PneusEnviar are not filtered out here.
        return ListConverter.convert(value.toGeneric());
    }

    /**
     * Sets the value of {@code Aufnr} property.
     *
     * @param newValue the new {@code Aufnr} value
     */
    public void setAufnr(final String newValue) {
        // Passing null stores an explicit null and does not leave the old value in place. The same
        // holds for every ofNullable setter below.
        this.setOptionalValue(PneusEnviar.aufnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Calibragem} property.
     *
     * @param newValue the new {@code Calibragem} value
     */
    public void setCalibragem(final java.math.BigInteger newValue) {
        this.setOptionalValue(PneusEnviar.calibragem, IntegerValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Change} property.
     *
     * @param newValue the new {@code Change} value
     */
    public void setChange(final Boolean newValue) {
        this.setOptionalValue(PneusEnviar.change, BooleanValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code DesenhoPneu} property.
     *
     * @param newValue the new {@code DesenhoPneu} value
     */
    public void setDesenhoPneu(final String newValue) {
        this.setOptionalValue(PneusEnviar.desenhoPneu, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code DtAcao} property.
     *
     * @param newValue the new {@code DtAcao} value
     */
    public void setDtAcao(final com.sap.cloud.mobile.odata.LocalDateTime newValue) {
        // Date and time values are stored as given, without a wrapper; a null argument clears the
        // property.
        this.setOptionalValue(PneusEnviar.dtAcao, newValue);
    }

    /**
     * Sets the value of {@code DtEnvio} property.
     *
     * @param newValue the new {@code DtEnvio} value
     */
    public void setDtEnvio(final com.sap.cloud.mobile.odata.LocalDateTime newValue) {
        this.setOptionalValue(PneusEnviar.dtEnvio, newValue);
    }

    /**
     * Sets the value of {@code Equnr} property.
     *
     * @param newValue the new {@code Equnr} value
     */
    public void setEqunr(final String newValue) {
        // Equnr is the key property, and changing it on an existing entity changes which entity a
        // later update or delete targets.
        this.setOptionalValue(PneusEnviar.equnr, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Estat} property.
     *
     * @param newValue the new {@code Estat} value
     */
    public void setEstat(final String newValue) {
        this.setOptionalValue(PneusEnviar.estat, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code EstatAval} property.
     *
     * @param newValue the new {@code EstatAval} value
     */
    public void setEstatAval(final String newValue) {
        this.setOptionalValue(PneusEnviar.estatAval, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Evrtn} property.
     *
     * @param newValue the new {@code Evrtn} value
     */
    public void setEvrtn(final String newValue) {
        this.setOptionalValue(PneusEnviar.evrtn, com.sap.cloud.mobile.odata.StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Flag} property.
     *
     * @param newValue the new {@code Flag} value
     */
    public void setFlag(final String newValue) {
        this.setOptionalValue(PneusEnviar.flag, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Herst} property.
     *
     * @param newValue the new {@code Herst} value
     */
    public void setHerst(final String newValue) {
        this.setOptionalValue(PneusEnviar.herst, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code HrAcao} property.
     *
     * @param newValue the new {@code HrAcao} value
     */
    public void setHrAcao(final com.sap.cloud.mobile.odata.LocalTime newValue) {
        this.setOptionalValue(PneusEnviar.hrAcao, newValue);
    }

    /**
     * Sets the value of {@code HrEnvio} property.
     *
     * @param newValue the new {@code HrEnvio} value
     */
    public void setHrEnvio(final com.sap.cloud.mobile.odata.LocalTime newValue) {
        this.setOptionalValue(PneusEnviar.hrEnvio, newValue);
    }

    /**
     * Sets the value of {@code Icone} property.
     *
     * @param newValue the new {@code Icone} value
     */
    public void setIcone(final String newValue) {
        this.setOptionalValue(PneusEnviar.icone, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code IdAplicacao} property.
     *
     * @param newValue the new {@code IdAplicacao} value
     */
    public void setIdAplicacao(final String newValue) {
        this.setOptionalValue(PneusEnviar.idAplicacao, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code IdBandarolEnv} property.
     *
     * @param newValue the new {@code IdBandarolEnv} value
     */
    public void setIdBandarolEnv(final String newValue) {
        this.setOptionalValue(PneusEnviar.idBandarolEnv, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code IdBandarolRec} property.
     *
     * @param newValue the new {@code IdBandarolRec} value
     */
    public void setIdBandarolRec(final String newValue) {
        this.setOptionalValue(PneusEnviar.idBandarolRec, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code IdCausa} property.
     *
     * @param newValue the new {@code IdCausa} value
     */
    public void setIdCausa(final String newValue) {
        this.setOptionalValue(PneusEnviar.idCausa, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code IdCausa1} property.
     *
     * @param newValue the new {@code IdCausa1} value
     */
    public void setIdCausa1(final String newValue) {
        this.setOptionalValue(PneusEnviar.idCausa1, com.sap.cloud.mobile.odata.StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code IdCausa2} property.
     *
     * @param newValue the new {@code IdCausa2} value
     */
    public void setIdCausa2(final String newValue) {
        this.setOptionalValue(PneusEnviar.idCausa2, com.sap.cloud.mobile.odata.StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code IdDestino} property.
     *
     * @param newValue the new {@code IdDestino} value
     */
    public void setIdDestino(final String newValue) {
        this.setOptionalValue(PneusEnviar.idDestino, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code IdEstrutura} property.
     *
     * @param newValue the new {@code IdEstrutura} value
     */
    public void setIdEstrutura(final String newValue) {
        this.setOptionalValue(PneusEnviar.idEstrutura, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code IdMotivo} property.
     *
     * @param newValue the new {@code IdMotivo} value
     */
    public void setIdMotivo(final String newValue) {
        this.setOptionalValue(PneusEnviar.idMotivo, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code IdTrecap} property.
     *
     * @param newValue the new {@code IdTrecap} value
     */
    public void setIdTrecap(final String newValue) {
        this.setOptionalValue(PneusEnviar.idTrecap, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Invnr} property.
     *
     * @param newValue the new {@code Invnr} value
     */
    public void setInvnr(final String newValue) {
        this.setOptionalValue(PneusEnviar.invnr, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Ktx01} property.
     *
     * @param newValue the new {@code Ktx01} value
     */
    public void setKtx01(final String newValue) {
        this.setOptionalValue(PneusEnviar.ktx01, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Lifnr} property.
     *
     * @param newValue the new {@code Lifnr} value
     */
    public void setLifnr(final String newValue) {
        this.setOptionalValue(PneusEnviar.lifnr, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Lote} property.
     *
     * @param newValue the new {@code Lote} value
     */
    public void setLote(final String newValue) {
        this.setOptionalValue(PneusEnviar.lote, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Message} property.
     *
     * @param newValue the new {@code Message} value
     */
    public void setMessage(final String newValue) {
        this.setOptionalValue(PneusEnviar.message, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code MmOriginal} property.
     *
     * @param newValue the new {@code MmOriginal} value
     */
    public void setMmOriginal(final Integer newValue) {
        // The Integer is narrowed to an unsigned byte, so the stored value must fit in 0 to 255.
        this.setOptionalValue(PneusEnviar.mmOriginal, UnsignedByte.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Msgid} property.
     *
     * @param newValue the new {@code Msgid} value
     */
    public void setMsgid(final String newValue) {
        this.setOptionalValue(PneusEnviar.msgid, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Msgnr} property.
     *
     * @param newValue the new {@code Msgnr} value
     */
    public void setMsgnr(final String newValue) {
        this.setOptionalValue(PneusEnviar.msgnr, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Msgtype} property.
     *
     * @param newValue the new {@code Msgtype} value
     */
    public void setMsgtype(final String newValue) {
        this.setOptionalValue(PneusEnviar.msgtype, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Name} property.
     *
     * @param newValue the new {@code Name} value
     */
    public void setName(final String newValue) {
        this.setOptionalValue(PneusEnviar.name, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code NfEnvio} property.
     *
     * @param newValue the new {@code NfEnvio} value
     */
    public void setNfEnvio(final String newValue) {
        this.setOptionalValue(PneusEnviar.nfEnvio, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code NfReceb} property.
     *
     * @param newValue the new {@code NfReceb} value
     */
    public void setNfReceb(final String newValue) {
        this.setOptionalValue(PneusEnviar.nfReceb, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Qmnum} property.
     *
     * @param newValue the new {@code Qmnum} value
     */
    public void setQmnum(final String newValue) {
        this.setOptionalValue(PneusEnviar.qmnum, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code State} property.
     *
     * @param newValue the new {@code State} value
     */
    public void setState(final String newValue) {
        this.setOptionalValue(PneusEnviar.state, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Sulco01} property.
     *
     * @param newValue the new {@code Sulco01} value
     */
    public void setSulco01(final java.math.BigInteger newValue) {
        this.setOptionalValue(PneusEnviar.sulco01, IntegerValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Sulco02} property.
     *
     * @param newValue the new {@code Sulco02} value
     */
    public void setSulco02(final java.math.BigInteger newValue) {
        this.setOptionalValue(PneusEnviar.sulco02, IntegerValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Sulco03} property.
     *
     * @param newValue the new {@code Sulco03} value
     */
    public void setSulco03(final java.math.BigInteger newValue) {
        this.setOptionalValue(PneusEnviar.sulco03, IntegerValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Sulco04} property.
     *
     * @param newValue the new {@code Sulco04} value
     */
    public void setSulco04(final java.math.BigInteger newValue) {
        this.setOptionalValue(PneusEnviar.sulco04, IntegerValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Sulco05} property.
     *
     * @param newValue the new {@code Sulco05} value
     */
    public void setSulco05(final java.math.BigInteger newValue) {
        this.setOptionalValue(PneusEnviar.sulco05, IntegerValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Swerk} property.
     *
     * @param newValue the new {@code Swerk} value
     */
    public void setSwerk(final String newValue) {
        this.setOptionalValue(PneusEnviar.swerk, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Txt30} property.
     *
     * @param newValue the new {@code Txt30} value
     */
    public void setTxt30(final String newValue) {
        this.setOptionalValue(PneusEnviar.txt30, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code UsrAcao} property.
     *
     * @param newValue the new {@code UsrAcao} value
     */
    public void setUsrAcao(final String newValue) {
        this.setOptionalValue(PneusEnviar.usrAcao, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code UsrEnvio} property.
     *
     * @param newValue the new {@code UsrEnvio} value
     */
    public void setUsrEnvio(final String newValue) {
        this.setOptionalValue(PneusEnviar.usrEnvio, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code ValorVenda} property.
     *
     * @param newValue the new {@code ValorVenda} value
     */
    public void setValorVenda(final java.math.BigDecimal newValue) {
        this.setOptionalValue(PneusEnviar.valorVenda, DecimalValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code VidaAtual} property.
     *
     * @param newValue the new {@code VidaAtual} value
     */
    public void setVidaAtual(final String newValue) {
        this.setOptionalValue(PneusEnviar.vidaAtual, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of {@code Vlconserto} property.
     *
     * @param newValue the new {@code Vlconserto} value
     */
    public void setVlconserto(final java.math.BigDecimal newValue) {
        this.setOptionalValue(PneusEnviar.vlconserto, DecimalValue.ofNullable(newValue));
    }

    /**
     * Default Parcelable CREATOR instance.
     */
    public static final Parcelable.Creator<PneusEnviar> CREATOR = new Parcelable.Creator<PneusEnviar>() {
        /**
         * Creates a new proxy instance from a Parcel.
         *
         * @param in the Parcel to read from
         * @return the new proxy instance
         */
        @Override
        public PneusEnviar createFromParcel(Parcel in) {
            // Unparcelling rebuilds the entity by parsing the JSON string written by
            // writeToParcel, so a fresh provider bound to the service metadata document is needed
            // to resolve property names and types.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            // The context here only runs the local JSON query below; it does not contact the
            // service.
            PneusCalvotra context = new PneusCalvotra(provider);
            // The string read here must be the one written by writeToParcel, and reads must match
            // writes in order and count on the same Parcel.
            DataQuery query = FromJSON.entity(in.readString());
            // The entity set and type are set explicitly because the parsed JSON alone does not
            // fix which set and type the result belongs to.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.pneusEnviarSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.pneusEnviar);
            // getRequiredEntity is used instead of an optional lookup, so a parcel that yields no
            // entity fails here rather than handing back null.
            return (PneusEnviar) context.executeQuery(query).getRequiredEntity();
        }

        // The array is sized by the caller and left unfilled; this is the standard Parcelable
        // array factory.
        @Override
        public PneusEnviar[] newArray(int size) {
            // Every slot starts as null until the caller fills it.
            return new PneusEnviar[size];
        }
    };

    /**
     * Describes the kinds of special objects contained in this entity.
     * @return a value indicating the special objects
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, since the whole entity goes into the parcel as a single
        // string.
        return 0;
    }

    /**
    * @return {@code true} if this class is a proxy class implementation
    */
    @Override
    public boolean isProxy() {
        // This returns true so the library treats instances as typed proxies for this entity type
        // and not as generic entities.
        return true;
    }

    /**
     * Flattens this entity into a Parcel.
     *
     * @param dest The Parcel in which the entity object should be written
     * @param flags Additional flags that specify how the object should be written
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The entity is parcelled as one JSON string rather than field by field, so adding or
        // removing properties needs no change here; CREATOR must read it back with readString.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * These Property handles are looked up by name once, when the class loads, and every getter
     * and setter reads and writes through them. A name that does not match the metadata leaves the
     * field without a valid property, and accessors that use it will fail.
     */
    public static volatile com.sap.cloud.mobile.odata.Property equnr = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Equnr");    
    public static volatile com.sap.cloud.mobile.odata.Property idBandarolEnv = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("IdBandarolEnv");    
    public static volatile com.sap.cloud.mobile.odata.Property idCausa1 = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("IdCausa1");    
    public static volatile com.sap.cloud.mobile.odata.Property invnr = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Invnr");    
    public static volatile com.sap.cloud.mobile.odata.Property idBandarolRec = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("IdBandarolRec");    
    public static volatile com.sap.cloud.mobile.odata.Property idCausa2 = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("IdCausa2");    
    public static volatile com.sap.cloud.mobile.odata.Property herst = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Herst");    
    public static volatile com.sap.cloud.mobile.odata.Property ktx01 = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Ktx01");    
    public static volatile com.sap.cloud.mobile.odata.Property vidaAtual = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("VidaAtual");    
    public static volatile com.sap.cloud.mobile.odata.Property estat = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Estat");    
    public static volatile com.sap.cloud.mobile.odata.Property txt30 = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Txt30");    
    public static volatile com.sap.cloud.mobile.odata.Property dtAcao = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("DtAcao");    
    public static volatile com.sap.cloud.mobile.odata.Property hrAcao = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("HrAcao");    
    public static volatile com.sap.cloud.mobile.odata.Property usrAcao = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("UsrAcao");    
    public static volatile com.sap.cloud.mobile.odata.Property aufnr = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Aufnr");    
    public static volatile com.sap.cloud.mobile.odata.Property lifnr = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Lifnr");    
    public static volatile com.sap.cloud.mobile.odata.Property evrtn = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Evrtn");    
    public static volatile com.sap.cloud.mobile.odata.Property qmnum = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Qmnum");    
    public static volatile com.sap.cloud.mobile.odata.Property nfEnvio = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("NfEnvio");    
    public static volatile com.sap.cloud.mobile.odata.Property nfReceb = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("NfReceb");    
    public static volatile com.sap.cloud.mobile.odata.Property estatAval = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("EstatAval");    
    public static volatile com.sap.cloud.mobile.odata.Property valorVenda = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("ValorVenda");    
    public static volatile com.sap.cloud.mobile.odata.Property flag = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Flag");    
    public static volatile com.sap.cloud.mobile.odata.Property name = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Name");    
    public static volatile com.sap.cloud.mobile.odata.Property idDestino = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("IdDestino");    
    public static volatile com.sap.cloud.mobile.odata.Property idMotivo = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("IdMotivo");    
    public static volatile com.sap.cloud.mobile.odata.Property idCausa = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("IdCausa");    
    public static volatile com.sap.cloud.mobile.odata.Property vlconserto = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Vlconserto");    
    public static volatile com.sap.cloud.mobile.odata.Property usrEnvio = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("UsrEnvio");    
    public static volatile com.sap.cloud.mobile.odata.Property dtEnvio = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("DtEnvio");    
    public static volatile com.sap.cloud.mobile.odata.Property hrEnvio = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("HrEnvio");    
    public static volatile com.sap.cloud.mobile.odata.Property sulco01 = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Sulco01");    
    public static volatile com.sap.cloud.mobile.odata.Property sulco02 = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Sulco02");    
    public static volatile com.sap.cloud.mobile.odata.Property sulco03 = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Sulco03");    
    public static volatile com.sap.cloud.mobile.odata.Property sulco04 = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Sulco04");    
    public static volatile com.sap.cloud.mobile.odata.Property sulco05 = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Sulco05");    
    public static volatile com.sap.cloud.mobile.odata.Property idAplicacao = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("IdAplicacao");    
    public static volatile com.sap.cloud.mobile.odata.Property idEstrutura = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("IdEstrutura");    
    public static volatile com.sap.cloud.mobile.odata.Property mmOriginal = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("MmOriginal");    
    public static volatile com.sap.cloud.mobile.odata.Property desenhoPneu = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("DesenhoPneu");    
    public static volatile com.sap.cloud.mobile.odata.Property idTrecap = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("IdTrecap");    
    public static volatile com.sap.cloud.mobile.odata.Property calibragem = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Calibragem");    
    public static volatile com.sap.cloud.mobile.odata.Property swerk = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Swerk");    
    public static volatile com.sap.cloud.mobile.odata.Property lote = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Lote");    
    public static volatile com.sap.cloud.mobile.odata.Property msgtype = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Msgtype");    
    public static volatile com.sap.cloud.mobile.odata.Property msgid = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Msgid");    
    public static volatile com.sap.cloud.mobile.odata.Property msgnr = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Msgnr");    
    public static volatile com.sap.cloud.mobile.odata.Property message = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Message");    
    public static volatile com.sap.cloud.mobile.odata.Property icone = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Icone");    
    public static volatile com.sap.cloud.mobile.odata.Property state = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("State");    
    public static volatile com.sap.cloud.mobile.odata.Property change = PneusCalvotraMetadata.EntityTypes.pneusEnviar.getProperty("Change");    
}
