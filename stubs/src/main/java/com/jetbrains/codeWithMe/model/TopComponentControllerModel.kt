// Stand-in for the rd protocol models: what the top component of a settings page drives.
package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.Property

class TopComponentControllerModel {
  val leftComponent: Property<BeControl?> = Property(null)
  val progress: Property<Boolean> = Property(false)
}
