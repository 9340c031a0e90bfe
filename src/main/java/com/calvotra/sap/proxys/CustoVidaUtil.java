package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CustoVidaUtil;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.math.BigDecimal;
import java.util.List;

/**
The CustoVidaUtil entity
**/
public class CustoVidaUtil extends EntityValue implements Parcelable {

    /**
     * Each property handle is looked up by its metadata name, so the string must match the
     * metadata exactly. A wrong name leaves the handle unusable for every getter and setter that
     * reads it. The handle is static, so all instances share it.
     */
    public static volatile Property invnr = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("Invnr");
    public static volatile Property eqktx = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("Eqktx");
    public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("Equnr");
    public static volatile Property vlequiVida = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("VlequiVida");
    public static volatile Property kmRealAcum = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("KmRealAcum");
    public static volatile Property kmPrevAcum = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("KmPrevAcum");
    public static volatile Property custoKm = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("CustoKm");
    public static volatile Property herst = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("Herst");
    public static volatile Property typbz = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("Typbz");
    public static volatile Property idDimensao = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("IdDimensao");
    public static volatile Property descDimensao = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("DescDimensao");
    public static volatile Property vidaAtual = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("VidaAtual");
    public static volatile Property estat = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("Estat");
    public static volatile Property txt30 = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("Txt30");
    public static volatile Property vlequi = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("Vlequi");
    public static volatile Property custoTotal = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("CustoTotal");
    public static volatile Property custoRefor = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("CustoRefor");
    public static volatile Property custoConse = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("CustoConse");
    public static volatile Property fleetCat = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("FleetCat");
    public static volatile Property eartx = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("Eartx");
    public static volatile Property prevCustoKm = PneusCalvotraMetadata.EntityTypes.custoVidaUtil.getProperty("PrevCustoKm");

    /**
     * The no-argument form always builds a proxy instance. This is the form a caller gets by
     * default.
     */
    public CustoVidaUtil() {
        this(true);
    }

    /**
     * The flag is passed to the base entity together with this entity's type from the metadata.
     * isProxy below still reports true whatever flag was given here.
     */
    public CustoVidaUtil(boolean isProxy) {
        super(isProxy, PneusCalvotraMetadata.EntityTypes.custoVidaUtil);
    }

    /**
    Get a copy of this entity.
    **/
    public CustoVidaUtil copy() {
        // The copy comes back as a generic entity and is cast back to CustoVidaUtil. Changes to
        // the copy are therefore made on a separate object.
        return Any_as_com_calvotra_sap_proxys_CustoVidaUtil.cast(copyEntity());
    }

    /**
    Get the custoConse property value. May return null if no value is defined.
    @return the value of the property
    **/
    public BigDecimal getCustoConse() {
        // This getter returns null when the property holds no value rather than failing. The other
        // getters in this class behave the same way, and callers must handle null before doing
        // arithmetic on the BigDecimal.
        return DecimalValue.toNullable(getOptionalValue(custoConse));
    }

    /**
    Get the custoKm property value. May return null if no value is defined.
    @return the value of the property
    **/
    public BigDecimal getCustoKm() {
        return DecimalValue.toNullable(getOptionalValue(custoKm));
    }

    /**
    Get the custoRefor property value. May return null if no value is defined.
    @return the value of the property
    **/
    public BigDecimal getCustoRefor() {
        return DecimalValue.toNullable(getOptionalValue(custoRefor));
    }

    /**
    Get the custoTotal property value. May return null if no value is defined.
    @return the value of the property
    **/
    public BigDecimal getCustoTotal() {
        return DecimalValue.toNullable(getOptionalValue(custoTotal));
    }

    /**
    Get the descDimensao property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getDescDimensao() {
        return StringValue.toNullable(getOptionalValue(descDimensao));
    }

    /**
    Get the eartx property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getEartx() {
        return StringValue.toNullable(getOptionalValue(eartx));
    }

    /**
    Get the eqktx property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getEqktx() {
        return StringValue.toNullable(getOptionalValue(eqktx));
    }

    /**
    Get the equnr property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getEqunr() {
        return StringValue.toNullable(getOptionalValue(equnr));
    }

    /**
    Get the estat property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getEstat() {
        return StringValue.toNullable(getOptionalValue(estat));
    }

    /**
    Get the fleetCat property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getFleetCat() {
        return StringValue.toNullable(getOptionalValue(fleetCat));
    }

    /**
    Get the herst property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getHerst() {
        return StringValue.toNullable(getOptionalValue(herst));
    }

    /**
    Get the idDimensao property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getIdDimensao() {
        return StringValue.toNullable(getOptionalValue(idDimensao));
    }

    /**
    Get the invnr property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getInvnr() {
        return StringValue.toNullable(getOptionalValue(invnr));
    }

    /**
    Get the kmPrevAcum property value. May return null if no value is defined.
    @return the value of the property
    **/
    public BigDecimal getKmPrevAcum() {
        return DecimalValue.toNullable(getOptionalValue(kmPrevAcum));
    }

    /**
    Get the kmRealAcum property value. May return null if no value is defined.
    @return the value of the property
    **/
    public BigDecimal getKmRealAcum() {
        return DecimalValue.toNullable(getOptionalValue(kmRealAcum));
    }

    /**
    Get the old value of this entity.
    **/
    public CustoVidaUtil getOld() {
        // The previous state is returned cast to this type. The helper decides what happens when
        // no old state exists, not this method.
        return Any_as_com_calvotra_sap_proxys_CustoVidaUtil.cast(getOldEntity());
    }

    /**
    Get the prevCustoKm property value. May return null if no value is defined.
    @return the value of the property
    **/
    public BigDecimal getPrevCustoKm() {
        return DecimalValue.toNullable(getOptionalValue(prevCustoKm));
    }

    /**
    Get the txt30 property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getTxt30() {
        return StringValue.toNullable(getOptionalValue(txt30));
    }

    /**
    Get the typbz property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getTypbz() {
        return StringValue.toNullable(getOptionalValue(typbz));
    }

    /**
    Get the vidaAtual property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getVidaAtual() {
        return StringValue.toNullable(getOptionalValue(vidaAtual));
    }

    /**
    Get the vlequi property value. May return null if no value is defined.
    @return the value of the property
    **/
    public BigDecimal getVlequi() {
        return DecimalValue.toNullable(getOptionalValue(vlequi));
    }

    /**
    Get the vlequiVida property value. May return null if no value is defined.
    @return the value of the property
    **/
    public BigDecimal getVlequiVida() {
        return DecimalValue.toNullable(getOptionalValue(vlequiVida));
    }

    /**
    Create a new primary key for this entity.
    @return the new primary key
    **/
    public static EntityKey key(String p_invnr, String p_equnr) {
        // The key has two parts, Invnr first and then Equnr, both under their metadata names. A
        // null argument is wrapped through ofNullable instead of being rejected, so a key with an
        // empty part can still be built.
        return new EntityKey().with("Invnr", StringValue.ofNullable(p_invnr)).with("Equnr", StringValue.ofNullable(p_equnr));
    }

    /**
    Converts any list of entities to a list of this type.
    @return List of entities
    **/
    public static List<CustoVidaUtil> list(EntityValueList entities) {
        // The generic list is converted element by element to this type. It should only be passed
        // entities of the CustoVidaUtil type.
        return ListConverter.convert(entities.toGeneric());
    }

    /**
    Make changes for the custoConse property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setCustoConse(BigDecimal value) {
        // A null BigDecimal goes through ofNullable, so passing null stores no value instead of
        // throwing. Like every setter here, this only changes the local entity; saving is a
        // separate step.
        setOptionalValue(custoConse, DecimalValue.ofNullable(value));
    }

    /**
    Make changes for the custoKm property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setCustoKm(BigDecimal value) {
        setOptionalValue(custoKm, DecimalValue.ofNullable(value));
    }

    /**
    Make changes for the custoRefor property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setCustoRefor(BigDecimal value) {
        setOptionalValue(custoRefor, DecimalValue.ofNullable(value));
    }

    /**
    Make changes for the custoTotal property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setCustoTotal(BigDecimal value) {
        setOptionalValue(custoTotal, DecimalValue.ofNullable(value));
    }

    /**
    Make changes for the descDimensao property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setDescDimensao(String value) {
        setOptionalValue(descDimensao, StringValue.ofNullable(value));
    }

    /**
    Make changes for the eartx property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setEartx(String value) {
        setOptionalValue(eartx, StringValue.ofNullable(value));
    }

    /**
    Make changes for the eqktx property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setEqktx(String value) {
        setOptionalValue(eqktx, StringValue.ofNullable(value));
    }

    /**
    Make changes for the equnr property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setEqunr(String value) {
        setOptionalValue(equnr, StringValue.ofNullable(value));
    }

    /**
    Make changes for the estat property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setEstat(String value) {
        setOptionalValue(estat, StringValue.ofNullable(value));
    }

    /**
    Make changes for the fleetCat property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setFleetCat(String value) {
        setOptionalValue(fleetCat, StringValue.ofNullable(value));
    }

    /**
    Make changes for the herst property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setHerst(String value) {
        setOptionalValue(herst, StringValue.ofNullable(value));
    }

    /**
    Make changes for the idDimensao property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setIdDimensao(String value) {
        setOptionalValue(idDimensao, StringValue.ofNullable(value));
    }

    /**
    Make changes for the invnr property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setInvnr(String value) {
        setOptionalValue(invnr, StringValue.ofNullable(value));
    }

    /**
    Make changes for the kmPrevAcum property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setKmPrevAcum(BigDecimal value) {
        setOptionalValue(kmPrevAcum, DecimalValue.ofNullable(value));
    }

    /**
    Make changes for the kmRealAcum property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setKmRealAcum(BigDecimal value) {
        setOptionalValue(kmRealAcum, DecimalValue.ofNullable(value));
    }

    /**
    Make changes for the prevCustoKm property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setPrevCustoKm(BigDecimal value) {
        setOptionalValue(prevCustoKm, DecimalValue.ofNullable(value));
    }

    /**
    Make changes for the txt30 property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setTxt30(String value) {
        setOptionalValue(txt30, StringValue.ofNullable(value));
    }

    /**
    Make changes for the typbz property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setTypbz(String value) {
        setOptionalValue(typbz, StringValue.ofNullable(value));
    }

    /**
    Make changes for the vidaAtual property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setVidaAtual(String value) {
        setOptionalValue(vidaAtual, StringValue.ofNullable(value));
    }

    /**
    Make changes for the vlequi property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setVlequi(BigDecimal value) {
        setOptionalValue(vlequi, DecimalValue.ofNullable(value));
    }

    /**
    Make changes for the vlequiVida property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setVlequiVida(BigDecimal value) {
        setOptionalValue(vlequiVida, DecimalValue.ofNullable(value));
    }

    /**
    Describe the kinds of special objects contained in this Parcelable
    instance's marshaled representation. For example, if the object will
    include a file descriptor in the output of #writeToParcel(Parcel, int),
    the return value of this method must include the
    {@link #CONTENTS_FILE_DESCRIPTOR} bit.

    @return a bitmask indicating the set of special object types marshaled by
    this Parcelable object instance.
    **/
    @Override
    public int describeContents() {
        // Only a JSON string is written to the parcel, so there are no file descriptors or other
        // special objects to report. The result is always 0.
        return 0;
    }

    /**
    Flatten this object in to a Parcel.

    @param dest The Parcel in which the object should be written.
    @param flags Additional flags about how the object should be written.
    May be 0 or #PARCELABLE_WRITE_RETURN_VALUE.
    **/
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole entity is sent as a single JSON string. createFromParcel must read exactly one
        // string back, so both sides have to change together. The same flag value is used for
        // every entity type in this package.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * Unparcelling does not restore fields directly. It parses the JSON again through an OData
     * query built against the metadata document.
     */
    public static final Creator<CustoVidaUtil> CREATOR = new Creator<CustoVidaUtil>() {
        @Override
        public CustoVidaUtil createFromParcel(Parcel source) {
            // A new provider and service are created on every call, using only the metadata. No
            // connection to a live service is involved in unparcelling.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(provider);
            DataQuery query = FromJSON.entity(source.readString());
            // The entity set and type are set explicitly because the JSON string alone does not
            // tell the query which type to build. Without them, the cast below could not count on
            // a CustoVidaUtil result.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.custoVidaUtilSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.custoVidaUtil);
            // getRequiredEntity expects the query to yield an entity. The cast relies on the
            // entity type that was set on the query just above.
            return (CustoVidaUtil) service.executeQuery(query)
                    .getRequiredEntity();
        }

        @Override
        public CustoVidaUtil[] newArray(int size) {
            return new CustoVidaUtil[size];
        }
    };

    /**
     * This always reports true, even for an instance built with isProxy false.
     */
    @Override
    public boolean isProxy() {
            return true;
    }

}
