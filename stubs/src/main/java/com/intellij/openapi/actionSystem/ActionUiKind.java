// Stand-in for the host platform: where an action event comes from in the UI.
package com.intellij.openapi.actionSystem;

public enum ActionUiKind {
  NONE, TOOLBAR, POPUP
}
