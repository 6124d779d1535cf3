// Stand-in for the host platform: a node of the structure view.
package com.intellij.ide.structureView;

import com.intellij.navigation.ItemPresentation;
import com.intellij.pom.Navigatable;

public interface StructureViewTreeElement extends Navigatable {
  StructureViewTreeElement[] EMPTY_ARRAY = new StructureViewTreeElement[0];

  Object getValue();

  ItemPresentation getPresentation();

  StructureViewTreeElement[] getChildren();

  default boolean canNavigateToSource() {
    return canNavigate();
  }
}
