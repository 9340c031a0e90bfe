package com.sap.cloud.mobile.odata.core;

/**
 * Abstract base class for comparers that can be used for ordered collections.
 */
public abstract class Comparer {
  /**
  * Compare two elements.
  * @param left The left element to compare.
  * @param right The right element to compare.
  * @return Negative integer iff <code>left < right</code>, zero iff <code>left == right</code>, or positive iff <code>left > right</code>.
  */
  public abstract int compare(Object left, Object right);

  /**
   * Comparer used for unordered collections.
  */
  public static final Comparer undefined = new UndefinedComparer();
}
