// Stand-in for the host platform: a file of the local file system.
package com.intellij.openapi.vfs.newvfs.impl;

import com.intellij.openapi.vfs.VirtualFile;
import java.nio.file.Path;

public class VirtualFileSystemEntry extends VirtualFile {
  public VirtualFileSystemEntry(Path path) {
    super(path);
  }
}
