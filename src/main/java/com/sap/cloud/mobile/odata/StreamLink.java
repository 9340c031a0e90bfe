package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.UTF8;

/**
 * A StreamLink describes the details of content of a {@code DataType.STREAM_LINK} property value.
 */
public class StreamLink extends DataValue {

    /**
     * Creates a new StreamLink from a copy of this object.
     * @return stream link
     */
    public StreamLink copyLink() {
        StreamProperty property = getStreamProperty();
        EntitySet entitySet = getEntitySet();
        String readLink = getReadLink();
        StructureType type = getOwningType();
        // Copies fields by reference, so the inline data byte array is shared with the original.
        // valuePath and the deleted and changed flags are not copied and start at their defaults.
        return StreamLink._new1(property,
            entitySet,readLink,type,getMediaType(),isOffline(),getInlineData(),
            getEntityTag(),getEditLink());
    }

    /**
     * Compares the stream links for equality.
     * @param first stream link or null
     * @param second stream link or null
     * @return true if both are null, or both read links and edit links are equal
     */
    public static boolean equal(StreamLink first, StreamLink second) {
        // Two nulls are equal, and one null with one non-null is not.
        if (first == null || second == null) {
            boolean nullOne = (first == null);
            boolean nullTwo = (second == null);
            return (nullOne == nullTwo);
        } else {
            // Only the read and edit links are compared; media type, entity tag and inline data
            // are ignored.
            return NullableString.equal(first.getReadLink(),second.getReadLink()) &&
                NullableString.equal(first.getEditLink(),second.getEditLink());
        }
    }

    /**
     * Data type of this value.
     * @return STREAM_LINK data type
     */
    @Override
    public DataType getDataType() {
        return StreamDataType.STREAM_LINK;
    }

    /**
     * @return editLink (getter for editLink_)
     */
    public final String getEditLink() { return editLink_; }

    /**
     * @return entitySet (getter for entitySet_)
     */
    public final EntitySet getEntitySet() { return entitySet_; }

    /**
     * @return entityTag (getter for entityTag_)
     */
    public final String getEntityTag() { return entityTag_; }

    /**
     * Retrieves the inline data for offline storage of the linked stream.
     * @return inline data bytes
     */
    public byte[] getInlineData() {
        return _data;
    }

    /**
     * Retrieves the inline data for offline storage of the linked stream as text.
     * @return inline data as text, or null
     */
    public String getInlineText() {
        String result = null;
        if (_data!=null) {
            // Decodes the stored bytes as UTF-8; setInlineText is the matching encoder.
            result = UTF8.toString(_data);
        }
        return result;
    }

    /**
     * @return mediaType (getter for mediaType_)
     */
    public final String getMediaType() { return mediaType_; }

    /**
     * @return owningType (getter for owningType_)
     */
    public final StructureType getOwningType() {
        // Fails when the owning type was never set, instead of returning null.
        return (StructureType) CheckProperty.isDefined(this,"owningType",owningType_);
    }

    /**
     * @return readLink (getter for readLink_)
     */
    public final String getReadLink() { return readLink_; }

    /**
     * @return streamProperty (getter for streamProperty_)
     */
    public final StreamProperty getStreamProperty() {
        return (StreamProperty) CheckProperty.isDefined(this,"streamProperty",streamProperty_);
    }

    /**
     * @return valuePath (getter for valuePath_)
     */
    public final String getValuePath() {
        // Synchronized together with setValuePath so the path is read and written safely across
        // threads; the other fields are not synchronized.
        synchronized (this) {
            return valuePath_;
        }
    }

    /**
     * @return isChanged (getter for isChanged_)
     */
    final boolean isChanged() { return isChanged_; }

    /**
     * @return isDeleted (getter for isDeleted_)
     */
    public final boolean isDeleted() { return isDeleted_; }

    /**
     * @return isOffline (getter for isOffline_)
     */
    public final boolean isOffline() { return isOffline_; }

    /**
     * Return a string that can be used for getting or setting a metric value.
     * @return metric base name
     */
    String metricBaseName() {
        StructureType type = getOwningType();
        EntitySet set = getEntitySet();
        StreamProperty property = getStreamProperty();
        if (set != null) {
            EntityType entityType = set.getEntityType();
            // When the owning type is the set's own entity type, the type name is left out. For
            // example, set "Products" with property "Picture" gives "Products/Picture", while a
            // derived type "Special" gives "Products/Special/Picture".
            if (type == entityType) {
                String baseName = CharBuffer.join3(set.getName(),"/",property.getName());
                return baseName;
            } else {
                return CharBuffer.join5(set.getName(),"/",type.getName(),"/",property.getName());
            }
        } else {
            // With no entity set, the type name leads, for example "Special/Picture".
            return CharBuffer.join3(type.getName(),"/",property.getName());
        }
    }

    /**
     * @param value (setter for isChanged_)
     */
    final void setChanged(boolean value) { isChanged_ = value; }

    /**
     * @param value (setter for isDeleted_)
     */
    public final void setDeleted(boolean value) { isDeleted_ = value; }

    /**
     * @param value (setter for editLink_)
     */
    public final void setEditLink(String value) { editLink_ = value; }

    /**
     * @param value (setter for entitySet_)
     */
    public final void setEntitySet(EntitySet value) { entitySet_ = value; }

    /**
     * @param value (setter for entityTag_)
     */
    public final void setEntityTag(String value) { entityTag_ = value; }

    /**
     * Sets the binary data for offline storage of the linked stream.
     * @param value binary inline data
     */
    public void setInlineData(byte[] value) { _data = value; }

    /**
     * Sets the inline data using text.
     * @param value text of inline data
     */
    public void setInlineText(String value) {
        if (value!=null) {
            // Stores the UTF-8 encoding, so the stored length is in bytes, not characters. Passing
            // null clears the data.
            _data = UTF8.toBinary(value);
        } else {
            _data = null;
        }
    }

    /**
     * @param value (setter for mediaType_)
     */
    public final void setMediaType(String value) { mediaType_ = value; }

    /**
     * @param value (setter for isOffline_)
     */
    public final void setOffline(boolean value) { isOffline_ = value; }

    /**
     * @param value (setter for owningType_)
     */
    public final void setOwningType(StructureType value) { owningType_ = value; }

    /**
     * @param value (setter for readLink_)
     */
    public final void setReadLink(String value) { readLink_ = value; }

    /**
     * @param value (setter for streamProperty_)
     */
    public final void setStreamProperty(StreamProperty value) { streamProperty_ = value; }

    /**
     * @param value (setter for valuePath_)
     */
    public final void setValuePath(String value) {
        synchronized (this) {
            valuePath_ = value;
        }
    }

    /**
     * Returns a JSON object describing this stream link.
     * @return JSON text
     */
    @Override
    public String toString() {
        AnyMap tmp;
         tmp = new AnyMap();
        tmp.set("@type",StringValue.of("StreamLink"));
        // Null fields are left out of the JSON, and isOffline appears only when it is true. Inline
        // data and valuePath are never shown.
        if (getMediaType()!=null) {
            tmp.set("mediaType",StringValue.ofNullable(getMediaType()));
        }
        if (getEntityTag()!=null) {
            tmp.set("entityTag",StringValue.ofNullable(getEntityTag()));
        }
        if (getReadLink()!=null) {
            tmp.set("readLink",StringValue.ofNullable(getReadLink()));
        }
        if (getEditLink()!=null) {
            tmp.set("editLink",StringValue.ofNullable(getEditLink()));
        }
        if (isOffline()) {
            tmp.set("isOffline",BooleanValue.of(true));
        }
        return tmp.toString();
    }

    private StructureType owningType_;
    private StreamProperty streamProperty_;
    private EntitySet entitySet_;
    private String valuePath_;
    private String readLink_;
    private String editLink_;
    private String mediaType_;
    private String entityTag_;
    private boolean isDeleted_ = false;
    private boolean isOffline_ = false;
    private boolean isChanged_ = false;

    /**
     * Inline data for offline storage of the linked stream.
     */
    private byte[] _data;

    /**
     * Factory behind copyLink; it fills every field that copyLink passes in.
     */
    private static StreamLink _new1(StreamProperty streamProperty, EntitySet entitySet,
            String readLink, StructureType owningType, String mediaType, boolean isOffline,
            byte[] inlineData, String entityTag, String editLink) {
        StreamLink result = new StreamLink();
        result.setStreamProperty(streamProperty);
        result.setEntitySet(entitySet);
        result.setReadLink(readLink);
        result.setOwningType(owningType);
        result.setMediaType(mediaType);
        result.setOffline(isOffline);
        result.setInlineData(inlineData);
        result.setEntityTag(entityTag);
        result.setEditLink(editLink);
        return result;
    }

    /**
     * Code that identifies the kind of value.
     */
    @Override
    public int getTypeCode() {
        // Must match the 55 used for StreamDataType.STREAM_LINK.
        return 55;
    }
}
