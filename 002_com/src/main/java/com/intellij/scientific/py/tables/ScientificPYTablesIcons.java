/*
 * Exposes one table-inspections icon, loaded at class initialization through IconManager using
 * this class's own class loader.
 */
package com.intellij.scientific.py.tables;

import com.intellij.ui.IconManager;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class ScientificPYTablesIcons {
  public static final @NotNull Icon TableInspections = load("icons/tableInspections.svg", 710460616, 2);

  private static @NotNull Icon load(@NotNull String path, int cacheKey, int flags) {
    //noinspection ConstantConditions
    return IconManager.getInstance().loadRasterizedIcon(path, ScientificPYTablesIcons.class.getClassLoader(), cacheKey, flags);
  }
}
