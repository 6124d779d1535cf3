/*
 * Initializes the project's ThinClientCodeVisionHost, writes code vision settings into the
 * backend's protocol model, and checks that the host's lifeSettingModel reflects them at once.
 */
package com.intellij.platform.frontend.split.daemon

import com.intellij.codeInsight.codeVision.CodeVisionAnchorKind
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.CodeVisionAnchorKindModel
import com.jetbrains.rd.ide.model.codeVisionSettingsModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.services.IdeBackend
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class ThinClientCodeVisionHostTest {
  /**
   * A bare project stub; only its name is overridden.
   */
  private val project = object : Project {
    override val name: String get() = "code vision"
  }

  @Test
  fun `the backend's code vision settings reach the editors' settings once its providers are loaded`() = runBlocking<Unit> {
    val lifetime = LifetimeDefinition()
    val host = project.service<ThinClientCodeVisionHost>()
    // join waits for initialization to finish before any backend value is set.
    host.initialize(lifetime).join()
    val backend = IdeBackend.getInstance(project).protocol.codeVisionSettingsModel
    backend.codeVisionEnabled.set(false)
    // The asserts follow with no waiting, so the test expects the values to reach the host
    // synchronously.
    backend.providersLoaded.set(true)
    backend.disabledProviderIds.add("references")
    // The model's Right anchor is expected to map to CodeVisionAnchorKind.Right.
    backend.codeVisionGroupToPosition["usages"] = CodeVisionAnchorKindModel.Right
    assertFalse(host.lifeSettingModel.isEnabled.value)
    assertEquals(setOf("references"), host.lifeSettingModel.disabledCodeVisionProviderIds)
    assertEquals(CodeVisionAnchorKind.Right, host.lifeSettingModel.codeVisionGroupToPosition["usages"])
    // Ends the lifetime that was given to initialize.
    lifetime.terminate()
  }
}
