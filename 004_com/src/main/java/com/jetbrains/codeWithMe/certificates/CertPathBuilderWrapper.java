package com.jetbrains.codeWithMe.certificates;

import java.security.Provider;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderSpi;

/**
 * A path builder over a given implementation and provider, made without a provider lookup.
 */
class CertPathBuilderWrapper extends CertPathBuilder {
  /**
   * The base constructor is protected, so this subclass is the way to build one from a given spi
   * and provider.
   */
  CertPathBuilderWrapper(CertChainValidator owner, CertPathBuilderSpi spi, Provider provider, String algorithm) {
    super(spi, provider, algorithm);
  }
}
