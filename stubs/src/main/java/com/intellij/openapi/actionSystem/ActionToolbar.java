// Stand-in for the host platform: a toolbar of actions (the stand-in draws none, so no component is in one).
package com.intellij.openapi.actionSystem;

import java.awt.Component;
import java.awt.Dimension;

public interface ActionToolbar {
  Dimension DEFAULT_MINIMUM_BUTTON_SIZE = new Dimension(22, 22);

  void updateActionsAsync();

  static ActionToolbar findToolbarBy(Component component) {
    return null;
  }
}
