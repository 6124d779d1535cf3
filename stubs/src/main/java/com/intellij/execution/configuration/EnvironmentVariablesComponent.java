// Stand-in for the host platform: the field that edits environment variables.
package com.intellij.execution.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class EnvironmentVariablesComponent extends javax.swing.JComponent {
  private Map<String, String> myEnvs = new LinkedHashMap<>();

  public void setText(String text) {
  }

  public Map<String, String> getEnvs() {
    return myEnvs;
  }

  public void setEnvs(Map<String, String> envs) {
    myEnvs = new LinkedHashMap<>(envs);
  }
}
