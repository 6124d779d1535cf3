// Stand-in for the licensing crypto provider: the SHA-1 digest, BouncyCastle's.
package com.jetbrains.licensing.crypto.bundled.provider.core.digests;

import com.jetbrains.licensing.crypto.bundled.provider.core.MessageHash;
import org.bouncycastle.crypto.digests.SHA1Digest;

public class DefaultDigest extends SHA1Digest implements MessageHash {
}
