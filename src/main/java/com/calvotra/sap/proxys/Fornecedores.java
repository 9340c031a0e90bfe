package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Fornecedores;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.QueryResult;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.util.List;

/**
 * This type implements a business data type proxy.
 */
public class Fornecedores extends EntityValue implements Parcelable {

    /**
     * Creates a blank instance.
     */
    public Fornecedores() {
        // The no-argument form always passes true as the side-effect flag to the base entity.
        this(true);
    }

    /**
     * Creates an instance with the given side-effect flag.
     * @param sideFx Flag passed on to the base entity.
     */
    public Fornecedores(boolean sideFx) {
        super(sideFx, PneusCalvotraMetadata.EntityTypes.fornecedores);
    }

    /**
     * Will return a copy of this object.
     */
    public Fornecedores copy() {
        // The copy comes from the base entity's property values and is cast back to Fornecedores.
        return Any_as_com_calvotra_sap_proxys_Fornecedores.cast(copyEntity());
    }

    /**
     * Accesses property Ernam as a String type.
     * @return Value of property Ernam as a String? type.
     */
    public String getErnam() {
        // Every getter in this class returns null for an unset property instead of throwing.
        return StringValue.toNullable(getOptionalValue(ernam));
    }

    /**
     * Accesses property Land1 as a String type.
     * @return Value of property Land1 as a String? type.
     */
    public String getLand1() {
        return StringValue.toNullable(getOptionalValue(land1));
    }

    /**
     * Accesses property Lifnr as a String type.
     * @return Value of property Lifnr as a String? type.
     */
    public String getLifnr() {
        // Lifnr is the key property used by key(), and this returns null when it is unset.
        return StringValue.toNullable(getOptionalValue(lifnr));
    }

    /**
     * Accesses property Name1 as a String type.
     * @return Value of property Name1 as a String? type.
     */
    public String getName1() {
        return StringValue.toNullable(getOptionalValue(name1));
    }

    /**
     * Accesses property Name2 as a String type.
     * @return Value of property Name2 as a String? type.
     */
    public String getName2() {
        return StringValue.toNullable(getOptionalValue(name2));
    }

    /**
     * Accesses property Name3 as a String type.
     * @return Value of property Name3 as a String? type.
     */
    public String getName3() {
        return StringValue.toNullable(getOptionalValue(name3));
    }

    /**
     * Accesses property Name4 as a String type.
     * @return Value of property Name4 as a String? type.
     */
    public String getName4() {
        return StringValue.toNullable(getOptionalValue(name4));
    }

    /**
     * Method to access old or current values.
     * @return Old or current object values.
     */
    public Fornecedores getOld() {
        // The old entity is cast to Fornecedores, so it must come from the same entity type.
        return Any_as_com_calvotra_sap_proxys_Fornecedores.cast(getOldEntity());
    }

    /**
     * Accesses property Ort01 as a String type.
     * @return Value of property Ort01 as a String? type.
     */
    public String getOrt01() {
        return StringValue.toNullable(getOptionalValue(ort01));
    }

    /**
     * Accesses property Ort02 as a String type.
     * @return Value of property Ort02 as a String? type.
     */
    public String getOrt02() {
        return StringValue.toNullable(getOptionalValue(ort02));
    }

    /**
     * Accesses property Regio as a String type.
     * @return Value of property Regio as a String? type.
     */
    public String getRegio() {
        return StringValue.toNullable(getOptionalValue(regio));
    }

    /**
     * Accesses property Stcd1 as a String type.
     * @return Value of property Stcd1 as a String? type.
     */
    public String getStcd1() {
        return StringValue.toNullable(getOptionalValue(stcd1));
    }

    /**
     * Accesses property Stcd2 as a String type.
     * @return Value of property Stcd2 as a String? type.
     */
    public String getStcd2() {
        return StringValue.toNullable(getOptionalValue(stcd2));
    }

    /**
     * To create Key for EntityValue.
     * @param lifnr Lifnr
     * @return `EntityKey` object that will be key to find EntityValue.
     */
    public static EntityKey key(
         String lifnr
    ) {
        // The key holds Lifnr only, so two suppliers with the same Lifnr address the same entity
        // whatever their other fields hold. A null lifnr becomes a null key value.
        return new EntityKey(
        ).with(
            "Lifnr", StringValue.ofNullable(lifnr)
        );
    }

    /**
     * To convert EntityValueList into Generic List of Fornecedores Object.
     * @param list : result as EntityValueList
     * @return Generic List of Fornecedores Object.
     */
    public static List<Fornecedores> list(EntityValueList list) {
        // Elements are converted without a type check, so the list should come from a fornecedores
        // query.
        return ListConverter.convert(list.toGeneric());
    }

    /**
     * Mutates property Ernam as a String type.
     * @param ernam Value to set property Ernam as a String? type.
     */
    public void setErnam(
         String ernam
    ) {
        // Every setter in this class stores null as a null value, and the matching getter returns
        // it as null.
        setOptionalValue(Fornecedores.ernam, StringValue.ofNullable(ernam));
    }

    /**
     * Mutates property Land1 as a String type.
     * @param land1 Value to set property Land1 as a String? type.
     */
    public void setLand1(
         String land1
    ) {
        setOptionalValue(Fornecedores.land1, StringValue.ofNullable(land1));
    }

    /**
     * Mutates property Lifnr as a String type.
     * @param lifnr Value to set property Lifnr as a String? type.
     */
    public void setLifnr(
         String lifnr
    ) {
        // Changing Lifnr changes the value that key() would build for this supplier.
        setOptionalValue(Fornecedores.lifnr, StringValue.ofNullable(lifnr));
    }

    /**
     * Mutates property Name1 as a String type.
     * @param name1 Value to set property Name1 as a String? type.
     */
    public void setName1(
         String name1
    ) {
        // Name1 through Name4 are separate properties, and each one is set and read on its own.
        setOptionalValue(Fornecedores.name1, StringValue.ofNullable(name1));
    }

    /**
     * Mutates property Name2 as a String type.
     * @param name2 Value to set property Name2 as a String? type.
     */
    public void setName2(
         String name2
    ) {
        setOptionalValue(Fornecedores.name2, StringValue.ofNullable(name2));
    }

    /**
     * Mutates property Name3 as a String type.
     * @param name3 Value to set property Name3 as a String? type.
     */
    public void setName3(
         String name3
    ) {
        setOptionalValue(Fornecedores.name3, StringValue.ofNullable(name3));
    }

    /**
     * Mutates property Name4 as a String type.
     * @param name4 Value to set property Name4 as a String? type.
     */
    public void setName4(
         String name4
    ) {
        setOptionalValue(Fornecedores.name4, StringValue.ofNullable(name4));
    }

    /**
     * Mutates property Ort01 as a String type.
     * @param ort01 Value to set property Ort01 as a String? type.
     */
    public void setOrt01(
         String ort01
    ) {
        // Ort01 and Ort02 are separate properties with their own metadata entries.
        setOptionalValue(Fornecedores.ort01, StringValue.ofNullable(ort01));
    }

    /**
     * Mutates property Ort02 as a String type.
     * @param ort02 Value to set property Ort02 as a String? type.
     */
    public void setOrt02(
         String ort02
    ) {
        setOptionalValue(Fornecedores.ort02, StringValue.ofNullable(ort02));
    }

    /**
     * Mutates property Regio as a String type.
     * @param regio Value to set property Regio as a String? type.
     */
    public void setRegio(
         String regio
    ) {
        setOptionalValue(Fornecedores.regio, StringValue.ofNullable(regio));
    }

    /**
     * Mutates property Stcd1 as a String type.
     * @param stcd1 Value to set property Stcd1 as a String? type.
     */
    public void setStcd1(
         String stcd1
    ) {
        // Stcd1 and Stcd2 are separate properties with their own metadata entries.
        setOptionalValue(Fornecedores.stcd1, StringValue.ofNullable(stcd1));
    }

    /**
     * Mutates property Stcd2 as a String type.
     * @param stcd2 Value to set property Stcd2 as a String? type.
     */
    public void setStcd2(
         String stcd2
    ) {
        setOptionalValue(Fornecedores.stcd2, StringValue.ofNullable(stcd2));
    }

    /**
     * Overridden to return `true` because this is a proxy class.
     * @return `true` This is a proxy.
     */
    @Override
    public boolean isProxy() {
        return true;
    }

    /**
     * Return a bitmask indicating the set of special object types marshalled
     * by this `Parcelable` object instance. None are marshalled, so this returns 0.
     * @return 0.
     */
    @Override    
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object into given Parcel as JSON.
     * 
     * @param parcel The Parcel into which the object is written
     * @param flags Additional flags about how the object should be written
     */
    @Override    
    public void writeToParcel(Parcel parcel, int flags) {
        // All twelve properties travel inside this one JSON string, and nothing else is written,
        // so the reading side needs just one readString. The flags argument is ignored.
        parcel.writeString(ToJSON.entity(this, 32));
    }
    
    /**
     * Property metadata index for property Ernam.
     */
    public static volatile Property ernam = PneusCalvotraMetadata.EntityTypes.fornecedores.getProperty("Ernam");

    /**
     * Property metadata index for property Land1.
     */
    public static volatile Property land1 = PneusCalvotraMetadata.EntityTypes.fornecedores.getProperty("Land1");

    /**
     * Property metadata index for property Lifnr.
     */
    public static volatile Property lifnr = PneusCalvotraMetadata.EntityTypes.fornecedores.getProperty("Lifnr");

    /**
     * Property metadata index for property Name1.
     */
    public static volatile Property name1 = PneusCalvotraMetadata.EntityTypes.fornecedores.getProperty("Name1");

    /**
     * Property metadata index for property Name2.
     */
    public static volatile Property name2 = PneusCalvotraMetadata.EntityTypes.fornecedores.getProperty("Name2");

    /**
     * Property metadata index for property Name3.
     */
    public static volatile Property name3 = PneusCalvotraMetadata.EntityTypes.fornecedores.getProperty("Name3");

    /**
     * Property metadata index for property Name4.
     */
    public static volatile Property name4 = PneusCalvotraMetadata.EntityTypes.fornecedores.getProperty("Name4");

    /**
     * Property metadata index for property Ort01.
     */
    public static volatile Property ort01 = PneusCalvotraMetadata.EntityTypes.fornecedores.getProperty("Ort01");

    /**
     * Property metadata index for property Ort02.
     */
    public static volatile Property ort02 = PneusCalvotraMetadata.EntityTypes.fornecedores.getProperty("Ort02");

    /**
     * Property metadata index for property Regio.
     */
    public static volatile Property regio = PneusCalvotraMetadata.EntityTypes.fornecedores.getProperty("Regio");

    /**
     * Property metadata index for property Stcd1.
     */
    public static volatile Property stcd1 = PneusCalvotraMetadata.EntityTypes.fornecedores.getProperty("Stcd1");

    /**
     * Property metadata index for property Stcd2.
     */
    public static volatile Property stcd2 = PneusCalvotraMetadata.EntityTypes.fornecedores.getProperty("Stcd2");

    /**
     * Parcelable creator that creates entity instances from inbound queries.
     */
    public static final Parcelable.Creator<Fornecedores> CREATOR = 
    new Parcelable.Creator<Fornecedores>() {
        
        /**
         * Reconstitute an entity instance previously serialized to Parcel by writeToParcel.
         * @param parcel Container for serialized JSON data.
         * @return Entity instance equivalent to the one serialized on the sending side.
         */
        @Override
        public Fornecedores createFromParcel(Parcel parcel) {
            // Each call builds its own provider and service from the static metadata, so no state
            // is shared between unparcelled objects.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document); 
            PneusCalvotra service = new PneusCalvotra(provider);
            // This reads back exactly the one string that writeToParcel wrote, so the two methods
            // must change together.
            final String json = parcel.readString();
            DataQuery query = FromJSON.entity(json);
            // The set used here is fornecedorSet, whose name differs from the type name
            // fornecedores. Both must name the pair that the metadata links to Fornecedores.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.fornecedorSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.fornecedores);
            // The query runs against the local JSON provider only, so the result reflects the
            // parcelled data as written.
            QueryResult result = service.executeQuery(query);
            // A required entity is demanded, so input that yields none fails instead of returning
            // null. The cast is valid because the type was set to fornecedores.
            return (Fornecedores) result.getRequiredEntity();
        }
        
        /**
         * Construct an empty array of entity instances.
         * @param size Size of the array.
         * @return Empty entity array.
         */
        @Override
        public Fornecedores[] newArray(int size) {
            return new Fornecedores[size];
        } 
    };
} // Fornecedores
