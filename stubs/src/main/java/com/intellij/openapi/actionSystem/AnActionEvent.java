// Stand-in for the host platform: the event an action is updated and performed with.
package com.intellij.openapi.actionSystem;

import java.awt.event.InputEvent;

public class AnActionEvent {
  private final DataContext dataContext;
  private final String place;
  private final Presentation presentation = new Presentation();

  public AnActionEvent(DataContext dataContext, String place) {
    this.dataContext = dataContext;
    this.place = place;
  }

  public static AnActionEvent createEvent(AnAction action, DataContext dataContext, Object presentation, String place,
                                          ActionUiKind uiKind, InputEvent event) {
    return new AnActionEvent(dataContext, place);
  }

  public DataContext getDataContext() {
    return dataContext;
  }

  public Presentation getPresentation() {
    return presentation;
  }

  public String getPlace() {
    return place;
  }
}
