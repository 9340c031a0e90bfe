package com.calvotra.sap.proxys;

/**
 * Proxy for the 'Motivo' entity type.
 * 
 */
public class Motivo extends com.sap.cloud.mobile.odata.EntityValue implements android.os.Parcelable {

    /**
     * The 'IdMotivo' property constant. Holds the name 'IdMotivo'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property idMotivo = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.motivo.getProperty("IdMotivo");

    /**
     * The 'DescMotivo' property constant. Holds the name 'DescMotivo'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property descMotivo = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.motivo.getProperty("DescMotivo");

    /**
     * The 'DtModif' property constant. Holds the name 'DtModif'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property dtModif = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.motivo.getProperty("DtModif");

    /**
     * The 'HrModif' property constant. Holds the name 'HrModif'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property hrModif = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.motivo.getProperty("HrModif");

    /**
     * The 'UsrModif' property constant. Holds the name 'UsrModif'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property usrModif = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.motivo.getProperty("UsrModif");

    /**
     * The 'PcModif' property constant. Holds the name 'PcModif'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property pcModif = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.motivo.getProperty("PcModif");

    /**
     * A creator capable of creating {@code Motivo} instances from parcels.
     */
    public static final android.os.Parcelable.Creator<com.calvotra.sap.proxys.Motivo> CREATOR = new android.os.Parcelable.Creator<com.calvotra.sap.proxys.Motivo>() {

        // Rebuilds a Motivo from the JSON string written by writeToParcel. There is one string per
        // entity.
        @org.eclipse.jdt.annotation.NonNull()
        @java.lang.Override()
        public com.calvotra.sap.proxys.Motivo createFromParcel(@org.eclipse.jdt.annotation.NonNull()
        final android.os.Parcel source) {
            // Uses the same metadata document as the Property constants, so the date and time
            // properties are parsed with their declared types.
            com.sap.cloud.mobile.odata.JsonEntityProvider provider = com.sap.cloud.mobile.odata.JsonEntityProvider.withMetadata(com.calvotra.sap.proxys.PneusCalvotraMetadata.document);
            com.calvotra.sap.proxys.PneusCalvotra service = new com.calvotra.sap.proxys.PneusCalvotra(provider);
            // Reads the single string this type writes to the parcel.
            com.sap.cloud.mobile.odata.DataQuery query = com.sap.cloud.mobile.odata.FromJSON.entity(source.readString());
            // The entity set and type are set together so the result is a 'Motivo' entity in
            // motivoSet. The cast below relies on this.
            query.setEntitySet(com.calvotra.sap.proxys.PneusCalvotraMetadata.EntitySets.motivoSet);
            query.setEntityType(com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.motivo);
            // getRequiredEntity expects exactly one entity.
            return (com.calvotra.sap.proxys.Motivo) service.executeQuery(query).getRequiredEntity();
        }

        @org.eclipse.jdt.annotation.NonNull()
        @java.lang.Override()
        public com.calvotra.sap.proxys.Motivo[] newArray(final int size) {
            return new com.calvotra.sap.proxys.Motivo[size];
        }
    };

    @java.lang.Override()
    public void writeToParcel(@org.eclipse.jdt.annotation.NonNull()
    final android.os.Parcel parcel, final int thisObjectFlags) {
        // The entity is serialized whole, key 'IdMotivo' included. The second argument is passed
        // through unchanged and must stay readable by FromJSON.entity.
        parcel.writeString(com.sap.cloud.mobile.odata.ToJSON.entity(this, 32));
    }

    @java.lang.Override()
    public int describeContents() {
        // Returns 0 because only a string is written.
        return 0;
    }

    /**
     * Creates a new {@code Motivo} proxy by calling {@code Motivo(true)}.
     */
    public Motivo() {
        // The no-argument constructor always creates an entity marked as new.
        this(true);
    }

    /**
     * Creates a new {@code Motivo} proxy.
     * 
     * @param isNew
     *            {@code true} if this is a new entity instance
     */
    @SuppressWarnings("deprecation")
    public Motivo(boolean isNew) {
        // Binds the instance to the 'Motivo' type, which owns the static Property constants above.
        super(isNew, com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.motivo);
    }

    @org.eclipse.jdt.annotation.NonNull()
    public Motivo copy() {
        return com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Motivo.cast(copyEntity());
    }

    /**
     * Gets the 'DescMotivo' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getDescMotivo() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(descMotivo));
    }

    /**
     * Gets the 'DtModif' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public com.sap.cloud.mobile.odata.LocalDateTime getDtModif() {
        // 'DtModif' is a LocalDateTime. It is returned as a typed value, or null when absent,
        // through castOptional instead of a toNullable conversion.
        return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(dtModif));
    }

    /**
     * Gets the 'HrModif' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public com.sap.cloud.mobile.odata.LocalTime getHrModif() {
        // 'HrModif' holds a LocalTime separate from 'DtModif'. The two are read and written
        // independently.
        return com.sap.cloud.mobile.odata.LocalTime.castOptional(getOptionalValue(hrModif));
    }

    /**
     * Gets the 'IdMotivo' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getIdMotivo() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(idMotivo));
    }

    /**
     * Returns the old state of the entity, typed as Motivo.
     */
    @org.eclipse.jdt.annotation.NonNull()
    public com.calvotra.sap.proxys.Motivo getOld() {
        return com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Motivo.cast(getOldEntity());
    }

    /**
     * Gets the 'PcModif' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getPcModif() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(pcModif));
    }

    /**
     * Gets the 'UsrModif' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getUsrModif() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(usrModif));
    }

    /**
     * Creates an {@code EntityKey} for a {@code Motivo} entity.
     *
     * @param idMotivoKey
     *            the value to set into the 'IdMotivo' key property
     * @return the key for a {@code Motivo} entity
     */
    @org.eclipse.jdt.annotation.NonNull()
    public static com.sap.cloud.mobile.odata.EntityKey key(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String idMotivoKey) {
        // The key has one part, 'IdMotivo'. Null still produces a key entry, with a null value.
        return new com.sap.cloud.mobile.odata.EntityKey().with("IdMotivo", com.sap.cloud.mobile.odata.StringValue.ofNullable(idMotivoKey));
    }

    /**
     * Converts the generic instances of {@code
     * com.sap.cloud.mobile.odata.EntityValue} in the specified list to instances of
     * this generated proxy class.
     *
     * @param list
     *            a list of {@code com.sap.cloud.mobile.odata.EntityValue}
     *            instances.
     * @return a list of proxy instances.
     */
    @org.eclipse.jdt.annotation.NonNull()
    public static java.util.List<com.calvotra.sap.proxys.Motivo> list(@org.eclipse.jdt.annotation.NonNull()
    final com.sap.cloud.mobile.odata.EntityValueList list) {
        // The input list must contain Motivo entities.
        return com.sap.cloud.mobile.odata.core.ListConverter.convert(list.toGeneric());
    }

    /**
     * Sets the 'DescMotivo' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setDescMotivo(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(descMotivo, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'DtModif' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setDtModif(@org.eclipse.jdt.annotation.Nullable()
    final com.sap.cloud.mobile.odata.LocalDateTime setTo) {
        // LocalDateTime is already an OData value, so it is stored without wrapping. Null stores a
        // null value.
        setOptionalValue(dtModif, setTo);
    }

    /**
     * Sets the 'HrModif' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setHrModif(@org.eclipse.jdt.annotation.Nullable()
    final com.sap.cloud.mobile.odata.LocalTime setTo) {
        // LocalTime is stored as given, with no wrapping. Null clears the value.
        setOptionalValue(hrModif, setTo);
    }

    /**
     * Sets the 'IdMotivo' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setIdMotivo(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        // This changes the key property. Keys built from the old value no longer match this
        // entity.
        setOptionalValue(idMotivo, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'PcModif' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setPcModif(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(pcModif, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'UsrModif' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setUsrModif(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(usrModif, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    @java.lang.Override()
    public boolean isProxy() {
        // Returns true to mark this as a generated typed proxy.
        return true;
    }
}
