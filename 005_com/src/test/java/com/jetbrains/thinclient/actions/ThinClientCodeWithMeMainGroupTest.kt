/*
 * Runs the ThinClientCodeWithMeMainGroup action's update under the old and new UI, with and
 * without the embedded-launch system property, and checks when the action is enabled and visible.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.util.registry.Registry
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientCodeWithMeMainGroupTest {
  /**
   * The registry and system properties are process-wide, so both are reset after each test: the
   * property is cleared and the new UI is switched back on.
   */
  @AfterEach
  fun tearDown() {
    System.clearProperty("thin.client.embedded.full.ide.command")
    Registry.set("ide.experimental.ui", "true")
  }

  private fun visible(newUi: Boolean): Boolean {
    Registry.set("ide.experimental.ui", newUi.toString())
    val event = AnActionEvent(Presentation(), emptyMap())
    // !! fails the test with a NullPointerException if no action has that id.
    ActionManager.getInstance().getAction("ThinClientCodeWithMeMainGroup")!!.update(event)
    return event.presentation.isEnabledAndVisible
  }

  @Test
  fun `the main group shows in the old UI, and in the new UI only in a frontend started embedded`() {
    // Without the property: hidden in the new UI, shown in the old.
    assertEquals(listOf(false, true), listOf(visible(newUi = true), visible(newUi = false)))
    System.setProperty("thin.client.embedded.full.ide.command", "full-ide")
    // With the property set, the result flips.
    assertEquals(listOf(true, false), listOf(visible(newUi = true), visible(newUi = false)))
  }
}
