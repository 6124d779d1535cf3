package com.jetbrains.codeWithMe.certificates;

import java.security.Provider;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;

/**
 * A cert store over a given implementation and provider, made without a provider lookup.
 */
class NestedCertStore extends CertStore {
  /**
   * The base constructor is protected, so this subclass is the way to build one from a given spi
   * and parameters.
   */
  NestedCertStore(CertChainValidator owner, CertStoreSpi spi, Provider provider, String type, CertStoreParameters params) {
    super(spi, provider, type, params);
  }
}
