package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_MotivoRetiradaPneu;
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
 * Proxy for the motivoRetiradaPneu entity type of the PneusCalvotra service.
 * Parcelling is done through the entity's JSON form.
 */
public class MotivoRetiradaPneu extends EntityValue implements Parcelable {

    /**
     * Creates a MotivoRetiradaPneu, equivalent to {@code new MotivoRetiradaPneu(true)}.
     */
    public MotivoRetiradaPneu() {
        // Delegates with clear set to true.
        this(true);
    }

    /**
     * Creates a MotivoRetiradaPneu, passing 'clear' on to the base entity.
     */
    public MotivoRetiradaPneu(boolean clear) {
        // Binds the instance to the motivoRetiradaPneu type. The idMtdes and descMtdes properties
        // below come from that type.
        super(clear, PneusCalvotraMetadata.EntityTypes.motivoRetiradaPneu);
    }

    /**
     * Marks this class as a generated proxy; always returns true.
     */
    @Override
    public boolean isProxy() {
        return true;
    }

    /**
     * Creates and returns an entity that initially has all of its property values (including keys) set to the same values as this entity.
     */
    public MotivoRetiradaPneu copy() {
        // Copies every value, including the IdMtdes key.
        return Any_as_com_calvotra_sap_proxys_MotivoRetiradaPneu.cast(
            copyEntity());
    }

    /**
     * If entity was derived from an old entity, returns that old entity; otherwise returns null.
     */
    public MotivoRetiradaPneu getOld() {
        // Null when there is no older entity.
        return Any_as_com_calvotra_sap_proxys_MotivoRetiradaPneu.cast(
            getOldEntity());
    }

    /**
     * Parcels the entity as a single JSON string. Reading it back in CREATOR must match this one
     * write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same ToJSON.entity call, with the same 32, as the other proxies, so all of them
        // parcel the same way.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * Returns 0 because the parcel carries only a string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the IdMtdes property value or null.
     */
    public String getIdMtdes() {
        // IdMtdes is the key of this type. A null here means no key has been set yet.
        return StringValue.toNullable(getOptionalValue(idMtdes));
    }

    /**
     * Sets the IdMtdes property to the specified value.
     */
    public void setIdMtdes(String newValue) {
        setOptionalValue(idMtdes, StringValue.ofNullable(newValue));
    }

    /**
     * Returns the DescMtdes property value or null.
     */
    public String getDescMtdes() {
        return StringValue.toNullable(getOptionalValue(descMtdes));
    }

    /**
     * Sets the DescMtdes property to the specified value.
     */
    public void setDescMtdes(String newValue) {
        // Passing null clears the description.
        setOptionalValue(descMtdes, StringValue.ofNullable(newValue));
    }

    /**
     * Constructs an entity key from the IdMtdes value.
     */
    public static EntityKey key(String idMtdes) {
        // Only IdMtdes makes up the key. MotivoDesalocacao also has an IdMtdes property, but that
        // type is keyed by Equnr instead.
        return new EntityKey().with("IdMtdes", StringValue.ofNullable(idMtdes));
    }

    /**
     * Converts the specified EntityValueList to a typed list.
     */
    public static List<MotivoRetiradaPneu> list(EntityValueList valueList) {
        // The unchecked conversion assumes every element is a motivoRetiradaPneu entity.
        return ListConverter.convert(valueList.toGeneric());
    }

    /**
     * Rebuilds the entity from the JSON written by writeToParcel, using only the local metadata.
     */
    public static final Parcelable.Creator<MotivoRetiradaPneu> CREATOR = new Parcelable.Creator<MotivoRetiradaPneu>() {
        @Override
        public MotivoRetiradaPneu createFromParcel(Parcel source) {
            DataQuery query = FromJSON.entity(source.readString());
            // The set and type must both be given so the parser can bind the JSON to
            // motivoRetiradaPneu.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.motivoRetiradaPneuSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.motivoRetiradaPneu);

            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(provider);
            // The cast is valid only because the entity type was set to motivoRetiradaPneu just
            // above.
            return (MotivoRetiradaPneu) service.executeQuery(query).getRequiredEntity();
        }

        // Standard Parcelable array factory; every slot starts as null.
        @Override
        public MotivoRetiradaPneu[] newArray(int size) {
            return new MotivoRetiradaPneu[size];
        }
    };

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property idMtdes = PneusCalvotraMetadata.EntityTypes.motivoRetiradaPneu.getProperty("IdMtdes");

    /**
     * This static metadata property object that describes the corresponding feature in the OData service metadata.
     */
    public static volatile Property descMtdes = PneusCalvotraMetadata.EntityTypes.motivoRetiradaPneu.getProperty("DescMtdes");
}
