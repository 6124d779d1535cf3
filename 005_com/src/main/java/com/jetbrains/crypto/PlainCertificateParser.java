package com.jetbrains.crypto;

import java.util.Base64;

/**
 * Reads a certificate given as Base64 text, line breaks allowed.
 */
class PlainCertificateParser extends HandlerFactory {
  @Override
  public Pair2 create(String type, String data, long key) throws CertificateParseException {
    try {
      // Line breaks and other non-Base64 characters are skipped, so no trim is needed.
      return new Pair2<>(Base64.getMimeDecoder().decode(data), type);
    }
    catch (IllegalArgumentException e) {
      throw new CertificateParseException(e);
    }
  }
}
