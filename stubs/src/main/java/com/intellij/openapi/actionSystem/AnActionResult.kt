// Stand-in for the host platform: whether an action ran.
package com.intellij.openapi.actionSystem

class AnActionResult private constructor(val isPerformed: Boolean) {
  companion object {
    @JvmField val PERFORMED = AnActionResult(true)
  }
}
