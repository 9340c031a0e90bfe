package com.sap.cloud.mobile.odata.core;

/**
 * Function with one named argument.
 * @param <T1> The type of the first argument.
 * @param <R> The return type of the function.
 */
public interface Function1<T1, R> {

	/**
	 * Makes the function call.
	 * @param a1 The value of the first argument.
	 * @return R The return value from the function call.
	 */
	public R call(T1 a1);

}
