// Stand-in for the host platform: what an action is given when it is updated or performed: its presentation and data.
package com.intellij.openapi.actionSystem;

import java.util.Map;

public class AnActionEvent {
  private final Presentation myPresentation;
  private final Map<DataKey<?>, Object> myData;

  public AnActionEvent(Presentation presentation, Map<DataKey<?>, Object> data) {
    myPresentation = presentation;
    myData = data;
  }

  public Presentation getPresentation() {
    return myPresentation;
  }

  @SuppressWarnings("unchecked")
  public <T> T getData(DataKey<T> key) {
    return (T)myData.get(key);
  }
}
