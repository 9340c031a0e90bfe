/*
 * Wraps a native error object and tracks whether this wrapper owns it. Only the no-argument
 * constructor allocates a standalone object that fini must release.
 */
package com.sap.smp.client.odata.offline.lodata;

public class LODataError {

	private long handle;

	/**
	 * True only when jniNew allocated the object, so fini never frees wrapped or arena-allocated
	 * errors.
	 */
	private boolean shouldDelete;
	LODataError(long handle)
	{
		this.handle = handle;
		this.shouldDelete = false;
	}


	public LODataError() {
        this.handle = this.jniNew();
		this.shouldDelete = true;
    }

    public LODataError(ArenaAllocator arena) {
        this.handle = this.jniAllocNew(arena);
        this.shouldDelete = false;
    }

	public void fini() {
		// Zeroing the handle turns any later fini call into a no-op.
		if (this.shouldDelete && this.handle != 0) {
			this.jniFini();
			this.handle = 0;
		}
	}

	private native long jniNew();

	private native void jniFini();

    private native long jniAllocNew(ArenaAllocator arena);

	public native int getErrorCode();

	public native String getReason();

	public native boolean isOK();

	public native void clear();
}
