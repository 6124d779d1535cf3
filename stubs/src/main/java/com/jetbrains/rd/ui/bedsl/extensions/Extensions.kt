// Stand-in for the host platform: BeDSL control extensions (visibility, collapsible panels).
package com.jetbrains.rd.ui.bedsl.extensions

import com.jetbrains.ide.model.uiautomation.BeCollapsiblePanel
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.ControlVisibility

fun BeControl.setVisibility(visible: Boolean) = this.visible.set(if (visible) ControlVisibility.Visible else ControlVisibility.Hidden)

fun BeControl.inCollapsiblePanel(title: String, isExpanded: Boolean): BeCollapsiblePanel = BeCollapsiblePanel(title, this, isExpanded)
