package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

public class EntitySetResult {
	private long handle;

	EntitySetResult(long handle) {
		this.handle = handle;
	}

	public native EntitySet getEntitySet();

	public native EntityType getEntityType();

	/**
	 * When this returns false, getInlinecount holds no meaningful count.
	 */
	public native boolean hasInlinecount();
	
	/**
     * Returns the inlinecount within this EntitySetResult.
     *
     * @return  The inlinecount of this EntitySetResult.
     */
    public native int getInlinecount();
    
    /**
     * Returns the nextLink of this EntitySetResult.
     *
     * @return  The nextLink of this EntitySetResult.
     */
    public native String getNextLink();
    
    /**
     * Count of instances; getEntityTypeInstances returns them as a list.
     */
    public native int getNumberOfEntityTypeInstances();
    
    public native List<EntityTypeInstance> getEntityTypeInstances();
    
}
