// Stand-in for the host platform: makes one kind of status-bar widget.
package com.intellij.openapi.wm

interface StatusBarWidgetFactory {
  fun getId(): String
}
