// Stand-in for the host platform: the shortcuts common to many actions.
package com.intellij.openapi.actionSystem;

public final class CommonShortcuts {
  public static final ShortcutSet ESCAPE = new CustomShortcutSet();
  public static final ShortcutSet ENTER = new CustomShortcutSet();

  private CommonShortcuts() {
  }

  public static ShortcutSet getDelete() {
    return new CustomShortcutSet();
  }
}
