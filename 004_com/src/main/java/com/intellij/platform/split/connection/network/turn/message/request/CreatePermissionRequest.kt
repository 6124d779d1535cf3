package com.intellij.platform.split.connection.network.turn.message.request

import org.ice4j.TransportAddress
import org.ice4j.message.MessageFactory
import org.ice4j.message.Request
import org.ice4j.stack.TransactionID

/** A CreatePermission request for one peer; each [create] makes a new transaction. */
class CreatePermissionRequest(val transportPeerAddress: TransportAddress) {
  fun create(): Request {
    // Generated once and also set on the request, so the request carries the id the factory was
    // given.
    val transactionId = TransactionID.createNewTransactionID().bytes
    return MessageFactory.createCreatePermissionRequest(transportPeerAddress, transactionId).apply { transactionID = transactionId }
  }
}
