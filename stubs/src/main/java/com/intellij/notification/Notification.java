// Stand-in for the host platform: a notification of a registered group, shown to the user (the stand-in writes it to the log).
package com.intellij.notification;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import java.util.List;

public class Notification {
  private final String myGroupId;
  private final String myTitle;
  private final String myContent;
  private final NotificationType myType;

  public Notification(String groupId, String title, String content, NotificationType type) {
    myGroupId = groupId;
    myTitle = title;
    myContent = content;
    myType = type;
  }

  private final List<Runnable> myExpirationActions = new java.util.concurrent.CopyOnWriteArrayList<>();
  private volatile boolean myExpired;

  public Notification(String groupId, String title, String content) {
    this(groupId, title, content, NotificationType.INFORMATION);
  }

  public String getTitle() {
    return myTitle;
  }

  public String getContent() {
    return myContent;
  }

  public Notification whenExpired(Runnable action) {
    myExpirationActions.add(action);
    return this;
  }

  public void expire() {
    if (myExpired) return;
    myExpired = true;
    myExpirationActions.forEach(Runnable::run);
  }

  /**
   * This and addAction drop their argument; the platform notification keeps the display id and
   * shows added actions.
   */
  public Notification setDisplayId(String displayId) {
    return this;
  }

  public Notification addAction(NotificationAction action) {
    return this;
  }

  public void notify(Project project) {
    Logger.getInstance(myGroupId).warn(myType + ": " + myTitle + ": " + myContent);
  }
}
