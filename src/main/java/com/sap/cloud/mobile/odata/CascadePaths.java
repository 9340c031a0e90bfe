/*
 * Gathers the qualified names of an entity's cascade paths, keeping only the paths that are
 * properties.
 */
package com.sap.cloud.mobile.odata;

/**
 * Utility to convert cascade paths from PropertyPathList to StringSet.
 */
abstract class CascadePaths {
	public static StringSet pathSet(EntityValue entity) {
		StringSet paths;
		PropertyPathList branches = entity.getCascadePaths();
		if (branches != null) {
			paths = new StringSet(branches.length());
			for (int i = 0, limit = branches.length(); i < limit; i++) {
				PropertyPath path = branches.get(i);
				if (path instanceof Property) {
					paths.add(((Property)path).getQualifiedName());
				}
			}
		} else {
			// A null path list gives the shared empty set rather than a new one.
			paths = StringSet.empty;
		}
		return paths;
	}
}
