package com.sap.cloud.mobile.odata;

/**
 * Query argument that is a type constraint.
 */
public class QueryType extends DataValue {
    public QueryType() {
    }

    /**
     * Returns the type handler identifying this class to the data interchange system.
     */
    @Override
    public DataType getDataType() {
        // The data type reported is the constraint's own type, not a type standing for QueryType.
        return getType();
    }

    /**
     * Type of instances for this type constraint.
     */
    private final DataType getType() {
        // Fails through CheckProperty when no type has been set, for example on an instance built
        // with the public no-argument constructor.
        return (DataType) com.sap.cloud.mobile.odata.core.CheckProperty.isDefined(this, "_type", type_);
    }

    public static QueryType of(final DataType type) {
        return create(type);
    }

    @Override
    public String toString() {
        // Produces JSON of the form {"@type":"QueryType","type":"..."}; the type text is not
        // escaped.
        return com.sap.cloud.mobile.odata.core.CharBuffer.join2(com.sap.cloud.mobile.odata.core.CharBuffer.join2("{\"@type\":\"QueryType\",\"type\":\"", com.sap.cloud.mobile.odata.core.ObjectFunction.toString(getDataType())), "\"}");
    }

    private DataType type_;

    private static QueryType create(final DataType type) {
        final QueryType result = new QueryType();
        result.type_ = type;
        return result;
    }
}
