// Stand-in for the host platform: the IDE's tracer (an OpenTelemetry tracer).
package com.intellij.platform.diagnostic.telemetry

import io.opentelemetry.api.trace.Tracer

interface IJTracer : Tracer
