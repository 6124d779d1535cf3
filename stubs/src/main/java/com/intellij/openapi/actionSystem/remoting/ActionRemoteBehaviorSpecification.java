// Stand-in for the host platform: an action that declares where it runs in split mode.
package com.intellij.openapi.actionSystem.remoting;

import com.intellij.openapi.actionSystem.AnAction;

public interface ActionRemoteBehaviorSpecification {
  ActionRemoteBehavior getBehavior();

  /** An action that runs on the frontend only. */
  interface Frontend extends ActionRemoteBehaviorSpecification {
    @Override
    default ActionRemoteBehavior getBehavior() {
      return ActionRemoteBehavior.FrontendOnly;
    }
  }

  static ActionRemoteBehavior getActionDeclaredBehavior(AnAction action) {
    return action instanceof ActionRemoteBehaviorSpecification ? ((ActionRemoteBehaviorSpecification)action).getBehavior() : null;
  }
}
