// Stand-in for the host platform: an extension naming the notification balloon ids that usage statistics may record.
package com.intellij.internal.statistic.collectors.fus.ui

interface BalloonIdsHolder {
  fun getBalloonIds(): List<String>
}
