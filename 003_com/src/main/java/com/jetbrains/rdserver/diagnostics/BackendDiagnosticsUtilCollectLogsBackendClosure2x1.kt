/*
 * Writes every file below the host's log folder into one zip under "host/", then lets a second
 * closure add the clients' log archives, naming them with one fresh name generator, before the
 * archive is closed.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.project.Project
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Writes the host's log folder and the clients' log archives into one archive at [path]. */
internal class BackendDiagnosticsUtilCollectLogsBackendClosure2x1(
  private val project: Project?,
  private val path: File,
  private val userLogs: List<Triple<File?, String, String?>>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    Compressor.Zip(path).use { zip ->
      val logDir = File(PathManager.getLogPath())
      // Folders are skipped; each entry keeps its path below the log folder with forward slashes,
      // so sub/a.log becomes host/sub/a.log.
      logDir.walkTopDown().filter { it.isFile }.forEach { file ->
        file.inputStream().use { zip.addFile("host/" + file.relativeTo(logDir).invariantSeparatorsPath, it) }
      }
      BackendDiagnosticsUtilCollectLogsBackendClosure2x1x1x1(userLogs, UniqueNameGenerator(), zip)(scope)
    }
  }
}
