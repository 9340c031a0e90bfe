package com.sap.cloud.mobile.odata.core;

/**
 * Function with three named arguments.
 * @param <T1> The type of the first argument.
 * @param <T2> The type of the second argument.
 * @param <T3> The type of the third argument.
 * @param <R> The return type of the function.
 */
public interface Function3<T1, T2, T3, R> {

	/**
	 * Makes the function call.
	 * @param a1 The value of the first argument.
	 * @param a2 The value of the second argument.
	 * @param a3 The value of the third argument.
	 * @return R The return value from the function call.
	 */
	public R call(T1 a1, T2 a2, T3 a3);

}
