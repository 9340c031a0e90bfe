/*
 * Typed proxy for the hodometro entity type in PneusCalvotraMetadata, with one decimal property,
 * HODOMETRO, and a single-part key, EQUNR, both stored in the generic EntityValue base. It follows
 * the same pattern as HistoricoServicoPneu: static Property handles looked up by metadata name,
 * and getters and setters converting through DecimalValue and StringValue. Its Parcelable support
 * writes the entity as one JSON string and rebuilds it by running that string as a query against a
 * locally built PneusCalvotra service.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Hodometro;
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
 *
 * Proxy Class for Entity Hodometro EntityType.
 *
 */
public class Hodometro extends EntityValue implements Parcelable {

    @Override
    public boolean isProxy() {
        return true;
    }



    public Hodometro() {
        this(true);
    }

    public Hodometro(boolean explicitDefaults) {
       super(explicitDefaults, PneusCalvotraMetadata.EntityTypes.hodometro);
    }

    public Hodometro copy() {
        return Any_as_com_calvotra_sap_proxys_Hodometro.cast(copyEntity());
    }

    public Hodometro getOld() {
        return Any_as_com_calvotra_sap_proxys_Hodometro.cast(getOldEntity());
    }



    /**
     * The key has a single part, named EQUNR in upper case as in this entity's metadata, unlike
     * the mixed-case Equnr of HistoricoServicoPneu; key("1000") yields an EntityKey with EQUNR =
     * "1000".
     */
    public static EntityKey key(String pEQUNR) {
        return new EntityKey().with("EQUNR", StringValue.ofNullable(pEQUNR));
    }

    public static List<Hodometro> list(EntityValueList list) {
        return ListConverter.convert(list.toGeneric());
    }

    /** HODOMETRO */
    public static volatile Property hodometro = PneusCalvotraMetadata.EntityTypes.hodometro.getProperty("HODOMETRO");

    /**
     * Returns a BigDecimal through DecimalValue.toNullable, so an unset value can come back as
     * null.
     */
    public BigDecimal getHodometro() {
        return DecimalValue.toNullable(getOptionalValue(hodometro));
    }

    public void setHodometro(BigDecimal value) {
        setOptionalValue(hodometro, DecimalValue.ofNullable(value));
    }

    /** EQUNR */
    public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.hodometro.getProperty("EQUNR");

    public String getEqunr() {
        return StringValue.toNullable(getOptionalValue(equnr));
    }

    public void setEqunr(String value) {
        setOptionalValue(equnr, StringValue.ofNullable(value));
    }




    // android.os.Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out,  int flags) {
        out.writeString(ToJSON.entity(this, 32));
    }

    public static final Parcelable.Creator<Hodometro> CREATOR = new Parcelable.Creator<Hodometro>() {

        @Override
        public Hodometro createFromParcel(Parcel in) {
            final JsonEntityProvider defaultProvider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            final PneusCalvotra pneusCalvotra = new PneusCalvotra(defaultProvider);
            // Reads back the single JSON string from writeToParcel, then targets hodometroSet and
            // the hodometro type before executing, so the cast below receives this proxy type.
            final DataQuery query = FromJSON.entity(in.readString());
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.hodometroSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.hodometro);
            return (Hodometro) pneusCalvotra.executeQuery(query).getRequiredEntity();
        }

        @Override
        public Hodometro[] newArray(int size) {
            return new Hodometro[size];
        }
    };


}
