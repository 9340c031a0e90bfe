package com.calvotra.sap.proxys;

/**
 * Proxy for the 'Login' entity type.
 * 
 */
public class Login extends com.sap.cloud.mobile.odata.EntityValue implements android.os.Parcelable {

    /**
     * The 'User' property constant. Holds the name 'User'. Contains a reference to
     * the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property user = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("User");

    /**
     * The 'Password' property constant. Holds the name 'Password'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property password = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("Password");

    /**
     * The 'Type' property constant. Holds the name 'Type'. Contains a reference to
     * the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property type_ = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("Type");

    /**
     * The 'Id' property constant. Holds the name 'Id'. Contains a reference to the
     * property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property id = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("Id");

    /**
     * The 'Number' property constant. Holds the name 'Number'. Contains a reference
     * to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property number = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("Number");

    /**
     * The 'Message' property constant. Holds the name 'Message'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property message = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("Message");

    /**
     * The 'LogNo' property constant. Holds the name 'LogNo'. Contains a reference
     * to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property logNo = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("LogNo");

    /**
     * The 'LogMsgNo' property constant. Holds the name 'LogMsgNo'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property logMsgNo = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("LogMsgNo");

    /**
     * The 'MessageV1' property constant. Holds the name 'MessageV1'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property messageV1 = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("MessageV1");

    /**
     * The 'MessageV2' property constant. Holds the name 'MessageV2'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property messageV2 = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("MessageV2");

    /**
     * The 'MessageV3' property constant. Holds the name 'MessageV3'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property messageV3 = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("MessageV3");

    /**
     * The 'MessageV4' property constant. Holds the name 'MessageV4'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property messageV4 = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("MessageV4");

    /**
     * The 'Parameter' property constant. Holds the name 'Parameter'. Contains a
     * reference to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property parameter = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("Parameter");

    /**
     * The 'Row' property constant. Holds the name 'Row'. Contains a reference to
     * the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property row = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("Row");

    /**
     * The 'Field' property constant. Holds the name 'Field'. Contains a reference
     * to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property field = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("Field");

    /**
     * The 'System' property constant. Holds the name 'System'. Contains a reference
     * to the property definition for access to property metadata.
     */
    public volatile static com.sap.cloud.mobile.odata.Property system = com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login.getProperty("System");

    /**
     * A creator capable of creating {@code Login} instances from parcels.
     */
    public static final android.os.Parcelable.Creator<com.calvotra.sap.proxys.Login> CREATOR = new android.os.Parcelable.Creator<com.calvotra.sap.proxys.Login>() {

        // Rebuilds a Login from the single JSON string that writeToParcel wrote. The read side
        // must stay in step with that write: one string, read once.
        @org.eclipse.jdt.annotation.NonNull()
        @java.lang.Override()
        public com.calvotra.sap.proxys.Login createFromParcel(@org.eclipse.jdt.annotation.NonNull()
        final android.os.Parcel source) {
            // The provider is bound to the same metadata document that the static Property
            // constants come from. This lets the JSON be parsed against the 'Login' type
            // definition.
            com.sap.cloud.mobile.odata.JsonEntityProvider provider = com.sap.cloud.mobile.odata.JsonEntityProvider.withMetadata(com.calvotra.sap.proxys.PneusCalvotraMetadata.document);
            // This service is local to one parcel read. It only turns JSON into an entity and is
            // discarded afterwards.
            com.calvotra.sap.proxys.PneusCalvotra service = new com.calvotra.sap.proxys.PneusCalvotra(provider);
            // Consumes the string written by writeToParcel. If the parcel holds anything else at
            // this position, parsing works on the wrong data.
            com.sap.cloud.mobile.odata.DataQuery query = com.sap.cloud.mobile.odata.FromJSON.entity(source.readString());
            // Both the entity set and the entity type are set, so the parsed result is typed as
            // 'Login' and tied to loginSet. Without them the cast below would not be backed by the
            // metadata.
            query.setEntitySet(com.calvotra.sap.proxys.PneusCalvotraMetadata.EntitySets.loginSet);
            query.setEntityType(com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login);
            // getRequiredEntity expects exactly one entity in the result. The cast relies on the
            // type set on the query above.
            return (com.calvotra.sap.proxys.Login) service.executeQuery(query).getRequiredEntity();
        }

        // Required by Parcelable.Creator for typed arrays. The slots start as null.
        @org.eclipse.jdt.annotation.NonNull()
        @java.lang.Override()
        public com.calvotra.sap.proxys.Login[] newArray(final int size) {
            return new com.calvotra.sap.proxys.Login[size];
        }
    };

    /**
     * The whole entity, every property including the key 'User', travels as one JSON string.
     * createFromParcel must read it back the same way. thisObjectFlags is not used.
     */
    @java.lang.Override()
    public void writeToParcel(@org.eclipse.jdt.annotation.NonNull()
    final android.os.Parcel parcel, final int thisObjectFlags) {
        // The second argument is passed through unchanged to ToJSON.entity. If it changes, check
        // that FromJSON.entity in createFromParcel still accepts the output.
        parcel.writeString(com.sap.cloud.mobile.odata.ToJSON.entity(this, 32));
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written, only a string.
     */
    @java.lang.Override()
    public int describeContents() {
        return 0;
    }

    /**
     * Creates a new {@code Login} proxy by calling {@code Login(true)}.
     */
    public Login() {
        // A Login made with the no-argument constructor is always marked as new.
        this(true);
    }

    /**
     * Creates a new {@code Login} proxy.
     * 
     * @param isNew
     *            {@code true} if this is a new entity instance
     */
    @SuppressWarnings("deprecation")
    public Login(boolean isNew) {
        // Binds this instance to the 'Login' entity type from the metadata. The static Property
        // constants are only valid for instances of this type.
        super(isNew, com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes.login);
    }

    /**
     * Returns an entity copy typed as Login. The cast helper narrows the generic value that
     * copyEntity returns.
     */
    @org.eclipse.jdt.annotation.NonNull()
    public Login copy() {
        // copyEntity works on the generic entity. The helper converts the result back to this
        // proxy type so callers do not cast by hand.
        return com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Login.cast(copyEntity());
    }

    /**
     * Gets the 'Field' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getField() {
        // An absent or null 'Field' value comes back as Java null. The getters below all use this
        // same null mapping.
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(field));
    }

    /**
     * Gets the 'Id' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getId() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(id));
    }

    /**
     * Gets the 'LogMsgNo' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLogMsgNo() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(logMsgNo));
    }

    /**
     * Gets the 'LogNo' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getLogNo() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(logNo));
    }

    /**
     * Gets the 'Message' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getMessage() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(message));
    }

    /**
     * Gets the 'MessageV1' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getMessageV1() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(messageV1));
    }

    /**
     * Gets the 'MessageV2' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getMessageV2() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(messageV2));
    }

    /**
     * Gets the 'MessageV3' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getMessageV3() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(messageV3));
    }

    /**
     * Gets the 'MessageV4' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getMessageV4() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(messageV4));
    }

    /**
     * Gets the 'Number' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getNumber() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(number));
    }

    /**
     * Returns the entity's old state, typed as Login, through the same cast helper used by copy.
     */
    @org.eclipse.jdt.annotation.NonNull()
    public com.calvotra.sap.proxys.Login getOld() {
        return com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Login.cast(getOldEntity());
    }

    /**
     * Gets the 'Parameter' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getParameter() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(parameter));
    }

    /**
     * Gets the 'Password' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getPassword() {
        // Returns the value held in the entity as is. The same value is included in the JSON that
        // writeToParcel writes.
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(password));
    }

    /**
     * Gets the 'Row' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.Integer getRow() {
        // 'Row' is the only non-string property here. A null value maps to a null Integer, never
        // to 0, so callers must unbox with care.
        return com.sap.cloud.mobile.odata.IntValue.toNullable(getOptionalValue(row));
    }

    /**
     * Gets the 'System' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getSystem() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(system));
    }

    /**
     * Gets the 'Type' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getType_() {
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(type_));
    }

    /**
     * Gets the 'User' property value.
     * 
     * @return Property value, or null to indicate null value
     */
    @org.eclipse.jdt.annotation.Nullable()
    public java.lang.String getUser() {
        // 'User' is the key property; see key(String).
        return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(user));
    }

    /**
     * Creates an {@code EntityKey} for a {@code Login} entity.
     *
     * @param userKey
     *            the value to set into the 'User' key property
     * @return the key for a {@code Login} entity
     */
    @org.eclipse.jdt.annotation.NonNull()
    public static com.sap.cloud.mobile.odata.EntityKey key(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String userKey) {
        // The key has one part, 'User'. A null argument still creates a key entry, with a null
        // value.
        return new com.sap.cloud.mobile.odata.EntityKey().with("User", com.sap.cloud.mobile.odata.StringValue.ofNullable(userKey));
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
    public static java.util.List<com.calvotra.sap.proxys.Login> list(@org.eclipse.jdt.annotation.NonNull()
    final com.sap.cloud.mobile.odata.EntityValueList list) {
        // Converts a generic entity list into Login proxies. The caller must pass a list whose
        // entities are Login entities.
        return com.sap.cloud.mobile.odata.core.ListConverter.convert(list.toGeneric());
    }

    /**
     * Sets the 'Field' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setField(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        // Passing null stores a null value for 'Field' rather than removing the property. The
        // setters below behave the same way.
        setOptionalValue(field, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'Id' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setId(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(id, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LogMsgNo' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLogMsgNo(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(logMsgNo, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'LogNo' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setLogNo(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(logNo, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'Message' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setMessage(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(message, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'MessageV1' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setMessageV1(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(messageV1, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'MessageV2' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setMessageV2(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(messageV2, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'MessageV3' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setMessageV3(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(messageV3, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'MessageV4' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setMessageV4(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(messageV4, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'Number' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setNumber(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(number, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'Parameter' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setParameter(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(parameter, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'Password' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setPassword(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(password, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'Row' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setRow(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.Integer setTo) {
        // A null Integer is stored as a null value, not as 0.
        setOptionalValue(row, com.sap.cloud.mobile.odata.IntValue.ofNullable(setTo));
    }

    /**
     * Sets the 'System' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setSystem(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(system, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'Type' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setType_(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        setOptionalValue(type_, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Sets the 'User' property value.
     * 
     * @param setTo
     *            The value to set the property to, null to set it to null
     */
    public void setUser(@org.eclipse.jdt.annotation.Nullable()
    final java.lang.String setTo) {
        // This changes the key property 'User'. Keys built earlier with key(String) from the old
        // value no longer match this entity.
        setOptionalValue(user, com.sap.cloud.mobile.odata.StringValue.ofNullable(setTo));
    }

    /**
     * Returns true to mark this as a generated typed proxy rather than a plain EntityValue.
     */
    @java.lang.Override()
    public boolean isProxy() {
        return true;
    }
}
