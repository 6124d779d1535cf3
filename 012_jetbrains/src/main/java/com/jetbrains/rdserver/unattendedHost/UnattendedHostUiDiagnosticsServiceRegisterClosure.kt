/*
 * Tracks IDE UI freezes as the unattended host's backend-unresponsive flag, which is raised when a
 * freeze starts.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.diagnostic.IdePerformanceListener
import java.nio.file.Path

class UnattendedHostUiDiagnosticsServiceRegisterClosure internal constructor() : IdePerformanceListener {
  override fun uiFreezeStarted(reportDir: Path) {
    UnattendedHostUiDiagnosticsService.setBackendUnresponsive(true)
  }

  /**
   * The flag is cleared once the freeze ends, whatever its duration.
   */
  override fun uiFreezeFinished(durationMs: Long, reportDir: Path) {
    UnattendedHostUiDiagnosticsService.setBackendUnresponsive(false)
  }
}
