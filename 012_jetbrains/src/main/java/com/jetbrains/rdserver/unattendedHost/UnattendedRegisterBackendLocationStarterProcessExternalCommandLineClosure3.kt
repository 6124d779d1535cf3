/*
 * A suspendable function object that links a path to the IDE home directory.
 */
package com.jetbrains.rdserver.unattendedHost

import kotlinx.coroutines.CoroutineScope
import java.nio.file.Files
import java.nio.file.Path

internal class UnattendedRegisterBackendLocationStarterProcessExternalCommandLineClosure3(
  private val linkPath: Path,
  private val ideHome: Path
) : suspend (CoroutineScope) -> Path {
  override suspend fun invoke(scope: CoroutineScope): Path {
    // Returns the link path; this throws if something already exists at that path or the file
    // system lacks symbolic links.
    return Files.createSymbolicLink(linkPath, ideHome)
  }
}
