package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.ObjectFunction;

/**
 * One expansion request: a path to expand, plus an optional query applied to the expanded value.
 */
public class ExpandItem {

  /**
   * Returns the path to expand.
   */
  public final DataPath getPath() {
    // Reading the path before it has been set goes through CheckProperty.isDefined, which guards
    // the unset field.
    return (DataPath) CheckProperty.isDefined(this, "path", path_);
  }

  /**
   * Returns the query to apply to the resulting expanded value.
   */
  public final DataQuery getQuery() {
    return query_;
  }

  /**
   * Returns the query to apply to the resulting expanded value, creating it if absent.
   */
  public DataQuery getRequiredQuery() {
    // The query is created lazily and stored, so later calls return the same DataQuery instance.
    DataQuery result = getQuery();
    if (result == null) {
      result = new DataQuery();
      setQuery(result);
    }
    return result;
  }

  final boolean getTrackChanges() {
    return trackChanges_;
  }

  /**
   * Returns whether the expanded property value is hidden.
   *
   * @return The current status of the flag.
   */
  public final boolean isHidden() {
    return isHidden_;
  }

  /**
   * Creates an expand item for the specified property path.
   *
   * @param propertyPath to expand.
   */
  public static ExpandItem of(PropertyPath propertyPath) {
    return newExpandItem(propertyPath.toPath());
  }

  /**
   * Sets whether the expanded property value is hidden.
   *
   * @param flag Flag set to `true` to hide the expanded value.
   */
  public final void setHidden(boolean flag) {
    isHidden_ = flag;
  }

  /**
   * Sets the path to expand.
   *
   * @param path to set.
   */
  public final void setPath(DataPath path) {
    path_ = path;
  }

  /**
   * Sets the query to apply to the resulting expanded value.
   */
  public final void setQuery(DataQuery query) {
    query_ = query;
  }

  final void setTrackChanges(boolean flag) {
    trackChanges_ = flag;
  }

  /**
   * Converts a property path to a Property.
   *
   * @return optionally the simple property.
   */
  public Property toProperty() {
    DataPath path = getPath();
    // Only a path with no parent counts as a simple property; any nested path yields null.
    return path.getParentPath() == null ? path.getDefinedProperty() : null;
  }

  /**
   * Converts a property path to a Property.
   *
   * @return the simple property.
   * @throws DataQueryException if path is not simple.
   */
  public Property toRequiredProperty() {
    Property result = toProperty();
    if (result == null) {
      // A nested path has no single Property, so this throws instead of returning null.
      throw DataQueryException.withMessage(CharBuffer.join2(
          "Expand item does not reference a simple property path: ",
          ObjectFunction.toString(this)));
    }
    return result;
  }

  /**
   * Returns a string representation of this expand item.
   *
   * @return String representing item.
   */
  @Override
  public String toString() {
    AnyMap result = new AnyMap();
    result.set("@type", StringValue.of("ExpandItem"));
    result.set("path", StringValue.of(getPath().toString()));
    DataQuery query = getQuery();
    if (query != null) {
      result.set("query", StringValue.of(query.toString()));
    }
    return result.toString();
  }

  /**
   * Replaces any existing query and returns this item, so calls can be chained.
   */
  public ExpandItem withQuery(DataQuery query) {
    setQuery(query);
    return this;
  }

  private static ExpandItem newExpandItem(DataPath path) {
    ExpandItem record = new ExpandItem();
    record.setPath(path);
    return record;
  }

  private DataPath path_;
  private DataQuery query_;
  private boolean trackChanges_ = false;
  private boolean isHidden_ = false;
}
