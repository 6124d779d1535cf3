// Stand-in for the host platform: the status-bar widgets of a project (no status bar is drawn: updates are counted per factory).
package com.intellij.openapi.wm.impl.status.widget

import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBarWidgetFactory

class StatusBarWidgetsManager(val project: Project) {
  fun updateWidget(factoryExtension: Class<out StatusBarWidgetFactory>) {}
}
