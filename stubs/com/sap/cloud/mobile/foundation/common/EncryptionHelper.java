// Stand-in for the SAP mobile SDK's EncryptionHelper (not served by any registry): makes and keeps
// the encryption key of one alias for EncryptionUtil. The key is 32 random bytes, kept in the app's
// private preferences encrypted (AES/GCM) with a wrapping key: the Android key store's where the
// device has one, else (a host without it, such as a test host) a software key kept beside it.
// With a passcode enabled the key is encrypted with a key derived from the passcode (PBKDF2) instead.
// Biometric protection is not available in this stand-in.
package com.sap.cloud.mobile.foundation.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

class EncryptionHelper {
    private static final String PREFERENCES = "com.sap.cloud.mobile.foundation.encryption";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int KEY_LENGTH = 32;
    private static final int IV_LENGTH = 12;
    private static final int SALT_LENGTH = 32;
    private static final int TAG_BITS = 128;
    private static final int DEFAULT_ITERATION_COUNT = 10000;
    private static final int MIN_ITERATION_COUNT = 1000;

    private final SharedPreferences preferences;
    private final String alias;

    EncryptionHelper(Context context, String alias) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.alias = alias;
    }

    EncryptionState getCurrentState() {
        return EncryptionState.valueOf(preferences.getString(alias + ".state", EncryptionState.INIT.name()));
    }

    int getIterationCount() {
        return preferences.getInt(alias + ".iterations", DEFAULT_ITERATION_COUNT);
    }

    /**
     * The key of an alias without passcode; made on the first call.
     */
    byte[] getEncryptionKey() throws EncryptionError {
        switch (getCurrentState()) {
            case INIT:
                byte[] key = random(KEY_LENGTH);
                store(EncryptionState.NO_PASSCODE, encrypt(wrappingKey(true), key), null);
                return key;
            case NO_PASSCODE:
                return decrypt(wrappingKey(false), stored());
            default:
                throw new EncryptionError("The key of " + alias + " is protected by a passcode.");
        }
    }

    byte[] getEncryptionKey(char[] passcode, boolean createIfMissing) throws EncryptionError {
        EncryptionState state = getCurrentState();
        if (state == EncryptionState.INIT && createIfMissing) {
            byte[] key = random(KEY_LENGTH);
            storeWithPasscode(key, passcode, getIterationCount());
            return key;
        }
        if (state != EncryptionState.PASSCODE_ONLY) {
            throw new EncryptionError("The key of " + alias + " is not protected by a passcode.");
        }
        return decrypt(passcodeKey(passcode, salt(), getIterationCount()), stored());
    }

    byte[] getEncryptionKey(char[] passcode, Cipher unlockedCipher) throws EncryptionError {
        throw biometricNotAvailable();
    }

    byte[] getEncryptionKey(Cipher unlockedCipher) throws EncryptionError {
        throw biometricNotAvailable();
    }

    Cipher getCipher() throws EncryptionError {
        throw biometricNotAvailable();
    }

    void enablePasscode(char[] passcode, boolean createIfMissing) throws EncryptionError {
        byte[] key = getCurrentState() == EncryptionState.INIT && createIfMissing ? random(KEY_LENGTH) : getEncryptionKey();
        storeWithPasscode(key, passcode, getIterationCount());
    }

    void changePasscode(char[] oldPasscode, char[] newPasscode) throws EncryptionError {
        storeWithPasscode(getEncryptionKey(oldPasscode, false), newPasscode, getIterationCount());
    }

    void disablePasscode(char[] passcode) throws EncryptionError {
        byte[] key = getEncryptionKey(passcode, false);
        store(EncryptionState.NO_PASSCODE, encrypt(wrappingKey(true), key), null);
    }

    void disablePasscode(Cipher unlockedCipher) throws EncryptionError {
        throw biometricNotAvailable();
    }

    void enableBiometric(char[] passcode, Cipher unlockedCipher) throws EncryptionError {
        throw biometricNotAvailable();
    }

    void disableBiometric(char[] passcode) throws EncryptionError {
        throw biometricNotAvailable();
    }

    void changeIterationCount(char[] passcode, int iterationCount) throws EncryptionError {
        if (iterationCount < MIN_ITERATION_COUNT) {
            throw new EncryptionError("Iteration count below " + MIN_ITERATION_COUNT + ".");
        }
        storeWithPasscode(getEncryptionKey(passcode, false), passcode, iterationCount);
    }

    /**
     * Forgets the alias's key and its wrapping key.
     */
    void delete() throws EncryptionError {
        preferences.edit().remove(alias + ".state").remove(alias + ".key").remove(alias + ".salt")
                .remove(alias + ".iterations").remove(alias + ".wrap").apply();
        deleteKeyStoreEntry();
    }

    void deleteKeyStoreEntry() throws EncryptionError {
        KeyStore keyStore = androidKeyStore();
        if (keyStore == null) {
            preferences.edit().remove(alias + ".wrap").apply();
            return;
        }
        try {
            keyStore.deleteEntry(alias);
        } catch (GeneralSecurityException e) {
            throw new EncryptionError("Failed to delete the key store entry of " + alias + ".", e);
        }
    }

    private void storeWithPasscode(byte[] key, char[] passcode, int iterationCount) throws EncryptionError {
        byte[] salt = random(SALT_LENGTH);
        store(EncryptionState.PASSCODE_ONLY, encrypt(passcodeKey(passcode, salt, iterationCount), key), salt);
        preferences.edit().putInt(alias + ".iterations", iterationCount).apply();
    }

    private void store(EncryptionState state, byte[] encryptedKey, byte[] salt) {
        SharedPreferences.Editor editor = preferences.edit()
                .putString(alias + ".state", state.name())
                .putString(alias + ".key", Base64.encodeToString(encryptedKey, Base64.NO_WRAP));
        if (salt != null) {
            editor.putString(alias + ".salt", Base64.encodeToString(salt, Base64.NO_WRAP));
        } else {
            editor.remove(alias + ".salt");
        }
        editor.apply();
    }

    private byte[] stored() throws EncryptionError {
        String value = preferences.getString(alias + ".key", null);
        if (value == null) {
            throw new EncryptionError("No key stored for " + alias + ".");
        }
        return Base64.decode(value, Base64.NO_WRAP);
    }

    private byte[] salt() throws EncryptionError {
        String value = preferences.getString(alias + ".salt", null);
        if (value == null) {
            throw new EncryptionError("No passcode salt stored for " + alias + ".");
        }
        return Base64.decode(value, Base64.NO_WRAP);
    }

    private static SecretKey passcodeKey(char[] passcode, byte[] salt, int iterationCount) throws EncryptionError {
        try {
            PBEKeySpec spec = new PBEKeySpec(passcode, salt, iterationCount, KEY_LENGTH * 8);
            byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            spec.clearPassword();
            return new SecretKeySpec(derived, "AES");
        } catch (GeneralSecurityException e) {
            throw new EncryptionError("Failed to derive the passcode key.", e);
        }
    }

    /**
     * The wrapping key of the alias: the Android key store's entry, or where the host has no Android key
     * store, a software key kept in the preferences.
     */
    private SecretKey wrappingKey(boolean create) throws EncryptionError {
        KeyStore keyStore = androidKeyStore();
        try {
            if (keyStore == null) {
                String value = preferences.getString(alias + ".wrap", null);
                if (value == null) {
                    if (!create) {
                        throw new EncryptionError("The wrapping key of " + alias + " is missing.");
                    }
                    byte[] wrap = random(KEY_LENGTH);
                    preferences.edit().putString(alias + ".wrap", Base64.encodeToString(wrap, Base64.NO_WRAP)).apply();
                    return new SecretKeySpec(wrap, "AES");
                }
                return new SecretKeySpec(Base64.decode(value, Base64.NO_WRAP), "AES");
            }
            if (keyStore.containsAlias(alias)) {
                return (SecretKey) keyStore.getKey(alias, null);
            }
            if (!create) {
                throw new EncryptionError("The key store entry of " + alias + " is missing.");
            }
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            generator.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(KEY_LENGTH * 8)
                    .build());
            return generator.generateKey();
        } catch (GeneralSecurityException e) {
            throw new EncryptionError("Failed to get the wrapping key of " + alias + ".", e);
        }
    }

    private static KeyStore androidKeyStore() {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            return keyStore;
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] encrypt(SecretKey key, byte[] data) throws EncryptionError {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] iv = cipher.getIV();
            byte[] encrypted = cipher.doFinal(data);
            return ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array();
        } catch (GeneralSecurityException e) {
            throw new EncryptionError("Failed to encrypt the key.", e);
        }
    }

    private static byte[] decrypt(SecretKey key, byte[] data) throws EncryptionError {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            return cipher.doFinal(Arrays.copyOfRange(data, IV_LENGTH, data.length));
        } catch (GeneralSecurityException e) {
            throw new EncryptionError("Failed to decrypt the key.", e);
        }
    }

    private static byte[] random(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    private static EncryptionError biometricNotAvailable() {
        return new EncryptionError("Biometric protection is not available.");
    }
}
