// Stand-in for the host platform: a named telemetry scope.
package com.intellij.platform.diagnostic.telemetry

class Scope(val name: String)
