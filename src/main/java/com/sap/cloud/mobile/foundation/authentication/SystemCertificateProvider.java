package com.sap.cloud.mobile.foundation.authentication;

import android.app.Activity;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;
import android.security.KeyChainException;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.concurrent.Semaphore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CertificateProvider implementation backed by the {@link KeyChain} system
 * provided by Android.
 *
 * If application provides an {@link AppLifecycleCallbackHandler} a certificate picker dialog controlled by Android
 * (using {@link AppLifecycleCallbackHandler}) will be shown to specify the alias of the certificate chain to be used for client certificate authentication.  Selected aliases
 * are provided to {@link CertificateRequest} in a call to
 * {@link CertificateRequest#proceed(PrivateKey, X509Certificate[])}.
 *
 * Aliases can optionally be stored using an implementation of {@link AliasStore}.
 * The application should provide an {@link AliasStore} persisting certificate aliases
 * across sessions in order for user to not have to choose a certificate for
 * every authentication request.
 *
 * If no {@link AliasStore} is provided, or if the current {@link AliasStore} has
 * no entry for the current {@link CertificateRequest}'s host and port combination, a
 * UI will be shown.
 *
 * A SystemCertificateProvider with no alias store may be created with
 * {@link SystemCertificateProvider#SystemCertificateProvider()}.
 *
 * A SystemCertificateProvider with an alias store may be created with
 * {@link SystemCertificateProvider#SystemCertificateProvider(AliasStore)}.
 *
 */
public class SystemCertificateProvider implements CertificateProvider {
    private static Logger sLogger = LoggerFactory.getLogger(SystemCertificateProvider.class);

    final AliasStore aliasStore;
    /**
     * One permit means only one request is served at a time. Every path after acquire must end in
     * ignore or proceed, which release the permit; any path that skips both blocks later requests
     * indefinitely.
     */
    private final Semaphore semaphore = new Semaphore(1);

    /**
     * Create a new SystemCertificateProvider without an alias store.
     */
    public SystemCertificateProvider() {
        aliasStore = null;
    }

    /**
     * Create a new SystemCertificateProvider with an alias store.
     *
     * @param aliasStore alias store to be used to store certificate aliases.
     */
    public SystemCertificateProvider(AliasStore aliasStore) {
        this.aliasStore = aliasStore;
    }

    @Override
    public void clear(String host, int port) {
        /* Clear the alias by saving null for this host and port. */
        if (aliasStore != null) {
            // Saving null for this host and port is how a single entry is removed; AliasStore has
            // no per-key delete.
            aliasStore.saveAlias(host, port, null);
        }
    }

    @Override
    public void clear() {
        if (aliasStore != null) {
            aliasStore.clear();
        }
    }

    @Override
    public void onCertificateRequest(final CertificateRequest request) {
        /* Make sure that we handle only one keychain request at the time. */
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            sLogger.error("Unable to handle certificate request", e);
            /* Set interrupt status. */
            Thread.currentThread().interrupt();
            // The permit was never acquired here, so request.ignore is called directly rather than
            // the private ignore, which would release a permit not held.
            request.ignore();
            return;
        }

        // Without an alias store there is never a cached alias, so the user is asked every time.
        String alias = aliasStore != null ? aliasStore.getAlias(request.getHost(), request.getPort()) : null;
        if (alias != null) {
            lookupKeyChainAlias(request, alias);
        } else {
            chooseKeyChainAlias(request);
        }
    }

    /**
     * Ignore a certificate request.
     *
     * @param request request to be ignored.
     */
    private void ignore(CertificateRequest request) {
        sLogger.debug("Ignoring certificate request");
        request.ignore();
        // Release happens only after the request is answered, so the next request waits until this
        // one is complete.
        semaphore.release();
    }
    /**
     * Proceed with a given certificate.
     *
     * @param request request to proceed with the given certificate.
     * @param privateKey private key representing the certificate to use.
     * @param chain certificate chain to use.
     */
    private void proceed(CertificateRequest request, PrivateKey privateKey, X509Certificate[] chain) {
        sLogger.debug("Proceeding with certificate");
        request.proceed(privateKey, chain);
        semaphore.release();
    }

    /**
     * Start the keychain flow for choosing a key chain alias.
     * Prompt user.
     * @param request request to be answered with the chosen certificate.
     */
    private void chooseKeyChainAlias(final CertificateRequest request) {
        /* Check whether UI may be shown. */
        if (!AuthenticationUiCallbackManager.allowShowingUiToAuthenticate()) {
            sLogger.debug("AuthenticationUiCallback did not allow showing UI to authenticate the user.");
            ignore(request);
            return;
        }
        // The certificate picker needs a visible activity. Background requests are ignored instead
        // of prompting.
        if (!AppLifecycleCallbackHandler.getInstance().isInForeground()) {
            sLogger.debug("Application is not in foreground; cannot show certificate picker UI.");
            ignore(request);
            return;
        }
        final Activity currentActivity = AppLifecycleCallbackHandler.getInstance().getActivity();
        if (currentActivity == null) {
            sLogger.error("No activity available for performing keychain lookup");
            ignore(request);
            return;
        }
        // The callback may run after this method returns. The permit stays held until the callback
        // calls ignore or proceed.
        KeyChain.choosePrivateKeyAlias(currentActivity,
                new KeyChainAliasCallback() {
                    @Override
                    public void alias(String alias) {
                        // A null alias means no certificate was chosen, so the request is ignored
                        // and nothing is stored.
                        if(alias == null) {
                            ignore(request);
                            return;
                        }
                        try {
                            final PrivateKey privateKey = KeyChain.getPrivateKey(currentActivity, alias);
                            final X509Certificate[] certificateChain = KeyChain.getCertificateChain(currentActivity, alias);

                            // The alias is stored only after both the key and the chain were read,
                            // so an alias whose lookup failed is never cached.
                            if(aliasStore != null) {
                                aliasStore.saveAlias(request.getHost(), request.getPort(), alias);
                            }

                            proceed(request, privateKey, certificateChain);
                        } catch (InterruptedException e) {
                            /* Set interrupt status. */
                            Thread.currentThread().interrupt();
                            sLogger.error("Error while getting keychain alias", e);
                            ignore(request);
                        } catch (KeyChainException e) {
                            sLogger.error("Error while getting keychain alias", e);
                            ignore(request);
                        }
                    }
                },
                request.getKeyTypes(),
                request.getPrincipals(),
                request.getHost(),
                request.getPort(),
                null/* No default alias */);
    }

    /**
     * Look up the certificate for a stored alias; if the lookup fails, the user is prompted again.
     * @param request request to be answered with the certificate.
     * @param alias stored keychain alias.
     */
    private void lookupKeyChainAlias(CertificateRequest request, String alias) {
        /* Get last known foreground activity. */
        Activity activity = AppLifecycleCallbackHandler.getInstance().getActivity();
        if (activity == null) {
            sLogger.error("No activity available for performing keychain lookup");
            ignore(request);
            return;
        }

        try {
            PrivateKey privateKey = KeyChain.getPrivateKey(activity, alias);
            X509Certificate[] chain = KeyChain.getCertificateChain(activity, alias);
            proceed(request, privateKey, chain);
        } catch (InterruptedException e) {
            sLogger.error("Interrupted while waiting for certificate chain", e);
            /* Set interrupt status. */
            Thread.currentThread().interrupt();
            ignore(request);
        } catch (KeyChainException e) {
            sLogger.error("Error while looking up key chain alias", e);
            /* Cached alias is no longer valid.  Remove it. */
            if (aliasStore != null) {
                clear(request.getHost(), request.getPort());
            }
            chooseKeyChainAlias(request);
        }
    }

    /**
     * Stores keychain aliases per host and port.
     */
    public interface AliasStore {
        /**
         * Get the saved alias for the given host and port, or null if one is not saved.
         */
        String getAlias(String host, int port);

        /**
         * Saves the alias for the given host and port.
         */
        void saveAlias(String host, int port, String alias);

        /**
         * Clear stored aliases.
         */
        void clear();
    }
}
