// Stand-in for the rd protocol models: extra per-project data sent to the client.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Signal

class ProjectExtrasModel {
  val sendExtraData: Signal<ProjectExtraDataHolder> = Signal()
}
