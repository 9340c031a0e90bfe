/*
 * Holds the table of known query functions, each with a code, a name and a minimum and maximum
 * argument count, and offers static factories that build QueryFunctionCall expressions for them.
 * The table is built once during static initialization: initMap pads a shared list to one slot per
 * code and fills it and a name map together, then initList exposes that same list for lookup by
 * code. forCode and forName throw when nothing matches. Value-producing factories return
 * QueryValue, test-style ones return QueryFilter, and all leave argument-count checking to the
 * QueryFunctionCall constructor.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * Enumeration of known query function calls.
 */
public class QueryFunction {

	/**
	 * Returns CAST query to the given target type.
	 */
	public static QueryValue asType(DataType targetType) {
		// Passes a null source, which selects the single-argument form below.
		return asType(targetType, null);
	}

	/**
	 * Returns CAST query for source value to given target type.
	 */
	public static QueryValue asType(DataType targetType, DataValue source) {
		// With a source the CAST call gets two arguments, source then target type; without one it
		// gets only the type, which the registered arity of 1 to 2 also allows.
		if (source != null) {
			return QueryValue
					.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.CAST), new DataValueList().addThis(source)
							.addThis(Any_as_data_DataValue.cast(QueryType.of(targetType)))));
		}
		return QueryValue
				.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.CAST), new DataValueList().addThis(
						Any_as_data_DataValue.cast(QueryType.of(targetType)))));
	}

	public static QueryValue ceiling(DataValue arg0) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.CEILING),
				new DataValueList().addThis(arg0)));
	}

	public static QueryValue concat(DataValue arg0, DataValue arg1) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.CONCAT),
				new DataValueList().addThis(arg0).addThis(arg1)));
	}

	public static QueryFilter contains(DataValue arg0, DataValue arg1) {
		return QueryFilter.from(new QueryFunctionCall(forCode(QueryFunctionCode.CONTAINS),
				new DataValueList().addThis(arg0).addThis(arg1)));
	}

	/**
	 * Builds an unregistered function on the fly with code 0 and minimum and maximum arity both
	 * equal to the argument count, so the arity check always passes; it is not added to the list
	 * or map, so forCode and forName cannot find it.
	 */
	public static QueryValue custom(String name, DataValueList arguments) {
		int arity = arguments.length();
		QueryFunction customFunc = QueryFunction._new(arity, 0, arity, name);
		return QueryValue.wrap(new QueryFunctionCall(customFunc, arguments));
	}

	public static QueryValue date(DataValue arg0) {
		return QueryValue
				.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.DATE), new DataValueList().addThis(arg0)));
	}

	public static QueryValue day(DataValue arg0) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.DAY), new DataValueList().addThis(arg0)));
	}

	public static QueryFilter endsWith(DataValue arg0, DataValue arg1) {
		return QueryFilter.from(new QueryFunctionCall(forCode(QueryFunctionCode.ENDS_WITH),
				new DataValueList().addThis(arg0).addThis(arg1)));
	}

	public static QueryValue floor(DataValue arg0) {
		return QueryValue
				.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.FLOOR), new DataValueList().addThis(arg0)));
	}

	/**
	 * Gets function for given code. <i>Unlike most other getter methods, this
	 * throws an exception if the code is undefined.</i>
	 *
	 * @throws UndefinedException if code is undefined
	 */
	public static QueryFunction forCode(int code) {
		QueryFunction result = null;
		// The range check keeps the lookup inside the padded list; slot 0 is never filled, so code
		// 0 also ends in the exception. For example forCode(27) returns the cast entry, while
		// forCode(32) throws with the message "Unknown query function code: 32".
		if (code >= 1 && code <= QueryFunction.MAX_CODE) {
			result = QueryFunction.functionList.get(code);
		}
		if (result == null) {
			throw UndefinedException.withMessage(CharBuffer.join2("Unknown query function code: ",
					IntFunction.toString(code)));
		}
		return result;
	}

	/**
	 * Gets function for given non-null name. <i>Unlike most other getter methods,
	 * this throws an exception if the name is undefined.</i>
	 *
	 * @throws DataQueryException if name is undefined
	 */
	public static QueryFunction forName(String name) {
		// Names must match the keys registered in initMap as written, such as "geo.distance" or
		// "fractionalseconds"; an unmatched name throws DataQueryException rather than returning
		// null.
		QueryFunction result = QueryFunction.functionMap.get(name);
		if (result == null) {
			throw DataQueryException.withMessage(CharBuffer.join2("Unknown query function name: ", name));
		}
		return result;
	}

	public static QueryValue fractionalSeconds(DataValue arg0) {
		return QueryValue.wrap(
				new QueryFunctionCall(forCode(QueryFunctionCode.FRACTIONAL_SECONDS), new DataValueList().addThis(arg0)));
	}

	public static QueryValue geoDistance(DataValue arg0, DataValue arg1) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.GEO_DISTANCE),
				new DataValueList().addThis(arg0).addThis(arg1)));
	}

	public static QueryFilter geoIntersects(DataValue arg0, DataValue arg1) {
		return QueryFilter.from(new QueryFunctionCall(forCode(QueryFunctionCode.GEO_INTERSECTS),
				new DataValueList().addThis(arg0).addThis(arg1)));
	}

	public static QueryValue geoLength(DataValue arg0) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.GEO_LENGTH), new DataValueList().addThis(arg0)));
	}

	public final int getCode() {
		return code_;
	}

	public final int getMaxArity() {
		return maxArity_;
	}

	public final int getMinArity() {
		return minArity_;
	}

	public final String getName() {
		return name_;
	}

	public static QueryValue hour(DataValue arg0) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.HOUR), new DataValueList().addThis(arg0)));
	}

	public static QueryValue indexOf(DataValue arg0, DataValue arg1) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.INDEX_OF),
				new DataValueList().addThis(arg0).addThis(arg1)));
	}

	/**
	 * Returns the given list, making sure the name map is built first.
	 */
	private static QueryFunctionList initList(QueryFunctionList list, QueryFunctionMap names) {
		// Taking the map as a parameter makes functionList's initializer depend on functionMap, so
		// the name map and the padded list are built before functionList is assigned; the map
		// itself is discarded and the same list object is returned.
		Ignore.valueOf_any(names);
		return list;
	}

	private static QueryFunctionMap initMap(QueryFunctionList list) {
		// Adds MAX_CODE + 1 null slots, indices 0 to 31, so that set can place each function at
		// the index equal to its code.
		for (int i = 0; i <= QueryFunction.MAX_CODE; i++) {
			list.getUntypedList().add(null);
		}
		QueryFunctionMap result = new QueryFunctionMap();
		// Each entry fixes the name used in query text and the allowed argument range; for example
		// substring accepts 2 or 3 arguments, cast and isof 1 or 2, and now, mindatetime and
		// maxdatetime none.
		QueryFunction.set(list, result, QueryFunctionCode.CONTAINS, "contains", 2, 2);
		QueryFunction.set(list, result, QueryFunctionCode.ENDS_WITH, "endswith", 2, 2);
		QueryFunction.set(list, result, QueryFunctionCode.STARTS_WITH, "startswith", 2, 2);
		QueryFunction.set(list, result, QueryFunctionCode.LENGTH, "length", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.INDEX_OF, "indexof", 2, 2);
		QueryFunction.set(list, result, QueryFunctionCode.SUBSTRING, "substring", 2, 3);
		QueryFunction.set(list, result, QueryFunctionCode.TO_LOWER, "tolower", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.TO_UPPER, "toupper", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.TRIM, "trim", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.CONCAT, "concat", 2, 2);
		QueryFunction.set(list, result, QueryFunctionCode.YEAR, "year", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.MONTH, "month", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.DAY, "day", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.HOUR, "hour", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.MINUTE, "minute", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.SECOND, "second", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.FRACTIONAL_SECONDS, "fractionalseconds", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.DATE, "date", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.TIME, "time", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.TOTAL_OFFSET_MINUTES, "totaloffsetminutes", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.NOW, "now", 0, 0);
		QueryFunction.set(list, result, QueryFunctionCode.MIN_DATE_TIME, "mindatetime", 0, 0);
		QueryFunction.set(list, result, QueryFunctionCode.MAX_DATE_TIME, "maxdatetime", 0, 0);
		QueryFunction.set(list, result, QueryFunctionCode.ROUND, "round", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.FLOOR, "floor", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.CEILING, "ceiling", 1, 1);
		QueryFunction.set(list, result, QueryFunctionCode.CAST, "cast", 1, 2);
		QueryFunction.set(list, result, QueryFunctionCode.ISOF, "isof", 1, 2);
		QueryFunction.set(list, result, QueryFunctionCode.GEO_DISTANCE, "geo.distance", 2, 2);
		QueryFunction.set(list, result, QueryFunctionCode.GEO_INTERSECTS, "geo.intersects", 2, 2);
		QueryFunction.set(list, result, QueryFunctionCode.GEO_LENGTH, "geo.length", 1, 1);
		return result;
	}

	public static QueryFilter isType(DataType targetType) {
		return isType(targetType, null);
	}

	/**
	 * Returns ISOF query for source value to given target type.
	 */
	public static QueryFilter isType(DataType targetType, DataValue source) {
		// Same argument layout as asType: source then type when a source is given, otherwise the
		// type alone.
		if (source != null) {
			return QueryFilter
					.from(new QueryFunctionCall(forCode(QueryFunctionCode.ISOF), new DataValueList().addThis(source)
							.addThis(Any_as_data_DataValue.cast(QueryType.of(targetType)))));
		}
		return QueryFilter.from(new QueryFunctionCall(forCode(QueryFunctionCode.ISOF), new DataValueList()
				.addThis(Any_as_data_DataValue.cast(QueryType.of(targetType)))));
	}

	public static QueryValue maxDateTime() {
		// now, minDateTime and maxDateTime pass an empty argument list, matching their registered
		// arity of zero.
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.MAX_DATE_TIME), new DataValueList()));
	}

	public static QueryValue minDateTime() {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.MIN_DATE_TIME), new DataValueList()));
	}

	public static QueryValue minute(DataValue arg0) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.MINUTE), new DataValueList().addThis(arg0)));
	}

	public static QueryValue month(DataValue arg0) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.MONTH), new DataValueList().addThis(arg0)));
	}

	public static QueryValue now() {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.NOW), new DataValueList()));
	}

	public static QueryValue round(DataValue arg0) {
		return QueryValue
				.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.ROUND), new DataValueList().addThis(arg0)));
	}

	public static QueryValue second(DataValue arg0) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.SECOND), new DataValueList().addThis(arg0)));
	}

	private static void set(QueryFunctionList list, QueryFunctionMap names, int code, String name, int minArity,
			int maxArity) {
		// _new takes maxArity first, then code, minArity and name, so its argument order differs
		// from this method's own parameters. Each function is registered twice, under its name in
		// the map and at its code in the list.
		QueryFunction item = QueryFunction._new(maxArity, code, minArity, name);
		names.set(item.getName(), item);
		list.set(code, item);
	}

	public final void setCode(int code) {
		code_ = code;
	}

	public final void setMaxArity(int maxArity) {
		maxArity_ = maxArity;
	}

	public final void setMinArity(int minArity) {
		minArity_ = minArity;
	}

	public final void setName(String name) {
		name_ = name;
	}

	public static QueryFilter startsWith(DataValue arg0, DataValue arg1) {
		return QueryFilter.from(new QueryFunctionCall(forCode(QueryFunctionCode.STARTS_WITH),
				new DataValueList().addThis(arg0).addThis(arg1)));
	}

	public static QueryValue stringLength(DataValue arg0) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.LENGTH), new DataValueList().addThis(arg0)));
	}

	public static QueryValue substring(DataValue arg0, DataValue arg1) {
		return substring(arg0, arg1, null);
	}

	public static QueryValue substring(DataValue arg0, DataValue arg1, DataValue arg2) {
		// A null third argument selects the two-argument form, so the call never holds a null
		// length argument.
		if (arg2 == null) {
			return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.SUBSTRING),
					new DataValueList().addThis(arg0).addThis(arg1)));
		}
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.SUBSTRING),
				new DataValueList().addThis(arg0).addThis(arg1).addThis(arg2)));
	}

	public static QueryValue time(DataValue arg0) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.TIME), new DataValueList().addThis(arg0)));
	}

	public static QueryValue toLower(DataValue arg0) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.TO_LOWER), new DataValueList().addThis(arg0)));
	}

	@Override
	public String toString() {
		// This text appears inside the argument-count error built by QueryFunctionCall, for
		// example function 'substring'.
		return CharBuffer.join3("function '", this.getName(), "'");
	}

	public static QueryValue toUpper(DataValue arg0) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.TO_UPPER), new DataValueList().addThis(arg0)));
	}

	public static QueryValue totalOffsetMinutes(DataValue arg0) {
		return QueryValue.wrap(
				new QueryFunctionCall(forCode(QueryFunctionCode.TOTAL_OFFSET_MINUTES), new DataValueList().addThis(arg0)));
	}

	public static QueryValue trim(DataValue arg0) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.TRIM), new DataValueList().addThis(arg0)));
	}

	public static QueryValue year(DataValue arg0) {
		return QueryValue.wrap(new QueryFunctionCall(forCode(QueryFunctionCode.YEAR), new DataValueList().addThis(arg0)));
	}

	/**
	 * Positional helper whose order is maxArity, code, minArity, name; both set and custom rely on
	 * that order.
	 */
	private static QueryFunction _new(int arg1, int arg2, int arg3, String arg4) {
		QueryFunction obj = new QueryFunction();
		obj.setMaxArity(arg1);
		obj.setCode(arg2);
		obj.setMinArity(arg3);
		obj.setName(arg4);
		return obj;
	}

	/**
	 * Highest defined code.
	 */
	private static final int MAX_CODE = 31;

	/**
	 * Shared backing list sized for MAX_CODE + 1 entries; it must be declared before functionMap
	 * because static fields initialize in textual order and initMap fills this list.
	 */
	private static QueryFunctionList myList = new QueryFunctionList(QueryFunction.MAX_CODE + 1);

	/**
	 * Map for looking up a function by name.
	 */
	public static final QueryFunctionMap functionMap = QueryFunction.initMap(QueryFunction.myList);

	/**
	 * Refers to the same list object as myList, already filled by initMap; it is declared after
	 * functionMap so the map exists when initList runs.
	 */
	private static QueryFunctionList functionList = QueryFunction.initList(QueryFunction.myList, QueryFunction.functionMap);

	/**
	 * Zero is the code custom functions keep; registered functions use 1 to MAX_CODE.
	 */
	private int code_ = 0;

	private String name_ = "";

	private int minArity_ = 0;

	private int maxArity_ = 0;

}
