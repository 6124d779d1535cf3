// Stand-in for the host platform: the platform's data keys.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.module.Module;

public final class PlatformCoreDataKeys {
  public static final DataKey<Module> MODULE = DataKey.create("module");

  private PlatformCoreDataKeys() {
  }
}
