/*
 * Typed proxy for one OData entity of the historicoServicoPneu type defined in
 * PneusCalvotraMetadata. Every value lives in the generic EntityValue base and is reached through
 * Java getters and setters. Each static Property handle is looked up by its metadata name when the
 * class is initialized. Each accessor pair converts between plain Java values (String, BigDecimal,
 * Boolean) or the library's date and time values and the base class's optional property storage.
 * Entities are addressed by a two-part key built from Equnr and Seq. For Android, writeToParcel
 * flattens an instance to a JSON string, and CREATOR rebuilds it by parsing that string against
 * the same metadata and running it as a query through a locally created PneusCalvotra service.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_HistoricoServicoPneu;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.math.BigDecimal;
import java.util.List;

/**
 *
 * Proxy Class for Entity HistoricoServicoPneu EntityType.
 *
 */
public class HistoricoServicoPneu extends EntityValue implements Parcelable {

    /**
     * Always reports true, marking each instance as a generated typed proxy rather than a bare
     * EntityValue.
     */
    @Override
    public boolean isProxy() {
        return true;
    }



    /**
     * Delegates with explicitDefaults set to true, so new HistoricoServicoPneu() and new
     * HistoricoServicoPneu(true) build the same object; CREATOR uses neither, since it takes its
     * instance from a query result.
     */
    public HistoricoServicoPneu() {
        this(true);
    }

    /**
     * Binds the instance to the historicoServicoPneu entity type, the same type every Property
     * handle below is looked up from; the flag is handed to EntityValue unchanged.
     */
    public HistoricoServicoPneu(boolean explicitDefaults) {
       super(explicitDefaults, PneusCalvotraMetadata.EntityTypes.historicoServicoPneu);
    }

    /**
     * Duplicates the entity through the base class's copyEntity and narrows the untyped result
     * back to HistoricoServicoPneu with the generated caster, so callers get a proxy without
     * writing a Java cast.
     */
    public HistoricoServicoPneu copy() {
        return Any_as_com_calvotra_sap_proxys_HistoricoServicoPneu.cast(copyEntity());
    }

    /**
     * Applies the same narrowing as copy to the base class's getOldEntity result, so the old state
     * can be read through the same typed getters.
     */
    public HistoricoServicoPneu getOld() {
        return Any_as_com_calvotra_sap_proxys_HistoricoServicoPneu.cast(getOldEntity());
    }



    /**
     * Builds the composite key in a fixed order, Equnr first and then Seq, with the names spelled
     * as in the metadata. For example, key("1000", "0001") yields an EntityKey holding Equnr =
     * "1000" and Seq = "0001". Both parts go through StringValue.ofNullable, so this method does
     * not itself reject a null argument.
     */
    public static EntityKey key(String pEqunr, String pSeq) {
        return new EntityKey().with("Equnr", StringValue.ofNullable(pEqunr)).with("Seq", StringValue.ofNullable(pSeq));
    }

    /**
     * Hands the list's generic form to ListConverter.convert and returns it as
     * List<HistoricoServicoPneu>, so every element is expected to already be an instance of this
     * proxy.
     */
    public static List<HistoricoServicoPneu> list(EntityValueList list) {
        return ListConverter.convert(list.toGeneric());
    }

    /** Id Mtdes */
    public static volatile Property idMtdes = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("IdMtdes");

    /**
     * Like every String getter in this class, reads the property as an optional value and unwraps
     * it with StringValue.toNullable, so an unset property can surface as a Java null.
     */
    public String getIdMtdes() {
        return StringValue.toNullable(getOptionalValue(idMtdes));
    }

    /**
     * Like every String setter in this class, wraps the argument with StringValue.ofNullable
     * before storing it through setOptionalValue, so null is an accepted argument.
     */
    public void setIdMtdes(String value) {
        setOptionalValue(idMtdes, StringValue.ofNullable(value));
    }

    /** Mandt */
    public static volatile Property mandt = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Mandt");

    public String getMandt() {
        return StringValue.toNullable(getOptionalValue(mandt));
    }

    public void setMandt(String value) {
        setOptionalValue(mandt, StringValue.ofNullable(value));
    }

    /** Equnr */
    public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Equnr");

    /**
     * Equnr is the first component of the key built by key(), so the value read here is the one to
     * pass as pEqunr when addressing this entity.
     */
    public String getEqunr() {
        return StringValue.toNullable(getOptionalValue(equnr));
    }

    public void setEqunr(String value) {
        setOptionalValue(equnr, StringValue.ofNullable(value));
    }

    /** Seq */
    public static volatile Property seq = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Seq");

    /**
     * Seq is the second key component, passed as pSeq to key(); it is held as a String, not a
     * number.
     */
    public String getSeq() {
        return StringValue.toNullable(getOptionalValue(seq));
    }

    public void setSeq(String value) {
        setOptionalValue(seq, StringValue.ofNullable(value));
    }

    /** Vida Atual */
    public static volatile Property vidaAtual = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("VidaAtual");

    public String getVidaAtual() {
        return StringValue.toNullable(getOptionalValue(vidaAtual));
    }

    public void setVidaAtual(String value) {
        setOptionalValue(vidaAtual, StringValue.ofNullable(value));
    }

    /** Dt Aloc */
    public static volatile Property dtAloc = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("DtAloc");

    /**
     * Date values are not unwrapped into a Java date class: LocalDateTime.castOptional narrows the
     * stored value and keeps the library's own LocalDateTime type.
     */
    public LocalDateTime getDtAloc() {
        return LocalDateTime.castOptional(getOptionalValue(dtAloc));
    }

    /**
     * Stores the LocalDateTime as given, because it is already a library value that
     * setOptionalValue accepts; no ofNullable wrapping is needed.
     */
    public void setDtAloc(LocalDateTime value) {
        setOptionalValue(dtAloc, value);
    }

    /** Hr Aloc */
    public static volatile Property hrAloc = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("HrAloc");

    /**
     * HrAloc holds the time of day apart from DtAloc and is read with LocalTime.castOptional. This
     * pair, like DtEnvio/HrEnvio, DtReceb/HrReceb and Aedat/Hrmod, is stored as two independent
     * properties, so setting one never updates the other.
     */
    public LocalTime getHrAloc() {
        return LocalTime.castOptional(getOptionalValue(hrAloc));
    }

    public void setHrAloc(LocalTime value) {
        setOptionalValue(hrAloc, value);
    }

    /** Usr Aloc */
    public static volatile Property usrAloc = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("UsrAloc");

    public String getUsrAloc() {
        return StringValue.toNullable(getOptionalValue(usrAloc));
    }

    public void setUsrAloc(String value) {
        setOptionalValue(usrAloc, StringValue.ofNullable(value));
    }

    /** Hequi */
    public static volatile Property hequi = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Hequi");

    public String getHequi() {
        return StringValue.toNullable(getOptionalValue(hequi));
    }

    public void setHequi(String value) {
        setOptionalValue(hequi, StringValue.ofNullable(value));
    }

    /** Cav */
    public static volatile Property cav = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Cav");

    public String getCav() {
        return StringValue.toNullable(getOptionalValue(cav));
    }

    public void setCav(String value) {
        setOptionalValue(cav, StringValue.ofNullable(value));
    }

    /** Eixo */
    public static volatile Property eixo = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Eixo");

    public String getEixo() {
        return StringValue.toNullable(getOptionalValue(eixo));
    }

    public void setEixo(String value) {
        setOptionalValue(eixo, StringValue.ofNullable(value));
    }

    /** Posicao */
    public static volatile Property posicao = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Posicao");

    public String getPosicao() {
        return StringValue.toNullable(getOptionalValue(posicao));
    }

    public void setPosicao(String value) {
        setOptionalValue(posicao, StringValue.ofNullable(value));
    }

    /** Hodo Inicial */
    public static volatile Property hodoInicial = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("HodoInicial");

    /**
     * Decimal properties are read through DecimalValue.toNullable into a BigDecimal, so values
     * keep their exact decimal scale rather than passing through double.
     */
    public BigDecimal getHodoInicial() {
        return DecimalValue.toNullable(getOptionalValue(hodoInicial));
    }

    public void setHodoInicial(BigDecimal value) {
        setOptionalValue(hodoInicial, DecimalValue.ofNullable(value));
    }

    /** Hodo Final */
    public static volatile Property hodoFinal = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("HodoFinal");

    public BigDecimal getHodoFinal() {
        return DecimalValue.toNullable(getOptionalValue(hodoFinal));
    }

    public void setHodoFinal(BigDecimal value) {
        setOptionalValue(hodoFinal, DecimalValue.ofNullable(value));
    }

    /** Hodo Total */
    public static volatile Property hodoTotal = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("HodoTotal");

    /**
     * HodoTotal is stored as its own property; nothing in this class derives it from HodoInicial
     * and HodoFinal, so changing those two leaves it as it was.
     */
    public BigDecimal getHodoTotal() {
        return DecimalValue.toNullable(getOptionalValue(hodoTotal));
    }

    public void setHodoTotal(BigDecimal value) {
        setOptionalValue(hodoTotal, DecimalValue.ofNullable(value));
    }

    /** Id Motivo */
    public static volatile Property idMotivo = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("IdMotivo");

    public String getIdMotivo() {
        return StringValue.toNullable(getOptionalValue(idMotivo));
    }

    public void setIdMotivo(String value) {
        setOptionalValue(idMotivo, StringValue.ofNullable(value));
    }

    /** Id Destino */
    public static volatile Property idDestino = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("IdDestino");

    public String getIdDestino() {
        return StringValue.toNullable(getOptionalValue(idDestino));
    }

    public void setIdDestino(String value) {
        setOptionalValue(idDestino, StringValue.ofNullable(value));
    }

    /** Id Causa */
    public static volatile Property idCausa = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("IdCausa");

    public String getIdCausa() {
        return StringValue.toNullable(getOptionalValue(idCausa));
    }

    public void setIdCausa(String value) {
        setOptionalValue(idCausa, StringValue.ofNullable(value));
    }

    /** Observacao */
    public static volatile Property observacao = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Observacao");

    public String getObservacao() {
        return StringValue.toNullable(getOptionalValue(observacao));
    }

    public void setObservacao(String value) {
        setOptionalValue(observacao, StringValue.ofNullable(value));
    }

    /** Tp Aloc */
    public static volatile Property tpAloc = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("TpAloc");

    public String getTpAloc() {
        return StringValue.toNullable(getOptionalValue(tpAloc));
    }

    public void setTpAloc(String value) {
        setOptionalValue(tpAloc, StringValue.ofNullable(value));
    }

    /** Stat */
    public static volatile Property stat = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Stat");

    public String getStat() {
        return StringValue.toNullable(getOptionalValue(stat));
    }

    public void setStat(String value) {
        setOptionalValue(stat, StringValue.ofNullable(value));
    }

    /** Iloan */
    public static volatile Property iloan = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Iloan");

    public String getIloan() {
        return StringValue.toNullable(getOptionalValue(iloan));
    }

    public void setIloan(String value) {
        setOptionalValue(iloan, StringValue.ofNullable(value));
    }

    /** Aufnr */
    public static volatile Property aufnr = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Aufnr");

    public String getAufnr() {
        return StringValue.toNullable(getOptionalValue(aufnr));
    }

    public void setAufnr(String value) {
        setOptionalValue(aufnr, StringValue.ofNullable(value));
    }

    /** Vlequi */
    public static volatile Property vlequi = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Vlequi");

    public BigDecimal getVlequi() {
        return DecimalValue.toNullable(getOptionalValue(vlequi));
    }

    public void setVlequi(BigDecimal value) {
        setOptionalValue(vlequi, DecimalValue.ofNullable(value));
    }

    /** Vlconserto */
    public static volatile Property vlconserto = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Vlconserto");

    public BigDecimal getVlconserto() {
        return DecimalValue.toNullable(getOptionalValue(vlconserto));
    }

    public void setVlconserto(BigDecimal value) {
        setOptionalValue(vlconserto, DecimalValue.ofNullable(value));
    }

    /** Lifnr */
    public static volatile Property lifnr = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Lifnr");

    public String getLifnr() {
        return StringValue.toNullable(getOptionalValue(lifnr));
    }

    public void setLifnr(String value) {
        setOptionalValue(lifnr, StringValue.ofNullable(value));
    }

    /** Nf Envio */
    public static volatile Property nfEnvio = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("NfEnvio");

    public String getNfEnvio() {
        return StringValue.toNullable(getOptionalValue(nfEnvio));
    }

    public void setNfEnvio(String value) {
        setOptionalValue(nfEnvio, StringValue.ofNullable(value));
    }

    /** Usr Envio */
    public static volatile Property usrEnvio = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("UsrEnvio");

    public String getUsrEnvio() {
        return StringValue.toNullable(getOptionalValue(usrEnvio));
    }

    public void setUsrEnvio(String value) {
        setOptionalValue(usrEnvio, StringValue.ofNullable(value));
    }

    /** Dt Envio */
    public static volatile Property dtEnvio = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("DtEnvio");

    public LocalDateTime getDtEnvio() {
        return LocalDateTime.castOptional(getOptionalValue(dtEnvio));
    }

    public void setDtEnvio(LocalDateTime value) {
        setOptionalValue(dtEnvio, value);
    }

    /** Hr Envio */
    public static volatile Property hrEnvio = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("HrEnvio");

    public LocalTime getHrEnvio() {
        return LocalTime.castOptional(getOptionalValue(hrEnvio));
    }

    public void setHrEnvio(LocalTime value) {
        setOptionalValue(hrEnvio, value);
    }

    /** Nf Receb */
    public static volatile Property nfReceb = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("NfReceb");

    public String getNfReceb() {
        return StringValue.toNullable(getOptionalValue(nfReceb));
    }

    public void setNfReceb(String value) {
        setOptionalValue(nfReceb, StringValue.ofNullable(value));
    }

    /** Usr Receb */
    public static volatile Property usrReceb = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("UsrReceb");

    public String getUsrReceb() {
        return StringValue.toNullable(getOptionalValue(usrReceb));
    }

    public void setUsrReceb(String value) {
        setOptionalValue(usrReceb, StringValue.ofNullable(value));
    }

    /** Dt Receb */
    public static volatile Property dtReceb = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("DtReceb");

    public LocalDateTime getDtReceb() {
        return LocalDateTime.castOptional(getOptionalValue(dtReceb));
    }

    public void setDtReceb(LocalDateTime value) {
        setOptionalValue(dtReceb, value);
    }

    /** Hr Receb */
    public static volatile Property hrReceb = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("HrReceb");

    public LocalTime getHrReceb() {
        return LocalTime.castOptional(getOptionalValue(hrReceb));
    }

    public void setHrReceb(LocalTime value) {
        setOptionalValue(hrReceb, value);
    }

    /** Pendconf */
    public static volatile Property pendconf = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Pendconf");

    /**
     * Pendconf is the only boolean property here; it returns a boxed Boolean, so an unset value
     * can come back as null, distinct from false.
     */
    public Boolean getPendconf() {
        return BooleanValue.toNullable(getOptionalValue(pendconf));
    }

    /**
     * Wraps the boxed argument with BooleanValue.ofNullable, accepting null in the same way as the
     * other setters.
     */
    public void setPendconf(Boolean value) {
        setOptionalValue(pendconf, BooleanValue.ofNullable(value));
    }

    /** Ernam */
    public static volatile Property ernam = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Ernam");

    public String getErnam() {
        return StringValue.toNullable(getOptionalValue(ernam));
    }

    public void setErnam(String value) {
        setOptionalValue(ernam, StringValue.ofNullable(value));
    }

    /** Aedat */
    public static volatile Property aedat = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Aedat");

    /**
     * Aedat and Hrmod form another date/time pair, read the same way as DtAloc and HrAloc.
     */
    public LocalDateTime getAedat() {
        return LocalDateTime.castOptional(getOptionalValue(aedat));
    }

    public void setAedat(LocalDateTime value) {
        setOptionalValue(aedat, value);
    }

    /** Hrmod */
    public static volatile Property hrmod = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Hrmod");

    public LocalTime getHrmod() {
        return LocalTime.castOptional(getOptionalValue(hrmod));
    }

    public void setHrmod(LocalTime value) {
        setOptionalValue(hrmod, value);
    }

    /** Delta */
    public static volatile Property delta = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Delta");

    /**
     * Delta is a decimal property handled like the odometer values, with no calculation in this
     * class.
     */
    public BigDecimal getDelta() {
        return DecimalValue.toNullable(getOptionalValue(delta));
    }

    public void setDelta(BigDecimal value) {
        setOptionalValue(delta, DecimalValue.ofNullable(value));
    }

    /** Desc Pneu */
    public static volatile Property descPneu = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("DescPneu");

    public String getDescPneu() {
        return StringValue.toNullable(getOptionalValue(descPneu));
    }

    public void setDescPneu(String value) {
        setOptionalValue(descPneu, StringValue.ofNullable(value));
    }

    /** Desc Veiculo */
    public static volatile Property descVeiculo = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("DescVeiculo");

    public String getDescVeiculo() {
        return StringValue.toNullable(getOptionalValue(descVeiculo));
    }

    public void setDescVeiculo(String value) {
        setOptionalValue(descVeiculo, StringValue.ofNullable(value));
    }

    /** Invnr */
    public static volatile Property invnr = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Invnr");

    public String getInvnr() {
        return StringValue.toNullable(getOptionalValue(invnr));
    }

    public void setInvnr(String value) {
        setOptionalValue(invnr, StringValue.ofNullable(value));
    }

    /** License Num */
    public static volatile Property licenseNum = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("LicenseNum");

    public String getLicenseNum() {
        return StringValue.toNullable(getOptionalValue(licenseNum));
    }

    public void setLicenseNum(String value) {
        setOptionalValue(licenseNum, StringValue.ofNullable(value));
    }

    /** Desc Motivo */
    public static volatile Property descMotivo = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("DescMotivo");

    public String getDescMotivo() {
        return StringValue.toNullable(getOptionalValue(descMotivo));
    }

    public void setDescMotivo(String value) {
        setOptionalValue(descMotivo, StringValue.ofNullable(value));
    }

    /** Desc Causa */
    public static volatile Property descCausa = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("DescCausa");

    public String getDescCausa() {
        return StringValue.toNullable(getOptionalValue(descCausa));
    }

    public void setDescCausa(String value) {
        setOptionalValue(descCausa, StringValue.ofNullable(value));
    }

    /** Desc Destino */
    public static volatile Property descDestino = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("DescDestino");

    public String getDescDestino() {
        return StringValue.toNullable(getOptionalValue(descDestino));
    }

    public void setDescDestino(String value) {
        setOptionalValue(descDestino, StringValue.ofNullable(value));
    }

    /** Estat */
    public static volatile Property estat = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Estat");

    public String getEstat() {
        return StringValue.toNullable(getOptionalValue(estat));
    }

    public void setEstat(String value) {
        setOptionalValue(estat, StringValue.ofNullable(value));
    }

    /** Txt30 */
    public static volatile Property txt30 = PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.getProperty("Txt30");

    /**
     * Txt30 is the last property. A new property follows the same pattern: a static Property
     * looked up by its exact metadata name, plus a getter and setter converting through the
     * matching value class.
     */
    public String getTxt30() {
        return StringValue.toNullable(getOptionalValue(txt30));
    }

    public void setTxt30(String value) {
        setOptionalValue(txt30, StringValue.ofNullable(value));
    }




    // android.os.Parcelable
    @Override
    public int describeContents() {
        // Returns 0, the Parcelable value for contents that carry no special objects such as file
        // descriptors; the parcel holds only a string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out,  int flags) {
        // The whole entity travels as one JSON string produced by ToJSON.entity with the option
        // argument 32. CREATOR reads back exactly one string, so anything written here must be
        // mirrored in createFromParcel.
        out.writeString(ToJSON.entity(this, 32));
    }

    /**
     * Android looks up this static field by its required name, CREATOR, to rebuild instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<HistoricoServicoPneu> CREATOR = new Parcelable.Creator<HistoricoServicoPneu>() {

        @Override
        public HistoricoServicoPneu createFromParcel(Parcel in) {
            // A new JsonEntityProvider bound to the metadata document, and a new PneusCalvotra
            // service on it, are built on every call, so unparceling shares no state between
            // calls.
            final JsonEntityProvider defaultProvider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            final PneusCalvotra pneusCalvotra = new PneusCalvotra(defaultProvider);
            // Parses the JSON string written by writeToParcel into a DataQuery. The entity set and
            // type are set next so that executing the query yields an entity of this type from
            // historicoServicoPneuSet.
            final DataQuery query = FromJSON.entity(in.readString());
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.historicoServicoPneuSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.historicoServicoPneu);
            // getRequiredEntity takes the entity from the query result, and the Java cast narrows
            // it; that cast depends on the query having been targeted at the historicoServicoPneu
            // type above.
            return (HistoricoServicoPneu) pneusCalvotra.executeQuery(query).getRequiredEntity();
        }

        @Override
        public HistoricoServicoPneu[] newArray(int size) {
            // Standard Parcelable array factory; the elements start as null.
            return new HistoricoServicoPneu[size];
        }
    };


}
