/*
 * Structure-view node that presents and navigates as another tree element but reports its own
 * fixed list of children. Value, navigation and presentation all go to the wrapped element, so
 * only getChildren differs from it.
 */
package com.jetbrains.django.lang.template.structureView;

import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.navigation.ItemPresentation;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public class StructureViewBlockWrapper implements StructureViewTreeElement {
  private final StructureViewTreeElement @NotNull [] children;
  private final StructureViewTreeElement originalElement;

  public StructureViewBlockWrapper(StructureViewTreeElement originalElement,
                                   Collection<StructureViewTreeElement> children) {
    // The collection is copied into an array once, so later changes to the passed collection do
    // not change these children.
    this.children = children.toArray(EMPTY_ARRAY);
    this.originalElement = originalElement;
  }

  @Override
  public Object getValue() {
    return originalElement.getValue();
  }

  @Override
  public void navigate(boolean requestFocus) {
    originalElement.navigate(requestFocus);
  }

  @Override
  public boolean canNavigate() {
    return originalElement.canNavigate();
  }

  @Override
  public boolean canNavigateToSource() {
    return originalElement.canNavigateToSource();
  }

  @Override
  public @NotNull ItemPresentation getPresentation() {
    return originalElement.getPresentation();
  }

  @Override
  public StructureViewTreeElement @NotNull [] getChildren() {
    return children;
  }
}
