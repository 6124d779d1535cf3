/*
 * Runs a cancellable background search that streams each non-self usage into an RdUsageView, then,
 * once the task ends, marks the session's search complete, enables re-running for find-usages
 * sessions and notifies the optional listener.
 */
package com.jetbrains.rdserver.findUsages

import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.progress.Task
import com.intellij.openapi.project.Project
import com.intellij.usages.UsageSearcher
import com.intellij.usages.UsageTarget
import com.intellij.usages.UsageViewManager
import com.intellij.usages.impl.UsageViewManagerImpl
import com.jetbrains.rd.ide.model.RdFindUsagesSession
import com.jetbrains.rd.ide.model.RdUsagesSession

class BackendUsageViewManagerSearchAndUpdateViewTaskClosure internal constructor(
   private val usageSearcher: UsageSearcher,
   private val searchFor: Array<UsageTarget>,
   private val usageView: RdUsageView,
   private val listener: UsageViewManager.UsageViewStateListener?,
   project: Project,
   title: String
) : Task.Backgroundable(project, title, true) {
   override fun run(indicator: ProgressIndicator) {
      usageSearcher.generate { usage ->
         // Usages of the search targets themselves are skipped
         if (!UsageViewManagerImpl.isSelfUsage(usage, searchFor)) {
            usageView.appendUsage(usage!!)
         }
         // Returning true tells the searcher to keep generating, so every usage is processed
         // instead of the search stopping after the first.
         true
      }
   }

   override fun onFinished() {
      usageView.usageSession.isSearchComplete.set(true)
      val usageSession: RdUsagesSession = usageView.usageSession
      // Only find-usages sessions carry canReRun; other session types just get the completion
      // flag.
      val findUsagesSession: RdFindUsagesSession? = usageSession as? RdFindUsagesSession
      findUsagesSession?.canReRun?.set(true)

      listener?.findingUsagesFinished(usageView)
   }
}
