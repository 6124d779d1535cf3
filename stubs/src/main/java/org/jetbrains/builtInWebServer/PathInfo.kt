// Stand-in for the host platform: a file the built-in web server serves, with the root it was found under.
package org.jetbrains.builtInWebServer

import com.intellij.openapi.vfs.VirtualFile
import java.nio.file.Path

class PathInfo(val ioFile: Path?, val file: VirtualFile?, val root: VirtualFile)
