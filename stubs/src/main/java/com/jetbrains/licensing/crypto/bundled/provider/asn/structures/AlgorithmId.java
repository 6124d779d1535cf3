// Stand-in for the licensing crypto provider: an algorithm identifier with its parameters, BouncyCastle's.
package com.jetbrains.licensing.crypto.bundled.provider.asn.structures;

import com.jetbrains.licensing.crypto.bundled.provider.asn.AlgorithmOid;
import com.jetbrains.licensing.crypto.bundled.provider.asn.NullValue;

public class AlgorithmId extends org.bouncycastle.asn1.x509.AlgorithmIdentifier {
  public AlgorithmId(AlgorithmOid algorithm, long key, NullValue parameters) {
    super(algorithm, parameters);
  }
}
