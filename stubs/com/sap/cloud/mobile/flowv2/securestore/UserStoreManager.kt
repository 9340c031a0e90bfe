// Stand-in for the SDK's flowv2 user store manager (not in the tree, not served): the signed-in user's
// secure store, opened with a key made from the user's passcode, or with a device key when the passcode
// policy asks for none.
package com.sap.cloud.mobile.flowv2.securestore

import android.content.Context
import com.sap.cloud.mobile.foundation.common.EncryptionUtil
import com.sap.cloud.mobile.foundation.securestore.SecureKeyValueStore
import com.sap.cloud.mobile.foundation.user.DeviceUser
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserStoreManager internal constructor(private val context: Context) {
    private val store = SecureKeyValueStore(context, STORE_NAME)

    val isOpen: Boolean
        get() = store.isOpen

    /** Opens the store with a key derived from [passcode], or with the device key when it is null. */
    fun open(passcode: CharArray?) {
        if (store.isOpen) return
        val key = if (passcode == null) {
            EncryptionUtil.getEncryptionKey(DEVICE_KEY_ALIAS)
        } else {
            val spec = PBEKeySpec(passcode, salt(), 10000, 256)
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        }
        store.open(key)
    }

    fun getData(key: String): Any? = if (store.isOpen) store.get<Any>(key) else null

    fun putData(key: String, value: Any) {
        store.put(key, value)
    }

    /** Closes the store and deletes it with everything in it. */
    suspend fun resetStore() = withContext(Dispatchers.IO) {
        if (store.isOpen) store.close()
        store.deleteStore(context)
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit()
    }

    /** Moves a store kept under an older name to the current one; this store has only ever had one name. */
    fun upgradeIfNecessary(user: DeviceUser, oldName: String?): Boolean = false

    private fun salt(): ByteArray {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(KEY_SALT, null)?.let { return android.util.Base64.decode(it, android.util.Base64.NO_WRAP) }
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        prefs.edit().putString(KEY_SALT, android.util.Base64.encodeToString(salt, android.util.Base64.NO_WRAP)).commit()
        return salt
    }

    private companion object {
        const val STORE_NAME = "flowv2_user_store"
        const val DEVICE_KEY_ALIAS = "flowv2_user_store_key"
        const val PREFS = "flowv2_user_store"
        const val KEY_SALT = "salt"
    }
}
