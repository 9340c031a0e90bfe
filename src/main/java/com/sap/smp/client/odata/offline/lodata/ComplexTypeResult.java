/*
 * Native-backed result that bundles a complex property, its complex type and the returned complex
 * instance.
 */
package com.sap.smp.client.odata.offline.lodata;

public class ComplexTypeResult {
	private long handle;

	ComplexTypeResult(long handle) {
		this.handle = handle;
	}

	public native ComplexTypeProperty getComplexTypeProperty();

    public native ComplexType getComplexType();
    
    public native ComplexTypeInstance getComplexTypeInstance();
}
