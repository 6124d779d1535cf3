// Stand-in for the host platform: a control of an inspection's option pane.
package com.intellij.codeInspection.options;

public interface OptRegularComponent {
}
