// Stand-in for the host platform: pastes into what an action's data context selects.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

public interface PasteProvider {
  void performPaste(DataContext dataContext);
}
