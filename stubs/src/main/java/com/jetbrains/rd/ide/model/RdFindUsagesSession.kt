// Stand-in for the rd protocol models: a Find Usages search, which can be run again.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

class RdFindUsagesSession : RdUsagesSession() {
  val canReRun: Property<Boolean> = Property(false)
}
