package com.calvotra.sap.credenciais

import com.sap.cloud.mobile.foundation.authentication.BasicAuthCredentialStore
import com.sap.cloud.mobile.foundation.securestore.SecureKeyValueStore

/**
 * The SDK's basic-auth authenticator, keeping the user name and password it asks for in the app's
 * secure key-value store (one entry each per server address and realm).
 */
class BasicAuthDialogAuthenticator(store: SecureKeyValueStore) :
    com.sap.cloud.mobile.foundation.authentication.BasicAuthDialogAuthenticator(CredenciaisStore(store))

private class CredenciaisStore(private val store: SecureKeyValueStore) : BasicAuthCredentialStore {

    override fun getCredential(url: String?, realm: String?): Array<String>? {
        // Keys join the URL, realm and field with "|"; a null URL or realm becomes the text "null"
        // in the key.
        val usuario: String? = store.get("$url|$realm|usuario")
        val senha: String? = store.get("$url|$realm|senha")
        // Both entries must exist; a half-stored pair reads as no credential.
        return if (usuario != null && senha != null) arrayOf(usuario, senha) else null
    }

    override fun storeCredential(url: String?, realm: String?, credenciais: Array<String>) {
        // Index 0 is the user name and 1 the password, the same order getCredential returns.
        store.put("$url|$realm|usuario", credenciais[0])
        store.put("$url|$realm|senha", credenciais[1])
    }
}
