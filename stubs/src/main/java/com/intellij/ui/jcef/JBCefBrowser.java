// Stand-in for the host platform: the embedded browser, with the panel that shows it.
package com.intellij.ui.jcef;

import javax.swing.JPanel;

public class JBCefBrowser {
  public static class MyPanel extends JPanel {
  }
}
