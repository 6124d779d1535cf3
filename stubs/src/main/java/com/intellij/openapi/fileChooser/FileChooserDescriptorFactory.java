// Stand-in for the host platform: the usual file chooser descriptors.
package com.intellij.openapi.fileChooser;

import com.intellij.openapi.fileTypes.FileType;

public final class FileChooserDescriptorFactory {
  private FileChooserDescriptorFactory() {
  }

  public static FileChooserDescriptor createSingleFolderDescriptor() {
    return new FileChooserDescriptor(false, true);
  }

  public static FileChooserDescriptor createSingleFileOrFolderDescriptor() {
    return new FileChooserDescriptor(true, true);
  }

  public static FileChooserDescriptor createSingleFileDescriptor(FileType fileType) {
    // Ignores fileType; the platform offers only files of that type.
    return new FileChooserDescriptor(true, false);
  }
}
