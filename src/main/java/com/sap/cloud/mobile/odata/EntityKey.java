/*
 * Holds the named values of an entity key in a map, built up with the chaining with methods, and
 * renders them as a JSON object.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.StringFunction;

public class EntityKey {
	
	public final DataValueMap getMap() {
		return this.map_;
	}
	
	public final void setMap(DataValueMap value) {
		this.map_ = value;
	}
	
	/**
	 * Names are sorted first so the text does not depend on insertion order, e.g. keys b then a
	 * render as {"a":…,"b":…}.
	 */
	public String toString() {
		DataValueMap map = getMap();
		StringList keys = map.keys();
		keys.sort();
		CharBuffer buffer = new CharBuffer();
		buffer.add('{');
		boolean first = true;
		int length = keys.length();
		for (int i = 0; i < length; ++i) {
			String name = keys.get(i);
			DataValue value = map.getRequired(name);
			if (first) {
				first = false;
			} else {
				buffer.add(',');
			}
			buffer.append(StringFunction.toJSON(name));
			buffer.add(':');
			buffer.append(ConvertDataValue.toJSON(value));
		}
		buffer.add('}');
		return buffer.toString();
	}
	
	/**
	 * Returns this so calls can be chained when building a key.
	 */
	public EntityKey with(String name, DataValue value) {
		getMap().set(name, value);
		return this;
	}
	
	public EntityKey withProperty(Property property, DataValue value) {
		getMap().set(property.getName(), value);
		return this;
	}
	
	private DataValueMap map_ = new DataValueMap();
}
