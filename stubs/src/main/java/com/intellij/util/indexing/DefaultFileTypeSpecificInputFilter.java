// Stand-in for the host platform: lets the files of the given types into an index.
package com.intellij.util.indexing;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.Arrays;
import java.util.List;

public class DefaultFileTypeSpecificInputFilter implements FileBasedIndex.InputFilter {
  private final List<FileType> myFileTypes;

  public DefaultFileTypeSpecificInputFilter(FileType... fileTypes) {
    myFileTypes = Arrays.asList(fileTypes);
  }

  @Override
  public boolean acceptInput(VirtualFile file) {
    // Files without an extension never pass; the platform asks their type.
    String extension = file.getExtension();
    return extension != null && myFileTypes.contains(FileTypeManager.getInstance().getFileTypeByExtension(extension));
  }
}
