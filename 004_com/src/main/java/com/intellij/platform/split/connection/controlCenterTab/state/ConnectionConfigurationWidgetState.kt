/*
 * Persisted widget settings, built from BaseState delegated properties. Each duration is stored as
 * a Long value, 0 by default, plus a unit. The ping delays use milliseconds, and the timeout,
 * interval and termination delay use seconds. All three panel flags start expanded.
 */
package com.intellij.platform.split.connection.controlCenterTab.state

import com.intellij.openapi.components.BaseState
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** A stored duration: a number and its unit. */
class ConnectionConfigDurationStateProperty(defaultUnit: DurationUnit = DurationUnit.MILLISECONDS) : BaseState() {
  var value: Long by property(0L)
  var unit: DurationUnit by property(defaultUnit)

  /**
   * A value of 3 with unit SECONDS gives a 3 s Duration.
   */
  fun toKotlinDuration(): Duration = value.toDuration(unit)
}

/** The stored settings of the connection configuration widget and which of its panels are expanded. */
class ConnectionConfigurationWidgetState : BaseState() {
  /**
   * No unit is passed, so the ping delays take the MILLISECONDS default.
   */
  val delayPingDirect: ConnectionConfigDurationStateProperty by property(ConnectionConfigDurationStateProperty())
  val delayPingUi: ConnectionConfigDurationStateProperty by property(ConnectionConfigDurationStateProperty())
  val connectionIdleTimeout: ConnectionConfigDurationStateProperty by property(ConnectionConfigDurationStateProperty(DurationUnit.SECONDS))
  val pingsInterval: ConnectionConfigDurationStateProperty by property(ConnectionConfigDurationStateProperty(DurationUnit.SECONDS))
  val transportLifetimeTerminationDelay: ConnectionConfigDurationStateProperty by property(ConnectionConfigDurationStateProperty(DurationUnit.SECONDS))
  var pingPanelExpanded: Boolean by property(true)
  var connectionStatePanelExpanded: Boolean by property(true)
  var connectionConfigPanelExpanded: Boolean by property(true)
}
