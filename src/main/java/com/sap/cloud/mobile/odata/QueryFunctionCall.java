/*
 * Represents one function call in a query expression: a QueryFunction plus its argument list,
 * checked against the function's arity when constructed. An optional Evaluator, which the
 * constructor does not set, can be attached to compute the call's value for a StructureBase
 * context, and toString renders the call as JSON with the function name and its arguments.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.UsageException;

/**
 * Query function call expression. Represents a function name and a list of
 * arguments.
 */
@SuppressWarnings("ucd")
public class QueryFunctionCall extends DataValue {

	public QueryFunctionCall(QueryFunction queryFunction, DataValueList callArguments) {
		// Both fields are stored before the check so the error message can read the function back;
		// both arguments must be non-null, since they are dereferenced just below.
		setQueryFunction(queryFunction);
		setCallArguments(callArguments);
		int min = queryFunction.getMinArity();
		int max = queryFunction.getMaxArity();
		int count = callArguments.length();
		if (count < min || count > max) {
			// For substring called with one argument, the nested joins yield "Bad argument count
			// (1) for function 'substring' (expected 2..3)".
			throw UsageException.withMessage(CharBuffer.join2(
					CharBuffer.join3(
							CharBuffer.join3(
									CharBuffer.join3(CharBuffer.join2("Bad argument count (", IntFunction.toString(count)),
											") for ", ObjectFunction.toString(this.getQueryFunction())),
									" (expected ", IntFunction.toString(min)),
							"..", IntFunction.toString(max)),
					")"));
		}
	}

	public final DataValueList getCallArguments() {
		return (DataValueList) CheckProperty.isDefined(this, "callArguments", callArguments_);
	}

	public final Evaluator getCallEvaluator() {
		// Unlike the other getters this returns the raw field, which stays null until
		// setCallEvaluator is called.
		return callEvaluator_;
	}

	@Override
	public DataType getDataType() {
		return QueryDataType.QUERY_FUNCTION_CALL;
	}

	public final QueryFunction getQueryFunction() {
		return (QueryFunction) CheckProperty.isDefined(this, "queryFunction", queryFunction_);
	}

	public final void setCallArguments(DataValueList callArguments) {
		callArguments_ = callArguments;
	}

	public final void setCallEvaluator(Evaluator callEvaluator) {
		callEvaluator_ = callEvaluator;
	}

	public final void setQueryFunction(QueryFunction queryFunction) {
		queryFunction_ = queryFunction;
	}

	@Override
	public String toString() {
		return CharBuffer.join2(
				CharBuffer.join4("{\"@type\":\"QueryFunctionCall\",\"queryFunction\":\"",
						this.getQueryFunction().getName(), "\",\"callArguments\":",
						ObjectFunction.toString(this.getCallArguments())),
				"}");
	}

	public abstract static class Evaluator {
		public abstract DataValue evaluate(QueryFunctionCall call, StructureBase context);
	}

	private QueryFunction queryFunction_;

	private DataValueList callArguments_;

	private Evaluator callEvaluator_;

}
