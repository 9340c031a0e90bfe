/*
 * Keeps a per-alias random encryption key in SharedPreferences, encrypted with AES/GCM under an
 * Android Key Store key, and also has passcode-based storage where a PBKDF2 key derived from a
 * salted passcode encrypts a passcode check and a secret. Each stored item is an EncryptionData
 * holding two preference names: one for the Base64 ciphertext and one for its IV. Items tied to an
 * EncryptionState are registered in stateMap, and getCurrentState, reject and delete work from
 * that map. getCipher separately hands out an encrypt-mode cipher whose key needs user
 * authentication and whose IV is saved under its own preference.
 */
package com.sap.smp.client.odata.offline.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;

/**
 * Helper class for encrypting and decrypting.
 */
final class EncryptionHelper {
  /**
   * Pairs a ciphertext preference with its IV preference and encrypts or decrypts through them,
   * reading and writing the outer helper's sharedPreferences.
   */
  class EncryptionData {
    private String preference;
    private String ivPreference;
    /**
     * Both names, ciphertext first and then IV, so that exists and clear treat them together.
     */
    private List<String> preferenceList = new ArrayList<>();
    /**
     * Cleared after this item's own preferences, but only when this item had something stored.
     */
    private EncryptionData[] subEncryptionData;

    /**
     * @param preference SharedPreference for ciphertext; the iv is stored under the same name with an iv suffix
     * @param state Optionally registers this data for the given state. If null, the data is not tied to any state.
     * @param subEncryptionData Subordinate EncryptionData that need to be cleared together.
     */
    EncryptionData(String preference, EncryptionState state, EncryptionData... subEncryptionData) {
      this.preference = preference;
      // The varargs array is copied, so later writes to the caller's array do not change which
      // items get cleared.
      this.subEncryptionData = subEncryptionData.clone();

      // For example, preference "db_s" gives the IV name "db_s_i_v".
      this.ivPreference = getIvPreference(preference);

      preferenceList.add(this.preference);
      preferenceList.add(this.ivPreference);

      // Registering a second item for the same state replaces the first in the EnumMap.
      if (state != null)
        stateMap.put(state, this);
    }

    byte[] getIv() {
      return getPreference(ivPreference);
    }

    /**
     * With create set, a stored IV is reused and a new 12-byte one is made and saved only when
     * none exists; without it, an empty array comes back if nothing is stored.
     */
    private byte[] getIv(boolean create) {
      byte[] iv;

      if (create) {
        iv = getIv();

        // If there's no iv for the ivPreference, then create new iv.
        if (iv.length == 0) {
          iv = generateRandom(IV_LENGTH);
          saveIv(iv);
        }
      } else {
        iv = getIv();
      }

      return iv;
    }

    void saveIv(byte[] newIv) {
      savePreference(ivPreference, newIv);
    }

    /**
     * Encrypts with the Key Store key for alias and stores the ciphertext, which includes the GCM
     * tag.
     */
    private void encrypt(byte[] input) throws EncryptionError {
      try {
        Cipher cipher = getCipher(true);
        saveEncrypted(cipher.doFinal(input));
      } catch (final IllegalBlockSizeException | BadPaddingException e) {
        throw new EncryptionError("Failed to encrypt", e);
      }
    }

    private void encrypt(Key secretKey, byte[] input) throws EncryptionError {
      try {
        saveEncrypted(getCipher(secretKey, true).doFinal(input));
      } catch (final IllegalBlockSizeException | BadPaddingException e) {
        throw new EncryptionError("Failed to encrypt with a secret key.", e);
      }
    }

    /**
     * The flag selects both the mode (true means encrypt) and whether a new IV and a new Key Store
     * key may be created.
     */
    private Cipher getCipher(boolean allowGenerateIV) throws EncryptionError {
      Cipher cipher = getCipherInstance();
      byte[] iv = getIv(allowGenerateIV);

      try {
        GCMParameterSpec gcmSpec = new GCMParameterSpec(GCM_AUTHENTICATION_TAG_LENGTH, iv);
        // In encrypt mode a new AES key is generated under alias; in decrypt mode the existing
        // entry is loaded, and a missing entry raises EncryptionError.
        cipher.init(allowGenerateIV ? TRANSFORM_ENCRYPTION : TRANSFORM_DECRYPTION,
            getKeyStoreKey(false, allowGenerateIV), gcmSpec);
      } catch (final InvalidKeyException | InvalidAlgorithmParameterException e) {
        throw new EncryptionError("Failed to get AES cipher", e);
      }

      return cipher;
    }

    private Cipher getCipher(Key secretKey, boolean allowGenerateIV) throws EncryptionError {
      final Cipher cipher = getCipherInstance();
      final byte[] iv = getIv(allowGenerateIV);

      try {
        final GCMParameterSpec gcmSpec = new GCMParameterSpec(GCM_AUTHENTICATION_TAG_LENGTH, iv);

        cipher.init(allowGenerateIV ? TRANSFORM_ENCRYPTION : TRANSFORM_DECRYPTION,
            secretKey, gcmSpec);
      } catch (final InvalidKeyException | InvalidAlgorithmParameterException e) {
        throw new EncryptionError("Failed to get AES cipher with a secret key", e);
      }
      return cipher;
    }

    /**
     * Decrypts with the stored IV and the existing Key Store key under alias.
     */
    private byte[] decrypt() throws EncryptionError {
      try {
        Cipher cipher = getCipher(false);
        // A wrong key, IV or altered ciphertext fails the GCM tag check with AEADBadTagException,
        // a BadPaddingException, and so is wrapped as EncryptionError.
        return cipher.doFinal(getEncrypted());
      } catch (final IllegalBlockSizeException | BadPaddingException e) {
        throw new EncryptionError("Failed to decrypt", e);
      }
    }

    private byte[] decrypt(Key secretKey) throws EncryptionError {
      try {
        Cipher cipher = getCipher(secretKey, false);
        return cipher.doFinal(getEncrypted());
      } catch (final IllegalBlockSizeException | BadPaddingException e) {
        throw new EncryptionError("Failed to decrypt with a secret key", e);
      }
    }

    private byte[] getEncrypted() {
      return getPreference(preference);
    }

    private void saveEncrypted(byte[] encryptedByteArray) {
      savePreference(preference, encryptedByteArray);
    }

    /**
     * True when either the ciphertext or the IV preference is present, so an item with only an IV
     * still counts as existing.
     */
    boolean exists() {
      boolean exists = false;

      for (final String pref : this.preferenceList)
        if (sharedPreferences.contains(pref))
          exists = true;

      return exists;
    }

    /**
     * Removes both preferences in one edit and then clears the subordinate items.
     */
    void clear() {
      // Returning here also skips the subordinate items.
      if (!exists())
        return;

      final SharedPreferences.Editor editor = sharedPreferences.edit();

      for (final String pref : preferenceList)
        editor.remove(pref);

      editor.apply();

      for (EncryptionData subData : subEncryptionData)
        subData.clear();
    }
  }

  /**
   * Lower bound that isValid enforces, and the count verifyPasscode assumes when the stored salt
   * carries none.
   */
  static final int MIN_ITERATION_COUNT = 1000;
  static final String ALGORITHM = "AES";
  private static final String BLOCK_MODE = "GCM";
  private static final String PADDING = "NoPadding";
  private static final int TRANSFORM_ENCRYPTION = Cipher.ENCRYPT_MODE;
  private static final int TRANSFORM_DECRYPTION = Cipher.DECRYPT_MODE;
  /**
   * Evaluates to "AES/GCM/NoPadding".
   */
  static final String TRANSFORMATION = ALGORITHM + "/" + BLOCK_MODE + "/" + PADDING;
  private static final int SALT_LENGTH_IN_BYTES = 32;
  static final int IV_LENGTH = 12;
  static final int GCM_AUTHENTICATION_TAG_LENGTH = 128;
  /**
   * 32 salt bytes plus 4 bytes of big-endian iteration count, 36 in total; containsIterationCount
   * relies on this exact length.
   */
  private static final int SALT_WITH_ITERATION_LENGTH_IN_BYTES = SALT_LENGTH_IN_BYTES + 4;
  private static final int KEY_LENGTH_IN_BYTES = 32;
  /**
   * 32 bytes gives a 256-bit PBKDF2 key.
   */
  private static final int KEY_LENGTH_IN_BITS = 8 * KEY_LENGTH_IN_BYTES;
  private static final String PBKDF2_HMAC_SHA1_ALGORITHM = "PBKDF2WithHmacSHA1";

  /**
   * Each alias gets its own preferences file, for example "db_sharedPreference##".
   */
  private static final String SHARED_PREFERENCES_SUFFIX = "_sharedPreference##";
  private static final String IV_PREFERENCE_SUFFIX = "_i_v";
  private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

  private SharedPreferences sharedPreferences;
  /**
   * One Key Store instance shared by all helpers, loaded once when the class initializes.
   */
  private static KeyStore keyStore;

  private String alias;
  private String cipherAlias;

  /**
   * Preference name for the IV of the user-authenticated cipher from getCipher().
   */
  private String cipherIvPreference;

  /** A map from EncryptionState to EncryptionData for this state. */
  private EnumMap<EncryptionState, EncryptionData> stateMap = new EnumMap<>(EncryptionState.class);

  // Encryption data.

  private EncryptionData salt;
  /**
   * The bare 32-byte salt encrypted with the passcode key; verifyPasscode compares the decryption
   * against the salt.
   */
  private EncryptionData passcodeCheck;
  private EncryptionData passcodeEncryptionKey;
  private EncryptionData autoEncryptionKey;


  static {
    // A failure here becomes a RuntimeException, so the class fails to initialize and no helper
    // can be built.
    try {
      keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
      keyStore.load(null);
    } catch (final NoSuchAlgorithmException | KeyStoreException | IOException | CertificateException e) {
      throw new RuntimeException("Unexpected Exception in key store initialization", e);
    }
  }

  /**
   * Builds the preference names from alias and registers the state-tied items; an empty alias is
   * rejected before anything is created.
   */
  EncryptionHelper(Context appContext, String alias) {

    if (alias.isEmpty())
      throw new IllegalArgumentException("Empty alias.");

    this.alias = alias;

    this.cipherAlias = alias + "_cipher";

    this.cipherIvPreference = getCipherIvPreference(alias);

    // MODE_PRIVATE limits the file to this app.
    sharedPreferences = appContext.getSharedPreferences(alias + SHARED_PREFERENCES_SUFFIX, Context.MODE_PRIVATE);

    // Not tied to any state.

    salt = new EncryptionData(getSaltPreference(alias), null);
    passcodeCheck = new EncryptionData(getPasscodeCheckPreference(alias), null);

    // Registers itself as the data of the INIT state.
    new EncryptionData(getInitIvPreference(alias), EncryptionState.INIT);

    // Its presence is what makes getCurrentState report NO_PASSCODE.
    autoEncryptionKey = new EncryptionData(getAutoKeyPreference(alias), EncryptionState.NO_PASSCODE);
  }

  /**
   * Synchronized so that two first calls on the same helper cannot both generate and store
   * different keys.
   */
  synchronized byte[] getEncryptionKey() throws EncryptionError {

    byte[] encryptionKey;

    // First call: 32 random bytes are encrypted and stored; later calls decrypt and return the
    // same bytes.
    if (!autoEncryptionKey.exists()) {
      encryptionKey = generateRandom();
      autoEncryptionKey.encrypt(encryptionKey);
    } else {
      encryptionKey = autoEncryptionKey.decrypt();
    }

    return encryptionKey;
  }

  /**
   * Derives the key with the old settings to prove the passcode, decrypts the secret, then stores
   * it again encrypted with a key derived using iterationCount.
   */
  void changeIterationCount(char[] passcode, int iterationCount) throws EncryptionError {

    // Throws IllegalStateException when getCurrentState is one of the listed states.
    reject(EncryptionState.INIT, EncryptionState.NO_PASSCODE);

    if (!isValid(iterationCount))
      throw new IllegalArgumentException("Invalid iteration count, must >= " + MIN_ITERATION_COUNT + ".");

    // Verify the old passcode.
    final Key oldSecretKey = verifyPasscode(passcode);
    // Get the old encryption key.
    final byte[] decryptKey = passcodeEncryptionKey.decrypt(oldSecretKey);

    // Clear the old passcode encryption key, then save it with the new iteration count.
    passcodeEncryptionKey.clear();

    saveEncryptionKey(passcode, true, iterationCount, decryptKey);
  }

  /**
   * Clears only items registered in stateMap, so salt and passcodeCheck stay, then removes the Key
   * Store entry under alias but not cipherAlias.
   */
  void delete() throws EncryptionError {
    for (EncryptionState encryptionState : EncryptionState.values())
      getEncryptionData(encryptionState).clear();
    deleteKeyStoreEntry();
  }

  /**
   * Deleting a missing alias is not an error for the Key Store; only KeyStoreException is wrapped.
   */
  void deleteKeyStoreEntry() throws EncryptionError {
    try {
      keyStore.deleteEntry(alias);
    } catch (final KeyStoreException e) {
      throw new EncryptionError("Failed to delete Android Key Store entry." + e.getLocalizedMessage(), e);
    }
  }

  /**
   * Walks the states in declaration order and keeps the last one whose data exists, so NO_PASSCODE
   * wins over INIT, and INIT is the result when nothing is stored.
   */
  EncryptionState getCurrentState() {
    EncryptionState currentState = EncryptionState.INIT;

    for (EncryptionState encryptionState : EncryptionState.values())
      if (getEncryptionData(encryptionState).exists())
        currentState = encryptionState;

    return currentState;
  }

  // Private Implementation.

  private void saveEncryptionKey(char[] passcode, boolean useNewIterationCount, int iterationCount, byte[] secret) throws EncryptionError {

    // The 32-byte salt that PBKDF2 actually uses; the 4-byte count is never part of the PBKDF2
    // input.
    byte[] saltWithoutIterationCount;

    // The salt bytes live under the salt item's IV preference, read through getIv.
    if (salt.exists()) {
      byte[] saltWithIterationCount = salt.getIv();
      final boolean saltContainsIterationCount = containsIterationCount(saltWithIterationCount);
      // With useNewIterationCount false, the count stored in the salt overrides the argument; with
      // true, the argument is used for derivation.
      if (saltContainsIterationCount) {
        if (!useNewIterationCount)
          iterationCount = decodeIterationCount(saltWithIterationCount);

        saltWithoutIterationCount = Arrays.copyOfRange(saltWithIterationCount, 0, SALT_LENGTH_IN_BYTES);
      } else
        saltWithoutIterationCount = saltWithIterationCount;
    } else {
      // A new 36-byte buffer whose last 4 bytes are overwritten next with the count.
      saltWithoutIterationCount = generateRandom(SALT_WITH_ITERATION_LENGTH_IN_BYTES);

      encodeIterationCount(saltWithoutIterationCount, iterationCount);
      // The full 36 bytes are stored so that verifyPasscode can recover the count later.
      salt.saveIv(saltWithoutIterationCount);// save complete salt - original& iteration count
      saltWithoutIterationCount = Arrays.copyOfRange(saltWithoutIterationCount, 0, SALT_LENGTH_IN_BYTES);
    }

    // Passcode hash and check.

    final Key secretKey = generateSecretKey(passcode, iterationCount, saltWithoutIterationCount);

    // Encrypting the salt gives verifyPasscode a known plaintext to compare against.
    passcodeCheck.encrypt(secretKey, saltWithoutIterationCount);

    // encryption key
    passcodeEncryptionKey.encrypt(secretKey, secret);
  }

  /**
   * Big-endian into the last 4 bytes; for example 1000 (0x000003E8) becomes 00 00 03 E8.
   */
  private void encodeIterationCount(byte[] saltWithIterationCount, int iterationCount) {
    final int offset = saltWithIterationCount.length - 4;

    saltWithIterationCount[offset + 0] = (byte) (iterationCount >> 24);
    saltWithIterationCount[offset + 1] = (byte) (iterationCount >> 16);
    saltWithIterationCount[offset + 2] = (byte) (iterationCount >> 8);
    saltWithIterationCount[offset + 3] = (byte) iterationCount;
  }

  /**
   * The first byte is not masked, but shifting it by 24 discards its sign extension, so 00 00 03
   * E8 decodes back to 1000.
   */
  private int decodeIterationCount(byte[] saltWithIterationCount) {
    final int offset = saltWithIterationCount.length - 4;

    return saltWithIterationCount[offset + 0] << 24
        | (saltWithIterationCount[offset + 1] & 0xff) << 16
        | (saltWithIterationCount[offset + 2] & 0xff) << 8
        | (saltWithIterationCount[offset + 3] & 0xff) << 0;
  }

  /**
   * Verifies the passcode against the stored passcode check.
   * @param passcode the passcode to verify
   * @return the secret key associated with the passcode
   * @throws EncryptionError if an error was encountered or the password is incorrect.
   */
  private Key verifyPasscode(char[] passcode) throws EncryptionError {
    // Uses MIN_ITERATION_COUNT unless the stored salt is exactly 36 bytes and carries its own
    // count.
    int iterationCount;

    byte[] saltWithoutIterationCount;
    final byte[] passcodeCheckBytes;

    saltWithoutIterationCount = salt.getIv();
    iterationCount = getDefaultIterationCount();

    if (containsIterationCount(saltWithoutIterationCount)) {
      iterationCount = decodeIterationCount(saltWithoutIterationCount);
      saltWithoutIterationCount = Arrays.copyOfRange(saltWithoutIterationCount, 0, SALT_LENGTH_IN_BYTES);
    }
    final Key secretKey = generateSecretKey(passcode, iterationCount, saltWithoutIterationCount);

    // A wrong passcode usually fails here on the GCM tag and surfaces as a decrypt EncryptionError
    // rather than the message below.
    passcodeCheckBytes = passcodeCheck.decrypt(secretKey);

    // Decryption must give back exactly the bare salt.
    if (!Arrays.equals(saltWithoutIterationCount, passcodeCheckBytes))
      throw new EncryptionError("Incorrect passcode.");

    return secretKey;
  }

  private static int getDefaultIterationCount() {
    return MIN_ITERATION_COUNT;
  }

  private static boolean isValid(int iterationCount) {
    return iterationCount >= MIN_ITERATION_COUNT;
  }


  /**
   * Only the length is checked; any 36-byte value is taken to end with a count.
   */
  private boolean containsIterationCount(byte[] saltWithIterationCount) {
    return (saltWithIterationCount.length == SALT_WITH_ITERATION_LENGTH_IN_BYTES);
  }

  /**
   * PBKDF2 with HMAC-SHA1 turns the passcode, salt and count into a 256-bit key.
   */
  private Key generateSecretKey(char[] passcode, int iterationCount, byte[] saltWithoutIterationCount) throws EncryptionError {
    final PBEKeySpec keySpec = new PBEKeySpec(passcode, saltWithoutIterationCount, iterationCount, KEY_LENGTH_IN_BITS);
    final Key secretKey;

    try {
      final SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(PBKDF2_HMAC_SHA1_ALGORITHM);
      secretKey = secretKeyFactory.generateSecret(keySpec);
    } catch (final NoSuchAlgorithmException | InvalidKeySpecException e) {
      throw new EncryptionError("Error generating secret key", e);
    }

    return secretKey;
  }

  private static byte[] generateRandom() {
    return generateRandom(SALT_LENGTH_IN_BYTES);
  }

  /**
   * Zero or negative lengths throw IllegalArgumentException; each call uses a new SecureRandom.
   */
  private static byte[] generateRandom(int numBytes) {
    byte[] bytes;

    if (numBytes <= 0)
      throw new IllegalArgumentException("generateRandom: invalid length.");

    bytes = new byte[numBytes];
    new SecureRandom().nextBytes(bytes);

    return bytes;
  }

  private void saveCipherIv(byte[] newIv) {
    savePreference(cipherIvPreference, newIv);
  }

  private byte[] getCipherIv() {
    return getPreference(cipherIvPreference);
  }

  /**
   * Unlike EncryptionData.getIv, create always makes and saves a new IV, replacing any stored one.
   */
  private byte[] getCipherIv(boolean create) {
    final byte[] iv;

    if (create) {
      iv = generateRandom(IV_LENGTH);
      saveCipherIv(iv);
    } else {
      iv = getCipherIv();
    }
    return iv;
  }


  /**
   * Missing names yield an empty array, which callers treat as "not stored".
   */
  private byte[] getPreference(String name) {
    return hasPreference(name) ? Base64.decode(sharedPreferences.getString(name, null), Base64.DEFAULT) : new byte[0];
  }

  private boolean hasPreference(String name) {
    return sharedPreferences.contains(name);
  }


  /** Saves the byte array Base64-encoded under the given preference name. */
  private void savePreference(String preferenceName, byte[] byteArrayValue) {
    final String base64EncodedValue = Base64.encodeToString(byteArrayValue, Base64.DEFAULT);

    final SharedPreferences.Editor editor = sharedPreferences.edit();
    // apply updates the in-memory preferences at once and writes to disk asynchronously.
    editor.putString(preferenceName, base64EncodedValue).apply();
  }

  /**
   * Returns null for a state that has no registered item.
   */
  private EncryptionData getEncryptionData(EncryptionState state) {
    return stateMap.get(state);
  }

  // KeyStore.

  private Key getKeyStoreKey(boolean isCipherKey, boolean generateNew) throws EncryptionError {
    // The cipher key and the data key use separate aliases, so generating one does not replace the
    // other.
    final String alias = isCipherKey ? cipherAlias : this.alias;

    // Generating under an existing alias replaces the entry held under that alias.
    if (generateNew) {
      try {
        KeyGenerator keyGenerator;
        keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);

        final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);

        // Only the getCipher() key needs user authentication before use.
        if (isCipherKey)
          builder.setUserAuthenticationRequired(true);

        // Randomized encryption is switched off so the Key Store accepts the caller-supplied GCM
        // IV in encrypt mode.
        builder.setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setRandomizedEncryptionRequired(false);

        keyGenerator.init(builder.build());

        return keyGenerator.generateKey();
      } catch (final NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchProviderException e) {
        throw new EncryptionError("Failed to generate key from key store." , e);
      }
    } else {
      try {
        KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null);

        // This EncryptionError is not one of the caught types, so it passes straight to the
        // caller.
        if (secretKeyEntry == null)
          throw new EncryptionError("KeyStore entry does not exist.");
        else
          return secretKeyEntry.getSecretKey();
      } catch (final NoSuchAlgorithmException | UnrecoverableEntryException | KeyStoreException e) {
        throw new EncryptionError("Failed to get key from key store.", e);
      }
    }
  }

  // Cipher.

  Cipher getCipher() throws EncryptionError {

    // Every call creates a new IV and a new user-authenticated Key Store key under cipherAlias and
    // returns an encrypt-mode cipher.
    return getCipher(getCipherInstance(), true);
  }


  /**
   * generateNew picks encrypt mode with a new IV and key, or decrypt mode with the stored IV and
   * existing key.
   */
  private Cipher getCipher(Cipher cipher, boolean generateNew) throws EncryptionError {
    final byte[] iv = getCipherIv(generateNew);

    try {
      final GCMParameterSpec gcmSpec = new GCMParameterSpec(GCM_AUTHENTICATION_TAG_LENGTH, iv);

      cipher.init(generateNew ? TRANSFORM_ENCRYPTION : TRANSFORM_DECRYPTION, getKeyStoreKey(true, generateNew), gcmSpec);
    } catch (final InvalidKeyException | InvalidAlgorithmParameterException e) {
      throw new EncryptionError("Failed to get AES cipher", e);
    }
    return cipher;
  }


  /**
   * Returns a new, uninitialized AES/GCM/NoPadding instance; callers must init it.
   */
  private Cipher getCipherInstance() throws EncryptionError {
    final Cipher cipher;

    try {
      cipher = Cipher.getInstance(TRANSFORMATION);
    } catch (final NoSuchAlgorithmException | NoSuchPaddingException e) {
      throw new EncryptionError("Failed to get cipher instance", e);
    }

    return cipher;
  }

  // Preference names.

  private static String getCipherIvPreference(String alias) {
    // For alias "db" this gives "db_ci_iv".
    return alias + "_ci_iv";
  }

  /**
   * For alias "db" this gives "db_s", whose IV name "db_s_i_v" holds the salt.
   */
  private static String getSaltPreference(String alias) {
    return alias + "_s";
  }

  /**
   * No separator is added: alias "db" gives "dbp_chk".
   */
  private static String getPasscodeCheckPreference(String alias) {
    return alias + "p_chk";
  }

  /**
   * Alias "db" gives "dbinit_iv_verifier".
   */
  private static String getInitIvPreference(String alias) {
    return alias + "init_iv_verifier";
  }

  /**
   * Alias "db" gives "db_auto_key".
   */
  private static String getAutoKeyPreference(String alias) {
    return alias + "_auto_key";
  }

  private static String getIvPreference(String preference) {
    return preference + IV_PREFERENCE_SUFFIX;
  }


  // --Exception handling.--

  private void reject(EncryptionState... encryptionStates) {
    // Always checks the state, since it passes true.
    reject(true, encryptionStates);
  }

  /**
   * With reject false nothing is checked.
   */
  private void reject(final boolean reject, EncryptionState... encryptionStates) {
    if (!reject)
      return;

    List<EncryptionState> list = Arrays.asList(encryptionStates);
    EncryptionState state = getCurrentState();


    // Only the current state is tested, against every listed state.
    if (list.contains(state))
      throw new IllegalStateException(state + " is not allowed");
  }
}
