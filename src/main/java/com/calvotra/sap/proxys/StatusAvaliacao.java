/*
 * Wraps a generic OData EntityValue as a typed statusAvaliacao record with two string fields,
 * keyed by EstatAval. Its accessors read and write through static Property handles that are found
 * by name in PneusCalvotraMetadata. Parceling writes the entity as JSON, and CREATOR rebuilds it
 * from that JSON using a metadata-only service.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_StatusAvaliacao;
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

public class StatusAvaliacao extends EntityValue implements Parcelable {
    public static volatile Property estatAval = PneusCalvotraMetadata.EntityTypes.statusAvaliacao.getProperty("EstatAval");
    public static volatile Property txt30 = PneusCalvotraMetadata.EntityTypes.statusAvaliacao.getProperty("Txt30");
    /**
     * Reads exactly the one string that writeToParcel writes, so the two methods must stay in
     * step.
     */
    public static final Creator<StatusAvaliacao> CREATOR = new Creator<StatusAvaliacao>() {
        public StatusAvaliacao createFromParcel(Parcel parcel) {
            // Rebuild the entity from its JSON form through a metadata-only provider
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(provider);
            DataQuery query = FromJSON.entity(parcel.readString());
            // The entity set and type tell the query which metadata to use when parsing; the
            // resulting entity is cast to StatusAvaliacao.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.statusAvaliacaoSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.statusAvaliacao);
            return (StatusAvaliacao) service.executeQuery(query).getRequiredEntity();
        }

        public StatusAvaliacao[] newArray(int size) {
            return new StatusAvaliacao[size];
        }
    };

    /**
     * An unchecked conversion, so each element passed in must already be a StatusAvaliacao.
     */
    public static List<StatusAvaliacao> list(EntityValueList entities) {
        return ListConverter.convert(entities.toGeneric());
    }

    public StatusAvaliacao() {
        this(true);
    }

    public StatusAvaliacao(boolean create) {
        super(create, PneusCalvotraMetadata.EntityTypes.statusAvaliacao);
    }

    public boolean isProxy() {
        return true;
    }

    /**
     * An absent or OData-null value comes back as Java null, and the setters store Java null as an
     * OData null.
     */
    public String getEstatAval() {
        return StringValue.toNullable(this.getOptionalValue(estatAval));
    }

    public void setEstatAval(String value) {
        this.setOptionalValue(estatAval, StringValue.ofNullable(value));
    }

    public String getTxt30() {
        return StringValue.toNullable(this.getOptionalValue(txt30));
    }

    public void setTxt30(String value) {
        this.setOptionalValue(txt30, StringValue.ofNullable(value));
    }

    /**
     * EstatAval alone makes up the key, and the name must match the key property in the metadata.
     */
    public static EntityKey key(String estatAval) {
        return new EntityKey().with("EstatAval", StringValue.ofNullable(estatAval));
    }

    public StatusAvaliacao copy() {
        return Any_as_com_calvotra_sap_proxys_StatusAvaliacao.cast(this.copyEntity());
    }

    public StatusAvaliacao getOld() {
        return Any_as_com_calvotra_sap_proxys_StatusAvaliacao.cast(this.getOldEntity());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The flags are ignored; the entity is written as a single JSON string.
        dest.writeString(ToJSON.entity(this, 32));
    }
}
