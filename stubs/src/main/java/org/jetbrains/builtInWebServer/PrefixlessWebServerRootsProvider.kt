// Stand-in for the host platform: serves files of a project from roots without a path prefix (extension point org.jetbrains.webServerRootsProvider).
package org.jetbrains.builtInWebServer

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

abstract class PrefixlessWebServerRootsProvider {
  abstract fun resolve(path: String, project: Project, resolver: FileResolver, pathQuery: PathQuery): PathInfo?

  abstract fun getPathInfo(file: VirtualFile, project: Project): PathInfo?
}
