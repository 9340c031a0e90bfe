package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.StringFunction;

/**
 * Represents an alias for a query value, entity set, or entity type that can be
 * referenced within a query-hierarchy.
 */
public class QueryAlias extends DataValue {

  /**
   * Defaults to the empty string until setAlias is called.
   */
  private String alias_ = "";

  /**
   * Gets the value of the <b>alias</b> property.
   *
   * @return The value of the <b>alias</b> property.
   */
  public final String getAlias() {
    return alias_;
  }

  /**
   * Gets the data type of the value.
   *
   * @return the value's data type.
   */
  @Override
  public DataType getDataType() {
    return QueryDataType.QUERY_ALIAS;
  }

  /**
   * Sets the value of the <b>alias</b> property.
   *
   * @param newValue - REQUIRED. The new property value.
   */
  public final void setAlias(final String newValue) {
    alias_ = newValue;
  }

  /**
   * Returns a JSON string representation of the object.
   */
  @Override
  public String toString() {

    // The alias goes through toJSON, so quotes and control characters are escaped inside the JSON
    // output.
    return CharBuffer.join3(
      "{\"@type\":\"QueryAlias\",\"alias\":",
      StringFunction.toJSON(getAlias()),
      "}"
    );
  }
}
