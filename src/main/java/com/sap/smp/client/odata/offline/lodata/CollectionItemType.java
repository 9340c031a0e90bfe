/*
 * Describes a collection's item type; native getters return raw integer codes that the Java
 * wrappers turn into enums through their lookup tables.
 */
package com.sap.smp.client.odata.offline.lodata;

public class CollectionItemType {
	private long handle;

	CollectionItemType(long handle) {
		this.handle = handle;
	}

	public native ComplexType getItemComplexType();
    public native EnumType getItemEnumType();

	public native int jniGetItemKind();
    /**
     * Yields null when the native code matches no CollectionItemKind constant.
     */
    public CollectionItemKind getItemKind() { return CollectionItemKind.fromID(this.jniGetItemKind()); }

    public native int jniGetItemEdmType();
    /**
     * Any code without a constant, such as 20, gives null.
     */
    public EdmType getItemEdmType() { return EdmType.fromID(this.jniGetItemEdmType());}
}
