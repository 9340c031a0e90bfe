/*
 * Wraps one record of the pneusMovimentados OData entity type as a typed Java object that Android
 * components can pass to each other in a Parcel. Static Property handles are resolved from
 * PneusCalvotraMetadata when the class loads. Each property getter and setter uses one of these
 * handles to read or write the inherited EntityValue storage. Strings, Booleans and BigDecimals
 * are converted to and from their OData value wrappers, while date and time values are stored as
 * they are. Parceling goes through JSON: writeToParcel stores the whole entity as one string, and
 * CREATOR rebuilds it by running a query on a JSON-backed service built from the same metadata
 * document, so both sides rely on that metadata describing the same properties.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusMovimentados;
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
 * Holds no Java fields per instance, so every value lives in the inherited entity storage and is
 * keyed by the static Property handles below.
 */
public class PneusMovimentados extends EntityValue implements Parcelable {
    /**
     * Reports to the base class that this object is a typed proxy. The answer is the constant true
     * for every instance, whichever constructor made it.
     */
    @Override
    public boolean isProxy() {
        return true;
    }

    /**
     * Android's Parcelable contract looks up a public static field named CREATOR to rebuild
     * instances. Because of that, this field's name and modifiers must stay as they are.
     */
    public final static Creator<PneusMovimentados> CREATOR = new Creator<PneusMovimentados>() {
        @Override
        public PneusMovimentados createFromParcel(Parcel parcel) {
            // A fresh provider and service are built on every call. They are tied to the metadata
            // document so that the JSON can be read against the declared entity types and property
            // names.
            JsonEntityProvider jsonEntityProvider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(jsonEntityProvider);
            // Reads exactly one string, which matches the single writeString in writeToParcel. If
            // more data is added to the parcel, reads and writes must stay in the same order.
            DataQuery dataQuery = FromJSON.entity(parcel.readString());
               // Setting both the entity set and the entity type makes the service decode the JSON
               // as a pneusMovimentados entity. That is what lets the cast on the return line
               // succeed.
               dataQuery.setEntitySet(PneusCalvotraMetadata.EntitySets.pneusMovimentadosSet);
               dataQuery.setEntityType(PneusCalvotraMetadata.EntityTypes.pneusMovimentados);
            // getRequiredEntity asks for the single entity decoded from the string. The cast to
            // this class relies on the entity type chosen two lines above.
            return (PneusMovimentados)service.executeQuery(dataQuery).getRequiredEntity();
        }

        // Required by Parcelable for building typed arrays. It only allocates an array of length
        // i, and every slot stays null.
        @Override
        public PneusMovimentados[] newArray(int i) {
            return new PneusMovimentados[i];
        }
    };

    /**
     * Each property handle is looked up by its metadata name when the class loads. The quoted
     * names must match the entity type in PneusCalvotraMetadata exactly, or the handle used by the
     * matching getter and setter will not refer to that property.
     */
    static public volatile Property change = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Change");
    static public volatile Property idMtdes = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("IdMtdes");
    /**
     * Equnr is the only property named in key(). Renaming it in the metadata would affect both
     * this handle and the key built there.
     */
    static public volatile Property equnr = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Equnr");
    static public volatile Property seq = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Seq");
    static public volatile Property vidaAtual = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("VidaAtual");
    static public volatile Property dtAloc = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("DtAloc");
    static public volatile Property hrAloc = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("HrAloc");
    static public volatile Property usrAloc = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("UsrAloc");
    static public volatile Property hequi = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Hequi");
    static public volatile Property cav = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Cav");
    static public volatile Property eixo = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Eixo");
    static public volatile Property posicao = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Posicao");
    static public volatile Property hodoInicial = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("HodoInicial");
    static public volatile Property hodoFinal = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("HodoFinal");
    static public volatile Property hodoTotal = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("HodoTotal");
    static public volatile Property idMotivo = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("IdMotivo");
    static public volatile Property idDestino = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("IdDestino");
    static public volatile Property idCausa = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("IdCausa");
    static public volatile Property observacao = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Observacao");
    static public volatile Property tpAloc = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("TpAloc");
    static public volatile Property stat = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Stat");
    static public volatile Property iloan = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Iloan");
    static public volatile Property aufnr = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Aufnr");
    static public volatile Property vlequi = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Vlequi");
    static public volatile Property vlconserto = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Vlconserto");
    static public volatile Property lifnr = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Lifnr");
    static public volatile Property nfEnvio = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("NfEnvio");
    static public volatile Property usrEnvio = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("UsrEnvio");
    static public volatile Property dtEnvio = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("DtEnvio");
    static public volatile Property hrEnvio = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("HrEnvio");
    static public volatile Property nfReceb = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("NfReceb");
    static public volatile Property usrReceb = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("UsrReceb");
    static public volatile Property dtReceb = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("DtReceb");
    static public volatile Property hrReceb = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("HrReceb");
    static public volatile Property pendconf = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Pendconf");
    static public volatile Property ernam = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Ernam");
    static public volatile Property aedat = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Aedat");
    static public volatile Property hrmod = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Hrmod");
    static public volatile Property delta = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Delta");
    static public volatile Property descPneu = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("DescPneu");
    static public volatile Property descVeiculo = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("DescVeiculo");
    static public volatile Property invnr = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Invnr");
    static public volatile Property licenseNum = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("LicenseNum");
    static public volatile Property descMotivo = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("DescMotivo");
    static public volatile Property descCausa = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("DescCausa");
    static public volatile Property descDestino = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("DescDestino");
    static public volatile Property estat = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Estat");
    static public volatile Property txt30 = PneusCalvotraMetadata.EntityTypes.pneusMovimentados.getProperty("Txt30");

    /**
     * Delegates with newEntity set to true, so the base class is told that this object is a new
     * entity of the pneusMovimentados type.
     */
    public PneusMovimentados() {
        this(true);
    }

    /**
     * The entity type passed here is the same one the static Property handles come from. That
     * keeps every getter and setter of this instance working against the right property set.
     */
    public PneusMovimentados(boolean newEntity) {
        super(newEntity, PneusCalvotraMetadata.EntityTypes.pneusMovimentados);
    }

    /**
     * copyEntity is declared on the base class and returns a general entity. The helper cast turns
     * the copy back into this class, so callers can use the typed accessors on it.
     */
    public PneusMovimentados copy() {
        return Any_as_com_calvotra_sap_proxys_PneusMovimentados.cast(copyEntity());
    }

    /**
     * Date and time properties use castOptional instead of toNullable, because LocalDateTime is
     * itself the stored value type. For the same reason, the matching setters store the argument
     * without wrapping it.
     */
    public LocalDateTime getAedat() {
        return LocalDateTime.castOptional(getOptionalValue(aedat));
    }

    public String getAufnr() {
        // toNullable unwraps the stored StringValue into a plain String. All String getters below
        // follow this same pattern with their own handle.
        return StringValue.toNullable(getOptionalValue(aufnr));
    }

    public String getCav() {
        return StringValue.toNullable(getOptionalValue(cav));
    }

    /**
     * Returns a boxed Boolean rather than a primitive, so a property that holds no value can come
     * back as null instead of a default false.
     */
    public Boolean getChange() {
        return BooleanValue.toNullable(getOptionalValue(change));
    }

    /**
     * Decimal properties come back as BigDecimal, which keeps the exact scale of the stored value.
     * For example, 12.50 stays 12.50 and is not turned into a binary floating-point number.
     */
    public BigDecimal getDelta() {
        return DecimalValue.toNullable(getOptionalValue(delta));
    }

    public String getDescCausa() {
        return StringValue.toNullable(getOptionalValue(descCausa));
    }

    public String getDescDestino() {
        return StringValue.toNullable(getOptionalValue(descDestino));
    }

    public String getDescMotivo() {
        return StringValue.toNullable(getOptionalValue(descMotivo));
    }

    public String getDescPneu() {
        return StringValue.toNullable(getOptionalValue(descPneu));
    }

    public String getDescVeiculo() {
        return StringValue.toNullable(getOptionalValue(descVeiculo));
    }

    public LocalDateTime getDtAloc() {
        return LocalDateTime.castOptional(getOptionalValue(dtAloc));
    }

    public LocalDateTime getDtEnvio() {
        return LocalDateTime.castOptional(getOptionalValue(dtEnvio));
    }

    public LocalDateTime getDtReceb() {
        return LocalDateTime.castOptional(getOptionalValue(dtReceb));
    }

    public String getEixo() {
        return StringValue.toNullable(getOptionalValue(eixo));
    }

    public String getEqunr() {
        return StringValue.toNullable(getOptionalValue(equnr));
    }

    public String getErnam() {
        return StringValue.toNullable(getOptionalValue(ernam));
    }

    public String getEstat() {
        return StringValue.toNullable(getOptionalValue(estat));
    }

    public String getHequi() {
        return StringValue.toNullable(getOptionalValue(hequi));
    }

    public BigDecimal getHodoFinal() {
        return DecimalValue.toNullable(getOptionalValue(hodoFinal));
    }

    public BigDecimal getHodoInicial() {
        return DecimalValue.toNullable(getOptionalValue(hodoInicial));
    }

    public BigDecimal getHodoTotal() {
        return DecimalValue.toNullable(getOptionalValue(hodoTotal));
    }

    /**
     * Time-of-day properties use LocalTime.castOptional, which mirrors the LocalDateTime getters
     * for the date properties.
     */
    public LocalTime getHrAloc() {
        return LocalTime.castOptional(getOptionalValue(hrAloc));
    }

    public LocalTime getHrEnvio() {
        return LocalTime.castOptional(getOptionalValue(hrEnvio));
    }

    public LocalTime getHrReceb() {
        return LocalTime.castOptional(getOptionalValue(hrReceb));
    }

    public LocalTime getHrmod() {
        return LocalTime.castOptional(getOptionalValue(hrmod));
    }

    public String getIdCausa() {
        return StringValue.toNullable(getOptionalValue(idCausa));
    }

    public String getIdDestino() {
        return StringValue.toNullable(getOptionalValue(idDestino));
    }

    public String getIdMotivo() {
        return StringValue.toNullable(getOptionalValue(idMotivo));
    }

    public String getIdMtdes() {
        return StringValue.toNullable(getOptionalValue(idMtdes));
    }

    public String getIloan() {
        return StringValue.toNullable(getOptionalValue(iloan));
    }

    public String getInvnr() {
        return StringValue.toNullable(getOptionalValue(invnr));
    }

    public String getLicenseNum() {
        return StringValue.toNullable(getOptionalValue(licenseNum));
    }

    public String getLifnr() {
        return StringValue.toNullable(getOptionalValue(lifnr));
    }

    public String getNfEnvio() {
        return StringValue.toNullable(getOptionalValue(nfEnvio));
    }

    public String getNfReceb() {
        return StringValue.toNullable(getOptionalValue(nfReceb));
    }

    public String getObservacao() {
        return StringValue.toNullable(getOptionalValue(observacao));
    }

    /**
     * getOldEntity comes from the base class. Casting it here gives typed access to that entity's
     * properties, which can be compared with the current values.
     */
    public PneusMovimentados getOld() {
        return Any_as_com_calvotra_sap_proxys_PneusMovimentados.cast(super.getOldEntity());
    }

    /**
     * Like getChange, this returns a boxed Boolean, so callers must handle null before unboxing.
     */
    public Boolean getPendconf() {
        return BooleanValue.toNullable(getOptionalValue(pendconf));
    }

    public String getPosicao() {
        return StringValue.toNullable(getOptionalValue(posicao));
    }

    public String getSeq() {
        return StringValue.toNullable(getOptionalValue(seq));
    }

    public String getStat() {
        return StringValue.toNullable(getOptionalValue(stat));
    }

    public String getTpAloc() {
        return StringValue.toNullable(getOptionalValue(tpAloc));
    }

    public String getTxt30() {
        return StringValue.toNullable(getOptionalValue(txt30));
    }

    public String getUsrAloc() {
        return StringValue.toNullable(getOptionalValue(usrAloc));
    }

    public String getUsrEnvio() {
        return StringValue.toNullable(getOptionalValue(usrEnvio));
    }

    public String getUsrReceb() {
        return StringValue.toNullable(getOptionalValue(usrReceb));
    }

    public String getVidaAtual() {
        return StringValue.toNullable(getOptionalValue(vidaAtual));
    }

    public BigDecimal getVlconserto() {
        return DecimalValue.toNullable(getOptionalValue(vlconserto));
    }

    public BigDecimal getVlequi() {
        return DecimalValue.toNullable(getOptionalValue(vlequi));
    }

    /**
     * Builds a key from Equnr alone, using the same name string as the equnr handle. For example,
     * key("100") yields a key whose single entry maps "Equnr" to the string value "100".
     */
    static public EntityKey key(String equnr) {
        return new EntityKey().with("Equnr", StringValue.ofNullable(equnr));
    }

    /**
     * Converts a generic entity list into a typed List through ListConverter. Its elements are
     * expected to be instances of this class.
     */
    static public List<PneusMovimentados> list(EntityValueList list) {
        return ListConverter.convert(list.toGeneric());
    }

    /**
     * The LocalDateTime is passed straight to setOptionalValue with no ofNullable wrapping,
     * because it is already an OData value type.
     */
    public void setAedat(LocalDateTime newValue) {
        setOptionalValue(aedat, newValue);
    }

    /**
     * ofNullable wraps the Java String as a StringValue. A null argument is passed to it as well,
     * rather than being skipped here.
     */
    public void setAufnr(String newValue) {
        setOptionalValue(aufnr, StringValue.ofNullable(newValue));
    }

    public void setCav(String newValue) {
        setOptionalValue(cav, StringValue.ofNullable(newValue));
    }

    public void setChange(Boolean newValue) {
        // BooleanValue.ofNullable is the counterpart of the toNullable call in getChange. Together
        // they let a Boolean make a round trip through the entity storage.
        setOptionalValue(change, BooleanValue.ofNullable(newValue));
    }

    public void setDelta(BigDecimal newValue) {
        setOptionalValue(delta, DecimalValue.ofNullable(newValue));
    }

    public void setDescCausa(String newValue) {
        setOptionalValue(descCausa, StringValue.ofNullable(newValue));
    }

    public void setDescDestino(String newValue) {
        setOptionalValue(descDestino, StringValue.ofNullable(newValue));
    }

    public void setDescMotivo(String newValue) {
        setOptionalValue(descMotivo, StringValue.ofNullable(newValue));
    }

    public void setDescPneu(String newValue) {
        setOptionalValue(descPneu, StringValue.ofNullable(newValue));
    }

    public void setDescVeiculo(String newValue) {
        setOptionalValue(descVeiculo, StringValue.ofNullable(newValue));
    }

    public void setDtAloc(LocalDateTime newValue) {
        setOptionalValue(dtAloc, newValue);
    }

    public void setDtEnvio(LocalDateTime newValue) {
        setOptionalValue(dtEnvio, newValue);
    }

    public void setDtReceb(LocalDateTime newValue) {
        setOptionalValue(dtReceb, newValue);
    }

    public void setEixo(String newValue) {
        setOptionalValue(eixo, StringValue.ofNullable(newValue));
    }

    /**
     * Equnr is the property that key() uses. Changing it on an entity changes the Equnr value that
     * a key built from this entity would carry.
     */
    public void setEqunr(String newValue) {
        setOptionalValue(equnr, StringValue.ofNullable(newValue));
    }

    public void setErnam(String newValue) {
        setOptionalValue(ernam, StringValue.ofNullable(newValue));
    }

    public void setEstat(String newValue) {
        setOptionalValue(estat, StringValue.ofNullable(newValue));
    }

    public void setHequi(String newValue) {
        setOptionalValue(hequi, StringValue.ofNullable(newValue));
    }

    public void setHodoFinal(BigDecimal newValue) {
        setOptionalValue(hodoFinal, DecimalValue.ofNullable(newValue));
    }

    public void setHodoInicial(BigDecimal newValue) {
        setOptionalValue(hodoInicial, DecimalValue.ofNullable(newValue));
    }

    public void setHodoTotal(BigDecimal newValue) {
        setOptionalValue(hodoTotal, DecimalValue.ofNullable(newValue));
    }

    /**
     * Time setters store the LocalTime as it is, matching the castOptional reads in the time
     * getters.
     */
    public void setHrAloc(LocalTime newValue) {
        setOptionalValue(hrAloc, newValue);
    }

    public void setHrEnvio(LocalTime newValue) {
        setOptionalValue(hrEnvio, newValue);
    }

    public void setHrReceb(LocalTime newValue) {
        setOptionalValue(hrReceb, newValue);
    }

    public void setHrmod(LocalTime newValue) {
        setOptionalValue(hrmod, newValue);
    }

    public void setIdCausa(String newValue) {
        setOptionalValue(idCausa, StringValue.ofNullable(newValue));
    }

    public void setIdDestino(String newValue) {
        setOptionalValue(idDestino, StringValue.ofNullable(newValue));
    }

    public void setIdMotivo(String newValue) {
        setOptionalValue(idMotivo, StringValue.ofNullable(newValue));
    }

    public void setIdMtdes(String newValue) {
        setOptionalValue(idMtdes, StringValue.ofNullable(newValue));
    }

    public void setIloan(String newValue) {
        setOptionalValue(iloan, StringValue.ofNullable(newValue));
    }

    public void setInvnr(String newValue) {
        setOptionalValue(invnr, StringValue.ofNullable(newValue));
    }

    public void setLicenseNum(String newValue) {
        setOptionalValue(licenseNum, StringValue.ofNullable(newValue));
    }

    public void setLifnr(String newValue) {
        setOptionalValue(lifnr, StringValue.ofNullable(newValue));
    }

    public void setNfEnvio(String newValue) {
        setOptionalValue(nfEnvio, StringValue.ofNullable(newValue));
    }

    public void setNfReceb(String newValue) {
        setOptionalValue(nfReceb, StringValue.ofNullable(newValue));
    }

    public void setObservacao(String newValue) {
        setOptionalValue(observacao, StringValue.ofNullable(newValue));
    }

    /**
     * Like setChange, this wraps the boxed Boolean with BooleanValue.ofNullable before storing it.
     */
    public void setPendconf(Boolean newValue) {
        setOptionalValue(pendconf, BooleanValue.ofNullable(newValue));
    }

    public void setPosicao(String newValue) {
        setOptionalValue(posicao, StringValue.ofNullable(newValue));
    }

    public void setSeq(String newValue) {
        setOptionalValue(seq, StringValue.ofNullable(newValue));
    }

    public void setStat(String newValue) {
        setOptionalValue(stat, StringValue.ofNullable(newValue));
    }

    public void setTpAloc(String newValue) {
        setOptionalValue(tpAloc, StringValue.ofNullable(newValue));
    }

    public void setTxt30(String newValue) {
        setOptionalValue(txt30, StringValue.ofNullable(newValue));
    }

    public void setUsrAloc(String newValue) {
        setOptionalValue(usrAloc, StringValue.ofNullable(newValue));
    }

    public void setUsrEnvio(String newValue) {
        setOptionalValue(usrEnvio, StringValue.ofNullable(newValue));
    }

    public void setUsrReceb(String newValue) {
        setOptionalValue(usrReceb, StringValue.ofNullable(newValue));
    }

    public void setVidaAtual(String newValue) {
        setOptionalValue(vidaAtual, StringValue.ofNullable(newValue));
    }

    public void setVlconserto(BigDecimal newValue) {
        setOptionalValue(vlconserto, DecimalValue.ofNullable(newValue));
    }

    public void setVlequi(BigDecimal newValue) {
        setOptionalValue(vlequi, DecimalValue.ofNullable(newValue));
    }

    /**
     * Returns 0 because the parcel carries only a single JSON string, not special objects such as
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the entire entity as one JSON string, built with the constant 32 passed to
        // ToJSON.entity, and ignores the flags argument i. createFromParcel reads back this single
        // string and decodes it with the same metadata.
        parcel.writeString(ToJSON.entity(this, 32));
    }
}
