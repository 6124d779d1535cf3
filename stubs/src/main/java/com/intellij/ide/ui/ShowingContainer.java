// Stand-in for the host platform: keeps components of a project's popups showing; the stand-in shows none, so there is none.
package com.intellij.ide.ui;

import com.intellij.openapi.project.Project;
import javax.swing.JComponent;

public class ShowingContainer {
  public static ShowingContainer getInstance(Project project) {
    return null;
  }

  public void add(JComponent component) {
  }

  public void remove(JComponent component) {
  }
}
