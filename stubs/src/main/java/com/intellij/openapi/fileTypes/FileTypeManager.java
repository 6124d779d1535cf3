// Stand-in for the host platform: finds the file type of an extension among the known ones.
package com.intellij.openapi.fileTypes;

public class FileTypeManager {
  private static final FileTypeManager INSTANCE = new FileTypeManager();

  public static FileTypeManager getInstance() {
    return INSTANCE;
  }

  /**
   * Unlisted extensions stay unknown, unlike the host.
   */
  public FileType getFileTypeByExtension(String extension) {
    switch (extension) {
      case "html", "htm" -> { return com.intellij.ide.highlighter.HtmlFileType.INSTANCE; }
      case "xhtml" -> { return com.intellij.ide.highlighter.XHtmlFileType.INSTANCE; }
      case "xml" -> { return com.intellij.ide.highlighter.XmlFileType.INSTANCE; }
      case "py" -> { return com.jetbrains.python.PythonFileType.INSTANCE; }
      default -> { return UnknownFileType.INSTANCE; }
    }
  }
}
