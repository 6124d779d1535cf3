package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDTarget
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane

/** Drops land on the pane's tree. */
class ThinClientDnDTarget(val pane: ThinClientProjectViewPane) : DnDTarget
