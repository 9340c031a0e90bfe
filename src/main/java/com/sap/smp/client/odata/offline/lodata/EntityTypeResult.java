package com.sap.smp.client.odata.offline.lodata;

/**
 * Bundles an instance with its type and set from one native result.
 */
public class EntityTypeResult {
	private long handle;

	EntityTypeResult(long handle) {
		this.handle = handle;
	}

	/**
     * Returns the entity type instance within this EntityTypeResult.
     *
     * @return  The entity type instance of this EntityTypeResult.
     */
    public native EntityTypeInstance getEntityTypeInstance();

    /**
     * Returns the entity type within this EntityTypeResult.
     *
     * @return  The entity type of this EntityTypeResult.
     */
    public native EntityType getEntityType();

    /**
     * Returns the entity set within this EntityTypeResult.
     *
     * @return  The entity set of this EntityTypeResult.
     */   
    public native EntitySet getEntitySet();
	
}
