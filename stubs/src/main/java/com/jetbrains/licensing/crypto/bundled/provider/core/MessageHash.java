// Stand-in for the licensing crypto provider: a message digest, as BouncyCastle's.
package com.jetbrains.licensing.crypto.bundled.provider.core;

public interface MessageHash extends org.bouncycastle.crypto.Digest {
}
