// Stand-in for the security crypto library: cipher parameters, as BouncyCastle's.
package com.jetbrains.security.crypto.core.engine.params;

public interface CryptoParameters extends org.bouncycastle.crypto.CipherParameters {
}
