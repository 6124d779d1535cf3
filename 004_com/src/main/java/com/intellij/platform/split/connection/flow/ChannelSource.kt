package com.intellij.platform.split.connection.flow

import com.intellij.platform.split.connection.flow.frame.Frame
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

/** Hands out actions to run on connections, each after that connection's delay. */
interface ChannelSource {
  /** A connection's id and the delay its actions wait for. */
  class Target(val id: String, val delay: Duration)

  /**
   * action is run with a String. The target gives its connection and the delay to wait first.
   */
  class Action(val connection: Target, val action: (String) -> Unit)

  val channel: ReceiveChannel<Action>

  suspend fun delay(duration: Duration)

  /** Suspends until the channel of the given session is there. */
  suspend fun awaitChannel(sessionId: Long)
}

/** The switches of a connection: numbered frame events to pass on in order, and whether it is enabled. */
interface FeatureFlags : ChannelSource {
  /**
   * sequenceId sets the order of events. awaitSequence suspends until every event before a given
   * id was passed on.
   */
  class Event(private val sequenceId: Long, private val payload: Frame) {
    fun sequenceId(): Long = sequenceId

    fun payload(): Frame = payload
  }

  val events: ReceiveChannel<Event>

  /**
   * Emits whether the connection is enabled.
   */
  val stateFlow: Flow<Boolean>

  /** Suspends until the events before the given one were passed on. */
  suspend fun awaitSequence(sequenceId: Long)
}

/** Holds a delay that can be changed at any time. */
interface DelayProvider {
  fun getDelay(): Duration

  fun setDelay(value: Duration)
}
