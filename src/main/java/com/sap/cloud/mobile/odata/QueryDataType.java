package com.sap.cloud.mobile.odata;

/**
 * The data types for queries.
 */
abstract class QueryDataType {

  /**
   * The DataType for the QueryAlias data value.
   */
  final public static DataType QUERY_ALIAS = DataType.newType(64, "QueryAlias");

  /**
   * The DataType for the QueryFilter data value.
   */
  final public static DataType QUERY_FILTER = DataType.newType(65, "QueryFilter");

  /**
   * The DataType for the QueryFunctionCall data value.
   */
  final public static DataType QUERY_FUNCTION_CALL = DataType.newType(66, "QueryFunctionCall");

  /**
   * The DataType for the QueryOperatorCall data value.
   */
  final public static DataType QUERY_OPERATOR_CALL = DataType.newType(67, "QueryOperatorCall");
}
