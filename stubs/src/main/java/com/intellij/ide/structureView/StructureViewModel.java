// Stand-in for the host platform: the model of a structure view.
package com.intellij.ide.structureView;

public interface StructureViewModel {
  StructureViewTreeElement getRoot();
}
