// Stand-in for the host platform: the copy, cut and paste of a view's selected elements (the stand-in has no clipboard, so they do nothing).
package com.intellij.ide;

import com.intellij.openapi.project.Project;
import javax.swing.JComponent;

public class CopyPasteDelegator {
  public CopyPasteDelegator(Project project, JComponent keyReceiver) {
  }

  public CopyProvider getCopyProvider() {
    return dataContext -> { };
  }

  public CutProvider getCutProvider() {
    return dataContext -> { };
  }

  public PasteProvider getPasteProvider() {
    return dataContext -> { };
  }
}
