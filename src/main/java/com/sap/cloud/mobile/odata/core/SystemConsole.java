package com.sap.cloud.mobile.odata.core;

import java.io.Console;

/**
 * {@code SystemConsole} is a way to read and write an interactive character-based console.
 */
public abstract class SystemConsole {

  /**
   * Reads a line from the console.  Throws a {@link UndefinedException} if no interactive console is available.
   */
  public static String readLine() {
    Console con = System.console();
    if (con == null) {
      throw UndefinedException.withMessage("SystemConsole.readLine() is unavailable.");
    }
    return con.readLine();
  }

  /**
   * Reads a password from the console.  Throws a {@link UndefinedException} if no interactive console is available.
   */
  public static String readPassword() {
    Console con = System.console();
    if (con == null) {
      throw UndefinedException.withMessage("SystemConsole.readPassword() is unavailable.");
    }
    // The password comes back as an immutable String, so it cannot be wiped from memory
    // afterwards.
    return new String(con.readPassword());
  }

  /**
   * Writes a fragment to standard error and flushes it.
   */
  public static void write(
    final String fragment)
  {
    // Output goes to standard error, not standard output.
    System.err.print(fragment);
    System.err.flush();
  }

  /**
   * Writes a line to standard error (that is, terminates after appending a line feed).
   */
  public static void writeLine(
    final String line)
  {
    write(CharBuffer.join2(line, "\n"));
  }

}
