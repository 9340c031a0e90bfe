package com.sap.cloud.mobile.foundation.common;

import android.content.Context;

import java.util.HashMap;

import javax.crypto.Cipher;

/**
 *  Utility for database password and encryption key management.
 */
public class EncryptionUtil {
    /**
     * Application context, set by {@link #initialize(Context)}.
     */
    private static Context appContext;

    /**
     * Keyed by alias; entries are added by getInstance and removed only by delete.
     */
    private static HashMap<String, EncryptionHelper> helperMap = new HashMap<>();

    private EncryptionUtil() {
    }

    /**
     * Initialize the component.
     *
     * @param applicationContext   a context whose application context is kept.
     */
    public synchronized static void initialize(Context applicationContext) {
        // Only the application context is kept, so the static field does not hold on to an
        // Activity passed by the caller.
        appContext = applicationContext.getApplicationContext();
    }

    public synchronized static byte[] getEncryptionKey(String alias) throws EncryptionError {
        return getInstance(alias).getEncryptionKey();
    }

    /**
     * Return the decrypted encryption key protected with the user passcode.
     * <p>
     * To prevent leakage, the passcode should be stored in a char array and cleared as soon as the
     * call to this function is complete.
     * @param alias
     * @param passcode User passcode
     * @return The decrypted encryption key
     * @throws EncryptionError
     */
    public synchronized static byte[] getEncryptionKey(String alias, char[] passcode) throws EncryptionError {
        // The true argument is passed through to the helper unchanged; its meaning is defined by
        // the helper.
        return getInstance(alias).getEncryptionKey(passcode, true);
    }

    /**
     * Returns the encryption key using already unlocked cipher.
     * Used by biometrics
     *
     * @param alias
     * @param passcode
     * @param unlockedCipher
     * @return
     * @throws EncryptionError
     */
    public synchronized static byte[] getEncryptionKey(String alias, char[] passcode, Cipher unlockedCipher) throws EncryptionError {
        return getInstance(alias).getEncryptionKey(passcode, unlockedCipher);
    }

    /**
     * Returns the encryption key using already unlocked cipher.
     * Used by biometrics
     *
     * @param alias
     * @param unlockedCipher
     * @return encryption key for the provided alias
     * @throws EncryptionError
     */
    public synchronized static byte[] getEncryptionKey(String alias, Cipher unlockedCipher) throws EncryptionError {
        return getInstance(alias).getEncryptionKey(unlockedCipher);
    }

    /**
     * Changes the user passcode based on the old user passcode.
     * <p>
     * Passcode policy performed by user interaction layer.
     *
     * @param alias
     * @param oldPasscode
     * @param newPasscode
     * @throws EncryptionError
     */
    public synchronized static void changePasscode(String alias, char[] oldPasscode, char[] newPasscode) throws EncryptionError {
        getInstance(alias).changePasscode(oldPasscode, newPasscode);
    }

    /**
     * Enable user passcode protection for the given alias.
     * Passcode policy performed by user interaction layer.
     *
     * @param alias
     * @param passcode User-entered passcode, be sure to clear ASAP.
     * @throws EncryptionError
     */
    public synchronized static void enablePasscode(String alias, char[] passcode) throws EncryptionError {
        getInstance(alias).enablePasscode(passcode, true);
    }



    /**
     * Enables the biometrics for the given alias.
     *
     * @param alias
     * @param passcode User-entered passcode, be sure to clear ASAP.
     * @param unlockedSymCipher Unlocked cipher
     * @throws EncryptionError
     */
    public synchronized static void enableBiometric(String alias, char[] passcode, Cipher unlockedSymCipher) throws EncryptionError {
        getInstance(alias).enableBiometric(passcode, unlockedSymCipher);
    }

    /**
     * Disable the current passcode.
     *
     * @param alias
     * @param passcode User-entered passcode, be sure to clear ASAP.
     * @throws EncryptionError
     */
    public static synchronized void disablePasscode(String alias, char[] passcode) throws EncryptionError {
        getInstance(alias).disablePasscode(passcode);
    }

    /**
     * Disables the passcode with biometric protected cipher.
     * @param alias
     * @param unlockedCipher
     * @throws EncryptionError
     */
    public static synchronized void disablePasscode(String alias, Cipher unlockedCipher) throws EncryptionError {
        getInstance(alias).disablePasscode(unlockedCipher);
    }

    /**
     * Disable current passcode as a biometrics option.
     *
     * @param alias
     * @param passcode
     * @throws EncryptionError
     */
    public static synchronized void disableBiometric(String alias, char[] passcode) throws EncryptionError {
        getInstance(alias).disableBiometric(passcode);
    }

    /**
     * Change the iteration count used to derive the encryption key.
     * <p>
     * Use getIterationCount() to acquire the current count.
     * @param alias
     * @param passcode
     * @param iterationCount
     * @throws EncryptionError
     */
    public synchronized static void changeIterationCount(String alias, char[] passcode, int iterationCount) throws EncryptionError {
        getInstance(alias).changeIterationCount(passcode, iterationCount);
    }

    /**
     * Deletes the stored secrets and security state for the given alias and forgets its helper.
     *
     * @throws EncryptionError
     */
    public synchronized static void delete(String alias) throws EncryptionError {
        // The helper is asked to delete first; if that throws, the map entry stays and a later
        // call reuses the same helper.
        getInstance(alias).delete();
        // Forgetting the helper makes the next call for this alias build a fresh one.
        helperMap.remove(alias);
    }

    public synchronized static Cipher getCipher(String alias) throws EncryptionError{
        return getInstance(alias).getCipher();
    }

    public synchronized static EncryptionState getState(String alias) {
        // This check repeats the one in getInstance, so the empty-alias result is the same either
        // way.
        if (alias.isEmpty()) {
            throw new IllegalArgumentException("Empty alias.");
        }
        return getInstance(alias).getCurrentState();
    }

    /**
     * Every public entry point goes through here; all of them are synchronized on the class, so
     * the check-then-put on helperMap never races with another call.
     */
    private synchronized static EncryptionHelper getInstance(String alias) {
        // An empty alias is rejected before the context check, so an empty alias fails with
        // IllegalArgumentException even when initialize has not been called.
        if (alias.isEmpty()) {
            throw new IllegalArgumentException("Empty alias.");
        }
        // Without initialize there is no context to build a helper from; the call fails instead of
        // caching a helper with a null context.
        if (appContext == null) {
            throw new IllegalStateException("Null context, call EncryptionUtil.initialize(Context).");
        }
        // One helper per alias is created lazily and then reused, so repeated calls for the same
        // alias share one helper's state.
        if (!aliasExists(alias)) {
            helperMap.put(alias, new EncryptionHelper((appContext), alias));
        }
        return helperMap.get(alias);
    }

    private synchronized static boolean aliasExists(String alias) {
        return helperMap.containsKey(alias);
    }

    static void newEncryptionUtil() {
        new EncryptionUtil();
    }

    /**
     * After this, every call that needs a helper throws IllegalStateException until initialize is
     * called again; helpers already in the map are kept.
     */
    static void resetContext() {
        appContext = null;
    }

    /**
     * Unlike the public methods this is not synchronized itself, but getInstance is, so the map
     * access is still guarded.
     */
    static void deleteKeyStoreEntry(String alias) throws EncryptionError {
        getInstance(alias).deleteKeyStoreEntry();
    }

    static int getIterationCount(String alias) {
        return getInstance(alias).getIterationCount();
    }
}
