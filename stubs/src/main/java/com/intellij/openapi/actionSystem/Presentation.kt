// Stand-in for the host platform: how an action shows.
package com.intellij.openapi.actionSystem

open class Presentation {
  var isVisible: Boolean = true
  var text: String? = null
}
