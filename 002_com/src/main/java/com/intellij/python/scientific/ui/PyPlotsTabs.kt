/*
 * Provides an editor-style tab container for plot figures, whose lifetime is bound to the Python
 * plugin's per-project disposable; it paints tabs with the default painter and gives each tab a
 * PyPlotsTabLabel.
 */
package com.intellij.python.scientific.ui

import com.intellij.openapi.project.Project
import com.intellij.ui.tabs.JBTabPainter
import com.intellij.ui.tabs.TabInfo
import com.intellij.ui.tabs.impl.DefaultTabPainterAdapter
import com.intellij.ui.tabs.impl.JBEditorTabs
import com.intellij.ui.tabs.impl.TabLabel
import com.intellij.ui.tabs.impl.TabPainterAdapter
import com.jetbrains.python.PythonPluginDisposable

class PyPlotsTabs(
  project: Project,
) : JBEditorTabs(project, PythonPluginDisposable.getInstance(project)) {

  override fun createTabPainterAdapter(): TabPainterAdapter = DefaultTabPainterAdapter(JBTabPainter.DEFAULT)

  override fun createTabLabel(info: TabInfo): TabLabel = PyPlotsTabLabel(this, info)

}
