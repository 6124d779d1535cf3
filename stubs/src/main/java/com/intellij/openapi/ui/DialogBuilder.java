// Stand-in for the host platform: builds a simple dialog (none is drawn).
package com.intellij.openapi.ui;

import javax.swing.JComponent;

public class DialogBuilder {
  private String myTitle;

  public static class CustomizableAction {
    public void setText(String text) {
    }
  }

  /**
   * The panel is dropped here; the platform shows it as the dialog's body.
   */
  public void setCenterPanel(JComponent panel) {
  }

  public void setTitle(String title) {
    myTitle = title;
  }

  public CustomizableAction addOkAction() {
    return new CustomizableAction();
  }

  public CustomizableAction addCancelAction() {
    return new CustomizableAction();
  }

  /** Shows the dialog; no dialog is drawn: it is cancelled. */
  public int show() {
    return DialogWrapper.CANCEL_EXIT_CODE;
  }
}
