package com.jetbrains.thinclient.settings.fileBasedSync

import com.intellij.openapi.extensions.ExtensionPointName

/** Chooses what the initial sync does with a settings file; the first registered provider decides. */
interface InitialSyncStrategyProvider {
  /**
   * Called once per file in the initial sync, with both contents already read.
   */
  fun getStrategy(snapshot: SettingsFileSnapshot): InitialSyncStrategy

  companion object {
    val EP_NAME: ExtensionPointName<InitialSyncStrategyProvider> =
      ExtensionPointName.create("com.jetbrains.thinclient.initialSyncStrategyProvider")
  }
}
