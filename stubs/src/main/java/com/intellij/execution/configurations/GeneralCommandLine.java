// Stand-in for the host platform: an executable, its parameters, environment and working folder.
package com.intellij.execution.configurations;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the platform's, getCommandLineList here takes no exe name to use in place of the exe
 * path.
 */
public class GeneralCommandLine {
  private String myExePath;
  private final ParametersList myParametersList = new ParametersList();
  private final Map<String, String> myEnvironment = new HashMap<>();
  private File myWorkDirectory;

  public void setExePath(String exePath) {
    myExePath = exePath;
  }

  public ParametersList getParametersList() {
    return myParametersList;
  }

  public Map<String, String> getEnvironment() {
    return myEnvironment;
  }

  public File getWorkDirectory() {
    return myWorkDirectory;
  }

  public void setWorkDirectory(File workDirectory) {
    myWorkDirectory = workDirectory;
  }

  public void setWorkDirectory(String path) {
    myWorkDirectory = path == null ? null : new File(path);
  }

  public GeneralCommandLine withWorkingDirectory(Path path) {
    myWorkDirectory = path == null ? null : path.toFile();
    return this;
  }

  public List<String> getCommandLineList() {
    List<String> all = new ArrayList<>();
    all.add(myExePath);
    all.addAll(myParametersList.getList());
    return all;
  }
}
