package com.sap.cloud.mobile.odata.core;

/**
 * Function with six named arguments.
 * @param <T1> The type of the first argument.
 * @param <T2> The type of the second argument.
 * @param <T3> The type of the third argument.
 * @param <T4> The type of the fourth argument.
 * @param <T5> The type of the fifth argument.
 * @param <T6> The type of the sixth argument.
 * @param <R> The return type of the function.
 */
public interface Function6<T1, T2, T3, T4, T5, T6, R> {

	/**
	 * Makes the function call.
	 * @param a1 The value of the first argument.
	 * @param a2 The value of the second argument.
	 * @param a3 The value of the third argument.
	 * @param a4 The value of the fourth argument.
	 * @param a5 The value of the fifth argument.
	 * @param a6 The value of the sixth argument.
	 * @return R The return value from the function call.
	 */
	public R call(T1 a1, T2 a2, T3 a3, T4 a4, T5 a5, T6 a6);

}
