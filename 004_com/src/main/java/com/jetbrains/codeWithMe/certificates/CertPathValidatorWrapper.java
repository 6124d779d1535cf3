package com.jetbrains.codeWithMe.certificates;

import java.security.Provider;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorSpi;

/**
 * A path validator over a given implementation and provider, made without a provider lookup.
 */
class CertPathValidatorWrapper extends CertPathValidator {
  /**
   * The base constructor is protected, so this subclass is the way to build one from a given spi
   * and provider.
   */
  CertPathValidatorWrapper(CertChainValidator owner, CertPathValidatorSpi spi, Provider provider, String algorithm) {
    super(spi, provider, algorithm);
  }
}
