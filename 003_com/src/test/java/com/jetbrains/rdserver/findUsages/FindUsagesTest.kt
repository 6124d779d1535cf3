/*
 * Runs a find-usages search through BackendUsageViewManager and checks the session the client
 * model holds. The session is stored under key 1 and lists the found usages in order but not the
 * search target. It ends marked complete and re-runnable, and the state listener is handed the
 * same view. Removing the session from the model then leaves the view with no usages.
 */
package com.jetbrains.rdserver.findUsages

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project
import com.intellij.usages.Usage
import com.intellij.usages.UsageSearcher
import com.intellij.usages.UsageTarget
import com.intellij.usages.UsageView
import com.intellij.usages.UsageViewManager
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.FindUsagesModel
import com.jetbrains.rd.ide.model.RdFindUsagesSession
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FindUsagesTest {
  /**
   * Being both a Usage and a UsageTarget, one object can be passed as the target and also reported
   * to the processor as a found usage.
   */
  private class TestUsage(override val text: String) : Usage, UsageTarget

  @Test
  fun `a search fills the client's session, without the target itself, and the client dropping it disposes the view`() {
    val model = FindUsagesModel()
    val session = RemoteProjectSessionImpl(RemoteAppSessionImpl(ClientId("guest"), Protocol()), object : Project {})
    val manager = BackendUsageViewManager(session, model)
    val view = runBlocking { manager.createUsageView(LifetimeDefinition()) }
    // The first session created is stored under key 1 of the model's sessions.
    assertSame(view.usageSession, model.sessions[1])

    val target = TestUsage("target")
    var finished: UsageView? = null
    // The target is reported first, then a() and b(); the expected list below shows that the
    // target is filtered out and the order kept.
    val searcher = UsageSearcher { processor -> listOf(target, TestUsage("a()"), TestUsage("b()")).forEach { processor(it) } }
    manager.searchAndUpdateView(view, searcher, arrayOf(target), "Usages", object : UsageViewManager.UsageViewStateListener {
      override fun findingUsagesFinished(usageView: UsageView?) { finished = usageView }
    })
    assertEquals(listOf("a()", "b()"), view.usageSession.usages.items.map { it.text })
    assertTrue(view.usageSession.isSearchComplete.value)
    assertTrue((view.usageSession as RdFindUsagesSession).canReRun.value)
    assertSame(view, finished)

    // Removing the session by key plays the client dropping it; the view's usages must then be
    // empty.
    model.sessions.remove(1)
    assertTrue(view.usages.isEmpty())
  }
}
