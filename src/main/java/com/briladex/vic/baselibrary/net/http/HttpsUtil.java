/*
 * Builds the SSLSocketFactory and X509TrustManager pair that an HTTP client needs for TLS. Trust
 * comes from the system store or from the given X.509 certificates, and an optional BKS key store
 * adds a client certificate. The result is returned as an SSLParams holder, whose two fields are
 * set together from one SSLContext.
 */
package com.briladex.vic.baselibrary.net.http;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Https证书工具
 */
public class HttpsUtil {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * certificates为空时信任系统默认证书；bksFile和password为客户端证书（双向认证），可为空
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        // Both fields start null and are only set once the whole setup below succeeds.
        SSLParams sslParams = new SSLParams();
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            if (certificates == null || certificates.length == 0) {
                // A null KeyStore makes the TrustManagerFactory use the platform's default trusted
                // roots.
                tmf.init((KeyStore) null);
            } else {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // A KeyStore must be loaded before entries can be added; load(null) creates it
                // empty.
                keyStore.load(null);
                int index = 0;
                for (InputStream certificate : certificates) {
                    Certificate cert = certificateFactory.generateCertificate(certificate);
                    // Aliases are just "0", "1", … in argument order; only their uniqueness
                    // matters.
                    keyStore.setCertificateEntry(Integer.toString(index++), cert);
                    // Each certificate stream is closed here, so the caller must not reuse it.
                    certificate.close();
                }
                tmf.init(keyStore);
            }
            KeyManager[] keyManagers = null;
            // The client key store is used only when both the stream and the password are given;
            // with either missing no KeyManagers are set.
            if (bksFile != null && password != null) {
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                clientKeyStore.load(bksFile, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientKeyStore, password.toCharArray());
                keyManagers = kmf.getKeyManagers();
            }
            TrustManager[] trustManagers = tmf.getTrustManagers();
            // Keeps the first X509TrustManager found; the same instance is then given to the
            // SSLContext so the returned pair match.
            for (TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    sslParams.trustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom lets the SSLContext pick its default source.
            sslContext.init(keyManagers, new TrustManager[]{sslParams.trustManager}, null);
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Every failure, from a bad certificate to a wrong password, becomes an unchecked
            // AssertionError, so callers have no checked exception to handle.
            throw new AssertionError(e);
        }
        return sslParams;
    }
}
