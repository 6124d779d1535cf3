// Stand-in for the host platform: a structure view node over a PSI element.
package com.intellij.ide.structureView.impl.common;

import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiElement;
import java.util.Collection;
import javax.swing.Icon;

/**
 * In this stub, getIcon always returns null, unlike the platform, which takes the icon from the
 * wrapped element.
 */
public abstract class PsiTreeElementBase<T extends PsiElement> implements StructureViewTreeElement, ItemPresentation {
  private final T myElement;

  protected PsiTreeElementBase(T element) {
    myElement = element;
  }

  public T getElement() {
    return myElement;
  }

  @Override
  public Object getValue() {
    return myElement;
  }

  public abstract Collection<StructureViewTreeElement> getChildrenBase();

  @Override
  public StructureViewTreeElement[] getChildren() {
    return getChildrenBase().toArray(StructureViewTreeElement.EMPTY_ARRAY);
  }

  @Override
  public ItemPresentation getPresentation() {
    return this;
  }

  @Override
  public Icon getIcon(boolean open) {
    return null;
  }
}
