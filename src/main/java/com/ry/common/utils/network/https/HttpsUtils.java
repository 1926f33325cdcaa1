package com.ry.common.utils.network.https;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds SSLSocketFactories for okhttp: trusted server certificates (X.509 streams) and an
 * optional client key store (BKS, two-way authentication). Without certificates every server is
 * trusted.
 */
public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * @param certificates trusted server certificates, may be null
     * @param bksFile      client key store, may be null
     * @param password     password of bksFile
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            SSLParams sslParams = new SSLParams();
            sslParams.trustManager = trustManager(certificates);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers(bksFile, password), new TrustManager[]{sslParams.trustManager}, null);
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            return sslParams;
        } catch (GeneralSecurityException | IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A factory trusting only the given certificates.
     */
    public SSLSocketFactory setCertificates(InputStream... certificates) {
        return getSslSocketFactory(certificates, null, null).sSLSocketFactory;
    }

    private static X509TrustManager trustManager(InputStream[] certificates) throws GeneralSecurityException, IOException {
        if (certificates == null || certificates.length == 0) {
            return new UnSafeTrustManager();
        }
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null);
        int index = 0;
        for (InputStream certificate : certificates) {
            keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
            certificate.close();
        }
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    private static KeyManager[] keyManagers(InputStream bksFile, String password) throws GeneralSecurityException, IOException {
        if (bksFile == null || password == null) {
            return null;
        }
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        clientKeyStore.load(bksFile, password.toCharArray());
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(clientKeyStore, password.toCharArray());
        return keyManagerFactory.getKeyManagers();
    }

    private static class UnSafeTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
