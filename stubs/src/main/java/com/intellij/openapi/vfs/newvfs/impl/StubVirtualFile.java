// Stand-in for the host platform: a virtual file that no file system backs.
package com.intellij.openapi.vfs.newvfs.impl;

import com.intellij.openapi.vfs.VirtualFile;

public class StubVirtualFile extends VirtualFile {
  public StubVirtualFile() {
    super();
  }
}
