// Stand-in for the host platform: helpers on virtual files.
@file:JvmName("VirtualFileUtil")
package com.intellij.openapi.vfs

import java.nio.file.Path

/** The file at the path: absolute, or relative to this folder. */
fun VirtualFile.resolveFromRootOrRelative(relativePath: String): VirtualFile? =
  if (Path.of(relativePath).isAbsolute) LocalFileSystem.getInstance().findFileByPath(relativePath) else findFileByRelativePath(relativePath)
