/*
 * Builds a request, replaces whatever transaction id it had with a new one, and traces the request
 * name and id.
 */
package com.intellij.platform.split.connection.network.turn.message.request

import com.intellij.openapi.diagnostic.Logger
import org.ice4j.message.Request
import org.ice4j.stack.TransactionID

/** Builds a request and gives it a new transaction id. */
object TurnRequestCreator {
  private val logger = Logger.getInstance(TurnRequestCreator::class.java)

  fun create(name: String, build: () -> Request): Request {
    val request = build()
    request.transactionID = TransactionID.createNewTransactionID().bytes
    // The check skips building the message when tracing is off.
    if (logger.isTraceEnabled) logger.trace("$name: ${TransactionID.toString(request.transactionID)}")
    return request
  }
}
