// Stand-in for the host platform: the type of a file no other type claims.
package com.intellij.openapi.fileTypes;

public final class UnknownFileType implements FileType {
  public static final FileType INSTANCE = new UnknownFileType();

  @Override
  public String getName() {
    return "UNKNOWN";
  }

  @Override
  public String getDefaultExtension() {
    return "";
  }
}
