// Stand-in for the host platform: builders of labelled panels.
package com.intellij.util.ui;

import java.awt.BorderLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class UI {
  private UI() {
  }

  public static final class PanelFactory {
    public static PanelBuilder panel(JComponent component) {
      return new PanelBuilder(component);
    }
  }

  public static final class PanelBuilder {
    private final JComponent myComponent;
    private String myComment;

    PanelBuilder(JComponent component) {
      myComponent = component;
    }

    public PanelBuilder withComment(String comment) {
      myComment = comment;
      return this;
    }

    public JPanel createPanel() {
      JPanel panel = new JPanel(new BorderLayout());
      panel.add(myComponent, BorderLayout.CENTER);
      // A plain label here; the platform shows comments as smaller, dimmed text.
      if (myComment != null) panel.add(new JLabel(myComment), BorderLayout.SOUTH);
      return panel;
    }
  }
}
