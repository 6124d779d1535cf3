// Stand-in for the host platform: the data an action runs with, by key name.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  Object getData(String dataId);
}
