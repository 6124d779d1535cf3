// Stand-in for the licensing crypto provider: the SHA-224 digest, BouncyCastle's.
package com.jetbrains.licensing.crypto.bundled.provider.core.digests;

import com.jetbrains.licensing.crypto.bundled.provider.core.MessageHash;
import org.bouncycastle.crypto.digests.SHA224Digest;

public class CompactDigest extends SHA224Digest implements MessageHash {
}
