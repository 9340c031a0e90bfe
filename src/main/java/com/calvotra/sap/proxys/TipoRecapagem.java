/*
 * Wraps one TipoRecapagem OData record with two string properties, IdTrecap as the key and
 * DescTrecap, using the same optional-value accessors, JSON-string parceling and name-resolved
 * Property fields as Sucata. Values pass through the static Property fields looked up from
 * PneusCalvotraMetadata at class initialization, and writeToParcel and CREATOR must agree on a
 * single JSON string.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_TipoRecapagem;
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
 * <pre>
 * EntityType: TipoRecapagem
 * EntitySet:  TipoRecapagemSet
 * </pre>
 */

@SuppressWarnings("all")
public class TipoRecapagem extends EntityValue
    implements Parcelable
{

    public TipoRecapagem() {
        this(true);
    }

    public TipoRecapagem(boolean initializeOptionalDefaults)
    {
        super(initializeOptionalDefaults, PneusCalvotraMetadata.EntityTypes.tipoRecapagem);
    }

    /**
     * Returns null when DescTrecap is unset, since toNullable unwraps an absent StringValue to
     * null.
     */
    public String getDescTrecap() {
         return StringValue.toNullable(getOptionalValue(descTrecap));
    }

    public void setDescTrecap(String value) {
        setOptionalValue(descTrecap, StringValue.ofNullable(value));
    }

    public String getIdTrecap() {
         return StringValue.toNullable(getOptionalValue(idTrecap));
    }

    public void setIdTrecap(String value) {
        setOptionalValue(idTrecap, StringValue.ofNullable(value));
    }

    /**
     * Duplicates the entity through the base class and narrows the result back to TipoRecapagem
     * with the helper cast.
     */
    public TipoRecapagem copy() {
        return Any_as_com_calvotra_sap_proxys_TipoRecapagem.cast(copyEntity());
    }

    public TipoRecapagem getOld() {
        return Any_as_com_calvotra_sap_proxys_TipoRecapagem.cast(getOldEntity());
    }

    public static List<TipoRecapagem> list(EntityValueList entities) {
        return ListConverter.convert(entities.toGeneric());
    }

    @Override
    public boolean isProxy() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes one JSON string with flag value 32; CREATOR reads exactly one string back, so the
        // two must change together.
        out.writeString(ToJSON.entity(this, 32));
    }

    public final static Creator<TipoRecapagem> CREATOR = new Creator<TipoRecapagem>() {
        @Override
        public TipoRecapagem createFromParcel(Parcel in) {
            // Each call decodes through a fresh JSON-backed service built only from the metadata
            // document, and typing the query to TipoRecapagemSet is what makes the cast below
            // hold.
            final JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            final PneusCalvotra dataService = new PneusCalvotra(provider);
            DataQuery query = FromJSON.entity(in.readString());
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.tipoRecapagemSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.tipoRecapagem);
            return (TipoRecapagem) dataService.executeQuery(query).getRequiredEntity();
        }

        @Override
        public TipoRecapagem[] newArray(int size) {
            return new TipoRecapagem[size];
        }
    };

    /**
     * Builds a one-part key on IdTrecap; for example key("A") yields a key with IdTrecap set to
     * "A", and null becomes a null key value.
     */
    public static EntityKey key(String idTrecap) {
        return new EntityKey().with("IdTrecap", StringValue.ofNullable(idTrecap));
    }

    /**
     * Resolved by exact metadata name at class initialization; the accessors read these volatile
     * fields on every call.
     */
    public static volatile Property idTrecap = PneusCalvotraMetadata.EntityTypes.tipoRecapagem.getProperty("IdTrecap"); 
    public static volatile Property descTrecap = PneusCalvotraMetadata.EntityTypes.tipoRecapagem.getProperty("DescTrecap"); 
}
