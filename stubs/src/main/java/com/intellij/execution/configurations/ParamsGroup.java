// Stand-in for the host platform: a named group of command line parameters.
package com.intellij.execution.configurations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParamsGroup {
  private final String myId;
  private final List<String> myParameters = new ArrayList<>();

  public ParamsGroup(String id) {
    myId = id;
  }

  public String getId() {
    return myId;
  }

  public void addParameter(String parameter) {
    myParameters.add(parameter);
  }

  public void addParameters(String... parameters) {
    Collections.addAll(myParameters, parameters);
  }

  /** Adds the parameters of a command line string, split as a shell splits it. */
  public void addParametersString(String parameters) {
    if (parameters != null) myParameters.addAll(com.intellij.util.execution.ParametersListUtil.parse(parameters));
  }

  public List<String> getParameters() {
    return myParameters;
  }
}
