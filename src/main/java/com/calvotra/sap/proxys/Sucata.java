/*
 * Wraps one record of the Sucata OData entity type as a typed Android object. Each getter or
 * setter reads or writes one metadata property through the base EntityValue's optional-value
 * storage, converting between plain Java values and the library's data-value wrappers. The static
 * Property fields at the end are resolved by name from PneusCalvotraMetadata when the class
 * initializes, and every accessor reads its field at call time. To pass an instance between
 * Android components, writeToParcel flattens the entity to a single JSON string. CREATOR rebuilds
 * it by running that JSON as a query against a JSON-backed data service, so both sides must keep
 * the one-string format in step.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Sucata;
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
 * <pre>
 * EntityType: Sucata
 * EntitySet:  SucataSet
 * </pre>
 */

@SuppressWarnings("all")
public class Sucata extends EntityValue
    implements Parcelable
{

    /**
     * Delegates with true, the flag the base constructor takes for initializing optional defaults,
     * so a no-argument instance starts from the base class's defaults for this entity type.
     */
    public Sucata() {
        this(true);
    }

    /**
     * Binds the instance to the sucata entity type from PneusCalvotraMetadata, which defines the
     * property set every accessor below reads and writes; passing false skips the base class's
     * optional-default initialization.
     */
    public Sucata(boolean initializeOptionalDefaults)
    {
        super(initializeOptionalDefaults, PneusCalvotraMetadata.EntityTypes.sucata);
    }

    /**
     * Date-time properties are stored as LocalDateTime directly, since that type is itself a
     * library data value; castOptional yields null when the property holds no value, so callers
     * must handle null.
     */
    public LocalDateTime getAedat() {
         return LocalDateTime.castOptional(getOptionalValue(aedat));
    }

    /**
     * No wrapping is needed here: the LocalDateTime goes to setOptionalValue as given, and a null
     * argument is forwarded unchanged.
     */
    public void setAedat(LocalDateTime value) {
        setOptionalValue(aedat, value);
    }

    /**
     * String getters unwrap the stored StringValue with toNullable, returning null when the
     * property is unset; every String property below follows this same read path.
     */
    public String getAufnr() {
         return StringValue.toNullable(getOptionalValue(aufnr));
    }

    /**
     * ofNullable maps a null argument to a null data value, so null is forwarded to
     * setOptionalValue rather than wrapped; every String setter below works the same way.
     */
    public void setAufnr(String value) {
        setOptionalValue(aufnr, StringValue.ofNullable(value));
    }

    public String getCav() {
         return StringValue.toNullable(getOptionalValue(cav));
    }

    public void setCav(String value) {
        setOptionalValue(cav, StringValue.ofNullable(value));
    }

    /**
     * Returns a boxed Boolean so an unset property surfaces as null, distinct from false; unboxing
     * the result straight into a boolean would throw a NullPointerException on an unset value.
     */
    public Boolean getChange() {
         return BooleanValue.toNullable(getOptionalValue(change));
    }

    public void setChange(Boolean value) {
        setOptionalValue(change, BooleanValue.ofNullable(value));
    }

    /**
     * Decimal properties unwrap to BigDecimal through DecimalValue.toNullable, so arithmetic on
     * the result needs a null check first; HodoFinal, HodoInicial, HodoTotal, Vlconserto and
     * Vlequi follow the same pattern.
     */
    public BigDecimal getDelta() {
         return DecimalValue.toNullable(getOptionalValue(delta));
    }

    public void setDelta(BigDecimal value) {
        setOptionalValue(delta, DecimalValue.ofNullable(value));
    }

    public String getDescCausa() {
         return StringValue.toNullable(getOptionalValue(descCausa));
    }

    public void setDescCausa(String value) {
        setOptionalValue(descCausa, StringValue.ofNullable(value));
    }

    public String getDescDestino() {
         return StringValue.toNullable(getOptionalValue(descDestino));
    }

    public void setDescDestino(String value) {
        setOptionalValue(descDestino, StringValue.ofNullable(value));
    }

    public String getDescMotivo() {
         return StringValue.toNullable(getOptionalValue(descMotivo));
    }

    public void setDescMotivo(String value) {
        setOptionalValue(descMotivo, StringValue.ofNullable(value));
    }

    public String getDescPneu() {
         return StringValue.toNullable(getOptionalValue(descPneu));
    }

    public void setDescPneu(String value) {
        setOptionalValue(descPneu, StringValue.ofNullable(value));
    }

    public String getDescVeiculo() {
         return StringValue.toNullable(getOptionalValue(descVeiculo));
    }

    public void setDescVeiculo(String value) {
        setOptionalValue(descVeiculo, StringValue.ofNullable(value));
    }

    /**
     * DtAloc holds a LocalDateTime while HrAloc holds a separate LocalTime; this class keeps them
     * as independent properties and never combines them, and the same split holds for the Envio
     * and Receb pairs.
     */
    public LocalDateTime getDtAloc() {
         return LocalDateTime.castOptional(getOptionalValue(dtAloc));
    }

    public void setDtAloc(LocalDateTime value) {
        setOptionalValue(dtAloc, value);
    }

    public LocalDateTime getDtEnvio() {
         return LocalDateTime.castOptional(getOptionalValue(dtEnvio));
    }

    public void setDtEnvio(LocalDateTime value) {
        setOptionalValue(dtEnvio, value);
    }

    public LocalDateTime getDtReceb() {
         return LocalDateTime.castOptional(getOptionalValue(dtReceb));
    }

    public void setDtReceb(LocalDateTime value) {
        setOptionalValue(dtReceb, value);
    }

    public String getEixo() {
         return StringValue.toNullable(getOptionalValue(eixo));
    }

    public void setEixo(String value) {
        setOptionalValue(eixo, StringValue.ofNullable(value));
    }

    public String getEqunr() {
         return StringValue.toNullable(getOptionalValue(equnr));
    }

    public void setEqunr(String value) {
        setOptionalValue(equnr, StringValue.ofNullable(value));
    }

    public String getErnam() {
         return StringValue.toNullable(getOptionalValue(ernam));
    }

    public void setErnam(String value) {
        setOptionalValue(ernam, StringValue.ofNullable(value));
    }

    public String getEstat() {
         return StringValue.toNullable(getOptionalValue(estat));
    }

    public void setEstat(String value) {
        setOptionalValue(estat, StringValue.ofNullable(value));
    }

    public String getHequi() {
         return StringValue.toNullable(getOptionalValue(hequi));
    }

    public void setHequi(String value) {
        setOptionalValue(hequi, StringValue.ofNullable(value));
    }

    /**
     * HodoFinal, HodoInicial and HodoTotal are three independently stored decimals; nothing here
     * derives HodoTotal from the other two, so setting one leaves the others unchanged.
     */
    public BigDecimal getHodoFinal() {
         return DecimalValue.toNullable(getOptionalValue(hodoFinal));
    }

    public void setHodoFinal(BigDecimal value) {
        setOptionalValue(hodoFinal, DecimalValue.ofNullable(value));
    }

    public BigDecimal getHodoInicial() {
         return DecimalValue.toNullable(getOptionalValue(hodoInicial));
    }

    public void setHodoInicial(BigDecimal value) {
        setOptionalValue(hodoInicial, DecimalValue.ofNullable(value));
    }

    public BigDecimal getHodoTotal() {
         return DecimalValue.toNullable(getOptionalValue(hodoTotal));
    }

    public void setHodoTotal(BigDecimal value) {
        setOptionalValue(hodoTotal, DecimalValue.ofNullable(value));
    }

    /**
     * Time-of-day properties use LocalTime the way dates use LocalDateTime: stored directly on
     * write, cast back with castOptional on read, and null when unset.
     */
    public LocalTime getHrAloc() {
         return LocalTime.castOptional(getOptionalValue(hrAloc));
    }

    public void setHrAloc(LocalTime value) {
        setOptionalValue(hrAloc, value);
    }

    public LocalTime getHrEnvio() {
         return LocalTime.castOptional(getOptionalValue(hrEnvio));
    }

    public void setHrEnvio(LocalTime value) {
        setOptionalValue(hrEnvio, value);
    }

    public LocalTime getHrReceb() {
         return LocalTime.castOptional(getOptionalValue(hrReceb));
    }

    public void setHrReceb(LocalTime value) {
        setOptionalValue(hrReceb, value);
    }

    public LocalTime getHrmod() {
         return LocalTime.castOptional(getOptionalValue(hrmod));
    }

    public void setHrmod(LocalTime value) {
        setOptionalValue(hrmod, value);
    }

    public String getIdCausa() {
         return StringValue.toNullable(getOptionalValue(idCausa));
    }

    public void setIdCausa(String value) {
        setOptionalValue(idCausa, StringValue.ofNullable(value));
    }

    public String getIdDestino() {
         return StringValue.toNullable(getOptionalValue(idDestino));
    }

    public void setIdDestino(String value) {
        setOptionalValue(idDestino, StringValue.ofNullable(value));
    }

    public String getIdMotivo() {
         return StringValue.toNullable(getOptionalValue(idMotivo));
    }

    public void setIdMotivo(String value) {
        setOptionalValue(idMotivo, StringValue.ofNullable(value));
    }

    public String getIdMtdes() {
         return StringValue.toNullable(getOptionalValue(idMtdes));
    }

    public void setIdMtdes(String value) {
        setOptionalValue(idMtdes, StringValue.ofNullable(value));
    }

    public String getIloan() {
         return StringValue.toNullable(getOptionalValue(iloan));
    }

    public void setIloan(String value) {
        setOptionalValue(iloan, StringValue.ofNullable(value));
    }

    public String getInvnr() {
         return StringValue.toNullable(getOptionalValue(invnr));
    }

    public void setInvnr(String value) {
        setOptionalValue(invnr, StringValue.ofNullable(value));
    }

    public String getLicenseNum() {
         return StringValue.toNullable(getOptionalValue(licenseNum));
    }

    public void setLicenseNum(String value) {
        setOptionalValue(licenseNum, StringValue.ofNullable(value));
    }

    public String getLifnr() {
         return StringValue.toNullable(getOptionalValue(lifnr));
    }

    public void setLifnr(String value) {
        setOptionalValue(lifnr, StringValue.ofNullable(value));
    }

    public String getNfEnvio() {
         return StringValue.toNullable(getOptionalValue(nfEnvio));
    }

    public void setNfEnvio(String value) {
        setOptionalValue(nfEnvio, StringValue.ofNullable(value));
    }

    public String getNfReceb() {
         return StringValue.toNullable(getOptionalValue(nfReceb));
    }

    public void setNfReceb(String value) {
        setOptionalValue(nfReceb, StringValue.ofNullable(value));
    }

    public String getObservacao() {
         return StringValue.toNullable(getOptionalValue(observacao));
    }

    public void setObservacao(String value) {
        setOptionalValue(observacao, StringValue.ofNullable(value));
    }

    /**
     * Pendconf is a second Boolean property alongside Change; as with Change, an unset value reads
     * as null rather than false.
     */
    public Boolean getPendconf() {
         return BooleanValue.toNullable(getOptionalValue(pendconf));
    }

    public void setPendconf(Boolean value) {
        setOptionalValue(pendconf, BooleanValue.ofNullable(value));
    }

    public String getPosicao() {
         return StringValue.toNullable(getOptionalValue(posicao));
    }

    public void setPosicao(String value) {
        setOptionalValue(posicao, StringValue.ofNullable(value));
    }

    public String getSeq() {
         return StringValue.toNullable(getOptionalValue(seq));
    }

    public void setSeq(String value) {
        setOptionalValue(seq, StringValue.ofNullable(value));
    }

    public String getStat() {
         return StringValue.toNullable(getOptionalValue(stat));
    }

    public void setStat(String value) {
        setOptionalValue(stat, StringValue.ofNullable(value));
    }

    public String getTpAloc() {
         return StringValue.toNullable(getOptionalValue(tpAloc));
    }

    public void setTpAloc(String value) {
        setOptionalValue(tpAloc, StringValue.ofNullable(value));
    }

    public String getTxt30() {
         return StringValue.toNullable(getOptionalValue(txt30));
    }

    public void setTxt30(String value) {
        setOptionalValue(txt30, StringValue.ofNullable(value));
    }

    public String getUsrAloc() {
         return StringValue.toNullable(getOptionalValue(usrAloc));
    }

    public void setUsrAloc(String value) {
        setOptionalValue(usrAloc, StringValue.ofNullable(value));
    }

    public String getUsrEnvio() {
         return StringValue.toNullable(getOptionalValue(usrEnvio));
    }

    public void setUsrEnvio(String value) {
        setOptionalValue(usrEnvio, StringValue.ofNullable(value));
    }

    public String getUsrReceb() {
         return StringValue.toNullable(getOptionalValue(usrReceb));
    }

    public void setUsrReceb(String value) {
        setOptionalValue(usrReceb, StringValue.ofNullable(value));
    }

    /**
     * VidaAtual is held as a string property, so it comes back as text and any numeric use needs
     * parsing by the caller.
     */
    public String getVidaAtual() {
         return StringValue.toNullable(getOptionalValue(vidaAtual));
    }

    public void setVidaAtual(String value) {
        setOptionalValue(vidaAtual, StringValue.ofNullable(value));
    }

    /**
     * Vlconserto is read through DecimalValue like Delta, giving null rather than zero when unset.
     */
    public BigDecimal getVlconserto() {
         return DecimalValue.toNullable(getOptionalValue(vlconserto));
    }

    public void setVlconserto(BigDecimal value) {
        setOptionalValue(vlconserto, DecimalValue.ofNullable(value));
    }

    public BigDecimal getVlequi() {
         return DecimalValue.toNullable(getOptionalValue(vlequi));
    }

    public void setVlequi(BigDecimal value) {
        setOptionalValue(vlequi, DecimalValue.ofNullable(value));
    }

    /**
     * copyEntity duplicates the entity through the base class, and the helper cast narrows the
     * result back to Sucata so callers receive the typed proxy.
     */
    public Sucata copy() {
        return Any_as_com_calvotra_sap_proxys_Sucata.cast(copyEntity());
    }

    /**
     * Returns the base class's old-entity value typed as Sucata, using the same helper cast as
     * copy.
     */
    public Sucata getOld() {
        return Any_as_com_calvotra_sap_proxys_Sucata.cast(getOldEntity());
    }

    /**
     * Converts the EntityValueList to its generic form and lets ListConverter produce a typed List
     * of Sucata, for example from a query result over SucataSet.
     */
    public static List<Sucata> list(EntityValueList entities) {
        return ListConverter.convert(entities.toGeneric());
    }

    /**
     * Reports true, marking instances of this class as a typed proxy subclass rather than a plain
     * EntityValue.
     */
    @Override
    public boolean isProxy() {
        return true;
    }

    /**
     * Zero tells Android the parcel holds no special objects such as file descriptors; only a
     * string is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the whole entity as one JSON string via ToJSON.entity with flag value 32; the
     * flags argument is not used. CREATOR reads back exactly one string, so anything added here
     * must be mirrored there in the same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(ToJSON.entity(this, 32));
    }

    /**
     * Android looks up Parcelable creators through this public static field named CREATOR, so its
     * name and modifiers must stay as they are.
     */
    public final static Creator<Sucata> CREATOR = new Creator<Sucata>() {
        @Override
        public Sucata createFromParcel(Parcel in) {
            // A fresh JSON-backed provider and PneusCalvotra service are built on each call from
            // the metadata document alone, so decoding does not depend on any service instance the
            // sender held.
            final JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            final PneusCalvotra dataService = new PneusCalvotra(provider);
            // FromJSON.entity turns the parceled JSON text into a query; setting the entity set
            // and type tells the service to decode it as a Sucata from SucataSet, matching what
            // writeToParcel wrote.
            DataQuery query = FromJSON.entity(in.readString());
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.sucataSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.sucata);
            // The cast holds because the query was typed to the sucata entity type just above;
            // getRequiredEntity takes the single entity the query yields.
            return (Sucata) dataService.executeQuery(query).getRequiredEntity();
        }

        @Override
        public Sucata[] newArray(int size) {
            // Java fills the new array with null elements, which Android's array unmarshalling
            // then populates.
            return new Sucata[size];
        }
    };

    /**
     * Builds a one-part key on Equnr; for example key("100") gives a key with Equnr set to "100",
     * and null becomes a null key value via ofNullable. The literal must match the metadata name
     * used for the equnr field.
     */
    public static EntityKey key(String equnr) {
        return new EntityKey().with("Equnr", StringValue.ofNullable(equnr));
    }

    /**
     * Each Property below is looked up by its exact metadata name when the class initializes, so
     * renaming a property in PneusCalvotraMetadata requires renaming the literal here. These
     * fields are volatile and non-final, and accessors read them on every call, so reassigning one
     * changes the property all instances use and is visible across threads.
     */
    public static volatile Property change = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Change"); 
    public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Equnr"); 
    public static volatile Property idMtdes = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("IdMtdes"); 
    public static volatile Property seq = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Seq"); 
    public static volatile Property vidaAtual = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("VidaAtual"); 
    public static volatile Property dtAloc = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("DtAloc"); 
    public static volatile Property hrAloc = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("HrAloc"); 
    public static volatile Property usrAloc = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("UsrAloc"); 
    public static volatile Property hequi = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Hequi"); 
    public static volatile Property cav = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Cav"); 
    public static volatile Property eixo = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Eixo"); 
    public static volatile Property posicao = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Posicao"); 
    public static volatile Property hodoInicial = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("HodoInicial"); 
    public static volatile Property hodoFinal = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("HodoFinal"); 
    public static volatile Property hodoTotal = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("HodoTotal"); 
    public static volatile Property idMotivo = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("IdMotivo"); 
    public static volatile Property idDestino = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("IdDestino"); 
    public static volatile Property idCausa = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("IdCausa"); 
    public static volatile Property observacao = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Observacao"); 
    public static volatile Property tpAloc = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("TpAloc"); 
    public static volatile Property stat = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Stat"); 
    public static volatile Property iloan = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Iloan"); 
    public static volatile Property aufnr = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Aufnr"); 
    public static volatile Property vlequi = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Vlequi"); 
    public static volatile Property vlconserto = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Vlconserto"); 
    public static volatile Property lifnr = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Lifnr"); 
    public static volatile Property nfEnvio = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("NfEnvio"); 
    public static volatile Property usrEnvio = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("UsrEnvio"); 
    public static volatile Property dtEnvio = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("DtEnvio"); 
    public static volatile Property hrEnvio = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("HrEnvio"); 
    public static volatile Property nfReceb = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("NfReceb"); 
    public static volatile Property usrReceb = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("UsrReceb"); 
    public static volatile Property dtReceb = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("DtReceb"); 
    public static volatile Property hrReceb = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("HrReceb"); 
    public static volatile Property pendconf = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Pendconf"); 
    public static volatile Property ernam = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Ernam"); 
    public static volatile Property aedat = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Aedat"); 
    public static volatile Property hrmod = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Hrmod"); 
    public static volatile Property delta = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Delta"); 
    public static volatile Property descPneu = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("DescPneu"); 
    public static volatile Property descVeiculo = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("DescVeiculo"); 
    public static volatile Property invnr = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Invnr"); 
    public static volatile Property licenseNum = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("LicenseNum"); 
    public static volatile Property descMotivo = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("DescMotivo"); 
    public static volatile Property descCausa = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("DescCausa"); 
    public static volatile Property descDestino = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("DescDestino"); 
    public static volatile Property estat = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Estat"); 
    /**
     * Static initializers run top to bottom, so these fields are set after CREATOR; CREATOR
     * references none of them, so that order has no effect on it.
     */
    public static volatile Property txt30 = PneusCalvotraMetadata.EntityTypes.sucata.getProperty("Txt30"); 
}
