// Stand-in for the licensing crypto provider: the RSA block engine, BouncyCastle's.
package com.jetbrains.licensing.crypto.bundled.provider.core.engines;

public class RsaBlockEngine extends org.bouncycastle.crypto.engines.RSAEngine {
}
