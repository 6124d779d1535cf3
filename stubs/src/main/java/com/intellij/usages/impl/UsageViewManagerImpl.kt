// Stand-in for the host platform: usage-view helpers.
package com.intellij.usages.impl

import com.intellij.usages.Usage
import com.intellij.usages.UsageTarget

object UsageViewManagerImpl {
  /** A usage that is one of the search targets themselves. */
  @JvmStatic fun isSelfUsage(usage: Usage?, targets: Array<UsageTarget>): Boolean = targets.any { it == usage }
}
