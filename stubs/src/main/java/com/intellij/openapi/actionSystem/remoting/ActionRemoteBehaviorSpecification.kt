// Stand-in for the host platform: an action that declares where it runs in split mode.
package com.intellij.openapi.actionSystem.remoting

import com.intellij.openapi.actionSystem.AnAction

interface ActionRemoteBehaviorSpecification {
  fun getBehavior(): ActionRemoteBehavior

  companion object {
    @JvmStatic fun getActionDeclaredBehavior(action: AnAction): ActionRemoteBehavior? =
      (action as? ActionRemoteBehaviorSpecification)?.getBehavior()
  }
}
