package com.jetbrains.rdserver.cef

import com.jetbrains.rd.ide.model.RdCefQueryFailure
import com.jetbrains.rd.ide.model.RdCefQueryResponse
import com.jetbrains.rd.ide.model.RdCefQuerySuccess
import kotlinx.coroutines.CompletableDeferred
import org.cef.browser.CefBrowser
import org.cef.browser.CefFrame
import org.cef.callback.CefQueryCallback

/** The answer of a handler to one query, awaited by the router; cancelling fails the wait with [OurCancellationException]. */
internal class CompletableCefQueryCallback(val browser: CefBrowser) : CefQueryCallback {
  /**
   * It completes only once: after the first answer, later success, failure or cancel calls change
   * nothing.
   */
  private val response = CompletableDeferred<RdCefQueryResponse>()

  override fun success(response: String) {
    this.response.complete(RdCefQuerySuccess(response))
  }

  /**
   * A failure is an ordinary answer, not an exception, so await returns it.
   */
  override fun failure(errorCode: Int, errorMessage: String) {
    response.complete(RdCefQueryFailure(errorCode, errorMessage))
  }

  fun cancel(reason: String) {
    response.completeExceptionally(OurCancellationException(reason))
  }

  /**
   * Gives the success or failure, or throws OurCancellationException when the query was cancelled
   * first.
   */
  suspend fun await(): Any = response.await()
}

/** A query cancelled by the router (its handler went away). */
internal class OurCancellationException(message: String) : Exception(message)

/** The frame of a query; the host's pages are drawn on the client, so there is no host frame object. */
internal fun fromModel(frame: com.jetbrains.rd.ide.model.RdCefFrame?): CefFrame? = frame?.let { object : CefFrame { override val identifier = it.identifier } }
