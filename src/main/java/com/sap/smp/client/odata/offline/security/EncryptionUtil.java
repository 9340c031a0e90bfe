/*
 * Static entry point that hands out keys by alias. initialize must run first to store the
 * application context. getEncryptionKey then creates or reuses one EncryptionHelper per name and
 * asks it for that alias's key. All methods synchronize on the class, so the map and the context
 * are read and written under one lock.
 */
package com.sap.smp.client.odata.offline.security;

import android.content.Context;

import java.util.HashMap;

public class EncryptionUtil {
  private static Context appContext;
  /**
   * One helper per alias, created on first use and kept for the life of the process.
   */
  private static HashMap<String, EncryptionHelper> helperMap = new HashMap<>();

  private EncryptionUtil() {
  }

  public static synchronized void initialize(Context context) {
    // Keeps the application context, not the passed one, so an activity is not retained.
    appContext = context.getApplicationContext();
  }

  public static synchronized byte[] getEncryptionKey(String name) throws EncryptionError {
    return getInstance(name).getEncryptionKey();
  }

  /**
   * Checks come in order: an empty name throws IllegalArgumentException, then a missing context
   * throws IllegalStateException.
   */
  private static synchronized EncryptionHelper getInstance(String name) {
    if (name.isEmpty())
      throw new IllegalArgumentException("Empty alias.");

    if (appContext == null)
      throw new IllegalStateException("Null context, call EncryptionUtil.initialize(Context).");

    if (!aliasExists(name))
      helperMap.put(name, new EncryptionHelper(appContext, name));

    return helperMap.get(name);
  }

  private static synchronized boolean aliasExists(String name) {
    return helperMap.containsKey(name);
  }
}
