/*
 * Keeps the usages of one search, each with the model made for it, and adds those models to the
 * client session's item list.
 */
package com.jetbrains.rdserver.findUsages

import com.intellij.usages.Usage
import com.intellij.usages.UsageView
import com.jetbrains.rd.ide.model.RdUsageBase
import com.jetbrains.rd.ide.model.RdUsagesSession
import java.util.concurrent.ConcurrentHashMap

/** The usages of one search, shown on the client through [usageSession]. */
class RdUsageView(val usageSession: RdUsagesSession) : UsageView {
  val usages: MutableMap<Usage, RdUsageBase> = ConcurrentHashMap()

  fun convertUsage(usage: Usage): RdUsageBase = RdUsageBase(usage.text)

  fun appendUsage(usage: Usage) = addUsages(listOf(usage))

  fun addUsages(newUsages: Collection<Usage>) {
    // runBlocking blocks the calling thread until the closure has built the models, keyed by
    // usage.
    val models = kotlinx.coroutines.runBlocking { RdUsageViewAddUsagesRdUsagesClosure(newUsages, this@RdUsageView)(this) }
    usages.putAll(models)
    usageSession.usages.items.addAll(models.values)
  }

  suspend fun clear() = kotlinx.coroutines.coroutineScope { RdUsageViewClearClosure(this@RdUsageView)(this) }

  override fun dispose() {
    // Only the host-side map is emptied; the session's item list is not touched here.
    usages.clear()
  }
}
