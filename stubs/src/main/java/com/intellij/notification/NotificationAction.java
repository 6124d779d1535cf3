// Stand-in for the host platform: an action offered by a notification (notifications are only logged, so none is performed).
package com.intellij.notification;

public abstract class NotificationAction {
  public static NotificationAction createSimple(String text, Runnable action) {
    return new NotificationAction() {
    };
  }
}
