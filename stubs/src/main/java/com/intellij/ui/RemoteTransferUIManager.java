// Stand-in for the host platform: marks on components telling how a remote client shows them (client properties).
package com.intellij.ui;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.util.Key;

import javax.swing.JComponent;

public class RemoteTransferUIManager {
  private static final Key<Boolean> WELL_BE_CONTROLIZABLE = Key.create("RemoteTransferUIManager.wellBeControlizable");
  private static final Key<Boolean> FORBID_IN_LUX = Key.create("RemoteTransferUIManager.forbidBeControlizationInLux");
  private static final Key<Boolean> PAINTED_QUICKLY = Key.create("RemoteTransferUIManager.paintedQuickly");

  public static boolean isWellBeControlizable(JComponent component) {
    return Boolean.TRUE.equals(component.getClientProperty(WELL_BE_CONTROLIZABLE));
  }

  public static boolean isBeControlizationForbiddenInLux(JComponent component) {
    return Boolean.TRUE.equals(component.getClientProperty(FORBID_IN_LUX));
  }

  public static boolean isBeControlizationForbiddenInLux(Editor editor) {
    return false;
  }

  public static boolean isPaintedQuickly(JComponent component) {
    return Boolean.TRUE.equals(component.getClientProperty(PAINTED_QUICKLY));
  }
}
