package com.intellij.cwm.plugin.statistics

import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import com.intellij.openapi.application.ApplicationManager
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BalloonIdsTest {
  @Test
  fun `the host's balloon ids are registered for usage statistics`() {
    val application = ApplicationManager.getApplication()
    val ids = application.extensionBeans("com.intellij.balloonIdsHolder").flatMap { (application.extension(it) as BalloonIdsHolder).getBalloonIds() }
    assertTrue("cwm.host.guest.joined" in ids)
  }
}
