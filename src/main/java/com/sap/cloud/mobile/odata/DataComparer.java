package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UsageException;

/**
 * Compares two data values using the data type's specific comparison algorithm.
 */
public class DataComparer extends Comparer {
	/** A singleton instance. */
	public final static Comparer singleton = new DataComparer();

	/**
	 * Private constructor: use the singleton.
	 */
	private DataComparer() {
	}
	
	/**
	 * Compares two data values using the data type's specific comparison algorithm.
	 *
	 * @param a - A data value (or null).
	 * @param b - Another data value (or null).
	 * @return
	 *   0, if a equals b;
	 *   a negative value, if a before b; or
	 *   a positive value, if a after b.
	 * @throws UsageException This exception is thrown if both values are data values with incompatible data types.
	 */
	@Override
	public int compare(
		Object a,
		Object b
	) {
		if (a != null && b != null) {
			if (a instanceof DataValue && b instanceof DataValue) {
				DataValue x = (DataValue)a;
				DataValue y = (DataValue)b;
				DataType xType = x.getDataType();
				DataType yType = y.getDataType();
				// Values of different types may be compared only when both are lists with the same
				// item type, both complex or both entities; any other mismatch throws.
				if (xType != yType && (
					(xType.isList() && yType.isList())
					? xType.getItemType() == yType.getItemType()
					: ((xType.isComplex() && yType.isComplex()) || (xType.isEntity() && yType.isEntity()))
					) == false
				) {
					throw UsageException.withMessage(CharBuffer.join5("DataComparer: cannot apply to types '", xType.getName(), "' and '", yType.getName(), "'."));
				}
				// The switch uses only x's type code; the check above ensures y is compatible with
				// it.
				switch (xType.getCode()) {
				case 2:
					return BinaryValue.compare(Any_as_data_BinaryValue.cast(x), Any_as_data_BinaryValue.cast(y));
				case 3:
					return BooleanValue.compare(Any_as_data_BooleanValue.cast(x), Any_as_data_BooleanValue.cast(y));
				case 5:
					return ByteValue.compare(Any_as_data_ByteValue.cast(x), Any_as_data_ByteValue.cast(y));
				case 4:
					return CharValue.compare(Any_as_data_CharValue.cast(x), Any_as_data_CharValue.cast(y));
				case 18:
					return LocalDate.compare(Any_as_data_LocalDate.cast(x), Any_as_data_LocalDate.cast(y));
				case 20:
					return LocalDateTime.compare(Any_as_data_LocalDateTime.cast(x), Any_as_data_LocalDateTime.cast(y));
				case 21:
					return GlobalDateTime.compare(Any_as_data_GlobalDateTime.cast(x), Any_as_data_GlobalDateTime.cast(y));
				case 22:
					return DayTimeDuration.compare(Any_as_data_DayTimeDuration.cast(x), Any_as_data_DayTimeDuration.cast(y));
				case 10:
					return DecimalValue.compare(Any_as_data_DecimalValue.cast(x), Any_as_data_DecimalValue.cast(y));
				case 12:
					return DoubleValue.compare(Any_as_data_DoubleValue.cast(x), Any_as_data_DoubleValue.cast(y));
				case 45:
					return EnumValue.compare(Any_as_data_EnumValue.cast(x), Any_as_data_EnumValue.cast(y));
				case 11:
					return FloatValue.compare(Any_as_data_FloatValue.cast(x), Any_as_data_FloatValue.cast(y));
				case 17:
					return GuidValue.compare(Any_as_data_GuidValue.cast(x), Any_as_data_GuidValue.cast(y));
				case 7:
					return IntValue.compare(Any_as_data_IntValue.cast(x), Any_as_data_IntValue.cast(y));
				case 9:
					return IntegerValue.compare(Any_as_data_IntegerValue.cast(x), Any_as_data_IntegerValue.cast(y));
				case 8:
					return LongValue.compare(Any_as_data_LongValue.cast(x), Any_as_data_LongValue.cast(y));
				case 6:
					return ShortValue.compare(Any_as_data_ShortValue.cast(x), Any_as_data_ShortValue.cast(y));
				case 1:
					return StringValue.compare(Any_as_data_StringValue.cast(x), Any_as_data_StringValue.cast(y));
				case 19:
					return LocalTime.compare(Any_as_data_LocalTime.cast(x), Any_as_data_LocalTime.cast(y));
				case 13:
					return UnsignedByte.compare(Any_as_data_UnsignedByte.cast(x), Any_as_data_UnsignedByte.cast(y));
				case 14:
					return UnsignedShort.compare(Any_as_data_UnsignedShort.cast(x), Any_as_data_UnsignedShort.cast(y));
				case 23:
					return YearMonthDuration.compare(Any_as_data_YearMonthDuration.cast(x), Any_as_data_YearMonthDuration.cast(y));
				// Lists, complex values, entities and other types with no specific comparison are
				// ordered by their string forms.
				default:
					return StringFunction.compareTo(ObjectFunction.toString(x), ObjectFunction.toString(y));
				}
			}
			else {
				// When one or both values are not data values, they are ordered by their string
				// forms.
				return StringFunction.compareTo(ObjectFunction.toString(a), ObjectFunction.toString(b));
			}
		}
		else {
			// Both null gives 0; a null a gives -1 and a null b gives 1, so null sorts before any
			// other value.
			return (a == null ? 0 : 1) - (b != null ? 1 : 0); // null is less than anything else
		}
	}
}
