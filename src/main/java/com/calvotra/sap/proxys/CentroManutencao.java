package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CentroManutencao;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.util.List;

/**
 * OData EntityValue class for entity type CentroManutencao.
 */
public class CentroManutencao extends EntityValue implements Parcelable {
    /**
     * Handles are resolved by name from centroManutencao metadata, and the names must match the
     * service exactly.
     */
    public static volatile Property mail = PneusCalvotraMetadata.EntityTypes.centroManutencao.getProperty("Mail");
    public static volatile Property nrRef = PneusCalvotraMetadata.EntityTypes.centroManutencao.getProperty("NrRef");
    public static volatile Property swerk = PneusCalvotraMetadata.EntityTypes.centroManutencao.getProperty("Swerk");
    public static volatile Property name1 = PneusCalvotraMetadata.EntityTypes.centroManutencao.getProperty("Name1");
    public static volatile Property bwkey = PneusCalvotraMetadata.EntityTypes.centroManutencao.getProperty("Bwkey");
    public static volatile Property name2 = PneusCalvotraMetadata.EntityTypes.centroManutencao.getProperty("Name2");
    public static volatile Property stras = PneusCalvotraMetadata.EntityTypes.centroManutencao.getProperty("Stras");
    public static volatile Property land1 = PneusCalvotraMetadata.EntityTypes.centroManutencao.getProperty("Land1");
    public static volatile Property regio = PneusCalvotraMetadata.EntityTypes.centroManutencao.getProperty("Regio");
    public static volatile Property counc = PneusCalvotraMetadata.EntityTypes.centroManutencao.getProperty("Counc");
    public static volatile Property cityc = PneusCalvotraMetadata.EntityTypes.centroManutencao.getProperty("Cityc");
    public static volatile Property iwerk = PneusCalvotraMetadata.EntityTypes.centroManutencao.getProperty("Iwerk");
    public static volatile Property txjcd = PneusCalvotraMetadata.EntityTypes.centroManutencao.getProperty("Txjcd");

    /**
     * Rebuilds the entity from the JSON string written in writeToParcel.
     */
    public static final Parcelable.Creator<CentroManutencao> CREATOR = new Parcelable.Creator<CentroManutencao>() {
        @Override
        public CentroManutencao createFromParcel(Parcel in) {
            // Needs only the metadata document, no live service.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra container = new PneusCalvotra(provider);
            DataQuery query = FromJSON.entity(in.readString());
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.centroManutencaoSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.centroManutencao);
            // Fails rather than returning null on bad input.
            return (CentroManutencao) container.executeQuery(query).getRequiredEntity();
        }

        @Override
        public CentroManutencao[] newArray(int size) { return new CentroManutencao[size]; }
    };

    @Override
    public boolean isProxy() { return true; }

    /**
     * The default constructor always makes a proxy.
     */
    public CentroManutencao() { this(true); }

    public CentroManutencao(boolean isProxy) {
        super(isProxy, PneusCalvotraMetadata.EntityTypes.centroManutencao);
    }

    /**
     * Returns deep copy of this object.
     */
    public CentroManutencao copy() {
        // Deep copy, cast to this type.
        return Any_as_com_calvotra_sap_proxys_CentroManutencao.cast(copyEntity());
    }

    /**
     * Returns old value corresponding to the same object.
     */
    public CentroManutencao getOld() {
        // The value as it was before local changes.
        return Any_as_com_calvotra_sap_proxys_CentroManutencao.cast(getOldEntity());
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
        // Exactly one string is written, and createFromParcel must read the same string.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * Returns entity key.
     */
    public static EntityKey key(String swerk) {
        // Swerk is the sole key field, even though Bwkey and Iwerk are also plant-like codes here.
        // Null becomes an OData null.
        return new EntityKey()
            .with("Swerk", StringValue.ofNullable(swerk));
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
     * Returns value of 'nrRef' property.
     *
     * @return current property value or null
     */
    public String getNrRef() {
        return StringValue.toNullable(getOptionalValue(nrRef));
    }

    /**
     * Sets 'nrRef' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setNrRef(String value) {
        setOptionalValue(nrRef, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'swerk' property.
     *
     * @return current property value or null
     */
    public String getSwerk() {
        return StringValue.toNullable(getOptionalValue(swerk));
    }

    /**
     * Sets 'swerk' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setSwerk(String value) {
        setOptionalValue(swerk, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'name1' property.
     *
     * @return current property value or null
     */
    public String getName1() {
        return StringValue.toNullable(getOptionalValue(name1));
    }

    /**
     * Sets 'name1' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setName1(String value) {
        setOptionalValue(name1, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'bwkey' property.
     *
     * @return current property value or null
     */
    public String getBwkey() {
        return StringValue.toNullable(getOptionalValue(bwkey));
    }

    /**
     * Sets 'bwkey' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setBwkey(String value) {
        setOptionalValue(bwkey, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'name2' property.
     *
     * @return current property value or null
     */
    public String getName2() {
        return StringValue.toNullable(getOptionalValue(name2));
    }

    /**
     * Sets 'name2' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setName2(String value) {
        setOptionalValue(name2, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'stras' property.
     *
     * @return current property value or null
     */
    public String getStras() {
        return StringValue.toNullable(getOptionalValue(stras));
    }

    /**
     * Sets 'stras' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setStras(String value) {
        setOptionalValue(stras, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'land1' property.
     *
     * @return current property value or null
     */
    public String getLand1() {
        return StringValue.toNullable(getOptionalValue(land1));
    }

    /**
     * Sets 'land1' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setLand1(String value) {
        setOptionalValue(land1, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'regio' property.
     *
     * @return current property value or null
     */
    public String getRegio() {
        return StringValue.toNullable(getOptionalValue(regio));
    }

    /**
     * Sets 'regio' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setRegio(String value) {
        setOptionalValue(regio, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'counc' property.
     *
     * @return current property value or null
     */
    public String getCounc() {
        return StringValue.toNullable(getOptionalValue(counc));
    }

    /**
     * Sets 'counc' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setCounc(String value) {
        setOptionalValue(counc, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'cityc' property.
     *
     * @return current property value or null
     */
    public String getCityc() {
        return StringValue.toNullable(getOptionalValue(cityc));
    }

    /**
     * Sets 'cityc' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setCityc(String value) {
        setOptionalValue(cityc, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'iwerk' property.
     *
     * @return current property value or null
     */
    public String getIwerk() {
        return StringValue.toNullable(getOptionalValue(iwerk));
    }

    /**
     * Sets 'iwerk' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setIwerk(String value) {
        setOptionalValue(iwerk, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'txjcd' property.
     *
     * @return current property value or null
     */
    public String getTxjcd() {
        return StringValue.toNullable(getOptionalValue(txjcd));
    }

    /**
     * Sets 'txjcd' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setTxjcd(String value) {
        setOptionalValue(txjcd, StringValue.ofNullable(value));
    }

    /**
     * Converts EntityValueList to list of CentroManutencao.
     * @param list of EntityValues to be cast
     * @return list of instances of CentroManutencao
     */
    public static List<CentroManutencao> list(EntityValueList list) {
        // Assumes every element is a CentroManutencao.
        return ListConverter.convert(list.toGeneric());
    }
}
