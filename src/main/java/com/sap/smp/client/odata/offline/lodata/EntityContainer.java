package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

/**
 * Read-only native view of a container; the sets it returns hold no strong references to the Edm.
 */
public class EntityContainer {
	private long handle;

	// Package private constructor
	EntityContainer(long handle) {
		this.handle = handle;
	}

	/**
	 * Numeric native ID, as distinct from the name used in lookups by name.
	 */
	public native int getID();

	public native String getName();

	public native Namespace getNamespace();

	/**
	 * Returns a flag indicated whether or not this is a Client-Only EntityContainer.
	 * <p/>
	 * Consumers of the lodata client shall skip validation on these EntityContainers.
	 *
	 * @return  {@code true} if the EntityContainer is a client-only. {@code false} otherwise.
	 */
	public native boolean isClientOnly();

	/**
	 * Returns a flag indicating whether or not this is the default EntityContainer.
	 *
	 * @return  {@code true} if the EntityContainer is default. {@code false} otherwise.
	 */
	public native boolean isDefault();

	/**
	 * Returns the number of EntitySets that this EntityContainer has.
	 *
	 * @return  The number of EntitySets of this EntityContainer.
	 */
	public native int getNumberOfEntitySets();

	/**
	 * Returns the EntitySets of this EntityContainer as a list.
	 * <p/>
	 * The list does not hold strong references or data to this Edm.
	 *
	 * @return  The list of EntitySets.
	 */
	public native List<EntitySet> getEntitySets();

	/**
	 * Returns the EntitySets of this EntityContainer identified by it's
	 * name.
	 * <p/>
	 * The object does not hold a strong references or data to this Edm.
	 *
	 * @return  The EntitySet or @{code null}.
	 */
	public native EntitySet getEntitySet(String name);
}
