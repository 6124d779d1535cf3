// Stand-in for the host platform: finds a requested path under a root of the built-in web server.
package org.jetbrains.builtInWebServer

import com.intellij.openapi.vfs.VirtualFile

interface FileResolver {
  fun resolve(path: String, root: VirtualFile, moduleName: String? = null, isLibrary: Boolean = false, pathQuery: PathQuery): PathInfo?
}
