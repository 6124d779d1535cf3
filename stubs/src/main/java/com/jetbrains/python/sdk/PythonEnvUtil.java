// Stand-in for the host platform: helpers on the environment of Python processes.
package com.jetbrains.python.sdk;

import java.io.File;
import java.util.Map;

public final class PythonEnvUtil {
  public static final String PYTHONPATH = "PYTHONPATH";

  private PythonEnvUtil() {
  }

  public static Map<String, String> addToPythonPath(Map<String, String> env, String value) {
    String old = env.get(PYTHONPATH);
    env.put(PYTHONPATH, old == null || old.isEmpty() ? value : old + File.pathSeparator + value);
    return env;
  }
}
