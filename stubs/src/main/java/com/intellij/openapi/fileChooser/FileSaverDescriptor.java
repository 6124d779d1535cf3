// Stand-in for the host platform: what a save-file dialog asks for.
package com.intellij.openapi.fileChooser;

public class FileSaverDescriptor {
  public FileSaverDescriptor(String title, String description, String... extensions) {
  }
}
