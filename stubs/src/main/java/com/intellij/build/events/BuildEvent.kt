// Stand-in for the host platform: an event of a build.
package com.intellij.build.events

interface BuildEvent {
  val message: String
}
