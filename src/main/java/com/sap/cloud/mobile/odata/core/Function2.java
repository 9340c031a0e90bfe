package com.sap.cloud.mobile.odata.core;

/**
 * Function with two named arguments.
 * @param <T1> The type of the first argument.
 * @param <T2> The type of the second argument.
 * @param <R> The return type of the function.
 */
public interface Function2<T1, T2, R> {

	/**
	 * Makes the function call.
	 * @param a1 The value of the first argument.
	 * @param a2 The value of the second argument.
	 * @return R The return value from the function call.
	 */
	public R call(T1 a1, T2 a2);

}
