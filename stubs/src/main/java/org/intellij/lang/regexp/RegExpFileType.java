// Stand-in for the host platform: the file type of regular expressions.
package org.intellij.lang.regexp;

import com.intellij.openapi.fileTypes.FileType;

public final class RegExpFileType implements FileType {
  public static final RegExpFileType INSTANCE = new RegExpFileType();

  @Override
  public String getName() {
    return "RegExp";
  }

  @Override
  public String getDefaultExtension() {
    return "regexp";
  }
}
