// Stand-in for the licensing crypto provider: a digest with its algorithm (DigestInfo), BouncyCastle's.
package com.jetbrains.licensing.crypto.bundled.provider.asn.structures;

public class DigestRecord extends org.bouncycastle.asn1.x509.DigestInfo {
  public DigestRecord(long key, AlgorithmId algorithm, byte[] digest) {
    super(algorithm, digest);
  }
}
