// Stand-in for the host platform: the pool of IDE error messages, telling its listeners of each new entry.
package com.intellij.diagnostic

import java.util.concurrent.CopyOnWriteArrayList

open class AbstractMessage(val message: String)

fun interface MessagePoolListener {
  fun newEntryAdded()
}

class MessagePool private constructor() {
  private val errors = CopyOnWriteArrayList<AbstractMessage>()
  private val listeners = CopyOnWriteArrayList<MessagePoolListener>()

  fun addIdeFatalMessage(message: AbstractMessage) {
    errors.add(message)
    listeners.forEach { it.newEntryAdded() }
  }

  /**
   * Both flags ignored; the platform filters by them.
   */
  fun getFatalErrors(includeReadMessages: Boolean, includeSubmittedMessages: Boolean): List<AbstractMessage> = errors.toList()

  fun addListener(listener: MessagePoolListener) {
    listeners.add(listener)
  }

  companion object {
    private val instance = MessagePool()
    fun getInstance(): MessagePool = instance
  }
}
