// Stand-in for the host platform: the status of a host metric.
package com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics

enum class MetricsStatus { NORMAL, WARNING, WARNING_RESOURCES_LOW, DANGER, DANGER_RESOURCES_CRITICAL }
