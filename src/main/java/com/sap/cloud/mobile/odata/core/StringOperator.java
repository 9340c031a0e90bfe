package com.sap.cloud.mobile.odata.core;

/**
 * {@code StringOperator} is the closure of operators for operating on strings.
 */
public abstract class StringOperator {

  /**
   * Compares {@code relative} to {@code to} lexicographically (case-sensitively).
   * @return 0, &lt;0, or &gt;0 iff {@code relative} is equal to, comes before, or comes after {@code to}
   */
  public static int compare(
    final String relative,
    final String to)
  {
    return relative.compareTo(to);
  }

  /**
   * Compares {@code relative} to {@code to} lexicographically, ignoring case.
   * @return 0, &lt;0, or &gt;0 iff {@code relative} is equal to, comes before, or comes after {@code to}, ignoring case
   */
  public static int compareIgnoreCase(
    final String relative,
    final String to)
  {
    // Both sides are lowered with the default locale before comparing.
    return compare(StringFunction.toLowerCase(relative), StringFunction.toLowerCase(to));
  }

  /**
   * Compares {@code relative} to {@code to} by comparing their lengths and then each element in sequence.
   * @return {@code true} iff {@code relative} is exactly equal to {@code to}, case-sensitively
   */
  public static boolean equal(
    final String relative,
    final String to)
  {
    final int relativeLength = relative.length();
    final int toLength = to.length();
    // The length check is only a shortcut; compare would give the same answer.
    if (relativeLength != toLength) return false;
    return (compare(relative, to) == 0);
  }

  /**
   * Compares {@code relative} to {@code to} by comparing their lengths and then each element in sequence, ignoring case.
   * @return {@code true} iff {@code relative} is equal to {@code to}, ignoring case
   */
  public static boolean equalIgnoreCase(
    final String relative,
    final String to)
  {
    final int relativeLength = relative.length();
    final int toLength = to.length();
    // Strings whose case forms differ in length never count as equal here, even when their lowered
    // forms match.
    if (relativeLength != toLength) return false;
    return (compareIgnoreCase(relative, to) == 0);
  }

  /**
   * Compares {@code relative} to {@code to} lexicographically.
   * @return {@code true} iff {@code relative} is greater than or equal to {@code to} lexicographically (case-sensitively)
   */
  public static boolean greaterEqual(
    final String relative,
    final String to)
  {
    return (compare(relative, to) >= 0);
  }

  /**
   * Compares {@code relative} to {@code to} lexicographically.
   * @return {@code true} iff {@code relative} is greater than {@code to} lexicographically (case-sensitively)
   */
  public static boolean greaterThan(
    final String relative,
    final String to)
  {
    return (compare(relative, to) > 0);
  }

  /**
   * Compares {@code relative} to {@code to} lexicographically.
   * @return {@code true} iff {@code relative} is less than or equal to {@code to} lexicographically (case-sensitively)
   */
  public static boolean lessEqual(
    final String relative,
    final String to)
  {
    return (compare(relative, to) <= 0);
  }

  /**
   * Compares {@code relative} to {@code to} lexicographically.
   * @return {@code true} iff {@code relative} is less than {@code to} lexicographically (case-sensitively)
   */
  public static boolean lessThan(
    final String relative,
    final String to)
  {
    return (compare(relative, to) < 0);
  }

  /**
   * Compares {@code relative} to {@code to} lexicographically.
   * @return {@code true} iff {@code relative} is not equal to {@code to} (case-sensitively)
   */
  public static boolean notEqual(
    final String relative,
    final String to)
  {
    return (compare(relative, to) != 0);
  }
}
