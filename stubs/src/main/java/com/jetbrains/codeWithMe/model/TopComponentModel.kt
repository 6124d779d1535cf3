// Stand-in for the rd protocol models: the component above a settings page, and its controller.
package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.Property

class TopComponentModel {
  val topComponentControllerModel: Property<TopComponentControllerModel?> = Property(null)
  val topComponent: Property<BeControl?> = Property(null)
}
