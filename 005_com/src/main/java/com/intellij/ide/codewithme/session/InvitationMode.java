package com.intellij.ide.codewithme.session;

import java.awt.Color;

/**
 * The colours of the invitation texts.
 */
final class InvitationMode {
  /**
   * Red, green and blue are equal, so this is a fixed grey that does not follow the theme.
   */
  static final Color FOREGROUND = new Color(0x787878);

  private InvitationMode() {
  }
}
