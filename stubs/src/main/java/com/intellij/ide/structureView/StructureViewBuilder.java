// Stand-in for the host platform: builds the structure view of a file.
package com.intellij.ide.structureView;

public interface StructureViewBuilder {
}
