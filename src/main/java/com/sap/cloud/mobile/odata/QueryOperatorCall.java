package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.UsageException;

/**
 * Query operator call.
 */
public class QueryOperatorCall extends DataValue {

    /**
     * Constructor.
     * @param queryOperator  mandatory query operator.
     * @param callArguments  mandatory list of arguments to apply the operator to.
     */
    public QueryOperatorCall(QueryOperator queryOperator, DataValueList callArguments) {
        // The operator and arguments are stored before the arity check, so the exception message
        // can read the operator back through getQueryOperator; a null operator fails at the
        // getArity call instead.
        this.setQueryOperator(queryOperator);
        this.setCallArguments(callArguments);
        // check for mismatched operator arity
        int arity = queryOperator.getArity(); 
        // A null argument list fails here, before any count is compared.
        int length = callArguments.length(); 
        // The argument count must equal the operator's arity exactly; for example, two arguments
        // for an arity-one operator throw "Bad argument count (2) for ... (expected 1)".
        if (length != arity) {
            throw UsageException.withMessage(
                   CharBuffer.join2(
                   CharBuffer.join3(
                   CharBuffer.join3(
                   CharBuffer.join2("Bad argument count (", 
                   IntFunction.toString(length)), 
                   ") for ", 
                   ObjectFunction.toString(this.getQueryOperator())), 
                   " (expected ", 
                   IntFunction.toString(arity)), 
                   ")")); 
        } 
    } 

    /**
     * Returns the list of arguments to apply the operator to.
     * @serial
     * @return list of arguments.
     */
    public final DataValueList getCallArguments() {
        // Fails through CheckProperty when the field was never set or was set to null by the
        // setter.
        return (DataValueList) CheckProperty.isDefined(this, "callArguments", callArguments_);
    } 
    private DataValueList callArguments_;

    /**
     * @return {@link QueryDataType#QUERY_OPERATOR_CALL}.
     */
    @Override
    public DataType getDataType() {
        return QueryDataType.QUERY_OPERATOR_CALL;  
    } 

    /**
     * @serial
     * @return mandatory query operator.
     */
    public final QueryOperator getQueryOperator() {
        return (QueryOperator) CheckProperty.isDefined(this, "queryOperator", queryOperator_);
    } 
    private QueryOperator queryOperator_;

    /**
     * Sets the list of arguments to apply the operator to.
     * @param callArguments  mandatory list of arguments.
     * @serial
     */
    public final void setCallArguments(DataValueList callArguments) {
        // The setter does not recheck arity, so a later call can leave the argument count out of
        // step with the operator.
        callArguments_ = callArguments;
    } 

    /**
     * Defines the operator to apply to arguments.
     * @param queryOperator  mandatory query operator.
     * @serial
     */
    public final void setQueryOperator(QueryOperator queryOperator) {
        // Replacing the operator here skips the constructor's arity check.
        queryOperator_ = queryOperator;
    } 

    /**
     * @return JSON representation of this query operator call.
     */
    @Override
    public String toString() {
        // The operator name is inserted between quotes without escaping, so the output is valid
        // JSON only when the name has no quote or backslash characters.
        return CharBuffer.join2(
               CharBuffer.join4(
               "{\"@type\":\"QueryOperatorCall\",\"queryOperator\":\"", 
               this.getQueryOperator().getName(), 
               "\",\"callArguments\":", 
               ObjectFunction.toString(this.getCallArguments())), 
               "}"); 
    } 
}
