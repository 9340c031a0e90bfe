/*
 * Holds a DataException together with the name of a method, both set through setters; the method
 * name starts as an empty string rather than null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

class InjectedSQLException {

	private DataException error_;

	public final DataException getError() {
		return (DataException) CheckProperty.isDefined(this, "error", error_);
	}

	public final void setError(DataException value) {
		error_ = value;
	}

	private String method_;

	public final String getMethod() {
		return method_;
	}

	public final void setMethod(String value) {
		method_ = value;
	}

	InjectedSQLException() {
		this.method_ = "";
	}
}
