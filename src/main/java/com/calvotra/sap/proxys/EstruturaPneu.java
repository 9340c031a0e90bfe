package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_EstruturaPneu;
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
public class EstruturaPneu extends EntityValue implements Parcelable {

    /**
     * Creates a blank instance.
     */
    public EstruturaPneu() {
        // The no-argument form always passes true, so a blank instance gets the base entity's
        // side-effect behaviour.
        this(true);
    }

    /**
     * Creates an instance with the given side-effect flag.
     * @param sideFx Flag passed on to the base entity.
     */
    public EstruturaPneu(boolean sideFx) {
        super(sideFx, PneusCalvotraMetadata.EntityTypes.estruturaPneu);
    }

    /**
     * Will return a copy of this object.
     */
    public EstruturaPneu copy() {
        // The copy is made by the base entity and only cast back here, so it carries no fields
        // beyond those kept in the entity's property values.
        return Any_as_com_calvotra_sap_proxys_EstruturaPneu.cast(copyEntity());
    }

    /**
     * Accesses property descEstrutra as a String type.
     * @return Value of property descEstrutra as a String? type.
     */
    public String getDescEstrutra() {
        // Null is returned when the property holds no value.
        return StringValue.toNullable(getOptionalValue(descEstrutra));
    }

    /**
     * Accesses property idEstrutura as a String type.
     * @return Value of property idEstrutura as a String? type.
     */
    public String getIdEstrutura() {
        return StringValue.toNullable(getOptionalValue(idEstrutura));
    }

    /**
     * Method to access old or current values.
     * @return Old or current object values.
     */
    public EstruturaPneu getOld() {
        // The old entity is cast to this type, so it comes from the same entity type.
        return Any_as_com_calvotra_sap_proxys_EstruturaPneu.cast(getOldEntity());
    }

    /**
     * To create Key for EntityValue.
     * @param idEstrutura IdEstrutura
     * @return `EntityKey` object that will be key to find EntityValue.
     */
    public static EntityKey key(
         String idEstrutura
    ) {
        // The key holds only IdEstrutura, so two instances with the same id address the same
        // entity. A null id becomes a null key value rather than an exception at this point.
        return new EntityKey(
        ).with(
            "IdEstrutura", StringValue.ofNullable(idEstrutura)
        );
    }

    /**
     * To convert EntityValueList into Generic List of EstruturaPneu Object.
     * @param list : result as EntityValueList
     * @return Generic List of EstruturaPneu Object.
     */
    public static List<EstruturaPneu> list(EntityValueList list) {
        // The generic list is converted without a type check here, so the input list should hold
        // only EstruturaPneu entities.
        return ListConverter.convert(list.toGeneric());
    }

    /**
     * Mutates property descEstrutra as a String type.
     * @param descEstrutra Value to set property descEstrutra as a String? type.
     */
    public void setDescEstrutra(
         String descEstrutra
    ) {
        // Passing null stores a null value, which the getter returns again as null.
        setOptionalValue(EstruturaPneu.descEstrutra, StringValue.ofNullable(descEstrutra));
    }

    /**
     * Mutates property idEstrutura as a String type.
     * @param idEstrutura Value to set property idEstrutura as a String? type.
     */
    public void setIdEstrutura(
         String idEstrutura
    ) {
        setOptionalValue(EstruturaPneu.idEstrutura, StringValue.ofNullable(idEstrutura));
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
        // The whole entity goes in as one string, and CREATOR reads it back with a single
        // readString. The flags argument is not used.
        parcel.writeString(ToJSON.entity(this, 32));
    }
    
    /**
     * Property metadata index for property descEstrutra.
     */
    public static volatile Property descEstrutra = PneusCalvotraMetadata.EntityTypes.estruturaPneu.getProperty("DescEstrutra");

    /**
     * Property metadata index for property idEstrutura.
     */
    public static volatile Property idEstrutura = PneusCalvotraMetadata.EntityTypes.estruturaPneu.getProperty("IdEstrutura");

    /**
     * Parcelable creator that creates entity instances from inbound queries.
     */
    public static final Parcelable.Creator<EstruturaPneu> CREATOR = 
    new Parcelable.Creator<EstruturaPneu>() {
        
        /**
         * Reconstitute an entity instance previously serialized to Parcel by writeToParcel.
         * @param parcel Container for serialized JSON data.
         * @return Entity instance equivalent to the one serialized on the sending side.
         */
        @Override
        public EstruturaPneu createFromParcel(Parcel parcel) {
            // A fresh provider and service are built on every call, so unparcelling needs only the
            // static metadata document and no live connection or shared state.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document); 
            PneusCalvotra service = new PneusCalvotra(provider);
            // This must read the one string written by writeToParcel; a change to one side without
            // the other breaks every EstruturaPneu that crosses a Parcel.
            final String json = parcel.readString();
            // The JSON only becomes a query here, and the set and type that follow tell the
            // provider how to read it as an EstruturaPneu.
            DataQuery query = FromJSON.entity(json);
            // The entity set has to be the one this type belongs to. Any other set makes the
            // result come back in the wrong context.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.estruturaPneuSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.estruturaPneu);
            // Execution runs against the JSON provider built above, so the result holds the parsed
            // entity, not data from a server.
            QueryResult result = service.executeQuery(query);
            // A required entity is demanded, so a string that yields no entity fails here instead
            // of returning null. The cast holds only because the query type was set to
            // estruturaPneu.
            return (EstruturaPneu) result.getRequiredEntity();
        }
        
        /**
         * Construct an empty array of entity instances.
         * @param size Size of the array.
         * @return Empty entity array.
         */
        @Override
        public EstruturaPneu[] newArray(int size) {
            return new EstruturaPneu[size];
        } 
    };
} // EstruturaPneu
