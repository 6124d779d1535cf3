/*
 * Serves a project's configured web resource directories as prefix-free roots for the built-in web
 * server, but only in WebStorm or PhpStorm. resolve maps a request path to a file by trying each
 * resource directory in turn, and getPathInfo maps a file back to the resource directory that
 * contains it. Both return null in other IDEs or when the project has no
 * WebResourcesPathsConfiguration.
 */
package com.intellij.webcore.resourceRoots

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VfsUtilCore
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.util.PlatformUtils
import org.jetbrains.builtInWebServer.FileResolver
import org.jetbrains.builtInWebServer.PathInfo
import org.jetbrains.builtInWebServer.PathQuery
import org.jetbrains.builtInWebServer.PrefixlessWebServerRootsProvider

class WebIdeWebServerRootsProvider : PrefixlessWebServerRootsProvider() {
  override fun resolve(path: String, project: Project, resolver: FileResolver, pathQuery: PathQuery): PathInfo? {
    return if (isWebStormOrPhpStorm()) resolveInResourceRoots(path, project, resolver, pathQuery) else null
  }

  private fun isWebStormOrPhpStorm(): Boolean {
    return PlatformUtils.isWebStorm() || PlatformUtils.isPhpStorm()
  }

  override fun getPathInfo(file: VirtualFile, project: Project): PathInfo? {
    if (!isWebStormOrPhpStorm()) {
      return null
    }

    val pathsConfiguration = WebResourcesPathsConfiguration.getInstance(project) ?: return null
    val resourceDirectories = pathsConfiguration.getResourceDirectories() ?: return null

    // The true flag makes the check strict, so a resource directory is not reported as its own
    // parent. When directories are nested, the first match in list order wins.
    val parent = resourceDirectories.find { VfsUtilCore.isAncestor(it, file, true) } ?: return null
    return PathInfo(null, file, parent)
  }

  private fun resolveInResourceRoots(path: String, project: Project, resolver: FileResolver, pathQuery: PathQuery): PathInfo? {
    val pathsConfiguration = WebResourcesPathsConfiguration.getInstance(project) ?: return null
    // The first root that resolves the path wins, so root order matters when the same relative
    // path exists under several roots.
    for (root in pathsConfiguration.resourceDirectories) {
      val pathInfo = resolver.resolve(path, root, pathQuery = pathQuery)
      if (pathInfo != null) {
        return pathInfo
      }
    }
    return null
  }
}
