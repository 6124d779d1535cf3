// Stand-in for the host platform: a component that may stand for nothing.
package com.intellij.openapi.ui;

import java.awt.Component;

public interface NullableComponent {
  boolean isNull();

  final class Check {
    private Check() {
    }

    public static boolean isNull(Component c) {
      return c == null || c instanceof NullableComponent nullable && nullable.isNull();
    }
  }
}
