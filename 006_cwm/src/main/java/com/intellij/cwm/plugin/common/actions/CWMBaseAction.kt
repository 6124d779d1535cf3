package com.intellij.cwm.plugin.common.actions

/** Marks an action of the shared-session feature. */
interface CWMBaseAction
