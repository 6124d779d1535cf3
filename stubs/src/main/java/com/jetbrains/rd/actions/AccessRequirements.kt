// Stand-in for the rd platform: what a guest needs to run an action.
package com.jetbrains.rd.actions

sealed class AccessRequirements {
  class Listed(val levels: List<AccessLevelMarker>) : AccessRequirements()
  object Owner : AccessRequirements()
}
