// Stand-in for the rd protocol models: an action of a breadcrumb's context menu, run on the backend.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

class CrumbAction(val name: String) {
  val actionExecute: RdCall<CrumbActionEvent, Unit> = RdCall()
}
