// Stand-in for the host platform: a kind of file, by extension.
package com.intellij.openapi.fileTypes;

public interface FileType {
  String getName();

  String getDefaultExtension();

  default String getDescription() {
    return getName();
  }

  default javax.swing.Icon getIcon() {
    return null;
  }
}
