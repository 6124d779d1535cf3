// Stand-in for the host platform: a tool window with its decorator, decoration and sizes.
package com.intellij.openapi.wm.ex;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowType;
import com.intellij.openapi.wm.impl.InternalDecorator;
import com.intellij.util.ui.StatusText;
import javax.swing.Icon;

public interface ToolWindowEx extends ToolWindow {
  InternalDecorator getDecorator();

  default ToolWindowDecoration getDecoration() {
    return null;
  }

  default StatusText getEmptyText() {
    return null;
  }

  default ToolWindowType getInternalType() {
    return getType();
  }

  default boolean canCloseContents() {
    return false;
  }

  default void setAdditionalGearActions(ActionGroup additionalGearActions) {
  }

  void stretchWidth(int value);

  void stretchHeight(int value);

  /** The icon and the extra gear actions of a tool window's header (nothing is drawn, so neither is kept). */
  final class ToolWindowDecoration {
    public ToolWindowDecoration(Icon icon, ActionGroup actionGroup) {
    }
  }
}
