/*
 * Wraps one historicoMedPneu OData entity behind typed getters and setters, each reading or
 * writing the base EntityValue through a static Property handle resolved once from
 * PneusCalvotraMetadata. Getters unwrap library values into BigDecimal, BigInteger, String or
 * date-time types, and setters wrap them back with the ofNullable helpers. key builds the two-part
 * Equnr plus Invnr lookup key, and list adapts raw query results. For Android Parcel transfer the
 * whole entity travels as a single JSON string, so writeToParcel and CREATOR.createFromParcel must
 * stay in step.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_HistoricoMedPneu;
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
import com.sap.cloud.mobile.odata.QueryResult;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.util.List;

/**
 * Typed proxy over the historicoMedPneu entity type in PneusCalvotraMetadata. Every field lives in
 * the generic EntityValue store, so a getter returns null when its property is unset or null.
 */
public  class HistoricoMedPneu extends EntityValue implements Parcelable {

    /**
     * Delegates to the flag constructor with true, so a plain new HistoricoMedPneu() is built the
     * same way as new HistoricoMedPneu(true).
     */
    public HistoricoMedPneu() {
        this(true);
    }

    /**
     * The flag goes straight to EntityValue together with the historicoMedPneu entity type, which
     * binds this instance to that type's property set before any getter or setter runs.
     */
    public HistoricoMedPneu(boolean initialize) {
        super(initialize, PneusCalvotraMetadata.EntityTypes.historicoMedPneu);
    }

    /**
     * copyEntity returns a base EntityValue, so the cast helper is needed to hand back this proxy
     * type instead of the generic one.
     */
    public HistoricoMedPneu copy() {
        return Any_as_com_calvotra_sap_proxys_HistoricoMedPneu.cast(copyEntity());
    }

    /**
     * Decimal fields such as this one come back as BigDecimal, while the ConsumoSulco and DifSulco
     * fields below go through IntegerValue and come back as BigInteger.
     */
    public java.math.BigDecimal getCalibragem() {
        return DecimalValue.toNullable(getOptionalValue(calibragem));
    }

    /**
     * Looked up by the exact property name in the metadata, so renaming the string here without
     * changing the metadata breaks both the getter and the setter that use this handle; the field
     * is public, static and volatile, so a reassignment is seen by every instance.
     */
    public static volatile Property calibragem = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("Calibragem");

    public java.math.BigInteger getConsumoSulco01() {
        return IntegerValue.toNullable(getOptionalValue(consumoSulco01));
    }

    public static volatile Property consumoSulco01 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("ConsumoSulco01");

    public java.math.BigInteger getConsumoSulco02() {
        return IntegerValue.toNullable(getOptionalValue(consumoSulco02));
    }

    public static volatile Property consumoSulco02 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("ConsumoSulco02");

    public java.math.BigInteger getConsumoSulco03() {
        return IntegerValue.toNullable(getOptionalValue(consumoSulco03));
    }

    public static volatile Property consumoSulco03 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("ConsumoSulco03");

    public java.math.BigInteger getConsumoSulco04() {
        return IntegerValue.toNullable(getOptionalValue(consumoSulco04));
    }

    public static volatile Property consumoSulco04 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("ConsumoSulco04");

    public java.math.BigInteger getConsumoSulco05() {
        return IntegerValue.toNullable(getOptionalValue(consumoSulco05));
    }

    public static volatile Property consumoSulco05 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("ConsumoSulco05");

    public java.math.BigDecimal getDifCalibragem() {
        return DecimalValue.toNullable(getOptionalValue(difCalibragem));
    }

    public static volatile Property difCalibragem = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("DifCalibragem");

    public java.math.BigDecimal getDifKmHor() {
        return DecimalValue.toNullable(getOptionalValue(difKmHor));
    }

    public static volatile Property difKmHor = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("DifKmHor");

    public java.math.BigInteger getDifSulco01() {
        return IntegerValue.toNullable(getOptionalValue(difSulco01));
    }

    public static volatile Property difSulco01 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("DifSulco01");

    public java.math.BigInteger getDifSulco02() {
        return IntegerValue.toNullable(getOptionalValue(difSulco02));
    }

    public static volatile Property difSulco02 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("DifSulco02");

    public java.math.BigInteger getDifSulco03() {
        return IntegerValue.toNullable(getOptionalValue(difSulco03));
    }

    public static volatile Property difSulco03 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("DifSulco03");

    public java.math.BigInteger getDifSulco04() {
        return IntegerValue.toNullable(getOptionalValue(difSulco04));
    }

    public static volatile Property difSulco04 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("DifSulco04");

    public java.math.BigInteger getDifSulco05() {
        return IntegerValue.toNullable(getOptionalValue(difSulco05));
    }

    public static volatile Property difSulco05 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("DifSulco05");

    /**
     * No StringValue or DecimalValue unwrap here, because LocalDateTime is itself the library
     * value type; castOptional only narrows the stored value.
     */
    public com.sap.cloud.mobile.odata.LocalDateTime getDtmed() {
        return LocalDateTime.castOptional(getOptionalValue(dtmed));
    }

    public static volatile Property dtmed = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("Dtmed");

    public String getEqunr() {
        return StringValue.toNullable(getOptionalValue(equnr));
    }

    public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("Equnr");

    public String getHerst() {
        return StringValue.toNullable(getOptionalValue(herst));
    }

    public static volatile Property herst = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("Herst");

    public java.math.BigDecimal getHodometro() {
        return DecimalValue.toNullable(getOptionalValue(hodometro));
    }

    public static volatile Property hodometro = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("Hodometro");

    /**
     * Same pattern as getDtmed: LocalTime is already a library value, so the stored value is cast
     * rather than converted.
     */
    public com.sap.cloud.mobile.odata.LocalTime getHrmed() {
        return LocalTime.castOptional(getOptionalValue(hrmed));
    }

    public static volatile Property hrmed = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("Hrmed");

    public String getInvnr() {
        return StringValue.toNullable(getOptionalValue(invnr));
    }

    public static volatile Property invnr = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("Invnr");

    /**
     * Wraps the base class's old-entity value in this proxy type through the cast helper, matching
     * how copy handles copyEntity.
     */
    public HistoricoMedPneu getOld() {
        return Any_as_com_calvotra_sap_proxys_HistoricoMedPneu.cast(getOldEntity());
    }

    public java.math.BigDecimal getSulco01() {
        return DecimalValue.toNullable(getOptionalValue(sulco01));
    }

    public static volatile Property sulco01 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("Sulco01");

    public java.math.BigDecimal getSulco02() {
        return DecimalValue.toNullable(getOptionalValue(sulco02));
    }

    public static volatile Property sulco02 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("Sulco02");

    public java.math.BigDecimal getSulco03() {
        return DecimalValue.toNullable(getOptionalValue(sulco03));
    }

    public static volatile Property sulco03 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("Sulco03");

    public java.math.BigDecimal getSulco04() {
        return DecimalValue.toNullable(getOptionalValue(sulco04));
    }

    public static volatile Property sulco04 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("Sulco04");

    public java.math.BigDecimal getSulco05() {
        return DecimalValue.toNullable(getOptionalValue(sulco05));
    }

    public static volatile Property sulco05 = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("Sulco05");

    public String getUsrMed() {
        return StringValue.toNullable(getOptionalValue(usrMed));
    }

    public static volatile Property usrMed = PneusCalvotraMetadata.EntityTypes.historicoMedPneu.getProperty("UsrMed");

    /**
     * Equnr and Invnr together form the key, in that order; for example key("100", "7") yields a
     * key with Equnr "100" and Invnr "7", and a null argument is passed on through
     * StringValue.ofNullable instead of being rejected here.
     */
    public static EntityKey key(String equnr, String invnr) {
        return new EntityKey()
            .with("Equnr", StringValue.ofNullable(equnr))
            .with("Invnr", StringValue.ofNullable(invnr));
    }

    /**
     * The conversion is unchecked: it relies on every element of rawList already being a
     * HistoricoMedPneu, as entities read for this type are.
     */
    public static List<HistoricoMedPneu> list(EntityValueList rawList) {
        return ListConverter.convert(rawList.toGeneric());
    }

    /**
     * Every setter follows this shape: the Java value is wrapped with the matching ofNullable
     * helper and stored through the Property handle that the getter reads.
     */
    public void setCalibragem(java.math.BigDecimal newValue) {
        setOptionalValue(calibragem, DecimalValue.ofNullable(newValue));
    }

    public void setConsumoSulco01(java.math.BigInteger newValue) {
        setOptionalValue(consumoSulco01, IntegerValue.ofNullable(newValue));
    }

    public void setConsumoSulco02(java.math.BigInteger newValue) {
        setOptionalValue(consumoSulco02, IntegerValue.ofNullable(newValue));
    }

    public void setConsumoSulco03(java.math.BigInteger newValue) {
        setOptionalValue(consumoSulco03, IntegerValue.ofNullable(newValue));
    }

    public void setConsumoSulco04(java.math.BigInteger newValue) {
        setOptionalValue(consumoSulco04, IntegerValue.ofNullable(newValue));
    }

    public void setConsumoSulco05(java.math.BigInteger newValue) {
        setOptionalValue(consumoSulco05, IntegerValue.ofNullable(newValue));
    }

    public void setDifCalibragem(java.math.BigDecimal newValue) {
        setOptionalValue(difCalibragem, DecimalValue.ofNullable(newValue));
    }

    public void setDifKmHor(java.math.BigDecimal newValue) {
        setOptionalValue(difKmHor, DecimalValue.ofNullable(newValue));
    }

    public void setDifSulco01(java.math.BigInteger newValue) {
        setOptionalValue(difSulco01, IntegerValue.ofNullable(newValue));
    }

    public void setDifSulco02(java.math.BigInteger newValue) {
        setOptionalValue(difSulco02, IntegerValue.ofNullable(newValue));
    }

    public void setDifSulco03(java.math.BigInteger newValue) {
        setOptionalValue(difSulco03, IntegerValue.ofNullable(newValue));
    }

    public void setDifSulco04(java.math.BigInteger newValue) {
        setOptionalValue(difSulco04, IntegerValue.ofNullable(newValue));
    }

    public void setDifSulco05(java.math.BigInteger newValue) {
        setOptionalValue(difSulco05, IntegerValue.ofNullable(newValue));
    }

    /**
     * Passed as is with no ofNullable wrapper, because the parameter is already the library's
     * LocalDateTime value type.
     */
    public void setDtmed(com.sap.cloud.mobile.odata.LocalDateTime newValue) {
        setOptionalValue(dtmed, newValue);
    }

    public void setEqunr(String newValue) {
        setOptionalValue(equnr, StringValue.ofNullable(newValue));
    }

    public void setHerst(String newValue) {
        setOptionalValue(herst, StringValue.ofNullable(newValue));
    }

    public void setHodometro(java.math.BigDecimal newValue) {
        setOptionalValue(hodometro, DecimalValue.ofNullable(newValue));
    }

    /**
     * Like setDtmed, the LocalTime value is stored directly without a wrapper.
     */
    public void setHrmed(com.sap.cloud.mobile.odata.LocalTime newValue) {
        setOptionalValue(hrmed, newValue);
    }

    public void setInvnr(String newValue) {
        setOptionalValue(invnr, StringValue.ofNullable(newValue));
    }

    public void setSulco01(java.math.BigDecimal newValue) {
        setOptionalValue(sulco01, DecimalValue.ofNullable(newValue));
    }

    public void setSulco02(java.math.BigDecimal newValue) {
        setOptionalValue(sulco02, DecimalValue.ofNullable(newValue));
    }

    public void setSulco03(java.math.BigDecimal newValue) {
        setOptionalValue(sulco03, DecimalValue.ofNullable(newValue));
    }

    public void setSulco04(java.math.BigDecimal newValue) {
        setOptionalValue(sulco04, DecimalValue.ofNullable(newValue));
    }

    public void setSulco05(java.math.BigDecimal newValue) {
        setOptionalValue(sulco05, DecimalValue.ofNullable(newValue));
    }

    public void setUsrMed(String newValue) {
        setOptionalValue(usrMed, StringValue.ofNullable(newValue));
    }

    /**
     * Overridden to report true, marking this object as a typed proxy rather than a plain
     * EntityValue.
     */
    @Override
    public boolean isProxy() {
        return true;
    }

    /**
     * Zero tells Android the parcel holds no file descriptors; only a string is written.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * The entity is flattened to one JSON string, with the flags parameter unused and only the
     * constant passed to ToJSON; createFromParcel reads back exactly one string, so any extra
     * write here must be matched there in the same order.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeString(ToJSON.entity(this, 0x20));
    }

    /**
     * Required by Parcelable: Android finds this static field by name to recreate instances, so it
     * must stay public, static and final.
     */
    public static final Parcelable.Creator<HistoricoMedPneu> CREATOR =
            new Parcelable.Creator<HistoricoMedPneu>() {
        // Rebuilding needs the metadata, because the JSON string alone carries no type information
        // the parser can rely on.
        @Override public HistoricoMedPneu createFromParcel(Parcel in) {
            // Creates a fresh provider and service per parcel, which answer the query below from
            // the JSON.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(provider);
            // Parses the string written by writeToParcel into a query rather than straight into an
            // entity; the service then executes it.
            DataQuery query = FromJSON.entity(in.readString());
            // Entity set and type are both set so that the parsed result is read as a
            // historicoMedPneu from historicoMedPneuSet and not as some other type.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.historicoMedPneuSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.historicoMedPneu);
            // Executes against the JSON provider built above, with no network service involved,
            // and yields the result holding the parsed entity.
            QueryResult result = service.executeQuery(query);
            // The cast assumes the service returns this proxy class for the historicoMedPneu type;
            // getRequiredEntity expects exactly the one entity that was written.
            return (HistoricoMedPneu)result.getRequiredEntity();
        }

        // Standard Parcelable array factory; the slots start as null and Android fills them with
        // createFromParcel.
        @Override public HistoricoMedPneu[] newArray(int size) {
            return new HistoricoMedPneu[size];
        }
    };

}
