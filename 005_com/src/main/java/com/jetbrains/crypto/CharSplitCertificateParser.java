package com.jetbrains.crypto;

import java.util.Base64;

/**
 * Reads a certificate given as hexadecimal byte pairs split by colons.
 */
class CharSplitCertificateParser extends HandlerFactory {
  @Override
  public Pair2 create(String type, String data, long key) throws CertificateParseException {
    try {
      // Only surrounding whitespace is trimmed; "0a:ff" gives two bytes, while "0aff" throws.
      return new Pair2<>(java.util.HexFormat.ofDelimiter(":").parseHex(data.trim()), type);
    }
    catch (IllegalArgumentException e) {
      throw new CertificateParseException(e);
    }
  }
}
