/*
 * Checks a proposed set of argument values against a method's declared parameters and, when they
 * fit, packages method and arguments into a call object. The static apply is the checking entry
 * point: it compares counts, then matches each formal parameter to an actual one by name and
 * compares their data types, throwing a usage, undefined or cast exception at the first mismatch.
 * Only after every formal passes does it reach createCall, which fills a fresh instance through
 * the two setters.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;

public class DataMethodCall
{
    /**
     * Argument order does not matter, because each formal is looked up by name. For example,
     * formals (a, b) accept actuals (b, a).
     */
    public static DataMethodCall apply(final DataMethod method, final ParameterList actualParameters)
    {
        ParameterList formalParameters = method.getParameters();
        int formals = formalParameters.length();
        int actuals = actualParameters.length();
        // Counts are checked first. With equal counts, an actual whose name is not among the
        // formals leaves some formal unmatched. For example, formals (a, b) with actuals (a, c)
        // pass here but fail on b below.
        if (actuals != formals)
        {
            throw UsageException.withMessage(CharBuffer.join2(CharBuffer.join3(CharBuffer.join4("Incorrect parameter count for method '", method.getName(), "': # formal parameters = ", IntFunction.toString(formals)), ", # actual parameters = ", IntFunction.toString(actuals)), "."));
        }

        for (int i = 0; i < formals; i++)
        {
            Parameter formal = formalParameters.get(i);
            Parameter actual = null;
            // This is a linear scan that takes the first actual with a matching name. A later
            // duplicate name is ignored for matching, though it still counts toward the total.
            for (int v = 0; v < actuals; v++)
            {
                final Parameter pv = actualParameters.get(v);
                if (StringOperator.equal(pv.getName(), formal.getName()))
                {
                    actual = pv;
                    break;
                }

            }

            if (actual == null)
            {
                throw UndefinedException.withMessage(CharBuffer.join3("Missing value for parameter '", formal.getName(), "'."));
            }

            // both formal and actual are known non-null here
            DataType formalType = formal.getType();
            // A null value carries no data type, so the formal type is used instead. As a result,
            // a null argument always passes the type check.
            DataType actualType = actual.getValue() == null
                ? formal.getType()
                : ((DataValue)NullableObject.getValue(actual.getValue())).getDataType();
            // Types are compared by reference, so the actual value must report the very same
            // DataType instance as the formal.
            if (actualType != formalType)
            {
                throw CastException.withMessage(CharBuffer.join9("Incorrect parameter type for method '", method.getName(), "' parameter '", formal.getName(), "': formal type = ", formalType.getName(), ", actual type = ", actualType.getName(), "."));
            }

        }

        // The caller's list is stored as given, in the caller's order, not rebuilt in formal
        // order.
        return DataMethodCall.createCall(method, actualParameters);
    }

    /**
     * @return A value for the method property from this instance.
     */
    public final DataMethod getMethod()
    {
        return (DataMethod)CheckProperty.isDefined(this, "method", this.method_);
    }

    /**
     * @return A value for the parameters property from this instance.
     */
    public final ParameterList getParameters()
    {
        return (ParameterList)CheckProperty.isDefined(this, "parameters", this.parameters_);
    }

    /**
     * Set the method property for this instance.
     * @param method A value for the method property for this instance.
     */
    public final void setMethod(final DataMethod method)
    {
        this.method_ = method;
    }

    /**
     * Set the parameters property for this instance.
     * @param parameters A value for the parameters property for this instance.
     */
    public final void setParameters(final ParameterList parameters)
    {
        this.parameters_ = parameters;
    }

    private static DataMethodCall createCall(DataMethod m, ParameterList parms)
    {
        DataMethodCall result = new DataMethodCall();
        result.setMethod(m);
        result.setParameters(parms);
        return result;
    }

    public DataMethodCall()
    {
    }

    private DataMethod method_;
    private ParameterList parameters_;
}
