// Stand-in for the rd platform: the project fingerprints file (one fingerprint a line; the stand-in host writes none).
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.nio.file.Path

class FingerprintJsonManager {
  companion object {
    /** The file of a client's log folder that lists the fingerprints of its sessions. */
    const val SESSIONS_JSON: String = "sessions.json"
  }

  val projectFingerprintFilePath: Path = Path.of(PathManager.getHomePath(), "fingerprints.txt")

  /** Adds the fingerprint of a client's session to the fingerprints file. */
  fun writeSessionFingerprint(fingerprint: ClientFingerprint) {
    Files.writeString(projectFingerprintFilePath, fingerprint.fingerprint + "\n", java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND)
  }

  fun getFingerprints(path: Path, createIfAbsent: Boolean): List<Fingerprint> =
    if (Files.exists(path)) Files.readAllLines(path).filter { it.isNotBlank() }.map(::Fingerprint) else emptyList()
}
