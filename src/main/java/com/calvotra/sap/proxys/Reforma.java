/*
 * Maps one reforma entity of the PneusCalvotra OData metadata onto a typed Java object that can
 * also be carried in an Android Parcel. Static Property handles are fetched by name from the
 * entity type when the class is initialized. Every getter and setter passes one of them to the
 * inherited optional-value store, converting between SAP data values and plain Java types such as
 * String, Boolean, BigDecimal, LocalDateTime and LocalTime. Parceling writes the entity as a
 * single JSON string. Reading parses that string back into a query, which is run against a JSON
 * provider built from the same metadata. Static helpers build a key from Equnr and turn generic
 * entity lists into typed lists.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Reforma;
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
 * Each instance keeps its values in the inherited EntityValue storage, not in Java fields. The
 * static Property handles below are shared by all instances and select the slot that each accessor
 * reads or writes.
 */
public class Reforma extends EntityValue implements Parcelable {
    /**
     * Each handle is resolved by its exact name in the reforma entity type when this class is
     * first initialized, so every string here must match the metadata spelling. The fields are
     * static and not final, so reassigning one redirects every getter and setter that uses it, on
     * all instances.
     */
    public volatile static Property change = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Change");

    public volatile static Property idMtdes = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("IdMtdes");

    public volatile static Property mandt = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Mandt");

    /**
     * Equnr is the only property placed into keys built by key(String) further down.
     */
    public volatile static Property equnr = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Equnr");

    public volatile static Property seq = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Seq");

    public volatile static Property vidaAtual = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("VidaAtual");

    public volatile static Property dtAloc = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("DtAloc");

    public volatile static Property hrAloc = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("HrAloc");

    public volatile static Property usrAloc = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("UsrAloc");

    public volatile static Property hequi = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Hequi");

    public volatile static Property cav = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Cav");

    public volatile static Property eixo = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Eixo");

    public volatile static Property posicao = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Posicao");

    public volatile static Property hodoInicial = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("HodoInicial");

    public volatile static Property hodoFinal = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("HodoFinal");

    /**
     * HodoTotal has its own handle and slot, separate from HodoInicial and HodoFinal.
     */
    public volatile static Property hodoTotal = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("HodoTotal");

    public volatile static Property idMotivo = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("IdMotivo");

    public volatile static Property idDestino = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("IdDestino");

    public volatile static Property idCausa = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("IdCausa");

    public volatile static Property observacao = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Observacao");

    public volatile static Property tpAloc = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("TpAloc");

    public volatile static Property stat = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Stat");

    public volatile static Property iloan = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Iloan");

    public volatile static Property aufnr = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Aufnr");

    public volatile static Property vlequi = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Vlequi");

    public volatile static Property vlconserto = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Vlconserto");

    public volatile static Property lifnr = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Lifnr");

    public volatile static Property nfEnvio = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("NfEnvio");

    public volatile static Property usrEnvio = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("UsrEnvio");

    public volatile static Property dtEnvio = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("DtEnvio");

    public volatile static Property hrEnvio = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("HrEnvio");

    public volatile static Property nfReceb = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("NfReceb");

    public volatile static Property usrReceb = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("UsrReceb");

    public volatile static Property dtReceb = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("DtReceb");

    public volatile static Property hrReceb = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("HrReceb");

    public volatile static Property pendconf = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Pendconf");

    public volatile static Property ernam = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Ernam");

    public volatile static Property aedat = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Aedat");

    public volatile static Property hrmod = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Hrmod");

    public volatile static Property delta = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Delta");

    public volatile static Property descPneu = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("DescPneu");

    public volatile static Property descVeiculo = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("DescVeiculo");

    public volatile static Property invnr = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Invnr");

    public volatile static Property licenseNum = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("LicenseNum");

    public volatile static Property descMotivo = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("DescMotivo");

    public volatile static Property descCausa = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("DescCausa");

    public volatile static Property descDestino = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("DescDestino");

    public volatile static Property estat = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Estat");

    public volatile static Property txt30 = PneusCalvotraMetadata.EntityTypes.reforma.getProperty("Txt30");

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. It reads exactly one string,
     * so the write side and the read side must stay in step; adding another write there without a
     * matching read here would misread the parcel.
     */
    public static final Parcelable.Creator<Reforma> CREATOR = new Parcelable.Creator<Reforma>() {
        @Override
        public Reforma createFromParcel(Parcel in) {
            // A new JSON provider and service facade are created on every call, and both use the
            // same metadata document as the rest of the proxies. They exist here only so the
            // library can turn the JSON text back into a typed entity.
            JsonEntityProvider service = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra facade = new PneusCalvotra(service);
            String json = in.readString();
            // FromJSON.entity yields a query, not an entity. Its entity set and entity type are
            // assigned next, so that executing it reads the JSON as a reforma of reformaSet.
            DataQuery query = FromJSON.entity(json);
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.reformaSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.reforma);
            // getRequiredEntity expects the query to produce one entity. The cast depends on the
            // entity type set above being the one this proxy class is bound to.
            return (Reforma) facade.executeQuery(query).getRequiredEntity();
        }

        @Override
        public Reforma[] newArray(int size) {
            // Android calls this to allocate typed arrays during unmarshalling; every slot starts
            // as null.
            return new Reforma[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The whole entity becomes one JSON string from ToJSON.entity, with the option value 32
        // passed through as given. The flags argument plays no part in the output.
        out.writeString(ToJSON.entity(this, 32));
    }

    @Override
    public int describeContents() {
        // Only a string is written and no file descriptors are involved, so the contents bitmask
        // is zero.
        return 0;
    }

    @Override
    public boolean isProxy() {
        // Returns true for this class and for every instance of it.
        return true;
    }

    public Reforma() {
        // The no-argument form passes true as the init flag.
        this(true);
    }

    public Reforma(boolean init) {
        // Binds the new instance to the reforma entity type. The init flag is handed to the
        // EntityValue constructor unchanged.
        super(init, PneusCalvotraMetadata.EntityTypes.reforma);
    }

    public Reforma copy() {
        // copyEntity makes the copy in the base class, and the helper casts the generic result
        // back to Reforma.
        return Any_as_com_calvotra_sap_proxys_Reforma.cast(copyEntity());
    }

    public LocalDateTime getAedat() {
        // Date-time properties are read through LocalDateTime.castOptional. The string, boolean
        // and decimal getters use toNullable instead.
        return LocalDateTime.castOptional(getOptionalValue(aedat));
    }

    public String getAufnr() {
        // String getters read the optional slot and unwrap it with StringValue.toNullable. The
        // caller gets a plain String, or null when the slot holds no value.
        return StringValue.toNullable(getOptionalValue(aufnr));
    }

    public String getCav() {
        return StringValue.toNullable(getOptionalValue(cav));
    }

    public java.lang.Boolean getChange() {
        // The return type is a boxed Boolean. A caller that unboxes it into a boolean without
        // checking for null will throw when the property is unset.
        return BooleanValue.toNullable(getOptionalValue(change));
    }

    public BigDecimal getDelta() {
        // Decimal properties unwrap to BigDecimal. Compare them with compareTo, because
        // BigDecimal.equals also compares scale: 1.0 and 1.00 are not equal under equals, but
        // compareTo returns 0.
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
        // Returns the stored HodoTotal value as it is. Nothing in this class computes it from
        // HodoInicial and HodoFinal.
        return DecimalValue.toNullable(getOptionalValue(hodoTotal));
    }

    public LocalTime getHrAloc() {
        // Time-of-day properties come back as LocalTime through castOptional. They are kept apart
        // from the matching date values in the Dt properties.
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

    public String getMandt() {
        return StringValue.toNullable(getOptionalValue(mandt));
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

    public Reforma getOld() {
        // getOldEntity supplies the earlier state held by the base class, and the helper casts it
        // to Reforma. What that state contains is decided by EntityValue, not by this class.
        return Any_as_com_calvotra_sap_proxys_Reforma.cast(getOldEntity());
    }

    public java.lang.Boolean getPendconf() {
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

    public static EntityKey key(String equnr) {
        // Builds a key with Equnr as its single entry. For example, key("100") gives a key holding
        // Equnr = "100". The literal "Equnr" must match the key property name in the metadata.
        return new EntityKey().with("Equnr", StringValue.ofNullable(equnr));
    }

    public static List<Reforma> list(EntityValueList valueList) {
        // toGeneric exposes the list as generic values, and ListConverter.convert returns them as
        // List<Reforma>. The result is only usable if every element really is a Reforma.
        return ListConverter.convert(valueList.toGeneric());
    }

    public void setAedat(LocalDateTime aedat) {
        // Date-time values are stored without wrapping, unlike the String, Boolean and decimal
        // setters, which wrap through ofNullable.
        this.setOptionalValue(Reforma.aedat, aedat);
    }

    public void setAufnr(String aufnr) {
        // The parameter has the same name as the static handle, so the handle must be written as
        // Reforma.aufnr. Without that qualifier the String would be passed where a Property is
        // expected, and the class would not compile. ofNullable then wraps the String for storage.
        this.setOptionalValue(Reforma.aufnr, StringValue.ofNullable(aufnr));
    }

    public void setCav(String cav) {
        this.setOptionalValue(Reforma.cav, StringValue.ofNullable(cav));
    }

    public void setChange(Boolean change) {
        // The parameter is a boxed Boolean, so null can be passed in. BooleanValue.ofNullable
        // takes it as it is, with no unboxing.
        this.setOptionalValue(Reforma.change, BooleanValue.ofNullable(change));
    }

    public void setDelta(BigDecimal delta) {
        // No rounding or rescaling happens in this class. The BigDecimal is wrapped by
        // DecimalValue.ofNullable exactly as passed.
        this.setOptionalValue(Reforma.delta, DecimalValue.ofNullable(delta));
    }

    public void setDescCausa(String descCausa) {
        this.setOptionalValue(Reforma.descCausa, StringValue.ofNullable(descCausa));
    }

    public void setDescDestino(String descDestino) {
        this.setOptionalValue(Reforma.descDestino, StringValue.ofNullable(descDestino));
    }

    public void setDescMotivo(String descMotivo) {
        this.setOptionalValue(Reforma.descMotivo, StringValue.ofNullable(descMotivo));
    }

    public void setDescPneu(String descPneu) {
        this.setOptionalValue(Reforma.descPneu, StringValue.ofNullable(descPneu));
    }

    public void setDescVeiculo(String descVeiculo) {
        this.setOptionalValue(Reforma.descVeiculo, StringValue.ofNullable(descVeiculo));
    }

    public void setDtAloc(LocalDateTime dtAloc) {
        this.setOptionalValue(Reforma.dtAloc, dtAloc);
    }

    public void setDtEnvio(LocalDateTime dtEnvio) {
        this.setOptionalValue(Reforma.dtEnvio, dtEnvio);
    }

    public void setDtReceb(LocalDateTime dtReceb) {
        this.setOptionalValue(Reforma.dtReceb, dtReceb);
    }

    public void setEixo(String eixo) {
        this.setOptionalValue(Reforma.eixo, StringValue.ofNullable(eixo));
    }

    public void setEqunr(String equnr) {
        // Equnr is also the single entry of keys built by key(String). When the same entity is
        // addressed both ways, the value set here should match the one passed there.
        this.setOptionalValue(Reforma.equnr, StringValue.ofNullable(equnr));
    }

    public void setErnam(String ernam) {
        this.setOptionalValue(Reforma.ernam, StringValue.ofNullable(ernam));
    }

    public void setEstat(String estat) {
        this.setOptionalValue(Reforma.estat, StringValue.ofNullable(estat));
    }

    public void setHequi(String hequi) {
        this.setOptionalValue(Reforma.hequi, StringValue.ofNullable(hequi));
    }

    public void setHodoFinal(BigDecimal hodoFinal) {
        this.setOptionalValue(Reforma.hodoFinal, DecimalValue.ofNullable(hodoFinal));
    }

    public void setHodoInicial(BigDecimal hodoInicial) {
        this.setOptionalValue(Reforma.hodoInicial, DecimalValue.ofNullable(hodoInicial));
    }

    public void setHodoTotal(BigDecimal hodoTotal) {
        // Stored independently of the odometer start and end values. Changing HodoInicial or
        // HodoFinal does not update this property, and setting it does not change them.
        this.setOptionalValue(Reforma.hodoTotal, DecimalValue.ofNullable(hodoTotal));
    }

    public void setHrAloc(LocalTime hrAloc) {
        // LocalTime values are stored as passed, like the date-time setters, with no ofNullable
        // wrapping.
        this.setOptionalValue(Reforma.hrAloc, hrAloc);
    }

    public void setHrEnvio(LocalTime hrEnvio) {
        this.setOptionalValue(Reforma.hrEnvio, hrEnvio);
    }

    public void setHrReceb(LocalTime hrReceb) {
        this.setOptionalValue(Reforma.hrReceb, hrReceb);
    }

    public void setHrmod(LocalTime hrmod) {
        this.setOptionalValue(Reforma.hrmod, hrmod);
    }

    public void setIdCausa(String idCausa) {
        this.setOptionalValue(Reforma.idCausa, StringValue.ofNullable(idCausa));
    }

    public void setIdDestino(String idDestino) {
        this.setOptionalValue(Reforma.idDestino, StringValue.ofNullable(idDestino));
    }

    public void setIdMotivo(String idMotivo) {
        this.setOptionalValue(Reforma.idMotivo, StringValue.ofNullable(idMotivo));
    }

    public void setIdMtdes(String idMtdes) {
        this.setOptionalValue(Reforma.idMtdes, StringValue.ofNullable(idMtdes));
    }

    public void setIloan(String iloan) {
        this.setOptionalValue(Reforma.iloan, StringValue.ofNullable(iloan));
    }

    public void setInvnr(String invnr) {
        this.setOptionalValue(Reforma.invnr, StringValue.ofNullable(invnr));
    }

    public void setLicenseNum(String licenseNum) {
        this.setOptionalValue(Reforma.licenseNum, StringValue.ofNullable(licenseNum));
    }

    public void setLifnr(String lifnr) {
        this.setOptionalValue(Reforma.lifnr, StringValue.ofNullable(lifnr));
    }

    public void setMandt(String mandt) {
        this.setOptionalValue(Reforma.mandt, StringValue.ofNullable(mandt));
    }

    public void setNfEnvio(String nfEnvio) {
        this.setOptionalValue(Reforma.nfEnvio, StringValue.ofNullable(nfEnvio));
    }

    public void setNfReceb(String nfReceb) {
        this.setOptionalValue(Reforma.nfReceb, StringValue.ofNullable(nfReceb));
    }

    public void setObservacao(String observacao) {
        this.setOptionalValue(Reforma.observacao, StringValue.ofNullable(observacao));
    }

    public void setPendconf(Boolean pendconf) {
        // Like setChange, this accepts a boxed Boolean, so null can be stored.
        this.setOptionalValue(Reforma.pendconf, BooleanValue.ofNullable(pendconf));
    }

    public void setPosicao(String posicao) {
        this.setOptionalValue(Reforma.posicao, StringValue.ofNullable(posicao));
    }

    public void setSeq(String seq) {
        this.setOptionalValue(Reforma.seq, StringValue.ofNullable(seq));
    }

    public void setStat(String stat) {
        this.setOptionalValue(Reforma.stat, StringValue.ofNullable(stat));
    }

    public void setTpAloc(String tpAloc) {
        this.setOptionalValue(Reforma.tpAloc, StringValue.ofNullable(tpAloc));
    }

    public void setTxt30(String txt30) {
        this.setOptionalValue(Reforma.txt30, StringValue.ofNullable(txt30));
    }

    public void setUsrAloc(String usrAloc) {
        this.setOptionalValue(Reforma.usrAloc, StringValue.ofNullable(usrAloc));
    }

    public void setUsrEnvio(String usrEnvio) {
        this.setOptionalValue(Reforma.usrEnvio, StringValue.ofNullable(usrEnvio));
    }

    public void setUsrReceb(String usrReceb) {
        this.setOptionalValue(Reforma.usrReceb, StringValue.ofNullable(usrReceb));
    }

    public void setVidaAtual(String vidaAtual) {
        // VidaAtual is typed as String here, so a caller holding a number must convert it to text
        // before calling.
        this.setOptionalValue(Reforma.vidaAtual, StringValue.ofNullable(vidaAtual));
    }

    public void setVlconserto(BigDecimal vlconserto) {
        // Like the other decimal setters, this accepts null and does no sign or range check before
        // storing.
        this.setOptionalValue(Reforma.vlconserto, DecimalValue.ofNullable(vlconserto));
    }

    public void setVlequi(BigDecimal vlequi) {
        // None of the setters validate their argument. Length, range and format limits are not
        // checked anywhere in this class, so any value passed in is stored as given.
        this.setOptionalValue(Reforma.vlequi, DecimalValue.ofNullable(vlequi));
    }
}
