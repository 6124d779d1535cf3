package com.jetbrains.clones.configuration

/**
 * The options of the duplicates inspection: fragments smaller than [minSize] are not reported.
 */
interface DuplicateInspectionConfiguration {
  /**
   * Writable: the option pane's property sets it directly on this state.
   */
  var minSize: Int
}
