// Stand-in for the host platform: a number field of an inspection's option pane, bound to an option by its id.
package com.intellij.codeInspection.options;

public record OptNumber(String bindId, String label, int minValue, int maxValue) implements OptRegularComponent {
}
