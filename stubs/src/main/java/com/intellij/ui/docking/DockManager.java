// Stand-in for the host platform: the dock containers of a project; the stand-in draws no windows, so nothing is dragged or dropped.
package com.intellij.ui.docking;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;
import java.awt.event.MouseEvent;

public class DockManager {
  private static final DockManager INSTANCE = new DockManager();

  public static DockManager getInstance(Project project) {
    return INSTANCE;
  }

  public void register(DockContainer container, Disposable parentDisposable) {
  }

  public DragSession createDragSession(MouseEvent mouseEvent, DockableContent<?> content) {
    return new DragSession() {
      @Override
      public void process(MouseEvent event) {
      }

      @Override
      public void cancel() {
      }
    };
  }
}
