// Stand-in for the host platform: a set of shortcuts given by the caller (the stand-in binds no keys, so it keeps none).
package com.intellij.openapi.actionSystem;

public class CustomShortcutSet implements ShortcutSet {
  public CustomShortcutSet(Shortcut... shortcuts) {
  }

  public static CustomShortcutSet fromString(String... keyStrokes) {
    return new CustomShortcutSet();
  }
}
