// Stand-in for the host platform: the platform's data keys.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.module.Module;

public final class PlatformCoreDataKeys {
  public static final DataKey<Module> MODULE = DataKey.create("module");
  public static final DataKey<Object> SELECTED_ITEM = DataKey.create("selectedItem");
  public static final DataKey<Object[]> SELECTED_ITEMS = DataKey.create("selectedItems");

  private PlatformCoreDataKeys() {
  }
}
