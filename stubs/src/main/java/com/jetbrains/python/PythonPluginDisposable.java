// Stand-in for the host's Python plug-in: the parent of what lives as long as the plug-in, one per project.
package com.jetbrains.python;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;
import java.util.Map;
import java.util.WeakHashMap;

public final class PythonPluginDisposable implements Disposable {
  private static final Map<Project, PythonPluginDisposable> INSTANCES = new WeakHashMap<>();

  public static synchronized PythonPluginDisposable getInstance(Project project) {
    // Never disposed here, unlike the platform's project service, which is disposed with its
    // project.
    return INSTANCES.computeIfAbsent(project, p -> new PythonPluginDisposable());
  }

  @Override
  public void dispose() {
  }
}
