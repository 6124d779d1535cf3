// Stand-in for the licensing crypto provider: the ASN.1 NULL, BouncyCastle's.
package com.jetbrains.licensing.crypto.bundled.provider.asn;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERNull;

public final class NullValue implements ASN1Encodable {
  @Override
  public ASN1Primitive toASN1Primitive() {
    return DERNull.INSTANCE;
  }
}
