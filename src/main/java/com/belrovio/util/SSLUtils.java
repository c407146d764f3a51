/*
 * Builds the socket factory and trust manager pair that OkHttp needs for TLS, from streams the
 * caller opens. createSSLParams turns the server certificate streams into a trust store through
 * certificateStore. It then asks keyManagers for client key managers from a BKS keystore and joins
 * both in one TLS SSLContext. A failure while building the trust or the context comes out as
 * IllegalStateException. A failure reading the client keystore only leaves the client without a
 * certificate.
 */
package com.belrovio.util;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings for OkHttp: trust the given server certificates (the platform's trust when there
 * are none) and present the client keystore's certificate (none when it is absent or can't be
 * read).
 */
public class SSLUtils {

    /**
     * The socket factory and the trust manager it was built with, handed over together.
     */
    public static class SSLParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams createSSLParams(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustFactory.init(certificateStore(certificates));
            SSLParams params = new SSLParams();
            // The same trust manager is returned and given to the context, so the caller checks
            // servers exactly as the socket factory does.
            params.trustManager = (X509TrustManager) trustFactory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate, and a null SecureRandom lets the
            // provider choose its default.
            context.init(keyManagers(bksFile, password), new TrustManager[]{params.trustManager}, null);
            params.sslSocketFactory = context.getSocketFactory();
            return params;
        } catch (Exception e) {
            // This also covers a null certificates array, which fails in certificateStore's loop.
            throw new IllegalStateException(e);
        }
    }

    /**
     * null (the platform's trust) when no certificate is given.
     */
    private static KeyStore certificateStore(InputStream[] certificates) throws Exception {
        KeyStore store = null;
        for (InputStream certificate : certificates) {
            if (certificate != null) {
                if (store == null) {
                    store = KeyStore.getInstance(KeyStore.getDefaultType());
                    // load(null) makes an empty store; setCertificateEntry fails on a store that
                    // was never loaded.
                    store.load(null);
                }
                // Aliases follow the store's size, so three certificates get server0, server1 and
                // server2; null streams are skipped and use no number.
                store.setCertificateEntry("server" + store.size(), CertificateFactory.getInstance("X.509").generateCertificate(certificate));
            }
        }
        return store;
    }

    private static KeyManager[] keyManagers(InputStream bksFile, String password) {
        if (bksFile == null) {
            return null;
        }
        try {
            KeyStore store = KeyStore.getInstance("BKS");
            // A null password throws here, inside the try, so it also gives no client certificate.
            store.load(bksFile, password.toCharArray());
            KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyFactory.init(store, password.toCharArray());
            return keyFactory.getKeyManagers();
        } catch (Exception e) {
            // no BKS provider here, or a wrong keystore: no client certificate
            return null;
        }
    }
}
