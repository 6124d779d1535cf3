// Stand-in for the host platform: a file chosen in a save dialog, which may not exist yet.
package com.intellij.openapi.vfs;

import java.io.File;

public class VirtualFileWrapper {
  private final File myFile;

  public VirtualFileWrapper(File file) {
    myFile = file;
  }

  public File getFile() {
    return myFile;
  }
}
