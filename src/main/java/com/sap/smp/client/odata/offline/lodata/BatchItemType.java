/*
 * Tells a single batch entry apart from a changeset entry.
 */
package com.sap.smp.client.odata.offline.lodata;

public enum BatchItemType {
	SINGLE,
	CHANGESET
}
