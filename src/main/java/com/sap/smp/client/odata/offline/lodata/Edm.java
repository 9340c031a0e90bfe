package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

/**
 * Entry point to metadata; the containers and namespaces it returns hold no strong reference back
 * to it.
 */
public class Edm {
	private long handle;

	// Package private constructor
	Edm(long handle) {
		this.handle = handle;
	}

	/**
	 * Returns the EntityContainers of this Edm as a list.
	 * <p/>
	 * The list does not hold strong references or data to this Edm.
	 *
	 * @return  The list of EntityContainers.
	 */
	public native List<EntityContainer> getEntityContainers();

	/**
	 * Returns the Namespaces of this Edm as a list.
	 * <p/>
	 * The list does not hold strong references or data to this Edm.
	 *
	 * @return  The list of Namespaces.
	 */
	public native List<Namespace> getNamespaces();

	/**
	 * Returns the EntityContainer of this Edm which was
	 * identified with the @{code isDefaultEntityContainer} annotation.
	 * <p/>
	 * The object does not hold a strong references or data to this Edm.
	 *
	 * @return  The default EntityContainer or @{code null}.
	 */
	public native EntityContainer getDefaultEntityContainer();

	/**
	 * Returns the EntityContainer of this Edm identified by it's
	 * name.
	 * <p/>
	 * The object does not hold a strong references or data to this Edm.
	 *
	 * @return  The EntityContainer or @{code null}.
	 */
	public native EntityContainer getEntityContainer(String name);
}
