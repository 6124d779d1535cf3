package com.intellij.ide.coroutines;

/**
 * The licensing state of a plug-in or of the client: the plug-in, its licence, and whether it is enabled and active.
 */
public class ClientState {
  private final ChangeEvent plugin;
  private final PluginLicense license;
  private final boolean enabled;
  private final boolean active;

  /**
   * Enabled and active are separate flags, so all four combinations can be stored.
   */
  public ClientState(ChangeEvent plugin, PluginLicense license, boolean enabled, boolean active, long key) {
    this.plugin = plugin;
    this.license = license;
    this.enabled = enabled;
    this.active = active;
  }

  public PluginLicense getLicense() {
    return license;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isActive() {
    return active;
  }
}
