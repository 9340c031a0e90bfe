/*
 * Describes either an entity's media stream or one of its stream properties, together with its
 * path and the mapper for its columns.
 */
package com.sap.odata.offline.metadata;

import com.sap.cloud.mobile.odata.Property;

/**
 * Metadata info container for a media stream or a stream property.
 */
public class StreamInfo {
    private String propertyPath;
    private Property streamProperty;
    private StreamPropertyMapper mapper;

    public StreamInfo() {
        // Defaults to path "0" with no property, so isMediaStream returns true.
        this("0", null, null);
    }

    public StreamInfo(String path, Property property, StreamPropertyMapper streamMapper) {
        propertyPath = path;
        streamProperty = property;
        mapper = streamMapper;
    }

    public String getPropertyPath() {
        return propertyPath;
    }

    public boolean isMediaStream() {
        return streamProperty == null;
    }

    public Property getStreamProperty() {
        return streamProperty;
    }

    public StreamPropertyMapper getStreamPropertyMapper() {
        return mapper;
    }
}
