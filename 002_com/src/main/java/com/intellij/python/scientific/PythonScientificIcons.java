/*
 * Holds icons for scientific Python features, each loaded eagerly into a static field through
 * IconManager.
 */
package com.intellij.python.scientific;

import com.intellij.ui.IconManager;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class PythonScientificIcons {
  public static final @NotNull Icon Altair = load("icons/altair.svg", 2014525089, 0);
  public static final @NotNull Icon PlotlyIcon = load("icons/plotly-icon.svg", 812300419, 0);
  public static final @NotNull Icon RenameTable = load("icons/renameTable.svg", -1122783493, 2);

  /**
   * The path is resolved with this class's class loader; cacheKey and flags pass unchanged to
   * loadRasterizedIcon.
   */
  private static @NotNull Icon load(@NotNull String path, int cacheKey, int flags) {
    //noinspection ConstantConditions
    return IconManager.getInstance().loadRasterizedIcon(path, PythonScientificIcons.class.getClassLoader(), cacheKey, flags);
  }
}
