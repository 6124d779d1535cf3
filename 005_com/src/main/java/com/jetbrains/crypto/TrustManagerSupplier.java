/*
 * On each get, builds trust managers whose only trust anchor is one PEM certificate. It parses the
 * certificate, puts it in a new empty key store and initialises the default trust manager factory
 * from that store.
 */
package com.jetbrains.crypto;

import java.util.function.Supplier;

/**
 * Supplies the trust managers for one PEM certificate and its key data.
 */
final class TrustManagerSupplier implements Supplier {
  private final String certificate;
  private final String keyData;

  TrustManagerSupplier(short high, int middle, String certificate, int low, String keyData) {
    this.certificate = certificate;
    this.keyData = keyData;
  }

  @Override
  public Object get() {
    try {
      java.security.cert.Certificate cert = java.security.cert.CertificateFactory.getInstance("X.509")
        .generateCertificate(new java.io.ByteArrayInputStream(certificate.getBytes(java.nio.charset.StandardCharsets.US_ASCII)));
      java.security.KeyStore store = java.security.KeyStore.getInstance(java.security.KeyStore.getDefaultType());
      // load(null, null) creates an empty store. Without it, setCertificateEntry throws
      // KeyStoreException.
      store.load(null, null);
      store.setCertificateEntry("trusted", cert);
      javax.net.ssl.TrustManagerFactory factory = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
      factory.init(store);
      // Returns a List rather than the array the factory gives.
      return java.util.Arrays.asList(factory.getTrustManagers());
    }
    catch (java.security.GeneralSecurityException | java.io.IOException e) {
      // Checked failures become IllegalStateException because Supplier.get cannot throw them.
      throw new IllegalStateException(e);
    }
  }
}
