// Stand-in for the licensing crypto provider: the SHA-384 digest, BouncyCastle's.
package com.jetbrains.licensing.crypto.bundled.provider.core.digests;

import com.jetbrains.licensing.crypto.bundled.provider.core.MessageHash;
import org.bouncycastle.crypto.digests.SHA384Digest;

public class WideDigest extends SHA384Digest implements MessageHash {
}
