package com.jetbrains.thinclient.settings.fileBasedSync

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.components.Service
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.nio.file.Files
import java.nio.file.Path

/**
 * Syncs the settings files of the options folder with the backend: the first time, each file is compared and copied or deleted
 * on the backend as the [InitialSyncStrategyProvider] says (after a backup of the backend's settings when any differ);
 * afterwards the backend's updates are written locally.
 */
@Service(Service.Level.APP)
class FrontendFileBasedSettingsSyncService(private val cs: CoroutineScope) {

  /** The files to sync with their strategies; none when the backend has synced before or has no options folder. */
  suspend fun loadSnapshotsAndCheckForConflicts(api: FileBasedSettingsSyncApi): Map<SettingsFileSnapshot, InitialSyncStrategy> {
    // Nothing is compared when the backend has already completed an initial sync.
    if (coroutineScope(FrontendFileBasedSettingsSyncServiceLoadSnapshotsAndCheckForConflictsHasInitialSyncCompletedBeforeClosure1x1(api))) {
      return emptyMap()
    }
    // No options folder on the backend: nothing is compared.
    coroutineScope(FrontendFileBasedSettingsSyncServiceLoadSnapshotsAndCheckForConflictsRemoteBasePathClosure1x1(api)) ?: return emptyMap()
    val files = coroutineScope(FrontendFileBasedSettingsSyncServiceLoadSnapshotsAndCheckForConflictsSettingsFileListClosure1x1(api))
    val snapshotsAndStrategies = files.associate { file ->
      val local = localFile(file).let { if (Files.isRegularFile(it)) Files.readAllBytes(it) else ByteArray(0) }
      // The files are fetched one after another, each in its own scope.
      val remote = coroutineScope(FrontendFileBasedSettingsSyncServiceLoadSnapshotsAndCheckForConflictsSnapshotsAndStrategiesRemoteContentClosure1x1x1(api, file))
      val snapshot = SettingsFileSnapshot(file, local, remote)
      snapshot to strategyOf(snapshot)
    }
    // A backup is made only when some file would change. When all are NOT_REQUIRED, the backend is
    // left as it is and lastBackup keeps its old value.
    if (snapshotsAndStrategies.values.any { it != InitialSyncStrategy.NOT_REQUIRED }) {
      lastBackup = coroutineScope(FrontendFileBasedSettingsSyncServiceLoadSnapshotsAndCheckForConflictsNotificationClosure1x1x1x2x1(api))
    }
    return snapshotsAndStrategies
  }

  /** The backup the backend made of its settings before the initial sync changed them. */
  @Volatile var lastBackup: String? = null
    private set

  suspend fun performInitialSync(api: FileBasedSettingsSyncApi, snapshotsAndStrategies: Map<SettingsFileSnapshot, InitialSyncStrategy>) {
    // The map from associate keeps the backend's file order, so files are handled in that order.
    for ((snapshot, strategy) in snapshotsAndStrategies) {
      when (strategy) {
        InitialSyncStrategy.NOT_REQUIRED -> Unit
        InitialSyncStrategy.COPY_TO_BACKEND -> coroutineScope(FrontendFileBasedSettingsSyncServicePerformInitialSyncClosure3x2(api, snapshot))
        InitialSyncStrategy.DELETE_ON_BACKEND -> coroutineScope(FrontendFileBasedSettingsSyncServicePerformInitialSyncClosure3x5(api, snapshot))
      }
    }
    // Runs after every file is handled, even when the map is empty.
    coroutineScope(FrontendFileBasedSettingsSyncServicePerformInitialSyncClosure4(api))
  }

  /**
   * Launched in the service's scope, so it outlives the caller until the returned job is
   * cancelled.
   */
  fun collectUpdates(api: FileBasedSettingsSyncApi): Job = cs.launch(block = FrontendFileBasedSettingsSyncServiceCollectUpdatesClosure3(api))

  companion object {
    private val skipSyncKey: String get() = "thin.client.file.based.settings.sync.skip"

    fun isSyncSkipped(): Boolean = Registry.`is`(skipSyncKey)

    internal fun localFile(file: String): Path = PathManager.getOptionsDir().resolve(file)

    // Only the first registered provider is asked; the common provider is used only when none is
    // registered.
    private fun strategyOf(snapshot: SettingsFileSnapshot): InitialSyncStrategy =
      InitialSyncStrategyProvider.EP_NAME.extensionList.firstOrNull()?.getStrategy(snapshot)
      ?: CommonInitialSyncStrategyProvider.getStrategy(snapshot)
  }
}
