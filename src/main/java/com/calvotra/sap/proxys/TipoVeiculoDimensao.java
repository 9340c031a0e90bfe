/*
 * Wraps one TipoVeiculoDimensao entity of the PneusCalvotra OData model, holding the string
 * properties Eqart and IdDimensao, which together form its composite key. Parcel transport works
 * the same way as in the other proxies: writeToParcel stores the entity as one JSON string, and
 * CREATOR turns it back into an entity by running it as a query against a service built only from
 * PneusCalvotraMetadata. The static Property fields are resolved by name from the
 * tipoVeiculoDimensao type at class initialisation. Getters and setters convert through
 * StringValue with those fields.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_TipoVeiculoDimensao;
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

public class TipoVeiculoDimensao extends EntityValue implements Parcelable {

    /**
     * Deserialises by parsing the JSON into a DataQuery, pinning it to tipoVeiculoDimensaoSet and
     * the tipoVeiculoDimensao type, and executing it. The required-entity call means JSON with no
     * entity does not produce a null proxy.
     */
    public static final Creator<TipoVeiculoDimensao> CREATOR = new Creator<TipoVeiculoDimensao>() {
        @Override public TipoVeiculoDimensao createFromParcel(Parcel parcel) {
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(provider);
            DataQuery query = FromJSON.entity(parcel.readString());
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.tipoVeiculoDimensaoSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.tipoVeiculoDimensao);
            return ((TipoVeiculoDimensao) service.executeQuery(query).getRequiredEntity());
        }
        @Override public TipoVeiculoDimensao[] newArray(int size) {
            return new TipoVeiculoDimensao[size];
        }
    };

    public boolean isProxy() {
        return true;
    }

    /**
     * Writes exactly one string, which is what createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(ToJSON.entity(this, 32));
    }

    public int describeContents() {
        return 0;
    }

    public TipoVeiculoDimensao() {
        this(true);
    }

    public TipoVeiculoDimensao(boolean isNew) {
        super(isNew, PneusCalvotraMetadata.EntityTypes.tipoVeiculoDimensao);
    }

    public TipoVeiculoDimensao copy() {
        return Any_as_com_calvotra_sap_proxys_TipoVeiculoDimensao.cast(copyEntity());
    }

    public String getEqart() {
        return StringValue.toNullable(getOptionalValue(eqart));
    }
    public static volatile Property eqart = PneusCalvotraMetadata.EntityTypes.tipoVeiculoDimensao.getProperty("Eqart");

    public String getIdDimensao() {
        return StringValue.toNullable(getOptionalValue(idDimensao));
    }
    public static volatile Property idDimensao = PneusCalvotraMetadata.EntityTypes.tipoVeiculoDimensao.getProperty("IdDimensao");

    /**
     * Both key parts go into the EntityKey in the order Eqart then IdDimensao. Each part is
     * wrapped by StringValue.ofNullable, so null is not rejected at this point.
     */
    public static EntityKey key(String eqart, String idDimensao) {
        return new EntityKey()
            .with("Eqart", StringValue.ofNullable(eqart))
            .with("IdDimensao", StringValue.ofNullable(idDimensao));
    }

    /**
     * Converts the generic form of an EntityValueList into a typed list through ListConverter. The
     * elements are expected to be TipoVeiculoDimensao entities.
     */
    public static List<TipoVeiculoDimensao> list(EntityValueList list) {
        return ListConverter.convert(list.toGeneric());
    }

    /**
     * Result of getOldEntity, checked and cast by the internal helper. Any non-TipoVeiculoDimensao
     * value makes the helper throw.
     */
    public TipoVeiculoDimensao getOld() {
        return Any_as_com_calvotra_sap_proxys_TipoVeiculoDimensao.cast(getOldEntity());
    }

    public void setEqart(String value) {
        setOptionalValue(eqart, StringValue.ofNullable(value));
    }

    public void setIdDimensao(String value) {
        setOptionalValue(idDimensao, StringValue.ofNullable(value));
    }

}
