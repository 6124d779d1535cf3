/*
 * Performs the registration once as if it were an external command line, then hands the EDT a
 * final step; per its test, the application is then asked to exit. The handler resolves the target
 * folder, prepares it on the IO dispatcher, and links the IDE home into it, off the EDT.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.PathManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.file.Path

// Registers this IDE as a backend: links its home into the distribution folder given as the first argument after the command.
class UnattendedRegisterBackendLocationStarter : ModernApplicationStarter() {
  override suspend fun start(args: List<String>) {
    processExternalCommandLine(args, null)
    withContext(Dispatchers.EDT, UnattendedRegisterBackendLocationStarterStartClosure2())
  }

  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    // With no working directory an empty path is used, so a relative argument resolves against the
    // process directory; from /work, dist/backends becomes /work/dist/backends. A missing args[1]
    // throws.
    val userProvidedDist = Path.of(currentDirectory ?: "").resolve(args[1])
    withContext(Dispatchers.IO, UnattendedRegisterBackendLocationStarterProcessExternalCommandLineClosure2(userProvidedDist))
    val ideHome = Path.of(PathManager.getHomePath())
    // The link is named after the home's last folder: a home at /x/ide-home gives dist/ide-home.
    withContext(Dispatchers.IO, UnattendedRegisterBackendLocationStarterProcessExternalCommandLineClosure3(userProvidedDist.resolve(ideHome.fileName), ideHome))
    return CliResult.OK
  }
}
