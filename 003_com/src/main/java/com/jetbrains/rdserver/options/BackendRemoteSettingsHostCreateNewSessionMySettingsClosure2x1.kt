package com.jetbrains.rdserver.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ConfigurableGroup
import com.intellij.openapi.options.UnnamedConfigurable
import com.intellij.openapi.options.ex.Settings
import com.jetbrains.codeWithMe.model.RemoteSettingsSession

/** The settings dialog as a page sees it: selecting a page opens it in the client's session. */
internal class BackendRemoteSettingsHostCreateNewSessionMySettingsClosure2x1(
  private val session: RemoteSettingsSession,
  private val host: BackendRemoteSettingsHost,
  private val probablyChangedConfigurables: MutableSet<UnnamedConfigurable>,
  groups: List<ConfigurableGroup>,
) : Settings(groups) {
  /**
   * A selected page is added to the set passed in as probably changed; selecting null records
   * nothing.
   */
  override fun select(configurable: Configurable?) {
    if (configurable != null) probablyChangedConfigurables.add(configurable)
  }
}
