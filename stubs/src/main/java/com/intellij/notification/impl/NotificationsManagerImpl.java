// Stand-in for the host platform: the notification manager's mark on a notification balloon's content.
package com.intellij.notification.impl;

public final class NotificationsManagerImpl {
  public static final String NOTIFICATION_BALLOON_FLAG = "NotificationsManagerImpl.NOTIFICATION_BALLOON_FLAG";

  private NotificationsManagerImpl() {
  }
}
