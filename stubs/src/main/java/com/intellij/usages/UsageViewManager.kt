// Stand-in for the host platform: the usage views of a project.
package com.intellij.usages

interface UsageViewManager {
  interface UsageViewStateListener {
    fun findingUsagesFinished(usageView: UsageView?)
  }
}
