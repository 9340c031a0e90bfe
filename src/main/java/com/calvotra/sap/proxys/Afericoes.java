/*
 * Typed wrapper over a generic OData entity of the afericoes type from PneusCalvotraMetadata: each
 * getter and setter reads or writes one model Property, converting between OData value objects and
 * plain Java types, with null standing for an absent value. The class also moves between Android
 * components as a Parcelable by writing itself as a JSON string and, on the receiving side,
 * rebuilding itself by running that JSON through a locally built service proxy on the same
 * metadata. Static helpers build an entity key from Equnr and turn generic result lists into typed
 * lists.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Afericoes;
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

public class Afericoes extends EntityValue implements Parcelable {

    public Afericoes() {
        this(true);
    }

    /**
     * Binds the instance to the afericoes entity type; the no-argument constructor passes true
     * here. The static Property fields used by the accessors are looked up by name on that type
     * when the class loads, and being volatile and non-final they can be replaced at run time.
     */
    public Afericoes(boolean isProxy) {
        super(isProxy, PneusCalvotraMetadata.EntityTypes.afericoes);
    }

    /**
     * Reverses writeToParcel: the parcel holds only the JSON string written there, so any change
     * to that format must be matched here.
     */
    public static final Parcelable.Creator<Afericoes> CREATOR = new Parcelable.Creator<Afericoes>() {
        @Override
        public Afericoes createFromParcel(Parcel source) {
            // A new provider and service proxy are created on each call from the static metadata
            // document; nothing is shared between calls.
            JsonEntityProvider edmProvider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra serviceProxy = new PneusCalvotra(edmProvider);
            DataQuery dataQuery = FromJSON.entity(source.readString());
            // Setting the entity set and type on the parsed query makes the proxy produce an
            // afericoes entity, which the cast below relies on.
            dataQuery.setEntitySet(PneusCalvotraMetadata.EntitySets.afericoesSet);
            dataQuery.setEntityType(PneusCalvotraMetadata.EntityTypes.afericoes);
            return ((Afericoes) serviceProxy.executeQuery(dataQuery).getRequiredEntity());
        }

        @Override
        public Afericoes[] newArray(int size) {
            return new Afericoes[size];
        }
    };

    @Override
    public boolean isProxy() {
        // Returns true regardless of the flag passed to the constructor.
        return true;
    }

    @Override
    public int describeContents() {
        // Only a string is written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Everything the entity holds goes out as one string, which createFromParcel reads back
        // with readString.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * @return copy of the object.
     */
    public Afericoes copy() {
        // Casts the generic copy back to Afericoes so callers keep the typed accessors.
        return Any_as_com_calvotra_sap_proxys_Afericoes.cast(copyEntity());
    }

    public BigDecimal getCalibragem() {
        // Getters share one pattern: getOptionalValue fetches the value for a Property, and the
        // matching toNullable or castOptional turns an absent value into null, so a missing field
        // reads as null rather than zero or empty.
        return DecimalValue.toNullable(getOptionalValue(calibragem));
    }

    public Boolean getChange() {
        return BooleanValue.toNullable(getOptionalValue(change));
    }

    public LocalDateTime getDtMed() {
        // Date and time come back as the OData library's LocalDateTime and LocalTime types, not
        // the java.time ones.
        return LocalDateTime.castOptional(getOptionalValue(dtMed));
    }

    public String getEqktx() {
        return StringValue.toNullable(getOptionalValue(eqktx));
    }

    public String getEqunr() {
        return StringValue.toNullable(getOptionalValue(equnr));
    }

    public String getHequi() {
        return StringValue.toNullable(getOptionalValue(hequi));
    }

    public String getHerst() {
        return StringValue.toNullable(getOptionalValue(herst));
    }

    public BigDecimal getHodometro() {
        return DecimalValue.toNullable(getOptionalValue(hodometro));
    }

    public LocalTime getHrMed() {
        return LocalTime.castOptional(getOptionalValue(hrMed));
    }

    public String getInvnr() {
        return StringValue.toNullable(getOptionalValue(invnr));
    }

    public String getMail() {
        return StringValue.toNullable(getOptionalValue(mail));
    }

    public BigDecimal getMm() {
        return DecimalValue.toNullable(getOptionalValue(mm));
    }

    /**
     * @return the old state of the object.
     */
    public Afericoes getOld() {
        // getOldEntity supplies the entity's previous state, and the cast gives it the typed
        // accessors.
        return Any_as_com_calvotra_sap_proxys_Afericoes.cast(getOldEntity());
    }

    public BigDecimal getSulco01() {
        return DecimalValue.toNullable(getOptionalValue(sulco01));
    }

    public BigDecimal getSulco02() {
        return DecimalValue.toNullable(getOptionalValue(sulco02));
    }

    public BigDecimal getSulco03() {
        return DecimalValue.toNullable(getOptionalValue(sulco03));
    }

    public BigDecimal getSulco04() {
        return DecimalValue.toNullable(getOptionalValue(sulco04));
    }

    public BigDecimal getSulco05() {
        return DecimalValue.toNullable(getOptionalValue(sulco05));
    }

    public String getUsrMed() {
        return StringValue.toNullable(getOptionalValue(usrMed));
    }

    /**
     * @return key model to access the object.
     */
    public static EntityKey key(String equnr) {
        // The key uses Equnr alone; the literal must match the metadata property name exactly, and
        // a null equnr is wrapped by ofNullable rather than rejected here.
        return new EntityKey().with("Equnr", StringValue.ofNullable(equnr));
    }

    /**
     * Convert to a list of Afericoes.
     *
     * @param values the list of EntityValue from generic service
     * @return the list of proxy entities
     */
    public static List<Afericoes> list(EntityValueList values) {
        // The returned list is typed as Afericoes, so values should come from a query on this
        // entity type.
        return ListConverter.convert(values.toGeneric());
    }

    public void setCalibragem(BigDecimal calibragem) {
        // Setters mirror the getters: ofNullable wraps the Java value, so a null argument is
        // stored as an absent value for that property.
        setOptionalValue(Afericoes.calibragem, DecimalValue.ofNullable(calibragem));
    }

    public void setChange(Boolean change) {
        setOptionalValue(Afericoes.change, BooleanValue.ofNullable(change));
    }

    public void setDtMed(LocalDateTime dtMed) {
        // LocalDateTime and LocalTime are already OData values, so this setter and setHrMed store
        // the argument directly without wrapping.
        setOptionalValue(Afericoes.dtMed, dtMed);
    }

    public void setEqktx(String eqktx) {
        setOptionalValue(Afericoes.eqktx, StringValue.ofNullable(eqktx));
    }

    public void setEqunr(String equnr) {
        setOptionalValue(Afericoes.equnr, StringValue.ofNullable(equnr));
    }

    public void setHequi(String hequi) {
        setOptionalValue(Afericoes.hequi, StringValue.ofNullable(hequi));
    }

    public void setHerst(String herst) {
        setOptionalValue(Afericoes.herst, StringValue.ofNullable(herst));
    }

    public void setHodometro(BigDecimal hodometro) {
        setOptionalValue(Afericoes.hodometro, DecimalValue.ofNullable(hodometro));
    }

    public void setHrMed(LocalTime hrMed) {
        setOptionalValue(Afericoes.hrMed, hrMed);
    }

    public void setInvnr(String invnr) {
        setOptionalValue(Afericoes.invnr, StringValue.ofNullable(invnr));
    }

    public void setMail(String mail) {
        setOptionalValue(Afericoes.mail, StringValue.ofNullable(mail));
    }

    public void setMm(BigDecimal mm) {
        setOptionalValue(Afericoes.mm, DecimalValue.ofNullable(mm));
    }

    public void setSulco01(BigDecimal sulco01) {
        setOptionalValue(Afericoes.sulco01, DecimalValue.ofNullable(sulco01));
    }

    public void setSulco02(BigDecimal sulco02) {
        setOptionalValue(Afericoes.sulco02, DecimalValue.ofNullable(sulco02));
    }

    public void setSulco03(BigDecimal sulco03) {
        setOptionalValue(Afericoes.sulco03, DecimalValue.ofNullable(sulco03));
    }

    public void setSulco04(BigDecimal sulco04) {
        setOptionalValue(Afericoes.sulco04, DecimalValue.ofNullable(sulco04));
    }

    public void setSulco05(BigDecimal sulco05) {
        setOptionalValue(Afericoes.sulco05, DecimalValue.ofNullable(sulco05));
    }

    public void setUsrMed(String usrMed) {
        setOptionalValue(Afericoes.usrMed, StringValue.ofNullable(usrMed));
    }

    /**
     * Model property for Calibragem
     */
    public static volatile Property calibragem = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Calibragem");

    /**
     * Model property for Change
     */
    public static volatile Property change = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Change");

    /**
     * Model property for DtMed
     */
    public static volatile Property dtMed = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("DtMed");

    /**
     * Model property for Eqktx
     */
    public static volatile Property eqktx = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Eqktx");

    /**
     * Model property for Equnr
     */
    public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Equnr");

    /**
     * Model property for Hequi
     */
    public static volatile Property hequi = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Hequi");

    /**
     * Model property for Herst
     */
    public static volatile Property herst = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Herst");

    /**
     * Model property for Hodometro
     */
    public static volatile Property hodometro = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Hodometro");

    /**
     * Model property for HrMed
     */
    public static volatile Property hrMed = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("HrMed");

    /**
     * Model property for Invnr
     */
    public static volatile Property invnr = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Invnr");

    /**
     * Model property for Mail
     */
    public static volatile Property mail = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Mail");

    /**
     * Model property for Mm
     */
    public static volatile Property mm = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Mm");

    /**
     * Model property for Sulco01
     */
    public static volatile Property sulco01 = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Sulco01");

    /**
     * Model property for Sulco02
     */
    public static volatile Property sulco02 = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Sulco02");

    /**
     * Model property for Sulco03
     */
    public static volatile Property sulco03 = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Sulco03");

    /**
     * Model property for Sulco04
     */
    public static volatile Property sulco04 = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Sulco04");

    /**
     * Model property for Sulco05
     */
    public static volatile Property sulco05 = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("Sulco05");

    /**
     * Model property for UsrMed
     */
    public static volatile Property usrMed = PneusCalvotraMetadata.EntityTypes.afericoes.getProperty("UsrMed");
}
