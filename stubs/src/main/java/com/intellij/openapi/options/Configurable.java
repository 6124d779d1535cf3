// Stand-in for the host platform: a named settings page.
package com.intellij.openapi.options;

public interface Configurable extends UnnamedConfigurable {
  default void disposeUIResources() {
  }

  /**
   * Stub default; host pages must supply this.
   */
  default String getDisplayName() {
    return getClass().getSimpleName();
  }

  /** Gives the settings page a component above its content. */
  interface TopComponentProvider {
    java.awt.Component getCenterComponent(TopComponentController controller);
  }

  /** Lets the top component drive its page. */
  interface TopComponentController {
    void setLeftComponent(java.awt.Component component);

    void showProgress(boolean start);
  }

  default TopComponentProvider asTopComponentProvider() {
    return this instanceof TopComponentProvider provider ? provider : null;
  }
}
