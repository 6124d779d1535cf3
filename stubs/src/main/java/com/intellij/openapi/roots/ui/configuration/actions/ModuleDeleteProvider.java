// Stand-in for the host platform: removes the selected modules from the project (the stand-in removes none).
package com.intellij.openapi.roots.ui.configuration.actions;

import com.intellij.ide.DeleteProvider;
import com.intellij.openapi.actionSystem.DataContext;

public class ModuleDeleteProvider implements DeleteProvider {
  private static final ModuleDeleteProvider INSTANCE = new ModuleDeleteProvider();

  public static ModuleDeleteProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public void deleteElement(DataContext dataContext) {
  }

  @Override
  public boolean canDeleteElement(DataContext dataContext) {
    return false;
  }
}
