// Stand-in for the host platform: the machine a run goes to; local paths map to paths there through the upload roots.
package com.intellij.execution.target

import java.nio.file.Path

open class TargetEnvironment(val request: TargetEnvironmentRequest) {
  sealed class TargetPath {
    class Persistent(val absolutePath: String) : TargetPath()
    class Temporary : TargetPath()
  }

  class UploadRoot(val localRootPath: Path, val targetRootPath: TargetPath, val removeAtShutdown: Boolean)

  /** The path on the target of a local path: under the target root of the upload volume that holds it, else unchanged. */
  open fun targetPathOf(localPath: Path): String {
    val root = request.uploadVolumes.find { localPath.startsWith(it.localRootPath) } ?: return localPath.toString()
    val base = (root.targetRootPath as? TargetPath.Persistent)?.absolutePath ?: "/tmp/" + root.localRootPath.fileName
    return base + "/" + root.localRootPath.relativize(localPath).toString().replace('\\', '/')
  }
}
