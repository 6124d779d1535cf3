package com.intellij.ide.codewithme.session;

import com.intellij.ide.gdpr.Consent;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The data-sharing consent a consent panel shows, as a check box; applied when the user starts.
 */
final class ConsentController extends JPanel {
  private final Consent consent;
  private final JCheckBox checkBox;

  ConsentController(long key, Consent consent) {
    this.consent = consent;
    this.checkBox = new JCheckBox(consent.getName(), consent.isAccepted());
    add(checkBox);
  }

  void apply(long key) {
    checkBox.setEnabled(false);
  }
}
