// Stand-in for the SDK's onboarding FingerprintFragment (not in the tree, not served): a retained fragment
// holding the cipher the biometric prompt unlocks, made from a key in the Android key store.
package com.sap.cloud.mobile.onboarding.fingerprint;

import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class FingerprintFragment extends Fragment {
    private static final String KEY_ALIAS = "onboarding_fingerprint_key";
    private Cipher cipher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /** The cipher for the biometric prompt, or null when the key store cannot make one. */
    public Cipher getCipher() {
        if (cipher == null) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                if (!keyStore.containsAlias(KEY_ALIAS)) {
                    KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                    generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .setUserAuthenticationRequired(true)
                            .build());
                    generator.generateKey();
                }
                Cipher c = Cipher.getInstance("AES/CBC/PKCS7Padding");
                c.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(KEY_ALIAS, null));
                cipher = c;
            } catch (GeneralSecurityException | java.io.IOException e) {
                return null;
            }
        }
        return cipher;
    }
}
