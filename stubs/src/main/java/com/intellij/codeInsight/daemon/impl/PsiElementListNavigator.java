// Stand-in for the host platform: opens a list of targets to navigate to (the stand-in has no popup: the only target, if one, is opened).
package com.intellij.codeInsight.daemon.impl;

import com.intellij.ide.util.DefaultPsiElementCellRenderer;
import com.intellij.psi.NavigatablePsiElement;
import java.awt.event.MouseEvent;

public final class PsiElementListNavigator {
  private PsiElementListNavigator() {
  }

  public static void openTargets(MouseEvent e, NavigatablePsiElement[] targets, String title, String findUsagesTitle, DefaultPsiElementCellRenderer listRenderer) {
    if (targets.length == 1) targets[0].navigate(true);
  }
}
