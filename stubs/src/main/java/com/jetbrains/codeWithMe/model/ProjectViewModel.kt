// Stand-in for the rd protocol models: the client's project view.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.reactive.Signal

class ProjectViewModel {
  val focusProjectWindow: Signal<Boolean> = Signal()
}

fun Solution.getProjectViewModel(): ProjectViewModel = projectViewModel
