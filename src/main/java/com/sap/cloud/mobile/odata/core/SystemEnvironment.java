package com.sap.cloud.mobile.odata.core;

/**
 * {@code SystemEnvironment} exposes environment variables and system properties as strings.
 */
public abstract class SystemEnvironment {

  /**
   * Returns the {@code boolean} value of the name, or {@code false} if it is not set.
   */
  public static boolean getBoolean(
    final String name)
  {
    return getBoolean(name, false);
  }

  /**
   * Returns the {@code boolean} value of the name, or {@code def} if it is not set.
   */
  public static boolean getBoolean(
    final String name,
    final boolean def)
  {
    String s = getString(name, def ? "true" : "false");
    // Only the exact, case-sensitive text "true" counts as true; "TRUE" or "1" gives false even
    // when def is true.
    return StringOperator.equal(s, "true");
  }

  /**
   * Returns the name of the implementation language.  The result is one of
   * <ul>
   *   <li>{@code "Java"}</li>
   *   <li>{@code "C#"}</li>
   *   <li>{@code "JavaScript"}</li>
   *   <li>{@code "Objective-C"}</li>
   *   <li>{@code "Swift"}</li>
   * </ul>
   */
  public static String getLanguage() {
    if (SystemEnvironment.isJava()) {
      return "Java";
    } else if (SystemEnvironment.isCSharp()) {
      return "C#";
    } else if (SystemEnvironment.isJavaScript()) {
      return "JavaScript";
    } else if (SystemEnvironment.isObjectiveC()) {
      return "Objective-C";
    } else if (SystemEnvironment.isSwift()) {
      return "Swift";
    } else {
      throw new UndefinedException();
    }
  }

  /**
   * Returns the string value of the name, or "" if it is not set.
   */
  public static String getString(
    final String name)
  {
    return getString(name, "");
  }

  /**
   * Returns the string value of the name (environment variable first, then system property), or {@code def} if it is not set.
   */
  public static String getString(
    final String name,
    final String def)
  {
    // An environment variable takes precedence over a system property of the same name.
    String s = System.getenv(name);
    if (s == null) {
      s = System.getProperty(name);
    }
    return StringDefault.ifNull(s, def);
  }

  public static boolean isCSharp() {
    return false;
  }

  public static boolean isJava() {
    // This build always reports Java, so getLanguage never reaches the other branches.
    return true;
  }

  public static boolean isJavaScript() {
    return false;
  }

  public static boolean isObjectiveC() {
    return false;
  }

  public static boolean isSwift() {
    return false;
  }

}
