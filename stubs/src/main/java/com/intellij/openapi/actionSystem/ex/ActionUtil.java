// Stand-in for the host platform: updates and performs actions; the stand-in's actions have no update or perform step.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

public final class ActionUtil {
  private ActionUtil() {
  }

  public static void updateAction(AnAction action, AnActionEvent event) {
  }

  public static void performAction(AnAction action, AnActionEvent event) {
  }
}
