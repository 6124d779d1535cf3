// Stand-in for the host platform: the shortcuts common to many actions.
package com.intellij.openapi.actionSystem;

import java.awt.event.KeyEvent;
import javax.swing.KeyStroke;

public final class CommonShortcuts {
  private CommonShortcuts() {
  }

  public static ShortcutSet getDelete() {
    return new CustomShortcutSet(new KeyboardShortcut(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), null));
  }
}
