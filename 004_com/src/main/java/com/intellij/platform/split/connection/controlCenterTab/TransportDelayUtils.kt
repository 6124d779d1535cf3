/*
 * Derives a transport delay as half of a configured duration, so 300 ms becomes 150 ms.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigDurationStateProperty
import kotlin.time.Duration

fun Duration.toTransportDelay(): Duration = this / 2

/**
 * Converts the state property with toKotlinDuration before halving.
 */
fun ConnectionConfigDurationStateProperty.toTransportDelay(): Duration = toKotlinDuration().toTransportDelay()
