package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDSource
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane

/** Drags start from the pane's tree. */
class ThinClientDnDSource(val pane: ThinClientProjectViewPane) : DnDSource
