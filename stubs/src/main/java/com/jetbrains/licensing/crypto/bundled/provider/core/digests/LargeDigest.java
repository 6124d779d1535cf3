// Stand-in for the licensing crypto provider: the SHA-512 digest, BouncyCastle's.
package com.jetbrains.licensing.crypto.bundled.provider.core.digests;

import com.jetbrains.licensing.crypto.bundled.provider.core.MessageHash;
import org.bouncycastle.crypto.digests.SHA512Digest;

public class LargeDigest extends SHA512Digest implements MessageHash {
}
