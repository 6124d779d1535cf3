package com.intellij.platform.split.connection.observable

/** The outcome of checking a peer's certificate chain. */
enum class ChainResult {
  /**
   * Only two outcomes; a verifier may also throw instead of returning one.
   */
  Trusted,
  Untrusted,
}
