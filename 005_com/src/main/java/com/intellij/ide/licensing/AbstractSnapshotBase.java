package com.intellij.ide.licensing;

/**
 * A snapshot of the licensed plug-ins: the host they come from and the plug-in in focus.
 */
public abstract class AbstractSnapshotBase {
  protected final PluginHost root;
  protected final String focusPlugin;

  /**
   * Both values are fixed once built, and subclasses read them through the protected fields.
   */
  protected AbstractSnapshotBase(PluginHost root, String focusPlugin) {
    this.root = root;
    this.focusPlugin = focusPlugin;
  }
}
