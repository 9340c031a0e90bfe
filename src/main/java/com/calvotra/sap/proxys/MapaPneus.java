package com.calvotra.sap.proxys;

/**
 * Proxy for the 'MapaPneus' entity type.
 * 
 */
public class MapaPneus extends com.sap.cloud.mobile.odata.EntityValue implements android.os.Parcelable {

    /**
     * The 'LeeEqunr' property constant. Holds the name 'LeeEqunr'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property leeEqunr = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LeeEqunr");

    /**
     * The 'Change' property constant. Holds the name 'Change'. Contains a reference
     * to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property change = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("Change");

    /**
     * The 'Mail' property constant. Holds the name 'Mail'. Contains a reference to
     * the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property mail = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("Mail");

    /**
     * The 'EixoNr' property constant. Holds the name 'EixoNr'. Contains a reference
     * to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property eixoNr = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("EixoNr");

    /**
     * The 'LeiEqunr' property constant. Holds the name 'LeiEqunr'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property leiEqunr = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LeiEqunr");

    /**
     * The 'LdiEqunr' property constant. Holds the name 'LdiEqunr'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property ldiEqunr = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LdiEqunr");

    /**
     * The 'LdeEqunr' property constant. Holds the name 'LdeEqunr'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property ldeEqunr = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LdeEqunr");

    /**
     * The 'LeePos' property constant. Holds the name 'LeePos'. Contains a reference
     * to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property leePos = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LeePos");

    /**
     * The 'LeiPos' property constant. Holds the name 'LeiPos'. Contains a reference
     * to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property leiPos = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LeiPos");

    /**
     * The 'LdiPos' property constant. Holds the name 'LdiPos'. Contains a reference
     * to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property ldiPos = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LdiPos");

    /**
     * The 'LdePos' property constant. Holds the name 'LdePos'. Contains a reference
     * to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property ldePos = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LdePos");

    /**
     * The 'Lee' property constant. Holds the name 'Lee'. Contains a reference to the
     * property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property lee = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("Lee");

    /**
     * The 'Lei' property constant. Holds the name 'Lei'. Contains a reference to the
     * property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property lei = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("Lei");

    /**
     * The 'Eixo' property constant. Holds the name 'Eixo'. Contains a reference to
     * the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property eixo = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("Eixo");

    /**
     * The 'Ldi' property constant. Holds the name 'Ldi'. Contains a reference to the
     * property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property ldi = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("Ldi");

    /**
     * The 'Lde' property constant. Holds the name 'Lde'. Contains a reference to the
     * property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property lde = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("Lde");

    /**
     * The 'EixoEqunrPos' property constant. Holds the name 'EixoEqunrPos'. Contains
     * a reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property eixoEqunrPos = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("EixoEqunrPos");

    /**
     * The 'LeeInvnr' property constant. Holds the name 'LeeInvnr'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property leeInvnr = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LeeInvnr");

    /**
     * The 'LeiInvnr' property constant. Holds the name 'LeiInvnr'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property leiInvnr = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LeiInvnr");

    /**
     * The 'LdiInvnr' property constant. Holds the name 'LdiInvnr'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property ldiInvnr = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LdiInvnr");

    /**
     * The 'LdeInvnr' property constant. Holds the name 'LdeInvnr'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property ldeInvnr = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LdeInvnr");

    /**
     * The 'LeeTooltip' property constant. Holds the name 'LeeTooltip'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property leeTooltip = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LeeTooltip");

    /**
     * The 'LeiTooltip' property constant. Holds the name 'LeiTooltip'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property leiTooltip = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LeiTooltip");

    /**
     * The 'LdiTooltip' property constant. Holds the name 'LdiTooltip'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property ldiTooltip = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LdiTooltip");

    /**
     * The 'LdeTooltip' property constant. Holds the name 'LdeTooltip'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property ldeTooltip = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("LdeTooltip");

    /**
     * The 'Equnr' property constant. Holds the name 'Equnr'. Contains a reference to
     * the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property equnr = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus.getProperty("Equnr");

    /**
     * A creator capable of creating {@code MapaPneus} instances from parcels.
     */
    public static final android.os.Parcelable.Creator<com.calvotra.sap.proxys.MapaPneus> CREATOR = new android.os.Parcelable.Creator<com.calvotra.sap.proxys.MapaPneus>() {

        // Rebuilds a MapaPneus from the JSON string written by writeToParcel. The read must match
        // that single writeString call.
        @org.eclipse.jdt.annotation.NonNull()
        @java.lang.Override()
        public com.calvotra.sap.proxys.MapaPneus createFromParcel(@org.eclipse.jdt.annotation.NonNull()
        final android.os.Parcel source) {
            // Parses against the same metadata document that the static Property constants come
            // from. This keeps the property definitions consistent.
            com.sap.cloud.mobile.odata.JsonEntityProvider provider = com.sap.cloud.mobile.odata.JsonEntityProvider.withMetadata(com.calvotra.sap.proxys.PneusCalvotraMetadata.document);
            // A short-lived service used only to turn the parcel JSON into an entity.
            com.calvotra.sap.proxys.PneusCalvotra service = new com.calvotra.sap.proxys.PneusCalvotra(provider);
            // Reads the one string this type writes. Any other content at this parcel position
            // breaks parsing.
            com.sap.cloud.mobile.odata.DataQuery query = com.sap.cloud.mobile.odata.FromJSON.entity(source.readString());
            // The entity set and type are set together so the result is a 'MapaPneus' entity in
            // mapaPneusSet. The cast below depends on this.
            query.setEntitySet(com.calvotra.sap.proxys.PneusCalvotraMetadata.EntitySets.mapaPneusSet);
            query.setEntityType(com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus);
            // getRequiredEntity expects one entity to be present. The cast holds because the query
            // type is mapaPneus.
            return (com.calvotra.sap.proxys.MapaPneus) service.executeQuery(query).getRequiredEntity();
        }

        // Required by Parcelable.Creator. The array slots start as null.
        @org.eclipse.jdt.annotation.NonNull()
        @java.lang.Override()
        public com.calvotra.sap.proxys.MapaPneus[] newArray(final int size) {
            return new com.calvotra.sap.proxys.MapaPneus[size];
        }
    };

    /**
     * The whole entity, key 'EixoEqunrPos' included, is written as a single JSON string.
     * thisObjectFlags is not used.
     */
    @java.lang.Override()
    public void writeToParcel(@org.eclipse.jdt.annotation.NonNull()
    final android.os.Parcel parcel, final int thisObjectFlags) {
        // The second argument is passed straight to ToJSON.entity. Keep it in step with what
        // FromJSON.entity in createFromParcel accepts.
        parcel.writeString(com.sap.cloud.mobile.odata.ToJSON.entity(this, 32));
    }

    @java.lang.Override()
    public int describeContents() {
        // Returns 0 because only a string is written, with no file descriptors.
        return 0;
    }

    /**
     * Creates a new {@code MapaPneus} proxy by calling {@code MapaPneus(true)}.
     */
    public MapaPneus() {
        // The no-argument constructor always creates an entity marked as new.
        this(true);
    }

    /**
     * Creates a new {@code MapaPneus} proxy.
     * 
     * @param isNew
     *            {@code true} if this is a new entity instance
     */
    @SuppressWarnings("deprecation")
    public MapaPneus(boolean isNew) {
        // Binds the instance to the 'MapaPneus' type. The static Property constants belong to that
        // type and cannot be used with other types.
        super(isNew, com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.mapaPneus);
    }

    /**
     * Returns a copy typed as MapaPneus. The cast helper narrows the generic copy.
     */
    @org.eclipse.jdt.annotation.NonNull()
    public MapaPneus copy() {
        return com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_MapaPneus.cast(copyEntity());
    }

    /**
     * Gets the 'Change' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.Boolean getChange() {
        // 'Change' is a Boolean that can be null. Null means no value, so callers must not unbox
        // it directly into a boolean.
        return com.sap.cloud.mobile.odata.BooleanValue.toNullable(getOptionalValue(change));
    }

    /**
     * Gets the 'Eixo' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getEixo() {
        // An absent or null value becomes Java null. All of the string getters in this class
        // follow this rule.
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(eixo));
    }

    /**
     * Gets the 'EixoEqunrPos' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getEixoEqunrPos() {
        // 'EixoEqunrPos' is the key property; see key(String).
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(eixoEqunrPos));
    }

    /**
     * Gets the 'EixoNr' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getEixoNr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(eixoNr));
    }

    /**
     * Gets the 'Equnr' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getEqunr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(equnr));
    }

    /**
     * Gets the 'Lde' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLde() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(lde));
    }

    /**
     * Gets the 'LdeEqunr' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLdeEqunr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(ldeEqunr));
    }

    /**
     * Gets the 'LdeInvnr' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLdeInvnr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(ldeInvnr));
    }

    /**
     * Gets the 'LdePos' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLdePos() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(ldePos));
    }

    /**
     * Gets the 'LdeTooltip' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLdeTooltip() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(ldeTooltip));
    }

    /**
     * Gets the 'Ldi' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLdi() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(ldi));
    }

    /**
     * Gets the 'LdiEqunr' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLdiEqunr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(ldiEqunr));
    }

    /**
     * Gets the 'LdiInvnr' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLdiInvnr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(ldiInvnr));
    }

    /**
     * Gets the 'LdiPos' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLdiPos() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(ldiPos));
    }

    /**
     * Gets the 'LdiTooltip' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLdiTooltip() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(ldiTooltip));
    }

    /**
     * Gets the 'Lee' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLee() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(lee));
    }

    /**
     * Gets the 'LeeEqunr' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLeeEqunr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(leeEqunr));
    }

    /**
     * Gets the 'LeeInvnr' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLeeInvnr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(leeInvnr));
    }

    /**
     * Gets the 'LeePos' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLeePos() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(leePos));
    }

    /**
     * Gets the 'LeeTooltip' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLeeTooltip() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(leeTooltip));
    }

    /**
     * Gets the 'Lei' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLei() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(lei));
    }

    /**
     * Gets the 'LeiEqunr' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLeiEqunr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(leiEqunr));
    }

    /**
     * Gets the 'LeiInvnr' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLeiInvnr() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(leiInvnr));
    }

    /**
     * Gets the 'LeiPos' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLeiPos() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(leiPos));
    }

    /**
     * Gets the 'LeiTooltip' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLeiTooltip() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(leiTooltip));
    }

    /**
     * Gets the 'Mail' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getMail() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(mail));
    }

    /**
     * Returns the old state of the entity, typed as MapaPneus.
     */
    @org.eclipse.jdt.annotation.NonNull()
    public com.calvotra.sap.proxys.MapaPneus getOld() {
        return com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_MapaPneus.cast(getOldEntity());
    }

    /**
     * Creates an {@code EntityKey} for a {@code MapaPneus} entity.
     *
     * @param eixoEqunrPosKey
     *            the value to set into the 'EixoEqunrPos' key property
     * @return the key for a {@code MapaPneus} entity
     */
    @org.eclipse.jdt.annotation.NonNull()
    public static com.sap.cloud.mobile.odata.EntityKey key(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String eixoEqunrPosKey) {
        // The key has one part, 'EixoEqunrPos'. A null argument yields a key entry with a null
        // value, not an empty key.
        return new com.sap.cloud.mobile.odata.EntityKey().with("EixoEqunrPos", com.sap.cloud.mobile.odata.StringValue.ofNullable(eixoEqunrPosKey));
    }

    /**
     * Converts the generic instances of {@code com.sap.cloud.mobile.odata.EntityValue}
     * in the specified list to instances of this generated proxy class.
     *
     * @param list
     *            a list of {@code com.sap.cloud.mobile.odata.EntityValue} instances.
     * @return a list of proxy instances.
     */
    @org.eclipse.jdt.annotation.NonNull()
    public static java.util.List<com.calvotra.sap.proxys.MapaPneus> list(@org.eclipse.jdt.annotation.NonNull()
    final com.sap.cloud.mobile.odata.EntityValueList list) {
        // The input list must contain MapaPneus entities for the converted list to hold valid
        // proxies.
        return com.sap.cloud.mobile.odata.core.ListConverter.convert(list.toGeneric());
    }

    /**
     * Sets the 'Change' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setChange(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.Boolean setTo) {
        // Null stores a null value, which is distinct from false. getChange then returns null.
        setOptionalValue(change, com.sap.cloud.mobile.odata.BooleanValue.ofNullable(setTo));
    }

    /**
     * Sets the 'Eixo' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setEixo(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        // Null stores a null value rather than removing 'Eixo'. The other string setters here
        // behave the same way.
        setOptionalValue(eixo, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'EixoEqunrPos' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setEixoEqunrPos(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        // This changes the key value. Keys built earlier from the previous value no longer
        // identify this entity.
        setOptionalValue(eixoEqunrPos, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'EixoNr' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setEixoNr(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(eixoNr, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'Equnr' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setEqunr(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(equnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'Lde' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLde(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(lde, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LdeEqunr' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLdeEqunr(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(ldeEqunr, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LdeInvnr' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLdeInvnr(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(ldeInvnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LdePos' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLdePos(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(ldePos, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LdeTooltip' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLdeTooltip(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(ldeTooltip, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'Ldi' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLdi(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(ldi, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LdiEqunr' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLdiEqunr(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(ldiEqunr, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LdiInvnr' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLdiInvnr(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(ldiInvnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LdiPos' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLdiPos(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(ldiPos, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LdiTooltip' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLdiTooltip(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(ldiTooltip, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'Lee' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLee(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(lee, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LeeEqunr' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLeeEqunr(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(leeEqunr, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LeeInvnr' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLeeInvnr(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(leeInvnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LeePos' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLeePos(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(leePos, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LeeTooltip' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLeeTooltip(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(leeTooltip, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'Lei' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLei(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(lei, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LeiEqunr' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLeiEqunr(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(leiEqunr, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LeiInvnr' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLeiInvnr(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(leiInvnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LeiPos' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLeiPos(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(leiPos, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LeiTooltip' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLeiTooltip(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(leiTooltip, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'Mail' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setMail(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(mail, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Returns true to mark this as a generated typed proxy.
     */
    @java.lang.Override()
    public boolean isProxy() {
        return true;
    }
}
