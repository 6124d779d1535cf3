// Stand-in for the host platform: the parameters of a command line, its own and then those of its groups.
package com.intellij.execution.configurations;

import com.intellij.util.execution.ParametersListUtil;

import java.util.ArrayList;
import java.util.List;

public final class ParametersList {
  private final List<String> myParameters = new ArrayList<>();
  private final List<ParamsGroup> myGroups = new ArrayList<>();

  public static List<String> parse(String parameters) {
    return ParametersListUtil.parse(parameters);
  }

  public ParamsGroup addParamsGroup(String id) {
    ParamsGroup group = new ParamsGroup(id);
    myGroups.add(group);
    return group;
  }

  public ParamsGroup getParamsGroup(String id) {
    for (ParamsGroup group : myGroups) if (group.getId().equals(id)) return group;
    return null;
  }

  public List<String> getList() {
    List<String> all = new ArrayList<>(myParameters);
    for (ParamsGroup group : myGroups) all.addAll(group.getParameters());
    return all;
  }
}
