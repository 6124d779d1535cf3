// Stand-in for the host platform: the local file system.
package com.intellij.openapi.vfs;

import java.nio.file.Files;
import java.nio.file.Path;

public class LocalFileSystem extends VirtualFileSystem {
  private static final LocalFileSystem INSTANCE = new LocalFileSystem();

  public static LocalFileSystem getInstance() {
    return INSTANCE;
  }

  @Override
  public VirtualFile findFileByPath(String path) {
    Path nio = Path.of(path);
    return Files.exists(nio) ? new com.intellij.openapi.vfs.newvfs.impl.VirtualFileSystemEntry(nio) : null;
  }

  public VirtualFile refreshAndFindFileByIoFile(java.io.File file) {
    return findFileByPath(file.getPath());
  }

}
