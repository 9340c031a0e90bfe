/*
 * Complex-type metadata that gets all its behaviour from StructuralType for the given native
 * handle.
 */
package com.sap.smp.client.odata.offline.lodata;

public class ComplexType extends StructuralType {

	// Package private constructor
	ComplexType(long handle) {
		super(handle);
	}	
}
