package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

/**
 * Entities inlined for a navigation property.
 */
public class InlineEntities {
	private long handle;

	InlineEntities(long handle) {
		this.handle = handle;
	}

	/**
	 * Method to check if this is collection.
	 *
	 * @return  {@code true} if the entity is collection
	 */
	public native boolean getIsCollection();
	
	/**
	 * The count and single-instance getters sit alongside the list; getIsCollection tells which
	 * form applies.
	 */
	public native int getNumberOfEntityTypeInstances();
	
	public native EntityTypeInstance getEntityTypeInstance();
	
	public native List<EntityTypeInstance> getEntityTypeInstances();
	
	/**
	 * Unlike other results, the count here is a long, and it is valid only when getHasInlinecount
	 * is true.
	 */
	public native long getInlinecount();
	
	public native boolean getHasInlinecount();
	
	public native String getNextLink();	
	
}
