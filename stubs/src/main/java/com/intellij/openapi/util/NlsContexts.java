// Stand-in for the host platform: annotations of user-visible text by context.
package com.intellij.openapi.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface NlsContexts {
  @Retention(RetentionPolicy.CLASS)
  @interface NotificationContent {
  }

  @Retention(RetentionPolicy.CLASS)
  @interface NotificationTitle {
  }

  @interface DetailedDescription {
  }

  @interface DialogMessage {
  }

  @interface Label {
  }

  @java.lang.annotation.Target({java.lang.annotation.ElementType.TYPE_USE, java.lang.annotation.ElementType.PARAMETER,
    java.lang.annotation.ElementType.METHOD, java.lang.annotation.ElementType.FIELD})
  @interface Button {
  }
}
