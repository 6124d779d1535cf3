/*
 * Checks the frontend's file-based settings sync against an in-memory Backend that serves a map of
 * settings files. Each test points idea.config.path to a fresh temp folder that holds same.xml
 * ("same") and changed.xml ("local"), and afterwards the skip registry key is reset.
 * loadSnapshotsAndCheckForConflicts compares both sides into a plan with one InitialSyncStrategy
 * per file and makes a backup. performInitialSync then applies the plan and reports completion,
 * and collectUpdates writes or deletes local files from the backend's stream of updates.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.SettingsFileUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path

class FrontendFileBasedSettingsSyncServiceTest {
  /**
   * Its fields record what the service did: files changes on each write and delete, completed
   * turns true on onInitialSyncCompleted, and backups counts calls to createSettingsBackup, each
   * of which returns backup-N.
   */
  private class Backend(val files: MutableMap<String, ByteArray>, val syncedBefore: Boolean = false) : FileBasedSettingsSyncApi {
    var completed = false
    var backups = 0
    override suspend fun getOptionsDirectoryPath(): String = "/backend/options"
    override suspend fun getSettingsFileList(): List<String> = files.keys.toList()
    override suspend fun readSettingsFile(file: String): ByteArray? = files[file]
    override suspend fun writeSettingsFile(file: String, content: ByteArray) { files[file] = content }
    override suspend fun deleteSettingsFile(file: String) { files.remove(file) }
    override suspend fun hasInitialSyncCompletedBefore(): Boolean = syncedBefore
    override suspend fun onInitialSyncCompleted() { completed = true }
    override suspend fun createSettingsBackup(): String = "backup-${++backups}"
    /**
     * Emits a write of fromBackend.xml with "b" and an update for same.xml with null content,
     * which the last test expects to delete the local file.
     */
    override suspend fun getSettingsFileUpdates(): Flow<SettingsFileUpdate> =
      flowOf(SettingsFileUpdate("fromBackend.xml", "b".toByteArray()), SettingsFileUpdate("same.xml", null))
  }

  private val service get() = ApplicationManager.getApplication().getService(FrontendFileBasedSettingsSyncService::class.java)!!

  @TempDir lateinit var config: Path

  @BeforeEach
  fun setUp() {
    System.setProperty("idea.config.path", config.toString())
    // The options folder is resolved from the config path set above, and the two files below give
    // the local side of each comparison.
    Files.createDirectories(PathManager.getOptionsDir())
    Files.writeString(PathManager.getOptionsDir().resolve("same.xml"), "same")
    Files.writeString(PathManager.getOptionsDir().resolve("changed.xml"), "local")
  }

  @AfterEach
  fun tearDown() {
    System.clearProperty("idea.config.path")
    Registry.set("thin.client.file.based.settings.sync.skip", "false")
  }

  @Test
  fun `the initial sync copies changed files to the backend, deletes those empty here, then reports completion`() = runBlocking {
    // same.xml matches the local copy, changed.xml differs ("remote" against "local"), and
    // gone.xml exists only on the backend, so the plan gives NOT_REQUIRED, COPY_TO_BACKEND and
    // DELETE_ON_BACKEND in turn.
    val backend = Backend(mutableMapOf("same.xml" to "same".toByteArray(), "changed.xml" to "remote".toByteArray(), "gone.xml" to "x".toByteArray()))
    val plan = service.loadSnapshotsAndCheckForConflicts(backend)
    assertEquals(mapOf("same.xml" to InitialSyncStrategy.NOT_REQUIRED, "changed.xml" to InitialSyncStrategy.COPY_TO_BACKEND,
                       "gone.xml" to InitialSyncStrategy.DELETE_ON_BACKEND), plan.mapKeys { it.key.file })
    // Planning took exactly one backup, so its name is backup-1.
    assertEquals("backup-1", service.lastBackup)
    service.performInitialSync(backend, plan)
    assertArrayEquals("local".toByteArray(), backend.files["changed.xml"])
    assertFalse("gone.xml" in backend.files)
    assertTrue(backend.completed)
  }

  @Test
  fun `a backend that synced before gets no initial sync and no backup`() = runBlocking {
    // With syncedBefore true the plan is empty even though changed.xml differs, and no backup is
    // taken.
    val backend = Backend(mutableMapOf("changed.xml" to "remote".toByteArray()), syncedBefore = true)
    assertEquals(emptyMap<SettingsFileSnapshot, InitialSyncStrategy>(), service.loadSnapshotsAndCheckForConflicts(backend))
    assertEquals(0, backend.backups)
  }

  @Test
  fun `with the sync skipped, nothing is deleted on the backend and no completion is reported`() = runBlocking {
    // With skip set, the plan is still built, but performInitialSync keeps gone.xml on the backend
    // and reports no completion.
    Registry.set("thin.client.file.based.settings.sync.skip", "true")
    val backend = Backend(mutableMapOf("gone.xml" to "x".toByteArray()))
    service.performInitialSync(backend, service.loadSnapshotsAndCheckForConflicts(backend))
    assertTrue("gone.xml" in backend.files)
    assertFalse(backend.completed)
  }

  @Test
  fun `the backend's updates are written to and deleted from the local options folder`() = runBlocking {
    // join waits for the collecting job, which can end because the backend's flow is finite.
    service.collectUpdates(Backend(mutableMapOf())).join()
    assertEquals("b", Files.readString(PathManager.getOptionsDir().resolve("fromBackend.xml")))
    assertFalse(Files.exists(PathManager.getOptionsDir().resolve("same.xml")))
  }
}
