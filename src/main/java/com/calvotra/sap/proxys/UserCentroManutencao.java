/*
 * Wraps one UserCentroManutencao entity of the PneusCalvotra OData model. It pairs the string
 * properties Username and Werks, which form the composite key, with the Boolean properties
 * SuperBorr and InputManual. writeToParcel serialises the entity to a single JSON string, and
 * CREATOR rebuilds it by executing that JSON as a query against a service made from
 * PneusCalvotraMetadata, so both ends need the same metadata. Every accessor goes through a static
 * Property resolved by name from the userCentroManutencao type. String fields convert through
 * StringValue and flag fields through BooleanValue.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_UserCentroManutencao;
import com.sap.cloud.mobile.odata.BooleanValue;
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

public class UserCentroManutencao extends EntityValue implements Parcelable {

    /**
     * Parses the parcel JSON into a DataQuery and binds it to userCentroManutencaoSet and the
     * userCentroManutencao type before executing it. getRequiredEntity means an empty result does
     * not come back as a null proxy.
     */
    public static final Creator<UserCentroManutencao> CREATOR = new Creator<UserCentroManutencao>() {
        @Override public UserCentroManutencao createFromParcel(Parcel parcel) {
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(provider);
            DataQuery query = FromJSON.entity(parcel.readString());
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.userCentroManutencaoSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.userCentroManutencao);
            return ((UserCentroManutencao) service.executeQuery(query).getRequiredEntity());
        }
        @Override public UserCentroManutencao[] newArray(int size) {
            return new UserCentroManutencao[size];
        }
    };

    public boolean isProxy() {
        return true;
    }

    /**
     * Only one string is written, so the write and read sides stay in step.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(ToJSON.entity(this, 32));
    }

    public int describeContents() {
        return 0;
    }

    public UserCentroManutencao() {
        this(true);
    }

    /**
     * isNew goes to EntityValue together with the entity type. The no-argument constructor passes
     * true.
     */
    public UserCentroManutencao(boolean isNew) {
        super(isNew, PneusCalvotraMetadata.EntityTypes.userCentroManutencao);
    }

    public UserCentroManutencao copy() {
        return Any_as_com_calvotra_sap_proxys_UserCentroManutencao.cast(copyEntity());
    }

    public String getUsername() {
        return StringValue.toNullable(getOptionalValue(username));
    }
    public static volatile Property username = PneusCalvotraMetadata.EntityTypes.userCentroManutencao.getProperty("Username");

    public String getWerks() {
        return StringValue.toNullable(getOptionalValue(werks));
    }
    public static volatile Property werks = PneusCalvotraMetadata.EntityTypes.userCentroManutencao.getProperty("Werks");

    /**
     * Returns a boxed Boolean read through BooleanValue.toNullable, so callers that unbox into
     * boolean must handle a null result.
     */
    public Boolean getSuperBorr() {
        return BooleanValue.toNullable(getOptionalValue(superBorr));
    }
    public static volatile Property superBorr = PneusCalvotraMetadata.EntityTypes.userCentroManutencao.getProperty("SuperBorr");

    /**
     * Same boxed Boolean contract as getSuperBorr: unboxing a null result into boolean throws
     * NullPointerException.
     */
    public Boolean getInputManual() {
        return BooleanValue.toNullable(getOptionalValue(inputManual));
    }
    public static volatile Property inputManual = PneusCalvotraMetadata.EntityTypes.userCentroManutencao.getProperty("InputManual");

    /**
     * Username is added before Werks, and each value is wrapped by StringValue.ofNullable. Null
     * parts are not rejected here.
     */
    public static EntityKey key(String username, String werks) {
        return new EntityKey()
            .with("Username", StringValue.ofNullable(username))
            .with("Werks", StringValue.ofNullable(werks));
    }

    /**
     * Converts the list's generic form into a typed list through ListConverter. The list is
     * expected to contain only UserCentroManutencao entities.
     */
    public static List<UserCentroManutencao> list(EntityValueList list) {
        return ListConverter.convert(list.toGeneric());
    }

    public UserCentroManutencao getOld() {
        return Any_as_com_calvotra_sap_proxys_UserCentroManutencao.cast(getOldEntity());
    }

    public void setUsername(String value) {
        setOptionalValue(username, StringValue.ofNullable(value));
    }

    public void setWerks(String value) {
        setOptionalValue(werks, StringValue.ofNullable(value));
    }

    /**
     * A null value is accepted and passed through BooleanValue.ofNullable, the same as for
     * InputManual.
     */
    public void setSuperBorr(Boolean value) {
        setOptionalValue(superBorr, BooleanValue.ofNullable(value));
    }

    public void setInputManual(Boolean value) {
        setOptionalValue(inputManual, BooleanValue.ofNullable(value));
    }

}
