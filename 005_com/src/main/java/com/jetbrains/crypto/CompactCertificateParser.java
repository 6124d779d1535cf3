package com.jetbrains.crypto;

import java.util.Base64;

/**
 * Reads a certificate given as URL-safe Base64 on one line.
 */
class CompactCertificateParser extends HandlerFactory {
  @Override
  public Pair2 create(String type, String data, long key) throws CertificateParseException {
    try {
      // The URL decoder rejects line breaks and padding errors, so only the ends are trimmed.
      return new Pair2<>(Base64.getUrlDecoder().decode(data.trim()), type);
    }
    catch (IllegalArgumentException e) {
      throw new CertificateParseException(e);
    }
  }
}
