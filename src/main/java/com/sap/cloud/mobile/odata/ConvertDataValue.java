package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Base16Binary;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;

/**
 * Converts data values to their JSON representation.
 */
public class ConvertDataValue {

	/**
	 * Returns the JSON representation of the given data value.
	 *
	 * @param x - A data value (null represents the JSON 'null' value).
	 * @return A JSON string representation.
	 */
	public static String toJSON(
		Object x
	) {
		if (x != null) {
			if (x instanceof Property) {
				return ((Property)x).toString();
			}
			else if (x instanceof DataPath) {
				return StringFunction.toJSON(((DataPath)x).toString());
			}
			else if (x instanceof QueryValue) {
				// Unwraps and recurses, so a wrapped null still yields "null".
				return toJSON(((QueryValue)x).unwrap());
			}
			else if (x instanceof DataValue) {
				DataValue dv = (DataValue)x;
				// Boolean and numeric codes print unquoted; string, binary and char codes are
				// quoted; any other code falls through to the generic path below.
				switch( dv.getDataType().getCode() ) {
				// boolean and numeric values are already valid JSON
				case 3:
				case 5:
				case 13:
				case 6:
				case 14:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
					return dv.toString();
				case 1:
					return StringFunction.toJSON(StringValue.unwrap(dv));
				case 2:
					// Binary content is emitted as a quoted Base16 (hex) string.
					return StringFunction.toJSON(Base16Binary.format(BinaryValue.unwrap(dv)));
				case 4:
					return StringFunction.toJSON(CharFunction.toString(CharValue.unwrap(dv)));
				}
			}
			// Values that are neither Property, DataPath, QueryValue nor a handled data type code
			// fall through to here; text already starting with "[" or "{" is passed through as-is,
			// anything else is quoted as a JSON string.
			String s = ObjectFunction.toString(x);
			return (!StringFunction.startsWith(s, "[") && !StringFunction.startsWith(s, "{"))
				? StringFunction.toJSON(s)
				: s;
		}
		else {
			return "null";
		}
	}
}
