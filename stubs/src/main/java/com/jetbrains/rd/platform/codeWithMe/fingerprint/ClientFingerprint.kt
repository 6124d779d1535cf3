// Stand-in for the rd platform: the fingerprint of the session a client connected to, by its link.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import java.net.URI

class ClientFingerprint(val uri: URI, val fingerprint: String) {
  companion object {
    fun from(uri: URI, fingerprint: String): ClientFingerprint = ClientFingerprint(uri, fingerprint)
  }
}
