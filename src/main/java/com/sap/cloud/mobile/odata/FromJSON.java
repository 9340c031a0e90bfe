/*
 * A DataQuery that carries JSON text and a flag saying whether a single result is expected. entity
 * and entityKey both set that flag to true, and entityList sets it to false. The text is an empty
 * string until it is set.
 */
package com.sap.cloud.mobile.odata;

public class FromJSON extends DataQuery {
	private String text_ = "";

	public static DataQuery entity(String json) {
		return _new1(json, true);
	}

	public static DataQuery entityKey(String json) {
		return _new1(json, true);
	}

	public static DataQuery entityList(String json) {
		return _new1(json, false);
	}

	public final String getText() {
		return text_;
	}

	public final void setText(String text_) {
		this.text_ = text_;
	}

	private static FromJSON _new1(String text, boolean expectSingle) {
		FromJSON _o = new FromJSON();
		_o.setText(text);
		_o.setExpectSingle(expectSingle);
		return _o;
	}

}
