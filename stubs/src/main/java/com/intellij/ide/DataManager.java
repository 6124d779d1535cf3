// Stand-in for the host platform: the data a component offers to actions; components offer none here.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

import java.awt.Component;

public final class DataManager {
  private static final DataManager instance = new DataManager();

  public static DataManager getInstance() {
    return instance;
  }

  public DataContext getDataContext(Component component) {
    return dataId -> null;
  }
}
