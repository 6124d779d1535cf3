/*
 * Reports every frontend notification display id as a balloon id, gated by a shared nullable array
 * that the backend export closure also checks; null turns both off.
 */
package com.jetbrains.thinclient.statistics

import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import com.jetbrains.thinclient.ui.FrontendNotificationsGroup

class FrontendBalloonIdsHolder : BalloonIdsHolder {
    override fun getBalloonIds(): List<String> {
        val allIds = FrontendNotificationsGroup.DisplayId.entries
        // With the gate set, for example, three DisplayId entries yield their three values in
        // declaration order.
        cachedIds ?: return listOf()

        val balloonIds = mutableListOf<String>()
        for (id in allIds) {
            balloonIds.add(id.value)
        }
        return balloonIds
    }

  companion object {
    private var cachedIds: IntArray? = null

    @JvmStatic
    fun setCachedIds(value: IntArray?) {
        cachedIds = value
    }

    @JvmStatic
    fun getCachedIds(): IntArray? = cachedIds

    /**
     * Runs on first companion access, so the gate stays non-null until setCachedIds(null) is
     * called.
     */
    init {
        if (cachedIds == null) cachedIds = IntArray(5)
    }
  }
}
