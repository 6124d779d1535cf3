// Stand-in for the host platform: this build's information (a release build, dated at start, with no subscription form).
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;

import java.util.Calendar;

public final class ApplicationInfoImpl implements ApplicationInfoEx {
  private static final ApplicationInfoImpl instance = new ApplicationInfoImpl();

  /**
   * Both dates give the class's load time, not the build dates the platform reads.
   */
  private final Calendar buildDate = Calendar.getInstance();

  public static ApplicationInfoEx getShadowInstance() {
    return instance;
  }

  @Override
  public Calendar getMajorReleaseBuildDate() {
    return buildDate;
  }

  @Override
  public Calendar getBuildTime() {
    return buildDate;
  }

  @Override
  public String getVersionName() {
    return "IDE";
  }

  @Override
  public boolean isEAP() {
    return false;
  }

  @Override
  public String getSubscriptionFormId() {
    return null;
  }

  @Override
  public boolean areSubscriptionTipsAvailable() {
    return false;
  }
}
