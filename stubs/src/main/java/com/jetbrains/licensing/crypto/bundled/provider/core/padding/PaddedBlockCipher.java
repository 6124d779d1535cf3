// Stand-in for the licensing crypto provider: PKCS#1 padding over a block engine, BouncyCastle's.
package com.jetbrains.licensing.crypto.bundled.provider.core.padding;

import com.jetbrains.licensing.crypto.bundled.provider.core.engines.RsaBlockEngine;

public class PaddedBlockCipher extends org.bouncycastle.crypto.encodings.PKCS1Encoding {
  public PaddedBlockCipher(short high, RsaBlockEngine engine, int middle, int low) {
    super(engine);
  }
}
