/*
 * Holds the package's logger and an action-event extension that turns the selected items into
 * backend project-view node ids.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

/**
 * The logger's category is the pane class.
 */
internal val LOG = logger<ThinClientProjectViewPane>()

/** The ids of the project-view nodes the action's context selects. */
val AnActionEvent.navigatableIDs: List<Int>
  get() = getData(PlatformCoreDataKeys.SELECTED_ITEMS)?.mapNotNull { (it as? ThinClientProjectViewNode)?.id } ?: emptyList()
