package com.intellij.webcore.resourceRoots;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.ArrayList;
import java.util.List;

/**
 * The folders of a project whose files the built-in web server serves as web resources (a project service).
 */
public final class WebResourcesPathsConfiguration {
  private final List<VirtualFile> myResourceDirectories = new ArrayList<>();

  public static WebResourcesPathsConfiguration getInstance(Project project) {
    return project.getService(WebResourcesPathsConfiguration.class);
  }

  public List<VirtualFile> getResourceDirectories() {
    // The live list, not a copy: changes to it change the configuration.
    return myResourceDirectories;
  }

  public void setResourceDirectories(List<VirtualFile> directories) {
    // Replaced in place, so a list already obtained from getResourceDirectories shows the new
    // folders.
    myResourceDirectories.clear();
    myResourceDirectories.addAll(directories);
  }
}
