// Stand-in for the rd platform: a level of a guest permission (levels of a kind are ordered from least to most access).
package com.jetbrains.rd.actions

interface AccessLevelMarker {
  val ordinal: Int
}
