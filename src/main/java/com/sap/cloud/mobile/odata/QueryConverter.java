package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.NullableObject;

/**
 * Holds information needed to convert one query to another.
 */
public class QueryConverter {

  private String sourceType_ = "source";

  private String targetType_ = "target";

  /**
   * The default is the shared immutable empty map, so every property lookup fails until a map is
   * set.
   */
  private PropertyPathMap propertyMap_ = PropertyPathMap.empty;

  public DataValue convertDataValue(DataValue value) {
    if(value == null)
      return null;

    // A bare property must have a mapping; an unmapped name throws instead of passing through.
    if(value instanceof Property) {
      Property path = (Property) value;
      PropertyPath target = getPropertyMap().get(path.getName());
      if(target == null) {
        throw DataQueryException.withMessage(CharBuffer.join7(
          "Cannot map ", getSourceType(), " property '", path.getName(), "' to a ",
          getTargetType(), " property."));
      }
      // The mapped PropertyPath replaces the Property, so the result type may differ from the
      // input.
      return target;
    }

    if(value instanceof DataPath) {
      DataPath path = (DataPath) value;
      Property sourceRoot = path.getRootProperty();
      // A path with an unmapped or missing root is returned unchanged rather than rejected.
      if (sourceRoot != null) {
        PropertyPath target = getPropertyMap().get(sourceRoot.getName());
        if(target != null)
          path = path.changeRoot(target.toPath());
      }
      return path;
    }

    if(value instanceof QueryFilter) {
      QueryFilter filter = (QueryFilter) value;
      // A filter is rebuilt around its converted value; the source filter is never modified.
      return _new1((DataValue) NullableObject.getValue(convertDataValue(filter.getValue())));
    }

    if(value instanceof QueryFunctionCall) {
      QueryFunctionCall call = (QueryFunctionCall) value;
      DataValueList sourceArguments = call.getCallArguments();
      DataValueList targetArguments = new DataValueList(sourceArguments.length());
      for(int i = 0, n = sourceArguments.length(); i < n; ++i)
        targetArguments.addNullable(convertDataValue(sourceArguments.get(i)));
      return new QueryFunctionCall(call.getQueryFunction(), targetArguments);
    }

    if(value instanceof QueryOperatorCall) {
      QueryOperatorCall call = (QueryOperatorCall) value;
      DataValueList sourceArguments = call.getCallArguments();
      DataValueList targetArguments = new DataValueList(sourceArguments.length());
      for(int i = 0, n = sourceArguments.length(); i < n; ++i)
        targetArguments.addNullable(convertDataValue(sourceArguments.get(i)));
      return new QueryOperatorCall(call.getQueryOperator(), targetArguments);
    }

    // Literals and other values not listed above are returned as they are.
    return value;
  }

  /**
   * Converts a query filter from one query to another.
   * <p>
   * The function maps property names using the property map of the converter.
   * If there is no target property mapped to a property in the source query,
   * the DataQueryException is thrown.
   *
   * @param value the query filter to convert from one query to another.
   * @return the converted query filter.
   */
  public QueryFilter convertQueryFilter(QueryFilter value) {
    return Any_asNullable_data_QueryFilter.cast(convertDataValue(value));
  }

  public QueryValue convertQueryValue(QueryValue value) {
    // Fails when the converted value is null, which happens only for a null unwrapped value.
    return QueryValue.wrap((DataValue) NullableObject.getValue(convertDataValue(value.unwrap())));
  }

  public SortItem convertSortItem(SortItem value) {
    return _new2(convertQueryValue(value.getValue()), value.getOrder());
  }

  public SortItemList convertSortItems(SortItemList value) {
    SortItemList result = null;
    // A null list stays null instead of becoming an empty list.
    if(value != null) {
      result = new SortItemList();
      for(int i = 0, n = value.length(); i < n; ++i)
        result.add(convertSortItem(value.get(i)));
    }

    return result;
  }

  /**
   * Gets the value of the <b>propertyMap</b> property.
   *
   * @return The value of the <b>propertyMap</b> property.
   */
  public final PropertyPathMap getPropertyMap() {
    return propertyMap_;
  }

  /**
   * Gets the value of the <b>sourceType</b> property.
   *
   * @return The value of the <b>sourceType</b> property.
   */
  public final String getSourceType() {
    return sourceType_;
  }

  /**
   * Gets the value of the <b>targetType</b> property.
   *
   * @return The value of the <b>targetType</b> property.
   */
  public final String getTargetType() {
    return targetType_;
  }

  /**
   * Sets the value of the <b>propertyMap</b> property.
   * <p>
   * By default, the property map is empty. When converting a query filter, the property
   * names used in the filter are converted to the target type.
   * <p>
   * This is a many-to-one map, which means that more than one property in the source may
   * be mapped to the same target property.
   *
   * @param newValue - the new property value.
   */
  public final void setPropertyMap(final PropertyPathMap newValue) {
    propertyMap_ = newValue;
  }

  /**
   * Sets the value of the <b>sourceType</b> property.
   *
   * @param newValue - the new property value.
   */
  public final void setSourceType(final String newValue) {
    sourceType_ = newValue;
  }

  /**
   * Sets the value of the <b>targetType</b> property.
   *
   * @param newValue - the new property value.
   */
  public final void setTargetType(final String newValue) {
    targetType_ = newValue;
  }

  private static QueryFilter _new1(final DataValue value) {
    QueryFilter struct = new QueryFilter();

    struct.setValue(value);
    return struct;
  }

  private static SortItem _new2(final QueryValue value, final SortOrder order) {
    SortItem struct = new SortItem();

    struct.setValue(value);
    struct.setOrder(order);
    return struct;
  }
}
