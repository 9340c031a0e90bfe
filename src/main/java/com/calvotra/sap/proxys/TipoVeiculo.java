/*
 * Wraps one TipoVeiculo entity of the PneusCalvotra OData model, holding the string properties
 * Eqart and Eartx, with Eqart as the only key field. Instances cross Android component boundaries
 * by writing themselves into a Parcel as one JSON string. CREATOR reads that JSON back and runs it
 * as a query against a service built from PneusCalvotraMetadata, so both sides depend on the same
 * metadata document. The static Property fields are looked up by name on the entity type when the
 * class initialises, and they drive every getter and setter.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_TipoVeiculo;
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

public class TipoVeiculo extends EntityValue implements Parcelable {

    /**
     * Rebuilds the entity from the parcel. The JSON string becomes a DataQuery, which is bound to
     * tipoVeiculoSet and the tipoVeiculo type and then executed against a service whose provider
     * is made from the metadata document. getRequiredEntity is used, so JSON that yields no entity
     * does not come back as null.
     */
    public static final Creator<TipoVeiculo> CREATOR = new Creator<TipoVeiculo>() {
        @Override public TipoVeiculo createFromParcel(Parcel parcel) {
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(provider);
            DataQuery query = FromJSON.entity(parcel.readString());
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.tipoVeiculoSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.tipoVeiculo);
            return ((TipoVeiculo) service.executeQuery(query).getRequiredEntity());
        }
        @Override public TipoVeiculo[] newArray(int size) {
            return new TipoVeiculo[size];
        }
    };

    public boolean isProxy() {
        return true;
    }

    /**
     * Only one string is written, so createFromParcel must read exactly one string, in the same
     * order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(ToJSON.entity(this, 32));
    }

    public int describeContents() {
        return 0;
    }

    public TipoVeiculo() {
        this(true);
    }

    /**
     * isNew is passed to EntityValue with the tipoVeiculo type. The no-argument constructor always
     * passes true.
     */
    public TipoVeiculo(boolean isNew) {
        super(isNew, PneusCalvotraMetadata.EntityTypes.tipoVeiculo);
    }

    public TipoVeiculo copy() {
        return Any_as_com_calvotra_sap_proxys_TipoVeiculo.cast(copyEntity());
    }

    public String getEqart() {
        return StringValue.toNullable(getOptionalValue(eqart));
    }
    public static volatile Property eqart = PneusCalvotraMetadata.EntityTypes.tipoVeiculo.getProperty("Eqart");

    public String getEartx() {
        return StringValue.toNullable(getOptionalValue(eartx));
    }
    public static volatile Property eartx = PneusCalvotraMetadata.EntityTypes.tipoVeiculo.getProperty("Eartx");

    /**
     * The key is built from Eqart alone. A null eqart is wrapped by StringValue.ofNullable, not
     * rejected here.
     */
    public static EntityKey key(String eqart) {
        return new EntityKey()
            .with("Eqart", StringValue.ofNullable(eqart));
    }

    public static List<TipoVeiculo> list(EntityValueList list) {
        return ListConverter.convert(list.toGeneric());
    }

    /**
     * Casts the entity returned by getOldEntity. If that value is not a TipoVeiculo, the
     * CastException from the helper propagates.
     */
    public TipoVeiculo getOld() {
        return Any_as_com_calvotra_sap_proxys_TipoVeiculo.cast(getOldEntity());
    }

    public void setEqart(String value) {
        setOptionalValue(eqart, StringValue.ofNullable(value));
    }

    public void setEartx(String value) {
        setOptionalValue(eartx, StringValue.ofNullable(value));
    }

}
