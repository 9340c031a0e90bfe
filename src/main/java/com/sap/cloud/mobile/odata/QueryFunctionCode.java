package com.sap.cloud.mobile.odata;

/**
 * Enumeration of OData query function codes.
 */
public abstract class QueryFunctionCode {

	/**
	 * Function that tests whether the source string contains the target string.
	 */
	public static final int CONTAINS = 1;

	/**
	 * Function that tests whether the source string ends with the target string.
	 */
	public static final int ENDS_WITH = 2;

	/**
	 * Function that tests whether the source string starts with the target string.
	 */
	public static final int STARTS_WITH = 3;

	/**
	 * Length of the source string value.
	 */
	public static final int LENGTH = 4;

	/**
	 * Function that returns the index of the target string in the source string.
	 */
	public static final int INDEX_OF = 5;

	/**
	 * Function that returns the target substring.
	 */
	public static final int SUBSTRING = 6;

	/**
	 * String with all characters converted to lower-case.
	 */
	public static final int TO_LOWER = 7;

	/**
	 * String with all characters converted to upper-case.
	 */
	public static final int TO_UPPER = 8;

	/**
	 * String with leading and trailing whitespace trimmed.
	 */
	public static final int TRIM = 9;

	/**
	 * Function that returns the result of concatenating two strings.
	 */
	public static final int CONCAT = 10;

	/**
	 * Year defined in date portion of source date/time value.
	 */
	public static final int YEAR = 11;

	/**
	 * Month defined in date portion of source date/time value.
	 */
	public static final int MONTH = 12;

	/**
	 * Day defined in date portion of source date/time value.
	 */
	public static final int DAY = 13;

	/**
	 * Hour defined in time portion of source date/time value.
	 */
	public static final int HOUR = 14;

	/**
	 * Minute defined in time portion of source date/time value.
	 */
	public static final int MINUTE = 15;

	/**
	 * Second defined in time portion of source date/time value.
	 */
	public static final int SECOND = 16;

	/**
	 * Fractional seconds defined in time portion of source date/time value.
	 */
	public static final int FRACTIONAL_SECONDS = 17;

	/**
	 * Date portion of source date/time value.
	 */
	public static final int DATE = 18;

	/**
	 * Time portion of source date/time value.
	 */
	public static final int TIME = 19;

	/**
	 * Time zone offset of source date/time value, in minutes.
	 */
	public static final int TOTAL_OFFSET_MINUTES = 20;

	/**
	 * Function that returns the current date/time value.
	 */
	public static final int NOW = 21;

	/**
	 * Function that returns the minimum date/time value.
	 */
	public static final int MIN_DATE_TIME = 22;

	/**
	 * Function that returns the maximum date/time value.
	 */
	public static final int MAX_DATE_TIME = 23;

	/**
	 * Floating-point value rounded to nearest integral quantity.
	 */
	public static final int ROUND = 24;

	/**
	 * Floating-point value rounded to lower integral quantity.
	 */
	public static final int FLOOR = 25;

	/**
	 * Floating-point value rounded to higher integral quantity.
	 */
	public static final int CEILING = 26;

	/**
	 * Function that returns the given value, coerced to the indicated type.
	 */
	public static final int CAST = 27;

	/**
	 * Function that tests if the given value is an instance of the indicated type.
	 */
	public static final int ISOF = 28;

	/**
	 * Function that computes the geographical distance between the source shape and the
	 * target shape.
	 */
	public static final int GEO_DISTANCE = 29;

	/**
	 * Function that indicates whether the source shape intersects the target shape.
	 */
	public static final int GEO_INTERSECTS = 30;

	/**
	 * Function that computes the geographical length of a curve.
	 */
	public static final int GEO_LENGTH = 31;

}
