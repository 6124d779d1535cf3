// Stand-in for the host platform: what an action is given when it is updated or performed: its presentation and data.
package com.intellij.openapi.actionSystem;

import java.util.Map;

public class AnActionEvent {
  private final Presentation myPresentation;
  private final DataContext myDataContext;

  public AnActionEvent(Presentation presentation, Map<DataKey<?>, Object> data) {
    this(presentation, new DataContext() {
      @Override
      @SuppressWarnings("unchecked")
      public <T> T getData(DataKey<T> key) {
        return (T)data.get(key);
      }
    });
  }

  public AnActionEvent(Presentation presentation, DataContext dataContext) {
    myPresentation = presentation;
    myDataContext = dataContext;
  }

  public Presentation getPresentation() {
    return myPresentation;
  }

  public DataContext getDataContext() {
    return myDataContext;
  }

  public <T> T getData(DataKey<T> key) {
    return myDataContext.getData(key);
  }

  public com.intellij.openapi.project.Project getProject() {
    return getData(CommonDataKeys.PROJECT);
  }
}
