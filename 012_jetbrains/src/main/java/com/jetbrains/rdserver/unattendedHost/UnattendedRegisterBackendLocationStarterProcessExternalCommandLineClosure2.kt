/*
 * A suspendable function object that makes sure the user-provided distribution directory exists
 * and returns its path.
 */
package com.jetbrains.rdserver.unattendedHost

import kotlinx.coroutines.CoroutineScope
import java.nio.file.Files
import java.nio.file.Path

internal class UnattendedRegisterBackendLocationStarterProcessExternalCommandLineClosure2(
  private val userProvidedDist: Path
) : suspend (CoroutineScope) -> Path {
  override suspend fun invoke(scope: CoroutineScope): Path {
    // Missing parent directories are created too, and an existing directory is not an error; the
    // scope argument is ignored.
    return Files.createDirectories(userProvidedDist)
  }
}
