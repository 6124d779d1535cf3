/*
 * Checks that the FrontendBalloonIdsHolder registered at the balloon ids extension point reports
 * no ids while its cache is null. Once any cached ids are set, it reports all of
 * FrontendNotificationsGroup's display id values.
 */
package com.jetbrains.thinclient.statistics

import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.thinclient.ui.FrontendNotificationsGroup
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class FrontendBalloonIdsTest {
  @Test
  fun `the frontend's balloon ids are reported once the ids are cached`() {
    val application = ApplicationManager.getApplication()
    // Gathers the ids of every registered FrontendBalloonIdsHolder, found through the extension
    // beans the way the platform finds them.
    fun ids() = application.extensionBeans("com.intellij.balloonIdsHolder")
      .map { application.extension(it) }.filterIsInstance<FrontendBalloonIdsHolder>().flatMap { (it as BalloonIdsHolder).getBalloonIds() }
    FrontendBalloonIdsHolder.setCachedIds(null)
    assertEquals(emptyList<String>(), ids())
    FrontendBalloonIdsHolder.setCachedIds(intArrayOf(1))
    assertEquals(FrontendNotificationsGroup.DisplayId.entries.map { it.value }, ids())
  }
}
