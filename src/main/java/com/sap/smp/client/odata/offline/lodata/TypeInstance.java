/*
 * Reads and writes a native type instance's property values through a handle, using property
 * metadata objects as keys for primitive, complex, collection and stream properties.
 */
package com.sap.smp.client.odata.offline.lodata;

@SuppressWarnings("UnusedDeclaration")
public class TypeInstance {
    /**
     * Protected so subclasses can reach it; the no-argument constructor leaves it 0.
     */
    protected long handle;

    //JNI needs this constructor
    protected TypeInstance() {

    }

    /* Package */ TypeInstance(long handle) {
        this.handle = handle;
    }

    public native CollectionTypeInstance getCollectionProperty(CollectionTypeProperty property);
    public native ComplexTypeInstance getComplexProperty(ComplexTypeProperty property);
    public native Value getProperty(Property property);
    public native StreamPropertyMetadata getStreamPropertyMetadata(StructuralType complexType, Property ctp);
    public native void setCollectionProperty(CollectionTypeProperty property, CollectionTypeInstance value);
    public native void setComplexProperty(ComplexTypeProperty property, ComplexTypeInstance value);
    public native void setProperty(Property property, Value value);
}
