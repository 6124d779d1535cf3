// Stand-in for the host platform: finds the file type of an extension among the known ones.
package com.intellij.openapi.fileTypes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileTypeManager {
  private static final FileTypeManager INSTANCE = new FileTypeManager();
  private final Map<String, FileType> myTypes = new ConcurrentHashMap<>();

  public static FileTypeManager getInstance() {
    return INSTANCE;
  }

  /** Registers a file type for its default extension, as the fileType extensions do. */
  public void registerFileType(FileType type) {
    myTypes.put(type.getDefaultExtension(), type);
  }

  public FileType getFileTypeByExtension(String extension) {
    FileType type = myTypes.get(extension);
    if (type != null) return type;
    switch (extension) {
      case "html", "htm" -> { return com.intellij.ide.highlighter.HtmlFileType.INSTANCE; }
      case "xhtml" -> { return com.intellij.ide.highlighter.XHtmlFileType.INSTANCE; }
      case "xml" -> { return com.intellij.ide.highlighter.XmlFileType.INSTANCE; }
      case "py" -> { return com.jetbrains.python.PythonFileType.INSTANCE; }
      default -> { return UnknownFileType.INSTANCE; }
    }
  }
}
