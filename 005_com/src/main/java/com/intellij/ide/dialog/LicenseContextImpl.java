package com.intellij.ide.dialog;

import com.intellij.ide.coroutines.dialog.PluginListModel;

/**
 * The licence context of a dialog over a plug-in licence model.
 */
final class LicenseContextImpl implements LicenseContext {
  private final PluginListModel model;

  /**
   * The import makes this the coroutines.dialog model, not this package's interface of the same
   * name.
   */
  LicenseContextImpl(short keyHigh, PluginListModel model, int keyMiddle, int keyLow) {
    this.model = model;
  }
}
