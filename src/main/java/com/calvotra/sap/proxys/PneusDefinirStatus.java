/*
 * A typed proxy over the OData entity type pneusDefinirStatus, backed by the generic EntityValue
 * storage it extends. The static Property handles are resolved by name from PneusCalvotraMetadata
 * when the class is initialized. Each getter reads its value through getOptionalValue and converts
 * the SDK value to a nullable Java type, and each setter wraps the Java value and stores it with
 * setOptionalValue. Parcelable support writes the whole entity as one JSON string. The CREATOR
 * rebuilds the entity by running that JSON through a JsonEntityProvider-backed service, so the
 * write and read sides must stay in step.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusDefinirStatus;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.IntegerValue;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.UnsignedByte;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
* Entity class to interface with EntityType PneusDefinirStatus in OData model PneusCalvotra.
*
*/
public class PneusDefinirStatus extends EntityValue implements Parcelable {
    /**
     * Each handle is fetched from the entity type by its exact metadata name, so the string
     * literal must match the model's property name. These fields are public, non-final and
     * volatile, so a reassignment by other code is seen by every thread. All getters and setters
     * below use them as keys.
     */
    public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Equnr");
    public static volatile Property invnr = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Invnr");
    public static volatile Property herst = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Herst");
    public static volatile Property ktx01 = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Ktx01");
    public static volatile Property vidaAtual = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("VidaAtual");
    public static volatile Property estat = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Estat");
    public static volatile Property txt30 = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Txt30");
    public static volatile Property dtAcao = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("DtAcao");
    public static volatile Property hrAcao = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("HrAcao");
    public static volatile Property usrAcao = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("UsrAcao");
    public static volatile Property aufnr = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Aufnr");
    public static volatile Property lifnr = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Lifnr");
    public static volatile Property evrtn = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Evrtn");
    public static volatile Property qmnum = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Qmnum");
    public static volatile Property nfEnvio = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("NfEnvio");
    public static volatile Property nfReceb = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("NfReceb");
    public static volatile Property estatAval = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("EstatAval");
    public static volatile Property valorVenda = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("ValorVenda");
    public static volatile Property flag = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Flag");
    public static volatile Property name = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Name");
    public static volatile Property idDestino = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("IdDestino");
    public static volatile Property idMotivo = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("IdMotivo");
    public static volatile Property idCausa = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("IdCausa");
    public static volatile Property vlconserto = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Vlconserto");
    public static volatile Property dtEnvio = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("DtEnvio");
    public static volatile Property hrEnvio = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("HrEnvio");
    public static volatile Property usrEnvio = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("UsrEnvio");
    public static volatile Property sulco01 = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Sulco01");
    public static volatile Property sulco02 = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Sulco02");
    public static volatile Property sulco03 = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Sulco03");
    public static volatile Property sulco04 = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Sulco04");
    public static volatile Property sulco05 = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Sulco05");
    public static volatile Property idAplicacao = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("IdAplicacao");
    public static volatile Property idEstrutura = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("IdEstrutura");
    public static volatile Property mmOriginal = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("MmOriginal");
    public static volatile Property desenhoPneu = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("DesenhoPneu");
    public static volatile Property idTrecap = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("IdTrecap");
    public static volatile Property calibragem = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Calibragem");
    public static volatile Property swerk = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Swerk");
    public static volatile Property lote = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Lote");
    public static volatile Property msgtype = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Msgtype");
    public static volatile Property msgid = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Msgid");
    public static volatile Property msgnr = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Msgnr");
    public static volatile Property message = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Message");
    public static volatile Property icone = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Icone");
    public static volatile Property state = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("State");
    /**
     * This is the last handle. It backs getChange and setChange, whose values are Boolean rather
     * than String.
     */
    public static volatile Property change = PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.getProperty("Change");

    @Override
    public int describeContents() {
        // The parcel carries only a string and no file descriptors, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The entire entity state goes into a single writeString call. createFromParcel therefore
        // reads exactly one string back, and adding any other write here would require a matching
        // read there in the same order. The second argument is passed to ToJSON.entity unchanged.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * Android requires this public static CREATOR field to unparcel the type. It pairs with
     * writeToParcel above.
     */
    public static final Parcelable.Creator<PneusDefinirStatus> CREATOR =
        new Parcelable.Creator<PneusDefinirStatus>() {
            @Override
            public PneusDefinirStatus createFromParcel(Parcel in) {
                // A fresh provider and service are built on each unparcel, both bound to the same
                // metadata document. This lets the JSON be interpreted against the PneusCalvotra
                // model without relying on any existing service instance.
                JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
                PneusCalvotra service = new PneusCalvotra(provider);
                // This reads the single string that writeToParcel wrote and turns it into a query
                // that carries the serialized entity.
                DataQuery query = FromJSON.entity(in.readString());
                // The entity set and entity type are fixed explicitly because the query built from
                // JSON does not carry them here. They tell the provider which model type to
                // materialize.
                query.setEntitySet(PneusCalvotraMetadata.EntitySets.pneusDefinirStatusSet);
                query.setEntityType(PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus);
                // getRequiredEntity fails rather than returning null when the JSON yields no
                // entity, so a corrupt or empty parcel string surfaces as an exception here.
                // The cast holds because the query's entity type was fixed to pneusDefinirStatus
                // above, for which this class is the proxy.
                return (PneusDefinirStatus) service.executeQuery(query).getRequiredEntity();
            }

            @Override
            public PneusDefinirStatus[] newArray(int size) {
                // This is the standard array factory from the Parcelable contract. Its slots start
                // as null.
                return new PneusDefinirStatus[size];
            }
        };

    /**
     * The no-argument form always passes true to the initializing constructor.
     */
    public PneusDefinirStatus() {
        this(true);
    }

    /**
     * The initialize flag is handed straight to EntityValue together with this entity type.
     * Binding the instance to pneusDefinirStatus is what makes the static Property handles valid
     * keys for getOptionalValue and setOptionalValue on it.
     */
    public PneusDefinirStatus(boolean initialize) {
        super(initialize, PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus);
    }

    /**
     * copyEntity yields a generic EntityValue, and the generated cast helper narrows it back to
     * this proxy type so callers keep the typed accessors.
     */
    public PneusDefinirStatus copy() {
        return Any_as_com_calvotra_sap_proxys_PneusDefinirStatus.cast(copyEntity());
    }

    /**
     * This narrows getOldEntity through the same cast helper. The result gives a typed view of
     * whatever earlier state the base entity holds.
     */
    public PneusDefinirStatus getOld() {
        return Any_as_com_calvotra_sap_proxys_PneusDefinirStatus.cast(getOldEntity());
    }

    /**
     * Reporting true marks the instance as a generated typed proxy rather than a plain generic
     * EntityValue.
     */
    @Override
    public boolean isProxy() {
        return true;
    }

    /**
     * All string getters follow the same path. getOptionalValue returns the stored value for the
     * handle, or null when none is set, and StringValue.toNullable unwraps it to a Java String or
     * null. For example, an unset Equnr reads as null, not as an empty string.
     */
    public String getEqunr() {
        return StringValue.toNullable(getOptionalValue(equnr));
    }

    public String getInvnr() {
        return StringValue.toNullable(getOptionalValue(invnr));
    }

    public String getHerst() {
        return StringValue.toNullable(getOptionalValue(herst));
    }

    public String getKtx01() {
        return StringValue.toNullable(getOptionalValue(ktx01));
    }

    public String getVidaAtual() {
        return StringValue.toNullable(getOptionalValue(vidaAtual));
    }

    public String getEstat() {
        return StringValue.toNullable(getOptionalValue(estat));
    }

    public String getTxt30() {
        return StringValue.toNullable(getOptionalValue(txt30));
    }

    /**
     * Date-time values are already SDK LocalDateTime objects, so castOptional only narrows the
     * stored value and passes null through when it is unset.
     */
    public LocalDateTime getDtAcao() {
        return LocalDateTime.castOptional(getOptionalValue(dtAcao));
    }

    /**
     * This works like getDtAcao but for a time-of-day value. It yields LocalTime or null.
     */
    public LocalTime getHrAcao() {
        return LocalTime.castOptional(getOptionalValue(hrAcao));
    }

    public String getUsrAcao() {
        return StringValue.toNullable(getOptionalValue(usrAcao));
    }

    public String getAufnr() {
        return StringValue.toNullable(getOptionalValue(aufnr));
    }

    public String getLifnr() {
        return StringValue.toNullable(getOptionalValue(lifnr));
    }

    public String getEvrtn() {
        return StringValue.toNullable(getOptionalValue(evrtn));
    }

    public String getQmnum() {
        return StringValue.toNullable(getOptionalValue(qmnum));
    }

    public String getNfEnvio() {
        return StringValue.toNullable(getOptionalValue(nfEnvio));
    }

    public String getNfReceb() {
        return StringValue.toNullable(getOptionalValue(nfReceb));
    }

    public String getEstatAval() {
        return StringValue.toNullable(getOptionalValue(estatAval));
    }

    /**
     * Decimal properties unwrap to BigDecimal, which keeps the exact scale of the stored value
     * with no double rounding. The result is null when unset.
     */
    public BigDecimal getValorVenda() {
        return DecimalValue.toNullable(getOptionalValue(valorVenda));
    }

    public String getFlag() {
        return StringValue.toNullable(getOptionalValue(flag));
    }

    public String getName() {
        return StringValue.toNullable(getOptionalValue(name));
    }

    public String getIdDestino() {
        return StringValue.toNullable(getOptionalValue(idDestino));
    }

    public String getIdMotivo() {
        return StringValue.toNullable(getOptionalValue(idMotivo));
    }

    public String getIdCausa() {
        return StringValue.toNullable(getOptionalValue(idCausa));
    }

    /**
     * This uses the same decimal path as getValorVenda and returns BigDecimal or null.
     */
    public BigDecimal getVlconserto() {
        return DecimalValue.toNullable(getOptionalValue(vlconserto));
    }

    /**
     * The send date is read the same way as the action date and returns LocalDateTime or null.
     */
    public LocalDateTime getDtEnvio() {
        return LocalDateTime.castOptional(getOptionalValue(dtEnvio));
    }

    public LocalTime getHrEnvio() {
        return LocalTime.castOptional(getOptionalValue(hrEnvio));
    }

    public String getUsrEnvio() {
        return StringValue.toNullable(getOptionalValue(usrEnvio));
    }

    /**
     * The five Sulco getters unwrap integer properties to BigInteger, which has no fixed bit
     * width, so large values do not overflow. The result is null when unset.
     */
    public BigInteger getSulco01() {
        return IntegerValue.toNullable(getOptionalValue(sulco01));
    }

    public BigInteger getSulco02() {
        return IntegerValue.toNullable(getOptionalValue(sulco02));
    }

    public BigInteger getSulco03() {
        return IntegerValue.toNullable(getOptionalValue(sulco03));
    }

    public BigInteger getSulco04() {
        return IntegerValue.toNullable(getOptionalValue(sulco04));
    }

    public BigInteger getSulco05() {
        return IntegerValue.toNullable(getOptionalValue(sulco05));
    }

    public String getIdAplicacao() {
        return StringValue.toNullable(getOptionalValue(idAplicacao));
    }

    public String getIdEstrutura() {
        return StringValue.toNullable(getOptionalValue(idEstrutura));
    }

    /**
     * This property is stored as an unsigned byte and surfaced as an Integer, so a present value
     * lies between 0 and 255. An unset value gives null.
     */
    public Integer getMmOriginal() {
        return UnsignedByte.toNullable(getOptionalValue(mmOriginal));
    }

    public String getDesenhoPneu() {
        return StringValue.toNullable(getOptionalValue(desenhoPneu));
    }

    public String getIdTrecap() {
        return StringValue.toNullable(getOptionalValue(idTrecap));
    }

    /**
     * Like the Sulco fields, this unwraps an integer value to BigInteger or null.
     */
    public BigInteger getCalibragem() {
        return IntegerValue.toNullable(getOptionalValue(calibragem));
    }

    public String getSwerk() {
        return StringValue.toNullable(getOptionalValue(swerk));
    }

    public String getLote() {
        return StringValue.toNullable(getOptionalValue(lote));
    }

    public String getMsgtype() {
        return StringValue.toNullable(getOptionalValue(msgtype));
    }

    public String getMsgid() {
        return StringValue.toNullable(getOptionalValue(msgid));
    }

    public String getMsgnr() {
        return StringValue.toNullable(getOptionalValue(msgnr));
    }

    public String getMessage() {
        return StringValue.toNullable(getOptionalValue(message));
    }

    public String getIcone() {
        return StringValue.toNullable(getOptionalValue(icone));
    }

    public String getState() {
        return StringValue.toNullable(getOptionalValue(state));
    }

    /**
     * This returns a Boolean object rather than a primitive, so an unset value comes back as null
     * and stays distinct from false. Unboxing it directly into a boolean would throw on null.
     */
    public Boolean getChange() {
        return BooleanValue.toNullable(getOptionalValue(change));
    }

    /**
     * The key has a single part named Equnr, which makes Equnr the identifying property of this
     * type. For example, key("1000") yields a key with Equnr set to the string value "1000". A
     * null argument is wrapped through ofNullable instead of being rejected.
     */
    public static EntityKey key(String equnr) {
        return new EntityKey()
            .with("Equnr", StringValue.ofNullable(equnr));
    }

    /**
     * toGeneric exposes the entries as a List of EntityValue, and ListConverter re-types them to
     * this proxy class. The caller must pass a list whose entries are all PneusDefinirStatus.
     */
    public static List<PneusDefinirStatus> list(EntityValueList list) {
        return ListConverter.<EntityValue,PneusDefinirStatus>convert(list.toGeneric());
    }

    /**
     * The static handle is qualified with the class name because the parameter shadows it. An
     * unqualified equnr here would be the String argument, which does not compile as a Property.
     * Passing null stores a null value rather than skipping the write, and the same holds for
     * every setter.
     */
    public void setEqunr(String equnr) {
        setOptionalValue(PneusDefinirStatus.equnr, StringValue.ofNullable(equnr));
    }

    public void setInvnr(String invnr) {
        setOptionalValue(PneusDefinirStatus.invnr, StringValue.ofNullable(invnr));
    }

    public void setHerst(String herst) {
        setOptionalValue(PneusDefinirStatus.herst, StringValue.ofNullable(herst));
    }

    public void setKtx01(String ktx01) {
        setOptionalValue(PneusDefinirStatus.ktx01, StringValue.ofNullable(ktx01));
    }

    public void setVidaAtual(String vidaAtual) {
        setOptionalValue(PneusDefinirStatus.vidaAtual, StringValue.ofNullable(vidaAtual));
    }

    public void setEstat(String estat) {
        setOptionalValue(PneusDefinirStatus.estat, StringValue.ofNullable(estat));
    }

    public void setTxt30(String txt30) {
        setOptionalValue(PneusDefinirStatus.txt30, StringValue.ofNullable(txt30));
    }

    /**
     * LocalDateTime is already an SDK data value, so it is stored as given with no wrapping. Null
     * is passed straight through.
     */
    public void setDtAcao(LocalDateTime dtAcao) {
        setOptionalValue(PneusDefinirStatus.dtAcao, dtAcao);
    }

    /**
     * This stores the LocalTime directly, as setDtAcao does, with no conversion.
     */
    public void setHrAcao(LocalTime hrAcao) {
        setOptionalValue(PneusDefinirStatus.hrAcao, hrAcao);
    }

    public void setUsrAcao(String usrAcao) {
        setOptionalValue(PneusDefinirStatus.usrAcao, StringValue.ofNullable(usrAcao));
    }

    public void setAufnr(String aufnr) {
        setOptionalValue(PneusDefinirStatus.aufnr, StringValue.ofNullable(aufnr));
    }

    public void setLifnr(String lifnr) {
        setOptionalValue(PneusDefinirStatus.lifnr, StringValue.ofNullable(lifnr));
    }

    public void setEvrtn(String evrtn) {
        setOptionalValue(PneusDefinirStatus.evrtn, StringValue.ofNullable(evrtn));
    }

    public void setQmnum(String qmnum) {
        setOptionalValue(PneusDefinirStatus.qmnum, StringValue.ofNullable(qmnum));
    }

    public void setNfEnvio(String nfEnvio) {
        setOptionalValue(PneusDefinirStatus.nfEnvio, StringValue.ofNullable(nfEnvio));
    }

    public void setNfReceb(String nfReceb) {
        setOptionalValue(PneusDefinirStatus.nfReceb, StringValue.ofNullable(nfReceb));
    }

    public void setEstatAval(String estatAval) {
        setOptionalValue(PneusDefinirStatus.estatAval, StringValue.ofNullable(estatAval));
    }

    /**
     * The BigDecimal is wrapped in a DecimalValue, and null becomes a null value through
     * ofNullable.
     */
    public void setValorVenda(BigDecimal valorVenda) {
        setOptionalValue(PneusDefinirStatus.valorVenda, DecimalValue.ofNullable(valorVenda));
    }

    public void setFlag(String flag) {
        setOptionalValue(PneusDefinirStatus.flag, StringValue.ofNullable(flag));
    }

    public void setName(String name) {
        setOptionalValue(PneusDefinirStatus.name, StringValue.ofNullable(name));
    }

    public void setIdDestino(String idDestino) {
        setOptionalValue(PneusDefinirStatus.idDestino, StringValue.ofNullable(idDestino));
    }

    public void setIdMotivo(String idMotivo) {
        setOptionalValue(PneusDefinirStatus.idMotivo, StringValue.ofNullable(idMotivo));
    }

    public void setIdCausa(String idCausa) {
        setOptionalValue(PneusDefinirStatus.idCausa, StringValue.ofNullable(idCausa));
    }

    public void setVlconserto(BigDecimal vlconserto) {
        setOptionalValue(PneusDefinirStatus.vlconserto, DecimalValue.ofNullable(vlconserto));
    }

    /**
     * The send date is stored directly, like the action date.
     */
    public void setDtEnvio(LocalDateTime dtEnvio) {
        setOptionalValue(PneusDefinirStatus.dtEnvio, dtEnvio);
    }

    public void setHrEnvio(LocalTime hrEnvio) {
        setOptionalValue(PneusDefinirStatus.hrEnvio, hrEnvio);
    }

    public void setUsrEnvio(String usrEnvio) {
        setOptionalValue(PneusDefinirStatus.usrEnvio, StringValue.ofNullable(usrEnvio));
    }

    /**
     * Each Sulco setter wraps a BigInteger in an IntegerValue. This mirrors the getters, so a
     * value written here reads back as the same BigInteger.
     */
    public void setSulco01(BigInteger sulco01) {
        setOptionalValue(PneusDefinirStatus.sulco01, IntegerValue.ofNullable(sulco01));
    }

    public void setSulco02(BigInteger sulco02) {
        setOptionalValue(PneusDefinirStatus.sulco02, IntegerValue.ofNullable(sulco02));
    }

    public void setSulco03(BigInteger sulco03) {
        setOptionalValue(PneusDefinirStatus.sulco03, IntegerValue.ofNullable(sulco03));
    }

    public void setSulco04(BigInteger sulco04) {
        setOptionalValue(PneusDefinirStatus.sulco04, IntegerValue.ofNullable(sulco04));
    }

    public void setSulco05(BigInteger sulco05) {
        setOptionalValue(PneusDefinirStatus.sulco05, IntegerValue.ofNullable(sulco05));
    }

    public void setIdAplicacao(String idAplicacao) {
        setOptionalValue(PneusDefinirStatus.idAplicacao, StringValue.ofNullable(idAplicacao));
    }

    public void setIdEstrutura(String idEstrutura) {
        setOptionalValue(PneusDefinirStatus.idEstrutura, StringValue.ofNullable(idEstrutura));
    }

    /**
     * The Integer is wrapped as an unsigned byte, so callers are expected to pass a value between
     * 0 and 255. Null is accepted and stored as a null value.
     */
    public void setMmOriginal(Integer mmOriginal) {
        setOptionalValue(PneusDefinirStatus.mmOriginal, UnsignedByte.ofNullable(mmOriginal));
    }

    public void setDesenhoPneu(String desenhoPneu) {
        setOptionalValue(PneusDefinirStatus.desenhoPneu, StringValue.ofNullable(desenhoPneu));
    }

    public void setIdTrecap(String idTrecap) {
        setOptionalValue(PneusDefinirStatus.idTrecap, StringValue.ofNullable(idTrecap));
    }

    /**
     * This is wrapped the same way as the Sulco setters, from BigInteger to IntegerValue.
     */
    public void setCalibragem(BigInteger calibragem) {
        setOptionalValue(PneusDefinirStatus.calibragem, IntegerValue.ofNullable(calibragem));
    }

    public void setSwerk(String swerk) {
        setOptionalValue(PneusDefinirStatus.swerk, StringValue.ofNullable(swerk));
    }

    public void setLote(String lote) {
        setOptionalValue(PneusDefinirStatus.lote, StringValue.ofNullable(lote));
    }

    public void setMsgtype(String msgtype) {
        setOptionalValue(PneusDefinirStatus.msgtype, StringValue.ofNullable(msgtype));
    }

    public void setMsgid(String msgid) {
        setOptionalValue(PneusDefinirStatus.msgid, StringValue.ofNullable(msgid));
    }

    public void setMsgnr(String msgnr) {
        setOptionalValue(PneusDefinirStatus.msgnr, StringValue.ofNullable(msgnr));
    }

    public void setMessage(String message) {
        setOptionalValue(PneusDefinirStatus.message, StringValue.ofNullable(message));
    }

    public void setIcone(String icone) {
        setOptionalValue(PneusDefinirStatus.icone, StringValue.ofNullable(icone));
    }

    /**
     * This is a plain string setter. The handle qualification is needed here too because the
     * parameter shadows the static field.
     */
    public void setState(String state) {
        setOptionalValue(PneusDefinirStatus.state, StringValue.ofNullable(state));
    }

    /**
     * The Boolean is wrapped through BooleanValue.ofNullable, so null is stored as a null value
     * and reads back as null from getChange instead of false.
     */
    public void setChange(Boolean change) {
        setOptionalValue(PneusDefinirStatus.change, BooleanValue.ofNullable(change));
    }
}
