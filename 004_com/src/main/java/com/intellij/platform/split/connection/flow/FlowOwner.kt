/*
 * Pairs a name with either a mutable shared flow or a channel.
 */
package com.intellij.platform.split.connection.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** A named shared flow. */
class FlowOwner<T>(val name: String, val flow: MutableSharedFlow<T>) {
  /**
   * Exposes the flow read-only, so holders of the result cannot emit into it.
   */
  fun sharedFlow(): SharedFlow<T> = flow.asSharedFlow()
}

/** A named channel. */
class NamedChannel<T>(val name: String, val channel: Channel<T>)
