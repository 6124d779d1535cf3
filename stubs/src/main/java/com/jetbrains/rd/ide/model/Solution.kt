// Stand-in for the rd protocol models: the solution (the project as the protocol shows it).
package com.jetbrains.rd.ide.model

class Solution {
  val solutionLifecycle: SolutionLifecycle = SolutionLifecycle()
  val writeLockAcquired: com.jetbrains.rd.util.reactive.Signal<WriteLockInfo> = com.jetbrains.rd.util.reactive.Signal()
  internal val projectViewModel = com.jetbrains.codeWithMe.model.ProjectViewModel()
  internal val activeClientsModel = CwmActiveClientsModel()
  internal val userModel = com.jetbrains.codeWithMe.model.UserModel()
  internal val virtualFilesExtras = com.jetbrains.codeWithMe.model.VirtualFilesExtrasModel()
  internal val filterProvider = FilterProviderModel()
  val leadsPopupModel: com.jetbrains.rd.util.reactive.OptProperty<LeadsPopupModel> = com.jetbrains.rd.util.reactive.OptProperty()
}
