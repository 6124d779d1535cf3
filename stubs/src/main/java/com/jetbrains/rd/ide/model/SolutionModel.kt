// Stand-in for the rd protocol models: the client's solution-wide model.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.getOrCreateExtension
import com.jetbrains.rd.util.reactive.Property

class SolutionModel {
  val focusProjectWindow: Property<RdProjectId?>? = Property(null)
}

fun IProtocol.getSolutionModel(): SolutionModel? = getOrCreateExtension(SolutionModel::class) { SolutionModel() }
