// Stand-in for the host platform: what a file chooser offers.
package com.intellij.openapi.fileChooser;

import com.intellij.openapi.vfs.VirtualFile;

public class FileChooserDescriptor {
  private final boolean myChooseFiles;
  private final boolean myChooseFolders;
  private String myTitle;
  private String myDescription;
  private VirtualFile[] myRoots = VirtualFile.EMPTY_ARRAY;

  public FileChooserDescriptor(boolean chooseFiles, boolean chooseFolders) {
    myChooseFiles = chooseFiles;
    myChooseFolders = chooseFolders;
  }

  public FileChooserDescriptor withTitle(String title) {
    myTitle = title;
    return this;
  }

  public FileChooserDescriptor withDescription(String description) {
    myDescription = description;
    return this;
  }

  public void setRoots(VirtualFile... roots) {
    myRoots = roots;
  }

  public VirtualFile getFileToSelect(VirtualFile file) {
    return file;
  }
}
