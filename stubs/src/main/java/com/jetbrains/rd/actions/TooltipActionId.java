// Stand-in for the rd platform: the id of an action offered in a tooltip.
package com.jetbrains.rd.actions;

public class TooltipActionId {
  public final String myActionText;

  public TooltipActionId(String actionText) {
    myActionText = actionText;
  }
}
