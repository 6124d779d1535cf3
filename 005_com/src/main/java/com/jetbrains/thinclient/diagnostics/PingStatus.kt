package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus

fun PingStatus.Companion.Status.toMetricStatus(): MetricsStatus = when (this) {
  is PingStatus.Companion.Status.Normal -> MetricsStatus.NORMAL
  is PingStatus.Companion.Status.Warning -> MetricsStatus.WARNING
  is PingStatus.Companion.Status.Danger -> MetricsStatus.DANGER
}
