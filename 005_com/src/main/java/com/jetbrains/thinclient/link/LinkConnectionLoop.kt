package com.jetbrains.thinclient.link

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.thinclient.connection.ClientEndpoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.net.URI
import java.util.concurrent.atomic.AtomicReference

/** Connects the client, under [userName], to the links it is given one after another, until it is terminated. */
class LinkConnectionLoop(val userName: String, scope: CoroutineScope) {
  /** A running connection: the endpoint it connects to (changed in place for a new link) and its job. */
  class ConnectionProcess(val urlFlow: MutableStateFlow<ClientEndpoint>, val job: Job)

  class NewConnection(val url: URI) : LinkRequest

  object Disconnect : LinkRequest

  /**
   * tryEmit returns false, and the request is lost, once 16 requests wait unprocessed; connect and
   * disconnect return that result.
   */
  private val requests = MutableSharedFlow<LinkRequest>(extraBufferCapacity = 16)

  /**
   * Started undispatched so the collector subscribes before the constructor returns. A request
   * sent right after construction then reaches it.
   */
  private val job: Job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
    requests.collect(LinkConnectionLoopRunConnectionTrackerLoop3(AtomicReference(), AtomicReference(), this@LinkConnectionLoop, this))
  }

  fun connect(url: URI): Boolean = requests.tryEmit(NewConnection(url))

  fun disconnect(): Boolean = requests.tryEmit(Disconnect)

  fun terminate() {
    job.cancel()
  }

  /**
   * Also true when the enclosing scope has been cancelled.
   */
  val isTerminated: Boolean get() = job.isCancelled

  companion object {
    val logger = logger<LinkConnectionLoop>()
  }
}
