// Stand-in for the host platform: a file of the virtual file system.
package com.intellij.openapi.vfs

abstract class VirtualFile {
  abstract val url: String
}
