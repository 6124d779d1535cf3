package com.jetbrains.thinclient.settings.fileBasedSync

/**
 * Chooses the [InitialSyncStrategy] by comparing the local and remote content of a settings file.
 */
object CommonInitialSyncStrategyProvider : InitialSyncStrategyProvider {
  override fun getStrategy(snapshot: SettingsFileSnapshot): InitialSyncStrategy {
    val isLocalSameAsRemote = snapshot.localContent.contentEquals(snapshot.remoteContent)

    return when {
      isLocalSameAsRemote -> InitialSyncStrategy.NOT_REQUIRED

      // an empty local file is removed on the backend
      snapshot.localContent.isEmpty() -> InitialSyncStrategy.DELETE_ON_BACKEND

      else -> InitialSyncStrategy.COPY_TO_BACKEND
    }
  }
}
