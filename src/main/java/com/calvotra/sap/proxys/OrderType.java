/*
 * Holds one order type record as a typed entity whose four string values live in the base entity's
 * generic store. The values are read and written through static Property handles resolved by name
 * from the orderType metadata type at class load. It follows the maintenance order proxy's scheme:
 * one JSON string per parcel, rebuilt on unparcel by a query against a fresh service, plus a key
 * builder on Auart and a typed list conversion.
 */
package com.calvotra.sap.proxys;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_OrderType;
import com.sap.cloud.mobile.odata.core.ListConverter;

public class OrderType extends com.sap.cloud.mobile.odata.EntityValue implements android.os.Parcelable {
    @Override()
    public boolean isProxy() {
        return true;
    }
    
    @Override()
    public int describeContents() {
        return 0;
    }
    
    @Override()
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Only this string is written, matching the single readString in createFromParcel below.
        String json = com.sap.cloud.mobile.odata.ToJSON.entity(this, 32);
        dest.writeString(json);
    }
    
    public static final android.os.Parcelable.Creator<OrderType> CREATOR = new android.os.Parcelable.Creator<OrderType>() {
                
        @Override()
        public OrderType createFromParcel(android.os.Parcel source) {
            com.sap.cloud.mobile.odata.JsonEntityProvider ep = com.sap.cloud.mobile.odata.JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(ep);
            com.sap.cloud.mobile.odata.DataQuery query = com.sap.cloud.mobile.odata.FromJSON.entity(source.readString());
            // The query targets orderTypeSet and the orderType entity type, which is what makes
            // the cast to OrderType on the return line hold.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.orderTypeSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.orderType);
            return (OrderType) service.executeQuery(query).getRequiredEntity();
        }
        
        @Override()
        public OrderType[] newArray(int size) {
            return new OrderType[size];
        }
    }
    ;
    
    public OrderType() {
        this(true);
    }
    
    public OrderType(boolean isCore) {
        // The no-argument constructor delegates here with isCore set to true; either way the base
        // entity is bound to the orderType type.
        super(isCore, PneusCalvotraMetadata.EntityTypes.orderType);
    }
    
    public OrderType copy() {
        return Any_as_com_calvotra_sap_proxys_OrderType.cast(copyEntity());
    }
    
    public OrderType getOld() {
        return Any_as_com_calvotra_sap_proxys_OrderType.cast(getOldEntity());
    }
    
    public static com.sap.cloud.mobile.odata.EntityKey key(String auart) {
        // Single-part key on Auart; for example, key("PM01") gives Auart = "PM01", with null
        // passed through ofNullable.
        return new com.sap.cloud.mobile.odata.EntityKey().with("Auart", com.sap.cloud.mobile.odata.StringValue.ofNullable(auart));
    }
    
    public static java.util.List<OrderType> list(com.sap.cloud.mobile.odata.EntityValueList entityList) {
        // The caller must supply orderType entities, since nothing here checks each element's
        // type.
        return ListConverter.convert(entityList.toGeneric());
    }
    
    /**
     * Resolved once at class load; reassigning one of these volatile fields redirects its accessor
     * pair for every instance.
     */
    public volatile static com.sap.cloud.mobile.odata.Property eqtyp = PneusCalvotraMetadata.EntityTypes.orderType.getProperty("Eqtyp");
    
    public volatile static com.sap.cloud.mobile.odata.Property typtx = PneusCalvotraMetadata.EntityTypes.orderType.getProperty("Typtx");
    
    public volatile static com.sap.cloud.mobile.odata.Property auart = PneusCalvotraMetadata.EntityTypes.orderType.getProperty("Auart");
    
    public String getAuart() {
        // Returns null when no Auart value is stored, and the setter likewise stores a null
        // argument through ofNullable.
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(auart));
    }
    
    public void setAuart(String value) {
        setOptionalValue(auart, com.sap.cloud.mobile.odata.StringValue.ofNullable(value));
    }
    
    public volatile static com.sap.cloud.mobile.odata.Property txt = PneusCalvotraMetadata.EntityTypes.orderType.getProperty("Txt");
    
    public String getEqtyp() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(eqtyp));
    }
    
    public void setEqtyp(String value) {
        setOptionalValue(eqtyp, com.sap.cloud.mobile.odata.StringValue.ofNullable(value));
    }
    
    public String getTxt() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(txt));
    }
    
    public void setTxt(String value) {
        setOptionalValue(txt, com.sap.cloud.mobile.odata.StringValue.ofNullable(value));
    }
    
    public String getTyptx() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(typtx));
    }
    
    public void setTyptx(String value) {
        setOptionalValue(typtx, com.sap.cloud.mobile.odata.StringValue.ofNullable(value));
    }
}
