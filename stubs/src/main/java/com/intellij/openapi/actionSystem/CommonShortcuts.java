// Stand-in for the host platform: the shortcuts common to many actions.
package com.intellij.openapi.actionSystem;

public final class CommonShortcuts {
  private CommonShortcuts() {
  }

  public static ShortcutSet getDelete() {
    return new CustomShortcutSet();
  }
}
