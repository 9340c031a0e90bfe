package com.sap.cloud.mobile.odata;

/**
 * apply bottom count, bottom percent, or bottom sum series to its input
 **/
public class BottomTransform extends AmountTransform {

	/**
	 * apply a bottom percent series to its input
	 * @param percent percent of values to include
	 * @param identifier group by identifier; use {@link com.sap.cloud.mobile.odata.QueryValue#transform() QueryValue.transform()} factory function
	 **/
	/* public static */ public static BottomTransform percent(
		/* input */ double percent,
		/* input */ DataValue identifier) {
		// The kind string selects the bottom-percent variant; the percent is wrapped as a double
		// value.
		return new BottomTransform("bottompercent", DoubleValue.of(percent), identifier);
	}

	/**
	 * apply a bottom count series to its input
	 * @param count number of values to include
	 * @param identifier group by identifier; use {@link com.sap.cloud.mobile.odata.QueryValue#transform() QueryValue.transform()} factory function
	 **/
	/* public static */ public static BottomTransform count(/* input */ int count, /* input */ DataValue identifier) {
		// Same as percent, but the amount is an int count of values.
		return new BottomTransform("bottomcount", IntValue.of(count), identifier);
	}

	/**
	 * apply a bottom sum series to its input
	 * @param amount amount to which values sum must add up
	 * @param identifier group by identifier; use {@link com.sap.cloud.mobile.odata.QueryValue#transform() QueryValue.transform()} factory function
	 **/
	/* public static */ public static BottomTransform sum(/* input */ double amount, /* input */ DataValue identifier) {
		// Amount is the threshold the summed values must reach.
		return new BottomTransform("bottomsum", DoubleValue.of(amount), identifier);
	}

	/**
	 * Private so that instances come only from the three factories, each pairing a fixed kind with
	 * a matching amount type.
	 */
	private BottomTransform(/* internal */ String kind, /* internal */ DataValue amount, /* internal */ DataValue input) {
		super(kind, amount, input);
	}

}
