// Stand-in for the licensing crypto provider: the SHA-256 digest, BouncyCastle's.
package com.jetbrains.licensing.crypto.bundled.provider.core.digests;

import com.jetbrains.licensing.crypto.bundled.provider.core.MessageHash;
import org.bouncycastle.crypto.digests.SHA256Digest;

public class StandardDigest extends SHA256Digest implements MessageHash {
}
