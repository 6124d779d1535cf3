// Stand-in for the host platform: what the IDE build says about itself.
package com.intellij.openapi.application.ex;

import java.util.Calendar;

public interface ApplicationInfoEx {
  Calendar getMajorReleaseBuildDate();

  Calendar getBuildTime();

  boolean isEAP();

  String getVersionName();

  String getSubscriptionFormId();

  boolean areSubscriptionTipsAvailable();
}
