package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_FabricantePneu;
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
public class FabricantePneu extends EntityValue implements Parcelable {

    /**
     * Creates a blank instance.
     */
    public FabricantePneu() {
        // The no-argument form always passes true as the side-effect flag.
        this(true);
    }

    /**
     * Creates an instance with the given side-effect flag.
     * @param sideFx Flag passed on to the base entity.
     */
    public FabricantePneu(boolean sideFx) {
        super(sideFx, PneusCalvotraMetadata.EntityTypes.fabricantePneu);
    }

    /**
     * Will return a copy of this object.
     */
    public FabricantePneu copy() {
        // The copy is produced by the base entity and cast back to FabricantePneu.
        return Any_as_com_calvotra_sap_proxys_FabricantePneu.cast(copyEntity());
    }

    /**
     * Accesses property descMarca as a String type.
     * @return Value of property descMarca as a String? type.
     */
    public String getDescMarca() {
        return StringValue.toNullable(getOptionalValue(descMarca));
    }

    /**
     * Accesses property marca as a String type.
     * @return Value of property marca as a String? type.
     */
    public String getMarca() {
        // Marca is the key property, and this returns null when it is unset.
        return StringValue.toNullable(getOptionalValue(marca));
    }

    /**
     * Method to access old or current values.
     * @return Old or current object values.
     */
    public FabricantePneu getOld() {
        return Any_as_com_calvotra_sap_proxys_FabricantePneu.cast(getOldEntity());
    }

    /**
     * To create Key for EntityValue.
     * @param marca Marca
     * @return `EntityKey` object that will be key to find EntityValue.
     */
    public static EntityKey key(
         String marca
    ) {
        // The key is built from Marca alone, so manufacturers are told apart by marca only. Null
        // is kept as a null key value.
        return new EntityKey(
        ).with(
            "Marca", StringValue.ofNullable(marca)
        );
    }

    /**
     * To convert EntityValueList into Generic List of FabricantePneu Object.
     * @param list : result as EntityValueList
     * @return Generic List of FabricantePneu Object.
     */
    public static List<FabricantePneu> list(EntityValueList list) {
        // The conversion assumes every element is a FabricantePneu.
        return ListConverter.convert(list.toGeneric());
    }

    /**
     * Mutates property descMarca as a String type.
     * @param descMarca Value to set property descMarca as a String? type.
     */
    public void setDescMarca(
         String descMarca
    ) {
        setOptionalValue(FabricantePneu.descMarca, StringValue.ofNullable(descMarca));
    }

    /**
     * Mutates property marca as a String type.
     * @param marca Value to set property marca as a String? type.
     */
    public void setMarca(
         String marca
    ) {
        // Changing marca changes the value that key() would build for this entity.
        setOptionalValue(FabricantePneu.marca, StringValue.ofNullable(marca));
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
        // The entity is written as one JSON string. The flags argument is not used.
        parcel.writeString(ToJSON.entity(this, 32));
    }
    
    /**
     * Property metadata index for property descMarca.
     */
    public static volatile Property descMarca = PneusCalvotraMetadata.EntityTypes.fabricantePneu.getProperty("DescMarca");

    /**
     * Property metadata index for property marca.
     */
    public static volatile Property marca = PneusCalvotraMetadata.EntityTypes.fabricantePneu.getProperty("Marca");

    /**
     * Parcelable creator that creates entity instances from inbound queries.
     */
    public static final Parcelable.Creator<FabricantePneu> CREATOR = 
    new Parcelable.Creator<FabricantePneu>() {
        
        /**
         * Reconstitute an entity instance previously serialized to Parcel by writeToParcel.
         * @param parcel Container for serialized JSON data.
         * @return Entity instance equivalent to the one serialized on the sending side.
         */
        @Override
        public FabricantePneu createFromParcel(Parcel parcel) {
            // A fresh provider and service are built on every call, so unparcelling depends only
            // on the static metadata document.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document); 
            PneusCalvotra service = new PneusCalvotra(provider);
            // This reads the single string written by writeToParcel, and both sides must stay
            // paired.
            final String json = parcel.readString();
            DataQuery query = FromJSON.entity(json);
            // Setting fabricantePneuSet and the fabricantePneu type is what lets the JSON be read
            // as a FabricantePneu.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.fabricantePneuSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.fabricantePneu);
            QueryResult result = service.executeQuery(query);
            // A required entity is demanded, so input that yields none fails here. The cast
            // matches the entity type set above.
            return (FabricantePneu) result.getRequiredEntity();
        }
        
        /**
         * Construct an empty array of entity instances.
         * @param size Size of the array.
         * @return Empty entity array.
         */
        @Override
        public FabricantePneu[] newArray(int size) {
            return new FabricantePneu[size];
        } 
    };
} // FabricantePneu
