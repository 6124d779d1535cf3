// Stand-in for the host platform: makes file dialogs; the stand-in shows none, so each is cancelled.
package com.intellij.openapi.fileChooser;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import java.awt.Component;

public class FileChooserFactory {
  private static final FileChooserFactory INSTANCE = new FileChooserFactory();

  public static FileChooserFactory getInstance() {
    return INSTANCE;
  }

  public FileSaverDialog createSaveFileDialog(FileSaverDescriptor descriptor, Project project) {
    return (baseDir, filename) -> null;
  }

  public FileChooserDialog createFileChooser(FileChooserDescriptor descriptor, Project project, Component parent) {
    return (p, toSelect) -> VirtualFile.EMPTY_ARRAY;
  }
}
