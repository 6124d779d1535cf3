// Stand-in for the host platform: a group of modules, as a project-view node holds it.
package com.intellij.ide.projectView.impl;

import com.intellij.openapi.actionSystem.DataKey;

public class ModuleGroup {
  public static final DataKey<ModuleGroup[]> ARRAY_DATA_KEY = DataKey.create("moduleGroup.array");
}
