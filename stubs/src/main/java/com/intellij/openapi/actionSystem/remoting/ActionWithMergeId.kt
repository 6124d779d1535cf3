// Stand-in for the host platform: an action that shares its id with the same action of the client.
package com.intellij.openapi.actionSystem.remoting

interface ActionWithMergeId {
  val mergeId: String
}
