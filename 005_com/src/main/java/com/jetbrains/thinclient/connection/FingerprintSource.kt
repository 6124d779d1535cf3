package com.jetbrains.thinclient.connection

/** The connected backend's name and fingerprint, from the session. */
object FingerprintSource {
  /**
   * Throws IllegalStateException while the session holds no info: before connecting, or after a
   * new begin().
   */
  fun getFingerprint(): String = ThinClientSession.getInstance().info().fingerprint

  fun backendName(): String = ThinClientSession.getInstance().info().backendName
}
