// Stand-in for the rd protocol models: where the client shows a value inline.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.impl.RdCall

class InlineDebuggerDataCallback {
  val computed: RdCall<RemoteSourcePosition, Unit> = RdCall()
}
