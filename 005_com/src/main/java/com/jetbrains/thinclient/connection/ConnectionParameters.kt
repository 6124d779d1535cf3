package com.jetbrains.thinclient.connection

/** What the statistics tell of a connection: its id, its session's lifecycle id and its kind of transport. */
class ConnectionParameters(private val statisticsId: String, private val lifecycleId: String, val transportType: String) {
  /**
   * p() and k() return the statistics id and the lifecycle id as given.
   */
  fun p(): String = statisticsId
  fun k(): String = lifecycleId

  fun lifecycle(): String = lifecycleId
  fun lifecycleType(): String = statisticsId
}
