/*
 * Evaluates query filter expressions in memory against one entity or complex value, and answers
 * questions about queries. evaluate is the central dispatcher: it reads properties and data paths
 * from the parent structure, unwraps query values and filters, and sends function and operator
 * calls to applyFunction and applyOperator, which call evaluate again on their arguments. A null
 * result stands for an unknown value and passes through most functions and arithmetic, while
 * matchFilter treats a null filter result as no match. The any and all operators share state with
 * evaluatePath through the lambda value stored on a DataPath, which is set for each list element
 * before the body is evaluated. Further helpers set or clear system flags across nested expanded
 * queries, collect the names an expression refers to, and build a sparse index map for the
 * selected and expanded properties.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ClassName;
import com.sap.cloud.mobile.odata.core.DecimalFunction;
import com.sap.cloud.mobile.odata.core.DecimalMath;
import com.sap.cloud.mobile.odata.core.DecimalOperator;
import com.sap.cloud.mobile.odata.core.DoubleMath;
import com.sap.cloud.mobile.odata.core.IntegerOperator;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.SparseIndexMap;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.math.BigDecimal;

/**
 * Has only static members; evaluation state lives in the expression objects and the parent
 * structure passed in, not in this class.
 */
public abstract class QueryInternal {

	/**
	 * Nanoseconds per second; the fractional-seconds function divides the nano field by this, so
	 * 500000000 nanoseconds gives 0.5.
	 */
	private static final BigDecimal DECIMAL_POSITIVE_1000000000 = new BigDecimal("1000000000");

	/**
	 * Dispatches on the built-in function code. Each case evaluates its own arguments against
	 * parent and returns null when a needed argument is null or has a type the case does not
	 * handle, so unknown inputs stay unknown instead of raising errors. Codes the switch does not
	 * handle fall through to the call's own evaluator.
	 */
	public static DataValue applyFunction(QueryFunctionCall queryFunctionCall, StructureBase parent) {
		QueryFunction queryFunction = queryFunctionCall.getQueryFunction();
		switch (queryFunction.getCode()) {

			case 1: { // includes
				DataValueList arguments = queryFunctionCall.getCallArguments();
				// evaluateString turns non-string values into their toString text, so includes,
				// endswith, startswith and indexof also work on non-string operands through their
				// text form.
				StringValue value = evaluateString(arguments.getNullable(0), parent);
				StringValue searchString = evaluateString(arguments.getNullable(1), parent);
				if (value != null && searchString != null) {
					return BooleanValue.of(StringFunction.includes(value.getValue(), searchString.getValue()));
				}
				return null;
			}

			case 2: { // endswith
				DataValueList arguments = queryFunctionCall.getCallArguments();
				StringValue value = evaluateString(arguments.getNullable(0), parent);
				StringValue searchString = evaluateString(arguments.getNullable(1), parent);
				if (value != null && searchString != null) {
					return BooleanValue.of(StringFunction.endsWith(value.getValue(), searchString.getValue()));
				}
				return null;
			}

			case 3: { // startswith
				DataValueList arguments = queryFunctionCall.getCallArguments();
				StringValue value = evaluateString(arguments.getNullable(0), parent);
				StringValue searchString = evaluateString(arguments.getNullable(1), parent);
				if (value != null && searchString != null) {
					return BooleanValue.of(StringFunction.startsWith(value.getValue(), searchString.getValue()));
				}
				return null;
			}

			case 4: { // length
				DataValueList arguments = queryFunctionCall.getCallArguments();
				DataValue v = evaluate(arguments.getNullable(0), parent);
				// Length is defined for strings, binary values and lists; any other type, and
				// null, gives null.
				if (v instanceof StringValue) {
					return IntValue.of(((StringValue) v).getValue().length());
				} else if (v instanceof BinaryValue) {
					return IntValue.of(((BinaryValue) v).getValue().length);
				} else if (v instanceof ListBase) {
					return IntValue.of(((ListBase) v).length());
				}
				return null;
			}

			case 5: { // indexof
				DataValueList arguments = queryFunctionCall.getCallArguments();
				StringValue value = evaluateString(arguments.getNullable(0), parent);
				StringValue searchString = evaluateString(arguments.getNullable(1), parent);
				if (value != null && searchString != null) {
					return IntValue.of(StringFunction.indexOf(value.getValue(), searchString.getValue()));
				}
				return null;
			}

			case 6: { // substring
				DataValueList arguments = queryFunctionCall.getCallArguments();
				StringValue value = evaluateString(arguments.getNullable(0), parent);
				// The start position may be any numeric value; QueryNumber.getInt converts it to
				// an int.
				DataValue startV = evaluate(arguments.getNullable(1), parent);
				if (value != null && startV != null) {
					int start = QueryNumber.getInt(startV);
					// With three or more arguments the third is the count; with fewer, the
					// substring runs to the end of the string.
					if (arguments.length() >= 3) { // optional third argument gives the count
						DataValue countV = evaluate(arguments.getNullable(2), parent);
						// When the count evaluates to null, control leaves this block and the case
						// returns null rather than using the two-argument form.
						if (countV != null) {
							int count = QueryNumber.getInt(countV);
							return StringValue.of(StringFunction.substr(value.getValue(), start, count));
						}
					} else {
						return StringValue.of(StringFunction.substr(value.getValue(), start));
					}
				}
				return null;
			}

			case 7: { // tolower
				DataValueList arguments = queryFunctionCall.getCallArguments();
				StringValue value = evaluateString(arguments.getNullable(0), parent);
				if (value != null) {
					return StringValue.of(StringFunction.toLowerCase(value.getValue()));
				}
				return null;
			}

			case 8: { // toupper
				DataValueList arguments = queryFunctionCall.getCallArguments();
				StringValue value = evaluateString(arguments.getNullable(0), parent);
				if (value != null) {
					return StringValue.of(StringFunction.toUpperCase(value.getValue()));
				}
				return null;
			}

			case 9: { // trim
				DataValueList arguments = queryFunctionCall.getCallArguments();
				StringValue value = evaluateString(arguments.getNullable(0), parent);
				if (value != null) {
					return StringValue.of(StringFunction.trim(value.getValue()));
				}
				return null;
			}

			case 10: { // concat
				DataValueList arguments = queryFunctionCall.getCallArguments();
				// Both operands must be non-null; concatenating with a null operand gives null,
				// not the other string.
				StringValue v1 = evaluateString(arguments.getNullable(0), parent);
				StringValue v2 = evaluateString(arguments.getNullable(1), parent);
				if (v1 != null && v2 != null) {
					return StringValue.of(CharBuffer.join2(v1.getValue(), v2.getValue()));
				}
				return null;
			}

			case 11: { // year
				// Accepts date and date-time values; a LocalTime has no year, so it falls to the
				// null result.
				DataValue v = evaluate(queryFunctionCall.getCallArguments().getNullable(0), parent);
				if (v instanceof LocalDate) {
					return IntValue.of(((LocalDate) v).getYear());
				} else if (v instanceof LocalDateTime) {
					return IntValue.of(((LocalDateTime) v).getYear());
				} else if (v instanceof GlobalDateTime) {
					return IntValue.of(((GlobalDateTime) v).getYear());
				}
				return null;
			}

			case 12: { // month
				DataValue v = evaluate(queryFunctionCall.getCallArguments().getNullable(0), parent);
				if (v instanceof LocalDate) {
					return IntValue.of(((LocalDate) v).getMonth());
				} else if (v instanceof LocalDateTime) {
					return IntValue.of(((LocalDateTime) v).getMonth());
				} else if (v instanceof GlobalDateTime) {
					return IntValue.of(((GlobalDateTime) v).getMonth());
				}
				return null;
			}

			case 13: { // day
				DataValue v = evaluate(queryFunctionCall.getCallArguments().getNullable(0), parent);
				if (v instanceof LocalDate) {
					return IntValue.of(((LocalDate) v).getDay());
				} else if (v instanceof LocalDateTime) {
					return IntValue.of(((LocalDateTime) v).getDay());
				} else if (v instanceof GlobalDateTime) {
					return IntValue.of(((GlobalDateTime) v).getDay());
				}
				return null;
			}

			case 14: { // hour
				// Accepts time and date-time values; a LocalDate has no hour, so it falls to the
				// null result.
				DataValue v = evaluate(queryFunctionCall.getCallArguments().getNullable(0), parent);
				if (v instanceof LocalTime) {
					return IntValue.of(((LocalTime) v).getHour());
				} else if (v instanceof LocalDateTime) {
					return IntValue.of(((LocalDateTime) v).getHour());
				} else if (v instanceof GlobalDateTime) {
					return IntValue.of(((GlobalDateTime) v).getHour());
				}
				return null;
			}

			case 15: { // minute
				DataValue v = evaluate(queryFunctionCall.getCallArguments().getNullable(0), parent);
				if (v instanceof LocalTime) {
					return IntValue.of(((LocalTime) v).getMinute());
				} else if (v instanceof LocalDateTime) {
					return IntValue.of(((LocalDateTime) v).getMinute());
				} else if (v instanceof GlobalDateTime) {
					return IntValue.of(((GlobalDateTime) v).getMinute());
				}
				return null;
			}

			case 16: { // second
				DataValue v = evaluate(queryFunctionCall.getCallArguments().getNullable(0), parent);
				if (v instanceof LocalTime) {
					return IntValue.of(((LocalTime) v).getSecond());
				} else if (v instanceof LocalDateTime) {
					return IntValue.of(((LocalDateTime) v).getSecond());
				} else if (v instanceof GlobalDateTime) {
					return IntValue.of(((GlobalDateTime) v).getSecond());
				}
				return null;
			}

			case 17: { // fractional seconds
				DataValue v = evaluate(queryFunctionCall.getCallArguments().getNullable(0), parent);
				// The nano field is turned into a decimal, rounded to 9 places, then divided by
				// one billion, so 123000000 nanoseconds yields 0.123.
				BigDecimal dec = DECIMAL_POSITIVE_1000000000;
				if (v instanceof LocalTime) {
					return DecimalValue.of(DecimalOperator.divide(
							DecimalMath.round(DecimalFunction.fromInt(((LocalTime) v).getNano()), 9), dec));
				} else if (v instanceof LocalDateTime) {
					return DecimalValue.of(DecimalOperator.divide(
							DecimalMath.round(DecimalFunction.fromInt(((LocalDateTime) v).getNano()), 9), dec));
				} else if (v instanceof GlobalDateTime) {
					return DecimalValue.of(DecimalOperator.divide(
							DecimalMath.round(DecimalFunction.fromInt(((GlobalDateTime) v).getNano()), 9), dec));
				}
				return null;
			}

			case 18: { // date
				DataValue v = evaluate(queryFunctionCall.getCallArguments().getNullable(0), parent);
				// A LocalDate is returned as it is; date-time values are reduced to their date
				// part.
				if (v instanceof LocalDate) {
					return (LocalDate) v;
				} else if (v instanceof LocalDateTime) {
					return ((LocalDateTime) v).getDate();
				} else if (v instanceof GlobalDateTime) {
					return ((GlobalDateTime) v).getDate();
				}
				return null;
			}

			case 19: { // time
				DataValue v = evaluate(queryFunctionCall.getCallArguments().getNullable(0), parent);
				// A LocalTime is returned as it is; date-time values are reduced to their time
				// part.
				if (v instanceof LocalTime) {
					return (LocalTime) v;
				} else if (v instanceof LocalDateTime) {
					return ((LocalDateTime) v).getTime();
				} else if (v instanceof GlobalDateTime) {
					return ((GlobalDateTime) v).getTime();
				}
				return null;
			}

			case 20: { // time zone offset
				DataValue v = evaluate(queryFunctionCall.getCallArguments().getNullable(0), parent);
				// Only a GlobalDateTime carries an offset; local date and time values give null.
				if (v instanceof GlobalDateTime) {
					return IntValue.of(((GlobalDateTime) v).getOffset());
				}
				return null;
			}

			case 21: { // now
				// Reads the current clock on each evaluation, so the same filter can give
				// different results over time; immutableFilter relies on this by treating any
				// filter that calls now as mutable.
				return GlobalDateTime.now();
			}

			case 22: { // earliest date-time
				// Fixed lower bound: year 0, January 1, midnight, with zero nanoseconds.
				return GlobalDateTime.of(0, 1, 1, 0, 0, 0, 0);
			}

			case 23: { // latest date-time
				// Fixed upper bound: the last nanosecond of December 31 in year 9999.
				return GlobalDateTime.of(9999, 12, 31, 23, 59, 59, 999999999);
			}

			case 24: { // round
				DataValueList arguments = queryFunctionCall.getCallArguments();
				DataValue v = evaluate(arguments.getNullable(0), parent);
				if (v == null) {
					return null;
				}
				// Float and double inputs are rounded as double and give a DoubleValue, so a
				// FloatValue widens to double; every other non-null value goes through
				// QueryNumber.getDecimal and gives a DecimalValue.
				if (v instanceof FloatValue || v instanceof DoubleValue) {
					return DoubleValue.of(DoubleMath.round(QueryNumber.getDouble(v)));
				}
				return DecimalValue.of(DecimalMath.round(QueryNumber.getDecimal(v)));
			}

			case 25: { // floor
				DataValueList arguments = queryFunctionCall.getCallArguments();
				DataValue v = evaluate(arguments.getNullable(0), parent);
				if (v == null) {
					return null;
				}
				// Same type rule as round: floating inputs give a double, all others a decimal.
				if (v instanceof FloatValue || v instanceof DoubleValue) {
					return DoubleValue.of(DoubleMath.floor(QueryNumber.getDouble(v)));
				}
				return DecimalValue.of(DecimalMath.floor(QueryNumber.getDecimal(v)));
			}

			case 26: { // ceiling
				DataValueList arguments = queryFunctionCall.getCallArguments();
				DataValue v = evaluate(arguments.getNullable(0), parent);
				if (v == null) {
					return null;
				}
				// Same type rule as round: floating inputs give a double, all others a decimal.
				if (v instanceof FloatValue || v instanceof DoubleValue) {
					return DoubleValue.of(DoubleMath.ceil(QueryNumber.getDouble(v)));
				}
				return DecimalValue.of(DecimalMath.ceil(QueryNumber.getDecimal(v)));
			}

		}
		// Not a built-in function: delegate to the call's own evaluator, if any.
		QueryFunctionCall.Evaluator evaluator = queryFunctionCall.getCallEvaluator();
		if (evaluator != null) {
			// The evaluator receives the whole call and evaluates its arguments itself.
			return evaluator.evaluate(queryFunctionCall, parent); // Might return null.
		}
		// A function code with no built-in case and no evaluator is an error, reported with the
		// function's text form.
		throw DataQueryException.withMessage(CharBuffer.join2("Unsupported function call: ", ObjectFunction.toString(queryFunction)));
	}

	/**
	 * A call with exactly one argument is treated as unary (not, negate); any other count goes to
	 * the lambda, in or binary handling. Numeric binary operators choose one working type by
	 * precedence: double if either side is double, else float, else decimal, else integer, else
	 * long. For example int 3 plus double 0.5 is computed as double 3.5. A null result comes from
	 * the break paths reaching the final return.
	 */
	public static DataValue applyOperator(QueryOperatorCall queryOperatorCall, StructureBase parent) {
		QueryOperator queryOperator = queryOperatorCall.getQueryOperator();
		int code = queryOperator.getCode();
		DataValueList arguments = queryOperatorCall.getCallArguments();
		if (arguments.length() == 1) {
			// The single operand is evaluated before the operator code is checked, so an
			// unexpected unary code still evaluates its argument first.
			DataValue v1 = evaluate(arguments.getNullable(0), parent);
			switch (code) {

				case 9: { // not
					if (v1 != null) {
						// Not of null stays null through the break below.
						return BooleanValue.of(!BooleanValue.unwrap(v1));
					}
					break;
				}

				case 10: { // negate
					// Types are checked in the order double, float, decimal, integer; any other
					// non-null value is read with QueryNumber.getLong and negated as a long,
					// giving a LongValue.
					if (v1 != null) {
						if (v1 instanceof DoubleValue) {
							return DoubleValue.of(-DoubleValue.unwrap((DoubleValue) v1));
						}
						if (v1 instanceof FloatValue) {
							return FloatValue.of(-FloatValue.unwrap((FloatValue) v1));
						}
						if (v1 instanceof DecimalValue) {
							return DecimalValue.of(DecimalOperator.negate(DecimalValue.unwrap((DecimalValue) v1)));
						}
						if (v1 instanceof IntegerValue) {
							return IntegerValue.of(IntegerOperator.negate(IntegerValue.unwrap((IntegerValue) v1)));
						}
						return LongValue.of(-QueryNumber.getLong(v1));
					}
					break;
				}

				default:
					// Only not and negate are accepted with one argument; other codes with one
					// argument are rejected.
					throw DataQueryException.withMessage(CharBuffer.join2(CharBuffer.join2("Unexpected ", ObjectFunction.toString(queryOperator)), " call"));
			}

		} else {

			// any (16) / all (17)
			if (code == 16 ||
					code == 17) {
				// Arguments are the collection expression, the path naming the lambda variable,
				// and the body. The collection is evaluated once below; the body is evaluated
				// again for each element.
				DataValue v1 = arguments.getNullable(0);
				DataPath v2p = Any_as_data_DataPath.cast(arguments.getNullable(1));
				// evaluatePath reads the per-element value only from paths that have a lambda
				// variable, so the second argument must carry one.
				Assert.isTrue(v2p.getLambdaVariable() != null, "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/query/QueryInternal.xs:402:13");
				DataValue v3 = arguments.getNullable(2);
				boolean isAll = code == 17;
				boolean isAny = code == 16;

				DataValue v = evaluate(v1, parent);
				if (v instanceof ListBase) {
					UntypedList l = Any_as_data_ListBase.cast(v).getUntypedList();
					int n = l.length();
					for (int i = 0; i < n; ++i) {
						DataValue lambdaValue = Any_asNullable_data_DataValue.cast(l.get(i));
						// The element is stored on the DataPath object, which is how body paths
						// that refer to this path see it. The value is not reset after the loop,
						// so the path holds the last element visited.
						v2p.setLambdaValue(lambdaValue);
						BooleanValue result = evaluateBoolean(v3, parent);
						// Only a true body result counts; false and null both count as not true,
						// so a null body result fails all and does not satisfy any.
						if (NullableObject.hasValue(result, BooleanValue.of(true))) {
							if (isAny) {
								return BooleanValue.of(true);
							}
						} else {
							if (isAll) {
								return BooleanValue.of(false);
							}
						}
					}
					// Reached only when no element decided the outcome: all gives true and any
					// gives false, so an empty list makes all true and any false.
					return BooleanValue.of(isAll);
				} else {
					// A null or non-list collection is an error rather than an unknown result.
					throw DataQueryException.withMessage(CharBuffer.join5("The '", queryOperator.getName(), "' operator was applied to a non-list value of type ", ClassName.unqualified(v), "."));
				}
			}

			DataValue v1 = arguments.getNullable(0);
			DataValue v2 = arguments.getNullable(1);
			// Both operands are evaluated before the operator is applied, so and and or always
			// evaluate their second operand too.
			v1 = evaluate(v1, parent);
			v2 = evaluate(v2, parent);
			// Membership compares text forms, so values of different types match when their
			// strings are equal; the first match returns true.
			if (code == 19) { // in
				if (v2 instanceof ListBase) {
					ListBase list = (ListBase) v2;
					String str1 = NullableObject.toString(v1);
					UntypedList l = list.getUntypedList();
					int n = l.length();
					for (int i = 0; i < n; ++i) {
						String str2 = NullableObject.toString(l.get(i));
						if (StringOperator.equal(str2, str1)) {
							return BooleanValue.of(true);
						}
					}
					return BooleanValue.of(false);
				} else {
					// A null or non-list right operand is an error, not an unknown result.
					throw DataQueryException.withMessage("Right operand of 'in' operator must be a list.");
				}
			} else if (eitherIsEnum(v1, v2)) {
				if (v1 != null && v1.getDataType().isNumber()) {
					v2 = getEnumValue(v2).getValue();
				} else if (v2 != null && v2.getDataType().isNumber()) {
					v1 = getEnumValue(v1).getValue();
				}
			}
			// Data type codes: 12 double, 11 float, 10 decimal, 9 integer.
			switch (code) {

				// If either side is numeric, both are compared as the widest type present;
				// otherwise DataEquality decides. For example int 2 and decimal 2.0 are compared
				// as decimals.
				case 1: { // eq
					if (v1 != null && v2 != null) {
						if (v1.getDataType().isNumber() || v2.getDataType().isNumber()) {
							if (eitherIs(12, v1, v2)) {
								return BooleanValue.of(QueryNumber.getDouble(v1) == QueryNumber.getDouble(v2));
							} else if (eitherIs(11, v1, v2)) {
								return BooleanValue.of(QueryNumber.getFloat(v1) == QueryNumber.getFloat(v2));
							} else if (eitherIs(10, v1, v2)) {
								return BooleanValue.of(DecimalOperator.equal(QueryNumber.getDecimal(v1), QueryNumber.getDecimal(v2)));
							} else if (eitherIs(9, v1, v2)) {
								return BooleanValue.of(IntegerOperator.equal(QueryNumber.getInteger(v1), QueryNumber.getInteger(v2)));
							} else {
								return BooleanValue.of(QueryNumber.getLong(v1) == QueryNumber.getLong(v2));
							}
						} else {
							return BooleanValue.of(DataEquality.singleton.equal(v1, v2));
						}
					} else {
						// With one or both operands null, eq is true only when both are null: null
						// eq null is true, null eq 5 is false.
						return BooleanValue.of((v1 == null) == (v2 == null));
					}
				}

				case 2: { // ne
					if (v1 != null && v2 != null) {
						if (v1.getDataType().isNumber() || v2.getDataType().isNumber()) {
							if (eitherIs(12, v1, v2)) {
								return BooleanValue.of(QueryNumber.getDouble(v1) != QueryNumber.getDouble(v2));
							} else if (eitherIs(11, v1, v2)) {
								return BooleanValue.of(QueryNumber.getFloat(v1) != QueryNumber.getFloat(v2));
							} else if (eitherIs(10, v1, v2)) {
								return BooleanValue.of(DecimalOperator.notEqual(QueryNumber.getDecimal(v1), QueryNumber.getDecimal(v2)));
							} else if (eitherIs(9, v1, v2)) {
								return BooleanValue.of(IntegerOperator.notEqual(QueryNumber.getInteger(v1), QueryNumber.getInteger(v2)));
							} else {
								return BooleanValue.of(QueryNumber.getLong(v1) != QueryNumber.getLong(v2));
							}
						} else {
							return BooleanValue.of(!DataEquality.singleton.equal(v1, v2));
						}
					} else {
						// The inverse of the eq rule: ne is true when exactly one operand is null.
						return BooleanValue.of((v1 == null) != (v2 == null));
					}
				}

				// Ordering comparisons follow the same type choice as eq; non-numeric values go to
				// DataComparer and the sign of its result decides.
				case 3: { // gt
					if (v1 != null && v2 != null) {
						if (v1.getDataType().isNumber() || v2.getDataType().isNumber()) {
							if (eitherIs(12, v1, v2)) {
								return BooleanValue.of(QueryNumber.getDouble(v1) > QueryNumber.getDouble(v2));
							} else if (eitherIs(11, v1, v2)) {
								return BooleanValue.of(QueryNumber.getFloat(v1) > QueryNumber.getFloat(v2));
							} else if (eitherIs(10, v1, v2)) {
								return BooleanValue.of(DecimalOperator.greaterThan(QueryNumber.getDecimal(v1), QueryNumber.getDecimal(v2)));
							} else if (eitherIs(9, v1, v2)) {
								return BooleanValue.of(IntegerOperator.greaterThan(QueryNumber.getInteger(v1), QueryNumber.getInteger(v2)));
							} else {
								return BooleanValue.of(QueryNumber.getLong(v1) > QueryNumber.getLong(v2));
							}
						} else {
							return BooleanValue.of(DataComparer.singleton.compare(v1, v2) > 0);
						}
					} else {
						// A null operand makes every ordering comparison false rather than null,
						// so gt, ge, lt and le never hold against null.
						return BooleanValue.of(false);
					}
				}

				case 4: { // ge
					if (v1 != null && v2 != null) {
						if (v1.getDataType().isNumber() || v2.getDataType().isNumber()) {
							if (eitherIs(12, v1, v2)) {
								return BooleanValue.of(QueryNumber.getDouble(v1) >= QueryNumber.getDouble(v2));
							} else if (eitherIs(11, v1, v2)) {
								return BooleanValue.of(QueryNumber.getFloat(v1) >= QueryNumber.getFloat(v2));
							} else if (eitherIs(10, v1, v2)) {
								return BooleanValue.of(DecimalOperator.greaterEqual(QueryNumber.getDecimal(v1), QueryNumber.getDecimal(v2)));
							} else if (eitherIs(9, v1, v2)) {
								return BooleanValue.of(IntegerOperator.greaterEqual(QueryNumber.getInteger(v1), QueryNumber.getInteger(v2)));
							} else {
								return BooleanValue.of(QueryNumber.getLong(v1) >= QueryNumber.getLong(v2));
							}
						} else {
							return BooleanValue.of(DataComparer.singleton.compare(v1, v2) >= 0);
						}
					} else {
						return BooleanValue.of(false);
					}
				}

				case 5: { // lt
					if (v1 != null && v2 != null) {
						if (v1.getDataType().isNumber() || v2.getDataType().isNumber()) {
							if (eitherIs(12, v1, v2)) {
								return BooleanValue.of(QueryNumber.getDouble(v1) < QueryNumber.getDouble(v2));
							} else if (eitherIs(11, v1, v2)) {
								return BooleanValue.of(QueryNumber.getFloat(v1) < QueryNumber.getFloat(v2));
							} else if (eitherIs(10, v1, v2)) {
								return BooleanValue.of(DecimalOperator.lessThan(QueryNumber.getDecimal(v1), QueryNumber.getDecimal(v2)));
							} else if (eitherIs(9, v1, v2)) {
								return BooleanValue.of(IntegerOperator.lessThan(QueryNumber.getInteger(v1), QueryNumber.getInteger(v2)));
							} else {
								return BooleanValue.of(QueryNumber.getLong(v1) < QueryNumber.getLong(v2));
							}
						} else {
							return BooleanValue.of(DataComparer.singleton.compare(v1, v2) < 0);
						}
					} else {
						return BooleanValue.of(false);
					}
				}

				case 6: { // le
					if (v1 != null && v2 != null) {
						if (v1.getDataType().isNumber() || v2.getDataType().isNumber()) {
							if (eitherIs(12, v1, v2)) {
								return BooleanValue.of(QueryNumber.getDouble(v1) <= QueryNumber.getDouble(v2));
							} else if (eitherIs(11, v1, v2)) {
								return BooleanValue.of(QueryNumber.getFloat(v1) <= QueryNumber.getFloat(v2));
							} else if (eitherIs(10, v1, v2)) {
								return BooleanValue.of(DecimalOperator.lessEqual(QueryNumber.getDecimal(v1), QueryNumber.getDecimal(v2)));
							} else if (eitherIs(9, v1, v2)) {
								return BooleanValue.of(IntegerOperator.lessEqual(QueryNumber.getInteger(v1), QueryNumber.getInteger(v2)));
							} else {
								return BooleanValue.of(QueryNumber.getLong(v1) <= QueryNumber.getLong(v2));
							}
						} else {
							return BooleanValue.of(DataComparer.singleton.compare(v1, v2) <= 0);
						}
					} else {
						return BooleanValue.of(false);
					}
				}

				case 7: { // and
					if (v1 != null && v2 != null) {
						// Both operands must be boolean values when non-null; BooleanValue.unwrap
						// reads them.
						return BooleanValue.of(BooleanValue.unwrap(v1) && BooleanValue.unwrap(v2));
					} else if ((v1 != null && !BooleanValue.unwrap(v1)) || (v2 != null && !BooleanValue.unwrap(v2))) {
						return BooleanValue.of(false);
					}
					break;
				}

				case 8: { // or
					if (v1 != null && v2 != null) {
						return BooleanValue.of(BooleanValue.unwrap(v1) || BooleanValue.unwrap(v2));
					} else if ((v1 != null && BooleanValue.unwrap(v1)) || (v2 != null && BooleanValue.unwrap(v2))) {
						return BooleanValue.of(true);
					}
					break;
				}

				case 11: { // add
					// Arithmetic with a null operand gives null. The type choice matches the
					// comparisons: int 2 plus decimal 1.5 is computed as decimal 3.5.
					if (v1 != null && v2 != null) {
						if (eitherIs(12, v1, v2)) {
							return DoubleValue.of(QueryNumber.getDouble(v1) + QueryNumber.getDouble(v2));
						} else if (eitherIs(11, v1, v2)) {
							return FloatValue.of(QueryNumber.getFloat(v1) + QueryNumber.getFloat(v2));
						} else if (eitherIs(10, v1, v2)) {
							return DecimalValue.of(DecimalOperator.add(QueryNumber.getDecimal(v1), QueryNumber.getDecimal(v2)));
						} else if (eitherIs(9, v1, v2)) {
							return IntegerValue.of(IntegerOperator.add(QueryNumber.getInteger(v1), QueryNumber.getInteger(v2)));
						} else {
							return LongValue.of(QueryNumber.getLong(v1) + QueryNumber.getLong(v2));
						}
					}
					break;
				}

				case 12: { // sub
					if (v1 != null && v2 != null) {
						if (eitherIs(12, v1, v2)) {
							return DoubleValue.of(QueryNumber.getDouble(v1) - QueryNumber.getDouble(v2));
						} else if (eitherIs(11, v1, v2)) {
							return FloatValue.of(QueryNumber.getFloat(v1) - QueryNumber.getFloat(v2));
						} else if (eitherIs(10, v1, v2)) {
							return DecimalValue.of(DecimalOperator.subtract(QueryNumber.getDecimal(v1), QueryNumber.getDecimal(v2)));
						} else if (eitherIs(9, v1, v2)) {
							return IntegerValue.of(IntegerOperator.subtract(QueryNumber.getInteger(v1), QueryNumber.getInteger(v2)));
						} else {
							return LongValue.of(QueryNumber.getLong(v1) - QueryNumber.getLong(v2));
						}
					}
					break;
				}

				case 13: { // mul
					if (v1 != null && v2 != null) {
						if (eitherIs(12, v1, v2)) {
							return DoubleValue.of(QueryNumber.getDouble(v1) * QueryNumber.getDouble(v2));
						} else if (eitherIs(11, v1, v2)) {
							return FloatValue.of(QueryNumber.getFloat(v1) * QueryNumber.getFloat(v2));
						} else if (eitherIs(10, v1, v2)) {
							return DecimalValue.of(DecimalOperator.multiply(QueryNumber.getDecimal(v1), QueryNumber.getDecimal(v2)));
						} else if (eitherIs(9, v1, v2)) {
							return IntegerValue.of(IntegerOperator.multiply(QueryNumber.getInteger(v1), QueryNumber.getInteger(v2)));
						} else {
							// Long multiplication follows Java long arithmetic, so a product
							// beyond the long range wraps silently.
							return LongValue.of(QueryNumber.getLong(v1) * QueryNumber.getLong(v2));
						}
					}
					break;
				}

				case 14: { // div
					if (v1 != null && v2 != null) {
						if (eitherIs(12, v1, v2)) {
							return DoubleValue.of(QueryNumber.getDouble(v1) / QueryNumber.getDouble(v2));
						} else if (eitherIs(11, v1, v2)) {
							return FloatValue.of(QueryNumber.getFloat(v1) / QueryNumber.getFloat(v2));
						} else if (eitherIs(10, v1, v2)) {
							return DecimalValue.of(DecimalOperator.divide(QueryNumber.getDecimal(v1), QueryNumber.getDecimal(v2)));
						} else if (eitherIs(9, v1, v2)) {
							return IntegerValue.of(IntegerOperator.divide(QueryNumber.getInteger(v1), QueryNumber.getInteger(v2)));
						} else {
							// Long division truncates toward zero, so 7 divided by 2 gives 3, and
							// a zero long divisor raises ArithmeticException; double division by
							// zero yields an infinity instead.
							return LongValue.of(QueryNumber.getLong(v1) / QueryNumber.getLong(v2));
						}
					}
					break;
				}

				case 15: { // mod
					if (v1 != null && v2 != null) {
						if (eitherIs(12, v1, v2)) {
							return DoubleValue.of(QueryNumber.getDouble(v1) % QueryNumber.getDouble(v2));
						} else if (eitherIs(11, v1, v2)) {
							return FloatValue.of(QueryNumber.getFloat(v1) % QueryNumber.getFloat(v2));
						} else if (eitherIs(10, v1, v2)) {
							return DecimalValue.of(DecimalOperator.remainder(QueryNumber.getDecimal(v1), QueryNumber.getDecimal(v2)));
						} else if (eitherIs(9, v1, v2)) {
							return IntegerValue.of(IntegerOperator.remainder(QueryNumber.getInteger(v1), QueryNumber.getInteger(v2)));
						} else {
							// Java's remainder takes the sign of the dividend, so -7 mod 3 gives
							// -1 on the long and double paths.
							return LongValue.of(QueryNumber.getLong(v1) % QueryNumber.getLong(v2));
						}
					}
					break;
				}

				default:
					// Codes that are not binary operators, including not and negate given two
					// arguments, are rejected.
					throw DataQueryException.withMessage(CharBuffer.join2("Unsupported operator call: ", ObjectFunction.toString(queryOperator)));
			}
		}
		// Reached only through a break: and or or with an unknown outcome, or a unary or
		// arithmetic case with a null operand.
		return null;
	}

	/**
	 * Clears the given bits on this query and then on the query of every expand item, depth first.
	 * For example, clearing flag 4 from flags 6 leaves 2; expand items without a query are
	 * skipped.
	 */
	public static void clearFlagRecursively(DataQuery query, int flag) {
		query.setSystemFlags(query.getSystemFlags() & ~flag);
		// A missing expand list is treated as empty, so a query with no expands changes only its
		// own flags.
		ExpandItemList items = Default_empty_ExpandItemList.ifNull(query.getExpandItems());
		for (int i = 0, count = items.length(); i < count; ++i) {
			DataQuery q = items.get(i).getQuery();
			if (q != null) {
				clearFlagRecursively(q, flag);
			}
		}
	}

	/**
	 * True when the data type code of either non-null operand equals code; a null operand never
	 * matches, so two nulls give false.
	 */
	private static boolean eitherIs(int code, DataValue v1, DataValue v2) {
		boolean b1 = v1 != null && v1.getDataType().getCode() == code;
		boolean b2 = b1;
		if (v2 != null) {
			b2 = b1 || v2.getDataType().getCode() == code;
		}
		return b2;
	}

	private static boolean eitherIsEnum(DataValue v1, DataValue v2) {
		// 45 is used as the enum data type code in this check.
		return eitherIs(45, v1, v2);
	}

	/**
	 * Resolves an expression to a value. Properties and paths are read from parent, query values
	 * and filters are unwrapped and evaluated again, and function and operator calls are applied.
	 * Every other value is a literal and is returned as it is.
	 */
	public static DataValue evaluate(DataValue expr, StructureBase parent) {
		if (expr == null) {
			return null;
		}
		if (expr instanceof Property) {
			Property property = (Property) expr;
			// Without a parent structure a property has no value and the result is null.
			if (parent != null) {
				StructureType type = parent.getStructureType();
				// Looking the property name up in the parent's type must yield this same property,
				// so a property from another type that merely shares the name is rejected below.
				if (NullableObject.hasValue(type.getPropertyMap().get(property.getName()), property)) {
					// A property declared on the type but with no value set is an error; a value
					// that is set to null is returned as null.
					if (parent.hasDataValue(property)) {
						return parent.getDataValue(property); // Might return null.
					} else {
						throw DataQueryException.withMessage(CharBuffer.join5("The value of property '", property.getQualifiedName(), "' is undefined in the ", type.isComplex() ? "complex" : "entity", " value!"));
					}
				} else {
					throw DataQueryException.withMessage(CharBuffer.join7("Property '", property.getQualifiedName(), "' cannot be obtained from ", type.isComplex() ? "a complex" : "an entity", " value of type '", type.getQualifiedName(), "'!"));
				}
			}
			return null;
		} else if (expr instanceof DataPath) {
			return evaluatePath((DataPath) expr, parent);
		} else if (expr instanceof QueryValue) {
			QueryValue queryValue = (QueryValue) expr;
			return evaluate(queryValue.unwrap(), parent); // Might return null.
		} else {
			// Codes 65 to 67 mark the query expression kinds that still need evaluating; any other
			// code falls through and the value is returned as a literal.
			switch (expr.getDataType().getCode()) {
				case 65: // query filter
					QueryFilter filter = Any_as_data_QueryFilter.cast(expr);
					return evaluate(filter.getValue(), parent); // Might return null.
				case 66: // query function call
					return applyFunction(Any_as_data_QueryFunctionCall.cast(expr), parent); // Might return null.
				case 67: // query operator call
					return applyOperator(Any_as_data_QueryOperatorCall.cast(expr), parent); // Might return null.
			}
			return expr;
		}
	}

	/**
	 * Null passes through as null, so callers must treat an unknown result separately from false;
	 * any other non-boolean result is an error.
	 */
	public static BooleanValue evaluateBoolean(DataValue expr, StructureBase parent) {
		DataValue value = evaluate(expr, parent);
		if (value == null) {
			return null;
		} else if (!(value instanceof BooleanValue)) {
			throw DataQueryException.withMessage(CharBuffer.join3("Found ", ClassName.unqualified(value), " while expecting BooleanValue."));
		}
		return (BooleanValue) value;
	}

	/**
	 * A path with a lambda variable yields the element currently stored by any or all. Otherwise
	 * the parent path is resolved first, recursively, and its value becomes the structure to read
	 * from; for a path A/B, A is read from parent and B from A's value. If an intermediate value
	 * is null or not a structure, the result is null.
	 */
	public static DataValue evaluatePath(DataPath path, StructureBase parent) {
		if (path.getLambdaVariable() != null) {
			return evaluate(path.getLambdaValue(), parent); // Might return null.
		}
		StructureBase structuralValue = parent;
		DataPath parentPath = path.getParentPath();
		if (parentPath != null) {
			DataValue parentValue = evaluatePath(parentPath, structuralValue); // Might return null.
			structuralValue = (parentValue instanceof StructureBase) ? (StructureBase) parentValue : null;
		}
		DataValue output = null;
		if (structuralValue != null) {
			StructureType type = structuralValue.getStructureType();
			// Used as the name when the path has neither a defined nor a dynamic property; both
			// lookups below then use this name.
			String propertyName = "???";
			Property property = path.getDefinedProperty();
			if (property != null) {
				property = (Property) NullableObject.getValue(property);
				propertyName = property.getName();
			} else if (path.getDynamicProperty() != null) {
				propertyName = NullableString.getValue(path.getDynamicProperty());
			}
			// Even a defined property is looked up again by name in the actual structure type, so
			// the value read belongs to that type's property of the same name. Names the type does
			// not declare are read from the dynamic properties.
			property = type.getPropertyMap().get(propertyName);
			if (property != null) {
				// Unlike evaluate, no hasDataValue check is made here before reading the value.
				output = structuralValue.getDataValue(property);
			} else {
				output = structuralValue.getDynamicProperties().get(propertyName); // Might return null.
			}
		}
		return output;
	}

	/**
	 * Non-string values are converted with toString, so comparison and string functions see their
	 * text form; null stays null.
	 */
	public static StringValue evaluateString(DataValue expr, StructureBase parent) {
		DataValue value = evaluate(expr, parent); // May return null.
		if (value == null) {
			return null;
		} else if (value instanceof StringValue) {
			return (StringValue) value;
		}
		return StringValue.of(value.toString());
	}

	/**
	 * Anything that is not an EnumValue, null included, raises a DataQueryException wrapping the
	 * cast failure.
	 */
	private static EnumValue getEnumValue(DataValue value) {
		if (value instanceof EnumValue) {
			return (EnumValue) value;
		}
		throw DataQueryException.withCause(CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EnumValue"));
	}

	/**
	 * Walks an expression tree and adds to the sets the names of the properties, functions and
	 * operators it refers to. The properties set must be non-null, while functions or operators
	 * may be null to skip collecting those names. Literal values add nothing.
	 */
	public static void getReferenced(StringSet properties, StringSet functions, StringSet operators, DataValue expr) {
		if (expr != null) {
			if (expr instanceof Property) {
				Property property = (Property) expr;
				properties.add(property.getName());
			} else if (expr instanceof DataPath) {
				DataPath path = (DataPath) expr;
				// A path adds its own text form and then recurses into its parent path, so each
				// enclosing path of a nested path is recorded too.
				properties.add(path.toString());
				getReferenced(properties, functions, operators, path.getParentPath());
			} else if (expr instanceof QueryFilter) {
				QueryFilter filter = (QueryFilter) expr;
				getReferenced(properties, functions, operators, filter.getValue());
			} else if (expr instanceof QueryFunctionCall) {
				QueryFunctionCall queryFunctionCall = (QueryFunctionCall) expr;
				if (functions != null) {
					functions.add(queryFunctionCall.getQueryFunction().getName());
				}
				// The list with nulls is walked so that null arguments are visited too; the null
				// check at the top of this method skips them.
				DataValueListWithNulls args = queryFunctionCall.getCallArguments().withNulls();
				for (int i = 0, count = args.length(); i < count; ++i) {
					getReferenced(properties, functions, operators, args.get(i));
				}
			} else if (expr instanceof QueryOperatorCall) {
				QueryOperatorCall queryOperatorCall = (QueryOperatorCall) expr;
				if (operators != null) {
					operators.add(queryOperatorCall.getQueryOperator().getName());
				}
				DataValueListWithNulls args = queryOperatorCall.getCallArguments().withNulls();
				for (int i = 0, count = args.length(); i < count; ++i) {
					getReferenced(properties, functions, operators, args.get(i));
				}
			}
		}
	}

	/**
	 * Decides whether a filter's result can change for a stored entity: it is mutable if it calls
	 * now or refers to a property that is neither a key nor immutable. A null filter always counts
	 * as immutable.
	 */
	public static boolean immutableFilter(EntityType entityType, QueryFilter filter) {
		if (filter != null) {
			StringSet properties = new StringSet();
			StringSet functions = new StringSet();
			// Operators are not collected because they never change the answer; only functions and
			// property names matter here.
			getReferenced(properties, functions, null, filter);
			if (functions.has("now")) {
				return false;
			}
			StringList propertyList = properties.values();
			for (int i = 0, n = propertyList.length(); i < n; ++i) {
				// Each collected name is looked up on the entity type; a single mutable property
				// makes the whole filter mutable.
				Property p = entityType.getProperty(propertyList.get(i));
				if (!p.isKey() && !p.isImmutable()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A null filter matches every value. A null result counts as no match, so an unknown
	 * comparison excludes the value, while a non-boolean result is an error.
	 */
	public static boolean matchFilter(QueryFilter filter, StructureBase parent) {
		if (filter != null) {
			DataValue output = evaluate(filter, parent); // May return null.
			if (output == null) {
				return false;
			} else if (!(output instanceof BooleanValue)) {
				String dataType = ObjectFunction.toString(output.getDataType());
				throw DataQueryException.withMessage(CharBuffer.join2(CharBuffer.join2("Result of query filter has data type '", dataType), "', which cannot be converted to type 'boolean'."));
			}
			return BooleanValue.unwrap((BooleanValue) output);
		}
		return true;
	}

	/**
	 * Sets the given bits on this query and, depth first, on the query of every expand item; flags
	 * 2 with flag 4 become 6.
	 */
	public static void setFlagRecursively(DataQuery query, int flag) {
		query.setSystemFlags(query.getSystemFlags() | flag);
		ExpandItemList items = Default_empty_ExpandItemList.ifNull(query.getExpandItems());
		for (int i = 0, count = items.length(); i < count; ++i) {
			DataQuery q = items.get(i).getQuery();
			if (q != null) {
				setFlagRecursively(q, flag);
			}
		}
	}

	/**
	 * Builds a map from property id to a dense slot, only for a sparse-array query that is not
	 * select-all, has select items, and targets an entity set with no key and no property path;
	 * otherwise it returns null. Navigation expand items take slots first, in list order, then
	 * structural select items. For example, expanding one navigation property and selecting two
	 * structural ones gives slots 0, 1 and 2.
	 */
	public static SparseIndexMap sparseIndexMap(DataQuery query) {
		if (query.getSparseArray() && !query.getAllSelected() && query.getSelectItems() != null) {
			EntitySet entitySet = query.getEntitySet();
			EntityKey entityKey = query.getEntityKey();
			if (entitySet != null && entityKey == null && query.getPropertyPath() == null) {
				EntityType entityType = entitySet.getEntityType();
				ExpandItemList expandItems = Default_empty_ExpandItemList.ifNull(query.getExpandItems());
				SelectItemList selectItems = Default_empty_SelectItemList.ifNull(query.getSelectItems());
				// Count the actual number of properties to be expanded or selected.
				int indexSize = 0;
				// The first pass only counts entries so the map can be sized. It must use the same
				// filters as the assigning passes below, or the slots would not fit the size.
				for (int i = 0, n = expandItems.length(); i < n; ++i) {
					Property property = expandItems.get(i).toProperty();
					if (property != null && property.isNavigation()) {
						indexSize += 1;
					}
				}
				for (int i = 0, n = selectItems.length(); i < n; ++i) {
					Property property = selectItems.get(i).toProperty();
					if (property != null && property.isStructural()) {
						indexSize += 1;
					}
				}
				int propertyCount = entityType.getPropertyList().length();
				// The map is sized by the count of matched items and by the number of properties
				// the entity type declares.
				SparseIndexMap indexMap = new SparseIndexMap(indexSize, propertyCount);
				int j = 0;
				// The second pass hands out slots in the same order as the count, so j ends equal
				// to indexSize.
				for (int i = 0, n = expandItems.length(); i < n; ++i) {
					Property property = expandItems.get(i).toProperty();
					if (property != null && property.isNavigation()) {
						indexMap.set(property.getId(), j++);
					}
				}
				for (int i = 0, n = selectItems.length(); i < n; ++i) {
					Property property = selectItems.get(i).toProperty();
					if (property != null && property.isStructural()) {
						indexMap.set(property.getId(), j++);
					}
				}
				return indexMap;
			}
		}
		// Null means no sparse index map applies to this query.
		return null;
	}

}
