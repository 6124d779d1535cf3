package com.jetbrains.crypto;

import java.util.Base64;

/**
 * Reads a PEM certificate: the Base64 body between its dashed BEGIN and END lines.
 */
class DashCertificateParser extends HandlerFactory {
  @Override
  public Pair2 create(String type, String data, long key) throws CertificateParseException {
    try {
      // Every dashed BEGIN or END line is removed; the MIME decoder then skips the remaining line
      // breaks.
      return new Pair2<>(Base64.getMimeDecoder().decode(data.replaceAll("-----[^-]*-----", "")), type);
    }
    catch (IllegalArgumentException e) {
      throw new CertificateParseException(e);
    }
  }
}
