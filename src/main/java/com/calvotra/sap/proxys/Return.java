/*
 * Wraps a generic OData EntityValue as a typed return_ record: thirteen string fields and one
 * integer field, keyed by Number alone. Each accessor reads or writes through a static Property
 * handle that is found by name in PneusCalvotraMetadata when the class loads. Parceling sends the
 * entity as one JSON string, and CREATOR turns that string back into an entity by running a JSON
 * query against a service built only from the metadata.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Return;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.IntValue;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.util.List;

public class Return extends EntityValue implements Parcelable {
    /**
     * All instances share these handles; each name string must match a property of the return_
     * entity type in the metadata, and "Number" is also the key name used by key().
     */
    public static volatile Property type_ = PneusCalvotraMetadata.EntityTypes.return_.getProperty("Type");
    public static volatile Property id = PneusCalvotraMetadata.EntityTypes.return_.getProperty("Id");
    public static volatile Property number = PneusCalvotraMetadata.EntityTypes.return_.getProperty("Number");
    public static volatile Property message = PneusCalvotraMetadata.EntityTypes.return_.getProperty("Message");
    public static volatile Property logNo = PneusCalvotraMetadata.EntityTypes.return_.getProperty("LogNo");
    public static volatile Property logMsgNo = PneusCalvotraMetadata.EntityTypes.return_.getProperty("LogMsgNo");
    public static volatile Property messageV1 = PneusCalvotraMetadata.EntityTypes.return_.getProperty("MessageV1");
    public static volatile Property messageV2 = PneusCalvotraMetadata.EntityTypes.return_.getProperty("MessageV2");
    public static volatile Property messageV3 = PneusCalvotraMetadata.EntityTypes.return_.getProperty("MessageV3");
    public static volatile Property messageV4 = PneusCalvotraMetadata.EntityTypes.return_.getProperty("MessageV4");
    public static volatile Property parameter = PneusCalvotraMetadata.EntityTypes.return_.getProperty("Parameter");
    public static volatile Property row = PneusCalvotraMetadata.EntityTypes.return_.getProperty("Row");
    public static volatile Property field = PneusCalvotraMetadata.EntityTypes.return_.getProperty("Field");
    public static volatile Property system = PneusCalvotraMetadata.EntityTypes.return_.getProperty("System");
    /**
     * writeToParcel writes one JSON string and createFromParcel reads exactly one, so the two
     * sides must change together or later parcel reads will go out of step.
     */
    public static final Creator<Return> CREATOR = new Creator<Return>() {
        public Return createFromParcel(Parcel parcel) {
            // Rebuild the entity from its JSON form through a metadata-only provider
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            // A new service is built around the metadata-only provider on every call, so decoding
            // needs no other service instance.
            PneusCalvotra service = new PneusCalvotra(provider);
            DataQuery query = FromJSON.entity(parcel.readString());
            // The entity set and type select the metadata the JSON is parsed against; the single
            // entity that results is then cast to Return.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.returnSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.return_);
            return (Return) service.executeQuery(query).getRequiredEntity();
        }

        public Return[] newArray(int size) {
            return new Return[size];
        }
    };

    /**
     * The conversion to a typed list is unchecked, so every element of the input must already be a
     * Return.
     */
    public static List<Return> list(EntityValueList entities) {
        return ListConverter.convert(entities.toGeneric());
    }

    public Return() {
        this(true);
    }

    /**
     * The flag is handed unchanged to EntityValue together with the return_ entity type; the
     * no-argument form passes true.
     */
    public Return(boolean create) {
        super(create, PneusCalvotraMetadata.EntityTypes.return_);
    }

    public boolean isProxy() {
        return true;
    }

    /**
     * Every string getter here maps an absent or OData-null value to Java null, and every setter
     * maps Java null back to an OData null.
     */
    public String getType_() {
        return StringValue.toNullable(this.getOptionalValue(type_));
    }

    public void setType_(String value) {
        this.setOptionalValue(type_, StringValue.ofNullable(value));
    }

    public String getId() {
        return StringValue.toNullable(this.getOptionalValue(id));
    }

    public void setId(String value) {
        this.setOptionalValue(id, StringValue.ofNullable(value));
    }

    public String getNumber() {
        return StringValue.toNullable(this.getOptionalValue(number));
    }

    public void setNumber(String value) {
        this.setOptionalValue(number, StringValue.ofNullable(value));
    }

    public String getMessage() {
        return StringValue.toNullable(this.getOptionalValue(message));
    }

    public void setMessage(String value) {
        this.setOptionalValue(message, StringValue.ofNullable(value));
    }

    public String getLogNo() {
        return StringValue.toNullable(this.getOptionalValue(logNo));
    }

    public void setLogNo(String value) {
        this.setOptionalValue(logNo, StringValue.ofNullable(value));
    }

    public String getLogMsgNo() {
        return StringValue.toNullable(this.getOptionalValue(logMsgNo));
    }

    public void setLogMsgNo(String value) {
        this.setOptionalValue(logMsgNo, StringValue.ofNullable(value));
    }

    public String getMessageV1() {
        return StringValue.toNullable(this.getOptionalValue(messageV1));
    }

    public void setMessageV1(String value) {
        this.setOptionalValue(messageV1, StringValue.ofNullable(value));
    }

    public String getMessageV2() {
        return StringValue.toNullable(this.getOptionalValue(messageV2));
    }

    public void setMessageV2(String value) {
        this.setOptionalValue(messageV2, StringValue.ofNullable(value));
    }

    public String getMessageV3() {
        return StringValue.toNullable(this.getOptionalValue(messageV3));
    }

    public void setMessageV3(String value) {
        this.setOptionalValue(messageV3, StringValue.ofNullable(value));
    }

    public String getMessageV4() {
        return StringValue.toNullable(this.getOptionalValue(messageV4));
    }

    public void setMessageV4(String value) {
        this.setOptionalValue(messageV4, StringValue.ofNullable(value));
    }

    public String getParameter() {
        return StringValue.toNullable(this.getOptionalValue(parameter));
    }

    public void setParameter(String value) {
        this.setOptionalValue(parameter, StringValue.ofNullable(value));
    }

    /**
     * Row is the only integer field and comes back as a boxed Integer that can be null, so
     * unboxing it without a check can throw.
     */
    public Integer getRow() {
        return IntValue.toNullable(this.getOptionalValue(row));
    }

    public void setRow(Integer value) {
        this.setOptionalValue(row, IntValue.ofNullable(value));
    }

    public String getField() {
        return StringValue.toNullable(this.getOptionalValue(field));
    }

    public void setField(String value) {
        this.setOptionalValue(field, StringValue.ofNullable(value));
    }

    public String getSystem() {
        return StringValue.toNullable(this.getOptionalValue(system));
    }

    public void setSystem(String value) {
        this.setOptionalValue(system, StringValue.ofNullable(value));
    }

    /**
     * Only Number makes up the key; the other fields, Id and Message among them, play no part in
     * identifying the entity.
     */
    public static EntityKey key(String number) {
        return new EntityKey().with("Number", StringValue.ofNullable(number));
    }

    /**
     * copyEntity returns an untyped EntityValue, and the helper casts it back to Return.
     */
    public Return copy() {
        return Any_as_com_calvotra_sap_proxys_Return.cast(this.copyEntity());
    }

    /**
     * Returns the base class's old entity, typed as Return through the same helper used by copy().
     */
    public Return getOld() {
        return Any_as_com_calvotra_sap_proxys_Return.cast(this.getOldEntity());
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors, which holds
     * because only a string is written.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The flags are ignored; the entire entity is written as one JSON string.
        dest.writeString(ToJSON.entity(this, 32));
    }
}
