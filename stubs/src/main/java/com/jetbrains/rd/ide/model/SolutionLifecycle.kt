// Stand-in for the rd protocol models: the lifecycle flags of a solution.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

class SolutionLifecycle {
  val readyForExtsRegistration: Property<Boolean> = Property(false)
}
