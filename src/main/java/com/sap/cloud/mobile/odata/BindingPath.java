/*
 * A public interface that declares no methods, so implementing it adds no obligations.
 */
package com.sap.cloud.mobile.odata;

public interface BindingPath {
}
