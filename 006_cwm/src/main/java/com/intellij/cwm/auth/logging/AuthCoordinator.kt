package com.intellij.cwm.auth.logging

/** The licence entries (product codes) the session checks, and the markers of the sign-in flow in progress: none without a sign-in. */
object AuthCoordinator {
  /**
   * Always empty: no product codes are checked.
   */
  @JvmStatic fun getEntries(): List<String> = emptyList()

  /**
   * Null rather than an empty list while no sign-in flow runs.
   */
  @JvmStatic fun getFlowMarkers(): List<String>? = null
}
