package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.project.Project
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime

/** A tab of the internal control-center widget, shown on one side of the connection. */
interface ConnectionConfigInternalWidgetCustomizationSingleSide {
  /**
   * Checked per project, so a tab can be offered in one project and hidden in another.
   */
  fun isAvailable(project: Project): Boolean

  fun getControl(lifetime: Lifetime, project: Project): BeControl
}
