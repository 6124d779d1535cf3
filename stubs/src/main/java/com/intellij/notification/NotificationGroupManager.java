// Stand-in for the host platform: the notification groups the plug-ins register.
package com.intellij.notification;

public class NotificationGroupManager {
  private static final NotificationGroupManager INSTANCE = new NotificationGroupManager();

  public static NotificationGroupManager getInstance() {
    return INSTANCE;
  }

  public NotificationGroup getNotificationGroup(String groupId) {
    return new NotificationGroup(groupId);
  }
}
