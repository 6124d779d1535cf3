// Stand-in for the rd protocol models: the backend's quick documentation, one model per solution.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import java.util.WeakHashMap

class QuickDocHostModel {
  val startQuickDocSession: RdCall<SessionRequest, QuickDocSession?> = RdCall()
}

private val models = WeakHashMap<Solution, QuickDocHostModel>()

val Solution.quickDocHostModel: QuickDocHostModel get() = synchronized(models) { models.getOrPut(this) { QuickDocHostModel() } }
