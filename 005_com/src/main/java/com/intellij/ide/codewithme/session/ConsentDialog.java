/*
 * Dialog that shows a consent's name as a label under the given title.
 */
package com.intellij.ide.codewithme.session;

import com.intellij.ide.gdpr.Consent;
import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * The dialog that shows a data-sharing consent under a title.
 */
final class ConsentDialog extends DialogWrapper {
  private final Consent consent;

  ConsentDialog(String title, long key, Consent consent) {
    super(true);
    this.consent = consent;
    setTitle(title);
    // init() builds the content through createCenterPanel, which reads consent, so it must run
    // after the field is set.
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    // A null consent gives an empty label instead of failing.
    return new JLabel(consent == null ? "" : consent.getName());
  }
}
