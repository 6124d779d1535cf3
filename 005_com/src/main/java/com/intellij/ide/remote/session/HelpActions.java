package com.intellij.ide.remote.session;

/**
 * The help links of a dialog; a link action stores the chosen value here.
 */
class HelpActions {
  /**
   * Null until a link action stores a value. Access is not synchronised.
   */
  Object selected;
}
