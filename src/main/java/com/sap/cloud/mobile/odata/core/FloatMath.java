package com.sap.cloud.mobile.odata.core;

public abstract class FloatMath {

	/**
	 * Each function is computed in double and narrowed back to float, so its result is rounded
	 * once to the nearest float.
	 */
	public static float abs(float value) { return (float)DoubleMath.abs(value); }
	public static float acos(float value) { return (float)DoubleMath.acos(value); }
	public static float asin(float value) { return (float)DoubleMath.asin(value); }
	public static float atan(float value) { return (float)DoubleMath.atan(value); }
	public static float atan2(float value, float other) { return (float)DoubleMath.atan2(value, other); }
	public static float ceil(float value) { return (float)DoubleMath.ceil(value); }
	public static float cos(float value) { return (float)DoubleMath.cos(value); }
	public static float exp(float value) { return (float)DoubleMath.exp(value); }
	public static float floor(float value) { return (float)DoubleMath.floor(value); }
	public static float log(float value) { return (float)DoubleMath.log(value); }
	public static float max(float value, float other) { return (float)DoubleMath.max(value, other); }
	public static float min(float value, float other) { return (float)DoubleMath.min(value, other); }
	public static float pow(float value, float other) { return (float)DoubleMath.pow(value, other); }
	/**
	 * Narrowing a double very close to 1 can round up to exactly 1.0f.
	 */
	public static float random() { return (float)DoubleMath.random(); }
	/**
	 * Narrowing can lose precision for large rounded values, which are not always representable as
	 * floats.
	 */
	public static float round(float value) { return (float)DoubleMath.round(value); }
	public static float sin(float value) { return (float)DoubleMath.sin(value); }
	public static float sqrt(float value) { return (float)DoubleMath.sqrt(value); }
	public static float tan(float value) { return (float)DoubleMath.tan(value); }

	public static int sign(float value) {
		// NaN fails both tests and gives 1. Both 0f and -0f give 0.
		return value < 0f ? -1 : (value == 0f ? 0 : 1);
	}

	/**
	 * The base of natural logarithms.
	 */
	public static final float E = 2.7182817F;

	/**
	 * The natural logarithm of 10.
	 */
	public static final float LN10 = 2.3025851F;

	/**
	 * The natural logarithm of 2.
	 */
	public static final float LN2 = 0.6931472F;

	/**
	 * The base-10 logarithm of the {@link #E} constant.
	 */
	public static final float LOG10E = 0.4342945F;

	/**
	 * The base-2 logarithm of the {@link #E} constant.
	 */
	public static final float LOG2E = 1.442695F;

	/**
	 * The ratio of the circumference of a circle to
	 * its diameter.
	 */
	public static final float PI = 3.1415927F;

	/**
	 * Half the square root of 2.
	 */
	public static final float SQRT1_2 = 0.70710677F;

	/**
	 * The square root of 2.
	 */
	public static final float SQRT2 = 1.4142135F;

}
