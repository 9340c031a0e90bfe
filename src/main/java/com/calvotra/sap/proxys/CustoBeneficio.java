package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CustoBeneficio;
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
 * Entity proxy for the custoBeneficio type. Its values live in the EntityValue base and are
 * reached through the static Property handles below, not through Java fields.
 */
public class CustoBeneficio extends EntityValue implements Parcelable {

    /**
     * CREATOR for CustoBeneficio
     */
    public final static Creator<CustoBeneficio> CREATOR = new Creator<CustoBeneficio>() {
        @Override
        public CustoBeneficio createFromParcel(Parcel in) {
            // Each unparcel builds its own provider and proxy from the static metadata. The result
            // depends on no live service connection, only on the JSON carried in the parcel.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra proxy = new PneusCalvotra(provider);
            // This must read exactly the one string that writeToParcel wrote. Any extra write
            // there must be matched here in the same order.
            String json = in.readString();
            DataQuery query = FromJSON.entity(json);
            // The set and type must both be the custoBeneficio ones. The cast below relies on the
            // query producing this class.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.custoBeneficioSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.custoBeneficio);
            // getRequiredEntity fails rather than returning null when the JSON yields no entity.
            return (CustoBeneficio) proxy.executeQuery(query).getRequiredEntity();
        }

        @Override
        public CustoBeneficio[] newArray(int size) {
            return new CustoBeneficio[size];
        }
    };

    /**
     * Property FleetCat
     */
    public static volatile Property fleetCat = PneusCalvotraMetadata.EntityTypes.custoBeneficio.getProperty("FleetCat");

    /**
     * Property Eartx
     */
    public static volatile Property eartx = PneusCalvotraMetadata.EntityTypes.custoBeneficio.getProperty("Eartx");

    /**
     * Property Herst
     */
    public static volatile Property herst = PneusCalvotraMetadata.EntityTypes.custoBeneficio.getProperty("Herst");

    /**
     * Property CustoKm
     */
    public static volatile Property custoKm = PneusCalvotraMetadata.EntityTypes.custoBeneficio.getProperty("CustoKm");

    /**
     * Property CustoMedio
     */
    public static volatile Property custoMedio = PneusCalvotraMetadata.EntityTypes.custoBeneficio.getProperty("CustoMedio");

    /**
     * Property KmMedia
     */
    public static volatile Property kmMedia = PneusCalvotraMetadata.EntityTypes.custoBeneficio.getProperty("KmMedia");

    /**
     * For Parcelable
     *
     * @see Parcelable
     */
    @Override
    public int describeContents() {
        // The parcel holds only a JSON string and no file descriptors, so no content flags are
        // reported.
        return 0;
    }

    /**
     * For Parcelable
     *
     * @see Parcelable
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The entity goes across as one JSON string. This keeps the parcel format tied to the
        // metadata rather than to this class's field layout.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * Public constructor for a new entity.
     */
    public CustoBeneficio() {
        // A plain construction creates a proxy-typed entity.
        this(true);
    }

    /**
     * Constructor for a proxy object.
     *
     * @param proxyType   Flag indicating if this is a proxy object
     */
    public CustoBeneficio(boolean proxyType) {
        super(proxyType, PneusCalvotraMetadata.EntityTypes.custoBeneficio);
    }

    /**
     * Returns a copy of this entity.
     */
    public CustoBeneficio copy() {
        // The cast works only because copyEntity keeps the custoBeneficio entity type.
        return Any_as_com_calvotra_sap_proxys_CustoBeneficio.cast(copyEntity());
    }

    /**
     * Get Property CustoKm
     *
     * @return value of property or null if it has no value
     */
    public BigDecimal getCustoKm() {
        // An absent value comes back as null, not zero, so callers doing arithmetic must check for
        // null first.
        return DecimalValue.toNullable(getOptionalValue(custoKm));
    }

    /**
     * Get Property CustoMedio
     *
     * @return value of property or null if it has no value
     */
    public BigDecimal getCustoMedio() {
        return DecimalValue.toNullable(getOptionalValue(custoMedio));
    }

    /**
     * Get Property Eartx
     *
     * @return value of property or null if it has no value
     */
    public String getEartx() {
        return StringValue.toNullable(getOptionalValue(eartx));
    }

    /**
     * Get Property FleetCat
     *
     * @return value of property or null if it has no value
     */
    public String getFleetCat() {
        return StringValue.toNullable(getOptionalValue(fleetCat));
    }

    /**
     * Get Property Herst
     *
     * @return value of property or null if it has no value
     */
    public String getHerst() {
        return StringValue.toNullable(getOptionalValue(herst));
    }

    /**
     * Get Property KmMedia
     *
     * @return value of property or null if it has no value
     */
    public BigDecimal getKmMedia() {
        return DecimalValue.toNullable(getOptionalValue(kmMedia));
    }

    /**
     * Get the entity with its old values.
     *
     * @return a CustoBeneficio with the old values.
     */
    public CustoBeneficio getOld() {
        return Any_as_com_calvotra_sap_proxys_CustoBeneficio.cast(getOldEntity());
    }

    /**
     * Create a key object to identify an entity in an associated set.
     *
     * @param fleetCat key field
     * @param herst key field
     * @return the key
     */
    public static EntityKey key(String fleetCat, String herst) {
        // The key is FleetCat plus Herst, in that order. A null argument is passed on as a null
        // key value and is not rejected.
        return new EntityKey()
            .with("FleetCat", StringValue.ofNullable(fleetCat))
            .with("Herst", StringValue.ofNullable(herst));
    }

    /**
     * Create a list of CustoBeneficio entities.
     */
    static public List<CustoBeneficio> list(EntityValueList entities) {
        // Each element is assumed to be a CustoBeneficio. An element of another type surfaces only
        // when it is read as one.
        return ListConverter.convert(entities.toGeneric());
    }

    /**
     * Set Property CustoKm
     *
     * @param custoKm to set
     */
    public void setCustoKm(BigDecimal custoKm) {
        // A null argument stores an empty value, so getCustoKm returns null afterwards.
        setOptionalValue(CustoBeneficio.custoKm, DecimalValue.ofNullable(custoKm));
    }

    /**
     * Set Property CustoMedio
     *
     * @param custoMedio to set
     */
    public void setCustoMedio(BigDecimal custoMedio) {
        setOptionalValue(CustoBeneficio.custoMedio, DecimalValue.ofNullable(custoMedio));
    }

    /**
     * Set Property Eartx
     *
     * @param eartx to set
     */
    public void setEartx(String eartx) {
        setOptionalValue(CustoBeneficio.eartx, StringValue.ofNullable(eartx));
    }

    /**
     * Set Property FleetCat
     *
     * @param fleetCat to set
     */
    public void setFleetCat(String fleetCat) {
        setOptionalValue(CustoBeneficio.fleetCat, StringValue.ofNullable(fleetCat));
    }

    /**
     * Set Property Herst
     *
     * @param herst to set
     */
    public void setHerst(String herst) {
        setOptionalValue(CustoBeneficio.herst, StringValue.ofNullable(herst));
    }

    /**
     * Set Property KmMedia
     *
     * @param kmMedia to set
     */
    public void setKmMedia(BigDecimal kmMedia) {
        setOptionalValue(CustoBeneficio.kmMedia, DecimalValue.ofNullable(kmMedia));
    }

    /**
     * Marks this class as a generated proxy.
     */
    @Override
    public boolean isProxy() {
        return true;
    }

}
