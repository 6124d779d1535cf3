// Stand-in for the host platform: marks a light service (made on first request, needing no descriptor entry).
package com.intellij.openapi.components

annotation class Service(vararg val value: Level) {
  enum class Level { APP, PROJECT }
}
