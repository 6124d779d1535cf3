// Stand-in for the host platform: a set of shortcuts given by the caller.
package com.intellij.openapi.actionSystem;

import javax.swing.KeyStroke;

public class CustomShortcutSet implements ShortcutSet {
  private final Shortcut[] myShortcuts;

  public CustomShortcutSet(Shortcut... shortcuts) {
    myShortcuts = shortcuts;
  }

  /** A set of one-keystroke shortcuts in the form "alt DELETE". */
  public static CustomShortcutSet fromString(String... keyStrokes) {
    Shortcut[] shortcuts = new Shortcut[keyStrokes.length];
    for (int i = 0; i < keyStrokes.length; i++) shortcuts[i] = new KeyboardShortcut(KeyStroke.getKeyStroke(keyStrokes[i]), null);
    return new CustomShortcutSet(shortcuts);
  }

  @Override
  public Shortcut[] getShortcuts() {
    return myShortcuts;
  }
}
