// Stand-in for the host platform: an action offered by a notification.
package com.intellij.notification;

public abstract class NotificationAction {
  private final String myText;

  protected NotificationAction(String text) {
    myText = text;
  }

  public static NotificationAction createSimple(String text, Runnable action) {
    return new NotificationAction(text) {
      @Override
      public void actionPerformed() {
        action.run();
      }
    };
  }

  public String getText() {
    return myText;
  }

  public abstract void actionPerformed();
}
