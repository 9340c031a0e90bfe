package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

/**
 * StreamProperty describes Properties that hold a reference ({@code com.sap.cloud.mobile.odata.StreamLink}) to a stream.
 * @see StreamLink
 */
public class StreamProperty extends Property {

    /**
     * @return entityTag (getter for entityTag_)
     */
    public final Property getEntityTag() {
        // Fails when the entity tag property was never set, instead of returning null; callers
        // needing an optional check must read the field some other way.
        return (Property) CheckProperty.isDefined(this,"entityTag",entityTag_);
    }

    /**
     * @return mediaType (getter for mediaType_)
     */
    public final Property getMediaType() {
        return (Property) CheckProperty.isDefined(this,"mediaType",mediaType_);
    }

    /**
     * @param value (setter for entityTag_)
     */
    public final void setEntityTag(Property value) { entityTag_ = value; }

    /**
     * @param value (setter for mediaType_)
     */
    public final void setMediaType(Property value) { mediaType_ = value; }

    private Property entityTag_;
    private Property mediaType_;
}
