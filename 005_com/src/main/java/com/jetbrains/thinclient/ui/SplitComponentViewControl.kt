package com.jetbrains.thinclient.ui

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

private val LOG = Logger.getInstance(SplitComponentViewControl::class.java)

/** The frontend's views of the components the backend shows in frontend places, until the backend disposes them. */
class SplitComponentViewControl(private val parentScope: CoroutineScope) {
  data class SplitComponentIdWithPlace(val placeId: String, val modelUid: Int)

  /** The scope of each bound component, ended when the backend disposes it. */
  val cache: MutableMap<SplitComponentIdWithPlace, CoroutineScope> = ConcurrentHashMap()

  fun bind(placeId: String, modelUid: Int): CoroutineScope {
    val id = SplitComponentIdWithPlace(placeId, modelUid)
    return cache.getOrPut(id) {
      val scope = CoroutineScope(parentScope.coroutineContext + SupervisorJob(parentScope.coroutineContext[kotlinx.coroutines.Job]))
      LOG.debug("bound $id")
      parentScope.launch(block = SplitComponentViewControlBindClosure(placeId, modelUid, this, id, scope))
      scope
    }
  }
}
