// Stand-in for the host platform: the backend's side of file-based settings sync, as the frontend calls it.
package com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync

import kotlinx.coroutines.flow.Flow

interface FileBasedSettingsSyncApi {
  suspend fun getOptionsDirectoryPath(): String?
  suspend fun getSettingsFileList(): List<String>
  suspend fun readSettingsFile(file: String): ByteArray?
  suspend fun writeSettingsFile(file: String, content: ByteArray)
  suspend fun deleteSettingsFile(file: String)
  suspend fun hasInitialSyncCompletedBefore(): Boolean
  suspend fun onInitialSyncCompleted()
  suspend fun createSettingsBackup(): String
  suspend fun getSettingsFileUpdates(): Flow<SettingsFileUpdate>
}
