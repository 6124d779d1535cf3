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
}
