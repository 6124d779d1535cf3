// Stand-in for the host platform: text formats of sizes and durations.
package com.intellij.openapi.util.text

object Formats {
  @JvmStatic fun formatDuration(duration: java.time.Duration): String = duration.toString()
}
