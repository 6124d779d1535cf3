/*
 * Mirrors each settings update from the backend into the options folder.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.SettingsFileUpdate
import kotlinx.coroutines.flow.FlowCollector
import java.nio.file.Files
import java.nio.file.Paths

// Applies a settings file update of the backend to the local options folder
internal object FrontendFileBasedSettingsSyncServiceCollectUpdatesClosure3x1 : FlowCollector<SettingsFileUpdate> {
  override suspend fun emit(value: SettingsFileUpdate) {
    val relative = Paths.get(value.file).normalize()
    // Ignores absolute paths and any path that climbs out once normalized: "a/../../b" becomes
    // "../b" and is dropped.
    if (relative.root != null || relative.startsWith("..")) return
    val target = FrontendFileBasedSettingsSyncService.localFile(value.file)
    val content = value.content
    // Null content means the backend no longer has the file, so the local copy is deleted.
    if (content == null) {
      Files.deleteIfExists(target)
    }
    else {
      // Missing parent folders are created first, so a nested file can be written.
      Files.createDirectories(target.parent)
      Files.write(target, content)
    }
  }
}
