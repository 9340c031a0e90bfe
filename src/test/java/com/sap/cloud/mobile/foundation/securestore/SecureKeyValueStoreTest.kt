package com.sap.cloud.mobile.foundation.securestore

import android.app.Application
import com.sap.cloud.mobile.foundation.common.EncryptionUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecureKeyValueStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun eachSupportedTypeComesBackAfterReopening() {
        // The key as MainActivity gets it.
        val store = SecureKeyValueStore(context, "mySecureStore")
        val key = EncryptionUtil.getEncryptionKey("myAlias")
        store.open(key)
        val values = listOf<Any>(true, (-5).toByte(), 12.toShort(), 42, 7L, 1.5f, 2.25, "pneu", byteArrayOf(1, 2, 3))
        values.forEachIndexed { i, value -> store.put("k$i", value) }
        store.close()

        store.open(EncryptionUtil.getEncryptionKey("myAlias"))
        values.forEachIndexed { i, value ->
            val read: Any = store.get("k$i")
            if (value is ByteArray) assertArrayEquals(value, read as ByteArray) else assertEquals(value, read)
        }
    }

    @Test
    fun reopeningWithAnotherKeyFails() {
        val store = SecureKeyValueStore(context, "keyedStore")
        store.open("first key".toByteArray())
        store.put("user", "jsilva")
        store.close()

        try {
            SecureKeyValueStore(context, "keyedStore").open("second key".toByteArray())
            fail("opened with the wrong key")
        } catch (expected: OpenFailureException) {
        }
    }

    @Test
    fun aMissingKeyGivesNull() {
        val store = SecureKeyValueStore(context, "emptyStore")
        store.open("a key".toByteArray())
        assertNull(store.get<String>("never stored"))
    }
}
