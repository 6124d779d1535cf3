// Stand-in for the host platform: the status-bar widgets of a project (no status bar is drawn: updates are counted per factory).
package com.intellij.openapi.wm.impl.status.widget

import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBarWidgetFactory

class StatusBarWidgetsManager(project: Project) {
  private val updates = java.util.concurrent.ConcurrentHashMap<Class<out StatusBarWidgetFactory>, Int>()

  fun updateWidget(factoryExtension: Class<out StatusBarWidgetFactory>) {
    updates.merge(factoryExtension, 1, Int::plus)
  }

  /** How often the widget of [factoryExtension] was updated. */
  fun updateCount(factoryExtension: Class<out StatusBarWidgetFactory>): Int = updates[factoryExtension] ?: 0
}
