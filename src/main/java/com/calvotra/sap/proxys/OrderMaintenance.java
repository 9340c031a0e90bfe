/*
 * Holds one order maintenance record as a typed entity whose seven values live in the base
 * entity's generic store. Static Property handles are resolved by name from the metadata entity
 * type when the class loads. Every getter and setter passes those handles to getOptionalValue or
 * setOptionalValue, wrapping and unwrapping strings through StringValue. Parceling writes the
 * entity as one JSON string, and unparceling runs that string as a query through a fresh service,
 * so both sides must agree on that single string.
 */
package com.calvotra.sap.proxys;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_OrderMaintenance;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.core.ListConverter;

/**
 * Proxy for the orderMaintenance entity type in PneusCalvotraMetadata; every property is read and
 * written through the generic EntityValue store, so the getters return null when a value is
 * absent.
 */
public class OrderMaintenance extends com.sap.cloud.mobile.odata.EntityValue implements android.os.Parcelable {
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
        // Only this one string goes into the parcel; createFromParcel reads back exactly one
        // string, so any further writes here would put the two sides out of step.
        String json = com.sap.cloud.mobile.odata.ToJSON.entity(this, 32);
        dest.writeString(json);
    }
    
    public static final android.os.Parcelable.Creator<OrderMaintenance> CREATOR = new android.os.Parcelable.Creator<OrderMaintenance>() {
                
        @Override()
        public OrderMaintenance createFromParcel(android.os.Parcel source) {
            // A new provider and service are built on every call from the static metadata
            // document, the same one the Property handles come from.
            com.sap.cloud.mobile.odata.JsonEntityProvider ep = com.sap.cloud.mobile.odata.JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(ep);
            com.sap.cloud.mobile.odata.DataQuery query = com.sap.cloud.mobile.odata.FromJSON.entity(source.readString());
            // Setting the entity set and type tells the query what the JSON describes, and the
            // cast on the result depends on this type being orderMaintenance.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.orderMaintenanceCollection);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.orderMaintenance);
            return (OrderMaintenance) service.executeQuery(query).getRequiredEntity();
        }
        
        @Override()
        public OrderMaintenance[] newArray(int size) {
            return new OrderMaintenance[size];
        }
    }
    ;
    
    public OrderMaintenance() {
        this(true);
    }
    
    /**
     * Binds the base entity to the orderMaintenance type, the type the static Property handles are
     * looked up in; the no-argument constructor passes true for isCore.
     */
    public OrderMaintenance(boolean isCore) {
        super(isCore, PneusCalvotraMetadata.EntityTypes.orderMaintenance);
    }
    
    public OrderMaintenance copy() {
        // copyEntity yields a generic entity, and the cast helper turns it back into this proxy
        // type so callers keep typed access.
        return Any_as_com_calvotra_sap_proxys_OrderMaintenance.cast(copyEntity());
    }
    
    /**
     * Returns the earlier state the base entity keeps as its old entity, cast back to this type
     * the same way as copy.
     */
    public OrderMaintenance getOld() {
        return Any_as_com_calvotra_sap_proxys_OrderMaintenance.cast(getOldEntity());
    }
    
    public static com.sap.cloud.mobile.odata.EntityKey key(String aufnr) {
        // Builds a single-part key on the Aufnr property; for example, key("100") holds Aufnr =
        // "100", and a null argument is passed through ofNullable.
        return new com.sap.cloud.mobile.odata.EntityKey().with("Aufnr", com.sap.cloud.mobile.odata.StringValue.ofNullable(aufnr));
    }
    
    public static java.util.List<OrderMaintenance> list(com.sap.cloud.mobile.odata.EntityValueList entityList) {
        // Converts the generic list to a typed one; the caller must supply orderMaintenance
        // entities, since nothing here checks the element type.
        return ListConverter.convert(entityList.toGeneric());
    }
    
    /**
     * Each accessor pair reads and writes through its matching handle, so each field must name a
     * property of this entity type.
     */
    public volatile static com.sap.cloud.mobile.odata.Property aufnr = PneusCalvotraMetadata.EntityTypes.orderMaintenance.getProperty("Aufnr");
    
    public volatile static com.sap.cloud.mobile.odata.Property obs = PneusCalvotraMetadata.EntityTypes.orderMaintenance.getProperty("Obs");
    
    public volatile static com.sap.cloud.mobile.odata.Property auart = PneusCalvotraMetadata.EntityTypes.orderMaintenance.getProperty("Auart");
    
    public String getAuart() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(auart));
    }
    
    public void setAuart(String value) {
        setOptionalValue(auart, com.sap.cloud.mobile.odata.StringValue.ofNullable(value));
    }
    
    public volatile static com.sap.cloud.mobile.odata.Property equnr = PneusCalvotraMetadata.EntityTypes.orderMaintenance.getProperty("Equnr");
    
    public volatile static com.sap.cloud.mobile.odata.Property ktext = PneusCalvotraMetadata.EntityTypes.orderMaintenance.getProperty("Ktext");
    
    public volatile static com.sap.cloud.mobile.odata.Property ausvn = PneusCalvotraMetadata.EntityTypes.orderMaintenance.getProperty("Ausvn");
    
    public volatile static com.sap.cloud.mobile.odata.Property auztv = PneusCalvotraMetadata.EntityTypes.orderMaintenance.getProperty("Auztv");
    
    public String getAufnr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(aufnr));
    }
    
    public void setAufnr(String value) {
        setOptionalValue(aufnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(value));
    }
    
    public String getEqunr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(equnr));
    }
    
    public void setEqunr(String value) {
        setOptionalValue(equnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(value));
    }
    
    public LocalDateTime getAusvn() {
        // Dates and times need no StringValue wrapping: castOptional narrows the stored value to
        // LocalDateTime, and the setter stores its argument as is.
        return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(ausvn));
    }
    
    public void setAusvn(LocalDateTime value) {
        setOptionalValue(ausvn, value);
    }
    
    public LocalTime getAuztv() {
        return com.sap.cloud.mobile.odata.LocalTime.castOptional(getOptionalValue(auztv));
    }
    
    public void setAuztv(LocalTime value) {
        setOptionalValue(auztv, value);
    }
    
    public String getObs() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(obs));
    }
    
    public void setObs(String value) {
        setOptionalValue(obs, com.sap.cloud.mobile.odata.StringValue.ofNullable(value));
    }
    
    public String getKtext() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(ktext));
    }
    
    public void setKtext(String value) {
        setOptionalValue(ktext, com.sap.cloud.mobile.odata.StringValue.ofNullable(value));
    }
}
