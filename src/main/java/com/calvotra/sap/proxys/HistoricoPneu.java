/*
 * Maps one historicoPneu OData entity onto typed Java getters and setters, and lets it travel
 * between Android components inside a Parcel. Each accessor converts between a plain Java type and
 * the library's data value types, then reads or writes through the base EntityValue using one of
 * the static Property handles. Parceling goes through JSON: writeToParcel stores the whole entity
 * as one string, and CREATOR rebuilds it by running that string as a query against a JSON-backed
 * service built from the same metadata. The static key helper builds the Equnr plus Seq entity
 * key, and list turns a generic result list into typed instances.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_HistoricoPneu;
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
 * Proxy for one entity of the PneusCalvotraMetadata historicoPneu type. Every field lives in the
 * EntityValue property map, addressed through the static Property handles below, so the getters
 * and setters hold no state of their own.
 */
@SuppressWarnings("all")
public class HistoricoPneu
    extends EntityValue
    implements Parcelable
{

    /**
     * Rebuilds instances written by writeToParcel below. The two sides must stay symmetric: one
     * string is written and exactly one string is read, so any extra field added to the parcel
     * needs a matching read here in the same order.
     */
    static public final Parcelable.Creator<HistoricoPneu> CREATOR = new android.os.Parcelable.Creator<HistoricoPneu>() {


        @Override
        public HistoricoPneu createFromParcel(android.os.Parcel parcel) {

            // A fresh provider and service are built on every call. The service runs on a JSON
            // provider built from the metadata document, so the query below resolves the entity
            // from the parsed text and needs no remote endpoint.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(provider);

            // This is the single string produced by ToJSON.entity in writeToParcel. Reading more
            // or fewer strings would misalign any data that follows in the same parcel.
            String objStr = parcel.readString();
            DataQuery query = FromJSON.entity(objStr);

            // The parsed query is pinned to the historicoPneu set and type so the executed result
            // is built as this proxy class. Without this, the cast on the return line could fail
            // with a ClassCastException.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.historicoPneuSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.historicoPneu);
            return (HistoricoPneu) service.executeQuery(query).getRequiredEntity();

        }

        @Override
        public HistoricoPneu[] newArray(int size) {

            // Java fills the new array with nulls. Android populates the slots afterwards through
            // createFromParcel.
            return new HistoricoPneu[size] ;
        }
    };

    /**
     * Every handle is looked up once, by name, when the class loads, so each string must match a
     * property name in the metadata exactly. The fields are volatile and not final, and every
     * getter and setter reads them at call time, so reassigning one redirects all of its
     * accessors.
     */
    static public volatile Property idMtdes = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("IdMtdes");
    static public volatile Property mandt = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Mandt");
    /**
     * Equnr and Seq (next line) are the two parts of the entity key built by key(), which spells
     * the same names as literal strings.
     */
    static public volatile Property equnr = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Equnr");
    static public volatile Property seq = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Seq");
    static public volatile Property vidaAtual = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("VidaAtual");
    static public volatile Property dtAloc = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("DtAloc");
    static public volatile Property hrAloc = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("HrAloc");
    static public volatile Property usrAloc = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("UsrAloc");
    static public volatile Property hequi = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Hequi");
    static public volatile Property cav = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Cav");
    static public volatile Property eixo = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Eixo");
    static public volatile Property posicao = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Posicao");
    static public volatile Property hodoInicial = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("HodoInicial");
    static public volatile Property hodoFinal = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("HodoFinal");
    static public volatile Property hodoTotal = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("HodoTotal");
    static public volatile Property idMotivo = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("IdMotivo");
    static public volatile Property idDestino = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("IdDestino");
    static public volatile Property idCausa = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("IdCausa");
    static public volatile Property observacao = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Observacao");
    static public volatile Property tpAloc = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("TpAloc");
    static public volatile Property stat = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Stat");
    static public volatile Property iloan = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Iloan");
    static public volatile Property aufnr = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Aufnr");
    static public volatile Property vlequi = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Vlequi");
    static public volatile Property vlconserto = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Vlconserto");
    static public volatile Property lifnr = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Lifnr");
    static public volatile Property nfEnvio = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("NfEnvio");
    static public volatile Property usrEnvio = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("UsrEnvio");
    static public volatile Property dtEnvio = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("DtEnvio");
    static public volatile Property hrEnvio = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("HrEnvio");
    static public volatile Property nfReceb = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("NfReceb");
    static public volatile Property usrReceb = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("UsrReceb");
    static public volatile Property dtReceb = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("DtReceb");
    static public volatile Property hrReceb = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("HrReceb");
    static public volatile Property pendconf = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Pendconf");
    static public volatile Property ernam = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Ernam");
    static public volatile Property aedat = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Aedat");
    static public volatile Property hrmod = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Hrmod");
    static public volatile Property delta = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Delta");
    static public volatile Property descPneu = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("DescPneu");
    static public volatile Property descVeiculo = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("DescVeiculo");
    static public volatile Property invnr = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Invnr");
    static public volatile Property licenseNum = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("LicenseNum");
    static public volatile Property descMotivo = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("DescMotivo");
    static public volatile Property descCausa = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("DescCausa");
    static public volatile Property descDestino = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("DescDestino");
    static public volatile Property estat = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Estat");
    static public volatile Property txt30 = PneusCalvotraMetadata.EntityTypes.historicoPneu.getProperty("Txt30");
    /**
     * Delegates with decode set to true, so the no-argument form behaves exactly like new
     * HistoricoPneu(true).
     */
    public HistoricoPneu() {

        this(true);
    }

    /**
     * The flag is forwarded unchanged. The entity type is fixed to historicoPneu, the type the
     * Property handles above belong to, so those handles always address properties of this
     * instance's own type.
     */
    public HistoricoPneu(boolean decode) {

        super(decode, PneusCalvotraMetadata.EntityTypes.historicoPneu);
    }

    /**
     * Zero means the parcel holds no file descriptors; only a JSON string is written.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * Serializes the whole entity, all properties together, into one JSON string. The flags
     * argument i is not consulted, so the output is the same for every caller.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {

        parcel.writeString(ToJSON.entity(this, 32));
    }

    /**
     * Reports this object as a typed proxy subclass rather than a plain EntityValue.
     */
    @Override
    public boolean isProxy() {

        return true ;
    }

    /**
     * copyEntity makes the duplicate in the base class, and the helper cast restores the
     * HistoricoPneu type so callers get typed getters on the copy.
     */
    public HistoricoPneu copy() {

        return Any_as_com_calvotra_sap_proxys_HistoricoPneu.cast(copyEntity());
    }

    /**
     * castOptional turns the stored data value into a LocalDateTime, or null when Aedat has no
     * value. The Dt getters work the same way.
     */
    public LocalDateTime getAedat() {

        return LocalDateTime.castOptional(getOptionalValue(aedat));
    }

    /**
     * getOptionalValue returns the raw data value or null, and StringValue.toNullable unwraps it.
     * An unset Aufnr therefore yields null rather than an exception. Every String getter in this
     * class follows this pattern.
     */
    public String getAufnr() {

        return StringValue.toNullable(getOptionalValue(aufnr));
    }

    public String getCav() {

        return StringValue.toNullable(getOptionalValue(cav));
    }

    /**
     * Decimal properties come back as BigDecimal through DecimalValue.toNullable, with null when
     * unset. HodoInicial, HodoFinal, HodoTotal, Vlequi and Vlconserto are read the same way.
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
     * Time-of-day properties use LocalTime.castOptional, so an unset HrAloc yields null. The
     * HrEnvio, HrReceb and Hrmod getters are identical in shape.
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

    /**
     * Wraps the base class's getOldEntity in the same typed cast as copy(), so the prior-state
     * entity is also returned as a HistoricoPneu.
     */
    public HistoricoPneu getOld() {

        return Any_as_com_calvotra_sap_proxys_HistoricoPneu.cast(getOldEntity());
    }

    /**
     * Returns a nullable Boolean with three outcomes: true, false, or null when Pendconf is unset.
     * Unboxing the result into a primitive boolean without a null check throws a
     * NullPointerException when the value is unset.
     */
    public Boolean getPendconf() {

        return BooleanValue.toNullable(getOptionalValue(pendconf));
    }

    public String getPosicao() {

        return StringValue.toNullable(getOptionalValue(posicao));
    }

    /**
     * Seq is one half of the entity key and is stored as a String. For example, key("X", "1")
     * pairs it with Equnr "X".
     */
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
     * Builds the key from the two literal property names. For example, key("X", "1") yields
     * Equnr="X" and Seq="1". Either argument may be null, because ofNullable accepts it, and the
     * names must stay in step with the Equnr and Seq handles above.
     */
    static public EntityKey key(String equnr, String seq) {

        return new EntityKey()
            .with("Equnr", StringValue.ofNullable(equnr))
            .with("Seq", StringValue.ofNullable(seq))
        ;
    }

    /**
     * toGeneric exposes the entities as a generic list, and ListConverter.convert returns it typed
     * as HistoricoPneu. No per-element type check happens here, so the caller must pass a list
     * drawn from this entity type.
     */
    static public List<HistoricoPneu> list(EntityValueList from) {

        return ListConverter.convert(from.toGeneric());
    }

    /**
     * LocalDateTime is already a data value, so it is stored directly with no ofNullable wrapper.
     * The other date and time setters do the same.
     */
    public void setAedat(LocalDateTime aedat) {

        setOptionalValue(this.aedat, aedat);
    }

    /**
     * The String is wrapped with StringValue.ofNullable before storing, so null is accepted rather
     * than rejected. this.aufnr refers to the static Property handle, not to an instance field.
     * Every String setter follows this pattern.
     */
    public void setAufnr(String new_value) {

        setOptionalValue(this.aufnr, StringValue.ofNullable(new_value));
    }

    public void setCav(String new_value) {

        setOptionalValue(this.cav, StringValue.ofNullable(new_value));
    }

    /**
     * BigDecimal is wrapped as a DecimalValue through ofNullable, and no rounding or scale change
     * is done in this method.
     */
    public void setDelta(BigDecimal new_value) {

        setOptionalValue(this.delta, DecimalValue.ofNullable(new_value));
    }

    public void setDescCausa(String new_value) {

        setOptionalValue(this.descCausa, StringValue.ofNullable(new_value));
    }

    public void setDescDestino(String new_value) {

        setOptionalValue(this.descDestino, StringValue.ofNullable(new_value));
    }

    public void setDescMotivo(String new_value) {

        setOptionalValue(this.descMotivo, StringValue.ofNullable(new_value));
    }

    public void setDescPneu(String new_value) {

        setOptionalValue(this.descPneu, StringValue.ofNullable(new_value));
    }

    public void setDescVeiculo(String new_value) {

        setOptionalValue(this.descVeiculo, StringValue.ofNullable(new_value));
    }

    public void setDtAloc(LocalDateTime dtAloc) {

        setOptionalValue(this.dtAloc, dtAloc);
    }

    public void setDtEnvio(LocalDateTime dtEnvio) {

        setOptionalValue(this.dtEnvio, dtEnvio);
    }

    public void setDtReceb(LocalDateTime dtReceb) {

        setOptionalValue(this.dtReceb, dtReceb);
    }

    public void setEixo(String new_value) {

        setOptionalValue(this.eixo, StringValue.ofNullable(new_value));
    }

    /**
     * Equnr is a key property, so setting it changes one of the two values key() identifies the
     * entity by. Seq, set further down, is the other.
     */
    public void setEqunr(String new_value) {

        setOptionalValue(this.equnr, StringValue.ofNullable(new_value));
    }

    public void setErnam(String new_value) {

        setOptionalValue(this.ernam, StringValue.ofNullable(new_value));
    }

    public void setEstat(String new_value) {

        setOptionalValue(this.estat, StringValue.ofNullable(new_value));
    }

    public void setHequi(String new_value) {

        setOptionalValue(this.hequi, StringValue.ofNullable(new_value));
    }

    public void setHodoFinal(BigDecimal new_value) {

        setOptionalValue(this.hodoFinal, DecimalValue.ofNullable(new_value));
    }

    public void setHodoInicial(BigDecimal new_value) {

        setOptionalValue(this.hodoInicial, DecimalValue.ofNullable(new_value));
    }

    public void setHodoTotal(BigDecimal new_value) {

        setOptionalValue(this.hodoTotal, DecimalValue.ofNullable(new_value));
    }

    /**
     * LocalTime values are stored as given, mirroring the LocalDateTime setters above.
     */
    public void setHrAloc(LocalTime hrAloc) {

        setOptionalValue(this.hrAloc, hrAloc);
    }

    public void setHrEnvio(LocalTime hrEnvio) {

        setOptionalValue(this.hrEnvio, hrEnvio);
    }

    public void setHrReceb(LocalTime hrReceb) {

        setOptionalValue(this.hrReceb, hrReceb);
    }

    public void setHrmod(LocalTime hrmod) {

        setOptionalValue(this.hrmod, hrmod);
    }

    public void setIdCausa(String new_value) {

        setOptionalValue(this.idCausa, StringValue.ofNullable(new_value));
    }

    public void setIdDestino(String new_value) {

        setOptionalValue(this.idDestino, StringValue.ofNullable(new_value));
    }

    public void setIdMotivo(String new_value) {

        setOptionalValue(this.idMotivo, StringValue.ofNullable(new_value));
    }

    public void setIdMtdes(String new_value) {

        setOptionalValue(this.idMtdes, StringValue.ofNullable(new_value));
    }

    public void setIloan(String new_value) {

        setOptionalValue(this.iloan, StringValue.ofNullable(new_value));
    }

    public void setInvnr(String new_value) {

        setOptionalValue(this.invnr, StringValue.ofNullable(new_value));
    }

    public void setLicenseNum(String new_value) {

        setOptionalValue(this.licenseNum, StringValue.ofNullable(new_value));
    }

    public void setLifnr(String new_value) {

        setOptionalValue(this.lifnr, StringValue.ofNullable(new_value));
    }

    public void setMandt(String new_value) {

        setOptionalValue(this.mandt, StringValue.ofNullable(new_value));
    }

    public void setNfEnvio(String new_value) {

        setOptionalValue(this.nfEnvio, StringValue.ofNullable(new_value));
    }

    public void setNfReceb(String new_value) {

        setOptionalValue(this.nfReceb, StringValue.ofNullable(new_value));
    }

    public void setObservacao(String new_value) {

        setOptionalValue(this.observacao, StringValue.ofNullable(new_value));
    }

    /**
     * A null Boolean passes through BooleanValue.ofNullable and is stored without being turned
     * into false. The getter can therefore return null again.
     */
    public void setPendconf(Boolean new_value) {

        setOptionalValue(this.pendconf, BooleanValue.ofNullable(new_value));
    }

    public void setPosicao(String new_value) {

        setOptionalValue(this.posicao, StringValue.ofNullable(new_value));
    }

    /**
     * The second key component. Together with Equnr, it must match the pair passed to key() for
     * lookups by key to line up with this entity.
     */
    public void setSeq(String new_value) {

        setOptionalValue(this.seq, StringValue.ofNullable(new_value));
    }

    public void setStat(String new_value) {

        setOptionalValue(this.stat, StringValue.ofNullable(new_value));
    }

    public void setTpAloc(String new_value) {

        setOptionalValue(this.tpAloc, StringValue.ofNullable(new_value));
    }

    public void setTxt30(String new_value) {

        setOptionalValue(this.txt30, StringValue.ofNullable(new_value));
    }

    public void setUsrAloc(String new_value) {

        setOptionalValue(this.usrAloc, StringValue.ofNullable(new_value));
    }

    public void setUsrEnvio(String new_value) {

        setOptionalValue(this.usrEnvio, StringValue.ofNullable(new_value));
    }

    public void setUsrReceb(String new_value) {

        setOptionalValue(this.usrReceb, StringValue.ofNullable(new_value));
    }

    /**
     * VidaAtual is held as a String like the other text properties, so no numeric parsing or range
     * check happens here.
     */
    public void setVidaAtual(String new_value) {

        setOptionalValue(this.vidaAtual, StringValue.ofNullable(new_value));
    }

    public void setVlconserto(BigDecimal new_value) {

        setOptionalValue(this.vlconserto, DecimalValue.ofNullable(new_value));
    }

    /**
     * Like Vlconserto above, Vlequi is wrapped as a DecimalValue and written through the shared
     * static handle. The value then travels with the rest of the entity in the JSON string written
     * by writeToParcel.
     */
    public void setVlequi(BigDecimal new_value) {

        setOptionalValue(this.vlequi, DecimalValue.ofNullable(new_value));
    }

}
