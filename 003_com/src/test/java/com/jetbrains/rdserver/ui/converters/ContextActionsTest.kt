/*
 * Emits one batch of three update events through EmitCollector and checks the context actions each
 * event's data ends up with. The first event for a component gets both of the group's actions. A
 * second event for the same component in the same batch gets none. An event whose lifetime is
 * already terminated also gets none.
 */
package com.jetbrains.rdserver.ui.converters

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientIdSession
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.ui.converters.utils.ActionConverterUtil.Companion.ContextActionsData
import com.jetbrains.rdserver.ui.converters.utils.ActionConverterUtil.Companion.UpdateEvent
import com.jetbrains.rdserver.ui.converters.utils.EmitCollector
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import javax.swing.JPanel

class ContextActionsTest {
  /**
   * Builds a bare action that carries only its presentation text, enough for the group to list it.
   */
  private fun action(text: String) = object : AnAction() {
    init { templatePresentation.text = text }
    override fun actionPerformed(e: AnActionEvent) {}
  }

  @Test
  fun `a component's context actions are rebuilt once per batch, not for a dead component`() = runBlocking {
    val session = ClientIdSession(ClientId("guest"))
    val group = object : ActionGroup() {
      override fun getChildren(e: AnActionEvent?): Array<AnAction> = arrayOf(action("Copy"), action("Clear"))
    }
    val component = JPanel()
    val first = ContextActionsData()
    val repeated = ContextActionsData()
    val dead = ContextActionsData()
    // The lifetime is terminated before the emit, so the third event arrives for a component that
    // is already dead.
    val deadLifetime = LifetimeDefinition().apply { terminate() }
    EmitCollector.emit(listOf(
      UpdateEvent(session, LifetimeDefinition(), component, group, first),
      UpdateEvent(session, LifetimeDefinition(), component, group, repeated),
      UpdateEvent(session, deadLifetime, JPanel(), group, dead),
    ))
    assertEquals(2, first.actions.size)
    // Zero here shows that the batch rebuilt the component's actions only once, into the first
    // event's data.
    assertEquals(0, repeated.actions.size)
    assertEquals(0, dead.actions.size)
  }
}
