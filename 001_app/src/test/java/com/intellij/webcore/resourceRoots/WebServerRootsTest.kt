/*
 * Checks that the prefixless web server roots provider serves files from the project's resource
 * folders only when the platform prefix names a web edition. The test sets the
 * idea.platform.prefix system property just around the assertions that need it and clears it
 * afterwards. The resolver it passes in looks only at direct children of the root.
 */
package com.intellij.webcore.resourceRoots

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import org.jetbrains.builtInWebServer.FileResolver
import org.jetbrains.builtInWebServer.PathInfo
import org.jetbrains.builtInWebServer.PathQuery
import org.jetbrains.builtInWebServer.PrefixlessWebServerRootsProvider
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.nio.file.Files

class WebServerRootsTest {
  private val resolver = object : FileResolver {
    override fun resolve(path: String, root: VirtualFile, moduleName: String?, isLibrary: Boolean, pathQuery: PathQuery): PathInfo? =
      root.findChild(path)?.let { PathInfo(null, it, root) }
  }

  @Test
  fun `the project's resource folders are served in the web editions only`() {
    val project = object : Project {}
    val folder = Files.createTempDirectory("web")
    val root = VirtualFile(folder)
    val file = VirtualFile(Files.createFile(folder.resolve("app.js")))
    WebResourcesPathsConfiguration.getInstance(project).setResourceDirectories(listOf(root))
    val application = ApplicationManager.getApplication()
    // Creates an instance for every bean on the roots provider extension point; single() requires
    // exactly one, the provider under test.
    val provider = application.extensionBeans("org.jetbrains.webServerRootsProvider").map { application.extension(it) }
      .single() as PrefixlessWebServerRootsProvider

    // With no prefix set, the file is not served, even though its folder is a configured resource
    // directory.
    assertNull(provider.getPathInfo(file, project))
    System.setProperty("idea.platform.prefix", "WebStorm")
    try {
      assertEquals(root, provider.getPathInfo(file, project)!!.root)
      assertEquals(file, provider.resolve("app.js", project, resolver, PathQuery())!!.file)
      assertNull(provider.resolve("none.js", project, resolver, PathQuery()))
    }
    finally {
      // Cleared in finally, so the prefix does not leak into other tests running in the same JVM.
      System.clearProperty("idea.platform.prefix")
    }
  }
}
