// Stand-in for the host platform: a component that can be active or not.
package com.intellij.ui;

public interface ActiveComponent {
}
