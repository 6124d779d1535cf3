// Stand-in for the host platform: the kind of a message shown to the user.
package com.intellij.openapi.ui;

import com.intellij.notification.NotificationType;

public final class MessageType {
  /**
   * INFO is the only kind here; the platform also has WARNING and ERROR.
   */
  public static final MessageType INFO = new MessageType(NotificationType.INFORMATION);

  private final NotificationType myNotificationType;

  private MessageType(NotificationType notificationType) {
    myNotificationType = notificationType;
  }

  public NotificationType toNotificationType() {
    return myNotificationType;
  }
}
