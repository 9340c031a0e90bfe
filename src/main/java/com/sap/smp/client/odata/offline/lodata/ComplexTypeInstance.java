/*
 * Native-backed complex value that either wraps an existing handle or allocates a new one for a
 * complex type in an arena.
 */
package com.sap.smp.client.odata.offline.lodata;

public class ComplexTypeInstance extends TypeInstance {

	// Package private constructor
	ComplexTypeInstance(long handle) {
		super(handle);
	}

	public ComplexTypeInstance(ComplexType complexType, ArenaAllocator arena) {
        // Sets the inherited handle field after the implicit no-argument TypeInstance constructor
        // has run.
        this.handle = this.jniAllocNew(complexType, arena);
    }

    private native long jniAllocNew(ComplexType complexType, ArenaAllocator arena);

    public native boolean isNull();

    public native void setNull(boolean isNull);
}
