package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_MotivoDesalocacao;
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
 * Proxy for the motivoDesalocacao entity type of the PneusCalvotra service.
 * Parcelling is done through the entity's JSON form.
 */
public class MotivoDesalocacao extends EntityValue implements Parcelable {

    /**
     * Creates a MotivoDesalocacao, equivalent to {@code new MotivoDesalocacao(true)}.
     */
    public MotivoDesalocacao() {
        // Delegates with clear set to true. Code that builds an entity by hand should use this
        // form rather than passing false.
        this(true);
    }

    /**
     * Creates a MotivoDesalocacao, passing 'clear' on to the base entity.
     */
    public MotivoDesalocacao(boolean clear) {
        // Ties every instance to the motivoDesalocacao entity type. The static Property fields
        // below are looked up on that same type, so the two must match.
        super(clear, PneusCalvotraMetadata.EntityTypes.motivoDesalocacao);
    }

    /**
     * Marks this class as a generated proxy; always returns true.
     */
    @Override
    public boolean isProxy() {
        // The base EntityValue can use this to tell a typed proxy from a generic entity.
        return true;
    }

    /**
     * Creates and returns an entity that initially has all of its property values (including keys) set to the same values as this entity.
     */
    public MotivoDesalocacao copy() {
        // Copies via the base class, then casts back to this proxy type. The copy includes the key
        // (Equnr), so saving it unchanged targets the same key.
        return Any_as_com_calvotra_sap_proxys_MotivoDesalocacao.cast(
            copyEntity());
    }

    /**
     * If entity was derived from an old entity, returns that old entity; otherwise returns null.
     */
    public MotivoDesalocacao getOld() {
        // Null when the entity was not derived from an older one, and the cast passes that null on
        // unchanged.
        return Any_as_com_calvotra_sap_proxys_MotivoDesalocacao.cast(
            getOldEntity());
    }

    /**
     * Writes the whole entity as one JSON string. CREATOR.createFromParcel reads exactly one
     * string back, so both sides must stay in step: adding any other write here breaks
     * unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The 32 is passed to ToJSON.entity as given. createFromParcel must be able to read back
        // whatever form this produces.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the Change property value or null.
     */
    public Boolean getChange() {
        // All accessors follow one pattern: a missing value comes back as null, not false, zero or
        // an empty string.
        return BooleanValue.toNullable(getOptionalValue(change));
    }

    /**
     * Sets the Change property to the specified value.
     */
    public void setChange(Boolean newValue) {
        // Passing null clears the property rather than storing false. The other setters behave the
        // same way for null.
        setOptionalValue(change, BooleanValue.ofNullable(newValue));
    }

    /**
     * Returns the IdMtdes property value or null.
     */
    public String getIdMtdes() {
        // String properties share this null-for-missing rule, so callers must null-check before
        // comparing.
        return StringValue.toNullable(getOptionalValue(idMtdes));
    }

    /**
     * Sets the IdMtdes property to the specified value.
     */
    public void setIdMtdes(String newValue) {
        setOptionalValue(idMtdes, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Equnr property value or null.
     */
    public String getEqunr() {
        return StringValue.toNullable(getOptionalValue(equnr));
    }

    /**
     * Sets the Equnr property to the specified value.
     */
    public void setEqunr(String newValue) {
        setOptionalValue(equnr, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Seq property value or null.
     */
    public String getSeq() {
        return StringValue.toNullable(getOptionalValue(seq));
    }

    /**
     * Sets the Seq property to the specified value.
     */
    public void setSeq(String newValue) {
        setOptionalValue(seq, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the VidaAtual property value or null.
     */
    public String getVidaAtual() {
        return StringValue.toNullable(getOptionalValue(vidaAtual));
    }

    /**
     * Sets the VidaAtual property to the specified value.
     */
    public void setVidaAtual(String newValue) {
        setOptionalValue(vidaAtual, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the DtAloc property value or null.
     */
    public LocalDateTime getDtAloc() {
        // Date-time values are stored as the OData LocalDateTime itself, with no wrapper
        // conversion, so the getter only casts.
        return LocalDateTime.castOptional(getOptionalValue(dtAloc));
    }

    /**
     * Sets the DtAloc property to the specified value.
     */
    public void setDtAloc(LocalDateTime newValue) {
        // Stores the object passed in directly. Later changes to that same object are seen by this
        // entity.
        setOptionalValue(dtAloc, newValue);
    }

    /**
     * Returns the HrAloc property value or null.
     */
    public LocalTime getHrAloc() {
        // Time of day is kept in a separate LocalTime property, apart from DtAloc. Combining the
        // two is left to callers.
        return LocalTime.castOptional(getOptionalValue(hrAloc));
    }

    /**
     * Sets the HrAloc property to the specified value.
     */
    public void setHrAloc(LocalTime newValue) {
        setOptionalValue(hrAloc, newValue);
    }

    /**
     * Returns the UsrAloc property value or null.
     */
    public String getUsrAloc() {
        return StringValue.toNullable(getOptionalValue(usrAloc));
    }

    /**
     * Sets the UsrAloc property to the specified value.
     */
    public void setUsrAloc(String newValue) {
        setOptionalValue(usrAloc, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Hequi property value or null.
     */
    public String getHequi() {
        return StringValue.toNullable(getOptionalValue(hequi));
    }

    /**
     * Sets the Hequi property to the specified value.
     */
    public void setHequi(String newValue) {
        setOptionalValue(hequi, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Cav property value or null.
     */
    public String getCav() {
        return StringValue.toNullable(getOptionalValue(cav));
    }

    /**
     * Sets the Cav property to the specified value.
     */
    public void setCav(String newValue) {
        setOptionalValue(cav, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Eixo property value or null.
     */
    public String getEixo() {
        return StringValue.toNullable(getOptionalValue(eixo));
    }

    /**
     * Sets the Eixo property to the specified value.
     */
    public void setEixo(String newValue) {
        setOptionalValue(eixo, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Posicao property value or null.
     */
    public String getPosicao() {
        return StringValue.toNullable(getOptionalValue(posicao));
    }

    /**
     * Sets the Posicao property to the specified value.
     */
    public void setPosicao(String newValue) {
        setOptionalValue(posicao, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the HodoInicial property value or null.
     */
    public BigDecimal getHodoInicial() {
        // Decimal values are returned as BigDecimal, so the scale the service sent is kept as is.
        // Compare them with compareTo rather than equals.
        return DecimalValue.toNullable(getOptionalValue(hodoInicial));
    }

    /**
     * Sets the HodoInicial property to the specified value.
     */
    public void setHodoInicial(BigDecimal newValue) {
        setOptionalValue(hodoInicial, DecimalValue.ofNullable(newValue));
    }

    /**
     * Returns the HodoFinal property value or null.
     */
    public BigDecimal getHodoFinal() {
        return DecimalValue.toNullable(getOptionalValue(hodoFinal));
    }

    /**
     * Sets the HodoFinal property to the specified value.
     */
    public void setHodoFinal(BigDecimal newValue) {
        setOptionalValue(hodoFinal, DecimalValue.ofNullable(newValue));
    }

    /**
     * Returns the HodoTotal property value or null.
     */
    public BigDecimal getHodoTotal() {
        // HodoTotal is stored on its own and is not computed here from HodoInicial and HodoFinal.
        // Setting those two does not update it.
        return DecimalValue.toNullable(getOptionalValue(hodoTotal));
    }

    /**
     * Sets the HodoTotal property to the specified value.
     */
    public void setHodoTotal(BigDecimal newValue) {
        setOptionalValue(hodoTotal, DecimalValue.ofNullable(newValue));
    }

    /**
     * Returns the IdMotivo property value or null.
     */
    public String getIdMotivo() {
        return StringValue.toNullable(getOptionalValue(idMotivo));
    }

    /**
     * Sets the IdMotivo property to the specified value.
     */
    public void setIdMotivo(String newValue) {
        setOptionalValue(idMotivo, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the IdDestino property value or null.
     */
    public String getIdDestino() {
        return StringValue.toNullable(getOptionalValue(idDestino));
    }

    /**
     * Sets the IdDestino property to the specified value.
     */
    public void setIdDestino(String newValue) {
        setOptionalValue(idDestino, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the IdCausa property value or null.
     */
    public String getIdCausa() {
        return StringValue.toNullable(getOptionalValue(idCausa));
    }

    /**
     * Sets the IdCausa property to the specified value.
     */
    public void setIdCausa(String newValue) {
        setOptionalValue(idCausa, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Observacao property value or null.
     */
    public String getObservacao() {
        return StringValue.toNullable(getOptionalValue(observacao));
    }

    /**
     * Sets the Observacao property to the specified value.
     */
    public void setObservacao(String newValue) {
        setOptionalValue(observacao, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the TpAloc property value or null.
     */
    public String getTpAloc() {
        return StringValue.toNullable(getOptionalValue(tpAloc));
    }

    /**
     * Sets the TpAloc property to the specified value.
     */
    public void setTpAloc(String newValue) {
        setOptionalValue(tpAloc, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Stat property value or null.
     */
    public String getStat() {
        return StringValue.toNullable(getOptionalValue(stat));
    }

    /**
     * Sets the Stat property to the specified value.
     */
    public void setStat(String newValue) {
        setOptionalValue(stat, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Iloan property value or null.
     */
    public String getIloan() {
        return StringValue.toNullable(getOptionalValue(iloan));
    }

    /**
     * Sets the Iloan property to the specified value.
     */
    public void setIloan(String newValue) {
        setOptionalValue(iloan, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Aufnr property value or null.
     */
    public String getAufnr() {
        return StringValue.toNullable(getOptionalValue(aufnr));
    }

    /**
     * Sets the Aufnr property to the specified value.
     */
    public void setAufnr(String newValue) {
        setOptionalValue(aufnr, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Vlequi property value or null.
     */
    public BigDecimal getVlequi() {
        return DecimalValue.toNullable(getOptionalValue(vlequi));
    }

    /**
     * Sets the Vlequi property to the specified value.
     */
    public void setVlequi(BigDecimal newValue) {
        setOptionalValue(vlequi, DecimalValue.ofNullable(newValue));
    }

    /**
     * Returns the Vlconserto property value or null.
     */
    public BigDecimal getVlconserto() {
        return DecimalValue.toNullable(getOptionalValue(vlconserto));
    }

    /**
     * Sets the Vlconserto property to the specified value.
     */
    public void setVlconserto(BigDecimal newValue) {
        setOptionalValue(vlconserto, DecimalValue.ofNullable(newValue));
    }

    /**
     * Returns the Lifnr property value or null.
     */
    public String getLifnr() {
        return StringValue.toNullable(getOptionalValue(lifnr));
    }

    /**
     * Sets the Lifnr property to the specified value.
     */
    public void setLifnr(String newValue) {
        setOptionalValue(lifnr, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the NfEnvio property value or null.
     */
    public String getNfEnvio() {
        return StringValue.toNullable(getOptionalValue(nfEnvio));
    }

    /**
     * Sets the NfEnvio property to the specified value.
     */
    public void setNfEnvio(String newValue) {
        setOptionalValue(nfEnvio, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the UsrEnvio property value or null.
     */
    public String getUsrEnvio() {
        return StringValue.toNullable(getOptionalValue(usrEnvio));
    }

    /**
     * Sets the UsrEnvio property to the specified value.
     */
    public void setUsrEnvio(String newValue) {
        setOptionalValue(usrEnvio, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the DtEnvio property value or null.
     */
    public LocalDateTime getDtEnvio() {
        return LocalDateTime.castOptional(getOptionalValue(dtEnvio));
    }

    /**
     * Sets the DtEnvio property to the specified value.
     */
    public void setDtEnvio(LocalDateTime newValue) {
        setOptionalValue(dtEnvio, newValue);
    }

    /**
     * Returns the HrEnvio property value or null.
     */
    public LocalTime getHrEnvio() {
        return LocalTime.castOptional(getOptionalValue(hrEnvio));
    }

    /**
     * Sets the HrEnvio property to the specified value.
     */
    public void setHrEnvio(LocalTime newValue) {
        setOptionalValue(hrEnvio, newValue);
    }

    /**
     * Returns the NfReceb property value or null.
     */
    public String getNfReceb() {
        return StringValue.toNullable(getOptionalValue(nfReceb));
    }

    /**
     * Sets the NfReceb property to the specified value.
     */
    public void setNfReceb(String newValue) {
        setOptionalValue(nfReceb, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the UsrReceb property value or null.
     */
    public String getUsrReceb() {
        return StringValue.toNullable(getOptionalValue(usrReceb));
    }

    /**
     * Sets the UsrReceb property to the specified value.
     */
    public void setUsrReceb(String newValue) {
        setOptionalValue(usrReceb, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the DtReceb property value or null.
     */
    public LocalDateTime getDtReceb() {
        return LocalDateTime.castOptional(getOptionalValue(dtReceb));
    }

    /**
     * Sets the DtReceb property to the specified value.
     */
    public void setDtReceb(LocalDateTime newValue) {
        setOptionalValue(dtReceb, newValue);
    }

    /**
     * Returns the HrReceb property value or null.
     */
    public LocalTime getHrReceb() {
        return LocalTime.castOptional(getOptionalValue(hrReceb));
    }

    /**
     * Sets the HrReceb property to the specified value.
     */
    public void setHrReceb(LocalTime newValue) {
        setOptionalValue(hrReceb, newValue);
    }

    /**
     * Returns the Pendconf property value or null.
     */
    public Boolean getPendconf() {
        // Like Change, this is a Boolean that may be null, so unboxing it directly can throw a
        // NullPointerException.
        return BooleanValue.toNullable(getOptionalValue(pendconf));
    }

    /**
     * Sets the Pendconf property to the specified value.
     */
    public void setPendconf(Boolean newValue) {
        setOptionalValue(pendconf, BooleanValue.ofNullable(newValue));
    }

    /**
     * Returns the Ernam property value or null.
     */
    public String getErnam() {
        return StringValue.toNullable(getOptionalValue(ernam));
    }

    /**
     * Sets the Ernam property to the specified value.
     */
    public void setErnam(String newValue) {
        setOptionalValue(ernam, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Aedat property value or null.
     */
    public LocalDateTime getAedat() {
        return LocalDateTime.castOptional(getOptionalValue(aedat));
    }

    /**
     * Sets the Aedat property to the specified value.
     */
    public void setAedat(LocalDateTime newValue) {
        setOptionalValue(aedat, newValue);
    }

    /**
     * Returns the Hrmod property value or null.
     */
    public LocalTime getHrmod() {
        return LocalTime.castOptional(getOptionalValue(hrmod));
    }

    /**
     * Sets the Hrmod property to the specified value.
     */
    public void setHrmod(LocalTime newValue) {
        setOptionalValue(hrmod, newValue);
    }

    /**
     * Returns the Delta property value or null.
     */
    public BigDecimal getDelta() {
        return DecimalValue.toNullable(getOptionalValue(delta));
    }

    /**
     * Sets the Delta property to the specified value.
     */
    public void setDelta(BigDecimal newValue) {
        setOptionalValue(delta, DecimalValue.ofNullable(newValue));
    }

    /**
     * Returns the DescPneu property value or null.
     */
    public String getDescPneu() {
        return StringValue.toNullable(getOptionalValue(descPneu));
    }

    /**
     * Sets the DescPneu property to the specified value.
     */
    public void setDescPneu(String newValue) {
        setOptionalValue(descPneu, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the DescVeiculo property value or null.
     */
    public String getDescVeiculo() {
        return StringValue.toNullable(getOptionalValue(descVeiculo));
    }

    /**
     * Sets the DescVeiculo property to the specified value.
     */
    public void setDescVeiculo(String newValue) {
        setOptionalValue(descVeiculo, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Invnr property value or null.
     */
    public String getInvnr() {
        return StringValue.toNullable(getOptionalValue(invnr));
    }

    /**
     * Sets the Invnr property to the specified value.
     */
    public void setInvnr(String newValue) {
        setOptionalValue(invnr, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the LicenseNum property value or null.
     */
    public String getLicenseNum() {
        return StringValue.toNullable(getOptionalValue(licenseNum));
    }

    /**
     * Sets the LicenseNum property to the specified value.
     */
    public void setLicenseNum(String newValue) {
        setOptionalValue(licenseNum, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the DescMotivo property value or null.
     */
    public String getDescMotivo() {
        return StringValue.toNullable(getOptionalValue(descMotivo));
    }

    /**
     * Sets the DescMotivo property to the specified value.
     */
    public void setDescMotivo(String newValue) {
        setOptionalValue(descMotivo, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the DescCausa property value or null.
     */
    public String getDescCausa() {
        return StringValue.toNullable(getOptionalValue(descCausa));
    }

    /**
     * Sets the DescCausa property to the specified value.
     */
    public void setDescCausa(String newValue) {
        setOptionalValue(descCausa, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the DescDestino property value or null.
     */
    public String getDescDestino() {
        return StringValue.toNullable(getOptionalValue(descDestino));
    }

    /**
     * Sets the DescDestino property to the specified value.
     */
    public void setDescDestino(String newValue) {
        setOptionalValue(descDestino, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Estat property value or null.
     */
    public String getEstat() {
        return StringValue.toNullable(getOptionalValue(estat));
    }

    /**
     * Sets the Estat property to the specified value.
     */
    public void setEstat(String newValue) {
        setOptionalValue(estat, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the Txt30 property value or null.
     */
    public String getTxt30() {
        return StringValue.toNullable(getOptionalValue(txt30));
    }

    /**
     * Sets the Txt30 property to the specified value.
     */
    public void setTxt30(String newValue) {
        setOptionalValue(txt30, StringValue.ofNullable(newValue));
    }

    /**
     * Constructs an entity key from the Equnr value.
     */
    public static EntityKey key(String equnr) {
        // Equnr is the only key field used here. Two entities with the same Equnr resolve to the
        // same key.
        return new EntityKey().with("Equnr", StringValue.ofNullable(equnr));
    }

    /**
     * Converts the specified EntityValueList to a typed list.
     */
    public static List<MotivoDesalocacao> list(EntityValueList valueList) {
        // The conversion is unchecked. It relies on the list holding only motivoDesalocacao
        // entities, as returned from motivoDesalocacaoSet.
        return ListConverter.convert(valueList.toGeneric());
    }

    /**
     * Rebuilds the entity by parsing the parcelled JSON. Parsing runs through a PneusCalvotra service
     * backed by the static metadata document, so no network call is made.
     */
    public static final Parcelable.Creator<MotivoDesalocacao> CREATOR = new Parcelable.Creator<MotivoDesalocacao>() {
        @Override
        public MotivoDesalocacao createFromParcel(Parcel source) {
            // The string read here is the one written by writeToParcel. A parcel written by
            // another writer gives a string this parser may reject.
            DataQuery query = FromJSON.entity(source.readString());
            // Entity set and entity type are both set so the parser can resolve the properties
            // against motivoDesalocacaoSet. Without them the untyped JSON has no type to bind to.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.motivoDesalocacaoSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.motivoDesalocacao);

            // The provider works only on the in-memory metadata. Changing
            // PneusCalvotraMetadata.document changes how older parcelled JSON is read.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(provider);
            // The cast holds because the query's entity type is motivoDesalocacao.
            // getRequiredEntity expects the query to yield an entity rather than returning null.
            return (MotivoDesalocacao) service.executeQuery(query).getRequiredEntity();
        }

        // This is the standard Parcelable array factory. Every slot of the returned array starts
        // as null.
        @Override
        public MotivoDesalocacao[] newArray(int size) {
            return new MotivoDesalocacao[size];
        }
    };

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property change = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Change");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property idMtdes = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("IdMtdes");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Equnr");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property seq = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Seq");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property vidaAtual = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("VidaAtual");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property dtAloc = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("DtAloc");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property hrAloc = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("HrAloc");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property usrAloc = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("UsrAloc");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property hequi = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Hequi");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property cav = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Cav");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property eixo = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Eixo");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property posicao = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Posicao");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property hodoInicial = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("HodoInicial");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property hodoFinal = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("HodoFinal");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property hodoTotal = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("HodoTotal");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property idMotivo = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("IdMotivo");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property idDestino = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("IdDestino");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property idCausa = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("IdCausa");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property observacao = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Observacao");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property tpAloc = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("TpAloc");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property stat = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Stat");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property iloan = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Iloan");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property aufnr = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Aufnr");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property vlequi = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Vlequi");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property vlconserto = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Vlconserto");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property lifnr = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Lifnr");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property nfEnvio = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("NfEnvio");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property usrEnvio = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("UsrEnvio");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property dtEnvio = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("DtEnvio");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property hrEnvio = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("HrEnvio");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property nfReceb = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("NfReceb");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property usrReceb = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("UsrReceb");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property dtReceb = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("DtReceb");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property hrReceb = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("HrReceb");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property pendconf = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Pendconf");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property ernam = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Ernam");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property aedat = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Aedat");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property hrmod = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Hrmod");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property delta = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Delta");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property descPneu = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("DescPneu");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property descVeiculo = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("DescVeiculo");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property invnr = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Invnr");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property licenseNum = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("LicenseNum");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property descMotivo = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("DescMotivo");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property descCausa = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("DescCausa");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property descDestino = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("DescDestino");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property estat = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Estat");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property txt30 = PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.getProperty("Txt30");
}
