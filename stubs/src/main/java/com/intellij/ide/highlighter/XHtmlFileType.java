// Stand-in for the host platform: the XHTML file type.
package com.intellij.ide.highlighter;

import com.intellij.openapi.fileTypes.FileType;

public final class XHtmlFileType implements FileType {
  public static final XHtmlFileType INSTANCE = new XHtmlFileType();

  @Override
  public String getName() {
    return "XHTML";
  }

  @Override
  public String getDefaultExtension() {
    return "xhtml";
  }
}
