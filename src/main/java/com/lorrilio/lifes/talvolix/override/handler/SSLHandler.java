/*
 * Builds TLS objects from the platform's default trust store: getTrustManager picks an
 * X509TrustManager from the default TrustManagerFactory, and getSSLSocketFactory builds a fresh
 * TLS SSLContext on that manager on every call. Every failure is rethrown as an unchecked
 * IllegalStateException, so callers need no checked-exception handling.
 */
package com.lorrilio.lifes.talvolix.override.handler;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS of the API clients: the platform's default trust (system certificates).
 * OkHttp on a desktop JVM (JDK 9+) refuses sslSocketFactory(factory) alone; give it
 * sslSocketFactory(getSSLSocketFactory(), getTrustManager()).
 */
public class SSLHandler {

    /**
     * Protected rather than private, so the class can still be subclassed while its static methods
     * need no instance.
     */
    protected SSLHandler() {
    }

    public static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store instead of
            // a custom one.
            factory.init((KeyStore) null);
            // The first X509TrustManager in the returned array wins; any later ones are ignored.
            for (TrustManager manager : factory.getTrustManagers())
                if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
            throw new IllegalStateException("No X509TrustManager");
        } catch (Exception e) {
            // This also catches the IllegalStateException thrown just above, so that case arrives
            // wrapped inside another IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null SecureRandom leaves
            // the default random source in place.
            context.init(null, new TrustManager[]{getTrustManager()}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
