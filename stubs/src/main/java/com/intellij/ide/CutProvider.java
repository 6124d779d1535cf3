// Stand-in for the host platform: cuts what an action's data context selects.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

public interface CutProvider {
  void performCut(DataContext dataContext);
}
