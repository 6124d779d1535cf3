// Stand-in for the host platform: shows a file in the system file manager (the stand-in opens nothing).
package com.intellij.ide.actions;

import java.nio.file.Path;

public final class RevealFileAction {
  private RevealFileAction() {
  }

  public static String getActionName() {
    return "Reveal in File Manager";
  }

  public static void openDirectory(Path directory) {
  }
}
