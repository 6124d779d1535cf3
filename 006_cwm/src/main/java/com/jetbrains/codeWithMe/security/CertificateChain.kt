package com.jetbrains.codeWithMe.security

/** The root certificates (encoded) a signed licence stamp must chain up to. */
class CertificateChain(val roots: List<ByteArray>)
