package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Calibragens;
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
 * OData EntityValue class for entity type Calibragens.
 */
public class Calibragens extends EntityValue implements Parcelable {
    /**
     * Property handles are looked up by name from the shared metadata when the class loads. The
     * getters and setters below all go through these handles, so each string must match the
     * property name in the Calibragens entity type exactly.
     */
    public static volatile Property change = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Change");
    public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Equnr");
    public static volatile Property hequi = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Hequi");
    public static volatile Property mail = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Mail");
    public static volatile Property hodometro = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Hodometro");
    public static volatile Property invnr = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Invnr");
    public static volatile Property eqktx = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Eqktx");
    public static volatile Property herst = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Herst");
    public static volatile Property dtMed = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("DtMed");
    public static volatile Property hrMed = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("HrMed");
    public static volatile Property usrMed = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("UsrMed");
    public static volatile Property mm = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Mm");
    public static volatile Property sulco01 = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Sulco01");
    public static volatile Property sulco02 = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Sulco02");
    public static volatile Property sulco03 = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Sulco03");
    public static volatile Property sulco04 = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Sulco04");
    public static volatile Property sulco05 = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Sulco05");
    public static volatile Property calibragem = PneusCalvotraMetadata.EntityTypes.calibragens.getProperty("Calibragem");

    /**
     * A parcel carries this entity as one JSON string, and this creator reads it back. It must
     * stay paired with writeToParcel, which writes exactly one string.
     */
    public static final Parcelable.Creator<Calibragens> CREATOR = new Parcelable.Creator<Calibragens>() {
        @Override
        public Calibragens createFromParcel(Parcel in) {
            // A fresh JSON-backed container is built for every entity read, so reading needs no
            // open service connection, only the static metadata document.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra container = new PneusCalvotra(provider);
            DataQuery query = FromJSON.entity(in.readString());
            // The entity set and type are set explicitly, so the JSON is read against the
            // Calibragens metadata and the result can be cast to this class.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.calibragensSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.calibragens);
            // getRequiredEntity expects the query to yield an entity rather than returning null,
            // so an empty or unreadable parcel string fails here.
            return (Calibragens) container.executeQuery(query).getRequiredEntity();
        }

        @Override
        public Calibragens[] newArray(int size) { return new Calibragens[size]; }
    };

    @Override
    public boolean isProxy() { return true; }

    /**
     * The no-argument form always builds a proxy instance, which is what isProxy reports.
     */
    public Calibragens() { this(true); }

    public Calibragens(boolean isProxy) {
        super(isProxy, PneusCalvotraMetadata.EntityTypes.calibragens);
    }

    /**
     * Returns deep copy of this object.
     */
    public Calibragens copy() {
        // copyEntity returns a generic entity, so the helper casts it back to this type.
        return Any_as_com_calvotra_sap_proxys_Calibragens.cast(copyEntity());
    }

    /**
     * Returns old value corresponding to the same object.
     */
    public Calibragens getOld() {
        // getOldEntity gives the entity as it was before local changes, cast to this type.
        return Any_as_com_calvotra_sap_proxys_Calibragens.cast(getOldEntity());
    }

    /**
     * Describes the kinds of special objects in the parcel contents.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * Writes this object to a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes the whole entity as JSON with the option value 32. createFromParcel parses
        // that same string, so any change here must be matched there.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * Returns entity key.
     */
    public static EntityKey key(String equnr) {
        // Equnr alone identifies a Calibragens entity. A null argument becomes an OData null in
        // the key instead of throwing.
        return new EntityKey()
            .with("Equnr", StringValue.ofNullable(equnr));
    }

    /**
     * Returns value of 'change' property.
     *
     * @return current property value or null
     */
    public Boolean getChange() {
        // An absent or null property comes back as Java null, so callers must null-check before
        // unboxing to boolean.
        return BooleanValue.toNullable(getOptionalValue(change));
    }

    /**
     * Sets 'change' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setChange(Boolean value) {
        setOptionalValue(change, BooleanValue.ofNullable(value));
    }

    /**
     * Returns value of 'equnr' property.
     *
     * @return current property value or null
     */
    public String getEqunr() {
        return StringValue.toNullable(getOptionalValue(equnr));
    }

    /**
     * Sets 'equnr' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setEqunr(String value) {
        setOptionalValue(equnr, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'hequi' property.
     *
     * @return current property value or null
     */
    public String getHequi() {
        return StringValue.toNullable(getOptionalValue(hequi));
    }

    /**
     * Sets 'hequi' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setHequi(String value) {
        setOptionalValue(hequi, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'mail' property.
     *
     * @return current property value or null
     */
    public String getMail() {
        return StringValue.toNullable(getOptionalValue(mail));
    }

    /**
     * Sets 'mail' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setMail(String value) {
        setOptionalValue(mail, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'hodometro' property.
     *
     * @return current property value or null
     */
    public BigDecimal getHodometro() {
        return DecimalValue.toNullable(getOptionalValue(hodometro));
    }

    /**
     * Sets 'hodometro' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setHodometro(BigDecimal value) {
        setOptionalValue(hodometro, DecimalValue.ofNullable(value));
    }

    /**
     * Returns value of 'invnr' property.
     *
     * @return current property value or null
     */
    public String getInvnr() {
        return StringValue.toNullable(getOptionalValue(invnr));
    }

    /**
     * Sets 'invnr' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setInvnr(String value) {
        setOptionalValue(invnr, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'eqktx' property.
     *
     * @return current property value or null
     */
    public String getEqktx() {
        return StringValue.toNullable(getOptionalValue(eqktx));
    }

    /**
     * Sets 'eqktx' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setEqktx(String value) {
        setOptionalValue(eqktx, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'herst' property.
     *
     * @return current property value or null
     */
    public String getHerst() {
        return StringValue.toNullable(getOptionalValue(herst));
    }

    /**
     * Sets 'herst' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setHerst(String value) {
        setOptionalValue(herst, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'dtMed' property.
     *
     * @return current property value or null
     */
    public LocalDateTime getDtMed() {
        // castOptional yields null when DtMed is unset, not a default date.
        return LocalDateTime.castOptional(getOptionalValue(dtMed));
    }

    /**
     * Sets 'dtMed' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setDtMed(LocalDateTime value) {
        // The library date-time value is stored as given, with no wrapping, and null clears the
        // property.
        setOptionalValue(dtMed, value);
    }

    /**
     * Returns value of 'hrMed' property.
     *
     * @return current property value or null
     */
    public LocalTime getHrMed() {
        // Returns null when HrMed is unset.
        return LocalTime.castOptional(getOptionalValue(hrMed));
    }

    /**
     * Sets 'hrMed' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setHrMed(LocalTime value) {
        setOptionalValue(hrMed, value);
    }

    /**
     * Returns value of 'usrMed' property.
     *
     * @return current property value or null
     */
    public String getUsrMed() {
        return StringValue.toNullable(getOptionalValue(usrMed));
    }

    /**
     * Sets 'usrMed' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setUsrMed(String value) {
        setOptionalValue(usrMed, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'mm' property.
     *
     * @return current property value or null
     */
    public BigDecimal getMm() {
        return DecimalValue.toNullable(getOptionalValue(mm));
    }

    /**
     * Sets 'mm' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setMm(BigDecimal value) {
        setOptionalValue(mm, DecimalValue.ofNullable(value));
    }

    /**
     * Returns value of 'sulco01' property.
     *
     * @return current property value or null
     */
    public BigDecimal getSulco01() {
        return DecimalValue.toNullable(getOptionalValue(sulco01));
    }

    /**
     * Sets 'sulco01' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setSulco01(BigDecimal value) {
        setOptionalValue(sulco01, DecimalValue.ofNullable(value));
    }

    /**
     * Returns value of 'sulco02' property.
     *
     * @return current property value or null
     */
    public BigDecimal getSulco02() {
        return DecimalValue.toNullable(getOptionalValue(sulco02));
    }

    /**
     * Sets 'sulco02' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setSulco02(BigDecimal value) {
        setOptionalValue(sulco02, DecimalValue.ofNullable(value));
    }

    /**
     * Returns value of 'sulco03' property.
     *
     * @return current property value or null
     */
    public BigDecimal getSulco03() {
        return DecimalValue.toNullable(getOptionalValue(sulco03));
    }

    /**
     * Sets 'sulco03' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setSulco03(BigDecimal value) {
        setOptionalValue(sulco03, DecimalValue.ofNullable(value));
    }

    /**
     * Returns value of 'sulco04' property.
     *
     * @return current property value or null
     */
    public BigDecimal getSulco04() {
        return DecimalValue.toNullable(getOptionalValue(sulco04));
    }

    /**
     * Sets 'sulco04' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setSulco04(BigDecimal value) {
        setOptionalValue(sulco04, DecimalValue.ofNullable(value));
    }

    /**
     * Returns value of 'sulco05' property.
     *
     * @return current property value or null
     */
    public BigDecimal getSulco05() {
        return DecimalValue.toNullable(getOptionalValue(sulco05));
    }

    /**
     * Sets 'sulco05' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setSulco05(BigDecimal value) {
        setOptionalValue(sulco05, DecimalValue.ofNullable(value));
    }

    /**
     * Returns value of 'calibragem' property.
     *
     * @return current property value or null
     */
    public BigDecimal getCalibragem() {
        // Every decimal property, including this one, is returned as BigDecimal, so scale and
        // precision stay as sent and nothing is rounded to double.
        return DecimalValue.toNullable(getOptionalValue(calibragem));
    }

    /**
     * Sets 'calibragem' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setCalibragem(BigDecimal value) {
        setOptionalValue(calibragem, DecimalValue.ofNullable(value));
    }

    /**
     * Converts EntityValueList to list of Calibragens.
     *@param list of EntityValues to be cast
     * @return list of instances of Calibragens
     */
    public static List<Calibragens> list(EntityValueList list) {
        // Converts the generic list unchecked. It assumes every element is a Calibragens, and a
        // wrong element type surfaces only when that element is used.
        return ListConverter.convert(list.toGeneric());
    }
}
