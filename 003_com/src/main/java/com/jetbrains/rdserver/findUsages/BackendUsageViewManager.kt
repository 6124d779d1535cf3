package com.jetbrains.rdserver.findUsages

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.usages.UsageSearcher
import com.intellij.usages.UsageTarget
import com.intellij.usages.UsageViewManager
import com.jetbrains.rd.ide.model.FindUsagesModel
import com.jetbrains.rd.ide.model.RdFindUsagesSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.atomic.AtomicInteger

/** The usage searches of one client: each gets a session in the client's model, and its view is disposed when the client drops it. */
class BackendUsageViewManager(private val session: ClientProjectSession, val currentClientFindUsagesModel: FindUsagesModel) {
  val sessionId: AtomicInteger = AtomicInteger()

  suspend fun createUsageView(lifetime: Lifetime): RdUsageView {
    // The view is returned only after the closure finishes, so it is wired to the client with the
    // lifetime before any caller sees it.
    val view = RdUsageView(RdFindUsagesSession())
    kotlinx.coroutines.coroutineScope { BackendUsageViewManagerCreateUsageViewClosure(session, this@BackendUsageViewManager, view, lifetime)(this) }
    return view
  }

  /** Searches in the background and fills the view. */
  fun searchAndUpdateView(view: RdUsageView, searcher: UsageSearcher, targets: Array<UsageTarget>, title: String,
                          listener: UsageViewManager.UsageViewStateListener?) {
    // queue returns at once. The view is filled later, from a background task.
    BackendUsageViewManagerSearchAndUpdateViewTaskClosure(searcher, targets, view, listener, session.project, title).queue()
  }
}
