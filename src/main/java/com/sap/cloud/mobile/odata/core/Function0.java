package com.sap.cloud.mobile.odata.core;

/**
 * Function with no named arguments.
 * @param <R> The return type of the function.
 */
public interface Function0<R> {

	/**
	 * Makes the function call.
	 * @return R The return value from the function call.
	 */
	public R call();

}
