/*
 * Loads a PKCS12 key store from a stream and records two things in its public properties: the
 * alias of the first entry whose certificate chain starts with an X.509 certificate, and the first
 * X509KeyManager built from that store. init() must be called before either property is read, and
 * both stay null until it has run.
 */
package com.sap.cloud.mobile.foundation.common

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.X509Certificate

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.X509KeyManager

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object KeyStoreHelper {
    var alias: String? = null
    var x509KeyManager: X509KeyManager? = null

    private var logger: Logger = LoggerFactory.getLogger(KeyStoreHelper::class.java)

    @Throws(Exception::class)
    fun init(inputStream: InputStream?, password: String) {
        // A null stream is rejected up front with a generic exception instead of letting
        // KeyStore.load create an empty store.
        if (inputStream == null) {
            throw Exception("Read certificate error")
        }

        val ks = KeyStore.getInstance("PKCS12")
        // A wrong password or corrupt data throws here, before either property is updated.
        ks.load(inputStream, password.toCharArray())
        val alias = ks.aliases()
        while (alias.hasMoreElements()) {
            val entryAlias = alias.nextElement()
            // Entries whose chain lookup throws are skipped; the loop stops at the first usable
            // alias.
            val certificate: Array<Certificate> = try {
                ks.getCertificateChain(entryAlias)
            } catch (e: Exception) {
                logger.warn("the certificate is null ")
                continue
            }

            if (certificate.isNotEmpty() && certificate[0] is X509Certificate) {
                logger.debug("certificate alias: $entryAlias")
                this.alias = entryAlias
                break
            }
        }

        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        // The same password unlocks the private keys that the key managers expose.
        kmf.init(ks, password.toCharArray())
        val keyManagers = kmf.keyManagers
        for (keyManager in keyManagers) {
            if (keyManager is X509KeyManager) {
                x509KeyManager = keyManager
                break
            }
        }
    }
}
