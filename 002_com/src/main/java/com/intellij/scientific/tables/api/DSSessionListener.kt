package com.intellij.scientific.tables.api

/** Hears the session a table reads from: its frame changed, or it stopped. */
interface DSSessionListener {
  /**
   * After this call, the rows shown may be out of date.
   */
  fun frameChanged()

  fun sessionStopped()
}
