/*
 * Decides whether two objects are equal using data-aware rules. Nulls are handled first. Two
 * DataValue arguments then pass a type compatibility check and are dispatched on the type code to
 * that type's static equal method, with a string-form comparison as fallback. Any other pair of
 * objects is compared by reference. The constructor is private, so the shared singleton is the
 * only instance.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Equality;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UsageException;

public class DataEquality extends Equality {
	private DataEquality() {
	}

	/**
	 * A global data equality.
	 */
	public static final Equality singleton = new DataEquality();

	@Override
	public boolean equal(Object a, Object b) {
		// Exactly one null argument makes the values unequal; once that case is ruled out, a null
		// on either side means both are null, which counts as equal.
		if (a == null ^ b == null) {
			return false;
		}

		if (a == null || b == null) {
			return true;
		}

		if (a instanceof DataValue && b instanceof DataValue) {
			DataValue left = (DataValue) a;
			DataValue right = (DataValue) b;
			DataType type1 = left.getDataType();
			DataType type2 = right.getDataType();
			boolean areEqual = true;

			// Types are compared by reference. List types pass only when their item types are the
			// same object. Two different complex types, or two different entity types, give false
			// rather than an error. Any other mismatch throws a UsageException naming both types,
			// for example a complex value against an entity value, or two lists with different
			// item types.
			if (type1 != type2) {
				areEqual = false;

				if (type1.isList() && type2.isList()) {
					// types are compatible if list item types are same.
					areEqual = type1.getItemType() == type2.getItemType();
				} else {
					if (type1.isComplex() && type2.isComplex()) {
						return false;
					}

					if (type1.isEntity() && type2.isEntity()) {
						return false;
					}
				}

				if (!areEqual) {
					throw UsageException.withMessage(CharBuffer.join5("DataEquality: cannot apply to types '", type1.getName(), "' and '", type2.getName(), "'."));
				}
			}

			// The dispatch uses only the left type's code, which relies on the check above having
			// made the two sides compatible.
			switch (type1.getCode()) {
				case 1:
					return StringValue.equal(Any_as_data_StringValue.cast(left), Any_as_data_StringValue.cast(right));
				case 2:
					return BinaryValue.equal(Any_as_data_BinaryValue.cast(left), Any_as_data_BinaryValue.cast(right));
				case 3:
					return BooleanValue.equal(Any_as_data_BooleanValue.cast(left), Any_as_data_BooleanValue.cast(right));
				case 4:
					return CharValue.equal(Any_as_data_CharValue.cast(left), Any_as_data_CharValue.cast(right));
				case 5:
					return ByteValue.equal(Any_as_data_ByteValue.cast(left), Any_as_data_ByteValue.cast(right));
				case 6:
					return ShortValue.equal(Any_as_data_ShortValue.cast(left), Any_as_data_ShortValue.cast(right));
				case 7:
					return IntValue.equal(Any_as_data_IntValue.cast(left), Any_as_data_IntValue.cast(right));
				case 8:
					return LongValue.equal(Any_as_data_LongValue.cast(left), Any_as_data_LongValue.cast(right));
				case 9:
					return IntegerValue.equal(Any_as_data_IntegerValue.cast(left), Any_as_data_IntegerValue.cast(right));
				case 10:
					return DecimalValue.equal(Any_as_data_DecimalValue.cast(left), Any_as_data_DecimalValue.cast(right));
				case 11:
					return FloatValue.equal(Any_as_data_FloatValue.cast(left), Any_as_data_FloatValue.cast(right));
				case 12:
					return DoubleValue.equal(Any_as_data_DoubleValue.cast(left), Any_as_data_DoubleValue.cast(right));
				case 13:
					return UnsignedByte.equal(Any_as_data_UnsignedByte.cast(left), Any_as_data_UnsignedByte.cast(right));
				case 14:
					return UnsignedShort.equal(Any_as_data_UnsignedShort.cast(left), Any_as_data_UnsignedShort.cast(right));
				case 17:
					return GuidValue.equal(Any_as_data_GuidValue.cast(left), Any_as_data_GuidValue.cast(right));
				case 18:
					return LocalDate.equal(Any_as_data_LocalDate.cast(left), Any_as_data_LocalDate.cast(right));
				case 19:
					return LocalTime.equal(Any_as_data_LocalTime.cast(left), Any_as_data_LocalTime.cast(right));
				case 20:
					return LocalDateTime.equal(Any_as_data_LocalDateTime.cast(left), Any_as_data_LocalDateTime.cast(right));
				case 21:
					return GlobalDateTime.equal(Any_as_data_GlobalDateTime.cast(left), Any_as_data_GlobalDateTime.cast(right));
				case 22:
					return DayTimeDuration.equal(Any_as_data_DayTimeDuration.cast(left), Any_as_data_DayTimeDuration.cast(right));
				case 23:
					return YearMonthDuration.equal(Any_as_data_YearMonthDuration.cast(left), Any_as_data_YearMonthDuration.cast(right));
				case 45:
					return EnumValue.equal(Any_as_data_EnumValue.cast(left), Any_as_data_EnumValue.cast(right));
				case 43:
					return ComplexValue.equal(Any_as_data_ComplexValue.cast(left), Any_as_data_ComplexValue.cast(right));
				case 44:
					return EntityValue.equal(Any_as_data_EntityValue.cast(left), Any_as_data_EntityValue.cast(right));
				case 55:
					return StreamLink.equal(Any_as_data_StreamLink.cast(left), Any_as_data_StreamLink.cast(right));
				case 49:
					return DataValueList.equal(Any_as_data_DataValueList.cast(left), Any_as_data_DataValueList.cast(right));
				case 50:
					return ComplexValueList.equal(Any_as_data_ComplexValueList.cast(left), Any_as_data_ComplexValueList.cast(right));
				case 51:
					return EntityValueList.equal(Any_as_data_EntityValueList.cast(left), Any_as_data_EntityValueList.cast(right));
			}

			// Type codes without a case here land on this line, so two such values count as equal
			// when the strings produced by ObjectFunction.toString match.
			return StringOperator.equal(ObjectFunction.toString(left), ObjectFunction.toString(right));
		} else {
			// Two non-DataValue objects, or a DataValue paired with another kind of object, are
			// equal only when both arguments are the same reference.
			return a == b;
		}
	}
}
