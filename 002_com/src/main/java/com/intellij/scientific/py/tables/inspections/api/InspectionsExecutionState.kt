package com.intellij.scientific.py.tables.inspections.api

/** Where the inspections of a table stand: off for the table, not run yet, running, finished or failed. */
sealed class InspectionsExecutionState {
  /**
   * Setting SwitchedOff, ReadyToRun or Failed on the controller closes its popup.
   */
  object SwitchedOff : InspectionsExecutionState()

  object ReadyToRun : InspectionsExecutionState()

  class Running(val issueCount: Int) : InspectionsExecutionState()

  class Completed(val issueCount: Int) : InspectionsExecutionState()

  object Failed : InspectionsExecutionState()
}
