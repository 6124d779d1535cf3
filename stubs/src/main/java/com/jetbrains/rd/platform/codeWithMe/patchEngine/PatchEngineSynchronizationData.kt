// Stand-in for the rd platform: the last client request queued before a coroutine started, kept in its context.
package com.jetbrains.rd.platform.codeWithMe.patchEngine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PatchEngineSynchronizationData(val lastQueuedRequest: Long) : AbstractCoroutineContextElement(Key) {
  companion object Key : CoroutineContext.Key<PatchEngineSynchronizationData>
}

fun getPatchEngineSynchronizationData(context: CoroutineContext): PatchEngineSynchronizationData? = context[PatchEngineSynchronizationData]
