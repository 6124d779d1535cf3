// Stand-in for the rd protocol models: diagnostics; the host asks the client for its logs.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.getOrCreateExtension
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.Solution
import java.util.WeakHashMap

class CodeWithMeDiagnosticsModel {
  val getClientLog: RdCall<Unit, FileTransmissionRequest?> = RdCall()
  val getFingerprints: RdCall<Unit, FingerprintsData> = RdCall()
}

val IProtocol.codeWithMeDiagnosticsModel: CodeWithMeDiagnosticsModel
  get() = getOrCreateExtension(CodeWithMeDiagnosticsModel::class) { CodeWithMeDiagnosticsModel() }

private val solutionModels = WeakHashMap<Solution, CodeWithMeDiagnosticsModel>()

val Solution.codeWithMeDiagnosticsModel: CodeWithMeDiagnosticsModel
  get() = synchronized(solutionModels) { solutionModels.getOrPut(this) { CodeWithMeDiagnosticsModel() } }
