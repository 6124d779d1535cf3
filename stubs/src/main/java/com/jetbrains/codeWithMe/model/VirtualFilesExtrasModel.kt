// Stand-in for the rd protocol models: extra per-file data sent to the client.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.reactive.Signal

class VirtualFilesExtrasModel {
  val sendExtraData: Signal<VirtualFileExtraDataHolder> = Signal()
}

val Solution.virtualFilesExtrasModel: VirtualFilesExtrasModel get() = virtualFilesExtras
