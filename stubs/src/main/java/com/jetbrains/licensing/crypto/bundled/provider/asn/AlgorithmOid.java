// Stand-in for the licensing crypto provider: an ASN.1 object identifier, BouncyCastle's.
package com.jetbrains.licensing.crypto.bundled.provider.asn;

public class AlgorithmOid extends org.bouncycastle.asn1.ASN1ObjectIdentifier {
  public AlgorithmOid(String identifier) {
    super(identifier);
  }
}
