// Stand-in for the host platform: what an action is given when it is updated or performed: its presentation and data.
package com.intellij.openapi.actionSystem;

import java.awt.event.InputEvent;
import java.util.Map;

public class AnActionEvent {
  private final Presentation myPresentation;
  private final DataContext myDataContext;

  public AnActionEvent(Presentation presentation, DataContext dataContext) {
    this(presentation, dataContext, "");
  }

  public AnActionEvent(Presentation presentation, Map<DataKey<?>, Object> data) {
    this(presentation, dataId -> data.entrySet().stream().filter(e -> e.getKey().getName().equals(dataId)).map(Map.Entry::getValue)
      .findFirst().orElse(null));
  }

  public AnActionEvent(DataContext dataContext, String place) {
    this(new Presentation(), dataContext, place);
  }

  /**
   * The place is dropped, unlike the platform event, which keeps it for getPlace.
   */
  public AnActionEvent(Presentation presentation, DataContext dataContext, String place) {
    myPresentation = presentation;
    myDataContext = dataContext;
  }

  /**
   * Action, presentation, UI kind and input event are dropped and the event gets a new
   * Presentation; the platform method uses the given presentation.
   */
  public static AnActionEvent createEvent(AnAction action, DataContext dataContext, Object presentation, String place,
                                          ActionUiKind uiKind, InputEvent event) {
    return new AnActionEvent(dataContext, place);
  }

  private InputEvent myInputEvent;
  private static final com.intellij.openapi.actionSystem.ex.ActionManagerEx ourActionManager = new com.intellij.openapi.actionSystem.ex.ActionManagerEx();

  public static AnActionEvent createEvent(DataContext dataContext, Presentation presentation, String place, ActionUiKind uiKind,
                                          InputEvent event) {
    AnActionEvent result = new AnActionEvent(presentation, dataContext, place);
    result.myInputEvent = event;
    return result;
  }

  public InputEvent getInputEvent() {
    return myInputEvent;
  }

  public ActionManager getActionManager() {
    return ourActionManager;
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
