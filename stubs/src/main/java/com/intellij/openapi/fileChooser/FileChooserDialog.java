// Stand-in for the host platform: a file chooser dialog.
package com.intellij.openapi.fileChooser;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public interface FileChooserDialog {
  VirtualFile[] choose(Project project, VirtualFile... toSelect);
}
