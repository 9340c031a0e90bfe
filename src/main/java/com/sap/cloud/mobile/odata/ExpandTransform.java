package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

/**
 * Transform object for ExpandItem.
 */
public class ExpandTransform extends TransformValue {

  /**
   * Returns the expand item.
   */
  public final ExpandTransform getExpandItem() {
    // A nested expansion; it is set only by withExpand and is null otherwise.
    return expandItem_;
  }

  /**
   * Returns the filter.
   */
  public final FilterTransform getFilter() {
    // The filter on the expanded property; it is set only by withFilter and is null otherwise.
    return filter_;
  }

  /**
   * Returns the property path.
   */
  public final PropertyPath getPropertyPath() {
    // Every factory sets propertyPath_, but it could still be null if a null path was passed;
    // isDefined guards that case.
    return (PropertyPath) CheckProperty.isDefined(this, "propertyPath", propertyPath_);
  }

  /**
   * Creates a new ExpandTransform that specifies a PropertyPath to be expanded.
   *
   * @param propertyPath - specifies the name and path to the associated entity, entities or complex property to expand.
   */
  public static ExpandTransform create(PropertyPath propertyPath) {
    // A plain expansion with no nested expand and no filter.
    return newTransform(propertyPath);
  }

  /**
   * Creates a new ExpandTransform that specifies a PropertyPath to be expanded with an expand item.
   *
   * @param propertyPath - specifies the name and path to the associated entity, entities or complex property to expand.
   * @param expandItem - nested expanded item.
   */
  public static ExpandTransform withExpand(PropertyPath propertyPath, ExpandTransform expandItem) {
    // The nested expand and a filter are exclusive here: this factory sets only the nested expand.
    return newTransformWithExpand(propertyPath, expandItem);
  }

  /**
   * Creates a new ExpandTransform that specifies a PropertyPath to be expanded with a filter.
   *
   * @param propertyPath - specifies the name and path to the associated entity, entities or complex property to expand.
   * @param filter - filter to be applied to the expanded property.
   */
  public static ExpandTransform withFilter(PropertyPath propertyPath, FilterTransform filter) {
    // This factory sets only the filter, leaving the nested expand null.
    return newTransformWithFilter(propertyPath, filter);
  }

  // Support.

  private ExpandTransform() {

  }

  /**
   * The constructor is private, so these factories are the only way to build an instance.
   */
  private static ExpandTransform newTransform(PropertyPath propertyPath) {
    ExpandTransform expandItem = new ExpandTransform();
    expandItem.propertyPath_ = propertyPath;
    return expandItem;
  }

  private static ExpandTransform newTransformWithExpand(PropertyPath propertyPath, ExpandTransform expandItem) {
    ExpandTransform expand = new ExpandTransform();
    expand.propertyPath_ = propertyPath;
    expand.expandItem_ = expandItem;
    return expand;
  }

  private static ExpandTransform newTransformWithFilter(PropertyPath propertyPath, FilterTransform filter) {
    ExpandTransform expandItem = new ExpandTransform();
    expandItem.propertyPath_ = propertyPath;
    expandItem.filter_ = filter;
    return expandItem;
  }

  private PropertyPath propertyPath_;
  private ExpandTransform expandItem_;
  private FilterTransform filter_;

}
