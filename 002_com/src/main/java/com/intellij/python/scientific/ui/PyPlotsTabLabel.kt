package com.intellij.python.scientific.ui

import com.intellij.ui.tabs.TabInfo
import com.intellij.ui.tabs.impl.TabLabel

/** The label of a plot's tab in the Plots tool window. */
class PyPlotsTabLabel(tabs: PyPlotsTabs, info: TabInfo) : TabLabel(tabs, info)
