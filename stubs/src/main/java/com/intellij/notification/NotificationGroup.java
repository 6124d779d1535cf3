// Stand-in for the host platform: a group of notifications.
package com.intellij.notification;

import com.intellij.openapi.ui.MessageType;

public class NotificationGroup {
  private final String myId;

  public NotificationGroup(String id) {
    myId = id;
  }

  public Notification createNotification(String content, MessageType type) {
    return new Notification(myId, "", content, type.toNotificationType());
  }
}
