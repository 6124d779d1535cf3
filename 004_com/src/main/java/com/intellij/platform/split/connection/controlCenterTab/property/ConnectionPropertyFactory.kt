package com.intellij.platform.split.connection.controlCenterTab.property

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.time.DurationUnit

/**
 * The subscription is made before the property is returned, so no change to it is missed.
 */
object ConnectionPropertyFactory {
  /** A duration setting, zero by default, whose changes go to [onChange] while [lifetime] lives. */
  fun createDurationProperty(
    lifetime: Lifetime,
    name: String,
    unit: DurationUnit = DurationUnit.SECONDS,
    onChange: (DurationEntry) -> Unit,
  ): ConnectionConfigDurationProperty =
    ConnectionConfigDurationProperty(name, 0L, unit).also { it.subscribeOnChange(lifetime, onChange) }
}
