// Stand-in for the host platform: the local file system.
package com.intellij.openapi.vfs;

import java.nio.file.Files;
import java.nio.file.Path;

public class LocalFileSystem {
  private static final LocalFileSystem INSTANCE = new LocalFileSystem();

  public static LocalFileSystem getInstance() {
    return INSTANCE;
  }

  public VirtualFile findFileByPath(String path) {
    Path nio = Path.of(path);
    return Files.exists(nio) ? new VirtualFile(nio) : null;
  }

  public VirtualFile refreshAndFindFileByPath(String path) {
    return findFileByPath(path);
  }
}
