package com.jetbrains.thinclient.unattendedHost.settings

import com.intellij.openapi.components.Service
import java.util.concurrent.ConcurrentHashMap

/** The domains whose links the unattended host may open on this machine without asking. */
@Service(Service.Level.APP)
class TrustedDomainsSettings {
  /**
   * Held in memory only. A concurrent set lets any thread read and add.
   */
  private val trusted = ConcurrentHashMap.newKeySet<String>()

  /**
   * Lowercased on both sides, so EXAMPLE.com and example.com match.
   */
  fun isTrusted(domain: String): Boolean = domain.lowercase() in trusted

  fun makeTrusted(domain: String) {
    trusted.add(domain.lowercase())
  }
}
