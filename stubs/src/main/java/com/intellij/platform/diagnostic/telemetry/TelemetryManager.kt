// Stand-in for the host platform: telemetry; its tracers are OpenTelemetry's no-op ones (nothing is exported).
package com.intellij.platform.diagnostic.telemetry

import io.opentelemetry.api.OpenTelemetry
import io.opentelemetry.api.trace.Tracer

object TelemetryManager {
  @JvmStatic fun getTracer(scope: Scope): IJTracer = object : IJTracer, Tracer by OpenTelemetry.noop().getTracer(scope.name) {}
}
