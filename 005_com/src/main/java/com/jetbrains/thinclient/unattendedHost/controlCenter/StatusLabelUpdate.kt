package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus

/** A status the host label shows beside the host's name: how bad it is, and its text (none: no status). */
data class StatusLabelUpdate(val kind: MetricsStatus, val status: String?)
