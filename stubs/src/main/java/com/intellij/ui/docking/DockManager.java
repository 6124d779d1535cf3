// Stand-in for the host platform: the dock containers of a project; a drag ends in the first container that accepts its content.
package com.intellij.ui.docking;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.awt.RelativePoint;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DockManager {
  private static final Map<Project, DockManager> INSTANCES = new WeakHashMap<>();
  private final List<DockContainer> myContainers = new CopyOnWriteArrayList<>();

  public static synchronized DockManager getInstance(Project project) {
    return INSTANCES.computeIfAbsent(project, p -> new DockManager());
  }

  public void register(DockContainer container, Disposable parentDisposable) {
    myContainers.add(container);
    Disposer.register(parentDisposable, () -> myContainers.remove(container));
  }

  public DragSession createDragSession(MouseEvent mouseEvent, DockableContent<?> content) {
    return new DragSession() {
      @Override
      public void process(MouseEvent event) {
        if (event.getID() != MouseEvent.MOUSE_RELEASED) return;
        RelativePoint point = new RelativePoint(event.getComponent(), event.getPoint());
        for (DockContainer container : myContainers) {
          if (container.getContentResponse(content, point) != DockContainer.ContentResponse.DENY) {
            container.add(content, point);
            return;
          }
        }
      }

      @Override
      public void cancel() {
      }
    };
  }
}
