// Stand-in for the host platform: the option pane of an inspection.
package com.intellij.codeInspection.options;

import java.util.List;

public record OptPane(List<OptRegularComponent> components) {
  public static OptPane pane(OptRegularComponent... components) {
    return new OptPane(List.of(components));
  }

  public static OptNumber number(String bindId, String label, int minValue, int maxValue) {
    return new OptNumber(bindId, label, minValue, maxValue);
  }
}
