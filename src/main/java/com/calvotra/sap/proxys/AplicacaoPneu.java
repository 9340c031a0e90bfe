/*
 * Typed wrapper over the aplicacaoPneu OData entity with two string properties, IdAplicacao and
 * DescAplicacao, each read through getOptionalValue and written through setOptionalValue, with
 * null meaning absent. It uses the same parcel round trip as the other entity wrappers:
 * writeToParcel emits the entity as JSON, and CREATOR parses that JSON and executes it against a
 * locally built PneusCalvotra proxy to get back an AplicacaoPneu.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_AplicacaoPneu;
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

public class AplicacaoPneu extends EntityValue implements Parcelable {

    public AplicacaoPneu() {
        this(true);
    }

    public AplicacaoPneu(boolean isProxy) {
        super(isProxy, PneusCalvotraMetadata.EntityTypes.aplicacaoPneu);
    }

    public static final Parcelable.Creator<AplicacaoPneu> CREATOR = new Parcelable.Creator<AplicacaoPneu>() {
        @Override
        public AplicacaoPneu createFromParcel(Parcel source) {
            // Each unparcel builds its own provider and proxy from the static metadata document;
            // the entity set and type set below make the query yield this type, which the cast
            // depends on.
            JsonEntityProvider edmProvider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra serviceProxy = new PneusCalvotra(edmProvider);
            DataQuery dataQuery = FromJSON.entity(source.readString());
            dataQuery.setEntitySet(PneusCalvotraMetadata.EntitySets.aplicacaoPneuSet);
            dataQuery.setEntityType(PneusCalvotraMetadata.EntityTypes.aplicacaoPneu);
            return ((AplicacaoPneu) serviceProxy.executeQuery(dataQuery).getRequiredEntity());
        }

        @Override
        public AplicacaoPneu[] newArray(int size) {
            return new AplicacaoPneu[size];
        }
    };

    @Override
    public boolean isProxy() {
        // True even for instances built with isProxy false.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries only this JSON string, so createFromParcel must read it back in the
        // same form.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * @return copy of the object.
     */
    public AplicacaoPneu copy() {
        return Any_as_com_calvotra_sap_proxys_AplicacaoPneu.cast(copyEntity());
    }

    public String getDescAplicacao() {
        // Returns null when DescAplicacao has no value.
        return StringValue.toNullable(getOptionalValue(descAplicacao));
    }

    public String getIdAplicacao() {
        return StringValue.toNullable(getOptionalValue(idAplicacao));
    }

    /**
     * @return the old state of the object.
     */
    public AplicacaoPneu getOld() {
        return Any_as_com_calvotra_sap_proxys_AplicacaoPneu.cast(getOldEntity());
    }

    /**
     * @return key model to access the object.
     */
    public static EntityKey key(String idAplicacao) {
        // IdAplicacao alone forms the key; the literal must match the metadata property name, and
        // a null id is wrapped by ofNullable, not rejected here.
        return new EntityKey().with("IdAplicacao", StringValue.ofNullable(idAplicacao));
    }

    /**
     * Convert to a list of AplicacaoPneu.
     *
     * @param values the list of EntityValue from generic service
     * @return the list of proxy entities
     */
    public static List<AplicacaoPneu> list(EntityValueList values) {
        // The returned list is typed as AplicacaoPneu, so values should hold entities of this
        // type.
        return ListConverter.convert(values.toGeneric());
    }

    public void setDescAplicacao(String descAplicacao) {
        // A null argument is stored as an absent value, which getDescAplicacao then reads back as
        // null.
        setOptionalValue(AplicacaoPneu.descAplicacao, StringValue.ofNullable(descAplicacao));
    }

    public void setIdAplicacao(String idAplicacao) {
        setOptionalValue(AplicacaoPneu.idAplicacao, StringValue.ofNullable(idAplicacao));
    }

    /**
     * Model property for DescAplicacao
     */
    public static volatile Property descAplicacao = PneusCalvotraMetadata.EntityTypes.aplicacaoPneu.getProperty("DescAplicacao");

    /**
     * Model property for IdAplicacao
     */
    public static volatile Property idAplicacao = PneusCalvotraMetadata.EntityTypes.aplicacaoPneu.getProperty("IdAplicacao");
}
