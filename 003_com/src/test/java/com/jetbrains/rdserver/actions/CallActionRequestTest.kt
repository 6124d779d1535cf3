/*
 * Tests how the host runs actions for a client. The first test passes a processor an action that
 * records the marker current while it runs, once inside a command and once outside. The second
 * asks the async action host to update an action. It checks that the client gets the updated
 * presentation while the registered action's template stays unchanged.
 */
package com.jetbrains.rdserver.actions

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.client.ClientIdSession
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.RdCallActionRequest
import com.jetbrains.rdserver.requests.RequestExecutionContext
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class CallActionRequestTest {
  private val session = ClientIdSession(ClientId("guest"))
  private val helper = BackendFeelLuckyUiHelper.getInstance(session)
  private val performedUnder = mutableListOf<String?>()
  private val action = object : AnAction() {
    override fun actionPerformed(e: AnActionEvent) {
      // Records the current marker's action id, or null if no marker was set, showing whether the
      // action ran under the client's request.
      performedUnder += helper.currentMarker?.actionId
    }
  }
  private val event = AnActionEvent(Presentation(), DataContext { null })

  @Test
  fun `a called action is performed for the client's request, inside a command or not`() {
    val processor = BackendCallActionRequestProcessor(ActionManagerEx())
    // Both flags must lead to the same marker, so the list ends with two equal entries.
    for (insideCommand in listOf(true, false)) {
      val completion = runBlocking {
        processor.tryInvokeAction(this, helper, action, event, RdCallActionRequest("Test.Action", insideCommand), RequestExecutionContext(session, 1))
      }
      // A null completion is the expected result for each flag.
      assertNull(completion)
    }
    assertEquals(listOf("Test.Action", "Test.Action"), performedUnder)
    // The helper restores the marker it replaced, which here was none.
    assertNull(helper.currentMarker)
  }

  @Test
  fun `the client gets an action's presentation as its update leaves it, the template unchanged`() {
    // The id names the TestHidingAction below, which is looked up by that id.
    val model = runBlocking { BackendAsyncActionHost(session).updateAction(AsyncActionUpdateRequest("TestHidingAction", "place")) }
    assertEquals("Hidden", model.text)
    assertFalse(model.visible)
    // The update works on the event's presentation; had it changed the template, this would read
    // "Hidden".
    assertEquals("Template", ActionManagerEx().getAction("TestHidingAction")!!.templatePresentation.text)
  }
}

/**
 * Its template text is "Template"; its update hides the event's presentation and sets its text to
 * "Hidden".
 */
class TestHidingAction : AnAction("Template", null, null) {
  override fun update(e: AnActionEvent) {
    e.presentation.isVisible = false
    e.presentation.text = "Hidden"
  }

  override fun actionPerformed(e: AnActionEvent) {}
}
