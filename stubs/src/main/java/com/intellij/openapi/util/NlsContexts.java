// Stand-in for the host platform: the localisation-context annotations.
package com.intellij.openapi.util;

public interface NlsContexts {
  @interface DetailedDescription {
  }

  @interface DialogMessage {
  }

  @interface Label {
  }
}
