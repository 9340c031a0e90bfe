/*
 * Empty marker interface, with no members, that EntityValueList implements.
 */
package com.sap.cloud.mobile.odata;

public interface EntityValueOrList {
}
