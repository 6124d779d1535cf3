/*
 * Exercises the action registered under the id AvailabilityAction. One update must make it enabled
 * and visible and flip RemoteSessionManager's session flag. Once a configuration has been saved,
 * another update must leave the flag alone.
 */
package com.intellij.cwm.split.action

import com.intellij.cwm.auth.logging.RemoteSessionManager
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AvailabilityActionTest {
  @Test
  fun `the action shows where the feature is available, and toggles the session flag while no configuration is saved`() {
    val action = ActionManager.getInstance().getAction("AvailabilityAction")!!
    val event = AnActionEvent(Presentation(), emptyMap())
    val before = RemoteSessionManager.isSessionActive
    action.update(event)
    assertTrue(event.presentation.isEnabledAndVisible)
    assertEquals(!before, RemoteSessionManager.isSessionActive)

    // Five nulls count as a saved configuration, and CwmConfig keeps it statically for the rest of
    // the run.
    CwmConfig.saveStrings(arrayOfNulls(5))
    action.update(event)
    assertEquals(!before, RemoteSessionManager.isSessionActive)
  }
}
