/*
 * Internal logger for the metrics package, keyed to TrafficMeter.
 */
package com.intellij.platform.split.connection.metrics

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

internal val LOG: Logger = logger<TrafficMeter>()
