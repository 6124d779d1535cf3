// Stand-in for the host platform: the anonymised machine id, a salted SHA-256 of the system's machine id.
package com.intellij.internal.statistic.eventLog.fus

import java.net.InetAddress
import java.nio.file.Files
import java.nio.file.Path
import java.security.MessageDigest

object MachineIdManager {
  fun getAnonymizedMachineId(salt: String): String? {
    val machineId = runCatching { Files.readString(Path.of("/etc/machine-id")).trim() }.getOrNull()
                    ?: runCatching { InetAddress.getLocalHost().hostName }.getOrNull()
                    ?: return null
    val digest = MessageDigest.getInstance("SHA-256").digest((salt + machineId).toByteArray())
    return digest.joinToString("") { "%02x".format(it) }
  }
}
