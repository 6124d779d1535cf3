/*
 * Environment-variable editor whose setText override does nothing, so any text passed to it is
 * dropped.
 */
package com.jetbrains.django.facet;

import com.intellij.execution.configuration.EnvironmentVariablesComponent;

public class ManagePyEnvironmentVariablesComponent extends EnvironmentVariablesComponent {
  @Override
  public void setText(String text) {

  }
}
